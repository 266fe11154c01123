// Stand-in for the jclass chart library (JCChartLabel): a text box attached to a data point (attach method ATTACH_DATAINDEX), placed by
// anchor and pixel offset; a dwell label shows only while the mouse rests on its point;
// see stubs/README.md.
package jclass.chart;

import java.awt.Point;

public class JCChartLabel extends ChartText {
	public static final int ATTACH_DATAINDEX = 3;

	/** Anchors: where the label lies relative to its point. AUTO: away from a pie's centre, else NORTH. */
	public static final int NORTHEAST = 1;
	public static final int CENTER = 9;
	public static final int AUTO = 10;

	private int attachMethod = ATTACH_DATAINDEX, anchor = AUTO, dwellDelay = 0;
	private JCDataIndex dataIndex;
	private boolean isDwellLabel;
	private Point offset = new Point(0, 0);

	public JCChartLabel(String text, boolean flag) {
		super(text);
	}

	public int getAttachMethod() {
		return attachMethod;
	}

	public void setAttachMethod(int m) {
		attachMethod = m;
		changed();
	}

	public JCDataIndex getDataIndex() {
		return dataIndex;
	}

	public void setDataIndex(JCDataIndex i) {
		dataIndex = i;
		changed();
	}

	public boolean getIsDwellLabel() {
		return isDwellLabel;
	}

	public void setIsDwellLabel(boolean b) {
		isDwellLabel = b;
		changed();
	}

	public int getDwellDelay() {
		return dwellDelay;
	}

	public void setDwellDelay(int d) {
		dwellDelay = d;
	}

	public int getAnchor() {
		return anchor;
	}

	public void setAnchor(int a) {
		anchor = a;
		changed();
	}

	public Point getOffset() {
		return offset;
	}

	public void setOffset(Point p) {
		offset = p == null ? new Point(0, 0) : p;
		changed();
	}
}

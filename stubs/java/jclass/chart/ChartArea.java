// Stand-in for the jclass chart library (ChartArea): the part of the chart holding the axes and the plot area; the 3D settings are
// kept, the drawing stays flat; see stubs/README.md.
package jclass.chart;

import java.util.Vector;

public class ChartArea extends ChartRegion {
	private Vector xAxes = new Vector(), yAxes = new Vector();
	private PlotArea plotArea;
	private int depth, elevation, rotation;
	private boolean axisBoundingBox;

	ChartArea(JCChart chart) {
		this.chart = chart;
		plotArea = new PlotArea(chart);
		xAxes.addElement(new JCAxis(this, false, 0));
		yAxes.addElement(new JCAxis(this, true, 0));
	}

	public JCAxis getXAxis(int i) {
		return i < xAxes.size() ? (JCAxis) xAxes.elementAt(i) : null;
	}

	public JCAxis getYAxis(int i) {
		return i < yAxes.size() ? (JCAxis) yAxes.elementAt(i) : null;
	}

	public void setXAxis(int i, JCAxis axis) {
		setAxis(xAxes, i, axis);
	}

	private void setAxis(Vector v, int i, JCAxis axis) {
		axis.chart = chart;
		if (i < v.size())
			v.setElementAt(axis, i);
		else
			v.addElement(axis);
		changed();
	}

	Vector getXAxes() {
		return xAxes;
	}

	Vector getYAxes() {
		return yAxes;
	}

	public PlotArea getPlotArea() {
		return plotArea;
	}

	public void setDepth(int d) {
		depth = d;
		changed();
	}

	public void setElevation(int e) {
		elevation = e;
		changed();
	}

	public void setRotation(int r) {
		rotation = r;
		changed();
	}

	public boolean getAxisBoundingBox() {
		return axisBoundingBox;
	}

	/** True draws a frame around the plot area. */
	public void setAxisBoundingBox(boolean b) {
		axisBoundingBox = b;
		changed();
	}
}

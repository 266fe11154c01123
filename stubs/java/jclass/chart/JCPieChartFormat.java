// Stand-in for the jclass chart library (JCPieChartFormat): pie options: the threshold below which slices are gathered into one
// "other" slice (percent of the pie, 0 keeps all), the number of largest slices always kept,
// and the exploded slices; see stubs/README.md.
package jclass.chart;

import java.awt.Point;

public class JCPieChartFormat {
	private double thresholdValue = 0;
	private int minSlices = 0, explodeOffset = 10;
	private Point[] explodeList = new Point[0];

	public double getThresholdValue() {
		return thresholdValue;
	}

	public void setThresholdValue(double v) {
		thresholdValue = v;
	}

	public int getMinSlices() {
		return minSlices;
	}

	public void setMinSlices(int n) {
		minSlices = n;
	}

	public void setExplodeList(Point[] list) {
		explodeList = list == null ? new Point[0] : list;
	}

	public int getExplodeOffset() {
		return explodeOffset;
	}

	public void setExplodeOffset(int o) {
		explodeOffset = o;
	}

	boolean isExploded(int point, int series) {
		for (int i = 0; i < explodeList.length; i++)
			if (explodeList[i] != null && explodeList[i].x == point && explodeList[i].y == series)
				return true;
		return false;
	}
}

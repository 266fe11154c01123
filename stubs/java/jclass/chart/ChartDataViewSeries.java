// Stand-in for the jclass chart library (ChartDataViewSeries): one series of a data view: its label, name, style and legend flag;
// see stubs/README.md.
package jclass.chart;

public class ChartDataViewSeries {
	private ChartDataView view;
	private int index;
	private String label;
	private boolean isShowingInLegend = true;

	ChartDataViewSeries(ChartDataView view, int index) {
		this.view = view;
		this.index = index;
	}

	/** The label set, else the data source's series label. */
	public String getLabel() {
		if (label != null)
			return label;
		Chartable s = view.getDataSource();
		return s == null ? null : s.getSeriesLabel(index);
	}

	public void setLabel(String l) {
		label = l;
		view.changed();
	}

	/** The data source's series name. */
	public String getName() {
		Chartable s = view.getDataSource();
		return s == null ? null : s.getSeriesName(index);
	}

	public boolean getIsShowingInLegend() {
		return isShowingInLegend;
	}

	public void setIsShowingInLegend(boolean b) {
		isShowingInLegend = b;
		view.changed();
	}

	public JCChartStyle getStyle() {
		return view.getChartStyle(index);
	}

	/** Index of the point whose x value is nearest to x (-1 when the series is empty). */
	public int getX(double x) {
		double[][] d = view.data(index);
		int best = -1;
		for (int i = 0; i < d[0].length; i++)
			if (!Double.isNaN(d[0][i]) && (best < 0 || Math.abs(d[0][i] - x) < Math.abs(d[0][best] - x)))
				best = i;
		return best;
	}
}

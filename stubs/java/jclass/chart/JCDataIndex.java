// Stand-in for the jclass chart library (JCDataIndex): names one data point: view, series (and its index) and point index;
// see stubs/README.md.
package jclass.chart;

public class JCDataIndex {
	private ChartDataView dataView;
	private int seriesIndex, point;

	public JCDataIndex(ChartDataView dataView, ChartDataViewSeries series, int seriesIndex, int point) {
		this.dataView = dataView;
		this.seriesIndex = seriesIndex;
		this.point = point;
	}

	public ChartDataView getDataView() {
		return dataView;
	}

	public int getSeriesIndex() {
		return seriesIndex;
	}

	public int getPoint() {
		return point;
	}
}

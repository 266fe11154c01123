// Stand-in for the jclass chart library (ChartDataView): one set of series from a Chartable source, drawn with one chart type
// against an x and a y axis; an Observable source makes the chart redraw on each notify;
// see stubs/README.md.
package jclass.chart;

import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

public class ChartDataView implements Observer {
	private JCChart chart;
	private String name;
	private int chartType;
	private Chartable source;
	private JCAxis xAxis, yAxis;
	private Vector styles = new Vector(), series = new Vector();
	private boolean isShowingInLegend = true;
	private JCPieChartFormat pieFormat = new JCPieChartFormat();

	ChartDataView(JCChart chart, int chartType) {
		this.chart = chart;
		this.chartType = chartType;
		xAxis = chart.getChartArea().getXAxis(0);
		yAxis = chart.getChartArea().getYAxis(0);
	}

	void changed() {
		chart.changed();
	}

	public String getName() {
		return name;
	}

	public void setName(String n) {
		name = n;
		changed();
	}

	public int getChartType() {
		return chartType;
	}

	/** JCChart.PLOT, SCATTER_PLOT, BAR or PIE; other values draw as PLOT. */
	public void setChartType(int t) {
		chartType = t;
		changed();
	}

	public Chartable getDataSource() {
		return source;
	}

	public void setDataSource(Chartable s) {
		if (source instanceof Observable)
			((Observable) source).deleteObserver(this);
		source = s;
		if (source instanceof Observable)
			((Observable) source).addObserver(this);
		changed();
	}

	/** An Observable source notified a change (ChartDataModelUpdate): redraw. */
	public void update(Observable o, Object arg) {
		changed();
	}

	public JCAxis getXAxis() {
		return xAxis;
	}

	public JCAxis getYAxis() {
		return yAxis;
	}

	public boolean getIsShowingInLegend() {
		return isShowingInLegend;
	}

	/** Whether the view's name heads its series in the legend. */
	public void setIsShowingInLegend(boolean b) {
		isShowingInLegend = b;
		changed();
	}

	public JCPieChartFormat getPieChartFormat() {
		return pieFormat;
	}

	/** Style of series i; styles exist before the data does. */
	public JCChartStyle getChartStyle(int i) {
		while (styles.size() <= i)
			styles.addElement(new JCChartStyle(styles.size()));
		return (JCChartStyle) styles.elementAt(i);
	}

	public int getNumSeries() {
		if (source == null)
			return 0;
		int rows = source.getNumRows();
		return source.getDataInterpretation() == Chartable.GENERAL ? rows / 2 : Math.max(rows - 1, 0);
	}

	public ChartDataViewSeries getSeries(int i) {
		while (series.size() <= i)
			series.addElement(new ChartDataViewSeries(this, series.size()));
		return (ChartDataViewSeries) series.elementAt(i);
	}

	public ChartDataViewSeries[] getSeries() {
		ChartDataViewSeries[] a = new ChartDataViewSeries[getNumSeries()];
		for (int i = 0; i < a.length; i++)
			a[i] = getSeries(i);
		return a;
	}

	public String[] getPointLabels() {
		return source == null ? null : source.getPointLabels();
	}

	/** x and y values of series s, NaN where an item is missing or no number. */
	double[][] data(int s) {
		if (source == null)
			return new double[2][0];
		boolean general = source.getDataInterpretation() == Chartable.GENERAL;
		int xRow = general ? 2 * s : 0, yRow = general ? 2 * s + 1 : s + 1;
		try {
			Vector yv = source.getRow(yRow);
			int n = yv == null ? 0 : yv.size();
			double[][] d = new double[2][n];
			for (int j = 0; j < n; j++) {
				d[0][j] = number(xRow, j, j);
				d[1][j] = number(yRow, j, Double.NaN);
			}
			return d;
		} catch (RuntimeException e) {
			return new double[2][0];
		}
	}

	private double number(int row, int col, double missing) {
		try {
			Object o = source.getDataItem(row, col);
			double v = o instanceof Number ? ((Number) o).doubleValue() : missing;
			return Double.isInfinite(v) ? Double.NaN : v;
		} catch (RuntimeException e) {
			return missing;
		}
	}
}

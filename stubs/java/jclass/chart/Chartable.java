// Stand-in for the jclass chart library (Chartable): the data source a ChartDataView draws; see stubs/README.md.
package jclass.chart;

import java.util.Vector;

/**
 * A data source for a chart. With ARRAY interpretation row 0 holds the x values shared by all
 * series and rows 1..n-1 hold one series each (getNumRows()-1 series). With GENERAL
 * interpretation the rows come in pairs, row 2i the x values and row 2i+1 the y values of series
 * i (getNumRows()/2 series). Items are Numbers; anything else (or null) is a missing point.
 * getSeriesName/getSeriesLabel(i) name series i; getPointLabels labels the points for the x axis.
 */
public interface Chartable {
	int GENERAL = 1;

	int getDataInterpretation();

	Object getDataItem(int row, int column);

	Vector getRow(int row);

	int getNumRows();

	String[] getPointLabels();

	String getSeriesName(int index);

	String getSeriesLabel(int index);

	String getName();
}

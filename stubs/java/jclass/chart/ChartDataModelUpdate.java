// Stand-in for the jclass chart library (ChartDataModelUpdate): the message an Observable Chartable passes to notifyObservers; the
// data view redraws on any update; see stubs/README.md.
package jclass.chart;

public class ChartDataModelUpdate {

	public ChartDataModelUpdate(int command, int row, int column) {
	}
}

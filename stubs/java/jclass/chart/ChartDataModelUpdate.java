// Stand-in for the jclass chart library (ChartDataModelUpdate): the message an Observable Chartable passes to notifyObservers; the
// data view redraws on any update; see stubs/README.md.
package jclass.chart;

public class ChartDataModelUpdate {
	public static final int RELOAD = 14;

	private int command, row, column;

	public ChartDataModelUpdate(int command, int row, int column) {
		this.command = command;
		this.row = row;
		this.column = column;
	}

	public int getCommand() {
		return command;
	}

	public int getRow() {
		return row;
	}

	public int getColumn() {
		return column;
	}
}

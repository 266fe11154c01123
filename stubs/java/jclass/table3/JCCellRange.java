// Stand-in for the jclass table library (JCCellRange): a block of cells from one corner to the
// other, both included; see stubs/README.md.
package jclass.table3;

public class JCCellRange {
	int startRow, startColumn, endRow, endColumn;

	public JCCellRange(int startRow, int startColumn, int endRow, int endColumn) {
		this.startRow = startRow;
		this.startColumn = startColumn;
		this.endRow = endRow;
		this.endColumn = endColumn;
	}

	public boolean inRowRange(int row) {
		return row >= Math.min(startRow, endRow) && row <= Math.max(startRow, endRow);
	}

	boolean inRange(int row, int column) {
		return inRowRange(row) && column >= Math.min(startColumn, endColumn)
				&& column <= Math.max(startColumn, endColumn);
	}
}

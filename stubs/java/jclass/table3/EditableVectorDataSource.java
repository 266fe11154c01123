// Stand-in for the jclass table library (EditableVectorDataSource): a VectorDataSource whose cells
// can be set one by one and whose rows can be deleted; the table writes edited values back into
// it; see stubs/README.md.
package jclass.table3;

import java.util.Vector;

public class EditableVectorDataSource extends VectorDataSource {

	/** Grows the rows and the row as needed; the row count stays as set by setNumRows. */
	public void setCell(int row, int column, Object value) {
		if (row < 0 || column < 0)
			return;
		while (cells.size() <= row)
			cells.addElement(new Vector());
		if (!(cells.elementAt(row) instanceof Vector))
			cells.setElementAt(new Vector(), row);
		Vector r = (Vector) cells.elementAt(row);
		while (r.size() <= column)
			r.addElement(null);
		r.setElementAt(value, column);
		changed();
	}

	/** Removes count rows from row on (cells and row labels) and lowers the row count. */
	public void deleteRows(int row, int count) {
		for (int i = 0; i < count && row >= 0 && row < cells.size(); i++) {
			cells.removeElementAt(row);
			if (row < rowLabels.size())
				rowLabels.removeElementAt(row);
		}
		numRows -= Math.max(0, Math.min(count, numRows - row));
		changed();
	}
}

// Stand-in for the jclass table library (VectorDataSource): the cells of a table as a Vector of
// row Vectors (kept by reference), with column and row labels; read-only for the table's editing
// (see EditableVectorDataSource); see stubs/README.md.
package jclass.table3;

import java.util.Vector;

public class VectorDataSource {
	protected Vector cells = new Vector();
	protected Vector columnLabels = new Vector();
	protected Vector rowLabels = new Vector();
	protected int numRows, numColumns;
	private Vector tables = new Vector();

	public void setNumRows(int numRows) {
		this.numRows = Math.max(0, numRows);
		changed();
	}

	public int getNumRows() {
		return numRows;
	}

	public void setNumColumns(int numColumns) {
		this.numColumns = Math.max(0, numColumns);
		changed();
	}

	public int getNumColumns() {
		return numColumns;
	}

	public void setColumnLabels(Vector labels) {
		columnLabels = labels == null ? new Vector() : labels;
		changed();
	}

	public void setRowLabels(String[] labels) {
		rowLabels = new Vector();
		for (int i = 0; labels != null && i < labels.length; i++)
			rowLabels.addElement(labels[i]);
		changed();
	}

	/** rows: one Vector per row; kept, not copied, so later changes to them show. */
	public void setCells(Vector rows) {
		cells = rows == null ? new Vector() : rows;
		changed();
	}

	/**
	 * The cell, or with row -1 the column label, with column -1 the row label; null if none. With
	 * row labels set and one column label more than columns, the first column label is the one
	 * above the row labels.
	 */
	public Object getTableDataItem(int row, int column) {
		if (row == -1) {
			int c = rowLabels.size() > 0 && columnLabels.size() == numColumns + 1 ? column + 1 : column;
			return c >= 0 && c < columnLabels.size() ? columnLabels.elementAt(c) : null;
		}
		if (column == -1)
			return row >= 0 && row < rowLabels.size() ? rowLabels.elementAt(row) : null;
		if (row < 0 || column < 0 || row >= cells.size() || !(cells.elementAt(row) instanceof Vector))
			return null;
		Vector r = (Vector) cells.elementAt(row);
		return column < r.size() ? r.elementAt(column) : null;
	}

	/** Tells the tables showing this source that the data changed (they measure and paint anew). */
	public void setDataChanged(int row, int column, int numRows, int numColumns, int command) {
		changed();
	}

	void addTable(Table t) {
		if (!tables.contains(t))
			tables.addElement(t);
	}

	void removeTable(Table t) {
		tables.removeElement(t);
	}

	protected void changed() {
		for (int i = 0; i < tables.size(); i++)
			((Table) tables.elementAt(i)).dataChanged();
	}
}

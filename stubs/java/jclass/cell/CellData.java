// Stand-in for the jclass cell library (CellData): a table cell value that brings its own renderer
// and editor; see stubs/README.md.
package jclass.cell;

public interface CellData {
	/** Draws the cell; the table passes it getData(). */
	CellRenderer getRenderer();

	/** Edits the cell, or null when the cell cannot be edited now. */
	CellEditor getEditor();

	/** The value handed to the renderer and the editor. */
	Object getData();

	/** Takes the editor's value when an edit is committed. */
	void setData(Object data);
}

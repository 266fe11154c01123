// Stand-in for the jclass cell library (CellEditor): an AWT component that the table places over
// a cell to edit its value; see stubs/README.md.
package jclass.cell;

import java.awt.Component;
import java.awt.Dimension;

/**
 * The table calls initialize, then shows getComponent over the cell unless the editor already
 * fired stop editing. On stop (fired by the editor, or a click elsewhere) it calls
 * stopCellEditing and, if that returns true and isModified, writes getCellEditorValue back to
 * the cell (CellData.setData, or the data source).
 */
public interface CellEditor {
	void initialize(InitialEvent event, CellInfo info, Object value);

	Component getComponent();

	Object getCellEditorValue();

	boolean isModified();

	/** False keeps the editor open. */
	boolean stopCellEditing();

	void cancelCellEditing();

	Dimension getPreferredSize(CellInfo info, Object value);

	void addCellEditorListener(CellEditorListener l);

	void removeCellEditorListener(CellEditorListener l);
}

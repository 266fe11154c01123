// Stand-in for the jclass cell library (CellEditorSupport): the listener list of an editor; see
// stubs/README.md.
package jclass.cell;

import java.util.Vector;

public class CellEditorSupport {
	private Vector listeners = new Vector();

	public void addCellEditorListener(CellEditorListener l) {
		if (l != null && !listeners.contains(l))
			listeners.addElement(l);
	}

	public void removeCellEditorListener(CellEditorListener l) {
		listeners.removeElement(l);
	}

	/** Listeners may remove themselves while being told. */
	public void fireStopEditing(CellEditorEvent e) {
		Vector v = (Vector) listeners.clone();
		for (int i = 0; i < v.size(); i++)
			((CellEditorListener) v.elementAt(i)).editingStopped(e);
	}
}

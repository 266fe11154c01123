// Stand-in for the jclass cell library (CellEditorListener): told when an editor is done; see
// stubs/README.md.
package jclass.cell;

import java.util.EventListener;

public interface CellEditorListener extends EventListener {
	void editingStopped(CellEditorEvent e);
}

// Stand-in for the jclass cell library (CellEditorEvent): an editor's stop event; its source is
// whatever the editor passes (itself or the AWT event that ended the edit); see stubs/README.md.
package jclass.cell;

import java.util.EventObject;

public class CellEditorEvent extends EventObject {
	public CellEditorEvent(Object source) {
		super(source);
	}
}

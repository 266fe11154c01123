// Stand-in for the jclass cell library (ButtonCellEditor): a push button over the cell, labelled
// with the cell value's text; pressing it ends the edit and fires an ActionEvent (source: this
// editor) to its action listeners; see stubs/README.md.
package jclass.cell.editors;

import java.awt.Button;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jclass.cell.CellEditor;
import jclass.cell.CellEditorEvent;
import jclass.cell.CellEditorListener;
import jclass.cell.CellEditorSupport;
import jclass.cell.CellInfo;
import jclass.cell.InitialEvent;

public class ButtonCellEditor extends Button implements CellEditor, ActionListener {
	private CellEditorSupport support = new CellEditorSupport();
	private Object value;

	public ButtonCellEditor() {
		super();
		// added first, so the edit is over before the other listeners run
		addActionListener(this);
	}

	public void initialize(InitialEvent event, CellInfo info, Object value) {
		this.value = value;
		setLabel(value == null ? "" : value.toString());
	}

	public void actionPerformed(ActionEvent e) {
		support.fireStopEditing(new CellEditorEvent(this));
	}

	public Component getComponent() {
		return this;
	}

	/** The button changes nothing: the value given to initialize. */
	public Object getCellEditorValue() {
		return value;
	}

	public boolean isModified() {
		return false;
	}

	public boolean stopCellEditing() {
		return true;
	}

	public void cancelCellEditing() {
	}

	public Dimension getPreferredSize(CellInfo info, Object value) {
		Dimension d = getPreferredSize();
		Rectangle r = info.getDrawingArea();
		return new Dimension(Math.max(d.width, r.width), Math.max(d.height, r.height));
	}

	public void addCellEditorListener(CellEditorListener l) {
		support.addCellEditorListener(l);
	}

	public void removeCellEditorListener(CellEditorListener l) {
		support.removeCellEditorListener(l);
	}
}

// Stand-in for the jclass cell library (DoubleCellEditor, registered by name for Double cells): a
// text field holding the number; Enter ends the edit, and text that is no number keeps the editor
// open; see stubs/README.md.
package jclass.cell.editors;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jclass.cell.CellEditor;
import jclass.cell.CellEditorEvent;
import jclass.cell.CellEditorListener;
import jclass.cell.CellEditorSupport;
import jclass.cell.CellInfo;
import jclass.cell.InitialEvent;

public class DoubleCellEditor extends TextField implements CellEditor, ActionListener {
	private CellEditorSupport support = new CellEditorSupport();
	private String first = "";

	public DoubleCellEditor() {
		super();
		addActionListener(this);
	}

	public void initialize(InitialEvent event, CellInfo info, Object value) {
		first = value == null ? "" : value.toString();
		setText(first);
		setCaretPosition(first.length());
	}

	public void actionPerformed(ActionEvent e) {
		support.fireStopEditing(new CellEditorEvent(this));
	}

	private Double parse() {
		try {
			return Double.valueOf(getText().trim());
		} catch (NumberFormatException ex) {
			return null;
		}
	}

	public Component getComponent() {
		return this;
	}

	public Object getCellEditorValue() {
		return parse();
	}

	public boolean isModified() {
		return parse() != null && !getText().equals(first);
	}

	public boolean stopCellEditing() {
		if (parse() != null || getText().trim().length() == 0)
			return true;
		Toolkit.getDefaultToolkit().beep();
		return false;
	}

	public void cancelCellEditing() {
		setText(first);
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

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import jclass.cell.CellEditor;
import jclass.cell.CellEditorEvent;
import jclass.cell.CellEditorListener;
import jclass.cell.CellEditorSupport;
import jclass.cell.CellInfo;
import jclass.cell.InitialEvent;
import jclass.cell.KeyModifier;

///////////////////////////////////////////////////////////////////////
//	Cell Editor for TextField cell type
///////////////////////////////////////////////////////////////////////

public class IDMGTextFieldEditor extends TextField
					implements CellEditor, ActionListener, FocusListener {

	private static boolean ivDebug = false;

  	/* Attributes */
	protected CellEditorSupport ivSupport = new CellEditorSupport();
	/**
	 * Text when editing began. Escape and cancelCellEditing restore it; isModified compares
	 * against it.
	 */
	protected String ivFirstText = "";

  	/* Constructor */
	public IDMGTextFieldEditor() {
		super();

		if (ivDebug) System.out.println("IDMGTextFieldEditor constr");

		addActionListener(this);
		addFocusListener(this);
		// Escape puts the text back as it was, so the edit ends unmodified.
		addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
					setText(ivFirstText);
					// Fires stop rather than cancel. Listeners then see the restored text with
					// isModified false.
					ivSupport.fireStopEditing(new CellEditorEvent(e));
				}
			}
		});
	}


	/**
	 * The cell hands over its TextField; only its text is copied, so the cell changes when the
	 * table writes getCellEditorValue back through IDMGTextFieldData.setData.
	 */
	public void initialize(InitialEvent ie, CellInfo info, Object data) {
		if (ivDebug) System.out.println("IDMGTextFieldEditor initialize");
		if (data instanceof TextField) {
			ivFirstText = ((TextField)data).getText();
		} else {
			// A null value shows an empty field; anything else shows its toString.
			ivFirstText = (data == null) ? "" : data.toString();
		}
		setText(ivFirstText);
		// The caret starts at the end so typing appends.
		setCaretPosition(ivFirstText.length());
	}


	/* get the component being edited */
	public Component getComponent() {
		return this;
	}

	/* Return the value of this editor: the text, as IDMGTextFieldData.setData expects */
	public Object getCellEditorValue() {
		return getText();
	}

	public boolean isModified() {
		return !getText().equals(ivFirstText);
	}

	public boolean stopCellEditing() {
		// Always accepts, so any text is passed on.
		return true;
	}

	public void cancelCellEditing() {
		setText(ivFirstText);
	}


	public Dimension getPreferredSize(CellInfo info, Object data) {
		Dimension d = getComponent().getPreferredSize();
		int w = d.width;
		int h = d.height;
		Rectangle p = info.getDrawingArea();
		// Grows to at least the cell's drawing area, never smaller than the TextField's own size.
		if (w < p.width) w = p.width;
		if (h < p.height) h = p.height;
		return new Dimension(w,h);
	}

	public KeyModifier[] getReservedKeys() {
		// Reserves no keys for the editor.
		return null;
	}


	/* Event methods */
	public void actionPerformed(ActionEvent e) {
		// Enter ends editing; the table then takes the text.
		ivSupport.fireStopEditing(new CellEditorEvent(e));
	}

	public void focusGained(FocusEvent e) {}

	public void focusLost(FocusEvent e) {
		// Leaving the field for another component ends editing too, so typed text is not lost;
		// a temporary loss (another window activated) keeps the edit open.
		if (!e.isTemporary()) {
			ivSupport.fireStopEditing(new CellEditorEvent(e));
		}
	}

	/**
	 * ivSupport holds the listeners and fires the stop events from Enter, Escape and focus loss.
	 */
	public void addCellEditorListener(CellEditorListener l)    {
		ivSupport.addCellEditorListener(l);
	}

	public void removeCellEditorListener(CellEditorListener l) {
		ivSupport.removeCellEditorListener(l);
	}

}

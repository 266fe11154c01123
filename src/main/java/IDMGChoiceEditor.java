/*
 * Serves as a table cell editor built on an AWT Choice. initialize records the selected index. Any
 * selection change stores the new index and ends editing at once, and releasing Escape or Enter
 * also ends it. isModified compares the index at the start with the latest one. getCellEditorValue
 * returns the editor itself, so the caller reads the selection from it.
 */
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import jclass.cell.CellEditor;
import jclass.cell.CellEditorEvent;
import jclass.cell.CellEditorListener;
import jclass.cell.CellEditorSupport;
import jclass.cell.CellInfo;
import jclass.cell.InitialEvent;
import jclass.cell.KeyModifier;

///////////////////////////////////////////////////////////////////////
//	Cell Editor for Choice cell type
///////////////////////////////////////////////////////////////////////

public class IDMGChoiceEditor extends Choice 
					implements CellEditor, ItemListener,KeyListener {

	private static boolean ivDebug = false;

  	/* Attributes */
	protected int ivFirstSelection;
	protected int ivNewSelection;
	protected CellEditorSupport ivSupport = new CellEditorSupport();
	protected int[] ivValues;
	/**
	 * Set by initialize and cleared on the next release of any key, so only the first Enter
	 * release is skipped.
	 */
	protected boolean ignoreEnterKey = false;

  	/* Constructor */
	public IDMGChoiceEditor() {
		super();
	
		if (ivDebug) System.out.println("IDMGChoiceEditor constr");

		ivValues = null;
		addItemListener(this);
		addKeyListener(this);
		setBackground(Color.lightGray);
	}


    public void initialize(InitialEvent ie, CellInfo info, Object data) {
		if (ivDebug) System.out.println("initialize(" + data.getClass().getName());
		// editing started by the Enter key: don't let its release stop editing
		if (ie.getEventType() == 2 &&
				ie.getKey() == KeyEvent.VK_ENTER) {
			ignoreEnterKey = true;
		}

		// Both hold the current index, so isModified stays false until itemStateChanged records a
		// different one.
		ivFirstSelection = ivNewSelection = getSelectedIndex();
	}
	

	/* get the component being edited */
	public Component getComponent() {
		return this;
	}
	
	/* Return the value of this editor */
   	public Object getCellEditorValue() {
	if (ivDebug) System.out.println("getCellEditorValue, ivNewSelection=" + ivNewSelection);
		// Returns the Choice itself rather than a copied value; IDMGChoiceData.setData reads the
		// selected item from it.
		return this;
	}
			
	public boolean isModified() {
		if (ivFirstSelection == ivNewSelection) {
			return false;
		} else {
			return true;
		}
	}

    public boolean stopCellEditing() {
        return true;
    }
        			
    public void cancelCellEditing() {
	}

    
    public Dimension getPreferredSize(CellInfo info, Object data) {
		if (ivDebug) System.out.println("getPreferredSize");
		Dimension d = getComponent().getPreferredSize();
		int w = d.width;
		int h = d.height;
		// Never smaller than the cell: each side is the larger of the Choice's preferred size and
		// the drawing area, so preferred 80x20 in a 120x18 cell gives 120x20.
		Rectangle p = info.getDrawingArea();
		if (w < p.width) w = p.width;
		if (h < p.height) h = p.height;
		return new Dimension(w,h);
	} 

    public KeyModifier[] getReservedKeys() {
		return null;
    }


	/* Event methods */
	public void itemStateChanged(ItemEvent ie) {
		// A change of selection ends editing immediately; one pick completes the edit.
		ivNewSelection = getSelectedIndex();
		ivSupport.fireStopEditing(new CellEditorEvent(ie));
	}


    public void keyTyped(KeyEvent e) {}
    public void keyPressed(KeyEvent e) {}
    public void keyReleased(KeyEvent e) {
		// Escape ends editing through fireStopEditing, the same call as Enter; cancelCellEditing
		// does nothing.
		if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
			ivSupport.fireStopEditing(new CellEditorEvent(e));
        } else if (e.getKeyCode() == KeyEvent.VK_ENTER && !ignoreEnterKey) {
			ivSupport.fireStopEditing(new CellEditorEvent(e));
		}
		ignoreEnterKey = false;
    }

    public void addCellEditorListener(CellEditorListener l)    {
		ivSupport.addCellEditorListener(l);
    }

    public void removeCellEditorListener(CellEditorListener l) {
		ivSupport.removeCellEditorListener(l);
    }

}

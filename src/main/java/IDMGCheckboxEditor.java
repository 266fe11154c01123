/*
 * Acts as a table cell editor for a checkbox cell that never shows an interactive edit. initialize
 * reads the state of the Checkbox passed as the value. In an editable cell it flips that state and
 * tells listeners at once that editing has stopped. The grid then asks isModified, which is true
 * only for an editable cell, and getCellEditorValue, which wraps the flipped state in a Boolean.
 * Listener registration goes to one CellEditorSupport instance.
 */
import java.awt.Checkbox;
import java.awt.Component;
import java.awt.Dimension;

import jclass.cell.CellEditor;
import jclass.cell.CellEditorEvent;
import jclass.cell.CellEditorListener;
import jclass.cell.CellEditorSupport;
import jclass.cell.CellInfo;
import jclass.cell.InitialEvent;
import jclass.cell.KeyModifier;

///////////////////////////////////////////////////////////////////////
//	Cell Editor for Checkbox cell type
///////////////////////////////////////////////////////////////////////

public class IDMGCheckboxEditor extends Checkbox implements CellEditor {

  	/* Attributes */
	protected CellEditorSupport support = new CellEditorSupport();
	/**
	 * State returned by getCellEditorValue; it is assigned only in initialize.
	 */
	protected boolean data;

  	/* Constructor */
	public IDMGCheckboxEditor() {
		super();
	}

	public IDMGCheckboxEditor(String label, boolean state) {
		super(label, state);
	}

    	protected boolean editable = true;

    	public void initialize(InitialEvent evt, CellInfo info, Object val) {
    		// The value must be a Checkbox; any other object throws ClassCastException here.
    		data = ((Checkbox)val).getState();
    		editable = info.isEditable();
    		if (editable) {  
		    	// toggle the check and finish editing right away
    			data = !data;
    			support.fireStopEditing(new CellEditorEvent(this));
    		} 
	}


    	public boolean isModified() {
    		// True exactly when initialize flipped the state, so a read-only cell reports no
    		// change even though getCellEditorValue still returns its unflipped state.
    		return editable;
    		
    	}

    	public Object getCellEditorValue() {
    		return new Boolean(data);
    		
    	}


    	public Component getComponent() {
    		return this;
    	}

    	public void cancelCellEditing() {
    	}

    	public boolean stopCellEditing() {
    		return true;
    	}

    	public Dimension getPreferredSize(CellInfo info, Object val) {
    		return getComponent().getPreferredSize();
    	}

    	public KeyModifier[] getReservedKeys() {
    		return null;
    	}


	/* Event Methods */
	public void addCellEditorListener(CellEditorListener cl)    {
		support.addCellEditorListener(cl);
	}

	public void removeCellEditorListener(CellEditorListener cl) {
		support.removeCellEditorListener(cl);
	}
	

}

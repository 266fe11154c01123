import java.awt.Choice;
import java.awt.ItemSelectable;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import jclass.cell.CellData;
import jclass.cell.CellEditor;
import jclass.cell.CellRenderer;

////////////////////////////////////////////////////////////////
//	Choice Data for Table 
////////////////////////////////////////////////////////////////

public class IDMGChoiceData implements CellData, ItemListener, ItemSelectable {

	private static boolean ivDebug = false;

  	/* Attributes */
  	private String ivSelectedItem = new String("");   // never set to null
  	private IDMGTableDataSource ivData;			// data model
  	private IDMGChoiceEditor ivEditor;	// Choice editor field
  	private IDMGChoiceRenderer ivRenderer; // Choice renderer field
  	private Vector ivItemListeners = new Vector();

  	/* Constructor */
	public IDMGChoiceData (IDMGTableDataSource ds) {
		if (ivDebug) System.out.println("IDMGChoiceData constructor");
		ivData = ds;
		ivRenderer = new IDMGChoiceRenderer();
		ivEditor = new IDMGChoiceEditor();
		ivEditor.addItemListener(this);

	}

	public String toString() {
		return getSelectedItem();
	}


	public CellEditor getEditor() {
		if (ivDebug) System.out.println("IDMGChoiceData getEditor");
		return ivEditor;
	}
	
	public CellRenderer getRenderer(){
		if (ivDebug) System.out.println("IDMGChoiceData getRenderer");
		return ivRenderer;
	}
	
	public Object getData() {
		if (ivDebug) System.out.println("IDMGChoiceData getData");
		return this;
	}

	public void setData(Object data) {
		if (ivDebug) System.out.println("IDMGChoiceData setData");
		if (data != null) {
    			// Expects the editor returned by getCellEditorValue; the selection is copied from
    			// it.
    			select(((IDMGChoiceEditor)data).getSelectedItem());
       	}
	}

	public void addItem(String item) {
		ivEditor.addItem(item);
	}

	public String getItem(int index) {
		return ivEditor.getItem(index);
	}

	public int getItemCount() {
		return ivEditor.getItemCount();
	}

	public int getSelectedIndex() {
		// The editor selection is reset from the stored item first, so the index follows this
		// cell, not the editor's last state.
		ivEditor.select(ivSelectedItem);
		return ivEditor.getSelectedIndex();
	}

    /*
    **	Returns the currently selected item.
    ***/
   public String getSelectedItem() {
		return ivSelectedItem;
    }

    /*
    **	Selects the item with the named text.
    ***/
    public void select(String item) {
		// Stores the text before selecting it, so the cell keeps the value even if the editor has
		// no such item; a null item fails here.
		ivSelectedItem = new String(item);
		ivEditor.select(item);
		updateTable();
    }

    /*
    **	Selects the item at position pos, counting from zero.
    **	Raises:  IllegalArgumentException if pos is out of range.
    ***/
    public void select(int pos) {
		ivEditor.select(pos);
		// The text is taken from the editor after selecting by index; an invalid index throws
		// before anything is stored.
		ivSelectedItem = ivEditor.getSelectedItem();
		updateTable();
    }

    /* Not used */
    public void sort(boolean ascending) {
    }


	/*
	** The data model exists, so update the table data...
	**/
	private void updateTable() {
		if (ivData != null) {
			ivData.updateTable(this);
		}
	}


    /*
    ***	Adds the specified item listener to receive item events
    ***	from this choice.
    ***/
    public void addItemListener(ItemListener l) {
	ivItemListeners.addElement(l);
    }

    /**
    ***	Removes the specified item listener so it no longer receives
    ***	item events from this choice.
    ***/
    public void removeItemListener(ItemListener l) {
	ivItemListeners.removeElement(l);
    }

    /*
    ***	Returns the selected object in a one-element array,
    ***	or null if no object is selected.
    **/
    public Object[] getSelectedObjects() {
		return ((Choice)ivEditor).getSelectedObjects();
    }


    public void itemStateChanged(ItemEvent e) {
	// Only editor events are passed on, with this object as source; null listeners are skipped.
	if (e.getSource() == ivEditor) {
	    ItemEvent ie = new ItemEvent(this, e.getID(), e.getItem(), 
					 e.getStateChange());
	    for (int i = 0; i < ivItemListeners.size(); i++) { 
			if (ivItemListeners.elementAt(i) != null) {
		    	((ItemListener)ivItemListeners.elementAt(i)).itemStateChanged(ie);
			}
	    }			
	}
    }

}

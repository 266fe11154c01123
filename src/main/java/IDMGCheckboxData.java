import java.awt.Checkbox;

import jclass.cell.CellData;
import jclass.cell.CellEditor;
import jclass.cell.CellRenderer;

/**
 * IDMG Checkbox (CellData) implementation, wrapping an AWT checkbox
 * for display and editing in a table cell.
 */
public class IDMGCheckboxData implements CellData {

/**
 * This is where we store checkbox state as the only data element for
 * the cell.
 */
    Checkbox ivCb;

    private IDMGCheckboxRenderer ivRenderer;
    private IDMGCheckboxEditor ivEditor;

/** 
 * Keep reference to table data model
 */
    private IDMGTableDataSource ivData;

/**
 * <p>Object constructor
 *
 * @param data IDMGTableDataSource instance
 */

    public IDMGCheckboxData(IDMGTableDataSource data) 
    {
        this( new Checkbox(), data);
    }


/**
 * <p>Object constructor
 *
 * @param cb AWT Checkbox instance to be contained
 * @param data IDMGTableDataSource instance
 */
    
    public IDMGCheckboxData(Checkbox cb, IDMGTableDataSource data) 
    {
        ivCb = cb;

        ivData = data;

        // Renderer and editor copy the label and state at construction, so later setLabel or
        // setState calls do not reach them directly; updateTable is what refreshes the table.
        ivRenderer = new IDMGCheckboxRenderer(ivCb.getLabel());
        ivEditor = new IDMGCheckboxEditor(ivCb.getLabel(), ivCb.getState());
    }

/**
 * <p>Implemention of CellData interface
 *
 */

    public CellRenderer getRenderer() 
    {
        return ivRenderer;
    }

/**
 * <p>Implemention of CellData interface
 */

    public CellEditor getEditor() 
    {
        // A disabled checkbox returns no editor, so its cell cannot be edited.
        if(ivCb.isEnabled()) {
            return ivEditor;
        } else {
            return null;
        }
    }

/**
 * <p>Implemention of CellData interface
 */

    public Object getData() 
    {
        return ivCb;
    }

/**
 * <p>Implemention of CellData interface
 */

    public void setData(Object obj) 
    {
        // Expects a Boolean; any other type throws ClassCastException, and no table update is
        // started.
        ivCb.setState(((Boolean)obj).booleanValue());
    }


/**
 * Sets state of checkbox as boolean
 *
 * @param truth state flag
 */
    
    public void setState(boolean truth)
    {
        ivCb.setState(truth);
        updateTable();
    }

/**
 * <p>Gets state of checkbox as boolean
 *
 * @return selector boolean value as set by user
 */
    
    public boolean getState()
    {
        return ivCb.getState();
    }

/**
 * Sets internal label for the checkbox.
 *
 * @param name input label for the checkbox to be stored
 */
    public void setLabel(String name)
    {
        ivCb.setLabel(name);
        updateTable();
    }

/**
 * Sets Checkbox state as 'Enabled'
 *
 * @param truth input boolean rep. of Enabled state
 */

    public void setEnabled( boolean truth) 
    {
        ivCb.setEnabled(truth);
        updateTable();
    }

/**
 * reference data model and force table update action
 *
 */
    
    private void updateTable()
    {
        if( ivData != null)
            ivData.updateTable( this);
    }

    public String toString()
    {
        // Label followed by 1 or 0 for the state, e.g. label "Age" checked gives "Age1".
        return ivCb.getLabel() + (ivCb.getState() ? "1" : "0");
    }
    
} // eoc

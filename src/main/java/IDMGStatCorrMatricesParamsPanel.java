/*
 * Lets a user pick which input fields feed a statistics view that produces correlation, covariance
 * and rank correlation matrices, and which of those three matrices to build. getViewData fills the
 * two field lists and the three checkboxes from the view object, and updateViewData writes the
 * input list order and checkbox states back to it. The add and remove buttons move names between
 * the available and input lists in actionPerformed. After each list, button or checkbox event,
 * buttonState and chkOkForNext recompute which buttons are enabled. chkOkForNext calls
 * panelManager, so setPanelManager reruns it once the manager is known.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Container;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.List;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.beans.PropertyVetoException;
import java.text.NumberFormat;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Vector;

import symantec.itools.awt.BorderPanel;
import symantec.itools.awt.WrappingLabel;

public class IDMGStatCorrMatricesParamsPanel extends IDMGBaseSubPanel
implements ItemListener,ActionListener
{
    /**
     * View settings this panel reads in getViewData and overwrites in updateViewData; set by
     * casting the constructor argument.
     */
    public IDMGStatCorrMatricesView ivViewObj;
    BorderPanel borderPanel4;
    WrappingLabel wrappingLabel2;
    Button xBt_Add_InputFields;
    Button xBt_AddMlt_InputFields;
    Button xBt_Rem_InputFields;
    Button xBt_RemMlt_InputFields;
    BorderPanel borderPanel1;
    WrappingLabel wrappingLabel1;
    List xLs_InputFields;
    IDMGAvailableFieldsList xLs_AvailableFields;
    BorderPanel borderPanel2;
    Checkbox checkbox1;
    Checkbox checkbox2;
    Checkbox checkbox3;

public String getGroupBoxLabel()
{
    // Uses the same message as getTabLabel, so the group box and the tab show the same text.
    return Idmg.getMsg(6311);
}

    public static String getTabLabel() {
    return Idmg.getMsg(6311);
    }

    /**
     * The three help pages are fixed file names and do not depend on panel state.
     */
    public String getHTMLTextURL()  {       return new String("idmga011.htm");       }

    public String getHTMLHelpURL()  {       return new String("idmea011.htm");       }

    public String getHTMLHelpF1URL(){  return new String("idmva011.htm");       }

    public String getTitleText()
    {
	return Idmg.getMsg(6403);
    }

    public boolean getViewData()
    {
	// Load the available fields list with all fields of the input table
	// and input fields with the current view parameters						
	Object dv = null;
	// tableType, breakString and breakdelimiter are not read later in this method.
	int tableType = 1;
	String breakString = new String("");
	String breakdelimiter = String.valueOf(Idmg.preferences.listDelimiter);
	
	// clear out lists for reloading
	xLs_AvailableFields.removeAll();
	// Both lists are emptied first, so a second call rebuilds them rather than adding duplicates.
	xLs_InputFields.removeAll();
	
	// Now load available fields with data fields that are currently available
	Vector vNames = new Vector();
	Vector vTypes = new Vector();
	// With no data set, vNames stays empty and only the saved column sequence can fill the input
	// list.
	if (ivViewObj.ivData!=null)
		Idmg.getCurrentMiningBaseView().getDataViewObject(ivViewObj.ivData).getFieldsNameType(vNames,vTypes);
	
	for ( int i=0; i < vNames.size(); i++) {
	    String fn = (String)vNames.elementAt(i);
	    int ft = ((Integer)vTypes.elementAt(i)).intValue();
	    // Only fields with type codes 4, 1 and 2 are offered; every other type skips to the next
	    // field.
	    switch (ft)
	    {
		case 4:
		case 1:
		case 2:
		    break;
		default:
		    continue;
	    }
	    
	    // Blank or all-space field names are never listed.
	    if ((fn.trim()).length() > 0)
		xLs_AvailableFields.add(fn);
	}

	// Then place selected columns into input fields
	Enumeration colEnum = ivViewObj.ivSelectedColSeq.elements();
	while ( colEnum.hasMoreElements() )
	{
	    String valueString = (String)colEnum.nextElement();
	    // skip empty column names
	    if ((valueString.trim()).length() > 0)
		try {
		    // java.awt.List.remove throws IllegalArgumentException when the name is absent, so a
		    // saved column missing from the current data is skipped before it reaches the input
		    // list.
		    xLs_AvailableFields.remove(valueString);
		    xLs_InputFields.add(valueString);
		} catch (IllegalArgumentException e){};
	}
	
	// Restore previous sort order
	xLs_AvailableFields.sort(ascending);

	// initialize check boxes from the view settings
	checkbox1.setState(ivViewObj.ivCorrelationMatrix);
	// The checkboxes map in order to the correlation, covariance and rank correlation flags,
	// matching updateViewData.
	checkbox2.setState(ivViewObj.ivCovarianceMatrix);
	checkbox3.setState(ivViewObj.ivRankCorrelationMatrix);

	// Set enabled state of focus add and remove buttons:
	buttonState();
	
	// Always reports success.
	return true;
    }

    /**
     * A new Vector replaces the old sequence, so columns removed in the panel do not survive; the
     * order is the input list's display order.
     */
    public boolean updateViewData()
    {
	// setup selected column vector with list selections
	ivViewObj.ivSelectedColSeq = new Vector();
	// store fields in the sequence they were selected in
	String st[] = xLs_InputFields.getItems();
	for (int i=0;i<st.length; i++)
	    ivViewObj.ivSelectedColSeq.addElement(st[i]);
	
	// Same checkbox-to-flag mapping as getViewData.
	ivViewObj.ivCorrelationMatrix = checkbox1.getState();
	ivViewObj.ivCovarianceMatrix = checkbox2.getState();
	ivViewObj.ivRankCorrelationMatrix = checkbox3.getState();
	return true;
    }


    public void validatePanel()
    {
	// Two fields are the minimum; the count shown in the message is formatted with nf for the
	// default locale.
	if (xLs_InputFields.getItemCount() <= 1) {
		IDMGException.displayInfoDialog((Frame)panelManager, 
			Idmg.getMsg(8325, new Object [] {
			nf.format(new Integer(2)),
                        Idmg.getMsg(6376),
                        }), 
			8325);
	}

	// Each check only shows an information dialog and does not stop anything, so both dialogs can
	// appear one after the other.
	if ((!checkbox1.getState())              &&
	    (!checkbox2.getState())              &&
	    (!checkbox3.getState())) {
		IDMGException.displayInfoDialog((Frame)panelManager, 
			Idmg.getMsg(8326, new Object [] {
			Idmg.getMsg(6236),
			}), 
			8326);
	}
    }

    public void textValueChanged(TextEvent e)
    {
	// Any text change marks the panel as changed and recomputes the button states.
	panelManager.setChanged();
	buttonState();
	chkOkForNext();
    }

    public void itemStateChanged(ItemEvent e)
    {
	// Selections in either list and checkbox toggles arrive here, so button states follow the
	// current selection.
	panelManager.setChanged();
	buttonState();
	chkOkForNext();

    }

    public void actionPerformed(ActionEvent e)
    {

	// Every button press marks the panel as changed before the source is tested.
	panelManager.setChanged();
	Object src = e.getSource();

	String origList [] = null;          // Selected list items
	String swapString  = null;          // Temporary holder
	int selectionList[] = null;         // Selected list index
	int oldCount = 0;                   // Old item number
	int loop     = 0;                   // Index

	if (src == xBt_Add_InputFields)
	{
		 // Move the selected items in order to reflect the sort order
		origList      =  xLs_AvailableFields.getSelectedItems  (); 
		// selectionList is filled but not read in this branch.
		selectionList =  xLs_AvailableFields.getSelectedIndexes(); 
		oldCount      =  xLs_InputFields    .getItemCount      ();
		// Moved items are appended after the existing input items, so loop starts at the old
		// count; with 3 inputs and 2 selected, indices 3 and 4 get selected and index 3 is
		// scrolled into view.
		loop          =  oldCount                                ;
		for (int i = 0; i < origList.length; i++ )
		{
		swapString = origList[i];
		// Removal is by name, so the first item with that text is the one taken out.
		xLs_AvailableFields.remove(swapString);
		xLs_InputFields.add(swapString);
		xLs_InputFields.select(loop);
		loop++ ;
		swapString = null;
		}
		xLs_InputFields.makeVisible(oldCount);
	}
	else if (src == xBt_AddMlt_InputFields)
	{
		// Every available name is appended in its current order, and the available list is cleared
		// only after the copy.
		origList = xLs_AvailableFields.getItems();
		oldCount = xLs_InputFields.getItemCount();
		for (int i = 0; i < origList.length; i++ ) 
			xLs_InputFields.add(origList[i]);
		xLs_InputFields.makeVisible(oldCount);
		xLs_AvailableFields.removeAll();
	}
	else if (src == xBt_Rem_InputFields)
	{
		 // Move the selected items in order to reflect the sort order
		origList =  xLs_InputFields    .getSelectedItems  ();
		selectionList =  xLs_InputFields.getSelectedIndexes(); 
		// Removed names go to the end of the available list and are not re-sorted, so the list can
		// be out of order until getViewData sorts it again.
		oldCount = xLs_AvailableFields.getItemCount();
		loop         =  oldCount                                ;
		for (int i = 0; i < origList.length; i++ )
		{
		swapString = origList[i];
		xLs_InputFields.remove(swapString);
		xLs_AvailableFields.add(swapString);	// Add to the end of list
		xLs_AvailableFields.select(loop);	// Select the moved item
		loop++ ;
		swapString = null;
		}
		xLs_AvailableFields.makeVisible(oldCount);	// Make the old count position visible
	}
	else if (src == xBt_RemMlt_InputFields)
	{
		// Mirror of add-all: every input name goes back to the available list, and the input list
		// is emptied.
		origList = xLs_InputFields.getItems();
		oldCount = xLs_AvailableFields.getItemCount();
		for (int i = 0; i < origList.length; i++ ) 
			xLs_AvailableFields.add(origList[i]);
		xLs_AvailableFields.makeVisible(oldCount);
		xLs_InputFields.removeAll();
	}

	// Runs after any branch, so enabling reflects the lists after the move.
	buttonState();
	chkOkForNext();
    }


    protected void buttonState()
    {
	// This method will determine the states of the buttons
	// based on what is selected in the available fields list 
	// so as to make it look more user interactive
	int [] selectedIndexes = xLs_AvailableFields.getSelectedIndexes();
	int ttlItems = xLs_AvailableFields.getItemCount();
	// Together these three tests enable Add exactly when at least one available item is selected.
	if (selectedIndexes.length == 0)										
	    xBt_Add_InputFields.setEnabled(false);            
	if (selectedIndexes.length == 1)
	    xBt_Add_InputFields.setEnabled(true);	
	if (selectedIndexes.length > 1)
	    xBt_Add_InputFields.setEnabled(true);	
	// Add-all only needs the available list to be non-empty, whatever is selected.
	if (ttlItems > 0)
	    xBt_AddMlt_InputFields.setEnabled(true);	
	else
	    xBt_AddMlt_InputFields.setEnabled(false);
	
	// The remove buttons follow the same rules, applied to the input list.
	selectedIndexes = xLs_InputFields.getSelectedIndexes();
	ttlItems = xLs_InputFields.getItemCount();
	if (selectedIndexes.length > 0)
	    xBt_Rem_InputFields.setEnabled(true);	
	else
	    xBt_Rem_InputFields.setEnabled(false);	
	if (ttlItems > 0)
	    xBt_RemMlt_InputFields.setEnabled(true);	
	else
	    xBt_RemMlt_InputFields.setEnabled(false);	
    }

    /**
     * This sets the state of panel button 0. It is enabled when at least two input fields are
     * chosen and at least one matrix checkbox is set. Otherwise the result depends on getPanelManagerType()
     * and on how many usable fields the data has.
     */
    protected void chkOkForNext()
    {
	int oldType    = 1;
	int    threshold = 2; 
	Object oldField = null;

	// Fast path: enough inputs and at least one matrix chosen always enables the button.
	if ((xLs_InputFields.getItemCount()     >= threshold) &&
	    ((checkbox1     .getState() == true)                 ||
	     (checkbox2     .getState() == true)                 ||
	     (checkbox3     .getState() == true))) {
	    panelManager.setButtonState(0, true);
	    return;
	}
	else
	    if ( panelManager.getPanelManagerType() == IDMGPanelManager.TASKGUIDE) {  		
		panelManager.setButtonState(0, false);
		return;
	    }

	// Without a data set the fields cannot be counted, so the button is enabled.
	if (ivViewObj.ivData == null) {
	   panelManager.setButtonState(0, true);
	   return;
        }
	   
	    // Count the usable fields of the input data
	    Vector vNames = new Vector();
	    Vector vTypes = new Vector();
	    Idmg.getCurrentMiningBaseView().getDataViewObject(ivViewObj.ivData).getFieldsNameType(vNames,vTypes);
	    // Each non-blank field name of type 4, 1 or 2 lowers threshold by one.
	    for ( int i=0; i < vNames.size(); i++) {
		String fn = (String)vNames.elementAt(i);
		int ft = ((Integer)vTypes.elementAt(i)).intValue();
		switch (ft) {
		    case 4:
		    case 1:
		    case 2:
			break;
		    default:
			continue;
		}
		if ((fn.trim()).length() > 0)
		    threshold--;
	    }

    	    // Data with one usable field leaves threshold at 1 and enables the button; three
    	    // usable fields bring it to -1 and disable it.
    	    if (threshold <= 0) {
		    panelManager.setButtonState(0, false);
	    } else {
		    panelManager.setButtonState(0, true);
	    }					  
    }


    public void setPanelManager(IDMGPanelManager panelManager)
    {
	// The manager is stored first because chkOkForNext calls it.
	this.panelManager = panelManager;
	chkOkForNext();
    }


    /**
     * Passed to the available list's sort in getViewData.
     */
    boolean ascending = true ;          // Initially sorted in ascending order
    /**
     * Formats the minimum field count in validatePanel; it is created after the layout block, so
     * it is null while that block runs.
     */
    NumberFormat nf;

    IDMGStatCorrMatricesParamsPanel(IDMGBaseView dvObj)
    {

	ivViewObj = (IDMGStatCorrMatricesView) dvObj;
	
	try {
	// The fixed setBounds values below give the initial geometry; the later layout1.add calls
	// register each component with the resize layout.
	IDMGResizeLayout layout1 = new IDMGResizeLayout();
	IDMGResizeLayout gridBagLayout1 = layout1;
	setLayout(gridBagLayout1);
	setBackground(new Color(12632256));

	borderPanel4 = new BorderPanel();
	borderPanel4.setLayout(new BorderLayout(0, 0));
	borderPanel4.setBounds(0,0,235,40);
	add(borderPanel4);
	borderPanel4.setPadding(0,0,0,0);

	wrappingLabel2 = new WrappingLabel();
	((Container) borderPanel4).add("Center", wrappingLabel2);
	wrappingLabel2.setText(Idmg.getMsg(8162));

	xBt_Add_InputFields = new Button(Idmg.getMsg(6007));
	xBt_Add_InputFields.setBounds(245,40,50,23);
	add(xBt_Add_InputFields);

	xBt_AddMlt_InputFields = new Button(Idmg.getMsg(6008));
	xBt_AddMlt_InputFields.setBounds(245,64,50,23);
	add(xBt_AddMlt_InputFields);

	xBt_Rem_InputFields = new Button(Idmg.getMsg(6000));
	xBt_Rem_InputFields.setBounds(245,88,50,23);
	add(xBt_Rem_InputFields);

	xBt_RemMlt_InputFields = new Button(Idmg.getMsg(6003));
	xBt_RemMlt_InputFields.setBounds(245,112,50,23);
	add(xBt_RemMlt_InputFields);

	borderPanel1 = new BorderPanel();
	borderPanel1.setLayout(new BorderLayout(0, 0));
	borderPanel1.setBounds(305,0,235,40);
	add(borderPanel1);
	borderPanel1.setPadding(0,0,0,0);
	wrappingLabel1 = new WrappingLabel();
	((Container) borderPanel1).add("Center", wrappingLabel1);
	wrappingLabel1.setText(Idmg.getMsg(6376));

	// The available list is a custom list class; the input list is a plain AWT List, and its
	// second constructor argument enables multiple selection.
	xLs_AvailableFields = new IDMGAvailableFieldsList(true);
	add(xLs_AvailableFields);
	xLs_AvailableFields.setBounds(0,40,235,200);
	xLs_AvailableFields.setBackground(new Color(16777215));
	xLs_InputFields = new List(0, true);
	add(xLs_InputFields);
	xLs_InputFields.setBounds(305,40,235,200);
	xLs_InputFields.setBackground(new Color(16777215));

	borderPanel2 = new BorderPanel();
	// One grid column holds the three matrix checkboxes, one per row.
	borderPanel2.setLayout(new GridLayout(3, 1, 5, 5));
	borderPanel2.setBounds(0,300,540,90);
	add(borderPanel2);
	borderPanel2.setLabel(Idmg.getMsg(6236));
	borderPanel2.setAlignStyle(0);
	borderPanel2.setPadding(0,0,0,0);
	borderPanel2.setBevelStyle(0);

	checkbox1 = new Checkbox(Idmg.getMsg(6315));
	checkbox1.setBounds(0,0,530,23);
	((Container) borderPanel2).add(checkbox1);

	checkbox2 = new Checkbox(Idmg.getMsg(6084));
	checkbox2.setBounds(0,0,530,23);
	((Container) borderPanel2).add(checkbox2);

	checkbox3 = new Checkbox(Idmg.getMsg(6397));
	checkbox3.setBounds(0,0,530,23);
	((Container) borderPanel2).add(checkbox3);

	layout1.add(borderPanel4,	0.0,	0.0,	0.5, 0.0);
	layout1.add(xLs_AvailableFields,	0.0,	0.0,	0.5, 1.0);
	layout1.add(borderPanel1,	0.5,	0.0,	0.5, 0.0);
	layout1.add(xLs_InputFields,	0.5,	0.0,	0.5, 1.0);
	layout1.add(xBt_Add_InputFields, 0.5,0.0,0.0,0.0);
	layout1.add(xBt_AddMlt_InputFields, 0.5,0.0,0.0,0.0);
	layout1.add(xBt_Rem_InputFields, 0.5,0.0,0.0,0.0);
	layout1.add(xBt_RemMlt_InputFields, 0.5,0.0,0.0,0.0);
	layout1.add(borderPanel2,	0.0,	1.0,	1.0, 0.0);

	} catch (PropertyVetoException e) { }

	nf = NumberFormat.getNumberInstance(Locale.getDefault());

	// The initial load is skipped when Idmg.NOAPI is set, which leaves both lists and the
	// checkboxes empty.
	if (!Idmg.NOAPI)
	    getViewData();
	// connections
	xLs_AvailableFields.addItemListener(this);
	// Listeners are attached only after the initial load, so loading runs none of the handlers.
	xLs_InputFields      .addItemListener(this);
	xBt_Add_InputFields  .addActionListener(this);
	xBt_AddMlt_InputFields  .addActionListener(this);
	xBt_Rem_InputFields  .addActionListener(this);
	xBt_RemMlt_InputFields  .addActionListener(this);

	// Checkbox changes go through itemStateChanged, like list selections.
	checkbox1          .addItemListener(this);
	checkbox2          .addItemListener(this);
	checkbox3          .addItemListener(this);
    }

}

/*
 * Lets the user choose two numeric fields and a maximum lag for a cross-correlation view, and
 * writes the choice back to the view object. getViewData fills the field list from the data view,
 * moves each stored variable out of the list into its text field, and sets the lag spinner.
 * updateViewData copies those three values back. The buttons move, swap or return names between
 * the list and the two text fields, and every listener marks the manager changed, refreshes the
 * buttons and re-decides whether button 0 may be enabled.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Frame;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.beans.PropertyVetoException;
import java.util.Vector;

import symantec.itools.awt.BorderPanel;
import symantec.itools.awt.WrappingLabel;

public class IDMGStatCrossCorrParamsPanel
    extends IDMGBaseSubPanel
    implements ItemListener,
	       ActionListener,
	       TextListener
{
    /**
     * Source and target of the panel's values: ivData, ivVariable1, ivVariable2, ivMaximumLag and
     * the two default variable names.
     */
    public IDMGStatCrossCorrelationView ivViewObj;
    BorderPanel borderPanel4;
    WrappingLabel wrappingLabel2;
    Button xBt_Swp_Variable1;
    Button xBt_Rem_Variable1;
    Button xBt_Rem_Variable2;
    BorderPanel borderPanel1;
    WrappingLabel wrappingLabel1;
    IDMGAvailableFieldsList xLs_AvailableFields;
    TextField xTf_Variable1;
    BorderPanel borderPanel2;
    WrappingLabel wrappingLabel3;
    TextField xTf_Variable2;
    Button xBt_Swp_Variable2;
    IDMGSpinner xSp_MaximumLag;
    Label xLb_MaximumLag;
    /**
     * Not created on its own: the constructor takes it from the lag spinner, so its text listener
     * sees lag edits.
     */
    TextField iTf_MaximumLag;

    /**
     * Tab and group box share message 6311; the three help methods return fixed page names.
     */
    public String getGroupBoxLabel() { return Idmg.getMsg(6311); }
    public static String getTabLabel() { return Idmg.getMsg(6311); }
    public String getHTMLTextURL() { return new String("idmga021.htm"); }
    public String getHTMLHelpURL() { return new String("idmea021.htm"); }
    public String getHTMLHelpF1URL() { return new String("idmva021.htm"); }
    public String getTitleText() { return Idmg.getMsg(6568); }

    public boolean getViewData()
    {
	boolean le_value = true;

	// First set data - from Data obj parameter information...
	xLs_AvailableFields.removeAll();	// removeall 
	Vector FieldsNames = new Vector();
	Vector FieldsType = new Vector();
	// With no data object the vectors stay empty, so the list ends up empty.
	if (ivViewObj.ivData != null)	// if data member specified
	{
	    Idmg.getCurrentMiningBaseView().getDataViewObject(
		ivViewObj.ivData).getFieldsNameType(FieldsNames, FieldsType);
	}

	for (int i=0; i<FieldsNames.size(); i++)
	{
	    String FldName = (String)FieldsNames.elementAt(i);
	    int  FldType = ((Integer)FieldsType.elementAt(i)).intValue();

	    // A blank name is skipped even when its type would qualify.
	    if (FldName.trim().length() <= 0) // skip invalid field names
		continue;

	    // only numeric field types are offered
	    if (FldType == 4 ||
		FldType == 1 ||
		FldType == 2)
	    {
		xLs_AvailableFields.add(FldName);
	    }
	}
	
	try {
	    // A stored name is taken out of the list so it cannot be chosen twice; if removal throws
	    // IllegalArgumentException, the default name is shown instead.
	    xLs_AvailableFields.remove(ivViewObj.ivVariable1);
	    xTf_Variable1.setText(ivViewObj.ivVariable1.trim()); 
	} catch (IllegalArgumentException iae) {
	    xTf_Variable1.setText(ivViewObj.DefaultVariable1); 
	}
	
	try {
	    xLs_AvailableFields.remove(ivViewObj.ivVariable2);
	    xTf_Variable2.setText(ivViewObj.ivVariable2.trim()); 
	} catch (IllegalArgumentException iae) {
	    xTf_Variable2.setText(ivViewObj.DefaultVariable2); 
	}

	// ascending is true here, because field initializers run right after super(), before this
	// constructor calls getViewData.
	xLs_AvailableFields.sort(ascending);

	// Overrides the spinner's start value of 4 set in the constructor.
	xSp_MaximumLag.setInteger(ivViewObj.ivMaximumLag); 

	buttonState();

	return le_value;
    }

    public boolean updateViewData()
    {
	boolean le_value = true;

	// Text is stored untrimmed, while getViewData trims it when loading.
	ivViewObj.ivVariable1 = xTf_Variable1.getText();
	ivViewObj.ivVariable2 = xTf_Variable2.getText();
	ivViewObj.ivMaximumLag = xSp_MaximumLag.getInteger(); 

	return le_value;
    }

    public void validatePanel()
    {
	// Each empty entry gets its own dialog, so up to three can appear in one call; nothing is
	// returned or stopped.
	if (xTf_Variable1.getText().trim().length() <= 0)
	{
	    IDMGException.displayInfoDialog((Frame)panelManager,
        		Idmg.getMsg(8303,
        		    new Object[] { Idmg.getMsg(6703) }), 8303); 
	}

	if (xTf_Variable2.getText().trim().length() <= 0)
	{
	    IDMGException.displayInfoDialog((Frame)panelManager,
        		Idmg.getMsg(8303,
        		    new Object[] { Idmg.getMsg(6704) }), 8303); 
	}

	if (iTf_MaximumLag.getText().trim().length() <= 0)
	{
	  IDMGException.displayInfoDialog((Frame)panelManager,
        		Idmg.getMsg(8327, new Object[] { Idmg.getMsg(6531) }),
        				6531);
	}
    }

    public void textValueChanged(TextEvent te)
    {
	panelManager.setChanged();
	buttonState();
	chkOkForNext();
    }

    /**
     * A list selection change matters only because it decides whether the swap buttons are
     * enabled.
     */
    public void itemStateChanged(ItemEvent ie)
    {
	// Display Changed button enabled!	
	panelManager.setChanged();
	Object obO = ie.getSource();

	int index = ie.getStateChange();

	buttonState();
	chkOkForNext();
    }

    public void actionPerformed(ActionEvent ae)
    {
	Object obO = ae.getSource();

	String InVarName, OutVarName;

	int InList_ind;

	// Item count taken before any list change; the swap branches use it as the index to select and
	// scroll to.
	InList_ind = xLs_AvailableFields.getItemCount();

	panelManager.setChanged();

	if (obO == xBt_Swp_Variable1)
	{
	    InVarName = xLs_AvailableFields.getSelectedItem();
	    // The label doubles as state: buttonState sets 6007 when text field one is empty, so this
	    // branch moves a name in and the other swaps.
	    if (xBt_Swp_Variable1.getLabel().equals(Idmg.getMsg(6007)))
	    {
		// Move selected item into variable one
		xLs_AvailableFields.remove(InVarName);
		xTf_Variable1.setText(InVarName);
	    }
	    else
	    {
		// Swap selected item with variable one

		OutVarName = xTf_Variable1.getText();
		// The old value goes back into the list so no field is lost from the choice.
		xLs_AvailableFields.remove(InVarName);
		xTf_Variable1.setText(InVarName);
		xLs_AvailableFields.add(OutVarName);
		xLs_AvailableFields.select(InList_ind);
		xLs_AvailableFields.makeVisible(InList_ind);
	    }
	}
	else if (obO == xBt_Rem_Variable1)
	{
	    // Recounted just before add, so the count is the index to select and scroll to once the
	    // name is added.
	    OutVarName = xTf_Variable1.getText();
	    InList_ind = xLs_AvailableFields.getItemCount();
	    xLs_AvailableFields.add(OutVarName);
	    xTf_Variable1.setText("");
	    xLs_AvailableFields.select(InList_ind);
	    xLs_AvailableFields.makeVisible(InList_ind);
	}
	else if (obO == xBt_Swp_Variable2)
	{
	    // Same move-or-swap choice as for variable one, read from this button's label.
	    InVarName = xLs_AvailableFields.getSelectedItem();
	    if (xBt_Swp_Variable2.getLabel().equals(Idmg.getMsg(6007)))
	    {
		// Move selected item into variable two
		xLs_AvailableFields.remove(InVarName);
		xTf_Variable2.setText(InVarName);
	    }
	    else
	    {
		// Swap selected item with variable two
		OutVarName = xTf_Variable2.getText();
		xLs_AvailableFields.remove(InVarName);
		xTf_Variable2.setText(InVarName);
		xLs_AvailableFields.add(OutVarName);
		xLs_AvailableFields.select(InList_ind);
		xLs_AvailableFields.makeVisible(InList_ind);
	    }
	}
	else if (obO == xBt_Rem_Variable2)
	{
	    OutVarName = xTf_Variable2.getText();
	    InList_ind = xLs_AvailableFields.getItemCount();
	    xLs_AvailableFields.add(OutVarName);
	    xTf_Variable2.setText("");
	    xLs_AvailableFields.select(InList_ind);
	    xLs_AvailableFields.makeVisible(InList_ind);
	}

	buttonState();
	chkOkForNext();
    }

    protected void buttonState()
    {
	// Enable/disable add and remove button depending on state
	int[] sel;

	// Set Swap States 
	sel = xLs_AvailableFields.getSelectedIndexes();
	// With nothing selected both swap buttons are disabled, so actions that read the selected item
	// run only when a row is selected.
	if (sel.length == 0)
	{
	    xBt_Swp_Variable1.setEnabled(false);
	    xBt_Swp_Variable2.setEnabled(false);
	}
	else
	{
	    xBt_Swp_Variable1.setEnabled(true);
	    xBt_Swp_Variable2.setEnabled(true);
	}

	// Set Text values		
	if (xTf_Variable1.getText().trim().length() > 0)
	{
	    xBt_Swp_Variable1.setLabel(Idmg.getMsg(6002));
	    xBt_Rem_Variable1.setEnabled(true);
	}
	else
	{
	    xBt_Swp_Variable1.setLabel(Idmg.getMsg(6007));
	    xBt_Rem_Variable1.setEnabled(false);
	}

	// Text two				
	if (xTf_Variable2.getText().trim().length() > 0)
	{
	    xBt_Swp_Variable2.setLabel(Idmg.getMsg(6002));
	    xBt_Rem_Variable2.setEnabled(true);
	}
	else
	{
	    xBt_Swp_Variable2.setLabel(Idmg.getMsg(6007));
	    xBt_Rem_Variable2.setEnabled(false);
	}
    }

    protected void chkOkForNext()
    {
	// Enable Next when both variables and the lag are set; otherwise
	// decide by the number of numeric fields in the data

	int count = 0, minCount;

	// Default minCount value is 2 fields
	minCount = 2;

	// Both variables and the lag text set always enable button 0, in any manager type.
	if (xTf_Variable1.getText().trim().length() > 0 &&
	    xTf_Variable2.getText().trim().length() > 0 &&
	    iTf_MaximumLag.getText().trim().length() > 0  
	    )
	{
	    panelManager.setButtonState(0, true);
	}
	else
	{
	    // In the task-guide manager an incomplete entry always disables button 0.
	    if (panelManager.getPanelManagerType() == IDMGPanelManager.TASKGUIDE)
	    {
		panelManager.setButtonState(0, false);
		return;
	    }

	    // Without a data object nothing can be counted, so button 0 stays enabled.
	    if (ivViewObj.ivData == null)
	    {
		panelManager.setButtonState(0, true);
		return;
	    }

	    Vector FieldsNames = new Vector();
	    Vector FieldsType = new Vector();
	    
	    Idmg.getCurrentMiningBaseView().
		getDataViewObject(ivViewObj.ivData).getFieldsNameType(FieldsNames, FieldsType);
	    
	    // Counts fields by the same rules as getViewData: non-blank name and type 4, 1 or 2.
	    for (int i=0; i<FieldsNames.size(); i++)
	    {
		String FldName = (String)FieldsNames.elementAt(i);
		int  FldType = ((Integer)FieldsType.elementAt(i)).intValue();
		
		if (FldName.trim().length() <= 0) // skip invalid field names
		    continue;
		
		if (FldType == 4 ||
		    FldType == 1 ||
		    FldType == 2)
		{
		    count += 1;
		}
	    }

	    // Example: one qualifying field gives count 1 < 2 and button 0 enabled; three give count 3
	    // and button 0 disabled until both variables are set.
	    if (count < minCount)
	    {
		panelManager.setButtonState(0, true);
	    }
	    else
	    {
		panelManager.setButtonState(0, false);
	    }
	}
    }

    public void setPanelManager(IDMGPanelManager p)
    {
	panelManager = p;
	// Button 0 is first decided here, since the constructor's getViewData calls buttonState but
	// not chkOkForNext.
	chkOkForNext();	// determine if can set the ok/next button to enabled
    }

    // Constructor ==========================================
    IDMGStatCrossCorrParamsPanel(IDMGBaseView Obj)
    {
	// The cast below throws ClassCastException if Obj is not a cross-correlation view.
	super();
    
	// Assign incoming data object
	ivViewObj = (IDMGStatCrossCorrelationView) Obj;
    
	// Layout The Panel
	try
	{
	    // Each control gets fixed bounds on a left half ending at 235 px and a right half starting
	    // at 305 px, with the buttons in the 245 px gap.
	    IDMGResizeLayout resizeLayout = new IDMGResizeLayout(); 
	    setLayout(resizeLayout);
	    setBackground(new Color(0xc0c0c0));
	    borderPanel4 = new BorderPanel();
	    borderPanel4.setLayout(new BorderLayout(0,0));
	    borderPanel4.setBounds(0,0,235,40);
	    add(borderPanel4);
	    borderPanel4.setPadding(0,0,0,0);
	    wrappingLabel2 = new WrappingLabel();
	    borderPanel4.add("Center",wrappingLabel2);
	    wrappingLabel2.setText (Idmg.getMsg(8162));
	    xBt_Swp_Variable1 = new Button(Idmg.getMsg(6007));
	    xBt_Swp_Variable1.setBounds(245,40,50,23);
	    add(xBt_Swp_Variable1);
	    xBt_Rem_Variable1 = new Button(Idmg.getMsg(6000));
	    xBt_Rem_Variable1.setBounds(245,64,50,23);
	    add(xBt_Rem_Variable1);
	    xBt_Rem_Variable2 = new Button(Idmg.getMsg(6000));
	    xBt_Rem_Variable2.setBounds(245,152,50,23);
	    add(xBt_Rem_Variable2);

	    borderPanel1 = new BorderPanel();
	    borderPanel1.setLayout(new BorderLayout(0,0));
	    borderPanel1.setBounds(305,0,235,40);
	    add(borderPanel1);
	    borderPanel1.setPadding(0,0,0,0);
	    wrappingLabel1 = new WrappingLabel();
	    borderPanel1.add("Center",wrappingLabel1);
	    wrappingLabel1.setText (Idmg.getMsg(6703));

	    xLs_AvailableFields = 
		new IDMGAvailableFieldsList(false);
	    add(xLs_AvailableFields);
	    xLs_AvailableFields.setBounds(0,40,235,195);
	    xLs_AvailableFields.setBackground(new Color(0xffffff));
	    xTf_Variable1 = new TextField();
	    xTf_Variable1.setBounds(305,40,235,30);
	    add(xTf_Variable1);

	    borderPanel2 = new BorderPanel();
	    borderPanel2.setLayout(new BorderLayout(0,0));
	    borderPanel2.setBounds(305,88,235,40);
	    add(borderPanel2);
	    borderPanel2.setPadding(0,0,0,0);
	    wrappingLabel3 = new WrappingLabel();
	    borderPanel2.add("Center",wrappingLabel3);
	    wrappingLabel3.setText (Idmg.getMsg(6704));

	    xTf_Variable2 = new TextField();
	    xTf_Variable2.setBounds(305,128,235,30);
	    add(xTf_Variable2);
	    xBt_Swp_Variable2 = new Button(Idmg.getMsg(6007));
	    xBt_Swp_Variable2.setBounds(245,128,50,23);
	    add(xBt_Swp_Variable2);


	    //xSp_MaximumLag
	    xSp_MaximumLag = new IDMGSpinner(IDMGSpinner.INT_SPINNER);
	    xSp_MaximumLag.setBounds(305,245,235,30);
	    add(xSp_MaximumLag);
	    // Lag runs from 1 to 99 in steps of 5.
	    xSp_MaximumLag.setIncrement(5);
	    xSp_MaximumLag.setMinimum(1);
	    xSp_MaximumLag.setMaximum(99);

	    xSp_MaximumLag.setInteger((int)4);

	    iTf_MaximumLag = xSp_MaximumLag.getTextField();

	    xLb_MaximumLag = 
		new Label(Idmg.getMsg(6531),Label.RIGHT); 
	    xLb_MaximumLag.setBounds(0,245,300,30); 
	    xLb_MaximumLag.setBackground(new Color(0xc0c0c0));
	    add(xLb_MaximumLag); 

	    // Right-half controls get 0.5f as first factor and left-half ones 0; only the list gets 1
	    // as last factor, matching the fixed bounds above.
	    resizeLayout.add(borderPanel4,0,0,0.5f,0);
	    resizeLayout.add(xLs_AvailableFields,0,0,0.5f,1);
	    resizeLayout.add(borderPanel1,0.5f,0,0.5f,0);
	    resizeLayout.add(xTf_Variable1,0.5f,0,0.5f,0);
	    resizeLayout.add(borderPanel2,0.5f,0,0.5f,0);
	    resizeLayout.add(xTf_Variable2,0.5f,0,0.5f,0);
	    resizeLayout.add(xBt_Swp_Variable1,0.5f,0,0,0);
	    resizeLayout.add(xBt_Rem_Variable1,0.5f,0,0,0);
	    resizeLayout.add(xBt_Swp_Variable2,0.5f,0,0,0);
	    resizeLayout.add(xBt_Rem_Variable2,0.5f,0,0,0);

	    resizeLayout.add(xLb_MaximumLag,0,1.0f,0.5f,0);
	    resizeLayout.add(xSp_MaximumLag,0.5f,1.0f,0.5f,0);
	}

	catch (PropertyVetoException ex)
	{}

	// Set data
	getViewData();
    
	// Listeners ================
	xTf_Variable1.addTextListener(this);
	// Listeners are added only after getViewData, so loading the controls here does not call
	// setChanged.
	xTf_Variable2.addTextListener(this);
	xLs_AvailableFields.addItemListener(this);
	xBt_Swp_Variable1.addActionListener(this);
	xBt_Rem_Variable1.addActionListener(this);
	xBt_Swp_Variable2.addActionListener(this);
	xBt_Rem_Variable2.addActionListener(this);
	iTf_MaximumLag.addTextListener(this);
    }

    // Member Variable...
    boolean ascending = true;

}

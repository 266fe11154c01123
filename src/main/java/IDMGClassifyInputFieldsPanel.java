/*
 * Lets the user pick the input fields and a single class-label field for classification settings
 * by moving field names between an available list, an input list and a read-only text field.
 * getViewData fills these controls from the data view's field names and from ivViewObj's saved
 * input fields and class field; updateViewData writes them back, realigning attribute weights.
 * Every button, selection or text event marks the panel manager changed and calls buttonState and
 * chkOkForNext, so the move buttons and Next stay in step with the lists. The constructor lays out
 * the controls, loads the data, and only then registers listeners.
 */
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.util.Enumeration;
import java.util.Observable;
import java.util.Vector;

//:IDMGClassifyInputFieldsPanel:Begin
public class IDMGClassifyInputFieldsPanel extends IDMGBaseSubPanel 
				implements ItemListener, ActionListener,  TextListener {
        /**
         * Settings object read by getViewData and written by updateViewData; the constructor
         * requires an IDMGClassifySettingsView.
         */
        public  IDMGClassifySettingsView ivViewObj;


	//{{DECLARE_CONTROLS
	symantec.itools.awt.BorderPanel borderPanel1;
	symantec.itools.awt.WrappingLabel label1;
	IDMGAvailableFieldsList xLs_AvailableFields;
	java.awt.Button xBt_Add_InputFields;
	java.awt.Button xBt_Swp_ClassLabel;
	java.awt.Button xBt_RemMlt_InputFields;
	java.awt.Button xBt_Rem_ClassLabel;
	java.awt.Button xBt_AddMlt_InputFields;
	java.awt.Button xBt_Rem_InputFields;
	symantec.itools.awt.BorderPanel borderPanel2;
	symantec.itools.awt.WrappingLabel label2;
	java.awt.List xLs_InputFields;
	java.awt.TextField xTf_ClassLabel;
	symantec.itools.awt.BorderPanel borderPanel3;
	symantec.itools.awt.WrappingLabel label3;
	//}}
boolean ascending = true;
    public String getGroupBoxLabel(){
	return Idmg.getMsg(6205);
    }
    public static String getTabLabel(){
	return Idmg.getMsg(6205);
    }
     // This methods needed fallowing for training the Data
    public String getHTMLTextURL(){
	String s = new String("");
	// Only model types 18 and 19 have a page; any other type yields an empty string.
	switch(ivViewObj.getMbType()){
	    case 18:
	    case 19:
		s = "idmgm05n.htm";
		break;
	}
	return s;
    }
    public String getHTMLHelpURL(){
	String s = new String("");
	switch(ivViewObj.getMbType()){
	    case 18:
	    case 19:
		s = "idmem05n.htm";
		break;
	}
	return s;
    }
    public String getHTMLHelpF1URL(){
	String s = new String("");
	switch(ivViewObj.getMbType()){
	    case 18:
	    case 19:
		s = "idmvm05n.htm";
		break;
	}
	return s;
    }
    public String getTitleText() {
        String s = new String("");
        // Types 18 and 19 each get their own title message; any other type gets an empty title.
        switch(ivViewObj.getMbType()){
            case 18:
                 s = Idmg.getMsg(6264);
                 break;
            case 19:
                 s = Idmg.getMsg(6263);
                 break;
        }
	return s;
    }
     // Update view with data object data
    public boolean getViewData() {
        // Both lists are rebuilt from scratch: the data view's names fill the available list, then
        // each saved input field and the class label are taken out of it, so a name shows in one
        // place only. Saved input fields absent from the data view are still listed as inputs.
        Vector fields_names = new Vector();
        Vector fields_types = new Vector();


	xLs_AvailableFields.removeAll();
	xLs_InputFields.removeAll();
        // iDMGDataView can be null if user didn't select any
        // for the setting.
        if (ivViewObj.ivData != null) {
            Idmg.getCurrentMiningBaseView().getDataViewObject(ivViewObj.ivData).getFieldsNameType(fields_names, fields_types) ;
        }


	// show all available fields
        for (Enumeration e = fields_names.elements(); e.hasMoreElements() ;) {
		String fName  = (String)e.nextElement();
		// Blank names are skipped here and in the input-field loop below.
		if (fName.trim().length() > 0)
                    xLs_AvailableFields.add(fName); // these are available data fields
	}
	// select the ivInputFields and set the class Label Fields
        for (Enumeration e = ivViewObj.ivInputFields.elements(); e.hasMoreElements() ;) {
                        String fName  = (String)e.nextElement();
                        if (fName.trim().length() > 0) {
                            xLs_InputFields.add(fName);
                            try {
                                // java.awt.List.remove(String) throws IllegalArgumentException
                                // when the item is absent; that case is ignored.
                                xLs_AvailableFields.remove(fName);
                            }
                            catch (IllegalArgumentException ae) {
                                // field is not in the available list
			    }
                        }
	}

	// ivClassField must be a non-null string; an empty string means no class label is set.
	String classLabel = ivViewObj.ivClassField;
	xTf_ClassLabel.setText(classLabel);
	// classLabel may not be in the Available data fields
	if (classLabel.trim().length() > 0) {
		try {xLs_AvailableFields.remove(classLabel);
		}
		catch (IllegalArgumentException ae) {
			// field is not in the available list
		}
	}
	
	// Sorting after the removals orders only what remains; buttonState then matches the buttons to
	// the fresh lists.
	xLs_AvailableFields.sort(ascending);
	buttonState();
        return true;
    }

     // Update data object with settings data
    public boolean updateViewData() {
        int j;
                Vector newInputFields, newAttributeWeights;
                Vector currentInputFields = ivViewObj.ivInputFields;
                Vector currentWeightFields = ivViewObj.ivAttributeWeights;
                String [] x_newFields;

		//  first update the InputFields
                newInputFields = new Vector();
                x_newFields = xLs_InputFields.getItems();
                for (j = 0; j < x_newFields.length; j++)
                    newInputFields.addElement(x_newFields[j]);
                // now update the weight Vector ,
                // this will need to match newInputFields index
                newAttributeWeights = new Vector();
                if (currentWeightFields.isEmpty()) {
                    // the vector of doubles may not have been populated yet
                    // all weights will be 1.0
                    for (j = 0; j < newInputFields.size() ; j++) {
                        newAttributeWeights.addElement(new Double(1.0));
                    }
                }
                else {
                    // the vector of doubles exists and some weight values may 
                    // have been changed.
                    int index ;
                    for (j = 0; j < newInputFields.size() ; j++) {
                        // Weights follow fields by name, not position: fields [A, B] weighted
                        // [0.5, 2.0] and a new list [B, C] give [2.0, 1.0]. This relies on
                        // ivAttributeWeights being index-aligned with ivInputFields.
                        index = currentInputFields.indexOf(newInputFields.elementAt(j));
                        // a newly added field gets weight 1.0
                        if ( index == -1) 
                            newAttributeWeights.addElement(new Double(1.0));
                        else
                            newAttributeWeights.addElement(currentWeightFields.elementAt(index));    
                        
                    }
                }

                // Both vectors are replaced by new ones rather than edited in place, so fields and
                // weights change together.
                ivViewObj.ivInputFields = newInputFields;
                ivViewObj.ivAttributeWeights = newAttributeWeights;
                ivViewObj.ivClassField = xTf_ClassLabel.getText() ;
                return true;
       
    }
    // when ever a Data Object has an update
    public void update(Observable o, Object arg) {
        // Only notifications carrying this panel's own data view are handled; other arguments, or
        // no data view selected, are ignored.
        if (!IDMGDataView.class.isInstance(arg)  // instanceof subclass
            || ivViewObj.ivData == null
            || ((IDMGDataView)arg).equals(ivViewObj.ivData) == false  ) {
                return;
        }

        switch (((IDMGDataView)arg).getUpdateType()) {
                // Update type 3 reloads both lists from the data view; any other type does
                // nothing.
                case 3:
                        getViewData();
                        break;
        }
    }


     // show a dialog for each required field that is missing
    public void validatePanel() {
        // The two checks run independently, so with no input fields and no class label two dialogs
        // appear in turn; nothing is returned to the caller.
        if (xLs_InputFields.getItemCount() <= 0)
		IDMGException.displayInfoDialog((Frame) panelManager, 
                    Idmg.getMsg(8322, new Object[] {Idmg.getMsg(6205)}), 8322) ;
        // Use modes 0 and 1 require a class label; other modes do not.
        if (ivViewObj.ivUseMode == 0 || ivViewObj.ivUseMode == 1) {
            if (xTf_ClassLabel.getText().trim().length() == 0) 
                IDMGException.displayInfoDialog((Frame) panelManager, 
					Idmg.getMsg(8303, new Object[] {Idmg.getMsg(6055)}),
                                        8303) ;
	}
        
    }
        
     // Check if next / previous button needs to be enabled
    public void textValueChanged(TextEvent event) {
        // Class-label text changes affect only Next, not the move buttons.
        panelManager.setChanged();
        chkOkForNext();
    }
    public void itemStateChanged(ItemEvent event) {
        // Selection changes in either list change which move buttons are enabled.
        panelManager.setChanged();
	buttonState();
    }

    public void actionPerformed(ActionEvent e) {
        panelManager.setChanged();
        Object o = e.getSource(); // get the Eventsource button
        String selFieldName = null;
        String selFieldName2 = null;
	int selFieldIndex= 0;
	int selFieldIndex2= 0;
	int j = 0;

	// Selected fields are appended to the input list and selected there, and the list scrolls to
	// the first one; with 3 input fields, moving two selects indices 3 and 4 and shows 3.
	if (o == xBt_Add_InputFields) {
                
	   String[] selFieldNames = xLs_AvailableFields.getSelectedItems() ;
	   xLs_AvailableFields.getSelectedIndexes() ;
	   int nextInd = xLs_InputFields.getItemCount() ;
	   int indToSel = nextInd;
	   for (j = 0; j < selFieldNames.length; j++) {
	        selFieldName = selFieldNames[j];
	        xLs_AvailableFields.remove(selFieldName);
		xLs_InputFields.add(selFieldName) ;
		xLs_InputFields.select(indToSel);
		indToSel ++;
	    }
	    xLs_InputFields.makeVisible(nextInd);
	    

	}
	// Moves every available field, selected or not, without selecting any of them.
	if (o == xBt_AddMlt_InputFields)  {
	    
	    String[] selFieldNames = xLs_AvailableFields.getItems() ;
	    int nextInd = xLs_InputFields.getItemCount() ;
	    for (j = 0; j < selFieldNames.length ; j++)	{
		selFieldName = selFieldNames[j];
		xLs_AvailableFields.remove(selFieldName);
		xLs_InputFields.add(selFieldName) ;
	    }
	    xLs_InputFields.makeVisible(nextInd);
	    
	}
	// Mirror of the add branch: selected inputs go to the end of the available list and are
	// selected there.
	if (o == xBt_Rem_InputFields) {
	    String[] selFieldNames = xLs_InputFields.getSelectedItems() ;
	    xLs_InputFields.getSelectedIndexes() ;
	    int nextInd = xLs_AvailableFields.getItemCount() ;
	    int indToSel = nextInd;
	    for (j = 0; j < selFieldNames.length; j++) {
	        selFieldName = selFieldNames[j];
	        xLs_InputFields.remove(selFieldName);
		xLs_AvailableFields.add(selFieldName) ;
		xLs_AvailableFields.select(indToSel);
		indToSel++;
	    }
	    xLs_AvailableFields.makeVisible(nextInd);

	}
	if (o == xBt_RemMlt_InputFields)  {
	    
	    String[] selFieldNames = xLs_InputFields.getItems() ;
	    int nextInd = xLs_AvailableFields.getItemCount() ;
	    for (j = 0; j < selFieldNames.length ; j++)	{
		selFieldName = selFieldNames[j];
		xLs_InputFields.remove(selFieldName);
		xLs_AvailableFields.add(selFieldName) ;
	    }
	    xLs_AvailableFields.makeVisible(nextInd);
	}
	// The button label picks the mode: buttonState sets it to message 6007 when the class label is
	// blank, and then the selected field simply becomes the label. Otherwise the old label goes to
	// the end of the available list and is selected. buttonState enables this button only with
	// exactly one field selected.
	if (o == xBt_Swp_ClassLabel) {
		selFieldName = xLs_AvailableFields.getSelectedItem();
		if (xBt_Swp_ClassLabel.getLabel().equals(Idmg.getMsg(6007)) ) {
			xLs_AvailableFields.remove(selFieldName);
			xTf_ClassLabel.setText(selFieldName);
		}
		else { // we have a class label value, swap it
			selFieldName2 = xTf_ClassLabel.getText() ;
			xLs_AvailableFields.remove(selFieldName);
			xTf_ClassLabel.setText(selFieldName);
			
			int indToSel = xLs_AvailableFields.getItemCount() ;
			xLs_AvailableFields.add(selFieldName2) ;
			xLs_AvailableFields.select(indToSel);
			xLs_AvailableFields.makeVisible(indToSel);
		}
	}
	// This button is enabled only when the class label is non-blank, so a real name goes back to
	// the available list.
	if (o == xBt_Rem_ClassLabel)  {
		selFieldName2 = xTf_ClassLabel.getText() ;
		int indToSel = xLs_AvailableFields.getItemCount() ;
		xLs_AvailableFields.add(selFieldName2) ;
	        xTf_ClassLabel.setText("");
		xLs_AvailableFields.select(indToSel);
		xLs_AvailableFields.makeVisible(indToSel);
	}
	// set button state
	buttonState();
	// check the state for next button
        chkOkForNext() ;
    }
    /**
     * Each button is enabled only when it has something to act on: add needs a selection, swap
     * exactly one selected field, add-all a non-empty available list, remove a selected input,
     * remove-all any inputs, and remove-label a non-blank class label.
     */
    protected void buttonState() {
		
	int[] selAvFlds = xLs_AvailableFields.getSelectedIndexes();
	int   nAvItems = xLs_AvailableFields.getItemCount();
	// available fields
	if (selAvFlds.length == 0) { //  no items selected
		xBt_Add_InputFields.setEnabled(false) ;
		xBt_Swp_ClassLabel.setEnabled(false);
	}
	if (selAvFlds.length ==1) { // 1 items selected, enabled add, replace class label 
		xBt_Add_InputFields.setEnabled(true) ;
		xBt_Swp_ClassLabel.setEnabled(true);
	}
	if (selAvFlds.length > 1) { // > 1 items selected, disable replace
		xBt_Add_InputFields.setEnabled(true) ;
		xBt_Swp_ClassLabel.setEnabled(false);
	}
	if (nAvItems > 0) 
		xBt_AddMlt_InputFields.setEnabled(true) ;
	else xBt_AddMlt_InputFields.setEnabled(false) ;

	// assigne input fields
	int[] selInFlds = xLs_InputFields.getSelectedIndexes();
	int   nInItems  = xLs_InputFields.getItemCount();
	// input fields
	if (selInFlds.length > 0) // items selected
		xBt_Rem_InputFields.setEnabled(true) ;
	else xBt_Rem_InputFields.setEnabled(false) ;

	if (nInItems > 0) 
		xBt_RemMlt_InputFields.setEnabled(true) ;
	else xBt_RemMlt_InputFields.setEnabled(false) ;

	// Class Label
	if (xTf_ClassLabel.getText().trim().length() > 0) {
            // The swap button's label flips here too, and actionPerformed reads that label to
            // choose between setting and swapping the class label.
            xBt_Swp_ClassLabel.setLabel(Idmg.getMsg(6002));
            xBt_Rem_ClassLabel.setEnabled(true);
        }
        else {
            xBt_Swp_ClassLabel.setLabel(Idmg.getMsg(6007));
            xBt_Rem_ClassLabel.setEnabled(false);
        }
				
    }
    /**
     * Drives button 0 of the panel manager: it is enabled once at least one input field is chosen
     * and, in use modes 0 and 1, a class label is set.
     */
    protected void chkOkForNext() {
	// next button only should be valid, 
	if  (xLs_InputFields.getItemCount() > 0) {
            if ((ivViewObj.ivUseMode == 0) || (ivViewObj.ivUseMode == 1)) {
                if (xTf_ClassLabel.getText().trim().length() > 0) {
                    panelManager.setButtonState(0, true);
                    return;
                }
            }
            else {
                panelManager.setButtonState(0, true);
                return;
            }
	}
	        
        // When getPanelManagerType() is 1 an incomplete selection always disables Next.
        if (panelManager.getPanelManagerType() == IDMGPanelManager.TASKGUIDE) {
            panelManager.setButtonState(0, false);
            return;
	}
        // I may navigating to the last page
        // and back- don't Allow ivInputFields to be empty.
        // check for required data,
        // I can proceed if DataView is null.
        if (ivViewObj.ivData == null) {
            panelManager.setButtonState(0, true);
            return;
        }
         
        // DataView is not null, compare the number of fields of the
        // data object with the number of fields the selection needs

        Vector fields_names = new Vector();
        Vector fields_types = new Vector();
        Idmg.getCurrentMiningBaseView().getDataViewObject(ivViewObj.ivData).getFieldsNameType(fields_names, fields_types) ;
        int iFields = 0;
        int iSelectFields;

        // Modes 0 and 1 need two fields, an input plus a class label; other modes need one.
        if (ivViewObj.ivUseMode == 0 || ivViewObj.ivUseMode == 1)
            iSelectFields = 2;
        else iSelectFields = 1; 
     
        // Past this point Next is enabled only when the data view has too few fields to ever meet
        // the need; in mode 0 a view with one field enables it, one with five disables it.
        if (fields_names.size() < iSelectFields) {
            panelManager.setButtonState(0, true);
            return;
        }
        
        panelManager.setButtonState(0, false);
    }

    /**
     * Next is first evaluated here, once a manager exists; the constructor calls only buttonState,
     * through getViewData.
     */
    public void setPanelManager(IDMGPanelManager panelManager_obj) {

        this.panelManager = panelManager_obj;
        chkOkForNext();
    }
     /**
     * Constructor Classify view data to
     view = a classify view object, class or subclass
     */

    IDMGClassifyInputFieldsPanel (IDMGBaseView view){
	super();

        // A view that is not an IDMGClassifySettingsView throws ClassCastException here.
        ivViewObj = (IDMGClassifySettingsView) view;
        try {

		//{{INIT_CONTROLS
		IDMGResizeLayout xIDMGResizeLayout1 = new IDMGResizeLayout();
		setLayout(xIDMGResizeLayout1);
		borderPanel1 = new symantec.itools.awt.BorderPanel();
		borderPanel1.setLayout(new java.awt.BorderLayout(0, 0));
		add(borderPanel1);
		// Controls get fixed pixel bounds: the available list at x 0, the move buttons at x 245,
		// the input list and class label at x 305.
		borderPanel1.setBounds(0,0,235,40);
		borderPanel1.setPadding(0,0,0,0);
		label1 = new symantec.itools.awt.WrappingLabel(Idmg.getMsg(6032));

		borderPanel1.add(label1);
		
		xLs_AvailableFields = new IDMGAvailableFieldsList(true);
		add(xLs_AvailableFields);
		xLs_AvailableFields.setBounds(0,40,235,350);
		xLs_AvailableFields.setBackground(new java.awt.Color(16777215));
		xBt_Add_InputFields = new java.awt.Button(Idmg.getMsg(6007));
		xBt_Add_InputFields.setBounds(245,40,50,27);
		add(xBt_Add_InputFields);
		xBt_AddMlt_InputFields = new java.awt.Button(Idmg.getMsg(6008));
		xBt_AddMlt_InputFields.setBounds(245,68,50,27);
		add(xBt_AddMlt_InputFields);
		xBt_Rem_InputFields = new java.awt.Button(Idmg.getMsg(6000));
		xBt_Rem_InputFields.setBounds(245,96,50,27);
		add(xBt_Rem_InputFields);
		xBt_RemMlt_InputFields = new java.awt.Button(Idmg.getMsg(6003));
		xBt_RemMlt_InputFields.setBounds(245,124,50,27);
		add(xBt_RemMlt_InputFields);
		borderPanel2 = new symantec.itools.awt.BorderPanel();
		borderPanel2.setLayout(new java.awt.BorderLayout(0, 0));
		add(borderPanel2);
		borderPanel2.setBounds(305,0,235,40);
		borderPanel2.setPadding(0,0,0,0);
		label2 = new symantec.itools.awt.WrappingLabel(Idmg.getMsg(6205));
		borderPanel2.add("Center", label2);
		xLs_InputFields = new java.awt.List(0,true);
		add(xLs_InputFields);
		xLs_InputFields.setBounds(305,40,235,130);
		xLs_InputFields.setBackground(new java.awt.Color(16777215));
		xBt_Swp_ClassLabel = new java.awt.Button(Idmg.getMsg(6007));
		xBt_Swp_ClassLabel.setBounds(245,240,50,27);
		add(xBt_Swp_ClassLabel);
		xBt_Rem_ClassLabel = new java.awt.Button(Idmg.getMsg(6000));
		xBt_Rem_ClassLabel.setBounds(245,268,50,27);
		add(xBt_Rem_ClassLabel);
		xTf_ClassLabel = new java.awt.TextField();
		xTf_ClassLabel.setBounds(305,240,235,30);
		add(xTf_ClassLabel);
		borderPanel3 = new symantec.itools.awt.BorderPanel();
		borderPanel3.setLayout(new java.awt.BorderLayout(0, 0));
		add(borderPanel3);
		borderPanel3.setBounds(305,200,235,40);
		borderPanel3.setPadding(0,0,0,0);
		label3 = new symantec.itools.awt.WrappingLabel(Idmg.getMsg(6055));
		borderPanel3.add("Center", label3);
		//}}
			
                xIDMGResizeLayout1.add(borderPanel1, 0.0, 0.0, 0.5, 0);
		xIDMGResizeLayout1.add(xLs_AvailableFields, 0.0,0.0,0.5,1.0);
		xIDMGResizeLayout1.add(borderPanel2, 0.5, 0.0, 0.5, 0);
		xIDMGResizeLayout1.add(xLs_InputFields, 0.5,0.0,0.5,0.5);
		
		xIDMGResizeLayout1.add(borderPanel3, 0.5, 0.5, 0.5, 0);
		xIDMGResizeLayout1.add(xTf_ClassLabel, 0.5, 0.5, 0.5, 0);
		xIDMGResizeLayout1.add(xBt_Add_InputFields, 0.5,0,0,0);
		xIDMGResizeLayout1.add(xBt_AddMlt_InputFields, 0.5,0,0,0);
		xIDMGResizeLayout1.add(xBt_Rem_InputFields, 0.5,0,0,0);
		xIDMGResizeLayout1.add(xBt_RemMlt_InputFields, 0.5,0,0,0);
		xIDMGResizeLayout1.add(xBt_Swp_ClassLabel, 0.5,0.5,0,0);
		xIDMGResizeLayout1.add(xBt_Rem_ClassLabel, 0.5,0.5,0,0);
		
        } catch (java.beans.PropertyVetoException e) {}

	// display panel
	getViewData();
	// The class label can only be set through the swap and remove buttons, never typed.
	xTf_ClassLabel.setEditable(false);
        // Listeners are added only after the first getViewData fill, so that fill sends no events
        // to this panel.
        xLs_AvailableFields.addItemListener(this);
        xLs_InputFields.addItemListener(this);	
	xTf_ClassLabel.addTextListener(this);
	
        xBt_Add_InputFields.addActionListener(this);
        xBt_AddMlt_InputFields.addActionListener(this);
        xBt_Rem_InputFields.addActionListener(this);
        xBt_RemMlt_InputFields.addActionListener(this);
        xBt_Swp_ClassLabel.addActionListener(this);
        xBt_Rem_ClassLabel.addActionListener(this);
	
    }
    
}
//:IDMGClassifyInputFieldsPanel:End

/*
 * Builds and runs one settings page for univariate statistics on a sample. Two radio buttons
 * choose whether statistics are computed, a pair of lists moves data fields between an available
 * set and a chosen input set, and a choice with two spinners sets the sample type and size.
 * getViewData copies the settings held in ivViewObj into the controls, and updateViewData writes
 * the controls back into the same object, so both must agree on how sample type numbers map to
 * choice entries. Every listener callback marks the page changed through panelManager. buttonState
 * then refreshes which controls are enabled, and chkOkForNext sets the Next button.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.List;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.text.NumberFormat;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Vector;

import symantec.itools.awt.BorderPanel;
import symantec.itools.awt.WrappingLabel;

/**
 * The Class IDMGStatUnivariateSamplePanel.
 *
 */
public class IDMGStatUnivariateSamplePanel extends IDMGBaseSubPanel implements ItemListener,java.awt.event.ActionListener,java.awt.event.TextListener{
	
	/* (non-Javadoc)
	 * @see IDMGBasePanel#getHTMLTextURL()
	 */
	public String getHTMLTextURL(){
		return(new String("idmga073.htm"));
	}

	/* (non-Javadoc)
	 * @see IDMGBasePanel#getHTMLHelpURL()
	 */
	public String getHTMLHelpURL(){
		return(new String("idmea073.htm"));
	}
	
	/* (non-Javadoc)
	 * @see IDMGBasePanel#getHTMLHelpF1URL()
	 */
	public String getHTMLHelpF1URL(){
		return(new String("idmva073.htm"));
	}

	/* (non-Javadoc)
	 * @see IDMGBasePanel#getGroupBoxLabel()
	 */
	@Override
	public String getGroupBoxLabel() {
		// Shares message 6636 with getTabLabel, so the group box and the tab carry the same text.
		return Idmg.getMsg(6636);
	}
	
	/**
	 * Gets the tab label.
	 *
	 * @return the tab label
	 */
	public static String getTabLabel() { return Idmg.getMsg(6636); }

	/* (non-Javadoc)
	 * @see IDMGBasePanel#getTitleText()
	 */
	@Override
	public String getTitleText() {
		return Idmg.getMsg(6407);
	}

    /**
     * The view object holding the sample settings.
     */
	public IDMGDescQuantSampleSettingsView ivViewObj;
    
    /**
     * The x rb_ compute stats no.
     */
    Checkbox xRb_ComputeStatsNo;
    
    /**
     * The group1.
     */
    CheckboxGroup Group1;
    
    /**
     * The x rb_ compute stats yes.
     */
    Checkbox xRb_ComputeStatsYes;
    
    /**
     * The border panel1.
     */
    BorderPanel borderPanel1;
    
    /**
     * The x bt_ add_ input fields.
     */
    Button xBt_Add_InputFields;
    
    /**
     * The x bt_ add mlt_ input fields.
     */
    Button xBt_AddMlt_InputFields;
    
    /**
     * The x ls_ available fields.
     */
    IDMGAvailableFieldsList xLs_AvailableFields;
    
    /**
     * The border panel4.
     */
    BorderPanel borderPanel4;
    
    /**
     * The wrapping label2.
     */
    WrappingLabel wrappingLabel2;
    
    /**
     * The x bt_ rem_ input fields.
     */
    Button xBt_Rem_InputFields;
    
    /**
     * The x bt_ rem mlt_ input fields.
     */
    Button xBt_RemMlt_InputFields;
    
    /**
     * The x ls_ input fields.
     */
    List xLs_InputFields;
    
    /**
     * The border panel2.
     */
    BorderPanel borderPanel2;
    
    /**
     * The wrapping label1.
     */
    WrappingLabel wrappingLabel1;
    
    /**
     * The label1.
     */
    Label label1;

    /**
     * The x lb_ sample size.
     */
    Label xLb_SampleSize;

    /**
     * The x lb_ sample percent.
     */
    Label xLb_SamplePercent;

    /**
     * The choice1.
     */
    IDMGChoice choice1;
    
    /**
     * The x sp_ sample percent.
     */
    IDMGSpinner xSp_SamplePercent;
    
    /**
     * The x sp_ sample size.
     */
    IDMGSpinner xSp_SampleSize;

    /**
     * The x cb_ sample percent.
     */
    Checkbox xCb_SamplePercent;

    /**
     * The i tf_ sample percent.
     */
    TextField iTf_SamplePercent;
    
    /**
     * The i tf_ sample size.
     */
    TextField iTf_SampleSize;
    
	/**
	 * Gets the view data.
	 *
	 * @return the view data
	 */
	public boolean getViewData(){
		
		Vector xVc_Fields = null;
		
		// Fills both field lists from scratch. The available list is filled from the data view,
		// then the input list is filled from the saved sample fields, which are taken out of the
		// available list so no name shows in both.
		xLs_AvailableFields.removeAll();
		
		xLs_InputFields.removeAll();
		
		Vector xVc_AvailFieldName = new Vector();
		Vector xVc_AvailFieldType = new Vector();
		// When ivData is null no names are fetched, so the available list stays empty while the
		// saved sample fields still appear as inputs.
		if (ivViewObj.ivData != null){
			Idmg.getCurrentMiningBaseView().getDataViewObject(ivViewObj.ivData).getFieldsNameType(xVc_AvailFieldName, xVc_AvailFieldType);
		}
		
		for (Enumeration e = xVc_AvailFieldName.elements(); e.hasMoreElements(); ){
			String iName = (String)e.nextElement();
			// Blank or whitespace-only names are skipped in both loops.
			if (iName.trim().length() > 0){
				xLs_AvailableFields.add(iName);
			}
		}
			
		for (Enumeration e2 = ivViewObj.ivSampleFields.elements(); e2.hasMoreElements(); ){
			String iName = (String)e2.nextElement();
			if (iName.trim().length() > 0){
				xLs_InputFields.add(iName);
				// A saved field that is not in the available list makes List.remove throw
				// IllegalArgumentException; it is ignored, and the field still stays in the input
				// list.
				try {
					xLs_AvailableFields.remove(iName);
				}
				catch (IllegalArgumentException e) { }		
			}
		}
		
		// Sorting happens after the saved fields are removed, so only the remaining names are
		// ordered; the direction comes from the ascending field.
		xLs_AvailableFields.sort(ascending);
		// init the spin button for sample size
		xSp_SampleSize.setInteger(ivViewObj.ivSampleSize);
		
		// The percent spinner accepts 1 to 99, so a stored size above 99 makes the percent spinner
		// fall back to 10. Example: a stored size of 500 puts 500 in the size spinner and 10 in
		// the percent spinner, while a stored size of 25 puts 25 in both.
		if(ivViewObj.ivSampleSize > 99)
				xSp_SamplePercent.setInteger(10);
		else
				xSp_SamplePercent.setInteger(ivViewObj.ivSampleSize);
		
		// init the choice list for sample type
		switch(ivViewObj.ivSampleType){
			// Type numbers map to choice entries in the order they were added in the constructor:
			// type 5 is message 6519 and type 6 is message 6518, matching choice positions 4 and
			// 5, so type n sits at position n - 1. A type outside 1 to 10 leaves the current
			// selection unchanged.
			case 1:
				choice1.select(Idmg.getMsg(6514));
				break;
			case 2:
				choice1.select(Idmg.getMsg(6515));
				break;
			case 3:
				choice1.select(Idmg.getMsg(6516));
				break;
			case 4:
				choice1.select(Idmg.getMsg(6517));
				break;
			case 5:
				choice1.select(Idmg.getMsg(6519));
				break;
			case 6:
				choice1.select(Idmg.getMsg(6518));
				break;
			case 7:
				choice1.select(Idmg.getMsg(8405));
				break;
			case 8:
				choice1.select(Idmg.getMsg(8406));
				break;
			case 9:
				choice1.select(Idmg.getMsg(8407));
				break;
			case 10:
				choice1.select(Idmg.getMsg(8408));
				break;
		}

		// Any restored input field selects the Yes radio button; an empty list leaves the current
		// selection as it is.
		if (xLs_InputFields.getItemCount() > 0)
			Group1.setSelectedCheckbox(xRb_ComputeStatsYes);
		
		// A parallel run with a process count other than 0 or 1 forces No and disables Yes,
		// overriding the choice just made. For example, 4 processes always end with No selected.
		if (ivViewObj.isParallel() && (ivViewObj.ivNbProcesses != 0 && ivViewObj.ivNbProcesses != 1)) {
			Group1.setSelectedCheckbox(xRb_ComputeStatsNo);
			xRb_ComputeStatsYes.setEnabled(false);
		}
		else {
			xRb_ComputeStatsYes.setEnabled(true);
		}
		// Runs last so that the enabled states reflect the final radio button and the list
		// contents.
		buttonState();
		return(true);
	}


	/* (non-Javadoc)
	 * @see IDMGBasePanel#updateViewData()
	 */
	public boolean updateViewData(){
	
		// A fresh vector replaces the old one, so choosing No stores an empty field list rather
		// than keeping the earlier fields.
		ivViewObj.ivSampleFields = new Vector();
		if (xRb_ComputeStatsYes == Group1.getSelectedCheckbox()) {
			// Copies the input list items in display order.
			for(int i = 0, j = 0, Size = 0; i < (Size = xLs_InputFields.getItems().length); i++,j++){
				ivViewObj.ivSampleFields.addElement(xLs_InputFields.getItems()[i]); 
			}
		}
		/* Sample Type  */
		String selSampleType = choice1.getSelectedItem();
		
		// Matches the selected label back to a type number, the reverse of the switch in
		// getViewData; if no label matches, ivSampleType keeps its previous value. The size then
		// comes from the percent spinner for the types with messages 6518 and 6519, and from the
		// size spinner otherwise.
		if (selSampleType.equals(Idmg.getMsg(6514)))
			ivViewObj.ivSampleType = 1;
	    else if (selSampleType.equals(Idmg.getMsg(6515)))
	    	ivViewObj.ivSampleType = 2;
	    else if (selSampleType.equals(Idmg.getMsg(6516)))
	    	ivViewObj.ivSampleType = 3;
	    else if (selSampleType.equals(Idmg.getMsg(6517)))
	    	ivViewObj.ivSampleType = 4;
	    else if (selSampleType.equals(Idmg.getMsg(6518)))
	    	ivViewObj.ivSampleType = 6;
	    else if (selSampleType.equals(Idmg.getMsg(6519)))
	    	ivViewObj.ivSampleType = 5;
	    else if (selSampleType.equals(Idmg.getMsg(8405)))
	    	ivViewObj.ivSampleType = 7;
	    else if (selSampleType.equals(Idmg.getMsg(8406)))
	    	ivViewObj.ivSampleType = 8;
	    else if (selSampleType.equals(Idmg.getMsg(8407)))
	    	ivViewObj.ivSampleType = 9;
	    else if (selSampleType.equals(Idmg.getMsg(8408)))
	    	ivViewObj.ivSampleType = 10;
	    
		/* Sample Size  */
		if (selSampleType.equals(Idmg.getMsg(6518)) || selSampleType.equals(Idmg.getMsg(6519)))
			ivViewObj.ivSampleSize = xSp_SamplePercent.getInteger();
		else
			ivViewObj.ivSampleSize = xSp_SampleSize.getInteger();

		return(true);
	}
	
	/* (non-Javadoc)
	 * @see IDMGBasePanel#validatePanel()
	 */
	public void validatePanel(){	
		// --- validate Spin Button set value
		if (xRb_ComputeStatsYes.getState()){
			// --- validate Input fields	
			if( xLs_InputFields.getItemCount() <= 0)				
				IDMGException.displayInfoDialog((Frame)panelManager,Idmg.getMsg(8322,new Object[]{Idmg.getMsg(6169)}),8322);
			
			// Checks run only when Yes is selected, and each failed check shows an info dialog
			// without stopping the ones after it. The blank-text check targets whichever spinner
			// the selected type uses: the percent field for messages 6518 and 6519, the size field
			// otherwise.
			String selSampleType = choice1.getSelectedItem();
			
			if (selSampleType.equals(Idmg.getMsg(6518)) || selSampleType.equals(Idmg.getMsg(6519))) {
				if(iTf_SamplePercent.getText().trim().length() <= 0)
					IDMGException.displayInfoDialog((Frame)panelManager,Idmg.getMsg(8327,new Object[]{Idmg.getMsg(6363)}),8327);
			}
			else {
				if(iTf_SampleSize.getText().trim().length() <= 0)
					IDMGException.displayInfoDialog((Frame)panelManager,Idmg.getMsg(8327,new Object[]{Idmg.getMsg(8150)}),8327);
			}
		}
	}

	/* (non-Javadoc)
	 * @see java.awt.event.TextListener#textValueChanged(java.awt.event.TextEvent)
	 */
	public void textValueChanged(TextEvent e){
		// Typing in either spinner's text field can change whether Next is allowed, so the enabled
		// states and the Next button are refreshed on every change.
		panelManager.setChanged();
		buttonState();
		chkOkForNext();
	}
		
	/* (non-Javadoc)
	 * @see java.awt.event.ItemListener#itemStateChanged(java.awt.event.ItemEvent)
	 */
	public void itemStateChanged(ItemEvent e){
		// Every item event, including list selections and choice changes, marks the page changed.
		// Only a radio button becoming selected can also change the result panel.
		panelManager.setChanged();
		Object Sel = e.getSource();
		if(e.getStateChange() == ItemEvent.SELECTED){
			if(Sel == xRb_ComputeStatsNo){
				// The result panel is switched only when neither statistics fields nor quantile
				// fields are set in the view object; otherwise it is left untouched.
				if(ivViewObj.ivStatisticsFields.isEmpty() && ivViewObj.ivQuantileFields.isEmpty())
					ivViewObj.setResultPanel(false);
			}
			else if(Sel == xRb_ComputeStatsYes){
				if(ivViewObj.ivStatisticsFields.isEmpty() && ivViewObj.ivQuantileFields.isEmpty())
					ivViewObj.setResultPanel(true);
			}	
		}	
		// List selection changes land here too, which is how the Add and Remove buttons follow the
		// current selection.
		buttonState();
		chkOkForNext();
	}
	
	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent aE){
		Object x = aE.getSource();

		String[] iSelFN = null;//List Selected Field Names
		String[] iFN = null;
		int[] iFI = null;		// selected field indexes

		int iItemCount = 0;
		int newSelectedIndex = 0;
		panelManager.setChanged();
		// Moves the selected available fields to the end of the input list and selects each one as
		// it arrives, so the moved group stays highlighted. Example: with 3 inputs and 2 fields
		// selected, the fields land at positions 3 and 4, both are selected, and the list scrolls
		// to position 3.
		if(x == (Object)xBt_Add_InputFields){//Add Input Field Button is pressed
			iSelFN = xLs_AvailableFields.getSelectedItems();
			iFI = xLs_AvailableFields.getSelectedIndexes();
			iItemCount = xLs_InputFields.getItemCount();
			newSelectedIndex = iItemCount;
			for(int i = 0; i < iSelFN.length; i++){
					// Removal is by name, which drops the first matching entry.
					xLs_AvailableFields.remove(iSelFN[i]);
		xLs_InputFields.add(iSelFN[i]);
		xLs_InputFields.select(newSelectedIndex);
		newSelectedIndex ++;
		}
		xLs_InputFields.makeVisible(iItemCount);//scroll to the first one just added
		}
		else if(x == (Object)xBt_AddMlt_InputFields){//Add Multiple Input Field Button is pressed
			// Appends every available field, then empties the available list; the view scrolls to
			// the first appended entry, whose index is the old input count.
			iFN = xLs_AvailableFields.getItems();
			iItemCount = xLs_InputFields.getItemCount();
			for(int i = 0; i < iFN.length; i++)		
				xLs_InputFields.add(iFN[i]);

		xLs_InputFields.makeVisible(iItemCount);//scroll to the first one just added
		xLs_AvailableFields.removeAll();
	}
	else if(x == (Object)xBt_Rem_InputFields){//Remove Input Field Button is pressed
			// Mirror of the Add case: the selected inputs go to the end of the available list and
			// stay selected there; the available list is not re-sorted at this point.
			iSelFN = xLs_InputFields.getSelectedItems();
			iFI = xLs_InputFields.getSelectedIndexes();
			iItemCount = xLs_AvailableFields.getItemCount();
			newSelectedIndex = iItemCount;
			for(int i = 0; i < iSelFN.length; i++){
		xLs_InputFields.remove(iSelFN[i]);
		xLs_AvailableFields.add(iSelFN[i]);
		xLs_AvailableFields.select(newSelectedIndex);
		newSelectedIndex ++;
		}
		xLs_AvailableFields.makeVisible(iItemCount);//scroll to the first one just added
		}
		else if(x == (Object)xBt_RemMlt_InputFields){//Remove Multiple Input Field Button is pressed
		// Returns every input field to the available list, then clears the inputs.
		iFN = xLs_InputFields.getItems();
			iItemCount = xLs_AvailableFields.getItemCount();
		for(int i = 0; i < iFN.length; i++)
		xLs_AvailableFields.add(iFN[i]);
	xLs_AvailableFields.makeVisible(iItemCount);//scroll to the first one just added
		xLs_InputFields.removeAll();
		}
		// The lists may have changed, so the enabled buttons and the Next state are recomputed.
		buttonState();
		chkOkForNext();
	}

	/**
	 * Button state.
	 */
	protected void buttonState(){

			// With No selected, every label, list, spinner and button in the sample area is
			// disabled; the two radio buttons themselves stay enabled.
			if( xRb_ComputeStatsNo.getState() ) {
				(wrappingLabel1).setEnabled(false);
				(wrappingLabel2).setEnabled(false);
				label1.setEnabled(false);
				xLb_SampleSize.setEnabled(false);
				xLb_SamplePercent.setEnabled(false);
				xLs_AvailableFields.setEnabled(false);
		xLs_InputFields.setEnabled(false);
		choice1.setEnabled(false);
		xSp_SamplePercent.setEnabled(false);
		xSp_SampleSize.setEnabled(false);
		xCb_SamplePercent.setEnabled(false);
		xBt_Add_InputFields.setEnabled(false);
		xBt_AddMlt_InputFields.setEnabled(false);
		xBt_Rem_InputFields.setEnabled(false);
		xBt_RemMlt_InputFields.setEnabled(false);
		}
			else {
				(wrappingLabel1).setEnabled(true);
				(wrappingLabel2).setEnabled(true);
				label1.setEnabled(true);
				xLs_AvailableFields.setEnabled(true);
		  	xLs_InputFields.setEnabled(true);
		  	choice1.setEnabled(true);
		  	// Only one spinner is active at a time. The percent spinner, its label and its
		  	// checkbox are active for the types with messages 6518 and 6519, and the size spinner
		  	// and its label for every other type.
		  	String selSampleType = choice1.getSelectedItem();
		  	if (!selSampleType.equals(Idmg.getMsg(6518)) && !selSampleType.equals(Idmg.getMsg(6519))){
		  		xSp_SamplePercent.setEnabled(false);
		  		xSp_SampleSize.setEnabled(true);
		  		xLb_SampleSize.setEnabled(true);
		  		xLb_SamplePercent.setEnabled(false);
		  		xCb_SamplePercent.setEnabled(false);
		  	}
		  	else{
				xSp_SampleSize.setEnabled(false);
		  		xSp_SamplePercent.setEnabled(true);
		  		xLb_SamplePercent.setEnabled(true);
		  		xLb_SampleSize.setEnabled(false);
		  		xCb_SamplePercent.setEnabled(true);
		  	}

		  	// Add needs at least one selected available field. Add all needs a non-empty available
		  	// list, so the enable just above is settled by the count check below.
		  	xBt_AddMlt_InputFields.setEnabled(true);
		  	int[] iTemp = xLs_AvailableFields.getSelectedIndexes();
		  	int j = xLs_AvailableFields.getItemCount();

			if(iTemp.length == 0)
				xBt_Add_InputFields.setEnabled(false);

			if(iTemp.length == 1)
				xBt_Add_InputFields.setEnabled(true);

			if(iTemp.length > 1)
				xBt_Add_InputFields.setEnabled(true);

			if(j > 0)
				xBt_AddMlt_InputFields.setEnabled(true);
			else
				xBt_AddMlt_InputFields.setEnabled(false);

		  	// Remove needs a selected input field, and Remove all needs at least one input field.
		  	iTemp = xLs_InputFields.getSelectedIndexes();
		  	j = xLs_InputFields.getItemCount();
				if(iTemp.length > 0)
		  		xBt_Rem_InputFields.setEnabled(true);
	else
		xBt_Rem_InputFields.setEnabled(false);
			if(j > 0)
				xBt_RemMlt_InputFields.setEnabled(true);
			else
				xBt_RemMlt_InputFields.setEnabled(false);
			}
		}
	
	/**
	 * Chk ok for next.
	 */
	protected void chkOkForNext(){
		// Next starts disabled and is enabled only in the cases below; with No selected it is
		// always enabled.
		boolean chk = false;
		
		if(xRb_ComputeStatsYes.getState())		
		{
			// With Yes, at least one input field is required. After that, type message 6518 passes
			// at once, type message 6519 passes when the percent text is non-blank, and any other
			// case passes when the size text is non-blank.
			if(xLs_InputFields.getItemCount() > 0)			{
				
				String selSampleType = choice1.getSelectedItem();
				if(selSampleType.equals(Idmg.getMsg(6518)) || (selSampleType.equals(Idmg.getMsg(6519)) && iTf_SamplePercent.getText().trim().length() > 0))
					chk = true;
				else if( iTf_SampleSize.getText().trim().length() > 0)
					chk = true;
			}
		}
		else if(xRb_ComputeStatsNo.getState())
			chk = true;

		// button 0 is the Next button
		panelManager.setButtonState(0, chk);
	}

	/**
	 * Sets the panel manager.
	 *
	 * @param aIPM the new panel manager
	 */
	public void setPanelManager(IDMGPanelManager aIPM){

		// Assigns the manager before chkOkForNext, which reports the Next state through it.
		super.panelManager = aIPM;
		chkOkForNext();
	}

	/**
	 * Instantiates a new iDMG stat univariate sample panel.
	 *
	 * @param aiViewObj the ai view obj
	 */
	IDMGStatUnivariateSamplePanel(IDMGBaseView aiViewObj){

		super();

		// The view object must be an IDMGDescQuantSampleSettingsView; any other view makes this
		// cast throw ClassCastException.
		ivViewObj = (IDMGDescQuantSampleSettingsView) aiViewObj;

		try { 
			  GridBagLayout this_gridbag = new GridBagLayout();
			  this.setLayout(this_gridbag);

			  // The two radio buttons share Group1, so selecting one clears the other; No starts
			  // selected and sits above Yes in the grid.
			  xRb_ComputeStatsNo = new Checkbox();
			  Group1 = new CheckboxGroup();
			  xRb_ComputeStatsNo.setCheckboxGroup(Group1);
			  xRb_ComputeStatsNo.setState(true);
			  xRb_ComputeStatsNo.setBounds(0,0,535,23);
			  xRb_ComputeStatsNo.setLabel(Idmg.getMsg(6136));
			  GridBagConstraints gbc_xRb_ComputeStatsNo = new GridBagConstraints();
			  gbc_xRb_ComputeStatsNo.gridx=0; gbc_xRb_ComputeStatsNo.gridy=0; gbc_xRb_ComputeStatsNo.weightx=1; gbc_xRb_ComputeStatsNo.fill = GridBagConstraints.HORIZONTAL;gbc_xRb_ComputeStatsNo.insets=new Insets(0,0,0,0);
			  this_gridbag.setConstraints(xRb_ComputeStatsNo,gbc_xRb_ComputeStatsNo);
			  this.add(xRb_ComputeStatsNo);
	
			  xRb_ComputeStatsYes = new Checkbox();
			  xRb_ComputeStatsYes.setCheckboxGroup(Group1);
			  xRb_ComputeStatsYes.setBounds(0,0,535,23);
			  xRb_ComputeStatsYes.setLabel(Idmg.getMsg(6087));
			  GridBagConstraints gbc_xRb_ComputeStatsYes = new GridBagConstraints();
			  gbc_xRb_ComputeStatsYes.gridx=0; gbc_xRb_ComputeStatsYes.gridy=1; gbc_xRb_ComputeStatsYes.weightx=1; gbc_xRb_ComputeStatsYes.fill = GridBagConstraints.HORIZONTAL;gbc_xRb_ComputeStatsYes.insets=new Insets(0,0,0,0);
			  this_gridbag.setConstraints(xRb_ComputeStatsYes,gbc_xRb_ComputeStatsYes);
			  this.add(xRb_ComputeStatsYes);
			  
	
			  // borderPanel1 takes the remaining grid row with weight 1 in both directions. It
			  // holds every other control, each given starting bounds and then registered with
			  // borl at the end of this block.
			  borderPanel1 = new BorderPanel();
			  IDMGResizeLayout borl = new IDMGResizeLayout();
			  borderPanel1.setLayout(borl);
			  borderPanel1.setBounds(0,0,540,400);
			  GridBagConstraints gbc_borderPanel1 = new GridBagConstraints();
			  gbc_borderPanel1.gridx=0; gbc_borderPanel1.gridy=2; gbc_borderPanel1.weightx=1; gbc_borderPanel1.weighty=1; gbc_borderPanel1.fill = GridBagConstraints.BOTH;gbc_borderPanel1.insets=new Insets(0,0,0,0);
			  this_gridbag.setConstraints(borderPanel1,gbc_borderPanel1);
			  this.add(borderPanel1);
			  borderPanel1.setPadding(0,0,0,1);
			  borderPanel1.setIPadSides(0);
			  borderPanel1.setBevelStyle(0);
	
			  // The available list is on the left, the buttons sit in a column at x 242, and the
			  // input list is on the right at x 305. Each list is 230 wide and starts 40 down,
			  // below its heading panel.
			  xLs_AvailableFields = new IDMGAvailableFieldsList(true);
			  borderPanel1.add(xLs_AvailableFields);
			  xLs_AvailableFields.setBounds(0,40,230,250);
			  xLs_AvailableFields.setBackground(new Color(0xffffff));

			  xBt_Add_InputFields = new Button();
			  xBt_Add_InputFields.setBounds(242,40,50,27);
			  xBt_Add_InputFields.setLabel(Idmg.getMsg(6007));
			  borderPanel1.add(xBt_Add_InputFields);
	
			  xBt_AddMlt_InputFields = new Button();
			  xBt_AddMlt_InputFields.setBounds(242,68,50,27);
			  xBt_AddMlt_InputFields.setLabel(Idmg.getMsg(6008));
			  borderPanel1.add(xBt_AddMlt_InputFields);
	
			  xBt_Rem_InputFields = new Button();
			  xBt_Rem_InputFields.setBounds(242,96,50,27);
			  xBt_Rem_InputFields.setLabel(Idmg.getMsg(6000));
			  borderPanel1.add(xBt_Rem_InputFields);

			  xBt_RemMlt_InputFields = new Button();
			  xBt_RemMlt_InputFields.setBounds(242,124,50,27);
			  xBt_RemMlt_InputFields.setLabel(Idmg.getMsg(6003));
			  borderPanel1.add(xBt_RemMlt_InputFields);
	
			  borderPanel4 = new BorderPanel();
			  borderPanel4.setLayout(new BorderLayout(0,0));
			  borderPanel4.setBounds(0,0,230,40);
			  borderPanel1.add(borderPanel4);
			  borderPanel4.setPadding(0,0,0,0);

			  wrappingLabel2 = new WrappingLabel();
			  borderPanel4.add("Center",wrappingLabel2);
			  wrappingLabel2.setText(Idmg.getMsg(6032));
			  
			  // Multiple selection is on, which the Add and Remove handlers rely on when they
			  // select each moved field.
			  xLs_InputFields = new List(0,true);
			  borderPanel1.add(xLs_InputFields);
			  xLs_InputFields.setBounds(305,40,230,250);
			  xLs_InputFields.setBackground(new Color(0xffffff));
		
			  borderPanel2 = new BorderPanel();
			  borderPanel2.setLayout(new BorderLayout(0,0));
			  borderPanel2.setBounds(305,0,230,40);
			  borderPanel1.add(borderPanel2);
			  borderPanel2.setPadding(0,0,0,0);

			  wrappingLabel1 = new WrappingLabel();
			  borderPanel2.add("Center",wrappingLabel1);
			  wrappingLabel1.setText(Idmg.getMsg(6169));		  
	
			  label1 = new Label(Idmg.getMsg(6364),Label.RIGHT);
			  label1.setBounds(0,300,200,21);
			  borderPanel1.add(label1);

			  xLb_SampleSize = new Label(Idmg.getMsg(8150),Label.RIGHT);
			  xLb_SampleSize.setBounds(0,330,200,30);
			  borderPanel1.add(xLb_SampleSize);

			  xLb_SamplePercent = new Label(Idmg.getMsg(6363),Label.RIGHT);
			  xLb_SamplePercent.setBounds(0,360,200,30);
			  borderPanel1.add(xLb_SamplePercent);

			  // Entries are added with message 6519 before 6518, so choice positions line up with
			  // sample types 1 to 10 as getViewData and updateViewData map them.
			  choice1 = new IDMGChoice();
			  choice1.addItem(Idmg.getMsg(6514));
	  		choice1.addItem(Idmg.getMsg(6515));
	  		choice1.addItem(Idmg.getMsg(6516));
	  		choice1.addItem(Idmg.getMsg(6517));
	  		choice1.addItem(Idmg.getMsg(6519));
	  		choice1.addItem(Idmg.getMsg(6518));
	  		choice1.addItem(Idmg.getMsg(8405));
	  		choice1.addItem(Idmg.getMsg(8406));
	  		choice1.addItem(Idmg.getMsg(8407));
	  		choice1.addItem(Idmg.getMsg(8408));
	  		
	  		// Selects the first entry as the default before the saved settings are loaded.
	  		try { choice1.select(0); } catch (IllegalArgumentException iae){}
			  choice1.setBounds(210,300,320,21);
			  borderPanel1.add(choice1); 
			  
			  // Size spinner: minimum 1, step 5, default 10, with no maximum set here. Its text
			  // field is kept so that edits can be listened to.
			  xSp_SampleSize = new IDMGSpinner(IDMGSpinner.INT_SPINNER);
			  xSp_SampleSize.setBounds(210,330,95,30);
			  borderPanel1.add(xSp_SampleSize); 
			  xSp_SampleSize.setMinimum(1);
			  xSp_SampleSize.setIncrement(5);
			  xSp_SampleSize.setDefaultNum(10);
			  iTf_SampleSize = xSp_SampleSize.getTextField();

			  xSp_SamplePercent = new IDMGSpinner(IDMGSpinner.INT_SPINNER);
			  xSp_SamplePercent.setBounds(210,360,95,30);
			  borderPanel1.add(xSp_SamplePercent); 
			  
			  xCb_SamplePercent = new Checkbox();
			  xCb_SamplePercent.setBounds(305,360,230,30);
			  xCb_SamplePercent.setLabel(Idmg.getMsg(6444));
			  borderPanel1.add(xCb_SamplePercent); 

			  // Percent spinner: 1 to 99, step 5, default 10, tied to xCb_SamplePercent. The
			  // default text 10 is formatted for the default locale through nf.
			  xSp_SamplePercent.setMinimum(1);
			  xSp_SamplePercent.setMaximum(99);
			  xSp_SamplePercent.setIncrement(5);
			  xSp_SamplePercent.setCheckBox(xCb_SamplePercent);
			  xSp_SamplePercent.setDefaultNum(10);
			  nf = NumberFormat.getNumberInstance(Locale.getDefault());
			  xSp_SamplePercent.setDefaultText(nf.format(new Integer(10)));
			  iTf_SamplePercent = xSp_SamplePercent.getTextField();
			  
			  borl.add(borderPanel4,0.0,0.0,0.5,0.0);
			  borl.add(xLs_AvailableFields,0.0,0.0,0.5,1.0);
			  borl.add(borderPanel2,0.5,0.0,0.5,0.0);
			  borl.add(xLs_InputFields,0.5,0.0,0.5,1.0);
			  borl.add(xBt_Add_InputFields,0.5,0.0,0.0,0.0);
			  borl.add(xBt_AddMlt_InputFields,0.5,0.0,0.0,0.0);
			  borl.add(xBt_Rem_InputFields,0.5,0.0,0.0,0.0);
			  borl.add(xBt_RemMlt_InputFields,0.5,0.0,0.0,0.0);
			  borl.add(label1,0.0,1.0,0.5,0.0);	  
			  borl.add(xLb_SampleSize,0.0,1.0,0.5,0.0);
			  borl.add(xLb_SamplePercent,0.0,1.0,0.5,0.0);		  
			  borl.add(choice1,0.5,1.0,0.5,0.0);
			  borl.add(xSp_SampleSize,0.5,1.0,0.2,0.0);
			  borl.add(xSp_SamplePercent,0.5,1.0,0.2,0.0);
			  borl.add(xCb_SamplePercent,0.7,1.0,0.3,0.0);

		} catch (java.beans.PropertyVetoException e) { }

		
		// Saved settings are loaded only when Idmg.NOAPI is false. Afterwards Yes is chosen only
		// if saved fields exist and getViewData left Yes enabled, so a parallel run keeps No.
		if(!Idmg.NOAPI )getViewData();
		
		//Select the radio button according to the number of input fields
		if(ivViewObj.ivSampleFields.size() > 0 && xRb_ComputeStatsYes.isEnabled())
			Group1.setSelectedCheckbox(xRb_ComputeStatsYes);
		else
			Group1.setSelectedCheckbox(xRb_ComputeStatsNo);
		
		// Listeners are attached only after the controls hold their initial values, so building
		// the panel does not run the handlers, each of which calls panelManager.
		xRb_ComputeStatsNo.addItemListener(this);
		xRb_ComputeStatsYes.addItemListener(this);
		xLs_AvailableFields.addItemListener(this);
		xLs_InputFields.addItemListener(this);
		xBt_Add_InputFields.addActionListener(this);
		xBt_AddMlt_InputFields.addActionListener(this);
		xBt_Rem_InputFields.addActionListener(this);
		xBt_RemMlt_InputFields.addActionListener(this);
		choice1.addItemListener(this);
		iTf_SampleSize.addTextListener(this);
		iTf_SamplePercent.addTextListener(this);
	}

	/**
	 * Sort direction passed to the available list each time getViewData reloads it.
	 */
	boolean ascending = true;
	/**
	 * Number format for the default locale, created in the constructor and used for the percent
	 * spinner's default text.
	 */
	NumberFormat nf;
}

/*
 * Edits the parameters of a factor-analysis task held in an IDMGStatFactorAnalysisView, as one
 * sub-panel of a wizard. getViewData copies the model into the widgets: the mode radio buttons, a
 * list of available non-blank fields with one of three type codes, the chosen input fields, and
 * the stored results of type 26. The user moves fields between the two lists with four buttons and
 * picks training or application mode. Each change marks the panel manager changed, recomputes
 * button enablement in buttonState, and re-evaluates wizard button 0 in chkOkForNext.
 * updateViewData writes the input fields, mode and selected result name back to the model, and
 * update refreshes the result list when a result view is broadcast.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.beans.PropertyVetoException;
import java.text.NumberFormat;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Observable;
import java.util.Vector;

import symantec.itools.awt.BorderPanel;
import symantec.itools.awt.WrappingLabel;

/**
 * One instance listens to its own widgets: item events from the result container, both radio
 * buttons and both lists, action events from the four move buttons, and text events from
 * textField1.
 */
public class IDMGStatFactorAnalysisParamsPanel extends IDMGBaseSubPanel 
	implements ItemListener, ActionListener, TextListener {

    /**
     * Returns the same message as getTabLabel, so the group box and the tab share one caption.
     */
    public String getGroupBoxLabel() {
        return Idmg.getMsg(6311);
    }

    public static String getTabLabel() {
        return Idmg.getMsg(6311);
    }

    /**
     * Each of the three help getters returns a fixed page name; only the letter after "idm"
     * differs between them.
     */
    public String getHTMLTextURL() {
        return new String("idmga031.htm");
    }

    public String getHTMLHelpURL() {
        return new String("idmea031.htm");
    }

    public String getHTMLHelpF1URL() {
        return new String("idmva031.htm");
    }
    

    public String getTitleText() {
        return Idmg.getMsg(6404);
    }
    
    /**
     * Loads the model into the widgets and always returns true; both lists are emptied first so
     * that a repeated call does not duplicate entries.
     */
    public boolean getViewData() {
		Object nameObj = null;
		int iLen = 1;		
       
        /*********************************************************************************************
        Set the defaults for the panel
        1.  Determine the setting of the Mode radio button.
        2.  Configure the panel using the AnalysisTask's parameters
        **********************************************************************************************/
        if (ivViewObj.ivUseMode == 0)
        {
            Group1.setSelectedCheckbox(xRb_TrainingMode);
            xRb_TrainingMode.setState(true);
        }
	    else
        {
            // Every use mode other than 0 lands here; updateViewData and itemStateChanged both
            // store 2 for application mode.
            Group1.setSelectedCheckbox(xRb_ApplicationMode);
            xRb_ApplicationMode.setState(true);
        }

        // Remove all elements from the input column.
        xLs_AvailableFields.removeAll();
        xLs_InputFields.removeAll();

        // Fill in the available attributes
    	Vector vNames = new Vector();
        Vector vTypes = new Vector();
        // With no data set attached, vNames stays empty and so does the available list.
        if (ivViewObj.ivData != null) {
            Idmg.getCurrentMiningBaseView().getDataViewObject(ivViewObj.ivData).getFieldsNameType(vNames,vTypes);
        }

        // getFieldsNameType fills names and types as parallel vectors, so index ijj pairs a name
        // with its Integer type code; chkOkForNext counts with the same blank and type filter, so
        // the two filters must stay in step.
        for (int ijj=0; ijj<vNames.size(); ijj++) {
            String temp = (String)vNames.elementAt(ijj);
            int iTypes = ((Integer)vTypes.elementAt(ijj)).intValue();
            //only add non-blank fields of the numeric field types
            if ((temp.trim().length() != 0) && ((iTypes==4) ||
                                                (iTypes==1) ||
                                                (iTypes==2)) ) {
                xLs_AvailableFields.add(temp);
            }
        }

        /*****************************************************************************************
        Iterate through the AnalysisTask's 'ivSelectedColSeq' vector; each non-blank entry
        is added to the input columns listing and removed from the available columns listing.
        *****************************************************************************************/
        
        for (Enumeration enumerator = ivViewObj.ivSelectedColSeq.elements() ; enumerator.hasMoreElements() ;) {
            // A stored, non-blank input field is shown even when the data set no longer offers it;
            // List.remove then throws IllegalArgumentException, which is swallowed so the loop
            // carries on with the next name.
            String temp = (String)enumerator.nextElement();
            if (temp.trim().length()!=0) {
                xLs_InputFields.add(temp);
                try {
                    xLs_AvailableFields.remove(temp);
                } catch  (IllegalArgumentException e) {
                }
            }
        }

        // The sort runs after the removals, so only the names still available are ordered;
        // ascending is never changed in this class.
        xLs_AvailableFields.sort(ascending);
        
    	// With no results of type 26, application mode and the result container are disabled; this
    	// method never re-enables them, but update does once results appear.
    	Vector vClusterResults = Idmg.getCurrentObservableMiningBase().getResultViewObjectsOfType(new int[]{26});
    	
        xIc_InputResult.setContents(vClusterResults);
        if (vClusterResults.isEmpty()) {
        	xRb_ApplicationMode.setEnabled(false);
        	xIc_InputResult.setEnabled(false);
        }
        
        // A stored result name preselects the matching view, and its name and comment fill the two
        // read-only text fields.
        if (!(ivViewObj.ivFactorAnalysisResult == "")) {
        	xIc_InputResult.setSelectedViewItem(ivViewObj.ivFactorAnalysisResult);
        	IDMGBaseView view = xIc_InputResult.getSelectedNode();
        	if (view != null) {
        		textField1.setText(view.getName());    
        		textField2.setText(view.getComment());
        	}
        }
        
    	// Runs last so that enablement reflects the restored mode and the refilled lists.
    	buttonState();
    	
        return true;
	}

	/**
	 * Replaces ivSelectedColSeq with a new vector in the input list's displayed order and always
	 * returns true. Both mode branches record the selected result's proxy name, or an empty string
	 * when there is no node or no proxy, so a result name is stored even in training mode.
	 */
	public boolean updateViewData() {
		Vector vInputResultVector = new Vector(); 
		Object newStatAttrResult = null; 
		Object temp = null;
        /*******************************************************************
        1. Copy the panel's input column fields into the AnalysisTask's 
        	ivSelectedColSeq vector.
        2. Set the AnalysisTask's ivUseMode variable to either Training or 
        	Application - depending on how the user has the options checked on the
        	panel, and store the name of the selected result. 
        ********************************************************************/
		String [] sListVec = xLs_InputFields.getItems();

		ivViewObj.ivSelectedColSeq = new Vector();
		for (int i=0;i<sListVec.length;i++) {
			ivViewObj.ivSelectedColSeq.addElement(sListVec[i]);
		}
		// The two checkboxes share Group1, so at most one of these branches runs; training stores
		// 0 and application stores 2.
		if (xRb_TrainingMode.getState()) {
			ivViewObj.ivUseMode = 0;
	    	// The cast relies on the container holding result views, which comes from filling it
	    	// through getResultViewObjectsOfType.
	    	IDMGResultView nameObj = (IDMGResultView)xIc_InputResult.getSelectedNode();	
	    	if (nameObj != null) {
	    		IDMResult proxy = (IDMResult)nameObj.getProxy();
		    	if (proxy != null) {
		    		ivViewObj.ivFactorAnalysisResult = proxy.getName();
		    	} else {
		    		ivViewObj.ivFactorAnalysisResult = "";
		    	}
	    	} else {
	    		ivViewObj.ivFactorAnalysisResult = "";
	    	}   
		}
					
    	if (xRb_ApplicationMode.getState()) {
			ivViewObj.ivUseMode = 2;
			IDMGResultView nameObj = (IDMGResultView)xIc_InputResult.getSelectedNode();	
	    	if (nameObj != null) {
		    	IDMResult proxy = (IDMResult)nameObj.getProxy();
		    	if (proxy != null) {
		    		ivViewObj.ivFactorAnalysisResult = proxy.getName();
		    	} else {
		    		ivViewObj.ivFactorAnalysisResult = "";
		    	}
	    	}	    	
	    	else {
	    		ivViewObj.ivFactorAnalysisResult = "";
	    	}		        
		}   
        return true;
	}

    //validate current panel's selections and show an info dialog if needed
    public void validatePanel() {
    	// Only shows info dialogs and never blocks. The first appears when fewer than two input
    	// fields are chosen, with the minimum formatted by nf in the default locale; the second
    	// appears in application mode with no result selected. Example: one input field in
    	// application mode with no result gives both dialogs, one after the other.
    	int iMinFieldCount = 2;

 		if (xLs_InputFields.getItemCount()<iMinFieldCount) {
			IDMGException.displayInfoDialog((Frame)panelManager, Idmg.getMsg(8325,
				new Object[]{nf.format(new Integer(iMinFieldCount)), Idmg.getMsg(6376)}), 8325);			
		}
		
		// Training mode, or application mode with a result selected, ends the check without the
		// second dialog.
		if (!xRb_ApplicationMode.getState() || ((IDMGResultView)xIc_InputResult.getSelectedNode())!=null) {
			return;
		} else {
			IDMGException.displayInfoDialog((Frame)panelManager, Idmg.getMsg(8324,
					new Object[]{Idmg.getMsg(6021)}), 8324);			
		}
    }

    /**
     * Class object for IDMGResultView, looked up lazily through classForName on the first update
     * call and cached afterwards.
     */
    static Class resultViewClass;

    //Refreshes the list of factor analysis results when a result view changes
    public void update(Observable o, Object arg) {
    	// Only notifications whose argument is an IDMGResultView cause a refresh. The previous
    	// selection is restored by position, not by name, after the contents are replaced.
    	if ((resultViewClass != null ? resultViewClass : (resultViewClass = classForName("IDMGResultView"))).isInstance(arg)) {
    		int index = xIc_InputResult.getSelectedIndex();
    		Vector vClusterResults = Idmg.getCurrentObservableMiningBase().getResultViewObjectsOfType(new int[]{26});

    		xIc_InputResult.setContents(vClusterResults);
    		xIc_InputResult.setSelectedIndex(index);
    		// Unlike getViewData, this also re-enables application mode and the container once
    		// results exist.
    		if (vClusterResults.isEmpty()) {
    			xRb_ApplicationMode.setEnabled(false);
    			xIc_InputResult.setEnabled(false);
    		}
    		else {
    			xRb_ApplicationMode.setEnabled(true);
    			xIc_InputResult.setEnabled(true);    			
    		}
    		IDMGBaseView value = xIc_InputResult.getSelectedNode();
    		}
	}

    //Called automatically when a text string of any of the AWT
    //components is changed. Sets the Changed flag with the PanelManager and refreshes the button states
    public void textValueChanged(TextEvent evt) {
        // Registered only on textField1; it marks the wizard changed, then refreshes the panel
        // buttons and wizard button 0.
        panelManager.setChanged();
		buttonState();

	    chkOkForNext();
	}

    //Called automatically when a change to an AWT component is made. Sets the Changed flag with the PanelManager
    public void itemStateChanged(ItemEvent arg0) {
        
        // Events from the two field lists skip both branches below, so they only mark the panel
        // changed and refresh the buttons; this is how Add and Remove follow the list selections.
        panelManager.setChanged();
        Object source = arg0.getSource();
               
        if (source == xIc_InputResult) {
        	IDMGBaseView value = xIc_InputResult.getSelectedNode();
        	 // Clearing the selection empties both text fields and resets ivSelections to a new
        	 // empty vector; selecting a node copies its ivName and ivComment.
        	 if (value == null) {
        		 textField1.setText("");
        		 textField2.setText("");
        		 ivViewObj.ivSelections = new Vector();
        	 }
        	 else {
        		 textField1.setText(value.ivName);
        		 textField2.setText(value.ivComment);
        	 }
        }
        else if (arg0.getStateChange()==ItemEvent.SELECTED) {
            if (source==xRb_TrainingMode)     {    
            	ivViewObj.setUseMode(0);
            } 
            if (source==xRb_ApplicationMode)  {  
            	ivViewObj.setUseMode(2);
            }
        }
         
        buttonState();
	    chkOkForNext();
    }

    //Called automatically when a button is pressed.  After being passed the ActionEvent the
    //ID of the source object must be discovered so the appropriate action is taken
    public void actionPerformed(ActionEvent arg0) {
        // Each branch moves names by value, removing the first matching string from the source
        // list and appending to the target list. Every branch ends with buttonState and
        // chkOkForNext.
        Object source = arg0.getSource();
        
        int selectedIndex[]={};
		int newIndex=0;
        	int maxSize=0;
        	String storeTempStr[] = {};
        	
        panelManager.setChanged();

//ADD selected fields
        if (source == xBt_Add_InputFields) {
			// Moved names are appended to the input list, and each one is selected as it arrives;
			// the list was built with multiple selection, so the whole new block stays
			// highlighted. Example: with 3 input fields and 2 selected names, newIndex starts at
			// 3, the names land at 3 and 4, maxSize becomes 5, and makeVisible(3) scrolls to the
			// first moved name.
			String[] vSelected = xLs_AvailableFields.getSelectedItems();
			selectedIndex = xLs_AvailableFields.getSelectedIndexes();
			newIndex = xLs_InputFields.getItemCount();

        	//calculate the last index 
			maxSize = xLs_InputFields.getItemCount();
			maxSize += vSelected.length;

	        for (int i=0; i < vSelected.length; i++) {	            
	        		xLs_AvailableFields.remove(vSelected[i]);
	        		xLs_InputFields.add(vSelected[i]);	            
	            	xLs_InputFields.select(newIndex);      
	            	newIndex++;
	        }
	  	  xLs_InputFields.makeVisible(maxSize - vSelected.length);
        }
//ADD all fields
        else if (source == xBt_AddMlt_InputFields) {    	    
    	    // Moves every available name in its current order; the old input count passed to
    	    // makeVisible is the index of the first moved name.
    	    storeTempStr = xLs_AvailableFields.getItems();     
    	    maxSize = xLs_InputFields.getItemCount();        	
    	    for (int i = 0; i< storeTempStr.length; i++) {
    	    	xLs_AvailableFields.remove(storeTempStr[i]);
    	    	xLs_InputFields.add(storeTempStr[i]);
    	    }
    	    xLs_InputFields.makeVisible(maxSize);    		
        }
//REMOVE selected fields
        else if (source == xBt_Rem_InputFields) {

			// Mirrors the add branch in the other direction, selecting each name as it reaches the
			// available list; no sort is called here, so the available order is rebuilt only by
			// getViewData.
			String[] vSelected = xLs_InputFields.getSelectedItems();
            selectedIndex = xLs_InputFields.getSelectedIndexes();
            newIndex = xLs_AvailableFields.getItemCount();

        	//calculate the last index 
	        int maxTempSize = xLs_AvailableFields.getItemCount();
	        int vListSize = vSelected.length;
	        maxTempSize += vListSize;

	        for (int i=0; i < vSelected.length; i++) {
        		xLs_InputFields.remove(vSelected[i]);
	            xLs_AvailableFields.add(vSelected[i]);	           
	            xLs_AvailableFields.select(newIndex);
	            newIndex++;
	         }
	        xLs_AvailableFields.makeVisible(maxTempSize - vSelected.length); 	        	    		
//REMOVE all fields  	    
        }           
		else if (source == xBt_RemMlt_InputFields) {
            	
    	    // Moves every input name back; makeVisible gets the old available count, which is
    	    // where the first returned name was added.
    	    storeTempStr = xLs_InputFields.getItems();     
	        maxSize = xLs_AvailableFields.getItemCount();        	

    	    for (int i = 0; i< storeTempStr.length; i++) {
    	    	xLs_InputFields.remove(storeTempStr[i]);
                xLs_AvailableFields.add(storeTempStr[i]);
            }
    	    xLs_AvailableFields.makeVisible(maxSize);    				
		}

	    //Enable/Disable the various button on the panel
	    buttonState();
        //Check to see if you are allowed to proceed to the next tree sub panel
	    chkOkForNext();
    }

	/**Checks the state of the various panel buttons on the panel and sets them 
	as enabled or disabled depending on the selections made by the user in other areas.*/
    protected void buttonState() {

    	// The result container, its labels and both text fields are enabled only in application
    	// mode; if neither radio is on, they keep their current state.
    	if (xRb_TrainingMode.getState()) {									/* Training Mode Only */        		
            xIc_InputResult.setEnabled(false);
            label1.setEnabled(false);
            label2.setEnabled(false);
            textField1.setEnabled(false);
            textField2.setEnabled(false);
    	} else if (xRb_ApplicationMode.getState()) {	                    /* Application Mode only*/
            xIc_InputResult.setEnabled(true);
            label1.setEnabled(true);
            label2.setEnabled(true);
            textField1.setEnabled(true);
            textField2.setEnabled(true);           	
    	}    	
        
    	// Taken together, the three length checks enable Add whenever at least one available field
    	// is selected.
    	int[] vSelectedIndexOfComFlds = xLs_AvailableFields.getSelectedIndexes();	/* Add Button */     
    	int numCompatFlds = xLs_AvailableFields.getItemCount();

    	if (vSelectedIndexOfComFlds.length==0) {
    		xBt_Add_InputFields.setEnabled(false);
    	}
    	if (vSelectedIndexOfComFlds.length==1) {
    		xBt_Add_InputFields.setEnabled(true);
    	}    	
    	if (vSelectedIndexOfComFlds.length > 1)	{
    		xBt_Add_InputFields.setEnabled(true);
    	}				    	
    	// Add all and Remove all depend only on whether their source list has entries, not on any
    	// selection.
    	if (numCompatFlds > 0) {						/* Add Multiple Button */
    		xBt_AddMlt_InputFields.setEnabled(true);
    	} else {
    		xBt_AddMlt_InputFields.setEnabled(false);
    	}
        
    	int[] vSelectedIndexOfInputFlds = xLs_InputFields.getSelectedIndexes();		/* Remove Button */
    	int numInputFlds = xLs_InputFields.getItemCount();
    	    	
    	if (vSelectedIndexOfInputFlds.length > 0) {		
    		xBt_Rem_InputFields.setEnabled(true);
    	} else {
    		xBt_Rem_InputFields.setEnabled(false);	          
	    }   		
    	
    	if (numInputFlds > 0) {								/* Remove Multiple Button */
    		xBt_RemMlt_InputFields.setEnabled(true);
    	} else {
    		xBt_RemMlt_InputFields.setEnabled(false);
    	}    	

    }



	/**checks to see if the user is allowed to jump to another instance of the tree
	panel by selecting this tree node in the wizard-tree. If all the fields have
	valid entries in them - the user will be allowed to move to another subpanel.*/
    protected void chkOkForNext() {
  		// Sets wizard button 0; setPanelManager and each of the three event handlers call this
  		// after a change.
  		Object nameObj;
         
		int iminFldCount = 2;	
		
 		// Training mode with at least two input fields enables the button at once. With fewer,
 		// this test fails, and because application mode is then off, control falls to the later
 		// branches.
 		if (xRb_TrainingMode.getState() && xLs_InputFields.getItemCount()>= iminFldCount) {		/* Training specification if min number of fields selected */ 
            	panelManager.setButtonState(0, true);
        		return;
        } else if (xRb_ApplicationMode.getState()) { /* Application mode: a result must be selected */
            nameObj = (IDMGResultView)xIc_InputResult.getSelectedNode();			
        	if(nameObj == null) {							/* not correct values */
	            panelManager.setButtonState(0, false);
                return;
       		}
        	else {						/* result selected; allow move to next panel if the minimum number of fields is selected */
        		if  (xLs_InputFields.getItemCount() >= iminFldCount) {
        			panelManager.setButtonState(0, true);
        		} else {
        			panelManager.setButtonState(0, false);
        		}
       			return;
        	} 
        } else if (panelManager.getPanelManagerType() == IDMGPanelManager.TASKGUIDE) {
        	panelManager.setButtonState(0, false);
            return;
        } else {
        	// Outside a task guide, having no data set enables the button. Otherwise the button is
        	// enabled only when fewer than two fields pass the filter used in getViewData.
        	// Example: training mode, one input field, and a data set with 5 qualifying fields
        	// gives totalFldCount 5, which is not below 2, so the button is disabled.
        	if (ivViewObj.ivData==null) {
        		panelManager.setButtonState(0, true);
        		return;
        	}

            int totalFldCount = 0;

            Vector vNames = new Vector();
            Vector vTypes = new Vector();

            Idmg.getCurrentMiningBaseView().getDataViewObject(ivViewObj.ivData).getFieldsNameType(vNames,vTypes);


            for (int ijj=0; ijj<vNames.size(); ijj++) {
                String temp = (String)vNames.elementAt(ijj);
                int iTypes = ((Integer)vTypes.elementAt(ijj)).intValue();
                //count the non-blank fields of the numeric field types
                if ((temp.trim().length() != 0) && ((iTypes==4) ||
                													(iTypes==1) ||
                													(iTypes==2)) ) {
                    totalFldCount++;
                }
        	}
            if (totalFldCount<iminFldCount) {
                panelManager.setButtonState(0, true);
            } else {
            	panelManager.setButtonState(0, false);
            }
        }
    }

	/**gets an attached the panel manager object to this panel. This is required to 
	communicate with the rest of the wizard panel for the data mining process.*/
    public void setPanelManager( IDMGPanelManager ipm) {
        // chkOkForNext dereferences panelManager, so it can only run after this assignment; the
        // constructor's getViewData path reaches buttonState, which does not use the manager.
        panelManager = ipm;
		// after setting panel manager allow for button state change
		chkOkForNext();

    }


    /**
     * Model object that getViewData and chkOkForNext read; updateViewData and itemStateChanged
     * write to it.
     */
    public IDMGStatFactorAnalysisView ivViewObj;	//the Model object for factor analysis
    IDMGContainer xIc_InputResult;
    BorderPanel borderPanel4;
    WrappingLabel wrappingLabel2;
    /**
     * After getViewData and every move button, each name is in at most one of the available list
     * and the input list.
     */
    IDMGAvailableFieldsList xLs_AvailableFields;
    List xLs_InputFields;
    BorderPanel borderPanel1;
    WrappingLabel wrappingLabel1;
    
    Panel panel2;
    CheckboxGroup Group1;
    Checkbox xRb_ApplicationMode;
    Checkbox xRb_TrainingMode;
    Button xBt_Add_InputFields;
    Button xBt_AddMlt_InputFields;
    Button xBt_Rem_InputFields;
    Button xBt_RemMlt_InputFields;
    Label label1;
    Label label2;
    BorderPanel borderPanel2;
    TextField textField2;
    TextField textField1;

    boolean ascending = true;

    /**
     * Created in the constructor with the default locale and used only to format the minimum field
     * count in validatePanel.
     */
    NumberFormat nf;
    Panel panel1;

	/**
	 * Builds a 2x1 grid: the top row holds the two field lists with the move buttons between them,
	 * and the bottom row holds the mode radios and the result picker with its name and comment
	 * fields. getViewData runs before any listener is registered, so filling the widgets cannot
	 * reach the handlers, which call panelManager.
	 */
	IDMGStatFactorAnalysisParamsPanel(IDMGBaseView viewObj) {
		
        ivViewObj=(IDMGStatFactorAnalysisView)viewObj;

	    IDMGResizeLayout IDMGResizeLayout1 = new IDMGResizeLayout();
	    
        try {
            setLayout(new GridLayout(2,1,5,5));
	    
            panel1 = new Panel();
            panel1.setLayout(IDMGResizeLayout1);
            panel1.setBounds(0, 0, 540, 200);
            add(panel1);

            borderPanel4 = new BorderPanel();
            borderPanel4.setLayout(new BorderLayout(0, 0));
            borderPanel4.setBounds(0, 0, 235, 40);
            panel1.add(borderPanel4);
            borderPanel4.setPadding(0, 0, 0, 0);
            wrappingLabel2 = new WrappingLabel();
            borderPanel4.add("Center", wrappingLabel2);
            wrappingLabel2.setText(Idmg.getMsg(8162));

//add buttons
            xBt_Add_InputFields = new Button(Idmg.getMsg(6007));    
            xBt_Add_InputFields.setBounds(245, 40, 50, 23);
            panel1.add(xBt_Add_InputFields);

            xBt_AddMlt_InputFields = new Button(Idmg.getMsg(6008));
            xBt_AddMlt_InputFields.setBounds(245, 64, 50, 23);
            panel1.add(xBt_AddMlt_InputFields);

//remove buttons
            xBt_Rem_InputFields = new Button(Idmg.getMsg(6000));
            xBt_Rem_InputFields.setBounds(245, 88, 50, 23);
            panel1.add(xBt_Rem_InputFields);
		
            xBt_RemMlt_InputFields = new Button(Idmg.getMsg(6003));
            xBt_RemMlt_InputFields.setBounds(245, 112, 50, 23);
            panel1.add(xBt_RemMlt_InputFields);
      		
            borderPanel1 = new BorderPanel();
            borderPanel1.setLayout(new BorderLayout(0, 0));
            borderPanel1.setBounds(305, 0, 235, 40);
            panel1.add(borderPanel1);
            borderPanel1.setPadding(0, 0, 0, 0);
            wrappingLabel1 = new WrappingLabel();
            borderPanel1.add("Center", wrappingLabel1);
            wrappingLabel1.setText(Idmg.getMsg(6376));
            // The input list allows multiple selection, which the add branch relies on to keep
            // several moved names selected.
            xLs_InputFields = new List(0,true);
            panel1.add(xLs_InputFields);
            xLs_InputFields.setBounds(305, 40, 235, 155);
            xLs_InputFields.setBackground(new Color(16777215));
            xLs_AvailableFields = new IDMGAvailableFieldsList(true);
            panel1.add(xLs_AvailableFields);
            xLs_AvailableFields.setBounds(0, 40, 235, 155);
            xLs_AvailableFields.setBackground(new Color(16777215));
      
    		IDMGResizeLayout1.add(borderPanel4, 0.0,0.0,0.5,0.0);
    		IDMGResizeLayout1.add(borderPanel1, 0.5,0.0,0.5,0.0);
    		IDMGResizeLayout1.add(xLs_AvailableFields, 0.0,0.0,0.5,1.0);
    		IDMGResizeLayout1.add(xLs_InputFields, 0.5,0.0,0.5,1.0);    		    
    		IDMGResizeLayout1.add(xBt_Add_InputFields, 0.5,0.0,0.0,0.0);
    		IDMGResizeLayout1.add(xBt_AddMlt_InputFields, 0.5,0.0,0.0,0.0);
    		IDMGResizeLayout1.add(xBt_Rem_InputFields, 0.5,0.0,0.0,0.0);    		
    		IDMGResizeLayout1.add(xBt_RemMlt_InputFields, 0.5,0.0,0.0,0.0);    		
            
            
            
            panel2 = new Panel();
            panel2.setLayout(new BorderLayout());
            panel2.setBounds(0, 200, 540, 200);
            add(panel2);
            Group1 = new CheckboxGroup();
            Panel panel;
            panel = new Panel();
            panel.setLayout(new GridLayout(2,1));
            panel.setBounds(0, 0, 540, 50);
            panel2.add("North", panel);
            // Training mode starts checked, so the group already has one box on before getViewData
            // applies the stored mode.
            xRb_TrainingMode = new Checkbox(Idmg.getMsg(6424), Group1, true);
            xRb_TrainingMode.setBounds(10, 0, 540, 25);
            panel.add(xRb_TrainingMode);
            xRb_ApplicationMode = new Checkbox(Idmg.getMsg(6021), Group1, false);
            xRb_ApplicationMode.setBounds(10, 25, 540, 25);
            panel.add(xRb_ApplicationMode);
            borderPanel2 = new BorderPanel();
            GridBagLayout gridbag=new GridBagLayout();
            borderPanel2.setLayout(gridbag);
            borderPanel2.setBounds(0, 50, 540, 150);
            panel2.add("Center", borderPanel2);
            borderPanel2.setPadding(0, 0, 0, 0);
            borderPanel2.setIPadSides(3);
            borderPanel2.setBevelStyle(0);

            // Under GridBagLayout the constraints, not the setBounds calls, place these
            // components: the result container spans two columns in row 0, the labels are in
            // column 0 and the text fields in column 1 of rows 1 and 2.
            label1 = new Label(Idmg.getMsg(6358));
            label1.setBounds(10,129, 199, 23);
            GridBagConstraints gc1=new GridBagConstraints();   //defining GridBagConstraints
    		gc1.gridx=0;                                          //allocating space for values
    		gc1.gridy=1;
    		gc1.weightx=1;
    		gc1.fill=GridBagConstraints.HORIZONTAL;
    		gc1.insets = new Insets(0,10,0,0);
    		gridbag.setConstraints(label1,gc1);                               //gridbag instantiated above                         
	        borderPanel2.add(label1);
            label2 = new Label(Idmg.getMsg(6059));
            label2.setBounds(10,152, 188, 23);
            GridBagConstraints gc2=new GridBagConstraints();
    		gc2.gridx=0;
    		gc2.gridy=2;
    		gc2.weightx=1;
    		gc2.fill=GridBagConstraints.HORIZONTAL;
    		gc2.insets = new Insets(0,10,0,0);
    		gridbag.setConstraints(label2,gc2);	        
	        borderPanel2.add(label2);
            xIc_InputResult = new IDMGContainer(null,false);
            xIc_InputResult.setBounds(10,46,520, 98);
            xIc_InputResult.setBackground(new Color(16777215));
    		GridBagConstraints gc3=new GridBagConstraints();
    		gc3.gridx=0;
    		gc3.gridy=0;
    		gc3.gridwidth=2;
    		gc3.weightx=1;
    		gc3.weighty=1;
    		gc3.fill=GridBagConstraints.BOTH;
    		gc3.insets = new Insets(5,10,5,10);
    		gridbag.setConstraints(xIc_InputResult,gc3);
    		borderPanel2.add(xIc_InputResult);
    		textField1 = new TextField();
            textField1.setBounds(0,64, 456, 23);
            GridBagConstraints gc4=new GridBagConstraints();   //defining GridBagConstraints
    		gc4.gridx=1;                                          //allocating space for values
    		gc4.gridy=1;
    		gc4.weightx=2;
    		gc4.fill=GridBagConstraints.HORIZONTAL;
    		gc4.insets = new Insets(0,0,0,10);
    		gridbag.setConstraints(textField1,gc4);                               //gridbag instantiated above                         
	        borderPanel2.add(textField1);
            textField2 = new TextField();
            textField2.setBounds(0,76, 456, 23);
            GridBagConstraints gc5=new GridBagConstraints();   //defining GridBagConstraints
    		gc5.gridx=1;                                          //allocating space for values
    		gc5.gridy=2;
    		gc5.weightx=1;
    		gc5.fill=GridBagConstraints.HORIZONTAL;
    		gc5.insets = new Insets(0,0,0,10);
    		gridbag.setConstraints(textField2,gc5);                               //gridbag instantiated above                         
	        borderPanel2.add(textField2);
        }
        catch (PropertyVetoException pve) {    //thrown by the BorderPanel setters
        }

        nf = NumberFormat.getNumberInstance(Locale.getDefault());
        
        // When Idmg.NOAPI is true, getViewData is skipped and the widgets keep their constructor
        // defaults.
        if (Idmg.NOAPI==false) getViewData();
        
		xIc_InputResult.addItemListener(this); 
		xRb_TrainingMode.addItemListener(this);
		xRb_ApplicationMode.addItemListener(this);		
		xLs_AvailableFields.addItemListener(this);
		xLs_InputFields.addItemListener(this); //need to be added to work on the inputs
		xBt_Add_InputFields.addActionListener(this);
		xBt_AddMlt_InputFields.addActionListener(this);

		xBt_Rem_InputFields.addActionListener(this);
		xBt_RemMlt_InputFields.addActionListener(this);
		// Both text fields are then made read-only, so their text changes only through the result
		// selection.
		textField1.addTextListener(this);
		

		textField1.setEditable(false);
		textField2.setEditable(false);
	}

	/**
	 * Wraps the checked ClassNotFoundException in the unchecked NoClassDefFoundError, so update
	 * can look up the class inline without a try block.
	 */
	static Class classForName( String aClassName) {
        try {
            return Class.forName(aClassName);
        }
        catch (ClassNotFoundException e){ 
            throw new  NoClassDefFoundError(e.getMessage());
        }
  	}     
}

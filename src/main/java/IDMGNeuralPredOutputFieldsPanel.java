/*
 * Edits the output-field settings of a prediction settings object. Radio buttons choose whether
 * output data is produced. Two lists move field names between the current data view's fields and
 * the chosen output fields. Text fields hold a value field name and, when quantiles are computed,
 * lower and upper quantile field names. getViewData copies the settings into the widgets and
 * updateViewData copies them back, so the widgets hold the working copy in between. Each user
 * event marks the panel manager changed, then buttonState and chkOkForNext refresh control states
 * and the manager's button 0.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Frame;
import java.awt.GridLayout;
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
import java.util.Enumeration;
import java.util.Observable;
import java.util.Vector;

import symantec.itools.awt.BorderPanel;
import symantec.itools.awt.WrappingLabel;

public class IDMGNeuralPredOutputFieldsPanel extends IDMGBaseSubPanel implements ItemListener, ActionListener, TextListener {

	public String getHTMLTextURL() {
		return "idmgc00p.htm";
	}
	
	public String getHTMLHelpURL() {
		return "idmem6ap.htm"; 
	}
	
	public String getHTMLHelpF1URL() {
		return "idmvm6ap.htm";
	}

	public String getGroupBoxLabel() {
		return Idmg.getMsg(6306);
	}

	public static String getTabLabel() {
		return Idmg.getMsg(6306);
	}

	public String getTitleText() {
		return Idmg.getMsg(6267);
	}

	/**
	 * Rebuilds every widget from ivViewObj and the data view it names, then calls buttonState last
	 * so its enable and visibility rules override the quantile enables set earlier in this method.
	 * Always returns true.
	 */
	public boolean getViewData() {
		
		// Ok is preselected when any of three conditions holds; otherwise No, which turns the rest
		// of the panel off.
		if (ivViewObj.ivUseMode == 2 
				|| ivViewObj.ivOutputData != null 
				|| ivViewObj.ivShowOutputDataPanel) {
			Group1.setSelectedCheckbox(xRb_OutputDataOk); // check the Ok like button.
			xRb_OutputDataOk.setState(true);
		} else {
			Group1.setSelectedCheckbox(xRb_OutputDataNo); // check the No like button.
			xRb_OutputDataNo.setState(true);
		}

		// Use mode 2 overrides the choice above, and No is greyed out so the user cannot switch
		// back; any other mode re-enables No in case an earlier call disabled it.
		if (ivViewObj.ivUseMode == 2) {
			// in use mode 2 disable the output data no option 
			// and force a output data ok.
			Group1.setSelectedCheckbox(xRb_OutputDataOk); // check the Ok like button.
			xRb_OutputDataOk.setState(true);
			xRb_OutputDataNo.setEnabled(false);
		} else {
			xRb_OutputDataNo.setEnabled(true);
		}

		int strLen;	
		String modelName;
		xLs_AvailableFields.removeAll();
		xLs_OutputFields.removeAll();

		Vector fieldList  = new Vector();
		Vector fieldTypes = new Vector();
		// With no data object, fieldList stays empty and the available list ends up empty.
		if (ivViewObj.ivData != null) {
			IDMGDataView dv = Idmg.getCurrentMiningBaseView().getDataViewObject(ivViewObj.ivData); 
			dv.getFieldsNameType(fieldList,fieldTypes);
		}

		Enumeration elements = fieldList.elements();

		xLs_AvailableFields.removeAll();
		while (elements.hasMoreElements()) {
            // Add field
            modelName = (String) elements.nextElement();
			// Names that are empty or all whitespace are skipped, so "  " never appears as a
			// choice.
			strLen = modelName.trim().length();
            if (strLen > 0) {
				 xLs_AvailableFields.add(modelName);
            }
		}

        // Each stored output field is taken out of the available list so a name appears in only
        // one list; for example available [A, B, C] with outputs [B] leaves available [A, C] and
        // output [B].
        elements = (ivViewObj.ivOutputFields).elements();       
        xLs_OutputFields.removeAll();
        while (elements.hasMoreElements()) {
            // Add field
            modelName = (String) elements.nextElement();
			strLen = modelName.trim().length();
            if (strLen > 0) {
				 xLs_OutputFields.add(modelName);
                // A stored output field may no longer exist in the data view; the catch lets it
                // stay in the output list without stopping the load.
                try {
                	xLs_AvailableFields.remove(modelName);
				}catch (IllegalArgumentException e){
                	//ignore, as this item is not among the available fields
                }
            }
        }
        // Only the available list is sorted; the output list keeps its stored order.
        xLs_AvailableFields.sort(ascending);
        xTf_ValueField.setText(ivViewObj.ivValueField);
        
        if(ivViewObj.ivComputeQuantiles) {
			xLb_LowerQuantileField.setEnabled(true);
			xLb_UpperQuantileField.setEnabled(true);
			xTf_LowerQuantileField.setEnabled(true);
			xTf_UpperQuantileField.setEnabled(true);
        }
        else{
			xLb_LowerQuantileField.setEnabled(false);
			xLb_UpperQuantileField.setEnabled(false);
			xTf_LowerQuantileField.setEnabled(false);
			xTf_UpperQuantileField.setEnabled(false);
        }
        
		xTf_LowerQuantileField.setText(ivViewObj.ivLowerQuantileField);
        xTf_UpperQuantileField.setText(ivViewObj.ivUpperQuantileField);
		
		buttonState();
		return true;
	}
  
	/**
	 * When No is selected the output field list is stored as an empty Vector, discarding the list
	 * contents. The value field is always copied, but the quantile fields are copied only while
	 * quantiles are computed, so otherwise their earlier values are kept.
	 */
	public boolean updateViewData() {
		Vector mfl = new Vector();
		if(xRb_OutputDataOk.getState()){
			String[] fieldnames = xLs_OutputFields.getItems();
			for (int j = 0; j < fieldnames.length; j++ ){
				mfl.addElement(fieldnames[j]);
			}
		}
		ivViewObj.ivOutputFields = mfl;
		
		ivViewObj.ivValueField = xTf_ValueField.getText(); 

		if(ivViewObj.ivComputeQuantiles) {
			ivViewObj.ivLowerQuantileField = xTf_LowerQuantileField.getText();
			ivViewObj.ivUpperQuantileField = xTf_UpperQuantileField.getText();
		}
		return true;
	} 

	/**
	 * Cache for the IDMGDataView Class object, filled on the first update call through loadClass.
	 */
	static Class dataViewClass;
	
	public void update(Observable o, Object arg) {
	   // Only notifications whose argument is an IDMGDataView equal to this panel's data object
	   // are handled; update type 3 reloads the whole panel and every other type is ignored.
	   if ((dataViewClass!=null ? dataViewClass :(dataViewClass = loadClass("IDMGDataView"))).isInstance(arg)) {
			// See what has happened to the data object
			if(ivViewObj.ivData != null && ((IDMGDataView)arg).equals(ivViewObj.ivData)) {
				int updateType = ((IDMGDataView)arg).getUpdateType();
				switch(updateType) {
					case 3:
						getViewData();
						break;
					default:
                       	break;
                }
			}
		}
	}  

    /**
     * Warns with an info dialog when Ok is selected and the value field is blank or whitespace; it
     * only informs and returns nothing to the caller.
     */
    public void validatePanel() {
    	if(xRb_OutputDataOk.getState()){
    		if(xTf_ValueField.getText().trim().length() == 0){
				IDMGException.displayInfoDialog((Frame) panelManager, 
					Idmg.getMsg(8323, new Object[] {Idmg.getMsg(8155), Idmg.getMsg(6484)}), 8323);
    		}
    	}
	}

	Panel panel1;
  	/**
  	 * Settings object shared with the caller; read by getViewData, written by updateViewData and
  	 * by itemStateChanged through setOutputData.
  	 */
  	public IDMGPredictionSettingsView ivViewObj;
  	BorderPanel borderPanel1;
	BorderPanel borderPanel2;
  	WrappingLabel xLb_AvailableFields;
  	IDMGAvailableFieldsList xLs_AvailableFields;
  	Button 	xBt_Add_OutputFields;
	BorderPanel borderPanel3;
  	WrappingLabel xLb_OutputFields;
	List xLs_OutputFields;
	Button 	xBt_Rem_OutputFields;
  	Button 	xBt_AddMlt_OutputFields;
	Button 	xBt_RemMlt_OutputFields;
	Label xLb_ValueField;
	TextField xTf_LowerQuantileField;
	TextField xTf_UpperQuantileField;
	TextField xTf_ValueField;
	Label xLb_LowerQuantileField;
	Label xLb_UpperQuantileField;
	/**
	 * Sort direction passed to the available list in getViewData.
	 */
	boolean ascending = true;
  
	// Output Data radio buttons
	Checkbox xRb_OutputDataNo;
	CheckboxGroup Group1;
	Checkbox xRb_OutputDataOk;
   
	/**
	 * Any edit to the value or quantile text fields rechecks whether button 0 may be enabled.
	 */
	public void textValueChanged(TextEvent evt){
        panelManager.setChanged();

		chkOkForNext();
	}    

	/**
	 * Receives events from both radio buttons and both lists. Only a SELECTED radio event changes
	 * the settings object's output-data flag; list selection changes just refresh the Add and
	 * Remove buttons through buttonState.
	 */
	public void itemStateChanged(ItemEvent ie)
	{
        panelManager.setChanged();
		Object source = ie.getSource();

		if (ie.getStateChange() == ItemEvent.SELECTED) {
			if ( source == xRb_OutputDataNo) {
				ivViewObj.setOutputData(false);
			}  else {
				if ( source == xRb_OutputDataOk) {
					ivViewObj.setOutputData(true);
				} 
			}
		}

		buttonState();
		chkOkForNext();
	} 

	/**
	 * Moves names between the two lists for the four buttons, then refreshes button states. Only
	 * the output list order is kept as entered: moved names are appended at the end of the target
	 * list, and the available list is not re-sorted here.
	 */
	public void actionPerformed(ActionEvent ae) {
        panelManager.setChanged();
		Object source = ae.getSource();
		String[] items   = null;
		String[] fields  = null;
		int      t_selec   = 0;
		int      t_inx   = 0;
		int      t_cnt   = 0;
		
		if(source == xBt_Add_OutputFields) {
			fields = xLs_AvailableFields.getSelectedItems();
			int[] indexes = xLs_AvailableFields.getSelectedIndexes();
			// t_cnt is the output list size before adding, so it is the index of the first
			// appended name. With 2 existing outputs and 3 selected names, they land at 2, 3 and
			// 4, each is selected in turn (the list allows multiple selection), and makeVisible(2)
			// scrolls to the first new one.
			t_cnt   = xLs_OutputFields.getItemCount();
			t_selec = t_cnt;
			for(int j = 0; j < fields.length; ++j) {
				// Removal is by name, so the first entry with that name leaves the available list.
				xLs_AvailableFields.remove(fields[j]);
				xLs_OutputFields.add(fields[j]);	
				xLs_OutputFields.select(t_selec);
				t_selec++; 
			}
			xLs_OutputFields.makeVisible(t_cnt);
		}

		// Moves every available name; unlike the single add, the moved names are not selected.
		if(source == xBt_AddMlt_OutputFields) {
			items = xLs_AvailableFields.getItems();
			t_cnt   = xLs_OutputFields.getItemCount();
			for(int j = 0; j < items.length; ++j) {
				xLs_AvailableFields.remove(items[j]);
				xLs_OutputFields.add(items[j]);	
			}
			xLs_OutputFields.makeVisible(t_cnt);
		}

		// Mirror of the add case: selected output names are appended to the end of the available
		// list, selected there, and the view scrolls to the first of them.
		if(source==xBt_Rem_OutputFields) {
			fields = xLs_OutputFields.getSelectedItems();
			int[] indexes = xLs_OutputFields.getSelectedIndexes();
			t_cnt = xLs_AvailableFields.getItemCount();
			t_selec = t_cnt;
			for(int j = 0; j < fields.length; ++j) {
				xLs_OutputFields.remove(fields[j]);
				xLs_AvailableFields.add(fields[j]);	
				xLs_AvailableFields.select(t_selec);
				t_selec++;
				}
			xLs_AvailableFields.makeVisible(t_cnt);
		}  
      
		// Moves every output name back to the end of the available list without selecting them.
		if(source == xBt_RemMlt_OutputFields) {
			items = xLs_OutputFields.getItems();
			t_cnt   = xLs_AvailableFields.getItemCount();
			for(int j = 0; j < items.length; ++j) {
				xLs_OutputFields.remove(items[j]);
				xLs_AvailableFields.add(items[j]);	
			}
			xLs_AvailableFields.makeVisible(t_cnt);
		}
      
		buttonState();
	
		chkOkForNext();
	}

	/**
	 * With No selected every list, button and text field is disabled, yet the quantile controls
	 * stay visible when quantiles are computed. With Ok selected, each Add or Remove button is
	 * enabled only when its source list has a selection (single move) or any items (move all).
	 */
	protected void buttonState() {
		if ( xRb_OutputDataNo.getState() ) {
			xLb_AvailableFields.setEnabled(false);
			xLs_AvailableFields.setEnabled(false);
			xLb_OutputFields.setEnabled(false);
			xLs_OutputFields.setEnabled(false);
			xBt_Add_OutputFields.setEnabled(false);
			xBt_AddMlt_OutputFields.setEnabled(false);
			xBt_Rem_OutputFields.setEnabled(false);
			xBt_RemMlt_OutputFields.setEnabled(false);
			xLb_ValueField.setEnabled(false);
			xTf_ValueField.setEnabled(false);
			xLb_LowerQuantileField.setEnabled(false);
			xTf_LowerQuantileField.setEnabled(false);
			xLb_UpperQuantileField.setEnabled(false);
			xTf_UpperQuantileField.setEnabled(false);
			// Visibility follows ivComputeQuantiles in both branches, so the quantile rows appear
			// or disappear regardless of the radio choice.
			if(ivViewObj.ivComputeQuantiles) {
				xLb_LowerQuantileField.setVisible(true);
				xTf_LowerQuantileField.setVisible(true);
				xLb_UpperQuantileField.setVisible(true);
				xTf_UpperQuantileField.setVisible(true);
			}
			else {
				xLb_LowerQuantileField.setVisible(false);
				xTf_LowerQuantileField.setVisible(false);
				xLb_UpperQuantileField.setVisible(false);
				xTf_UpperQuantileField.setVisible(false);
			}
			
		} else {
			xLb_AvailableFields.setEnabled(true);
			xLs_AvailableFields.setEnabled(true);
			xLb_OutputFields.setEnabled(true);
			xLs_OutputFields.setEnabled(true);
			xLb_ValueField.setEnabled(true);
			xTf_ValueField.setEnabled(true);
			int[] selection = xLs_AvailableFields.getSelectedIndexes();
			int sel = selection.length;
			int ava = xLs_AvailableFields.getItemCount();
			if(sel > 0){
				xBt_Add_OutputFields.setEnabled(true);}
			else {xBt_Add_OutputFields.setEnabled(false);}

			if(ava > 0){
				xBt_AddMlt_OutputFields.setEnabled(true);}
			else {xBt_AddMlt_OutputFields.setEnabled(false);}

		selection = xLs_OutputFields.getSelectedIndexes();
		sel = selection.length;
		int act = xLs_OutputFields.getItemCount();

			if(sel > 0){
				xBt_Rem_OutputFields.setEnabled(true);}
			else {xBt_Rem_OutputFields.setEnabled(false);}

			if(act > 0){
				xBt_RemMlt_OutputFields.setEnabled(true);}
			else {xBt_RemMlt_OutputFields.setEnabled(false);}

			// Quantile label and text fields are both enabled and shown together only when
			// quantiles are computed; otherwise they are disabled and hidden.
			if(ivViewObj.ivComputeQuantiles) {
				xLb_LowerQuantileField.setEnabled(true);
				xLb_LowerQuantileField.setVisible(true);
				xTf_LowerQuantileField.setEnabled(true);
				xTf_LowerQuantileField.setVisible(true);
				xLb_UpperQuantileField.setEnabled(true);
				xLb_UpperQuantileField.setVisible(true);
				xTf_UpperQuantileField.setEnabled(true);
				xTf_UpperQuantileField.setVisible(true);
			}
			else {
				xLb_LowerQuantileField.setEnabled(false);
				xLb_LowerQuantileField.setVisible(false);
				xTf_LowerQuantileField.setEnabled(false);
				xTf_LowerQuantileField.setVisible(false);
				xLb_UpperQuantileField.setEnabled(false);
				xLb_UpperQuantileField.setVisible(false);
				xTf_UpperQuantileField.setEnabled(false);
				xTf_UpperQuantileField.setVisible(false);
			}
		}
	}

	/**
	 * Button 0 of the panel manager is enabled when No is selected, or when Ok is selected and the
	 * value field has non-whitespace text; for example "  " counts as empty and disables it.
	 */
	protected void chkOkForNext() {
		if ( xRb_OutputDataNo.getState() ) {
			// no output data wanted. Next Ok
			panelManager.setButtonState(0, true);
			return;
		} else {
			if ( xRb_OutputDataOk.getState() ) {
				if ( xTf_ValueField.getText().trim().length() > 0 ) {			
					panelManager.setButtonState(0, true);
				}
				else{
					panelManager.setButtonState(0, false);  
				}
			}
		}
	}  

	/**
	 * chkOkForNext needs panelManager, so the button state can only be set once the manager is
	 * stored here.
	 */
	public void setPanelManager(IDMGPanelManager manager) {
		this.panelManager = manager;
		chkOkForNext();
	}
  
	/**
	 * Casts the given view to IDMGPredictionSettingsView, so any other view type fails here with a
	 * ClassCastException. Builds the radio row at North and the field area at Center.
	 */
	IDMGNeuralPredOutputFieldsPanel(IDMGBaseView idmgbaseview) {
		ivViewObj = (IDMGPredictionSettingsView) idmgbaseview;
		try {
			setLayout(new BorderLayout(0, 0));
			// set the OutputData radio button group
			panel1 = new Panel();
			panel1.setLayout(new GridLayout(2, 1));
			panel1.setBounds(0, 0, 540, 50);
			add("North", panel1);

			// Both radio buttons share Group1, so selecting one deselects the other; No starts
			// selected.
			Group1 = new CheckboxGroup();
			xRb_OutputDataNo = new Checkbox(Idmg.getMsg(6138), Group1, true);
			xRb_OutputDataNo.setBounds(0, 0, 540, 23);  
			panel1.add(xRb_OutputDataNo);

			xRb_OutputDataOk = new Checkbox(Idmg.getMsg(6484), Group1, false);
			xRb_OutputDataOk.setBounds(0, 25, 540, 23);
			panel1.add(xRb_OutputDataOk);

			borderPanel1 = new BorderPanel();
			// The setBounds calls give each component its starting geometry, and each component is
			// registered with this layout further down.
			IDMGResizeLayout layout = new IDMGResizeLayout();
			borderPanel1.setLayout(layout);
			borderPanel1.setBounds(0, 50, 540, 350);
			add("Center", borderPanel1);
			borderPanel1.setPadding(0,0,0,0);
			borderPanel1.setBevelStyle(0);

			// Available fields field 
			borderPanel2 = new BorderPanel();
			borderPanel2.setLayout(new BorderLayout(0,0));
			borderPanel2.setBounds(0,0,230,40);
			borderPanel2.setPadding(0,0,0,0);
			borderPanel1.add(borderPanel2);


			xLb_AvailableFields = new WrappingLabel(Idmg.getMsg(6032));
			borderPanel2.add("Center", xLb_AvailableFields);
        
			// Both lists are created in multiple-selection mode.
			xLs_AvailableFields = new IDMGAvailableFieldsList(true);
			xLs_AvailableFields.setBackground(Color.white);
			xLs_AvailableFields.setBounds(0,40,230,200);
			borderPanel1.add(xLs_AvailableFields);

			// Explantory label for output fields
			borderPanel3 = new BorderPanel();
			borderPanel3.setLayout(new BorderLayout(0,0));
			borderPanel3.setBounds(300,0,230,40);
			borderPanel1.add(borderPanel3);
			borderPanel3.setPadding(0,0,0,0);

			// Add and Remove buttons
			xBt_Add_OutputFields = new Button(Idmg.getMsg(6007));
			xBt_Add_OutputFields.setBounds(240, 45, 50, 26);
			borderPanel1.add(xBt_Add_OutputFields);

			xBt_AddMlt_OutputFields = new Button(Idmg.getMsg(6008));
			xBt_AddMlt_OutputFields.setBounds(240, 71, 50, 26);
			borderPanel1.add(xBt_AddMlt_OutputFields);

			xBt_Rem_OutputFields = new Button(Idmg.getMsg(6000));
			xBt_Rem_OutputFields.setBounds(240, 98, 50, 26);
			borderPanel1.add(xBt_Rem_OutputFields);

			xBt_RemMlt_OutputFields = new Button(Idmg.getMsg(6003));
			xBt_RemMlt_OutputFields.setBounds(240, 124, 50, 26);
			borderPanel1.add(xBt_RemMlt_OutputFields);

			xLb_OutputFields = new WrappingLabel(Idmg.getMsg(6306));
			borderPanel3.add("Center", xLb_OutputFields);

			xLs_OutputFields = new List(0, true);
			borderPanel1.add(xLs_OutputFields);
			xLs_OutputFields.setBounds(300, 40, 230, 200);
			xLs_OutputFields.setBackground(Color.white);
        
			xLb_ValueField = new Label(Idmg.getMsg(8155), Label.RIGHT);
			xLb_ValueField.setBounds(0, 250, 295, 30);
			borderPanel1.add(xLb_ValueField); 

			xTf_ValueField = new TextField();
			xTf_ValueField.setBounds(300, 250, 230, 30);
			borderPanel1.add(xTf_ValueField);
        
			xLb_LowerQuantileField = new Label(Idmg.getMsg(8156), Label.RIGHT);
			xLb_LowerQuantileField.setBounds(0, 280, 295, 30);
			borderPanel1.add(xLb_LowerQuantileField);

			xTf_LowerQuantileField = new TextField();
			xTf_LowerQuantileField.setBounds(300, 280, 230, 30);
			borderPanel1.add(xTf_LowerQuantileField);  
			
			xLb_UpperQuantileField = new Label(Idmg.getMsg(8157), Label.RIGHT);
			xLb_UpperQuantileField.setBounds(0, 310, 295, 30);
			borderPanel1.add(xLb_UpperQuantileField);

			xTf_UpperQuantileField = new TextField();
			xTf_UpperQuantileField.setBounds(300, 310, 230, 30);
			borderPanel1.add(xTf_UpperQuantileField);        
        
			// Layout
			layout.add(borderPanel2, 0.0, 0.0, 0.50, 0); 
			layout.add(xLs_AvailableFields, 0.0, 0.0, 0.50, 1);
			layout.add(borderPanel3, 0.5, 0.0, 0.50, 0); 
			layout.add(xLs_OutputFields, 0.5, 0.0, 0.50, 1);
			layout.add(xBt_Add_OutputFields, 0.5, 0.0, 0.00, 0);
			layout.add(xBt_AddMlt_OutputFields, 0.5, 0.0, 0.00, 0);
			layout.add(xBt_Rem_OutputFields, 0.5, 0.0, 0.00, 0);
			layout.add(xBt_RemMlt_OutputFields, 0.5, 0.0, 0.00, 0);
			layout.add(xLb_ValueField, 0.0, 1.0, 0.50, 0);
			layout.add(xTf_ValueField, 0.5, 1.0, 0.50, 0);
			layout.add(xLb_LowerQuantileField, 0.0, 1.0, 0.50, 0);
			layout.add(xTf_LowerQuantileField, 0.5, 1.0, 0.50, 0); 
			layout.add(xLb_UpperQuantileField, 0.0, 1.0, 0.50, 0);
			layout.add(xTf_UpperQuantileField, 0.5, 1.0, 0.50, 0); 

		} catch(PropertyVetoException propertyvetoexception) {}

		// The initial load is skipped when Idmg.NOAPI is set, leaving the widgets in their
		// constructed state.
		if(!Idmg.NOAPI) {
			getViewData();
		}

		// Listeners are registered only after the initial load, so filling the widgets in
		// getViewData during construction does not reach these handlers or mark the panel changed.
		xRb_OutputDataNo.addItemListener(this);
		xRb_OutputDataOk.addItemListener(this);

		xLs_AvailableFields.addItemListener(this);
		xLs_OutputFields.addItemListener(this);
		xBt_Add_OutputFields.addActionListener(this);
		xBt_AddMlt_OutputFields.addActionListener(this);
		xBt_Rem_OutputFields.addActionListener(this);
		xBt_RemMlt_OutputFields.addActionListener(this);
		xTf_ValueField.addTextListener(this);
		xTf_LowerQuantileField.addTextListener(this);
		xTf_UpperQuantileField.addTextListener(this);
	}
 
  	/**
  	 * Turns a failed Class.forName lookup into a NoClassDefFoundError, so update needs no checked
  	 * exception handling.
  	 */
  	static Class loadClass(String s)
  	{
      	try {
          	return Class.forName(s);
      	} catch (ClassNotFoundException classnotfoundexception) {
          	throw new NoClassDefFoundError(classnotfoundexception.getMessage());
      	}
  	} 

} /* end of IDMGNeuralPredOutputFieldsPanel */

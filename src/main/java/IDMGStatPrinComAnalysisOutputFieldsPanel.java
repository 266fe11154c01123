/*
 * Shows an AWT panel that lets the user choose whether principal component analysis output is
 * created, which data fields go into that output, and the prefix for component field names.
 * getViewData fills the left list with the data view's field names, moves any names already in
 * ivOutputFields to the right list, and picks the radio button; updateViewData writes the right
 * list and the prefix back to the view object. Every listener callback marks the panel manager as
 * changed, then buttonState enables controls to match the radio choice and list selections, and
 * chkOkForNext sets button 0 of the panel manager. The constructor builds the controls, loads the
 * data unless Idmg.NOAPI is set, and only then registers the listeners.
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
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.util.Enumeration;
import java.util.Vector;

import symantec.itools.awt.BorderPanel;
import symantec.itools.awt.WrappingLabel;

public class IDMGStatPrinComAnalysisOutputFieldsPanel extends IDMGBaseSubPanel implements ItemListener, ActionListener, TextListener { 

	/**
	 * View object shared with the other panels; its fields are read and assigned directly rather
	 * than through accessors.
	 */
	public IDMGStatPrinComAnalysisView ivViewObj;
	
	//{{DECLARE_CONTROLS
	Checkbox xRb_CreateOutputNo;
	/**
	 * Putting both checkboxes in this group makes them behave as radio buttons, so at most one is
	 * selected.
	 */
	CheckboxGroup Group1;
	Checkbox xRb_CreateOutputYes;
	BorderPanel borderPanel1;
	Button xBt_Add_InputFields;
	Button xBt_AddMlt_InputFields;
	/**
	 * Left list holding data fields not yet chosen; the right list, xLs_InputFields, holds the
	 * fields chosen for output.
	 */
	IDMGAvailableFieldsList xLs_AvailableFields;
	TextField textField1;
	BorderPanel borderPanel4;
	WrappingLabel wrappingLabel2;
	Button xBt_Rem_InputFields;
	Button xBt_RemMlt_InputFields;
	java.awt.List xLs_InputFields;
	BorderPanel borderPanel2;
	WrappingLabel wrappingLabel1;
	java.awt.Label label1;
	
	//}}

	
	public String 	getGroupBoxLabel() {return Idmg.getMsg(6305);}
	public static String 	getTabLabel() {return Idmg.getMsg(6305);}
	public String 	getHTMLTextURL() {return (new String("idmga06p.htm"));} 
	public String 	getHTMLHelpURL() {return (new String("idmea06p.htm"));}
	public String 	getHTMLHelpF1URL() {return (new String("idmva06p.htm"));}
	public String	getTitleText()   {return  Idmg.getMsg(6406);}
	

	/** Used to retrieve the data item from view base object amd place it into the panel control */
	public boolean getViewData() {
		// Always returns true; nothing in the method reports failure.
		boolean r1 = true;

		// populate available field list
		xLs_AvailableFields.removeAll();
		xLs_InputFields.removeAll();

		Vector vNames = new Vector();
		Vector vTypes = new Vector();
		// With no input data, vNames stays empty and the available list stays empty.
		if (ivViewObj.ivData!=null)
			Idmg.getCurrentMiningBaseView().getDataViewObject(ivViewObj.ivData).getFieldsNameType(vNames,vTypes);
		Enumeration en = vNames.elements();
		while (en.hasMoreElements()) {
			String col = (String) en.nextElement();
			if (col.trim().length()>0)
				xLs_AvailableFields.add(col);
		}
		// Assumes ivOutputFields is not null; each stored name is shown on the right even if the
		// data view no longer has it.
		Enumeration en1 = ivViewObj.ivOutputFields.elements();
		while (en1.hasMoreElements()) {
			String col = (String) en1.nextElement();
			if (col.trim().length()>0) {
				xLs_InputFields.add(col);
				// remove from available fields
				try {
					// java.awt.List.remove(String) throws IllegalArgumentException when the name
					// is absent, which the catch below ignores.
					xLs_AvailableFields.remove(col);
				}
				catch (IllegalArgumentException iaex) {
					// column was not in the list, could be some artifact, simply do nothing
				}				
			}
		}
		// Only the available list is sorted; the chosen list keeps the order stored in the view
		// object.
		xLs_AvailableFields.sort(ascending);
		
		textField1.setText(ivViewObj.ivPrincipalComponentFieldPrefix);

		// "No" is chosen only when there is no output data and the output panel is not flagged as
		// shown; either one selects "Yes".
		if (ivViewObj.ivOutputData==null && ivViewObj.ivShowOutputDataPanel==false) {
			Group1.setSelectedCheckbox(xRb_CreateOutputNo);
		} else {
			Group1.setSelectedCheckbox(xRb_CreateOutputYes);
		}
		
		// Runs after the radio selection so that control enabling matches it.
		buttonState();
		
		return r1;
	}

	
	/** Used to set the data from the data panel into the data item object for the view base object */
	public boolean updateViewData() {
		boolean r1 = true;
		
		// A fresh vector replaces the old one each time, so choosing "No" saves an empty field
		// list.
		ivViewObj.ivOutputFields = new Vector();
		if (xRb_CreateOutputYes.getState()) {
			String vec[] = xLs_InputFields.getItems();
			for (int index=0; index<vec.length; index++) {
				ivViewObj.ivOutputFields.addElement(vec[index]);
			}
		}
		// The prefix is saved whichever radio button is selected.
		ivViewObj.ivPrincipalComponentFieldPrefix = textField1.getText();		
		
		return r1;
	}	
	

	/** Validates the panel data; shows an info dialog if output is requested but the output field is blank */
	public void validatePanel() {		
		// This only shows an information dialog; it does not stop the user from going on.
		if (xRb_CreateOutputYes.getState() && textField1.getText().trim().length()<=0) {
			IDMGException.displayInfoDialog( (Frame) panelManager, Idmg.getMsg(8322, new Object[] {Idmg.getMsg(6062) }), 8322);
		}
	}


	/**
	 * Every edit to the prefix can flip the panel manager's button, because a blank prefix blocks
	 * it when output is wanted.
	 */
	public void textValueChanged(TextEvent te) {
		panelManager.setChanged();		// change the panel manager for closing
		chkOkForNext();
	}


	public void itemStateChanged(ItemEvent ie) {
		Object obj = ie.getSource();
		panelManager.setChanged();			// notify to set to save changes
		// Deselection events from the other radio button are skipped; list selection events also
		// arrive here and only refresh the buttons.
		if (ie.getStateChange() == ItemEvent.SELECTED) {
			if (obj==xRb_CreateOutputNo) ivViewObj.setOutputData(false);
			if (obj==xRb_CreateOutputYes) ivViewObj.setOutputData(true);
		}
		buttonState();
		chkOkForNext();
	}

	
	public void actionPerformed(ActionEvent ae) {
		Object obj = ae.getSource();
		String selected[] = null;
		String vec[] = null;
		int selectedIndex[] = null;
		int insertionIdx = 0;
		int pos = 0;
		
		panelManager.setChanged();
		
		if (obj == xBt_Add_InputFields) {
			selected = xLs_AvailableFields.getSelectedItems();
			selectedIndex = xLs_AvailableFields.getSelectedIndexes();
			// New items are appended, so the old count is the index of the first one. For example,
			// with 3 chosen fields and 2 added, indices 3 and 4 are selected and the list scrolls
			// to index 3.
			int ls = xLs_InputFields.getItemCount();
			insertionIdx = ls;
			for (int index=0; index<selected.length; index++) {
				// Removal is by name, so only the first item with that name leaves the list.
				xLs_AvailableFields.remove(selected[index]);
				xLs_InputFields.add(selected[index]);
				// The list allows multiple selection, so this adds to any existing selection
				// instead of replacing it.
				xLs_InputFields.select(insertionIdx);
				insertionIdx++;
			}
			xLs_InputFields.makeVisible(ls);
			
		} else if (obj == xBt_AddMlt_InputFields) {
			// Moves every available field, whether selected or not.
			vec = xLs_AvailableFields.getItems();
			int ls = xLs_InputFields.getItemCount();
			for (int index=0; index<vec.length; index++) {
				xLs_AvailableFields.remove(vec[index]);
				xLs_InputFields.add(vec[index]);				
			}
			xLs_InputFields.makeVisible(ls);
			
		} else if (obj == xBt_Rem_InputFields) {
			selected = xLs_InputFields.getSelectedItems();
			selectedIndex = xLs_InputFields.getSelectedIndexes();
			int ls = xLs_AvailableFields.getItemCount();
			insertionIdx = ls;
			// Fields moved back are appended unsorted; the available list is sorted again only by
			// getViewData.
			for (int index=0; index<selected.length; index++) {
				xLs_InputFields.remove(selected[index]);
				xLs_AvailableFields.add(selected[index]);
				xLs_AvailableFields.select(insertionIdx);
				insertionIdx++;
			}
			xLs_AvailableFields.makeVisible(ls);
			
		} else if (obj == xBt_RemMlt_InputFields) {
			vec = xLs_InputFields.getItems();
			int ls = xLs_AvailableFields.getItemCount();
			for (int index=0; index<vec.length; index++) {
				xLs_InputFields.remove(vec[index]);
				xLs_AvailableFields.add(vec[index]);				
			}
			xLs_AvailableFields.makeVisible(ls);			
		} 
	
		buttonState();
		chkOkForNext();
	}



	/**
	 * With "No" selected, everything except the radio buttons is disabled; with "Yes", the lists
	 * are enabled and each button depends on list contents; if neither is selected, nothing
	 * changes.
	 */
	protected void buttonState() {
		if (xRb_CreateOutputNo == Group1.getSelectedCheckbox()) {
			wrappingLabel1.setEnabled(false);
			wrappingLabel2.setEnabled(false);
			xLs_AvailableFields.setEnabled(false);
			xLs_InputFields.setEnabled(false);
			xBt_Add_InputFields.setEnabled(false);
			xBt_AddMlt_InputFields.setEnabled(false);
			xBt_Rem_InputFields.setEnabled(false);
			xBt_RemMlt_InputFields.setEnabled(false);
			label1.setEnabled(false);
			textField1.setEnabled(false);

		} else if (xRb_CreateOutputYes == Group1.getSelectedCheckbox()) {
			wrappingLabel1.setEnabled(true);
			wrappingLabel2.setEnabled(true);
			xLs_AvailableFields.setEnabled(true);
			xLs_InputFields.setEnabled(true);

			// available fields (remove)
			int selectedIndex[] = xLs_AvailableFields.getSelectedIndexes();
			int ls = xLs_AvailableFields.getItemCount();
			// Together these checks enable Add whenever at least one available field is selected.
			if( selectedIndex.length == 0 ) {
				xBt_Add_InputFields.setEnabled( false );
			}
			if( selectedIndex.length == 1 ) {
				xBt_Add_InputFields.setEnabled( true );
			}
			if( selectedIndex.length > 1 ) {
				xBt_Add_InputFields.setEnabled( true );
			}
			// Add-all needs at least one available field, and remove-all below needs at least one
			// chosen field.
			if (ls>0)
				xBt_AddMlt_InputFields.setEnabled(true);
			else xBt_AddMlt_InputFields.setEnabled(false);			
					
			// selected fields
			selectedIndex = xLs_InputFields.getSelectedIndexes();
			ls = xLs_InputFields.getItemCount();
			if( selectedIndex.length > 0 ) {
				xBt_Rem_InputFields.setEnabled( true );
			} else {
				xBt_Rem_InputFields.setEnabled( false );
			}
			if (ls>0)
				xBt_RemMlt_InputFields.setEnabled(true);
			else xBt_RemMlt_InputFields.setEnabled(false);	
			
			label1.setEnabled(true);
			textField1.setEnabled(true);
		}		
	}
	
	
	/**
	 * Button 0 is allowed when "No" is selected, or when "Yes" is selected and the prefix is not
	 * blank after trimming; "Yes" with a prefix of only spaces disables it.
	 */
	protected void chkOkForNext() {
		boolean isOk = false;
		
		if ( (xRb_CreateOutputYes == Group1.getSelectedCheckbox()) && (textField1.getText().trim().length()>0) )
			isOk = true;
		else if (xRb_CreateOutputNo == Group1.getSelectedCheckbox()) 
			isOk = true;

		// allow the button only if no output is wanted or the output field prefix is filled in
		panelManager.setButtonState(0,isOk);
	}

	
		
	/**
	 * The button state is recomputed right away, because it could not be set before a panel
	 * manager existed.
	 */
	public void setPanelManager(IDMGPanelManager value) {
		panelManager = value;
		chkOkForNext();
	}
	
	
	/**
	 * The cast throws ClassCastException if the view is not a principal component analysis view.
	 */
	IDMGStatPrinComAnalysisOutputFieldsPanel(IDMGBaseView comViewObj) {
	
		ivViewObj = (IDMGStatPrinComAnalysisView) comViewObj;
		try {
			//{{INIT_CONTROLS 
			setLayout(new GridBagLayout()); 
			Group1 = new CheckboxGroup();

			// "No" starts out selected; getViewData may switch the selection to "Yes".
			xRb_CreateOutputNo = new Checkbox(Idmg.getMsg(6139),Group1, true);
			xRb_CreateOutputNo.setBounds(0,0,540,23);

			GridBagConstraints gbc = new GridBagConstraints();         
			gbc.gridx = 0; gbc.gridy = 0;
			gbc.weightx = 1.0D; gbc.fill = GridBagConstraints.HORIZONTAL; 
			gbc.insets = new Insets(0, 0, 0, 0); 
			((GridBagLayout)getLayout()).setConstraints(xRb_CreateOutputNo, gbc);
			add(xRb_CreateOutputNo);

			xRb_CreateOutputYes = new Checkbox(Idmg.getMsg(6092),Group1,false);
			xRb_CreateOutputYes.setBounds(0,0,540,23);
			GridBagConstraints gbc1 = new GridBagConstraints();         
			gbc1.gridx = 0; gbc1.gridy = 1;
			gbc1.weightx = 1.0D; gbc1.fill = GridBagConstraints.HORIZONTAL; 
			gbc1.insets = new Insets(0, 0, 0, 0); 
			((GridBagLayout)getLayout()).setConstraints(xRb_CreateOutputYes, gbc1);
			add(xRb_CreateOutputYes);

			borderPanel1 = new BorderPanel();
			IDMGResizeLayout resizeLayout = new IDMGResizeLayout();
			borderPanel1.setLayout( resizeLayout );
			borderPanel1.setBounds(0,46,540,354);
			GridBagConstraints gbc2 = new GridBagConstraints();         
			gbc2.gridx = 0; gbc2.gridy = 2;
			// Only borderPanel1 gets vertical weight, so it takes all extra height while the two
			// radio rows keep their size.
			gbc2.weightx = 1.0D; gbc2.weighty = 1.0D;
			gbc2.fill = GridBagConstraints.BOTH; 
			gbc2.insets = new Insets(0, 0, 0, 0); 
			((GridBagLayout)getLayout()).setConstraints(borderPanel1, gbc2);
			add(borderPanel1);

			borderPanel1.setPadding(0,0,0,0);
			borderPanel1.setBevelStyle(0);

			xBt_Add_InputFields = new Button(Idmg.getMsg(6007));
			xBt_Add_InputFields.setBounds(240,40,50,23);
			borderPanel1.add(xBt_Add_InputFields);

			xBt_AddMlt_InputFields = new Button(Idmg.getMsg(6008));
			xBt_AddMlt_InputFields.setBounds(240,64,50,23);
			borderPanel1.add(xBt_AddMlt_InputFields);

			xLs_AvailableFields = new  IDMGAvailableFieldsList(true);
			borderPanel1.add(xLs_AvailableFields);
			
			xLs_AvailableFields.setBounds(0,40,230,145);
			xLs_AvailableFields.setBackground(new Color(16777215));

			textField1 = new TextField();
			textField1.setBounds(365,196,165,30);
			borderPanel1.add(textField1);

			borderPanel4 = new BorderPanel();
			borderPanel4.setLayout(new BorderLayout(0,0));
			borderPanel4.setBounds(0,0,230,40);
			borderPanel1.add(borderPanel4);
			borderPanel4.setPadding(0,0,0,0);

			wrappingLabel2 = new WrappingLabel();
			borderPanel4.add("Center",wrappingLabel2);
			wrappingLabel2.setText(Idmg.getMsg(6032));

			xBt_Rem_InputFields = new Button(Idmg.getMsg(6000));
			xBt_Rem_InputFields.setBounds(240,88,50,23);
			borderPanel1.add(xBt_Rem_InputFields);

			xBt_RemMlt_InputFields = new Button(Idmg.getMsg(6003));
			xBt_RemMlt_InputFields.setBounds(240,112,50,23);
			borderPanel1.add(xBt_RemMlt_InputFields);

			xLs_InputFields = new java.awt.List(0,true);
			borderPanel1.add(xLs_InputFields);
			xLs_InputFields.setBounds(300,40,230,145);
			xLs_InputFields.setBackground(new Color(16777215));

			borderPanel2 = new BorderPanel();
			borderPanel2.setLayout(new BorderLayout(0,0));
			borderPanel2.setBounds(300,0,230,40);
			borderPanel1.add(borderPanel2);
			borderPanel2.setPadding(0,0,0,0);

			wrappingLabel1 = new WrappingLabel();
			borderPanel2.add("Center",wrappingLabel1);
			wrappingLabel1.setText(Idmg.getMsg(6306));

			label1 = new java.awt.Label(Idmg.getMsg(6062),Label.RIGHT);
			label1.setBounds(0,196,360,21);
			borderPanel1.add(label1);
			//}}
			resizeLayout.add( borderPanel4, 0,0, 0.5, 0 ); // available fields label
			resizeLayout.add( xLs_AvailableFields, 0,0, 0.5, 1 );
			resizeLayout.add( borderPanel2, 0.5, 0, 0.5, 0 ); // selected fields label
			resizeLayout.add( xLs_InputFields, 0.5, 0, 0.5, 1 );
			resizeLayout.add( xBt_Add_InputFields, 0.5, 0,0,0 ); // buttons
			resizeLayout.add( xBt_AddMlt_InputFields, 0.5,0,0,0 );
			resizeLayout.add( xBt_Rem_InputFields, 0.5,0,0,0 );
			resizeLayout.add( xBt_RemMlt_InputFields, 0.5,0,0,0 );
			resizeLayout.add( label1, 0, 1, 0.5,0 ); // labels and text
			resizeLayout.add( textField1, 0.5, 1, 0.5, 0 ); 
		} 
		catch (java.beans.PropertyVetoException pve) {}
		// Data is loaded before any listener is registered, so the initial fill makes no call to
		// panelManager, which may not be set yet.
		if(!Idmg.NOAPI) getViewData();
		//{{REGISTER_LISTENERS
		xRb_CreateOutputNo.addItemListener(this);
		xRb_CreateOutputYes.addItemListener(this);
		xLs_AvailableFields.addItemListener(this);
		xLs_InputFields.addItemListener(this);
		//}}
		xBt_Add_InputFields.addActionListener(this);
		xBt_AddMlt_InputFields.addActionListener(this);
		xBt_Rem_InputFields.addActionListener(this);
		xBt_RemMlt_InputFields.addActionListener(this);
		textField1.addTextListener(this);
	}
	
	
	/**
	 * Sort order flag passed to the available list's sort; field initializers run before the
	 * constructor body, so it is already true when the constructor calls getViewData.
	 */
	boolean ascending = true;

}

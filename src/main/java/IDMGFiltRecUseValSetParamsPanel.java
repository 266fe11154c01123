/*
 * Lets the user pick one field from the input data source and one from the matching-values data
 * source, and choose which records to keep with two radio buttons. getViewData fills both lists
 * from queryDB2Fields, moves each already-chosen field out of its list into the read-only text
 * field beside it, and sorts the lists. updateViewData writes the two text fields and the radio
 * choice back to the shared view object. Each list has a pick-or-swap button and a return button
 * that move names between list and text field. Every button, list or radio event marks the panel
 * manager changed and reruns chkButtonState and chkOkForNext, which records invalidReason for
 * validatePanel.
 */
import java.awt.BorderLayout;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.beans.PropertyVetoException;
import java.util.Enumeration;
import java.util.Vector;

import symantec.itools.awt.BorderPanel;
import symantec.itools.awt.WrappingLabel;

public class IDMGFiltRecUseValSetParamsPanel extends IDMGBaseSubPanel
									implements ActionListener, ItemListener, TextListener
	{
		
		BorderPanel borderPanel1;
		WrappingLabel wrappingLabel1;
		BorderPanel borderPanel2;
		WrappingLabel wrappingLabel2;
		BorderPanel borderPanel3;
		WrappingLabel wrappingLabel3;
		IDMGAvailableFieldsList list1;
		IDMGSingleClickButton button1;
		IDMGSingleClickButton button2;
		IDMGSingleClickButton button3;
		BorderPanel borderPanel4;
		WrappingLabel wrappingLabel4;
		IDMGAvailableFieldsList list2;
		IDMGSingleClickButton button4;
		TextField textField1;
		TextField textField2;
		Checkbox radioButton1;
		CheckboxGroup Group1;
		Checkbox radioButton2;
		BorderPanel borderPanel8;
		
		/**
		 * Sort direction passed to both lists in getViewData; nothing in this class changes it.
		 */
		boolean ascending = true;
		
		IDMGFilterRecordsUsingAValueSetView ivViewObject;
		/**
		 * Set by chkOkForNext when Next is disabled and never reset when both fields become valid,
		 * so validatePanel reports the last failure recorded.
		 */
		int invalidReason;
		static final int noFieldToFilter=1;
        static final int noValidValueField=2;
		/**
		 * Snapshots of list1's items, taken after loading and after every button action.
		 */
		String[] availableFields1;
		/**
		 * When true, actionPerformed first calls list1.restoreList() and clears the flag;
		 * filterMask2 does the same for list2.
		 */
		boolean filterMask1 = false;
		String[] availableFields2;
		boolean filterMask2 = false;
		TextField filterTextField1;
		TextField filterTextField2;
	/**
	 * Places each widget at fixed bounds, then registers it with IDMGResizeLayout using four
	 * factors. Listeners are attached only after getViewData has run, so the initial load reaches
	 * no handler, and handlers such as itemStateChanged call panelManager without a null check.
	 */
	IDMGFiltRecUseValSetParamsPanel(IDMGBaseView v)
	{
		ivViewObject = (IDMGFilterRecordsUsingAValueSetView)v;
		
		try {
			
			IDMGResizeLayout layout = new IDMGResizeLayout();
			this.setLayout(layout);
			
			this.setBackground(new Color(12632256));
			
			borderPanel1 = new IDMGBevelLineBorderPanel();
			borderPanel1.setLayout(new BorderLayout(0, 0));
			borderPanel1.setBounds(0,0,235,40);
			this.add(borderPanel1);
			wrappingLabel1 = new symantec.itools.awt.WrappingLabel();
			((java.awt.Container)borderPanel1).add("Center", wrappingLabel1);
			wrappingLabel1.setText(Idmg.getMsg(6032));
			borderPanel2 = new IDMGBevelLineBorderPanel();
			borderPanel2.setLayout(new BorderLayout(0, 0));
			borderPanel2.setBounds(305,0,235,40);
			this.add(borderPanel2);
			wrappingLabel2 = new symantec.itools.awt.WrappingLabel();
			((java.awt.Container)borderPanel2).add("Center", wrappingLabel2);
			wrappingLabel2.setText(Idmg.getMsg(8209));
			borderPanel3 = new IDMGBevelLineBorderPanel();
			borderPanel3.setLayout(new BorderLayout(0, 0));
			borderPanel3.setBounds(305,200,235,40);
			this.add(borderPanel3);
			wrappingLabel3 = new symantec.itools.awt.WrappingLabel();
			((java.awt.Container)borderPanel3).add("Center", wrappingLabel3);
			wrappingLabel3.setText(Idmg.getMsg(6491));
			list1 = new IDMGAvailableFieldsList();
			this.add(list1);
			list1.setBounds(0,40,235,155);
			button1 = new IDMGSingleClickButton(Idmg.getMsg(6007));
			button1.setBounds(245,40,50,23);
			this.add(button1);
			button2 = new IDMGSingleClickButton(Idmg.getMsg(6000));
			button2.setBounds(245,64,50,23);
			this.add(button2);
			button3 = new IDMGSingleClickButton(Idmg.getMsg(6007));
			button3.setBounds(245,240,50,23);
			this.add(button3);
			button4 = new IDMGSingleClickButton(Idmg.getMsg(6000));
			button4.setBounds(245,264,50,23);
			this.add(button4);
			borderPanel4 = new IDMGBevelLineBorderPanel();
			borderPanel4.setLayout(new BorderLayout(0, 0));
			borderPanel4.setBounds(0,200,235,40);
			this.add(borderPanel4);
			wrappingLabel4 = new symantec.itools.awt.WrappingLabel();
			((java.awt.Container)borderPanel4).add("Center", wrappingLabel4);
			wrappingLabel4.setText(Idmg.getMsg(6032));
			list2 = new IDMGAvailableFieldsList();
			this.add(list2);
			list2.setBounds(0,240,235,155);
			textField1 = new TextField();
			textField1.setBounds(305,40,235,30);
			this.add(textField1);
			textField2 = new TextField();
			textField2.setBounds(305,240,235,30);
			this.add(textField2);
			borderPanel8 = new IDMGBevelLoweredBorderPanel(Idmg.getMsg(6235));
			borderPanel8.setBounds(245,300,295,95);
			borderPanel8.setLayout(new GridLayout(2, 1));
			this.add(borderPanel8);
			Group1 = new CheckboxGroup();
			radioButton1 = new Checkbox(Idmg.getMsg(6217),Group1,true);
			((java.awt.Container)borderPanel8).add(radioButton1);
			radioButton2 = new Checkbox(Idmg.getMsg(6296),Group1,false);
			((java.awt.Container)borderPanel8).add(radioButton2);
			
			layout.add(borderPanel1,0.0,0.0,0.5,0.0);
			
			layout.add(borderPanel2,0.5,0.0,0.5,0.0);
			layout.add(list1,0.0,0.0,0.5,0.5);
			layout.add(textField1,0.5,0.0,0.5,0.0);
			layout.add(button1,0.5,0.0,0.0,0.0);
			layout.add(button2,0.5,0.0,0.0,0.0);
			layout.add(borderPanel4,0.0,0.5,0.5,0.0);
			layout.add(borderPanel3,0.5,0.5,0.5,0.0);
			layout.add(list2,0.0,0.5,0.5,0.5);
			layout.add(textField2,0.5,0.5,0.5,0.0);
			layout.add(button3,0.5,0.5,0.0,0.0);
			layout.add(button4,0.5,0.5,0.0,0.0);
			layout.add(borderPanel8,0.5,1.0,0.5,0.0);
			
		} catch (PropertyVetoException e) {
		}
		
		// Each available-fields list supplies its own text field, kept here.
		filterTextField1 = list1.getTextField();
		filterTextField2 = list2.getTextField();

		// The chosen-field boxes are read-only, so they change only through the buttons and
		// getViewData.
		textField1.setEditable( false );
		textField2.setEditable( false );
		
		list1.setBackground(Color.white);
		list2.setBackground(Color.white);
		
		// With Idmg.NOAPI set, loading is skipped and both lists stay empty.
		if( !Idmg.NOAPI )getViewData();
		button1.addActionListener(this);
		button2.addActionListener(this);
		button3.addActionListener(this);
		button4.addActionListener(this);
		list1.addItemListener(this);
		list2.addItemListener(this);
		radioButton1.addItemListener( this );
		radioButton2.addItemListener( this );
		// Sets button labels and enabled states before the panel is first shown.
		chkButtonState();
	}
	/**
	 * Rebuilds both lists from the field names of the two data sources. Example: the input source
	 * has C, A, B and ivInputFieldName is "B"; list1 ends as A, C and textField1 shows B. A null
	 * chosen name is replaced with "" on the view object itself. Always returns true.
	 */
	public boolean getViewData()
	{
		list1.removeAll();
		list2.removeAll();
		Vector fieldNames = new Vector();
		IDMGDataView.queryDB2Fields(ivViewObject.ivServerName, 
						ivViewObject.ivInputSchemaName, 
						ivViewObject.ivInputDataSourceName, 
						fieldNames);
		Enumeration e = fieldNames.elements();
		while (e.hasMoreElements())
		{
			String fieldName = (String) e.nextElement();
			// The chosen name is also removed by value below, after its text field is set.
			if (ivViewObject.ivInputFieldName != fieldName)
				list1.addItem(fieldName);
		}
		Vector fieldNames2 = new Vector();
		IDMGDataView.queryDB2Fields(ivViewObject.ivServerName, 
						ivViewObject.ivMatchingValuesSchemaName, 
						ivViewObject.ivMatchingValuesDataSourceName, 
						fieldNames2);
		Enumeration e2 = fieldNames2.elements();
		while (e2.hasMoreElements())
		{
			String fieldName = (String) e2.nextElement();
			if (ivViewObject.ivMatchingValuesFieldName != fieldName)
				list2.addItem(fieldName);
		}
		// A null name is stored back as "", so the compareTo below and later updateViewData always
		// see a non-null string.
		if (ivViewObject.ivInputFieldName == null)
			ivViewObject.ivInputFieldName = new String("");
		textField1.setText(ivViewObject.ivInputFieldName);
		if( ivViewObject.ivInputFieldName.compareTo("") != 0 )
			list1.remove(ivViewObject.ivInputFieldName);
		if (ivViewObject.ivMatchingValuesFieldName == null )
			ivViewObject.ivMatchingValuesFieldName = new String("");
 		textField2.setText(ivViewObject.ivMatchingValuesFieldName);
		if( ivViewObject.ivMatchingValuesFieldName.compareTo("") != 0 )
			list2.remove(ivViewObject.ivMatchingValuesFieldName);
		// Any ivKeepRecordType other than 1 selects the second radio button.
		if( ivViewObject.ivKeepRecordType == 1 )
			radioButton1.setState( true );
		else
			radioButton2.setState( true );
	    list1.sort(ascending);
		list2.sort(ascending);
		availableFields1 = list1.getItems();
		availableFields2 = list2.getItems();
		chkButtonState();
				
		// During construction panelManager is still null, so this check waits for setPanelManager.
		if( panelManager != null ) chkOkForNext();
		return true;
	}
	/**
	 * Copies both text fields untrimmed; the first radio button maps to 1 and the second to 0.
	 */
	public boolean updateViewData()
	{
		ivViewObject.ivInputFieldName = textField1.getText();
		ivViewObject.ivMatchingValuesFieldName = textField2.getText();
		if( radioButton1.getState() ) {
			ivViewObject.ivKeepRecordType=1;
		} else {
			ivViewObject.ivKeepRecordType=0;
		}
		return true;
	}
	/**
	 * Help pages are fixed names, and the group box and tab label both use message 6311.
	 */
	public String getHTMLTextURL()
	{
		return new String("idmgp131.htm");
	}
	public String getHTMLHelpURL()
	{
		return new String("idmep131.htm");
	
	}
	
	public String getHTMLHelpF1URL()
	{
		return new String("idmvp131.htm");
	
	}
	public String getGroupBoxLabel()
	{
		return new String(Idmg.getMsg(6311));
	}
	public String getTitleText()
	{
		return new String(Idmg.getMsg(6335));
	}
	public static String getTabLabel()
	{
		return new String(Idmg.getMsg(6311));
	}
	/**
	 * Gives a text change the same refresh as a list or radio change.
	 */
	public void textValueChanged(TextEvent event)
	{
		panelManager.setChanged();
		chkOkForNext();
		chkButtonState();
	}
	/**
	 * Every list selection or radio toggle marks the panel changed and refreshes Next and the
	 * button states.
	 */
	public void itemStateChanged( ItemEvent event )
	{
		panelManager.setChanged();
		Object eventSrc = event.getSource();
		chkOkForNext();
		chkButtonState();
	}
	/**
	 * Reads both selections, restores any filtered list, then moves names between each list and
	 * its text field according to the button pressed.
	 */
	public void actionPerformed(ActionEvent event)
	{
		int idx;
		
		Object src = event.getSource();
		String selList2 = list2.getSelectedItem();
		String selList1 = list1.getSelectedItem();
		if( filterMask1 ) {
			list1.restoreList();
			filterMask1 = false;
		}
		if( filterMask2 ) {
			list2.restoreList();
			filterMask2 = false;
		}
		if( src == button1 ) {
			// Label 6007 is set by chkButtonState when textField1 is empty, so the selected name
			// just moves in. Otherwise the names swap. Example: the field holds "B" and "A" is
			// selected; the field becomes "A" and "B" is appended to list1, then selected and
			// scrolled into view.
			if( button1.getLabel().equals(Idmg.getMsg(6007))){
				if( selList1 != null ) {
					list1.remove(selList1);
					textField1.setText(selList1);
				} else {
					textField1.setText("");
				}
			} else {
				String inputFieldName = textField1.getText();
				list1.remove(selList1);
				textField1.setText(selList1);
				// now add field name back to list1
				idx = list1.getItemCount();
				list1.add(inputFieldName);
				list1.select(idx);
				list1.makeVisible(idx);
			}
		}
		// Only enabled when textField1 is non-empty; returns its name to the end of list1 and
		// clears the field.
		if( src == button2 ) {
			String inputFieldName = textField1.getText();
			// add field name back to list1
			idx = list1.getItemCount();
			list1.add(inputFieldName);
			textField1.setText("");
			list1.select(idx);
			list1.makeVisible(idx);
		}
		// Same pick-or-swap logic as button1, applied to list2 and textField2.
		if( src == button3 ) {
			if( button3.getLabel().equals(Idmg.getMsg(6007))){
				if( selList2 != null ) {
					list2.remove(selList2);
					textField2.setText(selList2);
				} else {
					textField2.setText("");
				}
			} else {
				String inputFieldName = textField2.getText();
				list2.remove(selList2);
				textField2.setText(selList2);
				// now add field name back to list2
				idx = list2.getItemCount();
				list2.add(inputFieldName);
				list2.select(idx);
				list2.makeVisible(idx);
			}
		}
		// Same return logic as button2, applied to list2 and textField2.
		if( src == button4 ) {
			String inputFieldName = textField2.getText();
			// add field name back to list2
			idx = list2.getItemCount();
			list2.add(inputFieldName);
			textField2.setText("");
			list2.select(idx);
			list2.makeVisible(idx);
		}
		// Both flags were cleared above, so both snapshots are refreshed after every action.
		if( !filterMask1 ) {
			availableFields1 = list1.getItems();
		}
		if( !filterMask2 ) {
			availableFields2 = list2.getItems();
		}
		panelManager.setChanged();
		chkButtonState();
		chkOkForNext();
	}
	
	/**
	 * Enables Next (button 0) only when both fields are picked. An empty field is allowed only
	 * when getPanelManagerType() is 0 and that list has no items. It stops at the first failing field.
	 */
	protected void chkOkForNext() {
		
		boolean tx1Ok;
		boolean tx2Ok;
		boolean tx1Init;
		
		tx1Ok = (textField1.getText().trim().length() > 0);
		tx2Ok = (textField2.getText().trim().length() > 0);
		// Only a notebook-type manager relaxes the rule that each text field must be non-blank.
		tx1Init = (panelManager.getPanelManagerType() == IDMGPanelManager.NOTEBOOK);
		
		if (tx1Ok) {
			panelManager.setButtonState(0, true);
		}
		else {
			if ((tx1Init) && (list1.getItemCount()==0)) {
				panelManager.setButtonState(0, true);
			}
			else {
				panelManager.setButtonState(0, false);
				invalidReason = noFieldToFilter;
				return;	
			}	
		}
		
		// Reached only when field 1 passed. A failure here turns Next back off even though the
		// first check enabled it.
		if (tx2Ok) {
			panelManager.setButtonState(0, true);
		}
		else {
			if ((tx1Init) && (list2.getItemCount()==0)) {
				panelManager.setButtonState(0, true);
			}
			else {
				panelManager.setButtonState(0, false);
				invalidReason = noValidValueField;
			}
		}
	}
	
	/**
	 * Pick buttons 1 and 3 need a selection in their list. A filled text field relabels its pick
	 * button to 6002, which actionPerformed reads as swap, and enables its return button. An empty
	 * field restores label 6007 and disables the return button.
	 */
	protected void chkButtonState()
	{
		
		int tf1Len, tf2Len;
		int selIdx1, selIdx2;
		
		// Set button state
		tf1Len = textField1.getText().trim().length();
		tf2Len = textField2.getText().trim().length();
		selIdx1 = list1.getSelectedIndex();
		selIdx2 = list2.getSelectedIndex();
		
		if( selIdx1 == -1 ) { 
			button1.setEnabled(false);
		} else {
			button1.setEnabled(true);
		}
		if( selIdx2 == -1 ) { 
			button3.setEnabled(false);
		} else {
			button3.setEnabled(true);
		}
		if( tf1Len > 0 ) {
			button1.setLabel(Idmg.getMsg(6002));
			button2.setEnabled(true);
		} else {
			button1.setLabel(Idmg.getMsg(6007));
			button2.setEnabled(false);
		}
		if( tf2Len > 0 ) {
			button3.setLabel(Idmg.getMsg(6002));
			button4.setEnabled(true);
		} else {
			button3.setLabel(Idmg.getMsg(6007));
			button4.setEnabled(false);
		}
	}
	/**
	 * Stores the manager and runs the Next check that getViewData skipped while the manager was
	 * null.
	 */
	public void setPanelManager(IDMGPanelManager m)
	{
		panelManager = m;
		chkOkForNext();
	}
	/**
	 * Shows info dialog 8343 naming the field label for the recorded reason. With invalidReason
	 * still 0, no dialog appears. Casts panelManager to Frame.
	 */
	public void validatePanel()
	{
		switch(invalidReason)
		{
		case noFieldToFilter:
			IDMGException.displayInfoDialog((Frame)panelManager, 
				Idmg.getMsg(8343, new Object[] {Idmg.getMsg(8209)}), 8343);
			break;
		case noValidValueField:
			IDMGException.displayInfoDialog((Frame)panelManager, 
				Idmg.getMsg(8343, new Object[] {Idmg.getMsg(6491)}), 8343);
			break;
		}

	}
}

/*
 * Lets the user pick two fields of a data view, a transaction field and an item field, for an
 * association settings view, along with a sort flag. getViewData fills the available-fields list
 * from the data view named by ivViewObj.ivData, drops the names already assigned, and shows the
 * stored values; updateViewData copies the two text fields and the checkbox back into ivViewObj.
 * Button presses move names between the list and the two non-editable text fields. After each
 * move, buttonState relabels and enables the arrow buttons and chkOkForNext sets panel-manager
 * button 0. The panel reloads itself when an observed data view equal to ivData reports update
 * type 3.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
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

public class IDMGAssocInputFieldsPanel extends IDMGBaseSubPanel implements ActionListener, ItemListener, TextListener
{
// Attributes
    public IDMGAssocSettingsView ivViewObj;

// Implementation
    public String getHTMLTextURL()       { return new String ("idmgm01n.htm");}
	public String getHTMLHelpURL()		{return new String ("idmem01n.htm");}
	public String getHTMLHelpF1URL()		{return new String ("idmvm01n.htm");}

    public String getGroupBoxLabel()
    { return Idmg.getMsg(6205); }
    public static String getTabLabel()
    { return Idmg.getMsg(6205); }
    public String getTitleText()
    { return Idmg.getMsg(6258); }

    /**
     * Rebuilds the list from scratch, so moves not yet written back by updateViewData are lost. It
     * expects ivTransactionField and ivItemField to be non-null strings, empty when unassigned,
     * and it always returns true.
     */
    public boolean getViewData()
    {
		// Clear current field list ...
		xLs_AvailableFields.removeAll();
		Vector names = new Vector();
		Vector types = new Vector();
		// With no data view, the name vector stays empty and the list ends up empty; the type
		// vector is filled but not read here.
		if (ivViewObj.ivData!=null)
		    Idmg.getCurrentMiningBaseView().getDataViewObject(ivViewObj.ivData).getFieldsNameType(names, types);

		// load the field names from the environment
		int count = 0;
		String fieldName = null;
		Enumeration enuNames = names.elements();
		while(enuNames.hasMoreElements())
		{
			fieldName = (String)enuNames.nextElement();
			// Blank names are skipped, so they never appear as choices.
			if (fieldName.trim().length()> 0)
			{
				xLs_AvailableFields.add(fieldName);
				count++;
			}
		}

		// Check the view values ...
		String keyField = ivViewObj.ivTransactionField;
		xTf_TransactionField.setText(keyField);
		// A stored name is taken out of the list so that one field is not both chosen and
		// available. If the remove throws IllegalArgumentException, it is ignored: the text field
		// still shows the stored name and the list is unchanged.
		if (keyField.trim().length()> 0)
		{
			try
			{ xLs_AvailableFields.remove(keyField); }
			catch (IllegalArgumentException e){}
		}

		String valueField = ivViewObj.ivItemField;
		xTf_ItemField.setText(valueField);
		if (valueField.trim().length()> 0)
		{
			try
			{ xLs_AvailableFields.remove(valueField); }
			catch (IllegalArgumentException e){}
		}
    	// The sorted items are copied into availableFields, the snapshot kept for filter mode.
    	xLs_AvailableFields.sort(ascending);
		availableFields = xLs_AvailableFields.getItems();
    	xCb_SortFlag.setState(ivViewObj.ivSortFlag);
    	// Relabels and enables the buttons for the loaded state; chkOkForNext is not called here,
    	// so button 0 is set only by setPanelManager or by an event handler.
    	buttonState();
    	return true;
    }

    /**
     * Writes back the current contents as they stand, empty strings included; checking for blanks
     * is done separately, in validatePanel.
     */
    public boolean updateViewData()
    {
    	ivViewObj.ivTransactionField = xTf_TransactionField.getText();
    	ivViewObj.ivItemField = xTf_ItemField.getText();
    	ivViewObj.ivSortFlag = xCb_SortFlag.getState();
		return true;
    }
	  // update values when the model is changed ...
	  public void update(Observable o, Object arg)
	  {
		  // IDMGDataView is looked up by name once and cached in dataViewClass. Only data-view
		  // arguments are considered, and only while a data view is assigned.
		  if ((dataViewClass != null ? dataViewClass : (dataViewClass = classForName("IDMGDataView"))).isInstance(arg) &&
		  	  ivViewObj.ivData != null)
		  {
			      // The if governs the whole switch, so a reload happens only for the assigned
			      // data view and only for update type 3; other update types are ignored.
			      if (((IDMGDataView)arg).equals(ivViewObj.ivData))
			      	// input change ...
			      switch(((IDMGDataView)arg).getUpdateType())
			      {
				  	case 3: {
						getViewData();
					break;
					}
			      }
		  }
	  }



	/**
	 * Each empty field shows its own info dialog, so both can appear in turn; nothing is returned
	 * to the caller. The cast requires panelManager to be a Frame.
	 */
	public void validatePanel()
	{
		  if (xTf_TransactionField.getText().trim().length() == 0)
		  {
			  IDMGException.displayInfoDialog((Frame) this.panelManager,
			  Idmg.getMsg(8303, new Object[]{Idmg.getMsg(6428)}), 8303) ;
		  }
		  if (xTf_ItemField.getText().trim().length() == 0)
		  {
			  IDMGException.displayInfoDialog((Frame) this.panelManager,
			  Idmg.getMsg(8303, new Object[]{Idmg.getMsg(6213)}), 8303) ;
		  }

	}

    /** *******************************************************************
   * Text Event
   *
   * @param evt java.awt.event.TextEvent
   */
    public void textValueChanged(TextEvent evt)
    {
    	// The user cannot type in these fields, so text changes come from the panel's own setText
    	// calls; each change marks the panel changed and rechecks button 0.
    	panelManager.setChanged();
    	chkOkForNext();
    }

    /** *******************************************************************
   * Item Event
    *
   * @param evt java.awt.event.ItemEvent
   */
    public void itemStateChanged(ItemEvent evt)
    {
		// A list selection change only affects whether the arrow buttons are enabled, so button 0
		// is not rechecked here.
		panelManager.setChanged();
		buttonState();
    }

    /** *******************************************************************
   * Action event
   *
   * @param ae java.awt.event.ActionEvent
   */
    public void actionPerformed(java.awt.event.ActionEvent ae)
    {
		panelManager.setChanged();
		Object actionObject = ae.getSource();
		String selectedItem = xLs_AvailableFields.getSelectedItem();
		xLs_AvailableFields.getSelectedIndex();

		// if we are in filtering mode, return to non-filtered list
		if (filterMask)
		{
			// Leaving filter mode first restores the full list, so the removes and adds below work
			// on every field rather than on a filtered subset.
			xLs_AvailableFields.restoreList();
			filterMask = false;
		}

		// set item as key field
		if (actionObject == xBt_Swp_TransactionField)
		{
			selectedItem = xLs_AvailableFields.getSelectedItem();
			// The label tells whether the target is empty: buttonState sets message 6007 when the
			// text field is blank and 6002 otherwise. So 6007 means a plain move, and any other
			// label means a swap.
			if (xBt_Swp_TransactionField.getLabel().equals(Idmg.getMsg(6007)))
			{
				xLs_AvailableFields.remove(selectedItem);
				xTf_TransactionField.setText(selectedItem);
			}
			else
			{
				String currentKeyField = xTf_TransactionField.getText();
				xLs_AvailableFields.remove(selectedItem);
				xTf_TransactionField.setText(selectedItem);
				// The count is read after the selection is removed, so it equals the index the old
				// field gets when appended. For example, with five items, removing one leaves
				// four; the old key lands at index 4, which is then selected and scrolled into
				// view.
				int currentCount = xLs_AvailableFields.getItemCount();
				xLs_AvailableFields.add(currentKeyField);
				xLs_AvailableFields.select(currentCount);
				xLs_AvailableFields.makeVisible(currentCount);
			}
		}

		// revert current key field
		if (actionObject == xBt_Rem_TransactionField)
		{
			// Puts the current transaction field at the end of the list, clears the text field,
			// and selects the returned name; buttonState enables this button only while the field
			// is non-blank.
			String currentKeyField = xTf_TransactionField.getText();
			int currentCount = xLs_AvailableFields.getItemCount();
			xLs_AvailableFields.add(currentKeyField);
			xTf_TransactionField.setText("");
			xLs_AvailableFields.select(currentCount);
			xLs_AvailableFields.makeVisible(currentCount);
		}

		// set item as value field
		if (actionObject == xBt_Swp_ItemField)
		{
			selectedItem = xLs_AvailableFields.getSelectedItem();
			// The same move-or-swap logic as for the transaction field, applied to the item field.
			if (xBt_Swp_ItemField.getLabel().equals(Idmg.getMsg(6007)))
			{
				xLs_AvailableFields.remove(selectedItem);
				xTf_ItemField.setText(selectedItem);
			}
			else
			{
				String currentValueField = xTf_ItemField.getText();
				xLs_AvailableFields.remove(selectedItem);
				xTf_ItemField.setText(selectedItem);
				int currentCount = xLs_AvailableFields.getItemCount();
				xLs_AvailableFields.add(currentValueField);
				xLs_AvailableFields.select(currentCount);
				xLs_AvailableFields.makeVisible(currentCount);
			}
		}

		// revert current value field
		if (actionObject == xBt_Rem_ItemField)
		{
			// The same return-to-list logic as for the transaction field, applied to the item
			// field.
			String currentValueField = xTf_ItemField.getText();
			int currentCount = xLs_AvailableFields.getItemCount();
			xLs_AvailableFields.add(currentValueField);
			xTf_ItemField.setText("");
			xLs_AvailableFields.select(currentCount);
			xLs_AvailableFields.makeVisible(currentCount);
		}

		// Refreshes the availableFields snapshot so that it matches the list after the move.
		if (!filterMask)
			availableFields = xLs_AvailableFields.getItems();
		buttonState();
		chkOkForNext();
    }



    /** ******************************************************************
   * buttonState: checks the management of the button arrow state
   */
    protected void buttonState()
    {
	// With no selection there is nothing to move, so both arrow buttons are disabled.
	if (xLs_AvailableFields.getSelectedIndex() == -1)
	{
	    xBt_Swp_TransactionField.setEnabled(false);
	    xBt_Swp_ItemField.setEnabled(false);
	}
	else
	{
	    xBt_Swp_TransactionField.setEnabled(true);
	    xBt_Swp_ItemField.setEnabled(true);
	}


	// A filled field switches its arrow button to the swap label and enables its remove button; a
	// blank field restores the move label and disables remove. actionPerformed relies on these
	// labels to choose between a move and a swap.
	if (xTf_TransactionField.getText().trim().length() > 0)
	{
	    xBt_Swp_TransactionField.setLabel(Idmg.getMsg(6002));
	    xBt_Rem_TransactionField.setEnabled(true);
	}
	else
	{
	    xBt_Swp_TransactionField.setLabel(Idmg.getMsg(6007));
	    xBt_Rem_TransactionField.setEnabled(false);
	}

	if (xTf_ItemField.getText().trim().length() > 0)
	{
	    xBt_Swp_ItemField.setLabel(Idmg.getMsg(6002));
	    xBt_Rem_ItemField.setEnabled(true);
	}
	else
	{
	    xBt_Swp_ItemField.setLabel(Idmg.getMsg(6007));
	    xBt_Rem_ItemField.setEnabled(false);
	}
    }

    /** ******************************************************************
	* chkOKForNext: performs checks on the content of the entry fields and
	* 					enables the NEXT button accordingly
	*
	*/
    protected void chkOkForNext()
    {
		// Button 0 is enabled whenever both fields are non-blank. Otherwise a task guide always
		// disables it, while other managers enable it when no data view is assigned or when the
		// data view has fewer than two field names, blank names counted. For example, a view with
		// one field gives size 1, so the button is enabled.
		if (xTf_TransactionField.getText().trim().length() > 0 &&
	    	xTf_ItemField.getText().trim().length() > 0)
			panelManager.setButtonState(0, true);
		else
			// Otherwise it depends on the panel type and the number of data fields ...
			if (panelManager.getPanelManagerType() == IDMGPanelManager.TASKGUIDE)
    		   panelManager.setButtonState(0, false);
    		else
			{
    	       if (ivViewObj.ivData == null)
    	           panelManager.setButtonState(0, true);
    	       else
    	       {
    	           Vector names = new Vector();
    	           Vector types = new Vector();
    	           Idmg.getCurrentMiningBaseView().getDataViewObject(ivViewObj.ivData).getFieldsNameType(names, types);
    	           if (names.size()<2)
                      panelManager.setButtonState(0, true);
                   else
     		        panelManager.setButtonState(0, false);
    	        }
	        }
    }


    /**
     * The manager is stored before chkOkForNext runs, because that method uses it to set button 0.
     */
    public void setPanelManager(IDMGPanelManager pnlMgr)
    {
	    panelManager = pnlMgr;
	    chkOkForNext();
    }



// IVariables
	BorderPanel borderPanel1;
    BorderPanel borderPanel2;
    BorderPanel borderPanel3;
		Button xBt_Swp_TransactionField;
		Button xBt_Rem_TransactionField;
        Button xBt_Swp_ItemField;
        Button xBt_Rem_ItemField;
        /**
         * Its state is copied from and to ivViewObj.ivSortFlag by getViewData and updateViewData.
         */
        Checkbox xCb_SortFlag;
        WrappingLabel  xLb_AvailableFields;
        WrappingLabel  xLb_TransactionField;
        WrappingLabel  xLb_ItemField;
        /**
         * Holds the field names that are assigned to neither text field.
         */
        IDMGAvailableFieldsList xLs_AvailableFields;
        /**
         * Hold the assigned transaction and item field names; blank means unassigned.
         */
        TextField xTf_TransactionField;
        TextField xTf_ItemField;
        WrappingLabel wrappingLabel1;

    /** The text field used for the filter list.
    */
    java.awt.TextField filterTextField;
    /**
    * A copy of the 'availablefields' in case we go in and out of filtering list.
    */
    String[] availableFields;

    /**
    * A true/false value to know if we are in filtering mode.
    */
    boolean filterMask = false;

    /**
    * An indication of how the list is to be sorted.
    */
    boolean ascending = true;


    /**
     * Builds the components at fixed bounds, registers each one with IDMGResizeLayout, loads the
     * view data, and only then wires the listeners.
     */
    IDMGAssocInputFieldsPanel(IDMGBaseView parm1)
    {
		ivViewObj = (IDMGAssocSettingsView) parm1;

		// Add the ui elements ...
		try
		{
			IDMGResizeLayout layout = new IDMGResizeLayout();
			setLayout(layout);
			// Set of available fields
			xLs_AvailableFields = new IDMGAvailableFieldsList();
			xLs_AvailableFields.setBounds(0, 40, 235, 310);
			xLs_AvailableFields.setBackground(Color.white);
			add(xLs_AvailableFields);
			// Transaction Field buttons
			xBt_Swp_TransactionField = new Button(Idmg.getMsg(6007));
			xBt_Swp_TransactionField.setBounds(245, 40, 50, 27);
			add(xBt_Swp_TransactionField);
			xBt_Rem_TransactionField = new Button(Idmg.getMsg(6000));
			xBt_Rem_TransactionField.setBounds(245, 68, 50, 27);
			add(xBt_Rem_TransactionField);
			// Both remove buttons start disabled because both fields start blank; getViewData then
			// recomputes their state through buttonState.
			xBt_Rem_TransactionField.setEnabled(false);
			xTf_TransactionField  = new TextField();
			xTf_TransactionField.setBounds(305, 40, 235, 30);
			xTf_TransactionField.setBackground(Color.white);
			add(xTf_TransactionField);
			// Item Field buttons
			xBt_Swp_ItemField = new Button(Idmg.getMsg(6007));
			xBt_Swp_ItemField.setBounds(245, 190, 50, 27);
			add(xBt_Swp_ItemField);
			xBt_Rem_ItemField = new Button(Idmg.getMsg(6000));
			xBt_Rem_ItemField.setBounds(245, 218, 50, 27);
			add(xBt_Rem_ItemField);
			xBt_Rem_ItemField.setEnabled(false);
			xTf_ItemField = new TextField();
			xTf_ItemField.setBounds(305, 190, 235, 30);
			xTf_ItemField.setBackground(Color.white);
			add(xTf_ItemField);
			// add the labels
			this.borderPanel1 = new BorderPanel();
			borderPanel1.setLayout(new BorderLayout(0,0));
			borderPanel1.setBounds(0, 0, 235, 40);
			borderPanel1.setPadding(0, 0, 0, 0);
			add(borderPanel1);
			xLb_AvailableFields = new WrappingLabel(Idmg.getMsg(6032));
			borderPanel1.add("Center", xLb_AvailableFields );
			this.borderPanel2 = new BorderPanel();
			borderPanel2.setLayout(new BorderLayout(0,0));
			borderPanel2.setBounds(305, 0, 235, 40);
			borderPanel2.setPadding(0, 0, 0, 0);
			add(borderPanel2);
			xLb_TransactionField = new WrappingLabel(Idmg.getMsg(6428));
			borderPanel2.add("Center", xLb_TransactionField);
			this.borderPanel3 = new BorderPanel();
			borderPanel3.setLayout(new BorderLayout(0,0));
			borderPanel3.setBounds(305, 150, 235, 40);
			borderPanel3.setPadding(0, 0, 0, 0);
			add(borderPanel3);
			xLb_ItemField = new WrappingLabel(Idmg.getMsg(6213));
			borderPanel3.add("Center", xLb_ItemField);
			// Sort Flag checkbox
			xCb_SortFlag = new Checkbox("");
			xCb_SortFlag.setBounds(0, 360, 30, 23);
			add(xCb_SortFlag);
			wrappingLabel1 = new WrappingLabel();
			wrappingLabel1.setBounds(30, 360, 510, 40);
			add(wrappingLabel1);
			wrappingLabel1.setText(Idmg.getMsg(6395));
            // Anchoring stuff ...
             layout.add(borderPanel1, 0.0, 0.0, 0.5, 0.0);
             layout.add(xLs_AvailableFields, 0.0, 0.0, 0.5, 1.0);
             layout.add(borderPanel2, 0.5, 0.0, 0.5, 0.0);
             layout.add(xTf_TransactionField, 0.5, 0.0, 0.5, 0.0);
             layout.add(borderPanel3, 0.5, 0.0, 0.5, 0.0);
             layout.add(xTf_ItemField, 0.5, 0.0, 0.5, 0.0);
             layout.add(xBt_Swp_TransactionField, 0.5, 0.0, 0.0, 0.0);
             layout.add(xBt_Rem_TransactionField, 0.5, 0.0, 0.0, 0.0);
             layout.add(xBt_Swp_ItemField, 0.5, 0.0, 0.0, 0.0);
             layout.add(xBt_Rem_ItemField, 0.5, 0.0, 0.0, 0.0);
             layout.add(xCb_SortFlag, 0.0, 1.0, 0.0, 0.0);
             layout.add(wrappingLabel1, 0.0, 1.0, 1.0, 0.0);
		} catch (PropertyVetoException e){}

		// Instantiate value variables and fill the list of available fields
    	filterTextField = xLs_AvailableFields.getTextField();
	    // Loaded after getTextField and before any listener is registered, so the initial fill
	    // does not reach the handlers, which call panelManager.
	    getViewData();
		// The fields can be filled only through the arrow buttons.
		xTf_TransactionField.setEditable(false);
		xTf_ItemField.setEditable(false);
		xLb_ItemField.setEnabled(true);
		xLb_ItemField.setVisible(true);

		// Register the listeners
		xLs_AvailableFields.addItemListener(this);
		xBt_Swp_TransactionField.addActionListener(this);
		xBt_Rem_TransactionField.addActionListener(this);
		xBt_Swp_ItemField.addActionListener(this);
		xBt_Rem_ItemField.addActionListener(this);
		xTf_TransactionField.addTextListener(this);
		xTf_ItemField.addTextListener(this);
}


    /*-=========================================================================
     * CLASS METHODS
     *=========================================================================*/

    static java.lang.Class classForName(String parm1) {
     // Resolves a class by name, turning a ClassNotFoundException into a NoClassDefFoundError so
     // callers need no checked-exception handling.
     try
     {
         return java.lang.Class.forName( parm1);
     }
     catch (java.lang.ClassNotFoundException e)
     {
         throw new NoClassDefFoundError(e.getMessage());
     }

    }

    /**
     * Cache for the IDMGDataView class, filled on first use by update.
     */
    static java.lang.Class dataViewClass;

}

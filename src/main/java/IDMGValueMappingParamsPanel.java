/*
 * Lets the user pick which data-table fields are the argument fields and which single field is the
 * value field of a value-mapping view. Names start in the left available list, and buttons move
 * them into list2 (the argument fields), into the read-only text field (the value field) and back
 * again, always removing the name from its source. getViewData fills the widgets from the view and
 * updateViewData writes list2 and the text field back. chkButtonState and chkOkForNext keep the
 * move buttons and the panel manager's button 0 in step with the widgets after every event.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Frame;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.beans.PropertyVetoException;
import java.util.Vector;

import symantec.itools.awt.BorderPanel;
import symantec.itools.awt.WrappingLabel;

public class IDMGValueMappingParamsPanel extends  IDMGBaseSubPanel implements ActionListener, ItemListener, TextListener
    {
	    IDMGAvailableFieldsList availableFieldsList;
	    java.awt.List list2;
	    IDMGValueMappingView valueMappingView;
	    BorderPanel borderPanel4;
	    WrappingLabel wrappingLabel2;
	    BorderPanel borderPanel1;
	    WrappingLabel wrappingLabel1;
	    BorderPanel borderPanel2;
	    WrappingLabel wrappingLabel3;
	    Button button1;
	    Button button2;
	    Button button3;
	    Button button4;
	    Button button5;
	    Button button6;
	    java.awt.TextField textField1;

    /**
     * Widgets are first placed with absolute bounds under a null layout, then each one is
     * registered with an IDMGResizeLayout together with four factors.
     */
    IDMGValueMappingParamsPanel(IDMGBaseView baseview) {
        super();
		valueMappingView = (IDMGValueMappingView) baseview;

	setLayout(null);
	try
	{
		borderPanel4 = new IDMGBevelLineBorderPanel();
		borderPanel4.setLayout(new BorderLayout(0, 0));
		borderPanel4.setBounds(0, 0, 235, 40);
		add(borderPanel4);
		wrappingLabel2 = new WrappingLabel();
		wrappingLabel2.setBounds(0, 0, 191, 34);
		wrappingLabel2.setText(Idmg.getMsg(6032));
		borderPanel4.add("Center", wrappingLabel2);
		availableFieldsList = new IDMGAvailableFieldsList();
		availableFieldsList.setBounds(0, 40, 235, 360);
		availableFieldsList.setBackground(new java.awt.Color(16777215));
		this.add(availableFieldsList);
		button1 = new Button(Idmg.getMsg(6007));
		button1.setBounds(245, 40, 50, 23);
		this.add(button1);
		button2 = new Button(Idmg.getMsg(6008));
		button2.setBounds(245, 64, 50, 23);
		this.add(button2);
		button3 = new Button(Idmg.getMsg(6000));
		button3.setBounds(245, 88, 50, 23);
		this.add(button3);
		button4 = new Button(Idmg.getMsg(6003));
		button4.setBounds(245, 112, 50, 23);
		this.add(button4);
                // arbitrary field
		button5 = new Button(Idmg.getMsg(6007));
		button5.setBounds(245, 238, 50, 23);
		this.add(button5);
		button6 = new Button(Idmg.getMsg(6000));
		button6.setBounds(245, 261, 50, 23);
		this.add(button6);
		borderPanel1 = new IDMGBevelLineBorderPanel();
		borderPanel1.setLayout(new BorderLayout(0, 0));
		borderPanel1.setBounds(305, 0, 235, 40);
		add(borderPanel1);
		wrappingLabel1 = new WrappingLabel();
		wrappingLabel1.setBounds(0, 0, 191, 30);
		borderPanel1.add("Center", wrappingLabel1);
		wrappingLabel1.setText(Idmg.getMsg(6024));
		list2 = new java.awt.List(0, false);
		list2.setBounds(305, 40, 235, 145);
		list2.setBackground(new java.awt.Color(16777215));
		this.add(list2);
                // arbitrary field
		borderPanel2 = new IDMGBevelLineBorderPanel();
		borderPanel2.setLayout(new BorderLayout(0, 0));
		borderPanel2.setBounds(305, 196, 235, 40);
		add(borderPanel2);
		wrappingLabel3 = new WrappingLabel();
		wrappingLabel3.setBounds(0, 0, 191, 30);
		wrappingLabel3.setText(Idmg.getMsg(6456));
		borderPanel2.add("Center", wrappingLabel3);
		textField1 = new java.awt.TextField();
		textField1.setBounds(305, 236, 235, 30);
		// Read-only, so the value field changes only through button5, button6 or getViewData.
		textField1.setEditable(false); 
		this.add(textField1);

	}
	catch (PropertyVetoException e)
	{
	}
	IDMGResizeLayout mgrRoot  = new IDMGResizeLayout();
    setLayout(mgrRoot);
    mgrRoot.add(borderPanel4, 0.0, 0.0, 0.5, 0.0);
    mgrRoot.add(availableFieldsList, 0.0, 0.0, 0.5, 1.0);
    mgrRoot.add(button1, 0.5, 0.0, 0.0, 0.0);
    mgrRoot.add(button2, 0.5, 0.0, 0.0, 0.0);
    mgrRoot.add(button3, 0.5, 0.0, 0.0, 0.0);
    mgrRoot.add(button4, 0.5, 0.0, 0.0, 0.0);
    mgrRoot.add(button5, 0.5, 0.0, 0.0, 0.0);  // arbitrary field
    mgrRoot.add(button6, 0.5, 0.0, 0.0, 0.0);  // arbitrary field
    mgrRoot.add(borderPanel1, 0.5, 0.0, 0.5, 0.0);
    mgrRoot.add(list2, 0.5, 0.0, 0.5, 0.0);
    mgrRoot.add(borderPanel2, 0.5, 0.0, 0.5, 0.0);  // arbitrary field
    mgrRoot.add(textField1, 0.5, 0.0, 0.5, 0.0); // arbitrary field

    // These initial states matter when Idmg.NOAPI skips getViewData, because then chkButtonState
    // does not run until the first event.
    button1.setEnabled( false );
    button3.setEnabled( false );
        button4.setEnabled( false );
        // disable arbitrary buttons
        button5.setEnabled( false ); 
        button6.setEnabled( false ); 
        if (! Idmg.NOAPI) 
            getViewData();
        // Listeners are attached only after the initial load, so filling the widgets in
        // getViewData does not reach the change handlers.
        availableFieldsList.addItemListener( this );
        textField1.addTextListener( this ); // for arbitrary field
        list2.addItemListener( this );
        button1.addActionListener( this );
        button2.addActionListener( this );
        button3.addActionListener( this );
        button4.addActionListener( this );
        button5.addActionListener( this );
        button6.addActionListener( this );
    }
/**
 * Each of the three URL methods returns a fixed page name for a different help entry.
 */
public String getHTMLHelpURL()
{
	return new String("idmev011.htm");
}
public String getHTMLHelpF1URL()
{
	return new String("idmvv011.htm");
}
/**
 * The group box label and the static tab label use the same message, 6311.
 */
public String getGroupBoxLabel()
{
	return Idmg.getMsg(6311);
}
public String getHTMLTextURL()
{
	return new String("idmgv011.htm");
}
public String getTitleText()
{
	return Idmg.getMsg(6457);
}
/** 
     * Returns tab name for View Parameters panel.
 */
public static String getTabLabel()
{
	return Idmg.getMsg(6311);
}
boolean ascending = true;

/**
 * Fill the panel with data from the IDM object
 * @return boolean true means valid data was transferred
 */
public boolean getViewData()
{
    // Works on a clone of the table's field names, so removing the chosen names below leaves the
    // table view's own vector untouched. Without a data table view the list starts empty.
    Vector allFields = new Vector();

    if(valueMappingView.getDataTableView() != null)
        allFields = (Vector)valueMappingView.getDataTableView().getStaticTableView().getFieldNames().clone();


    list2.clear();

    // Without a data table view there are no computed fields to offer.
    Vector compfields = valueMappingView.getDataTableView() != null
        ? valueMappingView.getDataTableView().getComputedFields() : new Vector();
    int numComputedFields = compfields.size();

    for(int i = 0; i < numComputedFields; ++i)
    {
        IDMGComputedFieldView computedfield = (IDMGComputedFieldView) compfields.elementAt(i);
        // Besides the table's own fields, only computed fields of type 2 are offered.
        if (computedfield.getCompFieldType() == 2)
            allFields.addElement(computedfield.getName());
    }
    // An argument name that is null or not among the offered fields is not shown, and
    // updateViewData later stores only what list2 holds. Example: fields [A, B, C], computed field
    // D, arguments [B, X] and value C give list2 [B], text C and available [A, D].
    int numArgFields =  valueMappingView.getArgFieldNames().size();

    //-- the argument fields, in list2
    for(int i = 0; i < numArgFields; ++i)
    {
        String fieldName = (String)valueMappingView.getArgFieldNames().elementAt(i);
        // check for null
        if( fieldName!=null && allFields.contains(fieldName) )
        {
            list2.addItem(fieldName);
            allFields.removeElement (fieldName);
        }
    }
    // Get the value field
    String valuefield =  valueMappingView.getValueFieldName();
    // check for null
    if( valuefield!=null && allFields.contains(valuefield) ) {
        textField1.setText(valuefield);
        allFields.removeElement (valuefield);
    } else {
        textField1.setText("");
    }
    availableFieldsList.clear();
    // Only the available list is sorted; argument fields keep their stored order.
    Idmg.sortWithCollKeys(allFields, true);
    for(int i = 0; i < allFields.size(); ++i)
        availableFieldsList.addItem( (String) allFields.elementAt(i));


    chkButtonState();

    return true;
}

    /**
     * Read the panel and update the IDM object
     * @return boolean true means valid data was read and transferred
     */
    public boolean updateViewData() 
    {
        // Always returns true. The view's argument-name vector is emptied in place and refilled in
        // list2's display order. A blank text field stores an empty value-field name.
        boolean ok = true;
        int deletedFlag = 0;

        // First remove all elements
        valueMappingView.getArgFieldNames().removeAllElements();
        // Then add selected fields as argument fields
        for(int i = 0; i < list2.countItems(); ++i)
        {
            String fieldName = (String)list2.getItem(i);
            valueMappingView.getArgFieldNames().addElement(fieldName);
        }
        // and set value field
        valueMappingView.setValueFieldName(textField1.getText().trim());
        return ok;
    }

    public void actionPerformed(java.awt.event.ActionEvent e)
        {
	  // Any button press marks the panel changed, even one that moves nothing.
	  panelManager.setChanged();
 
          Object oo=e.getSource();
          int i = 0;
	  String SP = null;
          String SP2= null;

      String[] s = null;

          if (oo == button1)
            {
                //----    copy all selected in Available Fields to fields in list2
                s = (String[]) availableFieldsList.getSelectedItems();

                int[] placeToSetFocus = availableFieldsList.getSelectedIndexes();


                // Remove all selected items from the availableFieldsList list
                int theEnd = list2.getItemCount();

                int ii = theEnd;

                for (int j = 0; j < s.length; j++)
                {
                        availableFieldsList.remove(s[j]);
                        list2.add(s[j]);
                        list2.select(ii);
                        ii++;
                }

                //----    scroll the selected to top of window
                list2.makeVisible(theEnd);

            }
        else if (oo == button2) // ">>--"
            {
                //---- copy all in availableFieldsList to list2
                s = (String[]) availableFieldsList.getItems();

                // Names keep their available-list order at the end of list2, and the old count is
                // the index of the first moved one.
                int BottomOfList2 = list2.getItemCount();

                for(int j=0; j < s.length; j++)
                {
                    availableFieldsList.remove(s[j]);
                    list2.add(s[j]);
                }

                //---- scroll the selected to top of window
                list2.makeVisible(BottomOfList2);

            }
        else if (oo == button3)
            {
                //---- copy all from list2 to availableFieldsList list
                s = (String[]) list2.getSelectedItems();

                int[] placeToSetFocus = list2.getSelectedIndexes();

                // Remove all selected items from the list2 list
                int theEnd = availableFieldsList.getItemCount();

                // Moved names are appended to the available list and selected one by one from its
                // old count. Unlike getViewData, this does not re-sort the list.
                int i2 = theEnd;

                for (int j = 0; j < s.length; j++)
                {
                    list2.remove(s[j]);
                    availableFieldsList.add(s[j]);

                    availableFieldsList.select(i2);
                    i2++;
                }

                //---- scroll the selected to top of window
                availableFieldsList.makeVisible(theEnd);

            }
        else if (oo == button4) // "<<--"
            {
                //---- copy all in list2 to availableFieldsList list
                s = (String[]) list2.getItems();

                // The old count is where the returned names start, and that position is scrolled
                // into view.
                int i3 = availableFieldsList.getItemCount();

		//---	delete all in list2
                for (int j = 0; j < s.length; j++)
                {
                    list2.remove(s[j]);
                    availableFieldsList.add(s[j]);
                }

                //---- scroll the selected to top of window
                availableFieldsList.makeVisible(i3);

            }
        else if (oo == button5) // Arbitrary field
            {
                // The arbitrary field should be put in the availableFieldsList list
                String s2 = availableFieldsList.getSelectedItem();
                // Add the contents of the textfield to the availableFieldsList srl
                if (textField1.getText() != null && !textField1.getText().trim().equals(""))
                    availableFieldsList.addItem(textField1.getText().trim());
                
                availableFieldsList.remove(s2);
                textField1.setText(s2);

            }
        else if (oo == button6) // Arbitrary field
            {
                
                // Enabled only while the text is non-blank, so a blank name is not added here.
                availableFieldsList.add(textField1.getText().trim());
                textField1.setText("");
            }

        // Both checks run after every button, because each move changes the counts, selections and
        // text they test.
        chkOkForNext();
        chkButtonState();

    }
        
        /**
         * button1 and button5 need an available selection, button2 a non-empty available list,
         * button3 a list2 selection, button4 a non-empty list2, and button6 non-blank text.
         * button5's label switches between messages 6007 and 6002 on the same text test, and only
         * from one of those two to the other.
         */
        private void chkButtonState()
            {
                if (availableFieldsList.getSelectedIndex() > -1)
                    {
                        button1.setEnabled( true );
                        // arbitrary button
                        button5.setEnabled( true );
                    }
                else
                    {
                        button1.setEnabled( false );
                        button5.setEnabled( false ); // arbitrary button
                    }

                if (availableFieldsList.getItemCount() > 0)
                    button2.setEnabled( true );
                else
                    button2.setEnabled( false );

                if (list2.getSelectedIndex() > -1)
                    {
                        button3.setEnabled( true );
                    }
                else
                    {
                        button3.setEnabled( false );
                    }

                if (list2.getItemCount() > 0)
                    button4.setEnabled( true );
                else
                    button4.setEnabled( false );
                
                
                // arbitrary button 6
                if ( (textField1.getText() != null) && !textField1.getText().trim().equals("") ) {
                    button6.setEnabled(true);
                    if (button5.getLabel().equals(Idmg.getMsg(6007)))
                        button5.setLabel(Idmg.getMsg(6002));
                } else { 
                    button6.setEnabled(false);
                    if (button5.getLabel().equals(Idmg.getMsg(6002)))
                        button5.setLabel(Idmg.getMsg(6007));
                }
            }

        /**
         * item listener for list 
         * @param event java.awt.event.ItemEvent
         */ 
        public void itemStateChanged(java.awt.event.ItemEvent event) 
            {
                panelManager.setChanged();
                chkButtonState();
                chkOkForNext();
            }
        /**
         * Button 0 of the panel manager is enabled only when there is at least one argument field
         * and a non-blank value field.
         */
        protected void chkOkForNext()
            {
                if( (list2.countItems() > 0) &&
                    (textField1.getText().trim().length() > 0) )
                    {
                        panelManager.setButtonState( 0, true );
                    }
                else
                    {
                        panelManager.setButtonState( 0, false );
                    }
            }
        /**
         * Re-evaluates button 0 at once, so the new manager reflects the panel's current content.
         */
        public void setPanelManager(IDMGPanelManager pm)
            {
                panelManager = pm;
                chkOkForNext();
            }
        /**
         * Does no checking of its own; it only shows information message 8314.
         */
        public void validatePanel()
            {
                IDMGException.displayInfoDialog((Frame) panelManager, Idmg.getMsg(8314),8314);
            }

        /**
         * Text changes mark the panel changed and refresh both the move buttons and button 0.
         */
        public void textValueChanged(TextEvent event) 
            {
                panelManager.setChanged();
                chkButtonState();
                chkOkForNext();                
            }
        // Checks whether the field is already in the text field or in list2
        private boolean fieldIsInTextFieldOrList(String fieldName) {
            if (fieldName != null) {
                if (textField1.getText() != null && 
                    fieldName.equals(textField1.getText().trim())) {
                    return true;
                }
                for (int i = 0; i < list2.getItemCount(); i++) {
                    if (list2.getItem(i) != null && list2.getItem(i).equals( fieldName ) )
                        return true;
                }
                return false;
            } else {
                return false;
            }
        }

    }

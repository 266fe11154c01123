/*
 * Lets the user edit a data table's computed fields: a list with one row per field (name, kind
 * label, definition string, name-mapping name), entry controls above it, and Add, Update and
 * Delete buttons. getViewData loads the fields from the data view into both the list and the
 * working vector currentComputedFields. Add, update and delete then change the list and that
 * vector together. updateViewData writes a copy of the vector back to the data table view.
 * Definition and name-mapping texts come from dialogs opened by the two buttons beside their
 * fields; the dialogs report back through actionPerformed with their OK_EVENT commands.
 * setFieldValues turns the entry controls into a computed field view by parsing the definition
 * string, split on the preferences' list delimiter, according to the selected kind.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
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
import java.util.Hashtable;
import java.util.Observable;
import java.util.StringTokenizer;
import java.util.Vector;

import symantec.itools.awt.BorderPanel;
import symantec.itools.awt.WrappingLabel;

// ************************************************************
// Class:       IDMGDB2ComputedFieldsPanel Class
// Description  The Panel to show the computed fields of a
//              Data Table.
// ************************************************************
//
public class IDMGDB2ComputedFieldsPanel extends IDMGBaseSubPanel
                                    implements
                                    ActionListener,
                                    ItemListener,
                                    TextListener
{



//-------------------------------------------------------------------------
                /*   Member Variables
*/

	BorderPanel borderPanel1;
        Panel panel4;

	/**
	 * Add, update and delete buttons. actionPerformed sends them to AddButton_Clicked,
	 * UpdateViewButton_Clicked and DeleteButton_Clicked. They start disabled and are switched on
	 * only by chkOkForAdd, chkOkForUpdate and chkOkForDelete.
	 */
	Button button3;
	Button button4;
	Button button5;
	Panel panel3;

	/**
	 * Holds the computed field's name, which the add and update handlers keep unique among the
	 * list rows.
	 */
	TextField textField1;
	/**
	 * Selects the kind of computed field. Its items are the message strings that setFieldValues,
	 * actionPerformed and list column 1 compare against.
	 */
	IDMGChoice choice1;
	Panel panel1;
	/**
	 * Opens the definition dialog for the selected kind. It is created together with textField2
	 * from one IDMGTextFieldWithButton.
	 */
	Button button1;
	TextField textField2;


	Panel panel2;
	/**
	 * Opens the name-mapping dialog. It is created together with textField3 from the second
	 * IDMGTextFieldWithButton.
	 */
	Button button2;
	TextField textField3;
	BorderPanel borderPanel2;
	WrappingLabel wrappingLabel1;

	BorderPanel borderPanel3;
	WrappingLabel wrappingLabel2;
	BorderPanel borderPanel4;

	WrappingLabel wrappingLabel3;
	BorderPanel borderPanel5;
	WrappingLabel wrappingLabel4;
	BorderPanel borderPanel6;
	/**
	 * Four columns: name, kind label, definition string and name-mapping name (a single space when
	 * a field has none).
	 */
	IDMGExpandableMultiList multiList1;

        /**
         * Kind label seen at the last row selection or choice change; itemStateChanged compares
         * the new choice against it to decide whether the definition text must be cleared.
         */
        String currentFunctionType="";
        /**
         * Working copy of the computed field views, kept in the same order as the list rows.
         * Lookups go by name through findViewWithName, so the add and update handlers keep names
         * unique.
         */
        Vector currentComputedFields = new Vector();
        IDMGDataView dataView;
        /**
         * Most recently created value mapping and discretization dialogs; update forwards observer
         * notifications to whichever of them exists.
         */
        IDMGValueMappingDialog vmDialog;
        IDMGDiscretizationDialog discDialog;


    // Sort order of the interpretation choice.
    boolean ascending = true;


//----------------------------------------------------------------------------
// Constructor
//
// Description  The Constructor that initializes the panel.
//----------------------------------------------------------------------------

        IDMGDB2ComputedFieldsPanel( IDMGDataView dataView )
{
	try
	{
		

		this.dataView = dataView;
		setLayout( new BorderLayout( 0, 0 ) );

		borderPanel1 = new IDMGBevelLoweredBorderPanel(Idmg.getMsg(6379));
		borderPanel1.setLayout( new BorderLayout( 0, 0 ) );
		add( "North", borderPanel1 );

		panel3 = new Panel();
		panel3.setLayout( new BorderLayout( 0, 0 ) );
		borderPanel1.add( "Center", panel3 );

		// panel5 holds the four heading labels and panel6 the four entry controls, each in a 1x4
		// grid, so each control sits under its heading: name, kind, definition, name mapping.
		Panel panel5 = new Panel();
		panel3.add( "North", panel5 );
		
		Panel panel6 = new Panel();
		panel3.add( "South", panel6);

		panel5.setLayout( new GridLayout( 1, 4));
		panel6.setLayout( new GridLayout( 1, 4));
		

		borderPanel2 = new IDMGBevelLineBorderPanel();

		borderPanel2.setLayout( new BorderLayout( 0, 0 ) );
		panel5.add( borderPanel2);

		wrappingLabel1 = new WrappingLabel();
		wrappingLabel1.setText( Idmg.getMsg(6070) );
		borderPanel2.add( "Center", wrappingLabel1 );

		textField1 = new TextField();
		panel6.add( textField1);


		borderPanel3 = new IDMGBevelLineBorderPanel();

		borderPanel3.setLayout( new BorderLayout( 0, 0 ) );
		panel5.add( borderPanel3);

		wrappingLabel2 = new WrappingLabel();
		wrappingLabel2.setText( Idmg.getMsg(6071) );
		borderPanel3.add( "Center", wrappingLabel2 );

		// Every kind is added before the call to sort. The sort may change the item order, which
		// does no harm because all later code selects and compares items by their text.
		choice1 = new IDMGChoice();
		choice1.addItem( Idmg.getMsg(6006) );
		choice1.addItem( Idmg.getMsg(6125) );

		choice1.addItem( Idmg.getMsg(6626) );

		choice1.addItem( Idmg.getMsg(6455) );
		choice1.sort( ascending );
		panel6.add( choice1);


		borderPanel4 = new IDMGBevelLineBorderPanel();

		borderPanel4.setLayout( new BorderLayout( 0, 0 ) );
		panel5.add( borderPanel4);

		wrappingLabel3 = new WrappingLabel();
		wrappingLabel3.setText( Idmg.getMsg(6185) );
		borderPanel4.add( "Center", wrappingLabel3 );


		Panel buttonPanel = new Panel();
		buttonPanel.setLayout( new FlowLayout( FlowLayout.RIGHT, 5, 5 ) );
		borderPanel1.add( "South", buttonPanel );

		button3 = new Button( Idmg.getMsg(6013) );
		buttonPanel.add( button3 );
		button4 = new Button( Idmg.getMsg(6434) );
		buttonPanel.add( button4 );
		button5 = new Button( Idmg.getMsg(6113) );

		buttonPanel.add( button5 );
		IDMGTextFieldWithButton fieldWithButton1Object = new IDMGTextFieldWithButton();
		textField2=fieldWithButton1Object.getTextField(); 
		button1=fieldWithButton1Object.getButton(); 
		 
		
		panel6.add( fieldWithButton1Object);


		borderPanel5 = new IDMGBevelLineBorderPanel();

		borderPanel5.setLayout( new BorderLayout( 0, 0 ) );
		panel5.add( borderPanel5);

		wrappingLabel4 = new WrappingLabel();
		wrappingLabel4.setText( Idmg.getMsg(6279) );
		borderPanel5.add( "Center", wrappingLabel4 );


		IDMGTextFieldWithButton fieldWithButton2Object = new IDMGTextFieldWithButton();
		textField3=fieldWithButton2Object.getTextField(); 
		textField3.setText( new String( "" ) );
		button2=fieldWithButton2Object.getButton(); 
		 

		panel6.add( fieldWithButton2Object);


		borderPanel6 = new IDMGBevelLoweredBorderPanel(Idmg.getMsg(6072)); 
		borderPanel6.setLayout( new BorderLayout( 0, 0 ) );
		add( "Center", borderPanel6 );


		multiList1 = new IDMGExpandableMultiList();
		borderPanel6.add( "Center", multiList1 );

                // The list headings reuse the label messages, in the same column order that
                // getViewData and the add and update handlers write.
                String[] headings = new String[4];

                headings[0] = new String( Idmg.getMsg(6070) );
                headings[1] = new String( Idmg.getMsg(6071) );
                headings[2] = new String( Idmg.getMsg(6185) );
                headings[3] = new String( Idmg.getMsg(6279) );

                multiList1. setHeadings( headings );

		button3.setEnabled( false );
		button4.setEnabled( false );
		button5.setEnabled( false );

		// The initial load happens only when Idmg.NOAPI is false. It runs before any of this
		// panel's listeners are registered below.
		if( Idmg.NOAPI == false )
			getViewData();


		choice1.addItemListener(this);
		button1.addActionListener(this);
		button1.setEnabled(false);
		button2.addActionListener(this);
		button3.addActionListener(this);
		button4.addActionListener(this);
		button5.addActionListener(this);
		textField1.addTextListener(this);
		textField2.addTextListener(this);
		// The definition field is read-only. Its text is set only by the definition dialogs, by
		// selecting a row, or by being cleared.
		textField2.setEditable(false);
		textField3.addTextListener(this);
		multiList1.addItemListener(this);

	}
	catch( PropertyVetoException e )
	{
	}

}  // End Constructor



//----------------------------------------------------------------------------
// method       getHTMLTextURL
///
// description  returns the URL of the HTML file describing this panel
//              used to display text help for the tab page.
//----------------------------------------------------------------------------

public String getHTMLTextURL() {
   return new String("idmgd00c.htm");
}





//----------------------------------------------------------------------------
// method       getHTMLHelpURL
///
// description  returns the URL of the HTML file describing this panel
//              used to display help for the tab page.
//----------------------------------------------------------------------------

public String getHTMLHelpURL() {
   return new String("idmed00c.htm");
}





//----------------------------------------------------------------------------
// method       getHTMLHelpF1URL
///
// description  returns the URL of the HTML file describing this panel
//              used to display help for the toolbar.
//----------------------------------------------------------------------------

public String getHTMLHelpF1URL() {
   return new String("idmvd00c.htm");
}





//----------------------------------------------------------------------------
// method       getGroupBoxLabel
///
// description  returns the label of the group box containing the table
//              listing the computed fields.
//----------------------------------------------------------------------------

public String getGroupBoxLabel() {
   return Idmg.getMsg(6072);
}





//----------------------------------------------------------------------------
// method       getTitleText
///
// description  returns the text describing this panel.
//----------------------------------------------------------------------------

public String getTitleText() {
   String titleText = new String();
   // Picks one of two title messages depending on the data view's db2Mode flag.
   if (dataView.db2Mode == false)
      titleText = Idmg.getMsg(6105);
   else
      titleText = Idmg.getMsg(6103);

   return titleText;
}





//----------------------------------------------------------------------------
// method       getTabLabel
///
// description  returns the label of the tab page associated with this panel.
//----------------------------------------------------------------------------

public static String getTabLabel() {
   // Static, so the tab label can be read without an instance. It uses the same message as
   // getGroupBoxLabel.
   return Idmg.getMsg(6072);
}





//----------------------------------------------------------------------------
// Method       getViewData
//
// Description  Gets the data for the panel.
//----------------------------------------------------------------------------

    public boolean getViewData()
{
        boolean viewStatus = true;

	int rowNumber = 0;

	// Rebuilds the panel from the computed fields held by the data table view. Each field becomes
	// one list row and one entry in currentComputedFields, at the same index.
	Vector computedFields =
                ((IDMGDataTableView)dataView.getDataTableView())
                    .getComputedFields();
        // Both stores are emptied first so that calling this again does not duplicate rows.
        currentComputedFields.removeAllElements();

        multiList1.clear();

	for( int fnum = 0; fnum < computedFields.size(); fnum++ )
	{
            IDMGComputedFieldView computedField =
		    (IDMGComputedFieldView)computedFields.elementAt(fnum);

	    multiList1.addTextCell( rowNumber, 0, computedField.getName() );
	    currentComputedFields.addElement(computedField);
            int ftype = 
                ((IDMGComputedFieldView)computedField).getCompFieldType();

            // A field type of 1 is shown with the discretization label and 2 with the function
            // label. Every other value is treated as a value mapping, and the field is cast to
            // IDMGValueMappingFieldView.
            if (ftype == 1)
                multiList1.addTextCell(rowNumber, 1, 
                      Idmg.getMsg(6125));
            else if (ftype == 2)
                multiList1.addTextCell(rowNumber, 1, 
                      Idmg.getMsg(6626));
            else {
                IDMGValueMappingFieldView tmpView =
                      (IDMGValueMappingFieldView) computedField;
                tmpView.getValueMapping();
                multiList1.addTextCell(rowNumber, 1, 
                      Idmg.getMsg(6455));
                }
	    // Column 2 holds the field's string form, the same delimited format that setFieldValues
	    // parses back.
	    String definition = computedField.getStringRepresentation();
	    multiList1.addTextCell( rowNumber, 2, definition);
            IDMMiningClass nm = computedField.getNameMapping();
            // Column 3 gets a single space when no name mapping is set; itemStateChanged later
            // copies that space into textField3.
            if (nm != null)
	        multiList1.addTextCell( rowNumber, 3, nm.getName());
            else
	        multiList1.addTextCell( rowNumber, 3, new String(" "));
	    rowNumber++;
	  }

	// Always returns true.
	return viewStatus;
}  // End getViewData()

//----------------------------------------------------------------------------
// Method       updateViewData
//
// Description  Updates the data for the panel.
//----------------------------------------------------------------------------

    public boolean updateViewData()
{
	// Always returns true. It passes a clone of the vector, so later adds and deletes in the panel
	// do not change the stored vector. The clone is shallow, so the field view objects themselves
	// are shared.
	boolean viewStatus = true;
	
        ((IDMGDataTableView)dataView.getDataTableView()).setComputedFields(
                         (Vector)currentComputedFields.clone());

	return viewStatus;
}




    public void textValueChanged(TextEvent e){

	// Any text edit marks the panel as changed and then re-evaluates all three button states.
	panelManager.setChanged();

        chkOkForAdd();
        chkOkForUpdate();
        chkOkForDelete();

	return;
    }



//----------------------------------------------------------------------------
// method       setFieldValues
//
// description  Fills a computed field view from the panel's entries,
// 		creating a view of the selected kind when needed.
//		cFieldView is null when a new field is added.
//----------------------------------------------------------------------------

    public IDMGComputedFieldView setFieldValues(IDMGComputedFieldView cFieldView)
{

    // Returns a view holding the panel's current entries. If the argument already has the selected
    // kind's view class, it is filled in place and returned. Otherwise a new view of that class is
    // created, and copyValues is called with the old view (null when adding). kind records the
    // choice as 1 for discretization, 2 for function and 0 for value mapping. Any kind other than
    // 1 or 2 reaches the final value-mapping branch.
    IDMGComputedFieldView tempField = null;

    // Get the type of computed field: discretization, function,
    // or value mapping.
    String cFieldType = choice1.getSelectedItem();
    int kind = -1;
    tempField = cFieldView;

    if (cFieldType.equals(Idmg.getMsg(6125))) {
        kind = 1;
        if (cFieldView == null || 
            !(cFieldView instanceof IDMGDiscretizationFieldView)) {
           tempField = new IDMGDiscretizationFieldView(null);
           tempField.copyValues(cFieldView);
           }
        } 
    else if (cFieldType.equals(Idmg.getMsg(6626))) {
        kind = 2;
        if (cFieldView == null || 
            !(cFieldView instanceof IDMGFunctionFieldView)) {
           tempField = new IDMGFunctionFieldView(null);
           tempField.copyValues(cFieldView);
           }
        }
    else if (cFieldType.equals(Idmg.getMsg(6455))) {
        kind = 0;
        if (cFieldView == null || 
            !(cFieldView instanceof IDMGValueMappingFieldView)) {
           tempField = new IDMGValueMappingFieldView(null);
           tempField.copyValues(cFieldView);
           }
        }

    // The trimmed name is stored as is; uniqueness is checked by the callers before this method
    // runs.
    String name = textField1.getText().trim();
    tempField.setName(name);

    // Look up the name mapping by its name.
    IDMGNameMappingView nmView = null;
    String nameMapName = textField3.getText().trim();
    Vector nameMappings = Idmg.getCurrentMiningBaseView().getNameMappingViewObjects();
    // The name mapping is cleared first, so a name in textField3 that matches no mapping,
    // including an empty one, leaves the field without a mapping. If several mappings share the
    // name, the first one wins.
    tempField.setNameMapping(null);
    for (int i = 0; i < nameMappings.size(); i++) {
        nmView = (IDMGNameMappingView) nameMappings.elementAt(i);
        if (nameMapName.equals(nmView.getName())) {
           tempField.setNameMapping((IDMNameMapping) nmView.getProxy());
           break;
           }
	}

    // Now set the field values according to whether the field is a 
    //    discretization, computed function, or value mapping.
    String sRep = textField2.getText().trim();
    // The definition is split on the list delimiter from the preferences. For example, with ";" as
    // the delimiter, "D1;age" yields the tokens "D1" and "age". nextToken throws
    // NoSuchElementException if the string has fewer tokens than a branch reads.
    String delim = String.valueOf(Idmg.preferences.listDelimiter); 
    StringTokenizer tk = new StringTokenizer(sRep, delim);

    // Discretization format: the first token is the discretization name and the last token is the
    // argument field. Tokens in between are read and dropped. With "D1;x;age", the name is "D1"
    // and the argument is "age". With only "D1", the argument stays "".
    if (kind == 1) {

       tempField.setFieldType(0); 
       String argFieldName = "";
       String discName = tk.nextToken();
        
       // The last token is the argument field name.
       while (tk.hasMoreElements())
	   argFieldName = tk.nextToken();
        
       ((IDMGDiscretizationFieldView) tempField).setArgumentField(argFieldName);

       if (discName != "") {
          // Get the discretization view object.
          Vector discs = Idmg.getCurrentMiningBaseView().getDiscretizationViewObjects();

          // The discretization is cleared before the search, so an unknown name leaves none set.
          // The first view with a matching name supplies its proxy.
          IDMGDiscretizationView discView = null;
          ((IDMGDiscretizationFieldView)tempField).setDiscretization(null);
          for (int i = 0; i < discs.size(); i++) {
            discView = (IDMGDiscretizationView) discs.elementAt(i);
            if (discName.equals(discView.getName())) {
            ((IDMGDiscretizationFieldView)tempField).setDiscretization(
                                     (IDMDiscretization)discView.getProxy());
             break;
       	     }
       	   }
         }
    }

    else if (kind == 2) {

        // Function name is the 0th field.
       ((IDMGFunctionFieldView)tempField).setFunctionName(tk.nextToken());

       // Function format: function name, then a type label, then any number of argument names. The
       // two recognised labels set field type 0 or 1. Any other label leaves the field type
       // unchanged. The argument vector is emptied before refilling, so arguments from an old
       // definition do not remain.
       String fieldTp = tk.nextToken();
       if (fieldTp.equals(Idmg.getMsg(6054)) )
       	   tempField.setFieldType(0);
       else if (fieldTp.equals(Idmg.getMsg(6567)))
       	   tempField.setFieldType(1);

       ((IDMGFunctionFieldView)tempField).getArgumentFields().removeAllElements();

       while( tk.hasMoreElements() )                     // Arguments.
       {
           String argument = tk.nextToken();
           ((IDMGFunctionFieldView)tempField).getArgumentFields().addElement(argument);
       }
    }

    else  // VALUE MAPPING FIELD
    {

    String valueMapping = "";
    ((IDMGValueMappingFieldView)tempField).getArgumentFields().removeAllElements();

    // Value-mapping format: mapping name, then a type label that maps to field type 0, 1, 2, 4 or
    // 5, then the argument fields. An unrecognised label leaves the field type unchanged.
    String vmName = tk.nextToken();
    String vmType = tk.nextToken();

    // Set the field type.
    if (vmType.equals(Idmg.getMsg(6054)))
	    tempField.setFieldType(0);
    else if (vmType.equals(Idmg.getMsg(6079)))
	    tempField.setFieldType(1);
    else if (vmType.equals(Idmg.getMsg(6124)))
	    tempField.setFieldType(2);
    else if (vmType.equals(Idmg.getMsg(6567)))
	    tempField.setFieldType(4);
    else if (vmType.equals(Idmg.getMsg(6045)))
	    tempField.setFieldType(5);

    // The remaining tokens are the argument fields.
    while (tk.hasMoreElements())
    {
        String argument = tk.nextToken();
		    ((IDMGValueMappingFieldView)tempField).getArgumentFields().addElement(argument);
    }

    if (vmName != "") {
      // Get the value mapping view object.
      Vector vmV = Idmg.getCurrentMiningBaseView().getValueMappingViewObjects();

      ((IDMGValueMappingFieldView)tempField).setValueMapping(null);
      // As with discretizations, the value mapping is cleared first and set to the proxy of the
      // first view whose name matches.
      for (int i = 0; i < vmV.size(); i++) {
        if (vmName.equals(
              ((IDMGValueMappingView)vmV.elementAt(i)).getName())) {
         ((IDMGValueMappingFieldView)tempField).setValueMapping(
         (IDMValueMapping)((IDMGValueMappingView)vmV.elementAt(i)).getProxy());
         break;
         }
       }
    }

  }

  // The returned view is the argument itself unless the kind changed or the argument was null;
  // UpdateViewButton_Clicked relies on that to know when to replace the element in the vector.
  return tempField;

}





//-------------------------------------------------------------------------
// Item event handler
//
//-------------------------------------------------------------------------


    public void itemStateChanged(ItemEvent e)
{
	// Every item event marks the panel changed. Only SELECTED events copy data. A list selection
	// copies the row's four cells into the entry controls. A choice change toggles the definition
	// button and may clear the definition.
	panelManager.setChanged();
	
	Object target = e.getSource();
	
	if( e.getStateChange() == ItemEvent.SELECTED )
	{
		if( target == multiList1 )
		{
                    // Filling the text fields here fires textValueChanged, which also re-checks
                    // the buttons.
                    int rowNum = multiList1.getSelectedRow();

                    textField1.setText( multiList1.getCellText( rowNum, 0 ) );

                    // Works because column 1 holds the same label strings as the choice items.
                    choice1.select(multiList1.getCellText( rowNum, 1 ));
                    currentFunctionType = choice1.getSelectedItem();

	            button1.setEnabled(true);

                    // A row may have no cell in columns 2 or 3; the lookup then throws
                    // ArrayIndexOutOfBoundsException, and the field is set to empty instead.
                    try {
                        textField2.setText( multiList1.getCellText( rowNum, 2 ) );
                         }
		     catch( ArrayIndexOutOfBoundsException ex )
		     {
			textField2.setText( new String( "" ) );
	  	     }

                    try {
		    textField3.setText( multiList1.getCellText( rowNum, 3) );	
                        }
		    catch( ArrayIndexOutOfBoundsException ex )
		    {
			textField3.setText( new String( "" ) );
	  	    }
                }

		else if( target == choice1 )
		{
                    // The definition button is enabled only for the three real kinds, not for the
                    // first item added to the choice.
                    String selText = choice1.getSelectedItem();
                    if (selText.equals(Idmg.getMsg(6006)))
		        button1.setEnabled(false);
                    else
		        button1.setEnabled(true);

                    // Definition strings are kind-specific, so switching kinds clears the old
                    // definition. Reselecting the same kind keeps it.
                    if (!selText.equals(currentFunctionType)) {
                        textField2.setText("");
                        currentFunctionType = selText;
                        }
		 }
		
	}

        // The buttons are re-checked even for deselection events, since getSelectedRow changes
        // then too.
        chkOkForAdd();
        chkOkForUpdate();
        chkOkForDelete();
		
 	return;
  }



//----------------------------------------------------------------------------
// Method       actionPerformed   Action event handler
//
// Description  Method to take action on a button click and take appropriate
//				action.
//----------------------------------------------------------------------------

    public void actionPerformed(ActionEvent e)
{
	// Handles two sources of events. The first is this panel's own buttons. The second is dialogs
	// that report back with their OK_EVENT command; their event source is cast back to the dialog
	// to read the result.
	panelManager.setChanged();
	
	if (e.getSource() == button3)
    {
	AddButton_Clicked(e);
    }
	else if( e.getSource() == button4 )
	{
		UpdateViewButton_Clicked(e);		
	}
	
	if (e.getSource() == button5)
    {
	DeleteButton_Clicked(e);
    }

	if (e.getSource() == button1)
    {
       // Set up the default information for field definition.
       String cFieldKind = choice1.getSelectedItem();

       // argNames and argTypes are parallel vectors: element i of argTypes is the Integer field
       // type of argNames element i. For data fields a and b and computed field c, the names are
       // [a, b, c].
       Vector argNames = new Vector();
       Vector argTypes = new Vector();
       Hashtable catArgs = new Hashtable();

       // Arguments can be original data fields and previously
       // defined computed fields.
       Enumeration fsc = ((IDMGDataTableView)dataView.
                      getDataTableView()).getStaticTableView().getDataFields().elements();
       // Original data fields come first, taken from the static table view behind the data table
       // view.
       while (fsc.hasMoreElements())
       {
	    IDMGDataFieldView fieldView = (IDMGDataFieldView)fsc.nextElement();
            argNames.addElement(fieldView.getName());
            argTypes.addElement(new Integer(fieldView.getFieldType()));
        }

       // Computed fields from the working vector follow, including unsaved edits, so one computed
       // field can use another as an argument.
       for (int k = 0; k < currentComputedFields.size(); k++) {
            IDMGComputedFieldView cView = 
              (IDMGComputedFieldView) currentComputedFields.elementAt(k);
            argNames.addElement(cView.getName());
            argTypes.addElement(new Integer(cView.getFieldType()));
           }

       if (cFieldKind.equals(Idmg.getMsg(6125))) {
          // The discretization and value-mapping dialogs receive this panel and the current
          // definition. Their result arrives later as an OK_EVENT action handled below, and the
          // dialog is kept in a field so that update can reach it.
          discDialog = 
              new IDMGDiscretizationDialog((Frame)panelManager, this, 
                     textField2.getText().trim(), argNames);
          discDialog.show();
          }
       else if (cFieldKind.equals(Idmg.getMsg(6455))) {
           vmDialog = 
              new IDMGValueMappingDialog((Frame)panelManager, 
                  this, 
                  textField2.getText().trim(), argNames, 0);
            vmDialog.show();
          }
       else if (cFieldKind.equals(Idmg.getMsg(6626))) {

          // The function dialog's result is read directly after show() returns, not through an
          // OK_EVENT.
          IDMGComputedFunctionDialog computedFunctionDialog =
	    new IDMGComputedFunctionDialog((Frame)panelManager);

	  Vector originalFieldNames = new Vector();
	  Vector originalFieldTypes = new Vector();

          dataView.getFieldsNameType(originalFieldNames, 
                                     originalFieldTypes);

	  computedFunctionDialog.setFieldNamesTypes( argNames, argTypes );
	  computedFunctionDialog.setComputedFunctionDefinition(textField2.getText().trim());

	  computedFunctionDialog.show();

	  String selectedName = computedFunctionDialog.getSelectedComputedFunctionName();
       	  Vector computedFunctionDefinition = new Vector();
	  computedFunctionDialog.getComputedFunctionType();

	  // A null name leaves the definition untouched. An empty name clears it. Otherwise the
	  // dialog's definition string replaces the field's text.
	  if (selectedName != null)
	  {
	        if (selectedName.length() > 0)
       	  	 {
		    textField2.setText(computedFunctionDialog.getComputedFunctionDefinition());
		    }
		else 
		    textField2.setText("");
          }
        }
    }

    else  if (e.getSource() == button2)
    {
       // The name-mapping dialog gets the current text and reports back through its OK_EVENT.
       new IDMGNameMappingDialog((Frame)panelManager, 
             this, textField3.getText().trim()).show();
    }

    // A null action command is replaced by an empty string so the equals checks below cannot fail
    // on null.
    String command = e.getActionCommand();
    if (command == null)
       command = new String( "" );

   // Get the dialog button click.
    if (command.equals(IDMGDiscretizationDialog.OK_EVENT))
    {
       // Writing the result into textField2 fires textValueChanged, which updates the buttons. The
       // dialog is then disposed.
       IDMGDiscretizationDialog stdView = 
         (IDMGDiscretizationDialog) e.getSource();
       String sRep = stdView.getDiscretizationString();
       textField2.setText(sRep);
       stdView.dispose();
    }
    else if (command.equals(IDMGNameMappingDialog.OK_EVENT))
    {
       // The chosen name-mapping name goes into textField3, from which setFieldValues later looks
       // up the mapping.
       IDMGNameMappingDialog nmView = 
            (IDMGNameMappingDialog) e.getSource();
       String name = nmView.getNameMappingString();
       textField3.setText(name);
       nmView.dispose();
    }
    else if (command.equals(IDMGValueMappingDialog.OK_EVENT))
    {
       // The value-mapping dialog's string becomes the definition in the value-mapping token
       // format parsed by setFieldValues.
       IDMGValueMappingDialog vmView = 
            (IDMGValueMappingDialog) e.getSource();
       String sRep = vmView.getValueMappingString();
       textField2.setText(sRep);
       vmView.dispose();
    }

        // The final re-check covers dialog results as well as add, update and delete, all of which
        // change the list or the fields.
        chkOkForAdd();
        chkOkForUpdate();
        chkOkForDelete();
	
	return;
  }

    /**
     * Linear search of the working vector; returns the first view whose name equals the argument,
     * or null when none matches.
     */
    public IDMGComputedFieldView findViewWithName(String name)
{
	IDMGComputedFieldView field = null;
	
	for( int i = 0; i < currentComputedFields.size(); i++ )
	{
		IDMGComputedFieldView candidate = (IDMGComputedFieldView)(currentComputedFields.elementAt(i));
		if( candidate.getName().equals( name ) )
		{
			field = candidate;
			break;
		}
	}
	
	return field;		
}
	
//----------------------------------------------------------------------------
// Method       AddButton_Clicked
//
// Description  Adds a computed field.
//----------------------------------------------------------------------------
   void AddButton_Clicked(ActionEvent e)
{
	int i;

	// Refuses a name already present in column 0 and shows message 8335 with that name. Otherwise
	// it builds a new view, appends it, and adds a row at the end.
	String name = textField1.getText().trim();
	
	for (i = 0; i < multiList1.getNumberOfRows(); i++)
	{
	  if( name.equals( multiList1.getCellText( i, 0 ) ) )
	  {
             Object[] msgArgs = { name };
	    IDMGException.displayInfoDialog( (Frame)panelManager, 
                     Idmg.getMsg(8335, msgArgs), 8335);
	    return;
	  }
       }

	// Passing null makes setFieldValues create a new view of the selected kind.
	IDMGComputedFieldView computedField = setFieldValues(null);
	
	currentComputedFields.addElement(computedField);
 
	// The row index equals the vector's previous size, so the new row and the new vector element
	// share an index.
	int rowNum = multiList1.getNumberOfRows();

	multiList1.addTextCell( rowNum, 0, textField1.getText().trim() );	
	multiList1.addTextCell( rowNum, 1, choice1.getSelectedItem() );	
	multiList1.addTextCell( rowNum, 2, textField2.getText().trim() );
	multiList1.addTextCell( rowNum, 3, textField3.getText().trim() );
	
	
	
	// Clears the entry controls and resets the choice to its first added item, which also disables
	// the definition button until a kind is picked again.
	textField1.setText( "" );
	choice1.select( Idmg.getMsg(6006) );
	        button1.setEnabled(false);
	textField2.setText( "" );	    	
	textField3.setText( "" );	    	
	


       	return;
}  // End AddButton Clicked


//----------------------------------------------------------------------------
// Method       UpdateViewButton_Clicked
//
// Description  Updates the selected computed field.
//----------------------------------------------------------------------------
    void UpdateViewButton_Clicked(ActionEvent e)
{
	// A name clash counts only with rows other than the selected one. Keeping the same name, or
	// renaming to a new unique name, is allowed.
	int rowNum = 0;	
	rowNum = multiList1.getSelectedRow();	
	int i;

	String name = textField1.getText().trim();

	for (i = 0; i < multiList1.getNumberOfRows(); i++)
	{
	  if( name.equals( multiList1.getCellText( i, 0 ) ) && (i != rowNum) )
	  {
             Object[] msgArgs = { name };

	    IDMGException.displayInfoDialog( (Frame)panelManager, 
                     Idmg.getMsg(8335, msgArgs), 8335 );
            return;
	    }
        }

	// The old view is found by the name still shown in the selected row, before that cell is
	// overwritten with the new name.
	IDMGComputedFieldView oldField = findViewWithName( multiList1.getCellText( rowNum, 0 ) );
	IDMGComputedFieldView computedField = setFieldValues(oldField);

	// A change of interpretation yields a new view that replaces the old one.
	if (computedField != oldField) {
	    // Vector.indexOf returns -1 when the old view is not in the vector (for example when no
	    // view matched and oldField is null); the new view is then appended.
	    int index = currentComputedFields.indexOf(oldField);
	    if (index >= 0)
	        currentComputedFields.setElementAt(computedField, index);
	    else
	        currentComputedFields.addElement(computedField);
	    }

   	    // The row's four cells are rewritten with the values just stored in the view.
   	    multiList1.addTextCell( rowNum, 0, name );
	    multiList1.addTextCell( rowNum, 1 , choice1.getSelectedItem() );	
  	    multiList1.addTextCell( rowNum, 2 , textField2.getText().trim() );
	    multiList1.addTextCell( rowNum, 3 , textField3.getText().trim() );
	
	    textField1.setText( "" );
	    choice1.select( Idmg.getMsg(6006) );
            button1.setEnabled(false);
	    textField2.setText( "" );	    	
	    textField3.setText( "" );	    	
		
	return;

}  // End Update View Button Clicked


//----------------------------------------------------------------------------
// Method       DeleteButton_Clicked
//
// Description  Deletes the selected computed field.
//----------------------------------------------------------------------------

    void DeleteButton_Clicked(ActionEvent e)
{

	// Removes the selected row's view, found by name, from the vector, then removes the row
	// itself, so both stores stay aligned.
	int rowNum = multiList1.getSelectedRow();
	
	IDMGComputedFieldView computedField = 
                         findViewWithName( multiList1.getCellText( rowNum, 0 ) );
        currentComputedFields.removeElement(computedField);
        multiList1.removeRow(rowNum);
 	
	textField1.setText( "" );
	choice1.select( Idmg.getMsg(6006));
        button1.setEnabled(false);
	textField2.setText( "" );	    	
	textField3.setText( "" );	    	
			
		
	return;

}  // End Delete Button Clicked

//--------------------------------------------------------------------------
// method       chkOkForAdd
//
// Description  Determines whether to enable the Add push button.
//--------------------------------------------------------------------------

    protected void chkOkForAdd()
{
	// The Add button needs a non-empty trimmed name and definition together with the choice check.
	if( ( textField1.getText().trim().length() > 0 ) &&
	    ( textField2.getText().trim().length() > 0 ) &&	
	    ( choice1.getSelectedItem() != Idmg.getMsg(6006) )) 
		button3.setEnabled( true );
	else 
		button3.setEnabled( false );
    
}  // End chkOkForAdd

//--------------------------------------------------------------------------
// method       chkOkForUpdate
//
// Description  Determines whether to enable the Update View push button.
// 
//--------------------------------------------------------------------------

    protected void chkOkForUpdate()
{
	// Update needs the same entries as Add plus a selected row; getSelectedRow gives a negative
	// value when none is selected.
	int rowNum = multiList1.getSelectedRow();
	
	
	if( ( textField1.getText().trim().length() > 0 ) &&
	    ( textField2.getText().trim().length() > 0 ) &&	
	    ( choice1.getSelectedItem() != Idmg.getMsg(6006) ) &&
	    ( rowNum >= 0 ) )
		button4.setEnabled( true );
	else 
		button4.setEnabled( false );

}  // End chkOkForUpdate

//--------------------------------------------------------------------------
// method       chkOkForDelete
//
// Description  Determines whether to enable the Delete push button.
//--------------------------------------------------------------------------

    protected void chkOkForDelete()
{

	// Delete needs only a selected row, whatever the entry fields hold.
	if( multiList1.getSelectedRow() < 0 )
		button5.setEnabled( false );
	else 
		button5.setEnabled( true );

}  // End chkOkForDelete

    /**
     * Stores the manager, which the handlers use for setChanged and as the dialogs' parent Frame.
     * It also sets the manager's button state 0 to true.
     */
    public void setPanelManager(IDMGPanelManager panelManager)
{
	this.panelManager = panelManager;
	
	this.panelManager.setButtonState( 0 , true );	
	
	return;
}

    /**
     * Forwards observer notifications to the value-mapping and discretization dialogs last
     * created, if any.
     */
    public void update (Observable obs, Object arg)
{
	 if (vmDialog != null)
		vmDialog.update(obs, arg);
	 if (discDialog != null)
		 discDialog.update(obs, arg);
}


}  // End IDMGDB2ComputedFieldsPanel Class

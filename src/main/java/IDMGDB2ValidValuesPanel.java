/*
 * Lets the user edit a list of valid values for each data field of a data view. getViewData copies
 * each field's value range into a two-column multilist of field name and joined values, and fills
 * the choice with the names of fields that may be picked. The user then adds, updates or deletes
 * rows through the choice, the text field and three buttons. updateViewData empties every field's
 * range and rebuilds the ranges from the rows. Every event handler calls panelManager.setChanged
 * and then re-evaluates which buttons are enabled, so setPanelManager must run before any event
 * arrives.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Container;
import java.awt.FlowLayout;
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
import java.util.StringTokenizer;
import java.util.Vector;

import symantec.itools.awt.BorderPanel;
import symantec.itools.awt.WrappingLabel;

public class IDMGDB2ValidValuesPanel extends IDMGBaseSubPanel
    implements ActionListener, ItemListener, TextListener {

    /**
     * Builds the layout, starts all three buttons disabled, loads the current ranges and attaches
     * the listeners only after that initial load.
     */
    IDMGDB2ValidValuesPanel(IDMGDataView pdv) {
	 dataView = pdv;

	 this.setLayout(new BorderLayout(0, 0));

	try {

	 {
	     borderPanel1 = new BorderPanel();
	     borderPanel1.setLayout(new BorderLayout(0, 0));
	     borderPanel1.setLabel( Idmg.getMsg( 6379 ));
	     borderPanel1.setAlignStyle(0);
	     borderPanel1.setBevelStyle(0);
	     this.add("North", borderPanel1);
	     {
		 panel3 = new Panel(new BorderLayout());
		 borderPanel1.add("North", panel3);
		 	{
				// containPanel holds the two headings and colPanel the matching inputs beneath
				// them, so each grid cell lines up: the first heading sits over choice1 and the
				// second over textField2.
				Container containPanel = new Panel(new GridLayout(1, 2));
		 		panel3.add("North", containPanel);
				Container colPanel = new Panel(new GridLayout(1, 2));
		 		panel3.add("South", colPanel);
		     	 	{
			     	    borderPanel3 = new BorderPanel();
			     	    borderPanel3.setLayout(new BorderLayout(0, 0));
			      		containPanel.add(borderPanel3);
			     	    borderPanel3.setPaddingTop(0);
			     	    borderPanel3.setPaddingBottom(0);
			     	    borderPanel3.setPaddingLeft(0);
			     	    borderPanel3.setPaddingRight(0);
			     	    wrappingLabel2 = new WrappingLabel();
			     	    wrappingLabel2.setText( Idmg.getMsg( 6165 ));
			     	    borderPanel3.add("Center", wrappingLabel2);
			 	  	}
			     	{
					// The first item, message 6006, is a placeholder that the enablement checks
					// treat as "no field chosen". Editors are reset to it after each button
					// action.
					choice1 = new IDMGChoice();
				 	choice1.addItem(Idmg.getMsg(6006));
			     	colPanel.add(choice1);
			     	}
		 	{
		     		borderPanel4 = new BorderPanel();
		     		borderPanel4.setLayout(new BorderLayout(0, 0));
		     		containPanel.add(borderPanel4);
		     		borderPanel4.setPaddingTop(0);
		     		borderPanel4.setPaddingBottom(0);
		     		borderPanel4.setPaddingLeft(0);
		     		borderPanel4.setPaddingRight(0);
		     		wrappingLabel3 = new WrappingLabel();
		     		borderPanel4.add("Center", wrappingLabel3);
				wrappingLabel3.setText( Idmg.getMsg( 6451 ));
		 	  }
		     	{
		     	    textField2 = new TextField();
		     	    colPanel.add(textField2);
		     	}
			}
		 {
		     	Container containPanel1 = new Panel();
		     	containPanel1.setLayout(new FlowLayout(2, 5, 5));
		     	borderPanel1.add("South", containPanel1);
	     	    button3 = new Button( Idmg.getMsg( 6013 ));
	     	    containPanel1.add(button3);
	     	    button4 = new Button(Idmg.getMsg( 6434 ));
	     	    containPanel1.add(button4);
	     	    button5 = new Button(Idmg.getMsg( 6113 ));
	     	    containPanel1.add(button5);
			}
	     }
	 {
	     borderPanel6 = new BorderPanel();
	     borderPanel6.setLayout(new BorderLayout(0, 0));
	     this.add("Center", borderPanel6);
	     borderPanel6.setLabel( Idmg.getMsg( 6237 ));
	     borderPanel6.setAlignStyle(0);
	     borderPanel6.setBevelStyle(0);
	     {

	    multiList1 = new IDMGExpandableMultiList();
		 borderPanel6.add("Center", multiList1);
		 // Column 0 holds the field name and column 1 the delimiter-joined values, labelled with
		 // the same messages as the two input headings.
		 String list[] = new String[2];
		 list[0] = new String( Idmg.getMsg( 6165 ));
		 list[1] = new String( Idmg.getMsg( 6451 ));
		 multiList1.setHeadings(list);

		 }
	     }
	 }
	 }
		catch (PropertyVetoException e) {}

	 // userControls Starts here....

		button3.disable();
		button4.disable();
		button5.disable();

		// When NOAPI is set, nothing is read, so the list stays empty and the choice holds only
		// the placeholder.
		if (!Idmg.NOAPI)
		{
		    getViewData();
		}

		choice1.addItemListener( this );
		button3.addActionListener( this );
		button4.addActionListener( this );
		button5.addActionListener( this );
		textField2.addTextListener( this );
		multiList1.addItemListener( this );

    }

    /**
     * Sort direction passed to choice1.sort after the choice is repopulated in getViewData.
     */
    boolean ascending = true;

    public String getHTMLTextURL() {
		return new String("idmgd014.htm" );
    }

    public String getHTMLHelpURL() {
		return new String("idmed014.htm" );
    }

    public String getHTMLHelpF1URL() {
		return new String("idmvd014.htm" );
    }

    public String getGroupBoxLabel() {
		return  Idmg.getMsg( 6452 );
    }

    /**
     * The title depends only on dataView.db2Mode; caption is built but not returned.
     */
    public String getTitleText() {
		String caption = new String("");
	    String tableName;
	    if( dataView.db2Mode )
			tableName = Idmg.getMsg( 6103 );
		else
			tableName = Idmg.getMsg( 6105 );

		return (tableName);
    }

	public static  String getTabLabel() {  return( Idmg.getMsg( 6452 ) ); }


	/**
	 * A field may be offered in the choice without getting a row, and the reverse, because the
	 * type test and the range test are independent. Fields with a null or empty range get no row.
	 */
	public void addValidValueData( IDMGDataFieldView fieldView )
	{
		 int fieldViewType = fieldView.getFieldType();
		 // only field types 0 and 2 are offered in the choice
		 if( fieldViewType == 0 || fieldViewType == 2 )
		 	choice1.addItem( fieldView.getName() );

		 if ( fieldView.getValueRange() != null && fieldView.getValueRange().size() > 0 )
		 {
			// Using the current row count as the index appends the new row at the end.
			int row = multiList1.getNumberOfRows();
			multiList1.addTextCell(row, 0, fieldView.getName() );
			// Joins the range with the preferences delimiter, with none after the last element;
			// with delimiter ';' the range A, B, C becomes "A;B;C".
			String vrs = "";
			int  num = fieldView.getValueRange().size();
			for( int i=0; i<num; i++ )
			{
				vrs += (String)fieldView.getValueRange().elementAt(i);
				if( i != (num -1) )
					vrs += Idmg.preferences.listDelimiter;
			}
			multiList1.addTextCell(row, 1, vrs);
		 }
	}
/**
 * Gets the valid value ranges of the data fields and populates the multilist.
 *
 * @return Indicates if retreiving the data was sucessfull.
 */
public boolean getViewData()
{

	// Resets the choice to just the placeholder and clears the list before reloading, so repeated
	// calls do not duplicate entries. Always returns true.
	boolean result = true;
	int numElements = 0;
	choice1.removeAll();
	choice1.addItem( Idmg.getMsg( 6006 ) );

    Hashtable validValues = new Hashtable();
	// Static fields come from a Hashtable, so their row order is unspecified. Computed fields
	// follow in vector order.
	Hashtable ht = dataView.getDataTableView().getStaticTableView().getDataFields();
	Enumeration fields = ht.elements();

	multiList1.clear();

	while (fields.hasMoreElements() == true)
	{
			addValidValueData( (IDMGDataFieldView)fields.nextElement() );

	}
	for( int i=0; i < dataView.getDataTableView().getComputedFields().size(); i++)
	{
		addValidValueData( (IDMGDataFieldView)dataView.getDataTableView().getComputedFields().elementAt(i) );
	}

	// Sorting happens once, after both static and computed names have been added.
	choice1.sort(ascending);

	return (result);
}

/**
 * Updates the value ranges of the data fields from the multilist.
 *
 * @return Indicates if updating the object was successfull.
 */
public boolean updateViewData()
{
	// Runs in two passes: it first empties every existing range, then refills from the rows. A
	// field whose row was deleted therefore ends with an empty range, not its old one. Always
	// returns true.
	boolean result = true;
	int numElements = 0;

    Hashtable validValues = new Hashtable();
	Hashtable ht = dataView.getDataTableView().getStaticTableView().getDataFields();
	Enumeration fields = ht.elements();
	while (fields.hasMoreElements() == true)
	{
		IDMGDataFieldView fieldView = (IDMGDataFieldView)fields.nextElement();
		// Fields with a null range are left null here; they can still get a new range below if a
		// row names them.
		if ( fieldView.getValueRange() != null )
			fieldView.getValueRange().removeAllElements();
	}
	for( int i=0; i < dataView.getDataTableView().getComputedFields().size(); i++){
	 	IDMGDataFieldView fieldView = (IDMGDataFieldView)dataView.getDataTableView().getComputedFields().elementAt(i);
	 	if ( fieldView.getValueRange() != null )
	 	fieldView.getValueRange().removeAllElements();
	}

	String fieldName = "";
	for( int row = 0; row < multiList1.getNumberOfRows(); row++)
	{
		fieldName = multiList1.getCellText(row, 0);
		// Looks the name up among static fields first; computed fields are searched linearly only
		// when that fails. A row naming neither kind of field is skipped.
		IDMGDataFieldView fieldView = (IDMGDataFieldView)ht.get(fieldName);
		// could be a computed field
		if( fieldView == null ){
			for(int j=0; j < dataView.getDataTableView().getComputedFields().size(); j++){
				IDMGDataFieldView dv = (IDMGDataFieldView)dataView.getDataTableView().getComputedFields().elementAt(j);
				if( dv.getName().equals(fieldName) )
					{fieldView = dv; break;}
			}
		}
		if( fieldView != null )
		{
			// A fresh Vector replaces the range, so values are never appended to stale ones.
			fieldView.setValueRange( new Vector() );
			String vrs = multiList1.getCellText(row, 1);
			String target = String.valueOf(Idmg.preferences.listDelimiter);
			// StringTokenizer treats every character of the delimiter string as a separator and
			// drops empty tokens. With ';', the text "A; ;B" gives "A", "", "B" after trimming,
			// while "A;;B" gives only "A" and "B".
			StringTokenizer tokens = new StringTokenizer (vrs, target);
			while( tokens.hasMoreElements() )
			{
				 String vr = tokens.nextToken().trim();
				 fieldView.getValueRange().addElement( vr );
			}
		}

	}

	return (result);
}



    public void textValueChanged(TextEvent e) {
		panelManager.setChanged();
	 chkOkForAdd();
	 chkOkForUpdate();
	 chkOkForDelete();
    }

    public void itemStateChanged(ItemEvent e)
	{
		panelManager.setChanged();
		Object item = e.getSource();
		int row;

	 	// Only a selection in the list copies that row into the editors; choice selections and
	 	// deselections just rerun the checks.
	 	if( e.getStateChange() == ItemEvent.SELECTED )
	 	{
		    if( item == multiList1 )
		    {
		    	row = multiList1.getSelectedRow();
			choice1.select( multiList1.getCellText(row, 0) );
			textField2.setText( multiList1.getCellText(row, 1) );
		    }
		}
	 chkOkForAdd();
	 chkOkForUpdate();
	 chkOkForDelete();
    }


    /**
     * Dispatches by source to Add, Update or Delete; any other source only marks the panel
     * changed.
     */
    public void actionPerformed(ActionEvent e) {
		panelManager.setChanged();
		if( e.getSource() == button3)
			AddButton_Clicked( e );
		else if( e.getSource() == button4)
			UpdateViewButton_Clicked( e );
		else if( e.getSource() == button5)
			DeleteButton_Clicked( e );
    }

    /**
     * Appends the chosen field and trimmed text as a new row, then resets both editors so the next
     * entry starts blank.
     */
    void AddButton_Clicked(ActionEvent event) {
		int row = multiList1.getNumberOfRows();
		multiList1.addTextCell(row, 0, choice1.getSelectedItem());
		multiList1.addTextCell(row, 1, textField2.getText().trim());
		choice1.select( Idmg.getMsg( 6006 ));
		textField2.setText("");
	 chkOkForAdd();
	 chkOkForUpdate();
	 chkOkForDelete();
    }


    void UpdateViewButton_Clicked(ActionEvent event) {
		// Passes the selected row's index to addTextCell for both columns; chkOkForUpdate keeps
		// this button disabled while no row is selected.
		int row = multiList1.getSelectedRow();
		multiList1.addTextCell(row, 0, choice1.getSelectedItem());
		multiList1.addTextCell(row, 1, textField2.getText().trim());
		choice1.select( Idmg.getMsg( 6006 ));
		textField2.setText("");
	 chkOkForAdd();
	 chkOkForUpdate();
	 chkOkForDelete();
    }


    void DeleteButton_Clicked(ActionEvent event) {
		int row = multiList1.getSelectedRow();
		multiList1.removeRow(row);
		choice1.select( Idmg.getMsg( 6006 ));
		textField2.setText("");
	 chkOkForAdd();
	 chkOkForUpdate();
	 chkOkForDelete();
    }


	/**
	 * The duplicate test comes first, so a field already listed in column 0 can never be added a
	 * second time, whatever the text holds. Otherwise adding needs non-blank text and a chosen
	 * item other than the placeholder.
	 */
	protected void chkOkForAdd()
	{
		if( haveDuplicate(choice1.getSelectedItem().trim()) )
				button3.setEnabled( false );
		else if( ( textField2.getText().trim().length() > 0) &&
	    		(choice1.getSelectedItem() != Idmg.getMsg( 6006 ))
				)
			 button3.enable();
		else
			button3.disable();

	}

	/**
	 * Unlike adding, updating has no duplicate test, since the selected row normally already names
	 * the chosen field; it needs a selected row, non-blank text and a non-placeholder choice.
	 */
	protected void chkOkForUpdate()
	{
		int row = multiList1.getSelectedRow();
		if( ( textField2.getText().trim().length() > 0) &&
	    		(choice1.getSelectedItem() != Idmg.getMsg( 6006 )) &&
	    		(row >= 0)
				)
			 button4.enable();
		else
			button4.disable();

	}

	/**
	 * A negative selected row means nothing is selected, so delete is allowed only with a
	 * selection.
	 */
	protected void chkOkForDelete()
	{
		int row = multiList1.getSelectedRow();
		if( row < 0 )
			button5.disable();
		else
			button5.enable();
	}



	/**
	 * Besides storing the manager every handler relies on, it passes (0, true) to the manager's
	 * setButtonState.
	 */
	public void setPanelManager(IDMGPanelManager parent ) {
	 panelManager = parent;
	 panelManager.setButtonState( 0, true );
	}

    /**
     * Scans column 0 in row order and stops at the first exact, case-sensitive match; numCols is
     * really the row count. With rows SALES and REGION, "REGION" returns true at index 1, and an
     * empty list returns false.
     */
    protected boolean haveDuplicate(String colName)
    {
 	boolean retVal = false;
 	int numCols = multiList1.getNumberOfRows();
 	int i = 0;
 	while( i < numCols && ! retVal )
	   {
	     if( colName.compareTo(
		multiList1.getCellText(i,0) ) == 0 )
		  	retVal = true;
	     i++;
	   }
	return retVal;
    }

    BorderPanel borderPanel1;
    Panel panel4;
    Button button3;
    Button button4;
    Button button5;
    Panel panel3;
    BorderPanel borderPanel3;
    WrappingLabel wrappingLabel2;
    BorderPanel borderPanel4;
    WrappingLabel wrappingLabel3;
    TextField textField2;
    /**
     * Lists selectable field names after the placeholder; its selection is written into column 0
     * of the list.
     */
    IDMGChoice choice1;
    BorderPanel borderPanel6;
    /**
     * Holds one row per field with a value range; updateViewData writes these rows back into the
     * field views.
     */
    IDMGExpandableMultiList multiList1;
    /**
     * Source of the static and computed field views read and written by this panel.
     */
    IDMGDataView dataView;
}

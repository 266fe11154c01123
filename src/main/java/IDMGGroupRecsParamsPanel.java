/*
 * Edits a group-records view's settings through two sections: a two-column grid of aggregation
 * rows, each an expression and a new field name, and an ordered list of grouping fields chosen
 * from the fields available in the input data source. getViewData fills the controls from the view
 * object and from a field-name query, and updateViewData writes the grid and the chosen list back
 * into the view's vectors. Every button, text and item event goes through the chk methods, which
 * enable or disable the row buttons, the four arrow buttons and the panel manager's button 0. The
 * event handlers call panelManager without a null check, so setPanelManager has to run before the
 * user can act on the panel.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Frame;
import java.awt.List;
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

public class IDMGGroupRecsParamsPanel extends IDMGBaseSubPanel implements ActionListener, ItemListener , TextListener  {
    /**
     * myClassName and myUnitTest only feed the console trace lines in itemStateChanged and
     * chkArrows, which print only while myUnitTest is true.
     */
    String myClassName = "IDMGGroupRecsParamsPanel";
    boolean myUnitTest = false;

	BorderPanel borderPanel1;
	BorderPanel borderPanel6;
	WrappingLabel wrappingLabel4;
	BorderPanel borderPanel7;
	WrappingLabel wrappingLabel5;
	/**
	 * button1 is the button half of the text-field-with-button composite built in the constructor,
	 * and clicking it opens the expression builder for textField1.
	 */
	IDMGSingleClickButton button1;
	/**
	 * textField1 edits grid column 0 (the aggregation expression) and textField2 edits column 1
	 * (the new field name), matching the column order used by getViewData and updateViewData.
	 */
	TextField textField1;
	TextField textField2;
	/**
	 * button2, button3 and button4 act on the grid, as add row, update selected row and delete
	 * selected row, according to the dispatch in actionPerformed.
	 */
	IDMGSingleClickButton button2;
	IDMGSingleClickButton button3;
	IDMGSingleClickButton button4;
	BorderPanel borderPanel2;
	BorderPanel borderPanel3;
	WrappingLabel wrappingLabel1;
	BorderPanel borderPanel5;
	WrappingLabel wrappingLabel3;
	BorderPanel borderPanel4;
	WrappingLabel wrappingLabel2;
	BorderPanel borderPanel8;
	WrappingLabel wrappingLabel6;
	/**
	 * list2 holds the chosen grouping fields in the order they will be saved, and
	 * availableFieldsList holds the fields not yet chosen, so a name normally sits in exactly one
	 * of the two.
	 */
	List list2;
	IDMGAvailableFieldsList availableFieldsList;
	/**
	 * button5 to button8 move fields between the two lists: add one, add all, remove one and
	 * remove all, according to the dispatch in actionPerformed.
	 */
	IDMGSingleClickButton button7;
	IDMGSingleClickButton button8;
	IDMGSingleClickButton button5;
	IDMGSingleClickButton button6;
	/**
	 * multiList1 is the grid of aggregation rows, and its row order becomes the order of
	 * ivAggregationSeq.
	 */
	IDMGExpandableMultiList multiList1;

	//----------------------------------------------------------------------
	//  Constructor
	//----------------------------------------------------------------------

    IDMGGroupRecsParamsPanel(IDMGBaseView anObj) {
	// The cast means any view passed here must be an IDMGGroupRecordsView, otherwise construction
	// fails with a ClassCastException.
	ivViewObject = (IDMGGroupRecordsView) anObj;
	try {
		IDMGResizeLayout tpLayout = new IDMGResizeLayout();
		setLayout(tpLayout);
		borderPanel1 = new IDMGBevelLoweredBorderPanel(Idmg.getMsg(6379));
		IDMGResizeLayout tpLayout2 = new IDMGResizeLayout();
		borderPanel1.setLayout(tpLayout2);
		borderPanel1.setBounds(0,0,540,126);
		add(borderPanel1);
		borderPanel6 = new IDMGBevelLineBorderPanel();
		borderPanel6.setLayout(new BorderLayout(0,0));
		borderPanel6.setBounds(0,0,265,40);
		borderPanel1.add(borderPanel6);
		wrappingLabel4 = new WrappingLabel();
		borderPanel6.add("Center", wrappingLabel4);
		wrappingLabel4.setText(Idmg.getMsg(6019));
		borderPanel7 = new IDMGBevelLineBorderPanel();
		borderPanel7.setLayout(new BorderLayout(0,0));
		borderPanel7.setBounds(265,0,265,40);
		borderPanel1.add(borderPanel7);
		wrappingLabel5 = new WrappingLabel();
		borderPanel7.add("Center", wrappingLabel5);
		wrappingLabel5.setText(Idmg.getMsg(6283));
		IDMGTextFieldWithButton tpTextFieldWithButton1 = new IDMGTextFieldWithButton();
		tpTextFieldWithButton1.setBounds(0,40,265,30);
		button1 = (IDMGSingleClickButton)(tpTextFieldWithButton1.getButton());
		textField1 = tpTextFieldWithButton1.getTextField();
		borderPanel1.add(tpTextFieldWithButton1);
		textField2 = new TextField();
		textField2.setBounds(265,40,265,30);
		borderPanel1.add(textField2);
		button2 = new IDMGSingleClickButton(Idmg.getMsg(6013));
		button2.setBounds(280,75,80,23);
		borderPanel1.add(button2);
		button3 = new IDMGSingleClickButton(Idmg.getMsg(6434));
		button3.setBounds(365,75,80,23);
		borderPanel1.add(button3);
		button4 = new IDMGSingleClickButton(Idmg.getMsg(6113));
		button4.setBounds(450,75,80,23);
		borderPanel1.add(button4);
		// Each child first gets pixel bounds, then is registered with four fractions; the three
		// buttons start at 1/2, 2/3 and 5/6 with 1/6 each, so they tile the right half in equal
		// sixths, matching their pixel slots at 280, 365 and 450.
		tpLayout2.add(borderPanel6, 0.00, 0.00, 0.50, 0.00);
		tpLayout2.add(borderPanel7, 0.50, 0.00, 0.50, 0.00);
		tpLayout2.add(tpTextFieldWithButton1, 0.00, 0.00, 0.50, 0.00);
		tpLayout2.add(textField2, 0.50, 0.00, 0.50, 0.00);
		tpLayout2.add(button2, 0.50, 0.00, 1.0/6.0, 0.00);
		tpLayout2.add(button3, 2.0/3.0, 0.00, 1.0/6.0, 0.00);
		tpLayout2.add(button4, 5.0/6.0, 0.00, 1.0/6.0, 0.00);
		borderPanel2 = new IDMGBevelLoweredBorderPanel(Idmg.getMsg(6237));
		borderPanel2.setLayout(new BorderLayout(0,0));
		borderPanel2.setBounds(0,128,540,112);
		add(borderPanel2);
        multiList1 = new IDMGExpandableMultiList();
		multiList1.setBounds(0,0,466,210);
		borderPanel2.add("Center", multiList1);
		// The headings reuse the two labels shown above the edit fields, so column 0 lines up with
		// textField1 and column 1 with textField2.
		String[] headings = new String[2];
		headings[0] = new String(Idmg.getMsg(6019));
		headings[1] = new String(Idmg.getMsg(6283));
		multiList1.setHeadings(headings);
		borderPanel4 = new IDMGBevelLineBorderPanel();
		borderPanel4.setLayout(new BorderLayout(0,0));
		borderPanel4.setBounds(0,250,235,40);
		add(borderPanel4);
		wrappingLabel2 = new WrappingLabel();
		borderPanel4.add("Center", wrappingLabel2);
		wrappingLabel2.setText(Idmg.getMsg(6032));
		borderPanel8 = new IDMGBevelLineBorderPanel();
		borderPanel8.setLayout(new BorderLayout(0,0));
		borderPanel8.setBounds(305,250,235,40);
		add(borderPanel8);
		wrappingLabel6 = new WrappingLabel();
		wrappingLabel6.setBounds(0,0,191,30);
		borderPanel8.add("Center", wrappingLabel6);
		wrappingLabel6.setText(Idmg.getMsg(6188));
		// The second List argument turns on multiple selection, so Remove One can move several
		// grouping fields back in one click.
		list2 = new List(0, true);
		list2.setBounds(305,290,235,110);
		list2.setBackground(Color.white);
		add(list2);
        availableFieldsList = new IDMGAvailableFieldsList(true);
		availableFieldsList.setBounds(0,290,235,110);
		availableFieldsList.setBackground(Color.white);
		add(availableFieldsList);
		button7 = new IDMGSingleClickButton(Idmg.getMsg(6000));
		button7.setBounds(245,315,50,23);
		add(button7);
		button8 = new IDMGSingleClickButton(Idmg.getMsg(6003));
		button8.setBounds(245,365,50,23);
		add(button8);
		button5 = new IDMGSingleClickButton(Idmg.getMsg(6007));
		button5.setBounds(245,290,50,23);
		add(button5);
		button6 = new IDMGSingleClickButton(Idmg.getMsg(6008));
		button6.setBounds(245,340,50,23);
		add(button6);
		tpLayout.add(borderPanel1, 0.00, 0.00, 1.00, 0.00);
		tpLayout.add(borderPanel2, 0.00, 0.00, 1.00, 0.50);
		tpLayout.add(borderPanel4, 0.00, 0.50, 0.50, 0.00);
		tpLayout.add(borderPanel8, 0.50, 0.50, 0.50, 0.00);
		tpLayout.add(availableFieldsList, 0.00, 0.50, 0.50, 0.50);
		tpLayout.add(list2, 0.50, 0.50, 0.50, 0.50);
		// All four arrow buttons get the same fractions, so they move together in the 70-pixel gap
		// between the two lists (235 to 305), at x 245 with width 50.
		tpLayout.add(button5, 0.50, 0.50, 0.00, 0.00);
		tpLayout.add(button6, 0.50, 0.50, 0.00, 0.00);
		tpLayout.add(button7, 0.50, 0.50, 0.00, 0.00);
		tpLayout.add(button8, 0.50, 0.50, 0.00, 0.00);
	} catch (PropertyVetoException e) {
    }

    // Every action button starts disabled; chkArrows at the end of the constructor re-enables the
    // arrows, while Add, Update and Delete wait for the first text or item event.
    button2.setEnabled(false);
    button3.setEnabled(false);
    button4.setEnabled(false);
    button5.setEnabled(false);
    button6.setEnabled(false);
    button7.setEnabled(false);
    button8.setEnabled(false);

    // When Idmg.NOAPI is set, nothing is queried, and both lists and the grid stay empty until
    // getViewData is called.
    if (! Idmg.NOAPI) getViewData();

	// Listeners are attached only after the controls are built and loaded, and the handlers they
	// lead to call panelManager, which is not set until setPanelManager.
	button1.addActionListener(this);
	textField1.addTextListener(this);
	textField2.addTextListener(this);
	button2.addActionListener(this);
	button3.addActionListener(this);
	button4.addActionListener(this);
	multiList1.addItemListener(this);
	list2.addItemListener(this);
	availableFieldsList.addItemListener(this);
	button7.addActionListener(this);
	button8.addActionListener(this);
	button5.addActionListener(this);
	button6.addActionListener(this);
	chkArrows();

} // End IDMGGroupRecsParamsPanel Constructor

    //----------------------------------------------------------------------
    //  getViewData
    //----------------------------------------------------------------------
    public boolean getViewData()
    {
	// Everything is cleared first, so calling this again replaces the shown data instead of
	// appending to it.
	textField1.setText("");
	textField2.setText("");
	String aggregationExpression = new String();
	String newFieldName = new String();
	IdmAggregationSeq anAggSeqObj = new IdmAggregationSeq();
	multiList1.clear();
	if (ivViewObject.ivAggregationSeq.size() >= 0)
	{
	    // Each stored aggregation becomes one grid row, appended at the current row count, with
	    // the expression in column 0 and the new field name in column 1.
	    for (int i=0; i < ivViewObject.ivAggregationSeq.size(); i++)
	    {
		anAggSeqObj = (IdmAggregationSeq)ivViewObject.ivAggregationSeq.elementAt(i);
		aggregationExpression = anAggSeqObj.ivAggExpression;
		newFieldName = anAggSeqObj.ivNewFieldName;
		int nextRowNum = multiList1.getNumberOfRows();
		multiList1.addTextCell(nextRowNum, 0, aggregationExpression);
		multiList1.addTextCell(nextRowNum, 1, newFieldName);
	    }
	}  // END: if (ivViewObject.ivAggregationSeq.size() >= 0)

	Vector fieldNames = new Vector();
	// queryDB2Fields fills fieldNames for the view's server, input schema and data source, and the
	// result is kept in ivFieldNames for the expression builder.
	IDMGDataView.queryDB2Fields(ivViewObject.ivServerName, ivViewObject.ivInputSchemaName, 
				ivViewObject.ivInputDataSourceName, fieldNames);
	ivFieldNames = fieldNames;
	Enumeration anEnum = fieldNames.elements();
	availableFieldsList.removeAll();
        list2.removeAll();
	while(anEnum.hasMoreElements())
	{
	    String aString = (String)anEnum.nextElement();
            availableFieldsList.addItem(aString);
	}

	String singleGroupingFieldName;
	// Each non-blank stored grouping name is appended to list2 in stored order and removed from
	// the available list; for example fields [A, B, C] and grouping [C, " ", A] give list2 [C, A]
	// and available [B].
	anEnum = ivViewObject.ivGroupingFieldNames.elements();
	while (anEnum.hasMoreElements())
	{
	    singleGroupingFieldName = (String)anEnum.nextElement();
	    if(singleGroupingFieldName.trim().length() > 0)
	    {
                list2.add(singleGroupingFieldName);
                availableFieldsList.remove(singleGroupingFieldName);
            }
	}
        // Only the available list is sorted; list2 keeps the saved grouping order, since that
        // order is what updateViewData writes back.
        availableFieldsList.sort(ascending);
        chkArrows();

        // getViewData can be called before setPanelManager (e.g. from
        // the constructor), so chkOkForNext needs the panel manager set.
        if (panelManager != null)
            chkOkForNext();

	// Always returns true.
	return true;
    }

    //----------------------------------------------------------------------
    //  updateViewData
    //----------------------------------------------------------------------
    public boolean updateViewData()
    {
	// Both vectors are replaced by new ones and rebuilt from the controls, so rows deleted from
	// the grid or fields moved back out of list2 drop out of the view.
	ivViewObject.ivAggregationSeq = new java.util.Vector();
	ivViewObject.ivGroupingFieldNames = new java.util.Vector();
	String aggregationExpression = new String();
	String newFieldName = new String();
	// Each grid row, top to bottom, becomes a new IdmAggregationSeq; the cell texts are not
	// checked here.
	for (int i=0; i < multiList1.getNumberOfRows(); i++)
	{
	    aggregationExpression = multiList1.getCellText(i, 0);
	    newFieldName = multiList1.getCellText(i, 1);
	    IdmAggregationSeq anAggSeqObj = new IdmAggregationSeq(aggregationExpression, newFieldName);
	    ivViewObject.ivAggregationSeq.addElement(anAggSeqObj);
	}

	String itemText = new String();
	// list2's display order becomes the order of ivGroupingFieldNames.
	for (int i=0; i < list2.getItemCount(); i++)
	{
	    itemText = list2.getItem(i);
	    ivViewObject.ivGroupingFieldNames.addElement(itemText);
	}
	return true;
    }

	//----------------------------------------------------------------------
	//  URL Methods
	//----------------------------------------------------------------------

    public String getHTMLTextURL()
    {
        return new String("idmgp151.htm");
    }

    public String getHTMLHelpURL()
    {
        return new String("idmep151.htm");
    }

    public String getHTMLHelpF1URL()
    {
        return new String("idmvp151.htm");
    }

    public String getGroupBoxLabel()
    {
        return new String(Idmg.getMsg(6311));
    }

    public String getTitleText()
    {
        return new String(Idmg.getMsg(6339));
    }

    /**
     * Static, so the tab label can be read without an instance, and it uses the same message as
     * getGroupBoxLabel.
     */
    public static String getTabLabel()
    {
        return new String(Idmg.getMsg(6311));
    }
	//----------------------------------------------------------------------
	//  textValueChanged
	//----------------------------------------------------------------------

	public void textValueChanged(TextEvent anEvent)
	{
            // Any edit in either field marks the panel changed and re-evaluates every row button,
            // so Add follows the two fields and Update also follows the grid selection.
            panelManager.setChanged();
            chkOkForNext();
            chkOkForAdd();
            chkOkForUpdate();
            chkOkForDelete();
	}

	//----------------------------------------------------------------------
	//  actionPerformed
	//----------------------------------------------------------------------

    public void actionPerformed(ActionEvent anEvent)
    {
        java.lang.Object target = anEvent.getSource();

        // The expression button returns before setChanged; ExpressionButton_Clicked marks a change
        // itself, and only when the builder returns an expression.
        if (target == button1)
        {
            ExpressionButton_Clicked(anEvent);
            return;
        }
        panelManager.setChanged();

        // Add, Update and Delete return early, so the chkArrows and chkOkForNext calls at the end
        // of this method are skipped for them; each of those handlers runs its own checks.
        if (target == button2)
        {
            AddButton_Clicked(anEvent);
            return;
        }

        if (target == button3)
        {
            UpdateButton_Clicked(anEvent);
            return;
        }

        if (target == button4)
        {
            DeleteButton_Clicked(anEvent);
            return;
        }

	// Selected names are appended to list2 and each new entry is selected; if list2 has 2 items
	// and X and Y are chosen, X lands at 2 and Y at 3, and makeVisible(2) scrolls to X. The names
	// are then removed from the available list by value.
	if (target == button5)	 // Add One
	{
	    String selectedItems[] = availableFieldsList.getSelectedItems();
	    int selectedIndexes[] = availableFieldsList.getSelectedIndexes();
	    int position = list2.getItemCount();
	    int ttposition = position ;
	    int count = selectedItems.length;
	    for (int i=0; i<count; i++)
	    {
		list2.add(selectedItems[i]);
		list2.select(position);
		position++;
	    }

	    for (int i=(count - 1) ; i>=0; i--)
		availableFieldsList.remove(selectedItems[i]);
	    list2.makeVisible(ttposition);
	}

        // Copies every available field, in its current order, onto the end of list2, then empties
        // the available list and scrolls list2 to the first copied item.
        if (target == button6)	 // Add All
	{
            int ttposition = list2.getItemCount();
	    int count = availableFieldsList.getItemCount();
	    for (int i = 0; i < count; i++)
		list2.add(availableFieldsList.getItem(i));
	    availableFieldsList.removeAll();

            list2.makeVisible(ttposition);
	}

	// Selected grouping fields are appended to the available list and selected there; they are
	// then removed from list2 by index from highest to lowest, so for selected indexes [1, 3]
	// index 3 goes first and index 1 still points at the right item.
	if (target == button7)	 // Remove One
	{
	    String selectedItems[] = list2.getSelectedItems();
	    int selectedIndexes[] = list2.getSelectedIndexes();
            int ttposition = availableFieldsList.getItemCount();
	    int position = ttposition;
	    for (int i=0; i<selectedIndexes.length; i++)
	    {
		availableFieldsList.add(selectedItems[i]);
		availableFieldsList.select(position);
		position++;
	    }
            availableFieldsList.makeVisible(ttposition);
	    for (int i = (selectedIndexes.length - 1) ; i >= 0; i--)
		list2.remove(selectedIndexes[i]);
	}

	// Every list2 item is appended to the available list, list2 is cleared, and the view scrolls
	// to the old available count, which is the index of the first moved item.
	if (target == button8) // Remove All
	{
            int ttposition = list2.getItemCount();
	    int count = availableFieldsList.getItemCount();
	    for (int i = 0; i < ttposition; i++)
		availableFieldsList.add(list2.getItem(i));
	    list2.removeAll();
	    availableFieldsList.makeVisible(count);
	}

        // Any list move can change which arrows apply and whether a grouping field is chosen, so
        // both checks run again.
        chkArrows();
        chkOkForNext();

    } // END: public void action Performed(ActionEvent anEvent)

	//----------------------------------------------------------------------
	//  ExpressionButton_Clicked
	//----------------------------------------------------------------------

    void ExpressionButton_Clicked(ActionEvent event) 
    {
        // panelManager is cast to Frame to serve as the builder's owner; the builder is given the
        // last queried field names and the current text as its starting expression.
        IDMGExpressionBuilder expressionBuilder = new IDMGExpressionBuilder( (Frame) panelManager,  ivViewObject);
	expressionBuilder.setFieldNames(ivFieldNames);
	expressionBuilder.setExpression(textField1.getText());
        expressionBuilder.show();
        
        // The result is read once show() returns, and a null result leaves textField1 and the
        // changed flag untouched.
        String finalExpression = expressionBuilder.getOneLineExpression();
        if (finalExpression != null)
        {
            textField1.setText(finalExpression);
            panelManager.setChanged();
        }
        chkOkForNext();
        chkOkForAdd();
        chkOkForUpdate();
        chkOkForDelete();
    } // END: ExpressionButton_Clicked(ActionEvent event)

	//----------------------------------------------------------------------
	//  AddButton_Clicked
	//----------------------------------------------------------------------

    void AddButton_Clicked(ActionEvent event)
    {
        // Appends a row built from the two fields; the button is enabled only when both trimmed
        // fields are non-empty, so added rows are not blank.
        int nextRowNum = multiList1.getNumberOfRows();
	multiList1.addTextCell(nextRowNum, 0, textField1.getText());
	multiList1.addTextCell(nextRowNum, 1, textField2.getText());
	textField1.setText("");
	textField2.setText("");
        chkOkForNext();
        chkOkForAdd();
        chkOkForUpdate();
        chkOkForDelete();
	// Clearing the selection afterwards keeps a later selection event from reloading the old row
	// into the now-empty fields.
	if (multiList1.getSelectedRow() >= 0)
	    multiList1.deselectRow(multiList1.getSelectedRow());
    } //END AddButton_Clicked(ActionEvent event)

	//----------------------------------------------------------------------
	//  UpdateButton_Clicked
	//----------------------------------------------------------------------

    void UpdateButton_Clicked(ActionEvent event)
    {
        // Enabled only when a row is selected and both fields are filled, so selectedRowNum is not
        // negative here; the field texts are written into that row's two cells.
        int selectedRowNum = multiList1.getSelectedRow();
	multiList1.addTextCell(selectedRowNum, 0, textField1.getText());
	multiList1.addTextCell(selectedRowNum, 1, textField2.getText());
	textField1.setText("");
	textField2.setText("");
	chkOkForNext();
        chkOkForAdd();
        chkOkForUpdate();
        chkOkForDelete();
	if (multiList1.getSelectedRow() >= 0)
	    multiList1.deselectRow(multiList1.getSelectedRow());
    } // END: UpdateButton_Clicked(ActionEvent event)

	//----------------------------------------------------------------------
	//  DeleteButton_Clicked
	//----------------------------------------------------------------------

    void DeleteButton_Clicked(ActionEvent event)
    {
	// Enabled only when a row is selected, so removeRow gets a valid index.
	int selectedRowNum = multiList1.getSelectedRow();
	multiList1.removeRow(selectedRowNum);
	textField1.setText("");
	textField2.setText("");
	chkOkForNext();
        chkOkForAdd();
        chkOkForUpdate();
        chkOkForDelete();
    } // END: DeleteButton_Clicked(ActionEvent event)




	//----------------------------------------------------------------------
	//  Button state logic
	//----------------------------------------------------------------------

    public void itemStateChanged(ItemEvent anEvent)
    {
        java.lang.Object target = anEvent.getSource();

        // Selecting a grid row copies both of its cells into the edit fields, so the user can
        // change them and press Update to rewrite that row.
        if ( (anEvent.getStateChange() == ItemEvent.SELECTED) &&
             (target == multiList1) )
        {
            int selectedRowNum = multiList1.getSelectedRow();
            textField1.setText(multiList1.getCellText(selectedRowNum, 0));
            textField2.setText(multiList1.getCellText(selectedRowNum, 1));
        }

        if ( (anEvent.getStateChange() == ItemEvent.DESELECTED) && myUnitTest)
            System.out.println( myClassName + " -> and item has been deselected." );

        // Every item event, including a plain selection change in either list, marks the panel
        // changed and re-runs every button check.
        panelManager.setChanged();
        chkArrows();
        chkOkForNext();
        chkOkForAdd();
        chkOkForUpdate();
        chkOkForDelete();
    } // END: ItemStateChanged(ItemEvent anEvent)

	//----------------------------------------------------------------------
	//  chkArrows
	//----------------------------------------------------------------------

    protected void chkArrows()
    {
        int sourceIndexes[] = availableFieldsList.getSelectedIndexes();
        int targetIndexes[] = list2.getSelectedIndexes();
        int i = sourceIndexes.length;
        int j = targetIndexes.length;
        int k = availableFieldsList.getItemCount();
        int l = list2.getItemCount();

        // Unit Test Statement.
        if (myUnitTest)
        {
           System.out.println(myClassName + " -> " +
              i + " items selected on left." );
           System.out.println(myClassName + " -> " +
              j + " items selected on right." );
        }

        // All four arrows are reset and then re-enabled one by one; with 3 available fields, none
        // selected, and an empty list2, only Add All (button6) ends up enabled.
        button5.setEnabled(false);
        button6.setEnabled(false);
        button7.setEnabled(false);
        button8.setEnabled(false);

        if (k > 0)
        {
           button6.setEnabled(true);

           if (i > 0)
              button5.setEnabled(true);
        }

        if (l > 0)
        {
           button8.setEnabled(true);

           if (j > 0)
              button7.setEnabled(true);
        }

    } // END: chkArrows()

	//----------------------------------------------------------------------
	//  chkOkForNext
	//----------------------------------------------------------------------

    protected void chkOkForNext()
    {
        // Next is allowed when at least one grouping field is chosen, or when there are no fields
        // left to choose and getPanelManagerType() returns 0. Otherwise the reason is stored for
        // validatePanel.
        if ( (list2.getItemCount() > 0) || (availableFieldsList.getItemCount() == 0 && panelManager.getPanelManagerType() == IDMGPanelManager.NOTEBOOK) )
        {
            panelManager.setButtonState(0, true);
        } else {
            panelManager.setButtonState(0, false);
	    invalidReason = noGroupingList; 
        }

    }

        //----------------------------------------------------------------------
        //  chkOkForAdd
        //----------------------------------------------------------------------

    protected void chkOkForAdd()
    {
	// trim() means text made only of spaces does not count, so both fields need real content
	// before Add is enabled.
	if (textField1.getText().trim().length() > 0 &&
            textField2.getText().trim().length() > 0 )
        {
            button2.setEnabled(true);
        } else {
            button2.setEnabled(false);
        }


    }

        //----------------------------------------------------------------------
        //  chkOkForDelete
        //----------------------------------------------------------------------

    protected void chkOkForDelete()
    {
        int selectedRow = multiList1.getSelectedRow();

        // getSelectedRow gives a negative value when no row is selected, and that is the only case
        // that disables Delete.
        if (selectedRow < 0)
        {
            button4.setEnabled(false);
        } else {
            button4.setEnabled(true);
        }



    }

	//----------------------------------------------------------------------
	//  chkOkForUpdate
	//----------------------------------------------------------------------

    protected void chkOkForUpdate()
    {
        int selectedRow = multiList1.getSelectedRow();

	// Update needs the same two filled fields as Add plus a selected row to write into.
	if (textField1.getText().trim().length() > 0 &&
            textField2.getText().trim().length() > 0 &&
            selectedRow >= 0)
        {
            button3.setEnabled(true);
        } else {
            button3.setEnabled(false);
        }

    }

	//----------------------------------------------------------------------
	//  setPanelManager
	//----------------------------------------------------------------------

    public void setPanelManager(IDMGPanelManager anObj)
    {
        // getViewData in the constructor skips chkOkForNext while panelManager is null, so the
        // button-0 state is first set here.
        panelManager = anObj;

        chkOkForNext();
    }

	//----------------------------------------------------------------------
	//  validatePanel
	//----------------------------------------------------------------------

    public void validatePanel()
    {
        String errText;

        // Both reasons use message 8344 and differ only in the inserted label: the grid's
        // group-box label (6237) or the grouping-list label (6188).
        if (invalidReason == noMatrix)
        {
            errText = Idmg.getMsg(8344, new Object[]{Idmg.getMsg(6237)});
            IDMGException.displayInfoDialog((Frame)panelManager, errText, 8344);
        }
        if (invalidReason == noGroupingList)
        {
            errText = Idmg.getMsg(8344, new Object[]{Idmg.getMsg(6188)});
            IDMGException.displayInfoDialog((Frame)panelManager, errText, 8344);
        }

    } //END: validatePanel()

    /**
     * ivFieldNames holds the field list from the last getViewData call and is passed to the
     * expression builder.
     */
    Vector ivFieldNames = new Vector();
    IDMGGroupRecordsView ivViewObject;

	/**
	 * invalidReason is written by chkOkForNext and read by validatePanel; its default of 0 matches
	 * neither constant, so validatePanel shows nothing until a reason is stored.
	 */
	int invalidReason;

	final static int noMatrix = 1;
	final static int noGroupingList = 2;
	/**
	 * ascending is passed to availableFieldsList.sort after each load.
	 */
	boolean ascending = true;

} // END: IDMGGroupRecsParamsPanel

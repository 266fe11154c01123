/*
 * Edits the cycle start and cycle length of a data view's fields through an AWT panel. getViewData
 * fills the choice with field names whose type is 2, and lists every field whose cycle settings
 * differ from length 0 and start 1. The user edits rows with the choice, two text fields and the
 * Add, Update and Delete buttons; the chkOkFor methods recompute which buttons are enabled after
 * each event. updateViewData writes the list back by resetting every table and computed field to
 * length 0 and start 1, then applying each row. All parsing shares one NumberFormat and one
 * ParsePosition, so each parse resets the position first.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Container;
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
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.Enumeration;
import java.util.Hashtable;

import symantec.itools.awt.BorderPanel;
import symantec.itools.awt.WrappingLabel;

public class IDMGDB2CyclicFieldsPanel extends IDMGBaseSubPanel implements ActionListener, ItemListener, TextListener
{
	BorderPanel borderPanel1;
	Panel panel4;

	Button button3;
	Button button4;
	Button button5;

	Panel panel3;

	Button button1;

	TextField textField2;

	Button button2;

	TextField textField3;
	BorderPanel borderPanel3;

	WrappingLabel wrappingLabel2;
	BorderPanel borderPanel4;

	WrappingLabel wrappingLabel3;

	IDMGChoice choice1;
	BorderPanel borderPanel5;

	WrappingLabel wrappingLabel4;
	BorderPanel borderPanel6;

	IDMGExpandableMultiList multiList1;

	/**
	 * Sort order passed to choice1.sort at the end of getViewData.
	 */
	boolean ascending = true;
	IDMGDataView dataView;
	/**
	 * Shared formatter for display and parsing; the constructor sets it to accept fractional
	 * values.
	 */
	NumberFormat nf;
	/**
	 * Shared by parseNumber and its callers: it marks where parsing starts and, afterwards, how
	 * far it got. Callers set it back to 0 before every parse.
	 */
	ParsePosition parsePosition = new ParsePosition(0);
	boolean nbrOK = true;

	static String myClassName = "IDMGDB2CyclicFieldsPanel"; //$NON-NLS-1$

	/**
	 * When true, each method prints its class and method name to standard output as a trace.
	 */
	static boolean myUnitTest = false;

	/**
	 * Builds two stacked areas. The North area holds a row of three labels over a row of three
	 * editors (choice1, textField2, textField3), with the buttons below. The Center area holds the
	 * list, whose three headings reuse the label messages, so each list column lines up with the
	 * editor above it.
	 */
	IDMGDB2CyclicFieldsPanel(IDMGDataView dVw)
	{
		dataView = dVw;
		setLayout(new BorderLayout(0, 0));
		try
		{
			borderPanel1 = new BorderPanel();
			borderPanel1.setLayout(new BorderLayout(0, 0));
			borderPanel1.setLabel(Idmg.getMsg(6379));
			borderPanel1.setAlignStyle(0);

			borderPanel1.setBevelStyle(0);
			add("North", borderPanel1); //$NON-NLS-1$

			Container cTop = new Panel(new BorderLayout());
			borderPanel1.add("North", cTop); //$NON-NLS-1$

			Container cTopRow1 = new Panel(new GridLayout(1, 3));
			cTop.add("North", cTopRow1); //$NON-NLS-1$

			Container cTopRow2 = new Panel(new GridLayout(1, 3));
			cTop.add("South", cTopRow2); //$NON-NLS-1$

			borderPanel3 = new BorderPanel();
			borderPanel3.setLayout(new BorderLayout(0, 0));
			borderPanel3.setPaddingTop(0);
			borderPanel3.setPaddingBottom(0);
			borderPanel3.setPaddingLeft(0);
			borderPanel3.setPaddingRight(0);

			cTopRow1.add(borderPanel3);
			wrappingLabel2 = new WrappingLabel();
			wrappingLabel2.setText(Idmg.getMsg(6165));
			borderPanel3.add("Center", wrappingLabel2); //$NON-NLS-1$

			choice1 = new IDMGChoice();
			cTopRow2.add(choice1);

			borderPanel4 = new BorderPanel();
			borderPanel4.setLayout(new BorderLayout(0, 0));
			cTopRow1.add(borderPanel4);

			borderPanel4.setPaddingTop(0);
			borderPanel4.setPaddingBottom(0);
			borderPanel4.setPaddingLeft(0);
			borderPanel4.setPaddingRight(0);
			wrappingLabel3 = new WrappingLabel();
			wrappingLabel3.setText(Idmg.getMsg(6400));
			borderPanel4.add("Center", wrappingLabel3); //$NON-NLS-1$

			textField2 = new TextField();
			cTopRow2.add(textField2);

			borderPanel5 = new BorderPanel();
			borderPanel5.setLayout(new BorderLayout(0, 0));
			cTopRow1.add(borderPanel5);

			borderPanel5.setPaddingTop(0);
			borderPanel5.setPaddingBottom(0);
			borderPanel5.setPaddingLeft(0);
			borderPanel5.setPaddingRight(0);
			wrappingLabel4 = new WrappingLabel();
			wrappingLabel4.setText(Idmg.getMsg(6223));
			borderPanel5.add("Center", wrappingLabel4); //$NON-NLS-1$

			textField3 = new TextField();
			cTopRow2.add(textField3);

			panel4 = new Panel();
			panel4.setLayout(new FlowLayout(FlowLayout.RIGHT, 5, 5));

			borderPanel1.add("South", panel4); //$NON-NLS-1$
			button3 = new Button(Idmg.getMsg(6013));
			panel4.add(button3);

			button4 = new Button(Idmg.getMsg(6434));
			panel4.add(button4);

			button5 = new Button(Idmg.getMsg(6113));
			panel4.add(button5);
			borderPanel6 = new BorderPanel();
			borderPanel6.setLayout(new BorderLayout(0, 0));
			add("Center", borderPanel6); //$NON-NLS-1$

			borderPanel6.setLabel(Idmg.getMsg(6096));
			borderPanel6.setAlignStyle(0);
			borderPanel6.setBevelStyle(0);
			multiList1 = new IDMGExpandableMultiList();
			borderPanel6.add("Center", multiList1); //$NON-NLS-1$

			String headings[] =
				{
					new String(Idmg.getMsg(6165)),
					new String(Idmg.getMsg(6400)),
					new String(Idmg.getMsg(6223)) };

			multiList1.setHeadings(headings);

		}
		catch (PropertyVetoException e)
		{
		}

		// All three buttons start disabled; the chkOkFor methods enable them once the editors or a
		// list selection allow it.
		button3.disable();
		button4.disable();
		button5.disable();

		nf = Idmg.getLongDecimalFormatter();
		// Lets values such as 2.5 parse as fractions instead of stopping at the decimal point.
		nf.setParseIntegerOnly(false);
		// Existing settings are loaded only when Idmg.NOAPI is false; otherwise the panel starts
		// with just the headings and an empty choice.
		if (Idmg.NOAPI == false)
		{
			getViewData();
		}
		// Listeners are attached only after the initial load has filled choice1 and multiList1.
		choice1.addItemListener(this);
		button3.addActionListener(this);
		button4.addActionListener(this);
		button5.addActionListener(this);
		textField2.addTextListener(this);
		textField3.addTextListener(this);
		multiList1.addItemListener(this);
	}

	/**
	 * Returns a fixed page name; the two methods below return the help and F1 page names the same
	 * way.
	 */
	public String getHTMLTextURL()
	{
		return new String("idmgd015.htm"); //$NON-NLS-1$
	}
	public String getHTMLHelpURL()
	{
		return new String("idmed015.htm"); //$NON-NLS-1$
	}
	public String getHTMLHelpF1URL()
	{
		return new String("idmvd015.htm"); //$NON-NLS-1$
	}
	public String getGroupBoxLabel()
	{
		return Idmg.getMsg(6096);
	}

	/**
	 * Picks message 6103 when the data view is in DB2 mode and message 6105 otherwise.
	 */
	public String getTitleText()
	{
		String any = new String("");

		// Determine panel title.
		if (dataView.db2Mode)
		{
			any = Idmg.getMsg(6103);
		}
		else
		{
			any = Idmg.getMsg(6105);
		}

		// Return value.
		return any;
	}

	public static String getTabLabel()
	{
		return Idmg.getMsg(6096);
	}

	/**
	 * The choice is cleared and restarted with the message 6006 entry, the same entry that Add,
	 * Update and Delete select again to reset the editor. The list is not cleared here, and the
	 * method always returns true.
	 */
	public boolean getViewData()
	{

		String methodName = "getViewData()"; //$NON-NLS-1$
		
		// DEBUG Method Trace
		if (myUnitTest)
		{
			System.out.println(myClassName + "." + methodName); //$NON-NLS-1$
		}

		boolean ok = true;
		int s = 0;

		choice1.removeAll();
		choice1.addItem(Idmg.getMsg(6006));

		Hashtable dataFields = new Hashtable();

		int applType = dataView.getDataTableView().getStaticTableView().getTableType(); 

		// Only table types 2 and 0 supply a field table. For any other type the empty Hashtable
		// stays, so only computed fields are loaded.
		if (applType == 2)
		{
			dataFields = dataView.getDataTableView().getDB2TableView().getDataFields();
		}
		else
		if (applType == 0)
		{
			dataFields = dataView.getDataTableView().getFlatFileTableView().getDataFields();
		}
		Enumeration e = dataFields.elements();
		int row = 0;

		while (e.hasMoreElements())
		{
			IDMGDataFieldView dataField = (IDMGDataFieldView) e.nextElement();
			if (dataField.getFieldType() == 2)
			{
				choice1.addItem(dataField.getName());
			}
			// Only fields whose cycle settings differ from the defaults get a row. For example, a
			// field with length 0 and start 3 is listed as start 3 and length 0, while one with
			// length 0 and start 1 is skipped. The row counter continues into the computed-field
			// loop below.
			if (dataField.getCycleLength() != 0 || dataField.getCycleBegin() != 1)
			{
				multiList1.addTextCell(row, 0, dataField.getName());
				Double cycleLength = new Double(dataField.getCycleLength());
				Double start = new Double(dataField.getCycleBegin());
				multiList1.addTextCell(row, 1, nf.format(start));
				multiList1.addTextCell(row, 2, nf.format(cycleLength));
				row++;
			}
		}

		for (int i = 0; i < dataView.getDataTableView().getComputedFields().size(); i++)
		{
			IDMGDataFieldView dataField = (IDMGDataFieldView) dataView.getDataTableView().getComputedFields().elementAt(i);
			if (dataField.getFieldType() == 2)
			{
				choice1.addItem(dataField.getName());
			}
			if (dataField.getCycleLength() != 0 || dataField.getCycleBegin() != 1)
			{
				multiList1.addTextCell(row, 0, dataField.getName());
				Double cycleLength = new Double(dataField.getCycleLength());
				Double start = new Double(dataField.getCycleBegin());
				multiList1.addTextCell(row, 1, nf.format(start));
				multiList1.addTextCell(row, 2, nf.format(cycleLength));
				row++;
			}
		}
		choice1.sort(ascending);
		return ok;
	}

	/**
	 * Works in two passes. First it resets every table and computed field to length 0 and start 1,
	 * so a field whose row was deleted goes back to the defaults. Then it applies each list row.
	 * It returns true even when a cell fails to parse.
	 */
	public boolean updateViewData()
	{

		int s = 0;
		String methodName = "updateViewData()"; //$NON-NLS-1$

		// DEBUG Method Trace
		if (myUnitTest)
		{
			System.out.println(myClassName + "." + methodName); //$NON-NLS-1$
		}

		Hashtable dataFields = new Hashtable();

		int applType = dataView.getDataTableView().getStaticTableView().getTableType(); 

		// Uses the same table-type choice as getViewData, so rows are matched against the same set
		// of fields they were loaded from.
		if (applType == 2)
		{
			dataFields = dataView.getDataTableView().getDB2TableView().getDataFields();
		}
		else
		if (applType == 0)
		{
			dataFields = dataView.getDataTableView().getFlatFileTableView().getDataFields();
		}

		// clear previous input
		Enumeration e = dataFields.elements();
		while (e.hasMoreElements())
		{
			IDMGDataFieldView dataField = (IDMGDataFieldView) e.nextElement();
			dataField.setCycleLength(0);
			dataField.setCycleBegin(1);
		}
		for (int i = 0; i < dataView.getDataTableView().getComputedFields().size(); i++)
		{
			IDMGDataFieldView dataField = (IDMGDataFieldView) dataView.getDataTableView().getComputedFields().elementAt(i);
			dataField.setCycleLength(0);
			dataField.setCycleBegin(1);
		}

		// set new values
		for (int i = 0; i < multiList1.getNumberOfRows(); i++)
		{
			String fName = multiList1.getCellText(i, 0);
			IDMGDataFieldView dataField = (IDMGDataFieldView) dataFields.get(fName);
			if (dataField != null)
			{
				nbrOK = true;
				try
				{
					parsePosition.setIndex(0);
					Double start = new Double(parseNumber(multiList1.getCellText(i, 1)).doubleValue());
					// A value is stored only when the parse used the whole cell. For "12abc",
					// parsing stops at index 2 while the length is 5, so the start keeps its reset
					// value of 1.
					if (parsePosition.getIndex() == multiList1.getCellText(i, 1).length())
					{
						dataField.setCycleBegin(start.doubleValue());
					}

					parsePosition.setIndex(0);
					Double cycLen = new Double(parseNumber(multiList1.getCellText(i, 2)).doubleValue());
					if (parsePosition.getIndex() == multiList1.getCellText(i, 2).length())
					{
						dataField.setCycleLength(cycLen.doubleValue());
					}
				}
				catch (NumberFormatException nfe)
				{
					nbrOK = false;
				}
				// Puts the same object back under the same key, so the table contents do not
				// change.
				dataFields.put(fName, dataField);
			}
			else
			{
				// A row name that is not in the field table is looked up among the computed
				// fields. The loop stops at the first field whose name matches.
				boolean foundField = false;
				for (int j = 0; j < dataView.getDataTableView().getComputedFields().size() && foundField == false; j++)
				{
					dataField = (IDMGDataFieldView) dataView.getDataTableView().getComputedFields().elementAt(j);
					if (dataField.getName().equals(fName))
					{
						foundField = true;
						// The field is removed and then reinserted at index j, so the computed
						// fields keep their order.
						dataView.getDataTableView().getComputedFields().removeElementAt(j);
						nbrOK = true;
						try
						{
							parsePosition.setIndex(0);
							Double start = new Double(parseNumber(multiList1.getCellText(i, 1)).doubleValue());
							if (parsePosition.getIndex() == multiList1.getCellText(i, 1).length())
							{
								dataField.setCycleBegin(start.doubleValue());
							}

							parsePosition.setIndex(0);
							Double cycLen = new Double(parseNumber(multiList1.getCellText(i, 2)).doubleValue());
							if (parsePosition.getIndex() == multiList1.getCellText(i, 2).length())
							{
								dataField.setCycleLength(cycLen.doubleValue());
							}
						}
						catch (NumberFormatException nfe)
						{
							nbrOK = false;
						}
						dataView.getDataTableView().getComputedFields().insertElementAt(dataField, j);
					}
				}

			}
		}
		return true;
	}

	/**
	 * Any edit in either text field marks the panel changed and rechecks all three buttons.
	 */
	public void textValueChanged(TextEvent event)
	{
		String methodName = "textValueChanged()"; //$NON-NLS-1$

		// DEBUG Method Trace
		if (myUnitTest)
		{
			System.out.println(myClassName + "." + methodName); //$NON-NLS-1$
		}

		panelManager.setChanged();
		chkOkForAdd();
		chkOkForUpdate();
		chkOkForDelete();
	}

	public void itemStateChanged(ItemEvent event)
	{
		String methodName = "itemStateChanged()"; //$NON-NLS-1$

		// DEBUG Method Trace
		if (myUnitTest)
		{
			System.out.println(myClassName + "." + methodName); //$NON-NLS-1$
		}

		panelManager.setChanged();
		Object o = event.getSource();
		// Selecting a list row copies its name, start and length into the editors so they can be
		// changed and applied with Update. Item events from choice1 only recheck the buttons.
		if (event.getStateChange() == ItemEvent.SELECTED && o == multiList1)
		{
			int row = multiList1.getSelectedRow();
			choice1.select(multiList1.getCellText(row, 0));
			textField2.setText(multiList1.getCellText(row, 1));
			textField3.setText(multiList1.getCellText(row, 2));
		}
		chkOkForAdd();
		chkOkForUpdate();
		chkOkForDelete();
	}

	public void actionPerformed(ActionEvent event)
	{

		String methodName = "actionPerformed(event)"; //$NON-NLS-1$

		// DEBUG Method Trace
		if (myUnitTest)
		{
			System.out.println(myClassName + "." + methodName); //$NON-NLS-1$
		}

		panelManager.setChanged();

		if (event.getSource() == button3)
		{
			AddButton_Clicked(event);
		}
		else if (event.getSource() == button4)
		{
			UpdateViewButton_Clicked(event);
		}
		else if (event.getSource() == button5)
		{
			DeleteButton_Clicked(event);
		}
	}
	void AddButton_Clicked(ActionEvent event)
	{

		String methodName = "AddButton_Clicked(event)"; //$NON-NLS-1$

		// DEBUG Method Trace
		if (myUnitTest)
		{
			System.out.println(myClassName + "." + methodName); //$NON-NLS-1$
		}

		// The new row goes at index rows, the current row count, so it is appended after the last
		// row.
		int rows = multiList1.getNumberOfRows();
		boolean error = false;
		multiList1.addTextCell(rows, 0, choice1.getSelectedItem());

		try
		{
			parsePosition.setIndex(0);
			// Unlike updateViewData, this does not check that the whole text was used. For
			// "12abc", the cell receives nf's formatting of 12.
			Double start = new Double(parseNumber(textField2.getText().trim()).doubleValue());
			multiList1.addTextCell(rows, 1, nf.format(start));
		}
		catch (NumberFormatException nfe)
		{
			// Each failed parse shows its own dialog: 8306 for the start and 8307 for the length.
			// Either failure leaves the editors as they are.
			error = true;
			IDMGException.displayInfoDialog((Frame) panelManager, Idmg.getMsg(8306), 8306);
		}

		try
		{
			parsePosition.setIndex(0);
			Double nbr = new Double(parseNumber(textField3.getText().trim()).doubleValue());
			multiList1.addTextCell(rows, 2, nf.format(nbr));
		}
		catch (NumberFormatException nfe)
		{
			error = true;
			IDMGException.displayInfoDialog((Frame) panelManager, Idmg.getMsg(8307), 8307);
		}
		// The editors are reset and the buttons rechecked only when both numbers parsed.
		if (error == false)
		{
			choice1.select(Idmg.getMsg(6006));
			textField2.setText(""); //$NON-NLS-1$
			textField3.setText(""); //$NON-NLS-1$
			chkOkForAdd();
			chkOkForUpdate();
			chkOkForDelete();
		}
	}
	void UpdateViewButton_Clicked(ActionEvent event)
	{

		String methodName = "UpdateViewButton_Clicked(event)"; //$NON-NLS-1$

		// DEBUG Method Trace
		if (myUnitTest)
		{
			System.out.println(myClassName + "." + methodName); //$NON-NLS-1$
		}

		boolean error = false;
		// Writes into the cells of the selected row. chkOkForUpdate enables this button only when
		// selRow is 0 or more.
		int selRow = multiList1.getSelectedRow();
		multiList1.addTextCell(selRow, 0, choice1.getSelectedItem());

		try
		{
			parsePosition.setIndex(0);
			Double start = new Double(parseNumber(textField2.getText().trim()).doubleValue());
			multiList1.addTextCell(selRow, 1, nf.format(start));
		}
		catch (NumberFormatException nfe)
		{
			error = true;
			IDMGException.displayInfoDialog((Frame) panelManager, Idmg.getMsg(8306), 8306);
		}

		try
		{
			parsePosition.setIndex(0);
			Double nbr = new Double(parseNumber(textField3.getText().trim()).doubleValue());
			multiList1.addTextCell(selRow, 2, nf.format(nbr));
		}
		catch (NumberFormatException nfe)
		{
			error = true;
			IDMGException.displayInfoDialog((Frame) panelManager, Idmg.getMsg(8307), 8307);
		}
		if (error == false)
		{
			choice1.select(Idmg.getMsg(6006));
			textField2.setText(""); //$NON-NLS-1$
			textField3.setText(""); //$NON-NLS-1$
			chkOkForAdd();
			chkOkForUpdate();
			chkOkForDelete();
		}
	}
	void DeleteButton_Clicked(ActionEvent event)
	{

		String methodName = "DeleteButton_Clicked(event)"; //$NON-NLS-1$

		// DEBUG Method Trace
		if (myUnitTest)
		{
			System.out.println(myClassName + "." + methodName); //$NON-NLS-1$
		}

		// chkOkForDelete enables this button only while a row is selected, so selRow is not
		// negative here.
		int selRow = multiList1.getSelectedRow();
		multiList1.removeRow(selRow);
		choice1.select(Idmg.getMsg(6006));
		textField2.setText(""); //$NON-NLS-1$
		textField3.setText(""); //$NON-NLS-1$
		chkOkForAdd();
		chkOkForUpdate();
		chkOkForDelete();
	}
	protected void chkOkForAdd()
	{
		
		String methodName = "chkOkForAdd()"; //$NON-NLS-1$
		
		// DEBUG Method Trace
		if (myUnitTest)
		{
			System.out.println(myClassName + "." + methodName); //$NON-NLS-1$
		}
		
		// The duplicate check comes first: a field name that already has a row keeps Add disabled,
		// whatever the editors hold.
		if (haveDuplicate(choice1.getSelectedItem().trim()))
		{
			button3.setEnabled(false);
		}
		else
		{	
			// Otherwise Add needs non-blank text in both fields and a choice entry other than the
			// message 6006 entry.
			if ((textField2.getText().trim().length() > 0) 
				&& (textField3.getText().trim().length() > 0)
				&& (choice1.getSelectedItem() != Idmg.getMsg(6006)))	
			{
				button3.enable();
			}
			else
			{
				button3.disable();
			}
		}
	}
	protected void chkOkForUpdate()
	{
		
		String methodName = "chkOkForUpdate()"; //$NON-NLS-1$
		
		// DEBUG Method Trace
		if (myUnitTest)
		{
			System.out.println(myClassName + "." + methodName); //$NON-NLS-1$
		}
		
		int selRow = multiList1.getSelectedRow();
		// Same editor conditions as Add, plus a selected row. There is no duplicate check, so a
		// row can keep its own name.
		if ((textField2.getText().trim().length() > 0) 
			&& (textField3.getText().trim().length() > 0)
			&& (choice1.getSelectedItem() != Idmg.getMsg(6006))
			&& (selRow >= 0))	
		{	
			button4.enable();
		}
		else
		{
			button4.disable();
		}
	}
	protected void chkOkForDelete()
	{
		
		String methodName = "chkOkForDelete()"; //$NON-NLS-1$
		
		// DEBUG Method Trace
		if (myUnitTest)
		{
			System.out.println(myClassName + "." + methodName); //$NON-NLS-1$
		}
		
		if (multiList1.getSelectedRow() < 0)
		{	
			button5.disable();
		}
		else
		{
			button5.enable();
		}
	}
	public void setPanelManager(IDMGPanelManager panelMgr)
	{
		String methodName = "setPanelManager(IDMGPanelManager)"; //$NON-NLS-1$
		
		// DEBUG Method Trace
		if (myUnitTest)
		{
			System.out.println(myClassName + "." + methodName); //$NON-NLS-1$
		}
		
		panelManager = panelMgr;
		// Stores the manager, which the event handlers use through setChanged, and sets its button
		// state 0 to true.
		panelManager.setButtonState(0, true);
	}

	/**
	 * Parsing starts at parsePosition's current index and moves it past the parsed text.
	 * NumberFormat.parse returns null when nothing parses, and null text is treated the same way;
	 * both are reported as a NumberFormatException carrying the text.
	 */
	private Number parseNumber(String text)
	{
		Number n = (text == null) ? null : nf.parse(text, parsePosition);
		if (n == null)
		{
			throw new NumberFormatException(text);
		}
		return n;
	}
	
	/**
	 * Compares checkString exactly, case included, with column 0 of each row and stops at the
	 * first match. An empty list gives false.
	 */
	protected boolean haveDuplicate(String checkString) 
	{
		String methodName = "haveDuplicate(string)"; //$NON-NLS-1$
		
		// DEBUG Method Trace
		if (myUnitTest)
		{
			System.out.println(myClassName + "." + methodName); //$NON-NLS-1$
		}
		 
		boolean isDupe = false;
		int rowCnt = multiList1.getNumberOfRows();
		for (int i = 0; i < rowCnt && isDupe == false; i++)
		{
			if (checkString.compareTo(multiList1.getCellText(i, 0)) == 0)
			{
				isDupe = true;
			}
		}
		return isDupe;
	}
}

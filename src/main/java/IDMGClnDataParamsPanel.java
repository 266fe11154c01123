/*
 * Edits the list of schema and data source pairs kept in the clean-up view's ivCleanupSeq vector.
 * The constructor lays out two text fields with browse buttons, Add, Update and Delete buttons and
 * a two-column list, then loads the list through getViewData. User events change list rows and
 * fields, and after each change the chkOkFor methods recompute which buttons are enabled.
 * updateViewData writes the rows back to the view as new IdmCleanupSeq objects, and validatePanel
 * reports an empty list.
 */
import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.beans.PropertyVetoException;
import java.util.Vector;

import symantec.itools.awt.BorderPanel;
import symantec.itools.awt.MultiList;
import symantec.itools.awt.WrappingLabel;

public class IDMGClnDataParamsPanel extends IDMGBaseSubPanel
					implements ActionListener, ItemListener, TextListener
{
	/**
	 * These match the two bordered panels stacked in the constructor: 540 wide, and 136 plus 264
	 * high, which is 400.
	 */
	protected static final int MaxX = 540;
	protected static final int MaxY = 400;

	BorderPanel borderPanel1;
	Panel panel1;
	IDMGSingleClickButton button2;
	IDMGSingleClickButton button3;
	IDMGSingleClickButton button4;
	IDMGSingleClickButton button5;
	Panel panel7;
	BorderPanel borderPanel3;
	WrappingLabel wrappingLabel1;
	TextField textField4;
	IDMGSingleClickButton button1;
	TextField textField1;
	BorderPanel borderPanel4;
	WrappingLabel wrappingLabel2;
	BorderPanel borderPanel2;
	IDMGExpandableMultiList multiList1;


	IDMGCleanUpDataSourcesView ivViewObject;

	/**
	 * Set to noMatrixEntry by chkOkForNext when the list has no rows, and read by validatePanel to
	 * pick its message.
	 */
	int invalidReason;

	static final int noMatrixEntry = 1;

	IDMGClnDataParamsPanel(IDMGBaseView vp)
	{
	try {
		// The cast sits outside the PropertyVetoException catch, so a view of another type throws
		// ClassCastException out of the constructor.
		ivViewObject = (IDMGCleanUpDataSourcesView)vp;

		setLayout(null);

		IDMGTextFieldWithButton twb;
		IDMGTextFieldWithButton twb2;

		{
			borderPanel1 = new IDMGBevelLoweredBorderPanel(Idmg.getMsg(6379));
			borderPanel1.setLayout(null);
			borderPanel1.setIPadSides(3);
			borderPanel1.setBounds(0, 0, 540, 136);
			add(borderPanel1);

			{
				panel1 = new Panel();
				panel1.setLayout(null);
				// Holds the three action buttons at x 283, 363 and 443, each 79 wide, so the last
				// one ends at 522, inside the panel's 531 width.
				panel1.setBounds(0, 78, 531, 33);
				borderPanel1.add(panel1);

				{
					button2 = new IDMGSingleClickButton(Idmg.getMsg(6013));
					button2.setBounds(283, 5, 79, 23);
					panel1.add(button2);
				}

				{
					button3 = new IDMGSingleClickButton(Idmg.getMsg(6434));
					button3.setBounds(363, 5, 79, 23);
					panel1.add(button3);
				}

				{
					button4 = new IDMGSingleClickButton(Idmg.getMsg(6113));
					button4.setBounds(443, 5, 79, 23);
					panel1.add(button4);
				}
			}

			{
				panel7 = new Panel();
				panel7.setLayout(null);
				panel7.setBounds(0, 0, 531, 78);
				borderPanel1.add(panel7);

				{
					borderPanel3 = new IDMGBevelLineBorderPanel();
					borderPanel3.setLayout(new BorderLayout(0, 0));
					borderPanel3.setBounds(0, 0, 265, 40);
					panel7.add(borderPanel3);

					{
						wrappingLabel1 = new WrappingLabel();
						wrappingLabel1.setText(Idmg.getMsg(6369));
						borderPanel3.add(wrappingLabel1);
					}
				}

				{
			// Each IDMGTextFieldWithButton supplies a field and its browse button: textField4 and
			// button1 for the first list column, textField1 and button5 for the second.
			twb = new IDMGTextFieldWithButton();
			twb.setBounds(0, 40, 265, 30);
			textField4 = twb.getTextField();
			button1 = (IDMGSingleClickButton)twb.getButton();
			panel7.add(twb);
				}

				{
			twb2 = new IDMGTextFieldWithButton();
			textField1 = twb2.getTextField();
			button5 = (IDMGSingleClickButton)twb2.getButton();
			twb2.setBounds(265, 40, 265, 30);
			panel7.add(twb2);
				}

				{
					borderPanel4 = new IDMGBevelLineBorderPanel();
					borderPanel4.setLayout(new BorderLayout(0, 0));
					borderPanel4.setBounds(265, 0, 265, 40);
					panel7.add(borderPanel4);

					{
					wrappingLabel2 = new WrappingLabel();
					wrappingLabel2.setText(Idmg.getMsg(6414));
					borderPanel4.add("Center", wrappingLabel2);
					}
				}
			}
		}

		{
			borderPanel2 = new IDMGBevelLoweredBorderPanel();
			borderPanel2.setLayout(new BorderLayout(0, 0));
			borderPanel2.setBounds(0, 136, 540, 264);
			add(borderPanel2);
			borderPanel2.setLabel(Idmg.getMsg(6237));

			{
				multiList1 = new IDMGExpandableMultiList();
				multiList1.setBounds(0, 0, 535, 226);
				borderPanel2.add("Center", multiList1);
				{
					String headings[] = new String[2];
					headings[0] = new String(Idmg.getMsg(6369));
					headings[1] = new String(Idmg.getMsg(6414));
					multiList1.setHeadings(headings);
				}
			}
		}

		{
			// Applied after every child has explicit bounds, so those bounds are the starting
			// geometry the resize layouts work from.
			IDMGResizeLayout rlayout = new IDMGResizeLayout();
			setLayout(rlayout);
			rlayout.add(borderPanel1,0.0,0.0,1.0,0.0);
			rlayout.add(borderPanel2,0.0,0.0,1.0,1.0);

			{
				IDMGResizeLayout rlayout2 = new IDMGResizeLayout();
				borderPanel1.setLayout(rlayout2);
				rlayout2.add(panel1,1.0,0.0,0.0,0.0);
				rlayout2.add(panel7,0.0,0.0,1.0,0.0);

				{
					IDMGResizeLayout rlayout3 = new IDMGResizeLayout();
					panel7.setLayout(rlayout3);
					rlayout3.add(borderPanel3,0.0,0.0,0.5,0.0);
					rlayout3.add(borderPanel4,0.5,0.0,0.5,0.0);
					rlayout3.add(twb,0.0,0.0,0.5,0.0);
					rlayout3.add(twb2,0.5,0.0,0.5,0.0);
				}
			}
		}
	}
	catch (PropertyVetoException e)
	{
	}

		// Add, Update and Delete start disabled, and getViewData only rechecks the outer button,
		// so these three wait for the first text, item or action event.
		button2.setEnabled(false);
		button3.setEnabled(false);
		button4.setEnabled(false);

		// With Idmg.NOAPI set, nothing is loaded from the view and the list stays empty.
		if (!Idmg.NOAPI)
			getViewData();
			
		// Listeners are attached after the initial load, and their handlers call panelManager
		// directly, which setPanelManager supplies.
		button1.addActionListener(this);
		button2.addActionListener(this);
		button3.addActionListener(this);
		button4.addActionListener(this);
		button5.addActionListener(this);
		textField4.addTextListener(this);
		textField1.addTextListener(this);
		multiList1.addItemListener(this);		 
	}

	/**
	 * Clears both fields and the list, then appends one row per view entry, with the schema in
	 * column 0 and the data source in column 1. The row count is read before each append, so two
	 * entries become rows 0 and 1. The Next check is skipped while panelManager is still null, and
	 * the method always returns true.
	 */
	public boolean getViewData()
	{
		textField4.setText("");
		textField1.setText("");
		String ivSchemaName = new String();
		String ivDataSourceName = new String();
		IdmCleanupSeq ivCleanupSeq = new IdmCleanupSeq();

		((MultiList)multiList1).clear();

		int i, numRows;

		// Add the view data to the matrix data
		if (ivViewObject.ivCleanupSeq.size() >= 0)
		{
			for (i = 0; i < ivViewObject.ivCleanupSeq.size(); i++)
			{
				ivCleanupSeq = (IdmCleanupSeq)ivViewObject.ivCleanupSeq.elementAt(i);
				ivSchemaName = ivCleanupSeq.ivSchemaName;
				ivDataSourceName = ivCleanupSeq.ivDataSourceName;
				// Add the view values as a new row
				numRows = ((MultiList)multiList1).getNumberOfRows();
				((MultiList)multiList1).addTextCell( numRows, 0, ivSchemaName);
				((MultiList)multiList1).addTextCell(numRows,  1, ivDataSourceName);
			}
		}
		if (panelManager != null)
			chkOkForNext();
		return true;
	}

	/**
	 * Rebuilds the view's vector from scratch, so deleted rows disappear and the row order becomes
	 * the entry order. Each entry is built as IdmCleanupSeq(0, column 0 text, column 1 text), and
	 * the view's database and tablespace names are reset to empty strings.
	 */
	public boolean updateViewData()
	{
		IdmCleanupSeq ivCleanupSeq;

		ivViewObject.ivCleanupSeq = new Vector();

		String name = new String();
		String type = new String();
		for (int ind=0; ind < ((MultiList)multiList1).getNumberOfRows(); ind++)
		{

			name = ((MultiList)multiList1).getCellText(ind, 0);
			type = ((MultiList)multiList1).getCellText(ind, 1);

			ivCleanupSeq = new IdmCleanupSeq(0, name, type);
			ivViewObject.ivCleanupSeq.addElement(ivCleanupSeq);
		}

		ivViewObject.ivDatabaseName = new String();
		ivViewObject.ivTablespaceName = new String();
		return true;
	}

	/*
	 * This gets the html filename for the left hand panel graphic
	 */
	public String getHTMLTextURL()
	{
		return new String("idmgp031.htm");
	}

	/*
	 * This gets the html help filename for the ? and Help button 
	 */
	public String getHTMLHelpURL()
	{
		return new String("idmep031.htm");
	}

	/*
	 * This gets the html help filename for the F1 button 
	 */
	public String getHTMLHelpF1URL()
	{
		return new String("idmvp031.htm");
	}

	public String getGroupBoxLabel()
	{
		return new String(Idmg.getMsg(6311));
	}

	public String getTitleText()
	{
		return new String(Idmg.getMsg(6325));
	}


	public static String getTabLabel()
	{
		return new String(Idmg.getMsg(6311));
	}


	/**
	 * Any edit marks the panel changed and recomputes all four button states from the current
	 * fields and selection.
	 */
	public void textValueChanged(java.awt.event.TextEvent e)
	{
		panelManager.setChanged();
		chkOkForNext();
		chkOkForAdd();
		chkOkForUpdate();
		chkOkForDelete();	
	}

	/**
	 * Process item events for this panel
	 * @param e		The ItemEvent to process
	 */
	public void itemStateChanged(ItemEvent e)
	{
		Object obj = e.getSource();

		// Selecting a row copies its two cells into the fields, which lets Update rewrite that row
		// in place.
		if ((e.getStateChange() == ItemEvent.SELECTED) && (obj == multiList1))
		{
			int selectedRow = ((MultiList)multiList1).getSelectedRow();		
			textField4.setText(((MultiList)multiList1).getCellText(selectedRow,0));
			textField1.setText(((MultiList)multiList1).getCellText(selectedRow,1));
			panelManager.setChanged();
		}
		chkOkForNext();
		chkOkForAdd();
		chkOkForUpdate();
		chkOkForDelete();	
	}
	/**
	 * Process action events for this panel
	 * @param e		The ActionEvent to process
	 */
	public void actionPerformed(ActionEvent e)
	{
		panelManager.setChanged();
		// Both browse buttons open the same dialog, which receives both fields.
		if ((e.getSource() == button1) || (e.getSource() == button5))
			TableViewButton_Clicked(e);
		else if (e.getSource() == button2)
			AddButton_Clicked(e);
		else if (e.getSource() == button3)
			UpdateButton_Clicked(e);
		else if (e.getSource() == button4)
			DeleteButton_Clicked(e);
	}

	void TableViewButton_Clicked(ActionEvent event)
	{
		// The wait cursor is restored only after show returns, and the checks then run on whatever
		// the dialog left in the fields.
		setCursor(new Cursor(Cursor.WAIT_CURSOR));
		String serverName = ivViewObject.ivServerName;
		IDMGSelectTableViewDialog dlg = new IDMGSelectTableViewDialog((Frame) panelManager, ivViewObject, serverName, textField4, textField1);
		dlg.show();
		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		chkOkForNext();
		chkOkForAdd();
		chkOkForUpdate();
		chkOkForDelete();	
	}

	void AddButton_Clicked(ActionEvent event)
	{
		// The new row's index equals the current row count, so with 3 rows the pair is added as
		// row 3.
		int ind = ((MultiList)multiList1).getNumberOfRows();
		((MultiList)multiList1).addTextCell(ind, 0, textField4.getText());
		((MultiList)multiList1).addTextCell(ind, 1, textField1.getText());
		textField4.setText("");
		textField1.setText("");
		chkOkForNext();
		chkOkForAdd();
		chkOkForUpdate();
		chkOkForDelete();
		// Any selection is cleared after the fields are emptied, so the next edit starts a new row
		// rather than targeting an old one.
		if (((MultiList)multiList1).getSelectedRow() >= 0)
			((MultiList)multiList1).deselectRow(((MultiList)multiList1).getSelectedRow());
	}

	void UpdateButton_Clicked(ActionEvent event)
	{
		// Uses the selected row index; chkOkForUpdate enables this button only when that index is
		// 0 or more and both fields are non-blank.
		int ind = ((MultiList)multiList1).getSelectedRow();
		((MultiList)multiList1).addTextCell(ind, 0, textField4.getText());
		((MultiList)multiList1).addTextCell(ind, 1, textField1.getText());
		textField4.setText("");
		textField1.setText("");
		chkOkForNext();
		chkOkForAdd();
		chkOkForUpdate();
		chkOkForDelete();
		if (((MultiList)multiList1).getSelectedRow() >= 0)
			((MultiList)multiList1).deselectRow(((MultiList)multiList1).getSelectedRow());
	}

	void DeleteButton_Clicked(ActionEvent event)
	{
		// Runs only through button4, which chkOkForDelete enables only while a row is selected.
		int ind = ((MultiList)multiList1).getSelectedRow();
		((MultiList)multiList1).removeRow(ind);
		textField4.setText("");
		textField1.setText("");
		chkOkForNext();
		chkOkForAdd();
		chkOkForUpdate();
		chkOkForDelete();	
	}

	protected void chkOkForNext() {
		// Button 0 of the panel manager is enabled only while the list has at least one row;
		// otherwise invalidReason records why.
		if (((MultiList)multiList1).getNumberOfRows() > 0) {
			panelManager.setButtonState(0, true);
		} else {
			panelManager.setButtonState(0, false);
			invalidReason = noMatrixEntry;
		}
	}
	protected void chkOkForAdd() {
		// Trimming means whitespace-only input counts as empty: a field holding "  " has trimmed
		// length 0 and keeps Add disabled.
		if ((textField4.getText().trim().length() > 0) &&
		    (textField1.getText().trim().length() > 0)) {
			button2.setEnabled(true);
		} else {
			button2.setEnabled(false);
		}	
	}
	protected void chkOkForUpdate() {
		// Update needs the same two non-blank fields as Add, plus a selected row to overwrite.
		int selectedRow = ((MultiList)multiList1).getSelectedRow();

		if ((textField4.getText().trim().length() > 0) &&
			(textField1.getText().trim().length() > 0) &&
			(selectedRow >= 0)) {
			button3.setEnabled(true);
		} else {
			button3.setEnabled(false);
		}
	}
	protected void chkOkForDelete() {
		// getSelectedRow below 0 means no selection, and Delete is then disabled.
		if (((MultiList)multiList1).getSelectedRow() < 0) {
			button4.setEnabled(false);
		} else {
			button4.setEnabled(true);
		}
	}
	public void setPanelManager(IDMGPanelManager mgr) {
		// Rechecks the outer button once the manager exists, since the constructor's load skips
		// that check while panelManager is null.
		this.panelManager = mgr;
		// Check for "next" button state
		chkOkForNext();
	}
	public void validatePanel()
	{
		// Shows message 8344 with the list's label when the last Next check found no rows.
		if (invalidReason == noMatrixEntry)
		{
			IDMGException.displayInfoDialog(	(Frame) panelManager,
				Idmg.getMsg(8344, new Object[]{Idmg.getMsg(6237)}), 8344);
		}
	}
}

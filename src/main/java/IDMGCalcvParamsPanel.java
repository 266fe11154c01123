/*
 * Keeps an ordered list of rows, each pairing a math expression with a new field name, and mirrors
 * it to the view object's ivMathSeq vector. getViewData fills the two-column list from ivMathSeq,
 * and updateViewData rebuilds ivMathSeq from the list. The two text fields, the expression builder
 * and the Add, Update and Delete buttons edit the rows. After each edit event the chkOkFor*
 * methods recompute which buttons are enabled, and the panel manager's button 0 is enabled only
 * while the list has at least one row. validatePanel uses invalidReason to explain an empty list.
 */
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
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

/**
 * Panel for entering the expressions and new field names used to calculate values.
 */
public class IDMGCalcvParamsPanel extends IDMGBaseSubPanel implements ActionListener, ItemListener, TextListener {
	String myClassName =  "IDMGCalcvParamsPanel";
	/**
	 * When true, actionPerformed and AddButton_Clicked print trace lines to standard output.
	 */
	boolean myUnitTest = false;			
	/**
	 * Width shared by the outer panel and both border panels, so the parts line up at
	 * construction.
	 */
	protected static final int MaxX = 540;
	BorderPanel borderPanel1;
	Panel panel1;
	IDMGSingleClickButton button2;
	IDMGSingleClickButton button3;
	IDMGSingleClickButton button4;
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
	IDMGCalculateValuesView ivViewObject;
	/**
	 * chkOkForNext sets this to noMatrixEntry when the list is empty, and validatePanel reads it
	 * to decide whether to show its message.
	 */
	int	invalidReason;
	static final int noMatrixEntry = 1;

// Constructor
	IDMGCalcvParamsPanel(IDMGBaseView idmgBaseViewObj) {
		// The catch is required because some of the border-panel setters in this block declare
		// PropertyVetoException.
		try {
			// The view passed in must be an IDMGCalculateValuesView, or the cast throws
			// ClassCastException.
			this.ivViewObject = (IDMGCalculateValuesView)idmgBaseViewObj;	
			setLayout(null);
			setSize(MaxX, 400);
			borderPanel1 = new IDMGBevelLoweredBorderPanel();
			borderPanel1.setLayout(null);
			borderPanel1.setBounds(0, 0, MaxX, 130);
			borderPanel1.setLabel(Idmg.getMsg( 6379));
			borderPanel1.setIPadTop(2);
			borderPanel1.setIPadSides(3);
			add(borderPanel1);
			panel1 = new Panel();
			panel1.setLayout(null);
			panel1.setBounds(0, 75, 531, 40);
			borderPanel1.add(panel1);
			button2 = new IDMGSingleClickButton(Idmg.getMsg( 6013));
			button2.setBounds(280, 5, 79, 23);
			panel1.add(button2);
			button3 = new IDMGSingleClickButton(Idmg.getMsg( 6434));
			button3.setBounds(360, 5, 79, 23);
			panel1.add(button3);
			button4 = new IDMGSingleClickButton(Idmg.getMsg( 6113));
			button4.setBounds(440, 5, 79, 23);
			panel1.add(button4);
			panel7 = new Panel();
			panel7.setLayout(null);
			panel7.setBounds(0, 0, 531, 75);
			borderPanel1.add("Center",panel7);
			borderPanel3 = new IDMGBevelLineBorderPanel();
			borderPanel3.setLayout(new BorderLayout(0, 0));
			borderPanel3.setBounds(0, 0, 265, 40);
			panel7.add(borderPanel3);
			wrappingLabel1 = new WrappingLabel();
			wrappingLabel1.setText(Idmg.getMsg( 6150));
			borderPanel3.add("Center",wrappingLabel1);
			// The combined control supplies the expression field (textField4) and the button
			// (button1) that opens the expression builder; textField1 beside it holds the new
			// field name.
			IDMGTextFieldWithButton idmgTextFieldWithButton1 = new IDMGTextFieldWithButton();
			idmgTextFieldWithButton1.setBounds(0, 40, 265, 30);
			textField4 = idmgTextFieldWithButton1.getTextField();
			button1 = (IDMGSingleClickButton)idmgTextFieldWithButton1.getButton();
			panel7.add(idmgTextFieldWithButton1);
			textField1 = new TextField();
			textField1.setBounds(265, 40, 265, 30);
			panel7.add(textField1);
			borderPanel4 = new IDMGBevelLineBorderPanel();
			borderPanel4.setLayout(new BorderLayout(0, 0));
			borderPanel4.setBounds(265, 0, 265, 40);
			panel7.add(borderPanel4);
			wrappingLabel2 = new WrappingLabel();
			wrappingLabel2.setText(Idmg.getMsg( 6283));
			borderPanel4.add("Center",wrappingLabel2);
			borderPanel2 = new IDMGBevelLoweredBorderPanel();
			borderPanel2.setLayout(new BorderLayout(0, 0));
			borderPanel2.setBounds(0, 130, MaxX, 270);
			borderPanel2.setLabel(Idmg.getMsg( 6237));
			add(borderPanel2);
			multiList1 = new IDMGExpandableMultiList();
			multiList1.setBounds(0, 0, 538, 245);
			borderPanel2.add("Center",multiList1);
			// The list headings reuse the same two messages as the labels above the text fields,
			// so column 0 is the expression and column 1 is the field name.
			String temp[] = new String[2];
				temp[0] = new String(Idmg.getMsg( 6150));
				temp[1] = new String(Idmg.getMsg( 6283));
			multiList1.setHeadings(temp);

			if (!Idmg.NOAPI)
				getViewData();

			// All children are first placed with absolute bounds under null layouts, and then each
			// container's layout is replaced by an IDMGResizeLayout that is given every child with
			// four factors. The button strip and the right-hand column get different factors from
			// the left-hand column and the list area.
			IDMGResizeLayout resizeLayout1 = new IDMGResizeLayout();
			setLayout(resizeLayout1);
			resizeLayout1.add(borderPanel1,0.0,0.0,1.0,0.0);
			resizeLayout1.add(borderPanel2,0.0,0.0,1.0,1.0);
			IDMGResizeLayout resizeLayout2 = new IDMGResizeLayout();
			borderPanel1.setLayout(resizeLayout2);
			resizeLayout2.add(panel1,1.0,0.0,0.0,0.0);
			resizeLayout2.add(panel7,0.0,0.0,1.0,0.0);
			IDMGResizeLayout resizeLayout3 = new IDMGResizeLayout();
			panel7.setLayout(resizeLayout3);
			resizeLayout3.add(borderPanel3,0.0,0.0,1.0,0.0);
			resizeLayout3.add(borderPanel4,1.0,0.0,0.0,0.0);
			resizeLayout3.add(idmgTextFieldWithButton1,0.0,0.0,1.0,0.0);
			resizeLayout3.add(textField1,1.0,0.0,0.0,0.0);

		} catch (java.beans.PropertyVetoException e) {}

		// Work w/ the buttons
		button2.setEnabled(false);
		button3.setEnabled(false);
		button4.setEnabled(false);

		// load up the data
		if (!Idmg.NOAPI)
			getViewData();

		// many controls have main class as action listener
			button2.addActionListener(this);
			button3.addActionListener(this);
			button4.addActionListener(this);
			textField4.addTextListener(this);
			button1.addActionListener(this);
			textField1.addTextListener(this);

		multiList1.addItemListener(this);

	} // End, IDMGCalcvParamsPanel Constructor

// method called before obj is displayed
	public boolean getViewData() {
	boolean retval = true;

		// The list is cleared before loading, so calling this again rebuilds the rows instead of
		// appending duplicates.
		textField4.setText("");
		textField1.setText("");

	String ivMathExpression = new String();
	String ivNewFieldName = new String();
	IdmMathSeq aMathSeq = new IdmMathSeq();

		multiList1.clear();

		if (ivViewObject.ivMathSeq.size() > 0)
		{
			for (int idx = 0; idx < ivViewObject.ivMathSeq.size(); idx++)
			{
				aMathSeq = (IdmMathSeq)ivViewObject.ivMathSeq.elementAt(idx);
				ivMathExpression = aMathSeq.ivMathExpression;
				ivNewFieldName = aMathSeq.ivNewFieldName;

				// Each sequence is appended at index equal to the current row count, so the rows
				// keep ivMathSeq order; with two sequences they land in rows 0 and 1.
				int currentrow = multiList1.getNumberOfRows();
				multiList1.addTextCell(currentrow,0, ivMathExpression);
				multiList1.addTextCell(currentrow,1, ivNewFieldName);
			} // endfor idx
		} // endif size>0

		// chkOkForNext dereferences panelManager, so it is skipped until one is set;
		// setPanelManager then runs the check itself.
		if ( panelManager != null )
		{
			chkOkForNext();
		}
		return retval;
	} // End, getViewData

// update the data object from control based code
	public boolean updateViewData() {
    boolean retval = true;

		// A new Vector replaces the old one rather than clearing it, and its element order follows
		// the list's row order. The method always returns true.
		ivViewObject.ivMathSeq	= new Vector();

		String outputfieldname = new String();
		String matrixlist = new String();

		for (int rowidx = 0; rowidx < multiList1.getNumberOfRows(); rowidx++) {
			String ivMathExpression = multiList1.getCellText(rowidx,0);
			String ivNewFieldName = multiList1.getCellText(rowidx,1);
			IdmMathSeq aMathSeq = new IdmMathSeq(ivMathExpression,ivNewFieldName);
			ivViewObject.ivMathSeq.addElement(aMathSeq);
		}	// end for rowidx

		return retval;
	} // End, updateViewData

	public String getHTMLTextURL() {
		String htmlHelpPath = new String("idmgp021.htm");
		return htmlHelpPath;
	}

	public String getHTMLHelpURL() {
		String htmlHelpPath = new String("idmep021.htm");
		return htmlHelpPath;
	}

	public String getHTMLHelpF1URL() {
		String htmlHelpPath = new String("idmvp021.htm");
		return htmlHelpPath;
	}

	public String getGroupBoxLabel() {
		return new String(Idmg.getMsg(6311));
	}

	public String getTitleText() {
		return new String(Idmg.getMsg(6324));
	}

	public static String getTabLabel() {
		return new String(Idmg.getMsg(6311));
	}

	public void textValueChanged(TextEvent e) {
		panelManager.setChanged();
		chkOkForNext();
		chkOkForAdd();
		chkOkForUpdate();
		chkOkForDelete();
	}

	public void itemStateChanged(ItemEvent e) {
		Object source = e.getSource();
		// Only a selection copies the row's cells into the text fields; a deselection leaves the
		// fields as they are, but the button checks below still run.
		if (e.getStateChange() == ItemEvent.SELECTED) {
			if (source == multiList1) {
				// the selected list item
				int row = multiList1.getSelectedRow();

				// transfer values to textfields
				textField4.setText(multiList1.getCellText(row,0));
				textField1.setText(multiList1.getCellText(row,1));
				} //if (source == List)
			} //if (e.getStateChange() == ItemEvent.SELECTED)
		panelManager.setChanged();
		chkOkForNext();
		chkOkForAdd();
		chkOkForUpdate();
		chkOkForDelete();
	} // itemStateChanged

public void actionPerformed(ActionEvent e) {
	String methodName = "actionPerformed()";
		// The expression button does not mark the panel changed here; ExpressionButton_Clicked
		// does so only when the builder returns an expression. The other three buttons mark it
		// changed before dispatching.
		if (e.getSource() == button1) {
			if (myUnitTest) System.out.println(myClassName+"."+methodName+" Expression button pressed.");
			ExpressionButton_Clicked(e);
			return;
		} else  {
			panelManager.setChanged();
			if (e.getSource() == button2) {
				if (myUnitTest) System.out.println(myClassName+"."+methodName+" Add button pressed.");
				AddButton_Clicked(e);
				return;
			} else if (e.getSource() == button3) {
					if (myUnitTest) System.out.println(myClassName+"."+methodName+" Update button pressed.");
					UpdateButton_Clicked(e);
					return;
				} else if (e.getSource() == button4) {
						if (myUnitTest) System.out.println(myClassName+"."+methodName+" Delete button pressed.");
						DeleteButton_Clicked(e);
						return;
					} else  {
						return;
					}
			}
		}

	void ExpressionButton_Clicked(ActionEvent event) {

		// The panel manager is cast to Frame to act as the builder's owner.
		IDMGExpressionBuilder builder = new IDMGExpressionBuilder((Frame)panelManager, ivViewObject);

		Vector fieldnames = new Vector();  // an empty vector of strings
		// queryDB2Fields fills the empty vector with the field names of the view's input data
		// source on its server and schema, and these are offered in the builder.
		IDMGDataView.queryDB2Fields(ivViewObject.ivServerName, ivViewObject.ivInputSchemaName, ivViewObject.ivInputDataSourceName,fieldnames);
		builder.setFieldNames( fieldnames );
		builder.setExpression(textField4.getText());
		builder.show();

		// The result is read as soon as show() returns. A null result leaves the expression field
		// and the changed flag untouched.
		String expression = builder.getOneLineExpression();
		if (expression != null)
		{
			panelManager.setChanged();
			textField4.setText(expression);
		}
		chkOkForNext();
		chkOkForAdd();
		chkOkForUpdate();
		chkOkForDelete();
	}

	void AddButton_Clicked(ActionEvent event) {
		// The new row goes after the last one; with 3 rows it becomes row 3.
		int currentrow = multiList1.getNumberOfRows();
		if (myUnitTest) System.out.println("AddButton_Clicked, currentRow is " + currentrow);
		multiList1.addTextCell(currentrow,0, textField4.getText());
		multiList1.addTextCell(currentrow,1, textField1.getText());
		textField4.setText("");
		textField1.setText("");
		chkOkForNext();
		chkOkForAdd();
		chkOkForUpdate();
		chkOkForDelete();
		// Deselects after the button refresh, so Update and Delete are checked again once the old
		// row is no longer selected.
		if (multiList1.getSelectedRow()>=0) multiList1.deselectRow(multiList1.getSelectedRow());
		chkOkForUpdate();
		chkOkForDelete();
	}

	void UpdateButton_Clicked(ActionEvent event) {
		// Update is enabled only while a row is selected, so in normal use currentrow is at least
		// 0 and the cells of that row are overwritten in place.
		int currentrow = multiList1.getSelectedRow();
		multiList1.addTextCell(currentrow,0, textField4.getText());
		multiList1.addTextCell(currentrow,1, textField1.getText());
		textField4.setText("");
		textField1.setText("");
		chkOkForNext();
		chkOkForAdd();
		chkOkForUpdate();
		chkOkForDelete();
		// Dropping the selection after an update disables Update and Delete until the user selects
		// a row again.
		if (multiList1.getSelectedRow()>=0) multiList1.deselectRow(multiList1.getSelectedRow());
		chkOkForUpdate();
		chkOkForDelete();
	}

	void DeleteButton_Clicked(ActionEvent event) {
		// Delete is enabled only while a row is selected, so currentrow names the row to remove.
		// The fields are cleared because no row remains behind them.
		int currentrow = multiList1.getSelectedRow();
		multiList1.removeRow(currentrow);
		textField4.setText("");
		textField1.setText("");
		chkOkForNext();
		chkOkForAdd();
		chkOkForUpdate();
		chkOkForDelete();
	}

	protected void chkOkForNext( ) {
		// Button 0's state follows the row count: one or more rows enable it, and zero rows
		// disable it and record noMatrixEntry for validatePanel.
		if (multiList1.getNumberOfRows()>0)
			panelManager.setButtonState(0, true);		// magic constant and default
		else {
			panelManager.setButtonState(0, false);	// magic constant and default
			invalidReason = noMatrixEntry;
		}
	}

	protected void chkOkForAdd( ) {
		// Both fields are trimmed, so whitespace-only text counts as empty; for example "  " trims
		// to length 0 and Add stays disabled.
		if (textField4.getText().trim().length()>0 &&
			textField1.getText().trim().length()> 0 ) {
			button2.setEnabled(true);
		} else
		button2.setEnabled(false);
	}

	protected void chkOkForUpdate( ) {
		int currentrow = multiList1.getSelectedRow();
		// Update needs the same two non-blank fields as Add, plus a selected row (getSelectedRow
		// of at least 0).
		if (textField4.getText().trim().length()>0 &&
			textField1.getText().trim().length()> 0  &&
			currentrow >=0 ) {
			button3.setEnabled(true);
		} else
		button3.setEnabled(false);
	}

	protected void chkOkForDelete( ) {
		if (multiList1.getSelectedRow()<0)
			button4.setEnabled(false);
		else
			button4.setEnabled(true);
	}

	public void setPanelManager( IDMGPanelManager pm ) {
		// The Next check runs as soon as a manager is available, because getViewData skips it
		// while panelManager is null.
		panelManager = pm;
		chkOkForNext();
		return;
	}

	/**
	* Check if the current settings make the panel invalid.
	* If it is invalid, complain to let the user fix it then.
	*/
	public void validatePanel() {
		// Message 8344 gets the list's group label (message 6237) as its argument.
		if (invalidReason == noMatrixEntry)
			IDMGException.displayInfoDialog((java.awt.Frame)panelManager, Idmg.getMsg(8344,new Object[]{Idmg.getMsg(6237) }), 8344); // You must have entries in the list.
		return;
	}

} // End, IDMGCalcvParamsPanel Class

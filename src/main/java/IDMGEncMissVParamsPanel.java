/*
 * Builds an AWT panel where the user assembles a table whose rows each pair an input field picked
 * from a drop-down with an encoding value and a new value, and keeps that table in step with an
 * encode-missing-values view object. The constructor lays out the controls, loads them from the
 * view through getViewData, then registers this panel as listener for the choice, buttons, text
 * fields and list. Add, Update and Delete edit the multilist rows directly, and updateViewData
 * later rebuilds the view's encoding vector from those rows. After each event the four chkOk
 * methods recompute which buttons are enabled. chkOkForNext also records invalidReason, which
 * validatePanel reads to decide whether to show a dialog.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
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
import java.util.Enumeration;
import java.util.Vector;

import symantec.itools.awt.BorderPanel;
import symantec.itools.awt.WrappingLabel;

public class IDMGEncMissVParamsPanel extends IDMGBaseSubPanel implements
		ActionListener, ItemListener, TextListener {

	BorderPanel borderPanel1;

	IDMGChoice choice1;

	BorderPanel borderPanel3;

	WrappingLabel wrappingLabel1;

	BorderPanel borderPanel4;

	WrappingLabel wrappingLabel2;

	BorderPanel borderPanel8;

	WrappingLabel wrappingLabel6;

	Panel panel1;

	IDMGSingleClickButton button2;

	IDMGSingleClickButton button3;

	IDMGSingleClickButton button4;

	TextField textField1;

	TextField textField2;

	BorderPanel borderPanel2;

	IDMGExpandableMultiList multiList1;

	IDMGEncodeMissingValuesView ivViewObject;

	/**
	 * Starts at 0 and is set to noEncodingMatrix by chkOkForNext when Next is disabled;
	 * validatePanel shows its dialog only for that value.
	 */
	int invalidReason;

	final static int noEncodingMatrix = 1;

	/**
	 * IDMGEncMissVParamsPanel
	 * 
	 * ive: view object passed when panel created
	 * 
	 */
	IDMGEncMissVParamsPanel(IDMGBaseView ive) {
		// The view passed in must be an IDMGEncodeMissingValuesView, or this cast throws
		// ClassCastException before any control exists.
		ivViewObject = (IDMGEncodeMissingValuesView) ive;
		// With a null layout the setBounds calls below place each control at a fixed pixel
		// position until the resize layouts are installed further down.
		setLayout(null);

		// Creating GUI components.
		try {
			borderPanel1 = new IDMGBevelLoweredBorderPanel(Idmg.getMsg(6379));
			borderPanel1.setLayout(null);
			borderPanel1.setBounds(0, 0, 540, 130);
			add(borderPanel1);
			borderPanel3 = new IDMGBevelLineBorderPanel();
			borderPanel3.setLayout(new BorderLayout(0, 0));
			borderPanel3.setBounds(0, 0, 177, 40);
			borderPanel1.add(borderPanel3);
			wrappingLabel1 = new WrappingLabel();
			wrappingLabel1.setText(Idmg.getMsg(6157));
			borderPanel3.add("Center", wrappingLabel1);
			choice1 = new IDMGChoice();
			choice1.setBounds(0, 40, 177, 21);
			borderPanel1.add(choice1);
			borderPanel4 = new IDMGBevelLineBorderPanel();
			borderPanel4.setLayout(new BorderLayout(0, 0));
			borderPanel4.setBounds(177, 0, 177, 40);
			borderPanel1.add(borderPanel4);
			wrappingLabel2 = new WrappingLabel();
			wrappingLabel2.setText(Idmg.getMsg(6143));
			borderPanel4.add("Center", wrappingLabel2);
			textField1 = new TextField();
			textField1.setBounds(177, 40, 177, 30);
			borderPanel1.add(textField1);
			borderPanel8 = new IDMGBevelLineBorderPanel();
			borderPanel8.setLayout(new BorderLayout(0, 0));
			borderPanel8.setBounds(354, 0, 177, 40);
			borderPanel1.add(borderPanel8);
			wrappingLabel6 = new WrappingLabel();
			wrappingLabel6.setText(Idmg.getMsg(6283));
			borderPanel8.add("Center", wrappingLabel6);
			textField2 = new TextField();
			textField2.setBounds(354, 40, 177, 30);
			borderPanel1.add(textField2);
			panel1 = new Panel();
			panel1.setLayout(new FlowLayout(FlowLayout.RIGHT, 5, 5));
			panel1.setBounds(0, 75, 531, 35);
			borderPanel1.add(panel1);
			button2 = new IDMGSingleClickButton(Idmg.getMsg(6013));
			button2.setBounds(312, 5, 35, 23);
			panel1.add(button2);
			button3 = new IDMGSingleClickButton(Idmg.getMsg(6434));
			button3.setBounds(352, 5, 54, 23);
			panel1.add(button3);
			button4 = new IDMGSingleClickButton(Idmg.getMsg(6113));
			button4.setBounds(411, 5, 50, 23);
			panel1.add(button4);
			borderPanel2 = new IDMGBevelLoweredBorderPanel(Idmg.getMsg(6237));
			borderPanel2.setLayout(new BorderLayout(0, 0));
			borderPanel2.setBounds(0, 140, 540, 260);
			add(borderPanel2);
			multiList1 = new IDMGExpandableMultiList();
			multiList1.setBounds(0, 0, 466, 209);
			multiList1.setBackground(new Color(0xffffff));
			// The list's three column headings reuse the same messages as the three labels above,
			// so column 0, 1 and 2 line up with the choice, textField1 and textField2.
			String temp[] = { new String(Idmg.getMsg(6157)),
					new String(Idmg.getMsg(6143)),
					new String(Idmg.getMsg(6283)) };
			multiList1.setHeadings(temp);
			borderPanel2.add("Center", multiList1);
		} catch (PropertyVetoException e) {
		}

		// Entire panel's layout manager
		IDMGResizeLayout resizeLayout = new IDMGResizeLayout();
		setLayout(resizeLayout);
		resizeLayout
				.add(borderPanel1, 0.0D, 0.0D, 1.0D, 0.0D);
		resizeLayout
				.add(borderPanel2, 0.0D, 0.0D, 1.0D, 1.0D);

		// Layout Manager for borderPanel1
		IDMGResizeLayout borderPanel1Layout = new IDMGResizeLayout();
		borderPanel1.setLayout(borderPanel1Layout);
		// The one-third fractions match the three 177-pixel columns placed at x 0, 177 and 354 in
		// the fixed bounds above, and each label panel shares its column with the control beneath
		// it.
		borderPanel1Layout.add(borderPanel3,
				0.0D, 0.0D, 0.3333333333333333D, 0.0D);
		borderPanel1Layout.add(choice1, 0.0D, 0.0D,
				0.3333333333333333D, 0.0D);
		borderPanel1Layout.add(borderPanel4,
				0.3333333333333333D, 0.0D, 0.3333333333333333D, 0.0D);
		borderPanel1Layout.add(textField1,
				0.3333333333333333D, 0.0D, 0.3333333333333333D, 0.0D);
		borderPanel1Layout.add(borderPanel8,
				0.6666666666666666D, 0.0D, 0.3333333333333333D, 0.0D);
		borderPanel1Layout.add(textField2,
				0.6666666666666666D, 0.0D, 0.3333333333333333D, 0.0D);
		borderPanel1Layout.add(panel1, 0.0D, 0.0D,
				1.0D, 0.0D);

		// Disable the buttons
		button2.setEnabled(false);
		button3.setEnabled(false);
		button4.setEnabled(false);

		// retrieve the view data if not in no-api mode
		if (!Idmg.NOAPI)
			getViewData();

		// Register the listeners
		choice1.addItemListener(this);
		// The event handlers call panelManager without a null check, so they rely on
		// setPanelManager having supplied it before user events arrive.
		button2.addActionListener(this);
		button3.addActionListener(this);
		button4.addActionListener(this);
		textField1.addTextListener(this);
		textField2.addTextListener(this);
		multiList1.addItemListener(this);
	}

	/**
	 * IDMGEncMissVParamsPanel - getViewData
	 * 
	 * get view data from view object
	 * 
	 */
	public boolean getViewData() {
		IdmEncodingSeq idmEncodingSeq;
		String newFieldName = new String();
		String inputFieldName = new String();
		String encodingValue = new String();
		idmEncodingSeq = new IdmEncodingSeq();

		// use lower level absolute list function to get fields.
		Vector temp = new Vector();
		// queryDB2Fields fills temp with the field names of the view's input data source, and
		// these become the choice items after the placeholder.
		IDMGDataView.queryDB2Fields(ivViewObject.ivServerName,
				ivViewObject.ivInputSchemaName,
				ivViewObject.ivInputDataSourceName, temp);
		// initialize the Choice list.
		choice1.removeAll();
		// Startup has "Select a field"
		choice1.addItem(Idmg.getMsg(6006));
		for (Enumeration e = temp.elements(); e.hasMoreElements();) {
			String ivfld = (String) e.nextElement();
			choice1.add(ivfld);
		}
		// If the query returns no fields, the choice holds only the placeholder, an item count of
		// 1 that chkOkForNext treats as a special case.
		choice1.sort(ascending);

		// initialize text fields and multilist to startup
		textField1.setText("");
		textField2.setText("");
		multiList1.clear();

		// Get the field names, encoded value, and new value from
		// the view object and repopulate the multilist
		// If there is nothing in view object then it is
		// just starting.
		if (ivViewObject.ivEncodingSeq.size() > 0) {
			// Each stored IdmEncodingSeq is appended as the next row, with the input field name in
			// column 0, the encoding value in column 1 and the new field name in column 2.
			for (int i = 0; i < ivViewObject.ivEncodingSeq.size(); i++) {

				idmEncodingSeq = (IdmEncodingSeq) ivViewObject.ivEncodingSeq
						.elementAt(i);
				inputFieldName = idmEncodingSeq.ivInputFieldName;
				encodingValue = idmEncodingSeq.ivEncodingValue;
				newFieldName = idmEncodingSeq.ivNewFieldName;
				int row = multiList1.getNumberOfRows();
				multiList1.addTextCell(row, 0, inputFieldName);
				multiList1.addTextCell(row, 1, encodingValue);
				multiList1.addTextCell(row, 2, newFieldName);
			}
		}
		// If the panel manager is not null, this is not
		// initial startup, so do validation on the buttons
		if (panelManager != null)
			chkOkForNext();
		return true;
	}

	/**
	 * IDMGEncMissVParamsPanel - (updateViewData)
	 * 
	 * update view object from the panel
	 */
	public boolean updateViewData() {
		IdmEncodingSeq idmEncodingSeq;
		// The view's vector is replaced, not merged, so rows deleted from the list disappear from
		// the view and the list order becomes the stored order.
		ivViewObject.ivEncodingSeq = new Vector();
		String newFieldName = new String();
		String inputFieldName = new String();
		String encodingValue = new String();

		// iterate thru the multilist
		for (int i = 0; i < multiList1.getNumberOfRows(); i++) {
			// Cells are read by the same column order getViewData writes them in, so a save
			// followed by a load reproduces the table.
			inputFieldName = multiList1.getCellText(i, 0);
			encodingValue = multiList1.getCellText(i, 1);
			newFieldName = multiList1.getCellText(i, 2);
			// copy it to the idmencoding vector
			idmEncodingSeq = new IdmEncodingSeq(inputFieldName, encodingValue,
					newFieldName);
			// copy to view object.
			ivViewObject.ivEncodingSeq.addElement(idmEncodingSeq);
		}

		return true;

	}

	public String getHTMLTextURL() {
		return new String("idmgp091.htm");
	}

	public String getHTMLHelpURL() {
		return new String("idmep091.htm");
	}

	public String getHTMLHelpF1URL() {
		return new String("idmvp091.htm");
	}

	public String getGroupBoxLabel() {
		return new String(Idmg.getMsg(6311));
	}

	public String getTitleText() {
		return new String(Idmg.getMsg(6331));
	}

	public static String getTabLabel() {
		return new String(Idmg.getMsg(6311));
	}

	// ****** EVENT PROCESSING ********************************//

	public void textValueChanged(TextEvent textevent) {
		panelManager.setChanged();

		chkOkForNext();
		chkOkForAdd();
		chkOkForUpdate();
		chkOkForDelete();
	}

	// Item events from the choice and the multilist

	public void itemStateChanged(ItemEvent itemevent) {
		int selectedrow;
		Object eventhappenedon;

		eventhappenedon = itemevent.getSource();

		// Only a selection in the list copies that row into the editors; choice events and list
		// deselections fall through to just rerunning the button checks.
		if (itemevent.getStateChange() == ItemEvent.SELECTED
				&& eventhappenedon == multiList1) {
			selectedrow = multiList1.getSelectedRow();
			choice1.select(multiList1.getCellText(selectedrow, 0));
			textField1.setText(multiList1.getCellText(selectedrow, 1));
			textField2.setText(multiList1.getCellText(selectedrow, 2));

			panelManager.setChanged();
		}

		chkOkForNext();
		chkOkForAdd();
		chkOkForUpdate();
		chkOkForDelete();
	}

	// Action events from the buttons are processed by this method.

	public void actionPerformed(ActionEvent actionevent) {

		// The panel is marked changed before the source is tested, so any action event counts as a
		// change.
		panelManager.setChanged();
		if (actionevent.getSource() == button2) {
			AddButton_Clicked(actionevent);
			return;
		}
		if (actionevent.getSource() == button3) {
			UpdateButton_Clicked(actionevent);
			return;
		}
		if (actionevent.getSource() == button4) {
			DeleteButton_Clicked(actionevent);
			return;
		}
	}

	// Event Procedures - when Add button is clicked.

	void AddButton_Clicked(ActionEvent actionevent) {
		int newrow;

		// The new row index equals the current row count, for example a list with 3 rows gets the
		// new entry at row 3.
		newrow = multiList1.getNumberOfRows();
		multiList1.addTextCell(newrow, 0, choice1.getSelectedItem());
		multiList1.addTextCell(newrow, 1, textField1.getText());
		multiList1.addTextCell(newrow, 2, textField2.getText());
		choice1.select(0);
		textField1.setText("");
		textField2.setText("");
		chkOkForNext();
		chkOkForAdd();
		chkOkForUpdate();
		chkOkForDelete();

		// Clearing the editors leaves any list selection in place, so it is dropped here to stop
		// Update and Delete from targeting the old row.
		if (multiList1.getSelectedRow() >= 0)
			multiList1.deselectRow(multiList1.getSelectedRow());
	}

	// Event Procedure - when Update button is clicked.

	void UpdateButton_Clicked(ActionEvent actionevent) {
		int currentrow;

		currentrow = multiList1.getSelectedRow();
		// The selected row's three cells are overwritten in place; chkOkForUpdate enables this
		// button only when getSelectedRow is 0 or more.
		multiList1.addTextCell(currentrow, 0, choice1.getSelectedItem());
		multiList1.addTextCell(currentrow, 1, textField1.getText());
		multiList1.addTextCell(currentrow, 2, textField2.getText());
		choice1.select(0);
		textField1.setText("");
		textField2.setText("");
		chkOkForNext();
		chkOkForAdd();
		chkOkForUpdate();
		chkOkForDelete();

		if (multiList1.getSelectedRow() >= 0)
			multiList1.deselectRow(multiList1.getSelectedRow());

	}

	// Event procedure when Delete button is clicked.

	void DeleteButton_Clicked(ActionEvent actionevent) {
		int currentrow;

		currentrow = multiList1.getSelectedRow();
		// Delete is enabled only while a row is selected, so currentrow is that row's index when
		// this runs.
		multiList1.removeRow(currentrow);

		// Selecting the placeholder by its text makes chkOkForAdd and chkOkForUpdate disable Add
		// and Update until a real field is chosen again.
		choice1.select(Idmg.getMsg(6006));
		textField1.setText("");
		textField2.setText("");

		// Update the enabled state of the buttons.

		chkOkForNext();
		chkOkForAdd();
		chkOkForUpdate();
		chkOkForDelete();
	}

	// *************** Validation Procedures
	// ******************************//

	protected void chkOkForNext() {
		// Next is allowed when at least one encoding row exists. With no rows, it is allowed only
		// when the choice holds a single item and getPanelManagerType() returns 0.
		if (multiList1.getNumberOfRows() > 0) {
			panelManager.setButtonState(0, true);
		} else {
			// disallow next if there aren't any fields to encode,
			// unless there is only one item in the choice box
			// and the panel manager's type is 0.
			if (choice1.getItemCount() != 1
					|| panelManager.getPanelManagerType() != IDMGPanelManager.NOTEBOOK) {
				panelManager.setButtonState(0, false);
				invalidReason = noEncodingMatrix;
			} else {
				panelManager.setButtonState(0, true);
			}
		}
	}

	protected void chkOkForAdd() {
		// Both text fields must be non-blank after trimming and the choice must not be on the
		// placeholder, so a field holding only spaces keeps Add disabled.
		if (textField1.getText().trim().length() > 0
				&& textField2.getText().trim().length() > 0
				&& !Idmg.getMsg(6006).equals(choice1.getSelectedItem()))
			button2.setEnabled(true);
		else
			button2.setEnabled(false);
	}

	protected void chkOkForUpdate() {
		int rowno;

		rowno = multiList1.getSelectedRow();

		// Uses the same conditions as Add plus a selected row, since Update writes into that row.
		if (textField1.getText().trim().length() > 0
				&& textField2.getText().trim().length() > 0
				&& !Idmg.getMsg(6006).equals(choice1.getSelectedItem()) && rowno >= 0) {
			button3.setEnabled(true);
		} else {
			button3.setEnabled(false);
		}
	}

	protected void chkOkForDelete() {
		// getSelectedRow returning a negative value means no row is selected.
		if (multiList1.getSelectedRow() < 0) {
			button4.setEnabled(false);
		} else {
			button4.setEnabled(true);
		}
	}

	public void setPanelManager(IDMGPanelManager panelmgr) {
		// Next is rechecked as soon as the manager is attached because getViewData skipped that
		// check while panelManager was null.
		panelManager = panelmgr;
		chkOkForNext();
	}

	public void validatePanel() {
		// The dialog text is message 8344 filled in with message 6237, the title given to the
		// list's border panel.
		if (invalidReason == noEncodingMatrix)
			IDMGException.displayInfoDialog((Frame) panelManager, Idmg
					.getMsg(8344, new Object[] { Idmg
							.getMsg(6237) }), 8344);
	}
	
	/**
	 * Field initializers run before the constructor body, so this is already true when the
	 * constructor's getViewData call sorts the choice.
	 */
	boolean ascending = true;

}

/*
 * Lets the user choose whether the univariate curve view creates output data and, if so, which
 * fields it carries and what the period, fitted and residual fields are called. getViewData copies
 * the state of ivViewObj into the controls, and updateViewData copies it back. While the user
 * edits, each listener callback marks panelManager as changed, then buttonState enables controls
 * to match the radio choice and chkOkForNext sets the forward button. Picked fields move between
 * two lists as whole strings, so a name is only ever in one list at a time.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.util.Enumeration;
import java.util.Vector;

import symantec.itools.awt.BorderPanel;
import symantec.itools.awt.WrappingLabel;

/**
 * The panel is its own listener for its radios, lists, buttons and text fields, so every user
 * action arrives at one of the three callbacks below.
 */
public class IDMGStatUnivariateCurveOutputFieldsPanel
	extends IDMGBaseSubPanel
	implements
		ItemListener,
		ActionListener,
		TextListener {
	/**
	 * This is the view object shared with the rest of the dialog: getViewData reads it, while
	 * updateViewData and the radio handler write to it.
	 */
	public IDMGStatUnivariateCurveView ivViewObj;
	/**
	 * This is one of the two radios in Group1; the constructor makes this "no output" choice the
	 * initial selection.
	 */
	Checkbox xRb_CreateOutputNo;
	CheckboxGroup Group1;
	Checkbox xRb_CreateOutputYes;
	BorderPanel borderPanel1;
	Button xBt_Add_InputFields;
	Button xBt_AddMlt_InputFields;
	/**
	 * The left list holds candidate fields from the input data that are not yet chosen.
	 */
	IDMGAvailableFieldsList xLs_AvailableFields;
	/**
	 * This field holds the period name: it is loaded from and stored to ivPeriodField.
	 */
	TextField textField1;
	BorderPanel borderPanel4;
	WrappingLabel wrappingLabel2;
	Button xBt_Rem_InputFields;
	Button xBt_RemMlt_InputFields;
	/**
	 * The right list holds the chosen output fields and allows multiple selection; updateViewData
	 * copies it into ivOutputFields.
	 */
	java.awt.List xLs_InputFields;
	BorderPanel borderPanel2;
	WrappingLabel wrappingLabel1;
	Label label1;
	Label label2;
	/**
	 * This field holds the fitted name, mapped to ivFittedField.
	 */
	TextField textField2;
	Label label3;
	Label label4;
	/**
	 * This field holds the residual name, mapped to ivResidualField.
	 */
	TextField textField3;
	/////////////////////////////////////////////////////////////////////////////
	/////////////////////////////////////////////////////////////////////////////
	public String getGroupBoxLabel() {
		// The group box and the tab use the same message.
		return Idmg.getMsg(6305);
	}
	/////////////////////////////////////////////////////////////////////////////
	/////////////////////////////////////////////////////////////////////////////
	public static String getTabLabel() {
		return Idmg.getMsg(6305);
	}
	/////////////////////////////////////////////////////////////////////////////
	/////////////////////////////////////////////////////////////////////////////
	public String getHTMLTextURL() {
		return new String("idmgc00p.htm");
	}
	/////////////////////////////////////////////////////////////////////////////
	/////////////////////////////////////////////////////////////////////////////
	public String getHTMLHelpURL() {
		return new String("idmea04p.htm");
	}
	/////////////////////////////////////////////////////////////////////////////
	/////////////////////////////////////////////////////////////////////////////
	public String getHTMLHelpF1URL() {
		return new String("idmva04p.htm");
	}
	/////////////////////////////////////////////////////////////////////////////
	/////////////////////////////////////////////////////////////////////////////
	public String getTitleText() {
		return Idmg.getMsg(6408);
	}
	/////////////////////////////////////////////////////////////////////////////
	/////////////////////////////////////////////////////////////////////////////
	public boolean getViewData() {
		// getFieldsNameType fills these two vectors in parallel, but only the names are used here.
		Vector fldVector = new Vector();
		Vector fldTypeVector = new Vector();
		// Both lists are cleared first, so calling this more than once does not duplicate entries.
		xLs_AvailableFields.removeAll();
		xLs_InputFields.removeAll();
		// If there is no input data, fldVector stays empty: the left list ends up empty, but the
		// stored output fields are still shown on the right.
		if (ivViewObj.ivData != null) {
			Idmg
				.getCurrentMiningBaseView()
				.getDataViewObject(ivViewObj.ivData)
				.getFieldsNameType(fldVector, fldTypeVector);
		}
		Enumeration e = fldVector.elements();
		String selectedItem;
		while (e.hasMoreElements()) {
			selectedItem = (String) e.nextElement();
			// Blank or whitespace-only names are skipped in both loops.
			if (selectedItem.trim().length() > 0) {
				xLs_AvailableFields.add(selectedItem);
			}
		}
		// Each stored output field is moved across, so that it shows on the right and not on the
		// left.
		e = ivViewObj.ivOutputFields.elements();
		while (e.hasMoreElements()) {
			selectedItem = (String) e.nextElement();
			if (selectedItem.trim().length() > 0) {
				xLs_InputFields.add(selectedItem);
				// java.awt.List.remove(String) throws IllegalArgumentException when the item is
				// absent; it is swallowed so a stored field missing from the current data is still
				// listed as chosen.
				try {
					xLs_AvailableFields.remove(selectedItem);
				} catch (IllegalArgumentException iae) {
				}
			}
		}
		// The sort runs after the removals, so only the remaining candidates are ordered;
		// ascending is already true here even when this is called from the constructor.
		xLs_AvailableFields.sort(ascending);
		textField1.setText(ivViewObj.ivPeriodField);
		textField2.setText(ivViewObj.ivFittedField);
		textField3.setText(ivViewObj.ivResidualField);
		// Yes is chosen if output data already exists or the view asks to show the output panel;
		// otherwise No is chosen.
		if (ivViewObj.ivOutputData != null ||

			ivViewObj.ivShowOutputDataPanel == true) {
			Group1.setSelectedCheckbox(xRb_CreateOutputYes);
		} else {
			Group1.setSelectedCheckbox(xRb_CreateOutputNo);
		}
		// The enabled states are refreshed to match the radio that was just selected.
		buttonState();
		return true;
	}
	/////////////////////////////////////////////////////////////////////////////
	/////////////////////////////////////////////////////////////////////////////
	public boolean updateViewData() {
		String fldList[];
		// The vector is always replaced, so with No selected the view ends up with an empty output
		// field list even if fields were chosen before.
		ivViewObj.ivOutputFields = new Vector();
		if (xRb_CreateOutputYes.getState() == true) {
			fldList = xLs_InputFields.getItems();
			int i;
			for (i = 0; i < fldList.length; i++) {
				ivViewObj.ivOutputFields.addElement(fldList[i]);
			}
		}
		// The three names are saved whatever the radio choice.
		ivViewObj.ivPeriodField = textField1.getText();
		ivViewObj.ivFittedField = textField2.getText();
		ivViewObj.ivResidualField = textField3.getText();
		return true;
	}
	/////////////////////////////////////////////////////////////////////////////
	/////////////////////////////////////////////////////////////////////////////
	public void validatePanel() {
		// Each blank name gets its own info dialog, so up to three dialogs can appear in a row;
		// nothing is returned and no state changes, and with No selected nothing is checked.
		if (xRb_CreateOutputYes.getState() == true) {
			if (textField1.getText().trim().length() <= 0) {
				IDMGException.displayInfoDialog(
					(Frame) panelManager,
					Idmg.getMsg(
						(8322),
						new Object[] { Idmg.getMsg(6316)}),
					8322);
			}
			if (textField2.getText().trim().length() <= 0) {
				IDMGException.displayInfoDialog(
					(Frame) panelManager,
					Idmg.getMsg(
						(8322),
						new Object[] { Idmg.getMsg(6506)}),
					8322);
			}
			if (textField3.getText().trim().length() <= 0) {
				IDMGException.displayInfoDialog(
					(Frame) panelManager,
					Idmg.getMsg(
						(8322),
						new Object[] { Idmg.getMsg(6356)}),
					8322);
			}
		}
	}
	/////////////////////////////////////////////////////////////////////////////
	/////////////////////////////////////////////////////////////////////////////
	public void textValueChanged(TextEvent e) {
		// Every keystroke in any of the three fields re-evaluates the forward button.
		panelManager.setChanged();
		chkOkForNext();
	}
	/////////////////////////////////////////////////////////////////////////////
	// ItemListener
	/////////////////////////////////////////////////////////////////////////////
	public void itemStateChanged(ItemEvent itemEvent) {
		// List selection changes also arrive here, because both lists register this listener;
		// their source matches neither radio, so they only refresh buttonState and chkOkForNext,
		// which is how Add and Remove follow the selection.
		panelManager.setChanged();
		Object object = itemEvent.getSource();
		// Only SELECTED events are acted on, so the view's output flag follows whichever radio
		// becomes selected.
		if (itemEvent.getStateChange() == ItemEvent.SELECTED) {
			if (object == xRb_CreateOutputNo) {
				ivViewObj.setOutputData(false);
			}
			if (object == xRb_CreateOutputYes) {
				ivViewObj.setOutputData(true);
			}
		}
		buttonState();
		chkOkForNext();
	}
	/////////////////////////////////////////////////////////////////////////////
	// ActionListener
	/////////////////////////////////////////////////////////////////////////////
	public void actionPerformed(ActionEvent event) {
		// Enter in a text field also lands here; it matches no branch and only marks the panel
		// changed and refreshes states.
		Object object = event.getSource();
		int i, j;
		String[] oprand1EntryList;
		int[] targetFldSel;
		int index;
		panelManager.setChanged();
		// Selected fields are appended to the end of the right list and stay selected there. For
		// example, with 3 items already on the right, adding 2 puts them at indexes 3 and 4,
		// selects both, and scrolls to index 3.
		if (object == xBt_Add_InputFields) {
			oprand1EntryList = xLs_AvailableFields.getSelectedItems();
			targetFldSel = xLs_AvailableFields.getSelectedIndexes();
			j = xLs_InputFields.getItemCount();
			index = j;
			for (i = 0; i < oprand1EntryList.length ; i++ ) {
				// Removal by string deletes the first matching entry, which is correct as long as
				// each name appears only once.
				xLs_AvailableFields.remove(oprand1EntryList[i]);
				xLs_InputFields.add(oprand1EntryList[i]);
				xLs_InputFields.select(index++);
			}
			xLs_InputFields.makeVisible(j);
		} else if (object == xBt_AddMlt_InputFields) {
			// Every item is moved, and the moved items are not selected; the list then scrolls to
			// the first one added.
			oprand1EntryList = xLs_AvailableFields.getItems();
			j = xLs_InputFields.getItemCount();
			for (i = 0; i < oprand1EntryList.length ; i++ ) {
				xLs_AvailableFields.remove(oprand1EntryList[i]);
				xLs_InputFields.add(oprand1EntryList[i]);
			}
			xLs_InputFields.makeVisible(j);
		} else if (object == xBt_Rem_InputFields) {
			// This mirrors the add case: selected fields go back to the end of the left list,
			// selected and unsorted.
			oprand1EntryList = xLs_InputFields.getSelectedItems();
			targetFldSel = xLs_InputFields.getSelectedIndexes();
			j = xLs_AvailableFields.getItemCount();
			index = j;
			for (i = 0; i < oprand1EntryList.length ; i++ ) {
				xLs_InputFields.remove(oprand1EntryList[i]);
				xLs_AvailableFields.add(oprand1EntryList[i]);
				xLs_AvailableFields.select(index++);
			}
			xLs_AvailableFields.makeVisible(j);
		} else if (object == xBt_RemMlt_InputFields) {
			// Every chosen field goes back to the left list, appended in its current order.
			oprand1EntryList = xLs_InputFields.getItems();
			j = xLs_AvailableFields.getItemCount();
			for (i = 0; i < oprand1EntryList.length ; i++ ) {
				xLs_InputFields.remove(oprand1EntryList[i]);
				xLs_AvailableFields.add(oprand1EntryList[i]);
			}
			xLs_AvailableFields.makeVisible(j);
		}
		buttonState();
		chkOkForNext();
	}
	/////////////////////////////////////////////////////////////////////////////
	/////////////////////////////////////////////////////////////////////////////
	protected void buttonState() {
		// With No selected, every list, button, label and field in the lower area is disabled.
		if (xRb_CreateOutputNo == Group1.getSelectedCheckbox()) {
			wrappingLabel1.setEnabled(false);
			wrappingLabel2.setEnabled(false);
			xLs_AvailableFields.setEnabled(false);
			xLs_InputFields.setEnabled(false);
			xBt_Add_InputFields.setEnabled(false);
			xBt_AddMlt_InputFields.setEnabled(false);
			xBt_Rem_InputFields.setEnabled(false);
			xBt_RemMlt_InputFields.setEnabled(false);
			label1.setEnabled(false);
			textField1.setEnabled(false);
			label2.setEnabled(false);
			textField2.setEnabled(false);
			label3.setEnabled(false);
			textField3.setEnabled(false);
		} else if (xRb_CreateOutputYes == Group1.getSelectedCheckbox()) {
			wrappingLabel1.setEnabled(true);
			wrappingLabel2.setEnabled(true);
			xLs_AvailableFields.setEnabled(true);
			xLs_InputFields.setEnabled(true);
			label1.setEnabled(true);
			textField1.setEnabled(true);
			label2.setEnabled(true);
			textField2.setEnabled(true);
			label3.setEnabled(true);
			textField3.setEnabled(true);

			// Add needs at least one selected candidate; Add all needs only a non-empty left list.
			int[] availSelIdx = xLs_AvailableFields.getSelectedIndexes();
			int availListCount = xLs_AvailableFields.getItemCount();
			if (availSelIdx.length == 0) {
				xBt_Add_InputFields.setEnabled(false);
			}
			if (availSelIdx.length == 1) {
				xBt_Add_InputFields.setEnabled(true);
			}
			if (availSelIdx.length > 1) {
				xBt_Add_InputFields.setEnabled(true);
			}
			if (availListCount > 0) {
				xBt_AddMlt_InputFields.setEnabled(true);
			} else {
				xBt_AddMlt_InputFields.setEnabled(false);
			}

			// Remove needs a selection on the right; Remove all needs the right list to be
			// non-empty.
			int[] inputSelIdx = xLs_InputFields.getSelectedIndexes();
			int inputListCount = xLs_InputFields.getItemCount();
			if (inputSelIdx.length > 0) {
				xBt_Rem_InputFields.setEnabled(true);
			} else {
				xBt_Rem_InputFields.setEnabled(false);
			}
			if (inputListCount > 0) {
				xBt_RemMlt_InputFields.setEnabled(true);
			} else {
				xBt_RemMlt_InputFields.setEnabled(false);
			}
		}
	}
	/////////////////////////////////////////////////////////////////////////////
	/////////////////////////////////////////////////////////////////////////////
	protected void chkOkForNext() {
		// With Yes selected, one non-blank name out of three is enough to enable forward; for
		// example, only a fitted name of "fit" enables it. Stricter checks are left to
		// validatePanel. With No selected, forward is always enabled.
		boolean enable = false;
		if (xRb_CreateOutputYes.getState() == true

			&& (textField1.getText().trim().length() > 0

				|| textField2.getText().trim().length() > 0

				|| textField3.getText().trim().length() > 0)) {
			enable = true;
		} else if (xRb_CreateOutputNo.getState() == true) {
			enable = true;
		}
		// button 0 is the forward button
		panelManager.setButtonState(0, enable);
	}
	/////////////////////////////////////////////////////////////////////////////
	/////////////////////////////////////////////////////////////////////////////
	public void setPanelManager(IDMGPanelManager panelManager) {
		// The forward button is set as soon as the manager is known, because no listener callback
		// may have run yet.
		this.panelManager = panelManager;
		chkOkForNext();
	}
	/////////////////////////////////////////////////////////////////////////////
	/////////////////////////////////////////////////////////////////////////////
	IDMGStatUnivariateCurveOutputFieldsPanel(IDMGBaseView modObj) {
		// The cast fails with ClassCastException if modObj is not an IDMGStatUnivariateCurveView.
		ivViewObj = (IDMGStatUnivariateCurveView) modObj;
		try {
			// The outer grid has three rows: the two radios, then borderPanel1, whose weighty of
			// 1.0 gives it all extra height.
			setLayout(new GridBagLayout());
			Group1 = new CheckboxGroup();

			xRb_CreateOutputNo =
				new Checkbox(Idmg.getMsg(6139), Group1,

				true);
			xRb_CreateOutputNo.setBounds(0, 0, 540, 23);
			add(
				xRb_CreateOutputNo,
				new GridBagConstraints(
					0,
					0,
					1,
					1,
					1.0,
					0.0,
					GridBagConstraints.CENTER,
					GridBagConstraints.HORIZONTAL,
					new Insets(0, 0, 0, 0),
					0,
					0));

			xRb_CreateOutputYes =
				new Checkbox(Idmg.getMsg(6092), Group1,

				false);
			xRb_CreateOutputYes.setBounds(0, 0, 540, 23);
			add(
				xRb_CreateOutputYes,
				new GridBagConstraints(
					0,
					1,
					1,
					1,
					1.0,
					0.0,
					GridBagConstraints.CENTER,
					GridBagConstraints.HORIZONTAL,
					new Insets(0, 0, 0, 0),
					0,
					0));

			borderPanel1 = new BorderPanel();

			// The children of borderPanel1 are positioned by their setBounds values together with
			// the layout1.add registrations at the end of this block.
			IDMGResizeLayout layout1 = new IDMGResizeLayout();
			borderPanel1.setLayout(layout1);

			borderPanel1.setBounds(0, 50, 540, 350);
			add(
				borderPanel1,
				new GridBagConstraints(
					0,
					2,
					1,
					1,
					1.0,
					1.0,
					GridBagConstraints.CENTER,
					GridBagConstraints.BOTH,
					new Insets(0, 0, 0, 0),
					0,
					0));
			// The try block exists for the checked PropertyVetoException declared by the
			// BorderPanel setters.
			borderPanel1.setPadding(0, 0, 0, 0);
			borderPanel1.setBevelStyle(0);

			xBt_Add_InputFields =
				new Button(Idmg.getMsg(6007));
			xBt_Add_InputFields.setBounds(240, 40, 50, 23);
			borderPanel1.add(xBt_Add_InputFields);

			xBt_AddMlt_InputFields =
				new Button(Idmg.getMsg(6008));
			xBt_AddMlt_InputFields.setBounds(240, 64, 50, 23);
			borderPanel1.add(xBt_AddMlt_InputFields);

			xLs_AvailableFields = new IDMGAvailableFieldsList(true);
			borderPanel1.add(xLs_AvailableFields);
			xLs_AvailableFields.setBounds(0, 40, 230, 200);
			xLs_AvailableFields.setBackground(
				new java.awt.Color(0xffffff));

			borderPanel4 = new BorderPanel();
			borderPanel4.setLayout(new BorderLayout(0, 0));

			borderPanel4.setBounds(0, 0, 230, 40);
			borderPanel1.add(borderPanel4);
			borderPanel4.setPadding(0, 0, 0, 0);

			wrappingLabel2 = new WrappingLabel();
			borderPanel4.add("Center", wrappingLabel2);
			wrappingLabel2.setText(Idmg.getMsg(6032));
			xBt_Rem_InputFields =
				new Button(Idmg.getMsg(6000));
			xBt_Rem_InputFields.setBounds(240, 88, 50, 23);
			borderPanel1.add(xBt_Rem_InputFields);

			xBt_RemMlt_InputFields =
				new Button(Idmg.getMsg(6003));
			xBt_RemMlt_InputFields.setBounds(240, 112, 50, 23);
			borderPanel1.add(xBt_RemMlt_InputFields);

			// This list has multiple selection switched on and no preset row count.
			xLs_InputFields = new java.awt.List(0, true);
			borderPanel1.add(xLs_InputFields);
			xLs_InputFields.setBounds(300, 40, 230, 200);
			xLs_InputFields.setBackground(
				new java.awt.Color(0xffffff));

			borderPanel2 = new BorderPanel();
			borderPanel2.setLayout(new BorderLayout(0, 0));

			borderPanel2.setBounds(300, 0, 230, 40);
			borderPanel1.add(borderPanel2);
			borderPanel2.setPadding(0, 0, 0, 0);

			wrappingLabel1 = new WrappingLabel();
			borderPanel2.add("Center", wrappingLabel1);
			wrappingLabel1.setText(Idmg.getMsg(6306));
			// Alignment 2 is Label.RIGHT, so each name label lines up against its text field.
			label1 = new Label(Idmg.getMsg(6316), 2);
			label1.setBounds(0, 250, 290, 21);
			borderPanel1.add(label1);

			textField1 = new TextField();
			textField1.setBounds(300, 250, 230, 30);
			borderPanel1.add(textField1);

			label2 = new Label(Idmg.getMsg(6506), 2);
			label2.setBounds(0, 280, 290, 21);
			borderPanel1.add(label2);

			textField2 = new TextField();
			textField2.setBounds(300, 280, 230, 30);
			borderPanel1.add(textField2);

			label3 = new Label(Idmg.getMsg(6356), 2);
			label3.setBounds(0, 310, 290, 21);
			borderPanel1.add(label3);

			textField3 = new TextField();
			textField3.setBounds(300, 310, 230, 30);
			borderPanel1.add(textField3);

			// Every child of borderPanel1 is registered with layout1, including the three label
			// and field pairs.
			layout1.add(borderPanel4, 0.0, 0.0, 0.5, 0.0);

			layout1.add(
				xLs_AvailableFields,
				0.,
				0.,
				0.5,
				1.0);

			layout1.add(borderPanel2, 0.5, 0.0, 0.5, 0.0);

			layout1.add(
				xLs_InputFields,
				0.5,
				0.,
				0.5,
				1.0);

			layout1.add(
				xBt_Add_InputFields,
				0.5,
				0.0, 0.0, 0.0);

			layout1.add(
				xBt_AddMlt_InputFields,
				0.5,
				0.0,
				0.0,
				0.0);

			layout1.add(
				xBt_Rem_InputFields,
				0.5,
				0.0,
				0.0,
				0.0);

			layout1.add(
				xBt_RemMlt_InputFields,
				0.5,
				0.0,
				0.0,
				0.0);

			layout1.add(label1, 0.0, 1.0, 0.5, 0.0);
			layout1.add(textField1, 0.5, 1.0, 0.5, 0.0);
			layout1.add(label2, 0.0, 1.0, 0.5, 0.0);
			layout1.add(textField2, 0.5, 1.0, 0.5, 0.0);
			layout1.add(label3, 0.0, 1.0, 0.5, 0.0);
			layout1.add(textField3, 0.5, 1.0, 0.5, 0.0);
		} catch (java.beans.PropertyVetoException e) {
		}
		// The controls are loaded before any listener is attached, so filling the lists and text
		// fields triggers no change handling and does not mark the panel changed.
		getViewData();
		xRb_CreateOutputNo.addItemListener(this);
		xRb_CreateOutputYes.addItemListener(this);
		xLs_AvailableFields.addItemListener(this);
		xLs_InputFields.addItemListener(this);
		xBt_Add_InputFields.addActionListener(this);
		xBt_AddMlt_InputFields.addActionListener(this);
		xBt_Rem_InputFields.addActionListener(this);
		xBt_RemMlt_InputFields.addActionListener(this);
		// Text fields also get the action listener, so pressing Enter is routed through
		// actionPerformed.
		textField1.addActionListener(this);
		textField2.addActionListener(this);
		textField3.addActionListener(this);
		textField1.addTextListener(this);
		textField2.addTextListener(this);
		textField3.addTextListener(this);
	}
    /**
     * Instance field initializers run before the constructor body, so this is already true when
     * the constructor calls getViewData.
     */
    boolean ascending = true;
}

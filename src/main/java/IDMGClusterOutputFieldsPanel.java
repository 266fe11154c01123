/*
 * Lets the user decide whether a clustering run writes output data and, if it does, which input
 * fields are copied to the output and what the cluster, score, second cluster, second score and
 * confidence columns are named. The constructor builds the widgets and loads the current settings
 * from the shared clustering settings view through getViewData. Only after that does it register
 * its listeners, so the programmatic loading does not reach this panel's handlers. Button and item
 * events move field names between the available list and the output list, and every handler ends
 * with buttonState and chkOkForNext, which set button 0 of the panel manager. updateViewData
 * writes the lists and names back to the view object, and validatePanel warns with info dialogs.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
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
import java.util.Observable;
import java.util.Vector;

import symantec.itools.awt.BorderPanel;
import symantec.itools.awt.WrappingLabel;

/**
 * Panel where the user can view and set the clustering output fields.
 *  
 */
public class IDMGClusterOutputFieldsPanel extends IDMGBaseSubPanel implements
		ItemListener, ActionListener, TextListener {

	/**
	 * The clustering settings view this panel reads in getViewData and writes in updateViewData;
	 * its getMbType value also selects the help pages and the title.
	 */
	public IDMGClusteringSettingsView ivViewObj;

	/**
	 * Constructor.
	 * 
	 * @param pViewObj
	 *            The view object.
	 */
	IDMGClusterOutputFieldsPanel(IDMGBaseView pViewObj) {
		// The cast requires an IDMGClusteringSettingsView; any other view type throws
		// ClassCastException here.
		ivViewObj = (IDMGClusteringSettingsView) pViewObj;

		// The block catches the checked PropertyVetoException; a veto is ignored, leaving the
		// layout as built up to the failing call.
		try {
			setLayout(new BorderLayout(0, 0));
			borderPanel1 = new IDMGBevelLoweredBorderPanel();
			IDMGResizeLayout resizeLayout = new IDMGResizeLayout();
			borderPanel1.setLayout(resizeLayout);
			// These absolute bounds give the starting geometry; the resizeLayout registrations at
			// the end of the block then give each child four fractions, left column 0.0 or right
			// column 0.5 in the first slot and rows 0.5 to 0.9 in the second.
			borderPanel1.setBounds(0, 50, 540, 350);
			add("Center", borderPanel1);
			borderPanel1.setIPadTop(2);
			borderPanel2 = new IDMGBevelLineBorderPanel();
			borderPanel2.setLayout(new BorderLayout(0, 0));
			borderPanel2.setBounds(0, 0, 235, 40);
			borderPanel1.add(borderPanel2);
			xLb_AvailableFields = new WrappingLabel(Idmg.getMsg(6032));
			borderPanel2.add("Center", xLb_AvailableFields);
			xLs_AvailableFields = new IDMGAvailableFieldsList(true);
			xLs_AvailableFields.setBackground(Color.white);
			borderPanel1.add(xLs_AvailableFields);
			xLs_AvailableFields.setBounds(0, 40, 235, 150);
			borderPanel3 = new IDMGBevelLineBorderPanel();
			borderPanel3.setLayout(new BorderLayout(0, 0));
			borderPanel3.setBounds(295, 0, 230, 40);
			borderPanel1.add(borderPanel3);
			xLb_OutputFields = new WrappingLabel(Idmg.getMsg(6306));
			borderPanel3.add("Center", xLb_OutputFields);
			xBt_Add_OutputFields = new Button(Idmg.getMsg(6007));
			xBt_Add_OutputFields.setBounds(240, 45, 50, 26);
			borderPanel1.add(xBt_Add_OutputFields);
			xBt_AddMlt_OutputFields = new Button(Idmg.getMsg(6008));
			xBt_AddMlt_OutputFields.setBounds(240, 71, 50, 26);
			borderPanel1.add(xBt_AddMlt_OutputFields);
			xBt_Rem_OutputFields = new Button(Idmg.getMsg(6000));
			xBt_Rem_OutputFields.setBounds(240, 98, 50, 26);
			borderPanel1.add(xBt_Rem_OutputFields);
			xBt_RemMlt_OutputFields = new Button(Idmg.getMsg(6003));
			xBt_RemMlt_OutputFields.setBounds(240, 124, 50, 26);
			borderPanel1.add(xBt_RemMlt_OutputFields);
			// Zero requested rows with multiple selection on, so Remove can move several selected
			// names at once.
			xLs_OutputFields = new java.awt.List(0, true);
			xLs_OutputFields.setBounds(295, 40, 230, 150);
			xLs_OutputFields.setBackground(Color.white);
			borderPanel1.add(xLs_OutputFields);
			// Alignment 2 is Label.RIGHT, so each caption sits flush against its text field on the
			// right.
			xLb_ClusterField = new Label(Idmg.getMsg(6487), 2);
			xLb_ClusterField.setBounds(0, 200, 330, 28);
			borderPanel1.add(xLb_ClusterField);
			xTf_ClusterField = new TextField();
			xTf_ClusterField.setBounds(335, 200, 195, 30);
			borderPanel1.add(xTf_ClusterField);
			xLb_ScoreField = new Label(Idmg.getMsg(6485), 2);
			xLb_ScoreField.setBounds(0, 230, 330, 28);
			borderPanel1.add(xLb_ScoreField);
			xTf_ScoreField = new TextField();
			xTf_ScoreField.setBounds(335, 230, 195, 30);
			borderPanel1.add(xTf_ScoreField);
			xLb_SecondClusterField = new Label(Idmg.getMsg(6489), 2);
			xLb_SecondClusterField.setBounds(0, 260, 330, 28);
			borderPanel1.add(xLb_SecondClusterField);
			xTf_SecondClusterField = new TextField();
			xTf_SecondClusterField.setBounds(335, 260, 195, 30);
			borderPanel1.add(xTf_SecondClusterField);
			xLb_SecondScoreField = new Label(Idmg.getMsg(6488), 2);
			xLb_SecondScoreField.setBounds(0, 290, 330, 28);
			borderPanel1.add(xLb_SecondScoreField);
			xTf_SecondScoreField = new TextField();
			xTf_SecondScoreField.setBounds(335, 290, 195, 30);
			borderPanel1.add(xTf_SecondScoreField);
			xLb_ConfidenceField = new Label(Idmg.getMsg(6486), 2);
			xLb_ConfidenceField.setBounds(0, 320, 330, 28);
			borderPanel1.add(xLb_ConfidenceField);
			xTf_ConfidenceField = new TextField();
			xTf_ConfidenceField.setBounds(335, 320, 195, 30);
			borderPanel1.add(xTf_ConfidenceField);
			panel1 = new Panel();
			panel1.setLayout(new GridLayout(2, 1, 5, 5));
			panel1.setBounds(0, 0, 540, 50);
			add("North", panel1);
			// The group makes the two radio buttons mutually exclusive; "No" starts selected until
			// getViewData decides otherwise.
			Group1 = new CheckboxGroup();
			xRb_OutputDataNo = new Checkbox(Idmg.getMsg(6138), Group1, true);
			xRb_OutputDataNo.setBounds(0, 0, 540, 23);
			panel1.add(xRb_OutputDataNo);
			xRb_OutputDataOk = new Checkbox(Idmg.getMsg(6484), Group1, false);
			xRb_OutputDataOk.setBounds(0, 25, 540, 23);
			panel1.add(xRb_OutputDataOk);

			resizeLayout.add(borderPanel2, 0.000000,0.000000, 0.500000, 0.000000);
			resizeLayout.add(xLs_AvailableFields, 0.000000, 0.000000, 0.500000, 0.500000);
			resizeLayout.add(borderPanel3, 0.500000, 0.000000, 0.500000, 0.000000);
			resizeLayout.add(xLs_OutputFields, 0.500000, 0.000000, 0.500000, 0.500000);
			resizeLayout.add(xBt_Add_OutputFields, 0.500000, 0.000000, 0.000000, 0.000000);
			resizeLayout.add(xBt_AddMlt_OutputFields, 0.500000, 0.000000, 0.000000, 0.000000);
			resizeLayout.add(xBt_Rem_OutputFields, 0.500000, 0.000000, 0.000000, 0.000000);
			resizeLayout.add(xBt_RemMlt_OutputFields, 0.500000, 0.000000, 0.000000, 0.000000);
			resizeLayout.add(xLb_ClusterField, 0.000000, 0.500000, 0.500000, 0.000000);
			resizeLayout.add(xTf_ClusterField, 0.500000, 0.500000, 0.500000, 0.000000);
			resizeLayout.add(xLb_ScoreField, 0.000000, 0.600000, 0.500000, 0.000000);
			resizeLayout.add(xTf_ScoreField, 0.500000, 0.600000, 0.500000, 0.000000);
			resizeLayout.add(xLb_SecondClusterField, 0.000000, 0.700000, 0.500000, 0.000000);
			resizeLayout.add(xTf_SecondClusterField, 0.500000, 0.700000, 0.500000, 0.000000);
			resizeLayout.add(xLb_SecondScoreField, 0.000000, 0.800000, 0.500000, 0.000000);
			resizeLayout.add(xTf_SecondScoreField, 0.500000, 0.800000, 0.500000, 0.000000);
			resizeLayout.add(xLb_ConfidenceField, 0.000000, 0.900000, 0.500000, 0.000000);
			resizeLayout.add(xTf_ConfidenceField, 0.500000, 0.900000, 0.500000, 0.000000);
		} catch (PropertyVetoException e) {
		}

		// When Idmg.NOAPI is set, nothing is loaded: both lists stay empty and the initial "No"
		// selection remains.
		if (!Idmg.NOAPI) {
			getViewData();
		}

		// Listeners are added after loading, so the setText and select calls in getViewData do not
		// trigger setChanged here.
		xRb_OutputDataNo.addItemListener(this);
		xRb_OutputDataOk.addItemListener(this);
		xLs_AvailableFields.addItemListener(this);
		xLs_OutputFields.addItemListener(this);
		xBt_Add_OutputFields.addActionListener(this);
		xBt_AddMlt_OutputFields.addActionListener(this);
		xBt_Rem_OutputFields.addActionListener(this);
		xBt_RemMlt_OutputFields.addActionListener(this);
		// Only the cluster and score fields notify; edits to the second cluster, second score and
		// confidence fields do not re-run chkOkForNext.
		xTf_ClusterField.addTextListener(this);
		xTf_ScoreField.addTextListener(this);
	}

	/**
	 * Returns the Label of the GroupBox in which this Panel is located.
	 * 
	 * @return The label.
	 */
	public String getGroupBoxLabel() {
		// The same message also captions the output list, so the group box, tab and list share one
		// label.
		return Idmg.getMsg(6306);
	}

	/**
	 * Returns the Label of this Tab.
	 * 
	 * @return The label.
	 */
	public static String getTabLabel() {
		return Idmg.getMsg(6306);
	}

	/**
	 * Getter for the URL of the associated html text.
	 * 
	 * @return The URL.
	 */
	public String getHTMLTextURL() {
		String pURL = new String("");
		// Mining-base types 16 and 17 map to the same page; any other type returns the empty
		// string.
		switch (ivViewObj.getMbType()) {
		case 16:
			pURL = "idmgnc0p.htm";
			break;
		case 17:
			pURL = "idmgnc0p.htm";
			break;
		}
		return pURL;
	}

	/**
	 * Getter for the URL of the associated html help.
	 * 
	 * @return The URL.
	 */
	public String getHTMLHelpURL() {
		String pURL = new String("");
		switch (ivViewObj.getMbType()) {
		case 16:
			pURL = "idmem2ap.htm";
			break;
		case 17:
			pURL = "idmem2ap.htm";
			break;
		}
		return pURL;
	}

	/**
	 * Getter for the URL of the associated html help with the index marks from
	 * the help of the view.
	 * 
	 * @return The URL.
	 */
	public String getHTMLHelpF1URL() {
		String pURL = new String("");
		switch (ivViewObj.getMbType()) {
		case 16:
			pURL = "idmvm2ap.htm";
			break;
		case 17:
			pURL = "idmvm2ap.htm";
			break;
		}
		return pURL;
	}

	/**
	 * Returns the title.
	 */
	public String getTitleText() {
		String pText = new String("");
		// Unlike the URL getters, the two types get different titles; other types return the empty
		// string.
		switch (ivViewObj.getMbType()) {
		case 16:
			pText = Idmg.getMsg(6260);
			break;
		case 17:
			pText = Idmg.getMsg(6259);
			break;
		}
		return pText;
	}

	/**
	 * Gets data from view object. Returns true if read successful.
	 */
	public boolean getViewData() {

		// "Ok" is chosen when the use mode is 2, output data already exists, or the view asks to
		// show this panel; otherwise "No".
		if (ivViewObj.ivUseMode == 2
				|| ivViewObj.ivOutputData != null
				|| ivViewObj.ivShowOutputDataPanel) {
			Group1.setSelectedCheckbox(xRb_OutputDataOk);
			xRb_OutputDataOk.setState(true);
		} else {
			Group1.setSelectedCheckbox(xRb_OutputDataNo);
			xRb_OutputDataNo.setState(true);
		}
		// In use mode 2 the "No" button is also disabled, so output cannot be switched off; in
		// other modes it is re-enabled, since this method can run again.
		if (ivViewObj.ivUseMode == 2) {
			Group1.setSelectedCheckbox(xRb_OutputDataOk);
			xRb_OutputDataOk.setState(true);
			xRb_OutputDataNo.setEnabled(false);
		} else {
			xRb_OutputDataNo.setEnabled(true);
		}

		String pField;

		Enumeration pFieldsEnum;

		// Both lists are cleared first so that a reload, for example from update, does not
		// duplicate entries.
		xLs_AvailableFields.removeAll();
		xLs_OutputFields.removeAll();

		Vector pAllFields = new Vector();
		Vector pAllFieldTypes = new Vector();

		// Without a data object the available list stays empty and only the saved output fields
		// appear.
		if (ivViewObj.ivData != null) {
			IDMGDataView dv = Idmg.getCurrentMiningBaseView().getDataViewObject(
					ivViewObj.ivData);
			dv.getFieldsNameType(pAllFields, pAllFieldTypes);
		}

		pFieldsEnum = pAllFields.elements();
		while (pFieldsEnum.hasMoreElements()) {
			pField = (String) pFieldsEnum.nextElement();
			// Blank or whitespace-only names are skipped in both lists.
			if (pField.trim().length() > 0) {
				xLs_AvailableFields.add(pField);
			}
		}

		pFieldsEnum = ivViewObj.ivOutputFields.elements();
		while (pFieldsEnum.hasMoreElements()) {
			pField = (String) pFieldsEnum.nextElement();

			if (pField.trim().length() > 0) {
				xLs_OutputFields.add(pField);

				// Cluster output fields entfernen
				try {
					// Removing each saved output name from the available list keeps every name in
					// only one list; java.awt.List.remove(String) throws IllegalArgumentException
					// for a name that is absent, such as a field no longer in the data, and the
					// name then still shows as output.
					xLs_AvailableFields.remove(pField);
				} catch (IllegalArgumentException e) {
				}
			}
		}

		// Only the available list is sorted; the output list keeps the saved order.
		xLs_AvailableFields.sort(ascending);

		xTf_ClusterField.setText(ivViewObj.ivClusterField);
		xTf_ScoreField.setText(ivViewObj.ivScoreField);
		xTf_SecondClusterField.setText(ivViewObj.ivSecondClusterField);
		xTf_SecondScoreField.setText(ivViewObj.ivSecondScoreField);
		xTf_ConfidenceField.setText(ivViewObj.ivConfidenceField);

		// The check is skipped until a panel manager exists because chkOkForNext dereferences it;
		// setPanelManager runs it once set.
		buttonState();
		if (panelManager != null) {
			chkOkForNext();
		}
		return true;
	}

	/**
	 * update the Baseview from the panel.
	 */
	public boolean updateViewData() {
		Vector pListEntries = new Vector();

		// With "No" selected the output fields become an empty vector, but the five column names
		// below are still copied unchanged.
		if (xRb_OutputDataOk.getState()) {
			// Listeninhalte auslesen
			String pArray[] = null;

			// getItems returns entries in display order, so the saved order matches what the user
			// sees.
			pArray = xLs_OutputFields.getItems();
			for (int pi = 0; pi < pArray.length; pi++) {
				pListEntries.addElement(pArray[pi]);
			}
		}

		ivViewObj.ivOutputFields = pListEntries;
		ivViewObj.ivClusterField = xTf_ClusterField.getText();
		ivViewObj.ivScoreField = xTf_ScoreField.getText();
		ivViewObj.ivSecondClusterField = xTf_SecondClusterField.getText();
		ivViewObj.ivSecondScoreField = xTf_SecondScoreField.getText();
		ivViewObj.ivConfidenceField = xTf_ConfidenceField.getText();

		return true;
	}

	/**
	 * Is called by the observable.
	 */
	public void update(Observable pO, Object pArg) {
		// Ok for observer pattern.
		if (IDMGDataView.class.isInstance(pArg) && ivViewObj.ivData != null) {
			// The panel reloads only when the notifying data view is this view's data object and
			// the update type is 3; other types are ignored.
			if (((IDMGDataView) pArg).equals(ivViewObj.ivData)) {
				switch (((IDMGDataView) pArg).getUpdateType()) {
				case 3:
					getViewData();
					break;
				}
			}
		}
	}

	/**
	 * validates the panel contents on before is Finished is pressed. If the
	 * cluster field or the output field list is empty, a message is shown to
	 * the user.
	 */
	public void validatePanel() {

		// Checks run only with "Ok" selected; they only show dialogs and block nothing, so both
		// messages can appear one after the other.
		if (xRb_OutputDataOk.getState()) {

			if (xTf_ClusterField.getText().trim().length() == 0) {
				// The panel manager is cast to Frame to parent the dialog, so it must be a Frame
				// here.
				IDMGException.displayInfoDialog((Frame) panelManager, Idmg
						.getMsg(8323, new Object[] {
								Idmg.getMsg(6487),
								Idmg.getMsg(6484) }),
						8323);
			}
			if (xLs_OutputFields.getItemCount() <= 0) {
				IDMGException
						.displayInfoDialog(
								(Frame) panelManager,
								Idmg.getMsg(8322, new Object[] { Idmg
										.getMsg(6306) }), 8322);
			}
		}

	}

	/**
	 * Input to any of the textfields.
	 */
	public void textValueChanged(TextEvent qEvent) {
		// Das Data-Objekt ndern.
		panelManager.setChanged();

		// Typing in the cluster field can turn button 0 on or off immediately.
		chkOkForNext();
	}

	/**
	 * Item listener which watches the checkboxes and list entries.
	 */
	public void itemStateChanged(ItemEvent qEvent) {
		// Das Data-Objekt ndern.
		panelManager.setChanged();

		// Typecast
		Object qSource = qEvent.getSource();

		// Wenn das event von einer Box kommt
		if (qEvent.getStateChange() == ItemEvent.SELECTED) {
			// Only SELECTED events of the radio buttons change the view's output-data flag; list
			// selection events fall through to buttonState, which enables Add or Remove by
			// selection.
			if (qSource == xRb_OutputDataNo && ivViewObj != null) {
				// Entry setzen.
				ivViewObj.setOutputData((boolean) false);
			}
			if (qSource == xRb_OutputDataOk && ivViewObj != null) {
				// Entry setzen.
				ivViewObj.setOutputData((boolean) true);
			}
		}

		buttonState();
		chkOkForNext();
	}

	/**
	 * Behandelt die Buttondrcke.
	 * 
	 * @param qEvent
	 *            Das Event.
	 */
	public void actionPerformed(ActionEvent qEvent) {
		// Das Data-Objekt ndern.
		panelManager.setChanged();

		Object qSource = qEvent.getSource();
		int[] pIndexes = null;
		String pText = null;
		String[] pArray = null;
		int pStartIndex = 0;
		int pEndIndex = 0;
		int pInd = 0;

		// Button 'Add..' gedrckt.
		if (qSource == xBt_Add_OutputFields) {
			// Selected names are appended to the end of the output list, so their new indexes
			// start at the old count. Example: with 3 output entries and 2 names selected, they
			// land at indexes 3 and 4, both are selected, and makeVisible(3) scrolls to the first.
			pArray = xLs_AvailableFields.getSelectedItems();
			pIndexes = xLs_AvailableFields.getSelectedIndexes();
			pStartIndex = xLs_OutputFields.getItemCount();

			//
			// Select (highlight) the new Items in xLs_OutputFields.
			//
			pEndIndex = pStartIndex;
			for (pInd = 0; pInd < pArray.length; pInd++) {
				pText = pArray[pInd];
				// Removal goes by name, taking the first matching entry, which is the selected one
				// as long as a list holds each name once.
				xLs_AvailableFields.remove(pText);
				xLs_OutputFields.add(pText);
				xLs_OutputFields.select(pEndIndex);
				pEndIndex++;
			}
			xLs_OutputFields.makeVisible(pStartIndex);

		}

		// Button 'Addall.' gedrckt.
		if (qSource == xBt_AddMlt_OutputFields) {
			// Add all appends every available name in its current order, without selecting the new
			// entries.
			pArray = xLs_AvailableFields.getItems();
			pStartIndex = xLs_OutputFields.getItemCount();

			for (pInd = 0; pInd < pArray.length; pInd++) {
				pText = pArray[pInd];
				xLs_AvailableFields.remove(pText);
				xLs_OutputFields.add(pText);
			}
			xLs_OutputFields.makeVisible(pStartIndex);

		}

		// Button 'Remove..' gedrckt.
		if (qSource == xBt_Rem_OutputFields) {
			pArray = xLs_OutputFields.getSelectedItems();
			pIndexes = xLs_OutputFields.getSelectedIndexes();
			// Removed names go to the end of the available list unsorted; sorting happens only in
			// getViewData.
			pStartIndex = xLs_AvailableFields.getItemCount();

			//
			// Select (highlight) the new Items in the xLs_AvailableFields.
			//
			pEndIndex = pStartIndex;
			for (pInd = 0; pInd < pArray.length; pInd++) {
				pText = pArray[pInd];
				xLs_OutputFields.remove(pText);
				xLs_AvailableFields.add(pText);
				xLs_AvailableFields.select(pEndIndex);
				pEndIndex++;
			}
			xLs_AvailableFields.makeVisible(pStartIndex);
		}

		// Button 'Removeall..' gedrckt.
		if (qSource == xBt_RemMlt_OutputFields) {
			pArray = xLs_OutputFields.getItems();
			pStartIndex = xLs_AvailableFields.getItemCount();

			for (pInd = 0; pInd < pArray.length; pInd++) {
				pText = pArray[pInd];
				xLs_OutputFields.remove(pText);
				xLs_AvailableFields.add(pText);
			}
			xLs_AvailableFields.makeVisible(pStartIndex);
		}

		// After any button the enabled states and button 0 are refreshed, since the item counts
		// have changed.
		buttonState();

		chkOkForNext();
	}

	/**
	 * This method is called from the Listener. It sets Dis-/Enabled Buttons.
	 */
	protected void buttonState() {
		// With "No" selected every list, caption, text field and move button is disabled, whatever
		// the list contents.
		if (xRb_OutputDataNo.getState()) {
			xLb_AvailableFields.setEnabled(false);
			xLs_AvailableFields.setEnabled(false);
			xLb_OutputFields.setEnabled(false);
			xLs_OutputFields.setEnabled(false);

			xLb_ClusterField.setEnabled(false);
			xTf_ClusterField.setEnabled(false);
			xLb_ScoreField.setEnabled(false);
			xTf_ScoreField.setEnabled(false);
			xLb_SecondClusterField.setEnabled(false);
			xTf_SecondClusterField.setEnabled(false);
			xLb_SecondScoreField.setEnabled(false);
			xTf_SecondScoreField.setEnabled(false);
			xLb_ConfidenceField.setEnabled(false);
			xTf_ConfidenceField.setEnabled(false);

			xBt_Add_OutputFields.setEnabled(false);
			xBt_AddMlt_OutputFields.setEnabled(false);
			xBt_Rem_OutputFields.setEnabled(false);
			xBt_RemMlt_OutputFields.setEnabled(false);

		} else {
			xLb_AvailableFields.setEnabled(true);
			xLs_AvailableFields.setEnabled(true);
			xLb_OutputFields.setEnabled(true);
			xLs_OutputFields.setEnabled(true);

			xLb_ClusterField.setEnabled(true);
			xTf_ClusterField.setEnabled(true);
			xLb_ScoreField.setEnabled(true);
			xTf_ScoreField.setEnabled(true);
			xLb_SecondClusterField.setEnabled(true);
			xTf_SecondClusterField.setEnabled(true);
			xLb_SecondScoreField.setEnabled(true);
			xTf_SecondScoreField.setEnabled(true);
			xLb_ConfidenceField.setEnabled(true);
			xTf_ConfidenceField.setEnabled(true);

			// Add needs at least one selected available name and Add all a non-empty available
			// list; the Remove pair below follows the same rule for the output list.
			int[] pArray = xLs_AvailableFields.getSelectedIndexes();
			int pCount = xLs_AvailableFields.getItemCount();
			if (pArray.length > 0) {
				xBt_Add_OutputFields.setEnabled(true);
			} else
				xBt_Add_OutputFields.setEnabled(false);
			if (pCount > 0) {
				xBt_AddMlt_OutputFields.setEnabled(true);
			} else
				xBt_AddMlt_OutputFields.setEnabled(false);

			pArray = xLs_OutputFields.getSelectedIndexes();
			pCount = xLs_OutputFields.getItemCount();
			if (pArray.length > 0) {
				xBt_Rem_OutputFields.setEnabled(true);
			} else
				xBt_Rem_OutputFields.setEnabled(false);
			if (pCount > 0) {
				xBt_RemMlt_OutputFields.setEnabled(true);
			} else
				xBt_RemMlt_OutputFields.setEnabled(false);
		}
	}

	/**
	 * Checks if the 'Finished' button can be released.
	 */
	protected void chkOkForNext() {

		// Passt !
		if (xRb_OutputDataNo.getState()) {
			// Choosing no output always enables button 0.
			panelManager
					.setButtonState(0, (boolean) true);
			return;
		}

		// With output on, button 0 needs a non-blank cluster field name and at least one output
		// field; the score, second and confidence names are optional.
		if (xRb_OutputDataOk.getState()) {
			// Wenn Daten vorhanden sind.
			if ((xTf_ClusterField.getText().trim().length() > 0)
					&& (xLs_OutputFields.getItemCount() > 0)) {

				// Ok.
				panelManager
						.setButtonState(0, (boolean) true);

				return;
			} else {
				panelManager
						.setButtonState(0, (boolean) false);
				return;
			}
		}
	}

	/**
	 * Setter for ivPanelManager.
	 * 
	 * @param pPanelManager
	 *            The attribute.
	 */
	public void setPanelManager(IDMGPanelManager pPanelManager) {
		// Running the check at once makes button 0 reflect the state loaded in the constructor.
		panelManager = pPanelManager;

		chkOkForNext();
	}

	//available fields
	WrappingLabel xLb_AvailableFields;

	/**
	 * Holds the input fields not yet chosen; getViewData fills it from the data view and removes
	 * the saved output names.
	 */
	IDMGAvailableFieldsList xLs_AvailableFields;

	//button to add the selected entries
	Button xBt_Add_OutputFields;

	//button to remove the selected entries
	Button xBt_Rem_OutputFields;

	//button to add all entries
	Button xBt_AddMlt_OutputFields;

	//button to remove all entries
	Button xBt_RemMlt_OutputFields;

	//-------------------------------------------------------------------
	// output fields
	WrappingLabel xLb_OutputFields;

	/**
	 * Holds the chosen output fields in the order they are saved to the view.
	 */
	java.awt.List xLs_OutputFields;

	Label xLb_ClusterField;

	TextField xTf_ClusterField;

	Label xLb_ScoreField;

	TextField xTf_ScoreField;

	Label xLb_SecondClusterField;

	TextField xTf_SecondClusterField;

	Label xLb_SecondScoreField;

	TextField xTf_SecondScoreField;

	Label xLb_ConfidenceField;

	TextField xTf_ConfidenceField;

	BorderPanel borderPanel1;

	Panel panel1;

	BorderPanel borderPanel2;

	BorderPanel borderPanel3;

	Checkbox xRb_OutputDataNo;
	Checkbox xRb_OutputDataOk;

	CheckboxGroup Group1;

	/**
	 * Sort direction passed to the available list; nothing in this class changes it from true.
	 */
	boolean ascending = true;

	static Class class$IDMGDataView;

	/**
	 * Looks up a class by name and turns ClassNotFoundException into NoClassDefFoundError, so
	 * callers need not catch a checked exception.
	 */
	static Class class$(String pClassName) {
		try {
			return Class.forName(pClassName);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}

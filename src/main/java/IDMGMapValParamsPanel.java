/*
 * Builds an AWT panel for mapping values: a choice of input-source fields, a list of
 * mapping-source fields from which a lookup field and a value field are picked, a pair of radio
 * buttons for the mapping type, and a new field name. getViewData fills every control from the
 * IDMGMapValuesView and its two field queries, and updateViewData copies the control values back
 * into that view. Buttons move names between the list and the two read-only text fields, while
 * lookupIndex and valueIndex remember where each name goes back into the list. The listeners mark
 * the panel manager as changed and rerun chkOkForNext, which sets the Next button and
 * invalidReason for validatePanel. setPanelManager must come before any event, because the
 * handlers use panelManager without a null check.
 */
import java.awt.BorderLayout;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Container;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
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

/**
 * The panel is its own listener for the buttons, the list, the choice, the radio buttons and the
 * text fields, so each handler tells sources apart only where it has to.
 */
public class IDMGMapValParamsPanel extends IDMGBaseSubPanel implements
		ActionListener, ItemListener, TextListener {

	static String myClassName = "IDMGMapValParamsPanel";

	/**
	 * When true, getViewData prints trace lines to standard output.
	 */
	static boolean myUnitTest = false;

    BorderPanel borderPanel1;
    WrappingLabel wrappingLabel1;
    BorderPanel borderPanel2;
    WrappingLabel wrappingLabel3;
    BorderPanel borderPanel3;
    WrappingLabel wrappingLabel4;
    BorderPanel borderPanel4;
    WrappingLabel wrappingLabel2;
    BorderPanel borderPanel5;
    IDMGChoice choice1;
    IDMGAvailableFieldsList availableFieldsList;
    TextField textField2;
    IDMGSingleClickButton button1;
    IDMGSingleClickButton button2;
    IDMGSingleClickButton button3;
    IDMGSingleClickButton button4;
    TextField textField3;
    Checkbox radioButton1;
    CheckboxGroup Group1;
    Checkbox radioButton2;
    Label label2;
    TextField textField1;

	/**
	 * The view is cast to IDMGMapValuesView, so passing any other IDMGBaseView subtype throws
	 * ClassCastException. Each control gets absolute bounds for the starting size and is then
	 * registered with the resize layout.
	 */
	IDMGMapValParamsPanel(IDMGBaseView viewParm) {

		ivViewObject = (IDMGMapValuesView) viewParm;

		try 
		{
            IDMGResizeLayout ivResizeLayout = new IDMGResizeLayout();
		    setLayout(ivResizeLayout);
			
	        setBackground(new Color(12632256));
	        borderPanel1 = new IDMGBevelLineBorderPanel();
	        borderPanel1.setLayout(new BorderLayout(0, 0));
	        borderPanel1.setBounds(0, 75, 235, 40);
	        add(borderPanel1);
	        wrappingLabel1 = new WrappingLabel();
	        ((Container) borderPanel1).add("Center", wrappingLabel1);
	        wrappingLabel1.setText(Idmg.getMsg(6032));
	        borderPanel2 = new IDMGBevelLineBorderPanel();
	        borderPanel2.setLayout(new BorderLayout(0, 0));
	        borderPanel2.setBounds(305, 0, 235, 40);
	        add(borderPanel2);
	        wrappingLabel3 = new WrappingLabel();
	        ((Container) borderPanel2).add("Center", wrappingLabel3);
	        wrappingLabel3.setText(Idmg.getMsg(6158));
	        borderPanel3 = new IDMGBevelLineBorderPanel();
	        borderPanel3.setLayout(new BorderLayout(0, 0));
	        borderPanel3.setBounds(305, 75, 235, 40);
	        add(borderPanel3);
	        wrappingLabel4 = new WrappingLabel();
	        ((Container) borderPanel3).add("Center", wrappingLabel4);
	        wrappingLabel4.setText(Idmg.getMsg(6232));
	        borderPanel4 = new IDMGBevelLineBorderPanel();
	        borderPanel4.setLayout(new BorderLayout(0, 0));
	        borderPanel4.setBounds(305,200, 235, 40);
	        add(borderPanel4);
	        wrappingLabel2 = new WrappingLabel();
	        ((Container) borderPanel4).add("Center", wrappingLabel2);
	        wrappingLabel2.setText(Idmg.getMsg(6233));
	        choice1 = new IDMGChoice();
	        add(choice1);
	        choice1.setBounds(305, 40, 235, 30);
	        availableFieldsList = new IDMGAvailableFieldsList();
	        availableFieldsList.setBackground(Color.white);
	        add(availableFieldsList);
	        availableFieldsList.setBounds(0, 115, 235, 170);
	        textField2 = new TextField();
	        textField2.setBounds(305, 115, 235, 30);
	        textField2.setEditable(false);
	        add(textField2);
	        button1 = new IDMGSingleClickButton(Idmg.getMsg(6007));
	        button1.setBounds(245, 115, 50, 23);
	        add(button1);
	        button2 = new IDMGSingleClickButton(Idmg.getMsg(6000));
	        button2.setBounds(245, 139, 50, 23);
	        add(button2);
	        button2.setEnabled(false);
	        button3 = new IDMGSingleClickButton(Idmg.getMsg(6007));
	        button3.setBounds(245, 240, 50, 23);
	        add(button3);
	        button4 = new IDMGSingleClickButton(Idmg.getMsg(6000));
	        button4.setBounds(245, 262, 50, 23);
	        add(button4);
	        button4.setEnabled(false);
	        textField3 = new TextField();
	        textField3.setBounds(305, 240, 235, 30);
	        textField3.setEditable(false);
	        add(textField3);
	        borderPanel5 = new IDMGBevelLoweredBorderPanel(Idmg.getMsg(6198));
	        borderPanel5.setLayout(new GridLayout(2, 0));
	        borderPanel5.setBounds(0, 295, 540, 70);
	        add(borderPanel5);
	        Group1 = new CheckboxGroup();
	        radioButton1 = new Checkbox(Idmg.getMsg(6082), Group1, true);
	        radioButton1.setBounds(0, 0, 520, 25);
	        ((Container) borderPanel5).add(radioButton1);
	        radioButton2 = new Checkbox(Idmg.getMsg(6439), Group1, false);
	        radioButton2.setBounds(0, 25, 520, 25);
	        ((Container) borderPanel5).add(radioButton2);
	        label2 = new Label(Idmg.getMsg(6283),Label.RIGHT);
	        label2.setBounds(0, 368, 270, 30);
	        add(label2);
	        textField1 = new TextField();
	        textField1.setBounds(275, 368, 265, 30);
	        add(textField1);
            // Controls in the right-hand and middle columns use 0.5 as the first factor, and those
            // below the top of the list use 1 as the second, which matches where their bounds
            // place them.
            ivResizeLayout.add( borderPanel1,     0d, 0d, 0.5d, 0d );
            ivResizeLayout.add( availableFieldsList, 0d, 0d,  0.5d, 1d );
            ivResizeLayout.add( button1,          0.5d, 0d,  0d,  0d );
            ivResizeLayout.add( button2,          0.5d, 0d,  0d,  0d );
            ivResizeLayout.add( button3,          0.5d, 1d,  0d,  0d );
            ivResizeLayout.add( button4,          0.5d, 1d,  0d,  0d );
            ivResizeLayout.add( borderPanel2,     0.5d, 0d,  0.5d, 0d );
            ivResizeLayout.add( choice1,          0.5d, 0d,  0.5d, 0d );
            ivResizeLayout.add( borderPanel3,     0.5d, 0d,  0.5d, 0d );
            ivResizeLayout.add( textField2,       0.5d, 0d,  0.5d, 0d );
            ivResizeLayout.add( borderPanel4,     0.5d, 1d,  0.5d, 0d );
            ivResizeLayout.add( textField3,       0.5d, 1d,  0.5d, 0d );
            ivResizeLayout.add( borderPanel5,     0d,  1d, 1d, 0d );
            ivResizeLayout.add( label2,           0d, 1d, 0.5d, 0d );
            ivResizeLayout.add( textField1,       0.5d, 1d, 0.5d, 0d );
		} catch ( PropertyVetoException e ) {
        }

        // All four arrow buttons start disabled, and chkArrows inside getViewData enables them
        // again from the loaded values.
        button1.setEnabled(false);
        button2.setEnabled(false);
        button3.setEnabled(false);
        button4.setEnabled(false);

		// Fill the choice, list, text fields and radio button group
		if (!Idmg.NOAPI)
			getViewData();
		
        // Listeners are attached only after the initial fill, so the setText calls in getViewData
        // do not reach textValueChanged, which would call panelManager before it is set.
        choice1.addItemListener(this);
        availableFieldsList.addItemListener(this);
		textField2.addTextListener(this);
		button1.addActionListener(this);
		button2.addActionListener(this);
		button3.addActionListener(this);
		button4.addActionListener(this);
		textField3.addTextListener(this);
		textField1.addTextListener(this);
		radioButton1.addItemListener(this);
		radioButton2.addItemListener(this);
	}

	/**
	 * Rebuilds the choice and the list from fresh field queries, then restores the selection, the
	 * lookup and value fields, the new name and the mapping type from the view; it always returns
	 * true.
	 */
	public boolean getViewData() {

		String myMethodName = "getViewData()";
		if (myUnitTest == true)
			System.out.println(myClassName + "." + myMethodName);

		// Save off input field name to reselect it after the choice is refilled

		String saveSelection = "";

		// A null or empty input field name leaves saveSelection empty, so no queried column can
		// match it and the choice falls back to index 0.
		if ((ivViewObject.ivInputFieldName != null)
				&& (ivViewObject.ivInputFieldName.compareTo("") != 0))
			saveSelection = ivViewObject.ivInputFieldName;

		boolean initialChoiceFound = false;

		Vector<String>inputColumnVector = new Vector<String>();

		IDMGDataView.queryDB2Fields(ivViewObject.ivServerName,
						ivViewObject.ivInputSchemaName,
						ivViewObject.ivInputDataSourceName, inputColumnVector);

		Enumeration<String>inputColumnVectorElements = inputColumnVector.elements();

		choice1.removeAll();
		// The placeholder entry from message 6006 is added before the columns; chkOkForNext treats
		// it as meaning that no field has been chosen.
		choice1.addItem(Idmg.getMsg(6006));

		while (inputColumnVectorElements.hasMoreElements()) {
			String nextElement = (String) inputColumnVectorElements.nextElement();
			choice1.addItem(nextElement);
			if (saveSelection.compareTo(nextElement) == 0)
				initialChoiceFound = true;
		} // end while

        choice1.sort(ascending);

		Vector<String> mappingColumnVector = new Vector<String>();

		IDMGDataView.queryDB2Fields(ivViewObject.ivServerName, 
				ivViewObject.ivMappingSchemaName, 
				ivViewObject.ivMappingDataSourceName,
				mappingColumnVector);

		Enumeration<String> mappingColumnVectorElements = mappingColumnVector.elements();

		availableFieldsList.removeAll();

		while (mappingColumnVectorElements.hasMoreElements()) {
			String nextElement = (String) mappingColumnVectorElements.nextElement();
			availableFieldsList.add(nextElement);
		} // end while	

		// The saved name is selected only if the query returned it, so a column that has since
		// disappeared leaves the choice on index 0.
		if (initialChoiceFound == false) {
			if (myUnitTest == true)
				System.out.println(myClassName + "." + myMethodName + " choice1.select(0)");
			choice1.select(0);
		}
		else {
			if (myUnitTest == true)
				System.out.println(myClassName + "." + myMethodName + " choice1 selection = " + ivViewObject.ivInputFieldName);
			choice1.select(ivViewObject.ivInputFieldName);
		}

		// Assign the lookup field and then remove it from the Available Fields List

		if (ivViewObject.ivMappingLookupField == null)
			ivViewObject.ivMappingLookupField = new String("");

		textField2.setText(ivViewObject.ivMappingLookupField);

		// An assigned lookup field is removed from the list only if it is a real mapping column.
		// Its return position becomes the list's count after removal, which is the end of the
		// list: with 5 columns, lookupIndex becomes 4.
		if (textField2.getText().compareTo("") != 0 && mappingColumnVector.contains(ivViewObject.ivMappingLookupField)) {
			availableFieldsList.remove(ivViewObject.ivMappingLookupField);
			lookupIndex = availableFieldsList.countItems();
		} // end if

		// Assign the value field and then remove it from the Available Fields List

		if (ivViewObject.ivMappingValueField == null)
			ivViewObject.ivMappingValueField = new String("");

		textField3.setText(ivViewObject.ivMappingValueField);

		if (textField3.getText().compareTo("") != 0 && mappingColumnVector.contains(ivViewObject.ivMappingValueField)) {
			availableFieldsList.remove(ivViewObject.ivMappingValueField);
			valueIndex = availableFieldsList.countItems();
			// Removing the value field shrinks the list by one, so the lookup's end position drops
			// too: with 5 columns and both fields set, lookupIndex and valueIndex are both 3.
			if (lookupIndex != -1) --lookupIndex;
		} // end if

        // Sorting happens after the indices are taken; the two removed names are not in the list,
        // and the indices only count its remaining items.
        availableFieldsList.sort(ascending);

		// Assign the new field name

		if (ivViewObject.ivNewFieldName == null)
			ivViewObject.ivNewFieldName = new String("");

		textField1.setText(ivViewObject.ivNewFieldName);

		// Type 1 selects the second radio button, and any other stored value selects the first.
		if (ivViewObject.ivValueMappingType == 1)
			Group1.setSelectedCheckbox(radioButton2);
		else
			Group1.setSelectedCheckbox(radioButton1);

		chkArrows();

		// In the constructor no panel manager exists yet, so the Next check waits for
		// setPanelManager.
		if (panelManager != null)
			chkOkForNext();

		return true;
	}

	/**
	 * Writes the current control state back into the view, storing mapping type 0 for the first
	 * radio button and 1 otherwise; it always returns true.
	 */
	public boolean updateViewData() {

		ivViewObject.ivInputFieldName = choice1.getSelectedItem();
		ivViewObject.ivMappingLookupField = textField2.getText();
		ivViewObject.ivMappingValueField = textField3.getText();
		ivViewObject.ivNewFieldName = textField1.getText();
		if (radioButton1 == Group1.getSelectedCheckbox())
			ivViewObject.ivValueMappingType = 0;
		else
			ivViewObject.ivValueMappingType = 1;

		return true;
	}

	/**
	 * Fixed page names for this panel's text, help and F1 help.
	 */
	public String getHTMLTextURL() {
		return new String("idmgp171.htm");
	}

	public String getHTMLHelpURL() {
		return new String("idmep171.htm");
	}

	public String getHTMLHelpF1URL() {
		return new String("idmvp171.htm");
	}

	public String getGroupBoxLabel() {
		return new String(Idmg.getMsg(6311));
	}

	public String getTitleText() {
		return new String(Idmg.getMsg(6338));
	}

	/**
	 * Static so that the tab label can be read before a panel exists; it shares message 6311 with
	 * the group box label.
	 */
	public static String getTabLabel() {
		return new String(Idmg.getMsg(6311));
	}

	// called for the text fields
	public void textValueChanged(TextEvent myTextEvent) {

		// Changes to the lookup and value fields come from actionPerformed, which runs chkArrows
		// itself, so only the Next state is rechecked here.
		panelManager.setChanged();
		chkOkForNext();
	}

	// called for the List, Choice and radio button objects
	public void itemStateChanged(ItemEvent myItemEvent) {

		panelManager.setChanged();

		// A change in list selection decides whether the assign buttons can be pressed, so the
		// arrow states are recomputed.
		chkArrows();

		chkOkForNext();
	}	

	/**
	 * Recomputes the four buttons from scratch. The clear buttons are enabled only when their
	 * field holds text, and the assign buttons only when a list item is selected. An assign
	 * button's label becomes message 6002 when its field is already set, and actionPerformed reads
	 * that label to choose between assigning and swapping.
	 */
	protected void chkArrows() 
	{
		boolean SetArrow1 = true;
		boolean SetArrow2 = true;
		boolean SetArrow3 = true;
		boolean SetArrow4 = true;
		boolean LookupSet = false;
		boolean ValueSet = false;

		String lookupLabel = Idmg.getMsg(6007);
		String deleteLabel = Idmg.getMsg(6002);

		// clear all button states, reset labels if fields set

		button1.setEnabled(!SetArrow1);
		// Every flag starts true, so these calls disable all four buttons before the checks below
		// enable some of them again.
		button2.setEnabled(!SetArrow2);
		button3.setEnabled(!SetArrow3);
		button4.setEnabled(!SetArrow4);

		int selectedItem = availableFieldsList.getSelectedIndex();

		if(textField2.getText().compareTo("") != 0)
			LookupSet = true;
		if(textField3.getText().compareTo("") != 0)
			ValueSet = true;

		// a set field can be cleared; set the add/replace labels accordingly

		if( !LookupSet )
		{
			button1.setLabel(lookupLabel);
		} else {
			button2.setEnabled(true);
			button1.setLabel(deleteLabel);
		}

		if( !ValueSet)
		{
			button3.setLabel(lookupLabel);
		} else {
			button4.setEnabled(true);
			button3.setLabel(deleteLabel);
		}
		
		// if list has a selected item make sure button is enabled

		if( selectedItem >= 0 )
		{
			// Even with a field set, its assign button stays disabled without a selection, because
			// swapping needs a list item.
			button1.setEnabled(true);
			button3.setEnabled(true);
		}
	}

	// called for all button objects
	public void actionPerformed(ActionEvent myEvent) {

		// availItem is null when nothing is selected; only the button1 and button3 branches use
		// it, and chkArrows enables those buttons only while an item is selected.
		panelManager.setChanged();
		Object eventSource = myEvent.getSource();

		String availItem = availableFieldsList.getSelectedItem();
		int availItemIDX = availableFieldsList.getSelectedIndex();

		if (eventSource == button1) {
			availableFieldsList.remove(availItem); // Remove Selected column 
			// Removing the selected item moves every later position down one, so stored indices
			// after it are decremented to keep pointing at the same slot.
			if (availItemIDX < valueIndex) valueIndex--;
			if (availItemIDX < lookupIndex) lookupIndex--;
			// Assign versus swap example: with list A,B,C,D and no lookup field, selecting C gives
			// list A,B,D with lookupIndex 2. Then selecting A removes it (lookupIndex becomes 1),
			// inserts C at 1 to give B,C,D, and sets lookupIndex to 0, where A will return.
			if (button1.getLabel().compareTo(Idmg.getMsg(6007)) == 0) {
				lookupIndex = availItemIDX;
				availableFieldsList.deselect(lookupIndex);
			} else {
				// addItem inserts but doesn't sort
	            availableFieldsList.addItem( textField2.getText(), lookupIndex );
				// The reinserted name shifts any later stored position, including the selected
				// item's old index, up one.
				if (lookupIndex < valueIndex) valueIndex++;
				if (lookupIndex < availItemIDX) availItemIDX++;
				lookupIndex = availItemIDX;
			} // end if
			// setText fires a TextEvent, so textValueChanged runs as well as the checks at the end
			// of this method.
			textField2.setText(availItem); // Set Text2 equal to the one selected
		}

		if (eventSource == button2) {
            // With lookupIndex -1, for example when the loaded field was not a mapping column, AWT
            // List adds the item at the end.
            availableFieldsList.addItem(textField2.getText(), lookupIndex);
			if (lookupIndex < valueIndex) valueIndex++;
			lookupIndex = -1;
			textField2.setText(""); // Clear out lookup field
		}

		// Mirrors the button1 branch for the value field, with the roles of valueIndex and
		// lookupIndex swapped.
		if(eventSource == button3) {
			availableFieldsList.remove(availItem); // Remove Selected column 
			if (availItemIDX < valueIndex) valueIndex--;
			if (availItemIDX < lookupIndex) lookupIndex--;
			if (button3.getLabel().compareTo(Idmg.getMsg(6007)) == 0) {
				valueIndex = availItemIDX;
				availableFieldsList.deselect(valueIndex);
			} else {
				// addItem inserts but doesn't sort
	            availableFieldsList.addItem( textField3.getText(), valueIndex );
				if (valueIndex < lookupIndex) lookupIndex++;
				if (valueIndex < availItemIDX) availItemIDX++;
				valueIndex = availItemIDX;
			} // end if
			textField3.setText(availItem); // Set Text3 equal to the one selected
		}

		// Mirrors the button2 branch: the value field goes back at valueIndex, and the lookup
		// position after it moves up one.
		if (eventSource == button4) {
            availableFieldsList.addItem(textField3.getText(), valueIndex);
			if (valueIndex < lookupIndex) lookupIndex++;
			valueIndex = -1;
			textField3.setText(""); // Clear out value field
		}

		// The arrow states are refreshed after the list and the text fields change, and then the
		// Next state is refreshed.
		chkArrows();

		chkOkForNext();
	}

	/**
	 * The Next button (state 0) is enabled only when a field to map is chosen and both the lookup
	 * and value fields are set. For an existing map (getPanelManagerType() == IDMGPanelManager.NOTEBOOK), an empty available list
	 * also counts as satisfying the lookup and value fields. Each failure records invalidReason
	 * for validatePanel.
	 */
	protected void chkOkForNext() {
		
		// Only a NOTEBOOK panel manager counts as editing an existing map.
		boolean isExistingMap = true;
		if(panelManager.getPanelManagerType() == IDMGPanelManager.NOTEBOOK) isExistingMap = true;
		else
			isExistingMap = false;

		// The placeholder blocks Next, except on an existing map whose choice holds nothing but
		// the placeholder.
		if(choice1.getSelectedItem() == Idmg.getMsg(6006) && (
				isExistingMap == false
		   		|| choice1.getItemCount() != 1))
		{
			panelManager.setButtonState(0, false);
			invalidReason = noFieldToMap;
		}
		else
		{
			panelManager.setButtonState(0, true);

			// Both branches leave Next enabled, so the new field name does not affect the Next
			// state.
			if (textField1.getText().trim().length() > 0)
			{
				panelManager.setButtonState(0, true);
			}
			else
			{
				panelManager.setButtonState(0, true);
			}
			// On an existing map, an empty list lets the lookup and value checks pass even when
			// those fields are blank.
			int availableCount = availableFieldsList.getItemCount(); 
			if( (textField2.getText().trim().length() > 0) 
					|| (isExistingMap == true && availableCount == 0))
			{
				panelManager.setButtonState(0, true);

				if( (textField3.getText().trim().length() > 0)
						|| (isExistingMap == true && availableCount == 0))
				{
					panelManager.setButtonState(0, true);
				}
				else
				{
					panelManager.setButtonState(0, false);
					invalidReason = noMappingValueField;
				}
			}
			else
			{
				panelManager.setButtonState(0, false);
				invalidReason = noMappingLookupField;
			}
		}
	}

	/**
	 * Runs the Next check at once, because getViewData skips it while no panel manager is set.
	 */
	public void setPanelManager(IDMGPanelManager panelManager) {
		this.panelManager = panelManager;
		chkOkForNext();
	}

	/**
	 * Shows message 8343 filled with the label of the missing part; panelManager must be a Frame,
	 * or the cast fails.
	 */
	public void validatePanel()
	{
		if (invalidReason==noFieldToMap)
			IDMGException.displayInfoDialog(
					(Frame)panelManager,
					Idmg.getMsg(8343,
							new Object[]{Idmg.getMsg(6158)}),
							8343);

		if (invalidReason==noMappingLookupField)
			IDMGException.displayInfoDialog(
					(Frame)panelManager,
					Idmg.getMsg(8343,
							new Object[]{Idmg.getMsg(6232)}),
							8343);

		if (invalidReason==noMappingValueField)
			IDMGException.displayInfoDialog(
					(Frame)panelManager,
					Idmg.getMsg(8343,
							new Object[]{Idmg.getMsg(6233)}),
							8343);
	}

	// data:

	// List positions at which the lookup and value fields are put back

	int lookupIndex = -1;
	/**
	 * A value of -1 means no stored position, and putting a name back at -1 adds it to the end of
	 * the list.
	 */
	int valueIndex = -1;

	IDMGMapValuesView ivViewObject;
	// Reason the panel is invalid; validatePanel displays
	// a message describing the problem.
	int invalidReason;
	/**
	 * Codes stored in invalidReason, which validatePanel matches to choose its message.
	 */
	static final int noFieldToMap = 1;
	static final int noMappingLookupField = 3;
	static final int noMappingValueField = 4;

    // used to sort lists
    boolean ascending = true;
}

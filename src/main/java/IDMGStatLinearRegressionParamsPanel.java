/*
 * Edits the parameters of a linear regression view. Field names move between an available list and
 * an independent-variables list, and one field can be set as the dependent variable. Training mode
 * (use mode 0) or application mode (use mode 2) is chosen, and application mode needs an existing
 * result to be selected. getViewData fills the controls from ivViewObj and updateViewData writes
 * them back. Each event handler marks the panel manager changed, then calls buttonState to set
 * what is enabled and chkOkForNext to set the manager's button 0. update refreshes the result list
 * when the observed mining base reports a result view.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.List;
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
 * The panel is its own item, action and text listener, so each handler below works out which
 * control fired by comparing the event source with the fields.
 */
public class IDMGStatLinearRegressionParamsPanel extends IDMGBaseSubPanel implements ItemListener,
ActionListener, TextListener {

    /**
     * View edited by this panel; the constructor sets it with a cast, so a view of any other type
     * fails there with ClassCastException. All loading and saving goes through its iv fields.
     */
    public IDMGStatLinearRegressionView ivViewObj;

    // variable declarations
    Panel panel1;
    BorderPanel borderPanel4;
    WrappingLabel wrappingLabel2;
    Button xBt_Add_IndependentVariables;
    Button xBt_AddMlt_IndependentVariables;
    Button xBt_Rem_IndependentVariables;
    Button xBt_RemMlt_IndependentVariables;
    BorderPanel borderPanel1;
    WrappingLabel wrappingLabel1;
    /**
     * Multi-select list (created with multipleMode true). updateViewData copies its items, in
     * display order, into the view's independent variables.
     */
    List xLs_IndependentVariables;
    /**
     * Holds the data's field names that are neither independent variables nor the dependent
     * variable; the add, remove and swap buttons move names in and out of it.
     */
    IDMGAvailableFieldsList xLs_AvailableFields;
    Panel panel2;
    Checkbox xRb_TrainingMode;
    /**
     * Puts the training and application checkboxes in one group, so selecting one deselects the
     * other.
     */
    CheckboxGroup Group1;
    Checkbox xRb_ApplicationMode;
    BorderPanel borderPanel2;
    Label label1;
    Label label2;
    /**
     * Lists result views of type 24; in application mode one of them must be selected before the
     * panel can go on.
     */
    IDMGContainer xIc_InputResult;
    /**
     * textField1 and textField2 show the name and comment of the selected result; the constructor
     * makes both read-only.
     */
    TextField textField1;
    TextField textField2;
    BorderPanel borderPanel3;
    WrappingLabel wrappingLabel3;
    Button xBt_Swp_DependentVariable;
    Button xBt_Rem_DependentVariable;
    /**
     * Holds the dependent variable. The constructor makes it non-editable, so only the swap and
     * remove buttons change its text.
     */
    TextField xTf_DependentVariable;

    /**
     * Sort order passed to the available list when getViewData refills it.
     */
    boolean ascending = true;

    @Override
    public String getGroupBoxLabel() {
        // Uses the same message as getTabLabel, so the group box and the tab carry the same text.
        return (Idmg.getMsg(6311));
    }

    public static String getTabLabel() {
        return (Idmg.getMsg(6311));
    } // end getTabLabel

    /**
     * Each help getter builds a new String from the literal, so callers get a distinct object and
     * must compare it with equals, not ==.
     */
    public String getHTMLTextURL() {
        return new String("idmga051.htm");
    }

    public String getHTMLHelpURL() {
        return new String("idmea051.htm");
    }

    public String getHTMLHelpF1URL() {
        return new String("idmva051.htm");
    }


    public String getTitleText() {
        return (Idmg.getMsg(6405));
    }


    /**
     * Clears both lists first, so repeated calls rebuild them rather than append duplicates.
     * Always returns true.
     */
    @Override
    public boolean getViewData() {
        xLs_AvailableFields.removeAll();
        xLs_IndependentVariables.removeAll();
        Vector fieldNames = new Vector();
        Vector fieldTypes = new Vector();

        // With no data attached the field vectors stay empty, and the available list ends up
        // holding no fields.
        if (ivViewObj.ivData != null)
            Idmg.getCurrentMiningBaseView().getDataViewObject(ivViewObj.ivData).getFieldsNameType(fieldNames, fieldTypes);

        // stored data in available fields list field names must be nonempty
        // strings
        int size = fieldNames.size();
        for (int j = 0; j < size; j++) {
            String name = (String) fieldNames.elementAt(j);
            // Blank names are skipped; for example "  " trims to length 0 and is never listed.
            if (name.trim().length() > 0) xLs_AvailableFields.add(name);
        }

        // saved independent variables of the view
        Enumeration e = ivViewObj.ivIndependentVariable.elements();
        while (e.hasMoreElements()) {
            String name = (String) e.nextElement();
            if (name.trim().length() > 0) {
                xLs_IndependentVariables.add(name);
                try {
                    xLs_AvailableFields.remove(name);
                }
                catch (IllegalArgumentException ie) {
                }
            }
        }

        // The list is sorted after the saved independents are taken out; the dependent is removed
        // afterwards.
        xLs_AvailableFields.sort(ascending);
        // The text field gets the trimmed name, but removal uses the untrimmed stored value. For
        // example, a stored " y" shows as "y", and remove(" y") only succeeds if the list holds "
        // y" exactly; otherwise the exception is swallowed.
        String saveSafer = ivViewObj.ivDependentVariable;
        // Trim the name
        xTf_DependentVariable.setText(ivViewObj.ivDependentVariable.trim());
        if (saveSafer.trim().length() > 0) {
            try {
                xLs_AvailableFields.remove(saveSafer);
            }
            catch (IllegalArgumentException ie) {
            }
        }

        // Use mode 0 selects training; any other stored value selects application.
        if (ivViewObj.ivUseMode == 0) {
            Group1.setSelectedCheckbox(xRb_TrainingMode);
            xRb_TrainingMode.setState(true);
        }
        else {
            Group1.setSelectedCheckbox(xRb_ApplicationMode);
            xRb_ApplicationMode.setState(true);
        }

        // When no result of type 24 exists, application mode and the container are disabled here.
        // This method never re-enables them; update does that when results appear.
        Vector resultNames = Idmg.getCurrentObservableMiningBase().getResultViewObjectsOfType(new int[] { 24 });
        xIc_InputResult.setContents(resultNames);
        if (resultNames.isEmpty()) {
            xRb_ApplicationMode.setEnabled(false);
            xIc_InputResult.setEnabled(false);
        }


        // When a result name is stored it is selected in the container, and its name and comment
        // fill the read-only fields. If no node ends up selected, the fields keep their current
        // text.
        if (ivViewObj.ivLinearRegressionResult != "") {
            // look for the named result pass the name to setSelectedViewItem
            xIc_InputResult.setSelectedViewItem(ivViewObj.ivLinearRegressionResult);
            IDMGBaseView ibv = xIc_InputResult.getSelectedNode();
            if (ibv != null) {
                textField1.setText(ibv.getName());
                textField2.setText(ibv.getComment());
            }
        }

        // Run after all controls are loaded, so enable states match the loaded mode, lists and
        // dependent text.
        buttonState();

        return true;
    }


    /**
     * Replaces ivIndependentVariable with a fresh Vector rather than changing the old one. The
     * dependent text is stored as shown, untrimmed. Always returns true.
     */
    @Override
    public boolean updateViewData() {
        boolean result = true;
        IDMGResultView selectedView = null;
        IDMResult result_ = null;

        ivViewObj.ivIndependentVariable = new Vector();
        String[] list = xLs_IndependentVariables.getItems();
        for (int i = 0; i < list.length; i++)
            ivViewObj.ivIndependentVariable.addElement(list[i]);
        ivViewObj.ivDependentVariable = xTf_DependentVariable.getText();

        // The two mode blocks differ only in the use mode they store. The checkboxes share a
        // group, so at most one block runs; if neither checkbox is set, mode and result name are
        // left unchanged.
        if (xRb_TrainingMode.getState()) {
            ivViewObj.ivUseMode = 0;

            selectedView = (IDMGResultView) xIc_InputResult.getSelectedNode();
            if (selectedView != null) {
                // The result name comes from the selected view's proxy. A missing proxy or no
                // selection stores "".
                result_ = (IDMResult) selectedView.getProxy();
                if (result_ == null)
                    ivViewObj.ivLinearRegressionResult = "";
                else
                    ivViewObj.ivLinearRegressionResult = result_.getName();
            }
            else {
                ivViewObj.ivLinearRegressionResult = "";
            }
        }

        if (xRb_ApplicationMode.getState()) {
            ivViewObj.ivUseMode = 2;
            selectedView = (IDMGResultView) xIc_InputResult.getSelectedNode();
            if (selectedView != null) {
                result_ = (IDMResult) selectedView.getProxy();
                if (result_ == null)
                    ivViewObj.ivLinearRegressionResult = "";
                else
                    ivViewObj.ivLinearRegressionResult = result_.getName();
            }
            else {
                ivViewObj.ivLinearRegressionResult = "";
            }
        }

        return result;
    }

    /**
     * Runs three independent checks and shows one info dialog for each that fails, so up to three
     * dialogs can appear in a row. The checks are: no independent variables; a blank dependent in
     * training mode; and no selected result in application mode. panelManager is cast to Frame for
     * the dialog owner.
     */
    @Override
    public void validatePanel() {
        if (xLs_IndependentVariables.getItemCount() <= 0)
            IDMGException.displayInfoDialog((Frame) panelManager, Idmg.getMsg(8322, new Object[] { Idmg.getMsg(6662) }), 8322);

        // Trim() dependent variable
        if (xTf_DependentVariable.getText().trim().length() <= 0 && xRb_TrainingMode.getState() == true)
            IDMGException.displayInfoDialog((Frame) panelManager, Idmg.getMsg(8303, new Object[] { Idmg.getMsg(6116) }), 8303);

        if (xRb_ApplicationMode.getState() && (IDMGResultView) xIc_InputResult.getSelectedNode() == null)
            IDMGException.displayInfoDialog((Frame) panelManager, Idmg.getMsg(8324, new Object[] { Idmg.getMsg(6021) }), 8324);
    }

    /**
     * Reacts only when the notification argument is an IDMGResultView. The class is resolved by
     * name the first time and then cached in resultViewClass.
     */
    @Override
    public void update(Observable o, Object arg) {
        // refresh the result list when a result view changes
        if ((resultViewClass != null ? resultViewClass : (resultViewClass = loadClass("IDMGResultView"))).isInstance(arg)) {
            // The selection is restored by position, not by name, after the container is refilled.
            int currentSelection = xIc_InputResult.getSelectedIndex();

            Vector resultViewVec = Idmg.getCurrentObservableMiningBase().getResultViewObjectsOfType(new int[] { 24 });
            xIc_InputResult.setContents(resultViewVec);
            xIc_InputResult.setSelectedIndex(currentSelection);
            // Unlike getViewData, this re-enables application mode and the container once results
            // exist again.
            if (resultViewVec.isEmpty()) {
                xRb_ApplicationMode.setEnabled(false);
                xIc_InputResult.setEnabled(false);
            }
            else {
                xRb_ApplicationMode.setEnabled(true);
                xIc_InputResult.setEnabled(true);
            }

            xIc_InputResult.getSelectedNode();
        }

    }

    /**
     * Only textField1 registers this listener. A change marks the panel as changed and recomputes
     * the button states.
     */
    @Override
    public void textValueChanged(TextEvent te) {
        panelManager.setChanged();
        buttonState();
        chkOkForNext();
    }

    /**
     * Every item event, including selection changes in the two field lists, marks the panel
     * changed and ends with buttonState and chkOkForNext. buttonState therefore has the final word
     * on the enable states set in the mode branches below.
     */
    @Override
    public void itemStateChanged(ItemEvent ie) {
        Object obj = ie.getSource();
        panelManager.setChanged();
        IDMGBaseView selectedView = null;

        if (ie.getStateChange() == ItemEvent.SELECTED) {

            if (obj == xIc_InputResult) {
                selectedView = xIc_InputResult.getSelectedNode();
                // No node behind the selection clears the name and comment fields and resets the
                // view's selections to an empty vector.
                if (selectedView == null) {
                    textField1.setText("");
                    textField2.setText("");
                    ivViewObj.ivSelections = new Vector();
                }
                else {
                    textField1.setText(selectedView.ivName);
                    textField2.setText(selectedView.ivComment);
                }
            }
            else if (obj == xRb_TrainingMode) {
                // The mode is written to the view right away, before updateViewData runs, so
                // buttonState's checks of ivUseMode see the new mode.
                ivViewObj.setUseMode(0);
                xTf_DependentVariable.setEnabled(true);
                wrappingLabel3.setEnabled(true);
                xBt_Swp_DependentVariable.setEnabled(true);
                xBt_Rem_DependentVariable.setEnabled(true);
            }
            else if (obj == xRb_ApplicationMode) {
                ivViewObj.setUseMode(2);
                xTf_DependentVariable.setEnabled(false);
                wrappingLabel3.setEnabled(false);
                xBt_Swp_DependentVariable.setEnabled(false);
                xBt_Rem_DependentVariable.setEnabled(false);
            }
        }
        else if (ie.getStateChange() == ItemEvent.DESELECTED) {
            // Deselecting a result clears its details and resets the view's selections, as when
            // the selected node is null.
            if (obj == xIc_InputResult) {
                textField1.setText("");
                textField2.setText("");
                ivViewObj.ivSelections = new Vector();
            }
        }
        buttonState();
        chkOkForNext();
    }


    /**
     * Dispatches on the source button, then recomputes the button states and the next-button
     * state.
     */
    @Override
    public void actionPerformed(ActionEvent ae) {
        Object obj = ae.getSource();
        String smallString = null;
        int smallIndex = 0;
        panelManager.setChanged();

        // Moves the selected available fields to the end of the independent list and selects them
        // there. For example, with 3 independents and 2 chosen fields, the new items land at
        // indexes 3 and 4, both are selected, and index 3 is scrolled into view. The list is
        // multi-select, so earlier selections stay.
        if (obj == xBt_Add_IndependentVariables) {
            String[] selection_array = xLs_AvailableFields.getSelectedItems();
            xLs_AvailableFields.getSelectedIndexes();
            int new_top = xLs_IndependentVariables.getItemCount();
            int new_select = new_top;
            for (int i = 0; i < selection_array.length; i++) {
                xLs_AvailableFields.remove(selection_array[i]);
                xLs_IndependentVariables.add(selection_array[i]);
                xLs_IndependentVariables.select(new_select++);
            }
            xLs_IndependentVariables.makeVisible(new_top);
        }

        else if (obj == xBt_AddMlt_IndependentVariables) {
            String[] arrayString = xLs_AvailableFields.getItems();
            int new_top = xLs_IndependentVariables.getItemCount();
            for (int i = 0; i < arrayString.length; i++) {
                xLs_AvailableFields.remove(arrayString[i]);
                xLs_IndependentVariables.add(arrayString[i]);
            }
            xLs_IndependentVariables.makeVisible(new_top);
        }

        else if (obj == xBt_Rem_IndependentVariables) {
            String[] selection_array = xLs_IndependentVariables.getSelectedItems();
            xLs_IndependentVariables.getSelectedIndexes();
            int new_top = xLs_AvailableFields.getItemCount();
            int new_select = new_top;
            for (int i = 0; i < selection_array.length; i++) {
                xLs_IndependentVariables.remove(selection_array[i]);
                xLs_AvailableFields.add(selection_array[i]);
                xLs_AvailableFields.select(new_select++);
            }
            xLs_AvailableFields.makeVisible(new_top);
        }

        else if (obj == xBt_RemMlt_IndependentVariables) {
            String[] arrayString = xLs_IndependentVariables.getItems();
            int new_top = xLs_AvailableFields.getItemCount();
            for (int i = 0; i < arrayString.length; i++) {
                xLs_IndependentVariables.remove(arrayString[i]);
                xLs_AvailableFields.add(arrayString[i]);
            }
            xLs_AvailableFields.makeVisible(new_top);
        }

        else if (obj == xBt_Swp_DependentVariable) {
            String selectedItem = xLs_AvailableFields.getSelectedItem();
            if (xBt_Swp_DependentVariable.getLabel().equals(Idmg.getMsg(6007))) // new selectedItem
            {
                xLs_AvailableFields.remove(selectedItem);
                xTf_DependentVariable.setText(selectedItem);
            }
            else {
                // swap selectedItem and the xTf_DependentVariable text fieldName
                String tempString = xTf_DependentVariable.getText();
                xLs_AvailableFields.remove(selectedItem);
                xTf_DependentVariable.setText(selectedItem);
                // put tempString back into the list, select it, and make it
                // visible
                smallIndex = xLs_AvailableFields.getItemCount();
                xLs_AvailableFields.add(tempString);
                xLs_AvailableFields.select(smallIndex);
                xLs_AvailableFields.makeVisible(smallIndex);

            }
        }
        else if (obj == xBt_Rem_DependentVariable) {
            // remove variable from xTf_DependentVariable
            smallString = xTf_DependentVariable.getText();
            smallIndex = xLs_AvailableFields.getItemCount();
            xLs_AvailableFields.add(smallString);
            xTf_DependentVariable.setText("");

            xLs_AvailableFields.select(smallIndex);
            xLs_AvailableFields.makeVisible(smallIndex);
        }

        buttonState();
        chkOkForNext();
    }



    /**
     * Sets enable states in a fixed order, and later steps can override earlier ones for the same
     * control. The final block always sets the swap button and can reset the dependent field and
     * its label, so it decides their end state.
     */
    protected void buttonState() {
        boolean htmlAlgorithmCanUseDependent = false;
        String smallString = null;
        Vector smallFieldNames = new Vector();
        Vector smallFieldTypes = new Vector();
        int smallIndex = 0;

        // The mode checkboxes switch between the dependent controls (training) and the result
        // container with its labels and detail fields (application).
        if (xRb_TrainingMode.getState()) {
            xTf_DependentVariable.setEnabled(true);
            wrappingLabel3.setEnabled(true);
            xIc_InputResult.setEnabled(false);
            label1.setEnabled(false);
            label2.setEnabled(false);
            textField1.setEnabled(false);
            textField2.setEnabled(false);
        }
        else if (xRb_ApplicationMode.getState()) {
            xTf_DependentVariable.setEnabled(false);
            wrappingLabel3.setEnabled(false);
            xIc_InputResult.setEnabled(true);
            label1.setEnabled(true);
            label2.setEnabled(true);
            textField1.setEnabled(true);
            textField2.setEnabled(true);
        }

        // Count fieldNames selected in the AvailableFields list
        xLs_AvailableFields.getSelectedItems();
        // Whether any fields are selected controls the add button; the swap button is finally set
        // in the last block.
        int[] selected = xLs_AvailableFields.getSelectedIndexes();
        int nItems = xLs_AvailableFields.getItemCount();
        // if nothing selected, disable "add" button
        if (selected.length == 0) {
            xBt_Add_IndependentVariables.setEnabled(false);
            xBt_Swp_DependentVariable.setEnabled(false);
        }

        // if one fieldName selected, enable "add" button
        if (selected.length == 1) {

            xBt_Add_IndependentVariables.setEnabled(true);

            if (ivViewObj.ivUseMode != 2 && htmlAlgorithmCanUseDependent == true) {

                xBt_Swp_DependentVariable.setEnabled(true);
            }
        }

        // if more then one fieldName selected, enable "add" button
        if (selected.length > 1) {
            xBt_Add_IndependentVariables.setEnabled(true);
            xBt_Swp_DependentVariable.setEnabled(false);
        }

        // enable "addmlt" button if only at least one item in the list
        if (nItems > 0)
            xBt_AddMlt_IndependentVariables.setEnabled(true);
        else
            xBt_AddMlt_IndependentVariables.setEnabled(false);


        // enable "rem" button if some items selected
        selected = xLs_IndependentVariables.getSelectedIndexes();
        // The remove button needs a selected independent; the remove-all button needs at least one
        // independent.
        nItems = xLs_IndependentVariables.getItemCount();
        if (selected.length > 0)
            xBt_Rem_IndependentVariables.setEnabled(true);
        else
            xBt_Rem_IndependentVariables.setEnabled(false);

        // enable "remmlt" button if only at least one item in the list
        if (nItems > 0)
            xBt_RemMlt_IndependentVariables.setEnabled(true);
        else
            xBt_RemMlt_IndependentVariables.setEnabled(false);

        // check whether the selected available field may become the dependent variable
        boolean swap = false;
        // A field qualifies as a dependent only if it is selected, non-blank, and its data type is
        // 4, 1 or 2. The type is looked up by the name's position in the data's field list.
        smallString = xLs_AvailableFields.getSelectedItem();
        if (smallString == null) swap = false;
        else {
            if (ivViewObj.ivData != null) {
                Idmg.getCurrentMiningBaseView().getDataViewObject(ivViewObj.ivData).getFieldsNameType(smallFieldNames, smallFieldTypes);
            }

            int fieldPos = smallFieldNames.indexOf(smallString);
            // A name not found among the data's fields gives -1, which never qualifies. For
            // example, "age" at position 3 with type 1 qualifies.
            smallIndex = fieldPos < 0 ? -1 : ((Integer) smallFieldTypes.elementAt(fieldPos)).intValue();
            if (smallString.trim().length() > 0 && (smallIndex == 4 || smallIndex == 1 || smallIndex == 2)) swap = true;
        }

        // If the new dependent variable might exist, then check it
        if (ivViewObj.ivUseMode != 2 && swap == true) {
            if ((xTf_DependentVariable.getText()).trim().length() > 0) // dependent is in use
            {
                xBt_Swp_DependentVariable.setEnabled(true);
                // The swap label is message 6002 when a dependent exists and 6007 when it is
                // empty. actionPerformed compares the label with 6007 to choose between setting
                // and swapping.
                xBt_Swp_DependentVariable.setLabel(Idmg.getMsg(6002));
                xBt_Rem_DependentVariable.setEnabled(true);
            }
            else // dependent is not in use
            {
                xBt_Swp_DependentVariable.setEnabled(true);
                xBt_Swp_DependentVariable.setLabel(Idmg.getMsg(6007));
                xBt_Rem_DependentVariable.setEnabled(false);
            }

        }
        else // new dependent don't exist, but consider the old value
        {
            // With no qualifying selection, the dependent field stays enabled only while it holds
            // text, and its remove button is enabled only outside use mode 2.
            if ((xTf_DependentVariable.getText()).trim().length() > 0) {
                xTf_DependentVariable.setEnabled(true);
                if (ivViewObj.ivUseMode != 2) xBt_Rem_DependentVariable.setEnabled(true);
            }
            else {
                xTf_DependentVariable.setEnabled(false);
                xBt_Rem_DependentVariable.setEnabled(false);
            }

            wrappingLabel3.setEnabled(false);
            xBt_Swp_DependentVariable.setEnabled(false);
        }

    }



    /**
     * Sets the panel manager's button 0. The training branch enables it when there is at least one
     * independent and a non-blank dependent. The application branch disables it without a selected
     * result and enables it when there is also an independent; otherwise it leaves the button as
     * it was. Every remaining case falls through to the later branches.
     */
    protected void chkOkForNext() {
        Object smallObject = null;
        // Threshold for the field count in the last branch.
        int smallIndex = 2; // The minimum number of fieldNames
        int numberOfFields = 0;

        // At least one independent selected, and in training must a dependent
        // be selected as well.
        if (xRb_TrainingMode.getState() && xLs_IndependentVariables.getItemCount() > 0 && (xTf_DependentVariable.getText()).trim().length() > 0) {
            panelManager.setButtonState(0, true);
        }

        // Only at least one independent selected, and in test a selection from
        // source box must be done
        else if (xRb_ApplicationMode.getState()) {

            smallObject = (IDMGResultView) xIc_InputResult.getSelectedNode();
            if (smallObject == null) {
                panelManager.setButtonState(0, false);
                return;
            }
            else {

                if (xLs_IndependentVariables.getItemCount() > 0) panelManager.setButtonState(0, true);
            }
        }

        // New mining: next stays disabled
        else if (panelManager.getPanelManagerType() == IDMGPanelManager.TASKGUIDE) {

            panelManager.setButtonState(0, false);
            return;
        }

        else {
            // With no data attached, the button is enabled.
            if (ivViewObj.ivData == null) {
                // Old mining without connection
                panelManager.setButtonState(0, true);
                return;
            }

            Vector fieldNames = new Vector();
            Vector fieldTypes = new Vector();
            Idmg.getCurrentMiningBaseView().getDataViewObject(ivViewObj.ivData).getFieldsNameType(fieldNames, fieldTypes);

            for (int i = 0; i < fieldNames.size(); i++) {
                String tempField = (String) fieldNames.elementAt(i);
                if (tempField.trim().length() > 0) numberOfFields++;
            }

            // Counts non-blank field names. For example, data fields "a" and " " give 1, which is
            // below 2, so the button is enabled; with two or more fields it is disabled.
            if (numberOfFields < smallIndex) {
                panelManager.setButtonState(0, true);
                return;
            }
            panelManager.setButtonState(0, false);
        }
    }


    /**
     * chkOkForNext needs panelManager, so it runs here as soon as one is given.
     */
    public void setPanelManager(IDMGPanelManager pm)
    {
        panelManager = pm;
        chkOkForNext();
    } //end setPanelManager


    /**
     * Lays out two rows. The top holds the field lists, the move buttons and the dependent
     * variable; the bottom holds the mode choice and the result selection.
     */
    IDMGStatLinearRegressionParamsPanel(IDMGBaseView view) {
        ivViewObj = (IDMGStatLinearRegressionView) view;
        try {
            setLayout(new GridLayout(2, 1, 5, 5));
            setBackground(new Color(0xc0c0c0));
            {
                panel1 = new Panel();
                // Each top component gets explicit starting bounds and is then registered with
                // this resize layout with four factors.
                IDMGResizeLayout panel1Layout = new IDMGResizeLayout();
                panel1.setLayout(panel1Layout);
                panel1.setBounds(0, 0, 540, 200);
                add(panel1);
                {
                    borderPanel4 = new BorderPanel();
                    borderPanel4.setLayout(new BorderLayout(0, 0));
                    borderPanel4.setBounds(0, 0, 235, 40);
                    panel1.add(borderPanel4);
                    borderPanel4.setPadding(0, 0, 0, 0);
                    borderPanel4.setInternalInsets(new Insets(0, 0, 0, 0));
                    {
                        wrappingLabel2 = new WrappingLabel();
                        borderPanel4.add("Center", wrappingLabel2);
                        wrappingLabel2.setText(Idmg.getMsg(8162));
                    }
                }
                {
                    xLs_AvailableFields = new IDMGAvailableFieldsList(true);
                    panel1.add(xLs_AvailableFields);
                    xLs_AvailableFields.setBounds(0, 40, 235, 155);
                    xLs_AvailableFields.setBackground(Color.white);
                }
                {
                    xBt_Add_IndependentVariables = new Button(Idmg.getMsg(6007));
                    xBt_Add_IndependentVariables.setBounds(245, 40, 50, 23);
                    panel1.add(xBt_Add_IndependentVariables);
                }
                {
                    xBt_AddMlt_IndependentVariables = new Button(Idmg.getMsg(6008));
                    xBt_AddMlt_IndependentVariables.setBounds(245, 64, 50, 23);
                    panel1.add(xBt_AddMlt_IndependentVariables);
                }
                {
                    xBt_Rem_IndependentVariables = new Button(Idmg.getMsg(6000));
                    xBt_Rem_IndependentVariables.setBounds(245, 88, 50, 23);
                    panel1.add(xBt_Rem_IndependentVariables);
                }
                {
                    xBt_RemMlt_IndependentVariables = new Button(Idmg.getMsg(6003));
                    xBt_RemMlt_IndependentVariables.setBounds(245, 112, 50, 23);
                    panel1.add(xBt_RemMlt_IndependentVariables);
                }
                {
                    borderPanel1 = new BorderPanel();
                    borderPanel1.setLayout(new BorderLayout(0, 0));
                    borderPanel1.setBounds(305, 0, 235, 40);
                    panel1.add(borderPanel1);
                    borderPanel1.setPadding(0, 0, 0, 0);
                    borderPanel1.setInternalInsets(new Insets(0, 0, 0, 0));
                    {
                        wrappingLabel1 = new WrappingLabel();
                        borderPanel1.add("Center", wrappingLabel1);
                        wrappingLabel1.setText(Idmg.getMsg(6662));
                    }
                }
                {
                    xLs_IndependentVariables = new List(0, true);
                    panel1.add(xLs_IndependentVariables);
                    xLs_IndependentVariables.setBounds(305, 40, 235, 85);
                    xLs_IndependentVariables.setBackground(Color.white);
                }
                {
                    xBt_Swp_DependentVariable = new Button(Idmg.getMsg(6007));
                    xBt_Swp_DependentVariable.setBounds(245, 148, 50, 23);
                    panel1.add(xBt_Swp_DependentVariable);
                }
                {
                    xBt_Rem_DependentVariable = new Button(Idmg.getMsg(6000));
                    xBt_Rem_DependentVariable.setBounds(245, 172, 50, 23);
                    panel1.add(xBt_Rem_DependentVariable);
                }
                {
                    borderPanel3 = new BorderPanel();
                    borderPanel3.setLayout(new BorderLayout());
                    borderPanel3.setBounds(305, 125, 235, 40);
                    borderPanel3.setPadding(0, 0, 0, 0);
                    borderPanel3.setInternalInsets(new Insets(0, 0, 0, 0));
                    panel1.add(borderPanel3);
                    {
                        wrappingLabel3 = new WrappingLabel(Idmg.getMsg(6116));
                        borderPanel3.add("Center", wrappingLabel3);
                    }
                }
                {
                    xTf_DependentVariable = new TextField();
                    xTf_DependentVariable.setBounds(305, 165, 235, 30);
                    panel1.add(xTf_DependentVariable);
                }
                panel1Layout.add(borderPanel4, 0, 0, 0.5, 0.0);
                panel1Layout.add(xLs_AvailableFields, 0, 0, 0.5, 1.0);
                panel1Layout.add(borderPanel1, 0.5, 0.0, 0.5, 0.0);
                panel1Layout.add(xLs_IndependentVariables, 0.5, 0.0, 0.5, 1.0);
                panel1Layout.add(xBt_Add_IndependentVariables, 0.5, 0.0, 0.0, 0.0);
                panel1Layout.add(xBt_AddMlt_IndependentVariables, 0.5, 0.0, 0.0, 0.0);
                panel1Layout.add(xBt_Rem_IndependentVariables, 0.5, 0.0, 0.0, 0.0);
                panel1Layout.add(xBt_RemMlt_IndependentVariables, 0.5, 0.0, 0.0, 0.0);
                panel1Layout.add(borderPanel3, 0.5, 1.0, 0.5, 0.0);
                panel1Layout.add(xTf_DependentVariable, 0.5, 1.0, 0.5, 0.0);
                panel1Layout.add(xBt_Swp_DependentVariable, 0.5, 1.0, 0.0, 0.0);
                panel1Layout.add(xBt_Rem_DependentVariable, 0.5, 1.0, 0.0, 0.0);
            }
            {
                panel2 = new Panel();
                panel2.setLayout(new BorderLayout());
                panel2.setBounds(0, 200, 540, 200);
                add(panel2);
                {
                    Group1 = new CheckboxGroup();
                    Panel checkBoxPanel = new Panel();
                    checkBoxPanel.setLayout(new GridLayout(2, 1));
                    checkBoxPanel.setBounds(0, 0, 540, 50);
                    panel2.add("North", checkBoxPanel);
                    {
                        // Training mode starts selected; getViewData then applies the stored mode.
                        xRb_TrainingMode = new Checkbox(Idmg.getMsg(6424), Group1, true);
                        xRb_TrainingMode.setBounds(0, 0, 540, 25);
                        checkBoxPanel.add(xRb_TrainingMode);
                    }
                    {
                        xRb_ApplicationMode = new Checkbox(Idmg.getMsg(6021), Group1, false);
                        xRb_ApplicationMode.setBounds(0, 25, 540, 25);
                        checkBoxPanel.add(xRb_ApplicationMode);
                    }
                }
                {
                    // The grid bag places the result container across two columns in row 0, with
                    // the name and comment rows below it.
                    GridBagLayout borderPanel2Layout = new GridBagLayout();
                    borderPanel2 = new BorderPanel();
                    borderPanel2.setLayout(borderPanel2Layout);
                    borderPanel2.setBounds(0, 50, 540, 150);
                    borderPanel2.setPadding(0, 0, 0, 0);
                    borderPanel2.setBevelStyle(0);
                    panel2.add("Center", borderPanel2);
                    {
                        label1 = new Label(Idmg.getMsg(6358));
                        label1.setBounds(10, 129, 199, 23);
                        GridBagConstraints constraints = new GridBagConstraints();
                        constraints.gridx = 0;
                        constraints.gridy = 1;
                        constraints.weightx = 1.0;
                        constraints.fill = GridBagConstraints.HORIZONTAL;
                        constraints.insets = new Insets(0, 10, 0, 0);
                        borderPanel2Layout.setConstraints(label1, constraints);
                        borderPanel2.add(label1);
                    }
                    {
                        label2 = new Label(Idmg.getMsg(6059));
                        label2.setBounds(10, 152, 188, 23);
                        GridBagConstraints constraints = new GridBagConstraints();
                        constraints.gridx = 0;
                        constraints.gridy = 2;
                        constraints.weightx = 1.0;
                        constraints.fill = GridBagConstraints.HORIZONTAL;
                        constraints.insets = new Insets(0, 10, 0, 0);
                        borderPanel2Layout.setConstraints(label2, constraints);
                        borderPanel2.add(label2);
                    }
                    {
                        xIc_InputResult = new IDMGContainer(null, false);
                        xIc_InputResult.setBounds(10, 46, 446, 78);
                        xIc_InputResult.setBackground(new Color(0xffffff));
                        GridBagConstraints constraints = new GridBagConstraints();
                        constraints.gridx = 0;
                        constraints.gridy = 0;
                        constraints.gridwidth = 2;
                        constraints.weightx = 1.0;
                        constraints.weighty = 1.0;
                        constraints.fill = GridBagConstraints.BOTH;
                        constraints.insets = new Insets(5, 10, 5, 10);
                        borderPanel2Layout.setConstraints(xIc_InputResult, constraints);
                        borderPanel2.add(xIc_InputResult);
                    }
                    {
                        textField1 = new TextField();
                        textField1.setBounds(0, 64, 456, 23);
                        GridBagConstraints constraints = new GridBagConstraints();
                        constraints.gridx = 1;
                        constraints.gridy = 1;
                        constraints.weightx = 2.0;
                        constraints.fill = GridBagConstraints.HORIZONTAL;
                        constraints.insets = new Insets(0, 0, 0, 10);
                        borderPanel2Layout.setConstraints(textField1, constraints);
                        borderPanel2.add(textField1);
                    }
                    {
                        textField2 = new TextField();
                        textField2.setBounds(0, 76, 456, 23);
                        GridBagConstraints constraints = new GridBagConstraints();
                        constraints.gridx = 1;
                        constraints.gridy = 2;
                        constraints.weightx = 1.0;
                        constraints.fill = GridBagConstraints.HORIZONTAL;
                        constraints.insets = new Insets(0, 0, 0, 10);
                        borderPanel2Layout.setConstraints(textField2, constraints);
                        borderPanel2.add(textField2);
                    }
                }
            }
        }
        catch (PropertyVetoException pe) {}
        // The data is loaded before any listener is attached, so filling the controls fires no
        // handler. When Idmg.NOAPI is set the controls stay empty and buttonState is not run here.
        if (!Idmg.NOAPI) getViewData();
        xIc_InputResult.addItemListener(this);
        xRb_TrainingMode.addItemListener(this);
        xRb_ApplicationMode.addItemListener(this);
        xLs_AvailableFields.addItemListener(this);
        xLs_IndependentVariables.addItemListener(this);
        xBt_Add_IndependentVariables.addActionListener(this);
        xBt_AddMlt_IndependentVariables.addActionListener(this);
        xBt_Rem_IndependentVariables.addActionListener(this);
        xBt_RemMlt_IndependentVariables.addActionListener(this);
        xBt_Swp_DependentVariable.addActionListener(this);
        xBt_Rem_DependentVariable.addActionListener(this);
        // Read-only, so the dependent can change only through the swap and remove buttons.
        xTf_DependentVariable.setEditable(false);
        textField1.addTextListener(this);
        textField1.setEditable(false);
        textField2.setEditable(false);

    } //end IDMGStatLinearRegressionParamsPanel

    /**
     * Caches the class resolved by loadClass for update's instance check.
     */
    static Class resultViewClass;

    /**
     * Resolves a class by name, wrapping ClassNotFoundException in NoClassDefFoundError so callers
     * need no checked handler.
     */
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

} //end IDMGStatLinearRegressionParamsPanel

/*
 * Edits the classification settings held in ivViewObj: a use mode picked with three grouped radio
 * buttons (train, test, apply), five spinners of training parameters, two lists of result views
 * and a normalize checkbox. The constructor builds the widgets and loads them from ivViewObj
 * through getViewData, and only then attaches this panel as item and text listener. Every widget
 * change marks the panel manager changed, then runs buttonState to enable the controls of the
 * chosen mode and chkOkForNext to set the state of the manager's button 0. updateViewData copies
 * the widgets back into ivViewObj. update refills both result lists when an IDMGResultView is
 * observed.
 */
import java.awt.Frame;
import java.awt.TextField;
import java.awt.event.ItemEvent;
import java.awt.event.TextEvent;
import java.util.Observable;
import java.util.Vector;

import symantec.itools.awt.BorderPanel;

/**
 * Acts as item listener for the three mode radio buttons and both result containers, and as text
 * listener for the text fields inside the five spinners.
 */
public class IDMGNeuralClassModeParamsPanel extends IDMGBaseSubPanel 
    implements java.awt.event.ItemListener, java.awt.event.TextListener 
{
    /**** Variables ****/
    public IDMGClassifySettingsView ivViewObj;
    java.awt.Checkbox xRb_UseModeTrain;
    /**
     * Putting the three use-mode checkboxes in this group makes them act as radio buttons, so at
     * most one of them is on at a time.
     */
    java.awt.CheckboxGroup Group1;
    BorderPanel borderPanel1;
    java.awt.Label xLb_InFraction;
    /**
     * Each spinner is linked to the checkbox after it by setCheckBox, and its inner text field is
     * kept in the matching iTf_ field.
     */
    IDMGSpinner xSp_InFraction;
    java.awt.Checkbox xCb_InFraction;
    java.awt.Label xLb_OutFraction;
    IDMGSpinner xSp_OutFraction;
    java.awt.Checkbox xCb_OutFraction;
    java.awt.Label xLb_MaxNbOfPasses;
    IDMGSpinner xSp_MaxNbOfPasses;
    java.awt.Checkbox xCb_MaxNbOfPasses;
    java.awt.Label xLb_MinCorrectClassifyRate;
    IDMGSpinner xSp_MinCorrectClassifyRate;
    java.awt.Checkbox xCb_MinCorrectClassifyRate;
    java.awt.Label xLb_MaxIncorrectClassifyRate;
    IDMGSpinner xSp_MaxIncorrectClassifyRate;
    java.awt.Checkbox xCb_MaxIncorrectClassifyRate;
    java.awt.Checkbox xRb_UseModeTest;
    java.awt.Checkbox xRb_UseModeAppl;
    java.awt.Checkbox xCb_NormalizeData;
    /**
     * Both containers list result view objects from the current observable mining base; the
     * selected node becomes the result used by test or apply mode.
     */
    IDMGContainer xIc_UseModeTest;
    IDMGContainer xIc_UseModeAppl;
    /**
     * These are the spinners' own text fields, taken with getTextField. Their trimmed text is what
     * validatePanel and chkOkForNext test for emptiness.
     */
    TextField iTf_InFraction;
    TextField iTf_OutFraction;
    TextField iTf_MaxNbOfPasses;
    TextField iTf_MinCorrectClassifyRate;
    TextField iTf_MaxIncorrectClassifyRate;

    /**
     * Each of the three help getters returns a fixed page name as a new String on every call.
     */
    public java.lang.String getHTMLTextURL() {
        return new String("idmgm5am.htm");
    }
    public java.lang.String getHTMLHelpURL() {
        return new String("idmem5am.htm");
    }
    public java.lang.String getHTMLHelpF1URL() {
        return new String("idmvm5am.htm");
    }
    
    /**
     * Uses the same message number as getTabLabel, so the group box and the tab show the same
     * text.
     */
    public java.lang.String getGroupBoxLabel() {
        return Idmg.getMsg(6273); 
    }
    
    public static java.lang.String getTabLabel() {
        return Idmg.getMsg(6273); 
    }
            
    public java.lang.String getTitleText() {
        return Idmg.getMsg(6263); 
    }

    /**
     * Loads ivViewObj into the widgets. A use mode outside 0 to 2 leaves the radio selection as it
     * was, which right after construction is the train button. Always returns true.
     */
    public boolean getViewData() {
        switch (ivViewObj.ivUseMode) {
            case 0 :
                Group1.setSelectedCheckbox(xRb_UseModeTrain);
                xRb_UseModeTrain.setState(true);
                break;
            case 1 :
                Group1.setSelectedCheckbox(xRb_UseModeTest);
                xRb_UseModeTest.setState(true);
                break;
            case 2 :
                Group1.setSelectedCheckbox(xRb_UseModeAppl);
                xRb_UseModeAppl.setState(true);
                break;
            default :
                break;
        }
        // The fractions and the pass count are set as integers and the two rates as doubles.
        xSp_InFraction.setInteger(ivViewObj.ivInFraction);
        xSp_OutFraction.setInteger(ivViewObj.ivOutFraction);
        xSp_MaxNbOfPasses.setInteger(ivViewObj.ivMaxNbOfPasses);
        xSp_MinCorrectClassifyRate.setDouble(ivViewObj.ivMinCorrectClassifyRate);
        xSp_MaxIncorrectClassifyRate.setDouble(ivViewObj.ivMaxIncorrectClassifyRate);
        // Fill in container of results that can be tested
        IDMGObservableMiningBase obs = Idmg.getCurrentObservableMiningBase();
        // Both containers are filled from the same type list {7, 8}, so the test and apply lists
        // hold the same results.
        Vector resultsVect = obs.getResultViewObjectsOfType(new int[] {7, 8});
        xIc_UseModeTest.setContents(resultsVect);
        // Remove "use mode test" selection if no models are there
        if (resultsVect.isEmpty()) {
            // With no results, test mode cannot be picked. The code here only disables the radio
            // button and never enables it.
            xRb_UseModeTest.setEnabled(false);
            xIc_UseModeTest.setEnabled(false);
        }
        // Fill in container of results that can be applied
        resultsVect = obs.getResultViewObjectsOfType(new int[] {7, 8});
        xIc_UseModeAppl.setContents(resultsVect);
        // Remove "use mode apply" selection if no models are there
        if (resultsVect.isEmpty()) {
            xRb_UseModeAppl.setEnabled(false);
            xIc_UseModeAppl.setEnabled(false);
        }
        // Must run after setContents, so that the stored result name can be matched against items
        // already in the list. Train mode (0) selects no item.
        switch (ivViewObj.ivUseMode) {
            case 0 :
                break;
            case 1 :
                xIc_UseModeTest.setSelectedViewItem(ivViewObj.ivClassifyResult);
                break;
            case 2 :
                xIc_UseModeAppl.setSelectedViewItem(ivViewObj.ivClassifyResult);
                break;
            default :
                break;
        }
        xCb_NormalizeData.setState(ivViewObj.ivNormalizeData);
        // Runs last so that the enabled state of each widget matches the mode just restored.
        buttonState();
        return true;
    }
    
    /**
     * Reverse of getViewData. The three independent ifs rely on the group to leave at most one
     * radio on. In test or apply mode the result name is taken from the selected node's proxy. It
     * becomes "" when there is no selection or no proxy: test mode with nothing picked stores
     * ivUseMode 1 and ivClassifyResult "". Always returns true.
     */
    public boolean updateViewData() {
        IDMGResultView rView = null;
        if (xRb_UseModeTrain.getState()) {
            ivViewObj.ivUseMode = 0;
            ivViewObj.ivClassifyResult = "";
        }
        if (xRb_UseModeTest.getState()) {
            ivViewObj.ivUseMode = 1;
            // The selected node is cast to IDMGResultView and its proxy to IDMResult; a node of
            // another type would throw ClassCastException.
            rView = (IDMGResultView)xIc_UseModeTest.getSelectedNode();
            if (rView != null) {
                IDMResult mObjFromView = (IDMResult)rView.getProxy();
                if (mObjFromView != null) {
                    ivViewObj.ivClassifyResult = mObjFromView.getName();
                }
                else {
                    ivViewObj.ivClassifyResult = "";
                }
            }
            else {
                ivViewObj.ivClassifyResult = "";
            }
        }
        if (xRb_UseModeAppl.getState()) {
            ivViewObj.ivUseMode = 2;
            rView = (IDMGResultView)xIc_UseModeAppl.getSelectedNode();
            if (rView != null) {
                IDMResult mObjFromView = (IDMResult)rView.getProxy();
                if (mObjFromView != null) {
                    ivViewObj.ivClassifyResult = mObjFromView.getName();
                }
                else {
                    ivViewObj.ivClassifyResult = "";
                }
            }
            else {
                ivViewObj.ivClassifyResult = "";
            }
        }
        
        // The spinner values are copied in every mode, including while test or apply mode has them
        // disabled.
        ivViewObj.ivInFraction   = xSp_InFraction.getInteger();
        ivViewObj.ivOutFraction  = xSp_OutFraction.getInteger();
        ivViewObj.ivMaxNbOfPasses  = xSp_MaxNbOfPasses.getInteger();
        ivViewObj.ivMinCorrectClassifyRate = xSp_MinCorrectClassifyRate.getDouble();
        ivViewObj.ivMaxIncorrectClassifyRate = xSp_MaxIncorrectClassifyRate.getDouble();
        ivViewObj.ivNormalizeData = xCb_NormalizeData.getState();
        return true;
    }
    
    /**
     * For each numeric field that is blank after trimming, shows an info dialog with message 8303.
     * The dialog is filled with the same message number used for that field's label, so it names
     * the field by its label text. Several blank fields give several dialogs in field order.
     * Nothing is returned and nothing stops the caller.
     */
    public void validatePanel() {
        if (iTf_InFraction.getText().trim().length() == 0) {
            // The cast requires panelManager to be a Frame at run time; otherwise it throws
            // ClassCastException.
            IDMGException.displayInfoDialog(((Frame)panelManager), 
                Idmg.getMsg(8303,
                    new Object[]{ 
                        Idmg.getMsg(6200)
                    }), 
                    8303);
        }
        if (iTf_OutFraction.getText().trim().length() == 0) {
            IDMGException.displayInfoDialog(((Frame)panelManager), 
                Idmg.getMsg(8303,
                    new Object[]{ 
                        Idmg.getMsg(6303)
                    }), 
                    8303);
        }
        if (iTf_MaxNbOfPasses.getText().trim().length() == 0) {
            IDMGException.displayInfoDialog(((Frame)panelManager), 
                Idmg.getMsg(8303,
                    new Object[]{ 
                        Idmg.getMsg(6241)
                    }), 
                    8303);
        }
        if (iTf_MinCorrectClassifyRate.getText().trim().length() == 0) {
            IDMGException.displayInfoDialog(((Frame)panelManager), 
                Idmg.getMsg(8303,
                    new Object[]{ 
                        Idmg.getMsg(6011)
                    }), 
                    8303);
        }
        if (iTf_MaxIncorrectClassifyRate.getText().trim().length() == 0) {
            IDMGException.displayInfoDialog(((Frame)panelManager), 
                Idmg.getMsg(8303,
                    new Object[]{ 
                        Idmg.getMsg(6146)
                    }), 
                    8303);
        }
        IDMGResultView rView = null;
        // Test or apply mode without a selected result gives message 8324, filled with that radio
        // button's own label text.
        if (xRb_UseModeTest.getState()) {
            rView = (IDMGResultView)xIc_UseModeTest.getSelectedNode();
            if (rView == null) {
                IDMGException.displayInfoDialog(((Frame)panelManager), 
                    Idmg.getMsg(8324,
                        new Object[]{ 
                            Idmg.getMsg(6416)
                        }), 
                        8324);
            }
        }
        if (xRb_UseModeAppl.getState()) {
            rView = (IDMGResultView)xIc_UseModeAppl.getSelectedNode();
            if (rView == null) {
                IDMGException.displayInfoDialog(((Frame)panelManager), 
                    Idmg.getMsg(8324,
                        new Object[]{ 
                            Idmg.getMsg(6021)
                        }), 
                        8324);
            }
        }
    }
    
    /**
     * Any edit or clearing of a spinner's text marks the panel changed and re-evaluates widget
     * states and the button.
     */
    public void textValueChanged(TextEvent e) {
        panelManager.setChanged();
        buttonState();
        chkOkForNext();
    }

    /**
     * Every item event marks the panel changed, deselections and container picks included. Only a
     * SELECTED event from a radio button pushes the new mode into ivViewObj at once. A container
     * pick still reaches chkOkForNext, so choosing a result can enable button 0.
     */
    public void itemStateChanged(ItemEvent e) {
        panelManager.setChanged();
        Object src = e.getSource();
        if (e.getStateChange() == ItemEvent.SELECTED) {
            if (src == xRb_UseModeTrain) {
                ivViewObj.setUseMode(0);
            }
            if (src == xRb_UseModeTest) {
                ivViewObj.setUseMode(1);
            }
            if (src == xRb_UseModeAppl) {
                ivViewObj.setUseMode(2);
            }
        }
        buttonState();
        chkOkForNext();
    }

    /**
     * Train mode enables all fifteen label, spinner and checkbox widgets of the parameter rows and
     * disables both containers. Test or apply mode disables those fifteen and enables only its own
     * container. With no radio on, nothing changes.
     */
    protected void buttonState() {
        if (xRb_UseModeTrain.getState()) {
            xLb_InFraction.setEnabled(true);
            xSp_InFraction.setEnabled(true);
            xCb_InFraction.setEnabled(true);
            xLb_OutFraction.setEnabled(true);
            xSp_OutFraction.setEnabled(true);
            xCb_OutFraction.setEnabled(true);
            xLb_MaxNbOfPasses.setEnabled(true);
            xSp_MaxNbOfPasses.setEnabled(true);
            xCb_MaxNbOfPasses.setEnabled(true);
            xLb_MinCorrectClassifyRate.setEnabled(true);
            xSp_MinCorrectClassifyRate.setEnabled(true);
            xCb_MinCorrectClassifyRate.setEnabled(true);
            xLb_MaxIncorrectClassifyRate.setEnabled(true);
            xSp_MaxIncorrectClassifyRate.setEnabled(true);
            xCb_MaxIncorrectClassifyRate.setEnabled(true);
            xIc_UseModeTest.setEnabled(false);
            xIc_UseModeAppl.setEnabled(false);
        }
        if (xRb_UseModeTest.getState()) {
            xLb_InFraction.setEnabled(false);
            xSp_InFraction.setEnabled(false);
            xCb_InFraction.setEnabled(false);
            xLb_OutFraction.setEnabled(false);
            xSp_OutFraction.setEnabled(false);
            xCb_OutFraction.setEnabled(false);
            xLb_MaxNbOfPasses.setEnabled(false);
            xSp_MaxNbOfPasses.setEnabled(false);
            xCb_MaxNbOfPasses.setEnabled(false);
            xLb_MinCorrectClassifyRate.setEnabled(false);
            xSp_MinCorrectClassifyRate.setEnabled(false);
            xCb_MinCorrectClassifyRate.setEnabled(false);
            xLb_MaxIncorrectClassifyRate.setEnabled(false);
            xSp_MaxIncorrectClassifyRate.setEnabled(false);
            xCb_MaxIncorrectClassifyRate.setEnabled(false);
            xIc_UseModeTest.setEnabled(true);
            xIc_UseModeAppl.setEnabled(false);
        }            
        if (xRb_UseModeAppl.getState()) {
            xLb_InFraction.setEnabled(false);
            xSp_InFraction.setEnabled(false);
            xCb_InFraction.setEnabled(false);
            xLb_OutFraction.setEnabled(false);
            xSp_OutFraction.setEnabled(false);
            xCb_OutFraction.setEnabled(false);
            xLb_MaxNbOfPasses.setEnabled(false);
            xSp_MaxNbOfPasses.setEnabled(false);
            xCb_MaxNbOfPasses.setEnabled(false);
            xLb_MinCorrectClassifyRate.setEnabled(false);
            xSp_MinCorrectClassifyRate.setEnabled(false);
            xCb_MinCorrectClassifyRate.setEnabled(false);
            xLb_MaxIncorrectClassifyRate.setEnabled(false);
            xSp_MaxIncorrectClassifyRate.setEnabled(false);
            xCb_MaxIncorrectClassifyRate.setEnabled(false);
            xIc_UseModeTest.setEnabled(false);
            xIc_UseModeAppl.setEnabled(true);
        }            
    }

    /**
     * Sets button 0 of the panel manager. All five numeric fields must be non-blank in every mode;
     * then train mode enables the button, and test or apply mode enables it only if its container
     * has a selected node. Example: test mode, all fields filled, no result picked gives false. If
     * the fields are filled but no radio is on, the button is left as it was.
     */
    protected void chkOkForNext() {
        IDMGResultView rView = null;
        if (iTf_InFraction.getText().trim().length() > 0 &&
            iTf_OutFraction.getText().trim().length() > 0 &&
            iTf_MaxNbOfPasses.getText().trim().length() > 0 &&
            iTf_MinCorrectClassifyRate.getText().trim().length() > 0 &&
            iTf_MaxIncorrectClassifyRate.getText().trim().length() > 0) {
            if (xRb_UseModeTrain.getState()) {
                panelManager.setButtonState(0, true);    
                return;
            }
            if (xRb_UseModeTest.getState()) {
                rView = (IDMGResultView)xIc_UseModeTest.getSelectedNode();
                if (rView != null) {
                    panelManager.setButtonState(0, true);    
                    return;
                }
                else {
                    panelManager.setButtonState(0, false);    
                    return;
                }
            }
            if (xRb_UseModeAppl.getState()) {
                rView = (IDMGResultView)xIc_UseModeAppl.getSelectedNode();
                if (rView != null) {
                    panelManager.setButtonState(0, true);    
                    return;
                }
                else {
                    panelManager.setButtonState(0, false);    
                    return;
                }
            }
        }
        else {
            // fields are not valid if numeric fields are not filled in
            panelManager.setButtonState(0, false);    
            return;
        }
    }
    
    /**
     * chkOkForNext uses panelManager, so it can only run after this call. That is why the
     * constructor reaches only buttonState, through getViewData. Calling it here makes the button
     * reflect the values loaded at construction.
     */
    public void setPanelManager( IDMGPanelManager panelMgr ) {
        this.panelManager = panelMgr;
        chkOkForNext(); 
    }

    /**
     * Observer callback that acts only when the argument is an IDMGResultView. It refills both
     * containers and restores each selection by index, not by item, so a list that changes before
     * the old position selects a different entry.
     */
    public void update( Observable observed, Object arg ) {
        if (IDMGResultView.class.isInstance(arg))
        {
            // Refresh the models container
            int currentSelectedIdx = xIc_UseModeTest.getSelectedIndex();
            IDMGObservableMiningBase obs = Idmg.getCurrentObservableMiningBase();
            Vector resultsVect;
            // Fill in container of results that can be tested
            resultsVect = obs.getResultViewObjectsOfType(new int[] {7, 8});
            // setContents replaces the list, so the index is read first and reapplied afterwards.
            xIc_UseModeTest.setContents(resultsVect);
            xIc_UseModeTest.setSelectedIndex(currentSelectedIdx);
            // Remove "use mode test" selection if no models are there
            if (resultsVect.isEmpty()) {
                xRb_UseModeTest.setEnabled(false);
                xIc_UseModeTest.setEnabled(false);
            }
            // Refresh the models container
            currentSelectedIdx = xIc_UseModeAppl.getSelectedIndex();
            resultsVect = obs.getResultViewObjectsOfType(new int[] {7, 8});
            xIc_UseModeAppl.setContents(resultsVect);
            xIc_UseModeAppl.setSelectedIndex(currentSelectedIdx);
            // Remove "use mode apply" selection if no models are there
            if (resultsVect.isEmpty()) {
                xRb_UseModeAppl.setEnabled(false);
                xIc_UseModeAppl.setEnabled(false);
            }
        }
    }

    // AWT contructor
    IDMGNeuralClassModeParamsPanel(IDMGBaseView anArg ) {
        // The cast happens before any widget exists, so a wrong argument type fails before
        // anything is built.
        ivViewObj = (IDMGClassifySettingsView)anArg;
        try
        {
                        // Outer layout. The bounds set on each widget give its starting position,
                        // and the layout registrations after the child widgets are built give each
                        // one its four resize factors.
                        IDMGResizeLayout idmgResizeLayout1 = new IDMGResizeLayout();
                        this.setLayout(idmgResizeLayout1);

                        Group1 = new java.awt.CheckboxGroup();
                        xRb_UseModeTrain = new java.awt.Checkbox(Idmg.getMsg(6424), Group1, true);
                        xRb_UseModeTrain.setBounds(0, 0, 540, 25);
                        this.add("North", xRb_UseModeTrain);

                        // Holds the five parameter rows. Each row is 30 high, at y 0, 32, 64, 96
                        // and 128, a step of 32, so the last row ends at 158 inside the panel's
                        // height of 175.
                        borderPanel1 = new BorderPanel();
                        IDMGResizeLayout idmgResizeLayout2 = new IDMGResizeLayout();
                        borderPanel1.setLayout(idmgResizeLayout2);
                        borderPanel1.setBounds(0, 25, 540, 175);
                        borderPanel1.setPadding(0, 0, 0, 0);
                        borderPanel1.setIPadTop(2);
                        borderPanel1.setIPadBottom(0);
                        borderPanel1.setBevelStyle(0);
this.add(borderPanel1);

                        xLb_InFraction = new java.awt.Label(Idmg.getMsg(6200), java.awt.Label.RIGHT);
                        xLb_InFraction.setBounds(0, 0, 247, 30);
                        borderPanel1.add(xLb_InFraction);

                        xSp_InFraction = new IDMGSpinner(IDMGSpinner.INT_SPINNER);
                        xSp_InFraction.setBounds(247, 0, 70, 30);
                        borderPanel1.add(xSp_InFraction);

                        xCb_InFraction = new java.awt.Checkbox(Idmg.getMsg(6444));
                        xCb_InFraction.setBounds(317, 0, 226, 30);
                        borderPanel1.add(xCb_InFraction);

                        // In-fraction: minimum 1, step 5, default 4, linked to its checkbox. The
                        // out-fraction further down allows a minimum of 0 instead.
                        xSp_InFraction.setMinimum(1.0);
                        xSp_InFraction.setIncrement(5.0);
                        xSp_InFraction.setCheckBox(xCb_InFraction);
                        xSp_InFraction.setDefaultNum(4.0);
                        // The text field is taken after the spinner is configured and kept for
                        // listening and blank checks.
                        iTf_InFraction = xSp_InFraction.getTextField();

                        xLb_OutFraction = new java.awt.Label(Idmg.getMsg(6303), java.awt.Label.RIGHT);
                        xLb_OutFraction.setBounds(0, 32, 247, 30);
                        borderPanel1.add(xLb_OutFraction);

                        xSp_OutFraction = new IDMGSpinner(IDMGSpinner.INT_SPINNER);
                        xSp_OutFraction.setBounds(247, 32, 70, 30);
                        borderPanel1.add(xSp_OutFraction);

                        xCb_OutFraction = new java.awt.Checkbox(Idmg.getMsg(6444));
                        xCb_OutFraction.setBounds(317, 32, 226, 30);
                        borderPanel1.add(xCb_OutFraction);

                        xSp_OutFraction.setMinimum(0.0);
                        xSp_OutFraction.setIncrement(5.0);
                        xSp_OutFraction.setCheckBox(xCb_OutFraction);
                        xSp_OutFraction.setDefaultNum(1.0);
                        iTf_OutFraction = xSp_OutFraction.getTextField();

                        xLb_MaxNbOfPasses = new java.awt.Label(Idmg.getMsg(6241), java.awt.Label.RIGHT);
                        xLb_MaxNbOfPasses.setBounds(0, 64, 247, 30);
                        borderPanel1.add(xLb_MaxNbOfPasses);

                        xSp_MaxNbOfPasses = new IDMGSpinner(IDMGSpinner.INT_SPINNER);
                        xSp_MaxNbOfPasses.setBounds(247, 64, 70, 30);
                        borderPanel1.add(xSp_MaxNbOfPasses);

                        xCb_MaxNbOfPasses = new java.awt.Checkbox(Idmg.getMsg(6444));
                        xCb_MaxNbOfPasses.setBounds(317, 64, 226, 30);
                        borderPanel1.add(xCb_MaxNbOfPasses);

                        // Pass count: minimum 1, step 5, default 500.
                        xSp_MaxNbOfPasses.setMinimum(1.0);
                        xSp_MaxNbOfPasses.setIncrement(5.0);
                        xSp_MaxNbOfPasses.setCheckBox(xCb_MaxNbOfPasses);
                        xSp_MaxNbOfPasses.setDefaultNum(500.0);
                        iTf_MaxNbOfPasses = xSp_MaxNbOfPasses.getTextField();

                        xLb_MinCorrectClassifyRate = new java.awt.Label(Idmg.getMsg(6011), java.awt.Label.RIGHT);
                        xLb_MinCorrectClassifyRate.setBounds(0, 96, 247, 30);
                        borderPanel1.add(xLb_MinCorrectClassifyRate);

                        xSp_MinCorrectClassifyRate = new IDMGSpinner(IDMGSpinner.INT_SPINNER);
                        xSp_MinCorrectClassifyRate.setBounds(247, 96, 70, 30);
                        borderPanel1.add(xSp_MinCorrectClassifyRate);

                        xCb_MinCorrectClassifyRate = new java.awt.Checkbox(Idmg.getMsg(6444));
                        xCb_MinCorrectClassifyRate.setBounds(317, 96, 226, 30);
                        borderPanel1.add(xCb_MinCorrectClassifyRate);

                        // Only the two rates get a maximum, so they stay within 0 to 100. Their
                        // defaults are 80 for the minimum correct rate and 10 for the maximum
                        // incorrect rate.
                        xSp_MinCorrectClassifyRate.setMinimum(0.0);
                        xSp_MinCorrectClassifyRate.setMaximum(100.0);
                        xSp_MinCorrectClassifyRate.setIncrement(5.0);
                        xSp_MinCorrectClassifyRate.setCheckBox(xCb_MinCorrectClassifyRate);
                        xSp_MinCorrectClassifyRate.setDefaultNum(80.0);
                        iTf_MinCorrectClassifyRate = xSp_MinCorrectClassifyRate.getTextField();

                        xLb_MaxIncorrectClassifyRate = new java.awt.Label(Idmg.getMsg(6146), java.awt.Label.RIGHT);
                        xLb_MaxIncorrectClassifyRate.setBounds(0, 128, 247, 30);
                        borderPanel1.add(xLb_MaxIncorrectClassifyRate);

                        xSp_MaxIncorrectClassifyRate = new IDMGSpinner(IDMGSpinner.INT_SPINNER);
                        xSp_MaxIncorrectClassifyRate.setBounds(247, 128, 70, 30);
                        borderPanel1.add(xSp_MaxIncorrectClassifyRate);

                        xCb_MaxIncorrectClassifyRate = new java.awt.Checkbox(Idmg.getMsg(6444));
                        xCb_MaxIncorrectClassifyRate.setBounds(317, 128, 226, 30);
                        borderPanel1.add(xCb_MaxIncorrectClassifyRate);

                        xSp_MaxIncorrectClassifyRate.setMinimum(0.0);
                        xSp_MaxIncorrectClassifyRate.setMaximum(100.0);
                        xSp_MaxIncorrectClassifyRate.setIncrement(5.0);
                        xSp_MaxIncorrectClassifyRate.setCheckBox(xCb_MaxIncorrectClassifyRate);
                        xSp_MaxIncorrectClassifyRate.setDefaultNum(10.0);
                        iTf_MaxIncorrectClassifyRate = xSp_MaxIncorrectClassifyRate.getTextField();

                        // The label, spinner and checkbox of each row get the same three factor
                        // patterns, repeated row by row.
                        idmgResizeLayout2.add(xLb_InFraction, 0.0, 0.0, 0.5, 0.0);
                        idmgResizeLayout2.add(xSp_InFraction, 0.5, 0.0, 0.0, 0.0);
                        idmgResizeLayout2.add(xCb_InFraction, 0.5, 0.0, 0.5, 0.0);
                        idmgResizeLayout2.add(xLb_OutFraction, 0.0, 0.0, 0.5, 0.0);
                        idmgResizeLayout2.add(xSp_OutFraction, 0.5, 0.0, 0.0, 0.0);
                        idmgResizeLayout2.add(xCb_OutFraction, 0.5, 0.0, 0.5, 0.0);
                        idmgResizeLayout2.add(xLb_MaxNbOfPasses, 0.0, 0.0, 0.5, 0.0);
                        idmgResizeLayout2.add(xSp_MaxNbOfPasses, 0.5, 0.0, 0.0, 0.0);
                        idmgResizeLayout2.add(xCb_MaxNbOfPasses, 0.5, 0.0, 0.5, 0.0);
                        idmgResizeLayout2.add(xLb_MinCorrectClassifyRate, 0.0, 0.0, 0.5, 0.0);
                        idmgResizeLayout2.add(xSp_MinCorrectClassifyRate, 0.5, 0.0, 0.0, 0.0);
                        idmgResizeLayout2.add(xCb_MinCorrectClassifyRate, 0.5, 0.0, 0.5, 0.0);
                        idmgResizeLayout2.add(xLb_MaxIncorrectClassifyRate, 0.0, 0.0, 0.5, 0.0);
                        idmgResizeLayout2.add(xSp_MaxIncorrectClassifyRate, 0.5, 0.0, 0.0, 0.0);
                        idmgResizeLayout2.add(xCb_MaxIncorrectClassifyRate, 0.5, 0.0, 0.5, 0.0);

                        // The test and apply radios sit side by side, each 266 wide, at x 0 and
                        // 274, leaving an 8-pixel gap. Their containers below run from y 225 for
                        // 150 pixels, ending at 375, where the normalize checkbox starts.
                        xRb_UseModeTest = new java.awt.Checkbox(Idmg.getMsg(6416), Group1, false);
                        xRb_UseModeTest.setBounds(0, 200, 266, 25);
                        this.add(xRb_UseModeTest);

                        xIc_UseModeTest = new IDMGContainer(null, false);
                        xIc_UseModeTest.setBounds(0, 225, 266, 150);
                        this.add(xIc_UseModeTest);

                        xRb_UseModeAppl = new java.awt.Checkbox(Idmg.getMsg(6021), Group1, false);
                        xRb_UseModeAppl.setBounds(274, 200, 266, 25);
                        this.add(xRb_UseModeAppl);

                        xIc_UseModeAppl = new IDMGContainer(null, false);
                        xIc_UseModeAppl.setBounds(274, 225, 266, 150);
                        this.add(xIc_UseModeAppl);

                        xCb_NormalizeData = new java.awt.Checkbox(Idmg.getMsg(6353));
                        xCb_NormalizeData.setBounds(0, 375, 540, 25);
                        this.add("South", xCb_NormalizeData);
                        // This default holds only until getViewData below copies ivNormalizeData
                        // into the checkbox.
                        xCb_NormalizeData.setState(true);

                        idmgResizeLayout1.add(xRb_UseModeTrain, 0.0, 0.0, 1.0, 0.0);
                        idmgResizeLayout1.add(borderPanel1, 0.0, 0.0, 1.0, 0.0);
                        idmgResizeLayout1.add(xRb_UseModeTest, 0.0, 0.0, 0.5, 0.0);
                        idmgResizeLayout1.add(xIc_UseModeTest, 0.0, 0.0, 0.5, 1.0);
                        idmgResizeLayout1.add(xRb_UseModeAppl, 0.5, 0.0, 0.5, 0.0);
                        idmgResizeLayout1.add(xIc_UseModeAppl, 0.5, 0.0, 0.5, 1.0);
                        idmgResizeLayout1.add(xCb_NormalizeData, 0.0, 1.0, 1.0, 0.0);

        }
        catch (java.beans.PropertyVetoException e)
        {
                // do nothing
        }
        // Loads the settings before any listener of this panel is attached, so filling the widgets
        // does not reach textValueChanged or itemStateChanged.
        getViewData();
        xRb_UseModeTrain.addItemListener(this);
        xRb_UseModeTest.addItemListener(this);
        xRb_UseModeAppl.addItemListener(this);
        // Listening on the containers makes a result pick re-run chkOkForNext.
        xIc_UseModeTest.addItemListener(this);
        xIc_UseModeAppl.addItemListener(this);
        // Listening on the spinners' text fields makes typing or clearing a value re-check the
        // button state.
        iTf_InFraction.addTextListener(this);
        iTf_OutFraction.addTextListener(this);
        iTf_MaxNbOfPasses.addTextListener(this);
        iTf_MinCorrectClassifyRate.addTextListener(this);
        iTf_MaxIncorrectClassifyRate.addTextListener(this);
    }
}

/*
 * Edits four association-mining settings (minimum support, minimum confidence, maximum rule length
 * and an item constraint list) and copies them between on-screen widgets and an
 * IDMGAssocSettingsView model. The constructor builds the widgets, fills them from the model
 * through getViewData, and only then registers the panel as listener. Every later edit goes
 * through textValueChanged or itemStateChanged, which mark the manager changed, show or hide the
 * item list through buttonState and enable or disable button 0 through chkOkForNext.
 * updateViewData writes the widgets back, turning the delimited item text into nested constraint
 * vectors, and constraintsToString reverses that for display.
 */
import java.awt.Checkbox;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.beans.PropertyVetoException;
import java.util.StringTokenizer;
import java.util.Vector;

import symantec.itools.awt.BorderPanel;

/**
 * Listens to its own checkboxes and text fields, so each change is handled in one place.
 */
public class IDMGAssocParamsPanel extends IDMGBaseSubPanel
        implements ItemListener, TextListener {
    /**
     * The three URL getters return fixed page names, each for a different help entry point.
     */
    public String getHTMLTextURL() {
        return new String("idmgm011.htm");
    }

    public String getHTMLHelpURL() {
        return new String("idmem011.htm");
    }

    public String getHTMLHelpF1URL() {
        return new String("idmvm011.htm");
    }

    public String getGroupBoxLabel() {
        return Idmg.getMsg(6311);
    }

    /**
     * Static and returning the same message as getGroupBoxLabel, so a caller can label the tab
     * without building the panel.
     */
    public static String getTabLabel() {
        return Idmg.getMsg(6311);
    }

    public String getTitleText() {
        return Idmg.getMsg(6258);
    }

    // Fill in the fields from the model
    public boolean getViewData() {
        // Spinners are set before the constraint option so that buttonState below sees the final
        // option text.
        xSp_MinSupport.setDouble(ivViewObj.ivMinSupport);
        xSp_MinConfidence.setDouble(ivViewObj.ivMinConfidence);
        xSp_MaxRuleLength.setInteger(ivViewObj.ivMaxRuleLength);
        xTf_ItemConstraints.setText(constraintsToString());
        // The option shown is derived from the stored constraint shape rather than saved
        // separately: no constraints gives message 6289, the shape constraintsExclude recognises
        // gives 6496, any other shape gives 6495.
        if (ivViewObj.ivItemConstraints.isEmpty())
            xSp_ItemConstraints.setText(Idmg.getMsg(6289));
        else if (constraintsExclude())
            xSp_ItemConstraints.setText(Idmg.getMsg(6496));
        else
            xSp_ItemConstraints.setText(Idmg.getMsg(6495));
        // Syncs the item list's visibility with the option just set; the next-button state is not
        // touched here.
        buttonState();
        return true;
    }

    // Fill in the model from the fields.
    public boolean updateViewData() {
        ivViewObj.ivMinSupport = xSp_MinSupport.getDouble();
        ivViewObj.ivMinConfidence = xSp_MinConfidence.getDouble();
        ivViewObj.ivMaxRuleLength = xSp_MaxRuleLength.getInteger();
        // Replaces the whole constraint vector; when the option shows message 6289 the result is
        // empty whatever the list field holds.
        ivViewObj.ivItemConstraints = constraintsFromString();
        return true;
    }

    // Validate the panels and set up error messages that might
    // be needed
    public void validatePanel() {
        // Check that the required fields are filled
        if (iTf_MinSupport.getText().trim().length() == 0) {
            // Each check only shows an information dialog and does not return, so with several
            // blank fields the user sees one dialog per blank field in turn.
            IDMGException.displayInfoDialog((Frame) panelManager,
                                            Idmg.getMsg(8303,
                                                        new Object[] { Idmg.getMsg(6254) }),
                                            8303);
        }
        if (iTf_MinConfidence.getText().trim().length() == 0) {
            IDMGException.displayInfoDialog((Frame) panelManager,
                                            Idmg.getMsg(8303,
                                                        new Object[] { Idmg.getMsg(6250) }),
                                            8303);
        }
        if (iTf_MaxRuleLength.getText().trim().length() == 0) {
            IDMGException.displayInfoDialog((Frame) panelManager,
                                            Idmg.getMsg(8303,
                                                        new Object[] { Idmg.getMsg(6244) }),
                                            8303);
        }
        // The item list is required only when an option other than 6289 is shown; the dialog names
        // the list label, the delimiter, the group label, the chosen option and the 6289 text.
        if (!xSp_ItemConstraints.getText().equals(Idmg.getMsg(6289)) &&
            xTf_ItemConstraints.getText().trim().length() == 0) {
            IDMGException.displayInfoDialog((Frame) panelManager,
                                            Idmg.getMsg(8305,
                                                        new Object[] { Idmg.getMsg(6216),
                                                                       String.valueOf(Idmg.preferences.listDelimiter),
                                                                       Idmg.getMsg(6214),
                                                                       xSp_ItemConstraints.getText(),
                                                                       Idmg.getMsg(6289) }),
                                            8305);
        }
    }

    // Listen to values being changed and tell its manager so
    public void textValueChanged(TextEvent TE) {
        // Called for the item list field and for the spinners' own text fields, so typing in a
        // spinner or cycling the option text both land here.
        panelManager.setChanged();
        buttonState();
        chkOkForNext();
    }

    public void itemStateChanged(ItemEvent evt) {
        panelManager.setChanged();
        Object source = evt.getSource();
        // Checking the item-constraint box empties the list field, so no stale items survive.
        if (evt.getStateChange() == ItemEvent.SELECTED &&
            source == xCb_ItemConstraints)
            xTf_ItemConstraints.setText("");
        buttonState();
        chkOkForNext();
    }

    // Show the item list only when a constraint option other than
    // the default one is chosen.
    protected void buttonState() {
        // The list is hidden and read-only when the box is checked or the option shows 6289, and
        // shown and editable only otherwise.
        if (xCb_ItemConstraints.getState()) {
            xLb_Items.setVisible(false);
            xTf_ItemConstraints.setVisible(false);
            xTf_ItemConstraints.setEditable(false);
        } else if (xSp_ItemConstraints.getText().equals(Idmg.getMsg(6289))) {
            xLb_Items.setVisible(false);
            xTf_ItemConstraints.setVisible(false);
            xTf_ItemConstraints.setEditable(false);
        } else {
            xLb_Items.setVisible(true);
            xTf_ItemConstraints.setVisible(true);
            xTf_ItemConstraints.setEditable(true);
        }
    }

    //  Set the next button according to whether enough is filled in
    protected void chkOkForNext() {
        // Supports, confidence and max length must be filled
        if (iTf_MinSupport.getText().trim().length() > 0 &&
            iTf_MinConfidence.getText().trim().length() > 0 &&
            iTf_MaxRuleLength.getText().trim().length() > 0) {
            // List of constraints is ok for next if None is selected
            if (xSp_ItemConstraints.getText().equals(Idmg.getMsg(6289))) {
                // Button 0 is enabled when all three numeric fields hold non-blank text and either
                // the option is 6289 or the list field is non-blank; for example, support "5",
                // confidence "25", length "0", option 6495 and an empty list leave it disabled.
                panelManager.setButtonState(0, true);
            }
            // If any list is specified, one must be filled
            else if (xTf_ItemConstraints.getText().trim().length() > 0) {
                panelManager.setButtonState(0, true);
            } else {
                panelManager.setButtonState(0, false);
            }
        } else
            panelManager.setButtonState(0, false);
    }

    /**
     * Re-evaluates button 0 at once so it matches the values already filled in by the constructor.
     */
    public void setPanelManager(IDMGPanelManager pManager) {
        panelManager = pManager;
        chkOkForNext();
    }

    /**
     * This method tells whether the stored constraints form an exclusion
     * list.
     */
    private boolean constraintsExclude() {
        // Outer vector holds lists of IDMAtomicConstraint; the answer depends only on how many
        // lists there are, the size of the first one, and for a single literal its sign.
        Vector constraints = ivViewObj.ivItemConstraints;
        int i = constraints.size();
        boolean ret = false;
        // Zero lists or more than one list leave the result false.
        if (i > 1)
            ret = false;
        // With exactly one list, two or more literals give true, while a single literal gives true
        // only if its sign is false; an empty inner list leaves false.
        if (i == 1) {
            Vector disjLits = (Vector) constraints.firstElement();
            if (disjLits.size() > 1)
                ret = true;
            if (disjLits.size() == 1) {
                IDMAtomicConstraint lit =
                    (IDMAtomicConstraint) disjLits.firstElement();
                if (lit.ivSign)
                    ret = false;
                else
                    ret = true;
            }
        }
        return ret;
    }

    /**
     * This method turns the delimited item list into a vector of
     * constraints.
     */
    private Vector constraintsFromString() {
        // The list delimiter comes from the global preferences, so display and parsing must read
        // the same setting.
        String delim = String.valueOf(Idmg.preferences.listDelimiter);
        StringTokenizer tok =
            new StringTokenizer(xTf_ItemConstraints.getText(), delim, false);
        Vector cons = new Vector();
        Vector currentDisjList = new Vector();
        IDMAtomicConstraint literal;
        int relation = 0;
        boolean exclude = false;
        String val = "";
        int start = 0;
        // The option text decides the shape: 6289 gives no constraints, 6495 sets the local flag,
        // any other option clears it.
        String option = xSp_ItemConstraints.getText();
        if (option.equals(Idmg.getMsg(6289)))
            return cons;
        else if (option.equals(Idmg.getMsg(6495)))
            exclude = true;
        else
            exclude = false;
        while (tok.hasMoreTokens()) {
            String str = tok.nextToken();
            start = 0;
            boolean stillSpace = true;
            // Counts leading characters at or below 0x20 (space and control characters) until the
            // first visible one.
            while (stillSpace && start < str.length()) {
                if (str.charAt(start) > (char) 0x20)
                    stillSpace = false;
                else
                    start++;
            }

            try {
                // Leading whitespace is kept and trailing whitespace dropped; for example " ab "
                // gives start 1 and val " ab", and an all-blank token is kept whole.
                if (start > 0)
                    val = str.substring(0, start).concat(str.trim());
                else
                    val = str.trim();
            } catch (StringIndexOutOfBoundsException e) {}
            // The relation is always 0 here; only the sign and value vary.
            literal = new IDMAtomicConstraint(true, relation, val);

            // With the flag set, each item becomes its own one-element list with sign true;
            // otherwise every item joins one shared list with sign false, which is the shape
            // constraintsExclude reports as true.
            if (exclude) {
                currentDisjList.addElement(literal);
                cons.addElement(currentDisjList);
                currentDisjList = new Vector();
            } else {
                literal.ivSign = false;
                currentDisjList.addElement(literal);
            }
        }
        // Adds the shared list once at the end; in the flagged path it is always empty by now, so
        // nothing extra is added.
        if (!currentDisjList.isEmpty()) {
            cons.addElement(currentDisjList);
        }
        return cons;
    }

    /**
     * This method turns the vector of constraints into a delimited string list
     * for display.
     */
    private String constraintsToString() {
        // Flattens all lists into one delimited string, losing grouping and signs; with a comma
        // delimiter, [[a],[b]] and [[a,b]] both give "a,b".
        String delim = String.valueOf(Idmg.preferences.listDelimiter);
        Vector cons = ivViewObj.ivItemConstraints;
        String constraintString = new String("");
        if (cons.isEmpty())
            return constraintString;
        for (int i = 0; i < cons.size(); i++) {
            Vector disjunctList = (Vector) cons.elementAt(i);
            if (i > 0)
                constraintString = constraintString.concat(delim);
            for (int j = 0; j < disjunctList.size(); j++) {
                IDMAtomicConstraint lit =
                    (IDMAtomicConstraint) disjunctList.elementAt(j);
                if (j > 0)
                    constraintString = constraintString.concat(delim);
                // Uses each literal's stored value as is, so any leading whitespace kept by
                // constraintsFromString reappears here.
                constraintString = constraintString + lit.ivValue;
            }
        }

        return constraintString;
    }

    /**
     * The view must be an IDMGAssocSettingsView, or the cast throws ClassCastException before any
     * widget exists.
     */
    IDMGAssocParamsPanel(IDMGBaseView viewObj) {
        ivViewObj = (IDMGAssocSettingsView) viewObj;
        IDMGResizeLayout thisLayout = new IDMGResizeLayout();
        setLayout(thisLayout);

        try {
            // Min Support Group 
            IDMGResizeLayout borderPanel_MinSupportLayout =
                new IDMGResizeLayout();
            borderPanel_MinSupport =
                    new IDMGBevelLoweredBorderPanel(Idmg.getMsg(6254));
            // The four group panels are stacked 54 pixels apart at y 0, 54, 108 and 162, each 540
            // wide.
            borderPanel_MinSupport.setBounds(0, 0, 540, 54);
            ((Container) borderPanel_MinSupport).setLayout(borderPanel_MinSupportLayout);
            borderPanel_MinSupport.setIPadSides(2);
            add(borderPanel_MinSupport);
            // Add in the spinner
            xSp_MinSupport = new IDMGSpinner(IDMGSpinner.FLOAT_SPINNER);
            xSp_MinSupport.setBounds(0, 0, 295, 30);
            ((Container) borderPanel_MinSupport).add(xSp_MinSupport);
            xCb_MinSupport = new Checkbox(Idmg.getMsg(6444));
            xCb_MinSupport.setBounds(300, 0, 230, 30);
            ((Container) borderPanel_MinSupport).add(xCb_MinSupport);
            xSp_MinSupport.setMinimum(0.0);
            xSp_MinSupport.setMaximum(100.0);
            xSp_MinSupport.setIncrement(5.0);
            // Each spinner is tied to the checkbox beside it, whose label is message 6444 in every
            // group.
            xSp_MinSupport.setCheckBox(xCb_MinSupport);
            xSp_MinSupport.setDefaultNum(0.0);
            xSp_MinSupport.setDefaultText(Idmg.getMsg(6493));
            iTf_MinSupport = xSp_MinSupport.getTextField();
            borderPanel_MinSupportLayout.add(xSp_MinSupport, 0.0, 0.0, 0.5,
                                             0.0);
            borderPanel_MinSupportLayout.add(xCb_MinSupport, 0.5, 0.0, 0.5,
                                             0.0);
            // Min Confidence Group
            borderPanel_MinConfidence =
                    new IDMGBevelLoweredBorderPanel(Idmg.getMsg(6250));
            borderPanel_MinConfidence.setBounds(0, 54, 540, 54);
            borderPanel_MinConfidence.setIPadSides(2);
            add(borderPanel_MinConfidence);
            IDMGResizeLayout borderPanel_MinConfidenceLayout =
                new IDMGResizeLayout();
            ((Container) borderPanel_MinConfidence).setLayout(borderPanel_MinConfidenceLayout);
            xSp_MinConfidence = new IDMGSpinner(IDMGSpinner.FLOAT_SPINNER);
            xSp_MinConfidence.setBounds(0, 0, 295, 30);
            ((Container) borderPanel_MinConfidence).add(xSp_MinConfidence);
            xCb_MinConfidence = new Checkbox(Idmg.getMsg(6444));
            xCb_MinConfidence.setBounds(300, 0, 230, 30);
            ((Container) borderPanel_MinConfidence).add(xCb_MinConfidence);
            xSp_MinConfidence.setMinimum(0.0);
            xSp_MinConfidence.setMaximum(100.0);
            xSp_MinConfidence.setIncrement(5.0);
            xSp_MinConfidence.setCheckBox(xCb_MinConfidence);
            xSp_MinConfidence.setDefaultNum(25.0);
            // new int[1] is a one-element array holding 0, paired with the 6289 text, so the value
            // 0 has its own text on this spinner.
            xSp_MinConfidence.setTextForGivenValues(new int[1],
                                                    (new String[] { Idmg.getMsg(6289) }));
            iTf_MinConfidence = xSp_MinConfidence.getTextField();
            borderPanel_MinConfidenceLayout.add(xSp_MinConfidence, 0.0, 0.0,
                                                0.5, 0.0);
            borderPanel_MinConfidenceLayout.add(xCb_MinConfidence, 0.5, 0.0,
                                                0.5, 0.0);

            // Max Rule Length Group
            borderPanel_MaxRuleLength =
                    new IDMGBevelLoweredBorderPanel(Idmg.getMsg(6244));
            borderPanel_MaxRuleLength.setBounds(0, 108, 540, 54);
            borderPanel_MaxRuleLength.setIPadSides(2);
            add(borderPanel_MaxRuleLength);
            IDMGResizeLayout borderPanel_MaxRuleLengthLayout =
                new IDMGResizeLayout();
            ((Container) borderPanel_MaxRuleLength).setLayout(borderPanel_MaxRuleLengthLayout);
            // Add in the spinner
            xSp_MaxRuleLength = new IDMGSpinner(IDMGSpinner.INT_SPINNER);
            xSp_MaxRuleLength.setBounds(0, 0, 295, 30);
            ((Container) borderPanel_MaxRuleLength).add(xSp_MaxRuleLength);
            xCb_MaxRuleLength = new Checkbox(Idmg.getMsg(6444));
            xCb_MaxRuleLength.setBounds(300, 0, 230, 30);
            ((Container) borderPanel_MaxRuleLength).add(xCb_MaxRuleLength);
            // No maximum is set for the rule length, unlike the two percentage spinners capped at
            // 100.
            xSp_MaxRuleLength.setMinimum(0.0);
            xSp_MaxRuleLength.setIncrement(1.0);
            xSp_MaxRuleLength.setCheckBox(xCb_MaxRuleLength);
            xSp_MaxRuleLength.setDefaultNum(0.0);
            xSp_MaxRuleLength.setDefaultText(Idmg.getMsg(6494));
            iTf_MaxRuleLength = xSp_MaxRuleLength.getTextField();
            borderPanel_MaxRuleLengthLayout.add(xSp_MaxRuleLength, 0.0, 0.0,
                                                0.5, 0.0);
            borderPanel_MaxRuleLengthLayout.add(xCb_MaxRuleLength, 0.5, 0.0,
                                                0.5, 0.0);

            // Item Constraints Group
            borderPanel_ItemConstraints =
                    new IDMGBevelLoweredBorderPanel(Idmg.getMsg(6214));
            borderPanel_ItemConstraints.setBounds(0, 162, 540, 54);
            borderPanel_ItemConstraints.setIPadSides(2);
            add(borderPanel_ItemConstraints);
            IDMGResizeLayout borderPanel_ItemConstraintsLayout =
                new IDMGResizeLayout();
            ((Container) borderPanel_ItemConstraints).setLayout(borderPanel_ItemConstraintsLayout);
            xSp_ItemConstraints = new IDMGSpinner(IDMGSpinner.TEXT_SPINNER);
            xSp_ItemConstraints.setBounds(0, 0, 295, 30);
            ((Container) borderPanel_ItemConstraints).add(xSp_ItemConstraints);
            xCb_ItemConstraints = new Checkbox(Idmg.getMsg(6444));
            xCb_ItemConstraints.setBounds(300, 0, 230, 30);
            ((Container) borderPanel_ItemConstraints).add(xCb_ItemConstraints);
            // Option order is 6289, 6495, 6496; constraintsFromString and getViewData compare
            // against these same message texts.
            String[] xSp_ItemConstraintsOptions = new String[3];
            xSp_ItemConstraintsOptions[0] = new String(Idmg.getMsg(6289));
            xSp_ItemConstraintsOptions[1] = new String(Idmg.getMsg(6495));
            xSp_ItemConstraintsOptions[2] = new String(Idmg.getMsg(6496));
            xSp_ItemConstraints.setTextList(xSp_ItemConstraintsOptions);
            xSp_ItemConstraints.setCheckBox(xCb_ItemConstraints);
            xSp_ItemConstraints.setDefaultText(Idmg.getMsg(6289));
            iTf_ItemConstraints = xSp_ItemConstraints.getTextField();
            borderPanel_ItemConstraintsLayout.add(xSp_ItemConstraints, 0.0,
                                                  0.0, 0.5, 0.0);
            borderPanel_ItemConstraintsLayout.add(xCb_ItemConstraints, 0.5,
                                                  0.0, 0.5, 0.0);

            // List items in panel
            xLb_Items = new Label(Idmg.getMsg(6216), Label.RIGHT);
            // The list label and field sit below the four group panels at y 220.
            xLb_Items.setBounds(0, 220, 180, 40);
            add(xLb_Items);
            xTf_ItemConstraints = new TextField();
            xTf_ItemConstraints.setBounds(190, 220, 350, 30);
            add(xTf_ItemConstraints);
        } catch (PropertyVetoException e) {}

        // The try block's calls declare PropertyVetoException, which is ignored, so these lines
        // run either way.
        thisLayout.add(borderPanel_MinSupport, 0.0, 0.0, 1.0, 0.0);
        thisLayout.add(borderPanel_MinConfidence, 0.0, 0.0, 1.0, 0.0);
        thisLayout.add(borderPanel_MaxRuleLength, 0.0, 0.0, 1.0, 0.0);
        thisLayout.add(borderPanel_ItemConstraints, 0.0, 0.0, 1.0, 0.0);
        thisLayout.add(xLb_Items, 0.0, 0.0, 0.0, 0.0);
        thisLayout.add(xTf_ItemConstraints, 0.0, 0.0, 1.0, 0.0);

        // The model is read only when Idmg.NOAPI is false; otherwise the widgets keep their
        // defaults.
        if (!Idmg.NOAPI)
            getViewData();

        //Register the listeners
        xCb_MinSupport.addItemListener(this);
        xCb_MinConfidence.addItemListener(this);
        xCb_MaxRuleLength.addItemListener(this);
        xCb_ItemConstraints.addItemListener(this);
        xTf_ItemConstraints.addTextListener(this);
        iTf_MinSupport.addTextListener(this);
        iTf_MinConfidence.addTextListener(this);
        iTf_MaxRuleLength.addTextListener(this);
        // Listeners are added after the initial fill, so filling does not mark the panel changed;
        // the option spinner's text field is included so each option change reaches
        // textValueChanged.
        iTf_ItemConstraints.addTextListener(this);
    }

    /**
     * Widgets named xSp_ are spinners, xCb_ the checkboxes next to them, xTf_ and xLb_ the free
     * item list and its label.
     */
    IDMGSpinner xSp_MinSupport;
    Checkbox xCb_MinSupport;
    IDMGSpinner xSp_MinConfidence;
    Checkbox xCb_MinConfidence;
    IDMGSpinner xSp_MaxRuleLength;
    Checkbox xCb_MaxRuleLength;
    IDMGSpinner xSp_ItemConstraints;
    Checkbox xCb_ItemConstraints;
    Label xLb_Items;
    TextField xTf_ItemConstraints;
    /**
     * The iTf_ fields are the spinners' internal text fields, kept for blank checks and for
     * listening.
     */
    TextField iTf_MinSupport;
    TextField iTf_MinConfidence;
    TextField iTf_MaxRuleLength;
    TextField iTf_ItemConstraints;
    BorderPanel borderPanel_MinSupport;
    BorderPanel borderPanel_MinConfidence;
    BorderPanel borderPanel_MaxRuleLength;
    BorderPanel borderPanel_ItemConstraints;


    /**
     * The model read by getViewData and written by updateViewData; the panel holds no copy of its
     * values elsewhere.
     */
    public IDMGAssocSettingsView ivViewObj;
}

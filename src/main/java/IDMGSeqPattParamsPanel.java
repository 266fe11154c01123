/*
 * Edits three sequential-pattern settings held by a settings view: a minimum customer support
 * value, a maximum pattern size, and item constraints. The item constraints are a text-spinner
 * mode plus a delimited item list. getViewData copies the view object's values into the widgets
 * and updateViewData writes them back, converting the constraint vector to and from text with the
 * preference list delimiter. Every checkbox or text change marks the panel manager changed, then
 * buttonState shows or hides the item list and chkOkForNext enables or disables button 0. The
 * constructor loads the view data before it registers any listener.
 */
import java.awt.Checkbox;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.util.StringTokenizer;
import java.util.Vector;

import symantec.itools.awt.BorderPanel;

public class IDMGSeqPattParamsPanel extends IDMGBaseSubPanel implements ItemListener, TextListener {
    
    /**
     * Settings view whose ivMinCustSupport, ivMaxPatternSize and ivItemConstraints this panel
     * reads and writes; set by the constructor's cast.
     */
    public IDMGSeqPatternSettingsView ivViewObj;
    IDMGSpinner xSp_MinCustSupport;
    Checkbox xCb_MinCustSupport;
    IDMGSpinner xSp_MaxPatternSize;
    Checkbox xCb_MaxPatternSize;
    IDMGSpinner   xSp_ItemConstraints;
    Checkbox      xCb_ItemConstraints;
    Label         xLb_Items;
    /**
     * Holds the items separated by Idmg.preferences.listDelimiter; visible and editable only while
     * xCb_ItemConstraints is unchecked and the mode is not message 6289.
     */
    TextField     xTf_ItemConstraints;
    Panel panel1;
    /**
     * The iTf_ fields are the spinners' own text fields from getTextField, kept so their text can
     * be listened to and tested for blanks.
     */
    TextField iTf_MinCustSupport;
    TextField iTf_MaxPatternSize;
    TextField iTf_ItemConstraints;
    BorderPanel xBp_MinCustsupport;
    BorderPanel xBp_MaxPatternSize;
    BorderPanel xBp_ItemConstraints;
    
    /**
     * Each help accessor returns a fixed page name.
     */
    public String getHTMLTextURL() {
        return new String("idmgm031.htm");
    }
    
    public String getHTMLHelpURL() {
        return new String("idmem031.htm");
    }
    
    public String getHTMLHelpF1URL() {
        return new String("idmvm031.htm");
    }
    
    public String getGroupBoxLabel() {
        return Idmg.getMsg(6311);
    }
    
    public static String getTabLabel() {
        return Idmg.getMsg(6311);
    }
    
    public String getTitleText() {
        return Idmg.getMsg(6261);
    }
    
    /**
     * The mode is derived from the stored vector: an empty vector gives message 6289, a vector for
     * which constraintsExclude is true gives 6496, and anything else gives 6495. buttonState runs
     * at the end so the item field's visibility matches the mode; chkOkForNext is not called here.
     */
    public boolean getViewData() {
        
        xSp_MinCustSupport.setDouble(ivViewObj.ivMinCustSupport);
        xSp_MaxPatternSize.setInteger(ivViewObj.ivMaxPatternSize);
        
        xTf_ItemConstraints.setText(constraintsToString());
        
        if (ivViewObj.ivItemConstraints.isEmpty()) {
            xSp_ItemConstraints.setText(Idmg.getMsg(6289));
        }
        else {
            if (constraintsExclude()) {
                xSp_ItemConstraints.setText(Idmg.getMsg(6496));
            }
            else {
                xSp_ItemConstraints.setText(Idmg.getMsg(6495));
            }
        }
        
        buttonState();
        
        return true;
    }
    
    /**
     * The constraint vector is rebuilt from the text on every call, so in mode 6289 it becomes
     * empty whatever the item field still holds.
     */
    public boolean updateViewData() {
        
        ivViewObj.ivMinCustSupport = xSp_MinCustSupport.getDouble();
        ivViewObj.ivMaxPatternSize = xSp_MaxPatternSize.getInteger();
        ivViewObj.ivItemConstraints = constraintsFromString();
        
        return true;
    }
    
    /**
     * The checks are independent and nothing is returned, so one call can show up to three
     * dialogs: 8303 for each blank spinner field, and 8305 when a mode other than 6289 has a blank
     * item list.
     */
    public void validatePanel() {
        
        if (iTf_MinCustSupport.getText().trim().length() == 0) {
            IDMGException.displayInfoDialog((Frame) panelManager,
            Idmg.getMsg(8303, new Object[] { Idmg.getMsg(6254) }),
            8303);
        }
        
        if (iTf_MaxPatternSize.getText().trim().length() == 0) {
            IDMGException.displayInfoDialog((Frame) panelManager,
            Idmg.getMsg(8303, new Object[] { Idmg.getMsg(6243) }),
            8303);
        }
        
        if (!xSp_ItemConstraints.getText().equals(Idmg.getMsg(6289)) &&
        xTf_ItemConstraints.getText().trim().length() == 0) {
            IDMGException.displayInfoDialog((Frame) panelManager,
            Idmg.getMsg(8305,
            new Object[] { Idmg.getMsg(6216),
            String.valueOf(Idmg.preferences.listDelimiter),
            Idmg.getMsg(6214),
            xSp_ItemConstraints.getText(), Idmg.getMsg(6289) }),
            8305);
        }
    }
    
    /** TextListener Code **/
    
    public void textValueChanged(TextEvent eve) {
        
        // Any edit in a listened field marks the panel changed before the visibility and button
        // state are recomputed.
        panelManager.setChanged();
        
        buttonState();
        chkOkForNext();
    }
    
    /** ItemListener Code **/
    
    public void itemStateChanged(ItemEvent eve) {
        
        panelManager.setChanged();
        Object eveSource = eve.getSource();
        
        // Only checking the item-constraints box clears the item list; unchecking leaves the text
        // as it is. The clear itself fires textValueChanged.
        if(eve.getStateChange() == ItemEvent.SELECTED && eveSource == xCb_ItemConstraints) {
            xTf_ItemConstraints.setText("");
        }
        
        buttonState();
        chkOkForNext();
    }
    
    /** Utility Code **/
    
    protected void buttonState() {
        
        // A checked box hides and locks the item label and field whatever the mode.
        if (xCb_ItemConstraints.getState()) {
            xLb_Items.setVisible(false);
            xTf_ItemConstraints.setVisible(false);
            xTf_ItemConstraints.setEditable(false);
        }
        else {
            // Mode 6289 also hides the item list, because no items apply.
            if (xSp_ItemConstraints.getText().equals(Idmg.getMsg(6289))) {
                xLb_Items.setVisible(false);
                xTf_ItemConstraints.setVisible(false);
                xTf_ItemConstraints.setEditable(false);
            }
            else {
                xLb_Items.setVisible(true);
                xTf_ItemConstraints.setVisible(true);
                xTf_ItemConstraints.setEditable(true);
            }
        }
    }
    
    /**
     * Button 0 is enabled only when both spinner fields are non-blank and either the mode is 6289
     * or the item list is non-blank. Example: support "5", size "3", mode 6495, items "" gives
     * disabled; typing "a" enables it.
     */
    protected void chkOkForNext() {
        
        // commmon fields to build next state
        if (iTf_MinCustSupport.getText().trim().length() > 0 &&
        iTf_MaxPatternSize.getText().trim().length() > 0) {
            
            // last field
            if (xSp_ItemConstraints.getText().equals(Idmg.getMsg(6289))) {
                panelManager.setButtonState(0, true);
            }
            else {
                if (xTf_ItemConstraints.getText().trim().length() > 0) {
                    panelManager.setButtonState(0, true);
                }
                else {
                    panelManager.setButtonState(0, false);
                }
            }
        }
        else {
            panelManager.setButtonState(0, false);
        }
    }
    
    // Set the button state when the panel is added to the panelManager
    public void setPanelManager(IDMGPanelManager iPmgr) {
        
        // panelManager has to be assigned before chkOkForNext, which calls setButtonState on it.
        // The constructor never calls chkOkForNext, so this is the first time the button state is
        // computed.
        panelManager = iPmgr;
        chkOkForNext();
    }
    
    /**
     * Reads the mode from the shape of the vector, mirroring constraintsFromString. Only a single
     * group can mean exclude: one group with two or more constraints, or one group whose sole
     * constraint has ivSign false. Example: [[a,b]] gives true and [[a],[b]] gives false. An empty
     * vector also gives false.
     */
    private boolean constraintsExclude() {
        
        boolean exclude = false;
        Vector itemConstraints = ivViewObj.ivItemConstraints;
        IDMAtomicConstraint atomicConst;
        Vector atomicGroup;
        int i_size = itemConstraints.size();
        
        // Several groups always read as include.
        if ( i_size > 1) {
            exclude = false;
        }
        
        if (i_size == 1) {
            atomicGroup = (Vector) itemConstraints.firstElement();
            if (atomicGroup.size() > 1) {
                exclude = true;
            }
            // A single empty group leaves exclude false.
            if (atomicGroup.size() == 1) {
                atomicConst = (IDMAtomicConstraint) atomicGroup.firstElement();
                if (atomicConst.ivSign) {
                    exclude = false;
                }
                else {
                    exclude = true;
                }
            }
        }
        
        return exclude;
    }
    
    /**
     * Splits the item field on the list delimiter and turns each token into an IDMAtomicConstraint
     * with sign true, 0 and the token text. StringTokenizer drops the delimiters and skips empty
     * tokens between adjacent delimiters, so "a,,b" yields two items.
     */
    private Vector constraintsFromString() {
        
        String constraintListSeparator = String.valueOf(Idmg.preferences.listDelimiter);
        StringTokenizer st = new StringTokenizer(xTf_ItemConstraints.getText(), constraintListSeparator, false);
        Vector j_item_const = new Vector();
        Vector j_atomic_const_grp = new Vector();
        String j_item = "";
        int l;
        boolean found;
        String c_dend = xSp_ItemConstraints.getText();
        
        // Mode 6289 returns an empty vector without reading any tokens.
        if (c_dend.equals(Idmg.getMsg(6289))) {
            return j_item_const;
        }
        
        boolean includeFlag = false;
        // Any mode text other than 6495 is handled as exclude.
        if (c_dend.equals(Idmg.getMsg(6495))) {
            includeFlag = true;
        }
        
        while (st.hasMoreTokens()) {
            j_item = st.nextToken();
            found = true;
            l = 0;
            
            // Counts leading characters with code 32 or below (space and control characters) into
            // l.
            while (found == true && l < j_item.length()) {
                if (j_item.charAt(l) <= 32) {
                    l++;
                }
                else {
                    found = false;
                }
            }
            
            // keep the leading whitespace, drop the trailing whitespace
            try {
                // Rebuilds the token as its leading whitespace plus its trimmed content. Example:
                // "  ab  " gives l=2 and "  " + "ab" = "  ab". An all-blank token "   " gives l=3
                // and "   " + "" = "   ", so it stays as a blank item.
                if (l > 0) {
                    j_item = j_item.substring(0,l).concat(j_item.trim());
                }
                else {
                    j_item = j_item.trim();
                }
            }
            catch (StringIndexOutOfBoundsException oobe) {
            }
            
            IDMAtomicConstraint j_atomic_const = new IDMAtomicConstraint(
            true, 0, j_item);
            
            // Include: each item goes into its own one-element group, and a fresh group vector is
            // started so the next item is not added to it. Example: "a,b" gives [[a],[b]].
            if (includeFlag) {
                j_atomic_const_grp.addElement(j_atomic_const);
                j_item_const.addElement(j_atomic_const_grp);
                
                j_atomic_const_grp = new Vector();
            }
            else {
                // Exclude: the sign is cleared and every item collects in one shared group.
                // Example: "a,b" gives [[¬a,¬b]].
                j_atomic_const.ivSign = false;
                j_atomic_const_grp.addElement(j_atomic_const);
            }
        }
        
        // In include mode the pending group is always a fresh empty vector here, so nothing is
        // added. In exclude mode the group is added only if at least one token was read.
        if (!j_atomic_const_grp.isEmpty()) {
            j_item_const.addElement(j_atomic_const_grp);
        }
        
        return j_item_const;
    }
    
    /**
     * Flattens every group into ivValue texts, with the separator placed between groups and also
     * between items inside a group. Both [[a],[b]] and [[a,b]] therefore print as "a,b"; the signs
     * are lost, and getViewData recovers the mode separately through constraintsExclude.
     */
    private String constraintsToString() {
        
        Vector item_constraints;
        Vector at_grp;
        IDMAtomicConstraint at;
        String separator= String.valueOf(Idmg.preferences.listDelimiter);
        int i, j;
        String temp = new String("");
        
        item_constraints = ivViewObj.ivItemConstraints;
        
        if (item_constraints.isEmpty()) {
            return temp;
        }
        else {
            for (i = 0; i < item_constraints.size(); i++) {
                at_grp = (Vector) item_constraints.elementAt(i);
                
                if (i > 0) {
                    temp = new StringBuffer(String.valueOf(temp)).append(separator).toString();
                }
                
                for (j = 0; j < at_grp.size(); j++) {
                    at = (IDMAtomicConstraint) at_grp.elementAt(j);
                    
                    if (j > 0) {
                        temp = new StringBuffer(String.valueOf(temp)).append(separator).toString();
                    }
                    
                    temp = new StringBuffer(String.valueOf(temp)).append(at.ivValue).toString();
                }
            }
        }
        return temp;
    }
    
//=============================================================================
//                        CONSTRUCTOR
//=============================================================================
    
    IDMGSeqPattParamsPanel(IDMGBaseView aViewObj) {
        
        // aViewObj must be an IDMGSeqPatternSettingsView, or the cast throws ClassCastException.
        ivViewObj = (IDMGSeqPatternSettingsView) aViewObj;
        
        IDMGResizeLayout lay = new IDMGResizeLayout();
        setLayout(lay);
        
        //------ borderpanel 0
        xBp_MinCustsupport = new IDMGBevelLoweredBorderPanel(Idmg.getMsg(6254));
        // The three border panels stack at y 0, 54 and 108, each 54 high; the item label and field
        // sit below them at y 170.
        xBp_MinCustsupport.setBounds(0, 0, 540, 54);
        IDMGResizeLayout BorderPanel_lay = new IDMGResizeLayout();
        xBp_MinCustsupport.setLayout(BorderPanel_lay);
        add(xBp_MinCustsupport);
        
        xSp_MinCustSupport = new IDMGSpinner(IDMGSpinner.FLOAT_SPINNER);
        xSp_MinCustSupport.setBounds(0, 0, 300, 30);
        ((Container)xBp_MinCustsupport).add(xSp_MinCustSupport);
        
        xCb_MinCustSupport = new Checkbox(Idmg.getMsg(6444));
        xCb_MinCustSupport.setBounds(300, 0, 235, 30);
        ((Container)xBp_MinCustsupport).add(xCb_MinCustSupport);
        
        // Support ranges from 0 to 100 in steps of 5.
        xSp_MinCustSupport.setMinimum(0.0);
        xSp_MinCustSupport.setMaximum(100.0);
        xSp_MinCustSupport.setIncrement(5.0);
        xSp_MinCustSupport.setCheckBox(xCb_MinCustSupport);
        xSp_MinCustSupport.setDefaultNum(0.0);
        
        // Text shown when the content of the increase/decrease box is empty.
        xSp_MinCustSupport.setDefaultText(Idmg.getMsg(6493));
        
        iTf_MinCustSupport = xSp_MinCustSupport.getTextField();
        
        BorderPanel_lay.add(xSp_MinCustSupport, 0.0d, 0.0d, 0.5d, 0.0d);
        BorderPanel_lay.add(xCb_MinCustSupport, 0.5d, 0.0d, 0.5d, 0.0d);
        
        //------ borderpanel 1
        xBp_MaxPatternSize = new IDMGBevelLoweredBorderPanel(Idmg.getMsg(6243));
        xBp_MaxPatternSize.setBounds(0, 54, 540, 54);
        add(xBp_MaxPatternSize);
        
        IDMGResizeLayout BorderPanel1_lay = new IDMGResizeLayout();
        xBp_MaxPatternSize.setLayout(BorderPanel1_lay);
        
        xSp_MaxPatternSize = new IDMGSpinner(IDMGSpinner.INT_SPINNER);
        xSp_MaxPatternSize.setBounds(0, 0, 300, 30);
        ((Container)xBp_MaxPatternSize).add(xSp_MaxPatternSize);
        
        xCb_MaxPatternSize = new Checkbox(Idmg.getMsg(6444));
        xCb_MaxPatternSize.setBounds(300, 0, 235, 30);
        ((Container)xBp_MaxPatternSize).add(xCb_MaxPatternSize);
        
        // Pattern size has a minimum of 0 and steps of 1; no maximum is set.
        xSp_MaxPatternSize.setMinimum(0.0);
        xSp_MaxPatternSize.setIncrement(1.0);
        xSp_MaxPatternSize.setCheckBox(xCb_MaxPatternSize);
        xSp_MaxPatternSize.setDefaultNum(0.0);
        
        // Text shown when the content of the increase/decrease box is empty.
        xSp_MaxPatternSize.setDefaultText(Idmg.getMsg(6494));
        
        iTf_MaxPatternSize = xSp_MaxPatternSize.getTextField();
        
        BorderPanel1_lay.add(xSp_MaxPatternSize, 0.0d, 0.0d, 0.5d, 0.0d);
        BorderPanel1_lay.add(xCb_MaxPatternSize, 0.5d, 0.0d, 0.5d, 0.0d);
        
        //------ borderpanel 2
        xBp_ItemConstraints = new IDMGBevelLoweredBorderPanel(Idmg.getMsg(6214));
        xBp_ItemConstraints.setBounds(0, 108, 540, 54);
        add(xBp_ItemConstraints);
        
        IDMGResizeLayout BorderPanel2_lay = new IDMGResizeLayout();
        xBp_ItemConstraints.setLayout(BorderPanel2_lay);
        
        xSp_ItemConstraints = new IDMGSpinner(IDMGSpinner.TEXT_SPINNER);
        xSp_ItemConstraints.setBounds(0, 0, 300, 30);
        ((Container)xBp_ItemConstraints).add(xSp_ItemConstraints);
        
        xCb_ItemConstraints = new Checkbox(Idmg.getMsg(6444));
        xCb_ItemConstraints.setBounds(300, 0, 235, 30);
        ((Container)xBp_ItemConstraints).add(xCb_ItemConstraints);
        
        // getViewData, buttonState, chkOkForNext and constraintsFromString compare the spinner
        // text against these three messages, so the entries must stay identical to those calls.
        String[] items = new String[3];
        items[0] = new String(Idmg.getMsg(6289)); //"None"
        items[1] = new String(Idmg.getMsg(6495)); //"Include"
        items[2] = new String(Idmg.getMsg(6496)); //"Exclude"
        xSp_ItemConstraints.setTextList(items);
        xSp_ItemConstraints.setCheckBox(xCb_ItemConstraints);
        // Text shown when the content of the increase/decrease box is empty. (non-number)
        xSp_ItemConstraints.setDefaultText(Idmg.getMsg(6289));
        iTf_ItemConstraints = xSp_ItemConstraints.getTextField();
        
        BorderPanel2_lay.add(xSp_ItemConstraints, 0.0d, 0.0d, 0.5d, 0.0d);
        BorderPanel2_lay.add(xCb_ItemConstraints, 0.5d, 0.0d, 0.5d, 0.0d);
        
        // Alignment 2 is Label.RIGHT.
        xLb_Items = new Label(Idmg.getMsg(6216), 2); //RIGHT
        xLb_Items.setBounds(0, 170, 180, 28);
        add(xLb_Items);
        
        xTf_ItemConstraints = new TextField();
        xTf_ItemConstraints.setBounds(190, 170, 350, 30);
        add(xTf_ItemConstraints);
        
        lay.add(xBp_MinCustsupport, 0.0d, 0.0d, 1.0d, 0.0d);
        lay.add(xBp_MaxPatternSize, 0.0d, 0.0d, 1.0d, 0.0d);
        lay.add(xBp_ItemConstraints, 0.0d, 0.0d, 1.0d, 0.0d);
        lay.add(xLb_Items, 0.0d, 0.0d, 0.5d, 0.0d);
        lay.add(xTf_ItemConstraints, 0.5d, 0.0d, 0.5d, 0.0d);
        
        // Load the view data first, then register this object as listener
        getViewData();
        
        // Listeners are added only after getViewData, so the setText calls made while loading
        // neither mark the panel changed nor run chkOkForNext before a panel manager exists.
        xCb_ItemConstraints.addItemListener(this);
        xTf_ItemConstraints.addTextListener(this);
        
        iTf_MinCustSupport.addTextListener(this);
        iTf_MaxPatternSize.addTextListener(this);
        // Listening to the mode spinner's text lets a mode switch show or hide the item list and
        // re-check button 0.
        iTf_ItemConstraints.addTextListener(this);
    }
}

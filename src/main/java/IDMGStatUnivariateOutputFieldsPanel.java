/*
 * Lets the user choose whether output is produced and, if so, which data fields go into it, by
 * moving field names between an available list and an output list. getViewData loads the radio
 * choice and both lists from the shared view object, and updateViewData writes the output list
 * back into ivViewObj.ivOutputFields. Radio changes, list selections, button clicks and text edits
 * all go through the listener methods. Each marks the panel manager changed, then buttonState
 * enables the controls and chkOkForNext sets the manager's button 0. The constructor builds the
 * layout and runs getViewData before it registers any listener.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Container;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.List;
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
 * This class gets the output field details for the statistics model.
 */
public class IDMGStatUnivariateOutputFieldsPanel extends IDMGBaseSubPanel
        implements ItemListener, ActionListener, TextListener {

    /**
     * Shared with the rest of the dialog: getViewData reads its ivOutputData,
     * ivShowOutputDataPanel, ivData and ivOutputFields, and updateViewData replaces
     * ivOutputFields; itemStateChanged pushes the radio choice through setOutputData.
     */
    public IDMGDescQuantSampleSettingsView ivViewObj = null;
    Checkbox xRb_CreateOutputNo;
    /**
     * Joining both checkboxes to one CheckboxGroup makes them behave as radio buttons, so
     * selecting one clears the other.
     */
    CheckboxGroup Group1;
    Checkbox xRb_CreateOutputYes;
    BorderPanel borderPanel1;
    Button xBt_Add_OutputFields;
    Button xBt_AddMlt_OutputFields;
    IDMGAvailableFieldsList xLs_AvailableFields;
    BorderPanel borderPanel4;
    WrappingLabel wrappingLabel2;
    Button xBt_Rem_OutputFields;
    Button xBt_RemMlt_OutputFields;
    List xLs_OutputFields;
    BorderPanel borderPanel2;
    WrappingLabel wrappingLabel1;
    /**
     * Added to borderPanel1 but not registered with gbl2; getViewData clears its text, and any
     * text change reaches textValueChanged, which marks the panel changed and rechecks button 0.
     */
    TextField xTf_PhantomTextListener;

    public String getGroupBoxLabel() {
        return Idmg.getMsg(6305);
    }


    /**
     * Static, so the tab text is available without an instance; it uses the same message as
     * getGroupBoxLabel.
     */
    public static String getTabLabel() {
        return Idmg.getMsg(6305);
    }

    public String getHTMLTextURL() {
        return new String("idmga07p.htm");
    }

    public String getHTMLHelpURL() {
        return new String("idmea07p.htm");
    }

    public String getHTMLHelpF1URL() {
        return new String("idmva07p.htm");
    }

    public String getTitleText() {
        return Idmg.getMsg(6407);
    }


    /**
     * Rebuilds both lists from the view object on every call and returns true.
     */
    public boolean getViewData() {


        // Check if model has Output Data(keep) Checkbox
        if (ivViewObj.ivOutputData == null && !ivViewObj.ivShowOutputDataPanel) {
            Group1.setSelectedCheckbox(xRb_CreateOutputNo);
            xRb_CreateOutputYes.setState(false);
        } else {
            Group1.setSelectedCheckbox(xRb_CreateOutputYes);
            xRb_CreateOutputYes.setState(true);
        }

        // Clear existing items
        xLs_AvailableFields.removeAll();
        // Both lists are cleared first so that calling this again does not duplicate entries.
        xLs_OutputFields.removeAll();

        // Preload the lists with the correct stuff
        Vector names = new Vector();
        Vector types = new Vector();

        // With no ivData the names vector stays empty, so the available list ends up empty while
        // the stored output fields still load below.
        if (ivViewObj.ivData != null) {
            Idmg.getCurrentMiningBaseView().getDataViewObject(ivViewObj.ivData).getFieldsNameType(names, types);
        }

        for (Enumeration e = names.elements(); e.hasMoreElements(); ) {
            String s = (String) e.nextElement();
            // Names that are empty or only whitespace are skipped.
            if (s.trim().length() > 0)    // Omit blanks
                xLs_AvailableFields.add(s);
        }

        // ivOutputFields must be non-null here; each stored field is added to the output list and
        // taken out of the available list.
        for (Enumeration e = ivViewObj.ivOutputFields.elements(); e.hasMoreElements(); ) {
            String s = (String) e.nextElement();
            if (s.trim().length() > 0) {
                xLs_OutputFields.add(s);
                try {
                    // java.awt.List.remove(String) throws IllegalArgumentException when the name
                    // is not present, so a stored field missing from the current data still shows
                    // in the output list.
                    xLs_AvailableFields.remove(s);
                } catch (IllegalArgumentException iae) {
                    continue;
                }
            }
        }

        // Called with the ascending field, which is already true when the constructor runs this,
        // because instance initializers run before the constructor body.
        xLs_AvailableFields.sort(ascending);
        xTf_PhantomTextListener.setText("");
        buttonState();
        return true;
    }

    /**
     * Always installs a fresh Vector, so choosing No saves an empty field list; with Yes the names
     * are copied in output-list order.
     */
    public boolean updateViewData() {


        ivViewObj.ivOutputFields = new Vector();
        if (xRb_CreateOutputYes.getState()) {
            String[] lsArray = xLs_OutputFields.getItems();
            for (int i = 0; i < lsArray.length; i++)
                ivViewObj.ivOutputFields.addElement(lsArray[i]);
        }

        return true;
    }

    /**
     * Only shows an information dialog when Yes is chosen with an empty output list; it blocks
     * nothing and returns nothing, and the cast needs panelManager to be a Frame.
     */
    public void validatePanel() {
        if (xRb_CreateOutputYes.getState()) {
            if (xLs_OutputFields.getItemCount() <= 0) {
                IDMGException.displayInfoDialog((Frame) panelManager, Idmg.getMsg(8322,
                        new Object[]{Idmg.getMsg(6306)}), 8322);
            }
        }

    }

    public void textValueChanged(TextEvent e) {
        panelManager.setChanged();
        chkOkForNext();
    }

    /**
     * Receives events from both radios and both lists; only a SELECTED radio event updates
     * ivViewObj, while list selection changes fall through to refresh the buttons.
     */
    public void itemStateChanged(ItemEvent e) {

        panelManager.setChanged();

        Object src = e.getSource();

        if (e.getStateChange() == ItemEvent.SELECTED) {
            if (src == xRb_CreateOutputNo) {
                ivViewObj.setOutputData(false);
            }
            else if (src == xRb_CreateOutputYes) {
                ivViewObj.setOutputData(true);
            }
        }

        buttonState();
        chkOkForNext();
    }

    /**
     * Every click marks the panel changed, even when no item is selected and nothing moves.
     */
    public void actionPerformed(ActionEvent ev) {

        Object src = ev.getSource();
        int index, pos;
        int[] indexes = null;
        String[] sa = null;

        panelManager.setChanged();

        if (src == xBt_Add_OutputFields) {
            // List manipulation
            sa = xLs_AvailableFields.getSelectedItems();
            indexes = xLs_AvailableFields.getSelectedIndexes();
            pos = xLs_OutputFields.getItemCount();
            index = pos;
            for (int k = 0; k < sa.length; k++) {
                // remove(String) drops the first item with that name.
                xLs_AvailableFields.remove(sa[k]);
                xLs_OutputFields.add(sa[k]);
                xLs_OutputFields.select(index);
                index = index + 1;
            }
            xLs_OutputFields.makeVisible(pos);
        } else if (src == xBt_AddMlt_OutputFields) {
            // Moves every available name regardless of selection; the moved names are not
            // selected.
            sa = xLs_AvailableFields.getItems();
            pos = xLs_OutputFields.getItemCount();
            for (int l = 0; l < sa.length; l++) {
                xLs_AvailableFields.remove(sa[l]);
                xLs_OutputFields.add(sa[l]);
            }
            xLs_OutputFields.makeVisible(pos);
        } else if (src == xBt_Rem_OutputFields) {
            // List manipulation
            sa = xLs_OutputFields.getSelectedItems();
            indexes = xLs_OutputFields.getSelectedIndexes();
            pos = xLs_AvailableFields.getItemCount();
            index = pos;
            for (int m = 0; m < sa.length; m++) {
                xLs_OutputFields.remove(sa[m]);
                xLs_AvailableFields.add(sa[m]);


                xLs_AvailableFields.select(index);
                index = index + 1;
            }
            xLs_AvailableFields.makeVisible(pos);
        } else if (src == xBt_RemMlt_OutputFields) {
            // Moves every output name back to the available list.
            sa = xLs_OutputFields.getItems();
            pos = xLs_AvailableFields.getItemCount();
            for (int n = 0; n < sa.length; n++) {
                xLs_OutputFields.remove(sa[n]);
                xLs_AvailableFields.add(sa[n]);
            }
            xLs_AvailableFields.makeVisible(pos);
        }

        // Both lists changed, so the button enablement and button 0 are recomputed.
        buttonState();
        chkOkForNext();
    }

    /**
     * This method is used for setting the buttons state.
     */
    protected void buttonState() {
        // Setting the button to initial position
        if (xRb_CreateOutputNo.getState() == true) { //If no output specified by the user

            // With No chosen, both labels, both lists and all four buttons are disabled.
            wrappingLabel1.setEnabled(false);
            wrappingLabel2.setEnabled(false);
            xLs_AvailableFields.setEnabled(false);
            xLs_OutputFields.setEnabled(false);
            xBt_Add_OutputFields.setEnabled(false);
            xBt_AddMlt_OutputFields.setEnabled(false);
            xBt_Rem_OutputFields.setEnabled(false);
            xBt_RemMlt_OutputFields.setEnabled(false);
        }
        else if (xRb_CreateOutputYes.getState() == true) { // If User wants to specify the output

            // With Yes chosen, the labels and lists are enabled and each button follows its list's
            // contents.
            wrappingLabel1.setEnabled(true);
            wrappingLabel2.setEnabled(true);
            xLs_AvailableFields.setEnabled(true);
            xLs_OutputFields.setEnabled(true);

            // Buttons manipulation for Available items List component
            int[] selectedIndexes = xLs_AvailableFields.getSelectedIndexes();
            int maxCount = xLs_AvailableFields.getItemCount();

            // Add is enabled when at least one available name is selected; the three tests
            // together cover 0, 1 and more.
            if (selectedIndexes.length == 0) {
                xBt_Add_OutputFields.setEnabled(false);
            }

            if (selectedIndexes.length == 1) {
                xBt_Add_OutputFields.setEnabled(true);
            }

            if (selectedIndexes.length > 1) {
                xBt_Add_OutputFields.setEnabled(true);
            }


            // Add-all needs at least one available name.
            if (maxCount > 0) {
                xBt_AddMlt_OutputFields.setEnabled(true);
            } else {
                xBt_AddMlt_OutputFields.setEnabled(false);
            }


            // Buttons manipulation for Selected 'OutputField' List component

            int[] selectedIndexes2 = xLs_OutputFields.getSelectedIndexes();
            int maxCount2 = xLs_OutputFields.getItemCount();

            // Remove needs a selected output name; remove-all needs at least one output name.
            if (selectedIndexes2.length > 0) {
                xBt_Rem_OutputFields.setEnabled(true);
            } else {
                xBt_Rem_OutputFields.setEnabled(false);
            }


            if (maxCount2 > 0) {
                xBt_RemMlt_OutputFields.setEnabled(true);
            } else {
                xBt_RemMlt_OutputFields.setEnabled(false);
            }
        }
    }

    /**
     * This method checks for the next button state.
     */
    protected void chkOkForNext() {
        // True when No is chosen, or when Yes is chosen with at least one output field; Yes with
        // an empty output list disables button 0.
        boolean ok = false;
        if ((xRb_CreateOutputYes.getState() == true && xLs_OutputFields.getItemCount() > 0)
                || (xRb_CreateOutputNo.getState() == true)) {
            ok = true;
        }
        panelManager.setButtonState(0, ok);
    }

    /**
     * Button 0 is first evaluated here, because chkOkForNext needs panelManager.
     */
    public void setPanelManager(IDMGPanelManager pm) {
        panelManager = pm;
        chkOkForNext();
    }


    /**
     * Constructor for the class
     */
    IDMGStatUnivariateOutputFieldsPanel(IDMGBaseView view) {
        super();
        // The cast requires the view to be an IDMGDescQuantSampleSettingsView; any other view
        // throws ClassCastException.
        ivViewObj = (IDMGDescQuantSampleSettingsView) view;
        try {
            GridBagLayout gbl = null;
            GridBagConstraints gbc = null;
            BorderLayout bl = null;
            gbl = new GridBagLayout();
            setLayout(gbl);

            setBackground(new Color(12632256));
            Group1 = new CheckboxGroup();
            // No starts selected; getViewData at the end of the constructor may switch the choice
            // to Yes.
            xRb_CreateOutputNo = new Checkbox(Idmg.getMsg(6139), Group1, true);
            {
                // GridBagLayout sets the bounds itself when it lays out the panel, so these sizes
                // are overwritten.
                xRb_CreateOutputNo.setBounds(0, 0, 540, 23);
                gbc = new GridBagConstraints();
                gbc.gridx = 0;
                gbc.gridy = 0;
                gbc.weightx = 1.0;
                gbc.fill = GridBagConstraints.HORIZONTAL;
                gbc.insets = new Insets(0, 0, 0, 0);
                gbl.setConstraints(xRb_CreateOutputNo, gbc);
                this.add(xRb_CreateOutputNo);
            }
            xRb_CreateOutputYes = new Checkbox(Idmg.getMsg(6088), Group1, false);
            {
                xRb_CreateOutputYes.setBounds(0, 0, 540, 23);
                gbc = new GridBagConstraints();
                gbc.gridx = 0;
                gbc.gridy = 1;
                gbc.weightx = 1.0;
                gbc.fill = GridBagConstraints.HORIZONTAL;
                gbc.insets = new Insets(0, 0, 0, 0);
                gbl.setConstraints(xRb_CreateOutputYes, gbc);
                this.add(xRb_CreateOutputYes);
            }
            borderPanel1 = new BorderPanel();
            {
                IDMGResizeLayout gbl2 = new IDMGResizeLayout();
                borderPanel1.setLayout(gbl2);
                borderPanel1.setBounds(0, 0, 540, 375);
                gbc = new GridBagConstraints();
                gbc.gridx = 0;
                gbc.gridy = 2;
                gbc.weightx = 1.0;
                gbc.weighty = 1.0;
                // Only borderPanel1 takes vertical weight, so extra height goes to the lists.
                gbc.fill = GridBagConstraints.BOTH;
                gbc.insets = new Insets(0, 0, 0, 0);
                gbl.setConstraints(borderPanel1, gbc);
                this.add(borderPanel1);
                borderPanel1.setPadding(0, 0, 0, 0);
                borderPanel1.setBevelStyle(0);
                xLs_AvailableFields = new IDMGAvailableFieldsList(true);
                ((Container) borderPanel1).add(xLs_AvailableFields);
                // Children of borderPanel1 get fixed positions here and are then registered with
                // gbl2 below.
                xLs_AvailableFields.setBounds(0, 40, 230, 200);
                xLs_AvailableFields.setBackground(new java.awt.Color(16777215));
                xBt_Add_OutputFields = new Button(Idmg.getMsg(6007));
                xBt_Add_OutputFields.setBounds(240, 40, 50, 23);
                ((Container) borderPanel1).add(xBt_Add_OutputFields);
                xBt_AddMlt_OutputFields = new Button(Idmg.getMsg(6008));
                xBt_AddMlt_OutputFields.setBounds(240, 64, 50, 23);
                ((Container) borderPanel1).add(xBt_AddMlt_OutputFields);
                xBt_Rem_OutputFields = new Button(Idmg.getMsg(6000));
                xBt_Rem_OutputFields.setBounds(240, 88, 50, 23);
                ((Container) borderPanel1).add(xBt_Rem_OutputFields);
                xBt_RemMlt_OutputFields = new Button(Idmg.getMsg(6003));
                xBt_RemMlt_OutputFields.setBounds(240, 112, 50, 23);
                ((Container) borderPanel1).add(xBt_RemMlt_OutputFields);
                borderPanel4 = new BorderPanel();
                bl = new BorderLayout(0, 0);
                borderPanel4.setLayout(bl);
                borderPanel4.setBounds(0, 0, 230, 40);
                ((Container) borderPanel1).add(borderPanel4);
                borderPanel4.setPadding(0, 0, 0, 0);
                wrappingLabel2 = new WrappingLabel();
                ((Container) borderPanel4).add("Center", wrappingLabel2);
                wrappingLabel2.setText(Idmg.getMsg(6032));
                // Multiple selection is enabled, so Remove can move several names at once.
                xLs_OutputFields = new List(0, true);
                ((Container) borderPanel1).add(xLs_OutputFields);
                xLs_OutputFields.setBounds(300, 40, 230, 200);
                xLs_OutputFields.setBackground(new java.awt.Color(16777215));
                borderPanel2 = new BorderPanel();
                bl = new BorderLayout(0, 0);
                borderPanel2.setLayout(bl);
                borderPanel2.setBounds(300, 0, 230, 40);
                ((Container) borderPanel1).add(borderPanel2);
                borderPanel2.setPadding(0, 0, 0, 0);
                wrappingLabel1 = new WrappingLabel();
                ((Container) borderPanel2).add("Center", wrappingLabel1);
                wrappingLabel1.setText(Idmg.getMsg(6306));
                xTf_PhantomTextListener = new TextField();
                ((Container) borderPanel1).add(xTf_PhantomTextListener);
                {
                    gbl2.add(borderPanel4, 0, 0, 0.5, 0);
                    gbl2.add(xLs_AvailableFields, 0, 0, 0.5, 1);
                    gbl2.add(borderPanel2, 0.5, 0, 0.5, 0);
                    gbl2.add(xLs_OutputFields, 0.5, 0, 0.5, 1);
                    gbl2.add(xBt_Add_OutputFields, 0.5, 0, 0, 0);
                    gbl2.add(xBt_AddMlt_OutputFields, 0.5, 0, 0, 0);
                    gbl2.add(xBt_Rem_OutputFields, 0.5, 0, 0, 0);
                    gbl2.add(xBt_RemMlt_OutputFields, 0.5, 0, 0, 0);
                }
            }
        } catch (PropertyVetoException pve) {
            //Runtime bean instantiation error
        }
        // Loading runs before any listener is attached, so filling the lists triggers none of the
        // handlers.
        getViewData();
        xRb_CreateOutputNo.addItemListener(this);
        xRb_CreateOutputYes.addItemListener(this);

        // List listeners let a selection change refresh Add and Remove, though it also marks the
        // panel changed.
        xLs_AvailableFields.addItemListener(this);
        xLs_OutputFields.addItemListener(this);

        // Buttons for moving fields between the available and output lists
        xBt_Add_OutputFields.addActionListener(this);
        xBt_AddMlt_OutputFields.addActionListener(this);
        xBt_Rem_OutputFields.addActionListener(this);
        xBt_RemMlt_OutputFields.addActionListener(this);
        // Registering the text listener last keeps the clearing in getViewData above from reaching
        // textValueChanged.
        xTf_PhantomTextListener.addTextListener(this);
    }

    /**
     * Passed to sort in getViewData for the available list.
     */
    boolean ascending = true;

}

/*
 * A panel for choosing flat files: a directory tree and a file list on top feed a path text field,
 * and two buttons add that path to, or remove an entry from, the list of chosen files. The
 * constructor lays out the components and seeds the tree from the IDM_MNB_DIR environment value.
 * It then loads the view's file names, use mode and "file not exists" flag through getViewData;
 * updateViewData writes the same items back. The listeners keep button enablement and the
 * manager's Next button in step with the list and mark the manager changed. Each listener, and
 * updateViewData, calls panelManager, so setPanelManager must run before any event or save.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.beans.PropertyVetoException;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.Vector;

import symantec.itools.awt.BorderPanel;
import symantec.itools.awt.TreeView;
import symantec.itools.awt.WrappingLabel;

public class IDMGDataFlatFilesPanel extends IDMGBaseSubPanel
        implements ActionListener, ItemListener, TextListener {

    /**
     * Holds every control except checkbox1, which sits in the South of the outer BorderLayout.
     */
    Panel panel2;
    IDMGFileTreeView treeView1;
    Label label1;
    BorderPanel borderPanel2;
    WrappingLabel wrappingLabel4;
    List list1;
    BorderPanel borderPanel1;
    Checkbox radioButton1;
    CheckboxGroup Group1;
    Checkbox radioButton3;
    Checkbox radioButton2;
    BorderPanel borderPanel3;
    WrappingLabel wrappingLabel5;
    TextField textField1;
    Button button1;
    List list2;
    Button button2;
    Checkbox checkbox1;

    /**
     * Passed to IDMFlatFileTable.getFileInfo as the lookahead argument in updateViewData.
     */
    int RECLEN_LOOKAHEAD;
    IDMGDataView dataView;
    /**
     * Path the tree is rooted at; set from the environment in the constructor and replaced when
     * Enter is pressed in textField1.
     */
    String rootNodeString;

    /**
     * Re-roots the directory tree at the path typed in textField1 when Enter is pressed, splitting
     * it on the path delimiter just as the constructor does.
     */
    public static class keyEvents extends KeyAdapter {
        private IDMGDataFlatFilesPanel panel;

        public void keyPressed(KeyEvent e) {
            if (e.getSource() == panel.textField1) {
                // return key is 10
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    // Blank or whitespace-only text is ignored, so the tree keeps its previous
                    // root.
                    if (panel.textField1.getText().trim().length() > 0) {
                        panel.setCursor(new Cursor(Cursor.WAIT_CURSOR));
                        Vector values = new Vector();
                        panel.rootNodeString = panel.textField1.getText().trim();
                        String sep = IDMFlatFileTable.getPathDelimiter();
                        // StringTokenizer treats each delimiter character as a separator and
                        // yields no empty tokens, so a path made only of the delimiter gives an
                        // empty Vector, and doubled or trailing delimiters add no components.
                        StringTokenizer st = new StringTokenizer(panel.rootNodeString,
                                sep);
                        while (st.hasMoreElements())
                            values.addElement(st.nextElement());
                        // The tree receives the path as a list of components, not as the raw
                        // string.
                        panel.treeView1.setupDirStructure(values);
                        ((Component) panel.treeView1).repaint();
                        ((Component) panel.treeView1).requestFocus();
                        panel.list1.repaint();
                        panel.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                        return;
                    }
                }
            }
        }

        public keyEvents(IDMGDataFlatFilesPanel dfp) {
            this.panel = dfp;
        }
    }

    /**
     * Builds the controls, wires the listeners, seeds the tree, and loads the view's data unless
     * Idmg.NOAPI is set.
     */
    IDMGDataFlatFilesPanel(IDMGDataView parentView) {
        dataView = parentView;
        //Place components on the UI parent


        setLayout(new BorderLayout(0, 0));
        // Controls are first placed with absolute bounds on a 540 by 377 null-layout panel; the
        // same controls are then registered with IDMGResizeLayout after this block.
        try {

            panel2 = new Panel();
            panel2.setLayout(null);
            panel2.setBounds(0, 0, 540, 377);
            add("Center", panel2);
            borderPanel2 = new IDMGBevelLineBorderPanel();
            borderPanel2.setLayout(new BorderLayout(0, 0));
            borderPanel2.setBounds(0, 0, 540, 27);
            panel2.add(borderPanel2);
            wrappingLabel4 = new WrappingLabel();
            wrappingLabel4.setText(Idmg.getMsg(8425));
            borderPanel2.add("Center", wrappingLabel4);

            treeView1 = new IDMGFileTreeView();


            treeView1.setBounds(0, 30, 266, 105);
            treeView1.setBackground(Color.white);
            panel2.add(treeView1);
            list1 = new List(0, false);
            list1.setBackground(Color.white);
            list1.setBounds(274, 30, 266, 105);

            panel2.add(list1);
            // Links list1 to the tree; the Enter handler repaints list1 after re-rooting the tree
            // through this link.
            treeView1.setList(list1);

            label1 = new Label(Idmg.getMsg(6314));

            label1.setBounds(0, 138, 352, 20);
            panel2.add(label1);
            textField1 = new IDMGBackslashTextField();

            textField1.setBounds(0, 158, 352, 30);
            panel2.add(textField1);

            button1 = new Button(Idmg.getMsg(8378));
            button1.setBounds(360, 159, 180, 27);
            panel2.add(button1);

            button2 = new Button(Idmg.getMsg(8379));
            button2.setBounds(360, 188, 180, 27);
            panel2.add(button2);

            borderPanel3 = new IDMGBevelLineBorderPanel();
            borderPanel3.setLayout(new BorderLayout(0, 0));
            borderPanel3.setBounds(0, 212, 352, 27);
            panel2.add(borderPanel3);
            wrappingLabel5 = new WrappingLabel();
            borderPanel3.add("Center", wrappingLabel5);
            wrappingLabel5.setText(Idmg.getMsg(6377));
            list2 = new List();
            list2.setBounds(0, 240, 352, 120);
            list2.setBackground(Color.white);
            panel2.add(list2);

            borderPanel1 = new IDMGBevelLoweredBorderPanel(Idmg.getMsg(6446));
            borderPanel1.setLayout(new GridLayout(3, 1, 0, 0));
            borderPanel1.setBounds(360, 240, 180, 117);
            panel2.add(borderPanel1);
            // Group1 makes the three radio buttons exclusive, with radioButton1 selected at start;
            // use modes 0, 1 and 2 map to radioButton1, radioButton3 and radioButton2, in that
            // order.
            Group1 = new CheckboxGroup();
            radioButton1 = new Checkbox(Idmg.getMsg(6674), Group1, true);
            radioButton1.setBounds(0, 0, 149, 32);
            borderPanel1.add(radioButton1);
            radioButton3 = new Checkbox(Idmg.getMsg(6675), Group1, false);
            radioButton3.setBounds(0, 32, 149, 32);
            borderPanel1.add(radioButton3);
            radioButton2 = new Checkbox(Idmg.getMsg(6676), Group1, false);
            radioButton2.setBounds(0, 64, 149, 32);
            borderPanel1.add(radioButton2);

            checkbox1 = new Checkbox(Idmg.getMsg(6417));
            checkbox1.setBounds(0, 377, 540, 23);
            add("South", checkbox1);


        } catch (PropertyVetoException e) {
        }

        // The first and third numbers pair up as 0.0/0.5 and 0.5/0.5 for the tree and list1, and
        // as 0.0/0.8 and 0.8/0.2 for the lower left and right columns, matching the halves and the
        // 352/180 split of the absolute bounds.
        IDMGResizeLayout rl = new IDMGResizeLayout();
        panel2.setLayout(rl);
        rl.add(borderPanel2, 0.0, 0.0, 1.0, 0.0);
        rl.add(treeView1, 0.0, 0.0, 0.5, 1.0);
        rl.add(list1, 0.5, 0.0, 0.5, 1.0);

        rl.add(label1, 0.0, 1.0, 0.8, 0.0);
        rl.add(textField1, 0.0, 1.0, 0.8, 0.0);
        rl.add(button1, 0.8, 1.0, 0.2, 0.0);
        rl.add(button2, 0.8, 1.0, 0.2, 0.0);

        rl.add(borderPanel3, 0.0, 1.0, 0.8, 0.0);
        rl.add(list2, 0.0, 1.0, 0.8, 0.0);
        rl.add(borderPanel1, 0.8, 1.0, 0.2, 0.0);


        Vector values = new Vector();
        IdmString iFFRoot = new IdmString();
        list1.addItemListener(this);
        list2.addItemListener(this);
        button1.addActionListener(this);
        button2.addActionListener(this);
        checkbox1.addItemListener(this);
        textField1.addTextListener(this);
        textField1.addKeyListener(new keyEvents(this));
        treeView1.addItemListener(this);


        // Return codes 0 and 1 both accept iFFRoot's value; an empty value or any other code falls
        // back to the delimiter alone and shows message 8347. The fallback tokenizes to no
        // components.
        int rc = IDMBase.getEnvVar("IDM_MNB_DIR", iFFRoot);
        if (rc == 0 || rc == 1) {
            rootNodeString = iFFRoot.ivValue;
            if (rootNodeString.length() == 0) {
                rootNodeString = IDMFlatFileTable.getPathDelimiter();
                IDMGException.displayInfoDialog(Idmg.getMsg(8347), 8347);
            }
        } else {
            rootNodeString = IDMFlatFileTable.getPathDelimiter();
            IDMGException.displayInfoDialog(Idmg.getMsg(8347), 8347);
        }


        String sep = IDMFlatFileTable.getPathDelimiter();
        StringTokenizer st = new StringTokenizer(rootNodeString, sep);
        while (st.hasMoreElements())
            values.addElement(st.nextElement());
        // Both buttons start disabled; getViewData re-evaluates them through chkButtonState once
        // the list is loaded.
        button1.setEnabled(false);
        button2.setEnabled(false);


        // With Idmg.NOAPI set, the tree is not populated and getViewData is not called, so list2
        // stays empty.
        if (!Idmg.NOAPI) {
            treeView1.setupDirStructure(values);
        }
        // nf is created before getViewData, and updateViewData uses it to format record lengths
        // with the default locale's grouping.
        nf = NumberFormat.getNumberInstance(Locale.getDefault());
        nf.setParseIntegerOnly(false);

        if (!Idmg.NOAPI) {
            getViewData();
        }

    }


    boolean ascending = true;
    NumberFormat nf;

    /**
     * Replaces list2 with the view's file names, taken from a clone so that filling the list does
     * not go through the view's own Vector. It then sets the radio button for the use mode; any
     * mode other than 0 or 1 selects radioButton2. Next-button state is updated only when a
     * manager is attached, because the constructor calls this method before setPanelManager. The
     * method always returns true.
     */
    public boolean getViewData() {
        int rc = 0;
        Vector dNames = null;
        list2.removeAll();

        dNames = (Vector) dataView.getDataTableView().getFlatFileTableView().getFileNames().clone();


        for (int i = 0; i < dNames.size(); i++)
            list2.addItem((String) dNames.elementAt(i));


        int access = dataView.getUseMode();
        if (access == 0) {
            radioButton1.setState(true);
        } else if (access == 1) {
            radioButton3.setState(true);
        } else {
            radioButton2.setState(true);
        }

        checkbox1.setState(dataView.getFileNotExistChecked());

        if (panelManager != null)
            chkOkForNext();
        chkButtonState();


        return true;

    }

/**************************************************************************/
/* Store the panel data into the view                                     */
     /**************************************************************************/

    public boolean updateViewData() {
        // Copies list2, the use mode and the not-exists flag into the view. If no radio button
        // reads as selected, access stays 0. A non-null panelManager is required. The method
        // always returns true.
        int rc = 0;

        // The view's existing Vector is emptied and refilled in list2's order rather than
        // replaced.
        dataView.getDataTableView().getFlatFileTableView().getFileNames().removeAllElements();
        int i;
        for (i = 0; i < list2.getItemCount(); i++)
            dataView.getDataTableView().getFlatFileTableView().getFileNames().addElement(list2.getItem(i));

        int access = 0;
        if (radioButton1.getState()) {
            access = 0;
        } else if (radioButton3.getState()) {
            access = 1;
        } else if (radioButton2.getState()) {
            access = 2;
        }
        dataView.setUseMode(access);

        if (checkbox1.getState()) {
            dataView.setFileNotExistChecked(true);
            // With getPanelManagerType() of 1, choosing a not-yet-existing file also turns off advanced mode
            // in the view.
            if (panelManager.getPanelManagerType() == IDMGPanelManager.TASKGUIDE) {
                dataView.setAdvancedMode(false);
            }
        } else {
            dataView.setFileNotExistChecked(false);
        }

        // File info is read only when the file is expected to exist and getPanelManagerType() is 0; it uses
        // only the first entry of the file list, so the list must not be empty here.
        if (!checkbox1.getState() && (panelManager.getPanelManagerType() == IDMGPanelManager.NOTEBOOK)) {
            // get fileInfo
            IdmInt recLn = new IdmInt();
            IdmString fileNameOnly = new IdmString();
            // fn is used only as the file name in the mismatch message.
            String fn = (String) dataView.getDataTableView().getFlatFileTableView().getFileNames().elementAt(0);
            int options = 3;

            rc = IDMFlatFileTable.getFileInfo(recLn,
                    fileNameOnly,
                    (String) dataView.getDataTableView().getFlatFileTableView().getFileNames().elementAt(0),
                    RECLEN_LOOKAHEAD,
                    options);
            // The view's record length is changed only when getFileInfo returns 0 and the length
            // is not -1. For example, a file reporting 80 against a view value of 1000 shows "80",
            // the file name and "1,000" (in a locale with comma grouping), and then sets the
            // view's record length to 80.
            if (rc == 0) {
                if (recLn.ivValue != -1) {
                    // file exists, tell the user if its record length differs from the view's
                    if (recLn.ivValue != dataView.getDataTableView().getFlatFileTableView().getRecordLength()) {
                        Integer iUserRec = new Integer(dataView.getDataTableView().getFlatFileTableView().getRecordLength());
                        Integer iRcLen = new Integer(recLn.ivValue);
                        Object arguments[] = {nf.format(iRcLen),
                                fn,
                                nf.format(iUserRec)};           // format numbers with locale grouping
                        IDMGException.displayInfoDialog((Frame) panelManager, Idmg.getMsg(8394, arguments), Idmg.getMsg(6207), 6207);
                    }
                    dataView.getDataTableView().getFlatFileTableView().setRecordLength(recLn.ivValue);// reset new values here
                }
            }


        }

        return true;
    }

    /**
     * Three fixed help page names are returned for the text, help and F1 help of this panel.
     */
    public String getHTMLTextURL() {
        return new String("idmgd021.htm");

    }

    public String getHTMLHelpURL() {
        return new String("idmed021.htm");

    }

    public String getHTMLHelpF1URL() {
        return new String("idmvd021.htm");

    }

    /**
     * The group box label and the static tab label share message 6181.
     */
    public String getGroupBoxLabel() {
        return Idmg.getMsg(6181);

    }

    public String getTitleText() {
        return Idmg.getMsg(6104);
    }


    public static String getTabLabel() {
        return Idmg.getMsg(6181);

    }


    /**
     * Only textField1 registers this listener here, so its changes only re-enable or disable the
     * buttons; the else branch serves any other source that registers this panel.
     */
    public void textValueChanged(TextEvent te) {
        // make sure preserve state follows
        panelManager.setChanged();
        if (te.getSource() == textField1) {

            chkButtonState();
        } else {
            chkOkForNext();            // make sure that Ok button becomes accessed
        }
    }


    /**
     * Handles the Add and Remove buttons, then re-evaluates both buttons and the Next button
     * whichever button fired.
     */
    public void actionPerformed(ActionEvent evt) {
        // make sure preserve state follows
        panelManager.setChanged();
        // check for valid entry
        if (evt.getSource() == button1) {
            // add pathed name to list box
            // check if an absolute file name has been entered
            String addItem = textField1.getText().trim();

            // A name without any path delimiter is treated as relative and prefixed with the
            // tree's selected path by plain concatenation, with no delimiter inserted.
            if (addItem.indexOf(IDMFlatFileTable.getPathDelimiter()) == -1) {
                addItem = treeView1.getSelectedPath() + addItem;
            }
            // check duplicate entries
            boolean dup = false;
            // Duplicates are found by exact, case-sensitive string comparison; a duplicate is
            // dropped silently, but the text field is still cleared.
            String[] items = list2.getItems();
            for (int i = 0; i < items.length; i++) {
                if (addItem.equals(items[i])) {
                    dup = true;
                    break;
                }
            }
            if (!dup)
                list2.addItem(addItem);
            textField1.setText("");
        }
        // Removal is by the selected item's text; button2 is enabled only while a row of list2 is
        // selected.
        if (evt.getSource() == button2)
            list2.remove(list2.getSelectedItem());
        chkButtonState();
        chkOkForNext();
    }


    /**
     * Routes selections into the text field. A list1 selection gives the tree path plus the file
     * name and a deselection clears it. A list2 selection copies that entry, and a tree selection
     * gives the directory path. The checkbox swaps the manager's active panel group.
     */
    public void itemStateChanged(ItemEvent itemEvent) {
        // make sure preserve state follows
        panelManager.setChanged();
        if (itemEvent.getSource() == list1) {
            if (itemEvent.getStateChange() == ItemEvent.SELECTED) {

                textField1.setText(treeView1.getSelectedPath() + list1.getSelectedItem());
            } else
                textField1.setText("");
        } else if (itemEvent.getSource() == list2)
            textField1.setText(list2.getSelectedItem());
        else if (itemEvent.getSource() == treeView1) {
            if (itemEvent.getStateChange() == ItemEvent.SELECTED) {
                textField1.setText(treeView1.getSelectedPath());
            }
        } else if (itemEvent.getSource() == checkbox1) {
            //code to get panel to follow state of this checkbox
            if (itemEvent.getStateChange() == ItemEvent.SELECTED) {
                // Checking "file not exists" switches the panel group: getPanelManagerType() 1 uses the Tg
                // group, any other value the Nb group.
                if (panelManager.getPanelManagerType() == IDMGPanelManager.NOTEBOOK) {
                    // The notebook and non-notebook branches both set the flag before switching
                    // groups, so the view records the choice regardless of the manager type.
                    dataView.setFileNotExistChecked(true);
                    panelManager.setActivePanelGroup(dataView.flatFileNotExistNb);
                } else {
                    dataView.setFileNotExistChecked(true);
                    if (panelManager.getPanelManagerType() == IDMGPanelManager.TASKGUIDE) {
                        panelManager.setActivePanelGroup(dataView.flatFileNotExistTg);
                    } else {
                        panelManager.setActivePanelGroup(dataView.flatFileNotExistNb);
                    }
                }
            } else {

                // Unchecking returns to the normal or advanced flat file group, chosen by
                // dataView.advancedMode and getPanelManagerType().
                if (itemEvent.getStateChange() == ItemEvent.DESELECTED) {
                    // In both manager types, dataView.advancedMode picks the AM group over the
                    // plain flat file group.
                    dataView.setFileNotExistChecked(false);
                    if (panelManager.getPanelManagerType() == IDMGPanelManager.TASKGUIDE) {
                        if (dataView.advancedMode)
                            panelManager.setActivePanelGroup(((IDMGDataView) dataView).flatFileAMPanelIndexesTg);
                        else
                            panelManager.setActivePanelGroup(((IDMGDataView) dataView).flatFilePanelIndexesTg);
                    } else {
                        if (dataView.advancedMode)
                            panelManager.setActivePanelGroup(((IDMGDataView) dataView).flatFileAMPanelIndexesNb);
                        else
                            panelManager.setActivePanelGroup(((IDMGDataView) dataView).flatFilePanelIndexesNb);
                    }
                }
            }
        } else {
            // Reached only for sources other than the three lists and checkbox1; the radio buttons
            // are not registered with this listener.
            chkButtonState();
            chkOkForNext();
        }
    }

    /**
     * Enables manager button 0 exactly when list2 holds at least one file, and disables it for an
     * empty list.
     */
    protected void chkOkForNext() {
        //if at least one file inserted, can go on
        if (list2.getItemCount() > 0)
            panelManager.setButtonState(0, true);
        else
            panelManager.setButtonState(0, false);
    }

    /**
     * Re-evaluates the Next button at once, because getViewData skipped that step while no manager
     * was attached.
     */
    public void setPanelManager(IDMGPanelManager pm) {
        panelManager = pm;
        chkOkForNext();
    }


    /**
     * Add is enabled for any non-blank text; Remove is enabled only while a row of list2 is
     * selected.
     */
    public void chkButtonState() {
        if (!(textField1.getText().trim().equals("")))
            button1.setEnabled(true);
        else
            button1.setEnabled(false);

        if (list2.getSelectedIndex() != -1 && list2.getItemCount() != 0)
            button2.setEnabled(true);
        else
            button2.setEnabled(false);
    }

    /**
     * Always shows message 8202, without checking the panel's contents.
     */
    public void validatePanel() {
        IDMGException.displayInfoDialog((Frame) panelManager, Idmg.getMsg(8202), 8202);
    }



}

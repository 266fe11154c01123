/*
 * Builds and drives the panel where a processing function type is chosen from a list, an existing
 * function of that type can be picked, and a name, comment and database server are entered. The
 * constructor fills the type list (every type in the task guide, otherwise only the view being
 * edited), loads the name, comment and server list through getViewData, then registers this panel
 * as listener on every input. Each item or text event reruns chkOkForNext, which enables or
 * disables button 0 through panelManager and records an invalidReason code that validatePanel
 * later turns into a message dialog. updateViewData writes the screen values back into ivViewObj,
 * and the event handlers expect panelManager to have been set through setPanelManager.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.beans.PropertyVetoException;
import java.util.Observable;
import java.util.Vector;

import symantec.itools.awt.BorderPanel;
import symantec.itools.awt.WrappingLabel;

/**
 * Acts as its own ItemListener for choice1, container1 and imageListBox1, and as TextListener for
 * both text fields, so all input funnels into itemStateChanged or textValueChanged.
 */
public class IDMGSelectProcessingFuncPanel extends IDMGBaseSubPanel implements ItemListener, TextListener {
    /**
     * When true, most methods print a trace line to standard output on entry; it has no other
     * effect.
     */
    boolean myUnitTest = false;
    String myClassName = "IDMGSelectProcessingFuncPanel";

    /**
     * The settings object the screen values are read from and written to; in the task guide
     * updateViewData replaces it with whichever type is selected in imageListBox1.
     */
    public IDMGSettingsView ivViewObj;
    /**
     * Set in the constructor when the view is of type PROCESSING; it lets updateViewData swap
     * ivViewObj for the selected type's view.
     */
    public boolean ivInTaskGuide = false;
    // screen constants
    protected static final int MaxX = 540;
    protected static final int MaxY = 400;
    BorderPanel borderPanel1;
    IDMGImageListBox imageListBox1;
    BorderPanel borderPanel3;
    WrappingLabel wrappingLabel1;
    BorderPanel borderPanel2;
    Label label2;
    Label label3;
    TextField textField2;

    IDMGChoice choice1;
    IDMGContainer container1;
    Label label1;
    TextField textField1;

    // errors for validation processing
    static final int noTypeSelected = 1;
    static final int noNameSelected = 2;
    static final int serverNotFound = 3;
    static final int dupNameSelected = 4;
    /**
     * Holds 0 or one of the four codes above; chkOkForNext resets and sets it, and validatePanel
     * reads it to pick the dialog to show.
     */
    int invalidReason;


    /**
     * Every cast of ivViewObj in this panel assumes the view passed in is an IDMGSettingsView, and
     * the server handling further assumes an IDMGProcessingSettingsView.
     */
    IDMGSelectProcessingFuncPanel(IDMGBaseView view) {
        int selectIndex = -1;

        ivViewObj = (IDMGSettingsView)view;
        try {
            // Two equal rows: the top holds the type list with its description label, the bottom
            // holds the list of existing functions plus the name, comment and server inputs.
            setLayout(new GridLayout(2, 1));
            borderPanel1 = new IDMGBevelLoweredBorderPanel();
            borderPanel1.setLayout(new BorderLayout());
            borderPanel1.setBounds(0,0,540,200);
            add(borderPanel1);
            borderPanel1.setLabel(Idmg.getMsg(6038));
            imageListBox1 = new IDMGImageListBox();
            imageListBox1.setBackground(new Color(Color.white.getRGB()));
            borderPanel1.add(BorderLayout.CENTER, imageListBox1);
            borderPanel3 = new IDMGBevelLineBorderPanel();
            borderPanel3.setLayout(new BorderLayout());
            borderPanel3.setPaddingTop(2);
            borderPanel1.add(BorderLayout.SOUTH, borderPanel3);
            wrappingLabel1 = new WrappingLabel();
            wrappingLabel1.setPreferredLineCount(3);
            borderPanel3.add(BorderLayout.CENTER, wrappingLabel1);
            wrappingLabel1.setText("");
            borderPanel2 = new IDMGBevelLoweredBorderPanel();
            borderPanel2.setLayout(new BorderLayout());
            add(borderPanel2);
            borderPanel2.setLabel(Idmg.getMsg(6384));
            // container1 lists the functions that already exist for the selected type;
            // updateContents refills it whenever the type selection changes.
            container1 = new IDMGContainer(null, false);
            container1.setBackground(new Color(Color.white.getRGB()));
            borderPanel2.add(BorderLayout.CENTER, container1);
            Panel panel1 = new Panel(new BorderLayout());
            borderPanel2.add(BorderLayout.SOUTH, panel1);
            // panel2 (labels, west) and panel3 (inputs, center) both use three-row grids so each
            // label lines up with its input: name, comment, server.
            Panel panel2 = new Panel(new GridLayout(3, 1));
            panel1.add(BorderLayout.WEST, panel2);
            Panel panel3 = new Panel(new GridLayout(3, 1));
            panel1.add(BorderLayout.CENTER, panel3);
            label1 = new Label(Idmg.getMsg(6383));
            panel2.add(label1);
            textField1 = new TextField();
            // This default text is overwritten with ivViewObj.ivName by getViewData, so it stays
            // visible only when Idmg.NOAPI skips that call.
            textField1.setText(Idmg.getMsg(6433));
            panel3.add(textField1);
            label2 = new Label(Idmg.getMsg(6059));
            panel2.add(label2);
            textField2 = new TextField();
            panel3.add(textField2);
            label3 = new Label(Idmg.getMsg(6111));
            panel2.add(label3);
            // choice1 holds the database server list that getViewData fills.
            choice1 = new IDMGChoice();
            panel3.add(choice1);

        } catch (PropertyVetoException ee) {
        }

        // in the task guide every processing function type is offered
        if (view.getType() == IDMGBaseView.PROCESSING) {
            ivInTaskGuide = true;
            imageListBox1.addItem(new IDMGAggregateValuesView(null));
            imageListBox1.addItem(new IDMGCalculateValuesView(null));
            imageListBox1.addItem(new IDMGCleanUpDataSourcesView(null));
            imageListBox1.addItem(new IDMGConvertToLowercaseOrUppercaseView(null));
            imageListBox1.addItem(new IDMGCopyRecordsToFileView(null));
            imageListBox1.addItem(new IDMGDiscardRecordsWithMissingValuesView(null));
            imageListBox1.addItem(new IDMGDiscretizationIntoQuantilesView(null));
            imageListBox1.addItem(new IDMGDiscretizationUsingRangesView(null));
            imageListBox1.addItem(new IDMGEncodeMissingValuesView(null));
            imageListBox1.addItem(new IDMGEncodeNonvalidValuesView(null));
            imageListBox1.addItem(new IDMGFilterFieldsView(null));
            imageListBox1.addItem(new IDMGFilterRecordsView(null));
            imageListBox1.addItem(new IDMGFilterRecordsUsingAValueSetView(null));
            imageListBox1.addItem(new IDMGGetRandomSampleView(null));
            imageListBox1.addItem(new IDMGGroupRecordsView(null));
            imageListBox1.addItem(new IDMGJoinDataSourcesView(null));
            imageListBox1.addItem(new IDMGMapValuesView(null));
            imageListBox1.addItem(new IDMGPivotFieldsToRecordsView(null));
            imageListBox1.addItem(new IDMGRunSQLView(null));

            // arrangeable and arrangement are instance fields whose initializers run before this
            // constructor body, so here arrangeable is true and the list is sorted once with
            // arrangement 1; setArrangeable and setArrangement called later do not re-sort the
            // list box.
            if (arrangeable) {
                Vector v = new Vector();
                v = imageListBox1.getContents();
                IDMGBaseView.sortViews(v, arrangement);
                imageListBox1.setContents(v);
                imageListBox1.updateListType();
            }
		} else {
			// Outside the task guide the list holds only the view being edited, and selectIndex 0
			// makes it the selection.
			imageListBox1.addItem(view);
            selectIndex = 0;
        }
        // get the initial contents of the chooser.  Used when a new view is opened
        if (!Idmg.NOAPI) {
            getViewData();
        }
        // Listeners are attached only after the initial contents have been loaded into the fields
        // and lists.
        choice1.addItemListener(this);
        textField1.addTextListener(this);
        textField2.addTextListener(this);
        container1.addItemListener(this);
        imageListBox1.addItemListener(this);

        // Both branches make the same select call; in the task guide selectIndex is still -1, and
        // any exception from select is ignored.
        if (view.getType() != IDMGBaseView.PROCESSING) {
            try {
                imageListBox1.select(selectIndex);
            } catch (Exception ee) {
            }
        } else
            try {
                imageListBox1.select(selectIndex);
            } catch (Exception ee) {
            }

        // Fills the description label and the existing-function list for whatever type ended up
        // selected.
        updateContents();
    }


	// HTML file stuff
	public String getHTMLTextURL() {
		return new String("idmgp00f.htm");
	}

	public String getHTMLHelpURL() {
		// When no type is selected in the list box, getSelectedViewObject returns null and the
		// general help file is used.
		IDMGBaseView selView = getSelectedViewObject();
		// Type 0 matches no case, so the switch below falls to the general help file.
		int type = (selView == null) ? 0 : selView.getType();
		String helpFile = new String();

		// Types 22 to 40 map in order to idmep01f.htm through idmep19f.htm; for example, type 30
		// (encode missing values) gives idmep09f.htm, and any other type gives idmep00w.htm.
		switch (type) {
			case 22:    // aggregate values
				helpFile = "idmep01f.htm";
				break;
			case 23:    // calculate values
				helpFile = "idmep02f.htm";
				break;
			case 24:    // clean up data sources
				helpFile = "idmep03f.htm";
				break;
			case 25:    // convert to lowercase or uppercase
				helpFile = "idmep04f.htm";
				break;
			case 26:    // copy records to file
				helpFile = "idmep05f.htm";
				break;
			case 27:    // discard records with missing values
				helpFile = "idmep06f.htm";
				break;
			case 28:    // discretization into quantiles
				helpFile = "idmep07f.htm";
				break;
			case 29:    // discretization using ranges
				helpFile = "idmep08f.htm";
				break;
			case 30:    // encode missing values
				helpFile = "idmep09f.htm";
				break;
			case 31:    // encode nonvalid values
				helpFile = "idmep10f.htm";
				break;
			case 32:    // filter fields
				helpFile = "idmep11f.htm";
				break;
			case 33:    // filter records
				helpFile = "idmep12f.htm";
				break;
			case 34:    // filter records using a value set
				helpFile = "idmep13f.htm";
				break;
			case 35:    // get random sample
				helpFile = "idmep14f.htm";
				break;
			case 36:    // group records
				helpFile = "idmep15f.htm";
				break;
			case 37:    // join data sources
				helpFile = "idmep16f.htm";
				break;
			case 38:    // map values
				helpFile = "idmep17f.htm";
				break;
			case 39:    // pivot fields to records
				helpFile = "idmep18f.htm";
				break;
			case 40:    // run SQL
				helpFile = "idmep19f.htm";
				break;
			default:
				helpFile = "idmep00w.htm";
				break;
		}

		return new String(helpFile);
	}

	public String getHTMLHelpF1URL() {
		return new String("idmvp00f.htm");
	}

    public String getGroupBoxLabel() {
        String str = Idmg.getMsg(6341);
        return new String(str);
    }

    public String getTitleText() {
        String str = Idmg.getMsg(6322);
        return new String(str);
    }

    /**
     * Static, and it returns the same message (6341) as getGroupBoxLabel, so a tab can be labelled
     * without creating a panel.
     */
    public static String getTabLabel() {
        String str = Idmg.getMsg(6341);
        return new String(str);
    }


    public boolean isSelectPanel() {
        return true;
    }

    public IDMGBaseView getSelectedViewObject() {
        String methodName = "getSelectedViewObject()";
        if (myUnitTest) System.out.println(myClassName + "." + methodName);
        // The cast assumes every item in imageListBox1 is an IDMGBaseView, which holds for
        // everything the constructor adds.
        return (IDMGBaseView) imageListBox1.getSelectedViewItem();
    }

    /**
     * Loads name and comment from ivViewObj, asks DB2 for its database servers, fills choice1 and
     * selects ivServerName if present, showing a wait cursor meanwhile; it returns false only when
     * DB2 initialization fails.
     */
    public boolean getViewData() {
        String methodName = "getViewData()";

        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        if (myUnitTest) System.out.println(myClassName + "." + methodName);
        int rc = 0;

        // Null name or comment is replaced with an empty string in ivViewObj itself, so later trim
        // calls on ivName in chkOkForNext and validatePanel do not meet null here.
        if (ivViewObj.ivName == null)
            ivViewObj.ivName = new String("");
        textField1.setText(ivViewObj.ivName);
        if (ivViewObj.ivComment == null)
            ivViewObj.ivComment = new String("");
        textField2.setText(ivViewObj.ivComment);

        // get the list of DB2 database servers

        IdmInt db2Vs = new IdmInt();
        IdmInt db2Svr = new IdmInt();

        // initializeDB2 fills db2Vs and db2Svr for the later server and terminate calls; if it
        // throws, the exception is dropped and rc stays 0, so processing continues.
        try {
            rc = IDMDB2Table.initializeDB2(db2Vs, db2Svr);
        } catch (Exception e) {
        }

        // A failed initialization is reported through checkRC and ends the load early, leaving
        // choice1 as it was.
        if (rc != 0) {
            IDMGException.checkRC((Frame) panelManager, rc);
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            return false;
        }

        Vector descs = new Vector();
        int lastError;

        // A failure here is reported but the method goes on, so choice1 is built from whatever
        // descs holds, and terminateDB2 still runs.
        lastError = IDMDB2Table.getDB2DatabaseServers(db2Vs.ivValue, descs);
        if (lastError != 0) {
            IDMGException.checkRC((Frame) panelManager, lastError);
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }

        rc = IDMDB2Table.terminateDB2(db2Vs.ivValue, db2Svr.ivValue);
        if (rc != 0) {
            IDMGException.checkRC((Frame) panelManager, rc);
        }

        choice1.removeAll();
        // Message 6006 is the placeholder entry meaning no server chosen; chkOkForNext treats it
        // as serverNotFound.
        choice1.addItem(Idmg.getMsg(6006));
        for (int i = 0; i < descs.size(); i++)
            choice1.addItem((String) descs.elementAt(i));
        // The placeholder is sorted along with the server names, so its position depends on its
        // text rather than always being first.
        choice1.sort(ascending);

        // select the correct item in the list
        if (((IDMGProcessingSettingsView) ivViewObj).ivServerName != null) {
            boolean found = false;
            String key;
            int choiceCount = choice1.countItems();
            for (int i = 0; i < choiceCount && !found; i++) {
                key = choice1.getItem(i);
                if (key.compareTo((String) (((IDMGProcessingSettingsView) ivViewObj).ivServerName)) == 0) {
                    choice1.select(i);
                    found = true;
                }
            }
        }

        // chkOkForNext needs panelManager, which setPanelManager supplies; until then the button
        // check is skipped here.
        if (panelManager != null) {
            chkOkForNext();			// update the object state depending on selected item
        }

        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        return true;
    }

    // update method for Observer Interface
    public void update(Observable o, Object arg) {
        String methodName = "update()";
        if (myUnitTest) System.out.println(myClassName + "." + methodName);

        updateContents();

        if (arg instanceof IDMGProcessingSettingsView)
            chkOkForNext();			// update the object state depending on selected item
    }

    /**
     * Copies name, comment and chosen server from the screen into ivViewObj, running the table and
     * field validation on ivViewObj first; it always returns true.
     */
    public boolean updateViewData() {
        String methodName = "updateViewData";
        if (myUnitTest) System.out.println(myClassName + "." + methodName + " begun.");

        IDMGSettingsView newObj = (IDMGSettingsView) imageListBox1.getSelectedViewItem();

        // In the task guide the screen values go to the newly selected type's view object rather
        // than the one passed to the constructor.
        if (ivInTaskGuide && newObj != null) {
            ivViewObj = newObj;
        }
        if (ivViewObj == null) {
            if (myUnitTest) System.out.println(myClassName + "." + methodName + " ivViewObj is null!!!");
        } else {
            // update the object with name and comment from the screen
            ivViewObj.ivName = textField1.getText();
            ivViewObj.ivComment = textField2.getText();
        }


        // svrName can be the 6006 placeholder text when no server was picked, and it is stored as
        // is.
        String svrName = choice1.getSelectedItem();
        if (myUnitTest) System.out.println(myClassName + "." + methodName + " new server name = " + svrName);


        // validateTable runs with the newly chosen server before ivServerName is updated, so it
        // can compare against the old name. Field validation runs only when getPanelManagerType() is 0.
        if (ivViewObj != null) {
            if (myUnitTest) System.out.println(myClassName + "." + methodName + " calling validateTable for " + svrName);
            ((IDMGProcessingSettingsView) ivViewObj).validateTable(svrName);
            if (panelManager.getPanelManagerType() == IDMGPanelManager.NOTEBOOK) {
                ((IDMGProcessingSettingsView) ivViewObj).callValidateFields();
            }
        }

        ((IDMGProcessingSettingsView) ivViewObj).ivServerName = svrName;
        return true;
    }

    // TEXT LISTENER stuff

    public void textValueChanged(TextEvent e) {
        String methodName = "textValueChanged()";
        if (myUnitTest) System.out.println(myClassName + "." + methodName);

        // Every keystroke in the name or comment field marks the panel changed and reruns the
        // button check.
        panelManager.setChanged();

        chkOkForNext();
    }

    /**
     * Dispatches by event source: server changes revalidate against the new server, type
     * selections refresh the lists, and picking an existing function copies its name and comment
     * into the text fields; in all cases the panel is then marked changed and rechecked.
     */
    public void itemStateChanged(ItemEvent event) {
        String methodName = "itemStateChanged()";
        if (myUnitTest) System.out.println(myClassName + "." + methodName);

        if (myUnitTest)
            System.out.println(myClassName + "." + methodName + " -> event.getSource()");

        Object obj = event.getSource();

        if (myUnitTest) {
            if (obj == null)
                System.out.println(myClassName + "." + methodName + " <- obj is null.");
            else
                System.out.println(myClassName + "." + methodName + " <- obj returned is not null.");
        }

        // Runs for every event from choice1, whether the state change is SELECTED or DESELECTED.
        if (obj == choice1) {
            ServerButton_Clicked(event);
        }

        if (event.getStateChange() == java.awt.event.ItemEvent.SELECTED) {
            // A new type refreshes the description and existing-function list, then tries to
            // select the entry whose name equals ivViewObj.ivName; a failure there is ignored.
            if (obj == imageListBox1) {
                updateContents();
                try {
                    container1.setSelectedViewItem(ivViewObj.ivName);
                } catch (Exception e) {
                }
            }

            // Picking an existing function fills the name and comment fields, which in turn fires
            // textValueChanged for each field.
            if (obj == container1) {
                IDMGBaseView selObj = container1.getSelectedNode();
                if (selObj != null) {
                    textField1.setText(selObj.ivName);
                    textField2.setText(selObj.ivComment);
                }
            }
        } else {
            // Deselecting a type clears its description label.
            if (event.getStateChange() == java.awt.event.ItemEvent.DESELECTED) {
                if (obj == imageListBox1) {
                    try {
                        wrappingLabel1.setText("");
                    } catch (PropertyVetoException ee) {
                    }
                }
            }

        }


        // Unlike textValueChanged, this path tolerates a null panelManager and then skips the
        // change flag and button check.
        if (panelManager != null) {
            panelManager.setChanged();
            chkOkForNext();
        }

    }


    /**
     * Same validateTable, callValidateFields and ivServerName sequence as the end of
     * updateViewData, run as soon as the server choice changes; the event argument is not used.
     */
    void ServerButton_Clicked(ItemEvent event) {
        String methodName = "ServerButton_Clicked()";
        String svrName = choice1.getSelectedItem();

        if (myUnitTest)
            System.out.println(myClassName + "." + methodName + " calling validateTable for " + svrName);
        ((IDMGProcessingSettingsView) ivViewObj).validateTable(svrName);
        if (panelManager.getPanelManagerType() == IDMGPanelManager.NOTEBOOK) {
            ((IDMGProcessingSettingsView) ivViewObj).callValidateFields();
        }


        ((IDMGProcessingSettingsView) ivViewObj).ivServerName = svrName;
    }


    /**
     * Checks in order: type selected, non-blank name, real server, unique name. The first failure
     * disables button 0, sets invalidReason and returns. When all pass, button 0 stays enabled and
     * invalidReason is 0, or dupNameSelected when the name is the function's own.
     */
    protected void chkOkForNext() {
        // Each stage first enables button 0 and moves on, so a later failing stage is the one that
        // disables it and leaves its code in invalidReason.
        String methodName = "chkOkForNext()";
        if (myUnitTest) System.out.println(myClassName + "." + methodName);
        invalidReason = 0;

        if (imageListBox1.getSelectedIndex() >= 0) {
            panelManager.setButtonState(0, true);
            if (textField1.getText().trim().length() > 0) {
                panelManager.setButtonState(0, true);
                if (choice1.getSelectedItem() != Idmg.getMsg(6006)) {
                    panelManager.setButtonState(0, true);
                    String tempName = textField1.getText().trim();
                    Vector cVector = container1.getContents();
                    boolean duplicateName = false;
                    // The scan does not stop at the first match; any entry whose trimmed name
                    // equals the trimmed field text marks a duplicate.
                    for (int i = 0; i < cVector.size(); i++) {
                        if (tempName.equals(((IDMGBaseView) cVector.elementAt(i)).ivName.trim()) == true) {
                            duplicateName = true;
                        }
                    }
                    if (duplicateName) {
                        invalidReason = dupNameSelected;
                        // When getPanelManagerType() is 1 (creating a new function), any name already in the
                        // list is rejected.
                        if (panelManager.getPanelManagerType() == IDMGPanelManager.TASKGUIDE) {
                            panelManager.setButtonState(0, false);
                            return;
                        } else { // on settings
                            // Example: while editing an existing function named Q1 with Q1 and Q2
                            // in the list, typing Q2 disables the button, while keeping Q1 leaves
                            // it enabled with invalidReason still set to dupNameSelected.
                            if (tempName.equals(ivViewObj.ivName.trim()) == false) {
                                panelManager.setButtonState(0, false);
                                return;
                            }
                        }
                    }
                } else {
                    panelManager.setButtonState(0, false);
                    invalidReason = serverNotFound;
                    return;
                }
            } else {
                panelManager.setButtonState(0, false);
                invalidReason = noNameSelected;
                return;
            }
        } else {
            panelManager.setButtonState(0, false);
            invalidReason = noTypeSelected;
            return;
        }
    }

    // update the description label and the list of existing functions
    // for the processing function type selected in the list box
    protected void updateContents() {
        // Message and list choice follow the type: type t uses message 6606 + (t - 22) and the
        // mining base view's list of that kind, so type 35 (get random sample) shows message 6619.
        String methodName = "updateContents()";
        if (myUnitTest) System.out.println(myClassName + "." + methodName + "  ->getSelectedViewItem()");
        // The cast assumes the selected item is an IDMGProcessingSettingsView; with no selection
        // the method returns without touching the label or list.
        IDMGProcessingSettingsView thisView = (IDMGProcessingSettingsView) imageListBox1.getSelectedViewItem();

        if (thisView == null) {
            if (myUnitTest)
                System.out.println(myClassName + "." + methodName + " nothing selected in imagelistBox1");
            return;
        }
        // The existing-function selection is captured before setContents replaces the list, so it
        // can be restored afterwards.
        IDMGBaseView categView = container1.getSelectedNode();

        IDMGMiningBaseView miningView = Idmg.getCurrentMiningBaseView();

        Vector melements = new Vector();
        try {
            switch (thisView.getType()) {
                case 22: // aggregate values
                    wrappingLabel1.setText(Idmg.getMsg(6606));
                    melements = miningView.getAggregateValuesViewObjects();
                    break;
                case 23: // calculate values
                    wrappingLabel1.setText(Idmg.getMsg(6607));
                    melements = miningView.getCalculateValuesViewObjects();
                    break;
                case 24: // clean up data sources
                    wrappingLabel1.setText(Idmg.getMsg(6608));
                    melements = miningView.getCleanupDataSourcesViewObjects();
                    break;
                case 25: // convert to lowercase or uppercase
                    wrappingLabel1.setText(Idmg.getMsg(6609));
                    melements = miningView.getConvertToLowercaseOrUppercaseViewObjects();
                    break;
                case 26: // copy records to file
                    wrappingLabel1.setText(Idmg.getMsg(6610));
                    melements = miningView.getCopyRecordsToFileViewObjects();
                    break;
                case 27: // discard records with missing values
                    wrappingLabel1.setText(Idmg.getMsg(6611));
                    melements = miningView.getDiscardRecordsWithMissingValuesViewObjects();
                    break;
                case 28: // discretization into quantiles
                    wrappingLabel1.setText(Idmg.getMsg(6612));
                    melements = miningView.getDiscretizationIntoQuantilesViewObjects();
                    break;
                case 29: // discretization using ranges
                    wrappingLabel1.setText(Idmg.getMsg(6613));
                    melements = miningView.getDiscretizationUsingRangesViewObjects();
                    break;
                case 30: // encode missing values
                    wrappingLabel1.setText(Idmg.getMsg(6614));
                    melements = miningView.getEncodeMissingValuesViewObjects();
                    break;
                case 31: // encode nonvalid values
                    wrappingLabel1.setText(Idmg.getMsg(6615));
                    melements = miningView.getEncodeNonvalidValuesViewObjects();
                    break;
                case 32: // filter fields
                    wrappingLabel1.setText(Idmg.getMsg(6616));
                    melements = miningView.getFilterFieldsViewObjects();
                    break;
                case 33: // filter records
                    wrappingLabel1.setText(Idmg.getMsg(6617));
                    melements = miningView.getFilterRecordsViewObjects();
                    break;
                case 34: // filter records using a value set
                    wrappingLabel1.setText(Idmg.getMsg(6618));
                    melements = miningView.getFilterRecordsUsingAValueSetViewObjects();
                    break;
                case 35: // get random sample
                    wrappingLabel1.setText(Idmg.getMsg(6619));
                    melements = miningView.getGetRandomSampleViewObjects();
                    break;
                case 36: // group records
                    wrappingLabel1.setText(Idmg.getMsg(6620));
                    melements = miningView.getGroupRecordsViewObjects();
                    break;
                case 37: // join data sources
                    wrappingLabel1.setText(Idmg.getMsg(6621));
                    melements = miningView.getJoinDataSourcesViewObjects();
                    break;
                case 38: // map values
                    wrappingLabel1.setText(Idmg.getMsg(6622));
                    melements = miningView.getMapValuesViewObjects();
                    break;
                case 39: // pivot fields to records
                    wrappingLabel1.setText(Idmg.getMsg(6623));
                    melements = miningView.getPivotFieldsToRecordsViewObjects();
                    break;
                case 40: // run SQL
                    wrappingLabel1.setText(Idmg.getMsg(6624));
                    melements = miningView.getRunSqlViewObjects();
                    break;
                // For an unknown type the label is cleared and melements stays the empty vector,
                // which empties container1 below.
                default:
                    wrappingLabel1.setText("");
                    break;
            }
        } catch (PropertyVetoException ee) {
        }

        container1.setContents(melements);

        if (categView != null) {
            container1.setSelectedViewItem(categView);

            // When the reselected entry is the view being edited, the name and comment fields are
            // reset from ivViewObj, discarding unsaved edits in those fields.
            if (ivViewObj.equals((IDMGSettingsView) categView)) {
                textField1.setText(ivViewObj.ivName);
                textField2.setText(ivViewObj.ivComment);
            }
        }
    }

    /**
     * Stores the manager and immediately sets button 0 and invalidReason to match the current
     * screen.
     */
    public void setPanelManager(IDMGPanelManager manager) {
        String methodName = "setPanelManager()";
        if (myUnitTest) System.out.println(myClassName + "." + methodName);
        panelManager = manager;
        chkOkForNext();
    }


    /**
     * Shows an information dialog for the failure recorded by the last chkOkForNext; with
     * invalidReason 0 nothing is shown.
     */
    public void validatePanel() {
        String methodName = "validatePanel()";
        if (myUnitTest) System.out.println(myClassName + "." + methodName);

        // The reasons are tested one at a time and only the first match displays a dialog.
        if (invalidReason == noNameSelected) {
            IDMGException.displayInfoDialog((Frame) panelManager, Idmg.getMsg(8251), 8251);
            return;
        }

        if (invalidReason == noTypeSelected) {
            // Message 8330 takes as its argument the same text (6038) used as the type list's
            // group label.
            IDMGException.displayInfoDialog((Frame) panelManager, Idmg.getMsg(8330, new Object[]{Idmg.getMsg(6038)}), 8330);
            return;
        }

        if (invalidReason == serverNotFound) {
            String tempName = choice1.getSelectedItem().trim();
            IDMGException.displayInfoDialog((Frame) panelManager, Idmg.getMsg(8336, new Object[]{tempName}), 8336);
            return;
        }

        // The duplicate case rescans the list with the same rules as chkOkForNext, so no dialog
        // appears when the duplicate is the function's own current name outside the task guide.
        if (invalidReason == dupNameSelected) {
            String tempName = textField1.getText().trim();
            Vector cVector = container1.getContents();
            boolean duplicateName = false;
            for (int i = 0; i < cVector.size(); i++) {
                if (tempName.equals(((IDMGBaseView) cVector.elementAt(i)).ivName.trim()) == true) {
                    duplicateName = true;
                    break;
                }
            }
            if (duplicateName) {
                if (panelManager.getPanelManagerType() == IDMGPanelManager.TASKGUIDE) {
                    IDMGException.displayInfoDialog((Frame) panelManager, Idmg.getMsg(8321, new Object[]{tempName}), 8321);
                    return;
                } else { // on settings
                    if (tempName.equals(ivViewObj.ivName.trim()) == false) {
                        IDMGException.displayInfoDialog((Frame) panelManager, Idmg.getMsg(8321, new Object[]{tempName}), 8321);
                        return;
                    }
                }
            }
        } //end (invalidReason == dupNameSelected)
    } // end of validate method


    /**
     * Only records the flag; the list box is sorted in the constructor, so a change here affects
     * nothing already built.
     */
    public void setArrangeable(boolean arrangeable) {
            this.arrangeable = arrangeable;
        }

        public boolean getArrangeable() {
            return arrangeable;
        }

        /**
         * Sorts the panel's contents vector in place with the new arrangement; imageListBox1 is
         * not re-sorted by this call.
         */
        public void setArrangement(int arrangement) {
            this.arrangement = arrangement;
            IDMGBaseView.sortViews(contents, this.arrangement);
        }

        public int getArrangement() {
            return arrangement;
        }



    /**
     * Passed to choice1.sort in getViewData, so the server list is ordered ascending.
     */
    boolean ascending = true;

    // properties
    boolean arrangeable = true;
    /**
     * Arrangement code handed to IDMGBaseView.sortViews; 1 is the value used when the constructor
     * sorts the type list.
     */
    int arrangement = 1;
    /**
     * Sorted by setArrangement; no other method in this panel reads it.
     */
    Vector contents = new Vector();

}

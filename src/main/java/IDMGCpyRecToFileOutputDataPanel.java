/*
 * Lets the user pick the output data object for a copy-records-to-file view. The constructor
 * builds a list container, two read-only fields for the chosen object's name and comment, and an
 * image button inside a bordered group, fills them through getViewData, and only then attaches its
 * listeners. updateContents fills the list from the current mining base's data views and restores
 * the selection; selection events copy name and comment into the fields and call chkOkForNext,
 * which enables button 0 of the panel manager only while an item is selected and otherwise records
 * the reason shown by validatePanel. updateViewData writes the selection back into the view's
 * ivOutputData, and clicking the image button opens a task guide.
 */
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Frame;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.beans.PropertyVetoException;
import java.util.Observable;
import java.util.Vector;

import symantec.itools.awt.BorderPanel;

//-----------------------------------------------------------------------
/**
 * This container class is used to get output data  settings from the
 * user for all the selected mining functions
 *
 */
//-----------------------------------------------------------------------
public class IDMGCpyRecToFileOutputDataPanel extends IDMGBaseSubPanel implements ActionListener, ItemListener, TextListener {

    static String myClassName = "IDMGCpyRecToFileOutputDataPanel()";
    static boolean myUnitTest = false;

    /**
     * Initial size of the panel; child bounds are set from these, e.g. the bordered group starts
     * at y 40 with height 360 and the list is 235 high, leaving rows at y 240, 270 and 300 for the
     * name, the comment and the button.
     */
    protected static final int            MaxX = 540;
    protected static final int            MaxY = 400;
    
    Label	 	label1;
    TextField	 	textField1;
    BorderPanel      	borderPanel1;
    Label	 	label2;
    Label	 	label3;
    TextField	 	textField2;
    TextField	 	textField3;
    IDMGSingleClickImageButton	imageButton1;
    Label	 	label4;
    IDMGContainer	container1;

    /**
     * The view whose ivOutputData, ivServerName and other name fields this panel reads and writes.
     */
    IDMGCopyRecordsToFileView	ivViewObject;

    /**
     * Starts at 0 and is assigned only in chkOkForNext, when nothing is selected; validatePanel
     * reads it.
     */
    int	 	invalidReason;

    static final int	noDataObjSelected	= 1;

    // ------------------------------------------------------------------------
    // Creates a IDMGCpyRecToFileOutputDataPanel object which is used to collect
    // output data from the user.
    // ------------------------------------------------------------------------
    IDMGCpyRecToFileOutputDataPanel(IDMGProcessingSettingsView mv) {

        if ( myUnitTest )
            System.out.println(myClassName + " constructor ");

        // With a null view the constructor returns before building any component.
        if ( mv == null ) {
            System.out.println (myClassName + " constructor received null viewObj!!");
            return;
        }

        // The panel only works with a copy-records-to-file view; any other view type throws
        // ClassCastException here.
        ivViewObject = (IDMGCopyRecordsToFileView)mv;

        // Components are first placed with absolute bounds under a null layout; resize layouts are
        // registered for them further down.
        try {
            // Initialize local settings
            setLayout(null);
            setBackground(new Color(Color.lightGray.getRGB()));

            label1 = new Label(Idmg.getMsg(6111));
            label1.setBounds(5,5,195,30);
            add(label1);

            textField1 = new TextField();
            textField1.setBounds(200,5,335,30);
            add(textField1);

            // add the GUI to the BorderPanel
            IDMGResizeLayout pl = new IDMGResizeLayout();
            borderPanel1 = new BorderPanel(Idmg.getMsg(6037));
            borderPanel1.setAlignStyle(Label.LEFT);
            borderPanel1.setLayout(pl);
            borderPanel1.setBounds(0,40,MaxX,MaxY-40);
            add(borderPanel1);

            // create the container and labels
            container1 = new IDMGContainer(null, false);
            container1.setBounds(0,0,MaxX-10,MaxY-165);
            container1.setBackground(new Color(Color.white.getRGB()));
            borderPanel1.add(container1);

            label2 = new Label(Idmg.getMsg(6577));
            label2.setBounds(0,MaxY-160,183,30);
            borderPanel1.add(label2);

            label3 = new Label(Idmg.getMsg(6060));
            label3.setBounds(0,MaxY-130,183,30);
            borderPanel1.add(label3);

            textField2 = new TextField();
            textField2.setBounds(183,MaxY-160,347,30);
            borderPanel1.add(textField2);

            textField3 = new TextField();
            textField3.setBounds(183,MaxY-130,347,30);
            borderPanel1.add(textField3);

            // button symbol
            imageButton1 = new IDMGSingleClickImageButton( "file:" + Idmg.imagesDir + "idmane01.gif");
            imageButton1.setBounds(0,MaxY-100,32,32);
            borderPanel1.add(imageButton1);

            label4 = new Label(Idmg.getMsg(6089));
            label4.setBounds(40,MaxY-100,MaxX-50,30);
            borderPanel1.add(label4);

            // add the components
            pl.add(container1, 0.0, 0.0, 1.0, 1.0);
            pl.add(label2, 0.0, 1.0, 0.5, 0);
            pl.add(textField2, 0.5, 1.0, 0.5, 0);
            pl.add(label3, 0.0, 1.0, 0.5, 0);
            pl.add(textField3, 0.5, 1.0, 0.5, 0);
            pl.add(imageButton1, 0.0, 1.0, 0.0, 0);
            pl.add(label4, 0.0, 1.0, 1.0, 0);

            // lay out this panel
            pl = new IDMGResizeLayout();
            // The panel itself now switches from absolute bounds to a new resize layout holding
            // the server label, the server field and the bordered group.
            setLayout(pl);
            pl.add(label1, 0.0, 0.0, 0.0, 0);
            pl.add(textField1, 0.0, 0.0, 1.0, 0);
            pl.add(borderPanel1, 0.0, 0.0, 1.0, 1.0);

            // The fields only display values; the user changes them by choosing an item in the
            // list.
            textField1.setEditable(false);
            textField2.setEditable(false);
            textField3.setEditable(false);

            // Displays the appropriate values
            getViewData();

            // Listeners are attached only after getViewData has filled the list and fields, so
            // that filling reaches none of this panel's handlers, which call panelManager without
            // a null check.
            imageButton1.addMouseListener(new mouseEvents(this));
            imageButton1.addActionListener(this);
            container1.addItemListener(this);
            textField2.addTextListener(this);
            textField3.addTextListener(this);


        } catch (PropertyVetoException e) { }
    }

    // ------------------------------------------------------------------------
    //
    // Gets appropriate data from database view object
    //
    // ------------------------------------------------------------------------
    public boolean getViewData() {
    
        String mName = "getViewData()";
    
        if ( myUnitTest )
            System.out.println(myClassName + "." + mName);
    
        // Null database and tablespace names on the shared view object are replaced by empty
        // strings, which later readers of the view then see.
        if( ivViewObject.ivDatabaseName == null ) {
            ivViewObject.ivDatabaseName = new String("");
        }
        if( ivViewObject.ivTablespaceName == null ) {
            ivViewObject.ivTablespaceName = new String("");
        }
    
        updateContents();
        // Shows the server name; the button check after it is skipped while panelManager is still
        // null during construction, and setPanelManager runs it later.
        textField1.setText(ivViewObject.ivServerName);
    
        if ( panelManager != null )
            chkOkForNext();
        return true;
    }

    // ------------------------------------------------------------------------
    // Set appropriate data to cpyrectofile view object
    // ------------------------------------------------------------------------
    public boolean updateViewData() {
        String mName = "updateViewData()";

        if ( myUnitTest )
            System.out.println(myClassName + "." + mName);

        // No selection clears the view's output data; otherwise the selected view's proxy, cast to
        // IDMData, becomes the output data.
        IDMGBaseView theView = container1.getSelectedNode();
        if(theView == null) {
            ivViewObject.ivOutputData = null;
        } else {
            ivViewObject.ivOutputData = (IDMData)theView.getProxy();
        }

        // A null output comment is normalized to an empty string.
        if( ivViewObject.ivOutputDataSourceComment == null) {
            ivViewObject.ivOutputDataSourceComment = new String("");
        }
        return true;
    }

    // ----------------------------------------------------------------------
    // Called by our caller to see if anything interesting has happened to
    // the model while we were away.
    // ----------------------------------------------------------------------
    public void update(Observable o, Object arg) {
        String mName = "udpate()";

        if ( myUnitTest )
            System.out.println(myClassName + "." + mName);

        // Rebuilds the list and fields whenever the observed model reports a change.
        updateContents();
    }

    // ------------------------------------------------------------------------
    // Updates appropriate data after changes to database view object
    // ------------------------------------------------------------------------
    protected void updateContents() {
        String mName = "updateContents()";

        if ( myUnitTest )
            System.out.println(myClassName + "." + mName);

        // Name of the output data already stored in the view, or empty when there is none, used
        // below to find the matching list entry.
        String outputName = "";
        if(((IDMGCopyRecordsToFileView)ivViewObject).ivOutputData != null) {
            outputName = ((IDMMiningClass)((IDMGCopyRecordsToFileView)ivViewObject).ivOutputData).getName();
            if (outputName == null)
                outputName = "";
        }

        IDMGDataView curSelection = null;
        // The current selection is taken before the list contents are replaced, as a fallback if
        // the stored output data is not found.
        IDMGBaseView theView =  container1.getSelectedNode();

        Vector tmpData = Idmg.getCurrentObservableMiningBase().getMiningBaseView().getDataViewObjects();

        // remove improper data
        IDMGDataView tmp;
        // Walks backwards so removals do not skip entries; only entries of table type 0 whose data
        // use mode is not 1 stay, and a kept entry named like the stored output data becomes
        // curSelection. For A, B of table type 1, C with mode 1, and D, with stored name D: index
        // 3 selects D, indexes 2 and 1 are removed and index 0 keeps A, leaving A and D with D
        // selected.
        for( int i=tmpData.size()-1; i >= 0; i--) {
            tmp = (IDMGDataView)tmpData.elementAt(i);
            if(tmp.getTableType() != 0) {
                tmpData.removeElementAt(i);
            } else if(tmp.getDataUseMode() == 1) { 
                tmpData.removeElementAt(i);
            } else if (outputName.equals(tmp.getName())) {
                curSelection = (IDMGDataView)tmpData.elementAt(i);
            }
        }

        // When the filter leaves nothing, the container keeps its previous contents and enabled
        // state.
        if ( tmpData.size() > 0 ) {
            container1.setContents(tmpData);
            container1.setEnabled(true);
        }
        // The stored output data wins; the earlier selection is restored only when no entry
        // matched it.
        if (curSelection != null) {
            container1.setSelectedViewItem(curSelection);
        } else {
            if ( theView != null ) {
                container1.setSelectedViewItem(theView);
            }
        }

        // The selection is read again after the calls above so the fields match what the list now
        // shows.
        theView = container1.getSelectedNode();
        if ( theView == null ) {
            textField2.setText( "" );
            textField3.setText( "" );
        } else {
            textField2.setText( theView.ivName );
            textField3.setText( theView.ivComment);
        }
    }


    // ------------------------------------------------------------------------
    // textValueChanged - TextListener event
    // ------------------------------------------------------------------------
    public void textValueChanged (TextEvent e) {
        String mName = "textValueChanged()";

        if ( myUnitTest )
            System.out.println(myClassName + "." + mName);

        // Marks the settings as changed and rechecks the button state.
        panelManager.setChanged();
        chkOkForNext();
    }


    // ------------------------------------------------------------------------
    // actionPerformed - ActionListener event
    // ------------------------------------------------------------------------
    public void actionPerformed(ActionEvent e) {
        // Only traces; the button's work is done by the mouseEvents listener attached to the same
        // button.
        String mName = "actionPerformed()";

        if ( myUnitTest )
            System.out.println(myClassName + "." + mName);
    }

      // ------------------------------------------------------------------------
    // itemStateChanged - ItemListener event
    // ------------------------------------------------------------------------
    public void itemStateChanged (ItemEvent e) {

        String mName = "itemStateChanged()";

        if ( myUnitTest )
            System.out.println(myClassName + "." + mName);

        // A selection in the list copies the chosen view's name and comment into the fields, and a
        // deselection clears them; either way the settings are marked changed and the button state
        // is rechecked.
        Object target = e.getSource();
        if (e.getStateChange() == ItemEvent.SELECTED) {
            if(target == container1)  {
                IDMGBaseView theView = container1.getSelectedNode();
                textField2.setText (theView.ivName);
                textField3.setText (theView.ivComment);
            }
        } else if( e.getStateChange() == ItemEvent.DESELECTED) {
            if( target == container1) {
                textField2.setText("");
                textField3.setText("");
            }
        }
        panelManager.setChanged();
        chkOkForNext();
    }

    /**
     * This and the next two getters return fixed names of this panel's text and help pages and
     * differ only in the name.
     */
    public String getHTMLTextURL() {
        return new String("idmgp05o.htm");
    }

    public String getHTMLHelpURL() {
        return new String("idmep05o.htm");
    }

    public String getHTMLHelpF1URL() {
        return new String("idmvp00o.htm");
    }

    public String getGroupBoxLabel() {
        return new String(Idmg.getMsg(6528));
    }

    public String getTitleText() {
        return new String(Idmg.getMsg(6327));
    }

    /**
     * Static so the view can list this label in getNotebookLabels without building the panel; it
     * labels page 5.
     */
    public static String getTabLabel() {
        return new String(Idmg.getMsg(8396));
    }

    // ------------------------------------------------------------------------
    // Enables and disables the notebook button based upon a check of input data
    // ------------------------------------------------------------------------
    protected void chkOkForNext() {

        String mName = "chkOkForNext()";
        if ( myUnitTest )
            System.out.println(myClassName + "." + mName);

        // Button 0 is enabled whenever the list has a selected index of 0 or more; otherwise it is
        // disabled and the reason recorded for validatePanel.
        if ( container1.getSelectedIndex() >= 0 ) {
            panelManager.setButtonState (0, true);
        }  else {
            panelManager.setButtonState (0, false);
            invalidReason = noDataObjSelected;
        }
    }

    // ------------------------------------------------------------------------
    // Called by the panel manager to indicate which panel manager
    // is using this panel
    //
    // @pm  the panel manager using this panel
    // ------------------------------------------------------------------------
    public void setPanelManager(IDMGPanelManager pm) {
        String mName = "setPanelManager()";

        if ( myUnitTest )
            System.out.println(myClassName + "." + mName);

        // The check runs here because getViewData skips it while panelManager is null.
        panelManager = pm;
        chkOkForNext();
    }

    // ---------------------------------------------------------------------
    //
    // Called by the panel manager before we are moved off the screen
    // and needs the text of the message to display.
    //
    // ----------------------------------------------------------------------
    public void validatePanel() {
        String mName = "validatePanel()";

        if ( myUnitTest )
            System.out.println(myClassName + "." + mName);

        // Shows message 8302, filled with the group and button label texts, only when
        // invalidReason holds noDataObjSelected.
        if ( invalidReason == noDataObjSelected ) {
            IDMGException.displayInfoDialog( (Frame)panelManager,
                Idmg.getMsg(8302,
                            new Object[] 
                             {Idmg.getMsg(6037),Idmg.getMsg(6089)}), 
                            8302);
        }
    }


    // Mouse event
    //
    static class mouseEvents extends MouseAdapter {

        /**
         * The class is static, so the panel it acts on is passed to its constructor and kept here.
         */
        private IDMGCpyRecToFileOutputDataPanel outer;
        public void mouseClicked(MouseEvent e) {

            String mName = "mouseClicked()";

            if ( myUnitTest )
                System.out.println(myClassName + "." + mName);

            int clickCount = e.getClickCount();
            if ( myUnitTest )
                System.out.println(myClassName + "." + mName + " click count = " + clickCount);

            // Only a click count below 2 acts, so the second click of a double-click does not open
            // another guide. The wait cursor stays while the guide is fetched and shown, and the
            // guide is added to the main frame's window list when a main frame exists.
            if ( clickCount < 2 ) {
                outer.setCursor(new Cursor(Cursor.WAIT_CURSOR));
                IDMGBaseTaskGuide guide = (IDMGBaseTaskGuide)IDMGDataView.getTaskGuide(0,Idmg.getCurrentObservableMiningBase());
                Frame mainFrame = Idmg.getAppFrame();
                if ( mainFrame != null )
                    ((IDMGMainPanel)mainFrame).addToWindowList(guide, guide.getTitle());

                guide.show();
                outer.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            }
        }
        mouseEvents(IDMGCpyRecToFileOutputDataPanel target) { outer = target; }
    }

}

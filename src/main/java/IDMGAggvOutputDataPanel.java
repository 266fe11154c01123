/*
 * Builds the AWT panel where the user chooses where processing output goes. It offers a list of
 * data objects, schema and table names, a three-entry choice, a pair of radio buttons for output
 * type 0 or 1, and optional database and tablespace fields. The constructor lays out the
 * components and, unless Idmg.NOAPI is set, loads values from the IDMGProcessingSettingsView via
 * getViewData. getViewData fills the list (setMyContainer), the fields and the choice/radio state
 * (setMyButtons), then shows or hides the database and tablespace fields (enableDbTblFields). User
 * edits reach the listener methods, which mark panelManager changed and rerun chkOkForNext.
 * updateViewData copies the fields back into the view object.
 */
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Cursor;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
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
import java.util.Enumeration;
import java.util.Observable;
import java.util.Vector;

import symantec.itools.awt.BorderPanel;

public class IDMGAggvOutputDataPanel extends IDMGBaseSubPanel
    implements ActionListener, ItemListener, TextListener
{

    //-------------------------------------------------------------
    // Instance Variables
    //-------------------------------------------------------------
    IDMGTextFieldWithButton b1;
    /**
     * b1 and b2 each combine a text field with a button; the constructor takes button1 and
     * textField4 (schema name) from b1, and button2 and textField5 (table name) from b2.
     */
    IDMGTextFieldWithButton b2;
    Label label1;
    CheckboxGroup Group1;
    /**
     * Shows ivServerName and is set read-only in the constructor; actionPerformed reads it as the
     * database name for the selection dialog.
     */
    TextField textField1;
    BorderPanel borderPanel1;
    Label label2;
    Label label3;
    /**
     * textField2 and textField3 show the name and comment of the node selected in container1 and
     * are read-only.
     */
    TextField textField2;
    TextField textField3;
    IDMGSingleClickImageButton imageButton1;
    Label label4;
    /**
     * Holds the list of data objects built by setMyContainer; its item events fill the name,
     * comment, schema and table fields.
     */
    IDMGContainer container1;
    BorderPanel borderPanel2;
    Label label5;
    Panel panel2;
    IDMGSingleClickButton button1;
    TextField textField4;
    Label label6;
    Panel panel3;
    IDMGSingleClickButton button2;
    TextField textField5;
    Label label7;
    Panel panel1;
    /**
     * radioButton3 maps to ivOutputType 0 and radioButton4 to ivOutputType 1; both share Group1,
     * so selecting one clears the other.
     */
    Checkbox radioButton3;
    Checkbox radioButton4;
    Label label8;
    /**
     * Tablespace name (ivTablespaceName); editable only while radioButton3 is selected, and hidden
     * when the server reports no tablespace support.
     */
    TextField textField7;
    Label label9;
    Label label10;
    /**
     * Database name (ivDatabaseName); hidden unless the server reports database support.
     */
    TextField textField6;
    /**
     * Its selected index is stored as ivOverwriteExistingDataSource; the third entry (message
     * 6020) is removed whenever output type 1 is in effect and added back for type 0.
     */
    IDMGChoice choice1;
    Panel southPanel;

    /**
     * ivViewObject and ivBaseViewObject refer to the same object under two types; both stay null
     * in NOAPI mode.
     */
    IDMGProcessingSettingsView	ivViewObject;		// stored view object
    IDMGBaseView		ivBaseViewObject;	// base view object

    static String myClassName = "IDMGAggvOutputDataPanel";
    /**
     * Because this is true, every method guarded by it prints trace lines to standard output.
     */
    static boolean myUnitTest = true;

    //-------------------------------------------------------------
    // Static Constants
    //-------------------------------------------------------------

    boolean	allowsViewOutput = true;

    static final int	DispMsgIndex	= 0;
    static final int	OverwriteIndex	= 1;
    static final int	AppendIndex	= 2;

    /**
     * Written only by chkOkForNext on failure and read by validatePanel to pick the message; its
     * starting value 0 matches none of the codes below, so validatePanel shows nothing.
     */
    int invalidReason;	// see below

    /**
     * Reason codes stored in invalidReason.
     */
    static final int	noDataObjSelected = 1;
    static final int	noSchemaName = 2;
    static final int	noTableName = 3;

    /**
     * Column indexes into helpPanelIds, one per kind of help link.
     */
    static final int	taskGuideURL = 0;
    static final int	helpButtonURL = 1;
    static final int	f1ButtonURL = 2;

    // indexed by view type - 22; columns: task guide, help button and F1 URLs
    String helpPanelIds[][] =
    {    
        { "idmgc00o.htm",	"idmep01o.htm","idmvp00o.htm" },
        { "idmgc00o.htm",	"idmep02o.htm","idmvp00o.htm" },
        { "idmgc00o.htm",	"idmvnone.htm","idmvp00o.htm" },
        { "idmgc00o.htm",    "idmep04o.htm","idmvp00o.htm" },
        { "idmgc00o.htm",    "idmvnone.htm","idmvp00o.htm" },
        { "idmgc00o.htm",    "idmep06o.htm","idmvp00o.htm" },
        { "idmgc00o.htm",    "idmep07o.htm","idmvp00o.htm" },
        { "idmgc00o.htm",    "idmep08o.htm","idmvp00o.htm" },
        { "idmgc00o.htm",    "idmep09o.htm","idmvp00o.htm" },
        { "idmgc00o.htm",    "idmep10o.htm","idmvp00o.htm" },
        { "idmgc00o.htm",    "idmep11o.htm","idmvp00o.htm" },
        { "idmgc00o.htm",    "idmep12o.htm","idmvp00o.htm" },
        { "idmgc00o.htm",    "idmep13o.htm","idmvp00o.htm" },
        { "idmgc00o.htm",    "idmep14o.htm","idmvp00o.htm" },
        { "idmgc00o.htm",    "idmep15o.htm","idmvp00o.htm" },
        { "idmgc00o.htm",    "idmep16o.htm","idmvp00o.htm" },
        { "idmgc00o.htm",    "idmep17o.htm","idmvp00o.htm" },
        { "idmgc00o.htm",    "idmep18o.htm","idmvp00o.htm" },
        { "idmgc00o.htm",    "idmvnone.htm","idmvp00o.htm" }
    };

    /**
     * Design width in pixels; the initial setBounds values are computed from it, e.g. the top text
     * field gets width 540 - 200 - 5 = 335.
     */
    protected static final int MaxX = 540;


    /**
     * Creates the output data panel for the given view object.
     */
    IDMGAggvOutputDataPanel (IDMGBaseView theViewObject)
    {
        super();
              
        // Only PropertyVetoException is caught; if one is thrown, the rest of the layout inside
        // this block is skipped with no message.
        try {

            // In NOAPI mode there is no view object, so both references stay null and the
            // view-dependent setup below is skipped.
            if (!Idmg.NOAPI)
            {
                ivViewObject = (IDMGProcessingSettingsView) theViewObject;
                ivBaseViewObject = (IDMGBaseView) theViewObject;
            }

            // ---------------------------------------------------
            // create top
            // ---------------------------------------------------

            IDMGResizeLayout rl = new IDMGResizeLayout ();
            // Each component gets its starting geometry from setBounds and is also registered with
            // the layout through add with four factors.
            this.setLayout (rl);

            label1 = new Label(Idmg.getMsg(6111));
            label1.setBounds(5, 5, 195, 30);
            textField1 = new TextField();
            textField1.setBounds(200, 5, MaxX - 200 - 5, 30);
            this.add (textField1);
            this.add (label1);

            // ---------------------------------------------------
            // left panel
            // ---------------------------------------------------

            borderPanel1 = new IDMGBevelLoweredBorderPanel(Idmg.getMsg(6037));
            IDMGResizeLayout ivBorderPanel1 = new IDMGResizeLayout ();
            borderPanel1.setLayout(ivBorderPanel1);
            // Starts at y 40, just under the 30-pixel top row at y 5, and is 190 high, so it ends
            // at y 230, where southPanel begins.
            borderPanel1.setBounds(0, 40, MaxX, 190);
            this.add (borderPanel1);

            // top half

            container1 = new IDMGContainer (this, false);
            // The list takes the top 90 pixels; the name, comment and image rows below start at y
            // 95, 125 and 155 and are 30 high each.
            container1.setBounds (0, 0, 530, 90);
            borderPanel1.add (container1);

            // bottom half

            label2 = new Label(Idmg.getMsg(6577));
            label2.setBounds (0, 95, 199, 30);
            borderPanel1.add (label2);

            textField2 = new TextField();
            textField2.setBounds (199, 95, 331, 30);
            borderPanel1.add (textField2);

            label3 = new Label(Idmg.getMsg(6060));
            label3.setBounds (0, 125, 199, 30);
            borderPanel1.add (label3);

            textField3 = new TextField();
            textField3.setBounds (199, 125, 331, 30);
            borderPanel1.add (textField3);

            label4 = new Label(Idmg.getMsg(6089));
            // Starts at x 37, to the right of the 30-pixel image button at x 0, and is MaxX - 47 =
            // 493 wide, so it ends at x 530.
            label4.setBounds (37, 155, MaxX - 47, 30);
            borderPanel1.add (label4);

            // Loaded from a file URL under Idmg.prodDir; a single click on it opens a task guide
            // through mouseEvents.
            imageButton1 = new IDMGSingleClickImageButton ("file:"+Idmg.prodDir+"images/idmane01.gif");
            imageButton1.setBounds (0, 155, 30, 30);
            borderPanel1.add (imageButton1);

            // The list is registered with factors 1.0/1.0 and the rows below it with a y factor of
            // 1.0.
            ivBorderPanel1.add (container1, 0.0, 0.0, 1.0, 1.0);
            ivBorderPanel1.add (label2, 0.0, 1.0, 0.5, 0.0);
            ivBorderPanel1.add (textField2, 0.5, 1.0, 0.5, 0.0);
            ivBorderPanel1.add (label3, 0.0, 1.0, 0.5, 0.0);
            ivBorderPanel1.add (textField3, 0.5, 1.0, 0.5, 0.0);
            ivBorderPanel1.add (imageButton1, 0.0, 1.0, 0.0, 0.0);
            ivBorderPanel1.add (label4, 0.0, 1.0, 1.0, 0.0);

            // ---------------------------------------------------
            // lower panel
            // ---------------------------------------------------

            southPanel = new Panel();
            // A null layout lets the children be placed by setBounds while they are added; the
            // layout is replaced with ivSouthPanel once every child has been registered.
            southPanel.setLayout(null);
            southPanel.setBounds(0, 230, MaxX, 170);
            this.add(southPanel);

            // top half

            borderPanel2 = new IDMGBevelLoweredBorderPanel(Idmg.getMsg(6438));
            borderPanel2.setAlignStyle (0);
            IDMGResizeLayout ivborderPanel2 = new IDMGResizeLayout();
            borderPanel2.setLayout(ivborderPanel2);
            borderPanel2.setBounds(0, 0, MaxX, 64);
            southPanel.add(borderPanel2);

            label5 = new Label(Idmg.getMsg(6369),
                           Label.RIGHT);
            label5.setBounds(0, 0, 128, 30);
            borderPanel2.add (label5);

            b1 = new IDMGTextFieldWithButton();
            // Four 128-pixel cells at x 0, 133, 266 and 399 with 5-pixel gaps; the factors 0, .25,
            // .5 and .75 registered below give each cell one quarter.
            b1.setBounds(133, 0, 128, 30);
            // The cast requires getButton to return an IDMGSingleClickButton; any other type
            // throws ClassCastException.
            button1 = (IDMGSingleClickButton)b1.getButton();
            textField4 = b1.getTextField();
            borderPanel2.add(b1);

            label6 = new Label(Idmg.getMsg(6414),
                           Label.RIGHT);
            label6.setBounds(266, 0, 128, 30);
            borderPanel2.add (label6);

            b2 = new IDMGTextFieldWithButton();
            b2.setBounds(399, 0, 128, 30);
            button2 = (IDMGSingleClickButton)b2.getButton();
            textField5 = b2.getTextField();
            borderPanel2.add(b2);

            ivborderPanel2.add (label5, 0.0, 0.0, .25, 0.0);
            ivborderPanel2.add (b1, 0.25, 0.0, .25, 0.0);
            ivborderPanel2.add (label6, 0.5, 0.0, .25, 0.0);
            ivborderPanel2.add (b2, 0.75, 0.0, .25, 0.0);

            // bottom half

            label7 = new Label (Idmg.getMsg(8178), Label.RIGHT);
            label7.setBounds (0, 65, 247, 30);
            southPanel.add (label7);

            choice1 = new IDMGChoice ();
            // The order of addition fixes the indexes 0, 1 and 2 that are saved as
            // ivOverwriteExistingDataSource; the entry at index 2 is the one removed and re-added
            // later.
            choice1.addItem (Idmg.getMsg(6131));
            choice1.addItem (Idmg.getMsg(6308));
            choice1.addItem (Idmg.getMsg(6020));
            try 
            {
                // Selecting index 0 makes the first entry the default before getViewData applies
                // the saved index.
                choice1.select (0);
            }
            catch (IllegalArgumentException ie)
            {
                // a failed initial selection is ignored
            }
            choice1.setBounds (250, 65, 289, 30);
            southPanel.add (choice1);

            label8 = new Label (Idmg.getMsg(8179), Label.RIGHT);
            label8.setBounds (0, 100, 247, 30);
            southPanel.add (label8);

            Group1 = new CheckboxGroup ();
            panel1 = new Panel();
            // GridLayout sizes both radio buttons into two equal cells, so their own setBounds
            // values do not decide their final size.
            panel1.setLayout(new GridLayout (1, 2, 5, 5));
            panel1.setBounds(250, 100, 280, 30);

            // radioButton3 starts selected, which matches output type 0 before any view data is
            // loaded.
            radioButton3 = new Checkbox(Idmg.getMsg(8180), Group1, true);
            radioButton3.setBounds(0, 0, 130, 25);
            radioButton4 = new Checkbox(Idmg.getMsg(8420), Group1, false);
            radioButton4.setBounds(130, 0, 130, 25);
            panel1.add(radioButton3);
            panel1.add(radioButton4);
            southPanel.add (panel1);

            label9 = new Label (Idmg.getMsg(6705), Label.RIGHT);
            label9.setBounds (0, 135, 116, 30);
            southPanel.add (label9);

            textField6 = new TextField ();
            textField6.setBounds (134, 135, 100, 30);
            southPanel.add (textField6);

            label10 = new Label (Idmg.getMsg(6706), Label.RIGHT);
            label10.setBounds (240, 135, 173, 30);
            southPanel.add (label10);

            textField7 = new TextField ();
            textField7.setBounds (427, 135, 100, 30);
            southPanel.add (textField7);

            // Registers the top row, the border panel and southPanel with the outer layout; the
            // border panel is the only part with height factor 1.0.
            rl.add (label1, 0.0, 0.0, 0.5, 0.0);
            rl.add(textField1, 0.5, 0.0, 0.5, 0.0);
            rl.add (borderPanel1, 0.0, 0.0, 1.0, 1.0);
            rl.add (southPanel, 0.0, 1.0, 1.0, 0.0);

            IDMGResizeLayout ivSouthPanel = new IDMGResizeLayout ();
            southPanel.setLayout(ivSouthPanel);
            ivSouthPanel.add (borderPanel2, 0.0, 0.0, 1.0, 0.0);
            ivSouthPanel.add (label7, 0.0, 0.0, 0.5, 0.0);
            ivSouthPanel.add (choice1, 0.5, 0.0, 0.5, 0.0);
            ivSouthPanel.add (panel1, 0.0, 0.0, 0.0, 0.0);
            ivSouthPanel.add (label9, 0.0, 0.0, 0.0, 0.0);
            ivSouthPanel.add (textField6, 0.0, 0.0, 0.5, 0.0);
            ivSouthPanel.add (label10, 0.5, 0.0, 0.0, 0.0);
            ivSouthPanel.add (textField7, 0.5, 0.0, 0.5, 0.0);
        }
        catch (PropertyVetoException pve) {}

        // set all except table name and schema non-editable

        textField1.setEditable (false);
        // Only the fields the user may edit stay editable: schema, table, database and tablespace.
        textField2.setEditable (false);
        textField3.setEditable (false);

        if (!Idmg.NOAPI)
        {
            // Fills every field from the view object before any listener is attached below.
            getViewData ();

            // initialization

            int viewType = ivViewObject.getType();
            // For view types 28 and 29, output type 1 is never offered; allowsViewOutput is set
            // false, and setMyButtons and itemStateChanged check it before enabling radioButton4
            // again.
            if (viewType == 28 || viewType == 29)
            {
                allowsViewOutput = false;
                radioButton4.setEnabled (allowsViewOutput);
            }
        }
        else System.out.println(myClassName + "in debug (noAPI) mode....");

        // Every listener path ends in panelManager.setChanged and chkOkForNext, so setPanelManager
        // must be called before the first user event.
        imageButton1.addMouseListener(new mouseEvents(this));
        imageButton1.addActionListener(this);
        button1.addActionListener(this);
        button2.addActionListener(this);
        textField4.addTextListener(this);
        textField5.addTextListener(this);
        textField6.addTextListener(this);
        textField7.addTextListener(this);
        container1.addItemListener (this);
        radioButton3.addItemListener (this);
        radioButton4.addItemListener (this);
        choice1.addItemListener (this);


    }	// end of Constructor


    /**
     * A static nested class, so it reaches the panel only through the reference passed to its
     * constructor.
     */
    static class mouseEvents extends MouseAdapter
    {
        private IDMGAggvOutputDataPanel     outerPanel ;
            
        public void mouseClicked(MouseEvent e)
        {
            String rname = "mouseClicked()";
            if (myUnitTest)
                System.out.println(myClassName + "." + rname);

            int thisMany = e.getClickCount();
            if (myUnitTest)
                System.out.println(myClassName + "." + rname + " click count = " + thisMany);

            // Runs only for a click count below 2; in a double click the first click still arrives
            // with count 1, so the task guide opens once.
            if (thisMany < 2)
            {
                // open the task guide
                outerPanel.setCursor(new Cursor(Cursor.WAIT_CURSOR));
                IDMGBaseTaskGuide taskGuide;
                taskGuide = (IDMGBaseTaskGuide)IDMGDataView.getTaskGuide(2, Idmg.getCurrentObservableMiningBase());

                // add the newly created task guide to the window list
                IDMGMainPanel frame = (IDMGMainPanel)Idmg.getAppFrame();
                // The window list is updated only when an app frame exists; the task guide is
                // shown either way.
                if (frame != null)
                frame.addToWindowList(taskGuide, taskGuide.getTitle());

                // display the task guide
                taskGuide.show();
                outerPanel.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            }

        }   // end of mouseClicked method

        mouseEvents(IDMGAggvOutputDataPanel x)
        {
            super();
            this.outerPanel = x;
        }
    }


    /**
     * Works in one of two modes. If both schema and table are empty, it selects the list node at
     * firstVisibleNode and shows that node's name and comment without touching the choice or radio
     * buttons. Otherwise it clears those fields and sets the radio buttons and choice from
     * ivOutputType and ivOverwriteExistingDataSource. Both strings must be non-null; getViewData
     * replaces nulls with "".
     */
    protected void setMyButtons (String schema, String table, int firstVisibleNode)
    {
		String rname = "setMyButtons";
        if (myUnitTest)
            System.out.println(myClassName + "." + rname);

        if ((schema.compareTo("") == 0) && (table.compareTo("") == 0))
        {
            if (myUnitTest)
                System.out.println(myClassName + "." + rname + " - get name comment, but don't change buttons!");
                IDMGBaseView node;
                // A value of -1 means setMyContainer found no matching node, so nothing is
                // selected.
                if (firstVisibleNode >= 0)
                {
                    container1.setSelectedIndex (firstVisibleNode);
                    node = (IDMGBaseView)container1.getSelectedNode ();
                    textField2.setText (node.ivName);
                    textField3.setText (node.ivComment);
                }
        }
        else
        {
            // get text

            textField2.setText("");
            textField3.setText("");

            // get radio buttons

            if (ivViewObject.ivOutputType == 0)
            {
                // Output type 0: radioButton3 is selected, radioButton4 is enabled only if this
                // view type allows it, and the third choice entry is restored.
                radioButton3.setState (true);
                if (allowsViewOutput) radioButton4.setEnabled (true);

                // make sure the third option is in the choice
                if (choice1.getItemCount() < 3)
                    choice1.addItem (Idmg.getMsg(6020));
            }
            else
            {
                // Any nonzero ivOutputType is handled as type 1; radioButton4 is selected only
                // when allowed, and the third choice entry is dropped.
                System.out.println(myClassName + "." + rname + " - ivOutputType not table.");
                if (allowsViewOutput) 
                {
                    radioButton4.setEnabled (true);
                    radioButton4.setState (true);
                }

                // get rid of the third option in the choice
                if (choice1.getItemCount() == 3)
                    choice1.remove (Idmg.getMsg(6020));
            }

            // get choice box

            choice1.select (ivViewObject.ivOverwriteExistingDataSource);

            // disable/enable view checkbox

            if (choice1.getSelectedIndex () == 2)
            {
                // Index 2 exists only while the third entry is present, so this case arises with
                // output type 0; view output is then blocked, just as itemStateChanged does when
                // the user picks that entry.
                radioButton4.setEnabled (false);
                choice1.select(2);
            }
        }

    }  // end of setMyButtons method


    /**
     * Builds the data-object list for the server mdName and returns the position of the node named
     * omcName. The loop does not stop at a match, so the last match wins: for names [A, B, A] and
     * omcName "A", the result is 2. An empty omcName or no match returns -1. The list is always
     * pushed into container1, even when nothing matches.
     */
    protected int setMyContainer (String mdName, String omcName)
    {
        int firstVisibleNode = -1;
        IDMGDataView node;

 		// get the list of data objects

		Vector v = IDMGProcessingSettingsView.pplCreateSettingsList(Idmg.getCurrentObservableMiningBase().getDBDataObjects(mdName).elements(),2);

        // cycle through the list looking for the index of the selected object

		Enumeration e = v.elements();
		v.size();
        // Tracks the position of the current element so a match can be reported as an index into
        // v.
        int tempfvIndex = 0;
        while (e.hasMoreElements())
        {
            node = (IDMGDataView)e.nextElement();
            if (omcName.compareTo ("") != 0)
            {
    			if (omcName.compareTo(node.getName()) == 0)
    			{
			    	firstVisibleNode = tempfvIndex;
			    }
		    }
		    tempfvIndex++;
		}

        // display the list of data objects

	    container1.setContents(v);

        return firstVisibleNode;

    }		// end of setMyContainer method   


    /**
     * Loads the panel from the view object. Nulls are first replaced with "" so the compareTo
     * calls in setMyButtons work. setMyContainer must run before setMyButtons because it fills
     * container1 and returns the index that setMyButtons selects. enableDbTblFields runs after the
     * radio buttons are set because it reads radioButton4's state.
     */
    public boolean getViewData()
    {
        String rname = "getViewData";
        if (myUnitTest)
            System.out.println(myClassName + "." + rname);

        //
        // set default values where needed
        //

        if (ivViewObject.ivOutputSchemaName == null)
            ivViewObject.ivOutputSchemaName = new String("");

        if (ivViewObject.ivOutputDataSourceName == null)
            ivViewObject.ivOutputDataSourceName = new String("");

        if (ivViewObject.ivDatabaseName == null)
            ivViewObject.ivDatabaseName = new String("");

        if (ivViewObject.ivTablespaceName == null)
            ivViewObject.ivTablespaceName = new String("");


        //
        // fill in the fields
        //

        String dmname = new String("");
        if (ivViewObject.ivServerName != null) dmname = ivViewObject.ivServerName;
        String omcName = new String("");
        // The output data object's name is what setMyContainer matches against the list to find
        // the node to highlight.
        if (ivViewObject.ivOutputData != null) omcName = ((IDMMiningClass)ivViewObject.ivOutputData).getName ();

        // look for the appropriate object once the list is built, highlight it

        int firstVisibleNode = setMyContainer (dmname, omcName);

        // setup my buttons

        textField1.setText (ivViewObject.ivServerName);
        textField4.setText (ivViewObject.ivOutputSchemaName);
        textField5.setText (ivViewObject.ivOutputDataSourceName);

        textField6.setText (ivViewObject.ivDatabaseName);
        textField7.setText (ivViewObject.ivTablespaceName);

        // When both names loaded above are empty, this highlights the matched list node instead of
        // changing the choice and radio state.
        setMyButtons (ivViewObject.ivOutputSchemaName, ivViewObject.ivOutputDataSourceName, firstVisibleNode);

        enableDbTblFields ();

        // panelManager is still null during construction, so the check is skipped then;
        // setPanelManager runs it once the manager is known.
        if (panelManager != null)
        {
           chkOkForNext();
        }

        return true;

    }

    /**
     * This is called when I get notification of a change from my model (IDMGProcessingSettingsView object).
     */
    public void update ( Observable o, Object arg )
    {

        // rebuild the list and restore the previous selection

        IDMGBaseView node = container1.getSelectedNode ();
        // The selected node is saved before setMyContainer replaces the list contents, then
        // reselected with setSelectedViewItem; the name and comment fields then follow the current
        // selection, or are cleared if there is none.
        String dmname = new String("");
        if (ivViewObject.ivServerName != null) dmname = ivViewObject.ivServerName;
        String omcName = new String("");
        // The rebuild here matches on ivData, and the index returned by setMyContainer is ignored
        // because the previous selection is restored instead.
        if (ivViewObject.ivData != null) omcName = ((IDMMiningClass)ivViewObject.ivData).getName ();

        setMyContainer (dmname, omcName);
        if (node != null)
        {
            container1.setSelectedViewItem(node);
        }
        node = container1.getSelectedNode ();
        String name, comment;
        if (node == null)
        {
            textField2.setText ("");
            textField3.setText ("");
        }
        else
        {
            name = node.ivName;
            comment = node.ivComment;
            textField2.setText (name);
            textField3.setText (comment);
        }

    }

    /**
     * Update the view data based on user action.
     */
    public boolean updateViewData()
    {
        // set the model output to the view data.

        ivViewObject.ivOutputSchemaName = textField4.getText();
        ivViewObject.ivOutputDataSourceName = textField5.getText();
        // The comment is only defaulted to "" when null; this panel never sets it from a field.
        if (ivViewObject.ivOutputDataSourceComment == null)
            ivViewObject.ivOutputDataSourceComment = new String("");
        // Saves the raw choice index; since the third entry exists only for output type 0, index 2
        // can be saved only together with output type 0.
        ivViewObject.ivOverwriteExistingDataSource = choice1.getSelectedIndex();

        // radioButton3 maps to type 0 and anything else to 1; with both buttons off, the type
        // still becomes 1.
        if (radioButton3.getState()) ivViewObject.ivOutputType = 0;
        else ivViewObject.ivOutputType = 1;

        ivViewObject.ivDatabaseName = textField6.getText();
        ivViewObject.ivTablespaceName = textField7.getText();
        
        return true;

    } // end of updateViewData method


     /**
     *  TextListener implementation
     */
     public void textValueChanged (TextEvent te) 
     {
        // Runs on every edit of the schema, table, database or tablespace fields, so the next
        // button is re-evaluated after each keystroke.
        panelManager.setChanged();
        chkOkForNext();
     }


    /**
     *  Process button click events 
     */
     public void actionPerformed(ActionEvent e) 
     {		        
        // Both browse buttons open the same dialog; it receives the schema and table fields
        // themselves, so it can write the chosen names straight into them.
        if (e.getSource() == button1 ||
            e.getSource() == button2)
        {
            setCursor(new Cursor(Cursor.WAIT_CURSOR));	

            // The trimmed server name shown in textField1 is passed to the dialog as its database
            // name.
            String dbName = textField1.getText().trim();

            // display the dialog
            Frame f = Idmg.getAppFrame();
            IDMGSelectTableViewDialog
                ed = new IDMGSelectTableViewDialog(f, ivBaseViewObject,
                dbName, textField4, textField5);
            // The list selection is cleared after show returns, so the list no longer suggests a
            // data object that may differ from the names just picked.
            ed.show();

            // clear the selection in container1

            container1.setNoSelection ();

            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }

        // Also reached by imageButton1's action events, which only mark the panel changed and
        // recheck it.
        panelManager.setChanged();
        chkOkForNext();

    }


    /**
     * ItemListener for item events
     */
    public void itemStateChanged(ItemEvent e)
    {

        String rname = "itemStateChanged()";
        if (myUnitTest)
        {
            System.out.println(myClassName + "." + rname);
        }

        Object o = e.getSource();

        // Selecting a list node copies its name and comment, and fills schema and table from the
        // node's static table as an IDMGDB2TableView; deselecting clears only name and comment.
        if (o == container1)
        {
            if ((e.getStateChange()==ItemEvent.SELECTED))
            {
                IDMGBaseView node = (IDMGBaseView)container1.getSelectedNode();
                String name = node.ivName;
                String comment = node.ivComment;
                textField2.setText (name);
                textField3.setText (comment);
                // The same selection is read again as an IDMGDataView to reach ivDataTable.
                IDMGDataView dataNode = (IDMGDataView)container1.getSelectedNode ();
                if (dataNode != null)
                {
                    textField4.setText(((IDMGDB2TableView)dataNode.ivDataTable.pivStaticTable).ivSchema);
                    textField5.setText(((IDMGDB2TableView)dataNode.ivDataTable.pivStaticTable).ivTableName);
                }
            }
            else if ((e.getStateChange()==ItemEvent.DESELECTED))
            {
                textField2.setText ("");
                textField3.setText ("");
            }
        }

        // choice state change

        else if (o == choice1)
        {
            if (myUnitTest)
                System.out.println(myClassName + "." + rname + " choice1 state change.");

            if ((e.getStateChange()==ItemEvent.SELECTED))
            {
                // Picking the third entry forces output type 0. Checkbox.setState does not fire an
                // ItemEvent, so radioButton3's handler does not run here and textField7's
                // editability stays as it was.
                if (choice1.getSelectedIndex() == 2)
                {
                    if (myUnitTest)
                        System.out.println(myClassName + "." + rname + " disabling button 4.");
                    radioButton4.setEnabled (false);
                    radioButton4.setState (false);
                    radioButton3.setState (true);
                }
                else if (allowsViewOutput) radioButton4.setEnabled (true);
            }
            else if ((e.getStateChange()==ItemEvent.DESELECTED))
            {
            }
        }

        // button state change - they both can be "unclicked"

        else if (o == radioButton3)
        {
            if ((e.getStateChange()==ItemEvent.SELECTED))
            {
            	// make sure the third option is in the list

                if (choice1.getItemCount() < 3)
                	choice1.addItem (Idmg.getMsg(6020));
            }
            else if ((e.getStateChange()==ItemEvent.DESELECTED))
            {
            }
            // Runs for both selection and deselection of radioButton3, so the tablespace field
            // becomes editable either way.
            textField7.setEditable (true);
        }
        else if (o == radioButton4)
        {
            if ((e.getStateChange()==ItemEvent.SELECTED))
            {
            	// get rid of the third option if it exists

                if (choice1.getItemCount() >= 3)
                {
                	// The third entry is removed by its label; if that leaves no selection, index
                	// 0 is selected so the saved overwrite index is never -1.
                	choice1.remove (Idmg.getMsg(6020));
                	if (choice1.getSelectedIndex() == -1) choice1.select (0);
                }
                // Tablespace entry is blocked for output type 1, matching the rule in
                // enableDbTblFields.
                textField7.setEditable (false);
            }
            else if ((e.getStateChange()==ItemEvent.DESELECTED))
            {
            }
        }

        // Every item event, including deselections that do nothing else, marks the panel changed
        // and rechecks it.
        panelManager.setChanged();
        chkOkForNext ();

    }

    /**
    * Returns URL to HTML text for this panel.
    *
    * @return	String describing location & filename of HTML.
    */
    public String getHTMLTextURL()
    {
	    // Row = view type minus 22. For example, type 25 gives row 3 and the task-guide column
	    // "idmgc00o.htm". The table has 19 rows, so only types 22 to 40 give a valid index.
	    int hui = this.ivViewObject.getType() - 22;
        return helpPanelIds[hui][taskGuideURL];

    }	// end of getHTMLTextURL method


    /**
    * Returns URL to HTML Help File for this panel.
    *
    * @return	String describing location & filename of Help Topic HTML.
    */
    public String getHTMLHelpURL()
    {
	    // Help-button column of the same row; for example, type 23 gives row 1, "idmep02o.htm".
	    int hui = this.ivViewObject.getType() - 22;
        return helpPanelIds[hui][helpButtonURL];

    }	// end of getHTMLHelpURL method


    /**
    * Returns the F1 help URL for this panel.
    *
    * @return	String describing location & filename of the F1 help HTML.
    */
    public String getHTMLHelpF1URL()
    {
	    // F1 column of the same row, indexed the same way as the two methods above.
	    int hui = this.ivViewObject.getType() - 22;
        return helpPanelIds[hui][f1ButtonURL];

    }	// end of getHTMLHelpF1URL method


    /**
     * Returns the Group Box label to display.
     */    
    public String getGroupBoxLabel() {
        // The label comes from message catalog entry 6528.
        return new String (Idmg.getMsg (6528));
    }

    /**
     * Returns the type of Title label to display based on the view type.
     */
    public String getTitleText() {
        
        // title text for the view type
        String titleText = new String ();

        // view type
        int indexIntoTitleVector = this.ivViewObject.getType();
        // Each type from 22 to 40 maps to its own message, e.g. type 30 to 6331; any other type
        // leaves the empty string.
        switch (indexIntoTitleVector)
        {
            case 22:
                titleText = new String (Idmg.getMsg(6323));
                break;
            case 23:
                titleText = new String (Idmg.getMsg(6324));
                break;
            case 24:
                titleText = new String (Idmg.getMsg(6325));
                break;
            case 25:
                titleText = new String (Idmg.getMsg(6326));
                break;
            case 26:
                titleText = new String (Idmg.getMsg(6327));
                break;
            case 27:
                titleText = new String (Idmg.getMsg(6328));
                break;
            case 28:
                titleText = new String (Idmg.getMsg(6329));
                break;
            case 29:
                titleText = new String (Idmg.getMsg(6330));
                break;
            case 30:
                titleText = new String (Idmg.getMsg(6331));
                break;
            case 31:
                titleText = new String (Idmg.getMsg(6332));
                break;
            case 32:
                titleText = new String (Idmg.getMsg(6333));
                break;
            case 33:
                titleText = new String (Idmg.getMsg(6334));
                break;
            case 34:
                titleText = new String (Idmg.getMsg(6335));
                break;
            case 35:
                titleText = new String (Idmg.getMsg(6336));
                break;
            case 36:
                titleText = new String (Idmg.getMsg(6580));
                break;
            case 37:
                titleText = new String (Idmg.getMsg(6337));
                break;
            case 38:
                titleText = new String (Idmg.getMsg(6338));
                break;
            case 39:
                titleText = new String (Idmg.getMsg(6339));
                break;
            case 40:
                titleText = new String (Idmg.getMsg(6340));
                break;
        }
        return titleText;

    }   // end of getTitleText method


    /**
     * Provides label for the panel "tab" at the top of the task guide.
     */
    public static String getTabLabel() {
        // Static, so callers can get the tab label without creating a panel.
        return new String (Idmg.getMsg (8396));
    }

    /**
     * Enables button 0 of panelManager only when both the schema and table fields contain text
     * after trimming. Example: schema "  " trims to empty, so the button is disabled with
     * noSchemaName; schema "S" with empty table gives noTableName. panelManager must already be
     * set.
     */
    protected void chkOkForNext()
    {
        String rname = "chkOkForNext";
        if (myUnitTest)
            System.out.println(myClassName + "." + rname);

        // need non-empty schema name

        if (textField4.getText().trim().length() > 0)
        {
	        panelManager.setButtonState(0, true);              

            // need non-empty table name

            if (textField5.getText().trim().length() > 0)
	            panelManager.setButtonState(0, true);              
            else
            {
	            panelManager.setButtonState(0, false);              
                invalidReason = noTableName;
            }
            return;
        }
        else
        {
	            panelManager.setButtonState(0, false);              
                invalidReason = noSchemaName;
        }
    }

    /**
     * Stores the manager and then evaluates the fields at once, so button 0 reflects the values
     * loaded in the constructor.
     */
    public void setPanelManager(IDMGPanelManager pm)
    {
        panelManager=pm;
        chkOkForNext();
    }


    /**
     *  enableDbTblFields, show the database and tablespace fields
     *  if the server supports MVS databases and/or tablespaces
     */
    protected void enableDbTblFields ()
    {
        // One IdmBoolean receives the result of both server queries below; each result is read
        // right after its own call.
        IdmBoolean has390orTS = new IdmBoolean();
        has390orTS.ivValue = false;

        String serverName = "";
        String dbName     = "";

        serverName = ivViewObject.ivServerName;
        dbName     = ivViewObject.ivTablespaceName;

        int rc = 0;
        rc = IDMDB2Table.supportsMVSDatabase (serverName, has390orTS);
        boolean hasDatabase = has390orTS.ivValue;
        // A nonzero return code is reported through IDMGException.checkRC with panelManager as the
        // Frame, and the field is then treated as unsupported.
        if (rc != 0)
        {
            Frame f = (Frame)(panelManager);
            IDMGException.checkRC (f, rc);
            hasDatabase = false;
        }
        // The database label and field are shown and enabled only when the server reports support;
        // otherwise they are hidden and disabled.
        if (hasDatabase)
        {
            label9.setVisible (true);
            textField6.setVisible (true);
            textField6.setEnabled (true);
        }
        else
        {
            label9.setVisible (false);
            textField6.setVisible (false);
            textField6.setEnabled (false);
        }

        rc = IDMDB2Table.supportsTablespaces (serverName, has390orTS);
        boolean hasTablespaces = has390orTS.ivValue;
        if (rc != 0)
        {
            Frame f = (Frame)(panelManager);
            IDMGException.checkRC (f, rc);
            hasTablespaces = false;
        }
        if (hasTablespaces)
        {
            label10.setVisible (true);
            textField7.setVisible (true);
            textField7.setEnabled (true);
            // When radioButton4 is selected, the tablespace field is shown but not editable, the
            // same rule itemStateChanged applies.
            if (radioButton4.getState())
                textField7.setEditable (false);
        }
        else
        {
            label10.setVisible (false);
            textField7.setVisible (false);
            textField7.setEnabled (false);
        }

    } // end of enableDbTblFields method


    /**
     * Shows an information dialog for the last failure recorded in invalidReason; it does not
     * recheck the fields itself.
     */
    public void validatePanel ()
    {
        // no data object selected

        if (invalidReason == noDataObjSelected)
        {
            // The missing-selection message 8302 is filled in with the labels of the data-object
            // border (6037) and the image-button row (6089).
            Object[] parms = new Object[2];
            parms[0] = Idmg.getMsg (6037);
            parms[1] = Idmg.getMsg (6089);
            String msg = Idmg.getMsg (8302, parms);
            IDMGException.displayInfoDialog((Frame)panelManager, msg, 8302) ;
        }

        // no schema / table name

        if ((invalidReason == noSchemaName) ||
            (invalidReason == noTableName))
        {
            // A missing schema or a missing table both lead to the same message, 8310.
            String msg = Idmg.getMsg (8310);
            IDMGException.displayInfoDialog((Frame)panelManager, msg, 8310) ;
        }
    }

} // end of IDMGAggvOutputDataPanel class

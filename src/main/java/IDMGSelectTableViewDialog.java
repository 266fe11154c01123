/*
 * Shows a dialog for picking a schema and a table from a DB2 server, and on OK writes the choice
 * into two text fields that the caller supplies. The constructor builds an absolutely placed AWT
 * layout and then resize layouts, and calls getViewData to fill the schema list with one
 * initialize, connect, fetch, disconnect and terminate sequence. Each schema selection runs a new
 * sequence in itemStateChanged to rebuild the table list. The radio buttons re-sort that list in
 * place. actionPerformed closes the dialog, calling updateViewData first only for OK. show
 * displays the dialog only if the constructor's data load succeeded.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.FlowLayout;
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
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import symantec.itools.awt.BorderPanel;
import symantec.itools.awt.WrappingLabel;

/**
 * A single instance listens to its own buttons, lists and radio buttons, so both handlers tell
 * controls apart by comparing the event source with the component fields.
 */
public class IDMGSelectTableViewDialog extends IDMGBaseDialog implements ActionListener, ItemListener
{
    /**
     * Left-hand scrolling text panel loaded from a fixed page, placed 10 pixels inside the insets;
     * its resize entry below lets it grow only in height.
     */
    IDMGHtmlScrollTextPanel htmlPanel;
    /**
     * Handles the window close box the same way as Cancel: the dialog is hidden and disposed
     * without updateViewData, so the caller's text fields keep their previous text.
     */
    static class windowEvents extends WindowAdapter 
    { 
        private IDMGSelectTableViewDialog dialog;
            
        public void windowClosing(WindowEvent e) 
        { 
            dialog.hide(); 
            // Hiding before disposing takes the window off screen first, then releases its native
            // resources; the object itself stays usable for getRc.
            dialog.dispose(); 
        } 
        windowEvents(IDMGSelectTableViewDialog d) 
        { 
            dialog = d;
        } 
    } 
    Vector schemasForTables = new Vector();
    /**
     * Parent frame, passed to IDMGException.checkRC as the owner for every error report from the
     * DB2 calls.
     */
    Frame thisFrame;
    /**
     * Return code of the last DB2 step that getViewData reached; 0 after a full load.
     * itemStateChanged keeps its codes in a local and leaves this field alone.
     */
    int rc;
    /**
     * Resizes before showing, and shows only when getViewData returned true in the constructor.
     * When Idmg.NOAPI is set, ivInitialized keeps its default false, so this call never makes the
     * dialog visible.
     */
    public void show()
    {
        adjustForInsets();
        if(ivInitialized)
            super.show();
    }
    /**
     * Unlike show, this path does not check ivInitialized; it resizes only when showing, and
     * hiding passes straight through.
     */
    public void setVisible(boolean b)
    {
        if(b==true)
            adjustForInsets();
        super.setVisible(b);
    }
    /**
     * The content area is reset to 820 by 356, and the insets are added so the borders do not eat
     * into it, before Idmg.adjustForNLS may change it. The layout field holds the outer layout
     * built last in the constructor, so reinstalling it re-lays out the dialog's top-level
     * children for the new size.
     */
    public void adjustForInsets()
    {
        this.setSize(getInsets().left + getInsets().right + 820 ,
              getInsets().top + getInsets().bottom + 356 );
        
        Idmg.adjustForNLS(this);
        this.setLayout(layout);
    }
    /**
     * The two text fields belong to the caller and are written only by updateViewData. serverNm is
     * stored before getViewData runs at the end, because every connect call reads serverName.
     */
    IDMGSelectTableViewDialog( Frame parent, IDMGBaseView baseView, String serverNm,  TextField schTxtF, TextField tabTxtF)
    {
        super(parent);
        thisFrame = parent;
        ivBaseViewObject = baseView;
        serverName = serverNm;
        schemaTextField = schTxtF;
        tableTextField = tabTxtF;

        this.setTitle( Idmg.getMsg( 6374 ));
        // Creating the peer first lets getInsets report the real frame borders, which every size
        // and position computed below depends on.
        this.addNotify();
        
        this.setSize(getInsets().left + getInsets().right + 820 ,
              getInsets().top + getInsets().bottom + 356 );
        
        this.setBackground(new Color(12632256));
        // With a null layout during construction, each setBounds call places a child directly. The
        // resize layouts installed at the end replace it.
        this.setLayout(null);
        htmlPanel = new IDMGHtmlScrollTextPanel ( "idmgc01i.htm" );
        htmlPanel.setBounds( getInsets().left + 10, getInsets().top + 10 , 144 , 303 );
        this.add(htmlPanel);
        panel1 = new Panel();
        panel1.setLayout(null);
        // panel1 starts at x = 160, just right of htmlPanel, which ends at 10 + 144 = 154. Its
        // height of 313 matches htmlPanel's 10 + 303.
        panel1.setBounds(getInsets().left + 160,getInsets().top + 0,657,313);
        this.add(panel1);
        label1 = new Label(Idmg.getMsg(6111),Label.RIGHT);
        label1.setBounds(2,5,220,30);
        panel1.add(label1);
        textField1 = new TextField();
        textField1.setBounds(230,5,425,30);
        textField1.setText(serverName);
        // The server name is shown read-only. Changing it here would not reach serverName, which
        // is what the connect calls use.
        textField1.setEditable(false);
        panel1.add(textField1);
        schemaBorderPanel = new IDMGBevelLineBorderPanel();
        schemaBorderPanel.setBounds(2,40,190,50);
        schemaBorderPanel.setLayout(new BorderLayout());
        panel1.add(schemaBorderPanel);
        schemaLabel = new WrappingLabel(Idmg.getMsg(6369));
        schemaBorderPanel.add(BorderLayout.CENTER, schemaLabel);
        // Schema list in single-selection mode. Index 0 always holds the all-schemas message 6004,
        // followed by the schemas from the server.
        list1 = new List(0, false);
        list1.setBounds(2,90,190,222);
        list1.setBackground(Color.white);
        panel1.add(list1);
        tableBorderPanel = new IDMGBevelLineBorderPanel();
        tableBorderPanel.setBounds(195,40,202,50);
        tableBorderPanel.setLayout(new BorderLayout());
        panel1.add(tableBorderPanel);
        tableLabel = new WrappingLabel(Idmg.getMsg(6098));
        tableBorderPanel.add(BorderLayout.CENTER, tableLabel);
        // Table list, rebuilt on every schema selection. With the all-schemas entry it holds
        // combined SCHEMA.TABLE strings; with one schema it holds plain table names.
        list2 = new List(0, false);
        list2.setBounds(195,90,202,222);
        list2.setBackground(Color.white);
        panel1.add(list2);
        Component label2 = new WrappingLabel(Idmg.getMsg(6396));
        label2.setBounds(405,40,250,50);
        panel1.add(label2);
        borderPanel2 = new IDMGBevelLoweredBorderPanel();
        borderPanel2.setLayout(new GridLayout(2,1,5, 5));
        borderPanel2.setBounds(405,90,250, 88);
        panel1.add(borderPanel2);
        // Group1 pairs ascending (radioButton1) and descending (radioButton2) order for list2.
        Group1 = new CheckboxGroup();
        radioButton1 = new Checkbox(Idmg.getMsg(6026),Group1, true);
        radioButton1.setBounds(0,0,201,30);
        borderPanel2.add(radioButton1);
        radioButton2 = new Checkbox(Idmg.getMsg(6117),Group1, false);
        radioButton2.setBounds(0,0,201,30);
        borderPanel2.add(radioButton2);
        borderPanel3 = new IDMGBevelLoweredBorderPanel();
        borderPanel3.setLayout(new GridLayout(2,1,5, 5));
        borderPanel3.setBounds(405,182,250, 88);
        panel1.add(borderPanel3);
        // Group2 chooses the sort key for combined names. radioButton3 sorts by the SCHEMA.TABLE
        // text as shown; radioButton4 sorts by table first, then schema.
        CheckboxGroup Group2 = new CheckboxGroup();
        radioButton3 = new Checkbox(Idmg.getMsg(6049),Group2, true);
        radioButton3.setBounds(0,0,201,30);
        borderPanel3.add(radioButton3);
        radioButton4 = new Checkbox(Idmg.getMsg(6050),Group2, false);
        radioButton4.setBounds(0,0,201,30);
        borderPanel3.add(radioButton4);
        panel3 = new Panel();
        panel3.setLayout(new FlowLayout(FlowLayout.RIGHT));
        // The button row sits at y = 323 with height 33, so it ends at 356, the content height set
        // above.
        panel3.setBounds(getInsets().left + 0,getInsets().top + 323,820,33);
        this.add(panel3);
        button3 = new Button(Idmg.getMsg(6292));
        // panel3 uses a FlowLayout, which positions its buttons itself, so these bounds are
        // replaced when the panel is laid out.
        button3.setBounds(getInsets().left + 464,getInsets().top + 236,60,25);
        panel3.add(button3);
        this.setDefaultButton( button3 );
        button2 = new Button(Idmg.getMsg(6051));
        button2.setBounds(getInsets().left + 530,getInsets().top + 236,60,25);
        panel3.add(button2);
        this.setCancelButton( button2 );
        button1 = new Button(Idmg.getMsg(6189));
        button1.setBounds(getInsets().left + 596,getInsets().top + 236,60,25);
        panel3.add(button1);
        this.setHelpButton( button1 );
        // Starting state is ascending order with the schema-first key. The key buttons stay
        // disabled until the all-schemas entry is picked, and OK stays disabled until a table is
        // selected in list2.
        radioButton1.setState(true);
        radioButton3.setState(true);
        radioButton3.setEnabled(false);
        radioButton4.setEnabled(false);
        button3.setEnabled(false);


        // Each add registers four factors that tell IDMGResizeLayout how a component follows size
        // changes. The two list columns and their headers split the third factor 0.5 and 0.5, and
        // the table column's first factor of 0.5 matches the schema column's width share.
        layout = new IDMGResizeLayout();
        panel1.setLayout(layout);
        layout.add(label1,  0.0d, 0.0d, 0.0d, 0.0d);
        layout.add(textField1,  0.0d, 0.0d, 1.0d, 0.0d);
        layout.add(schemaBorderPanel,  0.0d, 0.0d, 0.5d, 0.0d);
        layout.add(list1,  0.0d, 0.0d, 0.5d, 1.0d);
        layout.add(tableBorderPanel,  0.5d, 0.0d, 0.5d, 0.0d);
        layout.add(list2,   0.5d, 0.0d, 0.5d, 1.0d);
        layout.add(label2, 1.0d, 0.0d, 0.0d, 0.0d);
        layout.add(borderPanel2, 1.0d, 0.0d, 0.0d, 0.0d);
        layout.add(borderPanel3, 1.0d, 0.0d, 0.0d, 0.0d);

        // The layout field is reassigned here, so from now on it refers to the dialog's own
        // layout. panel1 keeps the first instance through its setLayout call above.
        layout = new IDMGResizeLayout();
        this.setLayout(layout);
        layout.add(htmlPanel, 0.0d, 0.0d, 0.0d, 1.0d);
        layout.add(panel1, 0.0d, 0.0d, 1.0d, 1.0d);
        layout.add(panel3, 0.0d, 1.0d, 1.0d, 0.0d);

        list1.addItemListener(this);
        list2.addItemListener(this);
        button1.addActionListener(this);
        button2.addActionListener(this);
        button3.addActionListener(this);
        radioButton1.addItemListener(this);
        radioButton2.addItemListener(this);
        radioButton3.addItemListener(this);
        radioButton4.addItemListener(this);
        this.addWindowListener(new windowEvents(this));
        // When NOAPI is set, no database call is made and the lists stay empty apart from nothing
        // at all, since getViewData also adds the all-schemas entry.
        if ( !Idmg.NOAPI )
        {
            ivInitialized = getViewData();
        }
    }
//=======================================================================
//  getRc
//=======================================================================
    public int getRc()
    {
        return rc;
    }
//======================================================================
//  getViewData
//  - populate dialog
//======================================================================
     public boolean getViewData()
     {
        this.setCursor(new Cursor(java.awt.Cursor.WAIT_CURSOR));
        int db2Count = 0;

        // Clearing first lets this method run more than once without doubling entries. The
        // all-schemas message goes in first so it is always index 0.
        list1.clear();
        list1.addItem(Idmg.getMsg(6004));
        Vector viewData = new Vector();
        // These holders are out-parameters filled by initializeDB2; every later call receives
        // their ivValue numbers.
        IdmInt henv = new IdmInt();
        IdmInt hdbc = new IdmInt();
        
        rc = IDMDB2Table.initializeDB2(henv, hdbc );
        if (rc != 0)
        {
            IDMGException.checkRC(thisFrame,rc);
            this.setCursor(new Cursor(java.awt.Cursor.DEFAULT_CURSOR));
            return  false;
        }

        // The handles are passed as plain ints, so initializeDB2 must have filled them before this
        // call.
        rc = IDMDB2Table.connectDB2DatabaseServer( henv.ivValue, hdbc.ivValue, serverName );
        if (rc != 0)
        {
            IDMGException.checkRC(thisFrame,rc);
            ((IDMGMainPanel)(Idmg.getAppFrame())).OpenPreferencesToDatabaseLogonPage();
            this.setCursor(new Cursor(java.awt.Cursor.DEFAULT_CURSOR));
            return  false;
        }
        // Get database information

        rc = IDMDB2Table.getDB2Schemas( henv.ivValue, hdbc.ivValue, viewData );
        if (rc != 0)
        {
            IDMGException.checkRC(thisFrame,rc);
            this.setCursor(new Cursor(java.awt.Cursor.DEFAULT_CURSOR));
            return  false;
        }

        rc = IDMDB2Table.disconnectDB2DatabaseServer( hdbc.ivValue );
        if (rc != 0)
        {
            IDMGException.checkRC(thisFrame,rc);
            this.setCursor(new Cursor(java.awt.Cursor.DEFAULT_CURSOR));
            return  false;
        }

        // Schemas are put into list1 only after terminate succeeds, so a failure in disconnect or
        // terminate leaves the list without the fetched names.
        rc = IDMDB2Table.terminateDB2(henv.ivValue, hdbc.ivValue);
        if (rc != 0)
        {
            IDMGException.checkRC(thisFrame,rc);
            this.setCursor(new Cursor(java.awt.Cursor.DEFAULT_CURSOR));
            return  false;
        }
        // Schemas are added in the order getDB2Schemas returned them; this method does not sort
        // them.
        for(int i =0; i < viewData.size(); i++)
        {
            list1.addItem((String)viewData.elementAt(i));
        }
        this.setCursor(new Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        return true;
    }
//======================================================================
//  updateViewData
//  - writes the selected schema and table into the caller's text fields
//======================================================================

    public boolean updateViewData()
    {
        if( list1.getSelectedItem() != null )
        {
          if( list1.getSelectedItem() != Idmg.getMsg(6004) )
          {
            schemaTextField.setText( list1.getSelectedItem() );
            if( list2.getSelectedItem() != null )
            {
              tableTextField.setText( list2.getSelectedItem() );
            }
            else
            {
              tableTextField.setText("");
            }
          }
          else
          { 
              // Combined entries always display as SCHEMA.TABLE, whichever key button is set,
              // because the table-first key swaps the parts back after sorting.
              String txt = new String(list2.getSelectedItem());
              int i;
              for( i = 0; i < txt.length(); i++ )
              {
                  if( txt.charAt(i) == '.')
                  {
                      break;
                  }
              }

              // i stops at the first '.', so everything before it is the schema and everything
              // after it, including any later dots, is the table.
              schemaTextField.setText(txt.substring(0,i));
              tableTextField.setText(txt.substring(i+1,txt.length()));
          }
        }
       else
        {
            // Clearing both fields makes OK with no schema overwrite the caller's previous choice
            // with empty text.
            schemaTextField.setText("");
            tableTextField.setText("");
        }
        return true;
    }
//======================================================================
//  actionPerformed
//  - handles button events
//======================================================================
    public void  actionPerformed( ActionEvent ae )
    {
        // OK can only be pressed after a list2 selection, because itemStateChanged enables button3
        // only for list2 events.
        if ( ae.getSource() == button3 )           //OK
        {
            updateViewData();
            this.hide();
            this.dispose();
        }
        else if ( ae.getSource() == button2 )      //CANCEL
        {
            this.hide();
            this.dispose();
        }
        else if ( ae.getSource() == button1 )      //HELP
        {
            switch(ivBaseViewObject.getType())
            {
                case 1:
                    IDMGHelp.openFileInBrowser( "idmei01i.htm", (IDMGDiscretizationView)ivBaseViewObject );
                break;
                case 3:
                    IDMGHelp.openFileInBrowser( "idmen00i.htm",(IDMGNameMappingView)ivBaseViewObject );
                break;
                case 9:
                    // Type 9 passes a second page name instead of a view object, unlike every
                    // other case.
                    IDMGHelp.openFileInBrowser( "idmev00i.htm", "idmbv00.htm" );
                    break;
                    
                case 22:
                    IDMGHelp.openFileInBrowser( "idmep01i.htm", (IDMGAggregateValuesView) ivBaseViewObject );
                    break;
                case 23:
                    IDMGHelp.openFileInBrowser( "idmep02i.htm", (IDMGCalculateValuesView) ivBaseViewObject );
                    break;
                case 24:
                    IDMGHelp.openFileInBrowser( "idmep03f.htm", (IDMGCleanUpDataSourcesView) ivBaseViewObject );
                    break;
                case 25:
                    IDMGHelp.openFileInBrowser( "idmep04i.htm", (IDMGConvertToLowercaseOrUppercaseView) ivBaseViewObject );
                    break;
                case 26:
                    IDMGHelp.openFileInBrowser( "idmep05i.htm", (IDMGCopyRecordsToFileView) ivBaseViewObject );
                    break;
                case 27:
                    IDMGHelp.openFileInBrowser( "idmep06i.htm", (IDMGDiscardRecordsWithMissingValuesView) ivBaseViewObject );
                    break;
                case 28:
                    IDMGHelp.openFileInBrowser( "idmep07i.htm", (IDMGDiscretizationIntoQuantilesView) ivBaseViewObject );
                    break;
                case 29:
                    IDMGHelp.openFileInBrowser( "idmep08t.htm", (IDMGDiscretizationUsingRangesView) ivBaseViewObject );
                    break;
                case 30:
                    IDMGHelp.openFileInBrowser( "idmep09i.htm", (IDMGEncodeMissingValuesView) ivBaseViewObject );
                    break;
                case 31:
                    IDMGHelp.openFileInBrowser( "idmep10t.htm", (IDMGEncodeNonvalidValuesView) ivBaseViewObject );
                    break;
                case 32:
                    IDMGHelp.openFileInBrowser( "idmep11i.htm", (IDMGFilterFieldsView) ivBaseViewObject );
                    break;
                case 33:
                    IDMGHelp.openFileInBrowser( "idmep12i.htm", (IDMGFilterRecordsView) ivBaseViewObject );
                    break;
                case 34:
                    IDMGHelp.openFileInBrowser( "idmep13t.htm", (IDMGFilterRecordsUsingAValueSetView) ivBaseViewObject );
                    break;
                case 35:
                    IDMGHelp.openFileInBrowser( "idmep14i.htm", (IDMGGetRandomSampleView) ivBaseViewObject );
                    break;
                case 36:
                    IDMGHelp.openFileInBrowser( "idmep15i.htm", (IDMGGroupRecordsView) ivBaseViewObject );
                    break;
                case 37:
                    IDMGHelp.openFileInBrowser( "idmep16t.htm", (IDMGJoinDataSourcesView) ivBaseViewObject );
                    break;
                case 38:
                    IDMGHelp.openFileInBrowser( "idmep17t.htm", (IDMGMapValuesView) ivBaseViewObject );
                    break;
                case 39:
                    IDMGHelp.openFileInBrowser( "idmep18i.htm", (IDMGPivotFieldsToRecordsView) ivBaseViewObject );
                    break;
                case 40:
                    IDMGHelp.openFileInBrowser( "idmep19f.htm", (IDMGRunSQLView) ivBaseViewObject );
                    break;
                case 62:
                    IDMGHelp.openFileInBrowser( "idmet00i.htm", (IDMGTaxonomyRelationView) ivBaseViewObject );
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * No page is tied to this dialog for the text and F1 lookups, so both return an empty string.
     */
    public String getHTMLTextURL()
    {
        return new String("");
    }
    public String getHTMLHelpF1URL()
    {
        return new String("");
    }

    /**
     * Get the text for this window's title
     */
    public String getGroupBoxLabel()
    {
        return new String( Idmg.getMsg( 6374 ));
    }
    public String getTitleText()
    {
        return new String( Idmg.getMsg( 6374 ));
    }
    public static String getTabLabel()
    {
        return new String( Idmg.getMsg( 6374 ));
    }
    
    String serverName = "";
    TextField tableTextField, schemaTextField;
    /**
     * Set only by the constructor from getViewData's result; show checks it before displaying.
     */
    boolean ivInitialized;
    // data members for each component
    Button button2;
    Button button1;
    Button button3;
    BorderPanel borderPanel1;
    Panel panel1;
    Label label2;
    Label label3;
    TextField textField1;
    BorderPanel borderPanel2;
    Checkbox radioButton1;
    CheckboxGroup Group1;
    Checkbox radioButton2;
    BorderPanel borderPanel3;
    Checkbox radioButton3;
    Checkbox radioButton4;
    List list1;
    List list2;
    Label label1;
    Panel panel3;
    BorderPanel schemaBorderPanel;
    BorderPanel tableBorderPanel;
    WrappingLabel schemaLabel;
    WrappingLabel tableLabel;
    IDMGResizeLayout layout;
    /**
     * View that opened the dialog. Only its getType value is used, to pick the help page in
     * actionPerformed.
     */
    IDMGBaseView ivBaseViewObject;
    /**
     * Here we have event handling
     */
    public void itemStateChanged( ItemEvent ie ) 
    {
        //=======================================================
        // LIST 1 clicked - change list 2 values
        //=======================================================
        if ( ie.getSource() == list1) 
        {
            // list2 is about to be cleared, so any table selection is lost and OK must wait for a
            // new one.
            button3.setEnabled(false);
            this.setCursor(new Cursor(java.awt.Cursor.WAIT_CURSOR));
            // The trimmed selection is compared with message 6004 to tell the all-schemas entry
            // from a real schema name.
            String lastSchemaSelected = list1.getSelectedItem().trim();
            // DB2 return codes here are local and do not change the dialog's rc
            int status;
            //=======================================================
            // "all schemas" selected
            //=======================================================
            if (lastSchemaSelected.compareTo(Idmg.getMsg(6004))==0)
            {   
                // The key buttons only matter when list2 holds combined names, so they are enabled
                // just in this branch.
                radioButton3.setEnabled(true);
                radioButton4.setEnabled(true);
                //=======================================================
                // DB2 initialization
                //=======================================================
                IdmInt henv = new IdmInt();
                IdmInt hdbc = new IdmInt();

                status = IDMDB2Table.initializeDB2(henv, hdbc );
                if (status != 0)
                {
                    IDMGException.checkRC(thisFrame,status);
                    this.setCursor(new Cursor(java.awt.Cursor.DEFAULT_CURSOR));
                    return;
                }

                status = IDMDB2Table.connectDB2DatabaseServer( henv.ivValue, hdbc.ivValue, serverName );
                if (status != 0)
                {
                    IDMGException.checkRC(thisFrame,status);
                    ((IDMGMainPanel)(Idmg.getAppFrame())).OpenPreferencesToDatabaseLogonPage();
                    this.setCursor(new Cursor(java.awt.Cursor.DEFAULT_CURSOR));
                    return;
                }

                // Get all table schemas
                Vector tableSchemas = new Vector();
                // The schema list is fetched again from the server rather than read back from
                // list1, so it includes schemas added since the dialog opened.
                status = IDMDB2Table.getDB2Schemas( henv.ivValue, hdbc.ivValue, tableSchemas );
                if (status != 0)
                {
                    IDMGException.checkRC(thisFrame,status);
                    this.setCursor(new Cursor(java.awt.Cursor.DEFAULT_CURSOR));
                    return;
                }
                // get all the individual table names   
                list2.clear();
                Vector allTables = new Vector();
                for(int i =0; i < tableSchemas.size(); i++)
                {
                    Vector temp = new Vector();
                    // Each schema's tables go into a fresh temp vector, which is then merged into
                    // allTables as combined strings.
                    IDMDB2Table.getDB2Tables( henv.ivValue, hdbc.ivValue, (String)tableSchemas.elementAt(i), temp  );
                    if (status != 0)
                    {
                        IDMGException.checkRC(thisFrame,status);
                        this.setCursor(new Cursor(java.awt.Cursor.DEFAULT_CURSOR));
                        return;
                    }
                    // With the schema-first key, schema SALES and table ORDERS give
                    // "SALES.ORDERS". With the table-first key they give "ORDERS.SALES", so the
                    // sort below orders by table name.
                    if( radioButton3.getState() == true)
                    {
                        for( int j = 0; j < temp.size(); j ++ )
                        {
                            allTables.addElement( new String( (String)tableSchemas.elementAt(i) +"."+(String)temp.elementAt(j) ) );
                        }
                    }
                    else if( radioButton4.getState() == true )
                    {
                        for( int j = 0; j < temp.size(); j ++ )
                        {
                            allTables.addElement(new String( (String)temp.elementAt(j)+"."+(String)tableSchemas.elementAt(i) ) );
                        }
                    }
                }
                // Sorts ascending when radioButton1 is set and descending otherwise, using
                // collation keys.
                Idmg.sortWithCollKeys(allTables, radioButton1.getState() );
                // Table-first entries are swapped back after sorting. "ORDERS.SALES" splits at its
                // first dot into "ORDERS" and "SALES" and is added as "SALES.ORDERS". The list
                // therefore shows the same form as the other key, only in table-name order.
                if( radioButton4.getState() == true )
                {
                    for(int k = 0; k < allTables.size(); k++ )
                    {
                        int l;
                        String tempStr = (String)allTables.elementAt(k);
                        for( l = 0; l < tempStr.length(); l++ )
                        {
                            if( tempStr.charAt(l) =='.')
                            {
                                break;
                            }
                        }
                        String schema = tempStr.substring(0,l);
                        String table = tempStr.substring(l+1,tempStr.length());
                        tempStr = new String(table+"."+schema);
                        list2.addItem(tempStr);
                    }
                }
                else
                {
                    if( radioButton3.getState() == true )
                    {
                        for(int k = 0; k < allTables.size(); k++ )
                        {
                            list2.addItem((String)allTables.elementAt(k));
                        }
                    }
                }   
                    
                // The sort buttons are usable only when there is something to sort.
                if( list2.countItems() >0 )
                {
                    radioButton1.setEnabled(true);
                    radioButton2.setEnabled(true);
                }
                else
                {
                    radioButton1.setEnabled(false);
                    radioButton2.setEnabled(false);
                }

                IDMDB2Table.disconnectDB2DatabaseServer( hdbc.ivValue );

                if (status != 0)
                {
                    IDMGException.checkRC(thisFrame,status);
                    this.setCursor(new Cursor(java.awt.Cursor.DEFAULT_CURSOR));
                    return;
                }

                // terminateDB2 ends the session whose handles initializeDB2 created at the start
                // of this branch.
                status = IDMDB2Table.terminateDB2(henv.ivValue, hdbc.ivValue);
                if (status != 0)
                {
                    IDMGException.checkRC(thisFrame,status);
                    this.setCursor(new Cursor(java.awt.Cursor.DEFAULT_CURSOR));
                    return;
                }
            }
            else
            {
                // With one schema, list2 holds plain table names, so the key buttons are disabled;
                // their state is kept for the next all-schemas selection.
                radioButton3.setEnabled(false);
                radioButton4.setEnabled(false);
                // set list2 with schema
                //=======================================================
                // DB2 initialization
                //=======================================================
                IdmInt henv = new IdmInt();
                IdmInt hdbc = new IdmInt();

                status = IDMDB2Table.initializeDB2(henv, hdbc );
                if (status != 0)
                {
                    IDMGException.checkRC(thisFrame,status);
                    this.setCursor(new Cursor(java.awt.Cursor.DEFAULT_CURSOR));
                    return;
                }

                status = IDMDB2Table.connectDB2DatabaseServer( henv.ivValue, hdbc.ivValue, serverName );
                if (status != 0)
                {
                    IDMGException.checkRC(thisFrame,status);
                    ((IDMGMainPanel)(Idmg.getAppFrame())).OpenPreferencesToDatabaseLogonPage();
                    this.setCursor(new Cursor(java.awt.Cursor.DEFAULT_CURSOR));
                    return;
                }

                list2.clear();
                Vector Tables = new Vector();
                // Only the chosen schema's tables are fetched, using the trimmed name that was
                // compared above.
                status = IDMDB2Table.getDB2Tables( henv.ivValue, hdbc.ivValue, lastSchemaSelected, Tables );
                if (status != 0)
                {
                    IDMGException.checkRC(thisFrame,status);
                    this.setCursor(new Cursor(java.awt.Cursor.DEFAULT_CURSOR));
                    return;
                }
                if( Tables.size() > 0 )
                {
                    radioButton1.setEnabled(true);
                    radioButton2.setEnabled(true);
                }
                else
                {
                    radioButton1.setEnabled(false);
                    radioButton2.setEnabled(false);
                }
           
                // Tables are sorted in the current ascending or descending order before being
                // shown. An empty result leaves list2 cleared.
                if( Tables.size() > 0 )
                {
                    Idmg.sortWithCollKeys(Tables, radioButton1.getState() );
                    for( int k = 0; k < Tables.size(); k++ )
                    {
                        list2.addItem((String)Tables.elementAt(k));
                    }
                }

                // Disconnect and terminate run only after list2 has been filled, so a failure here
                // is reported with the list already updated.
                status = IDMDB2Table.disconnectDB2DatabaseServer( hdbc.ivValue );
                if (status != 0)
                {
                    IDMGException.checkRC(thisFrame,status);
                    this.setCursor(new Cursor(java.awt.Cursor.DEFAULT_CURSOR));
                    return;
                }
                status = IDMDB2Table.terminateDB2(henv.ivValue, hdbc.ivValue);
                if (status != 0)
                {
                    IDMGException.checkRC(thisFrame,status);
                    this.setCursor(new Cursor(java.awt.Cursor.DEFAULT_CURSOR));
                    return;
                }
            }
            this.setCursor(new Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        }
       // A table selection is the only event that enables OK, which guarantees updateViewData sees
       // a list2 selection on the all-schemas path.
       if(ie.getSource() == list2 )
        {
            button3.setEnabled(true);
        }
        // A re-sort rebuilds list2 and drops its selection, so OK waits for a table to be picked again.
        if( ie.getSource() != list1 && ie.getSource() != list2 )
            button3.setEnabled(false);
        //=======================================================
        // Sort ascending
        //=======================================================
        if( ie.getSource() == radioButton1 && ie.getStateChange() == ItemEvent.SELECTED)
        {
            // Only the SELECTED event re-sorts. The DESELECTED event from the partner button is
            // ignored here, although it already disabled OK above.
            String tmp1[]; 
            tmp1 = new String[list2.countItems()];

            //===============================
            //  handle view.table order
            //===============================
            if(radioButton3.getState()==false)
            {
                // When the table-first key is set, each combined entry is swapped to TABLE.SCHEMA,
                // sorted, and swapped back. Plain table names from a single schema contain no dot
                // and pass through unchanged. With the schema-first key, the list is sorted as
                // shown through the List overload of sortWithCollKeys.
                String tempStr = "";
                for(int i = 0; i < list2.countItems(); i++ )
                {
                    tempStr = list2.getItem(i);
                    if(tempStr.indexOf(".")>= 0)
                    {
                        int k;
                        for(k =0; k < tempStr.length(); k++ )
                        {
                            if(tempStr.charAt(k)== '.' )
                                break;
                        }
                        String schema = tempStr.substring(0,k);
                        String table = tempStr.substring(k+1,tempStr.length());
                        tempStr = new String(table+"."+schema);
                        tmp1[i] = tempStr;
                    }
                    else 
                    {
                        tmp1[i] = tempStr;
                    }

                }
                // tmp1 has exactly list2.countItems() slots, and every index was filled above, so
                // the sort sees no null entries.
                IDMGBaseSubPanel.sort(tmp1, true);
                list2.clear();
                for(int k = 0; k < tmp1.length; k++ )
                {
                    tempStr = tmp1[k];
                    if(tempStr.indexOf(".")>= 0)
                    {
                        int j;
                        for(j =0; j < tempStr.length(); j++ )
                        {
                            if(tempStr.charAt(j)== '.' )
                                break;
                        }
                        String schema = tempStr.substring(0,j);
                        String table = tempStr.substring(j+1,tempStr.length());
                        tempStr = new String(table+"."+schema);
                        list2.addItem(tempStr);
                    }
                    else
                        list2.addItem(tempStr);
                }
            }
            else
                Idmg.sortWithCollKeys(list2, true );

        }
        //=======================================================
        // Sort Descending
        //=======================================================
        if( ie.getSource() == radioButton2 && ie.getStateChange() == ItemEvent.SELECTED)
        {
            // Same sequence as the ascending block, but with descending order; with the
            // schema-first key the displayed strings are copied and sorted as they stand.
            String tempStr = "";
            String tmp1[]; 
            tmp1 = new String[list2.countItems()];
            if(radioButton3.getState()==true)
            {
                for(int i = 0; i < list2.countItems(); i++ )
                {
                    tmp1[i] = list2.getItem(i);
                }
                IDMGBaseSubPanel.sort( tmp1, false );
                list2.clear();
                for(int i =0; i < tmp1.length; i++)
                {
                    list2.addItem(tmp1[i]);
                }
            }
            else
            {
                // With the table-first key, or plain names from one schema, entries are swapped to
                // TABLE.SCHEMA where a dot exists, sorted descending, and swapped back for
                // display.
                for(int i = 0; i < list2.countItems(); i++ )
                {
                    tempStr = list2.getItem(i);
                    if(tempStr.indexOf(".")>= 0)
                    {
                        int k;
                        for(k =0; k < tempStr.length(); k++ )
                        {
                            if(tempStr.charAt(k)== '.' )
                                break;
                        }
                        String schema = tempStr.substring(0,k);
                        String table = tempStr.substring(k+1,tempStr.length());
                        tempStr = new String(table+"."+schema);
                        tmp1[i] = tempStr;
                    }
                    else 
                    {
                        tmp1[i] = tempStr;
                    }

                }
                IDMGBaseSubPanel.sort(tmp1, false);
                list2.clear();
                for(int k = 0; k < tmp1.length; k++ )
                {
                    tempStr = tmp1[k];
                    if(tempStr.indexOf(".")>= 0)
                    {
                        int j;
                        for(j =0; j < tempStr.length(); j++ )
                        {
                            if(tempStr.charAt(j)== '.' )
                                break;
                        }
                        String schema = tempStr.substring(0,j);
                        String table = tempStr.substring(j+1,tempStr.length());
                        tempStr = new String(table+"."+schema);
                        list2.addItem(tempStr);
                    }
                    else
                        list2.addItem(tempStr);
                }
            }
        }
        //=======================================================
        // Table view
        //=======================================================
        if( ie.getSource() == radioButton3 && ie.getStateChange() == ItemEvent.SELECTED)
        {
            // check other radiobutton status
            String tmp1[]; 
            // Switching to the schema-first key sorts the displayed SCHEMA.TABLE strings directly,
            // keeping the current ascending or descending choice from radioButton1.
            tmp1 = new String[list2.countItems()];
            if( radioButton1.getState() == true)
            {
                for(int i = 0; i < list2.countItems(); i++ )
                {
                    tmp1[i] = list2.getItem(i);
                }
                IDMGBaseSubPanel.sort( tmp1, true );
                list2.clear();
                for(int i =0; i < tmp1.length; i++)
                {
                    list2.addItem(tmp1[i]);
                }
            }
            else
            {
                for(int i = 0; i < list2.countItems(); i++ )
                {
                    tmp1[i] = list2.getItem(i);
                }
                IDMGBaseSubPanel.sort( tmp1, false );
                list2.clear();
                for(int i =0; i < tmp1.length; i++)
                {
                    list2.addItem(tmp1[i]);
                }
            }
            
        }
        //=======================================================
        // View table
        //=======================================================
        if (ie.getSource() == radioButton4 && ie.getStateChange() == ItemEvent.SELECTED )
        {
            // Switching to the table-first key swaps each combined entry to TABLE.SCHEMA, sorts in
            // the current direction and swaps back. For example, "B.ZIP" and "A.ZOO" become
            // "ZIP.B" and "ZOO.A", sort ascending to "ZIP.B, ZOO.A", and are shown as "B.ZIP,
            // A.ZOO".
            String tempStr = "";
            String tmp1[]; 
            tmp1 = new String[list2.countItems()];
            if( radioButton1.getState() == true)
            {
                for(int i = 0; i < list2.countItems(); i++ )
                {
                    tempStr = list2.getItem(i);
                    if(tempStr.indexOf(".")>= 0)
                    {
                        int k;
                        for(k =0; k < tempStr.length(); k++ )
                        {
                            if(tempStr.charAt(k)== '.' )
                                break;
                        }
                        String schema = tempStr.substring(0,k);
                        String table = tempStr.substring(k+1,tempStr.length());
                        tempStr = new String(table+"."+schema);
                        tmp1[i] = tempStr;
                    }
                    else 
                    {
                        tmp1[i] = tempStr;
                    }

                }
                IDMGBaseSubPanel.sort(tmp1, true);
                list2.clear();
                for(int k = 0; k < tmp1.length; k++ )
                {
                    tempStr = tmp1[k];
                    if(tempStr.indexOf(".")>= 0)
                    {
                        int j;
                        for(j =0; j < tempStr.length(); j++ )
                        {
                            if(tempStr.charAt(j)== '.' )
                                break;
                        }
                        String schema = tempStr.substring(0,j);
                        String table = tempStr.substring(j+1,tempStr.length());
                        tempStr = new String(table+"."+schema);
                        list2.addItem(tempStr);
                    }
                    else
                        list2.addItem(tempStr);
                }
            }
            else
            {
                // The descending case of the table-first key uses the same swap and sort with the
                // order reversed.
                for(int i = 0; i < list2.countItems(); i++ )
                {
                    tempStr = list2.getItem(i);
                    if(tempStr.indexOf(".")>= 0)
                    {
                        int k;
                        for(k =0; k < tempStr.length(); k++ )
                        {
                            if(tempStr.charAt(k)== '.' )
                                break;
                        }
                        String schema = tempStr.substring(0,k);
                        String table = tempStr.substring(k+1,tempStr.length());
                        tempStr = new String(table+"."+schema);
                        tmp1[i] = tempStr;
                    }
                    else 
                    {
                        tmp1[i] = tempStr;
                    }

                }
                IDMGBaseSubPanel.sort(tmp1, false);
                list2.clear();
                for(int k = 0; k < tmp1.length; k++ )
                {
                    tempStr = tmp1[k];
                    if(tempStr.indexOf(".")>= 0)
                    {
                        int j;
                        for(j =0; j < tempStr.length(); j++ )
                        {
                            if(tempStr.charAt(j)== '.' )
                                break;
                        }
                        String schema = tempStr.substring(0,j);
                        String table = tempStr.substring(j+1,tempStr.length());
                        tempStr = new String(table+"."+schema);
                        list2.addItem(tempStr);
                    }
                    else
                        list2.addItem(tempStr);
                }
            }
            
        }
    }
}

import java.awt.BorderLayout;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.text.Collator;
import java.util.Hashtable;
import java.util.Observable;
import java.util.Vector;

import symantec.itools.awt.BorderPanel;
import symantec.itools.awt.WrappingLabel;

public class IDMGDB2TableViewPanel extends IDMGBaseSubPanel
                     implements ItemListener, TextListener, FocusListener
{
   static String       myClassName = "IDMGDB2TableViewPanel";
   static boolean      myUnitTest = false;
   IDMGDataView        dataView;
   boolean             ascending = true;
   boolean             serverSelectRemoved = false;
   boolean             inGetViewData = false;
   String              oldServer = "";
   String              initialServer = "";
   String              initialSchema = "";
   String              initialTable = "";

   Label label1;
   IDMGChoice choice1;
   BorderPanel schemaBorderPanel;
   BorderPanel tableViewBorderPanel;
   BorderPanel sortBorderPanel;
   WrappingLabel sortTableViewLabel;
   WrappingLabel schemaLabel;
   WrappingLabel tableViewLabel;
   Label label2;
   TextField textField1;
   List list1;
   Label label3;
   List list2;
   TextField textField2;
   BorderPanel borderPanel2;
   Checkbox radioButton4;
   CheckboxGroup Group1;
   Checkbox radioButton5;
   BorderPanel borderPanel3;
   Checkbox radioButton6;
   Checkbox radioButton7;
   BorderPanel borderPanel1;
   Checkbox radioButton1;
   Checkbox radioButton3;
   Checkbox radioButton2;
   Checkbox checkbox1;
   Checkbox checkbox2;
   Label label4;
   TextField textField4;
   Label label5;
   TextField textField3;

   static Class preferencesViewClass;


/************************************************************/
/** Constructors ********************************************/
/************************************************************/

  /**
   *  Construct a IdmDB2TableViewPanel Object.
   */
   IDMGDB2TableViewPanel( IDMGDataView view )
   {
   dataView = view;
      /* intialize for first pass through */
      inGetViewData = false;
      // panelManager is read from the data view here. setPanelManager can replace it later, and
      // the handlers use whichever one is current.
      panelManager = dataView.getPanelManager();

      /* initializing awt components */
      setLayout(new BorderLayout(5,5));

      Panel panel0 = new Panel (new BorderLayout(5,5));
      add( "North", panel0);

      label1 = new Label(Idmg.getMsg(6111), Label.RIGHT);
      panel0.add("West", label1);

      choice1 = new IDMGChoice ();
      panel0.add("Center", choice1);

      Panel panel01 = new Panel(new GridLayout(1, 3, 5, 5));
      add( "Center", panel01);

      Panel panel1 = new Panel(new BorderLayout());
      panel01.add(panel1);

      Panel panel2 = new Panel(new BorderLayout());
      panel01.add(panel2);

      Panel panel3 = new Panel(new BorderLayout());
      panel01.add(panel3);

      schemaBorderPanel = new IDMGBevelLineBorderPanel();
      schemaBorderPanel.setLayout(new BorderLayout(0,0));
      panel1.add("North", schemaBorderPanel);

      schemaLabel = new WrappingLabel(Idmg.getMsg(6369));
      schemaBorderPanel.add("Center", schemaLabel);

      list1 = new List(0, false);
      list1.setBackground(Color.white);
      panel1.add("Center", list1);

      textField1 = new TextField();
      // 16777215 is 0xFFFFFF, the same white as Color.white used for the lists.
      textField1.setBackground(new Color(16777215));
      panel1.add("South", textField1);


      tableViewBorderPanel = new IDMGBevelLineBorderPanel();
      tableViewBorderPanel.setLayout(new BorderLayout(0,0));
      panel2.add("North", tableViewBorderPanel);

      tableViewLabel = new WrappingLabel(Idmg.getMsg(6100));
      tableViewBorderPanel.add("Center", tableViewLabel);

      list2 = new List(0, false);
      list2.setBackground(Color.white);
      panel2.add("Center", list2);

      textField2 = new TextField();
      textField2.setBackground(new Color(16777215));
      panel2.add("South", textField2);

      sortBorderPanel = new IDMGBevelLineBorderPanel();
      sortBorderPanel.setLayout(new BorderLayout(0,0));
      panel3.add("North", sortBorderPanel);

      sortTableViewLabel = new WrappingLabel(Idmg.getMsg(6396));
      sortBorderPanel.add("Center", sortTableViewLabel);

      Panel panel13 = new Panel(new FlowLayout( FlowLayout.CENTER, 0, 0 ));
      panel3.add("Center", panel13);

      borderPanel2 = new IDMGBevelLoweredBorderPanel();
      borderPanel2.setLayout(new GridLayout(2, 1));
      panel13.add(borderPanel2);

      Group1 = new CheckboxGroup();
      radioButton4 = new Checkbox(Idmg.getMsg(6026), Group1, false);
      borderPanel2.add(radioButton4);

      radioButton5 = new Checkbox(Idmg.getMsg(6117), Group1, false);
      borderPanel2.add(radioButton5);

      borderPanel3 = new IDMGBevelLoweredBorderPanel();
      borderPanel3.setLayout(new GridLayout(2, 1));
      panel13.add(borderPanel3);

      // Each CheckboxGroup makes its buttons mutually exclusive. Group1 holds the direction
      // buttons, radioButtonGroup1 the grouping buttons and radioButtonGroup2 the three use modes.
      CheckboxGroup radioButtonGroup1 = new CheckboxGroup();;
      radioButton6 = new Checkbox(Idmg.getMsg(6049), radioButtonGroup1, false);
      borderPanel3.add(radioButton6);

      radioButton7 = new Checkbox(Idmg.getMsg(6050), radioButtonGroup1, true);
      borderPanel3.add(radioButton7);

      /** Upper row complete; beginning of lower row **/
      Panel panel4 = new Panel(new BorderLayout());
      add( "South", panel4);

      Panel panel7 = new Panel(new GridLayout(1, 2));
      panel4.add("Center", panel7);

      CheckboxGroup radioButtonGroup2 = new CheckboxGroup();;
      borderPanel1 = new IDMGBevelLoweredBorderPanel(Idmg.getMsg(6446));
      borderPanel1.setLayout(new GridLayout(3, 1));
      panel7.add(borderPanel1);

      radioButton1 = new Checkbox(Idmg.getMsg(6674), radioButtonGroup2, true);
      borderPanel1.add(radioButton1);

      radioButton2 = new Checkbox(Idmg.getMsg(6675), radioButtonGroup2, false);
      borderPanel1.add(radioButton2);

      radioButton3 = new Checkbox(Idmg.getMsg(6676), radioButtonGroup2, false);
      borderPanel1.add(radioButton3);

      Panel panel123= new Panel(new BorderLayout());
      panel7.add(panel123);

      Panel panel5 = new Panel(new GridLayout(2, 2, 5, 5));
      panel123.add("South", panel5);

      label4 = new Label(Idmg.getMsg(6705), Label.RIGHT);
      panel5.add(label4);

      textField3 = new TextField();
      panel5.add(textField3);

      label5 = new Label(Idmg.getMsg(6706), Label.RIGHT);
      panel5.add(label5);

      textField4 = new TextField();
      panel5.add(textField4);

      Panel panel6 = new Panel(new BorderLayout());
      panel4.add( "South", panel6);

      checkbox1 = new Checkbox(Idmg.getMsg(6418));
      panel6.add("North", checkbox1);

      checkbox2 = new Checkbox(Idmg.getMsg(8348));
      panel6.add("South", checkbox2);


      /** resister event listeners **/
      choice1.addItemListener(this);

      list1.addItemListener(this);

      checkbox1.addItemListener(this);

      textField1.addTextListener(this);
      textField1.addFocusListener(this);

      list2.addItemListener(this);

      textField2.addTextListener(this);

      radioButton4.addItemListener(this);

      radioButton5.addItemListener(this);

      radioButton6.addItemListener(this);

      radioButton7.addItemListener(this);

      /* initialize */
      radioButton4.setState(true);
      radioButton6.setState(true);

      // oldServer starts as the "none" text, so an early revert returns the choice to that entry.
      oldServer = Idmg.getMsg(6006);

      /* disable components and populate them when the API is available */
      if (!Idmg.NOAPI)
      {
      radioButton4.setEnabled(false);
      radioButton5.setEnabled(false);
      radioButton6.setEnabled(false);
      radioButton7.setEnabled(false);

      textField1.setEnabled(false);
      textField2.setEnabled(false);
      list1.setEnabled(false);
      list2.setEnabled(false);
      checkbox1.setEnabled(false);
      checkbox2.setEnabled(false);
      label4.setEnabled(false);
      textField3.setEnabled(false);
      label5.setEnabled(false);
      textField4.setEnabled(false);

      getViewData();
      }
   }

/************************************************************/
/** Public Methods ******************************************/
/************************************************************/
  /**
   * Get the data from the data view.
   * @return boolean True, if successful
   */
   public boolean getViewData()
   {
   String                        thisMethod = "getViewData()";
   if (myUnitTest)
   System.out.println( myClassName + "." + thisMethod );
   /* set boolean for first pass through */
   inGetViewData = true;

   boolean rc = true;
   String dbServerName = null;
   int retCode = 0;
   int oldServerIdx = 0;
   int nowServerIdx = 0;
   int count = 0;
   boolean foundServer = false;
   boolean foundSchema = false;
   boolean foundTable = false;

   /* initialize or disable/enable components */
   textField1.setEnabled( true );
   textField2.setEnabled( true );
   setCursor( new Cursor(Cursor.WAIT_CURSOR) );

   //++ cli
   /* check the server */
   dbServerName = dataView.getDataTableView().getDB2TableView().getDBServerName();
   // Throws NullPointerException if the stored server name is null. An empty name skips the server
   // lookup below.
   initialServer = new String( dbServerName );

   /* determine if using the cli driver */
   System.getProperty("IDM_CLI_USED");

   /* retrieve the database servers */
   Vector servers = new Vector();
   // retCode is not assigned from this call, so the check below only sees its initial 0.
   IDMGDB2TableView.getDB2DatabaseServers(servers);

   if (retCode !=0)
      {
      IDMGException.checkRC((Frame)panelManager, retCode);
      setCursor( new Cursor(Cursor.DEFAULT_CURSOR) );
      return(false);
      }

   choice1.removeAll();

   // Once the "none" entry has been removed after a server pick, it is not put back when the list
   // is refreshed.
   if ( serverSelectRemoved == false )
      choice1.addItem( Idmg.getMsg(6006) );
   for (int i=0; i<servers.size();i++)
      choice1.addItem((String)servers.elementAt(i));
   /* sort */
   choice1.sort( ascending );

   /* chekc the current server */
   if ( dbServerName.compareTo( "" ) != 0 )
   {
      foundServer = false;
      count = choice1.countItems();
      for (int i = 0; i<count && ( foundServer == false ); i++ )
         if ( choice1.getItem( i ).compareTo( dbServerName ) == 0 )
         {
         choice1.select( i );
         foundServer = true;
         }
      // A stored server missing from the list falls back to the "none" entry. The schema and table
      // lists are then not filled.
      if ( foundServer == false )
      {
      /* Give notice that the server is not valid - then set to None selection */
      choice1.select( Idmg.getMsg(6006) );
      Object[] objArray = new Object[] {dbServerName};
      IDMGException.displayInfoDialog( (Frame)panelManager, Idmg.getMsg(8336, objArray), 8336 );
      }
   }

   /* display schema and table */
   String schemaHolder = dataView.getDataTableView().getDB2TableView().getSchema();
   textField1.setText( schemaHolder );
   String tableHolder = dataView.getDataTableView().getDB2TableView().getTableName();
   textField2.setText( tableHolder );

   /* Check if the server is MVS and if it supports tablespaces, then populate the schema and table lists */
   if ( foundServer )
      {
      new IdmProxyRef();
      // Multiple-call mode spans all the catalog queries below. It is switched off after the
      // found-server block, except on the early returns.
      IDMGDB2TableView.setMultipleDBCalls( true );
      retCode = 0;
      IdmBoolean supported = new IdmBoolean();
      retCode = IDMGDB2TableView.supportsMVSDatabase( dbServerName, supported );
      if ( retCode != 0 )
         {
         if ( retCode == IDMGDB2TableView.BAD_SERVER_NAME )
            {
            Object[] objArray = new Object[] {dbServerName};
            IDMGException.displayInfoDialog( (Frame)panelManager, Idmg.getMsg(8336, objArray), 8336 );
            }
         // Only the open-preferences error action aborts. Other failures of the MVS check go on
         // with whatever value the support flag holds.
         if ( IDMGDB2TableView.ErrorAction == IDMGDB2TableView.OPEN_PREFS_NOTEBOOK )
            {
            IDMGException.checkRC((Frame)panelManager, retCode);
            ((IDMGMainPanel)Idmg.getAppFrame()).OpenPreferencesToDatabaseLogonPage();
            setCursor( new Cursor(Cursor.DEFAULT_CURSOR) );
            return( false );
            }
         }

      if ( supported.ivValue )
         {
         label4.setEnabled( true );
         textField3.setEnabled( true );
         textField3.setText( dataView.getDataTableView().getDB2TableView().getDatabase());
         }
      else
         {
         label4.setEnabled( false );
         textField3.setEnabled( false );
         }

      retCode = 0;
      retCode = IDMGDB2TableView.supportsTablespaces( dbServerName, supported );
      if ( retCode != 0 )
         {
         IDMGException.checkRC((Frame)panelManager, retCode);
         }

      if ( supported.ivValue )
         {
         label5.setEnabled( true );
         textField4.setEnabled( true );
         textField4.setText( dataView.getDataTableView().getDB2TableView().getTablespace());
         }
      else
         {
         label5.setEnabled( false );
         textField4.setEnabled( false );
         }

      /* check the schema */
      initialSchema = dataView.getDataTableView().getDB2TableView().getSchema();

      Vector sVector = new Vector();
      if ( dbServerName.equals( "" ) == false )
         {
         retCode = IDMGDB2TableView.getDB2Schemas( dbServerName, sVector );
         list1.setEnabled(true);
         if (retCode !=0)
            {
            IDMGException.checkRC((Frame)panelManager, retCode);
            setCursor( new Cursor(Cursor.DEFAULT_CURSOR) );
            return(false);
            }
         }

      list1.clear();
      list1.addItem( Idmg.getMsg(6004) );
      for (int i=0; i<sVector.size(); i++)
         list1.addItem(((String)sVector.elementAt(i)).trim());
      /* cehck the current schema */
      foundSchema = false;
      count = list1.countItems();
      for (int i = 0; i<count && ( foundSchema == false ); i++ )
         if ( list1.getItem( i ).compareTo( schemaHolder ) == 0 )
            {
            foundSchema = true;
            list1.select( i );
            textField1.setText( schemaHolder );
            }

      /* check the table view */
      initialTable = new String( tableHolder );

      Vector vector = new Vector();
      if ( schemaHolder.compareTo( "" ) != 0 )
         {
         retCode = IDMGDB2TableView.getDB2Tables( dbServerName, schemaHolder, vector );
         if (retCode !=0)
            {
            Object[] objArray = null;
            IDMException idmThrown = IDMBase.getException();
            // Exception id 1285 stops the load without showing a message. Any other exception is
            // reported. Either way the method returns false, leaving inGetViewData set.
            if ( idmThrown != null && idmThrown.getExceptionID() != 1285 )
               {
               IDMGException.checkRC((Frame)panelManager, retCode);
               }
            setCursor( new Cursor(Cursor.DEFAULT_CURSOR) );
            return(false);
            }
         }

      /* sort the table view by descending or ascending order */
      /* first convert the vector to a string type array in order */
      /* to call the sort method                                  */
      String[] words = new String[vector.size()];
      vector.copyInto(words);

      /* call static sort method for ascending or descending */
      if (( radioButton4.getState() ) == true)
         IDMGBaseSubPanel.sort(words, true);
      else
         IDMGBaseSubPanel.sort(words, false);

      vector.removeAllElements();
      for (int i = 0; i < words.length; i++)
         vector.addElement(words[i]);

      list2.clear();

      if ( vector.size() > 0)
         {
         list2.setEnabled( true );
         radioButton4.setEnabled( true );
         radioButton5.setEnabled( true );
         }
      else
         {
         radioButton4.setEnabled( false );
         radioButton5.setEnabled( false );
         }
      for (int i=0; i<vector.size(); i++)
         list2.addItem((String)vector.elementAt(i));
      /* check the current table */
      foundTable = false;
      count = list2.countItems();
      for (int i = 0; i<count && ( foundTable == false ); i++ )
         if ( list2.getItem( i ).compareTo( tableHolder ) == 0 )
         {
         foundTable = true;
         list2.select( i );
         textField2.setText( tableHolder );
         textField2.setEnabled( true );
         }

   } // End if Found Server
   //-- cli

   /* restore multiple db2 call flag to off */
   IDMGDB2TableView.setMultipleDBCalls( false );

   /* check the view options page */
   int useModeHolder = dataView.getUseMode();
   // Use mode 0 and 1 select the first two buttons. Any other value selects the third.
   if ( useModeHolder == 0)
      radioButton1.setState(true);
   else if ( useModeHolder == 1 )
      radioButton2.setState(true);
   else
      radioButton3.setState(true);

   /* check options - continuation page */
   boolean fileNotExist = dataView.getFileNotExistChecked();
   checkbox1.setState(fileNotExist);
   boolean appendFile = dataView.getDataTableView().getDB2TableView().getAppendOutputFlag();
   checkbox2.setState(appendFile);

   setCursor( new Cursor(Cursor.DEFAULT_CURSOR) );

   /* reset boolean for first pass through */
   inGetViewData = false;

   /* decide options check boxes should be enabled or disabled */
   if ((textField1.getText().trim().length() > 0) &&  (textField2.getText().trim().length() > 0))
   {
      checkbox1.setEnabled(true);
      checkbox2.setEnabled(true);
   }
   else
   {
      checkbox1.setEnabled(false);
      checkbox2.setEnabled(false);
   }

   /* enable the ok button with panel is stepped through */
   if ( panelManager != null )
      chkOkForNext();

   return(rc);
   }


  /**
   * Update the data in the data view.
   * @return boolean True, if successful
   */
   public boolean updateViewData()
   {
   String                        thisMethod = "updateViewData()";
   if (myUnitTest)
   System.out.println( myClassName + "." + thisMethod );

   int retCode = 0;

   /* Check for a change in table view with computed fields */
   String sHolder = dataView.getDataTableView().getDB2TableView().getSchema();
   String tHolder = dataView.getDataTableView().getDB2TableView().getTableName();
   dataView.getDataTableView().getDB2TableView().setSchema( textField1.getText().trim() );
   dataView.getDataTableView().getDB2TableView().setTableName( textField2.getText().trim() );
   if ( sHolder.equals( dataView.getDataTableView().getDB2TableView().getSchema() ) == false || tHolder.equals( dataView.getDataTableView().getDB2TableView().getTableName() ) == false)
   dataView.getDataTableView().getComputedFields().removeAllElements();

   //++ cli
   /* check server name */
   if ( choice1.getSelectedItem().compareTo( Idmg.getMsg(6006) ) != 0 )
      dataView.getDataTableView().getDB2TableView().setDBServerName( choice1.getSelectedItem() );
   //-- cli

   /* persist view options page values */
   if ( radioButton1.getState() == true)
      dataView.setUseMode( 0 );
   else if ( radioButton2.getState() == true )
      dataView.setUseMode( 1 );
   else if ( radioButton3.getState() == true )
      dataView.setUseMode( 2 );

   /* save the database name and tablespace name */
   if ( textField3.isEnabled() )
      dataView.getDataTableView().getDB2TableView().setDatabase( textField3.getText().trim() );

   if ( textField4.isEnabled() )
      dataView.getDataTableView().getDB2TableView().setTablespace( textField4.getText().trim() );

   /* persist the fileNotExist boolean */
   if ( checkbox1.getState() ==  false) // If noBatch mode force a schema and table selection
   {
      // Without checkbox1, both the schema and the table must match list entries before the data
      // view is accepted. A failed match disables button 0 and returns false.
      dataView.setFileNotExistChecked( false );
      // For manager type 1 with last action -1, the method returns true here. The list checks, the
      // column reload and the append flag are all skipped.
      if ( ( panelManager.getPanelManagerType() == IDMGPanelManager.TASKGUIDE ) && ( ((IDMGBaseTaskGuide)panelManager).getLastAction() == -1 ) )
         return( true );

      String textField1Holder = textField1.getText().trim();
      String textField2Holder = textField2.getText().trim();

      int count = 0;
      int count2 = 0;
      boolean foundSchema = false;
      boolean foundTable = false;
      boolean foundView = false;
      String nameHolder = "";
      String schemaHolder2 = "";
      String tableHolder2 = "";
      int mark = 0;
      int index =0;

      count = list1.countItems();
      for ( int i = 0; i < count && ( foundSchema == false ); i++ )
         if ( list1.getItem( i ).compareTo( textField1Holder ) == 0 )
         {
         foundSchema = true;
         break;
         }

      /* error - the textField1 does not have valid schema selected from the list */
      if ( foundSchema == false )
         {
         String msg = Idmg.getMsg( 8331, new Object[]{textField1Holder});
         IDMGException.displayInfoDialog( (Frame)panelManager, msg, 8331);
         panelManager.setButtonState( 0, false );
         return( false );
         }

      count = list2.countItems();
      for ( int i = 0; i < count && ( foundTable == false && foundView == false ); i++ )
      {
         nameHolder = list2.getItem( i );
         // determine if from all tables and views
         if (nameHolder.indexOf(".") >= 0)
         {
            //separate out the schema and table.
            for (index = 0; (index < nameHolder.length()) && (nameHolder.charAt(index) != '.'); index++);

            tableHolder2 = nameHolder.substring(index+1, nameHolder.length());

            if (tableHolder2.compareTo(textField2Holder) == 0)
               foundTable = true;
         }
         else
            if ( nameHolder.compareTo( textField2Holder ) == 0 )
               foundTable = true;
      }
      /* error - the textField2 does not have valid table selected from the list */
      if ( foundTable == false )
         {
         String msg = Idmg.getMsg( 8332, new Object[]{textField2Holder, textField1Holder});
         IDMGException.displayInfoDialog( (Frame)panelManager, msg, 8332);
         panelManager.setButtonState( 0, false );
         return( false );
         }
   }
   else // Assume that a schema and table selection is not required
   {
   // With checkbox1 set, no schema or table match is required, and advanced mode is turned off.
   dataView.setFileNotExistChecked( true );
   // force simple mode
   dataView.setAdvancedMode( false );
   }

   /* update the dataFields hashtable  if the server name, schema or table has changed - task guide - only */
   if ( panelManager.getPanelManagerType() == IDMGPanelManager.NOTEBOOK )
      {
      /* update the dataFields hashtable  if the server name, schema or table has changed */
      String schema = textField1.getText().trim();
      String table = textField2.getText().trim();
      String selectedServer = choice1.getSelectedItem();

      if ( ( ( initialServer.compareTo( choice1.getSelectedItem() ) ) != 0 ) || ( ( initialSchema.compareTo( schema ) ) != 0 ) || ( ( initialTable.compareTo( table ) ) != 0 ) )
         {
         int index = 0;
         Hashtable dFields = new Hashtable();

         setCursor( new Cursor(Cursor.WAIT_CURSOR) );
         // The columns are fetched using the schema and table names just stored in the view, not
         // the raw field text.
         retCode = IDMGDB2TableView.getDB2Columns( selectedServer, dataView.getDataTableView().getDB2TableView().getSchema(), dataView.getDataTableView().getDB2TableView().getTableName(), dFields );
         setCursor( new Cursor(Cursor.DEFAULT_CURSOR) );
         if (retCode !=0)
            {
            if ( retCode == IDMGDB2TableView.BAD_SERVER_NAME )
               {
               String msg = Idmg.getMsg( 8336, new Object[]{selectedServer});
               IDMGException.displayInfoDialog( (Frame)panelManager, msg, 8336);
               return( false );
               }
            IDMGException.checkRC((Frame)panelManager, retCode);
            if ( IDMGDB2TableView.ErrorAction == IDMGDB2TableView.OPEN_PREFS_NOTEBOOK )
               ((IDMGMainPanel)Idmg.getAppFrame()).OpenPreferencesToDatabaseLogonPage();
            // Return code 1 falls through, so the data fields are replaced even after the message.
            // Other failures keep the old fields.
            if ( retCode != 1 )
               return( false );
            }

         // The existing table is cleared before the new one is set. Anything holding a reference
         // to the old table sees it emptied.
         dataView.getDataTableView().getDB2TableView().getDataFields().clear();
         dataView.getDataTableView().getDB2TableView().setDataFields(dFields);
         }
      }

   // get the append flag and persist it
   boolean appendFlag = checkbox2.getState();
   dataView.getDataTableView().getDB2TableView().setAppendOutputFlag( appendFlag );

   return( true );
   }

  /**
   * Get the HTML Text URL.
   */
   public String getHTMLTextURL()
   {
   // The help page names are fixed file names returned as new String objects.
   return new String( "idmgd011.htm" );
   }

  /**
   * Get the HTML help URL.
   */
   public String getHTMLHelpURL()
   {
   return new String( "idmed011.htm" );
   }

   /**
   * Get the HTML Help F1 URL.
   * @return String URL name
   */
   public String getHTMLHelpF1URL()
   {
   return new String( "idmvd011.htm" );
   }

  /**
   * Get the group box label.
   */
   public String getGroupBoxLabel()
   {
   return( Idmg.getMsg(6099) );
   }

   /**
   * Get the title text.
   * @return String Text
   */
   public String getTitleText()
   {
   return( Idmg.getMsg(6103) );
   }

   /**
   * Get the Tab label.
   */
   public static String getTabLabel()
   {
   return( Idmg.getMsg(6099) );
   }

/************************************************************/
/** Protected/Private Methods *******************************/
/************************************************************/
  /**
   * Selects the change of the schema list.
   */
   void SchemaList_Clicked()
   {
   String                        thisMethod = "SchemaList_Clicked()";
   if (myUnitTest)
   System.out.println( myClassName + "." + thisMethod );

   int count = 0;
   boolean foundServer = false;
   int retcode = 0;
   int idxHolder = 0;
   int idx2 = 0;
   String nameHolder = "";
   String nameHolder2 = "";
   String nameHolder3 = "";

   setCursor( new Cursor(Cursor.WAIT_CURSOR) );
   // The "none" entry stands for no schema, so the schema field is emptied instead of showing that
   // text.
   if ( list1.getSelectedItem().equals( Idmg.getMsg(6004) ) )
      textField1.setText( "" );
   else
      textField1.setText( list1.getSelectedItem());

   /* populate table list according to the selected schema */
   foundServer = false;
   //++ cli
   /* check server for last effort to make sure it is a valid DB2 server */
   String dbServerName = choice1.getSelectedItem();
   //-- cli

   if ( list1.getSelectedItem().equals( Idmg.getMsg(6004) ) )
      {
      list2.setEnabled( true );

      /* repopulate the list based on all schemas when using dot notation */
      IDMGDB2TableView.setMultipleDBCalls( true );
      Vector sVector = new Vector();
      retcode = IDMGDB2TableView.getDB2Schemas( dbServerName, sVector );
      if ( retcode != 0 )
         {
         if ( retcode == IDMGDB2TableView.BAD_SERVER_NAME )
            {
            Object[] objArray = new Object[] {dbServerName};
            IDMGException.displayInfoDialog( (Frame)panelManager, Idmg.getMsg(8336, objArray), 8336 );
            setCursor( new Cursor(Cursor.DEFAULT_CURSOR) );
            return;
            }
         IDMGException.checkRC((Frame)panelManager, retcode);
         if ( IDMGDB2TableView.ErrorAction == IDMGDB2TableView.OPEN_PREFS_NOTEBOOK )
            ((IDMGMainPanel)Idmg.getAppFrame()).OpenPreferencesToDatabaseLogonPage();
         setCursor( new Cursor(Cursor.DEFAULT_CURSOR) );
         // A return code of 1 still goes on to list the tables. Any other nonzero code stops here
         // after the message.
         if ( retcode != 1 )
            return;
         }
      /* sort the schemas by descending or ascending order */
      /* first convert the vector to a string type array in order *
       * to call the sort method                                  */
      String[] words = new String[sVector.size()];
      sVector.copyInto(words);
      /* call static sort method for ascending or descending */
      if (( radioButton4.getState() ) == true)
         IDMGBaseSubPanel.sort(words, true);
      else
         IDMGBaseSubPanel.sort(words, false);

      sVector.removeAllElements();
      for (idxHolder = 0; idxHolder < words.length; idxHolder++)
         sVector.addElement(words[idxHolder]);

      // The sort runs between the fetch and this check. A nonzero code that reaches this point
      // shows the message again and stops before the table list is changed.
      if ( retcode != 0 )
         {
         IDMGException.checkRC((Frame)panelManager, retcode);
         setCursor( new Cursor(Cursor.DEFAULT_CURSOR) );
         return;
         }

      list2.clear();
      Vector allTables = new Vector();
      Vector allSchemas = new Vector();
      for (int index = 0; index<sVector.size(); index++)
         {
         Vector vector = new Vector();
         /* repopulate the list with the view options */
         retcode = IDMGDB2TableView.getDB2Tables( dbServerName, ((String)sVector.elementAt(index)), vector );
         if ( retcode != 0 )
            {
            if ( retcode == IDMGDB2TableView.BAD_SERVER_NAME )
               {
               Object[] objArray = new Object[] {dbServerName};
               IDMGException.displayInfoDialog( (Frame)panelManager, Idmg.getMsg(8336, objArray), 8336 );
               setCursor( new Cursor(Cursor.DEFAULT_CURSOR) );
               return;
               }
            IDMGException.checkRC((Frame)panelManager, retcode);
            setCursor( new Cursor(Cursor.DEFAULT_CURSOR) );
            return;
            }
         /* sort the table view by descending or ascending order */
         /* first convert the vector to a string type array in order */
         /* to call the sort method                                  */
         if ( radioButton6.getState() == true)
            {
            String[] twords = new String[vector.size()];
            vector.copyInto(twords);
            /* call static sort method for ascending or descending */
            if (( radioButton4.getState() ) == true)
               IDMGBaseSubPanel.sort(twords, true);
            else
               IDMGBaseSubPanel.sort(twords, false);

            vector.removeAllElements();
            for (idxHolder = 0; idxHolder < twords.length; idxHolder++)
            vector.addElement(twords[idxHolder]);
            }
         for (int j=0; j<vector.size(); j++)
            {
            // allTables and allSchemas are appended in step, so index k in both names the same
            // table. The later sort reorders allTables only.
            allTables.addElement((String)vector.elementAt(j));
            allSchemas.addElement((String)sVector.elementAt(index));
            }
         }
      /* sort the table view by descending or ascending order */
      /* first convert the vector to a string type array in order */
      /* to call the sort method                                  */
      if ( radioButton7.getState() == true )
         {
         String[] twords = new String[allTables.size()];
         allTables.copyInto(twords);
         /* call static sort method for ascending or descending */
         if (( radioButton4.getState() ) == true)
            IDMGBaseSubPanel.sort(twords, true);
         else
            IDMGBaseSubPanel.sort(twords, false);

         allTables.removeAllElements();
         for (idxHolder = 0; idxHolder < twords.length; idxHolder++)
            allTables.addElement(twords[idxHolder]);
         }

      for (int k=0; k<allTables.size(); k++)
   {
   String tableHolder3 = (String)allSchemas.elementAt(k);
   tableHolder3 = tableHolder3.concat( "." );
   tableHolder3 = tableHolder3.concat( (String)allTables.elementAt(k) );
   list2.addItem( tableHolder3 );
         }

   /* enable or disable the  npo or ascending sort order */
      if ( list2.countItems() > 0 )
         {
         radioButton4.setEnabled( true );
         radioButton5.setEnabled( true );
         }
      else
         {
         radioButton4.setEnabled( false );
         radioButton5.setEnabled( false );
         }

      /* restore multiple db2 call flag to off */
      retcode = IDMGDB2TableView.setMultipleDBCalls( false );
      if ( retcode != 0 )
         {
         IDMGException.checkRC((Frame)panelManager, retcode);
         setCursor( new Cursor(Cursor.DEFAULT_CURSOR) );
         return;
         }
      }
   else
      {
      String schemaHolder = textField1.getText().trim();
      String tableHolder = textField2.getText().trim();
      // The table field is cleared and then restored only if the previous table name exists in the
      // new schema.
      textField2.setText( "" );

      list2.clear();
      Vector vector = new Vector();
      retcode = IDMGDB2TableView.getDB2Tables( dbServerName, schemaHolder, vector );
      if (retcode !=0)
         {
         if ( retcode == IDMGDB2TableView.BAD_SERVER_NAME )
            {
            Object[] objArray = new Object[] {dbServerName};
            IDMGException.displayInfoDialog( (Frame)panelManager, Idmg.getMsg(8336, objArray), 8336 );
            setCursor( new Cursor(Cursor.DEFAULT_CURSOR) );
            return;
            }
         IDMGException.checkRC((Frame)panelManager, retcode);
         if ( IDMGDB2TableView.ErrorAction == IDMGDB2TableView.OPEN_PREFS_NOTEBOOK )
            ((IDMGMainPanel)Idmg.getAppFrame()).OpenPreferencesToDatabaseLogonPage();
         setCursor( new Cursor(Cursor.DEFAULT_CURSOR) );
         return;
         }

      /* sort the table view by descending or ascending order */
      /* first convert the vector to a string type array in order */
      /* to call the sort method                                  */
      String[] words = new String[vector.size()];
      vector.copyInto(words);

      /* call static sort method for ascending or descending */
      if (( radioButton4.getState() ) == true)
         IDMGBaseSubPanel.sort(words, true);
      else
         IDMGBaseSubPanel.sort(words, false);

      vector.removeAllElements();
      for (idxHolder = 0; idxHolder < words.length; idxHolder++)
         vector.addElement(words[idxHolder]);

      if ( retcode != 0 )
         {
         IDMGException.checkRC((Frame)panelManager, retcode);
         setCursor( new Cursor(Cursor.DEFAULT_CURSOR) );
         return;
         }

   if ( vector.size() > 0 )
      {
      radioButton4.setEnabled( true );
      radioButton5.setEnabled( true );
      }
   else
      {
      radioButton4.setEnabled( false );
      radioButton5.setEnabled( false );
      }

      for (int k=0; k<vector.size(); k++)
         {
         list2.addItem((String)vector.elementAt(k));
         if ( tableHolder.compareTo( (String)vector.elementAt(k) ) == 0 )
            textField2.setText( tableHolder );
         }
      }
   setCursor( new Cursor(Cursor.DEFAULT_CURSOR) );
   }


  /**
   * Handle the item state change events.
   *  The listener that listens to ItemEvents needs to define this method.
   * @param ItemEvent The occurred ItemEvent
   */
   public void itemStateChanged( ItemEvent e )
   {
   String                        thisMethod = "itemStateChanged(ItemEvent e)";
   if (myUnitTest)
   System.out.println( myClassName + "." + thisMethod );
   panelManager.setChanged(); /* default for datasvr */

   String nameHolder = "";
   String nameHolder2 = "";
   String nameHolder3 = "";
   String nameHolder4 = "";
   Object source = e.getSource();
   int count = 0;
   boolean foundSchema = false;
   boolean foundTable = false;
   boolean view = false;
   int index = 0;

   /* event trapping for Schema select list */
   if (e.getSource() == list1)
      {
      /* enable or disable the no or ascending sort order */
      if ( list1.getSelectedItem().compareTo( Idmg.getMsg(6004) ) == 0 )
         {
         radioButton6.setEnabled( true );
         radioButton7.setEnabled( true );
         }
      else
         {
         radioButton6.setEnabled( false );
         radioButton7.setEnabled( false );
         }

      /* populate table list according to the selected schema */
      SchemaList_Clicked();
      }
   /* event trapping for Table list select */
   else if (e.getSource() == list2)
      {
      nameHolder = list2.getSelectedItem();
      // determine if from all tables and views
      if (nameHolder.indexOf(".") >= 0)
         {
         //separate out the schema and table.
         for (index = 0; (index < nameHolder.length()) && (nameHolder.charAt(index) != '.'); index++);
         nameHolder2 = nameHolder.substring(0, index);
         nameHolder3 = nameHolder.substring(index+1, nameHolder.length());

         textField2.setText(nameHolder3);
         textField1.setText(nameHolder2);
         }
      else
         {
         textField2.setText( list2.getSelectedItem());
         }
      }
   /* event trapping for Options check box */
   else if (e.getSource() == checkbox1)
      {
      chkOkForNext();
      if (e.getStateChange() == ItemEvent.SELECTED)
         {
         dataView.setFileNotExistChecked( true );

         //++ cli
         /* connect, check and set accordingly if MVS and/or Tablepsace data entry is permitted */
         String dbServerName = choice1.getSelectedItem();

         IdmBoolean val = new IdmBoolean();
         IdmInt idmEnv = new IdmInt();
         IdmInt idmConn = new IdmInt();

         int retCode = 0;
         IDMThreadGuard.lockEnvLayer();
         // Checking the option box opens its own DB2 environment and connection just to probe MVS
         // and tablespace support. It is disconnected and terminated at the end. An error at any
         // step returns before the later cleanup calls.
         retCode = IDMDB2Table.initializeDB2( idmEnv, idmConn );
         IDMThreadGuard.unlockEnvLayer();
         if ( retCode != 0 )
            {
            IDMGException.checkRC((Frame)panelManager, retCode);
            return;
            }

         retCode = 0;
         IDMThreadGuard.lockEnvLayer();
         retCode = IDMDB2Table.connectDB2DatabaseServer( idmEnv.ivValue, idmConn.ivValue, dbServerName );
         IDMThreadGuard.unlockEnvLayer();
         if ( retCode != 0 )
            {
            IDMGException.checkRC((Frame)panelManager, retCode);
            ((IDMGMainPanel)Idmg.getAppFrame()).OpenPreferencesToDatabaseLogonPage();
            return;
            }

         retCode = 0;
         IDMThreadGuard.lockEnvLayer();
         retCode = IDMDB2Table.supportsMVSDatabase( dbServerName, val );
         IDMThreadGuard.unlockEnvLayer();
         if ( retCode != 0 )
            {
            IDMGException.checkRC((Frame)panelManager, retCode);
            return;
            }
         if ( val.ivValue )
            {
            label4.setEnabled( true );
            textField3.setEnabled( true );
            }
         else
            {
            label4.setEnabled( false );
            textField3.setEnabled( false );
            }

         retCode = 0;
         IDMThreadGuard.lockEnvLayer();
         retCode = IDMDB2Table.supportsTablespaces( dbServerName, val );
         IDMThreadGuard.unlockEnvLayer();
         if ( retCode != 0 )
            {
            IDMGException.checkRC((Frame)panelManager, retCode);
            return;
            }
         if ( val.ivValue )
            {
            label5.setEnabled( true );
            textField4.setEnabled( true );
            }
         else
            {
            label5.setEnabled( false );
            textField4.setEnabled( false );
            }

         /* disconnect, terminate, and free memory */
         retCode = 0;
         IDMThreadGuard.lockEnvLayer();
         retCode = IDMDB2Table.disconnectDB2DatabaseServer( idmConn.ivValue );
         IDMThreadGuard.unlockEnvLayer();
         if ( retCode != 0 )
            {
            IDMGException.checkRC((Frame)panelManager, retCode);
            return;
            }
         retCode = 0;
         IDMThreadGuard.lockEnvLayer();
         retCode = IDMDB2Table.terminateDB2( idmEnv.ivValue, idmConn.ivValue );
         IDMThreadGuard.unlockEnvLayer();
         if ( retCode != 0 )
            {
            IDMGException.checkRC((Frame)panelManager, retCode);
            return;
            }
         //-- cli
         }
      else if (e.getStateChange() == ItemEvent.DESELECTED)
         {
         // When database or tablespace text is present, clearing the box asks for confirmation
         // first. Return codes 1 and 2 put the check back and keep the fields.
         if ( textField3.getText().trim().length() > 0 || textField4.getText().trim().length() > 0 )
            {
            int returnCode = IDMGException.displayWarningDialog( (Frame)panelManager, Idmg.getMsg(8201) );
            if ( returnCode == 2 || returnCode == 1 )
               {
               checkbox1.setState( true );
               return;
               }
            }

         /* disable database and tablespace entry */
         label4.setEnabled( false );
         textField3.setEnabled( false );
         label5.setEnabled( false );
         textField4.setEnabled( false );

         dataView.setFileNotExistChecked( false );
         }
      }
   else if ( e.getSource() == choice1 )
      {
      //++ cli
      /* check for selected server */
      if ( e.getStateChange() == ItemEvent.SELECTED )
         {
         setCursor( new Cursor(Cursor.WAIT_CURSOR) );

         /* obtain and store selected server */
         String selectedItem = choice1.getSelectedItem();
         int idxHolder = choice1.getSelectedIndex();

         /* check for No choice, if found exit without checking */
         if ( selectedItem.compareTo( Idmg.getMsg(6006) ) == 0 )
            {
            label4.setEnabled( false );
            textField3.setEnabled( false );
            label5.setEnabled( false );
            textField4.setEnabled( false );
            list1.clear();
            list2.clear();
            setCursor( new Cursor(Cursor.DEFAULT_CURSOR) );
            return;
            }

         /* Enable/disable and populate schema and table view */
         textField1.setEnabled( true );
         list1.setEnabled( true );

         /* populate schema list and table list according to the selected server */
         boolean foundSchemaFromPrefs = false;
         String schemaHolder = "";
         int i = 0;

         IdmInt idmEnv = new IdmInt();
         IdmInt idmConn = new IdmInt();

         int retCode = 0;
         // Each native DB2 call is bracketed by lockEnvLayer and unlockEnvLayer. Keep unlock
         // directly after the call so no return path leaves the layer locked.
         IDMThreadGuard.lockEnvLayer();
         retCode = IDMDB2Table.initializeDB2( idmEnv, idmConn );
         IDMThreadGuard.unlockEnvLayer();
         if ( retCode != 0 )
            {
            IDMGException.checkRC((Frame)panelManager, retCode);
            setCursor( new Cursor(Cursor.DEFAULT_CURSOR) );
            return;
            }

         retCode = 0;
         IDMThreadGuard.lockEnvLayer();
         retCode = IDMDB2Table.connectDB2DatabaseServer( idmEnv.ivValue, idmConn.ivValue, selectedItem );
         IDMThreadGuard.unlockEnvLayer();
         // A failed connection opens the preferences at the logon page. It also disables the
         // schema and table fields and lists, so nothing can be picked against a server that is
         // not connected.
         if ( retCode != 0 )
            {
            IDMGException.checkRC((Frame)panelManager, retCode);
            ((IDMGMainPanel)Idmg.getAppFrame()).OpenPreferencesToDatabaseLogonPage();
            textField1.setEnabled( false );
            textField2.setEnabled( false );
            list1.setEnabled( false );
            list2.setEnabled( false );
            setCursor( new Cursor(Cursor.DEFAULT_CURSOR) );
            return;
            }

         // MVS database and tablespace entry is probed only when checkbox1 is set. Otherwise the
         // enabled state of those fields is left unchanged.
         if ( checkbox1.getState() == true )
            {
            IdmBoolean val = new IdmBoolean();
            retCode = 0;
            IDMThreadGuard.lockEnvLayer();
            retCode = IDMDB2Table.supportsMVSDatabase( selectedItem, val );
            IDMThreadGuard.unlockEnvLayer();
            if ( retCode != 0 )
               {
               IDMGException.checkRC((Frame)panelManager, retCode);
               setCursor( new Cursor(Cursor.DEFAULT_CURSOR) );
               return;
               }
            if ( val.ivValue )
               {
               label4.setEnabled( true );
               textField3.setEnabled( true );
               }
            else
               {
               label4.setEnabled( false );
               textField3.setEnabled( false );
               }

            retCode = 0;
            IDMThreadGuard.lockEnvLayer();
            retCode = IDMDB2Table.supportsTablespaces( selectedItem, val );
            IDMThreadGuard.unlockEnvLayer();
            if ( retCode != 0 )
               {
               IDMGException.checkRC((Frame)panelManager, retCode);
               setCursor( new Cursor(Cursor.DEFAULT_CURSOR) );
               return;
               }
            if ( val.ivValue )
               {
               label5.setEnabled( true );
               textField4.setEnabled( true );
               }
            else
               {
               label5.setEnabled( false );
               textField4.setEnabled( false );
               }
            } // end No-Batch-Mode

         Vector sVector = new Vector();
         retCode = 0;
         IDMThreadGuard.lockEnvLayer();
         retCode = IDMDB2Table.getDB2Schemas( idmEnv.ivValue, idmConn.ivValue, sVector );
         IDMThreadGuard.unlockEnvLayer();
         if ( retCode != 0 )
            {
            IDMGException.checkRC((Frame)panelManager, retCode);
            setCursor( new Cursor(Cursor.DEFAULT_CURSOR) );
            return;
            }

         schemaHolder = textField1.getText().trim();

         count = 0;
         foundSchemaFromPrefs = false;
         for ( i = 0; i < sVector.size() && foundSchemaFromPrefs == false; i++ )
            {
            if ( ( (String) sVector.elementAt( i ) ).trim().compareTo( schemaHolder ) == 0 )
               {
               foundSchemaFromPrefs = true;
               count = i;
               }
            }

         // Warns only when the field holds a real schema name that the new server lacks. An empty
         // field and the "none" text both pass without a warning.
         if ( foundSchemaFromPrefs == false && schemaHolder.compareTo( "" ) != 0 && schemaHolder.compareTo( Idmg.getMsg(6004) ) != 0 )
            {
            String msg = Idmg.getMsg( 6634, new Object[]{schemaHolder, selectedItem});
            int returnCode = IDMGException.displayWarningDialog( (Frame)panelManager, msg );
            // Return codes 1 and 2 both revert to the previous server. Any other code keeps the
            // new server and blanks the schema and table fields.
            if ( returnCode == 2 || returnCode == 1 )
               {
               int count2 = 0;
               count = choice1.countItems();
               for ( i = 0; i < count && count2 == 0; i++ )
                  {
                  // Restores the previous server when the user chooses not to continue. The
                  // listener is detached around select so the restore does not rerun this handler.
                  if ( choice1.getItem( i ).compareTo( oldServer ) == 0 )
                     {
                     choice1.removeItemListener( this );
                     choice1.select( i );
                     choice1.addItemListener( this );
                     }
                  }

               // Disconnect and terminate db2
               retCode = 0;
               IDMThreadGuard.lockEnvLayer();
               retCode = IDMDB2Table.disconnectDB2DatabaseServer( idmConn.ivValue );
               IDMThreadGuard.unlockEnvLayer();
               if ( retCode != 0 )
                  {
                  IDMGException.checkRC((Frame)panelManager, retCode);
                  setCursor( new Cursor(Cursor.DEFAULT_CURSOR) );
                  return;
                  }
               retCode = 0;
               IDMThreadGuard.lockEnvLayer();
               retCode = IDMDB2Table.terminateDB2( idmEnv.ivValue,  idmConn.ivValue );
               IDMThreadGuard.unlockEnvLayer();
               if ( retCode != 0 )
                  {
                  IDMGException.checkRC((Frame)panelManager, retCode);
                  setCursor( new Cursor(Cursor.DEFAULT_CURSOR) );
                  return;
                  }

               setCursor( new Cursor(Cursor.DEFAULT_CURSOR) );
               return;
               }
            else
               {
               textField1.setText( "" );
               textField2.setText( "" );
               }
            }

         /* remove ititial null schema from schema vector and re-populate list */
         if ( schemaHolder.compareTo( Idmg.getMsg(6004) ) == 0 )
            textField1.setText( "" );

         /* clear and recreate the table list by default assuming that no schema is selected */
         if ( foundSchemaFromPrefs )
            {
            /* update the schema list and get the tables list */
            list1.select( count );
            String tableHolder = textField2.getText().trim();

            Vector tVector = new Vector();
            retCode = 0;
            IDMThreadGuard.lockEnvLayer();
            retCode = IDMDB2Table.getDB2Tables( idmEnv.ivValue, idmConn.ivValue, schemaHolder, tVector );
            IDMThreadGuard.unlockEnvLayer();

            /* sort the table view by descending or ascending order */
            /* first convert the vector to a string type array in order */
            /* to call the sort method                                  */
            String[] words = new String[tVector.size()];
            tVector.copyInto(words);

            /* call static sort method for ascending or descending */
            if (( radioButton4.getState() ) == true)
               IDMGBaseSubPanel.sort(words, true);
            else
               IDMGBaseSubPanel.sort(words, false);

            tVector.removeAllElements();
            for (i = 0; i < words.length; i++)
               tVector.addElement(words[i]);

            // The fetched tables are sorted before retCode is looked at. On failure that sorted
            // vector is discarded.
            if (retCode !=0)
               {
               IDMGException.checkRC((Frame)panelManager, retCode);
               setCursor( new Cursor(Cursor.DEFAULT_CURSOR) );
               return;
               }
            foundTable = false;
            count = 0;
            for (i = 0; i<tVector.size(); i++)
               {
               if ( ( (String)tVector.elementAt(i) ).compareTo( tableHolder ) == 0 )
                  {
                  foundTable = true;
                  count = i;
                  }
               }
            if ( foundTable == false && tableHolder.compareTo( "" ) != 0 )
               {
               String msg = Idmg.getMsg( 6635, new Object[]{tableHolder, schemaHolder, selectedItem});
               int returnCode = IDMGException.displayWarningDialog( (Frame)panelManager, msg );
               // Only return code 2 reverts here, unlike the schema warning above, which also
               // reverts on 1.
               if ( returnCode == 2 )
                  {
                  int count2 = 0;
                  count = choice1.countItems();
                  for ( i = 0; i<count && count2 == 0; i++ )
                     {
                     if ( choice1.getItem( i ).compareTo( oldServer ) == 0 )
                        {
                        choice1.removeItemListener( this );
                        choice1.select( i );
                        choice1.addItemListener( this );
                        }
                     }

                  // Disconnect and terminate db2
                  retCode = 0;
                  // Disconnect and terminate run under one lock, and their return codes are not
                  // checked. The method leaves on this path regardless of the outcome.
                  IDMThreadGuard.lockEnvLayer();
                  retCode = IDMDB2Table.disconnectDB2DatabaseServer( idmConn.ivValue );
                  retCode = IDMDB2Table.terminateDB2( idmEnv.ivValue, idmConn.ivValue );
                  IDMThreadGuard.unlockEnvLayer();

                  setCursor( new Cursor(Cursor.DEFAULT_CURSOR) );
                  return;
                  }
               else
                  {
                  textField2.setText( "" );
                  }
               }

            list2.clear();
            if ( tVector.size() > 0 )
               {
               radioButton4.setEnabled( true );
               radioButton5.setEnabled( true );
               }
            else
               {
               radioButton4.setEnabled( false );
               radioButton5.setEnabled( false );
               }

            for (int k=0; k<tVector.size(); k++)
               {
               list2.addItem((String)tVector.elementAt(k));
               }
            }
         else
            {
            list2.clear();
            }

         // The schema list is rebuilt after the table list, with the "none" entry first. Its names
         // are trimmed the same way as in getViewData.
         list1.clear();
         list1.addItem( Idmg.getMsg(6004) );

         /* add down schemas to list */
         for (i=0; i<sVector.size(); i++)
            list1.addItem(((String)sVector.elementAt(i)).trim());

         // Disconnect and terminate db2
         retCode = 0;
         IDMThreadGuard.lockEnvLayer();
         retCode = IDMDB2Table.disconnectDB2DatabaseServer( idmConn.ivValue );
         IDMThreadGuard.unlockEnvLayer();
         if ( retCode != 0 )
            {
            IDMGException.checkRC((Frame)panelManager, retCode);
            setCursor( new Cursor(Cursor.DEFAULT_CURSOR) );
            return;
            }
         retCode = 0;
         IDMThreadGuard.lockEnvLayer();
         retCode = IDMDB2Table.terminateDB2( idmEnv.ivValue, idmConn.ivValue );
         IDMThreadGuard.unlockEnvLayer();
         if ( retCode != 0 )
            {
            IDMGException.checkRC((Frame)panelManager, retCode);
            setCursor( new Cursor(Cursor.DEFAULT_CURSOR) );
            return;
            }

         // oldServer is updated only after the schema check and the disconnect succeed. A later
         // warning dialog can then restore the last server that loaded fully.
         oldServer = selectedItem;

         /* At selection of first occurrence of valid server remove blank from list */
         if ( serverSelectRemoved == false )
            {
            // On the first valid server selection, the leading "none" entry is dropped. The
            // remaining items are copied from index 1 onward. The choice is rebuilt with this
            // handler detached, so removeAll, addItem and select do not run the server logic
            // again.
            Vector newChoice = new Vector();
            for ( i = 0; i < choice1.countItems(); i++ )
               newChoice.addElement(choice1.getItem( i ));
            choice1.removeItemListener( this );
            choice1.removeAll();
            for ( int k = 1; k < newChoice.size(); k++ )
               choice1.addItem( (String) newChoice.elementAt( k ) );
            // The selected index shifts down by one because entry 0 was removed. A server picked
            // at index 3 is at index 2 afterwards. This relies on the "none" entry having been at
            // index 0.
            choice1.select( idxHolder - 1 );
            choice1.addItemListener( this );
            // Once set, the flag is never cleared in this class. getViewData then rebuilds the
            // server choice without the "none" entry.
            serverSelectRemoved = true;
            }

         /* enable or disable finish button for this panel */
         chkOkForNext();
         setCursor( new Cursor(Cursor.DEFAULT_CURSOR) );
         }
      else
         {
         setCursor( new Cursor(Cursor.DEFAULT_CURSOR) );
         }
      //-- cli
      }

   /* sort the table view by descending or ascending order */
   else if ( ( e.getSource() == radioButton4 ) && ( e.getStateChange() == ItemEvent.SELECTED ) )
      {
      view = false;
      String[] nameArray = new String[list2.countItems()];

      // With radioButton6 set, the entries are sorted as shown, so the order follows the schema
      // prefix first.
      if ( radioButton6.getState() == true)
         {
         for ( int k=0; k<list2.countItems(); k++)
            nameArray[k] = list2.getItem(k);

         /* call sort method */
         IDMGBaseSubPanel.sort(nameArray, true);

         list2.clear();
         for ( int l=0; l<nameArray.length; l++ )
            list2.addItem( nameArray[l] );
         }
      else
         {
         /* create array of names as schema.name */
         for ( int k=0; k<list2.countItems(); k++)
            {
            nameHolder4 = list2.getItem(k);
            //separate out the schema and table.
            if (nameHolder4.indexOf(".") >= 0)
               {
               for (index = 0; (index < nameHolder4.length()) && (nameHolder4.charAt(index) != '.'); index++);
               nameHolder2 = nameHolder4.substring(0, index);
               nameHolder3 = nameHolder4.substring(index+1, nameHolder4.length());
               nameArray[k] = nameHolder3 + "." + nameHolder2;
               }
            else
               {
               nameArray[k] = nameHolder4;
               }
            }

         /* call sort method */
         IDMGBaseSubPanel.sort(nameArray, true);

         list2.clear();
         /* seperate out schema and table names placing table name first followed by schema */
         for ( int l=0; l<nameArray.length; l++ )
            {
            nameHolder4 = nameArray[l];
            if (nameHolder4.indexOf(".") >= 0)
               {
               //separate out the schema and table.
               for (index = 0; (index < nameHolder4.length()) && (nameHolder4.charAt(index) != '.'); index++);
               nameHolder2 = nameHolder4.substring(0, index);
               nameHolder3 = nameHolder4.substring(index+1, nameHolder4.length());
               list2.addItem(nameHolder3 + "." + nameHolder2);
               }
            else
               {
               list2.addItem(nameHolder4);
               }
            }
         }
      }

   /* sort the table view by descending or ascending order */
   if ( ( e.getSource() == radioButton5 ) && ( e.getStateChange() == ItemEvent.SELECTED ) )
      {
      view = false;
      String[] nameArray = new String[list2.countItems()];

      if ( radioButton6.getState() == true)
         {
         for ( int k=0; k<list2.countItems(); k++)
            nameArray[k] = list2.getItem(k);

         /* call sort method */
         IDMGBaseSubPanel.sort(nameArray, false);

         list2.clear();
         for ( int l=0; l<nameArray.length; l++ )
            list2.addItem( nameArray[l] );
         }
      else
         {
         /* create array of names as schema.name */
         for ( int k=0; k<list2.countItems(); k++)
            {
            nameHolder4 = list2.getItem(k);
            //separate out the schema and table.
            if (nameHolder4.indexOf(".") >= 0)
               {
               for (index = 0; (index < nameHolder4.length()) && (nameHolder4.charAt(index) != '.'); index++);
               nameHolder2 = nameHolder4.substring(0, index);
               nameHolder3 = nameHolder4.substring(index+1, nameHolder4.length());
               nameArray[k] = nameHolder3 + "." + nameHolder2;
               }
            else
               {
               nameArray[k] = nameHolder4;
               }
            }

         /* call sort method */
         IDMGBaseSubPanel.sort(nameArray, false);

         list2.clear();
         /* seperate out schema and table names placing table name first followed by schema */
         for ( int l=0; l<nameArray.length; l++ )
            {
            nameHolder4 = nameArray[l];
            if (nameHolder4.indexOf(".") >= 0)
               {
               //separate out the schema and table.
               for (index = 0; (index < nameHolder4.length()) && (nameHolder4.charAt(index) != '.'); index++);
               nameHolder2 = nameHolder4.substring(0, index);
               nameHolder3 = nameHolder4.substring(index+1, nameHolder4.length());
               list2.addItem(nameHolder3 + "." + nameHolder2);
               }
            else
               {
               list2.addItem(nameHolder4);
               }
            }
         }
      }

   /* keep all table schema sort order descending or ascending */
   else if ( ( e.getSource() == radioButton6 ) && ( e.getStateChange() == ItemEvent.SELECTED ) )
      {
      view = true;
      String[] nameArray = new String[list2.countItems()];

      /* check if dot notation sorting is used */
      if ( radioButton4.getState() == true)
         {
         for ( int k=0; k<list2.countItems(); k++)
            nameArray[k] = list2.getItem(k);

         /* call sort method */
         IDMGBaseSubPanel.sort(nameArray, true);

         list2.clear();
         for ( int l=0; l<nameArray.length; l++ )
            list2.addItem( nameArray[l] );
         }
      else
         {
         for ( int k=0; k<list2.countItems(); k++)
            nameArray[k] = list2.getItem(k);

         /* call sort method */
         IDMGBaseSubPanel.sort(nameArray, false);

         list2.clear();
         for ( int l=0; l<nameArray.length; l++ )
            list2.addItem( nameArray[l] );
         }
      }

   /* keep allviews sort order descending or ascending */
   if ( ( e.getSource() == radioButton7 ) && ( e.getStateChange() == ItemEvent.SELECTED ) )
      {
      view = true;
      String[] nameArray = new String[list2.countItems()];

      /* check if dot notation sorting is used */
      if ( radioButton4.getState() == true)
         {
         /* create array of names as schema.name */
         for ( int k=0; k<list2.countItems(); k++)
            {
            nameHolder4 = list2.getItem(k);
            //separate out the schema and table.
            if (nameHolder4.indexOf(".") >= 0)
               {
               for (index = 0; (index < nameHolder4.length()) && (nameHolder4.charAt(index) != '.'); index++);
               nameHolder2 = nameHolder4.substring(0, index);
               nameHolder3 = nameHolder4.substring(index+1, nameHolder4.length());
               nameArray[k] = nameHolder3 + "." + nameHolder2;
               }
            else
               {
               nameArray[k] = nameHolder4;
               }
            }

         /* call sort method */
         IDMGBaseSubPanel.sort(nameArray, true);

         list2.clear();
         /* seperate out schema and table names placing table name first followed by schema */
         for ( int l=0; l<nameArray.length; l++ )
            {
            nameHolder4 = nameArray[l];
            if (nameHolder4.indexOf(".") >= 0)
               {
               //separate out the schema and table.
               for (index = 0; (index < nameHolder4.length()) && (nameHolder4.charAt(index) != '.'); index++);
               nameHolder2 = nameHolder4.substring(0, index);
               nameHolder3 = nameHolder4.substring(index+1, nameHolder4.length());
               list2.addItem(nameHolder3 + "." + nameHolder2);
               }
            else
               {
               list2.addItem(nameHolder4);
               }
            }
         }
      else
         {
         /* create array of names as schema.name */
         for ( int k=0; k<list2.countItems(); k++)
            {
            nameHolder4 = list2.getItem(k);
            //separate out the schema and table.
            if (nameHolder4.indexOf(".") >= 0)
               {
               for (index = 0; (index < nameHolder4.length()) && (nameHolder4.charAt(index) != '.'); index++);
               nameHolder2 = nameHolder4.substring(0, index);
               nameHolder3 = nameHolder4.substring(index+1, nameHolder4.length());
               nameArray[k] = nameHolder3 + "." + nameHolder2;
               }
            else
               {
               nameArray[k] = nameHolder4;
               }
            }

         /* call sort method */
         IDMGBaseSubPanel.sort(nameArray, false);

         list2.clear();
         /* seperate out schema and table names placing table name first followed by schema */
         for ( int l=0; l<nameArray.length; l++ )
            {
            nameHolder4 = nameArray[l];
            if (nameHolder4.indexOf(".") >= 0)
               {
               //separate out the schema and table.
               for (index = 0; (index < nameHolder4.length()) && (nameHolder4.charAt(index) != '.'); index++);
               nameHolder2 = nameHolder4.substring(0, index);
               nameHolder3 = nameHolder4.substring(index+1, nameHolder4.length());
               list2.addItem(nameHolder3 + "." + nameHolder2);
               }
            else
               {
               list2.addItem(nameHolder4);
               }
            }
         }
      }
   }

  /**
   *  Enable or disable the next button depending on the entries.
   */
   protected void chkOkForNext()
   {
   String                        thisMethod = "chkOkForNext()";
   if (myUnitTest)
   System.out.println( myClassName + "." + thisMethod );
   int setState = 0; // disabled
   // Without checkbox1, the schema must match a list entry exactly. The table must match either a
   // plain list entry or "schema.table" built from the two fields, so both list forms are
   // accepted.
   if ( !checkbox1.getState() )
      {
      /* make certain both schema and table names are valid entries */
      String nameHolder = "";
      String tableHolder = "";
      int index = 0;
      String schemaName = "";
      String tableName = "";
      boolean foundSchema = false;
      boolean foundTable = false;

      String textField1Holder = textField1.getText().trim();
      String textField2Holder = textField2.getText().trim();

      for ( int i = 0; i < list1.countItems() && foundSchema == false; i++ )
      {
         if ( list1.getItem( i ).compareTo( textField1Holder ) == 0 )
            foundSchema = true;
      }
      for ( int i = 0; i < list2.countItems() && foundTable == false; i++ )
      {
         if ( list2.getItem( i ).compareTo( textField2Holder ) == 0 )
            foundTable = true;
      }
      /* also check for dot (.) notation table selection */
      if ( foundTable == false )
      {
         nameHolder = textField1.getText().trim();
         nameHolder = nameHolder.concat( "." );
         nameHolder = nameHolder.concat( textField2Holder );

         for ( int i = 0; i < list2.countItems() && foundTable == false; i++ )
         {
            if ( list2.getItem( i ).compareTo( nameHolder ) == 0 )
               foundTable = true;
         }
      }
      if ( foundSchema && foundTable )
         setState = 1;
      panelManager.setButtonState( 0, (setState == 1) );
      return;
      }
   // With checkbox1 set, any non-empty schema and table are enough, except the literal "none" text
   // as the schema.
   if ((textField1.getText().trim().length() > 0) && (textField2.getText().trim().length() > 0) && (textField1.getText().trim().compareTo( Idmg.getMsg(6004) ) != 0) )
   {
      setState = 1;
   }
   panelManager.setButtonState( 0, (setState == 1) );
   }

  /**
   * Display an information message for this panel.
   */
   public void validatePanel()
   {
   String                        thisMethod = "validatePanel()";
   if (myUnitTest)
   System.out.println( myClassName + "." + thisMethod );
   IDMGException.displayInfoDialog( (Frame)panelManager, Idmg.getMsg(8308), 8308);
   }

  /**
   * Set the IDMDataSelectPanelManager TaskGuard object.
   * @param IDMGPanelManager
   */
   public void setPanelManager(IDMGPanelManager pMgr)
   {
   String                        thisMethod = "setPanelManager(IDMGPanelManager pMgr)";
   if (myUnitTest)
   System.out.println( myClassName + "." + thisMethod );
   // chkOkForNext needs panelManager, so the button state is rechecked only after the manager is
   // set.
   panelManager = pMgr;
   /* enable ok button if step has completed */
   chkOkForNext();
   }

  /**
   * The listener that listens to TextEvents needs to define this method.
   * @param TextEvent The occurred TextEvent
   */
   public void textValueChanged(TextEvent e)
   {
   String                        thisMethod = "textValueChanged(TextEvent event)";
   if (myUnitTest)
   System.out.println( myClassName + "." + thisMethod );
   // Every edit marks the panel changed and rechecks the button before the fields are examined.
   panelManager.setChanged();
   chkOkForNext();
   /* variables used if component is the filterList */
   int index = 0;
   int indexList = 0;
   boolean found = false;
   Object source = e.getSource();

   if (e.getSource() == textField1)
      {
      /* if this is true the list has data without being the first entry of "none" */
      if ( textField1.getText().trim().length() > 0 )
         {
         textField1.setEnabled( true );
         list2.setEnabled( true );
         textField2.setEnabled( true );

         /* if text field one is none than enable the sort order radio buttons */
         if ( textField1.getText().trim().equals( Idmg.getMsg(6004) ) )
            {
            radioButton6.setEnabled( true );
            radioButton7.setEnabled( true );
            }
         else
            {
            radioButton6.setEnabled( false );
            radioButton7.setEnabled( false );
            }
         }
      else  /* if this is true the list has no data without being the first entry of "None" */
         {
         // An empty schema field with no list selection disables table entry. If the "none" entry
         // is selected, grouped sorting stays available.
         if ( list1.getSelectedIndex() != -1 )
            {
            if ( list1.getSelectedItem().equals( Idmg.getMsg(6004) ) )
               {
               radioButton6.setEnabled( true );
               radioButton7.setEnabled( true );
               }
            }
         else
            {
            textField2.setEnabled( false );
            }
         }
      }

   /** enable/disable the options checkboxes **/
   if ((textField1.getText().trim().length() > 0) &&  (textField2.getText().trim().length() > 0))
      {
      textField1.setEnabled( true );
      textField2.setEnabled( true );
      checkbox1.setEnabled( true );
      checkbox2.setEnabled( true );
      }
   else
      {
      checkbox1.setEnabled( false );
      checkbox2.setEnabled( false );
      }
   }

  /**
   * sort the table view by descending or ascending order
   * first convert the vector to a string type array in order
   * to call the sort method.
   * @param String[] Strings to sort
   * @param boolean descending or ascending
   * @param Vector vector to correspond with String array
   */
   public static void sortCorrespondance(String[] words, boolean ascending, Vector correspondance)
   {
   String                        thisMethod = "sortCorrespondance(String[] words, boolean ascending, Vector correspondance)";
   if (myUnitTest)
   System.out.println( myClassName + "." + thisMethod );
   int N = words.length;
   String t;           // to keep each item temporarily
   String ct;          // to keep each correspondance temporarily
   Collator col = Idmg.getCollator();
   // With no collator the method returns at once, leaving words and correspondance unsorted.
   if ( col == null )
      return;
   // Shell sort using the 3h+1 gap sequence. The starting gap is the largest value in that
   // sequence not above N/9, found by growing h until it passes N/9. For N = 20, N/9 is 2, so h
   // grows from 1 to 4 and the passes use gaps 4 and then 1. For N below 18, only gap 1 is used,
   // which is a plain insertion sort.
   int h = 1;
   while (h <= N/9) h = 3*h + 1;           // 1, 4, 13, 40, 121, 364, 1093
   while (h > 0)
      {
      for (int j = h; j < N; j++)
         {
         t = words[j];
         // The correspondance entry at j is held in ct alongside t. After each insertion, element
         // i of the vector still belongs to element i of words. The vector must be at least as
         // long as words, or elementAt throws.
         ct = ( String ) correspondance.elementAt( j );
         int i = j;
         int diff = 0;
         try
            {
            // If the collator throws, ordering falls back to String.compareTo, which compares by
            // char value and is not locale aware.
            diff = col.compare( words[i-h], t);
            }
         catch(Exception e)
            {
            diff = ( words[i-h] ).compareTo( t );
            }
         if ( ascending == true )
            {
            // The test i > h-1 keeps i-h at zero or above. diff is recomputed only while another
            // comparison is possible.
            while ( ( i > h-1 ) && ( diff > 0 ) )
               {
               words[i] = words[i-h];
               // A Vector has no set-in-place here, so each shift removes element i and reinserts
               // the element h places earlier. The vector's length stays the same throughout.
               correspondance.removeElementAt( i );
               correspondance.insertElementAt(  ( String ) correspondance.elementAt( i-h ), i );
               i -= h;
               if ( i > h-1 )
                  diff = compareWords( col, words[i-h], t );
               }
            }
         else
            {
            while ( ( i > h-1 ) && ( diff < 0) )
               {
               words[i] = words[i-h];
               correspondance.removeElementAt( i );
               correspondance.insertElementAt(  ( String ) correspondance.elementAt( i-h ), i );
               i -= h;
               if ( i > h-1 )
                  diff = compareWords( col, words[i-h], t );
               }
            }
         // The held word and its correspondance entry are written together into the slot the
         // shifting stopped at.
         words[i] = t;
         correspondance.removeElementAt( i );
         correspondance.insertElementAt( ct, i );
         }
      // Integer division walks the gaps back down the sequence, for example 13, 4, 1, 0. Reaching
      // 0 ends the loop.
      h = h/3;
      }
   }

  /**
   * Compare two words with the collator, falling back to plain string order.
   */
   private static int compareWords( Collator col, String first, String second )
   {
   // Same fallback as in the first comparison of sortCorrespondance, so every comparison in one
   // pass follows the same rule.
   try
      {
      return col.compare( first, second );
      }
   catch(Exception e)
      {
      return first.compareTo( second );
      }
   }

  /**
   * The focus listener that listens to FocusEvents needs to define this method.
   * @param FocusEvent The occurred FocusEvent
   */
   public void focusGained( FocusEvent e )
   {
   }

  /**
   * The focus listener that listens to FocusEvents needs to define this method.
   * @param FocusEvent The occurred FocusEvent
   */
   public void focusLost( FocusEvent event )
   {
   String                        thisMethod = "focusLost(FocusEvent event";
   if (myUnitTest)
   System.out.println( myClassName + "." + thisMethod );
   if ( panelManager != null )
         panelManager.setChanged();
   /* update the list display when focus is lost for list1 */
   Object source = event.getSource();

   boolean foundSchema = false;
   int count = 0;

   if ( event.getSource() == textField1 )
      {
      /* check to see if the schema name alters the selected schema name in the list */
      String schemaHolder = "";
      schemaHolder = textField1.getText().trim();

      /* loop throught the schema list */
      count = 0;
      foundSchema = false;
      // Typing a schema name that is in the list selects it and reloads its tables as if it had
      // been clicked. An unknown name only clears the table list.
      for ( int i = 0; i < list1.countItems() && foundSchema == false; i++ )
         {
         if ( list1.getItem( i ).compareTo( schemaHolder ) == 0 )
            {
            foundSchema = true;
            count = i;
            list1.select( i );
            SchemaList_Clicked();
            }
         }
      if ( foundSchema == false )
         list2.clear();
      }
   }

   /**
    *  Update the panel according to how the user selects
    * an item in the database server list.
    * This method is called by the Observable (IDMGPreferences) when it updates its contents
    * and notifies all observers by calling its own notifyObservers() method.
    * The Observers are in this case interested in preference changes.
    * @param Observable  The source/observable
    * @param Object      The passed object used for updating the panel
    */
   public void update(Observable pMiningBase, Object pViewObject)
   {
   String                        thisMethod = "update(Observable pMiningBase, Object pViewObject)";
   if (myUnitTest)
   System.out.println( myClassName + "." + thisMethod );
   // preferencesViewClass is resolved by name once and then cached in the static field. Later
   // calls reuse that Class object. Only a preferences view object triggers a refresh, and only
   // while inGetViewData is set.
   if ( (preferencesViewClass != null ? preferencesViewClass : (preferencesViewClass = classLiteral("IDMGPreferencesView"))).isInstance(pViewObject) )
      {
      if ( inGetViewData )
         {
         getViewData();
         }
      }
   }
   /**
    * Turns the checked ClassNotFoundException into a NoClassDefFoundError. A missing class
    * therefore surfaces as an Error rather than a checked exception that callers would have to
    * declare.
    */
   static Class classLiteral(String className) {
      try
      {
      return Class.forName( className );
      }
      catch ( ClassNotFoundException ex )
      {
      throw new NoClassDefFoundError( ex.getMessage() );
      }
   }

}

/*
 * A wizard sub-panel where the user picks the data source for a secondary mining data object: an
 * existing data view from a list, a database table named by server, schema and table or view, or a
 * flat file. The constructor builds the widgets, and getViewData copies the stored state of
 * ivViewObj into them. The listener callbacks keep the radio buttons, the enabled controls and the
 * Next button in step through setEnabledControls and chkOkForNext. updateViewData writes the
 * user's choice back into ivViewObj as a reused or newly created data table view. The flags
 * serversRetrieved and serverSelectRemoved record whether the server list has been fetched and
 * whether its placeholder entry has been dropped.
 */
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Observable;
import java.util.Vector;

import symantec.itools.awt.BorderPanel;
import symantec.itools.awt.ButtonBase;

public class IDMGValueMappingDataSourcePanel extends IDMGBaseSubPanel
      implements ActionListener, ItemListener, TextListener              
   {
   /**
    * When myUnitTest is true, each traced method prints this class name and its own signature to
    * standard output.
    */
   static String myClassName = "IDMGValueMappingDataSourcePanel";
   static boolean myUnitTest = false;
   
   /**
    * Widgets are placed at fixed pixel bounds with a running vertical offset, and then resize
    * layouts are installed. The database option is selected by default, data is loaded unless
    * NOAPI is set, and listeners are attached last, so text set while loading reaches no handler
    * of this panel.
    */
   IDMGValueMappingDataSourcePanel(IDMGBaseView pViewObj)
   { 
      // The offset grows by each row's height plus a gap: 2 for the server row, 35 for the group
      // box, 254 for the database radio button, 278 for its box, 324 for the flat-file radio
      // button and 350 for its box.
      int spacing=2;
   
      ivViewObj = pViewObj;
      
      // A null layout lets the setBounds calls below take effect until the resize layout replaces
      // it after all children are added.
      setLayout(null);
  
      label1 = new Label(Idmg.getMsg(6111)+Idmg.getMessage(8106));
      label1.setBounds(5,spacing,191, 30);
      this.add(label1);
      
      choice1 = new IDMGChoice();
      choice1.setBounds(200,spacing,340, 30);
      // At first the list holds only placeholder message 6006, and the rest of the class compares
      // the selected item with this same message to mean that no server is chosen.
      choice1.addItem(Idmg.getMsg(6006));
      this.add(choice1);
       
      spacing+=33;
  
      // This group box holds the list of existing data views plus read-only name and comment
      // fields. Because it uses a GridBagLayout, its children's setBounds values are overridden by
      // the grid constraints when it is laid out.
      borderPanel1 = new IDMGBevelLoweredBorderPanel(Idmg.getMsg(6034));
  
      GridBagLayout gridBagLayout1 = new GridBagLayout();
      borderPanel1.setLayout(gridBagLayout1);
  
      borderPanel1.setBounds(0,spacing,540,215);
      this.add(borderPanel1);
  
      spacing+=219;
  
      // Sits in column 0 of grid row 3, and clicking it opens the data-view task guide (see
      // actionPerformed).
      imageButton1 = new IDMGSingleClickImageButton("file:"+Idmg.prodDir+"images/idmane01.gif");
      ((Component)imageButton1).setBounds(0,135,32,30);
      GridBagConstraints gbc2 = new GridBagConstraints();
      gbc2.gridx = 0;
      gbc2.gridy = 3;
      gbc2.fill = GridBagConstraints.NONE;
      gbc2.insets = new Insets(0,0,0,0);
      gridBagLayout1.setConstraints(imageButton1, gbc2);
      borderPanel1.add(imageButton1);
  
      label3 = new Label(Idmg.getMsg(6060));
      label3.setBounds(0,112,403,23);
      GridBagConstraints gbc3 = new GridBagConstraints();
      gbc3.gridx = 0;
      gbc3.gridy = 2;
      gbc3.gridwidth = 2;
      gbc3.weightx = 1;
      gbc3.fill = GridBagConstraints.HORIZONTAL;
      gbc3.insets = new Insets(0,0,0,0);
      gridBagLayout1.setConstraints(label3, gbc3);
      borderPanel1.add(label3);
  
      label2 = new Label(Idmg.getMsg(6577));
      label2.setBounds(0,89,403,23);
      GridBagConstraints gbc4 = new GridBagConstraints();
      gbc4.gridx = 0;
      gbc4.gridy = 1;
      gbc4.gridwidth = 2;
      gbc4.weightx = 1;
      gbc4.fill = GridBagConstraints.HORIZONTAL;
      gbc4.insets = new Insets(0,0,0,0);
      gridBagLayout1.setConstraints(label2, gbc4);
      borderPanel1.add(label2);
  
      // textField3 shows the selected view's comment and textField2 its name; DataView_Clicked
      // fills both, and both are made read-only after construction.
      textField3 = new TextField();
      textField3.setBounds(183,112,64,30);
      GridBagConstraints gbc5 = new GridBagConstraints();
      gbc5.gridx = 2;
      gbc5.gridy = 2;
      gbc5.weightx = 3;
      gbc5.fill = GridBagConstraints.HORIZONTAL;
      gbc5.insets = new Insets(0,0,0,0);
      gridBagLayout1.setConstraints(textField3, gbc5);
      borderPanel1.add(textField3);
  
      textField2 = new TextField();
      textField2.setBounds(183,89,64,30);
      GridBagConstraints gbc6 = new GridBagConstraints();
      gbc6.gridx = 2;
      gbc6.gridy = 1;
      gbc6.weightx = 3;
      gbc6.fill = GridBagConstraints.HORIZONTAL;
      gbc6.insets = new Insets(0,0,0,0);
      gridBagLayout1.setConstraints(textField2, gbc6);
      borderPanel1.add(textField2);
  
      label4 = new Label(Idmg.getMsg(6089));
      label4.setBounds(39,138,70,23);
      GridBagConstraints gbc7 = new GridBagConstraints();
      gbc7.gridx = 1;
      gbc7.gridy = 3;
      gbc7.gridwidth = 2;
      gbc7.weightx = 1;
      gbc7.fill = GridBagConstraints.HORIZONTAL;
      gbc7.insets = new Insets(0,7,0,0);
      gridBagLayout1.setConstraints(label4, gbc7);
      borderPanel1.add(label4);
  
      // The list fills row 0 across all three columns and is the only cell in this box given a
      // weighty, so it takes all the extra vertical space.
      container1 = new IDMGContainer(null,false);
      container1.setBounds(0,0,466,89);
      container1.setBackground(new Color(16777215));
      GridBagConstraints gbc8 = new GridBagConstraints();
      gbc8.gridx = 0;
      gbc8.gridy = 0;
      gbc8.gridwidth = 3;
      gbc8.weightx = 1;
      gbc8.weighty = 1;
      gbc8.fill = GridBagConstraints.BOTH;
      gbc8.insets = new Insets(0,0,0,0);
      gridBagLayout1.setConstraints(container1, gbc8);
      borderPanel1.add(container1);
  
      // Group1 makes the database and flat-file radio buttons mutually exclusive.
      Group1 = new CheckboxGroup();
      radioButton2 = new Checkbox(Idmg.getMsg(6438), Group1, false);
      radioButton2.setBounds(0,spacing,540,24);
      this.add(radioButton2);
  
      spacing+=24;
      borderPanel2 = new IDMGBevelLoweredBorderPanel();
      IDMGResizeLayout borderPanel2Layout = new IDMGResizeLayout();
      borderPanel2.setLayout(borderPanel2Layout);
      borderPanel2.setBounds(0,spacing,540,45);
      this.add(borderPanel2);
  
      // Children of borderPanel2 use their own coordinates, so this step only counts toward the
      // next row: 278 + 12 + 34 = 324, just below the 45-pixel box.
      spacing+=12;    
      label5 = new Label(Idmg.getMsg(6578),Label.RIGHT);
      label5.setBounds(0,4,132,30);
      borderPanel2.add(label5);
  
      final int buttonWidth = 127;  // width of the Schema and Table View text fields with buttons
  
      IDMGTextFieldWithButton panel1 = new IDMGTextFieldWithButton(); // Schema text field with button
      panel1.setBounds(137,4,buttonWidth,30);
      // button1 with textField4 forms the schema field, and button2 with textField5 forms the
      // table or view field. Both buttons open the same table selection dialog, which writes into
      // both text fields.
      button1 = panel1.getButton();
      textField4 = panel1.getTextField();
      borderPanel2.add(panel1); 
  
      label6 = new Label(Idmg.getMsg(6579),Label.RIGHT);
      label6.setBounds( 264,4,132,30);
      borderPanel2.add(label6);
  
      IDMGTextFieldWithButton panel2 = new IDMGTextFieldWithButton(); // Table View text field with button
      panel2.setBounds(401,4,buttonWidth,30);
      button2 = panel2.getButton();
      textField5 = panel2.getTextField();
      borderPanel2.add(panel2); 
     
      // Set layout constraints so schema and table view labels remain approximately 
      // centered within their respective quadrants, no matter what the panel resize factor is.
  
      borderPanel2Layout.add(label5, 0, 0,  0.25, 0);
      borderPanel2Layout.add(panel1, 0.25, 0,  0.25, 0);
      borderPanel2Layout.add(label6, 0.5, 0, 0.25, 0);
      borderPanel2Layout.add(panel2, 0.75, 0,  0.25, 0);
      spacing+=34;
  
      radioButton3 = new Checkbox(Idmg.getMsg(8205), Group1, false);
      radioButton3.setBounds(0,spacing,540,24);
      this.add(radioButton3);
  
      spacing+=26;
      borderPanel3 = new IDMGBevelLoweredBorderPanel();
      // A null layout is used only while the children are positioned, and is replaced by a resize
      // layout below.
      borderPanel3.setLayout(null);
      borderPanel3.setBounds(0,spacing,540,45);
      this.add(borderPanel3);
  
      label7 = new Label(Idmg.getMsg(6314), Label.RIGHT);
      label7.setBounds(0,4,212,30);
      borderPanel3.add(label7);
  
      IDMGTextFieldWithButton panel3 = new  IDMGTextFieldWithButton();
      panel3.setBounds( 222,4,309,30);
      textField1 = panel3.getTextField();
      button3 = panel3.getButton();
      borderPanel3.add(panel3);
  
      IDMGResizeLayout resizeLayout = new IDMGResizeLayout();
      this.setLayout(resizeLayout);
      resizeLayout.add(label1, 0.0,0.0, 0.0, 0.0);
      resizeLayout.add(choice1, 0.0, 0.0, 1.0, 0.0);
      resizeLayout.add(borderPanel1, 0.0, 0.0, 1.0,1.0);
      resizeLayout.add(radioButton2, 0.0,1.0, 1.0, 0.0);
      resizeLayout.add(borderPanel2, 0.0,1.0, 1.0, 0.0);
      resizeLayout.add(radioButton3, 0.0,1.0, 1.0, 0.0);
      resizeLayout.add(borderPanel3, 0.0,1.0, 1.0, 0.0);
  
      IDMGResizeLayout borderPanel3Layout = new IDMGResizeLayout();
      borderPanel3.setLayout(borderPanel3Layout);
      borderPanel3Layout.add(label7, 0.0, 0.0, 0.0, 0.0);
      borderPanel3Layout.add(panel3, 0.0, 0.0, 1.0, 0.0);
      
      // Database load is the starting mode, so getViewData fetches servers on its first call
      // unless the stored table turns out to be a flat file.
      radioButton2.setState(true); // Set the default selected button.

      // When Idmg.NOAPI is set this call is skipped, so the list stays empty and
      // setEnabledControls is not run here.
      if (Idmg.NOAPI == false)
         getViewData(); // this will fill the table views vector for the container widget
      
      // Name and comment are display-only; they are filled from the selected data view.
      textField2.setEditable(false);
      textField3.setEditable(false);
      // Text listeners go only on the three fields the user types into, and each edit re-checks
      // the Next button.
      textField1.addTextListener(this);
      textField4.addTextListener(this);
      textField5.addTextListener(this);
      
      button1.addActionListener(this);
      container1.addItemListener(this);
      ((ButtonBase)imageButton1).addActionListener(this);
      radioButton2.addItemListener(this);
      radioButton3.addItemListener(this);
      button2.addActionListener(this);
      button3.addActionListener(this);
      choice1.addItemListener(this);
   }
      
   /**
    * gets the URL for the HTML text help topic to display in the help window
    * 
    */
   public String getHTMLTextURL()
   {
		// All four known view types (1, 3, 9, 62) map to the same topic; any other type returns an
		// empty string.
		String url = new String("");
		switch(ivViewObj.getType())
		{
			case 1 : url = "idmgc00i.htm";
					                                break;
			case 3 : url = "idmgc00i.htm";	
					                                break;
			case 9 : url = "idmgc00i.htm";	
					                                break;          
	      case 62 : url = "idmgc00i.htm";	
					                                break;
		}
	return url;
   }      
   
   /**
    * gets the URL for the HTML definition/description topic to display in the help window
    * 
    */
   public String getHTMLHelpURL()
   {
		// Each of the four view types has its own definition topic; any other type returns an
		// empty string.
		String url = new String("");
		switch(ivViewObj.getType())
		{
			case 1 : url = "idmei01i.htm";
					                                break;
			case 3 : url = "idmen00i.htm";	
					                                break;
			case 9 : url = "idmev00i.htm";	
					                                break;
			case 62 : url = "idmet00i.htm";	
					                                break;
		}
	return url;
   }
   
   /**
    * gets the URL for the HTML "creating..." topic to display in the help window
    * 
    */
   public String getHTMLHelpF1URL()
   {
	   // All four view types share one page; any other type returns an empty string.
	   String url = new String("");
	   switch(ivViewObj.getType())
	   {
			case 1 : url = "idmvc00i.htm";
					                              break;
			case 3 : url = "idmvc00i.htm";	
                                            break;
      case 9 : url = "idmvc00i.htm";	
                                            break;   
			case 62 : url = "idmvc00i.htm";	
                                            break;
	    }
      return url;
   }

    /**
     * overrides the abstract method in the parent class, namely returns the label for the
     * group box labelling the objects displayed in the container box in the GUI
     */
    public String getGroupBoxLabel()
	{
		// The same message, 6204, is used for the tab label in getTabLabel.
		return Idmg.getMsg(6204);  
	}
	
	 
    /**
     * returns a suitable title for the panel
     */
    public String getTitleText() 
    {
		 // Each of the four view types gets its own title message; any other type gives an empty
		 // title.
		 String title = new String("");
		 switch(ivViewObj.getType())
		 {
			case 1 : title = Idmg.getMsg(6582);  
			                                      break; 
			case 3 : title = Idmg.getMsg(6574);
			                                    break;
			case 9 : title = Idmg.getMsg(6575);
			                                    break;
			case 62 : title = Idmg.getMsg(6653);
			                                    break;
		 }
		 return title;
	}  
	
   /**
    * Returns the label for the tab in the panel.
    * 
    */
   public static String getTabLabel()
   {
      // The empty string assigned first is discarded straight away.
      String label = new String();
   
      label = Idmg.getMsg(6204);
      return label;
   }
   
   /**
    * Reads the table views from IDMINE and updates the GUI.
    * 
    */   
   public boolean getViewData()
   {		
      // The steps run in this order: fetch servers if in database mode, refill the view list, then
      // set the mode and fields from the stored data table. The result is always true.
      String signature = "getViewData()";
      if (myUnitTest) 
         System.out.println(myClassName+"."+signature);
   
      boolean retVal = true;
   
      // serversRetrieved becomes true only when fillServerList returns 0, so a failed fetch is
      // retried on the next call. Passing true hides the invalid-server error during loading.
      if (radioButton2.getState() == true) // Database Load?
         if (serversRetrieved == false)
            if (fillServerList(true) == 0)
               serversRetrieved = true;
      Vector vec;
  
      // The list is replaced with every data view of the current mining base, and no selection is
      // restored here.
      vec = Idmg.getCurrentMiningBaseView().getDataViewObjects();
      container1.setContents(vec);
  
      // ivViewObj must be an IDMGSecondaryMiningData, or this cast throws ClassCastException.
      IDMGSecondaryMiningData secondaryMiningData = (IDMGSecondaryMiningData)ivViewObj;
      secondaryMiningData.printObject();
      if (secondaryMiningData.getDataTableView().getProxy() != null) // Data table loaded?
      {
         // Table type 0 is treated as a flat file and 2 as a database table. Any other type leaves
         // the radio buttons at their default, and only the first flat file name is shown.
         if (secondaryMiningData.getDataTableView().getTableType() == 0) 
         {
            radioButton3.setState(true); // Flat File.
            if (secondaryMiningData.getFlatFileTableView().getFileNames().size() > 0)
               textField1.setText((String)secondaryMiningData.getFlatFileTableView().getFileNames().elementAt(0));
         }
         else if (secondaryMiningData.getDataTableView().getTableType() == 2) 
         {
            radioButton2.setState(true); // Database Load.
            choice1.setEnabled(true);
            if (serversRetrieved == false)
               if (fillServerList(true) == 0)
                  serversRetrieved = true;

            IDMGDB2TableView db2TV = secondaryMiningData.getDataTableView().getDB2TableView();
            textField4.setText(db2TV.getSchema());
            textField5.setText(db2TV.getTableName());
            String dbName = db2TV.getDBServerName();
            // A server is selected only when the stored name is neither empty nor the placeholder
            // and the list was fetched; otherwise choice1 stays on the placeholder.
            if (dbName.compareTo("") != 0 &&
                dbName.compareTo(Idmg.getMsg(6006)) != 0 &&
                serversRetrieved == true)
               selectServer(dbName);
               
            choice1.setEnabled(true);
         }
      }
  
      // Enabling follows the radio state just set above.
      setEnabledControls();
      
      // panelManager can still be null when this runs from the constructor; setPanelManager runs
      // chkOkForNext itself once it is set.
      if (panelManager != null)
         chkOkForNext(); // Call this here so the Next button is enabled or disabled correctly.     
            
      return retVal;
   }
   
   /**
    * Updates the table view in IDMINE when the user clicks on next on the panel
    */ 
   public boolean updateViewData()
   {
      // An existing list selection takes priority, then database mode, then flat-file mode. Only a
      // failed column lookup returns false and keeps the user on the panel; a failed flat-file
      // creation still returns true. panelManager must already be set.
      String signature = "updateViewData()";
      
      setCursor(new Cursor(Cursor.WAIT_CURSOR));
      
      if (myUnitTest) 
         System.out.println(myClassName+"."+signature);
         
      int rc = 0;                
  
      IDMGSecondaryMiningData secondaryMiningData = (IDMGSecondaryMiningData)ivViewObj;
      Vector invalidFields = new Vector();
      Vector requestedFields = new Vector(); // static fields to verify
  
      // The table of the selected existing view is reused as it is, and no fields are added to
      // requestedFields.
      if (container1.getSelectedNode() != null) // Existing table selected
         secondaryMiningData.setDataTableView(((IDMGDataView)container1.getSelectedNode()).getDataTableView());
      else if (radioButton2.getState()) // Database Load.
      {
         String dbName = choice1.getSelectedItem();
         String schema = textField4.getText().trim();
         String tableViewName = textField5.getText().trim();
  
         Hashtable fields = new Hashtable();
         // When the server is empty or the placeholder, the column lookup is skipped. The new
         // table then gets an empty field table and no field names are validated.
         if (dbName.length() > 0 && !dbName.equals(Idmg.getMsg(6006)))
         {
            // getDB2Columns fills the fields table. A nonzero rc shows the error, restores the
            // cursor and returns false, and it also opens the preferences logon page when the
            // error action asks for that.
            if ((rc = IDMGDB2TableView.getDB2Columns(dbName, schema, tableViewName, fields)) != 0)
            {
               IDMGException.checkRC((Frame)panelManager, rc);
               setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
               if (IDMGDB2TableView.ErrorAction == IDMGDB2TableView.OPEN_PREFS_NOTEBOOK)
                  ((IDMGMainPanel)Idmg.getAppFrame()).OpenPreferencesToDatabaseLogonPage();
               return false;
            }
         }
           
         new IdmInt();
         // The new database table is created, filled with server, schema, name and fields, and
         // then created on the mining side; the rc of createObject is not checked here.
         IDMGDataTableView dbTableView = new IDMGDataTableView(null, panelManager);
         dbTableView.createDB2Table(null);
      
         IDMGDB2TableView db2TableView = dbTableView.getDB2TableView();                     
         db2TableView.setDBServerName(dbName);
         db2TableView.setSchema(schema);
         db2TableView.setTableName(tableViewName);
         db2TableView.setDataFields(fields);
      
         dbTableView.createObject();
         
         String fieldName;
         // Field names are gathered into requestedFields so that validateFields can check them.
         Enumeration fieldsEnum = fields.elements();
         for (; fieldsEnum.hasMoreElements();)
         {
            fieldName = ((IDMGDataFieldView)fieldsEnum.nextElement()).getName();
            requestedFields.addElement(fieldName);
         }

         secondaryMiningData.setFlatFileFieldParams(false);
         secondaryMiningData.setFlatFileFieldParamsSet(true);
         secondaryMiningData.setDataTableView(dbTableView);
      }
      else if (radioButton3.getState()) // Flat File.
      {
         // The current table is reused when its first file name equals the trimmed entry. For
         // example, a stored "a.txt" and a typed " a.txt " match, so no new table is built.
         String flatFileName = textField1.getText().trim();
         IDMGDataTableView dataTV = secondaryMiningData.getDataTableView();
         IDMGFlatFileTableView ffTV = null;
         if (dataTV != null)
            ffTV = dataTV.getFlatFileTableView();
  
         // This stays empty when there is no earlier file, so an existing flat-file table with no
         // file names and a blank entry also counts as unchanged.
         String oldFileName = new String();
         if (ffTV != null && ffTV.getFileNames().size() > 0)
            oldFileName =(String)ffTV.getFileNames().elementAt(0);
        
         // Create a new flat file table only if the file name has changed.
         if (dataTV == null || ffTV == null ||
            !oldFileName.equals(flatFileName))
         {
            IDMGDataTableView ffDataTV = new IDMGDataTableView(null, panelManager);
            ffDataTV.createFlatFileTable(null);
            secondaryMiningData.setFlatFileFieldParams(true);
            secondaryMiningData.setFlatFileFieldParamsSet(true);
            Vector flatFileList = new Vector();
            flatFileList.addElement(flatFileName);
            ffDataTV.getFlatFileTableView().setFileNames(flatFileList);
            secondaryMiningData.setDataTableView(ffDataTV);
        
            IDMGDataTableView flatFileDataTV = secondaryMiningData.getDataTableView();
  
            flatFileDataTV.setComputedFields(new Vector());
  
            // Create the object on IDMINE.
         
            if ((rc = flatFileDataTV.createObject()) != 0  &&
                rc != 1)
            {
               flatFileDataTV.setProxy(null); // discard
            }
         }
         else
            secondaryMiningData.setDataTableView(dataTV);
         // Fields are read from whichever table was just set, new or reused.
         Enumeration fieldsEnum = secondaryMiningData.getFlatFileTableView().getDataFields().elements();
         for (; fieldsEnum.hasMoreElements();)
         {
            String fieldName = ((IDMGFlatFileFieldView)fieldsEnum.nextElement()).getName();
            requestedFields.addElement(fieldName);
         }
      }                  
      
      // This runs after every branch, including when no source matched, so the active panel group
      // follows the current data table view.
      panelManager.setActivePanelGroup(
         ivViewObj.getActivePanelGroup());
         
      // The list of invalid fields filled here is not examined by this method.
      secondaryMiningData.validateFields(requestedFields, invalidFields);
  
      setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
      return true;
	}
   
   /**
    * enables fields based on whether their corresponding radio button has been selected
    */
   public void setEnabledControls()
	{
		String signature = "setEnabledControls()";
      if (myUnitTest) 
         System.out.println(myClassName+"."+signature);       
   
      // The database controls, including the server label and list, and the flat-file controls are
      // each switched on their own radio button's state.
      if(radioButton2.getState())
		{
			label5.setEnabled(true);
			label6.setEnabled(true);
			textField4.setEnabled(true);
			textField5.setEnabled(true);
			button1.setEnabled(true);
			button2.setEnabled(true);
         label1.setEnabled(true);
         choice1.setEnabled(true);
		}
		else
		{
			label5.setEnabled(false);
			label6.setEnabled(false);
			textField4.setEnabled(false);
			textField5.setEnabled(false);
			button1.setEnabled(false);
			button2.setEnabled(false);
         choice1.setEnabled(false);
         label1.setEnabled(false);
      }
      		
      if(radioButton3.getState())
		{
			label7.setEnabled(true);		
			textField1.setEnabled(true);		
			button3.setEnabled(true);
		}
		else
		{
			label7.setEnabled(false);
			textField1.setEnabled(false);
			button3.setEnabled(false);
		}
		
   }
   
   /**
    * Performs appropriate action for event that occurs for this listener.
    */
   public void actionPerformed(ActionEvent pEvt)
   {	
   		// Every action marks the panel as changed before it is routed by source; any other source
   		// only re-checks Next.
   		String signature = "actionPerformed(ActionEvent event)";
         if (myUnitTest) 
            System.out.println(myClassName+"."+signature);       
   
         panelManager.setChanged();
         
         if (pEvt.getSource() == button1)
			SchemaButton_Clicked(pEvt);
         else if (pEvt.getSource() == button2)  
		   TableViewButton_Clicked(pEvt);                       	            	
		 else if(pEvt.getSource() == button3) 
			FlatFileViewButton_Clicked(pEvt); 
		 else if(pEvt.getSource() == imageButton1)
		 {
		 	this.setCursor(new Cursor(Cursor.WAIT_CURSOR));		 	
		 	// The task guide for the current mining base is added to the main window list when an
		 	// application frame exists, then shown, and the cursor is restored after show returns.
		 	IDMGBaseTaskGuide taskGuide = IDMGDataView.
							        getTaskGuide(Idmg.getCurrentObservableMiningBase());                      
					Frame parentFrame = Idmg.getAppFrame();
					if(parentFrame != null)
					{
						((IDMGMainPanel)parentFrame).
						    addToWindowList(taskGuide, taskGuide.getTitle());
					}		 
               
            taskGuide.show();
			this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));	         
		 }
         else
            chkOkForNext(); // will only verify then activate or deactivate next button
	}
   
   /**
    * Processes item events for the radio button panel
    */
   public void itemStateChanged(ItemEvent e)
   {
      // Every item event marks the panel as changed and refreshes the enabled controls before
      // branching. Only SELECTED events are acted on; for a DESELECTED event on the list, the
      // selected node is read and then discarded.
      String signature = "itemStateChanged(ItemEvent event)";
      if (myUnitTest) 
         System.out.println(myClassName+"."+signature);       
   
      panelManager.setChanged();

      setEnabledControls();
      Object src = e.getSource();
      if (e.getStateChange() == ItemEvent.SELECTED)
      {
         if (src == container1)
         {
            // Choosing an existing view installs that view's table and resets choice1 to the
            // placeholder with serversRetrieved false, so the list is fetched again when needed.
            // DataView_Clicked may do that fetch at once for a database view.
            if (container1.getSelectedNode() != null) // if item chosen
            {
               IDMGDataView selectedView = (IDMGDataView)container1.getSelectedNode();
               ((IDMGSecondaryMiningData)ivViewObj).setDataTableView(
                  selectedView.getDataTableView());
               panelManager.setActivePanelGroup(
                  ivViewObj.getActivePanelGroup());
                                       
               choice1.removeAll();
               choice1.addItem(Idmg.getMsg(6006));
               choice1.select(0);
               serversRetrieved = false;
      
               DataView_Clicked();
            }
            chkOkForNext();
         }
		   else if(src == radioButton2)
		   {			
			   // Switching to database mode clears the list selection and the name, comment and
			   // file fields, installs a fresh empty database table, and fetches servers with
			   // errors shown.
			   container1.setNoSelection(); // Disable currently selected field
            
            
			   textField2.setText("");
			   textField3.setText("");
			   textField1.setText("");

            IDMGDataTableView dataTableView = new IDMGDataTableView(null);                 
            dataTableView.createDB2Table(null);
            ((IDMGSecondaryMiningData)ivViewObj).setDataTableView(dataTableView);
            panelManager.setActivePanelGroup(
               ivViewObj.getActivePanelGroup());
            
            choice1.setEnabled(true);
            if (!serversRetrieved && fillServerList(false) == 0) 
               serversRetrieved = true;                        

            chkOkForNext();
         }
  		   else if(src == radioButton3)
		   {
			   // Switching to flat-file mode installs a fresh flat-file table and drops the server
			   // list to the placeholder, so database mode fetches it again later.
			   container1.setNoSelection(); // Disable currently selected field
			
			   textField2.setText("");
			   textField3.setText("");
			   textField4.setText("");
			   textField5.setText("");


            IDMGDataTableView dataTableView = new IDMGDataTableView(null);
            dataTableView.createFlatFileTable(null);
            ((IDMGSecondaryMiningData)ivViewObj).setDataTableView(dataTableView);
            panelManager.setActivePanelGroup(
               ivViewObj.getActivePanelGroup());
                                       
            choice1.removeAll();
            choice1.addItem(Idmg.getMsg(6006));
            choice1.select(0);
            serversRetrieved = false;

            chkOkForNext();
         }
		   else if(src == choice1)
		   {
            // On the first real server choice, the items are copied, sorted, cleared and re-added
            // from index 1, and the choice is then reselected by name. The listener is detached
            // during the rebuild so this handler is not re-entered, and serverSelectRemoved stops
            // it from repeating until fillServerList resets it.
            String dbName = choice1.getSelectedItem();
            if (dbName.equals("") == false &&
                dbName.equals(Idmg.getMsg(6006)) == false &&
                !serverSelectRemoved)
            {
               Vector servList = new Vector();
            
               int i = 0;
               for (i=0; i < choice1.countItems(); i++)
                  servList.addElement(choice1.getItem(i));
                  
               choice1.removeItemListener(this);
               choice1.removeAll();
               Idmg.sortWithCollKeys(servList, ascending);
               // Re-add the sorted servers, skipping the first entry.
               for (i=1; i < servList.size(); i++)
               {
                  choice1.addItem((String)servList.elementAt(i));
               }
               choice1.select(dbName);
               choice1.addItemListener(this);
            
               serverSelectRemoved = true;
            }
            chkOkForNext();
         }
      } //end of selected
      else if (e.getStateChange() == ItemEvent.DESELECTED)         
      {
            if (src == container1)
               container1.getSelectedNode();
      }
   }
   
   /**
    * Perform the next button validation when the user enters text.
    * 
    */
   public void textValueChanged(TextEvent e)
   { 	
      // Any edit in the schema, table or file fields marks the panel as changed and re-checks
      // Next.
      panelManager.setChanged();
      chkOkForNext();
   }
   
   /**
    * Shows the values of the data view currently selected in the container.
    */
   void DataView_Clicked() 
   {

		// Shows the selected view's name and comment, installs its table, and switches to the
		// matching mode. With nothing selected, the name, comment, schema and table fields are
		// cleared.
		IDMGDataView selectedView = (IDMGDataView)container1.getSelectedNode();
      if (selectedView != null)
      {

      	textField2.setText(selectedView.ivName);
      	textField3.setText(selectedView.ivComment);

         new IdmProxyRef();
         new Vector();
         
         IDMGSecondaryMiningData secondaryMiningData = (IDMGSecondaryMiningData)ivViewObj;         
      	secondaryMiningData.setDataTableView(((IDMGDataView)container1.
                                                getSelectedNode()).getDataTableView());

         // Unlike getViewData, which reads the data table's own type, this uses the static table
         // view's type; 0 means flat file.
         if (secondaryMiningData.getDataTableView().getStaticTableView().
             getTableType() == 0)
         {
            // setFieldsAndButtonsForFlatFile clears textField1, so the first file name must be set
            // after it.
            setFieldsAndButtonsForFlatFile(selectedView);
            if (secondaryMiningData.getFlatFileTableView().getFileNames().size()> 0)
               textField1.setText((String)secondaryMiningData.getFlatFileTableView().getFileNames().elementAt(0));
         }
         // Selected view has a DB2 data table.
         else
            setFieldsAndButtonsForDB2Table(selectedView);
      }
      else
      {
      	textField2.setText("");
      	textField3.setText("");
         textField4.setText("");
         textField5.setText("");
      }         
  	
   }

   /**
    * This overload shows every server-list error, including the one the flag can suppress.
    */
   protected int fillServerList() { return fillServerList(false); }
   
   /**
    * Fills the server list.
    * The flag suppresses the invalid server error message.
    */
   protected int fillServerList(boolean suppressInvalidServerError)   
   {
      // DB2 is initialized, the servers are listed, choice1 is rebuilt, and the connection is
      // terminated. The result is 0 on success, where rc 1 from either call counts as non-fatal;
      // any other nonzero rc is returned at once and choice1 is left unchanged.
      setCursor(new Cursor(Cursor.WAIT_CURSOR));

      int rc = 0;
  
      IdmInt handle = new IdmInt();
      IdmInt maxConnections = new IdmInt();
      rc = IDMDB2Table.initializeDB2(handle, maxConnections);
      if (rc != 0)
      {
         if (suppressInvalidServerError)
         {
            // Even with suppression on, only error id 1283 is hidden; any other error is still
            // shown.
            if (IDMGException.getErrorID(rc) != 1283)
               IDMGException.checkRC((Frame)panelManager, rc);
         }
         else 
            IDMGException.checkRC((Frame)panelManager, rc);
         
         if (rc != 1)
         {
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            return rc;
         }
      }   
      Vector dbNames = new Vector();
      rc = IDMDB2Table.getDB2DatabaseServers(handle.ivValue, dbNames);
      setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
      if (rc != 0)
      {
         IDMGException.checkRC((Frame)panelManager, rc);
         if (rc != 1)
         {
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            return rc;
         }
      }   

      choice1.removeAll(); // also removes the placeholder entry, which is added back next
      choice1.addItem(Idmg.getMsg(6006));
      choice1.select(0);
      // The list starts again with the placeholder, so the flag is reset and the next real
      // selection removes it again.
      serverSelectRemoved = false;
      // The servers are sorted before they are added, and the placeholder stays at index 0 because
      // it was added first.
      Idmg.sortWithCollKeys(dbNames, ascending);
      for (int i=0; i < dbNames.size(); i++)
         choice1.addItem((String)dbNames.elementAt(i));

      IDMDB2Table.terminateDB2(handle.ivValue, maxConnections.ivValue);
      setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
      return 0;
   }
  
    /**
    * Selects the passed item in the server list.
    */
   protected void selectServer(String serverName)
   {
      // Search for DB2 database on local or remote system.
      boolean foundIt = false;
      int selectedItem = 0;
   
      int itemCount = choice1.countItems();
      for (int i=0; i < itemCount; i++)
      {
         if (choice1.getItem(i).equals(serverName))
         {
            choice1.select(i);
            selectedItem = i;
            foundIt = true;
            break;
         }
      }

      // Display a message if the DB2 database was not found.
      if (!foundIt)
      {
         Object[] msgData = {serverName};
         IDMGException.
            displayInfoDialog((Frame)panelManager,
                              Idmg.getMsg(8336, msgData),
                              8336);
         return;
      }
      
      selectedItem = choice1.getSelectedIndex();
  
      if (serverSelectRemoved == false)
      {
         Vector servList = new Vector();

         int i = 0;
         for (i=0; i < choice1.countItems(); i++)
            servList.addElement(choice1.getItem(i));
                  
         choice1.removeItemListener(this);
         choice1.removeAll();
         Idmg.sortWithCollKeys(servList, ascending);
         // Re-add the sorted servers, skipping the first entry.
         for (i=1; i < servList.size(); i++)
            choice1.addItem((String)servList.elementAt(i));
         choice1.select(serverName);
         choice1.addItemListener(this);
      
         serverSelectRemoved = true;
      }
     
   }
   
   /**
    * @param selectedView is the dataview that is currently selected by the user, is used 
    * to set the field values and button validation
    */
   protected void setFieldsAndButtonsForFlatFile(IDMGDataView selectedView)
   {
	   	// Switches to flat-file mode and shows the view's name and comment, clearing the schema,
	   	// table and file fields.
	   	String signature = "setFieldsAndButtonsForFlatFile()";
	   	if (myUnitTest) 
	  	    System.out.println(myClassName+"."+signature);       
	   
	      radioButton3.setState(true); // Flat File.
	  	
	     	textField2.setText(selectedView.ivName);
	     	textField3.setText(selectedView.ivComment);
	     	textField4.setText("");
	     	textField5.setText("");
	     	textField1.setText("");
	         
	     	setEnabledControls();
	
   }
   
   /**
    * @param selectedView is the dataview that is currently selected by the user, is used 
    * to set the field values and button validation
    */
   protected void setFieldsAndButtonsForDB2Table(IDMGDataView selectedView)
   {
	   	// Switches to database mode, fills schema and table from the view, fetches servers with
	   	// all errors shown if that has not happened yet, and then selects the view's server.
	   	String signature = "setFieldsAndButtonsForDB2Table(IDMGDataView selectedView)";
	   	if (myUnitTest) 
	  	    System.out.println(myClassName+"."+signature);       

	      radioButton2.setState(true); // Database Load
	      setEnabledControls();
		
	      textField4.setText(selectedView.getSchema());
	      textField5.setText(selectedView.getTableName());
	      textField1.setText("");
         
		   String dbName = new String("");
         dbName = selectedView.getDBName();
         
         if (serversRetrieved == false && fillServerList() == 0) 
            serversRetrieved = true;
         
         if (serversRetrieved == true)
            selectServer(dbName);
   }
   /**
    * Clears the list selection and the name and comment fields, and gives up if a needed server
    * fetch fails. The dialog writes its result straight into textField4 and textField5, while a
    * placeholder server shows message 8377 instead.
    */
   void SchemaButton_Clicked(ActionEvent pEvt) 
   {
   	String signature = "SchemaButton_Clicked(ActionEvent event)";
   	if (myUnitTest) 
  	    System.out.println(myClassName+"."+signature);       

      container1.setNoSelection(); // Disable currently selected field
      
      textField2.setText("");
      textField3.setText("");        
   
      if (serversRetrieved == false && fillServerList(false) != 0) 
         return; // don't enter database unless refill goes ok
         
      String dbServerName = choice1.getSelectedItem().trim();
         
      if (dbServerName.compareTo(Idmg.getMsg(6006)) != 0)
      {
         setCursor(new Cursor(Cursor.WAIT_CURSOR));
         (new IDMGSelectTableViewDialog((Frame)panelManager, ivViewObj, dbServerName,  
               textField4, textField5)).show();
         setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
      }
      else
         IDMGException.displayInfoDialog((Frame)panelManager,
                                         Idmg.getMsg(8377),
                                         8377);
   }

   /**
    * Works the same as SchemaButton_Clicked but without the wait cursor.
    */
   void TableViewButton_Clicked(ActionEvent pEvt) 
   {
   	String signature = "TableViewButton_Clicked(ActionEvent event)";
   	if (myUnitTest) 
  	    System.out.println(myClassName+"."+signature);       

      container1.setNoSelection(); // Disable currently selected field
      
      textField2.setText("");
      textField3.setText("");

      if (serversRetrieved == false && fillServerList(false) != 0) 
         return; // don't enter database unless refill goes ok
         
      String dbServerName = choice1.getSelectedItem().trim();
         
      if (dbServerName.compareTo(Idmg.getMsg(6006)) != 0)
         (new IDMGSelectTableViewDialog((Frame)panelManager, ivViewObj, 
            dbServerName, textField4, textField5)).show();
      else
         IDMGException.displayInfoDialog((Frame)panelManager,
                                         Idmg.getMsg(8377),
                                         8377);
   }
   
   /**
    * After show returns, the dialog's selectedFileName is read; null leaves the file field
    * unchanged, and the dialog is disposed either way.
    */
   void FlatFileViewButton_Clicked(ActionEvent pEvt) 
   {
   	String signature = "FlatFileViewButton_Clicked(ActionEvent event)";
   	if (myUnitTest) 
   		System.out.println(myClassName+"."+signature);       
   
      IDMGSelectFlatFileDialog ffDialog = (new IDMGSelectFlatFileDialog((Frame)panelManager));
      ffDialog.show();
                                 
      String ffvName = ffDialog.selectedFileName;
     
      if (ffvName != null)
         textField1.setText(ffvName);
      ffDialog.dispose(); 
   }

     
   /**
    *  checks if the next button is to be enabled
    */
   protected void chkOkForNext()
   {
      // Next is button index 0. Database mode needs a non-placeholder server plus non-blank schema
      // and table, and flat-file mode needs a non-blank file name. invalidReason is set only on
      // failure and never reset, and with neither radio button selected the button is left as it
      // is.
      String signature = "chkOkForNext()";
      if (myUnitTest) 
         System.out.println(myClassName+"."+signature);       

      if(radioButton2.getState())
		{
         if(choice1.getSelectedItem() == Idmg.getMsg(6006) ||
            textField4.getText().trim().length() == 0 ||
            textField5.getText().trim().length() == 0)
         {                                                           
            panelManager.setButtonState(0, false);
            invalidReason = 8310;
         }
         else 
            panelManager.setButtonState(0, true);     
           
      }
      else if(radioButton3.getState())
      {
         if(textField1.getText().trim().length() == 0 )
         {
            panelManager.setButtonState(0, false);
            invalidReason = 8311;
                                                         
         }
         else
            panelManager.setButtonState(0, true);
      }
            
   }                                                      
   /**
    * Holds the message id shown by validatePanel; 8309 stays until a check in chkOkForNext fails.
    */
   int invalidReason = 8309;
   /**
    * The view object being edited, which getViewData and updateViewData cast to
    * IDMGSecondaryMiningData.
    */
   IDMGBaseView ivViewObj;

   /**
    * call if the next button was clicked when it was disabled. Informs user of problem.
    */    
   public void validatePanel()
   {
      // Shows the message for 8309, 8310 or 8311 when invalidReason holds it; any other value does
      // nothing.
      String signature = "validatePanel()";
      if (myUnitTest) 
         System.out.println(myClassName+"."+signature);       
         
   if (invalidReason == 8309)
   {
      IDMGException.
            displayInfoDialog((Frame)panelManager,
                               Idmg.getMsg(8309),
                               8309);
      return;
   }
         
   
   if (invalidReason == 8310)
   {
      IDMGException.
            displayInfoDialog((Frame)panelManager,
                               Idmg.getMsg(8310),
                               8310);
      return;
   }

   if (invalidReason == 
       8311)
   {
      IDMGException.
            displayInfoDialog((Frame)panelManager,
                               Idmg.getMsg(8311),
                               8311);
      return;
   }
  
   return;
   }
   
    /**
    * Sets the panel manager this object will use.
    * 
    * @param pPanelManager The panel manager to set.
    */
   public void setPanelManager(IDMGPanelManager pPanelManager)
   {
      // Next is re-checked at once so the button matches the state loaded in the constructor.
      String signature = "setPanelManager(IDMGPanelManager pMgr)";
      if (myUnitTest) 
         System.out.println(myClassName+"."+signature);       

      panelManager = pPanelManager;
    
      chkOkForNext();
   }
   
   /**
    * Refreshes the data view list in the container when a data view changes,
    * keeping the current selection if it still exists.
    */
   public void update(Observable pMiningBase, Object pViewObject)
   {
       // Only changes to an IDMGDataView refresh the list. The earlier selection is restored when
       // that view is still present, and when nothing ends up selected, textField1 and textField2
       // are cleared.
       String signature = "update(Observable pMiningBase, Object pViewObject)";
            if (myUnitTest) 
               System.out.println(myClassName+"."+signature);       
   
    if (pViewObject instanceof IDMGDataView)
      {
      IDMGBaseView selectedView = container1.getSelectedNode();
      Vector vec = Idmg.getCurrentMiningBaseView().getDataViewObjects();
      container1.setContents(vec);
      if (selectedView != null && vec.contains(selectedView))
         container1.setSelectedViewItem(selectedView);
      if (container1.getSelectedNode() == null)
      {
         textField1.setText("");
         textField2.setText("");
      }
      }
   }
  
   /**
    * The sort order passed to Idmg.sortWithCollKeys; nothing in this class changes it from true.
    */
   boolean ascending = true;
   boolean getViewDataCalled = false;
   /**
    * True once the placeholder has been dropped from choice1; fillServerList resets it.
    */
   boolean serverSelectRemoved = false;
   /**
    * True once choice1 holds fetched servers; it is cleared whenever choice1 is cut back to the
    * placeholder.
    */
   boolean serversRetrieved = false;
   
   /**
    * The database server list, whose entry at index 0 is placeholder 6006 until a real server is
    * chosen.
    */
   IDMGChoice choice1;
   
   IDMGSingleClickImageButton imageButton1;
   TextField textField2;
   TextField textField3;
   /**
    * The list of existing data views; its selection overrides both radio modes in updateViewData.
    */
   IDMGContainer container1;
 
   /**
    * textField4 holds the schema and textField5 the table or view name for database mode.
    */
   TextField textField4;
   TextField textField5;
   Button button1;
   Button button2;
 
   /**
    * The flat file name; chkOkForNext and updateViewData trim it before use.
    */
   TextField textField1;
   Button button3;
  
   Label label1;
   Label label2;
   Label label3;
   Label label4;
   Label label5;
   Label label6;
   Label label7;
   
   BorderPanel borderPanel1;
   BorderPanel borderPanel2;
   BorderPanel borderPanel3;
 
   CheckboxGroup Group1;
   /**
    * radioButton3 selects flat-file mode and radioButton2 database mode; they share Group1.
    */
   Checkbox radioButton3;
   Checkbox radioButton2;

}

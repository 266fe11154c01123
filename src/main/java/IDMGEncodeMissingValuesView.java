import java.awt.Frame;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Encode Missing Values View object
 */
class IDMGEncodeMissingValuesView extends IDMGProcessingSettingsView

{
  // vector containing encoding seq objects of model
  Vector ivEncodingSeq;
  String myClassName = "IDMGEncodeMissingValuesView";

  IDMGEncodeMissingValuesView(IDMEncodeMissingValues data)
  {
      super(data);

      // set name string for view
      nameString = new String(Idmg.getMsg(6546));
      
      ivEncodingSeq = new Vector();

      // get database object
      if (data != null)
	  get();
  }
  
  /**
   * Create a vector of IDMGEncodeMissingValuesView objects using the proxy objects
   * found in the input enumeration.
   * @param proxies enumeration of proxy objects
   * @returns Vector of IDMGEncodeMissingValuesView objects
   */   
   public static Vector createSettingsList(Enumeration proxies)
   {
      Vector containerList = new Vector();
      if ( proxies != null ) {	 
	 while (proxies.hasMoreElements()) {
	    IDMEncodeMissingValues proxy = (IDMEncodeMissingValues)proxies.nextElement();
	    containerList.addElement(new IDMGEncodeMissingValuesView(proxy));
	 }
	 return containerList;
      }
      else
	  return containerList;
   }
  
  /**
   * Query the database for modifiable data from this database
   */
   public int get()
   {
      int rc;

      /* Load the private data for local fields */
      if ((rc = super.get()) != 0)
      {      
	 IDMGException.checkRC((Frame)panelManager, rc);
	 if (rc != 1)
	    return rc;
      }
   
      IdmString name = new IdmString();
      IdmProxyRef miningRef = new IdmProxyRef();
      IdmString serverName = new IdmString();
      IdmString databaseName = new IdmString();
      IdmString tablespaceName = new IdmString();
      IdmString inputSchemaName = new IdmString();
      IdmString inputDataSourceName = new IdmString();
      IdmInt outputType = new IdmInt();
      IdmString outputSchemaName = new IdmString();
      IdmString outputDataSourceName = new IdmString();
      IdmInt overwriteExisting = new IdmInt();
      IdmString outputDataSourceComment = new IdmString();
     
     
      try {

	// The proxy fills ivEncodingSeq directly, in addition to setting the holder objects passed in.
	if ((rc = ((IDMEncodeMissingValues)proxy).get(
		     name, miningRef, 
		     serverName, databaseName, tablespaceName,
		     inputSchemaName, inputDataSourceName, 
		     outputType, outputSchemaName, outputDataSourceName,
		     overwriteExisting, outputDataSourceComment, 
		     ivEncodingSeq)) != 0) {

	    IDMGException.checkRC((Frame)panelManager, rc);
	    if (rc != 1)
	       return rc;
	  }
	  
	  // Set up the local field values
	 ivName = name.ivValue;
	 // The Idm holder objects carry the output values; copying them into the view fields only
	 // happens if the proxy call did not return early.
	 ivMiningBase = (IDMMiningBase)miningRef.ivRef;
	 ivServerName = serverName.ivValue;
	 ivDatabaseName = databaseName.ivValue;
	 ivTablespaceName = tablespaceName.ivValue;
	 ivInputSchemaName = inputSchemaName.ivValue;
	 ivInputDataSourceName = inputDataSourceName.ivValue;
	 ivOutputType = outputType.ivValue;
	 ivOutputSchemaName = outputSchemaName.ivValue;
	 ivOutputDataSourceName = outputDataSourceName.ivValue;
	 ivOverwriteExistingDataSource = overwriteExisting.ivValue;
	 ivOutputDataSourceComment = outputDataSourceComment.ivValue;	 
      }
      catch (IdmJniException jniException)
      {
	 rc = -1;
      }
   
     return rc;
   }
  
   /**
    *  In this method change any information that has been modified for this object
    *  on the server, on the client.
    */
   public int update()
   { 
      int rc;

      if ((rc = super.update()) != 0) {
	 IDMGException.checkRC((Frame)panelManager, rc);
	 if (rc != 1)
	    return rc;
      }

      rc = ((IDMEncodeMissingValues)proxy).update(
	 ivName, ivServerName, ivDatabaseName, ivTablespaceName,
	 ivInputSchemaName, ivInputDataSourceName,
	 ivOutputType, ivOutputSchemaName, ivOutputDataSourceName,
	 ivOverwriteExistingDataSource,	 ivOutputDataSourceComment,
	 ivEncodingSeq);

      if (rc != 0) {
	 IDMGException.checkRC((Frame)panelManager, rc);
	 if (rc != 1)
	    return rc;
      }


      return rc;
   }
  
  /**
   * Construct an object from this instance of the proxy
   * Set this instance of the proxy with the new object 
   */
   public int createObject()
   {
      IdmProxyRef newProxy = new IdmProxyRef();

      /* call create on the proxy class */
      int rc = IDMEncodeMissingValues.createObject(ivName, ivMiningBase, 
	 		ivServerName, ivDatabaseName, ivTablespaceName,
			ivInputSchemaName, ivInputDataSourceName, 
			ivOutputType, ivOutputSchemaName,
			ivOutputDataSourceName,
			ivOverwriteExistingDataSource,
			ivOutputDataSourceComment,
			ivEncodingSeq,
			newProxy);      

      if (rc != 0) {
	 IDMGException.checkRC((Frame)panelManager, rc);
	 if (rc != 1)
	    return rc;
      }

      /* set the proxy object of the view object to that of the create proxy */
      proxy = (IDMBase)newProxy.ivRef;  

      if ((rc = super.update()) != 0) {
	 IDMGException.checkRC((Frame)panelManager, rc);
	 if (rc != 1)
	    return rc;
      }
   
      return rc;
   }

  /**
   * delete the object from the database
   */
   public int deleteObject()
   {
      int rc = 0 ;
      if(proxy != null ){
	 try{
	    rc = ((IDMEncodeMissingValues)proxy).deleteObject();
	 }
	 catch(IdmJniException e){
	    IDMGException.displayInfoDialog(
	       Idmg.getMsg(8212, new Object [] { e.toString(), ivName }), 8212);
	 }

	 if (rc != 0) {
	    IDMGException.checkRC((Frame)panelManager, rc);
	    if (rc != 1)
	       return rc;
	 }
      }
      
      return rc;
   }


   /**
    * The titles and values lists grow in step and must stay paired by index; an empty title with
    * an empty value gives a blank row.
    */
   public void getTextSummaryInfo(Vector titles, Vector values)
   {
      /* set the friendly returned data form the summary panel.
         rather than just the name/value pairs.
	 order is important.
       */

      String encodingSeq = "";

      titles.addElement(Idmg.getMsg(8176));
      values.addElement(Idmg.getMsg(6546));
   
      titles.addElement(Idmg.getMsg(8177));
      values.addElement(Idmg.getMsg(6577) + " " + ivName);

      titles.addElement("");
      encodingSeq = Idmg.getMsg(6059)
	 + Idmg.getMsg(8106) + " ";

      // ivComment must not be null, because compareTo is called on it directly.
      if(ivComment.compareTo("") != 0)
	 encodingSeq = encodingSeq + ivComment;
      else
	 encodingSeq = encodingSeq + Idmg.getMsg(8401);
      values.addElement(encodingSeq);

      titles.addElement(Idmg.getMsg(6671));
      values.addElement(ivServerName);

      titles.addElement("");
      values.addElement("");

      titles.addElement(Idmg.getMsg(6683));
      values.addElement(ivInputSchemaName + "." + ivInputDataSourceName);      
    
      titles.addElement("");
      values.addElement("");

      titles.addElement(Idmg.getMsg(6237)
			+ Idmg.getMsg(8106));      
      String ivNFcnt = ivNF.format(ivEncodingSeq.size());
      values.addElement(Idmg.getMsg(8399, new Object[] {ivNFcnt}));

      titles.addElement("");
      values.addElement("");

      titles.addElement(Idmg.getMsg(8148));      
      values.addElement(ivOutputSchemaName + "." + ivOutputDataSourceName);
    
      titles.addElement(Idmg.getMsg(8178));
      // Overwrite codes 0, 1 and 2 each map to a message; any other value adds a title with no
      // value, which puts the two lists out of step.
      if(ivOverwriteExistingDataSource == 0){
	 values.addElement( Idmg.getMsg(6131));
      }
      else if( ivOverwriteExistingDataSource == 1){
	 values.addElement( Idmg.getMsg(6308));
      }
      else if(ivOverwriteExistingDataSource == 2){
	 values.addElement( Idmg.getMsg(6020));
      }

      titles.addElement(Idmg.getMsg(8179));
      if(ivOutputType == 0){
	values.addElement(Idmg.getMsg(8180)); 
      }
      else{
	values.addElement(Idmg.getMsg(8420));
      }

   }
   
   
   public int getType()
   {
      // This is the processing type code for this view; 30 is returned unchanged.
      return 30;
   }
   
   public int getMaxNumPanels()
   {
      return 6;      
   }
   
   public int[] getActivePanelGroup()
   {
        int[] kNewActivePanelGroup;
        kNewActivePanelGroup = null;

	// A getPanelManagerType value of 1 gives six slots with slot 0 left at 0, the welcome panel; otherwise
	// five slots start at the processing-function panel.
	if(panelManager.getPanelManagerType() == IDMGPanelManager.TASKGUIDE){
                      
            kNewActivePanelGroup = new int[6];
            kNewActivePanelGroup[1] = 1;
            kNewActivePanelGroup[2] = 2;
            kNewActivePanelGroup[3] = 3;
            kNewActivePanelGroup[4] = 4;
            kNewActivePanelGroup[5] = 5;
	 
	}
	else{
            kNewActivePanelGroup = new int[5];
            kNewActivePanelGroup[0] = 1;
            kNewActivePanelGroup[1] = 2;
            kNewActivePanelGroup[2] = 3;
            kNewActivePanelGroup[3] = 4;
            kNewActivePanelGroup[4] = 5;
	}

        return kNewActivePanelGroup;
   }
   
   
   public Vector getNotebookLabels()
   {
      Vector tabLabels = new Vector();

      // The order of the labels has to match panel numbers 1 to 5 in createPanel; the welcome
      // panel has no tab.
      tabLabels.addElement(IDMGBaseSubPanel.getTabLabel());
      tabLabels.addElement(IDMGSelectProcessingFuncPanel.getTabLabel());
      tabLabels.addElement(IDMGPPLInputDataPanel.getTabLabel());
      tabLabels.addElement(IDMGEncMissVParamsPanel.getTabLabel());
      tabLabels.addElement(IDMGAggvOutputDataPanel.getTabLabel());
      
      tabLabels.addElement(IDMGSummaryPanel.getTabLabel());
      return tabLabels;
   }

  /**
    * delete the fields specified in the Encoding Sequence from the
    * vector ivEncodingSeq that are not present in the source dataset
    * to be processed. 
    * @param dataSourceName data source name string
    * @param schemaName schema name string
    */
   public boolean validateFields(String schemaName, String dataSourceName)
   {
      String method = "validateFields()";
      // With no server or sequence there is nothing to check, and the method reports success.
      if (ivServerName == null || ivEncodingSeq == null) return true;

      final Vector dataSourceFields = new Vector();
      IDMGDataView.queryDB2Fields(ivServerName, schemaName, dataSourceName, dataSourceFields);

      if (dataSourceFields.isEmpty())
      {
         // When the data source returns no fields, every encoding entry is dropped and false is
         // returned.
         ivEncodingSeq.removeAllElements();
         return false;
      }
      else
      {

	    // The loop walks backwards so that removing an element does not shift entries that have
	    // not been visited yet.
	    for (int ii= ivEncodingSeq.size()-1; ii >= 0; ii--)             
	    {
	       IdmEncodingSeq item = (IdmEncodingSeq)ivEncodingSeq.elementAt(ii);           
	       if (!dataSourceFields.contains(item.ivInputFieldName))
	       {
		  ivEncodingSeq.removeElementAt(ii);
	       }
	    }
	    return true;
      }
   }

   public IDMGBaseSubPanel createPanel(int panelMap)
   {
      IDMGBaseSubPanel kNewPanel = null;

      // Create the next panel
      switch (panelMap)      
      {
	 // Introduction panel
	 case 0:
	    kNewPanel = new IDMGWelcomePanel((IDMGBaseView)this);
	    break;

	 // Props panel
	 case 1:
	    kNewPanel = new IDMGSelectProcessingFuncPanel((IDMGBaseView)this);
	    break;
			
	 // input data panel
	 case 2:
	   kNewPanel = new IDMGPPLInputDataPanel((IDMGBaseView)this, 0);
            break;

	 // Encoding and  paramters panel
	 case 3:
	    kNewPanel = new IDMGEncMissVParamsPanel((IDMGBaseView)this);
            break;

	 // output data panel
	 case 4:
	    kNewPanel = new IDMGAggvOutputDataPanel((IDMGBaseView)this);
            break;	 
		  
	 // Summary confirmation panel
	 case 5:
	    kNewPanel = new IDMGSummaryPanel((IDMGBaseView)this);
	    break;
      }

      // A panelMap outside 0 to 5 returns null.
      return kNewPanel;
   }
}

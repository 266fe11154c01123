import java.awt.Frame;
import java.util.Enumeration;
import java.util.Vector;

/**
 * View over an IDMPivotFieldsToRecords proxy. It holds the pivot field lists and the resulting
 * field name for the wizard panels.
 */
class IDMGPivotFieldsToRecordsView extends IDMGProcessingSettingsView {
  //
  // Attributes for Pivot Fields to Records Model
  //
  //
  Vector ivPivotFieldNames;        // attribute: Fields that name the new fields
  Vector ivFieldNamesToPivot;      // attribute: Fields to reduce to a single field
  String ivPivotedFieldName;       // attribute: Field with all relevant info for a case
 

  String myClassName = "IDMGPivotFieldsToRecordsView";
  

  /**
  * <code>IDMGPivotFieldsToRecordsView</code> makes the underlying proxy for this object be
  * the given pivot fields to records object
  */
  IDMGPivotFieldsToRecordsView(IDMPivotFieldsToRecords dmObj) {
    super(dmObj);
    this.nameString = new String(Idmg.getMsg(6556));

    ivPivotFieldNames = new Vector();
    ivFieldNamesToPivot = new Vector();
    // With a null object the vectors stay empty and nothing is read from a proxy.
    if (dmObj != null)  get();
  }//end, constructor



  /**
  * <code>createSettingsList</code> static method creates a vector of
  * views from the enumeration and returns it.
  *
  * @param models enumeration of models for the views constructor to use as mining base
  *
  * @return Vector of views that wrap the models from the enumeration
  */
  public static Vector createSettingsList(Enumeration models) {
    // A null enumeration gives an empty vector. Every element must be an IDMPivotFieldsToRecords,
    // or the cast throws ClassCastException.
    Vector settings = new Vector();
    IDMGPivotFieldsToRecordsView view;
    IDMPivotFieldsToRecords  dmObj;

    if (models != null)  {
      while (models.hasMoreElements()) {
        dmObj = (IDMPivotFieldsToRecords)models.nextElement();
        view = new IDMGPivotFieldsToRecordsView(dmObj);
        settings.addElement(view);
      }
   }
    return  settings;
  }//end, createSettingsList


  /**
  * <code>get</code>
  *
  * @return Int RC
  */
  public int get() {
    // Return codes follow one rule: 0 is success and 1 is a warning that continues. Any other code
    // is reported and returned at once.
    int rc = super.get();
    if (rc != 0)      {  // check return code
      IDMGException.checkRC((Frame)panelManager,rc);
      if (rc != 1) return rc; // return error if not warning
    }

    IdmString ivName = new IdmString();
    IdmProxyRef ivMiningBase = new IdmProxyRef();
    IdmString ivServerName = new IdmString();
    IdmString ivDatabaseName = new IdmString();
    IdmString ivTablespaceName = new IdmString();
    IdmString ivInputSchemaName = new IdmString();
    IdmString ivInputDataSourceName = new IdmString();
    IdmInt ivOutputDataSourceType=new IdmInt();
    IdmString ivOutputSchemaName = new IdmString();
    IdmString ivOutputDataSourceName = new IdmString();
    IdmInt ivOverwriteExistingDataSource = new IdmInt();
    IdmString ivOutputDataSourceComment = new IdmString();
    IdmString ivPivotedFieldName = new IdmString();

    // The two Vector fields are passed in directly, so the proxy fills ivPivotFieldNames and
    // ivFieldNamesToPivot in place. The scalar results come back through the holder objects.
    try {
      // do a get on the model
      rc=((IDMPivotFieldsToRecords) proxy).get(ivName, ivMiningBase, 
      ivServerName, ivDatabaseName, ivTablespaceName, ivInputSchemaName, ivInputDataSourceName, 
      ivOutputDataSourceType,ivOutputSchemaName, ivOutputDataSourceName, ivOverwriteExistingDataSource, ivOutputDataSourceComment, 
      ivPivotFieldNames, ivFieldNamesToPivot, ivPivotedFieldName);

      if (rc != 0)      {  // check return code
        IDMGException.checkRC((Frame)panelManager,rc);
        if (rc != 1) return rc; // return error if not warning
      }
      // Scalar fields are copied only when rc is 0 or 1. On an error the view keeps its previous
      // values.
      this.ivName = ivName.ivValue;
      this.ivMiningBase = (IDMMiningBase)ivMiningBase.ivRef;
      this.ivServerName = ivServerName.ivValue;
      this.ivDatabaseName= ivDatabaseName.ivValue;
      this.ivTablespaceName = ivTablespaceName.ivValue;
      this.ivInputSchemaName= ivInputSchemaName.ivValue;
      this.ivInputDataSourceName=ivInputDataSourceName.ivValue;
      this.ivOutputType= ivOutputDataSourceType.ivValue;
      this.ivOutputSchemaName= ivOutputSchemaName.ivValue;
      this.ivOutputDataSourceName = ivOutputDataSourceName.ivValue;
      this.ivOverwriteExistingDataSource=ivOverwriteExistingDataSource.ivValue;
      this.ivOutputDataSourceComment=ivOutputDataSourceComment.ivValue;
      this.ivPivotedFieldName  = ivPivotedFieldName.ivValue;
    }
    catch (IdmJniException e) {};

    // An IdmJniException is dropped with no dialog, and the last rc is returned.
    return rc;
  }//end, get


  /**
  * <code>update</code>
  *
  *
  * @return Int RC
  */
  public int update() {
    //
    //Parent update
    int rc = super.update();
    if (rc != 0)      {  // check return code
      IDMGException.checkRC((Frame)panelManager,rc);
      if (rc != 1) return rc; // return error if not warning
    }
    // self update
    rc=((IDMPivotFieldsToRecords) proxy).update(
      ivName, ivServerName, ivDatabaseName, ivTablespaceName, ivInputSchemaName, ivInputDataSourceName, 
      ivOutputType, ivOutputSchemaName, ivOutputDataSourceName, ivOverwriteExistingDataSource, ivOutputDataSourceComment, 
      ivPivotFieldNames,ivFieldNamesToPivot, ivPivotedFieldName);
    // A warning (rc 1) is reported and then returned like success.
    if (rc != 0)      {
      IDMGException.checkRC((Frame)panelManager,rc);
      if (rc != 1)      {
        return  rc;
      }
    }

    return  rc;
  }//end, update


   /**
   * <code>createObject</code> Creates the data mining model.
   */
   public int createObject() {
    IdmProxyRef newObj = new IdmProxyRef();


    // newObj receives a reference to the created object on success.
    int rc = IDMPivotFieldsToRecords.createObject(
      ivName, ivMiningBase, ivServerName, ivDatabaseName,ivTablespaceName, 
      ivInputSchemaName, ivInputDataSourceName, ivOutputType , ivOutputSchemaName, ivOutputDataSourceName,
      ivOverwriteExistingDataSource, ivOutputDataSourceComment, 
      ivPivotFieldNames, ivFieldNamesToPivot, ivPivotedFieldName, newObj);

    if (rc != 0)      {  // check return code
      IDMGException.checkRC((Frame)panelManager,rc);
      if (rc != 1) return rc; // return error if not warning
    }
    // The proxy is replaced only after success or a warning. super.update then pushes the
    // base-class settings to the new object.
    proxy = (IDMBase) newObj.ivRef;   // set our proxy obj
    rc = super.update();
    if (rc != 0) {
      IDMGException.checkRC((Frame)panelManager,rc);
    }
    return  rc;
  }


   /**
   * <code>deleteObject</code>
   *
   */
  public int deleteObject() {
    int rc = 0;
    // With no proxy nothing is deleted and 0 is returned.
    if (proxy != null)  {
      try {
        // A JNI failure shows a dialog and leaves rc at 0, so checkRC is skipped.
        rc = ((IDMPivotFieldsToRecords) proxy).deleteObject();
      }
      catch (IdmJniException e) {
        IDMGException.displayInfoDialog(
          Idmg.getMsg(8212, new Object[]{e.toString(), ivName}), 8212);
      }
      if (rc != 0) {
        IDMGException.checkRC((Frame)panelManager,rc);
      }
    }// end if proxy
    return  rc;
  }//end, deleteObject


  /**
   * <code>getTextSummaryInfo</code>  returns a array of strings that describes
   * the pivot fields to records model.
   */
   public void getTextSummaryInfo(Vector summaryLabels, Vector summaryText) {
     String comment="";     

     summaryLabels.addElement(Idmg.getMsg(8176));
     summaryText.addElement(Idmg.getMsg(6556));
     summaryLabels.addElement(Idmg.getMsg(8177));
     summaryText.addElement(Idmg.getMsg(6577)+" "+ivName);
     summaryLabels.addElement("");
     comment = Idmg.getMsg(6059)+Idmg.getMsg(8106)+" ";
     // ivComment must not be null here, or compareTo throws.
     if (ivComment.compareTo("") != 0) 
       comment +=  ivComment;
     else
       comment += Idmg.getMsg(8401);
     summaryText.addElement(comment);

     summaryLabels.addElement(Idmg.getMsg(6671));
     summaryText.addElement(ivServerName);
     summaryLabels.addElement("");
     summaryText.addElement("");

    summaryLabels.addElement(Idmg.getMsg(6683));
    summaryText.addElement(ivInputSchemaName+"."+ivInputDataSourceName);
    summaryLabels.addElement("");
    summaryText.addElement(""); 
    
    // number of pivot field names
    summaryLabels.addElement(Idmg.getMsg(6168) + Idmg.getMsg(8106));
    // Only the sizes of the field lists go into the summary, not the names.
    comment = ivNF.format(ivPivotFieldNames.size());
    summaryText.addElement(Idmg.getMsg(8398, new Object[] {comment}));
    
    // number of fields to pivot
    summaryLabels.addElement(Idmg.getMsg(8196)); 
    comment = ivNF.format(ivFieldNamesToPivot.size());
    summaryText.addElement(Idmg.getMsg(8398, new Object[] {comment}));
    
    // name of resulting field
    summaryLabels.addElement(Idmg.getMsg(8185)); 
    summaryText.addElement(ivPivotedFieldName);

    summaryLabels.addElement(""); 
    summaryText.addElement(""); 
    
    summaryLabels.addElement(Idmg.getMsg(8148));
    comment=ivOutputSchemaName+"."+ivOutputDataSourceName;
    summaryText.addElement(comment);
    
    summaryLabels.addElement(Idmg.getMsg(8178));
    // Overwrite codes 0, 1 and 2 each map to their own message.
    if (ivOverwriteExistingDataSource == 0) 
      summaryText.addElement(Idmg.getMsg(6131));
    else
    if (ivOverwriteExistingDataSource == 1) 
      summaryText.addElement(Idmg.getMsg(6308));
    else
    if (ivOverwriteExistingDataSource == 2) 
      summaryText.addElement(Idmg.getMsg(6020));
    
    summaryLabels.addElement( Idmg.getMsg(8179));
    // An output type of 0 has one message; every other value shares the second.
    if (ivOutputType == 0) {
	      comment=Idmg.getMsg(8180);
      } else {
	      comment=Idmg.getMsg(8420);
      }
      summaryText.addElement( comment); 

    return;
  }//end, getTextSummaryInfo


   /**
   * <code>getType</code> returns the object type of this view.
   *
   * @return Int
   */
  public int getType() {
    return  39;
  }//end, getType



   /**
   * <code>getMaxNumPanels</code>  determines how many panels are needed for this assistant.
   */
  public int getMaxNumPanels() {
    return  6;
  }//end, getMaxNumPanels


   /**
   * <code>getActivePanelGroup</code> returns int[] that helps the panel manager make sequence decisions
   * for automode, the array is used by the panel manager to determine which
   * panels to call next when autoflow is on.
   */
  public int[] getActivePanelGroup() {
    int[] activePanels = null;
    //
    // could add logic here if panels where to vary in their sequence
    // for example the previous panel might need to enable some combinations of next panels
    // for the appropriate valid mining runs
    //
    if (panelManager.getPanelManagerType() == IDMGPanelManager.TASKGUIDE)  {
      activePanels = new int[6];
      activePanels[0] =  0;
      activePanels[1] =  1;
      activePanels[2] =  2;
      activePanels[3] =  3;
      activePanels[4] =  4;
      activePanels[5] =  5;
    } else  { // WIZARD_PM can turn panels on and off by not calling them
      activePanels = new int[5];
      activePanels[0] = 1;
      activePanels[1] = 2;
      activePanels[2] = 3;
      activePanels[3] = 4;
      activePanels[4] = 5;
    }
    
    return  activePanels;
  }//end, getActivePanelGroup


  /**
   * <code>createPanel</code> create panels as needed.
   */
  public IDMGBaseSubPanel createPanel(int index) {
    IDMGBaseSubPanel panel = null;
    // Indices map to panels in the same order as getNotebookLabels (2 is input data, 3 is pivot
    // parameters). An unknown index returns null.
    switch (index) {
      case 0 :
           panel = new IDMGWelcomePanel(this);
           break;
      case 1 :
           panel = new IDMGSelectProcessingFuncPanel(this);
           break;
      case 3 :
           panel = new IDMGPivotParamsPanel(this);
           break;
      case 2 :
           panel = new IDMGPPLInputDataPanel(this, 0);
           break;
      case 4 :
           panel = new IDMGAggvOutputDataPanel(this);
           break; 
      case 5 :
           panel = new IDMGSummaryPanel(this);
           break;
    }// end switch
    return  panel;
  }//end,createPanel


  /**
   * <code>getNotebookLabels</code> returns the tab labels for the notebook view of this assistant.
   * This routine will query each panel to determine its label, this is important when the
   * panels are being managed by the notebook panel manager.
   */
  public Vector getNotebookLabels() {
    Vector tabLabels = new Vector();
    // Label order must match the createPanel indices 0 to 5, or tabs open the wrong panel.
    tabLabels.addElement(    IDMGBaseSubPanel.getTabLabel());               // Welcome panel 0
    tabLabels.addElement(     IDMGSelectProcessingFuncPanel.getTabLabel());   // function panel 1
    tabLabels.addElement(     IDMGPPLInputDataPanel.getTabLabel());    // input data 2
    tabLabels.addElement(     IDMGPivotParamsPanel.getTabLabel());     // Pivot params 3
    tabLabels.addElement(      IDMGAggvOutputDataPanel.getTabLabel()); // output Ds  4
    tabLabels.addElement(     IDMGSummaryPanel.getTabLabel());         // summ panel 5

    return  tabLabels;
  }//end, getNotebookLabels


  /**
  * <code>validateFields</code> Override in derived classes to provide a method 
  * to compare object fields to actual table column names.  It will be
  * used in splash screen where server, table name(s) are determined.
  *
  * @param tableName tablename
  * @param schemaName name of schema for given tablename.
  *
  * @return true if names in input table match column names in given object.
  */
  public boolean validateFields(String tableName, String schemaName) {
    String methodName = "validateFields()";
    Vector fieldNames=null;
    boolean valid = true;
    
    // With no server the names are not checked and true is returned.
    if (ivServerName != null) {
      if (ivPivotFieldNames != null && ivFieldNamesToPivot !=null ) {
        fieldNames = new Vector();
        // query DB2 for field names, if not null, check to see if our object has valid names selected
        IDMGDataView.queryDB2Fields(ivServerName, tableName, schemaName, fieldNames);
        // An empty column list counts as a mismatch, and both selections are cleared.
        if (fieldNames.isEmpty()) {
          valid = false;
          // clear out fieldnames out
          ivPivotFieldNames.removeAllElements();
          ivFieldNamesToPivot.removeAllElements();
        } else {
          // check instance variables for these fields
          for (int i=ivPivotFieldNames.size()-1;i>=0; i--) {
            if (!fieldNames.contains((String)ivPivotFieldNames.elementAt(i))) {
              ivPivotFieldNames.removeElementAt(i);
            }
          }
          for (int i=ivFieldNamesToPivot.size()-1;i>=0; i--) {
            if (!fieldNames.contains((String)ivFieldNamesToPivot.elementAt(i))) {
              ivFieldNamesToPivot.removeElementAt(i);
            }
          }
        }
      }
    }
    return valid;
  }

}  // end class

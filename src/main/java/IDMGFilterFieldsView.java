/*
 * Keeps a GUI-side copy of a filter-fields processing setting and moves it to and from an
 * IDMFilterFields proxy. get() lets the superclass load the shared settings first and then fills
 * this view's fields from the proxy. update() and createObject() push the same fields back.
 * createObject() also repoints the view at the newly made object before storing the base settings.
 * Every step passes a non-zero return code to IDMGException.checkRC and goes on only after 0 or 1.
 * The remaining methods build the notebook pages and summary rows from these fields, and
 * validateFields prunes the field-name list against a table's columns.
 */
import java.util.Enumeration;
import java.util.Vector;

class IDMGFilterFieldsView extends IDMGProcessingSettingsView {
  //------------------------------------------------------------------------------
  IDMGFilterFieldsView (IDMFilterFields pFilterFields) {
    super(pFilterFields);
    nameString = new String(Idmg.getMsg(6548));
    // The list must exist before get() runs, because get() passes this same Vector to the proxy
    // rather than a holder object.
    ivKeepOmitFieldNames = new Vector();
    // With a null proxy nothing is loaded, so the fields stay unset until the panels fill them and
    // createObject() makes the object.
    if (pFilterFields != null) get();
  }

  //------------------------------------------------------------------------------
  public static Vector createSettingsList(Enumeration pEnum) {
    // Wraps each IDMFilterFields from the enumeration in a new view, whose constructor loads that
    // proxy's settings. A null enumeration gives an empty list. An element of another type makes
    // the cast throw ClassCastException.
    Vector lvList = new Vector();

    if (pEnum != null) {
      while (pEnum.hasMoreElements()) {
        IDMFilterFields lvProxy = (IDMFilterFields)pEnum.nextElement();
        lvList.addElement(new IDMGFilterFieldsView(lvProxy));
      }
      return lvList;
    }
    return lvList;
  }

  //------------------------------------------------------------------------------
  public int get() {
    int lvRC = 0;

    // Superclass settings are read first. On any code other than 0 or 1 the method returns before
    // the proxy is touched.
    lvRC = super.get();
    if (lvRC != 0) {
      IDMGException.checkRC((java.awt.Frame) panelManager, lvRC);
      // A return code of 1 is reported but does not abort
      if(lvRC != 1) 
        return lvRC;
    }

    // The proxy's get() returns each value through a mutable holder, so the view's fields are
    // copied out only after the call reports success.
    IdmString           lvName = new IdmString();
    IdmProxyRef         lvProxyRef = new IdmProxyRef();
    IdmString           lvServerName = new IdmString();
    IdmString           lvDatabaseName = new IdmString();
    IdmString           lvTablespaceName = new IdmString();
    IdmString           lvInputSchemaName = new IdmString();
    IdmString           lvInputDataSourceName = new IdmString();
    IdmInt              lvOutputType = new IdmInt();
    IdmString           lvOutputSchemaName = new IdmString();
    IdmString           lvOutputDataSourceName = new IdmString();
    IdmInt              lvOverwriteExistingDataSource = new IdmInt();
    IdmString           lvOutputDataSourceComment = new IdmString();
    IdmInt              lvKeepRecordType = new IdmInt();

    try {
      // ivKeepOmitFieldNames is handed over directly, so whatever the proxy writes into it lands
      // in the view's own list.
      lvRC = ((IDMFilterFields)proxy).get(lvName, 
				          lvProxyRef, 
					  lvServerName, 
					  lvDatabaseName, 
					  lvTablespaceName, 
					  lvInputSchemaName,
					  lvInputDataSourceName, 
					  lvOutputType,
					  lvOutputSchemaName, 
					  lvOutputDataSourceName,
					  lvOverwriteExistingDataSource,
					  lvOutputDataSourceComment,
					  lvKeepRecordType,
					  ivKeepOmitFieldNames);
      // On code 1 the copy below still runs. On any other non-zero code the fields keep their
      // earlier values.
      if (lvRC != 0) {
	IDMGException.checkRC((java.awt.Frame) panelManager, lvRC);
	if(lvRC != 1) 
	  return lvRC;
      }

      ivName =  lvName.ivValue;
      // The returned reference is cast to IDMMiningBase, the same value createObject() later
      // passes back when the object is made.
      ivMiningBase = (IDMMiningBase)lvProxyRef.ivRef;
      ivServerName = lvServerName.ivValue;
      ivDatabaseName = lvDatabaseName.ivValue;
      ivTablespaceName = lvTablespaceName.ivValue;
      ivInputSchemaName = lvInputSchemaName.ivValue;
      ivInputDataSourceName = lvInputDataSourceName.ivValue;
      ivOutputType = lvOutputType.ivValue;
      ivOutputSchemaName = lvOutputSchemaName.ivValue;
      ivOutputDataSourceName = lvOutputDataSourceName.ivValue;
      ivOverwriteExistingDataSource = lvOverwriteExistingDataSource.ivValue;
      ivOutputDataSourceComment = lvOutputDataSourceComment.ivValue;      
      // The proxy's keep-record-type value is stored in ivKeepFieldType, the field that update(),
      // createObject() and the summary use.
      ivKeepFieldType = lvKeepRecordType.ivValue;

    } catch( IdmJniException pE ) {
      // A JNI failure yields -1 without checkRC being called, so the caller sees it only through
      // the return value.
      lvRC = -1;
    }
    
    return ( lvRC );
  }

  //------------------------------------------------------------------------------
  public int update() {
    int lvRC = 0;

    // Base settings are written first. A failure with any code but 1 leaves the filter-fields
    // settings unwritten.
    lvRC = super.update();
    if (lvRC != 0) {
      IDMGException.checkRC((java.awt.Frame) panelManager, lvRC);
      if(lvRC != 1) 
        return lvRC;
    }

    // ivMiningBase is not passed here. Only createObject() supplies it, so update() rewrites the
    // fields of the existing object only.
    lvRC = ((IDMFilterFields)proxy).update( ivName, 
				       ivServerName, 
				       ivDatabaseName, 
				       ivTablespaceName, 
				       ivInputSchemaName, 
				       ivInputDataSourceName, 
				       ivOutputType, 
				       ivOutputSchemaName, 
				       ivOutputDataSourceName, 
				       ivOverwriteExistingDataSource,
	                               ivOutputDataSourceComment,
				       ivKeepFieldType,
				       ivKeepOmitFieldNames);
    if (lvRC != 0) {
      IDMGException.checkRC((java.awt.Frame) panelManager, lvRC);
      if(lvRC != 1) 
        return lvRC;
    }

    return ( lvRC );
  }

  //------------------------------------------------------------------------------
  public int createObject() {
    // Receives a reference to the object that createObject makes, so that this view can be pointed
    // at it afterwards.
    IdmProxyRef lvProxyRef = new IdmProxyRef();

    // A static call builds the object from the view's current fields, including ivMiningBase,
    // instead of going through an existing proxy.
    int lvRC = IDMFilterFields.createObject(ivName, 
				       ivMiningBase, 
				       ivServerName, 
				       ivDatabaseName, 
				       ivTablespaceName, 
				       ivInputSchemaName, 
				       ivInputDataSourceName, 
				       ivOutputType, 
				       ivOutputSchemaName, 
				       ivOutputDataSourceName, 
				       ivOverwriteExistingDataSource,
	                               ivOutputDataSourceComment,
				       ivKeepFieldType,
				       ivKeepOmitFieldNames,
				       lvProxyRef);

    if (lvRC != 0) {
      IDMGException.checkRC((java.awt.Frame) panelManager, lvRC);
      if(lvRC != 1) 
        return lvRC;
    }

    //
    // Point this view at the newly created proxy and store the base settings.
    //
    proxy = (IDMBase)lvProxyRef.ivRef;
    // This must come after proxy is reassigned, so that the base settings are written to the new
    // object. A failed creation returns before proxy changes.
    lvRC = super.update();

    if (lvRC != 0) {
      IDMGException.checkRC((java.awt.Frame) panelManager, lvRC);
      if(lvRC != 1) 
        return lvRC;
    }

    return ( lvRC );
  }

  //------------------------------------------------------------------------------
  public int deleteObject() {
    int lvRC = 0;

      // With no proxy there is nothing to delete, and 0 is returned.
      if (proxy != null) {
	try {
	  lvRC = ((IDMFilterFields)proxy).deleteObject();
        } catch( IdmJniException pE ) {
	  // If deleteObject failed due to internal error (or bad proxy),
	  // tell the user which object could not be destroyed.
	  IDMGException.displayInfoDialog(Idmg.getMsg(8212,
                                        new Object[] {pE.toString(),
                                        ivName}),  
				        8212);
	}

	// After a JNI exception lvRC is still 0, so only a code the call actually returned is checked
	// here.
	if (lvRC != 0) {
	  IDMGException.checkRC((java.awt.Frame) panelManager, lvRC);
	  if(lvRC != 1) 
	    return lvRC;
	}
      }

    return ( lvRC );
  }


  //------------------------------------------------------------------------------
  public void getTextSummaryInfo(Vector pTextLabels, Vector pTextInfo) {
    String lvLabel, lvInfo;
    // Fills two parallel vectors with one label and one value per row. Rows with an empty label
    // and an empty value act as blank separators, so both vectors must always grow together.
    lvLabel = lvInfo = "";

    //----
    lvLabel = Idmg.getMsg(8176);
    lvInfo = Idmg.getMsg(6548);
    pTextLabels.addElement(lvLabel);
    pTextInfo.addElement(lvInfo);

    //----
    lvLabel = Idmg.getMsg(8177);
      lvInfo = Idmg.getMsg(6577) +
               " " + ivName;
    pTextLabels.addElement(lvLabel);
    pTextInfo.addElement(lvInfo);

    //----
    lvLabel = "";
    lvInfo = Idmg.getMsg(6059) +
             Idmg.getMsg(8106) + " ";
    // compareTo is called on ivComment, so it must not be null. An empty comment shows message
    // 8401 in its place.
    if (ivComment.compareTo("") != 0) {
      lvInfo = lvInfo + ivComment;
    } else {
      lvInfo = lvInfo + Idmg.getMsg(8401);
    }
    pTextLabels.addElement(lvLabel);
    pTextInfo.addElement(lvInfo);

    //----
    lvLabel = Idmg.getMsg(6671);
    lvInfo = ivServerName;
    pTextLabels.addElement(lvLabel);
    pTextInfo.addElement(lvInfo);

    //----
    lvLabel = "";
    lvInfo = "";
    pTextLabels.addElement(lvLabel);
    pTextInfo.addElement(lvInfo);

    //----
    lvLabel = Idmg.getMsg(6683);
    // Shown as schema.name. A null part prints as "null" through string concatenation.
    lvInfo = ivInputSchemaName + "." + ivInputDataSourceName;
    pTextLabels.addElement(lvLabel);
    pTextInfo.addElement(lvInfo);

    //----
    lvLabel = "";
    lvInfo = "";
    pTextLabels.addElement(lvLabel);
    pTextInfo.addElement(lvInfo);

    //----
    lvLabel = Idmg.getMsg(6166) + Idmg.getMsg(8106);
    // Only the number of field names is shown. ivNF formats it, and message 8398 embeds it; for
    // example, three names put the formatted 3 into that message.
    lvInfo = ivNF.format(ivKeepOmitFieldNames.size());
    lvInfo = Idmg.getMsg(8398, new Object[] {lvInfo});
    pTextLabels.addElement(lvLabel);
    pTextInfo.addElement(lvInfo);

    //----
    lvLabel = Idmg.getMsg(8403) + Idmg.getMsg(8106);
    // A value of 0 selects message 6296, and any other value selects 6217.
    if (ivKeepFieldType == 0)
      lvInfo = Idmg.getMsg(6296);
    else
      lvInfo = Idmg.getMsg(6217);

    pTextLabels.addElement(lvLabel);
    pTextInfo.addElement(lvInfo);

    //----
    lvLabel = "";
    lvInfo = "";
    pTextLabels.addElement(lvLabel);
    pTextInfo.addElement(lvInfo);

    //----
    lvLabel = Idmg.getMsg(8148);
    lvInfo = ivOutputSchemaName + "." + ivOutputDataSourceName;
    pTextLabels.addElement(lvLabel);
    pTextInfo.addElement(lvInfo);
 
    //----
    lvLabel = Idmg.getMsg(8178);
    pTextLabels.addElement(lvLabel);
    // Values 0, 1 and 2 map to messages 6131, 6308 and 6020 in that order.
    if (ivOverwriteExistingDataSource == 0) {
      pTextInfo.addElement(Idmg.getMsg(6131));
    }  else if (ivOverwriteExistingDataSource == 1) {
      pTextInfo.addElement(Idmg.getMsg(6308));
    } else if (ivOverwriteExistingDataSource == 2) {
      pTextInfo.addElement(Idmg.getMsg(6020));
    }

    //----
    lvLabel = Idmg.getMsg(8179);
    // Output type 0 shows message 8180. Every other type shows 8420.
    if (ivOutputType == 0) {
      lvInfo = Idmg.getMsg(8180);
    }  else {
      lvInfo = Idmg.getMsg(8420);
    }
    pTextLabels.addElement(lvLabel);
    pTextInfo.addElement(lvInfo);

  }

  //------------------------------------------------------------------------------
  public int getType() {
    return(FILTER_FIELDS);
  }

  //------------------------------------------------------------------------------
  public int getMaxNumPanels() {
    // Six panels, matching createPanel's types 0 to 5 and the six notebook labels.
    return(6);
  }
  
  //------------------------------------------------------------------------------
  public int[] getActivePanelGroup() {
    int [] lvArray;

    Object obj = null;
    // Manager type 1 also shows the welcome panel (0)
    if (panelManager.getPanelManagerType() == IDMGPanelManager.TASKGUIDE) {
      // The task guide runs all six panel indices, from 0 to 5.
      lvArray = new int[6];
      lvArray[0] = 0;
      lvArray[1] = 1;
      lvArray[2] = 2;
      lvArray[3] = 3;
      lvArray[4] = 4;
      lvArray[5] = 5;
    } else {
      // Other managers skip panel 0, leaving the five pages 1 to 5.
      lvArray = new int[] {1,
			   2, 
			   3,
			   4,
			   5};
    }

    return lvArray;
  }

  //----------------------------------------------------------------------------
  public Vector getNotebookLabels()
  {
    // Six labels, one for each panel type that createPanel builds, listed in the same order.
    Vector lvLabels = new Vector();
    lvLabels.addElement(IDMGBaseSubPanel.getTabLabel());
    lvLabels.addElement(IDMGSelectProcessingFuncPanel.getTabLabel());
    lvLabels.addElement(IDMGPPLInputDataPanel.getTabLabel());
    lvLabels.addElement(IDMGFiltFieldsParamsPanel.getTabLabel());
    lvLabels.addElement(IDMGAggvOutputDataPanel.getTabLabel());
    lvLabels.addElement(IDMGSummaryPanel.getTabLabel());

    return lvLabels;
  }

  //----------------------------------------------------------------------------
  /**
   * Checks that ivKeepOmitFieldNames matches the fields in pSchemaName.pTableName.
   * If necessary, missing fields are removed from ivKeepOmitFieldNames.
   * @param  pSchemaName   name of schema.
   * @param  pTableName    name of table or view.
   * @return true          if successful
   *         false         if failed because, for example, pSchemaName.pTableName
   *                       does not exist.
   */
  public boolean validateFields(String pSchemaName, String pTableName)
  {
    final String methodName = "validateFields()";

    // With no server or no list, nothing is checked and true is returned.
    if (ivServerName != null && ivKeepOmitFieldNames != null) {
      Vector lvDB2Fields = new Vector();
      // lvDB2Fields receives the column names of pSchemaName.pTableName on ivServerName. An empty
      // result is treated as a missing table.
      IDMGDataView.queryDB2Fields(ivServerName, pSchemaName, pTableName, lvDB2Fields);

      // If no match for the schema.table, clear the list
      if (lvDB2Fields.isEmpty()) {
	ivKeepOmitFieldNames.removeAllElements();
	return(false);

      // Else move backwards through the list of fields, removing any that are
      // not in the list of db2 fields.
      } else {
	// Walking from the end keeps the indices of unvisited entries valid while elements are
	// removed. For example, with [A, B, C] and only A and C in the table, i=1 removes B, and i=0
	// still finds A.
	for (int i=ivKeepOmitFieldNames.size()-1; i>=0; i--) {
	  // contains compares with equals, so a name survives only on an exact, case-sensitive match
	  // with a column name.
	  if(lvDB2Fields.contains((String)ivKeepOmitFieldNames.elementAt(i)) == false) {
	    ivKeepOmitFieldNames.removeElementAt(i);
	  }
	}
      }
    }
    return true;
  }

  //----------------------------------------------------------------------------
  public IDMGBaseSubPanel createPanel(int pPanelType) {
    IDMGBaseSubPanel lvPanel = null;

    // A panel type outside 0 to 5 returns null.
    switch (pPanelType) {
      case 0:
	lvPanel = new IDMGWelcomePanel(this);
	break;
      case 1:
	lvPanel = new IDMGSelectProcessingFuncPanel(this);
	break;
      case 2:
	lvPanel = new IDMGPPLInputDataPanel(this, 0);  // 0 to indicate 1 input dsource
	break;
      case 3:
	lvPanel = new IDMGFiltFieldsParamsPanel(this);
	break;
      case 4:
	lvPanel = new IDMGAggvOutputDataPanel(this);
	break;
      case 5:
	lvPanel = new IDMGSummaryPanel(this);
	break;
    }
    return lvPanel;
  }

  //----------------------------------------------------------------------------
  int        ivKeepFieldType;
  /**
   * Field-name list shared with the proxy calls. get() fills it, update() and createObject() send
   * it, validateFields() prunes it, and the summary counts it.
   */
  Vector     ivKeepOmitFieldNames;
  String myClassName = "IDMGFilterFieldsView"; 
}

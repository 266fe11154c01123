/*
 * Keeps a GUI-side copy of a filter-records-using-a-value-set processing setting and moves it to
 * and from an IDMFilterRecordsUsingAValueSet proxy. The setting names an input table and field
 * plus a matching-values table and field. get() loads the superclass settings and then copies the
 * proxy's values out of holder objects. update() and createObject() send the same fields back, and
 * createObject() points the view at the new object before super.update() stores the base settings.
 * Non-zero return codes go to IDMGException.checkRC, and work continues only after 0 or 1.
 * validateFields, validateFields2 and validateTable2 clear field or table names that the database
 * no longer has.
 */
import java.util.Enumeration;
import java.util.Vector;

class IDMGFilterRecordsUsingAValueSetView extends IDMGProcessingSettingsView {
  //------------------------------------------------------------------------------
  IDMGFilterRecordsUsingAValueSetView (IDMFilterRecordsUsingAValueSet 
				       pFilterRecordsUsingAValueSet) {
    // The base view is built around the given proxy first, since get() below reads through that
    // proxy.
    super(pFilterRecordsUsingAValueSet);
    nameString = new String(Idmg.getMsg(6550));
    // With a null proxy nothing is loaded, and createObject() later makes the object from the
    // fields the panels set.
    if (pFilterRecordsUsingAValueSet != null) get();
  }

  //------------------------------------------------------------------------------
  public static Vector createSettingsList(Enumeration pEnum) {
    // Wraps each enumerated proxy in a new view, whose constructor loads its settings. A null
    // enumeration gives an empty list, and an element of another type makes the cast throw
    // ClassCastException.
    Vector lvList = new Vector();

    if (pEnum != null) {
      while (pEnum.hasMoreElements()) {
        IDMFilterRecordsUsingAValueSet lvProxy = (IDMFilterRecordsUsingAValueSet)pEnum.nextElement();
        lvList.addElement(new IDMGFilterRecordsUsingAValueSetView(lvProxy));
      }
      return lvList;
    }
    return lvList;
  }

  //------------------------------------------------------------------------------
  public int get() {
    int lvRC = 0;

    // Superclass settings are read first. Any code other than 0 or 1 returns before the proxy is
    // read.
    lvRC = super.get();
    if (lvRC != 0) {
      IDMGException.checkRC((java.awt.Frame) panelManager, lvRC);
      // A return code of 1 is reported but does not abort
      if(lvRC != 1) 
        return lvRC;
    }

    // The proxy's get() returns each value through a mutable holder. The view's fields are set
    // from them only after the call succeeds or returns 1.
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
    IdmString           lvInputFieldName = new IdmString();
    IdmString           lvMatchingValuesSchemaName = new IdmString();
    IdmString           lvMatchingValuesDataSourceName = new IdmString();
    IdmString           lvMatchingValuesFieldName = new IdmString();

    try {
      // After the values shared with other settings, the last four holders carry the input field
      // name and the matching-values schema, data source and field names.
      lvRC = ((IDMFilterRecordsUsingAValueSet)proxy).get(lvName, 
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
						 lvInputFieldName,
						 lvMatchingValuesSchemaName,
						 lvMatchingValuesDataSourceName,
						 lvMatchingValuesFieldName);
      // On code 1 the copy below still runs. Any other non-zero code leaves the fields as they
      // were.
      if (lvRC != 0) {
	IDMGException.checkRC((java.awt.Frame) panelManager, lvRC);
	if(lvRC != 1) 
	  return lvRC;
      }

      ivName =  lvName.ivValue;
      // The returned reference is cast to IDMMiningBase and kept for createObject().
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
      // Drives the keep/omit summary row: 0 shows one message, and any other value shows another.
      ivKeepRecordType = lvKeepRecordType.ivValue;
      ivInputFieldName = lvInputFieldName.ivValue;
      ivMatchingValuesSchemaName = lvMatchingValuesSchemaName.ivValue;
      ivMatchingValuesDataSourceName = lvMatchingValuesDataSourceName.ivValue;
      ivMatchingValuesFieldName = lvMatchingValuesFieldName.ivValue;

    } catch( IdmJniException pE ) {
    }
    
    // If the proxy call throws, the fields keep their earlier values, and the result is the one
    // left from super.get().
    return ( lvRC );
  }

  //------------------------------------------------------------------------------
  public int update() {
    int lvRC = 0;

    // Base settings are written first. A failure with any code but 1 leaves the value-set settings
    // unwritten.
    lvRC = super.update();
    if (lvRC != 0) {
      IDMGException.checkRC((java.awt.Frame) panelManager, lvRC);
      if(lvRC != 1) 
        return lvRC;
    }

    // ivMiningBase is not sent. Only createObject() supplies it, so this call rewrites the fields
    // of the existing object only.
    lvRC = ((IDMFilterRecordsUsingAValueSet)proxy).update( ivName, 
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
				       ivKeepRecordType,
				       ivInputFieldName,
				       ivMatchingValuesSchemaName,
				       ivMatchingValuesDataSourceName,
				       ivMatchingValuesFieldName);
    if (lvRC != 0) {
      IDMGException.checkRC((java.awt.Frame) panelManager, lvRC);
      if(lvRC != 1) 
        return lvRC;
    }

    return ( lvRC );
  }

  //------------------------------------------------------------------------------
  public int createObject() {
    // Receives a reference to the created object, so the view can be pointed at it below.
    IdmProxyRef lvProxyRef = new IdmProxyRef();

    // A static call creates the object from the view's current fields, including ivMiningBase and
    // the four value-set names.
    int lvRC = IDMFilterRecordsUsingAValueSet.createObject(ivName, 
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
					   ivKeepRecordType,
					   ivInputFieldName,
					   ivMatchingValuesSchemaName,
					   ivMatchingValuesDataSourceName,
					   ivMatchingValuesFieldName,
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
    // This must follow the reassignment of proxy, so the base settings land on the new object. A
    // failed creation returns before proxy changes.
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
	  lvRC = ((IDMFilterRecordsUsingAValueSet)proxy).deleteObject();
        } catch( IdmJniException pE ) {
	  // If deleteObject failed due to internal error (or bad proxy),
	  // tell the user which object could not be destroyed.
	  IDMGException.displayInfoDialog(Idmg.getMsg(8212,
                                        new Object[] {pE.toString(),
                                        ivName}),  
				8212);
	}

	// After a JNI exception lvRC is still 0, so only a code the call actually returned reaches
	// checkRC.
	if (lvRC != 0) {
	  IDMGException.checkRC((java.awt.Frame) panelManager, lvRC);
	  if(lvRC != 1) 
	    return lvRC;
	}
      }

    return ( lvRC );
  }

  //----------------------------------------------------------------------------
  public void getTextSummaryInfo(Vector pTextLabels, Vector pTextInfo) {
    String lvLabel, lvInfo;
    // Fills two parallel vectors with one label and one value per row. Empty label and value pairs
    // act as blank separator rows, so both vectors must always grow in step.
    lvLabel = lvInfo = "";

    //----
    lvLabel = Idmg.getMsg(8176);
    lvInfo = Idmg.getMsg(6550);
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
    // 8401 instead.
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
    lvLabel = Idmg.getMsg(8186);
    // Input table shown as schema.name. A null part prints as "null" through string concatenation.
    lvInfo = ivInputSchemaName + "." + ivInputDataSourceName;
    pTextLabels.addElement(lvLabel);
    pTextInfo.addElement(lvInfo);

    //----
    lvLabel = "";
    lvInfo = "";
    pTextLabels.addElement(lvLabel);
    pTextInfo.addElement(lvInfo);

    //----
    lvLabel = Idmg.getMsg(8187);
    // Matching-values table, also shown as schema.name under its own label, message 8187.
    lvInfo = ivMatchingValuesSchemaName + "." + ivMatchingValuesDataSourceName;
    pTextLabels.addElement(lvLabel);
    pTextInfo.addElement(lvInfo);

    //----
    lvLabel = "";
    lvInfo = "";
    pTextLabels.addElement(lvLabel);
    pTextInfo.addElement(lvInfo);

    //----
    lvLabel = Idmg.getMsg(8209) + 
              Idmg.getMsg(8106);
    // The two field rows show the stored names unchanged. A name cleared by validateFields or
    // validateFields2 shows as an empty value.
    lvInfo = ivInputFieldName;
    pTextLabels.addElement(lvLabel);
    pTextInfo.addElement(lvInfo);

    //----
    lvLabel = Idmg.getMsg(6491) + 
              Idmg.getMsg(8106);
    lvInfo = ivMatchingValuesFieldName;
    pTextLabels.addElement(lvLabel);
    pTextInfo.addElement(lvInfo);

    //----
    lvLabel = Idmg.getMsg(6235) + Idmg.getMsg(8106);
    // A value of 0 selects message 6296, and any other value selects 6217.
    if (ivKeepRecordType == 0)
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
    return(FILTER_RECORDS_USING_VALUE_SET);
  }

  //------------------------------------------------------------------------------
  public int getMaxNumPanels() {
    // Seven panels, matching createPanel's types 0 to 6 and the seven notebook labels.
    return(7);
  }
  
  //------------------------------------------------------------------------------
  public int[] getActivePanelGroup() {
    int [] lvArray;

    Object obj = null;
    // Manager type 1 also shows the welcome panel (0)
    if (panelManager.getPanelManagerType() == IDMGPanelManager.TASKGUIDE) {
      // The task guide runs all seven panel indices, from 0 to 6.
      lvArray = new int[7];
      lvArray[0] = 0;
      lvArray[1] = 1;
      lvArray[2] = 2;
      lvArray[3] = 3;
      lvArray[4] = 4;
      lvArray[5] = 5;
      lvArray[6] = 6;
    } else {
      // Other managers skip panel 0, leaving the six pages 1 to 6.
      lvArray = new int[] {1,
			   2,
			   3,
			   4,
			   5,
			   6};
    }

    return lvArray;
  }

  //----------------------------------------------------------------------------
  public Vector getNotebookLabels()
  {
    // Seven labels in createPanel's order. IDMGPPLInputDataPanel supplies two of them, one for
    // each of its two instances.
    Vector lvLabels = new Vector();
    lvLabels.addElement(IDMGBaseSubPanel.getTabLabel());
    lvLabels.addElement(IDMGSelectProcessingFuncPanel.getTabLabel());
    lvLabels.addElement(IDMGPPLInputDataPanel.getTabLabel1());
    lvLabels.addElement(IDMGPPLInputDataPanel.getTabLabel2());
    lvLabels.addElement(IDMGFiltRecUseValSetParamsPanel.getTabLabel());
    lvLabels.addElement(IDMGAggvOutputDataPanel.getTabLabel());
    lvLabels.addElement(IDMGSummaryPanel.getTabLabel());

    return lvLabels;
  }

  //----------------------------------------------------------------------------
  /**
   * Checks that ivInputFieldName matches a field in pSchemaName.pTableName.
   * If not, ivInputFieldName is cleared.
   * @param  pSchemaName   name of schema.
   * @param  pTableName    name of table or view.
   * @return true          if successful
   *         false         if failed because, for example, pSchemaName.pTableName
   *                       does not exist.
   */
  public boolean validateFields(String pSchemaName, String pTableName)
  {
    final String methodName = "validateFields()";

    // With no server or no input field name, nothing is checked and true is returned.
    if (ivServerName != null && ivInputFieldName != null) {
      Vector lvDB2Fields = new Vector();
      // lvDB2Fields receives the column names of pSchemaName.pTableName on ivServerName. An empty
      // result is treated as a missing table.
      IDMGDataView.queryDB2Fields(ivServerName, pSchemaName, pTableName, lvDB2Fields);

      // If no match for the schema.table, set to ""
      if (lvDB2Fields.isEmpty()) {
	ivInputFieldName = "";
	return(false);

      // Else check lvDB2Fields for this field name
      } else {
	// contains compares with equals, so the name is kept only on an exact, case-sensitive match.
	// Otherwise it becomes "", and the method still returns true.
	if(lvDB2Fields.contains(ivInputFieldName) == false) {
	  ivInputFieldName = "";
	}
      }
    }
    return true;
  }

  //----------------------------------------------------------------------------
  /**
   * Checks that ivMatchingValuesFieldName matches a field in pSchemaName.pTableName.
   * If not, ivMatchingValuesFieldName is cleared.
   * @param  pSchemaName   name of schema.
   * @param  pTableName    name of table or view.
   * @return true          if successful
   *         false         if failed because, for example, pSchemaName.pTableName
   *                       does not exist.
   */
  public boolean validateFields2(String pSchemaName, String pTableName)
  {
    final String methodName = "validateFields()";

    // Same check as validateFields, but applied to ivMatchingValuesFieldName. With no server or no
    // name, it returns true without querying.
    if (ivServerName != null && ivMatchingValuesFieldName != null) {
      Vector lvDB2Fields = new Vector();
      // The columns come from ivServerName, the server currently stored in this view.
      IDMGDataView.queryDB2Fields(ivServerName, pSchemaName, pTableName, lvDB2Fields);

      // If no match for the schema.table, set to ""
      if (lvDB2Fields.isEmpty()) {
	ivMatchingValuesFieldName = "";
	return(false);

      // Else check lvDB2Fields for this field name
      } else {
	// An exact, case-sensitive match keeps the name. Otherwise it is cleared to "", and true is
	// still returned.
	if(lvDB2Fields.contains(ivMatchingValuesFieldName) == false) {
	  ivMatchingValuesFieldName = "";
	}
      }
    }
    return true;
  }

  //----------------------------------------------------------------------------
  /**
   * When the server changes, checks that the matching values table still
   * exists on the new server.  Doesn't care what the table contains.
   * @param  pDataViewName  name of the new server
   * @return false          if the server changed and the table has no fields there
   *         true           otherwise
   */
  protected boolean validateTable2(String pDataViewName)
  {
    final String methodName = "validateTable2";

    // The traces print only when myUnitTest is set.
    if (myUnitTest) System.out.println(myClassName+"."+methodName+" newServerName = "+pDataViewName);

    // A null server or a null matching-values name skips every check, and the method ends with
    // true.
    if(ivServerName != null && 
       ivMatchingValuesSchemaName != null && 
       ivMatchingValuesDataSourceName != null) {

      // Only validate if the server has been changed
      if (ivServerName.equals(pDataViewName) == false && 
	  ivServerName.equals("") == false){
	// Reached only when pDataViewName differs from ivServerName and ivServerName is non-empty. The
	// columns are looked up on the new server, not the current one.
	Vector lvDB2Fields = new Vector();
	IDMGDataView.queryDB2Fields(pDataViewName,
				    ivMatchingValuesSchemaName, 
				    ivMatchingValuesDataSourceName, 
				    lvDB2Fields);
	if (lvDB2Fields.isEmpty()) { // table.schema doesn't exist anymore
	  if (myUnitTest) System.out.println(myClassName+"."+methodName+
					     " returning false.  Table has no cols.");
	  // Both table names are cleared, so no matching-values table remains.
	  // ivMatchingValuesFieldName is not touched here.
	  ivMatchingValuesSchemaName       = "";
	  ivMatchingValuesDataSourceName   = "";
	  return false;
	}
	// The table has columns on the new server, so its schema and data source names are kept.
	return true;
      }

      if (myUnitTest) System.out.println(myClassName+"."+methodName+
					 " returning true.  New server ("+pDataViewName+
					 ") == old server ("+ivServerName+")");
      // Reached when the new server equals the stored one or no server was stored yet. Nothing is
      // queried, and the names stay as they are.
      return true;
    }

    if (myUnitTest) System.out.println(myClassName+"."+methodName+
				       " returning true.  Old values are null.");
    return true;
  }

  //----------------------------------------------------------------------------
  public IDMGBaseSubPanel createPanel(int pPanelType) {
    IDMGBaseSubPanel lvPanel = null;

    // A panel type outside 0 to 6 returns null.
    switch (pPanelType) {
      case 0:
	lvPanel = new IDMGWelcomePanel(this);
	break;
      case 1:
	lvPanel = new IDMGSelectProcessingFuncPanel(this);
	break;
      case 2:
	// Panel types 2 and 3 are the same input-data panel class, created with modes 1 and 2,
	// matching the two input-data tab labels.
	lvPanel = new IDMGPPLInputDataPanel(this, 1); 
	break;
      case 3:
	lvPanel = new IDMGPPLInputDataPanel(this, 2);
	break;
      case 4:
	lvPanel = new IDMGFiltRecUseValSetParamsPanel(this);
	break;
      case 5:
	lvPanel = new IDMGAggvOutputDataPanel(this);
	break;
      case 6:
	lvPanel = new IDMGSummaryPanel(this);
	break;
    }
    return lvPanel;
  }

  //----------------------------------------------------------------------------
  int        ivKeepRecordType;
  /**
   * The input field name is checked by validateFields and shown in the summary.
   */
  String     ivInputFieldName;
  /**
   * The matching-values schema and data source are cleared together by validateTable2 when the
   * table has no columns on a new server.
   */
  String     ivMatchingValuesSchemaName;
  String     ivMatchingValuesDataSourceName;
  /**
   * The matching-values field name is checked by validateFields2.
   */
  String     ivMatchingValuesFieldName;

  /**
   * Turns on the System.out traces in validateTable2.
   */
  boolean myUnitTest = false;
  /**
   * Prefix used in the validateTable2 trace lines.
   */
  String myClassName = "IDMGFilterRecordsUsingAValueSetView"; 
}

/*
 * Wraps a range-based discretization settings object, held in the inherited proxy, as a
 * panel-edited view. It works like the quantile view but names two tables: an input table with the
 * field to discretize, and a range table whose boundary, flag and value column names are stored
 * with it. get() loads the iv fields, and update() and createObject() save them. Every non-zero
 * return code passes through IDMGException.checkRC, where a code of 1 lets the method continue.
 * validateFields() checks the input table, while validateFields2() and validateTable2() check the
 * range table. createPanel(), getActivePanelGroup(), getNotebookLabels() and getMaxNumPanels()
 * must agree on seven panel indexes, 0 to 6.
 */
import java.awt.Frame;
import java.util.Enumeration;
import java.util.Vector;

class IDMGDiscretizationUsingRangesView extends IDMGProcessingSettingsView {
    // data
    String ivInputFieldName;
    /**
     * Schema of the range table; validateTable2() clears it together with ivRangeDataSourceName
     * when that table has no columns on a new server.
     */
    String ivRangeSchemaName; 
    String ivRangeDataSourceName; 
    /**
     * Column names checked by validateFields2(); each one is cleared on its own if the queried
     * table lacks it.
     */
    String ivBoundaryFieldName;
    String ivFlagFieldName;
    String ivValueFieldName;
    String ivNewFieldName;

    // debug
    boolean myUnitTest   = false;
    /**
     * Used only as a prefix in the myUnitTest trace output of validateTable2().
     */
    String myClassName = "IDMGDiscretizationUsingRangesView";

    // static
    static public Vector createSettingsList(Enumeration enumIn) {
	// A null enumeration gives an empty vector. Each element is cast to
	// IDMDiscretizationUsingRanges, so any other type throws ClassCastException.
	Vector newvec = new Vector();
	IDMDiscretizationUsingRanges dur;

	// wrap each object retrieved from the database in a view
	if (enumIn!=null) {
	    while(enumIn.hasMoreElements()) {
		dur = (IDMDiscretizationUsingRanges)enumIn.nextElement();
		newvec.addElement(new IDMGDiscretizationUsingRangesView(dur));
	    }
	}
	return newvec;
    }

    // constructor
    IDMGDiscretizationUsingRangesView(IDMDiscretizationUsingRanges dur) {
	super(dur);
	nameString      = new String(Idmg.getMsg(6545));

	// With a null settings object no load happens and the fields keep their defaults. The return
	// code of get() is ignored.
	if (dur!=null)
	    get();
    }

    public int get() {
	int rc;

	// Base settings load first. A code of 1 is shown but loading continues; any other non-zero
	// code returns before the range fields are read.
	rc = super.get();
	if (rc!=0) {
	    IDMGException.checkRC((Frame)panelManager,rc);
	    if (rc!=1)
		return rc;
	}

	// Fresh holders act as output parameters that the proxy fills; their values are copied out
	// after a 0 or 1 return code.
	IdmString         name          = new IdmString();
	IdmProxyRef       miningBase    = new IdmProxyRef();
	IdmString         serverName    = new IdmString();
	IdmString         databaseName  = new IdmString();
	IdmString         tablespaceName= new IdmString();
	IdmString         inputSchemaTableName= new IdmString();
	IdmString         inputDataTableName= new IdmString();
	IdmInt            outputType    = new IdmInt();
	IdmString         appendSchemaTableName= new IdmString();
	IdmString         appendDataTableName= new IdmString();
	IdmInt            overwriteExistingFlag = new IdmInt();
	IdmString         comment       = new IdmString();

	// local
	IdmString         inputFieldName= new IdmString();
	IdmString         rangeSchemaName= new IdmString(); 
	IdmString         rangeDataSourceName= new IdmString(); 
	IdmString         boundaryFieldName= new IdmString();
	IdmString         flagFieldName = new IdmString();
	IdmString         valueFieldName= new IdmString();
	IdmString         newFieldName  = new IdmString();

	try {
	    // The argument order must match the proxy's get signature: the shared settings first, then
	    // the input field, the range table, its three columns and the new field.
	    rc = ((IDMDiscretizationUsingRanges)proxy).get(name,
							   miningBase,
							   serverName,
							   databaseName,
							   tablespaceName,
							   inputSchemaTableName,
							   inputDataTableName,
							   appendSchemaTableName,
							   appendDataTableName,
							   overwriteExistingFlag,
							   comment,
							   inputFieldName,
							   rangeSchemaName,
							   rangeDataSourceName,
							   boundaryFieldName,
							   flagFieldName,
							   valueFieldName,
							   newFieldName);
	    if (rc!=0) {
		IDMGException.checkRC((Frame)panelManager,rc);
		if (rc!=1)
		    return rc;
	    }
	   
	    // Reached only on a return code of 0 or 1, so an earlier return keeps the old field
	    // values.
	    ivName                         = (String)       name.ivValue;
	    ivMiningBase                   = (IDMMiningBase)miningBase.ivRef;
	    ivServerName                   = (String)       serverName.ivValue;
	    ivDatabaseName                 = (String)       databaseName.ivValue;
	    ivTablespaceName               = (String)       tablespaceName.ivValue;
	    ivInputSchemaName              = (String)       inputSchemaTableName.ivValue;
	    ivInputDataSourceName          = (String)       inputDataTableName.ivValue;
	    ivOutputType                   = (int)          outputType.ivValue;
	    ivOutputSchemaName             = (String)       appendSchemaTableName.ivValue;
	    ivOutputDataSourceName         = (String)       appendDataTableName.ivValue;
	    ivOverwriteExistingDataSource  = (int)          overwriteExistingFlag.ivValue;
	    ivOutputDataSourceComment      = (String)       comment.ivValue;

	    ivInputFieldName               = (String)       inputFieldName.ivValue;
	    ivRangeSchemaName              = (String)       rangeSchemaName.ivValue;
	    ivRangeDataSourceName          = (String)       rangeDataSourceName.ivValue;
	    ivBoundaryFieldName            = (String)       boundaryFieldName.ivValue;
	    ivFlagFieldName                = (String)       flagFieldName.ivValue;
	    ivValueFieldName               = (String)       valueFieldName.ivValue;
	    ivNewFieldName                 = (String)       newFieldName.ivValue;

	} catch (IdmJniException e) {
	    // A JNI exception bypasses checkRC, so no dialog appears. The view is left as it was
	    // before the call, and -1 is returned.
	    rc = -1;
	}
	return rc;

    }

    public int update() {
	int rc;

	// The base settings update must succeed, or return 1, before the range-specific update is
	// attempted.
	rc = super.update();
	if (rc!=0) {
	    IDMGException.checkRC((Frame)panelManager,rc);
	    if (rc!=1)
		return rc;
	}

	// Sends every range field back. The mining base and output type are not part of this call.
	rc = ((IDMDiscretizationUsingRanges)proxy).update(ivName,
							  ivServerName,
							  ivDatabaseName,
							  ivTablespaceName,
							  ivInputSchemaName,
							  ivInputDataSourceName,
							  ivOutputSchemaName,
							  ivOutputDataSourceName,
							  ivOverwriteExistingDataSource,
							  ivOutputDataSourceComment,
							  ivInputFieldName,
							  ivRangeSchemaName,
							  ivRangeDataSourceName,
							  ivBoundaryFieldName,
							  ivFlagFieldName,
							  ivValueFieldName,
							  ivNewFieldName);

	if (rc!=0) {
	    IDMGException.checkRC((Frame)panelManager,rc);
	    if (rc!=1) 
		return rc;
	}

	return rc;
    }

    public int createObject() {
	int rc;
	IdmProxyRef pref = new IdmProxyRef();
	
	// Builds the new database object from the current fields; pref receives the reference to it.
	rc = IDMDiscretizationUsingRanges.createObject(
        		ivName,
        		ivMiningBase,
        		ivServerName,
        		ivDatabaseName,
        		ivTablespaceName,
        		ivInputSchemaName,
        		ivInputDataSourceName,
        		ivOutputSchemaName,
        		ivOutputDataSourceName,
        		ivOverwriteExistingDataSource,
        		ivOutputDataSourceComment,
        		ivInputFieldName,
        		ivRangeSchemaName,
        		ivRangeDataSourceName,
        		ivBoundaryFieldName,
                        ivFlagFieldName,
        		ivValueFieldName,
        		ivNewFieldName,
        		pref);

	if (rc!=0) {
	    IDMGException.checkRC((Frame)panelManager,rc);
	    if (rc!=1) {
		return rc;
	    }
	}
	
	// The new reference replaces proxy before super.update() saves the base settings, so that save
	// follows creation.
	proxy = (IDMBase) pref.ivRef;
	rc = super.update();
	if (rc!=0) {
	    IDMGException.checkRC((Frame)panelManager,rc);
	    if (rc!=1) 
		return rc;
	}
	return rc;
    }

    public int deleteObject() {
	int rc=0;
	
	// No proxy means nothing to delete, so the method returns 0.
	if (proxy!=null) {
	    try {
		rc = ((IDMDiscretizationUsingRanges)proxy).deleteObject();
	    } catch (IdmJniException e) {
		// On a JNI failure the dialog shows the exception text and ivName. rc remains 0, so 0 is
		// returned.
		IDMGException.displayInfoDialog(
			    Idmg.getMsg(8212, new Object[] { ((Throwable)e).toString(), ivName }),8212);
	    }
	    if (rc!=0) {
		IDMGException.checkRC((Frame)panelManager,rc);
		if (rc!=1) {
		    return rc;
		}
	    }
	}
	return rc;
    }

    public void getTextSummaryInfo(Vector fieldNames, Vector fieldValues) {
	// Names and values are appended in step so the two vectors stay index-aligned. Blank pairs act
	// as separators.
	String     tempString = "";

	fieldNames.addElement(Idmg.getMsg(8176));   // Type
	fieldValues.addElement(Idmg.getMsg(6545));  // Discretization using Ranges

	fieldNames.addElement(Idmg.getMsg(8177));   // Name
	fieldValues.addElement(Idmg.getMsg(6577)+" "+ivName); 

	fieldNames.addElement("");  
	tempString = Idmg.getMsg(6059) + Idmg.getMsg(8106) + " ";
	// An empty ivComment shows the placeholder message; a null one would throw on compareTo.
	if (ivComment.compareTo("") !=0 ) {
	    tempString += ivComment; 
	} else {
	    tempString += Idmg.getMsg(8401);  // None specified
	}
	fieldValues.addElement(tempString);

	fieldNames.addElement(Idmg.getMsg(6671));    // Database:
	fieldValues.addElement((String)ivServerName);

	fieldNames.addElement("");    
	fieldValues.addElement("");    

	fieldNames.addElement(Idmg.getMsg(8186));    // Input 
	fieldValues.addElement(ivInputSchemaName + "." + ivInputDataSourceName);

	fieldNames.addElement("");
	fieldValues.addElement("");
	
	// Joins the schema and table with a dot, so null parts appear as the text null.
	fieldNames.addElement(Idmg.getMsg(8187));   //Range:
	fieldValues.addElement(ivRangeSchemaName + "." + ivRangeDataSourceName);

	fieldNames.addElement("");
	fieldValues.addElement("");

	fieldNames.addElement(Idmg.getMsg(8183));  //Input Field for Discretization:
	fieldValues.addElement(ivInputFieldName);

	fieldNames.addElement(Idmg.getMsg(8188));  //Range Boundary Field:
	fieldValues.addElement(ivBoundaryFieldName);

	fieldNames.addElement(Idmg.getMsg(6685));
	fieldValues.addElement(ivFlagFieldName);

	fieldNames.addElement(Idmg.getMsg(6686));
	fieldValues.addElement(ivValueFieldName);

	fieldNames.addElement(Idmg.getMsg(8185));  //New Field:
	fieldValues.addElement(ivNewFieldName);

	fieldNames.addElement("");
	fieldValues.addElement("");

	fieldNames.addElement(Idmg.getMsg(8148));  // Output:
	fieldValues.addElement(ivOutputSchemaName + "." + ivOutputDataSourceName); //Schema.dataSourceName
 
	fieldNames.addElement(Idmg.getMsg(8178));      // Overwrite:
	// Only the values 0, 1 and 2 produce a message; any other value adds no entry to fieldValues.
	if (ivOverwriteExistingDataSource==0)
	    fieldValues.addElement(Idmg.getMsg(6131));   // No
	else if (ivOverwriteExistingDataSource==1)
	    fieldValues.addElement(Idmg.getMsg(6308));   // Yes
	else if (ivOverwriteExistingDataSource==2)
	    fieldValues.addElement(Idmg.getMsg(6020));   // Delete First
	
	fieldNames.addElement(Idmg.getMsg(8179));      // Output Type:
	// 0 selects the columns message; every other value selects the rows message.
	if (ivOutputType==0)
	   fieldValues.addElement(Idmg.getMsg(8180));    // COLUMNS
	else
	    fieldValues.addElement(Idmg.getMsg(8420));    // ROWS
    }

    public int getType() {  
	return DISCRETIZATION_USING_RANGES;
    } 

    public int getMaxNumPanels() {
	// Seven panels, matching indexes 0 to 6 in createPanel().
	return 7;
    }


    public int [] getActivePanelGroup() {
	int [] apanels = null;
	
	// panel indexes as used by createPanel(); manager type 1 also gets the welcome panel (0)
	if (panelManager.getPanelManagerType() == IDMGPanelManager.TASKGUIDE) 	
	    apanels = (new int [] { 0, 1, 2, 3, 4, 5, 6 });
	else
	    apanels = (new int [] { 1, 2, 3, 4, 5, 6 });

	return apanels;
    }

    public Vector getNotebookLabels() {
	Vector labels = new Vector();

	// Labels follow panel order. getTabLabel1 and getTabLabel2 fill slots 2 and 3 for the two
	// input data panels.
	labels.addElement(IDMGBaseSubPanel.getTabLabel());
	labels.addElement(IDMGSelectProcessingFuncPanel.getTabLabel());
	labels.addElement(IDMGPPLInputDataPanel.getTabLabel1());
	labels.addElement(IDMGPPLInputDataPanel.getTabLabel2());
	labels.addElement(IDMGDURParamsPanel.getTabLabel());
	labels.addElement(IDMGAggvOutputDataPanel.getTabLabel());
	labels.addElement(IDMGSummaryPanel.getTabLabel());

	return labels;
    }

    public boolean validateFields(String tableSchema, String tableName) {
	String methodName="validateFields()";
	Vector list = new Vector();

	// With no chosen field or server the check is skipped and the table is accepted.
	if (ivInputFieldName==null || ivServerName==null)
	    return true;

	IDMGDataView.queryDB2Fields(ivServerName, tableSchema, tableName, list);
	if (list.isEmpty()) {
	    // The table view has no cols, reset the old values 
	    ivInputFieldName = "";
	    return false;
	}

	// Make sure old col name is there
	if (!list.contains(ivInputFieldName)) {
	    // Reset the col name
	    ivInputFieldName = "";
	}
	return true;
    }

    public boolean validateFields2(String tableSchema, String tableName) {
	String     methodName="validateFields()";
	Vector	list = new Vector();

      // Only the three range columns are checked. If any of them is null, the table is accepted
      // without a query.
      if (ivBoundaryFieldName==null || ivFlagFieldName==null || ivValueFieldName==null)
	    return true;

	// Columns are looked up on ivServerName, in the schema and table passed in.
	IDMGDataView.queryDB2Fields(ivServerName, tableSchema, tableName, list);
	// An empty column list clears all three choices and rejects the table.
	if (list.isEmpty()) {
	    // The table view has no cols, reset the old values
	    ivBoundaryFieldName = "";
	    ivFlagFieldName = "";
	    ivValueFieldName = "";
	    return false;
	}

	// Make sure old col name is there
	if (!list.contains(ivBoundaryFieldName)) {
	    // Reset the col name
	    ivBoundaryFieldName = "";
	}
	// Each column is checked separately, so only missing ones are cleared and the result stays
	// true. For example, a table lacking only the flag column clears ivFlagFieldName alone.
	if (!list.contains(ivFlagFieldName)) {
	    // Reset the col name
	    ivFlagFieldName = "";
	}
	if (!list.contains(ivValueFieldName)) {
	    // Reset the col name
	    ivValueFieldName = "";
	}
	return true;
    }

    protected boolean validateTable2(String newServerName) {
	String     methodName="validateTable2";
	
	// Trace lines print only when myUnitTest is set, and it is initialised to false.
	if (myUnitTest) System.out.println(myClassName+"."+methodName+" newServerName = "+newServerName);

	// Any missing old value means there is nothing to revalidate, so the method returns true.
	if (ivServerName==null || ivRangeSchemaName==null || ivRangeDataSourceName==null) {
	    // there are no old values
	    if (myUnitTest) System.out.println(myClassName+"."+methodName+" returning true.  Old values are null.");
	    return true;
	}

	// An unchanged server, or an empty old server name, keeps the range table as is. For example,
	// an old value of "" returns true for any new server.
	if (ivServerName.equals(newServerName) || ivServerName.equals("")) {
	    // the server did not change OR old server name was empty
	    if (myUnitTest) System.out.println(myClassName+"."+methodName+" returning true.  New server ("+newServerName+") == old server ("+ivServerName+")");
	    return true;
	} 

        // Reached only when the server changed. The old range table name is looked up on
        // newServerName.
        Vector      fields=new Vector();

	IDMGDataView.queryDB2Fields(newServerName, ivRangeSchemaName, ivRangeDataSourceName, fields);
	// No columns on the new server clears the range schema and table and returns false.
	if (fields.isEmpty()) {
	    if (myUnitTest) System.out.println(myClassName+"."+methodName+" returning false.  Table has no cols.");
	    // The table view has no cols, reset the old values 
	    ivRangeSchemaName     = "";
	    ivRangeDataSourceName = "";
	    return false;
	} 

	// the old field names are assumed to still exist in the new database
	return true;
    }

    public IDMGBaseSubPanel createPanel(int panelType) {
	IDMGBaseSubPanel panel = null;
	
	// Indexes 2 and 3 build the same input data panel class with modes 1 and 2, matching tab
	// labels 1 and 2. An unknown index returns null.
	switch (panelType) {
	case 0:
	    panel = new IDMGWelcomePanel(this);
	    break;

	case 1:
	    panel = new IDMGSelectProcessingFuncPanel(this);
	    break;

	case 2:
	    panel = new IDMGPPLInputDataPanel(this, 1);
	    break;

	case 3:
	    panel = new IDMGPPLInputDataPanel(this, 2);
	    break;

	case 4:
	    panel = new IDMGDURParamsPanel(this);
	    break;

	case 5:
	    panel = new IDMGAggvOutputDataPanel(this);
	    break;

	case 6:
	     panel = new IDMGSummaryPanel(this);
	     break;

	default:
	    break;
	}
	return panel;
    }
}

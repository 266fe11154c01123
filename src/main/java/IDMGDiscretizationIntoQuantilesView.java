/*
 * Wraps a quantile discretization settings object, reached through the inherited proxy, as a view
 * that panels edit. get() copies the object's stored settings into the iv fields, and the panels
 * change those fields. update() and createObject() write the fields back, and getTextSummaryInfo()
 * renders them as paired name and value lists. get() and update() run the superclass step before
 * their own, while createObject() runs it after. Every non-zero return code goes through
 * IDMGException.checkRC: a code of 1 lets the method carry on, and any other code is returned at
 * once.
 */
import java.awt.Frame;
import java.util.Enumeration;
import java.util.Vector;

class IDMGDiscretizationIntoQuantilesView extends IDMGProcessingSettingsView {
    // data
    String ivInputFieldName;
    /**
     * Number of quantiles, passed unchanged to the proxy and shown in the summary as text
     * formatted by ivNF.
     */
    int    ivNQuantiles;
    String ivNewFieldName;

    String myClassName = "IDMGDiscretizationIntoQuantilesView";

    // static
    static public Vector createSettingsList(Enumeration enumIn) {
	// A null enumeration yields an empty vector. Every element must be an
	// IDMDiscretizationIntoQuantiles, or the cast throws ClassCastException.
	Vector newvec = new Vector();
	IDMDiscretizationIntoQuantiles    diq;

	// wrap each object retrieved from the database in a view
	if (enumIn!=null) {
	    while(enumIn.hasMoreElements()) {
		diq = (IDMDiscretizationIntoQuantiles)enumIn.nextElement();
		newvec.addElement(new IDMGDiscretizationIntoQuantilesView(diq));
	    }
	}
	return newvec;
    }

    // constructor
    IDMGDiscretizationIntoQuantilesView(IDMDiscretizationIntoQuantiles diq) {
	super(diq);
	nameString    = new String(Idmg.getMsg(6544));

	// A null settings object leaves the iv fields at their defaults. The return code of get() is
	// dropped here.
	if (diq!=null)
	    get();
    }


    public int get() {
	int rc;

	// Base settings load first. A code of 1 is shown by checkRC but loading goes on; any other
	// non-zero code stops here before the quantile fields are read.
	rc = super.get();
	if (rc!=0)  {
	    IDMGException.checkRC((Frame)panelManager,rc);
	    if (rc!=1)
		return rc;
	}

	// These holders are output parameters: the proxy fills their ivValue or ivRef, and the values
	// are copied into the fields below.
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
	IdmInt            nQuantiles    = new IdmInt();
	IdmString         newFieldName  = new IdmString();

	try {

	    // Arguments must follow the order of the proxy's get signature exactly, and each holder is
	    // passed in fresh.
	    rc = ((IDMDiscretizationIntoQuantiles)proxy).get(name,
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
							     nQuantiles,
							     newFieldName);
	    if (rc!=0) {
		IDMGException.checkRC((Frame)panelManager,rc);
		if (rc!=1) {
		    return rc;
		}
	    }

	    // Fields are overwritten only after the call returns 0 or 1, so an earlier return leaves
	    // the previous values in place.
	    ivName                         = (String)       name.ivValue;
	    ivMiningBase                   = (IDMMiningBase) miningBase.ivRef;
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
	    ivNQuantiles                   = (int)          nQuantiles.ivValue;
	    ivNewFieldName                 = (String)       newFieldName.ivValue;

	} catch (IdmJniException e) {
	    // A JNI failure skips checkRC, so no message is shown. The caller gets -1, and none of the
	    // assignments above have run.
	    rc = -1;
	}

	return rc;
    }

    public int update() {
	int rc;

	// Base settings are saved before the quantile-specific ones. A failure other than code 1
	// returns before the proxy update runs.
	rc = super.update();
	if (rc!=0) {
	    IDMGException.checkRC((Frame)panelManager,rc);
	    if (rc!=1)
		return rc;
	}

	// Writes back the fields that get() reads, except the mining base and output type, which this
	// call does not take.
	rc = ((IDMDiscretizationIntoQuantiles)proxy).update(ivName,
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
							    ivNQuantiles,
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
	
	// Creates the database object from the current fields and receives the new reference in pref.
	rc = IDMDiscretizationIntoQuantiles.createObject(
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
							 ivNQuantiles,
							 ivNewFieldName,
        		pref);

	if (rc!=0) {
	    IDMGException.checkRC((Frame)panelManager,rc);
	    if (rc!=1) {
		return rc;
	    }
	}
	
	// proxy is replaced before super.update() runs, so the base save follows the creation of the
	// new object.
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
	
	// With no proxy nothing is deleted, and 0 is returned.
	if (proxy!=null) {
	    try {
		rc = ((IDMDiscretizationIntoQuantiles)proxy).deleteObject();
	    } catch (IdmJniException e) {
		// A JNI failure is shown in an info dialog with the exception text and the settings name.
		// rc stays 0, so the method then returns 0.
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
	// Each step appends to fieldNames and fieldValues together, so index i of one labels index i
	// of the other. Empty pairs act as spacer rows.
	String     tempString = "";

	fieldNames.addElement(Idmg.getMsg(8176));   // Type
	fieldValues.addElement(Idmg.getMsg(6544));  // Discretization into Quantiles

	fieldNames.addElement(Idmg.getMsg(8177));   // Name
	fieldValues.addElement(Idmg.getMsg(6577)+" "+ivName); 

	fieldNames.addElement("");   
	tempString = Idmg.getMsg(6059) + Idmg.getMsg(8106) + " ";
	// compareTo needs a non-null ivComment. An empty comment shows the placeholder message
	// instead.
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

	fieldNames.addElement(Idmg.getMsg(6683));    // Input:
	fieldValues.addElement(ivInputSchemaName + "." + ivInputDataSourceName); //Schema.dataSourceName

	fieldNames.addElement("");
	fieldValues.addElement("");
	
	fieldNames.addElement(Idmg.getMsg(8183));  //Input Field for Discretization:
	fieldValues.addElement(ivInputFieldName);

	fieldNames.addElement(Idmg.getMsg(8184));  //Number of Quantiles:
	// ivNF is inherited and turns the count into display text.
	fieldValues.addElement(ivNF.format(ivNQuantiles)); 

	fieldNames.addElement(Idmg.getMsg(8185));  //New Field:
	fieldValues.addElement(ivNewFieldName);

	fieldNames.addElement("");
	fieldValues.addElement("");

	fieldNames.addElement(Idmg.getMsg(8148));  // Output:
	fieldValues.addElement(ivOutputSchemaName + "." + ivOutputDataSourceName); //Schema.dataSourceName

	fieldNames.addElement(Idmg.getMsg(8178));      // Overwrite:
	// Only 0, 1 and 2 map to a message; any other value appends nothing to fieldValues.
	if (ivOverwriteExistingDataSource==0)
	    fieldValues.addElement(Idmg.getMsg(6131));   // No
	else if (ivOverwriteExistingDataSource==1)
	    fieldValues.addElement(Idmg.getMsg(6308));   // Yes
	else if (ivOverwriteExistingDataSource==2)
	    fieldValues.addElement(Idmg.getMsg(6020));   // Delete First
	
	fieldNames.addElement(Idmg.getMsg(8179));      // Output Type:
	// 0 selects the columns message, and every other value shows the rows message.
	if (ivOutputType==0)
	   fieldValues.addElement(Idmg.getMsg(8180));    // COLUMNS
	else
	   fieldValues.addElement(Idmg.getMsg(8420));    // ROWS
    }

    public int getType() {  
	return DISCRETIZATION_INTO_QUANTILES;
    } 

    public int getMaxNumPanels() {
	// Matches the six panel indexes, 0 to 5, that createPanel() builds.
	return 6;
    }

    public int [] getActivePanelGroup() {
	int apanels[] = null;

	// panel indexes as used by createPanel(); manager type 1 also gets the welcome panel (0)
	if (panelManager.getPanelManagerType() == IDMGPanelManager.TASKGUIDE) 	
	    apanels = (new int [] {0, 1, 2, 3, 4, 5});
	else
	    apanels = (new int [] {1, 2, 3, 4, 5});
	return apanels;
    }


    public Vector getNotebookLabels() {
	Vector labels = new Vector();

	// One label per panel, added in createPanel() index order from 0 to 5.
	labels.addElement(IDMGBaseSubPanel.getTabLabel());
	labels.addElement(IDMGSelectProcessingFuncPanel.getTabLabel());
	labels.addElement(IDMGPPLInputDataPanel.getTabLabel());
	labels.addElement(IDMGDIQParamsPanel.getTabLabel());
	labels.addElement(IDMGAggvOutputDataPanel.getTabLabel());
	labels.addElement(IDMGSummaryPanel.getTabLabel());

	return labels;
    }

    public boolean validateFields(String tableSchema, String tableName) {
	String methodName="validateFields()";
	Vector list = new Vector();

	// Without a server or a chosen field there is nothing to check, so the table is accepted
	// without a query.
	if (ivServerName==null || ivInputFieldName==null)
	    return true;

	// Fills list with the column names of tableSchema.tableName on ivServerName.
	IDMGDataView.queryDB2Fields(ivServerName, tableSchema, tableName, list);
	// If the table has no columns, the field choice is cleared and the table is rejected.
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
	// A chosen field that the table lacks is cleared above, but the table is still accepted.
	return true;
    }

    public IDMGBaseSubPanel createPanel(int panelType) {
	IDMGBaseSubPanel panel = null;
	
	// Index 2 builds the input data panel with mode 0. An unknown index returns null.
	switch (panelType) {
	case 0:
	    panel = new IDMGWelcomePanel(this);
	    break;

	case 1:
	    panel = new IDMGSelectProcessingFuncPanel(this);
	    break;

	case 2:
	    panel = new IDMGPPLInputDataPanel(this, 0);
	    break;

	case 3:
	    panel = new IDMGDIQParamsPanel(this);
	    break;

	case 4:
	    panel = new IDMGAggvOutputDataPanel(this);
	    break;

	case 5:
	     panel = new IDMGSummaryPanel(this);
	     break;

	default:
	    break;
	}
	return panel;
    }
}

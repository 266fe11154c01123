/*
 * Connects the settings GUI to an IDMAggregateValues proxy. The constructor reads the proxy's
 * attributes into the inherited fields, and createSettingsList builds one view per proxy. get,
 * update, createObject and deleteObject move those field values between the view and the proxy,
 * each calling the superclass where it does and sharing one return-code rule: a non-zero rc is
 * shown through IDMGException.checkRC on the panel manager frame, and only rc 1 lets the method go
 * on. The other methods feed the notebook: summary label/value pairs, the active panel indices,
 * tab labels and panel creation by index.
 */
import java.awt.Frame;
import java.text.NumberFormat;
import java.util.Enumeration;
import java.util.Vector;

class IDMGAggregateValuesView extends IDMGProcessingSettingsView
{
	/**
	 * Aggregation list handed to the proxy's get, update and createObject calls;
	 * getTextSummaryInfo reports only its size.
	 */
	Vector ivAggregationSeq;
	NumberFormat nf;
	
	IDMGAggregateValuesView(IDMAggregateValues id_aggregateValues) 
	{ 
  	super(id_aggregateValues);
    nameString      = new String(Idmg.getMsg(6534));
		// The vector must exist before get() runs, because get passes it to the proxy.
		ivAggregationSeq = new Vector();
		
		// With a null proxy the read is skipped, so the fields keep whatever the superclass
		// constructor set.
		if (id_aggregateValues != null) get();
	}
	
	//============================================================
	// Method to build a list of views, one for each aggregate
	// values object in the enumeration.
	//============================================================
	public static Vector createSettingsList(Enumeration idmProxyRefs)
	{
		IDMAggregateValues id_aggregateValues;
		Vector settingsViewList = new Vector();
		
	  	//-----------------------------------------------------------------------
  	// Load settings list
  	//-----------------------------------------------------------------------
  	if (idmProxyRefs != null)
  	{
    		// Each element is cast to IDMAggregateValues, so an element of another type throws
    		// ClassCastException.
    		while(idmProxyRefs.hasMoreElements())
    		{
	  		id_aggregateValues = (IDMAggregateValues)idmProxyRefs.nextElement();
	  		settingsViewList.addElement(new IDMGAggregateValuesView(id_aggregateValues));
			}
		}
		// A null enumeration yields an empty vector rather than null.
		return settingsViewList;
	}

	//============================================================
	// Method to get the attributes of the data object
	//============================================================
	public int get()
	{
		int rc = 0;
		
	  	// Base-class attributes are read first; after checkRC, rc 1 still goes on to read this
	  	// class's fields, and any other non-zero code ends the read.
	  	rc = super.get();
		if (rc != 0)
		{
	  			IDMGException.checkRC((Frame)panelManager,rc);
	  			if (rc != 1) return rc;
	  	}
	
		//**********************************************************	      
		//get data by invoking the proper method on the proxy
		//**********************************************************
	 	IdmString name_idmString 			= new IdmString();
	 	// These holder objects are out-parameters that the proxy fills; their values are copied
	 	// into the view fields only after the call succeeds.
	 	IdmProxyRef miningBase_idmRef   = new IdmProxyRef();
	  	IdmString serverName_idmString	= new IdmString();
	  	IdmString databaseName_idmString= new IdmString();
	  	IdmString tablespaceName_idmString= new IdmString();
		IdmString inputDataSchema_idmString	= new IdmString();
		IdmString inputDataSource_idmString= new IdmString();
		IdmInt outputType_idmInt          = new IdmInt();
		IdmString outputDataSchema_idmString	= new IdmString();
		IdmString outputDataSource_idmString= new IdmString();
		IdmInt overwriteExistingDataSource_idmInt = new IdmInt();
		IdmString outputDataSourceComment_idmString= new IdmString();
	
		try
		{
		  	// Arguments are positional and must follow the order of the proxy's get signature.
		  	rc = ((IDMAggregateValues)proxy).get(name_idmString,
				 miningBase_idmRef,			
		  		 serverName_idmString,		
		  		 databaseName_idmString,	
		  		 tablespaceName_idmString,	
					 inputDataSchema_idmString,
					 inputDataSource_idmString,
					 outputType_idmInt,
					 outputDataSchema_idmString,
					 outputDataSource_idmString,
					 overwriteExistingDataSource_idmInt,
					 outputDataSourceComment_idmString,
			  	  ivAggregationSeq
			  );
			  
		  	if (rc != 0)
		  	{
		  			IDMGException.checkRC((Frame)panelManager,rc);
		  			if (rc != 1) return rc;
		  	}
	  		
	  		//************************************************************	      
	  		//set fields of the view with the proxy data
	  		//************************************************************
      		ivName     				= (String)name_idmString.ivValue;
      		// The proxy reference comes back untyped and is cast to the mining base this object
      		// belongs to.
      		ivMiningBase			= (IDMMiningBase)miningBase_idmRef.ivRef;
      		ivServerName     		= (String)serverName_idmString.ivValue;
      		ivDatabaseName     		= (String)databaseName_idmString.ivValue;
      		ivTablespaceName  		= (String)tablespaceName_idmString.ivValue;
			ivInputSchemaName  	= (String)inputDataSchema_idmString.ivValue;
			ivInputDataSourceName  	= (String)inputDataSource_idmString.ivValue;
      		// The holder value is cast to int, so the output type and overwrite mode are stored as
      		// plain codes.
      		ivOutputType     		= (int)outputType_idmInt.ivValue;
      		ivOutputSchemaName    	= (String)outputDataSchema_idmString.ivValue;
      		ivOutputDataSourceName= (String)outputDataSource_idmString.ivValue;
			ivOverwriteExistingDataSource = (int)overwriteExistingDataSource_idmInt.ivValue;
      		ivOutputDataSourceComment = (String)outputDataSourceComment_idmString.ivValue;
		}
    		catch(IdmJniException ije)
    		{
    	   	//---------------------------------------------------------------------------
    	   	// Report the failure to the caller
    	   	//---------------------------------------------------------------------------
    	   	rc = -1;
    	   	}
    	 	
	  	// If the proxy throws IdmJniException, no field is assigned and -1 is returned without
	  	// checkRC being called.
	  	return rc;
	}
	
	//============================================================
	// Method to update properties of the data object
	//============================================================
	public int update() 
	{
		int rc = 0;
		
	  	// Base-class attributes are written first, and the same rc rule decides whether this
	  	// class's attributes are written too.
	  	rc = super.update();
		if (rc != 0)
		{
	  			IDMGException.checkRC((Frame)panelManager,rc);
	  			if (rc != 1) return rc;
	  	}
	  		
	// Unlike createObject, update sends no mining base, so that link cannot be changed through
	// this call.
	rc = ((IDMAggregateValues)proxy).update(ivName,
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
									ivAggregationSeq
							  );
						  
	  	if (rc != 0)
	  	{
			IDMGException.checkRC((Frame)panelManager,rc);
			if (rc != 1) return rc;
	  	}

	  	return rc;	  	
	 	
	}

	//============================================================
	// Method to create properties of the data object
	//============================================================
	public int createObject() 
	{
		int rc = 0;

	  	IdmProxyRef idm_aggregateValuesRef = new IdmProxyRef();
	  	
	  	// The static factory creates the object on the proxy side and returns the new proxy
	  	// through the holder in the last argument.
	  	rc = IDMAggregateValues.createObject( ivName,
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
														ivAggregationSeq,
			  	  		idm_aggregateValuesRef);
									
	  if (rc != 0)
	  {
		  			IDMGException.checkRC((Frame)panelManager,rc);
		  			if (rc != 1) return rc;
	  }

	  // The view's proxy is replaced only when creation returned 0 or 1.
	  proxy = (IDMBase)idm_aggregateValuesRef.ivRef;
	  	
	  	// super.update writes the base-class attributes through the proxy, so it must run after
	  	// the new proxy is assigned.
	  	rc = super.update();
		if (rc != 0)
		{
	  			IDMGException.checkRC((Frame)panelManager,rc);
	  			if (rc != 1) return rc;
	  	}
	  		
	  return rc;
	 	
	}


	//============================================================
	// Method to delete the properties of the data object
	//============================================================
	public int deleteObject()
	{
		int rc = 0;
			
	  	//**********************************************************	      
	  	// call the delete method of the proxy
	  	//**********************************************************
	   	try
	   	{
			// With no proxy there is nothing to delete and rc stays 0.
			if (proxy != null) rc = ((IDMAggregateValues)proxy).deleteObject();
		}
		catch(IdmJniException ije)
		{
		  	//---------------------------------------------------------------------------
		  	// Display error
		  	//---------------------------------------------------------------------------
		  	String errorString = Idmg.getMsg(8212,new Object[] {ije.toString(),ivName});
		  	// The failure is shown in an info dialog and rc is set to 0, so checkRC is skipped and
		  	// the caller sees success.
		  	IDMGException.displayInfoDialog(errorString); 
			rc = 0;
		}
		
		if (rc != 0)
		{
	  			IDMGException.checkRC((Frame)panelManager,rc);
	  			if (rc != 1) return rc;
	  	}
	    	
		return rc;
	}

	//============================================================
	public void getTextSummaryInfo(Vector labels,Vector values)
	{
		// labels and values are parallel vectors: each entry adds one label and one value, keeping
		// the two at equal indices.
		labels.addElement(Idmg.getMsg(8176));	
		values.addElement(Idmg.getMsg(6534));
		
		labels.addElement(Idmg.getMsg(8177));
		values.addElement(Idmg.getMsg(6577)+" "+ivName);
		
		labels.addElement("");
		String s = Idmg.getMsg(6059)+Idmg.getMsg(8106)+" ";
		// An empty comment is replaced by message 8401, so the line never ends in a bare
		// separator.
		if (ivComment.compareTo("") != 0) s = s + ivComment;
		else s = s + Idmg.getMsg(8401);
		values.addElement(s);

		labels.addElement(Idmg.getMsg(6671));
		values.addElement(ivServerName);
	
		labels.addElement("");
		values.addElement("");
		
		labels.addElement(Idmg.getMsg(6683));
		// Shown as schema.table, for example SALES.ORDERS.
		values.addElement(ivInputSchemaName+"."+ivInputDataSourceName);
		
		labels.addElement("");
		values.addElement("");

		// Number of aggregations
		int aggrSize = ivAggregationSeq.size();
		// The count goes through ivNF first, so 3 aggregations become "3" in message 8398.
		String formattedValue = ivNF.format(aggrSize);
		s = Idmg.getMsg(8398,new Object[] {formattedValue});
		labels.addElement(Idmg.getMsg(6237)+Idmg.getMsg(8106));
		values.addElement(s);
		
		labels.addElement("");
		values.addElement("");
		
		labels.addElement(Idmg.getMsg(8148));
		values.addElement(ivOutputSchemaName+"."+ivOutputDataSourceName);
		
		// Overwrite mode of the output data source
		labels.addElement(Idmg.getMsg(8178));
		// Overwrite codes 0, 1 and 2 each pick their own message.
		if (ivOverwriteExistingDataSource == 0)
			values.addElement(Idmg.getMsg(6131));
		else if (ivOverwriteExistingDataSource == 1)
			values.addElement(Idmg.getMsg(6308));
		else if (ivOverwriteExistingDataSource == 2)
			values.addElement(Idmg.getMsg(6020));

		// Output type
		labels.addElement(Idmg.getMsg(8179));
		// Code 0 shows message 8180; any other value shows 8420.
		if (ivOutputType == 0)
			values.addElement(Idmg.getMsg(8180));
		else
			values.addElement(Idmg.getMsg(8420));
		
	}

	//============================================================
	public boolean validateFields(String schema, String table)
	{
		//Check that that the fields were selected from the table
		//in the DB2 Database. We do this by gathering the DB2 field
		//information and if that call comes back empty, it's pretty
		//simple to figure out that the fields were not selected from
		//the table in the DB2 Database.
		if (ivServerName == null) return true;//if no server name, then return success!
		
		// queryDB2Fields fills this vector with the field information for schema.table on
		// ivServerName; an empty result means no fields were found, so validation fails.
		Vector tempVector = new Vector();
		IDMGDataView.queryDB2Fields(ivServerName, schema, table, 
									tempVector);		
		if (tempVector.isEmpty()) return false;
		return true;
	}
			
	//============================================================
	// Method to return the type of the data object
	//============================================================
	public int getType() {return AGGREGATE_VALUES;}

	//============================================================
	public int getMaxNumPanels() { return 6; }

	//============================================================
	public int[] getActivePanelGroup()
	{
		int[] activePanels;
		int tp = panelManager.getPanelManagerType();
		
		
		// The task guide gets all six panels, starting with welcome panel 0; any other manager
		// type gets panels 1 to 5.
		if (tp == IDMGPanelManager.TASKGUIDE)
		{
			activePanels  = new int[6];
			activePanels[0]            = 0;
			activePanels[1]         = 1;			
			activePanels[2]        = 2;
			activePanels[3]         = 3;
			activePanels[4]  = 4;
			activePanels[5]         = 5;			
		}
		else
		{
			activePanels = new int[] {1, 2, 3, 4, 5};
		}

		return activePanels;
	}
	
	//============================================================
	public Vector getNotebookLabels()
	{
        	// The six labels are in the same order as the indices 0 to 5 that createPanel accepts.
        	Vector v = new Vector();
        	v.addElement(IDMGBaseSubPanel.getTabLabel());
        	v.addElement(IDMGSelectProcessingFuncPanel.getTabLabel());
		v.addElement(IDMGPPLInputDataPanel.getTabLabel());
		v.addElement(IDMGAggvParamsPanel.getTabLabel());
		v.addElement(IDMGAggvOutputDataPanel.getTabLabel());
		v.addElement(IDMGSummaryPanel.getTabLabel());
		return v;
	}

	//============================================================
	public IDMGBaseSubPanel createPanel(int type)
	{
		IDMGBaseSubPanel panel = null;
	  		
		// An index outside 0 to 5 matches no case and returns null.
		switch(type)
		{
		case 0:
	  		panel = new IDMGWelcomePanel(this);
			break;
		case 1:
			panel = new IDMGSelectProcessingFuncPanel(this);
			break;
		case 2:
			panel = new IDMGPPLInputDataPanel(this,0);
			break;
		case 3:
			panel = new IDMGAggvParamsPanel(this);
			break;
		case 4:
			panel = new IDMGAggvOutputDataPanel(this);
			break;
		case 5:
			panel = new IDMGSummaryPanel(this);
			break;
		}
      
		return panel;
	}

}

/*
 * Edits one value-mapping processing setting through a multi-panel GUI, keeping its state in
 * fields that are exchanged with an IDMMapValues proxy. get() pulls every general and mapping
 * setting from the proxy into the fields, while update() and createObject() push the same fields
 * back and also call the base class for its own part. Each proxy call follows one return-code
 * rule: 0 continues, 1 is reported through IDMGException.checkRC and then continues, and any other
 * value is reported and returned at once. The panel methods agree on seven panels indexed 0 to 6,
 * and the validate methods clear field or table names that a queried table no longer offers.
 */
import java.awt.Frame;
import java.util.Enumeration;
import java.util.Vector;

class IDMGMapValuesView extends IDMGProcessingSettingsView
{
    /**
     * Class name prefixed to the debug lines that validateTable2 prints.
     */
    String myClassName = "IDMGMapValuesView";
    /**
     * Gates the debug printing in validateTable2; while false, nothing is printed.
     */
    boolean myUnitTest = false;

    //Mapvalues specific members 
    int ivValueMappingType;
    String ivInputFieldName; //name of the input field to be mapped
    String ivMappingSchemaName; //name of the schema of the lookup table
    String ivMappingDataSourceName; //name of the table with the lookup values
	String ivMappingLookupField; //name of the field whose values will be looked up
	String ivMappingValueField; //name of the field whose values will be output 
	String ivNewFieldName; //name of the new output field containing the mapped values
    
    /**
     * Wraps an existing proxy, or makes an empty view for a new object when mapValues is null;
     * only a non-null proxy triggers get(), so a new view keeps default field values until the
     * panels fill them.
     */
    IDMGMapValuesView(IDMMapValues mapValues)
    {
        super(mapValues);
        
        nameString = new String(Idmg.getMsg(6554));

        if (mapValues != null)
            get();
    }

	/* Creates a GUI view for each IDMMapValues object in the enumeration.
	 */
	public static Vector createSettingsList(Enumeration settings)
	{
		Vector views = new Vector();

		if (settings != null)
		{
			while (settings.hasMoreElements())
			{
				IDMMapValues proxy = (IDMMapValues)settings.nextElement();
				IDMGMapValuesView view = new IDMGMapValuesView(proxy);
				views.addElement(view);
			}
		}
		return(views);
	}

    /**
     * Loads the base settings through super.get(), then all general and mapping values through one
     * proxy call; if that call returns a code other than 0 or 1, none of the fields below are
     * touched.
     */
    public int get()
    {
        int rc;
        
        rc = super.get();
        if (rc != 0)
        {
            IDMGException.checkRC((Frame)panelManager, rc);
            if (rc != 1)
                return rc;
        }        
        //Mapvalues specific declarations
        IdmString ivInputFieldNameHolder = new IdmString();
        IdmString ivMappingSchemaNameHolder = new IdmString();
        IdmString ivMappingDataSourceNameHolder = new IdmString();
        IdmString ivMappingLookupFieldHolder = new IdmString();
        IdmString ivMappingValueFieldHolder = new IdmString();
        IdmString ivNewFieldNameHolder = new IdmString();
        IdmInt ivValueMappingTypeHolder = new IdmInt();

        //Declarations for the general processing settings
        IdmString nameHolder = new IdmString();
        IdmProxyRef microLibraryHolder = new IdmProxyRef();
        IdmString ivServerNameHolder = new IdmString();
        IdmString ivDatabaseNameHolder = new IdmString();
        IdmString ivTablespaceNameHolder = new IdmString();
        IdmString ivInputSchemaNameHolder = new IdmString();
        IdmString ivInputDataSourceNameHolder = new IdmString();
        IdmInt ivOutputTypeHolder = new IdmInt();
        IdmString ivOutputSchemaNameHolder = new IdmString();
        IdmString ivOutputDataSourceNameHolder = new IdmString();
        IdmInt ivOverwriteExistingDataSourceHolder = new IdmInt();
        IdmString ivOutputDataSourceCommentHolder = new IdmString();

        try
        {
            // The argument order must match the proxy's get signature: name, mining base, the
            // general input and output settings, then the seven mapping values; swapping two
            // holders of the same type would still compile and would cross two fields.
            rc = ((IDMMapValues)proxy).get(nameHolder, 
                                          microLibraryHolder, 
                                          ivServerNameHolder, 
                                          ivDatabaseNameHolder, 
                                          ivTablespaceNameHolder,
                                          ivInputSchemaNameHolder, 
                                          ivInputDataSourceNameHolder,
									 	  ivOutputTypeHolder, 
										  ivOutputSchemaNameHolder, 
										  ivOutputDataSourceNameHolder,
			                              ivOverwriteExistingDataSourceHolder, 
			                              ivOutputDataSourceCommentHolder,
                                          ivValueMappingTypeHolder,
                                          ivInputFieldNameHolder, 
                                          ivMappingSchemaNameHolder, 
                                          ivMappingDataSourceNameHolder,
                                          ivMappingLookupFieldHolder, 
                                          ivMappingValueFieldHolder, 
                                          ivNewFieldNameHolder);
            if (rc != 0)
            {
                IDMGException.checkRC((Frame)panelManager, rc);
                if (rc != 1)
                    return rc;
            }
            ivName = nameHolder.ivValue;
            // The mining base arrives as an untyped reference and is cast here; the catch below
            // handles only IdmJniException.
            this.ivMiningBase = (IDMMiningBase)microLibraryHolder.ivRef;
            ivServerName = ivServerNameHolder.ivValue;
            ivDatabaseName = ivDatabaseNameHolder.ivValue;
            ivTablespaceName = ivTablespaceNameHolder.ivValue;
            ivInputSchemaName = ivInputSchemaNameHolder.ivValue;
            ivInputDataSourceName = ivInputDataSourceNameHolder.ivValue;
            ivOutputType = ivOutputTypeHolder.ivValue;
            ivOutputSchemaName = ivOutputSchemaNameHolder.ivValue;
            ivOutputDataSourceName = ivOutputDataSourceNameHolder.ivValue;
            ivOverwriteExistingDataSource = ivOverwriteExistingDataSourceHolder.ivValue;
            ivOutputDataSourceComment = ivOutputDataSourceCommentHolder.ivValue;
            ivValueMappingType = ivValueMappingTypeHolder.ivValue;
            ivInputFieldName = ivInputFieldNameHolder.ivValue;
            ivMappingSchemaName = ivMappingSchemaNameHolder.ivValue;
            ivMappingDataSourceName = ivMappingDataSourceNameHolder.ivValue;
            ivMappingLookupField = ivMappingLookupFieldHolder.ivValue;
            ivMappingValueField = ivMappingValueFieldHolder.ivValue;
            ivNewFieldName = ivNewFieldNameHolder.ivValue;
        }
        catch (IdmJniException e)
        {
            // This failure code is returned without a checkRC call, so no message is shown for it
            // here.
            rc = -1;
        }
        
        // If the proxy call throws IdmJniException, rc is set to the failure code -1.
        return rc;
    }


    /**
     * Writes the base settings through super.update() first, then sends every field except the
     * mining base to the proxy; the proxy call is not inside a try, so an IdmJniException from it
     * is not caught here.
     */
    public int update()
    {
        int rc = super.update();
        if (rc != 0)
        {
            IDMGException.checkRC((Frame)panelManager, rc);
            if (rc != 1)
                return rc;
        }        
        // Same value order as in get(), without the mining base; proxy must already be set, by
        // get() through the constructor or by createObject().
        rc = ((IDMMapValues)proxy).update( ivName, 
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
                                          ivValueMappingType,
                                          ivInputFieldName, 
                                          ivMappingSchemaName, 
                                          ivMappingDataSourceName,
										  ivMappingLookupField, 
										  ivMappingValueField, 
										  ivNewFieldName);
        if (rc != 0)
        {
            IDMGException.checkRC((Frame)panelManager, rc);
            if (rc != 1)
                return rc;
        }
        return rc;
    }

    /**
     * Creates a new mapping object from the current fields, takes the returned reference as the
     * new proxy, and only then calls super.update(), once proxy points at the new object.
     */
    public int createObject()
    {
        int rc;
        // Out-parameter through which the static createObject hands back the new object's
        // reference.
        IdmProxyRef microLibraryHolder = new IdmProxyRef();

        rc = IDMMapValues.createObject(ivName, 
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
			                          ivValueMappingType,
			                          ivInputFieldName, 
			                          ivMappingSchemaName, 
			                          ivMappingDataSourceName,
									  ivMappingLookupField, 
									  ivMappingValueField, 
			               			  ivNewFieldName, 
			               			  microLibraryHolder);
        if (rc != 0)
        {
            IDMGException.checkRC((Frame)panelManager, rc);
            if (rc != 1)
                return rc;
        }
        
        // proxy is replaced only when creation returned 0 or 1; on any other code the earlier
        // proxy, possibly null, is kept.
        proxy = (IDMBase)(microLibraryHolder.ivRef);

        rc = super.update();
        if (rc != 0)
        {
            IDMGException.checkRC((Frame)panelManager, rc);
            if (rc != 1)
                return rc;
        }        

        return rc;
    }
	
	/**
	 * Deletes the proxied object if there is one; with no proxy it returns 0 and does nothing.
	 */
	public int deleteObject()
	{
		int rc = 0; 
		if (proxy != null)
		{	
			try
			{
				rc = ((IDMMapValues)proxy).deleteObject();
			}
			catch (IdmJniException e)
			{
				// A JNI failure is shown in an info dialog with the exception text and the setting
				// name, and rc stays 0, so this method still returns 0.
				IDMGException.displayInfoDialog(Idmg.getMsg(8212, new Object[] {e.toString(), ivName}), 8212);
			}

			if (rc != 0)
			{
				IDMGException.checkRC((Frame)panelManager, rc);
				if (rc != 1)
					return rc;
			}
		}	
		return rc;
	}


    /**
     * Appends rows to two parallel vectors, each label added with its value so that index i of
     * both vectors belongs to one row; a pair of empty strings makes a blank spacer row.
     */
    public void getTextSummaryInfo(Vector labels, Vector values)
    {
    		String temp = new String("");
    		temp = Idmg.getMsg(8176);
            labels.addElement(temp); 
            temp = Idmg.getMsg(6554);
            values.addElement(temp);

            temp = Idmg.getMsg(8177);
            labels.addElement(temp); 
            temp = Idmg.getMsg(6577) + " " + ivName;
            values.addElement(temp);
        
            // An empty label lets the comment line stand alone; a fallback message replaces an
            // empty comment.
            labels.addElement("");
            temp = Idmg.getMsg(6059) + Idmg.getMsg(8106) + " ";
            if (ivComment.compareTo("") != 0)
                temp = temp + ivComment;
            else
                temp = temp + Idmg.getMsg(8401);
            values.addElement(temp);
        
            labels.addElement(Idmg.getMsg(6671));
            values.addElement(ivServerName);
    	
    		labels.addElement("");
    		values.addElement("");
    		labels.addElement(Idmg.getMsg(8186));
   			// Table names are shown as schema.table, so schema S and table T give S.T; a null part
   			// prints as the text null.
   			temp = ivInputSchemaName + "." + ivInputDataSourceName;
    		values.addElement(temp);

    		labels.addElement("");
    		values.addElement("");
    		labels.addElement(Idmg.getMsg(8187));
   			temp = ivMappingSchemaName + "." + ivMappingDataSourceName;
    		values.addElement(temp);
    		
    		labels.addElement("");
    		values.addElement("");
    		temp = Idmg.getMsg(8192);
    		labels.addElement(temp);
    		values.addElement(ivInputFieldName);

    		temp = Idmg.getMsg(8193);
    		labels.addElement(temp);
    		values.addElement(ivMappingLookupField);
    		
    		temp = Idmg.getMsg(8194);
    		labels.addElement(temp);
    		values.addElement(ivMappingValueField);
    		
    		temp = Idmg.getMsg(6198) + Idmg.getMsg(8106);
    		labels.addElement(temp);
    		
    		// Type 0 selects one message and any other value the other.
    		if (ivValueMappingType == 0)
    			temp = Idmg.getMsg(6082);
    		else
    			temp = Idmg.getMsg(6439);
    		values.addElement(temp);
    		
    		labels.addElement(Idmg.getMsg(8185));
    		values.addElement(ivNewFieldName);	
    		
    		labels.addElement("");
    		values.addElement("");

            //output         
            labels.addElement(Idmg.getMsg(8148));
            temp = ivOutputSchemaName + "." + ivOutputDataSourceName;
            values.addElement(temp);
        
            labels.addElement(Idmg.getMsg(8178));
            // Overwrite modes 0, 1 and 2 each map to their own message.
            if (ivOverwriteExistingDataSource == 0)
                values.addElement(Idmg.getMsg(6131));
            else if (ivOverwriteExistingDataSource == 1)
                values.addElement(Idmg.getMsg(6308));
            else if (ivOverwriteExistingDataSource == 2)
                values.addElement(Idmg.getMsg(6020));
            
            labels.addElement(Idmg.getMsg(8179));
            // Output type 0 selects message 8180; every other value selects 8420.
            if (ivOutputType == 0 )
                values.addElement(Idmg.getMsg(8180));
            else
                values.addElement(Idmg.getMsg(8420));
    }



    public int getType()
    {
        return MAP_VALUES;
    }

    /**
     * Seven panels, matching cases 0 to 6 in createPanel and the seven notebook labels; these
     * three must change together.
     */
    public int getMaxNumPanels()
    {
        return 7;
    }

    /**
     * A task guide walks through all seven panels starting at welcome panel 0; any other panel
     * manager skips it and shows panels 1 to 6.
     */
    public int[] getActivePanelGroup()
    {
    	int panels[] = null;
		if (panelManager.getPanelManagerType() == IDMGPanelManager.TASKGUIDE)
        {
        	panels = new int[7];
    		panels[0] = 0;
        	panels[1] = 1;
        	panels[2] = 2;
        	panels[3] = 3;
        	panels[4] = 4;
        	panels[5] = 5;
        	panels[6] = 6;
        }
        else
        {
        	panels = new int[] {1, 2, 3, 4, 5, 6};
        }
       	return panels;
    }

	/**
	 * Labels are added in panel index order, so label i names the panel that createPanel(i)
	 * builds; the input-data panel has two labels, one per instance.
	 */
	public Vector getNotebookLabels()
	{
		Vector memberLabels = new Vector();
		memberLabels.addElement(IDMGBaseSubPanel.getTabLabel());
		memberLabels.addElement(IDMGSelectProcessingFuncPanel.getTabLabel());
		memberLabels.addElement(IDMGPPLInputDataPanel.getTabLabel1());
		memberLabels.addElement(IDMGPPLInputDataPanel.getTabLabel2());
		memberLabels.addElement(IDMGMapValParamsPanel.getTabLabel());
		memberLabels.addElement(IDMGAggvOutputDataPanel.getTabLabel());
		memberLabels.addElement(IDMGSummaryPanel.getTabLabel());
		return memberLabels;
	}

    /**
     * validateFields() verifies that the fields in this table can be found in the given dataSource, and schema.
     * If the fields cannot be found, set the value of all field names to "".
     */
    public boolean validateFields(String dataSourceName, String schemaName)
    {
        String fName = "validateFields()";
        // With no server or no input field there is nothing to check, so true is returned. An
        // empty column list clears the field and returns false, while a field missing from a
        // non-empty list is cleared but still returns true; only the input field is checked.
        if ( (ivServerName == null) || (ivInputFieldName == null) )
            return true;

        Vector fields = new Vector();
        IDMGDataView.queryDB2Fields(ivServerName, dataSourceName, schemaName, fields);
        if (fields.isEmpty())
        {
            ivInputFieldName = "";
            return false;
        }

        if (! fields.contains(ivInputFieldName) )
        {
            ivInputFieldName = "";
        }
        return true;
    }

    /**
     * validateFields2() verifies that the fields in this table can be found in the given dataSource, and schema.
     * If the fields cannot be found, set the value of all field names to "".
     */
    public boolean validateFields2(String dataSourceName, String schemaName)
    {
        String fName = "validateFields2()";
		
        
        // Unlike validateFields, missing values return false here. Each mapping field is checked
        // on its own: with the lookup column present and the value column absent, only the value
        // field is cleared and true is returned.
        if ( (ivServerName == null) || (ivMappingLookupField == null) || (ivMappingValueField == null) )
            return false;

        Vector fields = new Vector();
        IDMGDataView.queryDB2Fields(ivServerName, dataSourceName, schemaName, fields);
        if (fields.isEmpty())
        {
            ivMappingLookupField = "";
            ivMappingValueField = "";
            return false;
        }

        if (! fields.contains(ivMappingLookupField) )
            ivMappingLookupField = "";
        if (! fields.contains(ivMappingValueField) )
            ivMappingValueField = "";
        return true;
    }

    protected boolean validateTable2( String inputServerName )
    {
    	// Checks whether the stored mapping table still has columns on a newly chosen server.
    	String methName = "validateTable2";

        if (myUnitTest)
            System.out.println(myClassName + "." + methName + " newServerName = " + inputServerName);
            

        // Nothing is stored yet to check, so the new server is accepted.
        if (ivServerName == null || ivMappingSchemaName == null || ivMappingDataSourceName == null)
        {
            if (myUnitTest)
                System.out.println(myClassName + "." + methName + " returning true.  Old values are null.");
            return true;
        }

        // An unchanged server, or an empty old server, needs no query.
        if (ivServerName.equals(inputServerName) || ivServerName.equals("") )
        {
            if (myUnitTest)
                System.out.println(myClassName + "." + methName + " returning true.  New server (" + inputServerName +
                    ") == old server (" + ivServerName + ")");
            return true;
        }

        Vector fields = new Vector();
        // The old mapping table is looked up on the new server; if no columns come back, both
        // table name parts are cleared and false is returned, while ivServerName is left as it is.
        IDMGDataView.queryDB2Fields(inputServerName, ivMappingSchemaName, ivMappingDataSourceName, fields);
        if (fields.isEmpty())
        {
            if (myUnitTest)
                System.out.println(myClassName + "." + methName + " returning false.  Table has no cols.");
            //No columns found on the new server: reset the mapping table name.
            ivMappingSchemaName = "";
            ivMappingDataSourceName = "";
            return false;
        }
        return true;


    }


    /**
     * Builds panel number which, in the same index order as getNotebookLabels; indices 2 and 3
     * both build the input-data panel, passed 1 or 2 to match its two tab labels, and an index
     * outside 0 to 6 returns null.
     */
    public IDMGBaseSubPanel createPanel(int which)
        {
            IDMGBaseSubPanel pp = null;


            switch (which)
            {
                case 0:
                    pp = new IDMGWelcomePanel(this);
                    break;

                case 1:
                    pp = new IDMGSelectProcessingFuncPanel(this);
                    break;

                case 2:
                    pp = new IDMGPPLInputDataPanel(this, 1);
                    break;

                case 3:
                    pp = new IDMGPPLInputDataPanel(this, 2);
                    break;

                case 4:
                    pp = new IDMGMapValParamsPanel(this);
                    break;
                    
				case 5:
					pp = new IDMGAggvOutputDataPanel(this);
 					break;
				case 6:
                    pp = new IDMGSummaryPanel(this);
                    break;
                default:
            }
            return (pp);
        }
}

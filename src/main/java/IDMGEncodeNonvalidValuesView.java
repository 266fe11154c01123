/*
 * Holds the settings of one encode-nonvalid-values processing function for the GUI and copies them
 * between its fields and a native proxy object. get() reads the superclass settings first and then
 * this function's own settings from the proxy into the iv fields. update() writes them back in the
 * same order, and createObject() builds a new proxy from the fields before the superclass stores
 * its part. The panels built by createPanel() receive this same object, so its fields are the
 * state shared by the panels, the summary text and the proxy. Each step reports failures through
 * IDMGException.checkRC and returns the code.
 */
import java.awt.Frame;
import java.util.Enumeration;
import java.util.Vector;

class IDMGEncodeNonvalidValuesView extends IDMGProcessingSettingsView
{
	/**
	 * When set, validateTable2 prints its trace lines to standard output.
	 */
	boolean			myUnitTest				= false;
	/**
	 * Settings specific to this function: get() fills them from the proxy, and update() and
	 * createObject() send them back.
	 */
	String			ivInputFieldName;
	String			ivExpectedValuesSchemaName;
	String			ivExpectedValuesDataSourceName;
	String			ivExpectedValuesFieldName;
	String			ivEncodingValue;
	String			ivNewFieldName;
	String			myClassName = "IDMGEncodeNonvalidValuesView";
	
	IDMGEncodeNonvalidValuesView(IDMEncodeNonvalidValues settings)
	{
		super(settings);

		// The same message number heads the first row of the text summary.
		nameString = new String(Idmg.getMsg(6547));
		
		// A null proxy skips get(), so the fields stay null until something sets them.
		if (settings != null)
		{
			get();
		}
	}

    /**
     * Each element must be an IDMEncodeNonvalidValues proxy, or the cast throws
     * ClassCastException. Each element gets its own new view, and a null enumeration gives an
     * empty Vector.
     */
    public static Vector createSettingsList(Enumeration enumeration)
    {
        IDMEncodeNonvalidValues encodeNonvalidValuesProxy;
        Vector settingsList;

        settingsList = new Vector();

        if (enumeration != null)
        {
            while (enumeration.hasMoreElements())
            {
                encodeNonvalidValuesProxy =
                        (IDMEncodeNonvalidValues)enumeration.nextElement();

                settingsList.addElement(
                        new IDMGEncodeNonvalidValuesView(
                                encodeNonvalidValuesProxy));
            }
        }

        return settingsList;
    }

	/**
	 * Uses one holder object per setting as an out parameter, so the proxy call can return all
	 * settings at once.
	 */
	public int get()
	{
		int						rc;
		IdmString				nameOut					= new IdmString();
		IdmProxyRef				miningBaseRef			= new IdmProxyRef();
		IdmString				serverNameOut			= new IdmString();
		IdmString				databaseNameOut			= new IdmString();
		IdmString				tablespaceNameOut 		= new IdmString();
		IdmString 				inputSchemaNameOut 		= new IdmString();
		IdmString 				inputDataSourceNameOut	= new IdmString(); 
		IdmInt 					outputTypeOut 			= new IdmInt();
		IdmString				outputSchemaNameOut 	= new IdmString();
		IdmString				outputDataSourceNameOut	= new IdmString(); 
		IdmInt 					overwriteExistingDataSourceOut			= new IdmInt();
		IdmString 				outputDataSourceCommentOut		= new IdmString(); 
		IdmString  				inputFieldNameOut					= new IdmString();
		IdmString				expectedValuesSchemaNameOut			= new IdmString();
		IdmString				expectedValuesDataSourceNameOut		= new IdmString(); 
		IdmString 				expectedValuesFieldNameOut			= new IdmString();
		IdmString 				encodingValueOut					= new IdmString(); 
		IdmString              newFieldNameOut                     = new IdmString();

		rc		= super.get();
		// Return code 1 is shown through checkRC but does not stop processing. Any other non-zero
		// code is returned at once, before the proxy is read.
		if (rc != 0)
		{
			IDMGException.checkRC((Frame)panelManager, rc);
			if (rc != 1)
			{
				return rc;
			}
		}
		
		try
		{
			// The holders must follow the proxy's parameter order, or values would land in the
			// wrong fields.
			rc	= ((IDMEncodeNonvalidValues)proxy).get(
						nameOut,
						miningBaseRef,
						serverNameOut,
						databaseNameOut,
						tablespaceNameOut,
						inputSchemaNameOut,
						inputDataSourceNameOut,
						outputTypeOut,
						outputSchemaNameOut,
						outputDataSourceNameOut,
						overwriteExistingDataSourceOut,
						outputDataSourceCommentOut,
						inputFieldNameOut,
						expectedValuesSchemaNameOut,
						expectedValuesDataSourceNameOut,
						expectedValuesFieldNameOut,
						encodingValueOut,
						newFieldNameOut);
			
			
			// Fields are copied only after a return code of 0 or 1, so a failing call leaves the
			// earlier values in place.
			if(rc != 0)
			{
				IDMGException.checkRC((Frame)panelManager, rc);
				if (rc != 1)
				{
					return rc;
				}
			}
			
			ivName 						= nameOut.ivValue;
			ivMiningBase				= (IDMMiningBase)miningBaseRef.ivRef;
			ivServerName				= serverNameOut.ivValue;
			ivDatabaseName				= databaseNameOut.ivValue;
			ivTablespaceName			= tablespaceNameOut.ivValue;
			ivInputSchemaName			= inputSchemaNameOut.ivValue;
			ivInputDataSourceName 		= inputDataSourceNameOut.ivValue;
			ivOutputType 				= outputTypeOut.ivValue;
			ivOutputSchemaName 			= outputSchemaNameOut.ivValue;
			ivOutputDataSourceName 		= outputDataSourceNameOut.ivValue;
			ivOverwriteExistingDataSource		= overwriteExistingDataSourceOut.ivValue;
			ivOutputDataSourceComment	= outputDataSourceCommentOut.ivValue;
			ivInputFieldName			= inputFieldNameOut.ivValue;
			ivExpectedValuesSchemaName			= expectedValuesSchemaNameOut.ivValue;
			ivExpectedValuesDataSourceName		= expectedValuesDataSourceNameOut.ivValue;
			ivExpectedValuesFieldName			= expectedValuesFieldNameOut.ivValue;
			ivEncodingValue				= encodingValueOut.ivValue;
			ivNewFieldName	 			= newFieldNameOut.ivValue;
		}
		catch (IdmJniException ex)
		{
			rc = -1;
		}
		
		// If the proxy throws IdmJniException, rc is set to -1 and no field is changed.
		return rc;
	}

	/**
	 * Saves the base settings through super.update() before this function's own settings, and
	 * stops at the first return code other than 0 or 1. The mining base is not passed here, only
	 * to createObject().
	 */
	public int update()
	{
		int			rc;

		rc = super.update();
		if (rc != 0)
		{
			IDMGException.checkRC((Frame)panelManager, rc);
			if (rc != 1)
				return rc;
		}
		
		rc	= ((IDMEncodeNonvalidValues)proxy).update(
					ivName,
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
					ivInputFieldName, 
					ivExpectedValuesSchemaName, 
					ivExpectedValuesDataSourceName,
					ivExpectedValuesFieldName, 
					ivEncodingValue,
					ivNewFieldName);		
				
		if (rc != 0)
		{
			IDMGException.checkRC((Frame)panelManager, rc);
			if (rc != 1)
				return rc;
		}
		
		return rc;
	}

	public int createObject()
	{
		IdmProxyRef				ref			= new IdmProxyRef();
		int						rc;

		// Creates the native object from the current fields. On success the new proxy comes back
		// in ref.ivRef.
		rc	= IDMEncodeNonvalidValues.createObject(
				ivName,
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
				ivInputFieldName, 
				ivExpectedValuesSchemaName, 
				ivExpectedValuesDataSourceName,
				ivExpectedValuesFieldName, 
				ivEncodingValue,
				ivNewFieldName,
				ref);

		if (rc != 0)
		{
			IDMGException.checkRC((Frame)panelManager, rc);
			if (rc != 1)
				return rc;
		}

		// Stored before calling super.update(), so that call sees the new object rather than the
		// previous or null proxy.
		proxy	= (IDMBase)ref.ivRef;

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
	 * With no proxy this returns 0 at once. An IdmJniException is shown in an info dialog that
	 * names the object and leaves rc at 0, so no failure code is returned.
	 */
	public int deleteObject()
	{
		int			rc = 0;
		
		if (proxy != null)
		{
			try
			{
				rc = ((IDMEncodeNonvalidValues)proxy).deleteObject();
			}
			catch(IdmJniException ex)
			{
				IDMGException.displayInfoDialog(
					Idmg.getMsg(8212, new Object[] {ex.toString(), ivName}),
					8212);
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
	 * Appends label and content pairs in step. Both vectors must grow by the same count for the
	 * summary rows to line up, and an empty string on both sides makes a blank separator row.
	 */
	public void getTextSummaryInfo(Vector labelsVec, Vector contentsVec)
	{
		String 					tmpString			= "";
		
		//Display Data
	
		labelsVec.addElement(Idmg.getMsg(8176));
		contentsVec.addElement( Idmg.getMsg(6547) );

		labelsVec.addElement(Idmg.getMsg(8177));
		contentsVec.addElement( Idmg.getMsg(6577) + " " + ivName);

		labelsVec.addElement("");
		tmpString	= Idmg.getMsg(6059) + Idmg.getMsg(8106) + " ";
		// An empty comment is shown as a placeholder message after the label text.
		if (ivComment.compareTo("") != 0)
		{
			tmpString = tmpString + ivComment;
		}
		else
		{
			tmpString = tmpString + Idmg.getMsg(8401);
		}
		contentsVec.addElement(tmpString);

		labelsVec.addElement(Idmg.getMsg(6671));
		contentsVec.addElement(ivServerName);

		labelsVec.addElement( "" );
		contentsVec.addElement( "" );
		labelsVec.addElement( Idmg.getMsg(8186) );
		// Tables are shown as schema.name; for example, schema S and table T give S.T.
		contentsVec.addElement( ivInputSchemaName +"."+ivInputDataSourceName );
		labelsVec.addElement( "" );
		contentsVec.addElement( "" );
		labelsVec.addElement( Idmg.getMsg(8187) );
		contentsVec.addElement( ivExpectedValuesSchemaName +"."+ivExpectedValuesDataSourceName);
		labelsVec.addElement( "" );
		contentsVec.addElement( "" );
		labelsVec.addElement(Idmg.getMsg(8189));
		contentsVec.addElement(ivInputFieldName);
		labelsVec.addElement(Idmg.getMsg(8190));
		contentsVec.addElement(ivExpectedValuesFieldName);
		labelsVec.addElement(Idmg.getMsg(8191));
		contentsVec.addElement(ivEncodingValue);
		labelsVec.addElement(Idmg.getMsg(8185));
		contentsVec.addElement(ivNewFieldName);
		labelsVec.addElement( "" );
		contentsVec.addElement( "" );
		labelsVec.addElement( Idmg.getMsg(8148) );
		contentsVec.addElement( ivOutputSchemaName +"."+ivOutputDataSourceName );
		labelsVec.addElement( Idmg.getMsg(8178) );
		// Overwrite modes 0, 1 and 2 each map to their own message.
		if (ivOverwriteExistingDataSource == 0)
	   	{
	      	contentsVec.addElement( Idmg.getMsg(6131) );
	   	}
      	else if(ivOverwriteExistingDataSource == 1)
      	{
      		contentsVec.addElement( Idmg.getMsg(6308) );
      	}
      	else if (ivOverwriteExistingDataSource == 2)
      	{
      		contentsVec.addElement( Idmg.getMsg(6020) );
      	}
      	labelsVec.addElement( Idmg.getMsg(8179) );
      	// Output type 0 has its own message, and every other value shares the second one.
      	if(ivOutputType == 0)
      	{
         contentsVec.addElement( Idmg.getMsg(8180) );
      	}
      	else
      	{
         contentsVec.addElement( Idmg.getMsg(8420) );
      	}
	}

	public int getType()
	{
		return ENCODE_NONVALID_VALUES;
	}

	public int getMaxNumPanels()
	{
		return 7;
	}

	public int[] getActivePanelGroup()
	{
		int[] activePanels;

		// The task guide shows all seven panels, ids 0 to 6. Any other panel manager gets ids 1 to
		// 6.
		if (panelManager.getPanelManagerType() == IDMGPanelManager.TASKGUIDE) 
		{
			activePanels = new int[7];
			activePanels[0] = 0;
			activePanels[1] = 1;
			activePanels[2] = 2;
			activePanels[3] = 3;
			activePanels[4] = 4;
			activePanels[5] = 5;
			activePanels[6] = 6;
		} 
		else 
		{
			// the notebook leaves out the welcome panel
			activePanels = new int[]
			{
					1,
					2,
					3,
					4,
					5,
					6 
			};
		}
		
		return activePanels;
	}

	/**
	 * Labels are added in panel id order 0 to 6, the same order createPanel() uses. The two input
	 * data tabs belong to panels 2 and 3.
	 */
	public Vector getNotebookLabels()
	{
		Vector labels;

		labels = new Vector();

		labels.addElement( IDMGBaseSubPanel.getTabLabel() );
		labels.addElement( IDMGSelectProcessingFuncPanel.getTabLabel() );
		labels.addElement( IDMGPPLInputDataPanel.getTabLabel1() );
		labels.addElement( IDMGPPLInputDataPanel.getTabLabel2() );
		labels.addElement( IDMGEncNonvalidVParamsPanel.getTabLabel() );
		labels.addElement( IDMGAggvOutputDataPanel.getTabLabel() );
		labels.addElement( IDMGSummaryPanel.getTabLabel() );

		return labels;
	}

	/**
	 * Clears ivInputFieldName and returns false when the field query returns nothing. Clears it
	 * but still returns true when the name is not among the returned fields. With a null server or
	 * field name nothing is checked.
	 */
	public boolean validateFields(String oldServerName, String newServerName)
	{
		Vector				fields;
		String				methodName = "validateFields()";
		
		if( ( ivServerName != null ) && ( ivInputFieldName != null ) )
		{
			fields = new Vector();
				
			IDMGDataView.queryDB2Fields(ivServerName, oldServerName,
					newServerName, fields);
				
			if( fields.isEmpty() )
			{
					//TODO should we throw an exception here instead?
				ivInputFieldName = "";
					
				return false;
			}
				
			if( fields.contains( ivInputFieldName ) == false )
			{
				ivInputFieldName = "";
			}
		} 

		return true;
	} 

	/**
	 * Same check as validateFields(), applied to ivExpectedValuesFieldName.
	 */
	public boolean validateFields2(String oldServerName, String newServerName)
	{
		Vector				fields;
		String				methodName = "validateFields()";
		
		if( ( ivServerName != null ) && ( ivExpectedValuesFieldName != null ) )
		{
			fields = new Vector();
				
			IDMGDataView.queryDB2Fields(ivServerName, oldServerName,
					newServerName, fields);
				
			if( fields.isEmpty() )
			{
					//TODO should we throw an exception here instead?
				ivExpectedValuesFieldName = "";
					
				return false;
			}
				
			if( fields.contains( ivExpectedValuesFieldName ) == false )
			{
				ivExpectedValuesFieldName = "";
			}
		} 

		return true;
	} 
	
	 /**
	  * Checks whether the expected values table still has columns on newServerName. It returns
	  * true without querying when the server, schema or table is null, or when the server is
	  * unchanged or empty. Only when the new server reports no columns does it clear the schema
	  * and table and return false.
	  */
	 protected boolean validateTable2(String newServerName)
	   {
	        Vector fields;
	        String methodName = "validateTable2";
	        
	        if(myUnitTest)
	        {
	            System.out.println(myClassName  + "." + methodName +
	                               " newServerName = " + newServerName);
	        }

	        if(ivServerName == null  ||  ivExpectedValuesSchemaName == null  ||  ivExpectedValuesDataSourceName == null )
	        {
	            if(myUnitTest)
	            {
	                System.out.println(myClassName + "." + methodName +
	                                   " returning true.  Old values are null.");
	            }
	                
	            return true;
	        }

	        // For example, old server "A" and new server "B" run the query, while "A" and "A", or
	        // "" and "B", return true without it.
	        if(!ivServerName.equals(newServerName) && !ivServerName.equals(""))
	        {
	            fields = new Vector();

	            IDMGDataView.queryDB2Fields(newServerName, ivExpectedValuesSchemaName,
	            		ivExpectedValuesDataSourceName, fields);
	            
	            if(fields.isEmpty())
	            {
	                    //TODO should we throw an exception here instead?

	                if(myUnitTest)
	                {
	                    System.out.println(myClassName + "." + methodName +
	                                       " returning false.  Table has no cols.");
	                }
	                ivExpectedValuesSchemaName = "";
	                ivExpectedValuesDataSourceName = "";

	                return false;
	            }
	        }
	        else
	        {
	            if(myUnitTest)
	            {
	                System.out.println(myClassName + "." + methodName +
	                                   " returning true.  New server (" +
	                                   newServerName + ") == old server (" +
	                                   ivServerName + ")");
	            }

	            return true;
	        }

	        return true;
	    }   
	 
	/**
	 * Any id outside 0 to 6 returns null. Panels 2 and 3 share one class and are told apart by the
	 * argument 1 or 2.
	 */
	public IDMGBaseSubPanel createPanel(int id)
	{
		IDMGBaseSubPanel	panel = null;

		switch( id )
		{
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
				panel = new IDMGEncNonvalidVParamsPanel(this);
				break;				
			case 5:
				panel = new IDMGAggvOutputDataPanel(this);
				break;	
			case 6:
				panel = new IDMGSummaryPanel(this);
		}

		return panel;
	}
	
}

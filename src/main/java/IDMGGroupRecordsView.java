import java.awt.Frame;
import java.util.Enumeration;
import java.util.Vector;

class IDMGGroupRecordsView extends IDMGProcessingSettingsView
{
    /**
     * The name of this class.
     */
    String    myClassName = "IDMGGroupRecordsView";


    /**
     * The aggregation sequence.
     */
    Vector ivAggregationSeq;

    /**
     * The names of the grouping fields.
     */
    Vector ivGroupingFieldNames;


    /**************************************************************************
     * Constructor: Instantiates a Java IDMGGroupRecordsView.
     *
     * @param proxy   A reference to the settings (JNI proxy) class to use;
     *                may be null.
     **************************************************************************/
    IDMGGroupRecordsView(IDMGroupRecords proxy)
    {
        super(proxy);

        // Set the name string as the default task description
        nameString = new String(Idmg.getMsg(6552));

        // Both vectors are created before get(), because the proxy's get fills them directly
        // rather than through wrappers.
        ivAggregationSeq = new Vector();
        ivGroupingFieldNames = new Vector();

        if (proxy != null) {
            // Attempt to retrieve the attributes of the processing settings object
            // from the JNI proxy class
            get();
        }
    }


    /**************************************************************************
     * Returns a Vector of IDMGGroupRecordsView objects, one for each
     * settings item of the given Enumeration.
     *
     * @param iter   An Enumeration of the settings items to store in the
     *               Settings list; may be null.
     **************************************************************************/
    public static Vector createSettingsList(Enumeration iter)
    {
        Vector tempList = new Vector();

        if (iter != null)
        {
            while (iter.hasMoreElements())
            {
                IDMGroupRecords tempProxy = (IDMGroupRecords)iter.nextElement();
                tempList.addElement(new IDMGGroupRecordsView(tempProxy));
            }
        }

        return(tempList);
    }


    /**************************************************************************
     * This method will get the attributes associated with this particular
     * Group Records processing settings object
     *
     * Java/C++ Interface Functions/Methods Used:
     *   super.get():             super class get
     *   IDMGroupRecords.get():   Group Records Settings get method
     **************************************************************************/
    public int get()
    {
        int rc = 0;

        // Get the inherited basic Processing Settings properties
        rc = super.get();
        if (rc != 0)
        {
            IDMGException.checkRC((Frame)panelManager, rc);
            if (rc != 1) {
                // Same convention as the other views: code 1 is reported but allowed to continue,
                // and any other non-zero code returns at once.
                return(rc);
            }
        }

        // Unlike the scalar attributes, ivAggregationSeq and ivGroupingFieldNames are filled in
        // place by the proxy. Their contents can therefore change even if the call later returns
        // an error or throws.
        IdmString ivlName = new IdmString();
        IdmProxyRef ivlMiningBase = new IdmProxyRef();
        IdmString ivlServerName = new IdmString();
        IdmString ivlDatabaseName = new IdmString();
        IdmString ivlTablespaceName = new IdmString();
        IdmString ivlInputSchemaName = new IdmString();
        IdmString ivlInputDataSourceName = new IdmString();
        IdmInt ivlOutputType = new IdmInt();
        IdmString ivlOutputSchemaName = new IdmString();
        IdmString ivlOutputDataSourceName = new IdmString();
        IdmInt ivlOverwriteExistingDataSource = new IdmInt();
        IdmString ivlOutputDataSourceComment = new IdmString();

        try
        {
            // the proxy class for this object is a Group Records Settings

            rc = ((IDMGroupRecords)proxy).get(ivlName, ivlMiningBase,
                                              ivlServerName, ivlDatabaseName,
                                              ivlTablespaceName, ivlInputSchemaName,
                                              ivlInputDataSourceName, ivlOutputType,
                                              ivlOutputSchemaName, ivlOutputDataSourceName,
                                              ivlOverwriteExistingDataSource,
                                              ivlOutputDataSourceComment,
                                              ivAggregationSeq, ivGroupingFieldNames);
            // Check for success of the proxy class get method
            if (rc != 0)
            {
                IDMGException.checkRC((Frame)panelManager, rc);
                if (rc != 1) {
                    return(rc);
                }
            }

            //--- Set the local instance variables to the retrieved values -----
            ivName = ivlName.ivValue;
            ivMiningBase = (IDMMiningBase)ivlMiningBase.ivRef;
            ivServerName =ivlServerName.ivValue;
            ivDatabaseName = ivlDatabaseName.ivValue;
            ivTablespaceName = ivlTablespaceName.ivValue;
            ivInputSchemaName = ivlInputSchemaName.ivValue;
            ivInputDataSourceName = ivlInputDataSourceName.ivValue;
            ivOutputType = ivlOutputType.ivValue;
            ivOutputSchemaName = ivlOutputSchemaName.ivValue;
            ivOutputDataSourceName = ivlOutputDataSourceName.ivValue;
            ivOverwriteExistingDataSource = ivlOverwriteExistingDataSource.ivValue;
            ivOutputDataSourceComment = ivlOutputDataSourceComment.ivValue;
        }
        catch (IdmJniException iJE)
        {
            rc = -1;
        }

        // An IdmJniException sets rc to a non-zero failure code.
        return(rc);

    }  // END get


    /**************************************************************************
     * This method will update the attributes associated with this particular
     * Group Records processing settings object
     *
     * Java/C++ Interface Functions/Methods Used:
     *   super.update():            super class update
     *   IDMGroupRecords.update():  Group Records Processing Settings
     *                              update method
     **************************************************************************/
    public int update()
    {
        int rc = 0;

        // Update the inherited basic Processing Settings properties
        rc = super.update();
        if (rc != 0)
        {
            IDMGException.checkRC((Frame)panelManager, rc);
            if (rc != 1) {
                return(rc);
            }
        }

        // The two vectors are passed after the scalar attributes, and the order must match the
        // proxy signature.
        rc = ((IDMGroupRecords)proxy).update(ivName, ivServerName,
                                             ivDatabaseName, ivTablespaceName,
                                             ivInputSchemaName, ivInputDataSourceName,
                                             ivOutputType, ivOutputSchemaName,
                                             ivOutputDataSourceName,
                                             ivOverwriteExistingDataSource,
                                             ivOutputDataSourceComment,
                                             ivAggregationSeq, ivGroupingFieldNames);
        if (rc != 0)
        {
            IDMGException.checkRC((Frame)panelManager, rc);
            if (rc != 1) {
                return(rc);
            }
        }

        return(rc);

    }  // END update


    /**************************************************************************
     * This method will create a new Group Records processing settings
     * object with the Java attributes associated with this instance, then
     * will update this instance so the proxy class will have references to
     * this local instance's attributes.
     *
     * Java/C++ Interface Functions/Methods Used:
     *   IDMGroupRecords.createObject(): Group Records Settings
     *                                   createObject method
     *   IdmProxyRef: Simple java proxy reference wrapper class
     *   super.update(): super class update
     **************************************************************************/
    public int createObject()
    {
        int rc = 0;

        IdmProxyRef ivlNewGroupRecords = new IdmProxyRef();

        // the proxy class for this object is a Group Records Settings
        rc = IDMGroupRecords.createObject(ivName, ivMiningBase,
                                          ivServerName, ivDatabaseName,
                                          ivTablespaceName, ivInputSchemaName,
                                          ivInputDataSourceName, ivOutputType,
                                          ivOutputSchemaName, ivOutputDataSourceName,
                                          ivOverwriteExistingDataSource,
                                          ivOutputDataSourceComment,
                                          ivAggregationSeq, ivGroupingFieldNames,
                                          ivlNewGroupRecords);
        // Check for success of the proxy class create method
        if (rc != 0)
        {
            // If the code is not 1, the method returns before binding the proxy, so this view
            // keeps its old proxy.
            IDMGException.checkRC((Frame)panelManager, rc);
            if (rc != 1) {
                return(rc);
            }
        }

        // if successful, update this instance of the proxy class
        proxy = (IDMBase)ivlNewGroupRecords.ivRef;

        // super.update() pushes the inherited attributes to the newly bound proxy.
        rc = (super.update());
        // Check for success of the update method
        if (rc != 0)
        {
            IDMGException.checkRC((Frame)panelManager, rc);
            if (rc != 1) {
                return(rc);
            }
        }

        return(rc);

    }  // END createObject


    /**************************************************************************
     * This method will delete this instance of a Group Records Settings
     * class, via a request to its corresponding proxy class.
     *
     * Java/C++ Interface Functions/Methods Used:
     *   IDMGroupRecords.deleteObject(): Group Records Settings
     *                                   deleteObject method
     **************************************************************************/
    public int deleteObject()
    {
        int rc = 0;

        if (proxy != null)
        {
            try
            {
                // If this throws, rc stays 0, so the dialog is the only sign of failure.
                rc = ((IDMGroupRecords)proxy).deleteObject();
            }
            catch (IdmJniException iJE)
            {
                IDMGException.displayInfoDialog(Idmg.getMsg(8212,
                                                            new Object[]
                                                            { iJE.toString(), ivName } ),
                                                            8212);
            }

            if (rc != 0)
            {
                IDMGException.checkRC((Frame)panelManager, rc);
                if (rc != 1) {
                    return(rc);
                }
            }
        }

        return(rc);

    }  // END deleteObject



    /**************************************************************************
     * Description:  Populates the labels/values vectors so that a summary
     *               can be shown in the Summary panel.
     **************************************************************************/
    public void getTextSummaryInfo(Vector labels, Vector values)
    {
        String tempString = "";

        labels.addElement(Idmg.getMsg(8176));
        values.addElement(Idmg.getMsg(6552));

        labels.addElement(Idmg.getMsg(8177));
        values.addElement(Idmg.getMsg(6577) + " " + ivName);

        labels.addElement("");
        tempString = Idmg.getMsg(6059) + Idmg.getMsg(8106) + " ";
        // ivComment must be non-null here, or compareTo throws.
        if ((ivComment.compareTo("")) != 0) {
            tempString += ivComment;
        }
        else {
            tempString += Idmg.getMsg(8401);
        }
        values.addElement(tempString);

        labels.addElement(Idmg.getMsg(6671));
        values.addElement(ivServerName);

        labels.addElement("");
        values.addElement("");

        labels.addElement(Idmg.getMsg(6683));
        values.addElement(ivInputSchemaName + "." + ivInputDataSourceName);

        labels.addElement("");
        values.addElement("");

        labels.addElement(Idmg.getMsg(6237) + Idmg.getMsg(8106));
        // Only the counts of aggregation and grouping fields are shown, each formatted with ivNF.
        // For example, 3 grouping fields gives "3" inside message 8398.
        int numFields = ivAggregationSeq.size();
        String numString = ivNF.format(numFields);
        values.addElement(Idmg.getMsg(8399, new Object[]
                                        { numString }));

        labels.addElement(Idmg.getMsg(6188) + Idmg.getMsg(8106));
        numFields = ivGroupingFieldNames.size();
        numString = ivNF.format(numFields);
        values.addElement(Idmg.getMsg(8398, new Object[]
                                        { numString }));

        labels.addElement("");
        values.addElement("");

        labels.addElement(Idmg.getMsg(8148));
        values.addElement(ivOutputSchemaName + "." + ivOutputDataSourceName);

        labels.addElement(Idmg.getMsg(8178));
        // Values other than 0, 1 or 2 add a label with no value, which leaves the label and value
        // vectors one entry out of step.
        if (ivOverwriteExistingDataSource == 0)
        {
            values.addElement(Idmg.getMsg(6131));
        }
        else if (ivOverwriteExistingDataSource == 1)
        {
            values.addElement(Idmg.getMsg(6308));
        }
        else if (ivOverwriteExistingDataSource == 2)
        {
            values.addElement(Idmg.getMsg(6020));
        }

        labels.addElement(Idmg.getMsg(8179));
        if (ivOutputType == 0)
        {
            values.addElement(Idmg.getMsg(8180));
        }
        else
        {
            values.addElement(Idmg.getMsg(8420));
        }

    } // END getTextSummaryInfo


    /**************************************************************************
     * This method returns the type value which identifies this
     * IDMGGroupRecordsView object type as the type associated with the
     * mirror class IDMGroupRecords.
     *
     * Returns: 36
     **************************************************************************/
    public int getType()
    {
      // This value must match the type the mirror class IDMGroupRecords is known by.
      return(36);
    } // END getType


    /**************************************************************************
     * This method returns the maximum number of panels that this processing
     * settings and view pair supports.
     *
     * Returns: 6
     **************************************************************************/
    public int getMaxNumPanels()
    {
      return(6);
    } // END getMaxNumPanels


    /**************************************************************************
     * This method returns the integer array of current panel id's that
     * correspond to the active panels for this settings object.
     *
     * Returns: integer array of current panel id's
     **************************************************************************/
    public int[] getActivePanelGroup()
    {
        int[] currentViewPanelIds = null;

        // In Wizard mode the startup panel is included as well
        if (panelManager.getPanelManagerType() == IDMGPanelManager.TASKGUIDE) {
            // Wizard mode (getPanelManagerType() == IDMGPanelManager.TASKGUIDE) includes panel 0; otherwise panels 1 to 5 are used.
            currentViewPanelIds = new int[] { 0,
                                              1,
                                              2,
                                              3,
                                              4,
                                              5 };
        }
        else {
            currentViewPanelIds = new int[] { 1,
                                              2,
                                              3,
                                              4,
                                              5 };
        }

        return(currentViewPanelIds);

    } // END getActivePanelGroup


    /**************************************************************************
     * This method returns the Vector of notebook tab labels that correspond to
     * the active panels for this settings view object.
     *
     * Returns: Vector of notebook tab labels
     **************************************************************************/
    public Vector getNotebookLabels()
    {
        Vector localNotebookLabels = new Vector();

        // The order here must match the createPanel indices 0 to 5.
        localNotebookLabels.addElement(IDMGBaseSubPanel.getTabLabel());
        localNotebookLabels.addElement(IDMGSelectProcessingFuncPanel.getTabLabel());
        localNotebookLabels.addElement(IDMGPPLInputDataPanel.getTabLabel());
        localNotebookLabels.addElement(IDMGGroupRecsParamsPanel.getTabLabel());
        localNotebookLabels.addElement(IDMGAggvOutputDataPanel.getTabLabel());
        localNotebookLabels.addElement(IDMGSummaryPanel.getTabLabel());

        return(localNotebookLabels);

    } // END getNotebookLabels


    /**************************************************************************
     * Removes every grouping field name that is no longer a column of the
     * given table.  If no column data can be obtained for the table, all
     * grouping field names are removed.
     *
     * @param schemaName The schema name for the table with which this
     *                   settings view may be associated.
     * @param tableName  The table name associated with this settings view.
     *
     * @return False if no column data could be obtained for the table;
     *         otherwise, true.
     **************************************************************************/
    public boolean validateFields(String schemaName, String tableName)
    {
        // If server name has not been set, nothing to check, so return true
        if ((ivServerName == null) || (ivGroupingFieldNames == null)) {
            // The check is skipped when either value is null, because the fields cannot be
            // compared against the table.
            return(true);
        }

        // Get the metadata column info for the currently selected input table
        Vector dataColumnData = new Vector();
        // The column names for schemaName.tableName are appended into dataColumnData.
        IDMGDataView.queryDB2Fields(ivServerName, schemaName, tableName, dataColumnData);

        // If there was no metadata query Column data info to obtain, the selected
        // table must have been deleted, return false
        if (dataColumnData.isEmpty())
        {
            // Since the Input Table was deleted, the List of Grouping Field names
            // is invalid, so remove them all
            ivGroupingFieldNames.removeAllElements();
            // The grouping list has already been emptied at this point, so a false return tells
            // the caller that the table is gone and the selections were lost.
            return(false);
        } // END of no Column data obtained

        // Iterate backwards so that removeElementAt does not shift indices that have not been
        // visited yet. For example, removing index 2 of 4 leaves indices 0 and 1 unaffected.
        // Duplicates are each checked on their own, and the match is case-sensitive on String
        // equality.
        for(int i = ivGroupingFieldNames.size() - 1; i >= 0; i--)
        {
            // If the current input field not found in the new metadata, then remove it
            if (dataColumnData.contains((String)ivGroupingFieldNames.elementAt(i)) != true) {
                ivGroupingFieldNames.removeElementAt(i);
            }
        } // END of for all the Group Field data obtained from the settings, if any exist

        return(true);

    } // END of validateFields


    /**************************************************************************
     * This method creates the panel of the requested type.
     *
     * @param index The index of the panel to create and return for this
     *              processing settings view.
     *
     * @return The constructed subpanel of the requested type, or null.
     **************************************************************************/
    public IDMGBaseSubPanel createPanel(int index)
    {
        IDMGBaseSubPanel createdPanel = null;

        switch (index)
        {
            case 0:
                createdPanel = new IDMGWelcomePanel(this);
                break;
            case 1:
                createdPanel = new IDMGSelectProcessingFuncPanel(this);
                break;
            case 2:
                createdPanel = new IDMGPPLInputDataPanel(this, 0);
                break;
            case 3:
                createdPanel = new IDMGGroupRecsParamsPanel(this);
                break;
            case 4:
                createdPanel = new IDMGAggvOutputDataPanel(this);
                break;
            case 5:
                createdPanel = new IDMGSummaryPanel(this);
                break;
            default:
                break;
        } // END of switch on requested panel type

        // An index outside 0 to 5 returns null.
        return(createdPanel);

    } // END of createPanel


} // END class - IDMGGroupRecordsView

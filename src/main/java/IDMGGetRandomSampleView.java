import java.awt.Frame;
import java.util.Enumeration;
import java.util.Vector;

//*************************************************************************************************
// Class:     IDMGGetRandomSampleView
//
// Descript.: GUI view for the IDMGetRandomSample JNI mirror class.  It mirrors the
//            attributes of the IDMGetRandomSample proxy and creates the child panels
//            associated with the Get Random Sample processing function.
//*************************************************************************************************
class IDMGGetRandomSampleView extends IDMGProcessingSettingsView
{
    /**
     * The Java Sample Size.
     */
    int ivSampleSize;


    /**
     * The name of this class.
     */
    String    myClassName = "IDMGGetRandomSampleView";


    /**************************************************************************
     * Constructor: Instantiates a Java IDMGGetRandomSampleView.
     *
     * @param proxy   A reference to the settings (JNI proxy) class to use;
     *                may be null.
     **************************************************************************/
    IDMGGetRandomSampleView(IDMGetRandomSample proxy)
    {
        // The proxy is stored by the superclass before get() runs, so get() can cast and call it.
        super(proxy);

        // Set the name string as the default task description
        nameString = new String(Idmg.getMsg(6551));

        // With a null proxy the fields keep their defaults; get() would dereference the proxy, so
        // it is skipped.
        if (proxy != null) {
            // Attempt to retrieve the attributes of the processing settings object
            // from the JNI proxy class
            get();
        }
    }


    /**************************************************************************
     * Returns a Vector of IDMGGetRandomSampleView objects, one for each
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
                IDMGetRandomSample tempProxy = (IDMGetRandomSample)iter.nextElement();
                tempList.addElement(new IDMGGetRandomSampleView(tempProxy));
            }
        }

        return(tempList);
    }


    /**************************************************************************
     * This method will get the attributes associated with this particular
     * Get Random Sample processing settings object
     *
     * Java/C++ Interface Functions/Methods Used:
     *   super.get():                super class get
     *   IDMGetRandomSample.get():   Get Random Sample Settings get method
     **************************************************************************/
    public int get()
    {
        int rc = 0;

        // Get the inherited basic Processing Settings properties
        rc = super.get();
        if (rc != 0)
        {
            // Return code 1 is reported through checkRC but treated as non-fatal: the method
            // carries on and later returns 1 if nothing else fails. Any other non-zero code stops
            // here and is returned unchanged.
            IDMGException.checkRC((Frame)panelManager, rc);
            if (rc != 1) {
                return(rc);
            }
        }

        // Each wrapper is an output holder filled by the proxy call. The instance fields are only
        // assigned after the call returns 0 or 1, so a failed get leaves the previous values in
        // place.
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
        IdmInt ivlSampleSize = new IdmInt();

        try
        {
            // the proxy class for this object is a Get Random Sample Settings

            rc = ((IDMGetRandomSample)proxy).get(ivlName, ivlMiningBase,
                                                 ivlServerName, ivlDatabaseName,
                                                 ivlTablespaceName, ivlInputSchemaName,
                                                 ivlInputDataSourceName, ivlOutputType,
                                                 ivlOutputSchemaName, ivlOutputDataSourceName,
                                                 ivlOverwriteExistingDataSource,
                                                 ivlOutputDataSourceComment,
                                                 ivlSampleSize);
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
            // The cast assumes the proxy always hands back an IDMMiningBase or null here.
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
            // ivSampleSize is the only attribute this view adds on top of the inherited settings.
            // It must stay in the same position in get, update and createObject.
            ivSampleSize = ivlSampleSize.ivValue;
        }
        catch (IdmJniException iJE)
        {
            rc = -1;
        }

        // An IdmJniException sets rc to a non-zero failure code, and none of the fields change.
        return(rc);

    }  // END get


    /**************************************************************************
     * This method will update the attributes associated with this particular
     * Get Random Sample processing settings object
     *
     * Java/C++ Interface Functions/Methods Used:
     *   super.update():               super class update
     *   IDMGetRandomSample.update():  Get Random Sample Processing Settings
     *                                 update method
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

        // The argument order must match the proxy signature exactly. Unlike get and createObject,
        // the mining base is not passed here.
        rc = ((IDMGetRandomSample)proxy).update(ivName, ivServerName,
                                               ivDatabaseName, ivTablespaceName,
                                               ivInputSchemaName, ivInputDataSourceName,
                                               ivOutputType, ivOutputSchemaName,
                                               ivOutputDataSourceName,
                                               ivOverwriteExistingDataSource,
                                               ivOutputDataSourceComment,
                                               ivSampleSize);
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
     * This method will create a new Get Random Sample processing settings
     * object with the Java attributes associated with this instance, then
     * will update this instance so the proxy class will have references to
     * this local instance's attributes.
     *
     * Java/C++ Interface Functions/Methods Used:
     *   IDMGetRandomSample.createObject(): Get Random Sample Settings
     *                                      createObject method
     *   IdmProxyRef: Simple java proxy reference wrapper class
     *   super.update(): super class update
     **************************************************************************/
    public int createObject()
    {
        int rc = 0;

        IdmProxyRef ivlNewGetRandomSample = new IdmProxyRef();

        // the proxy class for this object is a Get Random Sample Settings
        rc = IDMGetRandomSample.createObject(ivName, ivMiningBase,
                                             ivServerName, ivDatabaseName,
                                             ivTablespaceName, ivInputSchemaName,
                                             ivInputDataSourceName, ivOutputType,
                                             ivOutputSchemaName, ivOutputDataSourceName,
                                             ivOverwriteExistingDataSource,
                                             ivOutputDataSourceComment,
                                             ivSampleSize, ivlNewGetRandomSample);
        // Check for success of the proxy class create method
        if (rc != 0)
        {
            // When creation fails with a code other than 1, the proxy field stays as it was, so
            // this view remains unbound.
            IDMGException.checkRC((Frame)panelManager, rc);
            if (rc != 1) {
                return(rc);
            }
        }

        // if successful, update this instance of the proxy class
        proxy = (IDMBase)ivlNewGetRandomSample.ivRef;

        // super.update() now runs against the newly created proxy. It writes the inherited
        // attributes that createObject does not take.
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
     * This method will delete this instance of a Get Random Sample Settings
     * class, via a request to its corresponding proxy class.
     *
     * Java/C++ Interface Functions/Methods Used:
     *   IDMGetRandomSample.deleteObject(): Get Random Sample Settings
     *                                      deleteObject method
     **************************************************************************/
    public int deleteObject()
    {
        int rc = 0;

        if (proxy != null)
        {    
            try
            {
                // If the call throws, rc stays 0, so the failure is shown only in the info dialog
                // and the caller sees success.
                rc = ((IDMGetRandomSample)proxy).deleteObject();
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

        // With no proxy there is nothing to delete and 0 is returned.
        return(rc);

    }  // END deleteObject


    /**************************************************************************
     * Description:  Populates the labels/values vectors so that a summary
     *               can be shown in the Summary panel.
     **************************************************************************/
    public void getTextSummaryInfo(Vector labels, Vector values)
    {
        String tempString = "";

        // labels and values are parallel vectors, and each step adds exactly one entry to both.
        // Empty pairs act as spacer rows, so the two must stay in step.
        labels.addElement(Idmg.getMsg(8176));
        values.addElement(Idmg.getMsg(6551));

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

        labels.addElement(Idmg.getMsg(6363) + Idmg.getMsg(8106));
        values.addElement(ivNF.format(ivSampleSize));

        labels.addElement("");
        values.addElement("");

        labels.addElement(Idmg.getMsg(8148));
        values.addElement(ivOutputSchemaName + "." + ivOutputDataSourceName);

        labels.addElement(Idmg.getMsg(8178));
        // If ivOverwriteExistingDataSource is not 0, 1 or 2, a label is added with no value, which
        // leaves the two vectors one entry out of step.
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
        // Any output type other than 0 shows the same second message.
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
     * IDMGGetRandomSampleView object type as the type associated with the
     * mirror class IDMGetRandomSample.
     *
     * Returns: 35
     **************************************************************************/
    public int getType()
    {
      // This value must match the type the mirror class IDMGetRandomSample is known by.
      return(35);
    } // END getType


    /**************************************************************************
     * This method returns the maximum number of panels that this processing
     * settings and view pair supports.
     *
     * Returns: 6
     **************************************************************************/
    public int getMaxNumPanels()
    {
      // This equals the number of cases handled by createPanel, indices 0 through 5.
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
            // Panel getPanelManagerType() == IDMGPanelManager.TASKGUIDE is the wizard mode, which prepends panel 0; otherwise only
            // panels 1 to 5 are shown.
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

        // There is one label per panel index 0 to 5, in the same order as createPanel. The first
        // entry uses the base panel's label for the welcome panel.
        localNotebookLabels.addElement(IDMGBaseSubPanel.getTabLabel());
        localNotebookLabels.addElement(IDMGSelectProcessingFuncPanel.getTabLabel());
        localNotebookLabels.addElement(IDMGPPLInputDataPanel.getTabLabel());
        localNotebookLabels.addElement(IDMGGetRandSampleParamsPanel.getTabLabel());
        localNotebookLabels.addElement(IDMGAggvOutputDataPanel.getTabLabel());
        localNotebookLabels.addElement(IDMGSummaryPanel.getTabLabel());

        return(localNotebookLabels);

    } // END getNotebookLabels


    /**************************************************************************
     * Checks whether the given table still has column metadata.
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
        if (ivServerName == null) {
            return(true);
        }

        // Get the metadata column info for the currently selected input table
        Vector dataColumnData = new Vector();
        // The column names are appended into dataColumnData. An empty result is taken to mean the
        // table no longer exists.
        IDMGDataView.queryDB2Fields(ivServerName, schemaName, tableName, dataColumnData);

        // If there was no metadata query Column data info to obtain, the selected
        // table must have been deleted, return false
        if (dataColumnData.isEmpty())
        {
            return(false);
        } // END of no Column data obtained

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
                createdPanel = new IDMGGetRandSampleParamsPanel(this);
                break;
            case 4:
                createdPanel = new IDMGAggvOutputDataPanel(this);
                break;
            case 5:
                createdPanel = new IDMGSummaryPanel(this);
                break;
            default:
                // An index outside 0 to 5 yields null, and callers must handle that.
                break;
        } // END of switch on requested panel type

        return(createdPanel);

    } // END of createPanel


} // END class - IDMGGetRandomSampleView

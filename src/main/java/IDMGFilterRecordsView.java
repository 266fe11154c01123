/*
 * Wraps a filter-records processing object for the settings GUI. It keeps the object's settings in
 * fields, reads them from the native proxy with get(), writes them back with update(), and creates
 * or deletes the native object. It also supplies the panel list, tab labels and summary text a
 * panel manager needs. Reads and writes call the superclass first for the shared processing
 * settings. Every proxy call follows one rule: a nonzero code is reported through
 * IDMGException.checkRC, and any nonzero code except 1 is returned at once, while 1 lets the
 * method carry on.
 */
import java.awt.Frame;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

class IDMGFilterRecordsView extends IDMGProcessingSettingsView
{
    /**
     * Condition text read from and written to the proxy; the summary shows only its first
     * whitespace-separated token.
     */
    String      ivFilteringCondition;

    String myClassName = "IDMGFilterRecordsView";

    IDMGFilterRecordsView(IDMFilterRecords filter)
    {
        super(filter);
        // A null filter skips get(), so every setting keeps its default until set by hand.
        nameString = new String(Idmg.getMsg(6549));
        // Read in settings from IDMFilterRecords object
        if (filter != null)
            get();
    }
    
    // COMPOSITE METHODS
    // build a view for each IDMFilterRecords proxy in the enumeration
    public static Vector createSettingsList(Enumeration proxys)
    {
        // A null enumeration yields an empty list rather than null; every element must be an
        // IDMFilterRecords or the cast throws ClassCastException, and each view reads its own
        // settings in its constructor.
        Vector localTempList = new Vector();
        if (proxys == null)
            return localTempList;

        while (proxys.hasMoreElements())
        {
            IDMFilterRecords filterProxy = (IDMFilterRecords)proxys.nextElement();
            IDMGFilterRecordsView filterView = new IDMGFilterRecordsView(filterProxy);
            localTempList.addElement(filterView);
        }
        return localTempList;
    }

    // get/read in the latest settings/characteristics of the filter records
    public int get()
    {
        int rc;
        // get values from the base view class first
        rc = super.get();
        if (rc != 0) {
            IDMGException.checkRC((Frame) panelManager, rc);
            if (rc != 1) return rc;
        }

        // Each holder is an out-parameter the proxy fills. Values are copied into this view only
        // after the call gives 0 or 1, so a failed read leaves the earlier values in place.
        IdmString    outName = new IdmString();
        IdmProxyRef  miningBaseProxy = new IdmProxyRef();
        IdmString    serverName = new IdmString();
        IdmString    databaseName = new IdmString();
        IdmString    tablespaceName = new IdmString();
        IdmString    inputSchemaName = new IdmString();
        IdmString    inputDataSourceName = new IdmString();
        IdmInt       outputType = new IdmInt();
        IdmString    outputSchemaName = new IdmString();
        IdmString    outputDataSourceName = new IdmString();
        IdmInt       overwriteExistingDataSource = new IdmInt();
        IdmString    outputDataSourceComment = new IdmString();
        IdmString    filteringCondition = new IdmString();

        try {
            // The proxy must be an IDMFilterRecords, and the holders must follow the order of its
            // get parameters.
            rc = ((IDMFilterRecords)proxy).get(outName, miningBaseProxy, serverName, databaseName, tablespaceName, inputSchemaName,
                                            inputDataSourceName, outputType, outputSchemaName, outputDataSourceName, overwriteExistingDataSource,
                                                outputDataSourceComment, filteringCondition);
            if (rc != 0) {
                IDMGException.checkRC((Frame) panelManager, rc);
                if (rc != 1) return rc;
            }

            // set the filter records characteristics
            ivName = outName.ivValue;
            ivMiningBase = (IDMMiningBase)miningBaseProxy.ivRef;
            ivServerName = serverName.ivValue;
            ivDatabaseName = databaseName.ivValue;
            ivTablespaceName = tablespaceName.ivValue;
            ivInputSchemaName = inputSchemaName.ivValue;
            ivInputDataSourceName  = inputDataSourceName.ivValue;
            ivOutputType  = outputType.ivValue;
            ivOutputSchemaName = outputSchemaName.ivValue;
            ivOutputDataSourceName = outputDataSourceName.ivValue;
            ivOverwriteExistingDataSource = overwriteExistingDataSource.ivValue;
            ivOutputDataSourceComment = outputDataSourceComment.ivValue;
            ivFilteringCondition = filteringCondition.ivValue;
        } catch (IdmJniException e) {
            // A JNI failure is returned as -1 without a checkRC dialog, and the fields keep their
            // earlier values.
            rc = -1;
        }

        return rc;
    }

    // write values out to database table
    public int update()
    {
        // update base IDMProcessingSettings table
        int rc;
        // The base settings are written before the filter settings. The proxy update below sends
        // every filter field except ivMiningBase, which only createObject() passes.
        rc = super.update();
        if (rc != 0) {
            IDMGException.checkRC((Frame) panelManager, rc);
            if (rc != 1) return rc;
        }

        // update filter records settings
        rc = ((IDMFilterRecords)proxy).update(ivName, ivServerName, ivDatabaseName, ivTablespaceName, ivInputSchemaName,
                                                ivInputDataSourceName, ivOutputType, ivOutputSchemaName,
                                                    ivOutputDataSourceName, ivOverwriteExistingDataSource, ivOutputDataSourceComment,
                                                        ivFilteringCondition);
        if (rc != 0) {
            IDMGException.checkRC((Frame) panelManager, rc);
            if (rc != 1) return rc;
        }

        return rc;
    }

    // create the filter records object and store its base settings
    public int createObject()
    {
        // call static create method in IDMFilterRecords class
        int rc;
        // prefProxy receives the created object. It is read only after the code check, so any
        // failing code other than 1 leaves the view's proxy unchanged.
        IdmProxyRef prefProxy = new IdmProxyRef();
        rc = IDMFilterRecords.createObject(ivName, ivMiningBase, ivServerName, ivDatabaseName, ivTablespaceName, ivInputSchemaName,
                                            ivInputDataSourceName, ivOutputType, ivOutputSchemaName,
                                                ivOutputDataSourceName, ivOverwriteExistingDataSource, 
                                                    ivOutputDataSourceComment, ivFilteringCondition, prefProxy);
        if (rc != 0) {
            IDMGException.checkRC((Frame) panelManager, rc);
            if (rc != 1) return rc;
        }

        // The new object becomes this view's proxy, replacing any earlier one, before the base
        // settings are written.
        proxy = (IDMBase)prefProxy.ivRef;

        // update base IDMProcessingSettings table with new values
        rc = super.update();
        if (rc != 0) {
            IDMGException.checkRC((Frame) panelManager, rc);
            if (rc != 1) return rc;
        }

        // NOTE: This method does NOT directly call update() in this class.
        return rc;
    }

    // delete object from database
    public int deleteObject()
    {
        // rc starts at 0, so a view with no proxy returns 0. When deleteObject throws
        // IdmJniException, the info dialog is shown and 0 is returned.
        int rc = 0;
        // check that the object exists
        if (proxy != null) {
            try {
                rc = ((IDMFilterRecords)proxy).deleteObject();
            } catch (IdmJniException e) {
                IDMGException.displayInfoDialog(Idmg.getMsg(8212,
                                                            new Object[]{e.toString(), ivName}),
                                                            8212);
            }
            if (rc != 0) {
                IDMGException.checkRC((Frame) panelManager, rc);
                if (rc != 1) return rc;
            }
        }
        return rc;
    }
    
    // fill the summary titles and descriptions for this setting
    public void getTextSummaryInfo(Vector textTitles, Vector textDescs)
    {
        // Add the preface to the summary - Name, comment, and caption
        textTitles.addElement(Idmg.getMsg(8176)); textDescs.addElement(Idmg.getMsg(6549));
        // Titles and descriptions are parallel lists, so each entry pairs with the one at the same
        // index. The blank title on the next line pairs with the comment text built below.
        textTitles.addElement(Idmg.getMsg(8177)); textDescs.addElement(Idmg.getMsg(6577) + " " + ivName);
        textTitles.addElement("");      
        
        String myCommentStr = Idmg.getMsg(6059) + Idmg.getMsg(8106) + " ";
        // An empty comment is shown as message 8401 rather than as nothing.
        if (ivComment.compareTo("") != 0)
            myCommentStr += ivComment;
        else
            myCommentStr += Idmg.getMsg(8401);
        textDescs.addElement(myCommentStr);
        
        // Page 1 - Mining server
        textTitles.addElement(Idmg.getMsg(6671));
        textDescs.addElement(ivServerName);
        textTitles.addElement("");      textDescs.addElement("");
        
        // Page 2 - Input data source
        textTitles.addElement(Idmg.getMsg(6683)); textDescs.addElement(ivInputSchemaName + "." + ivInputDataSourceName);
        textTitles.addElement("");      textDescs.addElement("");
        
        // Page 3 - Filtering Condition
        textTitles.addElement(Idmg.getMsg(6073) + Idmg.getMsg(8106));
        // Only the first whitespace-separated token is shown. For example, the condition AGE > 30
        // yields AGE, and an empty condition yields an empty token.
        StringTokenizer fTok = new StringTokenizer(ivFilteringCondition);

        String firstToken;
        if (fTok.hasMoreTokens())
            firstToken = fTok.nextToken();
        else
            firstToken = "";
        textDescs.addElement(Idmg.getMsg(8400, new Object[]{firstToken}));
        textTitles.addElement("");      textDescs.addElement("");
        
        // Page 4 - Output data source
        textTitles.addElement(Idmg.getMsg(8148));  textDescs.addElement(ivOutputSchemaName + "." + ivOutputDataSourceName);
        textTitles.addElement(Idmg.getMsg(8178));
        // Overwrite values 0, 1 and 2 each pick a message; any other value adds no description.
        if (ivOverwriteExistingDataSource == 0)
            textDescs.addElement(Idmg.getMsg(6131));
        else if (ivOverwriteExistingDataSource == 1)
            textDescs.addElement(Idmg.getMsg(6308));
        else if (ivOverwriteExistingDataSource == 2)
            textDescs.addElement(Idmg.getMsg(6020));
        textTitles.addElement(Idmg.getMsg(8179));
        // Output type 0 picks message 8180, and every other value picks message 8420.
        if (ivOutputType == 0)
            textDescs.addElement(Idmg.getMsg(8180));
        else
            textDescs.addElement(Idmg.getMsg(8420));
    }

    // Get an int identifier for this object
    public int getType()
    {
        return 33;
    }

    public int getMaxNumPanels()
    {
        // Six panels in all, matching createPanel ids 0 through 5 and the six notebook labels.
        return 6;
    }

    public int[] getActivePanelGroup()
    {
        int activePanels[] = null;

        // In task-guide mode, index i of the six-slot array holds panel id i, and slot 0 keeps
        // Java's default int value of 0. Otherwise a five-entry array lists ids 1 to 5 and leaves
        // out panel 0.
        if (panelManager.getPanelManagerType() == IDMGPanelManager.TASKGUIDE)
        {
            // slot 0 stays 0 in the notebook dialog
            activePanels = new int[6];
            activePanels[1] = 1;
            activePanels[2] = 2;
            activePanels[3] = 3;
            activePanels[4] = 4;
            activePanels[5] = 5;
        }
        else
        {
            activePanels = new int[]
            {
                1, 2,
                3, 4,
                5
            };
        }
        return activePanels;
    }

    public Vector getNotebookLabels()
    {
        // Labels are added in panel-id order, one per panel, so index 3 is the label of the panel
        // that createPanel(3) builds.
        Vector tempVec = new Vector();
        tempVec.addElement(IDMGBaseSubPanel.getTabLabel());
        tempVec.addElement(IDMGSelectProcessingFuncPanel.getTabLabel());
        tempVec.addElement(IDMGPPLInputDataPanel.getTabLabel());
        tempVec.addElement(IDMGFiltRecsParamsPanel.getTabLabel());
        tempVec.addElement(IDMGAggvOutputDataPanel.getTabLabel());
        tempVec.addElement(IDMGSummaryPanel.getTabLabel());
        return tempVec;
    }

    // verify that the table named by filename exists in the given schema
    public boolean validateFields(String searchSchemaName, String filename)
    {
        // This is a SERVER CHECK
        // no server set, nothing to check
        if (ivServerName == null)
            return true;

        // check that a valid tablename and schemaname is supplied
        Vector results = new Vector();
        // The table counts as present only when the query adds at least one entry to results; when
        // no server is set, the check was skipped above and true was returned.
        IDMGDataView.queryDB2Fields(ivServerName, searchSchemaName, filename, results);

        if (!results.isEmpty())
            return true;
        else
            return false;
    }

    // create a panel with the given Id
    public IDMGBaseSubPanel createPanel(int panelId)
    {
        IDMGBaseSubPanel temp = null;
        // Ids outside 0 to 5 return null, so callers must check before using the panel.
        switch (panelId)
        {
            case 0        : temp = new IDMGWelcomePanel(this);              break;
            case 1        : temp = new IDMGSelectProcessingFuncPanel(this);     break;
            case 2      : temp = new IDMGPPLInputDataPanel(this, 0);      break;
            case 3      : temp = new IDMGFiltRecsParamsPanel(this);           break;
            case 4    : temp = new IDMGAggvOutputDataPanel(this);        break;
            case 5        : temp = new IDMGSummaryPanel(this);              break;
            default: break;
        }
        return temp;
    }
}

/*
 * Holds the settings for a copy-records-to-file task and moves them between its fields and an
 * IDMCopyRecordsToFile proxy: get loads them, update writes them back to an existing proxy,
 * createObject makes a new proxy from them and deleteObject removes it. Every proxy call follows
 * the same return-code rule: 0 goes on, 1 is reported through IDMGException.checkRC and still goes
 * on, and any other value is reported and returned at once. The sort sequence vector is passed to
 * each of those proxy calls and is pruned by validateFields. The remaining methods describe the
 * notebook pages, build each page panel and fill the text summary.
 */
import java.awt.Frame;
import java.util.Enumeration;
import java.util.Vector;

class IDMGCopyRecordsToFileView extends IDMGProcessingSettingsView {

    /**
     * Turns on console tracing in objectChanged when true.
     */
    boolean             myUnitTest = false;
    String              myClassName = "IDMGCopyRecordsToFileView";

    /**
     * Sort entries passed to the proxy's get, update and createObject calls; each element is read
     * as an IdmSortSeq, and the count is shown in the summary.
     */
    Vector ivSortSeq;

    /**
     * With a null proxy nothing is loaded and the fields are left for createObject to use;
     * otherwise get() reads the stored values at once.
     */
    IDMGCopyRecordsToFileView(IDMCopyRecordsToFile aProxy) {
        super(aProxy);
        nameString = new String(Idmg.getMsg(6541));
        // Must exist before get() runs, because get() passes this same vector to the proxy.
        this.ivSortSeq = new Vector();

        if( aProxy != null ) {
            get();
        } 
    }

    /**
     * Wraps each element of the enumeration in a new view, whose constructor loads its values
     * through get(); a null enumeration gives an empty vector, and an element that is not an
     * IDMCopyRecordsToFile throws ClassCastException.
     */
    public static Vector createSettingsList(Enumeration theProxies)
    {
        Vector x = new Vector();
        if ( theProxies != null ) {
            while (theProxies.hasMoreElements()) {
                IDMCopyRecordsToFile nextObj = (IDMCopyRecordsToFile) theProxies.nextElement();
                x.addElement(new IDMGCopyRecordsToFileView(nextObj));
            }
            return x;
        } else {
            return x;
        }
    }

    public int get() {

        // The base settings load first; a result of 1 is shown to the user but loading of this
        // task's own values still continues.
        int rc = super.get();
        if( rc != 0 ) {
            IDMGException.checkRC((Frame)panelManager, rc);
            if( rc != 1 )
                return rc;
        }

        Object exc = null;

        // The proxy call returns its values through these holders, which are read back from
        // ivValue and ivRef once it succeeds.
        IdmString idmname = new IdmString();
        IdmProxyRef im = new IdmProxyRef();
        IdmString  idmServer    = new IdmString();
        IdmString  idmDatabase  = new IdmString();
        IdmString  idmTbspace   = new IdmString();
        IdmString  idmSchema    = new IdmString();
        IdmString  idmDataSrc   = new IdmString();

        try {
            rc = ((IDMCopyRecordsToFile)proxy).get(idmname,im, idmServer,
                        idmDatabase, idmTbspace, idmSchema,
                        idmDataSrc, ivSortSeq);
            if( rc != 0 ) {
                IDMGException.checkRC((Frame)panelManager, rc);
                if( rc != 1 )
                    return rc;
            }

            // A null result keeps whatever output data the view already had instead of clearing
            // it.
            IDMData x = ((IDMSettings)proxy).getOutputData();
            if( x != null )
                ivOutputData = x;

            ivName = idmname.ivValue;
            ivMiningBase = (IDMMiningBase)im.ivRef;

            ivServerName        = idmServer.ivValue;
            ivDatabaseName      = idmDatabase.ivValue;
            ivTablespaceName    = idmTbspace.ivValue;
            ivInputSchemaName   = idmSchema.ivValue;
            ivInputDataSourceName = idmDataSrc.ivValue;
        } catch (IdmJniException e) {
            exc = e;
            // A JNI failure becomes -1 without a dialog, and any fields not yet copied keep their
            // old values.
            rc = -1;
        }
        return rc;
    }

    public int update() {

        // The base settings are written before this task's own values.
        int rc = super.update();
        if( rc != 0 ) {
            IDMGException.checkRC((Frame)panelManager, rc);
            if( rc != 1 )
                return rc;
        }

        rc = ((IDMCopyRecordsToFile)proxy).update(ivName, ivServerName,
                            ivDatabaseName, ivTablespaceName, 
                            ivInputSchemaName, ivInputDataSourceName, 
                            ivOutputData, ivSortSeq);
        IDMSettings settings = ((IDMSettings)proxy);
        // The process count is set on the proxy before the update's return code is checked, so it
        // is applied even when the update reports an error.
        settings.setNumberProcesses(ivNbProcesses);
        if( rc != 0 ) {
            IDMGException.checkRC((Frame)panelManager, rc);
            if( rc != 1 )
                return rc;
        }
        return rc;
    }

    public int createObject() {

        IdmProxyRef ref  = new IdmProxyRef();

        // The new proxy comes back in ref; only after that can the process count and the base
        // settings be written, since both act on proxy.
        int rc = IDMCopyRecordsToFile.createObject(ivName, ivMiningBase, 
                        ivServerName, ivDatabaseName, 
                        ivTablespaceName, ivInputSchemaName, 
                        ivInputDataSourceName, ivOutputData, ivSortSeq, ref);
        if( rc != 0 ) {
            IDMGException.checkRC((Frame)panelManager, rc);
            if( rc != 1 )
                return rc;
        }
        proxy = (IDMBase)ref.ivRef;
        IDMSettings settings = ((IDMSettings)proxy);
        settings.setNumberProcesses(ivNbProcesses);
        // Here the base settings are written after the proxy exists, whereas update() writes them
        // before its own proxy call.
        rc = super.update();
        if( rc != 0 ) {
            IDMGException.checkRC((Frame)panelManager, rc);
            if( rc != 1 )
                return rc;
        }
        return rc;
    }

    public int deleteObject() {

        int rc = 0;

        // delete the object only if one was created
        if( proxy != null ) {
            try {
                rc = ((IDMCopyRecordsToFile)proxy).deleteObject();
            } catch ( IdmJniException ex ) {
                // When the delete throws, rc is still 0, so the message is shown as an info dialog
                // and the method returns 0.
                String msg = Idmg.getMsg(8212,
                    new Object[] {ex.toString(), ivName});
                IDMGException.displayInfoDialog(msg, 
						    8212);
            }
            if( rc != 0 ) {
                IDMGException.checkRC((Frame)panelManager, rc);
                if( rc != 1 )
                    return rc;
            }
        }
        return rc;
    }

    /**
     * Removes sort entries whose field name is not among the fields that queryDB2Fields reports
     * for aSchema.aTable on ivServerName. If the query yields nothing the whole sequence is
     * cleared and false is returned; with a null sequence or server name nothing is checked and
     * true is returned.
     */
    public boolean validateFields(String aSchema, String aTable) {

        String mName = "validateFields()";

        if( ivSortSeq == null  || ivServerName == null) {
            //invalid setups
            return true;
        }
        Vector v = new Vector();
        IDMGDataView.queryDB2Fields(ivServerName, aSchema, aTable, v);
        if ( v.isEmpty() ) {
            ivSortSeq.removeAllElements();
            return false;
        }

        // Walks backwards so a removal does not shift entries not yet visited: with entries A, B,
        // C and fields A, C, index 2 keeps C, index 1 drops B and index 0 keeps A.
        for (int i = ivSortSeq.size()-1; i >= 0; i--) {
            IdmSortSeq ss = (IdmSortSeq)ivSortSeq.elementAt(i);
            if (!v.contains(ss.ivFieldName)) {
                ivSortSeq.removeElementAt(i);
            } 
        }
        return true;
    }

    /**
     * Appends to labels and data in step, so entry i of each vector forms one summary row; pairs
     * of empty strings act as spacer rows.
     */
    public void getTextSummaryInfo(Vector labels, Vector data) {

        String outputName = "";
        String titleString = "";

        if( ivOutputData != null)
            outputName = ((IDMMiningClass)ivOutputData).getName();

        labels.addElement(Idmg.getMsg(8176));
        data.addElement(Idmg.getMsg(6541));
        labels.addElement(Idmg.getMsg(8177));

        data.addElement(Idmg.getMsg(6577) + " " + ivName);
        labels.addElement("");
        titleString = Idmg.getMsg(6059) + Idmg.getMsg(8106) + " ";
        // ivComment must be non-null here, as compareTo is called on it; an empty comment is
        // replaced by message 8401.
        if( ivComment.compareTo("") != 0 ) 
            titleString += ivComment;
        else
            titleString += Idmg.getMsg(8401);
        data.addElement(titleString);

        labels.addElement(Idmg.getMsg(6671));
        data.addElement(ivServerName);
        labels.addElement("");
        data.addElement("");
        labels.addElement(Idmg.getMsg(6683));
        data.addElement(ivInputSchemaName + "." + ivInputDataSourceName);
        labels.addElement("");
        data.addElement("");
        labels.addElement(Idmg.getMsg(6170) + Idmg.getMsg(8106));
        // The formatted number of sort entries fills message 8398.
        String nbFields = ivNF.format(ivSortSeq.size());
        data.addElement(Idmg.getMsg(8398, new Object[] {nbFields}));
        labels.addElement("");
        data.addElement("");
        labels.addElement(Idmg.getMsg(6309) + Idmg.getMsg(8106));
        // Process counts of 0 and 1 show one message; any other count, larger or negative, shows
        // the other.
        switch (ivNbProcesses) {
            case 0 :
            case 1 :
                data.addElement(Idmg.getMsg(6361));
                break ;
            default :
                data.addElement(Idmg.getMsg(6359));
                break ;
        }
        labels.addElement("");
        data.addElement("");
        labels.addElement(Idmg.getMsg(8148));
        data.addElement(outputName);

    }

    public int getType() {
        return COPY_RECORDS_TO_FILE;
    }

    public int getMaxNumPanels() {
        // Seven pages, numbered 0 to 6 in createPanel and getNotebookLabels.
        return 7;
    }

    /**
     * @see IDMGSettingsView#getActivePanelGroup
     */
    public int[] getActivePanelGroup() {
        
        // Page 0 is listed only under a TASKGUIDE panel manager and page 4 only when isParallel()
        // is true; for example, another manager type without parallel processing gives {1, 2, 3,
        // 5, 6}.
        Vector retval = new Vector();

        // always have 7 panels at the most
        if( panelManager.getPanelManagerType() == IDMGPanelManager.TASKGUIDE)
            retval.addElement(new Integer(0));
        retval.addElement(new Integer(1));
        retval.addElement(new Integer(2));
        retval.addElement(new Integer(3));
        if (isParallel())
            retval.addElement(new Integer(4));
        retval.addElement(new Integer(5));
        retval.addElement(new Integer(6));

        int[] x = new int[retval.size()];
        for (int w = 0; w < retval.size(); w++) {
            x[w] = ((Integer)retval.elementAt(w)).intValue();
        }
        return x;
    }

    /**
     * Position i of the vector holds the tab label for page i in createPanel.
     */
    public Vector getNotebookLabels() {
        
        Vector tmpVector = new Vector();
        tmpVector.addElement(IDMGBaseSubPanel.getTabLabel());
        tmpVector.addElement(IDMGSelectProcessingFuncPanel.getTabLabel());
        tmpVector.addElement(IDMGPPLInputDataPanel.getTabLabel());
        tmpVector.addElement(IDMGCpyRecToFileParamsPanel.getTabLabel());
        tmpVector.addElement(IDMGParallelParamsPanel.getTabLabel());
        tmpVector.addElement(IDMGCpyRecToFileOutputDataPanel.getTabLabel());
        tmpVector.addElement(IDMGSummaryPanel.getTabLabel());
        return tmpVector;
    }

    public IDMGBaseSubPanel createPanel(int page) {
        
        IDMGBaseSubPanel     tmp;

        tmp = null;
        // Pages outside 0 to 6 leave tmp null, so null is returned.
        switch (page) {
            case 0:
                tmp = new IDMGWelcomePanel(this);
                break;

            case 1:
                tmp = new IDMGSelectProcessingFuncPanel(this);
                break;

            case 2:
                tmp = new IDMGPPLInputDataPanel(this,0);
                break;

            case 3:
                tmp = new IDMGCpyRecToFileParamsPanel(this);
                break;

            case 5:
                tmp = new IDMGCpyRecToFileOutputDataPanel(this);
                break;

            case 4:
                tmp = new IDMGParallelParamsPanel(this);
                break;

            case 6:
                tmp = new IDMGSummaryPanel(this);
                break;
        }
        return tmp;
    }

     // ----------------------------------------------------------------------
    // Called by our caller to tell us about a change to the model.
    // ----------------------------------------------------------------------
    public void objectChanged(IDMGBaseView proxy) {

        String mName = "objectChanged()";

        if ( myUnitTest )
            System.out.println(myClassName + "." + mName);

        // The parameter shadows the proxy field. When the changed view equals this one and reports
        // update type 3, viewRenamed handles it and nothing else is checked.
        if( proxy instanceof IDMGCopyRecordsToFileView &&
            equals((IDMGSettingsView)proxy) )
            if(proxy.getUpdateType() == 3) {
                if ( myUnitTest )
                    System.out.println(myClassName + "." + mName + " this object renamed?");
                viewRenamed(proxy);
                return;
            }
        // When the changed view is a data view equal to the chosen output data and reports update
        // type 2, the output data reference is dropped.
        if( proxy instanceof IDMGDataView &&
            ivOutputData != null && proxy.equals(ivOutputData))
            if(proxy.getUpdateType() == 2) {
                if ( myUnitTest )
                    System.out.println(myClassName + "." + mName + " clearing ivOutputData!");
                ivOutputData = null;
            }
    }


}

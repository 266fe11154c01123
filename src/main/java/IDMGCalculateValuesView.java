/*
 * Edits and summarises a calculate-values processing setting held behind an IDMCalculateValues
 * proxy, on top of the shared processing-settings view. get copies the proxy's data into the
 * inherited fields and ivMathSeq through holder objects, update writes them back, and createObject
 * makes a new proxy, then saves the shared settings to it. Each step hands a nonzero return code
 * to IDMGException.checkRC; only code 1 lets the step go on, and any other code is returned at
 * once. The rest fills the summary and maps panel indices to the six wizard or notebook panels.
 */
import java.util.Enumeration;
import java.util.Vector;

class IDMGCalculateValuesView extends IDMGProcessingSettingsView {
    /**
     * Filled by the proxy's get and passed unchanged to update and createObject; the summary shows
     * only its size.
     */
    Vector ivMathSeq;

    IDMGCalculateValuesView(final IDMCalculateValues proxy) {
        super(proxy);

        nameString = new String(Idmg.getMsg(6536));

        ivMathSeq = new Vector();
        // With a null proxy the fields stay at their defaults until createObject gives the view a
        // proxy.
        if (proxy != null) {        // get data immediately
            get();
        }
    }

    /**
     * A null enumeration yields an empty vector, and each element must be an IDMCalculateValues or
     * the cast fails.
     */
    public static Vector createSettingsList(final Enumeration e) {
        final Vector vpcl = new Vector();
        if (e != null) {
            while (e.hasMoreElements()) {
                IDMCalculateValues pc = (IDMCalculateValues) e.nextElement();
                vpcl.addElement(new IDMGCalculateValuesView(pc));
            }
        }
        return vpcl;
    }

    public int get() {
        // The shared settings are loaded first, and the specific fields are read only after that
        // call returns 0 or 1.
        int rc = super.get();
        if (rc != 0) {
            IDMGException.checkRC((java.awt.Frame) panelManager, rc);
            if (rc != 1)
                return rc;
        }

        // Empty holders act as output parameters that the proxy's get fills in.
        IdmString nm = new IdmString();
        IdmProxyRef mb = new IdmProxyRef();
        IdmString sn = new IdmString();
        IdmString dn = new IdmString();
        IdmString tn = new IdmString();
        IdmString isn = new IdmString();
        IdmString idsn = new IdmString();
        IdmInt ot = new IdmInt();
        IdmString osn = new IdmString();
        IdmString odsn = new IdmString();
        IdmInt ov = new IdmInt();
        IdmString odc = new IdmString();

        try {
            // ivMathSeq is passed as is so the proxy can fill it directly.
            rc = ((IDMCalculateValues) proxy).get(nm, mb, sn, dn, tn, isn, idsn, ot, osn, odsn, ov, odc, ivMathSeq);
            if (rc != 0) {
                IDMGException.checkRC((java.awt.Frame) panelManager, rc);
                if (rc != 1)
                    return rc;
            }
            ivName = nm.ivValue;
            ivMiningBase = (IDMMiningBase) mb.ivRef;
            ivServerName = sn.ivValue;
            ivDatabaseName = dn.ivValue;
            ivTablespaceName = tn.ivValue;
            ivInputSchemaName = isn.ivValue;
            ivInputDataSourceName = idsn.ivValue;
            ivOutputType = ot.ivValue;
            ivOutputSchemaName = osn.ivValue;
            ivOutputDataSourceName = odsn.ivValue;
            ivOverwriteExistingDataSource = ov.ivValue;
            ivOutputDataSourceComment = odc.ivValue;
        } catch (IdmJniException e) {
            // The fields are copied only after get returns, so a JNI failure leaves them unchanged
            // and returns -1 without going through checkRC.
            rc = -1;
        }

        return rc;
    }

    public int update() {
        int rc = super.update();
        if (rc != 0) {
            IDMGException.checkRC((java.awt.Frame) panelManager, rc);
            if (rc != 1)
                return rc;
        }

        // Runs only after the shared settings were saved with code 0 or 1.
        rc = ((IDMCalculateValues) proxy).update(ivName, ivServerName, ivDatabaseName, ivTablespaceName,
                                             ivInputSchemaName, ivInputDataSourceName, ivOutputType,
                                             ivOutputSchemaName, ivOutputDataSourceName, ivOverwriteExistingDataSource,
                                             ivOutputDataSourceComment, ivMathSeq);
        if (rc != 0) {
            IDMGException.checkRC((java.awt.Frame) panelManager, rc);
            if (rc != 1)
                return rc;
        }
        return rc;
    }

    public int createObject() {
        IdmProxyRef pr = new IdmProxyRef();

        int rc = IDMCalculateValues.createObject(ivName, ivMiningBase, ivServerName, ivDatabaseName,
                                            ivTablespaceName, ivInputSchemaName, ivInputDataSourceName, ivOutputType,
                                            ivOutputSchemaName, ivOutputDataSourceName, ivOverwriteExistingDataSource,
                                            ivOutputDataSourceComment, ivMathSeq, pr);
        if (rc != 0) {
            IDMGException.checkRC((java.awt.Frame) panelManager, rc);
            if (rc != 1)
                return rc;
        }
        // The new proxy is stored before super.update, so the shared settings are written to the
        // object just created.
        proxy = (IDMBase) pr.ivRef;
        rc = super.update();
        if (rc != 0) {
            IDMGException.checkRC((java.awt.Frame) panelManager, rc);
            if (rc != 1)
                return rc;
        }
        return rc;
    }

    public int deleteObject() {
        int rc = 0;

        // With no proxy nothing is deleted and 0 is returned.
        if (proxy != null) {
            try {
                rc = ((IDMCalculateValues) proxy).deleteObject();
            } catch (IdmJniException e) {
                // After the dialog rc is still 0, so the method returns 0 even though the delete
                // threw.
                IDMGException.displayInfoDialog(Idmg.getMsg(8212, new Object[] {e.toString(),
                			ivName}), 8212);
            }

            if (rc != 0) {
                IDMGException.checkRC((java.awt.Frame) panelManager, rc);
                if (rc != 1)
                    return rc;
            }
        }

        return rc;
    }

    /**
     * Appends matching label and value entries; an empty label continues the previous row, and a
     * pair of empty strings acts as a spacer row.
     */
    public void getTextSummaryInfo(final Vector label, final Vector value) {
        String empty = "";

        label.addElement(Idmg.getMsg(8176));
        value.addElement(Idmg.getMsg(6536));

        label.addElement(Idmg.getMsg(8177));
        value.addElement(Idmg.getMsg(6577) + " " + ivName);

        label.addElement(empty);
        String comment = Idmg.getMsg(6059) + Idmg.getMsg(8106) + " ";
        // An empty comment is shown as a fixed message rather than as a blank.
        if (ivComment.compareTo("") != 0) {
            comment += ivComment;
        } else {
            comment += Idmg.getMsg(8401);
        }
        value.addElement(comment);

        label.addElement(Idmg.getMsg(6671));
        value.addElement(ivServerName);

        label.addElement(empty);
        value.addElement(empty);

        label.addElement(Idmg.getMsg(6683));
        value.addElement(ivInputSchemaName + "." + ivInputDataSourceName);

        label.addElement(empty);
        value.addElement(empty);

        label.addElement(Idmg.getMsg(6237) + Idmg.getMsg(8106));
        String n = ivNF.format(ivMathSeq.size());
        value.addElement(Idmg.getMsg(8399, new Object[] {n}));

        label.addElement(empty);
        value.addElement(empty);

        label.addElement(Idmg.getMsg(8148));
        value.addElement(ivOutputSchemaName + "." + ivOutputDataSourceName);

        label.addElement(Idmg.getMsg(8178));
        // Maps the overwrite setting 0, 1 and 2 to its own message; any other value adds the label
        // with no value.
        if (ivOverwriteExistingDataSource == 0) {
            value.addElement(Idmg.getMsg(6131));
        } else if (ivOverwriteExistingDataSource == 1) {
            value.addElement(Idmg.getMsg(6308));
        } else if (ivOverwriteExistingDataSource == 2) {
            value.addElement(Idmg.getMsg(6020));
        }

        label.addElement(Idmg.getMsg(8179));
        // Only 0 gets message 8180, and every other output type gets 8420.
        if (ivOutputType == 0) {
            value.addElement(Idmg.getMsg(8180));
        } else {
            value.addElement(Idmg.getMsg(8420));
        }
    }

    public int getType() {
        return CALCULATE_VALUES;
    }

    public int getMaxNumPanels() {
        return 6;            // welcome, sel proc func, input, params, output, summary
    }

    public int[] getActivePanelGroup() {
        int[] mt = null;

        // In task-guide mode index 0 is left at its default, so the array is {0, 1, 2, 3, 4, 5}
        // and includes the welcome panel; otherwise the welcome panel is left out.
        if (panelManager.getPanelManagerType() == IDMGPanelManager.TASKGUIDE) { // in create mode
            mt = new int[6];

            mt[1] = 1;
            mt[2] = 2;
            mt[3] = 3;
            mt[4] = 4;
            mt[5] = 5;
        } else {
            mt = new int[]{1, 2, 3, 4, 5};
        }
        return mt;
    }

    /**
     * The six labels follow the same order as the indices 0 to 5 in createPanel.
     */
    public Vector getNotebookLabels() {
        final Vector labels = new Vector();

        labels.addElement(IDMGBaseSubPanel.getTabLabel());
        labels.addElement(IDMGSelectProcessingFuncPanel.getTabLabel());
        labels.addElement(IDMGPPLInputDataPanel.getTabLabel());
        labels.addElement(IDMGCalcvParamsPanel.getTabLabel());
        labels.addElement(IDMGAggvOutputDataPanel.getTabLabel());
        labels.addElement(IDMGSummaryPanel.getTabLabel());

        return labels;
    }

    // check that the given data source has any fields
    public boolean validateFields(final String server, final String tablespace) {
        // With no server name there is nothing to query, so the check passes; otherwise it fails
        // only when the query finds no fields.
        if (ivServerName == null)
            return true;
                    
        Vector analysisFields = new Vector();
        IDMGDataView.queryDB2Fields(ivServerName, server, tablespace, analysisFields); 
        if (analysisFields.isEmpty())
            return false;
        
        return true;
    }
    
    /**
     * An index outside 0 to 5 returns null.
     */
    public IDMGBaseSubPanel createPanel(final int index) {
        IDMGBaseSubPanel p = null;

        switch (index) {
        case 0:
            p = new IDMGWelcomePanel(this);
            break;
        case 1:
            p = new IDMGSelectProcessingFuncPanel(this);
            break;
        case 2:
            p = new IDMGPPLInputDataPanel(this, 0);
            break;
        case 3:
            p = new IDMGCalcvParamsPanel(this);
            break;
        case 4:
            p = new IDMGAggvOutputDataPanel(this);
            break;
        case 5:
            p = new IDMGSummaryPanel(this);
            break;
        }
        return p;
    }
}

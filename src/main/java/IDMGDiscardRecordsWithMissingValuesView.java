/*
 * Wraps a settings object for discarding records with missing values in a GUI view that loads its
 * values through the proxy, writes them back, creates or deletes the stored object, and summarizes
 * it for display. The constructor calls get() when it has settings. get(), update() and
 * createObject() first run the base-class step and then the proxy call, with the name, server,
 * input, output and check-field fields shared between them. Each step passes a nonzero return code
 * to IDMGException.checkRC. A code of 1 lets the step continue, and any other nonzero code stops
 * it.
 */
import java.awt.Frame;
import java.util.Enumeration;
import java.util.Vector;

class IDMGDiscardRecordsWithMissingValuesView extends IDMGProcessingSettingsView
{
  /**
   * Holds the names of the fields to check. The proxy fills it in get() and reads it in update()
   * and createObject(), and validateFields() prunes it.
   */
  Vector ivCheckFieldNames;
  String myClassName = "IDMGDiscardRecordsWithMissingValuesView";

  /**
   * The vector is created before get() runs because get() passes it to the proxy to fill. With
   * null settings no load happens and the fields keep their defaults.
   */
  IDMGDiscardRecordsWithMissingValuesView(IDMDiscardRecordsWithMissingValues settings)
  {
    super(settings);

    this.nameString = new String(Idmg.getMsg(6543));
    this.ivCheckFieldNames = new Vector();

    if (settings != null)
    {
      get();
    }
  }

  /**
   * A null enumeration yields an empty list. Each element is cast to
   * IDMDiscardRecordsWithMissingValues, so an element of another type throws ClassCastException.
   */
  public static Vector createSettingsList(Enumeration settingsEnum)
  {
    Vector list = new Vector();

    if (settingsEnum == null) {
      return list;
    }

    while (settingsEnum.hasMoreElements())
    {
      IDMDiscardRecordsWithMissingValues settings = (IDMDiscardRecordsWithMissingValues)settingsEnum.nextElement();
      list.addElement(new IDMGDiscardRecordsWithMissingValuesView(settings));
    }

    return list;
  }

  /**
   * The base-class values are loaded first. A code other than 0 or 1 from either the base step or
   * the proxy returns before any field here is assigned.
   */
  public int get()
  {
    int rc = super.get();

    if (rc != 0) {
      IDMGException.checkRC((Frame)this.panelManager, rc);
      if (rc != 1) {
        return rc;
      }
    }
    IdmString name = new IdmString();
    IdmProxyRef miningBaseRef = new IdmProxyRef();
    IdmString serverName = new IdmString();
    IdmString databaseName = new IdmString();
    IdmString tablespaceName = new IdmString();
    IdmString inputSchemaName = new IdmString();
    IdmString inputDataSourceName = new IdmString();
    IdmInt outputType = new IdmInt();
    IdmString outputSchemaName = new IdmString();
    IdmString outputDataSourceName = new IdmString();
    IdmInt overwriteExisting = new IdmInt();
    IdmString outputDataSourceComment = new IdmString();

    try
    {
      // The holder objects act as out-parameters. The proxy writes into each holder's ivValue or
      // ivRef, and those values are copied into the fields below.
      rc = ((IDMDiscardRecordsWithMissingValues)this.proxy).get(name, miningBaseRef, serverName, databaseName, tablespaceName, inputSchemaName, inputDataSourceName, outputType, outputSchemaName, outputDataSourceName, overwriteExisting, outputDataSourceComment, this.ivCheckFieldNames);

      if (rc != 0) {
        IDMGException.checkRC((Frame)this.panelManager, rc);
        if (rc != 1) {
          return rc;
        }
      }
      this.ivName = name.ivValue;
      this.ivMiningBase = ((IDMMiningBase)miningBaseRef.ivRef);
      this.ivServerName = serverName.ivValue;
      this.ivDatabaseName = databaseName.ivValue;
      this.ivTablespaceName = tablespaceName.ivValue;
      this.ivInputSchemaName = inputSchemaName.ivValue;
      this.ivInputDataSourceName = inputDataSourceName.ivValue;
      this.ivOutputType = outputType.ivValue;
      this.ivOutputSchemaName = outputSchemaName.ivValue;
      this.ivOutputDataSourceName = outputDataSourceName.ivValue;
      this.ivOverwriteExistingDataSource = overwriteExisting.ivValue;
      this.ivOutputDataSourceComment = outputDataSourceComment.ivValue;
    }
    catch (IdmJniException e)
    {
      // a JNI failure leaves the fields unchanged
    }

    return rc;
  }

  /**
   * The base-class settings are saved before the missing-value settings, and a hard failure in the
   * base step skips the proxy update.
   */
  public int update()
  {
    int rc = super.update();

    if (rc != 0) {
      IDMGException.checkRC((Frame)this.panelManager, rc);
      if (rc != 1) {
        return rc;
      }
    }
    rc = ((IDMDiscardRecordsWithMissingValues)this.proxy).update(this.ivName, this.ivServerName, this.ivDatabaseName, this.ivTablespaceName, this.ivInputSchemaName, this.ivInputDataSourceName, this.ivOutputType, this.ivOutputSchemaName, this.ivOutputDataSourceName, this.ivOverwriteExistingDataSource, this.ivOutputDataSourceComment, this.ivCheckFieldNames);

    if (rc != 0) {
      IDMGException.checkRC((Frame)this.panelManager, rc);
      if (rc != 1) {
        return rc;
      }
    }
    return rc;
  }

  /**
   * This builds a new stored object from the current fields. On success the proxy reference comes
   * back through proxyRef.
   */
  public int createObject()
  {
    IdmProxyRef proxyRef = new IdmProxyRef();

    int rc = IDMDiscardRecordsWithMissingValues.createObject(this.ivName, this.ivMiningBase, this.ivServerName, this.ivDatabaseName, this.ivTablespaceName, this.ivInputSchemaName, this.ivInputDataSourceName, this.ivOutputType, this.ivOutputSchemaName, this.ivOutputDataSourceName, this.ivOverwriteExistingDataSource, this.ivOutputDataSourceComment, this.ivCheckFieldNames, proxyRef);

    if (rc != 0) {
      IDMGException.checkRC((Frame)this.panelManager, rc);
      if (rc != 1) {
        return rc;
      }
    }
    // The new proxy is stored before super.update() runs, so the base-class save happens only once
    // an object exists.
    this.proxy = ((IDMBase)proxyRef.ivRef);

    rc = super.update();

    if (rc != 0) {
      IDMGException.checkRC((Frame)this.panelManager, rc);
      if (rc != 1) {
        return rc;
      }
    }
    return rc;
  }

  /**
   * With no proxy, nothing is deleted and 0 is returned. A JNI exception shows an info dialog with
   * the error and name, and rc stays 0.
   */
  public int deleteObject()
  {
    int rc = 0;

    if (this.proxy != null) {
      try
      {
        rc = ((IDMDiscardRecordsWithMissingValues)this.proxy).deleteObject();
      }
      catch (IdmJniException e)
      {
        String[] msgArgs = { e.toString(), this.ivName };

        IDMGException.displayInfoDialog(Idmg.getMsg(8212, msgArgs), 8212);
      }

      if (rc != 0) {
        IDMGException.checkRC((Frame)this.panelManager, rc);
        if (rc != 1) {
          return rc;
        }
      }
    }
    return rc;
  }

  /**
   * Labels and values are appended in matching pairs, so each label lines up with the value at the
   * same index. Pairs with empty strings act as blank spacer rows.
   */
  public void getTextSummaryInfo(Vector labels, Vector values)
  {
    String str = "";
    String[] msgArgs = new String[1];

    labels.addElement(Idmg.getMsg(8176));
    values.addElement(Idmg.getMsg(6543));

    labels.addElement(Idmg.getMsg(8177));
    values.addElement(Idmg.getMsg(6577) + " " + this.ivName);

    labels.addElement("");
    String commentLine = (Idmg.getMsg(6059) + Idmg.getMsg(8106) + " ");

    // An empty comment is replaced by a placeholder message, so the comment row is never blank.
    if (this.ivComment.compareTo("") != 0)
    {
      commentLine = commentLine + this.ivComment;
    }
    else
    {
      commentLine = commentLine + Idmg.getMsg(8401);
    }

    values.addElement(commentLine);

    labels.addElement(Idmg.getMsg(6671));
    values.addElement(this.ivServerName);

    labels.addElement("");
    values.addElement("");

    labels.addElement(Idmg.getMsg(6683));
    values.addElement(this.ivInputSchemaName + "." + this.ivInputDataSourceName);

    labels.addElement("");
    values.addElement("");

    labels.addElement(Idmg.getMsg(8402) + Idmg.getMsg(8106));

    // The row shows only how many check fields there are, not their names. For example, three
    // selected fields format to "3" in the message.
    msgArgs[0] = this.ivNF.format(this.ivCheckFieldNames.size());
    values.addElement(Idmg.getMsg(8398, msgArgs));

    labels.addElement("");
    values.addElement("");

    labels.addElement(Idmg.getMsg(8148));
    values.addElement(this.ivOutputSchemaName + "." + this.ivOutputDataSourceName);

    labels.addElement(Idmg.getMsg(8178));

    // Overwrite modes 0, 1 and 2 each map to their own message.
    if (this.ivOverwriteExistingDataSource == 0)
      values.addElement(Idmg.getMsg(6131));
    else if (this.ivOverwriteExistingDataSource == 1)
      values.addElement(Idmg.getMsg(6308));
    else if (this.ivOverwriteExistingDataSource == 2)
    {
      values.addElement(Idmg.getMsg(6020));
    }

    labels.addElement(Idmg.getMsg(8179));

    if (this.ivOutputType == 0)
      values.addElement(Idmg.getMsg(8180));
    else
      values.addElement(Idmg.getMsg(8420));
  }

  public int getType()
  {
    return DISCARD_MISSING_VALUES;
  }

  public int getMaxNumPanels()
  {
    return 6;
  }

  /**
   * The task-guide manager gets all six panels, starting with the welcome panel at index 0. Any
   * other manager gets panels 1 to 5, so the welcome panel is left out. These indices match the
   * cases in createPanel().
   */
  public int[] getActivePanelGroup()
  {
    int[] panels = null;

    if (this.panelManager.getPanelManagerType() == IDMGPanelManager.TASKGUIDE) {
      panels = new int[6];
      panels[0] = 0;
      panels[1] = 1;
      panels[2] = 2;
      panels[3] = 3;
      panels[4] = 4;
      panels[5] = 5;
    }
    else
    {
      panels = new int[5];
      panels[0] = 1;
      panels[1] = 2;
      panels[2] = 3;
      panels[3] = 4;
      panels[4] = 5;
    }

    return panels;
  }

  /**
   * The labels run in panel-index order, starting with the generic base-panel label at position 0.
   */
  public Vector getNotebookLabels()
  {
    Vector list = new Vector();

    list.addElement(IDMGBaseSubPanel.getTabLabel());
    list.addElement(IDMGSelectProcessingFuncPanel.getTabLabel());
    list.addElement(IDMGPPLInputDataPanel.getTabLabel());
    list.addElement(IDMGDRMissValueParamsPanel.getTabLabel());
    list.addElement(IDMGAggvOutputDataPanel.getTabLabel());
    list.addElement(IDMGSummaryPanel.getTabLabel());

    return list;
  }

  /**
   * Without a server name or a check-field list, the fields are not checked and true is returned.
   * If the query finds no fields, every selection is cleared and false is returned.
   */
  public boolean validateFields(String schemaName, String dataSourceName)
  {
    String str = "validateFields()";
    Vector fieldNames = new Vector();

    if ((this.ivServerName == null) || (this.ivCheckFieldNames == null)) {
      return true;
    }
    IDMGDataView.queryDB2Fields(this.ivServerName, schemaName, dataSourceName, fieldNames);

    if (fieldNames.isEmpty()) {
      this.ivCheckFieldNames.removeAllElements();
      return false;
    }
    // drop selected fields that no longer exist in the data source
    for (int i = this.ivCheckFieldNames.size() - 1; i >= 0; i--) {
      if (!fieldNames.contains((String)this.ivCheckFieldNames.elementAt(i)))
      {
        this.ivCheckFieldNames.removeElementAt(i);
      }
    }
    return true;
  }

  /**
   * An index outside 0 to 5 returns null.
   */
  public IDMGBaseSubPanel createPanel(int panelIndex)
  {
    IDMGBaseSubPanel panel = null;

    switch (panelIndex)
    {
    case 0:
      panel = new IDMGWelcomePanel(this);
      break;
    case 1:
      panel = new IDMGSelectProcessingFuncPanel(this);
      break;
    case 2:
      // The input panel is built with the extra argument 0.
      panel = new IDMGPPLInputDataPanel(this, 0);
      break;
    case 3:
      panel = new IDMGDRMissValueParamsPanel(this);
      break;
    case 4:
      panel = new IDMGAggvOutputDataPanel(this);
      break;
    case 5:
      panel = new IDMGSummaryPanel(this);
    }

    return panel;
  }
}

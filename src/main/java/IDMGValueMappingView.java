import java.awt.Frame;
import java.awt.Image;
import java.text.NumberFormat;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Vector;

/**
 * Wizard and notebook view of a value mapping. It keeps the argument field names, the value field
 * name and the data table view, and chooses its panels by whether the mapping is manual and
 * whether its table is a flat file.
 */
class IDMGValueMappingView extends IDMGMiningClassView implements IDMGSecondaryMiningData
{
  /**
   * Returned by getValueMappingType() when there is neither a data table proxy nor a manual choice
   * yet.
   */
  public static final int UNSET = -1;
  public static final int MANUAL_VALUEMAPPING = 1;
  public static final int INPUT_VALUEMAPPING = 2;

  public IDMGValueMappingView (IDMValueMapping proxy)
  {
    this(proxy, null);
  }

  /**
   * The panel index arrays must be assigned before get() runs, because get() can reach code that
   * reads panel state. The data table view is rebuilt here so it carries the panel manager.
   */
  public IDMGValueMappingView (IDMValueMapping proxy, IDMGPanelManager pm)
  {
    super(proxy);
    // panel indexes as understood by createPanel()
    inputDataPanelIndexesTg = new int[]{0, 1, 2, 3, 4};
    // Notebook groups drop index 0, the welcome panel, which only the task guide shows.
    inputDataPanelIndexesNb = new int[]{1, 2, 3, 4};
    // Manual groups use panel 5 in place of the data source (2) and params (3) panels.
    manualPanelIndexesTg = new int[]{0, 1, 5, 4};
    manualPanelIndexesNb = new int[]{1, 5, 4};
    // Flat file groups add panel 6 after the data source panel and before params, or after panel 5
    // in the manual groups.
    inputDataFFPanelIndexesTg = new int[]{0, 1, 2, 6, 3, 4};
    inputDataFFPanelIndexesNb = new int[]{1, 2, 6, 3, 4};
    manualFFPanelIndexesTg = new int[]{0, 1, 5, 6, 4};
    manualFFPanelIndexesNb = new int[]{1, 5, 6, 4};
    setPanelManager(pm);
    // This must be a non-null Vector before get() runs, because get() passes it to the proxy to be
    // filled in.
    ivArgFieldNames = new Vector();
    ivDataTable = new IDMGDataTableView(null, panelManager);
    nf = NumberFormat.getNumberInstance(Locale.getDefault());
    nf.setParseIntegerOnly(false);
    // A null proxy means a new mapping is being created, so there is nothing to load.
    if (proxy != null)
      get();
  }

  public void objectChanged(IDMGBaseView obj)
  {
    // Only an update type of 3 on an equal view is acted on, as a rename. Every other type is
    // ignored.
    if (IDMGValueMappingView.class.isInstance(obj))
    {
      if (equals((IDMGValueMappingView)obj))
      {
        int type = obj.getUpdateType();
        switch (type)
        {
          case 3:
            viewRenamed(obj);
        }
        return;
      }
    }
  }

  /**
   * The data table view is kept on the same panel manager so its error dialogs have the same
   * parent frame.
   */
  public void setPanelManager(IDMGPanelManager pm)
  {
    panelManager = pm;
    if (ivDataTable != null)
      ivDataTable.setPanelManager(pm);
  }

    /**
     * @return the type id of ValueMappings.
     */
    public int getType()
    {
        return VALUE_MAPPING;
    }

    /**
     * @return a small (32 x 32) icon to represent ValueMappings.
     */
    public Image getSmallIcon()
    {
        return smallIcon;
    }

 
    /**
     * @return a large (64 x 64) icon to represent ValueMappings.
     */
    public Image getLargeIcon()
    {
        return largeIcon;
    }

    /**
     * @return the open folder icon to use for ValueMapping objects.
     */
    public Image getOpenFolderIcon()
    {
        return openFolderIcon;
    }

    public Image getClosedFolderIcon()
    {
        return closedFolderIcon;
    }

    public Image getLargeFolderIcon()
    {
        return largeFolderIcon;
    }

    /**
     * @return the string that should be used to describe ValueMapping objects.
     */
    public String getTypeString()
    {
        return nameString;
    }


    /**
     * Wraps each IDMValueMapping in the enumeration in a new view. A null enumeration gives an
     * empty Vector.
     */
    static public Vector createSettingsList(Enumeration emuVM)
    {
        Vector ivSettingsList = new Vector();
         if(emuVM != null)
        {
            while( emuVM.hasMoreElements())
            {
                IDMValueMapping item =(IDMValueMapping) emuVM.nextElement();
                ivSettingsList.addElement(new IDMGValueMappingView(item));
            }
        }
        return ivSettingsList;
    }

  /**
   * Create a task guide to guide the user through the
   * creation of a value mapping.
   */
  public static IDMGBaseTaskGuide getTaskGuide(IDMGObservableMiningBase omb)
  {
    return new IDMGBaseTaskGuide(omb, new IDMGValueMappingView((IDMValueMapping)null));
  }

  // data table and field names of the value mapping
  protected IDMGDataTableView ivDataTable = new IDMGDataTableView((IDMDataTable)null);
  protected Vector ivArgFieldNames;
  protected String ivValueFieldName;

    /**
     * This method returns a vector of Strings containing the names of the argument fields.
     *
     * returns the ivArgFieldNames
     */
    public Vector getArgFieldNames()
    {
        return ivArgFieldNames;
    }


    /**
     * This method sets the vector of Strings containing thename of the argument fields.
     *
     * @param newArgFieldNames - Vector of Strings containing thename of the argument fields.
     */
    public void setArgFieldNames(Vector newArgFieldNames)
    {
        this.ivArgFieldNames = newArgFieldNames;
    }


    /**
     * This method returns the name of the value field.
     *
     * @return String the name of the value field.
     */
    public String getValueFieldName()
    {
        return ivValueFieldName;
    }

    /**
     * This method sets the name of the value field.
     *
     * @param newValueFieldName - String containing the name of the value field.
     */
    public void setValueFieldName(String newValueFieldName)
    {
        this.ivValueFieldName = newValueFieldName;
    }


    /**
     * This method returns the value of the flatFileFieldParams boolean.
     * True if the currently selected DB2Table is a FlatFile.
     *
     * @return boolean value True if the currently selected DB2Table is a FlatFile.
     */
    public boolean getFlatFileFieldParams()
    {
        return flatFileFieldParams;
    }

    /**
     * This method sets the value of the flatFileFieldParams boolean.
     * True if the currently selected DB2Table is a FlatFile.
     *
     * @param flatFileFieldParams - boolean value True if the currently selected DB2Table is a FlatFile.
     */
    public void setFlatFileFieldParams(boolean flatFileFieldParams)
    {
        this.flatFileFieldParams = flatFileFieldParams;
    }


    /**
     * This method returns the value of the flatFileFieldParamsSet boolean.
     * True if the Flat File values have been set.
     *
     * @return boolean value True if the Flat File values have been set.
     */
    public boolean getFlatFileFieldParamsSet()
    {
        return flatFileFieldParamsSet;
    }

    /**
     * This method sets the value of the flatFileFieldParamsSet boolean.
     * True if the Flat File values have been set.
     *
     * @param flatFileFieldParamsSet - boolean value True if the Flat File values have been set.
     */
    public void setFlatFileFieldParamsSet(boolean flatFileFieldParamsSet)
    {
        this.flatFileFieldParamsSet = flatFileFieldParamsSet;
    }

    /**
     * This method returns the flat file table view associated with the data table.
     *
     * @return IDMGFlatFileTableView object associated with the data table.
     */
    public IDMGFlatFileTableView getFlatFileTableView()
    {
        return ivDataTable.getFlatFileTableView();
    }

    /**
     * This method sets the flat file table view object.
     *
     * @param fftView - IDMGFlatFileTableView object associated with the data table.
     */
    public void setFlatFileTableView(IDMGFlatFileTableView fftView)
    {
        ivDataTable.setFlatFileTableView(fftView);
    }

    /**
     * This method returns the data table view associated with this view.
     *
     * @return IDMGDataTableView object associated with this view.
     */
    public IDMGDataTableView getDataTableView()
    {
        return ivDataTable;
    }

    /**
     * This method sets the data table view object.
     *
     * @param dtView - IDMGDataTableView object associated with this view.
     */
    public void setDataTableView(IDMGDataTableView dtView)
    {
        this.ivDataTable = dtView;
    }

    /**
     * This method returns the boolean indicator of a Manual ValueMapping type.
     *
     * @return boolean value False, indicates ValueMapping type is not manual.
     */
    public boolean getManual()
    {
        return manual;
    }

    /**
     * This method sets the boolean indicator of a Manual ValueMapping type.
     *
     * @param manual - boolean value False, indicates ValueMapping type is not manual.
     */
    public void setManual(boolean manual)
    {
        this.manual = manual;
    }

    /**
     * This method returns whether the ValueMapping type has been set.
     *
     * @return boolean value True, indicates ValueMapping type was set.
     */
    public boolean getManualSet()
    {
        return manualSet;
    }

    /**
     * This method sets whether the ValueMapping type has been set.
     *
     * @param manualSet - boolean value True, indicates ValueMapping type was set.
     */
    public void setManualSet(boolean manualSet)
    {
        this.manualSet = manualSet;
    }


    /**
     * Loads the name, mining base, data table and field names from the proxy. A return code of 1
     * is treated as a warning and loading goes on; any other non-zero code returns early with the
     * fields unchanged. A JNI exception returns -1.
     */
    public int get()
    {
        int rc = super.get();

        IdmString name = new IdmString();
        IdmProxyRef miningBase = new IdmProxyRef();
        IdmProxyRef table = new IdmProxyRef();
        IdmString valueFieldName = new IdmString();

        try
        {
            rc = ((IDMValueMapping)proxy).get(name,
                                              miningBase,
                                              table,
                                              ivArgFieldNames,
                                              valueFieldName);
            if (rc != 0)
            {
                IDMGException.checkRC((Frame)panelManager, rc);
                // 1 is only a warning
                if (rc != 1)
                    return rc;
            }
            ivName = name.ivValue;
            ivMiningBase = (IDMMiningBase)miningBase.ivRef;
            // The data table view is replaced, so any earlier table view set on this object is
            // dropped.
            ivDataTable = new IDMGDataTableView((IDMDataTable)table.ivRef, panelManager);
            ivValueFieldName = valueFieldName.ivValue;

            int tableType = ivDataTable.getTableType();
            // table type 3 holds manually entered values, 0 is a flat file
            if(tableType == 3)
            {
                manual = true;
            }
            else
            {
                manual = false;
                // The flat file flags are only set for input data mappings. For a manual mapping
                // they keep their previous values.
                if(tableType == 0)
                {
                    flatFileFieldParams = true;
                }
                else
                {
                    flatFileFieldParams = false;
                }
                flatFileFieldParamsSet = true;
            }
            manualSet = true;
        }
        catch (IdmJniException exception)
        {
            rc = -1;
        }
        return rc;
    }

    /**
     * The data table is written before the mapping so that the mapping refers to an up-to-date
     * table. A return code of 1 from either step only warns and does not stop the update.
     */
    public int update() 
    {
        // Update the data table first, if there is one.
        if(ivDataTable != null)
        {
            ivDataTable.update(); 
        }

        int rc = super.update();
        if (rc != 0)
        {
            IDMGException.checkRC((Frame)panelManager, rc);
            if (rc != 1)
                return rc;
        }

        rc = ((IDMValueMapping)proxy).update(ivName,
                                             ivDataTable.getProxy(),
                                             ivArgFieldNames,
                                             ivValueFieldName);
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
    // The data table proxy must exist before the call, because IDMValueMapping.createObject takes
    // it as an argument.
    int rc = 0;
    // data table must exist before the value mapping is created
    if (ivDataTable.getProxy() == null)
      ivDataTable.createObject();
    else
      ivDataTable.update();

    // The mapping is always created in the current observable mining base, not in ivMiningBase.
    IDMMiningBase miningBase = Idmg.getCurrentObservableMiningBase().getMiningBase();

    // create the Value mapping
    IdmProxyRef newProxy = new IdmProxyRef();
    rc = IDMValueMapping.createObject(ivName,
                                miningBase,
                                ivDataTable.getProxy(),
                                ivArgFieldNames,
                                ivValueFieldName,
                                newProxy);

    if (rc != 0)
    {
        IDMGException.checkRC((Frame)panelManager, rc);
        if (rc != 1)
            return rc;
    }

    // keep the proxy of the new value mapping
    proxy = (IDMBase)newProxy.ivRef;
    super.update();
    return rc;

  }

  public boolean manual = false;
  public boolean manualSet = false;
  public boolean flatFileFieldParams = false;
  public boolean flatFileFieldParamsSet = false;
  public int inputDataPanelIndexesTg[];
  public int inputDataPanelIndexesNb[];
  public int manualPanelIndexesTg[];
  public int manualPanelIndexesNb[];
  public int inputDataFFPanelIndexesTg[];
  public int inputDataFFPanelIndexesNb[];
  public int manualFFPanelIndexesTg[];
  public int manualFFPanelIndexesNb[];

  /**
   * Must match the number of labels in getNotebookLabels() and the highest createPanel() index
   * plus one.
   */
  public int getMaxNumPanels()
  {
    return 7;
  }
  
  /**
   * A panel manager type of 1 selects the task guide groups (Tg); anything else selects the
   * notebook groups (Nb). Table type 0 selects the flat file variants.
   */
  public int [] getActivePanelGroup()
  {
    int panelIndexes[];
    if (panelManager.getPanelManagerType() == IDMGPanelManager.TASKGUIDE)
    {
      if (manual)
      {
        if (ivDataTable.getTableType() == 0)
        {
          panelIndexes = manualFFPanelIndexesTg;
        }
        else
        {
          panelIndexes = manualPanelIndexesTg;
        }
      }
      else
      {
        if (ivDataTable.getTableType() == 0)
        {
          panelIndexes = inputDataFFPanelIndexesTg;
        }
        else
        {
          panelIndexes = inputDataPanelIndexesTg;
        }
      }
    }
    else
    {
      if (manual)
      {
        if (ivDataTable.getTableType() == 0)
        {
          panelIndexes = manualFFPanelIndexesNb;
        }
        else
        {
          panelIndexes = manualPanelIndexesNb;
        }
      }
      else
      {
        if (ivDataTable.getTableType() == 0)
        {
          panelIndexes = inputDataFFPanelIndexesNb;
        }
        else
        {
          panelIndexes = inputDataPanelIndexesNb;
        }
      }
    }
    return panelIndexes;
  }


  /**
   * The order of labels must follow the createPanel() indexes 0 to 6, since a panel index doubles
   * as its label index.
   */
  public Vector getNotebookLabels()
  {
    Vector labels = new Vector();
    labels.addElement(IDMGBaseSubPanel.getTabLabel());
    labels.addElement(IDMGDiscretizationFormatSettingsPanel.getTabLabel());
    labels.addElement(IDMGValueMappingDataSourcePanel.getTabLabel());
    labels.addElement(IDMGValueMappingParamsPanel.getTabLabel());
    labels.addElement(IDMGSummaryPanel.getTabLabel());
    labels.addElement(IDMGNameMappingManualPanel.getTabLabel());
    labels.addElement(IDMGFlatFileFieldParamsPanel.getTabLabel());
    return labels;
  }


  public IDMGBaseSubPanel createPanel(int i)
  {
    IDMGBaseSubPanel pd = null;
    switch (i)
    {
    case 0:
      pd = new IDMGWelcomePanel(this);
      break;
    case 3:
      pd = new IDMGValueMappingParamsPanel(this);
      break;
    case 2:
      pd = new IDMGValueMappingDataSourcePanel(this);
      break;
    case 4:
      pd = new IDMGSummaryPanel(this);
      break;
    case 5:
      pd = new IDMGNameMappingManualPanel(this);
      break;
    case 6:
      pd = new IDMGFlatFileFieldParamsPanel(this);
      break;

    case 1:
      pd = new IDMGDiscretizationFormatSettingsPanel(this);
      break;
    }
    return pd;
  }


  /**
   * @return the type of value mapping to be created
   */
  int getValueMappingType()
  {
    int vmType = UNSET;
    if (ivDataTable.getProxy() != null)
    {
      if (ivDataTable.getTableType() == 3)
        vmType = MANUAL_VALUEMAPPING;
      else
        vmType = INPUT_VALUEMAPPING;
    }
    else if (manualSet)
    {
      if (manual)
        vmType = MANUAL_VALUEMAPPING;
      else
        vmType = INPUT_VALUEMAPPING;
    }
    return vmType;
  
  }


  static String nameString = new String(Idmg.getMsg(6455));
  NumberFormat nf;

  /**
   * Clears both vectors, then fills them in parallel, one value per label. A label of " " paired
   * with a value of " " leaves a blank row.
   */
  public void getTextSummaryInfo(Vector labels, Vector values)
  {
    labels.removeAllElements();
    values.removeAllElements();

    labels.addElement(Idmg.getMsg(6682));
    if (manual)
      values.addElement(Idmg.getMsg(6692));
    else
      values.addElement(Idmg.getMsg(6691));

    labels.addElement(Idmg.getMsg(6384));
    values.addElement(ivName);

    // ivComment must not be null here, since compareTo is called on it.
    if (ivComment.compareTo("") != 0)
    {
      labels.addElement(" ");
      values.addElement(ivComment);
    }

    labels.addElement(" ");
    values.addElement(" ");

    if (!manual)
    {
      labels.addElement(Idmg.getMsg(6683));
      // table type 2 is a DB2 table, otherwise a flat file
      if (ivDataTable.getTableType() == 2)
        values.addElement(ivDataTable.getDB2TableView().getTableName());
      else
      {
        IDMGFlatFileTableView flatFileView = ivDataTable.getFlatFileTableView();
        if (flatFileView.getFileNames().size() > 0)
          values.addElement((String)flatFileView.getFileNames().elementAt(0));
        else
          values.addElement(" ");
      }
    }

    labels.addElement(" ");
    values.addElement(" ");

    if (!manual)
    {

      labels.addElement(Idmg.getMsg(6697));
      // With two argument fields, this adds a row showing the count formatted in the default
      // locale, for example "2" followed by message 6375, then one unlabelled row for each field
      // name.
      Integer intObj = new Integer(ivArgFieldNames.size());
      String numFields = nf.format(intObj);
      values.addElement(numFields + " "+ Idmg.getMsg(6375));

      for (int i = 0; i < ivArgFieldNames.size(); i++)
      {
        labels.addElement("");
        values.addElement((String)ivArgFieldNames.elementAt(i));
      }

      labels.addElement(Idmg.getMsg(6686));
      values.addElement(ivValueFieldName);
    }
  }

  /**
   * validate contents of fields for changes in data table
   */
  public void validateFields(Vector fields, Vector values)
  {
    if (fields.isEmpty())
    {// no more fields
      // A null value field name stays null; only a non-null one is blanked.
      if (ivValueFieldName != null)
        ivValueFieldName = "";

      ivArgFieldNames.removeAllElements();
      return;
    }
  
    if (ivValueFieldName != null)
    {// check that value field is still there
      if (fields.indexOf(ivValueFieldName) == -1)
      {// it's gone!
        ivValueFieldName = "";
      }
    }

    // check that existing arg fields are still valid
    Vector newArgs = new Vector();
    String field = "";
    for (int i = 0; i < ivArgFieldNames.size(); i++)
    {
      field = (String)ivArgFieldNames.elementAt(i);
      if (fields.contains(field))
        newArgs.addElement(field);
    }
      
    ivArgFieldNames = newArgs;   
    return;
  }

  /**
   * Returns 0 when there is no proxy. On success the table view's proxy is cleared; the table
   * object itself is not deleted here. A JNI exception is shown in an information dialog, and
   * status then stays 0.
   */
  public int deleteObject()
  {
  int status = 0;

    if (proxy != null)
    {
      try
      {
        status = ((IDMValueMapping)proxy).deleteObject();
        ivDataTable.setProxy((IDMDataTable)null);
      }
      catch (IdmJniException exception)
      {
        String msg = Idmg.getMsg(8212, new Object []
            {exception.getMessage(), ivName} );
        IDMGException.displayInfoDialog(msg, 8212);
      }

      if (status != 0)
      {
        IDMGException.checkRC((Frame)panelManager, status);
      }
    }
    return status;
  }

  public void printObject()
  {
    System.out.println("IDMGValueMappingView proxy = "+getProxy());
    System.out.println("ivName = "+getName());

    if (ivDataTable == null)
    {
      System.out.println("ivDataTable is NULL");
    }
    else
    {
      System.out.println("ivDataTable:");
      ivDataTable.printObject();
    }

    System.out.println("ivArgFieldNames = "+ivArgFieldNames);
    System.out.println("ivValueFieldName = "+ivValueFieldName);

  }

  static java.awt.Image smallIcon =
    (Image) IDMGBaseView.imagesList.getObject("ValueMappingIcon");
  static java.awt.Image largeIcon =
    (Image) IDMGBaseView.imagesList.getObject("LargeValueMappingIcon");
  static java.awt.Image openFolderIcon =
    (Image) IDMGBaseView.imagesList.getObject("OpenFolderValueMappingIcon");
  static java.awt.Image closedFolderIcon =
    (Image) IDMGBaseView.imagesList.getObject("ClosedFolderValueMappingIcon");
  static java.awt.Image largeFolderIcon =
    (Image) IDMGBaseView.imagesList.getObject("LargeFolderValueMappingIcon");
}

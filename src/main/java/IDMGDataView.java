/*
 * Backs the data-object editor of the mining GUI. It loads an IDMData proxy's name, mining base,
 * data table and use mode into view state, and writes them back through update or createObject. It
 * also chooses which of the eleven numbered panels a task guide or notebook shows. That choice
 * depends on shared flags: db2Mode and db2ModeSet, which give the table type before a table view
 * exists, plus fileNotExistChecked and the inherited advancedMode. Changing either of the last two
 * re-sends the panel group to the panel manager. Field queries go through the nested data table
 * proxy to either a flat-file or a DB2 table, and most calls pass a nonzero return code to
 * IDMGException.checkRC, carrying on only when it is 1.
 */
import java.awt.Frame;
import java.awt.Image;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * A view whose proxy is an IDMData; the constructor also accepts null to build an empty view for a
 * task guide.
 */
class IDMGDataView extends IDMGMiningClassView
{
  public IDMGDataView(IDMData data) {
    // Field initializers, including the one creating ivDataTable, run after this super call and
    // before the statements below, so the table view already exists when get() is reached.
    super(data);

    // panel groups: Tg arrays for tree group mode, Nb arrays for notebook mode
    flatFilePanelIndexesTg = 
      new int[] {0, 
                 10, 
                 1,
                 2, 
                 3,
                 8};

    // Each array lists createPanel indexes in display order; DB2 groups replace the flat-file
    // panels 1 and 2 with 7 and 9, and only the Tg groups begin with the welcome panel 0.
    db2PanelIndexesTg = 
      new int[] {0, 
                 10, 
                 7,
                 9, 
                 3,
                 8};

    flatFilePanelIndexesNb =
      new int[] {10, 
                 1, 
                 2,
                 3, 
                 8};

    db2PanelIndexesNb =
      new int[] {10, 
                 7, 
                 9,
                 3, 
                 8};
    
    // The AM groups, used while advancedMode is on, add panels 4, 5 and 6 between panel 3 and the
    // summary panel 8.
    flatFileAMPanelIndexesTg = 
      new int[] {0, 
                 10, 
                 1,
                 2, 
                 3,
                 4,
                 5, 
                 6, 
                 8};
    
    db2AMPanelIndexesTg = 
      new int[] {0, 
                 10, 
                 7,
                 9, 
                 3,
                 4,
                 5, 
                 6, 
                 8};

    flatFileAMPanelIndexesNb =
      new int[] {10, 
                 1, 
                 2,
                 3, 
                 4,
                 5, 
                 6,
                 8};
    
    db2AMPanelIndexesNb =
      new int[] {10, 
                 7, 
                 9,
                 3, 
                 4,
                 5, 
                 6,
                 8};

    // The NotExist groups, used while fileNotExistChecked is set, keep only the welcome panel
    // (task guide only), panel 10, the source panel (1 or 7) and the summary panel 8.
    flatFileNotExistTg = 
      new int[] {0, 
                 10, 
                 1,
                 8};
    
    flatFileNotExistNb = 
      new int[] {10, 
                 1, 
                 8};
    
    db2TableNotExistTg = 
      new int[] {0, 
                 10, 
                 7,
                 8};

    db2TableNotExistNb = 
      new int[] {10, 
                 7, 
                 8};

    // db2Mode starts as true, but getTableType ignores it until db2ModeSet becomes true, which
    // get() does after a read returning 0 or 1.
    db2Mode = true;
    fileNotExistChecked = false;
    db2ModeSet = false;
    // A null data argument, as the task guide factories pass, skips get(), so no proxy call is
    // made.
    if (data != null)
      get();
  }

  /**
   * The data table view holds its own manager reference, so it receives the same manager here.
   */
  public void setPanelManager(IDMGPanelManager panelManager) {
    this.panelManager = panelManager;
    if (ivDataTable != null)
      ivDataTable.setPanelManager(this.panelManager);
  }

  /**
   * Reacts only to another IDMGDataView that equals this one and whose update type is 3, in which
   * case viewRenamed is called; all other changes are ignored.
   */
  public void objectChanged(IDMGBaseView view) {
    if (view instanceof IDMGDataView) {
      if (equals((IDMGDataView) view)) { // rename
        if (view.getUpdateType() == 3) {
          viewRenamed(view);
        }
      }
    }
  }

  public void run() {
  }

  public int getType() {
    return DATA;
  }

  /**
   * Icons are looked up once in the shared image list when the class loads, and every instance
   * returns the same objects.
   */
  static Image smallIcon = (Image) IDMGBaseView.imagesList.getObject("DataIcon");
  static Image largeIcon = (Image) IDMGBaseView.imagesList.getObject("LargeDataIcon");
  static Image openFolderIcon = (Image) IDMGBaseView.imagesList.getObject("OpenFolderDataIcon");
  static Image closedFolderIcon = (Image) IDMGBaseView.imagesList.getObject("ClosedFolderDataIcon");
  static Image largeFolderIcon = (Image) IDMGBaseView.imagesList.getObject("LargeFolderDataIcon");

  public Image getSmallIcon() {
    return smallIcon;
  }
  public Image getLargeIcon() {
    return largeIcon;
  }
  public Image getOpenFolderIcon() {
    return openFolderIcon;
  }
  public Image getClosedFolderIcon() {
    return closedFolderIcon;
  }
  public Image getLargeFolderIcon() {
    return largeFolderIcon;
  }

  static String nameString = new String(Idmg.getMsg(6101));

  public String getTypeString() {
    return nameString;
  }
  
  /**
   * Builds one view per IDMData in the enumeration, and each constructor call runs get() against
   * that object's proxy; a null enumeration gives an empty Vector.
   */
  public static Vector createSettingsList(Enumeration e) {
    Vector result = new Vector();
    if (e != null)
      while (e.hasMoreElements()) {
        IDMData data = (IDMData) e.nextElement();
        result.addElement(new IDMGDataView(data));
      }
    return result;
  }
  
  /**
   * Get a task guide
   */
  public static IDMGBaseTaskGuide getTaskGuide(IDMGObservableMiningBase observableMiningBase) {
    return new IDMGBaseTaskGuide(observableMiningBase, new IDMGDataView(null));
  }
  
  /**
   * get a task guide for DB2 or flat file type data mining objects
   */
  public static IDMGBaseTaskGuide getTaskGuide(int tableType, IDMGObservableMiningBase observableMiningBase) {
    // tableType 0 limits the guide to flat files and 2 limits it to DB2; any other value leaves
    // both flags false.
    IDMGDataView dataView = new IDMGDataView(null);
    if (tableType == 0) { // flat file
      dataView.onlyFlatFile = true;
      dataView.onlyDB2 = false;
    }
    else if (tableType == 2) { // DB2
      dataView.onlyFlatFile = false;
      dataView.onlyDB2 = true;    
    }
    return new IDMGBaseTaskGuide(observableMiningBase, dataView);

  }

  /**
   * Created with a null proxy; get() or createObject attaches the real data table proxy later.
   */
  IDMGDataTableView ivDataTable = new IDMGDataTableView(null);
  /**
   * Use mode; printObject names 0 input/output, 1 input only and 2 output once.
   */
  int ivUseMode = 0;
  boolean onlyFlatFile = false;
  boolean onlyDB2 = false;
  int flatFilePanelIndexesTg[] = null;
  int db2PanelIndexesTg[] = null;
  int flatFilePanelIndexesNb[] = null;
  int db2PanelIndexesNb[] = null;
  int flatFileAMPanelIndexesTg[] = null;
  int db2AMPanelIndexesTg[] = null;
  int flatFileAMPanelIndexesNb[] = null;
  int db2AMPanelIndexesNb[] = null;
  int flatFileNotExistTg[] = null;
  int flatFileNotExistNb[] = null;
  int db2TableNotExistTg[] = null;
  int db2TableNotExistNb[] = null;
  /**
   * db2Mode is consulted by getTableType only while no table view exists and db2ModeSet is true.
   */
  boolean db2Mode;
  boolean fileNotExistChecked;
  boolean db2ModeSet;
  /**
   * The same value getTableType returns while the table type is still unknown.
   */
  public static final int UNSET = -1;

  public IDMGDataTableView getDataTableView() {
    return ivDataTable;
  }
  public int getDataUseMode() {
    return ivUseMode;
  }
  public void createFlatFileTable(IDMFlatFileTable ivFlatFileTable) {
    db2Mode = false;
    ivDataTable.createFlatFileTable(ivFlatFileTable);
  }
  public void createDB2Table(IDMDB2Table ivDB2Table) {
    db2Mode = true;
    ivDataTable.createDB2Table(ivDB2Table);
  }

  public int getUseMode() {
    return ivUseMode;
  }
  public void setUseMode(int useMode) {
    ivUseMode = useMode;
  }

  /**
   * Reads base attributes via super.get(), then asks the IDMData proxy to fill holder objects for
   * name, mining base, table reference and use mode. A return code of 1 is shown through checkRC
   * and then treated like 0. Any other nonzero code returns before view state changes, and a JNI
   * failure yields -1.
   */
  public int get() {
    int rc = 0;
    rc = super.get();
    try {
      IdmString ivName = new IdmString();
      IdmProxyRef miningBaseRef = new IdmProxyRef();
      IdmProxyRef ivDMDataTable = new IdmProxyRef();
      IdmInt ivDBXUseMode = new IdmInt();
      rc = ((IDMData) proxy).
        get(ivName, miningBaseRef, ivDMDataTable, ivDBXUseMode);
      if (rc != 0) {
        IDMGException.checkRC((Frame) panelManager, rc);
        if (rc != 1)
          return rc;
      }
      // Holder values are copied into the view only after the return-code check has passed.
      this.ivName = ivName.ivValue;
      this.ivMiningBase = (IDMMiningBase) miningBaseRef.ivRef;
      ivDataTable.setProxy((IDMDataTable) ivDMDataTable.ivRef);
      ivUseMode = ivDBXUseMode.ivValue;
      // getTableType returns 2 only for DB2; any other result sets flat-file mode, including -1
      // when no table view exists and db2ModeSet is still false.
      if ((rc == 0) || (rc == 1)) {
        if (getTableType() == 2)
          db2Mode = true;
        else
          db2Mode = false;
        db2ModeSet = true;
        Vector fieldNames = new Vector();
        Hashtable dataFields = new Hashtable();
        // The static table view decides whether the data source is marked as not existing, and the
        // result selects the NotExist panel groups.
        fileNotExistChecked = ivDataTable.getStaticTableView().determineFileNotExist();
      }
    }
    catch (IdmJniException e) { 
      rc = -1;
    }

    return rc;
  }

  /**
   * Writes back in three steps: base attributes, then the data table, then the IDMData proxy with
   * the table's proxy, so the data object is updated after the table it refers to. Failures from
   * the table update return here without a checkRC call.
   */
  public int update() {
    int rc = 0;
    rc = super.update();
    if (rc != 0) {
      IDMGException.checkRC((Frame) panelManager, rc);
      if (rc != 1)
        return rc;
    }
    rc = ivDataTable.update();
    if ((rc != 0) && (rc != 1))
      return rc;
    rc = ((IDMData) proxy).update(ivName, 
                                  ivDataTable.getProxy(), 
                                  ivUseMode);
    if (rc != 0) {
      IDMGException.checkRC((Frame) panelManager, rc);
      if (rc != 1)
        return rc;
    }
    return rc;
  }
  /**
   * Creates the data table first because IDMData.createObject needs its proxy, and the data object
   * goes into the current observable mining base rather than ivMiningBase. On success the new
   * proxy replaces this view's proxy, and the code from super.update(), which writes the inherited
   * attributes, is returned.
   */
  public int createObject(){
    IdmProxyRef retDataRef = new IdmProxyRef();
    int rc = 0;
    rc = ivDataTable.createObject();
    if ((rc != 0) && (rc != 1))
      return rc;
    IDMMiningBase miningBase = Idmg.getCurrentObservableMiningBase().getMiningBase();
    rc = IDMData.createObject(ivName, 
                              miningBase,
                              ivDataTable.getProxy(),
                              ivUseMode,
                              retDataRef
                              );
    if (rc != 0) {
      IDMGException.checkRC((Frame) panelManager, rc);
      if (rc != 1)
        return rc;
    }
    proxy = (IDMBase) retDataRef.ivRef;
    return super.update();    
  }
  public boolean getDB2Mode() {
    return db2Mode;
  }
  public void setDB2Mode(boolean flag) {
    db2Mode = flag;
  }
  public boolean getFileNotExistChecked() {
    return fileNotExistChecked;
  }
  /**
   * Acts only on a real change. When a flat-file table view exists, the flag is handed to it;
   * otherwise the panel group is refreshed here directly. Setting the flag also forces advanced
   * mode off, which refreshes the panel group again if advanced mode was on.
   */
  public void setFileNotExistChecked(boolean flag) {
    if (flag != fileNotExistChecked) {
      fileNotExistChecked = flag;
      if (ivDataTable.getFlatFileTableView() != null)
        ivDataTable.getFlatFileTableView().setFileNotExistChecked(flag);
      else
        panelManager.setActivePanelGroup(getActivePanelGroup());
      // advanced mode must not be active if file not exist is active
      if (fileNotExistChecked)
        setAdvancedMode(false);
    }
  }
  public boolean getDB2ModeSet() {
    return db2ModeSet;
  }
  public void setDB2ModeSet(boolean flag) {
    db2ModeSet = flag;
  }
  /**
   * Returns max number of panels
   */
  public int getMaxNumPanels() {
    // Matches the eleven indexes 0 to 10 handled by createPanel and getNotebookLabels.
    return 11;
  }

  /**
   * Chooses one of twelve index arrays by three tests: task guide or notebook manager, then DB2
   * (type 2) or anything else, then fileNotExistChecked ahead of advancedMode. For example, a task
   * guide on a flat file with advanced mode on and the flag off gets {0, 10, 1, 2, 3, 4, 5, 6, 8}.
   * An unknown table type (-1) falls into the flat-file branch, and panelManager must be set
   * before calling.
   */
  public int[] getActivePanelGroup() {
    int groups[] = null;
    // tree group mode
    if (panelManager.getPanelManagerType() == IDMGPanelManager.TASKGUIDE) {
      if (getTableType() == 2) {
        if (fileNotExistChecked)
          groups = db2TableNotExistTg;
        else if (advancedMode)
          groups = db2AMPanelIndexesTg;
        else
          groups = db2PanelIndexesTg;
      }
      else {
        if (fileNotExistChecked)
          groups = flatFileNotExistTg;
        else if (advancedMode)
          groups = flatFileAMPanelIndexesTg;
        else
          groups = flatFilePanelIndexesTg;
      }
    }
    // notebook mode
    else {
      if (getTableType() == 2) {
        if (fileNotExistChecked)
          groups = db2TableNotExistNb;
        else if (advancedMode)
          groups = db2AMPanelIndexesNb;
        else
          groups = db2PanelIndexesNb;
      }
      else {
        if (fileNotExistChecked)
          groups = flatFileNotExistNb;
        else if (advancedMode)
          groups = flatFileAMPanelIndexesNb;
        else
          groups = flatFilePanelIndexesNb;
      }
    }
    return groups;
  }
  /**
   * Returns notebook labels
   */
  public Vector getNotebookLabels() {
    // Labels are added in index order, so label i names the panel that createPanel(i) builds; both
    // must change together when a panel is added.
    Vector labels = new Vector();
    // Overview
    labels.addElement(IDMGBaseSubPanel.getTabLabel()); // 0
    // Flat file
    labels.addElement(IDMGDataFlatFilesPanel.getTabLabel()); // 1
    // General panel
    labels.addElement(IDMGFlatFileFieldParamsPanel.getTabLabel()); // 2
    // Computed fields
    labels.addElement(IDMGDB2ComputedFieldsPanel.getTabLabel()); // 3
    // Bucket limits
    labels.addElement(IDMGDB2BucketLimitsPanel.getTabLabel()); // 4
    // Valid values
    labels.addElement(IDMGDB2ValidValuesPanel.getTabLabel()); // 5
    // Cyclic fields
    labels.addElement(IDMGDB2CyclicFieldsPanel.getTabLabel()); // 6
    // Table view
    labels.addElement(IDMGDB2TableViewPanel.getTabLabel()); // 7
    // Summary
    labels.addElement(IDMGSummaryPanel.getTabLabel()); // 8
    // DB2 field params
    labels.addElement(IDMGDB2FieldParamsPanel.getTabLabel()); // 9
    // Data format settings
    labels.addElement(IDMGDataFormatSettingsPanel.getTabLabel()); // 10
    return labels;
  }

  /**
   * Creates the panel for the given notebook page index.
   */
  public IDMGBaseSubPanel createPanel(int notebookIndex)
  {
    // Indexes outside 0 to 10 return null; each panel is constructed with this view.
    IDMGBaseSubPanel panel = null;
    switch (notebookIndex)  {
    case 0 :
      panel = new IDMGWelcomePanel(this);
      break;
    case 1 :
      panel = new IDMGDataFlatFilesPanel(this);
      break;
    case 2 :
      panel = new IDMGFlatFileFieldParamsPanel(this);
      break;
    case 3 :
      panel = new IDMGDB2ComputedFieldsPanel(this);
      break;
    case 4 :
      panel = new IDMGDB2BucketLimitsPanel(this);
      break;
    case 5 :
      panel = new IDMGDB2ValidValuesPanel(this);
      break;
    case 6 :
      panel = new IDMGDB2CyclicFieldsPanel(this);
      break;
    case 7 :
      panel = new IDMGDB2TableViewPanel(this);
      break;
    case 8 :
      panel = new IDMGSummaryPanel(this);
      break;
    case 9 :
      panel = new IDMGDB2FieldParamsPanel(this);
      break;
    case 10 :
      panel = new IDMGDataFormatSettingsPanel(this);
      break;
    }
    return panel;
  }   

  /**
   * Populates fieldNames vector with the flat file or DB2 fields and the
   * computed fields, and fieldTypes with the corresponding field types.
   *  
   * Returns with an error code if there are any errors retreiving the fields.
   */
  public int getFieldsNameType(Vector fieldNames, Vector fieldTypes) {
    // Appends, without clearing, names and types as index-aligned entries: the table's own fields
    // first, then the computed fields. Returns -1 when no table proxy is attached. Flat-file
    // fields come from a Hashtable, so their order is not defined, while DB2 fields follow
    // getFieldNames. With table type -1 only computed fields are added, and the code returned is
    // that of the last proxy call, 0 or 1.
    if (ivDataTable.getProxy() == null)
      return -1;
    IdmProxyRef ivDMTable = new IdmProxyRef();
    Vector ivComputedFields = new Vector();
    int rc = ivDataTable.getProxy().get(ivDMTable, ivComputedFields);
    if (rc != 0) {
      IDMGException.checkRC((Frame) panelManager, rc);
      if (rc != 1)
        return rc;
    }
    if(getTableType() == 0) {
      Vector fields = new Vector();
      IdmInt ivDataPageCount = new IdmInt();
      Hashtable ivDataFields = new Hashtable();
      rc = ((IDMFlatFileTable) ivDMTable.ivRef).get(fields, ivDataPageCount, ivDataFields);
      if (rc != 0) {
        IDMGException.checkRC((Frame) panelManager, rc);
        if (rc != 1)
          return rc;
      }
      Enumeration enumeration = ivDataFields.elements();
      while(enumeration.hasMoreElements()) {
        IDMDataField dataField = (IDMFlatFileField) enumeration.nextElement();
        fieldNames.addElement(dataField.getName());
        // Types are boxed as Integer in the same step as the name so both Vectors keep equal
        // length.
        fieldTypes.addElement(new Integer(dataField.getFieldType()));
      }  // end while
    }
    else if(getTableType() == 2) {
      Vector columns = new Vector();
      rc = ((IDMDB2Table) ivDMTable.ivRef).getFieldNames(columns);
      if (rc != 0) {
        IDMGException.checkRC((Frame) panelManager, rc);
        if (rc != 1)
          return rc;
      }
      for (int i = 0; i < columns.size(); i++) {
        // Get the field information for this field.
        IDMDataField dataField = 
          ((IDMDB2Table) ivDMTable.ivRef).getField((String)columns.elementAt(i));
          fieldNames.addElement(dataField.getName());
          fieldTypes.addElement(new Integer(dataField.getFieldType()));
      }  // end for
    }
    for (int i = 0; i < ivComputedFields.size(); i++) {
      IDMDataField dataField = 
        (IDMComputedField) ivComputedFields.elementAt(i);
        fieldNames.addElement(dataField.getName());
        fieldTypes.addElement(new Integer(dataField.getFieldType()));
    }
    return rc;
  }

  /**
   * Fills sortedFieldNames with the field names sorted in alphabetical 
   * ascending order.
   */
  public int getFieldNamesSorted(Vector sortedFieldNames) {
    // Sorts the names from getFieldsNameType with a selection sort. Pass i carries the smallest
    // remaining name in tempName and drops each displaced name into slot j, so it stays in the
    // unsorted tail. For example, c, a, b yields a on pass 0 (the tail becomes c, b), then b on
    // pass 1 and c on pass 2. compareTo orders by character code, so upper case sorts before lower
    // case. Output is appended, and only when the code is 0 or 1.
    int rc = 0;
    Vector fields = new Vector();
    rc = getFieldsNameType(fields, new Vector());
    if ((rc == 0) || (rc == 1)) {
      String tempName;
      for (int i = 0; i < fields.size(); i++) {
        tempName = (String) fields.elementAt(i);
        for (int j = i; j < fields.size(); j++) {
          if (tempName.compareTo((String) fields.elementAt(j)) > 0) {
            String temp = tempName;
            tempName = (String) fields.elementAt(j);
            fields.setElementAt(temp, j);
          }
        }  // end for
        sortedFieldNames.addElement(tempName);
      }  // end for
    }
    return rc;
  }

  /**
   * Populate the fieldTable with the fieldName - IDMFlatFileField pairs.
   * Same as IDMFlatFileTable.get 
   */
  public int getFlatFileFields(Hashtable fieldTable) {
    // Fills the caller's Hashtable directly through IDMFlatFileTable.get and discards the other
    // outputs. The table proxy must be non-null and must wrap a flat-file table, or the cast
    // throws ClassCastException.
    IdmProxyRef ivDMTable = new IdmProxyRef();
    Vector ivComputedFields = new Vector();
    int rc = ivDataTable.getProxy().get(ivDMTable, ivComputedFields);
    if (rc != 0) {
      IDMGException.checkRC((Frame) panelManager, rc);
      if (rc != 1)
        return rc;
    }
    Vector ivFiles = new Vector();
    IdmInt ivDataPageCount = new IdmInt();
    rc = ((IDMFlatFileTable) ivDMTable.ivRef).
      get(ivFiles, ivDataPageCount, fieldTable); 
    if (rc != 0) {
      IDMGException.checkRC((Frame) panelManager, rc);
      if (rc != 1)
        return rc;
    }
    return rc;
  }

  /** Same as IDMDB2Table.get
   * Populate the fieldTable with the fieldName - IDMDB2Column pairs.
   */
  public int getDB2Fields(Hashtable fieldTable) {
    // Fills the caller's Hashtable through IDMDB2Table.get, discarding server, schema and table
    // name. The table proxy must be non-null and must wrap a DB2 table, or the cast throws
    // ClassCastException.
    IdmProxyRef ivDMTable = new IdmProxyRef();
    Vector ivComputedFields = new Vector();
    int rc = ivDataTable.getProxy().get(ivDMTable, ivComputedFields);
    if (rc != 0) {
      IDMGException.checkRC((Frame) panelManager, rc);
      if (rc != 1)
        return rc;
    }
    IdmString ivDBServerName = new IdmString();
    IdmString ivTableSchema = new IdmString();
    IdmString ivTableName = new IdmString();
    rc =  ((IDMDB2Table) ivDMTable.ivRef).get(ivDBServerName, 
                                              ivTableSchema, 
                                              ivTableName, 
                                              fieldTable);
    if (rc != 0) {
      IDMGException.checkRC((Frame) panelManager, rc);
      if (rc != 1)
        return rc;
    }
    return rc;
  }
  /**
   * Connects to the given DB2 server and fills fieldNames with the
   * column names of the given table.
   */
  public static int queryDB2Fields(String serverName, String schema, 
                            String tableName, Vector fieldNames) {
    // Runs a standalone session: initialize, connect to serverName, read the columns of
    // schema.tableName, disconnect, then terminate. A code other than 0 or 1 stops the sequence at
    // that step, and a code of 1 from getDB2Columns is not passed to checkRC. fieldNames is
    // cleared and refilled only after all five steps pass, in Hashtable order, so the name order
    // is not defined.
    int rc= 0;
    IdmInt env = new IdmInt();
    IdmInt hDbc = new IdmInt();
    System.out.println("before");
    rc = IDMDB2Table.initializeDB2(env, hDbc);
    if (rc != 0) {
      IDMGException.checkRC(rc);
      if (rc != 1)
        return rc;
    }
    rc = IDMDB2Table.connectDB2DatabaseServer(env.ivValue, hDbc.ivValue, serverName);
    if (rc != 0) {
      IDMGException.checkRC(rc);
      if (rc != 1)
        return rc;
    }
    Hashtable columns = new Hashtable();
    rc = IDMDB2Table.getDB2Columns(env.ivValue,   // henv
                                   hDbc.ivValue,  // hdbc
                                   schema,        // schema
                                   tableName,     // tablename
                                   columns        // Hashtable of data fields
                                   );
    if ((rc != 0) && (rc != 1))
      return rc;
    rc = IDMDB2Table.disconnectDB2DatabaseServer(hDbc.ivValue);
    if (rc != 0) {
      IDMGException.checkRC(rc);
      if (rc != 1)
        return rc;
    }
    rc = IDMDB2Table.terminateDB2(env.ivValue, hDbc.ivValue);
    if (rc != 0) {
      IDMGException.checkRC(rc);
      if (rc != 1)
        return rc;
    }
    Enumeration enumeration = columns.elements();
    IDMDataField dataField = null;
    fieldNames.removeAllElements();
    while(enumeration.hasMoreElements()) {
      dataField = (IDMDataField) enumeration.nextElement();
      fieldNames.addElement(dataField.getName());
    }  // end while
    return rc;
  }
  /**
   * These three getters return null unless the table type is 2, and they then read from the DB2
   * table view, which must exist.
   */
  String getDBName() {
    if (ivDataTable.getTableType() == 2)
      return ivDataTable.getDB2TableView().getDBServerName();
    return null;
  }
  String getSchema() {
    if (ivDataTable.getTableType() == 2)
      return ivDataTable.getDB2TableView().getSchema();
    return null;
  }
  String getTableName() {
    if (ivDataTable.getTableType() == 2)
      return ivDataTable.getDB2TableView().getTableName();
    return null;
  }
  /**
   * Prefers the created table view's type. Before one exists, returns 2 or 0 from db2Mode once
   * db2ModeSet is true, and -1 (the UNSET value) otherwise.
   */
  int getTableType() {
    // if table view not yet created, determine type based on db2mode flag
    if ((ivDataTable.getFlatFileTableView() == null) && (ivDataTable.getDB2TableView() == null)) {
      if (db2ModeSet) {
        if (db2Mode)
          return 2;
        return 0;
      } 
      else
        return -1;
    }
    // table view already created so just return the type
    else
      return ivDataTable.getTableType();
  }
  /**
   * Only DB2 tables carry the flag; any nonzero code from the table proxy, including 1, is
   * reported and gives false.
   */
  public boolean getAppendOutputFlag() {
    boolean appendout = false;
    if (getTableType() == 2) {
      IdmProxyRef ivDMTable = new IdmProxyRef();
      Vector ivComputedFields = new Vector();
      int rc = ivDataTable.getProxy().get(ivDMTable, ivComputedFields);
      if (rc != 0) {
        IDMGException.checkRC((Frame) panelManager, rc);
        return appendout;
      }
      appendout = ((IDMDB2Table) ivDMTable.ivRef).getAppendOutputFlag();
    }
    return appendout;
  }
  public Vector getComputedFields() {
    if (ivDataTable != null)
      return ivDataTable.getComputedFields();
    return null;
  }
  /**
   * Null when no static table view has been created yet.
   */
  public Hashtable getDataFields() {
    if (ivDataTable != null)
      if (ivDataTable.getStaticTableView() != null)
        return ivDataTable.getStaticTableView().getDataFields();
    return null;
  }

  /**
   * Once a table view exists, a request to turn advanced mode on is turned into off while
   * fileNotExistChecked is set. The panel manager is told only on a real change, and
   * getActivePanelGroup then picks the AM arrays or not accordingly.
   */
  void setAdvancedMode(boolean val) {
    // validation - advanced mode not allowed if data file not found
    // once the table is defined
    if (((ivDataTable.getFlatFileTableView() != null) ||
      (ivDataTable.getDB2TableView() != null)) &&
        getFileNotExistChecked() && val)
      val = false;
    if (val != advancedMode) {
      advancedMode = val;
      panelManager.setActivePanelGroup(getActivePanelGroup());
    }
  }
  /**
   * Given two input Vectors this method will fill them
   * with the contents of the Data object. The first gets
   * a short description and the second gets the corresponding data.
   */
  public void getTextSummaryInfo(Vector textKeys, Vector textValues) {
    // clear the first input
    textKeys.removeAllElements();
    // clear the second input
    textValues.removeAllElements();

    // Get the Data Object name
    textKeys.addElement(Idmg.getMsg(6670));
    // Check data type
    if(getTableType() == 2)    
      textValues.addElement(Idmg.getMsg(6099));
    else
      textValues.addElement(Idmg.getMsg(6669));
    // Keys and values are kept as parallel rows, and a blank key marks a continuation of the row
    // above, as the comment and the extra file names use.
    textKeys.addElement(Idmg.getMsg(6384));
    textValues.addElement(ivName);
    if(ivComment.compareTo("") != 0) {
      textKeys.addElement(" ");
      textValues.addElement(ivComment);
    }
    textKeys.addElement(" ");
    textValues.addElement(" ");
    
    // Get the Data object file names
    if(getTableType() != 2) {
      // The first file name pairs with the labelled row, and each further name gets its own
      // blank-key row; three files give one labelled row and two blank-key rows.
      textKeys.addElement(Idmg.getMsg(6680));
      // display first file name
      if (ivDataTable.getFlatFileTableView().getFileNames().size() > 0) {
        textValues.addElement(ivDataTable.getFlatFileTableView().getFileNames().elementAt(0));      
      }  
      // display rest of the file names
      for (int i = 1; i < ivDataTable.getFlatFileTableView().getFileNames().size(); i++) {
        textKeys.addElement(" ");
        textValues.addElement(ivDataTable.getFlatFileTableView().getFileNames().elementAt(i));
      }    
    }    
    // Get the DB2 Database location and Table schema and name
    else {
      textKeys.addElement(Idmg.getMsg(6671));
      // The second DB2 row joins schema and table with a dot, so schema S and table T show as S.T.
      textValues.addElement(ivDataTable.getDB2TableView()
                            .getDBServerName());
      textKeys.addElement(Idmg.getMsg(6672));
      textValues.addElement((String) (ivDataTable.getDB2TableView()
                                       .getSchema() + "."
                                       + ivDataTable.getDB2TableView()
                                       .getTableName()));
    }

    // Get the Use mode
    textKeys.addElement(Idmg.getMsg(6673));
    // Use modes 0, 1 and 2 map to three labels in the same order that printObject names
    // input/output, input only and output once.
    if(ivUseMode == 0)    
      textValues.addElement(Idmg.getMsg(6674));
    else if(ivUseMode == 1)    
      textValues.addElement(Idmg.getMsg(6675));
    else if(ivUseMode == 2)    
      textValues.addElement(Idmg.getMsg(6676));

    // Get the file not exists property
    if(getTableType() == 2) {
      // DB2 and flat files use different key labels for the not-exist flag but the same two value
      // labels.
      textKeys.addElement(Idmg.getMsg(6677));
      if (fileNotExistChecked)
        textValues.addElement(Idmg.getMsg(6678));
      else
        textValues.addElement(Idmg.getMsg(6679));
    } 
    else { 
      textKeys.addElement(Idmg.getMsg(6681));
      if (fileNotExistChecked)
        textValues.addElement(Idmg.getMsg(6678));
      else
        textValues.addElement(Idmg.getMsg(6679));
    }

  }

  /**
   * With no proxy nothing is deleted and 0 is returned. A JNI failure is shown in an info dialog
   * with the error text and object name. When rc is 0 afterwards, the table view's proxy is
   * dropped.
   */
  public int deleteObject() {
    int rc = 0;
    // If the proxy exists then call the deleteObject call on it.
    if (proxy != null) {
      try {
        rc = ((IDMData) proxy).deleteObject();
      }
      catch (IdmJniException ex) {
        IDMGException.displayInfoDialog(Idmg.getMsg(8212,
                                               new Object[] {
                                                 ex.toString(), 
                                                 ivName}),
                                   8212);
      }
      if (rc != 0)
        IDMGException.checkRC((Frame) panelManager, rc);
      else
        ivDataTable.setProxy(null);
    }
    return rc;
  }
  
  /**
   * Writes a debug dump to standard output, naming use modes 0, 1 and 2, and then lets the table
   * view dump itself.
   */
  public void printObject() {
    System.out.println("**IDMGDataView printObject");
    System.out.println("Data Object name:    " + getName());
    System.out.println("Data Object comment: " + getComment());
    System.out.println("Data Object advancedMode: " + advancedMode);
    System.out.println("Data Object fileNotExistChecked: " + getFileNotExistChecked());
    switch(ivUseMode) {
    case 0:
      System.out.println("Input/Output Mode");
      break;
    case 1:
      System.out.println("Input Only Mode"); 
      break;
    case 2:
      System.out.println("Output Once Mode");
      break;
    default:
      System.out.println("Unknown use mode");
    }
    ivDataTable.printObject();
    System.out.println("**End IDMGDataView printObject");
  }
}

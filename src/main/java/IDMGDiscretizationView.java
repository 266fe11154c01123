/*
 * Wraps a discretization object from the mining layer in a GUI view and keeps a local copy of its
 * name, mining base, definition table and boundary, flag and value field names. get() fetches
 * these from the proxy and works out the manual and flat-file flags from the table type. update()
 * and createObject() write them back, updating or creating the definition table first.
 * getActivePanelGroup() picks one of eight panel-index sequences from the panel manager type, the
 * manual flag and the table type, and createPanel() builds the panel for each index. The summary
 * and field-validation helpers work on the same cached fields.
 */
import java.awt.Frame;
import java.awt.Image;
import java.util.Enumeration;
import java.util.Vector;

class IDMGDiscretizationView extends IDMGMiningClassView
    implements IDMGSecondaryMiningData
{

  // static fields - read-only
  public static final int UNSET = -1;
  /**
   * Returned by getDiscretizationType(); UNSET means there is no table proxy and manualSet is
   * still false.
   */
  public static final int MANUAL_DISCRETIZATION = 1;
  public static final int INPUT_DISCRETIZATION = 2;
    
  public IDMGDiscretizationView(IDMDiscretization aDiscretization) 
  {
    // Without a panel manager, setPanelManager only stores null, and error dialogs from checkRC
    // get a null frame.
    this(aDiscretization, null);
  }
  public IDMGDiscretizationView(IDMDiscretization aDiscretization, 
      IDMGPanelManager aPanelMgr) 
  {
    super(aDiscretization);

    // panel indexes as passed to createPanel; 0 is the welcome panel
    inputDataPanelIndexesTg = new int[] {0, 4, 1, 2, 5};
    // Notebook sequences are the task guide ones without the welcome index 0, for example format
    // settings (4), data source (1), interval parameters (2), summary (5).
    inputDataPanelIndexesNb = new int[] {4, 1, 2, 5};
    
    manualPanelIndexesTg = new int[] {0, 4, 3, 5};
    manualPanelIndexesNb = new int[] {4, 3, 5};
    
    // Flat-file sequences add index 6, the flat-file field parameters panel: after the data source
    // panel in the input-data flow, and after format settings in the manual flow.
    inputDataFFPanelIndexesTg = new int[] {0, 4, 1, 6, 2, 5};
    inputDataFFPanelIndexesNb = new int[] {4, 1, 6, 2, 5};
    
    manualFFPanelIndexesTg = new int[] {0, 4, 6, 3, 5};
    manualFFPanelIndexesNb = new int[] {4, 6, 3, 5};

    setPanelManager(aPanelMgr);
    
    ivDefinitionTable = new IDMGDataTableView(null, panelManager); 

    // get() runs only when there is a proxy; views from getTaskGuide() start with no fetched
    // state.
    if (aDiscretization != null)
      get();
  }


  
  /**
   * Reacts only when the changed view equals this one and its update type is 3, which leads to
   * viewRenamed().
   */
  public void objectChanged(IDMGBaseView aDiscretization)
  {
    if (IDMGDiscretizationView.class.isInstance(aDiscretization) )
    {
      if (IDMGDiscretizationView.this.equals((IDMGDiscretizationView)aDiscretization) )
      {	    
        if (aDiscretization.getUpdateType() == 3)
        {
          viewRenamed(aDiscretization);
        }		    
      }
    }
  }



  public void setPanelManager(IDMGPanelManager aPanelMgr)
  {
    // The definition table receives the same manager, so its own dialogs and panels use it; a null
    // table is skipped.
    panelManager = aPanelMgr;
    if (ivDefinitionTable != null) 
      ivDefinitionTable.setPanelManager(panelManager);
  }


  // shared by all instances, read-only.
  static Image smallIcon = (Image)IDMGBaseView.imagesList.getObject("DiscretizationIcon"); 
  static Image largeIcon = (Image)IDMGBaseView.imagesList.getObject("LargeDiscretizationIcon");
  static Image openFolderIcon = (Image)IDMGBaseView.imagesList.getObject("OpenFolderDiscretizationIcon"); 
  static Image closedFolderIcon = (Image)IDMGBaseView.imagesList.getObject("ClosedFolderDiscretizationIcon");
  static Image largeFolderIcon = (Image)IDMGBaseView.imagesList.getObject("LargeFolderDiscretizationIcon");
  /**
   * Type name text is loaded once from message 6125 when the class is initialized.
   */
  static String nameString = new String(Idmg.getMsg(6125));

  public int getType() { return DISCRETIZATION; }
  public Image getSmallIcon() { return smallIcon; }
  public Image getLargeIcon() { return largeIcon; }
  public Image getOpenFolderIcon() { return openFolderIcon; }  
  public Image getClosedFolderIcon() { return closedFolderIcon; }  
  public Image getLargeFolderIcon() { return largeFolderIcon; }  
  public String getTypeString() { return nameString; }

  int numberOfTaskGuidePanels = 1;

  /**
   * Every registry element must be an IDMDiscretization; each view built here calls get() in its
   * constructor, so this fetches every object. A null enumeration gives an empty vector.
   */
  public static Vector createSettingsList(Enumeration aRegistry)
  {
    IDMDiscretization obj;
    Vector viewList = new Vector();

    if (aRegistry != null) {
      while (aRegistry.hasMoreElements()) {
        obj = (IDMDiscretization)aRegistry.nextElement();
        viewList.addElement(new IDMGDiscretizationView(obj));
      }

      return viewList;
    } else
    {
      return viewList;
    }
  }



  // determine if there are any column-specific parameters to be set
  public boolean getFlatFileFieldParams()
  {
    return flatFileFieldParams;
  } 
  public void setFlatFileFieldParams(boolean aFFFieldParam)
  {
    flatFileFieldParams = aFFFieldParam;
  } 
  public boolean getFlatFileFieldParamsSet()
  {
    return flatFileFieldParamsSet;
  } 
  public void setFlatFileFieldParamsSet(boolean aVal)
  {
    flatFileFieldParamsSet = aVal;
  } 
  // data table stuff

  public IDMGFlatFileTableView getFlatFileTableView()
  {
    // Null-safe, unlike setFlatFileTableView, which dereferences the table directly.
    if (ivDefinitionTable == null) return null;
    return ivDefinitionTable.getFlatFileTableView();
  } 
  public void setFlatFileTableView(IDMGFlatFileTableView aView)
  {
    ivDefinitionTable.setFlatFileTableView(aView);
  } 
  public IDMGDataTableView getDataTableView()
  {
    return ivDefinitionTable;
  } 
  public void setDataTableView(IDMGDataTableView aView)
  {
    // A table handed in here is not recorded as ivOwnDefinitionTable, so the next get() replaces
    // it without clearing its proxy.
    ivDefinitionTable = aView;
  } 
  
  public boolean getManual()
  {
    return manual;
  } 
  public void setManual(boolean aVar)
  {
    manual = aVar;
  } 
  public boolean getManualSet()
  {
    return manualSet;
  } 
  public void setManualSet(boolean aVal)
  {
    manualSet = aVal;
  } 
  
  public static IDMGBaseTaskGuide getTaskGuide(IDMGObservableMiningBase aMiningBase)
  {
    // The view has a null discretization, so nothing is fetched and no panel manager is set.
    return new IDMGBaseTaskGuide(aMiningBase, new IDMGDiscretizationView(null));
  }
  
  protected IDMGDataTableView ivDefinitionTable = new IDMGDataTableView(null); 
  /** The table the last get() made; only this one is detached when get() replaces it. */
  protected IDMGDataTableView ivOwnDefinitionTable = null;
  /**
   * Empty string means no field is chosen; validateFields() resets to this value.
   */
  protected String ivBoundaryFieldName = "";
  protected String ivFlagFieldName   = "";
  protected String ivValueFieldName   = "";
  public IDMGDataTableView getDefinitionTableView() 
  {
    return ivDefinitionTable;
  } 
  public void setDefinitionTableView(IDMGDataTableView aView)
  {
    // Same effect as setDataTableView; both write ivDefinitionTable.
    ivDefinitionTable = aView;
  } 
  public String getBoundaryFieldName() 
  {
    return ivBoundaryFieldName;
  } 
  public void setBoundaryFieldName(String aName) 
  {
    ivBoundaryFieldName = aName;
  } 
  public String getFlagFieldName() 
  {
    return ivFlagFieldName;
  } 
  public void setFlagFieldName(String aName) 
  {
    ivFlagFieldName = aName;
  } 
  public String getValueFieldName() 
  {
    return ivValueFieldName;
  } 
  public void setValueFieldName(String aName) 
  {
    ivValueFieldName = aName;
  } 

  public boolean manual = false;
  /**
   * Records whether the manual flag has been decided; getDiscretizationType() needs it while no
   * table proxy exists.
   */
  public boolean manualSet = false;
  public boolean flatFileFieldParams = false;
  public boolean flatFileFieldParamsSet = false;


  // lifecycle protocol methods

  public int get()
  {
    // The base class fetches its shared state first; rc is then replaced by the result of the
    // discretization fetch.
    int rc = super.get();

    // Out-parameter holders that the proxy's get fills in.
    IdmString name = new IdmString();
    IdmProxyRef miningBaseRef = new IdmProxyRef();
    IdmProxyRef tableRef = new IdmProxyRef();
    IdmString boundaryName = new IdmString();
    IdmString flagName = new IdmString();
    IdmString valueName = new IdmString();
    try
    {
      rc = ((IDMDiscretization)proxy).get(name, miningBaseRef,  tableRef, 
          boundaryName, flagName, valueName);
      if (rc != 0)
      {
        IDMGException.checkRC((Frame)panelManager, rc);
       // Result 1 is reported but processing goes on; any other nonzero result stops before the
       // cached fields change.
       if(rc != 1)
        return rc;
      }
 
      
      ivName = name.ivValue;
      ivMiningBase = (IDMMiningBase) miningBaseRef.ivRef;
      // Detaches the old table's proxy before it is replaced by one wrapping the fetched table,
      // unless it was handed over by setDataTableView, where it may be a data object's own table.
      if (ivDefinitionTable == ivOwnDefinitionTable)
        ivDefinitionTable.setProxy(null);
      // Both references point to the new table, so the next get() detaches its proxy before
      // replacing it.
      ivDefinitionTable = ivOwnDefinitionTable =
        new IDMGDataTableView((IDMDataTable) tableRef.ivRef, panelManager);
      ivBoundaryFieldName = boundaryName.ivValue;
      ivFlagFieldName = flagName.ivValue;
      ivValueFieldName = valueName.ivValue;

      int tableType = ivDefinitionTable.getTableType(); 
      // Table type 3 means manual. Type 0 is a flat file that still needs field parameters, so
      // flatFileFieldParamsSet is left as it was. Any other type needs none and is marked set. For
      // example, type 2 gives manual=false, flatFileFieldParams=false,
      // flatFileFieldParamsSet=true.
      if ( tableType == 3) 
      {
        manual = true;
      } 
      else
      {
        manual = false;
        if ( tableType == 0)
          flatFileFieldParams = true;
        else
        {
          flatFileFieldParams = false;
          flatFileFieldParamsSet = true;
        }
      }
      manualSet = true;
    }  
    catch (IdmJniException e){ rc = -1; }
    return rc;
  }


  public int update()
  {
    // Base attributes are written first; a nonzero result other than 1 returns before the
    // discretization is touched.
    int rc = super.update();
    if (rc != 0)
    {
      IDMGException.checkRC((Frame) panelManager, rc);
      if(rc != 1)
        return rc;
    }
    
    // The definition table is updated before its proxy is passed to the discretization update.
    ivDefinitionTable.update();
    
    rc = ((IDMDiscretization)proxy).update(ivName, ivDefinitionTable.getProxy(),
					 ivBoundaryFieldName, ivFlagFieldName,
					 ivValueFieldName);

    if (rc != 0)
    {
      IDMGException.checkRC((Frame) panelManager, rc);
      if(rc != 1)
        return rc;
    }
    
    // At this point rc is 0 or 1.
    return rc;
  }

   public int createObject()
   {
     int rc = 0;

     // A table without a proxy is created; otherwise its current settings are written, so that a
     // table proxy exists before the discretization is created.
     if (ivDefinitionTable.getProxy() == null)
       rc = ivDefinitionTable.createObject();
     else
       rc = ivDefinitionTable.update();
     
     IdmProxyRef newObjRef = new IdmProxyRef();
     // A nonzero result of this call replaces the table create/update result in rc, which is
     // checked below.
     int createRc = IDMDiscretization.createObject(ivName, ivMiningBase,
 					ivDefinitionTable.getProxy(),
 					ivBoundaryFieldName, ivFlagFieldName,
 					ivValueFieldName,  newObjRef);
     if (createRc != 0)
       rc = createRc;
     if (rc != 0)
     {
       IDMGException.checkRC((Frame) panelManager, rc);
      if(rc != 1)
        return rc;
     }
     
     // The new object's proxy replaces the old one, and the base update then runs against it; its
     // result does not change rc.
     proxy = (IDMBase) newObjRef.ivRef;
     super.update();

     return rc;
   }

   public int getMaxNumPanels() 
   { 
     // Matches the seven indexes 0 to 6 that createPanel() handles and the seven labels from
     // getNotebookLabels().
     return 7; 
   }
   int[] inputDataPanelIndexesTg;
   int[] inputDataPanelIndexesNb;
   int[] manualPanelIndexesTg;
   int[] manualPanelIndexesNb;
   int[] inputDataFFPanelIndexesTg;
   int[] inputDataFFPanelIndexesNb;
   int[] manualFFPanelIndexesTg;
   int[] manualFFPanelIndexesNb;
   public int[] getActivePanelGroup()
   { 
     // note: the panel may not have been constructed yet
     // so we called getTableType
     int[] currentPanels = null; 
     // getPanelManagerType value 1 selects the task guide sequences (with welcome panel); anything else uses
     // the notebook sequences.
     if ( panelManager.getPanelManagerType() == IDMGPanelManager.TASKGUIDE )
     {
       // Example: a notebook manager with manual true and table type 0 selects
       // manualFFPanelIndexesNb, which is {4, 6, 3, 5}.
       if (manual )
       { 
         if ( ivDefinitionTable.getTableType() == 0)    
           currentPanels = manualFFPanelIndexesTg;
         else
           currentPanels = manualPanelIndexesTg;
       }
       else
       {
         if ( ivDefinitionTable.getTableType() == 0)
           currentPanels = inputDataFFPanelIndexesTg;
         else
           currentPanels = inputDataPanelIndexesTg;
       }
     } else
     {  // Notebook UI
       if (manual )
       {
         if ( ivDefinitionTable.getTableType() == 0)    
           currentPanels = manualFFPanelIndexesNb;
         else
           currentPanels = manualPanelIndexesNb;
       }
       else
       {
         if ( ivDefinitionTable.getTableType() == 0)
           currentPanels = inputDataFFPanelIndexesNb;
         else
           currentPanels = inputDataPanelIndexesNb;
       }
     }
     return  currentPanels;
   }

   
   public Vector getNotebookLabels()
   {
     Vector labels = new Vector();
     // labels must come in the same order as the panel indexes used by createPanel
     labels.addElement(IDMGBaseSubPanel.getTabLabel());
     // Position 1 onward matches createPanel indexes 1 to 6; position 0 uses the base sub-panel
     // label for the welcome panel.
     labels.addElement(IDMGValueMappingDataSourcePanel.getTabLabel());
     labels.addElement(IDMGDiscIntervalParamsPanel.getTabLabel());
     labels.addElement(IDMGDiscManIntervalParamsPanel.getTabLabel());
     labels.addElement(IDMGDiscretizationFormatSettingsPanel.getTabLabel());
     labels.addElement(IDMGSummaryPanel.getTabLabel());
     labels.addElement(IDMGFlatFileFieldParamsPanel.getTabLabel());

     
         
     return labels;
   }
  
   
   // factory method for creating panels
   public IDMGBaseSubPanel createPanel(int panelType)
   {
     // Each panel receives this view and reads and writes its fields; an index outside 0 to 6
     // returns null.
     IDMGBaseSubPanel panel = null;
     switch ( panelType )
     {
       case 0:
         panel = new IDMGWelcomePanel(this);
         break;
       case 1:
         panel = new IDMGValueMappingDataSourcePanel(this);
         break;
       case 2:
         panel = new IDMGDiscIntervalParamsPanel(this);
         break;
       case 3:
         panel = new IDMGDiscManIntervalParamsPanel(this); 
         break;
       case 4:
         panel = new IDMGDiscretizationFormatSettingsPanel(this);
         break;
       case 5:
         panel = new IDMGSummaryPanel(this);
         break;
       case 6:
          panel = new IDMGFlatFileFieldParamsPanel(this);     
         break;
       default:
         break;
     }
     return panel;
   }
   
   int getDiscretizationType()
   {
     int type = UNSET;
     // With no table proxy the result comes from the flags. A fresh task-guide view has manualSet
     // false, so it returns UNSET.
     if ( ivDefinitionTable.getProxy() == null )
     { 
       if ( manualSet )
       {
         if (manual )
           type = MANUAL_DISCRETIZATION;
         else
           type = INPUT_DISCRETIZATION;
       }
     }
     else
     {  // if table is defined, get it from there
       if (ivDefinitionTable.getTableType() == 3) 
         type = MANUAL_DISCRETIZATION;
       else
         type = INPUT_DISCRETIZATION;     
     }
     return type;
   }
   public void getTextSummaryInfo(Vector aLabelList, Vector aValList)
   { 
     // Both vectors are cleared and then filled in pairs, so label i always belongs to value i.
     aLabelList.removeAllElements();
     aValList.removeAllElements();
     
     aLabelList.addElement(Idmg.getMsg(6682));     
     if (manual)
     {
       aValList.addElement(Idmg.getMsg(6688));
     }
     else
     {
         aValList.addElement(Idmg.getMsg(6687));
      }
 
     aLabelList.addElement(Idmg.getMsg(6384));
     aValList.addElement(ivName);



     // The comment row appears only when the comment is non-empty, with a blank label.
     if (ivComment.compareTo("") != 0)
     {
       aLabelList.addElement(" ");
       aValList.addElement(ivComment);
     }
     
     aLabelList.addElement(" ");
     aValList.addElement(" ");
     if (manual == false)
     {
       aLabelList.addElement(Idmg.getMsg(6683));
       // Type 2 shows the DB2 table name; every other type is read as a flat file and shows its
       // first file name, or a blank if it has none.
       if (ivDefinitionTable.getTableType() == 2)
       {
         aValList.addElement(ivDefinitionTable.getDB2TableView().getTableName());
       } 
       else // FLAT_FILE table
       {
         IDMGFlatFileTableView ffView = ivDefinitionTable.getFlatFileTableView();
         if (ffView.getFileNames().size() > 0)
         {
           aValList.addElement((String)ffView.getFileNames().elementAt(0));
         }
         else
         {
           aValList.addElement(" ");
         }
       } 
     }

     aLabelList.addElement(" ");
     aValList.addElement(" ");

     // Manual discretizations take no field names from the table, so these rows are left out.
     if (manual == false)
     {
       aLabelList.addElement(Idmg.getMsg(6684));
       aValList.addElement(ivBoundaryFieldName);
     
       aLabelList.addElement(Idmg.getMsg(6685));
       aValList.addElement(ivFlagFieldName);

       aLabelList.addElement(Idmg.getMsg(6686));
       aValList.addElement(ivValueFieldName);
     }
   } 
    
   public void validateFields(Vector fieldList, Vector typeList)
   { 
     // With no fields available, all three names are cleared.
     if (fieldList.isEmpty()) 
     {
       ivBoundaryFieldName = "";
       ivFlagFieldName = "";
       ivValueFieldName = "";
       return;
     }
     
     // Vector.indexOf compares with equals. Example: with fields {"A","B"}, boundary "A" is kept
     // and a flag of "C" is cleared.
     if (fieldList.indexOf(ivBoundaryFieldName) == -1 )
       ivBoundaryFieldName = ""; 
      
     if (fieldList.indexOf(ivFlagFieldName) == -1 )
        ivFlagFieldName = "";
        
      if (fieldList.indexOf(ivValueFieldName) == -1)
        ivValueFieldName = "";
   }

  public int deleteObject()
  {
    int rc = 0;
    // Without a proxy nothing is deleted and 0 is returned.
    if (proxy != null)
    {
      try{
         rc = ((IDMDiscretization)proxy).deleteObject();
         // The table's proxy is detached only when the delete call returned without throwing.
         ivDefinitionTable.setProxy(null);  
      }
      catch( IdmJniException e )
      {
         // On a JNI exception a dialog shows message 8212 with the exception text and the object
         // name, and rc stays 0.
         IDMGException.displayInfoDialog(
           Idmg.getMsg(8212, new Object[] { e.toString(), ivName }), 
           8212);
      }
      if (rc != 0)
      {
        IDMGException.checkRC((Frame) panelManager, rc);
      }
    }
    
    return rc;
  }
  
  public void printObject()
  {
    
    // Writes the view's proxy, table and cached fields to standard output.
    System.out.println("IDMGDiscretizationView proxy = " + proxy);
    System.out.println("Name = " + ivName);
    if (ivDefinitionTable == null)
      System.out.println("DefinitionTable is NULL");
    else
    {
      System.out.println("DefinitionTable = ");
      ivDefinitionTable.printObject();
    }
    System.out.println("BoundaryFieldName = " + ivBoundaryFieldName);
    System.out.println("FlagFieldName = " + ivFlagFieldName);
    System.out.println("ValueFieldName = " + ivValueFieldName);
    System.out.println("Manual = " + manual);
    System.out.println("ManualSet = " + manualSet);
    System.out.println("flatFileFieldParams = " + flatFileFieldParams);
    System.out.println("flatFileFieldParamsSet = " + flatFileFieldParamsSet);

    
  }  
}

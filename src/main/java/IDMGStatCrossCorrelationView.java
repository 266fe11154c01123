import java.awt.Frame;
import java.util.Enumeration;
import java.util.Vector;

/**
 * View to a proxy object that extracts the IDMStatCrossCorrelation proxy class
 * @see IDMStatCrossCorrelation
 */
public class IDMGStatCrossCorrelationView extends IDMGStatisticsSettingsView
{

  /** Holds value of nameString */
  static String nameString = new String(Idmg.getMsg(6562));
  
  // Default settings
  //
  // ivOrderedBy  -- Order Fields for computation
  //                 (vector of String)
  //
  // ivVariable1  -- Numeric Variable 1
  //                 (String -- can be blank)
  //
  // ivVariable2  -- Numeric Variable 2
  //                 (String -- can be blank)
  //
  // ivMaximumLag -- Maximum Lag
  //                 (integer)
  
  /** Holds value of DefaultOrderBy */
  public final Vector DefaultOrderedBy = new Vector();

  /** Holds value of DefaultVariable1 */
  public final String DefaultVariable1 = new String("");

  /** Holds value of DefaultVariable2 */
  public final String DefaultVariable2 = new String("");

  /** Holds value of DefaultMaximumLag */
  public final int    DefaultMaximumLag = 4;

  /** Holds value of OrderedBy */
  Vector ivOrderedBy = DefaultOrderedBy;

  /** Holds value of Variable1 */
  String ivVariable1 = DefaultVariable1;

  /** Holds value of Variable2 */
  String ivVariable2 = DefaultVariable2;

  /** Holds value of MaximumLag */
  int    ivMaximumLag = DefaultMaximumLag;

  static Class dataViewClass;
  static Class statCrossCorrelationViewClass;
  
  IDMGStatCrossCorrelationView(IDMStatCrossCorrelation proxy)
  {
    super(proxy);
    int rc = 0;
    if (proxy != null)
    {
      rc = get();
      if (rc != 0)
        IDMGException.checkRC((Frame)panelManager, rc);
    }
  }  

  /** Getter for ivType
   */
  public int getType()
  {
    return STAT_CROSS_CORR;
  }
  
  /** Getter for ivType in textual format 
   */
  public String getTypeString()
  {
    return nameString;
  }  
  
  /** Method to create a list of IDMGStatCrossCorrelationView objects from a 
    * list of IDMStatCrossCorrelation proxy objects
    *
    *@param enumeration The enumeration which are elements within the list 
    *@return            The vector of IDMGStatCrossCorrelationView objects
    */
  public static Vector createSettingsList(Enumeration enumeration)
  {
    Vector fullList = new Vector();
    if (enumeration != null)
    {
      while (enumeration.hasMoreElements())
      {
        IDMStatCrossCorrelation proxy = (IDMStatCrossCorrelation)enumeration.nextElement();
        fullList.addElement(new IDMGStatCrossCorrelationView(proxy));
      }
      return fullList;
    }
    else
      return fullList;
  }

  public void objectChanged(IDMGBaseView changedView)
  {
    // If a IDMGDataView object changed
    if ((dataViewClass != null ? dataViewClass :
         (dataViewClass = IDMGBaseView.class$("IDMGDataView"))).isInstance(changedView))
    {
      // if data or a field in the data object was changed
      if ((ivData != null) && (changedView.equals(ivData)))
      {
        Vector newNames = new Vector();
        Vector newTypes = new Vector();
        switch (changedView.getUpdateType())
        {
          // Update type 2 drops the data reference. newNames stays empty, so validateFields below
          // resets order fields and both variables to their defaults.
          case 2:
          {
            ivData = null;
            break;
          }
          // Update type 3 re-reads field names and types from the current data view, so the
          // settings are checked against the changed field list. Any other update type leaves both
          // vectors empty, which also resets the settings.
          case 3:
          {
            IDMGDataView dataView = (IDMGDataView)
                Idmg.getCurrentMiningBaseView().
                getDataViewObject(ivData);
            dataView.getFieldsNameType(newNames, newTypes);
            break;
          }
        }
        // This runs for every change to the referenced data object, so an unhandled update type
        // resets order fields and variables just as a removal does.
        validateFields(newNames, newTypes);
      }
    }

    // else if IDMGStatCrossCorrelationView object changed
    else if ((statCrossCorrelationViewClass != null ? statCrossCorrelationViewClass :
              (statCrossCorrelationViewClass = IDMGBaseView.class$("IDMGStatCrossCorrelationView"))).isInstance(changedView))
    {
      // if this view is the one that changed and it was renamed
      if (equals((IDMGStatCrossCorrelationView)changedView) == true)
      {
        // Update type 3 on this same view is treated as a rename; any other update type of this
        // view is ignored here.
        if (changedView.getUpdateType() == 3)
          viewRenamed(changedView);
      }
    }
  }
  /** Checks the order fields and variables and resets those that no longer
    * exist in the data or no longer have a numeric type
    *
    *@param newNames new names of the fields
    *@param newTypes new types of the fields
    */
  protected void validateFields(Vector newNames, Vector newTypes)
  {
    int k;
    int newField = 1;

    int index = -1;

    Vector invalidOrderedBy = new Vector();
    Vector invalidIndex = new Vector();

    // With no fields at all, nothing can be matched, so order fields and both variables go back to
    // their defaults. The maximum lag is kept.
    if (newNames.isEmpty())
    {
      ivOrderedBy = DefaultOrderedBy;
      ivVariable1 = DefaultVariable1;
      ivVariable2 = DefaultVariable2;
      return;
    }

    // A fresh vector is built and assigned rather than edited in place, so the shared
    // DefaultOrderedBy instance is never modified.
    Vector newOrderedBy = new Vector();

    // Only order fields whose names still exist are kept, in their original order; e.g. [A, B, C]
    // against names [C, A] gives [A, C]. Field types are not checked here.
    for (k=0; k < ivOrderedBy.size(); k++)
    {
      String tmpField = (String)ivOrderedBy.elementAt(k);
      if (newNames.indexOf(tmpField) >= 0)
        newOrderedBy.addElement(tmpField);
    }

    ivOrderedBy = newOrderedBy;

    // newTypes is indexed in parallel with newNames, so both vectors must have the same length and
    // order.
    index = newNames.indexOf(ivVariable1);
    if (index >= 0)
    {
      int dataType = ((Integer)newTypes.elementAt(index)).intValue();
      // A variable is kept only when its field has type 4, 1 or 2; any other type, or a missing
      // name, resets it to blank.
      if ((dataType == 4) ||
               (dataType == 1) ||
               (dataType == 2))
      { }
      else
        ivVariable1 = DefaultVariable1;
    }
    else
      ivVariable1 = DefaultVariable1;
    
    index = newNames.indexOf(ivVariable2);
    if (index >= 0)
    {
      int dataType = ((Integer)newTypes.elementAt(index)).intValue();
      if ((dataType == 4) ||
               (dataType == 1) ||
               (dataType == 2))
      { }
      else
        ivVariable2 = DefaultVariable2;
    }
    else
      ivVariable2 = DefaultVariable2;
  }

  public int get()
  {
    int rc = 0;
    IDMStatCrossCorrelation proxy =
      (IDMStatCrossCorrelation) this.proxy;
   
    // invoke the parent's get() method first
    rc = super.get();
    if (rc != 0)
    {
      IDMGException.checkRC((Frame)panelManager, rc);
      if (rc != 1)
        return rc;
    }

    // invoke the get() method of the proxy object
    try
    {
      IdmString idmName = new IdmString();
      IdmProxyRef idmMiningBase = new IdmProxyRef();
      IdmProxyRef idmData = new IdmProxyRef();

      IdmString idmVar1 = new IdmString();
      IdmString idmVar2 = new IdmString();
      IdmInt idmMaxLag = new IdmInt();

      // ivSelections and ivOrderedBy are passed in directly for the proxy to fill. The scalar
      // values come back through the Idm holder objects and are copied into the fields below.
      if (ivOrderedBy == DefaultOrderedBy)
        ivOrderedBy = new Vector();
      rc = proxy.get(idmName, 
                     idmMiningBase, 
                     idmData,
                     ivSelections, 
                     ivOrderedBy, 
                     idmVar1,
                     idmVar2,
                     idmMaxLag);

      if (rc != 0)
      {
        IDMGException.checkRC((Frame)panelManager, rc);
        // Return code 1 still lets the returned values be copied into the fields; any other
        // non-zero code leaves the fields unchanged.
        if (rc != 1)
          return rc;
      }

      ivName = idmName.ivValue;
      ivMiningBase = (IDMMiningBase) idmMiningBase.ivRef;
      ivData = (IDMData) idmData.ivRef;

      ivVariable1 = idmVar1.ivValue;
      ivVariable2 = idmVar2.ivValue;
      ivMaximumLag = idmMaxLag.ivValue;

    }
    catch (IdmJniException ex)
    { rc = -1; }

    return rc;
  }

  public int update()
  {
    int rc = 0;
    IDMStatCrossCorrelation proxy = (IDMStatCrossCorrelation) this.proxy;

    // invoke the parent's update() method first
    rc = super.update();
    if (rc != 0)
    {
      IDMGException.checkRC((Frame)panelManager, rc);
      if (rc != 1)
        return rc;
    }
    // invoke the update() method of the proxy object
    try
    {
      rc = proxy.update(ivName, 
                    ivData, 
                    ivSelections,
                    ivOrderedBy, 
                    ivVariable1, 
                    ivVariable2, 
                    ivMaximumLag);

      if (rc != 0)
      {
        IDMGException.checkRC((Frame)panelManager, rc);
        if (rc != 1)
          return rc;
      }
    }
    catch (IdmJniException ex)
    { rc = -1; }

    return rc;
  }

  public int createObject()
  {
    IDMStatCrossCorrelation proxy = (IDMStatCrossCorrelation) this.proxy;
    IdmProxyRef ref = new IdmProxyRef();
    int rc = 0;
    try
    {

      // Create a proxy object by invoking the create method directly,
      // since the proxy does not yet exist.
      rc = IDMStatCrossCorrelation.createObject(ivName,
                                             ivMiningBase,
                                             ivData,
                                             ivSelections,
                                             ivOrderedBy,
                                             ivVariable1,
                                             ivVariable2,
                                             ivMaximumLag,
                                             ref);

      if (rc != 0)
      {
        IDMGException.checkRC((Frame)panelManager, rc);
        if (rc != 1)
          return rc;
      }

      // Store the reference of the new proxy object and let the
      // parent's update() method take care of its own properties
      this.proxy = (IDMBase)ref.ivRef;
      proxy = (IDMStatCrossCorrelation)this.proxy;
      rc = super.update();
      if (rc != 0)
      {
        IDMGException.checkRC((Frame)panelManager, rc);
        if (rc != 1)
          return rc;
      }
    }
    catch (IdmJniException ex)
    { rc = -1; }
    return rc;
  }

  public int deleteObject()
  {
    int rc = 0;

    //
    // Invoke the delete method of the proxy object only if it
    // actually exists.
    //
    if (proxy != null)
    {
      try
      {
        rc = ((IDMStatCrossCorrelation)proxy).deleteObject();
      }
      catch(IdmJniException ex)
      {
        // Unlike get, update and createObject, a JNI failure here is shown to the user; rc stays
        // 0, so the method still reports success.
        IDMGException.displayInfoDialog(Idmg.getMsg(8212, new Object[]{ex.toString(), ivName}));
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

  public void getTextSummaryInfo(Vector settingName, Vector settingInfo)
  {
    settingName.removeAllElements();
    settingInfo.removeAllElements();

    settingName.addElement(Idmg.getMsg(6278));
    settingInfo.addElement(ivName);

    settingName.addElement(Idmg.getMsg(6059));
    // An empty comment is shown with a placeholder message instead of a blank entry.
    if (ivComment.equals(""))
      settingInfo.addElement(Idmg.getMsg(8401));
    else
      settingInfo.addElement(ivComment);

    settingName.addElement(Idmg.getMsg(8199));
    settingInfo.addElement(getTypeString());

    settingName.addElement(Idmg.getMsg(6204));
    // ivData is null after an update of type 2 on the data object; a blank entry is shown then.
    if (ivData == null)
      settingInfo.addElement("");
    else
      settingInfo.addElement(((IDMMiningClass)ivData).getName());

    settingName.addElement(Idmg.getMsg(6549));
    if (ivSelections.isEmpty())
      settingInfo.addElement(Idmg.getMsg(6701));
    else
      settingInfo.addElement(Idmg.getMsg(8142));

    settingName.addElement(Idmg.getMsg(6317));
    settingInfo.addElement(ivOptions);

    settingName.addElement(Idmg.getMsg(6703));
    settingInfo.addElement(ivVariable1);

    settingName.addElement(Idmg.getMsg(6704));
    settingInfo.addElement(ivVariable2);

    settingName.addElement(Idmg.getMsg(6531));
    settingInfo.addElement(nf.format(new Integer(ivMaximumLag)));
    
    settingName.addElement(Idmg.getMsg(6520));
    if (ivOrderedBy.isEmpty())
      settingInfo.addElement(Idmg.getMsg(6701));
    else
      settingInfo.addElement(Idmg.getMsg(6000) + nf.format(new Integer(ivOrderedBy.size())) + " " + Idmg.getMsg(6375) + Idmg.getMsg(6007));
          
    settingName.addElement(Idmg.getMsg(6358));
    settingInfo.addElement(String.valueOf(ivResultName));

    settingName.addElement(Idmg.getMsg(6059));
    settingInfo.addElement(String.valueOf(ivResultComment));

    settingName.addElement(Idmg.getMsg(6196));
    if (ivOverwriteResult)
      settingInfo.addElement(Idmg.getMsg(6678));
    else
      settingInfo.addElement(Idmg.getMsg(6679));
  }
  public void getGraphicSummaryInfo(Vector basicSettings)
  {
    basicSettings.removeAllElements();
    // The entries are positional: index 2 is the result name, 3 the input data, 4 this view and 5
    // the output data. All other slots are null, so callers depend on exactly eight entries in
    // this order.
    for (int infoType = 0; infoType < 8; infoType++)
    {
      switch (infoType)
      {
        case 0:
          basicSettings.addElement(null);
          break;
        case 1:
          basicSettings.addElement(null);
          break;
        case 2:
          basicSettings.addElement(ivResultName);
          break;
        case 3:
          basicSettings.addElement(ivData);
          break;
        case 4:
          basicSettings.addElement(this);
          break;
        case 5:
          basicSettings.addElement(ivOutputData);
          break;
        case 6:
          basicSettings.addElement(null);
          break;
        case 7:
          basicSettings.addElement(null);  
          break;
        default:
          basicSettings.addElement(null);
          break;
      }
    }
  }

  public int getMaxNumPanels()
  {
    // This equals the number of cases in createPanel and the number of labels in
    // getNotebookLabels.
    return 7;
  }
  /**
   * These numbers must match the case labels in createPanel and the positions in
   * getNotebookLabels. Panel 0 is added only when the panel manager's type is 1, so outside that
   * mode the array starts at 1.
   */
  public int[] getActivePanelGroup()
  {
    Vector activePanelGroup = new Vector();

    // the welcome panel is only shown in the wizard
    if (panelManager.getPanelManagerType() == IDMGPanelManager.TASKGUIDE)
      activePanelGroup.addElement(new Integer(0));

    activePanelGroup.addElement(new Integer(1));
    activePanelGroup.addElement(new Integer(2));
    activePanelGroup.addElement(new Integer(3));
    activePanelGroup.addElement(new Integer(4));
    activePanelGroup.addElement(new Integer(5));
    activePanelGroup.addElement(new Integer(6));
    
    int[] actpnlgrp = new int[activePanelGroup.size()];
    for (int i = 0; i < activePanelGroup.size(); i++)
      actpnlgrp[i] = ((Integer)activePanelGroup.elementAt(i)).intValue();
    return actpnlgrp;
  }
  public Vector getNotebookLabels()
  {
    // The label order follows panel numbers 0 through 6 in createPanel.
    Vector notebookLabels = new Vector();
    notebookLabels.addElement(IDMGBaseSubPanel.getTabLabel());
    notebookLabels.addElement(IDMGSelectStatsFuncPanel.getTabLabel());
    notebookLabels.addElement(IDMGStatisticsInputDataPanel.getTabLabel());
    notebookLabels.addElement(IDMGStatCrossCorrParamsPanel.getTabLabel());
    notebookLabels.addElement(IDMGStatisticsOrderFieldsPanel.getTabLabel());
    notebookLabels.addElement(IDMGSelectResultPanel.getTabLabel());
    notebookLabels.addElement(IDMGStatisticsSummaryPanel.getTabLabel());
    return notebookLabels;
  }
  public IDMGBaseSubPanel createPanel(int panelType)
  {
    // for now just have this as a simple switch statement
    IDMGBaseSubPanel subPanel = null;
    switch (panelType)
    {            
      case 0: 
        subPanel = new IDMGWelcomePanel(this);
        break;
      case 1: 
        subPanel = new IDMGSelectStatsFuncPanel(this);
        break;
      case 2: 
        subPanel = (IDMGBaseSubPanel)new IDMGStatisticsInputDataPanel(this);
        break;
      case 3: 
        subPanel = (IDMGBaseSubPanel)new IDMGStatCrossCorrParamsPanel(this);
        break;
      case 4: 
        subPanel = (IDMGBaseSubPanel)new IDMGStatisticsOrderFieldsPanel(this);
        break;
      case 5: 
        subPanel = (IDMGBaseSubPanel)new IDMGSelectResultPanel(this);
        break;
      case 6: 
        subPanel = (IDMGBaseSubPanel)new IDMGStatisticsSummaryPanel(this);
        break;
    }
    // Any panel type outside 0 to 6 returns null.
    return subPanel;
  }

  void chgPanelGroup()
  {
    // Call this after anything that could change getActivePanelGroup's result, so the panel
    // manager shows the right set of panels.
    panelManager.setActivePanelGroup(this.getActivePanelGroup());
  }
}

/*
 * Holds the settings of a statistics object whose proxy takes a dependent variable, ordered-by and
 * output field lists, a curve type, forecast and seasonal periods, and names for period, fitted
 * and residual fields. The constructor starts every setting at its default and then reads the
 * proxy through get(); update(), createObject() and deleteObject() push the settings back or
 * manage the proxy, each running the base-class step before its own. objectChanged() reacts to
 * changes in the input data view by pruning field settings through validateFields(). The remaining
 * methods fill summary vectors and choose which notebook panels are active, with the output data
 * panel depending on ivShowOutputDataPanel.
 */
import java.awt.Frame;
import java.util.Enumeration;
import java.util.Vector;

public class IDMGStatUnivariateCurveView extends IDMGStatisticsSettingsView
{
  /**
   * Defaults are assigned first so a view without a proxy still has a complete setting set. get()
   * then overwrites them. Any nonzero result from get() returns early, including 1, which get()
   * itself tolerates, so in that case the output-data flag keeps its false initializer.
   */
  IDMGStatUnivariateCurveView(IDMStatUnivariateCurve ref)
  {
    super(ref);
    ivOrderedBy = DefaultOrderedBy;
    ivDependentVariable = DefaultDependentVariable;
    ivOutputFields = DefaultOutputFields;
    ivPeriodField = DefaultPeriodField;
    ivFittedField = DefaultFittedField;
    ivResidualField = DefaultResidualField;
    ivCurveType = DefaultCurveType;
    ivForecastPeriod = 0;
    ivSeasonalPeriod = 0;
    int rc;
       
    // With a null ref nothing is read and every setting keeps its default.
    if (ref != null)
    {
      if ((rc=get()) != 0)
      {
        IDMGException.checkRC((Frame) panelManager, rc);
        return;
      }
      
      // The output data panel starts visible only when the proxy reported output data.
      if (ivOutputData!=null)
        ivShowOutputDataPanel = true;
      else
        ivShowOutputDataPanel = false;
    }
  }
  
  /**
   * Static, so the message is fetched once per class load and shared by every view.
   */
  static String nameString = new String(Idmg.getMsg(6566));
  public int getType()
  { return STAT_UNIVARIATE_CURVE; }
  public String getTypeString()
  { return nameString; }

  
  /**
   * The defaults are shared instances. Assigning them directly means a view starting from its
   * defaults holds the same vector objects as these fields.
   */
  public final Vector DefaultOrderedBy = new Vector();
  public final String DefaultDependentVariable = new String("");
  public final Vector DefaultOutputFields = new Vector();
  public final String DefaultPeriodField = new String(Idmg.getMsg(8173));
  public final String DefaultFittedField = new String(Idmg.getMsg(8174));
  public final String DefaultResidualField = new String(Idmg.getMsg(8175));

  /**
   * Curve type codes 0 to 6 are the ones getTextSummaryInfo() can describe. 6 is the last of them.
   */
  public final int DefaultCurveType = 6;

  /**
   * Unlike the other defaults these two are not final, and the constructor sets the periods to 0
   * directly rather than reading them.
   */
  public int DefaultForecastPeriod = 0;
  public int DefaultSeasonalPeriod = 0;
  
  /**
   * The settings below mirror the proxy parameters in get(), update() and createObject(). The
   * vectors hold field names as Strings, which validateFields() casts them to.
   */
  Vector ivOrderedBy;
  String ivDependentVariable;
  Vector ivOutputFields;
  String ivPeriodField;
  String ivFittedField;
  String ivResidualField;
  int ivCurveType;
  int ivForecastPeriod;
  int ivSeasonalPeriod;
   
  
  /**
   * Builds one view per element. Each element must be an IDMStatUnivariateCurve or the cast
   * throws, and each construction calls get() on that element. A null enumeration yields an empty
   * vector.
   */
  public static Vector createSettingsList (Enumeration e)
  {
    Vector ivList = new Vector();
    IDMGStatUnivariateCurveView data;
    IDMStatUnivariateCurve curve;
    
    if (e != null)
    {
      while (e.hasMoreElements())
      {
         curve =  (IDMStatUnivariateCurve) e.nextElement();
         data = new IDMGStatUnivariateCurveView(curve);      
         ivList.addElement(data);
      }
    }
    return ivList;
  }
  
  
  
  boolean ivShowOutputDataPanel = false;
  /**
   * Cached Class objects, resolved lazily on first use in objectChanged() through class$ and
   * reused afterwards.
   */
  static Class dataViewClass;
  static Class curveViewClass;
  
  
  /*
   * Observer call
   *  Keeps the field settings in sync with a changed data view
   *  and follows renames of this view.
   */
  public void objectChanged(IDMGBaseView newView)
  { 
    // Only changes to the view's own input data matter; other data views are ignored.
    if (((dataViewClass!=null)?dataViewClass:(dataViewClass=IDMGBaseView.class$("IDMGDataView"))).isInstance(newView))
    {
        if (ivData != null && newView.equals(ivData))
        {
            Vector newFieldNames = new Vector();
            Vector newFieldTypes = new Vector();
            // Type 2 drops the input data and leaves the name vectors empty. Type 3 reloads the
            // fields of the current data view. Any other type also leaves the vectors empty.
            // Because validateFields() treats empty names as "no fields", every case except a
            // successful reload clears the ordered-by and output lists and resets the dependent
            // variable.
            switch (newView.getUpdateType())
            {
                case 2:
                    ivData = null;
                    break;
                case 3:
                    IDMGDataView changedData = (IDMGDataView)Idmg.
                    getCurrentMiningBaseView().getDataViewObject(ivData);
                    changedData.getFieldsNameType (newFieldNames, newFieldTypes);
                    break;
                default:
            }
            validateFields (newFieldNames, newFieldTypes);
        }
    } else if (((curveViewClass != null)?curveViewClass:(curveViewClass = IDMGBaseView.class$("IDMGStatUnivariateCurveView"))).isInstance(newView))
    {
        // Only renames of this same view are followed; update type 3 is read as a rename here.
        if (this.equals((IDMGStatUnivariateCurveView)newView))
        {
            if (newView.getUpdateType() == 3)
                this.viewRenamed(newView);
        }
    }
  }

  
  /**
   * Takes parallel vectors where each Integer type sits at the same index as its name. Empty names
   * reset the three field settings outright. Otherwise stale names are removed and the survivors
   * keep their order. For example, ordered-by [A, B, C] against new fields [C, A] becomes [A, C].
   * The period, fitted and residual names are not checked.
   */
  protected void validateFields (Vector newFieldNames, Vector newFieldTypes)
  {
      int fieldType = -1;
      boolean modelOK = true;
      Object value = null;
      Vector filteredFieldNames = new Vector();
      Vector filteredFieldTypes = new Vector();
      
      if (newFieldNames.isEmpty())
      {
          ivOrderedBy = new Vector();
          ivDependentVariable = DefaultDependentVariable;
          ivOutputFields = new Vector();
          return;
      }
      
      /*
         Check fields ivOrderedBy
         only valid fields are kept
       */
      Vector temp_fields = new Vector();
      int i,j;
      String name;
      for (j=0; j<ivOrderedBy.size(); j+=1)
      {
          name = (String)ivOrderedBy.elementAt(j);
          // indexOf compares with equals, so a match needs exactly the same spelling and case.
          i = newFieldNames.indexOf(name);
          if (i >= 0)
              temp_fields.addElement(name);
      }
      ivOrderedBy = temp_fields;
      
      /* Check Dependent field: only numeric field types are accepted */
      if ((i=newFieldNames.indexOf(ivDependentVariable))>=0)
      {
          // The index found in the name list is reused in the type list, which is why the two
          // vectors must stay aligned.
          fieldType = ((Integer)newFieldTypes.elementAt(i)).intValue();
          // Only types 4, 1 and 2 are accepted for the dependent variable; any other type, or a
          // missing name, resets it to the default.
          if ((fieldType != 4) &&
                  (fieldType != 1)&&
                  (fieldType != 2))
          {
              ivDependentVariable = DefaultDependentVariable;
          }
      }
      else
      {
          ivDependentVariable = DefaultDependentVariable;
      }
      
      /*
         Check fields ivOutputFields
         only valid fields are kept
       */
      temp_fields = new Vector();
      for (j=0; j<ivOutputFields.size(); j+=1)
      {
          name = (String)ivOutputFields.elementAt(j);
          i = newFieldNames.indexOf(name);
          if (i >= 0)
              temp_fields.addElement(name);
      }
      ivOutputFields = temp_fields;
      
   }
    
  
    /**
     * Reads the base settings first. A result of 1 is shown through checkRC and processing
     * continues, while any other nonzero result stops here.
     */
    public int get ()
    {
      IDMStatUnivariateCurve stat = (IDMStatUnivariateCurve) proxy;
      int rc=0;
      rc = super.get();
      if (rc != 0)
      {
        IDMGException.checkRC((Frame) panelManager, rc);
        if (rc != 1)
          return rc;
      }
      
      // Scalar results come back through holder objects read from ivValue or ivRef after the call.
      // The selection, ordered-by and output-field vectors are passed as they are.
      try
      {
        IdmString impl_name = new IdmString();
        IdmProxyRef impl_miningBase = new IdmProxyRef();
        IdmProxyRef impl_data = new IdmProxyRef();
        IdmProxyRef impl_output_data = new IdmProxyRef();
        IdmString impl_dependentVar = new IdmString();
        IdmString impl_periodField = new IdmString();
        IdmString impl_fittedField = new IdmString();
        IdmString impl_residualField = new IdmString();
        IdmInt impl_curveType = new IdmInt();
        IdmInt impl_forecastPeriod = new IdmInt();
        IdmInt impl_seasonalPeriod = new IdmInt();
        
        rc = stat.get (impl_name, 
                        impl_miningBase,
                        impl_data, 
                        ivSelections,	
                        ivOrderedBy,
                        impl_output_data,
                        ivOutputFields,
                        impl_dependentVar,
                        impl_curveType,
                        impl_forecastPeriod,
                        impl_seasonalPeriod,
                        impl_periodField,
                        impl_fittedField,
                        impl_residualField);
        if (rc != 0)
        {
          IDMGException.checkRC((Frame) panelManager, rc);
          if (rc != 1)
            return rc;
        }
        
        ivName = impl_name.ivValue; 
        ivMiningBase = (IDMMiningBase)impl_miningBase.ivRef; 
        ivData = (IDMData)impl_data.ivRef;
        ivOutputData = (IDMData)impl_output_data.ivRef;
        ivDependentVariable = impl_dependentVar.ivValue;
        ivPeriodField = impl_periodField.ivValue;
        ivFittedField = impl_fittedField.ivValue;
        ivResidualField = impl_residualField.ivValue;
        ivCurveType = impl_curveType.ivValue;
        ivForecastPeriod = impl_forecastPeriod.ivValue;
        ivSeasonalPeriod = impl_seasonalPeriod.ivValue;
      }
      catch (IdmJniException ex)
      {
      };
      return rc;
    }
    
    /**
     * Writes the base settings through super.update() before the curve-specific ones, with the
     * same rule that 1 is shown but tolerated. The mining base is not passed here, unlike in
     * createObject().
     */
    public int update ()
    {
      IDMStatUnivariateCurve stat= (IDMStatUnivariateCurve) proxy;
      int rc=0;

      rc = super.update();
      if (rc != 0)
      {
        IDMGException.checkRC((Frame) panelManager, rc);
        if (rc != 1)
          return rc;
      }
      
      try
      {
        rc = stat.update (ivName, 
                            ivData, 
                            ivSelections,	
                            ivOrderedBy,
                            ivOutputData,
                            ivOutputFields,
                            ivDependentVariable,
                            ivCurveType,
                            ivForecastPeriod,
                            ivSeasonalPeriod, 
                            ivPeriodField,
                            ivFittedField,
                            ivResidualField);
        if (rc != 0)
        {
          IDMGException.checkRC((Frame) panelManager, rc);
          if (rc != 1)
            return rc;
        }
      }
      catch (IdmJniException ex)
      {
        IDMGException.displayInfoDialog(Idmg.getMsg(
                            8212, 
                            new Object[]{ex.toString(), ivName}),
                                        8212);
        rc = -1;
      };
      return rc;
    }
    
    /**
     * The static call creates a new object and hands its proxy back through proxyRef. The proxy is
     * stored only after that result is 0 or 1, and super.update() runs only after it is stored.
     */
    public int createObject ()
    {
      int rc=0;
      IdmProxyRef proxyRef = new IdmProxyRef();
     try
      {
        rc = IDMStatUnivariateCurve.createObject (ivName, 
                                                        ivMiningBase,
                                                        ivData, 
                                                        ivSelections,	
                                                        ivOrderedBy,
                                                        ivOutputData,
                                                        ivOutputFields,
                                                        ivDependentVariable,
                                                        ivCurveType,
                                                        ivForecastPeriod,
                                                        ivSeasonalPeriod,
                                                        proxyRef, 
                                                        ivPeriodField, 
                                                        ivFittedField, 
                                                        ivResidualField);
        if (rc != 0)
        {
          IDMGException.checkRC((Frame) panelManager, rc);
          if (rc != 1)
            return rc;
        }

      proxy = (IDMBase)proxyRef.ivRef;
      rc = super.update();
      if (rc != 0)
      {
        IDMGException.checkRC((Frame) panelManager, rc);
        if (rc != 1)
          return rc;
      }
      }
      catch (IdmJniException ex)
      {
        IDMGException.displayInfoDialog(Idmg.getMsg(
                            8212, 
                            new Object[]{ex.toString(), ivName}),
                                        8212);
        rc = -1;
      };
      return rc;
    }
    
    /**
     * With no proxy nothing is deleted and 0 is returned. The proxy field is not cleared after a
     * delete.
     */
    public int deleteObject ()
    {
      int rc=0;
      if (proxy != null)
      {
        try
        {
          rc = ((IDMStatUnivariateCurve) proxy).deleteObject();
        }
        catch (IdmJniException ex)
        {
          IDMGException.displayInfoDialog(Idmg.getMsg(
                            8212, 
                            new Object[]{ex.toString(), ivName}),
                                        8212);
        };
      if (rc != 0)
      {
        IDMGException.checkRC((Frame) panelManager, rc);
        if (rc != 1)
          return rc;
      }
      }
      return rc;
    }

    /**
     * Labels and Info are cleared and then filled in pairs, so entries at the same index belong
     * together. A missing ivData shows the same text used for empty values.
     */
    public void getTextSummaryInfo (Vector Labels, 
                                  Vector Info)
  {
    // Both vectors are cleared first, so callers can reuse them and always get exactly this list
    // of rows.
    Labels.removeAllElements();
    Info.removeAllElements();
    Labels.addElement(Idmg.getMsg(6278));
    Info.addElement(ivName);
    Labels.addElement(Idmg.getMsg(6059));
    // An empty comment shows message 8401 instead of a blank entry. ivComment must not be null
    // here.
    if (ivComment.equals(""))
            Info.addElement(Idmg.getMsg(8401));
    else Info.addElement(ivComment);
    Labels.addElement(Idmg.getMsg(8199));
    Info.addElement(getTypeString());

    Labels.addElement(Idmg.getMsg(6204));
    Info.addElement(getInputDataName());

    Labels.addElement(Idmg.getMsg(6549));
    // Only whether selections exist is shown, not how many there are.
    if (ivSelections.isEmpty())
    {
      Info.addElement(Idmg.getMsg(6701));
    }
    else
    {
      Info.addElement(Idmg.getMsg(8142));
    }
    
    Labels.addElement(Idmg.getMsg(6317));
    Info.addElement(ivOptions);
    
    Labels.addElement(Idmg.getMsg(6116));
    Info.addElement(ivDependentVariable);
    
    Labels.addElement(Idmg.getMsg(6095));
      // Each of the codes 0 to 6 maps to its own message. Any other code shows 6701, the same text
      // used for empty lists.
      switch (ivCurveType)
      {
          case 0:
            {
              Info.addElement(Idmg.getMsg(6510)); 
              break;
            }
          case 1:
            {
              Info.addElement(Idmg.getMsg(6508)); 
              break; 
            }
          case 2:
            {
              Info.addElement(Idmg.getMsg(6511)); 
              break;  
            }
          case 3:
            {
              Info.addElement(Idmg.getMsg(6509)); 
              break; 
            }
          case 4:
            {
              Info.addElement(Idmg.getMsg(6513)); 
              break;
            } 
          case 5:
            {
              Info.addElement(Idmg.getMsg(6512)); 
              break;
            } 
          case 6:
            {
              Info.addElement(Idmg.getMsg(6507)); 
              break;
            } 
          default:
            {
              Info.addElement(Idmg.getMsg(6701));
            }
      }
      Labels.addElement(Idmg.getMsg(6184));
      // nf is the number formatter inherited from the base view.
      Info.addElement(nf.format(new Integer(ivForecastPeriod)));
      
      Labels.addElement(Idmg.getMsg(6370));
      Info.addElement(nf.format(new Integer(ivSeasonalPeriod)));
      
    Labels.addElement(Idmg.getMsg(6520));
    if (ivOrderedBy.isEmpty())
    {
      Info.addElement(Idmg.getMsg(6701));
    }
    else
    {
      
      // Counts are shown as message 6000, the count, a space, and then messages 6375 and 6007. For
      // example, three ordered-by fields give msg6000 + "3 " + msg6375 + msg6007.
      Info.addElement(Idmg.getMsg(6000)+""+
                        nf.format(new Integer(ivOrderedBy.size()))+ " "+
                        Idmg.getMsg(6375)+""+
                        Idmg.getMsg(6007));
    }

    Labels.addElement(Idmg.getMsg(6306));
    if (ivOutputFields.isEmpty())
    {
      Info.addElement(Idmg.getMsg(6701));
    }
    else
    {
      Info.addElement(Idmg.getMsg(6000)+""+
                        nf.format(new Integer(ivOutputFields.size()))+ " "+
                        Idmg.getMsg(6375)+""+
                        Idmg.getMsg(6007));
    }
    
    Labels.addElement(Idmg.getMsg(6316));
    Info.addElement(ivPeriodField);
    Labels.addElement(Idmg.getMsg(6506));
    Info.addElement(ivFittedField);
    Labels.addElement(Idmg.getMsg(6356));
    Info.addElement(ivResidualField);
    
    Labels.addElement(Idmg.getMsg(6306));
    if (ivOutputFields.isEmpty())
    {
      Info.addElement(Idmg.getMsg(6701));
    }
    else
    {
      Info.addElement(Idmg.getMsg(6000)+""+
                        nf.format(new Integer(ivOutputFields.size()))+ " "+
                        Idmg.getMsg(6375)+""+
                        Idmg.getMsg(6007));
    }
    
    Labels.addElement(Idmg.getMsg(8148));
    if (ivOutputData == null)
    {
        Info.addElement(Idmg.getMsg(6701));
    }
    else
    {
        // The output data is cast to IDMMiningClass only to get its display name.
        Info.addElement(((IDMMiningClass) ivOutputData).getName());   
    }
    
    Labels.addElement(Idmg.getMsg(6358));
    // Appending "" turns a null result name into the text "null" rather than adding a null
    // element.
    Info.addElement(ivResultName+"");
    
    Labels.addElement(Idmg.getMsg(6059));
    Info.addElement(ivResultComment+"");
    
    Labels.addElement(Idmg.getMsg(6196));
    // The overwrite flag is shown as one of two fixed messages, 6678 or 6679.
    if (ivOverwriteResult)
      Info.addElement(Idmg.getMsg(6678));
    else
      Info.addElement(Idmg.getMsg(6679));
  
  }

    /**
     * Always produces exactly eight entries at fixed positions: 2 is the result name, 3 the input
     * data, 4 this view and 5 the output data. All others are null, so readers depend on the
     * index, not on the content.
     */
    public void getGraphicSummaryInfo (Vector args)
  {
    args.removeAllElements();
    
    for (int i = 0; i < 8; i++)
    {
      switch (i)
      {
        case 0: 
          args.addElement(null);
          break;
        case 1: 
          args.addElement(null);
          break;
        case 2:
          args.addElement(ivResultName);
          break;
        case 3: 
          args.addElement(ivData); // Source Data
          break;
        case 4: 
          args.addElement(this);  // Source Mining
          break;
        case 5: 
          args.addElement(ivOutputData);  // Output data
          break;
        case 6:
          args.addElement(null);
          break;
        case 7:
          args.addElement(null);
          break;
        default: 
          args.addElement(null); 
      }
    }
  }
    
  /**
   * Panel indices run from 0 to 9, and createPanel() and getNotebookLabels() use that same index
   * order.
   */
  public int getMaxNumPanels()
  {
    return 10;
  }

  /**
   * The returned order is the display order, which differs from the index order. Panel 9 is placed
   * between 4 and 5. For example, outside a task guide and without output data the result is
   * [1,2,3,4,9,5,7,8]. In a task guide with output data it is [0,1,2,3,4,9,5,6,7,8].
   */
  public int [] getActivePanelGroup()
  {
    Vector group = new Vector();

    if (panelManager.getPanelManagerType() == IDMGPanelManager.TASKGUIDE)
      group.addElement(new Integer(0));
    group.addElement(new Integer(1));
    group.addElement(new Integer(2));
    group.addElement(new Integer(3));
    group.addElement(new Integer(4));
    group.addElement(new Integer(9));
    group.addElement(new Integer(5));
    if (ivShowOutputDataPanel)
      group.addElement(new Integer(6));
    group.addElement(new Integer(7));
    group.addElement(new Integer(8));

    int[] result = new int[group.size()];
    for (int i = 0;i < group.size();i++)
      result[i] = ((Integer) group.elementAt(i)).intValue();

    return result;
  }
  
  /**
   * Labels are indexed like createPanel(). Index 0 takes its label from IDMGBaseSubPanel, while
   * its panel is an IDMGWelcomePanel.
   */
  public Vector getNotebookLabels()
  {
    Vector labels = new Vector();

    labels.addElement(IDMGBaseSubPanel.getTabLabel());
    labels.addElement(IDMGSelectStatsFuncPanel.getTabLabel());
    labels.addElement(IDMGStatisticsInputDataPanel.getTabLabel());
    labels.addElement(IDMGStatUnivariateCurveParamsPanel.getTabLabel());
    labels.addElement(IDMGStatUnivariateCurveAddParamsPanel.getTabLabel());
    labels.addElement(IDMGStatUnivariateCurveOutputFieldsPanel.getTabLabel());
    labels.addElement(IDMGMiningOutputDataPanel.getTabLabel());
    labels.addElement(IDMGSelectResultPanel.getTabLabel());
    labels.addElement(IDMGStatisticsSummaryPanel.getTabLabel());
    labels.addElement(IDMGStatisticsOrderFieldsPanel.getTabLabel());

    return labels;
  }

  /**
   * Any index outside 0 to 9 returns null.
   */
  public IDMGBaseSubPanel createPanel (int i)
  {
    IDMGBaseSubPanel panel = null;
    
    switch (i)
    {
      case 0: 
        panel = new IDMGWelcomePanel(this); 
        break;
      case 1: 
        panel = new IDMGSelectStatsFuncPanel(this); 
        break;
      case 2: 
        panel = new IDMGStatisticsInputDataPanel(this);
        break;
      case 3: 
        panel = new IDMGStatUnivariateCurveParamsPanel(this); 
        break;
      case 4: 
        panel = new IDMGStatUnivariateCurveAddParamsPanel(this); 
        break;
      case 5: 
        panel = new IDMGStatUnivariateCurveOutputFieldsPanel(this); 
        break;
      case 6: 
        panel = new IDMGMiningOutputDataPanel(this); 
        break;
      case 7: 
        panel = new IDMGSelectResultPanel (this); 
        break;
      case 8: 
        panel = new IDMGStatisticsSummaryPanel (this); 
        break;
      case 9: 
         panel = new IDMGStatisticsOrderFieldsPanel (this); 
        break;
    }
    return panel;
  }

  void chgPanelGroup()
  {
    // Recomputes the group so that changes to the task-guide type or the output flag take effect.
    panelManager.setActivePanelGroup(getActivePanelGroup());
  }
 
  /**
   * Hiding the panel also drops the output data. The next update() or createObject() then sends
   * null output data, and the summary shows it as empty. The panel group is refreshed at once.
   */
  void setOutputData(boolean show)
  {
    ivShowOutputDataPanel = show;
    if (!ivShowOutputDataPanel) ivOutputData = null;
    panelManager.setActivePanelGroup(getActivePanelGroup());
  }
}

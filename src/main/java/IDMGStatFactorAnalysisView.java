/*
 * Holds the editable settings of one factor-analysis statistics object and moves them between the
 * GUI and a proxy object. The constructor loads values through get(); update(), createObject() and
 * deleteObject() push changes back, or create or remove the object. Each of these first runs the
 * superclass step and then the factor-analysis step, reporting non-zero return codes through
 * IDMGException.checkRC. Use mode and the output-data flag decide which of the nine notebook
 * panels are active. The same two fields shape the text and graphic summaries. objectChanged()
 * keeps the column selections consistent when the bound input data changes.
 */
import java.awt.Frame;
import java.util.Enumeration;
import java.util.Vector;

public class IDMGStatFactorAnalysisView extends IDMGStatisticsSettingsView {

  /**
   * Every setting starts at its default, so a null stat leaves a view holding only defaults, with
   * the output-data panel hidden. A non-null stat is loaded by get(). On a failing code the
   * constructor returns before the panel flag is set. For loaded values the panel is shown in use
   * mode 2, or whenever output data is already bound, using the same rule as setUseMode.
   */
  IDMGStatFactorAnalysisView(IDMStatFactorAnalysis stat) {
    super(stat);

    ivUseMode            = DefaultUseMode;
    ivSelectedColSeq     = DefaultSelectedColSeq;
    ivOutputFields       = DefaultOutputFields;
    ivDiagonalChange     = DefaultDiagonalChange;
    ivHowNumberOfFactor  = DefaultHowNumberOfFactor;
    ivPEV                = DefaultPEV;
    ivRetain             = DefaultRetain;
    ivFactorRotation     = DefaultFactorRotation;
    ivFactorStructure    = DefaultFactorStructure;
    ivFactorFieldPrefix  = DefaultFactorFieldPrefix;
    ivFactorAnalysisResult = DefaultFactorAnalysisResult;
    int  rc              = 0;

    if(stat != null){
      rc = get();
      if(rc != 0) {
        IDMGException.checkRC((Frame)panelManager, rc);
        return;
      }

      if(ivUseMode == 2){
        ivShowOutputDataPanel = true;
      }
      else{
        if(ivOutputData != null){
          ivShowOutputDataPanel = true;
        }
        else{
          ivShowOutputDataPanel = false;
        }
      }
    }
  }

  /**
   * Localized name shared by all instances and returned by getTypeString.
   */
  static String nameString = new String(Idmg.getMsg(6563));

  public int getType(){
    return STAT_FACTOR_ANALYSIS;
  }

  public String getTypeString(){
    return nameString;
  }

/**
 * Initial values copied into the matching iv fields by the constructor. The two Vector defaults
 * are the same objects the iv fields then refer to.
 */
public final int       DefaultUseMode = 0;
public final Vector    DefaultSelectedColSeq = new Vector();
public final Vector    DefaultOutputFields = new Vector();
public final int       DefaultDiagonalChange = 0;
public final int       DefaultHowNumberOfFactor = 0;
public final double    DefaultPEV = 85.0;
public final int       DefaultRetain = 4;
public final int       DefaultFactorRotation = 0;
public final boolean   DefaultFactorStructure = false;
public final String    DefaultFactorFieldPrefix = new String(Idmg.getMsg(8163));
public final String    DefaultFactorAnalysisResult = new String("");

  int                     ivUseMode;
  Vector                  ivSelectedColSeq;
  Vector                  ivOutputFields;
  int                     ivDiagonalChange;
  int                     ivHowNumberOfFactor;
  double                  ivPEV;
  int                     ivRetain;
  int                     ivFactorRotation;
  boolean                 ivFactorStructure;
  String                  ivFactorFieldPrefix;
  String                  ivFactorAnalysisResult;

  /**
   * Decides whether panel 6 (output data) is part of the active panel group. It is kept in step
   * with ivUseMode by the constructor, setUseMode and setOutputData.
   */
  boolean ivShowOutputDataPanel = false;

  /**
   * create summary IDMSettingsViews
   * from a Enumeration of IDMStatFactorAnalysis.
   */
  public static Vector createSettingsList(Enumeration statFcs) {
    // Builds one view per element, and each constructor call loads its settings through get(). A
    // null enumeration yields an empty vector instead of null. Every element must be an
    // IDMStatFactorAnalysis or the cast throws.
    Vector       settingsViews = new Vector();
    IDMBase      stat;

    if (statFcs != null) {
      while (statFcs.hasMoreElements()) {
        stat = (IDMBase)statFcs.nextElement();
        settingsViews.addElement(
          new IDMGStatFactorAnalysisView((IDMStatFactorAnalysis)stat));
      }
      return settingsViews;
    } else {
      return settingsViews;
    }
  }

  /**
   * Reacts only to changes of the data view bound as ivData, or to this same settings view. For
   * the data view, only update type 3 fills the name and type lists. Type 2 and any other type
   * leave them empty, so validateFields then empties both column selections.
   */
  public void objectChanged(IDMGBaseView objectToChange){
    if(IDMGDataView.class.isInstance(objectToChange)){
      if(ivData == null || !objectToChange.equals(ivData)) return;
      Vector names         = new Vector();
      Vector types         = new Vector();
      switch (objectToChange.getUpdateType()) {
        case 2:
          /* invalidate the data */
          ivData = null;
          break;
        case 3:
          // Reloads the current field names and their types as two parallel vectors from the
          // mining base's view of the data.
          Idmg.getCurrentMiningBaseView().getDataViewObject(ivData).getFieldsNameType(names,types);
          break;
        default: break;
      }
      validateFields(names,types);

    }else if(IDMGStatFactorAnalysisView.class.isInstance(objectToChange)){
      /* check if the changed object is the current settings to notify */
      if (equals((IDMGStatFactorAnalysisView)objectToChange)) {
        switch (objectToChange.getUpdateType()) {
          case 3:
            // Update type 3 on this settings view is handled as a rename. Other update types on it
            // are ignored.
            viewRenamed(objectToChange);
            return;
        }
      }
    }
  }

  /**
   * Drops selected columns that no longer exist in the data. names and types are parallel, so
   * types.elementAt(pos) is the type of names.elementAt(pos). Both selections are rebuilt into new
   * vectors and are never edited in place.
   */
  protected void validateFields(Vector names, Vector types){
    String      field2Check;
    String      targetField = null;
    int         index = 1;
    int         pos = -1;

    Vector displayNames=new Vector();
    Vector displayTypes=new Vector();

    // An empty name list means no usable field information, so both selections are emptied
    // instead of being filtered. The default vectors are not reused, as get() fills them.
    if(names.isEmpty()){
      ivSelectedColSeq=new Vector();
      ivOutputFields=new Vector();
      return;
    }

  /* check field selection: keep only fields with type 4, 1 or 2 */
    Vector cols=new Vector();
    // Example: selection [A, B, C] with names [A, B] and types [4, 3] keeps only A. B has type 3,
    // and C is not among the names.
    for(int i=0;i<ivSelectedColSeq.size();i++){
      field2Check=(String)ivSelectedColSeq.elementAt(i);
      pos = names.indexOf(field2Check);
      if (pos >= 0) {
        // The types vector must hold Integer objects, or this unboxing cast throws.
        int type  = (Integer)types.elementAt(pos);
        if(type == 4 || type == 1 || type == 2) {
          cols.addElement(field2Check);
        }
      }
    }
    ivSelectedColSeq=cols;

  /* check output field selection */
     Vector oFields = new Vector();
     // Output fields are filtered only on whether the field exists; their type is not checked.
     for (int i = 0; i < ivOutputFields.size(); i++){
        field2Check = (String)ivOutputFields.elementAt(i);
        if (names.indexOf(field2Check) >= 0) {
           oFields.addElement(field2Check);
        }
     }
     ivOutputFields = oFields;


 }
  /**
   * Loads every setting from the proxy. The superclass part is read first, then the
   * factor-analysis part. A return code of 1 is reported but processing goes on, while any other
   * non-zero code is reported and returned at once. A JNI failure yields -1 and leaves the fields
   * unchanged.
   */
  public int get(){
    IDMStatFactorAnalysis stat2Get = (IDMStatFactorAnalysis)proxy;
    int rc = super.get();
    if(rc != 0){
      IDMGException.checkRC((Frame)panelManager, rc);
      if(rc != 1) return rc;
    }
    try {
        // Single-value results come back through these holder objects. The three vectors passed
        // below are handed over directly, so the call fills ivSelections, ivOutputFields and
        // ivSelectedColSeq itself.
        IdmString     tmpName    = new IdmString();
        IdmProxyRef   tmpMB      = new IdmProxyRef();
        IdmProxyRef   tmpDtR     = new IdmProxyRef();
        IdmInt        tmpUM      = new IdmInt();
        IdmProxyRef   tmpODt     = new IdmProxyRef();

        IdmInt        tmpDC      = new IdmInt();
        IdmInt        tmpHNF     = new IdmInt();
        IdmDouble     tmpP       = new IdmDouble();
        IdmInt        tmpR       = new IdmInt();
        IdmInt        tmpFCR     = new IdmInt();
        IdmBoolean    tmpFST     = new IdmBoolean();
        IdmString     tmpFFP     = new IdmString();
        IdmString     tmpResult  = new IdmString();

        // Argument order must match the native signature: the result name comes before the field
        // prefix here and in update.
        rc = stat2Get.get( tmpName,
                           tmpMB,
                           tmpDtR,
                           ivSelections,
                           tmpUM,
                           tmpODt,
                           ivOutputFields,
                           ivSelectedColSeq,
                           tmpDC,
                           tmpHNF,
                           tmpP,
                           tmpR,
                           tmpFCR,
                           tmpFST,
                           tmpResult,
                           tmpFFP);

        if(rc != 0){
          IDMGException.checkRC((Frame)panelManager, rc);
          if(rc != 1) return rc;
        }

        // Holder values are copied only after the call has returned 0 or 1. A failing code
        // therefore leaves the view's previous values in place.
        ivName                 = tmpName.ivValue;
        ivMiningBase           = (IDMMiningBase)tmpMB.ivRef;
        ivData                 = (IDMData)tmpDtR.ivRef;
        ivUseMode              = tmpUM.ivValue;
        ivOutputData           = (IDMData)tmpODt.ivRef;
        ivDiagonalChange       = tmpDC.ivValue;
        ivHowNumberOfFactor    = tmpHNF.ivValue;
        ivPEV                  = tmpP.ivValue;
        ivRetain               = tmpR.ivValue;
        ivFactorRotation       = tmpFCR.ivValue;
        ivFactorStructure      = tmpFST.ivValue;
        ivFactorAnalysisResult = tmpResult.ivValue;
        ivFactorFieldPrefix     = tmpFFP.ivValue;

    } catch (IdmJniException excp){
      rc = -1;
    }

    return rc;
  }

  /**
   * Writes the current settings back to the existing proxy, running the superclass update first.
   * The return-code rules are the same as in get(). The mining base is not passed here, unlike
   * createObject.
   */
  public int update(){
    IDMStatFactorAnalysis stat2Update = (IDMStatFactorAnalysis)proxy;
    int rc = super.update();
    if(rc != 0){
      IDMGException.checkRC((Frame)panelManager, rc);
      if(rc != 1) return rc;
    }

    try {

        rc = stat2Update.update(ivName,
                            ivData,
                            ivSelections,
                            ivUseMode,
                            ivOutputData,
                            ivOutputFields,
                            ivSelectedColSeq,
                            ivDiagonalChange,
                            ivHowNumberOfFactor,
                            ivPEV,
                            ivRetain,
                            ivFactorRotation,
                            ivFactorStructure,
                            ivFactorAnalysisResult,
                            ivFactorFieldPrefix);

        if(rc != 0){
          IDMGException.checkRC((Frame)panelManager, rc);
          if(rc != 1) return rc;
        }
    } catch (IdmJniException excp){
      rc = -1;
    }
    return rc;
  }

  /**
   * Creates a new factor-analysis object from the current fields and makes it this view's proxy.
   * The new reference is returned through temp.
   */
  public int createObject(){
    IdmProxyRef temp = new IdmProxyRef();
    int         rc = 0;

    try {
      rc = IDMStatFactorAnalysis.createObject(ivName,
                                               ivMiningBase,
                                               ivData,
                                               ivSelections,
                                               ivUseMode,
                                               ivOutputData,
                                               ivOutputFields,
                                               ivSelectedColSeq,
                                               ivDiagonalChange,
                                               ivHowNumberOfFactor,
                                               ivPEV,
                                               ivRetain,
                                               ivFactorRotation,
                                               ivFactorStructure,
                                               ivFactorAnalysisResult,
                                               temp,
                                               ivFactorFieldPrefix);

      if(rc != 0){
        IDMGException.checkRC((Frame)panelManager, rc);
        if(rc != 1) return rc;
      }
      // The proxy must be set before super.update(), because that call writes the base settings to
      // the object just created.
      proxy = (IDMBase)temp.ivRef;
      rc = super.update();
      if(rc != 0){
         IDMGException.checkRC((Frame)panelManager, rc);
         if(rc != 1) return rc;
      }
    } catch (IdmJniException excp){
      rc = -1;
    }

    return rc;
  }

  /**
   * With no proxy there is nothing to delete and 0 is returned.
   */
  public int deleteObject(){
    IDMStatFactorAnalysis stat2Delete = (IDMStatFactorAnalysis)proxy;
    int rc = 0;
    if (proxy != null) {
      try {
        rc = stat2Delete.deleteObject();
      } catch (IdmJniException excp){
         // A JNI failure is shown to the user in a dialog naming the object. rc stays 0 in that
         // case, so the method still returns success.
         IDMGException.displayInfoDialog(Idmg.getMsg(8212,
                                                     new Object[]{excp.toString(),
                                                                  ivName
                                                                  }
                                                     ),
                                         8212);
      }
      if(rc != 0){
        IDMGException.checkRC((Frame)panelManager, rc);
        if(rc != 1) return rc;
      }
    }

    return rc;
  }



  /**
   * Fills two parallel vectors, so label i always describes field i. Both are cleared first, and
   * each branch below adds exactly one field per label.
   */
  public void getTextSummaryInfo(Vector ivLabels, Vector ivFields){
    ivLabels.removeAllElements();
    ivFields.removeAllElements();

    ivLabels.addElement(Idmg.getMsg(6278));
    ivFields.addElement(ivName);

    ivLabels.addElement(Idmg.getMsg(6059));
    if(ivComment.equals("")){
      ivFields.addElement(Idmg.getMsg(8401));
    }else{
      ivFields.addElement(ivComment);
    }

    ivLabels.addElement(Idmg.getMsg(8199));
    ivFields.addElement(getTypeString());

    ivLabels.addElement(Idmg.getMsg(6204));
    ivFields.addElement(getInputDataName());

    ivLabels.addElement(Idmg.getMsg(6549));
    if(ivSelections.isEmpty()){
      ivFields.addElement(Idmg.getMsg(6701));
    }else{
      ivFields.addElement(Idmg.getMsg(8142));
    }

    ivLabels.addElement(Idmg.getMsg(6317));
    ivFields.addElement(ivOptions);

    ivLabels.addElement(Idmg.getMsg(6376));
    if(ivSelectedColSeq.isEmpty()){
     ivFields.addElement(Idmg.getMsg(6701));
    }else{
     // Example: three selected columns give message 6000, then the formatted count 3, a space,
     // then messages 6375 and 6007.
     ivFields.addElement(Idmg.getMsg(6000)+ nf.format(new Integer(ivSelectedColSeq.size())) + " " + Idmg.getMsg(6375) + Idmg.getMsg(6007));
    }

    ivLabels.addElement(Idmg.getMsg(6446));
    // Use mode 0 adds one value. Mode 2 adds its value plus an extra label/field pair for the
    // stored analysis result. Any other mode adds an empty value.
    switch(ivUseMode){
      case 0:
         ivFields.addElement(Idmg.getMsg(6424));
         break;
         case 2:
           ivFields.addElement(Idmg.getMsg(6021));
           ivLabels.addElement(Idmg.getMsg(6358));
           ivFields.addElement(ivFactorAnalysisResult);
           break;
          default:  ivFields.addElement(new String(""));break;
    }

    // The parameter rows below appear only in use mode 0, the mode that also offers result
    // settings.
    if(ivUseMode == 0 ){
      ivLabels.addElement(Idmg.getMsg(6221));
      switch(ivDiagonalChange){
        case 0:
          ivFields.addElement(Idmg.getMsg(6286));
          break;
        case 1:
          ivFields.addElement(Idmg.getMsg(6447));
          break;
        case 2:
          ivFields.addElement(Idmg.getMsg(6445));
          break;
        default:
           ivFields.addElement(new String(""));
           break;
      }
      ivLabels.addElement(Idmg.getMsg(6522));
      switch(ivDiagonalChange){
         case 0:
           ivFields.addElement(Idmg.getMsg(6288));
           break;
         case 1:
           ivFields.addElement(Idmg.getMsg(6441));
           break;
         case 2:
           ivFields.addElement(Idmg.getMsg(6440));
           break;
        default:
             ivFields.addElement(new String(""));
             break;
       }

      ivLabels.addElement(Idmg.getMsg(6523));
      if(!ivFactorStructure){
         ivFields.addElement(Idmg.getMsg(6133));
      }else{
         ivFields.addElement(Idmg.getMsg(6385));
      }
      ivLabels.addElement(Idmg.getMsg(6521));

      // Mode 1 shows the PEV value (85.0 by default), mode 2 shows the number of factors to retain
      // (4 by default), and mode 0 shows only a fixed text.
      switch(ivHowNumberOfFactor){
        case 0:
          ivFields.addElement(Idmg.getMsg(6120));
          break;
        case 1:
            ivFields.addElement(Idmg.getMsg(6148) + " " + nf.format(new java.lang.Double(ivPEV)));
            break;
          case 2:
             ivFields.addElement(Idmg.getMsg(6218) + " " + nf.format(new Integer(ivRetain)));
             break;
          default:  ivFields.addElement(new String(""));break;
      }
   }

   ivLabels.addElement(Idmg.getMsg(6306));
   if(ivOutputFields.isEmpty()){
     ivFields.addElement(Idmg.getMsg(6701));
    }
    else{
     ivFields.addElement(Idmg.getMsg(6000)+ nf.format(new Integer(ivOutputFields.size())) + " " + Idmg.getMsg(6375) + Idmg.getMsg(6007));
    }

   ivLabels.addElement(Idmg.getMsg(6151));
   ivFields.addElement(ivFactorFieldPrefix);

   ivLabels.addElement(Idmg.getMsg(8148));
   // ivOutputData is cast to IDMMiningClass to read its name. A bound output data object must
   // therefore also be an IDMMiningClass.
   if(ivOutputData == null){
     ivFields.addElement(Idmg.getMsg(6701));
   }else{
     ivFields.addElement(((IDMMiningClass)ivOutputData).getName());
   }
   // Result name, comment and overwrite choice are listed only in use mode 0. String.valueOf turns
   // a null name or comment into the text "null".
   if(ivUseMode == 0){
      ivLabels.addElement(Idmg.getMsg(6358));
      ivFields.addElement(String.valueOf(ivResultName));
      ivLabels.addElement(Idmg.getMsg(6059));
      ivFields.addElement(String.valueOf(ivResultComment));
      ivLabels.addElement(Idmg.getMsg(6196));
      if(ivOverwriteResult){
         ivFields.addElement(Idmg.getMsg(6678));
      }else{
         ivFields.addElement(Idmg.getMsg(6679));
      }
   }

  }

  /**
   * Produces exactly eight entries whose position has a fixed meaning. Slot 0 holds the analysis
   * result in mode 2, slot 2 the result name in mode 0, slot 3 the input data, slot 4 this view
   * and slot 5 the output data. The rest are null.
   */
  public void getGraphicSummaryInfo(Vector items){
    items.removeAllElements();
    /* one entry per graphic summary slot */
    for(int i=0 ; i<8 ; i++){
      switch(i){
        case 0:
          if(ivUseMode == 2 ){
            items.addElement(ivFactorAnalysisResult);
          }
          else{
            items.addElement(new String(""));
          }break;
        case 1:
          items.addElement(null);break;
        case 2:
          if(ivUseMode == 0){
            items.addElement(ivResultName);
          }
          else{
            items.addElement(new String(""));
          }break;
        case 3:
          items.addElement(ivData);break;
        case 4:
          items.addElement(this);break;
        case 5:
           items.addElement(ivOutputData);break;
        case 6:
           items.addElement(null);break;
        case 7:
           items.addElement(null);break;
        default:
           items.addElement(null);break;
      }
    }
  }

  /**
   * Only use mode 0 produces a result. This matches panel 7, result selection, being active only
   * in that mode.
   */
  public boolean canProduceResult(){
    if(ivUseMode == 0){
      return true;
    }
    else{
      return false;
    }
  }

  /**
   * Matches the number of cases in createPanel and the number of labels in getNotebookLabels.
   */
  public int getMaxNumPanels(){
    return 9;
  }

  /**
   * Returns panel indices in ascending order. Panel 0 is included only in the task-guide manager,
   * panels 4 and 7 only in use mode 0, and panel 6 only when ivShowOutputDataPanel is set.
   * Example: use mode 2 outside the task guide gives [1, 2, 3, 5, 6, 8], since mode 2 always shows
   * the output panel.
   */
  public int [] getActivePanelGroup(){
    Vector active = new Vector();
    if(panelManager.getPanelManagerType() == IDMGPanelManager.TASKGUIDE){
      active.addElement(new Integer(0));
    }
    active.addElement(new Integer(1));
    active.addElement(new Integer(2));
    active.addElement(new Integer(3));
    if(ivUseMode == 0){
             active.addElement(new Integer(4));
    }
    active.addElement(new Integer(5));
    if(ivShowOutputDataPanel){
             active.addElement(new Integer(6));
    }
    if(ivUseMode == 0){
     active.addElement(new Integer(7));
    }
     active.addElement(new Integer(8));
    int [] result = new int [active.size()];
    for(int i = 0; i<active.size(); i++){
      result[i] = ((Integer)active.elementAt(i)).intValue();
    }
    return result;
  }

  /**
   * Labels are in panel-index order, so label i belongs to the panel that createPanel(i) builds.
   */
  public Vector getNotebookLabels(){
    Vector retval = new Vector();
    retval.addElement(IDMGBaseSubPanel.getTabLabel());
    retval.addElement(IDMGSelectStatsFuncPanel.getTabLabel());
    retval.addElement(IDMGStatisticsInputDataPanel.getTabLabel());
    retval.addElement(IDMGStatFactorAnalysisParamsPanel.getTabLabel());
    retval.addElement(IDMGStatFactorAnalysisAddParamsPanel.getTabLabel());
    retval.addElement(IDMGStatFactorAnalysisOutputFieldsPanel.getTabLabel());
    retval.addElement(IDMGMiningOutputDataPanel.getTabLabel());
    retval.addElement(IDMGSelectResultPanel.getTabLabel());
    retval.addElement(IDMGStatisticsSummaryPanel.getTabLabel());
	 return retval;
	}

	/**
	 * Indices outside 0 to 8 return null.
	 */
	public IDMGBaseSubPanel createPanel(int i){
  	IDMGBaseSubPanel panel = null;
    switch(i){
      case 0: panel = new IDMGWelcomePanel(this);break;
      case 1: panel = new IDMGSelectStatsFuncPanel(this);break;
      case 2: panel = new IDMGStatisticsInputDataPanel(this);break;
      case 3: panel = new IDMGStatFactorAnalysisParamsPanel(this);break;
      case 4: panel = new IDMGStatFactorAnalysisAddParamsPanel(this);break;
      case 5: panel = new IDMGStatFactorAnalysisOutputFieldsPanel(this);break;
      case 6: panel = new IDMGMiningOutputDataPanel(this);break;
      case 7: panel = new IDMGSelectResultPanel(this);break;
      case 8: panel = new IDMGStatisticsSummaryPanel(this);break;
      default: break;
	 }
   return ( panel );
  }
  void chgPanelGroup(){
    panelManager.setActivePanelGroup(getActivePanelGroup());
  }

  /**
   * Hiding the output-data panel also drops the bound output data, so later update or createObject
   * calls send null for it. The panel group is then refreshed.
   */
  void setOutputData(boolean showOutputDataPanel){
    ivShowOutputDataPanel = showOutputDataPanel;
    if(!ivShowOutputDataPanel){
      ivOutputData = null;
    }
    panelManager.setActivePanelGroup(getActivePanelGroup());
  }

  /**
   * Applies the same visibility rule as the constructor and refreshes the panel group at once.
   * Switching modes can add or remove panels 4, 6 and 7.
   */
  void setUseMode(int useMode){
    ivUseMode = useMode;
    if(ivUseMode == 2){
            ivShowOutputDataPanel = true;
    }
    else{
         if(ivOutputData != null){
         ivShowOutputDataPanel = true;
         }
      else{
         ivShowOutputDataPanel = false;
          }
    }
          panelManager.setActivePanelGroup(getActivePanelGroup());
  }

}

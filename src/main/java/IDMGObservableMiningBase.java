import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Observable;
import java.util.Vector;

/**
 * This class is used to store all object views and settings related to a mining base.
 * It extends <code>java.util.Observable</code> so that observers of a Mining Base can be notified 
 * as they change.
 *
 * @see IDMGMiningBaseView
 */
public class IDMGObservableMiningBase extends Observable {

  /** The mining base view. */
  private IDMGMiningBaseView miningBase;
  /** The type of the last add, remove, change or import. */
  public int updateType = 0;
  
  // view classes, looked up once and cached for the instance checks
  /** The data view class. */
  static Class dataViewClass;
  
  /** The discretization view class. */
  static Class discretizationViewClass;
  
  /** The item category view class. */
  static Class itemCategoryViewClass;
  
  /** The mining view class. */
  static Class miningViewClass;
  
  /** The name mapping view class. */
  static Class nameMappingViewClass;
  
  /** The processing settings view class. */
  static Class processingSettingsViewClass;
  
  /** The result view class. */
  static Class resultViewClass;
  
  /** The sequence view class. */
  static Class sequenceViewClass;
  
  /** The statistics settings view class. */
  static Class statisticsSettingsViewClass;
  
  /** The taxonomy view class. */
  static Class taxonomyViewClass;
  
  /** The taxonomy relation view class. */
  static Class taxonomyRelationViewClass;
  
  /** The value mapping view class. */
  static Class valueMappingViewClass;

  /**
   * Constructor for creating an IDMGObservableMiningBase object, using the
   * passed in MiningBaseView.
   *
   * @param mb An <code> IDMGMiningBaseView </code> object
   */
  IDMGObservableMiningBase(IDMGMiningBaseView mb) {
    setMiningBase(mb);
  }

  /**
   * Gets the mining base view.
   *
   * @return the mining base view
   */
  public IDMGMiningBaseView getMiningBaseView() {
    return miningBase;
  }

  /**
   * Gets the <code>IDMMiningBase</code> object related to the mining base view.
   *
   * @return Returns the IDMMiningBase object, or null if there is no mining base view
   */
  public IDMMiningBase getMiningBase() {
    // With no view set this returns null. Otherwise it returns the view's proxy cast to the mining
    // base type.
    if (miningBase == null)
      return null;
    return (IDMMiningBase)miningBase.proxy;
  }

  /**
   * Checks whether the changed flag is set.
   *
   * @return Returns the actual value
   */
  public boolean getMiningBaseChanged() {
    if (miningBase != null)
      return miningBase.getMiningBaseChanged();
    else
      return false;
  }

  /**
   * Gets the settings for locked ( read-only mode).
   *
   * @return The actual value
   */
  public boolean isLocked() {
    if (miningBase != null)
      return miningBase.isLocked();
    return false;
  }

  /**
   * Gets the running state of the mining base.
   *
   * @return The actual value
   */
  public boolean isRunning() {
    if (miningBase != null)
      return miningBase.isRunning();
    return false;
  }
  
  /**
   * Checks whether this is the default mining base (no name and locked).
   *
   * @return true, if it is the default mining base
   */
  public boolean isDefault() {
    // Default means a view exists, its name is empty, and it is locked. getName must not return
    // null here.
    if (miningBase != null && 
        miningBase.getName().length() == 0 &&
        isLocked() == true)
      return true;
    
    return false;
  }

  /**
   * Sets the comment.
   *
   * @param comment the comment
   */
  public void setComment(String comment) {
    if (miningBase != null)
      miningBase.setComment(comment);
  }

  /**
   * Gets the comment.
   *
   * @return the comment
   */
  public String getComment() {
    // With no view set, an empty comment is returned instead of null.
    String comment = "";
    if (miningBase != null)
      comment = miningBase.getComment();
    return comment;
  }

  /**
   * Gets the name.
   *
   * @return The actual mining base view name
   */
  public String getName() {
    // With no view set, an empty name is returned instead of null.
    String name = "";
    if (miningBase != null)
      name = miningBase.getName();
    return name;
  }

  /**
   * Gets the running settings.
   *
   * @return A <code>Vector</code> object
   */
  public Vector getRunningSettings() {
    // Unlike the accessors above, this one requires a view to be set.
    return miningBase.getRunningSettings();
  }

  /** 
   * Exports this mining base. Mining results are
   * also exported if <i>exportResults</i> is set to true.
   *
   * @param directory String. Directory where the mining base will be exported.
   * @param fileName String. Name of the mining base to be exported.
   * @param exportResults boolean flag to indicate if mining results should be exported
   */
  public void exportMiningBase(String directory, String fileName, boolean exportResults) {
    int rc = 0;
    if (miningBase != null) { 
      // The native export runs under the environment lock. The return code is checked only after
      // the lock is released.
      IDMThreadGuard.lockEnvLayer();
      if (exportResults)
        rc = ((IDMMiningBase)miningBase.proxy).export(directory, fileName);
      else
        rc = ((IDMMiningBase)miningBase.proxy).exportWithoutResults(directory, fileName);
      IDMThreadGuard.unlockEnvLayer();
      if (rc != 0)
        IDMGException.checkRC(rc);
    }
  }
  
  /**
   *
   * Imports a mining base
   *
   * @param directory String. directory where the mining base will be imported from.
   * @param fileName String. name of the mining base to be imported.
   *
   * @return the return code of the import
   */
  public int importMiningBase(String directory, String fileName) {
    int rc = 0;
    if (miningBase != null) { 
      // import miningBase
      rc = ((IDMMiningBase)miningBase.getProxy()).zimport(directory, fileName);
      // A return code of 1 is reported by checkRC and the import then goes on to refresh the
      // views. Any other nonzero code is returned without touching the views or observers.
      if (rc != 0) {
        IDMGException.checkRC(rc);    
        if (rc != 1)
          return rc;
      }
      // recreate all the base views in the miningBase view and
      // update all observers
      miningBase.createSettingsLists();
      setChanged();
      setUpdateType(miningBase, 4);
      miningBase.update(this, miningBase);
      notifyObservers(miningBase);
      // The garbage collection and finalization run after the notifications, once the old view
      // objects can be collected.
      System.gc();
      System.runFinalization();
    }
    return rc;
  }

  /**
   * Sets the update type.
   *
   * @param view the view
   * @param updateType the update type
   */
  public void setUpdateType(IDMGBaseView view, int updateType) {
    // The view and this object both keep the type so observers can read it from either. The codes
    // used in this class are 1 for add, 2 for remove, 3 for change and 4 for a whole-base import,
    // load or new.
    view.setUpdateType(updateType);
    this.updateType = updateType;
  }
  
  /**
   * Notifies the observers that the view has changed.
   *
   * @param view the view
   */
  public void change(IDMGBaseView view) {
    // A change uses update type 3 and notifies even when no mining base view is set.
    setChanged();
    setUpdateType(view, 3);
    if (miningBase != null)
      miningBase.update(this, view);
    notifyObservers(view);
  }

  /*
   * The following add() methods handle dynamic additions of Views to the
   * mining base. The objects are added to the appropriate internal Hashtable
   * and the observers are notified.
   */
  /**
   * Adds the view.
   *
   * @param view the view
   */
  public void add(IDMGBaseView view) {
    // Each check is a separate if rather than else-if, so a view that is an instance of several of
    // these classes is passed to every matching overload. The class objects are looked up by name
    // on first use and cached in the static fields.
    if ((dataViewClass != null ? dataViewClass : (dataViewClass = loadClass("IDMGDataView"))).isInstance(view))
      add((IDMGDataView)view);
    if ((discretizationViewClass != null ? discretizationViewClass : (discretizationViewClass = loadClass("IDMGDiscretizationView"))).isInstance(view))
      add((IDMGDiscretizationView)view);
    if ((itemCategoryViewClass != null ? itemCategoryViewClass : (itemCategoryViewClass = loadClass("IDMGItemCategoryView"))).isInstance(view))
      add((IDMGItemCategoryView)view);
    if ((miningViewClass != null ? miningViewClass : (miningViewClass = loadClass("IDMGMiningView"))).isInstance(view))
      add((IDMGMiningView)view);
    if ((nameMappingViewClass != null ? nameMappingViewClass : (nameMappingViewClass = loadClass("IDMGNameMappingView"))).isInstance(view))
      add((IDMGNameMappingView)view);
    if ((processingSettingsViewClass != null ? processingSettingsViewClass : (processingSettingsViewClass = loadClass("IDMGProcessingSettingsView"))).isInstance(view))
      add((IDMGProcessingSettingsView)view);
    if ((resultViewClass != null ? resultViewClass : (resultViewClass = loadClass("IDMGResultView"))).isInstance(view))
      add((IDMGResultView)view);
    if ((sequenceViewClass != null ? sequenceViewClass : (sequenceViewClass = loadClass("IDMGSequenceView"))).isInstance(view))
      add((IDMGSequenceView)view);
    if ((statisticsSettingsViewClass != null ? statisticsSettingsViewClass : (statisticsSettingsViewClass = loadClass("IDMGStatisticsSettingsView"))).isInstance(view))
      add((IDMGStatisticsSettingsView)view);
    if ((taxonomyViewClass != null ? taxonomyViewClass : (taxonomyViewClass = loadClass("IDMGTaxonomyView"))).isInstance(view))
      add((IDMGTaxonomyView)view);
    if ((taxonomyRelationViewClass != null ? taxonomyRelationViewClass : (taxonomyRelationViewClass = loadClass("IDMGTaxonomyRelationView"))).isInstance(view))
      add((IDMGTaxonomyRelationView)view);
    if ((valueMappingViewClass != null ? valueMappingViewClass : (valueMappingViewClass = loadClass("IDMGValueMappingView"))).isInstance(view))
      add((IDMGValueMappingView)view);
  }

  // methods to add
  /**
   * Adds the view.
   *
   * @param view the view
   */
  public void add(IDMGDataView view) {
    // setChanged must come before notifyObservers, because Observable only notifies when the
    // changed flag is set and clears it afterwards. The update type is set first so observers see
    // the type of this add.
    setChanged();
    setUpdateType(view, 1);
    IDMMiningBase mb = (IDMMiningBase)miningBase.getProxy();
    if (mb != null)
      mb.ivDataObjects.put(view.getName(), view.getProxy());
    // The mining base view is updated directly before the other observers are notified, so its
    // lists are current when they react.
    if (miningBase != null)
      miningBase.update(this, view);
    notifyObservers(view); 
  }

  /**
   * Adds the view.
   *
   * @param view the view
   */
  public void add(IDMGDiscretizationView view) {
    setChanged();
    setUpdateType(view, 1);
    IDMMiningBase mb = (IDMMiningBase)miningBase.getProxy();
    if (mb != null)
      mb.ivDiscretizations.put(view.getName(), view.getProxy());
    if (miningBase != null)
      miningBase.update(this, view);
    notifyObservers(view);
  }

  /**
   * Adds the view.
   *
   * @param view the view
   */
  public void add(IDMGItemCategoryView view) {
    setChanged();
    setUpdateType(view, 1);
    IDMMiningBase mb = (IDMMiningBase)miningBase.getProxy();
    if (mb != null)
      mb.ivItemCategories.put(view.getName(), view.getProxy());
    if (miningBase != null)
      miningBase.update(this, view);
    notifyObservers(view);
  }

  /**
   * Adds the view.
   *
   * @param view the view
   */
  public void add(IDMGMiningView view) {
    setChanged();
    setUpdateType(view, 1);
    IDMMiningBase mb = (IDMMiningBase)miningBase.getProxy();
    if (mb != null) {
      // Types 16 and 17 both go to the clustering table, 18 and 19 to classify, and 20 and 21 to
      // prediction. Any other type is stored nowhere, but observers are still notified.
      switch (view.getType()) {
        case 10:
          mb.ivAssocSettings.put(view.getName(), view.getProxy());
          break;
        case 13:
          mb.ivSeqPatternSettings.put(view.getName(), view.getProxy());
          break;
        case 14:
          mb.ivSimSeqSettings.put(view.getName(), view.getProxy());
          break;
        case 16:
          mb.ivClusteringSettings.put(view.getName(), view.getProxy());
          break;
        case 17:
          mb.ivClusteringSettings.put(view.getName(), view.getProxy());
          break;
        case 18:
          mb.ivClassifySettings.put(view.getName(), view.getProxy());
          break;
        case 19:
          mb.ivClassifySettings.put(view.getName(), view.getProxy());
          break;
        case 20:
          mb.ivPredictionSettings.put(view.getName(), view.getProxy());
          break;
        case 21:
          mb.ivPredictionSettings.put(view.getName(), view.getProxy());
          break;
        case 52:
          mb.ivDescQuantSampleSettings.put(view.getName(), view.getProxy());
          break;
      } // end switch
    } // end if
    if (miningBase != null)
      miningBase.update(this, view);
    notifyObservers(view);
  }

  /**
   * Adds the view.
   *
   * @param view the view
   */
  public void add(IDMGNameMappingView view) {
    setChanged();
    setUpdateType(view, 1);
    IDMMiningBase mb = (IDMMiningBase)miningBase.getProxy();
    if (mb != null)
      mb.ivNameMappings.put(view.getName(), view.getProxy());
    if (miningBase != null)
      miningBase.update(this, view);
    notifyObservers(view);
  }
  
  /**
   * Adds the view.
   *
   * @param view the view
   */
  public void add(IDMGProcessingSettingsView view) {
    setChanged();
    setUpdateType(view, 1);
    IDMMiningBase mb = (IDMMiningBase)miningBase.getProxy();
    // Types 22 to 40 each have their own table. Any other type is stored nowhere, but observers
    // are still notified.
    if (mb != null)
    switch (view.getType()) {
      case 22:
        mb.ivAggregateValues.put(view.getName(), view.getProxy());
        break;
      case 23:
        mb.ivCalculateValues.put(view.getName(), view.getProxy());
        break;
      case 24:
        mb.ivCleanupDataSources.put(view.getName(), view.getProxy());
        break;
      case 25:
        mb.ivConvertToLowercaseOrUppercase.put(view.getName(), view.getProxy());
        break;
      case 26:
        mb.ivCopyRecordsToFile.put(view.getName(), view.getProxy());
        break;
      case 27:
        mb.ivDiscardRecordsWithMissingValues.put(view.getName(), view.getProxy());
        break;
      case 28:
        mb.ivDiscretizationIntoQuantiles.put(view.getName(), view.getProxy());
        break;
      case 29:
        mb.ivDiscretizationUsingRanges.put(view.getName(), view.getProxy());
        break;
      case 30:
        mb.ivEncodeMissingValues.put(view.getName(), view.getProxy());
        break;
      case 31:
        mb.ivEncodeNonvalidValues.put(view.getName(), view.getProxy());
        break;
      case 32:
        mb.ivFilterFields.put(view.getName(), view.getProxy());
        break;
      case 33:
        mb.ivFilterRecords.put(view.getName(), view.getProxy());
        break;
      case 34:
        mb.ivFilterRecordsUsingAValueSet.put(view.getName(), view.getProxy());
        break;
      case 35:
        mb.ivGetRandomSample.put(view.getName(), view.getProxy());
        break;
      case 36:
        mb.ivGroupRecords.put(view.getName(), view.getProxy());
        break;
      case 37:
        mb.ivJoinDataSources.put(view.getName(), view.getProxy());
        break;
      case 38:
        mb.ivMapValues.put(view.getName(), view.getProxy());
        break;
      case 39:
        mb.ivPivotFieldsToRecords.put(view.getName(), view.getProxy());
        break;
      case 40:
        mb.ivRunSql.put(view.getName(), view.getProxy());
        break;
    } // end switch
    if (miningBase != null)
      miningBase.update(this, view);
    notifyObservers(view);
  }
  
  
  /**
   * Adds the view.
   *
   * @param view the view
   */
  public void add(IDMGResultView view) {
    setChanged();
    setUpdateType(view, 1);
    IDMMiningBase mb = (IDMMiningBase)miningBase.getProxy();
    if (mb != null)
      mb.ivResults.put(view.getName(), view.getProxy());
    if (miningBase != null)
      miningBase.update(this, view);
    notifyObservers(view);
  }

  /**
   * Adds the view.
   *
   * @param view the view
   */
  public void add(IDMGSequenceView view) {
    setChanged();
    setUpdateType(view, 1);
    IDMMiningBase mb = (IDMMiningBase)miningBase.getProxy();
    if (mb != null)
      mb.ivSequences.put(view.getName(), view.getProxy());
    if (miningBase != null)
      miningBase.update(this, view);
    notifyObservers(view);
  }

  /**
   * Adds the view.
   *
   * @param view the view
   */
  public void add(IDMGStatisticsSettingsView view) {
    setChanged();
    setUpdateType(view, 1);
    IDMMiningBase mb = (IDMMiningBase)miningBase.getProxy();
    // Types 50, 51 and 53 to 56 each have their own table. Type 52 is filed by the mining view
    // overload instead.
    if (mb != null)
    switch (view.getType()) {
      case 50:
        mb.ivStatCorrMatrices.put(view.getName(), view.getProxy());
        break; 
      case 51:
        mb.ivStatCrossCorrelation.put(view.getName(), view.getProxy());
        break;
      case 53:
        mb.ivStatFactorAnalysis.put(view.getName(), view.getProxy());
        break;
      case 54:
        mb.ivStatLinearRegression.put(view.getName(), view.getProxy());
        break;
      case 55:
        mb.ivStatPrinComAnalysis.put(view.getName(), view.getProxy());
        break;  
      case 56:
        mb.ivStatUnivariateCurve.put(view.getName(), view.getProxy());
        break;      
    }
    if (miningBase != null)
      miningBase.update(this, view);
    notifyObservers(view);
  }

  /**
   * Adds the view.
   *
   * @param view the view
   */
  public void add(IDMGTaxonomyView view) {
    setChanged();
    setUpdateType(view, 1);
    IDMMiningBase mb = (IDMMiningBase)miningBase.getProxy();
    if (mb != null)
      mb.ivTaxonomies.put(view.getName(), view.getProxy());
    if (miningBase != null)
      miningBase.update(this, view);
    notifyObservers(view);
  }

  /**
   * Adds the view.
   *
   * @param view the view
   */
  public void add(IDMGTaxonomyRelationView view) {
    setChanged();
    setUpdateType(view, 1);
    IDMMiningBase mb = (IDMMiningBase)miningBase.getProxy();
    if (mb != null) {
      String taxName = view.getName();
      mb.ivTaxonomyRelations.put(taxName, view.getProxy());
    }
    if (miningBase != null)
      miningBase.update(this, view);
    notifyObservers(view);
  }
  
  /**
   * Adds the view.
   *
   * @param view the view
   */
  public void add(IDMGValueMappingView view) {
    setChanged();
    setUpdateType(view, 1);
    IDMMiningBase mb = (IDMMiningBase)miningBase.getProxy();
    if (mb != null)
      mb.ivValueMappings.put(view.getName(), view.getProxy());
    if (miningBase != null)
      miningBase.update(this, view);
    notifyObservers(view);
  }
  
  /*
   * The following remove() methods handle dynamic removal of Views from the
   * mining base. The objects are removed from the appropriate internal
   * Hashtable and the observers are notified.
   */
  /**
   * Removes the view.
   *
   * @param view the view
   */
  public void remove(IDMGBaseView view) {
    // This dispatches the same way as add: each matching class gets its own remove call, and the
    // cached class objects are shared with add.
    if ((dataViewClass != null ? dataViewClass : (dataViewClass = loadClass("IDMGDataView"))).isInstance(view))
      remove((IDMGDataView)view);
    if ((discretizationViewClass != null ? discretizationViewClass : (discretizationViewClass = loadClass("IDMGDiscretizationView"))).isInstance(view))
      remove((IDMGDiscretizationView)view);
    if ((itemCategoryViewClass != null ? itemCategoryViewClass : (itemCategoryViewClass = loadClass("IDMGItemCategoryView"))).isInstance(view))
      remove((IDMGItemCategoryView)view);
    if ((miningViewClass != null ? miningViewClass : (miningViewClass = loadClass("IDMGMiningView"))).isInstance(view))
      remove((IDMGMiningView)view);
    if ((nameMappingViewClass != null ? nameMappingViewClass : (nameMappingViewClass = loadClass("IDMGNameMappingView"))).isInstance(view))
      remove((IDMGNameMappingView)view);
    if ((processingSettingsViewClass != null ? processingSettingsViewClass : (processingSettingsViewClass = loadClass("IDMGProcessingSettingsView"))).isInstance(view))
      remove((IDMGProcessingSettingsView)view);
    if ((resultViewClass != null ? resultViewClass : (resultViewClass = loadClass("IDMGResultView"))).isInstance(view))
      remove((IDMGResultView)view);
    if ((sequenceViewClass != null ? sequenceViewClass : (sequenceViewClass = loadClass("IDMGSequenceView"))).isInstance(view))
      remove((IDMGSequenceView)view);
    if ((statisticsSettingsViewClass != null ? statisticsSettingsViewClass : (statisticsSettingsViewClass = loadClass("IDMGStatisticsSettingsView"))).isInstance(view))
      remove((IDMGStatisticsSettingsView)view);
    if ((taxonomyViewClass != null ? taxonomyViewClass : (taxonomyViewClass = loadClass("IDMGTaxonomyView"))).isInstance(view))
      remove((IDMGTaxonomyView)view);
    if ((taxonomyRelationViewClass != null ? taxonomyRelationViewClass : (taxonomyRelationViewClass = loadClass("IDMGTaxonomyRelationView"))).isInstance(view))
      remove((IDMGTaxonomyRelationView)view);
    if ((valueMappingViewClass != null ? valueMappingViewClass : (valueMappingViewClass = loadClass("IDMGValueMappingView"))).isInstance(view))
      remove((IDMGValueMappingView)view);
  }

  // methods to remove
  /**
   * Removes the view.
   *
   * @param view the view
   */
  public void remove(IDMGDataView view) {
    setChanged();
    setUpdateType(view, 2);
    IDMMiningBase mb = (IDMMiningBase)miningBase.getProxy();
    if (mb != null)
      mb.ivDataObjects.remove(view.getName());
    if (miningBase != null)
      miningBase.update(this, view); 
    notifyObservers(view);  
  }

  /**
   * Removes the view.
   *
   * @param view the view
   */
  public void remove(IDMGDiscretizationView view) {
    setChanged();
    setUpdateType(view, 2);
    IDMMiningBase mb = (IDMMiningBase)miningBase.getProxy();
    if (mb != null)
      mb.ivDiscretizations.remove(view.getName());
    if (miningBase != null)
      miningBase.update(this, view); 
    notifyObservers(view);
  }
 
  /**
   * Removes the view.
   *
   * @param view the view
   */
  public void remove(IDMGItemCategoryView view) {
    setChanged();
    setUpdateType(view, 2);
    IDMMiningBase mb = (IDMMiningBase)miningBase.getProxy();
    if (mb != null)
      mb.ivItemCategories.remove(view.getName());
    if (miningBase != null)
      miningBase.update(this, view); 
    notifyObservers(view);  
  }

  /**
   * Removes the view.
   *
   * @param view the view
   */
  public void remove(IDMGMiningView view) {
    setChanged();
    setUpdateType(view, 2);
    IDMMiningBase mb = (IDMMiningBase)miningBase.getProxy();
    if (mb != null) {
      // Removal keys on the type codes listed here, which are not the same set that add uses. For
      // a type not listed, nothing is removed, but observers are still notified.
      switch (view.getType()) {
        case 10:
          mb.ivAssocSettings.remove(view.getName());
          break;
        case 11:
          mb.ivClassifySettings.remove(view.getName());
          break;
        case 12:
          mb.ivClusteringSettings.remove(view.getName());
          break;
        case 14:
          mb.ivSimSeqSettings.remove(view.getName());
          break;
        case 13:
          mb.ivSeqPatternSettings.remove(view.getName());
          break;
        case 15:
          mb.ivPredictionSettings.remove(view.getName());
          break;
        case 52:
          mb.ivDescQuantSampleSettings.remove(view.getName());
          break;
      } // end switch
    } // end if
    if (miningBase != null)
      miningBase.update(this, view); 
    notifyObservers(view);
  }

  /**
   * Removes the view.
   *
   * @param view the view
   */
  public void remove(IDMGNameMappingView view) {
    setChanged();
    setUpdateType(view, 2);
    IDMMiningBase mb = (IDMMiningBase)miningBase.getProxy();
    if (mb != null)
      mb.ivNameMappings.remove(view.getName());
    if (miningBase != null)
      miningBase.update(this, view); 
    notifyObservers(view);
  }
  
  /**
   * Removes the view.
   *
   * @param view the view
   */
  public void remove(IDMGProcessingSettingsView view) {
    setChanged();
    setUpdateType(view, 2);
    IDMMiningBase mb = (IDMMiningBase)miningBase.getProxy();
    switch (view.getType()) {
      case 22:
        mb.ivAggregateValues.remove(view.getName());
        break;
      case 23:
        mb.ivCalculateValues.remove(view.getName());
        break;
      case 24:
        mb.ivCleanupDataSources.remove(view.getName());
        break;
      case 25:
        mb.ivConvertToLowercaseOrUppercase.remove(view.getName());
        break;
      case 26:
        mb.ivCopyRecordsToFile.remove(view.getName());
        break;
      case 27:
        mb.ivDiscardRecordsWithMissingValues.remove(view.getName());
        break;
      case 28:
        mb.ivDiscretizationIntoQuantiles.remove(view.getName());
        break;
      case 29:
        mb.ivDiscretizationUsingRanges.remove(view.getName());
        break;
      case 30:
        mb.ivEncodeMissingValues.remove(view.getName());
        break;
      case 31:
        mb.ivEncodeNonvalidValues.remove(view.getName());
        break;
      case 32:
        mb.ivFilterFields.remove(view.getName());
        break;
      case 33:
        mb.ivFilterRecords.remove(view.getName());
        break;
      case 34:
        mb.ivFilterRecordsUsingAValueSet.remove(view.getName());
        break;
      case 35:
        mb.ivGetRandomSample.remove(view.getName());
        break;
      case 36:
        mb.ivGroupRecords.remove(view.getName());
        break;
      case 37:
        mb.ivJoinDataSources.remove(view.getName());
        break;
      case 38:
        mb.ivMapValues.remove(view.getName());
        break;
      case 39:
        mb.ivPivotFieldsToRecords.remove(view.getName());
        break;
      case 40:
        mb.ivRunSql.remove(view.getName());
        break;
    } // end switch
    if (miningBase != null)
      miningBase.update(this, view); 
    notifyObservers(view);
  }
  
  /**
   * Removes the view.
   *
   * @param view the view
   */
  public void remove(IDMGResultView view) {
    setChanged();
    setUpdateType(view, 2);
    IDMMiningBase mb = (IDMMiningBase)miningBase.getProxy();
    if (mb != null)
      mb.ivResults.remove(view.getName());
    if (miningBase != null)
      miningBase.update(this, view); 
    notifyObservers(view);
  }

  /**
   * Removes the view.
   *
   * @param view the view
   */
  public void remove(IDMGSequenceView view) {
    setChanged();
    setUpdateType(view, 2);
    IDMMiningBase mb = (IDMMiningBase)miningBase.getProxy();
    if (mb != null)
      mb.ivSequences.remove(view.getName());
    if (miningBase != null)
      miningBase.update(this, view); 
    notifyObservers(view);
  }

  /**
   * Removes the view.
   *
   * @param view the view
   */
  public void remove(IDMGStatisticsSettingsView view) {
    setChanged();
    setUpdateType(view, 2);
    IDMMiningBase mb = (IDMMiningBase)miningBase.getProxy();
    switch (view.getType()) {
      case 50:
        mb.ivStatCorrMatrices.remove(view.getName());
        break; 
      case 51:
        mb.ivStatCrossCorrelation.remove(view.getName());
        break;
      case 53:
        mb.ivStatFactorAnalysis.remove(view.getName());
        break;
      case 54:
        mb.ivStatLinearRegression.remove(view.getName());
        break;
      case 55:
        mb.ivStatPrinComAnalysis.remove(view.getName());
        break;  
      case 56:
        mb.ivStatUnivariateCurve.remove(view.getName());
        break; 
    }
    if (miningBase != null)
      miningBase.update(this, view); 
    notifyObservers(view);
  }
  
  /**
   * Removes the view.
   *
   * @param view the view
   */
  public void remove(IDMGTaxonomyView view) {
    setChanged();
    setUpdateType(view, 2);
    IDMMiningBase mb = (IDMMiningBase)miningBase.getProxy();
    if (mb != null)
      mb.ivTaxonomies.remove(view.getName());
    if (miningBase != null)
      miningBase.update(this, view); 
    notifyObservers(view);
  }

  /**
   * Removes the view.
   *
   * @param view the view
   */
  public void remove(IDMGTaxonomyRelationView view) {
    setChanged();
    setUpdateType(view, 2);
    IDMMiningBase mb = (IDMMiningBase)miningBase.getProxy();
    if (mb != null) {
      String taxName = view.getName();
      mb.ivTaxonomyRelations.remove(taxName);
    }
    if (miningBase != null)
      miningBase.update(this, view); 
    notifyObservers(view);
  }
 
  /**
   * Removes the view.
   *
   * @param view the view
   */
  public void remove(IDMGValueMappingView view) {
    setChanged();
    setUpdateType(view, 2);
    IDMMiningBase mb = (IDMMiningBase)miningBase.getProxy();
    if (mb != null)
      mb.ivValueMappings.remove(view.getName());
    if (miningBase != null)
      miningBase.update(this, view); 
    notifyObservers(view);
  }


  /**
   * Gets the data objects.
   *
   * @return the data objects
   */
  public Hashtable getDataObjects() {
    // This returns the mining base's own table, not a copy. Changes made through it bypass the
    // observer notifications. The same holds for the other table getters below. All of them
    // require a view with a mining base proxy.
    return ((IDMMiningBase)miningBase.getProxy()).ivDataObjects;
  }
  
  /**
   * Gets the output data objects.
   *
   * @return the output data objects
   */
  public Hashtable getOutputDataObjects() {
    // Only data objects whose use mode is 0 or 2 are kept, keyed by name, in a new table. A later
    // object with the same name replaces an earlier one.
    Hashtable allDataObjects = ((IDMMiningBase)miningBase.getProxy()).ivDataObjects;
    Hashtable outputDataOnly = new Hashtable();
    Enumeration mObjects = allDataObjects.elements();
    while (mObjects.hasMoreElements()) {
      IDMData obj = (IDMData)mObjects.nextElement();
      int dataMode = obj.getDataUseMode();
      if (dataMode == 0 ||
          dataMode == 2)
        outputDataOnly.put(((IDMMiningClass)obj).getName(), obj);
    }
    return outputDataOnly;
  }
  
  /**
   * Gets the output data view objects.
   *
   * @return the output data view objects
   */
  public Vector getOutputDataViewObjects() {
    // This applies the same use-mode filter (0 or 2) as getOutputDataObjects, but to the view
    // objects, keeping their order in a new Vector.
    Vector allDataViewObjects = miningBase.getDataViewObjects();
    Vector outputDataOnly = new Vector();
    Enumeration dvObjects = allDataViewObjects.elements();
    while (dvObjects.hasMoreElements()) {
      IDMGDataView dv = (IDMGDataView)dvObjects.nextElement();
      int dataMode = dv.getDataUseMode();
      if (dataMode == 0 ||
          dataMode == 2)
        outputDataOnly.addElement(dv);
    }
    return outputDataOnly;
  }
  
  /**
   * Gets the dB data objects.
   *
   * @param dbName the db name, or null for all databases
   * @return the dB data objects
   */
  public Hashtable getDBDataObjects(String dbName) {
    Vector allDataViewObjects = miningBase.getDataViewObjects();
    Hashtable indbObjectsOnly = new Hashtable();
    Enumeration dvObjects = allDataViewObjects.elements();
    while (dvObjects.hasMoreElements()) {
      IDMGDataView dv = (IDMGDataView)dvObjects.nextElement();
      // Only views with table type 2 are kept. A null dbName matches every database, otherwise the
      // names must be equal. Results are keyed by view name.
      if (dv.getTableType() == 2) {
        String uriDBname = dv.getDBName();
        if (dbName == null || dbName.equals(uriDBname))
          indbObjectsOnly.put(dv.getName(), dv);
      }
    }
    return indbObjectsOnly;
  }
  
  /**
   * Gets the flat file data objects.
   *
   * @return the flat file data objects
   */
  public Hashtable getFlatFileDataObjects() {
    Vector allDataViewObjects = miningBase.getDataViewObjects();
    Hashtable fflatFileObjectsOnly = new Hashtable();
    Enumeration dvObjects = allDataViewObjects.elements();
    while (dvObjects.hasMoreElements()) {
      IDMGDataView dv = (IDMGDataView)dvObjects.nextElement();
      // Only views with table type 0 are kept, keyed by view name.
      if (dv.getTableType() == 0)
        fflatFileObjectsOnly.put(dv.getName(), dv);
    }
    return fflatFileObjectsOnly;
  }

  /**
   * Gets the discretizations.
   *
   * @return the discretizations
   */
  public Hashtable getDiscretizations() {
    return ((IDMMiningBase)miningBase.getProxy()).ivDiscretizations;
  }
  
  /**
   * Gets the name mappings.
   *
   * @return the name mappings
   */
  public Hashtable getNameMappings() {
    return ((IDMMiningBase)miningBase.getProxy()).ivNameMappings;
  }
  
  
  /**
   * Gets the aggregate values.
   *
   * @return the aggregate values
   */
  public Hashtable getAggregateValues() {
    return ((IDMMiningBase)miningBase.getProxy()).ivAggregateValues;
  }
  
  
  /**
   * Gets the copy records to file.
   *
   * @return the copy records to file
   */
  public Hashtable getCopyRecordsToFile() {
    return ((IDMMiningBase)miningBase.getProxy()).ivCopyRecordsToFile;
  }
  
  
  /**
   * Gets the filter fields.
   *
   * @return the filter fields
   */
  public Hashtable getFilterFields() {
    return ((IDMMiningBase)miningBase.getProxy()).ivFilterFields;
  }
  
  
  /**
   * Gets the cleanup data sources.
   *
   * @return the cleanup data sources
   */
  public Hashtable getCleanupDataSources() {
    return ((IDMMiningBase)miningBase.getProxy()).ivCleanupDataSources;
  }
  
  
  /**
   * Gets the calculate values.
   *
   * @return the calculate values
   */
  public Hashtable getCalculateValues() {
    return ((IDMMiningBase)miningBase.getProxy()).ivCalculateValues;
  }
  
  /**
   * Gets the discretization into quantiles.
   *
   * @return the discretization into quantiles
   */
  public Hashtable getDiscretizationIntoQuantiles() {
    return ((IDMMiningBase)miningBase.getProxy()).ivDiscretizationIntoQuantiles;
  }
  
  
  /**
   * Gets the discard records with missing values.
   *
   * @return the discard records with missing values
   */
  public Hashtable getDiscardRecordsWithMissingValues() {
    return ((IDMMiningBase)miningBase.getProxy()).ivDiscardRecordsWithMissingValues;
  }
  
  
  /**
   * Gets the discretization using ranges.
   *
   * @return the discretization using ranges
   */
  public Hashtable getDiscretizationUsingRanges() {
    return ((IDMMiningBase)miningBase.getProxy()).ivDiscretizationUsingRanges;
  }
  
  
  /**
   * Gets the encode missing values.
   *
   * @return the encode missing values
   */
  public Hashtable getEncodeMissingValues() {
    return ((IDMMiningBase)miningBase.getProxy()).ivEncodeMissingValues;
  }
  
  
  /**
   * Gets the encode nonvalid values.
   *
   * @return the encode nonvalid values
   */
  public Hashtable getEncodeNonvalidValues() {
    return ((IDMMiningBase)miningBase.getProxy()).ivEncodeNonvalidValues;
  }
  
  
  /**
   * Gets the filter records using a value set.
   *
   * @return the filter records using a value set
   */
  public Hashtable getFilterRecordsUsingAValueSet() {
    return ((IDMMiningBase)miningBase.getProxy()).ivFilterRecordsUsingAValueSet;
  }
  
  
  /**
   * Gets the group records.
   *
   * @return the group records
   */
  public Hashtable getGroupRecords() {
    return ((IDMMiningBase)miningBase.getProxy()).ivGroupRecords;
  }
  
  /**
   * Gets the run sql.
   *
   * @return the run sql
   */
  public Hashtable getRunSql() {
    return ((IDMMiningBase)miningBase.getProxy()).ivRunSql;
  }
  
  
  /**
   * Gets the join data sources.
   *
   * @return the join data sources
   */
  public Hashtable getJoinDataSources() {
    return ((IDMMiningBase)miningBase.getProxy()).ivJoinDataSources;
  }
  
  /**
   * Gets the convert to lowercase or uppercase.
   *
   * @return the convert to lowercase or uppercase
   */
  public Hashtable getConvertToLowercaseOrUppercase() {
    return ((IDMMiningBase)miningBase.getProxy()).ivConvertToLowercaseOrUppercase;
  }
  
  /**
   * Gets the pivot fields to records.
   *
   * @return the pivot fields to records
   */
  public Hashtable getPivotFieldsToRecords() {
    return ((IDMMiningBase)miningBase.getProxy()).ivPivotFieldsToRecords;
  }
  
  /**
   * Gets the filter records.
   *
   * @return the filter records
   */
  public Hashtable getFilterRecords() {
    return ((IDMMiningBase)miningBase.getProxy()).ivFilterRecords;
  }
  
  
  /**
   * Gets the random sample.
   *
   * @return the random sample
   */
  public Hashtable getRandomSample() {
    return ((IDMMiningBase)miningBase.getProxy()).ivGetRandomSample;
  }
  
  
  /**
   * Gets the map values.
   *
   * @return the map values
   */
  public Hashtable getMapValues() {
    return ((IDMMiningBase)miningBase.getProxy()).ivMapValues;
  }
  
  
  /**
   * Gets the sequences.
   *
   * @return the sequences
   */
  public Hashtable getSequences() {
    return ((IDMMiningBase)miningBase.getProxy()).ivSequences;
  }
  

  /**
   * Gets the taxonomies.
   *
   * @return the taxonomies
   */
  public Hashtable getTaxonomies() {
    return ((IDMMiningBase)miningBase.getProxy()).ivTaxonomies;
  }
  
  /**
   * Gets the taxonomy relations.
   *
   * @return the taxonomy relations
   */
  public Hashtable getTaxonomyRelations() {
    return ((IDMMiningBase)miningBase.getProxy()).ivTaxonomyRelations;
  }
  
  
  /**
   * Gets the value mappings.
   *
   * @return the value mappings
   */
  public Hashtable getValueMappings() {
    return ((IDMMiningBase)miningBase.getProxy()).ivValueMappings;
  }
  
  /**
   * Gets the item categories.
   *
   * @return the item categories
   */
  public Hashtable getItemCategories() {
    return ((IDMMiningBase)miningBase.getProxy()).ivItemCategories;
  }

  /**
   * Gets the results.
   *
   * @return the results
   */
  public Hashtable getResults() {
    return ((IDMMiningBase)miningBase.getProxy()).ivResults;
  }
  
  
  /**
   * Gets the statistics results.
   *
   * @return the statistics results
   */
  public Hashtable getStatisticsResults() {
    Hashtable allResultObjects = ((IDMMiningBase)miningBase.getProxy()).ivResults;
    Hashtable statisticsOnly = new Hashtable();
    Enumeration mObjects = allResultObjects.elements();
    while (mObjects.hasMoreElements()) {
      IDMResult obj = (IDMResult)mObjects.nextElement();
      // Results whose base result type is 1 are the statistics results. Those with base type 0 are
      // collected by getMiningResults.
      if (IDMGResultView.getBaseResultType(obj.getResultType()) == 1)
        statisticsOnly.put(((IDMMiningClass)obj).getName(), obj);
    }
    return statisticsOnly;
  }
  
  /**
   * Gets the statistics result view objects.
   *
   * @return the statistics result view objects
   */
  public Vector getStatisticsResultViewObjects() {
    Vector allResultObjects = miningBase.getResultViewObjects();
    Vector statisticsOnly = new Vector();
    Enumeration mObjects = allResultObjects.elements();
    while (mObjects.hasMoreElements()) {
      IDMGResultView obj = (IDMGResultView)mObjects.nextElement();
      if (IDMGResultView.getBaseResultType(obj.getResultType()) == 1)
        statisticsOnly.addElement(obj);
    }
    return statisticsOnly;
  }
  
  /**
   * Gets the results of type.
   *
   * @param types the types
   * @return the results of type
   */
  public Hashtable getResultsOfType(int[] types) {
    Hashtable allResultObjects = ((IDMMiningBase)miningBase.getProxy()).ivResults;
    Hashtable typesOnly = new Hashtable();
    Enumeration mObjects = allResultObjects.elements();
    while (mObjects.hasMoreElements()) {
      IDMResult obj = (IDMResult)mObjects.nextElement();
      int resultType = obj.getResultType();
      // The loop stops at the first matching type, so a type listed twice adds the object only
      // once. An empty array yields an empty table.
      for(int i =0; i < types.length; i++){
        if (resultType == types[i]){
          typesOnly.put(((IDMMiningClass)obj).getName(), obj);
          break;
        }
      }
    }
    return typesOnly;
  }
  
  /**
   * Gets the mining results.
   *
   * @return the mining results
   */
  public Hashtable getMiningResults() {
    Hashtable allResultObjects = ((IDMMiningBase)miningBase.getProxy()).ivResults;
    Hashtable miningResultObjectsOnly = new Hashtable();
    Enumeration mObjects = allResultObjects.elements();
    while (mObjects.hasMoreElements()) {
      IDMResult obj = (IDMResult)mObjects.nextElement();
      if (IDMGResultView.getBaseResultType(obj.getResultType()) == 0)
        miningResultObjectsOnly.put(((IDMMiningClass)obj).getName(), obj);
    }
    return miningResultObjectsOnly;
  }
  
  /**
   * Gets the mining result view objects.
   *
   * @return the mining result view objects
   */
  public Vector getMiningResultViewObjects() {
    Vector allResultObjects = miningBase.getResultViewObjects();
    Vector miningResultObjectsOnly = new Vector();
    Enumeration mObjects = allResultObjects.elements();
    while (mObjects.hasMoreElements()) {
      IDMGResultView obj = (IDMGResultView)mObjects.nextElement();
      if (IDMGResultView.getBaseResultType(obj.getResultType()) == 0)
        miningResultObjectsOnly.addElement(obj);
    }
    return miningResultObjectsOnly;
  }
  
  /**
   * Gets the result view objects of type.
   *
   * @param types the types
   * @return the result view objects of type
   */
  public Vector getResultViewObjectsOfType(int[] types) {
    Vector allResultObjects = miningBase.getResultViewObjects();
    Vector resultObjectsOnly = new Vector();
    Enumeration mObjects = allResultObjects.elements();
    while (mObjects.hasMoreElements()) {
      IDMGResultView obj = (IDMGResultView)mObjects.nextElement();
      int resultType = obj.getResultType();
      // Same matching rule as getResultsOfType, applied to the view objects in their order. An
      // empty array yields an empty Vector.
      for(int i =0; i < types.length; i++){
        if (resultType == types[i]){
          resultObjectsOnly.addElement(obj);
          break;
        }
      }        
    }  
    return resultObjectsOnly;
  }

  /**
   * Gets the result sets.
   *
   * @return the result sets
   */
  public Hashtable getResultSets() {
    return ((IDMMiningBase)miningBase.getProxy()).ivResultSets;
  }

  /**
   * Gets the associations settings.
   *
   * @return the associations settings
   */
  public Hashtable getAssociationsSettings() {
    return ((IDMMiningBase)miningBase.getProxy()).ivAssocSettings;
  }

  /**
   * Gets the classify settings.
   *
   * @return the classify settings
   */
  public Hashtable getClassifySettings() {
    return ((IDMMiningBase)miningBase.getProxy()).ivClassifySettings;
  }

  /**
   * Gets the clustering settings.
   *
   * @return the clustering settings
   */
  public Hashtable getClusteringSettings() {
    return ((IDMMiningBase)miningBase.getProxy()).ivClusteringSettings;
  }
  
  /**
   * Gets the descriptive quant sample settings.
   *
   * @return the descriptive quant sample settings
   */
  public Hashtable getDescQuantSampleSettings() {
    return ((IDMMiningBase)miningBase.getProxy()).ivDescQuantSampleSettings;
  }
  
  /**
   * Gets the prediction settings.
   *
   * @return the prediction settings
   */
  public Hashtable getPredictionSettings() {
    return ((IDMMiningBase)miningBase.getProxy()).ivPredictionSettings;
  }

  /**
   * Gets the seq pattern settings.
   *
   * @return the seq pattern settings
   */
  public Hashtable getSeqPatternSettings() {
    return ((IDMMiningBase)miningBase.getProxy()).ivSeqPatternSettings;
  }

  /**
   * Gets the sim seq settings.
   *
   * @return the sim seq settings
   */
  public Hashtable getSimSeqSettings() {
    return ((IDMMiningBase)miningBase.getProxy()).ivSimSeqSettings;
  }
  
  
  /**
   * Gets the statistics correlation matrices settings.
   *
   * @return the statistics correlation matrices settings
   */
  public Hashtable getStatCorrMatrices() {
    return ((IDMMiningBase)miningBase.getProxy()).ivStatCorrMatrices;
  }
  
  /**
   * Gets the statistics cross correlation settings.
   *
   * @return the statistics cross correlation settings
   */
  public Hashtable getStatCrossCorrelation() {
    return ((IDMMiningBase)miningBase.getProxy()).ivStatCrossCorrelation;
  }
  
  /**
   * Gets the statistics factor analysis settings.
   *
   * @return the statistics factor analysis settings
   */
  public Hashtable getStatFactorAnalysis() {
    return ((IDMMiningBase)miningBase.getProxy()).ivStatFactorAnalysis;
  }
  
  /**
   * Gets the statistics linear regression settings.
   *
   * @return the statistics linear regression settings
   */
  public Hashtable getStatLinearRegression() {
    return ((IDMMiningBase)miningBase.getProxy()).ivStatLinearRegression;
  }
  
  /**
   * Gets the statistics principal component analysis settings.
   *
   * @return the statistics principal component analysis settings
   */
  public Hashtable getStatPrinComAnalysis() {
    return ((IDMMiningBase)miningBase.getProxy()).ivStatPrinComAnalysis;
  }
  
  /**
   * Gets the statistics univariate curve settings.
   *
   * @return the statistics univariate curve settings
   */
  public Hashtable getStatUnivariateCurve() {
    return ((IDMMiningBase)miningBase.getProxy()).ivStatUnivariateCurve;
  }
  
  /**
   * Only fetches the mining base proxy; nothing is released.
   */
  public void free() {
    // This only reads the proxy and still requires a view to be set.
    IDMMiningBase mb = (IDMMiningBase)miningBase.getProxy();
  }

  /**
   * Loads a mining base.
   *
   * @param fullPathName The full path name of the miningbase
   * @return the return code of the load
   */
  public int loadMiningBase(String fullPathName) {
    int retnCode = 0;
    IDMMiningBase mb = null;
    IdmProxyRef ref = new IdmProxyRef();
    boolean readPermission = false;

    // With NOAPI set, no native load happens: mb stays null, retnCode stays 0, and an empty view
    // is still installed and announced.
    if (!Idmg.NOAPI) {
      IDMThreadGuard.lockEnvLayer();
      retnCode = IDMMiningBase.load(fullPathName, ref);
      IDMThreadGuard.unlockEnvLayer();
      mb = (IDMMiningBase)ref.ivRef;
      // Read permission counts only when queryPermission returns 0. If no object came back, it
      // stays false.
      if (mb != null)
        readPermission = mb.queryPermission() == 0;

      IDMGException.checkRC(retnCode);
      if (retnCode != 0) {
        // Choice defaults to 1, so without the dialog the failed base is destroyed and replaced.
        // The dialog is shown only when an object exists but cannot be read.
        int choice = 1;
        // without read permission, ask the user whether to open it anyway
        if (readPermission == false && mb != null)
          choice = IDMGException.displayWarningDialog(Idmg.getMsg(6718, fullPathName, Idmg.preferences.hostName));

        // Choice 0 deletes the mining base object, and the view below then wraps that same object.
        // Errors from the delete are ignored.
        if (choice == 0) {
          try {
            if (mb != null)
              mb.deleteObject();
          } catch (IdmJniException ex) { }
        }
        else {
          try {
            if (mb != null) {
              IDMThreadGuard.lockEnvLayer();
              try {
                mb.dtor();
              } finally {
                IDMThreadGuard.unlockEnvLayer();
              }
            }
          }
          catch (Exception ex2) { }

          // replace the failed mining base with an empty mining base object
          mb = new IDMMiningBase();
          IDMThreadGuard.lockEnvLayer();
          mb.IDMMiningBase();
          IDMThreadGuard.unlockEnvLayer();
        }
      }
    }

    // recreate all the base views in the miningBase view and
    // update all observers
    IDMGMiningBaseView mbv = new IDMGMiningBaseView(mb);
    setMiningBase(mbv);

    setChanged();
    setUpdateType(miningBase, 4);
    if (miningBase != null)
      miningBase.update(this, mbv);
    notifyObservers(miningBase);
    System.gc();
    System.runFinalization();
    return retnCode;
  }

  /**
   * Saves the mining base.
   *
   * @return false if the save failed and the warning dialog returned 1 or 2
   */
  public boolean saveMiningBase() {
    int retnCode = 0;
    IDMMiningBase mb = (IDMMiningBase)miningBase.getProxy();
    if (!Idmg.NOAPI) {
      IDMThreadGuard.lockEnvLayer();
      retnCode = mb.save();
      IDMThreadGuard.unlockEnvLayer();
    }
    if (retnCode != 0) {
      IDMGException.checkRC(retnCode);
      // Code 1 counts as success. For any other failure the user is asked: choice 0 reports
      // success, choices 1 and 2 report failure, and any other answer falls through to true.
      if (retnCode != 1) {  
        int choice = IDMGException.displayWarningDialog(Idmg.getMessage(6724));
        if (choice == 2) {
          return false;
        }
        else if (choice == 1) {
          return false;
        }
        else if (choice == 0) {
          return true;
        }
      }
    }
    return true;
  }

  /**
   * Saves the mining base under a new name.
   *
   * @param fullPathName The full path name of the miningbase
   * @param saveResultData whether the results are saved as well
   * @return the return code of the save
   */
  public int saveMiningBaseAs(String fullPathName, boolean saveResultData) {
    int retnCode = 0;
    IDMMiningBase mb = (IDMMiningBase)miningBase.getProxy();
    if (!Idmg.NOAPI) {
      if (saveResultData) {
        IDMThreadGuard.lockEnvLayer();
        retnCode = mb.saveAs(fullPathName);
        IDMThreadGuard.unlockEnvLayer();
      }
      else {
        IDMThreadGuard.lockEnvLayer();
        retnCode = mb.saveAsWithoutResults(fullPathName);
        IDMThreadGuard.unlockEnvLayer();
        // Result views are dropped from this mining base only after a successful save without
        // results. Each removal notifies observers separately with type 2.
        if (retnCode == 0) {
          // get the result objects and remove them from the miningBase.
          Vector resultObjects = miningBase.getResultViewObjects();
          for (int i=0; i < resultObjects.size(); i++)
            remove((IDMGResultView)resultObjects.elementAt(i));
        }
      }
    }
    
    // The name becomes the new path only on success. On failure the old name stays.
    if (retnCode != 0)
      IDMGException.checkRC(retnCode);
    else
      miningBase.setName(fullPathName);

    return retnCode;
  }

  /**
   * Creates a new, empty miningBase object and makes it the
   * current mining base view.
   *
   * @param name The mining base name
   */
  public void newMiningBase(String name) {
    int retnCode = 0;
    IDMMiningBase mb = null;
    try {
      IdmProxyRef ref = new IdmProxyRef();
      if (!Idmg.NOAPI) {
        IDMThreadGuard.lockEnvLayer();
        retnCode = IDMMiningBase.createObject(name, ref);
        IDMThreadGuard.unlockEnvLayer();
      }
      mb = (IDMMiningBase)ref.ivRef;
      // checkRC runs if either the code is nonzero or no object came back. It may throw, and the
      // catch below then shows message 8268.
      if ((retnCode != 0) || (mb == null))
        IDMGException.checkRC(retnCode);

      // recreate all the base views in the miningBase view and
      // update all observers
      IDMGMiningBaseView mbv = new IDMGMiningBaseView(mb);
      setMiningBase(mbv);

      setChanged();
      setUpdateType(miningBase, 4);
      // Observers are notified only when a native object exists, although the new view is
      // installed and the changed flag set either way.
      if (mb != null) {
        if (miningBase != null) {
          miningBase.update(this, mbv);
        }
        notifyObservers(miningBase);
      }
    }
    catch (Exception ex) {
      IDMGException.displayInfoDialog(Idmg.getMsg(8268, ex.toString()), 8268);
    }
    System.gc();
    System.runFinalization();
  }
  
  /**
   * Creates a new untitled mining base.
   */
  public void newUntitledMiningBase() { 
    IDMMiningBase mb = null;
    String untitledName = Idmg.getMsg(6433);
    try {
      if (!Idmg.NOAPI) {
        // The object is created empty and then initialised by the same-named method under the
        // environment lock.
        mb = new IDMMiningBase();
        IDMThreadGuard.lockEnvLayer();
        mb.IDMMiningBase();
        IDMThreadGuard.unlockEnvLayer();
      }
      IDMGMiningBaseView mbv = new IDMGMiningBaseView(mb);
      setMiningBase(mbv);
      // The untitled name comes from message 6433 and is set before observers are notified.
      miningBase.setName(untitledName);
      setChanged();
      setUpdateType(miningBase, 4);
      if (mb != null) {
        if (miningBase != null)
          miningBase.update(this, mbv);
        notifyObservers(miningBase);
      }  
    }
    catch (Exception ex) {
      IDMGException.displayInfoDialog(Idmg.getMsg(8269, ex.toString()), 8269);
    }
    System.gc();
    System.runFinalization();
  }
  
  /**
   * Disconnects (and cleans up Java objects) the mining base.
   * Does not delete the mining base.
   * Does not check for changed state.
   */
  public void closeMiningBase(){
    // This does nothing when no view is set. If dtor throws, the exception is swallowed, as in
    // loadMiningBase, and the view is still cleaned up and cleared.
    if (miningBase != null) {
      try {
        IDMMiningBase mb = (IDMMiningBase)miningBase.proxy;
        if (mb != null) {
          IDMThreadGuard.lockEnvLayer();
          try {
            mb.dtor();
          } finally {
            IDMThreadGuard.unlockEnvLayer();
          }
        }
      }
      catch (Exception ex2) { }
	// The Java-side objects are cleaned up before the view reference is dropped.
	miningBase.cleanUpJavaObjects();
	setMiningBase(null);
    }
  }

  /** 
   * Deletes the mining base and cleans up Java objects.
   * Does this regardless of state, does not check for change.
   */
  public void deleteMiningBase() {
    // This requires a view to be set. If deleteObject throws, the view is kept and message 8270 is
    // shown.
    try {
      IDMMiningBase mb = (IDMMiningBase)miningBase.proxy;
      IDMThreadGuard.lockEnvLayer();
      try {
        mb.deleteObject();
      } finally {
        IDMThreadGuard.unlockEnvLayer();
      }
      miningBase.cleanUpJavaObjects();
      setMiningBase(null);
    }
    catch (IdmJniException ex) {
      IDMGException.displayInfoDialog(Idmg.getMsg(8270, ex.toString()), 8270);
    }
  }  

  /**
   * Sets the mining base.
   *
   * @param miningBase the new mining base
   */
  public void setMiningBase(IDMGMiningBaseView miningBase) {
    // No notification is sent here. Callers that replace the base call setChanged and
    // notifyObservers themselves.
    this.miningBase = miningBase;
  }

  /**
   * Load class.
   *
   * @param name the name
   * @return the class
   */
  static Class loadClass(String name) {
    Class result;
    try {
      // A ClassNotFoundException is turned into a NoClassDefFoundError, so a missing view class
      // fails add or remove with an Error rather than a checked exception.
      result = Class.forName(name);
    }
    catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
    return result;
  }
}

/*
 * Wraps a mining base proxy in a GUI view that keeps one vector of child views for each category
 * of object the proxy holds: data objects, mining and statistical settings, data preparation
 * steps, taxonomies and results. The constructor reads the proxy's own fields through get() and
 * then builds every child list with createSettingsLists, which calls the matching view class's
 * createSettingsList on the proxy's vector of the same name. After that the lists change only
 * through the Observer callback, which sends each notified child view to addItem, removeItem or
 * changeItem. getSettingsVectorForType picks the target list from the child's getType code. Name
 * and comment edits go back to the proxy through setName and update.
 */
import java.awt.Frame;
import java.awt.Image;
import java.awt.PopupMenu;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

/**
 * This class is the view implementation for the IDMGMiningBaseView
 */
public class IDMGMiningBaseView extends IDMGBaseView 
					     implements Observer
{
		
    /**
     * @return  int
     */
    public int getType() { return 2;}

     	
    /**
     * @return  Image smallIcon
     */
    public Image getSmallIcon()   {return smallIcon;}
     	
    /**
     * @return  Image largeIcon
     */
    public Image getLargeIcon()   {return largeIcon;}
    /**
     * @return  Image openFolderIcon
     */
    public Image getOpenFolderIcon() {return openFolderIcon;}

    /**
     * @return  Image closedFolderIcon
     */
    public Image getClosedFolderIcon(){return closedFolderIcon;}

    /**
     * @return  Image largeFolderIcon
     */
    public Image getLargeFolderIcon() {return largeFolderIcon;}

    /**
     * @return  String type name of the object
     */
    public String getTypeString() {return Idmg.getMsg(6256);}

      /** Small icon for this class */
    static Image smallIcon = (Image) imagesList.getObject("SystemIcon");
	
      /** Large icon for this class */
    static Image largeIcon = (Image) imagesList.getObject("SystemIcon");
  
      /** Folder icons   */
    static Image openFolderIcon = (Image) imagesList.getObject("OpenFolderMiningIcon");
    /**
     * Like the open folder icon, these are looked up once, when the class is initialised, and
     * every instance shares them; the small and large icons above use the same key, so both return
     * the same image.
     */
    static Image closedFolderIcon =(Image)imagesList.getObject("ClosedFolderMiningIcon");
    static Image largeFolderIcon=(Image) imagesList.getObject("LargeFolderMiningIcon");

    /** Name of this class        */
    static String nameString = new String(Idmg.getMsg(6555));

       /** Vector holding the views of the DataObjects of this IDMMiningBase    */
    protected Vector ivDataObjects      = new Vector();
       /** Vector holding the views of the NameMappings of this IDMMiningBase */
    protected Vector ivNameMappings     = new Vector();
       /** Vector holding the views of the Taxonomies of this IDMMiningBase     */
    protected Vector ivTaxonomies       = new Vector();    
       /** Vector holding the views of the ItemCategories of this IDMMiningBase     */
    protected Vector ivItemCategories       = new Vector();    
       /** Vector holding the views of the TaxonomyRelations of this IDMMiningBase     */
    protected Vector ivTaxonomyRelations       = new Vector();    
       /** Vector holding the views of the ValueMappings of this IDMMiningBase     */
    protected Vector ivValueMappings      = new Vector();
       /** Vector holding the views of the Discretizations     */
    protected Vector ivDiscretizations  = new Vector();
       /** Vector holding the views of the AssociationSettings of this IDMMiningBase    */
    protected Vector ivAssocSettings    = new Vector();
       /** Vector holding the views of the SequencePatternSettings of this IDMMiningBase    */
    protected Vector ivSeqPatternSettings=new Vector();
       /** Vector holding the views of the SimilarSequenceSettings of this IDMMiningBase   */
    protected Vector ivSimSeqSettings   = new Vector();
       /** Vector holding the views of the Classify Settings    */
    protected Vector ivClassifySettings = new Vector();
       /** Vector holding the views of the ClusteringSettings    */
    protected Vector ivClusteringSettings= new Vector();

       /** Vector holding the views of the Prediction Settings   */
    protected Vector ivPredictionSettings= new Vector();
       /** Vector holding the views of the Sequences    */
    protected Vector ivSequences        = new Vector();
       
    /**
     * These lists have no comments but follow the same pattern as those above: each holds views
     * built from the proxy's vector of the same name and is kept up to date by the type codes in
     * getSettingsVectorForType, for example 26 for copy-records-to-file and 22 for aggregate
     * values.
     */
    protected Vector ivCopyRecordsToFile= new Vector();
    
    protected Vector ivAggregateValues= new Vector();
    
    protected Vector ivFilterFields   = new Vector();

    protected Vector ivCleanupDataSources   = new Vector();

    protected Vector ivCalculateValues    = new Vector();
    
    protected Vector ivDiscretizationIntoQuantiles    = new Vector();
    
    protected Vector ivDiscardRecordsWithMissingValues= new Vector();    
    
    protected Vector ivDiscretizationUsingRanges  = new Vector();    
    
    protected Vector ivEncodeMissingValues = new Vector();
    
    protected Vector ivEncodeNonvalidValues  = new Vector();    
    
    protected Vector ivFilterRecordsUsingAValueSet  = new Vector();
    
    protected Vector ivGroupRecords   = new Vector();
    
    protected Vector ivRunSql = new Vector();
    
    protected Vector ivJoinDataSources = new Vector();
    
    protected Vector ivConvertToLowercaseOrUppercase = new Vector();
    
    protected Vector ivPivotFieldsToRecords  = new Vector();
    
    protected Vector ivFilterRecords  = new Vector();
    
    protected Vector ivGetRandomSample  = new Vector();  
    
    protected Vector ivMapValues = new Vector();

    /**
     * This list is filled alongside the mining function settings in createSettingsLists, but its
     * type code 52 falls among the statistical codes in getSettingsVectorForType.
     */
    protected Vector ivDescQuantSampleSettings = new Vector();
    
    /**
     * Statistical function views; getSettingsVectorForType maps them to type codes 50, 51 and 53
     * to 56, in the order declared here.
     */
    protected Vector ivStatCorrMatrices = new Vector();
    
	protected Vector ivStatCrossCorrelation = new Vector();

	protected Vector ivStatFactorAnalysis = new Vector();

	protected Vector ivStatLinearRegression = new Vector();
	
	protected Vector ivStatPrinComAnalysis = new Vector();

	protected Vector ivStatUnivariateCurve = new Vector();
	
       /** Vector holding the views of the Result Sets     */
    protected Vector ivResultSets= new Vector();
    
       /** Vector holding the views of the Results     */
    protected Vector ivResults= new Vector();
    
       /** Permission of this mining base   */
    int ivPermission;





    /**
     * Field initialisers run once super returns, so every list already holds an empty vector here.
     * get() reads through the proxy without a null check, which is why it is called only when a
     * proxy exists.
     */
    public IDMGMiningBaseView(IDMMiningBase proxy){
	super(proxy);
	if(proxy != null) {
	    get();
	}
	// This runs even with a null proxy, and in that case it only replaces every list with a fresh
	// empty vector. With a proxy it rebuilds each list from the proxy's contents, and each child
	// view built there reads its own state in turn.
	createSettingsLists();
    } // IDMGMiningBaseView


    /**
     * @return  IDMGDataView
     */
    public IDMGDataView getDataViewObject(IDMData proxy){

	  // A linear search that calls each stored view's equals with the proxy argument and returns
	  // the first view that matches; the stored elements must be IDMGDataView or the cast throws.
	  for(int i = 0; i < ivDataObjects.size() ; i++ ){
		IDMGDataView tmp = (IDMGDataView) ivDataObjects.elementAt(i) ;
		if(tmp.equals(proxy)) return tmp;
	    }
	    
	    // Reached when the list is empty or no element matched, so callers must handle null.
	    return null;	
    } // getDataViewObject

    /*
     * Get a copy of the data object views vector. 
     */
    public Vector getDataViewObjects()
    {	return (Vector)ivDataObjects.clone();
    }

    /*
     * Get a copy of the Name Mappings vector. 
     */
    public Vector getNameMappingViewObjects()
    {	return (Vector)ivNameMappings.clone();
    }

    /*
     * Get a copy of the Taxonomies vector. 
     */
    public Vector getTaxonomyViewObjects()
    {	return (Vector)ivTaxonomies.clone();
    }
    
    /*
     * Get a copy of the ItemCategories vector. 
     */
    public Vector getItemCategoryViewObjects()
    {	return (Vector)ivItemCategories.clone();
    }
    
    /*
     * Get a copy of the Taxonomy-Relations vector. 
     */
    public Vector getTaxonomyRelationViewObjects()
    {	return (Vector)ivTaxonomyRelations.clone();
    }

    /*
     * Get a copy of the Value Mappings vector. 
     */
    public Vector getValueMappingViewObjects()
    {	return (Vector)ivValueMappings.clone();
    }

    /*
     * Get a copy of the Discretizations vector. 
     */
    public Vector getDiscretizationViewObjects()
    {	return (Vector)ivDiscretizations.clone();
    }

    /*
     * Get a copy of the Association Setting vector.
     */
    public Vector getAssocSettingsViewObjects()
    {	return (Vector)ivAssocSettings.clone();
    }

    /*
     * Get a copy of the SequencePatternSettings vector.
     */
    public Vector getSeqPatternSettingsViewObjects()
    {	return (Vector)ivSeqPatternSettings.clone();
    }

    /*
     * Get a copy of the SimilarSequenceSettings vector.
     */
    public Vector getSimSeqSettingsViewObjects()
    {	return (Vector)ivSimSeqSettings.clone();
    }

    /*
     * Get a copy of the ClassifySettings vector.
     */
    public Vector getClassifySettingsViewObjects()
    {	return (Vector)ivClassifySettings.clone();
    }

    /*
     * Get a copy of the Clustering Settings vector. 
     */
    public Vector getClusteringSettingsViewObjects()
    {	return (Vector)ivClusteringSettings.clone();
    }

    /*
     * Get a copy of the Prediction Settings vector. 
     */
    public Vector getPredictionSettingsViewObjects()
    {	return (Vector)ivPredictionSettings.clone();
    }

    /*
     * Get a copy of the Sequence vector. 
     */
    public Vector getSequenceViewObjects()
    {	return (Vector)ivSequences.clone();
    }

    /**
     * Like the commented getters above, each of these returns a shallow clone: adding to or
     * removing from the returned vector leaves the internal list alone, but the view objects
     * inside are the same instances the observer callbacks update.
     */
    public Vector getCopyRecordsToFileViewObjects()
    {	return (Vector)ivCopyRecordsToFile.clone();
    }
    
    public Vector getAggregateValuesViewObjects()
    {	return (Vector)ivAggregateValues.clone();
    }
    
    public Vector getFilterFieldsViewObjects()
    {	return (Vector)ivFilterFields.clone();
    }

    public Vector getCleanupDataSourcesViewObjects()
    {	return (Vector)ivCleanupDataSources.clone();
    }
    
    public Vector getCalculateValuesViewObjects()
    {	return (Vector)ivCalculateValues.clone();
    }
 
    public Vector getDiscretizationIntoQuantilesViewObjects()
    {	return (Vector)ivDiscretizationIntoQuantiles.clone();
    }
    
    public Vector getDiscardRecordsWithMissingValuesViewObjects()
    {	return (Vector)ivDiscardRecordsWithMissingValues.clone();
    }
    
    public Vector getDiscretizationUsingRangesViewObjects()
    {	return (Vector)ivDiscretizationUsingRanges.clone();
    }
    
    public Vector getEncodeMissingValuesViewObjects()
    {	return (Vector)ivEncodeMissingValues.clone();
    }
    
    public Vector getEncodeNonvalidValuesViewObjects()
    {	return (Vector)ivEncodeNonvalidValues.clone();
    }
    
    public Vector getFilterRecordsUsingAValueSetViewObjects()
    {	return (Vector)ivFilterRecordsUsingAValueSet.clone();
    }
    
    public Vector getGroupRecordsViewObjects()
    {	return (Vector)ivGroupRecords.clone();
    }
    
    public Vector getRunSqlViewObjects()
    {	return(Vector)ivRunSql.clone();
    }
    
    public Vector getJoinDataSourcesViewObjects()
    {	return(Vector)ivJoinDataSources.clone();
    }
    
    public Vector getConvertToLowercaseOrUppercaseViewObjects()
    {	return(Vector)ivConvertToLowercaseOrUppercase.clone();
    }
    
    public Vector getPivotFieldsToRecordsViewObjects()
    {	return(Vector)ivPivotFieldsToRecords.clone();
    }
    
    public Vector getFilterRecordsViewObjects()
    {	return(Vector)ivFilterRecords.clone();
    }
    
    public Vector getGetRandomSampleViewObjects()
    {	return(Vector)ivGetRandomSample.clone();
    }
    
    public Vector getMapValuesViewObjects()
    {	return (Vector)ivMapValues.clone();
    }

    public Vector getDescQuantSampleSettingsViewObjects()
    {	return (Vector)ivDescQuantSampleSettings.clone();
    }

	/**
	 * The statistical getters also return shallow copies. ivResultSets has no getter of this kind.
	 */
	public Vector getStatCorrMatricesViewObjects()
	{	return (Vector)ivStatCorrMatrices.clone();
	}

	public Vector getStatCrossCorrelationViewObjects()
	{	return (Vector)ivStatCrossCorrelation.clone();
	}
	
	public Vector getStatFactorAnalysisViewObjects()
	{	return (Vector)ivStatFactorAnalysis.clone();
	}

	public Vector getStatLinearRegressionViewObjects()
	{	return (Vector)ivStatLinearRegression.clone();
	}
	
	public Vector getStatPrinComAnalysisViewObjects()
	{	return (Vector)ivStatPrinComAnalysis.clone();
	}

	public Vector getStatUnivariateCurveViewObjects()
	{	return (Vector)ivStatUnivariateCurve.clone();
	}

    /*
     * Get a copy of the Result vector.
     */
    public Vector getResultViewObjects()
    {	return (Vector)ivResults.clone();
    }

    /*
     * Get the menu of the panel
     */
    public PopupMenu getPopupMenu(ActionListener  panelManager2,int windowStatus)
    {	return new PopupMenu();
    }




	/*
     * Nothing to do here
     */
    public void run()
    {
    } 

	/*
     * gets a Vector of IDMGBaseView(s) for the objects in the given Enumeration
     */
    public static Vector createSettingsList(Enumeration en)
    {
	// A fresh vector is returned on every call, so callers may keep and change it freely.
	Vector vResult = new Vector();
	IDMMiningBase proxy;

	// A null enumeration yields an empty vector rather than null. Any element that is not an
	// IDMMiningBase throws ClassCastException on the cast below.
	if(en != null){
	    while(en.hasMoreElements()){
		proxy = (IDMMiningBase) en.nextElement();
		// Each new view runs the full constructor, so it reads that mining base's fields and
		// builds all of its own child lists before the next element is taken.
		vResult.addElement(new IDMGMiningBaseView(proxy));
	    }
	    return vResult;
	} else {
	    return vResult;
	}
    } // createSettingsList


    /**
     * @return  IDMGBaseTaskGuide
     */
    public static IDMGBaseTaskGuide getTaskGuide(IDMGObservableMiningBase miningView) 
	{
	    // No task guide is offered for a mining base; callers get null and must check for it.
	    return null;
	}

    /**
     * @return  IDMGBaseNotebook
     */
    public IDMGBaseNotebook getNotebook(IDMGObservableMiningBase miningView) 
	{
	    // Likewise no notebook is returned for this view type.
	    return null;
	}


    /**
     * Replaces every child list wholesale instead of merging, so any view added earlier through
     * addItem is dropped and rebuilt from the proxy's current vectors. createObject relies on this
     * to fill the lists after a new proxy is attached.
     */
    public void createSettingsLists()
    {
	// With no proxy every list is reset to empty and the method returns before any cast of proxy
	// to IDMMiningBase.
	if(proxy == null) {
	    ivDataObjects      = new Vector();
	    ivNameMappings     = new Vector();
	    ivTaxonomies       = new Vector();
	    ivItemCategories   = new Vector();
	    ivTaxonomyRelations= new Vector();
	    ivValueMappings    = new Vector();
	    ivDiscretizations  = new Vector();
	    ivAssocSettings    = new Vector();
	    ivSeqPatternSettings=new Vector();
	    ivSimSeqSettings     = new Vector();
	    ivClassifySettings = new Vector();
	    ivClusteringSettings= new Vector();
	    ivPredictionSettings= new Vector();
	    ivSequences        = new Vector();
	    ivCopyRecordsToFile = new Vector();
	    ivAggregateValues = new Vector();
	    ivFilterFields= new Vector();
	    ivCleanupDataSources = new Vector();
	    ivCalculateValues = new Vector();
	    ivDiscretizationIntoQuantiles    = new Vector();
	    ivDiscardRecordsWithMissingValues= new Vector();
	    ivDiscretizationUsingRanges  = new Vector();
	    ivEncodeMissingValues = new Vector();
	    ivEncodeNonvalidValues  = new Vector();
	    ivFilterRecordsUsingAValueSet  = new Vector();
	    ivGroupRecords = new Vector();
	    ivRunSql = new Vector();
	    ivJoinDataSources = new Vector();
	    ivConvertToLowercaseOrUppercase = new Vector();
	    ivPivotFieldsToRecords = new Vector();
	    ivFilterRecords = new Vector();
	    ivGetRandomSample = new Vector();
	    ivMapValues = new Vector();
		ivDescQuantSampleSettings = new Vector();
	    ivStatCorrMatrices = new Vector();
		ivStatCrossCorrelation = new Vector();
		ivStatFactorAnalysis = new Vector();
		ivStatLinearRegression = new Vector();
		ivStatPrinComAnalysis = new Vector();
		ivStatUnivariateCurve = new Vector();
	    ivResultSets       = new Vector();
	    ivResults          = new Vector();
	    return;
	}
	// Data settings

	ivDataObjects = IDMGDataView.createSettingsList(((IDMMiningBase)proxy).ivDataObjects.elements());

	// Each call snapshots the proxy's vector at this moment through elements(). ivResultSets is
	// not rebuilt on this path and keeps whatever vector it already held.
	ivDiscretizations = IDMGDiscretizationView.createSettingsList(((IDMMiningBase)proxy).ivDiscretizations.elements());

	//Mining functions

         ivAssocSettings = IDMGAssocSettingsView.createSettingsList(((IDMMiningBase)proxy).ivAssocSettings.elements());
         ivClassifySettings = IDMGClassifySettingsView.createSettingsList(((IDMMiningBase)proxy).ivClassifySettings.elements());
	 ivClusteringSettings = IDMGClusteringSettingsView.createSettingsList(((IDMMiningBase)proxy).ivClusteringSettings.elements());
	// Descriptive-quantile sample settings are built here with the mining function settings, even
	// though their type code is in the statistical range.
	ivDescQuantSampleSettings = IDMGDescQuantSampleSettingsView.createSettingsList(((IDMMiningBase)proxy).ivDescQuantSampleSettings.elements());
	ivPredictionSettings = IDMGPredictionSettingsView.createSettingsList(((IDMMiningBase)proxy).ivPredictionSettings.elements());
	ivSeqPatternSettings = IDMGSeqPatternSettingsView.createSettingsList(((IDMMiningBase)proxy).ivSeqPatternSettings.elements());
	ivSimSeqSettings = IDMGSimSeqSettingsView.createSettingsList(((IDMMiningBase)proxy).ivSimSeqSettings.elements());

	ivNameMappings = IDMGNameMappingView.createSettingsList(((IDMMiningBase)proxy).ivNameMappings.elements());

	//results
	ivResults = IDMGResultView.createSettingsList(((IDMMiningBase)proxy).ivResults.elements());

	ivAggregateValues = IDMGAggregateValuesView.createSettingsList(((IDMMiningBase)proxy).ivAggregateValues.elements());
	ivCopyRecordsToFile = IDMGCopyRecordsToFileView.createSettingsList(((IDMMiningBase)proxy).ivCopyRecordsToFile.elements());
	ivFilterFields = IDMGFilterFieldsView.createSettingsList(((IDMMiningBase)proxy).ivFilterFields.elements());
	ivCleanupDataSources = IDMGCleanUpDataSourcesView.createSettingsList(((IDMMiningBase)proxy).ivCleanupDataSources.elements());  
	ivCalculateValues = IDMGCalculateValuesView.createSettingsList(((IDMMiningBase)proxy).ivCalculateValues.elements());
	ivDiscretizationIntoQuantiles = IDMGDiscretizationIntoQuantilesView.createSettingsList(( (IDMMiningBase) proxy).ivDiscretizationIntoQuantiles.elements());
	ivDiscardRecordsWithMissingValues = IDMGDiscardRecordsWithMissingValuesView.createSettingsList( ( (IDMMiningBase) proxy).ivDiscardRecordsWithMissingValues.elements());
	ivDiscretizationUsingRanges = IDMGDiscretizationUsingRangesView.createSettingsList( ((IDMMiningBase)proxy).ivDiscretizationUsingRanges.elements());
	ivEncodeMissingValues = IDMGEncodeMissingValuesView.createSettingsList( ((IDMMiningBase)proxy).ivEncodeMissingValues.elements());
	ivEncodeNonvalidValues = IDMGEncodeNonvalidValuesView.createSettingsList(((IDMMiningBase)proxy).ivEncodeNonvalidValues.elements());
	ivFilterRecordsUsingAValueSet = IDMGFilterRecordsUsingAValueSetView.createSettingsList(( (IDMMiningBase) proxy).ivFilterRecordsUsingAValueSet.elements());
	ivGroupRecords = IDMGGroupRecordsView.createSettingsList(((IDMMiningBase)proxy).ivGroupRecords.elements());
	ivRunSql = IDMGRunSQLView.createSettingsList(((IDMMiningBase)proxy).ivRunSql.elements());
	ivJoinDataSources = IDMGJoinDataSourcesView.createSettingsList(((IDMMiningBase)proxy).ivJoinDataSources.elements());
	ivConvertToLowercaseOrUppercase = IDMGConvertToLowercaseOrUppercaseView.createSettingsList(((IDMMiningBase)proxy).ivConvertToLowercaseOrUppercase.elements());   
	ivFilterRecords = IDMGFilterRecordsView.createSettingsList(((IDMMiningBase)proxy).ivFilterRecords.elements());
	ivGetRandomSample = IDMGGetRandomSampleView.createSettingsList(((IDMMiningBase)proxy).ivGetRandomSample.elements());
	ivMapValues = IDMGMapValuesView.createSettingsList(((IDMMiningBase)proxy).ivMapValues.elements());
	ivPivotFieldsToRecords = IDMGPivotFieldsToRecordsView.createSettingsList(((IDMMiningBase)proxy).ivPivotFieldsToRecords.elements());
	ivSequences = IDMGSequenceView.createSettingsList(((IDMMiningBase)proxy).ivSequences.elements());

	// Statistical functions 
	ivStatCorrMatrices = IDMGStatCorrMatricesView.createSettingsList(((IDMMiningBase)proxy).ivStatCorrMatrices.elements());
	ivStatCrossCorrelation = IDMGStatCrossCorrelationView.createSettingsList(((IDMMiningBase)proxy).ivStatCrossCorrelation.elements());
	ivStatFactorAnalysis = IDMGStatFactorAnalysisView.createSettingsList(((IDMMiningBase)proxy).ivStatFactorAnalysis.elements());
	ivStatLinearRegression = IDMGStatLinearRegressionView.createSettingsList(((IDMMiningBase)proxy).ivStatLinearRegression.elements());
	ivStatPrinComAnalysis = IDMGStatPrinComAnalysisView.createSettingsList(((IDMMiningBase)proxy).ivStatPrinComAnalysis.elements());
	ivStatUnivariateCurve = IDMGStatUnivariateCurveView.createSettingsList(((IDMMiningBase)proxy).ivStatUnivariateCurve.elements());

	ivTaxonomies = IDMGTaxonomyView.createSettingsList(((IDMMiningBase)proxy).ivTaxonomies.elements());

	ivTaxonomyRelations = IDMGTaxonomyRelationView.createSettingsList(((IDMMiningBase)proxy).ivTaxonomyRelations.elements());

	ivItemCategories = IDMGItemCategoryView.createSettingsList(((IDMMiningBase)proxy).ivItemCategories.elements());

	ivValueMappings = IDMGValueMappingView.createSettingsList(((IDMMiningBase)proxy).ivValueMappings.elements());
    } // createSettings



    /**
     * @return boolean
     */
    boolean isLocked()
    {
	// With a proxy the permission is read fresh on each call and cached in ivPermission; without
	// one the value last stored by get() decides. For example a fresh query returning 3 gives
	// false, and one returning 0 gives true.
	if(proxy != null) {
	    ivPermission  = ((IDMMiningBase)proxy).queryPermission();
	}

	// only a permission value of 0 counts as locked
	if(ivPermission != 0) {
	    return false;
	}
	return true;
    }
    
    
    /**
     * is this mining object is running
     * 
     */
    public boolean isRunning(){
    	// Fetches the running settings from the proxy on each call; since getRunningSettings
    	// returns an empty vector on any failure, an error here reads as not running.
    	if(getRunningSettings().size()>0)
    		return true;
    	return false;
    }    

    
    /**
     * @return returns the settings that are currently running
     * 
     */    
    public Vector getRunningSettings() {
    	// The empty vector is the fallback result: if the proxy call throws, this is what the
    	// caller receives.
    	Vector vec=new Vector();
    	try{
    		// A null proxy causes a NullPointerException here, which the general catch absorbs, so
    		// the method still returns the empty vector.
    		vec=((IDMMiningBase)proxy).getRunningSettings();
    	}catch(IdmJniException e){
    		
    	}catch(Exception e){
    		
    	}  
    	return vec;
    }    
    
    
    /**
     * @return returns true if the mining base is changed
     * 
     */
    public boolean getMiningBaseChanged(){
		// Any exception from the proxy query, including a null proxy, is reported as unchanged.
		boolean changed=false;
       	try{
    		changed=((IDMMiningBase)proxy).queryChange();
    	}catch(Exception e){
    		changed=false;
    	}      	
    	return changed;
    }
    
    /**
     * @param   newName
     */
    public  void setName(String newName) {
	// rc starts at 0 so that, without a proxy, the new name is stored locally without a round
	// trip.
	int rc=0;
	if(proxy!=null){
	    rc=((IDMMiningBase)proxy).setName(newName); 
	}
	// With a proxy the local name changes only when the proxy reports success (0); for any nonzero
	// code ivName keeps its old value.
	if(rc==0){
		this.ivName=newName;
	}
	}

    /**
     * @param   newComment    
     */
    public void setComment(String newComment) {
	// The comment is stored locally before update() runs, because update() sends the current
	// ivName and ivComment to the proxy. Unlike setName, the local value stays even if the proxy
	// rejects it.
	this.ivComment = newComment;
	if(proxy!=null){
	    update();
	}
	}
    
    /**
     * Returns the cached value set by get() or setComment; it does not query the proxy.
     */
    public String getComment(){
    	return this.ivComment;
    }

    /**
     * @return  int
     */
    public int get()  
	{
	    // These holder objects act as out-parameters: the proxy call fills their ivValue fields,
	    // which are then copied into this view. The proxy must be non-null.
	    IdmString tmpName       = new IdmString();
	    IdmString tmpComment    = new IdmString();
        IdmInt    tmpPermission = new IdmInt();
        IdmString tmpCDate      = new IdmString();
        IdmString tmpUDate      = new IdmString();

	    int rc;

	    rc = ((IDMMiningBase)proxy).get(tmpName, 
				    	            tmpComment,
				    	            tmpPermission,
				    	            tmpCDate,
				    	            tmpUDate);

	    // The fields are copied whatever rc is, so after a failed call they take whatever values
	    // the holders contain.
	    ivName = tmpName.ivValue;               
		ivComment = tmpComment.ivValue;            
	    ivPermission = tmpPermission.ivValue;          
	    ivCreationTimeStamp = tmpCDate.ivValue;      
	    ivUpdateTimeStamp = tmpUDate.ivValue;      
	    
	    // The proxy's return code is passed back unchanged for the caller to check.
	    return rc;

    } // get
    

    /**
     * @return  int
     */
    public int update()
	{
	    int rc=0;
	    // The proxy update runs between lockEnvLayer and unlockEnvLayer, and the unlock comes
	    // before any error dialog is shown.
	    IDMThreadGuard.lockEnvLayer(); 
	    rc =((IDMMiningBase)proxy).update(ivName, 
				    	                  ivComment);

        IDMThreadGuard.unlockEnvLayer();
	    // A nonzero code is handed to checkRC with panelManager cast to Frame; rc is returned
	    // either way.
	    if(rc != 0) {
	    	IDMGException.checkRC((Frame)panelManager,rc);
	    }

	    return rc;

	} // update

    /**
     * createObject
     * 
     * @return  int
     */
    public int createObject()
	{
	    int rc = 0;

	    // The holder receives the reference to the created proxy from the static createObject
	    // call.
	    IdmProxyRef tmp = new IdmProxyRef();

	    IDMThreadGuard.lockEnvLayer(); 
	    rc = IDMMiningBase.createObject(ivName,
                                  	    tmp);
	    IDMThreadGuard.unlockEnvLayer(); 
	    // The proxy is replaced from the holder whatever rc is. If ivRef comes back null, the
	    // following createSettingsLists takes its null branch and empties every list.
	    proxy = (IDMBase) tmp.ivRef;
	    // The lists are rebuilt so they match the newly attached proxy rather than any earlier
	    // one.
	    createSettingsLists(); 

	    return rc;
	} // createObject



    /**
     *   Object is not used anymore - clean up the Java objects
     */
    public void cleanUpJavaObjects()   
    {
	// Only the proxy's own vectors are cleared below; this view's lists are separate vectors built
	// by the createSettingsList calls and keep their elements.
	if(this.proxy == null) return;
	((IDMMiningBase)this.proxy).ivDataObjects.clear();
	((IDMMiningBase)this.proxy).ivNameMappings.clear();
	((IDMMiningBase)this.proxy).ivTaxonomies.clear();
	((IDMMiningBase)this.proxy).ivItemCategories.clear();
	((IDMMiningBase)this.proxy).ivTaxonomyRelations.clear();
	((IDMMiningBase)this.proxy).ivValueMappings.clear();
	((IDMMiningBase)this.proxy).ivDiscretizations.clear();
	((IDMMiningBase)this.proxy).ivAssocSettings.clear();
	((IDMMiningBase)this.proxy).ivSeqPatternSettings.clear();
	((IDMMiningBase)this.proxy).ivSimSeqSettings.clear();
	((IDMMiningBase)this.proxy).ivClassifySettings.clear();
	((IDMMiningBase)this.proxy).ivClusteringSettings.clear();
	((IDMMiningBase)this.proxy).ivPredictionSettings.clear();
	((IDMMiningBase)this.proxy).ivSequences.clear();
	((IDMMiningBase)this.proxy).ivCopyRecordsToFile.clear();
	((IDMMiningBase)this.proxy).ivAggregateValues.clear();
	((IDMMiningBase)this.proxy).ivFilterFields.clear();
	((IDMMiningBase)this.proxy).ivCleanupDataSources.clear();
	((IDMMiningBase)this.proxy).ivCalculateValues.clear();
	((IDMMiningBase)this.proxy).ivDiscretizationIntoQuantiles.clear();
	((IDMMiningBase)this.proxy).ivDiscardRecordsWithMissingValues.clear();
	((IDMMiningBase)this.proxy).ivDiscretizationUsingRanges.clear();
	((IDMMiningBase)this.proxy).ivEncodeMissingValues.clear();
	((IDMMiningBase)this.proxy).ivEncodeNonvalidValues.clear();
	((IDMMiningBase)this.proxy).ivFilterRecordsUsingAValueSet.clear();
	((IDMMiningBase)this.proxy).ivGroupRecords.clear();
	((IDMMiningBase)this.proxy).ivRunSql.clear();
	((IDMMiningBase)this.proxy).ivJoinDataSources.clear();
	((IDMMiningBase)this.proxy).ivConvertToLowercaseOrUppercase.clear();
	((IDMMiningBase)this.proxy).ivPivotFieldsToRecords.clear();
	((IDMMiningBase)this.proxy).ivFilterRecords.clear();
	((IDMMiningBase)this.proxy).ivGetRandomSample.clear();
	((IDMMiningBase)this.proxy).ivMapValues.clear();
	((IDMMiningBase)this.proxy).ivDescQuantSampleSettings.clear();
	((IDMMiningBase)this.proxy).ivStatCorrMatrices.clear();
	((IDMMiningBase)this.proxy).ivStatCrossCorrelation.clear();
	((IDMMiningBase)this.proxy).ivStatFactorAnalysis.clear();
	((IDMMiningBase)this.proxy).ivStatLinearRegression.clear();
	((IDMMiningBase)this.proxy).ivStatPrinComAnalysis.clear();
	((IDMMiningBase)this.proxy).ivStatUnivariateCurve.clear();
	((IDMMiningBase)this.proxy).ivResultSets.clear();
	((IDMMiningBase)this.proxy).ivResults.clear();
   	// Requests finalisation and collection after the references above are dropped; the JVM treats
   	// both as hints.
   	System.runFinalization();
   	System.gc();
    }


    /**
     * update
     * 
     * Changes are reflected in the Java views
     */
    public void update(Observable o, Object arg)
	{
	    // The notification argument must be an IDMGBaseView and the Observable must be an
	    // IDMGObservableMiningBase, or the casts throw ClassCastException.
	    IDMGBaseView child =(IDMGBaseView)arg; 

        // The operation code comes from the observable's updateType field at the time of the call,
        // not from the argument.
        int updateType = ((IDMGObservableMiningBase)o).updateType;

	    // 1 = add, 2 = remove, 3 = change, 4 = get
	    switch(updateType)
		{
		case 1 : addItem(child);
		break;
		case 2 : removeItem(child);
		  	  	  	  break;
		// A get notification needs no change to the lists. Codes outside 1 to 4 fall through to
		// the empty default.
		case 4 : break;
		     	  	  	  	  	  	   
		   case 3 : changeItem(child);
	  	  	  	  break;

		default:
		} // switch

	} // update

 
    public void addItem(IDMGBaseView currentItem)
	{   
	    // The target list is chosen by the child's type code; a code with no list mapped to it
	    // gives null and the item is ignored.
	    Vector vec = getSettingsVectorForType(currentItem.getType());

	    if(vec != null){
		// No duplicate check is made, so the same view notified twice appears twice; removeItem
		// then removes only one of the copies per call.
		vec.addElement(currentItem);
	    } 
	}

    /**
     * @return returns the settings vector by the given type
     */        
    private Vector getSettingsVectorForType(int type){
	// Maps a view's type code to the list that holds it. For example getType() 38 selects
	// ivMapValues, and 61 selects ivItemCategories. This class's own code 2 is not mapped, so
	// nested mining base views are never stored, and no code selects ivResultSets.
	switch(type) {
	case 6:
		    return ivSequences;
	case 5:
	    return ivResults;
	case 0:
	    return ivDataObjects;
	case 3:
	    return ivNameMappings;
	case 8:
	    return ivTaxonomies;
	case 9:
	    return ivValueMappings;
	case 1:
	    return ivDiscretizations;
	case 10:
	    return ivAssocSettings;
	case 13:
	    return ivSeqPatternSettings;
	case 14:
	    return ivSimSeqSettings;
	case 15:
	    return ivPredictionSettings;
	case 11:
	    return ivClassifySettings;
	case 12:
	    return ivClusteringSettings;
        case 26:
	    return ivCopyRecordsToFile;
        case 22:
        return ivAggregateValues;
        case 32:
        return ivFilterFields;
        case 24:
        return ivCleanupDataSources;
        case 23:
        return ivCalculateValues;
        case 28:
		return ivDiscretizationIntoQuantiles;        
        case 27:
		return ivDiscardRecordsWithMissingValues;
        case 29:
        return ivDiscretizationUsingRanges;
	case 30:
		return ivEncodeMissingValues;
        case 31:
		return ivEncodeNonvalidValues;
	case 34:
		return ivFilterRecordsUsingAValueSet;
        case 36:
		return ivGroupRecords;
        case 40:
		return ivRunSql;
        case 37:
		return ivJoinDataSources;
        case 25:
	    return ivConvertToLowercaseOrUppercase;
        case 33:
		return ivFilterRecords;
        case 35:
		return ivGetRandomSample;
	case 38:
	    return ivMapValues;
	case 39:
		return ivPivotFieldsToRecords;
	case 50:
		return ivStatCorrMatrices;
	case 51:
		return ivStatCrossCorrelation;
	case 52:
		return ivDescQuantSampleSettings;
	case 53:
		return ivStatFactorAnalysis;
	case 54:
		return ivStatLinearRegression;
	case 55:
		return ivStatPrinComAnalysis;
	case 56:
		return ivStatUnivariateCurve;
	case 61:
	    return ivItemCategories;
	case 62:
	    return ivTaxonomyRelations;
	// Unmapped codes make addItem, removeItem and changeItem do nothing.
	default: return null;
	}
    }


	public void removeItem(IDMGBaseView currentItem)
	{
	    Vector vec = getSettingsVectorForType(currentItem.getType());
	    
	    if(vec != null){
		// indexOf compares with equals, so the view removed is the first element equal to the
		// argument, which need not be the same instance.
		int pos = vec.indexOf(currentItem);
		if(pos != -1){
		    vec.removeElementAt(pos);
		}
	    }
	}

    public void changeItem(IDMGBaseView currentItem)
	{
	    Vector vec = getSettingsVectorForType(currentItem.getType());
   
	    if(vec != null){
		int pos = vec.indexOf(currentItem);
		if(pos != -1){
			// The stored element, found through equals, is refreshed through its own get(), which
			// may be a different object from the one notified. Elements not found are silently
			// skipped.
			IDMGBaseView view = (IDMGBaseView) vec.elementAt(pos);
		    view.get();
		}
	    } 
	}
	
}

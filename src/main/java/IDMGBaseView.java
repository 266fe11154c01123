/*
 * Abstract base for the GUI views that each wrap one backend mining object, the proxy. It holds
 * the display name, comment, timestamps and subtype label, and supplies default hooks for
 * notebooks, task-guide panels, popup menus and summaries that subclasses can replace. The proxy
 * is the view's identity: the equals overloads, isEmpty and the notebook search in getNotebook all
 * compare proxies by reference. Static helpers work across views: dup clones a view and can create
 * a fresh backend object under a unique "name:n" name; getProxiesByViewType and
 * convertMbTypeToViewType map type codes to the current mining base's tables; sortViews orders
 * view lists with a collator-based quicksort. Field initialisers and the constructor read
 * Idmg.preferences and Idmg.imagesList, so those must be set up before any view is built.
 */
import java.awt.Cursor;
import java.awt.Image;
import java.awt.PopupMenu;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Implements ActionListener only so that a view can be handed to menus as a listener; the base
 * actionPerformed ignores every event.
 */
abstract class IDMGBaseView implements ActionListener {
	/**
	 * Plain stored code with a setter and getter; nothing in this class interprets its value.
	 */
	protected int updateType = 0;
	IDMGPanelManager panelManager;
	/**
	 * The default fields are instance finals evaluated once per construction, so the memory size
	 * and working directory reflect the preferences as they stood when this view was created, not
	 * later changes. The name comes from a message-table lookup.
	 */
	public final String DefaultName = Idmg.getMsg(6433);
	public final String DefaultComment = new String("");
	public final String DefaultCreationTimeStamp = new String("");
	public final String DefaultUpdateTimeStamp = new String("");
	public final int DefaultMemorySize = Idmg.preferences.memoryLimit;
	public final String DefaultWorkingDirectory =
		Idmg.preferences.workingDirectory;
	public final boolean DefaultHasSubType = false;
	public final String DefaultSubTypeString = new String("");
	/**
	 * Static and shared by every view; each call to getPlatform overwrites it with the current
	 * platform code.
	 */
	static public int cvPlatform;

	Vector contents = new Vector();
	String ivName;
	String ivComment;
	String ivCreationTimeStamp;
	String ivUpdateTimeStamp;
	int ivMemorySize;
	String ivWorkingDirectory;
	boolean ivHasSubType;
	String ivSubTypeString;
	/**
	 * The backend object this view stands for. Equality, isEmpty, setName and dup all work through
	 * this reference, and a null proxy marks an empty view.
	 */
	IDMBase proxy;
	/**
	 * Copied from the showAdvancedPanels preference in the constructor; isAdvancedMode reports it,
	 * and the base setAdvancedMode leaves it unchanged.
	 */
	boolean advancedMode;
	/**
	 * Static, so every view shares one bundle; each constructor reassigns it from Idmg.imagesList.
	 */
	static IDMGImagesBundle imagesList;
	/**
	 * View type codes that dup, getProxiesByViewType and convertMbTypeToViewType switch on. They
	 * run 0 to 40, then 50 to 56, then 60 to 62, so the numbering has gaps and cannot be treated
	 * as a dense range.
	 */
	static final int DATA                    =  0;
	static final int DISCRETIZATION          =  1;
	static final int MINING_ALGORITHM        =  2;
	static final int NAME_MAPPING            =  3;
	static final int PROCESSING              =  4;
	static final int RESULTS                 =  5;
	static final int SEQUENCE                =  6;
	static final int STATISTICS              =  7;
	static final int TAXONOMY                =  8;
	static final int VALUE_MAPPING           =  9;
	static final int ASSOCIATIONS            = 10;
	static final int CLASSIFICATION          = 11;
	static final int CLUSTERING              = 12;
	static final int SEQUENTIAL_PATTERNS     = 13;
	static final int SIMILAR_TIME_SEQUENCE   = 14;
	static final int PREDICTION              = 15;
	static final int NEURAL_CLUSTERING       = 16;
	static final int DEMO_CLUSTERING         = 17;
	static final int TREE_CLASSIFICATION     = 18;
	static final int NEURAL_CLASSIFICATION   = 19;
	static final int NEURAL_PREDICTION       = 20;
	static final int VALUE_PREDICTION        = 21;
	static final int AGGREGATE_VALUES        = 22;
	static final int CALCULATE_VALUES        = 23;
	static final int CLEANUP_DATA_SOURCES    = 24;
	static final int CONVERT                 = 25;
	static final int COPY_RECORDS_TO_FILE    = 26;
	static final int DISCARD_MISSING_VALUES  = 27;
	static final int DISCRETIZATION_INTO_QUANTILES = 28;
	static final int DISCRETIZATION_USING_RANGES = 29;
	static final int ENCODE_MISSING_VALUES   = 30;
	static final int ENCODE_NONVALID_VALUES  = 31;
	static final int FILTER_FIELDS           = 32;
	static final int FILTER_RECORDS          = 33;
	static final int FILTER_RECORDS_USING_VALUE_SET  = 34;
	static final int GET_RANDOM_SAMPLE      = 35;
	static final int GROUP_RECORDS           = 36;
	static final int JOIN_DATA_SOURCES       = 37;
	static final int MAP_VALUES              = 38;
	static final int PIVOT_FIELDS_TO_RECORDS = 39;
	static final int RUN_SQL                 = 40;
	/**
	 * The statistics codes start a separate block at 50, leaving 41 to 49 unassigned.
	 */
	static final int STAT_CORR_MATRICES        = 50;
	static final int STAT_CROSS_CORR           = 51;
	static final int DESC_QUANT_SAMPLE         = 52;
	static final int STAT_FACTOR_ANALYSIS      = 53;
	static final int STAT_LINEAR_REGRESSION    = 54;
	static final int STAT_PRIN_COM_ANALYSIS    = 55;
	static final int STAT_UNIVARIATE_CURVE     = 56;
	/**
	 * Codes 60 to 62 have no case in dup, and only TAXONOMY_RELATION has a table in
	 * getProxiesByViewType; a PREFERENCES or ITEM_CATEGORY view duplicated through dup yields
	 * null.
	 */
	static final int PREFERENCES               = 60;
	static final int ITEM_CATEGORY             = 61;
	static final int TAXONOMY_RELATION         = 62;

        /**
         * Not final, unlike the type codes, so it can be reassigned at run time.
         */
        static int TOTAL_NUM_TYPES               = 65;  // 0-64, max type is 62
	/**
	 * These ten codes, DATA through VALUE_MAPPING, sit below ASSOCIATIONS at 10. Like the count
	 * above, this value is mutable.
	 */
	static int NUM_BASE_TYPES                = 10;  // Types 0-9 are basic

	/**
	 * Distinct codes 0 to 8 for popup contexts. They are static but not final, so they can be
	 * reassigned.
	 */
	static int POPUP_DEFAULT =0;
	static int POPUP_CONTENTS_CONTAINER = 1;
	static int POPUP_WORKSPACE_CONTAINER = 2;
	static int POPUP_TREE_VIEW = 3;
	static int POPUP_SEQUENCE_WORKSPACE = 4;
	static int POPUP_SEQUENCE_CONTENTS = 5;
	static int POPUP_PANEL = 6;
	static int POPUP_TAXONOMY_CANVAS = 7;
	static int POPUP_DATA_VIEW = 8;

	/** IDMGAggvInputDataPanel ID */
	public static final int IDMGAggvInputDataPanelID   = 1; //AggregateValues

	/** IDMGAggvOutputDataPanel ID */
	public static final int IDMGAggvOutputDataPanelID  = 2; //AggregateValues

	/** IDMGAggvParamsPanel ID */
	public static final int IDMGAggvParamsPanelID      = 3; //AggregateValues

	/** IDMGCalcvParamsPanel ID */
	public static final int IDMGCalcvParamsPanelID = 4; //CalculateValues

	/** IDMGConvLowerUpperParamsPanel ID */
	public static final int IDMGConvLowerUpperParamsPanelID = 5; //Convert

	/** CpyRecToFileParamsPanel ID */
	public static final int IDMGCpyRecToFileParamsPanelID = 6; //CopyRecordsToFile

	/** IDMGDB2BucketLimitsPanel ID */
	public static final int IDMGDB2BucketLimitsPanelID = 7;

	/** IDMGDB2ComputedFieldsPanel ID */
	public static final int IDMGDB2ComputedFieldsPanelID = 8;

	/** IDMGDB2CyclicFieldsPanel ID */
	public static final int IDMGDB2CyclicFieldsPanelID = 9;

	/** IDMGDB2FieldParamsPanel ID */
	public static final int IDMGDB2FieldParamsPanelID = 10;

	/** IDMGDB2TableViewPanel ID */
	public static final int IDMGDB2TableViewPanelID = 11;

	/** IDMGDB2ValidValuesPanel ID */
	public static final int IDMGDB2ValidValuesPanelID = 12;

	/** IDMGDIQParamsPanel ID */
	public static final int IDMGDIQParamsPanelID = 13; //DIQ

	/** IDMGDURFirstInputDataPanel ID */
	public static final int IDMGDURFirstInputDataPanelID = 14; //DUR

	/** IDMGDURParamsPanel ID */
	public static final int IDMGDURParamsPanelID = 15; //DUR

	/** IDMGDURSecondInputDataPanel ID */
	public static final int IDMGDURSecondInputDataPanelID = 16; //DUR

	/** IDMGDemoClusterAddFieldParamsPanel ID */
	public static final int IDMGDemoClusterAddFieldParamsPanelID = 17; //DemoClustering

	/** IDMGDemoClusterAdvModeParamsPanel ID */
	public static final int IDMGDemoClusterAdvModeParamsPanelID = 18; //DemoClustering

	/** IDMGDemoClusterFieldParamsPanel ID */
	public static final int IDMGDemoClusterFieldParamsPanelID = 19; //DemoClustering

	/** IDMGDemoClusterInputFieldsPanel ID */
	public static final int IDMGDemoClusterInputFieldsPanelID = 20; //DemoClustering

	/** IDMGDemoClusterModeParamsPanel ID */
	public static final int IDMGDemoClusterModeParamsPanelID = 21; //DemoClustering

	/** IDMGDemoClusterOutlierTreatmentPanel ID */
	public static final int IDMGDemoClusterOutlierTreatmentPanelID = 22; //DemoClustering

	/** IDMGDemoClusterOutputDataPanel ID */
	public static final int IDMGDemoClusterOutputDataPanelID = 23; //DemoClustering

	/** IDMGDemoClusterOutputFieldsPanel ID */
	public static final int IDMGDemoClusterOutputFieldsPanelID = 24; //DemoClustering

	/** IDMGDemoClusterParallelParamsPanel ID */
	public static final int IDMGDemoClusterParallelParamsPanelID = 25; //DemoClustering

	/** IDMGDemoClusterSimilarityMatrixPanel ID */
	public static final int IDMGDemoClusterSimilarityMatrixPanelID = 26; //DemoClustering

	/** IDMGDiscInputDataPanel ID */
	public static final int IDMGDiscInputDataPanelID = 27; //Discretization

	/** IDMGDiscIntervalParamsPanel ID */
	public static final int IDMGDiscIntervalParamsPanelID = 28; //Discretization

	/** IDMGDiscIntervalSummaryPanel ID */
	public static final int IDMGDiscIntervalSummaryPanelID = 29; //Discretization

	/** IDMGDiscManIntervalParamsPanel ID */
	public static final int IDMGDiscManIntervalParamsPanelID = 30; //Discretization

	/** IDMGEncMissVParamsPanel ID */
	public static final int IDMGEncMissVParamsPanelID = 31; //EncodeMissingValues

	/** IDMGEncNonvalidVParamsPanel ID */
	public static final int IDMGEncNonvalidVParamsPanelID = 32; //EncodeNonvalidValues

	/** IDMGFiltFieldsParamsPanel ID */
	public static final int IDMGFiltFieldsParamsPanelID = 33; //FilterFields

	/** IDMGFiltRecUseValSetParamsPanel ID */
	public static final int IDMGFiltRecUseValSetParamsPanelID = 34; //FiltrRecUseValSet

	/** IDMGFiltRecsParamsPanel ID */
	public static final int IDMGFiltRecsParamsPanelID = 35; //FilterRecords

	/** IDMGFlatFileFieldParamsPanel ID */
	public static final int IDMGFlatFileFieldParamsPanelID = 36;

	/** IDMGGetRandSampleParamsPanel ID */
	public static final int IDMGGetRandSampleParamsPanelID = 37; //GetRandomSample

	/** IDMGGroupRecsParamsPanel ID */
	public static final int IDMGGroupRecsParamsPanelID = 38; //GroupRecords

	/** IDMGJoinDSParamsPanel ID */
	public static final int IDMGJoinDSParamsPanelID = 39; //JoinDataSources

	/** IDMGMapValParamsPanel ID */
	public static final int IDMGMapValParamsPanelID = 40; //MapValues

	/** IDMGNeuralClassInputFieldsPanel ID */
	public static final int IDMGNeuralClassInputFieldsPanelID = 41;

	/** IDMGNeuralClassModeParamsPanel ID */
	public static final int IDMGNeuralClassModeParamsPanelID = 42;

	/** IDMGNeuralClassTrainParamsPanel ID */
	public static final int IDMGNeuralClassTrainParamsPanelID = 43;

	/** IDMGNeuralPredCatFieldParamsPanel ID */
	public static final int IDMGNeuralPredCatFieldParamsPanelID = 44; //NeuralPrediction

	/** IDMGNeuralPredInputFieldsPanel ID */
	public static final int IDMGNeuralPredInputFieldsPanelID = 45; //NeuralPrediction

	/** IDMGNeuralPredModeParamsPanel ID */
	public static final int IDMGNeuralPredModeParamsPanelID = 46; //NeuralPrediction

	/** IDMGNeuralPredQuantilesPanel ID */
	public static final int IDMGNeuralPredQuantilesPanelID = 47; //NeuralPrediction

	/** IDMGPivotParamsPanel ID */
	public static final int IDMGPivotParamsPanelID = 48; //PivotFieldsToRecords

	/** IDMGRunSQLParamsPanel ID */
	public static final int IDMGRunSQLParamsPanelID = 49; //RunSql

	/** IDMGSeqPattInputFieldsPanel ID */
	public static final int IDMGSeqPattInputFieldsPanelID = 50; //SeqPatterns

	/** IDMGSeqPattParamsPanel ID */
	public static final int IDMGSeqPattParamsPanelID = 51; //SeqPatterns

	/** IDMGSequenceAdditionalParamsPanel ID */
	public static final int IDMGSequenceAdditionalParamsPanelID = 52; //Sequence

	/** IDMGSequenceParamsPanel ID */
	public static final int IDMGSequenceParamsPanelID = 53; //Sequence

	/** IDMGSequenceSettingsPanel ID */
	public static final int IDMGSequenceSettingsPanelID = 54; //Sequence

	/** IDMGStatisticsOrderFieldsPanel ID */
	public static final int IDMGStatisticsOrderFieldsPanelID = 55; //Statistics

	/** IDMGStatFactorAnalysisAddParamsPanel ID */
	public static final int IDMGStatFactorAnalysisAddParamsPanelID = 56; //StatFactorAnalysis

	/** IDMGStatFactorAnalysisOutputDataPanel ID */
	public static final int IDMGStatFactorAnalysisOutputDataPanelID = 57; //StatFactorAnalysis

	/** IDMGStatFactorAnalysisParamsPanel ID */
	public static final int IDMGStatFactorAnalysisParamsPanelID = 58; //StatFactorAnalysis

	/** IDMGStatLinearRegressionAddParamsPanel ID */
	public static final int IDMGStatLinearRegressionAddParamsPanelID = 59; //StatLinearRegression

	/** IDMGStatLinearRegressionOutputFieldsPanel ID */
	public static final int IDMGStatLinearRegressionOutputFieldsPanelID = 60; //StatLinearRegression

	/** IDMGStatLinearRegressionParamsPanel ID */
	public static final int IDMGStatLinearRegressionParamsPanelID = 61; //StatLinearRegression

	/** IDMGStatPrinComAnalysisOutputFieldsPanel ID */
	public static final int IDMGStatPrinComAnalysisOutputFieldsPanelID = 62; //StatPrinComAnalysis

	/** IDMGStatPrinComAnalysisParamsPanel ID */
	public static final int IDMGStatPrinComAnalysisParamsPanelID = 63; //StatPrinComAnalysis

	/** IDMGStatUnivariateCurveAddParamsPanel ID */
	public static final int IDMGStatUnivariateCurveAddParamsPanelID = 64; //StatUnivariateCurve

	/** IDMGStatUnivariateCurveOutputFieldsPanel ID */
	public static final int IDMGStatUnivariateCurveOutputFieldsPanelID = 65; //StatUnivariateCurve

	/** IDMGStatUnivariateCurveParamsPanel ID */
	public static final int IDMGStatUnivariateCurveParamsPanelID = 66; //StatUnivariateCurve

	/** IDMGStatUnivariateOutputFieldsPanel ID */
	public static final int IDMGStatUnivariateOutputFieldsPanelID = 67; //StatUnivariate

	/** IDMGStatUnivariateQuantilesPanel ID */
	public static final int IDMGStatUnivariateQuantilesPanelID = 68; //StatUnivariate

	/** IDMGStatUnivariateSamplePanel ID */
	public static final int IDMGStatUnivariateSamplePanelID = 69; //StatUnivariate

	/** IDMGStatUnivariateStatsPanel ID */
	public static final int IDMGStatUnivariateStatsPanelID = 70; //StatUnivariate

	/** IDMGTaxonomyParamsPanel ID */
	public static final int IDMGTaxonomyParamsPanelID = 71; //Taxonomy

	/** IDMGTimeSeqInputFieldsPanel ID */
	public static final int IDMGTimeSeqInputFieldsPanelID = 72; //SimSeq

	/** IDMGTimeSeqParamsPanel ID */
	public static final int IDMGTimeSeqParamsPanelID = 73; //SimSeq

	/** IDMGTreeClassErrorMatrixPanel ID */
	public static final int IDMGTreeClassErrorMatrixPanelID = 74; //TreeClassification

	/** IDMGTreeClassFieldParamsPanel ID */
	public static final int IDMGTreeClassFieldParamsPanelID = 75; //TreeClassification

	/** IDMGTreeClassModeParamsPanel ID */
	public static final int IDMGTreeClassModeParamsPanelID = 76; //TreeClassification

	/** IDMGValueMappingParamsPanel ID */
	public static final int IDMGValueMappingParamsPanelID = 77; //ValueMapping

	/** IDMGPrefDiagnosticsPanel ID */
	public static final int IDMGPrefDiagnosticsPanelID = 78; //Preferences

	/** IDMGPrefMiscellaneousPanel ID */
	public static final int IDMGPrefMiscellaneousPanelID = 79; //Preferences

	/** IDMGPrefServersPanel ID */
	public static final int IDMGPrefServersPanelID = 80; //Preferences

	/** IDMGSelectMiningFuncPanel ID */
	public static final int IDMGSelectMiningFuncPanelID = 81;

	/** IDMGTreeClassAdvModeParamsPanel ID */
	public static final int IDMGTreeClassAdvModeParamsPanelID = 82;

	/** IDMGBaseSubPanel ID */
	public static final int IDMGBaseSubPanelID = 83;

	/** IDMGClnDataParamsPanel ID */
	public static final int IDMGClnDataParamsPanelID = 84;

	/** IDMGClusterModeAdvancedParamsPanel ID */
	public static final int IDMGClusterModeAdvancedParamsPanelID = 85;

	/** IDMGDRMissValueParamsPanel ID */
	public static final int IDMGDRMissValueParamsPanelID = 86;

	/** IDMGDataFlatFilesPanel ID */
	public static final int IDMGDataFlatFilesPanelID = 87;

	/** IDMGDataFormatSettingsPanel ID */
	public static final int IDMGDataFormatSettingsPanelID = 88;

	/** IDMGMainPanel ID */
	public static final int IDMGMainPanelID = 89;

	/** IDMGPrefDelimitersPanel ID */
	public static final int IDMGPrefDelimitersPanelID = 90;

	/** IDMGRBFPredModeParamsPanel ID */
	public static final int IDMGRBFPredModeParamsPanelID = 91;

	/** IDMGStatCorrMatricesParamsPanel ID */
	public static final int IDMGStatCorrMatricesParamsPanelID = 92;

	/** IDMGSummaryPanel ID */
	public static final int IDMGSummaryPanelID = 93;

	/** IDMGWelcomePanel ID */
	public static final int IDMGWelcomePanelID = 94;

	/** IDMGSelectInputDataPanel ID */
	public static final int IDMGSelectInputDataPanelID = 95;

	/** IDMGSelectProcessingFuncPanel ID */
	public static final int IDMGSelectProcessingFuncPanelID = 96;

	/** IDMGSelectResultPanel ID */
	public static final int IDMGSelectResultPanelID = 97;

	/** IDMGSelectStatsFuncPanel ID */
	public static final int IDMGSelectStatsFuncPanelID = 98;

	/** IDMGSelectTaxonomyPanel ID */
	public static final int IDMGSelectTaxonomyPanelID = 99;

	/** IDMGFlatFileFieldParams2Panel ID */
	public static final int IDMGFlatFileFieldParams2PanelID = 100;

	/** IDMGAssocInputFieldsPanel ID */
	public static final int IDMGAssocInputFieldsPanelID = 101; //Associations

	/** IDMGAssocParamsPanel ID */
	public static final int IDMGAssocParamsPanelID = 102; //Associations

	/** IDMGParallelParamsPanel ID */
	public static final int IDMGParallelParamsPanelID = 103;

	/** IDMGMiningSummaryPanel ID */
	public static final int IDMGMiningSummaryPanelID = 104;



	/**
	 * The panel manager is set first, through the same setter later callers use. The shared image
	 * bundle is then refreshed and the per-view fields are seeded from the defaults. The subtype
	 * flag starts false and the subtype string empty, so precedes sorts a fresh view by its type
	 * string.
	 */
	public IDMGBaseView(IDMBase _proxy, IDMGPanelManager _panelManager) {
		setPanelManager(_panelManager);
		imagesList = Idmg.imagesList;
		proxy = _proxy;
		ivName = DefaultName;
		ivComment = DefaultComment;
		ivCreationTimeStamp = DefaultCreationTimeStamp;
		ivUpdateTimeStamp = DefaultUpdateTimeStamp;
		ivMemorySize = DefaultMemorySize;
		ivWorkingDirectory = DefaultWorkingDirectory;
		advancedMode = Idmg.preferences.showAdvancedPanels;
		ivHasSubType = false;
		ivSubTypeString = DefaultSubTypeString;
	}

	/**
	 * Delegates with a null panel manager; dup builds its copies through the one-argument
	 * constructors of the subclasses.
	 */
	public IDMGBaseView(IDMBase _proxy) {
		this(_proxy, (IDMGPanelManager) null);
	}

	/**
	 * Debug dump to standard output of the proxy reference, name, comment and advanced flag.
	 */
	public void printObject() {
		System.out.println("IDMGBaseView proxy = " + proxy);
		System.out.println("ivName = " + ivName);
		System.out.println("ivComment = " + ivComment);
		System.out.println("AdvancedMode = " + advancedMode);
	}

	public void setProxy(IDMBase proxy) {
		this.proxy = proxy;
	}

	public IDMBase getProxy() {
		return proxy;
	}

	public void setUpdateType(int updateType) {
		this.updateType = updateType;
	}

	public int getUpdateType() {
		return updateType;
	}

	public abstract int getType();

	public abstract String getTypeString();

        /**
         * The flag decides, in precedes, whether type sorting uses the subtype string or
         * getTypeString. dup saves and restores it around createObject.
         */
        public void setSubType(boolean hasSubType) {
		ivHasSubType = hasSubType;
	}

	public boolean hasSubType() {
		return ivHasSubType;
	}

	public void setSubTypeString(String subTypeString) {
		ivSubTypeString = subTypeString;
	}

	public String getSubTypeString() {
		return ivSubTypeString;
	}

	public abstract Image getSmallIcon();

	public abstract Image getLargeIcon();

	public abstract Image getClosedFolderIcon();

	public abstract Image getOpenFolderIcon();

	public abstract Image getLargeFolderIcon();

	/**
	 * Static, so a subclass cannot override it; a subclass can only hide it with its own static
	 * method. A call made through IDMGBaseView always gets null.
	 */
	public static IDMGBaseTaskGuide getTaskGuide(IDMGObservableMiningBase observableMiningBase) {
		return null;
	}

	/**
	 * The base view offers no menu for any invokeType; callers must handle a null return.
	 */
	public PopupMenu getPopupMenu(ActionListener listener, int invokeType) {
		return null;
	}

	public void actionPerformed(ActionEvent aev) {
		return;
	}

	/**
	 * Shows the wait cursor on the application frame while getNotebook searches or builds the
	 * notebook. It shows the notebook only if one came back, then restores the default cursor.
	 */
	public void performDoubleClickAction() {
		Idmg.getAppFrame().setCursor(new Cursor(Cursor.WAIT_CURSOR));
		IDMGBaseNotebook newNotebook = getNotebook();
		if (newNotebook != null)
			newNotebook.show();
		Idmg.getAppFrame().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * The base version builds nothing and returns null whatever the enumeration holds.
	 */
	public static Vector createSettingsList(Enumeration e) {
		return null;
	}
	/**
	 * Empty hooks: change notices and summary requests are ignored unless a subclass supplies a
	 * body.
	 */
	public void objectChanged(IDMGBaseView updatedObject) {
	}
	public void getTextSummaryInfo(Vector borders, Vector fields) {
	}
	public void getGraphicSummaryInfo(Vector bands) {
	}

	/**
	 * Reuses an open notebook when one already displays this view, so double-clicking the same
	 * object twice does not open a second window. The frame returned by Idmg.getAppFrame must be
	 * an IDMGMainPanel, because its windowList field is read directly.
	 */
	public IDMGBaseNotebook getNotebook() {
		// see if the notebook window is already open
		Vector windowList = ((IDMGMainPanel) Idmg.getAppFrame()).windowList;
		int windowCount = windowList.size();
		// Linear scan over every window the main panel tracks. The first matching notebook wins.
		for (int i = 0; i < windowCount; i++) {
			Window window = (Window) windowList.elementAt(i);
			// The Class object is looked up by name once and cached in the static field; later
			// calls reuse it for the isInstance test, which plays the role of instanceof.
			if ((classIDMGBaseNotebook != null
				? classIDMGBaseNotebook
				: (classIDMGBaseNotebook = classForName("IDMGBaseNotebook")))
				.isInstance(window)) {
				// Matching goes through this view's equals overloads, which all compare against
				// this view's proxy by reference. A different view object wrapping the same
				// backend object therefore finds the same notebook.
				if (this.equals(((IDMGBaseNotebook) window).getViewObject())) {
					return ((IDMGBaseNotebook) window);
				}
			}
		}
		// a notebook was not found for this view object, create a new one
		return (new IDMGBaseNotebook(this));
	}

	/**
	 * Defaults of 2 and 3 task-guide panels apply to every view type that does not supply its own
	 * numbers.
	 */
	public int getMinNumTaskGuidePanels() {
		return 2;
	}

	public int getMaxNumTaskGuidePanels() {
		return 3;
	}

	/**
	 * Returns a new empty Vector on each call, so callers may modify the result freely.
	 */
	public Vector getNotebookLabels() {
		return new Vector();
	}

	/**
	 * Single factory behind getTaskGuidePanel, getNotebookPanel and getPanel. The base returns
	 * null, so all three yield null for a view that supplies no panels.
	 */
	public IDMGBaseSubPanel createPanel(int panelType) {
		return null;
	}

	public IDMGBaseSubPanel getTaskGuidePanel(int intPage) {
		// For now create the panel here
		return (createPanel(intPage));
	}

	/**
	 * Final, so the page-to-panel offset holds for every view: notebook page 0 maps to panel 1,
	 * page 1 to panel 2, and so on. Panel 0 is left for the task guide, which getTaskGuidePanel
	 * requests directly.
	 */
	public final IDMGBaseSubPanel getNotebookPanel(int intPage) {
		// For now create the panel here
		return (createPanel(intPage + 1)); // skip task page panel
	}

	public IDMGBaseSubPanel getPanel(int intPage) {
		// For now create the panel here
		return (createPanel(intPage));
	}

	public void setPanelManager(IDMGPanelManager _pm) {
		panelManager = _pm;
	}

	public IDMGPanelManager getPanelManager() {
		return panelManager;
	}

	/**
	 * Zero panels and a null active group are the base answers for a view without panels.
	 */
	public int getMaxNumPanels() {
		return 0;
	}

	public int[] getActivePanelGroup() {
		return null;
	}

	/**
	 * The base get, update and getDefaults do no work and report 1; dup treats 1, like 0, as a
	 * success code from createObject.
	 */
	public int get() {
		return 1;
	}

	public int update() {
		return 1;
	}

	public int getDefaults() {
		return 1;
	}

	/**
	 * Empty hook that receives field lists from before and after a change; the base does no
	 * checking.
	 */
	protected void validateFields(Vector beforeFields, Vector afterFields) {
	}

	/**
	 * dup depends on an implementation storing the newly created backend object in proxy; dup
	 * reads that field right after this call. A return of 0 or 1 counts as success there.
	 */
	public abstract int createObject();

	/**
	 * The base reports 1 without deleting anything, and deleteViewObject is an empty hook.
	 */
	public int deleteObject() {
		return 1;
	}

	public void deleteViewObject() {
	}

	/**
	 * The fields are copied directly rather than through setName, so the backend object is not
	 * asked to rename itself a second time. Timestamps and the proxy stay as they were.
	 */
	public void viewRenamed(IDMGBaseView updatedObject) {
		// update ivName and ivComment
		ivName = updatedObject.ivName;
		ivComment = updatedObject.ivComment;

	}

	public String getName() {
		return ivName;
	}

	public String getComment() {
		return ivComment;
	}

	/**
	 * With a proxy present, the rename goes to the backend first, through a cast to
	 * IDMMiningClass, and only a return code of 0 updates ivName. A nonzero code goes to
	 * IDMGException.checkRC; if that returns normally, the old name is kept. With no proxy, rc
	 * stays 0 and the name changes locally only.
	 */
	public void setName(String name) {
		int rc = 0;
		if (proxy != null) {
			rc = ((IDMMiningClass) proxy).setName(name);
			if (rc != 0) {
				IDMGException.checkRC(rc); /* Error */
			}
		}
		if (rc == 0)
			this.ivName = name;
	}

	/**
	 * Unlike setName, this touches only the view's field; the backend object is not updated.
	 */
	public void setComment(String comment) {
		this.ivComment = comment;
	}

	public String getCreationTimeStamp() {
		return ivCreationTimeStamp;
	}

	public String getModifiedTimeStamp() {
		return ivUpdateTimeStamp;
	}

	/**
	 * Every view reports the same fixed size of 256, whatever it holds.
	 */
	public int getSize() {
		return 256;
	}

	/**
	 * The base view is a plain, non-runnable leaf that is never running; the three flags are
	 * constant here.
	 */
	public boolean isFolder() {
		return false;
	}

	public boolean isRunnable() {
		return false;
	}

	public boolean isRunning() {
		return false;
	}

	/**
	 * Reads the platform code from IDMBase each time and caches it in the shared static, so every
	 * view sees the latest value.
	 */
	public int getPlatform() {
		cvPlatform = IDMBase.getPlatform();
		return cvPlatform;
	}

        /**
         * Calls getPlatform only to refresh cvPlatform. Four specific platform codes count as
         * parallel; every other code, including any unknown one, gives false.
         */
        public boolean isParallel() {
                getPlatform();
                if (cvPlatform == 4 || cvPlatform == 5 ||
                    cvPlatform == 8 || cvPlatform == 9) {
                        return true;
                }
                return false;
        }

	/**
	 * Two views are equal when they wrap the very same proxy object, so two views that both have a
	 * null proxy also compare equal.
	 */
	public boolean equals(IDMGBaseView objectView) {
		if (proxy != objectView.proxy)
			return false;
		return true;
	}
	/**
	 * Overrides Object.equals with the same proxy-identity rule; any argument that is not a view,
	 * including null, gives false.
	 */
	public boolean equals(Object objectView) {
		if (objectView instanceof IDMGBaseView) {
			if (this.proxy != ((IDMGBaseView) objectView).proxy)
				return false;
			return true;
		}
		else {
			return false;
		}
	}
	/**
	 * Compares a raw backend object against this view's proxy by reference, so a view can be
	 * matched directly against a table entry.
	 */
	public boolean equals(IDMBase object) {
		if (proxy != object)
			return false;
		return true;
	}

	/**
	 * True exactly when no proxy is attached, whatever the name or comment fields hold.
	 */
	public boolean isEmpty() {
		if (proxy != null)
			return false;
		return true;
	}

	/**
	 * Package-private, and the base body ignores the new mode, so advancedMode keeps its
	 * constructor value unless a subclass changes it.
	 */
	void setAdvancedMode(boolean newMode) {
	}

	public boolean isAdvancedMode() {
		return advancedMode;
	}

	/**
	 * The base view has no copy and returns null; dup is the static route for cloning.
	 */
	public IDMGBaseView copy() {
		return null;
	}
	/**
	 * Duplicate the IDMGBaseView object
	 */
	public static IDMGBaseView dup(
		IDMGBaseView thisView,
		boolean newProxy) {
		// Builds a second view for the same kind of object. Without newProxy, the copy wraps the
		// same backend object. With newProxy, a new backend object is created under a unique name
		// while thisView is left with its original name, proxy and subtype data.
		IDMGBaseView newView;
		// Defaults to the current proxy, so when newProxy is false the switch below wraps the
		// existing backend object.
		IDMBase newProxyObject = thisView.proxy;
		IDMBase oldProxyObject = null;
		Hashtable proxyTable; // table of objects with the same view type as this one
		// Starts at 0 so the switch runs when no new proxy is requested.
		int newRC = 0;
		String thisName, newName;
		boolean oldHasSubType;
		String oldSubTypeString;
		int newNumber;

		int thisType = thisView.getType();

		// if a new proxy was requested, set a new name and a new proxy
		if (newProxy) {
			// Suffixes start at 1 and climb until no object of this type in the current mining
			// base has the name. For example, with "Sales:1" and "Sales:2" already present, the
			// loop tries ":1" and ":2" and settles on "Sales:3".
			newNumber = 1;

			// The lookup covers only objects of the same view type, so a name used by a different
			// type does not count as a clash.
			proxyTable = getProxiesByViewType(thisView.getType());
			thisName = thisView.getName();
			newName = thisName + ":" + newNumber;
			boolean duplicateName = true;
			// Ends once a free name is found; the table is finite, so some suffix is always free.
			while (duplicateName == true) {
				if (proxyTable.containsKey(newName)) {
					newNumber++;
					newName = thisName + ":" + newNumber;
				}
				else {
					duplicateName = false;
				}
			}

			// save device type sub information
			oldHasSubType = thisView.hasSubType();
			oldSubTypeString = thisView.getSubTypeString();

			// change the name in the view and then use that to build a proxy
			thisView.ivName = newName;
			oldProxyObject = thisView.proxy;
			newRC = 0;
			// Results take a different createObject that is handed the existing IDMResult, so the
			// new result is derived from the current one rather than built only from view fields.
			if (thisType == IDMGBaseView.RESULTS) {
				newRC = ((IDMGResultView) thisView).createObject((IDMResult) thisView.proxy);
			}
			else {
				newRC = thisView.createObject();
			}
			thisView.ivName = thisName;
			// The new backend object is picked up from the field createObject filled in, before
			// the old proxy is put back.
			newProxyObject = thisView.proxy;

			// restore device type sub information
			thisView.proxy = oldProxyObject;
			thisView.ivHasSubType = oldHasSubType;
			thisView.ivSubTypeString = oldSubTypeString;
		}

		// if the proxy was successfully used or copied,
		// figure out what type of view to instantiate
		if ((newRC == 0) || (newRC == 1)) {
			// Each case casts the proxy to the backend class for that type and wraps it in the
			// matching view class; a proxy of the wrong class raises ClassCastException here. The
			// STATISTICS case builds an IDMGStatisticsSettingsView from an
			// IDMStatCrossCorrelation.
			switch (thisType) {
				case IDMGBaseView.DATA :
					newView = new IDMGDataView((IDMData) newProxyObject);
					break;
				case IDMGBaseView.DISCRETIZATION :
					newView =
						new IDMGDiscretizationView((IDMDiscretization) newProxyObject);
					break;
				case IDMGBaseView.MINING_ALGORITHM :
					newView = new IDMGMiningView((IDMSettings) newProxyObject);
					break;
				case IDMGBaseView.NAME_MAPPING :
					newView =
						new IDMGNameMappingView((IDMNameMapping) newProxyObject);
					break;
				case IDMGBaseView.PROCESSING :
					newView =
						new IDMGProcessingSettingsView((IDMProcessingSettings) newProxyObject);
					break;
				case IDMGBaseView.RESULTS :
					newView = new IDMGResultView((IDMResult) newProxyObject);
					break;
				case IDMGBaseView.SEQUENCE :
					newView = new IDMGSequenceView((IDMSequence) newProxyObject);
					break;
				case IDMGBaseView.STATISTICS :
					newView =
						new IDMGStatisticsSettingsView(
							(IDMStatCrossCorrelation) newProxyObject);
					break;
				case IDMGBaseView.TAXONOMY :
					newView = new IDMGTaxonomyView((IDMTaxonomy) newProxyObject);
					break;
				case IDMGBaseView.VALUE_MAPPING :
					newView =
						new IDMGValueMappingView((IDMValueMapping) newProxyObject);
					break;
				case IDMGBaseView.ASSOCIATIONS :
					newView =
						new IDMGAssocSettingsView((IDMAssocSettings) newProxyObject);
					break;
				case IDMGBaseView.CLASSIFICATION :
					newView =
						new IDMGClassifySettingsView((IDMClassifySettings) newProxyObject);
					break;
				case IDMGBaseView.CLUSTERING :
					newView =
						new IDMGClusteringSettingsView((IDMClusteringSettings) newProxyObject);
					break;
				case IDMGBaseView.SEQUENTIAL_PATTERNS :
					newView =
						new IDMGSeqPatternSettingsView((IDMSeqPatternSettings) newProxyObject);
					break;
				case IDMGBaseView.SIMILAR_TIME_SEQUENCE :
					newView =
						new IDMGSimSeqSettingsView((IDMSimSeqSettings) newProxyObject);
					break;
				case IDMGBaseView.PREDICTION :
					newView =
						new IDMGPredictionSettingsView((IDMPredictionSettings) newProxyObject);
					break;
				case IDMGBaseView.AGGREGATE_VALUES :
					newView =
						new IDMGAggregateValuesView((IDMAggregateValues) newProxyObject);
					break;
				case IDMGBaseView.CALCULATE_VALUES :
					newView =
						new IDMGCalculateValuesView((IDMCalculateValues) newProxyObject);
					break;
				case IDMGBaseView.CLEANUP_DATA_SOURCES :
					newView =
						new IDMGCleanUpDataSourcesView((IDMCleanUpDataSources) newProxyObject);
					break;
				case IDMGBaseView.CONVERT :
					newView =
						new IDMGConvertToLowercaseOrUppercaseView((IDMConvertToLowercaseOrUppercase)
							newProxyObject);
					break;
				case IDMGBaseView.COPY_RECORDS_TO_FILE :
					newView =
						new IDMGCopyRecordsToFileView((IDMCopyRecordsToFile) newProxyObject);
					break;
				case IDMGBaseView.DISCARD_MISSING_VALUES :
					newView =
						new IDMGDiscardRecordsWithMissingValuesView((IDMDiscardRecordsWithMissingValues)
							newProxyObject);
					break;
				case IDMGBaseView.DISCRETIZATION_INTO_QUANTILES :
					newView =
						new IDMGDiscretizationIntoQuantilesView((IDMDiscretizationIntoQuantiles)
							newProxyObject);
					break;
				case IDMGBaseView.DISCRETIZATION_USING_RANGES :
					newView =
						new IDMGDiscretizationUsingRangesView((IDMDiscretizationUsingRanges)
							newProxyObject);
					break;
				case IDMGBaseView.ENCODE_MISSING_VALUES :
					newView =
						new IDMGEncodeMissingValuesView((IDMEncodeMissingValues)
							newProxyObject);
					break;
				case IDMGBaseView.ENCODE_NONVALID_VALUES :
					newView =
						new IDMGEncodeNonvalidValuesView((IDMEncodeNonvalidValues)
							newProxyObject);
					break;
				case IDMGBaseView.FILTER_FIELDS :
					newView =
						new IDMGFilterFieldsView((IDMFilterFields) newProxyObject);
					break;
				case IDMGBaseView.FILTER_RECORDS :
					newView =
						new IDMGFilterRecordsView((IDMFilterRecords) newProxyObject);
					break;
				case IDMGBaseView.FILTER_RECORDS_USING_VALUE_SET :
					newView =
						new IDMGFilterRecordsUsingAValueSetView((IDMFilterRecordsUsingAValueSet)
							newProxyObject);
					break;
				case IDMGBaseView.GET_RANDOM_SAMPLE :
					newView =
						new IDMGGetRandomSampleView((IDMGetRandomSample) newProxyObject);
					break;
				case IDMGBaseView.GROUP_RECORDS :
					newView = new IDMGGroupRecordsView((IDMGroupRecords) newProxyObject);
					break;
				case IDMGBaseView.JOIN_DATA_SOURCES :
					newView =
						new IDMGJoinDataSourcesView((IDMJoinDataSources) newProxyObject);
					break;
				case IDMGBaseView.MAP_VALUES :
					newView = new IDMGMapValuesView((IDMMapValues) newProxyObject);
					break;
				case IDMGBaseView.PIVOT_FIELDS_TO_RECORDS :
					newView =
						new IDMGPivotFieldsToRecordsView((IDMPivotFieldsToRecords) newProxyObject);
					break;
				case IDMGBaseView.RUN_SQL :
					newView = new IDMGRunSQLView((IDMRunSQL) newProxyObject);
					break;
				case IDMGBaseView.STAT_CORR_MATRICES :
					newView =
						new IDMGStatCorrMatricesView((IDMStatCorrMatrices) newProxyObject);
					break;
				case IDMGBaseView.STAT_CROSS_CORR :
					newView =
						new IDMGStatCrossCorrelationView((IDMStatCrossCorrelation) newProxyObject);
					break;
				case IDMGBaseView.DESC_QUANT_SAMPLE :
					newView =
						new IDMGDescQuantSampleSettingsView((IDMDescQuantSampleSettings) newProxyObject);
					break;
				case IDMGBaseView.STAT_FACTOR_ANALYSIS :
					newView =
						new IDMGStatFactorAnalysisView((IDMStatFactorAnalysis) newProxyObject);
					break;
				case IDMGBaseView.STAT_LINEAR_REGRESSION :
					newView =
						new IDMGStatLinearRegressionView((IDMStatLinearRegression) newProxyObject);
					break;
				case IDMGBaseView.STAT_PRIN_COM_ANALYSIS :
					newView =
						new IDMGStatPrinComAnalysisView((IDMStatPrinComAnalysis) newProxyObject);
					break;
				case IDMGBaseView.STAT_UNIVARIATE_CURVE :
					newView =
						new IDMGStatUnivariateCurveView((IDMStatUnivariateCurve) newProxyObject);
					break;
				case IDMGBaseView.TAXONOMY_RELATION :
					newView =
						new IDMGTaxonomyRelationView((IDMTaxonomyRelation) newProxyObject);
					break;
				// A type code with no case, such as PREFERENCES, ITEM_CATEGORY or
				// TAXONOMY_RELATION, is reported on standard output and yields null instead of a
				// view.
				default :
					System.out.println(
						"Error creating View copy -- invalid object type");
					newView = null;
					break;
			}
		}
		else {
			newView = null;
		}

		return newView;
	}

	/**
	 * returns the Hashtable of IDMBase objects of a type indicated by a view type
	 */
	public static Hashtable getProxiesByViewType(int viewType) {
		// Looks up the current mining base on each call, so the table reflects whichever base is
		// active now. dup checks candidate names against this table's keys.
		IDMGObservableMiningBase currentObservableMiningBase =
			Idmg.getCurrentObservableMiningBase();
		Hashtable proxyTable = null;

		// Each case returns the mining base's collection for that type. MINING_ALGORITHM,
		// PROCESSING, STATISTICS, PREFERENCES and ITEM_CATEGORY have no case.
		switch (viewType) {
			case IDMGBaseView.DATA :
				proxyTable = currentObservableMiningBase.getDataObjects();
				break;
			case IDMGBaseView.DISCRETIZATION :
				proxyTable = currentObservableMiningBase.getDiscretizations();
				break;
			case IDMGBaseView.NAME_MAPPING :
				proxyTable = currentObservableMiningBase.getNameMappings();
				break;
			case IDMGBaseView.RESULTS :
				proxyTable = currentObservableMiningBase.getResults();
				break;
			case IDMGBaseView.SEQUENCE :
				proxyTable = currentObservableMiningBase.getSequences();
				break;
			case IDMGBaseView.TAXONOMY :
				proxyTable = currentObservableMiningBase.getTaxonomies();
				break;
			case IDMGBaseView.VALUE_MAPPING :
				proxyTable = currentObservableMiningBase.getValueMappings();
				break;
			case IDMGBaseView.ASSOCIATIONS :
				proxyTable = currentObservableMiningBase.getAssociationsSettings();
				break;
			case IDMGBaseView.CLASSIFICATION :
				proxyTable = currentObservableMiningBase.getClassifySettings();
				break;
			case IDMGBaseView.CLUSTERING :
				proxyTable = currentObservableMiningBase.getClusteringSettings();
				break;
			case IDMGBaseView.SEQUENTIAL_PATTERNS :
				proxyTable = currentObservableMiningBase.getSeqPatternSettings();
				break;
			case IDMGBaseView.SIMILAR_TIME_SEQUENCE :
				proxyTable = currentObservableMiningBase.getSimSeqSettings();
				break;
			case IDMGBaseView.PREDICTION :
				proxyTable = currentObservableMiningBase.getPredictionSettings();
				break;
			case IDMGBaseView.AGGREGATE_VALUES :
				proxyTable = currentObservableMiningBase.getAggregateValues();
				break;
			case IDMGBaseView.CALCULATE_VALUES :
				proxyTable = currentObservableMiningBase.getCalculateValues();
				break;
			case IDMGBaseView.CLEANUP_DATA_SOURCES :
				proxyTable = currentObservableMiningBase.getCleanupDataSources();
				break;
			case IDMGBaseView.CONVERT :
				proxyTable =
					currentObservableMiningBase.getConvertToLowercaseOrUppercase();
				break;
			case IDMGBaseView.COPY_RECORDS_TO_FILE :
				proxyTable = currentObservableMiningBase.getCopyRecordsToFile();
				break;
			case IDMGBaseView.DISCARD_MISSING_VALUES :
				proxyTable =
					currentObservableMiningBase.getDiscardRecordsWithMissingValues();
				break;
			case IDMGBaseView.DISCRETIZATION_INTO_QUANTILES :
				proxyTable =
					currentObservableMiningBase.getDiscretizationIntoQuantiles();
				break;
			case IDMGBaseView.DISCRETIZATION_USING_RANGES :
				proxyTable = currentObservableMiningBase.getDiscretizationUsingRanges();
				break;
			case IDMGBaseView.ENCODE_MISSING_VALUES :
				proxyTable = currentObservableMiningBase.getEncodeMissingValues();
				break;
			case IDMGBaseView.ENCODE_NONVALID_VALUES :
				proxyTable = currentObservableMiningBase.getEncodeNonvalidValues();
				break;
			case IDMGBaseView.FILTER_FIELDS :
				proxyTable = currentObservableMiningBase.getFilterFields();
				break;
			case IDMGBaseView.FILTER_RECORDS :
				proxyTable = currentObservableMiningBase.getFilterRecords();
				break;
			case IDMGBaseView.FILTER_RECORDS_USING_VALUE_SET :
				proxyTable =
					currentObservableMiningBase.getFilterRecordsUsingAValueSet();
				break;
			case IDMGBaseView.GET_RANDOM_SAMPLE :
				proxyTable = currentObservableMiningBase.getRandomSample();
				break;
			case IDMGBaseView.GROUP_RECORDS :
				proxyTable = currentObservableMiningBase.getGroupRecords();
				break;
			case IDMGBaseView.JOIN_DATA_SOURCES :
				proxyTable = currentObservableMiningBase.getJoinDataSources();
				break;
			case IDMGBaseView.MAP_VALUES :
				proxyTable = currentObservableMiningBase.getMapValues();
				break;
			case IDMGBaseView.PIVOT_FIELDS_TO_RECORDS :
				proxyTable = currentObservableMiningBase.getPivotFieldsToRecords();
				break;
			case IDMGBaseView.RUN_SQL :
				proxyTable = currentObservableMiningBase.getRunSql();
				break;
			case IDMGBaseView.STAT_CORR_MATRICES :
				proxyTable = currentObservableMiningBase.getStatCorrMatrices();
				break;
			case IDMGBaseView.STAT_CROSS_CORR :
				proxyTable = currentObservableMiningBase.getStatCrossCorrelation();
				break;
			case IDMGBaseView.DESC_QUANT_SAMPLE :
				proxyTable = currentObservableMiningBase.getDescQuantSampleSettings();
				break;
			case IDMGBaseView.STAT_FACTOR_ANALYSIS :
				proxyTable = currentObservableMiningBase.getStatFactorAnalysis();
				break;
			case IDMGBaseView.STAT_LINEAR_REGRESSION :
				proxyTable = currentObservableMiningBase.getStatLinearRegression();
				break;
			case IDMGBaseView.STAT_PRIN_COM_ANALYSIS :
				proxyTable = currentObservableMiningBase.getStatPrinComAnalysis();
				break;
			case IDMGBaseView.STAT_UNIVARIATE_CURVE :
				proxyTable = currentObservableMiningBase.getStatUnivariateCurve();
				break;

			case IDMGBaseView.TAXONOMY_RELATION :
				proxyTable = currentObservableMiningBase.getTaxonomyRelations();
				break;
			// Any type without a case gets a fresh empty table. dup's containsKey check then finds
			// no clash, and the first suffix, ":1", is chosen.
			default :
				proxyTable = new Hashtable();
				break;
		}

		return (proxyTable);
	}

	/**
	 * Translates the mining base's numeric object kinds into this class's view type codes. For
	 * example, mining base kind 14 becomes SEQUENCE (6) and 42 becomes RESULTS (5). Kind 0, 41 and
	 * any value not listed give -1.
	 */
	public static int convertMbTypeToViewType(int mbType) {
		int returnType = -1;

		switch (mbType) {
			case 0 :
				returnType = -1;
				break;
			case 1 :
				returnType = IDMGBaseView.DATA;
				break;
			case 2 :
				returnType = IDMGBaseView.NAME_MAPPING;
				break;
			case 3 :
				returnType = IDMGBaseView.TAXONOMY;
				break;
			case 4 :
				returnType = IDMGBaseView.ITEM_CATEGORY;
				break;
			case 5 :
				returnType = IDMGBaseView.TAXONOMY_RELATION;
				break;
			case 6 :
				returnType = IDMGBaseView.VALUE_MAPPING;
				break;
			case 7 :
				returnType = IDMGBaseView.DISCRETIZATION;
				break;
			case 8 :
				returnType = IDMGBaseView.ASSOCIATIONS;
				break;
			case 9 :
				returnType = IDMGBaseView.SEQUENTIAL_PATTERNS;
				break;
			case 10 :
				returnType = IDMGBaseView.SIMILAR_TIME_SEQUENCE;
				break;
			case 11 :
				returnType = IDMGBaseView.CLASSIFICATION;
				break;
			case 12 :
				returnType = IDMGBaseView.CLUSTERING;
				break;
			case 13 :
				returnType = IDMGBaseView.PREDICTION;
				break;
			case 14 :
				returnType = IDMGBaseView.SEQUENCE;
				break;
			case 15 :
				returnType = IDMGBaseView.COPY_RECORDS_TO_FILE;
				break;
			case 16 :
				returnType = IDMGBaseView.AGGREGATE_VALUES;
				break;
			case 17 :
				returnType = IDMGBaseView.FILTER_FIELDS;
				break;
			case 18 :
				returnType = IDMGBaseView.CLEANUP_DATA_SOURCES;
				break;
			case 19 :
				returnType = IDMGBaseView.CALCULATE_VALUES;
				break;
			case 20 :
				returnType = IDMGBaseView.DISCRETIZATION_INTO_QUANTILES;
				break;
			case 21 :
				returnType = IDMGBaseView.DISCARD_MISSING_VALUES;
				break;
			case 22 :
				returnType = IDMGBaseView.DISCRETIZATION_USING_RANGES;
				break;
			case 23 :
				returnType = IDMGBaseView.ENCODE_MISSING_VALUES;
				break;
			case 24 :
				returnType = IDMGBaseView.ENCODE_NONVALID_VALUES;
				break;
			case 25 :
				returnType = IDMGBaseView.FILTER_RECORDS_USING_VALUE_SET;
				break;
			case 26 :
				returnType = IDMGBaseView.GROUP_RECORDS;
				break;
			case 27 :
				returnType = IDMGBaseView.RUN_SQL;
				break;
			case 28 :
				returnType = IDMGBaseView.JOIN_DATA_SOURCES;
				break;
			case 29 :
				returnType = IDMGBaseView.CONVERT;
				break;
			case 30 :
				returnType = IDMGBaseView.PIVOT_FIELDS_TO_RECORDS;
				break;
			case 31 :
				returnType = IDMGBaseView.FILTER_RECORDS;
				break;
			case 32 :
				returnType = IDMGBaseView.GET_RANDOM_SAMPLE;
				break;
			case 33 :
				returnType = IDMGBaseView.MAP_VALUES;
				break;
			case 34 :
				returnType = IDMGBaseView.DESC_QUANT_SAMPLE;
				break;
			case 35 :
				returnType = IDMGBaseView.STAT_CORR_MATRICES;
				break;
			case 36 :
				returnType = IDMGBaseView.STAT_CROSS_CORR;
				break;
			case 37 :
				returnType = IDMGBaseView.STAT_FACTOR_ANALYSIS;
				break;
			case 38 :
				returnType = IDMGBaseView.STAT_LINEAR_REGRESSION;
				break;
			case 39 :
				returnType = IDMGBaseView.STAT_PRIN_COM_ANALYSIS;
				break;
			case 40 :
				returnType = IDMGBaseView.STAT_UNIVARIATE_CURVE;
				break;
			case 42 :
				returnType = IDMGBaseView.RESULTS;
				break;
			default :
				// Do nothing
				break;
		}
		return (returnType);
	}

	/**
	 * Sort the IDMGBaseView vector
	 */
	public static void sortViews(Vector list, int sortBy) {
		// Sorts the vector in place by the key that sortBy selects in precedes. An empty or
		// one-element list gives an end index at or below 0, so quickSort does nothing.
		quickSort(list, 0, (list.size() - 1), sortBy);
	}

	private static void quickSort(
		Vector list,
		int startIndex,
		int endIndex,
		int sortBy) {
		// With no collator, the method returns at once, so the list is left in its current order.
		if (Idmg.getCollator() == null)
			return;

		int i = startIndex;
		int j = endIndex;
		if (endIndex > startIndex) { // pointers haven't crossed
			// The pivot is the middle element itself, not its index, so swaps that move it do not
			// change the value partitioning is measured against. Pointers i and j then close in
			// from both ends.
			IDMGBaseView pivotElement = (IDMGBaseView) list.elementAt((startIndex + endIndex) / 2);
			// Start partitioning
			while (i <= j) {
				// bounds checks on i and j prevent possible overrun
				while ((i < endIndex) && (precedes((IDMGBaseView) list.elementAt(i), pivotElement, sortBy)))
					i++;
				// Scanning stops at elements equal to the pivot, because precedes is false for
				// equal keys, so runs of equal names still get swapped and both pointers keep
				// moving.
				while ((j > startIndex) && (precedes(pivotElement, (IDMGBaseView) list.elementAt(j), sortBy)))
					j--;
				// Trace with names c, a, b: the pivot is a; i stops at c, j walks down to a, and
				// the swap gives a, c, b with i=1, j=0. The right half [1,2] then has pivot c and
				// swaps into a, b, c.
				if (i <= j) {
					Object temp = list.elementAt(i);
					list.setElementAt(list.elementAt(j), i);
					list.setElementAt(temp, j);
					i++;
					j--;
				}
			}

			// Finished Partition, do recursive call with result
			if (startIndex < j)
				quickSort(list, startIndex, j, sortBy);
			// Each half is sorted only if it still holds two or more elements; the range between j
			// and i is already in place.
			if (i < endIndex)
				quickSort(list, i, endIndex, sortBy);
		}
	}

	/**
	 * Strict less-than on one string key per view, compared through the collator: 0 uses the name,
	 * 1 the type, 2 the comment, 3 the creation timestamp, and any other value the modified
	 * timestamp.
	 */
	private static boolean precedes(IDMGBaseView v1, IDMGBaseView v2, int sortBy) {
		Idmg.getCollator();
		String k1 = null;
		String k2 = null;
		// 0 = name, 1 = type, 2 = comment, 3 = creation date, otherwise modified date
		switch (sortBy) {
			case 0 :
				k1 = v1.getName();
				k2 = v2.getName();
				break;
			case 1 :
				// The choice between subtype strings and type strings follows v1 alone, and both
				// keys are then taken the same way.
				if (v1.hasSubType()) {
					k1 = v1.getSubTypeString();
					k2 = v2.getSubTypeString();
				}
				else {
					k1 = v1.getTypeString();
					k2 = v2.getTypeString();
				}
				break;
			case 2 :
				k1 = v1.getComment();
				k2 = v2.getComment();
				break;
			case 3 :
				k1 = v1.getCreationTimeStamp();
				k2 = v2.getCreationTimeStamp();
				break;
			default :
				k1 = v1.getModifiedTimeStamp();
				k2 = v2.getModifiedTimeStamp();
				break;
		}
		// Only a negative comparison counts, so equal keys never precede one another.
		if (Idmg.compareWithCollKeys(k1, k2) < 0)
			return true;
		return false;
	}
	/**
	 * Converts the checked ClassNotFoundException into the unchecked NoClassDefFoundError, so
	 * callers such as the check in getNotebook need no try block.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		}
		catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	/**
	 * Same lookup under a second name.
	 */
	static Class class$(String className) { return classForName(className); }
	/**
	 * Filled the first time getNotebook needs it and reused after that; being static, the cache is
	 * shared by all views.
	 */
	static Class classIDMGBaseNotebook;
	static Class classIDMBase;
}

/*
 * Connects one stored clustering-settings object, reached through the proxy field, with the panels
 * that edit it. The constructor seeds every field with defaults and, when a proxy is given, loads
 * the stored values through get(). Panels then change the fields, and update() or createObject()
 * writes them back. The same fields decide which panels appear in getActivePanelGroup(), whose
 * indices createPanel() and getNotebookLabels() map to panels and tab labels, and they also feed
 * the text and graphic summaries. Most proxy calls return an int code: zero is success, 1 is
 * passed to IDMGException.checkRC and then treated as non-fatal, and any other non-zero code is
 * passed to checkRC and returned at once.
 */
import java.awt.Frame;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/** IDMGClusteringSettingsView
 *
 */
public class IDMGClusteringSettingsView 
	extends IDMGMiningView
{

	//---- Miscellaneous Constants ----------------------------------------------

	// Name String
	static String nameString = new String(Idmg.getMsg(6539));
	/**
	 * getTypeString() chooses between nameString, this name and nameStringNeural according to
	 * ivMbType.
	 */
	static String nameStringDemo = new String(Idmg.getMsg(8151));
	static String nameStringNeural  = new String(Idmg.getMsg(8152));

	//--------------------------------------------------------------------------
	//- Accessible Public Methods
	//--------------------------------------------------------------------------
	/** getType
	 */
	public int getType()
	{
		// Returns CLUSTERING whatever subtype get() later passes to setMbType().
		return CLUSTERING;
	}

	/** getTypeString
	 */
	public String getTypeString()
	{
		String sReturnString = new String("");

		// An ivMbType of 16 selects the neural name and 17 the demo name; every other value falls
		// through to nameString.
		switch (ivMbType) {
			case 16:
					sReturnString = nameStringNeural;
					break;
			case 17:
					sReturnString = nameStringDemo;
					break;
			default:
					sReturnString = nameString;
					break;
		}

		return sReturnString;
	}

	/**
	 *@ return Int
	 */
	public int getClusType() {
		return ivClusType;
	}

	/**
	 *@ param Int
	 *@ return void
	 */
	public void setClusType(int type) {
		ivClusType = type;
	}

	//--------------------------------------------------------------------------
	//- Class Variables 
	//--------------------------------------------------------------------------

	// Default Values
	public final int DefaultClusType = 1;
	/**
	 * These defaults are per-instance final fields, and the constructor assigns them to the iv
	 * fields. The Vector and Hashtable fields therefore start out as the very same objects as
	 * their Default counterparts, not as copies.
	 */
	public final int DefaultUseMode = 0;
	public final Vector DefaultActiveFields = new Vector();
	public final Vector DefaultSupplementaryFields = new Vector();
	public final Vector DefaultOutputFields = new Vector();
	public final String DefaultClusterField = new String("");
	public final String DefaultScoreField = new String("");
	public final String DefaultConfidenceField = new String("");
	public final String DefaultSecondClusterField = new String("");
	public final String DefaultSecondScoreField = new String("");
	public final int DefaultMaxNumberOfClusters = 9;
	public final int DefaultMaxNumberOfPasses = 2;
	public final int DefaultNeuralMaxNumberOfPasses = 5;
	public final int DefaultTreatmentOfOutliers = 2;
	public final String DefaultClusterResult = new String("");
	public final Hashtable DefaultClusFieldParams = new Hashtable();
	public final double DefaultSimilarityThreshold = .5;
	public final Vector DefaultKeyFields = new Vector();
	public final double DefaultAccuracy = 2;
	public final int DefaultNPara = 10000;
	public final int DefaultNStripe = 1;
	public final int DefaultNSpan = 1440;
	public final int DefaultNetworkModel = 0;
	public final boolean DefaultNormalizeData = true;
	public final int DefaultNbOfNetworkRows = 3;
	public final int DefaultNbOfNetworkColumns = 3;

	//--------------------------------------------------------------------------
	//- Constructors
	//--------------------------------------------------------------------------

	/** IDMGClusteringSettingsView
	 */
	IDMGClusteringSettingsView(IDMClusteringSettings p)
	{
		super(p);

		// Initialize Instance Variables
		ivMbType = CLUSTERING;
		// Every field is seeded before get() runs, so a null proxy or a failed read still leaves a
		// complete set of values.
		ivClusType = DefaultClusType;
		ivUseMode = DefaultUseMode;
		ivActiveFields = DefaultActiveFields;
		ivSupplementaryFields = DefaultSupplementaryFields;
		ivOutputFields = DefaultOutputFields;
		ivClusterField = DefaultClusterField;
		ivScoreField = DefaultScoreField;
		ivConfidenceField = DefaultConfidenceField;
		ivSecondClusterField = DefaultSecondClusterField;
		ivSecondScoreField = DefaultSecondScoreField;
		ivMaxNumberOfClusters = DefaultMaxNumberOfClusters;
		ivMaxNumberOfPasses = DefaultMaxNumberOfPasses;
		ivTreatmentOfOutliers = DefaultTreatmentOfOutliers;
		ivClusterResult = DefaultClusterResult;
		ivClusFieldParams = DefaultClusFieldParams;
		ivSimilarityThreshold = DefaultSimilarityThreshold;
		ivKeyFields = DefaultKeyFields;
		ivAccuracy = DefaultAccuracy;
		ivNPara = DefaultNPara;
		ivNStripe = DefaultNStripe;
		ivNSpan = DefaultNSpan;
		ivNetworkModel = DefaultNetworkModel;
		ivNormalizeData = DefaultNormalizeData;
		ivNbOfNetworkRows = DefaultNbOfNetworkRows;
		ivNbOfNetworkColumns = DefaultNbOfNetworkColumns;

		// With a null proxy the defaults stand, and ivShowOutputDataPanel keeps its initial false.
		if (p != null) {
			int rc = get();

			if (rc != 0) {
				IDMGException.checkRC((Frame)panelManager, rc);

				// Only code 1 lets construction go on. On any other non-zero code the constructor
				// returns early and leaves ivShowOutputDataPanel false.
				if (rc != 1)
					return;
			}

			// Uses the same rule as setUseMode(): use mode 2 always shows the output data panel,
			// and any other mode shows it only when output data was loaded.
			if (ivUseMode == 2) {
				ivShowOutputDataPanel = true;
			}
			else {
				if (ivOutputData != null) {
					ivShowOutputDataPanel = true;
				}
				else {
					ivShowOutputDataPanel = false;
				}
			}
		}
	}

	/**
	 * Called when a view has changed
	 *
	 *@ param IDMGBaseView 
	 *@ return void
	 */
	public void objectChanged(IDMGBaseView source)
	{
		// The Class object is looked up by name once and cached in a static field that all
		// instances share.
		if (dataViewClass == null) // class was not referenced before
				dataViewClass = IDMGBaseView.class$("IDMGDataView");

		if (dataViewClass.isInstance(source))
		{
			// Only a change to the data object this settings view reads from matters; changes to
			// other data views are ignored.
			if (ivData != null &&  source.equals(ivData))
			{
				Vector iFieldNames = new Vector();
				Vector iFieldTypes = new Vector();

				// Both vectors start empty. An update type of 2 (which drops ivData) or any type
				// other than 3 therefore reaches validateFields() with no fields, and that clears
				// the active, supplementary and output field lists and the field parameters.
				switch (source.getUpdateType())
				{
					case 2:
						ivData = null;
						break;
			
					// Type 3 reloads the field names and their types from the data view into two
					// parallel vectors, so the field lists keep only names that still exist.
					case 3:
						IDMGDataView v = 
								Idmg.getCurrentMiningBaseView().getDataViewObject(ivData);
						
					    v.getFieldsNameType(iFieldNames,iFieldTypes);
						break;

					default:
						break;
				}

				validateFields(iFieldNames,iFieldTypes);
				return;
			}
		}
		else
		{
			if (clusteringSettingsViewClass == null) // class was not referenced before
				clusteringSettingsViewClass = 
						IDMGBaseView.class$("IDMGClusteringSettingsView");

			if (clusteringSettingsViewClass.isInstance(source))
			{
				// Reacts only when the changed view is this same settings view; a type 3 update is
				// then passed to viewRenamed().
				if (equals((IDMGSettingsView)  source))
				{
					if (source.getUpdateType() == 3)
						viewRenamed(source);
					return;
				}
			}
		}
	}

	/**
	 *@ return int
	 */
	public int get()
	{
		// The base class reads its part of the object first, and a fatal code there stops before
		// any clustering field is touched.
		IDMClusteringSettings r = (IDMClusteringSettings) proxy;
		int rc = super.get();

		if (rc != 0) {
			IDMGException.checkRC((Frame)panelManager, rc);
			if (rc != 1)
				return rc;
		}

		try {
			IdmInt iType = new IdmInt();
			IdmString iName = new IdmString();
			IdmProxyRef iMiningBase = new IdmProxyRef();
			IdmProxyRef iData = new IdmProxyRef();
			IdmInt iUseMode = new IdmInt();
			IdmProxyRef iOutputData = new IdmProxyRef();
			IdmString iClusterField = new IdmString();
			IdmString iScoreField = new IdmString();
			IdmString iConfidenceField = new IdmString();
			IdmString iSecondClusterField = new IdmString();
			IdmString iSecondScoreField = new IdmString();
			IdmInt iMaxNumberOfPasses = new IdmInt();
			IdmInt iMaxNumberOfClusters = new IdmInt();
			IdmInt iTreatmentOfOutliers = new IdmInt();
			// Scalar results come back through holder objects. ivSelections, ivActiveFields,
			// ivSupplementaryFields, ivOutputFields and ivClusFieldParams are handed to r.get()
			// directly rather than through holders, and only the holder values are copied into
			// fields afterwards.
			IdmString iClusterResult = new IdmString();

			//---- Get the clustering Settings ------------------------
			rc = r.get(iType,iName,iMiningBase,iData,ivSelections,
								iUseMode,ivActiveFields,ivSupplementaryFields,
								iOutputData,ivOutputFields,iClusterField,
								iScoreField,iConfidenceField,iSecondClusterField,
								iSecondScoreField,ivClusFieldParams,
								iMaxNumberOfPasses,iMaxNumberOfClusters,
								iTreatmentOfOutliers,iClusterResult);

			if (rc != 0) {
				IDMGException.checkRC((Frame)panelManager, rc);
				if (rc != 1)
					return rc;
			}

			// These copies happen only after r.get() returned 0 or 1.
			ivClusType = iType.ivValue;
			ivName = iName.ivValue;
			ivMiningBase = (IDMMiningBase) iMiningBase.ivRef;
			ivData = (IDMData) iData.ivRef;
			ivUseMode = iUseMode.ivValue;
			ivOutputData = (IDMData) iOutputData.ivRef;
			ivClusterField = iClusterField.ivValue;
			ivScoreField = iScoreField.ivValue;
			ivConfidenceField = iConfidenceField.ivValue;
			ivSecondClusterField = iSecondClusterField.ivValue;
			ivSecondScoreField = iSecondScoreField.ivValue;
			ivMaxNumberOfPasses = iMaxNumberOfPasses.ivValue;
			ivMaxNumberOfClusters = iMaxNumberOfClusters.ivValue;
			ivTreatmentOfOutliers = iTreatmentOfOutliers.ivValue;
			ivClusterResult = iClusterResult.ivValue;

			//---- Get the similarity parameters ---------------------------------------------
			IdmDouble iSimilarityThreshold = new IdmDouble();
			IdmDouble iAccuracy = new IdmDouble();

			// Error ID 1575 from this call is accepted without any report, and the fields below
			// are still assigned from the holders. The parallel and neural reads that follow
			// handle that same error ID the same way.
			rc = r.getDemoClusParameters(iSimilarityThreshold,iAccuracy);

			if (rc != 0) {
				if (IDMGException.getErrorID(rc) != 1575)
				{
					IDMGException.checkRC((Frame)panelManager, rc);

					if (rc != 1)
						return rc;
				}
			}

			ivSimilarityThreshold = iSimilarityThreshold.ivValue;
			ivAccuracy = iAccuracy.ivValue;

			//---- Get the parallel mode settings ---------------------------------------------
			IdmInt iNPara = new IdmInt();
			IdmInt iNStripe = new IdmInt();
			IdmInt iNSpan = new IdmInt();

			rc = r.getDemoClusParallelParameters(iNPara,iNStripe,iNSpan);

			if (rc != 0) {
				if (IDMGException.getErrorID(rc) != 1575)
				{
					IDMGException.checkRC((Frame)panelManager, rc);

					if (rc != 1)
						return rc;
				}
			}

			ivNPara = iNPara.ivValue;
			ivNStripe = iNStripe.ivValue;
			ivNSpan = iNSpan.ivValue;

			//---- Get the neural cluster parameters --------------------------------------------
			IdmInt iNetworkModel = new IdmInt();
			IdmBoolean iNormalizeData = new IdmBoolean();
			IdmInt iNbOfNetworkRows = new IdmInt();
			IdmInt iNbOfNetworkColumns = new IdmInt();

			rc = r.getNeuralClusParameters(iNetworkModel, iNormalizeData, iNbOfNetworkRows , iNbOfNetworkColumns );

			if (rc != 0) {
				if (IDMGException.getErrorID(rc) != 1575)
				{
					IDMGException.checkRC((Frame)panelManager, rc);

					if (rc != 1)
						return rc;
				}
			}

			ivNetworkModel = iNetworkModel.ivValue;
			ivNormalizeData = iNormalizeData.ivValue;
			ivNbOfNetworkRows = iNbOfNetworkRows.ivValue;
			ivNbOfNetworkColumns = iNbOfNetworkColumns.ivValue;

			//---- Convert clus type to mining base type ---------------------------------------------
			switch (ivClusType)
			{
				// Clustering type 1 sets the mining base type DEMO_CLUSTERING and type 2 sets
				// NEURAL_CLUSTERING; any other type leaves the mining base type as it was.
				case 1:
					setMbType(DEMO_CLUSTERING);
					break;
				case 2:
					setMbType(NEURAL_CLUSTERING);
					break;
				default:
					break;
			}

		} catch(IdmJniException jniE) {
		} 

		// An IdmJniException thrown anywhere in the try block is caught with no action. The method
		// then returns the code of the last proxy call that completed; if r.get() throws, for
		// example, this is the 0 or 1 left over from super.get().
		return rc;
	}

	/**
	 *@ return int
	 */
	public int update()
	{
		IDMClusteringSettings r = (IDMClusteringSettings) proxy;
		String savedResultName = "";
		IdmString intResultName = new IdmString();
		// datamining stays true unless the stored object already names ivResultName as its result,
		// and it selects between the two save orders below.
		boolean datamining = true;
		boolean dupname    = false;

		// In apply mode super.update() is called with an empty result name
		if ( (ivClusType == 1) &&
				 (ivUseMode == 2) )
		{
			// For clustering type 1 in use mode 2, the result name is moved aside so that
			// super.update() stores an empty one. It is restored right after that call.
			savedResultName = new String(ivResultName);
			ivResultName = new String("");
		}
		else {
				try {

			IdmInt iType = new IdmInt();
			IdmString iName = new IdmString();
			IdmProxyRef iMiningBase = new IdmProxyRef();
			IdmProxyRef iData = new IdmProxyRef();
			IdmInt iUseMode = new IdmInt();
			Vector iSelections = new Vector();
			IdmProxyRef iOutputData = new IdmProxyRef();
			Vector iOutputFields = new Vector();
			IdmString iClusterField = new IdmString();
			IdmString iScoreField = new IdmString();
			IdmString iConfidenceField = new IdmString();
			IdmString iSecondClusterField = new IdmString();
			IdmString iSecondScoreField = new IdmString();
			Hashtable iClusFieldParams = new Hashtable();
			IdmInt iMaxNumPasses = new IdmInt();
			IdmInt iMaxNumClusters = new IdmInt();
			IdmInt imultiIvl = new IdmInt();
			IdmString clusResultName = new IdmString();

			// Reads the stored settings only to learn their current result name. New vectors are
			// passed in place of the view's own active, supplementary and output lists.
			int rc = r.get(iType,iName,iMiningBase,iData,iSelections,iUseMode,
						new Vector(),new Vector(),iOutputData,iOutputFields,
						iClusterField,iScoreField,iConfidenceField,iSecondClusterField,
						iSecondScoreField,iClusFieldParams,iMaxNumPasses,
						iMaxNumClusters,imultiIvl,clusResultName);

			if (rc != 0) {
				// A fatal code returns before anything is saved, while code 1 and error ID 1575
				// let the method go on.
				if (IDMGException.getErrorID(rc) != 1575) {
					IDMGException.checkRC((Frame)panelManager, rc);

					if (rc != 1)
						return rc;
				}
			}

			// For example, a stored result name "R" and an ivResultName of "R" give datamining
			// false. An empty stored name, as after a tolerated 1575 error, always keeps it true.
			if ( (!clusResultName.ivValue.equals("")) && (clusResultName.ivValue.equals(ivResultName)) )
					datamining = false;
				}catch(IdmJniException jniE) {
					// If the read throws, the normal save order is used.
					datamining = true;
				}
		}

		// Normal order: the base settings are saved first, then the clustering settings.
		if (datamining == true) {

		int rc  = super.update();

		// Restore the result name cleared above
		if ( (ivClusType == 1) &&
				 (ivUseMode == 2) )
		{
			// Restored whatever super.update() returned, so a failed save still leaves
			// ivResultName as it was before this method.
			ivResultName = savedResultName;
		}

		// Code 1 from super.update() goes on here without a checkRC call; only other non-zero
		// codes stop the save.
		if ((rc != 0) && (rc != 1))
		{
			return rc;
		}

		// Save the Clustering Settings ------------------------------------------
		rc = r.update(ivClusType,ivName,ivData,ivSelections,
									ivUseMode,ivActiveFields,ivSupplementaryFields,
									ivOutputData,ivOutputFields,ivClusterField,
									ivScoreField,ivConfidenceField,ivSecondClusterField,
									ivSecondScoreField,ivClusFieldParams,ivMaxNumberOfPasses,
									ivMaxNumberOfClusters,ivTreatmentOfOutliers,ivClusterResult);
		if (rc != 0) {
			IDMGException.checkRC((Frame)panelManager, rc);

			if (rc != 1)
				return rc;
		}
	   } else // data mining
			{
			// Alternate order, taken when the stored result already has the name this view uses:
			// the clustering settings are saved before the base settings.
			IdmBoolean is_Actuate=new IdmBoolean();

			// Get Result name
			((IDMSettings)r).getResultName(intResultName,is_Actuate);
            
			 
			// Clear the result name that is associated with the object
			if ( (!ivClusterResult.equals("")) && (intResultName.ivValue.equals(ivClusterResult)) )
			{
				// If the settings object currently holds ivClusterResult as its result name, that
				// name is cleared first. dupname records this so the name can be written back if a
				// later save fails.
				int rcr = ((IDMSettings) r).setResultName("", true);
				if (rcr != 0)
				{
					IDMGException.checkRC((Frame)panelManager, rcr);
					if (rcr != 1)
					return rcr;
				}
				dupname = true;
			}

			// Save the Clustering Settings ------------------------------------------
			int rc = r.update(ivClusType,ivName,ivData,ivSelections,
										ivUseMode,ivActiveFields,ivSupplementaryFields,
										ivOutputData,ivOutputFields,ivClusterField,
										ivScoreField,ivConfidenceField,ivSecondClusterField,
										ivSecondScoreField,ivClusFieldParams,ivMaxNumberOfPasses,
										ivMaxNumberOfClusters,ivTreatmentOfOutliers,ivClusterResult);
			if (rc != 0) {
				IDMGException.checkRC((Frame)panelManager, rc);

				// On a fatal error the cleared result name is restored, and the return value
				// still comes from the failed update.
				if (rc != 1)
				{
					// Reset result name that was saved in step above.
					if ( dupname == true )
						((IDMSettings) r).setResultName(intResultName.ivValue, true);
					return rc;
				}

			}
			// The base settings are saved last in this order. On a fatal code the result name
			// cleared above is written back, and the return of that write is not checked.
			int r1 = super.update();
			if ( (r1 != 0) && (r1 != 1) )
			{
				// Reset result name that was saved in step above.
				if ( dupname == true )
					((IDMSettings) r).setResultName(intResultName.ivValue, true);
				return r1;
			}
		}

		// Save the Neural Cluster Parameters --------------------------------------
		int r6 = r.setNeuralClusParameters(ivNetworkModel,ivNormalizeData,
										ivNbOfNetworkRows,ivNbOfNetworkColumns);
		// Both save orders end here. The neural, similarity and parallel parameters are saved in
		// that order, and each step stops at its first fatal code.
		if (r6 != 0) {
			IDMGException.checkRC((Frame)panelManager, r6);

			if (r6 != 1)
				return r6;
		}

		// Save the Similarity Parameters ------------------------------------------
		int r3 = r.setDemoClusParameters(ivSimilarityThreshold,ivAccuracy);
		if (r3 != 0) {
			IDMGException.checkRC((Frame)panelManager, r3);

			if (r3 != 1)
				return r3;
		}

		// Save the Parallel Parameters ---------------------------------------------
		int r2 = r.setDemoClusParallelParameters(ivNPara,ivNStripe,ivNSpan);
		if (r2 != 0) {
			IDMGException.checkRC((Frame)panelManager, r2);

			if (r2 != 1)
				return r2;
		}

		// Returns the 0 or 1 from the parallel save; a code of 1 from an earlier step does not
		// carry into the result.
		return r2;
	}

	/**
	 *@ return int
	 */
	public int createObject()
	{
		// r is the old proxy at this point and is replaced once the new object exists.
		IDMClusteringSettings r = (IDMClusteringSettings) proxy;
		IdmProxyRef iProxy = new IdmProxyRef();

		// Create the Clustering Settings -----------------------------------------
		int rc = IDMClusteringSettings.createObject(ivClusType, ivName, 
									ivMiningBase,ivData,ivSelections,
									ivUseMode,ivActiveFields,ivSupplementaryFields,
									ivOutputData,ivOutputFields,ivClusterField,
									ivScoreField,ivConfidenceField,ivSecondClusterField,
									ivSecondScoreField,ivClusFieldParams,ivMaxNumberOfPasses,
									ivMaxNumberOfClusters,ivTreatmentOfOutliers,ivClusterResult,iProxy);
		// The static factory builds the stored object from all the current fields and hands the
		// new proxy back in iProxy.
		if (rc != 0) {
			IDMGException.checkRC((Frame)panelManager, rc);

			if (rc != 1)
				return rc;
		}

		// proxy must be swapped before the parameter setters run, so that they act on the newly
		// created object.
		proxy = (IDMBase) iProxy.ivRef;
		r = (IDMClusteringSettings) proxy;

		// Save the Neural Cluster Parameters --------------------------------------
		int r6 = r.setNeuralClusParameters(ivNetworkModel,ivNormalizeData,
										ivNbOfNetworkRows,ivNbOfNetworkColumns);
		if (r6 != 0) {
			IDMGException.checkRC((Frame)panelManager, r6);

			if (r6 != 1)
				return r6;
		}

		// Save the Similarity Parameters ------------------------------------------
		int r3 = r.setDemoClusParameters(ivSimilarityThreshold,ivAccuracy);
		if (r3 != 0) {
			IDMGException.checkRC((Frame)panelManager, r3);

			if (r3 != 1)
				return r3;
		}

		// Save the Parallel Parameters ---------------------------------------------
		int r2 = r.setDemoClusParallelParameters(ivNPara,ivNStripe,ivNSpan);
		if (r2 != 0) {
			IDMGException.checkRC((Frame)panelManager, r2);

			if (r2 != 1)
				return r2;
		}

		// The base settings are written last, after the object and its three parameter groups
		// exist.
		int r1 = super.update();
		if (r1 != 0) {
			IDMGException.checkRC((Frame)panelManager, r1);

			if (r1 != 1)
				return r1;
		}

		// Returns 0 or 1; any fatal code was already returned by the step that produced it.
		return r1;
	}

	/**
	 *@ return int
	 */
	public int deleteObject()
	{
		int rc = 0;

		// With no proxy there is nothing stored to delete, and 0 is returned.
		if (proxy != null)
		{
			IDMClusteringSettings r = (IDMClusteringSettings) proxy;
			rc = r.deleteObject();  

			if (rc != 0) {
				IDMGException.checkRC((Frame)panelManager, rc);

				if (rc != 1)
					return rc;
			}
		}

		return rc;
	}

	/** getTextSummaryInfo
	 */
	public void getTextSummaryInfo(Vector labels,Vector values)
	{
		// labels and values are filled as parallel vectors. Each row adds one label and one value,
		// so index i of one always matches index i of the other.
		labels.removeAllElements();
		values.removeAllElements();

		labels.addElement(Idmg.getMsg(6278));
		values.addElement(ivName);

		labels.addElement(Idmg.getMsg(6059));
		// An empty comment shows a placeholder message instead of a blank value.
		if (ivComment.equals(""))
			values.addElement(Idmg.getMsg(8401));
		else
			values.addElement(ivComment);

		labels.addElement(Idmg.getMsg(6555));
		values.addElement(getTypeString());

		labels.addElement(Idmg.getMsg(6204));
		values.addElement(getInputDataName());

		labels.addElement(Idmg.getMsg(6227));
		if (ivOptimizedForTime)
			values.addElement(Idmg.getMsg(6301));
		else
			values.addElement(Idmg.getMsg(6300));

		labels.addElement(Idmg.getMsg(6549));
		// Selections are shown only as present or absent, not as a count.
		if (ivSelections.isEmpty())
			values.addElement(Idmg.getMsg(6701));
		else
			values.addElement(Idmg.getMsg(8142));

		labels.addElement(Idmg.getMsg(6317));
		values.addElement(ivOptions);

		// An ivMbType of 17 lists the demo clustering parameters; any other type lists the network
		// grid and the normalization flag instead.
		if (ivMbType == 17)
		{
			labels.addElement(Idmg.getMsg(6446));
			switch (ivUseMode)
			{
				case 0:
					values.addElement(Idmg.getMsg(6057));
					break;
				case 2:
					values.addElement(Idmg.getMsg(6021));
					break;
				default: 
					values.addElement(" ");
					break;
			}
			labels.addElement(Idmg.getMsg(6242));
			values.addElement(nf.format( new Integer(ivMaxNumberOfPasses)));
			labels.addElement(Idmg.getMsg(6239));
			values.addElement(nf.format( new Integer(ivMaxNumberOfClusters)));
			labels.addElement(Idmg.getMsg(8428));
			values.addElement(nf.format( new Double(ivAccuracy)));
			labels.addElement(Idmg.getMsg(6389));
			values.addElement(nf.format( new Double(ivSimilarityThreshold)));
			labels.addElement(Idmg.getMsg(6012));
			// Counts are formatted with nf and wrapped in messages. For example, three active
			// fields give message 6000, then "3", a space, then messages 6375 and 6007.
			if (ivActiveFields.isEmpty())
				values.addElement(Idmg.getMsg(6701));
			else
				values.addElement(Idmg.getMsg(6000) + 
							nf.format( new Integer(ivActiveFields.size())) + " " +
							Idmg.getMsg(6375) + Idmg.getMsg(6007));
			labels.addElement(Idmg.getMsg(6413));
			if (ivSupplementaryFields.isEmpty())
				values.addElement(Idmg.getMsg(6701));
			else
				values.addElement(Idmg.getMsg(6000) +
							nf.format( new Integer(ivSupplementaryFields.size())) + " " +
							Idmg.getMsg(6375) + Idmg.getMsg(6007));
			// Several rows in this branch take their count from ivClusFieldParams.size() under
			// different labels.
			labels.addElement(Idmg.getMsg(6154));
			if (ivClusFieldParams.isEmpty())
				values.addElement(Idmg.getMsg(6701));
			else
				values.addElement(Idmg.getMsg(6000) + 
							nf.format( new Integer(ivClusFieldParams.size())) + " " +
							Idmg.getMsg(6375) + Idmg.getMsg(6007));
			labels.addElement(Idmg.getMsg(6533));
			if (ivClusFieldParams.isEmpty())
				values.addElement(Idmg.getMsg(6701));
			else
				values.addElement(Idmg.getMsg(6000) + 
							nf.format( new Integer(ivClusFieldParams.size())) + " " +
							Idmg.getMsg(6375) + Idmg.getMsg(6007));
			labels.addElement(Idmg.getMsg(6304));
			switch(ivTreatmentOfOutliers)
			{
				case 0:
					values.addElement(Idmg.getMsg(6481));
					break;
				case 1:
					values.addElement(Idmg.getMsg(6480));
					break;
				case 2:
					values.addElement(Idmg.getMsg(6483));
					break;
				case 3:
					values.addElement(Idmg.getMsg(6482));
					break;
				default: 
					values.addElement(" ");
					break;
			}
			labels.addElement(Idmg.getMsg(6388));
			if (ivClusFieldParams.isEmpty())
				values.addElement(Idmg.getMsg(6701));
			else
				values.addElement(Idmg.getMsg(6000) + 
							nf.format( new Integer(ivClusFieldParams.size())) + " " +
							Idmg.getMsg(6375) + Idmg.getMsg(6007));
			// Both the label and the value depend on ivNbProcesses. The values -1, 0 and 1 each
			// have fixed messages; any other count is shown after message 6448, so 4 gives that
			// message, a space and "4".
			switch(ivNbProcesses)
			{
				case -1: 
					labels.addElement(Idmg.getMsg(6359));
					values.addElement(Idmg.getMsg(6028));
					break;
				case 0: 
					labels.addElement(Idmg.getMsg(6361));
					values.addElement(Idmg.getMsg(6297));
					break;
				case 1: 
					labels.addElement(Idmg.getMsg(6361));
					values.addElement(Idmg.getMsg(6450));
					break;
				default: 
					labels.addElement(Idmg.getMsg(6359));
					values.addElement(Idmg.getMsg(6448) + " " +
								nf.format( new Integer(ivNbProcesses)));
					break;
			}
		}
		else
		{
			labels.addElement(Idmg.getMsg(6446));
			switch (ivUseMode)
			{
				case 0:
					values.addElement(Idmg.getMsg(6057));
					break;
				case 2:
					values.addElement(Idmg.getMsg(6021));
					break;
				default: 
					values.addElement(" ");
					break;
			}
			labels.addElement(Idmg.getMsg(6242));
			values.addElement(nf.format( new Integer(ivMaxNumberOfPasses)));

			// The maximum cluster count row is left out in advanced mode.
			if (!advancedMode)
			{
				labels.addElement(Idmg.getMsg(6239));
				values.addElement(nf.format( new Integer(ivMaxNumberOfClusters)));
			}

			/* Network Parameters */
			labels.addElement(Idmg.getMsg(8149));
			values.addElement(nf.format( new Integer(ivNbOfNetworkRows)));
			labels.addElement(Idmg.getMsg(6240));
			values.addElement(nf.format( new Integer(ivNbOfNetworkColumns)));
			labels.addElement(Idmg.getMsg(6353));
			if (ivNormalizeData)
				values.addElement(Idmg.getMsg(6678));
			else
				values.addElement(Idmg.getMsg(6679));

			labels.addElement(Idmg.getMsg(6012));
			if (ivActiveFields.isEmpty())
				values.addElement(Idmg.getMsg(6701));
			else
				values.addElement(Idmg.getMsg(6000) + 
							nf.format( new Integer(ivActiveFields.size())) + " " +
							Idmg.getMsg(6375) + Idmg.getMsg(6007));
			labels.addElement(Idmg.getMsg(6413));
			if (ivSupplementaryFields.isEmpty())
				values.addElement(Idmg.getMsg(6701));
			else
				values.addElement(Idmg.getMsg(6000) +
							nf.format( new Integer(ivSupplementaryFields.size())) + " " +
							Idmg.getMsg(6375) + Idmg.getMsg(6007));
			labels.addElement(Idmg.getMsg(6304));
			switch(ivTreatmentOfOutliers)
			{
				case 0:
					values.addElement(Idmg.getMsg(8421));
					break;
				case 1:
					values.addElement(Idmg.getMsg(6480));
					break;
				case 2:
					values.addElement(Idmg.getMsg(6483));
					break;
				case 3:
					values.addElement(Idmg.getMsg(6482));
					break;
				default: 
					values.addElement(" ");
					break;
			}

			switch(ivNbProcesses)
			{
				case -1: 
					labels.addElement(Idmg.getMsg(6359));
					values.addElement(Idmg.getMsg(6028));
					break;
				case 0: 
					labels.addElement(Idmg.getMsg(6361));
					values.addElement(Idmg.getMsg(6297));
					break;
				case 1: 
					labels.addElement(Idmg.getMsg(6361));
					values.addElement(Idmg.getMsg(6450));
					break;
				default: 
					labels.addElement(Idmg.getMsg(6359));
					values.addElement(Idmg.getMsg(6448) + " " +
								nf.format( new Integer(ivNbProcesses)));
					break;
			}
		}

		// The output field rows that follow appear for every type.
		labels.addElement(Idmg.getMsg(6306));
		if (ivOutputFields.isEmpty())
			values.addElement(Idmg.getMsg(6701));
		else
			values.addElement(Idmg.getMsg(6000) + 
						nf.format( new Integer(ivOutputFields.size())) + " " +
						Idmg.getMsg(6375) + Idmg.getMsg(6007));
		labels.addElement(Idmg.getMsg(6487));
		values.addElement(ivClusterField);
		labels.addElement(Idmg.getMsg(6485));
		values.addElement(ivScoreField);

		labels.addElement(Idmg.getMsg(6489));
		values.addElement(ivSecondClusterField);
		labels.addElement(Idmg.getMsg(6488));
		values.addElement(ivSecondScoreField);

		labels.addElement(Idmg.getMsg(6486));
		values.addElement(ivConfidenceField);
		labels.addElement(Idmg.getMsg(8148));
		// ivOutputData is cast to IDMMiningClass to read its name.
		if (ivOutputData == null)
			values.addElement(Idmg.getMsg(6701));
		else
			values.addElement(((IDMMiningClass) ivOutputData).getName());

		// The result rows appear only when canProduceResult() allows a result.
		if (canProduceResult())
		{
			labels.addElement(Idmg.getMsg(6358));
			values.addElement(String.valueOf(ivResultName));

			labels.addElement(Idmg.getMsg(6059));
			values.addElement(String.valueOf(ivResultComment));

			labels.addElement(Idmg.getMsg(6196));
			if (ivOverwriteResult)
				values.addElement(Idmg.getMsg(6678));
			else
				values.addElement(Idmg.getMsg(6679));
		}
	}

	/** getGraphicSummaryInfo
	 */
	public void getGraphicSummaryInfo(Vector params)
	{
		// Builds exactly eight slots in a fixed order: cluster result, null, result name, input
		// data, this view, output data, null and null.
		params.removeAllElements();

		for (int i=0;i<8;i++)
		{
			switch (i)
			{
				case 0:
					params.addElement(ivClusterResult);
					break;
				case 1:
					params.addElement(null);
					break;
				case 2:
					// Slot 2 holds the result name only when a result can be produced and holds
					// null otherwise, so the positions never shift.
					if (canProduceResult())
						params.addElement(this.ivResultName);
					else
						params.addElement(null);
					break;
				case 3:
					params.addElement(ivData);
					break;
				case 4:
					params.addElement(this);
					break;
				case 5:
					params.addElement(ivOutputData);
					break;
				case 6:
					params.addElement(null);
					break;
				case 7:
					params.addElement(null);
					break;
				default:
					params.addElement(null);
					break;
			}
		}
	}

	/**
	 *@ return boolean
	 */
	public boolean canProduceResult()
	{
		// For ivMbType 17 only use modes 0 and 1 can produce a result, so use mode 2 returns
		// false. Every other type always returns true.
		if (ivMbType == 17)
		{
			if ((ivUseMode == 0) ||
					(ivUseMode == 1))
				return true;
			else
				return false;
		}
		else
			return true;
	}

	/** getMaxNumPanels
	 */
	public int getMaxNumPanels()
	{
		// Matches the 18 indices, 0 to 17, that createPanel() handles and the 18 labels from
		// getNotebookLabels().
		return 18;
	}

	/** getActivePanelGroup
	 * Panel numbers are the indices used by createPanel().
	 */
	public int[] getActivePanelGroup()
	{
		int []myArray;
		Vector myVector = new Vector();

		// The welcome panel, index 0, is offered only under the TASKGUIDE panel manager.
		if (panelManager.getPanelManagerType() == IDMGPanelManager.TASKGUIDE)
			myVector.addElement(new Integer(0));

		myVector.addElement(new Integer(1));
		myVector.addElement(new Integer(2));

		// An ivMbType of 17 selects the demo set, where advanced mode adds the field parameter,
		// outlier and similarity panels. The parallel panel is index 9 in the demo advanced set
		// and 11 in every other set.
		if (ivMbType == 17)
		{
			if (advancedMode)
			{
				myVector.addElement(new Integer(8));
				myVector.addElement(new Integer(3));
				myVector.addElement(new Integer(4));
				myVector.addElement(new Integer(5));
				myVector.addElement(new Integer(6));
				myVector.addElement(new Integer(7));
				if (isParallel())
					myVector.addElement(new Integer(9));
			}
			else
			{
				myVector.addElement(new Integer(10));
				myVector.addElement(new Integer(3));
				if (isParallel())
					myVector.addElement(new Integer(11));
			}
		}
		else
		{
			if (advancedMode)
			{
				myVector.addElement(new Integer(12));
				myVector.addElement(new Integer(3));
				myVector.addElement(new Integer(6));
			}
			else
			{
				myVector.addElement(new Integer(13));
				myVector.addElement(new Integer(3));
			}
			if (isParallel())
				myVector.addElement(new Integer(11));
		}

		// Worked example: TASKGUIDE, ivMbType 17, not advanced, not parallel, output data panel
		// hidden and use mode 2 give [0, 1, 2, 10, 3, 14, 17], because canProduceResult() is
		// false.
		myVector.addElement(new Integer(14));
		if (ivShowOutputDataPanel)
		{
			myVector.addElement(new Integer(15));
		}
		if (canProduceResult())
			myVector.addElement(new Integer(16));
		myVector.addElement(new Integer(17));

		// The Integer list is copied into an int array in the same order.
		myArray = new int[myVector.size()];

		for (int i=0;i<myVector.size();i++)
		{
			myArray[i] = ((Integer) myVector.elementAt(i)).intValue();
		}

		return myArray;
	}

	/** getNotebookLabels
	 */
	public Vector getNotebookLabels()
	{
		// Position i in this list is the tab label for createPanel(i), so the two must keep the
		// same order.
		Vector ivNotebookLabels = new Vector();

		ivNotebookLabels.addElement(IDMGBaseSubPanel.getTabLabel());
		ivNotebookLabels.addElement(IDMGSelectMiningFuncPanel.getTabLabel());
		ivNotebookLabels.addElement(IDMGSelectInputDataPanel.getTabLabel());
		ivNotebookLabels.addElement(IDMGClusterInputFieldsPanel.getTabLabel());
		ivNotebookLabels.addElement(IDMGDemoClusterFieldParamsPanel.getTabLabel());
		ivNotebookLabels.addElement(IDMGDemoClusterAddFieldParamsPanel.getTabLabel());
		ivNotebookLabels.addElement(IDMGClusterOutlierTreatmentPanel.getTabLabel());
		ivNotebookLabels.addElement(IDMGDemoClusterSimilarityMatrixPanel.getTabLabel());
		ivNotebookLabels.addElement(IDMGDemoClusterAdvModeParamsPanel.getTabLabel());
		ivNotebookLabels.addElement(IDMGDemoClusterParallelParamsPanel.getTabLabel());
		ivNotebookLabels.addElement(IDMGDemoClusterModeParamsPanel.getTabLabel());
		ivNotebookLabels.addElement(IDMGParallelParamsPanel.getTabLabel());
		ivNotebookLabels.addElement(IDMGClusterModeAdvancedParamsPanel.getTabLabel());
		ivNotebookLabels.addElement(IDMGClusterModeParamsPanel.getTabLabel());
		ivNotebookLabels.addElement(IDMGClusterOutputFieldsPanel.getTabLabel());
		ivNotebookLabels.addElement(IDMGMiningOutputDataPanel.getTabLabel());
		ivNotebookLabels.addElement(IDMGSelectResultPanel.getTabLabel());
		ivNotebookLabels.addElement(IDMGMiningSummaryPanel.getTabLabel());

		return ivNotebookLabels;
	}

	/** createPanel
	 * Creates the panel with the given index, or null for an unknown index
	 */
	public IDMGBaseSubPanel createPanel(int panel_id)
	{
		IDMGBaseSubPanel returnPanel = null;

		switch (panel_id) 
		{
			// These indices must agree with the label order in getNotebookLabels() and with the
			// numbers used by getActivePanelGroup().
			case 0:
				returnPanel = new IDMGWelcomePanel(this);
				break;
			case 1:
				returnPanel = new IDMGSelectMiningFuncPanel(this);
				break;
			case 2:
				returnPanel = new IDMGSelectInputDataPanel(this);
				break;
			case 3:
				returnPanel = new IDMGClusterInputFieldsPanel(this);
				break;
			case 4:
				returnPanel = new IDMGDemoClusterFieldParamsPanel(this);
				break;
			case 5:
				returnPanel = new IDMGDemoClusterAddFieldParamsPanel(this);
				break;
			case 6:
				returnPanel = new IDMGClusterOutlierTreatmentPanel(this);
				break;
			case 7:
				returnPanel = new IDMGDemoClusterSimilarityMatrixPanel(this);
				break;
			case 8:
				returnPanel = new IDMGDemoClusterAdvModeParamsPanel(this);
				break;
			case 9:
				returnPanel = new IDMGDemoClusterParallelParamsPanel(this);
				break;
			case 10:
				returnPanel = new IDMGDemoClusterModeParamsPanel(this);
				break;
			case 11:
				returnPanel = new IDMGParallelParamsPanel(this);
				break;
			case 12:
				returnPanel = new IDMGClusterModeAdvancedParamsPanel(this);
				break;
			case 13:
				returnPanel = new IDMGClusterModeParamsPanel(this);
				break;
			case 14:
				returnPanel = new IDMGClusterOutputFieldsPanel(this);
				break;
			case 15:
				returnPanel = new IDMGMiningOutputDataPanel(this);
				break;
			case 16:
				returnPanel = new IDMGSelectResultPanel(this);
				break;
			case 17:
				returnPanel = new IDMGMiningSummaryPanel(this);
				break;
			default:
				break;
		}

		return returnPanel;
	}

	// Requests panel manager to change panel group
	void chgPanelGroup()
	{
		// Recomputes the group from the current fields, so any field change must be made before
		// this call.
		panelManager.setActivePanelGroup(getActivePanelGroup());
	}

	// Switches advanced mode and refreshes the panel group
	void setAdvancedMode(boolean mode)
	{
		// The flag is set before the group is recomputed because getActivePanelGroup() reads it.
		advancedMode = mode;

		panelManager.setActivePanelGroup(getActivePanelGroup());
	}

	/**
	 *@ param boolean
	 *@ return void
	 */
	void setOutputData(boolean mode)
	{
		ivShowOutputDataPanel = mode;
		// Hiding the panel also drops the chosen output data, so a later setUseMode() with any
		// mode other than 2 will not show the panel again.
		if (ivShowOutputDataPanel == false)
			ivOutputData = null;

		panelManager.setActivePanelGroup(getActivePanelGroup());
	}

	// Sets the use mode and refreshes the panel group
	void setUseMode(int useMode)
	{
		ivUseMode = useMode;

		// Use mode 2 always needs the output data panel; other modes show it only when output data
		// is chosen.
		if (ivUseMode == 2)
		{
			ivShowOutputDataPanel = true;
		}
		else
		{
			if (ivOutputData != null)
			{
				ivShowOutputDataPanel = true;
			}
			else
			{
				ivShowOutputDataPanel = false;
			}
		}

		panelManager.setActivePanelGroup(getActivePanelGroup());
	}

	/**
	 * Keeps the field lists consistent with the field names of the input data. fieldNames and
	 * mappingTypes are parallel vectors, with one Integer mapping type for each name.
	 */
	protected void validateFields(Vector fieldNames,Vector mappingTypes)
	{
		IDMClusFieldParams p=null;

		/**
		 * If there are no fields, reset all field lists.
		 */
		if (fieldNames.isEmpty())
		{
			// With no fields at all, every list and the parameter table are replaced with new
			// empty objects.
			ivActiveFields = new Vector();
			ivSupplementaryFields = new Vector();
			ivClusFieldParams = new Hashtable();
			ivOutputFields = new Vector();
			return;
		}

		Vector activeFields = new Vector();

		// Active fields are filtered in their existing order, keeping only names found in
		// fieldNames; any repeated name is kept as often as it appears.
		for (int i=0;i<ivActiveFields.size();i++)
		{
			String theString = (String) ivActiveFields.elementAt(i);
			if (fieldNames.contains(theString))
				activeFields.addElement(theString);
		}

		// A new table is built only from activeFields, so the parameters of removed fields are
		// dropped. Example: fieldNames [A, B], active [A, C] and an old table {A, C} give active
		// [A] and the table {A}.
		Hashtable oldHash = ivClusFieldParams;
		Hashtable newHash = new Hashtable();

		/**
		 * If the Hashtable is empty set defaults.
		 */
		if (oldHash.isEmpty()) {
			// Every surviving active field without an entry gets default parameters built from its
			// name with 1.0, 0, -1.0, 0, null and "".
			for (int i=0; i<activeFields.size(); i++)
			{
				String theString = (String) activeFields.elementAt(i);
				IDMClusFieldParams newParams =
					new IDMClusFieldParams(theString,1.0,0,-1.0,0,null,"");
				newHash.put(theString,newParams);
			}
		} else {
			for (int i=0; i<activeFields.size(); i++)
			{
				String theString = (String) activeFields.elementAt(i);
				p = (IDMClusFieldParams) oldHash.get(theString);
					/*
					 *  if the field has no parameters yet, add defaults
					 */
				if (p == null)
				{
					IDMClusFieldParams newParams =
						new IDMClusFieldParams(theString,1.0,0,-1.0,0,null,"");
					newHash.put(theString,newParams);
				}
					/*
					 *  Otherwise add it to the new Hashtable
					 */
				else
					newHash.put(theString,p);
			}
		}

		ivActiveFields = activeFields;
		ivClusFieldParams = newHash;

		/*
		 *  Scan all fields remaining in the hashtable and validate
		 *  parameters
		 */
		Enumeration fields = ivClusFieldParams.keys();
		while (fields.hasMoreElements())
		{
			String fieldName = (String) fields.nextElement();
			// Each key comes from an active field that passed the filter above, so indexOf finds
			// it in fieldNames, provided mappingTypes holds an entry at that same index.
			int mappingType = ((Integer) mappingTypes.elementAt(fieldNames.indexOf(fieldName))).intValue();

			p = (IDMClusFieldParams) ivClusFieldParams.get(fieldName);

			/*
			 *  Get parameters
			 */
			IdmDouble iParam1 = new IdmDouble();
			IdmInt iParam2 = new IdmInt();
			IdmDouble iParam3 = new IdmDouble();
			IdmInt iParam4 = new IdmInt();
			IdmProxyRef iParam5 = new IdmProxyRef();
			IdmString iParam6 = new IdmString();
			// The current values are read out, some are reset by mapping type, and they are
			// written back with p.update() on the same object, which the old table also held.
			p.get(iParam1,iParam2,iParam3,iParam4,iParam5,iParam6);

			double param1 = iParam1.ivValue;
			int param2 = iParam2.ivValue;
			double param3 = iParam3.ivValue;
			int param4 = iParam4.ivValue;
			IDMValueMapping param5 = (IDMValueMapping) iParam5.ivRef;
			String param6 = iParam6.ivValue;

			/*
			 *  Fix parameters for this field
			 */
			switch (mappingType)
			{
				// Type 0 resets param3 to -1.0 and param4 to 0, the same values the defaults use,
				// and keeps param5.
				case 0: {
						param3 = -1.0;
						param4 = 0;
					break;}

				// Type 1 drops the value mapping in param5 and keeps param3 and param4.
				case 1: {
						param5 = null;
					break;}

				// Type 2 keeps every parameter.
				case 2:
					break;

				// Any other type resets param3, param4 and param5 together.
				default:
						param3 = -1.0;
						param4 = 0;
						param5 = null;
					break;
			}

			/*
			 *  Update parameters for field
			 */
			p.update(param1,param2,param3,param4,param5,param6);
		}

		/*
		 *  Validate Supplementary Fields
		 */
		Vector supplementaryFields = new Vector();

		// Supplementary and output fields are filtered the same way, keeping their order and only
		// names still in fieldNames; they get no parameters.
		for (int i=0;i<ivSupplementaryFields.size();i++)
		{
			String theString = (String) ivSupplementaryFields.elementAt(i);
			if (fieldNames.contains(theString))
				supplementaryFields.addElement(theString);
		}

		ivSupplementaryFields = supplementaryFields;

		/*
		 *  Validate Output Fields
		 */
		Vector outputFields = new Vector();

		for (int i=0;i<ivOutputFields.size();i++)
		{
			String theString = (String) ivOutputFields.elementAt(i);
			if (fieldNames.contains(theString))
				outputFields.addElement(theString);
		}

		ivOutputFields = outputFields;
	}

	//--------------------------------------------------------------------------
	//- Instance Variables
	//--------------------------------------------------------------------------

	int ivClusType;
	int ivUseMode;
	Vector ivActiveFields;
	Vector ivSupplementaryFields;
	Vector ivOutputFields;
	String ivClusterField;
	String ivScoreField;
	String ivConfidenceField;
	String ivSecondClusterField;
	String ivSecondScoreField;
	int ivMaxNumberOfClusters;
	int ivMaxNumberOfPasses;
	int ivTreatmentOfOutliers;
	String ivClusterResult;
	Hashtable ivClusFieldParams;

	double ivSimilarityThreshold;
	Vector ivKeyFields;
	double ivAccuracy;
	int ivNPara;
	int ivNStripe;
	int ivNSpan;
	int ivNetworkModel;
	boolean ivNormalizeData; 
	int ivNbOfNetworkRows;
	int ivNbOfNetworkColumns;
	/**
	 * Decides whether panel 15, the output data panel, is in the active panel group. It is set by
	 * the constructor, setOutputData() and setUseMode().
	 */
	boolean ivShowOutputDataPanel = false;
	/**
	 * Class objects cached by objectChanged() on first use; being static, they are shared by every
	 * instance.
	 */
	static Class dataViewClass;
	static Class clusteringSettingsViewClass;

	/**
	 *@ param Enumeration
	 *@ return Vector
	 */
	public static Vector createSettingsList(Enumeration eProxies)
	{
		Vector settings = new Vector();

		// A null enumeration gives an empty list.
		if (eProxies != null)
		{
			while (eProxies.hasMoreElements())
			{
				IDMClusteringSettings p = (IDMClusteringSettings) eProxies.nextElement();
				// Each element must be an IDMClusteringSettings. Each new view loads its stored
				// values through get() in the constructor, so a failing read can reach checkRC
				// while the list is built.
				settings.addElement(new IDMGClusteringSettingsView(p));
			}
		}

		return settings;
	}
}

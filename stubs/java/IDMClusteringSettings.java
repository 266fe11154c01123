// Stand-in for the mining server's client API (IDMClusteringSettings):
// clustering settings; it keeps what createObject and update pass
// and gives it back through get. See stubs/README.md.
import java.util.Hashtable;
import java.util.Vector;

public class IDMClusteringSettings extends IDMSettings {
	int ivClusType;
	int ivUseMode;
	Vector ivActiveFields = new Vector();
	Vector ivSupplementaryFields = new Vector();
	Vector ivOutputFields = new Vector();
	String ivClusterField;
	String ivScoreField;
	String ivConfidenceField;
	String ivSecondClusterField;
	String ivSecondScoreField;
	Hashtable ivClusFieldParams = new Hashtable();
	int ivMaxNumberOfPasses;
	int ivMaxNumberOfClusters;
	int ivTreatmentOfOutliers;
	String ivClusterResult;
	double ivSimilarityThreshold;
	double ivAccuracy;
	int ivNPara;
	int ivNStripe;
	int ivNSpan;
	int ivNetworkModel;
	boolean ivNormalizeData;
	int ivNbOfNetworkRows;
	int ivNbOfNetworkColumns;

	public static int createObject(int clusType, String name, IDMMiningBase miningBase,
			IDMData data, Vector selections, int useMode, Vector activeFields,
			Vector supplementaryFields, IDMData outputData, Vector outputFields,
			String clusterField, String scoreField, String confidenceField,
			String secondClusterField, String secondScoreField, Hashtable clusFieldParams,
			int maxNumberOfPasses, int maxNumberOfClusters, int treatmentOfOutliers,
			String clusterResult, IdmProxyRef newObject) {
		IDMClusteringSettings obj = new IDMClusteringSettings();
		obj.ivClusType = clusType;
		obj.setData(data, selections);
		obj.ivUseMode = useMode;
		obj.ivActiveFields = copy(activeFields);
		obj.ivSupplementaryFields = copy(supplementaryFields);
		obj.ivOutputData = outputData;
		obj.ivOutputFields = copy(outputFields);
		obj.ivClusterField = clusterField;
		obj.ivScoreField = scoreField;
		obj.ivConfidenceField = confidenceField;
		obj.ivSecondClusterField = secondClusterField;
		obj.ivSecondScoreField = secondScoreField;
		obj.ivClusFieldParams = copy(clusFieldParams);
		obj.ivMaxNumberOfPasses = maxNumberOfPasses;
		obj.ivMaxNumberOfClusters = maxNumberOfClusters;
		obj.ivTreatmentOfOutliers = treatmentOfOutliers;
		obj.ivClusterResult = clusterResult;
		return obj.register(miningBase, name, newObject);
	}

	public int get(IdmInt clusType, IdmString name, IdmProxyRef miningBase, IdmProxyRef data,
			Vector selections, IdmInt useMode, Vector activeFields, Vector supplementaryFields,
			IdmProxyRef outputData, Vector outputFields, IdmString clusterField,
			IdmString scoreField, IdmString confidenceField, IdmString secondClusterField,
			IdmString secondScoreField, Hashtable clusFieldParams, IdmInt maxNumberOfPasses,
			IdmInt maxNumberOfClusters, IdmInt treatmentOfOutliers, IdmString clusterResult) {
		clusType.ivValue = ivClusType;
		getData(name, miningBase, data, selections);
		useMode.ivValue = ivUseMode;
		fill(activeFields, ivActiveFields);
		fill(supplementaryFields, ivSupplementaryFields);
		outputData.ivRef = ivOutputData;
		fill(outputFields, ivOutputFields);
		clusterField.ivValue = ivClusterField;
		scoreField.ivValue = ivScoreField;
		confidenceField.ivValue = ivConfidenceField;
		secondClusterField.ivValue = ivSecondClusterField;
		secondScoreField.ivValue = ivSecondScoreField;
		fill(clusFieldParams, ivClusFieldParams);
		maxNumberOfPasses.ivValue = ivMaxNumberOfPasses;
		maxNumberOfClusters.ivValue = ivMaxNumberOfClusters;
		treatmentOfOutliers.ivValue = ivTreatmentOfOutliers;
		clusterResult.ivValue = ivClusterResult;
		return 0;
	}

	public int update(int clusType, String name, IDMData data, Vector selections, int useMode,
			Vector activeFields, Vector supplementaryFields, IDMData outputData,
			Vector outputFields, String clusterField, String scoreField, String confidenceField,
			String secondClusterField, String secondScoreField, Hashtable clusFieldParams,
			int maxNumberOfPasses, int maxNumberOfClusters, int treatmentOfOutliers,
			String clusterResult) {
		int rc = rename(name);
		if (rc != 0)
			return rc;
		ivClusType = clusType;
		setData(data, selections);
		ivUseMode = useMode;
		ivActiveFields = copy(activeFields);
		ivSupplementaryFields = copy(supplementaryFields);
		ivOutputData = outputData;
		ivOutputFields = copy(outputFields);
		ivClusterField = clusterField;
		ivScoreField = scoreField;
		ivConfidenceField = confidenceField;
		ivSecondClusterField = secondClusterField;
		ivSecondScoreField = secondScoreField;
		ivClusFieldParams = copy(clusFieldParams);
		ivMaxNumberOfPasses = maxNumberOfPasses;
		ivMaxNumberOfClusters = maxNumberOfClusters;
		ivTreatmentOfOutliers = treatmentOfOutliers;
		ivClusterResult = clusterResult;
		touch();
		return 0;
	}

	public int setDemoClusParameters(double similarityThreshold, double accuracy) {
		ivSimilarityThreshold = similarityThreshold;
		ivAccuracy = accuracy;
		touch();
		return 0;
	}

	public int getDemoClusParameters(IdmDouble similarityThreshold, IdmDouble accuracy) {
		similarityThreshold.ivValue = ivSimilarityThreshold;
		accuracy.ivValue = ivAccuracy;
		return 0;
	}

	public int setDemoClusParallelParameters(int nPara, int nStripe, int nSpan) {
		ivNPara = nPara;
		ivNStripe = nStripe;
		ivNSpan = nSpan;
		touch();
		return 0;
	}

	public int getDemoClusParallelParameters(IdmInt nPara, IdmInt nStripe, IdmInt nSpan) {
		nPara.ivValue = ivNPara;
		nStripe.ivValue = ivNStripe;
		nSpan.ivValue = ivNSpan;
		return 0;
	}

	public int setNeuralClusParameters(int networkModel, boolean normalizeData, int nbOfNetworkRows,
			int nbOfNetworkColumns) {
		ivNetworkModel = networkModel;
		ivNormalizeData = normalizeData;
		ivNbOfNetworkRows = nbOfNetworkRows;
		ivNbOfNetworkColumns = nbOfNetworkColumns;
		touch();
		return 0;
	}

	public int getNeuralClusParameters(IdmInt networkModel, IdmBoolean normalizeData,
			IdmInt nbOfNetworkRows, IdmInt nbOfNetworkColumns) {
		networkModel.ivValue = ivNetworkModel;
		normalizeData.ivValue = ivNormalizeData;
		nbOfNetworkRows.ivValue = ivNbOfNetworkRows;
		nbOfNetworkColumns.ivValue = ivNbOfNetworkColumns;
		return 0;
	}

	/**
	 * Demographic clustering (type 1) gives 10 when training, 11 when testing and none when applying;
	 * neural clustering (2) 13 when training, else 14.
	 */
	int resultType() {
		return ivClusType == 2 ? (ivUseMode == 0 ? 13 : 14) : ivUseMode == 2 ? 0 : (ivUseMode == 0 ? 10 : 11);
	}
}

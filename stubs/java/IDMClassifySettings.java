// Stand-in for the mining server's client API (IDMClassifySettings):
// classification settings; it keeps what createObject and update pass
// and gives it back through get. See stubs/README.md.
import java.util.Vector;

public class IDMClassifySettings extends IDMSettings {
	int ivClfType;
	Vector ivInputFields = new Vector();
	Vector ivOutputFields = new Vector();
	String ivClassField;
	int ivUseMode;
	String ivClassifyResult;
	String ivOutputClassField;
	String ivClassStrengthField;
	int ivNetworkModel;
	double ivMinCorrectClassifyRate;
	double ivMaxIncorrectClassifyRate;
	boolean ivComputeSensitivity;
	boolean ivNormalizeData;
	int ivInFraction;
	int ivOutFraction;
	int ivMaxNbOfPasses;
	int ivNbOfHiddenUnits1;
	int ivNbOfHiddenUnits2;
	int ivNbOfHiddenUnits3;
	double ivLearnRate;
	double ivMomentum;
	int ivTreeType;
	boolean ivProduceUnprunedTree;
	boolean ivProduceDistributions;
	IDMValueMapping ivErrorWeightTable;
	int ivMaxTreeDepth;
	double ivPurity;
	int ivMinNbOfRecordsPerNode;
	Vector ivAttributeWeights = new Vector();

	public static int createObject(int clfType, String name, IDMMiningBase miningBase, IDMData data,
			Vector selections, Vector inputFields, Vector outputFields, String classField,
			int useMode, String classifyResult, IDMData outputData, String outputClassField,
			IdmProxyRef newObject) {
		IDMClassifySettings obj = new IDMClassifySettings();
		obj.ivClfType = clfType;
		obj.ivData = data;
		obj.ivSelections = copy(selections);
		obj.ivInputFields = copy(inputFields);
		obj.ivOutputFields = copy(outputFields);
		obj.ivClassField = classField;
		obj.ivUseMode = useMode;
		obj.ivClassifyResult = classifyResult;
		obj.ivOutputData = outputData;
		obj.ivOutputClassField = outputClassField;
		return obj.register(miningBase, name, newObject);
	}

	public int get(IdmInt clfType, IdmString name, IdmProxyRef miningBase, IdmProxyRef data,
			Vector selections, Vector inputFields, Vector outputFields, IdmString classField,
			IdmInt useMode, IdmString classifyResult, IdmProxyRef outputData,
			IdmString outputClassField) {
		clfType.ivValue = ivClfType;
		name.ivValue = ivName;
		miningBase.ivRef = ivMiningBase;
		data.ivRef = ivData;
		fill(selections, ivSelections);
		fill(inputFields, ivInputFields);
		fill(outputFields, ivOutputFields);
		classField.ivValue = ivClassField;
		useMode.ivValue = ivUseMode;
		classifyResult.ivValue = ivClassifyResult;
		outputData.ivRef = ivOutputData;
		outputClassField.ivValue = ivOutputClassField;
		return 0;
	}

	public int update(int clfType, String name, IDMData data, Vector selections, Vector inputFields,
			Vector outputFields, String classField, int useMode, String classifyResult,
			IDMData outputData, String outputClassField) {
		int rc = rename(name);
		if (rc != 0)
			return rc;
		ivClfType = clfType;
		ivData = data;
		ivSelections = copy(selections);
		ivInputFields = copy(inputFields);
		ivOutputFields = copy(outputFields);
		ivClassField = classField;
		ivUseMode = useMode;
		ivClassifyResult = classifyResult;
		ivOutputData = outputData;
		ivOutputClassField = outputClassField;
		touch();
		return 0;
	}

	public String getClassStrengthField() {
		return ivClassStrengthField;
	}

	public int setClassStrengthField(String classStrengthField) {
		ivClassStrengthField = classStrengthField;
		touch();
		return 0;
	}

	public int setNeuralClfParameters(int networkModel, double minCorrectClassifyRate,
			double maxIncorrectClassifyRate, boolean computeSensitivity, boolean normalizeData,
			int inFraction, int outFraction, int maxNbOfPasses, int nbOfHiddenUnits1,
			int nbOfHiddenUnits2, int nbOfHiddenUnits3, double learnRate, double momentum) {
		ivNetworkModel = networkModel;
		ivMinCorrectClassifyRate = minCorrectClassifyRate;
		ivMaxIncorrectClassifyRate = maxIncorrectClassifyRate;
		ivComputeSensitivity = computeSensitivity;
		ivNormalizeData = normalizeData;
		ivInFraction = inFraction;
		ivOutFraction = outFraction;
		ivMaxNbOfPasses = maxNbOfPasses;
		ivNbOfHiddenUnits1 = nbOfHiddenUnits1;
		ivNbOfHiddenUnits2 = nbOfHiddenUnits2;
		ivNbOfHiddenUnits3 = nbOfHiddenUnits3;
		ivLearnRate = learnRate;
		ivMomentum = momentum;
		touch();
		return 0;
	}

	public int getNeuralClfParameters(IdmInt networkModel, IdmDouble minCorrectClassifyRate,
			IdmDouble maxIncorrectClassifyRate, IdmBoolean computeSensitivity,
			IdmBoolean normalizeData, IdmInt inFraction, IdmInt outFraction, IdmInt maxNbOfPasses,
			IdmInt nbOfHiddenUnits1, IdmInt nbOfHiddenUnits2, IdmInt nbOfHiddenUnits3,
			IdmDouble learnRate, IdmDouble momentum) {
		networkModel.ivValue = ivNetworkModel;
		minCorrectClassifyRate.ivValue = ivMinCorrectClassifyRate;
		maxIncorrectClassifyRate.ivValue = ivMaxIncorrectClassifyRate;
		computeSensitivity.ivValue = ivComputeSensitivity;
		normalizeData.ivValue = ivNormalizeData;
		inFraction.ivValue = ivInFraction;
		outFraction.ivValue = ivOutFraction;
		maxNbOfPasses.ivValue = ivMaxNbOfPasses;
		nbOfHiddenUnits1.ivValue = ivNbOfHiddenUnits1;
		nbOfHiddenUnits2.ivValue = ivNbOfHiddenUnits2;
		nbOfHiddenUnits3.ivValue = ivNbOfHiddenUnits3;
		learnRate.ivValue = ivLearnRate;
		momentum.ivValue = ivMomentum;
		return 0;
	}

	public int setTreeClfParameters(int treeType, boolean produceUnprunedTree,
			boolean produceDistributions, IDMValueMapping errorWeightTable, int maxTreeDepth,
			double purity, int minNbOfRecordsPerNode, Vector attributeWeights) {
		ivTreeType = treeType;
		ivProduceUnprunedTree = produceUnprunedTree;
		ivProduceDistributions = produceDistributions;
		ivErrorWeightTable = errorWeightTable;
		ivMaxTreeDepth = maxTreeDepth;
		ivPurity = purity;
		ivMinNbOfRecordsPerNode = minNbOfRecordsPerNode;
		ivAttributeWeights = copy(attributeWeights);
		touch();
		return 0;
	}

	public int getTreeClfParameters(IdmInt treeType, IdmBoolean produceUnprunedTree,
			IdmBoolean produceDistributions, IdmProxyRef errorWeightTable, IdmInt maxTreeDepth,
			IdmDouble purity, IdmInt minNbOfRecordsPerNode, Vector attributeWeights) {
		treeType.ivValue = ivTreeType;
		produceUnprunedTree.ivValue = ivProduceUnprunedTree;
		produceDistributions.ivValue = ivProduceDistributions;
		errorWeightTable.ivRef = ivErrorWeightTable;
		maxTreeDepth.ivValue = ivMaxTreeDepth;
		purity.ivValue = ivPurity;
		minNbOfRecordsPerNode.ivValue = ivMinNbOfRecordsPerNode;
		fill(attributeWeights, ivAttributeWeights);
		return 0;
	}

	/** Training (use mode 0) and testing (1) give a tree (4, 5) or neural (7, 8) result. */
	int resultType() {
		return ivUseMode == 2 ? 0 : (ivClfType == 2 ? 7 : 4) + (ivUseMode == 0 ? 0 : 1);
	}
}

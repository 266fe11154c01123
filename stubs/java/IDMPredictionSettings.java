// Stand-in for the mining server's client API (IDMPredictionSettings):
// prediction settings; it keeps what createObject and update pass
// and gives it back through get. See stubs/README.md.
import java.util.Vector;

public class IDMPredictionSettings extends IDMSettings {
	int ivPredType;
	int ivUseMode;
	Vector ivActiveFields = new Vector();
	Vector ivSupplementaryFields = new Vector();
	String ivPredictedField;
	Vector ivOutputFields = new Vector();
	String ivValueField;
	int ivMaxNumberOfPasses;
	int ivInFraction;
	int ivOutFraction;
	String ivPredictionResult;
	boolean ivProduceGainChart;
	boolean ivComputeQuantiles;
	String ivLowerQuantileField;
	String ivUpperQuantileField;
	int ivNetworkModel;
	int ivNbOfHiddenUnits1;
	int ivNbOfHiddenUnits2;
	int ivNbOfHiddenUnits3;
	boolean ivNormalizeData;
	double ivLearnRate;
	double ivMomentum;
	double ivMaxErrorRate;
	double ivAvgErrorRate;
	int ivWindowsSize;
	int ivForecastHorizon;
	int ivFeedbackType;
	double ivDecayFactor;
	String ivRegionNbField;
	int ivMinNumberOfPasses;
	int ivMaxNumberOfCenters;
	int ivMinRegionSize;
	double ivAccuracy;
	Vector ivPredictedValues = new Vector();

	public static int createObject(int predType, String name, IDMMiningBase miningBase,
			IDMData data, Vector selections, int useMode, Vector activeFields,
			Vector supplementaryFields, String predictedField, IDMData outputData,
			Vector outputFields, String valueField, int maxNumberOfPasses, int inFraction,
			int outFraction, String predictionResult, boolean produceGainChart,
			boolean computeQuantiles, String lowerQuantileField, String upperQuantileField,
			IdmProxyRef newObject) {
		IDMPredictionSettings obj = new IDMPredictionSettings();
		obj.ivPredType = predType;
		obj.setData(data, selections);
		obj.ivUseMode = useMode;
		obj.ivActiveFields = copy(activeFields);
		obj.ivSupplementaryFields = copy(supplementaryFields);
		obj.ivPredictedField = predictedField;
		obj.ivOutputData = outputData;
		obj.ivOutputFields = copy(outputFields);
		obj.ivValueField = valueField;
		obj.ivMaxNumberOfPasses = maxNumberOfPasses;
		obj.ivInFraction = inFraction;
		obj.ivOutFraction = outFraction;
		obj.ivPredictionResult = predictionResult;
		obj.ivProduceGainChart = produceGainChart;
		obj.ivComputeQuantiles = computeQuantiles;
		obj.ivLowerQuantileField = lowerQuantileField;
		obj.ivUpperQuantileField = upperQuantileField;
		return obj.register(miningBase, name, newObject);
	}

	public int get(IdmInt predType, IdmString name, IdmProxyRef miningBase, IdmProxyRef data,
			Vector selections, IdmInt useMode, Vector activeFields, Vector supplementaryFields,
			IdmString predictedField, IdmProxyRef outputData, Vector outputFields,
			IdmString valueField, IdmInt maxNumberOfPasses, IdmInt inFraction, IdmInt outFraction,
			IdmString predictionResult, IdmBoolean produceGainChart, IdmBoolean computeQuantiles,
			IdmString lowerQuantileField, IdmString upperQuantileField) {
		predType.ivValue = ivPredType;
		getData(name, miningBase, data, selections);
		useMode.ivValue = ivUseMode;
		fill(activeFields, ivActiveFields);
		fill(supplementaryFields, ivSupplementaryFields);
		predictedField.ivValue = ivPredictedField;
		outputData.ivRef = ivOutputData;
		fill(outputFields, ivOutputFields);
		valueField.ivValue = ivValueField;
		maxNumberOfPasses.ivValue = ivMaxNumberOfPasses;
		inFraction.ivValue = ivInFraction;
		outFraction.ivValue = ivOutFraction;
		predictionResult.ivValue = ivPredictionResult;
		produceGainChart.ivValue = ivProduceGainChart;
		computeQuantiles.ivValue = ivComputeQuantiles;
		lowerQuantileField.ivValue = ivLowerQuantileField;
		upperQuantileField.ivValue = ivUpperQuantileField;
		return 0;
	}

	public int update(int predType, String name, IDMData data, Vector selections, int useMode,
			Vector activeFields, Vector supplementaryFields, String predictedField,
			IDMData outputData, Vector outputFields, String valueField, int maxNumberOfPasses,
			int inFraction, int outFraction, String predictionResult, boolean produceGainChart,
			boolean computeQuantiles, String lowerQuantileField, String upperQuantileField) {
		int rc = rename(name);
		if (rc != 0)
			return rc;
		ivPredType = predType;
		setData(data, selections);
		ivUseMode = useMode;
		ivActiveFields = copy(activeFields);
		ivSupplementaryFields = copy(supplementaryFields);
		ivPredictedField = predictedField;
		ivOutputData = outputData;
		ivOutputFields = copy(outputFields);
		ivValueField = valueField;
		ivMaxNumberOfPasses = maxNumberOfPasses;
		ivInFraction = inFraction;
		ivOutFraction = outFraction;
		ivPredictionResult = predictionResult;
		ivProduceGainChart = produceGainChart;
		ivComputeQuantiles = computeQuantiles;
		ivLowerQuantileField = lowerQuantileField;
		ivUpperQuantileField = upperQuantileField;
		touch();
		return 0;
	}

	public int setNeuralPredParameters(int networkModel, int nbOfHiddenUnits1, int nbOfHiddenUnits2,
			int nbOfHiddenUnits3, boolean normalizeData, double learnRate, double momentum,
			double maxErrorRate, double avgErrorRate, int windowsSize, int forecastHorizon,
			int feedbackType, double decayFactor) {
		ivNetworkModel = networkModel;
		ivNbOfHiddenUnits1 = nbOfHiddenUnits1;
		ivNbOfHiddenUnits2 = nbOfHiddenUnits2;
		ivNbOfHiddenUnits3 = nbOfHiddenUnits3;
		ivNormalizeData = normalizeData;
		ivLearnRate = learnRate;
		ivMomentum = momentum;
		ivMaxErrorRate = maxErrorRate;
		ivAvgErrorRate = avgErrorRate;
		ivWindowsSize = windowsSize;
		ivForecastHorizon = forecastHorizon;
		ivFeedbackType = feedbackType;
		ivDecayFactor = decayFactor;
		touch();
		return 0;
	}

	public int getNeuralPredParameters(IdmInt networkModel, IdmInt nbOfHiddenUnits1,
			IdmInt nbOfHiddenUnits2, IdmInt nbOfHiddenUnits3, IdmBoolean normalizeData,
			IdmDouble learnRate, IdmDouble momentum, IdmDouble maxErrorRate, IdmDouble avgErrorRate,
			IdmInt windowsSize, IdmInt forecastHorizon, IdmInt feedbackType,
			IdmDouble decayFactor) {
		networkModel.ivValue = ivNetworkModel;
		nbOfHiddenUnits1.ivValue = ivNbOfHiddenUnits1;
		nbOfHiddenUnits2.ivValue = ivNbOfHiddenUnits2;
		nbOfHiddenUnits3.ivValue = ivNbOfHiddenUnits3;
		normalizeData.ivValue = ivNormalizeData;
		learnRate.ivValue = ivLearnRate;
		momentum.ivValue = ivMomentum;
		maxErrorRate.ivValue = ivMaxErrorRate;
		avgErrorRate.ivValue = ivAvgErrorRate;
		windowsSize.ivValue = ivWindowsSize;
		forecastHorizon.ivValue = ivForecastHorizon;
		feedbackType.ivValue = ivFeedbackType;
		decayFactor.ivValue = ivDecayFactor;
		return 0;
	}

	public int setValuePredParameters(String regionNbField, int minNumberOfPasses,
			int maxNumberOfCenters, int minRegionSize, double accuracy, Vector predictedValues) {
		ivRegionNbField = regionNbField;
		ivMinNumberOfPasses = minNumberOfPasses;
		ivMaxNumberOfCenters = maxNumberOfCenters;
		ivMinRegionSize = minRegionSize;
		ivAccuracy = accuracy;
		ivPredictedValues = copy(predictedValues);
		touch();
		return 0;
	}

	public int getValuePredParameters(IdmString regionNbField, IdmInt minNumberOfPasses,
			IdmInt maxNumberOfCenters, IdmInt minRegionSize, IdmDouble accuracy,
			Vector predictedValues) {
		regionNbField.ivValue = ivRegionNbField;
		minNumberOfPasses.ivValue = ivMinNumberOfPasses;
		maxNumberOfCenters.ivValue = ivMaxNumberOfCenters;
		minRegionSize.ivValue = ivMinRegionSize;
		accuracy.ivValue = ivAccuracy;
		fill(predictedValues, ivPredictedValues);
		return 0;
	}

	/** Training (use mode 0) and testing (1) give an RBF (16, 17) or neural (18, 19) result. */
	int resultType() {
		return ivUseMode == 2 ? 0 : (ivPredType == 2 ? 18 : 16) + (ivUseMode == 0 ? 0 : 1);
	}
}

// Stand-in for the mining server's client API (IDMClusFieldParams): the parameters of one field of
// clustering settings, kept as the constructor and update pass them and given back by get; see
// stubs/README.md.
public class IDMClusFieldParams extends IDMBase {
	String ivFieldName;
	double ivWeight;
	int ivMeasureType;
	double ivDistributionConst;
	int ivWeightType;
	IDMValueMapping ivValueMapping;
	String ivMetricName;

	public IDMClusFieldParams(String fieldName, double weight, int measureType, double distributionConst,
			int weightType, IDMValueMapping valueMapping, String metricName) {
		ivFieldName = fieldName;
		ivName = fieldName == null ? "" : fieldName;
		update(weight, measureType, distributionConst, weightType, valueMapping, metricName);
	}

	public int get(IdmDouble weight, IdmInt measureType, IdmDouble distributionConst, IdmInt weightType,
			IdmProxyRef valueMapping, IdmString metricName) {
		weight.ivValue = ivWeight;
		measureType.ivValue = ivMeasureType;
		distributionConst.ivValue = ivDistributionConst;
		weightType.ivValue = ivWeightType;
		valueMapping.ivRef = ivValueMapping;
		metricName.ivValue = ivMetricName;
		return 0;
	}

	public int update(double weight, int measureType, double distributionConst, int weightType,
			IDMValueMapping valueMapping, String metricName) {
		ivWeight = weight;
		ivMeasureType = measureType;
		ivDistributionConst = distributionConst;
		ivWeightType = weightType;
		ivValueMapping = valueMapping;
		ivMetricName = metricName;
		return 0;
	}
}

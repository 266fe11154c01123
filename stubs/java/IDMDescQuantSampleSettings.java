// Stand-in for the mining server's client API (IDMDescQuantSampleSettings):
// descriptive statistics, quantiles and sample settings; it keeps what createObject and update pass
// and gives it back through get. See stubs/README.md.
import java.util.Vector;

public class IDMDescQuantSampleSettings extends IDMSettings {
	Vector ivStatisticsFields = new Vector();
	String ivBivarStatField;
	boolean ivComputeFTest;
	Vector ivQuantileFields = new Vector();
	Vector ivQuantiles = new Vector();
	int ivNbExtremeValues;
	Vector ivOutputFields = new Vector();
	Vector ivSampleFields = new Vector();
	int ivSampleSize;
	int ivSampleType;

	public static int createObject(String name, IDMMiningBase miningBase, IDMData data,
			Vector selections, Vector statisticsFields, String bivarStatField, boolean computeFTest,
			Vector quantileFields, Vector quantiles, int nbExtremeValues, IDMData outputData,
			Vector outputFields, Vector sampleFields, int sampleSize, int sampleType,
			IdmProxyRef newObject) {
		IDMDescQuantSampleSettings obj = new IDMDescQuantSampleSettings();
		obj.setData(data, selections);
		obj.ivStatisticsFields = copy(statisticsFields);
		obj.ivBivarStatField = bivarStatField;
		obj.ivComputeFTest = computeFTest;
		obj.ivQuantileFields = copy(quantileFields);
		obj.ivQuantiles = copy(quantiles);
		obj.ivNbExtremeValues = nbExtremeValues;
		obj.ivOutputData = outputData;
		obj.ivOutputFields = copy(outputFields);
		obj.ivSampleFields = copy(sampleFields);
		obj.ivSampleSize = sampleSize;
		obj.ivSampleType = sampleType;
		return obj.register(miningBase, name, newObject);
	}

	public int get(IdmString name, IdmProxyRef miningBase, IdmProxyRef data, Vector selections,
			Vector statisticsFields, IdmString bivarStatField, IdmBoolean computeFTest,
			Vector quantileFields, Vector quantiles, IdmInt nbExtremeValues, IdmProxyRef outputData,
			Vector outputFields, Vector sampleFields, IdmInt sampleSize, IdmInt sampleType) {
		getData(name, miningBase, data, selections);
		fill(statisticsFields, ivStatisticsFields);
		bivarStatField.ivValue = ivBivarStatField;
		computeFTest.ivValue = ivComputeFTest;
		fill(quantileFields, ivQuantileFields);
		fill(quantiles, ivQuantiles);
		nbExtremeValues.ivValue = ivNbExtremeValues;
		outputData.ivRef = ivOutputData;
		fill(outputFields, ivOutputFields);
		fill(sampleFields, ivSampleFields);
		sampleSize.ivValue = ivSampleSize;
		sampleType.ivValue = ivSampleType;
		return 0;
	}

	public int update(String name, IDMData data, Vector selections, Vector statisticsFields,
			String bivarStatField, boolean computeFTest, Vector quantileFields, Vector quantiles,
			int nbExtremeValues, IDMData outputData, Vector outputFields, Vector sampleFields,
			int sampleSize, int sampleType) {
		int rc = rename(name);
		if (rc != 0)
			return rc;
		setData(data, selections);
		ivStatisticsFields = copy(statisticsFields);
		ivBivarStatField = bivarStatField;
		ivComputeFTest = computeFTest;
		ivQuantileFields = copy(quantileFields);
		ivQuantiles = copy(quantiles);
		ivNbExtremeValues = nbExtremeValues;
		ivOutputData = outputData;
		ivOutputFields = copy(outputFields);
		ivSampleFields = copy(sampleFields);
		ivSampleSize = sampleSize;
		ivSampleType = sampleType;
		touch();
		return 0;
	}

	/** A result only when there are statistics, quantile or sample fields. */
	int resultType() {
		return ivStatisticsFields.isEmpty() && ivQuantileFields.isEmpty() && ivSampleFields.isEmpty() ? 0 : 20;
	}
}

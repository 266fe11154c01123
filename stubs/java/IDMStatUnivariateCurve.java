// Stand-in for the mining server's client API (IDMStatUnivariateCurve):
// univariate curve fitting statistics settings; it keeps what createObject and update pass
// and gives it back through get. See stubs/README.md.
import java.util.Vector;

public class IDMStatUnivariateCurve extends IDMSettings {
	Vector ivOrderedBy = new Vector();
	Vector ivOutputFields = new Vector();
	String ivDependentVariable;
	int ivCurveType;
	int ivForecastPeriod;
	int ivSeasonalPeriod;
	String ivPeriodField;
	String ivFittedField;
	String ivResidualField;

	public static int createObject(String name, IDMMiningBase miningBase, IDMData data,
			Vector selections, Vector orderedBy, IDMData outputData, Vector outputFields,
			String dependentVariable, int curveType, int forecastPeriod, int seasonalPeriod,
			IdmProxyRef newObject, String periodField, String fittedField, String residualField) {
		IDMStatUnivariateCurve obj = new IDMStatUnivariateCurve();
		obj.setData(data, selections);
		obj.ivOrderedBy = copy(orderedBy);
		obj.ivOutputData = outputData;
		obj.ivOutputFields = copy(outputFields);
		obj.ivDependentVariable = dependentVariable;
		obj.ivCurveType = curveType;
		obj.ivForecastPeriod = forecastPeriod;
		obj.ivSeasonalPeriod = seasonalPeriod;
		obj.ivPeriodField = periodField;
		obj.ivFittedField = fittedField;
		obj.ivResidualField = residualField;
		return obj.register(miningBase, name, newObject);
	}

	public int get(IdmString name, IdmProxyRef miningBase, IdmProxyRef data, Vector selections,
			Vector orderedBy, IdmProxyRef outputData, Vector outputFields,
			IdmString dependentVariable, IdmInt curveType, IdmInt forecastPeriod,
			IdmInt seasonalPeriod, IdmString periodField, IdmString fittedField,
			IdmString residualField) {
		getData(name, miningBase, data, selections);
		fill(orderedBy, ivOrderedBy);
		outputData.ivRef = ivOutputData;
		fill(outputFields, ivOutputFields);
		dependentVariable.ivValue = ivDependentVariable;
		curveType.ivValue = ivCurveType;
		forecastPeriod.ivValue = ivForecastPeriod;
		seasonalPeriod.ivValue = ivSeasonalPeriod;
		periodField.ivValue = ivPeriodField;
		fittedField.ivValue = ivFittedField;
		residualField.ivValue = ivResidualField;
		return 0;
	}

	public int update(String name, IDMData data, Vector selections, Vector orderedBy,
			IDMData outputData, Vector outputFields, String dependentVariable, int curveType,
			int forecastPeriod, int seasonalPeriod, String periodField, String fittedField,
			String residualField) {
		int rc = rename(name);
		if (rc != 0)
			return rc;
		setData(data, selections);
		ivOrderedBy = copy(orderedBy);
		ivOutputData = outputData;
		ivOutputFields = copy(outputFields);
		ivDependentVariable = dependentVariable;
		ivCurveType = curveType;
		ivForecastPeriod = forecastPeriod;
		ivSeasonalPeriod = seasonalPeriod;
		ivPeriodField = periodField;
		ivFittedField = fittedField;
		ivResidualField = residualField;
		touch();
		return 0;
	}

	int resultType() {
		return 23;
	}
}

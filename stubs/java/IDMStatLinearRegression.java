// Stand-in for the mining server's client API (IDMStatLinearRegression):
// linear regression statistics settings; it keeps what createObject and update pass
// and gives it back through get. See stubs/README.md.
import java.util.Vector;

public class IDMStatLinearRegression extends IDMSettings {
	Vector ivOrderedBy = new Vector();
	int ivUseMode;
	Vector ivOutputFields = new Vector();
	String ivDependentVariable;
	Vector ivIndependentVariable = new Vector();
	boolean ivThruOrigin;
	double ivCILevel;
	int ivLagDurbin;
	String ivLinearRegressionResult;
	String ivFittedField;
	String ivResidualField;
	String ivStdResidualField;
	String ivLowerMeanField;
	String ivUpperMeanField;
	String ivLowerIndividualField;
	String ivUpperIndividualField;

	public static int createObject(String name, IDMMiningBase miningBase, IDMData data,
			Vector selections, Vector orderedBy, int useMode, IDMData outputData,
			Vector outputFields, String dependentVariable, Vector independentVariable,
			boolean thruOrigin, double ciLevel, int lagDurbin, String linearRegressionResult,
			IdmProxyRef newObject, String fittedField, String residualField,
			String stdResidualField, String lowerMeanField, String upperMeanField,
			String lowerIndividualField, String upperIndividualField) {
		IDMStatLinearRegression obj = new IDMStatLinearRegression();
		obj.setData(data, selections);
		obj.ivOrderedBy = copy(orderedBy);
		obj.ivUseMode = useMode;
		obj.ivOutputData = outputData;
		obj.ivOutputFields = copy(outputFields);
		obj.ivDependentVariable = dependentVariable;
		obj.ivIndependentVariable = copy(independentVariable);
		obj.ivThruOrigin = thruOrigin;
		obj.ivCILevel = ciLevel;
		obj.ivLagDurbin = lagDurbin;
		obj.ivLinearRegressionResult = linearRegressionResult;
		obj.ivFittedField = fittedField;
		obj.ivResidualField = residualField;
		obj.ivStdResidualField = stdResidualField;
		obj.ivLowerMeanField = lowerMeanField;
		obj.ivUpperMeanField = upperMeanField;
		obj.ivLowerIndividualField = lowerIndividualField;
		obj.ivUpperIndividualField = upperIndividualField;
		return obj.register(miningBase, name, newObject);
	}

	public int get(IdmString name, IdmProxyRef miningBase, IdmProxyRef data, Vector selections,
			Vector orderedBy, IdmInt useMode, IdmProxyRef outputData, Vector outputFields,
			IdmString dependentVariable, Vector independentVariable, IdmBoolean thruOrigin,
			IdmDouble ciLevel, IdmInt lagDurbin, IdmString linearRegressionResult,
			IdmString fittedField, IdmString residualField, IdmString stdResidualField,
			IdmString lowerMeanField, IdmString upperMeanField, IdmString lowerIndividualField,
			IdmString upperIndividualField) {
		getData(name, miningBase, data, selections);
		fill(orderedBy, ivOrderedBy);
		useMode.ivValue = ivUseMode;
		outputData.ivRef = ivOutputData;
		fill(outputFields, ivOutputFields);
		dependentVariable.ivValue = ivDependentVariable;
		fill(independentVariable, ivIndependentVariable);
		thruOrigin.ivValue = ivThruOrigin;
		ciLevel.ivValue = ivCILevel;
		lagDurbin.ivValue = ivLagDurbin;
		linearRegressionResult.ivValue = ivLinearRegressionResult;
		fittedField.ivValue = ivFittedField;
		residualField.ivValue = ivResidualField;
		stdResidualField.ivValue = ivStdResidualField;
		lowerMeanField.ivValue = ivLowerMeanField;
		upperMeanField.ivValue = ivUpperMeanField;
		lowerIndividualField.ivValue = ivLowerIndividualField;
		upperIndividualField.ivValue = ivUpperIndividualField;
		return 0;
	}

	public int update(String name, IDMData data, Vector selections, Vector orderedBy, int useMode,
			IDMData outputData, Vector outputFields, String dependentVariable,
			Vector independentVariable, boolean thruOrigin, double ciLevel, int lagDurbin,
			String linearRegressionResult, String fittedField, String residualField,
			String stdResidualField, String lowerMeanField, String upperMeanField,
			String lowerIndividualField, String upperIndividualField) {
		int rc = rename(name);
		if (rc != 0)
			return rc;
		setData(data, selections);
		ivOrderedBy = copy(orderedBy);
		ivUseMode = useMode;
		ivOutputData = outputData;
		ivOutputFields = copy(outputFields);
		ivDependentVariable = dependentVariable;
		ivIndependentVariable = copy(independentVariable);
		ivThruOrigin = thruOrigin;
		ivCILevel = ciLevel;
		ivLagDurbin = lagDurbin;
		ivLinearRegressionResult = linearRegressionResult;
		ivFittedField = fittedField;
		ivResidualField = residualField;
		ivStdResidualField = stdResidualField;
		ivLowerMeanField = lowerMeanField;
		ivUpperMeanField = upperMeanField;
		ivLowerIndividualField = lowerIndividualField;
		ivUpperIndividualField = upperIndividualField;
		touch();
		return 0;
	}

	int resultType() {
		return 24;
	}
}

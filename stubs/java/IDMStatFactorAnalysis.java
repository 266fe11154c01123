// Stand-in for the mining server's client API (IDMStatFactorAnalysis):
// factor analysis statistics settings; it keeps what createObject and update pass
// and gives it back through get. See stubs/README.md.
import java.util.Vector;

public class IDMStatFactorAnalysis extends IDMSettings {
	int ivUseMode;
	Vector ivOutputFields = new Vector();
	Vector ivSelectedColSeq = new Vector();
	int ivDiagonalChange;
	int ivHowNumberOfFactor;
	double ivPEV;
	int ivRetain;
	int ivFactorRotation;
	boolean ivFactorStructure;
	String ivFactorAnalysisResult;
	String ivFactorFieldPrefix;

	public static int createObject(String name, IDMMiningBase miningBase, IDMData data,
			Vector selections, int useMode, IDMData outputData, Vector outputFields,
			Vector selectedColSeq, int diagonalChange, int howNumberOfFactor, double pev,
			int retain, int factorRotation, boolean factorStructure, String factorAnalysisResult,
			IdmProxyRef newObject, String factorFieldPrefix) {
		IDMStatFactorAnalysis obj = new IDMStatFactorAnalysis();
		obj.setData(data, selections);
		obj.ivUseMode = useMode;
		obj.ivOutputData = outputData;
		obj.ivOutputFields = copy(outputFields);
		obj.ivSelectedColSeq = copy(selectedColSeq);
		obj.ivDiagonalChange = diagonalChange;
		obj.ivHowNumberOfFactor = howNumberOfFactor;
		obj.ivPEV = pev;
		obj.ivRetain = retain;
		obj.ivFactorRotation = factorRotation;
		obj.ivFactorStructure = factorStructure;
		obj.ivFactorAnalysisResult = factorAnalysisResult;
		obj.ivFactorFieldPrefix = factorFieldPrefix;
		return obj.register(miningBase, name, newObject);
	}

	public int get(IdmString name, IdmProxyRef miningBase, IdmProxyRef data, Vector selections,
			IdmInt useMode, IdmProxyRef outputData, Vector outputFields, Vector selectedColSeq,
			IdmInt diagonalChange, IdmInt howNumberOfFactor, IdmDouble pev, IdmInt retain,
			IdmInt factorRotation, IdmBoolean factorStructure, IdmString factorAnalysisResult,
			IdmString factorFieldPrefix) {
		getData(name, miningBase, data, selections);
		useMode.ivValue = ivUseMode;
		outputData.ivRef = ivOutputData;
		fill(outputFields, ivOutputFields);
		fill(selectedColSeq, ivSelectedColSeq);
		diagonalChange.ivValue = ivDiagonalChange;
		howNumberOfFactor.ivValue = ivHowNumberOfFactor;
		pev.ivValue = ivPEV;
		retain.ivValue = ivRetain;
		factorRotation.ivValue = ivFactorRotation;
		factorStructure.ivValue = ivFactorStructure;
		factorAnalysisResult.ivValue = ivFactorAnalysisResult;
		factorFieldPrefix.ivValue = ivFactorFieldPrefix;
		return 0;
	}

	public int update(String name, IDMData data, Vector selections, int useMode, IDMData outputData,
			Vector outputFields, Vector selectedColSeq, int diagonalChange, int howNumberOfFactor,
			double pev, int retain, int factorRotation, boolean factorStructure,
			String factorAnalysisResult, String factorFieldPrefix) {
		int rc = rename(name);
		if (rc != 0)
			return rc;
		setData(data, selections);
		ivUseMode = useMode;
		ivOutputData = outputData;
		ivOutputFields = copy(outputFields);
		ivSelectedColSeq = copy(selectedColSeq);
		ivDiagonalChange = diagonalChange;
		ivHowNumberOfFactor = howNumberOfFactor;
		ivPEV = pev;
		ivRetain = retain;
		ivFactorRotation = factorRotation;
		ivFactorStructure = factorStructure;
		ivFactorAnalysisResult = factorAnalysisResult;
		ivFactorFieldPrefix = factorFieldPrefix;
		touch();
		return 0;
	}

	int resultType() {
		return 26;
	}
}

// Stand-in for the mining server's client API (IDMStatPrinComAnalysis):
// principal component analysis statistics settings; it keeps what createObject and update pass
// and gives it back through get. See stubs/README.md.
import java.util.Vector;

public class IDMStatPrinComAnalysis extends IDMSettings {
	Vector ivOutputFields = new Vector();
	Vector ivSelectedColSeq = new Vector();
	int ivPrinComFrom;
	String ivPrincipalComponentFieldPrefix;

	public static int createObject(String name, IDMMiningBase miningBase, IDMData data,
			Vector selections, IDMData outputData, Vector outputFields, Vector selectedColSeq,
			int prinComFrom, IdmProxyRef newObject, String principalComponentFieldPrefix) {
		IDMStatPrinComAnalysis obj = new IDMStatPrinComAnalysis();
		obj.setData(data, selections);
		obj.ivOutputData = outputData;
		obj.ivOutputFields = copy(outputFields);
		obj.ivSelectedColSeq = copy(selectedColSeq);
		obj.ivPrinComFrom = prinComFrom;
		obj.ivPrincipalComponentFieldPrefix = principalComponentFieldPrefix;
		return obj.register(miningBase, name, newObject);
	}

	public int get(IdmString name, IdmProxyRef miningBase, IdmProxyRef data, Vector selections,
			IdmProxyRef outputData, Vector outputFields, Vector selectedColSeq, IdmInt prinComFrom,
			IdmString principalComponentFieldPrefix) {
		getData(name, miningBase, data, selections);
		outputData.ivRef = ivOutputData;
		fill(outputFields, ivOutputFields);
		fill(selectedColSeq, ivSelectedColSeq);
		prinComFrom.ivValue = ivPrinComFrom;
		principalComponentFieldPrefix.ivValue = ivPrincipalComponentFieldPrefix;
		return 0;
	}

	public int update(String name, IDMData data, Vector selections, IDMData outputData,
			Vector outputFields, Vector selectedColSeq, int prinComFrom,
			String principalComponentFieldPrefix) {
		int rc = rename(name);
		if (rc != 0)
			return rc;
		setData(data, selections);
		ivOutputData = outputData;
		ivOutputFields = copy(outputFields);
		ivSelectedColSeq = copy(selectedColSeq);
		ivPrinComFrom = prinComFrom;
		ivPrincipalComponentFieldPrefix = principalComponentFieldPrefix;
		touch();
		return 0;
	}

	int resultType() {
		return 25;
	}
}

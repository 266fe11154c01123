// Stand-in for the mining server's client API (IDMStatCrossCorrelation):
// cross-correlation statistics settings; it keeps what createObject and update pass
// and gives it back through get. See stubs/README.md.
import java.util.Vector;

public class IDMStatCrossCorrelation extends IDMSettings {
	Vector ivOrderedBy = new Vector();
	String ivVariable1;
	String ivVariable2;
	int ivMaximumLag;

	public static int createObject(String name, IDMMiningBase miningBase, IDMData data,
			Vector selections, Vector orderedBy, String variable1, String variable2, int maximumLag,
			IdmProxyRef newObject) {
		IDMStatCrossCorrelation obj = new IDMStatCrossCorrelation();
		obj.setData(data, selections);
		obj.ivOrderedBy = copy(orderedBy);
		obj.ivVariable1 = variable1;
		obj.ivVariable2 = variable2;
		obj.ivMaximumLag = maximumLag;
		return obj.register(miningBase, name, newObject);
	}

	public int get(IdmString name, IdmProxyRef miningBase, IdmProxyRef data, Vector selections,
			Vector orderedBy, IdmString variable1, IdmString variable2, IdmInt maximumLag) {
		getData(name, miningBase, data, selections);
		fill(orderedBy, ivOrderedBy);
		variable1.ivValue = ivVariable1;
		variable2.ivValue = ivVariable2;
		maximumLag.ivValue = ivMaximumLag;
		return 0;
	}

	public int update(String name, IDMData data, Vector selections, Vector orderedBy,
			String variable1, String variable2, int maximumLag) {
		int rc = rename(name);
		if (rc != 0)
			return rc;
		setData(data, selections);
		ivOrderedBy = copy(orderedBy);
		ivVariable1 = variable1;
		ivVariable2 = variable2;
		ivMaximumLag = maximumLag;
		touch();
		return 0;
	}

	int resultType() {
		// The result type is fixed. A run gives only the text account of the settings, not the
		// server's cross-correlations.
		return 21;
	}
}

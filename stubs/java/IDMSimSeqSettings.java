// Stand-in for the mining server's client API (IDMSimSeqSettings):
// similar sequence settings; it keeps what createObject and update pass
// and gives it back through get. See stubs/README.md.
import java.util.Vector;

public class IDMSimSeqSettings extends IDMSettings {
	String ivSeqField;
	String ivTimeField;
	String ivValueField;
	String ivTimeFormat;
	double ivEpsilon;
	int ivGap;
	double ivWindowSize;
	double ivMatchFraction;
	boolean ivSortFlag;

	public static int createObject(String name, IDMMiningBase miningBase, IDMData data,
			Vector selections, String seqField, String timeField, String valueField,
			String timeFormat, double epsilon, int gap, double windowSize, double matchFraction,
			IdmProxyRef newObject) {
		IDMSimSeqSettings obj = new IDMSimSeqSettings();
		obj.setData(data, selections);
		obj.ivSeqField = seqField;
		obj.ivTimeField = timeField;
		obj.ivValueField = valueField;
		obj.ivTimeFormat = timeFormat;
		obj.ivEpsilon = epsilon;
		obj.ivGap = gap;
		obj.ivWindowSize = windowSize;
		obj.ivMatchFraction = matchFraction;
		return obj.register(miningBase, name, newObject);
	}

	public int get(IdmString name, IdmProxyRef miningBase, IdmProxyRef data, Vector selections,
			IdmString seqField, IdmString timeField, IdmString valueField, IdmString timeFormat,
			IdmDouble epsilon, IdmInt gap, IdmDouble windowSize, IdmDouble matchFraction) {
		getData(name, miningBase, data, selections);
		seqField.ivValue = ivSeqField;
		timeField.ivValue = ivTimeField;
		valueField.ivValue = ivValueField;
		timeFormat.ivValue = ivTimeFormat;
		epsilon.ivValue = ivEpsilon;
		gap.ivValue = ivGap;
		windowSize.ivValue = ivWindowSize;
		matchFraction.ivValue = ivMatchFraction;
		return 0;
	}

	public int update(String name, IDMData data, Vector selections, String seqField,
			String timeField, String valueField, String timeFormat, double epsilon, int gap,
			double windowSize, double matchFraction) {
		int rc = rename(name);
		if (rc != 0)
			return rc;
		setData(data, selections);
		ivSeqField = seqField;
		ivTimeField = timeField;
		ivValueField = valueField;
		ivTimeFormat = timeFormat;
		ivEpsilon = epsilon;
		ivGap = gap;
		ivWindowSize = windowSize;
		ivMatchFraction = matchFraction;
		touch();
		return 0;
	}

	public boolean getSortFlag() {
		return ivSortFlag;
	}

	public int setSortFlag(boolean sortFlag) {
		ivSortFlag = sortFlag;
		touch();
		return 0;
	}

	int resultType() {
		// The result type is fixed. A run writes only the text account of the settings, not the
		// similar sequences the server finds, and the sort flag plays no part in it.
		return 3;
	}
}

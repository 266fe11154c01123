// Stand-in for the mining server's client API (IDMSeqPatternSettings):
// sequential pattern settings; it keeps what createObject and update pass
// and gives it back through get. See stubs/README.md.
import java.util.Vector;

public class IDMSeqPatternSettings extends IDMSettings {
	IDMTaxonomy ivTaxonomy;
	Vector ivItemConstraints = new Vector();
	String ivItemField;
	String ivCustomerField;
	String ivOrderingKeyField;
	String ivTimeFormat;
	double ivMinCustSupport;
	int ivMaxPatternSize;
	boolean ivSortFlag;

	public static int createObject(String name, IDMMiningBase miningBase, IDMData data,
			IDMTaxonomy taxonomy, Vector selections, Vector itemConstraints, String itemField,
			String customerField, String orderingKeyField, String timeFormat, double minCustSupport,
			int maxPatternSize, IdmProxyRef newObject) {
		IDMSeqPatternSettings obj = new IDMSeqPatternSettings();
		obj.setData(data, selections);
		obj.ivTaxonomy = taxonomy;
		obj.ivItemConstraints = copy(itemConstraints);
		obj.ivItemField = itemField;
		obj.ivCustomerField = customerField;
		obj.ivOrderingKeyField = orderingKeyField;
		obj.ivTimeFormat = timeFormat;
		obj.ivMinCustSupport = minCustSupport;
		obj.ivMaxPatternSize = maxPatternSize;
		return obj.register(miningBase, name, newObject);
	}

	public int get(IdmString name, IdmProxyRef miningBase, IdmProxyRef data, IdmProxyRef taxonomy,
			Vector selections, Vector itemConstraints, IdmString itemField, IdmString customerField,
			IdmString orderingKeyField, IdmString timeFormat, IdmDouble minCustSupport,
			IdmInt maxPatternSize) {
		getData(name, miningBase, data, selections);
		taxonomy.ivRef = ivTaxonomy;
		fill(itemConstraints, ivItemConstraints);
		itemField.ivValue = ivItemField;
		customerField.ivValue = ivCustomerField;
		orderingKeyField.ivValue = ivOrderingKeyField;
		timeFormat.ivValue = ivTimeFormat;
		minCustSupport.ivValue = ivMinCustSupport;
		maxPatternSize.ivValue = ivMaxPatternSize;
		return 0;
	}

	public int update(String name, IDMData data, IDMTaxonomy taxonomy, Vector selections,
			Vector itemConstraints, String itemField, String customerField, String orderingKeyField,
			String timeFormat, double minCustSupport, int maxPatternSize) {
		int rc = rename(name);
		if (rc != 0)
			return rc;
		setData(data, selections);
		ivTaxonomy = taxonomy;
		ivItemConstraints = copy(itemConstraints);
		ivItemField = itemField;
		ivCustomerField = customerField;
		ivOrderingKeyField = orderingKeyField;
		ivTimeFormat = timeFormat;
		ivMinCustSupport = minCustSupport;
		ivMaxPatternSize = maxPatternSize;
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
		return 2;
	}
}

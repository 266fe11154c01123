// Stand-in for the mining server's client API (IDMAssocSettings):
// association settings; it keeps what createObject and update pass
// and gives it back through get. See stubs/README.md.
import java.util.Vector;

public class IDMAssocSettings extends IDMSettings {
	IDMTaxonomy ivTaxonomy;
	Vector ivItemConstraints = new Vector();
	String ivItemField;
	String ivTransactionField;
	double ivMinConfidence;
	double ivMinSupport;
	int ivMaxRuleLength;
	boolean ivSortFlag;

	public static int createObject(String name, IDMMiningBase miningBase, IDMData data,
			IDMTaxonomy taxonomy, Vector selections, Vector itemConstraints, String itemField,
			String transactionField, double minConfidence, double minSupport, int maxRuleLength,
			IdmProxyRef newObject) {
		IDMAssocSettings obj = new IDMAssocSettings();
		obj.setData(data, selections);
		obj.ivTaxonomy = taxonomy;
		obj.ivItemConstraints = copy(itemConstraints);
		obj.ivItemField = itemField;
		obj.ivTransactionField = transactionField;
		obj.ivMinConfidence = minConfidence;
		obj.ivMinSupport = minSupport;
		obj.ivMaxRuleLength = maxRuleLength;
		return obj.register(miningBase, name, newObject);
	}

	public int get(IdmString name, IdmProxyRef miningBase, IdmProxyRef data, IdmProxyRef taxonomy,
			Vector selections, Vector itemConstraints, IdmString itemField,
			IdmString transactionField, IdmDouble minConfidence, IdmDouble minSupport,
			IdmInt maxRuleLength) {
		getData(name, miningBase, data, selections);
		taxonomy.ivRef = ivTaxonomy;
		fill(itemConstraints, ivItemConstraints);
		itemField.ivValue = ivItemField;
		transactionField.ivValue = ivTransactionField;
		minConfidence.ivValue = ivMinConfidence;
		minSupport.ivValue = ivMinSupport;
		maxRuleLength.ivValue = ivMaxRuleLength;
		return 0;
	}

	public int update(String name, IDMData data, IDMTaxonomy taxonomy, Vector selections,
			Vector itemConstraints, String itemField, String transactionField, double minConfidence,
			double minSupport, int maxRuleLength) {
		int rc = rename(name);
		if (rc != 0)
			return rc;
		setData(data, selections);
		ivTaxonomy = taxonomy;
		ivItemConstraints = copy(itemConstraints);
		ivItemField = itemField;
		ivTransactionField = transactionField;
		ivMinConfidence = minConfidence;
		ivMinSupport = minSupport;
		ivMaxRuleLength = maxRuleLength;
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
		return 1;
	}
}

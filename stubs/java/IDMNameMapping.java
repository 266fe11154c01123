// Stand-in for the mining server's client API (IDMNameMapping): a name mapping of the mining base, a
// table and its item and description fields, kept as createObject and update pass them; see
// stubs/README.md.
public class IDMNameMapping extends IDMMiningClass {
	IDMDataTable ivDataTable;
	String ivItemField = "";
	String ivDescriptionField = "";

	public static int createObject(String name, IDMMiningBase miningBase, IDMDataTable table, String itemField,
			String descriptionField, IdmProxyRef newObject) {
		IDMNameMapping obj = new IDMNameMapping();
		int rc = obj.set(table, itemField, descriptionField);
		if (rc != 0)
			return rc;
		return IDMData.register(miningBase, name, obj, newObject);
	}

	private int set(IDMDataTable table, String itemField, String descriptionField) {
		if (table == null)
			return fail(2, 1060, "A name mapping needs a table");
		ivDataTable = table;
		ivItemField = itemField == null ? "" : itemField;
		ivDescriptionField = descriptionField == null ? "" : descriptionField;
		touch();
		return 0;
	}

	public int get(IdmString name, IdmProxyRef miningBase, IdmProxyRef table, IdmString itemField,
			IdmString descriptionField) {
		name.ivValue = ivName;
		miningBase.ivRef = ivMiningBase;
		table.ivRef = ivDataTable;
		itemField.ivValue = ivItemField;
		descriptionField.ivValue = ivDescriptionField;
		return 0;
	}

	public int update(String name, IDMDataTable table, String itemField, String descriptionField) {
		int rc = IDMData.rename(this, name);
		if (rc != 0 && rc != 1)
			return rc;
		int rc2 = set(table, itemField, descriptionField);
		return rc2 != 0 ? rc2 : rc;
	}
}

// Stand-in for the mining server's client API (IDMDiscretization): a discretization of the mining base,
// a definition table and its boundary, flag and value fields, kept as createObject and update pass
// them; see stubs/README.md.
public class IDMDiscretization extends IDMMiningClass {
	IDMDataTable ivDataTable;
	String ivBoundaryField = "";
	String ivFlagField = "";
	String ivValueField = "";

	public static int createObject(String name, IDMMiningBase miningBase, IDMDataTable table, String boundaryField,
			String flagField, String valueField, IdmProxyRef newObject) {
		IDMDiscretization obj = new IDMDiscretization();
		int rc = obj.set(table, boundaryField, flagField, valueField);
		if (rc != 0)
			return rc;
		return IDMData.register(miningBase, name, obj, newObject);
	}

	private int set(IDMDataTable table, String boundaryField, String flagField, String valueField) {
		if (table == null)
			return fail(2, 1062, "A discretization needs a table");
		ivDataTable = table;
		ivBoundaryField = boundaryField == null ? "" : boundaryField;
		ivFlagField = flagField == null ? "" : flagField;
		ivValueField = valueField == null ? "" : valueField;
		touch();
		return 0;
	}

	public int get(IdmString name, IdmProxyRef miningBase, IdmProxyRef table, IdmString boundaryField,
			IdmString flagField, IdmString valueField) {
		name.ivValue = ivName;
		miningBase.ivRef = ivMiningBase;
		table.ivRef = ivDataTable;
		boundaryField.ivValue = ivBoundaryField;
		flagField.ivValue = ivFlagField;
		valueField.ivValue = ivValueField;
		return 0;
	}

	public int update(String name, IDMDataTable table, String boundaryField, String flagField, String valueField) {
		int rc = IDMData.rename(this, name);
		if (rc != 0 && rc != 1)
			return rc;
		int rc2 = set(table, boundaryField, flagField, valueField);
		return rc2 != 0 ? rc2 : rc;
	}
}

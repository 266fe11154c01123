// Stand-in for the mining server's client API (IDMValueMapping): a value mapping of the mining base, a
// table, its argument fields and its value field, kept as createObject and update pass them; see
// stubs/README.md.
import java.util.Vector;

public class IDMValueMapping extends IDMMiningClass {
	IDMDataTable ivDataTable;
	Vector ivArgumentFields = new Vector();
	String ivValueField = "";

	public static int createObject(String name, IDMMiningBase miningBase, IDMDataTable table, Vector argumentFields,
			String valueField, IdmProxyRef newObject) {
		IDMValueMapping obj = new IDMValueMapping();
		int rc = obj.set(table, argumentFields, valueField);
		if (rc != 0)
			return rc;
		return IDMData.register(miningBase, name, obj, newObject);
	}

	private int set(IDMDataTable table, Vector argumentFields, String valueField) {
		if (table == null)
			return fail(2, 1061, "A value mapping needs a table");
		ivDataTable = table;
		ivArgumentFields = argumentFields == null ? new Vector() : new Vector(argumentFields);
		ivValueField = valueField == null ? "" : valueField;
		touch();
		return 0;
	}

	public int get(IdmString name, IdmProxyRef miningBase, IdmProxyRef table, Vector argumentFields,
			IdmString valueField) {
		name.ivValue = ivName;
		miningBase.ivRef = ivMiningBase;
		table.ivRef = ivDataTable;
		argumentFields.removeAllElements();
		argumentFields.addAll(ivArgumentFields);
		valueField.ivValue = ivValueField;
		return 0;
	}

	public int update(String name, IDMDataTable table, Vector argumentFields, String valueField) {
		int rc = IDMData.rename(this, name);
		if (rc != 0 && rc != 1)
			return rc;
		int rc2 = set(table, argumentFields, valueField);
		return rc2 != 0 ? rc2 : rc;
	}
}

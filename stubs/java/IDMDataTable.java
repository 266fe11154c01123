// Stand-in for the mining server's client API (IDMDataTable): the table of a data object, mapping or
// taxonomy: one static table (flat file, database table or matrix) and its computed fields, kept as
// the constructor and update pass them; see stubs/README.md.
import java.util.Vector;

public class IDMDataTable extends IDMBase {
	IDMStaticTable ivStaticTable;
	Vector ivComputedFields = new Vector();

	public IDMDataTable(IdmInt rc, IDMStaticTable staticTable, Vector computedFields) {
		rc.ivValue = update(staticTable, computedFields);
	}

	public int get(IdmProxyRef staticTable, Vector computedFields) {
		staticTable.ivRef = ivStaticTable;
		computedFields.removeAllElements();
		computedFields.addAll(ivComputedFields);
		return 0;
	}

	public int update(IDMStaticTable staticTable, Vector computedFields) {
		if (staticTable == null)
			return fail(2, 1010, "A data table needs a flat file, database or matrix table");
		ivStaticTable = staticTable;
		ivComputedFields = computedFields == null ? new Vector() : new Vector(computedFields);
		touch();
		return 0;
	}

	/** 0 flat file, 2 database table, 3 matrix, as the static table tells. */
	public int getTableType(IdmInt tableType) {
		if (ivStaticTable == null)
			return fail(2, 1010, "The data table has no static table");
		tableType.ivValue = ivStaticTable.getTableType();
		return 0;
	}
}

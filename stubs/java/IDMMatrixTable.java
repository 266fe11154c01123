// Stand-in for the mining server's client API (IDMMatrixTable): a table whose rows are a string matrix
// (manual mappings and discretizations), with one field per matrix column; see stubs/README.md.
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class IDMMatrixTable extends IDMStaticTable {
	IDMMatrixString ivMatrix;
	/** field name -> IDMMatrixField */
	Hashtable ivFields = new Hashtable();

	public IDMMatrixTable(IdmInt rc, IDMMatrixString matrix, Hashtable fields) {
		if (matrix == null) {
			rc.ivValue = fail(2, 1033, "A matrix table needs a matrix");
			return;
		}
		// a copy, so that later edits of the caller's matrix do not reach the table
		IdmInt mrc = new IdmInt();
		ivMatrix = new IDMMatrixString(mrc, matrix.getNbRows(), matrix.getNbColumns(), "");
		for (int i = 1; i <= matrix.getNbRows(); i++)
			for (int j = 1; j <= matrix.getNbColumns(); j++)
				ivMatrix.setValue(i, j, matrix.getValue(i, j));
		if (fields != null)
			ivFields = new Hashtable(fields);
		rc.ivValue = 0;
		for (Enumeration e = ivFields.elements(); e.hasMoreElements();) {
			IDMMatrixField f = (IDMMatrixField) e.nextElement();
			if (f.ivMatrixColumn > ivMatrix.getNbColumns())
				rc.ivValue = fail(1, 1034, "The field " + f.getName() + " names the column " + f.ivMatrixColumn
					+ " of a matrix with " + ivMatrix.getNbColumns() + " columns");
		}
	}

	public int getTableType() {
		return 3;
	}

	public int get(IdmProxyRef matrix, Hashtable fields) {
		matrix.ivRef = ivMatrix;
		fields.clear();
		fields.putAll(ivFields);
		return 0;
	}

	/** The field names in the order of their matrix columns. */
	public int getFieldNames(Vector fieldNames) {
		fieldNames.removeAllElements();
		Vector fields = new Vector(ivFields.values());
		fields.sort((a, b) -> ((IDMMatrixField) a).ivMatrixColumn - ((IDMMatrixField) b).ivMatrixColumn);
		for (int i = 0; i < fields.size(); i++)
			fieldNames.addElement(((IDMMatrixField) fields.elementAt(i)).getName());
		return 0;
	}
}

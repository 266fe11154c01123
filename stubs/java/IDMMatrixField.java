// Stand-in for the mining server's client API (IDMMatrixField): a field of a matrix table, naming one
// matrix column; keeps what it is given; see stubs/README.md.
public class IDMMatrixField extends IDMDataField {
	int ivMatrixColumn;
	int ivCardinality;

	public IDMMatrixField(IdmInt rc, String name, int fieldType, int matrixColumn, int cardinality) {
		super(name, fieldType);
		ivCardinality = cardinality;
		rc.ivValue = checkName(name);
		if (rc.ivValue == 0)
			rc.ivValue = update(matrixColumn);
	}

	public int get(IdmString name, IdmInt fieldType, IdmInt matrixColumn, IdmInt cardinality) {
		name.ivValue = ivName;
		fieldType.ivValue = ivFieldType;
		matrixColumn.ivValue = ivMatrixColumn;
		cardinality.ivValue = ivCardinality;
		return 0;
	}

	public int update(int matrixColumn) {
		if (matrixColumn < 1)
			return fail(2, 1032, "The field " + ivName + " names the matrix column " + matrixColumn);
		ivMatrixColumn = matrixColumn;
		touch();
		return 0;
	}
}

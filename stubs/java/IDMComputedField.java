// Stand-in for the mining server's client API (IDMComputedField): the base of the fields computed from
// other fields (value mapping, discretization, function); see stubs/README.md.
public abstract class IDMComputedField extends IDMDataField {

	IDMComputedField(String name, int fieldType) {
		super(name, fieldType);
	}

	/** 0 value mapping field, 1 discretization field, 2 function field. */
	public abstract int getCompFieldType();
}

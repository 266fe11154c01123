// Stand-in for the mining server's client API (IDMDiscretizationField): a computed field that bins
// its argument field through a discretization; keeps what it is given; see stubs/README.md.
public class IDMDiscretizationField extends IDMComputedField {
	IDMDiscretization ivDiscretization;
	String ivArgumentField = "";

	public IDMDiscretizationField(IdmInt rc, String name, IDMDiscretization discretization, String argumentField) {
		super(name, 0);
		ivDiscretization = discretization;
		rc.ivValue = checkName(name);
		if (rc.ivValue == 0)
			rc.ivValue = update(argumentField);
		if (rc.ivValue == 0 && discretization == null)
			rc.ivValue = fail(2, 1022, "The field " + name + " needs a discretization");
	}

	public int getCompFieldType() {
		return 1;
	}

	/** container gives the discretization that the field bins through. */
	public int get(IdmString name, IdmInt fieldType, IdmProxyRef container, IdmString argumentField,
			IdmInt position) {
		name.ivValue = ivName;
		fieldType.ivValue = ivFieldType;
		container.ivRef = ivDiscretization;
		argumentField.ivValue = ivArgumentField;
		return 0;
	}

	public int getDiscretization(IdmProxyRef discretization) {
		discretization.ivRef = ivDiscretization;
		return 0;
	}

	public int update(String argumentField) {
		ivArgumentField = argumentField == null ? "" : argumentField;
		touch();
		return 0;
	}
}

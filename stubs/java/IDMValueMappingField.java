// Stand-in for the mining server's client API (IDMValueMappingField): a computed field that maps its
// argument fields through a value mapping; keeps what it is given; see stubs/README.md.
import java.util.Vector;

public class IDMValueMappingField extends IDMComputedField {
	IDMValueMapping ivValueMapping;
	Vector ivArgumentFields = new Vector();

	public IDMValueMappingField(IdmInt rc, String name, IDMValueMapping valueMapping, Vector argumentFields) {
		super(name, 0);
		ivValueMapping = valueMapping;
		rc.ivValue = checkName(name);
		if (rc.ivValue == 0)
			rc.ivValue = update(argumentFields);
		if (rc.ivValue == 0 && valueMapping == null)
			rc.ivValue = fail(2, 1022, "The field " + name + " needs a value mapping");
	}

	public int getCompFieldType() {
		return 0;
	}

	public int get(IdmString name, IdmInt fieldType, IdmProxyRef valueMapping, Vector argumentFields,
			IdmInt fieldCount) {
		name.ivValue = ivName;
		fieldType.ivValue = ivFieldType;
		valueMapping.ivRef = ivValueMapping;
		argumentFields.removeAllElements();
		argumentFields.addAll(ivArgumentFields);
		fieldCount.ivValue = ivArgumentFields.size();
		return 0;
	}

	public int getValueMapping(IdmProxyRef valueMapping) {
		valueMapping.ivRef = ivValueMapping;
		return 0;
	}

	public int update(Vector argumentFields) {
		ivArgumentFields = argumentFields == null ? new Vector() : new Vector(argumentFields);
		touch();
		return 0;
	}
}

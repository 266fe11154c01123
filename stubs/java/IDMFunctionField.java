// Stand-in for the mining server's client API (IDMFunctionField): a computed field that applies a
// function of the catalogue (IDMFunctionDeclaration) to its arguments; keeps what it is given; see
// stubs/README.md.
import java.util.Vector;

public class IDMFunctionField extends IDMComputedField {
	String ivFunctionName = "";
	Vector ivArgumentFields = new Vector();

	public IDMFunctionField(IdmInt rc, String name, String functionName, Vector argumentFields, int fieldType) {
		super(name, fieldType);
		rc.ivValue = checkName(name);
		if (rc.ivValue == 0 && IDMFunctionDeclaration.getFunctionDeclaration(functionName) == null)
			rc.ivValue = fail(2, 1023, "The field " + name + " calls the unknown function " + functionName);
		if (rc.ivValue == 0) {
			ivFunctionName = functionName;
			rc.ivValue = update(argumentFields);
		}
	}

	public int getCompFieldType() {
		return 2;
	}

	/** argumentCount gives the number of arguments. */
	public int get(IdmString name, IdmInt fieldType, IdmString functionName, Vector argumentFields,
			IdmInt argumentCount) {
		name.ivValue = ivName;
		fieldType.ivValue = ivFieldType;
		functionName.ivValue = ivFunctionName;
		argumentFields.removeAllElements();
		argumentFields.addAll(ivArgumentFields);
		argumentCount.ivValue = ivArgumentFields.size();
		return 0;
	}

	public int update(Vector argumentFields) {
		ivArgumentFields = argumentFields == null ? new Vector() : new Vector(argumentFields);
		touch();
		return 0;
	}
}

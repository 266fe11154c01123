// Stand-in for the mining server's client API (IDMFunctionDeclaration): the catalogue of functions that
// a computed field can call, as the computed field dialog lists them. The stand-in server knows a
// handful of plain scalar functions; see stubs/README.md.
import java.util.Hashtable;
import java.util.Vector;

public class IDMFunctionDeclaration extends IDMBase {
	// Argument types: bit NUMERIC_ARG accepts a numeric value, bit STRING_ARG a categorical one.
	static final int NUMERIC_ARG = 1, STRING_ARG = 2;
	// Result types as the dialog reads them: 0 categorical, 1 numeric.
	static final int STRING_RESULT = 0, NUMERIC_RESULT = 1;

	private static final Vector cvNames = new Vector();
	private static final Hashtable cvDeclarations = new Hashtable();
	static {
		// name, result type, number of arguments (0: any number of the one type given), argument types
		declare("ABS", NUMERIC_RESULT, 1, new int[] { NUMERIC_ARG });
		declare("SQRT", NUMERIC_RESULT, 1, new int[] { NUMERIC_ARG });
		declare("MOD", NUMERIC_RESULT, 2, new int[] { NUMERIC_ARG, NUMERIC_ARG });
		declare("LENGTH", NUMERIC_RESULT, 1, new int[] { STRING_ARG });
		declare("UPPER", STRING_RESULT, 1, new int[] { STRING_ARG });
		declare("LOWER", STRING_RESULT, 1, new int[] { STRING_ARG });
		declare("SUBSTR", STRING_RESULT, 3, new int[] { STRING_ARG, NUMERIC_ARG, NUMERIC_ARG });
		declare("CHAR", STRING_RESULT, 1, new int[] { NUMERIC_ARG | STRING_ARG });
		declare("CONCAT", STRING_RESULT, 0, new int[] { STRING_ARG });
	}

	int ivResultType;
	int ivNbArgs;
	Vector ivArgTypes = new Vector();

	private static void declare(String name, int resultType, int nbArgs, int[] argTypes) {
		IDMFunctionDeclaration fd = new IDMFunctionDeclaration();
		fd.ivName = name;
		fd.ivResultType = resultType;
		fd.ivNbArgs = nbArgs;
		for (int i = 0; i < argTypes.length; i++)
			fd.ivArgTypes.addElement(Integer.valueOf(argTypes[i]));
		cvNames.addElement(name);
		cvDeclarations.put(name, fd);
	}

	/** The declaration of the named function, or null for a name the catalogue lacks. */
	public static IDMFunctionDeclaration getFunctionDeclaration(String name) {
		return name == null ? null : (IDMFunctionDeclaration) cvDeclarations.get(name);
	}

	public static Vector getAllFunctionNames() {
		return new Vector(cvNames);
	}

	/**
	 * Splits an argument type: dataType 1 when it takes numbers, else 0; acceptsNumeric and
	 * acceptsString tell which values it takes.
	 */
	public static int decodeArgType(Integer argType, IdmInt dataType, IdmBoolean acceptsNumeric,
			IdmBoolean acceptsString) {
		int t = argType == null ? 0 : argType.intValue();
		acceptsNumeric.ivValue = (t & NUMERIC_ARG) != 0;
		acceptsString.ivValue = (t & STRING_ARG) != 0;
		dataType.ivValue = acceptsNumeric.ivValue ? 1 : 0;
		if (t == 0 || (t & ~(NUMERIC_ARG | STRING_ARG)) != 0)
			return fail(2, 1024, "Unknown argument type " + t);
		return 0;
	}

	/** name, result type, declared argument types; nbArgs 0 means any number of the one type. */
	public int get(IdmString name, IdmInt resultType, IdmInt nbArgTypes, IdmInt nbArgs, Vector argTypes) {
		name.ivValue = ivName;
		resultType.ivValue = ivResultType;
		nbArgTypes.ivValue = ivArgTypes.size();
		nbArgs.ivValue = ivNbArgs;
		argTypes.removeAllElements();
		argTypes.addAll(ivArgTypes);
		return 0;
	}
}

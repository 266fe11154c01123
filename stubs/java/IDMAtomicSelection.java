// Stand-in for the mining server's client API (IDMAtomicSelection): one condition "arg1 pred arg2" of
// a record filter, and the encoding of constants in its arguments; see stubs/README.md.
// Encoding: a string constant is quoted ('it''s'), a number is '#' and its value (#42, #3.5); any
// other text is a field name.
import java.util.Vector;

public class IDMAtomicSelection extends IDMBase {
	boolean ivBinary;
	String ivPredicate;
	String ivArg1, ivArg2;

	public IDMAtomicSelection(boolean binary, String predicate, String arg1, String arg2) {
		ivBinary = binary;
		ivPredicate = predicate;
		ivArg1 = arg1;
		ivArg2 = arg2;
	}

	public int get(IdmBoolean binary, IdmString predicate, Vector args) {
		binary.ivValue = ivBinary;
		predicate.ivValue = ivPredicate;
		args.removeAllElements();
		args.addElement(ivArg1);
		args.addElement(ivArg2);
		return 0;
	}

	public static String encodeInteger(int value) {
		return "#" + value;
	}

	public static String encodeReal(double value) {
		return "#" + Double.toString(value);
	}

	public static String encodeString(String value) {
		StringBuffer sb = new StringBuffer("'");
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			if (c == '\'')
				sb.append('\'');
			sb.append(c);
		}
		return sb.append('\'').toString();
	}

	/**
	 * Decodes an argument: value gets the constant's text (or the field name as it is), isConstant
	 * whether it is a constant, dataType 0 for a string, 1 for an integer, 2 for a real.
	 */
	public static int decode(String encoded, IdmString value, IdmBoolean isConstant, IdmInt dataType) {
		String s = encoded == null ? "" : encoded;
		isConstant.ivValue = false;
		value.ivValue = s;
		dataType.ivValue = 0;
		if (s.length() >= 2 && s.startsWith("'") && s.endsWith("'")) {
			StringBuffer sb = new StringBuffer();
			for (int i = 1; i < s.length() - 1; i++) {
				char c = s.charAt(i);
				if (c == '\'' && i + 1 < s.length() - 1 && s.charAt(i + 1) == '\'')
					i++;
				sb.append(c);
			}
			value.ivValue = sb.toString();
			isConstant.ivValue = true;
		}
		else if (s.startsWith("#") && s.length() > 1) {
			String num = s.substring(1);
			try {
				Integer.parseInt(num);
				dataType.ivValue = 1;
			}
			catch (NumberFormatException e) {
				try {
					Double.parseDouble(num);
					dataType.ivValue = 2;
				}
				catch (NumberFormatException e2) {
					return 0; // a field name that starts with '#'
				}
			}
			value.ivValue = num;
			isConstant.ivValue = true;
		}
		return 0;
	}
}

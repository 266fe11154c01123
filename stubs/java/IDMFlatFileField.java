// Stand-in for the mining server's client API (IDMFlatFileField): a field of a fixed-width flat file,
// its name, type and begin and end positions ([b1, e1, b2, e2, ...], from 1) as the flat file view
// sets them; see stubs/README.md.
import java.util.Vector;

public class IDMFlatFileField extends IDMDataField {
	Vector ivBeginEndPositions = new Vector();

	public IDMFlatFileField(IdmInt rc, String name, int fieldType, Vector beginEndPositions) {
		super(name, fieldType);
		rc.ivValue = checkName(name);
		if (rc.ivValue == 0)
			rc.ivValue = update(beginEndPositions);
	}

	/** length gives the number of characters that the positions cover. */
	public int get(IdmString name, IdmInt fieldType, Vector beginEndPositions, IdmInt length) {
		name.ivValue = ivName;
		fieldType.ivValue = ivFieldType;
		beginEndPositions.removeAllElements();
		beginEndPositions.addAll(ivBeginEndPositions);
		int len = 0;
		for (int i = 0; i + 1 < ivBeginEndPositions.size(); i += 2)
			len += position(i + 1) - position(i) + 1;
		length.ivValue = len;
		return 0;
	}

	public int update(Vector beginEndPositions) {
		Vector v = beginEndPositions == null ? new Vector() : beginEndPositions;
		if (v.size() % 2 != 0)
			return fail(2, 1040, "The field " + ivName + " has a begin position without an end position");
		for (int i = 0; i < v.size(); i++) {
			if (!(v.elementAt(i) instanceof Integer) || ((Integer) v.elementAt(i)).intValue() < 1)
				return fail(2, 1041, "The field " + ivName + " has the position " + v.elementAt(i));
			if (i % 2 == 1 && ((Integer) v.elementAt(i)).intValue() < ((Integer) v.elementAt(i - 1)).intValue())
				return fail(2, 1042, "The field " + ivName + " ends at " + v.elementAt(i) + " before it begins at "
					+ v.elementAt(i - 1));
		}
		ivBeginEndPositions = new Vector(v);
		touch();
		return 0;
	}

	int position(int index) {
		return ((Integer) ivBeginEndPositions.elementAt(index)).intValue();
	}

	/** The first begin position, for ordering the fields of a file. */
	int firstPosition() {
		return ivBeginEndPositions.isEmpty() ? Integer.MAX_VALUE : position(0);
	}
}

// Stand-in for the mining server's client API (IDMDataField): a field of a table with its type, name
// mapping, value range, cycle and bucket settings, kept as the setters pass them; see stubs/README.md.
import java.util.Vector;

public class IDMDataField extends IDMBase {
	/** 0 categorical, 1 continuous numeric, 2 cyclic, 3 fixed, 4 discrete numeric, 5 other categorical. */
	int ivFieldType;
	int ivPrecision;
	/** The column's data type in its database table ("" for other fields). */
	String ivDB2DataType = "";
	IDMNameMapping ivNameMapping;
	Vector ivValueRange = new Vector();
	double ivCycleLength, ivCycleBegin;
	Vector ivBucketLimits = new Vector();
	double ivBucketWidth;
	int ivBucketWidthUnit;
	int ivNbBuckets;
	double ivLowestLimit, ivHighestLimit;

	IDMDataField(String name, int fieldType) {
		ivName = name == null ? "" : name;
		ivFieldType = fieldType;
	}

	public IDMDataField(IdmInt rc, String name, int fieldType) {
		this(name, fieldType);
		rc.ivValue = checkName(name);
	}

	static int checkName(String name) {
		if (name == null || name.trim().length() == 0)
			return fail(2, 1020, "A field needs a name");
		return 0;
	}

	public int get(IdmString name, IdmInt fieldType, IdmInt precision) {
		name.ivValue = ivName;
		fieldType.ivValue = ivFieldType;
		precision.ivValue = ivPrecision;
		return 0;
	}

	public int getFieldType() {
		return ivFieldType;
	}

	public int setFieldType(int fieldType) {
		ivFieldType = fieldType;
		touch();
		return 0;
	}

	public String getDB2DataType() {
		return ivDB2DataType;
	}

	public int getNameMapping(IdmProxyRef nameMapping) {
		nameMapping.ivRef = ivNameMapping;
		return 0;
	}

	public int setNameMapping(IDMNameMapping nameMapping) {
		ivNameMapping = nameMapping;
		touch();
		return 0;
	}

	public int getValueRange(Vector values) {
		values.removeAllElements();
		values.addAll(ivValueRange);
		return 0;
	}

	public int setValueRange(Vector values) {
		ivValueRange = values == null ? new Vector() : new Vector(values);
		touch();
		return 0;
	}

	public int getCycleVars(IdmDouble cycleLength, IdmDouble cycleBegin) {
		cycleLength.ivValue = ivCycleLength;
		cycleBegin.ivValue = ivCycleBegin;
		return 0;
	}

	public int setCycleVars(double cycleLength, double cycleBegin) {
		ivCycleLength = cycleLength;
		ivCycleBegin = cycleBegin;
		touch();
		return 0;
	}

	/** The limits as setBucketLimits gave them; unit is the unit they are asked for in. */
	public int getBucketLimits(Vector limits, IdmInt unit) {
		limits.removeAllElements();
		limits.addAll(ivBucketLimits);
		return 0;
	}

	public int setBucketLimits(Vector limits, int unit) {
		ivBucketLimits = limits == null ? new Vector() : new Vector(limits);
		ivBucketWidthUnit = unit;
		touch();
		return 0;
	}

	public int getBucketWidth(IdmDouble width, IdmInt unit) {
		width.ivValue = ivBucketWidth;
		unit.ivValue = ivBucketWidthUnit;
		return 0;
	}

	public int setBucketWidth(double width, int unit) {
		ivBucketWidth = width;
		ivBucketWidthUnit = unit;
		touch();
		return 0;
	}

	public int getNbOfBuckets(IdmInt nbBuckets, IdmDouble lowestLimit, IdmDouble highestLimit, IdmInt unit) {
		nbBuckets.ivValue = ivNbBuckets;
		lowestLimit.ivValue = ivLowestLimit;
		highestLimit.ivValue = ivHighestLimit;
		return 0;
	}

	public int setNbOfBuckets(int nbBuckets, double lowestLimit, double highestLimit, int unit) {
		if (nbBuckets < 0)
			return fail(2, 1021, "The number of buckets of " + ivName + " is negative");
		ivNbBuckets = nbBuckets;
		ivLowestLimit = lowestLimit;
		ivHighestLimit = highestLimit;
		ivBucketWidthUnit = unit;
		touch();
		return 0;
	}
}

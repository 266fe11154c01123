// Stand-in for the mining server's client API (IDMMiningClass): the server is not rebuilt; see stubs/README.md.
// An object of a mining base: it is kept in the base's table of its kind under its name.
import java.util.Hashtable;

public class IDMMiningClass extends IDMBase {
	/** The mining base that holds this object; set when the object is created in it. */
	IDMMiningBase ivMiningBase;

	/**
	 * Puts a new object into its mining base under its name, replacing an object of the same
	 * kind and name, and hands it back through ref. Every class's createObject ends with it:
	 * "return obj.addTo(miningBase, name, ref);".
	 */
	int addTo(IDMMiningBase miningBase, String name, IdmProxyRef ref) {
		ivName = name == null ? "" : name;
		ivMiningBase = miningBase;
		touch();
		if (miningBase != null) {
			Hashtable t = miningBase.tableOf(this);
			if (t != null) t.put(ivName, this);
		}
		if (ref != null) ref.ivRef = this;
		return 0;
	}

	/** Class type, name, comment, creation and update time stamps of the object. */
	public int get(IdmInt classType, IdmString name, IdmString comment, IdmString creationTimeStamp,
			IdmString updateTimeStamp) {
		classType.ivValue = getClassType();
		name.ivValue = ivName;
		comment.ivValue = ivComment;
		creationTimeStamp.ivValue = ivCreated;
		updateTimeStamp.ivValue = ivUpdated;
		return 0;
	}

	/** Renames the object; another object of its kind with that name in the base is an error. */
	public int setName(String name) {
		if (name == null || name.trim().length() == 0)
			return fail(2, 1210, "The name of an object must not be empty.");
		if (name.equals(ivName)) return 0;
		Hashtable t = ivMiningBase == null ? null : ivMiningBase.tableOf(this);
		if (t != null) {
			if (t.get(name) != null)
				return fail(2, 1211, "An object named " + name + " already exists in the mining base.");
			if (t.get(ivName) == this) t.remove(ivName);
			t.put(name, this);
		}
		ivName = name;
		touch();
		return 0;
	}

	/** Removes the object from its mining base. */
	public int deleteObject() {
		Hashtable t = ivMiningBase == null ? null : ivMiningBase.tableOf(this);
		if (t != null && t.get(ivName) == this) t.remove(ivName);
		return 0;
	}
}

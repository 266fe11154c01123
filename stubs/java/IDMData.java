// Stand-in for the mining server's client API (IDMData): a data object of the mining base that keeps
// its data table and use mode as createObject and update pass them; see stubs/README.md.
public class IDMData extends IDMMiningClass {
	IDMDataTable ivDataTable;
	/** 0 input and output, 1 input only, 2 output once. */
	int ivUseMode;

	public static int createObject(String name, IDMMiningBase miningBase, IDMDataTable table, int useMode,
			IdmProxyRef newObject) {
		IDMData obj = new IDMData();
		obj.ivDataTable = table;
		obj.ivUseMode = useMode;
		return register(miningBase, name, obj, newObject);
	}

	public int get(IdmString name, IdmProxyRef miningBase, IdmProxyRef table, IdmInt useMode) {
		name.ivValue = ivName;
		miningBase.ivRef = ivMiningBase;
		table.ivRef = ivDataTable;
		useMode.ivValue = ivUseMode;
		return 0;
	}

	public int update(String name, IDMDataTable table, int useMode) {
		int rc = rename(this, name);
		if (rc != 0 && rc != 1)
			return rc;
		ivDataTable = table;
		ivUseMode = useMode;
		touch();
		return rc;
	}

	public int getDataUseMode() {
		return ivUseMode;
	}

	//--- shared by the mining objects of this part (mappings, taxonomy, ...) ---------------------

	/** Puts obj under name into its mining base (IDMMiningClass.addTo); a name in use is an error. */
	static int register(IDMMiningBase miningBase, String name, IDMMiningClass obj, IdmProxyRef ref) {
		if (miningBase == null)
			return fail(2, 1001, "No mining base for the object " + name);
		if (name == null || name.trim().length() == 0)
			return fail(2, 1002, "An object needs a name");
		java.util.Hashtable kind = miningBase.tableOf(obj);
		if (kind != null && kind.containsKey(name))
			return fail(2, 1003, "The mining base " + miningBase.getName() + " already has an object named " + name);
		return obj.addTo(miningBase, name, ref);
	}

	/** Renames obj when an update passes another name. */
	static int rename(IDMMiningClass obj, String name) {
		if (name == null || name.equals(obj.ivName))
			return 0;
		return obj.setName(name);
	}
}

// Stand-in for the mining server's client API (IDMItemCategory): an item category of the mining base,
// with its name mapping, kept as createObject and update pass it; see stubs/README.md.
public class IDMItemCategory extends IDMMiningClass {
	IDMNameMapping ivNameMapping;

	public static int createObject(String name, IDMMiningBase miningBase, IDMNameMapping nameMapping,
			IdmProxyRef newObject) {
		IDMItemCategory obj = new IDMItemCategory();
		obj.ivNameMapping = nameMapping;
		return IDMData.register(miningBase, name, obj, newObject);
	}

	public int get(IdmString name, IdmProxyRef miningBase, IdmProxyRef nameMapping) {
		name.ivValue = ivName;
		miningBase.ivRef = ivMiningBase;
		nameMapping.ivRef = ivNameMapping;
		return 0;
	}

	public int update(String name, IDMNameMapping nameMapping) {
		int rc = IDMData.rename(this, name);
		if (rc != 0 && rc != 1)
			return rc;
		ivNameMapping = nameMapping;
		touch();
		return rc;
	}
}

// Stand-in for the mining server's client API (IDMTaxonomy): a taxonomy of the mining base, its
// relations (name -> IDMTaxonomyRelation), kept as createObject and update pass them; see
// stubs/README.md.
import java.util.Hashtable;

public class IDMTaxonomy extends IDMMiningClass {
	Hashtable ivRelations = new Hashtable();

	public static int createObject(String name, IDMMiningBase miningBase, Hashtable relations, IdmProxyRef newObject) {
		IDMTaxonomy obj = new IDMTaxonomy();
		obj.set(relations);
		return IDMData.register(miningBase, name, obj, newObject);
	}

	private void set(Hashtable relations) {
		ivRelations = relations == null ? new Hashtable() : new Hashtable(relations);
		touch();
	}

	public int get(IdmString name, IdmProxyRef miningBase, Hashtable relations) {
		name.ivValue = ivName;
		miningBase.ivRef = ivMiningBase;
		relations.clear();
		relations.putAll(ivRelations);
		return 0;
	}

	public int update(String name, Hashtable relations) {
		int rc = IDMData.rename(this, name);
		if (rc != 0 && rc != 1)
			return rc;
		set(relations);
		return rc;
	}
}

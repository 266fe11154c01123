// Stand-in for the mining server's client API (IDMTaxonomyRelation): a child-parent relation of item
// categories, or a table whose child and parent fields hold such relations; kept as createObject and
// update pass them. Its name is "child->parent" (item category names, else the field names); see
// stubs/README.md.
public class IDMTaxonomyRelation extends IDMMiningClass {
	IDMItemCategory ivChild, ivParent;
	IDMDataTable ivDataTable;
	String ivChildField = "";
	String ivParentField = "";

	public static int createObject(IDMItemCategory child, IDMItemCategory parent, IDMMiningBase miningBase,
			IDMDataTable table, String childField, String parentField, IdmProxyRef newObject) {
		IDMTaxonomyRelation obj = new IDMTaxonomyRelation();
		obj.ivChild = child;
		obj.ivParent = parent;
		obj.set(table, childField, parentField);
		String name = child != null && parent != null ? child.getName() + "->" + parent.getName()
			: obj.ivChildField + "->" + obj.ivParentField;
		if (child == null && parent == null && table == null)
			return fail(2, 1063, "A taxonomy relation needs two item categories or a table");
		return IDMData.register(miningBase, name, obj, newObject);
	}

	private void set(IDMDataTable table, String childField, String parentField) {
		ivDataTable = table;
		ivChildField = childField == null ? "" : childField;
		ivParentField = parentField == null ? "" : parentField;
		touch();
	}

	public int get(IdmProxyRef child, IdmProxyRef parent, IdmProxyRef miningBase, IdmProxyRef table,
			IdmString childField, IdmString parentField) {
		child.ivRef = ivChild;
		parent.ivRef = ivParent;
		miningBase.ivRef = ivMiningBase;
		table.ivRef = ivDataTable;
		childField.ivValue = ivChildField;
		parentField.ivValue = ivParentField;
		return 0;
	}

	public int update(IDMDataTable table, String childField, String parentField) {
		set(table, childField, parentField);
		return 0;
	}
}

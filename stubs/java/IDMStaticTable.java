// Stand-in for the mining server's client API (IDMStaticTable): the base of the flat file, database
// and matrix tables; see stubs/README.md.
import java.util.Vector;

public abstract class IDMStaticTable extends IDMBase {
	/** 0 flat file, 2 database table, 3 matrix. */
	public abstract int getTableType();

	/** Fills fieldNames with the names of the table's fields. */
	public abstract int getFieldNames(Vector fieldNames);
}

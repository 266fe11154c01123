// Stand-in for the mining server's client API (IDMProcessingSettings): the base of the processing
// functions, which keeps the input and output data source names that they share and makes a data
// object of the output table; no processing is computed; see stubs/README.md.
import java.util.Hashtable;

public class IDMProcessingSettings extends IDMSettings {
	// The database server, database and tablespace, the input and the output table (schema, name).
	String ivServerName;
	String ivDatabaseName;
	String ivTablespaceName;
	String ivInputSchemaName;
	String ivInputDataSourceName;
	String ivOutputSchemaName;
	String ivOutputDataSourceName;

	/**
	 * Hands back through ref a data object named dataName for the output table, with the given use
	 * mode: the data object of that name in the mining base, updated, or a new one (not yet in its table).
	 */
	public int getOutputData(String dataName, IdmProxyRef ref, int useMode) {
		if (ivOutputDataSourceName == null || ivOutputDataSourceName.length() == 0)
			return fail(2, COMP_KERNEL, 1320, "The settings " + ivName + " have no output data source");
		if (ivMiningBase == null)
			return fail(2, COMP_KERNEL, 1311, "The settings " + ivName + " are not in a mining base");
		IdmInt rc = new IdmInt();
		IDMDB2Table table = new IDMDB2Table(rc, ivServerName, ivOutputSchemaName, ivOutputDataSourceName,
				new Hashtable());
		if (rc.ivValue != 0)
			return rc.ivValue;
		IDMDataTable dataTable = new IDMDataTable(rc, table, null);
		if (rc.ivValue != 0)
			return rc.ivValue;
		IDMData data = (IDMData) ivMiningBase.ivDataObjects.get(dataName);
		int r;
		if (data != null) {
			r = data.update(dataName, dataTable, useMode);
			ref.ivRef = data;
		} else {
			// a new data object is handed back only: the caller adds it to the mining base's table
			// (as its own cache of the base) when it adds the object's view
			data = new IDMData();
			data.ivDataTable = dataTable;
			data.ivUseMode = useMode;
			data.ivName = dataName;
			data.ivMiningBase = ivMiningBase;
			data.touch();
			ref.ivRef = data;
			r = 0;
		}
		if (r == 0 || r == 1)
			ivOutputData = (IDMData) ref.ivRef;
		return r;
	}
}

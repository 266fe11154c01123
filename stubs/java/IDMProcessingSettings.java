// Stand-in for the mining server's client API (IDMProcessingSettings): the base of the processing
// functions, which keeps the block of settings that they share (server, database, tablespace, input
// and output table) for their createObject, get and update, and makes a data object of the output
// table; no processing is computed; see stubs/README.md.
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
	// The output type, whether an existing output table is overwritten, and the output table's comment.
	int ivOutputType;
	int ivOverwriteExistingDataSource;
	String ivOutputDataSourceComment;

	/** A processing function works on its tables and needs no input data object. */
	String checkRun() {
		return null;
	}

	/** Keeps the database server, database and tablespace, and the input table (nulls for none). */
	void setInput(String serverName, String databaseName, String tablespaceName, String inputSchemaName,
			String inputDataSourceName) {
		ivServerName = serverName;
		ivDatabaseName = databaseName;
		ivTablespaceName = tablespaceName;
		ivInputSchemaName = inputSchemaName;
		ivInputDataSourceName = inputDataSourceName;
	}

	/** Hands back the name, mining base, server, database, tablespace and input table (unless null). */
	void getInput(IdmString name, IdmProxyRef miningBase, IdmString serverName, IdmString databaseName,
			IdmString tablespaceName, IdmString inputSchemaName, IdmString inputDataSourceName) {
		name.ivValue = ivName;
		miningBase.ivRef = ivMiningBase;
		serverName.ivValue = ivServerName;
		databaseName.ivValue = ivDatabaseName;
		tablespaceName.ivValue = ivTablespaceName;
		if (inputSchemaName != null) {
			inputSchemaName.ivValue = ivInputSchemaName;
			inputDataSourceName.ivValue = ivInputDataSourceName;
		}
	}

	/** Keeps the output type, the output table, whether to overwrite it and its comment. */
	void setOutput(int outputType, String outputSchemaName, String outputDataSourceName,
			int overwriteExistingDataSource, String outputDataSourceComment) {
		ivOutputType = outputType;
		ivOutputSchemaName = outputSchemaName;
		ivOutputDataSourceName = outputDataSourceName;
		ivOverwriteExistingDataSource = overwriteExistingDataSource;
		ivOutputDataSourceComment = outputDataSourceComment;
	}

	/** Hands back what setOutput keeps; a function without an output type passes null for it. */
	void getOutput(IdmInt outputType, IdmString outputSchemaName, IdmString outputDataSourceName,
			IdmInt overwriteExistingDataSource, IdmString outputDataSourceComment) {
		if (outputType != null)
			outputType.ivValue = ivOutputType;
		outputSchemaName.ivValue = ivOutputSchemaName;
		outputDataSourceName.ivValue = ivOutputDataSourceName;
		overwriteExistingDataSource.ivValue = ivOverwriteExistingDataSource;
		outputDataSourceComment.ivValue = ivOutputDataSourceComment;
	}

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

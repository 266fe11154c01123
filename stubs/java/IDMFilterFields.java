// Stand-in for the mining server's client API (IDMFilterFields):
// the filter fields processing function; it keeps what createObject and update pass
// and gives it back through get. See stubs/README.md.
import java.util.Vector;

public class IDMFilterFields extends IDMProcessingSettings {
	int ivKeepFieldType;
	Vector ivKeepOmitFieldNames = new Vector();

	public static int createObject(String name, IDMMiningBase miningBase, String serverName,
			String databaseName, String tablespaceName, String inputSchemaName,
			String inputDataSourceName, int outputType, String outputSchemaName,
			String outputDataSourceName, int overwriteExistingDataSource,
			String outputDataSourceComment, int keepFieldType, Vector keepOmitFieldNames,
			IdmProxyRef newObject) {
		IDMFilterFields obj = new IDMFilterFields();
		obj.setInput(serverName, databaseName, tablespaceName, inputSchemaName, inputDataSourceName);
		obj.setOutput(outputType, outputSchemaName, outputDataSourceName,
				overwriteExistingDataSource, outputDataSourceComment);
		obj.ivKeepFieldType = keepFieldType;
		obj.ivKeepOmitFieldNames = copy(keepOmitFieldNames);
		return obj.register(miningBase, name, newObject);
	}

	public int get(IdmString name, IdmProxyRef miningBase, IdmString serverName,
			IdmString databaseName, IdmString tablespaceName, IdmString inputSchemaName,
			IdmString inputDataSourceName, IdmInt outputType, IdmString outputSchemaName,
			IdmString outputDataSourceName, IdmInt overwriteExistingDataSource,
			IdmString outputDataSourceComment, IdmInt keepFieldType, Vector keepOmitFieldNames) {
		getInput(name, miningBase, serverName, databaseName, tablespaceName, inputSchemaName,
				inputDataSourceName);
		getOutput(outputType, outputSchemaName, outputDataSourceName,
				overwriteExistingDataSource, outputDataSourceComment);
		keepFieldType.ivValue = ivKeepFieldType;
		fill(keepOmitFieldNames, ivKeepOmitFieldNames);
		return 0;
	}

	public int update(String name, String serverName, String databaseName, String tablespaceName,
			String inputSchemaName, String inputDataSourceName, int outputType,
			String outputSchemaName, String outputDataSourceName, int overwriteExistingDataSource,
			String outputDataSourceComment, int keepFieldType, Vector keepOmitFieldNames) {
		int rc = rename(name);
		if (rc != 0)
			return rc;
		setInput(serverName, databaseName, tablespaceName, inputSchemaName, inputDataSourceName);
		setOutput(outputType, outputSchemaName, outputDataSourceName,
				overwriteExistingDataSource, outputDataSourceComment);
		ivKeepFieldType = keepFieldType;
		ivKeepOmitFieldNames = copy(keepOmitFieldNames);
		touch();
		return 0;
	}
}

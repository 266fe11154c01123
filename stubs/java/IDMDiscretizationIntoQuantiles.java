// Stand-in for the mining server's client API (IDMDiscretizationIntoQuantiles):
// the discretization into quantiles processing function; it keeps what createObject and update pass
// and gives it back through get. See stubs/README.md.
public class IDMDiscretizationIntoQuantiles extends IDMProcessingSettings {
	String ivInputFieldName;
	int ivNQuantiles;
	String ivNewFieldName;

	public static int createObject(String name, IDMMiningBase miningBase, String serverName,
			String databaseName, String tablespaceName, String inputSchemaName,
			String inputDataSourceName, String outputSchemaName, String outputDataSourceName,
			int overwriteExistingDataSource, String outputDataSourceComment, String inputFieldName,
			int nQuantiles, String newFieldName, IdmProxyRef newObject) {
		IDMDiscretizationIntoQuantiles obj = new IDMDiscretizationIntoQuantiles();
		obj.setInput(serverName, databaseName, tablespaceName, inputSchemaName, inputDataSourceName);
		obj.setOutput(0, outputSchemaName, outputDataSourceName,
				overwriteExistingDataSource, outputDataSourceComment);
		obj.ivInputFieldName = inputFieldName;
		obj.ivNQuantiles = nQuantiles;
		obj.ivNewFieldName = newFieldName;
		return obj.register(miningBase, name, newObject);
	}

	public int get(IdmString name, IdmProxyRef miningBase, IdmString serverName,
			IdmString databaseName, IdmString tablespaceName, IdmString inputSchemaName,
			IdmString inputDataSourceName, IdmString outputSchemaName,
			IdmString outputDataSourceName, IdmInt overwriteExistingDataSource,
			IdmString outputDataSourceComment, IdmString inputFieldName, IdmInt nQuantiles,
			IdmString newFieldName) {
		getInput(name, miningBase, serverName, databaseName, tablespaceName, inputSchemaName,
				inputDataSourceName);
		getOutput(null, outputSchemaName, outputDataSourceName,
				overwriteExistingDataSource, outputDataSourceComment);
		inputFieldName.ivValue = ivInputFieldName;
		nQuantiles.ivValue = ivNQuantiles;
		newFieldName.ivValue = ivNewFieldName;
		return 0;
	}

	public int update(String name, String serverName, String databaseName, String tablespaceName,
			String inputSchemaName, String inputDataSourceName, String outputSchemaName,
			String outputDataSourceName, int overwriteExistingDataSource,
			String outputDataSourceComment, String inputFieldName, int nQuantiles,
			String newFieldName) {
		int rc = rename(name);
		if (rc != 0)
			return rc;
		setInput(serverName, databaseName, tablespaceName, inputSchemaName, inputDataSourceName);
		setOutput(0, outputSchemaName, outputDataSourceName,
				overwriteExistingDataSource, outputDataSourceComment);
		ivInputFieldName = inputFieldName;
		ivNQuantiles = nQuantiles;
		ivNewFieldName = newFieldName;
		touch();
		return 0;
	}
}

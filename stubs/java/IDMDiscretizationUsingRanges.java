// Stand-in for the mining server's client API (IDMDiscretizationUsingRanges):
// the discretization using ranges processing function; it keeps what createObject and update pass
// and gives it back through get. See stubs/README.md.
public class IDMDiscretizationUsingRanges extends IDMProcessingSettings {
	String ivInputFieldName;
	String ivRangeSchemaName;
	String ivRangeDataSourceName;
	String ivBoundaryFieldName;
	String ivFlagFieldName;
	String ivValueFieldName;
	String ivNewFieldName;

	public static int createObject(String name, IDMMiningBase miningBase, String serverName,
			String databaseName, String tablespaceName, String inputSchemaName,
			String inputDataSourceName, String outputSchemaName, String outputDataSourceName,
			int overwriteExistingDataSource, String outputDataSourceComment, String inputFieldName,
			String rangeSchemaName, String rangeDataSourceName, String boundaryFieldName,
			String flagFieldName, String valueFieldName, String newFieldName,
			IdmProxyRef newObject) {
		IDMDiscretizationUsingRanges obj = new IDMDiscretizationUsingRanges();
		obj.setInput(serverName, databaseName, tablespaceName, inputSchemaName, inputDataSourceName);
		obj.setOutput(0, outputSchemaName, outputDataSourceName,
				overwriteExistingDataSource, outputDataSourceComment);
		obj.ivInputFieldName = inputFieldName;
		obj.ivRangeSchemaName = rangeSchemaName;
		obj.ivRangeDataSourceName = rangeDataSourceName;
		obj.ivBoundaryFieldName = boundaryFieldName;
		obj.ivFlagFieldName = flagFieldName;
		obj.ivValueFieldName = valueFieldName;
		obj.ivNewFieldName = newFieldName;
		return obj.register(miningBase, name, newObject);
	}

	public int get(IdmString name, IdmProxyRef miningBase, IdmString serverName,
			IdmString databaseName, IdmString tablespaceName, IdmString inputSchemaName,
			IdmString inputDataSourceName, IdmString outputSchemaName,
			IdmString outputDataSourceName, IdmInt overwriteExistingDataSource,
			IdmString outputDataSourceComment, IdmString inputFieldName, IdmString rangeSchemaName,
			IdmString rangeDataSourceName, IdmString boundaryFieldName, IdmString flagFieldName,
			IdmString valueFieldName, IdmString newFieldName) {
		getInput(name, miningBase, serverName, databaseName, tablespaceName, inputSchemaName,
				inputDataSourceName);
		getOutput(null, outputSchemaName, outputDataSourceName,
				overwriteExistingDataSource, outputDataSourceComment);
		inputFieldName.ivValue = ivInputFieldName;
		rangeSchemaName.ivValue = ivRangeSchemaName;
		rangeDataSourceName.ivValue = ivRangeDataSourceName;
		boundaryFieldName.ivValue = ivBoundaryFieldName;
		flagFieldName.ivValue = ivFlagFieldName;
		valueFieldName.ivValue = ivValueFieldName;
		newFieldName.ivValue = ivNewFieldName;
		return 0;
	}

	public int update(String name, String serverName, String databaseName, String tablespaceName,
			String inputSchemaName, String inputDataSourceName, String outputSchemaName,
			String outputDataSourceName, int overwriteExistingDataSource,
			String outputDataSourceComment, String inputFieldName, String rangeSchemaName,
			String rangeDataSourceName, String boundaryFieldName, String flagFieldName,
			String valueFieldName, String newFieldName) {
		int rc = rename(name);
		if (rc != 0)
			return rc;
		setInput(serverName, databaseName, tablespaceName, inputSchemaName, inputDataSourceName);
		setOutput(0, outputSchemaName, outputDataSourceName,
				overwriteExistingDataSource, outputDataSourceComment);
		ivInputFieldName = inputFieldName;
		ivRangeSchemaName = rangeSchemaName;
		ivRangeDataSourceName = rangeDataSourceName;
		ivBoundaryFieldName = boundaryFieldName;
		ivFlagFieldName = flagFieldName;
		ivValueFieldName = valueFieldName;
		ivNewFieldName = newFieldName;
		touch();
		return 0;
	}
}

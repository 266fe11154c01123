// Stand-in for the mining server's client API (IDMFilterRecordsUsingAValueSet):
// the filter records using a value set processing function; it keeps what createObject and update pass
// and gives it back through get. See stubs/README.md.
public class IDMFilterRecordsUsingAValueSet extends IDMProcessingSettings {
	int ivKeepRecordType;
	String ivInputFieldName;
	String ivMatchingValuesSchemaName;
	String ivMatchingValuesDataSourceName;
	String ivMatchingValuesFieldName;

	public static int createObject(String name, IDMMiningBase miningBase, String serverName,
			String databaseName, String tablespaceName, String inputSchemaName,
			String inputDataSourceName, int outputType, String outputSchemaName,
			String outputDataSourceName, int overwriteExistingDataSource,
			String outputDataSourceComment, int keepRecordType, String inputFieldName,
			String matchingValuesSchemaName, String matchingValuesDataSourceName,
			String matchingValuesFieldName, IdmProxyRef newObject) {
		IDMFilterRecordsUsingAValueSet obj = new IDMFilterRecordsUsingAValueSet();
		obj.setInput(serverName, databaseName, tablespaceName, inputSchemaName, inputDataSourceName);
		obj.setOutput(outputType, outputSchemaName, outputDataSourceName,
				overwriteExistingDataSource, outputDataSourceComment);
		obj.ivKeepRecordType = keepRecordType;
		obj.ivInputFieldName = inputFieldName;
		obj.ivMatchingValuesSchemaName = matchingValuesSchemaName;
		obj.ivMatchingValuesDataSourceName = matchingValuesDataSourceName;
		obj.ivMatchingValuesFieldName = matchingValuesFieldName;
		return obj.register(miningBase, name, newObject);
	}

	public int get(IdmString name, IdmProxyRef miningBase, IdmString serverName,
			IdmString databaseName, IdmString tablespaceName, IdmString inputSchemaName,
			IdmString inputDataSourceName, IdmInt outputType, IdmString outputSchemaName,
			IdmString outputDataSourceName, IdmInt overwriteExistingDataSource,
			IdmString outputDataSourceComment, IdmInt keepRecordType, IdmString inputFieldName,
			IdmString matchingValuesSchemaName, IdmString matchingValuesDataSourceName,
			IdmString matchingValuesFieldName) {
		getInput(name, miningBase, serverName, databaseName, tablespaceName, inputSchemaName,
				inputDataSourceName);
		getOutput(outputType, outputSchemaName, outputDataSourceName,
				overwriteExistingDataSource, outputDataSourceComment);
		keepRecordType.ivValue = ivKeepRecordType;
		inputFieldName.ivValue = ivInputFieldName;
		matchingValuesSchemaName.ivValue = ivMatchingValuesSchemaName;
		matchingValuesDataSourceName.ivValue = ivMatchingValuesDataSourceName;
		matchingValuesFieldName.ivValue = ivMatchingValuesFieldName;
		return 0;
	}

	public int update(String name, String serverName, String databaseName, String tablespaceName,
			String inputSchemaName, String inputDataSourceName, int outputType,
			String outputSchemaName, String outputDataSourceName, int overwriteExistingDataSource,
			String outputDataSourceComment, int keepRecordType, String inputFieldName,
			String matchingValuesSchemaName, String matchingValuesDataSourceName,
			String matchingValuesFieldName) {
		int rc = rename(name);
		if (rc != 0)
			return rc;
		setInput(serverName, databaseName, tablespaceName, inputSchemaName, inputDataSourceName);
		setOutput(outputType, outputSchemaName, outputDataSourceName,
				overwriteExistingDataSource, outputDataSourceComment);
		ivKeepRecordType = keepRecordType;
		ivInputFieldName = inputFieldName;
		ivMatchingValuesSchemaName = matchingValuesSchemaName;
		ivMatchingValuesDataSourceName = matchingValuesDataSourceName;
		ivMatchingValuesFieldName = matchingValuesFieldName;
		touch();
		return 0;
	}
}

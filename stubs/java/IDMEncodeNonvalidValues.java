// Stand-in for the mining server's client API (IDMEncodeNonvalidValues):
// the encode non-valid values processing function; it keeps what createObject and update pass
// and gives it back through get. See stubs/README.md.
public class IDMEncodeNonvalidValues extends IDMProcessingSettings {
	String ivInputFieldName;
	String ivExpectedValuesSchemaName;
	String ivExpectedValuesDataSourceName;
	String ivExpectedValuesFieldName;
	String ivEncodingValue;
	String ivNewFieldName;

	public static int createObject(String name, IDMMiningBase miningBase, String serverName,
			String databaseName, String tablespaceName, String inputSchemaName,
			String inputDataSourceName, int outputType, String outputSchemaName,
			String outputDataSourceName, int overwriteExistingDataSource,
			String outputDataSourceComment, String inputFieldName, String expectedValuesSchemaName,
			String expectedValuesDataSourceName, String expectedValuesFieldName,
			String encodingValue, String newFieldName, IdmProxyRef newObject) {
		IDMEncodeNonvalidValues obj = new IDMEncodeNonvalidValues();
		obj.setInput(serverName, databaseName, tablespaceName, inputSchemaName, inputDataSourceName);
		obj.setOutput(outputType, outputSchemaName, outputDataSourceName,
				overwriteExistingDataSource, outputDataSourceComment);
		obj.ivInputFieldName = inputFieldName;
		obj.ivExpectedValuesSchemaName = expectedValuesSchemaName;
		obj.ivExpectedValuesDataSourceName = expectedValuesDataSourceName;
		obj.ivExpectedValuesFieldName = expectedValuesFieldName;
		obj.ivEncodingValue = encodingValue;
		obj.ivNewFieldName = newFieldName;
		return obj.register(miningBase, name, newObject);
	}

	public int get(IdmString name, IdmProxyRef miningBase, IdmString serverName,
			IdmString databaseName, IdmString tablespaceName, IdmString inputSchemaName,
			IdmString inputDataSourceName, IdmInt outputType, IdmString outputSchemaName,
			IdmString outputDataSourceName, IdmInt overwriteExistingDataSource,
			IdmString outputDataSourceComment, IdmString inputFieldName,
			IdmString expectedValuesSchemaName, IdmString expectedValuesDataSourceName,
			IdmString expectedValuesFieldName, IdmString encodingValue, IdmString newFieldName) {
		getInput(name, miningBase, serverName, databaseName, tablespaceName, inputSchemaName,
				inputDataSourceName);
		getOutput(outputType, outputSchemaName, outputDataSourceName,
				overwriteExistingDataSource, outputDataSourceComment);
		inputFieldName.ivValue = ivInputFieldName;
		expectedValuesSchemaName.ivValue = ivExpectedValuesSchemaName;
		expectedValuesDataSourceName.ivValue = ivExpectedValuesDataSourceName;
		expectedValuesFieldName.ivValue = ivExpectedValuesFieldName;
		encodingValue.ivValue = ivEncodingValue;
		newFieldName.ivValue = ivNewFieldName;
		return 0;
	}

	public int update(String name, String serverName, String databaseName, String tablespaceName,
			String inputSchemaName, String inputDataSourceName, int outputType,
			String outputSchemaName, String outputDataSourceName, int overwriteExistingDataSource,
			String outputDataSourceComment, String inputFieldName, String expectedValuesSchemaName,
			String expectedValuesDataSourceName, String expectedValuesFieldName,
			String encodingValue, String newFieldName) {
		int rc = rename(name);
		if (rc != 0)
			return rc;
		setInput(serverName, databaseName, tablespaceName, inputSchemaName, inputDataSourceName);
		setOutput(outputType, outputSchemaName, outputDataSourceName,
				overwriteExistingDataSource, outputDataSourceComment);
		ivInputFieldName = inputFieldName;
		ivExpectedValuesSchemaName = expectedValuesSchemaName;
		ivExpectedValuesDataSourceName = expectedValuesDataSourceName;
		ivExpectedValuesFieldName = expectedValuesFieldName;
		ivEncodingValue = encodingValue;
		ivNewFieldName = newFieldName;
		touch();
		return 0;
	}
}

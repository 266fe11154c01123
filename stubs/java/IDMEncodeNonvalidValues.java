// Stand-in for the mining server's client API (IDMEncodeNonvalidValues):
// the encode non-valid values processing function; it keeps what createObject and update pass
// and gives it back through get. See stubs/README.md.
public class IDMEncodeNonvalidValues extends IDMProcessingSettings {
	int ivOutputType;
	int ivOverwriteExistingDataSource;
	String ivOutputDataSourceComment;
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
		obj.ivServerName = serverName;
		obj.ivDatabaseName = databaseName;
		obj.ivTablespaceName = tablespaceName;
		obj.ivInputSchemaName = inputSchemaName;
		obj.ivInputDataSourceName = inputDataSourceName;
		obj.ivOutputType = outputType;
		obj.ivOutputSchemaName = outputSchemaName;
		obj.ivOutputDataSourceName = outputDataSourceName;
		obj.ivOverwriteExistingDataSource = overwriteExistingDataSource;
		obj.ivOutputDataSourceComment = outputDataSourceComment;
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
		name.ivValue = ivName;
		miningBase.ivRef = ivMiningBase;
		serverName.ivValue = ivServerName;
		databaseName.ivValue = ivDatabaseName;
		tablespaceName.ivValue = ivTablespaceName;
		inputSchemaName.ivValue = ivInputSchemaName;
		inputDataSourceName.ivValue = ivInputDataSourceName;
		outputType.ivValue = ivOutputType;
		outputSchemaName.ivValue = ivOutputSchemaName;
		outputDataSourceName.ivValue = ivOutputDataSourceName;
		overwriteExistingDataSource.ivValue = ivOverwriteExistingDataSource;
		outputDataSourceComment.ivValue = ivOutputDataSourceComment;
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
		ivServerName = serverName;
		ivDatabaseName = databaseName;
		ivTablespaceName = tablespaceName;
		ivInputSchemaName = inputSchemaName;
		ivInputDataSourceName = inputDataSourceName;
		ivOutputType = outputType;
		ivOutputSchemaName = outputSchemaName;
		ivOutputDataSourceName = outputDataSourceName;
		ivOverwriteExistingDataSource = overwriteExistingDataSource;
		ivOutputDataSourceComment = outputDataSourceComment;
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

// Stand-in for the mining server's client API (IDMMapValues):
// the map values processing function; it keeps what createObject and update pass
// and gives it back through get. See stubs/README.md.
public class IDMMapValues extends IDMProcessingSettings {
	int ivValueMappingType;
	String ivInputFieldName;
	String ivMappingSchemaName;
	String ivMappingDataSourceName;
	String ivMappingLookupField;
	String ivMappingValueField;
	String ivNewFieldName;

	public static int createObject(String name, IDMMiningBase miningBase, String serverName,
			String databaseName, String tablespaceName, String inputSchemaName,
			String inputDataSourceName, int outputType, String outputSchemaName,
			String outputDataSourceName, int overwriteExistingDataSource,
			String outputDataSourceComment, int valueMappingType, String inputFieldName,
			String mappingSchemaName, String mappingDataSourceName, String mappingLookupField,
			String mappingValueField, String newFieldName, IdmProxyRef newObject) {
		IDMMapValues obj = new IDMMapValues();
		obj.setInput(serverName, databaseName, tablespaceName, inputSchemaName, inputDataSourceName);
		obj.setOutput(outputType, outputSchemaName, outputDataSourceName,
				overwriteExistingDataSource, outputDataSourceComment);
		obj.ivValueMappingType = valueMappingType;
		obj.ivInputFieldName = inputFieldName;
		obj.ivMappingSchemaName = mappingSchemaName;
		obj.ivMappingDataSourceName = mappingDataSourceName;
		obj.ivMappingLookupField = mappingLookupField;
		obj.ivMappingValueField = mappingValueField;
		obj.ivNewFieldName = newFieldName;
		return obj.register(miningBase, name, newObject);
	}

	public int get(IdmString name, IdmProxyRef miningBase, IdmString serverName,
			IdmString databaseName, IdmString tablespaceName, IdmString inputSchemaName,
			IdmString inputDataSourceName, IdmInt outputType, IdmString outputSchemaName,
			IdmString outputDataSourceName, IdmInt overwriteExistingDataSource,
			IdmString outputDataSourceComment, IdmInt valueMappingType, IdmString inputFieldName,
			IdmString mappingSchemaName, IdmString mappingDataSourceName,
			IdmString mappingLookupField, IdmString mappingValueField, IdmString newFieldName) {
		getInput(name, miningBase, serverName, databaseName, tablespaceName, inputSchemaName,
				inputDataSourceName);
		getOutput(outputType, outputSchemaName, outputDataSourceName,
				overwriteExistingDataSource, outputDataSourceComment);
		valueMappingType.ivValue = ivValueMappingType;
		inputFieldName.ivValue = ivInputFieldName;
		mappingSchemaName.ivValue = ivMappingSchemaName;
		mappingDataSourceName.ivValue = ivMappingDataSourceName;
		mappingLookupField.ivValue = ivMappingLookupField;
		mappingValueField.ivValue = ivMappingValueField;
		newFieldName.ivValue = ivNewFieldName;
		return 0;
	}

	public int update(String name, String serverName, String databaseName, String tablespaceName,
			String inputSchemaName, String inputDataSourceName, int outputType,
			String outputSchemaName, String outputDataSourceName, int overwriteExistingDataSource,
			String outputDataSourceComment, int valueMappingType, String inputFieldName,
			String mappingSchemaName, String mappingDataSourceName, String mappingLookupField,
			String mappingValueField, String newFieldName) {
		int rc = rename(name);
		if (rc != 0)
			return rc;
		setInput(serverName, databaseName, tablespaceName, inputSchemaName, inputDataSourceName);
		setOutput(outputType, outputSchemaName, outputDataSourceName,
				overwriteExistingDataSource, outputDataSourceComment);
		ivValueMappingType = valueMappingType;
		ivInputFieldName = inputFieldName;
		ivMappingSchemaName = mappingSchemaName;
		ivMappingDataSourceName = mappingDataSourceName;
		ivMappingLookupField = mappingLookupField;
		ivMappingValueField = mappingValueField;
		ivNewFieldName = newFieldName;
		touch();
		return 0;
	}
}

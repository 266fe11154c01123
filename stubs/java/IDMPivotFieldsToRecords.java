// Stand-in for the mining server's client API (IDMPivotFieldsToRecords):
// the pivot fields to records processing function; it keeps what createObject and update pass
// and gives it back through get. See stubs/README.md.
import java.util.Vector;

public class IDMPivotFieldsToRecords extends IDMProcessingSettings {
	Vector ivPivotFieldNames = new Vector();
	Vector ivFieldNamesToPivot = new Vector();
	String ivPivotedFieldName;

	public static int createObject(String name, IDMMiningBase miningBase, String serverName,
			String databaseName, String tablespaceName, String inputSchemaName,
			String inputDataSourceName, int outputType, String outputSchemaName,
			String outputDataSourceName, int overwriteExistingDataSource,
			String outputDataSourceComment, Vector pivotFieldNames, Vector fieldNamesToPivot,
			String pivotedFieldName, IdmProxyRef newObject) {
		IDMPivotFieldsToRecords obj = new IDMPivotFieldsToRecords();
		obj.setInput(serverName, databaseName, tablespaceName, inputSchemaName, inputDataSourceName);
		obj.setOutput(outputType, outputSchemaName, outputDataSourceName,
				overwriteExistingDataSource, outputDataSourceComment);
		obj.ivPivotFieldNames = copy(pivotFieldNames);
		obj.ivFieldNamesToPivot = copy(fieldNamesToPivot);
		obj.ivPivotedFieldName = pivotedFieldName;
		return obj.register(miningBase, name, newObject);
	}

	public int get(IdmString name, IdmProxyRef miningBase, IdmString serverName,
			IdmString databaseName, IdmString tablespaceName, IdmString inputSchemaName,
			IdmString inputDataSourceName, IdmInt outputType, IdmString outputSchemaName,
			IdmString outputDataSourceName, IdmInt overwriteExistingDataSource,
			IdmString outputDataSourceComment, Vector pivotFieldNames, Vector fieldNamesToPivot,
			IdmString pivotedFieldName) {
		getInput(name, miningBase, serverName, databaseName, tablespaceName, inputSchemaName,
				inputDataSourceName);
		getOutput(outputType, outputSchemaName, outputDataSourceName,
				overwriteExistingDataSource, outputDataSourceComment);
		fill(pivotFieldNames, ivPivotFieldNames);
		fill(fieldNamesToPivot, ivFieldNamesToPivot);
		pivotedFieldName.ivValue = ivPivotedFieldName;
		return 0;
	}

	public int update(String name, String serverName, String databaseName, String tablespaceName,
			String inputSchemaName, String inputDataSourceName, int outputType,
			String outputSchemaName, String outputDataSourceName, int overwriteExistingDataSource,
			String outputDataSourceComment, Vector pivotFieldNames, Vector fieldNamesToPivot,
			String pivotedFieldName) {
		int rc = rename(name);
		if (rc != 0)
			return rc;
		setInput(serverName, databaseName, tablespaceName, inputSchemaName, inputDataSourceName);
		setOutput(outputType, outputSchemaName, outputDataSourceName,
				overwriteExistingDataSource, outputDataSourceComment);
		ivPivotFieldNames = copy(pivotFieldNames);
		ivFieldNamesToPivot = copy(fieldNamesToPivot);
		ivPivotedFieldName = pivotedFieldName;
		touch();
		return 0;
	}
}

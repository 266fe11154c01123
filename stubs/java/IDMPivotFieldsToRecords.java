// Stand-in for the mining server's client API (IDMPivotFieldsToRecords):
// the pivot fields to records processing function; it keeps what createObject and update pass
// and gives it back through get. See stubs/README.md.
import java.util.Vector;

public class IDMPivotFieldsToRecords extends IDMProcessingSettings {
	int ivOutputType;
	int ivOverwriteExistingDataSource;
	String ivOutputDataSourceComment;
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
		ivPivotFieldNames = copy(pivotFieldNames);
		ivFieldNamesToPivot = copy(fieldNamesToPivot);
		ivPivotedFieldName = pivotedFieldName;
		touch();
		return 0;
	}
}

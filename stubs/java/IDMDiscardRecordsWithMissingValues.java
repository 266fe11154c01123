// Stand-in for the mining server's client API (IDMDiscardRecordsWithMissingValues):
// the discard records with missing values processing function; it keeps what createObject and update pass
// and gives it back through get. See stubs/README.md.
import java.util.Vector;

public class IDMDiscardRecordsWithMissingValues extends IDMProcessingSettings {
	int ivOutputType;
	int ivOverwriteExistingDataSource;
	String ivOutputDataSourceComment;
	Vector ivCheckFieldNames = new Vector();

	public static int createObject(String name, IDMMiningBase miningBase, String serverName,
			String databaseName, String tablespaceName, String inputSchemaName,
			String inputDataSourceName, int outputType, String outputSchemaName,
			String outputDataSourceName, int overwriteExistingDataSource,
			String outputDataSourceComment, Vector checkFieldNames, IdmProxyRef newObject) {
		IDMDiscardRecordsWithMissingValues obj = new IDMDiscardRecordsWithMissingValues();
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
		obj.ivCheckFieldNames = copy(checkFieldNames);
		return obj.register(miningBase, name, newObject);
	}

	public int get(IdmString name, IdmProxyRef miningBase, IdmString serverName,
			IdmString databaseName, IdmString tablespaceName, IdmString inputSchemaName,
			IdmString inputDataSourceName, IdmInt outputType, IdmString outputSchemaName,
			IdmString outputDataSourceName, IdmInt overwriteExistingDataSource,
			IdmString outputDataSourceComment, Vector checkFieldNames) {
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
		fill(checkFieldNames, ivCheckFieldNames);
		return 0;
	}

	public int update(String name, String serverName, String databaseName, String tablespaceName,
			String inputSchemaName, String inputDataSourceName, int outputType,
			String outputSchemaName, String outputDataSourceName, int overwriteExistingDataSource,
			String outputDataSourceComment, Vector checkFieldNames) {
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
		ivCheckFieldNames = copy(checkFieldNames);
		touch();
		return 0;
	}
}

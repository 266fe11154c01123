// Stand-in for the mining server's client API (IDMGroupRecords):
// the group records processing function; it keeps what createObject and update pass
// and gives it back through get. See stubs/README.md.
import java.util.Vector;

public class IDMGroupRecords extends IDMProcessingSettings {
	int ivOutputType;
	int ivOverwriteExistingDataSource;
	String ivOutputDataSourceComment;
	Vector ivAggregationSeq = new Vector();
	Vector ivGroupingFieldNames = new Vector();

	public static int createObject(String name, IDMMiningBase miningBase, String serverName,
			String databaseName, String tablespaceName, String inputSchemaName,
			String inputDataSourceName, int outputType, String outputSchemaName,
			String outputDataSourceName, int overwriteExistingDataSource,
			String outputDataSourceComment, Vector aggregationSeq, Vector groupingFieldNames,
			IdmProxyRef newObject) {
		IDMGroupRecords obj = new IDMGroupRecords();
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
		obj.ivAggregationSeq = copy(aggregationSeq);
		obj.ivGroupingFieldNames = copy(groupingFieldNames);
		return obj.register(miningBase, name, newObject);
	}

	public int get(IdmString name, IdmProxyRef miningBase, IdmString serverName,
			IdmString databaseName, IdmString tablespaceName, IdmString inputSchemaName,
			IdmString inputDataSourceName, IdmInt outputType, IdmString outputSchemaName,
			IdmString outputDataSourceName, IdmInt overwriteExistingDataSource,
			IdmString outputDataSourceComment, Vector aggregationSeq, Vector groupingFieldNames) {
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
		fill(aggregationSeq, ivAggregationSeq);
		fill(groupingFieldNames, ivGroupingFieldNames);
		return 0;
	}

	public int update(String name, String serverName, String databaseName, String tablespaceName,
			String inputSchemaName, String inputDataSourceName, int outputType,
			String outputSchemaName, String outputDataSourceName, int overwriteExistingDataSource,
			String outputDataSourceComment, Vector aggregationSeq, Vector groupingFieldNames) {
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
		ivAggregationSeq = copy(aggregationSeq);
		ivGroupingFieldNames = copy(groupingFieldNames);
		touch();
		return 0;
	}
}

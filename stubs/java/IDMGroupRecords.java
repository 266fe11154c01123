// Stand-in for the mining server's client API (IDMGroupRecords):
// the group records processing function; it keeps what createObject and update pass
// and gives it back through get. See stubs/README.md.
import java.util.Vector;

public class IDMGroupRecords extends IDMProcessingSettings {
	Vector ivAggregationSeq = new Vector();
	Vector ivGroupingFieldNames = new Vector();

	public static int createObject(String name, IDMMiningBase miningBase, String serverName,
			String databaseName, String tablespaceName, String inputSchemaName,
			String inputDataSourceName, int outputType, String outputSchemaName,
			String outputDataSourceName, int overwriteExistingDataSource,
			String outputDataSourceComment, Vector aggregationSeq, Vector groupingFieldNames,
			IdmProxyRef newObject) {
		IDMGroupRecords obj = new IDMGroupRecords();
		obj.setInput(serverName, databaseName, tablespaceName, inputSchemaName, inputDataSourceName);
		obj.setOutput(outputType, outputSchemaName, outputDataSourceName,
				overwriteExistingDataSource, outputDataSourceComment);
		obj.ivAggregationSeq = copy(aggregationSeq);
		obj.ivGroupingFieldNames = copy(groupingFieldNames);
		return obj.register(miningBase, name, newObject);
	}

	public int get(IdmString name, IdmProxyRef miningBase, IdmString serverName,
			IdmString databaseName, IdmString tablespaceName, IdmString inputSchemaName,
			IdmString inputDataSourceName, IdmInt outputType, IdmString outputSchemaName,
			IdmString outputDataSourceName, IdmInt overwriteExistingDataSource,
			IdmString outputDataSourceComment, Vector aggregationSeq, Vector groupingFieldNames) {
		getInput(name, miningBase, serverName, databaseName, tablespaceName, inputSchemaName,
				inputDataSourceName);
		getOutput(outputType, outputSchemaName, outputDataSourceName,
				overwriteExistingDataSource, outputDataSourceComment);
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
		setInput(serverName, databaseName, tablespaceName, inputSchemaName, inputDataSourceName);
		setOutput(outputType, outputSchemaName, outputDataSourceName,
				overwriteExistingDataSource, outputDataSourceComment);
		ivAggregationSeq = copy(aggregationSeq);
		ivGroupingFieldNames = copy(groupingFieldNames);
		touch();
		return 0;
	}
}

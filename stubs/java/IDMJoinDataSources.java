// Stand-in for the mining server's client API (IDMJoinDataSources):
// the join data sources processing function; it keeps what createObject and update pass
// and gives it back through get. See stubs/README.md.
import java.util.Vector;

public class IDMJoinDataSources extends IDMProcessingSettings {
	String ivInputSchemaName2;
	String ivInputDataSourceName2;
	Vector ivFieldPairSeq = new Vector();

	public static int createObject(String name, IDMMiningBase miningBase, String serverName,
			String databaseName, String tablespaceName, String inputSchemaName,
			String inputDataSourceName, String inputSchemaName2, String inputDataSourceName2,
			int outputType, String outputSchemaName, String outputDataSourceName,
			int overwriteExistingDataSource, String outputDataSourceComment, Vector fieldPairSeq,
			IdmProxyRef newObject) {
		IDMJoinDataSources obj = new IDMJoinDataSources();
		obj.setInput(serverName, databaseName, tablespaceName, inputSchemaName, inputDataSourceName);
		obj.ivInputSchemaName2 = inputSchemaName2;
		obj.ivInputDataSourceName2 = inputDataSourceName2;
		obj.setOutput(outputType, outputSchemaName, outputDataSourceName,
				overwriteExistingDataSource, outputDataSourceComment);
		obj.ivFieldPairSeq = copy(fieldPairSeq);
		return obj.register(miningBase, name, newObject);
	}

	public int get(IdmString name, IdmProxyRef miningBase, IdmString serverName,
			IdmString databaseName, IdmString tablespaceName, IdmString inputSchemaName,
			IdmString inputDataSourceName, IdmString inputSchemaName2,
			IdmString inputDataSourceName2, IdmInt outputType, IdmString outputSchemaName,
			IdmString outputDataSourceName, IdmInt overwriteExistingDataSource,
			IdmString outputDataSourceComment, Vector fieldPairSeq) {
		getInput(name, miningBase, serverName, databaseName, tablespaceName, inputSchemaName,
				inputDataSourceName);
		inputSchemaName2.ivValue = ivInputSchemaName2;
		inputDataSourceName2.ivValue = ivInputDataSourceName2;
		getOutput(outputType, outputSchemaName, outputDataSourceName,
				overwriteExistingDataSource, outputDataSourceComment);
		fill(fieldPairSeq, ivFieldPairSeq);
		return 0;
	}

	public int update(String name, String serverName, String databaseName, String tablespaceName,
			String inputSchemaName, String inputDataSourceName, String inputSchemaName2,
			String inputDataSourceName2, int outputType, String outputSchemaName,
			String outputDataSourceName, int overwriteExistingDataSource,
			String outputDataSourceComment, Vector fieldPairSeq) {
		int rc = rename(name);
		if (rc != 0)
			return rc;
		setInput(serverName, databaseName, tablespaceName, inputSchemaName, inputDataSourceName);
		ivInputSchemaName2 = inputSchemaName2;
		ivInputDataSourceName2 = inputDataSourceName2;
		setOutput(outputType, outputSchemaName, outputDataSourceName,
				overwriteExistingDataSource, outputDataSourceComment);
		ivFieldPairSeq = copy(fieldPairSeq);
		touch();
		return 0;
	}
}

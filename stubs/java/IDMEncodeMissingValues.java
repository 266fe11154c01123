// Stand-in for the mining server's client API (IDMEncodeMissingValues):
// the encode missing values processing function; it keeps what createObject and update pass
// and gives it back through get. See stubs/README.md.
import java.util.Vector;

public class IDMEncodeMissingValues extends IDMProcessingSettings {
	Vector ivEncodingSeq = new Vector();

	public static int createObject(String name, IDMMiningBase miningBase, String serverName,
			String databaseName, String tablespaceName, String inputSchemaName,
			String inputDataSourceName, int outputType, String outputSchemaName,
			String outputDataSourceName, int overwriteExistingDataSource,
			String outputDataSourceComment, Vector encodingSeq, IdmProxyRef newObject) {
		IDMEncodeMissingValues obj = new IDMEncodeMissingValues();
		obj.setInput(serverName, databaseName, tablespaceName, inputSchemaName, inputDataSourceName);
		obj.setOutput(outputType, outputSchemaName, outputDataSourceName,
				overwriteExistingDataSource, outputDataSourceComment);
		obj.ivEncodingSeq = copy(encodingSeq);
		return obj.register(miningBase, name, newObject);
	}

	public int get(IdmString name, IdmProxyRef miningBase, IdmString serverName,
			IdmString databaseName, IdmString tablespaceName, IdmString inputSchemaName,
			IdmString inputDataSourceName, IdmInt outputType, IdmString outputSchemaName,
			IdmString outputDataSourceName, IdmInt overwriteExistingDataSource,
			IdmString outputDataSourceComment, Vector encodingSeq) {
		getInput(name, miningBase, serverName, databaseName, tablespaceName, inputSchemaName,
				inputDataSourceName);
		getOutput(outputType, outputSchemaName, outputDataSourceName,
				overwriteExistingDataSource, outputDataSourceComment);
		fill(encodingSeq, ivEncodingSeq);
		return 0;
	}

	public int update(String name, String serverName, String databaseName, String tablespaceName,
			String inputSchemaName, String inputDataSourceName, int outputType,
			String outputSchemaName, String outputDataSourceName, int overwriteExistingDataSource,
			String outputDataSourceComment, Vector encodingSeq) {
		int rc = rename(name);
		if (rc != 0)
			return rc;
		setInput(serverName, databaseName, tablespaceName, inputSchemaName, inputDataSourceName);
		setOutput(outputType, outputSchemaName, outputDataSourceName,
				overwriteExistingDataSource, outputDataSourceComment);
		ivEncodingSeq = copy(encodingSeq);
		touch();
		return 0;
	}
}

// Stand-in for the mining server's client API (IDMCopyRecordsToFile):
// the copy records to file processing function; it keeps what createObject and update pass
// and gives it back through get. See stubs/README.md.
import java.util.Vector;

public class IDMCopyRecordsToFile extends IDMProcessingSettings {
	Vector ivSortSeq = new Vector();

	public static int createObject(String name, IDMMiningBase miningBase, String serverName,
			String databaseName, String tablespaceName, String inputSchemaName,
			String inputDataSourceName, IDMData outputData, Vector sortSeq, IdmProxyRef newObject) {
		IDMCopyRecordsToFile obj = new IDMCopyRecordsToFile();
		obj.setInput(serverName, databaseName, tablespaceName, inputSchemaName, inputDataSourceName);
		obj.ivOutputData = outputData;
		obj.ivSortSeq = copy(sortSeq);
		return obj.register(miningBase, name, newObject);
	}

	public int get(IdmString name, IdmProxyRef miningBase, IdmString serverName,
			IdmString databaseName, IdmString tablespaceName, IdmString inputSchemaName,
			IdmString inputDataSourceName, Vector sortSeq) {
		getInput(name, miningBase, serverName, databaseName, tablespaceName, inputSchemaName,
				inputDataSourceName);
		fill(sortSeq, ivSortSeq);
		return 0;
	}

	public int update(String name, String serverName, String databaseName, String tablespaceName,
			String inputSchemaName, String inputDataSourceName, IDMData outputData,
			Vector sortSeq) {
		int rc = rename(name);
		if (rc != 0)
			return rc;
		setInput(serverName, databaseName, tablespaceName, inputSchemaName, inputDataSourceName);
		ivOutputData = outputData;
		ivSortSeq = copy(sortSeq);
		touch();
		return 0;
	}
}

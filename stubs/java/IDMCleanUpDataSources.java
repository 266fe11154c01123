// Stand-in for the mining server's client API (IDMCleanUpDataSources):
// the clean up data sources processing function; it keeps what createObject and update pass
// and gives it back through get. See stubs/README.md.
import java.util.Vector;

public class IDMCleanUpDataSources extends IDMProcessingSettings {
	Vector ivCleanupSeq = new Vector();

	public static int createObject(String name, IDMMiningBase miningBase, String serverName,
			String databaseName, String tablespaceName, Vector cleanupSeq, IdmProxyRef newObject) {
		IDMCleanUpDataSources obj = new IDMCleanUpDataSources();
		obj.setInput(serverName, databaseName, tablespaceName, null, null);
		obj.ivCleanupSeq = copy(cleanupSeq);
		return obj.register(miningBase, name, newObject);
	}

	public int get(IdmString name, IdmProxyRef miningBase, IdmString serverName,
			IdmString databaseName, IdmString tablespaceName, Vector cleanupSeq) {
		getInput(name, miningBase, serverName, databaseName, tablespaceName, null, null);
		fill(cleanupSeq, ivCleanupSeq);
		return 0;
	}

	public int update(String name, String serverName, String databaseName, String tablespaceName,
			Vector cleanupSeq) {
		int rc = rename(name);
		if (rc != 0)
			return rc;
		setInput(serverName, databaseName, tablespaceName, null, null);
		ivCleanupSeq = copy(cleanupSeq);
		touch();
		return 0;
	}
}

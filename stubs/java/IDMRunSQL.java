// Stand-in for the mining server's client API (IDMRunSQL):
// the run SQL processing function; it keeps what createObject and update pass
// and gives it back through get. See stubs/README.md.
public class IDMRunSQL extends IDMProcessingSettings {
	String ivSQLStatement;

	public static int createObject(String name, IDMMiningBase miningBase, String serverName,
			String databaseName, String tablespaceName, String sqlStatement,
			IdmProxyRef newObject) {
		IDMRunSQL obj = new IDMRunSQL();
		obj.setInput(serverName, databaseName, tablespaceName, null, null);
		obj.ivSQLStatement = sqlStatement;
		return obj.register(miningBase, name, newObject);
	}

	public int get(IdmString name, IdmProxyRef miningBase, IdmString serverName,
			IdmString databaseName, IdmString tablespaceName, IdmString sqlStatement) {
		getInput(name, miningBase, serverName, databaseName, tablespaceName, null, null);
		sqlStatement.ivValue = ivSQLStatement;
		return 0;
	}

	public int update(String name, String serverName, String databaseName, String tablespaceName,
			String sqlStatement) {
		int rc = rename(name);
		if (rc != 0)
			return rc;
		setInput(serverName, databaseName, tablespaceName, null, null);
		ivSQLStatement = sqlStatement;
		touch();
		return 0;
	}
}

// Stand-in for the mining server's client API (IDMRunSQL):
// the run SQL processing function; it keeps what createObject and update pass
// and gives it back through get. See stubs/README.md.
public class IDMRunSQL extends IDMProcessingSettings {
	String ivSQLStatement;

	public static int createObject(String name, IDMMiningBase miningBase, String serverName,
			String databaseName, String tablespaceName, String sqlStatement,
			IdmProxyRef newObject) {
		IDMRunSQL obj = new IDMRunSQL();
		obj.ivServerName = serverName;
		obj.ivDatabaseName = databaseName;
		obj.ivTablespaceName = tablespaceName;
		obj.ivSQLStatement = sqlStatement;
		return obj.register(miningBase, name, newObject);
	}

	public int get(IdmString name, IdmProxyRef miningBase, IdmString serverName,
			IdmString databaseName, IdmString tablespaceName, IdmString sqlStatement) {
		name.ivValue = ivName;
		miningBase.ivRef = ivMiningBase;
		serverName.ivValue = ivServerName;
		databaseName.ivValue = ivDatabaseName;
		tablespaceName.ivValue = ivTablespaceName;
		sqlStatement.ivValue = ivSQLStatement;
		return 0;
	}

	public int update(String name, String serverName, String databaseName, String tablespaceName,
			String sqlStatement) {
		int rc = rename(name);
		if (rc != 0)
			return rc;
		ivServerName = serverName;
		ivDatabaseName = databaseName;
		ivTablespaceName = tablespaceName;
		ivSQLStatement = sqlStatement;
		touch();
		return 0;
	}
}

// Stand-in for the mining server's client API (IDMDB2ServerUserPair): a database server with the user
// and password to log on to it, as the preferences keep them; see stubs/README.md.
public class IDMDB2ServerUserPair extends IDMBase {
	public String databaseServer;
	public String uid;
	public String passwd;

	public IDMDB2ServerUserPair(String databaseServer, String uid, String passwd) {
		this.databaseServer = databaseServer == null ? "" : databaseServer;
		this.uid = uid == null ? "" : uid;
		this.passwd = passwd == null ? "" : passwd;
	}
}

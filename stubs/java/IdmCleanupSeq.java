// Stand-in for the mining server's client API (IdmCleanupSeq): a data source to clean up, by schema and name; see stubs/README.md.
public class IdmCleanupSeq implements java.io.Serializable {
	/** The kind of data source, as the caller passes it (the panels pass 0). */
	public int ivDataSourceType;
	public String ivSchemaName = "";
	public String ivDataSourceName = "";
	public IdmCleanupSeq() {}
	public IdmCleanupSeq(int dataSourceType, String schemaName, String dataSourceName) { ivDataSourceType = dataSourceType; ivSchemaName = schemaName; ivDataSourceName = dataSourceName; }
}

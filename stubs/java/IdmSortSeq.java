// Stand-in for the mining server's client API (IdmSortSeq): a sort field and its direction; see stubs/README.md.
public class IdmSortSeq implements java.io.Serializable {
	public String ivFieldName = "";
	public boolean ivAscendingFlag;
	public IdmSortSeq(String fieldName, boolean ascendingFlag) { ivFieldName = fieldName; ivAscendingFlag = ascendingFlag; }
}

// Stand-in for the mining server's client API (IdmFieldPairSeq): a pair of join fields, one of each input table; see stubs/README.md.
public class IdmFieldPairSeq implements java.io.Serializable {
	public String ivTable1FieldName = "";
	public String ivTable2FieldName = "";
	public IdmFieldPairSeq() {}
	public IdmFieldPairSeq(String table1FieldName, String table2FieldName) { ivTable1FieldName = table1FieldName; ivTable2FieldName = table2FieldName; }
}

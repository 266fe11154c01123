// Stand-in for the mining server's client API (IdmCastingSeq): a field converted to upper or lower case, and the field it makes; see stubs/README.md.
public class IdmCastingSeq implements java.io.Serializable {
	public String ivFieldName = "";
	public boolean ivUpperCaseFlag;
	public String ivNewFieldName = "";
	public IdmCastingSeq() {}
	public IdmCastingSeq(String fieldName, boolean upperCaseFlag, String newFieldName) { ivFieldName = fieldName; ivUpperCaseFlag = upperCaseFlag; ivNewFieldName = newFieldName; }
}

// Stand-in for the mining server's client API (IdmEncodingSeq): a field, the value that encodes its missing values, and the field it makes; see stubs/README.md.
public class IdmEncodingSeq implements java.io.Serializable {
	public String ivInputFieldName = "";
	public String ivEncodingValue = "";
	public String ivNewFieldName = "";
	public IdmEncodingSeq() {}
	public IdmEncodingSeq(String inputFieldName, String encodingValue, String newFieldName) { ivInputFieldName = inputFieldName; ivEncodingValue = encodingValue; ivNewFieldName = newFieldName; }
}

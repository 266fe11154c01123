// Stand-in for the mining server's client API (IdmMathSeq): a calculation expression and the field it makes; see stubs/README.md.
public class IdmMathSeq implements java.io.Serializable {
	public String ivMathExpression = "";
	public String ivNewFieldName = "";
	public IdmMathSeq() {}
	public IdmMathSeq(String mathExpression, String newFieldName) { ivMathExpression = mathExpression; ivNewFieldName = newFieldName; }
}

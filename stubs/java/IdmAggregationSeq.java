// Stand-in for the mining server's client API (IdmAggregationSeq): an aggregation expression and the field it makes; see stubs/README.md.
public class IdmAggregationSeq implements java.io.Serializable {
	public String ivAggExpression = "";
	public String ivNewFieldName = "";
	public IdmAggregationSeq() {}
	public IdmAggregationSeq(String aggExpression, String newFieldName) { ivAggExpression = aggExpression; ivNewFieldName = newFieldName; }
}

// Stand-in for the mining server's client API (IDMAtomicConstraint): one item constraint of the
// association and sequential pattern settings (sign, relation, item); see stubs/README.md.
public class IDMAtomicConstraint extends IDMBase {
	/** true: the item is included, false: excluded. */
	public boolean ivSign;
	public int ivRelation;
	public String ivValue;

	public IDMAtomicConstraint(boolean sign, int relation, String value) {
		ivSign = sign;
		ivRelation = relation;
		ivValue = value;
	}
}

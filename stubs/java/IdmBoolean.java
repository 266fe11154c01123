// Stand-in for the mining server's client API (IdmBoolean): a holder that get calls fill in place; see stubs/README.md.
public class IdmBoolean implements java.io.Serializable {
	public boolean ivValue;
	public IdmBoolean() {}
}

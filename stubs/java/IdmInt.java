// Stand-in for the mining server's client API (IdmInt): a holder that get calls fill in place; see stubs/README.md.
public class IdmInt implements java.io.Serializable {
	public int ivValue;
	public IdmInt() {}
}

// Stand-in for the mining server's client API (IdmDouble): a holder that get calls fill in place; see stubs/README.md.
public class IdmDouble implements java.io.Serializable {
	public double ivValue;
	public IdmDouble() {}
}

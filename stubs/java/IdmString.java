// Stand-in for the mining server's client API (IdmString): a holder that get calls fill in place; see stubs/README.md.
public class IdmString implements java.io.Serializable {
	public String ivValue;
	public IdmString() {}
}

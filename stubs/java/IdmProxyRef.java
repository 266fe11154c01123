// Stand-in for the mining server's client API (IdmProxyRef): a holder that get calls fill in place with a server object; see stubs/README.md.
public class IdmProxyRef implements java.io.Serializable {
	public Object ivRef;
	public IdmProxyRef() {}
}

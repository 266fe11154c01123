// Stand-in for the mining server's client API (IdmInit): initialization of the server layer; see stubs/README.md.
public class IdmInit {
	/** The server layer runs in this process and needs no set-up beyond loading its classes. */
	public static void initIdmJni() {
	}
}

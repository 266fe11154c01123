// Stand-in for the mining server's client API (IdmInit): initialization of the server layer, which here is in process; see stubs/README.md.
public class IdmInit {
	static boolean initialized;

	public static void initIdmJni() { initialized = true; }
}

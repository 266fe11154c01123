// Stand-in for the mining server's client API (IdmJniException): the error of a failed call into the server layer; see stubs/README.md.
// Unchecked, so that the callers' catch blocks compile whether or not a call can throw it.
public class IdmJniException extends RuntimeException {
	private final String ivClass;
	private final int ivId;

	public IdmJniException(String clazz, int id, String message) {
		super(message);
		ivClass = clazz;
		ivId = id;
	}

	/** The class whose call failed. */
	public String clazz() { return ivClass; }

	/** The error id. */
	public int id() { return ivId; }
}

// Stand-in for the mining server's client API (IDMThreadGuard): one lock that serializes access to the server layer; see stubs/README.md.
import java.util.concurrent.locks.ReentrantLock;

public class IDMThreadGuard {
	private static final ReentrantLock lock = new ReentrantLock();

	public static void lockEnvLayer() { lock.lock(); }

	/** Releases the lock if the calling thread holds it (callers may unlock after a failed lock path). */
	public static void unlockEnvLayer() { if (lock.isHeldByCurrentThread()) lock.unlock(); }
}

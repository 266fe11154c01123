// Stand-in for the mining server's client API (IDMSequence): a sequence of the mining base (a kind of
// settings, as its view is a settings view), its elements (IdmSeqElement, the settings to run one
// after another) and its stop-on-failure flag, kept as createObject and update pass them; see
// stubs/README.md.
import java.util.Vector;

public class IDMSequence extends IDMSettings {
	Vector ivElements = new Vector();
	boolean ivStopOnFailure;

	/** A sequence itself needs no input data; its steps are checked one by one. */
	String checkRun() {
		return null;
	}

	/** The settings of the elements enabled for start, in their order. */
	Vector runSteps() {
		Vector v = new Vector();
		for (int i = 0; i < ivElements.size(); i++) {
			IdmSeqElement e = (IdmSeqElement) ivElements.elementAt(i);
			if (e.ivEnableForStart && e.ivSettingsObject != null)
				v.addElement(e.ivSettingsObject);
		}
		return v;
	}

	boolean stopsOnFailure() {
		return ivStopOnFailure;
	}

	public static int createObject(String name, IDMMiningBase miningBase, Vector elements, boolean stopOnFailure,
			IdmProxyRef newObject) {
		IDMSequence obj = new IDMSequence();
		obj.set(elements, stopOnFailure);
		return obj.register(miningBase, name, newObject);
	}

	private void set(Vector elements, boolean stopOnFailure) {
		ivElements = copy(elements);
		ivStopOnFailure = stopOnFailure;
		touch();
	}

	public int get(IdmString name, IdmProxyRef miningBase, Vector elements, IdmBoolean stopOnFailure) {
		name.ivValue = ivName;
		miningBase.ivRef = ivMiningBase;
		fill(elements, ivElements);
		stopOnFailure.ivValue = ivStopOnFailure;
		return 0;
	}

	public int update(String name, Vector elements, boolean stopOnFailure) {
		int rc = rename(name);
		if (rc != 0 && rc != 1)
			return rc;
		set(elements, stopOnFailure);
		return rc;
	}
}

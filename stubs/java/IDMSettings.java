// Stand-in for the mining server's client API (IDMSettings): the base of every settings object, which
// keeps its input and output data, selection and result settings and runs them on a thread of this
// process; no mining is computed, a finished run adds a result object; see stubs/README.md.
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class IDMSettings extends IDMMiningClass {
	// Error component of a run (IDMException's kernel component) and a settings call.
	static final int COMP_KERNEL = 2;

	IDMData ivData;
	IDMData ivOutputData;
	Vector ivSelections = new Vector();
	String ivOptions = "";
	String ivResultName = "";
	String ivResultComment = "";
	boolean ivOverwriteResult;
	boolean ivOptimizedForTime;
	int ivNbProcesses;
	/** The result of the last finished run, or null. */
	IDMResult ivResult;

	// The run. Job states as IDMGSettingsView reads them: 0 never run, 1 started, 2 running,
	// 3 ended (exit code 0 or 1 success, other values an error), 4 stopped. Not kept in a saved
	// mining base: a reopened base shows no run.
	transient int ivJobState;
	transient int ivExitCode;
	transient IDMException ivRunException;
	transient long ivStartTime, ivEndTime;
	transient String ivPhase, ivStatus;
	transient double ivProgress;
	transient Vector ivRunNames;
	transient int ivRunType, ivRunCount;
	transient Thread ivRunThread;
	/** When this settings' own step of the last run began (a sequence's steps have their own). */
	transient long ivStepStart;

	/** The phases of each run step and the share of the step's time that each one takes. */
	static final String[] PHASES = { "Reading the input data", "Processing", "Writing the result" };
	static final double[] PHASE_SHARES = { 0.2, 0.7, 0.1 };

	/**
	 * Puts new settings into their mining base (IDMMiningClass.addTo); no mining base, an empty
	 * name or a name that settings of the same kind have is an error.
	 */
	int register(IDMMiningBase miningBase, String name, IdmProxyRef ref) {
		if (miningBase == null)
			return fail(2, 1301, "No mining base for the settings " + name);
		if (name == null || name.trim().length() == 0)
			return fail(2, 1302, "Settings need a name");
		Hashtable kind = miningBase.tableOf(this);
		if (kind != null && kind.get(name) != null)
			return fail(2, 1303, "The mining base " + miningBase.getName() + " already has settings named "
					+ name);
		return addTo(miningBase, name, ref);
	}

	/** Gives the settings the name that an update passes (IDMMiningClass.setName); null keeps the name. */
	int rename(String name) {
		return name == null ? 0 : setName(name);
	}

	/** Removes the object from its mining base, stopping a run first. */
	public int deleteObject() {
		stop();
		return super.deleteObject();
	}

	// Copies that keep what a call passed apart from the caller's own lists, and the fill of a
	// caller's list in place.
	static Vector copy(Vector v) {
		return v == null ? new Vector() : new Vector(v);
	}

	static Hashtable copy(Hashtable h) {
		return h == null ? new Hashtable() : new Hashtable(h);
	}

	static void fill(Vector to, Vector from) {
		if (to == null || to == from)
			return;
		to.removeAllElements();
		if (from != null)
			to.addAll(from);
	}

	static void fill(Hashtable to, Hashtable from) {
		if (to == null || to == from)
			return;
		to.clear();
		if (from != null)
			to.putAll(from);
	}

	/** Keeps the input data and a copy of the selections (createObject and update of the settings). */
	void setData(IDMData data, Vector selections) {
		ivData = data;
		ivSelections = copy(selections);
	}

	/** Hands back the name, the mining base, the input data and the selections (get of the settings). */
	void getData(IdmString name, IdmProxyRef miningBase, IdmProxyRef data, Vector selections) {
		name.ivValue = ivName;
		miningBase.ivRef = ivMiningBase;
		data.ivRef = ivData;
		fill(selections, ivSelections);
	}

	//--- the common settings ---------------------------------------------------------------

	public int get(IdmInt classType, IdmString name, IdmString comment, IdmString creationTimeStamp,
			IdmString updateTimeStamp, IdmString options, IdmString resultName, IdmBoolean overwriteResult,
			IdmBoolean optimizedForTime, IdmInt nbProcesses) {
		classType.ivValue = getClassType();
		name.ivValue = ivName;
		comment.ivValue = ivComment;
		creationTimeStamp.ivValue = getCreationTimeStamp();
		updateTimeStamp.ivValue = getUpdateTimeStamp();
		options.ivValue = ivOptions;
		resultName.ivValue = ivResultName;
		overwriteResult.ivValue = ivOverwriteResult;
		optimizedForTime.ivValue = ivOptimizedForTime;
		nbProcesses.ivValue = ivNbProcesses;
		return 0;
	}

	public int set(String comment, String options, String resultName, boolean overwriteResult,
			boolean optimizedForTime, int nbProcesses) {
		ivComment = comment == null ? "" : comment;
		ivOptions = options == null ? "" : options;
		ivResultName = resultName == null ? "" : resultName;
		ivOverwriteResult = overwriteResult;
		ivOptimizedForTime = optimizedForTime;
		ivNbProcesses = nbProcesses;
		touch();
		return 0;
	}

	public int setSelection(Vector selection) {
		ivSelections = copy(selection);
		touch();
		return 0;
	}

	public String getResultComment() {
		return ivResultComment;
	}

	public int setResultComment(String comment) {
		ivResultComment = comment == null ? "" : comment;
		touch();
		return 0;
	}

	public int getResultName(IdmString resultName, IdmBoolean overwriteResult) {
		resultName.ivValue = ivResultName;
		overwriteResult.ivValue = ivOverwriteResult;
		return 0;
	}

	public int setResultName(String resultName, boolean overwriteResult) {
		ivResultName = resultName == null ? "" : resultName;
		ivOverwriteResult = overwriteResult;
		touch();
		return 0;
	}

	public int setNumberProcesses(int nbProcesses) {
		ivNbProcesses = nbProcesses;
		touch();
		return 0;
	}

	public IDMData getOutputData() {
		return ivOutputData;
	}

	public IDMResult getResult() {
		return ivResult;
	}

	//--- the run ---------------------------------------------------------------------------

	/** Why the settings cannot run, or null: mining settings and statistics functions need input data. */
	String checkRun() {
		return ivData == null ? "The settings " + ivName + " have no input data" : null;
	}

	/** The result type that a run of these settings produces (as IDMGResultView knows them), 0 for none. */
	int resultType() {
		return 0;
	}

	/** The settings that a run goes through in turn: these settings alone (a sequence lists its steps). */
	Vector runSteps() {
		Vector v = new Vector();
		v.addElement(this);
		return v;
	}

	/** Whether a run ends at a step that fails (else it goes on and ends with a warning). */
	boolean stopsOnFailure() {
		return true;
	}

	/** The time a run step takes in milliseconds: system property idm.runMillis, 3000 by default. */
	static long stepMillis() {
		try {
			return Math.max(0, Long.parseLong(System.getProperty("idm.runMillis", "3000").trim()));
		} catch (NumberFormatException e) {
			return 3000;
		}
	}

	/**
	 * Starts a run. With wait true the run is done before the call returns (and takes no time),
	 * else it goes on on a thread of its own; priority and trace level are taken as they are.
	 */
	public int start(boolean wait, int priority, int traceLevel) {
		Vector steps;
		synchronized (this) {
			if (ivJobState == 1 || ivJobState == 2)
				return fail(2, COMP_KERNEL, 1310, "The settings " + ivName + " are running already");
			ivStartTime = System.currentTimeMillis();
			ivEndTime = 0;
			if (ivMiningBase == null)
				return fail(2, COMP_KERNEL, 1311, "The settings " + ivName + " are not in a mining base");
			steps = runSteps();
			if (steps == null || steps.isEmpty())
				return fail(2, COMP_KERNEL, 1312, "The settings " + ivName + " have nothing to run");
			for (int i = 0; i < steps.size(); i++) {
				String err = ((IDMSettings) steps.elementAt(i)).checkRun();
				if (err != null)
					return fail(2, COMP_KERNEL, 1313, err);
			}
			ivJobState = 1;
			ivExitCode = 0;
			ivRunException = null;
			ivRunNames = new Vector();
			ivRunType = getClassType();
			ivRunCount = steps.size();
			ivPhase = null;
			ivStatus = "The run of " + ivName + " has started.";
			ivProgress = 0;
		}
		if (wait) {
			// With wait true the steps run on the caller's thread with no delay, so the call
			// returns at once with the run's exit code, whereas the server's waiting start blocks
			// for the whole mining job.
			runSteps(steps, 0);
			synchronized (this) {
				if (ivExitCode != 0)
					return fail(ivExitCode, COMP_KERNEL, ivRunException.getExceptionID(), ivRunException.getMessage());
				return ivExitCode;
			}
		}
		final Vector runSteps = steps;
		Thread t = new Thread("Run of " + ivName) {
			public void run() {
				runSteps(runSteps, stepMillis());
			}
		};
		t.setDaemon(true);
		ivRunThread = t;
		t.start();
		return 0;
	}

	/** Goes through the steps and their phases, each step taking millis, and ends the run. */
	void runSteps(Vector steps, long millis) {
		int n = steps.size();
		IDMException failure = null;
		for (int i = 0; i < n; i++) {
			IDMSettings step = (IDMSettings) steps.elementAt(i);
			synchronized (this) {
				if (ivJobState != 1 && ivJobState != 2)
					return;
				ivJobState = 2;
				step.ivStepStart = System.currentTimeMillis();
				ivRunNames.addElement(step.ivName);
				ivRunType = step.getClassType();
			}
			double done = 0;
			for (int p = 0; p < PHASES.length; p++) {
				synchronized (this) {
					if (ivJobState != 2)
						return;
					ivPhase = PHASES[p] + " (" + step.ivName + ")";
					ivStatus = "Running " + step.ivName + ".";
				}
				long len = (long) (millis * PHASE_SHARES[p]);
				long t0 = System.currentTimeMillis();
				for (long el = 0; el < len; el = System.currentTimeMillis() - t0) {
					try {
						Thread.sleep(Math.min(100, len - el));
					} catch (InterruptedException e) {
					}
					synchronized (this) {
						if (ivJobState != 2)
							return;
						double f = Math.min(1.0, (System.currentTimeMillis() - t0) / (double) len);
						ivProgress = (i + done + f * PHASE_SHARES[p]) / n;
					}
				}
				done += PHASE_SHARES[p];
			}
			String err = step.finishRun();
			synchronized (this) {
				if (ivJobState != 2)
					return;
				if (err != null) {
					failure = new IDMException(COMP_KERNEL + "@1314@" + err.replace('@', ' '), -2);
					ivStatus = "The run of " + step.ivName + " failed: " + err;
					if (stopsOnFailure() || n == 1) {
						ivExitCode = 2;
						ivRunException = failure;
						ivJobState = 3;
						ivEndTime = System.currentTimeMillis();
						ivRunThread = null;
						return;
					}
				}
			}
		}
		synchronized (this) {
			if (ivJobState != 2)
				return;
			ivProgress = 1;
			ivExitCode = failure == null ? 0 : 1;
			if (failure != null)
				ivRunException = new IDMException(COMP_KERNEL + "@1315@" + failure.getMessage(), 1);
			ivStatus = "The run of " + ivName + (failure == null ? " has completed." : " has completed with errors.");
			ivJobState = 3;
			ivEndTime = System.currentTimeMillis();
			ivRunThread = null;
		}
	}

	/** Ends a run step of these settings: adds the result that they produce, if any; null or why not. */
	String finishRun() {
		int type = resultType();
		if (type == 0)
			return null;
		IDMMiningBase mb = ivMiningBase;
		if (mb == null)
			return "The settings " + ivName + " are no longer in a mining base";
		String name = ivResultName.length() > 0 ? ivResultName : ivName;
		IDMResult r = findResult(mb, name);
		if (r != null && !ivOverwriteResult)
			return "The result " + name + " exists already, and the settings " + ivName + " do not overwrite it";
		String content;
		try {
			content = resultContent();
		} catch (Exception e) {
			return e.getMessage();
		}
		// an existing result of that name is overwritten in place, so that those who hold it see the new run
		if (r == null) {
			r = new IDMResult();
			r.ivName = name;
			r.ivMiningBase = mb;
		}
		r.ivContent = content.getBytes(java.nio.charset.StandardCharsets.UTF_8);
		r.ivComment = ivResultComment;
		r.ivResultType = type;
		r.touch();
		addResult(mb, r);
		ivResult = r;
		return null;
	}

	/**
	 * The content of the result file of a finished run step; an exception's message says why the
	 * input data give no result. Kinds whose results are read by the visualizers of the server,
	 * which compute nothing here, get a plain text account of the run: the settings' name and
	 * kind, the result type (IDMResult.zimport reads it back), the input data and those of its
	 * fields that the parameters name, the parameters that the settings keep (the fields of their
	 * class, and the selections and output data), and the start and end time of the step.
	 */
	String resultContent() throws Exception {
		Vector strings = new Vector();
		StringBuffer params = new StringBuffer();
		Vector classes = new Vector();
		for (Class c = getClass(); c != IDMSettings.class; c = c.getSuperclass())
			classes.insertElementAt(c, 0);
		for (int i = 0; i < classes.size(); i++)
			params.append(parameters((Class) classes.elementAt(i), this, "\n  ", strings));
		if (!ivSelections.isEmpty())
			params.append("\n  Selections = ").append(describe(ivSelections, strings));
		if (ivOutputData != null)
			params.append("\n  OutputData = ").append(ivOutputData.getName());
		Vector fields = new Vector();
		if (ivData != null && ivData.ivDataTable != null) {
			if (ivData.ivDataTable.ivStaticTable != null)
				ivData.ivDataTable.ivStaticTable.getFieldNames(fields);
			for (int i = 0; i < ivData.ivDataTable.ivComputedFields.size(); i++)
				fields.addElement(((IDMBase) ivData.ivDataTable.ivComputedFields.elementAt(i)).getName());
		}
		fields.retainAll(strings);
		java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return IDMResult.ACCOUNT_HEAD + ivName + "\n" + IDMResult.ACCOUNT_TYPE + resultType() + "\n"
			+ "Settings: " + ivName + " (" + getClass().getName() + ")\n"
			+ "Input data: " + (ivData == null ? "" : ivData.getName()) + "\n"
			+ "Fields used: " + describe(fields, strings) + "\n"
			+ "Parameters:" + params + "\n"
			+ "Start: " + f.format(new java.util.Date(ivStepStart != 0 ? ivStepStart : ivStartTime)) + "\n"
			+ "End: " + f.format(new java.util.Date()) + "\n";
	}

	/**
	 * The fields that class c declares in o, but for static and transient ones, as "Name = value"
	 * each after sep; strings gets every text in the values.
	 */
	static String parameters(Class c, Object o, String sep, Vector strings) throws Exception {
		StringBuffer sb = new StringBuffer();
		java.lang.reflect.Field[] fs = c.getDeclaredFields();
		for (int i = 0; i < fs.length; i++) {
			int m = fs[i].getModifiers();
			if (java.lang.reflect.Modifier.isStatic(m) || java.lang.reflect.Modifier.isTransient(m))
				continue;
			fs[i].setAccessible(true);
			String name = fs[i].getName().startsWith("iv") ? fs[i].getName().substring(2) : fs[i].getName();
			sb.append(sep).append(name).append(" = ").append(describe(fs[i].get(o), strings));
		}
		return sb.toString();
	}

	/**
	 * A value as text: an object of the mining base by its name, a list or table by its elements,
	 * another server object (a field's parameters, a selection) by its own fields in brackets.
	 */
	static String describe(Object v, Vector strings) throws Exception {
		if (v instanceof String)
			strings.addElement(v);
		if (v == null)
			return "";
		if (v instanceof IDMMiningClass)
			return ((IDMBase) v).getName();
		if (v instanceof IDMBase)
			return "[" + parameters(v.getClass(), v, ", ", strings).replaceFirst("^, ", "") + "]";
		StringBuffer sb = new StringBuffer();
		if (v instanceof Vector)
			for (Enumeration e = ((Vector) v).elements(); e.hasMoreElements();)
				sb.append(sb.length() == 0 ? "" : ", ").append(describe(e.nextElement(), strings));
		else if (v instanceof Hashtable)
			for (Enumeration e = ((Hashtable) v).keys(); e.hasMoreElements();) {
				Object k = e.nextElement();
				sb.append(sb.length() == 0 ? "" : ", ").append(describe(k, strings)).append(": ")
					.append(describe(((Hashtable) v).get(k), strings));
			}
		else
			return String.valueOf(v);
		return sb.toString();
	}

	/** The result of that name in the mining base, or null. */
	static IDMResult findResult(IDMMiningBase mb, String name) {
		Object r = mb.ivRunResults.get(name);
		return (IDMResult) (r != null ? r : mb.ivResults.get(name));
	}

	/**
	 * Adds a finished run's result to the mining base's results of runs (which getResultElement
	 * reads), replacing one of the same name; ivResults is left to the GUI.
	 */
	static void addResult(IDMMiningBase mb, IDMResult r) {
		mb.ivRunResults.put(r.ivName, r);
	}

	/** Stops a run; settings that do not run are left as they are. */
	public synchronized int stop() {
		if (ivJobState == 1 || ivJobState == 2) {
			ivJobState = 4;
			ivStatus = "The run of " + ivName + " was stopped.";
			ivEndTime = System.currentTimeMillis();
			if (ivRunThread != null)
				ivRunThread.interrupt();
			ivRunThread = null;
		}
		return 0;
	}

	public synchronized int getState(IdmInt jobState, IdmInt exitCode, IdmProxyRef exception) {
		jobState.ivValue = ivJobState;
		exitCode.ivValue = ivExitCode;
		exception.ivRef = ivRunException;
		return 0;
	}

	/**
	 * The run's status: the names of the steps so far (the last one running) and its class type,
	 * the phase, the seconds left (-1 unknown), the progress from 0 to 1 (-1 unknown), no quality
	 * measure (-1), and a status text.
	 */
	public synchronized int getStatusInfo(Vector objectNames, IdmInt settingsType, IdmString phase,
			IdmInt remaining, IdmDouble progress, IdmString qualityMeasureText, IdmDouble qualityMeasure,
			IdmString status) {
		if (objectNames != null) {
			objectNames.removeAllElements();
			if (ivRunNames != null)
				objectNames.addAll(ivRunNames);
		}
		settingsType.ivValue = ivJobState == 0 ? getClassType() : ivRunType;
		phase.ivValue = ivPhase;
		status.ivValue = ivStatus;
		qualityMeasureText.ivValue = "";
		qualityMeasure.ivValue = -1;
		if (ivJobState == 0) {
			progress.ivValue = -1;
			remaining.ivValue = -1;
		} else {
			progress.ivValue = ivProgress;
			long total = stepMillis() * Math.max(1, ivRunCount);
			long left = ivJobState == 2 ? (long) ((1 - ivProgress) * total) : 0;
			remaining.ivValue = (int) ((left + 999) / 1000);
		}
		return 0;
	}

	/** The time of the last start (before any, the creation time) as "yyyy-MM-dd HH:mm:ss": day, time. */
	public synchronized String getStartTimeStampString() {
		if (ivStartTime == 0)
			return getCreationTimeStamp();
		return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(ivStartTime));
	}

	/** The time from the last start to the end of the run, or to now while it runs. */
	public synchronized int elapsedTimeSinceStart(IdmInt days, IdmInt hours, IdmInt minutes,
			IdmInt seconds) {
		long end = ivEndTime != 0 ? ivEndTime : System.currentTimeMillis();
		long ms = ivStartTime == 0 ? 0 : end - ivStartTime;
		long s = Math.max(0, ms / 1000);
		days.ivValue = (int) (s / 86400);
		hours.ivValue = (int) (s / 3600 % 24);
		minutes.ivValue = (int) (s / 60 % 60);
		seconds.ivValue = (int) (s % 60);
		return 0;
	}

	/** Whether a run of these settings is going on (for the mining base's list of running settings). */
	synchronized boolean isRunning() {
		return ivJobState == 1 || ivJobState == 2;
	}
}

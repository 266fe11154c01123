// Stand-in for the mining server's client API (IDMBase): the server is not rebuilt; see stubs/README.md.
// The base of every server object: name, comment, class type, created and updated time stamps,
// the last error, and the server settings that the preferences pass, all kept in process.
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;

public class IDMBase implements java.io.Serializable {
	/** Name and comment of the object, as create, setName and setComment give them. */
	String ivName = "";
	String ivComment = "";
	/** Creation and last update time stamps ("yyyy-MM-dd HH:mm:ss", so they sort as text). */
	String ivCreated = now();
	String ivUpdated = ivCreated;

	// Component codes of IDMException, severities as IDMGException shows them.
	static final int COMP_ENVLAYER = 4, COMP_RESULT = 8;
	static final int SEV_WARNING = 1, SEV_ERROR = -2;

	/** The last error of a call into the server layer. */
	private static IDMException cvException;

	// Server settings passed by the preferences.
	private static String cvHostName = "";
	private static String cvUserId = "", cvPassword = "";
	private static String cvDB2UserId = "", cvDB2Password = "";
	private static Hashtable cvDB2ServerUserPairs = new Hashtable();
	private static int cvMemorySize;
	private static String cvWorkingDirectory = "";
	private static boolean cvConnected;

	static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	/** Marks the object as updated now; create and update calls of every class call it. */
	void touch() {
		ivUpdated = now();
	}

	//--- the last error --------------------------------------------------------------

	public static IDMException getException() {
		return cvException;
	}

	/**
	 * Records an error of the given component and id and returns rc, so that a call ends with
	 * "return fail(2, 4, 1221, msg)". rc 1 is recorded as a warning, any other value as an error.
	 */
	static int fail(int rc, int component, int id, String message) {
		// IDMException reads "component@id@message"; the message must not hold '@'.
		String msg = message == null ? "" : message.replace('@', ' ');
		cvException = new IDMException(component + "@" + id + "@" + msg, rc == 1 ? SEV_WARNING : SEV_ERROR);
		return rc;
	}

	/** As fail with the environment layer as component. */
	static int fail(int rc, int id, String message) {
		return fail(rc, COMP_ENVLAYER, id, message);
	}

	//--- common members of every object ----------------------------------------------

	public String getName() {
		return ivName;
	}

	public String getComment() {
		return ivComment;
	}

	public int setComment(String comment) {
		ivComment = comment == null ? "" : comment;
		touch();
		return 0;
	}

	public String getCreationTimeStamp() {
		return ivCreated;
	}

	public String getUpdateTimeStamp() {
		return ivUpdated;
	}

	/** The class type code of the object, as IDMGBaseView.convertMbTypeToViewType reads it. */
	public int getClassType() {
		for (Class c = getClass(); c != null; c = c.getSuperclass()) {
			Integer t = (Integer) cvClassTypes.get(c.getName());
			if (t != null) return t.intValue();
		}
		return 0;
	}

	private static final Hashtable cvClassTypes = new Hashtable();
	static {
		String[] names = { "IDMData", "IDMNameMapping", "IDMTaxonomy", "IDMItemCategory",
			"IDMTaxonomyRelation", "IDMValueMapping", "IDMDiscretization", "IDMAssocSettings",
			"IDMSeqPatternSettings", "IDMSimSeqSettings", "IDMClassifySettings",
			"IDMClusteringSettings", "IDMPredictionSettings", "IDMSequence", "IDMCopyRecordsToFile",
			"IDMAggregateValues", "IDMFilterFields", "IDMCleanUpDataSources", "IDMCalculateValues",
			"IDMDiscretizationIntoQuantiles", "IDMDiscardRecordsWithMissingValues",
			"IDMDiscretizationUsingRanges", "IDMEncodeMissingValues", "IDMEncodeNonvalidValues",
			"IDMFilterRecordsUsingAValueSet", "IDMGroupRecords", "IDMRunSQL", "IDMJoinDataSources",
			"IDMConvertToLowercaseOrUppercase", "IDMPivotFieldsToRecords", "IDMFilterRecords",
			"IDMGetRandomSample", "IDMMapValues", "IDMDescQuantSampleSettings", "IDMStatCorrMatrices",
			"IDMStatCrossCorrelation", "IDMStatFactorAnalysis", "IDMStatLinearRegression",
			"IDMStatPrinComAnalysis", "IDMStatUnivariateCurve" };
		for (int i = 0; i < names.length; i++)
			cvClassTypes.put(names[i], Integer.valueOf(i + 1));
		cvClassTypes.put("IDMResult", Integer.valueOf(42));
	}

	//--- server settings -------------------------------------------------------------

	/** Connects to the server on the host; the server runs in this process, so any name is taken. */
	public static int setHostName(String hostName) {
		cvHostName = hostName == null ? "" : hostName;
		cvConnected = true;
		return 0;
	}

	public static String getHostName() {
		return cvHostName;
	}

	public static void setUserId(String userId) {
		cvUserId = userId == null ? "" : userId;
	}

	public static void setPassword(String password) {
		cvPassword = password == null ? "" : password;
	}

	public static void setDB2UserId(String userId) {
		cvDB2UserId = userId == null ? "" : userId;
	}

	public static void setDB2Password(String password) {
		cvDB2Password = password == null ? "" : password;
	}

	public static void setDB2ServerUserPairs(Hashtable pairs) {
		cvDB2ServerUserPairs = pairs == null ? new Hashtable() : (Hashtable) pairs.clone();
	}

	public static void setMemorySize(int size) {
		cvMemorySize = size;
	}

	/** The folder where mining bases are kept; an empty name means the default folder. */
	public static int setWorkingDirectory(String dir) {
		if (dir != null && dir.trim().length() > 0 && !new java.io.File(dir.trim()).isDirectory())
			return fail(2, 1200, "The working directory " + dir + " does not exist.");
		cvWorkingDirectory = dir == null ? "" : dir.trim();
		return 0;
	}

	static String getWorkingDirectory() {
		return cvWorkingDirectory;
	}

	/**
	 * The server's platform: 0 while no server is connected (setHostName not called), else 1,
	 * the in-process server (not parallel, with a working directory).
	 */
	public static int getPlatform() {
		return cvConnected ? 1 : 0;
	}

	/** The value of an environment variable of the server (this process). */
	public static int getEnvVar(String name, IdmString value) {
		String v = System.getenv(name);
		if (v == null) {
			value.ivValue = "";
			return fail(2, 1201, "The environment variable " + name + " is not set.");
		}
		value.ivValue = v;
		return 0;
	}
}

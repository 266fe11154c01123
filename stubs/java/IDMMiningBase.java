// Stand-in for the mining server's client API (IDMMiningBase): the server is not rebuilt; see stubs/README.md.
// A mining base keeps its objects in one table per kind (name -> object). It is written with
// Java serialization, all tables included, to the file <name>.mnb in the mining base folder: the
// working directory set through IDMBase.setWorkingDirectory, else the system property
// idm.miningbase.dir, else the user's home.
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class IDMMiningBase extends IDMBase {
	// The objects of the mining base, one table (name -> object) for each kind, as
	// IDMGMiningBaseView reads them.
	public Hashtable ivAggregateValues = new Hashtable();
	public Hashtable ivAssocSettings = new Hashtable();
	public Hashtable ivCalculateValues = new Hashtable();
	public Hashtable ivClassifySettings = new Hashtable();
	public Hashtable ivCleanupDataSources = new Hashtable();
	public Hashtable ivClusteringSettings = new Hashtable();
	public Hashtable ivConvertToLowercaseOrUppercase = new Hashtable();
	public Hashtable ivCopyRecordsToFile = new Hashtable();
	public Hashtable ivDataObjects = new Hashtable();
	public Hashtable ivDescQuantSampleSettings = new Hashtable();
	public Hashtable ivDiscardRecordsWithMissingValues = new Hashtable();
	public Hashtable ivDiscretizationIntoQuantiles = new Hashtable();
	public Hashtable ivDiscretizationUsingRanges = new Hashtable();
	public Hashtable ivDiscretizations = new Hashtable();
	public Hashtable ivEncodeMissingValues = new Hashtable();
	public Hashtable ivEncodeNonvalidValues = new Hashtable();
	public Hashtable ivFilterFields = new Hashtable();
	public Hashtable ivFilterRecords = new Hashtable();
	public Hashtable ivFilterRecordsUsingAValueSet = new Hashtable();
	public Hashtable ivGetRandomSample = new Hashtable();
	public Hashtable ivGroupRecords = new Hashtable();
	public Hashtable ivItemCategories = new Hashtable();
	public Hashtable ivJoinDataSources = new Hashtable();
	public Hashtable ivMapValues = new Hashtable();
	public Hashtable ivNameMappings = new Hashtable();
	public Hashtable ivPivotFieldsToRecords = new Hashtable();
	public Hashtable ivPredictionSettings = new Hashtable();
	public Hashtable ivResultSets = new Hashtable();
	public Hashtable ivResults = new Hashtable();
	/** The results that finished runs made (name -> IDMResult): the server's own table, while ivResults is the GUI's. */
	public Hashtable ivRunResults = new Hashtable();
	public Hashtable ivRunSql = new Hashtable();
	public Hashtable ivSeqPatternSettings = new Hashtable();
	public Hashtable ivSequences = new Hashtable();
	public Hashtable ivSimSeqSettings = new Hashtable();
	public Hashtable ivStatCorrMatrices = new Hashtable();
	public Hashtable ivStatCrossCorrelation = new Hashtable();
	public Hashtable ivStatFactorAnalysis = new Hashtable();
	public Hashtable ivStatLinearRegression = new Hashtable();
	public Hashtable ivStatPrinComAnalysis = new Hashtable();
	public Hashtable ivStatUnivariateCurve = new Hashtable();
	public Hashtable ivTaxonomies = new Hashtable();
	public Hashtable ivTaxonomyRelations = new Hashtable();
	public Hashtable ivValueMappings = new Hashtable();

	/** 1 when the base has a file of its own that save writes, 0 for a new untitled base (locked). */
	int ivPermission;

	/** Digest of the base as last saved or opened, for queryChange. */
	private transient byte[] ivSavedDigest;

	static final String EXTENSION = ".mnb";

	//--- where the bases are kept -------------------------------------------------------

	static File folder() {
		String dir = getWorkingDirectory();
		if (dir == null || dir.length() == 0) dir = System.getProperty("idm.miningbase.dir");
		if (dir == null || dir.length() == 0) dir = System.getProperty("user.home");
		return new File(dir);
	}

	static File fileOf(String name) {
		return new File(folder(), name + EXTENSION);
	}

	/** The table of the base that holds objects of the kind of o, or null. */
	Hashtable tableOf(IDMBase o) {
		switch (o.getClassType()) {
			case 1: return ivDataObjects;
			case 2: return ivNameMappings;
			case 3: return ivTaxonomies;
			case 4: return ivItemCategories;
			case 5: return ivTaxonomyRelations;
			case 6: return ivValueMappings;
			case 7: return ivDiscretizations;
			case 8: return ivAssocSettings;
			case 9: return ivSeqPatternSettings;
			case 10: return ivSimSeqSettings;
			case 11: return ivClassifySettings;
			case 12: return ivClusteringSettings;
			case 13: return ivPredictionSettings;
			case 14: return ivSequences;
			case 15: return ivCopyRecordsToFile;
			case 16: return ivAggregateValues;
			case 17: return ivFilterFields;
			case 18: return ivCleanupDataSources;
			case 19: return ivCalculateValues;
			case 20: return ivDiscretizationIntoQuantiles;
			case 21: return ivDiscardRecordsWithMissingValues;
			case 22: return ivDiscretizationUsingRanges;
			case 23: return ivEncodeMissingValues;
			case 24: return ivEncodeNonvalidValues;
			case 25: return ivFilterRecordsUsingAValueSet;
			case 26: return ivGroupRecords;
			case 27: return ivRunSql;
			case 28: return ivJoinDataSources;
			case 29: return ivConvertToLowercaseOrUppercase;
			case 30: return ivPivotFieldsToRecords;
			case 31: return ivFilterRecords;
			case 32: return ivGetRandomSample;
			case 33: return ivMapValues;
			case 34: return ivDescQuantSampleSettings;
			case 35: return ivStatCorrMatrices;
			case 36: return ivStatCrossCorrelation;
			case 37: return ivStatFactorAnalysis;
			case 38: return ivStatLinearRegression;
			case 39: return ivStatPrinComAnalysis;
			case 40: return ivStatUnivariateCurve;
			case 42: return ivResults;
		}
		return null;
	}

	/** All tables, in a fixed order. */
	Hashtable[] tables() {
		return new Hashtable[] { ivAggregateValues, ivAssocSettings, ivCalculateValues,
			ivClassifySettings, ivCleanupDataSources, ivClusteringSettings,
			ivConvertToLowercaseOrUppercase, ivCopyRecordsToFile, ivDataObjects,
			ivDescQuantSampleSettings, ivDiscardRecordsWithMissingValues,
			ivDiscretizationIntoQuantiles, ivDiscretizationUsingRanges, ivDiscretizations,
			ivEncodeMissingValues, ivEncodeNonvalidValues, ivFilterFields, ivFilterRecords,
			ivFilterRecordsUsingAValueSet, ivGetRandomSample, ivGroupRecords, ivItemCategories,
			ivJoinDataSources, ivMapValues, ivNameMappings, ivPivotFieldsToRecords,
			ivPredictionSettings, ivResultSets, ivResults, ivRunResults, ivRunSql, ivSeqPatternSettings,
			ivSequences, ivSimSeqSettings, ivStatCorrMatrices, ivStatCrossCorrelation,
			ivStatFactorAnalysis, ivStatLinearRegression, ivStatPrinComAnalysis,
			ivStatUnivariateCurve, ivTaxonomies, ivTaxonomyRelations, ivValueMappings };
	}

	//--- writing and reading ------------------------------------------------------------

	/** The base serialized, with or without its results. */
	private byte[] serialize(boolean withResults) throws Exception {
		Hashtable results = ivResults, runResults = ivRunResults;
		if (!withResults) {
			ivResults = new Hashtable();
			ivRunResults = new Hashtable();
		}
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			ObjectOutputStream out = new ObjectOutputStream(bytes);
			out.writeObject(this);
			out.close();
			return bytes.toByteArray();
		} finally {
			ivResults = results;
			ivRunResults = runResults;
		}
	}

	/**
	 * Digest of the base's state, for queryChange. The name is left out: it only names the file
	 * (load and saveAs set it), so giving a new base its untitled name changes nothing.
	 */
	private byte[] digest(boolean withResults) throws Exception {
		String name = ivName;
		ivName = "";
		try {
			return MessageDigest.getInstance("SHA-1").digest(serialize(withResults));
		} finally {
			ivName = name;
		}
	}

	/** Writes the base to file; on success the written state counts as saved when markSaved. */
	private int write(File file, boolean withResults, boolean markSaved) {
		try {
			byte[] bytes = serialize(withResults);
			File dir = file.getAbsoluteFile().getParentFile();
			if (dir != null) dir.mkdirs();
			FileOutputStream out = new FileOutputStream(file);
			out.write(bytes);
			out.close();
			if (markSaved) ivSavedDigest = digest(withResults);
			return 0;
		} catch (Exception e) {
			return fail(2, 1230, "The mining base cannot be written to " + file + ": " + e);
		}
	}

	private static IDMMiningBase read(File file) throws Exception {
		ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Files.readAllBytes(file.toPath())));
		try {
			return (IDMMiningBase) in.readObject();
		} finally {
			in.close();
		}
	}

	private void markSaved() {
		try {
			ivSavedDigest = digest(true);
		} catch (Exception e) {
			ivSavedDigest = null;
		}
	}

	//--- creating, opening, listing -----------------------------------------------------

	/** Makes this object a new, empty, untitled base that has no file yet. */
	public void IDMMiningBase() {
		for (Hashtable t : tables()) t.clear();
		ivName = "";
		ivComment = "";
		ivCreated = ivUpdated = now();
		ivPermission = 0;
		markSaved();
	}

	/** Creates a new base with the name and writes its file. */
	public static int createObject(String name, IdmProxyRef ref) {
		if (name == null || name.trim().length() == 0)
			return fail(2, 1231, "A mining base needs a name.");
		if (fileOf(name).exists())
			return fail(2, 1232, "A mining base named " + name + " exists already.");
		IDMMiningBase mb = new IDMMiningBase();
		mb.IDMMiningBase();
		mb.ivName = name;
		mb.ivPermission = 1;
		int rc = mb.write(fileOf(name), true, true);
		if (rc == 0) ref.ivRef = mb;
		return rc;
	}

	/**
	 * Opens the base of that name with every object as it was saved. A file that cannot be read
	 * gives an error and an empty base of that name, which the caller may delete.
	 */
	public static int load(String name, IdmProxyRef ref) {
		File file = fileOf(name);
		if (!file.isFile())
			return fail(2, 1233, "The mining base " + name + " does not exist in " + folder() + ".");
		try {
			IDMMiningBase mb = read(file);
			mb.ivName = name;
			mb.ivPermission = file.canWrite() ? 1 : 0;
			mb.markSaved();
			ref.ivRef = mb;
			return 0;
		} catch (Exception e) {
			IDMMiningBase mb = new IDMMiningBase();
			mb.IDMMiningBase();
			mb.ivName = name;
			mb.ivPermission = 1;
			ref.ivRef = mb;
			return fail(2, 1234, "The mining base " + name + " cannot be read: " + e);
		}
	}

	/** The comment of the base of that name, read from its file. */
	public static int loadComment(String name, IdmString comment) {
		try {
			comment.ivValue = read(fileOf(name)).ivComment;
			return 0;
		} catch (Exception e) {
			comment.ivValue = "";
			return fail(2, 1234, "The mining base " + name + " cannot be read: " + e);
		}
	}

	/** The names of the bases in the mining base folder, sorted. */
	public static int getMiningBaseNames(Vector names) {
		String[] files = folder().list();
		if (files == null) return 0;
		Arrays.sort(files);
		for (int i = 0; i < files.length; i++)
			if (files[i].endsWith(EXTENSION) && files[i].length() > EXTENSION.length())
				names.addElement(files[i].substring(0, files[i].length() - EXTENSION.length()));
		return 0;
	}

	//--- the base's own data ------------------------------------------------------------

	public int get(IdmString name, IdmString comment, IdmInt permission, IdmString creationTimeStamp,
			IdmString updateTimeStamp) {
		name.ivValue = ivName;
		comment.ivValue = ivComment;
		permission.ivValue = ivPermission;
		creationTimeStamp.ivValue = ivCreated;
		updateTimeStamp.ivValue = ivUpdated;
		return 0;
	}

	public int update(String name, String comment) {
		int rc = setName(name);
		if (rc != 0) return rc;
		return setComment(comment);
	}

	/** Renames the base; a base with a file has its file renamed. */
	public int setName(String name) {
		if (name == null) name = "";
		if (name.equals(ivName)) return 0;
		File from = fileOf(ivName);
		if (ivPermission == 1 && ivName.length() > 0 && from.exists()) {
			if (name.trim().length() == 0)
				return fail(2, 1231, "A mining base needs a name.");
			File to = fileOf(name);
			if (to.exists())
				return fail(2, 1232, "A mining base named " + name + " exists already.");
			if (!from.renameTo(to))
				return fail(2, 1235, "The mining base " + ivName + " cannot be renamed to " + name + ".");
		}
		ivName = name;
		return 0;
	}

	/** 0 while the base is locked (no file of its own to write), 1 when save may write it. */
	public int queryPermission() {
		return ivPermission;
	}

	/** True when the base differs from the state last saved or opened. */
	public boolean queryChange() {
		try {
			return ivSavedDigest == null || !Arrays.equals(ivSavedDigest, digest(true));
		} catch (Exception e) {
			return true;
		}
	}

	/** The settings of the base whose run has started and not ended (IDMSettings job state 1 or 2). */
	public Vector getRunningSettings() {
		Vector running = new Vector();
		Hashtable[] t = tables();
		for (int i = 0; i < t.length; i++)
			for (Enumeration e = t[i].elements(); e.hasMoreElements(); ) {
				Object o = e.nextElement();
				if (o instanceof IDMSettings && (((IDMSettings) o).ivJobState == 1 || ((IDMSettings) o).ivJobState == 2))
					running.addElement(o);
			}
		return running;
	}

	/** The result of that name in the base: one that a run made, else one saved or imported with it. */
	public int getResultElement(String name, IDMResult result, IdmProxyRef ref) {
		Object r = ivRunResults.get(name);
		if (r == null) r = ivResults.get(name);
		if (r == null)
			return fail(2, 1240, "The mining base has no result named " + name + ".");
		ref.ivRef = r;
		return 0;
	}

	public int getResultElements(Vector results) {
		Hashtable all = new Hashtable(ivResults);
		all.putAll(ivRunResults);
		results.addAll(all.values());
		return 0;
	}

	//--- saving, deleting, closing ------------------------------------------------------

	public int save() {
		if (ivPermission == 0)
			return fail(2, 1236, "The mining base has no file yet; save it under a name first.");
		return write(fileOf(ivName), true, true);
	}

	public int saveAs(String name) {
		return saveAs(name, true);
	}

	public int saveAsWithoutResults(String name) {
		return saveAs(name, false);
	}

	private int saveAs(String name, boolean withResults) {
		if (name == null || name.trim().length() == 0)
			return fail(2, 1231, "A mining base needs a name.");
		String oldName = ivName;
		int oldPermission = ivPermission;
		ivName = name;
		ivPermission = 1;
		int rc = write(fileOf(name), withResults, true);
		if (rc != 0) {
			ivName = oldName;
			ivPermission = oldPermission;
		}
		return rc;
	}

	/** Deletes the base's file. */
	public int deleteObject() {
		File file = fileOf(ivName);
		if (ivPermission == 1 && ivName.length() > 0 && file.exists() && !file.delete())
			return fail(2, 1237, "The mining base " + ivName + " cannot be deleted.");
		ivPermission = 0;
		return 0;
	}

	/** Releases the base; in process there is nothing to release, the caller drops its tables. */
	public int dtor() {
		return 0;
	}

	//--- export and import --------------------------------------------------------------

	public int export(String directory, String fileName) {
		return write(new File(directory, fileName), true, false);
	}

	public int exportWithoutResults(String directory, String fileName) {
		return write(new File(directory, fileName), false, false);
	}

	/**
	 * Adds every object of an exported base to this base. An object of the same kind and name is
	 * replaced, which gives the warning 1.
	 */
	public int zimport(String directory, String fileName) {
		File file = new File(directory, fileName);
		IDMMiningBase from;
		try {
			from = read(file);
		} catch (Exception e) {
			return fail(2, 1238, "The file " + file + " does not hold an exported mining base: " + e);
		}
		Hashtable[] to = tables(), src = from.tables();
		int replaced = 0;
		for (int i = 0; i < src.length; i++) {
			for (Enumeration keys = src[i].keys(); keys.hasMoreElements(); ) {
				Object key = keys.nextElement();
				Object o = src[i].get(key);
				if (o instanceof IDMMiningClass) ((IDMMiningClass) o).ivMiningBase = this;
				if (to[i].put(key, o) != null) replaced++;
			}
		}
		touch();
		if (replaced > 0)
			return fail(1, 1239, replaced + " objects of the mining base were replaced by imported objects of the same name.");
		return 0;
	}
}

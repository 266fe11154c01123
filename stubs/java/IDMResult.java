// Stand-in for the mining server's client API (IDMResult): the server is not rebuilt; see stubs/README.md.
// A result of a mining base: its type and the content of its result file. An imported file's
// content is kept in the object (and so saved with the base); a result made by a run may instead
// name its file in ivFileName. A statistics result is shown by starting the statistics viewer
// (IDMStatistics) as a new process, any other result in the plain stand-in visualizer
// (IDMResultVisualizer).
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Hashtable;

public class IDMResult extends IDMMiningClass {
	/** The result type (one of the type constants the GUI uses) and the file that holds the result, or null. */
	int ivResultType;
	String ivFileName;
	/** The content of the imported result file, or null when the result is read from ivFileName. */
	byte[] ivContent;

	/** Browse format of the statistics viewer, the program that launchBrowser starts for it. */
	static final String STATISTICS_VIEWER = "IDMStatistics";
	/** Browse format of every other result type: the plain stand-in visualizer, and its menu text. */
	static final String VISUALIZER = "IDMResultVisualizer";
	static final String VISUALIZER_TEXT = "Result Visualizer";
	/** Result type of a file the statistics reader does not know. */
	static final int GENERIC_RESULT = 28;
	/** The first two lines of a run's account (IDMSettings.resultContent): the head and settings name, the result type. */
	static final String ACCOUNT_HEAD = "Run account of the settings ";
	static final String ACCOUNT_TYPE = "Result type: ";

	/**
	 * Creates a result in the mining base. A non-empty command is the path of a result file to
	 * import into it, as zimport does.
	 */
	public static int createObject(String name, IDMMiningBase miningBase, IdmProxyRef ref, String command) {
		IDMResult r = new IDMResult();
		if (command != null && command.length() > 0) {
			int rc = r.zimport(command);
			if (rc != 0 && rc != 1) return rc;
		}
		return r.addTo(miningBase, name, ref);
	}

	/** Makes this object a copy of from, named name, in from's mining base; rc gets the return code. */
	public void IDMResult(IdmInt rc, String name, IDMResult from, String command) {
		if (from == null) {
			rc.ivValue = fail(2, COMP_RESULT, 1250, "There is no result to copy.");
			return;
		}
		ivResultType = from.ivResultType;
		ivFileName = from.ivFileName;
		ivContent = from.ivContent == null ? null : (byte[]) from.ivContent.clone();
		ivComment = from.ivComment;
		rc.ivValue = addTo(from.ivMiningBase, name, null);
	}

	public int get(IdmString name, IdmProxyRef miningBase) {
		name.ivValue = ivName;
		miningBase.ivRef = ivMiningBase;
		return 0;
	}

	public int getResultType() {
		return ivResultType;
	}

	/** Removes the result from its mining base, from the results of runs as well. */
	public int deleteObject() {
		if (ivMiningBase != null && ivMiningBase.ivRunResults.get(ivName) == this) ivMiningBase.ivRunResults.remove(ivName);
		return super.deleteObject();
	}

	public int update(String name) {
		return setName(name);
	}

	/** Renames the result, in the results of runs as well, so that it is found under its new name only. */
	public int setName(String name) {
		String old = ivName;
		int rc = super.setName(name);
		if (rc == 0 && ivMiningBase != null && ivMiningBase.ivRunResults.get(old) == this) {
			ivMiningBase.ivRunResults.remove(old);
			ivMiningBase.ivRunResults.put(ivName, this);
		}
		return rc;
	}

	/** The content of the result file, or null when the result has none. */
	byte[] content() throws Exception {
		if (ivContent != null) return ivContent;
		if (ivFileName != null && new File(ivFileName).isFile()) return Files.readAllBytes(new File(ivFileName).toPath());
		return null;
	}

	/**
	 * Imports a result file: keeps its content and takes its type from the statistics result
	 * reader, or from the account of a run; another file keeps the result's type, or is a generic
	 * result.
	 */
	public int zimport(String path) {
		byte[] bytes;
		try {
			bytes = Files.readAllBytes(new File(path).toPath());
		} catch (Exception e) {
			return fail(2, COMP_RESULT, 1251, "The result file " + path + " cannot be read: " + e);
		}
		int type = statisticsResultType(path);
		if (type == 0) type = accountResultType(bytes);
		if (type != 0) ivResultType = type;
		else if (ivResultType == 0) ivResultType = GENERIC_RESULT;
		ivContent = bytes;
		ivFileName = path;
		touch();
		return 0;
	}

	/** The GUI's result type of a statistics result file, read by the statistics viewer's reader; 0 if none. */
	static int statisticsResultType(String path) {
		int t;
		try {
			t = IDMStatisticsResult.getResultType(path);
		} catch (Throwable e) {
			return 0; // the reader's library is not loaded
		}
		switch (t) {
			case IDMStatisticsResult.IDM_CORR_MATRICES_RESULT: return 22;
			case IDMStatisticsResult.IDM_CROSS_CORRELATION_RESULT: return 21;
			case IDMStatisticsResult.IDM_UNIVARIATE_CURVE_RESULT: return 23;
			case IDMStatisticsResult.IDM_PRIN_COM_ANALYSIS_RESULT: return 25;
			case IDMStatisticsResult.IDM_FACTOR_ANALYSIS_RESULT: return 26;
			case IDMStatisticsResult.IDM_LINEAR_REGRESSION_RESULT: return 24;
		}
		return 0;
	}

	/** The result type that the account of a run names in its first two lines; 0 if the file is none. */
	static int accountResultType(byte[] bytes) {
		String[] lines = new String(bytes, java.nio.charset.StandardCharsets.UTF_8).split("\r?\n", 3);
		if (lines.length < 3 || !lines[0].startsWith(ACCOUNT_HEAD) || !lines[1].startsWith(ACCOUNT_TYPE)) return 0;
		try {
			int t = Integer.parseInt(lines[1].substring(ACCOUNT_TYPE.length()).trim());
			return t > 0 && t < 30 ? t : 0;
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** Writes the result's file to path. */
	public int export(String path) {
		try {
			byte[] bytes = content();
			if (bytes == null)
				return fail(2, COMP_RESULT, 1252, "The result " + ivName + " has no result file.");
			FileOutputStream out = new FileOutputStream(path);
			out.write(bytes);
			out.close();
			return 0;
		} catch (Exception e) {
			return fail(2, COMP_RESULT, 1253, "The result cannot be written to " + path + ": " + e);
		}
	}

	/** Writes the result's file to path; the server converts to no other format. */
	public int export(String path, IDMBrowseFormat format) {
		return export(path);
	}

	/** Writes the result's file to a temporary file, whose path data gets. */
	public int exportToTmpfile(IDMBrowseFormat format, IdmString data) {
		try {
			File tmp = File.createTempFile("idmresult", ".txt");
			tmp.deleteOnExit();
			int rc = export(tmp.getPath());
			if (rc == 0) data.ivValue = tmp.getPath();
			return rc;
		} catch (Exception e) {
			return fail(2, COMP_RESULT, 1253, "No temporary file can be written: " + e);
		}
	}

	/**
	 * The visualizers for a result type: the statistics viewer for the statistics results it shows,
	 * the plain stand-in visualizer for every other type.
	 */
	public static int getBrowseFormats(int resultType, Hashtable formats) {
		if (resultType >= 21 && resultType <= 26)
			formats.put(new IDMBrowseFormatKey(resultType, 1),
				new IDMBrowseFormat(resultType, 1, "Statistics Viewer", STATISTICS_VIEWER, "", 0));
		else
			formats.put(new IDMBrowseFormatKey(resultType, 1),
				new IDMBrowseFormat(resultType, 1, VISUALIZER_TEXT, VISUALIZER, "", 0));
		return 0;
	}

	/** The export formats for a result type: none besides the plain copy of the result file. */
	public static int getExportFormats(int resultType, Hashtable formats) {
		return 0;
	}

	/**
	 * Shows a result file with the format's program. The plain visualizer reads the file at once
	 * and opens its window in this process; the statistics viewer is started as a new
	 * process on the file, titled by the result's name, with this program's class path and
	 * library path; its output goes to
	 * idmstatistics.log in the temporary folder, so that it holds no pipe of this process.
	 */
	public static int launchBrowser(IDMBrowseFormat format, String file, String name) {
		if (format != null && VISUALIZER.equals(format.ivBrowserName)) {
			try {
				IDMResultVisualizer.show(name, format.ivResultType, new String(Files.readAllBytes(new File(file).toPath()),
					java.nio.charset.StandardCharsets.UTF_8));
				return 0;
			} catch (Exception e) {
				return fail(2, COMP_RESULT, 1256, "The result file " + file + " cannot be read: " + e);
			}
		}
		if (format == null || !STATISTICS_VIEWER.equals(format.ivBrowserName))
			return fail(2, COMP_RESULT, 1254, "There is no visualizer for this result.");
		String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		try {
			new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"),
				"-Djava.library.path=" + System.getProperty("java.library.path"),
				STATISTICS_VIEWER, file, name).redirectErrorStream(true)
				.redirectOutput(ProcessBuilder.Redirect.appendTo(new File(System.getProperty("java.io.tmpdir"), "idmstatistics.log")))
				.start();
			return 0;
		} catch (Exception e) {
			return fail(2, COMP_RESULT, 1255, "The statistics viewer cannot be started: " + e);
		}
	}
}

// Stand-in for the mining server's client API (IDMFlatFileTable): a table of fixed-width flat files
// with their record length and fields, and the file work the flat file dialogs need (file info,
// directory listings, existence), done on the local file system; see stubs/README.md.
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Vector;

public class IDMFlatFileTable extends IDMStaticTable {
	Vector ivFileNames = new Vector();
	int ivRecordLength;
	/** field name -> IDMFlatFileField */
	Hashtable ivFields = new Hashtable();

	/** A table of files that need not exist yet; record length and fields come with update. */
	public IDMFlatFileTable(IdmInt rc, Vector fileNames) {
		if (fileNames == null || fileNames.isEmpty())
			rc.ivValue = fail(2, 1043, "A flat file table needs a file");
		else {
			ivFileNames = new Vector(fileNames);
			rc.ivValue = 0;
		}
	}

	public IDMFlatFileTable(IdmInt rc, Vector fileNames, int recordLength, Hashtable fields) {
		if (fileNames == null || fileNames.isEmpty())
			rc.ivValue = fail(2, 1043, "A flat file table needs a file");
		else
			rc.ivValue = update(fileNames, recordLength, fields);
	}

	public int getTableType() {
		return 0;
	}

	public int get(Vector fileNames, IdmInt recordLength, Hashtable fields) {
		fileNames.removeAllElements();
		fileNames.addAll(ivFileNames);
		recordLength.ivValue = ivRecordLength;
		fields.clear();
		fields.putAll(ivFields);
		return 0;
	}

	/** Keeps what it is given; error 1221 when a file does not exist (yet). */
	public int update(Vector fileNames, int recordLength, Hashtable fields) {
		if (recordLength < 0)
			return fail(2, 1044, "The record length " + recordLength + " is negative");
		ivFileNames = fileNames == null ? new Vector() : new Vector(fileNames);
		ivRecordLength = recordLength;
		ivFields = fields == null ? new Hashtable() : new Hashtable(fields);
		touch();
		for (int i = 0; i < ivFileNames.size(); i++)
			if (!new File((String) ivFileNames.elementAt(i)).isFile())
				return fail(2, 1221, "The file " + ivFileNames.elementAt(i) + " does not exist");
		return 0;
	}

	/** The field names in the order of their first begin position. */
	public int getFieldNames(Vector fieldNames) {
		Vector fields = new Vector(ivFields.values());
		fields.sort((a, b) -> Integer.compare(((IDMFlatFileField) a).firstPosition(), ((IDMFlatFileField) b).firstPosition()));
		fieldNames.removeAllElements();
		for (int i = 0; i < fields.size(); i++)
			fieldNames.addElement(((IDMFlatFileField) fields.elementAt(i)).getName());
		return 0;
	}

	//--- file work on the local file system -------------------------------------------------

	/** Whether the file exists; tableRef is left empty (no table of the server holds it). */
	public static boolean flatFileExists(String fileName, String hostName, IdmProxyRef tableRef) {
		return fileName != null && new File(fileName).isFile();
	}

	/**
	 * Reads the start of a file: recordLength gets the length of its lines when the first lines
	 * (lookAhead of them, or up to 1000 when lookAhead is 0) are all that long, else -1; sample gets
	 * its first sampleLines lines, one a line.
	 */
	public static int getFileInfo(IdmInt recordLength, IdmString sample, String fileName, int lookAhead,
			int sampleLines) {
		if (fileName == null || !new File(fileName).isFile())
			return fail(2, 1221, "The file " + fileName + " does not exist");
		int scan = lookAhead > 0 ? lookAhead : 1000;
		StringBuffer sb = new StringBuffer();
		int length = -2;
		try (BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(fileName), "ISO-8859-1"))) {
			String line;
			for (int n = 0; (n < scan || n < sampleLines) && (line = in.readLine()) != null; n++) {
				if (n < sampleLines)
					sb.append(line).append('\n');
				if (n < scan)
					length = length == -2 || length == line.length() ? line.length() : -1;
			}
		}
		catch (IOException e) {
			return fail(2, 1222, "The file " + fileName + " cannot be read: " + e.getMessage());
		}
		recordLength.ivValue = length > 0 ? length : -1;
		sample.ivValue = sb.toString();
		return 0;
	}

	public static String getPathDelimiter() {
		return File.separator;
	}

	/** Lists a directory: dirs gets its subdirectories (and ".." below the root), files its files. */
	public static int listDir(String dir, Vector dirs, Vector files) {
		File d = new File(dir == null || dir.length() == 0 ? File.separator : dir);
		String[] names = d.isDirectory() ? d.list() : null;
		if (names == null)
			return fail(2, 1222, "The directory " + dir + " cannot be listed");
		Arrays.sort(names);
		if (d.getAbsoluteFile().getParentFile() != null)
			dirs.addElement("..");
		for (int i = 0; i < names.length; i++)
			if (new File(d, names[i]).isDirectory())
				dirs.addElement(names[i]);
			else
				files.addElement(names[i]);
		return 0;
	}

	/** As listDir(String) for the path whose steps from the root the vector holds. */
	public static int listDir(Vector path, Vector dirs, Vector files) {
		String sep = getPathDelimiter();
		StringBuffer sb = new StringBuffer(sep.equals("/") ? sep : "");
		for (int i = 0; i < path.size(); i++) {
			if (i > 0)
				sb.append(sep);
			sb.append((String) path.elementAt(i));
		}
		if (!sep.equals("/") && path.size() == 1)
			sb.append(sep); // a drive alone, "C:\"
		return listDir(sb.toString(), dirs, files);
	}

	/** The client side listing; the server runs in this process, so it is listDir. */
	public static int idmListDir(String dir, Vector dirs, Vector files) {
		return listDir(dir, dirs, files);
	}
}

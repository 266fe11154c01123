// Stand-in for the mining server's client API (IDMDB2Table): a database table of a data object (server,
// schema, table, fields, tablespace, MVS database, append flag, kept as they are passed), and the
// database calls the data views and processing panels make. The database is not rebuilt: it is the
// folder named by the system property idm.db.dir; each subfolder is a database (server), each *.csv
// file in it a table, its header row the column names. A file SCHEMA.TABLE.csv is the table TABLE of
// the schema SCHEMA, a file TABLE.csv the table TABLE of the schema PUBLIC. See stubs/README.md.
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Vector;

public class IDMDB2Table extends IDMStaticTable {
	/** The system property that names the folder of databases. */
	public static final String DB_DIR_PROPERTY = "idm.db.dir";
	/** The schema of a table file whose name has no schema part. */
	static final String DEFAULT_SCHEMA = "PUBLIC";

	String ivDBServerName = "";
	String ivSchema = "";
	String ivTableName = "";
	/** field name -> IDMDataField */
	Hashtable ivFields = new Hashtable();
	String ivTablespace = "";
	String ivMVSDatabase = "";
	boolean ivAppendOutputFlag;

	public IDMDB2Table(IdmInt rc, String dbServerName, String schema, String tableName, Hashtable fields) {
		ivDBServerName = dbServerName == null ? "" : dbServerName;
		ivSchema = schema == null ? "" : schema;
		ivTableName = tableName == null ? "" : tableName;
		if (fields != null)
			ivFields = new Hashtable(fields);
		if (ivTableName.length() == 0)
			rc.ivValue = fail(2, 1050, "A database table needs a table name");
		else
			rc.ivValue = 0;
	}

	public int getTableType() {
		return 2;
	}

	public int get(IdmString dbServerName, IdmString schema, IdmString tableName, Hashtable fields) {
		dbServerName.ivValue = ivDBServerName;
		schema.ivValue = ivSchema;
		tableName.ivValue = ivTableName;
		fields.clear();
		fields.putAll(ivFields);
		return 0;
	}

	/** The field names, in the order of the table file's columns where it exists. */
	public int getFieldNames(Vector fieldNames) {
		Vector names = new Vector(ivFields.keySet());
		names.sort(null);
		File f = tableFile(ivDBServerName, ivSchema, ivTableName);
		if (f != null) {
			Vector columns = new Vector();
			if (readColumns(f, columns, null) == 0)
				names.sort((a, b) -> order(columns, (String) a) - order(columns, (String) b));
		}
		fieldNames.removeAllElements();
		fieldNames.addAll(names);
		return 0;
	}

	private static int order(Vector columns, String name) {
		int i = columns.indexOf(name);
		return i < 0 ? columns.size() : i;
	}

	public IDMDataField getField(String name) {
		return (IDMDataField) ivFields.get(name);
	}

	public int getTablespace(IdmString tablespace) {
		tablespace.ivValue = ivTablespace;
		return 0;
	}

	public int setTablespace(String tablespace) {
		ivTablespace = tablespace == null ? "" : tablespace;
		touch();
		return 0;
	}

	public int getMVSDatabase(IdmString database) {
		database.ivValue = ivMVSDatabase;
		return 0;
	}

	public int setMVSDatabase(String database) {
		ivMVSDatabase = database == null ? "" : database;
		touch();
		return 0;
	}

	public boolean getAppendOutputFlag() {
		return ivAppendOutputFlag;
	}

	public void setAppendOutputFlag(boolean append) {
		ivAppendOutputFlag = append;
		touch();
	}

	//--- the database: a folder of CSV files --------------------------------------------------

	/** Handles: environment -> true, connection -> database folder (null until connected). */
	private static final Hashtable cvEnvironments = new Hashtable();
	private static final Hashtable cvConnections = new Hashtable();
	private static final Object NOT_CONNECTED = new Object();
	private static int cvNextHandle = 1;

	static File dbDir() {
		String dir = System.getProperty(DB_DIR_PROPERTY);
		return dir == null || dir.length() == 0 ? null : new File(dir);
	}

	/** Opens an environment and a connection handle; error 1283 when there is no database folder. */
	public static synchronized int initializeDB2(IdmInt henv, IdmInt hdbc) {
		// Nothing is opened here: the handles are numbers this class counts up, and the database
		// is a folder of CSV files, where the real call opens a DB2 environment and connection.
		File dir = dbDir();
		if (dir == null || !dir.isDirectory())
			return fail(2, 1283, "No database folder: start the program with -D" + DB_DIR_PROPERTY
				+ "=<folder>, each subfolder a database of CSV files" + (dir == null ? "" : " (" + dir + " is no folder)"));
		henv.ivValue = cvNextHandle++;
		hdbc.ivValue = cvNextHandle++;
		cvEnvironments.put(Integer.valueOf(henv.ivValue), Boolean.TRUE);
		cvConnections.put(Integer.valueOf(hdbc.ivValue), NOT_CONNECTED);
		return 0;
	}

	public static synchronized int terminateDB2(int henv, int hdbc) {
		cvConnections.remove(Integer.valueOf(hdbc));
		if (cvEnvironments.remove(Integer.valueOf(henv)) == null)
			return fail(1, 1287, "The database environment " + henv + " was not open");
		return 0;
	}

	/** The database servers: the subfolders of the database folder. */
	public static synchronized int getDB2DatabaseServers(int henv, Vector serverNames) {
		if (!cvEnvironments.containsKey(Integer.valueOf(henv)))
			return fail(2, 1286, "The database environment " + henv + " is not open");
		File dir = dbDir();
		File[] subs = dir == null ? null : dir.listFiles(File::isDirectory);
		if (subs == null)
			return fail(2, 1283, "The database folder " + dir + " cannot be read");
		Vector names = new Vector();
		for (int i = 0; i < subs.length; i++)
			names.addElement(subs[i].getName());
		names.sort(null);
		serverNames.addAll(names);
		return 0;
	}

	public static synchronized int connectDB2DatabaseServer(int henv, int hdbc, String serverName) {
		if (!cvEnvironments.containsKey(Integer.valueOf(henv)) || !cvConnections.containsKey(Integer.valueOf(hdbc)))
			return fail(2, 1286, "The database connection " + hdbc + " is not open");
		File db = serverDir(serverName);
		if (db == null)
			return fail(2, 1284, "There is no database " + serverName + " in the database folder " + dbDir());
		cvConnections.put(Integer.valueOf(hdbc), db);
		return 0;
	}

	public static synchronized int disconnectDB2DatabaseServer(int hdbc) {
		Object db = cvConnections.get(Integer.valueOf(hdbc));
		if (db == null)
			return fail(2, 1286, "The database connection " + hdbc + " is not open");
		cvConnections.put(Integer.valueOf(hdbc), NOT_CONNECTED);
		if (db == NOT_CONNECTED)
			return fail(1, 1288, "The database connection " + hdbc + " was not connected");
		return 0;
	}

	/** The schemas of the connected database, from its table file names. */
	public static synchronized int getDB2Schemas(int henv, int hdbc, Vector schemas) {
		File db = connected(hdbc);
		if (db == null)
			return fail(2, 1286, "The database connection " + hdbc + " is not connected");
		Vector names = new Vector();
		String[] files = tableFiles(db);
		for (int i = 0; i < files.length; i++) {
			String schema = schemaOf(files[i]);
			if (!names.contains(schema))
				names.addElement(schema);
		}
		names.sort(null);
		schemas.addAll(names);
		return 0;
	}

	public static synchronized int getDB2Tables(int henv, int hdbc, String schema, Vector tableNames) {
		File db = connected(hdbc);
		if (db == null)
			return fail(2, 1286, "The database connection " + hdbc + " is not connected");
		String[] files = tableFiles(db);
		for (int i = 0; i < files.length; i++)
			if (schemaOf(files[i]).equals(schema))
				tableNames.addElement(tableOf(files[i]));
		return 0;
	}

	/** The columns of a table: column name -> IDMDataField, typed from the values in the file. */
	public static synchronized int getDB2Columns(int henv, int hdbc, String schema, String tableName,
			Hashtable columns) {
		File db = connected(hdbc);
		if (db == null)
			return fail(2, 1286, "The database connection " + hdbc + " is not connected");
		File f = tableFile(db, schema, tableName);
		if (f == null)
			return fail(2, 1285, "The database " + db.getName() + " has no table " + schema + "." + tableName);
		// Column types here are guessed from at most the first 1000 rows of the file, whereas a
		// DB2 table has declared column types.
		Vector names = new Vector();
		Vector fields = new Vector();
		int rc = readColumns(f, names, fields);
		if (rc != 0)
			return rc;
		for (int i = 0; i < fields.size(); i++)
			columns.put(names.elementAt(i), fields.elementAt(i));
		return 0;
	}

	/** The CSV database has no MVS databases; error 1284 for an unknown server. */
	public static int supportsMVSDatabase(String serverName, IdmBoolean supported) {
		if (serverDir(serverName) == null)
			return fail(2, 1284, "There is no database " + serverName + " in the database folder " + dbDir());
		supported.ivValue = false;
		return 0;
	}

	/** The CSV database has no tablespaces; error 1284 for an unknown server. */
	public static int supportsTablespaces(String serverName, IdmBoolean supported) {
		if (serverDir(serverName) == null)
			return fail(2, 1284, "There is no database " + serverName + " in the database folder " + dbDir());
		// Always false in this stub, though DB2 itself keeps tables in tablespaces.
		supported.ivValue = false;
		return 0;
	}

	//--- helpers ---------------------------------------------------------------------------

	private static File serverDir(String serverName) {
		File dir = dbDir();
		if (dir == null || serverName == null || serverName.length() == 0)
			return null;
		File db = new File(dir, serverName);
		return db.isDirectory() && db.getParentFile().equals(dir) ? db : null;
	}

	private static File connected(int hdbc) {
		Object db = cvConnections.get(Integer.valueOf(hdbc));
		return db instanceof File ? (File) db : null;
	}

	private static String[] tableFiles(File db) {
		String[] files = db.list((d, n) -> n.toLowerCase().endsWith(".csv") && new File(d, n).isFile());
		if (files == null)
			files = new String[0];
		Arrays.sort(files);
		return files;
	}

	private static String baseName(String file) {
		return file.substring(0, file.length() - 4);
	}

	private static String schemaOf(String file) {
		String b = baseName(file);
		int dot = b.indexOf('.');
		return dot > 0 ? b.substring(0, dot) : DEFAULT_SCHEMA;
	}

	private static String tableOf(String file) {
		String b = baseName(file);
		int dot = b.indexOf('.');
		return dot > 0 ? b.substring(dot + 1) : b;
	}

	static File tableFile(String serverName, String schema, String tableName) {
		File db = serverDir(serverName);
		return db == null ? null : tableFile(db, schema, tableName);
	}

	private static File tableFile(File db, String schema, String tableName) {
		String[] files = tableFiles(db);
		for (int i = 0; i < files.length; i++)
			if (schemaOf(files[i]).equals(schema) && tableOf(files[i]).equals(tableName))
				return new File(db, files[i]);
		return null;
	}

	/**
	 * Reads the header row into names and, when fields is given, one IDMDataField a column: INTEGER or
	 * DOUBLE and continuous numeric (1) when every value of the first 1000 rows is such a number,
	 * else VARCHAR and categorical (0).
	 */
	static int readColumns(File f, Vector names, Vector fields) {
		try (BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(f), "UTF-8"))) {
			String header = in.readLine();
			if (header == null)
				return fail(2, 1289, "The table file " + f + " has no header row");
			if (header.startsWith("\uFEFF"))
				header = header.substring(1);
			Vector h = splitCsv(header);
			for (int i = 0; i < h.size(); i++)
				names.addElement(((String) h.elementAt(i)).trim());
			if (fields == null)
				return 0;
			int n = names.size();
			boolean[] ints = new boolean[n], reals = new boolean[n], seen = new boolean[n];
			Arrays.fill(ints, true);
			Arrays.fill(reals, true);
			String line;
			for (int row = 0; row < 1000 && (line = in.readLine()) != null; row++) {
				Vector values = splitCsv(line);
				for (int i = 0; i < n && i < values.size(); i++) {
					String v = ((String) values.elementAt(i)).trim();
					if (v.length() == 0)
						continue;
					seen[i] = true;
					try { Long.parseLong(v); } catch (NumberFormatException e) { ints[i] = false; }
					try { Double.parseDouble(v); } catch (NumberFormatException e) { reals[i] = false; }
				}
			}
			for (int i = 0; i < n; i++) {
				boolean numeric = seen[i] && reals[i];
				IDMDataField field = new IDMDataField((String) names.elementAt(i), numeric ? 1 : 0);
				field.ivDB2DataType = !numeric ? "VARCHAR" : ints[i] ? "INTEGER" : "DOUBLE";
				fields.addElement(field);
			}
			return 0;
		}
		catch (IOException e) {
			return fail(2, 1289, "The table file " + f + " cannot be read: " + e.getMessage());
		}
	}

	/** Splits one CSV line at commas outside double quotes; "" in quotes is a quote. */
	static Vector splitCsv(String line) {
		Vector out = new Vector();
		StringBuffer sb = new StringBuffer();
		boolean quoted = false;
		for (int i = 0; i < line.length(); i++) {
			char c = line.charAt(i);
			if (quoted) {
				if (c == '"' && i + 1 < line.length() && line.charAt(i + 1) == '"') {
					sb.append('"');
					i++;
				}
				else if (c == '"')
					quoted = false;
				else
					sb.append(c);
			}
			else if (c == '"')
				quoted = true;
			else if (c == ',') {
				out.addElement(sb.toString());
				sb.setLength(0);
			}
			else
				sb.append(c);
		}
		out.addElement(sb.toString());
		return out;
	}
}

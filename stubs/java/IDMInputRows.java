// Stand-in for the mining server's client API: how a run reads the rows of its input data object,
// a database table from the CSV folder of idm.db.dir or a flat file cut at its fields' positions.
// Only the rows that the record filter accepts and that have numbers in the run's fields are kept;
// see stubs/README.md.
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

class IDMInputRows {
	/**
	 * The rows of the data object's table that the selections accept (see accepts), one value a field
	 * in the order given; a row with a missing or non-numeric value in one of the fields is left out.
	 */
	static double[][] read(IDMData data, String[] runFields, Vector selections) throws Exception {
		if (data == null || data.ivDataTable == null || data.ivDataTable.ivStaticTable == null)
			throw new Exception("The settings have no input data");
		String[] fields = withSelectionFields(runFields, selections);
		List fieldList = Arrays.asList(fields);
		IDMStaticTable table = data.ivDataTable.ivStaticTable;
		Vector rows = new Vector();
		if (table instanceof IDMDB2Table) {
			IDMDB2Table t = (IDMDB2Table) table;
			File f = IDMDB2Table.tableFile(t.ivDBServerName, t.ivSchema, t.ivTableName);
			if (f == null)
				throw new Exception("The table " + t.ivSchema + "." + t.ivTableName + " of " + t.ivDBServerName
					+ " cannot be found");
			try (BufferedReader in = reader(f)) {
				String header = in.readLine();
				Vector names = IDMDB2Table.splitCsv(header == null ? "" : header.replace("\uFEFF", ""));
				int[] col = new int[fields.length];
				for (int k = 0; k < fields.length; k++) {
					col[k] = -1;
					for (int i = 0; i < names.size(); i++)
						if (((String) names.elementAt(i)).trim().equals(fields[k]))
							col[k] = i;
					if (col[k] < 0)
						throw new Exception("The input data " + data.ivName + " have no field " + fields[k]);
				}
				for (String line; (line = in.readLine()) != null;) {
					Vector values = IDMDB2Table.splitCsv(line);
					String[] row = new String[fields.length];
					for (int k = 0; k < fields.length; k++)
						row[k] = col[k] < values.size() ? (String) values.elementAt(col[k]) : "";
					if (accepts(selections, fieldList, row))
						add(rows, Arrays.copyOf(row, runFields.length));
				}
			}
		}
		else if (table instanceof IDMFlatFileTable) {
			IDMFlatFileTable t = (IDMFlatFileTable) table;
			IDMFlatFileField[] ff = new IDMFlatFileField[fields.length];
			for (int k = 0; k < fields.length; k++) {
				ff[k] = (IDMFlatFileField) t.ivFields.get(fields[k]);
				if (ff[k] == null)
					throw new Exception("The input data " + data.ivName + " have no field " + fields[k]);
			}
			for (int i = 0; i < t.ivFileNames.size(); i++)
				try (BufferedReader in = reader(new File((String) t.ivFileNames.elementAt(i)))) {
					for (String line; (line = in.readLine()) != null;) {
						String[] row = new String[fields.length];
						for (int k = 0; k < fields.length; k++) {
							StringBuffer sb = new StringBuffer();
							for (int p = 0; p + 1 < ff[k].ivBeginEndPositions.size(); p += 2)
								sb.append(line.substring(Math.min(line.length(), ff[k].position(p) - 1),
									Math.min(line.length(), ff[k].position(p + 1))));
							row[k] = sb.toString();
						}
						if (accepts(selections, fieldList, row))
							add(rows, Arrays.copyOf(row, runFields.length));
					}
				}
		}
		else
			throw new Exception("The input data " + data.ivName + " are not a flat file or database table");
		return (double[][]) rows.toArray(new double[rows.size()][]);
	}

	/**
	 * The rows of the fields followed by the ordered-by fields (read as read gives them), sorted by
	 * the ordered-by fields.
	 */
	static double[][] readOrdered(IDMData data, String[] fields, Vector orderedBy, Vector selections) throws Exception {
		int k = fields.length;
		String[] all = Arrays.copyOf(fields, k + orderedBy.size());
		for (int j = 0; j < orderedBy.size(); j++)
			all[k + j] = ((String) orderedBy.elementAt(j)).trim();
		double[][] rows = read(data, all, selections);
		Arrays.sort(rows, (a, b) -> {
			for (int j = k; j < a.length; j++)
				if (a[j] != b[j])
					return Double.compare(a[j], b[j]);
			return 0;
		});
		return rows;
	}

	/** The fields followed by the other fields that the selections' arguments name. */
	private static String[] withSelectionFields(String[] fields, Vector selections) {
		Vector all = new Vector(Arrays.asList(fields));
		for (int i = 0; selections != null && i < selections.size(); i++) {
			Vector and = (Vector) selections.elementAt(i);
			for (int j = 0; j < and.size(); j++) {
				IDMAtomicSelection a = (IDMAtomicSelection) and.elementAt(j);
				String[] args = { a.ivArg1, a.ivArg2 };
				for (int k = 0; k < 2; k++)
					if (!constant(args[k]) && !all.contains(args[k]))
						all.addElement(args[k]);
			}
		}
		return (String[]) all.toArray(new String[all.size()]);
	}

	/**
	 * Whether a row (the values of the fields named) meets the selections, a Vector of disjunctions
	 * each a Vector of IDMAtomicSelection that must all hold; no selections accept every row.
	 */
	private static boolean accepts(Vector selections, List names, String[] row) throws Exception {
		if (selections == null || selections.isEmpty())
			return true;
		for (int i = 0; i < selections.size(); i++) {
			Vector and = (Vector) selections.elementAt(i);
			boolean holds = true;
			for (int j = 0; j < and.size() && holds; j++)
				holds = holds((IDMAtomicSelection) and.elementAt(j), names, row);
			if (holds)
				return true;
		}
		return false;
	}

	/** Whether "arg1 predicate arg2" holds for the row: two numbers are compared as numbers, else as text. */
	private static boolean holds(IDMAtomicSelection a, List names, String[] row) throws Exception {
		String x = value(a.ivArg1, names, row), y = value(a.ivArg2, names, row);
		int c;
		try {
			c = Double.compare(Double.parseDouble(x), Double.parseDouble(y));
		} catch (NumberFormatException e) {
			c = x.compareTo(y);
		}
		switch (a.ivPredicate.trim()) {
			case ">": return c > 0;
			case "<": return c < 0;
			case ">=": return c >= 0;
			case "<=": return c <= 0;
			case "=": return c == 0;
			case "<>": return c != 0;
		}
		throw new Exception("The record filter has no predicate " + a.ivPredicate);
	}

	/** A selection argument's value in the row: a constant's own value or the named field's. */
	private static String value(String arg, List names, String[] row) {
		IdmString value = new IdmString();
		IdmBoolean constant = new IdmBoolean();
		IDMAtomicSelection.decode(arg, value, constant, new IdmInt());
		return constant.ivValue ? value.ivValue : row[names.indexOf(arg)].trim();
	}

	private static boolean constant(String arg) {
		IdmBoolean constant = new IdmBoolean();
		IDMAtomicSelection.decode(arg, new IdmString(), constant, new IdmInt());
		return constant.ivValue;
	}

	private static BufferedReader reader(File f) throws Exception {
		return new BufferedReader(new InputStreamReader(new FileInputStream(f), "UTF-8"));
	}

	/** Adds the row's values when each is a number. */
	private static void add(Vector rows, String[] row) {
		double[] v = new double[row.length];
		for (int k = 0; k < row.length; k++) {
			try {
				v[k] = Double.parseDouble(row[k].trim());
			} catch (NumberFormatException e) {
				return;
			}
			if (Double.isNaN(v[k]) || Double.isInfinite(v[k]))
				return;
		}
		rows.addElement(v);
	}
}

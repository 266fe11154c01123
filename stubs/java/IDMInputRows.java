// Stand-in for the mining server's client API: how a run reads the rows of its input data object,
// a database table from the CSV folder of idm.db.dir or a flat file cut at its fields' positions.
// Only numeric rows are kept; see stubs/README.md.
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Vector;

class IDMInputRows {
	/**
	 * The rows of the data object's table, one value a field in the order given; a row with a missing
	 * or non-numeric value in one of the fields is left out.
	 */
	static double[][] read(IDMData data, String[] fields) throws Exception {
		if (data == null || data.ivDataTable == null || data.ivDataTable.ivStaticTable == null)
			throw new Exception("The settings have no input data");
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
					add(rows, row);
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
						add(rows, row);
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
	static double[][] readOrdered(IDMData data, String[] fields, Vector orderedBy) throws Exception {
		int k = fields.length;
		String[] all = Arrays.copyOf(fields, k + orderedBy.size());
		for (int j = 0; j < orderedBy.size(); j++)
			all[k + j] = ((String) orderedBy.elementAt(j)).trim();
		double[][] rows = read(data, all);
		Arrays.sort(rows, (a, b) -> {
			for (int j = k; j < a.length; j++)
				if (a[j] != b[j])
					return Double.compare(a[j], b[j]);
			return 0;
		});
		return rows;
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

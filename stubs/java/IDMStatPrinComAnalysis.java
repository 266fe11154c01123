// Stand-in for the mining server's client API (IDMStatPrinComAnalysis):
// principal component analysis statistics settings; it keeps what createObject and update pass
// and gives it back through get, and a run computes the components of the input data's selected
// fields (commons-math3). See stubs/README.md.
import java.math.BigDecimal;
import java.math.MathContext;
import java.util.Vector;

import org.apache.commons.math3.linear.EigenDecomposition;
import org.apache.commons.math3.linear.RealMatrix;
import org.apache.commons.math3.stat.correlation.Covariance;
import org.apache.commons.math3.stat.correlation.PearsonsCorrelation;

public class IDMStatPrinComAnalysis extends IDMSettings {
	Vector ivOutputFields = new Vector();
	Vector ivSelectedColSeq = new Vector();
	int ivPrinComFrom;
	String ivPrincipalComponentFieldPrefix;

	public static int createObject(String name, IDMMiningBase miningBase, IDMData data,
			Vector selections, IDMData outputData, Vector outputFields, Vector selectedColSeq,
			int prinComFrom, IdmProxyRef newObject, String principalComponentFieldPrefix) {
		IDMStatPrinComAnalysis obj = new IDMStatPrinComAnalysis();
		obj.setData(data, selections);
		obj.ivOutputData = outputData;
		obj.ivOutputFields = copy(outputFields);
		obj.ivSelectedColSeq = copy(selectedColSeq);
		obj.ivPrinComFrom = prinComFrom;
		obj.ivPrincipalComponentFieldPrefix = principalComponentFieldPrefix;
		return obj.register(miningBase, name, newObject);
	}

	public int get(IdmString name, IdmProxyRef miningBase, IdmProxyRef data, Vector selections,
			IdmProxyRef outputData, Vector outputFields, Vector selectedColSeq, IdmInt prinComFrom,
			IdmString principalComponentFieldPrefix) {
		getData(name, miningBase, data, selections);
		outputData.ivRef = ivOutputData;
		fill(outputFields, ivOutputFields);
		fill(selectedColSeq, ivSelectedColSeq);
		prinComFrom.ivValue = ivPrinComFrom;
		principalComponentFieldPrefix.ivValue = ivPrincipalComponentFieldPrefix;
		return 0;
	}

	public int update(String name, IDMData data, Vector selections, IDMData outputData,
			Vector outputFields, Vector selectedColSeq, int prinComFrom,
			String principalComponentFieldPrefix) {
		int rc = rename(name);
		if (rc != 0)
			return rc;
		setData(data, selections);
		ivOutputData = outputData;
		ivOutputFields = copy(outputFields);
		ivSelectedColSeq = copy(selectedColSeq);
		ivPrinComFrom = prinComFrom;
		ivPrincipalComponentFieldPrefix = principalComponentFieldPrefix;
		touch();
		return 0;
	}

	int resultType() {
		return 25;
	}

	/**
	 * The principal components of the correlation (prinComFrom 0) or covariance (1) matrix of the
	 * selected fields, in the viewer's text format.
	 */
	String resultContent() throws Exception {
		String[] vars = (String[]) ivSelectedColSeq.toArray(new String[0]);
		double[][] rows = rows(ivData, vars, ivSelections);
		boolean cov = ivPrinComFrom == 1;
		RealMatrix m = cov ? new Covariance(rows).getCovarianceMatrix()
				: new PearsonsCorrelation(rows).getCorrelationMatrix();
		int n = vars.length;
		double[][] vec = new double[n][n];
		double[] val = eigen(m, vec);
		double trace = m.getTrace(), cum = 0;
		String[] comps = new String[n];
		for (int j = 0; j < n; j++)
			comps[j] = (ivPrincipalComponentFieldPrefix == null ? "" : ivPrincipalComponentFieldPrefix) + (j + 1);
		StringBuffer sb = new StringBuffer("statistics-result; principal-components\n");
		sb.append("matrix-type; ").append(cov ? "covariance" : "correlation").append('\n');
		sb.append(line("variables", vars)).append(line("components", comps));
		for (int i = 0; i < n; i++)
			sb.append(line("matrix", m.getRow(i)));
		for (int i = 0; i < n; i++)
			sb.append(line("eigenvectors", vec[i]));
		for (int j = 0; j < n; j++) {
			cum += val[j];
			sb.append(line("attributes", new double[] { val[j], j + 1 < n ? val[j] - val[j + 1] : 0,
				val[j] / trace, cum / trace }));
		}
		return sb.toString();
	}

	//--- shared with IDMStatFactorAnalysis ---------------------------------------------------

	/**
	 * The numeric rows of the data's fields that the selections accept; fewer rows than fields (or
	 * than 2) or a field with one value in every row give no result.
	 */
	static double[][] rows(IDMData data, String[] fields, Vector selections) throws Exception {
		if (fields.length == 0)
			throw new Exception("The settings select no fields of the input data");
		double[][] rows = IDMInputRows.read(data, fields, selections);
		if (rows.length < Math.max(2, fields.length))
			throw new Exception("The input data " + data.ivName + " have " + rows.length + " rows with numbers in the "
				+ fields.length + " selected fields, fewer than " + Math.max(2, fields.length));
		for (int k = 0; k < fields.length; k++) {
			int i = 1;
			while (i < rows.length && rows[i][k] == rows[0][k])
				i++;
			if (i == rows.length)
				throw new Exception("The field " + fields[k] + " of the input data " + data.ivName
					+ " has the same value in every row");
		}
		return rows;
	}

	/**
	 * The eigenvalues of the symmetric matrix, largest first, and in the columns of vec its unit
	 * eigenvectors, each with its largest component positive.
	 */
	static double[] eigen(RealMatrix m, double[][] vec) {
		EigenDecomposition e = new EigenDecomposition(m);
		int n = m.getRowDimension();
		double[] d = e.getRealEigenvalues();
		Integer[] order = new Integer[n];
		for (int j = 0; j < n; j++)
			order[j] = j;
		java.util.Arrays.sort(order, (a, b) -> Double.compare(d[b], d[a]));
		double[] val = new double[n];
		for (int j = 0; j < n; j++) {
			val[j] = d[order[j]];
			double[] v = e.getEigenvector(order[j]).toArray();
			int big = 0;
			for (int i = 1; i < n; i++)
				if (Math.abs(v[i]) > Math.abs(v[big]))
					big = i;
			for (int i = 0; i < n; i++)
				vec[i][j] = v[big] < 0 ? -v[i] : v[i];
		}
		return val;
	}

	/** A record of the result file: the key and the values, rounded to 4 significant digits. */
	static String line(String key, double[] values) {
		StringBuffer sb = new StringBuffer(key);
		for (int i = 0; i < values.length; i++) {
			double v = values[i];
			if (v != 0 && !Double.isNaN(v) && !Double.isInfinite(v))
				v = new BigDecimal(v).round(new MathContext(4)).doubleValue();
			sb.append("; ").append(v + 0.0);
		}
		return sb.append('\n').toString();
	}

	static String line(String key, String[] names) {
		return key + "; " + String.join("; ", names) + "\n";
	}
}

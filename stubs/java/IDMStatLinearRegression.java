// Stand-in for the mining server's client API (IDMStatLinearRegression):
// linear regression statistics settings; it keeps what createObject and update pass
// and gives it back through get; a run fits the regression to the input data with commons-math3
// and writes the statistics viewer's result text. See stubs/README.md.
import java.math.BigDecimal;
import java.math.MathContext;
import java.util.Vector;

import org.apache.commons.math3.distribution.FDistribution;
import org.apache.commons.math3.linear.SingularMatrixException;
import org.apache.commons.math3.stat.StatUtils;
import org.apache.commons.math3.stat.regression.OLSMultipleLinearRegression;

public class IDMStatLinearRegression extends IDMSettings {
	Vector ivOrderedBy = new Vector();
	int ivUseMode;
	Vector ivOutputFields = new Vector();
	String ivDependentVariable;
	Vector ivIndependentVariable = new Vector();
	boolean ivThruOrigin;
	double ivCILevel;
	int ivLagDurbin;
	String ivLinearRegressionResult;
	String ivFittedField;
	String ivResidualField;
	String ivStdResidualField;
	String ivLowerMeanField;
	String ivUpperMeanField;
	String ivLowerIndividualField;
	String ivUpperIndividualField;

	public static int createObject(String name, IDMMiningBase miningBase, IDMData data,
			Vector selections, Vector orderedBy, int useMode, IDMData outputData,
			Vector outputFields, String dependentVariable, Vector independentVariable,
			boolean thruOrigin, double ciLevel, int lagDurbin, String linearRegressionResult,
			IdmProxyRef newObject, String fittedField, String residualField,
			String stdResidualField, String lowerMeanField, String upperMeanField,
			String lowerIndividualField, String upperIndividualField) {
		IDMStatLinearRegression obj = new IDMStatLinearRegression();
		obj.setData(data, selections);
		obj.ivOrderedBy = copy(orderedBy);
		obj.ivUseMode = useMode;
		obj.ivOutputData = outputData;
		obj.ivOutputFields = copy(outputFields);
		obj.ivDependentVariable = dependentVariable;
		obj.ivIndependentVariable = copy(independentVariable);
		obj.ivThruOrigin = thruOrigin;
		obj.ivCILevel = ciLevel;
		obj.ivLagDurbin = lagDurbin;
		obj.ivLinearRegressionResult = linearRegressionResult;
		obj.ivFittedField = fittedField;
		obj.ivResidualField = residualField;
		obj.ivStdResidualField = stdResidualField;
		obj.ivLowerMeanField = lowerMeanField;
		obj.ivUpperMeanField = upperMeanField;
		obj.ivLowerIndividualField = lowerIndividualField;
		obj.ivUpperIndividualField = upperIndividualField;
		return obj.register(miningBase, name, newObject);
	}

	public int get(IdmString name, IdmProxyRef miningBase, IdmProxyRef data, Vector selections,
			Vector orderedBy, IdmInt useMode, IdmProxyRef outputData, Vector outputFields,
			IdmString dependentVariable, Vector independentVariable, IdmBoolean thruOrigin,
			IdmDouble ciLevel, IdmInt lagDurbin, IdmString linearRegressionResult,
			IdmString fittedField, IdmString residualField, IdmString stdResidualField,
			IdmString lowerMeanField, IdmString upperMeanField, IdmString lowerIndividualField,
			IdmString upperIndividualField) {
		getData(name, miningBase, data, selections);
		fill(orderedBy, ivOrderedBy);
		useMode.ivValue = ivUseMode;
		outputData.ivRef = ivOutputData;
		fill(outputFields, ivOutputFields);
		dependentVariable.ivValue = ivDependentVariable;
		fill(independentVariable, ivIndependentVariable);
		thruOrigin.ivValue = ivThruOrigin;
		ciLevel.ivValue = ivCILevel;
		lagDurbin.ivValue = ivLagDurbin;
		linearRegressionResult.ivValue = ivLinearRegressionResult;
		fittedField.ivValue = ivFittedField;
		residualField.ivValue = ivResidualField;
		stdResidualField.ivValue = ivStdResidualField;
		lowerMeanField.ivValue = ivLowerMeanField;
		upperMeanField.ivValue = ivUpperMeanField;
		lowerIndividualField.ivValue = ivLowerIndividualField;
		upperIndividualField.ivValue = ivUpperIndividualField;
		return 0;
	}

	public int update(String name, IDMData data, Vector selections, Vector orderedBy, int useMode,
			IDMData outputData, Vector outputFields, String dependentVariable,
			Vector independentVariable, boolean thruOrigin, double ciLevel, int lagDurbin,
			String linearRegressionResult, String fittedField, String residualField,
			String stdResidualField, String lowerMeanField, String upperMeanField,
			String lowerIndividualField, String upperIndividualField) {
		int rc = rename(name);
		if (rc != 0)
			return rc;
		setData(data, selections);
		ivOrderedBy = copy(orderedBy);
		ivUseMode = useMode;
		ivOutputData = outputData;
		ivOutputFields = copy(outputFields);
		ivDependentVariable = dependentVariable;
		ivIndependentVariable = copy(independentVariable);
		ivThruOrigin = thruOrigin;
		ivCILevel = ciLevel;
		ivLagDurbin = lagDurbin;
		ivLinearRegressionResult = linearRegressionResult;
		ivFittedField = fittedField;
		ivResidualField = residualField;
		ivStdResidualField = stdResidualField;
		ivLowerMeanField = lowerMeanField;
		ivUpperMeanField = upperMeanField;
		ivLowerIndividualField = lowerIndividualField;
		ivUpperIndividualField = upperIndividualField;
		touch();
		return 0;
	}

	int resultType() {
		return 24;
	}

	/**
	 * Least squares of the dependent variable on the independent ones over the input rows (in the
	 * order of the ordered-by fields): coefficients, standard errors, beta, F tests, analysis of
	 * variance, Durbin-Watson statistic and the observed and fitted values.
	 */
	String resultContent() throws Exception {
		int k = ivIndependentVariable.size();
		String dep = ivDependentVariable == null ? "" : ivDependentVariable.trim();
		if (dep.length() == 0 || k == 0)
			throw new Exception("The settings " + ivName + " need a dependent and an independent variable");
		String[] fields = new String[1 + k];
		fields[0] = dep;
		for (int j = 0; j < k; j++)
			fields[1 + j] = ((String) ivIndependentVariable.elementAt(j)).trim();
		double[][] rows = IDMInputRows.readOrdered(ivData, fields, ivOrderedBy, ivSelections);
		int n = rows.length, p = k + (ivThruOrigin ? 0 : 1);
		if (n <= p)
			throw new Exception("The input data give " + n + " rows with numbers in the selected fields, too few for "
				+ p + " coefficients");
		double[] y = new double[n];
		double[][] x = new double[n][k];
		for (int i = 0; i < n; i++) {
			y[i] = rows[i][0];
			System.arraycopy(rows[i], 1, x[i], 0, k);
		}
		double[][] cols = new double[1 + k][n];
		for (int i = 0; i < n; i++)
			for (int j = 0; j <= k; j++)
				cols[j][i] = rows[i][j];
		if (!ivThruOrigin)
			for (int j = 0; j <= k; j++)
				if (StatUtils.max(cols[j]) == StatUtils.min(cols[j]))
					throw new Exception("The field " + fields[j] + " has the same value in every row of the input data");
		OLSMultipleLinearRegression ols = new OLSMultipleLinearRegression();
		ols.setNoIntercept(ivThruOrigin);
		ols.newSampleData(y, x);
		double[] b, se, e;
		try {
			b = ols.estimateRegressionParameters();
			se = ols.estimateRegressionParametersStandardErrors();
			e = ols.estimateResiduals();
		} catch (SingularMatrixException ex) {
			throw new Exception("The independent variables of " + ivName + " are linearly dependent in the input data");
		}
		double sse = ols.calculateResidualSumOfSquares(), sst = ols.calculateTotalSumOfSquares();
		int dfr = k, dfe = n - p, dft = ivThruOrigin ? n : n - 1;
		double mse = sse / dfe, f = (sst - sse) / dfr / mse, sdY = Math.sqrt(StatUtils.variance(y));
		int c = ivThruOrigin ? 0 : 1;
		StringBuffer out = new StringBuffer("statistics-result; linear-regression\n");
		line(out, "dependent", dep);
		line(out, "r-squared", num(1 - sse / sst));
		line(out, "standard-error", num(Math.sqrt(mse)));
		line(out, "confidence-level", num(ivCILevel * 100));
		line(out, "through-origin", ivThruOrigin ? "yes" : "no");
		if (ivLagDurbin > 0) {
			if (ivLagDurbin >= n)
				throw new Exception("The Durbin-Watson lag " + ivLagDurbin + " needs more than " + n + " rows");
			double d = 0;
			for (int i = ivLagDurbin; i < n; i++)
				d += (e[i] - e[i - ivLagDurbin]) * (e[i] - e[i - ivLagDurbin]);
			line(out, "durbin-watson", ivLagDurbin + "; " + num(d / sse));
		}
		line(out, "constant", ivThruOrigin ? "0; 0" : num(b[0]) + "; " + num(se[0]));
		for (int j = 0; j < k; j++) {
			double t2 = b[c + j] / se[c + j] * (b[c + j] / se[c + j]);
			line(out, "independent", fields[1 + j] + "; " + num(b[c + j]) + "; " + num(se[c + j]) + "; "
				+ num(b[c + j] * Math.sqrt(StatUtils.variance(cols[1 + j])) / sdY) + "; " + num(t2) + "; "
				+ num(probability(t2, 1, dfe)));
		}
		line(out, "anova-regression", dfr + "; " + num(sst - sse) + "; " + num((sst - sse) / dfr) + "; " + num(f)
			+ "; " + num(probability(f, dfr, dfe)));
		line(out, "anova-residual", dfe + "; " + num(sse) + "; " + num(mse));
		line(out, "anova-total", dft + "; " + num(sst));
		StringBuffer heads = new StringBuffer("Observation; " + dep + "; Predicted " + dep);
		for (int j = 0; j < k; j++)
			heads.append("; ").append(fields[1 + j]);
		line(out, "columns", heads.toString());
		for (int i = 0; i < n; i++) {
			StringBuffer r = new StringBuffer((i + 1) + "; " + num(y[i]) + "; " + num(y[i] - e[i]));
			for (int j = 0; j < k; j++)
				r.append("; ").append(num(x[i][j]));
			line(out, "row", r.toString());
		}
		return out.toString();
	}

	/** The probability of an F value above f with the degrees of freedom. */
	static double probability(double f, int df1, int df2) {
		return Double.isInfinite(f) ? 0 : 1 - new FDistribution(df1, df2).cumulativeProbability(f);
	}

	/** A number of the result text, to ten significant digits. */
	static String num(double v) {
		if (Double.isNaN(v) || Double.isInfinite(v))
			return Double.toString(v);
		return Double.toString(new BigDecimal(v).round(new MathContext(10)).doubleValue());
	}

	static void line(StringBuffer out, String key, String values) {
		out.append(key).append("; ").append(values).append('\n');
	}
}

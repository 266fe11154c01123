// Stand-in for the mining server's client API (IDMStatUnivariateCurve):
// univariate curve fitting statistics settings; it keeps what createObject and update pass
// and gives it back through get; a run fits the curve to the input data with commons-math3 and
// writes the statistics viewer's result text. See stubs/README.md.
import java.util.Arrays;
import java.util.Vector;

import org.apache.commons.math3.stat.StatUtils;
import org.apache.commons.math3.stat.correlation.PearsonsCorrelation;
import org.apache.commons.math3.stat.regression.OLSMultipleLinearRegression;
import org.apache.commons.math3.stat.regression.SimpleRegression;

public class IDMStatUnivariateCurve extends IDMSettings {
	Vector ivOrderedBy = new Vector();
	Vector ivOutputFields = new Vector();
	String ivDependentVariable;
	int ivCurveType;
	int ivForecastPeriod;
	int ivSeasonalPeriod;
	String ivPeriodField;
	String ivFittedField;
	String ivResidualField;

	public static int createObject(String name, IDMMiningBase miningBase, IDMData data,
			Vector selections, Vector orderedBy, IDMData outputData, Vector outputFields,
			String dependentVariable, int curveType, int forecastPeriod, int seasonalPeriod,
			IdmProxyRef newObject, String periodField, String fittedField, String residualField) {
		IDMStatUnivariateCurve obj = new IDMStatUnivariateCurve();
		obj.setData(data, selections);
		obj.ivOrderedBy = copy(orderedBy);
		obj.ivOutputData = outputData;
		obj.ivOutputFields = copy(outputFields);
		obj.ivDependentVariable = dependentVariable;
		obj.ivCurveType = curveType;
		obj.ivForecastPeriod = forecastPeriod;
		obj.ivSeasonalPeriod = seasonalPeriod;
		obj.ivPeriodField = periodField;
		obj.ivFittedField = fittedField;
		obj.ivResidualField = residualField;
		return obj.register(miningBase, name, newObject);
	}

	public int get(IdmString name, IdmProxyRef miningBase, IdmProxyRef data, Vector selections,
			Vector orderedBy, IdmProxyRef outputData, Vector outputFields,
			IdmString dependentVariable, IdmInt curveType, IdmInt forecastPeriod,
			IdmInt seasonalPeriod, IdmString periodField, IdmString fittedField,
			IdmString residualField) {
		getData(name, miningBase, data, selections);
		fill(orderedBy, ivOrderedBy);
		outputData.ivRef = ivOutputData;
		fill(outputFields, ivOutputFields);
		dependentVariable.ivValue = ivDependentVariable;
		curveType.ivValue = ivCurveType;
		forecastPeriod.ivValue = ivForecastPeriod;
		seasonalPeriod.ivValue = ivSeasonalPeriod;
		periodField.ivValue = ivPeriodField;
		fittedField.ivValue = ivFittedField;
		residualField.ivValue = ivResidualField;
		return 0;
	}

	public int update(String name, IDMData data, Vector selections, Vector orderedBy,
			IDMData outputData, Vector outputFields, String dependentVariable, int curveType,
			int forecastPeriod, int seasonalPeriod, String periodField, String fittedField,
			String residualField) {
		int rc = rename(name);
		if (rc != 0)
			return rc;
		setData(data, selections);
		ivOrderedBy = copy(orderedBy);
		ivOutputData = outputData;
		ivOutputFields = copy(outputFields);
		ivDependentVariable = dependentVariable;
		ivCurveType = curveType;
		ivForecastPeriod = forecastPeriod;
		ivSeasonalPeriod = seasonalPeriod;
		ivPeriodField = periodField;
		ivFittedField = fittedField;
		ivResidualField = residualField;
		touch();
		return 0;
	}

	int resultType() {
		return 23;
	}

	/** The result text's names of the curve types 0 to 6 (6, best fit, is written as the curve it picked). */
	static final String[] CURVES = { "linear", "exponential", "power", "hyperbola", "reciprocal", "rational",
		"polynomial" };

	/**
	 * Fits the curve to the dependent variable over the periods T = 1, 2, ... of the input rows (in
	 * the order of the ordered-by fields): with seasonal periods, Y = F(T) * S(I) with the seasonal
	 * factors S of the ratios to the centred moving average; then the fitted and forecast values,
	 * the correlation of observed and fitted values, the residual standard deviation and the
	 * autocorrelation of Y.
	 */
	String resultContent() throws Exception {
		String dep = ivDependentVariable == null ? "" : ivDependentVariable.trim();
		if (dep.length() == 0)
			throw new Exception("The settings " + ivName + " need a dependent variable");
		double[][] rows = IDMInputRows.readOrdered(ivData, new String[] { dep }, ivOrderedBy, ivSelections);
		int n = rows.length, sp = ivSeasonalPeriod > 1 ? ivSeasonalPeriod : 0;
		if (n < 3)
			throw new Exception("The input data give " + n + " rows with a number in " + dep + ", too few for a curve");
		double[] y = new double[n];
		for (int i = 0; i < n; i++)
			y[i] = rows[i][0];
		if (StatUtils.min(y) == StatUtils.max(y))
			throw new Exception("The field " + dep + " has the same value in every row of the input data");
		double[] s = new double[Math.max(1, sp)];
		Arrays.fill(s, 1);
		if (sp > 0) {
			double[] sum = new double[sp];
			int[] count = new int[sp];
			int h = sp / 2;
			for (int t = h; t + h < n; t++) {
				double m = 0;
				for (int i = t - h; i <= t + h; i++)
					m += sp % 2 == 0 && (i == t - h || i == t + h) ? y[i] / 2 : y[i];
				sum[t % sp] += y[t] / (m / sp);
				count[t % sp]++;
			}
			double mean = 0;
			for (int i = 0; i < sp; i++) {
				if (count[i] == 0)
					throw new Exception("The input data give " + n + " rows with a number in " + dep + ", too few for "
						+ sp + " seasonal periods");
				s[i] = sum[i] / count[i];
				mean += s[i] / sp;
			}
			for (int i = 0; i < sp; i++)
				s[i] /= mean;
		}
		double[] d = new double[n];
		for (int i = 0; i < n; i++)
			d[i] = y[i] / s[i % s.length];
		int type = -1;
		double[] c = null;
		double sd = Double.POSITIVE_INFINITY;
		for (int t = 0; t < CURVES.length; t++) {
			if (ivCurveType != 6 && t != ivCurveType)
				continue;
			double[] ct = fit(t, d);
			if (ct == null)
				continue;
			double sse = 0;
			for (int i = 0; i < n; i++) {
				double r = y[i] - value(t, ct, i + 1) * s[i % s.length];
				sse += r * r;
			}
			double sdt = Math.sqrt(sse / (n - (t == 6 ? 4 : 2)));
			if (sdt < sd || c == null) {
				type = t;
				c = ct;
				sd = sdt;
			}
		}
		if (c == null)
			throw new Exception(ivCurveType > 0 && ivCurveType < 6 ? "The " + CURVES[ivCurveType] + " curve cannot be fitted to "
				+ dep + ": it needs values " + (ivCurveType < 3 ? "above 0" : "other than 0") : "No curve can be fitted to " + dep);
		double[] fitted = new double[n];
		for (int i = 0; i < n; i++)
			fitted[i] = value(type, c, i + 1) * s[i % s.length];
		double mean = 0, var = 0;
		for (int i = 0; i < n; i++)
			mean += y[i] / n;
		for (int i = 0; i < n; i++)
			var += (y[i] - mean) * (y[i] - mean);
		StringBuffer auto = new StringBuffer();
		for (int k = 1; k <= n / 2; k++) {
			double a = 0;
			for (int i = 0; i + k < n; i++)
				a += (y[i] - mean) * (y[i + k] - mean);
			auto.append(k > 1 ? "; " : "").append(IDMStatLinearRegression.num(a / var));
		}
		StringBuffer out = new StringBuffer("statistics-result; univariate-curve\n");
		IDMStatLinearRegression.line(out, "variable", dep);
		IDMStatLinearRegression.line(out, "curve-type", CURVES[type]);
		IDMStatLinearRegression.line(out, "without-seasonal-trends", "no");
		IDMStatLinearRegression.line(out, "correlation",
			IDMStatLinearRegression.num(new PearsonsCorrelation().correlation(y, fitted)));
		IDMStatLinearRegression.line(out, "standard-deviation", IDMStatLinearRegression.num(sd));
		IDMStatLinearRegression.line(out, "seasonal-periods", Integer.toString(sp));
		IDMStatLinearRegression.line(out, "forecast-periods", Integer.toString(Math.max(0, ivForecastPeriod)));
		IDMStatLinearRegression.line(out, "equation", IDMStatLinearRegression.num(c[0]) + "; "
			+ IDMStatLinearRegression.num(c[1]) + "; " + IDMStatLinearRegression.num(c[2]) + "; "
			+ IDMStatLinearRegression.num(c[3]));
		IDMStatLinearRegression.line(out, "autocorrelation", auto.toString());
		IDMStatLinearRegression.line(out, "columns", "Period; Forecast; Season; " + dep + "; Fitted " + dep);
		for (int i = 0; i < n + Math.max(0, ivForecastPeriod); i++)
			IDMStatLinearRegression.line(out, "row", (i + 1) + "; " + (i < n ? 0 : 1) + "; " + (sp > 0 ? i % sp + 1 : 0)
				+ "; " + (i < n ? IDMStatLinearRegression.num(y[i]) : "?") + "; "
				+ IDMStatLinearRegression.num(i < n ? fitted[i] : value(type, c, i + 1) * s[i % s.length]));
		return out.toString();
	}

	/**
	 * The coefficients a, b, c, d of the curve of the type fitted by least squares to the values
	 * at T = 1, 2, ..., linearised (logarithm or reciprocal of Y, of T); null when the values don't
	 * allow the curve (a logarithm of a value not above 0, a reciprocal of 0, too few values).
	 */
	static double[] fit(int type, double[] d) {
		int n = d.length;
		if (type == 6) {
			if (n < 5)
				return null;
			double[][] x = new double[n][3];
			for (int i = 0; i < n; i++)
				for (int j = 0; j < 3; j++)
					x[i][j] = Math.pow(i + 1, j + 1);
			OLSMultipleLinearRegression ols = new OLSMultipleLinearRegression();
			ols.newSampleData(d, x);
			return ols.estimateRegressionParameters();
		}
		SimpleRegression r = new SimpleRegression();
		for (int i = 0; i < n; i++) {
			double t = i + 1;
			if ((type == 1 || type == 2) && d[i] <= 0 || (type == 4 || type == 5) && d[i] == 0)
				return null;
			r.addData(type == 2 ? Math.log(t) : type == 3 || type == 5 ? 1 / t : t,
				type == 1 || type == 2 ? Math.log(d[i]) : type == 4 || type == 5 ? 1 / d[i] : d[i]);
		}
		double a = r.getIntercept();
		return new double[] { type == 1 || type == 2 ? Math.exp(a) : a, r.getSlope(), 0, 0 };
	}

	/** The curve's value at T, in the viewer's equations (rational: T / (b + a * T)). */
	static double value(int type, double[] c, double t) {
		switch (type) {
		case 1: return c[0] * Math.exp(c[1] * t);
		case 2: return c[0] * Math.pow(t, c[1]);
		case 3: return c[0] + c[1] / t;
		case 4: return 1 / (c[0] + c[1] * t);
		case 5: return t / (c[1] + c[0] * t);
		case 6: return c[0] + c[1] * t + c[2] * t * t + c[3] * t * t * t;
		default: return c[0] + c[1] * t;
		}
	}
}

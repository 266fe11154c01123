// Stand-in for the mining server's client API (IDMStatFactorAnalysis):
// factor analysis statistics settings; it keeps what createObject and update pass
// and gives it back through get, and a run extracts the principal factors of the input data's
// selected fields (commons-math3). See stubs/README.md.
import java.util.Vector;

import org.apache.commons.math3.linear.LUDecomposition;
import org.apache.commons.math3.linear.MatrixUtils;
import org.apache.commons.math3.linear.RealMatrix;
import org.apache.commons.math3.stat.correlation.PearsonsCorrelation;

public class IDMStatFactorAnalysis extends IDMSettings {
	int ivUseMode;
	Vector ivOutputFields = new Vector();
	Vector ivSelectedColSeq = new Vector();
	int ivDiagonalChange;
	int ivHowNumberOfFactor;
	double ivPEV;
	int ivRetain;
	int ivFactorRotation;
	boolean ivFactorStructure;
	String ivFactorAnalysisResult;
	String ivFactorFieldPrefix;

	public static int createObject(String name, IDMMiningBase miningBase, IDMData data,
			Vector selections, int useMode, IDMData outputData, Vector outputFields,
			Vector selectedColSeq, int diagonalChange, int howNumberOfFactor, double pev,
			int retain, int factorRotation, boolean factorStructure, String factorAnalysisResult,
			IdmProxyRef newObject, String factorFieldPrefix) {
		IDMStatFactorAnalysis obj = new IDMStatFactorAnalysis();
		obj.setData(data, selections);
		obj.ivUseMode = useMode;
		obj.ivOutputData = outputData;
		obj.ivOutputFields = copy(outputFields);
		obj.ivSelectedColSeq = copy(selectedColSeq);
		obj.ivDiagonalChange = diagonalChange;
		obj.ivHowNumberOfFactor = howNumberOfFactor;
		obj.ivPEV = pev;
		obj.ivRetain = retain;
		obj.ivFactorRotation = factorRotation;
		obj.ivFactorStructure = factorStructure;
		obj.ivFactorAnalysisResult = factorAnalysisResult;
		obj.ivFactorFieldPrefix = factorFieldPrefix;
		return obj.register(miningBase, name, newObject);
	}

	public int get(IdmString name, IdmProxyRef miningBase, IdmProxyRef data, Vector selections,
			IdmInt useMode, IdmProxyRef outputData, Vector outputFields, Vector selectedColSeq,
			IdmInt diagonalChange, IdmInt howNumberOfFactor, IdmDouble pev, IdmInt retain,
			IdmInt factorRotation, IdmBoolean factorStructure, IdmString factorAnalysisResult,
			IdmString factorFieldPrefix) {
		getData(name, miningBase, data, selections);
		useMode.ivValue = ivUseMode;
		outputData.ivRef = ivOutputData;
		fill(outputFields, ivOutputFields);
		fill(selectedColSeq, ivSelectedColSeq);
		diagonalChange.ivValue = ivDiagonalChange;
		howNumberOfFactor.ivValue = ivHowNumberOfFactor;
		pev.ivValue = ivPEV;
		retain.ivValue = ivRetain;
		factorRotation.ivValue = ivFactorRotation;
		factorStructure.ivValue = ivFactorStructure;
		factorAnalysisResult.ivValue = ivFactorAnalysisResult;
		factorFieldPrefix.ivValue = ivFactorFieldPrefix;
		return 0;
	}

	public int update(String name, IDMData data, Vector selections, int useMode, IDMData outputData,
			Vector outputFields, Vector selectedColSeq, int diagonalChange, int howNumberOfFactor,
			double pev, int retain, int factorRotation, boolean factorStructure,
			String factorAnalysisResult, String factorFieldPrefix) {
		int rc = rename(name);
		if (rc != 0)
			return rc;
		setData(data, selections);
		ivUseMode = useMode;
		ivOutputData = outputData;
		ivOutputFields = copy(outputFields);
		ivSelectedColSeq = copy(selectedColSeq);
		ivDiagonalChange = diagonalChange;
		ivHowNumberOfFactor = howNumberOfFactor;
		ivPEV = pev;
		ivRetain = retain;
		ivFactorRotation = factorRotation;
		ivFactorStructure = factorStructure;
		ivFactorAnalysisResult = factorAnalysisResult;
		ivFactorFieldPrefix = factorFieldPrefix;
		touch();
		return 0;
	}

	int resultType() {
		return 26;
	}

	/**
	 * Principal-factor extraction from the correlation matrix of the selected fields with the
	 * diagonal changed (0 none, 1 squared multiple correlations, 2 largest absolute correlation of
	 * the row); factors kept: 0 those whose eigenvalue is at least the diagonal's mean, 1 the
	 * fewest that explain ivPEV percent of the common variance (the sum of the positive
	 * eigenvalues), 2 ivRetain; at most the positive eigenvalues. Rotation 0 none, 1 varimax, 2
	 * quartimax. Written in the viewer's text format.
	 */
	String resultContent() throws Exception {
		// This stub computes the factors on the client with commons-math3, where the server runs
		// the analysis itself. Here the use mode, output data and output fields are kept but
		// change nothing in the result.
		String[] vars = (String[]) ivSelectedColSeq.toArray(new String[0]);
		int n = vars.length;
		RealMatrix r = new PearsonsCorrelation(IDMStatPrinComAnalysis.rows(ivData, vars, ivSelections)).getCorrelationMatrix();
		LUDecomposition lu = new LUDecomposition(r);
		if (!lu.getSolver().isNonSingular())
			throw new Exception("The selected fields of the input data " + ivData.ivName + " are linearly dependent");
		RealMatrix inv = lu.getSolver().getInverse(), a = r.copy();
		double[] prior = new double[n];
		for (int i = 0; i < n; i++) {
			prior[i] = 1;
			if (ivDiagonalChange == 1)
				prior[i] = 1 - 1 / inv.getEntry(i, i);
			else if (ivDiagonalChange == 2) {
				prior[i] = 0;
				for (int j = 0; j < n; j++)
					if (j != i)
						prior[i] = Math.max(prior[i], Math.abs(r.getEntry(i, j)));
			}
			a.setEntry(i, i, prior[i]);
		}
		double[][] vec = new double[n][n];
		double[] val = IDMStatPrinComAnalysis.eigen(a, vec);
		double common = 0;
		int positive = 0;
		for (; positive < n && val[positive] > 1e-12; positive++)
			common += val[positive];
		if (positive == 0)
			throw new Exception("The correlation matrix of the input data " + ivData.ivName + " has no positive eigenvalue");
		int f = 0;
		if (ivHowNumberOfFactor == 2)
			f = ivRetain;
		else
			for (double sum = 0; f < positive && (ivHowNumberOfFactor == 1 ? sum * 100 < ivPEV * common
					: val[f] >= a.getTrace() / n); f++)
				sum += val[f];
		f = Math.max(1, Math.min(f, positive));

		String[] facs = new String[f];
		double[][] load = new double[n][f];
		double[] com = new double[n];
		for (int j = 0; j < f; j++) {
			facs[j] = (ivFactorFieldPrefix == null ? "" : ivFactorFieldPrefix) + (j + 1);
			for (int i = 0; i < n; i++) {
				load[i][j] = vec[i][j] * Math.sqrt(val[j]);
				com[i] += load[i][j] * load[i][j];
			}
		}
		StringBuffer sb = new StringBuffer("statistics-result; factor-analysis\n");
		sb.append(IDMStatPrinComAnalysis.line("variables", vars)).append(IDMStatPrinComAnalysis.line("factors", facs));
		sb.append("diagonal; ").append(new String[] { "none", "smc", "max-abs" }[ivDiagonalChange]).append('\n');
		for (int i = 0; i < n; i++)
			sb.append(IDMStatPrinComAnalysis.line("input-correlation", a.getRow(i)));
		sb.append(IDMStatPrinComAnalysis.line("input-eigenvalues", val));
		double cum = 0;
		for (int j = 0; j < f; j++) {
			cum += val[j];
			sb.append(IDMStatPrinComAnalysis.line("factor-percentages", new double[] { val[j] * 100 / common, cum * 100 / common }));
		}
		RealMatrix v = MatrixUtils.createRealMatrix(vec).getSubMatrix(0, n - 1, 0, f - 1);
		for (int j = 0; j < f; j++)
			sb.append(IDMStatPrinComAnalysis.line("eigenvectors", v.getColumn(j)));
		for (int i = 0; i < n; i++)
			sb.append(IDMStatPrinComAnalysis.line("loadings", load[i]));
		sb.append(IDMStatPrinComAnalysis.line("communalities", com));
		// factor score coefficients: the correlation matrix's inverse times the loadings
		double[][] reg = inv.multiply(MatrixUtils.createRealMatrix(load)).getData();
		for (int i = 0; i < n; i++)
			sb.append(IDMStatPrinComAnalysis.line("regression", reg[i]));

		double[][] main = load;
		if (ivFactorRotation == 1 || ivFactorRotation == 2) {
			main = new double[n][];
			for (int i = 0; i < n; i++)
				main[i] = load[i].clone();
			Vector its = rotate(main, ivFactorRotation == 1);
			sb.append("rotation; ").append(ivFactorRotation == 1 ? "varimax" : "quartimax").append('\n');
			double[] var = new double[f];
			for (int i = 0; i < n; i++) {
				sb.append(IDMStatPrinComAnalysis.line("rotated-loadings", main[i]));
				for (int j = 0; j < f; j++)
					var[j] += main[i][j] * main[i][j] * 100 / common;
			}
			sb.append(IDMStatPrinComAnalysis.line("rotated-variance", var));
			for (int i = 0; i < n; i++)
				sb.append(IDMStatPrinComAnalysis.line("rotated-communalities", new double[] { prior[i], com[i], com[i] - prior[i] }));
			double[] it = new double[its.size()];
			for (int k = 0; k < it.length; k++)
				it[k] = ((Double) its.elementAt(k)).doubleValue();
			sb.append(IDMStatPrinComAnalysis.line("rotation-iterations", it));
		}
		if (ivFactorStructure) {
			// the variables by the factor of their largest (rotated) loading, then by that loading
			Integer[] order = new Integer[n];
			int[] at = new int[n];
			for (int i = 0; i < n; i++) {
				order[i] = i;
				for (int j = 1; j < f; j++)
					if (Math.abs(main[i][j]) > Math.abs(main[i][at[i]]))
						at[i] = j;
			}
			double[][] m = main;
			java.util.Arrays.sort(order, (x, y) -> at[x] != at[y] ? at[x] - at[y]
					: Double.compare(Math.abs(m[y][at[y]]), Math.abs(m[x][at[x]])));
			String[] names = new String[n];
			double[] sl = new double[n];
			for (int k = 0; k < n; k++) {
				names[k] = vars[order[k]];
				sl[k] = main[order[k]][at[order[k]]];
			}
			sb.append(IDMStatPrinComAnalysis.line("structure-variables", names));
			sb.append(IDMStatPrinComAnalysis.line("structure-loadings", sl));
			for (int k = 0; k < n; k++) {
				double[] c = new double[n];
				for (int l = 0; l < n; l++)
					c[l] = r.getEntry(order[k], order[l]) * 100;
				sb.append(IDMStatPrinComAnalysis.line("structure-correlation", c));
			}
		}
		return sb.toString();
	}

	/**
	 * Rotates the loadings in place, pair of factors by pair of factors, to the largest varimax
	 * (sum over the factors of the variance of their squared loadings) or quartimax (variance of
	 * all squared loadings) criterion; gives the criterion before and after each round. Each factor
	 * is then turned so that its loadings add up to a positive sum.
	 */
	static Vector rotate(double[][] l, boolean varimax) {
		int n = l.length, f = l[0].length;
		Vector its = new Vector();
		its.addElement(criterion(l, varimax));
		for (int round = 0; round < 100; round++) {
			for (int p = 0; p < f; p++)
				for (int q = p + 1; q < f; q++) {
					double a = 0, b = 0, c = 0, d = 0;
					for (int i = 0; i < n; i++) {
						double u = l[i][p] * l[i][p] - l[i][q] * l[i][q], w = 2 * l[i][p] * l[i][q];
						a += u;
						b += w;
						c += u * u - w * w;
						d += 2 * u * w;
					}
					double g = varimax ? 1.0 / n : 0;
					double phi = Math.atan2(d - 2 * a * b * g, c - (a * a - b * b) * g) / 4;
					double cos = Math.cos(phi), sin = Math.sin(phi);
					for (int i = 0; i < n; i++) {
						double x = l[i][p], y = l[i][q];
						l[i][p] = cos * x + sin * y;
						l[i][q] = -sin * x + cos * y;
					}
				}
			double last = ((Double) its.lastElement()).doubleValue(), now = criterion(l, varimax);
			its.addElement(now);
			if (now - last < 1e-9)
				break;
		}
		for (int j = 0; j < f; j++) {
			double sum = 0;
			for (int i = 0; i < n; i++)
				sum += l[i][j];
			for (int i = 0; sum < 0 && i < n; i++)
				l[i][j] = -l[i][j];
		}
		return its;
	}

	/** The varimax or quartimax criterion of the loadings. */
	static Double criterion(double[][] l, boolean varimax) {
		int n = l.length, f = l[0].length;
		double all = 0, all2 = 0, v = 0;
		for (int j = 0; j < f; j++) {
			double s = 0, s2 = 0;
			for (int i = 0; i < n; i++) {
				double q = l[i][j] * l[i][j];
				s += q;
				s2 += q * q;
			}
			v += s2 / n - (s / n) * (s / n);
			all += s;
			all2 += s2;
		}
		return Double.valueOf(varimax ? v : all2 / (n * f) - (all / (n * f)) * (all / (n * f)));
	}
}

// Stand-in for the statistics result reader library (idmstv): the native methods of the result
// classes come here through stubs/native/idmstv.c; reads the plain text result format described
// in stubs/README.md and fills the result objects through their own setters.
import java.io.BufferedReader;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Reads a semicolon-separated text result file into trimmed records, skipping blank lines and
 * lines that start with '#', and requires the first record to be the header naming one of six
 * result kinds. It then fills a result object of the matching class through that class's setters,
 * using reflection to call non-public ones and to set fields that have no setter. getResultType
 * builds a result object of the file's kind and returns the kind's code, or the no-result code on
 * any failure. load fills the object it is given and fails if the object's kind differs from the
 * file's. saveAs copies the file unless the source and the target are the same file. Each lookup
 * adds its key to asked, and after filling, any record whose key was never looked up makes the
 * file malformed, so a new record key needs a matching lookup in the fill method for its kind.
 */
class IDMStatResultFile {

    /** First field of the first record; the second names the kind, indexed by the type constants. */
    static final String HEADER = "statistics-result";
    static final String[] KINDS = { null, "correlation-matrices", "cross-correlation",
        "univariate-curve", "principal-components", "factor-analysis", "linear-regression" };

    /** Exception ids given with component IDM_STATISTICS. */
    static final int CANNOT_READ = 1, BAD_FORMAT = 2, CANNOT_WRITE = 3;

    /** One line of the file: its number and its fields, the first being the key. */
    private static class Rec {
        int line;
        String[] f;
    }

    private final String file;
    private final List<Rec> recs = new ArrayList<>();
    private final Set<String> asked = new HashSet<>();
    private int type;

    // ---------------------------------------------------------------- calls from idmstv.c

    /** IDMStatisticsResult.getResultType: the type of a readable result file, else IDM_NO_STATISTIC_RESULT. */
    static int getResultType(String path) {
        try {
            IDMStatResultFile f = new IDMStatResultFile(path);
            Object result;
            switch (f.type) {
            case IDMStatisticsResult.IDM_CORR_MATRICES_RESULT: result = new IDMStatCorrMatricesResult(path); break;
            case IDMStatisticsResult.IDM_CROSS_CORRELATION_RESULT: result = new IDMStatCrossCorrelationResult(path); break;
            case IDMStatisticsResult.IDM_UNIVARIATE_CURVE_RESULT: result = new IDMStatUnivariateCurveResult(path); break;
            case IDMStatisticsResult.IDM_PRIN_COM_ANALYSIS_RESULT: result = new IDMStatPrinComAnalysisResult(path); break;
            case IDMStatisticsResult.IDM_FACTOR_ANALYSIS_RESULT: result = new IDMStatFactorAnalysisResult(path); break;
            default: result = new IDMStatLinearRegressionResult(path); break;
            }
            f.fill(result);
            return f.type;
        } catch (Exception e) {
            return IDMStatisticsResult.IDM_NO_STATISTIC_RESULT;
        }
    }

    /** cppLoad of every result class: reads the file into the given result object. */
    static void load(Object result, String path) throws IDMException {
        new IDMStatResultFile(path).fill(result);
    }

    /** saveAs of the result classes: the result is the file it was loaded from, so it is copied. */
    static void saveAs(Object result, String from, String to) throws IDMException {
        try {
            Path src = Paths.get(from), dst = Paths.get(to);
            if (!Files.exists(dst) || !Files.isSameFile(src, dst))
                Files.copy(src, dst, StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException | RuntimeException e) {
            throw new IDMException(IDMException.IDM_STATISTICS + "@" + CANNOT_WRITE + "@Cannot save "
                    + from + " as " + to + " (" + e + ")");
        }
    }

    // ---------------------------------------------------------------- reading

    private IDMStatResultFile(String path) throws IDMException {
        file = path;
        try (BufferedReader in = Files.newBufferedReader(Paths.get(path), StandardCharsets.UTF_8)) {
            String s;
            int n = 0;
            while ((s = in.readLine()) != null) {
                n++;
                s = s.trim();
                if (s.length() == 0 || s.startsWith("#"))
                    continue;
                Rec r = new Rec();
                r.line = n;
                r.f = s.split(";", -1);
                for (int i = 0; i < r.f.length; i++)
                    r.f[i] = r.f[i].trim();
                // the header comes first, so a foreign file is given up on at its first line
                if (recs.isEmpty()) {
                    if (r.f.length != 2 || !r.f[0].equals(HEADER))
                        throw bad(n, "not a statistics result file (no '" + HEADER + "' line)");
                    type = code(r, 1, KINDS);
                }
                recs.add(r);
            }
        } catch (IOException | RuntimeException e) {
            throw new IDMException(IDMException.IDM_STATISTICS + "@" + CANNOT_READ + "@Cannot read "
                    + path + " (" + e + ")");
        }
        if (recs.isEmpty())
            throw bad(0, "empty file");
        asked.add(HEADER);
    }

    private IDMException bad(int line, String msg) {
        return new IDMException(IDMException.IDM_STATISTICS + "@" + BAD_FORMAT + "@" + file
                + (line > 0 ? ", line " + line : "") + ": " + msg);
    }

    /** All records with the key, in file order. */
    private List<Rec> all(String key) {
        asked.add(key);
        List<Rec> l = new ArrayList<>();
        for (Rec r : recs)
            if (r.f[0].equals(key))
                l.add(r);
        return l;
    }

    /** The one record with the key, or null if there is none. */
    private Rec opt(String key) throws IDMException {
        List<Rec> l = all(key);
        if (l.size() > 1)
            throw bad(l.get(1).line, "'" + key + "' given twice");
        return l.isEmpty() ? null : l.get(0);
    }

    private Rec one(String key) throws IDMException {
        Rec r = opt(key);
        if (r == null)
            throw bad(0, "'" + key + "' is missing");
        return r;
    }

    private Rec fields(Rec r, int n) throws IDMException {
        if (r.f.length - 1 != n)
            throw bad(r.line, "'" + r.f[0] + "' needs " + n + " value(s), has " + (r.f.length - 1));
        return r;
    }

    private double num(Rec r, int i) throws IDMException {
        try {
            return Double.parseDouble(r.f[i]);
        } catch (NumberFormatException e) {
            throw bad(r.line, "'" + r.f[i] + "' is not a number");
        }
    }

    private int integer(Rec r, int i) throws IDMException {
        try {
            return Integer.parseInt(r.f[i]);
        } catch (NumberFormatException e) {
            throw bad(r.line, "'" + r.f[i] + "' is not a whole number");
        }
    }

    /** Index of field i among the words (null entries never match). */
    private int code(Rec r, int i, String[] words) throws IDMException {
        for (int k = 0; k < words.length; k++)
            if (r.f[i].equals(words[k]))
                return k;
        throw bad(r.line, "'" + r.f[i] + "' is not one of " + String.join(", ",
                java.util.Arrays.stream(words).filter(w -> w != null).toArray(String[]::new)));
    }

    private String text(String key) throws IDMException {
        Rec r = fields(one(key), 1);
        if (r.f[1].length() == 0)
            throw bad(r.line, "'" + key + "' is empty");
        return r.f[1];
    }

    private double num(String key) throws IDMException {
        return num(fields(one(key), 1), 1);
    }

    private int integer(String key) throws IDMException {
        return integer(fields(one(key), 1), 1);
    }

    private boolean yesNo(String key) throws IDMException {
        return code(fields(one(key), 1), 1, new String[] { "no", "yes" }) == 1;
    }

    /** The names given after the key; none may be empty. */
    private String[] names(String key) throws IDMException {
        Rec r = one(key);
        if (r.f.length < 2)
            throw bad(r.line, "'" + key + "' names nothing");
        String[] n = new String[r.f.length - 1];
        for (int i = 0; i < n.length; i++)
            if ((n[i] = r.f[i + 1]).length() == 0)
                throw bad(r.line, "empty name in '" + key + "'");
        return n;
    }

    /** The numbers of the one record with the key (n of them, or any number >= 1 for n < 0), or null. */
    private double[] values(String key, int n, boolean required) throws IDMException {
        Rec r = required ? one(key) : opt(key);
        if (r == null)
            return null;
        if (n < 0 && r.f.length < 2)
            throw bad(r.line, "'" + key + "' has no values");
        fields(r, n < 0 ? r.f.length - 1 : n);
        double[] v = new double[r.f.length - 1];
        for (int i = 0; i < v.length; i++)
            v[i] = num(r, i + 1);
        return v;
    }

    /** A matrix given as one record per row, all with the key, or null if there are none. */
    private double[][] matrix(String key, int rows, int cols, boolean required) throws IDMException {
        List<Rec> l = all(key);
        if (l.isEmpty() && !required)
            return null;
        if (l.size() != rows)
            throw bad(l.isEmpty() ? 0 : l.get(0).line, "'" + key + "' needs " + rows + " row(s), has " + l.size());
        double[][] m = new double[rows][cols];
        for (int i = 0; i < rows; i++) {
            Rec r = fields(l.get(i), cols);
            for (int j = 0; j < cols; j++)
                m[i][j] = num(r, j + 1);
        }
        return m;
    }

    private int whole(double v, String key) throws IDMException {
        if (v != Math.rint(v))
            throw bad(0, "'" + key + "' holds whole numbers only");
        return (int) v;
    }

    /** The data table: 'columns' names the columns, each 'row' gives one value per column. A
     *  column is decimal when all its values are numbers or '?' (missing, kept as infinity, which
     *  the views skip), else a string column. */
    private IDMStatTable table() throws IDMException {
        String[] heads = names("columns");
        List<Rec> rows = all("row");
        for (Rec r : rows)
            fields(r, heads.length);
        IDMStatTable t = new IDMStatTable();
        t.setSize(heads.length);
        for (int j = 0; j < heads.length; j++) {
            boolean decimal = true;
            for (Rec r : rows)
                if (!r.f[j + 1].equals("?"))
                    try {
                        Double.parseDouble(r.f[j + 1]);
                    } catch (NumberFormatException e) {
                        decimal = false;
                    }
            t.setColumnHeading(j, heads[j]);
            if (decimal)
                t.setDecimalColumn(j);
            else
                t.setStringColumn(j);
            for (Rec r : rows)
                if (!decimal)
                    t.append(j, r.f[j + 1]);
                else if (r.f[j + 1].equals("?"))
                    t.append(j, Double.POSITIVE_INFINITY);
                else
                    t.append(j, num(r, j + 1));
        }
        return t;
    }

    // ---------------------------------------------------------------- filling the result objects

    /** Calls the method of the object with that name and number of parameters, private or not. */
    private static void call(Object o, String name, Object... args) throws IDMException {
        for (Method m : o.getClass().getDeclaredMethods())
            if (m.getName().equals(name) && m.getParameterCount() == args.length) {
                try {
                    m.setAccessible(true);
                    m.invoke(o, args);
                    return;
                } catch (ReflectiveOperationException e) {
                    throw new IDMException(IDMException.IDM_STATISTICS + "@" + BAD_FORMAT + "@"
                            + o.getClass().getName() + "." + name + ": " + e.getCause());
                }
            }
        throw new IDMException(IDMException.IDM_STATISTICS + "@" + BAD_FORMAT + "@No method "
                + o.getClass().getName() + "." + name);
    }

    /** Sets a field that the result class keeps for the loader and has no setter for. */
    private static void set(Object o, String name, Object value) throws IDMException {
        try {
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            f.set(o, value);
        } catch (ReflectiveOperationException e) {
            throw new IDMException(IDMException.IDM_STATISTICS + "@" + BAD_FORMAT + "@No field "
                    + o.getClass().getName() + "." + name);
        }
    }

    private void fill(Object result) throws IDMException {
        String want = result instanceof IDMStatCorrMatricesResult ? KINDS[1]
                : result instanceof IDMStatCrossCorrelationResult ? KINDS[2]
                : result instanceof IDMStatUnivariateCurveResult ? KINDS[3]
                : result instanceof IDMStatPrinComAnalysisResult ? KINDS[4]
                : result instanceof IDMStatFactorAnalysisResult ? KINDS[5] : KINDS[6];
        if (!want.equals(KINDS[type]))
            throw bad(recs.get(0).line, "holds a " + KINDS[type] + " result, not " + want);
        switch (type) {
        case 1: corrMatrices((IDMStatCorrMatricesResult) result); break;
        case 2: crossCorrelation((IDMStatCrossCorrelationResult) result); break;
        case 3: univariateCurve((IDMStatUnivariateCurveResult) result); break;
        case 4: prinComAnalysis((IDMStatPrinComAnalysisResult) result); break;
        case 5: factorAnalysis((IDMStatFactorAnalysisResult) result); break;
        default: linearRegression((IDMStatLinearRegressionResult) result); break;
        }
        for (Rec r : recs)
            if (!asked.contains(r.f[0]))
                throw bad(r.line, "unexpected record '" + r.f[0] + "' in a " + KINDS[type] + " result");
    }

    private void corrMatrices(IDMStatCorrMatricesResult res) throws IDMException {
        String[] vars = names("variables");
        int n = vars.length;
        double[][] c = matrix("correlation", n, n, false);
        if (c != null) {
            List<Rec> sig = all("significance");
            IDMStatCorrelationMatrix m = new IDMStatCorrelationMatrix(n, n, sig.size());
            for (int i = 0; i < n; i++) {
                call(m, "setVariableName", i, vars[i]);
                for (int j = 0; j < n; j++)
                    call(m, "setCoefficient", i, j, c[i][j]);
            }
            for (int k = 0; k < sig.size(); k++) {
                Rec r = fields(sig.get(k), 2);
                call(m, "setSigArrayLevel", k, num(r, 1));
                call(m, "setSigArrayValue", k, num(r, 2));
            }
            call(res, "setCorrelationMatrix", m);
        }
        double[][] v = matrix("covariance", n, n, false);
        if (v != null) {
            IDMStatCovarianceMatrix m = new IDMStatCovarianceMatrix(n, n);
            for (int i = 0; i < n; i++) {
                call(m, "setVariableName", i, vars[i]);
                for (int j = 0; j < n; j++)
                    call(m, "setCovariance", i, j, v[i][j]);
            }
            call(res, "setCovarianceMatrix", m);
        }
        double[][] rk = matrix("rank-correlation", n, n, false);
        if (rk != null) {
            IDMStatRankCorrelationMatrix m = new IDMStatRankCorrelationMatrix(n, n);
            double[][] obs = matrix("rank-observations", n, n, false);
            double[][] dof = matrix("rank-degrees-of-freedom", n, n, false);
            double[][] t = matrix("rank-students-t", n, n, false);
            double[][] p1 = matrix("rank-one-tail-probability", n, n, false);
            double[][] p2 = matrix("rank-two-tail-probability", n, n, false);
            for (int i = 0; i < n; i++) {
                call(m, "setVariableName", i, vars[i]);
                for (int j = 0; j < n; j++) {
                    call(m, "setRankCoefficient", i, j, rk[i][j]);
                    if (obs != null)
                        call(m, "setNbOfObservations", i, j, whole(obs[i][j], "rank-observations"));
                    if (dof != null)
                        call(m, "setDegreeOfFreedom", i, j, whole(dof[i][j], "rank-degrees-of-freedom"));
                    if (t != null)
                        call(m, "setStudentsStatistic", i, j, t[i][j]);
                    if (p1 != null)
                        call(m, "setOneTailProbability", i, j, p1[i][j]);
                    if (p2 != null)
                        call(m, "setTwoTailProbability", i, j, p2[i][j]);
                }
            }
            call(res, "setRankCorrelationMatrix", m);
        }
        if (c == null && v == null && rk == null)
            throw bad(0, "no correlation, covariance or rank-correlation matrix");
    }

    private void crossCorrelation(IDMStatCrossCorrelationResult res) throws IDMException {
        res.setVariable1Name(text("variable1"));
        res.setVariable2Name(text("variable2"));
        res.setNbOfObservations(integer("observations"));
        res.setMaximumLag(integer("maximum-lag"));
        res.setStandardError(num("standard-error"));
        List<Rec> lags = all("lag");
        if (lags.isEmpty())
            throw bad(0, "no 'lag' rows");
        res.setTableSize(lags.size());
        for (int i = 0; i < lags.size(); i++) {
            Rec r = fields(lags.get(i), 3);
            res.setTableMembers(i, integer(r, 1), num(r, 2), num(r, 3));
        }
    }

    private void univariateCurve(IDMStatUnivariateCurveResult res) throws IDMException {
        res.setVariableName(text("variable"));
        res.setCurveType(code(fields(one("curve-type"), 1), 1, new String[] { "linear", "exponential",
            "power", "hyperbola", "reciprocal", "rational", "polynomial" }));
        res.setCurveWithoutSeasonalTrends(yesNo("without-seasonal-trends") ? 1 : 0);
        res.setCorrelation(num("correlation"));
        res.setStandardDeviation(num("standard-deviation"));
        res.setSeasonalPeriods(integer("seasonal-periods"));
        res.setNumberOfForecastPeriods(integer("forecast-periods"));
        double[] e = values("equation", 4, true);
        res.setEquation(e[0], e[1], e[2], e[3]);
        double[] a = values("autocorrelation", -1, false);
        if (a != null) {
            res.setAutoCorrelationTable(a.length);
            for (int i = 0; i < a.length; i++)
                res.setAutoCorrelationCoefficient(i, a[i]);
        }
        call(res, "setStatTable", table());
    }

    private void prinComAnalysis(IDMStatPrinComAnalysisResult res) throws IDMException {
        String[] vars = names("variables");
        String[] comps = names("components");
        int nv = vars.length, np = comps.length;
        res.setSize(nv, np);
        res.setType(code(fields(one("matrix-type"), 1), 1, new String[] { "correlation", "covariance" }));
        double[][] m = matrix("matrix", nv, nv, true);
        double[][] ev = matrix("eigenvectors", nv, np, true);
        double[][] at = matrix("attributes", np, 4, true);
        for (int i = 0; i < nv; i++) {
            res.setVariableName(i, vars[i]);
            for (int j = 0; j < nv; j++)
                res.setMatrixOfVariables(i, j, m[i][j]);
            for (int j = 0; j < np; j++)
                res.setEigenVector(i, j, ev[i][j]);
        }
        for (int j = 0; j < np; j++) {
            res.setPrincipalName(j, comps[j]);
            res.setPrincipalAttributes(j, at[j][0], at[j][1], at[j][2], at[j][3]);
        }
    }

    private void factorAnalysis(IDMStatFactorAnalysisResult res) throws IDMException {
        String[] vars = names("variables");
        String[] facs = names("factors");
        int nv = vars.length, nf = facs.length;

        IDMStatFactorInputAnalysis in = new IDMStatFactorInputAnalysis(nv);
        in.setDiagonalChangeType(code(fields(one("diagonal"), 1), 1, new String[] { "none", "smc", "max-abs" }));
        double[][] c = matrix("input-correlation", nv, nv, true);
        double[] eig = values("input-eigenvalues", nv, true);
        for (int i = 0; i < nv; i++) {
            in.setVariableName(i, vars[i]);
            in.setEigenValue(i, eig[i]);
            for (int j = 0; j < nv; j++)
                in.setCorrelation(i, j, c[i][j]);
        }
        set(res, "inputAnalysis", in);

        IDMStatFactorStatistic st = new IDMStatFactorStatistic(nv, nf);
        double[][] pct = matrix("factor-percentages", nf, 2, true);
        double[][] vec = matrix("eigenvectors", nf, nv, true);
        double[][] load = matrix("loadings", nv, nf, true);
        double[] com = values("communalities", nv, true);
        IDMStatFactorRegression reg = new IDMStatFactorRegression(nv, nf);
        double[][] rc = matrix("regression", nv, nf, true);
        for (int j = 0; j < nf; j++) {
            st.setFactorName(j, facs[j]);
            reg.setFactorName(j, facs[j]);
            st.setPercentageOfFactor(j, pct[j][0], pct[j][1]);
            for (int i = 0; i < nv; i++)
                st.setEigenVectorOfFactor(j, i, vec[j][i]);
        }
        for (int i = 0; i < nv; i++) {
            st.setVariableName(i, vars[i]);
            reg.setVariableName(i, vars[i]);
            st.setCommunalityOfVariable(i, com[i]);
            for (int j = 0; j < nf; j++) {
                st.setFactorOfVariable(i, j, load[i][j]);
                reg.setRegressionCoefficient(i, j, rc[i][j]);
            }
        }
        set(res, "factorStatistic", st);
        set(res, "factorRegression", reg);

        Rec rot = opt("rotation");
        if (rot != null) {
            IDMStatFactorRotation ro = new IDMStatFactorRotation(nv, nf);
            ro.setRotationType(code(fields(rot, 1), 1, new String[] { "none", "varimax", "quartimax" }));
            double[][] rl = matrix("rotated-loadings", nv, nf, true);
            double[] var = values("rotated-variance", nf, true);
            double[][] rcom = matrix("rotated-communalities", nv, 3, true);
            double[] it = values("rotation-iterations", -1, true);
            for (int j = 0; j < nf; j++) {
                ro.setFactorName(j, facs[j]);
                ro.setPercentageOfVariance(j, var[j]);
            }
            for (int i = 0; i < nv; i++) {
                ro.setVariableName(i, vars[i]);
                ro.setCommunalityOfVariable(i, rcom[i][0], rcom[i][1], rcom[i][2]);
                for (int j = 0; j < nf; j++)
                    ro.setFactorOfVariable(i, j, rl[i][j]);
            }
            ro.setNbOfIterations(it.length);
            for (int k = 0; k < it.length; k++)
                ro.setIterationVariance(k, it[k]);
            set(res, "factorRotation", ro);
            set(res, "hasFactorRotation", true);
        }

        if (opt("structure-variables") != null) {
            String[] sv = names("structure-variables");
            int ns = sv.length;
            IDMStatFactorStructure fs = new IDMStatFactorStructure(ns);
            double[] sl = values("structure-loadings", ns, true);
            double[][] sc = matrix("structure-correlation", ns, ns, true);
            for (int i = 0; i < ns; i++) {
                fs.setRearrangedVariableName(i, sv[i]);
                fs.setRearrangedFactorOfVariable(i, sl[i]);
                for (int j = 0; j < ns; j++)
                    fs.setRearrangedCorrelationOfVariables(i, j, sc[i][j]);
            }
            set(res, "factorStructure", fs);
            set(res, "hasFactorStructure", true);
        }
    }

    private void linearRegression(IDMStatLinearRegressionResult res) throws IDMException {
        set(res, "ivDependentVarName", text("dependent"));
        set(res, "ivRSquared", num("r-squared"));
        set(res, "ivStdError", num("standard-error"));
        set(res, "ivConfLevel", num("confidence-level"));
        set(res, "ivThroughOrigin", yesNo("through-origin"));
        Rec dw = opt("durbin-watson");
        set(res, "pivDurbinWatson", dw == null ? new IdmDurbinWatson(0, 0.0)
                : new IdmDurbinWatson(integer(fields(dw, 2), 1), num(dw, 2)));

        List<Rec> ind = all("independent");
        IDMStatLinRegTable t = new IDMStatLinRegTable(ind.size());
        for (int i = 0; i < ind.size(); i++) {
            Rec r = fields(ind.get(i), 6);
            t.setIndependentVariableName(i, r.f[1]);
            call(t, "setRegressionCoefficient", i, num(r, 2));
            call(t, "setStdError", i, num(r, 3));
            call(t, "setBetaCoefficient", i, num(r, 4));
            call(t, "setFValue", i, num(r, 5));
            call(t, "setFProbability", i, num(r, 6));
        }
        double[] c = values("constant", 2, true);
        call(t, "setConstant", c[0], c[1]);
        call(res, "setLinRegTable", t);

        IDMStatLinRegANOVA a = new IDMStatLinRegANOVA();
        double[] rg = values("anova-regression", 5, true);
        double[] rs = values("anova-residual", 3, true);
        double[] tot = values("anova-total", 2, true);
        call(a, "setRegression", rg[0], rg[1], rg[2], rg[3], rg[4]);
        call(a, "setResidual", rs[0], rs[1], rs[2]);
        call(a, "setTotal", tot[0], tot[1]);
        call(res, "setLinRegANOVA", a);

        call(res, "setStatTable", table());
    }
}

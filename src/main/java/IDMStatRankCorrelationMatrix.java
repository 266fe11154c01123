/**
 * Matrix containing the rank coefficients
 * of a data table
 */
class IDMStatRankCorrelationMatrix {
    private int rows, columns;
    private String[] varNames;
    private IDMMatrix rankCoefficients;
    private int[][] nbObservations;
    private int[][] DOFreedom;
    private IDMMatrix studentStat;
    private IDMMatrix oneTailProb;
    private IDMMatrix twoTailProb;

    /**
     * constructor
     */
    IDMStatRankCorrelationMatrix(int r, int c) {
        rows = r;
        columns = c;
        varNames = new String[rows];
        rankCoefficients = new IDMMatrix(rows, columns);
        nbObservations = new int[rows][columns];
        DOFreedom = new int[rows][columns];
        studentStat = new IDMMatrix(rows, columns);
        oneTailProb = new IDMMatrix(rows, columns);
        twoTailProb = new IDMMatrix(rows, columns);
    }

    /**
     * returns the size of the correlation matrix
     */
    public void getSize(IdmStatInt iv_rows, IdmStatInt iv_cols) {
        // The results are returned through the two IdmStatInt holders instead of a return value.
        // Both holders must be non-null.
        iv_rows.ivValue = this.getRows();
        iv_cols.ivValue = this.getColumns();
    }

    /**
     * returns the number of rows associated with
     * the rank correlation matrix object
     */
    public int getRows() {
        return rows;
    }

    /**
     * returns the number of columns associated with
     * the rank correlation matrix object
     */
    public int getColumns() {
        return columns;
    }

    /**
     * sets the name of a variable
     */
    private void setVariableName(int i, String s) {
        // varNames has only `rows` entries, so valid values of i run from 0 to rows - 1, even when
        // columns is larger.
        varNames[i] = s;
    }

    /**
     * returns the name of a variable
     */
    public String getVariableName(int i) {
        return varNames[i];
    }

    /**
     * sets the rank correlation coefficient
     * of two variables given their indexes
     */
    private void setRankCoefficient(int row, int column, double coef) {
        // The setters are private: only the native result loader fills the cells (through
        // IDMStatCorrMatricesResult.load). Other callers get read access only.
        rankCoefficients.setValue(row, column, coef);
    }

    /**
     * returns the rank correlation coefficient
     * of two variables given their indexes
     */
    public double getRankCoefficient(int row, int column) {
        return rankCoefficients.getValue(row, column);
    }

    /**
     * sets the number of observations
     * corresponding to the rank correlation
     * coefficient stored in a cell
     */
    private void setNbOfObservations(int row, int column, int n) {
        nbObservations[row][column] = n;
    }

    /**
     * returns the number of observations
     * corresponding to the rank correlation
     * coefficient stored in a cell
     */
    public int getNbOfObservations(int row, int column) {
        return nbObservations[row][column];
    }

    /**
     * sets the degree of freedom
     * corresponding to the rank correlation
     * coefficient stored in a cell
     */
    private void setDegreeOfFreedom(int row, int column, int n) {
        // The degrees of freedom are kept as an int table next to the observation counts, one
        // value per cell.
        DOFreedom[row][column] = n;
    }

    /**
     * returns the degree of freedom
     * corresponding to the rank correlation
     * coefficient stored in a cell
     */
    public int getDegreeOfFreedom(int row, int column) {
        return DOFreedom[row][column];
    }

    /**
     * sets the Student's statistic
     * corresponding to the rank correlation
     * coefficient stored in a cell
     */
    private void setStudentsStatistic(int row, int column, double s) {
        studentStat.setValue(row, column, s);
    }

    /**
     * returns the Student's statistic
     * corresponding to the rank correlation
     * coefficient stored in a cell
     */
    public double getStudentsStatistic(int row, int column) {
        return studentStat.getValue(row, column);
    }

    /**
     * sets the one-tail Student's statistic probability
     * corresponding to the rank correlation
     * coefficient stored in a cell
     */
    private void setOneTailProbability(int row, int column, double p) {
        // The one-tail and two-tail probabilities are stored independently. Nothing here derives
        // one from the other.
        oneTailProb.setValue(row, column, p);
    }

    /**
     * returns the one-tail Student's statistic probability
     * corresponding to the rank correlation
     * coefficient stored in a cell
     */
    public double getOneTailProbability(int row, int column) {
        return oneTailProb.getValue(row, column);
    }

    /**
     * sets the two-tail Student's statistic probability
     * corresponding to the rank correlation
     * coefficient stored in a cell
     */
    private void setTwoTailProbability(int row, int column, double p) {
        twoTailProb.setValue(row, column, p);
    }

    /**
     * returns the two-tail Student's statistic probability
     * corresponding to the rank correlation
     * coefficient stored in a cell
     */
    public double getTwoTailProbability(int row, int column) {
        return twoTailProb.getValue(row, column);
    }

} // end of IDMStatRankCorrelationMatrix

/**
 * Holds the unrotated factor solution for a number of variables and factors fixed by the
 * constructor: names, a two-column table per factor with percent and cumulative values, an
 * eigenvector matrix, a variables by factors loading matrix and one communality per variable. With
 * 5 variables and 2 factors, the percentage table is 2 by 2, the eigenvector matrix 2 by 5, the
 * loading matrix 5 by 2, and the communality array has 5 entries. Positions are passed straight to
 * these arrays and matrices without checks.
 */
class IDMStatFactorStatistic {

    /*----> Konstruktoren & Destruktoren <----*/

    // Konstruktor
    IDMStatFactorStatistic(int inputRows, int inputColumns) {
        pivVarNames = new String[inputRows];
        pivFactNames = new String[inputColumns];
        pivFactPercentages = new IDMMatrix(inputColumns,
                IDM_FACFA_MAX_COLUMNS);
        // Eigenvectors are stored with one row per factor and one entry per variable, the
        // transpose of the loading matrix layout below.
        pivFactEigenVectors = new IDMMatrix(inputColumns, inputRows);
        pivVarFactors = new IDMMatrix(inputRows, inputColumns);
        pivVarCommunalities = new double[inputRows];
        maxVars = inputRows;
        maxFactors = inputColumns;
    }

    void setVariableName(int position, String inputData) {
        pivVarNames[position] = inputData;
    }

    void setFactorName(int position, String inputData) {
        pivFactNames[position] = inputData;
    }

    void setPercentageOfFactor(int position, double originalColumn,
            double finalColumn) {
        // originalColumn is stored in the percent column and finalColumn in the cumulative column
        // of the factor's row.
        pivFactPercentages.setValue(position,
                IDM_FACFA_PERCENT_COLUMN, originalColumn);
        pivFactPercentages.setValue(position,
                IDM_FACFA_CUMMULATIVE_COLUMN, finalColumn);
    }

    void setEigenVectorOfFactor(int pos1, int pos2, double inputData) {
        pivFactEigenVectors.setValue(pos1, pos2, inputData);
    }

    void setFactorOfVariable(int pos1, int pos2, double inputData) {
        pivVarFactors.setValue(pos1, pos2, inputData);
    }

    void setCommunalityOfVariable(int position, double inputData) {
        pivVarCommunalities[position] = inputData;
    }

    void getSize(IdmStatInt columns, IdmStatInt rows) {
        // columns receives the variable count and rows the factor count.
        columns.ivValue = maxVars;
        rows.ivValue = maxFactors;
    }

    String getVariableName(int position) {
        return pivVarNames[position];
    }

    String getFactorName(int position) {
        return pivFactNames[position];
    }

    void getPercentageOfFactor(int position,
            IdmStatDouble originalColumn, IdmStatDouble finalColumn) {
        originalColumn.ivValue = pivFactPercentages.getValue(position,
                IDM_FACFA_PERCENT_COLUMN);
        finalColumn.ivValue = pivFactPercentages.getValue(position,
                IDM_FACFA_CUMMULATIVE_COLUMN);
    }

    double getEigenVectorOfFactor(int pos1, int pos2) {
        return pivFactEigenVectors.getValue(pos1, pos2);
    }

    double getFactorOfVariable(int pos1, int pos2) {
        return pivVarFactors.getValue(pos1, pos2);
    }

    double getCommunalityOfVariable(int position) {
        return pivVarCommunalities[position];
    }

    /******************/
    /* Static Finals  */
    /******************/

    // Column Variables
    static final int IDM_FACFA_PERCENT_COLUMN = 0;
    static final int IDM_FACFA_CUMMULATIVE_COLUMN = 1;
    static final int IDM_FACFA_MAX_COLUMNS = 2;

    private String pivVarNames[];
    private String pivFactNames[];

    /*---> private; protected Attributes <---*/
    private IDMMatrix pivFactPercentages;
    private IDMMatrix pivFactEigenVectors;
    private double[] pivVarCommunalities;
    private IDMMatrix pivVarFactors;

    private int maxVars;
    private int maxFactors;
}

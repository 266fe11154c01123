/**
 * Stores factor regression coefficients in a matrix with one row per variable and one column per
 * factor, together with the names of both. For example, 4 variables and 2 factors give a 4 by 2
 * matrix, and getSize then reports 4 through columns and 2 through rows.
 */
class IDMStatFactorRegression {
    /*----> Konstruktoren & Destruktoren <----*/

    // Konstruktor
    IDMStatFactorRegression(int inputRows, int inputColumns) {
        pivVarNames = new String[inputRows];
        pivFactNames = new String[inputColumns];
        pivRegMatrix = new IDMMatrix(inputRows, inputColumns);
        maxVars = inputRows;
        maxFactors = inputColumns;
    }

    void setVariableName(int position, String inputData) {
        pivVarNames[position] = inputData;
    }

    void setFactorName(int position, String inputData) {
        pivFactNames[position] = inputData;
    }

    void setRegressionCoefficient(int column, int row, double inputData) {
        // The argument called column is passed as the first matrix index, so it ranges over
        // variables, and row ranges over factors.
        pivRegMatrix.setValue(column, row, inputData);
    }

    void getSize(IdmStatInt columns, IdmStatInt rows) {
        if (pivVarNames == null) {
            columns.ivValue = 0;
            rows.ivValue = 0;
        }

        columns.ivValue = maxVars;
        rows.ivValue = maxFactors;
    }

    String getVariableName(int position) {
        return pivVarNames[position];
    }

    String getFactorName(int position) {
        return pivFactNames[position];
    }

    double getRegressionCoefficient(int column, int row) {
        return pivRegMatrix.getValue(column, row);
    }

    /******************/
    /* Attributes     */
    /******************/
    private String pivVarNames[];
    private String pivFactNames[];
    private IDMMatrix pivRegMatrix;
    private int maxVars;
    private int maxFactors;
}

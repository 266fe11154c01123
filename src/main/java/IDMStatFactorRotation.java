/**
 * Holds the rotation step of a factor analysis for a number of variables and factors fixed by the
 * constructor: names, a variables by factors loading matrix, a variance percentage per factor, a
 * three-column communality table per variable and a list of per-iteration variances. The rotation
 * type starts as IDM_NO_ROTATE. The iteration list has no storage until setNbOfIterations is
 * called, so setIterationVariance, getIterationVariance and getNbOfIterations need that call
 * first.
 */
class IDMStatFactorRotation {
    /******************/
    /* Static Finals  */
    /******************/

    // Column Variables
    static final int IDM_FACRO_ORIGINAL_COLUMN = 0;
    static final int IDM_FACRO_FINAL_COLUMN = 1;
    static final int IDM_FACRO_DIFFERENCE_COLUMN = 2;
    static final int IDM_FACRO_MAX_COLUMNS = 3;

    // Rotation Types
    static final int IDM_NO_ROTATE = 0;
    static final int IDM_VRM_ROTATE = 1;
    static final int IDM_QRM_ROTATE = 2;

    /******************/
    /* Attributes     */
    /******************/
    private String pivVarNames[];
    private String pivFactNames[];

    private IDMMatrix pivVarFactors;
    private IDMMatrix pivVarCommunalities;

    private int ivRotationType;

    // sized by setNbOfIterations
    private double pivIterations[];

    private double pivVariancePercentages[];

    private int maxVars;
    private int maxFactors;

    /*----> Konstruktoren & Destruktoren <----*/

    // Konstruktor
    IDMStatFactorRotation(int inputRows, int inputColumns) {
        pivVarNames = new String[inputRows];
        pivFactNames = new String[inputColumns];

        pivVariancePercentages = new double[inputColumns];

        pivVarFactors = new IDMMatrix(inputRows, inputColumns);
        // Each variable row gets IDM_FACRO_MAX_COLUMNS columns regardless of the factor count, so
        // 6 variables give a 6 by 3 table.
        pivVarCommunalities = new IDMMatrix(inputRows,
                IDM_FACRO_MAX_COLUMNS);

        maxVars = inputRows;
        maxFactors = inputColumns;
        ivRotationType = IDM_NO_ROTATE;
    }

    void setRotationType(int rotationType) {
        // Codes other than the three IDM_*_ROTATE values print a message and keep the current
        // type.
        switch (rotationType) {
        case IDM_NO_ROTATE:
        case IDM_VRM_ROTATE:
        case IDM_QRM_ROTATE:
            ivRotationType = rotationType;
            break;
        default:
            System.out.println("wrong rotation-type");
            break;

        }

    }

    void setVariableName(int position, String inputData) {
        pivVarNames[position] = inputData;
    }

    void setFactorName(int position, String inputData) {
        pivFactNames[position] = inputData;
    }

    void setPercentageOfVariance(int position, double inputData) {
        pivVariancePercentages[position] = inputData;
    }

    void setFactorOfVariable(int pos1, int pos2, double inputData) {
        pivVarFactors.setValue(pos1, pos2, inputData);
    }

    void setCommunalityOfVariable(int pos1,
            double originalColumn, double finalColumn,
            double differenceColumn) {
        // One call fills a whole communality row: the original, final and difference values go
        // into columns 0, 1 and 2.
        pivVarCommunalities.setValue(pos1, IDM_FACRO_ORIGINAL_COLUMN,
                originalColumn);
        pivVarCommunalities.setValue(pos1, IDM_FACRO_FINAL_COLUMN,
                finalColumn);
        pivVarCommunalities.setValue(pos1,
                IDM_FACRO_DIFFERENCE_COLUMN, differenceColumn);
    }

    void setNbOfIterations(int maxIterations) {
        // Each call allocates a new array and drops any values set before; after
        // setNbOfIterations(10), positions 0 to 9 are valid and getNbOfIterations returns 10.
        pivIterations = new double[maxIterations];
    }

    void setIterationVariance(int position, double inputData) {
        pivIterations[position] = inputData;
    }

    void getSize(IdmStatInt columns, IdmStatInt rows) {
        if (pivVarNames == null) {
            columns.ivValue = 0;
            rows.ivValue = 0;
        }

        // After these lines columns holds the variable count and rows the factor count, for
        // example 6 and 2 for a 6 by 2 loading matrix.
        columns.ivValue = maxVars;
        rows.ivValue = maxFactors;

    }

    int getRotationType() {
        return ivRotationType;
    }

    String getVariableName(int position) {
        return pivVarNames[position];
    }

    String getFactorName(int position) {
        return pivFactNames[position];
    }

    double getPercentageOfVariance(int position) {
        return pivVariancePercentages[position];
    }

    double getFactorOfVariance(int position) {
        // Reads the same per-factor variance percentage as getPercentageOfVariance.
        return pivVariancePercentages[position];
    }

    double getFactorOfVariable(int pos1, int pos2) {
        return pivVarFactors.getValue(pos1, pos2);
    }

    void getCommunalityOfVariable(int position,
            IdmStatDouble originalColumn, IdmStatDouble finalColumn,
            IdmStatDouble differenceColumn) {

        // Results are written into the three holder objects, so all three must be non-null.
        originalColumn.ivValue = pivVarCommunalities.getValue(
                position, IDM_FACRO_ORIGINAL_COLUMN);
        finalColumn.ivValue = pivVarCommunalities.getValue(position,
                IDM_FACRO_FINAL_COLUMN);
        differenceColumn.ivValue = pivVarCommunalities.getValue(
                position, IDM_FACRO_DIFFERENCE_COLUMN);
    }

    int getNbOfIterations() {
        return pivIterations.length;
    }

    double getIterationVariance(int position) {
        return pivIterations[position];
    }

}

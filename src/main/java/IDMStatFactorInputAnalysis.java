/**
 * Buffers the input side of a factor analysis for a fixed number of variables: names, eigenvalues
 * and a square correlation matrix, all sized by the constructor argument, plus a code for how the
 * matrix diagonal is changed. Setters and getters index these buffers directly, so positions must
 * lie between 0 and that size minus one.
 */
class IDMStatFactorInputAnalysis {
    static final int IDM_NO_CHANGE_DIAGONAL = 0;
    static final int IDM_SMC_DIAGONAL = 1;
    static final int IDM_MAR_DIAGONAL = 2;

    /******************/
    /* Attributes     */
    /******************/

    // Attributes
    private String pivVarNames[];
    private double pivEigenValues[];
    private IDMMatrix pivCorrelations;
    private int maxSize;
    private int ivDiagonalChangeType;

    /*----> Konstruktoren & Destruktoren <----*/

    // Konstruktor
    IDMStatFactorInputAnalysis(int dataSize) {
        pivEigenValues = new double[dataSize];
        pivVarNames = new String[dataSize];
        pivCorrelations = new IDMMatrix(dataSize, dataSize);
        maxSize = dataSize;
    }

    void setDiagonalChangeType(int diagonalChangeType) {
        // Only the three IDM_*_DIAGONAL codes are stored; any other value prints a message and
        // keeps the previous type, which starts as 0, IDM_NO_CHANGE_DIAGONAL. For example, passing
        // 5 leaves the type unchanged.
        switch (diagonalChangeType) {
        case IDM_NO_CHANGE_DIAGONAL:
        case IDM_SMC_DIAGONAL:
        case IDM_MAR_DIAGONAL:
            ivDiagonalChangeType = diagonalChangeType;
            break;
        default:
            System.out.println("wrong diagonalChangeType");
            break;

        }

    }

    void setVariableName(int position, String inputData) {
        pivVarNames[position] = inputData;
    }

    void setEigenValue(int position, double inputData) {
        pivEigenValues[position] = inputData;
    }

    void setCorrelation(int pos1, int pos2, double inputData) {
        pivCorrelations.setValue(pos1, pos2, inputData);
    }

    int getDiagonalChangeType() {
        return ivDiagonalChangeType;
    }

    String getVariableName(int position) {
        return pivVarNames[position];
    }

    double getEigenValue(int position) {
        return pivEigenValues[position];
    }

    double getCorrelation(int pos1, int pos2) {
        return pivCorrelations.getValue(pos1, pos2);
    }

    // Nur für den zugriff auf die BufferGröße
    int getSize() {
        if (pivVarNames == null) {
            maxSize = 0;
        }

        return maxSize;
    }
}

/**
 * Holds, for a fixed number of variables, each variable's name, its factor loading and a square
 * matrix of pairwise correlations, all reached by the same position index. Callers fill the slots
 * through the setters and read them back through the getters; nothing is computed here.
 */
class IDMStatFactorStructure {
    private String[] pivSortedVarNames;
    private double[] pivSortedVarFactorLoading;
    private IDMMatrix pivSortedVarCorrMatrix;
    private int maxVars;

    /**********************************************************************/
    /* constructor                                                        */
    /**********************************************************************/
    IDMStatFactorStructure(int size) {
        // All three stores get the same size, so one index addresses the same variable in each;
        // slots never set stay null for names and 0.0 for loadings.
        pivSortedVarNames = new String[size];
        pivSortedVarFactorLoading = new double[size];
        pivSortedVarCorrMatrix = new IDMMatrix(size, size);
        maxVars = size;
    }

    /**********************************************************************/
    /* set values for variables                                           */
    /**********************************************************************/
    void setRearrangedVariableName(int i, String name) {
        // An index outside 0 to size-1 throws ArrayIndexOutOfBoundsException; an existing name at
        // that index is overwritten.
        pivSortedVarNames[i] = name;
    }

    void setRearrangedFactorOfVariable(int i, double factor) {
        pivSortedVarFactorLoading[i] = factor;
    }

    void setRearrangedCorrelationOfVariables(int i, int j, double corr) {
        pivSortedVarCorrMatrix.setValue(i, j, corr);
    }

    /**********************************************************************/
    /* get values for variables                                           */
    /**********************************************************************/
    int getSize() {
        // Returns the capacity fixed at construction, not how many slots have been filled.
        return maxVars;
    }

    String getRearrangedVariableName(int indexSortedVariable) {
        return pivSortedVarNames[indexSortedVariable];
    }

    double getRearrangedFactorOfVariable(int i) {
        return pivSortedVarFactorLoading[i];
    }

    double getRearrangedCorrelationOfVariables(int i, int j) {
        return pivSortedVarCorrMatrix.getValue(i, j);
    }
}

/** class for loading the IDRW file of a Correlation Matrices */
class IDMStatCorrMatricesResult {
    /**
     * field for storing file name of a Correlation Matrices (IDRW)
     */
    private String resultFile;

    /*
     * correlation matrix
     */
    private IDMStatCorrelationMatrix correlationMatrix;

    /*
     * covariance matrix
     */
    private IDMStatCovarianceMatrix covarianceMatrix;

    /*
     * rank correlation matrix
     */
    private IDMStatRankCorrelationMatrix rankCorrelationMatrix;


    /**
     * loads the native library, reporting a failure instead of aborting
     */
    static {
	try {
	    // The library is shared with the other result classes; a failure here only surfaces later,
	    // when cppLoad is first called and throws UnsatisfiedLinkError.
	    System.loadLibrary("idmstv");
	} catch (UnsatisfiedLinkError e) {
	    // Loading goes on after this message so the class still initialises; nothing is thrown
	    // from the static block.
	    System.out.println("Library load failure!");
	}
    }

    /**
     * Constructor
     *
     * @param resultFile  specifies file name with Correlation Matrices results
     *                    (*.IDRW)
     */
    IDMStatCorrMatricesResult(String resultFile) {
	// Only the name is kept; no file is opened until load() is called.
	this.resultFile = resultFile;
    }

    /**
     * cppLoad
     *
     * Native declaration for a generic load function implemented in C++.
     * @param resultFile : file name with correlation matrices results (*.IDRW)
     */
    private native void cppLoad(String resultFile) throws IDMException;

    /**
     * load
     *
     * Load method for loading results of Correlation Matrices.
     *
     * @exception IDMException
     */
    public void load() throws IDMException {
	// The matrices are filled in only by this native call; before it, or if it fails, all three
	// stay null and the exists methods report false.
	cppLoad(resultFile);
    }

    /**
     * setCorrelationMatrix
     *
     * Sets the correlation matrix.
     *
     * @param correlationMatrix  correlation matrix
     */
    private void setCorrelationMatrix(IDMStatCorrelationMatrix correlationMatrix) {
	// Private setters have no Java caller, so the native loader is their only user; renaming them
	// would cut it off.
	this.correlationMatrix = correlationMatrix;
    }

    /**
     * getCorrelationMatrix
     *
     * Gets the correlation matrix.
     *
     * @return  the correlation matrix
     */
    public IDMStatCorrelationMatrix getCorrelationMatrix() {
	return correlationMatrix;
    }

    /**
     * setCovarianceMatrix
     *
     * Sets the covariance matrix.
     *
     * @param covarianceMatrix  covariance matrix
     */
    private void setCovarianceMatrix(IDMStatCovarianceMatrix covarianceMatrix) {
	this.covarianceMatrix = covarianceMatrix;
    }

    /**
     * getCovarianceMatrix
     *
     * Gets the covariance matrix.
     *
     * @return  the covariance matrix
     */
    public IDMStatCovarianceMatrix getCovarianceMatrix() {
	return covarianceMatrix;
    }

    /**
     * setRankCorrelationMatrix
     *
     * Sets the rank correlation matrix.
     *
     * @param rankCorrelationMatrix  rank correlation matrix
     */
    private void setRankCorrelationMatrix(IDMStatRankCorrelationMatrix rankCorrelationMatrix) {
	this.rankCorrelationMatrix = rankCorrelationMatrix;
    }

    /**
     * getRankCorrelationMatrix
     *
     * Gets the rank correlation matrix.
     *
     * @return  the rank correlation matrix
     */
    public IDMStatRankCorrelationMatrix getRankCorrelationMatrix() {
	return rankCorrelationMatrix;
    }

    /**
     * existsCorrelationMatrix
     *
     * Checks if the correlation matrix exists.
     *
     * @return  true if the correlation matrix exists, else false
     */
    boolean existsCorrelationMatrix() {
	// A matrix counts as present only once the loader has set it; the view uses this to decide
	// which menu items and listeners exist.
	if (correlationMatrix != null)
	    return true;
	else
	    return false;
    }

    /**
     * existsCovarianceMatrix
     *
     * Checks if the covariance matrix exists.
     *
     * @return  true if the covariance matrix exists, else false
     */
    boolean existsCovarianceMatrix() {
	if (covarianceMatrix != null)
	    return true;
	else
	    return false;
    }

    /**
     * existsRankCorrelationMatrix
     *
     * Checks if the rank correlation matrix exists.
     *
     * @return  true if the rank correlation matrix exists, else false
     */
    boolean existsRankCorrelationMatrix() {
	if (rankCorrelationMatrix != null)
	    return true;
	else
	    return false;
    }
}

/**
 * class for handling the cross correlation results table
 */
class IDMStatCrossCorrelationResult {

	
	/**
	 * Column indices of one table row: lag, left correlation and right correlation;
	 * IDM_CROT_MAX_COLUMNS is their count.
	 */
	static final int IDM_CROT_LAG_COLUMN = 0;
	static final int IDM_CROT_LCORR_COLUMN = 1;
	static final int IDM_CROT_RCORR_COLUMN = 2;
	
	static final int IDM_CROT_MAX_COLUMNS = 3;
	
	/**
	 * Null until setTableSize runs; getTableSize reports 0 rows in that state.
	 */
	private IDMMatrix pivCrossCorrTable;

	private String ivVarName1;
	private String ivVarName2;

	private int ivNbObservations;
	private int ivMaxLag;

	private double ivStdError;
	
	private String resultFileName;
	private int maxRows;

	static {
		// Load the native library, reporting a failure instead of aborting
		try {
			// Runs once when the class is initialized; a failed load only prints a message, so the
			// error surfaces later as an UnsatisfiedLinkError when cppLoad is called.
			System.loadLibrary("idmstv");
		} catch (UnsatisfiedLinkError e) {
			System.out.println("Library load failure!");
		}
	}

	/**
	 * Constructor.
	 *
	 * @param resultFileName  The file name with the result
	 *
	 * @exception IDMException
	 */
	IDMStatCrossCorrelationResult(String resultFileName) 
	throws IDMException {
		
		this.resultFileName = resultFileName;
	}
	
	/*
	* cppLoad
	*
	* Native declaration for a generic load function implemented in C++.
	* @param resultFileName : file name with cross correlation results
   */
	public native void	cppLoad(String resultFileName);
	
	public void load() throws IDMException {
		// The Java side only passes the file name on to the native loader.
		cppLoad(resultFileName);
			
	}

	void setTableSize(int rows) {
		// Replaces any earlier table; must be called before setTableMembers or getTableMembers,
		// which dereference the table.
		pivCrossCorrTable = new IDMMatrix(rows, IDM_CROT_MAX_COLUMNS);
		maxRows = rows;
	}

	void setTableMembers(int row, int lag, double left, double right) {
		
		// The integer lag is stored as a double in column 0 next to the two correlations.
		pivCrossCorrTable.setValue(row,IDM_CROT_LAG_COLUMN, lag);
		pivCrossCorrTable.setValue(row, IDM_CROT_LCORR_COLUMN, left);
		pivCrossCorrTable.setValue(row, IDM_CROT_RCORR_COLUMN, right);
	}

	void setVariable1Name(String ivVarName1) {
		this.ivVarName1 = ivVarName1;
	}

	void setVariable2Name(String ivVarName2) {
		this.ivVarName2 = ivVarName2;
	}

	void setNbOfObservations(int ivNbObservations) {
		this.ivNbObservations = ivNbObservations;
	}

	void setMaximumLag(int ivMaxLag) {
		this.ivMaxLag = ivMaxLag;
	}

	void setStandardError(double ivStdError) {
		this.ivStdError = ivStdError;
	}

	int getTableSize() {
		
		if (pivCrossCorrTable !=null)
			return maxRows;
		else
			return 0;
	}

	void getTableMembers(int row, IdmStatInt lag, IdmStatDouble left, IdmStatDouble right) {
		
		// The lag is cast back from double to int, so a stored -3.0 returns -3; all three values
		// go out through the holder objects.
		lag.ivValue = (int) pivCrossCorrTable.getValue(row,IDM_CROT_LAG_COLUMN);
		left.ivValue = pivCrossCorrTable.getValue(row,IDM_CROT_LCORR_COLUMN);
		right.ivValue = pivCrossCorrTable.getValue(row,IDM_CROT_RCORR_COLUMN);
		
	}

	String getVariable1Name() {
		return ivVarName1;
	}

	String getVariable2Name() {
		return ivVarName2;
	}

	int getNbOfObservations() {
		return ivNbObservations;
	}

	int getMaximumLag() {
		return ivMaxLag;
	}

	double getStandardError() {
		return ivStdError;
	}
}

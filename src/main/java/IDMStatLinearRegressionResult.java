/**
 * Holds a regression result that is loaded from a file through native methods. Fields the Java
 * code never assigns keep their defaults until the native load fills them.
 */
class IDMStatLinearRegressionResult {

	// name of the multiple linear regression result file
	private String resultFileName;

	// table with the independent variables values
	private IDMStatLinRegTable pivLinRegTable;

	// anova
	private IDMStatLinRegANOVA pivLinRegANOVA;

	// output variables
	private String ivDependentVarName;
	private double ivRSquared;
	private double ivStdError;
	
	private IdmDurbinWatson pivDurbinWatson;
	
	private double ivConfLevel;

	// references the StatTable with the statistical calculations
	private IDMStatTable pivStatTable;

	private boolean ivThroughOrigin;
	
	// load up a native library
	static {
		// A load failure is only printed. Each later native call then throws UnsatisfiedLinkError.
		try {
			System.loadLibrary("idmstv");
		} catch (UnsatisfiedLinkError ule) {
			System.out.println("Library load failure!");
		}
	};

	// constructor with the file name
	IDMStatLinearRegressionResult(String theFileName) {
		resultFileName = theFileName;
	}

	// loads the file into memory
	private native void cppLoad( String theFileName )
		throws IDMException;
	public void load()
		throws IDMException
	{
		// Loads from the file name given at construction.
		this.cppLoad(resultFileName);
	}

	// saves the result file under a new name
	public native void saveAs( String theFileName,
							   String theNewFileName );
	public void save(String theFileName) 
		throws IDMException
	{
		// The current file name is passed as the source and the argument as the target.
		this.saveAs(resultFileName, theFileName);
	}

	// delivers the standard multiple linear regression
	// table
	public IDMStatLinRegTable getLinRegTable() {
		return pivLinRegTable;
	}
	// sets the standard multiple linear regression
	// table
	private void setLinRegTable(IDMStatLinRegTable theLinRegTable) {
		pivLinRegTable = theLinRegTable;
	}
	
	public IDMStatLinRegANOVA getLinRegANOVA() {
		return pivLinRegANOVA;
	}
   	private void setLinRegANOVA(IDMStatLinRegANOVA theLinRegANOVA) {
		pivLinRegANOVA = theLinRegANOVA; 
	}

	public String getDependentVariableName() {
		return ivDependentVarName;
	}
	
	public double getRSquared() {
		return ivRSquared;
	}
	
	public double getStandardError() {
		return ivStdError;
	}

	// retrieval of the Durbin-Watson lag and the Durbin-Watson probability
	public IdmDurbinWatson getDurbinWatsonProbability() {
		return pivDurbinWatson;
	}
	public void getDurbinWatsonProbability(IdmStatInt durbinWatsonLagTemp,
						    			   IdmStatDouble durbinWatsonProbabilityTemp) {
		// Throws NullPointerException before a result with Durbin-Watson data has been loaded.
		durbinWatsonLagTemp.ivValue         = pivDurbinWatson.lag;
		durbinWatsonProbabilityTemp.ivValue = pivDurbinWatson.prob;
	}

	// retrieval of the used confidence level
	public double getConfidenceLevel() {
		return ivConfLevel;
	}
	
	// returns the statTable with the underlying data and calculations
	public IDMStatTable getStatTable() {
		return pivStatTable;
	}
	private void setStatTable(IDMStatTable theStatTable) {
		pivStatTable = theStatTable;
	}
	
	public boolean getThroughOrigin() {
		return ivThroughOrigin;
	}
}

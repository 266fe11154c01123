/**
 * Stores the per-variable results of a linear regression in five parallel double arrays plus a
 * name array, all indexed by the same variable index. The intercept is kept apart as a Constant
 * pair of coefficient and standard error. The setters are private, so callers outside the class
 * only read. The two-argument getConstant reads the fields of the stored Constant, so it needs a
 * constant to have been set first.
 */
class IDMStatLinRegTable {

	// independent variable names and the respective results
	private String[] independentVarName;
	private double[] regressionCoefficient;
	private double[] stdError;
	private double[] betaCoefficient;
	private double[] fValue;
	private double[] fProbability;
	
	// regression coefficient and standard error of the constant
	class Constant {
		public double regressionCoefficient;
		public double stdError;
		Constant(double theRegressionCoefficient, double theStdError) {
			regressionCoefficient = theRegressionCoefficient;
			stdError = theStdError;
		}

		/**
		 * Appends both values after Object's default text, e.g. coefficient 1.5 and error 0.2 give
		 * "...\n       regCoeff <1.5>\n       stdError <0.2>\n".
		 */
		public String toString() {
		   String theString = super.toString();
			theString += "\n       regCoeff <";
			theString += regressionCoefficient;
			theString += ">\n";
			theString += "       stdError <";
			theString += stdError;
			theString += ">\n";
			return theString;
		}
	}
	
	private Constant constant;

	/**
	 * Every array gets length numVariables, which getSize reports; an index outside
	 * 0..numVariables-1 throws ArrayIndexOutOfBoundsException.
	 */
	IDMStatLinRegTable(int numVariables) {
		independentVarName = new String[numVariables];
		regressionCoefficient = new double[numVariables];
		stdError = new double[numVariables];
		betaCoefficient = new double[numVariables];
		fValue = new double[numVariables];
		fProbability = new double[numVariables];
	}

	// setting an independent variable name
	void setIndependentVariableName(int theIdx, String theName) {
		independentVarName[theIdx] = theName;		
	}
	
	// returns a single independent name
	String getIndependentVariableName(int theIdx) {
		return independentVarName[theIdx];		
	}

	// returns the size of the linear regression table
	int getSize() {
		return independentVarName.length;
	}

	double getRegressionCoefficient(int theIdx) {
		return regressionCoefficient[theIdx];		
	}
	double getStdError(int theIdx) {
		return stdError[theIdx];
	}
	double getBetaCoefficient(int theIdx) {
		return betaCoefficient[theIdx];
	}
	double getFValue(int theIdx) {
		return fValue[theIdx];
	}
	double getFProbability(int theIdx) {
		return fProbability[theIdx];
	}
	
	private void setRegressionCoefficient(int theIdx ,double theValue){
		regressionCoefficient[theIdx] = theValue;
	}

	private void setStdError(int theIdx ,double theValue){
		stdError[theIdx] = theValue;
	}

	private void setBetaCoefficient(int theIdx ,double theValue){
		betaCoefficient[theIdx] = theValue;
	}

	private void setFValue(int theIdx ,double theValue){
		fValue[theIdx] = theValue;
	}

	private void setFProbability(int theIdx ,double theValue){
		fProbability[theIdx] = theValue;
	}

	Constant getConstant() {
		return this.constant;
	}
	/**
	 * Copies the intercept values into the caller's holder objects, which serve as out-parameters.
	 */
	void getConstant(IdmStatDouble regCoeff, IdmStatDouble stdErr) {
		regCoeff.ivValue = getConstant().regressionCoefficient;
		stdErr.ivValue   = getConstant().stdError;
	}
	private void setConstant(Constant theConstant) {
		constant = theConstant;
	}
	/**
	 * Replaces any earlier constant with a new pair.
	 */
	private void setConstant(double theRegCoeff, double theStdErr) {
		constant = new Constant(theRegCoeff,theStdErr);
	}
}

/**
 * Declares the result-type codes 0 to 6 that main compares with the native getResultType result,
 * and loads the idmstv library at class initialisation, printing a message if loading fails.
 */
class IDMStatisticsResult
{
	public static native int getResultType(String pathToFile); 

	public final static int IDM_NO_STATISTIC_RESULT		 =  0;
	public final static int IDM_CORR_MATRICES_RESULT	 =  1;
	public final static int IDM_CROSS_CORRELATION_RESULT =  2;
	public final static int IDM_UNIVARIATE_CURVE_RESULT	 =  3;
	public final static int IDM_PRIN_COM_ANALYSIS_RESULT =  4;
	public final static int IDM_FACTOR_ANALYSIS_RESULT	 =  5;
	public final static int IDM_LINEAR_REGRESSION_RESULT =  6;

	static
	{
		try {
			System.out.println("");
			System.loadLibrary("idmstv");  
		}
		catch (UnsatisfiedLinkError e) {
			System.out.println("Library load failure!");
		}
	}
}

/**
 * This class defines flags for graph types
 */

public class IDMStatChartType {
	
	/** Data Quality Graph */
	public static final int QUALITY = 0;
	/** Residual Graph */
	public static final int RESIDUAL = 1;
	/** Fitting Graph */
	public static final int FITTING = 2;
	/** Time Series Graph */
	public static final int TIMESERIES = 3;
	
}

/*
 * Holds the results of a univariate curve fit: four equation coefficients, the curve type,
 * correlation, standard deviation, seasonal and forecast period counts and an optional
 * autocorrelation series. The native library is loaded once when the class initialises, and load
 * and save hand the file name given to the constructor to native methods. Values are set and read
 * through paired package-private accessors. The autocorrelation array must be sized with
 * setAutoCorrelationTable before coefficients are stored or read.
 */
import java.lang.reflect.Array;

/**
 * Handles the detailed results of the curve fitting analysis.
 *
 * NOTE : The corresponding native library is <i>idmstv</i>
 * NOTE2: All indices via getX()/setX() are 0-based.
 */
class IDMStatUnivariateCurveResult
{
  // Coefficients of the curve equation
  static final int IDM_UNIE_ACOEFF_INDEX = 0;
  /**
   * Positions within pivEquation; IDM_UNIE_MAX_SIZE is its length.
   */
  static final int IDM_UNIE_BCOEFF_INDEX = 1;
  static final int IDM_UNIE_CCOEFF_INDEX = 2;
  static final int IDM_UNIE_DCOEFF_INDEX = 3;
  static final int IDM_UNIE_MAX_SIZE = 4;

  // Constants for Curve-Type Parameter
  static final int IDM_CURVE_LINEAR = 0;
  /**
   * Codes accepted by setCurveType; any value outside 0 to 6 is rejected.
   */
  static final int IDM_CURVE_EXPONENTIAL = 1;
  static final int IDM_CURVE_POWER = 2;
  static final int IDM_CURVE_HYPERBOLA = 3;
  static final int IDM_CURVE_RECIPROCAL = 4;
  static final int IDM_CURVE_RATIONAL = 5;
  static final int IDM_CURVE_BESTFIT = 6;

  //------------- Private Members
  private double pivEquation[]; //Equation[ACoeff,BCoeff,CCoeff,DCoeff]
  private double pivAutoCorrelation[];
  private IDMStatTable pivStatTable;

  private String ivVarName;
  private double ivCorrelation;
  private double ivStdDeviation;
  private int ivSeasonalPeriods;
  private int ivNOForecastPeriods;
  private boolean ivCurveWithoutSeasonalTrends;
  private int ivCurveType;
	private String resultFileName;

  /////////////////////////////////////////////////////////////////////////////

  //------------- Static Initializers
	// Load native libraries
  static
  {
    try
    {
      // A failed load only prints a message, so the class still loads and its native methods throw
      // UnsatisfiedLinkError when called.
      System.loadLibrary("idmstv");
    }
    catch (UnsatisfiedLinkError ex)
    {
      System.out.println("Library load failure!");
    }
  }

  //------------- Constructors
  /**
   *
   * @param aFileName The name of output file.
   *
   * @throws IDMException
   */
  IDMStatUnivariateCurveResult(String aFileName) throws IDMException
  {
    resultFileName = aFileName;
		// All four coefficients stay 0.0 until setEquation runs.
		pivEquation = new double[IDM_UNIE_MAX_SIZE];
    pivAutoCorrelation = null;
  }

  //------------- Public Methods
	//------------- Native Methods
	public native void cppLoad(String aFileName);
	/**
	 *
	 * @throws IDMException
	 */
	public void load() throws IDMException
	{
		cppLoad( resultFileName );		//	call native method
	}

  public native void saveAs(String tmpFile, String finalFile);
  /**
   * Passes the stored result file name as the first native argument and the caller's name as the
   * second.
   */
  public void save(String tmpFile) throws IDMException
	{
		saveAs( resultFileName, tmpFile );
	}

  /////////////////////////////////////////////////////////////////////////////
  //------------- IDMStatUnivariateCurveResult Methods
  void setCurveType( int li_CurveType )
  {
    switch( li_CurveType )
    {
    case IDM_CURVE_LINEAR      :
    case IDM_CURVE_EXPONENTIAL :
    case IDM_CURVE_POWER       :
    case IDM_CURVE_HYPERBOLA   :
    case IDM_CURVE_RECIPROCAL  :
    case IDM_CURVE_RATIONAL    :
    case IDM_CURVE_BESTFIT     :
      // A rejected code leaves the previous type in place, which for a new object is 0,
      // IDM_CURVE_LINEAR.
      ivCurveType = li_CurveType;
      break;
    default                    :
      System.out.println( "wrong Curvetype" );
      break;
    }
  }

  void setCurveWithoutSeasonalTrends( int li_WithoutSeasonalTrend )
  {
    switch( li_WithoutSeasonalTrend )
    {
      // Only 0 and 1 change the flag; any other value is ignored.
      case 0:
        ivCurveWithoutSeasonalTrends = false;
        break;
      case 1:
        ivCurveWithoutSeasonalTrends = true;
        break;
      default:
        break;
    }
  }

  void setVariableName( String ai_varName )
  {
    ivVarName = ai_varName;
  }

  void setCorrelation( double ai_correlation )
  {
    ivCorrelation = ai_correlation;
  }

  void setStandardDeviation( double ai_errors )
  {
    ivStdDeviation = ai_errors;
  }

  void setSeasonalPeriods( int ai_sp )
  {
    ivSeasonalPeriods = ai_sp;
  }

  void setNumberOfForecastPeriods( int ai_np )
  {
    ivNOForecastPeriods = ai_np;
  }

  void setEquation( double ai_a, double ai_b, double ai_c, double ai_d )
  {
    pivEquation[IDM_UNIE_ACOEFF_INDEX] = ai_a;
    pivEquation[IDM_UNIE_BCOEFF_INDEX] = ai_b;
    pivEquation[IDM_UNIE_CCOEFF_INDEX] = ai_c;
    pivEquation[IDM_UNIE_DCOEFF_INDEX] = ai_d;
  }

  private void setStatTable( IDMStatTable ai_table )
  {
    pivStatTable = ai_table;
  }

  void setAutoCorrelationTable( int lenth )
  {
    // Replaces any earlier array, dropping coefficients already stored; a negative length throws
    // NegativeArraySizeException.
    pivAutoCorrelation = new double[lenth];
  }

  void setAutoCorrelationCoefficient( int i, double value )
  {
    // Throws NullPointerException before setAutoCorrelationTable has been called, and
    // ArrayIndexOutOfBoundsException outside 0 to length minus 1.
    pivAutoCorrelation[i] = value;
  }

  int getCurveType()
  {
    return ivCurveType;
  }

  boolean getCurveWithoutSeasonalTrends()
  {
    return ivCurveWithoutSeasonalTrends;
  }

  String getVariableName()
  {
    return ivVarName;
  }

  double getCorrelation()
  {
    return ivCorrelation;
  }

  double getStandardDeviation()
  {
    return ivStdDeviation;
  }

  int getSeasonalPeriods()
  {
    return ivSeasonalPeriods;
  }

  int getNumberOfForecastPeriods()
  {
    return ivNOForecastPeriods;
  }

  void getEquation( IdmStatDouble ai_a, IdmStatDouble ai_b, IdmStatDouble ai_c, IdmStatDouble ai_d )
  {
    // Results come back through the ivValue fields of the four holders, in A, B, C, D order.
    ai_a.ivValue = ((Double)(pivEquation[IDM_UNIE_ACOEFF_INDEX])).doubleValue();
    ai_b.ivValue = ((Double)(pivEquation[IDM_UNIE_BCOEFF_INDEX])).doubleValue();
    ai_c.ivValue = ((Double)(pivEquation[IDM_UNIE_CCOEFF_INDEX])).doubleValue();
    ai_d.ivValue = ((Double)(pivEquation[IDM_UNIE_DCOEFF_INDEX])).doubleValue();
  }

  public IDMStatTable getStatTable()
  {
    return pivStatTable;
  }

  boolean existsAutoCorrelation()
  {
    if( pivAutoCorrelation == null )
      return false;
    else
      return true;
  }

  int getAutoCorrelationTableSize()
  {
    // Throws on a null array, so callers check existsAutoCorrelation first.
    return Array.getLength( pivAutoCorrelation );
  }

  double getAutoCorrelationCoefficient( int i )
  {
    return pivAutoCorrelation[i];
  }
}

/**
 * Holds principal component analysis results: variable and component names, the covariance or
 * correlation matrix, eigenvectors, and per-component attributes.
 */
class IDMStatPrinComAnalysisResult
{
    /**
     * Column indices into each row of pivPrinAttributes.
     */
    static final int IDM_PRINA_EIGENVALUE_COLUMN = 0;
    static final int IDM_PRINA_DIFFERENCE_COLUMN = 1;
    static final int IDM_PRINA_PROPORTION_COLUMN = 2;
    static final int IDM_PRINA_CUMMULATIVE_COLUMN = 3;

    static final int IDM_PRINA_MAX_COLUMNS = 4;

    static final int IDM_FROM_CORRELATION=0;
    static final int IDM_FROM_COVARIANCE=1;

    private String pivVarNames[];
    private String pivPrinNames[];
    private IDMMatrix pivVarMatrix;
    private IDMMatrix pivPrinAttributes;
    private IDMMatrix pivEigenVectors;
    private int maxVars;
    private int maxPrins;
    private String resultFileName;
    private int ivTypeFrom;


    /**
     * Loaded once when the class loads. A failure is only printed, so later native calls throw
     * UnsatisfiedLinkError.
     */
    static
      {
	try  { System.loadLibrary("idmstv"); }
	catch (UnsatisfiedLinkError u)
	  { System.out.println("Library load failure!");}
      }

    public native void cppLoad(String n);

    /**
     * Passes the file name given to the constructor to the native loader.
     */
    public void load() throws IDMException {
      cppLoad(resultFileName);
    }

    public native void saveAs(String old,String _new);

    public void save(String _name) throws IDMException{
      saveAs(resultFileName,_name);
    }
    /**
      Constructor
      @param p_name Full file name of the results.
      */
    IDMStatPrinComAnalysisResult(String p_name) throws IDMException {
      resultFileName = p_name;
    }

    /**
      method which is used to set sizes of data stored in class
    */
    void setSize(int paramInt1, int paramInt2)
    {
      // Reallocates every store, which discards earlier data, and resets the type to correlation.
      // For example, setSize(3, 2) gives a 3x3 variable matrix, 3x2 eigenvectors and 2x4
      // attributes. All setters and getters fail if this has not been called.
      this.pivVarNames = new String[paramInt1];
      this.pivPrinNames = new String[paramInt2];
      this.pivPrinAttributes = new IDMMatrix(paramInt2, IDM_PRINA_MAX_COLUMNS);
      this.pivEigenVectors = new IDMMatrix(paramInt1,paramInt2);
      this.pivVarMatrix = new IDMMatrix(paramInt1,paramInt1);
      this.maxVars = paramInt1;
      this.maxPrins = paramInt2;
      this.ivTypeFrom = IDM_FROM_CORRELATION;
    }

    /**
      method which is used to set the type of principal component analysis
    */
    void setType(int paramInt)
    {
      switch(paramInt)
	{
	case IDM_FROM_CORRELATION:
	case IDM_FROM_COVARIANCE:
	  {
	    this.ivTypeFrom = paramInt;
	    break;
	  }
	// An unknown value leaves the current type unchanged.
	default:
	  System.out.println("wrong IDM_StPrinComFrom type");
	} 
    }
    

    /**
      Method to be used to set names of variables
    */
    void setVariableName(int p_variable, String p_name)
    {
      pivVarNames[p_variable] = p_name;
    }

    /**
      Method to be used to set names of principal components
    */
    void setPrincipalName(int p_component, String p_name)
    {
      pivPrinNames[p_component] = p_name;
    }

    /**
      Method to be used to set covariance/correlation matrix
    */
    void setMatrixOfVariables(int p_firstVariable, int p_secondVariable, double d)
    {
			       this.pivVarMatrix.setValue(p_firstVariable,p_secondVariable,d);
			     }

    /**
       Method which is used to set attributes of priciple components
    */
    void setPrincipalAttributes(int p_component, double d1, double d2, double d3, double d4)
    {
      this.pivPrinAttributes.setValue(p_component,IDM_PRINA_EIGENVALUE_COLUMN,d1);
      this.pivPrinAttributes.setValue(p_component,IDM_PRINA_DIFFERENCE_COLUMN,d2);
      this.pivPrinAttributes.setValue(p_component,IDM_PRINA_PROPORTION_COLUMN,d3);
      this.pivPrinAttributes.setValue(p_component,IDM_PRINA_CUMMULATIVE_COLUMN,d4);
    }

    /**
      Method which is used to set eigenvector
      */
    void setEigenVector(int p_var, int p_prin, double d)
    {
      this.pivEigenVectors.setValue(p_var,p_prin,d);
    }

    /**
      Method which is used to get sizes.
    */
    void getSize(IdmStatInt p_theNumberOfVariables, IdmStatInt p_theNumberOfComponents)
    {
      // Before setSize both results are 0, because maxVars and maxPrins still hold their default
      // 0.
      if (this.pivVarNames == null)
	{
	  p_theNumberOfVariables.ivValue = 0;
	  p_theNumberOfComponents.ivValue = 0;
	}
      p_theNumberOfVariables.ivValue = this.maxVars;
      p_theNumberOfComponents.ivValue = this.maxPrins;
    }

    /**
      Method which is used to get type of calculated results.
      */
    int getType()
    {
      return(this.ivTypeFrom);
    }

    /**
      Method which is used to get name of variable
    */
    String getVariableName(int p_variable)
    {
      return(this.pivVarNames[p_variable]);
    }

    /**
      Method which is used to get name of component
    */
    String getPrincipalName(int p_component)
    {
      return(this.pivPrinNames[p_component]);
    }

    /**
      Method which is used to get value from covariance/correlation matrix
    */
    double getMatrixOfVariables(int p_firstVariable, int p_secondVariable)
    {
      return(this.pivVarMatrix.getValue(p_firstVariable,p_secondVariable));
    }

    /**
      Method which is used to get attributes of a principal component
     */
    void getPrincipalAttributes(int p_component, IdmStatDouble p_eigenValue, IdmStatDouble p_difference, IdmStatDouble p_proportion, IdmStatDouble p_cummulativeProportion)
    {
      // Results are returned through the holder objects.
      p_eigenValue.ivValue = this.pivPrinAttributes.getValue(p_component,IDM_PRINA_EIGENVALUE_COLUMN);
      p_difference.ivValue = this.pivPrinAttributes.getValue(p_component,IDM_PRINA_DIFFERENCE_COLUMN);
      p_proportion.ivValue = this.pivPrinAttributes.getValue(p_component,IDM_PRINA_PROPORTION_COLUMN);
      p_cummulativeProportion.ivValue = this.pivPrinAttributes.getValue(p_component,IDM_PRINA_CUMMULATIVE_COLUMN);
    }

    /**
      Method which is used to get value of eigenvector
     */
    double getEigenVector(int p_variable,int p_component)
    {
      return(this.pivEigenVectors.getValue(p_variable, p_component));
    }

}

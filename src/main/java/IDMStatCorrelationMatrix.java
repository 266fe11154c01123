/** class for handling a correlation coefficient matrix */
class IDMStatCorrelationMatrix {
    /**
     * number of rows of the correlation matrix
     */
    private int rows;

    /**
     * number of columns of the correlation matrix
     */
    private int columns;


    /*
     * variable names array
     */
    private String[] varNames;

    /*
     * matrix of correlation coefficients
     */
    private IDMMatrix coefficients;

    /*
     * size of the significance level arrays
     */
    private int sigSize; 

    /*
     * significance levels
     */
    private double[] sigLevels; 

    /*
     * values of the significance levels
     */
    private double[] sigValues; 

    /**
     * Constructor for creating a correlation matrix;
     *
     * @param rows     rows of the matrix to create (number of rows)
     *                 corresponds to the number of variables
     * @param columns  columns of the matrix to create (number of columns)
     *                 corresponds to the number of variables
     * @param sigsize  size of the significance level arrays
     */
    IDMStatCorrelationMatrix(int rows, int columns,int  sigsize) {
	this.rows = rows;
	this.columns = columns;
	// Names are indexed by row, so getVariableName takes indices 0 to rows-1; the view also uses
	// it for column headings, which assumes a square matrix.
	varNames = new String[rows];
	// Rows and columns both count the variables, so for n variables this is n by n.
	coefficients = new IDMMatrix(rows, columns);
	// significance level
	sigSize     = sigsize; 
	// Both significance arrays share one length; a level index reads the same slot in each, so
	// they stay paired.
	sigLevels = new double[sigSize];
	sigValues = new double[sigSize];
    }

    /**
     * getSize
     *
     * Gets the size of the correlation coefficient matrix.
     *
     * @param rows      number of rows (number of variables)
     * @param columns   number of columns (number of variables)
     */
    public void getSize(IdmStatInt rows, IdmStatInt columns) {
	// The results go back through the IdmStatInt holders, whose values are overwritten.
	rows.ivValue = getRows();
	columns.ivValue = getColumns();
    }

    /**
     * getRows
     *
     * Gets the number of rows.
     *
     * @return  the number of rows
     */
    public int getRows() {
	return rows;
    }

    /**
     * getColumns
     *
     * Gets the number of columns.
     *
     * @return  the number of columns
     */
    public int getColumns() {
	return columns;
    }

 /**
     * setVariableName
     *
     * Sets the name of a variable.
     *
     * @param variable  index of a variable
     * @param name      name of the variable
     */
    private void setVariableName(int variable, String name) {
	// The index must be below rows, or the array store throws.
	varNames[variable] = name;
    }

    /**
     * getVariableName
     *
     * Gets the name of the requested variable.
     *
     * @param variable  index of the variable
     *
     * @return  name of the variable
     */
    public String getVariableName(int variable) {
	return varNames[variable];
    }

    /**
     * setCoefficient
     *
     * Sets the correlation coefficient of an element.
     *
     * @param row          index of the row
     * @param column       index of the column
     * @param coefficient  correlation coefficient of the x-y-pair
     */
    private void setCoefficient(int row, int column, double coefficient) {
	coefficients.setValue(row, column, coefficient);
    }

    /**
     * getCoefficient
     *
     * Gets the correlation coefficient of an element of the correlation
     * coefficient matrix.
     *
     * @param row          row of the element
     * @param column       column of the element
     *
     * @return  correlation coefficient of the element
     */
    public double getCoefficient(int row, int column) {
	return coefficients.getValue(row, column);
    }

    /**
     * getSigArraySize
     *
     * Gets the size of the significance level arrays.
     *
     * @param sigSize   receives the size of the significance level arrays
     */
    public void getSigArraySize(IdmStatInt sigSize) {
	sigSize.ivValue = getSigArraySize();
    }

    /**
     * getSigArraySize
     *
     * Gets the size of the significance level arrays.
     *
     * @return  the size of the significance level arrays
     */
    public int getSigArraySize() {
	return sigSize;
    }

    /**
     * setSigArrayLevel
     *
     * Sets the significance level of a level number.
     *
     * @param level     number of level
     * @param value     significance level in percent
     */
    private void setSigArrayLevel(int level, double value) {
	// Values are percentages as given by the caller; no range is checked.
	sigLevels[level] = value;
    }

 /**
     * getSigArrayLevel
     *
     * Gets the significance level which corresponds to 
     * level number
     *
     * @param level     number of significance level
     *
     */
    public double getSigArrayLevel(int level) {
	return sigLevels[level];
    }

 /**
     * setSigArrayValue
     *
     * Set the value of a significance threashold.
     *
     * @param level     number of level
     * @param value     significance threashold
     */
    private void setSigArrayValue(int level, double value) {
	sigValues[level] = value;
    }

 /**
     * getSigArrayValue
     *
     * Gets the value of significance levels 
     * which corresponds to level number
     *
     * @param level  number of level
     *
     *@return the significance level value
     */
    public double getSigArrayValue(int level) {
	return sigValues[level];
    }

}

/** class for handling the covariance matrix */
class IDMStatCovarianceMatrix {
    /**
     * number of rows of the covariance matrix
     */
    private int rows;

    /**
     * number of columns of the covariance matrix
     */
    private int columns;

    /*
     * variable names array
     */
    private String[] varNames;

    /*
     *  matrix of covariances 
     */
    private IDMMatrix covariances;


	/**
     * Constructor for creating a covariance matrix;
     *
     * @param rows     rows of the matrix (number of rows)
     * @param columns  columns of the matrix (number of columns) 
     */
    IDMStatCovarianceMatrix(int rows, int columns) {
	this.rows = rows;
	this.columns = columns;
	// As with correlations, names are indexed by row and reused for column headings.
	varNames = new String[rows];
	// Covariances carry no significance data, so only the value matrix is kept.
	covariances = new IDMMatrix(rows, columns);
    }

 /**
     * getSize
     *
     * Gets the size of the covariance matrix.
     *
     * @param rows      number of rows
     * @param columns   number of columns
     */
    public void getSize(IdmStatInt rows, IdmStatInt columns) {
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
     * setCovariance
     *
     * Sets the covariance of two variables.
     *
     * @param row          index of the row
     * @param column       index of the column
     * @param covariance   covariance of the x-y-pair
     */
    private void setCovariance(int row, int column, double covariance) {
	// Only the native loader can reach this private setter.
	covariances.setValue(row, column, covariance);
    }

    /**
     * getCovariance
     *
     * Gets the covariance of two variables.
     *
     * @param row           index of the row
     * @param column        index of the column
     *
     * @return  covariance of the x-y-pair
     */
    public double getCovariance(int row, int column) {
	return covariances.getValue(row, column);
    }

}

// Stand-in for the mining server's client API (IDMMatrixString): a matrix of strings with rows and
// columns counted from 1, the contents of a manual mapping or discretization; see stubs/README.md.
public class IDMMatrixString extends IDMBase {
	String[][] ivValues;

	public IDMMatrixString(IdmInt rc, int rows, int columns, String initial) {
		if (rows < 0 || columns < 0) {
			rc.ivValue = fail(2, 1030, "A matrix cannot have " + rows + " rows and " + columns + " columns");
			rows = 0;
			columns = 0;
		}
		else
			rc.ivValue = 0;
		ivValues = new String[rows][columns];
		for (int i = 0; i < rows; i++)
			for (int j = 0; j < columns; j++)
				ivValues[i][j] = initial == null ? "" : initial;
	}

	public int getNbRows() {
		return ivValues.length;
	}

	public int getNbColumns() {
		return ivValues.length == 0 ? 0 : ivValues[0].length;
	}

	/** The value at row and column (from 1); "" outside the matrix. */
	public String getValue(int row, int column) {
		if (!inside(row, column))
			return "";
		return ivValues[row - 1][column - 1];
	}

	public int setValue(int row, int column, String value) {
		if (!inside(row, column))
			return fail(2, 1031, "The cell " + row + "," + column + " is outside the matrix");
		ivValues[row - 1][column - 1] = value == null ? "" : value;
		return 0;
	}

	private boolean inside(int row, int column) {
		return row >= 1 && row <= getNbRows() && column >= 1 && column <= getNbColumns();
	}
}

import java.util.Vector;

/**
 * Allow storage of columnar data for the IDMStat applet.
 *   Important:
 *    -  setSize() must be called before adding columns with any of the
 *       setXXXColumn() methods.
 *    -  setXXXColumn() methods must be called before adding elements
 *       via the append() method.
 *    -  Define all columns before appending elements to any of the columns.
 */
class IDMStatTable
{
    //----------------- Private Members
    private String[] pivColHeadings = null;     // Column headings (labels)
    /**
     * true marks a decimal column, false a string column; a new array is all false, so every
     * column starts as a string column.
     */
    private boolean[] pivColTypes = null;       // Column types (string or decimal)
    private Vector[] pivColumns = null;         // Columns

    //----------------- Package-Private Methods

    /**
     * create an empty table with the given number of columns.
     *
     * @param aiColumns     columns
     */
    void setSize(int aiColumns)
    {
        // Drops any earlier headings, types and data, so calling setSize again discards the whole
        // table.
        clear();
        pivColHeadings = new String[aiColumns];
        pivColTypes = new boolean[aiColumns];
        pivColumns = new Vector[aiColumns];
    }

    /**
     * set a heading for a column
     *
     * @param aiColumn      0-based column number
     */
    void setColumnHeading(int aiColumn, String aiHeading)
    {
        // Only the upper bound is checked; a negative column number throws
        // ArrayIndexOutOfBoundsException here and in the other setters.
        if (aiColumn < getNumberOfColumns())
        {
            pivColHeadings[aiColumn] = aiHeading;
            // Setting a heading also replaces the column's Vector, so it empties any values
            // already appended to that column.
            pivColumns[aiColumn] = new Vector();
        }
    }

    /**
     * make a column be of type string
     *
     * @param aiColumn  0-based column number
     */
    void setStringColumn(int aiColumn)
    {
        if (aiColumn < getNumberOfColumns())
        {
            pivColTypes[aiColumn] = false;
            // The column gets a new empty Vector, so changing the type after appending loses the
            // data appended so far.
            pivColumns[aiColumn] = new Vector();
        }
    }

    /**
     * make a column be of type decimal
     *
     * @param aiColumn  0-based column number
     */
    void setDecimalColumn(int aiColumn)
    {
        if (aiColumn < getNumberOfColumns())
        {
            pivColTypes[aiColumn] = true;
            pivColumns[aiColumn] = new Vector();
        }
    }

    /**
     * append a value onto a decimal array column
     * The column must be a decimal column.
     *
     * @param aiColumn  0-based column number
     * @param aiValue   value
     */
    void append(int aiColumn, double aiValue)
    {
        // Rejects only string columns; an index at or past the column count falls through to the
        // bound check below and is ignored.
        if (isStringColumn(aiColumn))
        {
            return; // wasn't a decimal column - return with no error.
        }
        // A column with no heading or type set still has a null Vector, so appending to it throws
        // NullPointerException.
        if (aiColumn < getNumberOfColumns())
            pivColumns[aiColumn].addElement(new Double(aiValue));
    }

    /**
     * append a trimmed value onto a string array column
     * The column must be a string column.
     *
     * @param aiColumn  0-based column number
     * @param aiValue   value
     */
    void append(int aiColumn, String aiValue)
    {
        // A column whose type was never set reads as a string column, so string appends succeed on
        // it once its Vector exists.
        if (isDecimalColumn(aiColumn))
        {
            return; // wasn't a string column - return with no error.
        }
        if (aiColumn < getNumberOfColumns())
            pivColumns[aiColumn].addElement(new String(aiValue).trim());
    }

    /**
     * find out the size of the table.
     *
     * @param aiRows    int to hold # of Rows returned
     * @param aiColumns int to hold # of Columns returned
     */
    void getSize(IdmStatInt aiRows, IdmStatInt aiColumns)
    {
        // Rows come from the longest column, so shorter columns may have fewer entries than this
        // count.
        aiRows.ivValue = getNumberOfRows();
        aiColumns.ivValue = getNumberOfColumns();
    }

    /**
     * return the column heading/label
     * (0-based col index)
     */
    String getColumnHeading(int aiColumn)
    {
        if (aiColumn < getNumberOfColumns())
            return pivColHeadings[aiColumn];
        else    // col doesn't exist - return empty string
            return "";
    }

    /**
     * determine if a column is a string column
     *
     * @param aiColumn  0-based column number
     */
    boolean isStringColumn(int aiColumn)
    {
        if (aiColumn < getNumberOfColumns())
        {
            if (pivColTypes[aiColumn])
                return false;
            else
                return true;
        }
        else    // col doesn't exist
            return false;
    }

    /**
     * determine if a column is a decimal column
     *
     * @param aiColumn  0-based column number
     */
    boolean isDecimalColumn(int aiColumn)
    {
        if (aiColumn < getNumberOfColumns())
        {
            return pivColTypes[aiColumn];
        }
        else    // col doesn't exist
            return false;
    }

    /**
     * return a string value
     * The column type must be string.
     *
     * @param aiRow     0-based row  number
     * @param aiColumn  0-based column number
     */
    String getString(int aiRow, int aiColumn)
    {
        // Columns that do not exist read as not-string, so this returns "" for them as well.
        if (!isStringColumn(aiColumn))
            return "";  // wasn't a string column - return empty string.

        // A row past the end of a shorter column throws inside this block and yields "" instead of
        // an exception.
        try
        {
            return (String) (pivColumns[aiColumn]).elementAt(aiRow);
        }
        catch (Exception ex)
        {
            return "";
        }
    }

    /**
     * return a decimal ("double" value)
     * The column type must be decimal.
     *
     * @param aiRow     0-based row  number
     * @param aiColumn  0-based column number
     */
    double getDecimal(int aiRow, int aiColumn)
    {
        if (!isDecimalColumn(aiColumn))
            return 0.0; // wasn't a double column - return zero.

        try
        {
            // A missing row, or a null Vector for a column never defined, ends in the catch and
            // reads as 0.0.
            return ((Double) (pivColumns[aiColumn]).elementAt(aiRow)).doubleValue();
        }
        catch (Exception ex)
        {
            return 0.0;
        }
    }

    /**
     * return the number of rows in the table
     * (the size of the longest column)
     */
    int getNumberOfRows()
    {
        // Before setSize has run pivColumns is null, so this line throws NullPointerException;
        // with zero columns the count is 0.
        if ((pivColumns.length - 1) < 0)
            return 0;

        int liRows = 0;
        for (int i = 0; (i < pivColumns.length); i++) {
            // Columns that never got a Vector are skipped, so they add nothing to the row count.
            if (pivColumns[i] != null)
                if (pivColumns[i].size() > liRows)
                    liRows = pivColumns[i].size();
        }
        return liRows;
    }

    /**
     * get the number of columns in the table
     */
    int getNumberOfColumns()
    {
        if (pivColumns != null)
            return pivColumns.length;
        else
            return 0;
    }

    /**
     * remove all data and column definitions from the table.
     */
    void clear()
    {
        pivColHeadings = null;
        pivColTypes = null;
        pivColumns = null;
    }

    /**
     * get a column vector from the table
     */
    Vector getColumn(int aiColumn)
    {
        // This returns the table's own Vector, so changes made by the caller show up in the table;
        // an out-of-range index returns a fresh empty Vector.
        if (aiColumn < getNumberOfColumns())
            return pivColumns[aiColumn];
        else
            return new Vector();
    }
}

import java.util.Vector;

import jclass.chart.Chartable;

/**
 * Implements a object for containing a (m x n) Matrix and the method to return
 * the ohject as a Vector of Vectors. 
 * <BR>
 * This object is a Chartable Object
 * A Piechart does not need the zeroRow
 */
public class IDMChObjectData implements Chartable { 
	// Members 
	Vector data = new Vector();
	int objectTyp;
    String objectName;
	String[] pointLabels;
	
	// names of the series
	Vector seriesNames = new Vector();

	// rowDefinitions
    public static final int ARRAY = 0;
	private static final int X_ROW = 0;

	/**
	 * Constructor.<br>
	 * Sets the Type of the Object
	 */
	public IDMChObjectData(int objectTyp) { 
    	this.objectTyp = objectTyp;
	} 

	/**
	 * Constructor.<br>
	 * Preset the Object with the type ARRAY
	 */
	public IDMChObjectData() { 
    	 this.objectTyp = ARRAY;
	} 

	/**
	 * Retrieves the data item at the given row and column.<br> 
	 * Returns Object.<br>
	 * see jclass.jcchart.chartable
	 * @param row and column
	 */
    public Object getDataItem(int row, int col) {
		Object retValue = null;
		try{retValue = ((Vector)data.elementAt(row)).elementAt(col);}
		catch (Exception error){}
		return retValue;
	}

	/**
	 * Retrieves the data row specified the programm.<br> 
	 *  if programm request a not existing row it returns null.
	 * @param  row
	 * @return Vector  
	 */
    public Vector getRow(int row) {
		Vector rowValue = null;
		try{rowValue = (Vector)data.elementAt(row);}
		catch (Exception error){}
		return rowValue;
	}

	/**
	 * Retrieves the type of data stored in this object.<br>
	 * see jclass.jcchart.chartable
	 * @return objectType
	 */
    public int getDataInterpretation() {
		return objectTyp;
	}

	/**
	 * retrieves the number of data rows in this object.<br>
	 * see jclass.jcchart.chartable
	 * @return int
	 */
	public int getNumRows() { if(data == null)return 0; return data.size();	}
	
	/**
	 * returns the pointLabels of the Object.<br>
	 * see jclass.jcchart.chartable
	 * @return String Arrays of PointLabels
	 */    
	public String[] getPointLabels() {
		if(pointLabels != null)
			return pointLabels;
		else
			return null;
	}

	/**<BR>
	 * returns the series name/label (index can be from -1 ... (getNumRows()-1) ) .<br>
	 * The label remain unvisibled for a Piechart
	 * <br>
	 * see jclass.jcchart.chartable and jclass.jcchart.JCChartLabel
	 */
    public String getSeriesName(int i) {
		String seriesName = null;
		// The index is shifted by one, so the index -1 used by Chartable maps to seriesNames
		// element 0.
		try{seriesName = (String)seriesNames.elementAt(i+1);}
		catch (Exception error){}

		return seriesName;
	}    
    

	/**<BR>
	 * returns the series name (index can be from 0 ... (getNumRows()-1 ) .<br>
	 * see jclass.jcchart.chartable
	 */
	public String getSeriesLabel(int i) {
		return getSeriesName(i);
	}
	
	/**<BR>
	 * returns the name of the Object
	 * see jclass.jcchart.chartable
	 */
    public String getName() { return objectName; }

	/**
	 * Sets the data item at the given row and column of the data view.<br>
	 * Each row in this object should be a reference to a Vector, each column 
	 * in that row should be a Double.<br> 
	 * If null is passed as the dataItem, the element is set to not exist.<br>
	 * see jclass.jcchart.chartable
	 * @param row index
	 * @param column number
	 * @param dataItem
	 * @return returns true if set was ok false by any failure
	 */
    public synchronized boolean setDataItem(int row, int col, Object dataItem ){
    	try{  ((Vector)data.elementAt(row)).setElementAt(dataItem, col); return true; }
    	catch(Exception error){ return false; }
	}

	/**
	 * Inserts a non empty Vector to the right side of the Object-Matrix  
	 * Inserting depends on the objectType. If objectType is not ARRAY calling fails
	 * @param row the Double values of the new row
	 * @return true if there is no failure
	 */
	public synchronized boolean setRow(double[] row)
	{	
		// only objects of the type ARRAY take rows
		if (objectTyp != ARRAY)
			return false;
			
		// allocate the new Vector
		Vector newRow = new Vector();
		try {
			// Create all Doble elements inside the Vector
			for (int i = 0; i < row.length; i++) {
				Double d = new Double(row[i]);
				newRow.addElement(d);
			}  

			// add the new Vector to the Vector of Vectors and create a dummy in seriesNames
			data.addElement(newRow);
			// An empty name keeps seriesNames in step with data, so getSeriesName lines up with
			// the rows.
			seriesNames.addElement("");
			return true;
		} catch(Exception e){
				return false;
		}
	}

	/**
	 * Inserts a non empty Vector to the right side of the Object-Matrix  
	 * Inserting depends on the objectType. If objectType is not ARRAY calling fails.
	 * The name of the series is inized also due the objecttype
	 * @param row the Double values of the new row
	 * @param name The name of the series
	 * @return true if there is no failure
	 */
	public synchronized boolean setRow(double[] row, String name) {
		// only objects of the type ARRAY take rows
		if (objectTyp != ARRAY)
			return false;
			
		// allocate the new Vector
		Vector newRow = new Vector();
		try {
			// Create all Doble elements inside the Vector
			for (int i = 0; i < row.length; i++) {
				Double d = new Double(row[i]);
				newRow.addElement(d);
			}  
			// add the new Vector to the Vector of Vectors and save SeriesName
			data.addElement(newRow);
			// A null name throws in the String constructor after the row was already added, so
			// data and seriesNames then differ in length and false is returned.
			seriesNames.addElement(new String(name));
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Method for inizing  the names of the PointLabels with an String Array 
	 * @param labels a String Array Object with the number of Strings in the array equal to the number of elements of a Row in the Object Matrix
	 * 
	 */
	public synchronized void setPointLabels(String[] labels)
	{	// save a copy of the PointLabels
			if (labels != null) {
				// The array is copied so that later changes to the caller's array do not reach the
				// chart. A null argument leaves the old labels in place.
				pointLabels = new String[labels.length];
				for (int i=0; i<labels.length; i++)
					pointLabels[i] = labels[i];
			}
	}

	/**
	 * Tells whether point labels are set.
	 * @return true if there are point labels
	 */
	public boolean testPointLabels() {
		if (pointLabels !=null) 
			return true;
		else
			return false;
	}
	
	/**
	 * Method to retrives the number of columns of the data Matrix
	 * @return the number of elements in the first row
	 * 
	 */
	public int getNumColumns()
	{	// Getting the Vector in the first Row
		// When no row has been added yet there is no element 0, so there are no columns.
		if (data.size() == 0) return 0;
		Vector firstRow = (Vector)data.elementAt(X_ROW);
		// get the Columns Count
		return firstRow.size();
	}	
}

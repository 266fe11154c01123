import java.util.Vector;

import jclass.chart.Chartable;

/** 
 * Create a IDMChartData object
 *              
 *              
 */
 
public class IDMChartData implements Chartable {


/**
 * Orientations other than 0 and 1 are ignored, and the default of 1 is kept.
 */
public IDMChartData(int orientation) {
         
  setDataInterpretation(orientation);
		  	
}



public Object getDataItem(int row, int column) {
    Object val = null;

    // An out-of-range row or column, or a row that is not a Vector, returns null instead of
    // throwing.
    try
    {
    	val = ((Vector)data.elementAt(row)).elementAt(column);
    }
    catch (Exception e){}

    return val;
}

/**
 * This returns false on a bad index instead of throwing. The column must already exist, because
 * setElementAt does not grow the row.
 */
public synchronized boolean setDataItem(int row, int column, Object value) {

	try {
		
	    ((Vector) data.elementAt(row)).setElementAt(value, column);
		return true;
	} catch(Exception e) {
		return false;
	}
}

/**
 * Returns Vector of data of row row
 *
 * @param row (first row = 0)
 * @return Vector holding the data of the row, or null
 */

public Vector getRow (int row) {

	Vector bigVector = null;

    try
    {
    	bigVector = (Vector) data.elementAt(row);
    }
    catch (Exception e){}

    return bigVector;

}


/**
 * Adds additional row (at the end)
 *
 * @param bigVector row of data; data holds a row of data in each Element
 */

public void addRow (Vector bigVector) {

    // The row is stored by reference, so later changes to the caller's Vector show up in the data.
    data.addElement(bigVector);
    return;

}

/**
 * Returns orientation of the chart's values
 *
 * @return data representation of the chart
 */

public int getDataInterpretation() {

  return dataInterpretation;

}

    private void setDataInterpretation(int orientation) {

      // only the orientations 1 and 0 are accepted
      if ((orientation == 1) |
          (orientation == 0)) {

      	  dataInterpretation = orientation;

      } 

    }

public int getNumRows() {
	/* Determine the number of rows in this vector by counting the number
           of elements in the vector which contains the data.  Return the number
           of elements.
        */
    if(data == null) return 0;

    return data.size();
}

public String[] getPointLabels() {
	if (pointLabels != null)
		return pointLabels;
	else
		return null;
}

public String getSeriesName(int index) {
	String label = null;

    try
    {
    	// seriesNames is offset by one, so element 0 is never returned as a series name. Index -1
    	// would reach it.
    	label = (String) seriesNames.elementAt(index+1);
    }
    catch (Exception e) {} // just return null

    return label;
}



public String getSeriesLabel(int index) {
	return getSeriesName(index);
}



public String getName() {
	/* This gets the name of the object from which the labels and data are derived.
	*/
	return objectName;
}


public void setName(String newName) {
	/* This sets the name of the object from which the labels and data are derived.
	*/
	objectName = newName;

}

public synchronized void sortDownToUp() {
  // Sorting reorders the rows of data in place.
  new IDMVectorQSort().sort(data);
}


// -------------------------------------------------------------------------
// Data

Vector data = new Vector();
String objectName;
String [] pointLabels;
Vector seriesNames = new Vector();

private int dataInterpretation = 1;

}

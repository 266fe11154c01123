import java.util.Vector;

import jclass.chart.Chartable;

/**
 * Implements a object for containing a valuevector and a markerlabelvector and
 * the method to return the ohject .
 *
 */
class IDMChBarData implements Chartable
{ 
	// Members 
	Vector idm_Vector = new Vector();
    /**
     * The labels follow the column order of row 1. The sort and removeElements change both
     * together.
     */
    String[] pointLabels;
    String idm_ObjName;
    int plLength;
    private static final int ARRAY=0;
    
    /**
   	 * Constructor.<br>
     * Creates a BarData object.
     * @param values The values.
     * @param markerList The marker lebels.
     */    
    public IDMChBarData(double[] values, String[] markerList) 
    {
     	Vector xValues 		= new Vector();
    	Vector yValues 		= new Vector();
    	
    	// The column count is taken from markerList. When values is shorter, the exception stops
    	// the y loop and row 1 is left out.
    	plLength = markerList.length;
    	pointLabels = new String[plLength];
    	// allocate the xValuVector 
    	try
    	{
    		for (int i=0; i<plLength; i++)
    		{	
				xValues.addElement(new Double((double)i));
			} 
			idm_Vector.addElement(xValues);
		}	
    	catch(Exception e )
    	{}
    	// allocate the yValuVector 
    	try
    	{
    	for (int i=0; i<plLength; i++)
    		yValues.addElement(new Double(values[i]));
			// This line is outside the for loop. It runs once, after all y values have been added.
			idm_Vector.addElement(yValues);
		}	
    	catch(Exception e )
    	{}
    	// put the markerlabels inside a String array 
     	for (int i=0; i<plLength; i++)
     	
			pointLabels[i] = markerList[i];
    }
    
    /**
     * Retrieves the data item at the given row and column of the data view.<br> 
     * @param row and column
     * @return Object  
     */
	public Object getDataItem(int row, int column)
	{
		Object retValue = null;
		// An index out of range returns null and does not throw.
		try{retValue = ((Vector)idm_Vector.elementAt(row)).elementAt(column);}
		catch (Exception error){;}
		return retValue;
		
	}
	/**
     * Retrieves the data row specified the programm.<br> 
     *  if programm request a not existing row it returns null
     * @param row
     * @return Vector  
     */
	public Vector getRow(int row)
	{
		Vector rowValue = null;
		try{rowValue = (Vector)idm_Vector.elementAt(row);}
		catch (Exception error){;}
		return rowValue;
	}
	/**
     * Retrieves the type of data stored in this object.
     * @return ARRAY
     */
	public int getDataInterpretation(){return ARRAY;}
	
	/**
     * Retrieves the number of data rows in this object.
     * @return int
     */
	public int getNumRows(){ if(idm_Vector == null) return 0; return idm_Vector.size();}
	
	/**
     * Retrieves the extra point label.
     * @return null
     */
	public String[] getPointLabels(){return null;}
	
	/**
     * Retrieves the series name (index can be from -1 ... (getNumRows() -1) ) .
     * @return null 
     */
    public String getSeriesName(int index){return null;}
       
    /**
     * Retrieves the series label (index can be from 0 ... (getNumRows()-1 )
     * @return getSeriesName(index);
	 */
	public String getSeriesLabel(int index){return getSeriesName(index);}
	
	/**
     * Retrieves the name of this object.
     * @return idm_objName
     */
	public String getName(){return idm_ObjName;	}
	
	/**
     * Retrieves the number of columns in a specified row.
     * @return plLength
     */
    public int getNumColumns(){return plLength;	}
    
    /**
    * Sets the data item at the given row and column of the data view.<br>
    * Each row in this object should be a reference to a Vector, each column 
    * in that row should be a Double. 
    * If null is passed as the dataItem, the element is set to not exist.
    * @param row and column
    * @return boolean
    */
    public synchronized boolean setDataItem(int row, int column, Object dataItem ){
    	try{
    		((Vector)idm_Vector.elementAt(row)).setElementAt(dataItem, column);
    		return true;
    	}
    	catch (Exception error) {
    	// Returns false when the row or the column does not exist.
    	return false; }
	}
	/**
    * sort the yValues from up to down.
    */
	 public synchronized void sortUpToDown()
	 {
	 	IDMVectorQSort sorter = new IDMVectorQSort();
	 	// Row 1 is the sort key, and pointLabels is reordered with it so each label stays with its
	 	// value.
	 	sorter.sort(idm_Vector, pointLabels, 1, true, 1, true);
	 	
	 }
	
	/**
    * sort the yValues from down to up.
    */
	 public synchronized void sortDownToUp()
	 {
	 	IDMVectorQSort sorter = new IDMVectorQSort();
	 	sorter.sort(idm_Vector, pointLabels, 0, true, 1, true);
	 }
	 
	/**
    * remove the values/labels at possition bigger the given values.
    * @param value
    */
    public synchronized void removeElements(int value)
    {	 // get the number of rows and columns	
		int numRows=getNumRows();
		int numColumns=getNumColumns();
		// if there are more columns then given value
		if (value<numColumns)
		{
			// remove all columns biger value
			for (int i=0; i<numRows; i++)
			   	for(int j=numColumns-1; j>=value; --j)
					((Vector)idm_Vector.elementAt(i)).removeElementAt(j);
			// build a new pointLabel List
			String[] localPointLabels=new String[value];
			for (int i=0; i<value; i++)
					localPointLabels[i] = pointLabels[i];
			// save this list
			pointLabels = localPointLabels;
			// save the new Length
			if(plLength>value)
				plLength=value;
		}
	}
	
		/**
     * Retrieves all Yvalues (row 2) from data.
     * @return values
     */
	public double[] getOriginYValues()
	{	// allocate memory for double array
		int Length=getNumColumns();
		double[] values=new double[Length];
		for (int i=0; i<Length; i++)
			values[i]=((Double)this.getDataItem(1,i)).doubleValue();
		return values;
	}
	
	/**
     * Retrieves all pointLabels.
     * @return values
     */
	public String[] getOriginPointLabels()
	{
		if(pointLabels != null)	
			return pointLabels;
		else
			return null;
	}
}

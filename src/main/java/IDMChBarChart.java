import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Point;
import java.util.Vector;

import jclass.chart.ChartDataView;
import jclass.chart.ChartRegion;
import jclass.chart.JCChart;
import jclass.chart.JCChartLabel;
import jclass.chart.JCDataIndex;

/**
 * This class implements a BarChart.
 *   
 */
public class IDMChBarChart extends JCChart
{
    
    /**
     * Data view 0 is taken once at construction, and every later setRow call reuses this same
     * view.
     */
    ChartDataView idm_cdView = this.getDataView(0);
    IDMChBarData idm_ObjData;
    private String idm_title;
    /**
     * At most this many bars are kept after sorting, so only the largest values are shown.
     */
    private static final int LIMIT = 8;
    
    /**
     * Constructor.<br>
     * Creates a new Bar-JCChart.
     * @param idm_title The title for the chart.
     */
    public IDMChBarChart( String idm_title )
    {
        // The chart type passed to the superclass is 9, the same value that IDMChBasicChart uses
        // for BAR.
        super(9);
   		getHeader().setIsShowing(true);
    	this.idm_title=idm_title;
    	getHeader().getLabel().setText(this.idm_title);
    	((ChartRegion)getHeader().getLabel()).setBorderType(1);
   		((ChartRegion)getHeader().getLabel()).setBorderWidth(2);
   		((ChartRegion)getHeader()).setForeground(Color.blue);
    	
        this.setFont(new Font("Serif",0,12));
        getChartArea().setDepth(10);
        getChartArea().setElevation(12);
        getChartArea().setRotation(20);
    }
    
    /**
     * Returns a clone of this object.
     * @return "clone" IDMChBarChart
     */ 
    public IDMChBarChart getClone()
    {
     	IDMChBarChart clone = new IDMChBarChart(getTitle());
		// The clone is rebuilt from the data that is already sorted and cut. setRow sorts and cuts
		// again, which changes nothing here, and idm_ObjData must have been set before this is
		// called.
		clone.setRow(this.idm_ObjData.getOriginYValues(),this.idm_ObjData.getOriginPointLabels());
		return clone;
    }
    
    /**
     * Used to insert the Barchart-Data.
     * Creates a new BarData object and inserts the Values and the appropriate Markerlabels.
     * @param values The values to be shown.
     * @param markerList The Markerlabels
     */ 
    public void setRow(double[] values,String[] markerList)
    {
     	// The data must be sorted before it is cut, otherwise removeElements would keep the first
     	// LIMIT inputs and not the LIMIT largest ones.
     	idm_ObjData=new IDMChBarData(values,markerList);
    	// prepair the data
    	idm_ObjData.sortUpToDown();
    	idm_ObjData.removeElements(LIMIT);
     	idm_cdView.setDataSource(idm_ObjData);
     	// keep BarColor blue
 		idm_cdView.getChartStyle(0).setFillColor(Color.blue);
    
     	// Labels are attached only after the data source is set, because each label is bound by
     	// index to a point of series 0.
     	setPointLabels();
     	
  	    idm_cdView.getXAxis().setGridIsShowing(true);           //  get X Gridding on
        idm_cdView.getXAxis().getGridStyle().getLineStyle().setColor(Color.white);
    	idm_cdView.getYAxis().setGridIsShowing(true);           //  get Y Gridding on
        idm_cdView.getYAxis().getGridStyle().getLineStyle().setColor(Color.white);
    }
    
    /**
     * Set the Yaxis gridSpaceing.
     */
     public void setGridding()
     {
     	
     	// The search starts at 0 and uses absolute values, so an empty or all-zero row gives max 0
     	// and the finer spacing is chosen.
     	double max=0;
     	Vector yValues=idm_ObjData.getRow(1);
 		int len=yValues.size();
 		
 		for (int i=0; i<len; i++)
 		{
 			double value = Math.abs(((Double)yValues.elementAt(i)).doubleValue());
			if (max<value)
				max=value;
		}
		//if Points less then 2 decrease spaceing
		if(max<2)
		{
			idm_cdView.getYAxis().setGridSpacingIsDefault(false);
        	idm_cdView.getYAxis().setGridSpacing(0.1);
		}
     } 
     
     /**
     * Returns the Title/Name of the Chart.
     * @return The Title.
     */
    public String getTitle()
    {
     	return this.idm_title;
    }   
    
     /**
     * Inserts the Label of each Point.
     */
    public void setPointLabels()
    {	Vector yValues=null;
    	JCChartLabel label=null;
    	// The marker list is cut to the same length as row 1, so index i exists in both arrays.
    	String[] markerList=idm_ObjData.getOriginPointLabels();
    	yValues=idm_ObjData.getRow(1);
    	
		for (int i=0; i<markerList.length; i++)
		{
			label=new JCChartLabel(markerList[i], false);
		   	label.setAttachMethod(3);
			label.setDataIndex(new JCDataIndex(getDataView(0),getDataView(0).getSeries(0), 0, i));
			//setting the border
			((ChartRegion)label).setBorderType(2);
			((ChartRegion)label).setBorderWidth(2);
			((ChartRegion)label).setInsets(new Insets(0,1,0,1));
			label.setAnchor(2);
			label.setOffset(new Point(0, -8));
			((ChartRegion)label).setBackground(Color.white);
		
		   	try
		 	{	// if point is smaler 0 put above the x-Axis 
			 	// When there is no value at index i, the exception is swallowed and the label
			 	// keeps its default anchor above the bar.
			 	double value= ((Double)yValues.elementAt(i)).doubleValue();
			   	if (value<0)
			   	{
					label.setAnchor(7);
					label.setOffset(new Point(0, -2));
				}
			}
			catch(Exception e)
			{ 	
			}
			addChartLabel(label);
		}
	}
    
    /**
     * Inserts the Value of each Point.
     */
    public void setValueLabels()
    {   double value=0;    
    	JCChartLabel label=null;
    	Vector row;
  		
        row= idm_ObjData.getRow(1);
		for (int i=0; i<row.size(); i++)
		{
			// cut the value to two decimal places
			value=(double)((int)(((Double)row.elementAt(i)).doubleValue() *100))/100; 
			Double  value2=new Double(value);
			label=new JCChartLabel(value2.toString(), false);
		   	label.setAttachMethod(3);
			label.setDataIndex(new JCDataIndex(getDataView(0),getDataView(0).getSeries(0), 0, i));
			//setting the border
			((ChartRegion)label).setBorderType(2);
			((ChartRegion)label).setBorderWidth(2);
			((ChartRegion)label).setInsets(new Insets(0,1,0,1));
			label.setAnchor(9);
			label.setOffset(new Point(0, 10));
			((ChartRegion)label).setBackground(Color.white);
		
		   	try
		 	{	// if point is smaler 0 put above the x-Axis 
			 	value= ((Double)row.elementAt(i)).doubleValue();
			   	if (value<0)
			   	{
					label.setOffset(new Point(0, -15));
				}
			}
			catch(Exception e)
			{ 	
			}
			addChartLabel(label);
		}
	}
    
 }

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.Point;
import java.util.Vector;

import jclass.chart.ChartDataView;
import jclass.chart.ChartDataViewSeries;
import jclass.chart.ChartRegion;
import jclass.chart.EventTrigger;
import jclass.chart.JCChart;
import jclass.chart.JCChartLabel;
import jclass.chart.JCDataIndex;
import jclass.chart.JCPickEvent;
import jclass.chart.JCPickListener;
import jclass.chart.JCPieChartFormat;

/**
 * Implement a Basic chart. Lefthand data table is a classobject which has to 
 * implement Chartable Interface which fetches all the necessary data.
 */
public class IDMChBasicChart extends Panel implements IDMStatColorInterface, JCPickListener {

	JCChart idm_Chart; // The basic chart object
	ChartDataView idm_cdView; // The default data view
	IDMChObjectData idm_Obj; // The objectdata fetching data
		
	// Chartdefinitions which can be used for seting defaults
	public static final int PLOT = 0;
	public static final int BAR = 9;
	public static final int PIE = 11;
	
	private static final int SLICE_LIMIT = 20;   // maximum slices in a piechart
	/**
	 * This is the number of columns that fills the whole screen width, and it is also the divisor
	 * for narrower charts.
	 */
	private static final int MAX_CHART_WIDTH = 20;  // Max Chartwidth;
	private IDMResource iv_ResourceBundle;  // ResourceBundle Access object
	
	IDMStatPanel statPanel;  // Panel for multiple CheckBoxes

	IDMStatChartLabels colorLabels;  // creat the CheckBoxes an Labels
	
	/**
	 * Default Constructor
	 * <BR>
	 * Implements a basic JCChart for represent PIE Charts and BAR Charts.
	 * It uses the jclass.chart package.
	 * <BR>
	 * The chart binds it data to a Chartable Interface which fetches all data needed.
	 * <BR>
	 * @param chartStyle - one of PLOT, BAR or PIE.
	 * @param obj
	 */ 
	public IDMChBasicChart(int chartStyle, IDMChObjectData obj) { 
		//getting the resource Bundle
		this.ResourceBundle();
		// Creating a JCChart
		idm_Chart = new JCChart();
		
		// Create a main Panel
		setLayout(new GridLayout(0, 1));
		statPanel = new IDMStatPanel();
		statPanel.setLayout(new BorderLayout());
		
		// Getting the default dataview
		idm_cdView = idm_Chart.getDataView(0);
		// Setting Viewname of the Chart. Makes sence by showing mixed Charts
		idm_cdView.setName("");
		// A BarChart must have a pretified look.
		if (chartStyle==BAR) {
			// bars have to be filled blue
	   		idm_cdView.getChartStyle(0).setFillColor(Color.blue);
	   		
	   		// Some more words for prettyfying
	   		idm_Chart.getChartArea().setDepth(10);
	   		idm_Chart.getChartArea().setElevation(12);
	   		idm_Chart.getChartArea().setRotation(20);
	   		
	   		idm_cdView.getXAxis().setGridIsShowing(true);
	        idm_cdView.getXAxis().getGridStyle().getLineStyle().setColor(Color.white);
    		idm_cdView.getYAxis().setGridIsShowing(true);
	        idm_cdView.getYAxis().getGridStyle().getLineStyle().setColor(Color.white);
	        
			// setting default values for the Y-Axis Spaceing 
			Vector yValues=obj.getRow(1);
 			int len=yValues.size();
 			double max=0;
 			for (int i=0; i<len; i++)
 			{
 				double value = java.lang.Math.abs(((Double)yValues.elementAt(i)).doubleValue());
				if (max<value)
					max=value;
			}
			//if Points less then 2 decrease spaceing
			if (max<2)
			{
				idm_cdView.getYAxis().setGridSpacingIsDefault(false);
        		// Here the spacing is 0.2, while IDMChBarChart.setGridding uses 0.1 for the same
        		// case.
        		idm_cdView.getYAxis().setGridSpacing(0.2);
        	}
		}

		// Bind the object to the Chart
		idm_Obj = obj;
		
		// Mind the number of Rows. To much Rows has a bad look at Piecharts
		if(idm_Obj.getNumRows()<SLICE_LIMIT){
			// A threshold of 0.0 keeps every slice. With SLICE_LIMIT rows or more, at least
			// SLICE_LIMIT slices are shown.
			idm_cdView.getPieChartFormat().setThresholdValue(0.0);  // less than SLICE_LIMIT
		} else {
			idm_cdView.getPieChartFormat().setMinSlices(SLICE_LIMIT);	// SLICE_LIMIT or more
		}

		// Bind the data to the view
		idm_cdView.setDataSource(idm_Obj);
		// set the style (BAR,PIE,..) of the Chart
	    setChartStyle(chartStyle);
	
		// fill out the piechart with label
		if (chartStyle==PIE) {
			Vector labelNames= new Vector();
			for (int i=0; i<idm_cdView.getNumSeries(); i++) {
				JCChartLabel currentLabel= new JCChartLabel(idm_cdView.getSeries(i).getLabel(), false);
				labelNames.addElement(idm_cdView.getSeries(i).getLabel());
				currentLabel.setAttachMethod(3);
				currentLabel.setDataIndex(new JCDataIndex(idm_cdView,
					idm_cdView.getSeries(i), i, 0));
				currentLabel.setIsDwellLabel(false);
				((ChartRegion)currentLabel).setBorderType(2);
				((ChartRegion)currentLabel).setBorderWidth(2);
				((ChartRegion)currentLabel).setBackground(Color.white);
				((ChartRegion)currentLabel).setInsets(new Insets(0,1,0,1));
				currentLabel.setAnchor(10);
				currentLabel.setOffset(new Point(0,3));
				((ChartRegion)currentLabel).setIsShowing(false);
					//match chartlabels colors to pieslice colors
				idm_Chart.addChartLabel(currentLabel);
				// Colors repeat with the modulo when there are more series than entries in
				// colorValues.
				idm_cdView.getChartStyle(i).setFillColor((Color)colorValues[i%colorValues.length]);
			}
			// clicking get the ability to become a data selection function 
			idm_cdView.setIsShowingInLegend(false);	
			((ChartRegion)idm_Chart.getLegend()).setIsShowing(false);
			this.colorLabels= new IDMStatChartLabels(labelNames, idm_Chart, true);
			statPanel.add("East", colorLabels);
			// register as additional Event Proccessor
			idm_Chart.setTrigger(0, new EventTrigger(0, 4));
			idm_Chart.addPickListener(this);
			// The residual Value should be explodet by default
			if (((String)labelNames.lastElement()).equalsIgnoreCase(iv_ResourceBundle.getString("Residual variance"))) {
					// get the pie format
					JCPieChartFormat pie= idm_cdView.getPieChartFormat();
					// set explodelist - Residual must be last value
					pie.setExplodeList(new Point[]{new Point(0,idm_cdView.getNumSeries()-1)});
					pie.setExplodeOffset(10);
			} else {
				idm_Chart.getChartArea().setDepth(40);
				idm_Chart.getChartArea().setElevation(30);
			}
		}
		// get Screen Dem
		Dimension dim= idm_Chart.getToolkit().getScreenSize();
		// width of the chart depends on the number of columns
		Dimension d=idm_Chart.getMinimumSize();
		int numColumns = idm_Obj.getNumColumns(); 
		if(numColumns >= MAX_CHART_WIDTH)
			d.width = dim.width;
		else {
			// Fewer than 10 columns give half the screen width. For example, 12 columns on a 1280
			// pixel screen give 12*1280/20 = 768.
			if (numColumns<(MAX_CHART_WIDTH/2)) d.width = (MAX_CHART_WIDTH/2)*dim.width/MAX_CHART_WIDTH ;
			else
				if (numColumns<MAX_CHART_WIDTH) d.width = idm_Obj.getNumColumns()*dim.width/MAX_CHART_WIDTH;
		}
		
		// d is the object returned by getMinimumSize, and it is not passed back to the chart in
		// the shown code.
		d.height=d.height*3;
		
		// Add the chart to the IDMStatPanel
		statPanel.add("Center", idm_Chart);
		add(statPanel);
	}
	
	/**
	 * method to switch between diffrent Charttypes
	 * 
	 * @param int-Value to switch the Type
	 * 
	 */
	public void setChartStyle(int style) {
	    // setting the chart type to plot or bar, etc. 
	    idm_cdView.setChartType(style);
	}
	
	/**
	 * method to switch the legend on.
	 * 
	 */
	public void setLegendOn() {
		ChartDataViewSeries allSeries[] = new ChartDataViewSeries[idm_Obj.getNumRows()];
		allSeries= idm_cdView.getSeries();
		// The loop stops at getNumRows()-1, so the last series is never changed here.
		for (int i=0; i< idm_Obj.getNumRows()-1; i++) {
			if (!"".equals(allSeries[i].getName())) {
				allSeries[i].setIsShowingInLegend(true);
			} else {
				allSeries[i].setIsShowingInLegend(false);
			}
		}
	 	((ChartRegion)idm_Chart.getLegend()).setIsShowing(true);
	}

	/**
	 * method to show a HeaderLabel.
	 * 
	 * @param String-Value to show
	 * 
	 */
	public void setTitelHead(String titel) {
	    // Creating a Header Label
	    ((ChartRegion)idm_Chart.getHeader()).setIsShowing(true);	
		idm_Chart.getHeader().getLabel().setText(titel, false);
		((ChartRegion)idm_Chart.getHeader().getLabel()).setBorderType(1);
		((ChartRegion)idm_Chart.getHeader().getLabel()).setBorderWidth(2);
		((ChartRegion)idm_Chart.getHeader()).setForeground(Color.blue);
	}

	/**
	 * method to show a FooterLabel.
	 * 
	 * @param String-Value to show
	 * 
	 */
	public void setTitelFoot(String titel) {
		((ChartRegion)idm_Chart.getFooter()).setIsShowing(true);
		idm_Chart.getFooter().getLabel().setText(titel, false);
	}

	/**
	 * Annotates the x axis with the point labels, if there are any.
	 */
	public void setXAxis() {
		if(idm_Obj.testPointLabels())
		{ 
			idm_Chart.getChartArea().getXAxis(0).setAnnotationMethod(3);
		}
	}
	
	/**
	 *  set the Charlabelcondition due to CheckBoxstates
	 * 
	 */
	private void setVisibleState()
	{
		for (int i=0; i<colorLabels.getMultiColumnList().countItems(); i++) {
			((ChartRegion)idm_Chart.getChartLabels(i)).setIsShowing(
				colorLabels.getMultiColumnList().isSelected(i)
			);
		}
		colorLabels.getMultiColumnList().repaint();
	}
	
	/**
	 * implements JCPickListener as secondary mouse action
	 * Update the visible condition due to picked PieSlices
	 * 
	 */
	public void pick(JCPickEvent pickEvent) {
		try {
			JCDataIndex index = pickEvent.getPickResult();
			int point=index.getPoint();
			int colorLabelIndex = index.getSeriesIndex();
			// Indexes outside the checkbox list, such as -1 for a miss, are ignored.
			if (colorLabelIndex <0 ||  colorLabelIndex >= colorLabels.getMultiColumnList().countItems() )
				return;
			if (colorLabels.getMultiColumnList().isSelected(colorLabelIndex))
				colorLabels.getMultiColumnList().deselect(colorLabelIndex);
			else
				colorLabels.getMultiColumnList().select(colorLabelIndex);

			setVisibleState();
		} catch (Exception e) {
		}
	}

	private void ResourceBundle()
	{
		iv_ResourceBundle = new IDMResource();
		iv_ResourceBundle.ResourceBundle();
	}
	
}

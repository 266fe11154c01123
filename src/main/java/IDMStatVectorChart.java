/*
 * Shows two columns of an IDMStatTable as a scatter chart inside a panel, with one Choice per axis
 * listing the column headings. The constructor, and any change to either Choice, runs
 * calcGraphics, which discards the previous JCChart and builds a new one from the two selected
 * columns, with a numbered label for each entry of nameVec. Label visibility is shared with the
 * list in chartLabels: clicking a point toggles its list entry, and setVisibleState copies the
 * list state to the chart labels. A popup menu on the chart zooms in by scaling both axes, or
 * zooms out by resetting the chart.
 */
import java.awt.BorderLayout;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Label;
import java.awt.MenuItem;
import java.awt.Panel;
import java.awt.Point;
import java.awt.PopupMenu;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.Serializable;
import java.util.Vector;

import jclass.chart.ChartDataView;
import jclass.chart.ChartRegion;
import jclass.chart.ChartText;
import jclass.chart.EventTrigger;
import jclass.chart.JCAxisTitle;
import jclass.chart.JCChart;
import jclass.chart.JCChartLabel;
import jclass.chart.JCDataIndex;
import jclass.chart.JCPickEvent;
import jclass.chart.JCPickListener;
import jclass.util.JCVector;

class IDMStatVectorChart extends Panel  implements  ActionListener,JCPickListener
{
	Choice xAxisChoice, yAxisChoice;
	IDMStatTable dataStatTable;
	IDMStatPanel chartPanel;
	JCChart loadingChart;
	IDMSquarePanel squarePanel;
	/**
	 * Holds the two column vectors last plotted, x first and then y. calcAnchorPos reads point
	 * coordinates from it, so it must be filled before labels are anchored.
	 */
	JCVector dataVector;
	private Frame parentFrame;
	private IDMResource iv_ResourceBundle;
	private ItemHandling itemHandling;
	IDMStatErrorDlg errorDlg;
	/**
	 * Holds one name per data point. Its size sets how many chart labels are made and which point
	 * indices pick will toggle.
	 */
	Vector nameVec;
	IDMStatChartLabels chartLabels;
	PopupMenu popupMenu;
	MenuItem itemZoomOut, itemZoomIn;

	/**
	 * Opens the zoom menu on whichever of press or release the platform reports as the popup
	 * trigger, which is why both handlers are needed.
	 */
	static class mouseEvents extends MouseAdapter
	{
		private IDMStatVectorChart chart;
	
		public void mousePressed(MouseEvent event)
		{
			if(event.isPopupTrigger())
			{
				chart.showPopupMenu(event);
			}
		} 

		public void mouseReleased(MouseEvent event)
		{
			if(event.isPopupTrigger())
			{
				chart.showPopupMenu(event);
			}
		}

		mouseEvents(IDMStatVectorChart chart)
		{
			this.chart = chart;
		}
	}

	/**
	 * Rebuilds the whole chart whenever either axis Choice changes. Events from any other source
	 * are ignored.
	 */
	class ItemHandling implements ItemListener, Serializable
	{
		public void itemStateChanged(ItemEvent event)
		{
			Object menuItem = event.getSource();
	
			if(menuItem == xAxisChoice)
			{			
				calcGraphics();
				return;
			}		
	
			if(menuItem == yAxisChoice)
			{			
				calcGraphics();
				return;
			}	
		}

	}
	Cursor idm_Cursor = new Cursor(Frame.DEFAULT_CURSOR);
	
	IDMStatVectorChart(IDMStatTable dataStatTable, String[] nameStrings, Frame parent)
	{	
		this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		itemHandling = new ItemHandling();
		ResourceBundle();
		this.dataStatTable = dataStatTable;
		parentFrame = parent;

		xAxisChoice = new Choice();
		yAxisChoice = new Choice();

		for (int i=0;i<dataStatTable.getNumberOfColumns(); i++)
		{
			xAxisChoice.addItem(dataStatTable.getColumnHeading(i));
			yAxisChoice.addItem(dataStatTable.getColumnHeading(i));
		}

		// With two or more columns the default plots column 1 across and column 0 up. A single
		// column goes on both axes, which calcGraphics draws with a grid instead of the circle.
		if (xAxisChoice.getItemCount()>1)
		{
			xAxisChoice.select(1);
			yAxisChoice.select(0);
		}
		else
		{
			xAxisChoice.select(0);
			yAxisChoice.select(0);
		}

		nameVec = new Vector();
		for(int i=0; i<nameStrings.length;i++ ) nameVec.addElement(nameStrings[i]);
	
		Label xAxisLbl = new Label(iv_ResourceBundle.getString("X-Axis"));
		Label yAxisLbl = new Label(iv_ResourceBundle.getString("Y-Axis"));
	
		popupMenu = new PopupMenu(iv_ResourceBundle.getString("Zoom menu"));
		itemZoomIn = new MenuItem(iv_ResourceBundle.getString("Zoom in"));
		itemZoomIn.addActionListener(this);
		popupMenu.add(itemZoomIn);
		itemZoomOut = new MenuItem(iv_ResourceBundle.getString("Zoom out"));
		itemZoomOut.addActionListener(this);
		popupMenu.add(itemZoomOut);
		popupMenu.addActionListener(this);
		// PopupMenu.show needs the menu to belong to a component. Adding it to this panel lets it
		// be shown over the chart, which sits inside the panel.
		this.add(popupMenu);

		xAxisChoice.addItemListener(itemHandling);
		yAxisChoice.addItemListener(itemHandling);
	
		Panel controlPanel = new Panel(new FlowLayout(FlowLayout.CENTER));
		controlPanel.add(xAxisLbl);
		controlPanel.add(xAxisChoice);
		controlPanel.add(yAxisLbl);
		controlPanel.add(yAxisChoice);
	
	// setting up the chart graphic sizes
	// ---------------- begin ----------------------------						
	
		chartPanel = new IDMStatPanel();
		
		chartPanel.setLayout(new BorderLayout());

		
		squarePanel = new IDMSquarePanel();		

		chartPanel.add("Center",squarePanel);

		// chart labels

		chartLabels = new IDMStatChartLabels(nameVec,loadingChart,false);
		chartPanel.add("East",chartLabels);
	
	// ---------------- end ----------------------------
	
	
	// setting up the controls for the chart x- and y-axis
	
		this.setLayout(new BorderLayout());

		this.add("South",controlPanel);
		this.add("Center",chartPanel);

		this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		// calcGraphics uses chartLabels and squarePanel, so it can run only after they have been
		// created and laid out.
		calcGraphics();
		chartLabels.setAllOn();
	}
	
	/**
	 * Rebuilds the chart from scratch rather than updating it. The old JCChart is removed from
	 * squarePanel. A new one gets the selected columns, axes fixed to the range -1 to 1 with ticks
	 * every 0.1, titles from the column headings and one label per name. Then either a unit circle
	 * with diagonals or a grid is added before the chart is put back.
	 */
	void calcGraphics()
	{
		this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		try	{
			// On the first call loadingChart is still null, so the removal fails and the exception
			// is ignored.
			squarePanel.remove(loadingChart);
		} catch(Exception Exc) {}
		
		// chart 1		
		loadingChart = new JCChart();
		
		// chartLabels must point at the new chart before labels are attached, since the old chart
		// is discarded.
		chartLabels.setChart(loadingChart);

		ChartDataView dataView = loadingChart.getDataView(0);
		dataVector  = new JCVector();

		dataVector.addElement(dataStatTable.getColumn(xAxisChoice.getSelectedIndex()));
		dataVector.addElement(dataStatTable.getColumn(yAxisChoice.getSelectedIndex()));

		IDMChartData dataSource = new IDMChartData(1);
		for(int i=0; i<dataVector.size(); i++)
		{
			// Each row is a shallow copy made with clone, so the data source does not hold the
			// table's own Vector objects.
			dataSource.addRow((Vector)((Vector)dataVector.elementAt(i)).clone());
		}

		dataView.setChartType(1);
		dataView.setDataSource(dataSource);

		// Both axes are pinned to -1..1 rather than fitted to the data, which matches the unit
		// circle drawn later.
		dataView.getXAxis().setMaxIsDefault(false);
		dataView.getXAxis().setMax(1.);
		dataView.getXAxis().setMinIsDefault(false);
		dataView.getXAxis().setMin(-1.);

		dataView.getYAxis().setMaxIsDefault(false);
		dataView.getYAxis().setMax(1.);
		dataView.getYAxis().setMinIsDefault(false);
		dataView.getYAxis().setMin(-1.);

		dataView.getXAxis().setPlacement(5);
		dataView.getYAxis().setPlacement(5);

		// uniform values-distance on the axis
		
		dataView.getXAxis().setTickSpacingIsDefault(false);
		dataView.getXAxis().setTickSpacing(0.1);
		dataView.getYAxis().setTickSpacingIsDefault(false);
		dataView.getYAxis().setTickSpacing(0.1);

		// title name for the x-axis
	
		String xTmpTitle1 = dataStatTable.getColumnHeading(xAxisChoice.getSelectedIndex());
		JCAxisTitle xTitle = new JCAxisTitle(xTmpTitle1, false);
		xTitle.setPlacementIsDefault(true);
		xTitle.setPlacement(32);
		((ChartRegion) xTitle).setForeground(Color.blue);
		((ChartRegion) xTitle).setBorderType(1);
		((ChartRegion) xTitle).setBorderWidth(2);
		dataView.getXAxis().setTitle(xTitle);

		// title name for the y-axis
		String yTmpTitle1 = dataStatTable.getColumnHeading(yAxisChoice.getSelectedIndex());

		((ChartRegion) loadingChart.getHeader()).setIsShowing(true);
		// The y column's heading is shown in the chart header rather than as a y-axis title.
		loadingChart.getHeader().getLabel().setText(yTmpTitle1);
		((ChartText) loadingChart.getHeader()).setAdjust(0);
		((ChartRegion) loadingChart.getHeader().getLabel()).setForeground(Color.blue);
		((ChartRegion) loadingChart.getHeader().getLabel()).setBorderType(1);
		((ChartRegion) loadingChart.getHeader().getLabel()).setBorderWidth(2);

		// graph labels for the identification of curves 
	
		for(int i=0; i<nameVec.size(); i++)
		{
			// The label text is the point's index, so point 0 shows "0". The data index ties the
			// label to point i of series 0 in view 0.
			JCChartLabel graphLabel = new JCChartLabel(Integer.toString(i), false);
			graphLabel.setAttachMethod(3);
			graphLabel.setDataIndex(
				new JCDataIndex(loadingChart.getDataView(0),
						loadingChart.getDataView(0).getSeries(0),
						0,
						i));

			graphLabel.setIsDwellLabel(false);
			graphLabel.setDwellDelay(0);

			// Initial visibility follows the list selection, which keeps labels in step with the
			// list after a rebuild.
			if(chartLabels.getMultiColumnList().isSelected(i)) 
			{
				((ChartRegion) graphLabel).setIsShowing(true);
			}
			else
			{
				((ChartRegion) graphLabel).setIsShowing(false);
			}

			((ChartRegion) graphLabel).setBorderType(2);
			((ChartRegion) graphLabel).setBorderWidth(2);
			((ChartRegion) graphLabel).setBackground(Color.white);
			((ChartRegion) graphLabel).setInsets(new Insets(0,1,0,1));
			graphLabel.setAnchor(calcAnchorPos(i));

			graphLabel.setOffset(new Point(0, 3));

			loadingChart.addChartLabel(graphLabel);

			loadingChart.setBorderType(1);
			loadingChart.setBorderWidth(2);
		}
		
		// line and symbol color
		loadingChart.getDataView(0).getChartStyle(0).setLineColor(Color.blue);
		loadingChart.getDataView(0).getChartStyle(0).setSymbolColor(Color.blue);

		// mouse events
		loadingChart.setTrigger(0, new EventTrigger(0, 4));

		// Registers this panel for pick events, which toggle label visibility in pick.
		loadingChart.addPickListener(this);
		loadingChart.setTrigger(0, new EventTrigger(1, 1));
		loadingChart.setAllowUserChanges(true);			// user can change chart elements
  		
  		
  	// draw circle into chart
  	if(xAxisChoice.getSelectedIndex() != yAxisChoice.getSelectedIndex())
  	{
  		// View 1 holds the unit circle, which is drawn only when the two axes show different
  		// columns.
  		ChartDataView dataView1 = loadingChart.addDataView(1);

  		// x- and y-values for the circle..
  		Vector xValues = new Vector();
  		Vector yValues = new Vector();
		// 800 steps of pi/400 take the angle from pi/400 to 2*pi. The (sin, cos) points therefore
		// run once round the unit circle, and the last point, (0, 1), closes it.
		int nSamples = 400;
  		double xValue = 0.;
		double dx = Math.PI/nSamples;
		double index = 0.;
  		while (index<2.*nSamples)
  		{
  			xValue += dx;
  			xValues.addElement(new Double(Math.sin(xValue)));
  			yValues.addElement(new Double(Math.cos(xValue)));
			index +=1.;
  		}

		IDMChartData curveData = new IDMChartData(0);
		curveData.addRow(xValues);
		curveData.addRow(yValues);

		dataView1.setChartType(0);
		dataView1.setDataSource(curveData);
		dataView1.getChartStyle(0).setLineColor(Color.white);
		dataView1.getChartStyle(0).setSymbolShape(0);

  		// View 2 holds two series, the diagonals through the origin: (0.707, 0.707) to (-0.707,
  		// -0.707), and (0.707, -0.707) to (-0.707, 0.707).
  		ChartDataView dataView2 = loadingChart.addDataView(2);

  		// x- and y-values for the two diagonals
  		Vector xValues1 = new Vector();
  		Vector xValues2 = new Vector();
  		Vector yValues1 = new Vector();
  		Vector yValues2 = new Vector();

		xValues1.addElement(new Double(Math.sin(Math.PI/4.)));
		xValues1.addElement(new Double(Math.sin(1.25*Math.PI)));

		yValues1.addElement(new Double(Math.cos(Math.PI/4.)));
		yValues1.addElement(new Double(Math.cos(1.25*Math.PI)));

		xValues2.addElement(new Double(Math.sin(0.75*Math.PI)));
		xValues2.addElement(new Double(Math.sin(1.75*Math.PI)));

		yValues2.addElement(new Double(Math.cos(0.75*Math.PI)));
		yValues2.addElement(new Double(Math.cos(1.75*Math.PI)));

		IDMChartData curveData1 = new IDMChartData(1);
		curveData1.addRow(xValues1);
		curveData1.addRow(yValues1);
		curveData1.addRow(xValues2);
		curveData1.addRow(yValues2);

		dataView2.setChartType(0);
		dataView2.setDataSource(curveData1);
		dataView2.getChartStyle(0).setLineColor(Color.white);
		dataView2.getChartStyle(0).setSymbolShape(0);
		dataView2.getChartStyle(1).setLineColor(Color.white);
		dataView2.getChartStyle(1).setSymbolShape(0);
  		}
  	// same column on both axes: show a grid instead
  	else
  	{
		// When both axes show the same column, every point has x equal to y and lies on one line,
		// so a grid replaces the circle.
		dataView.getXAxis().setGridIsShowing(true);
		dataView.getXAxis().getGridStyle().getLineStyle().setColor(Color.white);
		dataView.getYAxis().setGridIsShowing(true);
		dataView.getYAxis().getGridStyle().getLineStyle().setColor(Color.white);

	  	}
		

		// The new chart goes back into squarePanel only after it is fully set up.
		squarePanel.add(loadingChart);
		
		mouseEvents handleMouse = new mouseEvents(this);
		this.addMouseListener(handleMouse);
		loadingChart.addMouseListener(handleMouse);

		this.setVisible(true);
		// validate lays out the panel again so the replaced chart is shown.
		this.validate();
		this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

	}

    /**
     * Chooses a label anchor code from the quadrant of point nrDataPoint, read from dataVector. x
     * >= 0 and y >= 0 gives 1, x >= 0 and y < 0 gives 6, x < 0 and y <= 0 gives 8, and x < 0 and y
     * > 0 gives 3. For example, (0.4, -0.2) gives 6 and (-0.3, 0) gives 8. Both columns need a
     * Double at that index, or elementAt or the casts throw.
     */
    private int calcAnchorPos(int nrDataPoint)
    {
    	int pos;
    	
   		double unitX = 0., unitY = 0.;
    	unitX = ((Double)((Vector)(dataVector.elementAt(0))).elementAt(nrDataPoint)).doubleValue();
    	unitY = ((Double)((Vector)(dataVector.elementAt(1))).elementAt(nrDataPoint)).doubleValue();
	
	
		if(unitX >= 0)
		{
			if(unitY >= 0)
			{
				pos = 1;
			}
			else
			{
				pos = 6;
			}
		}
		else
		{
			if(unitY<=0)
			{
				pos = 8;
			}
			else
			{
				pos = 3;
			}
		}

		return pos;
	
    }
    
    /**
     * Copies each list entry's selection to chart label i. This relies on calcGraphics having
     * added the labels in name order.
     */
    private void setVisibleState()
    {
		for(int i=0; i<nameVec.size(); i++)
		{
			if(chartLabels.getMultiColumnList().isSelected(i)) 
			{
				((ChartRegion) loadingChart.getChartLabels(i)).setIsShowing(true);
			}
			else
			{
				((ChartRegion) loadingChart.getChartLabels(i)).setIsShowing(false);
			}
		}
    
    }

	/**
	 * Scales the main view's x axis by 1.25 and its y axis by 1.24, so repeated calls zoom further
	 * in.
	 */
	public void zoomIn()
	{
		this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		loadingChart.scale(1.25,loadingChart.getDataView(0).getXAxis(),false);
		loadingChart.scale(1.24,loadingChart.getDataView(0).getYAxis(),true);

		this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	public void zoomOut()
	{
		this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		loadingChart.reset();
		this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * The Zoom out item calls reset directly, without the wait cursor that zoomOut sets.
	 */
	public void actionPerformed(ActionEvent event)
	{
		Object menuItem = event.getSource();

		if(menuItem == itemZoomOut)
		{
			loadingChart.reset();
			return;
		}

		if(menuItem == itemZoomIn)
		{
			zoomIn();
			return;
		}

	}

	public void pick(JCPickEvent event)
	{
		// Any exception while reading the pick result or toggling the selection ends the handler
		// without being reported.
		try
		{
			JCDataIndex pickResult = event.getPickResult();
			int index = pickResult.getPoint();

			// Only points of the view with chart type 1, the table data, react to picks. The
			// circle and diagonals use type 0.
			if(pickResult.getDataView().getChartType() != 1) return;
			// Indices outside nameVec have no label to toggle.
			if((index < 0) || (index >= nameVec.size())) return;

			
			if(chartLabels.getMultiColumnList().isSelected(index))
			{
				chartLabels.getMultiColumnList().deselect(index);
				chartLabels.getMultiColumnList().repaint();
			}
			else
			{
				chartLabels.getMultiColumnList().select(index);
				chartLabels.getMultiColumnList().repaint();
			}

			// Pushes the changed selection to the chart labels.
			setVisibleState();

		}
		catch(Exception Exc)
		{	
			return;
		}
		
	}

	/**
	 * Creates and loads the string table used for labels and menu text. The constructor calls it
	 * before any getString.
	 */
	private void ResourceBundle()
	{
		iv_ResourceBundle = new IDMResource();
		iv_ResourceBundle.ResourceBundle();
	}

	/**
	 * Popup triggers that reach this panel directly open the zoom menu and are not passed on. All
	 * other mouse events go through normal dispatch.
	 */
	public void processMouseEvent(MouseEvent event) 
	{ 
		if (event.isPopupTrigger())
        {
        	showPopupMenu(event);
        	return;
        }

 		super.processMouseEvent(event); 
	}

	public void showPopupMenu(MouseEvent event)
	{
		// The menu is placed at the event's coordinates, measured from loadingChart.
		popupMenu.show(this.loadingChart, event.getX(), event.getY());
	}
}

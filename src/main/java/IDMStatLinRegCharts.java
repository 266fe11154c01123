import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.MenuItem;
import java.awt.Panel;
import java.awt.PopupMenu;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import jclass.chart.EventTrigger;
import jclass.chart.JCChart;

/**
 * Panel that shows one regression view at a time: fit chart, quality chart, residual charts or fit
 * table. Each *_Action method clears the panel and rebuilds it, and all of them read the table's
 * columns as 0 = observation index, 1 = observed value, 2 = fitted value.
 */
public class IDMStatLinRegCharts extends Panel implements ActionListener{

	// the chart the zoom popup menu currently acts on
	IDMStatUniversalChart	activeChartPanel;

	// Stuff related to the goodness of fit diagnostics
	IDMStatUniversalChart	qualityPanel;

	// The main vs. fitted values for the dependent variable
	IDMStatPredictionChart	fittedPanel;

	// The time series graph (base graph)
	IDMStatUniversalChart	timeSeriesPanel;
	IDMStatResidualChart	residualPanel;
	
	// zoom control
	PopupMenu				popupMenu;
	MenuItem				itemZoomOut;
	MenuItem				itemZoomIn;
	
	/**
	 * Listener for one chart. It remembers which chart it was added to, so the shared popup menu
	 * knows which chart to zoom.
	 */
	static class mouseEvents extends MouseAdapter {
		private IDMStatLinRegCharts owner;
		IDMStatUniversalChart activeChart;
		public mouseEvents(IDMStatLinRegCharts theLinRegCharts,
						IDMStatUniversalChart theChart) {
			super();
			owner = theLinRegCharts;
			owner = theLinRegCharts;
			activeChart = theChart;		
		}
        /**
         * The popup trigger is checked on both press and release because platforms differ in which
         * of the two events reports it.
         */
        public void mousePressed(MouseEvent theEvent) {
            if(theEvent.isPopupTrigger()) {
                owner.showPopupMenu(theEvent,activeChart);
            }
        }
        
        public void mouseReleased(MouseEvent theEvent) {            
            if(theEvent.isPopupTrigger()) {
                owner.showPopupMenu(theEvent,activeChart);
            }
        }		
	};
	
	Cursor idm_Cursor = new Cursor(Cursor.DEFAULT_CURSOR);
	private IDMStatTable statTable;
	private IDMResource iv_ResourceBundle;
	private Vector multiListVector;

	/**
	 * The wait cursor is set before the charts are built and reset afterwards. The default fit
	 * chart is built during construction.
	 */
	public IDMStatLinRegCharts(IDMStatTable theTable)
	{
		super();

		// show the wait cursor while the statistical charts are created
		this.setCursor(Cursor.getPredefinedCursor(java.awt.Cursor.WAIT_CURSOR));

		// set the StatTable reference
		this.statTable = theTable;
		this.setLayout(new BorderLayout(20,20));

		// create the various charts
		this.initStatCharts();

		// reset the cursor to default and make visible
		this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		this.setVisible(true);
	};
	
	private void ResourceBundle(){
		iv_ResourceBundle = new IDMResource();
		iv_ResourceBundle.ResourceBundle();	
	}

	/**
	 * Creates the popup menu etc.
	 */
	private void initStatCharts()
	{
		// The resource bundle must be loaded first, since every menu label and chart title below
		// is looked up in it.
		ResourceBundle();
		popupMenu = new PopupMenu(iv_ResourceBundle.getString("Zoom menu"));
		itemZoomIn = new MenuItem(iv_ResourceBundle.getString("Zoom in"));
		itemZoomIn.addActionListener(this);
		popupMenu.add(itemZoomIn);
		itemZoomOut = new MenuItem(iv_ResourceBundle.getString("Zoom out"));
		itemZoomOut.addActionListener(this);
		popupMenu.add(itemZoomOut);
		// The menu itself also forwards to actionPerformed. That method only reacts to the two
		// items as sources, so other events from the menu do nothing.
		popupMenu.addActionListener(this);
		add(popupMenu);
		
		// show the plot of the time series at startup
		modelFitChart_Action(new ActionEvent(new Object(), 0, ""));
	}

	/*
	 * Returns the MultiListVector for model fitting table
	 */
	public Vector getMultiListVector()
	{
		return multiListVector;
	}
	/**
	 * shows a goodness of fit chart comparing the observed and fitted values
	 * on the dependent variable
	 */
	public void modelQualityChart_Action(ActionEvent e)
	{
		this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		
		// remove the last chart
		this.removeAll();
		// Cleared so getMultiListVector returns null whenever a chart, not the table, is shown.
		multiListVector = null; 
		
		IdmStatInt numRows = new IdmStatInt();
		IdmStatInt numCols = new IdmStatInt();
		statTable.getSize(numRows,numCols);

		// get a clone of the independent and observed values
		Vector obsVect =
		   (Vector)((Vector)statTable.getColumn(1)).clone();
		Vector indVect =
		   (Vector)((Vector)statTable.getColumn(2)).clone();

		// remove the data points with missing value (indicated with
		// an infinite value)
		for(int i=numRows.ivValue-1; i>=0; --i) {
			Double dStatObs = (Double)obsVect.elementAt(i);
			Double dStatInd = (Double)indVect.elementAt(i);
			if (dStatObs.isInfinite() || dStatInd.isInfinite()) {
				obsVect.removeElementAt(i);
				indVect.removeElementAt(i);
			}
		}
		Vector indObsVect = new Vector();
		indObsVect.addElement(indVect);
		indObsVect.addElement(obsVect);

		Vector indVectNames = new Vector();
		
		// The quality chart plots fitted (column 2) on x against observed (column 1) on y, with an
		// empty series-name list.
		qualityPanel = new IDMStatUniversalChart(
				indObsVect, indVectNames,
				iv_ResourceBundle.getString("Model Quality"),
				(String)statTable.getColumnHeading(2),
				(String)statTable.getColumnHeading(1),
				0
		);
		
		// enable zoom/scaling
		this.enableZooming(qualityPanel);
		
		// add panel to base class panel
		this.add("North",
				 new Label(iv_ResourceBundle.getString("Model Quality Chart"),Label.CENTER));
		IDMStatPanel tablePanel = new IDMStatPanel();
		tablePanel.setLayout(new IDMStatRowLayout());
		tablePanel.add(qualityPanel);
		this.add("Center", tablePanel);

		// show the panel and reset the cursor
		this.setVisible(true);
		this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * shows the time series graph with the observation (x-axis) and 
	 * the residual (y-axis) 
	 */
	public void residualChart_Action(ActionEvent e)
	{
		this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		
		// remove the last chart
		this.removeAll();
		multiListVector = null; 
		
		residualPanel = new IDMStatResidualChart(statTable);
		IDMStatPanel theResidualPanel = new IDMStatPanel();
		theResidualPanel.setLayout(new GridLayout(0,1));
		theResidualPanel.add(residualPanel);

		// create the time series (residual vs. index) chart
		Vector resiVect = new Vector();
		Vector indVect =
		  (Vector)((Vector)statTable.getColumn(0)).clone();
		Vector regVect = new Vector();

		IdmStatInt numRows = new IdmStatInt();
		IdmStatInt numCols = new IdmStatInt();
		statTable.getSize(numRows,numCols);

		// A value is added only when both columns are decimal. If either is not, regVect stays
		// shorter than numRows and elementAt in the next loop throws.
		for(int i=0;i<numRows.ivValue;++i) {
			if (
			    (statTable.isDecimalColumn(2) &&
			     statTable.isDecimalColumn(1))
			    ) {
				// residual: fitted minus observed value
				regVect.addElement(
					new Double(
						statTable.getDecimal(i,2) -
	 			    	statTable.getDecimal(i,1)
					)
				);
			}
		}
		// remove the points with empty values
		for(int i=numRows.ivValue-1; i>=0; --i) {
			Double dStatInd = (Double)indVect.elementAt(i);
			Double dStatReg = (Double)regVect.elementAt(i);
			// The residual is tested instead of column 1 and 2 separately, because a missing input
			// already makes the residual infinite.
			if (dStatInd.isInfinite() || dStatReg.isInfinite()) {
				indVect.removeElementAt(i);
				regVect.removeElementAt(i);
			}
		}

		resiVect.addElement(indVect);
		resiVect.addElement(regVect);
		
		Vector indVectNames = new Vector();
		
		IDMStatUniversalChart resiAgainstTimePanel = 
			new IDMStatUniversalChart(
				resiVect, indVectNames,
				iv_ResourceBundle.getString("Time Series"),
				iv_ResourceBundle.getString("Observation"),
				(String)statTable.getColumnHeading(1),
				1
		);

		this.enableZooming(resiAgainstTimePanel);

		// Residual and Time series chart
		
		// creating combined chart panel
		IDMStatPanel theTimeSeriesPanel = new IDMStatPanel();
		theTimeSeriesPanel.setLayout(new GridLayout(0,1));
		theTimeSeriesPanel.add(resiAgainstTimePanel);

		this.add("North",
				 new Label(iv_ResourceBundle.getString("Residual Chart"),Label.CENTER));
		Panel tablePanel = new Panel(new IDMStatRowLayout());
		tablePanel.add(theResidualPanel);
		tablePanel.add(theTimeSeriesPanel);
		this.add("Center", tablePanel);
		
		// show the panel and reset the cursor
		this.setVisible(true);
		this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * shows a chart with the observed values and the fitted values for the
	 * dependent variables (linear regression predictions)
	 */
	public void modelFitChart_Action(ActionEvent e)
	{
		this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		
		// remove the last chart
		this.removeAll();
		multiListVector = null; 
		
		fittedPanel = new IDMStatPredictionChart(this.statTable);
		IDMStatPanel thePredictPanel = new IDMStatPanel();
		thePredictPanel.setLayout(new GridLayout(0,1));
		thePredictPanel.add(fittedPanel);

		// The series names match the two y series added below: observed, then fitted.
		Vector indVectNames = new Vector();
		indVectNames.addElement(iv_ResourceBundle.getString("Observed Value"));
		indVectNames.addElement(
			statTable.getColumnHeading(2)
		);
		
		IdmStatInt numRows = new IdmStatInt();
		IdmStatInt numCols = new IdmStatInt();
		statTable.getSize(numRows,numCols);
		
		// get observation, prediction and the independent
		// value ("time" axis value)
		Vector indVect =
			(Vector)((Vector)statTable.getColumn(0)).clone();
		Vector obsVect =
			(Vector)((Vector)statTable.getColumn(1)).clone();
		Vector predVect =
			(Vector)((Vector)statTable.getColumn(2)).clone();

		// remove the data points with missing value (indicated with
		// an infinite value)
		for(int i=numRows.ivValue-1; i>=0; --i) {
			Double dStatInd  = (Double)indVect.elementAt(i);
			Double dStatObs  = (Double)obsVect.elementAt(i);
			Double dStatPred = (Double)predVect.elementAt(i);
			if (dStatInd.isInfinite() ||
				dStatObs.isInfinite() ||
				dStatPred.isInfinite()) {
				indVect.removeElementAt(i);
				obsVect.removeElementAt(i);
				predVect.removeElementAt(i);
			}
		}

		// index (time) + observation + fitted/predicted value
		Vector obsFitVect = new Vector();
		obsFitVect.addElement(indVect); // independent 
		obsFitVect.addElement(obsVect); // observation 
		obsFitVect.addElement(predVect); // fitted value

		// The last argument selects the chart variant. This class passes 0, 1 and 3.
		timeSeriesPanel = new IDMStatUniversalChart(
				obsFitVect, // data vector
				indVectNames,    // observed/fitted
				iv_ResourceBundle.getString("Time Series"),
				iv_ResourceBundle.getString("Observation"),
				(String)statTable.getColumnHeading(1),
				3
		);
		this.enableZooming(timeSeriesPanel);

		// generate a combined panel
		IDMStatPanel theTimeSeriesPanel = new IDMStatPanel();
		theTimeSeriesPanel.setLayout(new GridLayout(0,1));
		theTimeSeriesPanel.add(timeSeriesPanel);
		this.add("North",	new Label(iv_ResourceBundle.getString("Fitting Chart"),Label.CENTER));
		Panel tablePanel = new Panel(new IDMStatRowLayout());
		tablePanel.add(thePredictPanel);
		tablePanel.add(theTimeSeriesPanel);

		this.add("Center", tablePanel);

		// show the panel and reset the cursor
		this.setVisible(true);
		this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	public void modelFitTable_Action(ActionEvent currentEvent) 
	{
		this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		
		// remove the charts and create the multi list
		this.removeAll();

		// One column more than the table, for the residual inserted at position 3. The headings
		// written below assume at least 3 table columns (4 list columns); any exception is
		// swallowed, leaving the headings partly set.
		int theNumCols = 1 + statTable.getNumberOfColumns();
		IDMMultiList multiList = new IDMMultiList(theNumCols);
		
		multiListVector = new Vector();
		multiListVector.addElement(multiList); 

		// set the header 
		try {
			String[] headingArray = new String[theNumCols];
			headingArray[0] = new String(iv_ResourceBundle.getString("Observation"));
			headingArray[1] = new String((String)statTable.getColumnHeading(1));
			headingArray[2] = new String((String)statTable.getColumnHeading(2));
			headingArray[3] = new String(iv_ResourceBundle.getString("Residual"));
			for(int i=4;i<theNumCols;++i) {
				headingArray[i] = new String((String)statTable.getColumnHeading(i-1));
			}

			multiList.setHeadings(headingArray);

			for(int i=0;i<theNumCols;++i) {
				// setup the alignment of the column also for the
				// independent variables
				multiList.setColumnAlignment(i,IDMMultiList.LEFT);
			}
		}
		catch(Exception ex) {
			;
		}
		
		IdmStatInt numRows = new IdmStatInt();
		IdmStatInt numCols = new IdmStatInt();
		statTable.getSize(numRows,numCols);
		// Table column j maps to list column j for j < 3 and to j+1 otherwise. Example: table
		// column 3 goes to list column 4, and list column 3 holds the residual.
		for(int i=0;i<numRows.ivValue;++i) {
			for(int j=0;j<numCols.ivValue;++j) {
				int jAdj = j;
				if (j<3) {
					// same index
					jAdj = j;
				}
				else {
					// one more than the statTable index (due to interspersed residual)
					jAdj = j+1;
				}
				// At j == 3 the residual is written to list column 3 before table column 3 is
				// written to column 4. This only happens if the table has at least 4 columns.
				if (j == 3 &&
					(statTable.isDecimalColumn(2) &&
					statTable.isDecimalColumn(1))
					) {
					// ensure that the independent and the dependent variable
					// has a non-empty value (none undefined values)
					if (!new Double(statTable.getDecimal(i,2)).isInfinite() &&
						!new Double(statTable.getDecimal(i,1)).isInfinite()	) {
						// Fitted minus observed, the same sign as in residualChart_Action.
						multiList.addDoubleCell(
						   i,
						   j,
						   statTable.getDecimal(i,2) -
	 			    	   statTable.getDecimal(i,1)
						   );
					} else {
						multiList.addTextCell(
							i,
							j,
							new String("")
						);		
					}
				}
				if (statTable.isDecimalColumn(j)) {
					// an infinite value marks a missing value, display just nothing
					if (new Double(statTable.getDecimal(i,j)).isInfinite()) {
						multiList.addTextCell(
							i,
							jAdj,
							new String("")
						);							
					} else {
						multiList.addDoubleCell(
						   i,
						   jAdj,
						   statTable.getDecimal(i,j)
						);					
					}
				}
				else {
					// textual values
					multiList.addTextCell(
						i,
						jAdj,
						statTable.getString(i,j)
					);
				}
			}
		}
		// Called once, after every cell has been added.
		multiList.transferData();
		// add panel to base class panel
		this.add("North",
				 new Label(iv_ResourceBundle.getString("Fitting Table"),Label.CENTER));
		Panel theTablePanel = new IDMBorderPanel(new BorderLayout(20,20));
		theTablePanel.add("Center",multiList);		
		this.add("Center", theTablePanel);

		// show the panel and reset the cursor
		this.setVisible(true);
		this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * Convenience method to enable interactive chart interaction
	 * for scaling and reset
	 */
	public void enableZooming(IDMStatUniversalChart theChart) {

		// set a mouse event trigger
		((JCChart)theChart).setTrigger(0,new EventTrigger(1,1));

		// enable user changes, this allows the chart to respond to the
		// mouse event trigger
		((JCChart)theChart).setAllowUserChanges(true);

		// mouse adapter listener for the zoom popup menu
		mouseEvents zoomOutListener = new mouseEvents(this,theChart);
		((Component)theChart).addMouseListener(zoomOutListener);
	}

	/**
	 * Handling of the zoom menu items.
	 */
	public void actionPerformed(ActionEvent theEvent)
	{
		Object theSource = theEvent.getSource();
		if (theSource == this.itemZoomOut) {
			// reset the chart scaling
			if (activeChartPanel != null) {
				((JCChart)activeChartPanel).reset();
				activeChartPanel = null;
			}
		}
		else if (theSource == this.itemZoomIn) {
			// scale the chart
			if (activeChartPanel != null) {
				((JCChart)activeChartPanel).scale(
					1.25,((JCChart)activeChartPanel).getDataView(0).getXAxis(),true);
				activeChartPanel = null;
			}			
		}
	}
	
	/* opens the context menu */
	public void showPopupMenu(MouseEvent aMouseEvent, IDMStatUniversalChart theActiveChart)
	{
		// store a reference to the active chart
		activeChartPanel = theActiveChart;

		// just bring up the menu at the mouse position
		popupMenu.show(theActiveChart,aMouseEvent.getX(),aMouseEvent.getY());
	}
}

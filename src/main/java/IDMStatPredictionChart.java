/*
 * Draws a stats table as an AWT chart panel: the observed values (column 1) and predicted values
 * (column 2) are plotted against an x column the user picks from column 3 onward. An optional view
 * shows the residuals as bars. The constructor builds the controls and calls calcGraphics, and
 * ItemHandling calls calcGraphics again to rebuild the whole chart whenever the x choice or the
 * residual checkbox changes. For a string x column, getMappedData and addString turn categories
 * into indices and spread each category's residuals beside it. Mouse handling shows a zoom popup,
 * and a double click opens a separate frame with its own chart of the same table.
 */
import java.awt.BorderLayout;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.MenuItem;
import java.awt.Panel;
import java.awt.PopupMenu;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.Serializable;
import java.util.Vector;

import jclass.chart.ChartDataView;
import jclass.chart.EventTrigger;
import jclass.chart.JCAxis;
import jclass.chart.JCChart;
import jclass.chart.JCValueLabel;

class IDMStatPredictionChart extends Panel implements ActionListener
{

     /**
      * Checks both press and release for the popup trigger, because AWT platforms differ on which
      * of the two events reports it.
      */
     static class mouseEvents extends MouseAdapter
       {

	 public void mousePressed (MouseEvent paramMouseEvent)
	         {
		 if (paramMouseEvent.isPopupTrigger ())
		   {
		     owner.showPopupMenu (paramMouseEvent);
		   }
	         }

	 public void mouseReleased (MouseEvent paramMouseEvent)
	   {
	     if (paramMouseEvent.isPopupTrigger ())
	       {
		 owner.showPopupMenu (paramMouseEvent);
	       }
	   }
	 /**
	  * Only an exact click count of 2 opens the separate view; single and triple clicks do nothing
	  * here.
	  */
	 public void mouseClicked (MouseEvent paramMouseEvent)
	   {
	     if (paramMouseEvent.getClickCount () == 2)
	       {
		owner.showSubView ();
	       }
	   }
	 private IDMStatPredictionChart owner;
	 mouseEvents (IDMStatPredictionChart owner)
	   { this.owner = owner;
	     this.owner = owner;
	     return ;
	   }
       }

     /**
      * A frame sized and placed from the frame that encloses the given component, showing a new
      * chart built from the same table.
      */
     public static class IDMStatPredictionSubView extends Frame
	   {

	     /**
	      * Reacts only when the closing window is its own sub view, so one listener can't hide
	      * another frame.
	      */
	     static class Window extends WindowAdapter
	       {
		 public void windowClosing (WindowEvent paramWindowEvent)
		 {

		   if(paramWindowEvent.getSource () == subView)
		     subView.Frame_WindowClosing (paramWindowEvent);
		 }
		 private IDMStatPredictionSubView subView;

		 Window (IDMStatPredictionSubView subView)
		   {
		     this.subView = subView;
		     this.subView = subView;
		   }
	       }

	     /**
	      * Hides the frame instead of disposing it.
	      */
	     void Frame_WindowClosing (WindowEvent paramWinEvent)
	     {
	       this.setVisible (false);
	     }

	     private IDMStatPredictionChart owner;
	     private IDMStatPredictionChart ivPredictionChart;

	     public IDMStatPredictionSubView (IDMStatPredictionChart owner, Component comp, IDMStatTable statTable)
	       {
		 super();
		 this.owner = owner;
		 this.owner = owner;

		 setBackground (new Color (12632256));

		 // Walk up to the enclosing frame
		 Component window = comp;

		 // Climbs parents until a Frame appears; if comp has no Frame ancestor, getParent reaches
		 // null, the loop throws, and showSubView catches the exception.
		 while (!(window instanceof Frame))
		   window = window.getParent ();
		 this.setSize (((Frame) window).getSize ());
		 // Offsets the new frame 30 pixels right and 50 down from the enclosing frame;
		 // getLocationOnScreen needs that frame to be showing.
		 this.setLocation (((Frame) window).getLocationOnScreen ().x + 30, ((
		 Frame) window).getLocationOnScreen ().y + 50);
		 this.setResizable (true);


		 this.setTitle (((Frame) window).getTitle ());

		 // The new chart builds its own controls, so it starts on the first x column with
		 // residuals on, whatever the parent shows.
		 ivPredictionChart = new IDMStatPredictionChart (statTable);
		 this.add ("Center", ivPredictionChart);
		 this.addWindowListener (new Window (this));
		 this.show ();
	       }
	   }


     IDMStatTable statTable;
     IDMStatPanel chartPanel;
     IDMStatUniversalChart predictionChart;
     /**
      * Starts as true, matching the checkbox's initial state; ItemHandling copies the checkbox
      * state here before each rebuild.
      */
     boolean ivShowResidual = true;
     private IDMResource iv_ResourceBundle;
     private ItemHandling itemHandling;
     /**
      * Item index i of this choice stands for table column i + 3.
      */
     Choice xAxisChoice;

     IDMStatErrorDlg errorDlg;

     IDMStatChartLabels chartLabels;

     Vector nameVec;	  //  For categorical plots

     PopupMenu popupMenu;
     MenuItem itemZoomOut;
     MenuItem itemZoomIn;

     Checkbox ivCheckBoxResidual;

     Cursor idm_Cursor = new Cursor(Cursor.DEFAULT_CURSOR);

     /**
      * Columns 0 to 2 are never x candidates; the table needs at least four columns, or select(0)
      * on the empty choice fails.
      */
     IDMStatPredictionChart(IDMStatTable table)
       {
	 setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
	 itemHandling = new ItemHandling();
	 // Must run before any getString call below, since it creates iv_ResourceBundle.
	 ResourceBundle();
	 statTable = table;
	 xAxisChoice = new Choice();
	 for (int i = 3; i < table.getNumberOfColumns(); i++)
	   xAxisChoice.addItem(table.getColumnHeading(i));
	 xAxisChoice.select(0);

       	 Label labelXAxis = new Label(iv_ResourceBundle.getString("X-Axis"));

	 ivCheckBoxResidual =
	   new Checkbox(iv_ResourceBundle.getString("Residual"), ivShowResidual);

	 popupMenu = new PopupMenu(iv_ResourceBundle.getString("Zoom menu"));
	 itemZoomIn = new MenuItem(iv_ResourceBundle.getString("Zoom in"));
	 itemZoomIn.addActionListener(this);
	 popupMenu.add(itemZoomIn);
	 itemZoomOut = new MenuItem(iv_ResourceBundle.getString("Zoom out"));
	 itemZoomOut.addActionListener(this);
	 popupMenu.add(itemZoomOut);
	 // The menu itself also reports to this panel; actionPerformed ignores any source other than
	 // the two items.
	 popupMenu.addActionListener(this);
	 // A PopupMenu has to be added to a component before it can be shown.
	 this.add(popupMenu);



        xAxisChoice.addItemListener(itemHandling);
       	ivCheckBoxResidual.addItemListener(itemHandling);

	Container buttonPanel = new Panel(new FlowLayout(FlowLayout.CENTER));
	buttonPanel.add(labelXAxis);
	buttonPanel.add(xAxisChoice);
	// A blank label used only as horizontal space between the x choice and the checkbox.
	buttonPanel.add(new Label("               "));
	buttonPanel.add(ivCheckBoxResidual);

	chartPanel = new IDMStatPanel();
	chartPanel.setLayout(new BorderLayout());

	this.setLayout(new BorderLayout());
	this.add(BorderLayout.CENTER, chartPanel);
	this.add(BorderLayout.SOUTH, buttonPanel);
	setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	// Draws the first chart, so the panel is never shown empty.
	calcGraphics();
      }

     /**
      * Scales the x axis and then the y axis of view 0, then repaints at once; it does nothing
      * before a chart exists.
      */
     public void zoomIn()
       {
	 if (predictionChart == null) return;
	 ((JCChart) predictionChart).
	   scale(1.25,
		 ((JCChart) predictionChart).getDataView(0).getXAxis(),
		 false);
	 ((JCChart) predictionChart).
	   scale(1.24,
		 ((JCChart) predictionChart).getDataView(0).getYAxis(),
		 true);
	 Graphics theGraphics = ((Component) predictionChart).getGraphics();
	 ((Component) predictionChart).paintAll(theGraphics);
       }

     /**
      * Resets the chart, undoing earlier zoom steps.
      */
     public void zoomOut()
       {
	 if (predictionChart == null) return;
	 ((JCChart) predictionChart).reset();
	 Graphics theGraphics = ((Component) predictionChart).getGraphics();
	 ((Component) predictionChart).paintAll(theGraphics);
       }

	void calcGraphics()
	  {
	    setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
	    try{
	      // Drops the previous chart before a new one is added; any exception from clearing is
	      // ignored.
	      chartPanel.removeAll();
	    }
	    catch(Exception e){
	    }
	    Vector chartData = new Vector();

	    int non_residual_column = (xAxisChoice.getSelectedIndex() + 3);
	    // Copies the columns, so the removals below don't change the table's own vectors.
	    Vector xPoints =
	      (Vector) statTable.getColumn(non_residual_column).clone();

	    Vector yObservedPoints =
	      (Vector) statTable.getColumn(1).clone();

	    Vector yPredictedPoints =
	      (Vector) statTable.getColumn(2).clone();

	    Vector yCrossPoints = new Vector();
	    Vector yDash = new Vector();
	    Vector xResidual = new Vector();
	    // Counted before mapping; a mapped stringVec has the same length, so the index stays valid
	    // for both.
	    int ivNumberOfPoints = xPoints.size();

	    // For categorical plots
	    Vector stringVec = new Vector(); // substitute for string points
	    Vector nameStrings = new Vector(); // list of strings

	    // In the numeric case xResidual becomes the very same vector as xPoints, so it shrinks
	    // with it below.
	    if (statTable.isStringColumn(non_residual_column))
	      {

		getMappedData(xPoints, yObservedPoints, yPredictedPoints, stringVec, nameStrings, xResidual);

		xPoints = stringVec;
	      }
	    else
	      xResidual = xPoints;

	    // Splits observed minus predicted into two series: observed 3, predicted 5 gives 2 in
	    // yCrossPoints and 0 in yDash; observed 5, predicted 3 gives 0 and 2.
	    if (ivShowResidual)
	    for (int i = 0; i< ivNumberOfPoints;i++)
	      {
		Double firstDouble = (Double) yObservedPoints.elementAt(i);
		Double secondDouble = (Double) yPredictedPoints.elementAt(i);

		double difference = firstDouble.doubleValue() - secondDouble.doubleValue();
		if (difference < 0.0) {
		  yCrossPoints.addElement(new Double(Math.abs(difference)));
		  yDash.addElement(new Double(0.0));
		}
		else
		  {
		    yCrossPoints.addElement(new Double(0.0));
		    yDash.addElement(new Double(difference));
		  }
	      }

	    // Drop points with infinite values
	    int i = ivNumberOfPoints;
	    // Walks backward so each removal shifts only indices already visited; a point goes if its
	    // x, observed or predicted value is infinite.
	    while (i-- != 0)
	      {
		// For a string column xPoints now holds the Double category codes, so this cast works in
		// both cases.
		Double myDouble = (Double) xPoints.elementAt(i);
		if (myDouble.isInfinite())
		  {
		    xPoints.removeElementAt(i);
		    yPredictedPoints.removeElementAt(i);
		    yObservedPoints.removeElementAt(i);

		    if (ivShowResidual)
		      {
		        yDash.removeElementAt(i);
			yCrossPoints.removeElementAt(i);
		      }
		    continue;
		  }

		Double myDouble1 = (Double) yObservedPoints.elementAt(i);
		if (myDouble1.isInfinite())
		  {
		    xPoints.removeElementAt(i);
		    yPredictedPoints.removeElementAt(i);
		    yObservedPoints.removeElementAt(i);

		    if (ivShowResidual)
		      {
		        yDash.removeElementAt(i);
			yCrossPoints.removeElementAt(i);
		      }
		    continue;
		  }

		Double myDouble2 = (Double) yPredictedPoints.elementAt(i);
		if (myDouble2.isInfinite())
		  {

		    xPoints.removeElementAt(i);
		    yPredictedPoints.removeElementAt(i);
		    yObservedPoints.removeElementAt(i);

		    if (ivShowResidual)
		      {
		        yDash.removeElementAt(i);
			yCrossPoints.removeElementAt(i);
		      }

		    continue;
		  }
	      }

	    // The order x, observed, predicted must match the two series names added next.
	    chartData.addElement(xPoints);
	    chartData.addElement(yObservedPoints);
	    chartData.addElement(yPredictedPoints);
	    Vector seriesNames = new Vector();

	    seriesNames.addElement(iv_ResourceBundle.getString("Observed Value"));
	    seriesNames.addElement(statTable.getColumnHeading(2));

	    predictionChart = new IDMStatUniversalChart(chartData,
				seriesNames,
				iv_ResourceBundle.getString("Value Fitting"),
				"",
				statTable.getColumnHeading(1), 2);

	    if (ivShowResidual)
	      {

		// The residual bars live in a second data view with their own x row, xResidual, followed
		// by the two residual rows.
		ChartDataView residualView = ((JCChart) predictionChart).addDataView(1);
		IDMChartData residualData = new IDMChartData(0);
		residualData.addRow(xResidual);
		residualData.addRow(yDash);
		residualData.addRow(yCrossPoints);

		residualView.setName("");
		residualView.setIsShowingInLegend(false);
		residualView.setDataSource(residualData);
		residualView.getChartStyle(0).setFillColor(Color.magenta);
		residualView.getChartStyle(1).setFillColor(Color.orange);
		residualView.setChartType(9);
		// Builds a new axis whose formula follows view 1's x axis and installs it as x axis 0 of
		// the chart area.
		JCAxis residualXAxis = new JCAxis
		  (((JCChart)predictionChart).getChartArea(), false,
		   0);
		residualXAxis.setPrecision(1);
		residualXAxis.getFormula().setOriginator
		  (((JCChart)predictionChart).getDataView(1).getXAxis());
		((JCChart)predictionChart).getChartArea().setXAxis(0,
		  residualXAxis);
	      }

	    // Shows the observed series as points only.
	    predictionChart.hideSeriesLine(0);

	    // For categorical plots
	    if (statTable.isStringColumn(non_residual_column))
	      {
			JCAxis xAxis = ((JCChart)predictionChart).getChartArea().getXAxis(0);
			JCAxis yAxis = ((JCChart)predictionChart).getChartArea().getYAxis(0);

			// Labels each category index vi on the x axis with its name, in first-seen order.
			xAxis.setAnnotationMethod(1);
			for (int vi=0; vi< nameStrings.size();vi++)
			  {

			    xAxis.addValueLabel(new JCValueLabel(vi,(String) nameStrings.elementAt(vi),false,xAxis));
			  }

			predictionChart.hideSeriesLine(1);
			// Shrinks the predicted series' symbols by one from their current size.
			int ivFontSize= ((JCChart)predictionChart).getDataView(0).getChartStyle(1).getSymbolSize();

			((JCChart)predictionChart).getDataView(0).getChartStyle(1).setSymbolSize(ivFontSize-1);

			yAxis.setGridIsShowing(true);
			yAxis.getGridStyle().getLineStyle().setColor(Color.white);
			xAxis.setGridIsShowing(true);
			xAxis.getGridStyle().getLineStyle().setColor(Color.white);
	      }
	    chartPanel.add(predictionChart);
	    ((JCChart)predictionChart).setTrigger(0, new EventTrigger(1,1));
	    ((JCChart)predictionChart).setAllowUserChanges(true);
	    // Attached to the panel, the chart panel and the chart, so a popup or double click works
	    // over any of them.
	    mouseEvents MyMouseEvents = new mouseEvents(this);
	    this.addMouseListener(MyMouseEvents);
	    chartPanel.addMouseListener(MyMouseEvents);
	    predictionChart.addMouseListener(MyMouseEvents);

	    setVisible(true);
	    validate();

	    setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	  }

       /**
        * Maps strings to category codes in stringVec and fills xResidual with each residual's
        * position, offset left for negative and right for non-negative residuals so they don't
        * overlap.
        */
       void getMappedData(Vector xPoints, Vector yObservedPoints, Vector yPredictedPoints, Vector stringVec, Vector nameStrings, Vector xResidual)
	 {
	   Vector freqArray = new Vector();
	   // Transformation to numbers
	   for (int i = 0; i< xPoints.size(); i++)
	     {
	       String s = (String) xPoints.elementAt(i);
	       Double inCatValue = new Double(addString(s,nameStrings, freqArray));
	       stringVec.addElement(inCatValue);
	     }

	   // 2 sided histogram
	   Vector forPositivity = new Vector();
	   Vector forNegativity = new Vector();
	   int posCount = 0;
	   // posCount ends as the largest repeat count; addString counts a category's first occurrence
	   // as 0.
	   for (int i = 0; i < nameStrings.size(); i++)
	     {int j = (int)((Double)freqArray.elementAt(i)).doubleValue();
		if (posCount < j)
		posCount = j;
		// Each category's first bar sits at 0.01 above or below its index.
		forPositivity.addElement(new Double(0.01));
		forNegativity.addElement(new Double(-0.01));
	      }

	   double step;
	   // With posCount 2 the step is 0.25, giving right-side offsets 0.01, 0.26 and 0.51, so the
	   // bars stay about half a unit from their category.
	   if (posCount> 0)
	     step = 0.5/((double)posCount);
	   else step = 0.1;

	   for (int i = 0; i< stringVec.size(); i++)
	     {
	       Double firstDouble = (Double) yObservedPoints.elementAt(i);
	       Double secondDouble = (Double) yPredictedPoints.elementAt(i);
	       double difference = firstDouble.doubleValue() - secondDouble.doubleValue();
	       // The category index, used to pick that category's running offset.
	       int j = (int)((Double) stringVec.elementAt(i)).doubleValue();
	       if (difference < 0.0)
		 {
		   double inCatValue = ((Double)(stringVec.elementAt(i))).doubleValue() + ((Double)(forNegativity.elementAt(j))).doubleValue();
		   xResidual.addElement(new Double(inCatValue));
		   // Moves the next negative residual of this category one step further left.
		   double newPos = ((Double)(forNegativity.elementAt(j))).doubleValue() - step;
		   forNegativity.setElementAt(new Double(newPos),j);
		 }
	       else
		 {
		   double inCatValue = ((Double)(stringVec.elementAt(i))).doubleValue() + ((Double)(forPositivity.elementAt(j))).doubleValue();
		   xResidual.addElement(new Double(inCatValue));
		   double newPos = ((Double) (forPositivity.elementAt(j))).doubleValue() + step;
		   forPositivity.setElementAt(new Double(newPos), j);
		 }
	     }
	 }

       /**
        * Returns the index of s among nameStrings, compared ignoring case, adding it if new; for
        * "a", "A", "b" it returns 0, 0, 1 and leaves freqArray as [1, 0].
        */
       int addString(String s, Vector nameStrings,Vector freqArray)
	 {
	   for (int i=0; i< nameStrings.size(); i ++)
	     {
	       if (s.equalsIgnoreCase(nameStrings.elementAt(i).toString()))
		 {
		   freqArray.setElementAt((new Double(((Double)freqArray.elementAt(i)).doubleValue() + 1.0)),i);
		   return i;
		 }
	     }
	    nameStrings.addElement(s);
	    freqArray.addElement(new Double(0.0));
	    return (nameStrings.size() -1);
	 }


	/**
	 * Creates and loads the resource object used for all labels.
	 */
	private void ResourceBundle()
	{
		iv_ResourceBundle = new IDMResource();
		iv_ResourceBundle.ResourceBundle();
	 }

     public void actionPerformed (ActionEvent paramActionEvent)
       {
	 Object a;

	 // Only the two zoom items act; other sources, such as the popup menu itself, are ignored.
	 if ((a = paramActionEvent.getSource()) == itemZoomOut) zoomOut();
	 else if (a == itemZoomIn) zoomIn();
	 else
	   {
	     return;
	   }
       }

     /**
      * Rebuilds the chart on every change from either control; for the checkbox the flag is
      * updated first, so calcGraphics sees the new state.
      */
     class ItemHandling implements ItemListener, Serializable
       {
	 public void itemStateChanged (ItemEvent paramItemEvent)
	 {
	   Object source = paramItemEvent.getSource ();

	   if (source == xAxisChoice)
	     {
	       calcGraphics ();
	       return;
	     }

	   if (source == ivCheckBoxResidual)
	     {
	       ivShowResidual = ivCheckBoxResidual.getState ();

	       calcGraphics ();
	       return;
	     }
	 }
       }

     public void showPopupMenu (MouseEvent evt)
       {
	 // Uses predictionChart as the origin, so it needs the chart that calcGraphics has already
	 // built.
	 popupMenu.show (predictionChart, evt.getX (), evt.getY ());
       }

     /**
      * Any exception while building the frame is dropped, and no view opens.
      */
     private void showSubView ()
       {
	 try
	   {
	     IDMStatPredictionSubView subView =
	     new IDMStatPredictionSubView (this, this, statTable);
	   }
	 catch (Exception e)
	   {
	     return;
	   }
       }

     /**
      * Popup triggers are handled here and not passed on, so the panel's mouse listeners never
      * receive them.
      */
     public void processMouseEvent (MouseEvent paramMouseEvent)
       {
	 if (paramMouseEvent.isPopupTrigger ())
	   {
	     showPopupMenu (paramMouseEvent);
	     return;
	   }
	 super.processMouseEvent (paramMouseEvent);
       }
}

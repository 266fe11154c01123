import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.event.AdjustmentEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.EventObject;

import jclass.bwt.JCAdjustmentEvent;
import jclass.bwt.JCAdjustmentListener;
import jclass.bwt.JCContainer;
import jclass.bwt.JCScrollbar;
import jclass.chart.JCChart;

/**
 *  This class is used to instantiate objects
 *  which contain some scrollable charts
 *
 *  This class requires the jclass.bwt.JCScrollbar
 */

public class IDMChScrollCharts extends Panel {


	/**
	 * Constructor for IDMChScrollCharts
	 */

	 public IDMChScrollCharts (int numberOfCharts) {

		super();

		// The chart area fills the center and the scrollbar sits on the east side, so both need a
		// BorderLayout.
		setLayout(new BorderLayout ());

		/* Initialize Panels for charts */

		idm_Panel = new IDMStatPanel[idmVisibleCharts];
		// These panels are fixed display slots. Charts are swapped in and out of them while
		// scrolling, rather than each chart owning a panel.
		for (int i = 0; i < idmVisibleCharts; i++) {
      idm_Panel[i] = new IDMStatPanel();
      idm_Panel[i].setLayout(new GridLayout());
		}

		/* Initialize Charts (Panels) to fit in charts [] */

		idm_Chart = new IDMChBarChart[numberOfCharts];

		// Set scrollbar
		int blockIncr = idmVisibleCharts - 1; // to see smooth movements of charts

		// With idmVisibleCharts of 1 the block increment would be 0, so it is raised to 1 to keep
		// paging moving.
		if (blockIncr < 1)
			blockIncr = 1;

		// The scrollbar value is the index of the chart shown in the top slot, from 0 up to
		// numberOfCharts.
		idm_Scrollbar = new JCScrollbar(Scrollbar.VERTICAL,0,1,0,numberOfCharts);
		idm_Scrollbar.setUnitIncrement(1);
		idm_Scrollbar.setBlockIncrement(blockIncr);
		idmAdjustment = new Adjustment();
		idm_Scrollbar.addAdjustmentListener(idmAdjustment);

		// The same key and mouse handlers are attached to this panel, every slot and every chart,
		// so input is caught wherever focus or the pointer lands.
		idmKeys = new KeyHandling(this);
		addKeyListener(idmKeys);

		idmMouse = new MouseHandling(this);
		addMouseListener(idmMouse);

    idmCenterPanel = new IDMStatPanel();
		// Zero rows and one column stacks the slots vertically, with as many rows as slots are
		// added.
		idmCenterPanel.setLayout(new GridLayout(0,1));

		for (int i = 0; i < idmVisibleCharts; i++) {
    	idmCenterPanel.add("Center",idm_Panel[i]);
    	idm_Panel[i].addKeyListener(idmKeys);
	    idm_Panel[i].addMouseListener(idmMouse);
		}

    add("Center",idmCenterPanel);
    add("East",idm_Scrollbar);
	}

  /**
	 * sorts all charts by descending absolute value of the
	 * first differing value in row 1 <br>
	 */

	public void sortCharts () {
		// This is a selection-style exchange sort. After pass i, slot i holds the largest
		// remaining chart under smaller(), so cost grows with the square of the chart count.
		int nb = idm_Chart.length;
		IDMChBarChart h_Chart = null;

  		for (int i = 0; i < nb-1; i++)

      		for (int j = i + 1 ; j < nb; j++) {
				// smaller(i, j) is true when chart i ranks below chart j, so the larger one moves
				// forward and the order is descending.
				if (smaller(i,j)) {
	      			// compare absolute numbers
		  			h_Chart = idm_Chart[i];
		  			idm_Chart[i] = idm_Chart[j];
		  			idm_Chart[j] = h_Chart;
				}
      		}

	}

	/**
	 * Tests if the first differing value in row 1 of the first chart
	 * is smaller (absolute) than the one of the second chart
	 * @param i index of first chart
	 * @param j index of second (other) chart
	 */

	private boolean smaller (int i, int j) {
		double firstValue, secondValue;
		// Only row 1 is compared, so every chart needs at least two rows of Double values.
		int col = 0, row = 1;

		// A missing row, a non-Double item or a null item lands in the catch and counts as "not
		// smaller". Such charts are simply left in place.
		try {

			for (col=0; col < idm_Chart[i].idm_ObjData.getNumColumns(); col++) {

				firstValue = ((Double) idm_Chart[i].idm_ObjData.getDataItem(row, col)).doubleValue();
				secondValue = ((Double) idm_Chart[j].idm_ObjData.getDataItem(row, col)).doubleValue();

				if (firstValue != secondValue)
					break;

			}

		} catch (Exception e) {

			System.out.println(e);
			return false;

	    }

		// All columns equal means the charts tie, and a tie never triggers a swap.
		if (col == idm_Chart[i].idm_ObjData.getNumColumns())
			return false;


		// compare absolute numbers

		firstValue = Math.abs(((Double) idm_Chart[i].idm_ObjData.getDataItem(row, col)).doubleValue());
		secondValue = Math.abs(((Double) idm_Chart[j].idm_ObjData.getDataItem(row, col)).doubleValue());

		if (firstValue < secondValue)
			return true;
		else if (firstValue >= secondValue)
			return false;


		return false;
	}


	/**
	 * Sets a row in a chart and prepares the chart for display
	 *
	 * @param int id - chart identifier
	 * @param double [] data to display
	 * @param String [] labels for columns
	 * @param String name - chart name
	 */

	public void setRow(int i, double [] data, String [] labels, String name) {

  	// Any chart already in slot i is replaced, together with the listeners it carried.
  	idm_Chart[i] = new IDMChBarChart(name);

		// clip too long labels
		int nb = Array.getLength(labels);
		// Labels longer than 18 characters become the first 13, "..", and the last 4, which is 19
		// characters in all. For example, a 25-character label keeps characters 0 to 12 and 21 to
		// 24.
		int maxlen = 18;

		// The caller's labels array is modified in place.
		for (int k=0; k<nb; k++) {
			String label = labels[k];
			if (label.length() > maxlen) {
				int len = label.length();
				labels[k] = label.substring(0,13)
					+ ".."
					+ label.substring(len-4, len);
			}
		}

		idm_Chart[i].setRow(data,labels);

		/* Add listeners to make sure that mouse and keyboard are supported */

		idm_Chart[i].addKeyListener(idmKeys);
	 	idm_Chart[i].addMouseListener(idmMouse);

	}

	/**
	 * Displays all charts on screen
	 */

	public void showCharts() {

		// remove panels if there are fewer charts than idmVisibleCharts

		if (idm_Chart.length < idmVisibleCharts) {

			// Unused slots are removed so that a short list does not leave empty rows on screen.
			// The visible count then shrinks to match.
			for (int i=idm_Chart.length; i < idmVisibleCharts; i++)
				idmCenterPanel.remove(idm_Panel[i]);

			idmVisibleCharts = idm_Chart.length;

		}


		// Drawing starts from the first chart, but the scrollbar value is left unchanged.
		drawCharts(0);
	}


	/** showSubView
	 *  Use this method to open a AWT Frame containing a subview of the
	 *  selected chart.
	 */

	private void showSubView(IDMChBarChart subChart) {
		// Failures while opening the subview, such as having no enclosing Frame, are swallowed
		// silently.
		try { new IDMStatSubView(this,this,subChart); }
		catch (Exception e) {}
	}


	/**
	 * Draws Charts in the IDMStatPanels starting at
	 * idm_Chart [anchor]
	 */

	private void drawCharts(int anchor) {

        Graphics g = null;

        // Each slot is emptied first, so slots beyond the end of the list stay blank when the
        // anchor is near the last chart.
        for (int i = 0; i < idmVisibleCharts; i++) {

  			idm_Panel[i].removeAll();
			if ((i + anchor < 0) || (i + anchor >= idm_Chart.length))
				continue;

			idm_Panel[i].add(idm_Chart[anchor+i]);
			idm_Panel[i].validate();
    		g = idm_Panel[i].getGraphics();
    		idm_Panel[i].paintAll(g);
        }



		// Focus moves only for a nonzero anchor, so keys keep working after scrolling.
		if (anchor > 0) {
			// request focus on first chart
			idm_Chart[anchor].requestFocus();
		}

		return;
	}


	/**
	 * Focus is set on first chart to be able to support keyboard
	 * commands for scrolling
	 */

	private void selectFirstChart() {

		int anchor = idm_Scrollbar.getValue();

		// Focus goes to the chart at the current scroll position so that arrow and page keys reach
		// the handler again.
		idm_Chart[anchor].requestFocus();
		return;

	}


	/**
	 * IDMChBarChart objects
	 */

   IDMChBarChart [] idm_Chart;

	/**
	 * IDMStatPanel - container to draw Charts in
	 */

   IDMStatPanel [] idm_Panel;

   /**
	 * Here a customized jclass.bwt.Scrollbar Object is used
	 */

   JCScrollbar idm_Scrollbar;

   /**
	 * Number of Charts (Panels) to be displayed on screen
	 */

   private int idmVisibleCharts = 4;
   private IDMStatPanel idmCenterPanel;
   private Adjustment idmAdjustment;
   private KeyHandling idmKeys;
   private MouseHandling idmMouse;



   /**
    * This class is instantiated by the IDMChScrollCharts constructor. It
    * implements jclass.bwt.JCAdjustmentListener for the charts.
    * It redraws the charts triggered by an adjustmentValueChanged event.
    *
    */

   class Adjustment implements JCAdjustmentListener, Serializable {
      public void adjustmentValueChanged(JCAdjustmentEvent event) {
        // The scrollbar is disabled while redrawing so that further adjustments are not handled in
        // the middle of a redraw.
        if(((EventObject)event).getSource() == idm_Scrollbar) {

        	((JCContainer) idm_Scrollbar).disable();
		  	int anchor = ((AdjustmentEvent)event).getValue();

		  	drawCharts(anchor);
          	((JCContainer) idm_Scrollbar).enable();
        };
      };
   }; // end of class 'Adjustment'



   /**
    * This class is instantiated by the IDMChScrollCharts constructor. It
    * scrolls through the charts if Keys for scrolling are pressed. These
    * may be the arrow keys (one step scrolls), the 'pgdn' key, 'pgup' key
    * (scrolls a complete screen) or unused keys (do nothing).
    *
    */

   static class KeyHandling extends KeyAdapter implements Serializable {
    /* This class is instantiated by the IDMChScrollCharts constructor as idmKeys, a KeyListener
	   for keyboard events which involve scrolling of charts.
	   The process is triggered by a keyPressed event.  The event is consumed
	   and an appropriate action is taken. */
		private IDMChScrollCharts scrollCharts; // handle to containing instance

      public void keyPressed(KeyEvent event) {

			// Consuming the event stops any other handler from reacting to the same key.
			event.consume();

			switch (event.getKeyCode()) {
		      		case KeyEvent.VK_PAGE_DOWN: {

	  			int anchor = scrollCharts.idm_Scrollbar.getValue() + scrollCharts.idm_Scrollbar.getBlockIncrement();
				// Paging down is clamped to the last chart. The last screen can therefore show
				// only one chart followed by blank slots.
				if (anchor >= scrollCharts.idm_Chart.length)
					anchor = scrollCharts.idm_Chart.length-1;

 				// drawCharts runs before setValue because a programmatic setValue may fire the
 				// adjustment listener and draw a second time.
 				scrollCharts.drawCharts(anchor);
 	  			scrollCharts.idm_Scrollbar.setValue(anchor);
                break;
            }//end page_down case
				case KeyEvent.VK_PAGE_UP: {

		  		int anchor = scrollCharts.idm_Scrollbar.getValue() - scrollCharts.idm_Scrollbar.getBlockIncrement();

				if (anchor < 0)
					anchor = 0;

		  		scrollCharts.drawCharts(anchor);
		  		scrollCharts.idm_Scrollbar.setValue(anchor);

                break;
            } // end page_up case
            case KeyEvent.VK_UP: {

				 int anchor = scrollCharts.idm_Scrollbar.getValue();

				 // At the first chart the up arrow is ignored.
				 if (--anchor < 0)
					break;

				 scrollCharts.drawCharts(anchor);
				 scrollCharts.idm_Scrollbar.setValue(anchor);
                  break;
            } // end up case

            case KeyEvent.VK_DOWN: {

				 int anchor = scrollCharts.idm_Scrollbar.getValue();

				 // At the last chart the down arrow is ignored.
				 if (++anchor >= scrollCharts.idm_Chart.length)
				 	break;

				 scrollCharts.drawCharts(anchor);

				 scrollCharts.idm_Scrollbar.setValue(anchor);
				 break;
            } //end down case

			default:
				break;

			} // end switch

			// This runs for every key, including unhandled ones, so focus always returns to the
			// chart at the scroll position.
			scrollCharts.selectFirstChart(); // set focus to first chart
			return;
		}


	KeyHandling (IDMChScrollCharts parent) {
		super();
		scrollCharts = parent;
	}

	} // end of class 'KeyHandling'


   /**
    * This class is instantiated by the IDMChScrollCharts constructor.
    * It handles Mouse events for charts.
    * It opens up a new IDMStatSubView Frame with a larger (can be resized)
    * variant of the chart. Before the IDMStatSubView begins, it needs to
    * get the title from the next Frame (parent of StatPanel).
    *
    */


   static class MouseHandling extends MouseAdapter implements Serializable {
    /* This class is instantiated by the IDMChScrollCharts constructor as idmMouse, a MouseListener
	   for MouseEvents occuring to be able support the opening up of a new IDMStatSubView Frame with a larger
	   (can be resized) variant of the chart. Before the IDMStatSubView begins, it needs to get the title
	   from the next Frame (parent of StatPanel)
	*/
    		private IDMChScrollCharts scrollCharts;
			private int idmLastX;
			private int idmLastY;

	  	  public void mouseClicked (MouseEvent event) {

			/* A second click at the same position as the previous one
			   opens the subview of the clicked chart. */

			if (scrollCharts.idm_Chart == null) {
			// no charts created yet
	  			return;
			}

			// Two clicks at the same coordinates, with any amount of time between them, count as
			// an "open" gesture. The position is then reset so that a third click does not open
			// another view.
			if (((idmLastX == event.getX()) && (idmLastY == event.getY()))) {
		  		idmLastX = 0;
		  		idmLastY = 0;

		  		int num = scrollCharts.idm_Chart.length;
		  		Object subChartSource = event.getSource();

		  		// Only a click on an actual chart opens a subview. Clicks on empty slots or on the
		  		// panel itself match nothing.
		  		for (int i=0; i < num; i++) {
		  			if (subChartSource == scrollCharts.idm_Chart[i])
		  				scrollCharts.showSubView(scrollCharts.idm_Chart[i]);
		  		}

			} else {

		  		idmLastX = event.getX();
		  		idmLastY = event.getY();
			}
			return;
		   }

		MouseHandling (IDMChScrollCharts parent) {
			super();
			scrollCharts = parent;
		}

	} // end of class 'MouseHandling'



	public static class IDMStatSubView extends Frame {

	/* This class shows a copy of the selected chart in a new frame
	   which takes the title of the parent's frame.
	*/

		static class Window extends WindowAdapter {

		/* This class instanciates Window, a WindowAdapter within the constructor
		   of IDMStatSubView.  When the user closes the frame, this adapter
		   is automatially notified.  It then triggers the Frame_WindowClosing method.
		*/
			private IDMStatSubView subView;

			public void windowClosing(WindowEvent event) {
				if (event.getSource() == subView) subView.Frame_WindowClosing(event);
			}

			Window (IDMStatSubView parent) {
				super();
				subView = parent;
			}

		} // end inner class 'Window'


		private IDMChScrollCharts scrollCharts;

		void Frame_WindowClosing(WindowEvent event) {
		/* This method hides this frame.
		*/
			setVisible(false);
		}


		public IDMStatSubView (IDMChScrollCharts parent, Component tmpObj, IDMChBarChart tmpChart) {
		 	super();
		 	scrollCharts = parent;
		 	setBackground (new Color(12632256));
		 	// This walks up the parents until it finds the enclosing Frame, whose size, position
		 	// and title the subview copies.
		 	while (!(tmpObj instanceof Frame)) {
			 	tmpObj = tmpObj.getParent();
			}

		 	setSize(tmpObj.getSize());
		 	// The subview is offset 30 right and 50 down from the owning frame, so it does not
		 	// cover the owning frame exactly.
		 	setLocation(tmpObj.getLocationOnScreen().x + 30,tmpObj.getLocationOnScreen().y + 50);
		 	setResizable(true);
	     	setTitle(((Frame)tmpObj).getTitle());

		  	// add chart to subview
			IDMChBarChart subChart = tmpChart.getClone();
			subChart.setGridding();
			subChart.setValueLabels();
			add("Center",subChart);

		 	// Closing the window only hides it. It is not disposed.
		 	addWindowListener(new Window(this));

		 	show();
		}

	} // end of inner class 'IDMStatSubView'

} // end of class 'IDMChScrollCharts'

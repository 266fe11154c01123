/*
 * Supplies a chart with two rows of equal length, x times in seconds and y values, kept as a
 * fixed-size window of nPoints entries. setNumPoints fills both rows with zeros and resets the
 * time origin. Each new point drops the oldest entry from the front and appends at the end. After
 * each change, observers are sent a ChartDataModelUpdate. A background thread started by start()
 * repeats this shift every 10 ms, rotating the y values and stamping fresh times, and can be
 * suspended through pause.
 */
import java.text.NumberFormat;
import java.util.Locale;
import java.util.Observable;
import java.util.Random;
import java.util.Vector;

import jclass.chart.ChartDataModelUpdate;
import jclass.chart.ChartDataViewSeries;
import jclass.chart.Chartable;
import jclass.chart.JCAxis;
import jclass.chart.JCChart;

/**
* Data object containing XY values that are mapped into an XY plot.
*/
class IDMGXYPlotData extends Observable implements Chartable, Runnable
{
	private Vector xData = new Vector();
	private Vector yData = new Vector();
	/**
	 * Window length; both vectors hold exactly this many elements after setNumPoints and after
	 * every shift.
	 */
	private int nPoints;
	private Thread kicker;
	private double pointsPerSecond;
	private int speed;
	private String pointLabels[];
	
	/**
	 * Time origin in milliseconds; x values are seconds elapsed since it.
	 */
	private double init_time;
	private boolean paused = false;
	
	NumberFormat nf;
	JCChart chart;
	
	double lastTime;
	double time;
	
	public void start(){
		kicker = new Thread(this);
		kicker.start();
	}

	public void stop(){
		kicker.stop();
	}

	public void setNumPoints(int num){
		nPoints = num;
		xData.removeAllElements();
		yData.removeAllElements();

		// Allocate pointLabels to prevent an exception in getPointLabels
		pointLabels = new String[nPoints];

		// A count of zero leaves both rows empty; a negative count fails earlier, when the labels
		// array is allocated.
		for (int i=0;i!=num;i++) {
			xData.addElement(new Double(0));
			yData.addElement(new Double(0));
		}
		setChanged();
		notifyObservers(new ChartDataModelUpdate(14,0,0));
		init_time = System.currentTimeMillis();
	}

	public void pause(boolean val){
		paused = val;
		if (val)
			kicker.suspend();
		else
			kicker.resume();
	}

	public void pause(){
		pause(true);
	}

	public void unpause(){
		pause(false);
	}

	public IDMGXYPlotData(JCChart ch) {
		chart = ch;
		setNumPoints(100);
		nf = NumberFormat.getNumberInstance(Locale.getDefault());
		nf.setParseIntegerOnly(false);
	}
   
	public void addDataPoint(double y) {
		int min = 0;
		int max = 0;
        
		Double yD = new Double(y);

		// The oldest y is dropped and the new one appended, so the row length stays the same.
		yData.removeElementAt(0);
		yData.addElement(yD);
		time =System.currentTimeMillis();
        
		max = xData.size()-1;
		
		setChanged();
		// Observers are told of the change before the x row is shifted below, so at that moment
		// the new y sits beside the previous timestamps.
		notifyObservers(new ChartDataModelUpdate(14,0,0));

		// Come up with new min and max for the X axis
        
		if ((chart != null) && (! chart.getDataView(0).getXAxis().getMinIsDefault())) {
			JCAxis axis = chart.getDataView(0).getXAxis();
			ChartDataViewSeries ser = chart.getDataView(0).getSeries(0); 
			min = ser.getX(axis.getMin());
			max = ser.getX(axis.getMax());
		}
        
		xData.removeElementAt(0);
		// Example: a point added 2500 ms after init_time appends x = 2.5.
		xData.addElement(new Double((time-init_time)/1000.0));
	}


	public void run() {
		// Refuses to run on any thread but the one made by start(), so the pause and stop calls
		// act on the loop thread.
		if (Thread.currentThread() != kicker) {
			throw new RuntimeException("Can't call run from there!");
		}
		Random R = new Random();

		Double yD;
		Double xD;
		double now;
		int min=0;
		int max=0;
		
		Runtime R2 = Runtime.getRuntime();

		init_time = System.currentTimeMillis();

		while (true) {
			R2.gc();

			synchronized (this) {         
				// The oldest y moves to the end rather than being replaced, so the y values cycle
				// while only the times advance.
				yD = (Double)yData.elementAt(0);
				yData.removeElementAt(0);
				yData.addElement(yD);
				now = System.currentTimeMillis();
                
				min = 0;
				max = xData.size()-1;
                
				// Come up with new min and max for the X axis
				if ((chart != null)  && (! chart.getDataView(0).getXAxis().getMinIsDefault())) {
					JCAxis axis = chart.getDataView(0).getXAxis();
					ChartDataViewSeries ser = chart.getDataView(0).getSeries(0); 
					// These results are used as indexes into xData below to restore the axis range
					// after the shift.
					min = ser.getX(axis.getMin());
					max = ser.getX(axis.getMax());
				}

				xData.removeElementAt(0);

				// Set the time to be in seconds
				xD = new Double((now-init_time)/1000.0);

				xData.addElement(xD);
				R2.gc();
				// Notify of the model change
				setChanged();
				notifyObservers(new ChartDataModelUpdate(14,0,0));
				
				// Set the x axis min, max
				if ((chart != null) && (! chart.getDataView(0).getXAxis().getMinIsDefault())) {
					JCAxis axis = chart.getDataView(0).getXAxis();
					try {
						// Axis changes are batched, and batching is switched off in finally so it
						// ends even when an index lookup throws and the exception is ignored.
						chart.setIsBatched(true);
						axis.setMin((Double)xData.elementAt(min));
						axis.setMax((Double)xData.elementAt(max));
					} catch(Exception e){
					} finally {
						chart.setIsBatched(false);
					}
				}
				R2.gc();
			}

		
			// Lets the loop suspend itself when pause(true) was set between checks.
			if (paused)
				kicker.suspend();
            
			try {
				// Sleep for 10 milliseconds
				Thread.sleep(10);
				
			} catch (InterruptedException e) {
			}//end sleep
		}//endwhile
	}
    
	public int getDataInterpretation() {
		return 0;
	}
    
	public Object getDataItem(int row, int index) {
		switch(row) {
		case 0:
		    return xData.elementAt(index);
		case 1:
                    return yData.elementAt(index);
		default:
			// Rows other than 0 and 1 print a message and return null.
			System.out.println("Bad data request in getDataItem!");
		}
		return null;
	}
    
	public Vector getRow(int row) {
		switch(row) {
		case 0:
			return xData;
		case 1:
			return yData;
		default:
			System.out.println("Bad data request in getRow!");
		}
		return null;
	}
    
	public int getNumRows() { 
		return 2; 
	}
    
	public String[] getPointLabels() { 

		for (int i=0;i<nPoints;i++)	{
			// Labels are the x times formatted with the default locale's number format and
			// overwritten on every call.
			pointLabels[i] = nf.format(((Double)xData.elementAt(i)));
		}
		return pointLabels; 
	}

	public String getSeriesName(int series) {
		return null;
	}
    
	public String getSeriesLabel(int series) {
		return null;
	}
    
	public String getName() {
		return "Quality";    
    	}
}

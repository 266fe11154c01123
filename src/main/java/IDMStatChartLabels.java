/*
 * Shows chart labels as a two-column IDMMultiList with buttons to select or deselect every row,
 * and keeps the chart's labels in step with the selection. Each constructor fills the list with
 * initList and then either colour markers or row numbers, and initLayout then wires the listeners
 * and builds the layout. Button presses and finished table selections both lead to setVisible.
 * That method maps row i to chart label i and shows or hides it according to whether the row is
 * selected.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.EventObject;
import java.util.Vector;

import jclass.chart.ChartRegion;
import jclass.chart.JCChart;
import jclass.table3.JCSelectEvent;
import jclass.table3.JCSelectListener;
import jclass.util.JCImageCreator;
import jclass.util.JCString;

/** Panel that lists the chart labels in an IDMMultiList
 * and offers buttons to select or deselect all of them.
 */


class IDMStatChartLabels extends Panel implements ActionListener, JCSelectListener, IDMStatColorInterface {
	/** Array for colorTable of the images.
	 *  Indices are the colour numbers
	 */
    static Image [] images;
    /** Button for selecting all countries in the colorTable
  	 */
    Button btnAllOn;
    /** Button for de-selecting all countries in the colorTable
 	 */
    Button btnAllOff;

    /**
     * Column 0 holds the colour marker or row number, and column 1 holds the matching entry from
     * data.
     */
    private IDMMultiList colorTable;

	private IDMResource iv_ResourceBundle;

    private JCChart    chart;
    
    private Vector	   data;
      
    
    private static final int COLOR_COLUMN_WIDTH = 30;
    

    
    /**
     * No chart is attached here, so setVisible does nothing until setChart supplies one.
     */
    IDMStatChartLabels(Vector dat) {
      super();
      
      ResourceBundle();

      data = dat;

	  initList();
	  initColorColumns();
      initLayout();
	}
    
    IDMStatChartLabels(Vector dat, JCChart c, boolean isColorImage) {
        super();
  
        ResourceBundle();
        
        chart = c;
        data = dat;
        
        if (isColorImage) {
          initList();
          initColorColumns();
      	} else {
      	  initList();
          initNumberColumns();
      	}

        initLayout();
    }
  
  /** Initialise array of colorImages
   */  
  public void initImageArray(){
	  JCImageCreator creator = null;
	  Image image = null;
	  // The array is static, so every instance shares the array built by the most recent call,
	  // with one image per colour value.
	  images = new Image[IDMStatColorInterface.colorValues.length];
	 
	  for (int i = 0; i < IDMStatColorInterface.colorValues.length; i++) {
		 // Builds a 7 by 10 pixel image in which each 'G' pixel is painted in colour i.
		 creator = new JCImageCreator(this, 7, 10);
		 creator.setColor('G', IDMStatColorInterface.colorValues[i]);
		 creator.setPixels(new String[]{
    			                            "       ",
    				                        "       ",
    				                        "       ",
    				                        "  GGG  ",
    				                        " GGGGG ",
    				                        "GGGGGGG",
    				                        "GGGGGGG",
    				                        "GGGGGGG",
    				                        " GGGGG ",
    				                        "  GGG  ",
		 });
		 image = creator.create();
		 images[i] = image;
 	  }
  }
    
  public void initList() {
  	  colorTable = new IDMMultiList(2);
  	  try {
		colorTable.setColumnAlignment(0, IDMMultiList.LEFT);
		colorTable.setColumnAlignment(1, IDMMultiList.LEFT);
	  } catch (Exception ex) {}
  }
    
  public void initColorColumns() {
		Vector tmp;
		
		initImageArray();
		for (int i=0; i<data.size(); i++) {
			// The cell holds a JCString with a leading space followed by the marker image.
			tmp = new JCString(" ");
			// The modulo makes colours repeat when there are more labels than colours, e.g. with 8
			// colour values row 9 gets image 1.
			tmp.addElement(images[i % IDMStatColorInterface.colorValues.length]);
	    	colorTable.addTextCell(i,0,tmp);
	    	colorTable.addTextCell(i,1,data.elementAt(i));
		}    
		// The rows must be added before this call, because transferData builds the Table from
		// them; the setters after it act on that Table, which does not exist before.
		colorTable.transferData();
		colorTable.setColumnLabelDisplay(false);
		colorTable.setRowLabelDisplay(false);
		// Narrows the marker column to 30 pixels while the label column keeps its computed width.
		colorTable.setColumnWidth(0, COLOR_COLUMN_WIDTH);
		colorTable.setMode(1);
		colorTable.getMultiColumnList().addSelectListener(this);
  }

  
  
  public void initNumberColumns() {
		for (int i=0; i<data.size(); i++) {
		   // Row numbers are stored as text and start at 0, matching the chart label index used by
		   // setVisible.
		   colorTable.addTextCell(i, 0, new Integer(i).toString());
		   colorTable.addTextCell(i, 1, data.elementAt(i));
		}    
		colorTable.transferData();
		colorTable.setColumnLabelDisplay(false);
		colorTable.setRowLabelDisplay(false);
		colorTable.setMode(1);
  }

  
  
  public void initLayout() {
  	  
  	  if(colorTable.getMultiColumnList() != null){
  	  	colorTable.setSelectionPolicy(3);
  	  }
  	  
      btnAllOn     = new Button(iv_ResourceBundle.getString("Select all"));
      btnAllOff    = new Button(iv_ResourceBundle.getString("Deselect all"));
      
      colorTable.getMultiColumnList().addSelectListener(this);
      btnAllOn.addActionListener(this);
      btnAllOff.addActionListener(this);
      
      Container buttonPanel = new Panel(new GridLayout(0, 1));
      Container listPanel = new Panel(new GridLayout(0, 1));

      listPanel.add(colorTable);
      buttonPanel.add(btnAllOn);
      buttonPanel.add(btnAllOff);

      this.setLayout(new BorderLayout());
      this.add("Center", listPanel);
      this.add("South", buttonPanel);
      this.add("North", new Label(iv_ResourceBundle.getString("Labels"), Label.CENTER));
	  colorTable.setPreferredSize(100, -999);
      this.validate();
  }
  
    
  /** Turn ALL the country marker check boxes OFF.<br>
   *  To be called in response to the user hitting btnAllOff.
   */  
  public void setAllOff()
  {
     // deselect removes only the first selected range that covers the row.
     for (int i=0; i<colorTable.countItems(); i++) {
        colorTable.deselect(i);
     }
     setVisible();
     colorTable.repaint();
  }
  
  /** Turn ALL the country marker check boxes ON.<br>
   *  To be called in response to the user hitting btnAllOn.
   */  
  public void setAllOn() {
     for (int i=0; i<colorTable.countItems(); i++) {
        // select leaves a row alone if its column 0 is already selected, so repeated presses add
        // no duplicate ranges.
        colorTable.select(i);
     }
     setVisible();
     colorTable.repaint();
  }
  
  private void setVisible() {
  	
  	if (chart == null) { return; }
  	
  	for (int i = 0; i<colorTable.countItems(); i++) {
  	  try{
  	  	// Labels with a dwell delay are not hidden: a selected row makes its label permanent, and
  	  	// an unselected row makes it appear only on dwell. Labels without a delay are shown or
  	  	// hidden outright.
  	  	if (chart.getChartLabels(i).getDwellDelay() > 0) {
  	  	  chart.getChartLabels(i).setIsDwellLabel(! colorTable.isSelected(i));
		} else {
		  ((ChartRegion) chart.getChartLabels(i)).setIsShowing(colorTable.isSelected(i));	
		}
		
  	  }catch(Exception ex){}
  	  
  	}

  }
  
  /** Returns the list holding the labels.
   */  
  public IDMMultiList getMultiColumnList() {
     return (IDMMultiList)colorTable;
  }

  
  /** Allow a pointer to the JCChart to be attached. */
  public void setChart(JCChart newChart) {
     chart = newChart;
  }
    
  /** Handles the events of Button btnAllOn and Button btnAllOff
   */  
  public void actionPerformed (ActionEvent aEvt)
  {  Object aAcSrc = aEvt.getSource ();

     if (aAcSrc == btnAllOff) {
        setAllOff();
     } else if (aAcSrc == btnAllOn)  { 
        setAllOn();
     } 
  }
  
  
  public void selectBegin(JCSelectEvent evt){
  
  }
  
  public void selectEnd(JCSelectEvent evt){
  	// Reacts only to selections made in this panel's own table.
  	if (((EventObject)evt).getSource() ==  colorTable.getMultiColumnList()) {
   	      setVisible();
   	}	
  }
  
  private void ResourceBundle() {
    
    iv_ResourceBundle = new IDMResource();
    iv_ResourceBundle.ResourceBundle();
  }
  
  
  
};

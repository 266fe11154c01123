/*
 * Lets the user define the fixed-position fields of a flat file. It reads a sample and the record
 * length of the view's first file through IDMFlatFileTable.getFileInfo, shows the sample under a
 * column ruler, and lists the view's existing fields in a four-column multi-list. The editors
 * above the list (positions, name, type choice, name mapping) feed setFieldValues. The Add, Update
 * and Delete handlers use it to change currentDataFields, a clone of the view's field table,
 * together with the visible rows. updateViewData later writes that table back to the view, along
 * with a hand-entered record length when no sample was read. The dragPanel flag set in getViewData
 * chooses between sample display and manual length entry, the chkOk methods recompute button
 * states after each edit, and setPanelManager must run before the handlers, which call
 * panelManager.
 */
import java.awt.Font;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.TextEvent;
import java.text.NumberFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.Vector;

import symantec.itools.awt.BorderPanel;
import symantec.itools.awt.CompareCells;

/**
 * Flat File Wizard panel for defining the fields of a flat file.
 * It contacts the Flat File DataServer to 
 * get the sample contents along with the record length.
 */

public class IDMGFlatFileFieldParamsPanel  extends IDMGBaseSubPanel implements ActionListener,
			     java.awt.event.ItemListener,java.awt.event.TextListener
						
{		
        /**
         * Builds the widgets with absolute bounds, then replaces the layout with resize layouts,
         * loads the view's data, and only after that attaches the listeners.
         */
        IDMGFlatFileFieldParamsPanel(IDMGBaseView callingView)
        {
            super();

            dataView = callingView;
            this.getViewDataMsg = "";
  
            // *** InitComponents();
            {
		// A null layout lets the setBounds calls place each widget; the IDMGResizeLayout set
		// further down replaces it once everything is added.
		this.setLayout( null );
	
		try 
		    {		
	    
	    		borderPanel3 = new IDMGBevelLineBorderPanel();
	    		borderPanel3.setLayout( new java.awt.BorderLayout( 0 , 0 ));
	    		borderPanel3.setBounds( 0 , 0 , 540 , 35 );
			this.add( borderPanel3 );
	    		label1 = new java.awt.Label( Idmg.getMsg(6180) );
			((java.awt.Container)borderPanel3).add( "Center" , label1 );

			/**
			 * File sample list with a column ruler
			 */
			list1 = new java.awt.List(0, false);
			list1.setBackground(java.awt.Color.white);
			this.add( list1 );
			list1.setBounds( 0 , 36 , 540 , 64 );
			Font font;
			
			// The ruler and the sample rows line up by character column only in a fixed-width
			// font; a Russian locale gets the named "Courier" face instead of the logical
			// "Monospaced" one.
			if (Locale.getDefault().getLanguage().equals("ru"))
			    font = new Font("Courier", Font.PLAIN, 12);
			else
			    font = new Font("Monospaced", Font.PLAIN, 12);
			list1.setFont(font);

			/**
			 * Record length entry, shown when the sample cannot be read
			 */
			textField4 = new java.awt.TextField(); 
                        // textField4 occupies the same area as list1 and holds a read-only notice;
                        // getViewData shows it only when no sample could be read.
                        textField4.setEditable(false);
			textField4.setBounds( 0 , 37 , 540 , 28 );
			this.add( textField4 );

			label2 = new java.awt.Label( Idmg.getMsg(6349) );
			label2.setBounds( 0 , 70 , 164 , 23 );
			this.add( label2 );
 
			// Holds the record length typed by hand; chkOkForNext and updateViewData read it only
			// while dragPanel is false.
			formattedTextField1 = new java.awt.TextField(); 
			formattedTextField1.setBounds( 164 , 72 , 100 , 28 );
			formattedTextField1.setBackground(java.awt.Color.white);
			this.add( formattedTextField1 );

			this.borderPanel1 = 
			   (IDMGBevelLoweredBorderPanel)new 
			    IDMGBevelLoweredBorderPanel(Idmg.getMsg(6379));
	    		borderPanel1.setLayout(new java.awt.BorderLayout());
			borderPanel1.setBounds( 0 , 100 , 540 , 141 );
			this.add( borderPanel1 );

	    		panel1 = new java.awt.Panel();
	    		panel1.setLayout( null );
	    		panel1.setBounds( 0 , 0 , 531 , 110 );

	    		((java.awt.Container)borderPanel1).add( "Center" , panel1 );
	    		borderPanel11 = new IDMGBevelLineBorderPanel();
	    		borderPanel11.setLayout( new java.awt.BorderLayout( 0 , 0 ));
	    		borderPanel11.setBounds( 0 , 0 , 132 , 40 );
			panel1.add( borderPanel11 );
	    		wrappingLabel4 = new symantec.itools.awt.WrappingLabel();
			((java.awt.Container)borderPanel11).add( "Center" , wrappingLabel4 );
	    		wrappingLabel4.setText( Idmg.getMsg(6043));
			textField1 = new java.awt.TextField();

	    		textField1.setBounds( 0 , 40 , 132 , 30 );
			panel1.add( textField1 );
	    		borderPanel2 = new IDMGBevelLineBorderPanel();
	    		borderPanel2.setLayout( new java.awt.BorderLayout( 0 , 0 ));
	    		borderPanel2.setBounds( 132 , 0 , 132 , 40 );
			panel1.add( borderPanel2 );
	    		wrappingLabel1 = new symantec.itools.awt.WrappingLabel();
			((java.awt.Container)borderPanel2).add( "Center" , wrappingLabel1 );
	    		wrappingLabel1.setText( Idmg.getMsg(6153));
			textField2 = new java.awt.TextField();

	    		textField2.setBounds( 132 , 40 , 132 , 30 );

			panel1.add( textField2 );
	    		borderPanel4 = new IDMGBevelLineBorderPanel();
	    		borderPanel4.setLayout( new java.awt.BorderLayout( 0 , 0 ));
	    		borderPanel4.setBounds( 264 , 0 , 132 , 40 );
			panel1.add( borderPanel4 );
	    		wrappingLabel2 = new symantec.itools.awt.WrappingLabel();
			((java.awt.Container)borderPanel4).add( "Center" , wrappingLabel2 );
	    		wrappingLabel2.setText( Idmg.getMsg(6108));
			// The five type names are added, sorted and set to the default; setFieldValues maps
			// the selected text back to a numeric type by comparing against the same messages, so
			// these items and that mapping must stay in step.
			choice1 = new IDMGChoice();

	    		choice1.setBounds( 264 , 40 , 132 , 30 );

			choice1.addItem( Idmg.getMsg(6054));
			choice1.addItem( Idmg.getMsg(6079));
			choice1.addItem( Idmg.getMsg(6124));  
			choice1.addItem( Idmg.getMsg(6567));
                        choice1.addItem( Idmg.getMsg(6045));  
			choice1.sort(ascending);
	    		panel1.add( choice1 );
                        choice1.select(Idmg.getMsg(6054));
			
	    		borderPanel5 = new IDMGBevelLineBorderPanel();
	    		borderPanel5.setLayout( new java.awt.BorderLayout( 0 , 0 ));
	    		borderPanel5.setBounds( 396 , 0 , 132 , 40 );
			panel1.add( borderPanel5 );
	    		wrappingLabel3 = new symantec.itools.awt.WrappingLabel();
			((java.awt.Container)borderPanel5).add( "Center" , wrappingLabel3 );
	    		wrappingLabel3.setText( Idmg.getMsg(6279));

			// Row: 0 - column 3 is a text field (textField3) with a browse button (button1)
			IDMGTextFieldWithButton tftb = new IDMGTextFieldWithButton();
			tftb.setBounds( 396 , 40 , 132 , 30 );
			textField3 = tftb.getTextField();
			button1 = tftb.getButton();
			panel1.add( tftb );

	    		// FlowLayout alignment 2 is FlowLayout.RIGHT, so the Add, Update and Delete
	    		// buttons sit right-aligned under the editors.
	    		panel2 = new java.awt.Panel();
	    		panel2.setBounds( 0 , 0 , 531 , 33 );
	    		panel2.setLayout( new java.awt.FlowLayout( 2 ));
			((java.awt.Container)borderPanel1).add( "South" , panel2 );
			button3 = new java.awt.Button( Idmg.getMsg(6013));
                        button3.setBounds(200, 75, 80, 24);
			panel2.add(button3);
			button4 = new java.awt.Button( Idmg.getMsg(6434));
                        button4.setBounds(290, 75, 80, 24);
			panel2.add(button4);
			button5 = new java.awt.Button( Idmg.getMsg(6113));
                        button5.setBounds(380, 75, 80, 24);
			panel2.add(button5);
	    		borderPanel6 = 
			   (IDMGBevelLoweredBorderPanel)new 
			       IDMGBevelLoweredBorderPanel(Idmg.getMsg(6154));
	    		borderPanel6.setBounds( 0 , 247 , 540 , 153 );
			borderPanel6.setLayout(new java.awt.BorderLayout());
			this.add( borderPanel6 );
			// The four columns mirror the four editors (positions, name, type, name mapping), in
			// the order that Add and Update write them.
			multiList1 = new IDMGExpandableMultiList(4);

	    		((java.awt.Component)multiList1).setBounds( 0 , 0 , 531 , 138 );
			String[] headings = new String[4];
			headings[0] = new String(Idmg.getMsg(6043));
			headings[1] = new String(Idmg.getMsg(6153));
			headings[2] = new String(Idmg.getMsg(6108));
			headings[3] = new String(Idmg.getMsg(6279));
                        multiList1.setHeadings(headings);
 			((java.awt.Container)borderPanel6).add( "Center" , multiList1 );
		    

			// *** Gui Builder Resize Layout Code 
			IDMGResizeLayout resizeLayout0 = new IDMGResizeLayout();
			this.setLayout(resizeLayout0);
			resizeLayout0.add(borderPanel3,0,0,1,0);
			resizeLayout0.add(list1,0,0,1,0);
			resizeLayout0.add(textField4,0,0,1,0);
			resizeLayout0.add(label2,0,0,0,0);
			resizeLayout0.add(formattedTextField1,0,0,0,0);
			resizeLayout0.add(borderPanel1,0,0,1,0);
			resizeLayout0.add(borderPanel6,0,0,1,1);
			IDMGResizeLayout resizeLayout1 = new IDMGResizeLayout();

	    		panel1.setLayout(resizeLayout1);
			resizeLayout1.add(borderPanel11,0,0,(float)0.25,0);
			resizeLayout1.add(textField1,0,0,(float)0.25,0);
			resizeLayout1.add(borderPanel2,(float)0.25,0,(float)0.25,0);
			resizeLayout1.add(textField2,(float)0.25,0,(float)0.25,0);
			resizeLayout1.add(borderPanel4,(float)0.5,0,(float)0.25,0);
			resizeLayout1.add(choice1,(float)0.5,0,(float)0.25,0);
			resizeLayout1.add(borderPanel5,(float)0.75,0,(float)0.25,0);
			resizeLayout1.add(tftb,(float)0.75,0,(float)0.25,0);
		    }
		catch( java.beans.PropertyVetoException pve )
		    {
		    }
            }
            // *** End InitComponents...Must Be Called Before This line

            nf = NumberFormat.getNumberInstance(Locale.getDefault());
            // Parsing is not integer-only and follows the default locale, so "5.7" parses as 5.7
            // and the later intValue calls truncate it to 5.
            nf.setParseIntegerOnly(false);
		
            // Add, Update and Delete start disabled; the chkOk methods enable them once the
            // editors or the list selection allow it.
            button3.setEnabled(false);
            button4.setEnabled(false);
            button5.setEnabled(false);
            
            // With Idmg.NOAPI set, nothing is loaded and currentDataFields stays null, because
            // only getViewData assigns it.
            if (!Idmg.NOAPI)
	        getViewData();
 
             // The listeners are attached after the initial load, so setText calls made during
             // getViewData do not reach handlers that use panelManager, which only setPanelManager
             // assigns.
             choice1.addItemListener(this);
             multiList1.addItemListener(this);
 
             button1.addActionListener(this);
 	     button3.addActionListener(this);
 	     button4.addActionListener(this);
 	     button5.addActionListener(this);

             textField1.addTextListener(this);
             textField2.addTextListener(this);
             textField3.addTextListener(this);
	     formattedTextField1.addTextListener(this);

	     // Sort the position column numerically
	     NumericCompareCells ncc = new NumericCompareCells(this);
	     multiList1.setColumnSorter(0,ncc);
        }

        // Compares position cells by their first start position
	static class NumericCompareCells extends CompareCells
	{	
		/**
		 * Borrows the panel's NumberFormat and ParsePosition rather than owning its own, so
		 * sorting and field editing share that parse state.
		 */
		private IDMGFlatFileFieldParamsPanel ifffpp;

		public NumericCompareCells(IDMGFlatFileFieldParamsPanel ifffpp)
		{
			this.ifffpp = ifffpp;
		}

		/**
		 * Takes the text before the first list delimiter, then the text before the first range
		 * delimiter, parses it and returns the difference. With '-' and ',' as delimiters,
		 * "12-20,30-35" against "9-11" gives 12 - 9 = 3, so the first cell sorts after the second.
		 */
		public int compareObjects(Object o1, Object o2)
		{
			String ds = String.valueOf(Idmg.preferences.listDelimiter);
			String rds = String.valueOf(Idmg.preferences.rangeDelimiter);
			String listCell1 = ((symantec.itools.awt.multiList.TextAndImageCell)o1).getText();
			String listCell2 = ((symantec.itools.awt.multiList.TextAndImageCell)o2).getText();
			
			StringTokenizer st = new StringTokenizer(listCell1, ds);
			String s1 = st.nextToken();
			StringTokenizer st1 = new StringTokenizer(s1, rds);
			s1 = st1.nextToken();
			
			ifffpp.parsePosition.setIndex(0); // Reset parsePosition
            // NumberFormat.parse with a ParsePosition starts at its index and moves it past the
            // characters read, so without the reset above the parse would start beyond the text.
            Integer temp1 = new Integer(ifffpp.nf.parse(s1, ifffpp.parsePosition).intValue());  
			
			StringTokenizer st3 = new StringTokenizer(listCell2, ds);
			String s2 = st3.nextToken();
			StringTokenizer st4 = new StringTokenizer(s2, rds);
			s2 = st4.nextToken();

			ifffpp.parsePosition.setIndex(0); // Reset parsePosition
        	Integer temp2 = new Integer(ifffpp.nf.parse(s2, ifffpp.parsePosition).intValue());  
		
			return temp1.intValue() - temp2.intValue();
		}
	}

        // Write any instance variables here
	BorderPanel borderPanel3;
	java.awt.Label  label1; 
	BorderPanel borderPanel1;
	java.awt.Button button4;
	java.awt.TextField  textField1;
	java.awt.Button button5;
	BorderPanel  borderPanel2;
	symantec.itools.awt.WrappingLabel wrappingLabel1;
	BorderPanel  borderPanel4;
	symantec.itools.awt.WrappingLabel wrappingLabel2;
	BorderPanel  borderPanel5;
	symantec.itools.awt.WrappingLabel wrappingLabel3;
	BorderPanel  borderPanel11;
 	symantec.itools.awt.WrappingLabel wrappingLabel4;
	java.awt.TextField textField2;
	java.awt.Button button3;
	IDMGChoice choice1;
	java.awt.TextField textField3;
	java.awt.Button button1;
	BorderPanel  borderPanel6;
	IDMGExpandableMultiList multiList1;
	Panel panel1;
        Panel panel2;
	
	int RECLEN_LOOKAHEAD;
	java.awt.List list1;
	java.awt.TextField textField4;
	java.awt.Label label2;
	java.awt.TextField  formattedTextField1;
	
        /**
         * The wizard's view; its getType value decides which cast reaches the flat file table view
         * throughout the panel.
         */
        IDMGBaseView dataView; 
	
	String fileSample;          // File Sample Contents
	int recordLength;           // Record length

	boolean ascending = true;
	/**
	 * True when getViewData read a sample and record length, false when the length must be typed.
	 * It picks which widgets are shown and whether updateViewData stores the typed length.
	 */
	boolean dragPanel = true;

	// Field views read from the data view, keyed by field name
	Hashtable originalDataFields = new Hashtable();
	String getViewDataMsg = "";  // Msg from getViewData() to display
                                     // when setPanelManager() called
	NumberFormat nf;

        // To parse the numeric format
	java.text.ParsePosition parsePosition = new java.text.ParsePosition(0);

        /**
         * Working copy of the view's field table, keyed by field name and changed by Add, Update
         * and Delete. Hashtable.clone is shallow, so the field view objects inside are the same
         * ones the view holds.
         */
        Hashtable currentDataFields;
        
	// Reasons why panel would be invalid
	final static int NO_FIELDS     = 0;
	final static int BAD_RECORD_LEN = 1;
	 
	/** getViewData()
	 * Call the Flat File DataServer method 'GetFileInfo'
	 * to retrieve the File Data from the File
	 */
	
	public boolean getViewData() 
	{
		// ref: IDMFlatFileTable::getFileInfo
                multiList1.clear();
		
		boolean errorInViewGet = false;
		// The value stays -2 when the view has no file name or its type matches no case, which
		// sends the method down the failure branch below.
		int status = -2;  // Some weird Status
                IdmInt recordLength = new IdmInt();
		IdmString fileSample = new IdmString();
		String firstFileName ="";
		
		// Type 0 reaches the flat file table view through IDMGDataView and types 1, 3, 9 and 62
		// through IDMGSecondaryMiningData; updateViewData repeats the same split.
		switch (dataView.getType())
			{
			case 0:
                            if ( ((IDMGDataView)dataView).getDataTableView().
					getFlatFileTableView().getFileNames().size() > 0)
				{					
			                // Only the first file in the list is sampled; recordLength and
			                // fileSample are filled as out parameters, and RECLEN_LOOKAHEAD and 3
			                // are passed through as given.
			                status = IDMFlatFileTable.getFileInfo(recordLength,fileSample,
						    (String)((IDMGDataView)dataView).getDataTableView().
							   getFlatFileTableView().getFileNames().
									 elementAt(0),RECLEN_LOOKAHEAD,3);
					firstFileName = (String)((IDMGDataView)dataView).
					 	       getDataTableView().getFlatFileTableView().
							 getFileNames().elementAt(0);
			        }
                            // Cloned so that edits stay local until updateViewData replaces the
                            // view's table.
                            currentDataFields = (Hashtable)((IDMGDataView)dataView).getDataTableView().
                                                         getFlatFileTableView().getDataFields().clone();

                            break;
			case 1:
			case 3:
			case 9:
			case 62:
                            if ( ((IDMGSecondaryMiningData)dataView).getFlatFileTableView().
					getFileNames().size() > 0)
				{					
			                status = IDMFlatFileTable.getFileInfo(recordLength,fileSample,
						    (String)((IDMGSecondaryMiningData)dataView).getFlatFileTableView().
                                                            getFileNames().elementAt(0),RECLEN_LOOKAHEAD,3);
					firstFileName = (String)((IDMGSecondaryMiningData)dataView).
					 	       getFlatFileTableView().getFileNames().elementAt(0);
		                }
                            currentDataFields = (Hashtable)((IDMGSecondaryMiningData)dataView).
					 	       getFlatFileTableView().getDataFields().clone();
			    break;
			} // end switch

		// A zero status with a length of -1, or any nonzero status, clears dragPanel and builds a
		// message naming the first file. If panelManager is still null, the message waits in
		// getViewDataMsg for setPanelManager.
		if (status == 0)
		    {
			if (recordLength.ivValue == -1)
		            {	
					
			    dragPanel = false;
			    getViewDataMsg = Idmg.getMsg(8374, new Object[] {firstFileName}); 
	                    // Display a dialog ONLY if panelManager has been set.

			    if (panelManager != null)
		                {
                                IDMGException.displayInfoDialog((Frame)panelManager,getViewDataMsg,
		                                                    8374);
		                // Cleared after display so that setPanelManager does not show it a second
		                // time.
		                getViewDataMsg = "";
			        }
			    }
		    
		    else
			{
		            dragPanel = true;
			}
		 }
                else 
                {
                    getViewDataMsg = Idmg.getMsg(8376, new Object[] {firstFileName}); 
		            // Display a dialog ONLY if panelManager has been set.
	                if (panelManager != null)
		            {
                        IDMGException.displayInfoDialog((Frame)panelManager,getViewDataMsg,8376);
	                    getViewDataMsg = "";
		            }
		

		    dragPanel = false;
		    }
	     // Only a successful read overwrites this panel's fileSample and recordLength and pushes
	     // the length into the table view.
	     if (dragPanel)
		{
	        this.fileSample = fileSample.ivValue;	
                this.recordLength = recordLength.ivValue;
	        switch (dataView.getType()) {
		case 0:
                        ((IDMGDataView)dataView).getDataTableView().getFlatFileTableView().
			                                         setRecordLength(recordLength.ivValue);
			break;
                case 1:
                case 3:
                case 9:
                case 62:
		    	((IDMGSecondaryMiningData)dataView).getFlatFileTableView().
				                            setRecordLength(recordLength.ivValue);
                        break;
                }

		}
	     errorInViewGet = true;

             if (dragPanel)
                {
           
		list1.removeAll();
	
		/**
		 * Build the column ruler: a digit every 10 columns,
		 * '+' every 5 columns, '.' elsewhere
		 */
 		int label = 1;
		int v = 1;
		int e = 1;
		String cols1 = "";
                // e counts toward the next digit, label counts toward the next '+', and v is the
                // digit to print. For a record length of 12 the loop yields "....+....1..": the
                // '+' falls at column 5 and the digit 1 at column 10.
                for (int i = 0; i < this.recordLength ; i++ ) 
	            {
			  if (e == 10)
		          {
				// v wraps from 10 to 0, so the mark at column 100 prints 0 and each decade mark
				// stays one character wide.
				if (v == 10)
				{
				   v = 0;
                                }
				
		                Integer num = new Integer(v);
                                cols1 = cols1.concat(nf.format(num));
                                v++;
		                // Resetting label at each digit restarts the '+' count, so every '+' falls
		                // midway between two digits.
		                e = 0;
			        label = 0;

			  }
                          else if (label == 5)
				{
				   
				  cols1 = cols1.concat("+");
				   label = 0;
				}
			  else 
				{
				    cols1 = cols1.concat(".");
				}
			  e++;						
                          label++;
				    				
                  } 
		// Ruler header line, followed by the sample lines
		list1.addItem( cols1 );					
                // Each line of the sample becomes a list row under the ruler; empty lines
                // disappear because StringTokenizer skips consecutive delimiters.
                StringTokenizer st = new StringTokenizer(this.fileSample, "\n");
		while(st.hasMoreElements()) 
		    {
		    String sv = st.nextToken();
                    list1.addItem( sv );

                    }
		
		
		// Sample mode shows the list and hides the widgets for manual length entry.
		list1.setVisible( true );
		textField4.setVisible( false );
		formattedTextField1.setVisible( false );
		label2.setVisible( false );
		
               }
		 else
		    {


			// Manual mode shows, for editing, whatever length the table view already holds.
			Integer recordLen = null;
                        switch (dataView.getType()) {
		           case 0:
                              recordLen = new Integer(((IDMGDataView)dataView).
					                  getDataTableView().getFlatFileTableView().
				                          getRecordLength());
			      break;
                           case 1:
                           case 3:
                           case 9:
                           case 62:
                              recordLen = new Integer(((IDMGSecondaryMiningData)dataView).getFlatFileTableView().
				                                    getRecordLength());
			    break;
                        }	
			formattedTextField1.setText(Integer.toString(recordLen.intValue()));
			textField4.setText(Idmg.getMsg(6593));
			// Keeps this.recordLength in step with the shown value; in this mode the table view's
			// length is not rewritten here.
			this.recordLength = recordLen.intValue();
			list1.setVisible( false );
			textField4.setVisible( true );
			formattedTextField1.setVisible( true );
			label2.setVisible( true );
		    } 
        /***
	*   Update The MultiList
        ***/

  	 Enumeration vEnum =  currentDataFields.elements();
	 int position=0;
	 // Refilled on each load, so it reflects the view's fields as of the last getViewData call.
	 originalDataFields.clear();
	 while( vEnum.hasMoreElements() )
	    {
           int oneDash = 1;
           int vI =0;
           int vO = 0;

			
                IDMGFlatFileFieldView fData = (IDMGFlatFileFieldView)vEnum.nextElement();
	        originalDataFields.put(fData.getName(),fData);
		
		String elem0 ="";

		// Positions are stored flat as start, end, start, end. The loop joins them with the range
		// and list delimiters in turn, so [1,5,8,10] with '-' and ',' becomes "1-5,8-10", with no
		// delimiter after the last value.
		for (vI = 0, vO = fData.getBeginEndPositions().size(); vI < vO ; vI++ )
		      {

			 elem0 = elem0 + ((Integer)fData.getBeginEndPositions().elementAt(vI)).toString();
			 if (oneDash != 0 && vI != ( vO - 1))
			     {
				 elem0 = elem0 + String.valueOf(Idmg.preferences.rangeDelimiter);
                                 oneDash = 0;
                              }
                         else if (oneDash == 0 && vI != (vO -1))
			       {
				 elem0 = elem0 + String.valueOf(Idmg.preferences.listDelimiter);
                                 oneDash = 1;
                               }
		      }

                 
		 multiList1.addTextCell(position, 0, elem0);
	    
				
		/* ***** Field Name ***** */
                           
                 multiList1.addTextCell(position, 1, fData.getName());
		

		
		/* ***** Field Type ***** */
		String fTypeText = fData.getFieldTypeString();
		multiList1.addTextCell(position, 2, fTypeText);
		
		/* ***** Name Mapping ***** */
		IDMMiningClass nameMapCtg = fData.getNameMapping();
         
		// A field without a name mapping gets an empty cell, so every row has all four columns.
		if (nameMapCtg != null)
		    {
		    multiList1.addTextCell(position, 3, nameMapCtg.getName());
		    }
		else
		    {
                     multiList1.addTextCell(position, 3, new String(""));
		    }
		position++;
	    
	        }

	 return errorInViewGet;

	} // end of getViewData
	
	/**
         * To update back to the view
         */
	public boolean  updateViewData() 
        {
	   try 
               {
		   Object data = null;
		   IDMGDataTableView mTableView = null;

	           switch (dataView.getType()) 
                       {
                       case 0:
                              mTableView = ((IDMGDataView)dataView).getDataTableView();
                              break;
                       case 1:
                       case 3:
                       case 9:
                       case 62:
                              mTableView = ((IDMGSecondaryMiningData)dataView).getDataTableView();
                              break;
		   }

		   // The view's own table is emptied and then given a fresh clone, so later edits to
		   // currentDataFields do not alter what was stored.
		   mTableView.getFlatFileTableView().getDataFields().clear();
                   mTableView.getFlatFileTableView().setDataFields((Hashtable)currentDataFields.clone());
                // Only in manual mode does the typed length replace the one the view holds; in
                // sample mode getViewData already stored the length it read.
                if (!dragPanel)
                    {
		    Integer recordLen = null; 
                    formattedTextField1.getText().trim();
                    parsePosition.setIndex(0); 
		    // If the text does not parse, nf.parse returns null and intValue throws. The catch
		    // below then prints the trace, the fields written above stay written, and the method
		    // returns true.
		    recordLen = new Integer(nf.parse(formattedTextField1.getText().trim(), 
		    				 parsePosition).intValue());
		    mTableView.getFlatFileTableView().
		                    setRecordLength(recordLen);
                    }
		}
	    catch(Exception e)
		{
	 	System.out.println("Exception e in IDMGFlatFileFieldParamsPanel.updateViewData()");
                e.printStackTrace();
	        }

	return true;

        } // end of updateViewData
	

	/**
	 * These 3 methods are needed to supply context sensitive 
	 * HTML help information for Flat File Wizard Panels and their controls
	 */
	public String getHTMLTextURL()
	{
		if (dragPanel)		
			return new String("idmgd023.htm"); 
                
		return new String("idmgd023.htm"); 
		
	}
	public String getHTMLHelpURL()
	{
		if (dragPanel)		
			return new String("idmed023.htm");
	
               return new String("idmed023.htm");
		
	}
	public String getHTMLHelpF1URL()
	{
		if (dragPanel)		
			return new String("idmvd023.htm");
	
                return new String("idmvd023.htm");
		
	}
	
	/**
	 * This method is for getting return the displayed group box name
	 */
	public String getGroupBoxLabel()
	{
		return Idmg.getMsg(6154);
	}
	
	/**
	 * This method is for getting the title text to display on the wizard
	 */
	public String getTitleText()
	{
		return Idmg.getMsg(6105);
	}
	
	public static String getTabLabel() 
	{
		return Idmg.getMsg(6154);
	}
	
	/**
	 * Each edit in the four text fields marks the wizard as changed and recomputes the Next, Add,
	 * Update and Delete states.
	 */
	public void textValueChanged(TextEvent e) 
	{
		panelManager.setChanged();
		
		chkOkForNext();
		chkOkForAdd();
		chkOkForUpdate();
		chkOkForDelete();
	}
        /**
         * Dispatches on the event source: Add, Update, Delete and the browse button. Any other
         * source goes to the else branch, which expects the name mapping dialog.
         */
        public void actionPerformed(ActionEvent e) 	    
            {
		panelManager.setChanged();
		
                if (e.getSource() == button3)
	            {
                    AddButton_Clicked(e);
		    }
                else if (e.getSource() == button4)
		    {
                        UpdateViewButton_Clicked(e);
		    }
                else if (e.getSource() == button5)
		    {
                        DeleteButton_Clicked(e);
		    }

		else if (e.getSource() == button1)
		    {
		    // The dialog gets this panel and the current mapping text. The else branch below
		    // handles an OK_EVENT action whose source is the dialog, copies its mapping into
		    // textField3 and disposes of it.
		    IDMGNameMappingDialog nmd = new IDMGNameMappingDialog((Frame)panelManager, this, textField3.getText().trim());
		    nmd.show();
		    }
		else		    
		    {
                    String actionCommand = e.getActionCommand();
		    // A null command is replaced by an empty string so that the equals check cannot throw.
		    if (actionCommand == null)
			{
			actionCommand = new String("");
			}
		    if (actionCommand.equals(IDMGNameMappingDialog.OK_EVENT))
			{
			IDMGNameMappingDialog nmd = (IDMGNameMappingDialog)e.getSource();
		        textField3.setText(nmd.getNameMappingString());
			nmd.dispose();
			}
		    } // end else
        } // end of method
        /**
         * Selecting a list row copies its four cells into the editors, so that Update and Delete
         * act on that row. Other item events, such as a type change in choice1, only refresh the
         * button states.
         */
        public void itemStateChanged(ItemEvent e) 		
	    {
		panelManager.setChanged();
		
		Object source = e.getSource();
		if (e.getStateChange() == ItemEvent.SELECTED&& source == multiList1)
		    {	
			int row = multiList1.getSelectedRow();

			textField1.setText(multiList1.getCellText(row,0));			
			textField2.setText(multiList1.getCellText(row,1));
                        // choice1.select matches by item text; cells written by Add and Update
                        // hold choice1's own item text.
                        choice1.select(multiList1.getCellText(row,2));			
			textField3.setText(multiList1.getCellText(row,3));
		    } 
		chkOkForNext();
		chkOkForAdd();
		chkOkForUpdate();
		chkOkForDelete();

            } // end of method

	    /**
	     * Reads the editors into fieldVal and returns 0 on success, or -1 after showing a message.
	     * The position text is a list of start and end pairs, split on the delimiters from
	     * preferences.
	     */
	    public int setFieldValues( IDMGFlatFileFieldView fieldVal )
		{
		    String fldNme = textField2.getText().trim();
		   String beEnPo       =    textField1.getText().trim(); 
		   String listDelim = String.valueOf(Idmg.preferences.listDelimiter);
		   StringTokenizer stk = new StringTokenizer(beEnPo,listDelim);
		   boolean rangesExist = false;
		   boolean initsSame = true;
		   Integer strt = new Integer(0);
		   Integer end = new Integer(0);
                   Vector startEndPos =  new Vector();
                   // Having initsSame in the condition ends the loop at the first bad pair, and
                   // its false value then fails the acceptance check below.
                   while (stk.hasMoreElements() && initsSame) 
		       {
			   rangesExist = true;
		       String str = stk.nextToken();
		       String rangeDelim = String.valueOf(Idmg.preferences.rangeDelimiter);
		       StringTokenizer stk1 = new StringTokenizer(str,rangeDelim);
		       
			// first one
			if (stk1.hasMoreElements()) 
			    {
				try 
				    {
					
					parsePosition.setIndex(0); // Reset parsePosition
					// With a ParsePosition, NumberFormat.parse returns null instead of throwing,
					// so null is turned into NumberFormatException to share the catch. Trailing
					// text after the digits, as in "7x", is ignored.
					Number pos = nf.parse(stk1.nextToken(), parsePosition);
					if (pos == null) {
						throw new NumberFormatException(); 
					}
                                        int inUse = pos.intValue();
					strt = new Integer(inUse);
				    } 
				    catch (NumberFormatException e) 
				    {
					initsSame = false;

				    }

			    }
			else 
			    {
				// A token with no range delimiter, such as a lone "7", has no second number and is
				// rejected here.
				initsSame = false;

			    }

			// second one
			if (stk1.hasMoreElements()) 
			    {
				try 
				    {
					parsePosition.setIndex(0); // Reset parsePosition
					Number pos = nf.parse(stk1.nextToken(), parsePosition);
					if (pos == null) {
						throw new NumberFormatException(); 
					}
                                        int inUse = pos.intValue();
					end = new Integer(inUse);
				    } 
				    catch (NumberFormatException e) 
					{
					    initsSame = false;
					}
			    }
			else 
			    {
				initsSame = false;

			    }
                        if (initsSame)
		            {
			    startEndPos.addElement(strt);
			    startEndPos.addElement(end);
		            } 
	        }
		int error  = 0;     
		// The entry is accepted when at least one pair was read, every pair parsed, and the last
		// parsed start and end are positive with end not below start. "3-8,10-12" passes; "5-2",
		// "0-4" and an empty text fail.
		if (rangesExist && initsSame && (end.intValue() - strt.intValue() >= 0) && (end.intValue()
	    	        >0) && (strt.intValue()> 0))
		    {
        	      
		      // Error checking for name mapping: make sure what we type in
		      // is a valid name
		      String nameMapping = textField3.getText().trim();
		      IDMGBaseView nameMappingView = null;
		      // A non-empty mapping must exactly equal the name of one of the current mining
		      // base's name mapping views. An unknown name shows a message, disables Add and
		      // returns before fieldVal is touched.
		      if (!nameMapping.equals(""))
			      {
			      boolean mappingFound = false;
        		      Vector mappings = Idmg.getCurrentMiningBaseView().getNameMappingViewObjects();
        		      for (int i = 0; i < mappings.size(); i++)
			          {
				   IDMGNameMappingView nameMapView = (IDMGNameMappingView)mappings.elementAt(i);

				   if (nameMapping.equals(nameMapView.getName()))
				       {
				       mappingFound = true;
				       nameMappingView = nameMapView;
				       break;
				       }       	    
			          }
				  if (!mappingFound)
				      {
                                      IDMGException.displayInfoDialog((Frame)panelManager, 
                                      Idmg.getMsg(8260, new Object[] {nameMapping}),8260);
				      button3.setEnabled(false);
				      return -1;
				      }
				}

                      // fieldVal is changed only after all checks pass, so a rejected entry leaves
                      // an existing field as it was.
                      fieldVal.setName(fldNme);
                      fieldVal.setBeginEndPositions(startEndPos);

		      if (nameMappingView != null)
			      {
			      fieldVal.setNameMapping((IDMNameMapping)nameMappingView.getProxy());
	    	              }
		      else
		          {
			  fieldVal.setNameMapping(null);
		          }		                      
                      String selected   = choice1.getSelectedItem();

                      // The selected text maps to type codes 0, 1, 2, 4 and 5; text matching none
                      // of the five messages leaves the field type unchanged.
                      if (selected.compareTo(Idmg.getMsg(6054)) == 0){
		          fieldVal.setFieldType( 0 ); 
		          }                      
		      else if (selected.compareTo(Idmg.getMsg(6079)) == 0) {
		          fieldVal.setFieldType( 1 );
		          }
		      else if (selected.compareTo(Idmg.getMsg(6124)) == 0) {
		          fieldVal.setFieldType( 2 );
		          }
		      else if (selected.compareTo(Idmg.getMsg(6567)) == 0) {
		          fieldVal.setFieldType( 4 );
		          }
                      else if (selected.compareTo(Idmg.getMsg(6045)) == 0) {
		          fieldVal.setFieldType( 5 );
		          }
		    }
		else
		    {
                   String beEnPo1       =    textField1.getText().trim();
		   Object[] oArg =  {beEnPo1};
                   IDMGException.displayInfoDialog((Frame)panelManager, 
                                   Idmg.getMsg(8253, oArg), 8253);
                   error = -1;
		    }
		return error;
		} // end of setFieldValues

 
	/**
	 * The field name must not already be in currentDataFields. The new row goes at the end of the
	 * list, and the editors then reset to blank with the default type.
	 */
	void AddButton_Clicked(ActionEvent event) 
            {
               int row = multiList1.getNumberOfRows(); 
	       String fldNme = textField2.getText().trim();
               // Names are compared after trimming and case-sensitively, as Hashtable keys.
               if (currentDataFields.containsKey(fldNme))
		   {
                   IDMGException.displayInfoDialog ((Frame)panelManager, 
                                   Idmg.getMsg(8335, new Object[] {fldNme}),8335);
                   return;
                   }

               IDMGFlatFileFieldView fieldVal = new IDMGFlatFileFieldView(null,panelManager);


		if ( setFieldValues(fieldVal) == 0)
		 {         
		  currentDataFields.put(fieldVal.getName(),fieldVal);

                  // The row is written from the editor texts, not from fieldVal, so column 0 shows
                  // the positions exactly as typed.
                  multiList1.addTextCell(row, 0, textField1.getText().trim());
                  multiList1.addTextCell(row, 1, textField2.getText().trim());
	          multiList1.addTextCell(row, 2, choice1.getSelectedItem());
	          multiList1.addTextCell(row, 3, textField3.getText().trim());
		  /**
                   * Re-initialize the entry fields
                   */

                  textField1.setText("");
                  textField2.setText("");
                  textField3.setText("");
		  choice1.select(Idmg.getMsg(6054));
		} 
                chkOkForNext();
		chkOkForAdd();
		chkOkForUpdate();
		chkOkForDelete();                
              
            } // end of AddButton Method


        void UpdateViewButton_Clicked(ActionEvent event)
            {

               int row = multiList1.getSelectedRow();
	       String fldNme = textField2.getText().trim();
	       boolean fldNmeExists = false;
               // The duplicate check skips the selected row itself, so keeping the same name is
               // allowed; a clash with any other row aborts with a message.
               for (int i = 0; i < multiList1.getNumberOfRows() && !fldNmeExists; i++)
		   {
                     if ((fldNme.compareTo(multiList1.getCellText(i,1)) == 0) && (i != row))
			 {
                         fldNmeExists = true;
                         Object[] oArg =  {fldNme};
                         IDMGException.displayInfoDialog ((Frame)panelManager, 
                                   Idmg.getMsg(8335, oArg),8335);
			
                     return;
                         }
                  	    
		   }

                String fldNmeOld = multiList1.getCellText(row,1);

                int error;
                IDMGFlatFileFieldView fieldVal = null;
                // The field is removed under its old name and put back under whatever name it has
                // after setFieldValues. A rename therefore rekeys the table, and a rejected edit
                // returns the field to its old key.
                fieldVal = (IDMGFlatFileFieldView)currentDataFields.remove(fldNmeOld);

		
		 error = this.setFieldValues(fieldVal);
		 currentDataFields.put(fieldVal.getName(),fieldVal);
 

		 if (error == 0)
		 {        
		
                  multiList1.addTextCell(row, 0, textField1.getText().trim());
                  multiList1.addTextCell(row, 1, textField2.getText().trim());
                  multiList1.addTextCell(row, 2, choice1.getSelectedItem());
		  multiList1.addTextCell(row, 3, textField3.getText().trim());


		  /**
                   * Re-initialize the entry fields
                   */

                  textField1.setText("");
                  textField2.setText("");
                  textField3.setText("");
		  choice1.select(Idmg.getMsg(6054));
		 } 
                chkOkForNext();
        	chkOkForAdd();

		chkOkForUpdate();
		chkOkForDelete();                
            } // end of UpdateViewButton_Clicked


        void DeleteButton_Clicked(ActionEvent event)
            {
               int row = multiList1.getSelectedRow();
	       boolean fieldExists = false;
	       // Computed fields are checked only for a data view. A field used as an argument by any
	       // of them cannot be deleted, and the message names both fields.
	       if (dataView.getType() == IDMGBaseView.DATA) {
		 String fldName = multiList1.getCellText(row,1);
		 Object compField = null;
		 Vector compFields = ((IDMGDataView)dataView).getDataTableView().getComputedFields();
                 for(int j = 0; j < compFields.size(); j++)
                       {
                         // Computed field type 2 is read as a function field, 1 as a
                         // discretization field, and every other type as a value mapping field;
                         // each is searched for fldName among its arguments.
                         switch (((IDMGComputedFieldView)compFields.elementAt(j)).getCompFieldType())
                             {
                             case 2:
                               {
				   Vector argFields = ((IDMGFunctionFieldView)compFields.elementAt(j)).getArgumentFields();
				   for (int k = 0; k < argFields.size(); k++)
				       {
				       if (((String)argFields.elementAt(k)).compareTo(fldName) == 0)
				           {
					   fieldExists = true;

                                   Object[] oArg =  {fldName, ((IDMGFunctionFieldView)compFields.elementAt(j)).getName()};
                                   IDMGException.displayInfoDialog ((Frame)panelManager, Idmg.getMsg(8339, oArg),8339);
                                   return;
			                   }
		                       }
                               }
                             break;
                             default:
		               {
			       Vector argFields = ((IDMGValueMappingFieldView)compFields.elementAt(j)).getArgumentFields();
			       for (int k = 0; k < argFields.size(); k++)
				       {
				       if (((String)argFields.elementAt(k)).compareTo(fldName) == 0)
				           {
					   fieldExists = true;
                                   Object[] oArg =  {fldName, ((IDMGValueMappingFieldView)compFields.elementAt(j)).getName()};
                                   IDMGException.displayInfoDialog ((Frame)panelManager, Idmg.getMsg(8338, oArg),8338);
	                           return;
			                   }
		                       }
                               }
                             break;		 
			    case 1:
		              {
			      IDMGDiscretizationFieldView disField =     (IDMGDiscretizationFieldView)compFields.elementAt(j);       
			      if (disField.getArgumentField().equals(fldName))
                                  {
				  fieldExists = true;
                                  Object[] oArg =  {fldName, ((IDMGDiscretizationFieldView)compFields.elementAt(j)).getName()};
				  
                                  IDMGException.displayInfoDialog ((Frame)panelManager, Idmg.getMsg(8337, oArg),8337);
				  
				  return;
				  }
				  
		                    }
			      break;
			    } // end switch
		       } // end for
		    }// end if
               // The map key is the trimmed cell text, matching how Add and Update store names.
               String fldNme = multiList1.getCellText(row,1).trim();
               multiList1.removeRow(row);               
               currentDataFields.remove(fldNme);

               textField1.setText("");
               textField2.setText("");
               textField3.setText("");
	       choice1.select(Idmg.getMsg(6054));
                chkOkForNext();
        	chkOkForAdd();
		chkOkForUpdate();
		chkOkForDelete();                
            } // end of DeleteButton_Clicked

	/**
	 * Set by chkOkForNext and read by validatePanel to choose which message explains a disabled
	 * Next.
	 */
	int invalidReason = 0;     // 0-No fields (NO_FIELDS),
                                   // 1-Bad record length (BAD_RECORD_LEN)
	/**
	 * Determines if the Wizard Next Button should be enabled or disabled		
	 */
	protected void chkOkForNext() 
	    {            
	        // In manual mode the record length must be a nonzero integer, or Next is turned off
	        // with reason 1. Integer.parseInt accepts only digits with an optional sign, so "",
	        // "0", "abc" and a grouped "1,200" all fail here.
	        String getStart = formattedTextField1.getText(); 
 
 		if (!dragPanel)		
		       {
                        if (getStart.trim().length() > 0)
				{
			         try {
                                    if (Integer.parseInt(getStart.trim()) == 0)
				       {
                                        invalidReason = 1; // bad record length
					panelManager.setButtonState(0,false);
                                        return;
				       }
		                 } 
				 catch (NumberFormatException nfe) 
			              {
		                      invalidReason =1; // bad record length
				      panelManager.setButtonState(0,false);
		                      return;
		                      }
				}
		        else
		               {                      
				invalidReason = 1;            // bad record length
				panelManager.setButtonState(0,false);
				return;
			       }
		         }

		// Beyond that, Next depends only on the list holding at least one row; an empty list
		// records reason 0.
		if (multiList1.getNumberOfRows() > 0 )
	            {
		    panelManager.setButtonState(0,true);
		    }
		else
		    {
	            panelManager.setButtonState(0,false);
	            invalidReason = 0;
		    }
	    }

       /**
	 * Determines if the Wizard Add Button should be enabled or disabled		
	 */
       protected void chkOkForAdd() 
	 {
         // Add needs non-blank positions and a non-blank name after trimming, and a selected type
         // other than the message 6006 text.
         if (textField1.getText().trim().length() > 0 && textField2.getText().trim().length() > 0 &&
                choice1.getSelectedItem() != Idmg.getMsg(6006))
    
            button3.setEnabled(true);
	  else
	    button3.setEnabled(false);

	 
	 }

	/**
	 * Determines if the Wizard Update Button should be enabled or disabled
	 */
	protected void chkOkForUpdate()
	{
	// Update also needs a selected row, since UpdateViewButton_Clicked rewrites that row.
	int index = multiList1.getSelectedRow();
	 if (   textField1.getText().trim().length() > 0 
	 	&& textField2.getText().trim().length() > 0 
	 	&& choice1.getSelectedItem() != Idmg.getMsg(6006)
		&& index >= 0)
	     button4.setEnabled(true);
	 else
	    button4.setEnabled(false);

	
	}
	
	/**
	 * Determines if the Wizard Delete Button should be enabled or disabled
	 */
	protected void chkOkForDelete() 
	 {
           // Delete depends only on a row being selected.
           if (multiList1.getSelectedRow() < 0 )
	     {
	      button5.setEnabled(false);
	     }
          else
	     {
  	      button5.setEnabled(true);
	     }	
	 }

    /**
     * Also hands the manager to the data view, shows any message that getViewData had to defer,
     * and sets the Next state for the loaded data.
     */
    public void setPanelManager(IDMGPanelManager panelManager) 
        {
        this.panelManager = panelManager;

        dataView.setPanelManager(panelManager);
        if (this.getViewDataMsg.compareTo("") != 0)
            {
            IDMGException.displayInfoDialog((Frame)this.panelManager,this.getViewDataMsg);
            this.getViewDataMsg = "";
            }
        chkOkForNext();
        } // end of method

    /**
     * Explains why Next is disabled using the last invalidReason; the bad-length case also turns
     * Next off again.
     */
    public void validatePanel() {
	if (invalidReason == BAD_RECORD_LEN)
    	    {
            IDMGException.displayInfoDialog((Frame)panelManager, Idmg.getMsg(8341), 8341);
	    panelManager.setButtonState(0, false);
	    }
	else if (invalidReason == NO_FIELDS)
	    {
	    IDMGException.displayInfoDialog((Frame)panelManager, Idmg.getMsg(8254), 8254);
            }
    }
  
  }

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.beans.PropertyVetoException;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

import symantec.itools.awt.BorderPanel;
import symantec.itools.awt.WrappingLabel;

/**
*  This is the View subpanel class for the Interval and Threshold/Cells fields in
*  the generic discretization template.
* 
*
*
**/
 
public class IDMGDiscManIntervalParamsPanel extends IDMGBaseSubPanel
								implements ActionListener,
                                           ItemListener,
                                           TextListener
{
/**
*  Panel for upper section(Interval/Value inputs,buttons)
*
**/
   BorderPanel borderPanel1;
/**
* Panel for buttons, positioned at the bottom of the upper panel
*
**/
   Panel panel4;
/**
* Add button
**/
   Button button3;
/**
* Update button
**/
   Button button4;
/**
* Delete button
**/
   Button button5;
/**
*  Non-titled panel for input fields, positioned in the upper panel
*
**/
   Panel panel3;
   Panel panel2;
/**
* Value textbox
**/
   TextField textField2;
/**
*  BorderPanel for Interval/Threshold textfield( with label)
**/
   BorderPanel borderPanel3;
/**
*  Label for textField1 in borderPanel3
**/
   WrappingLabel wrappingLabel2;
/**
*  BorderPanel for Value textfield(with label)
**/
   BorderPanel borderPanel5;
/**
*  Label for textField2 in borderPanel5
**/
   WrappingLabel wrappingLabel4;
/**
* Interval/Threshold textbox
**/
   TextField textField1;
/**
*  BorderPanel for flag Choice(with label)
**/
   BorderPanel borderPanel4;
/**
*  Label for choice1 in borderPanel4
**/
   WrappingLabel wrappingLabel3;
/**
*  Choice: user selected flag
**/
   IDMGChoice choice1;
/**
*  BorderPanel for multilist table
**/
   BorderPanel borderPanel6;
/**
*  Multilist( expanding FormattedMultiList) for the lower panel
*
**/
   IDMGExpandableMultiList multiList1;

  
/**
*  This constructor sets up the layout for the View subpanel 
**/
   IDMGDiscManIntervalParamsPanel(IDMGBaseView newview)
   {
/**
*  Keeps the discretization view edited by this panel.
**/
      discView = (IDMGDiscretizationView) newview;

     //<!-- ~constructor -->     
		setLayout(null);
		try {
			//panels
				borderPanel1 = new IDMGBevelLoweredBorderPanel(Idmg.getMsg(6379));
				borderPanel1.setLayout(new BorderLayout(0,0));
				borderPanel1.setBounds(0,5,540,130);
				add(borderPanel1);
			
				panel3 = new Panel();
				panel3.setLayout(null);
				panel3.setBounds(0,0,531,100);
				borderPanel1.add("Center",panel3);
				
				borderPanel3 = new IDMGBevelLineBorderPanel();
				borderPanel3.setLayout(new BorderLayout(0,0));
				borderPanel3.setBounds(0,0,177,40);
				panel3.add(borderPanel3);
				
				wrappingLabel2 = new WrappingLabel();
				wrappingLabel2.setText(Idmg.getMsg(6208));
				borderPanel3.add("Center",wrappingLabel2);
				
				textField1 = new TextField();
				textField1.setBounds(0,40,177,30);
				panel3.add(textField1);
				
				borderPanel4 = new IDMGBevelLineBorderPanel();
				borderPanel4.setLayout(new BorderLayout(0,0));
				borderPanel4.setBounds(177,0,177,40);
				panel3.add(borderPanel4);
				
				wrappingLabel3 = new WrappingLabel();
				wrappingLabel3.setText(Idmg.getMsg(6178));
				borderPanel4.add("Center",wrappingLabel3);
				
				choice1 = new IDMGChoice();
				choice1.setBounds(177,40,177,30);
				choice1.addItem(Idmg.getMsg(6006));
				choice1.addItem(Idmg.getMsg(6000));
				choice1.addItem(Idmg.getMsg(8317));
				choice1.addItem(" ");
				panel3.add(choice1);
				
				borderPanel5 = new IDMGBevelLineBorderPanel();
				borderPanel5.setLayout(new BorderLayout(0,0));
				borderPanel5.setBounds(354,0,177,40);
				panel3.add(borderPanel5);
				
				wrappingLabel4 = new WrappingLabel();
				wrappingLabel4.setText(Idmg.getMsg(6454));
				borderPanel5.add("Center",wrappingLabel4);
				
				textField2 = new TextField();
				textField2.setBounds(354,40,177,30);
				panel3.add(textField2);
				
				panel4 = new Panel();
				panel4.setLayout(new FlowLayout(FlowLayout.RIGHT,5,5));
				panel4.setBounds(0,100,531,33);
				borderPanel1.add("South",panel4);

				button3 = new Button(Idmg.getMsg(6013));
				button3.setBounds(312,5,35,23);
				panel4.add(button3);

				button4 = new Button(Idmg.getMsg(6434));
				button4.setBounds(352,5,54,23);
				panel4.add(button4);
				
				button5 = new Button(Idmg.getMsg(6113));
				button5.setBounds(411,5,50,23);
				panel4.add(button5);
				
			
				borderPanel6 = new IDMGBevelLoweredBorderPanel(Idmg.getMsg(6237));
				borderPanel6.setLayout(new BorderLayout(0,0));
				borderPanel6.setBounds(0,140,540,260);

				add(borderPanel6);
            //add multilist
				multiList1 = new IDMGExpandableMultiList(); //formatted multi-list
				multiList1.setBounds(0,0,466,191);
				borderPanel6.add("Center",multiList1);
		
            final String[] headings = new String[3];
			headings[0] = new String(Idmg.getMsg(6208));
			headings[1] = new String(Idmg.getMsg(6178));
			headings[2] = new String(Idmg.getMsg(6454));

            multiList1.setHeadings(headings);
            
        }
			catch(PropertyVetoException e){};

   //<!-- ~layout -->     
      
  IDMGResizeLayout resizeLayout = new IDMGResizeLayout();
      // The null layout above only serves the setBounds calls that give the initial sizes. From
      // here the resize layout places the children by fractions of the parent, as the thirds below
      // show.
      setLayout( resizeLayout );
		resizeLayout.add( borderPanel1, 0, 0, 1, 0);
		resizeLayout.add( borderPanel6, 0, 0, 1, 1);

  IDMGResizeLayout resizeLayout2 = new IDMGResizeLayout();
      panel3.setLayout( resizeLayout2 );
      // The three input columns each take a third of panel3's width, lining up with the 177-pixel
      // columns of the initial 531-pixel width.
      resizeLayout2.add( borderPanel3, 0, 0, 0.3333333333333333, 0);
      resizeLayout2.add( textField1, 0, 0, 0.3333333333333333, 0);
      resizeLayout2.add( borderPanel4, 0.3333333333333333, 0, 0.3333333333333333, 0);
      resizeLayout2.add( choice1, 0.3333333333333333, 0, 0.3333333333333333, 0);
      resizeLayout2.add( borderPanel5, 0.6666666666666666, 0, 0.3333333333333333, 0);
      resizeLayout2.add( textField2, 0.6666666666666666, 0, 0.3333333333333333, 0);

// disable buttons initially
		button3.setEnabled(false);
		button4.setEnabled(false);
		button5.setEnabled(false);
			// With NOAPI set, the table starts empty and is not loaded from the view.
			if (!Idmg.NOAPI) {	
					getViewData();
			}
		// Listeners are attached after getViewData fills the table, so loading the rows raises no
		// change events and does not mark the panel changed.
		choice1.addItemListener(this);
		button3.addActionListener(this);
		button4.addActionListener(this);
		button5.addActionListener(this);
		textField1.addTextListener(this);
		textField2.addTextListener(this);
		multiList1.addItemListener( this );
		    
   }//<!-- ~public-methods/protected-listeners -->

	/**
	*  Row of the entry with an empty interval, kept at the end of the table; -1 if none
	**/
	int lastEntryRow = -1;

/**
*  Points to original private object.
*  Only set in the constructor
**/
	IDMGDiscretizationView       discView;        

/**
*  Gets Discretization User's Guide section containing information about this panel
**/
	public String getHTMLTextURL()
    	{
	    return new String( "idmgi021.htm" );
		}

/**
*  Gets Discretization online help for this panel
**/
	public String getHTMLHelpURL()
    	{
	    return new String( "idmei021.htm" );
		}
		
/**
* 	Gets F1 help popup for panel element at current cursor position
**/
	public String getHTMLHelpF1URL()
    	{
	    return new String( "idmvi021.htm" );
		}
		
/**
*  Gets label for panel groupbox(for non-tabbed panels only)
**/
	public String getGroupBoxLabel()
	{
		return Idmg.getMsg(6210);
	}		
/**
* return message to display as the Title Text
*/
    public String getTitleText()
    {
         return Idmg.getMsg(6127);       
    }	
	
/**
* 	Public method used to display the correct label for this panel
**/
	public static String getTabLabel()
	{
		return Idmg.getMsg(6210);		
	}	

/**
*  Fills data on the panel using the view object definition table
*
**/
	public boolean getViewData()
	{
		boolean result=true;

		if( discView.getDefinitionTableView() != null)
		{
			// Only the definition table is tested for null, but the data table is the one read. If
			// the data table view is null while the definition table is set, this line throws.
			IDMGMatrixTableView matv = discView.getDataTableView().getMatrixTableView();
			
			if(matv != null)
			{
				IDMMatrixString matrix = matv.getMatrix();
			
				if(matrix != null)
				{
					int numRows = matrix.getNbRows();
			
     				//populate table( multilist )
     				for (int i=0; i < numRows; i++){
     					// Matrix rows and columns start at 1, while multilist rows and cells start
     					// at 0.
     					multiList1.addTextCell(i,0,matrix.getValue(i+1, 1));
     					multiList1.addTextCell(i,1,matrix.getValue(i+1, 2));
     					multiList1.addTextCell(i,2,matrix.getValue(i+1, 3));
     				}
				}
			}
		}
		return result;
	}

/**
*  Sets view object definition table FROM the data in the GUI elements
*  @return boolean true on success, false on failure
*
**/
	public boolean updateViewData()
	{
		boolean result=true;

		// With no rows, the view keeps its previous definition table; only the field names below
		// are set.
		if(multiList1.getNumberOfRows() > 0)
		{

			IdmInt errCode = new IdmInt();
			// A rows-by-3 matrix is filled with "" at first. Each multilist row i is written into
			// matrix row i+1, with columns 1 to 3 matching cells 0 to 2.
			IDMMatrixString matrixobj = new IDMMatrixString(errCode, multiList1.getNumberOfRows(),3, "");

			for(int i=0; i < (multiList1.getNumberOfRows()); ++i)
			{
				matrixobj.setValue(i+1,1, multiList1.getCellText(i,0));
				matrixobj.setValue(i+1,2, multiList1.getCellText(i,1));
				matrixobj.setValue(i+1,3, multiList1.getCellText(i,2));
			}


			//create matrix table view
			IDMGMatrixFieldView matrixFieldView = new IDMGMatrixFieldView(null, panelManager); 
			// The interval column is registered under message 6649 but shown under heading 6208.
			// setBoundaryFieldName below uses the same 6649 name, so the table key and the
			// boundary field name match.
			matrixFieldView.setName(Idmg.getMsg(6649));
			matrixFieldView.setMatrixColumn(1);
			IDMGMatrixFieldView matrixFieldView2 = new IDMGMatrixFieldView(null, panelManager); 
			matrixFieldView2.setName(Idmg.getMsg(6178));
			matrixFieldView2.setMatrixColumn(2);
			IDMGMatrixFieldView matrixFieldView3 = new IDMGMatrixFieldView(null, panelManager);
			matrixFieldView3.setName(Idmg.getMsg(6454));
			matrixFieldView3.setMatrixColumn(3);

         	// The fields are keyed by name. If two of the names resolved to the same text, the
         	// later put would replace the earlier field.
         	Hashtable dataFields = new Hashtable();
         	dataFields.put(matrixFieldView.getName(), matrixFieldView);
         	dataFields.put(matrixFieldView2.getName(), matrixFieldView2);
         	dataFields.put(matrixFieldView3.getName(), matrixFieldView3);

         	IDMGMatrixTableView matrixTableView = new IDMGMatrixTableView(null, panelManager);
         	matrixTableView.setMatrix(matrixobj);
         	matrixTableView.setDataFields(dataFields);
			
			Vector computedFields = new Vector();
 			IDMGDataTableView dataTableView = new IDMGDataTableView(null, panelManager);
			dataTableView.setMatrixTableView(matrixTableView);
			dataTableView.setComputedFields(computedFields);
			dataTableView.createObject();
			
			//attach table view to discretization view
			discView.setDefinitionTableView(dataTableView);
		}

		//set field names
		discView.setBoundaryFieldName(Idmg.getMsg(6649));
		discView.setFlagFieldName(Idmg.getMsg(6178));
		discView.setValueFieldName(Idmg.getMsg(6454));
		
		return result;
	}

	public void textValueChanged(TextEvent event)
	{           
		// Each edit marks the panel changed before the Next button and the row buttons are
		// re-evaluated.
		panelManager.setChanged();
		chkOkForNext();
		chkButtonStates();
	}

	public void itemStateChanged(ItemEvent itemevent)
	{           
		panelManager.setChanged();
		Object source = itemevent.getSource();
		if(itemevent.getStateChange() == ItemEvent.SELECTED)
		{
			if( source == multiList1 )
			{
				// This reads the selected row and assumes one exists. If the selected item is not
				// among the choice's items, select leaves the current selection as it is.
				int selectedRow = multiList1.getSelectedRow();
				textField1.setText(  multiList1.getCellText( selectedRow,0 ) );
				choice1.select(  multiList1.getCellText( selectedRow,1 ) );
				textField2.setText(  multiList1.getCellText( selectedRow,2 ) );
			}
		}
		chkOkForNext();
		chkButtonStates();
		
	}
/**
*  Event listener for button presses. This calls the appropriate functional action method
*  for each of the buttons on this panel.
**/
	public void actionPerformed(ActionEvent actionevent)
	{
		panelManager.setChanged();
		if(actionevent.getSource() == button3) {
			AddButton_Clicked(actionevent);
		}
		else if(actionevent.getSource() == button4) {
			UpdateViewButton_Clicked(actionevent);
		}
		else if(actionevent.getSource() == button5) {
			DeleteButton_Clicked(actionevent);
		}
		else {
			// do nothing
		}
	}

	void AddButton_Clicked(ActionEvent actionevent)
	{

		boolean setflag=false;
		int nextrow = multiList1.getNumberOfRows();
		multiList1.addTextCell(nextrow,0,textField1.getText().trim());	
		multiList1.addTextCell(nextrow,1,choice1.getSelectedItem()); 
		multiList1.addTextCell(nextrow,2,textField2.getText().trim());
		// A row added with an empty interval is recorded as the last entry and the list is not
		// sorted, so it stays where it was appended. A second empty-interval add replaces the
		// recorded row index, and only the newest one is then kept last by sortList.
		if( (textField1.getText().trim()).length() == 0) {
			setflag = true;
			lastEntryRow = nextrow;
		}
		textField1.setText("");
		choice1.select(Idmg.getMsg(6006));
		textField2.setText("");	  

		if( !setflag ) {
			sortList();
		}
		chkOkForNext();
		chkButtonStates();
	}

	void UpdateViewButton_Clicked(ActionEvent actionevent)
	{
		boolean setflag=false;
		// Update is enabled only with a row selected (selectedrow >= 0), so this index is normally
		// valid.
		int currentrow = multiList1.getSelectedRow();
		multiList1.addTextCell(currentrow,0,textField1.getText().trim());	
		multiList1.addTextCell(currentrow,1,choice1.getSelectedItem());
		multiList1.addTextCell(currentrow,2,textField2.getText().trim());
		// Updating a row to an empty interval skips the sort, and lastEntryRow is not changed
		// here, so sortList still moves only the row recorded when it was added.
		if( (textField1.getText().trim()).length() == 0) {
			setflag = true;
		}
		textField1.setText("");
		choice1.select(Idmg.getMsg(6006));
		textField2.setText("");	 

		if( !setflag ) {
			sortList();
		}
		chkOkForNext();
		chkButtonStates();
	}

	void DeleteButton_Clicked(ActionEvent actionevent)
	{
		int currentrow = multiList1.getSelectedRow();
		multiList1.removeRow(currentrow);
		// Deleting the empty-interval row clears the marker. Deleting a row above it shifts it up
		// by one, so the index has to drop by one to keep pointing at the same entry.
		if(currentrow == lastEntryRow) {
			lastEntryRow = -1;
		}
		else if(currentrow >= 0 && currentrow < lastEntryRow) {
			// rows below the deleted one move up
			lastEntryRow--;
		}
		textField1.setText("");
		choice1.select(Idmg.getMsg(6006));
		textField2.setText("");	 

		chkOkForNext();
		chkButtonStates();
	}

	/**
	*  Controls the enabled state of the Next button(in the Wizard window)
	*  Ok to go Next as long as there is at least one definition in the list.
	*
	**/
	protected void chkOkForNext() 
	{
		boolean setflag = false;		
		if(multiList1.getNumberOfRows() > 0)
		{
			setflag=true;
		}
		if(setflag == true) {	
			// Index 0 stands for the wizard's Next button. It is enabled exactly when the table
			// has at least one row.
			panelManager.setButtonState(0,true);	
		}
		else {
			panelManager.setButtonState(0,false);	
		}
	}

/**
*  Implements the default validation required to support the generic requirement that there is a
*  Validate button on all dialog panels.
*
**/

	public void validatePanel()
    	{
		IDMGException.displayInfoDialog((Frame) panelManager, Idmg.getMsg(8316), 8316);
  		
		return;
    	}


/**
*  Disables or enables buttons depending upon the validity of the
*  text entries and selections.
**/
	protected void chkButtonStates()
	{
		chkOkForAdd();
		chkOkForUpdate();
		chkOkForDelete();	
	}

/**
*  Controls Add button
**/
	protected void chkOkForAdd()
	{
		String buffer;
		buffer = textField1.getText().trim();	
		//check for duplicates
		
		if( haveDuplicate( buffer ) )
      {
			button3.setEnabled(false);
      }
      else if( (textField2.getText().trim()).length() > 0 &&
         		Idmg.getMsg(6006) != choice1.getSelectedItem() )
      {    
				button3.setEnabled(true);
		}
		else {
				button3.setEnabled(false);
		}
	}

/**
*  Controls Update button
**/
	protected void chkOkForUpdate()
	{
		int selectedrow = multiList1.getSelectedRow();
		if((textField1.getText().trim()).length() > 0
				&& (textField2.getText().trim()).length() > 0
         	&& Idmg.getMsg(6006) != choice1.getSelectedItem()
         	&& selectedrow >= 0 )
		{	
			button4.setEnabled(true);
		}
		else if( ((textField1.getText().trim()).length() == 0)
					 && (textField2.getText().trim()).length() > 0
					 && Idmg.getMsg(6006) != choice1.getSelectedItem()
					 && selectedrow >= 0 ) {
			button4.setEnabled(true);
		}
		else {
			button4.setEnabled(false);	
		}
	}

/**
*  Controls Delete button
**/
	protected void chkOkForDelete()
	{
		int selectedrow = multiList1.getSelectedRow();
		if(selectedrow < 0) {
			button5.setEnabled(false);		
		}
		else {
			button5.setEnabled(true);
		}
	}
/**
*  Searches multilist for a duplicate text string
*		 @return true if a duplicate, else false
**/
	protected boolean haveDuplicate( String buffer )
	{
		int nbRows = multiList1.getNumberOfRows();
		for(int i=0; i < nbRows; ++i) {
			if( buffer.equals( multiList1.getCellText(i,0) ) ){
				return true;
			}
		}
		return false;
	}

/**
*  Sets PanelManager reference
* @param ppanelManager the new PanelManager to set the current one to
**/
   public void setPanelManager(IDMGPanelManager ppanelManager)
   {
      panelManager = ppanelManager;
      // Next is re-evaluated here because chkOkForNext needs panelManager, which is only set by
      // this call.
      chkOkForNext();
   }
	

/**
*   Sort multilist table by Interval/Value
**/
	public void sortList()
	{
		int i=0;
		int numrows = multiList1.getNumberOfRows();
		Vector col1=new Vector();
   		Vector col2=new Vector();
   		Vector col3=new Vector();
   		String BogusCell1 = new String();
   		String BogusCell2 = new String();
   		
   		// An entry with an empty interval is lifted out before sorting and put back as the last
   		// row afterwards, so it always stays at the end whatever its neighbours sort to. Only its
   		// flag and value cells are saved; the interval cell is rewritten as "".
   		if(lastEntryRow != -1 && !"".equals(multiList1.getCellText(lastEntryRow,0))) {
   			lastEntryRow = -1;
   		}
   		if(lastEntryRow != -1) {
   			BogusCell1 = multiList1.getCellText(lastEntryRow,1);
   			BogusCell2 = multiList1.getCellText(lastEntryRow,2);
   			multiList1.removeRow(lastEntryRow);
   			numrows = multiList1.getNumberOfRows();
   		}

		// If the empty-interval entry was the only row, nothing is sorted and it is re-added alone.
		if (numrows > 0){
			for (i=0; i < numrows; i++){
 				col1.addElement(multiList1.getCellText(i,0));
  			 	col2.addElement(multiList1.getCellText(i,1));
   			    col3.addElement(multiList1.getCellText(i,2));
   			}
   			
   	     	 
   			// Sorting the first column drags the flag and value columns along, so each row stays
   			// intact after the table is rebuilt.
   			sortStrings(col1, col2, col3, true);
   			multiList1.clear();
   			
        	for (i=0; i < numrows; i++) {
   				multiList1.addTextCell(i,0, (String)col1.elementAt(i));
   				multiList1.addTextCell(i,1, (String)col2.elementAt(i));
   				multiList1.addTextCell(i,2, (String)col3.elementAt(i));
   			}
   		}

   			if(lastEntryRow != -1) {
				multiList1.addTextCell(numrows,0,"");
				multiList1.addTextCell(numrows,1,BogusCell1); 
				multiList1.addTextCell(numrows,2,BogusCell2);
				// The last row now holds the empty-interval entry; numrows was recounted after the
				// removal, so this is the index just past the sorted rows.
				lastEntryRow = numrows;	
   			}
	}

  	/** 
  	*  method sortStrings:  Call with a vector of words to sort them
  	*   into lexographic order, moving the other two columns along.
  	*  @param words Strings to sort
  	*  @param sortAsc Set to true for normal sequence, false for reversed
  	**/
	public static void sortStrings( Vector words, Vector col2, Vector col3,
                                	boolean sortAsc )
	{
      // An empty vector gives high0 = -1, and a single element gives 0. Neither passes the high0 >
      // low0 test, so nothing is done.
      quickSort( words, col2, col3, 0, words.size() - 1, sortAsc );
	}

/**
*	 This is a recursive QuickSort method.
*	 @param words Strings to sort
*	 @param col2 second column of data
*	 @param col3 third column of data
*	 @param low0 lower index to search from
*	 @param high0 upper index to search from
*	 @param sortAsc Set to true for ascending sequence, false for reversed
**/
	private static void quickSort( Vector words, Vector col2, Vector col3,
 			                 		int low0, int high0, boolean sortAsc )
	{
	   /*  ---
         *  no sorting for the Korean locale
      */
      if (Locale.getDefault().getLanguage().equals("ko"))
         return;

		int low = low0;
	   	int high = high0;
	 	String pivot;

      	if(high0 > low0)
		{
	       // The middle element is the pivot. For example, low0=0 and high0=5 gives index 2.
	       pivot = (String)words.elementAt((low0+high0) / 2);

	       while(low <= high)
	 	   {
	      	   // Each scan is bounded by the range ends, so an element that never compares past
	      	   // the pivot cannot run the index out of the sub-range.
	      	   while((low < high0) && precedes((String)words.elementAt(low),pivot,sortAsc))
				   ++low;
		       while((high > low0) && precedes(pivot,(String)words.elementAt(high),sortAsc))
				   --high;
			   // Both indices move past a swapped pair, including when low equals high, so the
			   // loop always ends with high < low.
			   if(low <= high)
			   {
	             // Exchange the low/high elements
	             Object temp = words.elementAt(low);
				 // All three columns swap at the same positions, so the rows stay aligned.
				 Object temp2 = col2.elementAt(low);
				 Object temp3 = col3.elementAt(low);

				 words.setElementAt(words.elementAt(high),low);
				 words.setElementAt(temp, high);

				 col2.setElementAt(col2.elementAt(high),low);
				 col2.setElementAt(temp2, high);

				 col3.setElementAt(col3.elementAt(high),low);
				 col3.setElementAt(temp3, high);

		         ++low; --high;
		       }
		   }

    	   // Recursively sort the smaller unsorted intervals
           if( low0 < high )
			{
               quickSort(words, col2, col3, low0, high, sortAsc );
			}
           if(low < high0)
			{
               quickSort(words, col2, col3, low, high0, sortAsc );
			}
        }
     }

  /** 
  *  method precedes: used by QuickSort
  **/
	private static boolean precedes(String a, String b, boolean sortAsc)
	{
       // Equal strings fall to the else branch. For an ascending sort, equal strings therefore do
       // not precede each other, and both scans stop on the pivot's equals.
       if (Idmg.compareWithCollKeys(a,b) < 0)
	   {
          if (sortAsc)
          {
             return true;
			}
          else
          {
             return false;
		   }
		}
	   else
       {
          if (sortAsc)
          {
             return false;
		   }
           else
           {
              return true;
           }
        }
   }

}// class

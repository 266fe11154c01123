import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.beans.PropertyVetoException;
import java.util.Enumeration;
import java.util.Vector;

import symantec.itools.awt.BorderPanel;
import symantec.itools.awt.MultiList;
import symantec.itools.awt.WrappingLabel;

public class IDMGJoinDSParamsPanel
  extends IDMGBaseSubPanel
  implements ActionListener, ItemListener, TextListener
{
  // Instance Variables - Local
   String myClassName = "IDMGJoinDSParamsPanel";
   boolean myUnitTest = false;

// Visual Components
  BorderPanel borderPanel1;
  Panel panel1;
  IDMGSingleClickButton button2;
  IDMGSingleClickButton button3;
  IDMGSingleClickButton button4;
  BorderPanel borderPanel4;
  WrappingLabel wrappingLabel2;
  BorderPanel borderPanel3;
  WrappingLabel wrappingLabel1;
  IDMGChoice choice1;
  IDMGChoice choice2;
  BorderPanel borderPanel2;
  IDMGExpandableMultiList multiList1;
  boolean ascending   = true;

  int invalidReason;
  static final int noMatrix = 1;

  // View specific bean data
  IDMGJoinDataSourcesView ivViewObject;
  // ---------------------------------------------------------------------
  //
  //  Constructor_1
  //
  //  usage:      used to construct a visual object for modification
  //
  //  args:       JoinDataSourcesView
  //
  //  returns:  
  //
  // ---------------------------------------------------------------------

  IDMGJoinDSParamsPanel(IDMGBaseView baseView)
  {

      // Set the bean data
    ivViewObject = (IDMGJoinDataSourcesView) baseView;

	try
        {
               // The layout puts the choice and button block in North and the pair list in Center,
               // so only the list grows when the panel is resized.
               this.setLayout(new BorderLayout(5, 5));
		    this.setBackground(new Color(12632256));

               borderPanel1 = new IDMGBevelLoweredBorderPanel( Idmg.getMsg(6379) );
               borderPanel1.setLayout(new BorderLayout());
               this.add( "North", borderPanel1 );

                  panel1 = new Panel();
                  panel1.setLayout(new FlowLayout(FlowLayout.RIGHT, 5, 5));
                  borderPanel1.add("South", panel1);

                     button2 = new IDMGSingleClickButton( Idmg.getMsg(6013) );
                     panel1.add(button2);

                     button3 = new IDMGSingleClickButton( Idmg.getMsg(6434) );
                     panel1.add(button3);

                     button4 = new IDMGSingleClickButton( Idmg.getMsg(6113) );
                     panel1.add(button4);

                  Panel tempPanel = new Panel( new BorderLayout() );
                  borderPanel1.add( "North", tempPanel );

                     // The two grids are 1 row by 2 columns. They keep each heading label directly
                     // above its matching choice, with the first source on the left and the second
                     // on the right.
                     Panel tempPanel1 = new Panel( new GridLayout( 1, 2 ) );
                     tempPanel.add( "North", tempPanel1 );

                     Panel tempPanel2 = new Panel( new GridLayout( 1, 2 ) );
                     tempPanel.add( "South", tempPanel2 );

                        borderPanel3 = new IDMGBevelLineBorderPanel();
                        borderPanel3.setLayout(new BorderLayout(0, 0));
                        tempPanel1.add(borderPanel3);

                           wrappingLabel1 = new WrappingLabel();
                           borderPanel3.add("Center", wrappingLabel1);
                           wrappingLabel1.setText( Idmg.getMsg(6176) );

                        borderPanel4 = new IDMGBevelLineBorderPanel();
                        borderPanel4.setLayout(new BorderLayout(0, 0));
                        tempPanel1.add(borderPanel4);

                           wrappingLabel2 = new WrappingLabel();
                           borderPanel4.add("Center", wrappingLabel2);
                           wrappingLabel2.setText( Idmg.getMsg(6372) );

                        choice1 = new IDMGChoice();
                        choice1.addItem( Idmg.getMsg(6006) );
                        // select is wrapped because AWT Choice throws IllegalArgumentException for
                        // an index that is not present. Index 0 exists here because the
                        // placeholder was just added.
                        try{ choice1.select(0);}
			catch (IllegalArgumentException e){
			}
                        tempPanel2.add(choice1);

                        choice2 = new IDMGChoice();
                        choice2.addItem( Idmg.getMsg(6006) );
                        try{ choice2.select(0);}
			catch (IllegalArgumentException e){ 
			}
                        tempPanel2.add(choice2);

               borderPanel2 = new IDMGBevelLoweredBorderPanel( Idmg.getMsg(6237) );
               borderPanel2.setLayout(new BorderLayout(0, 0));
               this.add("Center", borderPanel2);

                  multiList1 = new IDMGExpandableMultiList();
                  borderPanel2.add("Center", multiList1);

			String	headings[] = new String[2];

			headings[0] = new String(Idmg.getMsg(6176));
			headings[1] = new String(Idmg.getMsg(6372));

                  multiList1.setHeadings(headings);

        }
        catch (java.beans.PropertyVetoException e)
        {}


        // All three row buttons start disabled. The chkOkFor methods turn them on once a choice or
        // row is selected.
        button2.setEnabled( false );
        button3.setEnabled( false );
        button4.setEnabled( false );

        if(!Idmg.NOAPI)
        {
	  getViewData();
        }

        // register the listeners

        button2.addActionListener(this);
        button3.addActionListener(this);
        button4.addActionListener(this);
        choice1.addItemListener( this );
        choice2.addItemListener( this );
        multiList1.addItemListener( this );

  }
  // end of define view components


  // ---------------------------------------------------------------------
  //
  //  getViewData
  //
  //  usage:      reads the object parameters from the view
  //
  //  args:       none
  //
  //  returns:  true
  //
  // ---------------------------------------------------------------------

  public boolean	getViewData()
  {
        String       method		= "getViewData()";
	if (myUnitTest == true) {
	    System.out.println (myClassName + "." + method);
	}

// local definitions

        String          inMS1DataSourceName;
        String          inDS1Element;
	String		inDS1ElementName;
	IdmFieldPairSeq	inIdmFieldPairSeq;
	String		inDS2ElementName;

	Vector	tmpVector;
	Enumeration 	enm;


// get the joinfield names for inputDS1
	inMS1DataSourceName = new String();
	inDS1Element        = new String();
	inIdmFieldPairSeq = new IdmFieldPairSeq();

	tmpVector = new Vector();

	IDMGDataView.queryDB2Fields( (String)ivViewObject.ivServerName,
				     (String)ivViewObject.ivInputSchemaName,
				     (String)ivViewObject.ivInputDataSourceName, tmpVector);
        enm = tmpVector.elements();

	// Clearing first means a reload never duplicates field names. The placeholder message is
	// re-added as the first item so that "nothing chosen" can still be selected.
	choice1.removeAll();
        choice1.addItem(Idmg.getMsg(6006));
        while (enm.hasMoreElements())
        {
            inDS1ElementName = (String)(enm.nextElement());
            choice1.add(inDS1ElementName);
        }
	// The choice is sorted after the placeholder is added, so where the placeholder ends up
	// depends on how the sort orders it.
	choice1.sort(ascending);

// get the joinfield names for inputDS2
	tmpVector = new Vector();
	IDMGDataView.queryDB2Fields( (String)ivViewObject.ivServerName,
				     (String)ivViewObject.ivInputSchemaName2,
				     (String)ivViewObject.ivInputDataSourceName2, tmpVector);
        enm = tmpVector.elements();

	choice2.removeAll();
        choice2.addItem(Idmg.getMsg(6006));
        while (enm.hasMoreElements())
        {
            inDS2ElementName = (String)(enm.nextElement());
            choice2.add(inDS2ElementName);
        }
	choice2.sort(ascending);


        // The grid is rebuilt from the view's stored pairs. Column 0 holds the first source's
        // field and column 1 the second source's field, matching the headings set in the
        // constructor.
        multiList1.clear();
           // loop through the base's Vector to build the list

	if (ivViewObject.ivFieldPairSeq.size() > 0 ) {
	    for(int i=0; i<ivViewObject.ivFieldPairSeq.size(); i++)
            {

		 IdmFieldPairSeq fldPair = (IdmFieldPairSeq)  ivViewObject.ivFieldPairSeq.elementAt(i);
                  // set the cells
                 String          outMS1Table1FieldName;
                 String          outMS2Table2FieldName;
		 outMS1Table1FieldName = fldPair.ivTable1FieldName;
		 outMS2Table2FieldName = fldPair.ivTable2FieldName;

                  // Rows are appended at the current row count, so pair i lands in row i. For
                  // example, three stored pairs fill rows 0, 1 and 2.
                  int myCurrentRow = multiList1.getNumberOfRows();
                  multiList1.addTextCell(myCurrentRow, 0, outMS1Table1FieldName);
                  multiList1.addTextCell(myCurrentRow, 1, outMS2Table2FieldName);

            }
	} // if (ivViewObject.ivFieldPairSeq.size()>0)


	// The constructor calls this before setPanelManager runs, so panelManager is still null then.
	// This guard skips the Next check in that case, and setPanelManager runs the check later.
	if (panelManager != null)  chkOkForNext();

	return true;   

  }

    // ---------------------------------------------------------------------
    //
    //  updateViewData
    //
    //  usage:      updates the view (object) using the text values within
    //              the panel
    //
    //  args:       none
    //
    //  returns:    true if sucessful
    //
    // ---------------------------------------------------------------------

  public boolean	updateViewData()
  {
        String          method= "updateViewData()";
	if (myUnitTest == true) {
	     System.out.println (myClassName + "." + method);
	}
// local definitions
	String		newDS1Element;
	String		newDS2Element;

// rebuild the view's field pair list from the rows of the MultiList

        ivViewObject.ivFieldPairSeq= new Vector();

// Get and store each item's data from the multilist
        newDS1Element = new String();
        newDS2Element = new String();

	// Each row yields one pair built from its column 0 and column 1 texts. An empty grid leaves an
	// empty vector.
	for (int i=0 ; i<multiList1.getNumberOfRows() ; i++ ) {

           newDS1Element = (String)multiList1.getCellText (i, 0);
           newDS2Element = (String)multiList1.getCellText (i, 1);
	   IdmFieldPairSeq idmFieldPairSeq = new IdmFieldPairSeq (newDS1Element, newDS2Element);
	   ivViewObject.ivFieldPairSeq.addElement( idmFieldPairSeq);
	} // for itms

	return true;
  }

    // ---------------------------------------------------------------------
    //
    //  getHTMLTextURL
    //
    //  usage:      provides the text URL for a subclass of a base view
    //
    //  args:       none
    //
    //  returns:    String
    //
    // ---------------------------------------------------------------------

  public String    getHTMLTextURL()
  {
    return new String("idmgp161.htm");
   }

    // ---------------------------------------------------------------------
    //
    //  getHTMLHelpURL
    //
    //  usage:      provides the help URL for a subclass of a base view
    //
    //  args:       none
    //
    //  returns:    String
    //
    // ---------------------------------------------------------------------

  public String		   getHTMLHelpURL()
  {
    return new String("idmep161.htm");
   }


    // ---------------------------------------------------------------------
    //
    //  getHTMLHelpF1URL
    //
    //  usage:      provides the help page on (F1) for a subclass of a base view
    //
    //  args:       none
    //
    //  returns:    String
    //
    // ---------------------------------------------------------------------

  public String    getHTMLHelpF1URL()
  {
    return new String("idmvp161.htm");
   }

    //-----------------------------------------------------------------------
    //
    //  getGroupBoxLabel
    //
    //  usage:      method to get label for Groupbox in parenttabpanel
    //
    //  args:
    //
    //  returns:    String;
    //
    //-----------------------------------------------------------------------/

  public String		getGroupBoxLabel()
  {
    return new String( Idmg.getMsg(6311) );
  }

	
    // ---------------------------------------------------------------------
    //
    //  getTitleText
    //
    //  usage:      provides the title text for a subclass of a base view  
    //
    //  args:       none
    //
    //  returns:    String
    //
    // ---------------------------------------------------------------------

  public String		getTitleText()
  {
    return new String( Idmg.getMsg(6337));
  }

    // ------------------------------------------------------------------
    // Method name: getTabLabel()
    // Description: returns label for sub-panel's tab in the property sheet
    // Input:       none
    // Output:      String that is the label 
    // ------------------------------------------------------------------
  public static String getTabLabel() 
  {
      return new String( Idmg.getMsg(6311) );
  }


 //---------------------------------------------------------------------
 //  textValueChanged/3
 // --------------------------------------------------------------------
 // Description: 	Event listener called for all TextEvents on TextFields
 //			used to set the panelmanager's changed flag and
 //			re evaluate the button enablers
 //---------------------------------------------------------------------
    public void textValueChanged(TextEvent e)
    {
        String method  = "textValueChanged()";
	if (myUnitTest == true) {
	     System.out.println (myClassName + "." + method);
	}

	// Typing counts as a change, and all four enablers are re-run because each one reads the
	// current widget state.
	panelManager.setChanged();
// re-evaluate the button enablers
 	chkOkForNext();
 	chkOkForAdd();
 	chkOkForUpdate();
 	chkOkForDelete();
    }

//---------------------------------------------------------------------
//  itemStateChanged/2
// --------------------------------------------------------------------

  public void itemStateChanged( ItemEvent event )
  {
        String                  method = "itemStateChanged()";
          if (myUnitTest == true) {
	      System.out.println (myClassName + "." + method);
         }
         Object source = event.getSource();

        // Picking a row copies its two field names back into the choices, so the row can be edited
        // and then saved with Update.
        if( event.getStateChange() == ItemEvent.SELECTED && source == multiList1)
        {
            int selectedRow =  multiList1.getSelectedRow();

	    choice1.select(multiList1.getCellText(selectedRow, 0));
	    choice2.select(multiList1.getCellText(selectedRow, 1));

            panelManager.setChanged();
        }	// if source == multilist

          // call methods to re evaluate state of buttons
        	panelManager.setChanged();
        	chkOkForNext();
        	chkOkForAdd();
        	chkOkForUpdate();
        	chkOkForDelete();
  }


//---------------------------------------------------------------------
//  actionPerformed/2
// ---------------------------------------------------------------------
// Description: 	Listener for 'Add' 'Update' and Delete buttons
//----------------------------------------------------------------------
  public void actionPerformed(ActionEvent event)
  {
        String          method = "actionPerformed()";
	if (myUnitTest == true) {
	     System.out.println (myClassName + "." + method);
	}
    	panelManager.setChanged();

        // The buttons are matched by identity. Button2 is Add, button3 is Update and button4 is
        // Delete.
        if( event.getSource() == button2 )
        {
	  if (myUnitTest == true)
	    System.out.println(myClassName+" Add button");
          AddButton_Clicked(event);
	  return;
        }
        else if( event.getSource() == button3 )
        {
	  if (myUnitTest == true)
	    System.out.println(myClassName+" Update button");
           UpdateButton_Clicked(event);
           return;
        }
        else if( event.getSource() == button4 )
        {
	  if (myUnitTest == true)
	    System.out.println("IDMGJoinDSParams Delete button");
          DeleteButton_Clicked(event);
	  return;
        }

   }


//---------------------------------------------------------------------
//	Starts here when Add button is pressed.
//---------------------------------------------------------------------

  void AddButton_Clicked(ActionEvent event)
  {
        String          method = "AddButton_Clicked()";
	if (myUnitTest == true) {
	     System.out.println (myClassName + "." + method);
	}

	// append a new row to the MultiList

        int currentRow =  multiList1.getNumberOfRows();
	System.out.println ("AddButton_Clicked, currentRow is "+currentRow);

        // set selected values in the two cells
        multiList1.addTextCell(currentRow, 0, choice1.getSelectedItem() );
        multiList1.addTextCell(currentRow, 1, choice2.getSelectedItem() );

        // clear the choice selections
        choice1.select (Idmg.getMsg(6006));
        choice2.select (Idmg.getMsg(6006));

        // re evaluate state of buttons
 	chkOkForNext();
 	chkOkForAdd();
 	chkOkForUpdate();
 	chkOkForDelete();
 	// Any selected row is dropped, so Update and Delete are not left pointing at a row the user
 	// did not pick for this edit.
 	if(multiList1.getSelectedRow() >= 0) {
	    multiList1.deselectRow(multiList1.getSelectedRow() );
	}
 	chkOkForUpdate();
 	chkOkForDelete();
   }


//---------------------------------------------------------------------
//	Starts here when Update button is pressed.
//---------------------------------------------------------------------
  void UpdateButton_Clicked(ActionEvent event) {
        String          method = "UpdateButton_Clicked()";
	if (myUnitTest == true) {
	     System.out.println (myClassName + "." + method);

	}

        // Update is enabled only when a row is selected, so selectedRow is at least 0 here. Its
        // cells are overwritten in place.
        int selectedRow =  multiList1.getSelectedRow();

        // Update cells of currently selected row
        multiList1.addTextCell(selectedRow, 0, choice1.getSelectedItem() );
        multiList1.addTextCell(selectedRow, 1, choice2.getSelectedItem() );

        // clear the choice selections
        choice1.select (Idmg.getMsg(6006));
        choice2.select (Idmg.getMsg(6006));

        // re evaluate state of buttons
 	chkOkForNext();
 	chkOkForAdd();
 	chkOkForUpdate();
 	chkOkForDelete();
 	if(multiList1.getSelectedRow() >= 0) {
	    multiList1.deselectRow(multiList1.getSelectedRow());
	}
 	chkOkForUpdate();
 	chkOkForDelete();
  }

//---------------------------------------------------------------------
//	Starts here when Delete button is pressed.
//---------------------------------------------------------------------

  void DeleteButton_Clicked(ActionEvent event)
  {
        String          method = "DeleteButton_Clicked()";
	if (myUnitTest == true) {
	     System.out.println (myClassName + "." + method);
	}

	// Delete is enabled only when a row is selected, so a row index of at least 0 is removed.
	int selectedRow =  multiList1.getSelectedRow();

 	multiList1.removeRow(selectedRow);

	// clear the choice selections
        choice1.select (Idmg.getMsg(6006));
        choice2.select (Idmg.getMsg(6006));

        // re evaluate state of buttons
        chkOkForNext();
        chkOkForAdd();
        chkOkForUpdate();
        chkOkForDelete();
  }

//---------------------------------------------------------------------
//  chkOkForNext/0
// ---------------------------------------------------------------------
// Description: enables next button on the panelmanager if this panel passes
//              all the checks required
//----------------------------------------------------------------------

   protected void chkOkForNext()
   {
        String          method = "chkOkForNext()";
	if (myUnitTest == true) {
	     System.out.println (myClassName + "." + method);

	}
//---------------------------------------------------------------------
//  Ok for Next rules, ALL of these must be met to enable next button
// --------------------------------------------------------------------
      // 1. At least one Join field must be added to the MultiList
      
//---------------------------------------------------------------------
//  Boolean to determine if button is to be active are usefull for debugging
// --------------------------------------------------------------------
	if ( myUnitTest == true ) {
           System.out.println(myClassName+"."+method+" multiList1 contains "+multiList1.getNumberOfRows()+" rows.");
	   System.out.println (myClassName+"."+method+" choice1 contains "+choice1.getItemCount()+" items.");
	   System.out.println (myClassName+"."+method+" choice2 contains "+choice2.getItemCount()+" items.");
	   if (panelManager==null)	System.out.println(myClassName+"."+method+" panelManager is null!!");
	   else		System.out.println (myClassName+"."+method+" panelManager.getType() = "+panelManager.getPanelManagerType());
	}

      // button 0 is the Next button, type 0 the create mode
      if ( (multiList1.getNumberOfRows()<=0) &&
	   ( !         ((choice1.getItemCount()==1) ||
	              (choice2.getItemCount()==1))   ||
	   (panelManager.getPanelManagerType() != IDMGPanelManager.NOTEBOOK) ) ) {
            panelManager.setButtonState ( 0, false);
            // Only this branch sets invalidReason, and no line here resets it. validatePanel
            // therefore keeps showing the dialog after rows are later added.
            invalidReason = noMatrix;
        } else {
            panelManager.setButtonState ( 0, true);
        }

  }

     
//---------------------------------------------------------------------
//  chkOkForAdd/0
// ---------------------------------------------------------------------
// Description: enables Add button on the GUI if this panel passes
//              all the checks required
//----------------------------------------------------------------------


   protected void chkOkForAdd()
   {
        String          method = "chkOkForAdd()";
	if (myUnitTest == true) {
	     System.out.println (myClassName + "." + method);

	}

    // Add is enabled only when both choices hold something other than the placeholder.
    if( (choice1.getSelectedItem() != Idmg.getMsg(6006)) &&
	(choice2.getSelectedItem() != Idmg.getMsg(6006)) ) {
            button2.setEnabled( true );
       }else {
            button2.setEnabled( false );
        }
   }

//---------------------------------------------------------------------
//  chkOkForUpdate/0
// ---------------------------------------------------------------------
// Description: enables Update button on the GUI if this panel passes
//              all the checks required
//----------------------------------------------------------------------

   protected void chkOkForUpdate()
   {
        String          method = "chkOkForUpdate()";
	if (myUnitTest == true) {
	     System.out.println (myClassName + "." + method);

	}

	  int selectedRow = multiList1.getSelectedRow();

        // Update has the same rule as Add, and it also needs a selected row.
        if((choice1.getSelectedItem() != Idmg.getMsg(6006)) &&
	   (choice2.getSelectedItem() != Idmg.getMsg(6006)) &&
           (selectedRow >= 0))  {
            button3.setEnabled(true);
        } else {
            button3.setEnabled(false);
        }
  }
       
//---------------------------------------------------------------------
//  chkOkForDelete/0
// ---------------------------------------------------------------------
// Description: enables Delete button on the GUI if this panel passes
//              all the checks required
//----------------------------------------------------------------------

   protected void chkOkForDelete()
   {
        String          method = "chkOkForDelete()";
	if (myUnitTest == true) {
	    System.out.println (myClassName + "." + method);
	}

        // Delete depends only on a row being selected. A negative index means no row is selected.
        if((multiList1.getSelectedRow()) < 0) {
            button4.setEnabled(false);
        } else {
            button4.setEnabled(true);
        }
   }

//---------------------------------------------------------------------
//  setPanelManager/1
// --------------------------------------------------------------------
// Usage:       required by IDMGBaseSubPanel interface
//--------------------------------------------------------------------
    public void setPanelManager(IDMGPanelManager pm)
    {
        String          method = "setPanelManager()";
	if (myUnitTest == true) {
	     System.out.println (myClassName + "." + method);
	}

      panelManager = pm;
       // This runs the first Next check once a manager exists, because the one in getViewData was
       // skipped while panelManager was null.
       chkOkForNext();
    }

   
//---------------------------------------------------------------------
//  validatePanel/0
// --------------------------------------------------------------------
// Usage:       required by IDMGBaseSubPanel interface
//
//--------------------------------------------------------------------
public void validatePanel()
    {
        String          method = "validatePanel()";
	if (myUnitTest == true) {
	    System.out.println (myClassName + "." + method);
	}
   	// The dialog shows only after chkOkForNext has recorded that the list was empty. The list
   	// heading message is passed in as its argument.
   	if( (invalidReason == noMatrix )) {
	    if (myUnitTest == true) {
		System.out.println (Idmg.getMsg(8344));
	    }
	    IDMGException.displayInfoDialog((Frame)panelManager,
		Idmg.getMsg(8344, new Object[] { Idmg.getMsg(6237) }), 8344);
	}
   }


}

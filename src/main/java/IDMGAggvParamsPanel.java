import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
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
import java.util.Vector;

import symantec.itools.awt.BorderPanel;
import symantec.itools.awt.MultiList;
import symantec.itools.awt.WrappingLabel;

/**
 * Lets the user edit a list of aggregation expression and new field name pairs. The list is loaded
 * from ivViewObject.ivAggregationSeq by getViewData() and written back by updateViewData(). Column
 * 0 of multiList1 always holds the expression and column 1 holds the field name.
 */
public class IDMGAggvParamsPanel extends IDMGBaseSubPanel
    implements ActionListener, ItemListener, TextListener
{

	boolean myUnitTest = false;
    String myClassName = "IDMGAggvParamsPanel";
    
    BorderPanel borderPanel1;
    Panel panel1;
    IDMGSingleClickButton button2;
    IDMGSingleClickButton button3;
    IDMGSingleClickButton button4;
    Panel panel7;
    BorderPanel borderPanel3;
    WrappingLabel wrappingLabel1;
    TextField textField4;
    IDMGSingleClickButton button1;
    TextField textField1;
    BorderPanel borderPanel4;
    WrappingLabel wrappingLabel2;
    BorderPanel borderPanel2;
    IDMGExpandableMultiList multiList1;
    IDMGAggregateValuesView ivViewObject;
    int invalidReason;
    static final int noMatrixEntry             = 1;
    

    
 // ------------- IDMGAggvParamsPanel() Constructor ----------------
 IDMGAggvParamsPanel(IDMGBaseView viewObject)
 {
    try 
    {
        // The view passed in must be an IDMGAggregateValuesView, or this cast throws
        // ClassCastException.
        ivViewObject = (IDMGAggregateValuesView) viewObject;
        setLayout( null );

        borderPanel1 = new IDMGBevelLoweredBorderPanel(Idmg.getMsg(6379));
        borderPanel1.setLayout( null );
        borderPanel1.setBounds( 0, 0, 540, 126 );
        add( borderPanel1 );
        
        panel1 = new Panel();
        panel1.setLayout( null );
        panel1.setBounds( 0, 75, 531, 35 );
        borderPanel1.add( panel1 );
        
        button2 = new IDMGSingleClickButton(Idmg.getMsg(6013));
        button2.setBounds( 282, 5, 79, 23 );
        panel1.add( button2 );
        
        button3 = new IDMGSingleClickButton(Idmg.getMsg(6434));
        button3.setBounds( 365, 5, 79, 23 );
        panel1.add( button3 );
        
        button4 = new IDMGSingleClickButton(Idmg.getMsg(6113));
        button4.setBounds( 448, 5, 79, 23 );
        panel1.add( button4 );
        
        panel7 = new Panel();
        panel7.setLayout( null );
        panel7.setBounds( 0, 0, 531, 75 );
        borderPanel1.add( panel7 );
        
        borderPanel3 = new IDMGBevelLineBorderPanel();
        borderPanel3.setLayout( new BorderLayout( 0, 0 ) );
        borderPanel3.setBounds( 0, 0, 278, 40 );
        panel7.add( borderPanel3 );
        
        wrappingLabel1 = new WrappingLabel();
        wrappingLabel1.setText(Idmg.getMsg(6019));
        borderPanel3.add( "Center", wrappingLabel1 );
        
        IDMGTextFieldWithButton textFieldWithButton =
         		new IDMGTextFieldWithButton();
        textFieldWithButton.setBounds( 0, 40, 278, 30 );
        textField4 = textFieldWithButton.getTextField();
        // The embedded button must be an IDMGSingleClickButton for this cast to succeed. It
        // becomes the expression-builder button that actionPerformed() handles separately.
        button1 = (IDMGSingleClickButton)textFieldWithButton.getButton();
        panel7.add( textFieldWithButton );
        
        textField1 = new TextField();
        textField1.setBounds( 278, 40, 250, 30 );
        panel7.add( textField1 );
        
        borderPanel4 = new IDMGBevelLineBorderPanel();
        borderPanel4.setLayout( new BorderLayout( 0, 0 ) );
        borderPanel4.setBounds( 278, 0, 250, 40 );
        panel7.add( borderPanel4 );
        
        wrappingLabel2 = new WrappingLabel();
        wrappingLabel2.setBounds( 0, 0, 250, 30 );
        borderPanel4.add( "Center", wrappingLabel2 );
        wrappingLabel2.setText(Idmg.getMsg(6283));
        
        
        borderPanel2 = new IDMGBevelLoweredBorderPanel();
        borderPanel2.setLayout( new BorderLayout( 0, 0 ) );
        borderPanel2.setBounds( 0, 126, 538, 271 );
        borderPanel2.setLabel(Idmg.getMsg(6237));
        add( borderPanel2 );
        
        multiList1 = new IDMGExpandableMultiList();
        multiList1.setBounds( 0, 0, 538, 245 );
        borderPanel2.add( "Center", multiList1 );

        // Multilist column headings
        String headings[] = new String[2];
        headings[0] = new String( Idmg.getMsg( 6019 ) );
        headings[1] = new String( Idmg.getMsg( 6283 ) );
        multiList1.setHeadings( headings );
                
        // Use layout manager to adjust panel width with resize.
        IDMGResizeLayout outerLayout = new IDMGResizeLayout();
        this.setLayout(outerLayout);
        // Top panel
        outerLayout.add(borderPanel1, 0,    0, 1, 0 );
        // Bottom panel
        outerLayout.add(borderPanel2, 0,    0, 1, 1 );
        
        // Let the inner panels follow width changes as well.
        IDMGResizeLayout innerLayout = new IDMGResizeLayout();
        borderPanel1.setLayout(innerLayout);
        
        // Keep the button panel's width constant so the buttons are not
        // affected by width changes.
        innerLayout.add(panel1, 1,    0, 0, 0 );
        innerLayout.add(panel7,0,0,1,0);
        
        IDMGResizeLayout innerLayout2 = new IDMGResizeLayout();
        panel7.setLayout(innerLayout2);
        innerLayout2.add(borderPanel3,0,  0, 1, 0 );
        innerLayout2.add(borderPanel4,1,  0, 0, 0 );
        innerLayout2.add(textFieldWithButton, 0, 0, 1, 0);
        innerLayout2.add(textField1, 1, 0, 0, 0);  
        
        
    } 
    catch (PropertyVetoException ex) 
    {
    }

    // Disable buttons until there is input to act on.
   	button2.setEnabled(false);
   	button3.setEnabled(false);
   	button4.setEnabled(false);
    
    // Populate the fields from the cache
    getViewData();

    // Add the callbacks for this panel
    button2.addActionListener( this );
    button3.addActionListener( this );
    button4.addActionListener( this );
    textField4.addTextListener( this );
    button1.addActionListener( this );
    textField1.addTextListener( this );
    multiList1.addItemListener( this );
}

    // ----------- getViewData() -------------------
    public boolean getViewData() 
    {
        // Initialize local variables
        textField4.setText(""); 
        textField1.setText("");
        
        // These initial values are overwritten for every row in the loop, so an empty sequence
        // simply leaves the list empty.
        String aggExpVal   = new String();
        String aggColNameVal = new String();
        IdmAggregationSeq aggSeqObject = new IdmAggregationSeq();
        multiList1.clear();
        
        // Display in the multicolumn list
        if ( ivViewObject.ivAggregationSeq.size() >= 0 )
        {
        		for ( int i = 0; i < ivViewObject.ivAggregationSeq.size(); i++ )
        		{
            		aggSeqObject = (IdmAggregationSeq)
                    	ivViewObject.ivAggregationSeq.elementAt(i);
            
            		aggExpVal     = aggSeqObject.ivAggExpression;
					aggColNameVal = aggSeqObject.ivNewFieldName;
            
            		// Each pair is appended after the current last row, so the list keeps the
            		// order of ivAggregationSeq.
            		int row = multiList1.getNumberOfRows();
            		multiList1.addTextCell( row, 0, aggExpVal );
            		multiList1.addTextCell( row, 1, aggColNameVal );
        		}
    		}
    		
        // Check the Next button state only once a panel manager is set.
        if (panelManager != null) 
        {
        	chkOkForNext();
        }
        
        return true;
    }

    // ---------- updateViewData() --------------------
    public boolean updateViewData() 
    {
        // Reset the aggregation cache in ivViewObject
        ivViewObject.ivAggregationSeq = new Vector();
        String expression = new String("");
        String colName = new String("");
        
        for ( int i = 0; i < multiList1.getNumberOfRows(); i++ )
        {
            expression = multiList1.getCellText( i, 0 );
            colName = multiList1.getCellText( i, 1 );
            IdmAggregationSeq aggregationSeqObject =
                new IdmAggregationSeq( expression, colName );
            ivViewObject.ivAggregationSeq.addElement(aggregationSeqObject);
        }
     
        return true;
    }

    // -------------  getHTMLTextURL() ------------------
    public String getHTMLTextURL() { return new String("idmgp011.htm"); }
	// -------------  getHTMLHelpURL() ------------------
    public String getHTMLHelpURL() { return new String("idmep011.htm"); }
    // ------------- getHTMLHelpF1URL() ------------------
    public String getHTMLHelpF1URL() { return new String("idmvp011.htm"); }
    
    // -------------  getGroupBoxLabel() ----------------
    public String getGroupBoxLabel() { return new String( Idmg.getMsg(6311) ); }
    // -------------  getTitleText() ----------------
    public String getTitleText() { return new String( Idmg.getMsg(6323) ); }
   	// Tab Panel label when displayed
    public static String getTabLabel() { return new String(Idmg.getMsg(6311)); }

    // ----------- Top-level Callback ----------------
    public void textValueChanged( TextEvent e )
    {
        // Each keystroke marks the panel changed and re-evaluates all four button states, because
        // the enabling rules depend on both fields being non-blank.
        panelManager.setChanged();
        // Changes caused by typing need to update button states
        chkOkForNext();
        chkOkForAdd();
        chkOkForUpdate();
        chkOkForDelete();
    }

    // ----------- itemStateChanged() ----------------
    public void itemStateChanged( ItemEvent e )
    {
        // Set the OK for Next button
        // Set the OK for Add button
        // Set the OK for Update button
        // Get the row and fill the fields if multiList1 selection

        Object eventSource = e.getSource();
        int state = e.getStateChange();

        // Only a selection copies the row into the entry fields. A deselection leaves whatever
        // text is already there.
        if ( state == ItemEvent.SELECTED && eventSource == multiList1 )
        {
            int row = multiList1.getSelectedRow();
            textField4.setText( multiList1.getCellText( row, 0 ) );
        	textField1.setText( multiList1.getCellText( row, 1 ) );
        }
        panelManager.setChanged();
        // Selection changes need to update button states
        chkOkForNext();
        chkOkForAdd();
        chkOkForUpdate();
        chkOkForDelete();
    }

    // ------------- actionPerformed() -------------
    public void actionPerformed(ActionEvent e)
    {
        String callingMethod = "actionPerformed()";

        // The expression-builder button is handled before setChanged(). Opening the builder alone
        // does not mark the panel changed; only an accepted expression does.
        if ( e.getSource() == button1 )
        {
            if ( myUnitTest )
                System.out.println( myClassName + "."
                                    + callingMethod
                                    + " Agg Expression button pressed."
                                    );
            AggregationExpressionButton_Clicked( e );
            return;
        }

        // Any other button marks the panel as changed.
        panelManager.setChanged();

        if ( e.getSource() == button2 )
        {
            if ( myUnitTest )
                System.out.println( myClassName + "."
                                    + callingMethod
                                    + " Add button pressed."
                                    );
            AddButton_Clicked( e );
            return;
        }
        else if ( e.getSource() == button3 )
        {
            if ( myUnitTest )
                System.out.println( myClassName + "."
                                    + callingMethod
                                    + " Update button pressed."
                                    );
            UpdateButton_Clicked( e );
            return;
        }
        else if ( e.getSource() == button4 )
        {
            if ( myUnitTest )
                System.out.println( myClassName + "."
                                    + callingMethod
                                    + " Delete button pressed."
                                    );
            DeleteButton_Clicked( e );
            return;
        }
    }
    // ------- Button Callbacks ----------
    void AggregationExpressionButton_Clicked(ActionEvent ae)
    {
        // Show the expression builder
        IDMGExpressionBuilder expressionDialog =
            new IDMGExpressionBuilder((Frame)panelManager, ivViewObject );

        Vector fieldNames = new Vector();
        // The builder is offered the field names of the input data source named by the view's
        // server, schema and data source name.
        IDMGDataView.queryDB2Fields( ivViewObject.ivServerName,
            ivViewObject.ivInputSchemaName,
            ivViewObject.ivInputDataSourceName,
            fieldNames );
            
        expressionDialog.setFieldNames( fieldNames );

        // The builder starts from the expression already typed, so an existing expression can be
        // edited instead of retyped.
        expressionDialog.setExpression( textField4.getText() );

        expressionDialog.show();

        // The result is read right after show(). A null result means nothing is applied, and the
        // text field keeps its previous expression.
        String oneLineExpression = expressionDialog.getOneLineExpression();
        if ( oneLineExpression != null )
        {
            textField4.setText( oneLineExpression );
            panelManager.setChanged();
        }
        chkOkForNext();
        chkOkForAdd();
        chkOkForUpdate();
        chkOkForDelete();   
    }

    /**
     * Add is enabled only when both fields hold non-blank text, so an appended row never has an
     * empty trimmed cell.
     */
    void AddButton_Clicked(ActionEvent ae)
    {
        // Append at the end of the list
        int row = multiList1.getNumberOfRows();

        // Add the fields 
        multiList1.addTextCell( row, 0, textField4.getText() );
        multiList1.addTextCell( row, 1, textField1.getText() );

        // Clear out the text entry fields
        textField4.setText( "" );
        textField1.setText( "" );
        
        chkOkForNext();
        chkOkForAdd();
        chkOkForUpdate();
        chkOkForDelete();
        // Deselect any selected list items
        if ( multiList1.getSelectedRow() >= 0 )
            multiList1.deselectRow( multiList1.getSelectedRow() );
    }

    /**
     * Update is enabled only with a selected row and two non-blank fields, so the row read here is
     * at least 0 when the button fires.
     */
    void UpdateButton_Clicked(ActionEvent ae)
    {
        int row = multiList1.getSelectedRow();

        // Overwrite the fields of the selected row
        multiList1.addTextCell( row, 0, textField4.getText() );
        multiList1.addTextCell( row, 1, textField1.getText() );

        // Clear out the text entry fields
        textField4.setText( "" );
        textField1.setText( "" );
        
        chkOkForNext();
        chkOkForAdd();
        chkOkForUpdate();
        chkOkForDelete();
        if ( multiList1.getSelectedRow() >= 0 )
            multiList1.deselectRow( multiList1.getSelectedRow() );
    }

    /**
     * Delete is enabled only while a row is selected, so the row passed to removeRow is at least
     * 0.
     */
    void DeleteButton_Clicked(ActionEvent ae)
    {
        // Remove the selected row
        int row = multiList1.getSelectedRow();
        multiList1.removeRow( row );
        
        // Clear the entry fields
        textField4.setText( "" );
        textField1.setText( "" );

        // Set the button states
        chkOkForNext();
        chkOkForAdd();
        chkOkForUpdate();
        chkOkForDelete();
    }

    // ------------- Button States ----------
    protected void chkOkForNext()
    {
        // See if there are any entries in the multilist
        // Just set the result to true if there are values in the list
        // Otherwise, set to false
        // Button 0 is the Next button
        if (multiList1.getNumberOfRows() > 0 )
        {
            // Next, button index 0 on the panel manager, is enabled as soon as the list holds at
            // least one pair.
            panelManager.setButtonState( 0, true );
            return;
        }
        else
        {
            panelManager.setButtonState( 0, false );
            // validatePanel() reads invalidReason to explain why Next is not allowed for an empty
            // list.
            invalidReason = noMatrixEntry;
        }
    }

    protected void chkOkForAdd()
    {
        // See if there are any selections in the expression and
        //   column name fields
        // So just set the result to true if there are selections there
        // Otherwise, set to false
        if ( textField4.getText().trim().length() > 0
             && textField1.getText().trim().length() > 0
           )
            button2.setEnabled(true);
        else
            button2.setEnabled(false);
    }
    
    protected void chkOkForUpdate()
    {
        // See if there are any selections in the expression and
        //   column name fields
        // See if a list item is selected
        // So just set the result to true if there are selections there
        // Otherwise, set to false
        int row = multiList1.getSelectedRow();
        // Update needs the same non-blank fields as Add plus a selected row. getSelectedRow()
        // returns a negative value when nothing is selected.
        if ( textField4.getText().trim().length() > 0
             && textField1.getText().trim().length() > 0
             && row >= 0
           )
            button3.setEnabled(true);
        else
            button3.setEnabled(false);
    }
    
    protected void chkOkForDelete()
    {
        // See if a list item is selected
        // So just set the result to true if there are selections there
        // Otherwise, set to false
        if ( multiList1.getSelectedRow() < 0 )
            button4.setEnabled(false);
        else
            button4.setEnabled(true);
    }

    
    // ----------------- setPanelManager() ----------------
	public void setPanelManager(IDMGPanelManager passedPanelManager)
	{
		// The manager is stored before chkOkForNext() runs, since that check sets the Next button
		// state through it.
		panelManager = passedPanelManager;
		chkOkForNext();
	}
    	// ---------------- validatePanel() --------------
    public void validatePanel() 
    {
        // Only the empty-list reason is reported. The message inserts the list's group label,
        // message 6237, into message 8344.
        if ( invalidReason == noMatrixEntry ) {
        	
            IDMGException.displayInfoDialog( (Frame) panelManager,
            							 Idmg.getMsg( 8344, new Object [] { Idmg.getMsg(6237) } ),
                                         8344 );
			return;       
        }
    }
}

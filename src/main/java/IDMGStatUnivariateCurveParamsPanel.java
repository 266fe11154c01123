import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Label;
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
import symantec.itools.awt.WrappingLabel;

/**
 * Sub panel for the parameters of a univariate curve view:
 * the dependent variable and the curve type.
 */
public class IDMGStatUnivariateCurveParamsPanel extends IDMGBaseSubPanel 
                                  implements ItemListener, 
                                             ActionListener,
                                             TextListener
{
   /**
    * Instance of the contained view object.
    */
   public  IDMGStatUnivariateCurveView ivViewObj;
  
   Button               xBt_Swp_DependentVariable; 
   Button               xBt_Rem_DependentVariable; 
   IDMGAvailableFieldsList          xLs_AvailableFields;
   BorderPanel borderPanel4;
   WrappingLabel wrappingLabel2;
   BorderPanel borderPanel2;
   WrappingLabel wrappingLabel1;
   Label        label1;
   TextField    xTf_DependentVariable;
   IDMGChoice         xCh_CurveType;
    
    /**
     * Returns the resource label for the group box of this panel.
     */
    public String getGroupBoxLabel()
    {
       return Idmg.getMsg(6311);
    }
    
   /**
    * Returns the resource label for the tab associated with this panel.
    */
   public static String getTabLabel()
   {
       return Idmg.getMsg(6311);
   }
   
   
    /**
    * This method will return htm file name to get the panel help data.
    */
   public String getHTMLTextURL()
   {
       return new String("idmga041.htm");
   }
   /**
    * This method will return the HTML URL for the panel.
    */
   public String getHTMLHelpURL()
   {
      return new String("idmea041.htm");
   }  
   
   /**
    * This method will return the htm file to show when
    * user presses F1 key from panel.
    */
   public String getHTMLHelpF1URL()
   {
      return new String("idmva041.htm");
   }
    /**
     * Returns the title text of this panel.
     */
    public String getTitleText()
    {
        return Idmg.getMsg(6408);
    }
    
    //------------------------------------------------------------------------
    //  Method Name:   getViewData
    //  Descripition:  This method populates the View Fields according to
    //                 the name inside the View Object (Model)
    //  Input(s):      None
    //  Output(s):     None
    //  Returns:       true
    //------------------------------------------------------------------------
    public boolean getViewData()
    {
        // Populate the list of available fields in "xLs_AvailableFields"
       
        xLs_AvailableFields.removeAll();

        /* Get fields name and data types from a view */
        Vector xv_FieldsName = new Vector();
        Vector xv_FieldsType = new Vector();
        IDMGDataView xv_DataView;
        // When the view has no input data, both vectors stay empty, so the loop below adds nothing
        // and the list is left empty.
        if ( ivViewObj.ivData != null )
                {
                    IDMGMiningBaseView xv_MiningBaseView = Idmg.getCurrentMiningBaseView();
                    xv_DataView = xv_MiningBaseView.getDataViewObject(ivViewObj.ivData);
                    xv_DataView.getFieldsNameType(xv_FieldsName,xv_FieldsType);
                }
        String xv_FieldName;
        int    xv_FieldType;
        int    xv_NumOfFields = xv_FieldsName.size();
        for ( int i=0 ; i < xv_NumOfFields ; i++ )
                {
                        xv_FieldName = (String)xv_FieldsName.elementAt(i);
                        // The two vectors are read as parallel lists. Index i of the type vector
                        // must hold an Integer for the field name at the same index, or the cast
                        // fails.
                        xv_FieldType = ((Integer)xv_FieldsType.elementAt(i)).intValue();
                        /* add non-blank fields whose type code is 4, 1 or 2 */
                        if(( xv_FieldName.trim().length() > 0 ) &&
                           (( xv_FieldType == 4 ) || 
                            ( xv_FieldType == 1 )||
                            ( xv_FieldType == 2 )))
                                xLs_AvailableFields.add(xv_FieldName);
                }

        // Sort list of available field
        xLs_AvailableFields.sort(ascending);
        
        // Show the dependent variable and take it out of the available fields
        
        xTf_DependentVariable.setText(ivViewObj.ivDependentVariable);
        
        try 
        {
            // java.awt.List.remove(String) throws IllegalArgumentException when the item is not in
            // the list. That happens when the dependent variable is empty or is not one of the
            // listed fields, and it is ignored because there is nothing to take out.
            xLs_AvailableFields.remove(ivViewObj.ivDependentVariable);
        }
        catch (IllegalArgumentException e) {}
            
        // Initialize the curve type combo box
       
        
        switch(ivViewObj.ivCurveType) 
        { 
            // Each stored curve type code maps to one message text. This mapping must stay the
            // exact inverse of the chain in updateViewData. A code outside 0..6 leaves the choice
            // at the item the constructor selected.
            case 0: xCh_CurveType.select(Idmg.getMsg(6510));
                    break;
            case 1: xCh_CurveType.select(Idmg.getMsg(6508));
                    break;                    
            case 2: xCh_CurveType.select(Idmg.getMsg(6511));
                    break;
            case 3: xCh_CurveType.select(Idmg.getMsg(6509));
                    break;
            case 4: xCh_CurveType.select(Idmg.getMsg(6513));
                    break;    
            case 5: xCh_CurveType.select(Idmg.getMsg(6512));
                    break;   
            case 6: xCh_CurveType.select(Idmg.getMsg(6507));
                    break; 
           default:
                    break;
        }   
        // The button labels and enabled states depend on the text field and list filled in above,
        // so they are refreshed only after both are set.
        buttonState();
        return(true);
    }


    //------------------------------------------------------------------------
    //  Method Name:   updateViewData
    //  Descripition:  This method updates the members of the View Object
    //                 (Model) according to View Fields.
    //  Input(s):      None
    //  Output(s):     This Object's View Object updated.
    //  Returns:       true
    //------------------------------------------------------------------------
    public boolean updateViewData()
    {
        
        // The text is stored as typed, without trimming, so surrounding blanks end up in the view
        // object.
        ivViewObj.ivDependentVariable = xTf_DependentVariable.getText();
        String xv_Temp = xCh_CurveType.getSelectedItem();
        // The selection is matched by its displayed text, not by its position, so the order of
        // items in the choice does not affect the codes. If no text matches, ivCurveType keeps its
        // previous value.
        if ( xv_Temp.equals(Idmg.getMsg(6510) ))
            ivViewObj.ivCurveType = 0;
        else if ( xv_Temp.equals(Idmg.getMsg(6508)) )
            ivViewObj.ivCurveType = 1;
        else if ( xv_Temp.equals(Idmg.getMsg(6511)) )
            ivViewObj.ivCurveType = 2;
        else if ( xv_Temp.equals(Idmg.getMsg(6509)))
            ivViewObj.ivCurveType = 3;
        else if ( xv_Temp.equals(Idmg.getMsg(6513)))
            ivViewObj.ivCurveType  = 4;
        else if ( xv_Temp.equals(Idmg.getMsg(6512)))
            ivViewObj.ivCurveType  = 5;
        else if ( xv_Temp.equals(Idmg.getMsg(6507)))
            ivViewObj.ivCurveType  = 6;
        
        return(true);
    }




    //------------------------------------------------------------------------
    //  Method Name:   validatePanel
    //  Descripition:  This method should be implemented in the sub-class
    //                 to verify that the panel has the correct data before
    //                 transitioning to the next panel. (swing style)
    //  Input(s):      None
    //  Output(s):     None
    //  Returns:       None
    //------------------------------------------------------------------------
    public void validatePanel()
    {
        
        /* Dependent variable must be specified */
        if ( xTf_DependentVariable.getText().trim().length() <= 0 ) 
        {
                    Object[] xv_NEEDMSG = {
                        Idmg.getMsg( 6115 ) };

                    // This only shows an information dialog. The method returns nothing, and an
                    // empty dependent variable does not change any field here.
                    IDMGException.displayInfoDialog( (Frame)panelManager,
                      Idmg.getMsg(8327,xv_NEEDMSG),8327);

        }
    }

    /**
     * Marks the panel as changed when the dependent variable text changes.
     */
    public void textValueChanged(TextEvent te)
    {
        panelManager.setChanged();
        chkOkForNext();
    }
    
    /**
     * Marks the panel as changed when the selection in the field list changes.
     */
    public void itemStateChanged(ItemEvent ev)
    {
        panelManager.setChanged();
        buttonState();
        chkOkForNext();
    }
    // ------------------------------------------------------------------------
    //  public void actionPerformed(ActionEvent ae)
    //  Moves fields between the available list and the dependent variable.
    // ------------------------------------------------------------------------
    public void actionPerformed(ActionEvent ae)
    {
        Object              xv_Source;
        int                 xv_NumOfFields;
        
        xv_Source        = ae.getSource();
        xv_NumOfFields   = xLs_AvailableFields.getItemCount();
        panelManager.setChanged();
        
        if ( xv_Source == xBt_Swp_DependentVariable )
        {
            String xv_Tmp;
            xv_Tmp = xLs_AvailableFields.getSelectedItem();
            // The swap button shows label 6007 only while the dependent variable is blank (see
            // buttonState). In that case the selected field simply moves into the text field and
            // nothing goes back to the list.
            if ( xBt_Swp_DependentVariable.getLabel().equals(Idmg.getMsg(6007)) )
            {
                xLs_AvailableFields.remove(xv_Tmp);
                xTf_DependentVariable.setText(xv_Tmp);
            }
            else
            {
                String xv_Tmp2;
                // Read the current dependent variable before overwriting it, so it can be returned
                // to the available list afterwards.
                xv_Tmp2 = xTf_DependentVariable.getText();
                xLs_AvailableFields.remove(xv_Tmp);
                xTf_DependentVariable.setText(xv_Tmp);
                xLs_AvailableFields.add(xv_Tmp2);
                xLs_AvailableFields.select(xv_NumOfFields);
                xLs_AvailableFields.makeVisible(xv_NumOfFields);
            }
        }
        else if ( xv_Source == xBt_Rem_DependentVariable )
        {
            String        xv_Tmp;
            int           xv_NumOfItems;
            
            // This branch is reachable only while the text field is non-blank, because buttonState
            // disables the remove button otherwise.
            xv_Tmp = xTf_DependentVariable.getText();
            xv_NumOfItems    = xLs_AvailableFields.getItemCount();
            xLs_AvailableFields.add(xv_Tmp);
            xTf_DependentVariable.setText("");
            // xv_NumOfItems was read before the add, so it is the index of the item just appended.
            // For example, with 5 items the returned field lands at index 5 and gets selected and
            // scrolled into view.
            xLs_AvailableFields.select(xv_NumOfItems);
            xLs_AvailableFields.makeVisible(xv_NumOfItems);
        }
        buttonState();
        chkOkForNext();
    }
    //------------------------------------------------------------------------
    //  Method Name:   buttonState
    //  Descripition:  This method will set the state of each of the buttons
    //  Input(s):      None
    //
    //  Output(s):     None
    //
    //  Returns:       void
    //------------------------------------------------------------------------
    protected void buttonState ()
    {
        int      xv_Index;
        
        if ( xTf_DependentVariable.getText().trim().length() > 0 )
        {
            xBt_Swp_DependentVariable.setLabel(Idmg.getMsg(6002));
            xBt_Rem_DependentVariable.setEnabled(true);
        }
        else
        {
            xBt_Swp_DependentVariable.setLabel(Idmg.getMsg(6007));
            xBt_Rem_DependentVariable.setEnabled(false) ;
        }  
        // The swap button is enabled only while a field is selected in the list, whatever its
        // current label.
        xv_Index = xLs_AvailableFields.getSelectedIndexes().length;
        if ( xv_Index > 0 )
                xBt_Swp_DependentVariable.setEnabled(true);
        else
                xBt_Swp_DependentVariable.setEnabled(false);
        
    }
    //------------------------------------------------------------------------
    //  Method Name:   chkOkForNext
    //  Descripition:  This method will check if all required data has
    //                 been specified.  
    //  Input(s):      None
    //  Output(s):     Call panelManager.setButtonState()
    //  Returns:       None
    //------------------------------------------------------------------------
    protected void  chkOkForNext()
    {
        int                 xv_NumOfFields;
                            
       
        // The checks run in a fixed order and the first match decides: a non-blank dependent
        // variable, then getPanelManagerType() == IDMGPanelManager.TASKGUIDE, then missing input data, then the count of eligible
        // fields. Reordering them changes the result for panels that meet more than one condition.
        if ( xTf_DependentVariable.getText().trim().length() > 0 )
        {
            panelManager.setButtonState(0, true);  
            return;
        }
        if ( panelManager.getPanelManagerType() == IDMGPanelManager.TASKGUIDE)
        {
            panelManager.setButtonState(0, false);  
            return;
        }
        
         /* Input Data not specified */
        if ( ivViewObj.ivData == null )
        {
            panelManager.setButtonState(0, true);
            return;
        }                
         Vector xv_FieldsName = new Vector();
         Vector xv_FieldsType = new Vector();
         IDMGDataView xv_DataView;
         
         IDMGMiningBaseView xv_MiningBaseView = Idmg.getCurrentMiningBaseView();
         xv_DataView = xv_MiningBaseView.getDataViewObject(ivViewObj.ivData);
         // These are the same field name and type-code rules used to fill the list in getViewData.
         // They must stay identical so the count matches what the list can offer.
         xv_DataView.getFieldsNameType(xv_FieldsName,xv_FieldsType);    
         String xv_FieldName;
         int    xv_FieldType;
         xv_NumOfFields = xv_FieldsName.size();
         int    xv_FieldCount = 0;
         // At least one non-blank field with type code 4, 1 or 2 is required. For example, a view
         // whose only fields have other type codes gives a count of 0 and takes the branch below.
         int    xv_MinimumColumns = 1;
         // Count the fields that could be used as dependent variable
         for ( int i=0 ; i < xv_NumOfFields ; i++ )
         {
             xv_FieldName = (String)xv_FieldsName.elementAt(i);
             xv_FieldType = ((Integer)xv_FieldsType.elementAt(i)).intValue();
             if(( xv_FieldName.trim().length() > 0 ) &&
                           (( xv_FieldType == 4 ) || 
                            ( xv_FieldType == 1 )||
                            ( xv_FieldType == 2 )))
                 xv_FieldCount++;
         }
     
         if ( xv_FieldCount < xv_MinimumColumns  )
         {
             panelManager.setButtonState(0, true);
             return;
         }
        
        panelManager.setButtonState(0, false);  
        
        return;
    }

    /**
     * Reset the panel manager for this subpanel.
     */
    public void setPanelManager(IDMGPanelManager pm) 
    {
        // chkOkForNext calls panelManager, so it can run only after the manager is assigned here.
        panelManager = pm;
        
        // check for button state
        chkOkForNext();
    }

    
    //------------------------------------------------------------------------
    //  Constructor
    //  Builds the components of the panel and loads the view data.
    //  
    //  Input(s):      The view object
    //  Output(s):     None
    //  Returns:       None
    //------------------------------------------------------------------------
    IDMGStatUnivariateCurveParamsPanel(IDMGBaseView v)
    {
        // The cast throws ClassCastException if the view passed in is not an
        // IDMGStatUnivariateCurveView.
        ivViewObj = (IDMGStatUnivariateCurveView)v;
        
        try
        {
            IDMGResizeLayout resizeLayout = new IDMGResizeLayout();
            setLayout(resizeLayout);
            
            xBt_Swp_DependentVariable = new Button(Idmg.getMsg(6007));
            // These absolute bounds are the design-time positions. The resize layout registered
            // below scales them when the panel changes size.
            xBt_Swp_DependentVariable.setBounds(245, 40, 50, 23);
            add(xBt_Swp_DependentVariable);
            
            xBt_Rem_DependentVariable = new Button(Idmg.getMsg(6000));
            xBt_Rem_DependentVariable.setBounds(245, 64, 50, 23);
            add(xBt_Rem_DependentVariable);
           
           
            xLs_AvailableFields = new IDMGAvailableFieldsList( false );
            add(xLs_AvailableFields);
            
            xLs_AvailableFields.setBounds(0, 40, 235, 200);
            xLs_AvailableFields.setBackground(new Color(0xffffff));
            borderPanel4 = new BorderPanel();
            borderPanel4.setLayout(new java.awt.BorderLayout(0, 0));
            borderPanel4.setBounds(0, 0, 235, 40);
            add(borderPanel4);
            borderPanel4.setPadding(0,0,0,0);
            wrappingLabel2 = new WrappingLabel();
            ((Container) borderPanel4).add("Center", wrappingLabel2);
            wrappingLabel2.setText(Idmg.getMsg(8162));
            borderPanel2 = new BorderPanel();
            borderPanel2.setLayout(new java.awt.BorderLayout(0, 0));
            borderPanel2.setBounds(305, 0, 235, 40);
            add(borderPanel2);
            borderPanel2.setPadding(0,0,0,0);
            wrappingLabel1 = new WrappingLabel();
            ((Container) borderPanel2).add("Center", wrappingLabel1);
            wrappingLabel1.setText(Idmg.getMsg(6115));
            xTf_DependentVariable = new TextField();
            xTf_DependentVariable.setBounds(305, 40, 235, 30);
            add(xTf_DependentVariable);
            label1 = new Label(Idmg.getMsg(6095), Label.RIGHT);
            label1.setBounds(0, 250, 300, 30);
            add(label1);
            xCh_CurveType = new IDMGChoice();
            // The items are listed in message-number order, which differs from the numeric curve
            // type codes. Code 0, for example, is message 6510, the fourth item.
            xCh_CurveType.addItem( Idmg.getMsg( 6507 ) );
            xCh_CurveType.addItem( Idmg.getMsg( 6508 ) );
            xCh_CurveType.addItem( Idmg.getMsg( 6509 ) );
            xCh_CurveType.addItem( Idmg.getMsg( 6510 ) );
            xCh_CurveType.addItem( Idmg.getMsg( 6511 ) );
            xCh_CurveType.addItem( Idmg.getMsg( 6512 ) );
            xCh_CurveType.addItem( Idmg.getMsg( 6513 ) );
            try
            {
                // Item 0 is the default shown before getViewData applies the stored curve type,
                // and it remains in place when that type is out of range.
                xCh_CurveType.select(0);
            }
            catch(IllegalArgumentException e) 
            {
            }
      
            add(xCh_CurveType);
            xCh_CurveType.setBounds(305, 250, 235, 30);
            
            
                    // Each entry gives the resize weights for one component, such as the
                    // horizontal move and stretch shares. The left column stretches over half the
                    // width, the right column moves by half, and the list alone stretches
                    // vertically.
                    resizeLayout.add(borderPanel4, 0.0, 0.0, 0.5, 0.0);
        resizeLayout.add(xLs_AvailableFields, 0.0, 0.0, 0.5, 1.0);
        resizeLayout.add(borderPanel2, 0.5, 0.0, 0.5, 0.0);
        resizeLayout.add(xTf_DependentVariable, 0.5, 0.0, 0.5, 0.0);
        resizeLayout.add(xBt_Swp_DependentVariable, 0.5, 0.0, 0.0, 0.0);
        resizeLayout.add(xBt_Rem_DependentVariable, 0.5, 0.0, 0.0, 0.0);
        resizeLayout.add(label1, 0.0, 1.0, 0.5, 0.0);
        resizeLayout.add(xCh_CurveType, 0.5, 1.0, 0.5, 0.0);
        } catch (java.beans.PropertyVetoException e) {}
        
         // Populate the data from model to view
        if(!Idmg.NOAPI)
        getViewData();
        // Listeners are registered only after getViewData has filled the controls. This way the
        // initial population happens before this panel listens for changes that mark it as
        // modified.
        xBt_Swp_DependentVariable.addActionListener(this);
        xBt_Rem_DependentVariable.addActionListener(this);
        // Pressing Enter in the text field reaches actionPerformed. That marks the panel changed
        // and refreshes the buttons without moving any field.
        xTf_DependentVariable.addActionListener(this);
        xTf_DependentVariable.addTextListener(this);
        xLs_AvailableFields.addItemListener(this);
    } 
   
     
    /**
     * Instance field initializers run before the constructor body, so this is already true when
     * the constructor calls getViewData and sorts the list.
     */
    boolean ascending = true;    
    
}

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.List;
import java.awt.TextField;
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
import symantec.itools.awt.WrappingLabel;

/** Panel for computing column univariate statistics
  * for IDMGDescQuantSampleSettings.
  *
  * It includes the following components for user interaction:
  * <ul>
  * <li> 2 radio buttons for choosing computation.
  * The AvailableFieldsList and InputFields are disabled if this
  * computation is not requested.
  * <li> AvailableFields list (selection of input fields for the
  * statistics).
  * <li> InputFields list - ordered list to hold all fields selected
  * for this step (multi-select).
  * <li> BivariateStatsField text field - field on which bivariate
  * statistics are computed against all other fields. Only 1 BivarField
  * is permitted.
  * </ul>
  *
  * <p> The option to compute F-tests is also shown in this panel.
  */

public class
IDMGStatUnivariateStatsPanel extends IDMGBaseSubPanel 
implements ItemListener, ActionListener, TextListener

{

  /* Data attributes */

  public IDMGDescQuantSampleSettingsView ivViewObj;

  Checkbox xRb_ComputeStatsNo;
  CheckboxGroup Group1;
  Checkbox xRb_ComputeStatsYes;
  BorderPanel borderPanel1;
  BorderPanel borderPanel3;
  WrappingLabel wrappingLabel3;
  Button xBt_Add_InputFields;
  Button xBt_AddMlt_InputFields;
  IDMGAvailableFieldsList xLs_AvailableFields;
  BorderPanel borderPanel4;
  WrappingLabel wrappingLabel2;
  Button xBt_Rem_InputFields;
  Button xBt_RemMlt_InputFields;
  BorderPanel borderPanel2;
  WrappingLabel wrappingLabel1;
  Checkbox xCb_ComputeFtests;
  List xLs_InputFields;
  TextField xTf_BivarStatField;
  Button xBt_Swp_BivarStatsField;
  Button xBt_Rem_BivarStatsField;

  /*
   *  Overrides of base class abstract methods.
   */

  /** Get url of help topic.
    */
  public String getHTMLTextURL( ) {
    return (new String(
      "idmga071.htm"));
  }

  /** Get url of help topic.
    */
  public String getHTMLHelpURL( ) {
    return (new String(
      "idmea071.htm"));
  }
  
  public String getHTMLHelpF1URL( ){
	  return( new String( "idmva071.htm") );
  }

  /** Provide text for border group box of this panel.
   * Must be supplied by each subclass. Displayed on tabs and nav palette.
    */
  public String getGroupBoxLabel( ) {
    return( Idmg.getMsg( 6410));
  }

  /** Get tab and group box label.
   */
  public static String getTabLabel( ) {
    return( Idmg.getMsg( 6410));
  }

  /** Get title.
    */
  public String getTitleText( ) {
    return( Idmg.getMsg( 6407));
  }

  /** Load data from underlying view object into dialog controls.
    * return true if successful, false otherwise.
    */
  public boolean getViewData( ) {

    // The three locals and two vectors are rebuilt on every call, so the lists are refilled from
    // scratch each time.
    String myBivStatField = null;
    // Every non-blank data field starts in Available. The saved statistics fields and the
    // bivariate field are then taken back out, so each name sits in only one of the three places.
    xLs_AvailableFields.removeAll();
    xLs_InputFields.removeAll();
    Vector currentAvailFlds = new Vector();
    Vector currentNumTyp = new Vector();

    // Get top view - should be data view.

    if ( ivViewObj.ivData != null) {
      ( Idmg.getCurrentMiningBaseView()).getDataViewObject( 
        ivViewObj.ivData).getFieldsNameType(
        currentAvailFlds, currentNumTyp);
    }

    // Put all fields found in AvailableFields
    Enumeration fields = currentAvailFlds.elements();
    // Blank names are skipped here and in the saved statistics fields below.
    while ( fields.hasMoreElements()) {
      String fname = (String) fields.nextElement();
      if ( fname.trim().length() > 0) {
        xLs_AvailableFields.add( fname);
      }
    }

    // Now check the statisticsFields, if any - remove those
    // from Available and put into InputFields
    Enumeration iFields =
      ivViewObj.ivStatisticsFields.elements();
    while ( iFields.hasMoreElements()) {
      String aField = (String) iFields.nextElement();
      if ( aField.trim().length() > 0) {
        xLs_InputFields.add( aField);
        try {
          // List.remove(String) throws IllegalArgumentException when the name is absent, for
          // example a saved field no longer in the data. Such a field still stays in InputFields.
          xLs_AvailableFields.remove( aField);
        }
        catch ( IllegalArgumentException iae) {
        }
      }
    }
    myBivStatField = ivViewObj.ivBivarStatField;
    xTf_BivarStatField.setText( myBivStatField);
    if ( myBivStatField.trim().length() > 0) {
      try {
        xLs_AvailableFields.remove( myBivStatField);
      }
      catch ( IllegalArgumentException iae) {
      }
    }

    // Sorting comes after the removals, so only the fields still available are reordered.
    xLs_AvailableFields.sort( ascending);   // sort into ascending order

    xCb_ComputeFtests.setState(
      ivViewObj.ivComputeFTest );
 
    // This method only ever switches to Yes. No comes from the constructor default or from the
    // constructor's check after loading.
    if ( xLs_InputFields.getItemCount() > 0 ) {
      xRb_ComputeStatsYes.setState( true);
    }

    // Only buttonState is called, not chkOkForNext, so loading works before a panel manager has
    // been set.
    buttonState();

    return( true);
  }

  /** Postprocess/validate data on dialog; place in underlying view object.
    * return true if successful, false otherwise.
    */
  public boolean updateViewData( ) {

    // Clear out and replace the statisticsFields
    // with the content of InputFields list

    ivViewObj.ivStatisticsFields = new Vector();

    // When No is selected the statistics fields stay empty, but the bivariate field and the F-test
    // flag keep their earlier values.
    if ( xRb_ComputeStatsYes == Group1.getSelectedCheckbox()) {
      // Fields are saved in the InputFields display order.
      String[] allItems =
        xLs_InputFields.getItems();
      for ( int i = 0 ; i < allItems.length ; i++) {
        ivViewObj.ivStatisticsFields.addElement( allItems[i]);
      }

      // Now update the biv stat field

      ivViewObj.ivBivarStatField =
        xTf_BivarStatField.getText();

      ivViewObj.ivComputeFTest =
        xCb_ComputeFtests.getState();
    }

    return( true);
  }

  /** Validate panel.
    * Called when next or finish is requested.
    */
  public void validatePanel() {
  
    // If the radio button is Yes, but the InputFields list is empty,
    // show an info message
  
    if (  xRb_ComputeStatsYes.getState() == true) {
  
      // Nothing is changed or returned here. An empty list with Yes selected only raises an
      // information message.
      if ( xLs_InputFields.getItemCount() <= 0) {
        IDMGException.displayInfoDialog(
          (Frame) panelManager,
          Idmg.getMsg( 8322,
          new Object[] { Idmg.getMsg( 6069)}),
          8322);
      }
    }
  }

  /*
   *  Listener methods.
   */

  /** On text changed, set panel as changed
    * and reset button state.
    */
  public void textValueChanged( TextEvent te) {

    panelManager.setChanged();
    buttonState();
    chkOkForNext( );
  }

  /** Method to handle item events. Shows or hides the
   * dependent panels and resets the button state.
   *
   @param myIe ItemEvent Selected item
   */
  public void itemStateChanged( ItemEvent myIe) {

    // List selections reach this handler too, since both lists register it. They only mark the
    // change and refresh the buttons.
    panelManager.setChanged();
    Object source = myIe.getSource();

    // Only SELECTED events change the view. The deselect event of the other radio button falls
    // through to the refresh.
    if ( myIe.getStateChange() == ItemEvent.SELECTED) {

      // Choosing No hides the result panel only when both quantile and sample fields are empty. If
      // only quantiles are empty, just the quantile panel is hidden. Otherwise the view is left as
      // it is.
      if ( source == xRb_ComputeStatsNo) {
        if ( ( ivViewObj.ivQuantileFields.isEmpty()) && 
          ( ivViewObj.ivSampleFields.isEmpty())) {
          ivViewObj.ivShowQuantilePanel = false;
          ivViewObj.setResultPanel( false);
        }
        else if ( ivViewObj.ivQuantileFields.isEmpty()) {
          // Simply set this one panel to invisible
          // (though change this in the view model).
          ivViewObj.setQuantilePanel( false);
        }
      }
      else if ( source == xRb_ComputeStatsYes) {
        // Choosing Yes shows the result panel when both quantile and sample fields are empty, else
        // only the quantile panel.
        if ( ( ivViewObj.ivQuantileFields.isEmpty()) && 
          ( ivViewObj.ivSampleFields.isEmpty())) {
          ivViewObj.ivShowQuantilePanel = true;
          ivViewObj.setResultPanel( true);
        }
        else {
          // Make this one panel visible
          ivViewObj.setQuantilePanel( true);
        }
      }
    }

    buttonState();
    chkOkForNext();
  }             // itemStateChanged()

  /** Methods to handle action events. Moves fields between
   * the lists and the text field.
   * Checks whether ok for next button.
   *
   @param ae ActionEvent.
   */
  public void actionPerformed( ActionEvent ae) {

    Object source = ae.getSource();

    panelManager.setChanged();

    if ( source == xBt_Add_InputFields) {
      // Move selected fields from Available list to the InputFields.
      // Get selected field names
      String[] selFlds =
        xLs_AvailableFields.getSelectedItems();
      // Moved fields are appended and selected. For example, with 3 entries already there, adding
      // 2 selects indexes 3 and 4 and scrolls to 3. Earlier selections stay, since the list is
      // multi-select.
      int currNumberSelected =
        xLs_InputFields.getItemCount();
      int nextIndexToSelect = currNumberSelected;
      // Move them into InputFields and
      // select in dest list
      for ( int i = 0 ; i < selFlds.length ; i++) {
        xLs_AvailableFields.remove( selFlds[i]);
        xLs_InputFields.add( selFlds[i]);
        xLs_InputFields.select( nextIndexToSelect);
        nextIndexToSelect++;
      }
      // Get the new index and display it
      xLs_InputFields.makeVisible(
        currNumberSelected);
    }

    else if ( source == xBt_AddMlt_InputFields) {
      // Move all fields from source to InputFields list
      String[] allFlds =
        xLs_AvailableFields.getItems();
      // Nothing is selected after a move-all. Only the first newly added entry is scrolled into
      // view.
      int currNumberSelected =
        xLs_InputFields.getItemCount();
      for ( int i = 0 ; i < allFlds.length ; i++) {
        xLs_AvailableFields.remove( allFlds[i]);
        xLs_InputFields.add( allFlds[i]);
      }
      // Get the new index and display it
      xLs_InputFields.makeVisible(
        currNumberSelected);
    }

    else if ( source == xBt_Rem_InputFields) {
      // Move selected fields from the InputFields to the
      // Available list
      // Get selected field names
      String[] selFlds =
        xLs_InputFields.getSelectedItems();
      // Get current number before they are added back
      int currNumberSelected =
        xLs_AvailableFields.getItemCount();
      // The count is taken before fields are added back, so it is the index of the first returned
      // field.
      int nextIndexToSelect = currNumberSelected;
      for ( int i = 0 ; i < selFlds.length ; i++) {
        xLs_InputFields.remove( selFlds[i]);
        xLs_AvailableFields.add( selFlds[i]);
        xLs_AvailableFields.select( nextIndexToSelect);
        nextIndexToSelect++;
      }
      xLs_AvailableFields.makeVisible(
        currNumberSelected);
    }

    else if ( source == xBt_RemMlt_InputFields) {
      // Move all fields from InputFields to Available list
      String[] allFlds =
        xLs_InputFields.getItems();
      // As above, the first returned field is scrolled into view and nothing is selected.
      int currNumberSelected =
        xLs_AvailableFields.getItemCount();
      for ( int i = 0 ; i < allFlds.length ; i++) {
        xLs_InputFields.remove( allFlds[i]);
        xLs_AvailableFields.add( allFlds[i]);
      }
      // Get the new index and display it
      xLs_AvailableFields.makeVisible(
        currNumberSelected);
    }

    else if ( source == xBt_Swp_BivarStatsField) {
      // Move 1 field from Available to the text box, or
      // swap one field between text and Available list.

      // Get the selected field in Available list [there can be only one]
      String availFld = xLs_AvailableFields.getSelectedItem();

      // Check if the label says add (text box is empty)
      // or swap (text box already holds a field)
      if ( xBt_Swp_BivarStatsField.getLabel(
        ).equals( Idmg.getMsg( 6007))) {
        // Take the Available, remove it from the list and
        // put it into the textfield
        xLs_AvailableFields.remove( availFld);
        // buttonState enables this button only while exactly one Available entry is selected, so
        // availFld names that entry.
        xTf_BivarStatField.setText( availFld);
      }
      else {
        // This branch runs when the label is not message 6007. buttonState sets 6007 only while
        // the text box is blank, so a previous value exists to swap back.
        String txtBoxVal =
          xTf_BivarStatField.getText();

        // Remove selected field from Available and swap with text
        xLs_AvailableFields.remove( availFld);
        xTf_BivarStatField.setText( availFld);
        // Put previous textfield value back into the list
        int currNumberSelected =
          xLs_AvailableFields.getItemCount();
        // This will not be the selected one, which we just removed.
        xLs_AvailableFields.add( txtBoxVal);
        // The index is counted after the selected entry was removed, so it is where the old value
        // lands. For example, 5 entries less the one removed leaves 4, and the old value is added
        // and selected at index 4.
        xLs_AvailableFields.select(
          currNumberSelected);
        // Get the new index and display it
        xLs_AvailableFields.makeVisible(
          currNumberSelected);
      }
    }
    else if ( source == xBt_Rem_BivarStatsField) {
      // Move the text field value back into the Available list
      String txtBoxVal = xTf_BivarStatField.getText();
      // This button is enabled only while the text is non-blank. Clearing the text lets
      // buttonState relabel the swap button to add mode.
      int currNumberSelected =
        xLs_AvailableFields.getItemCount();
      xLs_AvailableFields.add( txtBoxVal);
      xTf_BivarStatField.setText( "");
      // Get the new index and display it
      xLs_AvailableFields.select(
        currNumberSelected);
      xLs_AvailableFields.makeVisible(
        currNumberSelected);
    }

    // Set button actions and list lengths.
    buttonState();
    chkOkForNext();
  }

  /*
   * Class-specific methods.
   */

  /**
  * Determine which buttons should be enabled based on
  * the current state of the available fields and the
  * input fields
  */
  protected void buttonState() {
    int[] selindices;
    int listlen;

    // Counts the InputFields entries whose data type code is 4, 1 or 2.
    int currNumericFields = 0;

    // Field names and their types, from the data view
    Vector listOrdered = new Vector();
    // Filled in parallel: listTypes holds an Integer at the same index as each name in
    // listOrdered. With no data view both stay empty.
    Vector listTypes = new Vector();

    // If no statistics are requested, disable all controls.

    if (  xRb_ComputeStatsNo ==
      Group1.getSelectedCheckbox()) {

      wrappingLabel1.setEnabled(false);
      wrappingLabel2.setEnabled(false);
      wrappingLabel3.setEnabled(false);

      xLs_AvailableFields.setEnabled(false);
      xLs_InputFields.setEnabled(false);
      xTf_BivarStatField.setEnabled(false);

      xCb_ComputeFtests.setEnabled( false);

      xBt_Add_InputFields.setEnabled(false);
      xBt_AddMlt_InputFields.setEnabled(false);
      xBt_Rem_InputFields.setEnabled(false);
      xBt_RemMlt_InputFields.setEnabled(false);
      xBt_Swp_BivarStatsField.setEnabled(false);
      xBt_Rem_BivarStatsField.setEnabled(false);
    }
    else {
      wrappingLabel1.setEnabled(true);
      wrappingLabel2.setEnabled(true);
      wrappingLabel3.setEnabled(true);
      xLs_AvailableFields.setEnabled(true);
      xLs_InputFields.setEnabled(true);
      xTf_BivarStatField.setEnabled(true);
      xBt_AddMlt_InputFields.setEnabled(true);

      // Get field types
      if ( ivViewObj.ivData != null) {
        ( Idmg.getCurrentMiningBaseView()).getDataViewObject(
          ivViewObj.ivData).getFieldsNameType(
          listOrdered, listTypes);
      }

      for ( int l = 0 ; l < xLs_InputFields.getItemCount() ; l++) {
        try {

          // A name not found gives indexOf -1, and elementAt(-1) throws. The catch then leaves it
          // uncounted, as it does when no data view is set.
          int myType = ( ( Integer)
            listTypes.elementAt(
              listOrdered.indexOf(
              xLs_InputFields.getItem( l)))
            ).intValue();

          // F-tests can be enabled if at least two input
          // fields have one of these types

          if ( ( myType == 4) ||
               ( myType == 1) ||
               ( myType == 2)) {
            currNumericFields++;
          }
        }
        catch ( Exception e) {
          // Simply dont add to the counter.
        }
      }

      // When fewer than two such fields exist the checkbox is only disabled. Its state is kept and
      // still saved by updateViewData.
      if ( currNumericFields >= 2) {
        xCb_ComputeFtests.setEnabled( true);
      }
      else {
        xCb_ComputeFtests.setEnabled( false);
      }

      // Available list
      selindices = xLs_AvailableFields.getSelectedIndexes();
      // Set Add button
      listlen = xLs_AvailableFields.getItemCount();
      // Swap takes exactly one field, while Add takes one or more.
      if ( selindices.length == 0) {
        xBt_Add_InputFields.setEnabled(false);
        xBt_Swp_BivarStatsField.setEnabled(false);
      }
      if ( selindices.length == 1) {
        xBt_Add_InputFields.setEnabled(true);
        xBt_Swp_BivarStatsField.setEnabled(true);
      }
      if ( selindices.length > 1) {
        xBt_Add_InputFields.setEnabled(true);
        xBt_Swp_BivarStatsField.setEnabled(false);
      }
      if ( listlen >0) {
        xBt_AddMlt_InputFields.setEnabled(true);
      }
      else {
        xBt_AddMlt_InputFields.setEnabled(false);
      }

      // Selected
      selindices = xLs_InputFields.getSelectedIndexes();
      listlen = xLs_InputFields.getItemCount();
      if ( selindices.length > 0) {
        xBt_Rem_InputFields.setEnabled(true);
      }
      else {
        xBt_Rem_InputFields.setEnabled(false);
      }
      if ( listlen > 0) {
        xBt_RemMlt_InputFields.setEnabled(true);
      }
      else {
        xBt_RemMlt_InputFields.setEnabled(false);
      }

      // Biv Stats Field text box and buttons

      if ( xTf_BivarStatField.getText().trim().length() > 0) {
        // actionPerformed reads this label to choose between adding to the text box and swapping
        // with it.
        xBt_Swp_BivarStatsField.setLabel(
          Idmg.getMsg( 6002));
        xBt_Rem_BivarStatsField.setEnabled(true);
      }
      else {
        xBt_Swp_BivarStatsField.setLabel(
          Idmg.getMsg( 6007));
        xBt_Rem_BivarStatsField.setEnabled(false);
      }
    }           // radio button state set
  }             // buttonState()

  /** Check for valid panel, so that next can be enabled.
  * Checks valid criteria:
  *  If the radio button is Yes, the input fields list is non-empty
  */
  protected void chkOkForNext( ) {

    boolean okForNext = false;

    // Next is allowed with No, or with Yes and at least one input field. The bivariate field is
    // not required.
    if (  ( xRb_ComputeStatsYes.getState() == true) &&
          ( xLs_InputFields.getItemCount() > 0)) {
      okForNext = true;
    }
    else if ( xRb_ComputeStatsNo.getState() == true) {
      okForNext = true;
    }

    if ( okForNext == true) {
      // Panel manager button 0 follows okForNext.
      panelManager.setButtonState(
        0, true);
    }
    else {
      panelManager.setButtonState(
        0, false);
    }
  }

  /** Set panel manager
    * (application level) to which this panel registers.
    *
    * Provides for access to this panel for communication with
    * other panels through PanelManager.
    */
  public void setPanelManager(
      IDMGPanelManager pm) {

    // chkOkForNext uses panelManager, so the first check runs here once it is assigned.
    panelManager = pm;

    chkOkForNext( );
  }

  /** Constructor.
    *
    * Initialize basic-level panel stuff using
    * the args passed in.
    *
    * Create object with panel components.
    */
  IDMGStatUnivariateStatsPanel( IDMGBaseView viewObj) {

    // Keep the view object
    ivViewObj = (IDMGDescQuantSampleSettingsView) viewObj;

    // Construct panel, with all components
    try {
      IDMGResizeLayout idMGResizeLayout1 =
        new IDMGResizeLayout();
      setLayout( idMGResizeLayout1);

      Group1 = new CheckboxGroup();

      // No starts selected, and the load below may switch to Yes.
      xRb_ComputeStatsNo = new Checkbox(
        Idmg.getMsg( 6135),
        Group1,
        true);
      xRb_ComputeStatsNo.setBounds( 0,0,540,26);
      this.add( xRb_ComputeStatsNo);

      xRb_ComputeStatsYes = new Checkbox(
        Idmg.getMsg( 6067),
        Group1,
        false);
      xRb_ComputeStatsYes.setBounds( 0,26,540,26);
      this.add( xRb_ComputeStatsYes);

      borderPanel1 = new IDMGBevelLoweredBorderPanel();
      IDMGResizeLayout idMGResizeLayout2 =
        new IDMGResizeLayout();
      borderPanel1.setLayout( idMGResizeLayout2);
      borderPanel1.setBounds( 0,52,540,348);
      this.add( borderPanel1);

      idMGResizeLayout1.add(
        xRb_ComputeStatsNo, 0,0, 1,.1);
      idMGResizeLayout1.add(
        xRb_ComputeStatsYes, 0,.1, 1,.1);
      idMGResizeLayout1.add(
        borderPanel1, 0,.2, 1,.8);

      xLs_AvailableFields = new IDMGAvailableFieldsList( true);
      borderPanel1.add( xLs_AvailableFields);
      xLs_AvailableFields.setBounds( 0, 50, 230, 300);
      xLs_AvailableFields.setBackground( Color.white);

      borderPanel4 = new IDMGBevelLineBorderPanel();
      borderPanel4.setLayout(
        new BorderLayout(0, 0));
      borderPanel4.setBounds( 0,0,230, 50);
      borderPanel1.add( borderPanel4);

      wrappingLabel2 = new WrappingLabel();
      borderPanel4.add( "Center", wrappingLabel2);
      wrappingLabel2.setText( Idmg.getMsg( 6032));

      xBt_Add_InputFields = new Button( Idmg.getMsg( 6007));
      xBt_Add_InputFields.setBounds(240,40,50,23);
      borderPanel1.add( xBt_Add_InputFields);

      xBt_AddMlt_InputFields = new Button( Idmg.getMsg( 6008));
      xBt_AddMlt_InputFields.setBounds(240,64,50,23);
      borderPanel1.add( xBt_AddMlt_InputFields);

      xBt_Rem_InputFields = new Button( Idmg.getMsg( 6000));
      xBt_Rem_InputFields.setBounds(240,88,50,23);
      borderPanel1.add( xBt_Rem_InputFields);

      xBt_RemMlt_InputFields = new Button( Idmg.getMsg( 6003));
      xBt_RemMlt_InputFields.setBounds(240,112,50,23);
      borderPanel1.add( xBt_RemMlt_InputFields);

      borderPanel2 = new IDMGBevelLineBorderPanel();
      borderPanel2.setLayout(
        new BorderLayout(0, 0));
      borderPanel2.setBounds( 300,0,230,50);
      borderPanel1.add( borderPanel2);

      wrappingLabel1 = new WrappingLabel();
      borderPanel2.add( "Center", wrappingLabel1);
      wrappingLabel1.setText( Idmg.getMsg( 6069));

      borderPanel3 = new IDMGBevelLineBorderPanel();
      borderPanel3.setLayout(new BorderLayout(0, 0));
      borderPanel3.setBounds( 300, 184, 230, 50);
      borderPanel1.add( borderPanel3);

      wrappingLabel3 = new WrappingLabel();
      borderPanel3.add( "Center", wrappingLabel3);
      wrappingLabel3.setText( Idmg.getMsg( 6064));

      xLs_InputFields = new List( 0, true);
      borderPanel1.add( xLs_InputFields);
      xLs_InputFields.setBounds( 300, 50, 230, 135);
      xLs_InputFields.setBackground( Color.white);

      xBt_Swp_BivarStatsField = new Button( Idmg.getMsg( 6007));
      xBt_Swp_BivarStatsField.setBounds(240 ,224 ,50 ,23);
      borderPanel1.add( xBt_Swp_BivarStatsField);

      xBt_Rem_BivarStatsField = new Button( Idmg.getMsg( 6000));
      xBt_Rem_BivarStatsField.setBounds(240,249,50,23);
      borderPanel1.add( xBt_Rem_BivarStatsField);

      xTf_BivarStatField = new TextField();
      xTf_BivarStatField.setBounds(300,234,230,40);
      borderPanel1.add( xTf_BivarStatField);

      xCb_ComputeFtests = new Checkbox( Idmg.getMsg( 6063));
      xCb_ComputeFtests.setBounds(300,300,230,40);
      borderPanel1.add( xCb_ComputeFtests);
      // Default checked: yes.
      xCb_ComputeFtests.setState( true);

      idMGResizeLayout2.add(
        borderPanel4, 0.0, 0.0, 0.5, 0.0);
      idMGResizeLayout2.add(
        xLs_AvailableFields, 0.0, 0.0, 0.5, 1.0);
      idMGResizeLayout2.add(
        borderPanel2, 0.5,0.0, 0.5,0.0);
      idMGResizeLayout2.add(
        xLs_InputFields, 0.5,0.0, 0.5,1.0);
      idMGResizeLayout2.add(
        xBt_Add_InputFields, 0.5,0.0, 0.0,0.0);
      idMGResizeLayout2.add(
        xBt_AddMlt_InputFields, 0.5,0.0, 0.0,0.0);
      idMGResizeLayout2.add(
        xBt_Rem_InputFields, 0.5,0.0, 0.0,0.0);
      idMGResizeLayout2.add(
        xBt_RemMlt_InputFields, 0.5,0.0, 0.0,0.0);
      idMGResizeLayout2.add(
        borderPanel3, 0.5, 1.0, 0.5, 0.0);
      idMGResizeLayout2.add(
        xTf_BivarStatField, 0.5,1.0, 0.5,0.0);
      idMGResizeLayout2.add(
        xBt_Swp_BivarStatsField, 0.5,1.0, 0.0,0.0);
      idMGResizeLayout2.add(
        xBt_Rem_BivarStatsField, 0.5,1.0, 0.0,0.0);
      idMGResizeLayout2.add(
        xCb_ComputeFtests, 0.5,1.0, 0.5,0.0);

    }
    catch (PropertyVetoException pve) {
    }

    // If noapi, there is no model to use to set flags.
    
    if ( !(Idmg.NOAPI)) {
      // Loading runs before any listener is registered below, so none of this panel's handlers run
      // during it.
      getViewData( );
      
      // Set the radio button
      
      if ( ivViewObj.ivStatisticsFields.size() > 0) {
        // This repeats getViewData's Yes check and also forces No when there are no saved
        // statistics fields.
        xRb_ComputeStatsYes.setState( true);
      }
      else {
        xRb_ComputeStatsNo.setState( true);
      }
    }

    // The text field is not editable; it is filled
    // only through the swap and remove buttons.

    xTf_BivarStatField.setEditable( false);

    // Add item listeners to the components that need it;
    // This should catch radio button setting or clearing

    xRb_ComputeStatsNo.addItemListener( this);
    xRb_ComputeStatsYes.addItemListener( this);

    xLs_AvailableFields.addItemListener( this);
    xLs_InputFields.addItemListener( this);

    xBt_Add_InputFields.addActionListener( this);
    xBt_AddMlt_InputFields.addActionListener( this);
    xBt_Rem_InputFields.addActionListener( this);
    xBt_RemMlt_InputFields.addActionListener( this);
    xBt_Swp_BivarStatsField.addActionListener( this);
    xBt_Rem_BivarStatsField.addActionListener( this);
    xTf_BivarStatField.addTextListener( this);
    // An action from the text field matches no branch in actionPerformed. It only marks the panel
    // changed and refreshes the buttons.
    xTf_BivarStatField.addActionListener( this);
  }

  /** Sort flag, true ascending, false otherwise.
    */
  boolean ascending=true;

}

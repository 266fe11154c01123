/*
 * A wizard sub-panel that lets the user choose whether prediction output data is produced and, if
 * so, which data fields are copied to output, along with names for the value, region number and
 * quantile result fields. getViewData fills the widgets from the shared
 * IDMGPredictionSettingsView, and updateViewData writes the widget state back into that same
 * object. Each listener callback first marks the panel manager changed, and most then call
 * buttonState to enable or hide widgets and chkOkForNext to set the panel manager's button 0. The
 * constructor builds the layout and calls getViewData before any listener is registered.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.beans.PropertyVetoException;
import java.util.Enumeration;
import java.util.Observable;
import java.util.Vector;

import symantec.itools.awt.BorderPanel;
import symantec.itools.awt.WrappingLabel;

/**
 * Implements the three AWT listener interfaces itself, so one instance handles events from its
 * radio buttons, both lists, the four move buttons and the text fields.
 */
public class IDMGRBFPredOutputFieldsPanel extends IDMGBaseSubPanel
  implements ItemListener, ActionListener, TextListener  {

  // view object
  public IDMGPredictionSettingsView ivViewObj;
  BorderPanel borderPanel1;
  BorderPanel borderPanel2;
  WrappingLabel xLb_AvailableFields;
  /**
   * Left-hand list of data fields not yet chosen for output; items move between it and
   * xLs_OutputFields by name.
   */
  IDMGAvailableFieldsList xLs_AvailableFields;
  Button xBt_Add_OutputFields;
  BorderPanel borderPanel3;
  WrappingLabel xLb_OutputFields;
  List xLs_OutputFields;
  Button xBt_Rem_OutputFields;
  Button xBt_AddMlt_OutputFields;
  Button xBt_RemMlt_OutputFields;
  Label xLb_ValueField;
  TextField xTf_RegionNbField;
  /**
   * getViewData hides this field and the constructor registers no text listener for it, yet
   * chkOkForNext and validatePanel both require its text to be non-empty.
   */
  TextField xTf_Dunno;
  TextField xTf_ValueField;
  Label  xLb_RegionNbField;
  Label xLb_Dunno;
  Panel radioButtonGroupPanel1;
  Checkbox xRb_OutputDataNo;
  /**
   * Makes xRb_OutputDataNo and xRb_OutputDataOk mutually exclusive, so once getViewData has run
   * exactly one of them reports true from getState.
   */
  CheckboxGroup Group1;
  Checkbox xRb_OutputDataOk;
  TextField xTf_LowerQuantileField;
  TextField xTf_UpperQuantileField;
  Label xLb_LowerQuantileField;
  Label xLb_UpperQuantileField;

  /**
   * Sort direction passed to the available list after each reload; nothing in this class changes
   * it.
   */
  boolean ascending = true;



  /**
   *  getHTMLTextURL -                the URL of the panel information dialog page
   *                                  as a relative pathname.
   *  @return                         relative path name of the web page url.
   */
  public String getHTMLTextURL() {
    return "idmgc00p.htm";
  }

 
  /**
   *  getHTMLHelpURL -        pathname the HTML Help page.
   *  @return                 relative path name of the help file url.
   */
  public String getHTMLHelpURL() {
    return "idmem6cp.htm";
  }

  /**
   *  getHTMLHelpF1URL -      pathname the HTML Help page.
   *  @return                 relative path name of the help file url.
   */
  public String getHTMLHelpF1URL() {
    return "idmvm6cp.htm";
  }

  /**
   *  getGroupBoxLabel -      get the label of the panel
   *  @return                 panel label.
   */
  public String getGroupBoxLabel() {
    // Message 6306 also labels the output fields list in the constructor, so the group box, the
    // tab and that list share one text.
    return Idmg.getMsg(6306);
  }
  
  /**
   *  getTabLabel -           get the label of the panel
   *  @return                 panel label.
   */
  public static String getTabLabel() {
    return Idmg.getMsg(6306);
  }
  
  /**
   *  getTitleText -          get the title text of the panel
   *  @return                 title text.
   */
  public String getTitleText() {
    return Idmg.getMsg(6268);
  } 

  /**
   * Rebuilds every widget from ivViewObj and then calls buttonState; it discards any unsaved
   * widget contents, and it always returns true.
   */
  public boolean getViewData() {

    Vector FieldsVec;
    String sField;
    // useless for RBF but we need it for IDMGDataView.getFieldsNameType()
    Vector FieldTypes_v = null; 

    // The label and text field are hidden again on every reload, so they never become visible
    // through this panel.
    xLb_Dunno.setVisible(false);
    xTf_Dunno.setVisible(false);

    // No is preselected only when all three conditions hold: use mode is not 2, ivOutputData is
    // null, and ivShowOutputDataPanel is false. For example, mode 1 with null output data and the
    // flag false gives No, while mode 1 with output data set gives Ok.
    if (ivViewObj.ivUseMode != 2 &&
        ivViewObj.ivOutputData == null &&
        !ivViewObj.ivShowOutputDataPanel) {
      Group1.setSelectedCheckbox(xRb_OutputDataNo);
      xRb_OutputDataNo.setState(true);
    } else {
      Group1.setSelectedCheckbox(xRb_OutputDataOk);
      xRb_OutputDataOk.setState(true);
    }
    // In use mode 2 output data cannot be turned off, so No is disabled; any other mode re-enables
    // it because the same panel instance can be reloaded after the mode changes.
    if (ivViewObj.ivUseMode == 2){
      Group1.setSelectedCheckbox(xRb_OutputDataOk);
      xRb_OutputDataOk.setState(true);
      xRb_OutputDataNo.setEnabled(false);
    } else {
      xRb_OutputDataNo.setEnabled(true);
    }
    IDMGDataView dataViewObj = null;

    // available fields
    xLs_AvailableFields.removeAll();
    xLs_OutputFields.removeAll();

    FieldsVec = new Vector();
    FieldTypes_v = new Vector();
    // With no data view selected, FieldsVec stays empty and the available list ends up empty.
    if (ivViewObj.ivData != null) {
      IDMGMiningBaseView mbv = Idmg.getCurrentMiningBaseView();
      dataViewObj = mbv.getDataViewObject(ivViewObj.ivData);
      // Fills both vectors in parallel; the type vector is filled only to satisfy this call and is
      // not read afterwards.
      dataViewObj.getFieldsNameType(FieldsVec, FieldTypes_v);
    }
    Enumeration enumModels = FieldsVec.elements();
    xLs_AvailableFields.removeAll();
    while (enumModels.hasMoreElements()) {
      sField = (String) enumModels.nextElement();
      // Blank or whitespace-only names are skipped here and again for output fields, so they never
      // appear in either list.
      if (sField.trim().length() > 0)  {
        xLs_AvailableFields.add(sField);
      }
    } 
    
    // output fields
    enumModels = ivViewObj.ivOutputFields.elements();
    xLs_OutputFields.removeAll();
    while (enumModels.hasMoreElements()) {
      sField = (String)enumModels.nextElement();
      if (sField.trim().length() > 0)  {
        xLs_OutputFields.add(sField);
        // remove from available if existing
        try {
          xLs_AvailableFields.remove(sField);
        } catch (IllegalArgumentException e) {}
      }
    }
    // Sorting runs after the output fields are taken out, so only the remaining available names
    // are ordered.
    xLs_AvailableFields.sort(ascending);

    // value field
    xTf_ValueField.setText(ivViewObj.ivValueField);

    // regionnb field
    xTf_RegionNbField.setText(ivViewObj.ivRegionNbField);


        // The hidden field always receives fixed, non-empty text, so its non-empty check in
        // chkOkForNext and validatePanel is satisfied after every reload.
        xTf_Dunno.setText("What's this? iv?????");
    // quantile fields
    if (ivViewObj.ivComputeQuantiles) {
      xLb_LowerQuantileField.setEnabled(true);
      xLb_UpperQuantileField.setEnabled(true);
      xTf_LowerQuantileField.setEnabled(true);
      xTf_UpperQuantileField.setEnabled(true);
    } else {
          xLb_LowerQuantileField.setEnabled(false);
          xLb_UpperQuantileField.setEnabled(false);
          xTf_LowerQuantileField.setEnabled(false);
          xTf_UpperQuantileField.setEnabled(false);
    }
     xTf_LowerQuantileField.setText(ivViewObj.ivLowerQuantileField);
     xTf_UpperQuantileField.setText(ivViewObj.ivUpperQuantileField);
    // make sure all is updated via the set event processing
    buttonState();

    return true;

  }

  /**
   * Copies widget state into ivViewObj; it always returns true and never writes back the hidden
   * xTf_Dunno text.
   */
  public boolean updateViewData() {

    // A fresh Vector replaces ivOutputFields instead of changing the old one, so when No is
    // selected the stored output field list becomes empty even if the list widget still shows
    // items.
    Vector ovFields = new Vector();
    // output fields
    if (xRb_OutputDataOk.getState()) {
      String sItem [] = xLs_OutputFields.getItems();
      for (int i = 0; i < sItem.length; i++) {
        ovFields.addElement( sItem [i]);
      }
    }
    ivViewObj.ivOutputFields = ovFields;
    // value field
    ivViewObj.ivValueField = xTf_ValueField.getText();
    // regionnb field
    ivViewObj.ivRegionNbField = xTf_RegionNbField.getText();

    // quantile fields
    if (ivViewObj.ivComputeQuantiles) {
      ivViewObj.ivLowerQuantileField = xTf_LowerQuantileField.getText();
      ivViewObj.ivUpperQuantileField = xTf_UpperQuantileField.getText();
    }
    return true;

  }

  /**
   * update -                 update panel contents with view data.
   */
  public void update(Observable o, Object arg)
  {
    // Observer callback that reacts only when arg is an IDMGDataView equal to the panel's current
    // ivData and reports update type 3. All other notifications are ignored, and a reload also
    // resets the text fields to the view object's values.
    if (arg instanceof IDMGDataView) {
      if (ivViewObj.ivData != null) {
        if (((IDMGDataView) arg).equals(ivViewObj.ivData)) {
          // perform the appropriate update based on update Type.
          switch (((IDMGDataView) arg).getUpdateType()){
            case 3:
             {
              getViewData(); // refresh available fields list
              break;
            }
          }
        }
      }
    }
  }


  /**
   * Shows one information dialog for each required field left blank, so up to three dialogs can
   * appear in a row. It returns nothing and blocks no further steps, and it checks nothing when No
   * is selected.
   */
  public void validatePanel() {
    if (xRb_OutputDataOk.getState()) {
      if (xTf_ValueField.getText().trim().length() == 0) {
        // The panel manager is cast to Frame as the dialog owner, so this requires a manager that
        // is also a Frame.
        IDMGException.displayInfoDialog((Frame) panelManager,
          Idmg.getMsg(8323, new Object[]{Idmg.getMsg(8155),
                                       Idmg.getMsg(6484)}), 8323);
      }
      if (xTf_RegionNbField.getText().trim().length() == 0) {
        IDMGException.displayInfoDialog((Frame) panelManager,
          Idmg.getMsg(8323, new Object[]{Idmg.getMsg(8160),
                                       Idmg.getMsg(6484)}), 8323);
      }
      if (xTf_Dunno.getText().trim().length() == 0) {
        IDMGException.displayInfoDialog((Frame) panelManager,
          Idmg.getMsg(8323, new Object[]{Idmg.getMsg(8161),
                                       Idmg.getMsg(6484)}), 8323);
      }
    }
  }

  /**
   *  textValueChanged -  TextListener interface
   */
  public void textValueChanged(TextEvent event) {

    panelManager.setChanged();
    chkOkForNext();
  }


  /**
   *  itemStateChanged -  ItemListener Interface
   *                      Radio Buttons
   *                      CheckBox
   */
  public void  itemStateChanged(ItemEvent event) {

    // Called both for the radio buttons and for selection changes in the two lists. Only a
    // SELECTED event from a radio button updates the view object; list events just refresh button
    // states.
    panelManager.setChanged();
    Object unknownObject = event.getSource();
    if (event.getStateChange() == ItemEvent.SELECTED) {
      if (unknownObject == xRb_OutputDataNo)
        ivViewObj.setOutputData(false);
      if (unknownObject == xRb_OutputDataOk)
        ivViewObj.setOutputData(true);
    }

    buttonState();
    chkOkForNext();
  }


  /**
   *  actionPerformed -  action Listener Interface
   */
  public void actionPerformed(ActionEvent event)  {

    // Each branch moves names between the two lists by value and appends them at the end of the
    // target list, so moved-back fields are not re-sorted into the available list.
    panelManager.setChanged();
    Object source      = event.getSource();
    int pos;
    String s[];
    String sel[] = null;
    int fidx[] = null;
    int lsindex = 0;


    // output fields ------------------------------------------------------
    if ( source == xBt_Add_OutputFields  ) {

      // all the items selected in available field list
      sel = xLs_AvailableFields.getSelectedItems();
      fidx = xLs_AvailableFields.getSelectedIndexes();
      // pos is the target list's size before the move, which is also the index of the first moved
      // item. For example, with 2 output fields and 3 selected available fields, the moved items
      // land at indexes 2, 3 and 4, each is selected, and index 2 is scrolled into view.
      pos = xLs_OutputFields.getItemCount();
      lsindex = pos;
      for(int i=0; i < sel.length; i++) {
        // List.remove(String) removes the first item with that name, so the moved name leaves the
        // source list once and the selection array still names the remaining items.
        xLs_AvailableFields.remove(sel[i]);
        xLs_OutputFields.add(sel[i]);
        // select the item moved to the add pred output fields list
        xLs_OutputFields.select(lsindex);
        lsindex++;
      }
      // make the first output field moved visible
      xLs_OutputFields.makeVisible(pos);
    }

    // Moves every available field, keeping their current order.
    if ( source == xBt_AddMlt_OutputFields  ) {
      // all the items in the available fields list are send
      s = xLs_AvailableFields.getItems();
      pos = xLs_OutputFields.getItemCount();
      for(int i=0; i < s.length; i++) {
        xLs_AvailableFields.remove(s[i]);
        xLs_OutputFields.add(s[i]);
      }
      // make the first output field moved visible
      xLs_OutputFields.makeVisible(pos);
    }

    if ( source == xBt_Rem_OutputFields  ) {
      sel = xLs_OutputFields.getSelectedItems();
      fidx = xLs_OutputFields.getSelectedIndexes();
      // The same index arithmetic as the add branch, in the other direction: removed output fields
      // are appended after the current available items and selected there.
      pos = xLs_AvailableFields.getItemCount();
      lsindex = pos;
      for(int i=0; i < sel.length; i++) {
        xLs_OutputFields.remove(sel[i]);
        xLs_AvailableFields.add(sel[i]);
        // select the item moved to the available list
        xLs_AvailableFields.select(lsindex);
        lsindex++;
      }
      // make the item moved to the available fileds list visible
      xLs_AvailableFields.makeVisible(pos);
    }

    if ( source == xBt_RemMlt_OutputFields  ) {
      // all items in the output field list box are send
      s = xLs_OutputFields.getItems();
      pos = xLs_AvailableFields.getItemCount();
      for(int i=0; i < s.length; i++) {
        xLs_OutputFields.remove(s[i]);
        xLs_AvailableFields.add(s[i]);
      }
      // make the first available field moved visible
      xLs_AvailableFields.makeVisible(pos);
    }


    // Refreshed after any button press because list contents and selections have changed.
    buttonState();
    chkOkForNext();
  }
  


  /**
   * buttonState - Method for checking if all input is present for
   *               event and making necessary changes for next.
   *
   */
  protected void buttonState()  {

    // Derives enable and visible states from the radio choice, the list selections and counts, and
    // ivComputeQuantiles.
    int [] fidx = null;
    int maxitems;

    // With No selected every input is disabled, but the quantile widgets' visibility still follows
    // ivComputeQuantiles so the layout does not change when switching radios.
    if (xRb_OutputDataNo.getState()) {
      xLb_AvailableFields.setEnabled(false);
      xLs_AvailableFields.setEnabled(false);
      xLb_OutputFields.setEnabled(false);
      xLs_OutputFields.setEnabled(false);
      xLb_ValueField.setEnabled(false);
      xTf_ValueField.setEnabled(false);
      xLb_RegionNbField.setEnabled(false);
      xTf_RegionNbField.setEnabled(false);
      xLb_LowerQuantileField.setEnabled(false);
      xTf_LowerQuantileField.setEnabled(false);
      xLb_UpperQuantileField.setEnabled(false);
      xTf_UpperQuantileField.setEnabled(false);
      xLb_Dunno.setEnabled(false);
      xTf_Dunno.setEnabled(false);
      xBt_Add_OutputFields.setEnabled(false);
      xBt_AddMlt_OutputFields.setEnabled(false);
      xBt_Rem_OutputFields.setEnabled(false);
      xBt_RemMlt_OutputFields.setEnabled(false);
      if (ivViewObj.ivComputeQuantiles) {
        xLb_LowerQuantileField.setVisible(true);
        xTf_LowerQuantileField.setVisible(true);
        xLb_UpperQuantileField.setVisible(true);
        xTf_UpperQuantileField.setVisible(true);
      } else {
        xLb_LowerQuantileField.setVisible(false);
        xTf_LowerQuantileField.setVisible(false);
        xLb_UpperQuantileField.setVisible(false);
        xTf_UpperQuantileField.setVisible(false);
      }
    } else {      // only enable for stuff we need
      xLb_AvailableFields.setEnabled(true);
      xLs_AvailableFields.setEnabled(true);
      xLb_OutputFields.setEnabled(true);
      xLs_OutputFields.setEnabled(true);
      xLb_ValueField.setEnabled(true);
      xTf_ValueField.setEnabled(true);
      xLb_RegionNbField.setEnabled(true);
      xTf_RegionNbField.setEnabled(true);
      // These enables are immediately overridden by the ivComputeQuantiles branch further down.
      xLb_LowerQuantileField.setEnabled(true);
      xTf_LowerQuantileField.setEnabled(true);
      xLb_UpperQuantileField.setEnabled(true);
      xTf_UpperQuantileField.setEnabled(true);

      // Add needs at least one selected available field, while Add all needs only a non-empty
      // list. For example, 5 available fields with none selected enables Add all but not Add.
      fidx = xLs_AvailableFields.getSelectedIndexes();
      maxitems = xLs_AvailableFields.getItemCount();
      if ( fidx.length > 0 ) {
        xBt_Add_OutputFields.setEnabled(true);
      } else {
        xBt_Add_OutputFields.setEnabled(false);
      }
      if ( maxitems  > 0 ) {
        xBt_AddMlt_OutputFields.setEnabled(true);
      } else {
        xBt_AddMlt_OutputFields.setEnabled(false);
      }

      fidx = xLs_OutputFields.getSelectedIndexes();
      maxitems = xLs_OutputFields.getItemCount();
      if ( fidx.length > 0 ) {
        xBt_Rem_OutputFields.setEnabled(true);
      } else {
        xBt_Rem_OutputFields.setEnabled(false);
      }    
      if ( maxitems  > 0 ) {
        xBt_RemMlt_OutputFields.setEnabled(true);
      } else {
        xBt_RemMlt_OutputFields.setEnabled(false);
      }
      // When quantiles are not computed, the quantile widgets are both disabled and hidden.
      if (ivViewObj.ivComputeQuantiles) {
        xLb_LowerQuantileField.setEnabled(true);
        xLb_LowerQuantileField.setVisible(true);
        xTf_LowerQuantileField.setEnabled(true);
        xTf_LowerQuantileField.setVisible(true);
        xLb_UpperQuantileField.setEnabled(true);
        xLb_UpperQuantileField.setVisible(true);
        xTf_UpperQuantileField.setEnabled(true);
        xTf_UpperQuantileField.setVisible(true);
      } else {
        xLb_LowerQuantileField.setEnabled(false);
        xLb_LowerQuantileField.setVisible(false);
        xTf_LowerQuantileField.setEnabled(false);
        xTf_LowerQuantileField.setVisible(false);
        xLb_UpperQuantileField.setEnabled(false);
        xLb_UpperQuantileField.setVisible(false);
        xTf_UpperQuantileField.setEnabled(false);
        xTf_UpperQuantileField.setVisible(false);
      }
    }
  }

  
  /**
   * chkOkForNext - check if all fields have values
   *                for Next button.
   *
   */
  protected void chkOkForNext() {

    // Button 0 is always enabled when no output data is requested. Otherwise the value, region
    // number and xTf_Dunno texts must all be non-blank after trimming; the quantile fields are not
    // required.
    if (xRb_OutputDataNo.getState()) {
      panelManager.setButtonState(0, true);
    } else if (xRb_OutputDataOk.getState()) {
      if (
        (xTf_ValueField.getText().trim().length() > 0) &&
        (xTf_RegionNbField.getText().trim().length() > 0) &&
        (xTf_Dunno.getText().trim().length() > 0)
      ) {
        panelManager.setButtonState(0, true); 
      } else {
        panelManager.setButtonState(0, false);
      }
    }
  }
  

  /**
   * setPanelManager       set the panel manager for panel.
   */
  public void setPanelManager (IDMGPanelManager paneManagerObject) {
    // Re-evaluates button 0 at once so the newly assigned manager reflects the current field
    // contents.
    this.panelManager = paneManagerObject;
    chkOkForNext();
  } 


  /**
   *  Constructor
   */
  IDMGRBFPredOutputFieldsPanel(IDMGBaseView viewObj) {
 
    // The cast requires the caller to pass an IDMGPredictionSettingsView; any other IDMGBaseView
    // fails here with ClassCastException.
    ivViewObj = (IDMGPredictionSettingsView) viewObj;

    setLayout(new BorderLayout( 0, 0));

    // The BorderPanel padding and bevel setters can throw PropertyVetoException; it is caught and
    // ignored, which would leave the remaining layout steps in the block unrun.
    try {
      IDMGResizeLayout borderPanel1Layout;
      {
      {
        borderPanel1 = new BorderPanel();
        borderPanel1Layout = new IDMGResizeLayout();
        borderPanel1.setLayout(borderPanel1Layout);
        add("Center", borderPanel1);
        // These bounds give the initial absolute positions; the borderPanel1Layout registrations
        // at the end of the try block pair each child with four factors for IDMGResizeLayout.
        borderPanel1.setBounds(0, 50, 540, 350);
        borderPanel1.setPaddingTop(0);
        borderPanel1.setPaddingBottom(0);
        borderPanel1.setPaddingLeft(0);
        borderPanel1.setPaddingRight(0);
        borderPanel1.setBevelStyle(0);
        {
          borderPanel2 = new BorderPanel();
          borderPanel2.setLayout(new BorderLayout(0, 0));
          borderPanel1.add(borderPanel2);
          borderPanel2.setBounds(0, 0, 230, 40);
          borderPanel2.setPaddingTop(0);
          borderPanel2.setPaddingBottom(0);
          borderPanel2.setPaddingLeft(0);
          borderPanel2.setPaddingRight(0);
          {
            xLb_AvailableFields = new WrappingLabel(Idmg.getMsg(6032));
            borderPanel2.add("Center", xLb_AvailableFields);
          }
        }
        {
          xLs_AvailableFields = new IDMGAvailableFieldsList(true);
          xLs_AvailableFields.setBackground(Color.white);
          borderPanel1.add(xLs_AvailableFields);
          xLs_AvailableFields.setBounds(0, 40, 230, 130);
      
        }
        {
          xBt_Add_OutputFields = new Button(Idmg.getMsg(6007));
          borderPanel1.add(xBt_Add_OutputFields);
          xBt_Add_OutputFields.setBounds(240, 45, 50, 26);
        }
        {
          xBt_AddMlt_OutputFields = new Button(Idmg.getMsg(6008));
          borderPanel1.add(xBt_AddMlt_OutputFields);
          xBt_AddMlt_OutputFields.setBounds(240, 71, 50, 26);
        }
        {
          xBt_Rem_OutputFields = new Button(Idmg.getMsg(6000));
          borderPanel1.add(xBt_Rem_OutputFields);
          xBt_Rem_OutputFields.setBounds(240, 98, 50, 26);
        }
        {
          xBt_RemMlt_OutputFields = new Button(Idmg.getMsg(6003));
          borderPanel1.add(xBt_RemMlt_OutputFields);
          xBt_RemMlt_OutputFields.setBounds(240, 124, 50, 26);
        }
        {
          borderPanel3 = new BorderPanel();
          borderPanel3.setLayout(new BorderLayout(0, 0));
          borderPanel1.add(borderPanel3);
          borderPanel3.setBounds(295, 0, 230, 40);
          borderPanel3.setPaddingTop(0);
          borderPanel3.setPaddingBottom(0);
          borderPanel3.setPaddingLeft(0);
          borderPanel3.setPaddingRight(0);
          {
            xLb_OutputFields = new WrappingLabel(Idmg.getMsg(6306));
            borderPanel3.add("Center", xLb_OutputFields);
          }
        }
        {
          // Multiple-selection mode lets several output fields be selected and removed together; a
          // row count of 0 makes AWT use its default of four visible rows.
          xLs_OutputFields = new List(0, true);
          borderPanel1.add(xLs_OutputFields);
          xLs_OutputFields.setBounds(295, 40, 230, 130);
          xLs_OutputFields.setBackground(Color.white);
        }
        {
          xLb_ValueField = new Label(Idmg.getMsg(8155), Label.RIGHT);
          borderPanel1.add(xLb_ValueField);
          xLb_ValueField.setBounds(0, 185, 280, 26);
        }
        {
          xTf_ValueField = new TextField();
          borderPanel1.add(xTf_ValueField);
          xTf_ValueField.setBounds(295, 185, 230, 30);
        }
        {
          xLb_RegionNbField = new Label(Idmg.getMsg(8160), Label.RIGHT);
          borderPanel1.add(xLb_RegionNbField);
          xLb_RegionNbField.setBounds(0, 215, 280, 26);
        }
        {
          xTf_RegionNbField = new TextField();
          borderPanel1.add(xTf_RegionNbField);
          xTf_RegionNbField.setBounds(295, 215, 230, 30);
        }
        {
          xLb_Dunno = new Label(Idmg.getMsg(8161), Label.RIGHT);
          borderPanel1.add(xLb_Dunno);
          // Placed below the two quantile rows at 245 and 275, so it is the last row of the panel.
          xLb_Dunno.setBounds(0, 305, 280, 26);
        }
        {
          xTf_Dunno = new TextField();
          borderPanel1.add(xTf_Dunno);
          xTf_Dunno.setBounds(295, 305, 230, 30);
        }
        {
          xLb_LowerQuantileField = new Label(Idmg.getMsg(8156), Label.RIGHT);
          borderPanel1.add(xLb_LowerQuantileField);
          xLb_LowerQuantileField.setBounds(0, 245, 280, 26);
        }
        {
          xTf_LowerQuantileField = new TextField();
          borderPanel1.add(xTf_LowerQuantileField);
          xTf_LowerQuantileField.setBounds(295, 245, 230, 30);
        }
        {
          xLb_UpperQuantileField = new Label(Idmg.getMsg(8157), Label.RIGHT);
          borderPanel1.add(xLb_UpperQuantileField);
          xLb_UpperQuantileField.setBounds(0, 275, 280, 26);
        }
        {
          xTf_UpperQuantileField = new TextField();
          borderPanel1.add(xTf_UpperQuantileField);
          xTf_UpperQuantileField.setBounds(295, 275, 230, 30);
        }
      }
          // ---------- get labels and radio buttons -----------------------
      radioButtonGroupPanel1 = new Panel();
      // Two grid rows in the North area hold the two radio buttons above the field lists.
      radioButtonGroupPanel1.setLayout( new GridLayout(2, 1, 5, 5) );
      add("North", radioButtonGroupPanel1);
      radioButtonGroupPanel1.setBounds(0, 0, 540, 50);
     {
        Group1 = new CheckboxGroup();
        // No starts selected; getViewData may change this right after construction.
        xRb_OutputDataNo = new Checkbox(Idmg.getMsg(6138), Group1, true);
        radioButtonGroupPanel1.add(xRb_OutputDataNo);
        xRb_OutputDataNo.setBounds(0, 0, 540, 23);
      }
      {
        xRb_OutputDataOk = new Checkbox(Idmg.getMsg(6484), Group1, false);
        radioButtonGroupPanel1.add(xRb_OutputDataOk);
        xRb_OutputDataOk.setBounds(0, 25, 540, 23);
      }
    }
    // Children in the left column get a first factor of 0.0, those in the right column 0.5, and
    // the move buttons 0.5 with zero in the other three.
    borderPanel1Layout.add( borderPanel2, 0.0, 0.0, 0.5, 0.0 );
    borderPanel1Layout.add( xLs_AvailableFields, 0.0, 0.0, 0.5, 1.0 );
    borderPanel1Layout.add( borderPanel3, 0.5, 0.0, 0.5, 0.0 );
    borderPanel1Layout.add( xLs_OutputFields, 0.5, 0.0, 0.5, 1.0 );
    borderPanel1Layout.add( xBt_Add_OutputFields, 0.5, 0.0, 0.0, 0.0 );
    borderPanel1Layout.add( xBt_Rem_OutputFields, 0.5, 0.0, 0.0, 0.0 );
    borderPanel1Layout.add( xBt_AddMlt_OutputFields, 0.5, 0.0, 0.0, 0.0 );
    borderPanel1Layout.add( xBt_RemMlt_OutputFields, 0.5, 0.0, 0.0, 0.0 );
    borderPanel1Layout.add( xLb_ValueField, 0.0, 1.0, 0.5, 0.0 );
    borderPanel1Layout.add( xTf_ValueField, 0.5, 1.0, 0.5, 0.0 );
    borderPanel1Layout.add( xLb_RegionNbField, 0.0, 1.0, 0.5, 0.0 );
    borderPanel1Layout.add( xTf_RegionNbField, 0.5, 1.0, 0.5, 0.0 );
    borderPanel1Layout.add( xLb_LowerQuantileField, 0.0, 1.0, 0.5, 0.0 );
    borderPanel1Layout.add( xTf_LowerQuantileField, 0.5, 1.0, 0.5, 0.0 );
    borderPanel1Layout.add( xLb_UpperQuantileField, 0.0, 1.0, 0.5, 0.0 );
    borderPanel1Layout.add( xTf_UpperQuantileField, 0.5, 1.0, 0.5, 0.0 );
    borderPanel1Layout.add( xLb_Dunno, 0.0, 1.0, 0.5, 0.0 );
    borderPanel1Layout.add( xTf_Dunno, 0.5, 1.0, 0.5, 0.0 );
    }
    catch (PropertyVetoException e) {
    }

    // When Idmg.NOAPI is set the widgets keep their constructor defaults until getViewData is
    // called later.
    if (!Idmg.NOAPI) {
      getViewData();  // call the GUI dialog initialization code
    }

    // set event handler
    xRb_OutputDataNo.addItemListener(this);
    xRb_OutputDataOk.addItemListener(this);
    xLs_AvailableFields.addItemListener(this);
    xLs_OutputFields.addItemListener(this);
    xBt_Add_OutputFields.addActionListener(this);
    xBt_AddMlt_OutputFields.addActionListener(this);
    xBt_Rem_OutputFields.addActionListener(this);
    xBt_RemMlt_OutputFields.addActionListener(this);
    xTf_ValueField.addTextListener(this);
    xTf_RegionNbField.addTextListener(this);
    xTf_LowerQuantileField.addTextListener(this);
    xTf_UpperQuantileField.addTextListener(this);

  }
}

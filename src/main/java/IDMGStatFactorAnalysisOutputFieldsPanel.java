/*
 * Lets the user choose whether the factor analysis writes output, which input fields are carried
 * into that output, and what prefix the factor fields get. getViewData copies the shared view
 * object's state into a yes/no radio pair, an available-fields list, an output-fields list and a
 * prefix text field. updateViewData writes those choices back to the view object. Every radio,
 * list, button and text event marks the panel manager as changed, then calls buttonState to enable
 * the matching controls and chkOkForNext to set button 0 of the manager. The constructor builds
 * the widgets, loads the data and only then registers the listeners.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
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
import java.util.Vector;

import symantec.itools.awt.BorderPanel;
import symantec.itools.awt.WrappingLabel;

public class IDMGStatFactorAnalysisOutputFieldsPanel extends IDMGBaseSubPanel
	                       implements ItemListener, ActionListener, TextListener
{

  /**
   * Shared model for this panel: getViewData reads it, updateViewData and itemStateChanged write
   * to it. The constructor sets it by cast, so it is never null after construction.
   */
  public IDMGStatFactorAnalysisView ivViewObj = null;

  Checkbox xRb_CreateOutputNo;
  /**
   * Makes the No and Yes radios mutually exclusive, so buttonState and chkOkForNext normally see
   * exactly one of them checked.
   */
  CheckboxGroup Group1;
  Checkbox xRb_CreateOutputYes;
  BorderPanel borderPanel1;
  Button xBt_Add_OutputFields;
  Button xBt_AddMlt_OutputFields;
  /**
   * Holds the data fields not yet chosen. The add and remove buttons move names between this list
   * and xLs_OutputFields.
   */
  IDMGAvailableFieldsList xLs_AvailableFields;
  /**
   * Prefix for the factor fields; it is copied to and from ivFactorFieldPrefix.
   */
  TextField textField1;
  BorderPanel borderPanel4;
  WrappingLabel wrappingLabel2;
  Button xBt_Rem_OutputFields;
  Button xBt_RemMlt_OutputFields;
  java.awt.List xLs_OutputFields;
  BorderPanel borderPanel2;
  WrappingLabel wrappingLabel1;
  Label label1;


  public String getGroupBoxLabel() {
    return Idmg.getMsg(6305);
  }

  public static String getTabLabel() {
    return Idmg.getMsg (6305);
  }

  public String getHTMLTextURL() {
    return new String ("idmgc00p.htm");
  }

  public String getHTMLHelpURL() {
    return new String ("idmea03o.htm");
  }

  public String getHTMLHelpF1URL() {
    return new String ("idmvc00o.htm");
  }

  public String getTitleText() {
    return Idmg.getMsg (6404);
  }

  /**
   * Picks No only when the use mode is not 2, there is no output data object and the view does not
   * ask to show the output data panel; every other case picks Yes. The list contents are rebuilt
   * from scratch each time.
   */
  public boolean getViewData() {
    if (ivViewObj.ivUseMode != 2
         && ivViewObj.ivOutputData == null && !ivViewObj.ivShowOutputDataPanel) {
      {
        Group1.setSelectedCheckbox(xRb_CreateOutputNo);
      }
      xRb_CreateOutputNo.setState(true);
    }
    else {
      {
        Group1.setSelectedCheckbox(xRb_CreateOutputYes);
      }
      xRb_CreateOutputYes.setState(true);
    }

    // in use mode 2 output is mandatory
    if (ivViewObj.ivUseMode == 2) {
      {
        Group1.setSelectedCheckbox(xRb_CreateOutputYes);
      }
      xRb_CreateOutputYes.setState(true);
      xRb_CreateOutputNo.setEnabled(false);
    }
    else {
      xRb_CreateOutputNo.setEnabled(true);
    }

    IDMGDataView dataviewobj = null;
    // Both lists are cleared so that repeated calls do not duplicate entries.
    xLs_AvailableFields.removeAll();
    xLs_OutputFields.removeAll();

    Vector availableFieldsVector  = new Vector();
    Vector availableFieldsTypeVector = new Vector ();

    // Without input data the available list stays empty. The type vector is filled by the call,
    // but only the names are shown here.
    if (ivViewObj.ivData != null)
    {
      dataviewobj = 
         (Idmg.getCurrentMiningBaseView()).getDataViewObject(ivViewObj.ivData);
      dataviewobj.getFieldsNameType (availableFieldsVector,
                                     availableFieldsTypeVector);
    }

    Enumeration enumeration = availableFieldsVector.elements();
    String templabel = null;
    while (enumeration.hasMoreElements())
    {
      templabel = (String) enumeration.nextElement();
      // Blank or whitespace-only names are never listed.
      if (templabel.trim().length() > 0) {
        xLs_AvailableFields.add(templabel);
      }
    }

    // Requires ivOutputFields to be non-null. Each saved output field is moved out of the
    // available list; java.awt.List.remove throws IllegalArgumentException for a name it lacks, so
    // a saved field no longer in the data still appears in the output list.
    enumeration = ivViewObj.ivOutputFields.elements();
    while (enumeration.hasMoreElements())
    {
      templabel = (String) enumeration.nextElement ();
      if (templabel.trim().length() > 0)
      {
      	xLs_OutputFields.add(templabel);
      	try
      	{
      	  xLs_AvailableFields.remove(templabel);
      	}
      	catch(IllegalArgumentException iae)
      	{
      	  // do nothing
      	}
      	
      }
    }
    // Sorts only the available list, using the ascending field, which the field initializer has
    // already set to true before the constructor calls this method.
    xLs_AvailableFields.sort(ascending);
    textField1.setText(ivViewObj.ivFactorFieldPrefix);
    // Runs last so that the enabled state reflects the freshly loaded lists and radio choice.
    buttonState();

    return true;
  }

  /**
   * Always replaces ivOutputFields with a new vector, so choosing No saves an empty list and
   * discards the old selection. The prefix is saved whichever radio is checked.
   */
  public boolean updateViewData()
  {
    int i;
    String outputFieldsArray[];

    ivViewObj.ivOutputFields = new Vector();


    if (xRb_CreateOutputYes.getState ())
    {
      outputFieldsArray = xLs_OutputFields.getItems();
      for (i = 0; i < outputFieldsArray.length; i++)
      {
        ivViewObj.ivOutputFields.addElement(outputFieldsArray[i]);
      }
    }

    ivViewObj.ivFactorFieldPrefix = textField1.getText();
    return true;
  }

  /**
   * Only informs the user, through an info dialog, when Yes has a blank prefix; nothing here stops
   * the panel from moving on. The cast needs panelManager to be a Frame.
   */
  public void validatePanel()
  {
    if (xRb_CreateOutputYes.getState() &&
        textField1.getText().trim().length() <= 0)
    {
      IDMGException.displayInfoDialog((Frame)panelManager,
                              Idmg.getMsg(8322,
                              new Object[]{Idmg.getMsg(6151)}),
                              8322);

    }
  }

  /**
   * Each keystroke marks the panel as changed and rechecks the prefix rule in chkOkForNext.
   */
  public void textValueChanged(TextEvent e)
  {
    panelManager.setChanged();
    chkOkForNext();
  }

  /**
   * Also receives selection events from both lists; those only affect which buttons buttonState
   * enables. Only SELECTED radio events are pushed to the view through setOutputData, so
   * deselection events change nothing there.
   */
  public void itemStateChanged(ItemEvent e) {
    panelManager.setChanged();
    Object obj = e.getSource();


    if (e.getStateChange() == ItemEvent.SELECTED)
    {
      if (obj == xRb_CreateOutputNo)
      {
        ivViewObj.setOutputData(false);
      }
      if (obj == xRb_CreateOutputYes)
      {
        ivViewObj.setOutputData(true);
      }
    }
    buttonState();
    chkOkForNext();
  }

  public void actionPerformed(ActionEvent e) {

    Object obj = e.getSource ();

    String availableFieldsArray[] = null;
    String outputFieldsArray[] = null;

    int selectFromIndexCount = 0;
    int selectToIndexCount = 0;

    panelManager.setChanged();

    // Moves the selected available fields to the end of the output list and selects them. For
    // example, with 3 output items and 2 chosen, they land at indices 3 and 4, both selected, and
    // the list scrolls to index 3. Earlier selections in the multi-select output list remain.
    if (obj == xBt_Add_OutputFields) {
      availableFieldsArray = xLs_AvailableFields.getSelectedItems();
      xLs_AvailableFields.getSelectedIndexes();
      selectToIndexCount = xLs_OutputFields.getItemCount();
      selectFromIndexCount = selectToIndexCount;
      for (int i = 0; i < availableFieldsArray.length; i++)
      {
        // remove(String) removes the first item with that name.
        xLs_AvailableFields.remove(availableFieldsArray[i]);
        xLs_OutputFields.add(availableFieldsArray[i]);
        xLs_OutputFields.select (selectFromIndexCount);
        selectFromIndexCount++;
      }
      xLs_OutputFields.makeVisible(selectToIndexCount);
    }
    else if (obj == xBt_AddMlt_OutputFields) {
      // Moves every available field without selecting them, then scrolls to the first moved item.
      availableFieldsArray = xLs_AvailableFields.getItems();
      selectFromIndexCount = xLs_OutputFields.getItemCount ();
      for (int i = 0 ; i < availableFieldsArray.length; i++)
      {
        xLs_AvailableFields.remove(availableFieldsArray[i]);
        xLs_OutputFields.add(availableFieldsArray[i]);
      }
      xLs_OutputFields.makeVisible(selectFromIndexCount);
    }
    else if (obj == xBt_Rem_OutputFields)
    {
      // Mirrors the add case: the returned fields are appended to the end of the available list
      // and selected. They are not re-sorted until getViewData runs again.
      outputFieldsArray = xLs_OutputFields.getSelectedItems();
      xLs_OutputFields.getSelectedIndexes();
      selectToIndexCount = xLs_AvailableFields.getItemCount();
      selectFromIndexCount = selectToIndexCount;
      for (int i = 0; i < outputFieldsArray.length; i++)
      {
        xLs_OutputFields.remove(outputFieldsArray[i]);
        xLs_AvailableFields.add(outputFieldsArray[i]);
        xLs_AvailableFields.select (selectFromIndexCount);
        selectFromIndexCount++;
      }
      xLs_AvailableFields.makeVisible(selectToIndexCount);
    }
    else if (obj == xBt_RemMlt_OutputFields)
    {
      // Moves all output fields back, then scrolls to where they start in the available list.
      outputFieldsArray = xLs_OutputFields.getItems();
      selectFromIndexCount = xLs_AvailableFields.getItemCount();
      for (int i = 0 ; i < outputFieldsArray.length; i++)
      {
        xLs_OutputFields.remove(outputFieldsArray[i]);
        xLs_AvailableFields.add(outputFieldsArray[i]);
      }
      xLs_AvailableFields.makeVisible(selectFromIndexCount);
    }
    buttonState();
    chkOkForNext();
  }

  /**
   * With No checked, every list, label, button and the prefix field are disabled. With Yes
   * checked, the lists and prefix are enabled, Add needs at least one selected available item, Add
   * all needs a non-empty available list, and Remove and Remove all follow the same rules on the
   * output list.
   */
  protected void  buttonState()
  {
    if (xRb_CreateOutputNo.getState())
    {
      wrappingLabel1.setEnabled(false);
      wrappingLabel2.setEnabled(false);
      xLs_AvailableFields.setEnabled(false);
      xLs_OutputFields.setEnabled(false);
      xBt_Add_OutputFields.setEnabled(false);
      xBt_AddMlt_OutputFields.setEnabled(false);
      xBt_Rem_OutputFields.setEnabled(false);
      xBt_RemMlt_OutputFields.setEnabled(false);
      label1.setEnabled(false);
      textField1.setEnabled(false);
    }
    else if (xRb_CreateOutputYes.getState())
    {
      wrappingLabel1.setEnabled(true);
      wrappingLabel2.setEnabled(true);
      xLs_AvailableFields.setEnabled(true);
      xLs_OutputFields.setEnabled(true);
      label1.setEnabled(true);
      textField1.setEnabled(true);

      int totalItems;
      int[] selectedIndexes;

      selectedIndexes = xLs_AvailableFields.getSelectedIndexes();
      totalItems = xLs_AvailableFields.getItemCount();

      if (selectedIndexes.length == 0)
      {
        xBt_Add_OutputFields.setEnabled(false);
      }
      if (selectedIndexes.length == 1)
      {
        xBt_Add_OutputFields.setEnabled(true);
      }
      if (selectedIndexes.length > 1)
      {
        xBt_Add_OutputFields.setEnabled(true);
      }

      if (totalItems > 0)
      {
        xBt_AddMlt_OutputFields.setEnabled(true);
      }
      else
      {
        xBt_AddMlt_OutputFields.setEnabled(false);
      }

      selectedIndexes = xLs_OutputFields.getSelectedIndexes();
      totalItems = xLs_OutputFields.getItemCount();

      if (selectedIndexes.length > 0)
      {
        xBt_Rem_OutputFields.setEnabled(true);
      }
      else
      {
        xBt_Rem_OutputFields.setEnabled(false);
      }

      if (totalItems > 0)
      {
        xBt_RemMlt_OutputFields.setEnabled(true);
      }
      else
      {
        xBt_RemMlt_OutputFields.setEnabled(false);
      }
    }
  }

  /**
   * Button 0 is enabled when No is checked, or when Yes is checked and the prefix is non-blank
   * after trimming. For example, Yes with a prefix of three spaces trims to length 0, so the
   * button is disabled.
   */
  protected void chkOkForNext ()
  {
    boolean buttonValue = false;
    if (xRb_CreateOutputYes.getState() && textField1.getText().trim().length() > 0)
    {
      buttonValue = true;
    }
    else if(xRb_CreateOutputNo.getState())
    {
      buttonValue = true;
    }

    panelManager.setButtonState(0, buttonValue);
  }

  /**
   * Applies the current Next rule to the newly attached manager straight away.
   */
  public void setPanelManager(IDMGPanelManager panel)
  {
    panelManager = panel;
    chkOkForNext();
  }

  /**
   * The cast throws ClassCastException unless mdlObj is a factor analysis view. The setBounds
   * values give the design-time positions inside borderPanel1, whose IDMGResizeLayout receives the
   * resize weights added at the end.
   */
  IDMGStatFactorAnalysisOutputFieldsPanel(IDMGBaseView mdlObj)
  {
    ivViewObj = (IDMGStatFactorAnalysisView)  mdlObj;

    try
    {
      setLayout(new BorderLayout());
      Panel checkboxPanel = new Panel();
      checkboxPanel.setBounds(0, 0, 540, 50);
      checkboxPanel.setLayout(new GridLayout (2, 1));
      add("North", checkboxPanel);
      Group1=new CheckboxGroup();
      xRb_CreateOutputNo = new Checkbox(Idmg.getMsg(6139), Group1, true);
      xRb_CreateOutputNo.setBounds(0, 0, 540, 23);
      checkboxPanel.add(xRb_CreateOutputNo);

      xRb_CreateOutputYes = new Checkbox(Idmg.getMsg(6092), Group1, false);
      xRb_CreateOutputYes.setBounds(0, 25, 540, 23);
      checkboxPanel.add (xRb_CreateOutputYes);

      borderPanel1 = new BorderPanel();
      IDMGResizeLayout borderPanel1Layout = new IDMGResizeLayout();
      borderPanel1.setLayout(borderPanel1Layout);
      borderPanel1.setBounds(0, 50, 540, 350);
      borderPanel1.setPadding(0, 0, 0, 0);
      borderPanel1.setIPadSides(1);
      borderPanel1.setBevelStyle(0);
      add("Center", borderPanel1);

      xLs_AvailableFields = new IDMGAvailableFieldsList(true);
      borderPanel1.add (xLs_AvailableFields);
      xLs_AvailableFields.setBounds(0, 40, 230, 145);
      xLs_AvailableFields.setBackground(new Color(16777215));

      xBt_Add_OutputFields = new Button(Idmg.getMsg(6007));
      xBt_Add_OutputFields.setBounds(240, 40, 50, 23);
      borderPanel1.add (xBt_Add_OutputFields);

      xBt_AddMlt_OutputFields = new Button(Idmg.getMsg(6008));
      xBt_AddMlt_OutputFields.setBounds(240, 64, 50, 23);
      borderPanel1.add(xBt_AddMlt_OutputFields);

      borderPanel4 = new BorderPanel();
      borderPanel4.setLayout(new BorderLayout(0, 0));

      borderPanel4.setBounds(0, 0, 233, 40);
      borderPanel1.add(borderPanel4);
      borderPanel4.setPadding(0, 0, 0, 0);

      wrappingLabel2 = new WrappingLabel();
      borderPanel4.add("Center", wrappingLabel2);

      wrappingLabel2.setText(Idmg.getMsg(6032));
      xBt_Rem_OutputFields = new Button(Idmg.getMsg(6000));
      xBt_Rem_OutputFields.setBounds(240, 88, 50, 23);
      borderPanel1.add(xBt_Rem_OutputFields);

      xBt_RemMlt_OutputFields = new Button(Idmg.getMsg(6003));
      xBt_RemMlt_OutputFields.setBounds(240, 112, 50, 23);
      borderPanel1.add(xBt_RemMlt_OutputFields);

      // Multiple selection is allowed; a row count of 0 makes AWT use its default number of
      // visible rows.
      xLs_OutputFields = new java.awt.List(0, true);
      borderPanel1.add(xLs_OutputFields);

      xLs_OutputFields.setBounds(300, 40, 230, 145);
      xLs_OutputFields.setBackground(new Color(16777215));

      borderPanel2 = new BorderPanel();
      borderPanel2.setLayout (new BorderLayout(0, 0));
      borderPanel2.setBounds(300, 0, 233, 40);
      borderPanel1.add(borderPanel2);
      borderPanel2.setPadding(0, 0, 0, 0);

      wrappingLabel1 = new WrappingLabel();
      borderPanel2.add ("Center", wrappingLabel1);
      wrappingLabel1.setText(Idmg.getMsg(6306));

      label1 = new Label(Idmg.getMsg(6151), Label.RIGHT);
      label1.setBounds(0, 196, 330, 21);
      borderPanel1.add(label1);

      textField1 = new TextField();
      textField1.setBounds(335, 196, 195, 30);
      borderPanel1.add(textField1);

      borderPanel1Layout.add(borderPanel4, 0.0f, 0.0f, 0.5f, 0.0f);
      borderPanel1Layout.add(xLs_AvailableFields, 0.0f, 0.0f, 0.5f, 1.0f);
      borderPanel1Layout.add(borderPanel2, 0.5f, 0.0f, 0.5f, 0.0f);
      borderPanel1Layout.add(xLs_OutputFields, 0.5f, 0.0f, 0.5f, 1.f);
      borderPanel1Layout.add(xBt_Add_OutputFields, 0.5f, 0.0f, 0.0f, 0.0f);
      borderPanel1Layout.add(xBt_AddMlt_OutputFields, 0.5f, 0.0f, 0.0f, 0.0f);
      borderPanel1Layout.add(xBt_Rem_OutputFields, 0.5f, 0.0f, 0.0f, 0.0f);
      borderPanel1Layout.add(xBt_RemMlt_OutputFields, 0.5f, 0.0f, 0.0f, 0.0f);
      borderPanel1Layout.add(label1, 0.0f, 1.0f, 0.5f, 0.0f);
      borderPanel1Layout.add(textField1, 0.5f, 1.0f, 0.5f, 0.0f);
    }
    catch (PropertyVetoException pve) { }

    // Data is loaded before the listeners are attached, so the radio, list and text state it sets
    // during loading does not reach the event handlers.
    getViewData();

    xRb_CreateOutputNo.addItemListener(this);
    xRb_CreateOutputYes.addItemListener(this);
    xLs_AvailableFields.addItemListener(this);
    xLs_OutputFields.addItemListener(this);
    xBt_Add_OutputFields.addActionListener(this);
    xBt_AddMlt_OutputFields.addActionListener(this);
    xBt_Rem_OutputFields.addActionListener(this);
    xBt_RemMlt_OutputFields.addActionListener(this);
    textField1.addTextListener(this);
  }
  /**
   * Sort order flag passed to the available list's sort call in getViewData.
   */
  boolean ascending = true; 
}

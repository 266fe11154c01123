/*
 * Builds an AWT panel for prediction settings with three mutually exclusive use modes, shown as
 * radio buttons. Train mode enables six numeric spinners. The other two modes each enable a list
 * of stored results to pick from. The constructor lays out the widgets, loads them from the view
 * object through getViewData unless Idmg.NOAPI is set, and only then registers itself as item and
 * text listener. Each later edit marks panelManager as changed, recomputes which widgets are
 * enabled (buttonState) and gates button 0 (chkOkForNext). updateViewData copies the widget state
 * back into ivViewObj, and update reloads both result lists when the observable reports a result
 * view.
 */
import java.awt.BorderLayout;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.beans.PropertyVetoException;
import java.util.Observable;
import java.util.Vector;

import symantec.itools.awt.BorderPanel;

public class IDMGPredModeParamsPanel extends IDMGBaseSubPanel 
  implements ItemListener, TextListener
  
  {
  /**
   * Settings object shared with the rest of the dialog. getViewData and the constructor read it,
   * updateViewData writes it, and itemStateChanged pushes mode changes to it right away through
   * setUseMode.
   */
  public IDMGPredictionSettingsView ivViewObj;
  Panel panel1;
  Checkbox xRb_UseModeTrain;
  /**
   * Passing this group to the three xRb_ checkboxes turns them into radio buttons, so at most one
   * of them is on at a time; the if-chains below rely on that.
   */
  CheckboxGroup Group1;
  BorderPanel borderPanel1;
  Label xLb_InFraction;
  IDMGSpinner xSp_InFraction;
  Checkbox xCb_InFraction;
  Label xLb_OutFraction;
  IDMGSpinner xSp_OutFraction;
  Checkbox xCb_OutFraction;
  Label xLb_MaxNumberOfPasses;
  IDMGSpinner xSp_MaxNumberOfPasses;
  Checkbox xCb_MaxNumberOfPasses;
  Label xLb_ForecastHorizon;
  IDMGSpinner xSp_ForecastHorizon;
  Checkbox xCb_ForecastHorizon;
  Label xLb_WindowsSize;
  IDMGSpinner xSp_WindowsSize;
  Checkbox xCb_WindowsSize;
  Label xLb_AvgErrorRate;
  IDMGSpinner xSp_AvgErrorRate;
  Checkbox xCb_AvgErrorRate;
  Checkbox xRb_UseModeTest;
  BorderPanel borderPanel2;
  Checkbox xRb_UseModeAppl;
  BorderPanel borderPanel3;
  Checkbox xCb_NormalizeData;
  IDMGContainer xIc_UseModeTest;
  IDMGContainer xIc_UseModeAppl;
  /**
   * Editable text fields taken from the spinners. Only their trimmed emptiness is checked, in
   * validatePanel and chkOkForNext; the numeric values are read through the spinners instead.
   */
  TextField iTf_InFraction;
  TextField iTf_OutFraction;
  TextField iTf_MaxNumberOfPasses;
  TextField iTf_ForecastHorizon;
  TextField iTf_WindowsSize;
  TextField iTf_AvgErrorRate;

  /**
   * The three help pages and the message-based labels are fixed per panel. getTabLabel is static
   * and returns the same message as the group box label.
   */
  public String getHTMLTextURL()
    {
    return "idmgm6am.htm";
    }
  public String getHTMLHelpURL()
    {
    return "idmem6am.htm";
    }
  public String getHTMLHelpF1URL()
    {
    return "idmvm6am.htm";
    }
  public String getGroupBoxLabel()
    {
    return (Idmg.getMsg(6273));
    }
  public static String getTabLabel()
    {
    return (Idmg.getMsg(6273));
    }
  public String getTitleText()
    {
    return (Idmg.getMsg(6267));
    }
    
  /**
   * Use mode codes are 0, 1 and 2; any other value matches no case and leaves the radio selection
   * from the constructor, where the train button is created selected. Returns true in every case.
   */
  public boolean getViewData()
    {
    // Both the group selection and the checkbox state are set, so either way of reading the
    // selection later sees the same mode.
    switch (ivViewObj.ivUseMode)
      {
      case 0:
        Group1.setSelectedCheckbox(xRb_UseModeTrain);
        xRb_UseModeTrain.setState(true);
        break;
      case 1:
        Group1.setSelectedCheckbox(xRb_UseModeTest);
        xRb_UseModeTest.setState(true);
        break;
      case 2:
        Group1.setSelectedCheckbox(xRb_UseModeAppl);
        xRb_UseModeAppl.setState(true);
        break;
      }
      

    xSp_InFraction.setInteger(ivViewObj.ivInFraction);
    xSp_OutFraction.setInteger(ivViewObj.ivOutFraction);
    xSp_MaxNumberOfPasses.setInteger(ivViewObj.ivMaxNumberOfPasses);
    xSp_ForecastHorizon.setInteger(ivViewObj.ivForecastHorizon);
    xSp_WindowsSize.setInteger(ivViewObj.ivWindowsSize);
    xSp_AvgErrorRate.setDouble(ivViewObj.ivAvgErrorRate);
    
    IDMGObservableMiningBase obsBaseObj = Idmg.getCurrentObservableMiningBase();

    // Both lists are filled from the same type filter on the current mining base; an empty list
    // disables that mode's radio button and list so it cannot be chosen.
    Vector results = obsBaseObj.getResultViewObjectsOfType(new int [] {18, 19});
    xIc_UseModeTest.setContents(results);
    if (results.isEmpty())
      {
      // disable Test Data Mode
      xRb_UseModeTest.setEnabled(false);
      xIc_UseModeTest.setEnabled(false);
      }
      
    results = obsBaseObj.getResultViewObjectsOfType(new int [] {18, 19});
    xIc_UseModeAppl.setContents(results);
    if (results.isEmpty())
      {
      // disable Apply Model Mode
      xRb_UseModeAppl.setEnabled(false);
      xIc_UseModeAppl.setEnabled(false);
      }

    // The stored result name is applied only to the list of the active mode; in train mode neither
    // list gets a selection.
    switch (ivViewObj.ivUseMode)
      {
      case 1:
        xIc_UseModeTest.setSelectedViewItem(ivViewObj.ivPredictionResult);
        break;
      case 2:
        xIc_UseModeAppl.setSelectedViewItem(ivViewObj.ivPredictionResult);
        break;
      }

    xCb_NormalizeData.setState(ivViewObj.ivNormalizeData);


    // Must run after the radio state is set, because it enables the parameter widgets or one list
    // according to whichever radio is on.
    buttonState();
    return (true);
    }

  /**
   * Writes the widget state into ivViewObj and always returns true. The three radio checks are
   * independent ifs, but the group allows only one to be on, so only one branch assigns ivUseMode.
   * In train mode ivPredictionResult is left unchanged.
   */
  public boolean updateViewData()
    {
    IDMGResultView selectedResult;
    IDMResult idmResult;

    // get local selected IDMGResultView
    idmResult = null;
    selectedResult = null;

    if (xRb_UseModeTrain.getState())
      {
      ivViewObj.ivUseMode = 0;
      }
    if (xRb_UseModeTest.getState())
      {
      ivViewObj.ivUseMode = 1;
      selectedResult = (IDMGResultView)xIc_UseModeTest.getSelectedNode();
      // ivPredictionResult becomes the name of the selected result's proxy, or an empty string
      // when nothing is selected or the proxy is null.
      if (selectedResult != null)
        {
        idmResult = (IDMResult)selectedResult.getProxy();
        if (idmResult != null)
          {
          ivViewObj.ivPredictionResult = idmResult.getName();
          }
        else
          {
          ivViewObj.ivPredictionResult = "";
          }
        }
      else
        {
        ivViewObj.ivPredictionResult = "";
        }
      }
    if (xRb_UseModeAppl.getState())
      {
      ivViewObj.ivUseMode = 2;
      selectedResult = (IDMGResultView)xIc_UseModeAppl.getSelectedNode();
      if (selectedResult != null)
        {
        idmResult = (IDMResult)selectedResult.getProxy();
        if (idmResult != null)
          {
          ivViewObj.ivPredictionResult = idmResult.getName();
          }
        else
          {
          ivViewObj.ivPredictionResult = "";
          }
        }
      else
        {
        ivViewObj.ivPredictionResult = "";
        }
      }

    // Spinner values are copied even when the train widgets are disabled, so switching mode keeps
    // the last entered numbers in the view object.
    ivViewObj.ivInFraction = xSp_InFraction.getInteger();
    ivViewObj.ivOutFraction = xSp_OutFraction.getInteger();
    ivViewObj.ivMaxNumberOfPasses = xSp_MaxNumberOfPasses.getInteger();
    ivViewObj.ivForecastHorizon = xSp_ForecastHorizon.getInteger();
    ivViewObj.ivWindowsSize = xSp_WindowsSize.getInteger();
    ivViewObj.ivAvgErrorRate = xSp_AvgErrorRate.getDouble();
    ivViewObj.ivNormalizeData = xCb_NormalizeData.getState();

    return (true);
    }

  /**
   * Shows one info dialog per blank field, using message 8303 filled with that field's label
   * message (the same ids the constructor uses for the labels). Checks do not stop at the first
   * hit, so two blank fields produce two dialogs in turn. Nothing is returned to the caller.
   */
  public void validatePanel() 
    {
    IDMGResultView selectedResult;

    if ( iTf_InFraction.getText().trim().length() == 0 )
      {
      IDMGException.displayInfoDialog((Frame)panelManager,
                                      Idmg.getMsg(8303, 
                                        new Object[] {Idmg.getMsg(6200)}),
                                      8303);
      }
    if ( iTf_OutFraction.getText().trim().length() == 0 )
      {
      IDMGException.displayInfoDialog((Frame)panelManager,
                                      Idmg.getMsg(8303, 
                                        new Object[] {Idmg.getMsg(6303)}),
                                      8303);
      }
    if ( iTf_MaxNumberOfPasses.getText().trim().length() == 0 )
      {
      IDMGException.displayInfoDialog((Frame)panelManager,
                                      Idmg.getMsg(8303, 
                                        new Object[] {Idmg.getMsg(6241)}),
                                      8303);
      }
    if ( iTf_ForecastHorizon.getText().trim().length() == 0 )
      {
      IDMGException.displayInfoDialog((Frame)panelManager,
                                      Idmg.getMsg(8303, 
                                        new Object[] {Idmg.getMsg(6183)}),
                                      8303);
      }
    if ( iTf_WindowsSize.getText().trim().length() == 0 )
      {
      IDMGException.displayInfoDialog((Frame)panelManager,
                                      Idmg.getMsg(8303, 
                                        new Object[] {Idmg.getMsg(6465)}),
                                      8303);
      }
    if ( iTf_AvgErrorRate.getText().trim().length() == 0 )
      {
      IDMGException.displayInfoDialog((Frame)panelManager,
                                      Idmg.getMsg(8303, 
                                        new Object[] {Idmg.getMsg(6042)}),
                                      8303);
      }

    // get local selected IDMGResultView
    selectedResult = null;

    // For the test and apply modes a missing list selection raises message 8324, named with that
    // mode's radio button label.
    if (xRb_UseModeTest.getState())
      {
      selectedResult = (IDMGResultView)xIc_UseModeTest.getSelectedNode();
      if (selectedResult == null)
        {
        IDMGException.displayInfoDialog((Frame)panelManager,
                                        Idmg.getMsg(8324, 
                                          new Object[] {Idmg.getMsg(6416)}),
                                        8324);
        }
      }
    if (xRb_UseModeAppl.getState())
      {
      selectedResult = (IDMGResultView)xIc_UseModeAppl.getSelectedNode();
      if (selectedResult == null)
        {
        IDMGException.displayInfoDialog((Frame)panelManager,
                                        Idmg.getMsg(8324, 
                                          new Object[] {Idmg.getMsg(6021)}),
                                        8324);
        }
      }
    }
 
  /**
   * Package-private; the argument must be an IDMGPredictionSettingsView, or the cast throws
   * ClassCastException.
   */
  IDMGPredModeParamsPanel (IDMGBaseView view)
    {
    ivViewObj = (IDMGPredictionSettingsView)view;
    String label;
    try
      {
    setLayout(new BorderLayout(0, 0));
    // The background is given as a single packed RGB integer.
    setBackground(new Color(12632256));
    panel1 = new java.awt.Panel();
    { IDMGResizeLayout panelLayout = new IDMGResizeLayout();
    panel1.setLayout(panelLayout);
    // setBounds gives the initial design geometry; IDMGResizeLayout is also told the four factors
    // added for each child at the end of each layout block.
    panel1.setBounds(0, 0, 540, 375);
    add("Center", panel1);
    Group1 = new java.awt.CheckboxGroup();
    label = Idmg.getMsg(6424);
    xRb_UseModeTrain = new Checkbox(label, Group1, true);
    xRb_UseModeTrain.setBounds(0, 0, 540, 25);
    panel1.add(xRb_UseModeTrain);
    borderPanel1 = new BorderPanel();
    { IDMGResizeLayout borderPanellayout = new IDMGResizeLayout();
    borderPanel1.setLayout(borderPanellayout);
    borderPanel1.setBounds(0, 25, 540, 198);
    borderPanel1.setPadding(2, 0, 0, 0);
    borderPanel1.setIPadTop(1);
    borderPanel1.setIPadBottom(1);
    borderPanel1.setIPadSides(0);
    borderPanel1.setBevelStyle(0);
    panel1.add(borderPanel1);
    label = Idmg.getMsg(6200);
    xLb_InFraction = new Label(label, Label.RIGHT);
    // Parameter rows sit 32 pixels apart (y = 0, 32, 64, 96, 128, 160), each with a right-aligned
    // label at x 0 to 240, a spinner at 240 to 310 and a checkbox at 310 to 536.
    xLb_InFraction.setBounds(0, 0, 240, 30);
    borderPanel1.add(xLb_InFraction);
    // The integer spinners share an increment of 5 and differ in minimum and default. This one
    // starts at minimum 1 and default 2.
    xSp_InFraction = new IDMGSpinner(IDMGSpinner.INT_SPINNER);
    xSp_InFraction.setBounds(240, 0, 70, 30);
    borderPanel1.add(xSp_InFraction);
    label = Idmg.getMsg(6444);
    xCb_InFraction = new Checkbox(label);
    xCb_InFraction.setBounds(310, 0, 226, 25);
    borderPanel1.add(xCb_InFraction);
    xSp_InFraction.setMinimum(1);
    xSp_InFraction.setIncrement(5);
    // Each spinner is tied to the checkbox on its own row through setCheckBox.
    xSp_InFraction.setCheckBox(xCb_InFraction);
    xSp_InFraction.setDefaultNum(2);
    // The spinner's own text field is kept so text listeners and the blank checks can watch it
    // directly.
    iTf_InFraction = xSp_InFraction.getTextField();
    label = Idmg.getMsg(6303);
    xLb_OutFraction = new Label(label, Label.RIGHT);
    xLb_OutFraction.setBounds(0, 32, 240, 23);
    borderPanel1.add(xLb_OutFraction);
    xSp_OutFraction = new IDMGSpinner(IDMGSpinner.INT_SPINNER);
    xSp_OutFraction.setBounds(240, 32, 70, 30);
    borderPanel1.add(xSp_OutFraction);
    label = Idmg.getMsg(6444);
    xCb_OutFraction = new Checkbox(label);
    xCb_OutFraction.setBounds(310, 32, 226, 25);
    borderPanel1.add(xCb_OutFraction);
    xSp_OutFraction.setMinimum(0);
    xSp_OutFraction.setIncrement(5);
    xSp_OutFraction.setCheckBox(xCb_OutFraction);
    xSp_OutFraction.setDefaultNum(1);
    iTf_OutFraction = xSp_OutFraction.getTextField();
    label = Idmg.getMsg(6241);
    xLb_MaxNumberOfPasses = new Label(label, Label.RIGHT);
    xLb_MaxNumberOfPasses.setBounds(0, 64, 240, 23);
    borderPanel1.add(xLb_MaxNumberOfPasses);
    xSp_MaxNumberOfPasses = new IDMGSpinner(IDMGSpinner.INT_SPINNER);
    xSp_MaxNumberOfPasses.setBounds(240, 64, 70, 30);
    borderPanel1.add(xSp_MaxNumberOfPasses);
    label = Idmg.getMsg(6444);
    xCb_MaxNumberOfPasses = new Checkbox(label);
    xCb_MaxNumberOfPasses.setBounds(310, 64, 226, 25);
    borderPanel1.add(xCb_MaxNumberOfPasses);
    xSp_MaxNumberOfPasses.setMinimum(1);
    xSp_MaxNumberOfPasses.setIncrement(5);
    xSp_MaxNumberOfPasses.setCheckBox(xCb_MaxNumberOfPasses);
    xSp_MaxNumberOfPasses.setDefaultNum(0);
    iTf_MaxNumberOfPasses = xSp_MaxNumberOfPasses.getTextField();
    label = Idmg.getMsg(6183);
    xLb_ForecastHorizon = new Label(label, Label.RIGHT);
    xLb_ForecastHorizon.setBounds(0, 96, 240, 23);
    borderPanel1.add(xLb_ForecastHorizon);
    xSp_ForecastHorizon = new IDMGSpinner(IDMGSpinner.INT_SPINNER);
    xSp_ForecastHorizon.setBounds(240, 96, 70, 30);
    borderPanel1.add(xSp_ForecastHorizon);
    label = Idmg.getMsg(6444);
    xCb_ForecastHorizon = new Checkbox(label);
    xCb_ForecastHorizon.setBounds(310, 96, 226, 25);
    borderPanel1.add(xCb_ForecastHorizon);
    xSp_ForecastHorizon.setMinimum(0);
    xSp_ForecastHorizon.setIncrement(5);
    xSp_ForecastHorizon.setCheckBox(xCb_ForecastHorizon);
    xSp_ForecastHorizon.setDefaultNum(0);
    iTf_ForecastHorizon = xSp_ForecastHorizon.getTextField();
    label = Idmg.getMsg(6465);
    xLb_WindowsSize = new Label(label, Label.RIGHT);
    xLb_WindowsSize.setBounds(0, 128, 240, 23);
    borderPanel1.add(xLb_WindowsSize);
    xSp_WindowsSize = new IDMGSpinner(IDMGSpinner.INT_SPINNER);
    xSp_WindowsSize.setBounds(240, 128, 70, 30);
    borderPanel1.add(xSp_WindowsSize);
    label = Idmg.getMsg(6444);
    xCb_WindowsSize = new Checkbox(label);
    xCb_WindowsSize.setBounds(310, 128, 226, 25);
    borderPanel1.add(xCb_WindowsSize);
    xSp_WindowsSize.setMinimum(1);
    xSp_WindowsSize.setIncrement(5);
    xSp_WindowsSize.setCheckBox(xCb_WindowsSize);
    xSp_WindowsSize.setDefaultNum(1);
    iTf_WindowsSize = xSp_WindowsSize.getTextField();
    label = Idmg.getMsg(6042);
    xLb_AvgErrorRate = new Label(label, Label.RIGHT);
    xLb_AvgErrorRate.setBounds(0, 160, 240, 23);
    borderPanel1.add(xLb_AvgErrorRate);
    // Only this spinner is a float spinner; it is bounded to 0..1 with steps of 0.05 and a default
    // of 0.1.
    xSp_AvgErrorRate = new IDMGSpinner(IDMGSpinner.FLOAT_SPINNER);
    xSp_AvgErrorRate.setBounds(240, 160, 70, 30);
    borderPanel1.add(xSp_AvgErrorRate);
    label = Idmg.getMsg(6444);
    xCb_AvgErrorRate = new Checkbox(label);
    xCb_AvgErrorRate.setBounds(310, 160, 226, 25);
    borderPanel1.add(xCb_AvgErrorRate);
    xSp_AvgErrorRate.setMinimum(0);
    xSp_AvgErrorRate.setMaximum(1);
    xSp_AvgErrorRate.setIncrement(0.05);
    xSp_AvgErrorRate.setCheckBox(xCb_AvgErrorRate);
    xSp_AvgErrorRate.setDefaultNum(0.1);
    iTf_AvgErrorRate = xSp_AvgErrorRate.getTextField();
    borderPanellayout.add(xLb_InFraction, 0.0, 0.0, 0.5, 0.0);
    borderPanellayout.add(xSp_InFraction, 0.5, 0.0, 0.0, 0.0);
    borderPanellayout.add(xCb_InFraction, 0.5, 0.0, 0.5, 0.0);
    borderPanellayout.add(xLb_OutFraction, 0.0, 0.0, 0.5, 0.0);
    borderPanellayout.add(xSp_OutFraction, 0.5, 0.0, 0.0, 0.0);
    borderPanellayout.add(xCb_OutFraction, 0.5, 0.0, 0.5, 0.0);
    borderPanellayout.add(xLb_MaxNumberOfPasses, 0.0, 0.0, 0.5, 0.0);
    borderPanellayout.add(xSp_MaxNumberOfPasses, 0.5, 0.0, 0.0, 0.0);
    borderPanellayout.add(xCb_MaxNumberOfPasses, 0.5, 0.0, 0.5, 0.0);
    borderPanellayout.add(xLb_ForecastHorizon, 0.0, 0.0, 0.5, 0.0);
    borderPanellayout.add(xSp_ForecastHorizon, 0.5, 0.0, 0.0, 0.0);
    borderPanellayout.add(xCb_ForecastHorizon, 0.5, 0.0, 0.5, 0.0);
    borderPanellayout.add(xLb_WindowsSize, 0.0, 0.0, 0.5, 0.0);
    borderPanellayout.add(xSp_WindowsSize, 0.5, 0.0, 0.0, 0.0);
    borderPanellayout.add(xCb_WindowsSize, 0.5, 0.0, 0.5, 0.0);
    borderPanellayout.add(xLb_AvgErrorRate, 0.0, 0.0, 0.5, 0.0);
    borderPanellayout.add(xSp_AvgErrorRate, 0.5, 0.0, 0.0, 0.0);
    borderPanellayout.add(xCb_AvgErrorRate, 0.5, 0.0, 0.5, 0.0);
    } /* LAYOUT AREA */
    label = Idmg.getMsg(6416);
    // Test and apply modes split the lower half of panel1: each radio is 270 pixels wide, with its
    // bordered list below at y 250.
    xRb_UseModeTest = new Checkbox(label, Group1, false);
    xRb_UseModeTest.setBounds(0, 225, 270, 25);
    panel1.add(xRb_UseModeTest);
    borderPanel2 = new BorderPanel();
    borderPanel2.setLayout(new BorderLayout(0, 0));

    borderPanel2.setBounds(0, 250, 270, 125);
    borderPanel2.setPadding(0, 1, 0, 0);
    borderPanel2.setIPadTop(5);
    borderPanel2.setIPadSides(5);
    borderPanel2.setBevelStyle(0);
    panel1.add(borderPanel2);
    // Both result lists are created empty and filled later by getViewData and update.
    xIc_UseModeTest = new IDMGContainer(null, false);
    xIc_UseModeTest.setBounds(0, 0, 220, 112);
    borderPanel2.add(xIc_UseModeTest);
    label = Idmg.getMsg(6021);
    xRb_UseModeAppl = new Checkbox(label, Group1, false);
    xRb_UseModeAppl.setBounds(270, 225, 270, 25);
    panel1.add(xRb_UseModeAppl);
    borderPanel3 = new BorderPanel();
    borderPanel3.setLayout(new BorderLayout(0, 0));

    borderPanel3.setBounds(270, 250, 270, 125);
    panel1.add(borderPanel3);

    borderPanel3.setPadding(0, 1, 0, 0);
    borderPanel3.setIPadTop(5);
    borderPanel3.setIPadSides(5);
    borderPanel3.setBevelStyle(0);
    xIc_UseModeAppl = new IDMGContainer(null, false);
    xIc_UseModeAppl.setBounds(0, 0, 220, 112);
    borderPanel3.add(xIc_UseModeAppl);
    label = Idmg.getMsg(6353);
    xCb_NormalizeData = new Checkbox(label);
    xCb_NormalizeData.setBounds(0, 375, 540, 25);
    // The normalize checkbox goes to the South area of the outer BorderLayout, outside panel1, so
    // buttonState never disables it and it stays editable in every mode.
    add("South", xCb_NormalizeData);
    panelLayout.add(xRb_UseModeTrain, 0.0, 0.0, 1.0, 0.0);
    panelLayout.add(borderPanel1, 0.0, 0.0, 1.0, 0.5);
    panelLayout.add(xRb_UseModeTest, 0.0, 0.5, 0.5, 0.0);
    panelLayout.add(borderPanel2, 0.0, 0.5, 0.5, 0.5);
    panelLayout.add(xRb_UseModeAppl, 0.5, 0.5, 0.5, 0.0);
    panelLayout.add(borderPanel3, 0.5, 0.5, 0.5, 0.5);
    } /* LAYOUT AREA */
    } /* try */
    catch (PropertyVetoException e) {}
    
    // Loading happens before the listeners are attached, so values written into the widgets while
    // loading do not reach the listeners, which call panelManager.
    if (!Idmg.NOAPI)
      getViewData();
      
    xRb_UseModeTrain.addItemListener (this) ;
    xRb_UseModeTest.addItemListener (this) ;
    xRb_UseModeAppl.addItemListener (this) ;
    xIc_UseModeTest.addItemListener (this) ;
    xIc_UseModeAppl.addItemListener (this) ;
    this.iTf_InFraction.addTextListener  (this)  ; 
    this.iTf_OutFraction.addTextListener  (this)  ; 
    this.iTf_MaxNumberOfPasses.addTextListener  (this)  ; 
    this.iTf_ForecastHorizon.addTextListener  (this)  ; 
    this.iTf_WindowsSize.addTextListener  (this)  ; 
    this.iTf_AvgErrorRate.addTextListener  (this)  ; 
    }

  /**
   * Any edit in one of the six spinner text fields marks the dialog changed and re-evaluates
   * widget and button state. This needs panelManager to have been set through setPanelManager.
   */
  public void textValueChanged (TextEvent e)
    {
    panelManager.setChanged(); 
    buttonState();
    chkOkForNext();
    }

  /**
   * Item events come from the three radio buttons and both result lists. Every event marks the
   * dialog changed, but only a SELECTED event on a radio button pushes the new mode code (0, 1 or
   * 2) into ivViewObj. List selections only trigger the refresh below.
   */
  public void itemStateChanged (ItemEvent e)
    {
    panelManager.setChanged(); 
    Object sw = e.getSource();
    if ( e.getStateChange() == ItemEvent.SELECTED)
      {
      if (sw == xRb_UseModeTrain)
        {
        ivViewObj.setUseMode(0);
        }
      if (sw == xRb_UseModeTest)
        {
        ivViewObj.setUseMode(1);
        }
      if (sw == xRb_UseModeAppl)
        {
        ivViewObj.setUseMode(2);
        }
      }
    buttonState();
    chkOkForNext();
    }

  /**
   * Train mode enables all eighteen parameter widgets and disables both lists. Test or apply mode
   * disables the parameters and enables only its own list. If no radio is on, nothing changes.
   */
  protected void buttonState()
    {
    if (xRb_UseModeTrain.getState())
      {
      this.xLb_InFraction.setEnabled(true);
      this.xSp_InFraction.setEnabled(true);
      this.xCb_InFraction.setEnabled(true);
      this.xLb_OutFraction.setEnabled(true);
      this.xSp_OutFraction.setEnabled(true);
      this.xCb_OutFraction.setEnabled(true);
      this.xLb_MaxNumberOfPasses.setEnabled(true);
      this.xSp_MaxNumberOfPasses.setEnabled(true);
      this.xCb_MaxNumberOfPasses.setEnabled(true);
      this.xLb_ForecastHorizon.setEnabled(true);
      this.xSp_ForecastHorizon.setEnabled(true);
      this.xCb_ForecastHorizon.setEnabled(true);
      this.xLb_WindowsSize.setEnabled(true);
      this.xSp_WindowsSize.setEnabled(true);
      this.xCb_WindowsSize.setEnabled(true);
      this.xLb_AvgErrorRate.setEnabled(true);
      this.xSp_AvgErrorRate.setEnabled(true);
      this.xCb_AvgErrorRate.setEnabled(true);
      this.xIc_UseModeTest.setEnabled(false);
      this.xIc_UseModeAppl.setEnabled(false);
      }
    if (xRb_UseModeTest.getState())
      {
      this.xLb_InFraction.setEnabled(false);
      this.xSp_InFraction.setEnabled(false);
      this.xCb_InFraction.setEnabled(false);
      this.xLb_OutFraction.setEnabled(false);
      this.xSp_OutFraction.setEnabled(false);
      this.xCb_OutFraction.setEnabled(false);
      this.xLb_MaxNumberOfPasses.setEnabled(false);
      this.xSp_MaxNumberOfPasses.setEnabled(false);
      this.xCb_MaxNumberOfPasses.setEnabled(false);
      this.xLb_ForecastHorizon.setEnabled(false);
      this.xSp_ForecastHorizon.setEnabled(false);
      this.xCb_ForecastHorizon.setEnabled(false);
      this.xLb_WindowsSize.setEnabled(false);
      this.xSp_WindowsSize.setEnabled(false);
      this.xCb_WindowsSize.setEnabled(false);
      this.xLb_AvgErrorRate.setEnabled(false);
      this.xSp_AvgErrorRate.setEnabled(false);
      this.xCb_AvgErrorRate.setEnabled(false);
      this.xIc_UseModeTest.setEnabled(true);
      this.xIc_UseModeAppl.setEnabled(false);
      }
    if (xRb_UseModeAppl.getState())
      {
      this.xLb_InFraction.setEnabled(false);
      this.xSp_InFraction.setEnabled(false);
      this.xCb_InFraction.setEnabled(false);
      this.xLb_OutFraction.setEnabled(false);
      this.xSp_OutFraction.setEnabled(false);
      this.xCb_OutFraction.setEnabled(false);
      this.xLb_MaxNumberOfPasses.setEnabled(false);
      this.xSp_MaxNumberOfPasses.setEnabled(false);
      this.xCb_MaxNumberOfPasses.setEnabled(false);
      this.xLb_ForecastHorizon.setEnabled(false);
      this.xSp_ForecastHorizon.setEnabled(false);
      this.xCb_ForecastHorizon.setEnabled(false);
      this.xLb_WindowsSize.setEnabled(false);
      this.xSp_WindowsSize.setEnabled(false);
      this.xCb_WindowsSize.setEnabled(false);
      this.xLb_AvgErrorRate.setEnabled(false);
      this.xSp_AvgErrorRate.setEnabled(false);
      this.xCb_AvgErrorRate.setEnabled(false);
      this.xIc_UseModeTest.setEnabled(false);
      this.xIc_UseModeAppl.setEnabled(true);
      }
    }
    
  /**
   * Enables button 0 only when all six text fields are non-blank and either train mode is on or
   * the active mode's list has a selection. For example, test mode with all fields filled but no
   * list item chosen disables it. A blank field disables it in every mode.
   */
  protected void chkOkForNext()
    {
    IDMGResultView selectedResult;
    
    if (iTf_InFraction.getText().trim().length() > 0 
        && iTf_OutFraction.getText().trim().length() > 0
        && iTf_MaxNumberOfPasses.getText().trim().length() > 0
        && iTf_ForecastHorizon.getText().trim().length() > 0
        && iTf_WindowsSize.getText().trim().length() > 0
        && iTf_AvgErrorRate.getText().trim().length() > 0)
      {
      if (xRb_UseModeTrain.getState())
        {
        panelManager.setButtonState(0,  true);
        return;
        }
      // If the fields are filled but none of the radios is on, no branch below matches and the
      // button keeps its previous state.
      selectedResult = null;
   
      if (xRb_UseModeTest.getState())
        {
        selectedResult = (IDMGResultView)xIc_UseModeTest.getSelectedNode();
        if (selectedResult != null)
          {
          panelManager.setButtonState(0,  true);
          return;
          }
        else
          {
          panelManager.setButtonState(0,  false);
          return;
          }
        }
      if (xRb_UseModeAppl.getState())
        {
        selectedResult = (IDMGResultView)xIc_UseModeAppl.getSelectedNode();
        if (selectedResult != null)
          {
          panelManager.setButtonState(0,  true);
          return;
          }
        else
          {
          panelManager.setButtonState(0,  false);
          return;
          }
        }
      }
    else
      {
      panelManager.setButtonState(0,  false);
      }
    }
  
  /**
   * Evaluating the button right after storing the manager makes its first state match the values
   * loaded in the constructor.
   */
  public void setPanelManager(IDMGPanelManager panelManager)
    {
    this.panelManager = panelManager;
    chkOkForNext();
    }
  
  /**
   * Observer callback. Reacts only when the argument is a result view and ignores everything else.
   * Both lists are reloaded with the same type filter as getViewData.
   */
  public void update (Observable o, Object arg)
    {
    int                  nextObjectIndex;
    Vector               results;
    IDMGObservableMiningBase obsBaseObj;
    
    if (IDMGResultView.class.isInstance(arg))
      {
      // The selection is restored by position, not by item. If a new result is inserted ahead of
      // the chosen one, say the chosen result was at index 2 and one is inserted at 0, index 2
      // then points at the item that used to be at 1.
      nextObjectIndex=xIc_UseModeTest.getSelectedIndex();
      obsBaseObj = Idmg.getCurrentObservableMiningBase();
      results = obsBaseObj.getResultViewObjectsOfType(
                 new int [] {18, 19});
      xIc_UseModeTest.setContents(results);
      xIc_UseModeTest.setSelectedIndex(nextObjectIndex);
      // An empty reload disables the test radio and its list; this block never re-enables them.
      if (results.isEmpty())
        {
        // disable Test Data Mode
        xRb_UseModeTest.setEnabled(false);
        xIc_UseModeTest.setEnabled(false);
        }
      nextObjectIndex = xIc_UseModeAppl.getSelectedIndex();
      results = obsBaseObj.getResultViewObjectsOfType(
                new int [] {18, 19});
      xIc_UseModeAppl.setContents(results);
      xIc_UseModeAppl.setSelectedIndex(nextObjectIndex);
      if (results.isEmpty())
        {
        // disable Apply Model Mode
        xRb_UseModeAppl.setEnabled(false);
        xIc_UseModeAppl.setEnabled(false);
        }
      }
    }

  }

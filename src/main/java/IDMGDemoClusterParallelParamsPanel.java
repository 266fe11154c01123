/*
 * Lets the user choose a serial or parallel clustering run and, for parallel, either an automatic
 * or an explicit process count, plus three integer spinner values. getViewData copies the settings
 * object into the widgets, and updateViewData writes them back. For the process count, -1 means
 * automatic, 0 or 1 means serial, and any other value is an explicit count. The item and text
 * listeners switch controls on and off, then call chkOkForNext, which sets the panel manager's
 * button 0. The constructor builds the layout, attaches listeners and loads the data; the button
 * is only driven once setPanelManager supplies the inherited panelManager.
 */
import java.awt.BorderLayout;
import java.awt.CheckboxGroup;
import java.awt.Container;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.text.NumberFormat;

import symantec.itools.awt.BorderPanel;

public class IDMGDemoClusterParallelParamsPanel extends IDMGBaseSubPanel implements ItemListener,TextListener {
  static String   myClassName         = "IDMGDemoClusterParallelParamsPanel";
  /**
   * While true, getViewData, updateViewData, validatePanel and itemStateChanged print trace lines
   * to standard output.
   */
  static boolean  debug               = true;


  /**
   * Read by getViewData and written by updateViewData; the constructor stores it already cast, yet
   * each access casts it again.
   */
  public IDMGClusteringSettingsView ivViewObj;



  // DISPLAY STRUCTURE
  IDMGWrappingCheckbox xRb_SerialMode;
  /**
   * Holds the serial and parallel buttons so one excludes the other; the automatic and
   * explicit-count pair use a separate group built in the constructor.
   */
  CheckboxGroup        Group1;

  IDMGWrappingCheckbox xRb_ParallMode;
   BorderPanel          borderPanel2;
    IDMGWrappingCheckbox xRb_ParallAuto;
    IDMGWrappingCheckbox xRb_ParallNumb;
      /**
       * Only editable while parallel mode with an explicit count is selected, as set by
       * itemStateChanged.
       */
      IDMGNumericTextField xTf_NbProcesses;
    Label                xLb_APrms;
    /**
     * This and the other iTf_ fields are the spinners' own text fields, fetched in the constructor
     * and used only for the empty-text checks.
     */
    TextField           iTf_NPara;
     IDMGBevelLoweredBorderPanel xBp_NPara;
      IDMGSpinner          xSp_NPara;
      IDMGWrappingCheckbox xCb_NPara;
    TextField           iTf_NSpan;
     IDMGBevelLoweredBorderPanel xBp_NSpan;
      IDMGSpinner          xSp_NSpan;
      IDMGWrappingCheckbox xCb_NSpan;
    TextField           iTf_NStripe;
     IDMGBevelLoweredBorderPanel xBp_NStripe;
      IDMGSpinner          xSp_NStripe;
      IDMGWrappingCheckbox xCb_NStripe;

  /**
   * Integer-only formatter that getViewData uses to display the explicit process count.
   */
  NumberFormat nf;

  public String    getHTMLTextURL() { return(new String("idmgm2bg.htm")); }
  public String    getHTMLHelpURL() { return(new String("idmem2bg.htm")); }
  public String    getHTMLHelpF1URL() { return(new String("idmvm2bg.htm")); }
  public  String   getGroupBoxLabel(){ return (Idmg.getMsg(6309)); }
  public static String   getTabLabel() { return (Idmg.getMsg(6309)); }
  public String   getTitleText() { return (Idmg.getMsg(6259)); }



  /**
   * Maps ivNbProcesses onto the radio buttons: -1 selects parallel automatic, 0 or 1 selects
   * serial with automatic preselected, -9999 selects parallel explicit with a blank field, and any
   * other value, for example 4, selects parallel explicit and shows "4". It then loads the three
   * spinners and always returns true.
   */
  public boolean getViewData() {

    // The field is cleared and locked first so only the default branch leaves text in it; nothing
    // here makes it editable again, that is left to itemStateChanged.
    xTf_NbProcesses.setText("");
    xTf_NbProcesses.setEditable(false);

    switch (((IDMGClusteringSettingsView)ivViewObj).ivNbProcesses) {
      case -1:                                           xRb_SerialMode.setState(false);  // Auto select Parallel below
                                                         xRb_ParallMode.setState(true);
                                                         xRb_ParallAuto.setState(true);
                                                         xRb_ParallNumb.setState(false);
                                                         break;
      case 0:
      case 1:                                            xRb_SerialMode.setState(true);
                                                         xRb_ParallMode.setState(false);
                                                         xRb_ParallAuto.setState(true);
                                                         xRb_ParallNumb.setState(false); break;
      default:  xRb_SerialMode.setState(false);
                xRb_ParallMode.setState(true);
                xRb_ParallAuto.setState(false);
                xRb_ParallNumb.setState(true);
                // -9999 marks an unspecified number of processes
                if ( ((IDMGClusteringSettingsView)ivViewObj).ivNbProcesses != -9999 )
                  xTf_NbProcesses.setText(nf.format(new Integer(((IDMGClusteringSettingsView)ivViewObj).ivNbProcesses)));
                else
                  xTf_NbProcesses.setText("");
                if (debug) System.out.println(myClassName + "." + "getViewData()" + " ivNbProcesses = " + ((IDMGClusteringSettingsView)ivViewObj).ivNbProcesses);
                break;
      }
    xSp_NPara.setInteger(((IDMGClusteringSettingsView)ivViewObj).ivNPara);
    xSp_NSpan.setInteger(((IDMGClusteringSettingsView)ivViewObj).ivNSpan);
    xSp_NStripe.setInteger(((IDMGClusteringSettingsView)ivViewObj).ivNStripe);
    return true;
  }



  /**
   * Inverse of getViewData: serial stores 0, automatic stores -1, and otherwise the field's
   * integer is stored. A loaded value of 1 therefore comes back as 0. Always returns true.
   */
  public boolean updateViewData() {
    String  methodName = "updateViewData()";
    if (xRb_SerialMode.getState())
      ((IDMGClusteringSettingsView)ivViewObj).ivNbProcesses = 0;
    else
      if (xRb_ParallAuto.getState())
        ((IDMGClusteringSettingsView)ivViewObj).ivNbProcesses = -1;
      else
        ((IDMGClusteringSettingsView)ivViewObj).ivNbProcesses = xTf_NbProcesses.getInteger();

    ((IDMGClusteringSettingsView)ivViewObj).ivNPara  = xSp_NPara.getInteger();
    ((IDMGClusteringSettingsView)ivViewObj).ivNSpan  = xSp_NSpan.getInteger();
    ((IDMGClusteringSettingsView)ivViewObj).ivNStripe = xSp_NStripe.getInteger();
    if (debug) System.out.println(myClassName + "." + methodName  + " ivNbProcesses = " + ((IDMGClusteringSettingsView)ivViewObj).ivNbProcesses);
    return true;
  }



  /**
   * Reports problems only through info dialogs and returns nothing; the empty-spinner checks run
   * in every mode, and the process-count check applies only to parallel mode with an explicit
   * count.
   */
  public void validatePanel() {
    String methodName = "validatePanel()";
    if (debug) { System.out.println(myClassName + "." + methodName); }

    validateAdditionalPanel();
    if (xRb_ParallMode.getState()) {
      if (debug) { System.out.println(myClassName + "." + methodName + "Running Parallel."); }

      if (xRb_ParallNumb.getState()) {
        int i = xTf_NbProcesses.getInteger();
        if (debug) { System.out.println(myClassName + "." + methodName + " User specified " + i ); }
    // check for bad inputs.
        if (i < 2) {
          IDMGException.displayInfoDialog((Frame)panelManager, Idmg.getMsg(8304,new Object[] {Idmg.getMsg(6448)}), 8304);
          return;
        }
      }
      else {
        if (debug) { System.out.println(myClassName + "." + methodName + " automatically finding nbrProcs."); }
      }
    }
    else {
      if (debug) { System.out.println(myClassName + "." + methodName + " running serial."); }
    }
  }

  // reimplementable for view specific verification.
  public void validateAdditionalPanel() {
    // Each empty spinner field raises its own dialog, so up to three dialogs can appear in
    // sequence; message 8303 is filled with that field's label.
    if (iTf_NPara.getText().trim().length() == 0 ) {
      IDMGException.displayInfoDialog((Frame)panelManager, Idmg.getMsg(8303,new Object[] {Idmg.getMsg(6249)}), 8303);

    }
    if (iTf_NSpan.getText().trim().length() == 0 ) {
      IDMGException.displayInfoDialog((Frame)panelManager, Idmg.getMsg(8303,new Object[] {Idmg.getMsg(6351)}), 8303);
    }
    if (iTf_NStripe.getText().trim().length() == 0 ) {
      IDMGException.displayInfoDialog((Frame)panelManager, Idmg.getMsg(8303,new Object[] {Idmg.getMsg(6350)}), 8303);
    }
  }



  /**
   * The constructor registers this only on the process-count field, so edits there mark the panel
   * changed and recompute the button state.
   */
  public void textValueChanged(TextEvent event) {
    if (panelManager != null) panelManager.setChanged();
    chkOkForNext();
  }



  /**
   * Any item event marks the panel changed, but only SELECTED events change which controls are
   * enabled; selections themselves are left as they are.
   */
  public void itemStateChanged(ItemEvent event) {

    if (panelManager != null)   panelManager.setChanged();
    if (debug) System.out.println(myClassName  + "." + "itemStateChanged");
    Object source = event.getSource();
    if (event.getStateChange() == ItemEvent.SELECTED) {

      // Serial mode disables the whole parallel section, spinners and their checkboxes included,
      // without clearing their values.
      if (source ==  xRb_SerialMode) {
        xRb_ParallAuto.setEnabled(false);
        xRb_ParallNumb.setEnabled(false);
        xTf_NbProcesses.setEnabled(false);
        xTf_NbProcesses.setEditable(false);
        xLb_APrms.setEnabled(false);
        xBp_NPara.setEnabled(false);
        xSp_NPara.setEnabled(false);
        xCb_NPara.setEnabled(false);
        xBp_NSpan.setEnabled(false);
        xSp_NSpan.setEnabled(false);
        xCb_NSpan.setEnabled(false);
        xBp_NStripe.setEnabled(false);
        xSp_NStripe.setEnabled(false);
        xCb_NStripe.setEnabled(false);

      }
      else if (source ==  xRb_ParallMode) {
        xRb_ParallAuto.setEnabled(true);
        xRb_ParallNumb.setEnabled(true);
        xLb_APrms.setEnabled(true);
        xBp_NPara.setEnabled(true);
        xSp_NPara.setEnabled(true);
        xCb_NPara.setEnabled(true);
        xBp_NSpan.setEnabled(true);
        xSp_NSpan.setEnabled(true);
        xCb_NSpan.setEnabled(true);
        xBp_NStripe.setEnabled(true);
        xSp_NStripe.setEnabled(true);
        xCb_NStripe.setEnabled(true);
        // The count field follows the inner choice, so returning to parallel re-enables it only if
        // explicit count is still selected.
        if (xRb_ParallNumb.getState()) {
          xTf_NbProcesses.setEnabled(true);
          xTf_NbProcesses.setEditable(true);
        }
        else {
          xTf_NbProcesses.setEnabled(false);
          xTf_NbProcesses.setEditable(false);
        }
      }
      else if (source ==  xRb_ParallAuto) {
        xTf_NbProcesses.setEnabled(false);
        xTf_NbProcesses.setEditable(false);
      }
      else if (source ==  xRb_ParallNumb) {
        xTf_NbProcesses.setEnabled(true);
        xTf_NbProcesses.setEditable(true);
      }
    }

    // Runs for every item event, selected or not, so the button always reflects the current state.
    chkOkForNext();
  }



  // Check if enough data has been entered to enable next button.  All 3 fields must be
  // filled and, when a number of processes is given, it must be more than one
  protected void chkOkForNext() {

    // With no manager there is no button to set; setPanelManager calls this again once one is
    // supplied.
    if (panelManager == null)   return;

    // Example: NPara "10000", NSpan "1440" and an empty NStripe disables the button; with all
    // three filled, parallel explicit mode enables it for "2" but not for "1", and serial or
    // automatic always enable it.
    if (iTf_NPara.getText().trim().length() > 0 &&
        iTf_NSpan.getText().trim().length() > 0 &&
        iTf_NStripe.getText().trim().length() > 0   ) {

      if (xRb_ParallMode.getState()) {
        if (xRb_ParallNumb.getState()) {
          if (xTf_NbProcesses.getInteger() > 1)   panelManager.setButtonState(0, true);
          else   panelManager.setButtonState(0, false);
        }
        else {  //xRb_ParallAuto.getState
          panelManager.setButtonState(0, true);
        }
      }
      else {  // xRb_SerialMode.getState()
         panelManager.setButtonState(0, true);
      }
    }
    else {
      panelManager.setButtonState(0, false);
    }
  }



  /**
   * The constructor loads data before any manager exists, so the button state is first computed
   * here.
   */
  public void setPanelManager(IDMGPanelManager pmgr) {
    panelManager = pmgr;
    chkOkForNext();
  }



  /**
   * Leaves 5 pixels at the top and 10 on the other sides.
   */
  public Insets getInsets() {
    return(new Insets(5, 10, 10, 10));
  }


  /**
   * The view passed in must be an IDMGClusteringSettingsView, or the cast throws
   * ClassCastException.
   */
  IDMGDemoClusterParallelParamsPanel(IDMGBaseView intView) {
    ivViewObj = (IDMGClusteringSettingsView)intView;

    setLayout(new BorderLayout());
    Container top  = new Panel(new IDMGRowLayout());
    add("North", top);


    Group1 =  new CheckboxGroup();
    CheckboxGroup grpTmp = new CheckboxGroup();

    xRb_SerialMode = new IDMGWrappingCheckbox(Idmg.getMsg(6361), Group1, true);
    top.add(xRb_SerialMode);

    top.add(new Label(" "));

    //------------------------------------------------------------
    CheckboxGroup group = new CheckboxGroup();

    Container pl = new Panel(new BorderLayout());
    xRb_ParallMode = new IDMGWrappingCheckbox(Idmg.getMsg(6359), Group1, false);
    pl.add("North", xRb_ParallMode);

    borderPanel2 = new IDMGBevelLoweredBorderPanel();
    borderPanel2.setLayout(new IDMGRowLayout());

    // The automatic and explicit-count buttons share their own group, with automatic selected at
    // first.
    xRb_ParallAuto = new IDMGWrappingCheckbox(Idmg.getMsg(6028), group, true);
    borderPanel2.add(xRb_ParallAuto);

    Container pl2 = new Panel(new GridLayout(0, 2));

    xRb_ParallNumb = new IDMGWrappingCheckbox(Idmg.getMsg(6448), group, false);
    pl2.add(xRb_ParallNumb);

    xTf_NbProcesses = new IDMGNumericTextField(0);
    Container pl3 = new Panel(new BorderLayout());
    pl3.add("North", xTf_NbProcesses);
    pl2.add(pl3);
    borderPanel2.add(pl2);

    //------------------------------------------------------------
    Container pl4 = new Panel(new BorderLayout());
    Container pmParms  = new Panel(new GridLayout(0, 1));

    xLb_APrms = new Label(Idmg.getMsg(6015));
    pl4.add("North", xLb_APrms);

    xBp_NPara = new IDMGBevelLoweredBorderPanel(Idmg.getMsg(6249));
    xBp_NPara.setLayout(new GridLayout(0, 2));

      xSp_NPara    = new IDMGSpinner(IDMGSpinner.INT_SPINNER);
      xBp_NPara.add(xSp_NPara);

      xCb_NPara = new IDMGWrappingCheckbox(Idmg.getMsg(6444));
      xBp_NPara.add(xCb_NPara);
    Container pl5 = new Panel(new BorderLayout());
    pl5.add("North", xBp_NPara);
    pmParms.add(pl5);

    // NPara: minimum 1, step 500, default 10000; NSpan below uses minimum 1, step 10, default
    // 1440; NStripe uses minimum 1, step 10, default 1.
    xSp_NPara.setMinimum(1.0);
    xSp_NPara.setIncrement(500.0);
    xSp_NPara.setCheckBox(xCb_NPara);
    xSp_NPara.setDefaultNum(10000.0);

    // This reference lets the empty checks read the spinner's raw text rather than its numeric
    // value.
    iTf_NPara = xSp_NPara.getTextField();

    //------------------
    xBp_NSpan = new IDMGBevelLoweredBorderPanel(Idmg.getMsg(6351));
    xBp_NSpan.setLayout(new GridLayout(0, 2));

    xSp_NSpan = new IDMGSpinner(IDMGSpinner.INT_SPINNER);
    xBp_NSpan.add(xSp_NSpan);

    xCb_NSpan = new IDMGWrappingCheckbox(Idmg.getMsg(6444));
    xBp_NSpan.add(xCb_NSpan);
    Container pl6 = new Panel(new BorderLayout());
    pl6.add("North", xBp_NSpan);
    pmParms.add(pl6);
    xSp_NSpan.setMinimum(1.0);
    xSp_NSpan.setIncrement(10.0);
    xSp_NSpan.setCheckBox(xCb_NSpan);
    xSp_NSpan.setDefaultNum(1440.0);
    iTf_NSpan = xSp_NSpan.getTextField();

    //------------------
    xBp_NStripe = new IDMGBevelLoweredBorderPanel(Idmg.getMsg(6350));
    xBp_NStripe.setLayout(new GridLayout(0, 2));

    xSp_NStripe = new IDMGSpinner(IDMGSpinner.INT_SPINNER);
    xBp_NStripe.add(xSp_NStripe);

    xCb_NStripe = new IDMGWrappingCheckbox(Idmg.getMsg(6444));
    xBp_NStripe.add(xCb_NStripe);
    Container pl7 = new Panel(new BorderLayout());
    pl7.add("North", xBp_NStripe);
    pmParms.add(pl7);
    xSp_NStripe.setMinimum(1.0);
    xSp_NStripe.setIncrement(10.0);
    xSp_NStripe.setCheckBox(xCb_NStripe);
    xSp_NStripe.setDefaultNum(1.0);
    iTf_NStripe = xSp_NStripe.getTextField();

    pl4.add("West", new Label("  "));
    pl4.add("Center", pmParms);
    borderPanel2.add(pl4);

    pl.add("West", new Label("  "));
    pl.add("Center", borderPanel2);

    top.add(pl);

    // ******* Attach listeners to buttons.
    nf = Idmg.getIntegerFormatter();
    // Makes the formatter parse integers only, so the count is handled as a whole number.
    nf.setParseIntegerOnly(true);

    // Listeners are attached only after every widget exists; the spinner text fields get no
    // listener here.
    xTf_NbProcesses.addTextListener(this);
    xRb_SerialMode.addItemListener(this);
    xRb_ParallMode.addItemListener(this);
    xRb_ParallAuto.addItemListener(this);
    xRb_ParallNumb.addItemListener(this);
    // Runs last because it needs every widget and nf; formatting an explicit count before nf was
    // assigned would throw NullPointerException.
    getViewData();
  }

  }

import java.awt.BorderLayout;
import java.awt.CheckboxGroup;
import java.awt.Container;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.text.NumberFormat;

import symantec.itools.awt.BorderPanel;

/**
 * Panel that edits ivViewObj.ivNbProcesses through serial/parallel choices. The stored value means
 * 0 for serial, -1 for an automatic process count, and any other value for an explicit count.
 */
public class IDMGParallelParamsPanel extends IDMGBaseSubPanel
        implements ItemListener, TextListener {

  static String myClassName = "IDMGParallelParamsPanel";
  static boolean myUnitTest = false;
  
  public IDMGSettingsView ivViewObj;      // Settings obj passed into build mining model wizard

  // GUI Attributes  Parallel Model Attributes
  IDMGWrappingCheckbox xRb_SerialMode;
  CheckboxGroup Group1;
  IDMGWrappingCheckbox xRb_ParallMode;
  BorderPanel borderPanel2;
  IDMGWrappingCheckbox xRb_ParallAuto;
  IDMGWrappingCheckbox xRb_ParallNumb;
  IDMGNumericTextField xTf_NbProcesses;
  // end parallel model Attrs

  NumberFormat nf;      // Formats numeric input

  ///////////////
  //
  //  Overrides of base class panels methods
  //
///////////////

  /**
   * <code>getGroupBoxLabel</code> returns the label of the panel group box.
   *
   * @return  Panel Group Box label.
   */
  public String getGroupBoxLabel() {
    return Idmg.getMsg(6309);
  }

  /**
   * <code>getTabLabel</code> returns the tab label of the panel.
   * This routine should be a static method in the base class,
   * but java does not support dynamic method binding for static methods
   * so objects of this class can not get correct derived class method.
   *
   * @return  string to be placed in the tab of the panel.
   */
  public static String getTabLabel() {
    return Idmg.getMsg(6309);
  }

  /**
   * <code>getHTMLTextURL</code> returns the URL for the HTML file containing Help information
   * for this panel, chosen by the mining base type and, failing that, by the view type.
   *
   * @return  URL for the online help file.
   */
  public String getHTMLTextURL() {
    String base = new String("");

    // The mining base type is checked first. The view type decides only when no base type matches,
    // and an empty string comes back when neither matches.
    switch (ivViewObj.getMbType())  {
    case  10:
      base = "idmgc00g.htm";
      break;
    case  13: 
      base = "idmgc00g.htm";
      break;
    case  14: 
      base = "idmgc00g.htm";
      break;
    case  16:
      base = "idmgc00g.htm";
      break;
    case  17:
      base = "idmgc00g.htm";
      break;
    case  18:
      base = "idmgc00g.htm";
      break;
    case  19:
      base = "idmgc00g.htm";
      break;
    case  20:
      base = "idmgc00g.htm";
      break;
    case  21:
      base = "idmgc00g.htm";
      break;
    default: 
      switch (ivViewObj.getType())  {
      case  26:
        base = "idmgc00g.htm";
        break;
      case  52:
        base = "idmgc00g.htm";
        break;
      default:
        base = "";
      }
    }
    return base;
  }

  /**
   * <code>getHTMLHelpURL</code> gets the URL for the HTML Help file for the panel.
   *
   * @return  URL for the online help file.
   */
  public String getHTMLHelpURL() {
    String base = new String("");

    switch (ivViewObj.getMbType())  {
    case  10:
      base = "idmem00g.htm";
      break;
    case  13: 
      base = "idmem00g.htm";
      break;
    case  14: 
      base = "idmem00g.htm";
      break;
    case  16:
      base = "idmem00g.htm";
      break;
    case  17:
      // Mining base type 17 has its own help file; every other matched base type shares one.
      base = "idmem2bg.htm";
      break;
    case  18:
      base = "idmem00g.htm";
      break;
    case  19:
      base = "idmem00g.htm";
      break;
    case  20:
      base = "idmem00g.htm";
      break;
    case  21:
      base = "idmem00g.htm";
      break;
    default: 
      switch (ivViewObj.getType())  {
      case  26:
        base = "idmep00g.htm";
        break;
      case  52:
        base = "idmem00g.htm";
        break;
      default:
        base = "";
      }
    }
    return base;
  }

  /**
   * <code>getHTMLHelpF1URL</code> gets the URL for the HTML Help file for each panel.
   *
   * @return  URL for the context help file.
   */
  public String getHTMLHelpF1URL() {
    String base = new String("");

    switch (ivViewObj.getMbType())  {
    case  10:
      base = "idmvm00g.htm";
      break;
    case  13: 
      base = "idmvm00g.htm";
      break;
    case  14: 
      base = "idmvm00g.htm";
      break;
    case  16:
      base = "idmvm00g.htm";
      break;
    case  17:
      // As in getHTMLHelpURL, base type 17 gets a separate context help file.
      base = "idmvm2bg.htm";
      break;
    case  18:
      base = "idmvm00g.htm";
      break;
    case  19:
      base = "idmvm00g.htm";
      break;
    case  20:
      base = "idmvm00g.htm";
      break;
    case  21:
      base = "idmvm00g.htm";
      break;
    default: 
      switch (ivViewObj.getType())  {
      case  26:
        base = "idmvp00g.htm";
        break;
      case  52:
        base = "idmvm00g.htm";
        break;
      default:
        base = "";
      }
    }
    return base;  }

  /**
   * <code>getTitleText</code> gets the title text for the panel.
   *
   * @return  title text of the panel.
   */
  public String getTitleText() {
    String base = new String("");

    // Each mining base type has its own title message. Unmatched types fall back to the view type,
    // then to an empty title.
    switch (ivViewObj.getMbType())  {
    case  10:
      base = Idmg.getMsg(6258);
      break;
    case  13: 
      base = Idmg.getMsg(6261);
      break;
    case  14: 
      base = Idmg.getMsg(6262);
      break;
    case  16:
      base = Idmg.getMsg(6260);
      break;
    case  17:
      base = Idmg.getMsg(6259);
      break;
    case  18:
      base = Idmg.getMsg(6264);
      break;
    case  19:
      base = Idmg.getMsg(6263);
      break;
    case  20:
      base = Idmg.getMsg(6267);
      break;
    case  21:
      base = Idmg.getMsg(6268);
      break;
    default: 
      switch (ivViewObj.getType())  {
      case  26:
        base = Idmg.getMsg(6339);
        break;
      case  52:
        base = Idmg.getMsg(6407);
        break;
      default:
        base = "";
      }
    }
    return base;
  }//end,getTitleText()

  //////////////////////////
  //
  //  Processing Methods
  //
  ////////////////////////

  /**
   * <code>getViewData</code> populates the dialog from the ivViewObj.
   *  It should be invoked via the constructors of the panel
   * 
   * @return  true if successful, false otherwise.
   */
   public boolean getViewData() {

    //for parallel mining model
    xTf_NbProcesses.setText("");
    // The field starts empty and read-only, and only the explicit-count case puts a number in it.
    // AWT's Checkbox.setState fires no ItemEvent, so these calls do not run itemStateChanged and
    // each case below sets enablement itself.
    xTf_NbProcesses.setEditable(false);
    
    // -1 selects automatic parallel. 0 and 1 both show as serial, with automatic preselected so
    // that switching to parallel defaults to automatic. Any other value is shown as an explicit
    // count.
    switch(ivViewObj.ivNbProcesses) {
    case -1: // automatically find number of procs.
      xRb_SerialMode.setState(false);
      xRb_ParallMode.setState(true);
      xRb_ParallAuto.setState(true);
      xRb_ParallNumb.setState(false);
      xRb_ParallAuto.setEnabled(true);
      xRb_ParallNumb.setEnabled(true);
      xTf_NbProcesses.setEnabled(false);
      break;
    case  0:
    case  1:
      xRb_SerialMode.setState(true);
      xRb_ParallMode.setState(false);
      xRb_ParallAuto.setState(true);
      xRb_ParallNumb.setState(false);
      xRb_ParallAuto.setEnabled(false);
      xRb_ParallNumb.setEnabled(false);
      xTf_NbProcesses.setEnabled(false);
      break;
    default:
      xRb_SerialMode.setState(false);
      xRb_ParallMode.setState(true);
      xRb_ParallAuto.setState(false);
      xRb_ParallNumb.setState(true);
      xRb_ParallAuto.setEnabled(true);
      xRb_ParallNumb.setEnabled(true);
      xTf_NbProcesses.setEnabled(true);
      xTf_NbProcesses.setEditable(true);
      // -9999 marks an undefined process count
      if (ivViewObj.ivNbProcesses != -9999) {
        // The count goes through the shared integer formatter, for example 4 shows as "4".
        xTf_NbProcesses.setText(nf.format(new Integer(ivViewObj.ivNbProcesses)));
      } else {
        xTf_NbProcesses.setText("");
      }
      if (myUnitTest) {
        System.out.println(myClassName + "." + "getViewData()" + " ivNbProcesses = " + ivViewObj.ivNbProcesses);
      }
      break;
    }
    return  true;
  } //end, getViewData


  /**
   * <code>updateViewData</code> updates the ivViewObject from user input on the dialog.
   *
   * @return  true if successful, false otherwise.
   */
  public boolean updateViewData() {
    String methodName = "updateViewData()";
    
    if (xRb_SerialMode.getState()) {
      // Serial is always written back as 0, so a view that held 1 reads back as 0 after a round
      // trip.
      ivViewObj.ivNbProcesses = 0;
    } else {
      if (xRb_ParallAuto.getState()) {
        ivViewObj.ivNbProcesses = -1;
      } else {
        // The typed value is stored as is, even below 2. validatePanel and chkOkForNext are the
        // only checks on it.
        ivViewObj.ivNbProcesses = xTf_NbProcesses.getInteger();      
      }
    }
    
    if (myUnitTest) {
      System.out.println(myClassName + "." + methodName + " ivNbProcesses = " + ivViewObj.ivNbProcesses);
    }
    return  true;
  } //end,updateViewData


  /**
   * <code>validatePanel</code> validates the options user has chosen.
   * Generates an error if user chooses parallel option but doesn't specify a number > 1.
   */
  public void validatePanel() {
    String methodName = "validatePanel()";
    int nbrProcs;
    
    if (myUnitTest) {
      System.out.println(myClassName + "." + methodName);
    }
    
    if (xRb_ParallMode.getState()) {
      if (myUnitTest) {
        System.out.println(myClassName + "." + methodName + "Running Parallel.");
      }

      if (xRb_ParallNumb.getState()) {
        nbrProcs = xTf_NbProcesses.getInteger();
        if (myUnitTest) {
          System.out.println(myClassName + "." + methodName + " User specified " + nbrProcs);
        }
        // A count of 0 or 1 would mean serial, so an explicit parallel run needs at least 2. The
        // method only shows a dialog and returns; the caller gets no result.
        if (nbrProcs < 2) {
          IDMGException.displayInfoDialog((Frame)panelManager, Idmg.getMsg(8304, new Object[]{ Idmg.getMsg(6448)}), 8304);
          return;
        } 
      } else {
        // automatically find number of procs.
        if (myUnitTest) {
          System.out.println(myClassName + "." + methodName + " automatically finding nbrProcs.");
        }
      }
    } else {
      if (myUnitTest) {
        System.out.println(myClassName + "." + methodName + " running serial.");
      }
    }

    return;
  } //end,validatePanel

  //
  //  End of Processing  Methods
  //

 /////////////////////////////
  //
  // User Action Methods
  //
/////////////////////////////

  /**
   * <code>textValueChanged</code> manages textfield input.  Sets panelManager changed flag
   * when user enters a value in the textfield.
   */
  public void textValueChanged(TextEvent evt) {
    // Enable the appropriate buttons in the Panel Manager;
    if (panelManager != null)  {
      panelManager.setChanged();
    }
    chkOkForNext();
  }

  /**
   * <code>itemStateChanged</code> manages checkbox inputs.
   * Sets panelManager changed flag whenever user changes a checkbox value.
   * Cleans up dependencies between number input and choice buttons when user changes a
   * choice button.  
   */
  public void itemStateChanged(ItemEvent evt) {
    // Enable the appropriate buttons in the Panel Manager
    if (panelManager != null) {
      panelManager.setChanged();
    }
    Object source = evt.getSource();
    
    // Only SELECTED events change enablement. Deselect events from the checkbox groups still mark
    // the panel changed and recheck the Finish button.
    if (evt.getStateChange() == ItemEvent.SELECTED) {
      
      if (source == xRb_SerialMode) {
        xRb_ParallAuto.setEnabled(false);
        xRb_ParallNumb.setEnabled(false);
        xTf_NbProcesses.setEnabled(false);
        xTf_NbProcesses.setEditable(false);
      } else  if (source == xRb_ParallMode) {
        xRb_ParallAuto.setEnabled(true);
        xRb_ParallNumb.setEnabled(true);
        // Returning to parallel keeps the earlier sub-choice, so the text field follows whichever
        // of auto or number is still checked.
        if (xRb_ParallNumb.getState()) {
          xTf_NbProcesses.setEnabled(true);
          xTf_NbProcesses.setEditable(true);
        } else {
          xTf_NbProcesses.setEnabled(false);
          xTf_NbProcesses.setEditable(false);
        }
      } else if (source == xRb_ParallAuto) {
        // user doesn't need to input data.
        xTf_NbProcesses.setEnabled(false);
        xTf_NbProcesses.setEditable(false);
      } else if (source == xRb_ParallNumb) {
        xTf_NbProcesses.setEnabled(true);
        xTf_NbProcesses.setEditable(true);
      }
    }
    chkOkForNext();
  } // end, itemStateChanged

   /**
   * <code>chkOkForNext</code> If the mode is parallel with a user given count, enables the
   * finish button only when the count is > 1; otherwise always enables it.
   */
  protected void chkOkForNext()  {
    // panelManager is null until setPanelManager is called, so the check is skipped until then.
    if (panelManager == null)  return;

    // Enable the Finish button if the number processes is > 1
    if (xRb_ParallMode.getState()) {
      if (xRb_ParallNumb.getState()) {
        // Button 0 is the Finish button. An explicit count enables it only when the count is 2 or
        // more.
        if (xTf_NbProcesses.getInteger() > 1) {
          panelManager.setButtonState(0, true);
        }
        else {
          panelManager.setButtonState(0, false);
        }
      } else {
        // user wants automatic pick of nbrOfProcesses for parallel runs
        panelManager.setButtonState(0, true);
      }
    } else {
      // serial, always enabled.
      panelManager.setButtonState(0, true);
    }

   }//end, chkOkForNext


   /**
   * <code>setPanelManager</code> sets the inherited instance variable panelManager.
   * This is used to provide access to the panelmanager to all panels.
   */
  public void setPanelManager(IDMGPanelManager pm) {
    panelManager = pm;
    // Recheck here because the constructor filled the controls before a manager existed.
    chkOkForNext();
  }


  /**
   * <code>getInsets</code> returns the insets specification for the panel.
   * This routine can be used to override the default borders for GUI panels
   */
  public Insets getInsets() {
    return  new Insets(5, 10, 10, 10);
  }

  // 
  // End of User Action  Methods
  //


  ///////////////////////
  //
  // Constructor
  //
  ///////////////////////

  IDMGParallelParamsPanel(IDMGBaseView vObj) {
    Container c;
    CheckboxGroup parallelGroup;
    Panel panelSerial;
    Panel  panelNumber;

    // Any view passed in must be an IDMGSettingsView, or this cast throws ClassCastException.
    ivViewObj = (IDMGSettingsView)vObj;

    setLayout(new BorderLayout(0, 0));

    panelSerial = new Panel(new IDMGRowLayout());
    c = panelSerial;
    add("North", panelSerial);

    // Group1 makes serial and parallel mutually exclusive. The auto and number choices use a
    // separate group so their selection survives a switch between modes.
    Group1 = new CheckboxGroup();
    new CheckboxGroup();

    xRb_SerialMode = new IDMGWrappingCheckbox(Idmg.getMsg(6361), Group1, true);
    c.add(xRb_SerialMode);
    
    c.add(new Label(" "));
    
    parallelGroup = new CheckboxGroup();
    xRb_ParallMode = new IDMGWrappingCheckbox(Idmg.getMsg(6359), Group1, false);
    c.add(xRb_ParallMode);

    borderPanel2 = new IDMGBevelLoweredBorderPanel();
    borderPanel2.setLayout(new IDMGRowLayout());
    c = borderPanel2;

    // Automatic is the default sub-choice, matching the preselection in getViewData.
    xRb_ParallAuto = new IDMGWrappingCheckbox(Idmg.getMsg(6028), parallelGroup, true);
    c.add(xRb_ParallAuto);
    
    panelNumber = new Panel(new GridLayout(0,2));
    xRb_ParallNumb = new IDMGWrappingCheckbox(Idmg.getMsg(6448), parallelGroup, false);
    panelNumber.add(xRb_ParallNumb);
    
    xTf_NbProcesses = new IDMGNumericTextField(0);
    panelNumber.add(xTf_NbProcesses);
    c.add(panelNumber);

    // indent the parallel options under the parallel choice
    Panel t1 = new Panel(new BorderLayout());
    t1.add("West", new Label("  "));
    t1.add("Center", borderPanel2);
    panelSerial.add(t1);

    //
    // Initialize the Number formatters
    //
    nf = Idmg.getIntegerFormatter();
    // Listeners are added before getViewData runs. Its setState calls fire no item events, but
    // setText may raise text events that call chkOkForNext, which returns early while there is no
    // manager.
    xTf_NbProcesses.addTextListener(this);
    xRb_SerialMode.addItemListener(this);
    xRb_ParallMode.addItemListener(this);
    xRb_ParallAuto.addItemListener(this);
    xRb_ParallNumb.addItemListener(this);
    
    //
    // populate the panel from the view object
    getViewData();
  }

} // end class

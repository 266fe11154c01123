/*
 * Builds a settings panel for neural training parameters with two separate automatic/manual
 * choices: one for three hidden-unit counts, and one for learning rate and momentum. The
 * constructor lays out the radio groups and spinners and records which settings view it was given
 * (classification type 19 or prediction type 20). It then fills the widgets through getViewData
 * and only after that registers itself as listener. Each checkbox or text change marks the panel
 * manager changed, enables or disables the manual widgets in buttonState, and re-checks ranges in
 * chkOkForNext to switch button 0. updateViewData writes values back, with 0, 0, 1 hidden units
 * and a 0.0 learning rate standing for automatic, which getViewData recognises on the next load.
 */
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.beans.PropertyVetoException;
import java.text.NumberFormat;

import symantec.itools.awt.BorderPanel;

/**
 * Acts as its own ItemListener and TextListener, so radio buttons, checkboxes and spinner text
 * fields all route into the same refresh path.
 */
public class IDMGNeuralTrainParamsPanel extends IDMGBaseSubPanel implements ItemListener,
                                                                            TextListener
{

 /**
  * Common view for both model types; getMbType on it selects 19 or 20 in every switch, and the
  * constructor casts the incoming view to this type without a check.
  */
 public IDMGSettingsView ivViewObj;
 /**
  * Set only when the view is a classification settings view; the type 19 branches read and write
  * through it, so they rely on the view and its type agreeing.
  */
 public IDMGClassifySettingsView  ivViewObjClass;
 /**
  * Set only when the view is a prediction settings view; the type 20 branches read and write
  * through it.
  */
 public IDMGPredictionSettingsView ivViewObjPred;

 /**
  * Makes the two architecture radio buttons mutually exclusive; the parameter pair uses a separate
  * local group built in the constructor.
  */
 CheckboxGroup Group1;
 Label xLb_ArchDeterm;
 Checkbox xRb_ArchDetAut;
 Checkbox xRb_ArchDetMan;
 BorderPanel borderPanel1;
 BorderPanel xBp_NbOfHiddenUnits1;
 IDMGSpinner xSp_NbOfHiddenUnits1;
 Checkbox xCb_NbOfHiddenUnits1;
 BorderPanel xBp_NbOfHiddenUnits3;
 IDMGSpinner xSp_NbOfHiddenUnits3;
 Checkbox xCb_NbOfHiddenUnits2;
 BorderPanel xBp_NbOfHiddenUnits2;
 IDMGSpinner xSp_NbOfHiddenUnits2;
 Checkbox xCb_NbOfHiddenUnits3;
 BorderPanel borderPanel2;
 BorderPanel xBp_LearnRate;
 IDMGSpinner xSp_LearnRate;
 Checkbox xCb_LearnRate;
 BorderPanel xBp_Momentum;
 IDMGSpinner xSp_Momentum;
 Checkbox xCb_Momentum;
 Label xLb_ParmDeterm;
 Checkbox  xRb_ParmDetAut;
 Checkbox  xRb_ParmDetMan;
 /**
  * Text fields taken from the spinners; validatePanel and chkOkForNext treat an empty trimmed text
  * as a missing value, and these fields carry the text listeners.
  */
 TextField  iTf_NbOfHiddenUnits1;
 TextField  iTf_NbOfHiddenUnits3;
 TextField  iTf_NbOfHiddenUnits2;
 TextField  iTf_LearnRate;
 TextField  iTf_Momentum;
 /**
  * Formats the range bounds shown in the out-of-range messages of validatePanel.
  */
 NumberFormat      nf;

 /**
  * Resolved by loadClass on the first construction and reused afterwards, so the lookup by name
  * runs once per class.
  */
 static Class      classifySettingsViewClass;

 static Class      predictionSettingsViewClass;

 /**
  * Returns the same message as getTabLabel; this instance form serves callers holding a panel, the
  * static one serves callers without one.
  */
 public String getGroupBoxLabel() {
  return Idmg.getMsg(6532);
 }

 public static String getTabLabel()
 {
  return Idmg.getMsg(6532);
 }

  /**
   * Both model types map to the same page; any other type yields an empty string rather than null.
   */
  public String getHTMLTextURL() {
     String htmlUrl = new String("");

     switch (ivViewObj.getMbType())
     {
       case    19: // classification
         htmlUrl = "idmgm00a.htm";
         break;

       case    20: // prediction
         htmlUrl = "idmgm00a.htm";
         break;

       default:
         break;
     }

     return htmlUrl;
  }

  /**
   * Same pattern as getHTMLTextURL with its own page; types 19 and 20 share it and unknown types
   * return an empty string.
   */
  public String getHTMLHelpURL() {
     String htmlUrl = new String("");

     switch (ivViewObj.getMbType())
     {
       case    19:
         htmlUrl = "idmem00a.htm";
         break;

       case    20:
         htmlUrl = "idmem00a.htm";
         break;

       default:
         break;
     }

     return htmlUrl;
  }

        /**
         * F1 variant of the same lookup, again shared by types 19 and 20 and empty for any other
         * type.
         */
        public String getHTMLHelpF1URL() {
     String htmlUrl = new String("");

     switch (ivViewObj.getMbType())
     {
       case    19:
         htmlUrl = "idmvm00a.htm";
         break;

       case    20:
         htmlUrl = "idmvm00a.htm";
         break;

       default:
         break;
     }

     return htmlUrl;

   }

  /**
   * Unlike the help lookups, the title differs between classification and prediction; other types
   * get an empty title.
   */
  public String getTitleText()
  {
    String titleText = new String("");

    switch (ivViewObj.getMbType())
    {
      case    19:
           titleText = Idmg.getMsg(6263);
              break;
           case    20:
           titleText = Idmg.getMsg(6267);
              break;
         default:
           break;
    }

    return titleText;
  }

  /**
   * Loads the stored values into the widgets, chooses each radio pair from them, then runs
   * buttonState so the disabled widgets match the chosen mode; always returns true. Example: type
   * 19 with stored hidden units 3, 0, 1 differs from the automatic 0, 0, 1, so manual is selected
   * and the spinners show 3, 0, 1.
   */
  public boolean getViewData() {
    int mbType = ivViewObj.getMbType();
        int val_NbOfHiddenUnits1 = 0;
        int val_NbOfHiddenUnits2 = 0;
        int val_NbOfHiddenUnits3 = 0;
        double val_LearnRate= 0.0;
        double val_Momentum= 0.0;
    // automatic architecture values; -1 never matches for unknown model types
    int aiti_NbOfHiddenUnits1=-1;
        int aiti_NbOfHiddenUnits2=-1;
        int aiti_NbOfHiddenUnits3=-1;
    double aiti_LearnRate= 0.0;
    double modeAutoLrate= 0.0;
        double modeAutoMom= 0.0;
    switch(mbType)
   {
       case    19:
                val_NbOfHiddenUnits1= ivViewObjClass.ivNbOfHiddenUnits1;
                val_NbOfHiddenUnits2= ivViewObjClass.ivNbOfHiddenUnits2;
                val_NbOfHiddenUnits3= ivViewObjClass.ivNbOfHiddenUnits3;
                val_LearnRate= ivViewObjClass.ivLearnRate;
                val_Momentum= ivViewObjClass.ivMomentum;
                modeAutoLrate= 0.0;
                modeAutoMom= 0.9;
                // Type 19 treats 0, 0, 1 hidden units and a 0.0 learning rate as automatic; type
                // 20 below uses identical values.
                aiti_NbOfHiddenUnits1= 0;
                aiti_NbOfHiddenUnits2= 0;
                aiti_NbOfHiddenUnits3= 1;
                aiti_LearnRate= 0.0;
                break;

       case    20:
                val_NbOfHiddenUnits1= ivViewObjPred.ivNbOfHiddenUnits1;
                val_NbOfHiddenUnits2= ivViewObjPred.ivNbOfHiddenUnits2;
                val_NbOfHiddenUnits3= ivViewObjPred.ivNbOfHiddenUnits3;
                val_LearnRate= ivViewObjPred.ivLearnRate;
                val_Momentum= ivViewObjPred.ivMomentum;
                modeAutoLrate= 0.0;
                modeAutoMom= 0.9;
                aiti_NbOfHiddenUnits1= 0;
                aiti_NbOfHiddenUnits2= 0;
                aiti_NbOfHiddenUnits3= 1;
                aiti_LearnRate= 0.0;
                break;
       default:
           break;
       }

    // All three counts must equal the automatic pattern; a single difference, such as 0, 0, 2,
    // selects manual.
    if (val_NbOfHiddenUnits1==aiti_NbOfHiddenUnits1 &&
            val_NbOfHiddenUnits2==aiti_NbOfHiddenUnits2 &&
            val_NbOfHiddenUnits3==aiti_NbOfHiddenUnits3){
                    xRb_ArchDetAut.setState(true);
                    xRb_ArchDetMan.setState(false);
    }else {
                    xRb_ArchDetAut.setState(false);
                    xRb_ArchDetMan.setState(true);
    }
    // The spinners are filled in both modes, so switching to manual starts from the stored values.
    xSp_NbOfHiddenUnits1.setInteger(val_NbOfHiddenUnits1);
    xSp_NbOfHiddenUnits2.setInteger(val_NbOfHiddenUnits2);
    xSp_NbOfHiddenUnits3.setInteger(val_NbOfHiddenUnits3);

    // Only the learning rate decides the parameter mode and momentum is not compared, so a stored
    // rate of 0.0 with momentum 0.5 still selects automatic.
    if (val_LearnRate == aiti_LearnRate){
                xRb_ParmDetAut.setState(true);
                xRb_ParmDetMan.setState(false);
    }else{
                xRb_ParmDetAut.setState(false);
                xRb_ParmDetMan.setState(true);
    }
    xSp_LearnRate.setDouble(val_LearnRate);
    xSp_Momentum.setDouble(val_Momentum);
    buttonState();
    return true;
    }

  /**
   * Copies the widget state back into the typed view for the current model type and always returns
   * true; unknown types change nothing. No range checks happen here; those are in validatePanel
   * and chkOkForNext.
   */
  public boolean updateViewData()
  {
    int mbType = ivViewObj.getMbType();

    if (xRb_ArchDetAut.getState())
    {
     switch(mbType)
    {
       case    19:
        // Writes the 0, 0, 1 pattern that getViewData reads back as automatic, whatever the
        // disabled spinners hold.
        ivViewObjClass.ivNbOfHiddenUnits1= 0;
        ivViewObjClass.ivNbOfHiddenUnits2= 0;
        ivViewObjClass.ivNbOfHiddenUnits3= 1;
         break;

       case    20:
        ivViewObjPred.ivNbOfHiddenUnits1= 0;
        ivViewObjPred.ivNbOfHiddenUnits2= 0;
        ivViewObjPred.ivNbOfHiddenUnits3= 1;
         break;

       default:
         break;
     }
    }
    else
    {
     switch(mbType)
    {
       case    19:
        // Manual counts come straight from the spinners; entering 0, 0, 1 by hand stores the
        // automatic pattern, so the next load shows automatic.
        ivViewObjClass.ivNbOfHiddenUnits1= xSp_NbOfHiddenUnits1.getInteger();
        ivViewObjClass.ivNbOfHiddenUnits2= xSp_NbOfHiddenUnits2.getInteger();
        ivViewObjClass.ivNbOfHiddenUnits3= xSp_NbOfHiddenUnits3.getInteger();
        break;

       case    20:
        ivViewObjPred.ivNbOfHiddenUnits1= xSp_NbOfHiddenUnits1.getInteger();
        ivViewObjPred.ivNbOfHiddenUnits2= xSp_NbOfHiddenUnits2.getInteger();
        ivViewObjPred.ivNbOfHiddenUnits3= xSp_NbOfHiddenUnits3.getInteger();
        break;

       default:
         break;
     }
    }

    if (xRb_ParmDetAut.getState())
    {
     switch(mbType)
    {
       case    19:
        // A 0.0 learning rate marks automatic mode, but momentum is still read from its spinner,
        // which buttonState has disabled, so the last shown momentum is stored.
        ivViewObjClass.ivLearnRate= 0.0;
        ivViewObjClass.ivMomentum= xSp_Momentum.getDouble();
         break;

       case    20:
        ivViewObjPred.ivLearnRate= 0.0;
        ivViewObjPred.ivMomentum= xSp_Momentum.getDouble();
         break;

       default:
         break;
     }
    }
    else
    {
     switch(mbType)
    {
       case    19:
        ivViewObjClass.ivLearnRate= xSp_LearnRate.getDouble();
        ivViewObjClass.ivMomentum= xSp_Momentum.getDouble();
        break;

       case    20:
        ivViewObjPred.ivLearnRate= xSp_LearnRate.getDouble();
        ivViewObjPred.ivMomentum= xSp_Momentum.getDouble();
        break;

       default:
         break;
     }
    }
    return true;

  }

  /**
   * Shows an information dialog for each empty manual value (message 8303) or out-of-range one
   * (message 8333) and reports nothing back to the caller. Apart from an empty momentum it keeps
   * checking after a failure, so two bad fields give two dialogs in turn. Fields under an
   * automatic radio are skipped.
   */
  public void validatePanel()
  {
    int itemValue;
       // Bounds used in the comparisons: hidden units 0 to 500, learning rate 0.0 to 10.0,
       // momentum 0.0 to 1.0, the same limits chkOkForNext uses as literals.
       Integer aitd_NbOfHiddenUnits1 = new Integer(0);
       Integer aitd_NbOfHiddenUnits3 = new Integer(500);
       Double aitd_LearnRate = new Double(0.01);
       Double aitd_Momentum = new Double(10.0);

       Double aitd_LearnRate1 = new Double(0.0);
       Double aitd_Momentum1 = new Double(1.0);

    double itemValue1;
    //--------------------
    if (xRb_ArchDetMan.getState())
    {
        // The empty check comes first, so a blank field gets the 8303 message and skips the range
        // check.
        if (iTf_NbOfHiddenUnits1.getText().trim().length() == 0){
         IDMGException.displayInfoDialog((Frame)panelManager, Idmg.getMsg(8303, new Object[] { Idmg.getMsg(6190) }), 8303); //$NON-NLS-1$
           }
      else{
       itemValue = xSp_NbOfHiddenUnits1.getInteger();
       // Example: 501 exceeds 500 and produces an 8333 message with bounds formatted by nf; 0 and
       // 500 both pass.
       if (itemValue < aitd_NbOfHiddenUnits1.intValue() ||
           itemValue > aitd_NbOfHiddenUnits3.intValue()){
         IDMGException.displayInfoDialog((Frame)panelManager, Idmg
                    .getMsg(8333, new Object[] { Idmg.getMsg(6190), nf.format(aitd_NbOfHiddenUnits1), nf.format(aitd_NbOfHiddenUnits3) }), 8333); //$NON-NLS-1$
           }
      }
        if (iTf_NbOfHiddenUnits2.getText().trim().length() == 0){
         IDMGException.displayInfoDialog((Frame)panelManager, Idmg.getMsg(8303, new Object[] { Idmg.getMsg(6191) }), 8303); //$NON-NLS-1$
           }
      else{
       itemValue = xSp_NbOfHiddenUnits2.getInteger();
       if (itemValue < aitd_NbOfHiddenUnits1.intValue() ||
           itemValue > aitd_NbOfHiddenUnits3.intValue()){
         IDMGException.displayInfoDialog((Frame)panelManager, Idmg
                    .getMsg(8333, new Object[] { Idmg.getMsg(6191), nf.format(aitd_NbOfHiddenUnits1), nf.format(aitd_NbOfHiddenUnits3) }), 8333); //$NON-NLS-1$
           }
      }
        if (iTf_NbOfHiddenUnits3.getText().trim().length() == 0){
         IDMGException.displayInfoDialog((Frame)panelManager, Idmg.getMsg(8303, new Object[] { Idmg.getMsg(6192) }), 8303); //$NON-NLS-1$
           }
        else {
       itemValue = xSp_NbOfHiddenUnits3.getInteger();
       if (itemValue < aitd_NbOfHiddenUnits1.intValue() ||
           itemValue > aitd_NbOfHiddenUnits3.intValue()){
         IDMGException.displayInfoDialog((Frame)panelManager, Idmg
                    .getMsg(8333, new Object[] { Idmg.getMsg(6192), nf.format(aitd_NbOfHiddenUnits1), nf.format(aitd_NbOfHiddenUnits3) }), 8333); //$NON-NLS-1$
          }
        }
    }
    //--------------------
    //--------------------
    if (xRb_ParmDetMan.getState())
    {
        if (iTf_LearnRate.getText().trim().length() == 0){
         IDMGException.displayInfoDialog((Frame)panelManager, Idmg.getMsg(8303, new Object[] { Idmg.getMsg(6222) }), 8303); //$NON-NLS-1$
            }
      else{
       // Learning rate is compared against 0.0 and 10.0, so 10.5 produces the message while 0.005
       // passes.
       itemValue1 = xSp_LearnRate.getDouble();
       if (itemValue1 < aitd_LearnRate1.doubleValue() ||
           itemValue1 > aitd_Momentum.doubleValue()){
         IDMGException.displayInfoDialog((Frame)panelManager, Idmg
                    .getMsg(8333, new Object[] { Idmg.getMsg(6222), nf.format(aitd_LearnRate), nf.format(aitd_Momentum) }), 8333); //$NON-NLS-1$
           }
      }
        // An empty momentum is the only case that returns at once; as the last check, nothing
        // after it is skipped.
        if (iTf_Momentum.getText().trim().length() == 0){
         IDMGException.displayInfoDialog((Frame)panelManager, Idmg.getMsg(8303, new Object[] { Idmg.getMsg(6274) }), 8303); //$NON-NLS-1$
                  return; //invalid
            }
      // Momentum must lie between 0.0 and 1.0 inclusive; 1.2 is reported.
      itemValue1 = xSp_Momentum.getDouble();
      if (itemValue1 < aitd_LearnRate1.doubleValue() ||
          itemValue1 > aitd_Momentum1.doubleValue()){
         IDMGException.displayInfoDialog((Frame)panelManager, Idmg
                    .getMsg(8333, new Object[] { Idmg.getMsg(6274), nf.format(aitd_LearnRate1), nf.format(aitd_Momentum1) }), 8333); //$NON-NLS-1$
      }
    }
    //--------------------
    return;
  }

  /**
   * Any edit in one of the five spinner text fields marks the panel changed, refreshes widget
   * enabling and re-evaluates the next button.
   */
  public void textValueChanged (TextEvent K)
  {
      panelManager.setChanged();
      buttonState();
      chkOkForNext();
  }

  /**
   * Radio and checkbox changes take the same path as text edits, so switching a radio to manual
   * immediately enables its rows and re-checks their values.
   */
  public void itemStateChanged (ItemEvent k)
  {
      panelManager.setChanged();
      buttonState();
      chkOkForNext();
  }

    /**
     * Disables the hidden-unit rows (border panel, spinner, checkbox) while architecture is
     * automatic, and the learning-rate and momentum rows while parameters are automatic. The two
     * pairs are independent, so either can be manual alone.
     */
    protected void buttonState() {
        if (xRb_ArchDetAut.getState()){
            ( xBp_NbOfHiddenUnits1).setEnabled(false);
            (xSp_NbOfHiddenUnits1).setEnabled(false);
            (xCb_NbOfHiddenUnits1).setEnabled(false);
            (xBp_NbOfHiddenUnits2).setEnabled(false);
            (xSp_NbOfHiddenUnits2).setEnabled(false);
            (xCb_NbOfHiddenUnits2).setEnabled(false);
            (xBp_NbOfHiddenUnits3).setEnabled(false);
            (xSp_NbOfHiddenUnits3).setEnabled(false);
            (xCb_NbOfHiddenUnits3).setEnabled(false);
        } else {
            ( xBp_NbOfHiddenUnits1).setEnabled(true);
            (xSp_NbOfHiddenUnits1).setEnabled(true);
            (xCb_NbOfHiddenUnits1).setEnabled(true);
            (xBp_NbOfHiddenUnits2).setEnabled(true);
            (xSp_NbOfHiddenUnits2).setEnabled(true);
            (xCb_NbOfHiddenUnits2).setEnabled(true);
            (xBp_NbOfHiddenUnits3).setEnabled(true);
            (xSp_NbOfHiddenUnits3).setEnabled(true);
            (xCb_NbOfHiddenUnits3).setEnabled(true);
         }
        if (xRb_ParmDetAut.getState ()){
            (xBp_LearnRate).setEnabled(false);
            (xSp_LearnRate).setEnabled(false);
            (xCb_LearnRate).setEnabled(false);
            (xBp_Momentum).setEnabled(false);
            (xSp_Momentum).setEnabled(false);
            (xCb_Momentum).setEnabled(false);
        } else {
            (xBp_LearnRate).setEnabled(true);
            (xSp_LearnRate).setEnabled(true);
            (xCb_LearnRate).setEnabled(true);
            (xBp_Momentum).setEnabled(true);
            (xSp_Momentum).setEnabled(true);
            (xCb_Momentum).setEnabled(true);
         }
    }


  /**
   * Enables button 0 only if every manual value is present and in range; the first failure
   * disables it and returns, so later fields are not examined. Automatic sections are skipped, so
   * with both radios on automatic the button is enabled.
   */
  protected void chkOkForNext() {
   int  itemValue;
   double  itemValue1;

    // button 0 is the "next" button
    if (xRb_ArchDetMan.getState())
    {
       if (iTf_NbOfHiddenUnits1.getText().trim().length() == 0)
       { //invalid
         panelManager.setButtonState(0, false);
         return;
       }
       else
       {
         itemValue = xSp_NbOfHiddenUnits1.getInteger();
         // Same 0 to 500 bound as validatePanel: 500 passes, 501 disables the button.
         if (itemValue < 0 || itemValue > 500)
         {//invalid
           panelManager.setButtonState(0, false);
           return;
         }
       }
       if (iTf_NbOfHiddenUnits2.getText().trim().length() == 0)
       { //invalid
         panelManager.setButtonState(0, false);
         return;
       }
       else
       {
         itemValue = xSp_NbOfHiddenUnits2.getInteger();
         if (itemValue < 0 || itemValue > 500)
         {//invalid
           panelManager.setButtonState(0, false);
           return;
         }
       }
       if (iTf_NbOfHiddenUnits3.getText().trim().length() == 0)
       { //invalid
         panelManager.setButtonState(0, false);
         return;
       }
       else
       {
         itemValue = xSp_NbOfHiddenUnits3.getInteger();
         if (itemValue < 0 || itemValue > 500)
         {//invalid
           panelManager.setButtonState(0, false);
           return;
         }
       }
    }

    if (xRb_ParmDetMan.getState())
    {
       if (iTf_LearnRate.getText().trim().length() == 0)
       { //invalid
         panelManager.setButtonState(0, false);
         return;
       }
       else
       {
         itemValue1 = xSp_LearnRate.getDouble();
         // Learning rate 0 to 10 inclusive: 10 passes, 10.01 disables the button.
         if (itemValue1 < 0 || itemValue1 > 10)
         {//invalid
           panelManager.setButtonState(0, false);
           return;
         }
       }
       if (iTf_Momentum.getText().trim().length() == 0)
       { //invalid
         panelManager.setButtonState(0, false);
         return;
       }
       else
       {
         itemValue1 = xSp_Momentum.getDouble();
         // Momentum 0 to 1 inclusive: 0.9 passes, 1.1 disables the button.
         if (itemValue1 < 0 || itemValue1 > 1)
         {//invalid
           panelManager.setButtonState(0, false);
           return;
         }
       }
    }
    // Reached only when no manual check failed.
    panelManager.setButtonState(0, true);
    return;
  }


  /**
   * chkOkForNext talks to the panel manager, so the initial button state is set here rather than
   * in the constructor.
   */
  public void setPanelManager(IDMGPanelManager pm) {
      panelManager = pm;
      chkOkForNext();
  }



  /**
   * Builds the widget tree with absolute bounds and resize-layout fractions, loads the stored
   * values, and registers listeners last. viewObj must be an IDMGSettingsView, or the first cast
   * throws ClassCastException.
   */
  IDMGNeuralTrainParamsPanel(IDMGBaseView viewObj) {
      ivViewObj = (IDMGSettingsView)viewObj;
      // isInstance on the lazily loaded classes picks which typed reference to fill; a view of
      // neither class leaves both null.
      if ((classifySettingsViewClass != null  ? classifySettingsViewClass
      : (classifySettingsViewClass = loadClass("IDMGClassifySettingsView"))).isInstance(viewObj))  //$NON-NLS-1$
  {
        ivViewObjClass = (IDMGClassifySettingsView)viewObj;
       }else if (
        (predictionSettingsViewClass != null  ? predictionSettingsViewClass
                                                                    : (predictionSettingsViewClass = loadClass(
    "IDMGPredictionSettingsView"))).isInstance(viewObj)) //$NON-NLS-1$
        {
           ivViewObjPred = (IDMGPredictionSettingsView)viewObj;
       }
    int mbType = ivViewObj.getMbType();
    IDMGResizeLayout layout=  new IDMGResizeLayout();
        setLayout(layout);
        setBackground(new Color(12632256));
    xLb_ArchDeterm = new Label(Idmg.getMsg(6023));
    // Pixel rows stack downwards: label 0 to 23, radios at 23 and 49 with height 26, then the
    // hidden-unit panel from 75 with height 150, ending at 225 where the parameter label starts.
    xLb_ArchDeterm.setBounds(0, 0, 540,23);
        add(xLb_ArchDeterm);
    Group1 = new CheckboxGroup();
    xRb_ArchDetAut = new Checkbox(Idmg.getMsg(6027), Group1, true);
    xRb_ArchDetAut.setBounds(0, 23, 540,26);
        add(xRb_ArchDetAut);
    xRb_ArchDetMan = new Checkbox(Idmg.getMsg(6231), Group1, false);
    xRb_ArchDetMan.setBounds(0, 49, 540, 26);
        add(xRb_ArchDetMan);
    borderPanel1 = new IDMGBevelLoweredBorderPanel();
    IDMGResizeLayout layout1 = new IDMGResizeLayout();
        borderPanel1.setLayout(layout1);
        // A PropertyVetoException from the padding setter is caught and ignored, so construction
        // continues either way.
        try {
        borderPanel1.setIPadBottom(0);
    }catch(PropertyVetoException pve){
                                                    }
	borderPanel1.setBounds(0, 75, 540,150);
	    add(borderPanel1);
	IDMGResizeLayout layout2 = new IDMGResizeLayout();
	xBp_NbOfHiddenUnits1 = new IDMGBevelLoweredBorderPanel(Idmg.getMsg(6190));
    IDMGResizeLayout layout3 =  new IDMGResizeLayout();
        xBp_NbOfHiddenUnits1.setLayout(layout3);
	// Each hidden-unit row is 49 pixels high, placed at y 0, 49 and 98 inside borderPanel1.
	xBp_NbOfHiddenUnits1.setBounds(0, 0,530,49);
            ((Container)borderPanel1).add(xBp_NbOfHiddenUnits1);
    // spinner mode 0: integer values
    xSp_NbOfHiddenUnits1 = new IDMGSpinner(IDMGSpinner.INT_SPINNER);
    xSp_NbOfHiddenUnits1.setBounds(0, 0,100,30);
        ((Container)xBp_NbOfHiddenUnits1).add(xSp_NbOfHiddenUnits1);

    // Each row pairs its spinner with a checkbox handed to setCheckBox; the checkbox changes only
    // trigger the common refresh in itemStateChanged.
    xCb_NbOfHiddenUnits1 = new Checkbox(Idmg.getMsg(6444));
    xCb_NbOfHiddenUnits1.setBounds(105,0,410,30);
        ((Container)xBp_NbOfHiddenUnits1).add(xCb_NbOfHiddenUnits1);
           // The range 0 to 500 in steps of 5 matches the bounds checked in validatePanel and
           // chkOkForNext.
           xSp_NbOfHiddenUnits1.setMinimum(0.0);
           xSp_NbOfHiddenUnits1.setMaximum(500.0);
           xSp_NbOfHiddenUnits1.setIncrement(5.0);
           xSp_NbOfHiddenUnits1.setCheckBox(xCb_NbOfHiddenUnits1);
        // Case 19 has no break and falls into case 20, so both types end with the same default;
        // any other type gets no default here.
        switch (mbType) {
        case 19:
           xSp_NbOfHiddenUnits1.setDefaultNum(0.0);
        case 20:
           xSp_NbOfHiddenUnits1.setDefaultNum(0.0);
          break;
        }

           // Kept so the emptiness checks and the text listener can reach the spinner's text
           // directly.
           iTf_NbOfHiddenUnits1 = xSp_NbOfHiddenUnits1.getTextField();

        layout3.add(xSp_NbOfHiddenUnits1, 0.0, 0.0, 0.1, 0.0);
        layout3.add(xCb_NbOfHiddenUnits1, 0.1, 0.0, 0.9, 0.0);
	xBp_NbOfHiddenUnits2 = new IDMGBevelLoweredBorderPanel(Idmg.getMsg(6191));
    IDMGResizeLayout layout4 =  new IDMGResizeLayout();
        xBp_NbOfHiddenUnits2.setLayout(layout4);
	xBp_NbOfHiddenUnits2.setBounds  (0, 49, 530,49);
            ((Container)borderPanel1).add(xBp_NbOfHiddenUnits2);
    xSp_NbOfHiddenUnits2 = new IDMGSpinner(IDMGSpinner.INT_SPINNER);
    xSp_NbOfHiddenUnits2.setBounds(0, 0,100,30);
        ((Container)xBp_NbOfHiddenUnits2).add(xSp_NbOfHiddenUnits2);

    xCb_NbOfHiddenUnits2 = new Checkbox(Idmg.getMsg(6444));
    xCb_NbOfHiddenUnits2.setBounds(105,0,410,30);
        ((Container)xBp_NbOfHiddenUnits2).add(xCb_NbOfHiddenUnits2);
      xSp_NbOfHiddenUnits2.setMinimum(0.0);
      xSp_NbOfHiddenUnits2.setMaximum(500.0);
      xSp_NbOfHiddenUnits2.setIncrement(5.0);
      xSp_NbOfHiddenUnits2.setCheckBox(xCb_NbOfHiddenUnits2);
      switch (mbType) {
        case 19:
         xSp_NbOfHiddenUnits2.setDefaultNum(0.0);
         case 20:
         xSp_NbOfHiddenUnits2.setDefaultNum(0.0);
          break;
      }
      iTf_NbOfHiddenUnits2 = xSp_NbOfHiddenUnits2.getTextField();

        layout4.add(xSp_NbOfHiddenUnits2, 0.0, 0.0, 0.1, 0.0);
        layout4.add(xCb_NbOfHiddenUnits2, 0.1, 0.0, 0.9, 0.0);
	xBp_NbOfHiddenUnits3 = new IDMGBevelLoweredBorderPanel(Idmg.getMsg(6192));
    IDMGResizeLayout layout5 =  new IDMGResizeLayout();
        xBp_NbOfHiddenUnits3.setLayout(layout5);
	xBp_NbOfHiddenUnits3.setBounds(0,98, 530,49);
            ((Container)borderPanel1).add(xBp_NbOfHiddenUnits3);
    xSp_NbOfHiddenUnits3 = new IDMGSpinner(IDMGSpinner.INT_SPINNER);
    xSp_NbOfHiddenUnits3.setBounds(0, 0,100,30);
        ((Container)xBp_NbOfHiddenUnits3).add(xSp_NbOfHiddenUnits3);

    xCb_NbOfHiddenUnits3 = new Checkbox(Idmg.getMsg(6444));
    xCb_NbOfHiddenUnits3.setBounds(105,0,410,30);
        ((Container)xBp_NbOfHiddenUnits3).add(xCb_NbOfHiddenUnits3);
      xSp_NbOfHiddenUnits3.setMinimum(0.0);
      xSp_NbOfHiddenUnits3.setMaximum(500.0);
      xSp_NbOfHiddenUnits3.setIncrement(5.0);
      xSp_NbOfHiddenUnits3.setCheckBox(xCb_NbOfHiddenUnits3);
      switch (mbType) {
        case 19:
         // Default 1 for the third count, with 0 for the first two, matches the 0, 0, 1 automatic
         // pattern.
         xSp_NbOfHiddenUnits3.setDefaultNum(1.0);
         case 20:
         xSp_NbOfHiddenUnits3.setDefaultNum(1.0);
          break;
      }

           iTf_NbOfHiddenUnits3 = xSp_NbOfHiddenUnits3.getTextField();

        layout5.add(xSp_NbOfHiddenUnits3, 0.0, 0.0, 0.1, 0.0);
        layout5.add(xCb_NbOfHiddenUnits3, 0.1, 0.0, 0.9, 0.0);



        // The three rows are added at vertical fractions 0, 1/3 and 2/3, each 1/3 high, mirroring
        // the 0, 49, 98 pixel placement.
        layout1.add(xBp_NbOfHiddenUnits1, 0.0, 0.0, 1.0, 1.0/3.0);
        layout1.add(xBp_NbOfHiddenUnits2, 0.0, 1.0/3.0, 1.0, 1.0/3.0);
        layout1.add(xBp_NbOfHiddenUnits3, 0.0, 2.0/3.0, 1.0, 1.0/3.0);

       xLb_ParmDeterm = new Label(Idmg.getMsg(6499));
    // The second block continues the pixel stack: label at 225, radios at 248 and 274, parameter
    // panel from 297 with height 103, ending at 400.
    xLb_ParmDeterm.setBounds(0,225, 540,23);
        add(xLb_ParmDeterm);
       CheckboxGroup group = new CheckboxGroup();
    xRb_ParmDetAut = new Checkbox(Idmg.getMsg(6027), group, true);
    xRb_ParmDetAut.setBounds(0,248, 540,26);
        add(xRb_ParmDetAut);
    xRb_ParmDetMan = new Checkbox(Idmg.getMsg(6231), group, false);
    xRb_ParmDetMan.setBounds(0,274, 540,23);
        add(xRb_ParmDetMan);
    borderPanel2 = new IDMGBevelLoweredBorderPanel();
    IDMGResizeLayout layout6 = new IDMGResizeLayout();
        borderPanel2.setLayout(layout6);
        try {
        borderPanel2.setIPadBottom(0);
    }catch(PropertyVetoException pve){
                                                    }
    borderPanel2.setBounds(0, 297, 540, 103);

           add(borderPanel2);
	xBp_LearnRate = new IDMGBevelLoweredBorderPanel(Idmg.getMsg(6222));
	IDMGResizeLayout layout7 = new IDMGResizeLayout();

        xBp_LearnRate.setLayout(layout7);
    xBp_LearnRate.setBounds(0, 0, 530, 49);

            ((Container)borderPanel2).add(xBp_LearnRate);
    // spinner mode 1: decimal values
    xSp_LearnRate = new IDMGSpinner(IDMGSpinner.FLOAT_SPINNER);
    xSp_LearnRate.setBounds(0, 0,100,30);
        ((Container)xBp_LearnRate).add(xSp_LearnRate);

    xCb_LearnRate = new Checkbox(Idmg.getMsg(6444));
    xCb_LearnRate.setBounds(105,0,410,30);
        ((Container)xBp_LearnRate).add(xCb_LearnRate);
      // The spinner minimum is 0.01, while the default set below is 0.0, the value getViewData and
      // updateViewData use to mark an automatic learning rate.
      xSp_LearnRate.setMinimum(0.01);
      xSp_LearnRate.setMaximum(10.0);
      xSp_LearnRate.setIncrement(0.01);
      xSp_LearnRate.setCheckBox(xCb_LearnRate);
      switch (mbType) {
        case 19:
         xSp_LearnRate.setDefaultNum(0.0);
         case 20:
         xSp_LearnRate.setDefaultNum(0.0);
          break;
      }
     iTf_LearnRate = xSp_LearnRate.getTextField();

        layout7.add(xSp_LearnRate, 0.0, 0.0, 0.1, 0.0);
        layout7.add(xCb_LearnRate, 0.1, 0.0, 0.9, 0.0);
	xBp_Momentum = new IDMGBevelLoweredBorderPanel(Idmg.getMsg(6274));
    IDMGResizeLayout layout8 =  new IDMGResizeLayout();
        xBp_Momentum.setLayout(layout8);
	xBp_Momentum.setBounds(0, 49,530,49);
            ((Container)borderPanel2).add(xBp_Momentum);
    xSp_Momentum = new IDMGSpinner(IDMGSpinner.FLOAT_SPINNER);
    xSp_Momentum.setBounds(0, 0,100,30);
        ((Container)xBp_Momentum).add(xSp_Momentum);

    xCb_Momentum = new Checkbox(Idmg.getMsg(6444));
    xCb_Momentum.setBounds(105,0,410,30);
        ((Container)xBp_Momentum).add(xCb_Momentum);
      // Momentum runs from 0 to 1 in steps of 0.1 with default 0.9.
      xSp_Momentum.setMinimum(0.0);
      xSp_Momentum.setMaximum(1.0);
      xSp_Momentum.setIncrement(0.1);
      xSp_Momentum.setCheckBox(xCb_Momentum);
      switch (mbType) {
        case 19:
         xSp_Momentum.setDefaultNum(0.9);
         case 20:
         xSp_Momentum.setDefaultNum(0.9);
          break;
      }
      iTf_Momentum = xSp_Momentum.getTextField();
        layout8.add(xSp_Momentum, 0.0, 0.0, 0.1, 0.0);
        layout8.add(xCb_Momentum, 0.1, 0.0, 0.9, 0.0);

        // The two parameter rows split borderPanel2 into halves at fractions 0 and 0.5.
        layout6.add(xBp_LearnRate, 0.0, 0.0, 1.0, 0.5);
        layout6.add(xBp_Momentum, 0.0, 0.5, 1.0, 0.5);
    
        layout.add(xLb_ArchDeterm, 0.0, 0.0, 1.0, 0.0);
    layout.add(xRb_ArchDetAut, 0.0, 0.0, 1.0, 1.0/10.0);
        layout.add(xRb_ArchDetMan, 0.0, 1.0/10.0, 1.0, 1.0/10.0);

        // In the outer layout the architecture block uses fractions below 0.5 and the parameter
        // block starts at 0.5, each bordered panel given 0.3.
        layout.add(borderPanel1, 0.0, 0.2, 1.0, 0.3);
        layout.add(xLb_ParmDeterm, 0.0, 0.5, 1.0, 0.0);
           layout.add(xRb_ParmDetAut, 0.0, 0.5, 1.0, 1.0/10.0);
        layout.add(xRb_ParmDetMan, 0.0, 3.0/5.0, 1.0, 1.0/10.0);
        layout.add(borderPanel2, 0.0, 0.7, 1.0, 0.3);

           // nf is set before the initial load, and listeners are added only after getViewData
           // fills the widgets, so that fill never reaches setChanged or chkOkForNext.
           nf = Idmg.getLongDecimalFormatter();

           // initialize variables in panel
           getViewData();
        // register callbacks
           xRb_ArchDetAut.addItemListener(this);
           xRb_ArchDetMan.addItemListener(this);
           xRb_ParmDetAut.addItemListener(this);
           xRb_ParmDetMan.addItemListener(this);
           xCb_NbOfHiddenUnits1.addItemListener(this);
           xCb_NbOfHiddenUnits2.addItemListener(this);
           xCb_NbOfHiddenUnits3.addItemListener(this);
           xCb_LearnRate.addItemListener(this);
           xCb_Momentum.addItemListener(this);
           // The five spinner text fields route into textValueChanged, while the radios and
           // checkboxes above route into itemStateChanged.
           iTf_NbOfHiddenUnits1.addTextListener(this);
           iTf_NbOfHiddenUnits3.addTextListener(this);
           iTf_NbOfHiddenUnits2.addTextListener(this);
           iTf_LearnRate.addTextListener(this);
           iTf_Momentum.addTextListener(this);

         }

	       /**
	        * Resolves a class by name and turns a missing class into NoClassDefFoundError, an
	        * Error rather than a checked exception, so callers need no catch.
	        */
	       static Class loadClass(String className) {
	try {
	    return Class.forName(className);
	} catch (ClassNotFoundException e) {
	    throw new NoClassDefFoundError(e.getMessage());
	}
    }

 }

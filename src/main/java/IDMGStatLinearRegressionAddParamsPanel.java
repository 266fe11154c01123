import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Container;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.TextField;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;

import symantec.itools.awt.BorderPanel;

/**
 * This is the Add_Params subpanel of the Linear Regression tab
 * in Data Mining Graph View.
 */

public class IDMGStatLinearRegressionAddParamsPanel extends IDMGBaseSubPanel
   implements ItemListener, TextListener {

   BorderPanel borderPanel1;
   BorderPanel borderPanel2;
   BorderPanel borderPanel3;
   public IDMGStatLinearRegressionView ivViewObj;

   Checkbox radioButton1;
   CheckboxGroup Group1;
   Checkbox xCb_LagDurbin;
   Checkbox xCb_CILevel;
   IDMGSpinner xSp_CILevel;
   Checkbox radioButton2;
   IDMGSpinner xSp_LagDurbin;
   TextField iTf_LagDurbin;
   TextField iTf_CILevel;

   /**
    * Returns the htm file for the add params panel
    * on the linear regression tab.
    */
   public String getHTMLTextURL() {
      return new String("idmga052.htm");
   }

   /**
    * Returns the htm file used when hitting the "?" button
    * for Linear Regression Add Parameters panel.
    */
   public String getHTMLHelpURL() {
      return new String("idmea052.htm");
   }

   /**
    * Returns the htm file used when hitting the F1 button
    * for the Linear Regression Add Parameters panel.
    */
   public String getHTMLHelpF1URL() {
      return new String("idmva052.htm");
   }

   /**
    * Returns the title of borderpanel
    */
   public String getGroupBoxLabel() {
      return Idmg.getMsg(6015);
   }

   /**
    * Returns the title of the tab.
    */
   public static String getTabLabel() {
      return Idmg.getMsg(6015);
   }

   /**
    * Returns the title of the subpanel.
    */
   public String getTitleText() {
      return Idmg.getMsg(6405);
   }

   /**
    * Get the data from the Linear Regression view object.
    */
   public boolean getViewData() {
      // Only turns radioButton2 on; when ivThruOrigin is false, radioButton1 keeps whatever state
      // it had. In the constructor that is the default set by the CheckboxGroup.
      if(ivViewObj.ivThruOrigin) {
         radioButton2.setState(true);
      }

      xSp_LagDurbin.setInteger(ivViewObj.ivLagDurbin);
      xSp_CILevel.setDouble(ivViewObj.ivCILevel);
      buttonState();
      return true;
   }

   /**
    * Store the data into the Linear Regression view object.
    */
   public boolean updateViewData() {
      // The CheckboxGroup lets just one of the two radio buttons be on, so radioButton2 alone
      // decides ivThruOrigin.
      if(radioButton2.getState()){
         ivViewObj.ivThruOrigin = true;
      }
      else {
         ivViewObj.ivThruOrigin = false;
      }

      ivViewObj.ivLagDurbin = xSp_LagDurbin.getInteger();
      ivViewObj.ivCILevel = xSp_CILevel.getDouble();
      buttonState();
      return true;
   }

   /**
    * Validate panel to insure Lags and CI level exist.
    */
   public void validatePanel() {
      // The three checks run independently, so one pass can show up to three dialogs in a row.
      // None of them stops the caller.
      if(radioButton1.getState() == false && radioButton2.getState() == false)  {
         IDMGException.displayInfoDialog((Frame)panelManager,
           Idmg.getMsg(8330, new Object[] {Idmg.getMsg(6470)}), 8330);
      }
      if(iTf_LagDurbin.getText().trim().length() <= 0) {
         // This assumes panelManager is a Frame; the cast throws ClassCastException if it is not.
         IDMGException.displayInfoDialog((Frame)panelManager,
           Idmg.getMsg(8327, new Object[] {Idmg.getMsg(6141)}), 8327);
      }
      if(iTf_CILevel.getText().trim().length() <= 0) {
         IDMGException.displayInfoDialog((Frame)panelManager,
           Idmg.getMsg(8328, new Object[] {Idmg.getMsg(6074)}), 8328);
      }
   }

   /**
    * Event handler for any text boxes for which changing the content causes the
    * panel to change.
    */
    public void textValueChanged(TextEvent event) {
      // Any edit marks the panel as changed, even when the text ends up the same as before.
      panelManager.setChanged();
      buttonState();
      chkOkForNext();
   }

   /**
    * Event handler for any check boxes or radio buttons for which changing the
    * state causes the panel to change.
    */
    public void itemStateChanged(ItemEvent event) {
      panelManager.setChanged();
      Object source = event.getSource();
      int st = event.getStateChange();
      buttonState();
      chkOkForNext();
   }

   /**
    * button states for Forward, etc. Not yet implemented.
    */
   protected void buttonState() {
   }

    /**
    * Enable or disable the panel manager's first button depending on whether
    * both text fields have content.
    */
   protected void chkOkForNext() {

      // Both fields need non-blank text after trimming; whitespace alone counts as empty. Button 0
      // of the panel manager follows that result.
      if(iTf_LagDurbin.getText().trim().length() > 0 &&
         iTf_CILevel.getText().trim().length() > 0) {
         panelManager.setButtonState(0, true);
      }
      else {
         panelManager.setButtonState(0, false);
      }
   }

   /**
    * Get a reference to the panel manager and enable or disable its
    * buttons appropriately.
    */
   public void setPanelManager(IDMGPanelManager val) {
      panelManager = val;
      // The button state can only be set once panelManager exists, which is why this check is made
      // here and not in the constructor.
      chkOkForNext();
   }

   /**
    * Construct the panel.
    */
   IDMGStatLinearRegressionAddParamsPanel(IDMGBaseView ivView) {
      ivViewObj = (IDMGStatLinearRegressionView) ivView;
      IDMGResizeLayout layout = new IDMGResizeLayout();
      setLayout(layout);
      //--Border Panel for the regression origin choice
      borderPanel1 = new IDMGBevelLoweredBorderPanel(
             Idmg.getMsg(6470));
      borderPanel1.setLayout(new GridLayout(2,1));
      borderPanel1.setBounds(0, 0, 540, 80);

//    Radio Buttons

      Group1 = new CheckboxGroup();
      radioButton1 = new Checkbox(Idmg.getMsg(6287), Group1, true);
      radioButton1.setBounds(0, 0, 521, 27);
      borderPanel1.add(radioButton1);
      radioButton2 = new Checkbox(Idmg.getMsg(6182), Group1, false);
      radioButton2.setBounds(0, 28, 521, 27);
      borderPanel1.add(radioButton2);

      add(borderPanel1);

      //--End of Border Panel

      //--Lag Parameters
      borderPanel2 = new IDMGBevelLoweredBorderPanel(
        Idmg.getMsg(6141));

      IDMGResizeLayout rL2 = new IDMGResizeLayout();
      borderPanel2.setLayout(rL2);
      borderPanel2.setBounds( 0, 85, 540, 54);
      xSp_LagDurbin = new IDMGSpinner(IDMGSpinner.INT_SPINNER);
      xSp_LagDurbin.setBounds( 0, 0, 228, 30);
      // The range runs from 1 to 20 in whole steps, yet the default number is 0, which lies below
      // the minimum.
      xSp_LagDurbin.setMinimum(1.0);
      xSp_LagDurbin.setMaximum(20.0);
      xSp_LagDurbin.setIncrement(1.0);
      xSp_LagDurbin.setDefaultNum(0.0);
      xSp_LagDurbin.setDefaultText( Idmg.getMsg(6501));
      // This text field belongs to the spinner, so typing into the spinner reaches
      // textValueChanged through the listener registered below.
      iTf_LagDurbin = xSp_LagDurbin.getTextField();
      borderPanel2.add(xSp_LagDurbin);
      xCb_LagDurbin = new Checkbox( Idmg.getMsg(6444));
      xCb_LagDurbin.setBounds( 242, 0, 289, 30);
      borderPanel2.add(xCb_LagDurbin);
      xSp_LagDurbin.setCheckBox(xCb_LagDurbin);
      // The spinner takes the left half of the row and the checkbox the right half.
      rL2.add(xSp_LagDurbin, 0.0, 0.0, 0.5, 0.0);
      rL2.add(xCb_LagDurbin, 0.5, 0.0, 0.5, 0.0);

      add(borderPanel2);

      //--End of Lag Parameters Panel

      //--CI Level Panel
      borderPanel3 = new IDMGBevelLoweredBorderPanel(
        Idmg.getMsg(6074));
      // layout for the panel
      IDMGResizeLayout rL3 = new IDMGResizeLayout();
      borderPanel3.setLayout(rL3);
      borderPanel3.setBounds( 0, 140, 540, 54);

      // Unlike xSp_LagDurbin, which is built with 0, this spinner holds a fractional value read
      // through getDouble. Stepping 0.005 from 0.95 moves through 0.955, 0.96 and so on, within
      // 0.5 to 0.999.
      xSp_CILevel = new IDMGSpinner(IDMGSpinner.FLOAT_SPINNER);
      xSp_CILevel.setBounds( 0, 0, 228, 30);
      xSp_CILevel.setMinimum(0.5);
      xSp_CILevel.setMaximum(0.999);
      xSp_CILevel.setIncrement(0.005);
      xSp_CILevel.setDefaultNum(0.95);
      iTf_CILevel = xSp_CILevel.getTextField();
      borderPanel3.add(xSp_CILevel);
      xCb_CILevel = new Checkbox( Idmg.getMsg(6444));
      xCb_CILevel.setBounds( 238, 0, 293, 30);
      borderPanel3.add(xCb_CILevel);
      xSp_CILevel.setCheckBox(xCb_CILevel);
      rL3.add(xSp_CILevel, 0.0, 0.0, 0.5, 0.0);
      rL3.add(xCb_CILevel, 0.5, 0.0, 0.5, 0.0);

      add(borderPanel3);

      //-- End of CI Leval Panel

      layout.add(borderPanel1, 0.0, 0.0, 1.00, .10);
      layout.add(borderPanel2, 0.0, .10, 1.00, .10);
      layout.add(borderPanel3, 0.0, .20, 1.00, .10);

      // The view object is read only when Idmg.NOAPI is off. Otherwise the controls keep the
      // defaults set above.
      if (!Idmg.NOAPI) {
         getViewData();
      }

      // Event registration
      radioButton1.addItemListener(this);
      radioButton2.addItemListener(this);
      xCb_LagDurbin.addItemListener(this);
      xCb_CILevel.addItemListener(this);
      iTf_LagDurbin.addTextListener(this);
      iTf_CILevel.addTextListener(this);

   }
}

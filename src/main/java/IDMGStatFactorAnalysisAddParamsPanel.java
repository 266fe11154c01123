/*
 * Edits four factor-analysis settings held on a shared view object: the diagonal change, the
 * factor rotation, the factor structure and how the number of factors is chosen. Each setting is
 * one CheckboxGroup of radio buttons. getViewData copies view fields into button and spinner
 * states, and updateViewData writes the chosen buttons and spinner values back. Item and text
 * events mark the panel manager as changed and rerun chkOkForNext, which enables or disables
 * manager button 0. The constructor builds the controls, loads the view values unless Idmg.NOAPI
 * is set, and only then registers itself as listener.
 */
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Container;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.TextField;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;

import symantec.itools.awt.BorderPanel;

public class IDMGStatFactorAnalysisAddParamsPanel extends IDMGBaseSubPanel implements ItemListener, TextListener {
   /**
    * View whose fields this panel reads and writes; the constructor casts the base view to this
    * type, so any other view type fails there with a ClassCastException.
    */
   public IDMGStatFactorAnalysisView ivViewObj;
   Checkbox radioButton1;
   /**
    * Group1 to Group4 make the buttons within each bordered panel mutually exclusive.
    */
   CheckboxGroup Group1;
   CheckboxGroup Group2;
   CheckboxGroup Group3;
   CheckboxGroup Group4;
   Checkbox radioButton2;
   Checkbox radioButton3;
   Checkbox radioButton4;
   Checkbox radioButton5;
   Checkbox radioButton6;
   Checkbox radioButton7;
   Checkbox radioButton8;
   Checkbox radioButton9;
   Checkbox radioButton10;
   Checkbox radioButton11;
   /**
    * Integer spinners for the two numeric choices of the factor-count group; only the one whose
    * radio button is selected is enabled.
    */
   IDMGSpinner xSp_PEV;
   IDMGSpinner xSp_Retain;
   BorderPanel borderPanel1;
   BorderPanel borderPanel2;
   BorderPanel borderPanel3;
   BorderPanel borderPanel4;
   /**
    * Text fields taken from the spinners, so that blank input can be detected and text listeners
    * attached.
    */
   TextField iTf_PEV;
   TextField iTf_Retain;

    /**
     * Uses the same message as getTabLabel, so the group box and the tab show the same text.
     */
    public String getGroupBoxLabel() {
        return Idmg.getMsg(6015);
    }

    public static String getTabLabel() {
        return Idmg.getMsg(6015);
    }

    public String getHTMLTextURL() {
        return new String("idmga032.htm");
    }

    public String getHTMLHelpURL() {
        return new String("idmea032.htm");
    }

    public String getHTMLHelpF1URL() {
        return new String("idmva032.htm");
    }

    public String getTitleText() {
        return Idmg.getMsg(6404);
    }

    /**
     * A value outside 0 to 2 matches no case and leaves that group's current selection unchanged,
     * which at construction is the button created as selected.
     */
    public boolean getViewData() {

        switch(ivViewObj.ivDiagonalChange){
            case 0:
                radioButton1.setState(true);
                break;
            case 1:
                radioButton2.setState(true);
                break;
            case 2:
                radioButton3.setState(true);
                break;
        }//end switch         

        // Rotation code 1 selects radioButton6 and code 2 selects radioButton5, the reverse of
        // their layout order; updateViewData uses the same mapping, so both directions must be
        // changed together.
        switch(ivViewObj.ivFactorRotation){
            case 0:
                radioButton4.setState(true);
                break;
            case 1:
                radioButton6.setState(true);
                break;
            case 2:
                radioButton5.setState(true);
                break;            
        }//end switch         
        
        if (!ivViewObj.ivFactorStructure){
            radioButton7.setState(true);
        }else{
            radioButton8.setState(true);
        }
        
         // Each case also sets which spinner is enabled, matching what itemStateChanged does when
         // the user picks the same button.
         switch(ivViewObj.ivHowNumberOfFactor){
            case 0:
                radioButton9.setState(true);
                xSp_PEV.setEnabled(false);
                xSp_Retain.setEnabled(false);                
                break;
            case 1:
                radioButton10.setState(true);
                xSp_PEV.setEnabled(true);
                xSp_Retain.setEnabled(false);
                // The cast drops any fractional part of ivPEV before it is shown in the integer
                // spinner.
                xSp_PEV.setInteger((int) ivViewObj.ivPEV);
                break;
            case 2:
                radioButton11.setState(true);
                xSp_Retain.setInteger(ivViewObj.ivRetain);
                xSp_PEV.setEnabled(false);
                xSp_Retain.setEnabled(true);     
                break;            
        }//end switch                 
        
        return true;
    }

    /**
     * Only the spinner belonging to the selected count mode is read, so the other stored value
     * stays as it was; a group with no selected button leaves its view field untouched.
     */
    public boolean updateViewData() {

        if (radioButton1.getState()){
            ivViewObj.ivDiagonalChange=0;
        }else if (radioButton2.getState()){
            ivViewObj.ivDiagonalChange=1;
        }else if (radioButton3.getState()){
            ivViewObj.ivDiagonalChange=2;
        }

        if (radioButton4.getState()){
            ivViewObj.ivFactorRotation=0;
        }else if (radioButton5.getState()){
            ivViewObj.ivFactorRotation=2;
        }else if (radioButton6.getState()){
            ivViewObj.ivFactorRotation=1;
        }

        if (radioButton7.getState()){
            ivViewObj.ivFactorStructure=false;
        }else if (radioButton8.getState()){
            ivViewObj.ivFactorStructure=true;
        }

        if (radioButton9.getState()){
            ivViewObj.ivHowNumberOfFactor=0;
        }else if (radioButton10.getState()){
            ivViewObj.ivHowNumberOfFactor=1;
            ivViewObj.ivPEV=xSp_PEV.getInteger();
        }else if (radioButton11.getState()){
            ivViewObj.ivHowNumberOfFactor=2;
            ivViewObj.ivRetain=xSp_Retain.getInteger();
        }
        return true;
    }

    /**
     * Every check runs in turn, so several dialogs can appear one after another; nothing is
     * returned, and panelManager must be a Frame or the cast fails.
     */
    public void validatePanel() {
        // Message 8330 is filled with the group's title, the same message used to label that
        // bordered panel.
        if(radioButton1.getState()==false && radioButton2.getState()==false && radioButton3.getState()==false){
            IDMGException.displayInfoDialog( (Frame)panelManager,  Idmg.getMsg(8330,new Object[]{Idmg.getMsg(6221)}),8330);
        }
        if(radioButton4.getState()==false && radioButton5.getState()==false && radioButton6.getState()==false){
            IDMGException.displayInfoDialog( (Frame)panelManager,  Idmg.getMsg(8330,new Object[]{Idmg.getMsg(6522)}),8330);
        }
        if(radioButton7.getState()==false && radioButton8.getState()==false){
            IDMGException.displayInfoDialog( (Frame)panelManager,  Idmg.getMsg(8330,new Object[]{Idmg.getMsg(6523)}),8330);
        }
        if(radioButton9.getState()==false && radioButton10.getState()==false && radioButton11.getState()==false){
            IDMGException.displayInfoDialog( (Frame)panelManager,  Idmg.getMsg(8330,new Object[]{Idmg.getMsg(6521)}),8330);
        }
        // Message 8327 is filled with the label of the selected option whose spinner text is blank
        // or only spaces.
        if(radioButton10.getState() && iTf_PEV.getText().trim().length()==0){
            IDMGException.displayInfoDialog( (Frame)panelManager,  Idmg.getMsg(8327,new Object[]{Idmg.getMsg(6148)}),8327);
        }
        if(radioButton11.getState() && iTf_Retain.getText().trim().length()==0){
            IDMGException.displayInfoDialog( (Frame)panelManager,  Idmg.getMsg(8327,new Object[]{Idmg.getMsg(6218)}),8327);
        }
        return;
    }

    /**
     * Called for each edit in either spinner text field, so the Next state follows the text as it
     * is typed.
     */
    public void textValueChanged(TextEvent event) {
        panelManager.setChanged();
        chkOkForNext();
    }

    /**
     * The panel is marked changed for both selection and deselection events, but spinner enabling
     * and the Next check happen only on selection.
     */
    public void itemStateChanged (ItemEvent e){
        panelManager.setChanged();
        Object source=e.getSource();
        if (e.getStateChange()==ItemEvent.SELECTED){
            if (source==radioButton9){
                 xSp_PEV.setEnabled(false);
                 xSp_Retain.setEnabled(false);
            }else if(source==radioButton10){
                 xSp_PEV.setEnabled(true);
                 xSp_Retain.setEnabled(false);
            }else if(source==radioButton11){
                 xSp_PEV.setEnabled(false);
                 xSp_Retain.setEnabled(true);
            }
            chkOkForNext();
        }
    }

    /**
     * Button 0 stays enabled unless the selected count mode needs a value and its field is blank
     * after trimming. For example, radioButton10 selected with PEV text "  " disables it, while
     * radioButton9 never disables it.
     */
    protected void chkOkForNext(){
        boolean okFlag = true;
        if(radioButton10.getState() && iTf_PEV.getText().trim().length()==0){
            okFlag = false;
        }

        if(radioButton11.getState() && iTf_Retain.getText().trim().length()==0){
            okFlag = false;
        }

        panelManager.setButtonState(0, okFlag);
    }

    /**
     * The initial Next state is computed here, because chkOkForNext needs panelManager and the
     * constructor never calls it.
     */
    public void setPanelManager(IDMGPanelManager Manager){
        this.panelManager=Manager;
        chkOkForNext();
    }

    IDMGStatFactorAnalysisAddParamsPanel(IDMGBaseView BaseViewObj) {
        ivViewObj = (IDMGStatFactorAnalysisView)BaseViewObj;

        IDMGResizeLayout idmgResizeLayout1 = new IDMGResizeLayout();
        setLayout(idmgResizeLayout1);
        setBackground(new Color(12632256));
        // Panels are stacked vertically at y 0, 109, 218 and 291 with heights 109, 109, 73 and
        // 109, for a total of 400.
        borderPanel1 = new IDMGBevelLoweredBorderPanel(Idmg.getMsg(6221));
        borderPanel1.setLayout(new GridLayout(3, 1, 5, 5));
        borderPanel1.setBounds(0, 0, 540, 109);
        add(borderPanel1);
        Group1 = new CheckboxGroup();
        // The third constructor argument selects the default button of each group, used whenever
        // getViewData finds no matching view value.
        radioButton1 = new Checkbox(Idmg.getMsg(6286), Group1, true);
        radioButton1.setBounds(0, 0, 400, 22);
        ((Container) borderPanel1).add(radioButton1);
        radioButton2 = new Checkbox(Idmg.getMsg(6447), Group1, false);
        radioButton2.setBounds(0, 27, 400, 22);
        ((Container) borderPanel1).add(radioButton2);
        radioButton3 = new Checkbox(Idmg.getMsg(6445), Group1, false);
        radioButton3.setBounds(0, 54, 400, 22);
        ((Container) borderPanel1).add(radioButton3);

        borderPanel2 = new IDMGBevelLoweredBorderPanel(Idmg.getMsg(6522));
        borderPanel2.setLayout(new GridLayout(3, 1, 5, 5));
        borderPanel2.setBounds(0, 109, 540, 109);
        add(borderPanel2);
        Group2 = new CheckboxGroup();
        radioButton4 = new Checkbox(Idmg.getMsg(6288), Group2, true);
        radioButton4.setBounds(0, 0, 400, 23);
        ((Container) borderPanel2).add(radioButton4);
        radioButton5 = new Checkbox(Idmg.getMsg(6440), Group2, false);
        radioButton5.setBounds(0, 28, 400, 23);
        ((Container) borderPanel2).add(radioButton5);
        radioButton6 = new Checkbox(Idmg.getMsg(6441), Group2, false);
        radioButton6.setBounds(0, 56, 400, 23);
        ((Container) borderPanel2).add(radioButton6);

        borderPanel3 = new IDMGBevelLoweredBorderPanel(Idmg.getMsg(6523));
        borderPanel3.setLayout(new GridLayout(2, 1, 5, 5));
        borderPanel3.setBounds(0, 218, 540, 73);
        add(borderPanel3);
        Group3 = new CheckboxGroup();
        radioButton7 = new Checkbox(Idmg.getMsg(6133), Group3, true);
        radioButton7.setBounds(0, 0, 400, 23);
        ((Container) borderPanel3).add(radioButton7);
        radioButton8 = new Checkbox(Idmg.getMsg(6385), Group3, false);
        radioButton8.setBounds(0, 28, 400, 23);
        ((Container) borderPanel3).add(radioButton8);

        borderPanel4 = new IDMGBevelLoweredBorderPanel(Idmg.getMsg(6521));
        IDMGResizeLayout idmgResizeLayout2 = new IDMGResizeLayout();
        borderPanel4.setLayout(idmgResizeLayout2);
        borderPanel4.setBounds(0, 291, 540, 109);
        this.add(borderPanel4);
        Group4 = new CheckboxGroup();
        radioButton9 = new Checkbox(Idmg.getMsg(6120), Group4, true);
        radioButton9.setBounds(0, 0, 530, 27);
        ((Container) borderPanel4).add(radioButton9);

        radioButton10 = new Checkbox(Idmg.getMsg(6148), Group4, false);
        radioButton10.setBounds(0, 33, 350, 27);
        ((Container) borderPanel4).add(radioButton10);
        radioButton11 = new Checkbox(Idmg.getMsg(6218), Group4, false);
        radioButton11.setBounds(0, 66, 350, 27);
        ((Container) borderPanel4).add(radioButton11);

        xSp_PEV = new IDMGSpinner(IDMGSpinner.INT_SPINNER);
        xSp_PEV.setBounds(350,33,100,30);
        ((Container) borderPanel4).add(xSp_PEV);
        // The PEV spinner accepts whole numbers from 1 to 100 and defaults to 85.
        xSp_PEV.setMinimum(1.0);
        xSp_PEV.setMaximum(100.0);
        xSp_PEV.setIncrement(1.0);
        xSp_PEV.setDefaultNum(85.0);
        iTf_PEV=xSp_PEV.getTextField();

        xSp_Retain = new IDMGSpinner(IDMGSpinner.INT_SPINNER);
        xSp_Retain.setBounds(350,66,100,30);
        ((Container) borderPanel4).add(xSp_Retain);
        xSp_Retain.setMinimum(1.0);
        // The retain count cannot exceed the number of selected columns.
        xSp_Retain.setMaximum(ivViewObj.ivSelectedColSeq.size());
        xSp_Retain.setIncrement(1.0);
        // The default is the smaller of the column count and 4: 3 columns give 3, 10 columns give
        // 4.
        if(ivViewObj.ivSelectedColSeq.size()<4){
            xSp_Retain.setDefaultNum(ivViewObj.ivSelectedColSeq.size());
        }else{
            xSp_Retain.setDefaultNum(4.0);
        }
        iTf_Retain=xSp_Retain.getTextField();
        // Three rows with y at 0, about one third and about two thirds; the radio buttons take the
        // left half and the spinners the right half.
        idmgResizeLayout2.add(radioButton9,0.0,0.0,1.0,0.0);
        idmgResizeLayout2.add(radioButton10,0.0,0.333,0.5,0.0);
        idmgResizeLayout2.add(xSp_PEV,0.5,0.333,0.5,0.0);
        idmgResizeLayout2.add(radioButton11,0.0,0.666,0.5,0.0);
        idmgResizeLayout2.add(xSp_Retain,0.5,0.666,0.5,0.0);

        // These fractions are the fixed bounds divided by the 400 total height: 109/400 = 0.2727,
        // 218/400 = 0.5454, 73/400 = 0.1818 and 291/400 = 0.7272, so the panels keep their
        // proportions when resized.
        idmgResizeLayout1.add(borderPanel1,0.0,0.0,1.0,0.2727272727272727);
        idmgResizeLayout1.add(borderPanel2,0.0,0.2727272727272727,1.0,0.2727272727272727);
        idmgResizeLayout1.add(borderPanel3,0.0,0.5454545454545454,1.0,0.18181818181818182);
        idmgResizeLayout1.add(borderPanel4,0.0,0.7272727272727273,1.0,0.2727272727272727);



        if (Idmg.NOAPI == false) {
            // Display the values from the View
            getViewData();
        }

        // Listeners are added after getViewData, so the initial loading of view values runs before
        // the panel reacts to any item or text event.
        radioButton1.addItemListener(this);
        radioButton2.addItemListener(this);
        radioButton3.addItemListener(this);
        radioButton4.addItemListener(this);
        radioButton5.addItemListener(this);
        radioButton6.addItemListener(this);
        radioButton7.addItemListener(this);
        radioButton8.addItemListener(this);
        radioButton9.addItemListener(this);
        radioButton10.addItemListener(this);
        radioButton11.addItemListener(this);
        iTf_PEV.addTextListener(this);
        iTf_Retain.addTextListener(this);



    }
}

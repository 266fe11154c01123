/*
 * A wizard sub-panel that edits a random sample percentage through one integer spinner.
 * Construction loads the view's ivSampleSize into the spinner and then listens for text changes.
 * Each change marks the panel as changed and enables or disables button 0 according to the range 1
 * to 99. updateViewData writes the spinner value back, and validatePanel shows the allowed range
 * if the last check failed.
 */
import java.awt.Frame;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;

public class IDMGGetRandSampleParamsPanel
    extends IDMGBaseSubPanel implements TextListener{

    Label label1;
    IDMGSpinner numericSpinner1;
    TextField  iTfNumericSpinner1;
    IDMGGetRandomSampleView ivViewObject;
    int invalidReason;
    /**
     * chkOkForNext stores this reason code in invalidReason, and validatePanel checks it to choose
     * its dialog.
     */
    final static int badPercentage = 1;
    final static String MinPercent = "1";
    final static String MaxPercent = "99";
    
    IDMGGetRandSampleParamsPanel(IDMGBaseView viewObject) {
        super();

        this.ivViewObject = (IDMGGetRandomSampleView)viewObject;
        this.setLayout(null);
        label1 = new Label(Idmg.getMsg(6363),
                           Label.RIGHT);
        label1.setBounds(0, 5, 200, 30);
        add(label1);
        
        // The spinner allows 1 to 99 in steps of 5 and starts at 10. The text listener is added
        // only after getViewData, so the initial load does not mark the panel as changed.
        numericSpinner1 = new IDMGSpinner(IDMGSpinner.INT_SPINNER);
        numericSpinner1.setBounds(210, 5, 200, 30);
        add(numericSpinner1);
	numericSpinner1.setInteger(10);
	numericSpinner1.setMinimum(1.0);
	numericSpinner1.setMaximum(99.0);
        numericSpinner1.setIncrement(5.0);
	iTfNumericSpinner1 = numericSpinner1.getTextField();
        // get view data
        getViewData();
	iTfNumericSpinner1.addTextListener(this);
    }

    public void textValueChanged(TextEvent te){
            panelManager.setChanged();
            chkOkForNext();
    }

    /**
     * An out-of-range stored size falls back to 10, for example 0 or 150, while 25 is shown as 25.
     * The button check is skipped while panelManager is still null; setPanelManager runs it later.
     */
    public boolean getViewData(){  		
        if (ivViewObject.ivSampleSize <= 0 || 
            ivViewObject.ivSampleSize > 99)
            numericSpinner1.setInteger(10);
        else
            numericSpinner1.setInteger(ivViewObject.ivSampleSize);
        if (panelManager != null)
            chkOkForNext();
        return true;   
    }
    
    // store data in view agent
    public boolean updateViewData(){
        ivViewObject.ivSampleSize = numericSpinner1.getInteger();
        return true;
    }
    
    public String getHTMLTextURL() {
        return new String("idmgp141.htm");
    }
    
    public String getHTMLHelpURL() {
        return new String("idmep141.htm");
    }

    public String getHTMLHelpF1URL() {
        return new String("idmvp141.htm");
    }
    
    public String getGroupBoxLabel() {    
        return new String(Idmg.getMsg(6311));
    }
    
    public String getTitleText() {
        return new String(Idmg.getMsg(6336));
    }
    
    public static String getTabLabel() {
        return new String(Idmg.getMsg(6311));
    }
    
    /**
     * Empty text, or a value outside 1 to 99, disables button 0 and records badPercentage; a value
     * of, say, 50 enables it.
     */
    protected void chkOkForNext() {
  	if (iTfNumericSpinner1.getText().trim().length() == 0) {
	    invalidReason = badPercentage;
	    panelManager.setButtonState(0, false);
	    return;
        }
	if ((numericSpinner1.getInteger() > 0)&&
            (numericSpinner1.getInteger() <= 99))
	    panelManager.setButtonState(0, true);
	else {
	    panelManager.setButtonState(0, false);
	    invalidReason = badPercentage;
        } 
    }
    
    public void setPanelManager(IDMGPanelManager aPanelManager) {
        panelManager = aPanelManager;
	chkOkForNext();
    }
    
    public void validatePanel() {
        if (invalidReason == badPercentage) {
	    // The info dialog fills message 8329 with the bounds "1" and "99" and the field's label
	    // message.
	    IDMGException.displayInfoDialog((Frame)panelManager,
	      Idmg.getMsg(8329, 
		new Object[] { MinPercent, MaxPercent,
		Idmg.getMsg(6363) }));
	}
    }
}

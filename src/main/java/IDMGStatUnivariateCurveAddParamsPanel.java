/*
 * Edits two integer settings of an IDMGStatUnivariateCurveView, the forecast period and the
 * seasonal period, through two spinners, each paired with a checkbox. getViewData copies the
 * view's values into the spinners, and updateViewData copies them back. Every edit to either text
 * field or checkbox marks the panel manager as changed and recomputes whether button 0 is enabled.
 * The button is enabled only while both text fields are non-blank. The constructor builds the
 * layout, loads the values, and only then attaches its listeners.
 */
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.TextField;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.beans.PropertyVetoException;

import symantec.itools.awt.BorderPanel;

public class IDMGStatUnivariateCurveAddParamsPanel
    extends IDMGBaseSubPanel
    implements ItemListener, TextListener
{

    public String getHTMLTextURL()
    {
        return new String("idmga042.htm");
    }

    public String getHTMLHelpURL()
    {
        return new String("idmea042.htm");
    }

    public String getHTMLHelpF1URL()
    {
        return new String("idmva042.htm");
    }

    public String getGroupBoxLabel()
    {
        return Idmg.getMsg(6015);
    }

    public static String getTabLabel()
    {
        return Idmg.getMsg(6015);
    }

    public String getTitleText()
    {
        return Idmg.getMsg(6408);
    }

    /**
     * Loads the view's two periods into the spinners. The constructor calls this before any
     * listener is attached, so this first load never reaches textValueChanged or itemStateChanged.
     */
    public boolean getViewData()
    {
        xSp_ForecastPeriod.setInteger(ivViewObj.ivForecastPeriod);
        xSp_SeasonalPeriod.setInteger(ivViewObj.ivSeasonalPeriod);
        buttonState();
        return true;
    }

    /**
     * Copies the spinner values back without a range check of its own; the limits are those set on
     * the spinners in the constructor.
     */
    public boolean updateViewData()
    {
        ivViewObj.ivForecastPeriod = xSp_ForecastPeriod.getInteger();
        ivViewObj.ivSeasonalPeriod = xSp_SeasonalPeriod.getInteger();
        return true;
    }

    /**
     * Each blank field gets its own dialog, so two blank fields give two dialogs. The method
     * returns nothing and does not stop the caller.
     */
    public void validatePanel()
    {
        if(iTf_SeasonalPeriod.getText().trim().length() <= 0)
            IDMGException.displayInfoDialog((Frame)panelManager, Idmg.getMsg(8327, new Object[] {
                Idmg.getMsg(6184)
            }), 8327);
        if(iTf_ForecastPeriod.getText().trim().length() <= 0)
            IDMGException.displayInfoDialog((Frame)panelManager, Idmg.getMsg(8327, new Object[] {
                Idmg.getMsg(6370)
            }), 8327);
    }

    /**
     * Each keystroke in either period field reaches here, marks the panel manager changed, and
     * recomputes the button state.
     */
    public void textValueChanged(TextEvent textevent)
    {
        panelManager.setChanged();
        buttonState();
        chkOkForNext();
    }

    public void itemStateChanged(ItemEvent itemevent)
    {
        panelManager.setChanged();
        itemevent.getSource();
        itemevent.getStateChange();
        buttonState();
        chkOkForNext();
    }

    protected void buttonState()
    {
    }

    /**
     * Blank means empty after trimming. Example: forecast "5" with seasonal "  " trims to length
     * 0, so button 0 is disabled.
     */
    protected void chkOkForNext()
    {
        boolean flag = true;
        if(iTf_SeasonalPeriod.getText().trim().length() == 0 || iTf_ForecastPeriod.getText().trim().length() == 0)
            flag = false;
        panelManager.setButtonState(0, flag);
    }

    /**
     * The constructor never checks the button state, so the first check happens here, once a panel
     * manager is available.
     */
    public void setPanelManager(IDMGPanelManager idmgpanelmanager)
    {
        panelManager = idmgpanelmanager;
        chkOkForNext();
    }

    IDMGStatUnivariateCurveAddParamsPanel(IDMGBaseView idmgbaseview)
    {
        // The passed view must be an IDMGStatUnivariateCurveView, or this cast throws
        // ClassCastException.
        ivViewObj = (IDMGStatUnivariateCurveView)idmgbaseview;
        try
        {
            IDMGResizeLayout idmgresizelayout = new IDMGResizeLayout();
            setLayout(idmgresizelayout);
            setBackground(new Color(12632256));
            borderPanel1 = new BorderPanel(Idmg.getMsg(6184));
            GridBagLayout gridbaglayout = new GridBagLayout();
            borderPanel1.setLayout(gridbaglayout);
            borderPanel1.reshape(0, 0, 540, 60);
            borderPanel1.setAlignStyle(0);
            borderPanel1.setPadding(10, 0, 2, 2);
            borderPanel1.setIPadTop(0);
            borderPanel1.setIPadBottom(4);
            borderPanel1.setBevelStyle(0);
            add(borderPanel1);
            xSp_ForecastPeriod = new IDMGSpinner(IDMGSpinner.INT_SPINNER);
            xSp_ForecastPeriod.setBounds(0, 0, 228, 33);
            GridBagConstraints gridbagconstraints = new GridBagConstraints();
            gridbagconstraints.gridx = 0;
            gridbagconstraints.gridy = 0;
            gridbagconstraints.weightx = 1.0D;
            // Fill 2 is GridBagConstraints.HORIZONTAL, so the spinner stretches across its cell.
            gridbagconstraints.fill = 2;
            gridbagconstraints.insets = new Insets(0, 0, 0, 0);
            gridbaglayout.setConstraints(xSp_ForecastPeriod, gridbagconstraints);
            borderPanel1.add(xSp_ForecastPeriod);
            xCb_ForecastPeriod = new Checkbox(Idmg.getMsg(6444));
            xCb_ForecastPeriod.setBounds(351, 5, 147, 23);
            GridBagConstraints gridbagconstraints1 = new GridBagConstraints();
            gridbagconstraints1.gridx = 1;
            gridbagconstraints1.gridy = 0;
            gridbagconstraints1.weightx = 1.0D;
            gridbagconstraints1.weighty = 1.0D;
            // Anchor 17 is GridBagConstraints.WEST and fill 1 is BOTH, so the checkbox fills its
            // cell from the left.
            gridbagconstraints1.anchor = 17;
            gridbagconstraints1.fill = 1;
            gridbagconstraints1.insets = new Insets(0, 0, 0, 5);
            gridbaglayout.setConstraints(xCb_ForecastPeriod, gridbagconstraints1);
            borderPanel1.add(xCb_ForecastPeriod);
            // The forecast period is bounded from 1 to 99 and steps by 5.
            xSp_ForecastPeriod.setMinimum(1.0D);
            xSp_ForecastPeriod.setMaximum(99D);
            xSp_ForecastPeriod.setIncrement(5D);
            xSp_ForecastPeriod.setCheckBox(xCb_ForecastPeriod);
            xSp_ForecastPeriod.setDefaultNum(0.0D);
            xSp_ForecastPeriod.setDefaultText(Idmg.getMsg(6285));
            // The spinner's own text field is kept so the listeners and blank checks act on the
            // text the user edits.
            iTf_ForecastPeriod = xSp_ForecastPeriod.getTextField();
            borderPanel2 = new BorderPanel(Idmg.getMsg(6370));
            GridBagLayout gridbaglayout1 = new GridBagLayout();
            borderPanel2.setLayout(gridbaglayout1);
            borderPanel2.reshape(0, 60, 540, 60);
            borderPanel2.setAlignStyle(0);
            borderPanel2.setPadding(10, 0, 2, 2);
            borderPanel2.setIPadTop(0);
            borderPanel2.setIPadBottom(4);
            borderPanel2.setBevelStyle(0);
            add(borderPanel2);
            xSp_SeasonalPeriod = new IDMGSpinner(IDMGSpinner.INT_SPINNER);
            xSp_SeasonalPeriod.setBounds(207, 33, 267, 33);
            GridBagConstraints gridbagconstraints2 = new GridBagConstraints();
            gridbagconstraints2.gridx = 0;
            gridbagconstraints2.gridy = 0;
            gridbagconstraints2.weightx = 1.0D;
            gridbagconstraints2.weighty = 1.0D;
            gridbagconstraints2.fill = 2;
            gridbagconstraints2.insets = new Insets(0, 0, 0, 0);
            gridbaglayout1.setConstraints(xSp_SeasonalPeriod, gridbagconstraints2);
            borderPanel2.add(xSp_SeasonalPeriod);
            xCb_SeasonalPeriod = new Checkbox(Idmg.getMsg(6444));
            xCb_SeasonalPeriod.setBounds(351, 71, 147, 23);
            GridBagConstraints gridbagconstraints3 = new GridBagConstraints();
            gridbagconstraints3.gridx = 1;
            gridbagconstraints3.gridy = 0;
            gridbagconstraints3.weightx = 1.0D;
            gridbagconstraints3.weighty = 1.0D;
            gridbagconstraints3.anchor = 17;
            gridbagconstraints3.fill = 1;
            gridbagconstraints3.insets = new Insets(0, 0, 0, 5);
            gridbaglayout1.setConstraints(xCb_SeasonalPeriod, gridbagconstraints3);
            borderPanel2.add(xCb_SeasonalPeriod);
            // The seasonal period is bounded from 2 to 99 and steps by 1.
            xSp_SeasonalPeriod.setMinimum(2.0D);
            xSp_SeasonalPeriod.setMaximum(99D);
            xSp_SeasonalPeriod.setIncrement(1.0D);
            xSp_SeasonalPeriod.setCheckBox(xCb_SeasonalPeriod);
            xSp_SeasonalPeriod.setDefaultNum(0.0D);
            xSp_SeasonalPeriod.setDefaultText(Idmg.getMsg(6285));
            iTf_SeasonalPeriod = xSp_SeasonalPeriod.getTextField();
            idmgresizelayout.add(borderPanel1, 0.0D, 0.0D, 1.0D, 0.0D);
            idmgresizelayout.add(borderPanel2, 0.0D, 0.0D, 1.0D, 0.0D);
        }
        catch(PropertyVetoException _ex) { }
        // Values are loaded before the listeners are added, so filling the fields does not mark
        // the panel as changed.
        getViewData();
        xCb_SeasonalPeriod.addItemListener(this);
        xCb_ForecastPeriod.addItemListener(this);
        iTf_SeasonalPeriod.addTextListener(this);
        iTf_ForecastPeriod.addTextListener(this);
    }

    /**
     * The shared view object; updateViewData writes the edited periods straight into its fields.
     */
    public IDMGStatUnivariateCurveView ivViewObj;
    BorderPanel borderPanel1;
    IDMGSpinner xSp_ForecastPeriod;
    Checkbox xCb_ForecastPeriod;
    BorderPanel borderPanel2;
    IDMGSpinner xSp_SeasonalPeriod;
    Checkbox xCb_SeasonalPeriod;
    TextField iTf_SeasonalPeriod;
    TextField iTf_ForecastPeriod;
}

/*
 * Shows and edits the clustering parameters of each active field as a grid with one row per field:
 * a name text field, a weight text field, and two choice lists that together encode a measure
 * type. getViewData reads each field's IDMClusFieldParams from the settings view and fills the
 * rows. updateViewData reads the rows back, parses the weight, turns the two choices into a
 * measure type from 0 to 4, and writes them back while keeping the other stored parameters. The
 * text and item listeners mark the panel manager as changed, and chkOkForNext disables button 0
 * while any weight is blank. When the matching data view reports update type 3, update calls
 * getViewData again to refill the grid.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.TextComponent;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.beans.PropertyVetoException;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.Observable;
import java.util.Vector;

import symantec.itools.awt.BorderPanel;
import symantec.itools.awt.WrappingLabel;

public class IDMGDemoClusterFieldParamsPanel extends IDMGBaseSubPanel implements ItemListener, TextListener
{
    public IDMGClusteringSettingsView ivViewObj;
    BorderPanel borderPanel1;
    WrappingLabel wrappingLabel1;
    BorderPanel borderPanel2;
    WrappingLabel wrappingLabel2;
    BorderPanel borderPanel4;
    WrappingLabel wrappingLabel4;
    BorderPanel borderPanel3;
    WrappingLabel wrappingLabel3;
    /**
     * getViewData and updateViewData read column 0 as the name text field, column 1 as the weight
     * text field, and columns 2 and 3 as choice lists, for row i.
     */
    IDMGMultiControlScrollingPanel scrollPanel;
    /**
     * updateViewData sets this to false whenever a weight cannot be parsed, or is parsed only in
     * part.
     */
    boolean nbrOK;
    /**
     * The same formatter both displays and parses the weights, so a value shown by getViewData
     * parses back to the same number.
     */
    NumberFormat nf;
    /**
     * This position is shared between calls and must be reset to 0 before each parse, because
     * parse moves its index forward.
     */
    ParsePosition parsePosition = new ParsePosition(0);

    /**
     * Each of the three help getters returns a fixed page name as a new String on every call.
     */
    public String getHTMLTextURL() {
       return new String("idmgm2b1.htm");
    }

    public String getHTMLHelpURL() {
       return new String("idmem2b1.htm");
    }

    public String getHTMLHelpF1URL() {
       return new String("idmvm2b1.htm");
    }

    public String getGroupBoxLabel() {
       return Idmg.getMsg (6154);
    }

    /**
     * Being static, this gives the tab label without an instance, and it uses the same message as
     * getGroupBoxLabel.
     */
    public static String getTabLabel() {
       return Idmg.getMsg (6154);
    }

    public String getTitleText() {
       return Idmg.getMsg (6259);
    }


    /**
     * Returns true at once, without touching the grid, when there are no active fields; otherwise
     * it rebuilds every row from the stored parameters.
     */
    public boolean getViewData() {
        String fieldName = null;
        Integer Iobj;
        int typeID;
        if (ivViewObj.ivActiveFields.isEmpty() == true) return true;
        Vector typeVals = new Vector();
        Vector fieldDisplayTypes = new Vector();

        // retrieve cluster field params from View Object
        int nActiveFields = ivViewObj.ivActiveFields.size();
        // Fills two parallel vectors: the field names, and each field's display type ID at the
        // same index. The lookup by position below relies on that pairing.
        Idmg.getCurrentMiningBaseView().getDataViewObject(ivViewObj.ivData).getFieldsNameType(typeVals,fieldDisplayTypes);

        // Clearing first keeps row i matched to active field i, since addRow appends a row.
        scrollPanel.clear();

        for (int i=0; i < nActiveFields; i++)
        {
            fieldName = (String)ivViewObj.ivActiveFields.elementAt(i);
            IDMClusFieldParams classFieldParams = (IDMClusFieldParams)ivViewObj.ivClusFieldParams.get(fieldName);
            IdmDouble weight = new IdmDouble();
            IdmInt IntMeasureType = new IdmInt();
            IdmDouble distributionConst = new IdmDouble();
            IdmInt IntWtType = new IdmInt();
            IdmProxyRef proxyRef = new IdmProxyRef();
            IdmString metricName = new IdmString();

            // get fills the holder objects passed in as out-parameters; only the weight, the
            // measure type and the value mapping are read here.
            classFieldParams.get(weight, IntMeasureType, distributionConst, IntWtType, proxyRef,metricName);
            double weightVal = ((IdmDouble)weight).ivValue;
            int measureType = ((IdmInt)IntMeasureType).ivValue;

            IDMValueMapping vmRef = (IDMValueMapping)proxyRef.ivRef;

            boolean iscategorical =true;

            // Every active field name must appear in the data view's field list; otherwise indexOf
            // returns -1 and elementAt throws.
            int pos = typeVals.indexOf(fieldName);

            Iobj = (Integer)fieldDisplayTypes.elementAt(pos);
            typeID = ((Integer)Iobj).intValue();

            // field display types 0, 4, 1 and 2 get the metric choices
            if(typeID == 0 || typeID == 4 || typeID == 1 || typeID == 2)
                iscategorical = true;
            else
                iscategorical = false;

            // setup a row
            scrollPanel.addRow();

            // Get Controls in that row (on the datafields we'd have the controls
            // insert - for metricName and metricMultiPurpose we add choice controls
            // as added controls
            TextComponent dataName = scrollPanel.getTextField(0,i);
            TextComponent dataValue = scrollPanel.getTextField(1,i);
            IDMGChoice comboMetricName = scrollPanel.getChoice(2,i);
            IDMGChoice comboMetricMultiPurpose = scrollPanel.getChoice(3,i);

            // Fill in the update values into the controls
            dataName.setText(fieldName);
            // The weight is written with nf so that updateViewData can parse it back with the same
            // formatter.
            dataValue.setText(nf.format(weightVal));
            dataValue.addTextListener(this);

            // setup the two choice-lists based on the measure type
            comboMetricName.removeAll();
            comboMetricMultiPurpose.removeAll();

            // Display types outside 0, 4, 1 and 2 get a single disabled entry in both lists, and
            // updateViewData then stores measure type 0.
            if(iscategorical == true)
            {
                comboMetricName.add(Idmg.getMsg (6289));
                comboMetricName.add(Idmg.getMsg (6203));
                comboMetricName.add(Idmg.getMsg (6320));
                comboMetricName.setEnabled(true);
                comboMetricName.addItemListener(this);

                comboMetricMultiPurpose.add(Idmg.getMsg (6471));
                comboMetricMultiPurpose.add(Idmg.getMsg (6285));

                // This is the reverse of the mapping in updateViewData. For example, type 4
                // selects the third metric entry and the first multi-purpose entry. Type 0, and
                // any unknown type, selects the first metric entry and disables the multi-purpose
                // list.
                switch(measureType){
                case 0:            // overlap
                    comboMetricName.select(Idmg.getMsg (6289));
                    comboMetricMultiPurpose.setEnabled(false);
                    comboMetricMultiPurpose.select(Idmg.getMsg (6285));
                    break;
                case 1:            // MAX simple
                    comboMetricName.select(Idmg.getMsg (6203));
                    comboMetricMultiPurpose.setEnabled(true);
                    comboMetricMultiPurpose.select(Idmg.getMsg (6285));
                    break;
                case 2:            // Euclidean
                    comboMetricName.select(Idmg.getMsg (6320));
                    comboMetricMultiPurpose.setEnabled(true);
                    comboMetricMultiPurpose.select(Idmg.getMsg (6285));
                    break;
                case 3:            // MAX Multi Purpose
                    comboMetricName.select(Idmg.getMsg (6203));
                    comboMetricMultiPurpose.setEnabled(true);
                    comboMetricMultiPurpose.select(Idmg.getMsg (6471));
                    break;
                case 4:            // Euclidean Multi Purpose
                    comboMetricName.select(Idmg.getMsg (6320));
                    comboMetricMultiPurpose.setEnabled(true);
                    comboMetricMultiPurpose.select(Idmg.getMsg (6471));
                    break;
                default:
                    comboMetricName.select(Idmg.getMsg (6289));
                    comboMetricMultiPurpose.setEnabled(false);
                    comboMetricMultiPurpose.select(Idmg.getMsg (6285));
                    break;
                }
            }
            else // it's not a categorical field
            {
                comboMetricName.add(Idmg.getMsg (6275));
                comboMetricName.setEnabled(false);
                comboMetricName.select(0);

                comboMetricMultiPurpose.add(Idmg.getMsg (6275));
                comboMetricMultiPurpose.setEnabled(false);
                comboMetricMultiPurpose.select(0);
            } // end else not categorical
        } // end of for loop
        return true;
    }  // end of getViewData

    /**
     * Writes every grid row back to the IDMClusFieldParams found by the name in column 0, and
     * always returns true.
     */
    public boolean updateViewData() {
        double weightVal=0;
        String fieldName = null;

        // retrieve cluster field params from View Object
        for(int i=0; i<scrollPanel.numberOfRows; i++)
        {
            TextComponent dataName = scrollPanel.getTextField(0,i);
            TextComponent dataValue = scrollPanel.getTextField(1,i);
            IDMGChoice comboMetricName = scrollPanel.getChoice(2,i);
            IDMGChoice comboMetricMultiPurpose = scrollPanel.getChoice(3,i);
            fieldName = dataName.getText();
            parsePosition.setIndex(0);
            try
            {
                // parse returns null when the text does not start with a number. For example,
                // "1.5x" gives 1.5 but stops at index 3, which is below the length 4, so nbrOK
                // becomes false while 1.5 is still stored.
                Number parsed = nf.parse(dataValue.getText(), parsePosition);
                if (parsed == null)
                {
                    nbrOK = false;
                    // NaN marks a missing value, so the update below keeps the weight that was
                    // stored before.
                    weightVal = Double.NaN;
                }
                else
                    weightVal = parsed.doubleValue();
                if (parsePosition.getIndex() < dataValue.getText().length())
                {
                    nbrOK = false;
                }

            }
            catch (NumberFormatException nfe)
            {
                nbrOK = false;
            }

            String metricName = comboMetricName.getSelectedItem();
            String metricMultiPurpose = comboMetricMultiPurpose.getSelectedItem();

            // The measure type starts at 0. The metric entry from message 6203 gives 1, or 3 with
            // the multi-purpose entry from message 6471; the entry from message 6320 gives 2, or
            // 4. For example, 6320 with 6471 gives 4, and any other metric gives 0.
            boolean multi =false;
            int measureType = 0;
            if(metricMultiPurpose.equals(Idmg.getMsg (6471)))
                multi = true;

            if(metricName.equals(Idmg.getMsg (6203)))
            {
                if(multi==false)
                    measureType = 1;
                else
                    measureType = 3;
            }
            if(metricName.equals(Idmg.getMsg (6320)))
            {
                if(multi==false)
                    measureType = 2;
                else
                    measureType = 4;
            }

            IDMClusFieldParams classFieldParams = (IDMClusFieldParams)ivViewObj.ivClusFieldParams.get(fieldName);

            IdmDouble weight = new IdmDouble();
            IdmInt IntMeasureType = new IdmInt();
            IdmDouble distributionConst = new IdmDouble();
            IdmInt IntWtType = new IdmInt();
            IdmProxyRef proxyRef = new IdmProxyRef();
            IdmString metricName2 = new IdmString();
            // The current values are read first so that update can pass the distribution constant,
            // weight type, value mapping and metric name through unchanged; only the weight and
            // measure type change.
            classFieldParams.get(weight, IntMeasureType, distributionConst, IntWtType, proxyRef,metricName2);

            classFieldParams.update(Double.isNaN(weightVal) ? weight.ivValue : weightVal,measureType,distributionConst.ivValue,IntWtType.ivValue,(IDMValueMapping)proxyRef.ivRef,metricName2.ivValue);

        } // end for loop
        return true;
    } // end updateViewData

    public void update(Observable someObservable, Object o)
    {
        // The Class object for IDMGDataView is loaded by name on the first call and cached in the
        // static field for later calls.
        Class cls = IDMGDemoClusterFieldParamsPanel.idmgDataViewClass != null ? IDMGDemoClusterFieldParamsPanel.idmgDataViewClass : (IDMGDemoClusterFieldParamsPanel.idmgDataViewClass = IDMGDemoClusterFieldParamsPanel.classForName("IDMGDataView"));

        // Other observables are ignored, as are data views that do not equal this panel's own view
        // data, and calls made while that data is null.
        if(!cls.isInstance(o) || ivViewObj.ivData == null || !((IDMGDataView)o).equals(ivViewObj.ivData))
            return;
        // Only update type 3 refills the grid; any other update type does nothing.
        switch(((IDMGDataView)o).getUpdateType())
        {
            case 3:
                getViewData();
            break;
        }
    }

    /**
     * Opens one information dialog for each row whose weight is blank or only whitespace, naming
     * the field in angle brackets. The panel manager must be a Frame, or the cast fails.
     */
    public void validatePanel()
    {
        String text1;
        String text2;
        for(int i = 0; i < scrollPanel.numberOfRows; i++)
        {
            text1 = scrollPanel.getTextField(1, i).getText();
            text2 = scrollPanel.getTextField(0, i).getText();
            if(text1.trim().length() == 0)
                IDMGException.displayInfoDialog((Frame)super.panelManager, Idmg.getMsg (8303, new Object[] {
                    Idmg.getMsg (6160) + "<" + text2 + ">"
                }), 8303);
        }
    }

    /**
     * Each edit marks the settings as changed and rechecks whether button 0 may be enabled.
     */
    public void textValueChanged(TextEvent textevent)
    {
        super.panelManager.setChanged();
        chkOkForNext();
    }

    /**
     * Finds the row of the choice that changed. The multi-purpose list is disabled when the metric
     * is the first categorical entry or the single non-categorical entry, which matches case 0 in
     * getViewData.
     */
    public void itemStateChanged(ItemEvent itemevent)
    {
        super.panelManager.setChanged();
        Object obj = itemevent.getSource();
        int i;
        i = scrollPanel.getRow((Component)obj);
        IDMGChoice comboMetricName = scrollPanel.getChoice(2, i);
        IDMGChoice comboMetricMultiPurpose = scrollPanel.getChoice(3, i);
        String metricName = comboMetricName.getSelectedItem();
        comboMetricMultiPurpose.getSelectedItem();
        if(metricName.equals(Idmg.getMsg (6289)) || metricName.equals(Idmg.getMsg (6275)))
            comboMetricMultiPurpose.setEnabled(false);
        else
            comboMetricMultiPurpose.setEnabled(true);
    }

    /**
     * Enables button 0 first and disables it at the first blank weight. With zero rows the button
     * stays enabled.
     */
    protected void chkOkForNext()
    {
        super.panelManager.setButtonState(0, true);
        for(int i = 0; i < scrollPanel.numberOfRows; i++)
            if(scrollPanel.getTextField(1, i).getText().trim().length() == 0)
            {
                super.panelManager.setButtonState(0, false);
                return;
            }

    }

    /**
     * Rechecking here makes the button state match the rows that the constructor already loaded.
     */
    public void setPanelManager(IDMGPanelManager manager)
    {
        super.panelManager = manager;
        chkOkForNext();
    }

    /**
     * Each header panel gets fixed bounds 130 pixels wide and is also given to IDMGResizeLayout
     * with fractional x positions 0, 0.25, 0.5 and 0.75, each a quarter wide. borderPanel4 sits to
     * the right of borderPanel3, at x 392 against 262.
     */
    IDMGDemoClusterFieldParamsPanel(IDMGBaseView baseview)
    {
        ivViewObj = (IDMGClusteringSettingsView)baseview;
        IDMGResizeLayout layout = new IDMGResizeLayout();
        setLayout(layout);
        setBackground(new Color(12632256));
        borderPanel1 = new BorderPanel();
        borderPanel1.setLayout(new BorderLayout(0, 0));
        borderPanel1.setBounds(2, 0, 130, 45);
        add(borderPanel1);
        try
        {
            borderPanel1.setPadding(0, 0, 0, 0);
            wrappingLabel1 = new WrappingLabel();
            ((Container)borderPanel1).add("Center", wrappingLabel1);
            wrappingLabel1.setText(Idmg.getMsg (6012));
            borderPanel2 = new BorderPanel();
            borderPanel2.setLayout(new BorderLayout(0, 0));
            borderPanel2.setBounds(132, 0, 130, 45);
            add(borderPanel2);
            borderPanel2.setPadding(0, 0, 0, 0);
            wrappingLabel2 = new WrappingLabel();
            ((Container)borderPanel2).add("Center", wrappingLabel2);
            wrappingLabel2.setText(Idmg.getMsg (6160));
            borderPanel4 = new BorderPanel();
            borderPanel4.setLayout(new BorderLayout(0, 0));
            borderPanel4.setBounds(392, 0, 130, 45);
            add(borderPanel4);
            borderPanel4.setPadding(0, 0, 0, 0);
            wrappingLabel4 = new WrappingLabel();
            ((Container)borderPanel4).add("Center", wrappingLabel4);
            wrappingLabel4.setText(Idmg.getMsg (6061));
            borderPanel3 = new BorderPanel();
            borderPanel3.setLayout(new BorderLayout(0, 0));
            borderPanel3.setBounds(262, 0, 130, 45);
            add(borderPanel3);
            borderPanel3.setPadding(0, 0, 0, 0);
            wrappingLabel3 = new WrappingLabel();
            ((Container)borderPanel3).add("Center", wrappingLabel3);
            wrappingLabel3.setText(Idmg.getMsg (6458));
            scrollPanel = new IDMGMultiControlScrollingPanel();
            scrollPanel.setBounds(0, 45, 522, 355);
            scrollPanel.setControlSize(new Dimension(130, 35));
            int aint[] = {
                1, 4, 3, 3
            };
            scrollPanel.setRowDefinition(aint);
            add(scrollPanel);
            layout.add(borderPanel1, 0.0D, 0.0D, 0.25D, 0.0D);
            layout.add(borderPanel2, 0.25D, 0.0D, 0.25D, 0.0D);
            layout.add(borderPanel3,0.5D,0.0D,0.25D,0.0D);
            layout.add(borderPanel4,0.75D,0.0D,0.25D,0.0D);
            layout.add(scrollPanel, 0.0D, 0.0D, 1.0D, 1.0D);
            scrollPanel.addComponentListener(new ComponentAdapter() {

                public void componentResized(ComponentEvent componentevent)
                {
                    // Each control is kept at a quarter of the scroll panel's width so that the
                    // four columns fill it; a width of 600 gives controls 150 pixels wide.
                    scrollPanel.setControlSize(new Dimension(scrollPanel.getSize().width / 4, 35));
                }

            }
            );
        }
        catch(PropertyVetoException propertyvetoexception) { }
        // nf must be set before getViewData runs, because getViewData formats every weight with
        // it.
        nf = Idmg.getLongDecimalFormatter();
        nf.setParseIntegerOnly(false);//check input for being decimal
        getViewData();
    }

    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so update
     * needs no throws clause.
     */
    static Class classForName(String s) {
      try {
        return Class.forName(s);
      }
      catch(ClassNotFoundException classnotfoundexception) {
        throw new NoClassDefFoundError(classnotfoundexception.getMessage());
      }
    }

    /**
     * This stays null until update first runs, and then holds the loaded IDMGDataView class.
     */
    static Class idmgDataViewClass;
}

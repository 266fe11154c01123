/*
 * A preferences sub-panel with four settings read from and written to the view's localPrefs. These
 * are a skip-welcome checkbox, a visualizer auto-display checkbox with an explanatory label, a
 * four-way default container view radio group, and an auto-save radio pair with a numeric count.
 * The constructor lays out the controls, registers itself on the six radio buttons and then calls
 * getViewData to load the stored values. itemStateChanged marks the panel changed and enables the
 * count only while auto-save is chosen; updateViewData writes the controls back. The stored view
 * codes do not follow button order: radioButton1 is 0, radioButton2 is 2, radioButton3 is 1 and
 * radioButton4 is 3.
 */
import java.awt.BorderLayout;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyVetoException;

import symantec.itools.awt.BorderPanel;
import symantec.itools.awt.WrappingLabel;

public class IDMGPrefMiscellaneousPanel extends IDMGBaseSubPanel implements ItemListener
{

    Panel panel1;
    Panel panel3;
    IDMGWrappingCheckbox checkbox1;
    IDMGWrappingCheckbox checkBox2;
    BorderPanel borderPanel3;
    WrappingLabel wrappingLabel2;
    BorderPanel borderPanel1;
    Checkbox radioButton1;
    CheckboxGroup Group1;
    Checkbox radioButton2;
    Checkbox radioButton3;
    Checkbox radioButton4;
    BorderPanel borderPanel2;
    Panel panel2;
    Checkbox radioButton6;
    Checkbox radioButton5;
    Label label1;
    IDMGNumericTextField numericTextField1;
    /**
     * The preferences view whose localPrefs both getViewData and updateViewData read and write.
     */
    IDMGPreferencesView viewObject = null;
    
    
    /**
     * Puts checkbox1 on top and a three-row grid of bordered groups in the centre, holding the
     * visualizer option, the view choice and the auto-save choice.
     */
    IDMGPrefMiscellaneousPanel(IDMGBaseView vo)
    {
        super();

        viewObject = (IDMGPreferencesView)vo;

        setLayout(new BorderLayout(0,0));

        Panel topPanel = new java.awt.Panel();

        topPanel.setLayout(new BorderLayout(0,0));

        checkbox1 = new IDMGWrappingCheckbox(Idmg.getMsg(6391));

        checkbox1.setPreferredLineCount(1);

        topPanel.add("North",checkbox1);
        
        add("North",topPanel);
        
        Panel centerPanel = new java.awt.Panel();
        
        // Three rows with a 10-pixel vertical gap give the three bordered groups equal heights.
        centerPanel.setLayout(new GridLayout(3,1,0,10));
        
        borderPanel3 = new IDMGBevelLoweredBorderPanel();
        
        borderPanel3.setLayout(new GridLayout(2,1,0,0));
        
        centerPanel.add(borderPanel3);
        // setLabel and setPaddingLeft declare PropertyVetoException; a veto is ignored and
        // construction continues.
        try {
            borderPanel3.setLabel(Idmg.getMsg(6461));
            borderPanel3.setPaddingLeft(2);
        }
        catch(PropertyVetoException ex){}
        
        Panel panelHelper = new java.awt.Panel();
        panelHelper.setLayout(new BorderLayout(0,0));
        
        checkBox2 = new IDMGWrappingCheckbox(Idmg.getMsg(6018));
        panelHelper.add("North", checkBox2);
        borderPanel3.add(panelHelper);
        
        wrappingLabel2 = new WrappingLabel();
        
        
        borderPanel3.add(wrappingLabel2);
        
        try {
            wrappingLabel2.setText(Idmg.getMsg(6277));
        }
        catch(PropertyVetoException ex){}
        
        borderPanel1 = new IDMGBevelLoweredBorderPanel();
        
        // A 2 by 2 grid fills row by row: radioButton1 and radioButton2 on top, radioButton3 and
        // radioButton4 below.
        borderPanel1.setLayout(new GridLayout(2,2,5,5));
        
        centerPanel.add(borderPanel1);
        
        {
            try {
                borderPanel1.setLabel(Idmg.getMsg(6075));
                borderPanel1.setPaddingLeft(2);
            }
            catch(PropertyVetoException e)
            {
            }
        }

        
        Group1 = new CheckboxGroup();
        
        radioButton1 = new java.awt.Checkbox(Idmg.getMsg(6219), Group1, true);
        
        // GridLayout sizes each cell when laying out, so these bounds do not set the final size.
        radioButton1.setBounds(0, 0, 225, 30);
        
        borderPanel1.add(radioButton1);
        
        radioButton2 = new java.awt.Checkbox(Idmg.getMsg(6224), Group1, false);
        
        radioButton2.setBounds(0, 0, 225, 30);
        
        borderPanel1.add(radioButton2);
        
        radioButton3 = new java.awt.Checkbox(Idmg.getMsg(6393), Group1, false);
        
        radioButton3.setBounds(0, 0, 456, 30);
        
        borderPanel1.add(radioButton3);
        
        radioButton4 = new java.awt.Checkbox(Idmg.getMsg(6119), Group1, false);
        
        radioButton4.setBounds(0, 0, 456, 30);
        
        borderPanel1.add(radioButton4);
        
        borderPanel2 = new IDMGBevelLoweredBorderPanel();
        
        
        borderPanel2.setLayout(new BorderLayout(0,0));
        
        
        centerPanel.add(borderPanel2);
        
        {
            try {
                borderPanel2.setLabel(Idmg.getMsg(6029));
                borderPanel2.setPaddingLeft(2);
            }
            catch(PropertyVetoException e)
            {
            }
        }
        
        
        panel2 = new java.awt.Panel();
        GridBagLayout gridBag = new GridBagLayout();
        panel2.setLayout(gridBag);
        
        borderPanel2.add("Center",panel2);
        
        // A separate group keeps the auto-save pair exclusive on its own, apart from the view
        // group.
        CheckboxGroup autoSaveCheckGroup = new CheckboxGroup(); 
        
        radioButton6 = new java.awt.Checkbox(Idmg.getMsg(6367), autoSaveCheckGroup, false);
        
        radioButton6.setSize(185,30);
        // The grid puts radioButton5 alone on row 0 and radioButton6, the count field and label1
        // on row 1 in columns 0, 1 and 2, so the count sits beside the option it belongs to.
        GridBagConstraints gridConstraints = new GridBagConstraints();
        gridConstraints.gridx = 0;
        gridConstraints.gridy = 1;
        gridConstraints.weightx = 1;
        gridConstraints.weighty = 1;
        gridConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridConstraints.insets = new Insets(0,0,0,0);
        gridBag.setConstraints(radioButton6, gridConstraints);
        panel2.add(radioButton6);
        
        radioButton5 = new java.awt.Checkbox(Idmg.getMsg(6289), autoSaveCheckGroup, true);
        radioButton5.setSize(185,30);
        GridBagConstraints gridConstraints1 = new GridBagConstraints();
        gridConstraints1.gridx = 0;
        gridConstraints1.gridy = 0;
        gridConstraints1.weightx = 1;
        gridConstraints1.weighty = 1;
        gridConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridConstraints1.insets = new Insets(0,0,0,0);
        gridBag.setConstraints(radioButton5, gridConstraints1);
        panel2.add(radioButton5);
        
        label1 = new java.awt.Label(Idmg.getMsg(6294));
        
        label1.setSize(167,30);
        GridBagConstraints gridConstraints2 = new GridBagConstraints();
        gridConstraints2.gridx = 2;
        gridConstraints2.gridy = 1;
        // A weightx of 2 gives the label twice the share of spare width that each other column
        // gets.
        gridConstraints2.weightx = 2;
        gridConstraints2.weighty = 1;
        gridConstraints2.fill = GridBagConstraints.HORIZONTAL;
        gridConstraints2.insets = new Insets(0,10,0,0);
        gridBag.setConstraints(label1, gridConstraints2);
        panel2.add(label1);
        
        // Starts at 30 and disabled; getViewData replaces the value and enables it only when
        // auto-save is stored as on.
        numericTextField1 = new IDMGNumericTextField(0);
        numericTextField1.setInteger(30);
        numericTextField1.setSize(150,30);
        numericTextField1.setBackground(Color.white);
        GridBagConstraints gridConstraints3 = new GridBagConstraints();
        gridConstraints3.gridx = 1;
        gridConstraints3.gridy = 1;
        gridConstraints3.weightx = 1;
        gridConstraints3.weighty = 1;
        gridConstraints3.fill = GridBagConstraints.HORIZONTAL;
        gridConstraints3.insets = new Insets(5,0,5,0);
        gridBag.setConstraints(numericTextField1, gridConstraints3);
        numericTextField1.setEnabled(false);
        panel2.add(numericTextField1);
        
        add("Center", centerPanel);
        
        radioButton1.addItemListener(this);
        radioButton2.addItemListener(this);
        radioButton3.addItemListener(this);
        radioButton4.addItemListener(this);
        radioButton5.addItemListener(this);
        radioButton6.addItemListener(this);



        // Called after the listeners are attached, so the controls show the stored preferences as
        // soon as the panel is built.
        getViewData();
    }


    /**
     * Return the group box label for the group box that encloses this sub panel.
     * @return The group box label for this sub panel.
     */
    public String getGroupBoxLabel() 
    {
        return Idmg.getMsg(6272);
    }
    
    /**
     * Return the title text value.
     * @return The title text value.
     */
    public String getTitleText() 
    {
        return Idmg.getMsg(6319);
    }
    
    /**
     * Return the tab label.
     * @return The tab label.
     */
    public static String getTabLabel() 
    {
        return Idmg.getMsg(6272);
    }

    /**
     * Return the HTML Help URL for the panel
     * @return The URL of the HTML Help text for the panel
     */
    public String getHTMLTextURL() 
    {
        return new String("idmglpmi.htm");
    }
    
    /**
     * Return the HTML Help F1 URL for the panel
     * @return The URL of the HTML Help F1 text for the panel
     */
    public String getHTMLHelpF1URL() 
    {
        return new String("idmvlpmi.htm");
    }

    /**
     * Return the HTML Help URL for the panel
     * @return The URL of the HTML Help text for the panel
     */
    public String getHTMLHelpURL() 
    {
        return new String("idmelpmi.htm");
    }

    /**
     * Get the data from object and place in the view
     * @return true if successful.
     */
    public boolean getViewData()
    {
        // Maps each stored code to its button; for example, containerDefaultView 1 selects
        // radioButton3. A code outside 0 to 3 leaves the current choice, which is radioButton1
        // when called from the constructor.
        IDMGPreferences prefObject = viewObject.localPrefs;
        checkbox1.setState(prefObject.skipWelcomePanels);
        
        switch(prefObject.containerDefaultView)
        {
            case 0:
            {
                radioButton1.setState(true);
                break;
            }
            case 1:
            {
                radioButton3.setState(true);
                break;
            }
            case 2:
            {
                radioButton2.setState(true);
                break;
            }
            case 3:
            {
                radioButton4.setState(true);
                break;
            }
        }
        
        // Zero means auto-save is off and disables the count; any other value turns it on and
        // loads autoSaveObjects into the field.
        if(prefObject.autoSaveMiningBase == 0)
        {
            radioButton5.setState(true);
            label1.setEnabled(false);
            numericTextField1.setEnabled(false);
        }
        else
        {
            radioButton6.setState(true);
            label1.setEnabled(true);
            numericTextField1.setEnabled(true);
            numericTextField1.setInteger(prefObject.autoSaveObjects);
        }

        // Any exception while setting the visualizer checkbox is ignored, so loading still returns
        // true.
        try {
            if (prefObject.autoDisplayVisualizer == 1)
            {
                checkBox2.setState(true);
            }
            else
            {
                checkBox2.setState(false);
            }
        }
        catch (Exception e)
        {
            
        }
        
        return(true);
    }


    /**
     * Get the data from the view and place into the model
     * @return true if successful.
     */
    public boolean updateViewData()
    {
        // Reverses the getViewData mapping. Since a CheckboxGroup has at most one button on, at
        // most one of the four view assignments runs; with none on, the stored code stays as it
        // was.
        IDMGPreferences prefObject = viewObject.localPrefs;

        prefObject.skipWelcomePanels = checkbox1.getState();
        
        if(radioButton1.getState() == true)
        {
            prefObject.containerDefaultView = 0;
        }
        
        if(radioButton2.getState() == true)
        {
            prefObject.containerDefaultView = 2;
        }
        
        if(radioButton3.getState() == true)
        {
            prefObject.containerDefaultView = 1;
        }
        
        if(radioButton4.getState() == true)
        {
            prefObject.containerDefaultView = 3;
        }
        
        // autoSaveObjects is written only while auto-save is on; choosing radioButton5 leaves the
        // stored count unchanged, so switching back later restores it.
        if(radioButton5.getState() == true)
        {
            prefObject.autoSaveMiningBase = 0;
        }
        else
        {
            prefObject.autoSaveMiningBase = 1;
            prefObject.autoSaveObjects = numericTextField1.getInteger();
        }
        
        if(checkBox2.getState() == true)
        {
            prefObject.autoDisplayVisualizer = 1;
        }
        else
        {
            prefObject.autoDisplayVisualizer = 0;
        }

        return(true);
    }


    /**
     * Any radio change marks the panel changed; radioButton5 and radioButton6 also disable or
     * enable the count field and its label, matching what getViewData does on load.
     */
    public void itemStateChanged(ItemEvent e)
    {
        Object src = e.getSource();

        panelManager.setChanged();
        
        if(src == radioButton5)
        {
            numericTextField1.setEnabled(false);
            label1.setEnabled(false);
        }
        else if(src == radioButton6)
        {
            numericTextField1.setEnabled(true);
            label1.setEnabled(true);
        }
        
    }
}

/*
 * A wizard panel where the user assigns three fields (sequence, time and value) from a list of
 * available field names to three read-only text boxes, using move/swap and remove buttons.
 * getViewData fills the list from the data view named by ivViewObj.ivData, takes out the names
 * already assigned in ivViewObj, and sorts what is left. updateViewData writes the three box texts
 * back. Each button press moves names between the list and a box, then calls buttonState to
 * refresh button labels and enablement, and chkOkForNext to decide whether panel-manager button 0
 * is enabled. The constructor builds the layout and loads the data before it registers any
 * listeners.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Container;
import java.awt.Frame;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.util.Enumeration;
import java.util.Observable;
import java.util.Vector;

import symantec.itools.awt.BorderPanel;
import symantec.itools.awt.WrappingLabel;

/**
 * Input fields identifier panel of the Time sequence simulation wizard
 * 
 * This panel presents the user with a list of available fields and three single field targets to 
 * which the user can move fields from the list and back.  
 * 
 * The available fields list is a list of fields contained in the DATA view object. The user selects a 
 * field from this list and moves it into one of the target boxes.  Once the three boxes are filled
 * the path through this wizard node is enabled. Buttons allow moving items from the list to the target
 * and from the target back to the list. A swap button moves the new value out of the list
 * while moving the old contents of the target box back into it.
 * 
 */
public class IDMGTimeSeqInputFieldsPanel extends IDMGBaseSubPanel implements ItemListener, ActionListener, TextListener 
{
    //////////////////////////////////////////////////
    public String getHTMLTextURL()
    {    return (new String("idmgm04n.htm"));    }
    public String getHTMLHelpURL()
    {    return (new String("idmem04n.htm"));    }
    public String getHTMLHelpF1URL()
    {    return (new String("idmvm04n.htm"));    }

    /**
     * Uses the same message as the static getTabLabel, so the group box and the tab show the same
     * text.
     */
    public String getGroupBoxLabel()
    {    return Idmg.getMsg(6205);    }

    //////////////////////////////////////////////////
    public static String getTabLabel()
    {    return Idmg.getMsg(6205);    }
    //////////////////////////////////////////////////

    public String getTitleText()
    {    return Idmg.getMsg(6262);    }

    //////////////////////////////////////////////////
    public IDMGSimSeqSettingsView   ivViewObj;        // local option params

    BorderPanel borderPanel1;
    WrappingLabel label1;
    /**
     * Holds the names not yet assigned to any box; a name is either here or in one of the three
     * text boxes.
     */
    IDMGAvailableFieldsList xLs_AvailableFields;
    /**
     * Each box has a remove button and a move/swap button; the move/swap button's label also
     * records which of the two actions it performs.
     */
    Button xBt_Rem_SequenceField;
    Button xBt_Swp_TimeField;
    Button xBt_Rem_ValueField;
    Button xBt_Swp_SequenceField;
    Button xBt_Swp_ValueField;
    Button xBt_Rem_TimeField;
    BorderPanel borderPanel2;
    WrappingLabel label2;
    /**
     * An empty or blank text means the box is unassigned; buttonState and chkOkForNext both test
     * this with trim().length().
     */
    TextField xTf_SequenceField;
    BorderPanel borderPanel3;
    WrappingLabel label3;
    TextField xTf_TimeField;
    BorderPanel borderPanel4;
    WrappingLabel label4;
    TextField xTf_ValueField;

    /**
     * Passed to the list's sort at the end of getViewData.
     */
    boolean ascending = true;
 
    //////////////////////////////////////////////////
    public boolean getViewData()
    {
        // Clears the list first so that a reload from update does not duplicate entries.
        xLs_AvailableFields.removeAll();     // start 'em out clean

        Vector fieldList = new Vector();
        Vector typeList  = new Vector();
        // With no data view assigned, the list stays empty, but the three boxes are still filled
        // from ivViewObj below.
        if ( ivViewObj.ivData != null )
            Idmg.getCurrentMiningBaseView().getDataViewObject(ivViewObj.ivData).getFieldsNameType(fieldList, typeList);

        String name;
        int    i = 0;
        String selStr = null;

        for(Enumeration e2=fieldList.elements();  e2.hasMoreElements(); )
        {
            name = (String) e2.nextElement();
            // Names that are empty or only blanks are not offered in the list.
            if (name.trim().length() > 0 )
            {
                xLs_AvailableFields.add(name);
                i++;
            }
        }

        // Assigned names are taken out of the list so each appears only once; the empty catch
        // skips a name that is not in the list, for example a field the data view no longer has.
        String fieldName = ivViewObj.ivSeqField;
        xTf_SequenceField.setText(fieldName);       // bring in sequence field from view
        if (fieldName.trim().length() > 0)
        {
            try {
                xLs_AvailableFields.remove(fieldName);
            } catch ( IllegalArgumentException e ) {}
        }
        fieldName = ivViewObj.ivTimeField;
        xTf_TimeField.setText(fieldName);       // bring in time field from view
        if (fieldName.trim().length() > 0)
        {
            try {
                xLs_AvailableFields.remove(fieldName);
            } catch ( IllegalArgumentException e ) {}
        }
        fieldName = ivViewObj.ivValueField ;
        xTf_ValueField.setText(fieldName);       // bring in value field from view
        if (fieldName.trim().length() > 0)
        {
            try {
                xLs_AvailableFields.remove(fieldName);
            } catch ( IllegalArgumentException e ) {}
        }

        // sort the available fields list
        xLs_AvailableFields.sort(ascending);
        // Sorting runs after the removals, and buttonState runs so the labels match the loaded box
        // texts (for example, a box loaded with a name gets the swap label).
        buttonState();
        return true;
    }

    /**
     * Copies the box texts back as they are, so an unassigned box is stored as an empty string;
     * there is no check here, that is validatePanel's job.
     */
    public boolean updateViewData()
    {
        ivViewObj.ivSeqField = xTf_SequenceField.getText();
        ivViewObj.ivTimeField = xTf_TimeField.getText();
        ivViewObj.ivValueField = xTf_ValueField.getText();

        return true;
    }

    /**
     * Observer callback: it reacts only to the data view this panel uses, and only to update type
     * 3. Reloading resets the boxes from ivViewObj, so box changes not yet copied back by
     * updateViewData are replaced.
     */
    public void update(Observable observable, Object obj)
    {
        // if the sent object is a data view and it our data...
        if (IDMGDataView.class.isInstance(obj))
        {
            if ( ivViewObj.ivData != null && ((IDMGDataView)obj).equals(ivViewObj.ivData) )
            {
                switch(((IDMGDataView)obj).getUpdateType())
                {
                case 3:     // fields changed
                    this.getViewData();
                    break;
                default:
                }
            }
        }
    }

    // //////////////////////////////////////////////////
    public void validatePanel()
    {
        // Each empty box raises its own info dialog, so up to three can appear in turn; message
        // 8303 is filled in with the box's own label message. panelManager must be a Frame for the
        // cast to work.
        if( xTf_SequenceField.getText().trim().length() == 0 )
            IDMGException.displayInfoDialog((Frame)panelManager,Idmg.getMsg(8303,new Object[]{Idmg.getMsg(6500)}),8303);
        if( xTf_TimeField.getText().trim().length() == 0 )
            IDMGException.displayInfoDialog((Frame)panelManager,Idmg.getMsg(8303,new Object[]{Idmg.getMsg(6419)}),8303);
        if( xTf_ValueField.getText().trim().length() == 0 )
            IDMGException.displayInfoDialog((Frame)panelManager,Idmg.getMsg(8303,new Object[]{Idmg.getMsg(6456)}),8303);
        
    }


    //////////////////////////////////////////////////
    public void textValueChanged(TextEvent e)
    {
        // The boxes are not editable, so their text changes only through setText calls in this
        // class.
        chkOkForNext();
    }

    /**
     * Selection changes in the list decide whether the swap buttons are enabled.
     */
    public void itemStateChanged(ItemEvent event)
    {
        buttonState();
    }

    //////////////////////////////////////////////////
    public void actionPerformed(ActionEvent event)
    {
        Object  source = event.getSource();
        String  listStr = (String)xLs_AvailableFields.getSelectedItem();
        int     lIndex = xLs_AvailableFields.getSelectedIndex();

        if (source == xBt_Swp_SequenceField)
        {
            // The swap buttons are disabled while nothing is selected, so pickedItem refers to a
            // list entry here.
            String pickedItem = xLs_AvailableFields.getSelectedItem();
            // The label decides the action: with the move label (6007, set while the box is empty)
            // the name just moves. With any other label the old box content goes back to the list.
            // Example: list [A, B], box holds C, A selected; after a swap the list is [B, C], the
            // box holds A, and C is selected at index 1.
            if (xBt_Swp_SequenceField.getLabel().equals(Idmg.getMsg(6007)))
            {
                xLs_AvailableFields.remove(pickedItem);
                xTf_SequenceField.setText(pickedItem);
            }
            else
            {
                String oldSeqField = xTf_SequenceField.getText();
                xLs_AvailableFields.remove(pickedItem);
                xTf_SequenceField.setText(pickedItem);
                // Counted after the removal, so this is the index the old name gets when it is
                // added to the end.
                int delIndex = xLs_AvailableFields.getItemCount();
                xLs_AvailableFields.add(oldSeqField);
                xLs_AvailableFields.select(delIndex);
                xLs_AvailableFields.makeVisible(delIndex);
            }
        }

        // The returned name is added to the end, not in sorted order, then selected and scrolled
        // into view so it can be reassigned at once. Remove is enabled only when the box is not
        // blank.
        if (source == xBt_Rem_SequenceField)
        {
            String selectedItem = xTf_SequenceField.getText();
            int delIndex = xLs_AvailableFields.getItemCount();
            xLs_AvailableFields.add(selectedItem);
            xTf_SequenceField.setText("");
            xLs_AvailableFields.select(delIndex);
            xLs_AvailableFields.makeVisible(delIndex);
        }

        // Same move/swap logic as the sequence box, applied to the time box.
        if (source == xBt_Swp_TimeField)
        {
            String pickedItem = xLs_AvailableFields.getSelectedItem();
            if (xBt_Swp_TimeField.getLabel().equals(Idmg.getMsg(6007)))
            {
                xLs_AvailableFields.remove(pickedItem);
                xTf_TimeField.setText(pickedItem);
            }
            else
            {
                String oldSeqField = xTf_TimeField.getText();
                xLs_AvailableFields.remove(pickedItem);
                xTf_TimeField.setText(pickedItem);
                int delIndex = xLs_AvailableFields.getItemCount();
                xLs_AvailableFields.add(oldSeqField);
                xLs_AvailableFields.select(delIndex);
                xLs_AvailableFields.makeVisible(delIndex);
            }
        }

        // Same remove logic as the sequence box, applied to the time box.
        if (source == xBt_Rem_TimeField)
        {
            String selectedItem = xTf_TimeField.getText();
            int delIndex = xLs_AvailableFields.getItemCount();
            xLs_AvailableFields.add(selectedItem);
            xTf_TimeField.setText("");
            xLs_AvailableFields.select(delIndex);
            xLs_AvailableFields.makeVisible(delIndex);
        }

        // Same move/swap logic as the sequence box, applied to the value box.
        if (source == xBt_Swp_ValueField)
        {
            String pickedItem = xLs_AvailableFields.getSelectedItem();
            if (xBt_Swp_ValueField.getLabel().equals(Idmg.getMsg(6007)))
            {
                xLs_AvailableFields.remove(pickedItem);
                xTf_ValueField.setText(pickedItem);
            }
            else
            {
                String oldSeqField = xTf_ValueField.getText();
                xLs_AvailableFields.remove(pickedItem);
                xTf_ValueField.setText(pickedItem);
                int delIndex = xLs_AvailableFields.getItemCount();
                xLs_AvailableFields.add(oldSeqField);
                xLs_AvailableFields.select(delIndex);
                xLs_AvailableFields.makeVisible(delIndex);
            }
        }

        // Same remove logic as the sequence box, applied to the value box.
        if (source == xBt_Rem_ValueField)
        {
            String selectedItem = xTf_ValueField.getText();
            int delIndex = xLs_AvailableFields.getItemCount();
            xLs_AvailableFields.add(selectedItem);
            xTf_ValueField.setText("");
            xLs_AvailableFields.select(delIndex);
            xLs_AvailableFields.makeVisible(delIndex);
        }

        // Runs after every button, so the labels, enablement and next state always reflect the new
        // list and box contents.
        buttonState();
        chkOkForNext();
    }
    //////////////////////////////////////////////////
    protected void buttonState()
    {
        // A move or swap needs a selected list item.
        if (xLs_AvailableFields.getSelectedIndex() == -1)
        {   // disable single assign 'swap' buttons
            xBt_Swp_SequenceField.setEnabled(false);
            xBt_Swp_TimeField.setEnabled(false);
            xBt_Swp_ValueField.setEnabled(false);
        }
        else
        {   // enable single assign 'swap' buttons
            xBt_Swp_SequenceField.setEnabled(true);
            xBt_Swp_TimeField.setEnabled(true);
            xBt_Swp_ValueField.setEnabled(true);
        }
        // Setting label 6002 is what makes actionPerformed take the swap branch for this box, so
        // the label texts 6002 and 6007 must stay distinct.
        if (xTf_SequenceField.getText().trim().length() > 0)
        {   // something in sequence field change label to swap and enable 'remove' button
            xBt_Swp_SequenceField.setLabel(Idmg.getMsg(6002));
            xBt_Rem_SequenceField.setEnabled(true);
        }
        else
        {   // nothing in sequence field change label to move and disable 'remove' button
            xBt_Swp_SequenceField.setLabel(Idmg.getMsg(6007));
            xBt_Rem_SequenceField.setEnabled(false);
        }
        if (xTf_TimeField.getText().trim().length() > 0)
        {   // something in time field change label to swap and enable 'remove' button
            xBt_Swp_TimeField.setLabel(Idmg.getMsg(6002));
            xBt_Rem_TimeField.setEnabled(true);
        }
        else
        {   // nothing in time field change label to move and disable 'remove' button
            xBt_Swp_TimeField.setLabel(Idmg.getMsg(6007));
            xBt_Rem_TimeField.setEnabled(false);
        }
        if (xTf_ValueField.getText().trim().length() > 0)
        {   // something in value field change label to swap and enable 'remove' button
            xBt_Swp_ValueField.setLabel(Idmg.getMsg(6002));
            xBt_Rem_ValueField.setEnabled(true);
        }
        else
        {   // nothing in value field change label to move and disable 'remove' button
            xBt_Swp_ValueField.setLabel(Idmg.getMsg(6007));
            xBt_Rem_ValueField.setEnabled(false);
        }

                }
/**
 * Enables panel-manager button 0 when all three boxes hold a name. Otherwise a TASKGUIDE manager
 * keeps it disabled, a panel with no data view enables it, and a data view with fewer than 3
 * fields enables it. For example, a view with 2 fields allows next even though the boxes can never
 * all be filled. Needs panelManager to be set.
 */
protected void chkOkForNext()
    {
        if (xTf_SequenceField.getText().trim().length() > 0 &&
            xTf_TimeField.getText().trim().length() > 0 &&
            xTf_ValueField.getText().trim().length() > 0 )
        {    // all three fields assigned: allow next
            panelManager.setButtonState(0, true);
        }
        else
        {    // if not in read mode and available fields list is < size 3 allow next
            if( panelManager.getPanelManagerType() == IDMGPanelManager.TASKGUIDE )
            {
                panelManager.setButtonState(0, false);
            }
            else if (ivViewObj.ivData == null)
            {
                panelManager.setButtonState(0, true);
            }
            else
            {
                // The field list is fetched again on each call; the count includes names with only
                // blanks, which getViewData leaves out of the list.
                Vector fieldList = new Vector();
                Vector typeList = new Vector();
                (Idmg.getCurrentMiningBaseView()).getDataViewObject(ivViewObj.ivData).getFieldsNameType(fieldList, typeList);
                if (fieldList.size() < 3)
                    panelManager.setButtonState(0, true);
                else
                    panelManager.setButtonState(0, false);
            }
        }
    }

       /**
        * Evaluates the next state as soon as the manager is known, since the constructor never
        * calls chkOkForNext.
        */
       public void setPanelManager(IDMGPanelManager pm)
    {
        this.panelManager = pm;
        chkOkForNext();
    }
    //////////////////////////////////////////////////
    IDMGTimeSeqInputFieldsPanel( IDMGBaseView viewObj )
    {
        super();
        // viewObj must be an IDMGSimSeqSettingsView, or the cast fails.
        ivViewObj = (IDMGSimSeqSettingsView)viewObj;

        IDMGResizeLayout resizeLayout = new IDMGResizeLayout();
        this.setLayout( resizeLayout );

        borderPanel1 = new BorderPanel();
        borderPanel1.setLayout(new BorderLayout(0, 0));
        borderPanel1.setBounds(0,0,235,40);
        this.add(borderPanel1);
        try {
            borderPanel1.setPadding(0,0,0,0);
        } catch ( java.beans.PropertyVetoException e ) {}
        
        label1 = new WrappingLabel(Idmg.getMsg(6032));
        ((Container)borderPanel1).add(label1);
        
        xLs_AvailableFields = new IDMGAvailableFieldsList();
        
        xLs_AvailableFields.setBounds(0,40,235,355);
        // Color(int) takes packed RGB; 16777215 is 0xFFFFFF, a white list background.
        xLs_AvailableFields.setBackground(new Color(16777215));
        this.add(xLs_AvailableFields);
        
        // Every move/swap button starts with the move label, and buttonState, called from
        // getViewData, relabels it when its box already holds a name.
        xBt_Swp_SequenceField = new Button(Idmg.getMsg(6007));
        xBt_Swp_SequenceField.setBounds(245,40,50,27);
        this.add(xBt_Swp_SequenceField);
        
        xBt_Rem_SequenceField = new Button(Idmg.getMsg(6000));
        xBt_Rem_SequenceField.setBounds(245,68,50,27);
        this.add(xBt_Rem_SequenceField);
        
        xBt_Swp_TimeField = new Button(Idmg.getMsg(6007));
        xBt_Swp_TimeField.setBounds(245,170,50,27);
        this.add(xBt_Swp_TimeField);
        
        xBt_Rem_TimeField = new Button(Idmg.getMsg(6000));
        xBt_Rem_TimeField.setBounds(245,198,50,27);
        this.add(xBt_Rem_TimeField);
        
        xBt_Swp_ValueField = new Button(Idmg.getMsg(6007));
        xBt_Swp_ValueField.setBounds(245,300,50,27);
        this.add(xBt_Swp_ValueField);
        
        xBt_Rem_ValueField = new Button(Idmg.getMsg(6000));
        xBt_Rem_ValueField.setBounds(245,328,50,27);
        this.add(xBt_Rem_ValueField);
        
        borderPanel2 = new BorderPanel();
        borderPanel2.setLayout(new BorderLayout(0, 0));
        borderPanel2.setBounds(305,0,235,40);
        this.add(borderPanel2);
        try {
            borderPanel2.setPadding(0,0,0,0);
        } catch ( java.beans.PropertyVetoException e ) {}
        
        label2 = new WrappingLabel(Idmg.getMsg(6500));
        ((Container)borderPanel2).add("Center", label2);
        
        xTf_SequenceField = new TextField();
        xTf_SequenceField.setBounds(305,40,235,30);
        this.add(xTf_SequenceField);
        
        borderPanel3 = new BorderPanel();
        borderPanel3.setLayout(new BorderLayout(0, 0));
        borderPanel3.setBounds(305,130,235,40);
        this.add("North", borderPanel3);
        try {
            borderPanel3.setPadding(0,0,0,0);
        } catch ( java.beans.PropertyVetoException e ) {}
        
        label3 = new WrappingLabel(Idmg.getMsg(6419));
        ((Container)borderPanel3).add("Center", label3);
        
        xTf_TimeField = new TextField();
        xTf_TimeField.setBounds(305,170,235,30);
        this.add(xTf_TimeField);
        
        borderPanel4 = new BorderPanel();
        borderPanel4.setLayout(new BorderLayout(0, 0));
        borderPanel4.setBounds(305,260,235,40);
        this.add(borderPanel4);
        try {
            borderPanel4.setPadding(0,0,0,0);
        } catch ( java.beans.PropertyVetoException e ) {}
        
        label4 = new WrappingLabel(Idmg.getMsg(6456));
        ((Container)borderPanel4).add("Center", label4);
        
        xTf_ValueField = new TextField();
        xTf_ValueField.setBounds(305,300,235,30);
        this.add(xTf_ValueField);
        
        // Set resize layout entries
        resizeLayout.add(borderPanel1,         0,    0,  .5,   0);
        resizeLayout.add(xLs_AvailableFields,  0,    0,  .5,   1); 
        resizeLayout.add(borderPanel2,        .5,    0,  .5,   0);
        resizeLayout.add(xTf_SequenceField,   .5,    0,  .5,   0); 
        resizeLayout.add(borderPanel3,        .5,    0,  .5,   0);
        resizeLayout.add(xTf_TimeField,       .5,    0,  .5,   0); 
        resizeLayout.add(borderPanel4,        .5,    0,  .5,   0);
        resizeLayout.add(xTf_ValueField,      .5,    0,  .5,   0); 

        resizeLayout.add(xBt_Swp_SequenceField,0.5,    0,  0,   0);
        resizeLayout.add(xBt_Rem_SequenceField,0.5,    0,  0,   0);
        resizeLayout.add(xBt_Swp_TimeField,    0.5,    0,  0,   0);
        resizeLayout.add(xBt_Rem_TimeField,    0.5,    0,  0,   0);
        resizeLayout.add(xBt_Swp_ValueField,   0.5,    0,  0,   0);
        resizeLayout.add(xBt_Rem_ValueField,   0.5,    0,  0,   0);


        //////////////////////////////////////////////////
        // finish up with some extra stuff...

        // load up data from ivViewObj into panel items
        getViewData();   

        // text fields are read-only; they are filled through the buttons
        
        xTf_SequenceField.setEditable(false);
        xTf_TimeField.setEditable(false);
        xTf_ValueField.setEditable(false);
        
        // add listeners
        xBt_Swp_SequenceField.addActionListener (this);
        // Listeners are added only after getViewData, so the initial setText calls do not reach
        // chkOkForNext, which needs a panelManager that may not be set yet.
        xBt_Rem_SequenceField.addActionListener (this);
        xBt_Swp_TimeField.addActionListener (this);
        xBt_Rem_TimeField.addActionListener (this);
        xBt_Swp_ValueField.addActionListener (this);
        xBt_Rem_ValueField.addActionListener (this);

        // List selection events drive buttonState through itemStateChanged.
        xLs_AvailableFields.addItemListener (this);

        // Box text events drive chkOkForNext through textValueChanged.
        xTf_SequenceField.addTextListener (this);
        xTf_TimeField.addTextListener (this);
        xTf_ValueField.addTextListener (this);
        //////////////////////////////////////////////////
    }
    //////////////////////////////////////////////////
}

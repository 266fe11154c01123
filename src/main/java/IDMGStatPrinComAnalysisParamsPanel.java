/*
 * Provides the parameters page of a principal component analysis view. Two AWT lists let the user
 * move field names between an available list and an input list, and a radio pair chooses between
 * the correlation and the covariance matrix. getViewData fills the controls from the view object's
 * data and selected column sequence, and updateViewData writes the input list and the radio choice
 * back into ivSelectedColSeq and ivPrinComFrom. Each list, radio or button event marks the panel
 * manager as changed and rechecks button 0 through chkOkForNext; item and action events also
 * refresh the four move buttons through buttonState. The constructor lays out the controls, loads
 * the view data unless Idmg.NOAPI is set, and only then registers the panel as listener.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Container;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.List;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.beans.PropertyVetoException;
import java.util.Enumeration;
import java.util.Vector;

import symantec.itools.awt.BorderPanel;
import symantec.itools.awt.WrappingLabel;

public class IDMGStatPrinComAnalysisParamsPanel extends IDMGBaseSubPanel implements ActionListener, ItemListener, java.awt.event.TextListener {

    /**
     * View object cast from the constructor argument; its ivData, ivSelectedColSeq and
     * ivPrinComFrom are the state this page reads and writes.
     */
    public IDMGStatPrinComAnalysisView ivViewObj;
    BorderPanel borderPanel4;
    WrappingLabel wrappingLabel2;
    Button xBt_Add_InputFields;
    Button xBt_AddMlt_InputFields;
    Button xBt_Rem_InputFields;
    Button xBt_RemMlt_InputFields;
    BorderPanel borderPanel1;
    WrappingLabel wrappingLabel1;
    List xLs_InputFields;
    IDMGAvailableFieldsList xLs_AvailableFields;
    BorderPanel borderPanel2;
    Checkbox xRb_CorrelationMatrix;
    /**
     * Makes the two matrix radios mutually exclusive.
     */
    CheckboxGroup Group1;
    Checkbox xRb_CovarianceMatrix;

    /** {@inheritDoc} */
    @Override
    public String getGroupBoxLabel() {
        // Same message as getTabLabel, so the group box and the tab share one label.
        return Idmg.getMsg(6311);
    }

    public static String getTabLabel() {
        return Idmg.getMsg(6311);
    } /* getTabLabel() */

    /** {@inheritDoc} */
    @Override
    public String getHTMLTextURL() {
        return new String("idmga061.htm");
    }

    /** {@inheritDoc} */
    @Override
    public String getHTMLHelpURL() {
        return new String("idmea061.htm");
    }

    /** {@inheritDoc} */
    @Override
    public String getHTMLHelpF1URL() {
        return new String("idmva061.htm");
    }

    /** {@inheritDoc} */
    @Override
    public String getTitleText() {
        return Idmg.getMsg(6406);
    }

    @Override
    public boolean getViewData() {

        String szFieldName = null;

        // Both lists are cleared first, so a repeated call rebuilds them instead of appending
        // duplicates.
        xLs_AvailableFields.removeAll();
        xLs_InputFields.removeAll();

        Vector vnmAvailFlds = new Vector(); /* field names */
        Vector viAvailFlds = new Vector(); /* field types */
        // With no input data both vectors stay empty, so the available list stays empty and only
        // the saved selection fills the input list.
        if (ivViewObj.ivData != null)
            Idmg.getCurrentMiningBaseView().getDataViewObject(ivViewObj.ivData)
                    .getFieldsNameType(vnmAvailFlds, viAvailFlds);

        /* only field types 4, 1 and 2 are offered */
        for (int i = 0; i < vnmAvailFlds.size(); i++) {
            String szFldName = (String) vnmAvailFlds.elementAt(i);
            int iFldType = ((Integer)viAvailFlds.elementAt(i)).intValue();
            // Blank names are skipped and only types 4, 1 and 2 pass; chkOkForNext counts fields
            // with the same test, so the two must change together.
            if (szFldName.trim().length() > 0 && (iFldType == 4 || iFldType == 1 || iFldType == 2))
                xLs_AvailableFields.add(szFldName);
        }

        // The saved sequence is cast element by element, so it must hold only Strings.
        for (Enumeration e = ivViewObj.ivSelectedColSeq.elements(); e.hasMoreElements();) {
            szFieldName = (String) e.nextElement();
            if (szFieldName.trim().length() > 0) {
                xLs_InputFields.add(szFieldName);

                // java.awt.List.remove(String) throws IllegalArgumentException when the name is
                // not in the list, for example a saved field that the data no longer offers; it is
                // ignored, so the field still stays in the input list.
                try {
                    xLs_AvailableFields.remove(szFieldName);
                } catch (IllegalArgumentException iae) {
                }
            }
        }
        // ascending is the instance field declared at the end of the class, initialized to true
        // before any constructor body runs.
        xLs_AvailableFields.sort(ascending);

        /* 0 = correlation matrix, 1 = covariance matrix */
        if (ivViewObj.ivPrinComFrom == 0)
            xRb_CorrelationMatrix.setState(true);
        else if (ivViewObj.ivPrinComFrom == 1)
            xRb_CovarianceMatrix.setState(true);
        // Runs after both lists are filled so the move buttons match their contents.
        buttonState();
        return true;

    } /* getViewData() */

    @Override
    public boolean updateViewData() {
        Vector vszFlds = new Vector();
        // A new Vector replaces the old sequence, keeping the input list's order.
        ivViewObj.ivSelectedColSeq = new Vector();
        String vszFields[] = xLs_InputFields.getItems();
        for (int i = 0; i < vszFields.length; i++)
            ivViewObj.ivSelectedColSeq.addElement(vszFields[i]);

        // Anything other than a checked correlation radio is stored as 1.
        if (xRb_CorrelationMatrix.getState())
            ivViewObj.ivPrinComFrom = 0;
        else
            ivViewObj.ivPrinComFrom = 1;
        return true;
   } /* updateViewData() */

    @Override
    public void validatePanel() {
        // Both checks run independently, so one call can show two dialogs; neither blocks the
        // page. The cast requires the panel manager to be a Frame.
        if (xLs_InputFields.getItemCount() <= 0) {
                IDMGException.displayInfoDialog((Frame)panelManager,
                    Idmg.getMsg(8322, new Object[] {Idmg.getMsg(6376)}),
                    8322);
        }

        if (!(xRb_CorrelationMatrix.getState()) && !(xRb_CovarianceMatrix.getState())) {    
                IDMGException.displayInfoDialog((Frame)panelManager,
                    Idmg.getMsg(8330, new Object[] {Idmg.getMsg(8200)}),
                    8330);
        }        
     }

    @Override
    public void textValueChanged(TextEvent e) {
        panelManager.setChanged();
        chkOkForNext();
    }

    @Override
    public void itemStateChanged(ItemEvent ie) {
        panelManager.setChanged();

        buttonState();
        chkOkForNext();

    }

    @Override
    public void actionPerformed(ActionEvent ae) {

        Object aeObj = ae.getSource();

        String szList[] = null;
        String szFirst = null;
        int iIndexFirst = 0;
        int tLastIndex;
        int m;

        // Marked as changed before testing the source, even for an unrecognized one.
        panelManager.setChanged();

        if (aeObj == xBt_Add_InputFields) {
            szList = xLs_AvailableFields.getSelectedItems();
            // The old item count is the index the first appended field gets; m walks forward so
            // each moved field ends up selected. With 3 input fields and 2 selected available
            // ones, the moved fields land at 3 and 4, both selected, and the list scrolls to index
            // 3.
            tLastIndex = xLs_InputFields.getItemCount();

            m = tLastIndex;
            for (int i = 0; i < szList.length; i++) {
                xLs_AvailableFields.remove(szList[i]);
                xLs_InputFields.add(szList[i]);
                xLs_InputFields.select(m);
                m++;
            }

            xLs_InputFields.makeVisible(tLastIndex);
        } else if (aeObj == xBt_AddMlt_InputFields) {
            // Moves every available field, appending in list order without selecting them.
            szList = xLs_AvailableFields.getItems();
            tLastIndex = xLs_InputFields.getItemCount();

            for (int i = 0; i < szList.length; i++) {
                xLs_AvailableFields.remove(szList[i]);
                xLs_InputFields.add(szList[i]);
            }

            xLs_InputFields.makeVisible(tLastIndex);
        } else if (aeObj == xBt_Rem_InputFields) {
            szList = xLs_InputFields.getSelectedItems();
            // Mirror of the add case; returned fields go to the end of the available list and are
            // not re-sorted.
            tLastIndex = xLs_AvailableFields.getItemCount();

            m = tLastIndex;
            for (int i = 0; i < szList.length; i++) {
                xLs_InputFields.remove(szList[i]);
                xLs_AvailableFields.add(szList[i]);
                xLs_AvailableFields.select(m);
                m++;
            }

            xLs_AvailableFields.makeVisible(tLastIndex);
        } else if (aeObj == xBt_RemMlt_InputFields) {
            szList = xLs_InputFields.getItems();
            tLastIndex = xLs_AvailableFields.getItemCount();

            for (int i = 0; i < szList.length; i++) {
                xLs_InputFields.remove(szList[i]);
                xLs_AvailableFields.add(szList[i]);
            }

            xLs_AvailableFields.makeVisible(tLastIndex);
        }

        buttonState();
        chkOkForNext();

    }

    protected void buttonState() {
        // Add needs at least one selected available field, add-all a non-empty available list;
        // remove and remove-all follow the same rules on the input list.
        int[] selected = xLs_AvailableFields.getSelectedIndexes();
        int iCount = xLs_AvailableFields.getItemCount();
        if (selected.length == 0)
            xBt_Add_InputFields.setEnabled(false);
        if (selected.length == 1)
            xBt_Add_InputFields.setEnabled(true);
        if (selected.length > 1)
            xBt_Add_InputFields.setEnabled(true); 
        if (iCount > 0)
            xBt_AddMlt_InputFields.setEnabled(true);
        else
            xBt_AddMlt_InputFields.setEnabled(false);

        selected = xLs_InputFields.getSelectedIndexes();
        iCount = xLs_InputFields.getItemCount();
        if (selected.length > 0)
            xBt_Rem_InputFields.setEnabled(true);
        else
            xBt_Rem_InputFields.setEnabled(false);
        if (iCount > 0)
            xBt_RemMlt_InputFields.setEnabled(true);
        else
            xBt_RemMlt_InputFields.setEnabled(false);
    }

    /**
     * Sets the state of button 0 of the panel manager depending on the input fields.
     */
    protected void chkOkForNext() {
        String szFld = null;
        // Principal components need at least two input fields.
        int minFldCount = 2;
        int iCount = 0;
        boolean isInputFld = true;

        /* check for at least minFldCount input fields */
        if (xLs_InputFields.getItemCount() >= minFldCount) {
            panelManager.setButtonState(0, true);
            return;
        }

        if (panelManager.getPanelManagerType() == IDMGPanelManager.TASKGUIDE) {
            panelManager.setButtonState(0, false);
            return;
        }

        if (ivViewObj.ivData == null) /* no input data table */
        {
            panelManager.setButtonState(0, true);
            return;
        }

        /* count the fields of an accepted type in the input data */
        Vector vnmAvailFlds = new Vector(); /* field names */
        Vector viAvailFlds = new Vector(); /* field types */
        Idmg.getCurrentMiningBaseView().getDataViewObject(ivViewObj.ivData)
                .getFieldsNameType(vnmAvailFlds, viAvailFlds);

        for (int i = 0; i < vnmAvailFlds.size(); i++) {
            String szFldName = (String) vnmAvailFlds.elementAt(i);
            int iFldType = ((Integer)viAvailFlds.elementAt(i)).intValue();
            // Same name and type filter as getViewData, counting only.
            if (szFldName.trim().length() > 0 && (iFldType == 4 || iFldType == 1 || iFldType == 2))
                iCount++;
        }

        /* fewer than minFldCount usable fields in the input data */
        if (iCount < minFldCount) {
            panelManager.setButtonState(0, true);
            return;
        }

        panelManager.setButtonState(0, false);
    }

    @Override
    public void setPanelManager(IDMGPanelManager panelManager) {
        // The manager must be stored before chkOkForNext, which dereferences it; the constructor
        // cannot call chkOkForNext because the manager is set only here.
        this.panelManager = panelManager;
        chkOkForNext();
    } /* setPanelManager() */

    IDMGStatPrinComAnalysisParamsPanel(IDMGBaseView view) {

        // A view of any other type throws ClassCastException here.
        ivViewObj = (IDMGStatPrinComAnalysisView)view;
        

        // Some calls below can throw PropertyVetoException; a veto is ignored but skips the rest
        // of the block.
        try {
            IDMGResizeLayout resizeLayout0 = new IDMGResizeLayout();
            setLayout(resizeLayout0);
            borderPanel4 = new IDMGBevelLineBorderPanel();
            borderPanel4.setLayout(new BorderLayout(0, 0));
            borderPanel4.setBounds(0, 0, 235, 40);
            add(borderPanel4);
            wrappingLabel2 = new WrappingLabel();
            ((Container) borderPanel4).add("Center", wrappingLabel2);
            wrappingLabel2.setText(Idmg.getMsg(8162));
            xBt_Add_InputFields = new Button(Idmg.getMsg(6007));
            xBt_Add_InputFields.setBounds(245, 40, 50, 23);
            add(xBt_Add_InputFields);
            xBt_AddMlt_InputFields = new Button(Idmg.getMsg(6008));
            xBt_AddMlt_InputFields.setBounds(245, 64, 50, 23);
            add(xBt_AddMlt_InputFields);
            xBt_Rem_InputFields = new Button(Idmg.getMsg(6000));
            xBt_Rem_InputFields.setBounds(245, 88, 50, 23);
            add(xBt_Rem_InputFields);
            xBt_RemMlt_InputFields = new Button(Idmg.getMsg(6003));
            xBt_RemMlt_InputFields.setBounds(245, 112, 50, 23);
            add(xBt_RemMlt_InputFields);
            borderPanel1 = new IDMGBevelLineBorderPanel();
            borderPanel1.setLayout(new BorderLayout(0, 0));
            borderPanel1.setBounds(305, 0, 235, 40);
            add(borderPanel1);
            wrappingLabel1 = new WrappingLabel();
            ((Container) borderPanel1).add("Center", wrappingLabel1);
            wrappingLabel1.setText(Idmg.getMsg(6376));
            // Multiple-selection list, so the remove button can move several fields at once.
            xLs_InputFields = new java.awt.List(0, true);
            xLs_InputFields.setBounds(305, 40, 235, 200);
            add(xLs_InputFields);
            xLs_InputFields.setBackground(new Color(Color.white.getRGB()));
            xLs_AvailableFields = new IDMGAvailableFieldsList(true);
            add(xLs_AvailableFields);
            xLs_AvailableFields.setBounds(0, 40, 235, 200);
            
             xLs_AvailableFields.setBackground(new Color(Color.white.getRGB()));

            borderPanel2 = new IDMGBevelLoweredBorderPanel(Idmg.getMsg(8200));
            borderPanel2.setLayout(new GridLayout(2,1,5, 5));
            borderPanel2.setBounds(0, 300, 540, 100);
            add(borderPanel2);
            Group1 = new CheckboxGroup();
            // Correlation starts checked, so one radio is always set unless getViewData or the
            // user changes it.
            xRb_CorrelationMatrix = new Checkbox(Idmg.getMsg(6083),
                Group1,true);
            xRb_CorrelationMatrix.setBounds(0, 0, 530, 23);
            ((Container) borderPanel2).add(xRb_CorrelationMatrix);
            xRb_CovarianceMatrix = new Checkbox(Idmg.getMsg(6085),
                Group1,false);
            xRb_CovarianceMatrix.setBounds(0, 0, 530, 23);
            ((Container) borderPanel2).add(xRb_CovarianceMatrix);
            
            resizeLayout0.add(borderPanel4, 0, 0, .5f, 0);
            resizeLayout0.add(xLs_AvailableFields, 0, 0, .5f, 1);
            
            resizeLayout0.add(borderPanel1, .5f, 0, .5f, 0);
            resizeLayout0.add(xLs_InputFields, .5f, 0, .5f, 1);
            resizeLayout0.add(xBt_Add_InputFields, .5f, 0, 0, 0);
            resizeLayout0.add(xBt_AddMlt_InputFields, .5f, 0, 0, 0);
            resizeLayout0.add(xBt_Rem_InputFields, .5f, 0, 0, 0);
            resizeLayout0.add(xBt_RemMlt_InputFields, .5f, 0, 0, 0);
           
             resizeLayout0.add(borderPanel2, 0, 1, 1, 0); 
            
    
        } catch (PropertyVetoException e) {
        }
        // Listeners are attached only after the initial load, and chkOkForNext is deferred to
        // setPanelManager.
        if (!Idmg.NOAPI)
            getViewData();
  
        xLs_AvailableFields.addItemListener(this);
        xLs_InputFields.addItemListener(this);

        xRb_CorrelationMatrix.addItemListener(this);
        xRb_CovarianceMatrix.addItemListener(this);

        xBt_Add_InputFields.addActionListener(this);
        xBt_AddMlt_InputFields.addActionListener(this);
        xBt_Rem_InputFields.addActionListener(this);
        xBt_RemMlt_InputFields.addActionListener(this);


    } /* IDMGStatPrinComAnalysisParamsPanel() */

        /**
         * Sort order flag passed to the available-fields list in getViewData.
         */
        boolean ascending = true;

}

/*
 * Lets the user pick the taxonomy used by an association settings view (mining-base type 10) or a
 * sequential-pattern settings view (type 13), and shows the picked taxonomy's name and comment
 * read-only. The constructor builds two equal rows: a bordered list of taxonomy views with the two
 * text fields, and a row with an image button and a label. It then calls getViewData to fill the
 * list and preselect the settings view's current taxonomy, and only after that registers its
 * listeners. Selection events refresh the text fields, updateViewData writes the chosen taxonomy
 * back to the settings view, and update reloads the list when a taxonomy view is reported. The
 * button opens a taxonomy task guide.
 */
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyVetoException;
import java.util.Observable;
import java.util.Vector;

import symantec.itools.awt.BorderPanel;

/**
 * This settings panel selects the Taxonomy to be used in the mining step.
 */
public class IDMGSelectTaxonomyPanel extends IDMGBaseSubPanel
        implements ItemListener,ActionListener {
    /**
     * Always set by the constructor; getMbType on it decides which of the two typed views below is
     * read and written.
     */
    public IDMGSettingsView ivViewObj;
    /**
     * Set only when the constructor's view is an IDMGAssocSettingsView, so at most one of this
     * field and ivViewObjSeqPat is non-null.
     */
    public IDMGAssocSettingsView ivViewObjAssoc;
    public IDMGSeqPatternSettingsView ivViewObjSeqPat;

        BorderPanel borderPanel1;
        IDMGContainer xIc_Taxonomy;
        java.awt.Label label2;
        java.awt.TextField xTf_Name;
        java.awt.TextField xTf_Comment;
        java.awt.Label label3;
        java.awt.Panel panel1;
        IDMGSingleClickImageButton imageButton1;
        java.awt.Label label1;
        /**
         * Class objects cached on first use by update and the constructor, and looked up through
         * classForName.
         */
        static Class class$IDMGTaxonomyView;
        static Class class$IDMGAssocSettingsView;
        static Class class$IDMGSeqPatternSettingsView;

    public String getGroupBoxLabel() {
        return Idmg.getMsg(6415);
    }

    public static String getTabLabel() {
        return Idmg.getMsg(6415);
    }

    /**
     * Both supported types map to the same page; any other type returns an empty string.
     */
    public String getHTMLTextURL() {
        String retVal = new String("");
        switch (ivViewObj.getMbType()) {
        case 10:
            retVal = "idmgm00x.htm";
            break;
        case 13:
            retVal = "idmgm00x.htm";
            break;
        }
        return retVal;
    }

    /**
     * As with getHTMLTextURL, types 10 and 13 share one page and other types give an empty string.
     */
    public String getHTMLHelpURL() {
        String retVal = new String("");
        switch (ivViewObj.getMbType()) {
        case 10:
            retVal = "idmem00x.htm";
            break;
        case 13:
            retVal = "idmem00x.htm";
            break;
        }
        return retVal;
    }

    /**
     * Types 10 and 13 share one page; any other type gives an empty string.
     */
    public String getHTMLHelpF1URL() {
        String retVal = new String("");
        switch (ivViewObj.getMbType()) {
        case 10:
            retVal = "idmvm00x.htm";
            break;
        case 13:
            retVal = "idmvm00x.htm";
            break;
        }
        return retVal;
    }

    /**
     * Unlike the help pages, the title message differs between the association (6258) and
     * sequential-pattern (6261) types.
     */
    public String getTitleText() {
        String retVal = new String("");
        switch (ivViewObj.getMbType()) {
        case 10:
            retVal = Idmg.getMsg(6258);
            break;
        case 13:
            retVal = Idmg.getMsg(6261);
            break;
        }
        return retVal;
    }

    /**
     * Reloads the list from the current mining base, then selects and shows the taxonomy stored on
     * whichever settings view matches the type. With no stored taxonomy, or with a type other than
     * 10 or 13, both fields end up empty. Always returns true.
     */
    public boolean getViewData() {
        Vector views =
            Idmg.getCurrentObservableMiningBase().getMiningBaseView()
            .getTaxonomyViewObjects();
        // The list is filled before setSelectedViewItem runs, because the stored taxonomy can only
        // be selected once its view is in the list.
        xIc_Taxonomy.setContents(views);
        String name = new String("");
        String comment = new String("");
        IDMTaxonomy taxonomy = null;
        switch (ivViewObj.getMbType()) {
        case 10:
            if (ivViewObjAssoc.ivTaxonomy != null) {
                name = ((IDMMiningClass) ivViewObjAssoc.ivTaxonomy).getName();
                comment = 
                    ((IDMMiningClass) ivViewObjAssoc.ivTaxonomy).getComment();
                taxonomy = ivViewObjAssoc.ivTaxonomy;
                xIc_Taxonomy.setSelectedViewItem(taxonomy);
            }
            break;
        case 13:
            if (ivViewObjSeqPat.ivTaxonomy != null) {
                name = ((IDMMiningClass) ivViewObjSeqPat.ivTaxonomy).getName();
                comment = 
                    ((IDMMiningClass) ivViewObjSeqPat.ivTaxonomy).getComment();
                taxonomy = ivViewObjSeqPat.ivTaxonomy;
                xIc_Taxonomy.setSelectedViewItem(taxonomy);
            }
            break;
        }
        xTf_Name.setText(name);
        xTf_Comment.setText(comment);
        return true;
    }

    /**
     * Copies the current list selection back to the settings view for the active type. With
     * nothing selected, null is written, which clears any taxonomy the view held. Always returns
     * true.
     */
    public boolean updateViewData() {
        IDMGBaseView treeView = xIc_Taxonomy.getSelectedNode();
        IDMTaxonomy taxonomy = null;
        if (treeView != null)
            taxonomy = (IDMTaxonomy) treeView.getProxy();
        switch (ivViewObj.getMbType()) {
        case 10:
            ivViewObjAssoc.ivTaxonomy = taxonomy;
            break;
        case 13:
            ivViewObjSeqPat.ivTaxonomy = taxonomy;
            break;
        }
        return true;
    }

    // ---------------------------------------------------------
    // Implementation of event listeners
    // ---------------------------------------------------------
    public void itemStateChanged(ItemEvent e) {
        // Every item event marks the panel changed, including a deselection.
        panelManager.setChanged();
        Object source = e.getSource();
        if (e.getStateChange() == ItemEvent.SELECTED) {
            if (source == xIc_Taxonomy) {
                IDMGBaseView treeView = xIc_Taxonomy.getSelectedNode();
                // Fields are filled from the node's ivName and ivComment, while update reads the
                // same values through getName and getComment.
                xTf_Name.setText(treeView.ivName);
                xTf_Comment.setText(treeView.ivComment);
                return;
            }
        } else if (e.getStateChange() == ItemEvent.DESELECTED) {
            if (source == xIc_Taxonomy) {
                xTf_Name.setText("");
                xTf_Comment.setText("");
            }
        }
    }

    public void actionPerformed(ActionEvent e) {
        // Pressing the button also marks the panel changed, even though no setting is altered
        // here.
        panelManager.setChanged();
        // The wait cursor stays in place while the task guide is created and shown, and is reset
        // to the default cursor afterwards.
        if (e.getSource() == imageButton1) {
            // create a wait cursor
            setCursor(new Cursor(Cursor.WAIT_CURSOR));
            // create the appropriate taxonomy view
            IDMGBaseTaskGuide tv =
            IDMGTaxonomyView.getTaskGuide(
                Idmg.getCurrentObservableMiningBase());
            // add the window to the open window list
            Frame mainapp = Idmg.getAppFrame();
            // The guide is added to the window list only when an application frame exists, and
            // that frame is treated as an IDMGMainPanel.
            if (mainapp != null) {
                ((IDMGMainPanel) mainapp).addToWindowList(tv, tv.getTitle());
            }
            // display the task guide
            tv.show();
            // reset cursor
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }
    }

    // ---------------------------------------------------------
    // Miscelleneous Methods
    // ---------------------------------------------------------
    protected void chkOkForNext() {
        // Enable OK button
        panelManager.setButtonState(0, true);
    }

    // ---------------------------------------------------------
    // Methods needed for observing
    // ---------------------------------------------------------
    public void setPanelManager(IDMGPanelManager pm) {
        // Storing the manager immediately enables button 0, so OK is available whether or not a
        // taxonomy is selected.
        panelManager = pm;
        chkOkForNext();
    }

    public void update(Observable o, Object arg) {
        // The class is resolved once and cached in the static field, so later notifications reuse
        // it.
        Class myClass = (class$IDMGTaxonomyView != null) ? class$IDMGTaxonomyView : 
            (class$IDMGTaxonomyView = classForName("IDMGTaxonomyView"));
        // Notifications whose argument is not a taxonomy view are ignored and leave the list
        // untouched.
        if (myClass.isInstance(arg)) {
            // The selection is remembered by its taxonomy, not by position, because setContents
            // replaces the list and a taxonomy added or removed before it would shift the index.
            IDMGBaseView selected = xIc_Taxonomy.getSelectedNode();
            Vector views = Idmg.getCurrentObservableMiningBase()
                    .getMiningBaseView()
                    .getTaxonomyViewObjects();
            xIc_Taxonomy.setContents(views);
            if (selected != null)
                xIc_Taxonomy.setSelectedViewItem((IDMTaxonomy) selected.getProxy());
            // The selection is read again rather than reusing the remembered node, because
            // setContents may have replaced the node objects.
            IDMGBaseView treeView = xIc_Taxonomy.getSelectedNode();
            // After the reload the remembered taxonomy may no longer be in the list, so an
            // empty selection is handled by clearing both text fields.
            if (treeView == null) {
                xTf_Name.setText("");
                xTf_Comment.setText("");
            } else {
                xTf_Name.setText(treeView.getName());
                xTf_Comment.setText(treeView.getComment());
            }
        }
    }

    // ---------------------------------------------------------
    // Constructor
    // ---------------------------------------------------------
    IDMGSelectTaxonomyPanel(IDMGBaseView view) {
        // save the view object
        ivViewObj = (IDMGSettingsView) view;
        // Decides which typed view this panel works with. If the view is neither an association
        // nor a sequential-pattern view, both typed fields stay null.
        Class myClass = (class$IDMGAssocSettingsView != null) ? class$IDMGAssocSettingsView : 
            (class$IDMGAssocSettingsView = classForName("IDMGAssocSettingsView"));
        if (myClass.isInstance(view)) {
            ivViewObjAssoc = (IDMGAssocSettingsView) view;
        } else {
            myClass = (class$IDMGSeqPatternSettingsView != null) ? class$IDMGSeqPatternSettingsView : 
                (class$IDMGSeqPatternSettingsView = classForName("IDMGSeqPatternSettingsView"));
            if (myClass.isInstance(view)) {
                ivViewObjSeqPat = (IDMGSeqPatternSettingsView) view;
            }
        }

        // Grid bag constraints
        GridBagConstraints gbc;

        // Setup the main layout manager
        setLayout(new GridLayout(2, 1, 5, 5));
        // Under GridLayout(2, 1, 5, 5) the two rows get equal height with a 5-pixel gap, so the
        // size and bounds set here are only initial values that the layout manager replaces.
        setSize(475, 350);
        setBackground(new Color(0xc0c0c0));

        borderPanel1 = new BorderPanel();
        GridBagLayout grid = new GridBagLayout();
        borderPanel1.setLayout(grid);
        borderPanel1.setBounds(0, 0, 475, 175);
        add(borderPanel1);
        // A vetoed property change is swallowed, leaving the border panel with whatever label,
        // alignment or colour was set before the veto.
        try {
            borderPanel1.setLabel(Idmg.getMsg(6041));
            borderPanel1.setAlignStyle(0);
            borderPanel1.setBorderColor(new Color(0x808080));
        } catch (PropertyVetoException e) {}
        // The list spans both grid columns and takes all extra vertical space in the border panel,
        // because it is the only cell there with a non-zero weighty.
        xIc_Taxonomy = new IDMGContainer(null, false);
        xIc_Taxonomy.setBounds(7, 0, 408, 83);
        xIc_Taxonomy.setBackground(new Color(0xffffff));
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.gridwidth = 2;
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.insets = new Insets(0, 7, 5, 7);
        grid = (GridBagLayout) borderPanel1.getLayout();
        grid.setConstraints(xIc_Taxonomy, gbc);
        borderPanel1.add(xIc_Taxonomy);

        label2 = new Label(Idmg.getMsg(6383));
        label2.setBounds(7, 44, 176, 23);
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 1;
        gbc.weightx = 1.0;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.insets = new Insets(0, 7, 0, 0);
        grid = (GridBagLayout) borderPanel1.getLayout();
        grid.setConstraints(label2, gbc);
        borderPanel1.add(label2);

        // With weightx 3.0 against the label's 1.0, extra width is shared 3:1, so the field grows
        // three times as fast as its label.
        xTf_Name = new TextField();
        xTf_Name.setBounds(165, 44, 282, 30);
        gbc = new GridBagConstraints();
        gbc.gridx = 1;
        gbc.gridy = 1;
        gbc.weightx = 3.0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.insets = new Insets(0, 0, 0, 7);
        grid = (GridBagLayout) borderPanel1.getLayout();
        grid.setConstraints(xTf_Name, gbc);
        borderPanel1.add(xTf_Name);
        // Read-only: the fields change only through code, when the selection changes or the list
        // is reloaded.
        xTf_Name.setEditable(false);

        xTf_Comment = new TextField();
        xTf_Comment.setBounds(165, 55, 282, 30);
        gbc = new GridBagConstraints();
        gbc.gridx = 1;
        gbc.gridy = 2;
        gbc.weightx = 3.0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.insets = new Insets(0, 0, 0, 7);
        grid = (GridBagLayout) borderPanel1.getLayout();
        grid.setConstraints(xTf_Comment, gbc);
        borderPanel1.add(xTf_Comment);
        xTf_Comment.setEditable(false);

        // The comment label sits in row 2, next to xTf_Comment, matching the name label and field
        // in row 1.
        label3 = new Label(Idmg.getMsg(6059));
        label3.setBounds(7, 55, 447, 23);
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 2;
        gbc.weightx = 1.0;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.insets = new Insets(0, 7, 0, 0);
        grid = (GridBagLayout) borderPanel1.getLayout();
        grid.setConstraints(label3, gbc);
        borderPanel1.add(label3);

        panel1 = new Panel();
        grid = new GridBagLayout();
        panel1.setLayout(grid);
        panel1.setBounds(0, 0, 475, 175);
        add(panel1);

        // The image is loaded from a file URL built from the application's images directory.
        imageButton1 =
        new IDMGSingleClickImageButton(
            "file:" + Idmg.imagesDir + "idmane09.gif");
        imageButton1.setBounds(7, 0, 32, 32);
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.anchor = GridBagConstraints.NORTH;
        gbc.fill = GridBagConstraints.NONE;
        gbc.insets = new Insets(0, 7, 0, 0);
        grid = (GridBagLayout) panel1.getLayout();
        grid.setConstraints(imageButton1, gbc);
        panel1.add(imageButton1);

        label1 = new Label(Idmg.getMsg(6093));
        label1.setBounds(7, 0, 468, 23);
        gbc = new GridBagConstraints();
        gbc.gridx = 1;
        gbc.gridy = 0;
        // With weightx and weighty both 1.0, the label takes all spare space in this row, and its
        // NORTH anchor keeps it level with the button at the top.
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        gbc.anchor = GridBagConstraints.NORTH;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.insets = new Insets(0, 7, 0, 0);
        grid = (GridBagLayout) panel1.getLayout();
        grid.setConstraints(label1, gbc);
        panel1.add(label1);
        
        // read data from main model
        getViewData();
        
        // add listeners
        imageButton1.addActionListener(this);
        // Listeners are registered after getViewData, so the preselection made while loading does
        // not reach itemStateChanged and does not mark the panel changed.
        xIc_Taxonomy.addItemListener(this);
    }

    /**
     * Wraps the checked ClassNotFoundException in an unchecked NoClassDefFoundError, so callers
     * that test a view's type need no try block.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}

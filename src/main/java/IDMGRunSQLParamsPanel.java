import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Label;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.beans.PropertyVetoException;

import symantec.itools.awt.BorderPanel;
import symantec.itools.awt.WrappingLabel;

/**
 * Panel used to allow the user to enter the SQL statement to be run
 * on the database server.
 */

public class IDMGRunSQLParamsPanel extends IDMGBaseSubPanel implements TextListener, ItemListener {
    // Objects on the Tool Panel

    Label label1;
    TextArea textArea1;
    BorderPanel borderPanel1;
    WrappingLabel wrappingLabel3;
    TextField textField1;

    // Model object
    IDMGRunSQLView ivViewObject;
    /**
     * This records only the most recent failure. chkOkForNext never sets noDbServer and never
     * clears the value when the text becomes valid.
     */
    int invalidReason;

    final static int noSQLStatement = 1;
    final static int noDbServer = 2;
    /**
     * Constructor.  Creates the tool panel for the given view and sets
     * the GUI components.
     *
     */
    IDMGRunSQLParamsPanel(IDMGBaseView view) {
        super();

        ivViewObject = (IDMGRunSQLView) view;

        try {
            // Each child below is given fixed bounds before layout.add, because the resize layout
            // records those bounds as the base for all later resizing.
            IDMGResizeLayout layout = new IDMGResizeLayout();

            this.setLayout(layout);

            label1 = new Label(Idmg.getMsg(6111), Label.RIGHT);
            label1.setBounds(0, 5, 230, 30);
            add(label1);

            textField1 = new TextField();
            textField1.setBounds(235, 5, 300, 30);
            add(textField1);
            // The server name is shown only. updateViewData never writes it back.
            textField1.setEditable(false);

            borderPanel1 = new BorderPanel();
            borderPanel1.setLayout(new BorderLayout(0, 0));
            borderPanel1.setBounds(0, 40, 540, 40);
            add(borderPanel1);

            borderPanel1.setPadding(0, 0, 0, 0);

            wrappingLabel3 = new WrappingLabel();
            ((Container) borderPanel1).add("Center", wrappingLabel3);
            wrappingLabel3.setText(Idmg.getMsg(6401));

            // Text Area for the SQL statement text.
            textArea1 = new TextArea();
            textArea1.setBounds(0, 80, 540, 150);
            add(textArea1);

            // Declare resize rules
            layout.add(label1, 0.0, 0, 0.5, 0);
            // The label and the field each absorb half of any width change, and the field moves
            // right by the same half. Together they keep filling the row. For example, 100 extra
            // pixels give the label 50 more, shift the field 50 to the right, and widen it by 50.
            layout.add(textField1, 0.5, 0, 0.5, 0);
            layout.add(borderPanel1, 0.0, 0.0, 1.0, 0.0);
            // Only the SQL text area grows vertically. The rows above it keep their height.
            layout.add(textArea1, 0.0, 0.0, 1.0, 1.0);

        } catch(PropertyVetoException exception) {}

        // Populate the panel
        getViewData();

        // Register for change events
        textArea1.addTextListener(this);
    }

    //                        Interface Code
    /**
     * Obtains all data required by this panel from the view and
     * sets the contents of this panel according.
     */
    public boolean getViewData() {
        // Get the info
        if(ivViewObject.ivServerName != null)
            textField1.setText(ivViewObject.ivServerName);
        else
            textField1.setText("");

        // A null statement is replaced in the view itself, so later readers see an empty string.
        if(ivViewObject.ivSQLStatement == null)
            ivViewObject.ivSQLStatement = new String("");
        textArea1.setText(ivViewObject.ivSQLStatement);

        // panelManager can still be null during construction. setPanelManager runs the check once
        // it is assigned.
        if(panelManager != null)
            chkOkForNext();

        return true;
    }

    /**
     * Sets all data needed into the view from this panel's controls.
     */
    public boolean updateViewData() {
        // Set them

        ivViewObject.ivSQLStatement = textArea1.getText();

        // The database and tablespace names are always cleared, whatever value they had before.
        ivViewObject.ivDatabaseName = new String("");

        ivViewObject.ivTablespaceName = new String("");

        return true;
    }

    /**
     * Obtains the name of the file containing the text for this panel
     * that is viewable from a Web Browser
     * @return name of the file containing the text for this panel
     */
    public String getHTMLTextURL() {
        return (new String("idmgp191.htm"));
    }

    /**
     * Obtains the name of the file containing the help for this panel
     * that is viewable from a Web Browser
     * @return name of the file containing the help for this panel
     */
    public String getHTMLHelpURL() {
        return (new String("idmep191.htm"));
    }

    /**
     * Obtains the name of the file containing the F1 help for this panel
     * that is viewable from a Web Browser
     * @return name of the file containing the F1 help for this panel
     */
    public String getHTMLHelpF1URL() {
        return (new String("idmvp191.htm"));
    }

    /**
     * Obtains the text string for the group box label of the panel
     * @return the text string for the group box label of the panel
     */
    public String getGroupBoxLabel() {
        return (new String(Idmg.getMsg(6311)));
    }

    /**
     * Obtains the text string for the title to be displayed on the panel
     * @return the text string for the title to be displayed on the panel
     */
    public String getTitleText() {
        return (new String(Idmg.getMsg(6340)));
    }


    /**
     * Obtains the text for the label of the panel tab in the
     * notebook
     * @return text for the label of the panel tab in the notebook
     */
    public static String getTabLabel() {
       return (new String(Idmg.getMsg(6311)));
    }

    /**
     * Handle TextEvents.
     */
    public void textValueChanged(TextEvent te) {
    	panelManager.setChanged();
        chkOkForNext();
    }

    /**
     * Handle ItemEvents.
     */
    public void itemStateChanged(ItemEvent e) {

    	panelManager.setChanged();

        chkOkForNext();
    }

    /**
     * Determine whether required data is available and enable/disable
     * "Next" button.
     */
    protected void chkOkForNext() {

        // A statement made up only of whitespace counts as missing. Button 0 is the Next button.
        if(textArea1.getText().trim().length() > 0)
            panelManager.setButtonState(0, true);
        else {
            panelManager.setButtonState(0, false);
            invalidReason = noSQLStatement;
        }
    }

    /**
      * Sets the panel manager and updates the button state.
      *
      * @param pm	Reference to the panel manager
      */
    public void setPanelManager(IDMGPanelManager pm) {
        panelManager = pm;
        chkOkForNext();
     }

    /**
     * Method to validate the input on this panel.
     */
    public void validatePanel() {
        if (invalidReason == noSQLStatement)
           IDMGException.displayInfoDialog((Frame)panelManager, Idmg.getMsg(8343, new Object[] {Idmg.getMsg(6401)}), 8343);

        if (invalidReason == noDbServer)
           IDMGException.displayInfoDialog((Frame)panelManager, Idmg.getMsg(8343, new Object[] {Idmg.getMsg(6111)}), 8343);
    }
}

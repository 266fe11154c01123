import java.awt.Color;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.beans.PropertyVetoException;
import java.util.Observable;
import java.util.Vector;

import symantec.itools.awt.BorderPanel;

/**
 * IDMGSequenceSettingsPanel.java
 *
 * A customized panel class for the Sequence Settings.
 */

public class IDMGSequenceSettingsPanel extends IDMGBaseSubPanel 
                                       implements ItemListener,
                                       TextListener
{

   public IDMGSettingsView ivViewObj;

BorderPanel borderPanel;
Label nameLabel;
Label commentLabel;
TextField xTf_Name;
TextField xTf_Comment;
IDMGContainer xIc_Settings;
Panel panel;

   /**
    * Returns the HTML url for the HTML text file to be included on the panels.
    * @return java.lang.String
    */
   public String getHTMLTextURL() {
     
     return (new String("idmgs00s.htm"));
   
   }

   /**
    * Returns the HTML interface help url document name
    * @return java.lang.String
    */
   public String getHTMLHelpURL() {
     
     return (new String("idmes00s.htm"));
   
   }

   /**
    * Returns the HTML conceptual help url document name
    * @return java.lang.String
    */
   public String getHTMLHelpF1URL() {
     
     return (new String("idmvs00s.htm"));
   
   }

   /**
    * Returns the group box name for this sub-panel
    * @return java.lang.String
    */
   public String getGroupBoxLabel() {
     
     return (new String(Idmg.getMsg(6384))); // "Sequences"
   
   }

   /**
    * Returns the panel titlebar text from the properties file.
    * @return java.lang.String
    */
   public String getTitleText() {
     
     return (new String(Idmg.getMsg(6381))); // "Sequence Settings"
   
   }

   /**
    * Returns the notebook tab labels for this particular panel, from 
    * the properties file.
    * @return java.lang.String
    */
   public static String getTabLabel() {
     
     return (new String(Idmg.getMsg(6384))); // Sequences
   
   }

   /**
    * getViewData() obtains information from the view object and 
    *   places it into the properties of the Panel
    * @return boolean value
    */
   public boolean getViewData() {

     // Getting the view data depends on a current mining base view being available. The sequence
     // list is loaded before the selection is made, because setSelectedViewItem can only find an
     // item that is already in the container's contents.
     IDMGMiningBaseView xIc_MiningBaseView = Idmg.getCurrentMiningBaseView();

     // Set the sequences list
     Vector sequences = xIc_MiningBaseView.getSequenceViewObjects();
     xIc_Settings.setContents(sequences);

     // Set the selected item in the settings list
     xIc_Settings.setSelectedViewItem(ivViewObj);

     // set the name and comment text
     xTf_Name.setText(ivViewObj.ivName);
     // The fields are filled from ivViewObj and not from the selected node. In create mode, that
     // means the name starts out as whatever the new view object holds.
     xTf_Comment.setText(ivViewObj.ivComment);

     // return success  
   
     return (true);
   
   }

   // end of getViewData() ///

   /**
    * Invoked by the Mining Wizard's Finish button.  Copies the name and
    * comment entered on this panel into the given view object.
    * @return boolean value
    */
   public boolean updateViewData (IDMGBaseView xIc_ViewObj) {

     // This is always true. The name and comment are stored trimmed, with no check for an empty
     // name or a duplicate. chkOkForNext is what stops Next in those cases.
     boolean returnValue = true;

     ((IDMGSettingsView) xIc_ViewObj).ivName = xTf_Name.getText().trim();
     ((IDMGSettingsView) xIc_ViewObj).ivComment = xTf_Comment.getText().trim();

     return (returnValue);
   
   }

   /**
    * Called to notify the IDMGSequenceSettingsPanel that a particular tree view item
    * changed.  This is normally called from the model to notify the view of
    * a model change.  If the view is dependent on the model for which the
    * view was changed, the model will call this method on each of it's
    * observers to notify them of the change.  The "Observable" parameter
    * is the model that contains the change.
    * The "Object" parameter is the view object that contains the change.
    * @param o Observable which changed
    * @param arg Object which changed
    */
   public void update(Observable o, Object arg) {

     // This casts arg without a check. Every notification sent to this observer has to carry an
     // IDMGBaseView, or a ClassCastException is thrown.
     int updateViewType = ((IDMGBaseView) arg).getType();

     // 6 is the sequence view type
     if (updateViewType == 6)
     {
       // The current selection is saved before the contents are replaced, so the same node can be
       // selected again afterwards. Reloading the list would otherwise drop the user's choice.
       IDMGBaseView xIc_SelObj = xIc_Settings.getSelectedNode();

       // Update the list of sequences
       IDMGMiningBaseView xIc_MiningBaseView = Idmg.getCurrentMiningBaseView();
       xIc_Settings.setContents(xIc_MiningBaseView.getSequenceViewObjects());

       // Re-select the currently selected object
       xIc_Settings.setSelectedViewItem(xIc_SelObj);
     
       // Set the Next button if all set
       this.chkOkForNext();
     }
     
   }

   /**
    * Checks to see whether the settings are valid; if not display
    * a dialog.
    *
    */
   public void validatePanel()
   {
     // Trimming here means a name made only of spaces counts as empty, and " a" clashes with "a".
     // This matches the way chkOkForNext compares names.
     String desiredName = (xTf_Name.getText()).trim();
    
     // If empty name, display error message and don't do anything 
     if (desiredName.length() == 0)
     {
       IDMGException.displayInfoDialog((Frame)panelManager,
                      Idmg.getMsg(8303, new Object[] {Idmg.getMsg(6383)}), // Please select/enter a %1 name.
                      8303);
     
       return;
     }

     // Check for dup names
     Vector                    xIc_Settings_Contents = xIc_Settings.getContents();
     // The check is an exact, case-sensitive match against the trimmed names of every sequence in
     // the list, including the one being edited.
     boolean                   duplicateNameExists   = false;
     for (int loop = 0; loop < xIc_Settings_Contents.size(); loop++)
     {
       String xIc_CurrTreeNodeName = ((IDMGBaseView)xIc_Settings_Contents.elementAt(loop)).ivName.trim();
    
       if (desiredName.equals(xIc_CurrTreeNodeName))
       {
         duplicateNameExists = true;
         break;
       }
     }

     // Check for duplicates in the browser.  If they are found, then
     // warn the user, otherwise ok with the input choice.
     if (duplicateNameExists == true)
     {
       // If we are creating a new node, we must pick a different name
       int panelType = panelManager.getPanelManagerType();
       // A type of 1 from getPanelManagerType is the create mode; getActivePanelGroup uses the same value to
       // add the welcome panel. In create mode, any match at all is rejected.
       if (panelType == IDMGPanelManager.TASKGUIDE)
       {
         IDMGException.displayInfoDialog((Frame)panelManager,
                                Idmg.getMsg(8321, new Object[] {desiredName}), // A sequence with the name %1 already exists; please choose a different name.
                                8321);
       
         return;
       }

       // If we are modifying an existing node, we may choose the
       // old name again.  However if we pick a different name, we
       // must make sure no other node has this name.
       if (!desiredName.equals(this.ivViewObj.ivName.trim()))
       {
         IDMGException.displayInfoDialog((Frame)panelManager,
                                Idmg.getMsg(8321, new Object[] {desiredName}), // A sequence with the name %1 already exists; please choose a different name.
                                8321);
       
         return;
       }
     }
   }

   /**
    * TextEvent handler calls chkOkForNext to enable the 'Next' button
    *   if the name is valid.
    * @param e 
    */
   public void textValueChanged(TextEvent e) {

     // alert the PanelManager that changes have been made
     panelManager.setChanged();
     // Check whether OK button should be set
     this.chkOkForNext();
   }

   /**
    * Processes any ItemEvents that occur in this application.  The ItemEvent
    * should occur in the IDMGContainer for Sequence selection.  When an
    * item is selected, its name and comment are copied into the text fields.
    * @param e java.awt.ItemEvent
    */
   public void itemStateChanged(ItemEvent e) {

     // alert the PanelManager that changes have been made
     panelManager.setChanged();

     Object     src = e.getSource();
     int        sc  = e.getStateChange();

     // DESELECTED events, and events from other sources, are ignored. Even so, they still mark the
     // panel as changed and refresh the button state.
     if ( (sc == ItemEvent.SELECTED) && (src == xIc_Settings) )
     {
       IDMGBaseView selNode = xIc_Settings.getSelectedNode();
    
       // Setting these fields fires textValueChanged on each one. That calls setChanged and
       // chkOkForNext again, so a single selection runs the check several times.
       xTf_Name.setText(selNode.ivName);
       xTf_Comment.setText(selNode.ivComment);
     }

     // Check whether OK button should be set
     this.chkOkForNext();
   
   }

   // end of itemStateChanged() ///
   
   /**
    * <p>
    * Checks the state to see if the Next button can be enabled.
    * </p>
    */
   
   protected void chkOkForNext()
   {
     // Check select/enter criteria
     String newName = xTf_Name.getText().trim();
    
     // If the name is empty then disable the button
     if ( newName.length() == 0 )
     {
       // Button index 0 is the one this panel enables or disables as Next. The rules below must
       // match validatePanel, or Next could be enabled for a name that validatePanel rejects.
       panelManager.setButtonState(0, false);
       return;
     }
    
     boolean foundDup = false;
      // Check for duplicate names
     Vector contents = xIc_Settings.getContents();
     // There is no break when a match is found, so the whole list is always scanned. The result is
     // the same as in validatePanel; only the cost is higher.
     for ( int i=0; i < contents.size(); i++)
     {
      // Get current tree name
       String currName = ((IDMGBaseView)contents.elementAt(i)).ivName.trim();    
    
      // If duplicate then set the flag
       if ( newName.equals(currName) )
       {
         foundDup = true;
       }
     }

     // If a duplicate was found
     if ( foundDup == true )
     {
      // Disable the Next button if we are in Create mode or if the
      //  user has changed the name to an existing name.
       if ( panelManager.getPanelManagerType() == IDMGPanelManager.TASKGUIDE )
       {
         panelManager.setButtonState(0, false);
         return;
       }
       // If we are modifying an existing node, we may choose the
      //  same name again; check for this condition.
      // If we pick a different name then check to make sure no
      //  other node has the new name.
       if ( !newName.equals(this.ivViewObj.ivName.trim()) )
       {
         panelManager.setButtonState(0, false);
         return;
       }
     }

     // This is reached for a non-empty name that is unique, or that is unchanged from the view
     // object's own name in modify mode.
     panelManager.setButtonState(0, true);
   
   }

   /**
    * Sets the panel manager and updates the Next button state.
    */
   public void setPanelManager(IDMGPanelManager panelManager)
   {
     // The manager has to be set before chkOkForNext runs, since that method uses panelManager
     // directly. The constructor's text listeners also use it once they fire.
     this.panelManager = panelManager;
     this.chkOkForNext();
   }

   /**
    * IDMGSequenceSettingsPanel constructor method.
    */
   IDMGSequenceSettingsPanel(IDMGBaseView xIc_ViewObj) {

     this.ivViewObj = (IDMGSettingsView)xIc_ViewObj;

    try {
      // Two rows: the border panel holding the list and fields goes on top, and an empty
      // placeholder panel with a null layout goes below.
      setLayout(new GridLayout(2, 1, 5, 5));
      setSize(475, 375);
      setBackground(new Color(12632256));

borderPanel = new BorderPanel();

GridBagLayout borderPanelLayout = new GridBagLayout();
borderPanel.setLayout( borderPanelLayout );
borderPanel.setBounds(0, 0, 475, 175);
add(borderPanel);
borderPanel.setLabel(Idmg.getMsg(6384));
borderPanel.setAlignStyle(0);
borderPanel.setBevelStyle(0);
nameLabel = new Label(Idmg.getMsg(6577));
nameLabel.setBounds(0, 88, 450, 23);
GridBagConstraints nameLabelConstraints = new GridBagConstraints();
// Grid layout inside the border panel: row 0 is the sequence list across both columns, and rows 1
// and 2 are label/field pairs. With field weightx 4 against label weightx 1, the fields get about
// four fifths of any extra width.
nameLabelConstraints.gridx = 0;
nameLabelConstraints.gridy = 1;
nameLabelConstraints.weightx = 1.0D;
nameLabelConstraints.fill = GridBagConstraints.HORIZONTAL;
nameLabelConstraints.insets = new Insets( 0, 0, 0, 0);
borderPanelLayout.setConstraints( nameLabel, nameLabelConstraints );
borderPanel.add(nameLabel);
commentLabel = new Label(Idmg.getMsg(6060));
commentLabel.setBounds(0, 111, 143, 23);
GridBagConstraints commentLabelConstraints = new GridBagConstraints();
commentLabelConstraints.gridx = 0;
commentLabelConstraints.gridy = 2;
commentLabelConstraints.weightx = 1.0D;
commentLabelConstraints.fill = GridBagConstraints.HORIZONTAL;
commentLabelConstraints.insets = new Insets( 0, 0, 0, 0);
borderPanelLayout.setConstraints( commentLabel, commentLabelConstraints );
borderPanel.add(commentLabel);
xTf_Name = new TextField();
xTf_Name.setBounds(0, 88, 454, 30);
GridBagConstraints xTf_NameConstraints = new GridBagConstraints();
xTf_NameConstraints.gridx = 1;
xTf_NameConstraints.gridy = 1;
xTf_NameConstraints.weightx = 4.0D;
xTf_NameConstraints.fill = GridBagConstraints.HORIZONTAL;
xTf_NameConstraints.insets = new Insets( 0, 0, 0, 0);
borderPanelLayout.setConstraints( xTf_Name, xTf_NameConstraints );
borderPanel.add(xTf_Name);
xTf_Comment = new TextField();
xTf_Comment.setBounds(0, 111, 454, 30);
GridBagConstraints xTf_CommentConstraints = new GridBagConstraints();
xTf_CommentConstraints.gridx = 1;
xTf_CommentConstraints.gridy = 2;
xTf_CommentConstraints.weightx = 4.0D;
xTf_CommentConstraints.fill = GridBagConstraints.HORIZONTAL;
xTf_CommentConstraints.insets = new Insets( 0, 0, 0, 0);
borderPanelLayout.setConstraints( xTf_Comment, xTf_CommentConstraints );
borderPanel.add(xTf_Comment);
// This setBounds call is overridden by the GridBag constraints. Only weighty 1 on the list lets it
// take up the vertical space left over.
xIc_Settings = new IDMGContainer(null, false);
xIc_Settings.setBounds(0, 0, 454, 132);
xIc_Settings.setBackground(new Color(16777215));
GridBagConstraints xIc_SettingsConstraints = new GridBagConstraints();
xIc_SettingsConstraints.gridx = 0;
xIc_SettingsConstraints.gridy = 0;
xIc_SettingsConstraints.gridwidth = 2;
xIc_SettingsConstraints.weightx = 1.0D;
xIc_SettingsConstraints.weighty = 1.0D;
xIc_SettingsConstraints.fill = GridBagConstraints.BOTH;
xIc_SettingsConstraints.insets = new Insets( 0, 0, 2, 0);
borderPanelLayout.setConstraints( xIc_Settings, xIc_SettingsConstraints );
borderPanel.add(xIc_Settings);
panel = new Panel();
panel.setLayout(null);
panel.setBounds(0, 0, 475, 185);
add(panel);

    } catch (PropertyVetoException e) {}
            // Set the data within the panel
            getViewData();
            // Add a listener to update the View when a change occurs
            xIc_Settings.addItemListener(this); 
            xTf_Name.addTextListener(this);
            xTf_Comment.addTextListener(this);
   }
}

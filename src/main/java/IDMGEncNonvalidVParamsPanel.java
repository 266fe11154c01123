import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.beans.PropertyVetoException;
import java.util.Enumeration;
import java.util.Vector;

import symantec.itools.awt.BorderPanel;
import symantec.itools.awt.WrappingLabel;

public class IDMGEncNonvalidVParamsPanel extends IDMGBaseSubPanel
	implements ActionListener, ItemListener, TextListener
{
  Label label2;
  TextField textField1;
  Label label1;
  TextField textField2;
  BorderPanel borderPanel2;
  WrappingLabel wrappingLabel3;
  BorderPanel borderPanel3;
  WrappingLabel wrappingLabel1;
  IDMGAvailableFieldsList availableFieldsList;
  IDMGChoice choice1;
  TextField textField3;
  BorderPanel borderPanel1;
  WrappingLabel wrappingLabel2;
  IDMGSingleClickButton button1;
  IDMGSingleClickButton button2;
  
  /**
   * IDMGEncodeNonvalidValuesView object for the panel
   */
  IDMGEncodeNonvalidValuesView ivViewObject;


  /**
   * Reason for invalid input panel
   */
  int invalidReason;

  /**
   * Constants for identifying reason for invalid input panel
   */
  static final int noEncodingValue = 1;
  static final int noValidValuesField = 3;
  static final int noFieldToCheck = 4;
  /**
    * Sets up layout managers for the panel
    * @param view parent IDMGEncodeNonvalidValuesView object
    */
   IDMGEncNonvalidVParamsPanel(IDMGBaseView view) {

      // set the viewObject to be the view instance passed in
      ivViewObject = (IDMGEncodeNonvalidValuesView)view;

      // make layout manager for the panel
      IDMGResizeLayout mainLayout = new IDMGResizeLayout();

      setLayout(mainLayout);

      try {
	 borderPanel1 = new BorderPanel();
	 borderPanel1.setLayout(new BorderLayout(0, 0));
	 borderPanel1.setBounds(0, 75, 235, 40);
	 borderPanel1.setPadding(0, 0, 0, 0);
	 add(borderPanel1);

	 wrappingLabel2 = new WrappingLabel();

	 wrappingLabel2.setBounds(0, 0, 191, 35);
	 wrappingLabel2.setText(Idmg.getMsg(6032));
	 borderPanel1.add("Center", wrappingLabel2);

	 availableFieldsList = new IDMGAvailableFieldsList();
	 availableFieldsList.setBackground(Color.white);
	 availableFieldsList.setBounds(0, 115, 236, 200);

	 add(availableFieldsList);

	 button1 = new IDMGSingleClickButton(Idmg.getMsg(6007));
	 button1.setBounds(245, 122, 50, 25);
	 add(button1);

	 button2 = new IDMGSingleClickButton(Idmg.getMsg(6000));
	 button2.setBounds(245, 148, 50, 25);
	 add(button2);

	 borderPanel2 = new BorderPanel();
	 borderPanel2.setLayout(new BorderLayout(0, 0));
	 borderPanel2.setBounds(305, 0, 235, 40);
	 borderPanel2.setPadding(0, 0, 0, 0);
	 add(borderPanel2);

	 wrappingLabel3 = new WrappingLabel();

	 wrappingLabel3.setBounds(0, 0, 191, 35);
	 wrappingLabel3.setText(Idmg.getMsg(6156));
	 borderPanel2.add("Center", wrappingLabel3);

	 choice1 = new IDMGChoice();
	 add(choice1);
	 choice1.setBounds(305, 40, 235, 30);

	 borderPanel3 = new BorderPanel();
	 borderPanel3.setLayout(new BorderLayout(0, 0));
	 borderPanel3.setBounds(305, 75, 235, 40);
	 borderPanel3.setPadding(0, 0, 0, 0);
	 add(borderPanel3);

	 wrappingLabel1 = new WrappingLabel();

	 wrappingLabel1.setBounds(0, 0, 191, 34);
	 wrappingLabel1.setText(Idmg.getMsg(6491));
	 borderPanel3.add("Center", wrappingLabel1);

	 textField3 = new TextField();
	 textField3.setBounds(305, 115, 235, 30);
	 textField3.setEditable(false);
	 add(textField3);

	 label1 = new Label(Idmg.getMsg(6143), Label.RIGHT);
	 label1.setBounds(0, 340, 300, 23);
	 add(label1);

	 textField1 = new TextField();
	 textField1.setBounds(305, 340, 235, 30);
	 add(textField1);

	 label2 = new Label(Idmg.getMsg(6283), Label.RIGHT);
	 label2.setBounds(0, 370, 300, 30);
	 add(label2);

	 textField2 = new TextField();
	 textField2.setBounds(305, 370, 235, 30);
	 add(textField2);
      } catch (PropertyVetoException pve) {}
      
      // The four numbers are assumed to be x, y, width and height resize weights; the left column
      // takes half of the width growth and the list also takes all of the height growth.
      mainLayout.add(borderPanel1, 0, 0, 0.5, 0);
      mainLayout.add(availableFieldsList, 0, 0, 0.5, 1);
      mainLayout.add(button1, 0.5, 0, 0, 0);
      mainLayout.add(button2, 0.5, 0, 0, 0);
      mainLayout.add(borderPanel2, 0.5, 0, 0.5, 0);
      mainLayout.add(choice1, 0.5, 0, 0.5, 0);
      mainLayout.add(borderPanel3, 0.5, 0, 0.5, 0);
      mainLayout.add(textField3, 0.5, 0, 0.5, 0);
      // The bottom labels and fields move down with the height growth, so they stay below the list
      // as it stretches.
      mainLayout.add(label1, 0, 1, 0.5, 0);
      mainLayout.add(textField1, 0.5, 1, 0.5, 0);
      mainLayout.add(label2, 0, 1, 0.5, 0);
      mainLayout.add(textField2, 0.5, 1, 0.5, 0);
      
      // disable the add and remove buttons until the data is loaded
      button1.setEnabled(false);
      // The buttons stay disabled until getViewData ends with chkArrows, which enables them from
      // the loaded contents.
      button2.setEnabled(false);
      
      // get the data (from the proxy model) for the view object
      if (! Idmg.NOAPI ) getViewData();

      // process the actions events on the text fields
      textField1.addTextListener(this);
      textField2.addTextListener(this);
      textField3.addTextListener(this);
      choice1.addItemListener(this);

      // process the actions events on additional buttons
      button1.addActionListener(this);
      button2.addActionListener(this);

      // process item events on list
      availableFieldsList.addItemListener(this);
   }

   /**
    * get ProcessingSettings data from constructor object
    * and populate panel with contents
    */
   public boolean getViewData()
   {
      String selectedFld = "";

     if (ivViewObject.ivInputFieldName != null && ivViewObject.ivInputFieldName.compareTo("") != 0)
	selectedFld = ivViewObject.ivInputFieldName;

     boolean isFound = false;
      Vector fieldsVector = new Vector();

      // get input fields of model
      IDMGDataView.queryDB2Fields(ivViewObject.ivServerName,
				  ivViewObject.ivInputSchemaName,
				  ivViewObject.ivInputDataSourceName,
				  fieldsVector);

      // populate the choice "Fields to check"
      Enumeration e = fieldsVector.elements();

      choice1.removeAll();
      choice1.addItem(Idmg.getMsg(6006));

      while (e.hasMoreElements()) {
	 String o = (String)e.nextElement();
	 choice1.addItem(o);
	 // Only an exact match counts, so a stored field name that is no longer among the input fields
	 // leaves isFound false, and the choice falls back to the placeholder at index 0.
	 if (o.compareTo(selectedFld) == 0) isFound = true;
      }

      // sort the items in the choice
      choice1.sort(ascending);

      // clear vector and get data source from model
      fieldsVector = new Vector();

      IDMGDataView.queryDB2Fields(ivViewObject.ivServerName,
				  ivViewObject.ivExpectedValuesSchemaName,
				  ivViewObject.ivExpectedValuesDataSourceName,
				  fieldsVector);

      // populate the list "Available fields"
      e = fieldsVector.elements();

      availableFieldsList.removeAll();

      while (e.hasMoreElements()) {
	 String fldName = (String)e.nextElement();
	 availableFieldsList.add(fldName);
      }

      // select the field name from proxy model in the choice
      if (!isFound)
	 choice1.select(0);
      else
	 choice1.select(ivViewObject.ivInputFieldName);

      // put name of field from proxy model into the textfield
      if (ivViewObject.ivExpectedValuesFieldName == null)
	 ivViewObject.ivExpectedValuesFieldName = new String("");

      textField3.setText(ivViewObject.ivExpectedValuesFieldName);

      // remove previously chosen element from list
      // provided that there is an element
      if (textField3.getText().compareTo("") != 0 && fieldsVector.contains(ivViewObject.ivExpectedValuesFieldName))
	 availableFieldsList.remove(ivViewObject.ivExpectedValuesFieldName);

      availableFieldsList.sort(ascending);

      // put the encoding value from proxy model into the textfield
      if (ivViewObject.ivEncodingValue == null)
	 ivViewObject.ivEncodingValue = new String("");

      textField1.setText(ivViewObject.ivEncodingValue);

      // put the new field name from proxy model into the textfield
      if (ivViewObject.ivNewFieldName == null)
	 ivViewObject.ivNewFieldName = new String("");
      
      textField2.setText(ivViewObject.ivNewFieldName);

      // check the next button, then gray/ungray the add and remove button
      if (panelManager != null)
	 chkOkForNext();
     
     chkArrows();

     return true;
   }

   /** Updates the view data from data in the panel GUI */   
   public boolean updateViewData() {
     
      // update field name from extraction panel to proxy object
      ivViewObject.ivInputFieldName = choice1.getSelectedItem();
      
      // update items in list to field values of proxy object
      ivViewObject.ivExpectedValuesFieldName = textField3.getText();

      // update the encoding value of proxy object
      ivViewObject.ivEncodingValue = textField1.getText();

      // update the new field name of proxy object
      ivViewObject.ivNewFieldName = textField2.getText();

      // always return true here
      return true;
   }
   
   /** selects the URL of panel text to display the help window */
   public String getHTMLTextURL() {
      return new String("idmgp101.htm");
   }

   /** selects the URL of panel context-sensitive help */
   public String getHTMLHelpURL() {
      return new String("idmep101.htm");
   }
   
   /** selects the URL to use when user presses F1 on a panel. */
   public String getHTMLHelpF1URL() {
      return new String("idmvp101.htm");
   }
   
   /** returns a label for the group box displaying panels */
   public String getGroupBoxLabel() {
      return new String(Idmg.getMsg(6311));
   }
   
   /** returns the title text for this panel,
       which is outside the groupbox */
   public String getTitleText() {
      return new String(Idmg.getMsg(6332));
   }
   
   public static String getTabLabel() {
      return new String(Idmg.getMsg(6311));
   }

   /**
    *  Called when a text value field changes
    */
   public void textValueChanged(TextEvent e) {
      panelManager.setChanged();
      chkOkForNext();
   }

   /**
    *  Called when a choice item changes
    */
   public void itemStateChanged(ItemEvent e) {
      panelManager.setChanged();
      chkArrows();
      chkOkForNext();
   }

   /**
    *   Called when a non-text component on the panel changes
    */
   public void actionPerformed(ActionEvent e) {
      panelManager.setChanged();
      
      // process "+" and "-" buttons
      if (e.getSource() == button1) {
	 button1Clicked(e);
	 return;
      } else if (e.getSource() == button2) {
	 button2Clicked(e);
	 return;
      }

   }

   /* Processes the clicking of the "+" button
    * @param ActionEvent which triggered the > button to be clicked
    */
   void button1Clicked(ActionEvent e) {

      String selectedField = null;

      selectedField = availableFieldsList.getSelectedItem();

      // include previous text in list
      if (button1.getLabel().compareTo(Idmg.getMsg(6002)) == 0)
	 availableFieldsList.addItem(textField3.getText());
       
	// remove chosen value from list and display in textfield
      availableFieldsList.remove(selectedField);
      textField3.setText(selectedField);

      // gray out or ungray "+" and "-" button
      chkArrows();
      chkOkForNext();
   }

   /* Processes the clicking of the "-" button
    * @param ActionEvent which triggered the < button to be clicked
    */
   void button2Clicked(ActionEvent e) {

      // get text in the textfield
      availableFieldsList.add(textField3.getText());
     
      // remove text from textfield
      textField3.setText("");

      // gray out or ungray "+" and "-" button
      chkArrows();
      chkOkForNext();
   }
   
   /**
    * Determines whether buttons should be enabled. 
    */
   protected void chkArrows() {

      String addLabelValue = Idmg.getMsg(6007);
      String removeLabelValue = Idmg.getMsg(6002);

      // Both buttons start disabled and are enabled again only by the checks below.
      button1.setEnabled(false);
      button2.setEnabled(false);

      int itemSelected = availableFieldsList.getSelectedIndex();

      // if list or textbox still contains items,
      // allow removal of items
      if (textField3.getText().compareTo("") != 0) {
         button2.setEnabled(true);
	 button1.setLabel(removeLabelValue);
      }
      else 
         button1.setLabel(addLabelValue);
     
      // if an item is selected, allow "+" to be clicked
      if (itemSelected >= 0)
	 button1.setEnabled(true);

   }


   /**
    * Determines whether the Ok button can be enabled.
    */
   protected void chkOkForNext() {
      
      // must be able to accept parameter in textField1
      if (textField1.getText().trim().length() > 0) {

	 // testField1 accepts everything
	 // check also textField2 for blanks

	 if (textField2.getText().trim().length() > 0)
	   panelManager.setButtonState(0, true);
	 else      
	   panelManager.setButtonState(0, true);

	 // check also textField3
	 // for blanks
	 int single = 0;
	 
	 // check whether single processing is done
	 if (panelManager.getPanelManagerType() == IDMGPanelManager.NOTEBOOK)
	    single = 1;
   
	 // textField3 may be empty only when the list is empty and single processing is in use.
	 if (textField3.getText().trim().length() > 0)
	     panelManager.setButtonState(0, true);
	   // if single processing, allow empty availableFieldsList
	 else if (availableFieldsList.getItemCount() == 0 && single != 0)
	     panelManager.setButtonState(0, true);
	 else {
	      panelManager.setButtonState(0, false);
	      // invalidReason keeps the first check that failed, and validatePanel uses it to choose
	      // the message; the return skips the later checks.
	      invalidReason = noValidValuesField;
	      return;
	 }

	 // The selected item is compared with the prompt text by value.
	 if (!Idmg.getMsg(6006).equals(choice1.getSelectedItem()))
	   panelManager.setButtonState(0, true);
	 else {
	    // allow blanks in "Fields to check"
	    // in the case of single processing
	    if (choice1.getItemCount() == 1 && single != 0)
	      panelManager.setButtonState(0, true);
	    else {
	      panelManager.setButtonState(0, false);
	      invalidReason = noFieldToCheck;
	      return;
	    }
	 }
		 
      }
      else {
	 panelManager.setButtonState(0, false);
	 // An empty or whitespace-only encoding value blocks Next before any other field is checked.
	 invalidReason = noEncodingValue;
	 return;
      }

   }

   /**
    * Set's the panel's handle on the panel manager and calls
    * chkForNext button.
    * @param pm IDMGPanelManager object
    */
   public void setPanelManager(IDMGPanelManager pm){
      this.panelManager = pm;
      // This runs the Next check that the constructor skipped because panelManager was null at
      // that time.
      chkOkForNext();
   }


   public void validatePanel()
   {
      // Each reason shows message 8343 filled with the label of the field at fault. When
      // invalidReason is 0 (no failure recorded yet), nothing is shown.
      if (invalidReason == noEncodingValue) {
	 IDMGException.displayInfoDialog((Frame)panelManager, Idmg.getMsg(8343, new Object[] {Idmg.getMsg(6143)}), 8343);
	 return;
      }
      else if (invalidReason == noValidValuesField) {
	 IDMGException.displayInfoDialog((Frame)panelManager, Idmg.getMsg(8343, new Object[] {Idmg.getMsg(6491)}), 8343);
	 return;
      }
      else if (invalidReason == noFieldToCheck) {
	 IDMGException.displayInfoDialog((Frame)panelManager, Idmg.getMsg(8343, new Object[] {Idmg.getMsg(6156)}), 8343);
	 return;
      }
   }
   
   /* allows the list to be sorted in ascending order*/
   boolean ascending = true;
   
}

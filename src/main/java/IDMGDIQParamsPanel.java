/*
 * Builds the parameter tab for the discretization-into-quantiles operator: a list of source
 * fields, one chosen input field, a spinner for the quantile count and a text field for the new
 * field name. The constructor places the components, getViewData loads the queried field names and
 * the view object's stored values, and updateViewData writes the three values back. Button clicks,
 * list selections and text changes all lead to chkArrows, which sets the two move buttons, and to
 * chkOkForNext, which sets button 0 of the panel manager and records an invalidReason.
 * validatePanel later turns that reason into a message. chkOkForNext needs panelManager, so
 * setPanelManager also runs it.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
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

/***************************************************************************
 *
 *  Name:           idmgp071.htm
 *
 *  Description:
 * -----------------------
 * IDMGDIQParamsPanel is a Panel in Tab which contains panels of the
 * Dialog defines the parameters used by the Discretization into Quantiles
 * operator.
 *
 *
 ***************************************************************************/
public class IDMGDIQParamsPanel extends IDMGBaseSubPanel
                                implements ActionListener,
                                           ItemListener,
                                           TextListener {

  static String myClassName  = "IDMGDIQParamsPanel";
  /**
   * When true, chkArrows prints its class and method name on each call.
   */
  static boolean myUnitTest   = false;

  Panel panel3;
  IDMGAvailableFieldsList availableFieldsList;
  BorderPanel borderPanel4;
  WrappingLabel wrappingLabel2;
  BorderPanel borderPanel2;
  WrappingLabel wrappingLabel3;
  BorderPanel borderPanel1;
  WrappingLabel wrappingLabel1;
  IDMGSingleClickButton button1;
  IDMGSingleClickButton button2;
  TextField textField1;
  IDMGSpinner numericSpinner1;
  Panel panel2;
  Label label1;
  TextField textField2;
  Panel panel1;
  Panel panel4;

  IDMGDiscretizationIntoQuantilesView ivViewObject;
  /**
   * Codes that chkOkForNext stores in invalidReason and validatePanel reads. The default of 0
   * matches none of them, so validatePanel shows nothing until a check has failed.
   */
  static final int noDiscretizeField = 1;
  static final int invalidQuantile = 2;
  static final int noNewField = 3;
  int        invalidReason;
  /**
   * The text field inside the spinner. chkOkForNext reads it to tell an empty entry apart from a
   * number outside the range.
   */
  TextField iTfNumericSpinner1;


  IDMGDIQParamsPanel(IDMGBaseView view) {
    ivViewObject = (IDMGDiscretizationIntoQuantilesView)view;

    // Components first get absolute pixel bounds under a null layout. The catch below is there
    // because the BorderPanel padding setters declare PropertyVetoException.
    setLayout(null);
    try {
      borderPanel1 = new BorderPanel();
      borderPanel1.setLayout(new BorderLayout(0,0));
      borderPanel1.setBounds(0,0,235,40);
      borderPanel1.setPaddingTop(0);
      borderPanel1.setPaddingBottom(0);
      borderPanel1.setPaddingLeft(0);
      borderPanel1.setPaddingRight(0);
      add(borderPanel1);
      wrappingLabel1 = new WrappingLabel();
      wrappingLabel1.setBounds(0,0,195,35);
      wrappingLabel1.setText(Idmg.getMsg(6032));
      borderPanel1.add("Center", wrappingLabel1);
      availableFieldsList = new IDMGAvailableFieldsList();
      availableFieldsList.setBounds(0,40,235,250);
      availableFieldsList.setBackground(Color.white);
      add(availableFieldsList);
      button1 = new IDMGSingleClickButton(Idmg.getMsg(6007));
      button1.setBounds(245,40,50,23);
      add(button1);
      button2 = new IDMGSingleClickButton(Idmg.getMsg(6000));
      button2.setBounds(245,66,50,23);
      add(button2);
      borderPanel2 = new BorderPanel();
      borderPanel2.setLayout(new BorderLayout(0,0));
      borderPanel2.setBounds(305,0,235,40);
      borderPanel2.setPaddingTop(0);
      borderPanel2.setPaddingBottom(0);
      borderPanel2.setPaddingLeft(0);
      borderPanel2.setPaddingRight(0);
      add(borderPanel2);
      wrappingLabel3 = new WrappingLabel();
      wrappingLabel3.setBounds(0,0,195,35);
      wrappingLabel3.setText(Idmg.getMsg(8397));
      borderPanel2.add("Center", wrappingLabel3);
      textField1 = new TextField();
      textField1.setBounds(305,40,235,33);
      textField1.setEditable(false);
      add(textField1);
      borderPanel4 = new BorderPanel();
      borderPanel4.setLayout(new BorderLayout(0,0));
      borderPanel4.setBounds(305,110,235,40);
      borderPanel4.setPaddingTop(0);
      borderPanel4.setPaddingBottom(0);
      borderPanel4.setPaddingLeft(0);
      borderPanel4.setPaddingRight(0);
      add(borderPanel4);
      wrappingLabel2 = new WrappingLabel();
      wrappingLabel2.setBounds(0,0,195,40);
      wrappingLabel2.setText(Idmg.getMsg(6291));
      borderPanel4.add("Center", wrappingLabel2);
      numericSpinner1 = new IDMGSpinner(IDMGSpinner.INT_SPINNER);
      numericSpinner1.setBounds(305,150,235,30);
      add(numericSpinner1);
      label1 = new Label(Idmg.getMsg(6283),Label.RIGHT);
      label1.setBounds(0,350,237,23);
      add(label1);
      textField2 = new TextField();
      textField2.setBounds(244,350,237,30);
      textField2.setBackground(new Color(16777215));
      add(textField2);
    } catch (PropertyVetoException e) {
    }


  // The resize layout replaces the null layout once every component exists. Each add call pairs a
  // component with four factors, and the buttons get a non-zero value only in the first one.
  IDMGResizeLayout rslo = new IDMGResizeLayout();

  setLayout(rslo);

  rslo.add(borderPanel1,0.0,0.0,0.5,0.0);
  rslo.add(availableFieldsList,0.0,0.0,0.5,1.0);
  rslo.add(button1,0.5,0.0,0.0,0.0);
  rslo.add(button2,0.5,0.0,0.0,0.0);
  rslo.add(borderPanel2,0.5,0.0,0.5,0.0);
  rslo.add(textField1,0.5,0.0,0.5,0.0);
  rslo.add(borderPanel4,0.5,0.0,0.5,0.0);
  rslo.add(numericSpinner1,0.5,0.0,0.5,0.0);
  rslo.add(label1,0.0,1.0,0.0,0.0);
  rslo.add(textField2,0.0,1.0,1.0,0.0);

    // Both move buttons start disabled; chkArrows enables them once the list has a selection or a
    // field has been chosen.
    button1.setEnabled(false);
    button2.setEnabled(false);

    button1.addActionListener(this);
    button2.addActionListener(this);
	
    textField1.addTextListener(this);
    textField2.addTextListener(this);
    
    availableFieldsList.addItemListener(this);
    
    // The spinner takes whole numbers from 1 to 99, starting at 10 and stepping by 5. This matches
    // the range that getViewData accepts from the view and that chkOkForNext checks.
    numericSpinner1.setDefaultNum(10.0);
    numericSpinner1.setMinimum(1.0);
    numericSpinner1.setMaximum(99.0);
    numericSpinner1.setIncrement(5.0);
	iTfNumericSpinner1 = numericSpinner1.getTextField();
	// Fields are loaded from the database only when Idmg.NOAPI is false; otherwise the panel opens
	// with empty controls.
	if (!Idmg.NOAPI) {
		getViewData();
	}
    // The spinner's text listener is registered only after the initial values have been loaded.
    iTfNumericSpinner1.addTextListener(this);
  	
  }

  /**
   * Queries the field names of the input data source into v and refills the available list from
   * them. Null names in the view become empty strings, so the later text comparisons and
   * updateViewData always see a string.
   */
  public boolean getViewData() {
	
    Vector v = new Vector();
	
	IDMGDataView.queryDB2Fields(ivViewObject.ivServerName,
					   			ivViewObject.ivInputSchemaName,
      		  		   			ivViewObject.ivInputDataSourceName,
      		  		   			v);
	
      Enumeration e = v.elements();
      
      availableFieldsList.removeAll();
      while (e.hasMoreElements()) {
			availableFieldsList.add((String)e.nextElement());
      }

    if (ivViewObject.ivInputFieldName == null) {
      ivViewObject.ivInputFieldName  = new String ("");
    }
    textField1.setText(ivViewObject.ivInputFieldName);

    // The chosen field leaves the available list only if the query returned it. A stored name that
    // the source no longer has still shows in the text field.
    if (textField1.getText().compareTo("") != 0 && v.contains(ivViewObject.ivInputFieldName)) {
      availableFieldsList.remove(ivViewObject.ivInputFieldName);
    }
    
    availableFieldsList.sort(ascending);
    
    // A stored count outside 1 to 99, such as 0 from a view that was never set, shows the default
    // of 10 instead.
    if (ivViewObject.ivNQuantiles > 0 && ivViewObject.ivNQuantiles <= 99) {
      numericSpinner1.setInteger(ivViewObject.ivNQuantiles);
    }
    else {
      numericSpinner1.setInteger(10);
    }

    if (ivViewObject.ivNewFieldName == null) {
      ivViewObject.ivNewFieldName  = new String ("");
    }
    textField2.setText(ivViewObject.ivNewFieldName);
	
    chkArrows();
    // chkOkForNext dereferences panelManager, which can still be null during construction;
    // setPanelManager runs the check later.
    if (panelManager != null) {
		chkOkForNext();
    }
	
    return true;
  }


  public boolean updateViewData() {

    // Copies the panel's values into the ivViewObject.

	ivViewObject.ivInputFieldName = textField1.getText();
    // The count is stored without a range check here; chkOkForNext keeps button 0 disabled while
    // the count lies outside 1 to 99.
    ivViewObject.ivNQuantiles = numericSpinner1.getInteger();
    ivViewObject.ivNewFieldName = textField2.getText();
  
    return true;
    }

	public String getHTMLTextURL(){
	return new String("idmgp071.htm");
	}

	public String getHTMLHelpURL(){
	return new String("idmep071.htm");
	}
	
	public String getHTMLHelpF1URL(){
	return new String("idmvp071.htm");
	}
	
	
	public String getGroupBoxLabel(){
	//Must match value returned by getTabLabel()
	return new String(Idmg.getMsg(6311));
	}
	
	public String getTitleText() {
	return new String(Idmg.getMsg(6329));
	}
    
    public static String getTabLabel() {
    return new String(Idmg.getMsg(6311));
    }

public void textValueChanged(TextEvent event) {
    panelManager.setChanged();
    chkOkForNext(); 
    }
 public void actionPerformed(ActionEvent event) { 
    panelManager.setChanged(); 
    if (event.getSource() == button1) { 
        button1Clicked(event); 
        return; 
    } 
    
    if (event.getSource() == button2) {
      button2Clicked(event);
      return; 
    }
}
 /**
  * Moves the selected list item into the input field. If the button shows the replace label, the
  * field already holds a name, and that name goes back to the end of the list first. For example,
  * with AGE in the field and INCOME selected, AGE is added to the list and INCOME is removed from
  * the list and shown in the field.
  */
 void button1Clicked(ActionEvent event) {
     String selectedValue = availableFieldsList.getSelectedItem();
     
     if (button1.getLabel().compareTo(Idmg.getMsg(6002)) == 0) {
        availableFieldsList.addItem(textField1.getText());
        }
     availableFieldsList.remove(selectedValue);
     
     textField1.setText(selectedValue);
     
     chkArrows();
     chkOkForNext(); 
     }
  /**
   * Returns the chosen field to the end of the list and clears the field; the list is not
   * re-sorted.
   */
  void button2Clicked(ActionEvent event) {
      availableFieldsList.add(textField1.getText());
      textField1.setText("");
      chkArrows();
      chkOkForNext(); 
      }
  public void itemStateChanged(ItemEvent e) { 
     Object s = e.getSource();
     panelManager.setChanged();
     chkArrows(); 
     chkOkForNext(); 
    }
  /**
   * Turns both buttons off first. It then enables the remove button when a field is chosen, and
   * enables the add button when the list has a selection. Relabelling the add button tells
   * button1Clicked whether it must swap out the current field.
   */
  protected void chkArrows() {
     String METHOD_NAME = "chkArrows()";
     if (myUnitTest) 
        System.out.println(myClassName+"."+METHOD_NAME);
         
     button1.setEnabled(false);  
     button2.setEnabled(false);
      
     String add    = Idmg.getMsg(6007); 
     String replace = Idmg.getMsg(6002); 
     if (textField1.getText().compareTo("") != 0) 
        button2.setEnabled(true);
     int selCount = availableFieldsList.getSelectedItems().length;
      
      if (selCount > 0) {
        button1.setEnabled(true);
         if (textField1.getText().compareTo("") == 0) 
            button1.setLabel(add);
         else 
            button1.setLabel(replace);
         } 
     }
  /**
   * Sets button 0 of the panel manager in two stages: first the input field, then the new field
   * name and the quantile count. Each failure sets invalidReason and returns, and a passing check
   * leaves invalidReason as it was.
   */
  protected void chkOkForNext(){
	
		if (textField1.getText().trim().length() > 0) {
			panelManager.setButtonState(0, true);
		}
		else {
			// An empty field is accepted only when the list is also empty and getPanelManagerType() is 0;
			// otherwise the missing field blocks the panel.
			if (availableFieldsList.getItemCount() != 0 || panelManager.getPanelManagerType() != IDMGPanelManager.NOTEBOOK) {
				panelManager.setButtonState(0, false);
				invalidReason = noDiscretizeField;
				return;
			}
			else {
				// No field left to choose from
				panelManager.setButtonState(0, true);
			}
		}
		
	
		// Reaching this point means the input field passed; from here the result depends only on
		// the new name and the spinner.
		if (textField2.getText().trim().length() > 0) { 
			panelManager.setButtonState(0, true); 
			if (iTfNumericSpinner1.getText().trim().length() == 0) { 
				invalidReason = invalidQuantile; 
				panelManager.setButtonState(0, false);	
				return;
			}
			// For example, the new name QUANT with spinner text 150 fails here with
			// invalidQuantile. A blank spinner text is caught above, before getInteger is read.
			if (numericSpinner1.getInteger() > 0 && numericSpinner1.getInteger() < 100) {
				panelManager.setButtonState(0, true);
				return;
			} 
			else {
				panelManager.setButtonState(0, false); 
				invalidReason = invalidQuantile; 
				return;
				}
		}
		else {
			panelManager.setButtonState(0, false); 
			invalidReason = noNewField; 
			return;
		}
	
	}

  /**
   * Stores the manager and checks at once, which sets button 0; getViewData skips this check while
   * panelManager is null.
   */
  public void setPanelManager(IDMGPanelManager mgr) {
    this.panelManager = mgr;
    chkOkForNext();
  }
  
  /**
   * Shows the info dialog for the reason recorded by the last failing chkOkForNext, with the panel
   * manager cast to Frame as the owner. The quantile message gets 0 and 100 as its bounds,
   * matching the exclusive test in chkOkForNext.
   */
  public void validatePanel() {
	if (invalidReason == noDiscretizeField) {
		IDMGException.displayInfoDialog((Frame)panelManager,
				Idmg.getMsg(8343,new Object[]{Idmg.getMsg(8397)}),
				8343);
		return;	
	}
    if (invalidReason == noNewField) {
		IDMGException.displayInfoDialog((Frame)panelManager,
				Idmg.getMsg(8343,new Object[]{Idmg.getMsg(6283)}),
				8343);
		return;			
	}
	if (invalidReason == invalidQuantile) {
		IDMGException.displayInfoDialog((Frame)panelManager,
				Idmg.getMsg(8329,new Object[]{"0","100",Idmg.getMsg(6291)}),
 				8329);
 				return;
	}
  }
  
  /**
   * Sort order that getViewData passes to the available list.
   */
  boolean ascending = true;
  
}

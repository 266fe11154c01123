/*
 * Builds the parameter tab for the discard-records-with-missing-values operator as a two-list
 * picker: fields queried from the input source on the left and fields to check in list2 on the
 * right. getViewData fills both lists from the query and from the view's ivCheckFieldNames, and
 * updateViewData writes list2 back. Four buttons move either the selected names or all names
 * between the lists. After any move or selection change, chkButtons enables only the moves that
 * have something to act on. chkOkForNext then sets button 0 of the panel manager and records
 * invalidReason for validatePanel.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Frame;
import java.awt.List;
import java.awt.Panel;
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

/***************************************************************************
 *
 *  Name:           idmgp061.htm
 *
 *  Description:
 * -----------------------
 * IDMGDRMissValueParamsPanel is a Panel in a Tab which contains panels of 
 * the column Discard Records with Missing Values.It defines the parameters 
 * used by the Discard record with missing values operator.
 *
 *
 ***************************************************************************/
public class IDMGDRMissValueParamsPanel extends IDMGBaseSubPanel 
                                        implements ItemListener, 
								                   ActionListener{
									  


	static String myClassName  = "IDMGDRMissValueParamsPanel";
	static boolean myUnitTest   = false;


	Panel panel1;
	BorderPanel borderPanel4;
	WrappingLabel wrappingLabel2;
	IDMGAvailableFieldsList availableFieldsList;
	BorderPanel borderPanel1;
	WrappingLabel wrappingLabel1;
	/**
	 * Holds the fields chosen for checking. It is created in multiple-selection mode, so several
	 * names can be selected and removed together.
	 */
	List list2;
	Panel panel4;
	IDMGSingleClickButton button1;
	IDMGSingleClickButton button2;
	IDMGSingleClickButton button3;
	IDMGSingleClickButton button4;

	  IDMGDiscardRecordsWithMissingValuesView ivViewObject;
	  
	  /**
	   * chkOkForNext sets this to noFieldToCheck when no field is chosen; validatePanel shows a
	   * message only for that value.
	   */
	  int invalidReason;
	  static final int noFieldToCheck = 1;


	IDMGDRMissValueParamsPanel(IDMGBaseView view) {
		ivViewObject = (IDMGDiscardRecordsWithMissingValuesView)view;		

		setLayout(null);

		try {
			borderPanel4 = new BorderPanel();
			borderPanel4.setLayout(new BorderLayout(0,0));
			borderPanel4.setBounds(0,0,235,40);
			borderPanel4.setPaddingTop(0);
			borderPanel4.setPaddingBottom(0);
			borderPanel4.setPaddingLeft(0);
			borderPanel4.setPaddingRight(0);
			add(borderPanel4);
			wrappingLabel2 = new WrappingLabel();
			wrappingLabel2.setBounds(0,0,191,40);
			wrappingLabel2.setText(Idmg.getMsg(6032));
			borderPanel4.add("Center", wrappingLabel2);
			availableFieldsList = new IDMGAvailableFieldsList(true);
			availableFieldsList.setBounds(0,40,235,185);
			availableFieldsList.setBackground(new Color(16777215));
			add(availableFieldsList);
			button1 = new IDMGSingleClickButton(Idmg.getMsg(6007));
			button1.setBounds(245,56,50,23);
			add(button1);
			button2 = new IDMGSingleClickButton(Idmg.getMsg(6008));
			button2.setBounds(245,80,50,23);
			add(button2);
			button3 = new IDMGSingleClickButton(Idmg.getMsg(6000));
			button3.setBounds(245,118,50,23);
			add(button3);
			button4 = new IDMGSingleClickButton(Idmg.getMsg(6003));
			button4.setBounds(245,144,50,23);
			add(button4);
			borderPanel1 = new BorderPanel();
			borderPanel1.setLayout(new BorderLayout(0,0));
			borderPanel1.setBounds(305,0,235,40);
			borderPanel1.setPaddingTop(0);
			borderPanel1.setPaddingBottom(0);
			borderPanel1.setPaddingLeft(0);
			borderPanel1.setPaddingRight(0);
			add(borderPanel1);
			wrappingLabel1 = new WrappingLabel();
			wrappingLabel1.setBounds(0,0,195,40);
			wrappingLabel1.setText(Idmg.getMsg(8402));
			borderPanel1.add("Center", wrappingLabel1);
			list2 = new List(0,true);
			list2.setBounds(305,40,235,185);
			list2.setBackground(new Color(16777215));
			add(list2);
					}
		catch (PropertyVetoException e) {}
                                              
	                                             
		IDMGResizeLayout rslo = new IDMGResizeLayout();

	  		setLayout(rslo);

	  rslo.add(borderPanel4,0.0,0.0,0.5,0.0);
	  rslo.add(availableFieldsList,0.0,0.0,0.5,1.0);
	  rslo.add(button1,0.5,0.0,0.0,0.0);
	  rslo.add(button2,0.5,0.0,0.0,0.0);
	  rslo.add(button3,0.5,0.0,0.0,0.0);
	  rslo.add(button4,0.5,0.0,0.0,0.0);
	  rslo.add(borderPanel1,0.5,0.0,0.5,0.0);
	  rslo.add(list2,0.5,0.0,0.5,0.0);

     
		// All four buttons start disabled; chkButtons inside getViewData, and then getButtonStart,
		// enable the ones that apply.
		button1.disable();
		button2.disable();
	    button3.disable();  
	    button4.disable();
	  	
		if (!Idmg.NOAPI)
			getViewData();
	  	
		availableFieldsList.addItemListener(this);  
		list2.addItemListener(this);
			
		//Acts as the observer of Button clicks	
		button1.addActionListener(this);
		button2.addActionListener(this);		
		button3.addActionListener(this);
		button4.addActionListener(this);

		getButtonStart();
		
	}
		/**
		 * Fills the available list from the queried names. It then moves each non-blank stored
		 * check field into list2 and out of the available list, so a queried name does not appear
		 * in both lists.
		 */
		public boolean getViewData(){
			Vector v = new Vector();
			IDMGDataView.queryDB2Fields(ivViewObject.ivServerName,
		   							   	ivViewObject.ivInputSchemaName,
		   							   	ivViewObject.ivInputDataSourceName,
		   							   	v);
			Enumeration e = v.elements();
			
			availableFieldsList.removeAll();
			
			while (e.hasMoreElements()) {
				availableFieldsList.addItem((String)e.nextElement());
			}
			
      	Enumeration fieldsEo = ivViewObject.ivCheckFieldNames.elements();
      	list2.removeAll();
      	String fName;
      	while (fieldsEo.hasMoreElements()) {
        	fName = (String) fieldsEo.nextElement();
        	// Blank entries are skipped. updateViewData stores a single empty string when list2 is
        	// empty, so that case reloads as an empty list2.
        	if (fName.trim().length() > 0) {
          	list2.add(fName);  
          	availableFieldsList.remove(fName);
			}
      	}
	
   
   	 availableFieldsList.sort(ascending); 
   	 
	 
      if (panelManager != null) {
      	chkOkForNext();
      }
      chkButtons();	 
       
      return true;
   }	
   		
	
	   /**
	    * Replaces the view's vector with list2's items in display order. When list2 is empty, the
	    * vector gets one empty string rather than no elements, giving [""] instead of [].
	    */
	   public boolean updateViewData(){
      ivViewObject.ivCheckFieldNames = new Vector();
      String fName = new String();
      if (list2.getItemCount() == 0) {
		ivViewObject.ivCheckFieldNames.addElement(fName);
		return true; 
      }
      int nFields = list2.getItemCount();
      for (int i = 0; i < nFields; i++) {
		fName = list2.getItem(i);
        ivViewObject.ivCheckFieldNames.addElement(fName);
      }
      return true;
   }


 /**
  * Sets the starting button states from the item counts and selections. Unlike chkButtons, it
  * disables button1 whenever list2 already has items, even if the left list has a selection.
  */
 public void getButtonStart(){
		
	    if (availableFieldsList.countItems() > 0) {
        	      	button2.enable();    
        	      	  
        }
      
        if (availableFieldsList.getSelectedIndexes().length > 0) {
                button1.enable(); 
        }

        if (list2.getItemCount() > 0) { 
                button4.enable();    
                button1.disable();    
        }
                
        if (list2.getSelectedIndexes().length > 0) {
                button3.enable();         
        }	    	
	}		
	public String getHTMLTextURL(){
	return new String("idmgp061.htm");
	}
	
	public String getHTMLHelpURL(){
	return new String("idmep061.htm");
	}
	public String getHTMLHelpF1URL(){
	return new String("idmvp061.htm");
	}
	
	
	public String getGroupBoxLabel(){
	//Must match value returned by getTabLabel()
	return new String(Idmg.getMsg(6311));
	}
	public String getTitleText() {
	return new String(Idmg.getMsg(6328));
	}
    
    public static String getTabLabel() {
    return new String(Idmg.getMsg(6311));
    }
	
	  public void textValueChanged(TextEvent event) {
    panelManager.setChanged();
    chkOkForNext(); 
    }
 public void actionPerformed(ActionEvent event) { 
    Object src = event.getSource();
    // Move selected: each name is appended to list2 and selected there, with availableCount
    // tracking its new index. For example, if list2 holds 3 names and 2 are moved, the new items
    // land at indexes 3 and 4 and the view scrolls to 3.
    if (src == button1) {
		String[] selectedValue = availableFieldsList.getSelectedItems();
		int[] selectedIndex = availableFieldsList.getSelectedIndexes();
		int availableCount = list2.getItemCount();
		int selectThis = availableCount;
		for (int i = 0; i < selectedValue.length; i++) {
			list2.add(selectedValue[i]);
			list2.select(availableCount);
			availableCount++;
			availableFieldsList.remove(selectedValue[i]);
		}
		list2.makeVisible(selectThis);
 	}
	else if (src == button2) {
		// Move all: every available name is appended in list order, then the left list is cleared
		// and list2 scrolls to the first added name.
		int availableCount = list2.getItemCount();
    	int fieldCount = availableFieldsList.getItemCount();
		for (int i = 0; i < fieldCount; i++) {
			String selectedValue = availableFieldsList.getItem(i);
          	list2.add(selectedValue);
		}
		availableFieldsList.removeAll();
		list2.makeVisible(availableCount);
	}
	else if (src == button3) {
		// Remove selected: the names go to the end of the available list and are selected there,
		// without re-sorting.
		String[] selectedValue = list2.getSelectedItems();
		int[] selectedIndex = list2.getSelectedIndexes();
		int fieldCount = availableFieldsList.getItemCount();
		int selectThis = fieldCount;
		for (int i = 0; i < selectedValue.length; i++) {
			availableFieldsList.add(selectedValue[i]);
			availableFieldsList.select(fieldCount);
			fieldCount++;
		}
		// Names are removed by value, from the last selected one back to the first.
		for (int i = selectedValue.length - 1; i >= 0; i--)  {
			list2.remove(selectedValue[i]);
		}
		if (list2.getItemCount() > 0) {
			// Scrolls list2 to the row above the first removed one, clamped at 0; removing from
			// index 0 gives -1, which is shown as 0.
			int visibleSelection = selectedIndex[0]-1;
			if (visibleSelection < 0)
				visibleSelection = 0;
			list2.makeVisible(visibleSelection);
		}
		availableFieldsList.makeVisible(selectThis);
	}
	else if (src == button4) {
		// Remove all: list2's names are appended back and the available list scrolls to the first
		// of them.
		String[] selectedValue = list2.getItems();
		int fieldCount = availableFieldsList.getItemCount();
		for (int i = 0; i < selectedValue.length; i++) {
			availableFieldsList.add(selectedValue[i]);
		}
		list2.removeAll();
		availableFieldsList.makeVisible(fieldCount);
	}
	 
   
	
	// Runs whatever the source was, so every click marks the panel changed and refreshes the
	// buttons and button 0.
	panelManager.setChanged();
       chkButtons();
       chkOkForNext();
}



	/**
	 * Both selection and deselection in either list mark the panel changed and refresh the buttons
	 * and button 0.
	 */
	public void itemStateChanged(ItemEvent e) {
		Object s = e.getSource();
		if (e.getStateChange() != ItemEvent.SELECTED) {
			e.getStateChange();
		}
	  	panelManager.setChanged();	
	  	chkButtons(); 
		chkOkForNext();
 	}
 	
	/**
	 * Turns all buttons off, then enables move-all when the left list has items and move-selected
	 * when it also has a selection. Remove-all and remove-selected follow the same rule for list2.
	 */
	protected void chkButtons() {
		String METHOD_NAME = "chkButtons()";
		if (myUnitTest) 
		    System.out.println(myClassName+"."+METHOD_NAME);
     
    	 
		int chosenCount = list2.getSelectedIndexes().length;
		int indexCount = availableFieldsList.getSelectedIndexes().length;
		int chosenAll = list2.getItemCount();
		int availableCount = availableFieldsList.getItemCount();
     
		button1.disable();  
		button2.disable(); 
		button3.disable();  
		button4.disable();
      
		if (availableCount > 0) { 
			button2.enable(); 
			if (indexCount > 0)  
				button1.enable();        
		}
		if (chosenAll > 0) { 
        	    button4.enable();    
        	    if (chosenCount > 0) { 
        	    	button3.enable();         
        	    }
        }  
	}
	
	/**
	 * Enables button 0 when list2 holds any name. With list2 empty, button 0 stays enabled only
	 * when nothing is left to choose and the manager type is NOTEBOOK; otherwise it is disabled
	 * and invalidReason is recorded. A later success does not reset invalidReason.
	 */
	protected void chkOkForNext(){
		if (list2.getItemCount() > 0) {
			panelManager.setButtonState(0, true);
		}
		else {
			// No field left to choose from
			if (availableFieldsList.getItemCount() == 0 && panelManager.getPanelManagerType() == IDMGPanelManager.NOTEBOOK) {
				panelManager.setButtonState(0, true);
			}
			else { 
				panelManager.setButtonState(0, false);
				invalidReason = noFieldToCheck;
			}
	
		}	
	}
	

	  /**
	   * getViewData skips chkOkForNext while panelManager is null, so the check runs here once the
	   * manager is known.
	   */
	  public void setPanelManager(IDMGPanelManager mgr) {
	    this.panelManager = mgr;
	    chkOkForNext();
	  }
	
	/**
	 * Shows the missing-field info dialog, which names the heading of list2 and is owned by the
	 * panel manager cast to Frame.
	 */
	public void validatePanel() {
		if (invalidReason == noFieldToCheck) {
			IDMGException.displayInfoDialog((Frame)panelManager,
					Idmg.getMsg(8343,new Object[]{Idmg.getMsg(8402)}),
					8343);
		}	
	}
	
	/**
	 * Sort order that getViewData uses for the available list.
	 */
	boolean ascending = true;	

	}

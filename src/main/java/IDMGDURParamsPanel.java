/*
 * Lets the user pick an input field from a drop-down and assign three fields of a range table,
 * taken from a shared list, to three read-only slots, and also type a new field name. getViewData
 * fills the widgets from the view object and from DB2 field queries. The arrow buttons move names
 * between the list and the slots, after which chkArrows updates button states and chkOkForNext
 * decides whether the panel manager's button 0 is enabled. chkOkForNext records the first failing
 * check in invalidReason, which validatePanel turns into a message, and updateViewData copies the
 * widget contents back into the view object.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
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

/**
 * Panel whose view object must be an IDMGDiscretizationUsingRangesView, because the constructor
 * casts to it and every data method reads or writes its fields.
 */
public class IDMGDURParamsPanel extends IDMGBaseSubPanel
		implements		ActionListener,
						ItemListener,
						TextListener
{
	//------------------------------------------------------------
	// Member variables
	//------------------------------------------------------------

	// debugging
	static String		myClassName							= "IDMGDURParamsPanel";
	/**
	 * Turns on the console trace printed at the start of each method and the extra selection dump
	 * in actionPerformed.
	 */
	static boolean		myUnitTest							= false;

	// view-independent fields
	Panel						panel2;
	Label						label1;
	/**
	 * Read-only slot for the flag field, filled and emptied by button3 and button4.
	 */
	TextField					textField2;
	Panel						panel5;
	/**
	 * Input field selector, whose first entry is always the placeholder message 6006 added by
	 * getViewData.
	 */
	IDMGChoice					choice1;
	Label						label2;
	Panel						panel3;
	/**
	 * Pool of range-table fields not yet assigned to a slot; a name moves out of it into a slot
	 * and back again, so each name sits in only one place.
	 */
	IDMGAvailableFieldsList		availableFieldsList;
	BorderPanel					borderPanel4;
	WrappingLabel				wrappingLabel2;
	BorderPanel					borderPanel2;
	WrappingLabel				wrappingLabel3;
	BorderPanel					borderPanel1;
	WrappingLabel				wrappingLabel1;
	/**
	 * Buttons work in pairs: button1 and button2 fill and empty textField1, button3 and button4
	 * fill and empty textField2, button5 and button6 fill and empty textField3.
	 */
	IDMGSingleClickButton		button1;
	IDMGSingleClickButton		button2;
	/**
	 * Read-only slot for the boundary field.
	 */
	TextField					textField1;
	/**
	 * Free-text new field name, the only slot the user types into.
	 */
	TextField					textField4;
	/**
	 * Read-only slot for the value field.
	 */
	TextField					textField3;
	BorderPanel					borderPanel3;
	WrappingLabel				wrappingLabel4;
	IDMGSingleClickButton		button3;
	IDMGSingleClickButton		button4;
	IDMGSingleClickButton		button5;
	IDMGSingleClickButton		button6;
	// end fields

	IDMGDiscretizationUsingRangesView	ivViewObj;
	/**
	 * Code of the check that last failed in chkOkForNext, read by validatePanel to choose which
	 * missing field to report.
	 */
	int				invalidReason;
	/**
	 * Reason codes stored in invalidReason, one per check in chkOkForNext that can fail.
	 */
	final static int 	noValueField = 1;
	final static int 	noBoundaryField = 2;
	final static int 	noFlagField = 3;
	final static int	noDiscretizeField = 4;

	
  	public IDMGDURParamsPanel(IDMGBaseView viewObj)
	{
		super(viewObj);
		
		// Throws ClassCastException if the panel is built for any other view type.
		ivViewObj = (IDMGDiscretizationUsingRangesView) viewObj;
		
		// With a null layout the setBounds calls below place each component absolutely until the
		// resize layout is installed.
		setLayout(null);
		
		/* begin manually placed code**/
		// added to panel via add calls in code below 
		try	{
			label2 = new Label(Idmg.getMsg(6130), 2);
			label2.setBounds(0,5,260,30);
			add(label2);
			choice1 = new IDMGChoice();
			choice1.setBounds(270,5,270,30);
			add(choice1);
			borderPanel1 = new BorderPanel();
			borderPanel1.setLayout(new BorderLayout(0,0));
			borderPanel1.setBounds(0,40,235,40);
			borderPanel1.setPadding(0,0,0,0);
			add(borderPanel1);
			wrappingLabel1 = new WrappingLabel();
			wrappingLabel1.setBounds(0,0,195,35);
			wrappingLabel1.setText(Idmg.getMsg(6032));
			borderPanel1.add("Center",wrappingLabel1);
			availableFieldsList = new IDMGAvailableFieldsList();
			availableFieldsList.setBackground(Color.white);
			add(availableFieldsList);
			availableFieldsList.setBounds(0,80,235,280);
			button1 = new IDMGSingleClickButton(Idmg.getMsg(6007));
			button1.setBounds(245,80,50,23);
			add(button1);
			button2 = new IDMGSingleClickButton(Idmg.getMsg(6000));
			button2.setBounds(245,104,50,23);
			add(button2);
			button3 = new IDMGSingleClickButton(Idmg.getMsg(6007));
			button3.setBounds(245,180,50,23);
			add(button3);
			button4 = new IDMGSingleClickButton(Idmg.getMsg(6000));
			button4.setBounds(245,204,50,23);
			add(button4);
			button5 = new IDMGSingleClickButton(Idmg.getMsg(6007));
			button5.setBounds(245,280,50,23);
			add(button5);
			button6 = new IDMGSingleClickButton(Idmg.getMsg(6000));
			button6.setBounds(245,304,50,23);
			add(button6);
			borderPanel2 = new BorderPanel();
			borderPanel2.setLayout(new BorderLayout(0,0));
			borderPanel2.setBounds(305,40,235,40);
			borderPanel2.setPaddingTop(0);
			borderPanel2.setPaddingBottom(0);
			borderPanel2.setPaddingLeft(0);
			borderPanel2.setPaddingRight(0);
			add(borderPanel2);
			wrappingLabel3 = new WrappingLabel();
			wrappingLabel3.setBounds(0,0,195,35);
			wrappingLabel3.setText(Idmg.getMsg(6209));
			borderPanel2.add("Center",wrappingLabel3);
			textField1 = new TextField();
			textField1.setBounds(305,80,235,30);
			textField1.setEditable(false);
			add(textField1);
			borderPanel4 = new BorderPanel();
			borderPanel4.setLayout(new BorderLayout(0,0));
			borderPanel4.setBounds(305,140,235,40);
			borderPanel4.setPaddingTop(0);
			borderPanel4.setPaddingBottom(0);
			borderPanel4.setPaddingLeft(0);
			borderPanel4.setPaddingRight(0);
			add(borderPanel4);
			wrappingLabel2 = new WrappingLabel();
			wrappingLabel2.setBounds(0,0,195,35);
			wrappingLabel2.setText(Idmg.getMsg(6179));
			borderPanel4.add("Center",wrappingLabel2);
			textField2 = new TextField();
			textField2.setBounds(305,180,235,30);
			textField2.setEditable(false);
			add(textField2);
			borderPanel3 = new BorderPanel();
			borderPanel3.setLayout(new BorderLayout(0,0));
			borderPanel3.setBounds(305,240,235,40);
			borderPanel3.setPadding(0,0,0,0);
			add(borderPanel3);
			wrappingLabel4 = new WrappingLabel();
			wrappingLabel4.setBounds(0,0,195,35);
			wrappingLabel4.setText(Idmg.getMsg(6456));
			borderPanel3.add("Center",wrappingLabel4);
			textField3 = new TextField();
			textField3.setBounds(305,280,235,30);
			textField3.setEditable(false);
			add(textField3);
			label1 = new Label(Idmg.getMsg(6283), 2);
			label1.setBounds(0,365,260,30);
			add(label1);
			textField4 = new TextField();
			textField4.setBounds(270,365,270,30);
			textField4.setBackground(new Color(16777215));
			add(textField4);
		} catch(PropertyVetoException e){
		}
		
		IDMGResizeLayout layout = new IDMGResizeLayout();
		setLayout(layout);
		layout.add(	label2,			0.0, 0.0, 0.0, 0.0 );
		layout.add(	choice1,		0.0, 0.0, 1.0, 0.0 );
		layout.add(	borderPanel1,	0.0, 0.0, 0.5, 0.0 );
		layout.add(	availableFieldsList,	0.0, 0.0, 0.5, 1.0 );
		layout.add(	button1,		0.5, 0.0, 0.0, 0.0 );
		layout.add(	button2,		0.5, 0.0, 0.0, 0.0 );
		layout.add(	button3,		0.5, 0.0, 0.0, 0.0 );
		layout.add(	button4,		0.5, 0.0, 0.0, 0.0 );
		layout.add(	button5,		0.5, 0.0, 0.0, 0.0 );
		layout.add(	button6,		0.5, 0.0, 0.0, 0.0 );
		layout.add(	borderPanel2,	0.5, 0.0, 0.5, 0.0 );
		layout.add(	textField1,		0.5, 0.0, 0.5, 0.0 );
		layout.add(	borderPanel4,	0.5, 0.0, 0.5, 0.0 );
		layout.add(	textField2,		0.5, 0.0, 0.5, 0.0 );
		layout.add(	borderPanel3,	0.5, 0.0, 0.5, 0.0 );
		layout.add(	textField3,		0.5, 0.0, 0.5, 0.0 );
		layout.add(	label1,			0.0, 1.0, 0.0, 0.0 );
		layout.add(	textField4,		0.0, 1.0, 1.0, 0.0 );
		// end manually placed code
		
		button1.setEnabled(false);
		button2.setEnabled(false);
		button3.setEnabled(false);
		button4.setEnabled(false);
		button5.setEnabled(false);
		button6.setEnabled(false);
		
		// Without this call the choice and list stay empty and the slots stay blank.
		if(!Idmg.NOAPI)
		{
			getViewData();
		}
		
		// Listeners are attached only after getViewData has filled the widgets, so that filling
		// cannot reach handlers that call panelManager, which may still be unset here.
		textField4.addTextListener(this);
		choice1.addItemListener(this);
		textField1.addTextListener(this);
		textField2.addTextListener(this);
		textField3.addTextListener(this);
		button1.addActionListener(this);
		button2.addActionListener(this);
		button3.addActionListener(this);
		button4.addActionListener(this);
		button5.addActionListener(this);
		button6.addActionListener(this);
		availableFieldsList.addItemListener(this);

	}
	
	//------------------------------------------------------------
	// Overrriden methods
	//------------------------------------------------------------

	public boolean getViewData()
	{
		String methodName = "getViewData()";
		if(myUnitTest)
		System.out.println(myClassName+"."+methodName);
		// Collects the column names of the input data source, which become the choice entries
		// after sorting.
		Vector fieldNames = new Vector();
		IDMGDataView.queryDB2Fields(ivViewObj.ivServerName,
								ivViewObj.ivInputSchemaName,
								ivViewObj.ivInputDataSourceName,
								fieldNames);
		Idmg.sortWithCollKeys(fieldNames,true);
		// Stays empty unless a non-empty input field name is stored, so with no stored name match
		// stays false and the placeholder gets selected.
		String selectedItem = new String("");
		if(ivViewObj.ivInputFieldName != null)
		{
			if(ivViewObj.ivInputFieldName.compareTo("") != 0)
				selectedItem = ivViewObj.ivInputFieldName;
		}
		boolean match = false;
		Enumeration fieldEnum = fieldNames.elements();
		choice1.removeAll();
		// Placeholder entry at index 0, which chkOkForNext treats as no selection.
		choice1.addItem(Idmg.getMsg(6006));
		while(fieldEnum.hasMoreElements())
		{
			String next = (String)fieldEnum.nextElement();
			choice1.add(next);
			if(next.compareTo(selectedItem) == 0)
				match = true;
		}
		
		// A second query, this time against the range data source, fills the pool list.
		fieldNames = new Vector();
		IDMGDataView.queryDB2Fields(ivViewObj.ivServerName,
								ivViewObj.ivRangeSchemaName,
								ivViewObj.ivRangeDataSourceName,
								fieldNames);
		fieldEnum = fieldNames.elements();
		availableFieldsList.removeAll();
		while(fieldEnum.hasMoreElements())
		{
			String next = (String)fieldEnum.nextElement();
			availableFieldsList.add(next);
		}
			
		// If the stored input name is not among the queried fields, the choice falls back to the
		// placeholder at index 0.
		if(match == false)
		{
			choice1.select(0);		
		}
		else
			choice1.select(ivViewObj.ivInputFieldName);
			
		// Null names are replaced with empty strings so setText and the later equals tests work,
		// and so updateViewData writes back "" rather than null.
		if(ivViewObj.ivBoundaryFieldName == null)
				ivViewObj.ivBoundaryFieldName = new String("");
		textField1.setText(ivViewObj.ivBoundaryFieldName);
		// A name already in a slot is taken out of the pool so it cannot be assigned twice; for
		// example a pool of [A,B,C] with boundary B leaves [A,C].
		if(!textField1.getText().equals(""))
			availableFieldsList.remove(ivViewObj.ivBoundaryFieldName);
			
		if(ivViewObj.ivFlagFieldName == null)
				ivViewObj.ivFlagFieldName = new String("");
		textField2.setText(ivViewObj.ivFlagFieldName);
		if(!textField2.getText().equals(""))
			availableFieldsList.remove(ivViewObj.ivFlagFieldName);
			
		if(ivViewObj.ivValueFieldName == null)
				ivViewObj.ivValueFieldName = new String("");
		textField3.setText(ivViewObj.ivValueFieldName);
		if(!textField3.getText().equals(""))
			availableFieldsList.remove(ivViewObj.ivValueFieldName);
			
		if(ivViewObj.ivNewFieldName == null)
				ivViewObj.ivNewFieldName = new String("");
		textField4.setText(ivViewObj.ivNewFieldName);
			
		// Sorts in the direction held by ascending, which is already true here because field
		// initializers run before the constructor body calls this method.
		availableFieldsList.sort(ascending);
		
		chkArrows();
		
		// panelManager is null while the constructor runs, and chkOkForNext dereferences it, so
		// validation waits for setPanelManager.
		if(panelManager != null)
			chkOkForNext();
			
		return true;
	}
		
	public boolean updateViewData()
	{
		String methodName = "updateViewData()";
		if(myUnitTest)
			System.out.println(myClassName+"."+methodName);
		// If nothing was chosen, this stores the placeholder text as the input field name;
		// unfilled slots store "".
		ivViewObj.ivInputFieldName = choice1.getSelectedItem();
		ivViewObj.ivBoundaryFieldName = textField1.getText();
		ivViewObj.ivFlagFieldName = textField2.getText();
		ivViewObj.ivValueFieldName = textField3.getText();
		ivViewObj.ivNewFieldName = textField4.getText();
		return true;
	}
	public String getHTMLTextURL()
	{
		return "idmgp081.htm";
	}
	
	public String getHTMLHelpURL()
	{
		return "idmep081.htm";
	}
	
	public String getHTMLHelpF1URL()
	{
		return "idmvp081.htm";
	}
	
	public String getGroupBoxLabel()
	{
		return Idmg.getMsg(6311);
	}
	
	public String getTitleText()
	{
		return Idmg.getMsg(6330);
	}
	
	/**
	 * Static so the tab text can be had without an instance; it is the same message as the group
	 * box label.
	 */
	public static String getTabLabel()
	{
		return Idmg.getMsg(6311);
	}
	//------------------------------------------------------------
	// Event processing
	//------------------------------------------------------------

  	public void textValueChanged( TextEvent event )
  	{
		String methodName = "textValueChanged()";
		if(myUnitTest)
			System.out.println(myClassName+"."+methodName);
		// Any edit, typed or from setText in the button handlers, marks the panel changed and
		// rechecks whether the user may go on.
		panelManager.setChanged();
		
		chkOkForNext();
	}
	
  	public void itemStateChanged( ItemEvent event )
  	{
		String methodName = "itemStateChanged()";
		if(myUnitTest)
			System.out.println(myClassName+"."+methodName);
		// Fired by both the pool list and the choice: a list selection changes which arrows apply,
		// and a choice change can flip the OK state.
		chkArrows();
		panelManager.setChanged();
		chkOkForNext();
	}
	
  	public void actionPerformed( ActionEvent event )
	{
		String methodName = "actionPerformed()";
		if(myUnitTest)
			System.out.println(myClassName+"."+methodName);
		Object source = event.getSource();
		// Read before any button changes the list, so the swap branches below use the selection
		// the user actually clicked.
		String selectedItem = availableFieldsList.getSelectedItem();
		int selectedIndex = availableFieldsList.getSelectedIndex();
		if(myUnitTest)
		{
			if(selectedItem == null)
				System.out.println(myClassName+"."+methodName+" selected item is null!");
			else
				System.out.println(myClassName+"."+methodName+" selected '"+selectedItem+"'");
			System.out.println(myClassName+"."+methodName+" selected index is "+selectedIndex);
			if(source == null)
				System.out.println(myClassName+"."+methodName+" event object is null!");
		}
		if(source == button1)
		{
			if(myUnitTest)
				System.out.println(myClassName+"."+methodName+" button 1");
			// A label of 6007 means the slot was empty when chkArrows last ran with a selection,
			// so the name is only moved; any other label means swap.
			if(button1.getLabel().equals(Idmg.getMsg(6007)))
			{
				textField1.setText(selectedItem);
				availableFieldsList.remove(selectedItem);
			}
			else
			{
				// Swap trace: pool [A,B,C] with B selected at index 1 and slot X gives [A,X,B,C],
				// X selected, slot B, then B removed gives [A,X,C], so X takes B's place.
				availableFieldsList.addItem(textField1.getText(),selectedIndex);
				availableFieldsList.select(selectedIndex);
				textField1.setText(selectedItem);
				availableFieldsList.remove(selectedItem);
			}
		}
		if(source == button2)
		{
			if(myUnitTest)
				System.out.println(myClassName+"."+methodName+" button 2 ");
			// Returns the slot's name to the end of the pool and selects it so the user sees where
			// it went; chkArrows enables this button only when the slot is not empty.
			availableFieldsList.addItem(textField1.getText());
			int last = availableFieldsList.getItemCount();
			availableFieldsList.select(last - 1);
			textField1.setText("");
		}
		if(source == button3)
		{
			if(myUnitTest)
				System.out.println(myClassName+"."+methodName+" button 3");
			// Same move-or-swap choice as button1, applied to the flag slot.
			if(button3.getLabel().equals(Idmg.getMsg(6007)))
			{
				textField2.setText(selectedItem);
				availableFieldsList.remove(selectedItem);
			}
			else
			{
				availableFieldsList.addItem(textField2.getText(),selectedIndex);
				availableFieldsList.select(selectedIndex);
				textField2.setText(selectedItem);
				availableFieldsList.remove(selectedItem);
			}
		}
		if(source == button4)
		{
			if(myUnitTest)
				System.out.println(myClassName+"."+methodName+" button 4");
			// Same as button2, for the flag slot.
			availableFieldsList.addItem(textField2.getText());
			int last = availableFieldsList.getItemCount();
			availableFieldsList.select(last - 1);
			textField2.setText("");
		}
		if(source == button5)
		{
			if(myUnitTest)
				System.out.println(myClassName+"."+methodName+" button 5");
			// Same move-or-swap choice as button1, applied to the value slot.
			if(button5.getLabel().equals(Idmg.getMsg(6007)))
			{
				textField3.setText(selectedItem);
				availableFieldsList.remove(selectedItem);
			}
			else
			{
				availableFieldsList.addItem(textField3.getText(),selectedIndex);
				availableFieldsList.select(selectedIndex);
				textField3.setText(selectedItem);
				availableFieldsList.remove(selectedItem);
			}
		}
		if(source == button6)
		{
			if(myUnitTest)
				System.out.println(myClassName+"."+methodName+" button 6 ");
			// Same as button2, for the value slot.
			availableFieldsList.addItem(textField3.getText());
			int last = availableFieldsList.getItemCount();
			availableFieldsList.select(last - 1);
			textField3.setText("");
		}
		// Every button press changes the pool or a slot, so arrow states, the changed flag and the
		// OK state are all refreshed.
		chkArrows();
		panelManager.setChanged();
		chkOkForNext();
	}

	protected void chkArrows()
	{
		String methodName = "chkArrows()";
		if(myUnitTest)
			System.out.println(myClassName+"."+methodName);
		// Starts from all disabled so only the conditions below turn buttons on, with nothing left
		// over from a previous state.
		button1.setEnabled(false);
		button2.setEnabled(false);
		button3.setEnabled(false);
		button4.setEnabled(false);
		button5.setEnabled(false);
		button6.setEnabled(false);
		
		boolean hasSelection = false;
		if(availableFieldsList.getSelectedIndex() != -1)
			hasSelection = true;
		boolean boundarySelection = false;
		if(!textField1.getText().equals(""))
			boundarySelection = true;
		boolean flagSelection = false;
		if(!textField2.getText().equals(""))
			flagSelection = true;
		boolean valueSelection = false;
		if(!textField3.getText().equals(""))
			valueSelection = true;
		// Add or swap buttons need a pool selection, because their handlers move the selected
		// name.
		if(hasSelection)
		{
			button1.setEnabled(true);
			button3.setEnabled(true);
			button5.setEnabled(true);
		}
		// Remove buttons need a filled slot. With a selection the add button is relabelled 6002
		// for swap or 6007 for move; with no selection its label is left as it was, and
		// actionPerformed reads that label to choose its branch.
		if(boundarySelection)
		{
			button2.setEnabled(true);
			if(hasSelection)
				button1.setLabel(Idmg.getMsg(6002));
		}
		else
		{
			if(hasSelection)
				button1.setLabel(Idmg.getMsg(6007));
		}
		if(flagSelection)
		{
			button4.setEnabled(true);
			if(hasSelection)
				button3.setLabel(Idmg.getMsg(6002));
		}
		else
		{
			if(hasSelection)
				button3.setLabel(Idmg.getMsg(6007));
		}
		if(valueSelection)
		{
			button6.setEnabled(true);
			if(hasSelection)
				button5.setLabel(Idmg.getMsg(6002));
		}
		else
		{
			if(hasSelection)
				button5.setLabel(Idmg.getMsg(6007));
		}
	}
	
	protected void chkOkForNext()
	{
		String methodName = "chkOkForNext()";
		if(myUnitTest)
			System.out.println(myClassName+"."+methodName);
		// An empty pool lets the three slot checks pass when canSkipSelections is set, since
		// nothing could be assigned anyway.
		int availableFieldsSize = availableFieldsList.getItemCount();
		boolean canSkipSelections=false;
		
		// panel manager type 0 allows empty selections when nothing is available;
		// button state 0 is the "OK for next" state
		if (panelManager.getPanelManagerType() == IDMGPanelManager.NOTEBOOK)
			canSkipSelections=true;
		
		// check boundary field
		if (textField1.getText().trim().length() > 0)
			panelManager.setButtonState(0,true);
		else 
			if (availableFieldsSize == 0 && canSkipSelections)
				panelManager.setButtonState(0,true);
			else
			{
				panelManager.setButtonState(0,false);
				invalidReason = noBoundaryField;
				return;
			}
			
		// check flag field
		if (textField2.getText().trim().length() > 0)
			panelManager.setButtonState(0,true);
		else 
			if (availableFieldsSize == 0 && canSkipSelections)
				panelManager.setButtonState(0,true);
			else
			{
				panelManager.setButtonState(0,false);
				invalidReason = noFlagField;
				return;
			}
			
		// check value field
		if (textField3.getText().trim().length() > 0)
			panelManager.setButtonState(0,true);
		else 
			if (availableFieldsSize == 0 && canSkipSelections)
				panelManager.setButtonState(0,true);
			else
			{
				panelManager.setButtonState(0,false);
				invalidReason = noValueField;
				return;
			}
			
		// check new field
		if (textField4.getText().trim().length() > 0)
			panelManager.setButtonState(0,true);
		else 
			panelManager.setButtonState(0,true);
			
		// finally check discretizer field
		if (choice1.getSelectedItem()!= null && !choice1.getSelectedItem().trim().equals(Idmg.getMsg(6006)) && 
			choice1.getSelectedItem().trim().length() > 0)			
				panelManager.setButtonState(0,true);	
		else 
			if (choice1.getItemCount() == 1 && canSkipSelections)
				panelManager.setButtonState(0,true);
			else
			{
				panelManager.setButtonState(0,false);
				invalidReason = noDiscretizeField;
			}
	}
	
	/**
	 * Runs the check as soon as a manager exists, since getViewData skipped it during
	 * construction.
	 */
	public void setPanelManager(IDMGPanelManager pMgr)
	{
		panelManager = pMgr;
		chkOkForNext();
		return;
	}
	
	public void validatePanel()
	{
		String methodName = "validatePanel()";
		if(myUnitTest)
			System.out.println(myClassName+"."+methodName);
		
		// Each message reuses the label text of the missing widget as its argument: 6130 for the
		// choice, 6456 for value, 6209 for boundary and 6179 for flag. Any other invalidReason
		// shows nothing, and panelManager must be a Frame for the cast.
		if (invalidReason == noDiscretizeField)
			IDMGException.displayInfoDialog((Frame) panelManager,
				Idmg.getMsg(8343,new Object[] {Idmg.getMsg(6130)}),
				8343);
		else if (invalidReason == noValueField)
			IDMGException.displayInfoDialog((Frame) panelManager,
				Idmg.getMsg(8343,new Object[] {Idmg.getMsg(6456)}),
				8343);
		else if (invalidReason == noBoundaryField)
			IDMGException.displayInfoDialog((Frame) panelManager,
				Idmg.getMsg(8343,new Object[] {Idmg.getMsg(6209)}),
				8343);
		else if (invalidReason == noFlagField)
			IDMGException.displayInfoDialog((Frame) panelManager,
				Idmg.getMsg(8343,new Object[] {Idmg.getMsg(6179)}),
				8343);
	}

	/**
	 * Sort direction passed to availableFieldsList.sort in getViewData.
	 */
	boolean ascending = true;
}

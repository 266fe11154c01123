import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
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
 * Wizard panel that edits the view's list of field casings; each list row holds a field name, the
 * upper/lower choice text and the new field name, in columns 0, 1 and 2.
 */
public class IDMGConvLowerUpperParamsPanel extends IDMGBaseSubPanel	implements ActionListener, ItemListener, TextListener
{

	protected static final int MaxX = 540;
	protected static final int MaxY = 400;

	BorderPanel borderPanel1;
	BorderPanel borderPanel4;
	WrappingLabel wrappingLabel2;
	BorderPanel borderPanel8;
	WrappingLabel wrappingLabel6;
	TextField textField1;
	Panel panel1;
	IDMGSingleClickButton button2;
	IDMGSingleClickButton button3;
	IDMGSingleClickButton button4;
	IDMGChoice choice2;
	BorderPanel borderPanel3;
	WrappingLabel wrappingLabel1;
	IDMGChoice choice1;
	BorderPanel borderPanel2;
	IDMGExpandableMultiList multiList1;

	/**
	 * Constructor
	 * @param sv ivViewObject of type IDMGConvertToLowercaseOrUppercaseView
	 */
	IDMGConvLowerUpperParamsPanel(IDMGBaseView sv)
	{
		// Only PropertyVetoException is caught and ignored; if it is thrown midway, later widgets
		// stay null and the calls after the try block would fail.
		try
		{
			ivViewObject = (IDMGConvertToLowercaseOrUppercaseView)sv;

			setLayout(new BorderLayout());

			borderPanel1 = new IDMGBevelLoweredBorderPanel(Idmg.getMsg(6379));
			borderPanel1.setLayout(new BorderLayout());
			add("North", borderPanel1);

			Panel paramFieldsPanel = new Panel(new BorderLayout());
			borderPanel1.add("North", paramFieldsPanel);
			// The labels sit in the top grid and the matching inputs in the bottom grid, so the
			// add order of label and input must stay the same in both grids for them to line up.
			Panel choicePanel = new Panel(new GridLayout(1, 3)); 
			paramFieldsPanel.add("North", choicePanel);
			Panel labelPanel = new Panel(new GridLayout(1, 3)); 
			paramFieldsPanel.add("South", labelPanel);

			borderPanel3 = new IDMGBevelLineBorderPanel();
			borderPanel3.setLayout(new BorderLayout(0, 0));
			choicePanel.add(borderPanel3);

			wrappingLabel1 = new WrappingLabel();
			wrappingLabel1.setText(Idmg.getMsg(6157));
			borderPanel3.add("Center", wrappingLabel1);

			choice1 = new IDMGChoice();
			labelPanel.add(choice1);

			//-------
			borderPanel8 = new IDMGBevelLineBorderPanel();
			borderPanel8.setLayout(new BorderLayout(0, 0));
			choicePanel.add(borderPanel8);
			
			wrappingLabel6 = new WrappingLabel();
			wrappingLabel6.setText(Idmg.getMsg(6080));
			borderPanel8.add("Center", wrappingLabel6);
			
			choice2 = new IDMGChoice();
			labelPanel.add(choice2);
			
			borderPanel4 = new IDMGBevelLineBorderPanel();
			borderPanel4.setLayout(new BorderLayout(0, 0));
			choicePanel.add(borderPanel4);

			wrappingLabel2 = new WrappingLabel();
			wrappingLabel2.setText(Idmg.getMsg(6283));
			borderPanel4.add("Center", wrappingLabel2);

			textField1 = new TextField();
			labelPanel.add(textField1);
			
			Panel buttonPanel = new Panel();
			buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 5, 5));
			borderPanel1.add("South", buttonPanel);

			button2 = new IDMGSingleClickButton(Idmg.getMsg(6013));
			buttonPanel.add(button2);

			button3 = new IDMGSingleClickButton(Idmg.getMsg(6434));
			buttonPanel.add(button3);

			button4 = new IDMGSingleClickButton(Idmg.getMsg(6113));
			buttonPanel.add(button4);

			borderPanel2 = new IDMGBevelLoweredBorderPanel(Idmg.getMsg(6237));
			borderPanel2.setLayout(new BorderLayout(0, 0));
			add("Center", borderPanel2);
	
			multiList1 = new IDMGExpandableMultiList();
			borderPanel2.add(multiList1, "Center");

			String [] headings = new String[3];
			headings[0] = new String(Idmg.getMsg(6157));
			headings[1] = new String(Idmg.getMsg(6080));
			headings[2] = new String(Idmg.getMsg(6283));

			// Headings use the same message ids as the three labels above, so list columns match
			// the input fields.
			multiList1.setHeadings(headings);
		}
		catch (PropertyVetoException pve)
		{			
		}
		
		// All three buttons start disabled; the chkOkFor methods enable them later from the field
		// contents and the selection.
		button2.setEnabled(false);
		button3.setEnabled(false);
		button4.setEnabled(false);
		
		// With Idmg.NOAPI set the field query is skipped, so both choices stay empty until
		// getViewData is called.
		if (!Idmg.NOAPI)
		{
			getViewData();
		}
		// Listeners are added after getViewData so that filling the widgets raises no change
		// events, because panelManager may still be null here.
		textField1.addTextListener(this);
		button2.addActionListener(this); 
		button3.addActionListener(this); 
		button4.addActionListener(this); 
		choice2.addItemListener(this); 
		choice1.addItemListener(this); 
		multiList1.addItemListener(this);
	}

	/**
	 * Loads the field choices and the view's casting entries into the panel.
	 * @return true
	 */
	public boolean getViewData()
	{
		textField1.setText("");
		
		// downcaseRC, defaultRC and upcaseRC are not read in this method.
		String downcaseRC = new String();
		int defaultRC = 1;
		String upcaseRC = new String();

		IdmCastingSeq idmCastingSeq = new IdmCastingSeq();	// reusable temporary variable
		
		Vector fieldsToSummarize = new Vector();
		IDMGDataView.queryDB2Fields(ivViewObject.ivServerName, 
				ivViewObject.ivInputSchemaName, ivViewObject.ivInputDataSourceName,
				fieldsToSummarize);
			
		// output alpha num sorted list of column names
		Idmg.sortWithCollKeys(fieldsToSummarize, true);

		choice1.removeAll();	// just in case called when already initialized
		// Entry 0 is the message 6006 placeholder; chkOkForAdd and chkOkForUpdate treat that text
		// as "nothing chosen".
		choice1.addItem(Idmg.getMsg(6006));
		Enumeration a = fieldsToSummarize.elements();
		
		while(a.hasMoreElements())
		{
			String fieldName = (String)a.nextElement();
			choice1.add(fieldName);
		}
		choice1.select(0);
		
		choice2.removeAll();	// just in case called when already initialized
		choice2.addItem(Idmg.getMsg(6006));
		choice2.addItem(Idmg.getMsg(8203));
		choice2.addItem(Idmg.getMsg(8204));
		// Placeholder and both case texts are sorted together; callers find entries by text, never
		// by index, except select(0) right after.
		choice2.sort(ascending);
		choice2.select(0);
		
		multiList1.clear();
		
		int u;

		if (ivViewObject.ivCastingSeq.size() <= 0)
		{
			// no entries to list
		}
		else
		{
			// list the existing casting entries
			for (int v = 0; v < ivViewObject.ivCastingSeq.size(); v++)
			{
				idmCastingSeq = (IdmCastingSeq) ivViewObject.ivCastingSeq.elementAt(v);
			
				String fieldName = idmCastingSeq.ivFieldName;
				boolean upperCaseFlag = idmCastingSeq.ivUpperCaseFlag;
				String newFieldName = idmCastingSeq.ivNewFieldName;
				
				String upcase;
			
				// A boolean has only two values, so the final else branch is never reached.
				if (upperCaseFlag == true)
				{
					upcase = new String(Idmg.getMsg(8203));
				}
				else if (upperCaseFlag == false)
				{
					upcase = new String(Idmg.getMsg(8204));
				}
				else
				{
					upcase = new String(Idmg.getMsg(6006));
				}
				
				// Appending at the current row count keeps the rows in ivCastingSeq order.
				u = multiList1.getNumberOfRows();
				multiList1.addTextCell(u, 0, fieldName);
				multiList1.addTextCell(u, 1, upcase);
				multiList1.addTextCell(u, 2, newFieldName);
			}
			
		}
					
		// panelManager is null while the constructor runs, and chkOkForNext dereferences it.
		if (panelManager != null)
		{
			this.chkOkForNext();
		}

		return true;

	}

	/**
	 * Stores the rows of the list back into the view's casting entries.
	 * @return true
	 */
	public boolean updateViewData()
	{

		// Replaces the list outright, so rows deleted in the panel are gone from the view as well.
		ivViewObject.ivCastingSeq = new Vector();

		String fieldName = new String();
		String upcaseStr = new String();
		int u = 1;
		String newFieldName = new String();
		
		for (int i = 0; i < multiList1.getNumberOfRows(); i++)
		{
			// get each row 
			
			fieldName = multiList1.getCellText(i, 0);
			upcaseStr = multiList1.getCellText(i, 1);
			newFieldName = multiList1.getCellText(i, 2);
			
			boolean upcase = false;
			
			// Only an exact match with message 8203 gives true; any other text, the placeholder
			// included, is stored as false.
			if (upcaseStr.compareTo(Idmg.getMsg(8203)) == 0)
			{
				
				upcase = true;
			}
			
			// create idmcastingssq object
			IdmCastingSeq cs = new IdmCastingSeq(fieldName, upcase, newFieldName);

			// add object to vector
			ivViewObject.ivCastingSeq.addElement(cs);
			
		}

		return true;

	}

	/**
	 * Returns the URL of an HTML file with the text of the panel.
	 * @return String
	 */
	public String getHTMLTextURL()
	{
		return new String("idmgp041.htm"); 
	}

	/**
	 * Return the URL of an HTML file that is to be displayed in response
	 * to the help button
	 * @return String
	 */
	public String getHTMLHelpURL()
	{
		return new String("idmep041.htm"); 
	}

	/**
	 * Return the URL of an HTML file that is to be displayed when the user
	 * hits the F1 key.
	 * @return String
	 */
	public String getHTMLHelpF1URL()
	{
		return new String("idmvp041.htm"); 
	}

	/**
	 * The return value is the text of the group box label.
	 * @return String
	 */
	public String getGroupBoxLabel()
	{
		return new String(Idmg.getMsg(6311));
	}

	/**
	 * The return value is the title text of the panel.
	 * @return String
	 */
	public String getTitleText()
	{
		return new String(Idmg.getMsg(6326));
	}


	/**
	 * The return value is the text displayed on the tab label of the 
	 * panel if it is to be displayed in the notebook.
	 * @return String
	 */
	public static String getTabLabel()
	{
		return new String(Idmg.getMsg(6311));
	}

	public void textValueChanged(TextEvent textEvent)
	{
		/*
		** The panelManager's setChanged is used to
		** tell the parent view that something in the
		** panel has changed.
		*/ 
		panelManager.setChanged();
		
		chkOkForNext();
		chkOkForAdd();
		chkOkForUpdate();
		chkOkForDelete();
	}

	public void itemStateChanged(ItemEvent e)
	{
		// This is the syntax for getting the object of the
		// event.  This can then be handled with user code.

		Object obj = e.getSource();

		if (e.getStateChange() == ItemEvent.SELECTED)
		{
			if (obj == multiList1)
			{
				int r = multiList1.getSelectedRow();
				// get each row 								
				String fieldName = multiList1.getCellText(r, 0);
				// Selection is by displayed text; select with a name that is not among the choice
				// items leaves choice1 unchanged.
				choice1.select(fieldName);
				
				String extractFun = multiList1.getCellText(r, 1);
				
				choice2.select(extractFun);
				
				String newFieldName = multiList1.getCellText(r, 2);
				
				textField1.setText(newFieldName);
			}
		}		

		/*
		** The panelManager's setChanged is used to
		** tell the parent view that something in the
		** panel has changed.
		*/ 
		panelManager.setChanged();
		
		chkOkForNext();
		chkOkForAdd();
		chkOkForUpdate();
		chkOkForDelete();
		
	}
	
	public void actionPerformed(ActionEvent e)
	{
		// This is the syntax for getting the object of the
		// event.  This can then be handled with user code.
		/*
		** The panelManager's setChanged is used to
		** tell the parent view that something in the
		** panel has changed.
		*/ 
		panelManager.setChanged();
		
		if (e.getSource() == button2)
		{
			AddButton_Clicked(e);
			return;
		} 
		
		if (e.getSource() == button3)
		{
			UpdateButton_Clicked(e);
			return;
		} 
		
		if (e.getSource() == button4)
		{
			DeleteButton_Clicked(e);
			return;
		} 
		
		
	}

	void AddButton_Clicked(ActionEvent e)
	{
		int u = multiList1.getNumberOfRows();
		multiList1.addTextCell(u, 0, choice1.getSelectedItem());
		multiList1.addTextCell(u, 1, choice2.getSelectedItem());
		multiList1.addTextCell(u, 2, textField1.getText());
		
		choice1.select(0);
		choice2.select(0);
		textField1.setText("");
		
		chkOkForNext();
		chkOkForAdd();
		chkOkForUpdate();
		chkOkForDelete();

		// Clears the selection so Update and Delete do not act on a stale row; the button states
		// were computed before this and are not computed again.
		if (multiList1.getSelectedRow() >= 0)
			multiList1.deselectRow(multiList1.getSelectedRow());
	}
	
	void UpdateButton_Clicked(ActionEvent e)
	{
		// Overwrites the cells of the selected row in place; chkOkForUpdate enables this button
		// only while a row is selected (s >= 0).
		int r = multiList1.getSelectedRow();
		multiList1.addTextCell(r, 0, choice1.getSelectedItem());
		multiList1.addTextCell(r, 1, choice2.getSelectedItem());
		multiList1.addTextCell(r, 2, textField1.getText());
		
		choice1.select(0);
		choice2.select(0);
		textField1.setText("");
		
		chkOkForNext();
		chkOkForAdd();
		chkOkForUpdate();
		chkOkForDelete();

		if (multiList1.getSelectedRow() >= 0)
			multiList1.deselectRow(multiList1.getSelectedRow());
	}
	
	void DeleteButton_Clicked(ActionEvent e)
	{
		int r = multiList1.getSelectedRow();
		// Only reached with a selected row, because chkOkForDelete disables the button when
		// getSelectedRow is below 0.
		multiList1.removeRow(r);
		
		choice1.select(0);
		choice2.select(0);
		textField1.setText("");
		
		chkOkForNext();
		chkOkForAdd();
		chkOkForUpdate();
		chkOkForDelete();
	}
	
	/**
	 * Next is enabled if at least one row exists, or if choice1 holds only the placeholder (no
	 * input fields) while getPanelManagerType returns 0; otherwise the reason is recorded for validatePanel.
	 */
	protected void chkOkForNext()
	{
		// button 0 is the next button
		if (this.multiList1.getNumberOfRows() > 0)
		{
			panelManager.setButtonState(0, true);
			
		}
		else if (choice1.getItemCount() == 1  && 
				 panelManager.getPanelManagerType() == IDMGPanelManager.NOTEBOOK)
		{
			panelManager.setButtonState(0, true);
		}
		else
		{
			panelManager.setButtonState(0, false);
			invalidReason = noMatrixEntry;
		}
	}

	protected void chkOkForAdd()
	{
		// Add needs a real field, a real case choice and a new field name that is not blank after
		// trimming.
		if ( (!Idmg.getMsg(6006).equals(choice1.getSelectedItem())) &&
			(!Idmg.getMsg(6006).equals(choice2.getSelectedItem())) &&
			(textField1.getText().trim().length() > 0) )
		{
			button2.setEnabled(true);
		}
		else
		{
			button2.setEnabled(false);
		}
	}
	
	protected void chkOkForUpdate()
	{
		int s = multiList1.getSelectedRow();
		
		if ( (!Idmg.getMsg(6006).equals(choice1.getSelectedItem())) &&
			(!Idmg.getMsg(6006).equals(choice2.getSelectedItem())) &&
			(textField1.getText().trim().length() > 0)  && 
			(s >= 0) )
			
		{
			button3.setEnabled(true);
		}
		else
		{
			button3.setEnabled(false);
		}
	}
	
	protected void chkOkForDelete()
	{
		if (multiList1.getSelectedRow() < 0)
		{
			button4.setEnabled(false);
		}
		else
		{
			button4.setEnabled(true);
		}
	}
	

	/**
	 * Provides a link from the panel to the panel manager.
	 * 
	 * @param pm  instance of IDMGPanelManager
	 * @return void
	 */
	public void setPanelManager(IDMGPanelManager pm)
	{
		panelManager = pm;
		chkOkForNext();
	}


	/**
	 * Tells the user why the panel is not complete.
	 * 
	 * @return void
	 */
	public void validatePanel()
	{
		if (invalidReason == noMatrixEntry)
		{
			IDMGException.displayInfoDialog(((Frame)panelManager), 
										Idmg.getMsg(8344,
											new Object[]{Idmg.getMsg(6237)}),
										8344);
		}
	}


	// instance variables

	boolean ascending = true;
	IDMGConvertToLowercaseOrUppercaseView ivViewObject;
	int invalidReason;
	
	static final int 	noMatrixEntry = 1;

}

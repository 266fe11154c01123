import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.List;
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
import java.util.Observable;
import java.util.Vector;

import symantec.itools.awt.BorderPanel;
import symantec.itools.awt.RadioButtonGroupPanel;
import symantec.itools.awt.WrappingLabel;

//------------------------------------------------------------------------------

public class IDMGClassifyOutputFieldsPanel extends IDMGBaseSubPanel
	implements ItemListener, ActionListener, TextListener
{
	//------------------------
	// Global view variables
	//------------------------
	public IDMGClassifySettingsView ivViewObj;		// View Object pointer

	//------------------------
	// Controls needed
	//------------------------
	BorderPanel borderPanel1;
	Panel panel1;
	BorderPanel borderPanel2;
	WrappingLabel xLb_AvailableFields;
	IDMGAvailableFieldsList xLs_AvailableFields;
	Button xBt_Add_OutputFields;
	BorderPanel borderPanel3;
	WrappingLabel xLb_OutputFields;
	List xLs_OutputFields;
	Button xBt_Rem_OutputFields;
	Button xBt_AddMlt_OutputFields;
	Button xBt_RemMlt_OutputFields;
	Label xLb_OutputClassField;
	TextField xTf_ClassStrengthField;
	TextField xTf_OutputClassField;
	Label xLb_ClassStrengthField;
	RadioButtonGroupPanel radioButtonGroupPanel1;
	Checkbox xRb_OutputDataNo;
	CheckboxGroup Group1;
	Checkbox xRb_OutputDataOk;

	boolean ascending = true;

	/***************************************************************************
	 *                            VIEW METHODS
	 **************************************************************************/
	/**
	 *  Return the label on the grop box for the panel.
	 */
	public String getGroupBoxLabel()
	{
		return (Idmg.getMsg(6306));
	}

	/**
	 *  Return the label for the tab/menu item that represents this
	 * panel.  Note that this is a static method that needs to be
	 * overriden by all panels that need to be called from xxxPanelManager
	 * object.
	 *  @return String containing the Tab Label.
	 */
	public static String getTabLabel()
	{
		return (Idmg.getMsg(6306));
	}

	/**
	 *  Return the URL for the HTML file that contains the text that
	 * describes the Panel Logic
	 *  @return String containing the name of the file.
	 */
	public String getHTMLTextURL()
	{
		String rcString = new String("");
		switch (ivViewObj.getMbType())
		{
			case 18:
			{
				rcString = "idmgc00p.htm";
				break;
			}
			case 19:
			{
				rcString = "idmgc00p.htm";
				break;
			}
		}
		return (rcString);
	}

	/**
	 *  Return the URL for the HTML file that contains the how to 
	 * use the panel
	 *  @return String containing the name of the file.
	 */
	public String getHTMLHelpURL()
	{
		String rcString = new String("");
		switch (ivViewObj.getMbType())
		{
			case 18:
			{
				rcString = "idmem5ap.htm";
				break;
			}
			case 19:
			{
				rcString = "idmem5ap.htm";
				break;
			}
		}
		return (rcString);
	}

	/**
	 *  Return the URL for the HTML file for F1 help
	 *  @return String containing the name of the file.
	 */
	public String getHTMLHelpF1URL()
	{
		String rcString = new String("");
		switch (ivViewObj.getMbType())
		{
			case 18:
			{
				rcString = "idmvm5ap.htm";
				break;
			}
			case 19:
			{
				rcString = "idmvm5ap.htm";
				break;
			}
		}
		return (rcString);
	}

	/**
	 *  Return the Title that appears at the top of the panel
	 *  @return String containing the Title.
 	 */
	public String getTitleText()
	{
		String rcString = new String("");
		switch (ivViewObj.getMbType())
		{
			case 18:
			{
				rcString = Idmg.getMsg(6264);
				break;
			}
			case 19:
			{
				rcString = Idmg.getMsg(6263);
				break;
			}
		}
		return (rcString);
	}

	/**
	 *  Get the data from the view object and fill the panel controls.
	 *  @return true if no errors occured, false otherwise.
	 */
	public boolean getViewData()
	{
		// Output is shown as on when use mode is 2, when the view already holds output data, or
		// when the output data panel is flagged to show; otherwise the No choice is selected.
		if (ivViewObj.ivUseMode == 2 ||
			ivViewObj.ivOutputData != null ||
			ivViewObj.ivShowOutputDataPanel)
		{
			Group1.setSelectedCheckbox(xRb_OutputDataOk);
			xRb_OutputDataOk.setState(true);
		} 
		else
		{
			Group1.setSelectedCheckbox(xRb_OutputDataNo);
			xRb_OutputDataNo.setState(true);
		}
		// In use mode 2 the No choice is disabled so output fields cannot be switched off; in
		// every other mode it is re-enabled in case an earlier load disabled it.
		if (ivViewObj.ivUseMode == 2)
		{
			Group1.setSelectedCheckbox(xRb_OutputDataOk);
			xRb_OutputDataOk.setState(true);
			xRb_OutputDataNo.setEnabled(false);
		}
		else
		{
			xRb_OutputDataNo.setEnabled(true);
		}

		IDMGDataView dataViewObject = null;
		// Both lists are cleared first so that a reload on a data view update does not duplicate
		// entries.
		xLs_AvailableFields.removeAll();
		xLs_OutputFields.removeAll();
		Vector columnNameV = new Vector();
		Vector columnTypeV = new Vector();
		// With no data source the available list stays empty, but saved output fields are still
		// listed below.
		if (ivViewObj.ivData != null)
		{
			dataViewObject = Idmg.getCurrentMiningBaseView().getDataViewObject(ivViewObj.ivData);
			dataViewObject.getFieldsNameType(columnNameV, columnTypeV);
		}
		Enumeration enu = columnNameV.elements();
		String columnName=null;
		while (enu.hasMoreElements())
		{
			columnName = (String) enu.nextElement();
			// Blank or all-space column names are skipped in both lists.
			if (columnName.trim().length() > 0)
				xLs_AvailableFields.add(columnName);
		}
		enu = ivViewObj.ivOutputFields.elements();
		while (enu.hasMoreElements())
		{
			columnName = (String) enu.nextElement();
			if (columnName.trim().length() > 0)
			{
				xLs_OutputFields.add(columnName);
				try
				{
					// Removing a name that is not in the available list throws
					// IllegalArgumentException; it is ignored so an output field missing from the
					// data source still shows in the output list.
					xLs_AvailableFields.remove(columnName);
				}
				catch (IllegalArgumentException e)
				{
				}
			}
		}
		// Only the available list is sorted; output fields keep the order in which they were
		// stored or added.
		xLs_AvailableFields.sort(ascending);
		xTf_OutputClassField.setText(ivViewObj.ivOutputClassField);
		xTf_ClassStrengthField.setText(ivViewObj.ivClassStrengthField);
		buttonState();
		return (true);
	}

	/**
	 *  Get the data from the panel controls and put them into the
	 *  view object.  
	 *	@return true if no errors occured, false otherwise.
	 */
	public boolean updateViewData()
	{
		Vector outputV = new Vector();
		// When the No choice is selected an empty vector is stored, so any listed output fields
		// are dropped even though the list still shows them; the two text fields are saved either
		// way.
		if (xRb_OutputDataOk.getState() == true)
		{
			String selectionItems[] = xLs_OutputFields.getItems();
			for (int i = 0; i < selectionItems.length; i++)
				outputV.addElement(selectionItems[i]);
		}
		ivViewObj.ivOutputFields = outputV;
		ivViewObj.ivOutputClassField = xTf_OutputClassField.getText();
		ivViewObj.ivClassStrengthField = xTf_ClassStrengthField.getText();
		return (true);
	}

	static Class dataViewClass; 

	/**
	*  Method from the Observer (The view observes the model).  This allows
	* the view to be notified of changes and reget the data
	*  @param obsModel Model (or view object) that has changed
	*  @param arg A object that the modelg might hand to views
	*/
	public void update(Observable obsModel, Object arg)
	{
		// The IDMGDataView class is looked up by name once and cached in the static dataViewClass;
		// a missing class surfaces as NoClassDefFoundError from classForName rather than a checked
		// exception.
		if (((dataViewClass == null) 
			? (dataViewClass = 
				classForName("IDMGDataView")) 
			: dataViewClass).isInstance(arg) && 
			ivViewObj.ivData != null &&
			((IDMGDataView)arg).equals(ivViewObj.ivData))
		{
			// Only update type 3 reloads the panel; any other update type from the same data view
			// is ignored.
			switch(((IDMGDataView)arg).getUpdateType())
			{
				case 3:
				{
					getViewData();
					break;
				}
				default:
				{
					break;
				}
			}
		}
	}

	public void validatePanel()
	{
		// Only an empty output class field is reported, and only when output is on; the dialog is
		// informational and the panel is not blocked here.
		if (xRb_OutputDataOk.getState() == true)
		{
			if (xTf_OutputClassField.getText().trim().length() == 0)
			{
				String errMessage = Idmg.getMsg(8323,
					new Object[] {Idmg.getMsg(8144), Idmg.getMsg(6484)});
				// The panel manager is cast to Frame, so this call relies on the manager being a
				// Frame.
				IDMGException.displayInfoDialog(
						(Frame)panelManager,
						errMessage,
						8323);
			}
		}
	}

	/***************************************************************************
	 *                      CALLBACK METHODS
 	***************************************************************************/
	/**
	 *  TextListener callback method used to detect events from control 
	* objects in this class.
	 *  @param event Object containing information about the event that just
	* occured.
	 */
 	public void textValueChanged(TextEvent event)
	{
		this.panelManager.setChanged();
	    chkOkForNext();
	}

	/**
	 *  ItemListener callback method used to detect events from control 
	* objects in this class.
	 *  @param event Object containing information about the event that just
	* occured.
	 */
 	public void itemStateChanged(ItemEvent event)
	{
		this.panelManager.setChanged();
		Object obj = event.getSource();
		// Only the SELECTED change of a radio button updates the view object; deselection events
		// and list selection events fall through to refresh the buttons and the Next state.
		if (event.getStateChange() == ItemEvent.SELECTED)
		{
			if (obj == xRb_OutputDataNo)
			{
				ivViewObj.setOutputData(false);
			}
			if (obj == xRb_OutputDataOk)
			{
				ivViewObj.setOutputData(true);
			}
		}
		buttonState();
		chkOkForNext();
	}

	/**
	 *  ActionListener callback method used to detect events from control 
	* objects in this class.
	 *  @param event Object containing information about the event that just
	* occured.
	 */
 	public void actionPerformed(ActionEvent event)
	{
		this.panelManager.setChanged();
		Object obj = event.getSource();
		String selOutputVars[] = null;
		String selAvailVars[] = null;
		int availItems;
		int outputItems;

		if (obj == xBt_Add_OutputFields)
		{
			selAvailVars = xLs_AvailableFields.getSelectedItems();
			xLs_AvailableFields.getSelectedIndexes();
			outputItems = xLs_OutputFields.getItemCount();
			// New entries are appended at the end, so m starts at the old item count and selects
			// each one as it is added; with two items already listed, the first added field lands
			// at index 2.
			int m = outputItems;
			for (int i = 0; i < selAvailVars.length; i++)
			{
				xLs_AvailableFields.remove(selAvailVars[i]);
				xLs_OutputFields.add(selAvailVars[i]);
				xLs_OutputFields.select(m);
				m++;
			}
			// Scrolls to the first newly added entry, which is the old item count.
			xLs_OutputFields.makeVisible(outputItems);
		}

		if (obj == xBt_AddMlt_OutputFields)
		{
			// All available items are moved, not only the selected ones; nothing is selected in
			// the output list afterwards.
			selAvailVars = xLs_AvailableFields.getItems();
			outputItems = xLs_OutputFields.getItemCount();
			for (int i = 0; i < selAvailVars.length; i++)
			{
				xLs_AvailableFields.remove(selAvailVars[i]);
				xLs_OutputFields.add(selAvailVars[i]);
			}
			xLs_OutputFields.makeVisible(outputItems);
		}
		if (obj == xBt_Rem_OutputFields)
		{
			selOutputVars = xLs_OutputFields.getSelectedItems();
			xLs_OutputFields.getSelectedIndexes();
			availItems = xLs_AvailableFields.getItemCount();
			// Removed fields are appended unsorted to the available list and selected there, using
			// the same indexing as the add path.
			int m = availItems;
			for (int i = 0; i < selOutputVars.length; i++)
			{
				xLs_OutputFields.remove(selOutputVars[i]);
				xLs_AvailableFields.add(selOutputVars[i]);
				xLs_AvailableFields.select(m);
				m++;
			}
			xLs_AvailableFields.makeVisible(availItems);
		}
		if (obj == xBt_RemMlt_OutputFields)
		{
			selOutputVars = xLs_OutputFields.getItems();
			availItems = xLs_AvailableFields.getItemCount();
			for (int i = 0; i < selOutputVars.length; i++)
			{
				xLs_OutputFields.remove(selOutputVars[i]);
				xLs_AvailableFields.add(selOutputVars[i]);
			}
			xLs_AvailableFields.makeVisible(availItems);
		}
		buttonState();
		chkOkForNext();
	}

	/***************************************************************************
	 *                      MISCELANEOUS METHODS
 	***************************************************************************/
	/**
	 *	Set the state of the buttons 
 	 */
	protected void buttonState()
	{
		// With output off every control except the radio buttons is disabled; with output on, the
		// Add and Remove buttons need a selection and the Add All and Remove All buttons need at
		// least one item.
		if (xRb_OutputDataNo.getState() == true)
		{
			xLb_AvailableFields.setEnabled(false);
			xLs_AvailableFields.setEnabled(false);
			xLb_OutputFields.setEnabled(false);
			xLs_OutputFields.setEnabled(false);
			xLb_OutputClassField.setEnabled(false);
			xTf_OutputClassField.setEnabled(false);
			xLb_ClassStrengthField.setEnabled(false);
			xTf_ClassStrengthField.setEnabled(false);
			xBt_Add_OutputFields.setEnabled(false);
			xBt_AddMlt_OutputFields.setEnabled(false);
			xBt_Rem_OutputFields.setEnabled(false);
			xBt_RemMlt_OutputFields.setEnabled(false);
		}
		else
		{
			xLb_AvailableFields.setEnabled(true);
			xLs_AvailableFields.setEnabled(true);
			xLb_OutputFields.setEnabled(true);
			xLs_OutputFields.setEnabled(true);
			xLb_OutputClassField.setEnabled(true);
			xTf_OutputClassField.setEnabled(true);
			xLb_ClassStrengthField.setEnabled(true);
			xTf_ClassStrengthField.setEnabled(true);
			int[] selItemsIndex = xLs_AvailableFields.getSelectedIndexes();
			int numOfAvailFields = xLs_AvailableFields.getItemCount();
			if (selItemsIndex.length > 0)
			{
				xBt_Add_OutputFields.setEnabled(true);
			}
			else
			{
				xBt_Add_OutputFields.setEnabled(false);
			}
			if (numOfAvailFields > 0)
			{
				xBt_AddMlt_OutputFields.setEnabled(true);
			}
			else
			{
				xBt_AddMlt_OutputFields.setEnabled(false);
			}

			selItemsIndex = xLs_OutputFields.getSelectedIndexes();
			int numSelFields = xLs_OutputFields.getItemCount();
			if (selItemsIndex.length > 0)
			{
				xBt_Rem_OutputFields.setEnabled(true);
			}
			else
			{
				xBt_Rem_OutputFields.setEnabled(false);
			}
			if (numSelFields > 0)
			{
				xBt_RemMlt_OutputFields.setEnabled(true);
			}
			else
			{
				xBt_RemMlt_OutputFields.setEnabled(false);
			}
		}
	}

	/**
	 *	Check the panel to detect if any controls have invalid/missing data. 
	*  If the panel is checking out ok then enable the NExt button 
	*  otherwise disable it.
 	 */
	protected void chkOkForNext()
	{
		// Next is enabled with output off, and with output on only when the output class field
		// holds non-blank text; the class strength field is optional.
		if (xRb_OutputDataNo.getState() == true)
		{
				panelManager.setButtonState(0, true);
		} 
		else
		{
			if (xRb_OutputDataOk.getState() == true)
			{
				if (xTf_OutputClassField.getText().trim().length() > 0)
				{
					panelManager.setButtonState(0, true);
				}
				else
				{
					 panelManager.setButtonState(0, false);
				}
			}
		}
	}

	/**
	*  Set the panel manager of this panel.  The panel manager contain a reference
	* to the container panel.  It can be null.
	*  @param xPanelManager  the containing panel
	*/
	public void setPanelManager(IDMGPanelManager xPanelManager)
	{
		// Next is rechecked as soon as a manager is attached, since the constructor's initial load
		// runs before one is set.
		this.panelManager = xPanelManager;
		this.chkOkForNext();
	}

	/***************************************************************************
	 *                     INTERNAL METHODS
 	***************************************************************************/


	/**
	*  Constructor (PanelA). Creates the new panel and sets up all the controls.
	*/
	IDMGClassifyOutputFieldsPanel(IDMGBaseView view)
	{
		this.ivViewObj = (IDMGClassifySettingsView) view;
		try
		{
			this.setLayout(new BorderLayout(0,0));

			Group1 = new CheckboxGroup();

			panel1 = new Panel();
			panel1.setLayout(new GridLayout(2,1));
			panel1.setBounds(0,0,540,52);
			add("North", panel1);
			// The No choice starts selected; getViewData then picks the actual state from the view
			// object.
			xRb_OutputDataNo = new Checkbox(Idmg.getMsg(6138), Group1, true);
			xRb_OutputDataNo.setBounds(0,0,540,26);
			panel1.add(xRb_OutputDataNo);
			xRb_OutputDataOk = new Checkbox(Idmg.getMsg(6484), Group1, false);
			xRb_OutputDataOk.setBounds(0,25,540,26);
			panel1.add(xRb_OutputDataOk);

			borderPanel1 = new BorderPanel();
			IDMGResizeLayout layRes1 = new IDMGResizeLayout();
			borderPanel1.setLayout(layRes1);
			borderPanel1.setBounds(0,52,540,348);
			borderPanel1.setPadding(0,0,0,0);
			borderPanel1.setBevelStyle(0);
			add("Center", borderPanel1);

			borderPanel2 = new BorderPanel();
			borderPanel2.setLayout(new BorderLayout(0,0));
			borderPanel2.setBounds(0,0,230,40);
			borderPanel1.add(borderPanel2);
			borderPanel2.setPadding(0,0,0,0);
			xLb_AvailableFields = new WrappingLabel(Idmg.getMsg(6032));
			borderPanel2.add("Center", xLb_AvailableFields);

			xLs_AvailableFields = new IDMGAvailableFieldsList(true);
			xLs_AvailableFields.setBackground(Color.white);
			borderPanel1.add(xLs_AvailableFields);
			xLs_AvailableFields.setBounds(0,40,230,200);
			xBt_Add_OutputFields = new Button(Idmg.getMsg(6007));
			xBt_Add_OutputFields.setBounds(240,45,50,26);
			borderPanel1.add(xBt_Add_OutputFields);
			xBt_AddMlt_OutputFields = new Button(Idmg.getMsg(6008));
			xBt_AddMlt_OutputFields.setBounds(240,71,50,26);
			borderPanel1.add(xBt_AddMlt_OutputFields);
			xBt_Rem_OutputFields = new Button(Idmg.getMsg(6000));
			xBt_Rem_OutputFields.setBounds(240,98,50,26);
			borderPanel1.add(xBt_Rem_OutputFields);

			xBt_RemMlt_OutputFields = new Button(Idmg.getMsg(6003));
			xBt_RemMlt_OutputFields.setBounds(240,124,50,26);
			borderPanel1.add(xBt_RemMlt_OutputFields);

			borderPanel3 = new BorderPanel();
			borderPanel3.setLayout(new BorderLayout(0,0));
			borderPanel3.setBounds(300,0,230,40);
			borderPanel1.add(borderPanel3);
			borderPanel3.setPadding(0,0,0,0);

			xLb_OutputFields = new WrappingLabel(Idmg.getMsg(6306));
			borderPanel3.add("Center", xLb_OutputFields);

			xLs_OutputFields = new List(0, true);
			borderPanel1.add(xLs_OutputFields);
			xLs_OutputFields.setBounds(300,40,230,200);
			xLs_OutputFields.setBackground(Color.white);

			xLb_OutputClassField = new Label(Idmg.getMsg(8144), Label.RIGHT);
			xLb_OutputClassField.setBounds(0,255,290,30);
			borderPanel1.add(xLb_OutputClassField);

			xTf_OutputClassField = new TextField();
			xTf_OutputClassField.setBounds(300,255,230,30);
			borderPanel1.add(xTf_OutputClassField);

			xTf_ClassStrengthField = new TextField();
			xTf_ClassStrengthField.setBounds(300,290,230,30);
			borderPanel1.add(xTf_ClassStrengthField);

			xLb_ClassStrengthField = new Label(Idmg.getMsg(6486), Label.RIGHT);
			xLb_ClassStrengthField.setBounds(0,290,290,30);
			borderPanel1.add(xLb_ClassStrengthField);

			// Each resize entry gives the x, y, width and height share of extra space; the two
			// lists split the width evenly and take all extra height, while the buttons only shift
			// to the middle.
			layRes1.add(borderPanel2, 0, 0, 0.5, 0);
			layRes1.add(xLs_AvailableFields, 0, 0, 0.5, 1);
			layRes1.add(borderPanel3, 0.5, 0, 0.5, 0);
			layRes1.add(xLs_OutputFields, 0.5, 0, 0.5, 1);
			layRes1.add(xBt_Add_OutputFields, 0.5, 0, 0, 0);
			layRes1.add(xBt_AddMlt_OutputFields, 0.5, 0, 0, 0);
			layRes1.add(xBt_Rem_OutputFields, 0.5, 0, 0, 0);
			layRes1.add(xBt_RemMlt_OutputFields, 0.5, 0, 0, 0);
			layRes1.add(xLb_OutputClassField, 0, 1, 0.5, 0);
			layRes1.add(xTf_OutputClassField, 0.5, 1, 0.5, 0);
			layRes1.add(xLb_ClassStrengthField, 0, 1, 0.5, 0);
			layRes1.add(xTf_ClassStrengthField, 0.5, 1, 0.5, 0);

		} catch (PropertyVetoException e) {};
	    // The controls are filled before any listener is registered, so the initial load does not
	    // call panelManager.setChanged or the event handlers.
	    getViewData();
        xRb_OutputDataNo.addItemListener(this);
        xRb_OutputDataOk.addItemListener(this);
		xLs_AvailableFields.addItemListener(this);
		xLs_OutputFields.addItemListener(this);
		xBt_Add_OutputFields.addActionListener(this);
		xBt_AddMlt_OutputFields.addActionListener(this);
		xBt_Rem_OutputFields.addActionListener(this);
		xBt_RemMlt_OutputFields.addActionListener(this);
		// Only the output class field has a text listener, because only it affects the Next
		// button; edits to the class strength field do not mark the panel changed.
		xTf_OutputClassField.addTextListener(this);
	}

	//------------------------------------------------------------------------------

static    Class classForName(String name) {
	try {
	    return Class.forName(name);
	} catch (ClassNotFoundException ex) {
	    // A missing class is rethrown as an Error carrying the original message.
	    throw new NoClassDefFoundError(ex.getMessage());
	}
    }
}

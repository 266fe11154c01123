/*
 * Edits advanced tree-classification settings stored in a shared IDMGClassifySettingsView: a use
 * mode (train, test or apply), maximum tree depth, purity, minimum records per node, and the name
 * of a chosen result for test or apply. The constructor builds the components and calls
 * getViewData to load them from the view object, and only then registers this panel as item and
 * text listener. User edits arrive through itemStateChanged and textValueChanged, which mark the
 * panel manager changed, call buttonState to enable the controls for the current mode, and call
 * chkOkForNext to toggle button 0. updateViewData copies the component values back, and update
 * refreshes both result lists when the observed model reports an IDMGResultView.
 */
import java.awt.BorderLayout;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Frame;
import java.awt.TextField;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.beans.PropertyVetoException;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.Observable;
import java.util.Vector;

import symantec.itools.awt.BorderPanel;

/*
 *
 * Purpose: Panel for tree-classification algorithm for adv. settings
 *
 */
public class IDMGTreeClassAdvModeParamsPanel extends IDMGBaseSubPanel implements ItemListener, TextListener
{
	// private (internal) data:
	public IDMGClassifySettingsView ivViewObj;
	/**
	 * Radio button for use mode 0; together with the test and apply radios it belongs to Group1,
	 * so at most one of the three is checked.
	 */
	Checkbox          xRb_UseModeTrain;
	CheckboxGroup     Group1;
	BorderPanel			     	       borderPanel1;
	IDMGSpinner	  xSp_MaxTreeDepth;
	Checkbox		  xCb_MaxTreeDepth;
	IDMGSpinner	  xSp_Purity;
	Checkbox		  xCb_Purity;
	IDMGSpinner	  xSp_MinNbOfRecordsPerNode;
	Checkbox		  xCb_MinNbOfRecordsPerNode;
	Checkbox          xRb_UseModeTest;
	BorderPanel			     	       borderPanel2;
	Checkbox          xRb_UseModeAppl;
	BorderPanel			     	       borderPanel3;
	/**
	 * Lists of results the user can pick from for testing; the apply list below is filled from the
	 * same result types.
	 */
	IDMGContainer	  xIc_UseModeTest;
	IDMGContainer	  xIc_UseModeAppl;

	/**
	 * Text fields taken from inside the three spinners; their emptiness gates validation and
	 * button 0, and they deliver the text events.
	 */
	TextField iTf_MaxTreeDepth;
	TextField iTf_Purity;
	TextField iTf_MinNbOfRecordsPerNode;
	BorderPanel		xBp_MaxTreeDepth;
	BorderPanel		xBp_Purity;
	BorderPanel		xBp_MinNbOfRecordsPerNode;
	/**
	 * Default-locale number format, used to turn the minimum-records value into the text its
	 * text-list spinner shows.
	 */
	NumberFormat nf;

public String getHTMLTextURL()
{
	return new String ("idmgm5dm.htm");
}
public String getHTMLHelpURL()
{
	return new String ("idmem5dm.htm");
}
public String getHTMLHelpF1URL()
{
	return new String ("idmvm5dm.htm");
}

/**
 * Returns the same message as the static getTabLabel, which can be read without an instance.
 */
public String getGroupBoxLabel()
{
	return Idmg.getMsg(6273);
}

public static String getTabLabel()
{
	return Idmg.getMsg(6273);
}

public String getTitleText()
{
	return Idmg.getMsg(6264);
}

/**
 * Method called to tell the Panel to get the User View Data and populate
 *   the components.
 *
 * @return   boolean    True if the View Data was obtained.  False if error.     */
public boolean getViewData()
{

	// Modes 0, 1 and 2 select train, test and apply. Any other value leaves the current selection,
	// which after construction is train, because that radio starts checked.
	switch (ivViewObj.ivUseMode)
	{
		case 0: Group1.setSelectedCheckbox(xRb_UseModeTrain);
																					 xRb_UseModeTrain.setState(true);
																					 break;
		case 1:  Group1.setSelectedCheckbox(xRb_UseModeTest);
																					 xRb_UseModeTest.setState(true);
																					 break;
		case 2: Group1.setSelectedCheckbox(xRb_UseModeAppl);
																					 xRb_UseModeAppl.setState(true);
																					 break;
			default: break;
	}

	xSp_MaxTreeDepth.setInteger(ivViewObj.ivMaxTreeDepth);
	xSp_Purity.setDouble(ivViewObj.ivPurity);
	// This spinner holds text rather than a number, so the integer is formatted through nf. In a
	// locale with grouping, 1000 may therefore show with a separator.
	xSp_MinNbOfRecordsPerNode.setText(nf.format(new Integer(ivViewObj.ivMinNbOfRecordsPerNode)));

	IDMGObservableMiningBase theParent = Idmg.getCurrentObservableMiningBase();
	Vector vec;
	// Each list receives its own vector from a separate call for result types 4 and 5. An empty
	// list disables that mode's radio and container; this method never re-enables them, but update
	// does.
	vec = theParent.getResultViewObjectsOfType(new int[] {4, 5});
	xIc_UseModeTest.setContents(vec);
	//if nothing found then there's no point in using the testing mode.
	if (vec.isEmpty())
	{
		xRb_UseModeTest.setEnabled(false);
		xIc_UseModeTest.setEnabled(false);
	}

	vec = theParent.getResultViewObjectsOfType(new int[] {4, 5});
	xIc_UseModeAppl.setContents(vec);
	//if nothing found then there's no point in using the Applying mode
	if (vec.isEmpty())
	{
		xRb_UseModeAppl.setEnabled(false);
		xIc_UseModeAppl.setEnabled(false);
	}

	// Restores the previously chosen result by name. This must follow setContents, because the
	// name is matched against the entries just loaded.
	switch (ivViewObj.ivUseMode)
	{
			case 1: xIc_UseModeTest.setSelectedViewItem(ivViewObj.ivClassifyResult);
																							 break;
			case 2: xIc_UseModeAppl.setSelectedViewItem(ivViewObj.ivClassifyResult);
																							 break;
			default: break;
	}

	buttonState();
	return true;

}

/**
 * Method called to tell the Panel to update (set) the User View Data
 *   with the values in the components.
 *
 * @return   boolean    True if the View Data was updated successfully.  False if error.
 */
public boolean updateViewData ()
{
	// Checks each radio independently; because the group keeps at most one checked, at most one
	// branch runs. If none is checked, the mode and result stay unchanged.
	IDMGResultView selectedViewItem ;
	String resultString = new String("");
	IDMResult iResult;

	if (xRb_UseModeTrain.getState() == true)
	{
		ivViewObj.ivUseMode = 0;
		// Training uses no existing result, so any stored name is cleared.
		ivViewObj.ivClassifyResult = "";
	}

	if (xRb_UseModeTest.getState() == true)
	{
		ivViewObj.ivUseMode = 1;
		// The stored name comes from the IDMResult proxy of the selected node. Either a missing
		// selection or a null proxy stores "" instead.
		selectedViewItem = (IDMGResultView )(xIc_UseModeTest.getSelectedNode());
		if (selectedViewItem != null)
		{
			iResult = (IDMResult) selectedViewItem.getProxy();
			if (iResult != null)
			{
				ivViewObj.ivClassifyResult = iResult.getName();
			}
			else
			{
				ivViewObj.ivClassifyResult = "";
			}
		}
		else
		{
			ivViewObj.ivClassifyResult = "";
		}
	}

	if (xRb_UseModeAppl.getState() == true)
	{
		ivViewObj.ivUseMode = 2;
		selectedViewItem = (IDMGResultView )(xIc_UseModeAppl.getSelectedNode());
		if (selectedViewItem != null)
		{
			iResult = (IDMResult) selectedViewItem.getProxy();
			if (iResult != null)
			{
				ivViewObj.ivClassifyResult = iResult.getName();
			}
			else
			{
				ivViewObj.ivClassifyResult = "";
			}
		}
		else
		{
			ivViewObj.ivClassifyResult = "";
		}
	}

	// copy the spinner values into the view object
	ivViewObj.ivMaxTreeDepth = xSp_MaxTreeDepth.getInteger();
	ivViewObj.ivPurity = xSp_Purity.getDouble();
	// Although getViewData writes this spinner as formatted text, it is read back as an integer.
	ivViewObj.ivMinNbOfRecordsPerNode = xSp_MinNbOfRecordsPerNode.getInteger();

	return true;
}

/**
 * Validate the panel
 */
public void  validatePanel()
{
	// Each empty field raises its own info dialog (message 8303, naming the field). Nothing stops
	// or returns early, so up to five dialogs can appear in turn. The (Frame) cast requires
	// panelManager to be a Frame.
	if(iTf_MaxTreeDepth.getText().trim().length() == 0)
	{
		IDMGException.displayInfoDialog( (Frame) panelManager, Idmg.getMsg(8303, new Object[] {Idmg.getMsg(6245)}), 8303);
	}
	if(iTf_Purity.getText().trim().length() == 0)
	{
		IDMGException.displayInfoDialog( (Frame) panelManager, Idmg.getMsg(8303, new Object[] {Idmg.getMsg(6343)}), 8303);
	}
	if(iTf_MinNbOfRecordsPerNode.getText().trim().length() == 0)
	{
		IDMGException.displayInfoDialog( (Frame) panelManager, Idmg.getMsg(8303, new Object[] {Idmg.getMsg(6252)}), 8303);
	}


	// Test or apply mode with no result selected raises message 8324, naming that mode.
	IDMGResultView selectedViewItem = null;
	if (xRb_UseModeTest.getState() == true)
	{
		selectedViewItem = (IDMGResultView )(xIc_UseModeTest.getSelectedNode());
		if (selectedViewItem == null)
		{
			IDMGException.displayInfoDialog((Frame) panelManager, Idmg.getMsg(8324, new Object [] {Idmg.getMsg(6416)}), 8324);
		}
	}

	if (xRb_UseModeAppl.getState() == true)
	{
		selectedViewItem = (IDMGResultView )(xIc_UseModeAppl.getSelectedNode());
		if (selectedViewItem == null)
		{
			IDMGException.displayInfoDialog((Frame) panelManager, Idmg.getMsg(8324, new Object [] {Idmg.getMsg(6021)}), 8324);
		}
	}
}

/**
 * Call when text fields are changed
 */
public void textValueChanged(TextEvent aTextEvent)
{
	//tell the panel that something has changed
	panelManager.setChanged();
	// Text edits can empty a field, so both the enabled states and button 0 are recomputed.
	buttonState();
	chkOkForNext();
}

/**
 * Handles the user input.
 */
public void itemStateChanged(ItemEvent aItemEvent)
{
	panelManager.setChanged();	// Tell panel manager state is changed

	// The event source can be a radio or one of the two result containers. Only a radio becoming
	// SELECTED changes the stored mode; deselect events and container events still fall through,
	// because a container selection affects button 0.
	Object object = aItemEvent.getSource();
	if (aItemEvent.getStateChange() == ItemEvent.SELECTED)
	{
		if (object == xRb_UseModeTrain)
			ivViewObj.setUseMode(0);
		if (object == xRb_UseModeTest)
			ivViewObj.setUseMode(1);
		if (object == xRb_UseModeAppl)
			ivViewObj.setUseMode(2);
	}
	buttonState();
	chkOkForNext();
}

/**
 *********************************************
 * buttons state management method
 *********************************************
 */
protected void buttonState()
{
	// Train enables the three parameter groups (border panel, spinner and checkbox each) and
	// disables both result lists. Test or apply disables the parameters and enables only its own
	// list. If no radio is checked, nothing is changed.
	if (xRb_UseModeTrain.getState())
	{
		xBp_MaxTreeDepth.setEnabled(true);
		xSp_MaxTreeDepth.setEnabled(true);
		xCb_MaxTreeDepth.setEnabled(true);
		xBp_Purity.setEnabled(true);
		xSp_Purity.setEnabled(true);
		xCb_Purity.setEnabled(true);
		xBp_MinNbOfRecordsPerNode.setEnabled(true);
		xSp_MinNbOfRecordsPerNode.setEnabled(true);
		xCb_MinNbOfRecordsPerNode.setEnabled(true);
		xIc_UseModeTest.setEnabled(false);
		xIc_UseModeAppl.setEnabled(false);
	}

	if (xRb_UseModeTest.getState())
	{
		xBp_MaxTreeDepth.setEnabled(false);
		xSp_MaxTreeDepth.setEnabled(false);
		xCb_MaxTreeDepth.setEnabled(false);
		xBp_Purity.setEnabled(false);
		xSp_Purity.setEnabled(false);
		xCb_Purity.setEnabled(false);
		xBp_MinNbOfRecordsPerNode.setEnabled(false);
		xSp_MinNbOfRecordsPerNode.setEnabled(false);
		xCb_MinNbOfRecordsPerNode.setEnabled(false);
		xIc_UseModeTest.setEnabled(true);
		xIc_UseModeAppl.setEnabled(false);
	}
	if (xRb_UseModeAppl.getState())
	{
		xBp_MaxTreeDepth.setEnabled(false);
		xSp_MaxTreeDepth.setEnabled(false);
		xCb_MaxTreeDepth.setEnabled(false);
		xBp_Purity.setEnabled(false);
		xSp_Purity.setEnabled(false);
		xCb_Purity.setEnabled(false);
		xBp_MinNbOfRecordsPerNode.setEnabled(false);
		xSp_MinNbOfRecordsPerNode.setEnabled(false);
		xCb_MinNbOfRecordsPerNode.setEnabled(false);
		xIc_UseModeTest.setEnabled(false);
		xIc_UseModeAppl.setEnabled(true);
	}
}

/**
 * Verify if it's okay to go on. Toggle NEXT button on win menu bar
*/

protected void chkOkForNext()
	{
	// Button 0 is enabled only when all three fields have non-blank text and, outside train mode,
	// the active list has a selection. For example, test mode with filled fields and no selection
	// disables it; selecting a result then fires itemStateChanged and enables it.
	if ((iTf_MaxTreeDepth.getText().trim().length() > 0) &&
			(iTf_Purity.getText().trim().length() > 0) &&
			(iTf_MinNbOfRecordsPerNode.getText().trim().length() > 0))
		{
 		if (xRb_UseModeTrain.getState())
			{
			panelManager.setButtonState(0, true);
			}
		else
			{
			IDMGResultView selectedViewItem = null;

			if (xRb_UseModeTest.getState() )
				{
				selectedViewItem = (IDMGResultView )(xIc_UseModeTest.getSelectedNode());
				} 
			else if (xRb_UseModeAppl.getState())
				{
				selectedViewItem = (IDMGResultView )(xIc_UseModeAppl.getSelectedNode());
				}
			else
				{
				// With no radio checked, the button keeps its previous state.
				return;
				}

			if ( selectedViewItem != null )
				{
				panelManager.setButtonState(0, true);
				}
			else
				{
				panelManager.setButtonState(0, false);
				}
			}
		}
	else
		{
		panelManager.setButtonState(0, false);
		}
	}
	/**
 * Set our parent panelManager. chkforNext to initialize that parent!
*/
public void setPanelManager(IDMGPanelManager aIDMGPanelManager)
{
	 // Assigned before chkOkForNext runs, since that method calls panelManager to set the initial
	 // button state.
	 panelManager = aIDMGPanelManager;
	 chkOkForNext();
}

/**
 * This method is called whenever our model has been changed. It refreshes its display
 * of the model
 *
 * @param o the observed object
 * @param arg the changed object
 *
 */
 public void update(Observable o, Object arg)
 {
	//check that it's a result, in which case one of three results of this op changed
	if (arg instanceof IDMGResultView)
	{
		// The selection is saved as a position before the contents are replaced and restored by
		// that same position, not by identity. If index 2 was selected, row 2 is reselected after
		// the refresh, whatever it now holds.
		int selIndex;
		selIndex = xIc_UseModeTest.getSelectedIndex();
		Vector vec;
		IDMGObservableMiningBase theParent= Idmg.getCurrentObservableMiningBase();
		vec = (theParent.getResultViewObjectsOfType(new int[] {4, 5}));
		xIc_UseModeTest.setContents(vec);
		xIc_UseModeTest.setSelectedIndex(selIndex);
		//if nothing found then there's no point in using the testing
		if (vec.isEmpty())
		{
			xRb_UseModeTest.setEnabled(false);
			xIc_UseModeTest.setEnabled(false);
		}
		else
			xRb_UseModeTest.setEnabled(true);
		
		selIndex = xIc_UseModeAppl.getSelectedIndex();
		vec = (theParent.getResultViewObjectsOfType(new int[] {4, 5}));
		xIc_UseModeAppl.setContents(vec);
		xIc_UseModeAppl.setSelectedIndex(selIndex);
		//if nothing found then there's no point in using the applying
		if (vec.isEmpty())
		{
			xRb_UseModeAppl.setEnabled(false);
			xIc_UseModeAppl.setEnabled(false);
		}
		else
			xRb_UseModeAppl.setEnabled(true);
	}
 }

/**
 *********************************************
 * IDMGTreeClassAdvModeParamsPanel Class Constructor
 *********************************************
**/

IDMGTreeClassAdvModeParamsPanel(IDMGBaseView aTreeClassModel)
{
	// The model must be an IDMGClassifySettingsView, or this cast throws ClassCastException.
	ivViewObj = (IDMGClassifySettingsView)aTreeClassModel;
	nf = NumberFormat.getNumberInstance(Locale.getDefault());
	try
	{
		IDMGResizeLayout _IDMGTreeClassAdvModeParamsPanelLayout = new IDMGResizeLayout () ;
		setLayout(_IDMGTreeClassAdvModeParamsPanelLayout);

		// The group must exist before the radios that join it. Train is created checked, so
		// exactly one mode is selected from the start.
		Group1 = new CheckboxGroup();
		xRb_UseModeTrain = new Checkbox(Idmg.getMsg(6424), Group1, true);
		// setBounds gives each component its initial size and place. The IDMGResizeLayout
		// registrations at the end of each section govern later resizing.
		xRb_UseModeTrain.setBounds(0, 0, 540, 25);
		add(xRb_UseModeTrain);
		borderPanel1 = new IDMGBevelLoweredBorderPanel();
		IDMGResizeLayout _borderPanel1Layout = new IDMGResizeLayout () ;
		borderPanel1.setLayout(_borderPanel1Layout) ;
		borderPanel1.setBounds(0, 25, 540, 170);
		add(borderPanel1);
	
		xBp_MaxTreeDepth = new IDMGBevelLoweredBorderPanel(Idmg.getMsg(6245));
		xBp_MaxTreeDepth.setBounds(0,0,530, 54);
		IDMGResizeLayout _xBp_MinSupportPercentLayout = new IDMGResizeLayout () ;
		xBp_MaxTreeDepth.setLayout(_xBp_MinSupportPercentLayout);
		borderPanel1.add(xBp_MaxTreeDepth);
	
		// Integer spinner with minimum 1 and step 1. Its default number 0 is paired with default
		// text from message 6494, and setCheckBox ties the spinner to the checkbox beside it.
		xSp_MaxTreeDepth = new IDMGSpinner(IDMGSpinner.INT_SPINNER);
		xSp_MaxTreeDepth.setBounds(0, 0, 200, 30);
		xBp_MaxTreeDepth.add(xSp_MaxTreeDepth);
		xCb_MaxTreeDepth = new Checkbox(Idmg.getMsg(6444));
		xCb_MaxTreeDepth.setBounds(205, 0, 310, 30);
		xBp_MaxTreeDepth.add(xCb_MaxTreeDepth);
		xSp_MaxTreeDepth.setMinimum(1.0);
		xSp_MaxTreeDepth.setIncrement(1.0);
		xSp_MaxTreeDepth.setCheckBox(xCb_MaxTreeDepth);
		xSp_MaxTreeDepth.setDefaultNum(0.0);
		xSp_MaxTreeDepth.setDefaultText(Idmg.getMsg(6494));
		iTf_MaxTreeDepth = (TextField)xSp_MaxTreeDepth.getTextField();
		_xBp_MinSupportPercentLayout.add(xSp_MaxTreeDepth, 0.0, 0.0, 0.5, 0.0);
		_xBp_MinSupportPercentLayout.add(xCb_MaxTreeDepth, 0.5, 0.0, 0.5, 0.0);
	
		xBp_Purity = new IDMGBevelLoweredBorderPanel(Idmg.getMsg(6343));
		xBp_Purity.setBounds(0,54,530, 54);
		borderPanel1.add(xBp_Purity);
		IDMGResizeLayout _xBp_MaxRulesLayout = new IDMGResizeLayout () ;
		xBp_Purity.setLayout(_xBp_MaxRulesLayout);
		// Floating-point spinner limited to 1 through 100 in steps of 1, with a default of 100.
		xSp_Purity = new IDMGSpinner(IDMGSpinner.FLOAT_SPINNER);
		xSp_Purity.setBounds(0, 0, 200, 30);
		xBp_Purity.add(xSp_Purity);
		xCb_Purity = new Checkbox(Idmg.getMsg(6444));
		xCb_Purity.setBounds(205, 0, 310, 30);
		xBp_Purity.add(xCb_Purity);
		xSp_Purity.setMinimum(1.0);
		xSp_Purity.setMaximum(100.0);
		xSp_Purity.setIncrement(1.0);
		xSp_Purity.setCheckBox(xCb_Purity);
		xSp_Purity.setDefaultNum(100.0);
		iTf_Purity = (TextField)xSp_Purity.getTextField();
		_xBp_MaxRulesLayout.add(xSp_Purity, 0.0, 0.0, 0.5, 0.0);
		_xBp_MaxRulesLayout.add(xCb_Purity, 0.5, 0.0, 0.5, 0.0);
	
		xBp_MinNbOfRecordsPerNode = new IDMGBevelLoweredBorderPanel(Idmg.getMsg(6252));
		xBp_MinNbOfRecordsPerNode.setBounds(0,108,530, 54);
		borderPanel1.add(xBp_MinNbOfRecordsPerNode);
		IDMGResizeLayout _xBp_MaxRuleLengthLayout = new IDMGResizeLayout () ;
		xBp_MinNbOfRecordsPerNode.setLayout(_xBp_MaxRuleLengthLayout);
		// Text spinner that steps through the ten fixed values below rather than counting. Its
		// default text is 5, formatted in the default locale.
		xSp_MinNbOfRecordsPerNode = new IDMGSpinner(IDMGSpinner.TEXT_NUMERIC_SPINNER);
		xSp_MinNbOfRecordsPerNode.setBounds(0, 0, 200, 30);
		xBp_MinNbOfRecordsPerNode.add(xSp_MinNbOfRecordsPerNode);
		xCb_MinNbOfRecordsPerNode = new Checkbox(Idmg.getMsg(6444));
		xCb_MinNbOfRecordsPerNode.setBounds(205, 0, 310, 30);
		xBp_MinNbOfRecordsPerNode.add(xCb_MinNbOfRecordsPerNode);
		String[] tempArray = new String[10];
		tempArray[0] = new String("1");
		tempArray[1] = new String("2");
		tempArray[2] = new String("5");
		tempArray[3] = new String("10");
		tempArray[4] = new String("20");
		tempArray[5] = new String("50");
		tempArray[6] = new String("100");
		tempArray[7] = new String("200");
		tempArray[8] = new String("500");
		tempArray[9] = new String("1000");
		xSp_MinNbOfRecordsPerNode.setTextList(tempArray);
		xSp_MinNbOfRecordsPerNode.setCheckBox(xCb_MinNbOfRecordsPerNode);
		String defaultString = nf.format(new Integer(5));
		xSp_MinNbOfRecordsPerNode.setDefaultText(defaultString);	// "5"
		iTf_MinNbOfRecordsPerNode = (TextField)xSp_MinNbOfRecordsPerNode.getTextField();
		_xBp_MaxRuleLengthLayout.add(xSp_MinNbOfRecordsPerNode, 0.0, 0.0, 0.5, 0.0);
		_xBp_MaxRuleLengthLayout.add(xCb_MinNbOfRecordsPerNode, 0.5, 0.0, 0.5, 0.0);
	
		_borderPanel1Layout.add(xBp_MaxTreeDepth, 0.0, 0.0, 1.0, 0.0);
		_borderPanel1Layout.add(xBp_Purity, 0.0, 0.0, 1.0, 0.0);
		_borderPanel1Layout.add(xBp_MinNbOfRecordsPerNode, 0.0, 0.0, 1.0, 0.0);
		// The test radio and its list take the left half of the lower area; the apply radio and
		// list take the right half.
		xRb_UseModeTest = new Checkbox(Idmg.getMsg(6416), Group1, false);
		xRb_UseModeTest.setBounds(0, 200, 270, 25);
		add(xRb_UseModeTest);
		borderPanel2 = new IDMGBevelLoweredBorderPanel();
		borderPanel2.setLayout(new BorderLayout (0, 0)) ;
		borderPanel2.setBounds(0, 225, 270, 165);
		borderPanel2.setIPadTop(2);
		borderPanel2.setIPadSides(2);
		add(borderPanel2);
	
		xIc_UseModeTest = new IDMGContainer(null,false);
		xIc_UseModeTest.setBounds(0,0,220,150);
		borderPanel2.add(xIc_UseModeTest);
		xRb_UseModeAppl = new Checkbox(Idmg.getMsg(6021), Group1, false);
		xRb_UseModeAppl.setBounds(270, 200, 270, 25);
		add(xRb_UseModeAppl);
		borderPanel3 = new IDMGBevelLoweredBorderPanel();
		borderPanel3.setLayout(new BorderLayout (0, 0)) ;
		borderPanel3.setBounds(270, 225, 270, 165);
		borderPanel3.setIPadTop(2);
		borderPanel3.setIPadSides(2);
		add(borderPanel3);
	
		xIc_UseModeAppl = new IDMGContainer(null,false);
		xIc_UseModeAppl.setBounds(0, 0, 260, 150);
		borderPanel3.add(xIc_UseModeAppl);
	
		_IDMGTreeClassAdvModeParamsPanelLayout.add(xRb_UseModeTrain, 0.0, 0.0, 1.0, 0.0); 
		_IDMGTreeClassAdvModeParamsPanelLayout.add(borderPanel1, 0.0, 0.0, 1.0, 0.0); 
		_IDMGTreeClassAdvModeParamsPanelLayout.add(xRb_UseModeTest, 0.0, 0.0, 0.5, 0.0);
		_IDMGTreeClassAdvModeParamsPanelLayout.add(borderPanel2, 0.0, 0.0, 0.5, 1.0);
		_IDMGTreeClassAdvModeParamsPanelLayout.add(xRb_UseModeAppl, 0.5, 0.0, 0.5, 0.0); 
		_IDMGTreeClassAdvModeParamsPanelLayout.add(borderPanel3, 0.5, 0.0, 0.5, 1.0); 
	}
	catch (PropertyVetoException e) { }
	// Runs before any listener is added, so the setState and setContents calls made while loading
	// do not reach itemStateChanged or textValueChanged.
	getViewData();		//Get the data from the ivViewObj and set the GUI
 	// Add listeners
	xRb_UseModeTrain.addItemListener(this);
	xRb_UseModeTest.addItemListener(this);
	xRb_UseModeAppl.addItemListener(this);

	// Container listeners make a change in result selection re-evaluate button 0 through
	// itemStateChanged.
	xIc_UseModeTest.addItemListener(this);
	xIc_UseModeAppl.addItemListener(this);
    
	// Text listeners sit on the spinners' inner text fields, so typed edits as well as spinner
	// steps reach textValueChanged.
	iTf_MaxTreeDepth.addTextListener(this);
	iTf_Purity.addTextListener(this);
	iTf_MinNbOfRecordsPerNode.addTextListener(this);
} // end IDMGTreeClassAdvModeParamsPanel Class Constructor

};

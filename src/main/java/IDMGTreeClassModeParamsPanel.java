/*
 * A settings panel for the classifier's use mode and maximum tree depth, kept in step with a
 * shared IDMGClassifySettingsView. The constructor builds the controls, then loads them from the
 * view with getViewData and registers itself as listener. User edits go through itemStateChanged
 * and textValueChanged, which call buttonState to enable controls and chkOkForNext to enable
 * panel-manager button 0. updateViewData writes the controls back into the view, and validatePanel
 * reports blank or missing entries in info dialogs. update rebuilds both result lists when an
 * IDMGResultView change is observed.
 */
import java.awt.BorderLayout;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.util.Observable;
import java.util.Vector;

import symantec.itools.awt.BorderPanel;

public class IDMGTreeClassModeParamsPanel extends IDMGBaseSubPanel implements ItemListener, TextListener
{
	/**
	 * The tab label and getGroupBoxLabel use the same message id, so both show the same text.
	 */
	public static String getTabLabel()
	{
		return Idmg.getMsg(6273);
	}

	/**
	 * This method and the two below each return a newly built String naming a fixed help page.
	 */
	public String getHTMLTextURL()
	{
		return(new String("idmgm5cm.htm"));
	}

	public String getHTMLHelpURL()
	{
		return(new String("idmem5cm.htm"));
	}

	public String getHTMLHelpF1URL()
	{
		return(new String("idmvm5cm.htm"));
	}

	public String getGroupBoxLabel()
	{
		return Idmg.getMsg(6273);
	}

	public String getTitleText()
	{
		return Idmg.getMsg(6264);
	}

	public boolean getViewData()
	{
		// A mode other than 0, 1 or 2 selects no radio button here, so Group1 keeps its current
		// choice, which is the train button right after construction.
		switch(ivViewObj.ivUseMode)
		{
			case 0:
				Group1.setSelectedCheckbox(xRb_UseModeTrain);
				xRb_UseModeTrain.setState(true);
				break;
			case 1:
				Group1.setSelectedCheckbox(xRb_UseModeTest);
				xRb_UseModeTest.setState(true);
				break;
			case 2:
				Group1.setSelectedCheckbox(xRb_UseModeAppl);
				xRb_UseModeAppl.setState(true);
				break;
			default:
		}

		// Maximum tree depth spinner
		xSp_MaxTreeDepth.setInteger(ivViewObj.ivMaxTreeDepth);
		
		IDMGObservableMiningBase omb = Idmg.getCurrentObservableMiningBase();

		// Test set results
		{
			// Both lists are filled by the same query on the same result types, 4 and 5, so they
			// offer the same results.
			Vector contents = omb.getResultViewObjectsOfType(
				new int[] { 4,
							5
				});
			xIc_UseModeTest.setContents(contents);
			// If no results found, grey out the option and tree.
			if (contents.isEmpty())
			{
				xRb_UseModeTest.setEnabled(false);
				xIc_UseModeTest.setEnabled(false);
			}
		}

		// List results
		{
			Vector contents = omb.getResultViewObjectsOfType(
				new int[] { 4,
							5
				});
			xIc_UseModeAppl.setContents(contents);
			// If no results found, grey out the option and list.
			if (contents.isEmpty())
			{
				xRb_UseModeAppl.setEnabled(false);
				xIc_UseModeAppl.setEnabled(false);
			}
		}
		
		// Select appropriate current result set.
		switch(ivViewObj.ivUseMode)
		{
			case 1:
				xIc_UseModeTest.setSelectedViewItem(ivViewObj.ivClassifyResult);
				break;
			case 2:
				xIc_UseModeAppl.setSelectedViewItem(ivViewObj.ivClassifyResult);
				break;
			default:
		}

		buttonState();
		return true;
	}


	public boolean updateViewData()
	{
		// The three checks below are independent, but Group1 lets only one radio button be on, so
		// only one of the blocks runs.
		IDMResult result;
		IDMGResultView resultView;

		/** Determine which use mode */
		if (xRb_UseModeTrain.getState())
		{
			ivViewObj.ivUseMode = 0;
			// Train mode uses no result, so the stored result name is cleared.
			ivViewObj.ivClassifyResult = "";			// empty string
		}
		if (xRb_UseModeTest.getState())
		{
			ivViewObj.ivUseMode = 1;

			resultView = (IDMGResultView)xIc_UseModeTest.getSelectedNode();
			if (resultView != null)
			{
				// Keeps only the result's name; a missing node or proxy also clears it.
				result = (IDMResult)resultView.getProxy();
				if (result != null)
					ivViewObj.ivClassifyResult = result.getName();
				else
					ivViewObj.ivClassifyResult = "";
			}
			else
				ivViewObj.ivClassifyResult = "";
		}
		if (xRb_UseModeAppl.getState())
		{
			ivViewObj.ivUseMode = 2;

			resultView = (IDMGResultView)xIc_UseModeAppl.getSelectedNode();
			if (resultView != null)
			{
				result = (IDMResult)resultView.getProxy();
				if (result != null)
					ivViewObj.ivClassifyResult = result.getName();
				else
					ivViewObj.ivClassifyResult = "";
			}
			else
				ivViewObj.ivClassifyResult = "";
		}

		// Maximum tree depth spinner
		ivViewObj.ivMaxTreeDepth = xSp_MaxTreeDepth.getInteger();

		return true;
	}


	/**
	 * Check to see if data is valid.
	 */
	public void validatePanel()
	{
		// Test maximum tree depth.
		
		if (iTf_MaxTreeDepth.getText().trim().length() == 0)
			IDMGException.displayInfoDialog(
					(Frame)panelManager,
					Idmg.getMsg(8303,
								new Object[] { Idmg.getMsg(6245) }),
					8303);
		
		// Test use result selection.
		IDMGResultView resultView;

		if (xRb_UseModeTest.getState())
		{
			resultView = (IDMGResultView)xIc_UseModeTest.getSelectedNode();
			if (resultView == null)
				IDMGException.displayInfoDialog(
						(Frame)panelManager,
						Idmg.getMsg(8324,
									new Object[] { Idmg.getMsg(6416) }),
						8324);
		}

		if (xRb_UseModeAppl.getState())
		{
			resultView = (IDMGResultView)xIc_UseModeAppl.getSelectedNode();
			if (resultView == null)
				IDMGException.displayInfoDialog(
						(Frame)panelManager,
						Idmg.getMsg(8324,
									new Object[] { Idmg.getMsg(6021) }),
						8324);
		}
	}


	/**
	 * Fires on every edit of the depth text field, so button 0 follows blank and non-blank text as
	 * the user types.
	 */
	public void textValueChanged(TextEvent e)
	{
		panelManager.setChanged();
		buttonState();
		chkOkForNext();
	}

	public void itemStateChanged(ItemEvent e)
	{
		// The two result containers are also registered, so selecting a list entry marks the panel
		// changed and rechecks button 0 without changing the mode.
		panelManager.setChanged();
		int stateChange;

		Object targetObject= e.getSource();

		stateChange = e.getStateChange();

		// Only SELECTED events change the mode; the DESELECTED event sent to the old radio button
		// is ignored.
		if (stateChange == ItemEvent.SELECTED)
		{
			if (targetObject == xRb_UseModeTrain)
				ivViewObj.setUseMode(0);
			if (targetObject == xRb_UseModeTest)
				ivViewObj.setUseMode(1);
			if (targetObject == xRb_UseModeAppl)
				ivViewObj.setUseMode(2);
		}

		buttonState();
		chkOkForNext();
	}
  
	protected void buttonState()
	{
		// Only the train button enables the depth box, spinner and unlimited check box; each list
		// is enabled only while its own radio button is on.
		if (xRb_UseModeTrain.getState())
		{
			xBp_MaxTreeDepth.setEnabled(true);
			xSp_MaxTreeDepth.setEnabled(true);
			xCb_MaxTreeDepth.setEnabled(true);
			xIc_UseModeTest.setEnabled(false);
			xIc_UseModeAppl.setEnabled(false);
		}

		if (xRb_UseModeTest.getState())
		{
			xBp_MaxTreeDepth.setEnabled(false);
			xSp_MaxTreeDepth.setEnabled(false);
			xCb_MaxTreeDepth.setEnabled(false);
			xIc_UseModeTest.setEnabled(true);
			xIc_UseModeAppl.setEnabled(false);
		}

		if (xRb_UseModeAppl.getState())
		{
			xBp_MaxTreeDepth.setEnabled(false);
			xSp_MaxTreeDepth.setEnabled(false);
			xCb_MaxTreeDepth.setEnabled(false);
			xIc_UseModeTest.setEnabled(false);
			xIc_UseModeAppl.setEnabled(true);
		}

	}
  
	protected void chkOkForNext()
	{
		// Handle blank maximum tree depth
		if (iTf_MaxTreeDepth.getText().trim().length() <= 0)
		{
			panelManager.setButtonState(0, false);
			return;
		}

		// Handle other fields.
		if (xRb_UseModeTrain.getState())
			panelManager.setButtonState(0, true);
		else if (xRb_UseModeTest.getState())
		{
			IDMGResultView resultView = (IDMGResultView)xIc_UseModeTest.getSelectedNode();
			if (resultView != null)
				panelManager.setButtonState(0, true);
			else
				panelManager.setButtonState(0, false);
		}
		else if (xRb_UseModeAppl.getState())
		{
			IDMGResultView resultView = (IDMGResultView)xIc_UseModeAppl.getSelectedNode();
			if (resultView != null)
				panelManager.setButtonState(0, true);
			else
				panelManager.setButtonState(0, false);
		}
	}

	/**
	 * chkOkForNext uses panelManager, so the button state can be set only once a manager is
	 * present.
	 */
	public void setPanelManager(IDMGPanelManager pm)
	{
		panelManager = pm;
		chkOkForNext();
	}

	IDMGTreeClassModeParamsPanel(IDMGBaseView aModel)
	{
		super();

		ivViewObj = (IDMGClassifySettingsView)aModel;

		// Two equal rows: the train button over the depth controls, then a row split into the test
		// and apply columns.
		setLayout(new GridLayout(2, 1, 5, 5));

		panel2 = new Panel();
		{
			BorderLayout lo_lay = new BorderLayout(0, 0);
			panel2.setLayout(lo_lay);
		}
		panel2.setBounds(0,0,540,185);
		add(panel2);

		// Train/Test/Apply mode radio button group
		Group1 = new CheckboxGroup();

		// All three radio buttons share Group1, so selecting one turns the others off; train
		// starts selected.
		xRb_UseModeTrain = new Checkbox(Idmg.getMsg(6424), Group1, true);
		xRb_UseModeTrain.setBounds(0,0,540,25);
		panel2.add("North", xRb_UseModeTrain);

		borderPanel1 = new IDMGBevelLoweredBorderPanel();
		IDMGResizeLayout lo_outerLay = new IDMGResizeLayout();
		borderPanel1.setLayout(lo_outerLay);
		borderPanel1.setBounds(0,0,540,185);
		panel2.add("Center", borderPanel1);


			// Maximum tree depth wrapper panel		
			xBp_MaxTreeDepth = new IDMGBevelLoweredBorderPanel(Idmg.getMsg(6245));
			IDMGResizeLayout lo_depthLay = new IDMGResizeLayout();
			xBp_MaxTreeDepth.setLayout(lo_depthLay);
			xBp_MaxTreeDepth.setBounds(0,0,530,54);
			borderPanel1.add(xBp_MaxTreeDepth);
	
			// Maximum tree depth spinner
			xSp_MaxTreeDepth = new IDMGSpinner(IDMGSpinner.INT_SPINNER);
			xSp_MaxTreeDepth.setBounds(0,0,240,30);
			xBp_MaxTreeDepth.add(xSp_MaxTreeDepth);
			
			// Check box for unlimited depth
			xCb_MaxTreeDepth = new Checkbox(Idmg.getMsg(6444));
			xCb_MaxTreeDepth.setBounds(245,0,275,30);
			xBp_MaxTreeDepth.add(xCb_MaxTreeDepth);
	
			// Resizing for the maximum tree depth row.
			lo_depthLay.add(xSp_MaxTreeDepth, 0.0, 0.0, 0.5, 0.0);
			lo_depthLay.add(xCb_MaxTreeDepth, 0.5, 0.0, 0.5, 0.0);

			// Resizing for outer container in center.
			lo_outerLay.add(xBp_MaxTreeDepth, 0.0, 0.0, 1.0, 0.0);
			
			// The spinner starts at a minimum of 1, moves in steps of 1, and is tied to the
			// unlimited-depth check box.
			xSp_MaxTreeDepth.setMinimum((double)1.0);
			xSp_MaxTreeDepth.setIncrement((double)1.0);
			xSp_MaxTreeDepth.setCheckBox(xCb_MaxTreeDepth);
			xSp_MaxTreeDepth.setDefaultNum(0.0);
			xSp_MaxTreeDepth.setDefaultText(Idmg.getMsg(6494));

			// The spinner's own text field is what chkOkForNext and validatePanel test for blank
			// input.
			iTf_MaxTreeDepth = xSp_MaxTreeDepth.getTextField();


		panel3 = new Panel();
		{
			GridLayout lo_lay = new GridLayout(1, 2, 5, 5);
			panel3.setLayout(lo_lay);
		}
		panel3.setBounds(0,0,540,185);
		add(panel3);
		panel4 = new Panel();
		{
			BorderLayout lo_lay = new BorderLayout(0, 0);
			panel4.setLayout(lo_lay);
		}
		panel4.setBounds(0,0,270,185);
		panel3.add(panel4);

		// Use test set radio button.
		xRb_UseModeTest = new Checkbox(Idmg.getMsg(6416), Group1, false);
		xRb_UseModeTest.setBounds(0,0,270,25);
		panel4.add("North", xRb_UseModeTest);

		borderPanel2 = new IDMGBevelLoweredBorderPanel();
		borderPanel2.setLayout(new BorderLayout(0, 0));
		borderPanel2.setBounds(0,0,270,185);
		panel4.add("Center", borderPanel2);

			// Use test set container
			xIc_UseModeTest = new IDMGContainer(null, false);
			xIc_UseModeTest.setBounds(0,0,270,170);
			borderPanel2.add(xIc_UseModeTest);
			

		panel5 = new Panel();
		{
			BorderLayout lo_lay = new BorderLayout(0, 0);
			panel5.setLayout(lo_lay);
		}
		panel5.setBounds(0,0,270,185);
		panel3.add(panel5);

		// Use apply set radio button.
		xRb_UseModeAppl = new Checkbox(Idmg.getMsg(6021), Group1, false);
		xRb_UseModeAppl.setBounds(0,0,270,25);
		panel5.add("North",xRb_UseModeAppl);

		borderPanel3 = new IDMGBevelLoweredBorderPanel();
		borderPanel3.setLayout(new BorderLayout(0, 0));
		borderPanel3.setBounds(0,0,270,185);
		panel5.add("Center",borderPanel3);

			// Use apply set container.
			xIc_UseModeAppl = new IDMGContainer(null, false);
			xIc_UseModeAppl.setBounds(0,0,270,170);
			borderPanel3.add(xIc_UseModeAppl);
			
		// Listeners are added only after this call, so loading the initial values does not reach
		// the event handlers, which use panelManager.
		getViewData();

		// Register interest in changes in check boxes.
		xRb_UseModeTrain.addItemListener(this);
		xRb_UseModeTest.addItemListener(this);
		xRb_UseModeAppl.addItemListener(this);
		xIc_UseModeTest.addItemListener(this);
		xIc_UseModeAppl.addItemListener(this);
		iTf_MaxTreeDepth.addTextListener(this);
	}

	//====================================================
	// Process change to observable's list of result views.
	//====================================================
	public void update(Observable o, Object arg)
	{
		// Is this update relevant?
		if ((class$IDMGResultView != null ? class$IDMGResultView : (class$IDMGResultView = class$("IDMGResultView"))).isInstance(arg))
		{
			// Save which view was selected, if any.
			int testSelect = xIc_UseModeTest.getSelectedIndex();

			IDMGObservableMiningBase omb = Idmg.getCurrentObservableMiningBase();

			// Rebuild test list.
			{
				Vector contents = omb.getResultViewObjectsOfType(
					new int[] { 4,
								5
					});
				xIc_UseModeTest.setContents(contents);
				// The old selection is restored by position, not by identity, so a list whose
				// order changed may select a different result.
				xIc_UseModeTest.setSelectedIndex(testSelect);
				// If no results found, grey out the option and tree.
				if (contents.isEmpty())
				{
					xRb_UseModeTest.setEnabled(false);
					xIc_UseModeTest.setEnabled(false);
				}
				else
					xRb_UseModeTest.setEnabled(true);
			}

			// Save which view was selected, if any.
			int applSelect = xIc_UseModeAppl.getSelectedIndex();

			// Rebuild list.
			{
				Vector contents = omb.getResultViewObjectsOfType(
					new int[] { 4,
								5
					});
				xIc_UseModeAppl.setContents(contents);
				xIc_UseModeAppl.setSelectedIndex(applSelect);
				// If no results found, grey out the option and list.
				if (contents.isEmpty())
				{
					xRb_UseModeAppl.setEnabled(false);
					xIc_UseModeAppl.setEnabled(false);
				}
				else
					xRb_UseModeAppl.setEnabled(true);
			}
		}
	}

	//======================
	// Class lookup by name.
	//======================
	static Class class$(String s)
	{
		Class r;

		try
		{
			r = Class.forName(s);
		}
		catch (ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}

		return(r);
	}


	/**
	 * The shared settings view: getViewData reads it, and updateViewData and itemStateChanged
	 * write to it.
	 */
	public IDMGClassifySettingsView ivViewObj;
	Panel panel2;
	Checkbox xRb_UseModeTrain;				// Train classifier radio button.
	/**
	 * Makes the train, test and apply radio buttons mutually exclusive.
	 */
	CheckboxGroup Group1;
	BorderPanel borderPanel1;

		// Maximum tree depth spinner.
		IDMGSpinner xSp_MaxTreeDepth;
		Checkbox xCb_MaxTreeDepth;			// Check box for unlimited depth.

	Panel panel3;
	Panel panel4;
	Checkbox xRb_UseModeTest;				// Apply to test data radio button.
	BorderPanel borderPanel2;
	Panel panel5;
	Checkbox xRb_UseModeAppl;				// Apply to unlabeled data radio button.
	BorderPanel borderPanel3;
		IDMGContainer xIc_UseModeTest;		// Pointer to select test results.
		IDMGContainer xIc_UseModeAppl;		// Pointer to select applied results.


	TextField iTf_MaxTreeDepth;				// Maximum tree depth text field.
	BorderPanel xBp_MaxTreeDepth;

	//-----------------------------------------
	// Cached class object for IDMGResultView.
	//-----------------------------------------
	static Class class$IDMGResultView;
}

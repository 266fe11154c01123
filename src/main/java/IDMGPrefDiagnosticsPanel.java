import java.awt.BorderLayout;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.beans.PropertyVetoException;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.Locale;

import symantec.itools.awt.BorderPanel;

/** The IDMGPrefDiagnosticsPanel class: sub-panel for diagnostics in the preferences. */
public class IDMGPrefDiagnosticsPanel extends IDMGBaseSubPanel implements ItemListener, TextListener
{
	/** Number format based on current locale. */
	NumberFormat nf;
	
	/**
	 * Group box holding the trace level radio buttons and spinner.
	 */
	BorderPanel borderPanel2;		
	BorderPanel borderPanel3;	

	// Trace Level pane
	CheckboxGroup Group1;
	Checkbox xRb_TraceLevelOff;
	Checkbox xRb_TraceLevelOn;
	IDMGSpinner xSp_TraceLevel;
		
	// Memory Limit Pane
	IDMGBevelLoweredBorderPanel xBp_MemoryLimit;
	IDMGSpinner xSp_MemoryLimit;
	Checkbox xCb_MemoryLimit;
	
	// Working Directory Pane
	IDMGBevelLoweredBorderPanel xBp_WorkingDirectory;
	TextField xTf_WorkingDirectory;
	Checkbox xCb_WorkingDirectory;
	
	// Text fields of the spinners
	TextField iTf_MemoryLimit;
	TextField iTf_TraceLevel;
	
	IDMGPreferencesView viewObject;
	
	/**
	 * Constructor for IDMGPrefDiagnosticsPanel panel
	 */
	IDMGPrefDiagnosticsPanel(IDMGBaseView TheBaseView)
	{
		viewObject = (IDMGPreferencesView) TheBaseView;

		nf = NumberFormat.getNumberInstance(Locale.getDefault());

		try
		{
			setLayout(new BorderLayout());
			
			borderPanel2 = 
				new IDMGBevelLoweredBorderPanel(Idmg.getMsg(6423));
			borderPanel2.setLayout(new GridLayout(2,1));
			borderPanel2.setPaddingLeft(2);
			borderPanel2.setIPadBottom(5);
			borderPanel2.setIPadSides(3);
			add("North",borderPanel2);
			
			Group1 = new CheckboxGroup();
			xRb_TraceLevelOff = 
				new Checkbox(Idmg.getMsg(6295), Group1, true);
			((Container) borderPanel2).add(xRb_TraceLevelOff);

			Panel xTraceLevelPanel = new Panel(new GridLayout(1, 2));
			((Container) borderPanel2).add(xTraceLevelPanel);

			xRb_TraceLevelOn = 
				new Checkbox(Idmg.getMsg(6298), Group1, false);
			xTraceLevelPanel.add(xRb_TraceLevelOn);
			
			// Trace Level spinner labels its lowest and highest levels with text
			xSp_TraceLevel = new IDMGSpinner(IDMGSpinner.TEXT_SPINNER);
			xTraceLevelPanel.add(xSp_TraceLevel);
			String [] list = new String[10];
			list[0] = new String(Idmg.getMsg(8137));
			list[1] = new String("2");
			list[2] = new String("3");
			list[3] = new String("4");
			list[4] = new String("5");
			list[5] = new String("6");
			list[6] = new String("7");
			list[7] = new String("8");
			list[8] = new String("9");
			list[9] = new String(Idmg.getMsg(8138));
			xSp_TraceLevel.setTextList(list);
			xSp_TraceLevel.setDefaultText(Idmg.getMsg(8137));
			
			iTf_TraceLevel = xSp_TraceLevel.getTextField();
			
			Panel inPanel = new Panel(new BorderLayout());
			add("Center",inPanel);
			borderPanel3 = new IDMGBevelLoweredBorderPanel();
			borderPanel3.setLayout(new GridLayout(2,1));
			borderPanel3.setLabel(Idmg.getMsg(6247));
			borderPanel3.setPaddingLeft(2);
			borderPanel3.setIPadSides(3);
			borderPanel3.setIPadBottom(5);
			inPanel.add("North",borderPanel3);

			// Setup Memory Limit pane
			xBp_MemoryLimit = 
				new IDMGBevelLoweredBorderPanel(Idmg.getMsg(6248));
			((BorderPanel) xBp_MemoryLimit).setIPadBottom(5);
			((BorderPanel) xBp_MemoryLimit).setIPadSides(3);
			((BorderPanel) xBp_MemoryLimit).setLayout(new GridLayout(1, 2, 5, 5));
			((Container) borderPanel3).add(xBp_MemoryLimit);
			
			xSp_MemoryLimit = new IDMGSpinner(IDMGSpinner.INT_SPINNER);
			((Container) xBp_MemoryLimit).add(xSp_MemoryLimit);
			
			xCb_MemoryLimit = new Checkbox(Idmg.getMsg(6444));
			xCb_MemoryLimit.setState(true);
			((Container) xBp_MemoryLimit).add(xCb_MemoryLimit);
			
			// The memory limit runs from 0 to 1024 in steps of 4. Zero is the unlimited value and
			// is tied to the checkbox through setCheckBox, so the default text is shown instead of
			// a number.
			xSp_MemoryLimit.setMinimum(0.0);
			xSp_MemoryLimit.setMaximum(1024.0);
			xSp_MemoryLimit.setIncrement(4.0);
			xSp_MemoryLimit.setCheckBox(xCb_MemoryLimit);
			xSp_MemoryLimit.setDefaultNum(0.0);
			xSp_MemoryLimit.setDefaultText(Idmg.getMsg(6494));
			
			iTf_MemoryLimit = xSp_MemoryLimit.getTextField();
			
			// Setup Working Directory pane
			xBp_WorkingDirectory = 
				new IDMGBevelLoweredBorderPanel(Idmg.getMsg(8139));
			((BorderPanel) xBp_WorkingDirectory).setIPadBottom(5);
			((BorderPanel) xBp_WorkingDirectory).setIPadSides(3);
			((BorderPanel) xBp_WorkingDirectory).setLayout(new GridLayout(1, 2, 5, 5));
			((Container) borderPanel3).add(xBp_WorkingDirectory);
			
			xTf_WorkingDirectory = new TextField();
			((Container) xBp_WorkingDirectory).add(xTf_WorkingDirectory);
			
			xCb_WorkingDirectory = new Checkbox(Idmg.getMsg(6444));
			xCb_WorkingDirectory.setState(true);
			((Container) xBp_WorkingDirectory).add(xCb_WorkingDirectory);

		} catch(PropertyVetoException pve) {}
		
		// Data is loaded before the listeners are registered, so filling the fields does not mark
		// the panel as changed.
		getViewData();
		
		xRb_TraceLevelOff.addItemListener (this);
		xRb_TraceLevelOn.addItemListener (this);
		xCb_WorkingDirectory.addItemListener (this);
		xTf_WorkingDirectory.addTextListener (this);
	}
	
	/**
	 * Retrieves the label of the group box of the panel
	 *
	 *	@return String Localized name of the panel that is to be
	 * displayed as a label on the preferences notebook
	 */
	public String getGroupBoxLabel()
	{
		return Idmg.getMsg(6121);
	}
	
	/**
	 * Provides the title for the panel
	 *
	 *	@return String Localized title text of the panel
	 */	
	public String getTitleText()
	{
		return Idmg.getMsg(6319);
	}

	/**
	 * Returns the label of the panel on the preferences notebook -- 
	 * same as getGroupBoxLabel()
	 *
	 *	@return String Localized name of the tab folder that is to be
	 * displayed as label for the panel's tab
	 */	
	public static String getTabLabel()
	{
		return Idmg.getMsg(6121);
	}

	/**
	 * Returns the name of the html text file for the panel
	 *
	 *	@return String including name of the html file
	 */
	public String getHTMLTextURL()
	{
		return new String("idmglpdi.htm");
	}

	/**
	 * Returns the name of the html help file for the panel
	 *
	 *	@return String including name of the html file
	 */
	public String getHTMLHelpURL()
	{
		return new String("idmelpdi.htm");
	}

	/**
	 * Returns the name of the html file for the F1 help
	 *
	 *	@return String including name of the html file
	 */
	public String getHTMLHelpF1URL()
	{
		return new String("idmvlpdi.htm");
	}

	/**
	 * Populates information in the Diagnostics pane from the 
	 * preferences structure for display
	 *
	 *	@return boolean
	 */
	public boolean getViewData()
	{
		IDMGPreferences localPrefs = viewObject.localPrefs;
		
		// Trace Level -- Enable/Disable (as mutually exclusive) Checkboxes		
		if (localPrefs.traceLevel == 0)
			Group1.setSelectedCheckbox (xRb_TraceLevelOff);
		else
			Group1.setSelectedCheckbox (xRb_TraceLevelOn);
		
		// Trace Level -- Set the spinner text; levels 0, 1 and 10 use labels
		switch (localPrefs.traceLevel) {
			// Level 0 also shows the lowest label, so switching tracing on starts at level 1.
			case 0:
			case 1:
				xSp_TraceLevel.setText(Idmg.getMsg(8137));
				break;
			case 10:
				xSp_TraceLevel.setText(Idmg.getMsg(8138));
				break;
			default:
				// Levels outside 0 to 10 are still formatted and shown. They are not clamped.
				xSp_TraceLevel.setText(nf.format(localPrefs.traceLevel));
		}
		
		// Memory Limit -- Set the checkbox and the limit value
		if (localPrefs.memoryLimit == 0)
			xCb_MemoryLimit.setState(true);
		else
			xCb_MemoryLimit.setState(false);
			
		xSp_MemoryLimit.setInteger (localPrefs.memoryLimit);
		
		// Working Directory -- Set the textfield and checkbox
		if (localPrefs.workingDirectory.trim().length() == 0)
			xCb_WorkingDirectory.setState(true);
		else
			xCb_WorkingDirectory.setState(false);
			
		xTf_WorkingDirectory.setText(localPrefs.workingDirectory);
		
		buttonState();
		
		return true;
	}
	
	/**
	 * Goes through the Diagnostics pane and sets a number of 
	 * parameters for preference structure from the view data
	 *
	 *	@return boolean but always true
	 */
	public boolean updateViewData()
	{
		String temp;
		ParsePosition pos;
		Integer num;
		IDMGPreferences localPrefs = viewObject.localPrefs;
		
		// Trace Level -- Capture the value from the associated checkbox and textfield
		if (xRb_TraceLevelOff.getState()) {
			localPrefs.traceLevel = 0;
		} else {
			temp = xSp_TraceLevel.getText();
			if (temp.equals(Idmg.getMsg(8137))) {
				localPrefs.traceLevel = 1;
			} else if (temp.equals(Idmg.getMsg(8138))) {
				localPrefs.traceLevel = 10;
			} else {
				// The whole text must parse for the level to be stored. For example "5" is
				// accepted, but "5x" stops at index 1, fails the length check, and leaves the
				// previous traceLevel unchanged. A value that does not parse at all also keeps the
				// old level.
				pos = new ParsePosition(0);
				pos.setIndex(0);
				try {
					Number parsed = nf.parse(temp, pos);
					if (parsed != null) {
						// intValue() truncates, so a localized "3.7" would become 3, provided the
						// whole string parsed.
						num = new Integer(parsed.intValue());
						if (pos.getIndex() == temp.length())
							localPrefs.traceLevel = num; 
					}
				} catch (NumberFormatException nfe) {}
			}
		}		
				
		// Memory Limit -- Capture the value from the associated spinner
		localPrefs.memoryLimit = xSp_MemoryLimit.getInteger();

		// Working Directory -- Capture the value from the associated checkbox and textfield
		if (xCb_WorkingDirectory.getState())
			localPrefs.workingDirectory = "";
		else
			localPrefs.workingDirectory = xTf_WorkingDirectory.getText().trim();
		return true;
	}
		
	/**
	 * Called when the text field is updated.  
	 * Calls buttonState() to ensure the 
	 * checkboxes remain accurate.
	 *
	 *	@param e the text event
	 */
	public void textValueChanged (TextEvent e)
	{
		buttonState();
		panelManager.setChanged();
	}
	
	/**
	 * Called when a checkbox is updated.  
	 * Calls buttonState() to ensure the 
	 * checkboxes remain accurate.
	 *
	 *	@param e the item event
	 */
	public void itemStateChanged (ItemEvent e)
	{
		Object temp = e.getSource();
		if (e.getStateChange() == ItemEvent.SELECTED)
			if (temp == xCb_WorkingDirectory)
				xTf_WorkingDirectory.setText("");
		buttonState();
		panelManager.setChanged();
	}
	
	/**
	 * Sets the enabled state of the widgets based upon the platform and the
	 * state of the associated checkboxes.
	 */
	protected void buttonState()
	{
		// The trace level spinner is only enabled when tracing is on
		if (xRb_TraceLevelOff.getState())
			xSp_TraceLevel.setEnabled(false);
		else
			xSp_TraceLevel.setEnabled(true);
		
		// Working Directory is disabled on platforms 2 and 5
		int iMachineId = -999;
		if (!Idmg.NOAPI)
			iMachineId = IDMBase.getPlatform();
		if ( (iMachineId == 2) || (iMachineId == 5) ) {
			// On these platforms any directory text is wiped. updateViewData() then stores
			// whatever the field holds, which is always empty here.
			xTf_WorkingDirectory.setText("");
			xTf_WorkingDirectory.setEnabled(false);
			xTf_WorkingDirectory.setEditable(false);
			xCb_WorkingDirectory.setState(false);
			xCb_WorkingDirectory.setEnabled(false);
		} else {
			xTf_WorkingDirectory.setEnabled(true);
			xCb_WorkingDirectory.setEnabled(true);
			// The checkbox simply mirrors whether the field is blank. A user cannot untick it
			// while the text is empty, because the next event recomputes it.
			if (xTf_WorkingDirectory.getText().trim().length() == 0)
				xCb_WorkingDirectory.setState(true);
			else
				xCb_WorkingDirectory.setState(false);
		}
	}
		
}

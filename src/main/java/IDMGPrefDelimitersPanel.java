import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyVetoException;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import symantec.itools.awt.BorderPanel;

/** Sub-panel for delimiters in the preferences.
* The IDMGPrefDelimitersPanel class defines a panel for modifying the list and 
*	range delimiters preferences on the preference panel. These preferences are 
*	exposed in the base preference structure and their values are controlled by 
*	the user from this panel through dropdowns (choice2 and choice3) */
public class IDMGPrefDelimitersPanel extends IDMGBaseSubPanel 
{	
	BorderPanel borderPanel1; // top border panel for choice2, choice3
	Label label2; // label for choice2
	IDMGChoice choice2; // stores list of choices for list delimiter
	Label label3; // label for choice3
	IDMGChoice choice3; // stores list of choices for range delimiter
	IDMGPreferencesView viewObject; 
	DecimalFormatSymbols decFmtSyms;
	/** Decimal seperator for current locale. */
	String decSep;
	/** Thousand seperator for current locale. */
	String thouSep;
	/** Minus sign for current locale. */
	String minusSign;
	
	/** Callback routine when a choice is made in a drop down list.
	 *  Keeps the selected delimiter of one list out of the other list. */
	class Item implements ItemListener {
		public void itemStateChanged(ItemEvent e)
		{
			panelManager.setChanged();
			Object temp = e.getSource();
			if (e.getStateChange() == ItemEvent.SELECTED) {
				if (temp == choice2) {
					// Selecting the item that is already current changes nothing, so the lists are
					// only swapped on a real change.
					if (!choice2OldItem.equals(choice2.getSelectedItem())) {
						try {
							// The newly chosen list delimiter is taken out of the range list so
							// that both preferences can never hold the same character. It may be
							// absent there already, for example when it is the minus sign, and
							// that exception is ignored.
							choice3.remove(choice2.getSelectedItem());
						} catch (IllegalArgumentException iae) {}
						// The previous list delimiter becomes free and goes back into the range
						// list. It still passes through the reserved character filter, and it is
						// appended at the end rather than put back in its old position.
						addItemToRangeDelList (choice2OldItem);
					}
					// This is updated on every SELECTED event, including a repeat of the same
					// item, so the next change is measured against what is shown now.
					choice2OldItem = new String(choice2.getSelectedItem());
				}
				if (temp == choice3) {
					if (!choice3OldItem.equals(choice3.getSelectedItem())) {
						try {
							// This mirrors the choice2 branch: the range delimiter is removed from
							// the list dropdown and the previous one is returned to it.
							choice2.remove(choice3.getSelectedItem());
						} catch (IllegalArgumentException iae) {}
						addItemToListDelList (choice3OldItem);
					}
					choice3OldItem = new String(choice3.getSelectedItem());
				}
			}
		}
	}
	
	/** Constructor for IDMGPrefDelimitersPanel */	
	IDMGPrefDelimitersPanel(IDMGBaseView TheBaseView)
	{
		viewObject = (IDMGPreferencesView) TheBaseView;
		try {
			setLayout(new BorderLayout());
			
			borderPanel1 = 
				new IDMGBevelLoweredBorderPanel(Idmg.getMsg(6114));
			borderPanel1.setLayout(new GridLayout(2,2,5,5));
			add("North", borderPanel1);
			borderPanel1.setPaddingLeft(2);
			borderPanel1.setIPadSides(2);
			
			label2 = new Label(Idmg.getMsg(6224));
			((Container) borderPanel1).add(label2);
			
			// The separators are read once, from the locale that is current when the panel is
			// built. If the default locale changes later, the filters keep the old characters.
			decFmtSyms = new DecimalFormatSymbols(Locale.getDefault()); 
			decSep = new String (String.valueOf(decFmtSyms.getDecimalSeparator()));
			thouSep = new String (String.valueOf(decFmtSyms.getGroupingSeparator()));
			minusSign = new String (String.valueOf(decFmtSyms.getMinusSign()));

			choice2 = new IDMGChoice();
			((Container) borderPanel1).add(choice2);
			
			label3 = new Label(Idmg.getMsg(6346));
			((Container) borderPanel1).add(label3);
			
			choice3 = new IDMGChoice();
			((Container) borderPanel1).add(choice3);
		} catch(PropertyVetoException pve) {
			}
		// The listeners are attached before getViewData(), so the select() calls made while
		// filling the lists can reach Item. Item compares against choice2OldItem and
		// choice3OldItem, which are still empty at that point.
		Item L1 = new Item();
		choice2.addItemListener(L1);
		choice3.addItemListener(L1);
		getViewData();
	}
	
	/**
	 * Remembers the item each dropdown showed before the latest selection, so that the listener
	 * can hand it back to the other list. Both start empty and are set by getViewData() in the
	 * constructor before any listener event can compare against them.
	 */
	String choice3OldItem = "";
	String choice2OldItem = "";	

	/**
	 * Returns the name of the html text file for the panel.
	 *
	 *	@return String including name of the html file 
	 */
	public String getHTMLTextURL()
	{
		return new String("idmglpdl.htm");
	}
	
	/**
	 * Returns the label of the top border panel on the preferences notebook
	 *
	 *	@return String Localized label of the top panel that is to be
	 * displayed on the preferences panel
	 */
	public String getGroupBoxLabel()
	{
		return Idmg.getMsg(6114);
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
	 * Provides the name of the tab folder that is used for the panel
	 *
	 *	@return String Localized name of the tab folder that label
	 * distinguishing the panel from others on the notebook
	 */	
	public static String getTabLabel()
	{
		return Idmg.getMsg(6114);
	}
	
	/**
	 * Returns the name of the html file for the F1 help
	 *
	 *	@return String including name of the html file
	 */
	public String getHTMLHelpF1URL()
	{
		return new String("idmvlpdl.htm");
	}

	/**
	 * Returns the name of the html help file for the panel. 
	 *
	 *	@return String including name of the html file
	 */
	public String getHTMLHelpURL()
	{
		return new String("idmelpdl.htm");
	}
	
	/**
	 * Populates data from the preference view (stored locally) into the
	 * drop downs on the screen
	 */
	public boolean getViewData()
	{
		IDMGPreferences localPrefs = viewObject.localPrefs;
		
		// initialize the list delimiter
		loadListList();		
		try {
			// The saved range delimiter is removed first so the list delimiter cannot be offered a
			// value already used for ranges.
			choice2.remove(String.valueOf(localPrefs.rangeDelimiter));
		} catch (IllegalArgumentException iae) {}
		choice2.select(String.valueOf(localPrefs.listDelimiter));
		
		choice2OldItem = new String(choice2.getSelectedItem());
		
		// initialize the range delimiter
		loadRangeList();
		try {
			// The range list is filtered by what choice2 actually shows, not by the stored
			// preference. If the stored list delimiter was filtered out as reserved, the
			// dropdown's first item is shown instead.
			choice3.remove(choice2.getSelectedItem());
		} catch (IllegalArgumentException iae) {}
		choice3.select(String.valueOf(localPrefs.rangeDelimiter));
		
		choice3OldItem = new String(choice3.getSelectedItem());				
		return true;
	}

	/**
	 * Sets the values controlled by the user on the screen into the preference structure
	 */
	public boolean updateViewData()
	{
		IDMGPreferences localPrefs = viewObject.localPrefs;
		
		// Only the first character of each selection is stored. The delimiter choices are
		// therefore expected to be one character each, and an empty item would throw here.
		localPrefs.listDelimiter = choice2.getSelectedItem().charAt(0);
		localPrefs.rangeDelimiter = choice3.getSelectedItem().charAt(0);
		return true;
	}

	/**
	 * Populates list delimiters dropdown from the preference structure
	 */
	public boolean loadListList()
	{
		String[] listDelimiterChoices = Idmg.preferences.getListDelimiterChoices();
		choice2.removeAll();
		for (int i = 0; i < listDelimiterChoices.length; i++) {
			addItemToListDelList (listDelimiterChoices[i]);
		}
		return true;
	}

	/**
	 * Populates range delimiters dropdown from the preference structure
	 */	
	public boolean loadRangeList()
	{
		String[] rangeDelimiterChoices = Idmg.preferences.getRangeDelimiterChoices();
		choice3.removeAll();
		for (int i = 0; i < rangeDelimiterChoices.length; i++) {
			addItemToRangeDelList (rangeDelimiterChoices[i]);
		}
		return true;
	}
	
	/**
	 * Ensures that no separators or minus sign appear (not allowed) as the list delimiter 
	 */
	public void addItemToListDelList (String text)
	{
		// check for reserved characters
		if (!decSep.equals(text) &&
			!thouSep.equals(text) &&
			!minusSign.equals(text)) {
			choice2.add(text);
		}
	}
	
	/**
	 * Ensures that no separators appear (not allowed) as the range delimiter
	 */	
	public void addItemToRangeDelList (String text)
	{
		// check for reserved characters
		if (!decSep.equals(text) && 
			!thouSep.equals(text)) {
			choice3.add(text);
		}
	}
}

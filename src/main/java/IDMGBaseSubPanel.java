import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Observable;
import java.util.Vector;

public class IDMGBaseSubPanel extends Panel	{

	IDMGPanelManager panelManager;

	// View object associated with this panel
	// Used in F1
	public IDMGBaseView ivViewObj = null;

	/**
	 * Key listener installed on every focusable child of a sub panel. F1 opens this panel's F1
	 * help for its view object, and Enter on an enabled Button fires that button's action as if
	 * clicked. Every other key is left alone.
	 */
	static class StandardKeyEventHandler extends KeyAdapter {

		private IDMGBaseSubPanel subPanel;

		public void keyPressed(KeyEvent e) {
			int keyCode = e.getKeyCode();

			if (keyCode == KeyEvent.VK_F1)
				IDMGHelp.openFileInBrowser(subPanel.getHTMLHelpF1URL(), (IDMGBaseView)((IDMGBaseSubPanel)subPanel).ivViewObj);

			else if (keyCode == KeyEvent.VK_ENTER)
			{
				Component evComp = e.getComponent();
				if (evComp instanceof Button &&
					evComp.isEnabled())
					((Button)evComp).dispatchEvent(new ActionEvent(evComp, ActionEvent.ACTION_PERFORMED, ((Button)evComp).getActionCommand()));
			}
			else
				return;
		}

		StandardKeyEventHandler(IDMGBaseSubPanel subPanel) {
			this.subPanel = subPanel;
		}
	}

	boolean standardKeyEventsAdded = false;

	boolean scaled = false;


	/**
	 * Both constructors share the same 540x400 size, grid bag layout and gray background; only
	 * this one leaves the view object null.
	 */
	IDMGBaseSubPanel()	{
		setLayout(new GridBagLayout());
		resize(540,400);
		setBackground(new Color(0xc0c0c0));
	}

	IDMGBaseSubPanel(IDMGBaseView viewObj)	{
		this.ivViewObj = viewObj;

		setLayout(new GridBagLayout());
		resize(540,400);
		setBackground(new Color(0xc0c0c0));
	}

	public String getHTMLTextURL()	{
		return new String("DefaultHelp.html");
	}

	public String getGroupBoxLabel()	{
		return new String("GroupBox label");
	}

	public String getTitleText()	{
		return new String("TitleText");
	}

	public static String getTabLabel()	{
		return new String("Tab Label");
	}

	public String getHTMLHelpF1URL()
	{
		return new String("HelpF1URL");
	}

	public String getHTMLHelpURL()	{
		return new String("HelpConceptsURL");
	}

	public boolean isGraphic()	{
		return false;
	}

	public Image getPanelGraphic()	{
		return null;
	}

	public boolean isSelectPanel()	{
		return false;
	}

	public IDMGBaseView getSelectedViewObject()	{
		return null;
	}

	/**
	 * The view object argument is ignored here; subclasses that need it override this overload.
	 */
	public boolean getViewData(IDMGBaseView viewObj){
		return getViewData();
	}

	public boolean updateViewData(IDMGBaseView viewObj){
		return updateViewData();
	}

	// Get view data for this view object from the view data object's attributes to the text control
	// equivelant
	public boolean getViewData()	{
		return true;
	}

	// Update view data based on the view data contained in this view object. The underlying
	// view object attributes are used as the "source of truth"
		public boolean updateViewData()	{
		return true;
	}
	// Validates the panel's input; does nothing by default
	public void validatePanel()	{
	}

	// Pointer to the TaskGuide panel manager (TaskGuide).  The controls on the panel
	// will want to call methods on the TaskGuide, like setButtonState()
	public void setPanelManager(IDMGPanelManager pm){
		panelManager = pm;
	}

	public void update(Observable o, Object arg)	{
	}

	/**
	 * addNotify can run more than once if the panel is removed and re-added. The flag keeps each
	 * child from getting a second key listener, which would open help twice.
	 */
	public void addNotify() {
		super.addNotify();
		if (!standardKeyEventsAdded)
			addStandardKeyEvents(this);
		standardKeyEventsAdded = true;
	}

	/**
	 * Recursion visits nested containers first, so listeners reach focusable components at any
	 * depth. A container that is itself focus traversable also gets one. Only children present at
	 * the first addNotify are covered.
	 */
	private void addStandardKeyEvents(Container cont) {
		for (int i=0; i<cont.getComponentCount(); i++) {
			Component comp = cont.getComponent(i);
			if (comp instanceof Container)
				addStandardKeyEvents((Container)comp);
			if (comp.isFocusTraversable())
				comp.addKeyListener(new StandardKeyEventHandler(this));
		}
	}

	// Sorts the array using collation keys
	public static void sort(String[] a, boolean concat)
	{
		Idmg.sortWithCollKeys(a, concat);
	}

	// return array of strings matching the 'pattern'
	// pattern may contain '?' (one char) or '*' (0 or more chars) chars
	public static String[] filter(String[] array, String pattern) {
		Vector matches = new Vector();
		String[] parts;
		String item;

		// parse the pattern. Eg: '*abc??d*fg*x' will be parsed as follows: {*, ABC??D, *, FG, *, X}
		parts = parsePattern(pattern);

		// for each item in 'array' check the pattern
		for (int i=0; i<array.length; i++) {
			// Only the copy is upper-cased; the unchanged array[i] is what goes into the result.
			item = array[i].toUpperCase();
			if (match(item, parts))
				matches.addElement(array[i]);
		}

		// Convert the element vector to string array
		String result[] = new String[matches.size()];
		matches.copyInto(result);
		return result;

	}

	// return true if 'item' matches the list of the pattern parts
	static boolean match(String item, String[] parts)
	{
		int i=0, index=0, length = item.length();
		String part = new String(), lPart;

		// if there is only 1 part to match
		if (parts.length == 1) {
			String onePart = parts[0];
			if (onePart.equals("*"))	// it'll match even 'null'
				return true;
			else if (compare(item, onePart))
				return true;
			else
				return false;
		}

		// parse all the parts except the last one
		for (; i<parts.length-1; i++) {
			// part starts empty, so the first literal is treated as anchored at index 0.
			lPart = part;
			part = parts[i];
			if (part.equals("*"))
				continue;

			// if prev part was '*'. Make sure 'part' exists in item at index greater than 'index'
			if (lPart.equals("*")) {
				int value = indexOf(item, part, index);
				if (value == -1)
					return false;
				// Advances past the earliest match. Example: "*AB*" on "XABYAB" finds AB at 1, so
				// index becomes 3.
				index = value + part.length();
			}

			// if prev part was not '*'. Make sure 'part' exists in item at index 'index'
			else {
				int value = indexOf(item, part, index);
				if (value != index)
					return false;
				index = index + part.length();
			}
		}

		// verify the last part
		if (i == parts.length - 1) {
			lPart = part;
			part = parts[i];
	
			if (part.equals("*"))
				return true;

			String lastChars = item.substring(index);

			// if second last part of pattern was *
			if (lPart.equals("*")) {
				// After "*" the last literal must end the item, so it is compared against the
				// item's tail. The length check counts from index, so the tail cannot overlap text
				// already consumed. Example: "A*BC" on "ABC" fails because only "BC" remains after
				// A.
				if (lastChars.length() - part.length() >= 0 && compare(item.substring(length - part.length()), part))
					return true;
			}

			// if second last part wasn't *
			else if (compare(lastChars, part))
				return true;
		}

		return false;
	}

	// return true if the strings are equal
	// '?' in the pattern matches any character
	static boolean compare(String targ, String pattern)
	{
		// Lengths must be equal; '?' matches exactly one character, never zero.
		int length = targ.length();

		if (length != pattern.length())
			return false;

		for (int i=0; i<length; i++)
			if (pattern.charAt(i) != '?' && pattern.charAt(i) != targ.charAt(i))
				return false;

		return true;
	}

	// returns the index of 'pattern' in 'targ'. Returns -1 if search string wasn't found in targ at or after index 'fromIdx'
	// '?' in the pattern matches any character
	static int indexOf(String targ, String pattern, int fromIdx)
	{
		int tlen = targ.length();
		int plen = pattern.length();

		int i = 0, max = tlen - plen;
		int j = 0;

		// max would be negative here; the loop would skip anyway, but this also covers fromIdx
		// beyond max.
		if (tlen < plen)
			return -1;

		// for all index in the string
		for (i=fromIdx; i<=max; i++) {
			// for all chars in the pattern string
			for (j=0; j<plen; j++) {
				if (pattern.charAt(j) != '?' && pattern.charAt(j) != targ.charAt(i+j))
					break;
			}
		
			if (j == plen) // means found
				return i;
		}

		return -1;
	}

	// return array of string containing pattern parts
	static String[] parsePattern(String targ) {
		// Consecutive stars each become their own "*" part. Example: "a**b" gives {A, *, *, B},
		// which match() handles by skipping the extra star.
		char[] chars = targ.toCharArray();
		String lchar = new String();
		Vector parts = new Vector();

		char currentChar = '0';

		for (int i=0; i<chars.length; i++) {
			currentChar = chars[i];

			// if '*' encountered
			if (currentChar == '*') {

				// Add the previous chars as a string
				if (lchar.length() > 0) {
					parts.addElement(lchar.toUpperCase());
					lchar = new String();
				}
				parts.addElement("*");
				continue;
			}

			// if first char of a new string
			if (lchar.length() == 0)
				lchar = String.valueOf(currentChar);
			else
				lchar = new StringBuffer(String.valueOf(lchar)).append(String.valueOf(currentChar)).toString();
		}

		if (lchar.length() > 0)
			parts.addElement(lchar.toUpperCase());

		// Convert the element vector to string array
		String result[] = new String[parts.size()];
		for (int i=0; i<parts.size(); i++)
			result[i] = (String)parts.elementAt(i);

		return result;
	}

}

/*
 * Keeps a list of names that can be narrowed by a file-name style mask typed into a text field
 * below the list, with '*' matching any run of characters and '?' matching any single character,
 * ignoring case. Every added name is stored in completeList, and only the names that match the
 * current mask are copied into list1 for display. Pressing Enter in the field re-filters
 * completeList with filter, parsePattern, match, compare and indexOf. View objects added through
 * addItem or addItemName are kept in viewObjectList and found again by comparing the shown text
 * with their name or type string. Item events from the inner list are passed on to this panel's
 * own listeners.
 */
import java.awt.Color;
import java.awt.ItemSelectable;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

class IDMGAvailableFieldsList extends Panel implements  ItemSelectable, ActionListener, ItemListener {
	IDMGList		list1;
	TextField		filterTextField;
	Label			label1;


public Object[] getSelectedObjects() {
    return list1.getSelectedObjects();
}

public void addItemListener(ItemListener listener) {
	itemListeners.addElement(listener);
}

public void removeItemListener(ItemListener listener) {
	itemListeners.removeElement(listener);
}

/**
 * Listeners are called in the order they were added; a listener added twice is called twice, and
 * removeItemListener drops only its first entry.
 */
public void notifyItemListeners(ItemEvent e)
{
	for(int i=0; i<itemListeners.size(); i++)
	{
		ItemListener listener = (ItemListener)itemListeners.elementAt(i);

		listener.itemStateChanged( e );
	}
}


public void itemStateChanged(ItemEvent e) {
	// The event is rebuilt with this panel as its source, so listeners see the panel rather than
	// the inner list.
	notifyItemListeners( new ItemEvent(this, e.getID(), e.getItem(), e.getStateChange()) );
}


public void actionPerformed(ActionEvent e) {
	if( e.getSource() == filterTextField )
	{
		mask = filterTextField.getText().trim();
		// A blank field is treated as "*", which matches every name.
		if( mask.length() == 0 ) mask = "*";

		// Filtering always starts from completeList, not from the shown list, so widening the mask
		// again brings back entries that an earlier, narrower mask had hidden.
		String[] inList = new String[completeList.size()];
		completeList.copyInto(inList);

		String[] outList = filter( inList, mask); 
			
		list1.removeAll();
		for(int i=0; i<outList.length; i++) {
			list1.add( outList[i] );
		}

		// Tells listeners that the shown contents were replaced; the inner list itself is passed
		// as the event item.
		notifyItemListeners( new ItemEvent(this, ItemEvent.ITEM_STATE_CHANGED, list1, ItemEvent.ITEM_STATE_CHANGED ));
	}
}

/**
 * Shows every stored name and resets the mask to "*" but leaves the field empty; unlike
 * actionPerformed, no listener is notified.
 */
public void restoreList() {
	filterTextField.setText("");
	mask = "*";

	list1.removeAll();
	for(int i=0; i<completeList.size(); i++) {
		list1.add( (String)completeList.elementAt(i) );
	}
}



/**
This method filters a list according to file name type pattern masks.  
@return String[] array of strings that match the mask pattern
*/

public static  String[] filter(String[] files, String mask){
	Vector v = new Vector();
	String[] patterns = parsePattern(mask);

	for (int i = 0; i < files.length; i++) {
		// Matching is done on an upper-case copy, since parsePattern upper-cases the mask, while
		// the original spelling is what gets returned.
		String file = files[i].toUpperCase();
		if (match(file,patterns)){
			v.addElement(files[i]);
		}
	}
	String[] outFiles = new String[v.size()];
	v.copyInto(outFiles);
	return outFiles;
}



/**
 Allows for wildcard(*) and question mark (?) types for file name masking
@return String[] of strings 
@param pattern full string pattern (incl. wild card *)
*/
static String[] parsePattern(String pattern){
	// Splits the mask into literal words and separate "*" tokens, keeping '?' inside words; for
	// example "ab*c?d" becomes {"AB", "*", "C?D"} and "*x" becomes {"*", "X"}.
	char[] arg = pattern.toCharArray();
	Vector v = new Vector();
	String word = new String();

	for (int i = 0; i < arg.length; i++){
		if(arg[i] == '*'){
			if(word.length() > 0){
				v.addElement(word.toUpperCase());
				word = new String();
			}
			v.addElement("*");
		}else if(word.length() == 0)
			word = String.valueOf(arg[i]);
		else
			word += String.valueOf(arg[i]);
	}
	// The trailing word has no '*' after it to flush it, so it is added here.
	if(word.length() > 0) v.addElement(word.toUpperCase());

	String[] s = new String[v.size()];
	for(int i = 0; i < v.size(); i++)
		s[i] = (String)v.elementAt(i);

	return s;
}



/**
Find out if the sub string argument matches a the pattern given.
@return true if the string and pattern match, otherwise false
*/ 

static boolean match(String argument, String[] pattern ){
	String previousPattern = new String();
	String currentPattern  = new String();
	String currentArgument = new String();
	int indexCount = 0;
	int patternCount = 0;
	int size = argument.length();

	// A lone token is either "*" or a literal that must cover the whole argument with the same
	// length.
	if (pattern.length == 1 ){
		String patt = pattern[0];
		if (patt.equals("*"))
			return true;
		else if(compare(argument, patt))
			return true;
		return false;
	}

	// Every token but the last is consumed from left to right, and indexCount marks where the next
	// token must begin in the argument.
	while (patternCount < pattern.length-1){
		previousPattern = currentPattern;
		currentPattern = pattern[patternCount++];
		
		if((currentPattern.equals("*")))
			continue;

		// After a '*' the word may start anywhere from indexCount onward, and the first place it
		// occurs is taken.
		if(previousPattern.equals("*")) {
			int index = indexOf(argument, currentPattern, indexCount);
			if(index == -1)
				return false;
			indexCount = index + currentPattern.length();
		} else {
				// Without a '*' before it, the word must start exactly at indexCount; for the
				// first word this anchors the match at the start of the argument.
				if(indexOf(argument, currentPattern, indexCount)==indexCount)
				indexCount += currentPattern.length();
			else
				return false;
		}
	}

	if (patternCount == pattern.length-1) {
		previousPattern = currentPattern;
		currentPattern  = pattern[patternCount];

		if( currentPattern.equals("*") )
			return true;

		// Example: argument "ABXCYD" with {"AB", "*", "C?D"} leaves indexCount at 2 after "AB", so
		// currentArgument is "XCYD".
		currentArgument = argument.substring(indexCount);

		if(previousPattern.equals("*")){
			if( currentArgument.length() - currentPattern.length() >= 0 ) {
				// After a '*' the last word only has to end the argument: for "ABXCYD" the last 3
				// characters "CYD" are compared with "C?D" and match; the length check above keeps
				// that tail from overlapping text already matched.
				if( compare(argument.substring(size-currentPattern.length()), currentPattern)){
				  	return true;
				}
			}
		} else {
			if (compare(currentArgument, currentPattern))
				return true;
		}
	}
	return false;
}

/**
Used for comparing file strings; a '?' in the pattern matches any character.
*/

static  boolean compare(String str, String pattern){
   // Lengths must be equal, so "C?D" matches "CYD" but not "CYYD".
   int size = str.length();
   if (size != pattern.length())
      return false;
   for (int i = 0; i < size; i++){
      if (pattern.charAt(i) == '?')
	 continue;
      if (pattern.charAt(i) != str.charAt(i))
	 return false;
   }
   return true;
}


/**
Finds the position of the pattern in the string, similar to the java.lang.String
indexOf method; a '?' in the pattern matches any character.
*/

static int  indexOf(String str, String compare, int startPosition){
	int substringIndex = 0;
	int strIndex = 0;
	int strLength = str.length();
	int patternLength = compare.length();
	// finalLimit is the last start position at which the pattern still fits; for a 6-character
	// string and a 3-character pattern starts 0 to 3 are tried.
	int finalLimit = strLength - patternLength;
	int patternIndex = 0;

	if (strLength < patternLength)
		return -1;

	/* You increment forward successive through the string 
	comparing it to the length of the given pattern */
	
	for (int index = startPosition; index <= finalLimit; index++){
		substringIndex = index;
		patternIndex = 0;
		strIndex = 0;

		while (patternIndex  < patternLength)   {
		  if(compare.charAt(patternIndex) == '?' ||
		    compare.charAt(patternIndex) == str.charAt(substringIndex+strIndex) ) {
				index = substringIndex;
				patternIndex++;
				strIndex++;
		  }else{
		  	break;
		  }

		}
		// Only a full run of matched pattern characters counts as found; otherwise the scan moves
		// on to the next start position.
		if (patternIndex == patternLength) 
		  return index;
	}
	return -1;
}

//End File Masking routines 


public void addItem(String name ) {
	add( name );
}

public void clear() {
	list1.removeAll();
	completeList.removeAllElements();
	viewObjectList.removeAllElements();
}

public void removeAll() {
	list1.removeAll();
	completeList.removeAllElements();
	viewObjectList.removeAllElements();
}

public void setContents( Vector contents ) {
	if( contents == null ) return;

	// The element type of the first entry decides how the whole vector is read, so entries are
	// expected to all be one type. An empty vector adds nothing.
	if( contents.isEmpty() ) return;
	Object obj = contents.elementAt(0);
	if( obj instanceof String )
	{
		for( int i=0; i<contents.size(); i++) {
			addItem( (String)contents.elementAt(i) );
		}
	}
	else if( obj instanceof IDMGBaseView )
	{
		for( int i=0; i<contents.size(); i++) {
			addItem( (IDMGBaseView)contents.elementAt(i) );
		}
	}
}



public  int countItems() {
	return list1.getItemCount();
}

public int getItemCount() {
	return list1.getItemCount();
}

/**
 * The name is always stored, even when the current mask hides it, so a later change of filter can
 * show it.
 */
public void add(String name) {
	completeList.addElement( name );

	String[] patterns; 
	patterns = parsePattern( mask );

	if(match(name.toUpperCase(), patterns)) {
		list1.add(name);
		int length = list1.getItemCount();
		list1.makeVisible( length-1 );
	}
}

public void addItem(IDMGBaseView viewObject) {
	viewObjectList.addElement( viewObject );
	add( viewObject.getTypeString() );
}

public void addItemName(IDMGBaseView viewObject) {
	viewObjectList.addElement( viewObject );
	add( viewObject.getName() );
}

public  void addItem( String name, int index ) {
	add( name, index );
}

public void add(String name, int index) {
	// The index is applied both to completeList and to the shown list, even though the two differ
	// in length while a filter hides entries.
	completeList.insertElementAt( name, index );

	String[] patterns = new String[1]; 
	patterns[0] = mask;

	// The shown-list index is capped at the last existing row, so a name inserted past the end of
	// the shown list goes in before its current last row.
	if( index >= list1.getItemCount() ) index = list1.getItemCount()-1;
	
	patterns = parsePattern( mask );

	if(match(name.toUpperCase(), patterns)) {
		list1.add(name, index);
		list1.makeVisible( index );
	}
}

/**
 * The name is removed from both lists, and then at most one view object is removed: the first one
 * whose type string or name equals the name.
 */
public void remove(String name) {
	list1.remove( name );
	completeList.removeElement( name );
	for( int i=0; i<viewObjectList.size(); i++) {
		IDMGBaseView view = (IDMGBaseView)viewObjectList.elementAt(i);
		if( name.equals(view.getTypeString()) ) {
			viewObjectList.removeElement(view);
			return;
		}
		else
		if( name.equals(view.getName()) ) {
			viewObjectList.removeElement(view);
			return;
		}
	}
}

public void delItem(int position) {
	// The position refers to the shown list, so it can differ from the name's place in
	// completeList.
	String name = list1.getItem( position );
	list1.remove( position );
	completeList.removeElement( name );
	for( int i=0; i<viewObjectList.size(); i++) {
		IDMGBaseView view = (IDMGBaseView)viewObjectList.elementAt(i);
		if( name.equals(view.getTypeString()) ) {
			viewObjectList.removeElement(view);
			return;
		}
		else
		if( name.equals(view.getName()) ) {
			viewObjectList.removeElement(view);
			return;
		}
	}
}

public String	getItem(int position) {
	return list1.getItem( position );
}

public String[]	getItems() {
	return list1.getItems();
}

public IDMGBaseView[]	getViewItems() {
	IDMGBaseView[] views = new IDMGBaseView[viewObjectList.size()];
	viewObjectList.copyInto( views );
	return views;
}

public String getSelectedItem() {
	return list1.getSelectedItem();
}

public String[] getSelectedItems() {
	return list1.getSelectedItems();
}

public int getSelectedIndex() {
	return list1.getSelectedIndex();
}

public int[] getSelectedIndexes() {
	if( list1.getItemCount() == 0 )
		return new int[0];
	else
		return list1.getSelectedIndexes();
}

/**
 * The selection is matched back to a view by its text; if several views share a name or type
 * string, the first one stored wins.
 */
public IDMGBaseView getSelectedViewItem() {
	if( list1.getSelectedIndex() == -1 )
		return null;
	else {
		String name = list1.getSelectedItem();
		for(int i=0; i<viewObjectList.size(); i++) {
			IDMGBaseView view = (IDMGBaseView)viewObjectList.elementAt(i);
			if( name.equals(view.getName()) )
				return view;
			else
			if( name.equals(view.getTypeString()) )
				return view;
		}
	}
	return null;
}

public void deselect(int index) {
	list1.deselect(index);
}

public void makeVisible(int index) {
	list1.makeVisible(index);
}

public void select(int index) {
	list1.select(index);
}

public void setEnabled(boolean enable) {
	list1.setEnabled(enable);
	filterTextField.setEnabled(enable);
	label1.setEnabled(enable);
}

public void sort( boolean ascending ) {
	int numEntries = getItemCount();
	String[] items = getItems();
        String       selectName;
        String       curEntry;

		// Save name of selected item
		selectName = this.getSelectedItem();

		// Sort our local list
		Idmg.sortWithCollKeys( items, ascending);

        // Only the shown list is cleared and refilled; the view objects are kept, and the stored
        // full list is sorted in place, so entries hidden by the filter remain in sorted order.
        String[] all = new String[completeList.size()];
        completeList.copyInto(all);
        Idmg.sortWithCollKeys( all, ascending);
        for (int i=0; i<all.length; i++)
            completeList.setElementAt( all[i], i );
        list1.removeAll();
		for (int i=0; i<items.length; i++)      // Put lists in selected order
		{
			curEntry = items[i];
			list1.add( curEntry );
            // When the same name appears more than once, every row with that name is selected
            // again.
            if ((selectName != null) && (selectName.equals(curEntry)))
                select( i );
		}
}


IDMGAvailableFieldsList( boolean multiplesAllowed ) {
	this();
	// The parent constructor builds list1 first, so the mode can be set only after this().
	list1.setMultipleMode( multiplesAllowed );
}

IDMGAvailableFieldsList() {
	this.setSize(200, 100);
	IDMGResizeLayout resizeLayout = new  IDMGResizeLayout();
	setBackground(new Color(Color.lightGray.getRGB()));

	setLayout(resizeLayout);

	// list1 fills the top 65 pixels, and the label and filter field share the row below it in a
	// 140/60 split; resizeLayout then rescales them as 0.7/0.3 of the width.
	list1 = new IDMGList( false, true);
	list1.setBounds(0, 0, 200, 65);
	add(list1);

	label1 = new Label( Idmg.getMsg( 8380 ), 2 );
	label1.setBackground(new Color(Color.lightGray.getRGB()));
	label1.setBounds(0, 65, 140, 35);
	add(label1);

	filterTextField = new TextField();
	filterTextField.setBackground(new Color(Color.lightGray.getRGB()));
	filterTextField.setBounds(140, 65, 60, 35);
	add(filterTextField);

	list1.addItemListener(this);
	filterTextField.addActionListener(this);

	// The field starts as "*", which agrees with the initial value of mask.
	filterTextField.setText("*");

	resizeLayout.add(list1, 0.0, 0.0, 1.0, 1.0);
	resizeLayout.add(label1, 0.0, 1.0, 0.7, 0.0);
	resizeLayout.add(filterTextField, 0.7, 1.0, 0.3, 0.0);

}

public IDMGList	getList()
{
	return list1;
}					

public TextField getTextField()
{
	return filterTextField;
}					

Vector		itemListeners = new Vector();
Vector 		completeList = new Vector();
Vector 		viewObjectList = new Vector();
/**
 * The mask currently in force; add and add(name, index) check new names against it, so a name
 * hidden now appears once the filter is widened.
 */
String		mask = "*";
}

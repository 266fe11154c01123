/*
 * Edits a table of database server, user and password entries held in
 * viewObject.localPrefs.DB2ServerUserPairs, keyed by server name. The constructor builds the form
 * and registers listeners, then getViewData rebuilds the list and selects the local database row,
 * and setButtonStates enables the buttons. Selecting a row copies its values into the three text
 * fields, and typing re-evaluates which buttons are enabled. Add, Update and Delete change both
 * the preferences map and the list. updateViewData writes only the local database entry back to
 * DBHost, DBUser and DBPassword.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.beans.PropertyVetoException;
import java.util.Enumeration;

import symantec.itools.awt.MultiList;
import symantec.itools.awt.WrappingLabel;

public class IDMGPrefDatabaseServersPanel

   extends IDMGBaseSubPanel

   implements ItemListener, TextListener
{

/**
 * Shared by the Add, Update and Delete buttons, this listener picks a handler by comparing the
 * event source with each button.
 */
class Action implements ActionListener
{
	public void actionPerformed(ActionEvent event)
	{
		Object object = event.getSource();
		if (object == AddButton)
			AddButton_Clicked(event);
		else if (object == UpdateButton)
			UpdateButton_Clicked(event);
		else if (object == DeleteButton)
			DeleteButton_Clicked(event);

		// A click can add, rewrite or remove a row and change the selection, so button states are
		// recomputed afterwards.
		setButtonStates();

		panelManager.setChanged();
	}
}
public void itemStateChanged(ItemEvent event)
{
	Object object = event.getSource();
	// Only list events load the fields, but every item event marks the panel changed.
	if(object == multiList1)
	{
		MultiList theList = multiList1;
		int selectedRow = theList.getSelectedRow();
		if(selectedRow >= 0)
		{
			String serverName = theList.getCellText(selectedRow, 0);
			textField1.setText(theList.getCellText(selectedRow, 0));
			textField2.setText(theList.getCellText(selectedRow, 1));
			// The list's third column holds only a mask, so the real password is looked up by
			// server name in dbPasswords; a server with no entry shows an empty password.
			String password = (String)dbPasswords.get(serverName);
			if(password == null) password = "";
			textField3.setText(password);
		}
		else
		{
			// With no row selected, the fields are cleared so a new entry can be typed.
			textField1.setEnabled(true);
			textField1.setText("");
			textField2.setText("");
			textField3.setText("");
		}
		setButtonStates();
	}
	panelManager.setChanged();
}
public void textValueChanged(TextEvent event)
{
	setButtonStates();
	panelManager.setChanged();
}
/**
 * Decides which buttons are enabled from the typed server and user names, compared with the
 * selected row and the existing keys.
 */
void setButtonStates()
{
	String serverName = textField1.getText().trim();
	String userName = textField2.getText().trim();
	String password = textField3.getText().trim();
	int selectedRow = multiList1.getSelectedRow();
	String lastServer = "";
	String lastUserName = "";
	boolean noSelect = true;
	if(selectedRow >= 0)
	{
		MultiList theList = multiList1;
		lastServer = theList.getCellText(selectedRow, 0);
		lastUserName = theList.getCellText(selectedRow, 1);
		noSelect = false;
	}
	// Matching ignores case: selected row "srvA" with "SRVA" typed enables Update and disables
	// Add. With no selection lastServer is "", so only an empty name matches, and the empty-name
	// check below then disables both buttons.
	boolean sameServer = serverName.equalsIgnoreCase(lastServer);
	boolean alreadyThere = viewObject.localPrefs.DB2ServerUserPairs.containsKey(serverName);
	if(sameServer)
	{
		UpdateButton.setEnabled(true);
		AddButton.setEnabled(false);
	}
	else
	{
		UpdateButton.setEnabled(false);
		// A name that differs from the selected row can only be added if it is not already a key
		// in the map.
		if(alreadyThere)
			AddButton.setEnabled(false);
		else
			AddButton.setEnabled(true);
	}
	if(noSelect) DeleteButton.setEnabled(false);
	else DeleteButton.setEnabled(true);
	// The local database row, identified by its display label, can never be deleted.
	if(lastServer.equals(Idmg.getMsg(8273)))  // local database
	{
		DeleteButton.setEnabled(false);
	}
	
	// This check comes last so an empty server or user name overrides the choices made above.
	if(serverName.equals("") || userName.equals(""))
	{
		AddButton.setEnabled(false);
		UpdateButton.setEnabled(false);
	}
}
/**
 * Does nothing without a selection; otherwise removes the server from dbPasswords, the preferences
 * map and the list.
 */
void DeleteButton_Clicked(ActionEvent event)
{
	MultiList theList = multiList1;
	int selectedRow = theList.getSelectedRow();
	if(selectedRow < 0) return;
	String serverName = theList.getCellText(selectedRow, 0);
	IDMGPreferences pinfo = viewObject.localPrefs;
	dbPasswords.remove(serverName);
	pinfo.DB2ServerUserPairs.remove(serverName);
	theList.removeRow(selectedRow);
}
/**
 * Update is enabled only when the typed name matches the selected row's name ignoring case. The
 * entry is stored under the typed name, and the selected row's cells are overwritten in place.
 */
void UpdateButton_Clicked(ActionEvent event)
{
	MultiList theList = multiList1;
	int selectedRow = theList.getSelectedRow();
	if(selectedRow < 0) return;
	String serverName = textField1.getText().trim();
	String userName = textField2.getText().trim();
	String password = textField3.getText().trim();
	viewObject.localPrefs.DB2ServerUserPairs.put(serverName,
		new IDMDB2ServerUserPair(serverName,userName,password));
	dbPasswords.put(serverName,password);
	theList.addTextCell(selectedRow, 0, serverName);
	theList.addTextCell(selectedRow, 1, userName);
	// Any non-empty password is shown as the same eight-asterisk mask, while the real value is
	// kept in dbPasswords.
	if(password.length() == 0)
		theList.addTextCell(selectedRow, 2, "");
	else
		theList.addTextCell(selectedRow, 2, "********");
}
/**
 * Add is enabled only for a name not yet in the map. The new row goes at index getNumberOfRows, so
 * with 3 rows it becomes row 3.
 */
void AddButton_Clicked(ActionEvent event)
{
	MultiList theList = multiList1;
	String serverName = textField1.getText().trim();
	String userName = textField2.getText().trim();
	String password = textField3.getText().trim();
	viewObject.localPrefs.DB2ServerUserPairs.put(serverName,
		new IDMDB2ServerUserPair(serverName,userName,password));
	dbPasswords.put(serverName,password);
	int selectedRow = theList.getNumberOfRows();
	theList.addTextCell(selectedRow, 0, serverName);
	theList.addTextCell(selectedRow, 1, userName);
	if(password.length() == 0)
		theList.addTextCell(selectedRow, 2, "");
	else
		theList.addTextCell(selectedRow, 2, "********");
}

	/**
	 * Builds the layout, attaches listeners, loads the preferences, and sets the initial button
	 * states.
	 */
	IDMGPrefDatabaseServersPanel(IDMGBaseView theView)
	{
		viewObject = (IDMGPreferencesView) theView;
		try
		{
			// lookup resource strings for buttons/fields

			setLayout(new java.awt.BorderLayout());

			Color drk2Color = new Color (0x00c0c0c0);
			setBackground (drk2Color);

			borderPanel1 = new IDMGBevelLoweredBorderPanel();
			borderPanel1.setLayout(	new java.awt.BorderLayout() );
			add("North", borderPanel1 );
			borderPanel1.setLabel(Idmg.getMsg(6379));
			borderPanel1.setPaddingLeft(2);

			java.awt.Panel panelTop = new java.awt.Panel();
			borderPanel1.add("Center", panelTop);
			panelTop.setLayout(new BorderLayout());

			java.awt.Panel topOfPanel = new java.awt.Panel();
			panelTop.add("North",topOfPanel);
			// The three wrapping labels in this 1x3 grid sit over the three text fields in the 1x3
			// grid below, in the same order as the list columns.
			topOfPanel.setLayout(new GridLayout(1,3));

			java.awt.Panel bottomOfPanel = new java.awt.Panel();
			panelTop.add("South",bottomOfPanel);
			bottomOfPanel.setLayout(new GridLayout(1,3));

			borderPanel3 = new IDMGBevelLineBorderPanel();
			borderPanel3.setLayout(new java.awt.BorderLayout(0,0) );
            topOfPanel.add(borderPanel3);
			wrappingLabel1 = new WrappingLabel();
			borderPanel3.add("Center", wrappingLabel1 );
			wrappingLabel1.setText (Idmg.getMsg(6109));

			borderPanel4 = new IDMGBevelLineBorderPanel();
			borderPanel4.setLayout(new java.awt.BorderLayout(0,0) );
            topOfPanel.add(borderPanel4);
			wrappingLabel2 = new WrappingLabel();
			borderPanel4.add("Center", wrappingLabel2 );
			wrappingLabel2.setText (Idmg.getMsg(6430));

			borderPanel8 = new IDMGBevelLineBorderPanel();
			borderPanel8.setLayout(new java.awt.BorderLayout(0,0) );
            topOfPanel.add(borderPanel8);
			wrappingLabel6 = new WrappingLabel();
			borderPanel8.add("Center", wrappingLabel6 );
			wrappingLabel6.setText (Idmg.getMsg(6312));

			textField1 = new java.awt.TextField();
			bottomOfPanel.add(textField1);
			
			textField2 = new java.awt.TextField();
			bottomOfPanel.add(textField2);

			textField3 = new java.awt.TextField();
			textField3.setEchoChar('*');
			bottomOfPanel.add(textField3);

			java.awt.Panel buttonPanel = new java.awt.Panel();
			buttonPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT,5,5));
			borderPanel1.add("South", buttonPanel);
			
			AddButton = new Button(Idmg.getMsg(6013));			
			buttonPanel.add(AddButton);
			
			UpdateButton = new Button(Idmg.getMsg(6434));			
			buttonPanel.add(UpdateButton);

			DeleteButton = new Button(Idmg.getMsg(6113));
			buttonPanel.add(DeleteButton);

			borderPanel2 = new IDMGBevelLoweredBorderPanel();
			borderPanel2.setLayout(	new java.awt.BorderLayout(0,0) );
			borderPanel2.setLabel(Idmg.getMsg(6237));
			borderPanel2.setPaddingLeft(2);
			borderPanel2.setIPadBottom(4);

			multiList1 = new IDMGExpandableMultiList();
			Color colorWhite = new Color (0x00ffffff);
			multiList1.setBackground(colorWhite);
			// Sorting is off so that row indexes stay in insertion order, because getCellText,
			// addTextCell and removeRow all address rows by index.
			multiList1.setAllowSorting(false);
			borderPanel2.add("Center", multiList1);
			String [] mystring = new String[3];
			mystring[0] = new String (Idmg.getMsg(6109)); // databases
			mystring[1] = new String (Idmg.getMsg(6430)); // User name
			mystring[2] = new String (Idmg.getMsg(6312)); // Password
			multiList1.setHeadings(mystring);
			
			add("Center", borderPanel2 );

		}
		catch(PropertyVetoException pve)
		{			
		}
		
		Action action = new Action();
		AddButton.addActionListener(action);
		UpdateButton.addActionListener(action);
		DeleteButton.addActionListener(action);
		textField1.addTextListener(this);
		textField2.addTextListener(this);
		textField3.addTextListener(this);
		multiList1.addItemListener(this);
		
		// preSetViewData panels to new target object i.e. set all
		// components & subcomponents to new state
		getViewData();
		// Runs after getViewData so the button states match the loaded fields and the selected
		// row.
		setButtonStates();

	}
	symantec.itools.awt.BorderPanel borderPanel1;
	symantec.itools.awt.BorderPanel borderPanel2;
	symantec.itools.awt.BorderPanel borderPanel3;
	symantec.itools.awt.WrappingLabel wrappingLabel1;
	symantec.itools.awt.BorderPanel borderPanel4;
	symantec.itools.awt.WrappingLabel wrappingLabel2;
	symantec.itools.awt.BorderPanel borderPanel8;
	symantec.itools.awt.WrappingLabel wrappingLabel6;
	java.awt.Panel panel1;
	java.awt.Button AddButton;
	java.awt.Button UpdateButton;
	java.awt.Button DeleteButton;
	java.awt.TextField textField2;
	java.awt.TextField textField3;
	java.awt.TextField textField1;
	
	IDMGExpandableMultiList multiList1;
	IDMGPreferencesView viewObject;
	/**
	 * Maps each server name to its plain password, because the list shows only a mask.
	 */
	java.util.Hashtable dbPasswords = new java.util.Hashtable();
/**
* getURL function for help.
*/
public String getHTMLTextURL()
{
	String url = new String("idmglpsd.htm");
	return(url);
}
public String getGroupBoxLabel()
{
	return Idmg.getMsg (8272);
}
public String getTitleText() 
{
	return (Idmg.getMsg (6319));
}
public static String getTabLabel() {
	return Idmg.getMsg (8272);
}
/**
* getURL function for help.
*/
public String getHTMLHelpF1URL()
{
	String url = new String("idmvlpsd.htm");
	return(url);
}
/**
* getURL function for help.
*/
public String getHTMLHelpURL()
{
	String url = new String("idmelpsd.htm");
	return(url);
}
/**
* getViewData().  Each panel is responsible for transferring all it's data
*               from the view to all of it's swing components
*               such as text fields, checkboxes, etc.
*/

public boolean getViewData()
{
	// Fills the text fields from DBHost, DBUser and DBPassword, then rebuilds the list from the
	// map in the map's enumeration order and selects the local database row.
	IDMDB2ServerUserPair serverRec;
	IDMGPreferences pinfo = (IDMGPreferences) viewObject.localPrefs;

	int rowIdx = 0;
	String localServer = pinfo.DBHost.trim();
	// The stored DEFAULT_SERVER host is shown under the local-database label, which is also the
	// key used in the map.
	if(localServer.equals(IDMGPreferences.DEFAULT_SERVER))
		localServer = Idmg.getMsg(8273);    // local database
	textField1.setText(localServer);
	textField2.setText(pinfo.DBUser);
	textField3.setText(pinfo.DBPassword);
	// The local entry is guaranteed by the step below, so this index is always replaced by the
	// local row's position.
	int selRow = 0;
	String localDb = Idmg.getMsg(8273);   // local database
	// Ensures the local database always has an entry, taking the stored user and password, so it
	// is listed and can be selected.
	if(!pinfo.DB2ServerUserPairs.containsKey(localDb))
	{
		pinfo.DB2ServerUserPairs.put(localDb,
			new IDMDB2ServerUserPair(localDb,pinfo.DBUser,pinfo.DBPassword));
		dbPasswords.put(localDb,pinfo.DBPassword);
	}
	// enumerate after the local entry may have been added so that it is listed
	Enumeration cnamesEnum = pinfo.DB2ServerUserPairs.elements();
		
	multiList1.clear();
	while(cnamesEnum.hasMoreElements())
	{
		serverRec = (IDMDB2ServerUserPair) cnamesEnum.nextElement();
		multiList1.addTextCell(rowIdx, 0, serverRec.databaseServer);
		multiList1.addTextCell(rowIdx, 1, serverRec.uid);
		String password = serverRec.passwd;
		dbPasswords.put(serverRec.databaseServer,password);
		// An empty password leaves the third cell unset rather than masked.
		if(password.length() > 0)
			multiList1.addTextCell(rowIdx, 2, "********");
		if(serverRec.databaseServer.equals(localDb)) selRow = rowIdx;
		rowIdx++;
	}
	// Any exception from selecting the row is ignored, so loading still returns true.
	try { multiList1.setSelectedRow(selRow); } catch (Exception e){}

	return true;
}

/**
* updateViewData().  Each panel is responsible for transferring all it's
*                   data from it's swing components to
*                   the view that it is part of.
*
*/

public boolean updateViewData()
{
	// Only the local database entry is copied to the single-host fields. The other entries already
	// live in the map, where the button handlers changed them. With no local entry, the host falls
	// back to DEFAULT_SERVER and the user and password become empty.
	String databaseServer = Idmg.getMsg(8273);   // local database
	String uid = new String("");
	String passwd = new String("");
	IDMGPreferences pinfo = (IDMGPreferences) viewObject.localPrefs;

	if(pinfo.DB2ServerUserPairs.containsKey(databaseServer))
	{
		IDMDB2ServerUserPair serverRec = (IDMDB2ServerUserPair)
				pinfo.DB2ServerUserPairs.get(databaseServer);
		databaseServer = serverRec.databaseServer.trim();
		uid = serverRec.uid.trim();
		passwd = serverRec.passwd;
	}

	// The local label is a display name only, so it is stored back as DEFAULT_SERVER.
	if(databaseServer.equals(Idmg.getMsg(8273)))
		databaseServer = IDMGPreferences.DEFAULT_SERVER;
	pinfo.DBHost = databaseServer;
	pinfo.DBUser = uid;
	pinfo.DBPassword = passwd;

	return true;
}
}

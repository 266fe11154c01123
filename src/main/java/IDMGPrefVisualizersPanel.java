/*
 * Edits the table of default visualizers per result type, held in the preferences view's local
 * copy of preferences. The first choice lists thirty result type names, and a name's index is its
 * type code. The second choice lists the browse formats for the chosen type, and the list shows
 * the table with one row per entry, stored under the decimal type code. Selecting in either choice
 * or the list refills the second choice and lets setButtons work out which of Add, Update and
 * Delete apply. Button clicks write straight into the preferences table and repeat the change in
 * the list, and every item or action event marks the panel manager as changed.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyVetoException;
import java.util.Enumeration;
import java.util.Hashtable;

import symantec.itools.awt.BorderPanel;
import symantec.itools.awt.MultiList;
import symantec.itools.awt.WrappingLabel;

public class IDMGPrefVisualizersPanel extends IDMGBaseSubPanel {
	BorderPanel borderPanel1;
	BorderPanel borderPanel3;
	WrappingLabel wrappingLabel1;
	IDMGChoice choice1;
	IDMGChoice choice2;
	BorderPanel borderPanel4;
	WrappingLabel wrappingLabel2;
	Panel panel1;
	Button AddButton;
	Button UpdateButton;
	Button DeleteButton;
	BorderPanel borderPanel2;
	IDMGExpandableMultiList multiList1;
	IDMGPreferencesView viewObject;	
	/**
	 * Visualizer name from the list row whose type matches the chosen result type. setButtons sets
	 * it, to null when no row matches, and choice1_ItemStateChanged uses it to reselect that
	 * visualizer after refilling choice2.
	 */
	String currentVisualizer;
	/**
	 * Display names indexed by result type code. They are loaded into choice1 in this same order,
	 * so a choice1 index equals a type code.
	 */
	String[] resultTypeNames;
    boolean ascending = true;		
	
	/**
	 * Sends item events from both choices and the list to their handlers by comparing the event
	 * source, then flags the panel as changed whatever the source was.
	 */
	class Item implements ItemListener {
		public void itemStateChanged(ItemEvent e) {
			Object object = e.getSource();
			if(object == choice1)
				choice1_ItemStateChanged(e);
			else if(object == choice2)
				choice2_ItemStateChanged(e);
			else if(object == multiList1)
				multiList1_ItemStateChanged(e);
			panelManager.setChanged();
		}
	}

	/**
	 * Same dispatch for the three buttons, again followed by marking the panel as changed.
	 */
	class Action implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			Object object = e.getSource();
			if(object == AddButton)
				AddButton_Clicked(e);
			else if(object == UpdateButton)
				UpdateButton_Clicked(e);
			else if(object == DeleteButton)
				DeleteButton_Clicked(e);
			panelManager.setChanged();
		}
	}

	/**
	 * Static, so the preferences view can build its tab labels without creating the panel.
	 */
	public static String  getTabLabel() {
		return Idmg.getMsg(8140);
	}
	public String getGroupBoxLabel() {
		return Idmg.getMsg(8140);
	}
	public String getHTMLHelpURL() {
		return new String("idmelpvi.htm");
	}
	public String getHTMLHelpF1URL() {
		return new String("idmvlpvi.htm");
	}
	public String getHTMLTextURL() {
		return new String("idmglpvi.htm");
	}
	public String getTitleText() {
		return Idmg.getMsg(6319);
	}


	/**
	 * Resets both choices to their first entry, rebuilds the list from
	 * localPrefs.defaultVisualizers and disables all buttons until a selection is made. Each key
	 * is a decimal type code used as an index into resultTypeNames, so key "3" shows the fourth
	 * name. Rows follow the Hashtable's key enumeration order, not type order.
	 */
	public boolean getViewData() {
		IDMGPreferences localPrefs = viewObject.localPrefs;
		int row = 0;
		try {
			// An out-of-range select throws IllegalArgumentException; it is ignored so that an
			// empty choice does not stop the reload.
			choice1.select(0);
		} catch(IllegalArgumentException e) {};
		try {
			choice2.select(0);
		} catch(IllegalArgumentException e) {};
		Enumeration enu = localPrefs.defaultVisualizers.keys();
		((MultiList)multiList1).clear();
		while(enu.hasMoreElements()) {
			String key = (String)enu.nextElement();
			String name = (String)localPrefs.defaultVisualizers.get(key);
			int resultType = Integer.parseInt(key);
			String resultTypeName = resultTypeNames[resultType];
			((MultiList)multiList1).addTextCell(row,0,resultTypeName);
			((MultiList)multiList1).addTextCell(row,1,name);
			row++;
		}
		AddButton.setEnabled(false);
		UpdateButton.setEnabled(false);
		DeleteButton.setEnabled(false);
		return true;
	}


	/**
	 * Nothing to copy back, because the button handlers already write each change into localPrefs.
	 */
	public boolean updateViewData() {
		return true;
	}
	

	/**
	 * Linear search of the thirty names. An unmatched name yields 0, the same code as the
	 * placeholder entry.
	 */
	int getResultType(String name) {
		for(int i=0; i<30; i++)
			if(resultTypeNames[i].equals(name))
				return(i);
		return(0);
	}


	/**
	 * The array position is the result type code. Entry 0 uses the same message as choice2's
	 * placeholder, so index 0 in choice1 means no type chosen.
	 */
	void initializeResultTypeNames() {
		resultTypeNames = new String[30];
		resultTypeNames[0] = Idmg.getMsg(6006);
		resultTypeNames[1] = Idmg.getMsg(8110);
		resultTypeNames[2] = Idmg.getMsg(8111);
		resultTypeNames[3] = Idmg.getMsg(8112);
		resultTypeNames[4] = Idmg.getMsg(8113);
		resultTypeNames[5] = Idmg.getMsg(8114);
		resultTypeNames[6] = Idmg.getMsg(8115);
		resultTypeNames[7] = Idmg.getMsg(8116);
		resultTypeNames[8] = Idmg.getMsg(8117);
		resultTypeNames[9] = Idmg.getMsg(8118);
		resultTypeNames[10] = Idmg.getMsg(8119);
		resultTypeNames[11] = Idmg.getMsg(8120);
		resultTypeNames[12] = Idmg.getMsg(8121);
		resultTypeNames[13] = Idmg.getMsg(8122);
		resultTypeNames[14] = Idmg.getMsg(8123);
		resultTypeNames[15] = Idmg.getMsg(8124);
		resultTypeNames[16] = Idmg.getMsg(8125);
		resultTypeNames[17] = Idmg.getMsg(8419);
		resultTypeNames[18] = Idmg.getMsg(8126);
		resultTypeNames[19] = Idmg.getMsg(8127);
		resultTypeNames[20] = Idmg.getMsg(8128);
		resultTypeNames[21] = Idmg.getMsg(8129);
		resultTypeNames[22] = Idmg.getMsg(8130);
		resultTypeNames[23] = Idmg.getMsg(8131);
		resultTypeNames[24] = Idmg.getMsg(8132);
		resultTypeNames[25] = Idmg.getMsg(8133);
		resultTypeNames[26] = Idmg.getMsg(8134);
		resultTypeNames[27] = Idmg.getMsg(8135);
		resultTypeNames[28] = Idmg.getMsg(8136);
		resultTypeNames[29] = Idmg.getMsg(8427);

	}


	/**
	 * Selecting a row loads its type and visualizer into the two choices. setButtons runs on the
	 * row's own type name before the choices are set. A deselection reports row -1 and is ignored.
	 */
	void multiList1_ItemStateChanged(ItemEvent e) {
		MultiList multiList = (MultiList)multiList1;
		int currentRow = multiList.getSelectedRow();
		if(currentRow == -1)
			return;
		String resultTypeName = multiList.getCellText(currentRow, 0);
		String visualizerName = multiList.getCellText(currentRow, 1);
		int resultType = getResultType(resultTypeName);
		fillVisualizerList(resultType);
		setButtons(resultTypeName);
		choice1.select(resultTypeName);
		choice2.select(visualizerName);
		panelManager.setChanged();
		
	}


	/**
	 * Index 0 is the placeholder, so choosing it only disables Add and Update and leaves Delete
	 * and choice2 as they were. Otherwise choice2 is refilled for the chosen type, and when a row
	 * already exists for that type its visualizer is reselected.
	 */
	void choice1_ItemStateChanged(ItemEvent e) {
		int resultType = choice1.getSelectedIndex();
		String resultTypeName = choice1.getSelectedItem();
		if(resultType < 1) {
			AddButton.setEnabled(false);
			UpdateButton.setEnabled(false);
			return;
		}
		fillVisualizerList(resultType);
		setButtons(resultTypeName);
		if(currentVisualizer != null) 
			choice2.select(currentVisualizer);
		else
			choice2.select(0);
	}


	/**
	 * Picking a visualizer only changes which buttons apply. With no result type chosen, all three
	 * are disabled.
	 */
	void choice2_ItemStateChanged(ItemEvent e) {
		
		if(choice1.getSelectedIndex() < 1) {
			AddButton.setEnabled(false);
			UpdateButton.setEnabled(false);
			DeleteButton.setEnabled(false);
			return;
		}
		String resultTypeName = choice1.getSelectedItem();
		setButtons(resultTypeName);
	}
	

	/**
	 * Replaces choice2's items with the placeholder followed by each browse format's menu text for
	 * the type, in Hashtable enumeration order. On a nonzero return code the error goes through
	 * checkRC and choice2 keeps its previous items.
	 */
	void fillVisualizerList(int resultType) {
		Hashtable browseFormats = new Hashtable();
		int rc = IDMResult.getBrowseFormats(resultType, (Hashtable)browseFormats);
		if(rc != 0) {
			IDMGException.checkRC(rc);
			return;
		}
		IDMBrowseFormat[] formats = null;
		choice2.removeAll();
		String textChoice = Idmg.getMsg(6006);
		choice2.add(textChoice);
		// with no browse formats only the placeholder is left
		int numFormats = browseFormats.size();
		if(numFormats == 0)
			return;

		for (Enumeration e = browseFormats.keys(); e.hasMoreElements() ;) {
			IDMBrowseFormatKey key = (IDMBrowseFormatKey)e.nextElement();
			IDMBrowseFormat tmp= (IDMBrowseFormat)browseFormats.get(key);
			choice2.add(tmp.ivMenuText);
		}
	}


	/**
	 * Finds the list row whose type column equals resultTypeName. A match records its visualizer,
	 * selects the row and allows Update but not Add; no match clears the selection and allows only
	 * Add. The placeholder in choice2 then disables both Add and Update, and Delete follows
	 * whether a row is selected. Example: a matching row with the placeholder chosen leaves only
	 * Delete enabled.
	 */
	void setButtons(String resultTypeName) {
		currentVisualizer = null;
		int numRows = ((MultiList)multiList1).getNumberOfRows();
		boolean found = false;
		for(int i=0; i<numRows; i++) {
			String tmp = ((MultiList)multiList1).getCellText(i,0);
			if(!tmp.equals(resultTypeName))
                continue;
			currentVisualizer = ((MultiList)multiList1).getCellText(i,1);
			found = true;
			AddButton.setEnabled(false);
			UpdateButton.setEnabled(true);
			((MultiList)multiList1).setSelectedRow(i);
			break;
		}
		if(found == false) {
			AddButton.setEnabled(true);
			UpdateButton.setEnabled(false);
			DeleteButton.setEnabled(false);
			((MultiList)multiList1).deselectAll();
        }
        if(choice2.getSelectedIndex() == 0) {
			AddButton.setEnabled(false);
			UpdateButton.setEnabled(false);
        }
		if(((MultiList)multiList1).getSelectedRow() == -1)
			DeleteButton.setEnabled(false);
		else
			DeleteButton.setEnabled(true);

	}



	/**
	 * Stores the chosen visualizer under the type code and appends a matching row, selecting it so
	 * that Update and Delete act on it.
	 */
	void AddButton_Clicked(ActionEvent e) {
		String resultTypeName = choice1.getSelectedItem();
		String visualizerName = choice2.getSelectedItem();
		IDMGPreferences localPrefs = viewObject.localPrefs;
		int resultType = getResultType(resultTypeName);
		// Example: the type at index 3 goes under key "3", and put replaces any earlier value for
		// that key.
		localPrefs.defaultVisualizers.put(String.valueOf(resultType), visualizerName);
		int currentRow = ((MultiList)multiList1).getNumberOfRows();
		((MultiList)multiList1).addTextCell(currentRow,0,resultTypeName);
		((MultiList)multiList1).addTextCell(currentRow,1,visualizerName);
		((MultiList)multiList1).setSelectedRow(currentRow);
	    AddButton.setEnabled(false);
	    UpdateButton.setEnabled(true);
		DeleteButton.setEnabled(true);
	}



	/**
	 * Rewrites the selected row and its table entry. The key comes from the type name already in
	 * the row, while both cells are rewritten from the current choice1 and choice2 items.
	 */
	void UpdateButton_Clicked(ActionEvent e) {
		int currentRow = ((MultiList)multiList1).getSelectedRow();
		if(currentRow < 0)
			return;
		String resultTypeName = choice1.getSelectedItem();
		String visualizerName = choice2.getSelectedItem();
		IDMGPreferences localPrefs = viewObject.localPrefs;
		String tmpTypeName = ((MultiList)multiList1).getCellText(currentRow,0);
		int resultType = getResultType(tmpTypeName);
		localPrefs.defaultVisualizers.put(String.valueOf(resultType), visualizerName);
		((MultiList)multiList1).addTextCell(currentRow,0,resultTypeName);
		((MultiList)multiList1).addTextCell(currentRow,1,visualizerName);
		((MultiList)multiList1).setSelectedRow(currentRow);
		AddButton.setEnabled(false);
		UpdateButton.setEnabled(true);
		DeleteButton.setEnabled(true);
	}



	/**
	 * Removes both the selected row and the table entry keyed by that row's type code, then
	 * enables only Add.
	 */
	void DeleteButton_Clicked(ActionEvent e) {
		int currentRow = ((MultiList)multiList1).getSelectedRow();
		if(currentRow < 0)
			return;
		IDMGPreferences localPrefs = viewObject.localPrefs;
		String tmpTypeName = ((MultiList)multiList1).getCellText(currentRow,0);
		int resultType = getResultType(tmpTypeName);
		localPrefs.defaultVisualizers.remove(String.valueOf(resultType));
		((MultiList)multiList1).removeRow(currentRow);
		AddButton.setEnabled(true);
		UpdateButton.setEnabled(false);
		DeleteButton.setEnabled(false);
	}




	/**
	 * Builds the layout first: a labelled top group with two caption labels over the two choices
	 * and a right-aligned button row, and below it a labelled group holding the list. Listeners
	 * are attached only after every component exists.
	 */
	IDMGPrefVisualizersPanel(IDMGPreferencesView viewObject) {
		this.viewObject = viewObject;
		try {
			setLayout(new BorderLayout());
			borderPanel1 = new IDMGBevelLoweredBorderPanel();
			borderPanel1.setLayout(new BorderLayout());
			borderPanel1.setLabel(Idmg.getMsg(6379));
			borderPanel1.setPaddingLeft(2);
			borderPanel1.setIPadBottom(4);
			borderPanel1.setIPadSides(2);
			add("North", borderPanel1);
			Panel topPanel = new Panel(new BorderLayout());
			((Container)borderPanel1).add("North", topPanel);
			Panel panel2 = new Panel(new GridLayout(1,2));
			topPanel.add("North", panel2);
			Panel panel3 = new Panel(new GridLayout(1,2));
			topPanel.add("South", panel3);
			borderPanel3 = new IDMGBevelLineBorderPanel();
			borderPanel3.setLayout(new BorderLayout(0, 0));
			panel2.add(borderPanel3);
			wrappingLabel1 = new WrappingLabel();
			((Container)borderPanel3).add("Center", wrappingLabel1);
			wrappingLabel1.setText(Idmg.getMsg(8108));
			choice1 = new IDMGChoice();
			// choice1 has no items yet, so a failed select is ignored here; it is repeated once
			// the names are loaded.
			try{
			choice1.select(0);
			}catch (IllegalArgumentException _idmgoc1) {}
			panel3.add(choice1);
			choice2 = new IDMGChoice();
			// choice2 starts with only the placeholder, which fillVisualizerList also always puts
			// first.
			choice2.addItem(Idmg.getMsg(6006));
			try{
			choice2.select(0);
			}catch (IllegalArgumentException _idmgoc2) {}
			panel3.add(choice2);
			borderPanel4 = new IDMGBevelLineBorderPanel();
			borderPanel4.setLayout(new BorderLayout(0, 0));
			panel2.add(borderPanel4);
			wrappingLabel2 = new WrappingLabel();
			((Container)borderPanel4).add("Center", wrappingLabel2);
			wrappingLabel2.setText(Idmg.getMsg(8109));
			Panel buttonPanel = new Panel();
			buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 5, 5));
			((Container)borderPanel1).add("South", buttonPanel);
			AddButton = new Button(Idmg.getMsg(6013));		  //Add
			buttonPanel.add(AddButton);
			UpdateButton = new Button(Idmg.getMsg(6434));     //Update
			buttonPanel.add(UpdateButton);
			DeleteButton = new Button(Idmg.getMsg(6113));     //Delete
			buttonPanel.add(DeleteButton);
			borderPanel2 = new IDMGBevelLoweredBorderPanel();
			borderPanel2.setLayout(new BorderLayout(0, 0));
			borderPanel2.setLabel(Idmg.getMsg(6237));
			borderPanel2.setPaddingLeft(2);
			borderPanel2.setIPadBottom(4);
			borderPanel2.setIPadSides(2);
			add("Center", borderPanel2);
			multiList1 = new IDMGExpandableMultiList();
			((Container)borderPanel2).add("Center", multiList1);
			// Column headings reuse the two caption messages, so column 0 holds type names and
			// column 1 holds visualizer names.
			String[] headings = new String[2];
			headings[0] = new String(Idmg.getMsg(8108));
			headings[1] = new String(Idmg.getMsg(8109));
			multiList1.setHeadings(headings);
		} catch (PropertyVetoException e) {
		}

		//{{INIT_CONNECTIONS
		Item item = new Item();
		choice1.addItemListener(item);
		choice2.addItemListener(item);
		((MultiList)multiList1).addItemListener(item);
		Action action = new Action();
		AddButton.addActionListener(action);
		UpdateButton.addActionListener(action);
		DeleteButton.addActionListener(action);
		//}}

		AddButton.setEnabled(false);
		UpdateButton.setEnabled(false);
		DeleteButton.setEnabled(false);

		// The names must exist before choice1 is filled and before getViewData indexes into them.
		initializeResultTypeNames();
		// Load up the result types from the hard coded list.
		for(int i=0; i<30; i++)
			choice1.add(resultTypeNames[i]);

		try{
		choice1.select(0);
		}catch (IllegalArgumentException _idmgoc) {}

		// Runs last because it needs the names, the filled choices and the buttons.
		getViewData();
	
	}
		
}

/*
 * Lets the user build a sort sequence by moving input fields from a list of available fields
 * (left) into a two-column list whose rows hold a direction icon and a field name (right), using
 * four buttons placed between them. getViewData fills both lists from the view object's field
 * query and its ivSortSeq, and updateViewData writes the rows back into ivSortSeq as IdmSortSeq
 * objects. Every button press and list change then runs chkButtonState and chkOkForNext. Those
 * handlers call panelManager without a null check, so setPanelManager must be called before the
 * user can interact.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Image;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyVetoException;
import java.util.Enumeration;
import java.util.Vector;

import symantec.itools.awt.BorderPanel;
import symantec.itools.awt.WrappingLabel;

/**
 * Copy Records to File Parameters properties panel
 */
public class IDMGCpyRecToFileParamsPanel extends IDMGBaseSubPanel
								implements ActionListener, ItemListener {
	
	static boolean myUnitTest = false;
	static String myClassName = "IDMGCpyRecToFileParamsPanel";
	
	protected static final int MaxX = 540;
	protected static final int MaxY = 400;
	
	
	IDMGCpyRecToFileParamsPanel(IDMGBaseView ivView) {
		try {
			// The cast fails with ClassCastException for any other view type, and only
			// PropertyVetoException is caught below.
			ivViewObject = (IDMGCopyRecordsToFileView)ivView;
			
			// Components are first placed at absolute bounds under a null layout; IDMGResizeLayout
			// is installed only after all of them exist.
			setLayout(null);
			setSize(MaxX, MaxY);
			{
				borderPanel4 = new BorderPanel();
				borderPanel4.setLayout(new BorderLayout(0,0));
				borderPanel4.setBounds(0, 0, 223, 50);
				borderPanel4.setPaddingTop(0);
				borderPanel4.setPaddingBottom(0);
				borderPanel4.setPaddingLeft(0);
				borderPanel4.setPaddingRight(0);
				add(borderPanel4);
				{
					wrappingLabel2 = new WrappingLabel();
					wrappingLabel2.setBounds(0, 0, 214, 40);
					wrappingLabel2.setText(Idmg.getMsg(6032));
					borderPanel4.add("Center", wrappingLabel2);
				}
			}
			{
				availableFieldsList = new IDMGAvailableFieldsList(true);
				availableFieldsList.setBounds(0, 50, 223, 300);
				// Each list gets a white background.
				availableFieldsList.setBackground(new Color(Color.white.getRGB()));
				add(availableFieldsList);
			}
			{
				borderPanel1 = new BorderPanel();
				borderPanel1.setLayout(new BorderLayout(0,0));
				borderPanel1.setBounds(253, 0, 287, 50);
				borderPanel1.setPaddingTop(0);
				borderPanel1.setPaddingBottom(0);
				borderPanel1.setPaddingLeft(0);
				borderPanel1.setPaddingRight(0);
				add(borderPanel1);
				{
					wrappingLabel1 = new WrappingLabel();
					wrappingLabel1.setBounds(0, 0, 287, 40);
					wrappingLabel1.setText(Idmg.getMsg(6170));
					borderPanel1.add("Center", wrappingLabel1);
				}
			}
			{
				// Two columns: column 0 holds the ascending or descending icon and column 1 holds
				// the field name, which is how updateViewData and actionPerformed read the rows.
				multiList2 = new IDMGExpandableMultiList(2, false);
				multiList2.setBounds(253, 50, 287, 300);
				multiList2.setBackground(new Color(Color.white.getRGB()));
				add(multiList2);
				{						
					String[] headings = new String[2];
					headings[0] = new String(Idmg.getMsg(8206));	
					headings[1] = new String(Idmg.getMsg(8207));
					multiList2.setHeadings(headings);		   	
				}
			}
			{
				panel4 = new Panel();
				panel4.setLayout(null);
				panel4.setBounds(225, 0, 26, 185);
				add(panel4);
				{
					button1 = new IDMGSingleClickButton(Idmg.getMsg(6007));
					button1.setBounds(0, 56, 26, 23);
					panel4.add(button1);
				}
				{
					button2 = new IDMGSingleClickButton(Idmg.getMsg(6008));
					button2.setBounds(0, 80, 26, 23);
					panel4.add(button2);
				}
				{
					button3 = new IDMGSingleClickButton(Idmg.getMsg(6000));
					button3.setBounds(0, 118, 26, 23);
					panel4.add(button3);
				}
				{
					button4 = new IDMGSingleClickButton(Idmg.getMsg(6003));
					button4.setBounds(0, 144, 26, 23);
					panel4.add(button4);
				}
			}
		} catch (PropertyVetoException e){}
		

		
		// The fractions passed with each component set how it follows the panel when the panel is
		// resized.
		IDMGResizeLayout exp = new IDMGResizeLayout();
		setLayout(exp);
		
		exp.add(borderPanel4,	0.0, 0, 0.5, 0);
		exp.add(availableFieldsList,	0.0, 0, 0.5, 1);
		exp.add(borderPanel1,	0.5, 0, 0.5, 0);
		exp.add(multiList2,	0.5, 0, 0.5, 1);
		exp.add(panel4,			0.5, 0.25, 0.0, 0.0);

		// panelManager is still null here, which is why getViewData guards chkOkForNext; the
		// listeners are attached only after this initial fill.
		if (!Idmg.NOAPI) getViewData();
		
		availableFieldsList.addItemListener(this);
		multiList2.addActionListener(this);
		multiList2.addItemListener(this);
		button1.addActionListener(this);
		button2.addActionListener(this);
		button3.addActionListener(this);
		button4.addActionListener(this);
	}

	/**
	 * Loads the available input fields and the current sort sequence
	 * into the two lists.
	 */
	public boolean getViewData() {
		// Clears earlier sort rows so that calling this again does not duplicate them.
		if (multiList2.getNumberOfRows() != 0)
			multiList2.clear();
		Vector fields = new Vector();
		IDMGDataView.queryDB2Fields(ivViewObject.ivServerName, ivViewObject.ivInputSchemaName,
			ivViewObject.ivInputDataSourceName, fields);
		Enumeration e = fields.elements();
		availableFieldsList.removeAll();
		while (e.hasMoreElements())
			availableFieldsList.addItem((String)e.nextElement());

		String name = "";
		boolean dir;
		int rowNumber = 0;
		Enumeration eSort = ivViewObject.ivSortSeq.elements();
		while (eSort.hasMoreElements()) {
			IdmSortSeq is = (IdmSortSeq) eSort.nextElement();		
			name = is.ivFieldName;		
			dir = is.ivAscendingFlag;		
			// Blank names are skipped, but rowNumber still advances for every entry.
			if (name.trim().length() > 0) {
				// A sorted field is removed from the available list so that it appears in only one
				// list. Example: fields A, B, C with sort entry B descending leave A and C
				// available, and row 0 shows the down icon and B.
				availableFieldsList.remove(name);
				multiList2.addTextCell(rowNumber,1,name);
				if (dir)
					multiList2.addImageCell(rowNumber, 0, UpArrowIcon);
				else
					multiList2.addImageCell(rowNumber, 0, DownArrowIcon);
			}
			rowNumber++;
		}	
		// Sorts with the ascending field, which is initialised to true.
		availableFieldsList.sort(ascending);
		chkButtonState();
		if (panelManager != null) chkOkForNext();
		return true;
	}
	
	/**
	 * Updates Output Field Sort Sequence from the current panel data.
	 * @return true if update valid; false if update invalid
	 */
	public boolean updateViewData() {
		String methodName = "updateViewData()";
			   
		// The old sequence is replaced before the empty check, so with no rows ivSortSeq is left
		// empty and false is returned.
		ivViewObject.ivSortSeq = new Vector();
		
		String sortField = new String();
		boolean sortAcsending = true;
		int index = 1;
		
		// No sort fields chosen
		if (multiList2.getNumberOfRows() == 0) {
			return false;
		} else {
			for (int i = 0; i < multiList2.getNumberOfRows(); i++) {
				sortField = multiList2.getCellText(i, 1);
				sortAcsending = false;
				// Direction is found by identity against the shared static icon, so any other
				// image in column 0 means descending.
				if (multiList2.getCellImage(i, 0) == UpArrowIcon)
					sortAcsending = true;
				IdmSortSeq ss = new IdmSortSeq(sortField, sortAcsending);
				ivViewObject.ivSortSeq.addElement(ss);
			}
		}
		return true;
	}

	/**
	 * Returns the HTML file name for the help for this panel
	 * @return String html filename
	 */
	public String getHTMLTextURL() {
		// Each of these getters returns a fixed help page name or a message from Idmg.getMsg.
		return new String("idmgp051.htm");
	}
	public String getHTMLHelpURL() {
		return new String("idmep051.htm");
	}
	public String getHTMLHelpF1URL() {
		return new String("idmvp051.htm");
		}
	public String getGroupBoxLabel() {
		return new String(Idmg.getMsg(6311));
	}
	public String getTitleText() {
		return new String(Idmg.getMsg(6327));
	}
	
	
	public static String getTabLabel() {
		return new String(Idmg.getMsg(6311));
	}

	/**
	 * Loaded once at class initialisation; the identity of these two Image objects is what encodes
	 * the sort direction in column 0.
	 */
	static Image UpArrowIcon = (Image)(Idmg.imagesList.getObject("AscendingSortIcon"));
	static Image DownArrowIcon = (Image)(Idmg.imagesList.getObject("DescendingSortIcon"));

	public void actionPerformed(ActionEvent ev) {

		String methodName = "actionPerformed()";

		Object temp;
		temp = ev.getSource();
		// Appends each selected field as a new ascending row after the existing rows and removes
		// it from the available list. Example: with 2 rows and X and Y selected, X goes to row 2
		// and Y to row 3.
		if (temp == button1) {
			String[] selected = availableFieldsList.getSelectedItems();
			int numberOfCols = multiList2.getNumberOfRows();
			if (myUnitTest)
				System.out.println(myClassName + "." + methodName + " - " + 
						selected.length + " items selected.");
			
			for (int i = 0; i < selected.length; i++) {
				multiList2.addImageCell(numberOfCols,0,UpArrowIcon);
				multiList2.addTextCell(numberOfCols,1,selected[i]);
				availableFieldsList.remove(selected[i]);
				numberOfCols++;
			}
		} else if (temp == button2) {
			// Appends every available field as an ascending row and then empties the available
			// list.
			String[] theItems = availableFieldsList.getItems();
			int numberOfCols = multiList2.getNumberOfRows();
			for (int i = 0; i < theItems.length; i++) {
				multiList2.addImageCell(numberOfCols,0,UpArrowIcon);
				multiList2.addTextCell(numberOfCols,1,theItems[i]);
				numberOfCols++;
			}
				availableFieldsList.removeAll();
		} else if (temp == button3) {
			// Moves the selected row's field back into the available list. chkButtonState enables
			// this button only while a row is selected, so selected is not -1 here.
			int selected = multiList2.getSelectedRow();
			String aField;
			int numAvailableFields = availableFieldsList.countItems();

			aField = multiList2.getCellText(selected, 1);
			availableFieldsList.addItem(aField);
			multiList2.removeRow(selected);

			// The count was taken before the add, so it is the index of the new last item when
			// addItem appends to the end.
			availableFieldsList.makeVisible(numAvailableFields);
			

		} else if (temp == button4) {

			// Returns every row's field to the available list, then clears all rows.
			int numberOfRows = multiList2.getNumberOfRows();
			String aField;		
			for (int i = 0; i < numberOfRows; i++) {
				aField = multiList2.getCellText(i,1);
				availableFieldsList.addItem(aField);
			}
			
			multiList2.clear();			
		
		} else if (temp == multiList2) {
			// An action on a row toggles its icon between ascending and descending.
			int selected = multiList2.getSelectedRow();
			if (multiList2.getCellImage(selected, 0) == UpArrowIcon)				
				multiList2.addImageCell(selected, 0, DownArrowIcon);
			else				
				multiList2.addImageCell(selected, 0, UpArrowIcon);
		}
		
		// Change registration
		panelManager.setChanged();
		chkButtonState();
		chkOkForNext();
	}

	public void itemStateChanged(ItemEvent ev) {
		String methodName = "itemStateChanged()";

		if (myUnitTest)
			System.out.println(myClassName + "." + methodName + " called." );
		panelManager.setChanged();
		chkButtonState();
		chkOkForNext();
	}

	protected void chkOkForNext() {
		// Enables panel manager button 0 unconditionally, whatever the sort list holds.
		panelManager.setButtonState(0, true);
	}
	
	/**
	 * Disables all four buttons first and then enables each one whose precondition holds, so the
	 * result depends only on the current list state.
	 */
	public void chkButtonState() {
		int[] selected = availableFieldsList.getSelectedIndexes();
	
		button1.disable();
		button2.disable();
		button3.disable();
		button4.disable();
		
		if (selected.length > 0) {
			button1.enable();	
		}
    	if (availableFieldsList.getItemCount() > 0) {
    	    button2.enable();
    	}

		if (multiList2.getSelectedRow() != -1)
    		button3.enable();
    	if (multiList2.getNumberOfRows() > 0)
    		button4.enable();
	}
	

	IDMGExpandableMultiList multiList2;
	
	Panel panel1;
	Panel panel3;

	BorderPanel borderPanel4;
	WrappingLabel wrappingLabel2;
	IDMGAvailableFieldsList availableFieldsList;
	Panel panel5;
	BorderPanel borderPanel1;
	WrappingLabel wrappingLabel1;
	Panel panel4;
	IDMGSingleClickButton button1, button2, button3, button4;
	Panel panel2;
	
	/**
	 * Sort order passed to availableFieldsList.sort.
	 */
	boolean ascending = true;
	
	/**
	 * Called by the panel manager to associate itself with the panels
	 * @param mgr IDMGPanelManager
	 */
	public void setPanelManager(IDMGPanelManager mgr) {
		// Button state is refreshed here because the checks skipped while panelManager was null
		// now have a manager to report to.
		panelManager = mgr;
		chkButtonState();
		chkOkForNext();
	}

	public void validatePanel() {};
	
	IDMGCopyRecordsToFileView ivViewObject;

}

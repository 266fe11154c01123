/*
 * A wizard sub-panel that lets the user move two field names from a sorted list of table and
 * computed fields into two text fields and saves them on the view object. For view type 3 the
 * upper field (textField2) is the item field and the lower (textField1) the description field; for
 * type 62 they are the parent and child item fields. The constructor builds the components and
 * loads the stored values unless Idmg.NOAPI is set, then attaches listeners. After that, list
 * selection enables the add buttons, the four buttons swap names between list and text fields
 * while keeping two remembered list positions current, and every change calls chkOkForNext to set
 * panel manager button 0.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.beans.PropertyVetoException;
import java.util.Vector;

import symantec.itools.awt.BorderPanel;
import symantec.itools.awt.WrappingLabel;

/**
 * A panel used to select NameMappingParams.
 *
 */
public class IDMGNameMappingParamsPanel extends IDMGBaseSubPanel
   implements ActionListener, ItemListener, TextListener
{

	BorderPanel borderPanel4;
	WrappingLabel wrappingLabel2;
	Button button1;
	Button button2;
	Button button6;
	IDMGAvailableFieldsList availableFieldsList;
	BorderPanel borderPanel1;
	WrappingLabel wrappingLabel1;
	BorderPanel borderPanel2;
	WrappingLabel wrappingLabel3;
	Button button5;
	TextField textField1;
	TextField textField2;

	/**
	 * Components are placed with absolute bounds while no layout is set, then the resize layout is
	 * installed once every component exists.
	 */
	IDMGNameMappingParamsPanel(IDMGBaseView myView)
	{
		ivViewObject = myView;
		setLayout(null);

		try {
			borderPanel4 = new BorderPanel();
			borderPanel4.setLayout(new BorderLayout(0,0));
			borderPanel4.setBounds(0,0,235,40);
			borderPanel4.setPaddingTop(0);
			borderPanel4.setPaddingBottom(0);
			borderPanel4.setPaddingLeft(0);
			borderPanel4.setPaddingRight(0);
			add(borderPanel4);
			wrappingLabel2 = new WrappingLabel();
			wrappingLabel2.setBounds(0,0,191,34);
			wrappingLabel2.setText(Idmg.getMsg(6032));
			borderPanel4.add("Center", wrappingLabel2);
			availableFieldsList = new IDMGAvailableFieldsList();
			availableFieldsList.setBounds(0,40,235,360);
			availableFieldsList.setBackground(new Color(16777215));
			add(availableFieldsList);
			button1 = new Button(Idmg.getMsg(6007));
			button1.setBounds(245,40,50,23);
			add(button1);
			button2 = new Button(Idmg.getMsg(6000));
			button2.setBounds(245,64,50,23);
			add(button2);
			button5 = new Button(Idmg.getMsg(6007));
			button5.setBounds(245,238,50,23);
			add(button5);
			button6 = new Button(Idmg.getMsg(6000));
			button6.setBounds(245,261,50,23);
			add(button6);
			borderPanel1 = new BorderPanel();
			borderPanel1.setLayout(new BorderLayout(0,0));
			borderPanel1.setBounds(305,0,235,40);
			borderPanel1.setPaddingTop(0);
			borderPanel1.setPaddingBottom(0);
			borderPanel1.setPaddingLeft(0);
			borderPanel1.setPaddingRight(0);
			add(borderPanel1);
			wrappingLabel1 = new WrappingLabel();
			wrappingLabel1.setBounds(0,0,191,30);
			wrappingLabel1.setBackground(new Color(12632256));
			// Types other than 3 and 62 leave this label without text; the same holds for
			// wrappingLabel3.
			switch(ivViewObject.getType())
			{
				case 3:
					wrappingLabel1.setText(Idmg.getMsg(6213));
					break;
				case 62:
					wrappingLabel1.setText(Idmg.getMsg(6639));
					break;
			}
			borderPanel1.add("Center", wrappingLabel1);
			textField1 = new TextField();
			textField1.setBounds(305,236,235,30);
			add(textField1);
			borderPanel2 = new BorderPanel();
			borderPanel2.setLayout(new BorderLayout(0,0));
			borderPanel2.setBounds(305,196,235,40);
			borderPanel2.setPaddingTop(0);
			borderPanel2.setPaddingBottom(0);
			borderPanel2.setPaddingLeft(0);
			borderPanel2.setPaddingRight(0);
			add(borderPanel2);
			wrappingLabel3 = new WrappingLabel();
			wrappingLabel3.setBounds(0,0,191,30);
			switch(ivViewObject.getType())
			{
				case 3:
					wrappingLabel3.setText(Idmg.getMsg(8395));
					break;
				case 62:
					wrappingLabel3.setText(Idmg.getMsg(6640));
					break;
			}
			borderPanel2.add("Center", wrappingLabel3);
			textField2 = new TextField();
			textField2.setBounds(305,40,235,30);
			add(textField2);
		}
		catch (java.beans.PropertyVetoException e) {}
		IDMGResizeLayout layoutMgr = new IDMGResizeLayout();
		setLayout(layoutMgr);
		// Each component is registered with four ratios; the list column uses 0.0 as its first
		// ratio and the buttons and right-hand column use 0.5.
		layoutMgr.add(borderPanel4, 0.0, 0.0, 0.5, 0.0);
		layoutMgr.add(availableFieldsList, 0.0, 0.0, 0.5, 1.0);
		layoutMgr.add(button1, 0.5, 0.0, 0.0, 0.0);
		layoutMgr.add(button2, 0.5, 0.0, 0.0, 0.0);
		layoutMgr.add(button5, 0.5, 0.0, 0.0, 0.0);
		layoutMgr.add(button6, 0.5, 0.0, 0.0, 0.0);
		layoutMgr.add(borderPanel1, 0.5, 0.0, 0.5, 0.0);
		layoutMgr.add(textField1, 0.5, 0.0, 0.5, 0.0);
		layoutMgr.add(borderPanel2, 0.5, 0.0, 0.5, 0.0);
		layoutMgr.add(textField2, 0.5, 0.0, 0.5, 0.0);
		// All buttons start disabled; getViewData may then enable the remove buttons (button2,
		// button6) for values it loads.
		button1.setEnabled(false);
		button2.setEnabled(false);
		button5.setEnabled(false);
		button6.setEnabled(false);
		
		// Listeners are registered only after this initial load, so the text it sets is not
		// reported as a user change.
		if (Idmg.NOAPI == false)
		{
			getViewData();
		}

 		textField1.addTextListener(this);
		textField2.addTextListener(this);
		availableFieldsList.addItemListener(this);

		button1.addActionListener(this);
		button2.addActionListener(this);
		button6.addActionListener(this);
		button5.addActionListener(this);
	}

	/**
	 * List positions of the names now held in textField2 (itemIdIndex) and textField1
	 * (itemDescIndex); -1 means the field was not filled from the list. Each add or remove in
	 * actionPerformed shifts them to stay aligned with the list.
	 */
	int itemIdIndex = -1;
	int itemDescIndex = -1;
	/**
	 * Sort direction passed to Idmg.sortWithCollKeys when the list is filled.
	 */
	boolean ascending = true;
	/**
	 * Its type (3 or 62) picks the labels, help pages and setters used; getViewData also casts it
	 * to IDMGSecondaryMiningData.
	 */
	IDMGBaseView ivViewObject;

/**
 * Return a url pointer to customized help text.
 *
 * @return The URL to the help file.
 */
	public String getHTMLTextURL()
	{
		String retVal = new String("");
		// Types other than 3 and 62 return the empty string, as do the two help methods below.
		switch(ivViewObject.getType())
		{
			case 3:
				retVal = "idmgn011.htm"; //$NON-NLS-1$
				break;
			case 62:
				retVal = "idmgt011.htm"; //$NON-NLS-1$
				break;
		}
		return retVal;
	}

/**
 * Return a url pointer to embedded help text.
 *
 * @return The URL to the help file.
 */
	public String getHTMLHelpURL()
	{
		String retVal = new String("");
		switch(ivViewObject.getType())
		{
			case 3:
				retVal = "idmen011.htm"; //$NON-NLS-1$
				break;
			case 62:
				retVal = "idmet011.htm"; //$NON-NLS-1$
				break;
		}
		return retVal;
	}

/**
 * Return a url pointer to F1 help.
 *
 * @return The URL to the help file.
 */
	public String getHTMLHelpF1URL()
	{
		String retVal = new String("");
		switch(ivViewObject.getType())
		{
			case 3:
				retVal = "idmvn011.htm"; //$NON-NLS-1$
				break;
			case 62:
				retVal = "idmvt011.htm"; //$NON-NLS-1$
				break;
		}
		return retVal;
	}

/**
 * Get the label for the group box associated with 
 * this panel so it can be used for title caption.
 *
 * @return The label value as as string.
 */
	public String getGroupBoxLabel()
	{
		return Idmg.getMsg(6311);
	}

/**
 * Returns the appropriate title for the panel, as setup
 * by the child class
 *
 * @return The title as a string.
 */
	public String getTitleText()
	{
		return Idmg.getMsg(6573);
	}

	/**
	 * Static so a tab can be labelled without an instance; it returns the same message as
	 * getGroupBoxLabel.
	 */
	public static String getTabLabel()
	{
		return Idmg.getMsg(6311);
	}

/**
 * Get the view data from the Secondary Mining view object 
 * and fill in all appropriate fields.
 *
 * @return Was the associated field set successfully.
 */
	public boolean getViewData()
	{
		boolean retVal = true;

		int i = 0;
		Vector fieldName = new Vector();
		Object fieldVec = null;

		// when the data table view has a proxy, read its table field names
		if (((IDMGSecondaryMiningData)ivViewObject).getDataTableView().getProxy() != null)
		{
			IdmProxyRef proxy = new IdmProxyRef();
			Vector fields = new Vector();
			// Without a proxy the name list starts empty and holds only the computed fields added
			// below.
			fieldName = ((IDMGSecondaryMiningData)ivViewObject).getDataTableView().getStaticTableView().getFieldNames();
		}
		// Computed fields of type 2 join the table fields before sorting and before the stored
		// values are matched, so they appear in the same ordered list.
		Vector computedFields = ((IDMGSecondaryMiningData)ivViewObject).getDataTableView().getComputedFields();
		for (i = 0; i < computedFields.size(); ++i)
		{
			IDMGComputedFieldView temp = (IDMGComputedFieldView)computedFields.elementAt(i);
			// only computed fields of type 2 are offered
			if (temp.getCompFieldType() == 2)
			{
				fieldName.addElement(temp.getName());
			}
		}

		// A stored name that is not in fieldName leaves its text field blank, so a removed or
		// renamed field is dropped on the next save.
		switch (ivViewObject.getType())
		{
			case 3:
			// A stored value is kept only if it is one of the table or computed field names.
			if (fieldName.contains(((IDMGNameMappingView)ivViewObject).getItemField()))
			{
				textField2.setText(((IDMGNameMappingView)ivViewObject).getItemField());
			}
			else
			{
				textField2.setText("");
			}

			if (fieldName.contains(((IDMGNameMappingView)ivViewObject).getDescriptionField()))
			{
				textField1.setText(((IDMGNameMappingView)ivViewObject).getDescriptionField());
			}
			else
			{
				textField1.setText("");
			}
			break;
		case 62:
				if (fieldName.contains(((IDMGTaxonomyRelationView)ivViewObject).getParentItemField()))
				{
					textField2.setText(((IDMGTaxonomyRelationView)ivViewObject).getParentItemField());
				}
				else
				{
					textField2.setText("");
				}

				if (fieldName.contains(((IDMGTaxonomyRelationView)ivViewObject).getChildItemField()))
				{
					textField1.setText(((IDMGTaxonomyRelationView)ivViewObject).getChildItemField());
				}
				else
				{
					textField1.setText("");
				}
			break;
		}

		// Sorting happens after the stored values are checked, so it only affects list order.
		Idmg.sortWithCollKeys(fieldName, ascending);

		// The list is rebuilt from every name not already in a text field, so no name appears in
		// both the list and a text field.
		availableFieldsList.clear();
		for (i = 0; i < fieldName.size(); i++)
		{
			if (fieldIsInTextField((String)fieldName.elementAt(i)) == false)
			{
				availableFieldsList.addItem((String)fieldName.elementAt(i));
			}
		}

		// Only the remove buttons react to loaded values; the add buttons wait for a list
		// selection.
		if (textField2.getText() != null && textField2.getText().trim().equals("") == false)
		{
			button2.setEnabled(true);
		}

		if (textField1.getText() != null && textField1.getText().trim().equals("") == false)
		{
			button6.setEnabled(true);
		}

		return retVal;
	}

/**
 * Apply the current settings of this panel to the associated
 * view object if applicable.
 *
 * @return Was the associated field set successfully.
 */
	public boolean updateViewData()
	{
		boolean retVal = true;

    	// Trimmed text is saved, so a blank field stores the empty string; other view types save
    	// nothing.
    	switch(ivViewObject.getType())
    	{
		    case 3:
			    ((IDMGNameMappingView)ivViewObject).setItemField(textField2.getText().trim());
			    ((IDMGNameMappingView)ivViewObject).setDescriptionField(textField1.getText().trim());
			    break;
		    case 62:
			    	((IDMGTaxonomyRelationView)ivViewObject).setParentItemField(textField2.getText().trim());
			    	((IDMGTaxonomyRelationView)ivViewObject).setChildItemField(textField1.getText().trim());
		    	break;
		}
		return retVal;
	}

// IMPLEMENT ITEM LISTENER INTERFACE

	public void itemStateChanged(ItemEvent e)
	{
		// Every item event marks the panel changed, even one that alters no button.
		this.panelManager.setChanged();
		Object source = null;
		source = e.getSource();

		if (e.getStateChange() == ItemEvent.SELECTED)
		{
			// When a text field already holds a name, its add button's label switches from message
			// 6007 to 6002, and a later press swaps names instead of just adding. For example,
			// with textField2 holding a name, selecting any list entry relabels button1.
			if (source == this.availableFieldsList)
			{
				if (textField2.getText() != null)
				{
					if (textField2.getText().trim().equals("") == false && button1.getLabel().equals(Idmg.getMsg(6007)))
					{
						button1.setLabel(Idmg.getMsg(6002));
					}
				}
				else
				{
					if (button1.getLabel().equals(Idmg.getMsg(6002)) == true)
					{
						button1.setLabel(Idmg.getMsg(6007));
					}
				}
				if (textField1.getText() != null)
				{
					if (textField1.getText().trim().equals("") == false && button5.getLabel().equals(Idmg.getMsg(6007)))
					{
						button5.setLabel(Idmg.getMsg(6002));
					}
				}
				else
				{
					if (button5.getLabel().equals(Idmg.getMsg(6002)))
					{
						button5.setLabel(Idmg.getMsg(6007));
					}
				}
				button1.setEnabled(true);
				button5.setEnabled(true);
			}
		}
		else if (e.getStateChange() == ItemEvent.DESELECTED)
		{
			if (source == this.availableFieldsList)
			{
				// Deselecting disables the add buttons only once nothing in the list is selected.
				if (this.availableFieldsList.getSelectedIndex() == -1)
				{
					button1.setEnabled(false);
					button5.setEnabled(false);
				}
			}
		}
	}

// NOW THE BUTTON LISTENERS

	public void actionPerformed(ActionEvent actionEvent)
	{
		// panelManager must be set before any user event, since every handler calls it.
		this.panelManager.setChanged();
		Object source = actionEvent.getSource();
		// The selection is read before anything is removed, so selectedIndex is the item's
		// position in the list as the user saw it.
		String selectedItem = availableFieldsList.getSelectedItem();
		int selectedIndex = availableFieldsList.getSelectedIndex();

		if (source == button1)
		{
			// Removing the item shifts every remembered position above it down by one.
			availableFieldsList.remove(selectedItem);
			if (selectedIndex < itemDescIndex)
			{
				--itemDescIndex;
			}

			if (selectedIndex < itemIdIndex)
			{
				--itemIdIndex;
			}

			// Label 6007 means textField2 was empty: the old position is recorded and the remove
			// button enabled. Otherwise the old name goes back to the list and the positions are
			// raised. Trace: itemIdIndex 2, itemDescIndex 5, selected 4; removal gives desc 4;
			// re-adding gives desc 5 and selected 5, so itemIdIndex becomes 5.
			if (button1.getLabel().equals(Idmg.getMsg(6007)))
			{
				itemIdIndex = selectedIndex;
				availableFieldsList.deselect(itemIdIndex);
				button1.setLabel(Idmg.getMsg(6002));
				button2.setEnabled(true);
			}
			else
			{
				availableFieldsList.addItem(textField2.getText().trim());
				if (itemIdIndex < itemDescIndex)
				{
					++itemDescIndex;
				}

				if (itemIdIndex < selectedIndex)
				{
					++selectedIndex;
				}

				itemIdIndex = selectedIndex;
			}

			// Setting the text fires textValueChanged; both add buttons are disabled because the
			// selection has been used.
			textField2.setText(selectedItem);
			button1.setEnabled(false);
			button5.setEnabled(false);
		}
		else if (source == button2)
		{
			// Returns the name to the list, forgets its position and restores the add label so
			// button1 adds again.
			availableFieldsList.addItem(textField2.getText().trim());
			if (itemIdIndex < itemDescIndex)
			{
				++itemDescIndex;
			}

			itemIdIndex = -1;
			button1.setLabel(Idmg.getMsg(6007));
			button2.setEnabled(false);
			textField2.setText("");
		}
		else if (source == button5)
		{
			// Mirrors the button1 branch for textField1 and itemDescIndex.
			availableFieldsList.remove(selectedItem);
			if (selectedIndex < itemDescIndex)
			{
				--itemDescIndex;
			}

			if (selectedIndex < itemIdIndex)
			{
				--itemIdIndex;
			}

			if (button5.getLabel().equals(Idmg.getMsg(6007)))
			{
				itemDescIndex = selectedIndex;
				availableFieldsList.deselect(itemDescIndex);
				button5.setLabel(Idmg.getMsg(6002));
				button6.setEnabled(true);
			}
			else
			{
				availableFieldsList.addItem(textField1.getText().trim());
				if (itemDescIndex < itemIdIndex)
				{
					++itemIdIndex;
				}

				if (itemDescIndex < selectedIndex)
				{
					++selectedIndex;
				}

				itemDescIndex = selectedIndex;
			}

			textField1.setText(selectedItem);
			button1.setEnabled(false);
			button5.setEnabled(false);
		}
		else if (source == button6)
		{
			// Mirrors the button2 branch for textField1 and itemDescIndex.
			availableFieldsList.addItem(textField1.getText().trim());
			if (itemDescIndex < itemIdIndex)
			{
				++itemIdIndex;
			}

			itemDescIndex = -1;
			button5.setLabel(Idmg.getMsg(6007));
			button6.setEnabled(false);
			textField1.setText("");
		}
		// Rechecked after every button, although setText also triggers textValueChanged.
		chkOkForNext();
	}

	protected void chkOkForNext()
	{
		// Button 0 is enabled only when both trimmed fields hold text; a field of only spaces
		// counts as empty.
		if (textField1.getText().trim().length() > 0 && textField2.getText().trim().length()  > 0)
		{
			panelManager.setButtonState(0, true);
		}
		else
		{
			panelManager.setButtonState(0, false);
		}
	}

	public void validatePanel()
	{
		// The panel manager must be a Frame for this cast; message 8312 is shown every time.
		IDMGException.displayInfoDialog((Frame)panelManager,
									  Idmg.getMsg(8312),
									  8312);
	}

	public void setPanelManager(IDMGPanelManager myPanelManager)
	{
		panelManager = myPanelManager;
		// Checked right away so button 0 matches the values loaded in the constructor.
		chkOkForNext();
	}

	public void textValueChanged(TextEvent evt) 
	{
		// Typed edits and text set by the buttons both mark the panel changed.
		this.panelManager.setChanged();
		chkOkForNext();
	}

	/**
	 * Exact, case-sensitive match against either trimmed text field; a null name returns false and
	 * a null field is skipped.
	 */
	private boolean fieldIsInTextField(String tempField)
	{
		boolean retval = false;

		if (tempField == null)
		{
			return retval;
		}

		if (textField1 != null)
		{
			if (tempField.compareTo(textField1.getText().trim()) == 0)
			{
				retval = true;
			}
		}

		if (textField2 != null)
		{
			if (tempField.compareTo(textField2.getText().trim()) == 0)
			{
				retval = true;
			}
		}
		return retval;
	}

}

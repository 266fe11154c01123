/*
 * Keeps three field lists (available, active and supplementary) in step with the clustering
 * settings view that the panel edits. getViewData fills the lists from the settings view and from
 * the data view's field names, and updateViewData writes the lists back, keeping each still-active
 * field's cluster parameters. Button clicks in actionPerformed move fields between the lists. Each
 * click, and each selection change in itemStateChanged, then calls buttonState to enable or
 * disable the move buttons. chkOkForNext sets the panel manager's button 0, and update reloads the
 * lists when the panel's own data view reports update type 3.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.List;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyVetoException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Observable;
import java.util.Vector;

import symantec.itools.awt.BorderPanel;
import symantec.itools.awt.WrappingLabel;
import symantec.itools.lang.OS;

/**
 * Acts as its own listener, both for the list selections and for all twelve move buttons.
 */
public class IDMGClusterInputFieldsPanel extends IDMGBaseSubPanel
									implements ItemListener, ActionListener
{
  /**
   * Settings view this panel edits; its ivData, ivActiveFields, ivSupplementaryFields and
   * ivClusFieldParams are read by getViewData and replaced by updateViewData.
   */
  public IDMGClusteringSettingsView  ivViewObj;

  BorderPanel borderPanel1;
  WrappingLabel xLb_AvailableFields;
  BorderPanel borderPanel2;
  WrappingLabel xLb_ActiveFields;
  BorderPanel borderPanel3;
  WrappingLabel xLb_SupplementaryFields;
  /**
   * Left-hand list of the data view's fields that are in neither of the other two lists.
   */
  IDMGAvailableFieldsList xLs_AvailableFields;
  /**
   * Multi-select list (second constructor argument true) holding the fields written back as
   * ivActiveFields.
   */
  java.awt.List xLs_ActiveFields;
  /**
   * Multi-select list holding the fields written back as ivSupplementaryFields.
   */
  java.awt.List xLs_SupplementaryFields;
  java.awt.Button xBt_Add_ActiveFields;
  java.awt.Button xBt_AddMlt_ActiveFields;
  java.awt.Button xBt_Rem_ActiveFields;
  java.awt.Button xBt_RemMlt_ActiveFields;
  java.awt.Button xBt_Add_SupplementaryFields;
  java.awt.Button xBt_AddMlt_SupplementaryFields;
  java.awt.Button xBt_Add_ActiveFieldsFromSup;
  java.awt.Button xBt_AddMlt_ActiveFieldsFromSup;
  java.awt.Button xBt_Add_SupplementaryFieldsFromAct;
  java.awt.Button xBt_AddMlt_SupplementaryFieldsFromAct;
  java.awt.Button xBt_Rem_SupplementaryFields;
  java.awt.Button xBt_RemMlt_SupplementaryFields;

  int availableIndex = -1;
  int activeIndex = -1;
  int supplementaryIndex = -1;
  int itemIdIndex = -1;
  int transactionIdIndex = -1;
  /**
   * Passed to the available list's sort at the end of getViewData.
   */
  boolean ascending = true;

	/**
	 * Cached Class object for IDMGDataView, filled lazily on the first call to update.
	 */
	static Class idmgDataViewClass;
  
	/**
	 * Returns the same message as getTabLabel, so the group box and the tab show one text.
	 */
	public String getGroupBoxLabel()	{	return Idmg.getMsg(6205);	}

	public static String getTabLabel() 	{	return Idmg.getMsg(6205);	}

	/**
	 * Help file name chosen by the settings view's mining base type; types 16 and 17 share one
	 * file, and any other type gives an empty string.
	 */
	public String getHTMLTextURL()
	{
		String helpFile = new String("");
		// The two help methods below follow the same pattern: 16 and 17 map to one name, and
		// anything else returns an empty string.
		switch(ivViewObj.getMbType())
		{
			case 16:
				helpFile = "idmgm02n.htm";
				break;

			case 17:
				helpFile = "idmgm02n.htm";
				break;
		}
		return(helpFile);
	}

	public String getHTMLHelpURL()
	{
		String helpFile = new String("");
		switch(ivViewObj.getMbType())
		{
			case 16:
				helpFile = "idmem02n.htm";
				break;

			case 17:
				helpFile = "idmem02n.htm";
				break;
		}
		return(helpFile);
	}
	
	public String getHTMLHelpF1URL()
	{
		String helpFile = new String("");
		switch(ivViewObj.getMbType())
		{
			case 16:
				helpFile = "idmvm02n.htm";
				break;

			case 17:
				helpFile = "idmvm02n.htm";
				break;
		}
		return(helpFile);
	}

	/**
	 * Title message chosen by mining base type: 6260 for 16, 6259 for 17, and an empty string
	 * otherwise.
	 */
	public String getTitleText()
	{
		String title = new String("");
		
		switch(ivViewObj.getMbType())
		{
			case 16:
				title = Idmg.getMsg(6260);
				break;

			case 17:
				title = Idmg.getMsg(6259);
				break;
		}
		return(title);
	}

  /**
   * Rebuilds all three lists from scratch, so calling it again never duplicates entries.
   */
  public boolean getViewData()
  {
		// Cleared first because the method is also called from update when the data view changes.
		xLs_AvailableFields.removeAll();
		xLs_ActiveFields.removeAll();
		xLs_SupplementaryFields.removeAll();
		Vector availableFields = new Vector();
		Vector emptyVector = new Vector();
		// With no data view set, availableFields stays empty, and only the stored active and
		// supplementary fields are shown.
		if(ivViewObj.ivData != null)
		{
			Idmg.getCurrentMiningBaseView().
								getDataViewObject(ivViewObj.ivData).
								getFieldsNameType(availableFields, emptyVector);
		}
	
		Enumeration availFieldsEnum = availableFields.elements();
		while(availFieldsEnum.hasMoreElements())
		{
			String field = (String)availFieldsEnum.nextElement();
			// Blank or whitespace-only names are skipped here and in both loops below.
			if(field.trim().length() > 0)
				xLs_AvailableFields.add(field);
		}
		// Each stored active field is listed and taken out of the available list, so a field
		// appears in only one list.
		Enumeration activeFieldsEnum = ivViewObj.ivActiveFields.elements();
		while(activeFieldsEnum.hasMoreElements())
		{
			String field = (String)activeFieldsEnum.nextElement();
			if(field.trim().length() > 0)
			{
				xLs_ActiveFields.add(field);
				try
				{
					// A stored field that is absent from the available list makes remove throw;
					// the exception is swallowed, so such a field still shows as active.
					xLs_AvailableFields.remove(field);
				} 
				catch(IllegalArgumentException ex)
				{
				}
			}
		}

		// Same handling as the active loop, applied to the supplementary fields.
		Enumeration supFieldsEnum = ivViewObj.ivSupplementaryFields.elements();
		while(supFieldsEnum.hasMoreElements())
		{
			String field = (String)supFieldsEnum.nextElement();
			if(field.trim().length() > 0)
			{
				xLs_SupplementaryFields.add(field);
				try
				{
					xLs_AvailableFields.remove(field);
				} 
				catch(IllegalArgumentException ex)
				{
				}
			}
		}

		// Sorting happens only here; fields moved back by the buttons are appended at the end and
		// stay unsorted until the next reload.
		xLs_AvailableFields.sort(ascending);
		buttonState();
    return true;
  }

  /**
   * Writes both lists back into the settings view, rebuilding the parameter table so that it holds
   * only the currently active fields.
   */
  public boolean updateViewData()
  {
		Vector activeFields = new Vector();
		String [] items = xLs_ActiveFields.getItems();
		for(int i=0;i<items.length;i++)
		{
			activeFields.addElement(items[i]);
		}
		
		// Example: old params hold A and B, and the active list is A, C. A keeps its old object, C
		// gets a new default, and B is dropped.
		Hashtable oldFieldParams = ivViewObj.ivClusFieldParams;
		Hashtable fieldParams = new Hashtable();
		// When the old table is empty, every active field gets default parameters.
		if(oldFieldParams.isEmpty())
		{
			for(int i=0;i<activeFields.size(); i++)
			{
				String fieldName = (String)activeFields.elementAt(i);
				IDMClusFieldParams clusFieldParams = 
										new IDMClusFieldParams(fieldName, 1.0, 0,
												-1.0, 
												0, null, "");
				fieldParams.put(fieldName, clusFieldParams);
			}
		}
		else
		{
			for(int i=0;i<activeFields.size(); i++)
			{
				String fieldName = (String)activeFields.elementAt(i);
				// Reuses an existing parameter object for a field that stays active, so settings
				// made for it elsewhere survive this round trip.
				IDMClusFieldParams clusFieldParams = (IDMClusFieldParams)oldFieldParams.get(fieldName);
				if(clusFieldParams == null)
				{
					clusFieldParams = 
										new IDMClusFieldParams(fieldName, 1.0, 0,
												-1.0, 
												0, null, "");
					fieldParams.put(fieldName, clusFieldParams);
				}
				else
				{
					fieldParams.put(fieldName, clusFieldParams);
				}
				
			}
		}
		// Fresh Vector and Hashtable objects replace the old ones rather than being modified in
		// place.
		ivViewObj.ivActiveFields = activeFields;
		ivViewObj.ivClusFieldParams = fieldParams;

		// Supplementary fields carry no parameters; only their names are copied.
		Vector supFields = new Vector();
		items = xLs_SupplementaryFields.getItems();
		for(int i=0;i<items.length;i++)
		{
			supFields.addElement(items[i]);
		}
		ivViewObj.ivSupplementaryFields = supFields;

    return true;

  }

  /**
   * Observer callback: the panel reloads only for its own data view and only for update type 3.
   */
  public void update(Observable obj , Object arg)
  {
    // Resolves IDMGDataView by name the first time and caches it in idmgDataViewClass. An argument
    // that is not a data view is ignored.
    if((idmgDataViewClass != null ? idmgDataViewClass : 
				(idmgDataViewClass = classForName("IDMGDataView"))).isInstance(arg))
  	{
  		// Reloads only when the notifying data view equals the one selected in the settings view;
  		// events from other views pass through.
  		if( (ivViewObj.ivData != null) && 
  				(((IDMGDataView)arg).equals(ivViewObj.ivData)))
  		{
	    	switch(((IDMGDataView)arg).getUpdateType())
	    	{
	    		case 3:
	    			getViewData();
	    		break;

	    		default:
	    			break;
	    	}
	    }

    }
  }

	
	/**
	 * Shows an information dialog when no active field is chosen; it only informs and returns
	 * nothing.
	 */
	public void validatePanel()
	{
		if(xLs_ActiveFields.getItemCount() <= 0)
		{
		int msgId = 8322;
			// Casts panelManager to Frame to use it as the dialog parent, so the manager must be a
			// Frame when this runs.
			IDMGException.displayInfoDialog((Frame)panelManager, 
				Idmg.getMsg(msgId, new Object [] {Idmg.getMsg(6012)}), msgId);
		}
	}
	
  /**
   * Any selection change counts as an edit and refreshes which move buttons are usable.
   */
  public void itemStateChanged(ItemEvent ie)
  {
  	panelManager.setChanged();
    
	  // Update the button bar
	  buttonState();
  }

  /**
   * Marks the panel as changed for any button click, then moves items according to which button is
   * the event source.
   */
  public void actionPerformed(ActionEvent ae)
  {
	panelManager.setChanged();
	Object source = ae.getSource();
	
	String s = null;
	String s1 = null;
	int j = 0;
	int k = 0;
	int l = 0;

		
	// The checks are separate ifs, but the source is one object, so only one branch runs per
	// event.
	if(source == xBt_Add_ActiveFields)
	{
		// Moves the selected available fields to the end of the active list and selects them
		// there.
		String [] selItems = xLs_AvailableFields.getSelectedItems();
		int [] selIndexes = xLs_AvailableFields.getSelectedIndexes();
		int  numinList = xLs_ActiveFields.getItemCount();
		int index = numinList;
		// Example: the active list holds 3 items and 2 are moved, so they are added at indexes 3
		// and 4, both are selected, and makeVisible(3) scrolls to the first one.
		for(int i=0; i < selItems.length; i++)
		{
			xLs_AvailableFields.remove(selItems[i]);
			xLs_ActiveFields.add(selItems[i]);
			xLs_ActiveFields.select(index);
			index++;
		}
		// Scrolls to the first newly added item, whose index equals the old count.
		xLs_ActiveFields.makeVisible(numinList);
	}
	if(source == xBt_AddMlt_ActiveFields)
	{
		// getItems returns a snapshot array, so removing items inside the loop does not disturb
		// the iteration.
		String [] selItems = xLs_AvailableFields.getItems();
		int  numinList = xLs_ActiveFields.getItemCount();
		for(int i=0; i < selItems.length; i++)
		{
			xLs_AvailableFields.remove(selItems[i]);
			xLs_ActiveFields.add(selItems[i]);
		}
		xLs_ActiveFields.makeVisible(numinList);
	}
	// Returns the selected active fields to the end of the available list and selects them there;
	// they are not re-sorted.
	if(source == xBt_Rem_ActiveFields)
	{
		String [] selItems = xLs_ActiveFields.getSelectedItems();
		int [] selIndexes = xLs_ActiveFields.getSelectedIndexes();
		int  numinAvailableList = xLs_AvailableFields.getItemCount();
		int index = numinAvailableList;
		for(int i=0; i < selItems.length; i++)
		{
			xLs_ActiveFields.remove(selItems[i]);
			// Removing by name drops the first match in the source list.
			xLs_AvailableFields.add(selItems[i]);
			xLs_AvailableFields.select(index);
			index++;
		}
		xLs_AvailableFields.makeVisible(numinAvailableList);
	}
	if(source == xBt_RemMlt_ActiveFields)
	{
		String [] selItems = xLs_ActiveFields.getItems();
		int  numinAvailableList = xLs_AvailableFields.getItemCount();
		for(int i=0; i < selItems.length; i++)
		{
			xLs_ActiveFields.remove(selItems[i]);
			xLs_AvailableFields.add(selItems[i]);
		}
		xLs_AvailableFields.makeVisible(numinAvailableList);
	}
	// Same pattern as adding to the active list, with the supplementary list as the target.
	if(source == xBt_Add_SupplementaryFields)
	{
		String [] selItems = xLs_AvailableFields.getSelectedItems();
		int [] selIndexes = xLs_AvailableFields.getSelectedIndexes();
		int  numinList = xLs_SupplementaryFields.getItemCount();
		int index = numinList;
		for(int i=0; i < selItems.length; i++)
		{
			xLs_AvailableFields.remove(selItems[i]);
			xLs_SupplementaryFields.add(selItems[i]);
			xLs_SupplementaryFields.select(index);
			index++;
		}
		xLs_SupplementaryFields.makeVisible(numinList);
	}
	if(source == xBt_AddMlt_SupplementaryFields)
	{
		String [] selItems = xLs_AvailableFields.getItems();
		int  numinList = xLs_SupplementaryFields.getItemCount();
		for(int i=0; i < selItems.length; i++)
		{
			xLs_AvailableFields.remove(selItems[i]);
			xLs_SupplementaryFields.add(selItems[i]);
		}
		xLs_SupplementaryFields.makeVisible(numinList);
	}
	// Returns selected supplementary fields to the end of the available list and selects them.
	if(source == xBt_Rem_SupplementaryFields)
	{
		String [] selItems = xLs_SupplementaryFields.getSelectedItems();
		int [] selIndexes = xLs_SupplementaryFields.getSelectedIndexes();
		int  numinAvailableList = xLs_AvailableFields.getItemCount();
		int index = numinAvailableList;
		for(int i=0; i < selItems.length; i++)
		{
			xLs_SupplementaryFields.remove(selItems[i]);
			xLs_AvailableFields.add(selItems[i]);
			xLs_AvailableFields.select(index);
			index++;
		}
		xLs_AvailableFields.makeVisible(numinAvailableList);
	}
	if(source == xBt_RemMlt_SupplementaryFields)
	{
		String [] selItems = xLs_SupplementaryFields.getItems();
		int  numinAvailableList = xLs_AvailableFields.getItemCount();
		for(int i=0; i < selItems.length; i++)
		{
			xLs_SupplementaryFields.remove(selItems[i]);
			xLs_AvailableFields.add(selItems[i]);
		}
		xLs_AvailableFields.makeVisible(numinAvailableList);
	}
	
	// Moves selected fields directly from the supplementary list to the active list without
	// passing through the available list.
	if(source == xBt_Add_ActiveFieldsFromSup)
	{
		String [] selItems = xLs_SupplementaryFields.getSelectedItems();
		int [] selIndexes = xLs_SupplementaryFields.getSelectedIndexes();
		int  numinList = xLs_ActiveFields.getItemCount();
		int index = numinList;
		for(int i=0; i < selItems.length; i++)
		{
			xLs_SupplementaryFields.remove(selItems[i]);
			xLs_ActiveFields.add(selItems[i]);
			xLs_ActiveFields.select(index);
			index++;
		}
		xLs_ActiveFields.makeVisible(numinList);
	}
	if(source == xBt_AddMlt_ActiveFieldsFromSup)
	{
		String [] selItems = xLs_SupplementaryFields.getItems();
		int  numinList = xLs_ActiveFields.getItemCount();
		for(int i=0; i < selItems.length; i++)
		{
			xLs_SupplementaryFields.remove(selItems[i]);
			xLs_ActiveFields.add(selItems[i]);
		}
		xLs_ActiveFields.makeVisible(numinList);
	}
	// Moves selected fields directly from the active list to the supplementary list.
	if(source == xBt_Add_SupplementaryFieldsFromAct)
	{
		String [] selItems = xLs_ActiveFields.getSelectedItems();
		int [] selIndexes = xLs_ActiveFields.getSelectedIndexes();
		int  numinList = xLs_SupplementaryFields.getItemCount();
		int index = numinList;
		for(int i=0; i < selItems.length; i++)
		{
			xLs_ActiveFields.remove(selItems[i]);
			xLs_SupplementaryFields.add(selItems[i]);
			xLs_SupplementaryFields.select(index);
			index++;
		}
		xLs_SupplementaryFields.makeVisible(numinList);
	}
	if(source == xBt_AddMlt_SupplementaryFieldsFromAct)
	{
		String [] selItems = xLs_ActiveFields.getItems();
		int  numinList = xLs_SupplementaryFields.getItemCount();
		for(int i=0; i < selItems.length; i++)
		{
			xLs_ActiveFields.remove(selItems[i]);
			xLs_SupplementaryFields.add(selItems[i]);
		}
		xLs_SupplementaryFields.makeVisible(numinList);
	}
	
	// Runs after every move, so button states and the manager's button 0 always match the new list
	// contents.
	buttonState();
  	chkOkForNext();
	
  }

  // Mutator methods for Buttons
  protected void buttonState()
  {
		/* Check the available fields list */
		int [] selIndexes = xLs_AvailableFields.getSelectedIndexes();
		// For each list, a selection enables its single-move buttons, and a non-empty list enables
		// its move-all buttons.
		int numinAvailableList = xLs_AvailableFields.getItemCount();
		// Both single add buttons need at least one selected available field.
		if(selIndexes.length > 0)
		{
			xBt_Add_ActiveFields.setEnabled(true);
			xBt_Add_SupplementaryFields.setEnabled(true);
		}
		else
		{
			xBt_Add_ActiveFields.setEnabled(false);
			xBt_Add_SupplementaryFields.setEnabled(false);
		}
		// Both move-all buttons from the available list need at least one item in it.
		if(numinAvailableList > 0)
		{
			xBt_AddMlt_ActiveFields.setEnabled(true);
			xBt_AddMlt_SupplementaryFields.setEnabled(true);
		}
		else
		{
			xBt_AddMlt_ActiveFields.setEnabled(false);
			xBt_AddMlt_SupplementaryFields.setEnabled(false);
		}
			
		/* Check the active fields list */
		selIndexes = xLs_ActiveFields.getSelectedIndexes();
		// The variable is reused for the active list's item count.
		numinAvailableList = xLs_ActiveFields.getItemCount();
		if(selIndexes.length > 0)
		{
			xBt_Rem_ActiveFields.setEnabled(true);
			xBt_Add_SupplementaryFieldsFromAct.setEnabled(true);
		}
		else
		{
			xBt_Rem_ActiveFields.setEnabled(false);
			xBt_Add_SupplementaryFieldsFromAct.setEnabled(false);
		}
		if(numinAvailableList > 0)
		{
			xBt_RemMlt_ActiveFields.setEnabled(true);
			xBt_AddMlt_SupplementaryFieldsFromAct.setEnabled(true);
		}
		else
		{
			xBt_RemMlt_ActiveFields.setEnabled(false);
			xBt_AddMlt_SupplementaryFieldsFromAct.setEnabled(false);
		}

		/* Check the supplementary fields list */
		selIndexes = xLs_SupplementaryFields.getSelectedIndexes();
		numinAvailableList = xLs_SupplementaryFields.getItemCount();
		// A selection in the supplementary list enables both its remove button and its
		// move-to-active button.
		if(selIndexes.length > 0)
		{
			xBt_Rem_SupplementaryFields.setEnabled(true);
			xBt_Add_ActiveFieldsFromSup.setEnabled(true);
		}
		else
		{
			xBt_Rem_SupplementaryFields.setEnabled(false);
			xBt_Add_ActiveFieldsFromSup.setEnabled(false);
		}
		if(numinAvailableList > 0)
		{
			xBt_RemMlt_SupplementaryFields.setEnabled(true);
			xBt_AddMlt_ActiveFieldsFromSup.setEnabled(true);
		}
		else
		{
			xBt_RemMlt_SupplementaryFields.setEnabled(false);
			xBt_AddMlt_ActiveFieldsFromSup.setEnabled(false);
		}

  }  // buttonState()
	
	/**
	 * Sets button 0 of the panel manager. It is enabled when active fields exist, disabled in
	 * task-guide mode when none exist, and otherwise enabled only when no data view is set or the
	 * data view has no fields.
	 */
	protected void chkOkForNext()
	{
		if (xLs_ActiveFields.getItemCount() > 0)
		{
			panelManager.setButtonState(0 ,true);
		}
    	else if(panelManager.getPanelManagerType() == IDMGPanelManager.TASKGUIDE)
    	{
			// In task-guide mode, an empty active list always blocks button 0.
			panelManager.setButtonState(0 ,false);
		}
		else if (ivViewObj.ivData == null)
		{
			panelManager.setButtonState(0 ,true);
		}
		else
		{
			// tVect only receives the field types and is not used here.
			Vector aVect = new Vector();
			Vector tVect = new Vector();
			boolean load = true;
			Idmg.getCurrentMiningBaseView().getDataViewObject(ivViewObj.ivData).getFieldsNameType(aVect, tVect);
			// Example: if the data view reports 0 fields, load is true and the button is enabled;
			// with 5 fields and none active, it is disabled.
			if(aVect.size() < 1)
			{
				load = true;
			}
			else
			{
				load = false;
			}
			if(load == true)
			{
				panelManager.setButtonState(0 ,true);
			}
			else
			{
				panelManager.setButtonState(0 ,false);
			}
		}
	}

	/**
	 * Assigns panelManager before calling chkOkForNext, because chkOkForNext dereferences it; the
	 * constructor never calls chkOkForNext.
	 */
	public void setPanelManager(IDMGPanelManager pm)
	{
		panelManager = pm;
		chkOkForNext();
	}

  /**
   * Builds the components with absolute bounds, registers each with the resize layout, fills the
   * lists, and attaches listeners last.
   */
  IDMGClusterInputFieldsPanel(IDMGBaseView bv)
  {
	  // The view passed in must be an IDMGClusteringSettingsView, or the cast throws
	  // ClassCastException.
	  ivViewObj = ((IDMGClusteringSettingsView)bv);
	  try
	  {
		IDMGResizeLayout resizeLayout = new IDMGResizeLayout();

		setLayout(resizeLayout);

		// Three border panels hold the headings above the available, active and supplementary
		// lists.
		borderPanel1=new BorderPanel();
		borderPanel1.setLayout(new BorderLayout(0,0));
		borderPanel1.setBounds(0,0,235,40);
		borderPanel1.setPadding(0,0,0,0);
		add(borderPanel1);

		xLb_AvailableFields=new WrappingLabel(Idmg.getMsg(6032));
		((java.awt.Container)borderPanel1).add("Center",xLb_AvailableFields);

		borderPanel2=new BorderPanel();
		borderPanel2.setLayout(new BorderLayout(0,0));
		borderPanel2.setBounds(305,0,235,40);
		add(borderPanel2);
		borderPanel2.setPadding(0,0,0,0);

		xLb_ActiveFields=new WrappingLabel(Idmg.getMsg(6012));
		((java.awt.Container)borderPanel2).add("Center",xLb_ActiveFields);

		borderPanel3 = new BorderPanel();
		borderPanel3.setLayout(new BorderLayout(0,0));
		borderPanel3.setBounds(305,210,235,40);
		add(borderPanel3);
		borderPanel3.setPadding(0,0,0,0);

		xLb_SupplementaryFields=new WrappingLabel(Idmg.getMsg(6413));
		((java.awt.Container)borderPanel3).add("Center", xLb_SupplementaryFields);

		 
        // Custom list type built with true; sort and remove calls on it come from that type.
        xLs_AvailableFields = new IDMGAvailableFieldsList(true);
		xLs_AvailableFields.setBounds(0,40,235,350);
		xLs_AvailableFields.setBackground(Color.white);
		add(xLs_AvailableFields);

		xBt_Add_ActiveFields=new Button (Idmg.getMsg(6007));
		xBt_Add_ActiveFields.setBounds(245,40,50,27);
		add(xBt_Add_ActiveFields);

		xBt_AddMlt_ActiveFields=new Button (Idmg.getMsg(6008));
		xBt_AddMlt_ActiveFields.setBounds(245,68,50,27);
		add(xBt_AddMlt_ActiveFields);

		xBt_Rem_ActiveFields=new Button (Idmg.getMsg(6000));
		xBt_Rem_ActiveFields.setBounds(245,96,50,27);
		add(xBt_Rem_ActiveFields);

		xBt_RemMlt_ActiveFields=new Button (Idmg.getMsg(6003));
		xBt_RemMlt_ActiveFields.setBounds(245,124,50,27);
		add(xBt_RemMlt_ActiveFields);

		// Zero visible rows and multiple selection enabled; the resize layout sets the real size.
		xLs_ActiveFields = new List(0, true);
		xLs_ActiveFields.setBounds(305,40,235,150);
		xLs_ActiveFields.setBackground(Color.white);
		add(xLs_ActiveFields);
		
		// Arrow button drawn by hand with no label: a single upward chevron that moves selected
		// supplementary fields up into the active list above.
		xBt_Add_ActiveFieldsFromSup = 
			new java.awt.Button () {
				public void paint(Graphics g)
				{
					// Example with the 58 by 14 bounds below: the apex is at (29,4) and the arms
					// end at (23,10) and (35,10).
					int w = getSize().width;
					int h = getSize().height;
					
					/* draw the etched highlight of a disabled button on Windows */
					if (!isEnabled() & OS.isWindows())
					{
						g.setColor(Color.white);
						// The white copy is offset one pixel right and down to give a disabled
						// button an etched look on Windows.
						g.drawLine(w/2+1 , 5, w/2-h+9 , h-3);
						g.drawLine(w/2+1 , 5, w/2+h-7 , h-3);
					}
			
					if (isEnabled())
						g.setColor(Color.black);
					else
						g.setColor(Color.gray);

					
					// The chevron is black when enabled and gray when disabled.
					g.drawLine(w/2 , 4, w/2-h+8 , h-4);
					g.drawLine(w/2 , 4, w/2+h-8 , h-4);
				}
			};
		xBt_Add_ActiveFieldsFromSup.setBounds(305,193,58,14);
		// The arrow button is left off the panel when os.name equals "Windows 95". It still gets a
		// listener and a layout entry, and buttonState still toggles it.
		if (!(System.getProperty("os.name").equals("Windows 95")))
			add(xBt_Add_ActiveFieldsFromSup);
		
		// Double upward chevron that moves all supplementary fields to the active list.
		xBt_AddMlt_ActiveFieldsFromSup = 
			new java.awt.Button () {
				public void paint(Graphics g)
				{
					int w = getSize().width;
					int h = getSize().height;
					
					/* draw the etched highlight of a disabled button on Windows */
					if (!isEnabled() & OS.isWindows())
					{
						g.setColor(Color.white);
						g.drawLine(w/2+1 , 5, w/2-h+9 , h/2+1);
						g.drawLine(w/2+1 , 5, w/2+h-7 , h/2+1);
						g.drawLine(w/2+1 , h/2+1, w/2-h+8 , h-3);
						g.drawLine(w/2+1 , h/2+1, w/2+h-7 , h-3);
					}
			
					if (isEnabled())
						g.setColor(Color.black);
					else
						g.setColor(Color.gray);

					
					// Example with h=14: the first chevron runs from the apex (29,4) to y=7, and
					// the second from (29,7) down to y=10.
					g.drawLine(w/2 , 4, w/2-h+8 , h/2);
					g.drawLine(w/2 , 4, w/2+h-8 , h/2);
					g.drawLine(w/2 , h/2, w/2-h+8 , h-4);
					g.drawLine(w/2 , h/2, w/2+h-8 , h-4);
				}
			};
		xBt_AddMlt_ActiveFieldsFromSup.setBounds(364,193,58,14);
		if (!(System.getProperty("os.name").equals("Windows 95")))
			add(xBt_AddMlt_ActiveFieldsFromSup);
		
		// Single downward chevron that moves selected active fields to the supplementary list.
		xBt_Add_SupplementaryFieldsFromAct = 
			new java.awt.Button () {
				public void paint(Graphics g)
				{
					int w = getSize().width;
					int h = getSize().height;
					
					/* draw the etched highlight of a disabled button on Windows */
					if (!isEnabled() & OS.isWindows())
					{
						g.setColor(Color.white);
						g.drawLine(w/2-h+9 , 5, w/2+1 , h-3);
						g.drawLine(w/2+h-7 , 5, w/2+1 , h-3);
					}
			
					if (isEnabled())
						g.setColor(Color.black);
					else
						g.setColor(Color.gray);
					
					// The endpoints are swapped relative to the up arrow, so the apex sits at the
					// bottom (w/2, h-4).
					g.drawLine(w/2-h+8 , 4, w/2 , h-4);
					g.drawLine(w/2+h-8 , 4, w/2 , h-4);
				}
			};
		xBt_Add_SupplementaryFieldsFromAct.setBounds(423,193,58,14);
		if (!(System.getProperty("os.name").equals("Windows 95")))
			add(xBt_Add_SupplementaryFieldsFromAct);
		
		
		// Double downward chevron that moves all active fields to the supplementary list.
		xBt_AddMlt_SupplementaryFieldsFromAct = 
			new java.awt.Button () {
				public void paint(Graphics g)
				{
					int w = getSize().width;
					int h = getSize().height;
					
					/* draw the etched highlight of a disabled button on Windows */
					if (!isEnabled() & OS.isWindows())
					{
						g.setColor(Color.white);
						g.drawLine(w/2-h+9 , 5, w/2+1 , h/2+1);
						g.drawLine(w/2+h-7 , 5, w/2+1 , h/2+1);
						g.drawLine(w/2-h+9 , h/2+1, w/2+1 , h-3);
						g.drawLine(w/2+h-7 , h/2+1, w/2+1 , h-3);
					}
			
					if (isEnabled())
						g.setColor(Color.black);
					else
						g.setColor(Color.gray);
					
					g.drawLine(w/2-h+8 , 4, w/2 , h/2);
					g.drawLine(w/2+h-8 , 4, w/2 , h/2);
					g.drawLine(w/2-h+8 , h/2, w/2 , h-4);
					g.drawLine(w/2+h-8 , h/2, w/2 , h-4);
				}
			};
		xBt_AddMlt_SupplementaryFieldsFromAct.setBounds(482,193,58,14);
		if (!(System.getProperty("os.name").equals("Windows 95")))
			add(xBt_AddMlt_SupplementaryFieldsFromAct);
		    

		xBt_Add_SupplementaryFields=new Button (Idmg.getMsg(6007));
		xBt_Add_SupplementaryFields.setBounds(245,250,50,27);
		add(xBt_Add_SupplementaryFields);

		xBt_AddMlt_SupplementaryFields=new Button (Idmg.getMsg(6008));
		xBt_AddMlt_SupplementaryFields.setBounds(245,278,50,27);
		add(xBt_AddMlt_SupplementaryFields);

		xBt_Rem_SupplementaryFields=new Button (Idmg.getMsg(6000));
		xBt_Rem_SupplementaryFields.setBounds(245,306,50,27);
		add(xBt_Rem_SupplementaryFields);

		xBt_RemMlt_SupplementaryFields=new Button (Idmg.getMsg(6003));
		xBt_RemMlt_SupplementaryFields.setBounds(245,334,50,27);
		add(xBt_RemMlt_SupplementaryFields);

		// Added before its bounds are set, unlike the other lists; the layout entry below still
		// governs how it resizes.
		xLs_SupplementaryFields = new List(0, true);
		add(xLs_SupplementaryFields);
		xLs_SupplementaryFields.setBounds(305,250,235,150);
		xLs_SupplementaryFields.setBackground(Color.white);


		// Each component gets four fractions after its initial bounds; the left list and the right
		// lists each take 0.5 of the width.
		resizeLayout.add(borderPanel1,0.0,0.0,0.5,0.0);
		resizeLayout.add(xLs_AvailableFields,0.0,0.0,0.5,1.0);
		resizeLayout.add(borderPanel2,0.5,0.0,0.5,0.0);
		resizeLayout.add(xLs_ActiveFields,0.5,0.0,0.5,0.5);
		resizeLayout.add(borderPanel3, 0.500, 0.5, 0.500, 0.0);
		resizeLayout.add(xLs_SupplementaryFields, 0.500, 0.5, 0.500, 0.5);
		resizeLayout.add(xBt_Add_ActiveFields,0.5,0.0,0.0,0.0);
		resizeLayout.add(xBt_AddMlt_ActiveFields,0.5,0.0,0.0,0.0);
		resizeLayout.add(xBt_Rem_ActiveFields,0.5,0.0,0.0,0.0);
		resizeLayout.add(xBt_RemMlt_ActiveFields,0.5,0.0,0.0,0.0);
		resizeLayout.add(xBt_Add_SupplementaryFields,0.5,0.5,0.0,0.0);
		resizeLayout.add(xBt_AddMlt_SupplementaryFields,0.5,0.5,0.0,0.0);
		resizeLayout.add(xBt_Rem_SupplementaryFields,0.5,0.5,0.0,0.0);
		resizeLayout.add(xBt_RemMlt_SupplementaryFields,0.5,0.5,0.0,0.0);
		// The four arrow buttons start at 0.5, 0.625, 0.75 and 0.875, each taking 0.125, so
		// together they span the right half.
		resizeLayout.add(xBt_Add_ActiveFieldsFromSup,0.5,0.5,0.125,0.0);
		resizeLayout.add(xBt_AddMlt_ActiveFieldsFromSup,0.625,0.5,0.125,0.0);
		resizeLayout.add(xBt_Add_SupplementaryFieldsFromAct,0.750,0.500,0.125,0.0);
		resizeLayout.add(xBt_AddMlt_SupplementaryFieldsFromAct,0.875,0.500,0.125,0.0);

	  }
	  catch (PropertyVetoException pve)
	  {
	  }

	// Fills the lists before any listener is attached; buttonState runs inside this call and needs
	// every button to exist.
	getViewData();
	// The arrow buttons get listeners even when they were not added to the panel.
	xBt_Add_ActiveFields.addActionListener(this);
	xBt_AddMlt_ActiveFields.addActionListener(this);
	xBt_Rem_ActiveFields.addActionListener(this);
	xBt_RemMlt_ActiveFields.addActionListener(this);
	xBt_Add_SupplementaryFields.addActionListener(this);
	xBt_AddMlt_SupplementaryFields.addActionListener(this);
	xBt_Rem_SupplementaryFields.addActionListener(this);
	xBt_RemMlt_SupplementaryFields.addActionListener(this);
	xBt_Add_ActiveFieldsFromSup.addActionListener(this);
	xBt_AddMlt_ActiveFieldsFromSup.addActionListener(this);
	xBt_Add_SupplementaryFieldsFromAct.addActionListener(this);
	xBt_AddMlt_SupplementaryFieldsFromAct.addActionListener(this);
	xLs_AvailableFields.addItemListener(this);
	xLs_ActiveFields.addItemListener(this);
	xLs_SupplementaryFields.addItemListener(this);
  }

  /**
   * Looks up a class by name, turning a ClassNotFoundException into an unchecked
   * NoClassDefFoundError.
   */
  static Class classForName(String s) {
    try
    {
      return Class.forName(s);
    }
    catch(ClassNotFoundException e)
    {
      // Because the error is unchecked, update can use this lookup inline without a try block.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

}

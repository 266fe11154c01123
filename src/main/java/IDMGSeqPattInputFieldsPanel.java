import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.beans.PropertyVetoException;
import java.util.Enumeration;
import java.util.Observable;
import java.util.Vector;

import symantec.itools.awt.BorderPanel;
import symantec.itools.awt.WrappingLabel;

public class IDMGSeqPattInputFieldsPanel extends IDMGBaseSubPanel 
								implements ItemListener, ActionListener, TextListener
{
	public IDMGSeqPatternSettingsView ivViewObj;
	BorderPanel borderPanel1;
	WrappingLabel label1;
	IDMGAvailableFieldsList xLs_AvailableFields;
	Button xBt_Swp_TransactionField;
	Button xBt_Rem_TransactionField;
	Button xBt_Swp_ItemField;
	BorderPanel borderPanel2;
	WrappingLabel label2;
	TextField xTf_TransactionGroupField;
	BorderPanel borderPanel3;
	WrappingLabel label3;
	TextField xTf_TransactionField;
	Button xBt_Rem_TransactionGroupField;
	Button xBt_Swp_TransactionGroupField;
	Button xBt_Rem_ItemField;
	BorderPanel borderPanel4;
	WrappingLabel label4;
	TextField xTf_ItemField;
	IDMGWrappingCheckbox xCb_SortFlag;
	boolean ascending = true;
	/**
	 * Retrieve the name of the html file, within the doc directory, which is associated with this panel.
	 *
	 * @return <code>String</code> the name of the html file.
	 */
	public String getHTMLTextURL(){
		return new String("idmgm03n.htm");
	}
	/**
	 * Retrieve the name of the html file, within the doc directory, which is associated with this panels help.
	 *
	 * @return <code>String</code> the name of the html help file.
	 */
	public String getHTMLHelpURL(){
		return new String("idmem03n.htm");
	 }
	/**
	 * Retrieve the name of the html file, within the doc directory, which is associated with this panels help.
	 *
	 * @return <code>String</code> the name of the html help file.
	 */
	public String getHTMLHelpF1URL(){
		return new String("idmvm03n.htm");
	 }
	/**
	 * Retrieve the "GroupBox" label for this panel.
	 *
	 * @return <code>String</code> the name of the associated "group box" label.
	 */	
	public String getGroupBoxLabel()
	{
		return Idmg.getMsg(6205);
	}
	/**
	 * Retrieve the Tab label for this panel.
	 *
	 * @return <code>String</code> the name of the associated tab label.
	 */
	public static String getTabLabel()
	{
		return Idmg.getMsg(6205);
	}
	/**
	 * Retrieve HTML title for this panel.
	 *
	 * @return <code>String</code> containing the HTML title.
	 */
	public String getTitleText()
	{
		return Idmg.getMsg(6261);
	}	
	/**
	 * Gets the contents of the view object and puts them into the list and text fields.
	 *
	 * @return boolean, true in all cases.
	 */
	public boolean getViewData()
	{
		// We need to clear the list first.
		xLs_AvailableFields.removeAll();

		// Get the field names from the data view object
		Vector fieldNames = new Vector();
		Vector fieldTypes = new Vector();
		// With no data source, the name vector stays empty and the list ends up empty.
		if (ivViewObj.ivData != null)
			Idmg.getCurrentMiningBaseView().getDataViewObject(ivViewObj.ivData).getFieldsNameType (fieldNames, fieldTypes);
		
		// Load the names into the list in the GUI
		String fieldName = null;   
		int localDescIx = 0;
		Enumeration e = fieldNames.elements();
		while( e.hasMoreElements() )
		{
			fieldName = (String) e.nextElement();
			// Blank field names are left out of the list.
			if (fieldName.trim().length() > 0)
			{
				xLs_AvailableFields.add(fieldName);
				localDescIx++;
			}
		}                           

		// Apply the transaction Group field stored in the viewobject
		String tempStr = ivViewObj.ivCustomerField;
		xTf_TransactionGroupField.setText(tempStr);
		if (tempStr.trim().length() > 0)
		{
			try
			{
				xLs_AvailableFields.remove(tempStr);
			}
			catch (IllegalArgumentException ex)
			{
			}
		}                           
		// Apply the transaction field stored in the viewobject
		tempStr = ivViewObj.ivOrderingKeyField;
		xTf_TransactionField.setText(tempStr);
		if (tempStr.trim().length() > 0)
		{
			try
			{
				xLs_AvailableFields.remove(tempStr);
			}
			catch (IllegalArgumentException ex)
			{
			}
		}                           
		// Apply the Item field stored in the viewobject
		tempStr = ivViewObj.ivItemField;
		xTf_ItemField.setText(tempStr);
		if (tempStr.trim().length() > 0)
		{
			try
			{
				xLs_AvailableFields.remove(tempStr);
			}
			catch (IllegalArgumentException ex)
			{
			}
		}                           
										
		// Sorting happens after the assigned names are removed, so the remaining list is ordered.
		xLs_AvailableFields.sort( ascending );	
		xCb_SortFlag.setState(ivViewObj.ivSortFlag);
		// Labels and enablement must match the fields that were just loaded.
		buttonState();		
		return true;
	}
	/**
	 * Update the fields in the view object with changes that were made.
	 *
	 * @return boolean, true in all cases.
	 */
	public boolean updateViewData()
	{
		
		// The field texts are copied back as-is, so an empty string stays empty in the view
		// object.
		ivViewObj.ivCustomerField = xTf_TransactionGroupField.getText();
		ivViewObj.ivOrderingKeyField = xTf_TransactionField.getText();
		ivViewObj.ivItemField = xTf_ItemField.getText();
		ivViewObj.ivSortFlag = xCb_SortFlag.getState();
		return true;
	}
	/**
	 * Handle messages received from other objects that are being observed.
	 *
	 * @param o, the observable that sent the notification
	 * @param obj, the object that was signalled
	 */
	public void update(Observable o, Object obj) 
	{
		// Only data view notifications for this panel's own data source are handled.
		if (!IDMGDataView.class.isInstance(obj))
			return;
		if (ivViewObj.ivData == null)
			return;
		// for this panel make sure the msg is meant for this panel.
		if (!((IDMGDataView)obj).equals(ivViewObj.ivData))
			return;
		// the panel only cares about certain msgs.
		switch (((IDMGDataView)obj).getUpdateType()) 
		{
			// Only update type 3 triggers a reload of the field list; other types are ignored.
			case 3 :
				// Update the list in the GUI
				getViewData();
				break;
		}	
	}
	/**
	 * Show an info dialog for each required field that is still empty.
	 */
	
	public void validatePanel()
	{
		// Each empty required field gets its own info dialog, so up to three dialogs can appear in
		// a row.
		if(xTf_TransactionGroupField.getText().trim().length() == 0)
		{		
			IDMGException.displayInfoDialog((Frame) panelManager,Idmg.getMsg(8303,new Object[]{Idmg.getMsg(6427)}),8303);
		}
		if(xTf_TransactionField.getText().trim().length() == 0)
		{		
			IDMGException.displayInfoDialog((Frame) panelManager,Idmg.getMsg(8303,new Object[]{Idmg.getMsg(6426)}),8303);
		}
		if(xTf_ItemField.getText().trim().length() == 0)
		{		
			IDMGException.displayInfoDialog((Frame) panelManager,Idmg.getMsg(8303,new Object[]{Idmg.getMsg(6215)}),8303);
		}
	}

	/**
	 * Marks the panel as changed and rechecks whether the user may continue.
	 * @param te, the event that has just occurred.
	 */
	public void textValueChanged( TextEvent te ) 
	{ 
   	// Text changes can complete or empty a required field, so the permission to continue is
   	// rechecked.
   	panelManager.setChanged();
   	chkOkForNext();  
	  	  
 	}
	public void itemStateChanged(ItemEvent e) 
	{ 		
   	// A list selection change enables or disables the swap buttons.
   	panelManager.setChanged();
		buttonState();
	}
	/**
	 * Performs actions based on the source of the event.
	 * 
	 * @param e, the event that has just occurred.
	 */
	public void actionPerformed(ActionEvent e) 
	{
  	// Any button press counts as a change, even one that moves nothing.
  	panelManager.setChanged();
		Object sourceObject = e.getSource();
		
	 	String selection=null;
		int selectionIndex = -1;
		selection = xLs_AvailableFields.getSelectedItem();
 		selectionIndex = xLs_AvailableFields.getSelectedIndex();

		/// Transaction group
		if(sourceObject == xBt_Swp_TransactionGroupField )
		{
			// A label other than 6007 means the field already holds a value. That value goes back
			// to the end of the list, at the count taken after the selection is removed, and is
			// then selected and scrolled into view.
			selection = xLs_AvailableFields.getSelectedItem();
			if ( !xBt_Swp_TransactionGroupField.getLabel().equals(Idmg.getMsg(6007))){
				String item = xTf_TransactionGroupField.getText();
				xLs_AvailableFields.remove(selection);
				xTf_TransactionGroupField.setText(selection);
				int ix = xLs_AvailableFields.getItemCount();
				xLs_AvailableFields.add(item);
				xLs_AvailableFields.select(ix);
				xLs_AvailableFields.makeVisible(ix);
			}else{
				xLs_AvailableFields.remove(selection);
				xTf_TransactionGroupField.setText(selection);
			}
		}
		if(sourceObject == xBt_Rem_TransactionGroupField)
		{
			// The freed value is appended at the end rather than re-sorted, and is selected so it
			// can be reassigned at once. This branch is enabled only when the field is non-empty.
			String item = xTf_TransactionGroupField.getText();
			int ix = xLs_AvailableFields.getItemCount();
			xLs_AvailableFields.add(item);
			xTf_TransactionGroupField.setText("");
			xLs_AvailableFields.select(ix);
			xLs_AvailableFields.makeVisible(ix);
		}

		/// Transaction / Order / Case
		if(sourceObject == xBt_Swp_TransactionField )
		{
			// Same swap-or-move rule as the transaction group field; see above.
			selection = xLs_AvailableFields.getSelectedItem();
			if ( !xBt_Swp_TransactionField.getLabel().equals(Idmg.getMsg(6007))){
				String item = xTf_TransactionField.getText();
				xLs_AvailableFields.remove(selection);
				xTf_TransactionField.setText(selection);
				int ix = xLs_AvailableFields.getItemCount();
				xLs_AvailableFields.add(item);
				xLs_AvailableFields.select(ix);
				xLs_AvailableFields.makeVisible(ix);
			}else{
				xLs_AvailableFields.remove(selection);
				xTf_TransactionField.setText(selection);
			}
		}
		if(sourceObject == xBt_Rem_TransactionField)
		{
			String item = xTf_TransactionField.getText();
			int ix = xLs_AvailableFields.getItemCount();
			xLs_AvailableFields.add(item);
			xTf_TransactionField.setText("");
			xLs_AvailableFields.select(ix);
			xLs_AvailableFields.makeVisible(ix);
		}
		/// Item
		if(sourceObject == xBt_Swp_ItemField )
		{
			// Same swap-or-move rule as the transaction group field; see above.
			selection = xLs_AvailableFields.getSelectedItem();
			if ( !xBt_Swp_ItemField.getLabel().equals(Idmg.getMsg(6007))){
				String item = xTf_ItemField.getText();
				xLs_AvailableFields.remove(selection);
				xTf_ItemField.setText(selection);
				int ix = xLs_AvailableFields.getItemCount();
				xLs_AvailableFields.add(item);
				xLs_AvailableFields.select(ix);
				xLs_AvailableFields.makeVisible(ix);
			}else{
				xLs_AvailableFields.remove(selection);
				xTf_ItemField.setText(selection);
			}
		}
		if(sourceObject == xBt_Rem_ItemField)
		{
			String item = xTf_ItemField.getText();
			int ix = xLs_AvailableFields.getItemCount();
			xLs_AvailableFields.add(item);
			xTf_ItemField.setText("");
			xLs_AvailableFields.select(ix);
			xLs_AvailableFields.makeVisible(ix);
		}
		// Labels and the remove buttons depend on the new field contents, so they are refreshed
		// after every move.
		buttonState();
		chkOkForNext();    	
	}
 	/**
 	 * Swap buttons are enabled only with a list selection. Each remove button is enabled only when
 	 * its field is non-blank, and each swap label reflects whether its field is filled.
 	 */
 	protected void buttonState()
 	{
		// Swap buttons need a list selection to act on. Without one, getSelectedItem would yield
		// null.
		int ix = xLs_AvailableFields.getSelectedIndex();
		if (ix == -1){
			xBt_Swp_TransactionGroupField.setEnabled(false);
			xBt_Swp_TransactionField.setEnabled(false);
			xBt_Swp_ItemField.setEnabled(false);
			} else {
			xBt_Swp_TransactionGroupField.setEnabled(true);
			xBt_Swp_TransactionField.setEnabled(true);
			xBt_Swp_ItemField.setEnabled(true);
			}
		if ( xTf_TransactionGroupField.getText().trim().length() > 0 ){
			xBt_Swp_TransactionGroupField.setLabel(Idmg.getMsg(6002));
			xBt_Rem_TransactionGroupField.setEnabled(true);
			}
		else{
			xBt_Swp_TransactionGroupField.setLabel(Idmg.getMsg(6007));
			xBt_Rem_TransactionGroupField.setEnabled(false);
			}
		if ( xTf_TransactionField.getText().trim().length() > 0 )
		{
			xBt_Swp_TransactionField.setLabel(Idmg.getMsg(6002));
			xBt_Rem_TransactionField.setEnabled(true);
		}else
		{
			xBt_Swp_TransactionField.setLabel(Idmg.getMsg(6007));
			xBt_Rem_TransactionField.setEnabled(false);
		}
		if ( xTf_ItemField.getText().trim().length() > 0 )
		{	
			xBt_Swp_ItemField.setLabel(Idmg.getMsg(6002));
			xBt_Rem_ItemField.setEnabled(true);
		}else
		{
			xBt_Swp_ItemField.setLabel(Idmg.getMsg(6007));
			xBt_Rem_ItemField.setEnabled(false);
			}			
 	}
	/**
	 * Button 0 of the panel manager is enabled when all three fields are set, or when a full
	 * assignment is impossible or not required.
	 */
	protected void chkOkForNext() 
	{
		boolean isOkToFinish = false;
		// The panel is complete only when all three fields hold non-blank names.
		if (  ( xTf_TransactionGroupField.getText().trim().length() > 0 ) 
			&& ( xTf_TransactionField.getText().trim().length() > 0 ) 
			&& ( xTf_ItemField.getText().trim().length() > 0 ) 
			 )
		{
			isOkToFinish = true;
			}
		
		if ( isOkToFinish )
		{
		     
			panelManager.setButtonState(0, true);
		}
		else
		{
		
			// When the manager type is 1, an incomplete panel always blocks button 0.
			if ( panelManager.getPanelManagerType() == IDMGPanelManager.TASKGUIDE ) 
			{	
			
					panelManager.setButtonState(0, false);
			}
			else if( ivViewObj.ivData == null) {
				panelManager.setButtonState(0, true);
			}
			else {
				Vector fieldNames = new Vector();
				Vector fieldTypes = new Vector();
				Idmg.getCurrentMiningBaseView().getDataViewObject(ivViewObj.ivData).getFieldsNameType (fieldNames, fieldTypes);
				// With fewer than 3 fields, three distinct assignments are impossible. The panel
				// then does not block button 0. For example, a source with 2 fields can never fill
				// all three.
				if( fieldNames.size() < 3 ) { 
					panelManager.setButtonState(0, true);
				}
				else {
					panelManager.setButtonState(0, false);
				}
			}			
		}
	}

	/**
	 * Sets the manager and immediately syncs button 0 with the current fields.
	 */
	public void setPanelManager(IDMGPanelManager panelManager)
	{
		// The constructor runs before a manager exists, so the button state is first evaluated
		// here.
		this.panelManager = panelManager;
		chkOkForNext();
	}
 
	/**
	 * Constructor
	 * 
	 * @param view, the view object that is associated with the panelManager.
	 */
	IDMGSeqPattInputFieldsPanel(IDMGBaseView view)
	{
		ivViewObj = (IDMGSeqPatternSettingsView)view;

		try
		{
			
			IDMGResizeLayout layout = new IDMGResizeLayout();
			this.setLayout( layout );
						
			borderPanel1 = new BorderPanel();
			borderPanel1.setLayout ( new BorderLayout ( 0, 0 ) );
			borderPanel1.setBounds( 0, 0, 235, 40);
			this.add( borderPanel1 );			
			borderPanel1.setPadding( 0, 0, 0, 0 );
				label1 = new WrappingLabel( Idmg.getMsg(6032) );
				borderPanel1.add( label1 );
			xLs_AvailableFields = new IDMGAvailableFieldsList( );		
			this.add( xLs_AvailableFields );
			xLs_AvailableFields.setBounds( 0, 40, 235, 283 );
			// The integer 16777215 is 0xFFFFFF, which gives a white background.
			xLs_AvailableFields.setBackground( new Color( 16777215 ) );
			

			xBt_Swp_TransactionGroupField  = new java.awt.Button( Idmg.getMsg(6007) );
			xBt_Swp_TransactionGroupField.setBounds( 245, 40, 50, 27 );
			this.add( xBt_Swp_TransactionGroupField );
			
			xBt_Rem_TransactionGroupField = new java.awt.Button( Idmg.getMsg(6000) );
			xBt_Rem_TransactionGroupField.setBounds( 245, 70, 50, 27 );
			this.add( xBt_Rem_TransactionGroupField );
			
			xTf_TransactionGroupField = new TextField();
			xTf_TransactionGroupField.setBounds( 305, 40, 235, 30 );
			this.add( xTf_TransactionGroupField );
			
			xBt_Swp_TransactionField = new java.awt.Button( Idmg.getMsg(6007) );
			xBt_Swp_TransactionField.setBounds( 245, 151, 50, 27 );
			this.add( xBt_Swp_TransactionField );
			
			xBt_Rem_TransactionField = new java.awt.Button( Idmg.getMsg(6000) );
			xBt_Rem_TransactionField.setBounds( 245, 181, 50, 27 );
			this.add( xBt_Rem_TransactionField );
			
			xTf_TransactionField = new TextField();
			xTf_TransactionField.setBounds( 305, 150, 235, 30 );
			this.add( xTf_TransactionField );
			
			xBt_Swp_ItemField = new java.awt.Button( Idmg.getMsg(6007) );
			// Each swap button is labelled 6002 when its field is filled and 6007 when it is
			// empty, so the label tells actionPerformed whether a swap or a plain move is needed.
			xBt_Swp_ItemField.setBounds( 245, 260, 50, 27 );
			this.add( xBt_Swp_ItemField );
			
			xBt_Rem_ItemField = new java.awt.Button( Idmg.getMsg(6000) );
			xBt_Rem_ItemField.setBounds( 245, 290, 50, 27 );
			this.add( xBt_Rem_ItemField );
			
			xTf_ItemField = new TextField();
			xTf_ItemField.setBounds( 305, 260, 235, 30 );
			this.add( xTf_ItemField );
		
			borderPanel2 = new BorderPanel();
			borderPanel2.setLayout (new BorderLayout ( 0, 0 ));
			borderPanel2.setBounds( 305, 0, 235, 40);
			borderPanel2.setPadding( 0, 0, 0, 0 );
			this.add( borderPanel2 );
				label2 = new WrappingLabel( Idmg.getMsg(6427) );
				borderPanel2.add("Center", label2 );


			borderPanel3 = new BorderPanel();
			borderPanel3.setLayout (new BorderLayout ( 0, 0 ));
			borderPanel3.setBounds( 305, 110, 235, 40);
			borderPanel3.setPadding( 0, 0, 0, 0 );
			this.add( borderPanel3 );
				label3 = new WrappingLabel( Idmg.getMsg(6426) );
				borderPanel3.add("Center", label3 );

			borderPanel4 = new BorderPanel();
			borderPanel4.setLayout (new BorderLayout ( 0, 0 ));
			borderPanel4.setBounds( 305, 220, 235, 40);
			borderPanel4.setPadding( 0, 0, 0, 0 );
			this.add( borderPanel4 );
				label4 = new WrappingLabel( Idmg.getMsg(6215) );
				borderPanel4.add("Center", label4 );
			Panel panelSort = new Panel();
			panelSort.setLayout(new BorderLayout());
			panelSort.setBounds(0, 350, 500, 70);
			xCb_SortFlag = new IDMGWrappingCheckbox(Idmg.getMsg(6466));
			panelSort.add(xCb_SortFlag, "North");
			this.add( panelSort );

// Put the controls AND the buttons on the GUI.
			layout.add( borderPanel1, 0.0, 0.0, 0.5, 0.0 );
			// Only the available-fields list is given vertical growth, and panelSort is anchored
			// to the bottom edge.
			layout.add( xLs_AvailableFields, 0.0, 0.0, 0.5, 1.0 );

			layout.add( xBt_Swp_TransactionGroupField, 0.5, 0.0, 0.0, 0.0 );
			layout.add( xBt_Rem_TransactionGroupField, 0.5, 0.0, 0.0, 0.0 );
			
			layout.add( xBt_Swp_TransactionField, 0.5, 0.0, 0.0, 0.0 );
			layout.add( xBt_Rem_TransactionField, 0.5, 0.0, 0.0, 0.0 );
			
			layout.add( xBt_Swp_ItemField, 0.5, 0.0, 0.0, 0.0 );
			layout.add( xBt_Rem_ItemField, 0.5, 0.0, 0.0, 0.0 );

			layout.add( borderPanel2, 0.5, 0.0, 0.5, 0.0 );
			layout.add( xTf_TransactionGroupField, 0.5, 0.0, 0.5, 0.0 );
			
			layout.add( borderPanel3, 0.5, 0.0, 0.5, 0.0 );
			layout.add( xTf_TransactionField, 0.5, 0.0, 0.5, 0.0 );
			
			layout.add( borderPanel4, 0.5, 0.0, 0.5, 0.0 );
			layout.add( xTf_ItemField, 0.5, 0.0, 0.5, 0.0 );

			layout.add( panelSort, 0.0, 1.0, 1.0, 0.0 );
			
		}
		catch (PropertyVetoException pve)
		{
		}
					
		// The view data loads before any listener is added, so its setText calls fire no text
		// events. chkOkForNext is not reached while panelManager may still be unset.
		getViewData();
		// The fields are read-only, so their values only change through the swap and remove
		// buttons, which keep the list and the fields disjoint.
		xTf_TransactionGroupField.setEditable( false );
		xTf_TransactionField.setEditable( false );
		xTf_ItemField.setEditable( false );

		xBt_Swp_TransactionGroupField.addActionListener(this);
		xBt_Rem_TransactionGroupField.addActionListener(this);
		xBt_Swp_TransactionField.addActionListener(this);
		xBt_Rem_TransactionField.addActionListener(this);
		xBt_Swp_ItemField.addActionListener(this);
		xBt_Rem_ItemField.addActionListener(this);
		xLs_AvailableFields.addItemListener(this);
		xTf_TransactionGroupField.addTextListener(this);
		xTf_TransactionField.addTextListener(this);
		xTf_ItemField.addTextListener(this);
	}	// ## end of constructor	

}	// ## end of class IDMGSeqPattInputFieldsPanel

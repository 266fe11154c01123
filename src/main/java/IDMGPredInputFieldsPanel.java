import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Frame;
import java.awt.List;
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

// IDMG Prediction Model Input Fields Panel
public class IDMGPredInputFieldsPanel extends IDMGBaseSubPanel implements ActionListener, ItemListener, TextListener
{

	public  IDMGPredictionSettingsView ivViewObj;	// where the data goes

	//	Sort order for the available fields list (alphabetical)
	boolean ascending = true;

	// Gui components set up: Groupbox for the panel

	public String getGroupBoxLabel()
	{
		return Idmg.getMsg(6205); 
	}

	public static String getTabLabel()
	{
		return Idmg.getMsg(6205); 
	}

	// return a String with the HTML help/message information
	public String getHTMLTextURL()
	{
		String HTMLFile = new String("");
		// Use modes 20 and 21 share one help page; any other type yields an empty string.
		switch ( this.ivViewObj.getMbType() )
		{
			case 20:
				HTMLFile = "idmgm6an.htm";
				break;

			case 21:
				HTMLFile = "idmgm6an.htm";
				break;

			default:
				break;
		}
		return HTMLFile;
	}
	// return a String with the HTML help/help information
	public String getHTMLHelpURL()
	{
		String HTMLFile = new String("");
		switch ( this.ivViewObj.getMbType() )
		{
			case 20:
				HTMLFile = "idmem6an.htm";
				break;

			case 21:
				HTMLFile = "idmem6an.htm";
				break;

			default:
				break;
		}
		return HTMLFile;
	}

	// return a String with the HTML help/F1 information
	public String getHTMLHelpF1URL()
	{
		String HTMLFile = new String("");
		switch ( this.ivViewObj.getMbType() )
		{
			case 20:
				HTMLFile = "idmvm6an.htm";
				break;

			case 21:
				HTMLFile = "idmvm6an.htm";
				break;

			default:
				break;
		}
		return HTMLFile;
	}

	public String getTitleText()
	{
		String TitleText = new String("");
		// Any type other than 20 or 21 yields an empty title.
		switch ( this.ivViewObj.getMbType() )
		{
			case 20:
				TitleText = Idmg.getMsg(6267); 
				break;

			case 21:
				TitleText = Idmg.getMsg(6268); 
				break;

			default:
				break;
		}
		return TitleText;
	}


	// set the object's data fields into the gui
	public boolean getViewData()
	{
		Vector fields;
		Vector type_desc;
		Enumeration enumeration = null;


		xLs_AvailableFields.removeAll();
		xLs_ActiveFields.removeAll();
		xLs_SupplementaryFields.removeAll();


		// set the fields on the available list for the data view
		// if it was specified

		// type_desc collects the data types of the columns.

		fields = new Vector();
		type_desc = new Vector();		
		if(ivViewObj.ivData != null)
		{				
			// type_desc is added to get type description with field names			
			Idmg.getCurrentMiningBaseView().getDataViewObject(ivViewObj.ivData).getFieldsNameType(fields, type_desc);
		}

		// Blank field names from the data view are never offered.
		for(enumeration = fields.elements(); enumeration.hasMoreElements();)
		{
			String field = (String) enumeration.nextElement();
			if(field.trim().length() > 0)
				xLs_AvailableFields.add(field);
		}

		// Set the list of input fields
		for(enumeration = ivViewObj.ivActiveFields.elements(); enumeration.hasMoreElements();)
		{
			String field = (String) enumeration.nextElement();
			if (field.trim().length() > 0)
			{
				xLs_ActiveFields.add(field);

				// remove item if it was in the available fields list
				try
				{
					// Fields already used as inputs, supplementary fields or the prediction field
					// are taken out of the available list so that a name appears in only one
					// place. A field that is not in the data view makes remove throw
					// IllegalArgumentException, which is ignored.
					xLs_AvailableFields.remove(field);
				}
				catch(IllegalArgumentException ex)
				{
					/* field was not in the available fields list */
				}
			}
		}

		// Set the list of supplementary fields
		for(enumeration = ivViewObj.ivSupplementaryFields.elements(); enumeration.hasMoreElements();)
		{
			String field = (String) enumeration.nextElement();
			if (field.trim().length() > 0)
			{
				xLs_SupplementaryFields.add(field);
				try
				{
					xLs_AvailableFields.remove(field);
				}
				catch(IllegalArgumentException ex)
				{
					/* field was not in the available fields list */
				}
			}
		}

		String str = ivViewObj.ivPredictedField;
		xTf_PredictionField.setText(str);
		// An empty or blank prediction field is still shown in the text field but is never looked
		// up in the available list.
		if (str.trim().length() > 0)
		{
			try
			{
				xLs_AvailableFields.remove(str);
			}
			catch(IllegalArgumentException ex)
			{
				/* field was not in the available fields list */
			}
		}

		// re-sort the list
		xLs_AvailableFields.sort(ascending);

		// This must be refreshed on every reload, otherwise the next text event compares against a
		// stale name and pushes it to the view bean again.
		ivSavedPredictionField = str; // save it away for future change
		buttonState();
		return true;
	}

	public boolean updateViewData()
	{
		// Fresh vectors replace the old ones, so the view object gets exactly the current list
		// order and never shares the list's array.
		ivViewObj.ivActiveFields = new Vector();

		String fields[] = xLs_ActiveFields.getItems();
		for(int i = 0; i < fields.length; i++)
		{
			ivViewObj.ivActiveFields.addElement(fields[i]);
		}

		ivViewObj.ivSupplementaryFields = new Vector();
		String supp_fields[] = xLs_SupplementaryFields.getItems();
		for(int i = 0; i < supp_fields.length; i++)
		{
			ivViewObj.ivSupplementaryFields.addElement(supp_fields[i]);
		}

		// Copied as shown, so an empty text field stores an empty string rather than null.
		ivViewObj.ivPredictedField = xTf_PredictionField.getText();


		return true;
	}

	public void update(Observable o, Object arg)
	{
		if(dataViewClass == null)
		{
			dataViewClass = loadClass("IDMGDataView");
		}

		// The reflective isInstance check guards the cast below, so notifications carrying other
		// kinds of objects are skipped without a ClassCastException.
		if(dataViewClass.isInstance(arg))
		{
			// Only changes from the data view this settings object points at are acted on; with no
			// data view set, every notification is ignored.
			if(ivViewObj.ivData != null && ((IDMGDataView) arg).equals(ivViewObj.ivData))
			{
				//object is from my observable view
				IDMGDataView dv = (IDMGDataView) arg;
				switch(dv.getUpdateType())
				{
				// Update type 3 reloads all three lists and the prediction field from the view
				// object, dropping any unsaved moves made in the lists.
				case 3:
					getViewData();
					break;
				default:
					//ignore any changes in the model, and data objects
					break;
				}
			}
		}
	}

	public void validatePanel()
	{
		// if there are no input fields, alert with a message
		if(xLs_ActiveFields.getItemCount() <= 0)
			IDMGException.displayInfoDialog((Frame)panelManager, Idmg.getMsg(8322, new Object[]{Idmg.getMsg(6012)}), 8322);	

		// use a regular model, so we need a prediction field
		if((ivViewObj.ivUseMode == 0 || ivViewObj.ivUseMode == 1) && xTf_PredictionField.getText().trim().length() == 0)
			IDMGException.displayInfoDialog((Frame)panelManager, Idmg.getMsg(8303, new Object[]{Idmg.getMsg(6318)}), 8303);

		// no more checking required here...
	}

	// TextListener methods
	public void textValueChanged(TextEvent event)
	{
		panelManager.setChanged();
		TextField textfield = (TextField) event.getSource();
		if(textfield == xTf_PredictionField)
		{
			// put it in the view bean
			String str = xTf_PredictionField.getText();
			// The saved value suppresses repeat writes to the view bean when the text event fires
			// without a real change, for example when getViewData sets the same text again.
			if (!ivSavedPredictionField.equals ( str))
			{
				ivViewObj.setPredictedField(xTf_PredictionField.getText());
				ivSavedPredictionField = str;	// save the prediction field
			}
		}
		chkOkForNext();

	}


	//ItemListener methods
	public void itemStateChanged(ItemEvent e)
	{
		panelManager.setChanged();
		buttonState();
	}

	//ActionListener methods
	public void actionPerformed(ActionEvent e)
	{
		panelManager.setChanged();

		Object evt = e.getSource();


		 if(evt == xBt_Add_ActiveFields)
		{
				// Selected item in Available Fields list ='s more inputs
				String[] sel = (String[])xLs_AvailableFields.getSelectedItems();
				int vSel[] = xLs_AvailableFields.getSelectedIndexes();

				// Items are appended, so the first moved item lands at the old count; selecting
				// from that index on highlights exactly the moved items, e.g. 3 existing plus 2
				// moved selects indexes 3 and 4.
				int nTgtStartItem = xLs_ActiveFields.getItemCount();

				int nTgtItem = nTgtStartItem;

				for(int j=0; j<sel.length; j++)
					{
					// Remove selected item from Available Fields list
					xLs_AvailableFields.remove((String)sel[j]);

					// Add selected item to Active Fields List
					xLs_ActiveFields.add((String)sel[j]);

					xLs_ActiveFields.select(nTgtItem);
					nTgtItem++;

					}

				 // Scrolls to the first moved item; when nothing was selected this points one past
				 // the end of the list.
				 xLs_ActiveFields.makeVisible(nTgtStartItem);

		} // end of Add_ActiveFields...

		// Add-All to Active fields...
		if( evt == xBt_AddMlt_ActiveFields )
		{
				// Uses a copy of all items, because removing from the list while walking it
				// directly would skip entries.
				String[] sel = (String[])xLs_AvailableFields.getItems();

				// get the index of the first item that gets moved here
				int nTgtAddItem = xLs_ActiveFields.getItemCount();

				for(int j=0; j<sel.length; j++)
					{
					// Remove selected item from Available Fields list
					xLs_AvailableFields.remove((String)sel[j]);

					// Add selected item to Active Fields List
					xLs_ActiveFields.add((String)sel[j]);

					}

				xLs_ActiveFields.makeVisible(nTgtAddItem);
		} // end of AddAll_ActiveFields

		if( evt == xBt_Rem_ActiveFields)
			{
				// Get the selected items from the Active Fields list
				// and store in array "sel"
				String[] sel = (String[])xLs_ActiveFields.getSelectedItems();


				// Get the selected indexes  (may be multiple) in
				// the active fields list
				int vSel[] = xLs_ActiveFields.getSelectedIndexes();

				// get the item count in avail fields
				int nTgtStartItem = xLs_AvailableFields.getItemCount();
				// Same append-and-select scheme in the other direction; the returned fields go to
				// the end of the available list unsorted.
				int nTgtItem = nTgtStartItem;

				for(int j=0; j<sel.length; j++)
					{
					// Remove selected item from Active Fields list
					xLs_ActiveFields.remove((String)sel[j]);

					// Add selected item to Available Fields List
					xLs_AvailableFields.add((String)sel[j]);

					xLs_AvailableFields.select(nTgtItem);
					nTgtItem++;

					}

				xLs_AvailableFields.makeVisible(nTgtStartItem);
			} // end of Rem_ActiveFields

		if( evt == xBt_RemMlt_ActiveFields)
		{
				String[] sel = (String[])xLs_ActiveFields.getItems();

				int nTgtStartItem = xLs_AvailableFields.getItemCount();
				int nTgtItem 	  = nTgtStartItem;

				for(int j=0; j<sel.length; j++)
					{
					// Remove selected item from Active Fields list
					xLs_ActiveFields.remove((String)sel[j]);

					// Add selected item to Available Fields List
					xLs_AvailableFields.add((String)sel[j]);

					}

				xLs_AvailableFields.makeVisible(nTgtStartItem);
		} // end of RemAll_ActiveFields

		//Supplementary Panel Stuff
		if( evt == xBt_Add_SupplementaryFields )
		{
				// Selected item in Available Fields list ='s more supplementary inputs
				String[] sel = (String[])xLs_AvailableFields.getSelectedItems();
				int vSel[] = xLs_AvailableFields.getSelectedIndexes();

				int nTgtStartItem = xLs_SupplementaryFields.getItemCount();
				int nTgtItem = nTgtStartItem;

				for(int j=0; j<sel.length; j++)
					{
					// Remove selected item from Available Fields list
					xLs_AvailableFields.remove((String)sel[j]);

					// Add selected item to Supplementary Fields List
					xLs_SupplementaryFields.add((String)sel[j]);

					xLs_SupplementaryFields.select(nTgtItem);
					nTgtItem++;

					}

				xLs_SupplementaryFields.makeVisible(nTgtStartItem);

		} // end of Add_SupplementaryFields

		if( evt == xBt_AddMlt_SupplementaryFields )
		{
				String[] sel = (String[])xLs_AvailableFields.getItems();

				// get the index of the first item that gets moved here
				int nTgtAddItem = xLs_SupplementaryFields.getItemCount();

				for(int j=0; j<sel.length; j++)
					{
					xLs_AvailableFields.remove((String)sel[j]);
					xLs_SupplementaryFields.add((String)sel[j]);

					}

				xLs_SupplementaryFields.makeVisible(nTgtAddItem);

		} // end of AddMlt_SupplmentaryFields


		if( evt == xBt_Rem_SupplementaryFields)
		{
			// Get the selected items from the Supplementary Fields list
			// and store in array "sel"
			String[] sel = (String[])xLs_SupplementaryFields.getSelectedItems();

			// Get the selected indexes  (may be multiple) in
			// the supplementary fields list
			int vSel[] = xLs_SupplementaryFields.getSelectedIndexes();

				int nTgtStartItem = xLs_AvailableFields.getItemCount();
				int nTgtItem = nTgtStartItem;

				for(int j=0; j<sel.length; j++)
					{
					// Remove selected item from Supplementary Fields list
					xLs_SupplementaryFields.remove((String)sel[j]);

					// Add selected item to Available Fields List
					xLs_AvailableFields.add((String)sel[j]);

					xLs_AvailableFields.select(nTgtItem);
					nTgtItem++;

					}

				xLs_AvailableFields.makeVisible(nTgtStartItem);
		} // end of Rem_SupplementaryFields
	  if( evt == xBt_RemMlt_SupplementaryFields)
		{
						String[] sel = (String[])xLs_SupplementaryFields.getItems();

						int nTgtStartItem = xLs_AvailableFields.getItemCount();
						int nTgtItem 	  = nTgtStartItem;

						for(int j=0; j<sel.length; j++)
							{
							// Remove selected item from Supplementary Fields list
							xLs_SupplementaryFields.remove((String)sel[j]);

							// Add selected item to Available Fields List
							xLs_AvailableFields.add((String)sel[j]);

							}

						xLs_AvailableFields.makeVisible(nTgtStartItem);
		} // end of RemAll_SupplementaryFields

		//Preview Field Stuff
		if( evt == xBt_Swp_PredictionField)
		{
			//	Preview Field button is swappable between Remove and Add.
			//  Determined by Preview Field length:
			//		0 	== 	"Add"
			//		>0 	== 	"Remove"
			String newPreviewField = (String)xLs_AvailableFields.getSelectedItem();
			// The button's label decides the action: it reads 6007 while no prediction field is
			// set (plain add) and otherwise swaps, as buttonState sets it.
			if(xBt_Swp_PredictionField.getLabel().equals(Idmg.getMsg(6007)))
				{
				// Remove selected item from Available Fields list
				xLs_AvailableFields.remove((String)newPreviewField);

				// Add selected item to the Preview Field
				xTf_PredictionField.setText(newPreviewField);

				}
			else
				{
				// Store current preview field, if any, to replace it in
				// available fields list, then replace current with selected
				String oldField = xTf_PredictionField.getText();

				// Remove selected item from Available Fields list
				xLs_AvailableFields.remove((String)newPreviewField);

				// Add selected item to the Preview Field
 				xTf_PredictionField.setText(newPreviewField);

				// Taken before the old field is added back, so it is that field's index once
				// appended.
				int nItem = xLs_AvailableFields.getItemCount();

				// Place old preview field back into available fields
				xLs_AvailableFields.add(oldField);

				xLs_AvailableFields.select(nItem);

				xLs_AvailableFields.makeVisible(nItem);

			}

		}
		if( evt == xBt_Rem_PredictionField)
			{
			// Get Preview Field text and store in String "oldField"
			String oldField = xTf_PredictionField.getText();

			// 	Count number of items in the Available Fields list.
			//	Select an item at this index to ensure that we can make
			//	current items visible
			int nItem = xLs_AvailableFields.getItemCount();

			// Add Preview Field item to available fields list
			xLs_AvailableFields.add(oldField);

			// Clear Preview Field
			xTf_PredictionField.setText("");
			xLs_AvailableFields.select(nItem);
			xLs_AvailableFields.makeVisible(nItem);
			}

		// adjust the available buttons if required
		this.buttonState();
		chkOkForNext();
	}

	protected void buttonState()
	{
		// Available list
		int sel[] = xLs_AvailableFields.getSelectedIndexes();
		int count = xLs_AvailableFields.getItemCount();

		// Swapping the prediction field needs exactly one selection, while the add buttons take
		// any non-empty selection.
		if( sel.length == 0 )
			{
				xBt_Add_ActiveFields.setEnabled(false);
				xBt_Add_SupplementaryFields.setEnabled( false );
				xBt_Swp_PredictionField.setEnabled( false );
			}
			else if( sel.length == 1 )
			{
				xBt_Add_ActiveFields.setEnabled( true );
				xBt_Add_SupplementaryFields.setEnabled( true );
				xBt_Swp_PredictionField.setEnabled( true );
			}
			else if( sel.length > 1 )
			{
				xBt_Add_ActiveFields.setEnabled( true );
				xBt_Add_SupplementaryFields.setEnabled( true );
				xBt_Swp_PredictionField.setEnabled( false );
			}

			if( count > 0)
			{
					xBt_AddMlt_ActiveFields.setEnabled( true );
					xBt_AddMlt_SupplementaryFields.setEnabled( true );
			}
			else
			{
					xBt_AddMlt_ActiveFields.setEnabled( false );
					xBt_AddMlt_SupplementaryFields.setEnabled( false );
			}

		// Active Fields list
		sel = xLs_ActiveFields.getSelectedIndexes();
		count = xLs_ActiveFields.getItemCount();

		if( sel.length > 0 )
			xBt_Rem_ActiveFields.setEnabled( true );
		else
			xBt_Rem_ActiveFields.setEnabled( false );

		if( count > 0 )
			xBt_RemMlt_ActiveFields.setEnabled( true );
		else
			xBt_RemMlt_ActiveFields.setEnabled( false );

		// Supplementary Fields list
		sel 	= xLs_SupplementaryFields.getSelectedIndexes();
		count 	= xLs_SupplementaryFields.getItemCount();

		if( sel.length > 0 )
				xBt_Rem_SupplementaryFields.setEnabled( true );
			else
				xBt_Rem_SupplementaryFields.setEnabled( false );

		if( count > 0 )
				xBt_RemMlt_SupplementaryFields.setEnabled( true );
			else
				xBt_RemMlt_SupplementaryFields.setEnabled( false );

		// Preview Field Button states
		if( xTf_PredictionField.getText().trim().length() > 0 )
		{
			xBt_Swp_PredictionField.setLabel(Idmg.getMsg(6002));
			xBt_Rem_PredictionField.setEnabled( true );
		}
		else
		{
			xBt_Swp_PredictionField.setLabel(Idmg.getMsg(6007));
			xBt_Rem_PredictionField.setEnabled( false );

		}
	}

	//used to reset the next button to the correct state
	protected void chkOkForNext()
	{
		// rules: need an input field, and for regular models
		// we need a prediction field...

		int cnt = xLs_ActiveFields.getItemCount();
		// Next is enabled as soon as there is an input field, plus a prediction field in use modes
		// 0 and 1. Otherwise the checks below decide.
		if (cnt > 0)
		{
			// got one
			if( (ivViewObj.ivUseMode == 0 || ivViewObj.ivUseMode == 1) )
			{
				// use mode needs a prediction field...
				// see if one is specified, if so, then we're good.
				String str = xTf_PredictionField.getText();
				if (str.trim().length() > 0)
				{
					// got one, so can declare we can activate the
					// next button and we're done...
					panelManager.setButtonState(0, true);
					return;
				}
			}
			else
			{
				// can be declared as ready
				panelManager.setButtonState(0, true);
				return;
			}
		}

		// drop here if either we lack a field or we lack a prediction
		// field (model or test mode).
			
		if (panelManager.getPanelManagerType() == IDMGPanelManager.TASKGUIDE)
		{
			panelManager.setButtonState(0, false);
			return;
		}

		// if there's no data, set it to allow us to continue
		if(ivViewObj.ivData == null)
		{
			panelManager.setButtonState(0, true);
			return;
		}

		// read the data fields from the data source
		// and check the count against the limit
		Vector fields = new Vector();
		Vector type_desc = new Vector();
		// type_desc needed but won't be used
		Idmg.getCurrentMiningBaseView().getDataViewObject(ivViewObj.ivData).getFieldsNameType(fields, type_desc);
		
		int limit = 0;
		// Modes 0 and 1 need an input and a prediction field, so at least 2 columns; other modes
		// need only 1. A source with fewer columns than that could never meet the rule, so Next is
		// enabled.
		if( ( ivViewObj.ivUseMode == 0 ||
				ivViewObj.ivUseMode == 1 ) )
		{
			// getting data for model definition
			limit = 2;
		}
		else
		{
			//getting data for scoring, just a single key is required
			limit = 1;
		}

		if (fields.size() < limit)
		{
			// too few fields in the data source, allow us to continue
			panelManager.setButtonState(0, true);
			return;
		}

		// otherwise keep the next button inactive
		panelManager.setButtonState(0, false);
	}


	/**
	 * Next-button state depends on the panel manager, so it is rechecked as soon as one is
	 * attached.
	 */
	public  void setPanelManager(IDMGPanelManager panelManager)
	{
		this.panelManager = panelManager;
		chkOkForNext();
		
	}

	/*
	 * Initialize the model field panel
	 */
	IDMGPredInputFieldsPanel(IDMGBaseView vo)
	{
		// what we will be manipulating
		ivViewObj = (IDMGPredictionSettingsView) vo;

		//{{INIT_CONTROLS
		try 
		{
			//{{LAYOUT_MANAGER
			IDMGResizeLayout layout = new IDMGResizeLayout();
			setLayout(layout);
			//}}
			
			borderPanel1 = new BorderPanel();
			borderPanel1.setLayout(new BorderLayout(0,0));
			borderPanel1.setBounds(0,0,235,40);
			this.add(borderPanel1);
			borderPanel1.setPadding(0, 0, 0, 0);
			label1 = new WrappingLabel(Idmg.getMsg(6032));
			borderPanel1.add(label1);

			// Bounds are the design-time layout; the resize layout added below scales the
			// components with the panel.
			xLs_AvailableFields = new IDMGAvailableFieldsList(true);
			xLs_AvailableFields.setBounds(0,40,235,355);
			xLs_AvailableFields.setBackground(new Color(16777215));
			this.add( xLs_AvailableFields );

			xBt_Add_ActiveFields = new Button(Idmg.getMsg(6007));
			xBt_Add_ActiveFields.setBounds(245,40,50,27);
			this.add(xBt_Add_ActiveFields);

			xBt_AddMlt_ActiveFields = new Button(Idmg.getMsg(6008));
			xBt_AddMlt_ActiveFields.setBounds(245,68,50,27);
			this.add( xBt_AddMlt_ActiveFields );

			xBt_Rem_ActiveFields = new Button(Idmg.getMsg(6000));
			xBt_Rem_ActiveFields.setBounds(245,96,50,27);
			this.add( xBt_Rem_ActiveFields );

			xBt_RemMlt_ActiveFields = new Button(Idmg.getMsg(6003));
			xBt_RemMlt_ActiveFields.setBounds(245,124,50,27);
			this.add( xBt_RemMlt_ActiveFields );

			borderPanel3 = new BorderPanel();
			borderPanel3.setLayout(new BorderLayout(0,0));
			borderPanel3.setBounds(305,150,235,40);
			this.add(borderPanel3);
			borderPanel3.setPadding(0, 0, 0, 0);
			label3 = new WrappingLabel(Idmg.getMsg(6413));
			borderPanel3.add(BorderLayout.CENTER,label3);

			xLs_ActiveFields = new List(0,true);
			xLs_ActiveFields.setBounds(305,40,235,110);
			xLs_ActiveFields.setBackground(Color.white);
			this.add(xLs_ActiveFields);

			xBt_Add_SupplementaryFields = new Button(Idmg.getMsg(6007));
			xBt_Add_SupplementaryFields.setBounds(245,190,50,27);
			this.add(xBt_Add_SupplementaryFields);

			xBt_AddMlt_SupplementaryFields = new Button(Idmg.getMsg(6008));
			xBt_AddMlt_SupplementaryFields.setBounds(245,218,50,27);
			this.add(xBt_AddMlt_SupplementaryFields);

			xBt_Rem_SupplementaryFields = new Button(Idmg.getMsg(6000));
			xBt_Rem_SupplementaryFields.setBounds(245,246,50,27);
			this.add(xBt_Rem_SupplementaryFields);

			xBt_RemMlt_SupplementaryFields = new Button(Idmg.getMsg(6003));
			xBt_RemMlt_SupplementaryFields.setBounds(245,274,50,27);
			this.add(xBt_RemMlt_SupplementaryFields);

			xLs_SupplementaryFields = new List(0,true);
			xLs_SupplementaryFields.setBounds(305,190,235,110);
			xLs_SupplementaryFields.setBackground(new Color(16777215));
			this.add(xLs_SupplementaryFields);

			borderPanel4 = new BorderPanel();
			borderPanel4.setLayout(new BorderLayout(0,0));
			borderPanel4.setBounds(305,300,235,40);
			this.add(borderPanel4);
			borderPanel4.setPadding(0, 0, 0, 0);
			label4 = new WrappingLabel( Idmg.getMsg(6318));
			borderPanel4.add(BorderLayout.CENTER,label4);

			xBt_Swp_PredictionField = new Button(Idmg.getMsg(6007));
			xBt_Swp_PredictionField.setBounds(245,340,50,27);
			this.add(xBt_Swp_PredictionField);

			xBt_Rem_PredictionField = new Button(Idmg.getMsg(6000));
			xBt_Rem_PredictionField.setBounds(245,368,50,27);
			this.add(xBt_Rem_PredictionField);

			xTf_PredictionField = new TextField();
			xTf_PredictionField.setBounds(305,340,235,30);
			this.add(xTf_PredictionField);

			borderPanel2 = new BorderPanel();
			borderPanel2.setLayout(new BorderLayout(0,0));
			borderPanel2.setBounds(305,0,235,40);
			this.add(borderPanel2);
			borderPanel2.setPadding(0, 0, 0, 0);
			label2 = new WrappingLabel(Idmg.getMsg(6012));
			borderPanel2.add(BorderLayout.CENTER,label2);
			//}}

			layout.add( borderPanel1, 0, 0, 0.5f, 0 );
			layout.add( xLs_AvailableFields, 0, 0, 0.5f, 1 );
			layout.add( borderPanel3, 0.5f, 0.5f, 0.5f, 0 );
			layout.add( xLs_SupplementaryFields, 0.5f, 0.5f, 0.5f, 0.5f );
			layout.add( borderPanel4, 0.5f, 1, 0.5f, 0 );
			layout.add( xTf_PredictionField, 0.5f, 1, 0.5f, 0 );
			layout.add( xLs_ActiveFields, 0.5f, 0, 0.5f, 0.5f );
			layout.add( borderPanel2, 0.5f, 0, 0.5f, 0 );
			layout.add( xBt_Add_ActiveFields, 0.5f, 0, 0.0f, 0 );
			layout.add( xBt_AddMlt_ActiveFields, 0.5f, 0, 0.0f, 0 );
			layout.add( xBt_Rem_ActiveFields, 0.5f, 0, 0.0f, 0 );
			layout.add( xBt_RemMlt_ActiveFields, 0.5f, 0, 0.0f, 0 );
			layout.add( xBt_Add_SupplementaryFields, 0.5f, 0.5f, 0.0f, 0 );
			layout.add( xBt_AddMlt_SupplementaryFields, 0.5f, 0.5f, 0.0f, 0 );
			layout.add( xBt_RemMlt_SupplementaryFields, 0.5f, 0.5f, 0.0f, 0 );
			layout.add( xBt_Rem_SupplementaryFields, 0.5f, 0.5f, 0.0f, 0 );
			layout.add( xBt_Swp_PredictionField, 0.5f, 1, 0.0f, 0 );
			layout.add( xBt_Rem_PredictionField, 0.5f, 1, 0.0f, 0 );

		}
		catch (PropertyVetoException e) {}
		//}}

		// get the available fields set up..
		getViewData();

		// Set to read-only so the prediction field can only be changed through the swap and remove
		// buttons, which keep the available list consistent.
		xTf_PredictionField.setEditable(false);


		// add listener methods
		xLs_AvailableFields.addItemListener(this);
		xLs_ActiveFields.addItemListener(this);
		xLs_SupplementaryFields.addItemListener(this);

		xBt_Add_ActiveFields.addActionListener(this);
		xBt_AddMlt_ActiveFields.addActionListener(this);
		xBt_Rem_ActiveFields.addActionListener(this);
		xBt_RemMlt_ActiveFields.addActionListener(this);

		xBt_Add_SupplementaryFields.addActionListener(this);
		xBt_AddMlt_SupplementaryFields.addActionListener(this);
		xBt_Rem_SupplementaryFields.addActionListener(this);
		xBt_RemMlt_SupplementaryFields.addActionListener(this);

		xBt_Swp_PredictionField.addActionListener(this);
		xBt_Rem_PredictionField.addActionListener(this);
		// Programmatic setText from the buttons also fires this listener, which is how the chosen
		// field reaches the view bean.
		xTf_PredictionField.addTextListener(this);

	}

/**
 * Loads the class by name once and caches it in a static field; a missing class surfaces as
 * NoClassDefFoundError, an Error rather than a checked exception.
 */
static Class dataViewClass;	static Class loadClass(String name)
	{
		try
		{
			return Class.forName(name);
		}
		catch(ClassNotFoundException ex)
		{
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

	//{{DECLARE_CONTROLS
	BorderPanel borderPanel1;
	WrappingLabel label1;
	IDMGAvailableFieldsList xLs_AvailableFields;
	BorderPanel borderPanel3;
	WrappingLabel label3;
	List xLs_SupplementaryFields;
	BorderPanel borderPanel4;
	WrappingLabel label4;
	TextField xTf_PredictionField;
	List xLs_ActiveFields;
	BorderPanel borderPanel2;
	WrappingLabel label2;
	Button xBt_Add_ActiveFields;
	Button xBt_AddMlt_ActiveFields;
	Button xBt_Rem_ActiveFields;
	Button xBt_Rem_PredictionField;
	Button xBt_RemMlt_ActiveFields;
	Button xBt_Add_SupplementaryFields;
	Button xBt_AddMlt_SupplementaryFields;
	Button xBt_RemMlt_SupplementaryFields;
	Button xBt_Rem_SupplementaryFields;
	Button xBt_Swp_PredictionField;
	String ivSavedPredictionField;

}

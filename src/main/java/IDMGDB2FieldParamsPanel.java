/*
 * Shows the columns of a DB2 table as rows in a four-column scrolling table, lets the user pick a
 * field type and a name mapping for each column, and writes those choices back into the table
 * view's data fields. getViewData fetches the columns and saves the table view's existing data
 * fields by name before clearing them. It then fills one row per column, restoring an earlier type
 * and mapping where the name matches. updateViewData reads each row back into the table view's
 * map. Clicking a name-mapping cell opens a dialog, and the inner listener copies its OK result
 * into that cell.
 */
import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class IDMGDB2FieldParamsPanel extends IDMGBaseSubPanel implements ActionListener {
	IDMGScrollingPanel scrollPanel;
	/**
	 * Holds the name-mapping cells that have a listener. getViewData rebuilds it, and
	 * actionPerformed scans it to find which cell fired.
	 */
	Vector nameMapButtons;
	IDMGDataView dataView;
	/**
	 * Data fields from before the last fetch, keyed by field name, so rows keep earlier settings
	 * after the table view's map is cleared.
	 */
	Hashtable originalDataFields;
	
	class nmDialogOKListener implements ActionListener {
		IDMGTextFieldWithButtonData nmTextField;
		
		public nmDialogOKListener( IDMGTextFieldWithButtonData textField ) {
			nmTextField = textField;
		}
		/**
		 * A null command becomes an empty string so equals cannot throw. Only OK copies the
		 * mapping string and disposes the dialog, but every outcome unblocks the text field so it
		 * can fire again.
		 */
		public void actionPerformed( ActionEvent e ) {
			String name = e.getActionCommand();
			if( name == null ) {
				name = new String();
			}

			if( name.equals(IDMGNameMappingDialog.OK_EVENT) ) {
				IDMGNameMappingDialog src = (IDMGNameMappingDialog)e.getSource();
				nmTextField.setText( src.getNameMappingString() );
				src.dispose();
			}
			nmTextField.unblockActionEvent();
		}
	}
			
	
	IDMGDB2FieldParamsPanel( IDMGDataView view ) {
		super();
		
		nameMapButtons = new Vector();
		dataView = view;

		originalDataFields = new Hashtable();
		setLayout( new BorderLayout() );
		scrollPanel = new IDMGScrollingPanel();
		
		String[] headings = new String[4];
		headings[0] = Idmg.getMsg(8375);
		headings[1] = Idmg.getMsg(6110);
		headings[2] = Idmg.getMsg(6108);
		headings[3] = Idmg.getMsg(6279);
		
		scrollPanel.setHeadings( headings );
		// column kinds: name, data type, field type choice, name mapping with button
		int[] rows = new int[4];
		rows[0] = 1;
		rows[1] = 1;
		rows[2] = 3;
		rows[3] = 2;

		scrollPanel.setRowDefinition(rows);

		add( "Center", scrollPanel );
		// With NOAPI set, no DB2 call is made and three blank rows are shown instead.
		if( !Idmg.NOAPI ) {
			getViewData();
		} else {
			scrollPanel.addRow();
			scrollPanel.addRow();
			scrollPanel.addRow();
		}
	}
	
	
	/**
	 * Sort order passed to each field-type choice list.
	 */
	boolean ascending = true;

	public boolean getViewData() {
		boolean fieldSuccess = true;

		System.getProperty("IDM_CLI_USED");

		setCursor(new Cursor(Cursor.WAIT_CURSOR));

		String dsName = dataView.getDataTableView().getDB2TableView().getDBServerName();

		Hashtable fields = new Hashtable();
		
		// The lookup fills fields with one data field view per column; its return code decides
		// whether the panel is rebuilt.
		int retCode = IDMGDB2TableView.getDB2Columns(dsName,dataView.getDataTableView().getDB2TableView().getSchema(),dataView.getDataTableView().getDB2TableView().getTableName(),fields);

		// only return codes 0 and 1 are accepted
		if( retCode != 0 && retCode != 1 ) {
			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			// On failure the rows, originalDataFields and the table view's map are all left as
			// they were.
			return false;
		} else {
			// The table view's map is emptied so updateViewData can refill it, and the copy keeps
			// old types and mappings for matching names.
			originalDataFields.clear();
			if( dataView.getDataTableView().getDB2TableView().getDataFields() != null ) {
				Enumeration dFields = dataView.getDataTableView().getDB2TableView().getDataFields().elements();
				while( dFields.hasMoreElements() ) {
					IDMGDataFieldView fld = (IDMGDataFieldView)dFields.nextElement();
					originalDataFields.put( fld.getName(), fld );
				}
				dataView.getDataTableView().getDB2TableView().getDataFields().clear();
			}
		}

		scrollPanel.clear();
		
		Enumeration enumeration = fields.elements();
		
		int i = 0;

		nameMapButtons.removeAllElements();
		
		scrollPanel.setEnabled(false);

		// i advances with each addRow, so getData(col, i) addresses the row just added. Row order
		// is the Hashtable's enumeration order.
		while( enumeration.hasMoreElements() ) {
			IDMGDataFieldView field = (IDMGDataFieldView)enumeration.nextElement();
			scrollPanel.addRow();
			((IDMGTextFieldData)scrollPanel.getData(0, i)).setText( field.getName() );
			((IDMGTextFieldData)scrollPanel.getData(1, i)).setText( field.getDB2DataType() );
			IDMGChoiceData cd = (IDMGChoiceData)scrollPanel.getData(2, i);
			// A field of type 3 gets one fixed choice, and its name-mapping cell gets no listener
			// and is not added to nameMapButtons.
			if( field.getFieldType() != 3 ) {
				cd.addItem( Idmg.getMsg(6054) );
				cd.addItem( Idmg.getMsg(6079) );
				cd.addItem( Idmg.getMsg(6124) );
				cd.addItem( Idmg.getMsg(6567) );
				cd.addItem( Idmg.getMsg(6045) );

				cd.sort( ascending );
				int fieldType = 0;
				// A saved field of the same name overrides the fetched type. For example, a column
				// fetched as 0 but saved as 4 shows the 6567 entry. A type outside 0, 1, 2, 4 and
				// 5 gets no explicit selection.
				if( originalDataFields.containsKey(field.getName()) ) {
					fieldType = ((IDMGDataFieldView)originalDataFields.get(field.getName())).getFieldType();
				} else {
					fieldType = field.getFieldType();
				}
					
				if( fieldType == 0 ) {
					cd.select( Idmg.getMsg(6054) );
				} else if( fieldType == 1 ) {
					cd.select( Idmg.getMsg(6079) );
				} else if( fieldType == 2 ) {
					cd.select( Idmg.getMsg(6124) );
				} else if( fieldType == 4 ) {
					cd.select( Idmg.getMsg(6567) );
				} else if( fieldType == 5 ) {
					cd.select( Idmg.getMsg(6045) );
				}
				
				IDMGTextFieldWithButtonData nameMap = (IDMGTextFieldWithButtonData)scrollPanel.getData(3, i);
				nameMap.addActionListener(this);
				nameMapButtons.addElement(nameMap);
				// Mapping text is restored only from a saved field, never from the fetched one.
				if( originalDataFields.containsKey(field.getName()) ) {
					IDMMiningClass mc = ((IDMGDataFieldView)originalDataFields.get(field.getName())).getNameMapping();
					if( mc != null ) {
						nameMap.setText( mc.getName() );
					}
				}
		
			} else {
				cd.addItem( Idmg.getMsg(8429) );
				cd.select( Idmg.getMsg(8429) );
			}
			i++;
			
		}
		
		scrollPanel.setEnabled(true);

		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

		return fieldSuccess;
	}

	public boolean updateViewData() {
		int i=0;
		for( i=0; i<scrollPanel.numberOfRows; i++ ) {
			IDMGTextFieldData tf = (IDMGTextFieldData)scrollPanel.getData(0, i);
			// A saved field with the same trimmed name is reused and updated. Otherwise a new
			// field is created.
			IDMGDataFieldView fld = (IDMGDataFieldView)originalDataFields.get( tf.getText().trim() );
			if( fld == null ) {
				fld = new IDMGDataFieldView( null );
			}
			fld.setName( tf.getText().trim() );
			IDMGChoiceData ftChoice = (IDMGChoiceData)scrollPanel.getData(2, i);
			String selected = ftChoice.getSelectedItem();
			// Inverse of the selection in getViewData, with 8429 mapping to type 3. If nothing
			// matches, the field keeps its current type.
			if( selected.equals( Idmg.getMsg(6054) ) ) {
				fld.setFieldType( 0 );
			} else if( selected.equals( Idmg.getMsg(6079) ) ) {
				fld.setFieldType( 1 );
			} else if( selected.equals( Idmg.getMsg(6124) ) ) {
				fld.setFieldType( 2 );
			} else if( selected.equals( Idmg.getMsg(6567) ) ) {
				fld.setFieldType( 4 );
			} else if( selected.equals( Idmg.getMsg(6045) ) ) {
				fld.setFieldType( 5 );
			} else if( selected.equals( Idmg.getMsg(8429) ) ) {
				fld.setFieldType( 3 );
			}
			
			String nm = ((IDMGTextFieldWithButtonData)scrollPanel.getData(3, i)).getText().trim();
			Vector nameMappingViews = Idmg.getCurrentMiningBaseView().getNameMappingViewObjects();
			int found = 0;
			// The first name-mapping view whose name equals the text wins. If none matches, the
			// field keeps its previous mapping, while empty text clears it.
			if( !nm.equals("") ) {
				for( int j=0; j<nameMappingViews.size() && found == 0; j++ ) {
					if( nm.equals(((IDMGNameMappingView)nameMappingViews.elementAt(j)).getName()) ) {
						fld.setNameMapping( (IDMNameMapping) ((IDMGNameMappingView)nameMappingViews.elementAt(j)).getProxy() );
						found = 1;
					}
				}
			} else {
				fld.setNameMapping( null );
			}
			
			// Keyed by name, so two rows with the same name leave only the later one.
			dataView.getDataTableView().getDB2TableView().getDataFields().put( fld.getName(), fld );
		}
		return true;
	}

	/**
	 * Fixed help page names for this panel's text, help and F1 help.
	 */
	public String getHTMLTextURL() {
		return new String( "idmgd012.htm" );
	}

	public String getHTMLHelpURL() {
		return new String( "idmed012.htm" );
	}
	public String getHTMLHelpF1URL() {
		return new String( "idmvd012.htm" );
	}

	public String getGroupBoxLabel() {
		return Idmg.getMsg(6154);
	}

	public String getTitleText() {
		return Idmg.getMsg(6103);
	}

	public static String getTabLabel() {
		return Idmg.getMsg(6154);
	}
	
	public void actionPerformed( ActionEvent e ) {
		// The panel is marked changed before the source check, so any action event counts as a
		// change.
		panelManager.setChanged();
		// Source is matched by position in nameMapButtons, and the text field for the
		// dialog is the matched entry itself.
		for( int i=0; i<nameMapButtons.size(); i++ ) {
			if( e.getSource() == (IDMGTextFieldWithButtonData)nameMapButtons.elementAt( i ) ) {
				IDMGTextFieldWithButtonData currButton = (IDMGTextFieldWithButtonData)nameMapButtons.elementAt( i );

				// The listener unblocks the text field's action event once the dialog is closed.
				nmDialogOKListener listener = new nmDialogOKListener( currButton );

				// The dialog opens with the cell's current text and uses the panel manager, cast
				// to Frame, as its parent.
				new IDMGNameMappingDialog( (Frame)panelManager, listener, 
					currButton.getText().trim() ).show();
					
				return;
			}
		}
	}
}

/*
 * Lets the user choose the boundary, flag and value field names for an IDMGDiscretizationView,
 * picking each one from a sorted list of candidate field names. getViewData fills the list and the
 * three text fields from the view, and updateViewData writes the trimmed texts back. Each text
 * field has an assign button (button1, button3, button5) that moves the selected list item into
 * it, sending any previous name back to the list. It also has a clear button (button2, button4,
 * button6) that returns its name to the list. The three index fields follow list positions across
 * these moves, and chkOkForNext allows panel-manager button 0 only while all three text fields
 * hold text.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Frame;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.util.Vector;

import symantec.itools.awt.BorderPanel;
import symantec.itools.awt.WrappingLabel;

public class IDMGDiscIntervalParamsPanel extends IDMGBaseSubPanel 
					implements ActionListener, ItemListener, TextListener {

	//GUI Components
	IDMGAvailableFieldsList availableFieldsList;
	BorderPanel borderPanel4;
	WrappingLabel wrappingLabel2;
	BorderPanel borderPanel2;
	WrappingLabel wrappingLabel3;
	BorderPanel borderPanel1;
	WrappingLabel wrappingLabel1;
	/**
	 * button1, button3 and button5 assign the selected list item to textField1, textField4 and
	 * textField5, and the next button of each pair clears that field. An assign button's label,
	 * message 6007 or 6002, records whether its field already holds a name.
	 */
	Button button1;
	Button button2;
	TextField textField1;
	TextField textField4;
	TextField textField5;
	BorderPanel borderPanel3;
	WrappingLabel wrappingLabel4;
	Button button3;
	Button button4;
	Button button5;
	Button button6;

	IDMGDiscretizationView			discretizationView;
   
//----------------------------------------------------------------
//Constructors and Initialization
//----------------------------------------------------------------
	IDMGDiscIntervalParamsPanel(IDMGBaseView view) {
		super();

		// The constructor argument must be an IDMGDiscretizationView, or this cast throws
		// ClassCastException.
		discretizationView = (IDMGDiscretizationView)view; 

		// Components are first placed with absolute bounds. The list fills the left 235-pixel
		// column, the buttons sit in a strip at x=245, and each heading with its text field sits
		// in the right column at x=305.
		setLayout(null);
		try { 
			borderPanel1 = new IDMGBevelLineBorderPanel();
			borderPanel1.setLayout(new java.awt.BorderLayout(0,0));
			borderPanel1.setBounds(0,0,235,40);
			add(borderPanel1);
			wrappingLabel1 = new WrappingLabel();
			wrappingLabel1.setText(Idmg.getMsg(6032));
			borderPanel1.add("Center", wrappingLabel1);
			availableFieldsList = new IDMGAvailableFieldsList();
			availableFieldsList.setBackground(Color.white);
			availableFieldsList.setBounds(0,40,235,360);
			add(availableFieldsList);
			button1= new Button(Idmg.getMsg(6007));
			button1.setBounds(245,46,50,23);
			add(button1);
			button2= new Button(Idmg.getMsg(6000));
			button2.setBounds(245,72,50,23);
			add(button2);
			button3= new Button(Idmg.getMsg(6007));
			button3.setBounds(245,142,50,23);
			add(button3);
			button4= new Button(Idmg.getMsg(6000));
			button4.setBounds(245,168,50,23);
			add(button4);
			button5= new Button(Idmg.getMsg(6007));
			button5.setBounds(245,236,50,23);
			add(button5);
			button6= new Button(Idmg.getMsg(6000));
			button6.setBounds(245,262,50,23);
			add(button6);
			borderPanel2 = new IDMGBevelLineBorderPanel();
			borderPanel2.setLayout(new java.awt.BorderLayout(0,0));
			borderPanel2.setBounds(305,0,235,40);
			add(borderPanel2);
			wrappingLabel3 = new WrappingLabel();
			wrappingLabel3.setText(Idmg.getMsg(6209));
			borderPanel2.add("Center", wrappingLabel3);
			textField1 = new TextField();
			textField1.setBounds(305,40,235,30);
			add(textField1);
			borderPanel4 = new IDMGBevelLineBorderPanel();
			borderPanel4.setLayout(new java.awt.BorderLayout(0,0));
			borderPanel4.setBounds(305,96,235,40);
			add(borderPanel4);
			wrappingLabel2 = new WrappingLabel();
			wrappingLabel2.setText(Idmg.getMsg(6179));
			borderPanel4.add("Center", wrappingLabel2);
			textField4 = new TextField();
			textField4.setBounds(305,136,235,30);
			add(textField4);
			borderPanel3 = new IDMGBevelLineBorderPanel();
			borderPanel3.setLayout(new java.awt.BorderLayout(0,0));
			borderPanel3.setBounds(305,190,235,40);
			add(borderPanel3);
			wrappingLabel4 = new WrappingLabel();
			wrappingLabel4.setText(Idmg.getMsg(6456));
			borderPanel3.add("Center", wrappingLabel4);
			textField5 = new TextField();
			textField5.setBounds(305,230,235,30);
			add(textField5);
		} catch (java.beans.PropertyVetoException e) {	}
		
		// Every component created above is registered here as well, so a new component has to be
		// added in both places.
		IDMGResizeLayout	layout = new IDMGResizeLayout();
		setLayout(layout);
		layout.add(borderPanel1, 0, 0, 0.5, 0);
		layout.add(availableFieldsList, 0, 0, 0.5, 1);
		layout.add(button1, 0.5, 0, 0, 0);
		layout.add(button2, 0.5, 0, 0, 0);
		layout.add(button3, 0.5, 0, 0, 0);
		layout.add(button4, 0.5, 0, 0, 0);
		layout.add(button5, 0.5, 0, 0, 0);
		layout.add(button6, 0.5, 0, 0, 0);
		layout.add(borderPanel2, 0.5, 0, 0.5, 0);
		layout.add(textField1, 0.5, 0, 0.5, 0);
		layout.add(borderPanel4, 0.5, 0, 0.5, 0);
		layout.add(textField4, 0.5, 0, 0.5, 0);
		layout.add(borderPanel3, 0.5, 0, 0.5, 0);
		layout.add(textField5, 0.5, 0, 0.5, 0);
		
		// All buttons start disabled. getViewData re-enables a clear button only for a field it
		// filled, and selecting a list item enables the assign buttons.
		button1.setEnabled(false);
		button2.setEnabled(false);
		button3.setEnabled(false);
		button4.setEnabled(false);
		button5.setEnabled(false);
		button6.setEnabled(false);


		// With Idmg.NOAPI set, nothing is loaded and the panel starts with an empty list and empty
		// text fields.
		if (!Idmg.NOAPI) {
			getViewData();
		}

		// Listeners are attached only after the initial load, so the loading steps are not handled
		// as user edits.
		availableFieldsList.addItemListener(this);
		
		button1.addActionListener(this);
		button2.addActionListener(this);
		button3.addActionListener(this);
		button4.addActionListener(this);
		button5.addActionListener(this);
		button6.addActionListener(this);

		
		textField1.addTextListener(this);
		textField4.addTextListener(this);
		textField5.addTextListener(this);
	}

	
	/**
	 * These are list positions of the item moved into each text field, with -1 meaning none.
	 * actionPerformed shifts them on every removal and re-addition, and getViewData does not reset
	 * them.
	 */
	int			intervalBoundaryIndex = -1;
	int			flagFieldIndex = -1;
	int			valueFieldIndex = -1;
	boolean		ascending = true;
	
	public String getHTMLTextURL() {
		return (new String("idmgi011.htm"));
	}
	public String getHTMLHelpURL() { 
		return (new String("idmei011.htm"));
	}
	public String getHTMLHelpF1URL() { 
		return (new String("idmvi011.htm"));
	}
	public String getGroupBoxLabel() {
		return ( Idmg.getMsg(6210));
	}
	public String getTitleText() {
		return ( Idmg.getMsg(6128));
	}
	public static String getTabLabel() {
		return( Idmg.getMsg(6210));
	}

	//----------------------------------------------------------------
	//ViewData Get/Update
	//----------------------------------------------------------------
	public boolean getViewData() {
		// Always returns true. Example: with candidates A, B and C and a stored boundary name of
		// B, textField1 shows B, the list shows A and C, and button2 is enabled.
		boolean			result = true;
		int				index = 0;
		Vector			availableFieldsVector = new Vector();

		// Without a definition table view the candidates start empty, so only type-2 computed
		// fields can match the stored names.
		if(discretizationView.getDefinitionTableView() != null)
			availableFieldsVector = discretizationView.getDefinitionTableView().getStaticTableView().getFieldNames();

		// Computed fields of type 2 are offered in the list, so they are added before the stored
		// names are matched below.
		Vector compFields = discretizationView.getDataTableView().getComputedFields();
		for(int i = 0; i < compFields.size(); i++){
			IDMGComputedFieldView fieldView = (IDMGComputedFieldView)compFields.elementAt(i);
			if(fieldView.getCompFieldType() == 2){
				availableFieldsVector.addElement(fieldView.getName());
			}
		}

		// A stored name that is not among the candidates is dropped, and its text field is left
		// blank.
		if(	availableFieldsVector.contains(discretizationView.getBoundaryFieldName()) ){
			textField1.setText(discretizationView.getBoundaryFieldName());
		}
		else
			textField1.setText("");

		if(	availableFieldsVector.contains(discretizationView.getFlagFieldName()) ){
			textField4.setText(discretizationView.getFlagFieldName());
		}
		else
			textField4.setText("");

		if(	availableFieldsVector.contains(discretizationView.getValueFieldName()) ){
			textField5.setText(discretizationView.getValueFieldName());
		}
		else
			textField5.setText("");

		// The text fields are set before the list is built, so fieldIsInTextField can leave out
		// names already placed in them.
		Idmg.sortWithCollKeys(availableFieldsVector, true) ;
		
		// Clearing first keeps entries from doubling if getViewData is called again.
		availableFieldsList.clear();
		
		for(int i = 0; i < availableFieldsVector.size(); i++){
			if(!fieldIsInTextField( (String)availableFieldsVector.elementAt(i) ) )
				availableFieldsList.addItem( (String)availableFieldsVector.elementAt(i) );
		}
		// Only clear buttons are enabled here. The assign buttons wait for a list selection.
		if(textField1.getText() != null)
			if(!textField1.getText().trim().equals(""))
				button2.setEnabled(true);
		if(textField4.getText() != null)
			if(!textField4.getText().trim().equals(""))
				button4.setEnabled(true);
		if(textField5.getText() != null)
			if(!textField5.getText().trim().equals(""))
				button6.setEnabled(true);

		return result;
	}

	public boolean updateViewData() {
		boolean		result = true;

		// Texts are stored trimmed but otherwise as they are, so a blank text field stores an
		// empty name. Always returns true.
		discretizationView.setBoundaryFieldName(textField1.getText().trim());
		discretizationView.setFlagFieldName(textField4.getText().trim());
		discretizationView.setValueFieldName(textField5.getText().trim());

		return result;
	}

//----------------------------------------------------------------
//Listener Callbacks
//----------------------------------------------------------------
	public void textValueChanged(TextEvent event) {
		// Any text change marks the panel changed and rechecks whether button 0 may be enabled.
		panelManager.setChanged();
		chkOkForNext();
	}

	public void itemStateChanged(ItemEvent event){
		// Every item event marks the panel changed, deselections included.
		panelManager.setChanged();
		Object		source = event.getSource();
		
		if(event.getStateChange() == ItemEvent.SELECTED) {
			if(source == availableFieldsList) {

				// On a selection, each assign button whose field already holds text is relabelled
				// from 6007 to 6002, so its next click swaps names instead of simply assigning
				// one.
				if(textField1.getText() != null){
					if(!textField1.getText().trim().equals("")){
						if(button1.getLabel().equals(Idmg.getMsg(6007) ) )
							button1.setLabel(Idmg.getMsg(6002) );
					}
				}
				else{
					if(button1.getLabel().equals(Idmg.getMsg(6002) ) )
						button1.setLabel(Idmg.getMsg(6007) );
				}
				if(textField4.getText() != null){
					if(!textField4.getText().trim().equals("")){
						if(button3.getLabel().equals(Idmg.getMsg(6007) ) )
							button3.setLabel(Idmg.getMsg(6002) );
					}
				}
				else{
					if(button3.getLabel().equals(Idmg.getMsg(6002) ) )
						button3.setLabel(Idmg.getMsg(6007) );
				}
				if(textField5.getText() != null){
					if(!textField5.getText().trim().equals("")){
						if(button5.getLabel().equals(Idmg.getMsg(6007) ) )
							button5.setLabel(Idmg.getMsg(6002) );
					}
				}
				else{
					if(button5.getLabel().equals(Idmg.getMsg(6002) ) )
						button5.setLabel(Idmg.getMsg(6007) );
				}
				// All three assign buttons become usable on any selection, whether or not their
				// fields are filled.
				button1.setEnabled(true);
				button3.setEnabled(true);
				button5.setEnabled(true);
			}
		}
		else if(event.getStateChange() == ItemEvent.DESELECTED) {
			if(source == availableFieldsList){ 
				// The assign buttons are disabled only when no list item remains selected.
				if(availableFieldsList.getSelectedIndex() == -1){
					button1.setEnabled(false);
					button3.setEnabled(false);
					button5.setEnabled(false);
				}
			}
		}
		chkOkForNext();
	}

	public void actionPerformed(ActionEvent event){
		int			selectedIndex;
		String		selectedItem;
		panelManager.setChanged();
		Object		source = event.getSource();
		
		// The selection is read once, before any branch changes the list. Each branch uses it as
		// the item to move and as its position.
		selectedItem = availableFieldsList.getSelectedItem();
		selectedIndex = availableFieldsList.getSelectedIndex();

		// The remembered list positions are shifted to stay in step with removals and re-additions
		if(source == button1) { 
			// Removing the item moves each stored position after it down by one. Example:
			// selectedIndex 2 with flagFieldIndex 5 gives flagFieldIndex 4, while a stored
			// position of 1 stays as it is.
			availableFieldsList.remove(selectedItem);
			if(selectedIndex < flagFieldIndex)
				flagFieldIndex--;
			if(selectedIndex < intervalBoundaryIndex)
				intervalBoundaryIndex--;
			if(selectedIndex < valueFieldIndex)
				valueFieldIndex--;
			
			// Label 6007 means textField1 is empty. The removed position is recorded and the item
			// deselected, then the button switches to 6002 and clear is enabled.
			if(button1.getLabel().equals(Idmg.getMsg(6007) ) ){
				intervalBoundaryIndex = selectedIndex;
				availableFieldsList.deselect(intervalBoundaryIndex);
				button1.setLabel(Idmg.getMsg(6002) );
				button2.setEnabled(true);
			}
			else{
				// Label 6002 means textField1 already holds a name, which goes back into the list.
				// Positions after the old intervalBoundaryIndex move up one before the new
				// position is stored. Example: old index 1 with selectedIndex 3 gives
				// selectedIndex 4, which becomes intervalBoundaryIndex.
				availableFieldsList.addItem(textField1.getText().trim());
				
				if(intervalBoundaryIndex < flagFieldIndex)
					flagFieldIndex++;
				if(intervalBoundaryIndex < valueFieldIndex)
					valueFieldIndex++;
				if(intervalBoundaryIndex < selectedIndex)
					selectedIndex++;
				intervalBoundaryIndex = selectedIndex;
			}
			// In both cases textField1 receives the selected item, and chkOkForNext at the end
			// sees the new text.
			textField1.setText(selectedItem);
		}
		else if(source == button2) { 

			// Returns textField1's name to the list, shifts up the positions after the old
			// intervalBoundaryIndex, and resets this button pair to its empty state.
			availableFieldsList.addItem(textField1.getText().trim());
			
			if(intervalBoundaryIndex < flagFieldIndex)
				flagFieldIndex++;
			if(intervalBoundaryIndex < valueFieldIndex)
				valueFieldIndex++;
			
			intervalBoundaryIndex = -1;
			button1.setLabel(Idmg.getMsg(6007) );
			button2.setEnabled(false);
			textField1.setText("");
		}

		else if(source == button3) { 
			// Same steps as button1, applied to textField4, flagFieldIndex and the button3/button4
			// pair.
			availableFieldsList.remove(selectedItem);

			if(selectedIndex < flagFieldIndex)
				flagFieldIndex--;
			if(selectedIndex < valueFieldIndex)
				valueFieldIndex--;
			if(selectedIndex < intervalBoundaryIndex)
				intervalBoundaryIndex--;
			
			if(button3.getLabel().equals(Idmg.getMsg(6007) ) ){
				flagFieldIndex =  selectedIndex;
				availableFieldsList.deselect(flagFieldIndex);
				button3.setLabel(Idmg.getMsg(6002) );
				button4.setEnabled(true);
			}
			else{
				availableFieldsList.addItem(textField4.getText().trim());
				
				if(flagFieldIndex < intervalBoundaryIndex)
					intervalBoundaryIndex++;
				if(flagFieldIndex < valueFieldIndex)
					valueFieldIndex++;
				if(flagFieldIndex < selectedIndex)
					selectedIndex++;
				flagFieldIndex = selectedIndex;
			}
			textField4.setText(selectedItem);
		}
		else if(source == button4) { 

			// Same steps as button2, applied to textField4 and flagFieldIndex.
			availableFieldsList.addItem(textField4.getText().trim());
			
			if(flagFieldIndex < intervalBoundaryIndex)
				intervalBoundaryIndex++;
			if(flagFieldIndex < valueFieldIndex)
				valueFieldIndex++;
			
			flagFieldIndex = -1;
			button3.setLabel(Idmg.getMsg(6007) );
			button4.setEnabled(false);
			textField4.setText("");
		}

		else if(source == button5) { 
			// Same steps as button1, applied to textField5, valueFieldIndex and the
			// button5/button6 pair.
			availableFieldsList.remove(selectedItem);

			if(selectedIndex < flagFieldIndex)
				flagFieldIndex--;
			if(selectedIndex < intervalBoundaryIndex)
				intervalBoundaryIndex--;
			if(selectedIndex < valueFieldIndex)
				valueFieldIndex--;
			
			if(button5.getLabel().equals(Idmg.getMsg(6007) ) ){
				valueFieldIndex =  selectedIndex;
				availableFieldsList.deselect(valueFieldIndex);
				button5.setLabel(Idmg.getMsg(6002) );
				button6.setEnabled(true);
			}
			else{
				availableFieldsList.addItem(textField5.getText().trim());
				
				if(valueFieldIndex < intervalBoundaryIndex)
					intervalBoundaryIndex++;
				if(valueFieldIndex < flagFieldIndex)
					flagFieldIndex++;
				if(valueFieldIndex < selectedIndex)
					selectedIndex++;
				valueFieldIndex = selectedIndex;
			}
			textField5.setText(selectedItem);
		}
		else if(source == button6) { 

			// Same steps as button2, applied to textField5 and valueFieldIndex.
			availableFieldsList.addItem(textField5.getText().trim());
			
			if(valueFieldIndex < intervalBoundaryIndex)
				intervalBoundaryIndex++;
			if(valueFieldIndex < flagFieldIndex)
				flagFieldIndex++;
			
			valueFieldIndex = -1;
			button5.setLabel(Idmg.getMsg(6007) );
			button6.setEnabled(false);
			textField5.setText("");
		}
		
		// If the moves leave nothing selected, the assign buttons are disabled so they are not
		// offered without a selection.
		if(availableFieldsList.getSelectedIndex() == -1){
			button1.setEnabled(false);
			button3.setEnabled(false);
			button5.setEnabled(false);
		}
		
		chkOkForNext();
	}

//----------------------------------------------------------------
//Utility Routines
//----------------------------------------------------------------
	protected void chkOkForNext() {

		// Text made only of spaces counts as empty, so button 0 stays off until all three fields
		// hold real text.
		if( (textField1.getText().trim().length() > 0) &&
			(textField4.getText().trim().length() > 0) &&
			(textField5.getText().trim().length() > 0) ){
		    panelManager.setButtonState(0, true);
		}
		else{
			panelManager.setButtonState(0, false);
		}	
	}
	
	public void validatePanel(){
		// panelManager is cast to Frame here to parent the info dialog for message 8315, so the
		// manager must be a Frame.
		IDMGException.displayInfoDialog((Frame)panelManager, Idmg.getMsg(8315), 8315);
	}
	public void setPanelManager(IDMGPanelManager pm){
		// Rechecking as soon as the manager is set brings button 0 into line with the texts loaded
		// in the constructor.
		panelManager = pm;	
		chkOkForNext();		
	}

	private boolean fieldIsInTextField(String fieldName) {
		boolean		result = false;
		
		// The match is exact and case-sensitive against each trimmed text. A null name is never
		// reported as present.
		if(fieldName != null) {
			if(textField1.getText() != null){
				if( fieldName.compareTo( textField1.getText().trim() ) == 0) { 
					result = true;
				}
			}
			if(textField4.getText() != null){
				if( fieldName.compareTo( textField4.getText().trim() ) == 0) { 
					result = true;
				}
			}
			if(textField5.getText() != null){
				if( fieldName.compareTo( textField5.getText().trim() ) == 0) { 
					result = true;
				}
			}
		}
		return(result);	
	}


}

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.Format;
import java.text.ParseException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/**
	 * Computed Function Selection dialog.  Displays a dialog to build a
	 * computed function with constants, fields or other computed function's
	 * perameters.  Also shows the output of the computed function as you build it.
	 */

public class IDMGComputedFunctionDialog

extends IDMGBaseDialog implements ActionListener, TextListener, ItemListener {

	//declare fields
	Button OKButton, UndoButton, ClearButton, CancelButton, HelpButton;
	Panel lowerTextPanel;
	Button button1, button2, button3, button4, button5, button6;
	Button button7, button8, button9, button10, button11, button12;
	Label label1;
	List list2;
	Label label2;
	TextArea textArea1;
	List list1;
	TextField textField1;
	CardLayout valueCard;
	Panel valuePanelCard;
	IDMGResizeLayout layout;
	public static final int numArgButtons = 12;
	Button [] argButtons = new Button[numArgButtons];
	Vector fieldNames;
	Vector fieldTypes;

	// field names mapped to their type strings
	Hashtable fieldList = new Hashtable();

	// List to hold all the defined functions.
	Hashtable computedFunctions = new Hashtable();
	Vector computedFunctionNames = new Vector();

	String category, expression;
	/**
	 * Static, so typed constants persist across dialogs and are shared between instances.
	 */
	static Hashtable constants = new Hashtable();
	String computedFunctionName, computedTypeString;
	Vector selectedComputedArgs, computedArgTypes;
	int numComputedArgs, computedType;
	static String decodedString = null;
	static int constantType;

	public void textValueChanged(TextEvent event) {
		//nothing to do here.
	}

	public void itemStateChanged(ItemEvent event) {

		Object obj = event.getSource();
		if (obj == list1) {
			Category_Clicked(null);
		}
		if (obj == list2) {
			Value_Selected(event);
		}
	}

/**
 * Routes the action events of the lists, buttons and text field.
 * @param Event
 * @return void
 */

	public void actionPerformed(ActionEvent event) {

		Object obj = event.getSource();
		Number tv;
		if (obj == list1) {
			Category_Clicked(event);
			return;
		}

		// A list2 action does not return, so it also reaches the Button check below, which list2
		// does not pass.
		if (obj == list2) {
			Value_Clicked(event);
		}
		if (obj == OKButton) {
			OKButton_Clicked(event);
			return;
		}
		if (obj == ClearButton) {
			ClearButton_Clicked(event);
			return;
		}
		if (obj == CancelButton) {
			CancelButton_Clicked(event);
			return;
		}
		if (obj == HelpButton) {
			HelpButton_Clicked(event);
			return;
		}
		if (obj == UndoButton) {
			UndoButton_Clicked(event);
			return;
		}
		if (obj == textField1) {
			String encodedStr = "";
			String typed = textField1.getText().trim();
			// With the API, numbers parse into encoded integers or reals and anything else is
			// encoded as a string; without it, only the raw text is stored. A Long is encoded
			// through intValue, so values outside int range wrap.
			if (!Idmg.NOAPI) {
				Format df = Idmg.getLongDecimalFormatter();
				try {
					// try to convert the input field into a number
					tv = (Number)df.parseObject(typed);

					// if it is an integer, encode it as an integer
					if ((longClass != null ? longClass : (longClass = classForName("java.lang.Long"))).isInstance(tv)) {
						encodedStr = IDMAtomicSelection.encodeInteger(tv.intValue());
					}

					// if it is a decimal, encode it as a real
					else if ((doubleClass != null ? doubleClass : (doubleClass = classForName("java.lang.Double"))).isInstance(tv)) {
						encodedStr = IDMAtomicSelection.encodeReal(tv.doubleValue());
					}
				} catch (ParseException pe) {
					//ignore;
				}

				// if it is not a number, treat it as a string
				if (encodedStr.equals("")) {
					encodedStr = IDMAtomicSelection.encodeString(typed);
				}
			}
			else {
	       	 //for NOAPI only store String constants 
	           encodedStr = typed;
			}

			// Empty input is not stored, but the view still returns to the list. Retyping an
			// existing constant replaces its encoding in the static map yet adds a second list
			// row.
			if ( typed.length() > 0 ) {
				constants.put(typed, encodedStr);
				int numItems = list2.getItemCount();
				list2.add(typed, numItems);
				list2.select(numItems);
				Value_Selected(null);
			}
			//return to list2 mode.
			valueCard.show(valuePanelCard, "list2");
		}
		// Any other Button source is treated as an arg button; this check must come after the
		// named buttons, which return early.
		if ((buttonClass != null ? buttonClass : (buttonClass = classForName("java.awt.Button"))).isInstance(obj)) {
			button_Clicked(event);
			return;
		}
	} // END OF EVENT ROUTER


	void setButtonState (boolean state) {
			button1.setEnabled(state);
			button2.setEnabled(state);
			button3.setEnabled(state);
			button4.setEnabled(state);
			button5.setEnabled(state);
			button6.setEnabled(state);
			button7.setEnabled(state);
			button8.setEnabled(state);
			button9.setEnabled(state);
			button10.setEnabled(state);
			button11.setEnabled(state);
			button12.setEnabled(state);
	}
/**
 * Updates or add the number of args on each button.
 *
 * @param  int numButtons - number of buttons to update/add
 * @param  boolean addButton - add extras if true
 * @return void
 * <br>
 */

		// each button represents one of the args for the selected function.
	//the buttons sit in a grid layout with columns of the same width; unused elements are
	//just hidden.
	void setArgButtons(int numButtons, boolean addButton) {
		String buttonLabel = Idmg.getMsg(6713);
		int i = 0;
		// Slots 0..numButtons-1 show "label N"; with addButton, slot numButtons becomes "add
		// operand". For example, 3 args with addButton shows three numbered slots and one add
		// button, and the other 8 are hidden and disabled.
		for (; i < numButtons; i++) {
			argButtons[i].enable();
			argButtons[i].setLabel(buttonLabel + (i+1));
			argButtons[i].invalidate();
			argButtons[i].show();
		}
		int index = numButtons;
		// With 12 slots already used there is no room for an add button, so none is shown.
		if (addButton && numButtons < numArgButtons) {
			//add one more button that pluses us an operand.
			argButtons[index].enable();
			argButtons[index].setLabel(Idmg.getMsg(6711));
			argButtons[index].show();
			i++;
		}
		for (int j = i; j < numArgButtons; j++) {
			//hide past our defined operands
			argButtons[j].hide();
			argButtons[j].disable();
		}
		lowerTextPanel.doLayout();
	}

/**
	 * This method is called by the system when a user clicked a
	 * on a arg button.
	 *
	 * @param  An event indicates which button is clicked
	 * @return void
	 *
	 */
	public void button_Clicked(ActionEvent event) {

		String selectedString;
		int index = 0;
		selectedString = (String)list2.getSelectedItem();
		if (selectedString == null)
		 return;
		Object obj = event.getSource();
		if(obj ==  button1){
			index = 0;
		}
		if(obj ==  button2){
			index = 1;
		}
		if(obj ==  button3){
			index = 2;
		}
		if(obj ==  button4){
			index = 3;
		}
		if(obj ==  button5){
			index = 4;
		}
		if(obj ==  button6){
			index = 5;
		}
		if(obj ==  button7){
			index = 6;
		}
		if(obj ==  button8){
			index = 7;
		}
		if(obj ==  button9){
			index = 8;
		}
		if(obj ==  button10){
			index = 9;
		}
		if(obj ==  button11){
			index = 10;
		}
		if(obj ==  button12){
			index = 11;
		}
		String buttonName = ((Button)obj).getLabel();
		// Picking a slot already holding a value replaces it. Only the trailing "add operand"
		// button grows the list, and it fills the new slot with the repeated arg type as a
		// placeholder, not the selected value.
		if (index < selectedComputedArgs.size()) {
			//just replace it.
			selectedComputedArgs.setElementAt(selectedString, index);
		}
		else {
			//we can stick this one on the end.
			if (buttonName.equals(Idmg.getMsg(6711))){
				selectedComputedArgs.addElement(computedArgTypes.lastElement());
				// button12 is the last of the 12 slots, so adding through it shows no further "add
				// operand" button.
				if (obj != button12)
					setArgButtons(selectedComputedArgs.size(), true);
				else
				setArgButtons(selectedComputedArgs.size(), false);

				// one computed function can be used multiple times as perameters to
				// another ,as long as it matches the type of the other perameters
				// so make sure to allow this to happen.
				computedArgTypes.addElement(computedArgTypes.lastElement());
				// Rechecks the current selection against the new slot so its button is enabled
				// only when the value's type fits.
				Value_Selected(null);
			}
		}
		textArea1.setText(getDisplayString());
		lowerTextPanel.doLayout();
	}


/**
* OK button was pressed. Assign the attribute to it.
* @param ActionEvent
* @return void
*/

	public void OKButton_Clicked(ActionEvent event) {
		this.expression = textArea1.getText().trim();
		hide();
		dispose();
	}

//---------------------------------------------------------------------------------------------------------------

/**
 * Cancel button was pressed. Close dialog and discard the built function.
 * @param ActionEvent
 * @return void
 *
 */

	public void CancelButton_Clicked(ActionEvent event) {
		//Throw away any work.
		this.textArea1.setText("");
		computedFunctionName = null;
		selectedComputedArgs = new Vector();
		// 2 is the type code used when the result is neither of the two known types, matching
		// setComputedFunctionDefinition.
		computedType = 2;
		computedTypeString = "";
		hide();
		dispose();
	}

//---------------------------------------------------------------------------------------------------------------

	public void ClearButton_Clicked(ActionEvent event) {
		this.textArea1.setText("");
		this.expression = this.textArea1.getText().trim();
		// Unlike Cancel, this leaves an empty name rather than null, so
		// getSelectedComputedFunctionName can tell a cleared dialog from a cancelled or closed
		// one.
		computedFunctionName = "";
		selectedComputedArgs = new Vector();
		computedType = 2;
		computedTypeString = "";
	}

//---------------------------------------------------------------------------------------------------------------

/**
 * Invoked when the user clicks the "Help" button
 * @param Event
 * @return void
 *
 */

	public void HelpButton_Clicked(ActionEvent event) {
	    IDMGHelp.openFileInBrowser("idmelfxb.htm", "idmbl04.htm");
	}

//---------------------------------------------------------------------------------------------------------------
	public void UndoButton_Clicked(ActionEvent event){
	}
//---------------------------------------------------------------------------------------------------------------

/**
 * Invoked when the user selects a category
 * @param Event
 * @return void
 *
 */

	public void Category_Clicked(ActionEvent event) {
		category = list1.getSelectedItem();
		if (category == null)
			return;
		list2.removeAll();
		valueCard.show(valuePanelCard, "list2");
		if (category.equals(Idmg.getMsg(6709))){
			if (this.fieldNames != null) {
				Idmg.sortWithCollKeys(fieldNames, true);
				for (int i = 0; i < fieldNames.size(); i++) {
					list2.add((String)fieldNames.elementAt(i));
				}
			}
		}
		else if (category.equals(Idmg.getMsg(6708))){
			Enumeration names = constants.keys();
			while (names.hasMoreElements()) {
				list2.add((String)names.nextElement());
			}
			sort(list2, true, Idmg.getMsg(6727));
		}
		else if (category.equals(Idmg.getMsg(6707))) {
			Vector computedFunctions = this.computedFunctionNames;
			if (computedFunctions != null) {
				for (int i = 0; i < computedFunctions.size(); i++) {
					String function = (String)computedFunctions.elementAt(i);
					String functionString = getComputedFunctionString(function);
					list2.add(functionString);
				}
			}
			setButtonState (false);
		}
	}

//---------------------------------------------------------------------------------------------------------------

	/* Figure out if it's a good selection, enable buttons with valid selections only
	   if we just changed into selecting a computed function, figure out how many args we need
	   and enable that many buttons.  After this figure it out when field/constant is selected.*/

	/*
	 * Update the computed function name.
	 * Input: computedFunctionName.
	 */
	protected void changeSelectedComputedFunction(String computedFunctionName) {
		IDMFunctionDeclaration fd =
			IDMFunctionDeclaration.getFunctionDeclaration(computedFunctionName);
		if (fd == null)
			return;
		IdmString funcString = new IdmString();
		IdmInt funcType = new IdmInt();
		IdmInt bog = new IdmInt();
		IdmInt numArgs = new IdmInt();
		Vector argTypes = new Vector();
		fd.get(funcString, funcType, bog, numArgs, argTypes);
		this.computedFunctionName = computedFunctionName;
		//get the args we need and fill in accordingly.
		computedArgTypes = new Vector();
		numComputedArgs = numArgs.ivValue;
		computedType = funcType.ivValue;
		if (this.computedType == 0)
			this.computedTypeString = Idmg.getMsg(6054);
		else if (this.computedType == 1)
			this.computedTypeString = Idmg.getMsg(6567);
		selectedComputedArgs = new Vector();
		//zero args means the function takes a variable number of args.
		if (this.numComputedArgs == 0) {
			//allow arbitrary amount
			setArgButtons(1, true);
			selectedComputedArgs.addElement(getArgType((Integer)argTypes.elementAt(0)));
			this.computedArgTypes.addElement(getArgType((Integer)argTypes.elementAt(0)));
		}
		else {
			//try to fill in the args as the place holders.
			setArgButtons(this.numComputedArgs, false);
			String str = "";
			// When the declaration lists fewer types than numArgs, the remaining slots reuse the
			// last type read; if argTypes is empty they get "".
			for (int i = 0; i < numComputedArgs; i++) {
				if (i < argTypes.size())
					str = getArgType((Integer)argTypes.elementAt(i));
				selectedComputedArgs.addElement(str);
				this.computedArgTypes.addElement(str);
			}
		}
	}

	public void Value_Selected(ItemEvent evt) {

		int index;
		String str;
		String argType = "";

		str = (String)list2.getSelectedItem();
		index = list2.getSelectedIndex();
		if (str == null)
			return;
		// For the function category the list text is "name ( types )", so the first
		// space-separated token is the function name; picking one resets every arg slot.
		if (this.category.equals(Idmg.getMsg(6707))){
			//figure out how many args are needed.
			str = new StringTokenizer(str, " ").nextToken();
			this.changeSelectedComputedFunction(str);
			textArea1.setText(getDisplayString());
			setButtonState (false);
			return;
		}
		// if this is null, only changeSelectedComputedFunction sets the valid button state.
		// don't mess with the buttons at this point.
		if (this.computedFunctionName == null || this.computedFunctionName.length() == 0)
			return;

		setButtonState (true);
		if (this.category.equals(Idmg.getMsg(6709))){
			str = (String)fieldList.get(str);
			argType = str;
		}
		if (this.category.equals(Idmg.getMsg(6708))){
			//ensure that it returns true.
			Object value = constants.get(str);
			// A constant whose stored text does not decode as a constant is not offered for any
			// slot.
			if (value == null) {
				setButtonState (false);
				return;
			}
			else if (!this.isConstant((String)value)) {
				setButtonState (false);
				return;
			}
			else if (this.constantType == 0) {
				argType = Idmg.getMsg(6054);
			}
			else {
				argType = Idmg.getMsg(6567);
			}
		}
		//this only works now, when there are more than one button and they all have valid things
		//plugged in as perameters.
		int numArgs = this.computedArgTypes.size();
		for (int i = 0; i < numArgs; i++) {
			if (((String)this.computedArgTypes.elementAt(i)).indexOf(argType) >= 0)
				continue;
			else
				this.argButtons[i].disable();
		}
	}

//---------------------------------------------------------------------------------------------------------------

/**
 * Invoked when the user clicks the "value_clicked"
 * @param Event
 * @return void
 *
 */

	public void Value_Clicked(ActionEvent event){
		int index;
		String str = (String)list2.getSelectedItem();
		index = list2.getSelectedIndex();
		if (str == null)
			return;
		// Only the first row of the constants list opens the text field for a new constant; sort
		// keeps that row on top.
		if (index != 0)
			return;
		if (category.equals(Idmg.getMsg(6708))){
			valueCard.show(valuePanelCard, "textField1");
			textField1.setText("");
			textField1.requestFocus();
		}
	}

//---------------------------------------------------------------------------------------------------------------
	protected void getComputedFunctionNames() {
		if (!Idmg.NOAPI)
			computedFunctionNames = IDMFunctionDeclaration.getAllFunctionNames();
		else {
		 computedFunctionNames = new Vector();	
		}
	}

	String getArgType (Integer argType) {
	    IdmInt dType = new IdmInt();
        IdmBoolean isReal = new IdmBoolean();
		IdmBoolean isConstant = new IdmBoolean();
			IDMFunctionDeclaration.decodeArgType(argType, dType,
				 isReal,
				isConstant);
			// A slot that accepts both real and constant values gets a combined label; one
			// accepting neither gets a single space.
			if (isReal.ivValue && isConstant.ivValue)
				return Idmg.getMsg(6567) + " " + Idmg.getMsg(6730) + " " + Idmg.getMsg(6054);
			else if (isReal.ivValue)
				return Idmg.getMsg(6567);
			else if (isConstant.ivValue)
				return Idmg.getMsg(6054);
			else return " ";
	}

	String getComputedFunctionString(String f) {
		IDMFunctionDeclaration fd =
			IDMFunctionDeclaration.getFunctionDeclaration(f);
			if (fd == null)
				return "";
			// Caches the declaration found for each listed function name.
			computedFunctions.put(f, fd);
			IdmString funcString = new IdmString();
			IdmInt funcType = new IdmInt();
			IdmInt bog = new IdmInt();
			IdmInt numArgs = new IdmInt();

			Vector argTypes = new Vector();
			fd.get(funcString, funcType, bog, numArgs, argTypes);
			int calcArgs = argTypes.size();
			StringBuffer str = new StringBuffer(f);
			String prefix = "";
			str.append(" ( ");
			// Shows the declared arg types, e.g. "f ( t1 , t2 )"; a variable-arg function shows
			// its repeated type followed by the "add operand" text.
			if (numArgs.ivValue != 0){
				// No wildcard.
				for (int i = 0; i < numArgs.ivValue; i++){
					// deal with missing arguments.
					if (i < argTypes.size())
						prefix = getArgType((Integer)argTypes.elementAt(i));
					if (i + 1 < numArgs.ivValue)
						str.append(prefix + " , ");
					else str.append(prefix);
				}
			}
			else {
				prefix = getArgType((Integer)argTypes.elementAt(0));
				str.append(prefix + " , " + Idmg.getMsg(6711));
			}
			str.append(" )");
			return str.toString();
	}

	String getDisplayString() {
		StringBuffer theString = new StringBuffer();

		theString.append(computedTypeString);
		theString.append(" ");
		theString.append(computedFunctionName);
		theString.append(" (");
		String operand = "";
		int numArgs = selectedComputedArgs.size();
		for (int i = 0; i < numArgs; i++) {
			operand = (String)selectedComputedArgs.elementAt(i);
			if (i + 1 < numArgs)
				theString.append(operand + " , ");
			else {
				// For a variable-arg function the last arg is followed by the "add operand" text
				// to show more may be added.
				if (numComputedArgs == 0)
				theString.append(operand + " , " + Idmg.getMsg(6711));
				else theString.append(operand);
		 }
		}
		theString.append(" )");
		return theString.toString();
	}

//---------------------------------------------------------------------------------------------------------------

	public void adjustForInsets() {
	}

	/**
	 * Adds an 8-pixel margin on every side.
	 */
	public Insets getInsets() {
		Insets insets = super.getInsets();
		return new Insets(insets.top + 8, insets.left + 8, insets.bottom + 8, insets.right + 8);
	}


	// mouse event
	static class mouseEvents extends MouseAdapter{
		private IDMGComputedFunctionDialog adaptee;
		public void mouseClicked(MouseEvent evt) {
		}

		mouseEvents (IDMGComputedFunctionDialog adaptee) {
		 this.adaptee = adaptee;
		}
	}

	// windows event
	static class windowEvents extends WindowAdapter{
	private IDMGComputedFunctionDialog adaptee;

		public void windowClosing(WindowEvent event){
		 adaptee.hide();
		 // Closing the window is treated like Cancel for callers that check the name.
		 adaptee.computedFunctionName = null;
		 adaptee.dispose();
		}

		windowEvents (IDMGComputedFunctionDialog adaptee) {
		this.adaptee = adaptee;
		}
	}


	// key events
	static class keyEvents extends KeyAdapter{
	private IDMGComputedFunctionDialog adaptee;

		public void keyPressed(KeyEvent event) {
			if( event.getKeyCode() == KeyEvent.VK_F1)
			    IDMGHelp.openFileInBrowser("idmelfxb.htm", "idmbl04.htm");
		}

		keyEvents (IDMGComputedFunctionDialog adaptee) {
		 this.adaptee = adaptee;
		}
	}

/**
 *  Constructor.
 *  Initializes the computed function variable types and
 *  other instance variables to their default start up values.
 *
 */

	IDMGComputedFunctionDialog(Frame parent){
		super(parent, Idmg.getMsg(6710), true);
		setLayout(new BorderLayout(5,5));
		Panel listPanels = new Panel(new BorderLayout());
		Panel topPanel = new Panel(new BorderLayout());
		valuePanelCard = new Panel();
		valueCard = new CardLayout();
		valuePanelCard.setLayout(valueCard);
		topPanel.add("Center",valuePanelCard);
		Panel centerPanel = new Panel(new BorderLayout (5,5));
		lowerTextPanel = new Panel(new BorderLayout());
		Panel buttonRow = new Panel(new GridLayout(0,6,5,5));
		Panel bottomPanel = new Panel(new FlowLayout(FlowLayout.CENTER, 5,5));
		Panel middlePanel = new Panel(new GridLayout(0,2,5,5));
		Panel bigPanel = new Panel(new GridLayout(0,1,20,20));
		//*******Add Panels
		middlePanel.add(listPanels);
		middlePanel.add(topPanel);
		centerPanel.add("Center", middlePanel);
		centerPanel.add("South", buttonRow);
		bigPanel.add(centerPanel);
		bigPanel.add(lowerTextPanel);
		add("Center", bigPanel);
		lowerTextPanel.add("South", bottomPanel);
		// hardcode the size
		setSize (insets().left + insets().right + 800, insets().top + insets().bottom + 415);

		setBackground(new Color (0xc0c0c0));
		setTitle(Idmg.getMsg(6710));
		//*******************List1*****************
		label1 = new Label(Idmg.getMsg(6637));
		listPanels.add("North", label1);
		list1 = new List(0, false);
		listPanels.add("Center", list1);
		//*****************List2*****************
		label2 = new Label(Idmg.getMsg(6454));
		topPanel.add("North", label2);
		list2 = new List(0, false);
		valuePanelCard.add("list2", list2);
		list2.removeAll();
		//*******************Lower TextPanel*****************************
		textField1 = new TextField();
		Panel textField1Panel = new Panel(new BorderLayout());
		textField1Panel.add("North", textField1);
		valuePanelCard.add("textField1", textField1Panel);
		// set up the buttons.
		String numberLabel = Idmg.getMsg(6713);
		button1 = new Button(numberLabel + "1");
		argButtons[0] = button1;
		buttonRow.add(button1);
		button2 = new Button(numberLabel + "2");
		argButtons[1] = button2;
		buttonRow.add(button2);
		button3 = new Button(numberLabel + "3");
		argButtons[2] = button3;
		buttonRow.add(button3);
		button4 = new Button(numberLabel + "4");
		argButtons[3] = button4;
		buttonRow.add(button4);
		button5 = new Button(numberLabel + "5");
		argButtons[4] = button5;
		buttonRow.add(button5);
		button6 = new Button(numberLabel + "6");
		argButtons[5] = button6;
		buttonRow.add(button6);
		button7 = new Button(numberLabel + "7");
		argButtons[6] = button7;
		buttonRow.add(button7);
		button8 = new Button(numberLabel + "8");
		argButtons[7] = button8;
		buttonRow.add(button8);
		button9 = new Button(numberLabel + "9");
		argButtons[8] = button9;
		buttonRow.add(button9);
		button10 = new Button(numberLabel + "10");
		argButtons[9] = button10;
		buttonRow.add(button10);
		button11 = new Button(numberLabel + "11");
		argButtons[10] = button11;
		buttonRow.add(button11);
		button12 = new Button(numberLabel + "12");
		argButtons[11] = button12;
		buttonRow.add(button12);
		//********************Lower textArea1*********************
		textArea1 = new TextArea();
		textArea1.setEditable(false);
		lowerTextPanel.add("Center",textArea1);
		//******************Columns of Button Listbox*************
		OKButton = new Button(Idmg.getMsg(6292));
		bottomPanel.add(OKButton);
		UndoButton = new Button (Idmg.getMsg(6431));
		UndoButton.setBounds(157,5,44,23);

		ClearButton = new Button(Idmg.getMsg(6712));
		bottomPanel.add(ClearButton);

		// user can cancel present operation
		CancelButton = new Button (Idmg.getMsg(6051));
		bottomPanel.add(CancelButton);
		setCancelButton(CancelButton);

		HelpButton = new Button (Idmg.getMsg(6189));
		bottomPanel.add(HelpButton);
		setHelpButton(HelpButton);
		//*****************Add EventListeners********************
		OKButton.addActionListener(this);
		CancelButton.addActionListener(this);
		UndoButton.addActionListener(this);
		HelpButton.addActionListener(this);
		ClearButton.addActionListener(this);
		list1.addActionListener(this);
		list1.addItemListener(this);
		list2.addActionListener(this);
		list2.addItemListener(this);
		button1.addActionListener(this);
		button2.addActionListener(this);
		button3.addActionListener(this);
		button4.addActionListener(this);
		button5.addActionListener(this);
		button6.addActionListener(this);
		button7.addActionListener(this);
		button8.addActionListener(this);
		button9.addActionListener(this);
		button10.addActionListener(this);
		button11.addActionListener(this);
		button12.addActionListener(this);
		textField1.addActionListener(this);
		mouseEvents mouseevent = new mouseEvents(this);
		addMouseListener(mouseevent);
		textArea1.addMouseListener(mouseevent);
		textArea1.addTextListener(this);
		addWindowListener(new windowEvents(this));
		addKeyListener(new keyEvents(this));
		Toolkit.getDefaultToolkit().getScreenSize();
		this.getSize();
		setLocation(10, 10);
		list1.add(Idmg.getMsg(6707));
		list1.add(Idmg.getMsg(6708));
		list1.add(Idmg.getMsg(6709));

		Idmg.sortWithCollKeys(list1, true);
		setButtonState (false);
		getComputedFunctionNames();
		this.validate();
	} // end of constructor

	/**
	 * Get the function string intended for entry into a query.
	 * @param function - not used
	 * @param argTypes - receives the arg types of the selected computed function
	 * @return int - always 0
	 */
	public int getComputedFunction(String function, Vector argTypes) {
		function = this.computedFunctionName;
		Vector v = computedArgTypes;
		Enumeration en = v.elements();
		while (en.hasMoreElements())
			argTypes.addElement(en.nextElement());
		return 0;
	}

	public String getSelectedComputedFunctionName() {
		return this.computedFunctionName;
	}

	public int getComputedFunctionType() {
		return this.computedType;
	}

	public String getComputedFunctionTypeString() {
		return this.computedTypeString;
	}

	/**
	 * Stores the decoded text and type in static fields, so they are shared by every dialog
	 * instance and overwritten on each call.
	 */
	public static boolean isConstant(String constantString) {
    IdmBoolean isConstant = new IdmBoolean();
		IdmInt dType = new IdmInt();
		IdmString tValue = new IdmString();
		IDMAtomicSelection.decode(constantString, tValue, isConstant, dType);
		decodedString = tValue.ivValue.trim();
		constantType = dType.ivValue;
		return isConstant.ivValue;
	}
	/**
	 * This will return a formated string of the selected computed function.
	 * This is a list of the name, then type, then list of args, separated by the list delimiter.
	 * @return String - return a string that represents the current spec for the function.
	 */

	public String getComputedFunctionDefinition() {
		StringBuffer funcString = new StringBuffer();
		String delim = String.valueOf(Idmg.preferences.listDelimiter);
		funcString.append((String)computedFunctionName + delim);
		funcString.append((String)getComputedFunctionTypeString() + delim);
		String value = null;
		for (int i = 0; i < this.selectedComputedArgs.size(); i++) {
			value = (String)this.selectedComputedArgs.elementAt(i);
			// Constants are shown by their typed label but written out in encoded form; field
			// names and placeholders are written as they stand. A label that matches a constant
			// key is swapped even if it was picked as a field.
			if (this.constants.containsKey(value))
				value = (String)this.constants.get(value);
			if (i != this.selectedComputedArgs.size() - 1)
				funcString.append(value + delim);
			else
				funcString.append(value);
		}
		return funcString.toString();
	}

	/**
	 * Sets the selected computed function from a formated string as returned by
	 * getComputedFunctionDefinition: the name, then type, then list of args,
	 * separated by the list delimiter.
	 * @param funcString - the string that represents the spec for the function.
	 */

	public void setComputedFunctionDefinition(String funcString) {
		if (funcString.length() == 0)
			return;
		String delim = String.valueOf(Idmg.preferences.listDelimiter);
		StringTokenizer st = new StringTokenizer(funcString, delim);
		this.computedFunctionName = st.nextToken();
		// This runs before the type and args are parsed because it resets computedArgTypes,
		// selectedComputedArgs and numComputedArgs from the function declaration; the lines below
		// then overwrite the type and both vectors from the string.
		this.changeSelectedComputedFunction(this.computedFunctionName);
		this.computedTypeString = st.nextToken();
		this.computedType = 2;
		if (this.computedTypeString.equals(Idmg.getMsg(6054)))
			this.computedType = 0;
		else if (this.computedTypeString.equals(Idmg.getMsg(6567)))
			this.computedType = 1;
		this.selectedComputedArgs = new Vector();
		this.computedArgTypes = new Vector();
		String theValue;
		while (st.hasMoreTokens()) {
			theValue = st.nextToken();
			// isConstant leaves the decoded text in the static decodedString and the type in
			// constantType, so both must be read before the next isConstant call. The decoded text
			// becomes the list label and constants maps it back to the encoded form for
			// getComputedFunctionDefinition.
			if (IDMGComputedFunctionDialog.isConstant(theValue)) {
				this.constants.put(this.decodedString, theValue);
				theValue = this.decodedString;
				if (this.constantType == 0)
					this.computedArgTypes.addElement(Idmg.getMsg(6054));
				else this.computedArgTypes.addElement(Idmg.getMsg(6567));
			}
			else {
				//already a constant that we know about?
				if (theValue.equals(Idmg.getMsg(6054)))
					this.computedArgTypes.addElement(Idmg.getMsg(6054));
				else if (theValue.equals(Idmg.getMsg(6567)))
					this.computedArgTypes.addElement(Idmg.getMsg(6567));
				else if (this.fieldList.containsKey(theValue)) {
					this.computedArgTypes.addElement(this.fieldList.get(theValue));
				}
				else this.computedArgTypes.addElement(theValue);
			}
			// The check runs before the add, so at most 12 args are kept, one per arg button; the
			// 13th token and any after it are dropped once the info dialog is shown.
			if (this.selectedComputedArgs.size() >= 12) {
				IDMGException.displayInfoDialog((Frame)getParent(),
					"This computed function contains more than 12 arguments.  Information will be lost if you continue.  Press Cancel to exit.");
				break;
			}
			this.selectedComputedArgs.addElement(theValue);
		}
		if (this.numComputedArgs == 0)
			this.setArgButtons(this.selectedComputedArgs.size(), true);
		else this.setArgButtons(this.selectedComputedArgs.size(), false);
		setButtonState (false);
		textArea1.setText(getDisplayString());
	}

	/**
	 * Set the current names and types of the fields in the system.
	 * Each field name is mapped to its type string for quick type checking.
	 *
	 * @param  Vector names - the names of the fields
	 * @param  Vector types - the types of the fields
	 */
	 public void setFieldNamesTypes(Vector names, Vector types){
		 String type;
	 	 fieldNames = names;
		 fieldTypes = types;
		 int numFields = fieldNames.size();
		 for (int i = 0; i < numFields; i++) {
			Integer ltype = (Integer)fieldTypes.elementAt(i);
			// Type codes 0, 3 and 5 map to the first type label and all others to the second;
			// names and types must be index-aligned and equal in length.
			if (ltype.intValue() == 0 ||
				ltype.intValue() == 3 ||
				ltype.intValue() == 5)
				type = Idmg.getMsg(6054);
			else type = Idmg.getMsg(6567);
	 	 	fieldList.put(fieldNames.elementAt(i), type);
		 }
	}

	 /**
	  * Removes firstItem, sorts the remaining rows, then puts firstItem back at the top; if
	  * firstItem was absent, remove throws and is ignored, and firstItem is still added.
	  */
	 public void sort (List L, boolean up, String firstItem) {
	 //sorts the listbox optinally leaving one item at the top.
	 //The item at the top is not sorted
			 try {
				 if (firstItem != null)
					 L.remove(firstItem);
			 }
			 catch (Exception e) {
			 }
			 int rs = L.getItemCount();
			 if (rs > 0) {
				 String [] rows = L.getItems();
				 Idmg.sortWithCollKeys(rows, up);
				 L.removeAll();
				 if (firstItem != null)
				 L.add(firstItem);
				 // Uses the row count taken after the removal, so firstItem is not added twice.
				 for (int i = 0; i < rs; i++)
				 L.add(rows[i]);
			 }
			 else
			 if (firstItem != null)
			 L.add(firstItem);
	 }
	 
	 /**
	  * Returns the Class object for the class with the specified fully qualified 
	  * class name.
	  * @param name fully qualified class name
	  * @return Class object for named class
	  * @throws NoClassDefFoundError when a class with the specified name was not found
	  **/
	 static Class classForName(String name) {
		 // Used to cache Class objects lazily for the isInstance checks in actionPerformed.
		 try {
			 return Class.forName(name);
		 } catch(ClassNotFoundException ex) {
			 // Convert checked exception to unchecked exception.
			 throw new NoClassDefFoundError(ex.getMessage());
		 }
	 }

	 private static Class longClass = null;
	 private static Class doubleClass = null;
	 private static Class buttonClass = null;
} // end of class definition

/*
 * Modal-free dialog in which the user picks a value mapping from a container and, when the field
 * controls are shown, chooses input fields for its arguments. The constructor builds the layout
 * and then calls getViewData, which fills the container and field list and restores a previous
 * selection from a delimited settings string. itemStateChanged and actionPerformed keep
 * numArguments and the button states in step through chkButtonState. On OK, updateViewData builds
 * valueMappingString in the same delimited form that getViewData parses, and the registered OK
 * listeners are then notified once and cleared.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.Point;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyVetoException;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.Observable;
import java.util.StringTokenizer;
import java.util.Vector;

import symantec.itools.awt.BorderPanel;
import symantec.itools.awt.WrappingLabel;

public class IDMGValueMappingDialog extends IDMGBaseDialog
	implements ActionListener, ItemListener
{
	// created vars:
	private IDMGValueMappingView selectedValueMappingView = null;
	/**
	 * Result handed to OK listeners: the mapping name alone, or name, type tag and chosen fields
	 * joined by the list delimiter; empty when no mapping was selected.
	 */
	private String valueMappingString = new String("");
	/**
	 * Listeners told about OK; cleared on OK, Cancel and window close, so each one is notified at
	 * most once.
	 */
	Vector OKListeners = new Vector();
	/**
	 * Action command of the event sent to OK listeners, letting them tell it apart from other
	 * events from this dialog.
	 */
	static String OK_EVENT = "IDMGValueMappingDialog.okEvent";
	Frame thisFrame = null;
	Vector inputFields = null;
	int numArguments = 0;
	/**
	 * Fixed at construction: true when a positive argument count is passed, which hides the
	 * field-selection controls and makes the result just the mapping name.
	 */
	boolean returnOnlyName = false;
	/**
	 * Previous result string used to preselect a mapping and its fields; it is parsed in
	 * getViewData.
	 */
	String currentSettingsString = new String("");
	/**
	 * View last reported as selected by the container, read by getSelectedView.
	 */
	IDMGValueMappingView currentSelectedView = null;
	/**
	 * Locale-aware formatter used to print the argument count in the field-list heading.
	 */
	NumberFormat nf;
	public IDMGValueMappingView getSelectedValueMappingView()
	{
		return selectedValueMappingView;
	}
	public String getValueMappingString()
	{
		return valueMappingString;
	}
	public void addOKListener(ActionListener Listener)
	{
		OKListeners.addElement(Listener);
	}
	public void removeOKListener(ActionListener Listener)
	{
		OKListeners.removeElement(Listener);
	}
	// variable declarations
	Panel panel2;
	Label label1;
	BorderPanel borderPanel2;
	TextField textField2;
	Label label3;
	TextField textField1;
	Label label2;
	IDMGContainer container1;
	IDMGSingleClickImageButton imageButton1;
	Button button4;
	Button button6;
	Button button7;
	BorderPanel borderPanel3;
	WrappingLabel wrappingLabel1;
	List list1;
	List list2;
	BorderPanel borderPanel4;
	WrappingLabel wrappingLabel2;
	Panel panel1;
	Button button1;
	Button button2;
	Button button3;
	IDMGHtmlScrollTextPanel htmlPanel;
	boolean ascending = true;
	boolean forSimilarityDefinition = false;

	/**
	 * Variant that swaps the side help page when the dialog serves a similarity definition; the
	 * flag also chooses the help file opened by the help button.
	 */
	IDMGValueMappingDialog (Frame frame, ActionListener listener, String xcurrentSettingsString, Vector input, int numArgs, boolean forSimilarity)
	{
		this(frame, listener, xcurrentSettingsString, input, numArgs);
		forSimilarityDefinition = forSimilarity;
		if (forSimilarityDefinition)
		{
			htmlPanel.loadUrl("idmgm2b4.htm");
		}
	}

	/**
	 * A positive numArgs both filters the offered mappings to that argument count and puts the
	 * dialog in name-only mode.
	 */
	IDMGValueMappingDialog(Frame frame, ActionListener listener, String xcurrentSettingsString, Vector input, int numArgs)
	{
		super(frame, Idmg.getMsg(6455), false);
		thisFrame = frame;
		addOKListener(listener);
		currentSettingsString = xcurrentSettingsString;
		inputFields = input;
		numArguments = numArgs;
		if (numArgs > 0)
		{
			returnOnlyName = true;
		}
		else
		{
			returnOnlyName = false;
		}
		setTitle (Idmg.getMsg(6455));
		setLayout(new BorderLayout(0, 0));
		// Creates the native peer so getInsets returns real border sizes for the size and bounds
		// computed just below.
		addNotify();
		setSize(getInsets().left + getInsets().right + 604, getInsets().top + getInsets().bottom + 406);
		setBackground(new Color(12632256));
		panel2 = new Panel();
		panel2.setLayout(null);
		panel2.setBounds(getInsets().left, getInsets().top, 654, 374);
		add("Center", panel2);
		htmlPanel = new IDMGHtmlScrollTextPanel("idmgv00l.htm");
		htmlPanel.setBounds(8, 8, 176, 361);
		panel2.add(htmlPanel);
		borderPanel2 = new IDMGBevelLoweredBorderPanel(Idmg.getMsg(6627));
		GridBagLayout gbag1 = new GridBagLayout();
		borderPanel2.setLayout(gbag1);
		borderPanel2.setBounds(184, 0, 469, 188);
		panel2.add(borderPanel2);
		textField2 = new TextField();
		textField2.setEditable(false);
		textField2.setBounds(160, 85, 237, 30);
		// Inside the group box the container fills row 0 across two columns, and rows 1 and 2 hold
		// a label beside a read-only text field with the selected mapping's name and comment.
		GridBagConstraints gbc1 = new GridBagConstraints ();
		gbc1.gridx = 1;
		gbc1.gridy = 2;
		gbc1.gridwidth = 2;
		gbc1.weightx = 1.0;
		gbc1.fill = GridBagConstraints.HORIZONTAL;
		gbc1.insets = new Insets (0, 0, 0, 0);
		gbag1.setConstraints (textField2, gbc1);
		borderPanel2.add(textField2);
		label3 = new Label(Idmg.getMsg(6060));
		label3.setBounds(0, 85, 160, 23);
		GridBagConstraints gbc2 = new GridBagConstraints ();
		gbc2.gridx = 0;
		gbc2.gridy = 2;
		gbc2.weightx = 1.0;
		gbc2.fill = GridBagConstraints.HORIZONTAL;
		gbc2.insets = new Insets (0, 0, 0, 0);
		gbag1.setConstraints (label3, gbc2);
		borderPanel2.add(label3);
		textField1 = new TextField();
		textField1.setEditable(false);
		textField1.setBounds(160, 85, 237, 30);
		GridBagConstraints gbc3 = new GridBagConstraints ();
		gbc3.gridx = 1;
		gbc3.gridy = 1;
		gbc3.weightx = 4.0;
		gbc3.fill = GridBagConstraints.HORIZONTAL;
		gbc3.insets = new Insets (0, 0, 0, 0);
		gbag1.setConstraints (textField1, gbc3);
		borderPanel2.add(textField1);
		label2 = new Label(Idmg.getMsg(6577));
		label2.setBounds(0, 85, 388, 23);
		GridBagConstraints gbc4 = new GridBagConstraints ();
		gbc4.gridx = 0;
		gbc4.gridy = 1;
		gbc4.weightx = 1.0;
		gbc4.fill = GridBagConstraints.HORIZONTAL;
		gbc4.insets = new Insets (0, 0, 0, 10);
		gbag1.setConstraints (label2, gbc4);
		borderPanel2.add(label2);
		container1 = new IDMGContainer(null, false);
		container1.setBounds(0, 0, 398, 153);
		container1.setBackground(new Color(16777215));
		GridBagConstraints gbc5 = new GridBagConstraints ();
		gbc5.gridx = 0;
		gbc5.gridy = 0;
		gbc5.gridwidth = 2;
		gbc5.weightx = 1.0;
		gbc5.weighty = 1.0;
		gbc5.fill = GridBagConstraints.BOTH;
		gbc5.insets = new Insets (0, 0, 5, 0);
		gbag1.setConstraints (container1, gbc5);
		borderPanel2.add(container1);
		imageButton1 = new IDMGSingleClickImageButton("file:" + Idmg.imagesDir + "idmane10.gif");
		imageButton1.setBounds(190, 188, 32, 32);
		panel2.add(imageButton1);
		label1 = new Label(Idmg.getMsg(6628));
		label1.setBounds(226, 194, 359, 21);
		panel2.add(label1);
		borderPanel4 = new IDMGBevelLineBorderPanel();
		borderPanel4.setLayout(new BorderLayout(0, 0));
		borderPanel4.setBounds(190, 230, 190, 30);
		if (returnOnlyName)
		{
			borderPanel4.setVisible(false);
		}
		panel2.add(borderPanel4);
		wrappingLabel2 = new WrappingLabel();
		wrappingLabel2.setBounds(0, 0, 156, 20);
		borderPanel4.add("Center", wrappingLabel2);
		try {
			wrappingLabel2.setText(Idmg.getMsg(6032));
		} catch(PropertyVetoException e) { } 
		if (returnOnlyName)
		{
			wrappingLabel2.setVisible(false);
		}
		list1 = new List(0, false);
		panel2.add(list1);
		list1.setBounds(190, 260, 190, 108);
		list1.setBackground(new Color(16777215));
		if (returnOnlyName)
		{
			list1.setVisible(false);
		}
		button4 = new Button(Idmg.getMsg(6007));
		button4.setBounds(390, 260, 50, 23);
		if (returnOnlyName)
		{
			button4.setVisible(false);
		}
		panel2.add(button4);
		button6 = new Button(Idmg.getMsg(6000));
		button6.setBounds(390, 285, 50, 23);
		if (returnOnlyName)
		{
			button6.setVisible(false);
		}
		panel2.add(button6);
		button7 = new Button(Idmg.getMsg(6003));
		button7.setBounds(390, 310, 50, 23);
		if (returnOnlyName)
		{
			button7.setVisible(false);
		}
		panel2.add(button7);
		borderPanel3 = new IDMGBevelLineBorderPanel();
		borderPanel3.setLayout(new BorderLayout(0, 0));
		borderPanel3.setBounds(455, 230, 190, 30);
		if (returnOnlyName)
		{
			borderPanel3.setVisible(false);
		}
		panel2.add(borderPanel3);
		wrappingLabel1 = new WrappingLabel();
		wrappingLabel1.setBounds(0, 0, 156, 27);
		borderPanel3.add("Center", wrappingLabel1);
		try {
			wrappingLabel1.setText(Idmg.getMsg(6024));
		} catch(PropertyVetoException e) { } 
		if (returnOnlyName)
		{
			wrappingLabel1.setVisible(false);
		}
		list2 = new List(0, false);
		panel2.add(list2);
		list2.setBounds(455, 260, 190, 108);
		list2.setBackground(new Color(16777215));
		if (returnOnlyName)
		{
			list2.setVisible(false);
		}
		panel1 = new Panel();
		panel1.setLayout(new FlowLayout(2, 5, 5));
		panel1.setBounds(getInsets().left, getInsets().top + 323, 551, 33);
		add("South", panel1);
		button1 = new Button(Idmg.getMsg(6292));
		button1.setBounds(412, 5, 31, 23);
		panel1.add(button1);
		this.setDefaultButton(button1);
		button2 = new Button(Idmg.getMsg(6051));
		button2.setBounds(448, 5, 53, 23);
		panel1.add(button2);
		this.setCancelButton(button2);
		button3 = new Button(Idmg.getMsg(6189));
		button3.setBounds(506, 5, 40, 23);
		panel1.add(button3);
		this.setHelpButton(button3);
		// The resize layout replaces the null layout of panel2 once all children exist, so it must
		// be installed after they are added and sized.
		IDMGResizeLayout irl = new IDMGResizeLayout ();
		panel2.setLayout (irl);
		irl.add (htmlPanel, 0.0, 0.0, 0.0, 1.0);
		irl.add (borderPanel2, 0.0, 0.0, 1.0, 0.5);
		irl.add (imageButton1, 0.0, 0.5, 0.0, 0.0);
		irl.add (label1, 0.0, 0.5, 1.0, 0.0);
		irl.add (borderPanel4, 0.0, 0.5, 0.5, 0.0);
		irl.add (list1, 0.0, 0.5, 0.5, 0.5);
		irl.add (button4, 0.5, 0.5, 0.0, 0.0);
		irl.add (button6, 0.5, 0.5, 0.0, 0.0);
		irl.add (button7, 0.5, 0.5, 0.0, 0.0);
		irl.add (borderPanel3, 0.5, 0.5, 0.5, 0.0);
		irl.add (list2, 0.5, 0.5, 0.5, 0.5);
		// The dialog itself handles all buttons and selection changes, so the listeners are
		// registered only after every component is built.
		button1.addActionListener (this);
		button2.addActionListener (this);
		button3.addActionListener (this);
		button4.addActionListener (this);
		button6.addActionListener (this);
		button7.addActionListener (this);
		((IDMGSingleClickImageButton)imageButton1).addActionListener (this);
		container1.addItemListener(this);
		list1.addItemListener(this);
		list2.addItemListener(this);
		addWindowListener (new windowEvents(this));
		// Placed 50 pixels below and right of the owner when its screen position is positive on
		// both axes; otherwise centred on the screen.
		if (frame != null)
		{
			Point p = frame.getLocationOnScreen ();
			if (p.x > 0 && p.y > 0)
			{
				setLocation (p.x+50, p.y+50);
			}
			else
			{
				Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
				setLocation(d.width/2-getSize().width/2,d.height/2-getSize().height/2);
			}
		}
		else
		{
			Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
			setLocation(d.width/2-getSize().width/2,d.height/2-getSize().height/2);
		}
		nf = NumberFormat.getNumberInstance(Locale.getDefault());
		nf.setParseIntegerOnly(false);
		// Must run last, since it fills list1, list2 and container1 and calls chkButtonState on
		// buttons created above.
		getViewData();
	}

	/**
	 * Static so it holds only an explicit reference; closing the window has the same effect as the
	 * Cancel button.
	 */
	static class windowEvents extends WindowAdapter {
    
		private IDMGValueMappingDialog dialog;

		public void windowClosing(WindowEvent e) 
		{
			dialog.selectedValueMappingView = null;
			dialog.OKListeners.removeAllElements();
			dialog.setVisible(false);
			dialog.dispose();
		}
		windowEvents(IDMGValueMappingDialog dia) {
			dialog = dia;
		}
	}
  
	public String getGroupBoxLabel()
	{
		return Idmg.getMsg(6627);
	}

	public String getTitleText()
	{
		return Idmg.getMsg(6455);
	}

	public static String getTabLabel()
	{
		return "";
	}

	/**
	 * Always returns true. The container receives only mappings with exactly numArguments argument
	 * fields when that count is positive, otherwise all of them.
	 */
	public boolean getViewData()
	{
		boolean retVal = true;
		int size = 0;
		Vector inViews = Idmg.getCurrentObservableMiningBase().getMiningBaseView().getValueMappingViewObjects();
		Vector cleanedViews = new Vector();
		if (numArguments > 0)
		{
			for (int i = 0; i < inViews.size(); i++)
			{
				if (((IDMGValueMappingView)inViews.elementAt(i)).ivArgFieldNames.size() == numArguments)
				{
					cleanedViews.addElement(((IDMGValueMappingView)inViews.elementAt(i)));
				}
			}
			container1.setContents(cleanedViews);
		}
		else
		{
			cleanedViews = inViews;
			container1.setContents(cleanedViews);
		}
		// Input fields are sorted in place before display, so the caller's vector order changes
		// too.
		Idmg.sortWithCollKeys(inputFields, ascending);
		list1.removeAll();
		for (int i = 0; i < inputFields.size(); i++)
		{
			list1.addItem((String)inputFields.elementAt(i));
		}
		// Tokens are split on the preference delimiter: token 0 is the mapping name, token 1 the
		// type tag (skipped) and the rest are field names. Example with a comma delimiter:
		// "M1,T,AGE,CITY" selects M1, adds AGE to list2 if list1 contains it, and reports CITY if
		// list1 does not.
		if (currentSettingsString.trim().length() > 0)
		{
			String delim = String.valueOf(Idmg.preferences.listDelimiter);
			StringTokenizer tokenizer = new StringTokenizer(currentSettingsString, delim);
			boolean nameOK = true;
			int counter = 0;
			Vector unmatchedFields = new Vector();
			while (tokenizer.hasMoreElements() && nameOK)
			{
				String token = tokenizer.nextToken();
				// Index i refers to cleanedViews, the same vector just passed to the container, so
				// it matches the container's order.
				if (counter == 0)
				{
					// check the name
					boolean foundStr = false;
					for (int i = 0; i < cleanedViews.size() && !foundStr; i++)
					{
						if (((IDMGValueMappingView)cleanedViews.elementAt(i)).ivName.compareTo(token) == 0)
						{
							container1.setSelectedIndex(i);
							foundStr = true;
						}
					}
					// An unknown name stops the loop through nameOK, so none of the field tokens
					// after it are checked or restored.
					if (foundStr == false)
					{
						nameOK = false;
						Object args[] = {token};
						IDMGException.displayInfoDialog(thisFrame, Idmg.getMsg(8318, args), 8318);
					}
				}
				else if (counter > 1)
				{
					// check each field name
					boolean foundStr = false;
					// Every list1 item is compared even after a match; a token that matches none
					// is only collected, then reported in one message after the loop.
					for (int i = 0; i < list1.getItemCount(); i++)
					{
						if (list1.getItem(i).compareTo(token) == 0)
						{
							foundStr = true;
						}
					}
					if (foundStr)
					{
						// add in the second list
						list2.addItem(token);
					}
					else
					{
						// add to the bad list
						unmatchedFields.addElement(token);
					}
				}
				counter++;
			}
			// Unmatched names are joined with trailing spaces into a single message argument.
			if (unmatchedFields.size() > 0)
			{
				String tmp = "";
				for (int i = 0; i < unmatchedFields.size(); i++)
				{
					tmp = tmp + (String)unmatchedFields.elementAt(i) + " ";
				}
				Object args[] = {tmp};
				IDMGException.displayInfoDialog(thisFrame, Idmg.getMsg(8319, args), 8319);
			}
		}
		chkButtonState();
		return retVal;
	}

	/**
	 * Always returns true. Reads the container selection rather than currentSelectedView and
	 * rebuilds the result string from scratch on each call.
	 */
	public boolean updateViewData()
	{
		boolean retVal = true;
		IDMGValueMappingView view;
		if (container1.getSelectedNode() != null)
		{
			view = (IDMGValueMappingView)container1.getSelectedNode();
			selectedValueMappingView = view;
			valueMappingString = view.getName();
			if (returnOnlyName)
				return retVal;
			// Add the type to build a tag
			if (view.getDataTableView().getTableType() == 3)
			{
				// For table type 3 the tag is a fixed message text; otherwise it is the type
				// string of the mapping's value field, looked up by name in the static table's
				// data fields.
				valueMappingString = valueMappingString + Idmg.preferences.listDelimiter + Idmg.getMsg(6054);
			}
			else
			{
				IDMGDataFieldView fieldView = (IDMGDataFieldView)view.getDataTableView().getStaticTableView().getDataFields().get(view.getValueFieldName());
				valueMappingString = valueMappingString + Idmg.preferences.listDelimiter + fieldView.getFieldTypeString();
			}
			// Chosen fields are appended in list2 order, giving the form that getViewData reads
			// back: name, tag, fields.
			for (int i = 0; i < list2.getItemCount(); i++)
			{
				valueMappingString = valueMappingString + Idmg.preferences.listDelimiter + list2.getItem(i);
			}
		}
		else
		{
			valueMappingString = new String("");
		}
		return retVal;
	}

	/**
	 * Dispatches on the event source; branches that return skip the closing chkButtonState call
	 * because the dialog is being hidden.
	 */
	public void actionPerformed(ActionEvent e)
	{
		if (e.getSource() == imageButton1)
		{
			setCursor (new Cursor (Cursor.WAIT_CURSOR));
			// Shows the value mapping task guide and adds it to the main window list when the
			// application frame is the main panel; the wait cursor covers its creation.
			IDMGBaseTaskGuide guide = IDMGValueMappingView.getTaskGuide(Idmg.getCurrentObservableMiningBase());
			Frame appFrame = Idmg.getAppFrame();
			if (appFrame != null && appFrame instanceof IDMGMainPanel)
			{
				((IDMGMainPanel)appFrame).addToWindowList(guide, guide.getTitle());
			}
			guide.show();
			setCursor (new Cursor (Cursor.DEFAULT_CURSOR));
		}
		else if (e.getSource() == button1)
		{
			// The result is built before listeners are called so that getValueMappingString and
			// getSelectedValueMappingView are current inside their handlers.
			updateViewData();

			ActionEvent okEvent = new ActionEvent(this, e.getID(), OK_EVENT);
			for (int i = 0; i < OKListeners.size(); i++)
			{
				((ActionListener)OKListeners.elementAt(i)).actionPerformed(okEvent);
			}
			// OK hides without disposing, unlike Cancel, so callers can still read the result from
			// the dialog afterwards.
			OKListeners.removeAllElements();
			setVisible(false);
			return;
		}
		else if (e.getSource() == button2)
		{
			// Cancel clears the selected view so callers find null there, drops the listeners
			// without notifying them, and disposes the window.
			selectedValueMappingView = null;
			OKListeners.removeAllElements();
			setVisible(false);
			dispose();
			return;
		}
		else if (e.getSource() == button3)
		{
			if (forSimilarityDefinition)
			{
				new IDMGValueMappingView(null);
				IDMGHelp.openFileInBrowser("idmem2b3.htm", "idmbm2a.htm");
				return;
			}
			else
			{
				IDMGHelp.openFileInBrowser("idmgv00l.htm", new IDMGValueMappingView(null));
				return;
			}
		}
		else if (e.getSource() == button4)
		{
			// get the selected index from list 1 and add it to list 2
			if (list1.getSelectedIndex() >= 0 )
			{
				String selectedItem = list1.getSelectedItem();
				// Adding stops at numArguments entries; for example with two arguments a third
				// field is ignored.
				if (list2.getItemCount() < numArguments)
				{
					list2.addItem(selectedItem);
				}
			}
		}
		else if (e.getSource() == button6)
		{
			// get the selected index from list 2 and delete it
			int selectedIndex = list2.getSelectedIndex();
			if (selectedIndex >= 0)
			{
				list2.delItem(selectedIndex);
			}
		}
		else if (e.getSource() == button7)
		{
			// clear out list 2
			list2.removeAll();
		}
		chkButtonState();
	}

	/**
	 * Worked case with numArguments 2 and the field controls shown: one field chosen keeps Add
	 * enabled and OK disabled; two chosen disable Add and enable OK if a mapping is selected.
	 */
	public void chkButtonState()
	{
		// button4 only enabled when one in list1 is selected, and we arent at max args yet
		if (list1.getSelectedItem() != null && list2.getItemCount() < numArguments)
		{
			button4.setEnabled(true);
		}
		else
		{
			button4.setEnabled(false);
		}
		// button6 only enabled when one in list2 is selected 
		if (list2.getSelectedItem() != null)
		{
			button6.setEnabled(true);
		}
		else
		{
			button6.setEnabled(false);
		}
		// button7 only enabled when list2 not empty
		if (list2.getItemCount() > 0)
		{
			button7.setEnabled(true);
		}
		else
		{
			button7.setEnabled(false);
		}
		// In name-only mode the chosen-field count is ignored and a mapping selection alone
		// enables OK.
		if (!returnOnlyName)
		{
			// button1 only enabled when a value mapping is selected, and we have the appropriate number of fields selected
			if (container1.getSelectedNode() != null && list2.getItemCount() == numArguments)
			{
				button1.setEnabled(true);
			}
			else
			{
				button1.setEnabled(false);
			}
		}
		else
		{
			if (container1.getSelectedNode() != null)
			{
				button1.setEnabled(true);
			}
			else
			{
				button1.setEnabled(false);
			}
		}
	}

	/**
	 * Selecting a mapping retunes the argument count to that mapping, so the add limit and the OK
	 * rule follow the selection rather than the constructor argument.
	 */
	public void itemStateChanged(ItemEvent e)
	{
		Object source = e.getSource();

		if (e.getStateChange() == e.SELECTED)
		{
			if (source == container1)
			{
				currentSelectedView = (IDMGValueMappingView)container1.getSelectedNode();
				if (currentSelectedView != null)
				{
					numArguments = currentSelectedView.ivArgFieldNames.size();
					textField1.setText(currentSelectedView.ivName);
					textField2.setText(currentSelectedView.ivComment);
					// Heading for the chosen-field list: base text, then the count text and the
					// formatted argument count in brackets.
					String msg = Idmg.getMsg(6024).concat(" (").concat(Idmg.getMsg(8165)).concat(" ").concat(nf.format(new Integer(numArguments))).concat(")"); 
					try {
						wrappingLabel1.setText(msg);
						wrappingLabel1.repaint();
						wrappingLabel1.validate();
					} catch(PropertyVetoException e2) { }
					// Fields chosen earlier are kept only when their number already equals the new
					// mapping's argument count.
					if (numArguments != list2.getItemCount())
					{
						list2.removeAll();
					}
				}
			}
		}
		else if (e.getStateChange() == e.DESELECTED)
		{
			if (source == container1)
			{
				// With nothing left selected, -1 disables Add, because no count is below it, and
				// disables OK when the field controls are shown, because no count equals it.
				if (container1.getSelectedNode() == null)
				{
					textField1.setText("");
					textField2.setText("");
					numArguments = -1;
				}
			}
		}
		chkButtonState();
	}

	/**
	 * Returns the underlying model object held in the view's proxy field, or null before any
	 * mapping has been selected.
	 */
	IDMValueMapping getSelectedView()
	{
		if (currentSelectedView == null)
		{
			return null;
		}
		return (IDMValueMapping)currentSelectedView.proxy;
	}

	/**
	 * Rebuilds the container when a value mapping view is reported changed, filtering by the
	 * current numArguments, which selection may have changed since construction.
	 */
	public void update(Observable obj, Object arg)
	{
		if (arg instanceof IDMGValueMappingView)
		{
			// retrieve the selected node...and then update the list
			IDMGBaseView oldSelectedView = container1.getSelectedNode();
			// now rebuild the list
			Vector allItems = Idmg.getCurrentMiningBaseView().getValueMappingViewObjects();
			Vector cleanedViews = new Vector();
			int size = 0;
			if (numArguments > 0)
			{
				for (int i = 0; i < allItems.size(); i++)
				{
					if (((IDMGValueMappingView)allItems.elementAt(i)).ivArgFieldNames.size() == numArguments)
					{
						cleanedViews.addElement(((IDMGValueMappingView)allItems.elementAt(i)));
					}
				}
				container1.setContents(cleanedViews);
			}
			else
			{
				container1.setContents(allItems);
			}
			// The earlier selection is restored by view object, so it reappears only if that
			// object is still among the new contents.
			if (oldSelectedView != null)
			{
				container1.setSelectedViewItem(oldSelectedView);
			}
		}
	}
}

/*
 * Edits an item category's name and its name mapping, either for an existing IDMGItemCategoryView
 * or for a new one the constructor creates with createObject set. OK copies the fields into the
 * view through updateViewData, which looks up the typed mapping name among the mining base's name
 * mapping views. Unless NOAPI is set, OK then creates or updates the object, reports nonzero
 * return codes, and adds it to or changes it in the observable mining base before closing. The
 * mapping button opens IDMGNameMappingDialog with this dialog as its listener, and that dialog
 * sends its result back through actionPerformed as an event with the OK_EVENT command.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import symantec.itools.awt.BorderPanel;

/**
* Dialog for creating or editing an item category.
*/
public class IDMGCategoryDialog extends IDMGBaseDialog implements ActionListener {
	Button OKButton;
	Button CancelButton;
	Button HelpButton;

	IDMGHtmlScrollTextPanel htmlPanel1;

	Label label1;
	TextField textField1;
	Label label2;
	Button button4;

	TextField textField2;
	Panel panel1;
	Panel panel2;
	IDMGItemCategoryView ivViewObj;

/**
 * windowEvents
 */
	static class windowEvents extends WindowAdapter {
		private IDMGCategoryDialog dialog;

		/**
		 * Closing the window hides and disposes the dialog without touching the view object.
		 */
		public void windowClosing(java.awt.event.WindowEvent event) {
			dialog.setVisible(false);
			dialog.dispose();
		}

		windowEvents(IDMGCategoryDialog mainclass) {
			dialog = mainclass;
		}
	}

	/**
	 * actionPerformed
	 */
	public void actionPerformed(ActionEvent event) {
	int retcode = 0;

		Object object = event.getSource();
		if( object == OKButton ) {

		String name = textField2.getText().trim();
		// An unknown mapping name makes updateViewData return false, which keeps the dialog open
		// for correction.
		if (!updateViewData())
			return;
		// With NOAPI set, nothing is created or updated and OK only closes the dialog.
		if(!Idmg.NOAPI) {
			if (createObject) {
				retcode = ivViewObj.createObject();
				if (retcode != 0) {
					IDMGException.checkRC((Frame)getParent(), retcode);
					// Every nonzero code is shown through checkRC. Code 1 still lets the object be
					// registered and the dialog close, while any other code keeps the dialog open.
					if (retcode != 1)
						return;
				}
			Idmg.getCurrentObservableMiningBase().add(ivViewObj);
			}	else {
				retcode = ivViewObj.update();
				if (retcode != 0) {
					IDMGException.checkRC((Frame)getParent(), retcode);
					if (retcode != 1)
						return;
				}
			Idmg.getCurrentObservableMiningBase().change(ivViewObj);
			}
		}
		setVisible( false );
		dispose();

		}
		else if( object == CancelButton ) {
			// Cancel drops the view reference and hides the dialog.
			ivViewObj = null;
			setVisible( false );
		}
		else if( object == HelpButton ) {
			IDMGHelp.openFileInBrowser( "idmet002.htm", "idmbt00.htm" );
		} else if	(object == button4) {
			// The current mapping text is passed as the starting value, and the return skips the
			// action-command check below.
			new IDMGNameMappingDialog((Frame)getParent(), this, textField2.getText().trim()).show();
			return;
		}
		// The three bottom buttons use the command "button". Only events from the mapping dialog
		// carry OK_EVENT, and their source is that dialog.
		String tag = event.getActionCommand();
		if (tag == null)
			tag = new String("");
		if (tag.equals(IDMGNameMappingDialog.OK_EVENT)) {
			IDMGNameMappingDialog nmDialog = (IDMGNameMappingDialog)event.getSource();
			textField2.setText(nmDialog.getNameMappingString());
			nmDialog.dispose();
		}
	}

	public void show() {
		adjustForInsets();
		super.show();
	}

	public void setVisible(boolean visible) {
		if (visible)
			adjustForInsets();
		super.setVisible(visible);
	}

	public void adjustForInsets(){
		// Insets are added so the client area stays at 412 by 273; for example, insets of 4 on
		// each side, 23 at the top and 4 at the bottom give a 420 by 300 window.
		setSize( insets().left + insets().right + 412, insets().top + insets().bottom + 273 );
	}

/**
 * Constructor
 */
	IDMGCategoryDialog(Frame parent, IDMGItemCategoryView itemcategory) {
		super(parent, false);
		// addNotify creates the peer so that insets() returns real values for the size set just
		// below.
		addNotify();
		setLayout(new BorderLayout(5,5));
		setVisible(false);
		setSize(insets().left + insets().right + 412,insets().top + insets().bottom + 273);

		setBackground(new Color(12632256));
		setTitle(Idmg.getMsg(6637));
   	
		BorderPanel borderPanel1 = new BorderPanel(3);
		borderPanel1.setLayout(new BorderLayout(5, 5));
		add("Center", borderPanel1);

		// The anonymous subclass fixes the preferred size at 170 by 224, which sets the width the
		// West region gives the help text.
		htmlPanel1 = new IDMGHtmlScrollTextPanel("idmgt002.htm") {
			public Dimension getPreferredSize() {
				return new Dimension(170, 224);
			}
		};
		borderPanel1.add("West", htmlPanel1);

		panel2 = new Panel();
		panel2.setLayout(new BorderLayout());
		borderPanel1.add("Center", panel2);

		// The four grid cells hold, in order, the name label, the name field, the mapping label
		// and the mapping row (field plus button).
		Panel panel3 = new Panel(new GridLayout(4, 1));
		panel2.add("North", panel3);
   	
		label1 = new Label(Idmg.getMsg(6638));
		panel3.add(label1);
        
		textField1 = new TextField();
		textField1.setBounds(188, 31, 220, 30);
		panel3.add(textField1);

		label2 = new Label(Idmg.getMsg(6279));
		label2.setBounds(188, 65, 222, 21);
		panel3.add(label2);

		Panel	panel4 = new Panel(new BorderLayout(5,5));
		panel3.add(panel4);
		textField2 = new TextField();
		panel4.add("Center", textField2);

		button4 = new Button();
		button4.setLabel(Idmg.getMsg(6711));
		panel4.add("East", button4);

		panel1 = new Panel();
		panel1.setLayout(new FlowLayout(FlowLayout.RIGHT,5,5));
		add("South",panel1);
		OKButton = new Button();
		OKButton.setActionCommand("button");
		OKButton.setLabel(Idmg.getMsg(6292));
		panel1.add(OKButton);
		setDefaultButton(OKButton);
		CancelButton = new Button();
		CancelButton.setActionCommand("button");
		CancelButton.setLabel(Idmg.getMsg(6051));
		panel1.add(CancelButton);
		setCancelButton(CancelButton);
		HelpButton = new Button();
		HelpButton.setActionCommand("button");
		HelpButton.setLabel(Idmg.getMsg(6189));
		panel1.add(HelpButton);
		setHelpButton(HelpButton);

		addWindowListener(new windowEvents(this));
		button4.addActionListener(this);
		OKButton.addActionListener(this);
		CancelButton.addActionListener(this);
		HelpButton.addActionListener(this);
		// A non-null category is edited in place and loaded into the fields. A null one is
		// replaced by a new, unnamed view in the current mining base, and createObject is set so
		// OK creates it instead of updating it.
		if (itemcategory != null) {
			ivViewObj = itemcategory;
			getViewData();
		}
		else {
			ivViewObj = new IDMGItemCategoryView(new String(""),
						Idmg.getCurrentMiningBase(), null);
			createObject = true;
		}
		// The parent frame must also implement IDMGPanelManager, or this cast throws
		// ClassCastException.
		ivViewObj.setPanelManager((IDMGPanelManager)parent);
	}

	/**
	 * Chooses between createObject and update when OK is pressed.
	 */
	boolean createObject = false;

	public boolean getViewData() {
		/**
		 * Set category name and mapping name from items category view
		 */
		boolean retval = true;
		textField1.setText( ivViewObj.ivName);
		// The mapping field stays empty when the category has no mapping; otherwise the mapping is
		// cast to IDMMiningClass to read its name.
		if (ivViewObj.ivNameMapping != null)	{
			textField2.setText(((IDMMiningClass)ivViewObj.ivNameMapping).getName());
		}
		return retval;
	}

	public boolean updateViewData() {
		boolean retval = true;

		ivViewObj.ivName = textField1.getText().trim();
		String mappingName = textField2.getText().trim();
		// An empty mapping field skips the lookup and leaves ivNameMapping as it was.
		if (mappingName.length() > 0)
		{
			Vector nameMapping = Idmg.getCurrentObservableMiningBase().getMiningBaseView().getNameMappingViewObjects();
			boolean found = false;
			// This is a linear, case-sensitive search that stops at the first view whose name
			// equals the text exactly, and it takes that view's proxy as the mapping.
			for (int idx = 0; idx < nameMapping.size() && !found; idx++)
				if (mappingName.compareTo(((IDMGNameMappingView)nameMapping.elementAt(idx)).ivName) == 0)
				{
					ivViewObj.ivNameMapping = (IDMNameMapping)((IDMGNameMappingView)nameMapping.elementAt(idx)).proxy;
					found = true;
				}
			// Message 8260 shows the name that was not found, and returning false stops the OK
			// handling.
			if (!found)
				{
					Object messageargs[] = {	mappingName	};
					IDMGException.displayInfoDialog((Frame)getParent(), Idmg.getMsg(8260, messageargs ), 8260 );
					return false;
				}
		}
		return retval;
	}
}

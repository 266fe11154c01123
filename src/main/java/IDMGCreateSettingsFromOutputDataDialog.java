/*
 * Modal dialog that shows the current mining base's data objects as icons. Selecting an icon
 * copies its name and comment into two text fields and enables OK. Typing a non-blank name also
 * enables OK, and the three radio buttons set useMode to 0, 1 or 2. OK stores the trimmed name and
 * comment in settingsName and commentText, warning first if that name already exists. Cancel sets
 * both to null, so after the dialog closes these fields and useMode hold the result.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyVetoException;
import java.util.Vector;

import symantec.itools.awt.BorderPanel;

/** 
 * Create Settings From Output Data Object dialog
 */

public class IDMGCreateSettingsFromOutputDataDialog extends IDMGBaseDialog implements ActionListener, ItemListener, TextListener {

	/**
	 * Closing the window hides and disposes the dialog without assigning settingsName or
	 * commentText.
	 */
	static class windowEvents extends WindowAdapter {
		private IDMGCreateSettingsFromOutputDataDialog dialog;
		public void windowClosing(WindowEvent e) {
			dialog.setVisible(false);
			dialog.dispose();
		}
		windowEvents(IDMGCreateSettingsFromOutputDataDialog dlg) {
			super();
			this.dialog = dlg;
		}
	}

	/**
	 * Replaces the container's icons with the mining base's data view objects.
	 */
	public void getViewData() {
		Vector dataObjs = Idmg.getCurrentMiningBaseView().getDataViewObjects();
		iconCanvas1.setContents(dataObjs);
	}

	/**
	 * The insets are reapplied before each show because they depend on the window's native peer.
	 */
	public void show() {
		adjustForInsets();
		super.show();
	}
	
	public void setVisible(boolean v) {
		if (v) adjustForInsets();
		super.setVisible(v);
	}
	
	/**
	 * Sizes the dialog so that the window insets are added to the
	 * fixed client area.
	 */
	public void adjustForInsets() {
		// Keeps a 640 by 340 client area. Example: insets of left 4, right 4, top 23 and bottom 4
		// give a window of 648 by 367.
		setSize(getInsets().left + getInsets().right + 640, getInsets().top + getInsets().bottom + 340);
	}
	
	IDMGCreateSettingsFromOutputDataDialog(Frame parent, IDMGProcessingSettingsView ivViewObj) {
		super(parent, true);
		// Creates the peer early so that getInsets returns real values for the sizing that
		// follows.
		addNotify();
		this.ivViewObj = ivViewObj;
		setLayout(new BorderLayout(0,0));
		setVisible(false);
		setSize(getInsets().left + getInsets().right + 640, getInsets().top + getInsets().bottom + 370);
		setBackground(new Color(12632256));
		setTitle(Idmg.getMsg(6728));
		{
			borderPanel1 = new IDMGBevelLoweredBorderPanel();
		     borderPanel1.setLayout(new BorderLayout(0,0));
			borderPanel1.setBounds(getInsets().left, getInsets().top, 150, 311);
			add("West", borderPanel1);
			{
				htmlPanel = new IDMGHtmlScrollTextPanel("idmgp99o.htm");
				borderPanel1.add("Center", htmlPanel);
			}
		}
		{
			panel1 = new Panel();
			panel1.setLayout(new BorderLayout(0,0));
			panel1.setBounds(getInsets().left + 150, getInsets().top, 394, 311);
			add("Center", panel1);
			{
		      	borderPanel2 = new IDMGBevelLoweredBorderPanel(Idmg.getMsg(6037));
		      	borderPanel2.setLayout(null);
				borderPanel2.setBounds(0, 0, 494, 246);
				try {
				    borderPanel2.setIPadSides(2);
				}
				catch (PropertyVetoException ex) {}
				panel1.add("Center", borderPanel2);
				{
					iconCanvas1 = new IDMGContainer(this, false);
					iconCanvas1.setLargeIconView();
					iconCanvas1.setBounds(0, 0, 490, 150);
					iconCanvas1.setBackground(new Color(16777215));
					borderPanel2.add(iconCanvas1);
				}
				{
					label1 = new Label(Idmg.getMsg(8177));
					label1.setBounds(0, 155, 120, 30);
					borderPanel2.add(label1);
				}
				{
					label2 = new Label(Idmg.getMsg(6060));
					label2.setBounds(0, 188, 120, 30);
					borderPanel2.add(label2);
				}
				{
					textField1 = new TextField();
					textField1.setBounds(120, 155, 370, 30);
					borderPanel2.add(textField1);
				}
				{
					textField2 = new TextField();
					textField2.setBounds(120, 188, 370, 30);
					borderPanel2.add(textField2);
				}
			}
			{
		      	borderPanel3 = new IDMGBevelLoweredBorderPanel(Idmg.getMsg(6446));
		      	borderPanel3.setLayout(new GridLayout(3, 1, 0, 0));
				borderPanel3.setBounds(0, 246, 494, 100);
				panel1.add("South", borderPanel3);
				{
					Group1 = new CheckboxGroup();
					radioButton1 = new Checkbox(Idmg.getMsg(6674), Group1, true);
					radioButton1.setBounds(0, 0, 157, 29);
					borderPanel3.add(radioButton1);
				}
				{
					radioButton2 = new Checkbox(Idmg.getMsg(6675), Group1, false);
					radioButton2.setBounds(157, 0, 157, 29);
					borderPanel3.add(radioButton2);
				}
				{
					radioButton3 = new Checkbox(Idmg.getMsg(6676), Group1, false);
					radioButton3.setBounds(314, 0, 157, 29);
					borderPanel3.add(radioButton3);
				}
			}
		}
		{
			panel2 = new Panel();
			panel2.setLayout(new FlowLayout(2, 5, 5));
			panel2.setBounds(getInsets().left, getInsets().top+237, 644, 35);
			add("South", panel2);
			{
				OKButton = new Button();
				OKButton.setLabel(Idmg.getMsg(6292));
			   	OKButton.setBounds(300, 5, 70, 23);
				panel2.add(OKButton);
				setDefaultButton(OKButton);
			}
			{
				CancelButton = new Button();
				CancelButton.setLabel(Idmg.getMsg(6051));
			   	CancelButton.setBounds(375, 5, 70, 23);
				panel2.add(CancelButton);
				setCancelButton(CancelButton);
			}
			{
				HelpButton = new Button();
				HelpButton.setLabel(Idmg.getMsg(6189));
			   	HelpButton.setBounds(450, 5, 70, 23);
				panel2.add(HelpButton);
				setHelpButton(HelpButton);
			}
		}
		
      	// OK stays disabled until an icon is selected or a non-blank name is typed.
      	OKButton.setEnabled(false);

		{
			// Replaces the null layout of borderPanel2 so that the container stretches and the
			// labels and fields track the bottom edge.
			IDMGResizeLayout exp = new IDMGResizeLayout();
			borderPanel2.setLayout(exp);
			exp.add(iconCanvas1,		0.0, 0.0, 1.0, 1.0);
			exp.add(label1,			0.0, 1.0, 0.0, 0.0);
			exp.add(label2,			0.0, 1.0, 0.0, 0.0);
			exp.add(textField1,		0.0, 1.0, 1.0, 0.0);
			exp.add(textField2,		0.0, 1.0, 1.0, 0.0);
		}
		
		OKButton.addActionListener(this);
		CancelButton.addActionListener(this);
		HelpButton.addActionListener(this);
		iconCanvas1.addItemListener(this);
		textField1.addTextListener(this);
		textField2.addTextListener(this);
		radioButton1.addItemListener(this);
		radioButton2.addItemListener(this);
		radioButton3.addItemListener(this);
		addWindowListener(new windowEvents(this));
		
		// When Idmg.NOAPI is set, ten IDMGDataView objects named DataObj0 to DataObj9 fill the
		// container instead of the mining base query.
		if (Idmg.NOAPI) {
			Vector dataObjs =new Vector();
			for (int i = 0; i < 10; i++) {
				IDMGBaseView aDataObj = new IDMGDataView(null);
				aDataObj.ivName = "DataObj" + i;
				dataObjs.addElement(aDataObj);
				}
			iconCanvas1.setContents(dataObjs);
			}
		else {
			getViewData();
		}
		
		Idmg.adjustForNLS(this);
		
	}
	
	
	  BorderPanel borderPanel1;
	  Panel panel1;
	  BorderPanel borderPanel2;
	  IDMGContainer iconCanvas1;
	  Label label1;
	  Label label2;
	  TextField textField1;
	  TextField textField2;
	  BorderPanel borderPanel3;
	  Checkbox radioButton1;
	  CheckboxGroup Group1;
	  Checkbox radioButton2;
	  Checkbox radioButton3;
	  Panel panel2;
	  Button OKButton;
	  Button CancelButton;
	  Button HelpButton;
	  IDMGHtmlScrollTextPanel htmlPanel;
	  IDMGProcessingSettingsView ivViewObj;
	  String settingsName;

	  String commentText;

	  
	  /**
	   * Only SELECTED transitions count. A selection with no node leaves the fields and OK
	   * unchanged.
	   */
	  public void itemStateChanged(ItemEvent ev) {
		Object temp = ev.getSource();
		if (ev.getStateChange() == ItemEvent.SELECTED) {
		  if (temp == iconCanvas1) {
			IDMGBaseView baseView = iconCanvas1.getSelectedNode();
			if (baseView != null) {
			    textField1.setText(baseView.getName());
			    textField2.setText(baseView.getComment());
			    OKButton.setEnabled(true);
			    }
			}
		  else if (temp == radioButton1)
			  useMode = 0;
		  else if (temp == radioButton2)
			  useMode = 1;
		  else if (temp == radioButton3)
			  useMode = 2;
		  }
		}
	  
	  /**
	   * When the warning returns 1 or 2, the method returns and the dialog stays open with the
	   * entered values kept. Any other result closes the dialog with them.
	   */
	  public void actionPerformed(ActionEvent ev) {
		Object temp = ev.getSource();
		if (temp == OKButton) {
			settingsName = textField1.getText().trim();
			commentText  = textField2.getText().trim();
			//  Warn when an object with this name already exists
			if (iconCanvas1.containsItemWithName(settingsName)) {
				int retVal = IDMGException.displayWarningDialog((Frame)getParent(), 
												Idmg.getMsg(8368, settingsName));
				if (retVal == 1 || retVal == 2)
					return;
			}
			setVisible(false);
			dispose();
		} else if (temp == CancelButton) {
			// A null settingsName is how a cancel is told apart from OK.
			settingsName = null;
			commentText = null;
			setVisible(false);
			dispose();
		} else if (temp == HelpButton) {
			IDMGHelp.openFileInBrowser("idmep99o.htm", "idmbp99o.htm");
		}
	}
	
	/**
	 * Fires on both typing and setText, so selecting an icon with an empty name disables OK again.
	 */
	public void textValueChanged(TextEvent e) {
		if (textField1.getText().trim().length() > 0)
			OKButton.setEnabled(true);
		else
			OKButton.setEnabled(false);
	}
	
	  /**
	   * Radio choice: 0 for the first button, which starts selected, and 1 or 2 for the others.
	   */
	  int useMode = 0;
	  
}

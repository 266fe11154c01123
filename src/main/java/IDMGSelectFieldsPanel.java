/*
 * Lays out a two-row settings panel. The top row has a labelled field list, a column of four
 * buttons and two labelled text fields; the bottom row has a checkbox with a label along its base.
 * The label getters return message strings. getViewData and updateViewData cast the view to
 * IDMGAssocSettingsView and return true without reading or writing any control.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.TextField;
import java.beans.PropertyVetoException;

import symantec.itools.awt.BorderPanel;
import symantec.itools.awt.StateCheckBox;
import symantec.itools.awt.WrappingLabel;

public class IDMGSelectFieldsPanel extends IDMGBaseSubPanel {
	//{{DECLARE_CONTROLS
	Panel panel1;
	Panel panel3;
	BorderPanel borderPanel4;
	WrappingLabel wrappingLabel2;
	IDMGAvailableFieldsList list1;
	Panel panel4;
	Button button1;
	Button button2;
	Button button4;
	Button button3;
	Panel panel5;
	BorderPanel borderPanel1;
	WrappingLabel wrappingLabel1;
	TextField textField1;
	BorderPanel borderPanel2;
	WrappingLabel wrappingLabel3;
	TextField textField2;
	Panel panel2;
	Panel panel6;
	StateCheckBox stateCheckBox1;
	WrappingLabel wrappingLabel4;
	//}}

	public String getHTMLTextURL() {
				// Returns a fixed string, and new String creates a distinct instance on each call.
				return new String("FixHTMLDIRFix");
	}

	public String getGroupBoxLabel() {
				return Idmg.getMsg(6205);
	}

	/**
	 * Gives the same message as getGroupBoxLabel. It is static, so it can be called without a
	 * panel instance.
	 */
	public static String getTabLabel() {
				return Idmg.getMsg(6205);
	}

	public String getTitleText() {
				return Idmg.getMsg(6258);
	}

	public boolean getViewData(IDMGBaseView vd)
	{
		// The cast throws ClassCastException for any other view type; otherwise the method returns
		// true whatever the controls hold.
		IDMGAssocSettingsView view = (IDMGAssocSettingsView) vd;

		return true;
	}

	public boolean updateViewData(IDMGBaseView vd)
	{
		IDMGAssocSettingsView view = (IDMGAssocSettingsView) vd;

		return true;
	}
 	
 	IDMGSelectFieldsPanel(IDMGBaseView vd)
	    {
		
		super(vd);
		//{{INIT_CONTROLS
		try {
		// The two grid rows share the height equally after the 5-pixel gap, so 375 gives (375 - 5)
		// / 2 = 185 each, which matches panel1 and panel2, with panel2 starting at y 190.
		setLayout(new GridLayout (2,1,5,5));
		resize(475,375);
		setBackground(new Color(12632256));

		panel1 = new Panel();
		// Under a null layout the three columns keep their reshape bounds: widths 200, 75 and 200
		// at x 0, 200 and 275 add up to the 475-pixel width.
		panel1.setLayout(null);
		panel1.reshape(0,0,475,185);
		add(panel1);
		panel3 = new Panel();
		panel3.setLayout(new BorderLayout(0,0));
		panel3.reshape(0,0,200,185);
		panel1.add(panel3);
		borderPanel4 = new BorderPanel();
		borderPanel4.setLayout(new BorderLayout(0,0));
		borderPanel4.reshape(0,0,199,50);
		// Because panel3 uses a BorderLayout, it resizes borderPanel4 in North to full width at
		// its preferred height, and list1 in Center takes the rest.
		panel3.add("North",borderPanel4);
		borderPanel4.setPaddingTop(0);
		borderPanel4.setPaddingBottom(0);
		borderPanel4.setPaddingLeft(0);
		borderPanel4.setPaddingRight(0);
		wrappingLabel2 = new WrappingLabel();
		wrappingLabel2.reshape(0,0,191,40);
		borderPanel4.add("Center",wrappingLabel2);
		wrappingLabel2.setText(Idmg.getMsg(6032));
		list1 = new IDMGAvailableFieldsList();
		list1.reshape(0,50,199,130);
		list1.setBackground(Color.white);
		panel3.add("Center",list1);
		panel4 = new Panel();
		panel4.setLayout(null);
		panel4.reshape(200,0,75,185);
		panel1.add(panel4);
		button1 = new Button(Idmg.getMsg(6002));
		button1.reshape(16,56,50,23);
		panel4.add(button1);
		button2 = new Button(Idmg.getMsg(6000));
		button2.reshape(16,80,50,23);
		panel4.add(button2);
		button4 = new Button(Idmg.getMsg(6000));
		button4.reshape(16,155,50,23);
		panel4.add(button4);
		// Added after button4 but placed above it, so the button order on screen differs from the
		// order they are added in.
		button3 = new Button(Idmg.getMsg(6002));
		button3.reshape(16,130,50,23);
		panel4.add(button3);
		panel5 = new Panel();
		panel5.setLayout(null);
		panel5.reshape(275,0,200,185);
		panel1.add(panel5);
		borderPanel1 = new BorderPanel();
		borderPanel1.setLayout(new BorderLayout(0,0));
		borderPanel1.reshape(0,0,199,50);
		panel5.add(borderPanel1);
		borderPanel1.setPaddingTop(0);
		borderPanel1.setPaddingBottom(0);
		borderPanel1.setPaddingLeft(0);
		borderPanel1.setPaddingRight(0);
		wrappingLabel1 = new WrappingLabel();
		wrappingLabel1.reshape(0,0,190,40);
		borderPanel1.add("Center",wrappingLabel1);
		wrappingLabel1.setText(Idmg.getMsg(6428));
		textField1 = new TextField();
		textField1.reshape(0,51,199,30);
		// panel5 has no layout manager, so each label and text field stays at its given position,
		// with the second pair starting at y 100.
		panel5.add(textField1);
		borderPanel2 = new BorderPanel();
		borderPanel2.setLayout(new BorderLayout(0,0));
		borderPanel2.reshape(0,100,199,50);
		panel5.add(borderPanel2);
		borderPanel2.setPaddingTop(0);
		borderPanel2.setPaddingBottom(0);
		borderPanel2.setPaddingLeft(0);
		borderPanel2.setPaddingRight(0);
		wrappingLabel3 = new WrappingLabel();
		wrappingLabel3.reshape(0,0,190,40);
		borderPanel2.add("Center",wrappingLabel3);
		wrappingLabel3.setText(Idmg.getMsg(6213));
		textField2 = new TextField();
		textField2.reshape(0,151,200,30);
		panel5.add(textField2);
		panel2 = new Panel();
		panel2.setLayout(new BorderLayout(0,0));
		panel2.reshape(0,190,475,185);
		add(panel2);
		panel6 = new Panel();
		panel6.setLayout(new BorderLayout(0,0));
		panel6.reshape(0,145,475,40);
		// Under BorderLayout, panel6's reshape is replaced: it spans the full width of panel2 at
		// its preferred height along the bottom.
		panel2.add("South",panel6);
		stateCheckBox1 = new StateCheckBox();
		stateCheckBox1.reshape(0,0,14,40);
		// The checkbox sits at the west edge and the label fills the remaining width.
		panel6.add("West",stateCheckBox1);
		wrappingLabel4 = new WrappingLabel();
		wrappingLabel4.reshape(14,0,461,40);
		panel6.add("Center",wrappingLabel4);
		wrappingLabel4.setText(Idmg.getMsg(6395));
		} catch (PropertyVetoException pve) { }
		//}}

	    }
}

/*
 * Builds a dialog that shows two lists side by side, with a column of four buttons between them
 * and default, cancel and help buttons along the bottom right. The constructor first places every
 * control at absolute positions under a null layout. An IDMGResizeLayout is built with
 * per-component factors, but it is only installed when the dialog is shown. Closing the window
 * hides and disposes the dialog.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.List;
import java.awt.Panel;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyVetoException;

import symantec.itools.awt.BorderPanel;
import symantec.itools.awt.WrappingLabel;

public class IDMGSelectFieldsDialog extends IDMGBaseDialog {
	//{{DECLARE_CONTROLS
  	IDMGResizeLayout layout;
	BorderPanel borderPanel3;
	WrappingLabel wrappingLabel3;
	IDMGAvailableFieldsList list1;
	Button button4;
	Button button5;
	Button button6;
	Button button7;
	IDMGBevelLoweredBorderPanel borderPanel1;
	List list2;
	Button button1;
	Button button2;
	Button button3;
	BorderPanel borderPanel2;
	WrappingLabel wrappingLabel1;
	//}}

	public void show()
	{
		// Resizing and installing the layout on every show means each display starts at the
		// designed size with the resize layout active.
		adjustForInsets();
		super.show();
	}
	
    public void setVisible(boolean b)
    {
        if (b) adjustForInsets();
        super.setVisible(b);
    }

	public void adjustForInsets()
	{
	    	// The client area is fixed at 777 by 350 pixels, and the insets are added so the
	    	// borders don't take space from it; insets of 4, 4, 23 and 4 give 785 by 377.
	    	setSize(getInsets().left + getInsets().right + 777, 
		getInsets().top + getInsets().bottom + 350);
		setLayout(layout);
	}

	IDMGSelectFieldsDialog(Frame parent)
	{
		super(parent);
		//{{INIT_CONTROLS
		setTitle(Idmg.getMsg(8384));

		// addNotify creates the native peer first, so getInsets returns real values for this
		// sizing and for every setBounds offset below.
		addNotify();
		setSize(getInsets().left + getInsets().right + 777, 
			    getInsets().top + getInsets().bottom + 350);
		setBackground(new Color(12632256));
		// A null layout lets the absolute setBounds positions take effect during construction;
		// adjustForInsets later replaces it with the resize layout.
		setLayout(null);


	    // A PropertyVetoException from any call in this block is swallowed, and the statements
	    // after that call are skipped.
	    try {
		borderPanel1 = new IDMGBevelLoweredBorderPanel();
		borderPanel1.setLayout(null);
		borderPanel1.setBounds(getInsets().left + 5,getInsets().top + 5,200,335);
		add(borderPanel1);
		borderPanel3 = new IDMGBevelLineBorderPanel();
		borderPanel3.setLayout(new BorderLayout(0,0));
		borderPanel3.setBounds(getInsets().left + 210,getInsets().top +5,246,40);
		add(borderPanel3);
		wrappingLabel3 = new WrappingLabel();
		wrappingLabel3.setText(Idmg.getMsg(6032));
		borderPanel3.add("Center",wrappingLabel3);
		list1 = new IDMGAvailableFieldsList();
		list1.setBounds(getInsets().left + 210,getInsets().top +45,246,253);
		add(list1);
		button4 = new Button(Idmg.getMsg(6007));
		button4.setBounds(getInsets().left + 466,getInsets().top +45,50,27);
		add(button4);
		button5 = new Button(Idmg.getMsg(6008));
		button5.setBounds(getInsets().left + 466,getInsets().top +73,50,27);
		add(button5);
		button6 = new Button(Idmg.getMsg(6000));
		button6.setBounds(getInsets().left +466,getInsets().top +101,50,27);
		add(button6);
		button7 = new Button(Idmg.getMsg(6003));
		button7.setBounds(getInsets().left +466,getInsets().top +129,50,27);
		add(button7);
		borderPanel2 = new IDMGBevelLineBorderPanel();
		borderPanel2.setLayout(new BorderLayout(0,0));
		borderPanel2.setBounds(getInsets().left + 526,getInsets().top +5,246,40);
		add(borderPanel2);
		wrappingLabel1 = new WrappingLabel();
		wrappingLabel1.setText(Idmg.getMsg(6376));
		borderPanel2.add("Center",wrappingLabel1);
		list2 = new List(0,false);
		list2.setBounds(getInsets().left + 526,getInsets().top +45,246,253);
		list2.setBackground(Color.white);
		add(list2);
		Panel p = new Panel();
		// Inside p, a right-aligned FlowLayout positions the buttons, so their own setBounds
		// coordinates are replaced when p is laid out.
		p.setLayout(new FlowLayout(FlowLayout.RIGHT,5,5));
		p.setBounds(getInsets().left + 205,getInsets().top +315,572,40);
		add(p);
		button3 = new Button(Idmg.getMsg(6292));
		button3.setBounds(579,0,60,24);
		p.add(button3);
		// Registers button3 with the base dialog as the default button, button2 as the cancel
		// button and button1 as the help button.
		setDefaultButton(button3);
		button2 = new Button(Idmg.getMsg(6051));
		button2.setBounds(645,0,60,24);
		p.add(button2);
		setCancelButton(button2);
		button1 = new Button(Idmg.getMsg(6189));
		button1.setBounds(711,0,60,24);
		p.add(button1);
		setHelpButton(button1);
	    } catch (PropertyVetoException pve) { }

		// Each component gets four factors for IDMGResizeLayout. button4 to button7 share
		// identical factors, as do button3, button2 and button1.
		layout = new IDMGResizeLayout();
		layout.add(borderPanel1, 0, 0, 0, 1.0);
		layout.add(borderPanel3, 0, 0, 0.5, 0);
		layout.add(list1, 0, 0, 0.5, 1.0);
		layout.add(button4,0.5,0,0,0);
		layout.add(button5,0.5,0,0,0);
		layout.add(button6,0.5,0,0,0);
		layout.add(button7,0.5,0,0,0);
		layout.add(borderPanel2,0.5,0,0.5,0);
		layout.add(list2,0.5,0,0.5,1.0);
		layout.add(button3, 1.0, 1.0, 0, 0);
		layout.add(button2, 1.0, 1.0, 0, 0);
		layout.add(button1, 1.0, 1.0, 0, 0);
		addWindowListener(new windowEvents(this));

		//}}

	}

	/**
	 * This static listener keeps its own reference to the dialog. On window closing it hides the
	 * dialog and then disposes it, releasing its native resources.
	 */
	static class windowEvents extends WindowAdapter {
		private IDMGSelectFieldsDialog selectFieldsDialog;

        windowEvents(IDMGSelectFieldsDialog s)
		{
			selectFieldsDialog = s;
		}

		public void windowClosing(WindowEvent c)
		{
			selectFieldsDialog.setVisible(false);
			selectFieldsDialog.dispose();
		}
	}
}

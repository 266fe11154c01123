/*
 * A dialog for viewing the application trace log, in which the text can be cleared, printed, and
 * either saved back or discarded. The constructor places a scrolling help text on the left, a
 * read-only text area in the centre filled from Idmg.getTraceLog, and a right-aligned row of
 * buttons at the bottom, then positions the dialog near its parent. A single Action listener
 * routes each button click by its source to a handler. Clear only empties the text area, and the
 * stored log changes only when OK passes the text to Idmg.replaceTraceLog. OK, Cancel and the
 * window close box each close the dialog in the same order: hide it, remove it from the main
 * panel's window list, and dispose of it.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.PrintJob;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.util.Properties;

/**
*  Class: IDMGTraceLogFrame
*  This frame display the event log which keep track of
*  the messages on the screen.
*
*  See Class Hierarchy
*/
public class IDMGTraceLogFrame extends IDMGBaseDialog
{
    //******************************************
    //  Constructor: IDMGTraceLogFrame ()
    IDMGTraceLogFrame(Frame parent)
    {
		super(parent, Idmg.getMsg(8294), true);
		setLayout(new BorderLayout(0, 0));
	
		// addNotify creates the native peer first, so insets() return real border sizes and the
		// dialog is sized to a 587 by 354 content area plus those borders.
		addNotify();
		setSize(insets().left + insets().right + 587,
		       insets().top + insets().bottom + 354);
		setBackground(new Color(12632256));
		panel1 = new java.awt.Panel();
		panel1.setLayout(new BorderLayout(0, 0));
		panel1.setBounds(insets().left, insets().top, 587, 321);
		add("Center", panel1);
		borderPanel1 = new symantec.itools.awt.BorderPanel();
		borderPanel1.setLayout(new BorderLayout(0, 0));
		borderPanel1.setBounds(0, 0, 157, 321);
		panel1.add("West", borderPanel1);
        // Exceptions from the component setters are caught here and construction continues after
        // the block without reporting them.
        try {
			borderPanel1.setBevelStyle(0);
			
			HTMLText = new IDMGHtmlScrollTextPanel("idmgltrc.htm");
			borderPanel1.add("Center", HTMLText);
	
			borderPanel2 = new symantec.itools.awt.BorderPanel();
			borderPanel2.setLayout(new BorderLayout(0, 0));
			borderPanel2.setBounds(0, 0, 587, 321);
			panel1.add("Center", borderPanel2);
			borderPanel2.setIPadTop(0);
			borderPanel2.setIPadBottom(0);
			borderPanel2.setIPadSides(0);
			borderPanel2.setBevelStyle(3);
			textArea1 = new 
			    java.awt.TextArea();
			textArea1.setBounds(0, 0, 574, 304);
			textArea1.setBackground(new Color(16777215));
			textArea1.setEditable(false);
			// The text area receives a snapshot of the log at construction time; messages logged
			// later do not appear while the dialog is open.
			textArea1.setText(Idmg.getTraceLog());
			borderPanel2.add("Center", textArea1);
			panel2 = new java.awt.Panel();
			// The first FlowLayout argument is FlowLayout.RIGHT, so the buttons line up at the
			// right edge with 5-pixel gaps.
			panel2.setLayout(new FlowLayout(2, 5, 5));
			panel2.setBounds(insets().left, insets().top + 321, 587, 33);
			add("South", panel2);
			OKButton = new java.awt.Button(Idmg.getMsg(6292));
			OKButton.setBounds(334, 5, 48, 23);
			panel2.add(OKButton);
			setDefaultButton(OKButton);
			ClearButton = new java.awt.Button(Idmg.getMsg(6712));
			ClearButton.setBounds(387, 5, 48, 23);
			panel2.add(ClearButton);
			// The print label is built by joining two separate messages.
			PrintButton = new java.awt.Button(Idmg.getMsg(8153)+Idmg.getMsg(6711));
			PrintButton.setBounds(436, 5, 48, 23);
			panel2.add(PrintButton);
			CancelButton = new java.awt.Button(Idmg.getMsg(6051));
			CancelButton.setBounds(489, 5, 48, 23);
			panel2.add(CancelButton);
			setCancelButton(CancelButton);
			HelpButton = new java.awt.Button(Idmg.getMsg(6189));
			HelpButton.setBounds(542, 5, 40, 23);
			panel2.add(HelpButton);
			setHelpButton(HelpButton);
			setTitle(Idmg.getMsg(8294));
		} catch (Exception e) {}
		IDMGTraceLogFrame.Action lAction = new IDMGTraceLogFrame.Action();
		OKButton.addActionListener(lAction);
		ClearButton.addActionListener(lAction);
		PrintButton.addActionListener(lAction);
		CancelButton.addActionListener(lAction);
		HelpButton.addActionListener(lAction);
		this.addWindowListener(new IDMGTraceLogFrame.windowEvents(this));
		
        
		// A parent whose screen origin has both coordinates above zero gets the dialog offset 50
		// pixels right and down; otherwise, or with no parent, the dialog is centred on screen, so
		// a 600x400 dialog on a 1024x768 screen lands at (212, 184).
		if (parent != null) {
	        Point pt = parent.getLocationOnScreen();
            if (pt.x>0 && pt.y>0) { 
			    setLocation(pt.x+50, pt.y+50);
            } else {
        		Dimension scrSize = Toolkit.getDefaultToolkit().getScreenSize();
        		setLocation(scrSize.width/2-getSize().width/2, scrSize.height/2-getSize().height/2);
            }
		} else {
    		Dimension scrSize = Toolkit.getDefaultToolkit().getScreenSize();
    		setLocation(scrSize.width/2-getSize().width/2, scrSize.height/2-getSize().height/2);
    	}	
    	
		textArea1.requestFocus();
	}

    //**************************************
    // Method: void windowEvents. Override java.awt.event.WindowAdapter::windowClosing()
    //    Bottom of Hierarchy: To handle window closing
    static class windowEvents extends java.awt.event.WindowAdapter
    {
	/**
	 * Closing the window discards any edits, exactly like Cancel; the event source is the dialog
	 * itself, and it is removed from the main panel's window list before being disposed.
	 */
	public void windowClosing(WindowEvent event)
	{
	    Object object = event.getSource();
	    traceLogFrame.hide();
        ((IDMGMainPanel)Idmg.getAppFrame()).removeFromWindowList((Window)object);
	    traceLogFrame.dispose();
	}
	
        IDMGTraceLogFrame traceLogFrame;
	windowEvents(IDMGTraceLogFrame frame)
	{
	    traceLogFrame = frame; 
	}
    }

    //**************************************
    // Class: Action
    //    Dispatches button clicks to the matching handler
    class Action implements java.awt.event.ActionListener
    {
	/**
	 * Action is an inner class so it can compare the event source with this dialog's button
	 * fields.
	 */
	public void actionPerformed(java.awt.event.ActionEvent event)
	{
	    Object object = event.getSource();
	    if (object == OKButton)
		OKButton_Clicked(event);
	    else if (object == ClearButton)
		ClearButton_Clicked(event);
	    else if (object == PrintButton)
		PrintButton_Clicked(event);
	    else if (object == CancelButton)
		CancelButton_Clicked(event);
	    else if (object == HelpButton)
		HelpButton_Clicked(event);
	}
    }	   

	void HelpButton_Clicked(ActionEvent ae) {
	    // Opens the help pages for this dialog in a browser.
	    IDMGHelp.openFileInBrowser("idmeltrc.htm", "idmbmpan.htm");
	}

    //**************************************
    // Method: void CancelButton_Clicked(). Response to Click Cancel button
    //    It just hide this frame and not change anything
	void CancelButton_Clicked(ActionEvent ae) {
        this.hide();
        ((IDMGMainPanel)Idmg.getAppFrame()).removeFromWindowList(this);
	    dispose();
	}

	/**
	 * The print properties are static, so every trace log dialog shares them, and choices the
	 * toolkit stores in them during one print dialog carry over to the next.
	 */
	private static Properties ivPrintPrefs;
	static {
	    ivPrintPrefs = new Properties();
	}
	
	void PrintButton_Clicked(ActionEvent ae) {
		PrintJob printJob = getToolkit()
			.getPrintJob((Frame)getParent(), Idmg.getMsg(8294), ivPrintPrefs);
		// getPrintJob returns null when the user cancels the print dialog, and in that case
		// nothing is printed.
		if (printJob != null) {
			Graphics pg = printJob.getGraphics();
			if (pg != null) {
    			textArea1.printAll(pg);
				// Disposing the page graphics ends the page, and end() then finishes the whole
				// job.
				pg.dispose(); // flush page
			}
			printJob.end();
		}	 
	}

    void ClearButton_Clicked(ActionEvent event)
    {
	// Only the text area is emptied; the stored log is unchanged unless OK is pressed afterwards.
	textArea1.setText("");
    }

    //**************************************
    // Method: void OKButton_Clicked(). Response to Click OK button
    //    It calls Idmg.replaceTraceLog() with the edited text and closes this frame
    void OKButton_Clicked(ActionEvent event)
    {
	    // The stored log is replaced with whatever the text area holds, which is an empty string
	    // if Clear was pressed before OK.
	    Idmg.replaceTraceLog(textArea1.getText());
        this.hide();
        ((IDMGMainPanel)Idmg.getAppFrame()).removeFromWindowList(this);
	    dispose();
    }

    //***************************************** 
    //Variables and Constants 
	java.awt.Panel panel1;
	symantec.itools.awt.BorderPanel borderPanel1;
	symantec.itools.awt.BorderPanel borderPanel2;
	java.awt.TextArea textArea1;
	java.awt.Panel panel2;
	java.awt.Button OKButton;
	java.awt.Button ClearButton;
	java.awt.Button PrintButton;
	java.awt.Button CancelButton;
	java.awt.Button HelpButton;

    IDMGHtmlScrollTextPanel HTMLText;

}

/*
 * Shows a dialog that lists the existing mining base names and lets the user pick or type a name,
 * a comment and a checkbox setting. Picking a list entry copies its name into the name field and
 * loads that base's stored comment while holding the environment lock. The name field's listener
 * enables OK only for a non-blank name. OK stores the trimmed name and comment and closes the
 * dialog. Cancel and closing the window both dismiss it without storing a name, so a caller reads
 * getFile() afterwards and treats null as no save.
 */
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Point;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

public class IDMGSaveMiningBaseAsDialog extends IDMGBaseDialog implements ActionListener, TextListener, ItemListener {

    Label label1;
    Label label2;
    Checkbox checkbox1;
    TextField textField1;
    Button button1;
    Button button2;
    TextArea textField2;
    IDMGImageListBox imageListBox1;
    IDMGObservableMiningBase miningBase;
    String fileName;
    /**
     * Closing from the window frame hides and disposes the dialog without setting fileName, so it
     * keeps whatever value it had, null unless OK ran.
     */
    static class windowEvents extends WindowAdapter {
	private IDMGSaveMiningBaseAsDialog dlg;

	public void windowClosing(WindowEvent e) {

	    dlg.setVisible(false);
	    dlg.dispose();
	}

	windowEvents(IDMGSaveMiningBaseAsDialog a) {
	    dlg = a;
	}
    }

    /**
     * Only events from the list box are handled. SELECTED fills both fields; DESELECTED disables
     * OK and clears both fields.
     */
    public void itemStateChanged(ItemEvent event) {
	if (event.getSource() == imageListBox1) {

	    if (event.getStateChange() == ItemEvent.SELECTED) {

		// get name from the list
		String _lvSelectedMB = imageListBox1.getSelectedItem();
		IdmString _lvComment = new IdmString();

		if (_lvSelectedMB != null) {
		    textField1.setText(_lvSelectedMB);
		    // loadComment runs between lockEnvLayer and unlockEnvLayer. A nonzero return clears
		    // the comment area, so the previous base's comment is not left showing.
		    IDMThreadGuard.lockEnvLayer();
		    int _lvRc = IDMMiningBase.loadComment(_lvSelectedMB, _lvComment);
		    IDMThreadGuard.unlockEnvLayer();
		    if (_lvRc == 0)
			textField2.setText(_lvComment.ivValue);
		    else
			textField2.setText("");
		}
		else {
		    textField1.setText("");
		    textField2.setText("");	
		}
	    }
	    else if (event.getStateChange() == ItemEvent.DESELECTED) {
		button1.setEnabled(false);
		textField1.setText("");
		textField2.setText("");
	    }
	}
    }

    /**
     * Whitespace-only text counts as empty, matching the trim done when OK stores the name.
     */
    public void textValueChanged(TextEvent event) {
	// if name specified, enable OK Button

	if (textField1.getText().trim().length() > 0)
	    button1.setEnabled(true);
	else
	    button1.setEnabled(false);
    }

    void button1_Clicked(ActionEvent event) {
	// return file specified by user
	fileName = textField1.getText().trim(); 
	// Overwrites any comment stored earlier through setComment.
	comment = textField2.getText().trim(); 
	setVisible(false);
	dispose();
    }

    void button2_Clicked(ActionEvent event) {
	// close save dialog & set return value to null
	fileName = null;
	setVisible(false);
	dispose();
    }

    public void actionPerformed(ActionEvent event) {
	Object object = event.getSource();
	if (object == button2)
	    button2_Clicked(event);
	else if (object == button1)
	    button1_Clicked(event);
    }

    public void show() {
	// Sizing is redone on every show, so the window grows by the current insets around the fixed
	// content area.
	adjustForInsets();
	super.show();
	repaint();
    }

    public void setVisible(boolean visible) {
	if (visible)
	    adjustForInsets();
	super.setVisible(visible);
	repaint();
    }

    /**
     * The content area is 530 wide and 340 high, or 370 high for DBCS on AIX. For example, insets
     * of 25 top and 5 bottom give a window 370 high, or 400 with DBCS on AIX.
     */
    public void adjustForInsets() {

	if (Idmg.isDBCSonAIX())
	    setSize(getInsets().left + getInsets().right + 530, getInsets().top + getInsets().bottom + 370);
	else
	    setSize(getInsets().left + getInsets().right + 530, getInsets().top + getInsets().bottom + 340);

	Idmg.adjustForNLS(this);
    }

    IDMGSaveMiningBaseAsDialog(Frame parent, IDMGObservableMiningBase mb, boolean modal) {

	super(parent, new String(Idmg.getMsg(6602)), modal);
	miningBase = mb;
	setLayout(null);
	// addNotify creates the peer first, so getInsets returns the real border sizes used by the
	// absolute bounds below.
	addNotify();
	setSize(getInsets().left + getInsets().right + 530, getInsets().top + getInsets().bottom + 340);

	setBackground(new Color(12632256));

	imageListBox1 = new IDMGImageListBox();
	imageListBox1.setBounds(getInsets().left + 10, getInsets().top + 10, 510, 160);
	imageListBox1.setBackground(Color.white);
	add(imageListBox1);
	label1 = new Label(Idmg.getMsg(6603));
	label1.setBounds(getInsets().left + 10, getInsets().top + 180, 200, 30);
	add(label1);
	label2 = new Label(Idmg.getMsg(6059));
	label2.setBounds(getInsets().left + 10, getInsets().top + 210, 200, 30);
	add(label2);
	textField1 = new TextField();
	textField1.setBounds(getInsets().left + 210, getInsets().top + 180, 310, 30);
	add(textField1);
	textField2 = new TextArea("", 2, 0,TextArea.SCROLLBARS_NONE );
	textField2.setRows(2);
	textField2.setEditable(true);
	textField2.setBounds(getInsets().left + 210, getInsets().top + 215, 310, 60);
	add(textField2);
	checkbox1 = new Checkbox(Idmg.getMsg(6604));
	checkbox1.setBounds(getInsets().left + 10, getInsets().top + 275, 420, 30);
	checkbox1.setState(true);
	add(checkbox1);
	button1 = new Button(Idmg.getMsg(6605));
	button1.setBounds(getInsets().left + 370, getInsets().top + 305, 70, 25);
	setDefaultButton(button1);
	add(button1);
	button2 = new Button(Idmg.getMsg(6051));
	button2.setBounds(getInsets().left + 450, getInsets().top + 305, 70, 25);
	setCancelButton(button2);
	add(button2);
	setTitle(Idmg.getMsg(6602));

	// The resize layout replaces the null layout only after every component has its initial
	// bounds.
	IDMGResizeLayout _lvRL = new IDMGResizeLayout();
	_lvRL.add(imageListBox1, 0, 0, 1.0, 1.0);
	_lvRL.add(label1, 0.0, 1.0, 0.2, 0.0);
	_lvRL.add(textField1, 0.2, 1.0, .8, 0.0);
	_lvRL.add(button1, 1.0, 1.0, 0.0, 0.0);

	_lvRL.add(label2, 0.0, 1.0, 0.2, 0.0);
	_lvRL.add(textField2, 0.2, 1.0, 0.8, 0.0);
	_lvRL.add(button2, 1.0, 1.0, 0.0, 0.0);
	_lvRL.add(checkbox1, 0.0, 1.0, 1.0, 0.0);
	setLayout(_lvRL);

	textField1.setText("");
	textField1.requestFocus();
	textField1.addTextListener(this);
	button1.addActionListener(this);
	button2.addActionListener(this);
	imageListBox1.addItemListener(this);
	addWindowListener(new windowEvents(this));	

	// place dialog relative to the parent
	if (parent != null) {

	    Point _lvParentLoc = parent.getLocationOnScreen();

	    // A parent at a positive x and y gets the dialog offset by 50 on each axis. Otherwise the
	    // dialog is centred: for a 1024x768 screen and a 540x370 dialog, it goes to 242, 199.
	    if (_lvParentLoc.x > 0 && _lvParentLoc.y > 0)
		    this.setLocation(_lvParentLoc.x + 50, _lvParentLoc.y + 50);
	    else { // otherwise center on the screen
		Dimension _lvScreenSize = Toolkit.getDefaultToolkit().getScreenSize();
		this.setLocation((_lvScreenSize.width / 2) - (this.getSize().width / 2),
		    (_lvScreenSize.height / 2) - (this.getSize().height / 2));
	    }

	}
	else {
	   Dimension _lvScreenSize = Toolkit.getDefaultToolkit().getScreenSize();
	   this.setLocation((_lvScreenSize.width / 2) - (this.getSize().width / 2),
	       (_lvScreenSize.height / 2) - (this.getSize().height / 2));
	}

	int _lvReturnCode = 0;
	Vector _lvMiningBaseNames = new Vector();
	// When Idmg.NOAPI is set, no names are fetched and the list stays empty.
	if (!Idmg.NOAPI) {
	    IDMThreadGuard.lockEnvLayer();
	    _lvReturnCode = IDMMiningBase.getMiningBaseNames(_lvMiningBaseNames);
	    IDMThreadGuard.unlockEnvLayer();
	}

	// A failing fetch is reported, but the list is still built from whatever names came back.
	if (_lvReturnCode != 0) {
	    IDMGException.checkRC(_lvReturnCode);
	}
       
	// Each name becomes a view with no backing object and only its name set, which is what the
	// list box shows.
	Vector _lvWriteableMiningBaseObjects = new Vector();
	for (int i = 0; i < _lvMiningBaseNames.size() ; i++) {
	    IDMGMiningBaseView _lvMiningBaseView = new IDMGMiningBaseView(null);
	    _lvMiningBaseView.setName((String)_lvMiningBaseNames.elementAt(i));
	    _lvWriteableMiningBaseObjects.addElement(_lvMiningBaseView);
	}

	imageListBox1.setContents(_lvWriteableMiningBaseObjects);
   }


   /**
    * Starts empty and is replaced by the trimmed comment when OK is pressed.
    */
   String comment = "";

   public String getFile() {
	return fileName;
    }

   /**
    * Reads the checkbox live; it starts checked.
    */
   public boolean getWithResults() {
	return checkbox1.getState();
   }

   public String getComment() {
	return comment;
   }

   public void setComment(String pvComment) {
	comment = pvComment;
   }
}

/*
 * Dialog that lists the mining bases reported by IDMMiningBase, shows the selected base's comment
 * and returns the chosen name through getFile. The constructor places the widgets, fetches the
 * names under the environment lock, records them in miningBaseNames and fills the list. List
 * selection, item events and mouse clicks copy the name into textField1 and load its comment.
 * Typing in textField1 enables the open button only for a known name. Either button sets fileName
 * and disposes the dialog.
 */
import java.awt.Button;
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
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Hashtable;
import java.util.Vector;

public class IDMGOpenMiningBaseDialog
	extends IDMGBaseDialog
	implements ActionListener, TextListener, ItemListener
{

public int getRc() {
    return rc;
}

public String getFile() {
    return fileName;
}

/**
 * Copies the selected name into textField1 and shows its stored comment. If loadComment returns
 * nonzero, the comment area is cleared. This rc is a local variable, so getRc does not report it.
 */
public void itemSelected()   {
	String item = imageListBox1.getSelectedItem();
	IdmString comment = new IdmString();
    int rc;
	if (item != null) {
		textField1.setText(item);
		// loadComment runs between lockEnvLayer and unlockEnvLayer, the same lock pattern used for
		// getMiningBaseNames.
		IDMThreadGuard.lockEnvLayer();
		rc = IDMMiningBase.loadComment(item, comment);
		IDMThreadGuard.unlockEnvLayer();
		if (rc == 0)
			textField2.setText(comment.ivValue);
		else
			textField2.setText("");
	} else {
		textField1.setText("");
		textField2.setText("");
	}
}

public void itemDeSelected() {
	button1.setEnabled(false);
	textField1.setText("");
	textField2.setText("");
}

/**
 * Open is enabled only when the trimmed text is an exact key of miningBaseNames. For example, "
 * base1 " matches a listed base1, while an empty field or an unknown name disables it.
 */
public void textValueChanged(TextEvent evt) {
	String text = textField1.getText().trim();
	if(text.length() > 0)  {
		if (miningBaseNames.containsKey(text))   {
			button1.setEnabled(true);
		} else {
			button1.setEnabled(false);
		}
	} else {
		button1.setEnabled(false);
	}
}

/**
 * The trimmed text becomes the result read later through getFile.
 */
void button1_Clicked(ActionEvent e) {
	fileName = textField1.getText().trim();
	setVisible(false);
	dispose();
}

void button2_Clicked(ActionEvent e) {
	fileName = "";   // empty string indicates cancelled
	setVisible(false);
	dispose();
}

public void actionPerformed(ActionEvent e)
{
 	 if (e.getSource() == button2)   {
  		button2_Clicked(e);
 		return;
 	 }

 	 if (e.getSource() == button1)   {
  		button1_Clicked(e);
 		return;
 	 }

	 // Activating a list item, such as by double-click or Enter, copies the item into textField1
	 // and confirms at once, as if Open were pressed.
	 if (e.getSource() == imageListBox1)   {
		textField1.setText(imageListBox1.getSelectedItem());
		button1_Clicked(e);
 		return;
 	 }

}

public void itemStateChanged(ItemEvent e)
{

  	 if (e.getSource() == imageListBox1)   {
		if (e.getStateChange() == ItemEvent.SELECTED)  {
			itemSelected();
  			return;
		} else if (e.getStateChange() == ItemEvent.DESELECTED)   {
			itemDeSelected();
  			return;
		}
	}
}

/**
 * Handles mouse clicks on the list. A selected index of -1 means nothing is selected, so the
 * fields are cleared and Open is disabled.
 */
static class mouseEvents extends MouseAdapter
{
    private IDMGOpenMiningBaseDialog owner = null;

    mouseEvents(IDMGOpenMiningBaseDialog miningBaseDialog) {
        owner = miningBaseDialog;
    }

public void mouseClicked(MouseEvent e)
{
	if (e.getSource() == owner.imageListBox1)   {
		if (owner.imageListBox1.getSelectedIndex() == -1) {
			owner.itemDeSelected();
		} else {
			owner.itemSelected();
		}
	}
}
}

public void setArrangeable(boolean b) {
    arrangeable = b;
}
public boolean getArrangeable() {
    return arrangeable;
}
/**
 * Stores the order and re-sorts contents with it through IDMGContainer.sortViews.
 */
public void setArrangement (int i) {
        arrangement = i;

            IDMGContainer.sortViews(contents, arrangement);
}
public int getArrangement() {
        return arrangement;
}

public void show() {
    adjustForInsets();
    super.show();
    repaint();
}

/**
 * The size is fixed again before showing, so the dialog keeps its 530-wide content area whatever
 * the insets are.
 */
public void setVisible(boolean b) {
    if (b) {
        adjustForInsets();

    }
    super.setVisible(b);
    repaint();
}

/**
 * Sets the content area to 530 by 315, or 530 by 345 for DBCS on AIX, and adds the insets. For
 * example, insets of 4 on each side give 538 by 323.
 */
public void adjustForInsets () {
    if(Idmg.isDBCSonAIX()) {		// taller dialog for DBCS on AIX
		setSize(530 + getInsets().left + getInsets().right,
			345 + getInsets().top + getInsets().bottom);
    }
    else {
		setSize(530 + getInsets().left + getInsets().right,
			315 + getInsets().top + getInsets().bottom);
    }
    Idmg.adjustForNLS(this);
}


IDMGOpenMiningBaseDialog(Frame parent, IDMGObservableMiningBase parentMiningBase, boolean modality)
{

	super(parent, new String(Idmg.getMsg(6299)), modality);
	miningBase = parentMiningBase;

	// addNotify creates the peer so that getInsets returns real values for the absolute bounds
	// below. IDMGResizeLayout replaces the null layout later.
	setLayout(null);
	addNotify();
    setSize(530 + getInsets().left + getInsets().right,
	    315 + getInsets().top + getInsets().bottom);

    setBackground(new Color(12632256));

	imageListBox1 = new IDMGImageListBox();
    imageListBox1.setBounds(getInsets().left + 10,getInsets().top + 10,510,160);
	imageListBox1.setBackground(new Color(16777215));
	add(imageListBox1);

	label1 = new Label(Idmg.getMsg(6603));
	label1.setBounds(getInsets().left + 10,getInsets().top + 180,200,30);
	add(label1);

	textField1 = new TextField();
	textField1.setBounds(getInsets().left + 210,getInsets().top + 180,310,30);
	add(textField1);

	label2 = new Label(Idmg.getMsg(6059));
	label2.setBounds(getInsets().left + 10,getInsets().top + 210,200,30);
	add(label2);

	textField2 = new TextArea("", 2, 0, TextArea.SCROLLBARS_HORIZONTAL_ONLY);
	textField2.setRows(2);
	textField2.setEditable(false);
	textField2.setBounds(getInsets().left + 210,getInsets().top + 215,310,60);
	add(textField2);

	button1 = new Button(Idmg.getMsg(6642));
	button1.setBounds(getInsets().left + 310,getInsets().top + 285,100,25);
	setDefaultButton(button1);
	add(button1);
       button1.setEnabled(false);

	button2 = new Button(Idmg.getMsg(6051));
	button2.setBounds(getInsets().left + 420,getInsets().top + 285,100,25);
	setCancelButton(button2);
	add(button2);

	IDMGResizeLayout rl = new IDMGResizeLayout();
	rl.add(imageListBox1, 0.0, 0.0, 1.0, 1.0);

	rl.add(label1, 0.0, 1.0, 0.2, 0.0);
	rl.add(textField1, 0.2, 1.0, 0.8, 0.0);
	rl.add(button1, 1.0, 1.0, 0.0, 0.0);

	rl.add(label2, 0.0, 1.0, 0.2, 0.0);
	rl.add(textField2, 0.2, 1.0, 0.8, 0.0);
	rl.add(button2, 1.0, 1.0, 0.0, 0.0);

	setLayout(rl);

	textField1.addTextListener(this);
	button1.addActionListener(this);
	button2.addActionListener(this);
	imageListBox1.addActionListener(this);

       mouseEvents mouseApt = new mouseEvents(this);
	addMouseListener(mouseApt);

       imageListBox1.addMouseListener(mouseApt);
	imageListBox1.addItemListener(this);

	addWindowListener(new windowEvents(this));

	// Places the dialog 50 pixels right of and below the parent when both coordinates of the
	// parent's origin are positive. Otherwise it centres the dialog on the screen. For example, a
	// 1024 by 768 screen and a 538 by 323 dialog give a location of 243, 222.
	if (parent != null)   {
		Point p = parent.getLocationOnScreen();
		int x, y;
		if (p.x > 0 && p.y > 0)  {
			x = p.x + 50;
			y = p.y + 50;
			setLocation(x,y);
		}
		else   {
			Dimension ss = Toolkit.getDefaultToolkit().getScreenSize();
			setLocation(ss.width / 2 - this.getSize().width / 2, ss.height / 2 - this.getSize().height / 2);
	    	}
	} else {
		Dimension ss = Toolkit.getDefaultToolkit().getScreenSize();
		setLocation(ss.width / 2 - this.getSize().width / 2, ss.height / 2 - this.getSize().height / 2);
    	}

	Vector names = new Vector();
       IDMGMiningBaseView node;
       int i;

       // Under NOAPI no names are fetched, so rc keeps its default of 0, the error check is
       // skipped and the list stays empty.
       if (!Idmg.NOAPI)   {
		IDMThreadGuard.lockEnvLayer();
	    	rc = IDMMiningBase.getMiningBaseNames(names);
		IDMThreadGuard.unlockEnvLayer();
	}
	if (rc != 0)
		IDMGException.checkRC(parent, rc);

	Vector objects = new Vector();
	for (i = 0; i < names.size(); i++)   {
	       node = new IDMGMiningBaseView(null);
		String name = (String)names.elementAt(i);
	       node.setName(name);
		// Name-to-name entries are kept only for the membership test in textValueChanged.
		miningBaseNames.put(name, name);
       	objects.addElement(node);
	}
      	// The views are sorted when arrangeable is set, which by default is true with arrangement
      	// 0.
      	if (arrangeable)
	    	IDMGBaseView.sortViews(objects,arrangement);
    	imageListBox1.setContents(objects);

	// Fills textField1 and the comment area from whatever item the list reports as selected once
	// its contents are set.
	String item = imageListBox1.getSelectedItem();
	IdmString comment = new IdmString();
	if (item != null) {
		textField1.setText(item);
		if (IDMMiningBase.loadComment(item, comment) == 0)
			textField2.setText(comment.ivValue);
		else
			textField2.setText("");
	} else {
		textField1.setText("");
		textField2.setText("");
	}
}

IDMGObservableMiningBase miningBase;
/**
 * Stays null if the window is closed from its frame, because windowEvents does not set it.
 */
String fileName;

boolean arrangeable = true;
int arrangement = 0;

Vector contents        = new Vector();

IDMGImageListBox imageListBox1;
Label label1;
TextField textField1;
TextArea textField2;
Label label2;
Button button1;
Button button2;
/**
 * Return code of getMiningBaseNames, which getRc exposes.
 */
int rc;
Hashtable miningBaseNames = new Hashtable();

/**
 * Closing the window hides and disposes the dialog without touching fileName.
 */
static class windowEvents extends WindowAdapter {

	private IDMGOpenMiningBaseDialog owner = null;

	windowEvents(IDMGOpenMiningBaseDialog p) {
		super();
		owner = p;
	}

	public void windowClosing(WindowEvent e) {
		owner.setVisible(false);
		owner.dispose();
	}
}

} // end IDMGOpenMiningBaseDialog

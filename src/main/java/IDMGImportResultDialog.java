import java.awt.Button;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Label;
import java.awt.List;
import java.awt.Point;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * "Smart" dialog to import a file
 * This dialog brings up the files in a tree view showing directories and indicates the selected file in a corner
 * You can enter your own filename directly or choose it in the tree view
 */
public class IDMGImportResultDialog extends IDMGBaseDialog implements TextListener, ItemListener, ActionListener {
	Label label1;
	Label label2;
	Label label3;
	Button ImportButton;
	Button CancelButton;
	Label label4;
	TextField textField1;
	IDMGFileTreeView treeView1;
	List list1;
	Choice choice1;
	IDMGResizeLayout layout;
	Label labelName;
	Label labelComment;
	TextField textFieldName;
	TextField textFieldComment;

	static class windowEvents extends java.awt.event.WindowAdapter {
		private IDMGImportResultDialog dialog;

		public void windowClosing(WindowEvent evt) {
			// Close the dialog without importing
      dialog.setVisible(false);
      dialog.dispose();
		}

		windowEvents(IDMGImportResultDialog adaptee) {
			this.dialog = adaptee;
		}
	}

	void CancelButton_Clicked(ActionEvent e) {
		setVisible(false);
		// A null file name tells the caller that the dialog was cancelled.
		fileName = null;
		dispose();
	}

	void ImportButton_Clicked(ActionEvent e) {
		setVisible(false);
		fileName = textField1.getText().trim();
		// If user didn't enter any path, assume the directory selected in the tree
		if (fileName.indexOf(File.separator) == -1) {
			fileName = treeView1.getSelectedPath() + textField1.getText().trim();
		}

		ivName = textFieldName.getText().trim();
		ivComment = textFieldComment.getText().trim();

		dispose();
	}

	/**
	 * UI-generated Event Handlers
	 */
	public void textValueChanged(TextEvent e) {
		// Check for text in file name
		if (textField1.getText().trim().length() > 0) {
			ImportButton.setEnabled(true);
		}
		else {
			ImportButton.setEnabled(false);
		}

	}

	public void itemStateChanged(ItemEvent e) {
		Object source = e.getSource();
		if (e.getStateChange() == ItemEvent.SELECTED) {
			// Copy selected file to text field
			if (source == list1) {
				// Picking a file in the list copies its name into the field, which in turn enables
				// Import through textValueChanged.
				textField1.setText(list1.getSelectedItem());
			}
			else if (source == treeView1) {
				// Selecting a directory in the tree clears the typed name, which disables Import
				// until a file is chosen.
				textField1.setText("");
			}
		}

	}

  /**
   * Both show and setVisible(true) recompute the size from the current insets, because insets can
   * change once the window is really shown.
   */
  public void show() {
    System.out.println(
      "Show: Insets are : " + getInsets().toString());
    adjustForInsets();
    super.show();
    validate();
    repaint();
  }

  public void setVisible(boolean visible) {
    System.out.println(
      "setVisible: Insets are : " + getInsets().toString());
    if (visible == true)
      adjustForInsets();
    super.setVisible(visible);
    validate();
    repaint();
  }

  public void adjustForInsets() {
    // Double-byte text on AIX needs 30 more pixels of height, giving 380 instead of 350.
    if (Idmg.isDBCSonAIX()) {
      setSize(getInsets().left + getInsets().right + 530, getInsets().top + getInsets().bottom + 380);
    } else {
      setSize(getInsets().left + getInsets().right + 530, getInsets().top + getInsets().bottom + 350);
    }

    Idmg.adjustForNLS(this);
  }

	IDMGImportResultDialog(Frame parent, IDMGResultView result) {
		super(parent, new String(Idmg.getMsg(8262)), true);

		// The null layout lets setBounds place each control; the resize layout set further down
		// takes over after that.
		setLayout(null);
		addNotify();
		// The content area is 530 x 350; every setBounds below adds the insets so that it keeps to
		// this area.
		setSize(getInsets().left + getInsets().right + 530, getInsets().top + getInsets().bottom + 350);
		// Windows platforms don't have a button background brush that matches the dialog bkg.
		Color buttonBkG = new Color(0xc0c0c0);
		setBackground(buttonBkG);

    label1 = new Label(Idmg.getMsg(6664));
		label1.setBounds(getInsets().left + 5, getInsets().top + 0, 255, 23);
		add(label1);

    label2 = new Label(Idmg.getMsg(8011));
		label2.setBounds(getInsets().left + 265, getInsets().top + 0, 255, 23);
		add(label2);

		label3 = new Label(Idmg.getMsg(6667), Label.LEFT);
		label3.setBounds(getInsets().left + 5, getInsets().top + 177, 200, 23);
		add(label3);

		ImportButton = new Button(Idmg.getMsg(8040));
		ImportButton.setBounds(getInsets().left + 250, getInsets().top + 315, 130, 27);
		add(ImportButton);
		ImportButton.setEnabled(false);
		setDefaultButton(ImportButton);

		CancelButton = new Button(Idmg.getMsg(6051));
		CancelButton.setBounds(getInsets().left + 390, getInsets().top + 315, 130, 27);
		add(CancelButton);
		setCancelButton(CancelButton);

		label4 = new Label(Idmg.getMsg(6666), Label.LEFT);
		label4.setBounds(getInsets().left + 5, getInsets().top + 207, 200, 23);
		add(label4);

		// Need special version with file separator and colon as allowed punctuation
		textField1 = new IDMGBackslashTextField();
		textField1.setBounds(getInsets().left + 205, getInsets().top + 177, 315, 30);
		add(textField1);

		String rootPath = System.getProperty("user.dir");

		// Parse the path up like the internal format Vector used in set up of tree view
		Vector treePath = new Vector();
		StringTokenizer st = new StringTokenizer(rootPath, File.separator);
		while (st.hasMoreElements()) {
			treePath.addElement(st.nextToken());
		}

		list1 = new List();
		list1.setBounds(getInsets().left + 265, getInsets().top + 21, 255, 140);
		list1.setBackground(java.awt.Color.white);
		add(list1);

		// Using our extended TreeView so that we can retrieve the full path of
		// directories or files selected in the tree
		treeView1 = new IDMGFileTreeView();
		treeView1.setFileSource(0);
		treeView1.setBounds(getInsets().left + 5, getInsets().top + 21, 255, 140);
		treeView1.setBackground(new Color(0xffffff));
		add(treeView1);
		// Links the tree to the list so that files in the selected directory can appear in the
		// list.
		treeView1.setList(list1);
		if (!Idmg.NOAPI) {
			treeView1.setupDirStructure(treePath);
		}

		choice1 = new Choice();
		choice1.addItem(Idmg.getMsg(8263));

		add(choice1);
		choice1.setBounds(getInsets().left + 205, getInsets().top + 211, 215, 21);

		setTitle(Idmg.getMsg(8262));

		labelName = new Label(Idmg.getMsg(6278), Label.LEFT);
		labelName.setBounds(getInsets().left + 5, getInsets().top + 240, 200, 23);
		add(labelName);

		textFieldName = new TextField();
		textFieldName.setBounds(getInsets().left + 205, getInsets().top + 240, 315, 30);
		add(textFieldName);

		labelComment = new Label(Idmg.getMsg(6059), Label.LEFT);
		labelComment.setBounds(getInsets().left + 5, getInsets().top + 273, 200, 23);
		add(labelComment);

		textFieldComment = new TextField();
		textFieldComment.setBounds(getInsets().left + 205, getInsets().top + 273, 315, 30);
		add(textFieldComment);

		layout = new IDMGResizeLayout();
		// The four numbers are taken as relative factors for how a control moves and stretches as
		// the dialog resizes; the tree and the list each take half the width.
		layout.add(label1, 0.f, 0.f, 0.5f, 0.f);   //label above tree
		layout.add(treeView1, 0.f, 0.f, 0.5f, 1.f);   //tree in left column
		layout.add(label2, 0.5f, 0.f, 0.5f, 0.f);
		layout.add(list1, 0.5f, 0.f, 0.5f, 1.f);

		// The controls below the lists keep their distance from the bottom edge; the text fields
		// and choice stretch in width, and the buttons stay fixed to the right.
		layout.add(label3, 0.f, 1.f, 0.f, 0.f);   //relative to bottom
		layout.add(label4, 0.f, 1.f, 0.f, 0.f);
		layout.add(textField1, 0.f, 1.f, 1.f, 0.f);
		layout.add(choice1, 0.f, 1.f, 1.f, 0.f);
		layout.add(ImportButton, 1.f, 1.f, 0.f, 0.f);
		layout.add(CancelButton, 1.f, 1.f, 0.f, 0.f);

		layout.add(labelName, 0.f, 1.f, 0.f, 0.f);
		layout.add(labelComment, 0.f, 1.f, 0.f, 0.f);
		layout.add(textFieldName, 0.f, 1.f, 1.f, 0.f);
		layout.add(textFieldComment, 0.f, 1.f, 1.f, 0.f);

		setLayout(layout);

		ImportButton.addActionListener(this);
		CancelButton.addActionListener(this);
		textField1.addTextListener(this);
		addWindowListener(new windowEvents(this));
		treeView1.addItemListener(this);
		list1.addItemListener(this);

		// Place the dialog near the parent, or center it on the screen
		if (parent != null) {
			Point p = parent.getLocationOnScreen();
			if (p.x > 0 && p.y > 0) {
				setLocation(p.x + 50, p.y + 50);
			} else {
				Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
				setLocation((d.width / 2) - (getSize().width / 2), (d.height / 2) - (getSize().height / 2));
			}
		} else {
			Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
			setLocation((d.width / 2) - (getSize().width / 2), (d.height / 2) - (getSize().height / 2));
		}
		textField1.setText("");


	}

	public void actionPerformed(ActionEvent e) {
		Object obj = e.getSource();
		if (obj == ImportButton) {
			ImportButton_Clicked(e);
		} else if (obj == CancelButton) {
			CancelButton_Clicked(e);
		}
	}

	// Also need to know the file name of the file
	String fileName;
	private String ivName;
	private String ivComment;

	public String getFile() {
		return fileName;
	}

	/**
	 * This overrides Component.getName, so it returns the entered name and not the component name,
	 * and it is null before Import is pressed.
	 */
	public String getName() {
		return ivName;
	}
  public String getComment() {
    return ivComment;
  }
}

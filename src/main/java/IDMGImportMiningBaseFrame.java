import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Point;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.StringTokenizer;
import java.util.Vector;

import symantec.itools.awt.BorderPanel;

/**
 * "Smart" dialog to import a file
 * This dialog brings up the files in a tree view showing directories and indicates the selected file in a corner
 * You can enter your own filename directly or choose it in the tree view
 */
public class IDMGImportMiningBaseFrame extends IDMGBaseDialog implements TextListener, ItemListener {
	/**
	 * Holds the OK, Cancel and Help buttons, placed along the bottom edge of the dialog.
	 */
	Panel panel1;
	BorderPanel borderPanel1;
	Button OKButton;
	Button CancelButton;
	Button HelpButton;
	Panel panel2;
	Label label1;
	IDMGFileTreeView treeView1;
	Label label2;
	TextField textField1;
	IDMGHtmlScrollTextPanel htmlPanel;

	/**
	 * F1 opens the F1 help page; the listener is added to the dialog itself, so it fires only when
	 * the dialog has the key focus.
	 */
	static class keyEvents extends KeyAdapter {
		private IDMGImportMiningBaseFrame frame;

		public void keyPressed(KeyEvent e) {
			if (e.getKeyCode() == KeyEvent.VK_F1) {

				String url = frame.getHTMLF1HelpURL();
				IDMGHelp.openFileInBrowser(url, "idmbl01.htm");

			}
		}

		keyEvents(IDMGImportMiningBaseFrame adaptee) {
			this.frame = adaptee;
		}
	}

	static class windowEvents extends java.awt.event.WindowAdapter {
		private IDMGImportMiningBaseFrame frame;

		public void windowClosing(WindowEvent evt) {
			// Reacts only to the closing of this dialog, not of any other window that shares the
			// adapter.
			if (evt.getSource() == frame) {
				frame.IDMGImportMiningBaseFrame_WindowClosing(evt);
			}
		}

		windowEvents(IDMGImportMiningBaseFrame adaptee) {
			this.frame = adaptee;
		}
	}

	class Action implements java.awt.event.ActionListener {
		public void actionPerformed(ActionEvent e) {
			Object obj = e.getSource();
			if (obj == OKButton) {
				OKButton_Clicked(e);
			} else if (obj == CancelButton) {
				CancelButton_Clicked(e);
			} else if (obj == HelpButton) {
				HelpButton_Clicked(e);
			}
		}
	}

	void CancelButton_Clicked(ActionEvent e) {
		setVisible(false);
		// A null file name tells the caller that the dialog was cancelled, so getFile() must be
		// checked for null.
		fileName = null;
		dispose();
	}

	void OKButton_Clicked(ActionEvent e) {
		setVisible(false);
		// The directory selected in the tree is the default path for the typed name.
		path = treeView1.getSelectedPath();
		fileName = textField1.getText().trim();

		// ..but if the file contains a path too, use that
		if (fileName.indexOf(File.separator) != -1) {
			int lastSlash = fileName.lastIndexOf(File.separator);
			// The kept path ends with the separator, so for "data" + separator + "a.dat" the path
			// becomes "data" plus the separator and the name becomes "a.dat".
			path = fileName.substring(0, lastSlash + 1);
			fileName = fileName.substring(lastSlash + 1);
		}
		dispose();
	}

	void HelpButton_Clicked(ActionEvent e) {
		IDMGHelp.openFileInBrowser(getHTMLHelpURL(), "idmbl01.htm");
	}



	

	public String getHTMLTextURL() {

		return "idmglimb.htm";

	}

	public String getHTMLHelpURL() {

		return "idmelimb.htm";

	}

	public String getHTMLF1HelpURL() {

		return "idmvlimb.htm";

	}


	/**
	 * UI-generated Event Handlers
	 */
	public void textValueChanged(TextEvent e) {
		// Check for text in file name
		if (textField1.getText().trim().length() > 0) {
			// OK is enabled only while the trimmed name is non-empty, so OKButton_Clicked never
			// sees an empty name from the button.
			OKButton.setEnabled(true);
		}
		else {
			OKButton.setEnabled(false);
		}

	}

	public void itemStateChanged(ItemEvent e) {
	}

	void IDMGImportMiningBaseFrame_WindowClosing(WindowEvent e) {
		// Closing the window counts as a cancel, with the same null file name as the Cancel
		// button.
		setVisible(false);
		fileName = null;
		dispose();
	}

	public IDMGImportMiningBaseFrame(Frame parent) {
		super(parent, Idmg.getMsg(6199), true);

		// Do this first so we can use FontMetrics to set the dialog size
		setLayout(new BorderLayout(0, 0));
		// addNotify creates the native peer first; without it the font metrics and insets below
		// are not yet valid.
		addNotify();

		// Size (in standard coordinates using FontMetrics height of 15) of dialog boxes is 620 x 400
		FontMetrics f = getFontMetrics(getFont());
		// Scales the base size by the font height; with a height of 18 the width is 620*18/15 =
		// 744 and the height is 400*18/15 = 480.
		int dW = 620 * f.getHeight() / 15;
		int dH = 400 * f.getHeight() / 15;
		setSize(getInsets().left + getInsets().right + dW, getInsets().top + getInsets().bottom + dH);

		// Windows platforms don't have a button background brush that matches the dialog bkg.
		Color buttonBkG = new Color(0xc0c0c0);
		setBackground(buttonBkG);

		// Start out with top level panel
		BorderPanel topPanel = new BorderPanel(3);
		topPanel.setLayout(new BorderLayout(5, 5));
		add("Center", topPanel);

		// Set up the left layout with extra internal insets.

		// Anonymous BorderPanel with a fixed preferred size, which the layout manager
		// uses when calculating the size of the dialog
		borderPanel1 = new BorderPanel() {
				public Dimension getPreferredSize() {
					return new Dimension(160, 400);
				}
			};

		borderPanel1.setLayout(new BorderLayout());
		topPanel.add("West", borderPanel1);
		try {
			// Set inner (between border and control's relative edge) insets
			borderPanel1.setInternalInsets(new Insets(0, 0, 0, 0));
			// Set outer (between border and container's relative edge) insets
			borderPanel1.setPadding(1, 1, 1, 1);
			borderPanel1.setBevelStyle(3);
		}
		catch (Exception ex) {}

		// Set up html text panel
		htmlPanel = new IDMGHtmlScrollTextPanel(getHTMLTextURL());
		borderPanel1.add("Center", htmlPanel);

		// Major right layout will be vertical alignment of 2 panels
		panel2 = new Panel(new BorderLayout(5, 5));
		topPanel.add("Center", panel2);

		label1 = new Label(Idmg.getMsg(8261));
		panel2.add("North", label1);

		// The tree starts at the working directory of the process.
		rootPath = System.getProperty("user.dir");

		// Parse the path up like the internal format Vector used in set up of tree view
		Vector treePath = new Vector();
		// Splitting on the separator drops empty tokens, so a leading root separator yields no
		// element.
		StringTokenizer st = new StringTokenizer(rootPath, File.separator);
		while (st.hasMoreElements()) {
			treePath.addElement(st.nextToken());
		}

		// Using our extended TreeView so that we can retrieve the full path of
		// directories or files selected in the tree
		treeView1 = new IDMGFileTreeView();
		treeView1.setFileSource(0);
		treeView1.setBackground(new Color(0xffffff));
		// With NOAPI set, the tree is left without any directory structure.
		if (!Idmg.NOAPI) {
			treeView1.setupDirStructure(treePath);
		}
		panel2.add("Center", treeView1);

		// Setup the shrinking layout with the text field
		Container panel3 = new Panel(new GridLayout(2, 1, 5, 5));
		panel2.add("South", panel3);

		label2 = new Label(Idmg.getMsg(8241));
		panel3.add(label2);

		// Need special version with file separator and colon as allowed punctuation
		textField1 = new IDMGBackslashTextField();
		panel3.add(textField1);

		setTitle(Idmg.getMsg(6199));

		panel1 = new Panel(new FlowLayout(FlowLayout.RIGHT, 5, 5));
		add("South", panel1);
		OKButton = new Button(Idmg.getMsg(6292));
		// Starts disabled because the text field starts empty; textValueChanged enables it.
		OKButton.setEnabled(false);
		panel1.add(OKButton);
		setDefaultButton(OKButton);

		CancelButton = new Button(Idmg.getMsg(6051));
		panel1.add(CancelButton);
		setCancelButton(CancelButton);

		HelpButton = new Button(Idmg.getMsg(6189));
		panel1.add(HelpButton);
		setHelpButton(HelpButton);

		// Attach listeners
		addWindowListener(new windowEvents(this));
		Action actionListener = new Action();
		OKButton.addActionListener(actionListener);
		CancelButton.addActionListener(actionListener);
		HelpButton.addActionListener(actionListener);
		textField1.addTextListener(this);

		addKeyListener(new keyEvents(this));

		// Place the dialog near the parent, or center it on the screen
		if (parent != null) {
			Point p = parent.getLocationOnScreen();
			// A parent at or beyond the top or left screen edge makes the dialog centre on the
			// screen instead of offsetting it by 50.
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
		// Clearing the field leaves the OK button disabled until a name is typed.
		textField1.setText("");
		textField1.requestFocus();
	}

	// Starting directory for the tree view
	protected String rootPath = "";
	// Directory of the chosen file
	protected String path = "";

	// Also need to know the file name of the file
	protected String fileName;

	public String getPath() {
		return path;
	}

	public String getFile() {
		return fileName;
	}

}

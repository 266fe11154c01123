/*
 * Shows a dialog for choosing a flat file, with a directory tree on the left and a file list on
 * the right that the tree is given through setList. The tree's root comes from the IDM_MNB_DIR
 * environment variable, split on the flat-file path delimiter, or from the delimiter alone when
 * the variable is unusable. Picking a list item or typing fills the text field, and the OK button
 * is enabled only while that text is non-blank. OK builds selectedFileName from the text and the
 * tree's selected path, then hides the dialog.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Choice;
import java.awt.Component;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.awt.event.WindowEvent;
import java.util.StringTokenizer;
import java.util.Vector;

/** 
 * Select File Dialog used by flatfile import.
 *
 */
public class 
IDMGSelectFlatFileDialog
    extends IDMGBaseDialog 
    implements ActionListener, ItemListener, TextListener 
{
    Panel panel1;
    Label label3;
    IDMGFileTreeView treeView1;
    Label label4;
    Panel panel2;
    Label label2;
    Label label1;
    Button button1;
    Choice choice1;
    TextField textField1;
    Button button2;
    List list1;
    /**
     * Path used as the tree root: either the value of IDM_MNB_DIR or just the path delimiter.
     */
    String rootNodeString;
    /**
     * Result of the dialog; it starts as null, is set to null when OK is pressed with blank text,
     * and is left unchanged by Cancel.
     */
    String selectedFileName;

    /**
     * Closing the window both hides and disposes the dialog, whereas Cancel only hides it.
     */
    static class windowEvents extends java.awt.event.WindowAdapter
    {
        private IDMGSelectFlatFileDialog owner;
	public	void	windowClosing(WindowEvent e)
	{
            owner.hide();
	    owner.dispose();
        }

        windowEvents( IDMGSelectFlatFileDialog n )
        { owner=n; }
    }

    // Define the constructor.
    IDMGSelectFlatFileDialog( 
        Frame frame 
    ) { // constructor

        super( frame, true );
        setLayout( new BorderLayout(0, 0) );
        // Creating the peer before resizing makes insets() report the real border sizes, so the
        // 430x270 area is added on top of the frame borders.
        addNotify();
        resize( insets().left + insets().right + 430, 
            insets().top + insets().bottom + 270 );
        // 12632256 is the packed RGB value 0xC0C0C0, a light grey; the tree's 16777215 below is
        // 0xFFFFFF, white.
        setBackground(new java.awt.Color(12632256));
        panel1= new java.awt.Panel();
        // With a null layout the reshape bounds below apply directly until IDMGResizeLayout is
        // installed on the panel.
        panel1.setLayout(null);
        panel1.reshape(insets().left,insets().top,430,209);
        add("Center", panel1);
        label3= new java.awt.Label(Idmg.getMsg(6664));
        label3.reshape(0,0,215,23);
        panel1.add(label3);
        label4= new java.awt.Label(Idmg.getMsg(6525));
        label4.reshape(220,0,210,23);
        panel1.add(label4);
        list1 = new java.awt.List(0,false );
        list1.reshape(220,23,210,186);
        list1.setBackground(java.awt.Color.white);
        panel1.add(list1);
        treeView1= new IDMGFileTreeView();
        ((Component)treeView1).reshape(0,23,215,186);
        ((Component)treeView1).setBackground(new java.awt.Color(16777215));
        treeView1.setList( list1 );
        panel1.add(treeView1);
        IDMGResizeLayout Panel1Layout = new IDMGResizeLayout();
        Panel1Layout.add(label3,0,0,0.5,0);
        Panel1Layout.add(label4,0.5,0,0.5,0);
        Panel1Layout.add(treeView1,0,0,0.5,1.0);
        Panel1Layout.add(list1,0.5,0,0.5,1.0);
        panel1.setLayout(Panel1Layout);
        panel2 = new java.awt.Panel();
        // The bottom grid has the label, the text field and OK in row 0, and Cancel in column 2 of
        // row 1; the text field gets weight 3 so it takes most of the extra width.
        GridBagLayout Panel2Layout = new GridBagLayout();
        panel2.setLayout(Panel2Layout);
        panel2.reshape(insets().left,insets().top+209,430,61);
        add("South", panel2);
        GridBagConstraints  layoutConsts = new GridBagConstraints();
        layoutConsts.gridx = 0; layoutConsts.gridy = 1;
        layoutConsts.weightx = 1.0; layoutConsts.weighty = 1.0;
        layoutConsts.fill = GridBagConstraints.HORIZONTAL; 
        layoutConsts.insets = new Insets(0, 0, 5, 5);
        label1= new java.awt.Label(Idmg.getMsg(6667),Label.RIGHT);
        label1.reshape(0,5,124,23);
        layoutConsts = new GridBagConstraints();
        layoutConsts.gridx = 0; layoutConsts.gridy = 0;
        layoutConsts.weightx = 1.0; layoutConsts.weighty = 1.0;
        layoutConsts.fill = GridBagConstraints.HORIZONTAL; 
        layoutConsts.insets = new Insets(5, 0, 5, 5);
        Panel2Layout.setConstraints(label1, layoutConsts);
        panel2.add(label1);
        button1= new java.awt.Button(Idmg.getMsg(6663));
        button1.reshape(320,5,100,23);
        layoutConsts = new GridBagConstraints();
        layoutConsts.gridx = 2; layoutConsts.gridy = 0;
        layoutConsts.weightx = 1.0; layoutConsts.weighty = 1.0;
        layoutConsts.fill = GridBagConstraints.HORIZONTAL; 
        layoutConsts.insets = new Insets(5, 10, 5, 5);
        Panel2Layout.setConstraints(button1, layoutConsts);
        panel2.add(button1);
        layoutConsts = new GridBagConstraints();
        layoutConsts.gridx = 1; layoutConsts.gridy = 1;
        layoutConsts.weightx = 3.0; layoutConsts.weighty = 1.0;
        layoutConsts.fill = GridBagConstraints.HORIZONTAL; 
        layoutConsts.insets = new Insets(0, 0, 5, 0);
        textField1= new java.awt.TextField();
        textField1.reshape(128,5,185,30);
        layoutConsts = new GridBagConstraints();
        layoutConsts.gridx = 1; layoutConsts.gridy = 0;
        layoutConsts.weightx = 3.0; layoutConsts.weighty = 1.0;
        layoutConsts.fill = GridBagConstraints.BOTH; 
        layoutConsts.insets = new Insets(5, 0, 5, 0);
        Panel2Layout.setConstraints(textField1, layoutConsts);
        panel2.add(textField1);
        button2= new java.awt.Button(Idmg.getMsg(6051));
        button2.reshape(320,33,104,23);
        setCancelButton(button2);
        layoutConsts = new GridBagConstraints();
        layoutConsts.gridx = 2; layoutConsts.gridy = 1;
        layoutConsts.weightx = 1.0; layoutConsts.weighty = 1.0;
        layoutConsts.fill = GridBagConstraints.HORIZONTAL; 
        layoutConsts.insets = new Insets(0, 10, 5, 5);
        Panel2Layout.setConstraints(button2, layoutConsts);
        panel2.add(button2);
	setTitle(Idmg.getMsg(6668));
        // Get any root node pathname for the tree. 
        Vector dirPathV = new Vector();
        IdmString mnb_dir = new IdmString();
        // Return codes 0 and 1 both count as success; any other code, or an empty value, falls
        // back to the delimiter root and shows info message 8347.
        int rc = IDMBase.getEnvVar("IDM_MNB_DIR",mnb_dir); 
        if ((rc == 0) || (rc == 1)) {
            rootNodeString = mnb_dir.ivValue;
            if (rootNodeString.length() == 0) { 
                // Use default path delimiter
                rootNodeString = IDMFlatFileTable.getPathDelimiter();
                IDMGException.displayInfoDialog(
                    Idmg.getMsg(8347),
                    8347);
            }
        } else {
            // Use default path delimiter
            rootNodeString = IDMFlatFileTable.getPathDelimiter();
            IDMGException.displayInfoDialog(
                Idmg.getMsg(8347),
                8347);
        }
        // Parse into the root string into the vector entries
        String pathDelimStr = IDMFlatFileTable.getPathDelimiter();
        // StringTokenizer treats each character of the delimiter string as a separator and yields
        // no empty tokens, so with "/" as delimiter "/home/data" gives ["home", "data"] and a root
        // of just "/" gives an empty vector.
        StringTokenizer st = new StringTokenizer(rootNodeString,pathDelimStr);
        while (st.hasMoreElements()) {
           dirPathV.addElement(st.nextElement());
        }
        // When Idmg.NOAPI is set the tree is never given a directory structure.
        if (! Idmg.NOAPI) {
           treeView1.setupDirStructure(dirPathV); 
        }
        list1.addItemListener( this );
        treeView1.addItemListener( this );
        list1.addActionListener( this );
        button1.addActionListener( this );
        button2.addActionListener( this );
        textField1.addTextListener( this );
        this.addWindowListener( new windowEvents( this ));
        // OK is the default button and button2 the cancel button, both registered through the base
        // dialog.
        setDefaultButton(button1);
        setCancelButton(button2);
    } //end constructor
    
    public void 
    button1Pressed(
    ) { // button1Pressed

        // The result is stored before hiding; because the dialog is only hidden and not disposed,
        // selectedFileName can still be read afterwards.
        updateViewData();
        hide();
    } // end button1Pressed

    // Define the actionPerformed() method.
    public void 
    actionPerformed(
        ActionEvent e
    )
    {
        // A single listener serves OK, Cancel and the list, so events are dispatched by their
        // source.
        if( e.getSource() == button1) {
            button1Pressed();
            return;
        }
        if (e.getSource() == button2) {
            hide();
            return;
        }
        // An action on the AWT List, such as a double-click, copies the item into the text field
        // and then acts exactly like OK.
        if (e.getSource() == list1) {
            textField1.setText(list1.getSelectedItem());
            button1Pressed(); // "Default" action
            return;
        }
    } // end actionPerformed()
    
    // Updates member array based in the dialog's data.
    public boolean
    updateViewData(
    ) { // updateViewData
        // Surrounding spaces are trimmed, so text made only of spaces counts as no file.
        String fname = textField1.getText().trim();
        if (fname.equals("")) {
            // Return null file name when no filename will be imported
            selectedFileName = null; 
        } else {
            // Concatenate path and filename
            if (fname.indexOf(IDMFlatFileTable.getPathDelimiter()) == -1) {
                fname = new StringBuffer(String.valueOf(treeView1.getSelectedPath())).append(fname).toString();
            }
            selectedFileName = fname;
        }
        // The dialog may close even when the result is null.
        return true;  // Always allow exit for return null values.
    } // end updateViewData
 
    public void 
    itemStateChanged(
        ItemEvent e
    ) { // itemStateChanged

        // Selecting a list item mirrors it into the text field, and deselecting it clears the
        // field.
        if (e.getSource() == list1) {
            if (e.getStateChange() == ItemEvent.SELECTED) {
                textField1.setText(list1.getSelectedItem());
            } else if (e.getStateChange() == ItemEvent.DESELECTED) {
                textField1.setText("");
            }
            return;
        } 

        // A change in the tree clears the name, so a file picked in one directory is not joined to
        // another directory's path by updateViewData.
        if (e.getSource() == treeView1) {
            textField1.setText("");
            return;
        }
    } // end itemStateChanged

    public void 
    textValueChanged(
        TextEvent e
    ) { // textValueChanged

        // Runs on every edit, whether typed or set by the list handlers, keeping OK enabled only
        // while the trimmed text is non-empty.
        if (textField1.getText().trim().length() > 0) {
            button1.enable();
        } else {
            button1.disable();
        }
    } // end textValueChanged

} // end class IDMGSelectFlatFileDialog

/*
 * Modal dialog that lets the user pick a target file and an export format for the result held by
 * an IDMGResultView. The constructor loads the available formats into exportFormats and the
 * Choice, and points a client-side directory tree at the current working directory, with the tree
 * filling list1 with file names. Selecting a list entry copies it into the text field, and Export
 * stays disabled while that field is blank. Export resolves the full file name and the matching
 * format, while Cancel or closing the window sets both to null; either way the dialog is disposed,
 * and the caller then reads getFile and getExportFormat.
 */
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
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.Hashtable;
import java.util.Vector;

public class IDMGExportResultDialog extends IDMGBaseDialog implements TextListener, ItemListener, ActionListener
{
	
    Label label1;
    Label label2;
    Label label3;
    Button ExportButton;
    Button CancelButton;
    Label label4;
    TextField textField1;
    IDMGFileTreeView treeView1;
    List list1;
    Choice choice1;

    /** Closing the window acts like a Cancel */
    static class windowEvents extends WindowAdapter
    {
        private IDMGExportResultDialog dialog = null;

        public void windowClosing(WindowEvent e)
        {
            // Closing the window clears both results, so the caller cannot tell it apart from
            // Cancel: each getter returns null.
            dialog.fileName = null;
            dialog.exportFormat = null;
            dialog.setVisible(false);
            dialog.dispose();
        }
        windowEvents(IDMGExportResultDialog aDialog)
        {
            dialog = aDialog;
        }
    }

    /** Event handler for CancelButton. Do Cancel stuff when the CancelButton is clicked */
    void CancelButton_Clicked(ActionEvent event)
    {
        fileName = null;
        exportFormat = null;
        hide();
        dispose();
    }

    /** Event handler for ExportButton. Do Export stuff when the ExportButton is clicked */
    void ExportButton_Clicked(ActionEvent event)
    {
        // A name without a separator is taken as relative to the directory selected in the tree;
        // getSelectedPath ends with a delimiter, so "out.txt" with "/home/u/" selected gives
        // "/home/u/out.txt".
        fileName = textField1.getText().trim();
        if (fileName.indexOf(File.separator) == -1)
            fileName = treeView1.getSelectedPath() + textField1.getText().trim();
        // The Choice holds the menu text of each format, so the
        //   selected format is found by matching ivMenuText.
        IDMBrowseFormat format;
        String selectedText = new String();
        selectedText = choice1.getSelectedItem();
        IDMBrowseFormatKey key;
        // If no format's menu text matches the selection, as with the leading placeholder entry,
        // exportFormat keeps its earlier value, which is null for a fresh dialog. The loop has no
        // break, so if several formats share one menu text, the last one enumerated is kept.
        if (selectedText != null)
        {
            for (java.util.Enumeration enum0 = exportFormats.keys();
                    enum0.hasMoreElements();
                )
            {
                key = (IDMBrowseFormatKey) enum0.nextElement();
                format = (IDMBrowseFormat) exportFormats.get(key);
                {
                    String menuText = format.ivMenuText;
                    if (menuText.equals(selectedText))
                    {
                        System.out.println(menuText + " == " + selectedText);
                        // A new IDMBrowseFormat is built from the matched entry's fields rather
                        // than handing out the object stored in exportFormats.
                        exportFormat = new IDMBrowseFormat(
                                            format.ivResultType,
                                            format.ivResultFormat,
                                            format.ivMenuText,
                                            format.ivBrowserName,
                                            format.ivBrowserParms,
                                            format.ivMaxResultSize);
                    }
                }
            }
        }// end if selectedText not null
        hide();
        dispose();
    }

    /** Event handler for textValueChanged event on textField1 */
    public void textValueChanged(TextEvent event)
    {
        // Trimming means a field holding only spaces keeps Export disabled.
        if (textField1.getText().trim().length() > 0)
            ExportButton.setEnabled(true);
        else
            ExportButton.setEnabled(false);
    }

    /** Event handler for itemStateChanged event on treeView1 and list1 */
    public void itemStateChanged(ItemEvent event)
    {
        // Picking a file fills in its name, while picking a directory clears the field so an old
        // file name is not joined to the new directory.
        Object source = event.getSource();
        if (event.getStateChange() == ItemEvent.SELECTED)
        {
            if (source == list1)
                textField1.setText(list1.getSelectedItem());
            else if (source == treeView1)
                textField1.setText("");
        }
    }
    public void show()
    {
        adjustForInsets();
        super.show();
        repaint();
    }
    public void setVisible(boolean visible)
    {
        if (visible)
            adjustForInsets();
        super.setVisible(visible);
        repaint();
    }

    public void adjustForInsets()
    {
        // The content area is 530 by 290, or 320 high under DBCS on AIX. Insets are added on each
        // side so the border does not eat into that space.
        if(Idmg.isDBCSonAIX())
            setSize(getInsets().left + getInsets().right  + 530, getInsets().top + getInsets().bottom  + 320);
        else
            setSize(getInsets().left + getInsets().right  + 530, getInsets().top + getInsets().bottom  + 290);

        Idmg.adjustForNLS(this);
    }

    IDMGExportResultDialog(Frame parent, IDMGResultView theViewObject)
    {
        super(parent, new String(Idmg.getMsg(8243)), true);
        viewObject = theViewObject;
        setLayout(null);
        // Creating the peer first makes getInsets return the real border sizes that every
        // setBounds call below depends on.
        addNotify();
        setSize(getInsets().left + getInsets().right  + 530, getInsets().top + getInsets().bottom  + 290);
        setBackground(new java.awt.Color(12632256));
        label1 = new Label(Idmg.getMsg(6664));
        label1.setBounds(getInsets().left + 5, getInsets().top + 0, 255, 21);
        add(label1);
        label2 = new Label(Idmg.getMsg(8011));
        label2.setBounds(getInsets().left + 265, getInsets().top + 0, 255, 21);
        add(label2);
        label3 = new Label(Idmg.getMsg(6667), Label.LEFT);
        label3.setBounds(getInsets().left + 5, getInsets().top + 177, 160, 23);
        add(label3);
        ExportButton = new Button(Idmg.getMsg(8035));
        ExportButton.setBounds(getInsets().left + 255, getInsets().top + 245, 130, 27);
        add(ExportButton);
        ExportButton.setEnabled(false);
        this.setDefaultButton(ExportButton);
        CancelButton = new Button(Idmg.getMsg(6051));
        CancelButton.setBounds(getInsets().left + 395, getInsets().top + 245, 130, 27);
        add(CancelButton);
        this.setCancelButton(CancelButton);
        label4 = new Label(Idmg.getMsg(8244), Label.LEFT);
        label4.setBounds(getInsets().left + 5, getInsets().top + 212, 160, 23);
        add(label4);
        textField1 = new IDMGBackslashTextField();
        textField1.setBounds(getInsets().left + 165, getInsets().top + 177, 358, 30);
        add(textField1);
        // The working directory is split into its parts, for example "/home/u/work" into home, u
        // and work. StringTokenizer drops empty tokens, so there is no leading empty part. The
        // tree later starts at that directory.
        String pathString = System.getProperty("user.dir");
        Vector paths = new Vector();
        java.util.StringTokenizer st = new java.util.StringTokenizer(pathString, File.separator);
        while (st.hasMoreElements())
            paths.addElement(st.nextToken());
        list1 = new List();
        list1.setBounds(getInsets().left + 265, getInsets().top + 21, 255, 140);
        list1.setBackground(Color.white);
        add(list1);
        choice1 = new Choice();
        choice1.setBounds(getInsets().left + 165, getInsets().top + 211, 215, 30);
        add(choice1);
        Hashtable exportFormatInfo = new Hashtable();
        int retval = IDMResult.getExportFormats(viewObject.ivResultType, exportFormatInfo);

        // A nonzero return code from fetching the formats is passed to IDMGException.checkRC.
        if (retval != 0)
            IDMGException.checkRC(retval);

        int filterSize = exportFormatInfo.size();
        Object candidate = null;

        // A leading placeholder item is added unless there is exactly one format. With one format,
        // that format is the only item and is selected at once.
        if (filterSize != 1)
            choice1.addItem(Idmg.getMsg(6006));


        for (java.util.Enumeration enum1 = exportFormatInfo.keys();
                enum1.hasMoreElements();
            )
        {
            IDMBrowseFormatKey key = (IDMBrowseFormatKey) enum1.nextElement();
            IDMBrowseFormat export = (IDMBrowseFormat) exportFormatInfo.get(key);
            exportFormats.put(key, export);
            if (choice1.getItemCount() == 0)
                choice1.addItem(export.ivMenuText);
            else
                choice1.add(export.ivMenuText);
        }
        // A single item, whether the only format or the lone placeholder when there are none,
        // leaves nothing to choose, so the Choice is disabled.
        if ( choice1.getItemCount() == 1 )
            choice1.setEnabled( false );
        treeView1 = new IDMGFileTreeView();
        treeView1.setFileSource(IDMGFileTreeView.CLIENT);
        treeView1.setBounds(getInsets().left + 5, getInsets().top + 21, 255, 140);
        treeView1.setBackground(new java.awt.Color(16777215));
        add(treeView1);
        // The list must exist before it is attached, because the tree fills it whenever a
        // directory is selected.
        treeView1.setList(list1);
        // The tree is only populated when Idmg.NOAPI is false.
        if (!Idmg.NOAPI)
            treeView1.setupDirStructure(paths);
        setTitle(Idmg.getMsg(8243));
        layout = new IDMGResizeLayout();
        layout.add(label1,   0.0, 0.0, .5, 0.0);
        layout.add(treeView1, 0.0, 0.0, .5, 1.0);
        layout.add(label2,   .5, 0.0, .5, 0.0);
        layout.add(list1,    .5, 0.0, .5, 1.0);
        layout.add(label3,   0.0, 1.0, 0.0, 0.0);
        layout.add(label4,   0.0, 1.0, 0.0, 0.0);
        layout.add(textField1, 0.0, 1.0, 1.0, 0.0);
        layout.add(choice1, 0.0, 1.0, 1.0, 0.0);
        layout.add(ExportButton, 1.0, 1.0, 0.0, 0.0);
        layout.add(CancelButton, 1.0, 1.0, 0.0, 0.0);
        setLayout(layout);

        ExportButton.addActionListener(this);
        CancelButton.addActionListener(this);
        textField1.addTextListener(this);
        this.addWindowListener(new windowEvents(this));
        treeView1.addItemListener(this);
        list1.addItemListener(this);

        // The dialog opens 50 pixels right of and below its parent when the parent's screen
        // position is positive on both axes. Otherwise it is centred on the screen: a 1280 by 1024
        // screen and a 540 by 320 dialog give (370, 352).
        if (parent != null)
        {
            Point parentPos;
            parentPos = parent.getLocationOnScreen();
            if (parentPos.x > 0 && parentPos.y > 0)
                this.setLocation(parentPos.x + 50, parentPos.y + 50);
            else
            {
                Dimension dim;
                dim = Toolkit.getDefaultToolkit().getScreenSize();
                this.setLocation(dim.width / 2 - (this.getSize()).width / 2,
                                 dim.height / 2 - (this.getSize()).height / 2);
            }
        }
        else
        {
            Dimension dim;
            dim = Toolkit.getDefaultToolkit().getScreenSize();
            this.setLocation(dim.width / 2 - (this.getSize()).width / 2,
                             dim.height / 2 - (this.getSize()).height / 2);
        }
        // empty the field
        textField1.setText("");
    }

    /**
     * Invoked when an action occurs.
     */
    public void actionPerformed(ActionEvent e)
    {
        // Both buttons share this listener, so the event source selects the handler.
        Object object = e.getSource();
        if (object == ExportButton)
            ExportButton_Clicked(e);
        else if (object == CancelButton)
            CancelButton_Clicked(e);
    }

    /**
     * Used to store all export formats
     */
    Hashtable exportFormats = new Hashtable();

    /**
     * File name entered by the user.
     */
    public String getFile()
    {
        // Returns the resolved file name after Export, or null after Cancel or close.
        return this.fileName;
    }

    /**
     * Returns the selected export format
     */
    public IDMBrowseFormat getExportFormat()
    {
        return this.exportFormat;
    }
    /**
     * File name and export format selected by the user
     */
    String fileName;
    /**
     * Set only by Export when a menu text matches, and cleared by Cancel or close.
     */
    IDMBrowseFormat exportFormat;
    IDMGResultView viewObject;
    IDMGResizeLayout layout;
}// end class

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Image;
import java.awt.List;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.Enumeration;
import java.util.Vector;

import symantec.itools.awt.TreeView;

/**
 * IDMGFileTreeView extends TreeView<br>
 * It implements the ItemListener in order to handle events<br>
 * It shows a directory tree and fills an attached list with the files of the selected directory<br>
 *
 * @see IDMGFileTreeNode
 */
class IDMGFileTreeView extends TreeView implements ItemListener
{
    static Image openFolderIcon = (java.awt.Image) Idmg.getImagesList().getObject("OpenFolderNameMappingIcon");
    static Image closedFolderIcon = (java.awt.Image) Idmg.getImagesList().getObject("ClosedFolderNameMappingIcon");

    IDMGPanelManager panelManager;
    List fileList;
    Vector rootDirPath;

    /** Method which calls the listdir function to get contents of the starting dir.
     *  This function is called when the directory path is empty.
     * @param fileList receives the directory entries
     * @param dirList receives the file entries
     * @return return code of the listdir call
     */
    private int callListDir(Vector fileList, Vector dirList)
    {
        // Return codes 0 and 1 both count as success; any other code is returned at once.
        int retval = 0;
        if (fileSource == SERVER)
        {
            retval = IDMFlatFileTable.listDir(IDMFlatFileTable.getPathDelimiter(), fileList, dirList);

            // output must be sorted as sort applies to GUI function NOT API function
            Idmg.sortWithCollKeys(fileList, ascending);
            Idmg.sortWithCollKeys(dirList, ascending);
            if (retval != 0 && retval != 1)
                return retval;
        }
        else
        {
            String startDir = new String();
            String userHome;
            String osName = System.getProperty("os.name").toUpperCase();
            if (osName.equals("AIX"))
                startDir += File.separator;
            else
            {
                userHome = System.getProperty("user.home");
                // Keeps the home path up to and including its first separator, e.g. a home of
                // C:\Users\x gives C:\ as the start.
                int colon = userHome.indexOf(File.separator); // find the first separator
                if (colon >= 0)
                    startDir = userHome.substring(0, colon + 1); // get everything through it.
            }
            retval = IDMFlatFileTable.idmListDir(startDir, fileList, dirList);
            if (retval != 0 && retval != 1)
                return retval;
        }
        return (retval);
    }
    /** Method which calls the listdir function to get contents of given dir.
     * @param modDir directory's ancestry
     * @param fileList receives the directory entries
     * @param dirList receives the file entries
     * @return return code of the listdir call
     */
    private int callListDir(Vector modDir, Vector fileList, Vector dirList)
    {

        int retval = 0;
        if (fileSource == SERVER)
        {
            retval = IDMFlatFileTable.listDir(modDir, fileList, dirList);

            // output must be sorted as sort applies to GUI function NOT API function
            Idmg.sortWithCollKeys(fileList, ascending);
            Idmg.sortWithCollKeys(dirList, ascending);

            if (retval != 0 && retval != 1)
                return retval;
        }
        else
        {
            String modString = new String();
            String osName = System.getProperty("os.name").toUpperCase();
            Enumeration dirsToCheck = modDir.elements();
            // Where the separator is "/" the path gets a leading separator; elsewhere the first element is used as is.
            if (File.separator.equals(AIXSeparator))
                modString += File.separator;
            if (modDir.size() > 0)
                modString += (String) dirsToCheck.nextElement(); // first guy must not get / or \ before it
            while (dirsToCheck.hasMoreElements())
                modString += File.separator + (String) dirsToCheck.nextElement(); // others get them before them
            // a lone drive name needs a trailing separator on Windows
            if (osName.startsWith("WIN") && modDir.size() == 1)
                modString += File.separator; // gets \ on the end of the C: which we need
            retval = IDMFlatFileTable.idmListDir(modString, fileList, dirList);
            if (retval != 0 && retval != 1)
                return retval;
        }
        return (retval);
    }

    private void setupDirStructure(IDMGFileTreeNode toAdd,
                                   Vector modDir,
                                   int depth)
    {
        // Depth counts levels still to load; 1 loads only the node's direct children.
        if (depth == 0)
            return;
        if (toAdd.getText().equals("..")) // don't go beyond rootDirPath.size().  up-arrow box covers it.
            return;

        Object tmpObj = null;
        IDMGFileTreeNode temp = null;

        // A node that already has children is not listed again, only descended into.
        if (toAdd.getChild() == null)
        {
            Vector fileList = new Vector();
            Vector dirList = new Vector();
            int retval = 0;
            if (modDir.size() == 0)
                retval = callListDir(fileList, dirList);
            else
                retval = callListDir(modDir, fileList, dirList);

            // On -2 the node gets no data object and no children.
            if (retval != -2)// -2 means connection broken
            {
                // The node keeps the file names, which fill the list when it is selected.
                toAdd.setDataObject(dirList);
                for (int i = 0; i < fileList.size(); i++)
                {
                    String fileListAt = (String) fileList.elementAt(i);

                    if (fileListAt.equals(".")) // don't want the dot dir.
                        continue;
                    // ".." is kept only under the root, and not when the root path has just one
                    // element, so the tree cannot go above it.
                    if (fileListAt.equals("..") && !(toAdd == (IDMGFileTreeNode) this.getRootNode()))
                        continue;
                    if (fileListAt.equals("..") && toAdd == (IDMGFileTreeNode) this.getRootNode() && modDir.size() == 1)
                        continue;
                    tmpObj = null;
                    Vector newMod = (Vector) modDir.clone();
                    newMod.addElement(fileListAt);
                    // After going up, the previous root's node is reused in its new place so its
                    // loaded subtree is kept; the match fires once and is then cleared.
                    if (matchesOldRoot(newMod)) {
                        temp = oldRootNode; // carry the ..  path forward
                        oldRootNode = null;
                        oldRootPath = new Vector(); // remove old root node path
                    }
                    else
                        temp = new IDMGFileTreeNode(fileListAt, closedFolderIcon, openFolderIcon, this);
                    // Each entry is inserted at index 0, so children appear in reverse listing
                    // order.
                    insert(temp, toAdd, 0);
                }
            }
        }

        temp = (IDMGFileTreeNode) toAdd.getChild();
        while (temp != null)
        {
            Vector newMod = (Vector) modDir.clone();
            newMod.addElement(temp.getText());
            setupDirStructure(temp, newMod, depth - 1);
            temp = (IDMGFileTreeNode) temp.getSibling();
        }// end while
    }

    /** This method is called to add top-level node to Tree View <br>
     * and expansion of it's sub levels.  Also sets the sub level in the other list.
     * @param _path  Vector containing directory's ancestry.
     * @see callListDir
     * @see setFileListContents
     */
    public void setupDirStructure(Vector _path)
    {
        this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
        String topNodeTextString = "";
        rootDirPath = _path;
        // The tree is emptied before the new top node is added.
        this.setTreeStructure(new String[]{});
        if (_path.size() == 0)
            if (fileSource == SERVER)
                topNodeTextString = IDMFlatFileTable.getPathDelimiter();
            else
                topNodeTextString = File.separator;
        else
            topNodeTextString = (String) _path.elementAt(_path.size() - 1);
        IDMGFileTreeNode top = new IDMGFileTreeNode(topNodeTextString, closedFolderIcon, openFolderIcon, this);
        append(top);
        top.expand();
        changeSelection(top);
        // The top node's files are shown in the list at once, without waiting for a selection
        // event.
        setFileListContents((Vector) top.getDataObject());
        this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

    /** Function is called to expand a node by one level.
     * @param node  Parent node
     * @see setupDirStructure
     */
    public void expand(IDMGFileTreeNode node)
    {
        this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
        // The placeholder must go before the real children are inserted.
        node.removeDummy();

        Vector path = getDirPath(node);
        setupDirStructure(node, path, 1);
        node.setExpandedFlag(true);
        this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

    /** Function returns the absolute path of a node in the tree view.
     * @return Vector containing the node's directory ancestry
     * @param node  Parent node
     */
    public Vector getDirPath(IDMGFileTreeNode node)
    {
        // Starts from the root's own path and inserts each ancestor at the same index, so walking
        // upward yields root-to-node order.
        Vector dirPath = (Vector) rootDirPath.clone();
        int dirPathSize = dirPath.size();
        IDMGFileTreeNode temp = node;
        while (temp != (IDMGFileTreeNode) this.getRootNode() && temp != null)
        {
            dirPath.insertElementAt(temp.getText(), dirPathSize);
            temp = (IDMGFileTreeNode) temp.getParent();
        }
        return dirPath;
    }

    /**
     *  Callback function for the ItemEvent which is called inorder
     *  to fill the first list with the selected directories contents
     *  if the node had not been expanded.
     * @param ItemEvent EVENT causing this callback to be invoked.
     * @see setFileListContents
     * @see expand
     */
    public void itemStateChanged(ItemEvent event)
    {
        if (event.getStateChange() == ItemEvent.SELECTED)
        {
            IDMGFileTreeNode temp = (IDMGFileTreeNode) this.getSelectedNode();
            // Selecting an unexpanded node loads it first so its data object holds the file names.
            if (temp.getExpandedFlag() == false)
                expand(temp);
            setFileListContents((java.util.Vector) temp.getDataObject());
        }
    }

    /**
     * Function to set the contents of the file list. <br>
     * The old list data is removed and the new entries are added. <br>
     * @param contents Vector of strings which will be listed in the list.
     */
    public void setFileListContents(java.util.Vector contents)
    {
        // Without an attached list nothing happens, and a null contents vector leaves the list
        // empty.
        if (fileList == null)
            return;
        fileList.removeAll();
        if (contents != null)
        {
            Component bottomline = null;
            Container parent = null;
            boolean vui = false;
            if (fileList.isVisible() == true)
                vui = true;
            // an empty placeholder list stands in while the real list is refilled
            if (vui == true)
            {
                parent = fileList.getParent();
                bottomline = new List();
                bottomline.setBounds(fileList.getBounds());
                bottomline.setBackground(Color.white);
                fileList.setVisible(false);
                parent.add(bottomline);
            }
            this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
            fileList.setCursor(new Cursor(Cursor.WAIT_CURSOR));
            if (bottomline != null)
                bottomline.setCursor(new Cursor(Cursor.WAIT_CURSOR));
            for (int cnt = 0; cnt < contents.size(); cnt++)
                fileList.addItem((String) contents.elementAt(cnt));
            this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            fileList.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            if (bottomline != null && parent != null)
            {
                bottomline.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                parent.remove(bottomline);
                fileList.setVisible(true);
            }
        }
    }

    /**
     * Class to handle Mouse Listener on the tree <br>
     * Double-clicking ".." moves the tree root up one directory.
     */

    static class mouseEvents extends MouseAdapter
    {
        private IDMGFileTreeView view = null;
        public void mousePressed(MouseEvent e)
        {
            if (e.getClickCount() == 2)
            {
                // Going up needs at least two path elements, so the root directory itself cannot
                // be left.
                if (view.getSelectedNode().getText().equals("..") && view.rootDirPath.size() >= 2)
                {
                    // The current root and its path are remembered so setupDirStructure can
                    // reattach that node under the new root.
                    view.oldRootPath = (Vector) view.rootDirPath.clone();
                    view.oldRootNode = (IDMGFileTreeNode) view.getRootNode();
                    Vector newRootDirPath = (Vector) view.rootDirPath.clone();
                    try
                    {
                        int newListSize = newRootDirPath.size() - 1;

                        view.remove("..");

                        newRootDirPath.removeElementAt(newListSize);
                        view.setupDirStructure(newRootDirPath);
                    }
                    catch (Exception exp)
                    {
                    }
                }
            }
        }
        mouseEvents(IDMGFileTreeView view1)
        {
            view = view1;
        }

    }// *************** end mouseEvents ****** mouse listener on the treeview
    /*
     * Constructs an IDMGFileTreeView object and registers its item and
     * mouse listeners.
     */

    IDMGFileTreeView()
    {

        this.addItemListener(this);

        this.addMouseListener(new mouseEvents(this));
    }

    IDMGFileTreeView(Vector _path)
    {
        this();
        setupDirStructure(_path);
    }

    public void setFileSource(int _source)
    {
        fileSource = _source;
    }

    /* Method to get the path of the selected directory */
    public String getSelectedPath()
    {
        Vector theVect = getDirPath((IDMGFileTreeNode) this.getSelectedNode());

        String _AIXSeparator = new String();
        String begpath = new String();
        String pathDelimiter;
        String osName;
        if (fileSource == SERVER) // server side
        {
            pathDelimiter = IDMFlatFileTable.getPathDelimiter();
            // Only a "/" delimiter gets a leading separator, on the server as on the client.
            if (pathDelimiter.equals(AIXSeparator))
                begpath += pathDelimiter;
        }
        else // client side
        {
            pathDelimiter = File.separator;
            osName = System.getProperty("os.name").toUpperCase();
            if (pathDelimiter.equals(AIXSeparator))
                begpath += pathDelimiter;
        }
        // Every element is followed by the delimiter, so the result always ends in one, e.g. [C:,
        // data] gives C:\data\.
        for (int i = 0; i < theVect.size(); i++)
            begpath += (String) theVect.elementAt(i) + pathDelimiter;

        return (begpath);
    }

    /*
     * Constructs an IDMGFileTreeView object that fills the given list.
     */

    IDMGFileTreeView(List scrollList)
    {

        this();
        fileList = scrollList;
    }

    /*
     * Sets the list that shows the files of the selected directory.
     */

    public void setList(List scrollList)
    {
        fileList = scrollList;
        IDMGFileTreeNode temp = (IDMGFileTreeNode) this.getSelectedNode();
        if (temp != null)
            setFileListContents((java.util.Vector) temp.getDataObject());
    }
    boolean ascending = true;
    public final static int CLIENT = 0;
    public final static int SERVER = 1;
    public static String AIXSeparator = "/";
    private int fileSource = SERVER;

    /**
     * Out-of-range index used as a flag, not a position; it inserts at 0 and skips addDummy.
     */
    public static int DUMMY_CHILD = 1000;

    public void insert(IDMGFileTreeNode node, IDMGFileTreeNode parent, int index)
    {
        // Ordinary inserts and appends give every new node a placeholder so it appears expandable.
        if (index == DUMMY_CHILD)
        {
            super.insert(node, parent, 0);
            return;
        }

        super.insert(node, parent, index);
        node.addDummy();
    }

    public void append(IDMGFileTreeNode node)
    {
        super.append(node);
        node.addDummy();
    }

    Vector oldRootPath = new Vector(); // path of the root left by the last ".." double-click
    /** Checks if the vector passed in matches whatever vector is remembered from the last time a .. was double-clicked */
    public boolean matchesOldRoot(Vector vect)
    {
        if (vect.size() != oldRootPath.size())
            return false;
        for (int i = 0; i < oldRootPath.size(); i++)
            if (!((String) oldRootPath.elementAt(i)).equals((String) vect.elementAt(i)))
                return false;
        return true;
    }
    IDMGFileTreeNode oldRootNode; // old root node, reused when going up with ".."
}// end class

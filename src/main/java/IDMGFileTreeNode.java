import java.awt.Image;

import symantec.itools.awt.TreeNode;
import symantec.itools.awt.TreeView;

/**
 * IDMGFileTreeNode extends TreeNode<br>
 * It represents a folder in an IDMGFileTreeView; its children are loaded on first expand<br>
 *
 * @see IDMGFileTreeView
 */
class IDMGFileTreeNode extends TreeNode
{
    boolean hasBeenExpanded = false;
    IDMGFileTreeView treeView;

    /**
     * Children are loaded through the tree view only on the first expand; later expands just show
     * them.
     */
    public void expand()
    {
        if (getExpandedFlag() == false)
        {
            treeView.expand(this);
            setExpandedFlag(true);
        }
        super.expand();
    }

    IDMGFileTreeNode dummyChild;
    /**
     * An unexpanded node gets a placeholder child so it shows an expand control before its real
     * contents are read.
     */
    public void addDummy()
    {
        if (getExpandedFlag() == false)
        {
            dummyChild = new IDMGFileTreeNode("DUMMY", treeView.closedFolderIcon, treeView.openFolderIcon, treeView);
            // DUMMY_CHILD makes the view insert without giving the placeholder its own
            // placeholder.
            treeView.insert(dummyChild, this, IDMGFileTreeView.DUMMY_CHILD);
        }
    }

    /**
     * Safe to call repeatedly; the reference is cleared after removal.
     */
    public void removeDummy()
    {
        if (dummyChild != null)
            ((TreeView) treeView).remove(dummyChild);
        dummyChild = null;
    }
    public void setExpandedFlag(boolean value)
    {
        hasBeenExpanded = value;
    }
    public boolean getExpandedFlag()
    {
        return hasBeenExpanded;
    }
    /**
     * Constructs a new node with the specified label, image, or selected image.
     * @param nodeText String containing text for the node.
     * @param nodeImage Image to be used for the node, if no selected image is specified.
     * @param nodeSelectedImage Image to be used for the node when it is selected or expanded.
     */
    IDMGFileTreeNode(String nodeText, java.awt.Image nodeImage, java.awt.Image nodeSelectedImage, IDMGFileTreeView fromTreeView)
    {
        super(nodeText, nodeImage, nodeSelectedImage);
        treeView = fromTreeView;
    }// end constructor

}// end class

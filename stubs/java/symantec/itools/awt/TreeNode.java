// Stand-in for the component library's tree node (TreeNode): one node of a TreeView with its text,
// images, data object, links to parent, first child and next sibling, and its expanded state; see
// stubs/README.md.
package symantec.itools.awt;

import java.awt.Image;

public class TreeNode
{
    String text;
    Image image, selectedImage;
    Object dataObject;
    TreeNode parent, child, sibling;
    boolean expanded = false;
    int depth = 0;

    public TreeNode(String text)
    {
        this(text, null, null);
    }

    /** selectedImage is shown while the node is selected or expanded (image if null). */
    public TreeNode(String text, Image image, Image selectedImage)
    {
        this.text = text;
        this.image = image;
        this.selectedImage = selectedImage;
    }

    public String getText() { return text; }

    public void setText(String s) { text = s; }

    public Object getDataObject() { return dataObject; }

    public void setDataObject(Object o) { dataObject = o; }

    public TreeNode getParent() { return parent; }

    public TreeNode getChild() { return child; }

    public TreeNode getSibling() { return sibling; }

    public boolean isExpanded() { return expanded; }

    /** Shows the children; the tree view shows the change on its next redraw. */
    public void expand() { expanded = true; }

    public void collapse() { expanded = false; }

    public String toString() { return text; }
}

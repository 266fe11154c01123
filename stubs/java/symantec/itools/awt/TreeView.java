// Stand-in for the component library's tree view (TreeView): a plain AWT panel that draws a tree
// of TreeNodes (indent, expand box, image, text) with scrollbars; a click selects a node (item
// event), a click on the box or a double click expands or collapses it (double click: action
// event). See stubs/README.md.
package symantec.itools.awt;

import java.awt.AWTEvent;
import java.awt.AWTEventMulticaster;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.ItemSelectable;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.SystemColor;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.util.Vector;

public class TreeView extends Panel implements ItemSelectable, AdjustmentListener
{
    static final int INDENT = 16, BOX = 9;

    TreeNode root, selected;
    /** The nodes shown, top to bottom (children of collapsed nodes left out). */
    Vector visible = new Vector();
    int topLine = 0, hOffset = 0, contentWidth = 0;
    Scrollbar vsb = new Scrollbar(Scrollbar.VERTICAL), hsb = new Scrollbar(Scrollbar.HORIZONTAL);
    ItemListener itemListener;
    Image buffer;

    public TreeView()
    {
        setLayout(null);
        setBackground(Color.white);
        vsb.addAdjustmentListener(this);
        hsb.addAdjustmentListener(this);
        add(vsb);
        add(hsb);
        enableEvents(AWTEvent.MOUSE_EVENT_MASK | AWTEvent.MOUSE_WHEEL_EVENT_MASK | AWTEvent.KEY_EVENT_MASK);
    }

    // ---- structure ----

    static void setDepth(TreeNode n, int depth)
    {
        for (; n != null; n = n.sibling) {
            n.depth = depth;
            setDepth(n.child, depth + 1);
        }
    }

    void link(TreeNode node, TreeNode parent, int index)
    {
        node.parent = parent;
        node.sibling = null;
        TreeNode first = parent == null ? root : parent.child;
        if (first == null || index <= 0) {
            node.sibling = first;
            if (parent == null)
                root = node;
            else
                parent.child = node;
        } else {
            TreeNode prev = first;
            for (int i = 1; i < index && prev.sibling != null; i++)
                prev = prev.sibling;
            node.sibling = prev.sibling;
            prev.sibling = node;
        }
        setDepth(node.child, (node.depth = parent == null ? 0 : parent.depth + 1) + 1);
    }

    /** Adds node as the last top-level node; the first node of an empty tree is selected. */
    public void append(TreeNode node)
    {
        link(node, null, Integer.MAX_VALUE);
        if (selected == null)
            selected = node;
        resetVector();
    }

    /** Adds node as child number index of parent (top level when parent is null); an index past
     *  the end appends. */
    public void insert(TreeNode node, TreeNode parent, int index)
    {
        link(node, parent, index);
        resetVector();
    }

    static boolean isWithin(TreeNode n, TreeNode top)
    {
        for (; n != null; n = n.parent)
            if (n == top)
                return true;
        return false;
    }

    /** Takes node and its children out of the tree; a selection inside moves to its parent. */
    public void remove(TreeNode node)
    {
        if (node == null)
            return;
        TreeNode first = node.parent == null ? root : node.parent.child;
        if (first == node) {
            if (node.parent == null)
                root = node.sibling;
            else
                node.parent.child = node.sibling;
        } else {
            TreeNode prev = first;
            while (prev != null && prev.sibling != node)
                prev = prev.sibling;
            if (prev == null)
                return;
            prev.sibling = node.sibling;
        }
        if (isWithin(selected, node))
            selected = node.parent;
        node.parent = null;
        node.sibling = null;
        resetVector();
    }

    /** Removes the first node (depth first) whose text is text. */
    public void remove(String text)
    {
        remove(find(root, text));
    }

    TreeNode find(TreeNode n, String text)
    {
        for (; n != null; n = n.sibling) {
            if (text.equals(n.text))
                return n;
            TreeNode c = find(n.child, text);
            if (c != null)
                return c;
        }
        return null;
    }

    /** Rebuilds the tree from lines of text, each indented by one space per level. */
    public void setTreeStructure(String[] lines)
    {
        root = selected = null;
        TreeNode[] last = new TreeNode[lines.length + 1];
        for (int i = 0; i < lines.length; i++) {
            int d = 0;
            while (d < lines[i].length() && lines[i].charAt(d) == ' ')
                d++;
            d = Math.min(d, i == 0 ? 0 : lineDepth(last, d));
            TreeNode n = new TreeNode(lines[i].substring(d));
            link(n, d == 0 ? null : last[d - 1], Integer.MAX_VALUE);
            last[d] = n;
        }
        topLine = 0;
        resetVector();
        repaint();
    }

    static int lineDepth(TreeNode[] last, int d)
    {
        while (d > 0 && last[d - 1] == null)
            d--;
        return d;
    }

    public TreeNode getRootNode() { return root; }

    public TreeNode getSelectedNode() { return selected; }

    /** Selects node (no event) and scrolls it into view. */
    public void changeSelection(TreeNode node)
    {
        selected = node;
        resetVector();
        int i = visible.indexOf(node);
        if (i >= 0) {
            int lines = visibleLines();
            if (i < topLine)
                topLine = i;
            else if (i >= topLine + lines)
                topLine = i - lines + 1;
        }
        repaint();
    }

    /** Recomputes the list of shown nodes after nodes were added, removed, expanded or collapsed. */
    public void resetVector()
    {
        visible.removeAllElements();
        addVisible(root);
    }

    void addVisible(TreeNode n)
    {
        for (; n != null; n = n.sibling) {
            visible.addElement(n);
            if (n.expanded)
                addVisible(n.child);
        }
    }

    public void redraw()
    {
        resetVector();
        repaint();
    }

    void toggle(TreeNode n)
    {
        if (n.isExpanded())
            n.collapse();
        else
            n.expand();
        resetVector();
        repaint();
    }

    // ---- listeners ----

    public void addItemListener(ItemListener l) { itemListener = AWTEventMulticaster.add(itemListener, l); }

    public void removeItemListener(ItemListener l) { itemListener = AWTEventMulticaster.remove(itemListener, l); }

    public Object[] getSelectedObjects() { return selected == null ? null : new Object[] { selected }; }

    /** Selects n as the user does: an item event follows when the selection changes. */
    void userSelect(TreeNode n)
    {
        if (n == selected)
            return;
        changeSelection(n);
        if (itemListener != null)
            itemListener.itemStateChanged(new ItemEvent(this, ItemEvent.ITEM_STATE_CHANGED, n, ItemEvent.SELECTED));
    }

    // ---- geometry and events ----

    int lineHeight()
    {
        Font f = getFont();
        return Math.max(18, f == null ? 18 : getFontMetrics(f).getHeight() + 2);
    }

    int visibleLines() { return Math.max(1, (getSize().height - 16) / lineHeight()); }

    public void doLayout()
    {
        Dimension d = getSize();
        vsb.setBounds(d.width - 16, 0, 16, Math.max(0, d.height - 16));
        hsb.setBounds(0, d.height - 16, Math.max(0, d.width - 16), 16);
    }

    public Dimension getPreferredSize() { return new Dimension(200, 200); }

    public void adjustmentValueChanged(AdjustmentEvent e)
    {
        topLine = vsb.getValue();
        hOffset = hsb.getValue();
        repaint();
    }

    protected void processMouseEvent(MouseEvent e)
    {
        if (e.getID() == MouseEvent.MOUSE_PRESSED && isEnabled()) {
            requestFocus();
            resetVector();
            int line = topLine + e.getY() / lineHeight();
            if (line < visible.size()) {
                TreeNode n = (TreeNode)visible.elementAt(line);
                int bx = 2 + n.depth * INDENT - hOffset;
                if (n.child != null && e.getX() >= bx && e.getX() < bx + BOX + 2) {
                    toggle(n);
                } else {
                    userSelect(n);
                    if (e.getClickCount() == 2 && n.child != null)
                        toggle(n);
                }
            }
        }
        super.processMouseEvent(e);
    }

    protected void processMouseWheelEvent(MouseWheelEvent e)
    {
        topLine = Math.max(0, Math.min(Math.max(0, visible.size() - visibleLines()), topLine + 3 * e.getWheelRotation()));
        repaint();
        super.processMouseWheelEvent(e);
    }

    protected void processKeyEvent(KeyEvent e)
    {
        resetVector();
        if (e.getID() == KeyEvent.KEY_PRESSED && isEnabled() && visible.size() > 0) {
            int i = visible.indexOf(selected), k = e.getKeyCode();
            if (k == KeyEvent.VK_UP || k == KeyEvent.VK_DOWN)
                userSelect((TreeNode)visible.elementAt(Math.max(0, Math.min(visible.size() - 1, i + (k == KeyEvent.VK_UP ? -1 : 1)))));
            else if (selected != null && selected.child != null
                     && (k == KeyEvent.VK_RIGHT && !selected.isExpanded() || k == KeyEvent.VK_LEFT && selected.isExpanded()))
                toggle(selected);
        }
        super.processKeyEvent(e);
    }

    // ---- painting ----

    public void update(Graphics g) { paint(g); }

    public void paint(Graphics g)
    {
        Dimension d = getSize();
        int w = d.width - 16, h = d.height - 16, lh = lineHeight(), lines = visibleLines();
        if (w <= 0 || h <= 0)
            return;
        resetVector();   // nodes may have been expanded or collapsed directly
        topLine = Math.max(0, Math.min(topLine, visible.size() - lines));
        vsb.setValues(topLine, lines, 0, Math.max(lines, visible.size()));
        hOffset = Math.max(0, Math.min(hOffset, contentWidth - w));
        hsb.setValues(hOffset, w, 0, Math.max(w, contentWidth));
        if (buffer == null || buffer.getWidth(null) != w || buffer.getHeight(null) != h)
            buffer = createImage(w, h);
        Graphics b = buffer != null ? buffer.getGraphics() : g;
        b.setColor(getBackground());
        b.fillRect(0, 0, w, h);
        b.setFont(getFont());
        FontMetrics fm = b.getFontMetrics();
        int cw = 0;
        for (int i = 0; i < visible.size(); i++) {
            TreeNode n = (TreeNode)visible.elementAt(i);
            int x = 2 + n.depth * INDENT, y = (i - topLine) * lh;
            int tx = x + BOX + 4;
            Image img = (n == selected || n.expanded) && n.selectedImage != null ? n.selectedImage : n.image;
            int iw = img == null ? -1 : img.getWidth(this);
            if (iw > 0)
                tx += iw + 3;
            String text = n.text == null ? "" : n.text;
            cw = Math.max(cw, tx + fm.stringWidth(text) + 4);
            if (i < topLine || y > h)
                continue;
            x -= hOffset;
            tx -= hOffset;
            if (n.child != null) {
                int by = y + (lh - BOX) / 2;
                b.setColor(Color.gray);
                b.drawRect(x, by, BOX - 1, BOX - 1);
                b.setColor(Color.black);
                b.drawLine(x + 2, by + BOX / 2, x + BOX - 3, by + BOX / 2);
                if (!n.expanded)
                    b.drawLine(x + BOX / 2, by + 2, x + BOX / 2, by + BOX - 3);
            }
            if (iw > 0)
                b.drawImage(img, x + BOX + 4, y + (lh - img.getHeight(this)) / 2, this);
            Color fg = isEnabled() ? Color.black : Color.gray;
            if (n == selected) {
                b.setColor(SystemColor.textHighlight);
                b.fillRect(tx - 2, y + 1, fm.stringWidth(text) + 4, lh - 2);
                fg = SystemColor.textHighlightText;
            }
            b.setColor(fg);
            b.drawString(text, tx, y + (lh + fm.getAscent() - fm.getDescent()) / 2);
        }
        contentWidth = cw;
        if (b != g) {
            b.dispose();
            g.drawImage(buffer, 0, 0, this);
        }
        g.setColor(Color.lightGray);
        g.fillRect(w, h, 16, 16);
    }
}

// Stand-in for the component library's multi-column list (MultiList): a plain AWT panel that draws
// headings and rows of text/image cells, with column sizes, draggable column edges, sorting by a
// heading click, single or multiple selection, item events on selection and an action event on a
// double click. See stubs/README.md.
package symantec.itools.awt;

import java.awt.AWTEventMulticaster;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.ItemSelectable;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.beans.PropertyVetoException;
import java.util.Vector;

import symantec.itools.awt.multiList.TextAndImageCell;

public class MultiList extends Panel implements ItemSelectable, AdjustmentListener
{
    /** First row shown; sbVPosition is kept for subclasses that set it. */
    protected int topRow = 0;
    protected int sbVPosition = 0;
    protected Scrollbar vsb = new Scrollbar(Scrollbar.VERTICAL);

    static class Row
    {
        TextAndImageCell[] cells = new TextAndImageCell[0];
        boolean selected;
    }

    Vector rows = new Vector();
    int cols;
    String[] headings = new String[0];
    int[] sizes = new int[0];
    CompareCells[] sorters = new CompareCells[0];
    boolean showSplitters;
    Font headingFont, cellFont;
    boolean allowSorting = true, ascending = true, multipleMode = false, suppressRedraw = false;
    int sortColumn = -1, anchor = -1, dragCol = -1, dragStartX, dragStartSize;
    int pressModifiers;
    ActionListener actionListener;
    ItemListener itemListener;

    public MultiList()
    {
        this(1);
    }

    public MultiList(int columns)
    {
        this(columns, true);
    }

    public MultiList(int columns, boolean showSplitters)
    {
        this.showSplitters = showSplitters;
        setLayout(null);
        resizeColumns(Math.max(1, columns));
        vsb.addAdjustmentListener(this);
        add(vsb);
        enableEvents(AWTEvent_MASKS);
    }

    static final long AWTEvent_MASKS = java.awt.AWTEvent.MOUSE_EVENT_MASK | java.awt.AWTEvent.MOUSE_MOTION_EVENT_MASK
        | java.awt.AWTEvent.MOUSE_WHEEL_EVENT_MASK | java.awt.AWTEvent.KEY_EVENT_MASK;

    // ---- columns ----

    void resizeColumns(int n)
    {
        String[] h = new String[n];
        int[] s = new int[n];
        CompareCells[] c = new CompareCells[n];
        for (int i = 0; i < n; i++) {
            h[i] = i < cols ? headings[i] : "";
            s[i] = i < cols ? sizes[i] : 100;
            c[i] = i < cols ? sorters[i] : null;
        }
        cols = n;
        headings = h;
        sizes = s;
        sorters = c;
        if (sortColumn >= n)
            sortColumn = -1;
    }

    public void setColumns(int n) throws PropertyVetoException
    {
        resizeColumns(Math.max(1, n));
        redraw();
    }

    public int getNumberOfCols() { return cols; }

    public void setHeading(String text, int column) throws PropertyVetoException
    {
        if (column >= cols)
            resizeColumns(column + 1);
        headings[column] = text;
        redraw();
    }

    public void setHeadings(String[] list) throws PropertyVetoException
    {
        resizeColumns(Math.max(1, list.length));
        for (int i = 0; i < list.length; i++)
            headings[i] = list[i];
        redraw();
    }

    /** Sets the widths in pixels, given as decimal strings, of the first columns. */
    public void setColumnSizes(String[] columnSizes) throws PropertyVetoException
    {
        for (int i = 0; i < columnSizes.length && i < cols; i++) {
            try {
                sizes[i] = Math.max(0, Integer.parseInt(columnSizes[i].trim()));
            } catch (NumberFormatException e) {
            }
        }
        redraw();
    }

    /** The current column widths, as the splitters (column edges) stand. */
    protected int[] getColumnSizesFromSplitters()
    {
        return (int[])sizes.clone();
    }

    public void setHeadingFont(Font f) throws PropertyVetoException { headingFont = f; redraw(); }

    public void setCellFont(Font f) throws PropertyVetoException { cellFont = f; redraw(); }

    public void setAllowSorting(boolean b) throws PropertyVetoException { allowSorting = b; }

    public void setColumnSorter(int column, CompareCells sorter)
    {
        if (column >= 0 && column < cols)
            sorters[column] = sorter;
    }

    public void setMultipleMode(boolean b) throws PropertyVetoException
    {
        multipleMode = b;
        if (!b) {
            int keep = getSelectedRow();
            clearSelection();
            if (keep >= 0)
                row(keep).selected = true;
        }
        redraw();
    }

    public boolean isMultipleMode() { return multipleMode; }

    /** Stops (true) or resumes repainting; returns the previous setting. */
    public boolean setSupressRedraw(boolean b)
    {
        boolean old = suppressRedraw;
        suppressRedraw = b;
        if (!b)
            repaint();
        return old;
    }

    // ---- cells ----

    Row row(int r) { return (Row)rows.elementAt(r); }

    TextAndImageCell cellAt(int r, int c)
    {
        if (r < 0 || r >= rows.size() || c < 0)
            return null;
        Row rw = row(r);
        return c < rw.cells.length ? rw.cells[c] : null;
    }

    TextAndImageCell makeCell(int r, int c)
    {
        if (r < 0 || c < 0)
            throw new IllegalArgumentException("row " + r + ", column " + c);
        while (rows.size() <= r)
            rows.addElement(new Row());
        Row rw = row(r);
        if (rw.cells.length <= c) {
            TextAndImageCell[] n = new TextAndImageCell[c + 1];
            System.arraycopy(rw.cells, 0, n, 0, rw.cells.length);
            rw.cells = n;
        }
        if (rw.cells[c] == null)
            rw.cells[c] = new TextAndImageCell("", null);
        return rw.cells[c];
    }

    /** Sets the text of a cell; a row at or past the end adds rows. */
    public void addTextCell(int r, int c, String text)
    {
        makeCell(r, c).setText(text == null ? "" : text);
        redraw();
    }

    public void addImageCell(int r, int c, Image image)
    {
        makeCell(r, c).setImage(image);
        redraw();
    }

    public void addCell(int r, int c, String text, Image image)
    {
        TextAndImageCell cell = makeCell(r, c);
        cell.setText(text == null ? "" : text);
        cell.setImage(image);
        redraw();
    }

    public String getCellText(int r, int c)
    {
        TextAndImageCell cell = cellAt(r, c);
        return cell == null ? "" : cell.getText();
    }

    public Image getCellImage(int r, int c)
    {
        TextAndImageCell cell = cellAt(r, c);
        return cell == null ? null : cell.getImage();
    }

    public int getNumberOfRows() { return rows.size(); }

    public void removeRow(int r)
    {
        if (r < 0 || r >= rows.size())
            return;
        rows.removeElementAt(r);
        if (anchor >= rows.size())
            anchor = rows.size() - 1;
        redraw();
    }

    public void clear()
    {
        rows.removeAllElements();
        topRow = 0;
        anchor = -1;
        redraw();
    }

    // ---- selection ----

    void clearSelection()
    {
        for (int i = 0; i < rows.size(); i++)
            row(i).selected = false;
    }

    public int getSelectedRow()
    {
        if (anchor >= 0 && anchor < rows.size() && row(anchor).selected)
            return anchor;
        for (int i = 0; i < rows.size(); i++)
            if (row(i).selected)
                return i;
        return -1;
    }

    public int[] getSelectedRows()
    {
        int n = 0;
        for (int i = 0; i < rows.size(); i++)
            if (row(i).selected)
                n++;
        int[] r = new int[n];
        n = 0;
        for (int i = 0; i < rows.size(); i++)
            if (row(i).selected)
                r[n++] = i;
        return r;
    }

    /** Selects a row (in single mode the only one) and scrolls it into view. */
    public void selectRow(int r)
    {
        if (r < 0 || r >= rows.size())
            return;
        if (!multipleMode)
            clearSelection();
        row(r).selected = true;
        anchor = r;
        makeVisible(r);
        redraw();
    }

    public void setSelectedRow(int r)
    {
        selectRow(r);
    }

    public void deselectRow(int r)
    {
        if (r >= 0 && r < rows.size()) {
            row(r).selected = false;
            redraw();
        }
    }

    public void deselectAll()
    {
        clearSelection();
        redraw();
    }

    public void selectAll()
    {
        if (!multipleMode)
            return;
        for (int i = 0; i < rows.size(); i++)
            row(i).selected = true;
        redraw();
    }

    /** Changes the selection as a click on the cell does: with Ctrl it toggles and with Shift it
     *  extends the selection in multiple mode; otherwise the row becomes the only selected one. */
    public void changeSelection(int r, int c)
    {
        if (r < 0 || r >= rows.size())
            return;
        if (multipleMode && (pressModifiers & InputEvent.CTRL_MASK) != 0) {
            row(r).selected = !row(r).selected;
        } else if (multipleMode && (pressModifiers & InputEvent.SHIFT_MASK) != 0 && anchor >= 0) {
            clearSelection();
            for (int i = Math.min(anchor, r); i <= Math.max(anchor, r) && i < rows.size(); i++)
                row(i).selected = true;
            makeVisible(r);
            redraw();
            return;
        } else {
            clearSelection();
            row(r).selected = true;
        }
        anchor = r;
        makeVisible(r);
        redraw();
    }

    public Object[] getSelectedObjects()
    {
        int[] sel = getSelectedRows();
        Object[] o = new Object[sel.length];
        for (int i = 0; i < sel.length; i++)
            o[i] = getCellText(sel[i], 0);
        return o;
    }

    // ---- listeners ----

    public void addItemListener(ItemListener l) { itemListener = AWTEventMulticaster.add(itemListener, l); }

    public void removeItemListener(ItemListener l) { itemListener = AWTEventMulticaster.remove(itemListener, l); }

    public void addActionListener(ActionListener l) { actionListener = AWTEventMulticaster.add(actionListener, l); }

    void fireItem(int r)
    {
        if (itemListener != null && r >= 0 && r < rows.size())
            itemListener.itemStateChanged(new ItemEvent(this, ItemEvent.ITEM_STATE_CHANGED, Integer.valueOf(r),
                row(r).selected ? ItemEvent.SELECTED : ItemEvent.DESELECTED));
    }

    void fireAction(int r)
    {
        if (actionListener != null)
            actionListener.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, getCellText(r, 0)));
    }

    // ---- geometry ----

    Font hFont() { return headingFont != null ? headingFont : getFont(); }

    Font cFont() { return cellFont != null ? cellFont : getFont(); }

    int headingHeight()
    {
        Font f = hFont();
        return f == null ? 20 : getFontMetrics(f).getHeight() + 6;
    }

    int rowHeight()
    {
        Font f = cFont();
        return Math.max(18, f == null ? 18 : getFontMetrics(f).getHeight() + 4);
    }

    int sbWidth() { return Math.max(16, vsb.getPreferredSize().width); }

    int visibleRows() { return Math.max(1, (getSize().height - headingHeight()) / rowHeight()); }

    void makeVisible(int r)
    {
        int vis = visibleRows();
        if (r < topRow)
            topRow = r;
        else if (r >= topRow + vis)
            topRow = r - vis + 1;
    }

    /** The column edge (its column index) within 3 pixels of x, or -1. */
    int edgeAt(int x)
    {
        int e = 0;
        for (int c = 0; c < cols; c++) {
            e += sizes[c];
            if (Math.abs(x - e) <= 3)
                return c;
        }
        return -1;
    }

    int columnAt(int x)
    {
        int e = 0;
        for (int c = 0; c < cols; c++) {
            e += sizes[c];
            if (x < e)
                return c;
        }
        return -1;
    }

    public void doLayout()
    {
        Dimension d = getSize();
        int hh = headingHeight();
        vsb.setBounds(d.width - sbWidth(), hh, sbWidth(), Math.max(0, d.height - hh));
    }

    public Dimension getPreferredSize()
    {
        int w = 0;
        for (int c = 0; c < cols; c++)
            w += sizes[c];
        return new Dimension(Math.max(100, w + sbWidth()), headingHeight() + 5 * rowHeight());
    }

    public Dimension getMinimumSize() { return new Dimension(50, headingHeight() + rowHeight()); }

    public void adjustmentValueChanged(AdjustmentEvent e)
    {
        topRow = vsb.getValue();
        repaint();
    }

    void redraw()
    {
        if (!suppressRedraw)
            repaint();
    }

    void sort(int c)
    {
        ascending = (c == sortColumn) ? !ascending : true;
        sortColumn = c;
        CompareCells cmp = sorters[c] != null ? sorters[c] : new CompareCells();
        TextAndImageCell empty = new TextAndImageCell("", null);
        // insertion sort: stable and plain; the selection travels with the rows
        for (int i = 1; i < rows.size(); i++) {
            Row r = row(i);
            TextAndImageCell rc = cellAt(i, c);
            int j = i - 1;
            while (j >= 0) {
                TextAndImageCell jc = cellAt(j, c);
                int k = cmp.compareObjects(jc == null ? empty : jc, rc == null ? empty : rc);
                if (ascending ? k <= 0 : k >= 0)
                    break;
                rows.setElementAt(rows.elementAt(j), j + 1);
                j--;
            }
            rows.setElementAt(r, j + 1);
        }
        anchor = -1;
        repaint();
    }

    // ---- events ----

    protected void processMouseEvent(MouseEvent e)
    {
        if (e.getID() == MouseEvent.MOUSE_PRESSED && isEnabled()) {
            requestFocus();
            int hh = headingHeight();
            if (e.getY() < hh) {
                int edge = edgeAt(e.getX());
                if (edge >= 0) {
                    dragCol = edge;
                    dragStartX = e.getX();
                    dragStartSize = sizes[edge];
                } else {
                    int c = columnAt(e.getX());
                    if (allowSorting && c >= 0 && !e.isPopupTrigger())
                        sort(c);
                }
            } else {
                int r = topRow + (e.getY() - hh) / rowHeight();
                if (r < rows.size() && e.getX() < getSize().width - sbWidth()) {
                    pressModifiers = e.getModifiers();
                    changeSelection(r, columnAt(e.getX()));
                    fireItem(r);
                    if (e.getClickCount() == 2 && (e.getModifiers() & InputEvent.BUTTON1_MASK) != 0)
                        fireAction(r);
                }
            }
        } else if (e.getID() == MouseEvent.MOUSE_RELEASED) {
            dragCol = -1;
        }
        super.processMouseEvent(e);
    }

    protected void processMouseMotionEvent(MouseEvent e)
    {
        if (e.getID() == MouseEvent.MOUSE_DRAGGED && dragCol >= 0) {
            sizes[dragCol] = Math.max(0, dragStartSize + e.getX() - dragStartX);
            repaint();
        } else if (e.getID() == MouseEvent.MOUSE_MOVED) {
            boolean edge = e.getY() < headingHeight() && edgeAt(e.getX()) >= 0;
            setCursor(Cursor.getPredefinedCursor(edge ? Cursor.E_RESIZE_CURSOR : Cursor.DEFAULT_CURSOR));
        }
        super.processMouseMotionEvent(e);
    }

    protected void processMouseWheelEvent(MouseWheelEvent e)
    {
        int max = Math.max(0, rows.size() - visibleRows());
        topRow = Math.max(0, Math.min(max, topRow + 3 * e.getWheelRotation()));
        repaint();
        super.processMouseWheelEvent(e);
    }

    protected void processKeyEvent(KeyEvent e)
    {
        if (e.getID() == KeyEvent.KEY_PRESSED && isEnabled() && rows.size() > 0) {
            int r = getSelectedRow(), k = e.getKeyCode();
            if (k == KeyEvent.VK_UP || k == KeyEvent.VK_DOWN) {
                r = Math.max(0, Math.min(rows.size() - 1, r + (k == KeyEvent.VK_UP ? -1 : 1)));
                pressModifiers = 0;
                changeSelection(r, 0);
                fireItem(r);
            } else if (k == KeyEvent.VK_ENTER && r >= 0) {
                fireAction(r);
            }
        }
        super.processKeyEvent(e);
    }

    // ---- painting ----

    Image buffer;

    public void update(Graphics g) { paint(g); }

    public void paint(Graphics g)
    {
        Dimension d = getSize();
        int w = d.width - sbWidth(), h = d.height;
        if (w <= 0 || h <= 0)
            return;
        int hh = headingHeight(), rh = rowHeight(), vis = visibleRows();
        int max = Math.max(0, rows.size() - vis);
        if (topRow > max)
            topRow = max;
        if (topRow < 0)
            topRow = 0;
        vsb.setValues(topRow, vis, 0, Math.max(vis, rows.size()));
        vsb.setBlockIncrement(Math.max(1, vis - 1));
        if (buffer == null || buffer.getWidth(null) != w || buffer.getHeight(null) != h)
            buffer = createImage(w, h);
        Graphics b = buffer != null ? buffer.getGraphics() : g;
        b.setColor(getBackground() != null ? getBackground() : Color.white);
        b.fillRect(0, 0, w, h);
        // headings
        b.setColor(Color.lightGray);
        b.fillRect(0, 0, w, hh);
        b.setFont(hFont());
        FontMetrics hfm = b.getFontMetrics();
        int x = 0;
        for (int c = 0; c < cols; c++) {
            int cw = sizes[c];
            if (cw > 0) {
                b.setColor(Color.white);
                b.drawLine(x, 0, x + cw - 1, 0);
                b.drawLine(x, 0, x, hh - 1);
                b.setColor(Color.gray);
                b.drawLine(x + cw - 1, 0, x + cw - 1, hh - 1);
                b.drawLine(x, hh - 1, x + cw - 1, hh - 1);
                Graphics cg = b.create(x + 1, 1, Math.max(0, cw - 2), hh - 2);
                cg.setColor(isEnabled() ? Color.black : Color.gray);
                cg.drawString(headings[c] == null ? "" : headings[c], 3, (hh - 2 + hfm.getAscent() - hfm.getDescent()) / 2);
                cg.dispose();
            }
            x += cw;
        }
        // rows
        b.setFont(cFont());
        FontMetrics cfm = b.getFontMetrics();
        int y = hh;
        for (int r = topRow; r < rows.size() && y < h; r++, y += rh) {
            Row rw = row(r);
            Color fg = isEnabled() ? (getForeground() != null ? getForeground() : Color.black) : Color.gray;
            if (rw.selected) {
                b.setColor(SystemColor.textHighlight);
                b.fillRect(0, y, w, rh);
                fg = SystemColor.textHighlightText;
            }
            x = 0;
            for (int c = 0; c < cols; c++) {
                int cw = sizes[c];
                TextAndImageCell cell = c < rw.cells.length ? rw.cells[c] : null;
                if (cw > 0 && cell != null) {
                    Graphics cg = b.create(x, y, cw, rh);
                    int tx = 3;
                    Image img = cell.getImage();
                    if (img != null) {
                        int iw = img.getWidth(this), ih = img.getHeight(this);
                        if (iw > 0 && ih > 0) {
                            cg.drawImage(img, tx, (rh - ih) / 2, this);
                            tx += iw + 3;
                        }
                    }
                    cg.setColor(fg);
                    cg.drawString(cell.getText() == null ? "" : cell.getText(), tx, (rh + cfm.getAscent() - cfm.getDescent()) / 2);
                    cg.dispose();
                }
                x += cw;
            }
        }
        if (showSplitters) {
            b.setColor(Color.lightGray);
            x = 0;
            for (int c = 0; c < cols - 1; c++) {
                x += sizes[c];
                b.drawLine(x - 1, hh, x - 1, h);
            }
        }
        if (b != g) {
            b.dispose();
            g.drawImage(buffer, 0, 0, this);
        }
    }
}

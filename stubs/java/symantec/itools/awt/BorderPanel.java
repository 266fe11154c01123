// Stand-in for the component library's bordered panel (BorderPanel): a plain AWT panel that draws
// a bevelled or line border with an optional label in its top edge. Children, the layout and the
// child list go to an inner panel placed inside border, padding and internal insets, so that
// children with absolute bounds sit inside the border too. See stubs/README.md.
package symantec.itools.awt;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Panel;
import java.beans.PropertyVetoException;

/**
 * The constructor adds the inner panel directly with super.addImpl. After that, addImpl, remove,
 * the child accessors and setLayout all forward to the inner panel, so getComponentCount counts
 * its children and never the inner panel itself. Setters that change the insets go through
 * changed, which invalidates and, once the panel is displayable, validates at once. The align and
 * colour setters only repaint. getPreferredSize returns the current size when the inner layout is
 * null, and otherwise returns the inner panel's preferred size plus the insets.
 */
public class BorderPanel extends Panel
{
    public static final int BEVEL_LOWERED = 0, BEVEL_RAISED = 1, BEVEL_LINE = 2, BEVEL_NONE = 3;
    public static final int ALIGN_LEFT = 0, ALIGN_CENTERED = 1, ALIGN_RIGHT = 2;

    Panel inner;
    String label;
    int bevelStyle = BEVEL_LOWERED, alignStyle = ALIGN_LEFT;
    int padTop = 2, padLeft = 2, padBottom = 2, padRight = 2;
    int iPadTop = 3, iPadSides = 3, iPadBottom = 3;
    Insets internal = new Insets(0, 0, 0, 0);
    Color borderColor = Color.gray;
    Color labelColor = Color.black;

    public BorderPanel()
    {
        this(BEVEL_LOWERED);
    }

    public BorderPanel(int bevelStyle)
    {
        super.setLayout(null);
        inner = new Panel(new java.awt.FlowLayout());
        super.addImpl(inner, null, -1);
        this.bevelStyle = bevelStyle;
    }

    public BorderPanel(String label)
    {
        this(BEVEL_LOWERED);
        this.label = label;
    }

    // ---- properties ----

    public void setLabel(String s) throws PropertyVetoException { label = s; changed(); }

    public void setBevelStyle(int s) throws PropertyVetoException { bevelStyle = s; changed(); }

    public void setAlignStyle(int s) throws PropertyVetoException { alignStyle = s; repaint(); }

    public void setBorderColor(Color c) throws PropertyVetoException { borderColor = c; repaint(); }

    /** Space outside the border. */
    public void setPadding(int top, int left, int bottom, int right) throws PropertyVetoException
    {
        padTop = top; padLeft = left; padBottom = bottom; padRight = right;
        changed();
    }

    public void setPaddingTop(int v) throws PropertyVetoException { padTop = v; changed(); }

    public void setPaddingLeft(int v) throws PropertyVetoException { padLeft = v; changed(); }

    public void setPaddingBottom(int v) throws PropertyVetoException { padBottom = v; changed(); }

    public void setPaddingRight(int v) throws PropertyVetoException { padRight = v; changed(); }

    /** Space between the border and the contents. */
    public void setIPadTop(int v) throws PropertyVetoException { iPadTop = v; changed(); }

    public void setIPadSides(int v) throws PropertyVetoException { iPadSides = v; changed(); }

    public void setIPadBottom(int v) throws PropertyVetoException { iPadBottom = v; changed(); }

    public void setInternalInsets(Insets i) throws PropertyVetoException
    {
        internal = (Insets)i.clone();
        changed();
    }

    void changed()
    {
        invalidate();
        if (isDisplayable())
            validate();
        repaint();
    }

    // ---- geometry ----

    int bevelWidth()
    {
        return bevelStyle == BEVEL_NONE ? 0 : bevelStyle == BEVEL_LINE ? 1 : 2;
    }

    int labelHeight()
    {
        if (label == null || label.length() == 0 || getFont() == null)
            return 0;
        return getFontMetrics(getFont()).getHeight();
    }

    /** Room for padding, border (or label), inner padding and internal insets. */
    public Insets getInsets()
    {
        int b = bevelWidth();
        return new Insets(padTop + Math.max(b, labelHeight()) + iPadTop + internal.top,
                          padLeft + b + iPadSides + internal.left,
                          padBottom + b + iPadBottom + internal.bottom,
                          padRight + b + iPadSides + internal.right);
    }

    /**
     * The inner panel takes the whole size as soon as the bounds are set, so children added next
     * find the size they were placed in; the next layout puts it inside the insets.
     */
    public void setBounds(int x, int y, int width, int height)
    {
        super.setBounds(x, y, width, height);
        if (!isValid())
            inner.setBounds(0, 0, width, height);
    }

    public void doLayout()
    {
        Insets in = getInsets();
        Dimension d = getSize();
        inner.setBounds(in.left, in.top, Math.max(0, d.width - in.left - in.right), Math.max(0, d.height - in.top - in.bottom));
    }

    public Dimension getPreferredSize()
    {
        if (inner.getLayout() == null)
            return getSize();
        Insets in = getInsets();
        Dimension p = inner.getPreferredSize();
        return new Dimension(p.width + in.left + in.right, p.height + in.top + in.bottom);
    }

    public Dimension getMinimumSize()
    {
        Insets in = getInsets();
        Dimension p = inner.getMinimumSize();
        return new Dimension(p.width + in.left + in.right, p.height + in.top + in.bottom);
    }

    // ---- children go to the inner panel ----

    protected void addImpl(Component comp, Object constraints, int index)
    {
        if (inner == null || comp == inner)
            super.addImpl(comp, constraints, index);
        else
            inner.add(comp, constraints, index);
    }

    public void remove(Component comp)
    {
        if (inner == null || comp == inner)
            super.remove(comp);
        else
            inner.remove(comp);
    }

    public void remove(int index) { inner.remove(index); }

    public void removeAll() { inner.removeAll(); }

    public int getComponentCount() { return inner == null ? 0 : inner.getComponentCount(); }

    public Component getComponent(int n) { return inner.getComponent(n); }

    public Component[] getComponents() { return inner == null ? new Component[0] : inner.getComponents(); }

    public void setLayout(LayoutManager mgr)
    {
        if (inner == null)
            super.setLayout(mgr);
        else
            inner.setLayout(mgr);
    }

    public LayoutManager getLayout() { return inner == null ? super.getLayout() : inner.getLayout(); }

    // ---- painting ----

    public void paint(Graphics g)
    {
        Dimension d = getSize();
        int lh = labelHeight(), b = bevelWidth();
        int x0 = padLeft, y0 = padTop + Math.max(0, lh / 2 - b / 2), x1 = d.width - 1 - padRight, y1 = d.height - 1 - padBottom;
        if (b > 0 && x1 > x0 && y1 > y0) {
            if (bevelStyle == BEVEL_LINE) {
                g.setColor(borderColor);
                g.drawRect(x0, y0, x1 - x0, y1 - y0);
            } else {
                Color dark = bevelStyle == BEVEL_LOWERED ? borderColor : Color.white;
                Color light = bevelStyle == BEVEL_LOWERED ? Color.white : borderColor;
                g.setColor(dark);
                g.drawRect(x0, y0, x1 - x0 - 1, y1 - y0 - 1);
                g.setColor(light);
                g.drawLine(x0 + 1, y0 + 1, x1 - 2, y0 + 1);
                g.drawLine(x0 + 1, y0 + 1, x0 + 1, y1 - 2);
                g.drawLine(x0, y1, x1, y1);
                g.drawLine(x1, y0, x1, y1);
            }
        }
        if (lh > 0) {
            FontMetrics fm = g.getFontMetrics(getFont());
            int tw = fm.stringWidth(label), avail = x1 - x0 - 16;
            int tx = alignStyle == ALIGN_CENTERED ? x0 + (x1 - x0 - tw) / 2
                   : alignStyle == ALIGN_RIGHT ? x1 - 8 - tw : x0 + 8;
            tx = Math.max(x0 + 2, tx);
            g.setColor(getBackground());
            g.fillRect(tx - 2, padTop, Math.min(tw, Math.max(0, avail)) + 4, lh);
            g.setColor(isEnabled() ? labelColor : Color.gray);
            g.setFont(getFont());
            g.drawString(label, tx, padTop + fm.getAscent());
        }
        super.paint(g);
    }
}

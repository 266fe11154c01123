// Stand-in for the component library's tabbed panel base (BaseTabbedPanel): a plain AWT panel that
// draws a row of tabs above a framed page area and reports a click on another tab; see
// stubs/README.md.
package symantec.itools.awt;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

/**
 * A mouse press goes to tabAt, which walks the tabs from x 2 using the same widths that paint
 * uses, then to tabClicked and showTab, which set currentTab, call the showCurrent hook and
 * repaint. A press is ignored when it hits the current tab or a disabled tab, or when the panel is
 * disabled. Tab height and widths come from the font metrics, or from fixed guesses when no font
 * is set. getInsets reserves that height plus 3, so doLayout stacks every child over the same page
 * area.
 */
public class BaseTabbedPanel extends Panel
{
    Vector tabLabels = new Vector();
    Vector tabEnabled = new Vector();
    int currentTab = -1;

    public BaseTabbedPanel()
    {
        addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent e)
            {
                int t = tabAt(e.getX(), e.getY());
                if (t >= 0 && t != currentTab && isEnabled() && ((Boolean)tabEnabled.elementAt(t)).booleanValue())
                    tabClicked(t);
            }
        });
    }

    /** A click on tab t; shows it here, subclasses add their own handling. */
    protected void tabClicked(int t)
    {
        showTab(t);
    }

    void showTab(int t)
    {
        currentTab = t;
        showCurrent();
        repaint();
    }

    /** Makes the page of the current tab the one shown; nothing here. */
    void showCurrent()
    {
    }

    void addTab(String label, boolean enabled)
    {
        tabLabels.addElement(label == null ? "" : label);
        tabEnabled.addElement(Boolean.valueOf(enabled));
        if (currentTab < 0)
            currentTab = 0;
        invalidate();
        repaint();
    }

    void removeAllTabs()
    {
        tabLabels.removeAllElements();
        tabEnabled.removeAllElements();
        currentTab = -1;
        repaint();
    }

    int tabHeight()
    {
        Font f = getFont();
        return (f == null ? 16 : getFontMetrics(f).getHeight()) + 8;
    }

    int tabWidth(int t)
    {
        Font f = getFont();
        String s = (String)tabLabels.elementAt(t);
        return (f == null ? 6 * s.length() : getFontMetrics(f).stringWidth(s)) + 16;
    }

    int tabAt(int x, int y)
    {
        if (y < 0 || y >= tabHeight())
            return -1;
        int tx = 2;
        for (int t = 0; t < tabLabels.size(); t++) {
            int w = tabWidth(t);
            if (x >= tx && x < tx + w)
                return t;
            tx += w;
        }
        return -1;
    }

    /** Room for the tab row and the page frame. */
    public Insets getInsets()
    {
        return new Insets(tabHeight() + 3, 4, 4, 4);
    }

    /** Every page fills the area inside the frame; the one not current is hidden. */
    public void doLayout()
    {
        Insets in = getInsets();
        Dimension d = getSize();
        for (int i = 0; i < getComponentCount(); i++)
            getComponent(i).setBounds(in.left, in.top, Math.max(0, d.width - in.left - in.right),
                                      Math.max(0, d.height - in.top - in.bottom));
    }

    public Dimension getPreferredSize()
    {
        Insets in = getInsets();
        int w = 0, h = 0;
        for (int i = 0; i < getComponentCount(); i++) {
            Dimension p = getComponent(i).getPreferredSize();
            w = Math.max(w, p.width);
            h = Math.max(h, p.height);
        }
        return new Dimension(w + in.left + in.right, h + in.top + in.bottom);
    }

    public void paint(Graphics g)
    {
        Dimension d = getSize();
        int th = tabHeight();
        g.setFont(getFont());
        FontMetrics fm = g.getFontMetrics();
        // page frame
        g.setColor(Color.white);
        g.drawLine(0, th, 0, d.height - 1);
        g.drawLine(0, th, d.width - 1, th);
        g.setColor(Color.gray);
        g.drawLine(d.width - 1, th, d.width - 1, d.height - 1);
        g.drawLine(0, d.height - 1, d.width - 1, d.height - 1);
        int tx = 2;
        for (int t = 0; t < tabLabels.size(); t++) {
            int w = tabWidth(t);
            boolean cur = t == currentTab;
            int top = cur ? 0 : 2;
            if (cur) {
                g.setColor(getBackground());
                g.fillRect(tx, top, w, th - top + 1);
            }
            g.setColor(Color.white);
            g.drawLine(tx, th, tx, top + 2);
            g.drawLine(tx, top + 2, tx + 2, top);
            g.drawLine(tx + 2, top, tx + w - 3, top);
            g.setColor(Color.gray);
            g.drawLine(tx + w - 2, top + 1, tx + w - 1, top + 2);
            g.drawLine(tx + w - 1, top + 2, tx + w - 1, th - 1);
            boolean on = isEnabled() && ((Boolean)tabEnabled.elementAt(t)).booleanValue();
            g.setColor(on ? Color.black : Color.gray);
            g.drawString((String)tabLabels.elementAt(t), tx + 8, top + (th - top + fm.getAscent() - fm.getDescent()) / 2);
            tx += w;
        }
        super.paint(g);
    }
}

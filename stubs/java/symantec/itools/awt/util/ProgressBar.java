// Stand-in for the component library's progress bar (util.ProgressBar): a plain AWT canvas that
// fills a bevelled box to a value of 0..100, as one bar or as boxes, optionally with the percentage
// as text; see stubs/README.md.
package symantec.itools.awt.util;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.SystemColor;
import java.beans.PropertyVetoException;

public class ProgressBar extends Canvas
{
    public static final int BEVEL_LOWERED = 0, BEVEL_LINE = 2, BEVEL_NONE = 3;

    int value = 0, bevelStyle = BEVEL_LOWERED;
    boolean drawBoxes = false, showProgress = true;

    public ProgressBar()
    {
    }

    /** Sets the progress in percent, clamped to 0..100. */
    public void setValue(int v) throws PropertyVetoException
    {
        value = Math.max(0, Math.min(100, v));
        repaint();
    }

    public void setDrawBoxes(boolean b) throws PropertyVetoException { drawBoxes = b; repaint(); }

    public void setShowProgress(boolean b) throws PropertyVetoException { showProgress = b; repaint(); }

    public void setBevelStyle(int s) throws PropertyVetoException { bevelStyle = s; repaint(); }

    public void update(Graphics g) { paint(g); }

    public void paint(Graphics g)
    {
        Dimension d = getSize();
        int w = d.width, h = d.height;
        g.setColor(getBackground() != null ? getBackground() : Color.lightGray);
        g.fillRect(0, 0, w, h);
        int b = bevelStyle == BEVEL_NONE ? 0 : bevelStyle == BEVEL_LINE ? 1 : 2;
        if (bevelStyle == BEVEL_LINE) {
            g.setColor(Color.black);
            g.drawRect(0, 0, w - 1, h - 1);
        } else if (b > 0) {
            Color tl = bevelStyle == BEVEL_LOWERED ? Color.gray : Color.white;
            Color br = bevelStyle == BEVEL_LOWERED ? Color.white : Color.gray;
            g.setColor(tl);
            g.drawLine(0, 0, w - 1, 0);
            g.drawLine(0, 0, 0, h - 1);
            g.setColor(br);
            g.drawLine(0, h - 1, w - 1, h - 1);
            g.drawLine(w - 1, 0, w - 1, h - 1);
        }
        int ix = b + 1, iy = b + 1, iw = w - 2 * ix, ih = h - 2 * iy;
        if (iw <= 0 || ih <= 0)
            return;
        int fill = iw * value / 100;
        g.setColor(SystemColor.textHighlight);
        if (drawBoxes) {
            int bw = Math.max(4, Math.min(12, ih * 2 / 3)), gap = 2;
            for (int x = 0; x + bw <= fill; x += bw + gap)
                g.fillRect(ix + x, iy, bw, ih);
        } else {
            g.fillRect(ix, iy, fill, ih);
        }
        if (showProgress) {
            String s = value + "%";
            FontMetrics fm = g.getFontMetrics(getFont());
            g.setFont(getFont());
            g.setColor(Color.black);
            g.drawString(s, (w - fm.stringWidth(s)) / 2, (h + fm.getAscent() - fm.getDescent()) / 2);
        }
    }

    public Dimension getPreferredSize() { return new Dimension(200, 20); }
}

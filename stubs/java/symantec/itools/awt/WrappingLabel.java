// Stand-in for the component library's wrapping label (WrappingLabel): a plain AWT canvas that
// breaks its text into lines at word boundaries to fit its width, each line aligned left, centred
// or right; see stubs/README.md.
package symantec.itools.awt;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Label;
import java.beans.PropertyVetoException;
import java.util.Vector;

public class WrappingLabel extends Canvas
{
    String text = "";
    int align = Label.LEFT;
    int preferredLineCount = 0;

    public WrappingLabel()
    {
        this("");
    }

    public WrappingLabel(String text)
    {
        this(text, Label.LEFT);
    }

    /** align is Label.LEFT, Label.CENTER or Label.RIGHT. */
    public WrappingLabel(String text, int align)
    {
        this.text = text == null ? "" : text;
        this.align = align;
    }

    public void setText(String s) throws PropertyVetoException
    {
        text = s == null ? "" : s;
        invalidate();
        repaint();
    }

    public String getText() { return text; }

    /** Number of lines the preferred height makes room for (0: as many as the text needs). */
    public void setPreferredLineCount(int n)
    {
        preferredLineCount = n;
        invalidate();
    }

    /** Breaks the text into lines no wider than width: at newlines, then between words, and inside
     *  a word only when the word alone is too wide. */
    Vector wrap(FontMetrics fm, int width)
    {
        Vector lines = new Vector();
        int start = 0;
        while (start <= text.length()) {
            int nl = text.indexOf('\n', start);
            String para = nl < 0 ? text.substring(start) : text.substring(start, nl);
            wrapParagraph(para, fm, width, lines);
            if (nl < 0)
                break;
            start = nl + 1;
        }
        return lines;
    }

    void wrapParagraph(String para, FontMetrics fm, int width, Vector lines)
    {
        String line = "";
        int i = 0;
        while (i < para.length()) {
            int j = i;
            while (j < para.length() && para.charAt(j) == ' ')
                j++;
            while (j < para.length() && para.charAt(j) != ' ')
                j++;
            String word = para.substring(i, j);
            if (fm.stringWidth(line + word) <= width || line.length() == 0 && fm.stringWidth(word.trim()) <= width) {
                line = line.length() == 0 ? word.trim() : line + word;
            } else if (line.length() > 0 && fm.stringWidth(word.trim()) <= width) {
                lines.addElement(line);
                line = word.trim();
            } else {
                // a word wider than the label: break it where it no longer fits
                if (line.length() > 0)
                    lines.addElement(line);
                String w = word.trim();
                int k = 1;
                while (w.length() > 0) {
                    while (k < w.length() && fm.stringWidth(w.substring(0, k + 1)) <= width)
                        k++;
                    if (k >= w.length())
                        break;
                    lines.addElement(w.substring(0, k));
                    w = w.substring(k);
                    k = 1;
                }
                line = w;
            }
            i = j;
        }
        lines.addElement(line);
    }

    public void paint(Graphics g)
    {
        Font f = getFont();
        if (f == null)
            return;
        g.setFont(f);
        FontMetrics fm = g.getFontMetrics();
        Dimension d = getSize();
        Vector lines = wrap(fm, Math.max(1, d.width));
        g.setColor(isEnabled() ? (getForeground() != null ? getForeground() : Color.black) : Color.gray);
        int y = fm.getAscent();
        for (int i = 0; i < lines.size() && y - fm.getAscent() < d.height; i++, y += fm.getHeight()) {
            String s = (String)lines.elementAt(i);
            int w = fm.stringWidth(s);
            int x = align == Label.CENTER ? (d.width - w) / 2 : align == Label.RIGHT ? d.width - w : 0;
            g.drawString(s, Math.max(0, x), y);
        }
    }

    /** As wide as the current width (or the longest line when not sized yet), as high as the
     *  wrapped text or the preferred line count. */
    public Dimension getPreferredSize()
    {
        Font f = getFont();
        if (f == null)
            return new Dimension(100, 20);
        FontMetrics fm = getFontMetrics(f);
        int width = getSize().width;
        if (width <= 0) {
            width = 1;
            Vector paras = wrap(fm, Integer.MAX_VALUE);
            for (int i = 0; i < paras.size(); i++)
                width = Math.max(width, fm.stringWidth((String)paras.elementAt(i)));
        }
        int n = preferredLineCount > 0 ? preferredLineCount : wrap(fm, width).size();
        return new Dimension(width, n * fm.getHeight());
    }

    public Dimension getMinimumSize() { return new Dimension(10, getFontMetrics(getFont() != null ? getFont() : new Font("Dialog", Font.PLAIN, 12)).getHeight()); }
}

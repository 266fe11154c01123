// Stand-in for the jclass widget library (JCLabel): a label showing text over several lines (split at newlines), aligned in one of
// nine places; see stubs/README.md.
package jclass.bwt;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.util.StringTokenizer;

public class JCLabel extends Canvas {
	public static final int MIDDLECENTER = 4;

	private static final int MARGIN = 4;
	private String text;
	private int alignment = MIDDLECENTER;

	public JCLabel(String text) {
		this.text = text == null ? "" : text;
	}

	public String getText() {
		return text;
	}

	public void setAlignment(int a) {
		alignment = a;
		repaint();
	}

	private String[] lines() {
		StringTokenizer st = new StringTokenizer(text, "\n");
		String[] l = new String[st.countTokens()];
		for (int i = 0; i < l.length; i++)
			l[i] = st.nextToken();
		return l;
	}

	private FontMetrics metrics() {
		Font f = getFont() != null ? getFont() : new Font("Dialog", Font.PLAIN, 12);
		return getFontMetrics(f);
	}

	public Dimension getPreferredSize() {
		FontMetrics fm = metrics();
		String[] l = lines();
		int w = 0;
		for (int i = 0; i < l.length; i++)
			w = Math.max(w, fm.stringWidth(l[i]));
		return new Dimension(w + 2 * MARGIN, Math.max(1, l.length) * fm.getHeight() + 2 * MARGIN);
	}

	public Dimension getMinimumSize() {
		return getPreferredSize();
	}

	public void paint(Graphics g) {
		FontMetrics fm = metrics();
		g.setFont(fm.getFont());
		g.setColor(getForeground());
		String[] l = lines();
		Dimension d = getSize();
		int th = l.length * fm.getHeight(), row = alignment / 3, col = alignment % 3;
		int y = row == 0 ? MARGIN : row == 1 ? (d.height - th) / 2 : d.height - MARGIN - th;
		for (int i = 0; i < l.length; i++, y += fm.getHeight()) {
			int w = fm.stringWidth(l[i]);
			int x = col == 0 ? MARGIN : col == 1 ? (d.width - w) / 2 : d.width - MARGIN - w;
			g.drawString(l[i], x, y + fm.getAscent());
		}
	}
}

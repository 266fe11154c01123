// Stand-in for the jclass chart library (ChartText): a region showing text (lines split at newlines), adjusted left, centre or right;
// see stubs/README.md.
package jclass.chart;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.util.StringTokenizer;

public class ChartText extends ChartRegion {
	public static final int LEFT = 0;
	public static final int CENTER = 1;
	public static final int RIGHT = 2;

	private String text = "";
	private int adjust = CENTER;

	public ChartText() {
	}

	public ChartText(String text) {
		setText(text);
	}

	public String getText() {
		return text;
	}

	public void setText(String t) {
		text = t == null ? "" : t;
		changed();
	}

	/** The flag (text given as one string or to be parsed) makes no difference here. */
	public void setText(String t, boolean flag) {
		setText(t);
	}

	public int getAdjust() {
		return adjust;
	}

	public void setAdjust(int a) {
		adjust = a;
		changed();
	}

	String[] lines() {
		StringTokenizer st = new StringTokenizer(text, "\n");
		String[] l = new String[st.countTokens()];
		for (int i = 0; i < l.length; i++)
			l[i] = st.nextToken();
		return l;
	}

	/** Size of the box: text, insets and border; the font must be set on g. */
	Dimension boxSize(Graphics g) {
		FontMetrics fm = g.getFontMetrics();
		String[] l = lines();
		int w = 0;
		for (int i = 0; i < l.length; i++)
			w = Math.max(w, fm.stringWidth(l[i]));
		Insets in = getInsets();
		int b = border() + 2;
		return new Dimension(w + in.left + in.right + 2 * b, l.length * fm.getHeight() + in.top + in.bottom + 2 * b);
	}

	/** Paints the box at x,y with size d, text adjusted inside. */
	void paintText(Graphics g, int x, int y, Dimension d, Color fg) {
		Color c = getForeground() != null ? getForeground() : fg;
		paintBox(g, x, y, d.width, d.height, c);
		FontMetrics fm = g.getFontMetrics();
		Insets in = getInsets();
		int b = border() + 2;
		String[] l = lines();
		g.setColor(c);
		int ty = y + b + in.top + fm.getAscent();
		for (int i = 0; i < l.length; i++, ty += fm.getHeight()) {
			int left = x + b + in.left, right = x + d.width - b - in.right, tw = fm.stringWidth(l[i]);
			int tx = adjust == LEFT ? left : adjust == RIGHT ? right - tw : (left + right - tw) / 2;
			g.drawString(l[i], tx, ty);
		}
	}
}

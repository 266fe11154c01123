// Stand-in for the jclass chart library (ChartRegion): common look of a chart part (showing, colours, font, border, insets, name);
// see stubs/README.md.
package jclass.chart;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Insets;

public class ChartRegion {
	/** Border types: NONE draws nothing, every other type a plain frame of borderWidth pixels. */
	public static final int BORDER_NONE = 0;

	JCChart chart;
	private boolean isShowing = true;
	private Color foreground, background;
	private Font font;
	private int borderType = BORDER_NONE, borderWidth = 1;
	private Insets insets = new Insets(0, 0, 0, 0);
	private String name;

	void changed() {
		if (chart != null)
			chart.changed();
	}

	public boolean getIsShowing() {
		return isShowing;
	}

	public void setIsShowing(boolean showing) {
		isShowing = showing;
		changed();
	}

	public Color getForeground() {
		return foreground;
	}

	public void setForeground(Color c) {
		foreground = c;
		changed();
	}

	public void setBackground(Color c) {
		background = c;
		changed();
	}

	public Font getFont() {
		return font;
	}

	public void setFont(Font f) {
		font = f;
		changed();
	}

	public void setBorderType(int type) {
		borderType = type;
		changed();
	}

	public void setBorderWidth(int width) {
		borderWidth = width;
		changed();
	}

	public Insets getInsets() {
		return insets;
	}

	public void setInsets(Insets i) {
		insets = i == null ? new Insets(0, 0, 0, 0) : i;
		changed();
	}

	public void setName(String n) {
		name = n;
		changed();
	}

	/** Border thickness actually drawn. */
	int border() {
		return borderType == BORDER_NONE ? 0 : Math.max(borderWidth, 0);
	}

	/** Fills the background (if set) and draws the border of the region's box. */
	void paintBox(Graphics g, int x, int y, int w, int h, Color fg) {
		if (background != null) {
			g.setColor(background);
			g.fillRect(x, y, w, h);
		}
		g.setColor(fg);
		for (int i = 0; i < border(); i++)
			g.drawRect(x + i, y + i, w - 1 - 2 * i, h - 1 - 2 * i);
	}
}

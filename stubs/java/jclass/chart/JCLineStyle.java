// Stand-in for the jclass chart library (JCLineStyle): colour, width and pattern of a line; see stubs/README.md.
package jclass.chart;

import java.awt.Color;

public class JCLineStyle {
	public static final int NONE = 0;
	public static final int SOLID = 1;
	public static final int LONG_DASH = 2;
	public static final int SHORT_DASH = 3;
	public static final int DOTTED = 4;

	private Color color;
	private int width = 1, pattern = SOLID;

	JCLineStyle(Color color) {
		this.color = color;
	}

	public Color getColor() {
		return color;
	}

	public void setColor(Color c) {
		color = c;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int w) {
		width = w;
	}

	public int getPattern() {
		return pattern;
	}

	public void setPattern(int p) {
		pattern = p;
	}
}

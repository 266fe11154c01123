// Stand-in for the jclass chart library (JCSymbolStyle): shape, size and colour of the point symbols; see stubs/README.md.
package jclass.chart;

import java.awt.Color;

public class JCSymbolStyle {
	public static final int NONE = 0;
	public static final int DOT = 1;
	public static final int BOX = 2;
	public static final int TRIANGLE = 3;
	public static final int DIAMOND = 4;
	public static final int STAR = 5;
	public static final int CROSS = 6;
	public static final int CIRCLE = 7;

	private Color color;
	private int shape, size = 6;

	JCSymbolStyle(Color color, int shape) {
		this.color = color;
		this.shape = shape;
	}

	public Color getColor() {
		return color;
	}

	public void setColor(Color c) {
		color = c;
	}

	public int getShape() {
		return shape;
	}

	public void setShape(int s) {
		shape = s;
	}

	public int getSize() {
		return size;
	}

	public void setSize(int s) {
		size = s;
	}
}

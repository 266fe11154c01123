// Stand-in for the jclass chart library (JCChartStyle): how one series is drawn: line, symbol and fill (bars, pie slices); also the
// style of axis grid lines; see stubs/README.md.
package jclass.chart;

import java.awt.Color;

public class JCChartStyle {
	static final Color[] PALETTE = { Color.red, Color.blue, new Color(0, 150, 0), Color.orange, Color.magenta,
			Color.cyan, Color.pink, Color.yellow, Color.darkGray, new Color(128, 0, 128) };

	private JCLineStyle lineStyle;
	private JCSymbolStyle symbolStyle;
	private Color fillColor;

	/** The default style of series number index: colours and symbol shapes taken in turn. */
	JCChartStyle(int index) {
		Color c = PALETTE[index % PALETTE.length];
		lineStyle = new JCLineStyle(c);
		symbolStyle = new JCSymbolStyle(c, 1 + index % 7);
		fillColor = c;
	}

	JCChartStyle(Color line) {
		lineStyle = new JCLineStyle(line);
		symbolStyle = new JCSymbolStyle(line, JCSymbolStyle.NONE);
		fillColor = line;
	}

	public JCLineStyle getLineStyle() {
		return lineStyle;
	}

	public JCSymbolStyle getSymbolStyle() {
		return symbolStyle;
	}

	public Color getFillColor() {
		return fillColor;
	}

	public void setFillColor(Color c) {
		fillColor = c;
	}

	public Color getLineColor() {
		return lineStyle.getColor();
	}

	public void setLineColor(Color c) {
		lineStyle.setColor(c);
	}

	public int getLineWidth() {
		return lineStyle.getWidth();
	}

	public void setLineWidth(int w) {
		lineStyle.setWidth(w);
	}

	public int getLinePattern() {
		return lineStyle.getPattern();
	}

	public void setLinePattern(int p) {
		lineStyle.setPattern(p);
	}

	public Color getSymbolColor() {
		return symbolStyle.getColor();
	}

	public void setSymbolColor(Color c) {
		symbolStyle.setColor(c);
	}

	public int getSymbolShape() {
		return symbolStyle.getShape();
	}

	public void setSymbolShape(int s) {
		symbolStyle.setShape(s);
	}

	public int getSymbolSize() {
		return symbolStyle.getSize();
	}

	public void setSymbolSize(int s) {
		symbolStyle.setSize(s);
	}
}

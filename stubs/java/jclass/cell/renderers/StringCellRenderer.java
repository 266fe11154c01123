// Stand-in for the jclass cell library (StringCellRenderer): draws a value's text in one line,
// aligned as the cell says; see stubs/README.md.
package jclass.cell.renderers;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;

import jclass.cell.CellInfo;
import jclass.cell.CellRenderer;

public class StringCellRenderer implements CellRenderer {

	public void draw(Graphics g, CellInfo info, Object value, boolean selected) {
		if (value == null)
			return;
		String s = value.toString();
		FontMetrics fm = info.getFontMetrics();
		Rectangle area = info.getDrawingArea();
		g.setFont(info.getFont());
		g.setColor(selected ? info.getSelectedForeground() : info.getForeground());
		g.drawString(s, getAlignedX(0, area.width, fm.stringWidth(s), info.getHorizontalAlignment()),
				getAlignedY(fm.getAscent(), area.height, fm.getHeight(), info.getVerticalAlignment()));
	}

	public Dimension getPreferredSize(CellInfo info, Object value) {
		FontMetrics fm = info.getFontMetrics();
		return new Dimension(value == null ? 0 : fm.stringWidth(value.toString()), fm.getHeight());
	}

	/** x plus the left offset that places width textWidth in width by align (0 left, 1 center, 2 right). */
	protected int getAlignedX(int x, int width, int textWidth, int align) {
		if (align == 1)
			return x + (width - textWidth) / 2;
		if (align == 2)
			return x + width - textWidth;
		return x;
	}

	/** y plus the top offset that places height textHeight in height by align (0 top, 1 middle, 2 bottom). */
	protected int getAlignedY(int y, int height, int textHeight, int align) {
		if (align == 1)
			return y + (height - textHeight) / 2;
		if (align == 2)
			return y + height - textHeight;
		return y;
	}
}

/*
 * Draws and sizes table cells from a string form of each value: an IDMGNumericTextField gives its
 * current text, any other value its toString, and the string renderer handles the rest.
 */
import java.awt.Dimension;
import java.awt.Graphics;

import jclass.cell.CellInfo;
import jclass.cell.renderers.StringCellRenderer;

public class IDMGNumericTextFieldRenderer extends StringCellRenderer {

	public void draw (Graphics g, CellInfo cell, Object value, boolean selected) {
		super.draw(g, cell, mapDataToString(value), selected);
	}

	public Dimension getPreferredSize(CellInfo cell, Object value) {
		return super.getPreferredSize(cell, mapDataToString(value));
	}

	private String mapDataToString(Object value) {
		if (value instanceof IDMGNumericTextField) {
			return ((IDMGNumericTextField)value).getText();
		} else {
			return value.toString();
		}
	}
}

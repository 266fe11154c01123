// Stand-in for the jclass cell library (CellRenderer): draws one cell value; see stubs/README.md.
package jclass.cell;

import java.awt.Dimension;
import java.awt.Graphics;

public interface CellRenderer {
	/**
	 * g is translated to the cell's drawing area (info.getDrawingArea(), at 0,0) and clipped to
	 * it; selected tells whether the cell is drawn as selected.
	 */
	void draw(Graphics g, CellInfo info, Object value, boolean selected);

	/** Size the value needs, without the table's cell margins. */
	Dimension getPreferredSize(CellInfo info, Object value);
}

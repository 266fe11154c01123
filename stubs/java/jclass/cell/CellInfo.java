// Stand-in for the jclass cell library (CellInfo): what a renderer or editor may know about the
// cell it works on, given by the table; see stubs/README.md.
package jclass.cell;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Rectangle;

public interface CellInfo {
	boolean isEditable();

	/** The drawable part of the cell (inside its margins), at 0,0. */
	Rectangle getDrawingArea();

	Font getFont();

	FontMetrics getFontMetrics();

	Color getForeground();

	Color getSelectedForeground();

	/** 0 left, 1 center, 2 right. */
	int getHorizontalAlignment();

	/** 0 top, 1 middle, 2 bottom. */
	int getVerticalAlignment();
}

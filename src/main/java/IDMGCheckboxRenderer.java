import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;

import jclass.cell.CellInfo;
import jclass.cell.CellRenderer;

///////////////////////////////////////////////////////////////////////
//	Cell Renderer for Checkbox cell type
///////////////////////////////////////////////////////////////////////

public class IDMGCheckboxRenderer implements CellRenderer {

  	/* Attributes */
	protected String ivLabel;
	/**
	 * These are the box edge and the space between box and label, in pixels. draw and
	 * getPreferredSize must use the same values.
	 */
	private int ivBoxSize = 12;
	private int ivGap = 4;

  	/* Constructor */
	/**
	 * The label is kept as given; the state is read from the cell's Checkbox on every draw.
	 */
	public IDMGCheckboxRenderer(String label) {
		ivLabel = (label == null) ? "" : label;
	}


	/**
	 * Draws a box, checked when the Checkbox value is on and grayed when it is disabled, followed
	 * by the label; any other value draws an empty box.
	 */
	public void draw(Graphics g, CellInfo info, Object data, boolean selected) {
		boolean state = false;
		boolean enabled = true;
		if (data instanceof Checkbox) {
			state = ((Checkbox)data).getState();
			enabled = ((Checkbox)data).isEnabled();
		}

		Rectangle area = info.getDrawingArea();
		FontMetrics fm = info.getFontMetrics();
		Dimension d = getPreferredSize(info, data);
		int x = 0;
		// Box and label are aligned together as one block.
		if (info.getHorizontalAlignment() == 1) {
			x = (area.width - d.width) / 2;
		} else if (info.getHorizontalAlignment() == 2) {
			x = area.width - d.width;
		}
		// Centers the box vertically; a row 20 pixels high gives y 4.
		int y = (area.height - ivBoxSize) / 2;

		g.setColor(enabled ? Color.white : Color.lightGray);
		g.fillRect(x, y, ivBoxSize, ivBoxSize);
		g.setColor(Color.gray);
		// drawRect covers one pixel more than the size given, so size minus one keeps the outline
		// on the 12-pixel fill.
		g.drawRect(x, y, ivBoxSize - 1, ivBoxSize - 1);
		if (state) {
			// a check mark, two pixels thick
			g.setColor(enabled ? Color.black : Color.gray);
			for (int i = 0; i < 2; i++) {
				// The mark runs from (3,5) down to (5,7) and up to (9,3), so it fits only inside a
				// box of this size.
				g.drawLine(x + 3, y + 5 + i, x + 5, y + 7 + i);
				g.drawLine(x + 5, y + 7 + i, x + 9, y + 3 + i);
			}
		}

		if (ivLabel.length() > 0) {
			g.setFont(info.getFont());
			g.setColor(selected ? info.getSelectedForeground() : info.getForeground());
			g.drawString(ivLabel, x + ivBoxSize + ivGap,
				(area.height - fm.getHeight()) / 2 + fm.getAscent());
		}
	}

	public Dimension getPreferredSize(CellInfo info, Object data) {
		FontMetrics fm = info.getFontMetrics();
		int w = ivBoxSize;
		if (ivLabel.length() > 0) {
			w += ivGap + fm.stringWidth(ivLabel);
		}
		return new Dimension(w, Math.max(ivBoxSize, fm.getHeight()));
	}

}

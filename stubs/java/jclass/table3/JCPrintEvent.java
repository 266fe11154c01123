// Stand-in for the jclass table library (JCPrintEvent): one printed page part; the Graphics is
// translated and clipped to the part (header, body or footer); see stubs/README.md.
package jclass.table3;

import java.awt.Graphics;
import java.util.EventObject;

public class JCPrintEvent extends EventObject {
	private Graphics graphics;
	private int page;

	public JCPrintEvent(Object source, Graphics graphics, int page) {
		super(source);
		this.graphics = graphics;
		this.page = page;
	}

	public Graphics getGraphics() {
		return graphics;
	}

	/** The page number, counted from 1. */
	public int getPage() {
		return page;
	}
}

// Stand-in for the jclass table library (JCPrintTable): lays a Table out on pages (columns that do
// not fit go to further pages, labels repeat on each) and paints one page into any Graphics, e.g.
// a PrintJob's; the table's print listeners draw header, body extras and footer; see
// stubs/README.md.
package jclass.table3;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.util.Vector;

public class JCPrintTable {
	private static final int MARGIN = 36, HEADER = 36, FOOTER = 36;
	private Table table;
	private int pageWidth, pageHeight;
	// first row / column of each page row / column, ending with the count
	private int[] rowStarts = { 0, 0 }, colStarts = { 0, 0 };

	public JCPrintTable(Table table) {
		this.table = table;
	}

	/** Measures the table and splits it into pages for the current page size. */
	public void setupPrintTable() {
		table.measure();
		int w = pageWidth - 2 * MARGIN - (table.rowLabelDisplay ? table.rowLabelW + table.rowLabelOffset : 0);
		int h = pageHeight - 2 * MARGIN - HEADER - FOOTER
				- (table.columnLabelDisplay ? table.colLabelH + table.columnLabelOffset : 0);
		colStarts = split(table.colW, w);
		rowStarts = split(table.rowH, h);
	}

	/** Start indexes of the pieces of sizes that fit into room (at least one each), then the count. */
	private static int[] split(int[] sizes, int room) {
		Vector starts = new Vector();
		int used = 0;
		for (int i = 0; i < sizes.length; i++) {
			if (starts.isEmpty() || used + sizes[i] > room) {
				starts.addElement(Integer.valueOf(i));
				used = 0;
			}
			used += sizes[i];
		}
		if (starts.isEmpty())
			starts.addElement(Integer.valueOf(0));
		int[] a = new int[starts.size() + 1];
		for (int i = 0; i < starts.size(); i++)
			a[i] = ((Integer) starts.elementAt(i)).intValue();
		a[starts.size()] = sizes.length;
		return a;
	}

	public int getPageWidth() {
		return pageWidth;
	}

	public void setPageWidth(int width) {
		pageWidth = width;
	}

	public int getPageHeight() {
		return pageHeight;
	}

	public void setPageHeight(int height) {
		pageHeight = height;
	}

	public void setPageDimensions(int width, int height) {
		pageWidth = width;
		pageHeight = height;
	}

	public Dimension getPageDimensions() {
		return new Dimension(pageWidth, pageHeight);
	}

	public int getNumPages() {
		setupPrintTable();
		return (rowStarts.length - 1) * (colStarts.length - 1);
	}

	/**
	 * Paints page (from 0; down the rows first, then across the columns) at 0,0 of g. Each print
	 * listener draws the header, the body and the footer part (page numbers from 1); after the
	 * last page they get printEnd.
	 */
	public void paintPage(Graphics g, int page) {
		int pages = getNumPages(), rowPages = rowStarts.length - 1;
		if (page < 0 || page >= pages)
			return;
		int rp = page % rowPages, cp = page / rowPages, w = pageWidth - 2 * MARGIN;
		g.setColor(Color.white);
		g.fillRect(0, 0, pageWidth, pageHeight);
		fire(0, g.create(MARGIN, MARGIN, w, HEADER), page);
		Graphics body = g.create(MARGIN, MARGIN + HEADER, w, pageHeight - 2 * MARGIN - HEADER - FOOTER);
		table.paintBlock(body, 0, 0, rowStarts[rp], rowStarts[rp + 1], colStarts[cp], colStarts[cp + 1],
				table.columnLabelDisplay, table.rowLabelDisplay);
		fire(1, body, page);
		fire(2, g.create(MARGIN, pageHeight - MARGIN - FOOTER, w, FOOTER), page);
		if (page == pages - 1)
			fire(3, g, page);
	}

	/** part: 0 header, 1 body, 2 footer, 3 end; disposes the part's Graphics. */
	private void fire(int part, Graphics g, int page) {
		g.setFont(table.font());
		g.setColor(Color.black);
		JCPrintEvent e = new JCPrintEvent(table, g, page + 1);
		Vector v = (Vector) table.printListeners.clone();
		for (int i = 0; i < v.size(); i++) {
			JCPrintListener l = (JCPrintListener) v.elementAt(i);
			if (part == 0)
				l.printPageHeader(e);
			else if (part == 1)
				l.printPageBody(e);
			else if (part == 2)
				l.printPageFooter(e);
			else
				l.printEnd(e);
		}
		if (part != 3)
			g.dispose();
	}
}

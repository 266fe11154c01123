/*
 * Draws up to eight model objects in a three-by-three grid of icons with names, and lets the user
 * select them and open them. setContents supplies a Vector whose positions fix where each item
 * appears, matching the slot constants below. paint recomputes the cell size from the current
 * canvas size and draws an icon, a wrapped label and a connector line toward the centre cell for
 * each non-empty slot. The mouse listener maps a click to a slot through getCell, updates
 * selectedIndex, and on a double-click shows the notebook window of the chosen view.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

public class IDMGSummaryCanvas extends Canvas {

	/**
	 * Holds the index into contents of the highlighted cell, or -1 when nothing is selected; paint
	 * compares each slot index against it to decide what to highlight.
	 */
	int selectedIndex = -1;
	Rectangle cellSize;
	static final int NUM_CELLS = 8;
	/**
	 * paint places slots three per row, so slots 0 to 2 form the top row, slots 3 to 5 the middle
	 * row with the settings object in the centre, and slots 6 and 7 the bottom-left and
	 * bottom-middle cells.
	 */
	static final int INPUT_RESULT  = 0;
	static final int EMPTY_CELL    = 1;
	static final int OUTPUT_RESULT = 2;
	static final int INPUT_DATA1   = 3;
	static final int SETTINGS_OBJECT   = 4;
	static final int OUTPUT_DATA   = 5;
	static final int INPUT_DATA2   = 6;
	static final int TAXONOMY = 7;
	Vector contents;
	/**
	 * Pixel margin from the canvas edge. paint starts drawing at this margin, and the mouse
	 * handler subtracts it before looking up the cell.
	 */
	int offset;

	static class mouseEvents extends MouseAdapter {

		private IDMGSummaryCanvas canvas;

		public void mousePressed(MouseEvent me) {
			// Example: with 176x66 cells, a press at (200, 90) becomes (190, 80), which gives
			// 190/176 = 1 plus 80/66*3 = 3, so slot 4, the settings object.
			int cell = canvas.getCell(me.getX() - canvas.offset, me.getY() - canvas.offset);
			// A press past the last slot, or on the blank top-middle slot, clears the selection.
			if (cell >= canvas.contents.size() || cell == IDMGSummaryCanvas.EMPTY_CELL) cell = -1;
			canvas.setSelectedIndex(cell);
			if (me.getClickCount() >= 2) {
				if (canvas.selectedIndex == -1) return;
				Object item = canvas.contents.elementAt(canvas.selectedIndex);
				if (item == null || !(item instanceof IDMGBaseView)) return;
				IDMGBaseView view = (IDMGBaseView)item;
				// Views of type 5 have no notebook to open
				if (view.getType() != IDMGBaseView.RESULTS) {
					Window tw = view.getNotebook();
					if (tw != null) tw.show();
				}
			}
		}

		mouseEvents(IDMGSummaryCanvas canvas1) {
			canvas = canvas1;
		}
	}

	/**
	 *	@param contents should be the actual model objects (or their results objects)
	 *	(IDMResult, IDMGResultView, IDMData, IDMGDataView, IDMTaxonomy, IDMGTaxonomyView,
	 *	or just a regular String).
	 */
	public void setContents(Vector contents) {
		this.contents = contents;
		updateCanvas();
	}

	public Vector getContents() {
		return contents;
	}

	/**
	 *	contents should be the actual model objects (or their results objects)
	 *	(IDMResult, IDMGResultView, IDMData, IDMGDataView, IDMTaxonomy, IDMGTaxonomyView,
	 *	or just a regular String).
	 */
	public void addItem(IDMGBaseView v, int index) {
		// An insert shifts every later element by one position, which moves those elements into
		// different cells because paint places items by position.
		if (index >= contents.size()) contents.addElement(v);
		else if (index < 0) contents.insertElementAt(v, 0);
		else contents.insertElementAt(v, index);
		updateCanvas();
	}

	/**
	 *	Returns the view object of the selected cell, or null when nothing
	 *	is selected.
	 */
	public IDMGBaseView getSelectedNode() {
		if (selectedIndex < 0 || selectedIndex >= contents.size()) return null;
		Object item = contents.elementAt(selectedIndex);
		// Slots that hold a String or a model object can be selected, but this method returns null
		// for them.
		if (!(item instanceof IDMGBaseView)) return null;
		return (IDMGBaseView)item;
	}

	public void setSelectedIndex(int i) {
		if (i < 0 || i >= contents.size()) selectedIndex = -1;
		else selectedIndex = i;
		repaint();
	}

	public void setNoSelection() {
		selectedIndex = -1;
		repaint();
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}

	IDMGSummaryCanvas() {
		super();
		this.setBackground(Color.white);
		contents = new Vector();
		cellSize = new Rectangle();
		offset = 10;
		IDMGSummaryCanvas.mouseEvents mel = new IDMGSummaryCanvas.mouseEvents(this);
		this.addMouseListener(mel);
	}

	public void updateCanvas() {
		validate();
		this.repaint();
	}

	public int cellsPerRow() {
		return 3;
	}

	public int numberOfRows() {
		return 3;
	}

	public int getCell(int x, int y) {
		// Uses the cell size left by the last call to paint, and the multiplication applies to the
		// row number already truncated by integer division.
		return (x / cellSize.x) + (y / cellSize.y * cellsPerRow());
	}

	public void setCellSize() {
		// Integer thirds of the canvas, so a 530x200 canvas gives 176x66 cells, and the leftover
		// pixels stay unused.
		int x = this.getSize().width / 3;
		int y = this.getSize().height / 3;
		cellSize.width  = x;
		cellSize.height = y;
		// x and y repeat the width and height, and paint and getCell use them as the step from one
		// cell to the next.
		cellSize.x  = x;
		cellSize.y = y;
	}

	public void setCellSize(int x, int y) {
		cellSize.width  = x;
		cellSize.height = y;
		cellSize.x  = x;
		cellSize.y = y;
	}

	public Rectangle getCellSize() {
		return cellSize;
	}

	public void drawImage(Graphics g, Image i, int x, int y) {
		// Passing the canvas as the image observer lets AWT repaint it as image data arrives.
		prepareImage(i, this);
		g.drawImage(i, x, y, this);
	}

	public void paint(Graphics g) {
		super.paint(g);
		// Recomputed on every paint so that the cells follow resizing.
		setCellSize();
		int x  = offset;
		int xi = x;
		int y  = offset;
		int space = cellsPerRow();
		int i = 0;
		g.setColor(Color.black);
		FontMetrics fm = g.getFontMetrics();
		int rowHeight  = fm.getHeight();
		String str = "";

		Image result  = (Image)Idmg.getImagesList().getObject("LargeResultIcon");
		Image data    = (Image)Idmg.getImagesList().getObject("LargeDataIcon");
		Image taxonomy = (Image)Idmg.getImagesList().getObject("LargeTaxonomyIcon");
		// Every label and connector line is placed using the size of the data icon, whichever icon
		// a cell actually draws.
		int dataHeight = data.getHeight(this);
		int dataWidth  = data.getWidth(this);

		int j;
		do {
			for (j = 0; j < space && i != NUM_CELLS; j++) {
				// Every slot below NUM_CELLS is read, so contents must hold at least eight entries
				// when the canvas paints.
				Object item = contents.elementAt(i);
				// An empty String counts as an absent item, so that cell stays blank.
				if (item instanceof String && ((String)item).equals("")) item = null;
				if (item != null) {
					switch (i) {
						case INPUT_RESULT:
							drawImage(g, result, x, y);
							if (item instanceof String) str = (String)item;
							else if (item instanceof IDMResult) str = ((IDMResult)item).getName();
							else if (item instanceof IDMGResultView) str = ((IDMGResultView)item).getName();
							// Runs from the right side of the top-left icon to the centre cell,
							// and the other connector lines below likewise meet the settings
							// object's cell.
							g.drawLine(2*offset + dataWidth, offset + dataHeight/2, cellSize.width + offset, cellSize.height + offset + dataHeight/2);
							break;
						case OUTPUT_RESULT:
							drawImage(g, result, x, y);
							if (item instanceof String) str = (String)item;
							else if (item instanceof IDMResult) str = ((IDMResult)item).getName();
							else if (item instanceof IDMGResultView) str = ((IDMGResultView)item).getName();
							g.drawLine(2*cellSize.width + offset, offset + dataHeight/2, cellSize.width + offset + dataWidth, cellSize.height + offset + dataHeight/2);
							break;
						case INPUT_DATA1:
							// A data table gets no icon and uses message 8293 as its label.
							if (item instanceof IDMDataTable) {
								str = Idmg.getMsg(8293);
							} else {
								drawImage(g, data, x, y);
								if (item instanceof String) str = (String)item;
								else if (item instanceof IDMData) str = ((IDMData)item).getName();
								else if (item instanceof IDMGDataView) str = ((IDMGDataView)item).getName();
							}
							g.drawLine(2*offset + dataWidth, cellSize.height + offset + dataHeight/2, cellSize.width + offset, cellSize.height + offset + dataHeight/2);
							break;
						case SETTINGS_OBJECT:
							// Slot 4 is cast directly, so it must hold an IDMGBaseView.
							drawImage(g, ((IDMGBaseView)item).getLargeIcon(), x, y);
							str = ((IDMGBaseView)item).getName();
							break;
						case OUTPUT_DATA:
							if (item instanceof IDMDataTable) {
								str = Idmg.getMsg(8293);
							} else {
								drawImage(g, data, x, y);
								if (item instanceof String) str = (String)item;
								else if (item instanceof IDMData) str = ((IDMData)item).getName();
								else if (item instanceof IDMGDataView) str = ((IDMGDataView)item).getName();
							}
							g.drawLine(2*cellSize.width + offset, cellSize.height + offset + dataHeight/2, cellSize.width + offset + dataWidth, cellSize.height + offset + dataHeight/2);
							break;
						case INPUT_DATA2:
							if (item instanceof IDMDataTable) {
								str = Idmg.getMsg(8293);
							} else {
								drawImage(g, data, x, y);
								if (item instanceof String) str = (String)item;
								else if (item instanceof IDMData) str = ((IDMData)item).getName();
								else if (item instanceof IDMGDataView) str = ((IDMGDataView)item).getName();
							}
							g.drawLine(2*offset + dataWidth, cellSize.height*2 + offset + dataHeight/2, cellSize.width + offset, cellSize.height + offset + dataHeight/2);
							break;
						case TAXONOMY:
							drawImage(g, taxonomy, x, y);
							if (item instanceof String) str = (String)item;
							else if (item instanceof IDMTaxonomy) str = ((IDMTaxonomy)item).getName();
							else if (item instanceof IDMGTaxonomyView) str = ((IDMGTaxonomyView)item).getName();
							g.drawLine(cellSize.width + offset + dataWidth/2, cellSize.height + offset + dataHeight, cellSize.width + offset + dataWidth/2, cellSize.height*2 + offset);
							break;
					}
					if (fm.stringWidth(str) + offset > cellSize.width) {
						// Label is too wide for the cell: wrap it word by word
						String tmp = new String("");
						int index1 = -1, index2 = 0;
						int h = 0;
                        // index1 marks the space before the current word and index the space after
                        // it, so each word keeps its trailing space; index is -1 once the last
                        // word is reached.
                        int index = str.indexOf(" ");		// find index of first word
						do {
							String word;
							if (index == -1) word = str.substring(index1 + 1);
							else             word = str.substring(index1 + 1, index + 1);
                            
                            // word doesn't fit on the current line
							if (fm.stringWidth(tmp) + fm.stringWidth(word) + offset > cellSize.width) {                                
                                if (tmp.length() > 0) h += rowHeight;	// continue on the next line
                                // if the word alone is too long, truncate it
                                while (fm.stringWidth(word)+offset > cellSize.width) {
                                    word = word.substring(0,word.length()-1);
                                    index = index1 + word.length();
                                }
                                tmp = word;
                                
                                // A selected label is drawn in white on a blue bar that is five
                                // pixels taller than a text row.
                                if (i == selectedIndex) {
                                    g.setColor(Color.blue);
                                    g.fillRect(x, y + dataHeight + h, fm.stringWidth(word), rowHeight + 5);
                                    g.setColor(Color.white);
                                }
                                g.drawString(tmp, x, y + dataHeight + rowHeight + h);
							} else {
								if (i == selectedIndex) {
									g.setColor(Color.blue);
									g.fillRect(x+fm.stringWidth(tmp), y+dataHeight+h, fm.stringWidth(word), rowHeight+5);
									g.setColor(Color.white);
								}
								g.drawString(word, x + fm.stringWidth(tmp), y + dataHeight + rowHeight + h);
								tmp = tmp.concat(word);
							}
							index1 = index;
							if (index != -1) index = str.indexOf(" ", index+1);
						} while (index1 != -1);
					} else {
						if (i == selectedIndex) {
							g.setColor(Color.blue);
							g.fillRect(x, y + dataHeight, fm.stringWidth(str), rowHeight + 5);
							g.setColor(Color.white);
						}
						g.drawString(str, x, y + dataHeight + rowHeight);
					}
				}
				// Restores black after a selected cell has switched to white text.
				if (i == selectedIndex) g.setColor(Color.black);
				i++;
				x += cellSize.x;
			}
			// Moves down one row and back to the left margin before the next three slots.
			y += cellSize.y;
			x = xi;
		} while (i < NUM_CELLS);
	}

}

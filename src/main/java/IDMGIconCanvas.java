/*
 * Draws view objects as a grid of icons with wrapped captions on an AWT canvas and tracks a single
 * or multiple selection over them. Cells are laid out row by row, so index i sits at row i /
 * cellsPerRow() and column i mod cellsPerRow(), with offset pixels as margin and as the gap
 * between rows. Cell size is worked out lazily from font metrics and a sample icon after each
 * view-type change, and paint and drawCell use it to place images and text. Mouse presses are
 * mapped back to cell indexes and go through setSelectedIndex, which updates selectedViewObjects
 * and selectedIndex and notifies item listeners. While blockUpdateCanvas is set, updateCanvas
 * skips its relayout and repaint.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.ItemSelectable;
import java.awt.MediaTracker;
import java.awt.MenuContainer;
import java.awt.PopupMenu;
import java.awt.Rectangle;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.BreakIterator;
import java.util.Enumeration;
import java.util.Vector;

/**
 * As an ItemSelectable it reports SELECTED and DESELECTED item events to listeners added through
 * addItemListener.
 */
public class IDMGIconCanvas extends Canvas implements ItemSelectable, MenuContainer {
    
    /**
     * Passes a null action listener on to the main constructor.
     */
    IDMGIconCanvas(){
        this(null);
    }
    
    IDMGIconCanvas(ActionListener l){
	actionListener = l;
        // The adapter keeps a back-reference to this canvas and reads its fields directly.
        addMouseListener(new mouseEvents(this));
	contents = new Vector();

	cellSize = new Dimension();

	// Sets cellSizeChanged, so the real cell size is computed at the first paint or
	// getPreferredSize.
	setSmallIconView();
        offset = 5;
	// -1 stands for no selected cell.
	selectedIndex = -1;
	setBackground(Color.white);
    }

    /**
     * With a scroll pane, cellsPerRow measures the pane's width rather than this canvas's own
     * width.
     */
    IDMGIconCanvas(ActionListener l,IDMGScrollingIconCanvas sPane) {
        this(l);
        scrollPane = sPane;
    }

    public void addNotify() {
	super.addNotify();
    }

    public void setTreeView(IDMGTreeView treeView) {
	this.treeView = treeView;
    }

    public void setContainer(IDMGContainer container) {
	this.container = container;
    }

    public void setMultipleMode(boolean multipleMode) {
	this.multipleMode = multipleMode;
    }

    public void setArrangeable(boolean arrangeable) {
 	this.arrangeable = arrangeable;
    }

    public boolean getArrangeable() {
	return arrangeable;
    }

    public void setArrangement(int sortMode) {
 	arrangement = sortMode;
 	// Sorts at once, even when arrangeable is false; setContents sorts only when arrangeable is
 	// true.
 	IDMGContainer.sortViews(contents,arrangement);	//sort!
    }

    public int getArrangement() {
	return arrangement;
    }


    /**
     * With a scroll pane the usable width is the pane width minus twice its left inset and the
     * vertical scrollbar. For example, 400 - 2*2 - 16 = 380, and (380 - 5) / 73 = 5 cells. The
     * result is never below MIN_CELLS_PER_ROW, so a narrow area still lays out three columns.
     */
    public int cellsPerRow() {	
        if(scrollPane != null) {
            int width = scrollPane.getSize().width - 2*scrollPane.getInsets().left
                -  scrollPane.getVScrollbarWidth();
            if (cellSize.width == 0) {
                return MIN_CELLS_PER_ROW;	// avoid integer division by zero
            }
            return Math.max(MIN_CELLS_PER_ROW, (width - offset) / cellSize.width);
        } else {
            Dimension size = getSize();
            if (cellSize.width == 0) {
                return MIN_CELLS_PER_ROW;	// avoid integer division by zero
            }
            return Math.max(MIN_CELLS_PER_ROW, (size.width - offset) / cellSize.width);
        }
    }

    public int numberOfRows() {
	if (contents == null) {
	    return 0;
	} else {
	    int cellCount = contents.size();
	    int cpRow = cellsPerRow();
	    if (cpRow == 0) {
		return 0;
	    } else {
		// Rounds up, so a partly filled last row still counts: 7 cells at 3 per row give (7 + 2) /
		// 3 = 3 rows.
		int rows = (cellCount + cpRow - 1) / cpRow;
		return rows;
	    }
	}
    }

    /**
     * x and y are relative to the grid origin, and callers subtract offset first. Columns have no
     * gap, but rows are cellSize.height + offset apart. With 73x60 cells, offset 5 and 5 cells per
     * row, (150, 70) gives column 2 and row 70/65 = 1, which is index 7. The result can lie past
     * the end of contents or wrap from a column beyond the row, so callers must check it.
     */
    public int getCell(int x, int y) {
	if ((cellSize.width == 0) || (cellSize.height == 0)) { //to avoid divide by zero exceptions
	    return 0;
	} else {
	    int cellX = x / cellSize.width;
	    int cellY = y / (cellSize.height + offset);
	    return cellX + cellY * cellsPerRow();
	}
    }

    /**
     * Accepts a point only when it falls on the icon band or the caption band of a cell, not on
     * its padding. It works out the point's position inside the cell, rejects anything past the
     * right padding or below the caption area, and in the icon band also requires x to lie within
     * a window set by centerX and imageWidth.
     */
    public boolean inSelectableAreaOfCell(int x, int y) {
 	getCell(x, y);
        int cellXIndex = x / cellSize.width;
        
        if(cellXIndex >= cellsPerRow()) return false;
//it's right of the last cell and can't be selected any longer
        
        int xInCell = x - cellXIndex*cellSize.width;

 	int cellY = y / (cellSize.height + offset);
 	int yUpperBound = cellY * (cellSize.height + offset);
 	int yInCell = y - yUpperBound;
        
        // The caption area ends offset*2 above the cell's bottom edge, and the right padding is
        // offset wide.
        if((xInCell < 0) || (yInCell < 0) || (xInCell > cellSize.width -offset) || (yInCell > (cellSize.height - offset*2))) return false;

 	if(yInCell < imageHeight) {
 	    if ((xInCell < (centerX - imageWidth/2)) || (xInCell > (centerX+imageWidth + imageWidth/2))) return false;
 	} else {
            if(xInCell > cellSize.width) return false;
 	}
 	return true;
    }

    public void setCellSize(int width, int height) {
	cellSize.width = width;
	cellSize.height = height;
    }

    /**
     * Returns the live Dimension, so changing it changes the layout directly.
     */
    public Dimension getCellSize() {
	return cellSize;
    }

    /**
     * Returns null for an index outside contents. Otherwise it waits for the icon's images to load
     * through the shared media tracker, and returns the small icon when ViewType is 1 and the
     * large one otherwise.
     */
    public Image getImageAt(int cell) {
	if ((cell < 0) || (cell >= contents.size())) {
	    return null;
	}
	IDMGBaseView n = (IDMGBaseView)contents.elementAt(cell);
	int typ = n.getType();
	// types of one range share a single media tracker id
	if (typ >= 10 && typ <= 21){
	    typ = 2;
	} else if (typ >= 22 && typ <= 40){
	    typ = 4;
	} else if (typ >= 50 && typ <= 56){
	    typ = 7;
	}
	// Blocks until all images registered under that id have finished. An interrupt is swallowed
	// and the icon is returned anyway.
	try {
	    Idmg.getMediaTracker().waitForID(typ);
	} catch (InterruptedException ie) {}
	if (ViewType == 1) {	// small icons
	    return n.getSmallIcon();
	} else {
	    return n.getLargeIcon();
	}
    }

    /**
     * Without a Graphics context (the canvas is not shown yet) it falls back to fixed sizes and
     * leaves cellSizeChanged set, so the size is worked out again once real font metrics exist.
     * Otherwise the width is 7 line heights (12 for large icons) plus offset, and the height is
     * 2*offset plus the icon plus two text lines. With line height 15, a 16x16 icon and offset 5,
     * the cell is 110x56 and centerX = (110 - 26) / 2 = 42.
     */
    public void computeNeededCellSize() {
	if (fMetrics == null) {
	    Graphics g = getGraphics();	//get a Graphics context
	    if (g == null) {	//no graphics context yet, use default sizes
		if (ViewType == 1) {
		    imageWidth = 16;
		    imageHeight = 16;

		    setCellSize(73, 60);
		    centerX = 18;
		    return;
		} else {
		    imageWidth = 24;
		    imageHeight = 24;

		    setCellSize(118, 68);
		    centerX = 37;
		    return;
		}

	    } else {
		fMetrics = g.getFontMetrics();	//get fontmetrics from graphics
	    }
	}

	Image testImage;
	if (ViewType == 1) {
	    testImage = (Image)Idmg.imagesList.getObject("DataIcon");
	} else {
	    testImage = (Image)Idmg.imagesList.getObject("LargeDataIcon");
	}
	// A private tracker with id 0 waits only for this sample image.
	MediaTracker tempTracker = new MediaTracker(this);
	tempTracker.addImage(testImage, 0);
	try {
	    tempTracker.waitForID(0);
	    // If the image failed to load, the size stays unchanged and cellSizeChanged stays true, so
	    // the next drawCell tries again.
	    if (tempTracker.statusID(0, false) == MediaTracker.COMPLETE) {
		int neededSize;
		if (ViewType == 1) {
		    neededSize = 7 * fMetrics.getHeight();
		} else {
		    neededSize = 12 * fMetrics.getHeight();
		}
		int height = NUMBER_OF_LINES * fMetrics.getHeight();

		imageWidth = testImage.getWidth(this);
		imageHeight = testImage.getHeight(this);

		setCellSize(neededSize + offset,  2 * offset + imageHeight + height);
		centerX = (cellSize.width - (imageWidth + 2 * offset)) / 2;
                cellSizeChanged=false;
	    }
	} catch (InterruptedException e) {
	}
	if (testImage == null) {
	    System.out.println("testImage = null");
	}
    }

    /**
     * Finds the longest prefix of name that still fits in the cell width along with postfix and
     * offset, dropping one character at a time. It returns 0 when not even the postfix alone fits.
     * drawCell passes the current line text as postfix, or the ellipsis suffix.
     */
    public int getChopIndex(String postfix, String name) {
	int charactersFit = name.length();
	while (fMetrics.stringWidth(name.substring(0, charactersFit) + postfix) + offset > cellSize.width) {
	    if (charactersFit == 0) {
		break;
	    }
	    charactersFit--;
	}
	return charactersFit;
    }

    /**
     * Same search without a postfix: how many leading characters of name fit within cellSize.width
     * - offset.
     */
    public int getChopIndex(String name) {
	int charactersFit = name.length();
	while (fMetrics.stringWidth(name.substring(0, charactersFit)) + offset > cellSize.width) {
	    if (charactersFit == 0) {
		break;
	    }
	    charactersFit--;
	}
	return charactersFit;
    }

    /**
     * Snapshot from the last update that cleared the canvas: the contents, the size and the
     * selection.
     */
    Vector lastUpdateContents;
    int lastUpdateWidth, lastUpdateHeight, lastSelectedIndex = -1;

    public void update(Graphics g) {
	if (contents == null) {
	    paint(g);
	    return;
	}
	// Vector.equals compares element by element. When nothing changed, it paints over the old
	// image without the clear in Component.update, which avoids flicker.
	if (contents.equals(lastUpdateContents) && (getSize().width == lastUpdateWidth) && (getSize().height == lastUpdateHeight)) {
	    paint(g);
	} else {
	    super.update(g);
	    // A shallow copy, so later in-place edits to contents are seen as changes.
	    lastUpdateContents = (Vector)contents.clone();
	    lastSelectedIndex = selectedIndex;
	    lastUpdateWidth = getSize().width;
	    lastUpdateHeight = getSize().height;
	}
    }

    /**
     * Fills only the clip area, then draws just the cells whose rectangle meets it, using the same
     * row-major placement as drawCell.
     */
    public void paint(Graphics g) {
	Rectangle clip = g.getClipBounds();
	g.setColor(getBackground());
	g.fillRect(clip.x, clip.y, clip.width, clip.height);
        
	if (contents == null) {
	    return;
        }
	
        for (int i = 0; i < contents.size(); i++) {
	    int row = i / cellsPerRow();
	    int col = i - cellsPerRow() * row;
	    int x = offset + col * cellSize.width;
	    int y = offset + row * (cellSize.height + offset);
	    Rectangle cellRect = new Rectangle(x, y, cellSize.width, cellSize.height);
	    if (cellRect.intersects(clip)) {
		drawCell(g, i);
	    }
	}
    }
    /**
     * Draws one cell: the icon at cellX + centerX, then the name under it. A name that fits on one
     * line is centred. A longer one is wrapped at line-break positions over at most
     * NUMBER_OF_LINES lines, and a word too wide for a line is split by characters. Whatever is
     * left after the last line is dropped, and a suffix marks the cut.
     */
    private void drawCell(Graphics g, int index) {
	if (fMetrics == null) {
	    fMetrics = g.getFontMetrics();
	}
        if(cellSizeChanged) {
            computeNeededCellSize();
        }
	int cellsInRow = cellsPerRow();
	int lineHeight = fMetrics.getHeight();
	int currentLine = 0, cellX, cellY;
	int row = index / cellsInRow;
	int col = index - cellsInRow * row;
	cellX = offset + col * cellSize.width;
	cellY = offset + row * (cellSize.height + offset);
	g.setColor(Color.black);
	Image img = getImageAt(index);
	// Starts loading the image. With this canvas as observer, drawImage repaints when more image
	// data arrives.
	prepareImage(img, this);
	g.drawImage(img, cellX + centerX, cellY, this);
	IDMGBaseView n = (IDMGBaseView)contents.elementAt(index);
	String name = n.getName();
	// Highlighting follows membership in selectedViewObjects, so in multiple mode every selected
	// cell is highlighted, not only selectedIndex.
	boolean selected = selectedViewObjects.contains(n);
	if (fMetrics.stringWidth(name) + offset <= cellSize.width) { //one line
	    // The x position is centred: with cell width 110, text width 60 and offset 5, it is cellX
	    // + (110 - 70) / 2 = cellX + 20.
	    drawString(name, g, selected, cellX + (cellSize.width - (fMetrics.stringWidth(name) + 2 * offset)) / 2, cellY + imageHeight);
	    return;
	}
	String currentLineText = new String("");
	// Each segment between line-break positions keeps its trailing spaces, so the words can be
	// joined back without adding separators.
	BreakIterator breaker = BreakIterator.getLineInstance();
	breaker.setText(name);
	// position..next marks the current word. When chopped is true, word holds the unprinted rest
	// of a split word, and the next pass uses it instead of reading from the breaker.
	int position = 0, next = breaker.next(), charactersFit;
	boolean chopped = false;
	String word = new String("");
	do {
	    if (!chopped) { //a word has not been chopped
		if (next == BreakIterator.DONE) { //end reached
		    word = name.substring(position);
		} else {
		    word = name.substring(position, next); //get word
		}
	    } else {
		chopped = false; //continue with the rest of the chopped word
	    }
	    if (fMetrics.stringWidth(currentLineText) + fMetrics.stringWidth(word) + offset <= cellSize.width) {
		currentLineText += word;
	    } else { //string does not fit
		if ((currentLineText.length() != 0) && (currentLine != NUMBER_OF_LINES - 1)) { //not first word of row and not last line
		    // Writes out the full line and starts the next one with this word. If the word alone
		    // is still too wide, only the part that fits is kept and the rest is carried on as
		    // chopped.
		    drawString(currentLineText, g, selected, cellX, cellY + imageHeight + lineHeight * (currentLine));
		    currentLine++;
		    currentLineText = new String(word);
		    if (!(fMetrics.stringWidth(currentLineText) + offset <= cellSize.width)) {
			charactersFit = getChopIndex(word);
			currentLineText = currentLineText.substring(0, charactersFit);
			word = word.substring(charactersFit);
			chopped = true;
		    }
		} else { //first word of row
		    // Fills the rest of the line with as much of the word as fits, which may be nothing,
		    // and carries the rest. On the last line this is where truncation starts.
		    charactersFit = getChopIndex(currentLineText, word);
		    String wordFit = word.substring(0, charactersFit);
		    currentLineText += wordFit;
		    chopped = true;
		    word = word.substring(charactersFit);
		}
	    }
	    if (!chopped && (next != BreakIterator.DONE)) { //word not chopped, end not reached
		position = next;
		next = breaker.next();	//get next word
	    } else {
		if (currentLine==NUMBER_OF_LINES - 1 && chopped) { //last line reached and text is chopped - append dots and the name's last characters
		    // The suffix is message 6711 followed by the name's last NUM_END_CHARS characters. The
		    // line is then cut back so that the line and the suffix fit together.
		    String dots = Idmg.getMsg(6711);
		    dots += name.substring(name.length() - NUM_END_CHARS);
		    charactersFit = getChopIndex(dots, currentLineText);
		    currentLineText = currentLineText.substring(0, charactersFit) + dots;
		}
		// A line is written when a word was split or the text ended. The do-while stops after
		// NUMBER_OF_LINES lines.
		drawString(currentLineText, g, selected, cellX, cellY + imageHeight + lineHeight * (currentLine));
		currentLine++;
		currentLineText = new String("");
	    }
	} while (currentLine < NUMBER_OF_LINES);
    }

    /**
     * y is the top of the line and the baseline is y + ascent. A box as wide as the text is filled
     * first (blue under white text when selected, the background under black text otherwise), so
     * redrawing a cell wipes out an old highlight.
     */
    private void drawString(String text, Graphics g, boolean selected, int x, int y) {
	if (selected) {
	    g.setColor(Color.blue);
	    g.fillRect(x, y, fMetrics.stringWidth(text), fMetrics.getHeight());
	    g.setColor(Color.white);
	    g.drawString(text, x, y + fMetrics.getAscent());
	} else {
	    g.setColor(getBackground());
	    g.fillRect(x, y, fMetrics.stringWidth(text), fMetrics.getHeight());
	    g.setColor(Color.black);
	    g.drawString(text, x, y + fMetrics.getAscent());
	}
    }

    public void setPopupContext(int pContext) {
	popupContext = pContext;
    }
    /**
     * Uses the clicked node's menu, or the container's menu when empty space was clicked. The
     * popup is added to the enclosing component before it is shown: the grandparent when the
     * parent is a scrolling icon canvas.
     */
    public void showPopup(MouseEvent e, IDMGBaseView selectedNode) {
	PopupMenu popup = null;
	if (selectedNode != null) {
	    popup = selectedNode.getPopupMenu(actionListener, popupContext);
	} else {
	    if (container != null) {
		popup = container.getPopupMenu(actionListener, popupContext);
	    }
	}
	if (popup != null) {
            if(getParent() instanceof IDMGScrollingIconCanvas)
                getParent().getParent().add(popup);
            else
                getParent().add(popup);
            
	    popup.show(this, e.getX(), e.getY());
	}
    }

    public void setCellSize() {
    }

    /**
     * Only marks the size as out of date; it is worked out again at the next paint or
     * getPreferredSize.
     */
    public void setLargeIconView() {
	ViewType = 0;
        cellSizeChanged=true;
	updateCanvas();
    }

    public void setSmallIconView() {
	ViewType = 1;
        cellSizeChanged=true;
	updateCanvas();
    }

    /**
     * Keeps the caller's vector itself, so later addItem and removeItem calls change that same
     * vector. The selection is cleared only while the canvas is visible.
     */
    public void setContents(Vector contents) {
        this.contents = contents;
	if ((this.contents != null) && arrangeable) IDMGContainer.sortViews(this.contents, arrangement);
	updateCanvas();
        if(isVisible()) setNoSelection();
    }

    public boolean containsViewItem(IDMGBaseView item) {
        if(item == null) return false;
        if (contents.contains(item)) return true;
	return false;
    }

    /**
     * In multiple mode this is the entry from selectedIndex, which deselectViewItem moves to the
     * most recently selected remaining item. A stale index gives null.
     */
    public IDMGBaseView getSelectedNode() {
	if ((selectedIndex >= 0) && (selectedIndex < contents.size())) {
	    return (IDMGBaseView)contents.elementAt(selectedIndex);
	}
	return null;
    }

    /**
     * Lays out the scroll pane again, whose size depends on getPreferredSize, then repaints.
     */
    public void updateCanvas() {
	if (!blockUpdateCanvas) {
	    if(scrollPane != null) 
                scrollPane.doLayout();
	    repaint();
	}
    }
    
    //
    //selects the entry at index; outside multiple mode all other entries are deselected first.
    //-1 clears the selection outside multiple mode, in multiple mode it is ignored
    //
    public void setSelectedIndex(int index) {
	// Choosing the index that is already current does nothing, even in multiple mode.
	if (index != selectedIndex) {
	    // Keeps the full-update fallback in deselectAll's per-item redraws from running while the
	    // selection changes.
	    blockUpdateCanvas = true;
	    if ((index >= 0) && (index < contents.size())) {
		IDMGBaseView node = (IDMGBaseView)contents.elementAt(index);
		if(!multipleMode) {//deselect all but this entry
		    deselectAll();
		    selectedViewObjects.removeAllElements();
                }
		// Keeps the selection free of duplicates when an entry is chosen again in multiple mode.
		if ((selectedViewObjects.size() == 0)||!selectedViewObjects.contains(node)) {
		    selectedViewObjects.addElement(node);
		}
		selectedIndex = index;
		notifyItemListeners(new ItemEvent(this, 1, node, ItemEvent.SELECTED));
	    } else if(index == -1 && !multipleMode){ //deselect 
                deselectAll();
 		selectedIndex = index;
	    }
	    blockUpdateCanvas = false;
            // Redraws only the selected cell directly; cells that were deselected have already
            // been redrawn by deselectViewItem. With no Graphics context it falls back to a full
            // update.
            if(selectedIndex >= 0) {	//redraw selected
                Graphics g = getGraphics();
                if(g == null) {
                    updateCanvas();
                }
                else {
                    drawCell(g,selectedIndex);
                    g.dispose();
                }
            }
	}
    }
    
    /**
     * Linear search with equals that selects the first match.
     */
    public void setSelectedViewItem(IDMGBaseView item) {
        if(item == null)  setNoSelection();
        for (int i = 0; i < contents.size(); i++) {
            if (((IDMGBaseView)contents.elementAt(i)).equals(item)) {
                setSelectedIndex(i);
                return;
            }
        }
    }

    /**
     * Each view's equals is tested against the given node, and the first match is selected.
     */
    public void setSelectedViewItem(IDMBase node) {
        if(node == null)  setNoSelection();
        for (int i = 0; i < contents.size(); i++) {
            if (((IDMGBaseView)contents.elementAt(i)).equals(node)) {
                setSelectedIndex(i);
                return;
            }
        }
    }
    /**
     * Selects the first entry whose name equals the given string; if nothing matches, the
     * selection stays as it is.
     */
    public void setSelectedViewItem(String name) {
        for(int i = 0; i < contents.size(); i++) {
            if (name.equals(((IDMGBaseView)contents.elementAt(i)).getName())) {
                setSelectedIndex(i);
                return;
            }
        }
    }

    /**
     * Each item fires its own DESELECTED event and redraws its own cell.
     */
    public void deselectAll() {
        Vector selected = (Vector)selectedViewObjects.clone();	//deselectViewItem removes from the original
        for(int i = 0; i < selected.size();i++) {
            deselectViewItem((IDMGBaseView)selected.elementAt(i));
        }
    }
    /**
     * Ignores indexes outside contents.
     */
    public void deselectIndex(int index) {
        if(index < 0 || index >= contents.size()) return;
        deselectViewItem((IDMGBaseView)contents.elementAt(index));
    }    

    /**
     * Removes the item, moves selectedIndex to the most recently added item still selected (or
     * -1), and redraws the item's cell. Listeners are told only after this state is consistent.
     */
    public void deselectViewItem(IDMGBaseView item) {
        if(item == null || !selectedViewObjects.contains(item)) return;
	selectedViewObjects.removeElement(item);
	ItemEvent evt = new ItemEvent(this, 2, item, ItemEvent.DESELECTED);
        //set selectedIndex to last selected viewItem
        if(selectedViewObjects.size() <= 0)
            selectedIndex = -1;
        else 
            selectedIndex = contents.indexOf(selectedViewObjects.elementAt(selectedViewObjects.size()-1));

        Graphics g = getGraphics();
        if(g == null) {
            updateCanvas();
        }
        else {
            int index = contents.indexOf(item);
            if(index >= 0) drawCell(g,index);
            g.dispose();
        }
	notifyItemListeners(evt);
    }

    /**
     * Clears the selection without DESELECTED events and repaints everything. It does nothing when
     * nothing is selected.
     */
    public void setNoSelection() {
	if ((selectedIndex != -1) || (selectedViewObjects.size() > 0)) {
	    selectedIndex = -1;
	    selectedViewObjects.removeAllElements();
	    updateCanvas();
	}
    }

    /**
     * Only in multiple mode: it clears the selection, selects each entry through
     * setSelectedViewItem (one SELECTED event each), then does one full update.
     */
    public void selectAll() {
        if(!multipleMode) return;
        blockUpdateCanvas=true;
        selectedViewObjects = new Vector();
        selectedIndex = -1;
        Enumeration e = contents.elements();
        while(e.hasMoreElements()) {
            setSelectedViewItem((IDMGBaseView)e.nextElement());
        }
        blockUpdateCanvas=false;
        updateCanvas();
    }

    /**
     * Selects the complement of the current selection: with 5 entries and 1 and 3 selected, it
     * ends with 0, 2 and 4. Clearing goes through setNoSelection, so no DESELECTED events are
     * sent.
     */
    public void invertSelection() {
        if(!multipleMode) return;
        blockUpdateCanvas = true;
        Vector notSelected = (Vector)contents.clone();
        Enumeration selected = selectedViewObjects.elements();
        while(selected.hasMoreElements()) {
            notSelected.removeElement((IDMGBaseView)selected.nextElement());
        }
        setNoSelection();
        Enumeration e = notSelected.elements();
        while(e.hasMoreElements()) {
            setSelectedViewItem((IDMGBaseView)e.nextElement());
        }
        blockUpdateCanvas=false;
        updateCanvas();
    }

    public int getSelectedIndex() {
	return selectedIndex;
    }
    /**
     * Indexes come in selection order, not sorted. A selected object that is no longer in contents
     * maps to -1, and null means nothing is selected.
     */
    public int[] getSelectedIndexes() {
        if(selectedViewObjects.size() == 0) return null;
        int[] selection = new int[selectedViewObjects.size()];
        for(int i= 0; i < selectedViewObjects.size();i++) {
            selection[i] = contents.indexOf(selectedViewObjects.elementAt(i));
        }
        return selection;
    }
    public Vector getContents() {
        return contents;
    }

    public void drop(IDMGBaseView item, int x, int y) {
	// getCell may return an index past the end, which addItem turns into an append.
	int index = getCell(x, y);
	addItem(item, index);
    }
    
    /**
     * pos past the end appends and a negative pos inserts at the front: with 4 items, pos 9
     * appends and pos -2 puts the item first.
     */
    public void addItem(IDMGBaseView item, int pos) {
        if (pos >= contents.size()) contents.addElement(item);
        else if(pos < 0) contents.insertElementAt(item,0);
        else contents.insertElementAt(item,pos);
	updateCanvas();
    }
    public void addItem(IDMGBaseView item) {
	contents.addElement(item);
	updateCanvas();
    }

    public void removeItem(IDMGBaseView item) {
        // Deselects first, while the item is still in contents, so its cell can be redrawn and
        // listeners receive DESELECTED.
        deselectViewItem(item);        
        contents.removeElement(item);
	updateCanvas();
    }
    
    public void setIconCanvas(IDMGDraggableIconCanvas dic) {
	dropIconCanvas = dic;
    }

    /**
     * The width is offset + cell width × columns, and the height is rows × (cell height + offset)
     * but at least offset. With 5 columns of 110, offset 5 and 7 items in 56-high cells, that is
     * 555 x 122.
     */
    public Dimension getPreferredSize() {
        if(cellSizeChanged) 
            computeNeededCellSize();
	return new Dimension(offset + getCellSize().width * cellsPerRow(),
			     Math.max(offset,(getCellSize().height + offset) * numberOfRows()));
    }


    public void addItemListener(ItemListener l) {
        itemListeners.addElement(l);
    }

    public void removeItemListener(ItemListener l) {
        itemListeners.removeElement(l);
    }

    /**
     * Calls listeners in the order they were added, on the caller's thread.
     */
    public void notifyItemListeners(ItemEvent e) {
        for(int i = 0; i < itemListeners.size(); i++)
            ((ItemListener)itemListeners.elementAt(i)).itemStateChanged(e);
    }
    
    /**
     * Returns a new array in selection order, or null when nothing is selected.
     */
    public Object[] getSelectedObjects() {
        if(selectedViewObjects.size() <= 0) return null;
        Object[] obj = new Object[selectedViewObjects.size()];
        selectedViewObjects.copyInto(obj);
        return obj;
    }
    public IDMGBaseView[] getSelectedViewObjects() {
        if(selectedViewObjects.size() <= 0) return null;
        IDMGBaseView[] obj = new IDMGBaseView[selectedViewObjects.size()];
        selectedViewObjects.copyInto(obj);
        return obj;
    }
    /**
     * Replaces the selection with only those objects found in contents, without events and without
     * changing selectedIndex.
     */
    public void setSelectedViewObjects(IDMGBaseView[] objs) {
        selectedViewObjects = new Vector();
        if(objs == null) return;
        for(int i = 0; i< objs.length; i++) {
            if(containsViewItem(objs[i])) 
                selectedViewObjects.addElement(objs[i]);
        }
        updateCanvas();
    }

    /**
     * Turns presses and releases into selection, popup and double-click actions on the owning
     * canvas.
     */
    static class mouseEvents extends MouseAdapter{
      	private IDMGIconCanvas owner;

        public void mouseClicked(MouseEvent e) {
        }
        
        public void mousePressed(MouseEvent e) {
            // Subtracts the margin so getCell receives grid coordinates. Points past the last item
            // or on a cell's padding give -1, which clears the selection outside multiple mode.
            int item = owner.getCell(e.getX()-owner.offset,e.getY()-owner.offset);
            if (item >= owner.contents.size()) {
                item = -1;
            }
            else if(!owner.inSelectableAreaOfCell(e.getX()-owner.offset,e.getY()-owner.offset))
                item = -1;
            owner.setSelectedIndex(item);
            // The popup is shown after the selection is updated, so it belongs to the entry under
            // the pointer.
            if (e.isPopupTrigger()) {
                IDMGBaseView selectedNode = owner.getSelectedNode();
                owner.showPopup(e, selectedNode);
                return;
            }
            if ((item < owner.contents.size()) && (item >= 0)) {
                if (e.getClickCount() == 2) {
                    // The modifiers must equal BUTTON1_MASK exactly, so a double-click with a
                    // modifier key held does nothing.
                    if(e.getModifiers() == e.BUTTON1_MASK) {
                        IDMGBaseView selectedNode = (IDMGBaseView)owner.contents.elementAt(item);
                        // Folders are opened by selecting their type in the tree view; other
                        // entries run their own double-click action.
                        if (selectedNode.isFolder()) {
                            if (owner.treeView != null) {
                                owner.treeView.setSelected(selectedNode.getType());
                            }
                        }
                        else {
                            selectedNode.performDoubleClickAction();
                        }
                    }
                }
            }
        }

        public void mouseReleased(MouseEvent e) {
            // Some platforms report the popup trigger on release instead of press; the selection
            // made by the press is used.
            if (e.isPopupTrigger()) {
                IDMGBaseView selectedNode = owner.getSelectedNode();
                owner.showPopup(e, selectedNode);
            }
        }
        mouseEvents(IDMGIconCanvas owner) {
            this.owner=owner;
            this.owner = owner;
        }

    }
        //needed when ActionPerformed occurs
    ActionListener actionListener;
        //needed because IDMGIconCanvas needs to know which Popup to show for itself
    int popupContext=IDMGBaseView.POPUP_DEFAULT;
        //needed to calc needed CellSize only when last changed Size has been adapted 
        //to existing iconSizes
    boolean cellSizeChanged=true;
        
        //needed  to suppress buncha updateCanvas()
    boolean blockUpdateCanvas =false;
    
    /**
     * When true, selections build up; when false, at most one entry stays selected.
     */
    boolean multipleMode = false;
    
        // sort the contents in setContents
    boolean arrangeable = true;
    
        // ViewType: 0 = large icons, 1 = small icons
    int selectedIndex, ViewType = 1, offset, centerX, imageWidth, imageHeight;
    /**
     * Sort mode passed to IDMGContainer.sortViews.
     */
    int arrangement= 0;
    /**
     * Taken from the first Graphics available; getChopIndex and caption drawing need it.
     */
    FontMetrics fMetrics;
    
    /**
     * selectedViewObjects keeps the selected view objects in the order they were selected.
     */
    Vector contents, selectedViewObjects = new Vector();
    Vector itemListeners = new Vector();
    
    IDMGTreeView treeView;
    IDMGScrollingIconCanvas scrollPane;
    IDMGDraggableIconCanvas dropIconCanvas;
    IDMGContainer container;
    /**
     * A single Dimension changed in place by setCellSize.
     */
    Dimension cellSize;
    
//constants
    public final static int NUMBER_OF_LINES = 2;
    /**
     * Lower limit on columns, which also keeps numberOfRows from dividing by zero.
     */
    public final static int MIN_CELLS_PER_ROW = 3;
    /**
     * How many trailing characters of a cut name are shown after the ellipsis.
     */
    public final static int NUM_END_CHARS = 3;

 
}

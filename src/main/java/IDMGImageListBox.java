/*
 * An AWT panel that draws a scrolling list of rows, each an icon followed by a text label, with at
 * most one selected row. Two parallel vectors hold what is drawn: the labels and their images. A
 * third holds IDMGBaseView objects that updateList and updateListType turn back into labels. Mouse
 * and key listeners turn clicks and arrow or page keys into drawSelection, makeVisibleOn, deselect
 * or scrollbar moves, and paint renders the visible rows through an offscreen image. Selection
 * changes go to ItemListeners, and a double-click inside the row area goes to ActionListeners.
 */
import java.awt.AWTEventMulticaster;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.ItemSelectable;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

public class IDMGImageListBox extends Panel implements ItemSelectable {
	/**
	 * Row labels; index k here matches index k in imageList and, when built from views, in
	 * listItems.
	 */
	private Vector theList;
	Vector imageList;
	/**
	 * Pixel offset added to every row's y position and subtracted when mapping a click to a row.
	 */
	int top;
	/**
	 * Up and Down move the selection one row through makeVisibleOn, which ignores indexes outside
	 * the list, so nothing happens past either end. The page keys only scroll, leaving the
	 * selection as it is.
	 */
	static class theKeyListener extends KeyAdapter {
		private IDMGImageListBox listBox;
		theKeyListener (IDMGImageListBox theBox) { listBox = theBox; }
		public void keyPressed (KeyEvent key) {
			int code = key.getKeyCode();
			if (code == KeyEvent.VK_UP) {
				listBox.makeVisibleOn (listBox.listPicked - 1);
			}
			else if (code == KeyEvent.VK_DOWN) {
				listBox.makeVisibleOn (listBox.listPicked + 1);
			}
			else if (code == KeyEvent.VK_PAGE_DOWN) {
				int value = listBox.vScrollbar.getValue();
				// The block increment is set by paint to one less than the number of visible rows,
				// and Scrollbar clamps the new value to its range.
				listBox.vScrollbar.setValue (value + listBox.vScrollbar.getBlockIncrement());
				listBox.repaint();
			}
			else if (code == KeyEvent.VK_PAGE_UP) {
				int value = listBox.vScrollbar.getValue();
				listBox.vScrollbar.setValue (value - listBox.vScrollbar.getBlockIncrement());
				listBox.repaint();
			}
		}
	}
	static class theMouseListener extends MouseAdapter {
		private IDMGImageListBox listBox;
		theMouseListener (IDMGImageListBox theBox) { listBox = theBox; }
		public void mousePressed (MouseEvent evt) {
			if (evt.getClickCount() == 2) {
				// Only the y coordinate is checked against the area of whole displayed lines, so a
				// double-click below the last item but inside that area still fires.
				if ((!listBox.theList.isEmpty()) && (evt.getY() < listBox.getNumLineDisplayed() *
					(listBox.lineHeight + listBox.lineGap))) {
					listBox.fireActionEvent (new ActionEvent ((Object)listBox, 
						ActionEvent.ACTION_PERFORMED, "Action", evt.getModifiers()));
				}
			}
			else {
				listBox.requestFocus();
				int y = evt.getY();
				// With 19-pixel rows, top 0 and scroll value 3, a click at y=40 gives (40+57)/19 =
				// 5, the third visible row.
				int i = (y - listBox.top + listBox.vScrollbar.getValue() * (listBox.lineHeight + listBox.lineGap)) /
					(listBox.lineHeight + listBox.lineGap);
				if (y < listBox.getNumLineDisplayed() * (listBox.lineHeight + listBox.lineGap)) {
					// Clicking the already selected row deselects it, which only has an effect
					// when prefDBDefault is set.
					if (i != listBox.listPicked) {
						listBox.drawSelection (i);
					}
					else {
						listBox.deselect();
					}
				}
			}
		}
	}
	/**
	 * An inner class so it can repaint the enclosing list whenever the scrollbar moves.
	 */
	class theVAdjustmentListener implements AdjustmentListener {
		public void adjustmentValueChanged (AdjustmentEvent evt) {
			IDMGImageListBox.this.repaint();
		}
	}
	/**
	 * Default row metrics; addNotify can enlarge lineHeight and lineGap to fit the font. A row
	 * step is lineHeight + lineGap pixels.
	 */
	int lineGap = 1;
	int lineHeight = 18;
	int pictureWidth = 20;
	int pictureHeight = 18;
	Vector listItems;
	/**
	 * Index of the selected row, or -1 for none.
	 */
	int listPicked = -1;
	Scrollbar vScrollbar, hScrollbar;
	/**
	 * Set by makeVisible; the next paint scrolls so that listPicked is the top row and then clears
	 * it.
	 */
	boolean isMakeVisible = false;
	/**
	 * Starts at (-1,-1) so the first paint always creates the offscreen image.
	 */
	Dimension prevSize;
	Image offImage;
	/**
	 * Once set there is no way to clear it; deselect does nothing while it is false.
	 */
	boolean prefDBDefault = false;
	protected ItemListener itemListener;
	protected Vector allMouseListeners;
	protected ActionListener actionListener;


public void setPrefDBDefault() {
	prefDBDefault = true;
}

public boolean getPrefDBDefault() {
	return prefDBDefault;
}

public boolean isFocusTraversable() {
	return true;
}


IDMGImageListBox () {
	// With no layout manager, paint positions the vertical scrollbar itself.
	setLayout (null);
	prevSize = new Dimension (-1, -1);
	setBackground (Color.white);
	addMouseListener (new theMouseListener (this));
	addKeyListener (new theKeyListener (this));
	allMouseListeners = new Vector();
	vScrollbar = new Scrollbar (Scrollbar.VERTICAL);
	vScrollbar.addAdjustmentListener (new theVAdjustmentListener());
	vScrollbar.setVisible (false);
	hScrollbar = new Scrollbar (Scrollbar.HORIZONTAL);
	hScrollbar.setVisible (false);
	add (vScrollbar);
	add (hScrollbar);
	theList = new Vector();
	imageList = new Vector();
	listItems = new Vector();
}

/**
 * Font metrics are only reliable once the peer exists; the defaults act as minimums, so rows never
 * shrink below 18 plus 1 pixels.
 */
public void addNotify() {
	super.addNotify();
	FontMetrics f = getFontMetrics (getFont());
	lineHeight = Math.max (lineHeight, f.getHeight());
	lineGap = Math.max (lineGap, f.getLeading());
}

/**
 * Goes straight to paint without the default background clear, since paint fills the whole
 * offscreen image.
 */
public void update (Graphics g) {
	paint (g);
}

public void paint (Graphics g) {
	int maxWidth = 0;
	boolean isScrollbarVisible = false;
	Dimension sz = getSize();
	int theWidth = sz.width;
	FontMetrics f = g.getFontMetrics();
	// Nothing is drawn while the list is empty.
	if (theList.isEmpty()) {
		return;
	}
	if (isMakeVisible == true) {
		// Puts the selected row at the top; the scrollbar clamps this near the end of the list.
		vScrollbar.setValue (listPicked);
		isMakeVisible = false;
	}
	// With a 100-pixel height and 19-pixel rows, 5 items (95 pixels) fit and the scrollbar hides,
	// while 6 (114) show it; maxWidth then reserves its width.
	if (sz.height > (lineHeight + lineGap) * theList.size()) {
		vScrollbar.setVisible (false);
	}
	else {
		maxWidth = vScrollbar.getPreferredSize().width;
		vScrollbar.setVisible (true);
		isScrollbarVisible = true;
	}
	if (isScrollbarVisible) {
		vScrollbar.setBounds (sz.width - maxWidth, 0, maxWidth, sz.height);
	}
	int n = getNumLineDisplayed();
	// Maximum is the item count and the visible amount one page, so the value runs from 0 to size
	// minus n, and paging keeps one row of overlap.
	vScrollbar.setMaximum (theList.size());
	vScrollbar.setVisibleAmount (n);
	vScrollbar.setBlockIncrement (n - 1);
	int i = vScrollbar.getValue();
	// The offscreen image is rebuilt only when the size changes, and its width leaves out the
	// scrollbar width at that moment.
	if (!prevSize.equals (sz)) {
		offImage = createImage (sz.width - maxWidth, sz.height);
		prevSize = sz;
	}
	/* rows are drawn into the offscreen image, which is then copied in one go */
	Graphics offGraphics = offImage.getGraphics();
	offGraphics.setColor (Color.white);
	offGraphics.fillRect (0, 0, sz.width, sz.height);
	offGraphics.setColor (Color.black);
	int k = 0;
	// Exclusive end index of the visible rows, capped at the list size.
	int l = (i + n < theList.size()) ? (i + n) : theList.size(); 
	for (int j = i; j < l; j++) {
		// Centers the icon vertically in its row; with the defaults the offset is 0.
		offGraphics.drawImage ((Image) imageList.elementAt (j), 1, top + 
			k * (lineHeight + lineGap) + (lineHeight - pictureHeight) / 2,
			pictureWidth, pictureHeight, this);
		offGraphics.drawString ((String) theList.elementAt (j), pictureWidth + 5,
			top + k * (lineHeight + lineGap) + f.getAscent());
		// A label wider than the panel widens the selection highlight drawn below.
		if (theWidth < f.stringWidth ((String) theList.elementAt (j))) {
			theWidth = f.stringWidth ((String) theList.elementAt (j)) + pictureWidth + 20;
		}
		k++;
	}
	// The highlight is drawn only if the selected row is on the current page, with its label
	// redrawn in white over blue.
	if ((listPicked >= i) && (listPicked < l)) {
		offGraphics.setColor (Color.blue);
		offGraphics.fillRect (pictureWidth + 5, top + (listPicked - i) * (lineHeight + lineGap), theWidth,
			lineHeight + lineGap);
		offGraphics.setColor (Color.white);
		offGraphics.drawString ((String) theList.elementAt (listPicked), pictureWidth + 5, top +
			(listPicked - i) * (lineHeight + lineGap) + f.getAscent());
	}
	g.drawImage (offImage, 0, 0, this);
	offGraphics.dispose();
}


/**
 * Leaves listItems and listPicked untouched, so updateList can rebuild the rows from the views.
 */
public void clear() {
	theList.removeAllElements();
	imageList.removeAllElements();
}

public void addItem (String path, String item) {
	theList.addElement (item);
	// The image comes from the default Toolkit by path; paint passes this panel as the image
	// observer.
	imageList.addElement (Toolkit.getDefaultToolkit().getImage (path));
}

public void addItem (Image image, String item) {
	theList.addElement (item);
	imageList.addElement (image);
}

/**
 * Labels the row with the type string, while addItemName uses the name; both append the view so
 * indexes stay aligned.
 */
public void addItem (IDMGBaseView theItem) {
	addItem (theItem.getSmallIcon(), theItem.getTypeString());
	listItems.addElement (theItem);
}

public void addItemName (IDMGBaseView theItem) {
	addItem (theItem.getSmallIcon(), theItem.getName());
	listItems.addElement (theItem);
}

public IDMGBaseView[] getViewItems() {
	IDMGBaseView itemList[] = new IDMGBaseView [listItems.size()];
	listItems.copyInto (itemList);
	return itemList;
}

/**
 * Rebuilds labels from view names; updateListType does the same with type strings.
 */
public void updateList() {
	IDMGBaseView theItem = null;
	clear();
	for (int i = 0; i < listItems.size(); i++) {
		theItem = (IDMGBaseView) listItems.elementAt(i);
		addItem (theItem.getSmallIcon(), theItem.getName());
	}
	repaint();
}


public void updateListType() {
	IDMGBaseView theItem = null;
	clear();
	for (int i = 0; i < listItems.size(); i++) {
		theItem = (IDMGBaseView) listItems.elementAt(i); 
		addItem (theItem.getSmallIcon(), theItem.getTypeString());
	}
	repaint();
}


/**
 * Draws straight onto the screen instead of repainting: it removes the highlight from the old row
 * if visible, highlights the new one and fires SELECTED. Out-of-range indexes are ignored.
 */
public void drawSelection (int index) {
	Graphics g = getGraphics();
	FontMetrics f = g.getFontMetrics();
	Dimension sz = getSize();
	int i = vScrollbar.getValue();
	int n = getNumLineDisplayed();
	if ((index < 0) || (index >= theList.size())) {
		return;
	}
	if ((listPicked >= i) && (listPicked < i + n) && (listPicked < theList.size())) {
		g.setColor (Color.white);
		g.fillRect (pictureWidth + 5, top +
			(listPicked - i) * (lineHeight + lineGap), sz.width, lineHeight + lineGap);
		g.setColor (Color.black);
		g.drawString ((String) theList.elementAt (listPicked), pictureWidth + 5, top +
			(listPicked - i) * (lineHeight + lineGap) + f.getAscent());
	}
	listPicked = index;
	g.setColor (Color.blue);
	g.fillRect (pictureWidth + 5, top + (listPicked - i) * (lineHeight + lineGap), sz.width,
		lineHeight + lineGap);
	g.setColor (Color.white);
	g.drawString ((String) theList.elementAt (listPicked), pictureWidth + 5, top +
		(listPicked - i) * (lineHeight + lineGap) + f.getAscent());
	if (theList.isEmpty() == false) {
		fireItemEvent (new ItemEvent (this,
			(ItemEvent.ITEM_STATE_CHANGED == 0) ? 0 : 1,
			theList.elementAt (listPicked), ItemEvent.SELECTED));
	}
}


public void setContents (Vector contentVector) {
	// The given vector itself is stored, so removeAll also empties the caller's vector.
	listItems = contentVector;
	updateList();
}

public Vector getContents() {
	return listItems;
}

public void removeAll() {
	listItems.removeAllElements();
	clear();
}

public int getSelectedIndex() {
	return listPicked;
}

/**
 * Returns the first row whose label equals the string, or -1 if none does.
 */
public int getItemIndex (String theString) {
	for (int i = 0; i < theList.size(); i++) {
		if (theString.equals ((String) theList.elementAt(i)))
		return i;
	}
	return -1;
}

public IDMGBaseView getSelectedViewItem() {
	int idx = getSelectedIndex();
	// Relies on listItems being aligned with the displayed rows.
	if ((idx >= 0) && (idx < listItems.size())) {
		return (IDMGBaseView) listItems.elementAt (idx);
	}
	return null;
}

/**
 * Null deselects; otherwise the first equal view is selected, and if none matches the selection
 * stays.
 */
public void setSelectedViewItem (IDMGBaseView selectedItem) {
	if (selectedItem == null) {
		deselect();
	}
	else {
		for (int i = 0; i < listItems.size(); i++) {
			if (selectedItem.equals ((IDMGBaseView) listItems.elementAt(i))) {
				select(i);
				return;
			}
		}
	}
}

public String getSelectedItem() {
	if ((theList.isEmpty() != true) && (listPicked >= 0) && (listPicked < theList.size())) {
		return (String) theList.elementAt (listPicked);
	}
	return null;
}

public void addItemListener (ItemListener listener) {
	itemListener = AWTEventMulticaster.add (itemListener, listener);
}

public void removeItemListener (ItemListener listener) {
	itemListener = AWTEventMulticaster.remove (itemListener, listener);
}

protected void fireItemEvent (ItemEvent e) {
	if (itemListener != null) {
		itemListener.itemStateChanged (e);
	}
}

public void addActionListener (ActionListener listener) {
	actionListener = AWTEventMulticaster.add (actionListener, listener);
}

/**
 * This overload removes an ActionListener, undoing addActionListener.
 */
public void removeItemListener (ActionListener listener) {
	actionListener = AWTEventMulticaster.remove (actionListener, listener);
}

protected void fireActionEvent (ActionEvent e) {
	if (actionListener != null) {
		actionListener.actionPerformed (e);
	}
}

/**
 * One label when a row is selected, otherwise an empty array.
 */
public Object[] getSelectedObjects() {
	if ((listPicked >= 0) && (listPicked < theList.size())) {
		return (new String[] { (String) theList.elementAt (listPicked) });
	}
	return (new String[0]);
}

/**
 * Accepts -1 to clear the selection without an event; no repaint is done, so the highlight changes
 * at the next paint.
 */
public void select (int index) {
	if ((index < -1) || (index >= theList.size())) {
		return;
	}
	listPicked = index;
	if ((theList.isEmpty() != true) && (listPicked > -1)) {
		fireItemEvent (new ItemEvent (this,
			(ItemEvent.ITEM_STATE_CHANGED == 0) ? 0 : 1,
			theList.elementAt (listPicked), ItemEvent.SELECTED));
	}
}

/**
 * Keeps the row on screen: within the current page it only redraws the selection, otherwise it
 * scrolls a page toward it, then fires SELECTED.
 */
public void makeVisibleOn (int index) {
	if ((index < 0) || (index >= theList.size())) {
		return;
	}
	int n = getNumLineDisplayed();
	int i = vScrollbar.getValue();
	// j is the far edge of the page in the direction of index: with 5 rows shown and value 10,
	// index 12 gives j=15, inside the page, so no scroll.
	int j = (index >= i) ? (i + n) : (i - n);
	if (j < 0) {
		j = 0;
	}
	if ((index >= i) && (index < j)) {    /* if within limit do not scroll */
		drawSelection (index);
		return;
	}
	// Near the end the scroll stops at the last full page: size 18, value 10, index 15 gives j=15
	// and 3 rows left, so the value becomes 13.
	if (theList.size() - j < n) {
		vScrollbar.setValue (i + (theList.size() - j));
		listPicked = index;
		repaint();
		if (theList.isEmpty() != true) {
			fireItemEvent (new ItemEvent (this,
				(ItemEvent.ITEM_STATE_CHANGED == 0) ? 0 : 1,
				theList.elementAt (listPicked), ItemEvent.SELECTED));
		}
	}
	else {
		vScrollbar.setValue (j);
		listPicked = index;
		repaint();
		if (theList.isEmpty() != true) {
			fireItemEvent (new ItemEvent (this,
			(ItemEvent.ITEM_STATE_CHANGED == 0) ? 0 : 1,
			theList.elementAt (listPicked), ItemEvent.SELECTED));
		}
	}
}

/**
 * Defers scrolling to the next paint, with no repaint and no event here.
 */
public void makeVisible (int index) {
	if ((index >= 0) && (index < theList.size())) {
		listPicked = index;
		isMakeVisible = true;
	}
}

/**
 * Fires DESELECTED with the previous label only if a valid row was selected.
 */
public void deselect() {
	int prevSelect;
	if (prefDBDefault == true) {
		prevSelect = listPicked;
		listPicked = -1;
		repaint();
		if ((prevSelect >= 0) && (prevSelect < theList.size())) {
			fireItemEvent (new ItemEvent (this,
				(ItemEvent.ITEM_STATE_CHANGED == 0) ? 0 : 1,
				theList.elementAt (prevSelect), ItemEvent.DESELECTED));
		}
	}
}

/**
 * Counts only whole rows: a 100-pixel panel with 19-pixel rows shows 5.
 */
public int getNumLineDisplayed() {
	if (hScrollbar.isVisible()) {
		return (getSize().height - hScrollbar.getSize().height) / (lineHeight + lineGap);
	}
	return getSize().height / (lineHeight + lineGap);
}

}

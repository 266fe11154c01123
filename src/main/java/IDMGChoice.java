/*
 * Provides a drop-down choice. When the os.name system property is AIX, it builds its own from a
 * read-only text field, an arrow canvas and a List shown in a separate popup window; on any other
 * platform it wraps a standard AWT Choice. Each public item method tests the platform flag fixed
 * in the constructor and forwards to the inner box's list or to the wrapped Choice. Selection
 * events from either side reach IDMGChoice.itemStateChanged and go out to the listeners kept in a
 * Vector. On AIX the popup is created on first open and toggled by presses or Enter.
 */
import java.awt.BorderLayout;
import java.awt.Canvas;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.ItemSelectable;
import java.awt.List;
import java.awt.Panel;
import java.awt.Point;
import java.awt.TextField;
import java.awt.Window;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Vector;

// Choice implementation

class IDMGChoice extends Panel implements ItemSelectable, ItemListener {

// Implements a choice with a list and text field for AIX.

    static class AixChoiceBox extends Panel implements MouseListener, MouseMotionListener, FocusListener, KeyListener, ComponentListener {

	/**
	 * Arrow button to the right of the text field. drawPushButton(true) paints it raised in light
	 * gray and drawPushButton(false) sunken in gray; the box uses this for press and release
	 * feedback.
	 */
	static class ChoiceButton extends Canvas {

	    private AixChoiceBox box;

	    public void paint(Graphics g) {
		if (isEnabled()) {
		    drawPushButton(true);
		} else {
		    drawPushButton(false);
		}
	    }

	    public void drawPushButton(boolean flag) {
		Graphics g = getGraphics();
		int width = getSize().width;
		int height = getSize().height;
		if(flag) {
		  g.setColor(Color.lightGray);
		} else {
		  g.setColor(Color.gray);
		}
		for(int i = 0; i < 2; i++) {
		    // Two nested 3D rectangles, each inset one pixel, form a 2-pixel bevel; the width of
		    // 20 matches the size set in addNotify, so for i=1 the rectangle is 18 wide at (1,1).
		    g.fill3DRect(i, i, (20-2*i) , height-2*i, flag);
		}
		g.setColor(Color.black);
		// Downward triangle: for a 20-pixel button 24 high the points are (4,8), (10,16) and
		// (16,8).
		g.fillPolygon(new int[] {width-16, width/2, width-4},
			      new int[] {8, height-8, 8}, 3);
	    }

	    
	    ChoiceButton(AixChoiceBox c) {
		box = c;
	    }
	
	} // end static class ChoiceButton 


	static class PopWindow extends Window implements WindowListener {
	// this is the window holding the list

	    private AixChoiceBox box;	// reference to the parent Component

	    /**
	     * Owned by the enclosing Frame or Dialog found in showPopWindow; it listens to its own
	     * window events so it can hide itself.
	     */
	    PopWindow(AixChoiceBox c, Window f) {
		super(f);
		box = c;
		addWindowListener(this);
	    }

	    public Insets insets() {
		// Leaves a 5-pixel border at the top and left and 4 pixels at the bottom and right around
		// the list in the Center.
		return new Insets(5, 5, 4, 4);
	    }
	
	    public Dimension getPreferredSize() {
		// Only a default; showPopWindow sets the real size before showing the window.
		return new Dimension(100, 400);
	    }

	    // You must supply the following methods for a WindowListener,
	    // even if you don't use them.
	    public void windowOpened(WindowEvent e) {}
	    public void windowClosing(WindowEvent e) {}
	    public void windowClosed(WindowEvent e) {}
	    public void windowIconified(WindowEvent e) {}
	    public void windowDeiconified(WindowEvent e) {}
	    public void windowActivated(WindowEvent e) {}
	    public void windowDeactivated(WindowEvent e) {
		// Losing activation, as when the user clicks elsewhere, only hides the list; the
		// highlighted item is not copied to the text field on this path.
		hide();
	    }
	
	} // end of class PopWindow


	// parent Component
	private IDMGChoice owner;

	// Component
	public List list;
	public TextField textField;	  // choiceText
	private PopWindow popWindow;	  // list's window 
	private ChoiceButton choiceButton;// choiceArrow
	private Frame parent;		  // top-level Frame

	// flags
	private boolean isOverPopWindow; // for window deactivate handling...


	// Component methods, variables...
	public void componentResized(ComponentEvent e) {}
	public void componentMoved(ComponentEvent e) {}
	public void componentShown(ComponentEvent e) {}
	public void componentHidden(ComponentEvent e) {
	    // Hides the popup when the text field is hidden, unless the pointer is over the list, as
	    // tracked by mouseEntered and mouseExited.
	    if (!isOverPopWindow) {
		if (popWindow != null) {
		    popWindow.hide();
		}
	    }
	}

	// onKey handling...
	public void keyPressed(KeyEvent evt) {
	    // Keys are ignored while disabled; the button's enabled flag follows setEnabled.
	    if (!choiceButton.isEnabled()) return;

	    int previousIndex;

	    // scroll up..
	    if (evt.getKeyCode() == KeyEvent.VK_UP) {
		if (popWindow != null && popWindow.isShowing()) {
		    // Up and Down move the highlight only while the popup is open and stop at the first
		    // and last items; nothing is committed until the popup closes. With no selection the
		    // index is -1, so Up does nothing and Down selects item 0.
		    previousIndex = list.getSelectedIndex() - 1; 
		    if (previousIndex >= 0) {
			list.select(previousIndex);
			list.makeVisible(previousIndex);
		    }
		    return;
		}	
	    } 

	    // scroll down
	    else if (evt.getKeyCode() == KeyEvent.VK_DOWN) {
		if (popWindow != null && popWindow.isShowing()) {
		    previousIndex = list.getSelectedIndex() + 1; 
		    if (previousIndex < list.getItemCount()) {
			list.select(previousIndex);
			list.makeVisible(previousIndex);
		    }
		    return;
		}	
	    } 

	    // option is selected...
	    else if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
		// Enter draws the button pressed and toggles the popup; a second Enter while it is open
		// commits the highlighted item through the closing branch of showPopWindow.
		choiceButton.drawPushButton(false);
		showPopWindow();
	    }
	}

	// onKey handling...
	public void keyReleased(KeyEvent evt) {
	    if (!choiceButton.isEnabled()) return;

	    if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
		// Raises the button again on release of the Enter that pressed it in keyPressed.
		choiceButton.drawPushButton(true);
	    }
	}

	// onKey handling...
	public void keyTyped(KeyEvent evt) {}


	// onMouse handling...
	public void mousePressed(MouseEvent evt) {
	    if (!choiceButton.isEnabled()) return;

	    // Presses on the arrow or the text field toggle the popup; presses in the list are handled
	    // on release.
	    if (evt.getSource() == choiceButton
		|| evt.getSource() == textField) {
		choiceButton.drawPushButton(false);
		showPopWindow();
	    }
	}

	// onMouse handling...
	public void mouseReleased(MouseEvent evt) {
	    if (!choiceButton.isEnabled()) return;

	    if (evt.getSource() == list) {
		// Releasing in the list commits the choice: it hides the popup, copies the item into the
		// field, and sends a SELECTED ItemEvent through owner so IDMGChoice forwards it to its
		// listeners.
		popWindow.setVisible(false);
		textField.setText(list.getSelectedItem());

		owner.itemStateChanged(new ItemEvent(owner, ItemEvent.ITEM_STATE_CHANGED, textField.getText(), ItemEvent.SELECTED));

		// The caret goes to 0 so the start of a long item shows; this is done only once the field
		// is displayable.
		if (textField.isDisplayable()) {
		    textField.setCaretPosition(0);
		}
	    }

	    if (evt.getSource() == choiceButton
		|| evt.getSource() == textField) {
		choiceButton.drawPushButton(true);
	    }
	}

	// onMouse handling...
	public void mouseEntered(MouseEvent evt) {
	    if (evt.getSource() == list) {
		// While the pointer is over the list, focusLost, componentHidden and removeNotify leave
		// the popup open, so the user can move into it and pick an item.
		isOverPopWindow = true;
	    }
	}

	// onMouse handling...
	public void mouseExited(MouseEvent evt) {
	    if (evt.getSource() == list) {
		isOverPopWindow = false;
	    }
	}

	// onMouse handling...
	public void mouseClicked(MouseEvent evt) {}
	public void mouseMoved(MouseEvent evt) {}
	public void mouseDragged(MouseEvent evt) {}

	// onFocus handling
	public void focusLost(FocusEvent evt) {
	    if (!isOverPopWindow) {
		if (popWindow != null) {
		    popWindow.hide();
		}
	    }
	}

	// onFocus handling
	public void focusGained(FocusEvent evt) {}


	// Implements AWT
	public void addNotify() {
	    // Runs after the peers exist: it gives the text field the button's cursor, sizes the arrow
	    // to 20 by the field's preferred height, and selects item 0 if nothing is selected so the
	    // field shows it.
	    super.addNotify();

	    int height = textField.getPreferredSize().height;

	    textField.setCursor(choiceButton.getCursor());
	    choiceButton.setSize(20, height);

	    // to start with the first item
	    if (list.getSelectedIndex() < 0 && list.getItemCount() > 0) {
		list.select(0);
	    }
	    textField.setText(list.getSelectedItem());

	}


	public void removeNotify() {
	    super.removeNotify();
	    // Hides the popup when the box leaves the display, with the same over-the-list exception
	    // as focusLost.
	    if (!isOverPopWindow) {
		if (popWindow != null) {
		    popWindow.hide();
		}
	    }
	}


	public Dimension getMinimumSize() {
	    return getPreferredSize();
	}


	/**
	 * Width is the text field plus 25, the 20-pixel button plus the 5-pixel BorderLayout gap; a
	 * field 100 wide gives 125.
	 */
	public Dimension getPreferredSize() {
	    // same as the original Choice 
	    return new Dimension(textField.getPreferredSize().width+25,
				 textField.getPreferredSize().height);
	}


	public void setEnabled(boolean flag) {
	    // The flag is passed on to both children; the repaint lets the button redraw in gray or
	    // light gray.
	    super.setEnabled(flag);
	    textField.setEnabled(flag);
	    choiceButton.setEnabled(flag);
	    choiceButton.repaint();
	}


	private void showPopWindow() {

	    // first time
	    if (popWindow == null) {	// instantiate the popWindow

		// get the parent frame
		Component _parent = getParent();
		// Walks up to the enclosing Frame or Dialog, which owns the list window; a component
		// outside either reaches null and throws. The Frame field is set only for a Frame parent.
		while (!(_parent instanceof Frame)
		       && !(_parent instanceof Dialog)) {
		    _parent = _parent.getParent();
		}
		parent = (_parent instanceof Frame) ? (Frame) _parent : null;


		// instantiate
		popWindow = new PopWindow(this, (Window) _parent);
		// The popup is built once and reused; the list is added only here, on first open, not in
		// the constructor.
		popWindow.add("Center", list);
		list.setCursor(Cursor.getDefaultCursor());
	    }

	    // toggle
	    if (!popWindow.isShowing()) {
		// Focus goes to the text field so that its focusLost can close the popup later.
		textField.requestFocus();

		Point loc = getLocationOnScreen();

		// below the TextComponent
		if (getToolkit().getScreenSize().height 
		    > loc.y + getSize().height + 100) {
		    // Opens below the box when more than 100 pixels of screen remain under it, otherwise
		    // 100 pixels above its top. For a 768-pixel screen and a box at y 600 that is 25 tall,
		    // 768 > 725, so it opens at y 625.
		    popWindow.setLocation(loc.x+5, loc.y + getSize().height);

		// anchor
		} else {
		    popWindow.setLocation(loc.x+5, loc.y-100);
		}

		// Width is the larger of the box width and the widest item plus 40 pixels; an item 150
		// pixels wide in a 125-pixel box gives 190.
		int maxWidth = getSize().width;

		// checking w/ the longest item in the list
		FontMetrics fontMetrics = getFontMetrics(list.getFont());
		for (int ii = 0; ii < list.getItemCount(); ii++) {
		    if (fontMetrics.stringWidth(list.getItem(ii)) + 40 
			> maxWidth) {
			maxWidth = fontMetrics.stringWidth(list.getItem(ii)) + 40;
		    }
		}

		// The height of 100 matches the 100-pixel room tested in the placement above.
		popWindow.setSize(maxWidth, 100);
		popWindow.setVisible(true);

	    // toggle
	    } else {
		// Closing an open popup also commits the highlighted item and notifies, the same as a
		// release in the list.
		popWindow.setVisible(false);
		choiceButton.drawPushButton(true);
		textField.setText(list.getSelectedItem());
		owner.itemStateChanged(new ItemEvent(owner, ItemEvent.ITEM_STATE_CHANGED, textField.getText(), ItemEvent.SELECTED));
		if (textField.isDisplayable()) {
		    textField.setCaretPosition(0);
		}
	    }

	} // end of showPopWindow()


	/**
	 * Updates the list and the text field but fires no ItemEvent. An
	 * ArrayIndexOutOfBoundsException from these calls is rethrown as IllegalArgumentException
	 * naming the position.
	 */
	public void select(int pos) throws IllegalArgumentException {
	    try {
		list.select(pos);
		textField.setText(list.getSelectedItem());
		// Before the field is displayable the caret is left alone; the text is already set.
		if (!textField.isDisplayable()) return;
		textField.setCaretPosition(0);
	    } catch (IllegalArgumentException iae) {
		throw iae;

	    } catch (ArrayIndexOutOfBoundsException aioobe) {
		throw new IllegalArgumentException("illegal Choice item position : " + pos);
	    }
	}


	/**
	 * Text field in Center and arrow East with 5-pixel gaps. The box listens to the arrow, the
	 * list and the text field; the field gets focus, key and component events as well.
	 */
	AixChoiceBox(IDMGChoice parentBox) {
	    owner = parentBox;

	    isOverPopWindow = false;
	    
	    // construct
	    setLayout(new BorderLayout(5, 5));

	    list = new List();		// the pulldown list field

	    textField = new TextField();// the first button
	    textField.setEditable(false);

	    choiceButton = new ChoiceButton(this);
		
	    add("Center", textField);
	    add("East", choiceButton);
				
	    // add listeners
	    choiceButton.addMouseListener(this);
	    list.addMouseListener(this);
	    list.addMouseMotionListener(this);
	    textField.addMouseListener(this);
	    textField.addFocusListener(this);
	    textField.addKeyListener(this);
	    textField.addComponentListener(this);
	}
    
    } // end of class AixChoiceBox



    /**
     * Fixed in the constructor; every method branches on it, and only the matching one of
     * aixChoice and regChoice is created.
     */
    private boolean isAIX = false;	   	// actual os
    /**
     * Listeners from addItemListener; events from both platform paths are delivered to them.
     */
    private Vector allItemListener;	   	// for itemListener

    // define the 2 object pointers to access the methods
    private AixChoiceBox	aixChoice; 
    private Choice 		regChoice; // for all other platforms


    // IDMGChoice
    IDMGChoice() {
	
	setLayout(new BorderLayout());

	// The name is upper-cased and must equal AIX exactly; any other name uses the AWT Choice.
	String aixo = System.getProperty("os.name").toUpperCase();

	allItemListener = new Vector();

	if (aixo.equals("AIX")) {
	    isAIX = true;
	    aixChoice = new AixChoiceBox(this);
	    super.add("Center", aixChoice);
	} else {
	    isAIX = false;
	    regChoice = new Choice();
	    regChoice.addItemListener(this);
	    super.add("Center", regChoice);
	}

    }


    /**
     * On AIX the box already builds the event with this object as source, so it is forwarded
     * unchanged. Events from the wrapped Choice are rebuilt with this object as source before
     * delivery.
     */
    public void itemStateChanged(ItemEvent evt) {
	if (isAIX) {
	    // for notifying listeners

	    for (int i = 0; i < allItemListener.size(); i++) {
		((ItemListener) allItemListener.elementAt(i)).itemStateChanged(evt);
	    }

	} else {
	    ItemEvent itemEvent = new ItemEvent(this, evt.getID(), 
			evt.getItem(), evt.getStateChange());

	    for (int i = 0; i < allItemListener.size(); i++) {
		((ItemListener) allItemListener.elementAt(i)).
			    itemStateChanged(itemEvent);
	    }
	}
	
    }


    
    // following are the methods from the Components
    public void add(String item) {
	if (isAIX) {
	    aixChoice.list.addItem(item);
	    // On AIX the first item is selected when nothing is selected yet.
	    if (aixChoice.list.getSelectedIndex() < 0) aixChoice.list.select(0);
	} else {
	    regChoice.addItem(item);
	}
    }


    /**
     * Same as add(String), including selecting item 0 on AIX when nothing is selected.
     */
    public void addItem(String item) {
	if (isAIX) {
	    aixChoice.list.addItem(item);
	    if (aixChoice.list.getSelectedIndex() < 0) aixChoice.list.select(0);
	} else {
	    regChoice.addItem(item);
	}
    }


    public void addItemListener(ItemListener listener) {
	allItemListener.addElement(listener);
    }


    public String getItem(int position) {
	if (isAIX) {
	    return aixChoice.list.getItem(position);
	} else {
	    return regChoice.getItem(position);
	}
    }


    public int getItemCount() {
	if (isAIX) {
	    return aixChoice.list.getItemCount();
	} else {
	    return regChoice.getItemCount();
	}
    }


    public int getSelectedIndex() {
	if (isAIX) {
	    return aixChoice.list.getSelectedIndex();
	} else {
	    return regChoice.getSelectedIndex();
	}
    }


    public String getSelectedItem() {
	if (isAIX) {
	    return aixChoice.list.getSelectedItem();
	} else {
	    return regChoice.getSelectedItem();
	}
    }


    public Object[] getSelectedObjects() {
	if (isAIX) {
	    return aixChoice.list.getSelectedObjects();
	} else {
	    return regChoice.getSelectedObjects();
	}

    }



    public void insert(String item, int index) {
	if (isAIX) {
	    // Unlike addItem, this does not set a selection on AIX.
	    aixChoice.list.addItem(item, index);
	} else {
	    regChoice.insert(item, index);
	}
    }


    public void remove(String item) { 

	if (isAIX) {
	    // modify the textField component accordingly
	    if (item != null && item.equals(aixChoice.textField.getText())) {
		// Clears the field if it shows the removed item, so a deleted entry is not left on
		// display.
		aixChoice.textField.setText("");
	    }
	    aixChoice.list.remove(item);

	} else {
	    regChoice.remove(item);
	}
    }


    public void remove(int position) { 

	if (isAIX) {
	    // modify the textField component accordingly
	    String item = aixChoice.list.getItem(position);
	    if (item != null && item.equals(aixChoice.textField.getText())) {
		aixChoice.textField.setText("");
	    }
	    aixChoice.list.remove(position);

	} else {
	    regChoice.remove(position);
	}
    }


    public void removeAll() {
	if (isAIX) {
	    aixChoice.list.removeAll();
	    // The field would otherwise keep showing text that is no longer in the list.
	    aixChoice.textField.setText("");
	} else {
	    regChoice.removeAll();
	}
    }


    public void removeItemListener(ItemListener listener) {
	allItemListener.removeElement(listener);
    }


    public void select(int pos) throws IllegalArgumentException {
	// On AIX the box's select also updates the text field; neither path fires an ItemEvent.
	if (isAIX) {
	    try {
		aixChoice.select(pos);

	    } catch (IllegalArgumentException iae) {
		throw iae;
	    }

	} else {
	    try {
		regChoice.select(pos);

	    } catch (IllegalArgumentException iae) {
		throw iae;
	    }
	}
    }


    public void select(String item) {
	if (isAIX) {
			// check the existence of the selected item first...
	    String existItem[] = aixChoice.list.getItems();
	    int selectedItemPos = -1;
	    for (int i = 0; i < existItem.length; i++) {
		if (item.equals(existItem[i])) {
		    selectedItemPos = i;
		    break;
		}
	    }

	    if (selectedItemPos >= 0) {
		aixChoice.select(selectedItemPos);
	    }

	} else {
	    regChoice.select(item);
	}
    }



    public int countItems() {
	if (isAIX) {
	    return aixChoice.list.countItems();
	} else {
	    return regChoice.countItems();
	}
    }


    public Dimension getMinimumSize() {
	return getPreferredSize();
    }


    /**
     * All enable and disable variants change only the active inner component.
     */
    public void setEnabled(boolean flag) {
	if (isAIX) {
	    aixChoice.setEnabled(flag);
	} else {
	    regChoice.setEnabled(flag);
	}
    }

    public void enable(boolean flag) {
	if (isAIX) {
	    aixChoice.setEnabled(flag);
	} else {
	    regChoice.setEnabled(flag);
	}
    }

    public void enable() {
	if (isAIX) {
	    aixChoice.setEnabled(true);
	} else {
	    regChoice.setEnabled(true);
	}
    }

    public void disable() {
	if (isAIX) {
	    aixChoice.setEnabled(false);
	} else {
	    regChoice.setEnabled(false);
	}
    }


    public Dimension getPreferredSize() {
	if (isAIX) {
	    // Uses the same width-plus-25 formula as the box's own getPreferredSize.
	    return new Dimension(aixChoice.textField.getPreferredSize().width+25,
				 aixChoice.textField.getPreferredSize().height);
	} else { 

	    return regChoice.getPreferredSize();

	}
    }

    /**
     * Sorts in place by reading every item and sorting with collation keys. The entry for message
     * 6006 is taken out first and put back at the top. The rebuild uses addItem, so the old
     * selection is not kept and the first item ends up selected. If nothing remains after that
     * entry is taken out, such as a list holding only it, the list stays as it was.
     */
    public void sort(boolean ascending) {
        int index;
        boolean hasEmptyOption = false;
        int firstI = 0;

        int nItems = getItemCount();
        Vector items = new Vector();
        for (int i=firstI; i<nItems; i++) {
            items.addElement((String)getItem(i));
        }

        // keep the empty option (message 6006) at the top, outside the sort
        index = items.indexOf(Idmg.getMsg(6006));
        if (index != -1) {
            hasEmptyOption = true;
            items.removeElementAt(index);
        }
        Idmg.sortWithCollKeys(items, ascending);
        int sz = items.size();

        if (sz > 0) {
            removeAll();
            if (hasEmptyOption) {
                addItem(Idmg.getMsg(6006));
            }
            for (int i=firstI; i<sz; i++) {
                addItem((String)items.elementAt(i));
	    }
        }
    }

    public void reshape(int x, int y, int width, int height) {
	super.reshape(x, y, width, height);
	// On OS/2 the wrapped Choice is resized twice, first one pixel taller and then to the given
	// size, so two distinct size changes always take place.
	if (System.getProperty("os.name").equals("OS/2")) {
	    regChoice.reshape(x, y, width, height + 1);
	    regChoice.reshape(x, y, width, height);
	}
    }

} // end of Class IDMGChoice

/*
 * Wraps an IDMGIconCanvas, or its draggable variant, in a ScrollPane whose scrollbars appear as
 * needed. Nearly every list and selection call is handed straight to the canvas. The pane
 * registers itself as mouse, motion and item listener on the canvas. It then re-fires each event
 * to its own listener lists with the pane as the source. A component listener calls updateCanvas
 * whenever the canvas is resized. The canvas field is set once in the constructor and is what
 * every delegating method works on.
 */
import java.awt.Adjustable;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.ItemSelectable;
import java.awt.ScrollPane;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.Vector;

public class IDMGScrollingIconCanvas extends ScrollPane implements ItemSelectable, MouseMotionListener, MouseListener, ItemListener {

    /**
     * Redraws the canvas contents after each resize of the canvas.
     */
    static class CompListener extends ComponentAdapter {
        private IDMGScrollingIconCanvas cont;

        public void componentResized(ComponentEvent event) {
	    cont.canvas.updateCanvas();
	}

        CompListener(IDMGScrollingIconCanvas a) {
            cont = a;
        }
    }


    public Object[] getSelectedObjects() {
	return canvas.getSelectedObjects();
    }

    
    /**
     * The listener is registered on the canvas itself and also kept in itemListeners, which
     * itemStateChanged re-fires to with this pane as the source.
     */
    public void addItemListener(ItemListener listener) {
	canvas.addItemListener(listener);
	itemListeners.addElement(listener);
    }


    /**
     * Removes the listener from both places it was added to.
     */
    public void removeItemListener(ItemListener listener) {
	canvas.removeItemListener(listener);
	itemListeners.removeElement(listener);
    }


    public void setEnabled(boolean setting) {
	canvas.setEnabled(setting);
	super.setEnabled(setting);
    }


    /**
     * Copies the id, item and state change, so only the source differs from the canvas event.
     */
    public void itemStateChanged(ItemEvent event) {
	ItemEvent _lvNewEvent = new ItemEvent(this, event.getID(), event.getItem(), event.getStateChange());

	for (int i = 0; i < itemListeners.size(); i++)
	    ((ItemListener)itemListeners.elementAt(i)).itemStateChanged(_lvNewEvent);
    } 


    public IDMGBaseView [] getSelectedViewObjects() {
	return canvas.getSelectedViewObjects();
    }


    public void setSelectedViewObjects(IDMGBaseView [] pvSelectedObjects) {
	canvas.setSelectedViewObjects(pvSelectedObjects);
    }


    /**
     * The listener also gets the pane's own mouse events through super, besides the canvas events
     * re-fired by the handlers below.
     */
    public void addMouseListener(MouseListener listener) {
	super.addMouseListener(listener);
	mouseListeners.addElement(listener);
    }


    public void removeMouseListener(MouseListener listener) {
	super.removeMouseListener(listener);
	mouseListeners.removeElement(listener);
    }


    public void mouseClicked(MouseEvent event) {
	// The x and y are copied unchanged, so the coordinates stay relative to the canvas, not to the
	// pane's viewport.
	MouseEvent _lvNewEvent = new MouseEvent(this, event.getID(), event.getWhen(), event.getModifiers(), event.getX(), event.getY(), event.getClickCount(), event.isPopupTrigger());

	for (int i = 0; i < mouseListeners.size(); i++)
	    ((MouseListener)mouseListeners.elementAt(i)).mouseClicked(_lvNewEvent);
    } 


    public void mouseEntered(MouseEvent event) {
	MouseEvent _lvNewEvent = new MouseEvent(this, event.getID(), event.getWhen(), event.getModifiers(), event.getX(), event.getY(), event.getClickCount(), event.isPopupTrigger());

	for (int i = 0; i < mouseListeners.size(); i++)
	    ((MouseListener)mouseListeners.elementAt(i)).mouseEntered(_lvNewEvent);
    } 


    public void mouseExited(MouseEvent event) {
	MouseEvent _lvNewEvent = new MouseEvent(this, event.getID(), event.getWhen(), event.getModifiers(), event.getX(), event.getY(), event.getClickCount(), event.isPopupTrigger());

	for (int i = 0; i < mouseListeners.size(); i++)
	    ((MouseListener)mouseListeners.elementAt(i)).mouseExited(_lvNewEvent);
    } 


    public void mousePressed(MouseEvent event) {
	MouseEvent _lvNewEvent = new MouseEvent(this, event.getID(), event.getWhen(), event.getModifiers(), event.getX(), event.getY(), event.getClickCount(), event.isPopupTrigger());

	for (int i = 0; i < mouseListeners.size(); i++)
	    ((MouseListener)mouseListeners.elementAt(i)).mousePressed(_lvNewEvent);
    } 


    public void mouseReleased(MouseEvent event) {
	MouseEvent _lvNewEvent = new MouseEvent(this, event.getID(), event.getWhen(), event.getModifiers(), event.getX(), event.getY(), event.getClickCount(), event.isPopupTrigger());

	for (int i = 0; i < mouseListeners.size(); i++)
	    ((MouseListener)mouseListeners.elementAt(i)).mouseReleased(_lvNewEvent);
    } 


    /**
     * Motion listeners are kept only in the local list, not registered with super, so they receive
     * only the motion events forwarded from the canvas.
     */
    public void addMouseMotionListener(MouseMotionListener listener) {
	mouseMotionListeners.addElement(listener);
    }


    public void removeMouseMotionListener(MouseMotionListener listener) {
	mouseMotionListeners.removeElement(listener);
    }


    public void mouseDragged(MouseEvent event) {
	// Uses the MOUSE_DRAGGED id directly, where the other handlers copy the incoming id; for drag
	// events the result is the same.
	MouseEvent _lvNewEvent = new MouseEvent(this, MouseEvent.MOUSE_DRAGGED, event.getWhen(), event.getModifiers(), event.getX(), event.getY(), event.getClickCount(), event.isPopupTrigger());
	for (int i = 0; i < mouseMotionListeners.size(); i++)
	    ((MouseMotionListener)mouseMotionListeners.elementAt(i)).mouseDragged(_lvNewEvent);
    }


    public void mouseMoved(MouseEvent event) {
	MouseEvent _lvNewEvent = new MouseEvent(this, event.getID(), event.getWhen(), event.getModifiers(), event.getX(), event.getY(), event.getClickCount(), event.isPopupTrigger());
	for (int i = 0; i < mouseMotionListeners.size(); i++)
	    ((MouseMotionListener)mouseMotionListeners.elementAt(i)).mouseMoved(_lvNewEvent);
    }


    IDMGScrollingIconCanvas() {
	this(null);
    }

    IDMGScrollingIconCanvas(ActionListener pvParent) {
	this(pvParent, false);
    }


    // Creates a plain or a draggable icon canvas inside the scroll pane,
    // depending on pvDrag
    IDMGScrollingIconCanvas(ActionListener pvParent, boolean pvDrag) {
	super(SCROLLBARS_AS_NEEDED);

	Adjustable _lvHAdjustable = this.getHAdjustable();
	Adjustable _lvVAdjustable = this.getVAdjustable();
	// Each scrollbar arrow step moves 15 pixels.
	_lvHAdjustable.setUnitIncrement(15);
	_lvVAdjustable.setUnitIncrement(15);

	// When pvDrag is true, this must be an IDMGScrollingDraggableIconCanvas, or the cast throws
	// ClassCastException; that subclass passes true.
	if (pvDrag == false)
 	  canvas = new IDMGIconCanvas(pvParent, this);
	else
	  canvas = new IDMGDraggableIconCanvas(pvParent, (IDMGScrollingDraggableIconCanvas)this);

	addImpl(canvas, null, 0);

	setBackground(Color.white);
	// Initial size is the pane size minus both scrollbars; setContents resizes it again later.
	canvas.setSize(getSize().width - getVScrollbarWidth(), getSize().height - getHScrollbarHeight());

	canvas.addMouseMotionListener(this);
	canvas.addMouseListener(this);
	canvas.addItemListener(this);
	canvas.addComponentListener(new CompListener(this));
    }

    public void setPopupContext(int pvContext) {
	canvas.setPopupContext(pvContext);
    }

    public void setLargeIconView() {
	canvas.setLargeIconView();
    }

    public void setSmallIconView() {
	canvas.setSmallIconView();
    }

    public void updateCanvas() {
	canvas.updateCanvas();
    }

    /**
     * Compares by reference, so passing the same Vector again keeps the canvas size. The width
     * leaves room for the vertical scrollbar: a 400x300 viewport with a 16-pixel scrollbar gives a
     * 384x300 canvas.
     */
    public void setContents(Vector pvItems) {

	Dimension _lvSize = getViewportSize();

	if (getContents() != pvItems) // resize the canvas only when the contents change
	    canvas.setSize(_lvSize.width - getVScrollbarWidth(), _lvSize.height);

	canvas.setContents(pvItems);
    }

    public void setTreeView(IDMGTreeView pvParent) {
	canvas.setTreeView(pvParent);
    }

    public void setContainer(IDMGContainer pvParent) {
	canvas.setContainer(pvParent);
    }

    public void setIconCanvas(IDMGDraggableIconCanvas pvParent) {
	canvas.setIconCanvas(pvParent);
    }

    public IDMGBaseView getSelectedNode() {
	return canvas.getSelectedNode();
    }

    public void setSelectedIndex(int pvIndex) {
	canvas.setSelectedIndex(pvIndex);
    }

    public void setNoSelection() {
	canvas.setNoSelection();
    }

    public int getSelectedIndex() {
	return canvas.getSelectedIndex();
    }

    public void setSelectedViewItem(IDMGBaseView pvItem) {
	canvas.setSelectedViewItem(pvItem);
    }

    // Sets the selected item for the given object.
    public void setSelectedViewItem(IDMBase pvBase) {
	canvas.setSelectedViewItem(pvBase);
    }

    // Sets the selected item by name.
    public void setSelectedViewItem(String pvName) {
	canvas.setSelectedViewItem(pvName);
    }

    public Vector getContents() {	
    	return canvas.getContents();
    }

    public void drop(IDMGBaseView pvDropTarget, int pvXPos, int pvYPos) {
	canvas.drop(pvDropTarget, pvXPos, pvYPos);
    }

    public void addItem(IDMGBaseView pvBase, int pvIndex) {
	canvas.addItem(pvBase, pvIndex);
    }

    public void addItem(IDMGBaseView pvBase) {
	canvas.addItem(pvBase);
    }

    public void removeItem(IDMGBaseView pvBase) {
	canvas.removeItem(pvBase);
    }

    public void selectAll() {
	canvas.selectAll();
    }

    public void invertSelection() {
	canvas.invertSelection();
    }

    public void setMultipleMode(boolean pvMultiple) {
	canvas.setMultipleMode(pvMultiple);
    } 

    public void deselectViewItem(IDMGBaseView pvItem) {
	canvas.deselectViewItem(pvItem);
    }

    public void setArrangeable(boolean pvArrangeable) {
	canvas.setArrangeable(pvArrangeable);
    }

    public boolean getArrangeable() {
	return canvas.getArrangeable();
    }

    public void setArrangement(int pvArrangement) {
	canvas.setArrangement(pvArrangement);
    }

    public int getArrangement() {
	return canvas.getArrangement();
    }

    public boolean containsViewItem(IDMGBaseView pvItem) {
	return canvas.containsViewItem(pvItem);
    }

    // The IDMGIconCanvas object used for display and dnd operations.
    IDMGIconCanvas canvas;
    /**
     * Listener lists that the forwarding handlers walk in insertion order; a listener added twice
     * is called twice.
     */
    Vector mouseMotionListeners = new Vector();
    Vector mouseListeners = new Vector();
    Vector itemListeners = new Vector();
}

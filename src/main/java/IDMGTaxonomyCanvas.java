import java.awt.Adjustable;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.ItemSelectable;
import java.awt.Menu;
import java.awt.MenuComponent;
import java.awt.MenuContainer;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.PopupMenu;
import java.awt.Rectangle;
import java.awt.ScrollPane;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.Hashtable;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

/**
 * 
 * This class implements a scrollable canvas for taxonomies.
 * 
 */

class IDMGTaxonomyCanvas extends ScrollPane implements ItemSelectable,
        ActionListener, Observer {
	
    // Scrollable Canvas object
    Canvas canvas;
    Frame frame;
    int offset = 10;
    boolean dragInProgress = false;
    boolean drawingRelation = false;
    Point lastPoint1, lastPoint2;
    IDMGPanelManager panelManager;
    PopupMenu menu;
    private Vector itemListeners = new Vector();
    private Vector categoryVector = new Vector();
    private Vector relationVector = new Vector();
    private Vector relationsToDelete = new Vector();
    IDMGItemCategoryView selectedView;
    IDMGTaxonomyRelationView selectedRelation;

    /**
     * 
     * This class serves as the Canvas component for taxonomies.
     * 
     */

    static class taxCanvas extends Canvas implements MenuContainer {

        private IDMGTaxonomyCanvas taxonomyCanvas;

        taxCanvas (IDMGTaxonomyCanvas tc) {
            super();
            this.taxonomyCanvas = tc;
        }

        /**
         * Draws a filled arrowhead with its tip at p2, pointing away from p1. theta is the
         * direction from p2 back toward p1, and the two wings sit phi (22.5 degrees) either side
         * of it. atan2 takes (dx, dy) here, so sin gives the x offset and cos gives the y offset.
         */
        public void drawArrow (Graphics g, Point p1, Point p2) {
            double theta = Math.atan2(p1.x - p2.x, p1.y - p2.y);
            double phi = Math.PI / 8;
            Polygon pol = new Polygon();
            // Wing length in pixels. For p1 = (0, 0) and p2 = (0, 100), theta is PI, so the wings
            // land near (96, 91) and (104, 91).
            int len = 10;
            pol.addPoint(p2.x, p2.y);
            pol.addPoint((p2.x + (int) (len * Math.sin(theta + phi))),
                    (p2.y + (int) (len * Math.cos(theta + phi))));
            pol.addPoint((p2.x + (int) (len * Math.sin(theta - phi))),
                    (p2.y + (int) (len * Math.cos(theta - phi))));
            g.drawPolygon(pol);
            g.fillPolygon(pol);
        }

        /**
         * update() This function is called repainting the canvas.
         */
        @Override
        public void update(Graphics g) {
            // Clears and clips to the viewport size instead of the canvas size. Only the visible
            // area is wiped before the full repaint.
            Dimension size = taxonomyCanvas.getViewportSize();
            Point pos = taxonomyCanvas.getScrollPosition();
            g.setClip (pos.x, pos.y, size.width, size.height);
            g.clearRect(pos.x, pos.y, size.width, size.height);
            // Invalidates before paintAll so that any size change from a drag or drop is taken
            // into account when the canvas is redrawn.
            invalidate();
            paintAll(g);
        }

        /**
         * paint() Called to paint the canvas
         */
        @Override
        public void paint(Graphics g) {
            // Item categories are painted first and relations after, so relation lines are drawn
            // over the icons.
            super.paint(g);
            IDMGItemCategoryView obj;
            int x = 0, y = 0;
            FontMetrics fm;
            int heightLabel;
            // Set the color.
            g.setColor(Color.black);

            // Get font information
            fm = g.getFontMetrics();
            heightLabel = fm.getHeight();

            // Draw bitmaps and text of item category objects
            for (int i = 0; i < taxonomyCanvas.categoryVector.size(); i++) {
                obj = (IDMGItemCategoryView) taxonomyCanvas.categoryVector.elementAt(i);
                x = obj.x;
                y = obj.y;
                Image img = obj.getLargeIcon();
                prepareImage (img, this);
                g.drawImage(img, x, y, this);
                String label = obj.getName();
                // The selected category gets a blue band under its icon with white label text. The
                // colour is set back to black afterwards so later labels and relations are not
                // drawn in white.
                if (obj == taxonomyCanvas.selectedView) {
                    g.setColor(Color.blue);
                    g.fillRect(x, y + img.getHeight(this),
                            fm.stringWidth(label), heightLabel + 5);
                    g.setColor(Color.white);
                }
                // The label baseline sits one pixel below the icon bottom plus the font ascent,
                // which places the text just under the image.
                g.drawString(label, x,
                        y + img.getHeight(this) + fm.getAscent() + 1);
                if (obj == taxonomyCanvas.selectedView) g.setColor(Color.black);
            }

            // Draw relations between item categories
            IDMGTaxonomyRelationView relObj;
            Point point1, point2;
            for (int i = 0; i < taxonomyCanvas.relationVector.size(); i++) {
                relObj = (IDMGTaxonomyRelationView) taxonomyCanvas.relationVector.elementAt(i);
                // Fresh Points are built from each endpoint's position because setPoints changes
                // its arguments in place. Passing the views' own coordinates would move them.
                point1 = new Point(relObj.getParentItem().x, relObj.getParentItem().y);
                point2 = new Point(relObj.getChildItem().x, relObj.getChildItem().y);
                taxonomyCanvas.setPoints (point1, point2);
                // The adjusted endpoints are stored on the relation view, so they always match the
                // last painted line.
                relObj.point1 = point1;
                relObj.point2 = point2;
                if (relObj == taxonomyCanvas.selectedRelation)
                    g.setColor(Color.blue);
                else
                    g.setColor(Color.black);
                g.drawLine(point1.x, point1.y, point2.x, point2.y);
                // The arguments are swapped so the arrowhead tip lands on the parent end of the
                // line.
                drawArrow (g, point2, point1);
            }
        } // End of paint();
    } // End of static class taxCanvas

    /**
     * 
     * This class captures all the mouse Events that take place on the taxonomy
     * canvas.
     * 
     */

    static class mouseEvents extends MouseAdapter {

        private IDMGTaxonomyCanvas taxonomyCanvas;

        mouseEvents (IDMGTaxonomyCanvas tc) {
            super();
            this.taxonomyCanvas = tc;
        }

        @Override
        public void mousePressed (MouseEvent event) {

            // A category under the mouse takes priority over a relation. A relation is only
            // hit-tested when no category was clicked, and clicking a category clears any selected
            // relation.
            IDMGItemCategoryView selectedViewTmp = taxonomyCanvas.getViewObject
                    (event.getX(), event.getY());
            if (selectedViewTmp == null) {
                IDMGTaxonomyRelationView selectedRelTmp = taxonomyCanvas.getRelationViewObject
                        (event.getX(), event.getY());
                if (selectedRelTmp != taxonomyCanvas.selectedRelation) {
                    taxonomyCanvas.setSelectedRelation (selectedRelTmp);
                }
            } else {
                if (taxonomyCanvas.selectedRelation != null) {
                    taxonomyCanvas.setSelectedRelation (null);
                    taxonomyCanvas.repaint();
                }
            }

            // User might me drawing a relation and press the mouse twice in 
            // the same obj which should cancel the operation.
            if ((taxonomyCanvas.selectedView != null) && (selectedViewTmp != null) &&
                    taxonomyCanvas.selectedView.ivName.equals(
                    selectedViewTmp.ivName) && taxonomyCanvas.drawingRelation) {
                taxonomyCanvas.drawingRelation = false;
                taxonomyCanvas.lastPoint1 = null;
                taxonomyCanvas.lastPoint2 = null;
                taxonomyCanvas.canvas.repaint();
            }

            // Drawing mode ends on any press. Only a press that lands on a category goes on to
            // create or reuse a relation.
            if (taxonomyCanvas.drawingRelation) {
                taxonomyCanvas.drawingRelation = false;
                taxonomyCanvas.lastPoint1 = null;
                taxonomyCanvas.lastPoint2 = null;
                if (selectedViewTmp != null) {

                    taxonomyCanvas.setCursor(new Cursor(Cursor.WAIT_CURSOR));

                    // The key is built as "source->target". The source, which is still
                    // selectedView because the selection has not changed yet, becomes the child
                    // and the clicked target becomes the parent.
                    String taxonomyRelationName = 
                    new StringBuffer(String.valueOf(taxonomyCanvas.selectedView.getName())).
                    append("->"). 
                    append (selectedViewTmp.getName()).toString();
                    Hashtable taxonomyRelProxies = Idmg.getCurrentObservableMiningBase().
                    getTaxonomyRelations();               
                    // Taxonomy Relation already in the base
                    if (taxonomyRelProxies.containsKey (taxonomyRelationName)) {
                        IDMTaxonomyRelation relObj = (IDMTaxonomyRelation)
                        taxonomyRelProxies.get (taxonomyRelationName);
                        IDMGTaxonomyRelationView newRelationView = new
                        IDMGTaxonomyRelationView (relObj);
                        newRelationView.setChildItem
                        (taxonomyCanvas.selectedView);
                        newRelationView.setParentItem (selectedViewTmp);
                        taxonomyCanvas.addTaxonomyRelation (newRelationView);
                    }
                    // Taxonomy Relation is not already in the base
                    else {
                        //Create new Taxonomy Relation proxy.
                        try {
                            IDMGBaseTaskGuide taxonomyRelationDialog =
                            IDMGTaxonomyRelationView.getTaskGuide
                            (Idmg.getCurrentObservableMiningBase(), taxonomyCanvas.selectedView,
                            selectedViewTmp, taxonomyCanvas.lastPoint1,
                            taxonomyCanvas.lastPoint2);
                            IDMGMainPanel frameObj =
                            (IDMGMainPanel) Idmg.getAppFrame();
                            if (frameObj != null)
                                frameObj.addToWindowList (taxonomyRelationDialog,
                                taxonomyRelationDialog.getTitle());
                            taxonomyRelationDialog.show();
                        } // End of try
                        catch (Exception e) { /* Do Nothing */ }
                    } // End of if relation in base

                    taxonomyCanvas.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

                } // End of selectedViewTmp != null
                taxonomyCanvas.repaint();
                taxonomyCanvas.canvas.repaint();
            } // End of if drawing relation

            // Selection is updated only after relation handling, because that code needs
            // selectedView to still be the source category.
            if (taxonomyCanvas.selectedView != selectedViewTmp) {
                taxonomyCanvas.setSelectedViewObject(selectedViewTmp);
            }

            // Popup triggers are checked on both press and release, since platforms differ on
            // which event carries the trigger.
            if (event.isPopupTrigger()) {
                taxonomyCanvas.showPopup(event);
            } else if (event.getClickCount() == 2) {
                if (taxonomyCanvas.selectedView != null) {
                    taxonomyCanvas.selectedView.performDoubleClickAction();
                    taxonomyCanvas.repaint();
                }
                else if (taxonomyCanvas.selectedRelation != null) {
                    taxonomyCanvas.selectedRelation.performDoubleClickAction();
                    taxonomyCanvas.repaint();
                }
            }
        } // End of mousePressed()

        @Override
        public void mouseReleased (MouseEvent event) {

            if (event.isPopupTrigger()) {
                taxonomyCanvas.showPopup(event);
                return;
            }

            // A drag only counts if mouseDragged saw a selected category. The category is moved to
            // the release point.
            if (taxonomyCanvas.dragInProgress) {
                taxonomyCanvas.dragInProgress = false;
                if (taxonomyCanvas.selectedView != null) {
                    taxonomyCanvas.selectedView.setPos(event.getX(), event.getY());
                    Rectangle bounds = taxonomyCanvas.canvas.getBounds();
                    Image image = taxonomyCanvas.selectedView.getLargeIcon();
                    // The canvas grows when the drop point is within two icon sizes of the right
                    // or bottom edge. For example, with 32-pixel icons, a 400-pixel-wide canvas
                    // and a drop at x = 350, the gap is 50, which is less than 64, so the new
                    // width is max(464, 414) = 464.
                    if (((bounds.width - event.getX()) <
                            (image.getWidth(taxonomyCanvas.canvas) * 2)) || ((bounds.height - event.getY()) <
                            (image.getHeight(taxonomyCanvas.canvas) * 2))) {
                        int width = Math.max((bounds.width + (image.getWidth(
                                taxonomyCanvas.canvas) * 2)),
                                (event.getX() + (image.getWidth(taxonomyCanvas.canvas) * 2)));
                        int height = Math.max((bounds.height + (image.getHeight(
                                taxonomyCanvas.canvas) * 2)),
                                (event.getY() + (image.getHeight(taxonomyCanvas.canvas) * 2)));
                        taxonomyCanvas.canvas.setSize(width, height);
                        // Lays the scroll pane out again so its scrollbars follow the new canvas
                        // size.
                        taxonomyCanvas.doLayout();
                    }
                    taxonomyCanvas.canvas.invalidate();
                    taxonomyCanvas.canvas.repaint();
                } // End if selectedView !=null
            }
        } // End of mouseReleased()
    } // End of mouseEvents

    /**
     * 
     * This class captures all the mouse motion events on the canvas.
     * 
     */
    
    static class mouseMotionEvents extends MouseMotionAdapter {

        private IDMGTaxonomyCanvas taxonomyCanvas;
        
        mouseMotionEvents (IDMGTaxonomyCanvas tc) {
            super();
            this.taxonomyCanvas = tc;
        }
        
        @Override
        public void mouseDragged (MouseEvent event) {
            if (taxonomyCanvas.selectedView != null) taxonomyCanvas.dragInProgress = true;
        }

        @Override
        public void mouseMoved (MouseEvent event) {

            // Rubber-band line for relation drawing. In XOR mode, drawing the previous line a
            // second time erases it before the new one is drawn.
            if (taxonomyCanvas.drawingRelation)
                if (taxonomyCanvas.selectedView != null) {

                    Graphics g = taxonomyCanvas.canvas.getGraphics();
                    Point point1 = new Point(taxonomyCanvas.selectedView.x, taxonomyCanvas.selectedView.y);
                    Point point2 = new Point(event.getX(), event.getY());
                    taxonomyCanvas.setPoints (point1, point2);

                    g.setXORMode(Color.white);

                    if ((taxonomyCanvas.lastPoint1 != null) &&
                            (taxonomyCanvas.lastPoint2 != null)) g.drawLine
                            (taxonomyCanvas.lastPoint1.x,
                            taxonomyCanvas.lastPoint1.y,
                            taxonomyCanvas.lastPoint2.x,
                            taxonomyCanvas.lastPoint2.y);

                    // Check if lastPoint1 was inside an image
                    IDMGItemCategoryView obj = taxonomyCanvas.getImageViewAt (taxonomyCanvas.lastPoint1);
                    if (obj != null) {
                        Image img = obj.getLargeIcon();
                        taxonomyCanvas.prepareImage (img, taxonomyCanvas);
                        g.drawImage (img, obj.x, obj.y, taxonomyCanvas);
                    }

                    g.drawLine (point1.x, point1.y, point2.x, point2.y);
                    taxonomyCanvas.lastPoint1 = point1;
                    taxonomyCanvas.lastPoint2 = point2;
                    // Graphics objects obtained from getGraphics must be disposed explicitly.
                    g.dispose();
                }
        } // End of mouseMoved()
    } // End of mouseMotionEvents

    /**
     *  
     * IDMGTaxonomyCanvas Constructor.
     *  
     */
    
    IDMGTaxonomyCanvas() {

        // Scrollbars appear only when the canvas is larger than the viewport. Unit increment is 15
        // pixels per scroll step.
        super(SCROLLBARS_AS_NEEDED);

        // Initialize scrollbar and its unit increments
        Adjustable hbar = getHAdjustable();
        Adjustable vbar = getVAdjustable();
        hbar.setUnitIncrement(15);
        vbar.setUnitIncrement(15);

        // Create the scrollable canvas and add it to the ScrollPane
        canvas = new taxCanvas(this);
        // addImpl is called directly to put the canvas in as the scroll pane's only child at index
        // 0.
        addImpl (canvas, null, 0); // Add canvas tp scrollpane

        setBackground(Color.white);
        // Set current size of the canvas so that it fits inside the viewport
        // otherwise when canvas size is originally bigger than viewport, no scrollbar are visible
        canvas.setSize(getSize().width - getVScrollbarWidth(),
                getSize().height - getHScrollbarHeight());

        // Setup the event listeners and adapters
        mouseEvents mouseHandler = new mouseEvents(this);
        // The same handlers are registered on the pane and on the canvas, so events are handled
        // whichever component receives them.
        addMouseListener(mouseHandler);
        canvas.addMouseListener(mouseHandler);
        
        mouseMotionEvents mouseMotionHandler = new mouseMotionEvents (this);
        addMouseMotionListener (mouseMotionHandler);
        canvas.addMouseMotionListener (mouseMotionHandler);
    } // End of IDMGTaxonomyCanvas constructor

    /**
     * setPanelManager() Set the panel manager
     */
    public void setPanelManager (IDMGPanelManager panelObj) {
        // The panel manager is passed on to every view currently shown, and later additions
        // receive it as they are added.
        panelManager = panelObj;
        for (int i = 0; i < categoryVector.size(); i++)
            ((IDMGBaseView) categoryVector.elementAt(i)).setPanelManager (
                    panelObj);
        for (int i = 0; i < relationVector.size(); i++)
            ((IDMGBaseView) relationVector.elementAt(i)).setPanelManager (
                    panelObj);
    }

    /**
     * update() Called when an observed view object has been added, changed
     * or removed; updates the canvas accordingly.
     */
    public void update (Observable obs, Object arg) {
        // Observer callback. updateType 1 adds a relation, 2 removes a view, and 3 reloads a view
        // with get() and repaints. Category views are handled only if already on this canvas.
        IDMGBaseView viewObj = (IDMGBaseView) arg;
        if (arg instanceof IDMGTaxonomyRelationView) {
            if (viewObj.updateType == 1) {
                addTaxonomyRelation ((IDMGTaxonomyRelationView) viewObj);
            } else if (viewObj.updateType == 3) {
                if (relationVector.contains(viewObj)) {
                    viewObj.get();
                    canvas.repaint();
                    triggerChangeEvent();
                }
            } else if (viewObj.updateType == 2) {
                if (relationVector.contains(viewObj))
                    relationVector.removeElementAt (relationVector.indexOf(viewObj));
                canvas.repaint();
                triggerChangeEvent();
            }
        } else if (arg instanceof IDMGItemCategoryView && categoryVector.contains(arg)) {
            if (viewObj.updateType == 3) {
                IDMGBaseView found = null;
                for (int i = 0; i < categoryVector.size(); i++) {
                    // Finds the stored element equal to arg so that get() runs on the instance
                    // actually held in categoryVector.
                    if (arg.equals((IDMGBaseView) categoryVector.elementAt(i))) {
                        found = (IDMGBaseView) categoryVector.elementAt(i);
                        break;
                    }
                }
                if (found != null) {
                    found.get();
                    canvas.repaint();
                }
            } else if (viewObj.updateType == 2) {
                removeViewItem (viewObj);
                canvas.repaint();
            }
        }
    }

    /**
     * vectorContainsViewObject() Does a check to see if an object is present in
     * a vector using references instead of .equals().
     */
    public boolean vectorContainsViewObject (Vector vec, IDMGBaseView obj) {
        // Uses identity rather than equals, so a different view object that is equal to obj does
        // not count.
        for (int i = 0; i < vec.size(); i++)
            if (obj == (IDMGBaseView) vec.elementAt(i)) return true;
        return false;
    }

    /**
     * addTaxonomyRelation() Adds a relation to the canvas if both of its
     * item categories are shown on the canvas.
     */
    public void addTaxonomyRelation (IDMGTaxonomyRelationView relView) {
        // A relation is shown only when both its child and parent are, compared by identity, on
        // the canvas. Otherwise the call does nothing.
        if (vectorContainsViewObject (categoryVector, relView.ivChildItem) &&
                vectorContainsViewObject (categoryVector, relView.ivParentItem)) {
            // Re-adding a relation withdraws it from the pending-delete list, compared by
            // identity.
            for (int i = 0; i < relationsToDelete.size(); i++)
                if ((IDMGTaxonomyRelationView) relationsToDelete.elementAt (i) ==
                        relView) {
                    relationsToDelete.removeElementAt (i);
                    break;
                }
            relationVector.addElement (relView);
            relView.setPanelManager (panelManager);
            triggerChangeEvent();
            canvas.repaint();
        }
    }

    /**
     * This is the constructor of IDMGTaxonomyCanvas class when it is used as
     * compoent of a Frame.
     * @param frame
     *            Frame object associated witht this canvas.
     */
    IDMGTaxonomyCanvas (Frame frame) {
        this();
        this.frame = frame;
    }

    /**
     * This function sets theobject associated with the IDMGTaxonomyCanvas.
     * @param frame
     *            Frame object associated witht this canvas.
     */
    public void setFrame (Frame frame) {
        this.frame = frame;
    }

    /**
     * This function sets the contents of the canvas.
     * @param contents
     *            Vector of IDMGItemCategoryView objects.
     */
    public void setCategoryContents (Vector contents) {
        // The given Vector itself is kept, not a copy. Later changes on either side are visible to
        // both.
        this.categoryVector = contents;
        for (int i = 0; i < this.categoryVector.size(); i++)
            ((IDMGBaseView) categoryVector.elementAt(i)).setPanelManager
                    (panelManager);
        canvas.repaint();
    }

    /**
     * This function sets the relations between items on the canvas.
     * @param contents
     *            Vector of IDMGTaxonomyRelationView objects.
     */
    public void setRelationContents (Vector contents) {
        // The Vector is kept as given, and the panel manager is not pushed to these views here.
        relationVector = contents;
        canvas.repaint();
    }

    /**
     * This function returns the contents of the canvas.
     * @param none
     * @return Vector
     *            contents of the canvas hosting the taxonomy.
     */
    public Vector getCategoryContents() {
        return categoryVector;
    }

    /**
     * This function returns the relations shown on the canvas.
     * @param none
     * @return Vector
     *            relations of the canvas hosting the taxonomy.
     */
    public Vector getRelationContents() {
        return relationVector;
    }

    /**
     * This function returns all the relations that have been deleted so far.
     * @return Vector
     *            Vector of IDMGTaxonomyRelationView objects.
     */
    public Vector getRelationsToDelete() {
        return relationsToDelete;
    }

    /**
     * This function removes the IDMGItemCategoryView object from the list of
     * item categories being displayed on the canvas.
     * @param obj
     *            The IDMGItemCategoryView object to be removed from the
     *      canvas.
     */
    public void removeViewItem (IDMGBaseView obj) {
        if (obj instanceof IDMGItemCategoryView) {
            for (int i = 0; i < categoryVector.size(); i++) {
                IDMGBaseView comp = (IDMGItemCategoryView)
                        categoryVector.elementAt(i);
                // Views match when they share the same proxy object, not by view identity.
                if (obj.getProxy() == comp.getProxy()) categoryVector.
                        removeElement (comp);
            }
            triggerChangeEvent();
        } else if (obj instanceof IDMGTaxonomyRelationView) {
            for (int i = 0; i < relationVector.size(); i++) {
                IDMGBaseView comp = (IDMGTaxonomyRelationView)
                        relationVector.elementAt(i);
                if (obj.getProxy() == comp.getProxy()) relationVector.
                        removeElement (comp);
            }
            triggerChangeEvent();
        }
    }

    /**
     * This function adds the IDMGItemCategoryView object to the canvas at the
     * given position (x,y).
     * @param obj
     *            The IDMGItemCategoryView object to be added to the
     *      canvas.
     * @param x
     *            The x coordinate given by the mouse.
     * @param y
     *            The y coordinate given by the mouse.
     */
    public void drop (IDMGItemCategoryView obj, int x, int y) {
        // A category already present according to equals is rejected with a beep and its position
        // is left unchanged.
        if (categoryVector.contains(obj)) {
            Toolkit.getDefaultToolkit().beep();
            return;
        } else {
            obj.setPos(x, y);
            categoryVector.addElement(obj);
            Rectangle bounds = canvas.getBounds();
            Image image = obj.getLargeIcon();
            // Same edge test as a drag, but the canvas always grows by exactly two icon sizes from
            // its current bounds.
            if (((bounds.width - x) < (image.getWidth(canvas) * 2)) ||
                    ((bounds.height - y) < (image.getHeight(canvas) * 2))) {
                canvas.setSize((bounds.width + (image.getWidth(canvas) * 2)),
                        (bounds.height + (image.getHeight(canvas) * 2)));
                doLayout();
            }
        }
        updateCanvas();
    }

    /**
     * This function can be used by any object that has added new contents to
     * the canvas and wants the canvas to repaint itself..
     */
    public void updateCanvas() {
        canvas.validate();
        canvas.repaint();
    }

    /**
     * This is used to get the currently selected item.
     * @return Object
     *            Object[] containing the selected object, or null if none.
     */
    public Object[] getSelectedObjects() {
        // ItemSelectable contract: null when nothing is selected, otherwise a one-element array.
        // Relations are not reported here.
        if (selectedView == null) return null;
        Object[] selectedObjects = new Object[1];
        selectedObjects[0] = selectedView;
        return selectedObjects;
    }

    /**
     * This is used to add ItemListeners that receive IteemEvents from the
     * taxonomy canvas.
     * @param l
     *            ItemListener that gets ItemEvents from the canvas.
     */
    public void addItemListener (ItemListener l) {
        itemListeners.addElement(l);
    }

    /**
     * This is used to remove ItemListeners that receive IteemEvents from the
     * taxonomy canvas.
     * @param l
     *            ItemListener that gets ItemEvents from the canvas.
     */
    public void removeItemListener (ItemListener l) {
        itemListeners.removeElement(l);
    }

    /**
     * This is used to notify ItemListeners of a change in the state of the
     * canvas.
     */
    public void notifyItemListeners (ItemEvent event) {
        for (int i = 0; i < itemListeners.size(); i++) {
            ((ItemListener) itemListeners.elementAt(i)).itemStateChanged(event);
        }
    }

    /**
     * Returns the item category view containing the point (x,y), or null.
     */
    public IDMGItemCategoryView getViewObject (int x, int y) {
        IDMGItemCategoryView foundObj = null;
        for (int i = 0; i < categoryVector.size(); i++) {
            IDMGItemCategoryView obj =
                    (IDMGItemCategoryView) categoryVector.elementAt(i);
            if (obj.contains(x, y)) return obj;
        }
        return null;
    }

    /**
     * Returns the taxonomy relation view containing the point (x,y), or null.
     */
    public IDMGTaxonomyRelationView getRelationViewObject (int x, int y) {
        IDMGTaxonomyRelationView foundObj = null;
        for (int i = 0; i < relationVector.size(); i++) {
            IDMGTaxonomyRelationView obj =
                    (IDMGTaxonomyRelationView) relationVector.elementAt(i);
            if (obj.contains(x, y)) return obj;
        }
        return null;
    }

    /**
     * This is used to set the selected item category; null clears it.
     * @param newObj
     *            The object to be selected.
     */
    public void setSelectedViewObject (IDMGItemCategoryView newObj) {
        // Clearing sends DESELECTED only if something was selected. Setting always sends SELECTED,
        // even for the same object, so callers compare first.
        if (newObj == null) {
            if (selectedView != null) {
                ItemEvent event = new ItemEvent(this,
                        ItemEvent.DESELECTED, selectedView,
                        ItemEvent.DESELECTED);
                selectedView = null;
                canvas.repaint();
                notifyItemListeners(event);
            }
        } else {
            selectedView = newObj;
            ItemEvent event = new ItemEvent(this,
                    ItemEvent.SELECTED, selectedView,
                    ItemEvent.SELECTED);
            canvas.repaint();
            notifyItemListeners(event);
        }
    }

    /**
     * This is used to set the selected taxonomy relation; null clears it.
     * @param newObj
     *            The object to be selected.
     */
    public void setSelectedRelation (IDMGTaxonomyRelationView newObj) {
        if (newObj == null) {
            if (selectedRelation != null) {
                ItemEvent event = new ItemEvent(this,
                        ItemEvent.DESELECTED, selectedRelation,
                        ItemEvent.DESELECTED);
                selectedRelation = null;
                canvas.repaint();
                notifyItemListeners(event);
            }
        } else {
            selectedRelation = newObj;
            ItemEvent event = new ItemEvent(this,
                    ItemEvent.SELECTED, selectedRelation,
                    ItemEvent.SELECTED);
            canvas.repaint();
            notifyItemListeners(event);
        }
    }

    /**
     * The menu comes from the selected category, or else the selected relation. Nothing is shown
     * when neither is selected.
     */
    public void showPopup (MouseEvent event) {

        // Get the popup menu
        menu = null;
        if (selectedView != null) {
            menu = selectedView.getPopupMenu
                    (this, IDMGBaseView.POPUP_TAXONOMY_CANVAS);
        }
        else if (selectedRelation != null) {
            menu = selectedRelation.getPopupMenu
                    (this, IDMGBaseView.POPUP_TAXONOMY_CANVAS);
        }
              
        // below is performed to make sure the IDMG font is set for all the menu components        
        if (menu != null) {
            Menu m;
            MenuComponent mc;
            for (int i=0; i<menu.getItemCount(); i++) {
                mc = menu.getItem(i);
                mc.setFont(Idmg.getDefaultFont());
                if (mc instanceof Menu) {
                    m = (Menu) mc;
                    for (int j=0; j<m.getItemCount(); j++) {
                        m.getItem(j).setFont(Idmg.getDefaultFont());
                    }
                }
            }
	        
            // The menu is shown at the click point of the component that got the click.
            event.getComponent().add (menu);
            menu.show(event.getComponent(), event.getX(), event.getY());
        }
    }

    private void triggerChangeEvent (){
        // General change notice. The item is the canvas itself, not a single view.
        ItemEvent event = new ItemEvent (this, ItemEvent.ITEM_STATE_CHANGED, this, 
        ItemEvent.ITEM_STATE_CHANGED);
        notifyItemListeners (event);
    }

    /**
     * This function performes the appropriate action based on the action
     * command.
     * @param Action
     *            Event.
     */
    public void actionPerformed (ActionEvent e) {

        String str = e.getActionCommand();
        Object thisObj = e.getSource();
        // A missing command is treated as empty, so it matches no branch.
        if (str == null) str = "";

        if (str.equals("createRelation")) {
            // Only enters drawing mode. The next press on another category completes the relation.
            drawingRelation = true;
        }

        //Show dialog box
        else if (str.equals("edit")) {
            setCursor(new Cursor(Cursor.WAIT_CURSOR));
            Frame frameObj = (Frame) panelManager;
            IDMGCategoryDialog dlg = new IDMGCategoryDialog 
            (frameObj, selectedView);
            dlg.show();
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }
        
        // The following command is needed because the taxonomy relation has to be shown
        // as search results in a collector or as tad tab so the edit command is distatched
        // to the relation to open appropriate tad tab
        else if (str.equals("editRelation")){
            setCursor(new Cursor (Cursor.WAIT_CURSOR));
            IDMGBaseNotebook nb = selectedRelation.getNotebook();
            nb.setCurPanel (1);
            nb.show();
            setCursor(new Cursor (Cursor.DEFAULT_CURSOR));            
        }

        // Item category has been removed, change its vector and refresh canvas.
        else if (str.equals("removeCategory")) {
            IDMGItemCategoryView categoryView = selectedView;
            // Walk backwards so removals do not skip elements
            for (int i = relationVector.size() - 1; i >= 0; i--) {
                IDMGTaxonomyRelationView relationView =
                    (IDMGTaxonomyRelationView) relationVector.elementAt(i);
                if (relationView.getParentItem() == selectedView ||
                relationView.getChildItem() == selectedView)
                    relationVector.removeElementAt (i);
            }
            categoryVector.removeElement (categoryView);
            triggerChangeEvent();
            canvas.repaint();
        }

        // Taxonomy relation has been removed, change its vector and refresh canvas.
        else if (str.equals("deleteRelation")) {
            // The relation is recorded for deletion before it leaves the display list. Only the
            // first identical entry is removed.
            relationsToDelete.addElement (selectedRelation);
            for (int i = 0; i < relationVector.size(); i++)
                if ((IDMGTaxonomyRelationView) relationVector.elementAt (i) ==
                        selectedRelation) {
                    relationVector.removeElementAt (i);
                    break;
                }
            triggerChangeEvent();
            canvas.repaint();
        }
    } // End of actionPerformed() 

    public IDMGItemCategoryView getImageViewAt (Point p) {
        for (int i = 0; i < categoryVector.size(); i++) {
            IDMGItemCategoryView obj =
                    (IDMGItemCategoryView) categoryVector.elementAt(i);
            Image image = obj.getLargeIcon();
            Rectangle rect = new Rectangle(obj.x, obj.y, image.getWidth(this),
                    image.getHeight(this));
            // Hit area is the icon rectangle only, not its label. A null point never matches.
            if (p != null && rect.contains(p)) return obj;
        }
        return null;
    }

    /**
     * Moves both endpoints from the top-left corners to the icon edges, in place. All sizes come
     * from the first category's icon, so categoryVector must not be empty. With 32x32 icons, p1 =
     * (100, 100) and p2 = (110, 200): the x values become 116 and 126, and because 200 > 132, p1.y
     * becomes 132, giving a line from the bottom of p1's icon to the top of p2's. When p2 lies to
     * the right, p1 moves to the right edge and both y values move to the icon middles.
     */
    void setPoints (Point p1, Point p2) {
        int width = 0;
        int height = 0;
        Image img =
                ((IDMGItemCategoryView) categoryVector.elementAt(0)).
                getLargeIcon();
        if (img != null) {
            width = img.getWidth(canvas);
            height = img.getHeight(canvas);
        }
        if (p2.x < p1.x + width) {
            p1.x += width / 2;
            p2.x += width / 2;
            if (p2.y > p1.y + height)
                p1.y += height;
            else
                p2.y += height;
        } else {
            p1.x += width;
            p1.y += height / 2;
            p2.y += height / 2;
        }
    }
} // End of IDMGTaxonomyCanvas

/*
 * IDMGMultiList is an AWT multi-column list that shows IDMGBaseView objects held in the contents
 * vector, where displayed row i is contents element i. Because of that link, setupList must be run
 * after contents change. The list has two layouts: a six-column details view (ViewType 3) and a
 * one-column list view (ViewType 2). Column widths are saved when the details view is left and
 * restored when it returns. The nested mouse handler clears the selection on presses that did not
 * select a row, and it opens popup menus. A double-click runs an object's own action, or selects a
 * folder's type in the tree. Selections survive rebuilds and re-sorting because the selected
 * objects are captured first and reselected afterwards.
 */
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.PopupMenu;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyVetoException;
import java.util.Vector;

import symantec.itools.awt.MultiList;

class IDMGMultiList extends MultiList {

    Vector contents = new Vector ();
    Vector sortedContents = new Vector ();

    /**
     * It starts at -1, which matches neither layout, so the first setDetailsView call always
     * builds the columns.
     */
    int     ViewType = -1;

    int selectedIndex;
    ActionListener actionListener;
    IDMGDraggableIconCanvas dropIconCanvas;              // iconCanvas to change when selecting an object.
    IDMGTreeView treeView;
    /**
     * This is passed to getPopupMenu, so the menu contents follow the place the list is used in.
     */
    int popupContext = IDMGBaseView.POPUP_DEFAULT;
    IDMGContainer container;
    IDMGBaseNotebook nb;
    /**
     * This is set by a double-click that opened a notebook, and mouseReleased clears it once it
     * has moved focus there.
     */
    boolean requestFocus = false;
    boolean thisPressSelectedARow = false;                  // True if a call to changeSelection this mouse press

    boolean arrangeable = true;
    /**
     * This is the sort order given to IDMGContainer.sortViews whenever the list is arrangeable.
     */
    int arrangement = 0;

    /**
     * setListView saves the splitter widths here so the next setDetailsView can restore them
     * instead of using the defaults.
     */
    private int[] oldColumnSizes;
    private int myRow = -1;

    /*
     * Constructor. Sets the actionListener used for popup menus and
     * turns off column sorting.
     */
    public IDMGMultiList (ActionListener l) {
        super();
        contents = new Vector ();
        this.actionListener = l;
        setBackground (Color.white);
	try {
	    setAllowSorting (false);
	}
	catch (PropertyVetoException e) {
	}

        // Because ViewType is still -1, this call builds the six-column headings and widths before
        // any contents exist.
        setDetailsView ();

	try {
	    setHeadingFont(Idmg.getDefaultFont());
	    setCellFont(Idmg.getDefaultFont());
	}
	catch (PropertyVetoException e) {
	}

        addMouseListener (new mouseEvents(this));
    }

    public void setTreeView (IDMGTreeView tree) {
        treeView = tree;
    }

    public void setPopupContext (int context) {
        popupContext = context;
    }

    /**
     * The mouse handler reads and clears this flag. If the flag is still false in mousePressed,
     * the press is treated as not having selected a row, and the whole selection is cleared.
     */
    public void changeSelection(int rowIndex, int columnIndex) {

	super.changeSelection(rowIndex, columnIndex);

	thisPressSelectedARow = true;
    }

    public void showPopup(MouseEvent e) {

        // A selected object supplies its own menu; otherwise the owning container's menu is used.
        // If neither exists, nothing is shown.
        IDMGBaseView bv = getSelectedNode ();
        PopupMenu p = null;
        Component c;

        if (bv != null)
            p = bv.getPopupMenu (actionListener, popupContext);
        else if (container != null)
            p = container.getPopupMenu (actionListener, popupContext);

        if (p != null) {
	    // The popup must be added to a Container ancestor before it is shown.
            for (c = getParent(); (!(c instanceof java.awt.Container)); c = c.getParent());
            ((java.awt.Container)c).add (p);
	    // Show the PopupMenu at coordinates relative to the clicked-on point:
            p.show (this, e.getX(), e.getY());
        }
    }

    /**
     * The new view is inserted at the selected row, which pushes the old item down one place, so
     * the selection moves to index + 1 to follow it. For example, with row 2 selected, v becomes
     * element 2 and the old item, now at 3, is selected. With no selection (-1), the view is
     * appended at the end.
     */
    public void drop (IDMGBaseView v) {
        int index = getSelectedIndex ();
	if (contents == null) {
	    contents = new Vector ();
	}
        if ((index >= 0) && (index <= contents.size())) {
            deselectIndex (index);
            contents.insertElementAt(v, index);
            setSelectedIndex (index + 1);
        }
        else
            contents.addElement (v);

        // The rows are rebuilt so that the display matches the changed contents.
        setupList ();
    }

    static class mouseEvents extends MouseAdapter {
        private IDMGMultiList list;

        mouseEvents (IDMGMultiList l) {
            list = l;
        }

        public void mousePressed (MouseEvent e) {

	    boolean dataNodeDoubleClick = false;
	    if (list.thisPressSelectedARow == false) {

		list.deselectAll();
	    }
	    list.thisPressSelectedARow = false;
	    // This is a local copy; the field with the same name in the list is not touched here.
	    int myRow = list.getSelectedRow();

	    // A row beyond the contents means a blank area was clicked, so no row is selected.
	    if (list.contents == null) {
		myRow = -1;
	    } else if (myRow >= list.contents.size()) {
		myRow = -1;
	    }
            // A popup trigger takes precedence over double-click handling.
            if (e.isPopupTrigger ()) {
                list.showPopup (e);
            }     
            else if (e.getClickCount() == 2) {              // Double-click
		if (myRow == -1) {
		    return;
		}
                IDMGBaseView l = list.getSelectedNode ();
                // The type is read before the branch, so the folder path can hand it to the tree
                // view.
                int type = l.getType ();
                // Folders are selected in the tree view; other objects run their own action
		if (l.isFolder ()) {
		} else {
		    dataNodeDoubleClick = true;
		}
		if (dataNodeDoubleClick) {                                    // Not a folder, invoke the object-specific action

		    l.performDoubleClickAction ();
		    // The notebook is remembered so that the release event can give it focus once it is
		    // visible.
		    list.nb = l.getNotebook ();
		    if  (list.nb != null) {
			list.requestFocus = true;
		    }
		} else {
		    if (list.treeView != null)
			list.treeView.setSelected (type);
		}
	    }
        }


        /**
         * The popup trigger is checked on release as well, because AWT platforms differ in whether
         * press or release reports it.
         */
        public void mouseReleased (MouseEvent e) {
            if (e.isPopupTrigger()) {
                list.showPopup (e);
                return;
            }
            if ((list.nb != null) && (list.nb.isVisible()) && (list.requestFocus)) {
                list.nb.requestFocus ();                        //  Set the focus to the notebook
                list.requestFocus = false;
            }
        }
    }

    /**
     * The headings come from message ids, and the sixth column has a blank heading. Saved widths
     * are restored from oldColumnSizes when present. Otherwise fixed defaults are used, with the
     * last column at width 0.
     */
    public void setDetailsView () {

        if (ViewType !=  3) {
            ViewType = 3;
	    try {

                setColumns(6);

                setHeading(Idmg.getMsg(6278), 0);
                setHeading(Idmg.getMsg(6429), 1);
                setHeading(Idmg.getMsg(6059), 2);
                setHeading(Idmg.getMsg(6094), 3);
                setHeading(Idmg.getMsg(8267), 4);
                setHeading("", 5);
		String[] columnWidths = new String [6];

		if (oldColumnSizes != null) {
		    columnWidths[0] = (new Integer((int)oldColumnSizes[0])).toString();
		    columnWidths[1] = (new Integer((int)oldColumnSizes[1])).toString();
		    columnWidths[2] = (new Integer((int)oldColumnSizes[2])).toString();
		    columnWidths[3] = (new Integer((int)oldColumnSizes[3])).toString();
		    columnWidths[4] = (new Integer((int)oldColumnSizes[4])).toString();
		    columnWidths[5] = (new Integer((int)oldColumnSizes[5])).toString();
		} else {
		    columnWidths[0] = "150";
		    columnWidths[1] = "150";
		    columnWidths[2] = "100";
		    columnWidths[3] = "110";
		    columnWidths[4] = "110";
		    columnWidths[5] = "0";
		}
		setColumnSizes(columnWidths);

	    } catch (PropertyVetoException e) {
	    }
            // The rebuild fills columns 1 to 4 now that ViewType is 3.
            setupList ();
        }
    }

    public void setListView () {

	if (ViewType != 2) {
	    // The widths are captured before the column count drops to one, because they are lost
	    // afterwards.
	    oldColumnSizes = getColumnSizesFromSplitters ();

            ViewType = 2;
	    try {
		setColumns (1);
		String[] headings = new String [1];
		headings[0] = Idmg.getMsg(6278);
		setHeadings (headings);
            } catch (PropertyVetoException e) {
            }
            setupList ();
        }
    }

    public int getSelectedIndex () {
        return (getSelectedRow ());
    }

    /**
     * The selected row is used as an index into contents, so it must not go past the end;
     * mousePressed checks this before it calls here on a double-click.
     */
    public IDMGBaseView getSelectedNode () {
        int selectedIndex = getSelectedRow();
        if ((selectedIndex >= 0) && (contents != null))
            return ((IDMGBaseView)(contents.elementAt (selectedIndex)));
        return (null);
    }

    /**
     * An index that is out of range and not -1 leaves the selection unchanged, but the list is
     * still repainted.
     */
    public void setSelectedIndex (int index) {
        if ((index >= 0) && (index < contents.size())) {
            selectRow (index);
        }
        else if (index == -1)
            setNoSelection ();
        this.repaint ();
    }

    public void setSelectedViewItem (IDMGBaseView n) {
        if (contents == null) {
	    return;
	}
        if (containsViewItem (n)) {
            int index = contents.indexOf (n);
            // The index is checked against the displayed row count as well, since contents can
            // hold more elements than rows until setupList runs.
            if (index < getNumberOfRows() )
                selectRow (index);
        }
    }

    /**
     * A null base clears the selection first and then still scans, matching through each view's
     * equals against the base.
     */
    public void setSelectedViewItem (IDMBase base) {

        if (base == null)
            setNoSelection ();
	if (contents == null)
	    return;

        for (int i = 0; i < contents.size(); i++) {
            IDMGBaseView bv = (IDMGBaseView)(contents.elementAt(i));
            if (bv.equals (base)) {
                setSelectedIndex (i);
                return;
            }
        }
    }

    /**
     * name must be non-null, because equals is called on it.
     */
    public void setSelectedViewItem (String name) {
        if (contents == null)
	    return;
        for (int i = 0; i < contents.size(); i++) {
            IDMGBaseView bv = (IDMGBaseView)(contents.elementAt(i));
            if (name.equals (bv.getName ())) {
                setSelectedIndex (i);
                return;
            }
        }
    }

    public void deselectIndex (int i) {
        if ((i >= 0) && (i < getNumberOfRows())) {
            deselectRow (i);
        }
    }

    public void deselectViewItem (IDMGBaseView n) {
        if (contents == null)
	    return;
        deselectIndex (contents.indexOf (n));
    }

    public void setNoSelection () {
        deselectAll();
    }

    /**
     * The pointer into selected only advances on a match, so every selected row is found only if
     * getSelectedRows returns ascending indexes. For example, with 4 rows and {1,3} selected, rows
     * 0 and 2 become selected while 1 and 3 are deselected.
     */
    public void invertSelection () {
        // Do nothing if only single-item selection is allowed!
        if (isMultipleMode() == false)
            return;
        int[] selected = getSelectedRows ();
        int selIndex = 0;
        for (int i = 0; i < getNumberOfRows(); i++) {
            if ((selIndex < selected.length) && (i == selected[selIndex])) {
                deselectRow(i);             // Deselect this item
                selIndex++;
                continue;
            }
            setSelectedRow(i);
        }
    }

    /**
     * The result runs parallel to the selected rows, and it is null when there are no contents or
     * no selected-row array.
     */
    public IDMGBaseView[] getSelectedViewObjects () {

        if (contents == null)
	    return null;

        int[] selIndexes = getSelectedRows ();
        if (selIndexes == null)
	    return null;

        IDMGBaseView[] list = new IDMGBaseView [selIndexes.length];
        for (int i = 0;  i < selIndexes.length; i++) {
            list[i] = (IDMGBaseView)contents.elementAt (selIndexes[i]);
        }
        return (list);
    }

    public void setSelectedViewObjects (IDMGBaseView[] list) {

        // A null list clears the selection instead of leaving the old one in place.
        if (list == null || contents == null) {
            setNoSelection ();
	    return;
        }

        for (int i = 0;i < list.length; i++) {
            IDMGBaseView n = list[i];
            if (containsViewItem (n)) {
                int index = contents.indexOf (n);
                if (index < getNumberOfRows() )
                    selectRow (index);
            }
        }
    }

    public boolean containsViewItem (IDMGBaseView n) {
        if (n == null || contents == null)
	    return 	(false);
        else if (contents.contains (n))
            return (true);
	else 
            return (false);
    }

    /**
     * The given vector itself becomes contents, and it is sorted when the list is arrangeable. The
     * rows are rebuilt only while the list is visible.
     */
    public void setContents (Vector list) {
        clear ();
        contents = list;
        if (arrangeable)
            IDMGContainer.sortViews (contents, arrangement);
        if (isVisible())
            setupList ();
    }

    public Vector getContents () {
        return (contents);
    }

    public void setIconCanvas (IDMGDraggableIconCanvas c) {
        dropIconCanvas = c;
    }

    public void setupList () {
        // The selection is captured as objects before clear, so it can be restored by identity
        // after the rows are rebuilt.
        IDMGBaseView[] selected = getSelectedViewObjects ();
        clear ();
        if (contents == null)
	    return;
        for (int i = 0; i < contents.size(); i++) {
            IDMGBaseView l = (IDMGBaseView)(contents.elementAt(i));
            addCell (i, 0, l.getName (), l.getSmallIcon());
            // Only the details view fills columns 1 to 4. The subtype string takes priority over
            // the type string, and column 5 is left empty.
            if (ViewType == 3) {
                if (l.hasSubType())
                    addTextCell (i, 1, l.getSubTypeString ());
		else
                    addTextCell (i, 1, l.getTypeString ());
                addTextCell (i, 2, l.getComment());
                addTextCell (i, 3, l.getCreationTimeStamp());
                addTextCell (i, 4, l.getModifiedTimeStamp());
            }
        }
        setSelectedViewObjects (selected);
        this.repaint ();
    }

    public Dimension getPreferredSize() {
        return new Dimension (390, 100);
    }

    public void setContainer (IDMGContainer c) {
        container = c;
    }

    public void setArrangeable (boolean state) {
        arrangeable = state;
    }

    public boolean getArrangeable () {
        return (arrangeable);
    }

    public void setArrangement (int order) {
        arrangement = order;
        if (arrangeable) {
            // Re-sorting moves objects to new indexes, so the selected objects are captured first
            // and reselected at their new rows.
            IDMGBaseView[] selected = getSelectedViewObjects ();
            IDMGContainer.sortViews (contents, arrangement);
            setNoSelection ();
            setSelectedViewObjects (selected);
        }
    }

    public int getArrangement ()  {
        return (arrangement);
    }

    public int[] getCurrentColumnSizes() {

	return (getColumnSizesFromSplitters());
    }

    public int getTopRow() {
	return (super.topRow);
    }

    
    /**
     * topRow and the vertical scrollbar position are set together so that they agree. A row out of
     * range changes nothing, but the list still repaints.
     */
    public void scrollRowToTop(int row) {
	if (row >= 0 && row < getNumberOfRows()) {
	    if (super.topRow != row) {

	       super.topRow = row;
	       super.sbVPosition = super.topRow;
	    }
	}
	this.repaint();
    }

}

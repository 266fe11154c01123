import java.awt.Color;
import java.awt.Component;
import java.awt.List;
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * This class is a <code>List</code> (<code>java.awt.List</code>).
 * It adds a <code>PopupMenu</code> for sorting the items.
 * It is a simple extension of the <code>List</code> class.
 */
class IDMGList extends List implements ActionListener
{
    /**
     * Constructor for the <code>IDMGList</code> class.
     * It sets up the sort popup menu and an adapter for the required mouse events.
     *
     * @param   multipleMode  boolean value, whether to set the list to multiple mode or not.
     */
    IDMGList(boolean multipleMode)
    {
        // call List constructor, sets the mode of selection
        super();
        // The list starts in the requested selection mode.
        setMultipleMode(multipleMode);

        // some popup menu stuff
        sortIncreasingMenuItem.setFont(Idmg.getDefaultFont());
        sortDecreasingMenuItem.setFont(Idmg.getDefaultFont());
        // Both sort items share one popup and both send their actions to this list.
        contextMenu.add(sortIncreasingMenuItem);
        contextMenu.add(sortDecreasingMenuItem);
        addMouseListener(new mouseEvents(this));
        sortIncreasingMenuItem.addActionListener(this);
        sortDecreasingMenuItem.addActionListener(this);
        // paint the background white
        setBackground(Color.white);
    } // IDMGList()

    /**
     * Constructor for the <code>IDMGList</code> class.
     *
     * @param   multipleMode  boolean value, whether to set the list to multiple mode or not.
     * @param   enablePopup   boolean value, whether to enable the popup menu or not.
     */
    IDMGList(boolean multipleMode, boolean enablePopup)
    {
        // set the multiple mode and everything else
        this(multipleMode);
        // whether to enable the popup or not
        popupEnabled = enablePopup;
    } // IDMGList()

    /**
     * Constructor for the <code>IDMGList</code> class.
     * The first argument is ignored.
     *
     * @param   multipleMode  boolean value, whether to set the list to multiple mode or not.
     * @param   enablePopup   boolean value, whether to enable the popup menu or not.
     */
    IDMGList(int notUsed, boolean multipleMode, boolean enablePopup)
    {
        // set the multiple mode and whether to enable a popup
        this(multipleMode, enablePopup);
    } // IDMGList()

    // these public methods repaint the list as well as
    // perform the named operations, which should be obvious from the name

    /**
     * Method to make the list display any changes that just occured
     *
     */
    public void updateList()
    {
        // Repaints the list at once rather than waiting for the next paint.
        paintAll(getGraphics());
    } // updateList()

    /**
     * Method to set the items in the list.
     *
     * @param   items   <code>String</code>s to add to the list
     */
    void setItems(String[] items)
    {
        // Replaces all entries in the order given; this method does not sort.
        removeAll();
        for (int i = 0; i < items.length; i++)
            add(items[i]);
        updateList();
    } // setItems

    /**
     * Method to set the items in the list and insure they are sorted
     *
     * @param   items   <code>String</code>s to add to the list
     */
    void setSortedItems(String[] items)
    {
        // Uses the sort direction last chosen from the popup, which is increasing by default.
        if (sortIncreasing)
            sortIncreasing(items);
        else sortDecreasing(items);
    } // setSortedItems

    /**
     * Method to deselect an item in the list
     *
     * @param   index   <code>int</code> index of the item to deselect
     */
    public void deselect(int index)
    {
        super.deselect(index);
        updateList();
    } // deselect()

    /**
     * Method to select an item in the list
     *
     * @param   index   <code>int</code> index of the item to select
     */
    public void select(int index)
    {
        super.select(index);
        updateList();
    } // select()

    /**
     * Method to make an item in the list visible
     *
     * @param   index   <code>int</code> index of the item to make visible
     */
    public void makeVisible(int index)
    {
        super.makeVisible(index);
        updateList();
    } // makeVisible()

    /**
     * Method to sort the items in the list by increasing order
     *
     * @param   items   <code>String</code>s to add to the list
     */
    void sortIncreasing(String[] items)
    {
        // Sorts the caller's array in place, since strs is the same array.
        String[] strs = items;
        // get selected items already selected
        String[] selItems = getSelectedItems();
        // sort them
        Idmg.sortWithCollKeys(strs, true);
        // clear the list
        removeAll();
        // add the sorted items again
        for (int i = 0; i < strs.length; i++)
        {
            // Restores the selection by matching text, so duplicate strings all become selected.
            add(strs[i]);
            for (int j = 0; j < selItems.length; j++)
                // if new item same as previously selected, so select the same item
                if (strs[i].equals(selItems[j]))
                    select(i);
        }
        updateList();
    } // sortIncreasing

    /**
     * Method to sort the items in the list by decreasing order
     *
     * @param   items   <code>String</code>s to add to the list
     */
    void sortDecreasing(String[] items)
    {
        // Sorts the caller's array in place, the same as sortIncreasing().
        String[] strs = items;
        // get selected items already selected
        String[] selItems = getSelectedItems();
        // sort them
        Idmg.sortWithCollKeys(strs, false);
        // clear the list
        removeAll();
        // add the sorted items again
        for (int i = 0; i < strs.length; i++)
        {
            add(strs[i]);
            for (int j = 0; j < selItems.length; j++)
                // if new item same as previously selected, so select the same item
                if (strs[i].equals(selItems[j]))
                    select(i);
        }
        updateList();
    } // sortDecreasing

    // action listener stuff

    /**
     * Responds to the sort menu items.
     *
     * @param   e   <code>ActionEvent</code>, interface for all the listeners
     */
    public void actionPerformed(ActionEvent e)
    {
        // which event are we dealing with?
        Object origin = e.getSource();

        // which menuitem generated the action
        if (origin == sortIncreasingMenuItem)
        {
            sortIncreasing = true;
            // The items are sorted again here; the chosen direction is also kept for later calls
            // to setSortedItems().
            sortIncreasing(getItems());
        }
        else if (origin == sortDecreasingMenuItem)
        {
            sortIncreasing = false;
            sortDecreasing(getItems());
        }
    } // actionPerformed()

    // popup stuff

    /**
     * Mouse event adapter that shows the popup menu.
     */
    static class mouseEvents extends MouseAdapter
    {
        /**
         * Only one reference to the list is kept, so the menu state and the popupEnabled flag are
         * always read from it.
         */
        private IDMGList list;

        /**
         * Mouse adapter to react to a mouse press.
         *
         * @param   e   <code>MouseEvent</code> generated by mouse press
         */
        public void mousePressed(MouseEvent e)
        {
            // is this the trigger to bring up a popup?
            if (e.isPopupTrigger() && list.popupEnabled)
            {
                // find the top of the window and display menu on top
                Component origin = list.getParent();
                // Walks up to the containing Window so the popup can be attached there. This
                // throws NullPointerException if the list is not in a Window.
                while (!(origin instanceof Window))
                     origin = origin.getParent();
                // The popup is added again on each trigger, which moves it from any earlier
                // parent.
                origin.add(list.contextMenu);
                // show the popup
                list.contextMenu.show(list, e.getX(), e.getY());
            }
        } // mousePressed()

        /**
         * Mouse adapter to react to a mouse release.
         *
         * @param   e   <code>MouseEvent</code> generated by mouse release
         */
        public void mouseReleased(MouseEvent e)
        {
            // is this the trigger to bring up a popup?
            if (e.isPopupTrigger() && list.popupEnabled)
            {
                // find the top of the window and display menu on top
                Component origin = list.getParent();
                // Handles both press and release because platforms differ in which event is the
                // popup trigger.
                while (!(origin instanceof Window))
                     origin = origin.getParent();
                origin.add(list.contextMenu);
                // show the popup
                list.contextMenu.show(list, e.getX(), e.getY());
            }
        } // mouseReleased()

        /**
         * Constructor for the <code>mouseEvents</code> class.
         * Assigns values to the private variables
         *
         * @param   l   <code>IDMGList</code> the list
         */
        mouseEvents(IDMGList l)
        {
            // The list reference is needed for the popup check and to show the menu.
            list = l;
            list = l;
        } // mouseEvents()

    } // mouseEvents class

    /**
     * Main popup context menu.
     */
    PopupMenu contextMenu = new PopupMenu();

    /**
     * Menu item for the context menu selection of increasing sort order.
     */
    MenuItem sortIncreasingMenuItem = new MenuItem(Idmg.getMsg(8382));

    /**
     * Menu item for the context menu selection of decreasing sort order.
     */
    MenuItem sortDecreasingMenuItem = new MenuItem(Idmg.getMsg(8383));

    /**
     * Boolean value for the increasing and decreasing sort order.
     * True for increasing and false for decreasing.
     */
    boolean sortIncreasing = true;

    /**
     * Boolean value, true if the popup is enabled for this list.
     */
    boolean popupEnabled = true;

} // IDMGList class

/*
 * Holds a vector of IDMGBaseView items and shows them through one of two cards in a CardLayout: an
 * icon canvas for view types 0 and 1, or a multi-column list for types 2 and 3. The same contents
 * Vector is handed to the children by reference, and updateContainer pushes it to the card
 * matching viewType and then restores that card's selection. Mouse and item events from both
 * children come back to this panel, which re-fires copies with itself as the source to its own
 * listener vectors. Most selection and arrangement setters go to both children, while getters ask
 * only the active one. Popup view items route back through actionPerformed.
 */
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.ItemSelectable;
import java.awt.Menu;
import java.awt.MenuItem;
import java.awt.Panel;
import java.awt.Point;
import java.awt.PopupMenu;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.beans.PropertyVetoException;
import java.util.Vector;

import symantec.itools.awt.MultiList;

class IDMGContainer extends Panel implements
                                        ItemSelectable,
                                        MouseMotionListener,
                                        MouseListener,
                                        ActionListener,
                                        ItemListener {

    // contents of container - vector of IDMGBaseView objects
    Vector contents;
    
    /**
     * Handed to both children at construction and used as the paste item's listener when
     * getPopupMenu is given null.
     */
    ActionListener actionListener; // used for popup menus
    

    // Card layout alternates between IDMGMultiList and IDMGScrollingIconCanvas
    public IDMGMultiList          listView;
    /**
     * Built as IDMGScrollingDraggableIconCanvas when isDraggable is true, which is what lets
     * drawLine and clearLine cast it.
     */
    public IDMGScrollingIconCanvas iconView;
    /**
     * Still null when the constructor passes it to iconView; only setTreeView gives both children
     * a real tree.
     */
    IDMGTreeView                   treeView;
    
    /**
     * 0 large icons, 1 small icons, 2 list, 3 details; written only by the four setXView methods.
     */
    int   viewType;  // lets us know how to substitute components
    /**
     * Fixed at construction; it picks the canvas subclass and gates the drag-line calls.
     */
    boolean isDraggable;
    
    /**
     * Receivers of the copies re-fired by mouseDragged and mouseMoved, in registration order.
     */
    Vector mouseMotionListeners;
    Vector mouseListeners;
    /**
     * Receivers of the copies re-fired by itemStateChanged.
     */
    Vector itemListeners;
    
    /**
     * Records the last value given to setMultipleMode, false until then.
     */
    boolean multipleMode;
    
    /**
     * Registered only on the two children, not on the panel, since the children are what hold
     * focus and receive keys.
     */
    public void addKeyListener(KeyListener l){
        listView  .addKeyListener(l);
        iconView.addKeyListener(l);
    }
    
    public void removeKeyListener(KeyListener l){
        listView  .removeKeyListener(l);
        iconView.removeKeyListener(l);
    }

    /**
     * The listener is registered with both children and with the re-fire vector, so a child's item
     * event can reach it both directly and as the copy that itemStateChanged sends with this
     * container as source.
     */
    public void addItemListener( ItemListener listener ){
        listView.addItemListener(listener);
        iconView.addItemListener(listener);
        itemListeners.addElement(listener);
    }

   
    public void removeItemListener( ItemListener listener ){
        listView.removeItemListener(listener);
        iconView.removeItemListener(listener);
        itemListeners.removeElement(listener);
    }
    
    /**
     * Both cards are switched along with the panel so the hidden card matches when the view
     * changes.
     */
    public void setEnabled(boolean b){
        listView  .setEnabled(b);
        iconView.setEnabled(b);
        super.setEnabled(b);
    }
    
    /**
     * Returns at most one element, the node at the active card's single selected index, even when
     * multiple mode is on; no selection (-1) gives null.
     */
    public Object[] getSelectedObjects(){
        if (getSelectedIndex() == -1){
            return null;
        }
        
        Object[] tmp = new Object[1];
        tmp[0] = getSelectedNode();
        return tmp;
    }
   
    /**
     * Kept in two places: AWT delivers events that hit the panel itself, and mouseListeners
     * receives the copies of events from the children.
     */
    public void addMouseListener( MouseListener listener ){
        super.addMouseListener(listener);
        mouseListeners.addElement(listener);
    }
   
    public void removeMouseListener( MouseListener listener ){
        super.removeMouseListener(listener);
        mouseListeners.removeElement(listener);
    }

    // mouse events - rebroadcast with this container as the source
    public void mouseClicked(MouseEvent e){
        // Coordinates, modifiers and click count are copied as the child reported them, without
        // translation into the panel's space.
        MouseEvent ev = new MouseEvent (this, e.getID(),
             e.getWhen(), e.getModifiers(), e.getX(), e.getY(),
             e.getClickCount(), e.isPopupTrigger());
        
        for (int i=0; i < mouseListeners.size(); i++){
            ((MouseListener) mouseListeners.elementAt(i)).mouseClicked(ev);
        }
    }
    
    public void mouseEntered(MouseEvent e){
        MouseEvent ev = new MouseEvent (this, e.getID(),
             e.getWhen(), e.getModifiers(), e.getX(), e.getY(),
             e.getClickCount(), e.isPopupTrigger());
        
        for (int i=0; i < mouseListeners.size(); i++){
            ((MouseListener) mouseListeners.elementAt(i)).mouseEntered(ev);
        }
    }
    
    public void mouseExited(MouseEvent e){
        MouseEvent ev = new MouseEvent (this, e.getID(),
             e.getWhen(), e.getModifiers(), e.getX(), e.getY(),
             e.getClickCount(), e.isPopupTrigger());
        
        for (int i=0; i < mouseListeners.size(); i++){
            ((MouseListener) mouseListeners.elementAt(i)).mouseExited(ev);
        }
    }

    public void mousePressed(MouseEvent e){
        MouseEvent ev = new MouseEvent (this, e.getID(),
             e.getWhen(), e.getModifiers(), e.getX(), e.getY(),
             e.getClickCount(), e.isPopupTrigger());
        
        for (int i=0; i < mouseListeners.size(); i++){
            ((MouseListener) mouseListeners.elementAt(i)).mousePressed(ev);
        }
    }
    
    public void mouseReleased(MouseEvent e){
        MouseEvent ev = new MouseEvent (this, e.getID(),
             e.getWhen(), e.getModifiers(), e.getX(), e.getY(),
             e.getClickCount(), e.isPopupTrigger());
        
        for (int i=0; i < mouseListeners.size(); i++){
            ((MouseListener) mouseListeners.elementAt(i)).mouseReleased(ev);
        }
    }

    public void addMouseMotionListener( MouseMotionListener listener ){
        super.addMouseMotionListener(listener);
        mouseMotionListeners.addElement(listener);
    }
   
    public void removeMouseMotionListener( MouseMotionListener listener ){
        super.removeMouseMotionListener(listener);
        mouseMotionListeners.removeElement(listener);
    }
   
    /**
     * The ID is set to MOUSE_DRAGGED rather than copied; for a drag event this is the same value e
     * carries.
     */
    public void mouseDragged(MouseEvent e){
        MouseEvent ev = new MouseEvent (this, MouseEvent.MOUSE_DRAGGED,
             e.getWhen(), e.getModifiers(), e.getX(), e.getY(),
             e.getClickCount(), e.isPopupTrigger());
        
        for (int i=0; i < mouseMotionListeners.size(); i++){
            ((MouseMotionListener) mouseMotionListeners.elementAt(i)).mouseDragged(ev);
        }
    }

    public void mouseMoved(MouseEvent e){
        MouseEvent ev = new MouseEvent (this, e.getID(),
             e.getWhen(), e.getModifiers(), e.getX(), e.getY(),
             e.getClickCount(), e.isPopupTrigger());
        
        for (int i=0; i < mouseMotionListeners.size(); i++){
            ((MouseMotionListener) mouseMotionListeners.elementAt(i)).mouseMoved(ev);
        }
    }


    public void actionPerformed(ActionEvent e){

        // A null command becomes the empty string so the equals checks below can't throw;
        // unmatched commands, including "paste", fall through and do nothing.
        String command = e.getActionCommand();
        if (command == null) command = "";
        
        // view menu
        if (command.equals("largeIconView")){
            setLargeIconView();
            return;
        }
        
        else if (command.equals("smallIconView")){
            setSmallIconView();
            return;
        }
        
        else if (command.equals("detailsView")){
            setDetailsView();
            return;
        }
        
        else if (command.equals("listView")){
            setListView();
            return;
        }
        
        else if (command.equals("selectAll")){
            selectAll();
            return;
        }
        

        else if (command.equals("invertSelection")){
            invertSelection();
            return;
        }
    }       

    public void itemStateChanged(ItemEvent e){

        // Only the source changes; the item and state change are passed on unchanged.
        ItemEvent ev = new ItemEvent (this, e.getID(), e.getItem(), e.getStateChange());

        for (int i=0; i < itemListeners.size(); i++){
            ((ItemListener) itemListeners.elementAt(i)).itemStateChanged(ev);
        }
    }

    // popup Menu	
    // this popup menu only deals with generic container operations.  
    public PopupMenu getPopupMenu(     ActionListener l, 
				  int   popupContext   
                                  ){

        // fall back to the container's own listener
        if (l == null){
            // The paste entry is the only item that uses l; the view items always report to this
            // container.
            l = actionListener;
        }
	
        PopupMenu pop = new PopupMenu();
        MenuItem  item;

                
        // Menu and item labels are looked up by message number through Idmg.getMsg and all take
        // the shared default font.
        Menu view = new Menu(Idmg.getMsg(6459) );
        view.setFont(Idmg.getDefaultFont() );
        item = new MenuItem(Idmg.getMsg(6219) );
        item.setFont(Idmg.getDefaultFont() );
        item.setActionCommand("largeIconView");
        // The view items report to this container so actionPerformed can switch cards whatever
        // listener the caller supplied.
        item.addActionListener(this);
        view.add(item);

        item = new MenuItem(Idmg.getMsg(6393) );
        item.setFont(Idmg.getDefaultFont() );
        item.setActionCommand("smallIconView");
        item.addActionListener(this);
        view.add(item);
        
        item = new MenuItem(Idmg.getMsg(6224) );
        item.setFont(Idmg.getDefaultFont() );
        item.setActionCommand("listView");
        item.addActionListener(this);
        view.add(item);

        item = new MenuItem(Idmg.getMsg(6119) );
        item.setFont(Idmg.getDefaultFont() );
        item.setActionCommand("detailsView");
        item.addActionListener(this);
        view.add(item);

        pop.add(view);


        // Paste appears only in the contents and workspace contexts, and only when the application
        // frame, cast to IDMGMainPanel, says a paste is possible.
        if((   popupContext == IDMGBaseView.POPUP_CONTENTS_CONTAINER
            || popupContext == IDMGBaseView.POPUP_WORKSPACE_CONTAINER
           ) 
          && ((IDMGMainPanel) Idmg.getAppFrame() ).canPaste() 
          ){
            pop.addSeparator();
            String  label = Idmg.getMsg(6313);

            // The workspace context swaps in a different label; the action command stays "paste"
            // either way.
            if ( popupContext == IDMGBaseView.POPUP_WORKSPACE_CONTAINER ){
                label = Idmg.getMsg(8355);
            }

            item = new MenuItem(label);
            item.setFont(Idmg.getDefaultFont() );
            item.setActionCommand ("paste");
            item.addActionListener(l);
            pop.add(item);
        }

        
        return pop;
    }

    
    /**
     * Returns false for null or for an item already in contents; otherwise hands the item to the
     * active card and returns true, leaving contents itself untouched here.
     */
    public boolean drop ( IDMGBaseView dropped, int x, int y ){
        
        if (dropped == null) return false;
        
        if (containsViewItem(dropped) ) return false;
        
        if (  (viewType == 0 )
            ||(viewType == 1 )
           ){
            iconView.drop(dropped, x, y);
            
            
        }
        else{
            listView.drop(dropped);
        }   
        return true;
    }
    
    /**
     * Inserts in front of the current selection: with the item at index 2 selected in a five-item
     * vector, the node lands at 2 and the old item shifts to 3. No selection (-1) appends, and an
     * index equal to size also ends up at the end.
     */
    public void addViewItem(IDMGBaseView node){
	int index = getSelectedIndex();
        
        if ( (index < 0)
            ||(index > contents.size() )
           ){
            contents.addElement(node);
        }
        else{
            contents.insertElementAt(node, index);
        }  
        updateContainer();
    }

    public boolean containsViewItem(IDMGBaseView check){

        if (check == null) return false;
        
        if (contents.contains(check) ) return true;
        
        else return false;
    }
    
    
    /**
     * Linear scan comparing names with equals; the first match ends the search.
     */
    public boolean containsItemWithName(String check){

        if (check == null) return false;
        
        for (int i = 0; i < contents.size(); i++){
            if ( ( (IDMGBaseView)contents.elementAt(i)).getName().equals(check)){
                return true;
            }
        }
        return false;
    }
    
    
    /**
     * Only the first item equal to stream is removed, after deselecting it in both cards so
     * neither keeps a selection pointing at a removed item. No match returns without a refresh,
     * and a null argument throws NullPointerException unless contents is empty.
     */
    public void removeViewItem (IDMGBaseView stream){
        
        int index = -1;
        
        for (int i = 0 ; i < contents.size(); i++){
            
            IDMGBaseView test = (IDMGBaseView) contents.elementAt(i);
            
            if ( stream.equals(test) ){
                index = i;
                // make sure that it is no longer selected
                deselectViewItem (test);
                
                contents.removeElement(test);
                break;
            }
        }
        
        if (index == -1){
	    return ;
        }

        updateContainer();
    }


    public void deselectViewItem (IDMGBaseView stream){
        
        iconView.deselectViewItem(stream);
        listView.deselectViewItem(stream);

    }
    
    
    /**
     * The first matching stored item refreshes itself through get(); the view is redrawn whether
     * or not a match was found.
     */
    public void changeViewItem(IDMGBaseView node){

        for (int i = 0; i < contents.size(); i++){
            IDMGBaseView display = (IDMGBaseView) contents.elementAt(i);
            
            if (display.equals (node) ){
                display.get();
                break;
            }
        }
        updateContainer();
    }


    /**
     * Registered on the panel and both cards so focus changes are seen whichever card is showing.
     */
    public void addFocusListener (FocusListener listener){
        super.addFocusListener(listener);
        iconView.addFocusListener(listener);
        listView.addFocusListener(listener);
    }
    
    public void addActionListener (ActionListener listener){

        // Only the list card gets action listeners; the icon canvas's actions go to the listener
        // it was built with.
        listView.addActionListener(listener);
    }

    
    /**
     * The selection is captured before the active card is given contents and redrawn, then
     * reapplied, so a refresh keeps the same items selected. Types 2 and 3 and any other value
     * take the list branch.
     */
    public void updateContainer(){

        IDMGBaseView[] selected = null;

        if ((viewType == 1 )
            ||(viewType == 0 )
           ){

            // remember last selection
            selected = iconView.getSelectedViewObjects();

            // and repaint
            iconView.setContents(contents); 
            iconView.updateCanvas();

            // reset selection
            iconView.setSelectedViewObjects(selected); 
            
        }
        
        else{
            // For types 2 and 3 this asks the list card; any other value yields null, so nothing
            // is reselected.
            selected = getSelectedViewObjects();

                listView.setContents(contents);   
                listView.setupList();
                // reset selection
                listView.setSelectedViewObjects(selected);
        }
    }

    
    public void setPopupContext (int context ){
        
        iconView.setPopupContext(context);
        listView.setPopupContext(context);
    }


    
    /**
     * Only the card for the current viewType receives the new Vector (the icon canvas for anything
     * other than 2 or 3); the other card keeps the old one until a view switch calls
     * updateContainer.
     */
    public void setContents( Vector newContents){

        this.contents = newContents;
        

        if ((viewType == 2 )
            ||(viewType == 3 )
           ){
            listView.setContents( this.contents);
        }

        // else default is to setup iconView
        else{
            iconView.setContents( this.contents);
        }

    }
    

    public Vector getContents(){
        return contents;
    }

    /**
     * Builds "name:type" strings, for example an item named "a" of type 4 gives "a:4"; a null
     * contents yields an empty Vector.
     */
    public Vector getNames (){

        Vector v = new Vector();
        
        if ( contents != null){
            
            for (int i = 0; i < contents.size(); i++){
                int type = ( (IDMGBaseView)contents.elementAt(i)).getType();
                v.addElement( ( (IDMGBaseView)contents.elementAt(i)).getName()
                                 +":"+ type);
                    
                
            }
        }
        return v;
    }



    /**
     * Maps the active card's selected index into contents; a negative index gives null.
     */
    IDMGBaseView getSelectedNode (){

            int index = this.getSelectedIndex();

            if ( (index < 0)
                ||(index > contents.size() )
               ){
                return null;
            }
            
            return (IDMGBaseView) contents.elementAt(index);
        }



    /**
     * The icon canvas reports a selected index and the list a selected row; both are treated as
     * positions in contents.
     */
    public int getSelectedIndex (){

        if ( (viewType == 1)
             ||(viewType == 0) 
           ){
            return iconView.getSelectedIndex();
        }
        
        else{
            return listView.getSelectedRow();
        }
    }
    
  
    /**
     * Any exception from the list is swallowed, so the icon selection stays set even when the list
     * rejects the row.
     */
    public void setSelectedIndex(int index){

        iconView.setSelectedIndex(index);
        
        try{
            listView.setSelectedRow(index);
        }
        catch (Exception excp){
        }
    }

    public void setSelectedViewItem(IDMGBaseView node){

        iconView.setSelectedViewItem(node);
        listView.setSelectedViewItem(node);
    }

    
    /**
     * Same fan-out as above, selecting by IDMBase object rather than by view item.
     */
    public void setSelectedViewItem( IDMBase stream){
        
        iconView.setSelectedViewItem(stream);
        listView.setSelectedViewItem(stream);
    }

    /**
     * Same fan-out, selecting by name.
     */
    public void setSelectedViewItem (String name){

        iconView.setSelectedViewItem(name);
        listView.setSelectedViewItem(name);
    }
        
        
	/**
	 * All three clears go to both cards so the hidden card carries no stale selection into a view
	 * switch.
	 */
	public void setNoSelection(){

            iconView.setNoSelection();
            listView.setNoSelection();

        }
        
        // used in response to menu events
        public void selectAll (){

            iconView.selectAll();
            listView.selectAll();

        }

        public void invertSelection (){

            iconView.invertSelection();
            listView.invertSelection();
        }

    /**
     * Only the icon views draw a drag line, and only when the draggable canvas subclass was built,
     * which makes the cast valid.
     */
    public void drawLine(int x, int y){

        if (  ((viewType == 0 )
            ||(viewType == 1) )
            &&  (isDraggable)    
           ){
	    ( (IDMGScrollingDraggableIconCanvas) iconView).drawLine(x,y);
        }
      
    }

     /**
      * Unlike drawLine this checks only isDraggable, so it clears on the canvas even while a list
      * view is showing.
      */
     public void clearLine(){

        if (isDraggable ){
            ( (IDMGScrollingDraggableIconCanvas)iconView).clearLine();
        }
    }  
       
    /**
     * List views always report the origin (0,0).
     */
    public Point getScrollPosition(){     
        if (  (viewType == 0 )
            ||(viewType == 1 )
           ){
            return iconView.getScrollPosition();
        }
        
        return new Point (0,0);
    }

    
    // constructor
    // default for mouse draggablity is true
    IDMGContainer(ActionListener listener){
        this(listener, true);
    }
    
    /**
     * contents and the listener vectors are created before the cards because the cards receive
     * contents at once and setView below already refreshes and reads selections.
     */
    IDMGContainer(ActionListener listener, boolean draggable){
        
        contents = new Vector();

        mouseMotionListeners = new Vector();
        mouseListeners       = new Vector();
        itemListeners        = new Vector();

        this.actionListener = listener;
        
        this.isDraggable = draggable;

        this.setBackground(Color.lightGray);
        // CardLayout ordering matters: "list" is added first and "canvas" last, so first() shows
        // the list and last() the canvas.
        this.setLayout (new CardLayout() );

        // do list View
        listView = new IDMGMultiList(this.actionListener);
        if (isDraggable){
            iconView =
                new IDMGScrollingDraggableIconCanvas(this.actionListener);
        }
        else{
            iconView =
                new IDMGScrollingIconCanvas(this.actionListener);
        }
            
        // treeView is still null at this point; setTreeView later fills it in for both cards.
        iconView.setTreeView(this.treeView);
        
        iconView.setContainer(this);
        listView.setContainer(this);
        
        listView.setContents(this.contents);
        iconView.setContents(this.contents);

        // The panel listens to both cards so the mouse handlers above can re-fire their events.
        listView.addMouseMotionListener(this);
        iconView.addMouseMotionListener(this);
        listView.addMouseListener(this);
        iconView.addMouseListener(this);

        this.add("list", listView);
        this.add("canvas", iconView);
        
        // Uses the stored preference for the starting view; values other than 0 to 3 fall to small
        // icons in setView.
        this.setView(Idmg.preferences.containerDefaultView);
        
        iconView.addItemListener(this);
        
        listView.addItemListener(this);

        this.multipleMode  = false;
    }

    /**
     * A veto leaves the list's mode unchanged, yet the icon canvas and the flag still take the new
     * value, so the two cards can then differ.
     */
    public void setMultipleMode(boolean arg){

        try{
            listView.setMultipleMode(arg);
        }
        catch (PropertyVetoException excp){
            // vetoed; the list keeps its current mode
        }
        
        iconView.setMultipleMode(arg);
        this.multipleMode = arg;
    }
    
    /**
     * Stores the tree and passes it to both cards, replacing the null given during construction.
     */
    public void setTreeView(IDMGTreeView tree){
        this.treeView = tree;
        listView.setTreeView(treeView);
        iconView.setTreeView(treeView);
    }

    // routines to implement selections by list view type
    // all of this to preserve selection in the face of a view change
    public IDMGBaseView[] getSelectedViewObjects(){

        // Only view types 0 to 3 are recognised; any other value returns null.
        if (  (viewType == 1 )
            ||(viewType == 0 )
           ){
            return iconView.getSelectedViewObjects();
        }
        else if (  (viewType == 2 )
                 ||(viewType == 3 )
                ){

            return listView.getSelectedViewObjects();
        }
        else{
            return null;
        }
    }
    
    /**
     * Only the active card is updated; unknown view types ignore the call.
     */
    public void setSelectedViewObjects(IDMGBaseView[] objectArray){

        if (  (viewType == 1 )
            ||(viewType == 0 )
           ){
            iconView.setSelectedViewObjects(objectArray);
        }

        else if (  (viewType == 2 )
                 ||(viewType == 3 )
                ){
                
                listView.setSelectedViewObjects(objectArray);
        }
    }
    
    
    /**
     * Order matters: the selection is read while viewType still names the old card, then the type
     * changes, the canvas card is brought up, the canvas is refreshed with contents, and the
     * selection is reapplied. From details view (3), the selection is read from the list and
     * written to the icon canvas.
     */
    public void setLargeIconView(){

	IDMGBaseView[] selectedObjects = getSelectedViewObjects();
        
        viewType = 0;

       
        this.iconView.setLargeIconView();
        CardLayout layout = (CardLayout) this.getLayout();
           layout.last(this);
         
        updateContainer();
        setSelectedViewObjects(selectedObjects);
         
        return;
    }
       
    /**
     * Same sequence as setLargeIconView, with type 1 and the small icon layout.
     */
    public void setSmallIconView(){

	IDMGBaseView[] selectedObjects = getSelectedViewObjects();
        
        viewType = 1;

        this.iconView.setSmallIconView();
        
        CardLayout layout = (CardLayout) this.getLayout();
            layout.last(this);
        
        updateContainer();                  
        setSelectedViewObjects(selectedObjects);
        
        return;
    }
    
    /**
     * Same sequence, but first() brings up the list card and the list is put in plain list mode.
     */
    public void setListView(){

        IDMGBaseView[] selectedObjects = getSelectedViewObjects();
        
        viewType = 2;
        listView.setListView();
        
        CardLayout layout = (CardLayout) this.getLayout();
        layout.first(this);
        
        updateContainer();
        this.setSelectedViewObjects(selectedObjects);
        
        return;
    }
    
    /**
     * Same as setListView with type 3 and the details layout of the same list card.
     */
    public void setDetailsView(){

        IDMGBaseView[] selectedObjects = getSelectedViewObjects();
        
        viewType = 3;
        this.listView.setDetailsView();

        CardLayout layout = (CardLayout) this.getLayout();
        layout.first(this);
        
        updateContainer();  
        this.setSelectedViewObjects(selectedObjects);
        
        return;
    }
    
    /**
     * The parameter shadows the field; each case ends up setting the field through one of the
     * setXView methods.
     */
    public void setView(int viewType){
        
        switch (viewType){
            
        case 0:
            setLargeIconView();
            break;

        case 1:
            setSmallIconView();
            break;

        case 2:
            setListView();
            break;

        case 3:
            setDetailsView();
            break;
            
        default:
            setSmallIconView();
        }
    }
    
    public int getView(){
        
        return viewType;
        
    }
    
    /**
     * Both cards get the flag so it survives a view switch.
     */
    public void setArrangeable(boolean arrangement){
        
            iconView.setArrangeable(arrangement);
            listView.setArrangeable(arrangement);

    }
        
        /**
         * Reads from the icon canvas for types 0 and 1 and from the list for every other type.
         */
        public boolean getArrangeable(){
            
            if (  (viewType == 0 )
                ||(viewType == 1 )
               ){
            
                return iconView.getArrangeable();
            }
             
            return listView.getArrangeable();
        }
        
        /**
         * Both cards get the arrangement key, which sortViews and preceeds use to pick the field
         * to sort on.
         */
        public void setArrangement(int arrangement){
            
            iconView.setArrangement(arrangement);
            listView.setArrangement(arrangement);
        }
        
        public int getArrangement( ){  
            
            if (  (viewType == 0 )
                ||(viewType == 1 )
               ){
                return iconView.getArrangement();
            }
            
            return listView.getArrangement();
        }
        
        /**
         * Fixed sizes independent of contents: preferred 390 by 150, minimum 100 by 100.
         */
        public Dimension getPreferredSize(){
            return new Dimension (390, 150);
        }
        
        public Dimension getMinimumSize(){
            return new Dimension (100, 100);
        }
        
        
        /**
         * Sorts the Vector in place by the key chosen by arrangement; null or one element returns
         * early.
         */
        public static void sortViews(Vector views, 
                                     int    arrangement){
            if ( (views == null) 
                ||( views.size() <= 1)
               ){
                return;
            }
            
            quickSort(views, 0, views.size() - 1, arrangement);
        }
        
// first select the middle element, then swap and partition until all elements sorted
private static void quickSort (Vector views, 
                               int    l,
                               int    r,
                               int    arrangement)
{
    // Without a collator the sort returns at once and the Vector stays in its current order.
    if (Idmg.getCollator() == null) return;
    
   
    int i = l;
    int j = r;

    if (r > l){
        // The pivot is the element object at the middle index, e.g. index 2 for l=0, r=4; it is
        // compared by value even after swaps move it.
        IDMGBaseView middle = 
            (IDMGBaseView ) views.elementAt( ( r + l)/2 );

        // find the endpoints containing elements that should be swapped
        while (i <= j){
            // Stops at the first element not strictly before the pivot; the i < r bound keeps the
            // scan inside the range.
            while ( (i < r)
                  &&(preceeds( (IDMGBaseView) views.elementAt(i),
                               middle,
                               arrangement)
                    )
                  ){
                i++;
            }
           
            // Mirror scan from the right, stopping at the first element the pivot does not
            // strictly precede.
            while ( (j > l)
                   &&(preceeds( middle, 
                                (IDMGBaseView) views.elementAt(j),
                                arrangement )
                    )
                  ){
                j--;
            }

           // Swapping and stepping both cursors past each other ensures the outer loop ends with j
           // < i.
           if (i <= j){
                Object a = views.elementAt(i);
                views.setElementAt(views.elementAt(j), i);
                views.setElementAt(a, j);

                i++;
                j--;
            }
        }
        
        // now really only smaller elements to left of middle elements
        if (l < j){
            quickSort(views, l, j, arrangement );
        }
        
        // and greater elements to the right
        if (i < r){
            quickSort(views, i, r, arrangement );
        }
    }
}

/**
 * Strict less-than on collated strings: equal keys return false, so the scans above stop on
 * elements equal to the pivot.
 */
private static boolean preceeds (IDMGBaseView test1,
                                 IDMGBaseView test2,
                                 int    arrangement){
    
    Idmg.getCollator();
    
    String string1, string2;
        
        // Key by arrangement: 0 name, 1 subtype or type string, 2 comment, 3 creation timestamp,
        // any other value modified timestamp.
        switch (arrangement){
            
        case 0:
            string1 = test1.getName();
            string2 = test2.getName();
            break;
            
        case 1:

            // Only test1's hasSubType decides which getter is used for both items.
            if (test1.hasSubType() ){
                string1 = test1.getSubTypeString();
                string2 = test2.getSubTypeString();
            }
            else{
                string1 = test1.getTypeString();
                string2 = test2.getTypeString();
            }
            
            break;

        case 2:

            string1 = test1.getComment() ;
            string2 = test2.getComment() ;
            break;

        case 3:
            string1 = test1.getCreationTimeStamp();
            string2 = test2.getCreationTimeStamp();
            break;

        default:
            string1 = test1.getModifiedTimeStamp();
            string2 = test2.getModifiedTimeStamp();
        }


        if (Idmg.compareWithCollKeys(string1, string2) < 0) {
            return true;
        }
        return false;
    }

    /**
     * Returns whatever the list reports for the suppression request.
     */
    public boolean setSupressListViewRedraw (boolean doSupress){

        return listView.setSupressRedraw(doSupress);
    }

    /**
     * Always reads from the list card, whichever card is showing.
     */
    public int getTopRowInListView(){
        return listView.getTopRow();
    }

    /**
     * Acts on the list card only, even while an icon view is showing.
     */
    public void scrollRowToTop(int index){
        listView.scrollRowToTop(index);
    }
}

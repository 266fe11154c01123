/*
 * Builds the taxonomy step of a wizard: a list of every item category in the current mining base
 * on the left, and a canvas on the right that shows the parent/child relations of the edited
 * taxonomy view. The constructor lays out the parts, loads the view's relations through
 * getViewData and wires one pair of mouse handlers into the panel, list and canvas, so that a drag
 * started in the list drops a category onto the canvas. getViewData orders the categories with
 * createItemCategoriesVector, gives them coordinates through the depth search in getLatticeDepth2,
 * and fills both list and canvas. As an Observer, the panel keeps the list in step with added,
 * changed or deleted categories. updateViewData writes the canvas relations back into the view
 * object, and chkOkForNext enables the next button only while the canvas holds at least one
 * relation.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.beans.PropertyVetoException;
import java.util.Enumeration;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import symantec.itools.awt.BorderPanel;
import symantec.itools.awt.ButtonBase;
import symantec.itools.awt.WrappingLabel;

public
class IDMGTaxonomyParamsPanel extends IDMGBaseSubPanel
implements ActionListener, ItemListener, Observer {

    BorderPanel borderPanel1;
    WrappingLabel wrappingLabel1;

    BorderPanel borderPanel4;
    WrappingLabel wrappingLabel2;

    IDMGContainer container1;
    IDMGTaxonomyCanvas iconCanvas1;
    IDMGSingleClickImageButton imageButton1;
    Label label1;

    //obj that encapsulates taxonomy data:
    IDMGTaxonomyView ivViewObj;

    /**************************************************************************************************
     * Drops the dragged item category onto the canvas when the mouse is released over it.
     **************************************************************************************************/
    static
    class mouseEvents extends MouseAdapter
    {
        /**
         * Panel whose drag fields, container and canvas this handler reads and sets; it is given
         * once by the constructor.
         */
        private IDMGTaxonomyParamsPanel owner=null;

        mouseEvents( IDMGTaxonomyParamsPanel argobj )
        {
            owner           = argobj;
        }

        /**
         * Ends a drag begun by mouseMotionEvents; with no drag in progress a release does nothing.
         */
        public void mouseReleased(MouseEvent me)
        {
            int item_x;
            int item_y;

            if (owner.dragInProgress)
            {
                /////////
                //translate mouse point for scrolling location:
                Point pt = owner.container1.getScrollPosition();
                // AWT sends the release to the component where the press began, here the scrolling
                // container, so the point is shifted by the container's scroll offset before it is
                // taken into canvas coordinates.
                me.translatePoint(pt.x * -1,pt.y * -1);
                //adjust x based on relative canvas1 location:
                pt = owner.iconCanvas1.getLocation();
                item_x = me.getX() - pt.x;
                item_y = me.getY();
                /////////

                owner.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                // The drag is ended before the hit test, so a release outside the canvas cancels
                // it and drops nothing.
                owner.dragInProgress = false;
                if (owner.iconCanvas1.contains(new Point(item_x,item_y)))
                {
                    // The canvas scroll offset is added so that the drop position is given in the
                    // coordinates of the whole scrolled canvas, not only its visible part.
                    pt = owner.iconCanvas1.getScrollPosition();
                    owner.iconCanvas1.drop((IDMGItemCategoryView)owner.dragObject,item_x + pt.x, item_y + pt.y);
                }
            }
        }
    }
    /**************************************************************************************************
     * Starts dragging the selected item category out of the container.
     **************************************************************************************************/
    static
    class mouseMotionEvents extends MouseMotionAdapter
    {
        private IDMGTaxonomyParamsPanel owner=null;

        mouseMotionEvents( IDMGTaxonomyParamsPanel argobj )
        {
            owner           = argobj;
        }

        /**
         * Only the first drag event from the container starts a drag; later drag events and drags
         * on the canvas or panel leave the state alone until mouseReleased clears it.
         */
        public void mouseDragged(MouseEvent me)
        {
            if ((me.getSource() == owner.container1) && !owner.dragInProgress)
            {
                // The list's selected node at the moment the drag starts becomes the object that
                // mouseReleased will drop.
                owner.dragObject = (IDMGItemCategoryView)((IDMGContainer)owner.container1).getSelectedNode();
                owner.dragInProgress = true;
                owner.setCursor(new Cursor(Cursor.HAND_CURSOR));
            }
        }
    }

    /**
     * Keeps the category list in step with changes to item categories; any argument that is not an
     * IDMGItemCategoryView, or that has an update type other than 1, 2 or 3, is ignored.
     */
    public void update(Observable observable, Object arg)
    {
        if (arg instanceof IDMGItemCategoryView)
        {
            IDMGItemCategoryView idmgv_obj = (IDMGItemCategoryView)arg;
            IDMGItemCategoryView idmgv_dup = null;
            // update types: 1 = add, 3 = modify, 2 = delete
            if (idmgv_obj.updateType == 1) {
                // On add, a new view is wrapped around the same proxy and given this panel's
                // manager, so the list holds its own view object rather than the one sent with the
                // notification.
                idmgv_dup = new IDMGItemCategoryView((IDMItemCategory)idmgv_obj.getProxy(), panelManager);
                container1.addViewItem(idmgv_dup);
                return;
            }
            if (idmgv_obj.updateType == 3) {
                container1.changeViewItem(idmgv_obj);
                return;
            }
            if (idmgv_obj.updateType == 2) {
                container1.removeViewItem(idmgv_obj);
                return;
            }
        }
    }

    /**
     * Every action marks the wizard as changed, including actions that lead to no dialog; a null
     * command is turned into an empty string so the equals test below cannot throw.
     */
    public void actionPerformed(ActionEvent ae) {
        panelManager.setChanged();
        String command = ae.getActionCommand();
		Object sourceObject = ae.getSource();
		if (command == null) command = "";
		if (sourceObject == imageButton1) {
			// panelManager must also be a Frame here, because it becomes the owner of the modal
			// category dialog; the image button opens that dialog with no category.
			Frame f = (Frame)panelManager;
			new IDMGCategoryDialog(f, null).show();
        }
        if (command.equals("edit")) {
            setCursor(new Cursor(Cursor.WAIT_CURSOR));
            Frame f = (Frame)panelManager;
            // The "edit" command opens the same dialog for the category selected in the list, with
            // the wait cursor shown while it is built and shown.
            new IDMGCategoryDialog(f, (IDMGItemCategoryView)container1.getSelectedNode()).show();
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            return;
        }
    }

    public void itemStateChanged(ItemEvent ie) {
        panelManager.setChanged();
        Object src = ie.getSource();
        int event = ie.getStateChange();
        // Only the canvas can change the state of the next button; it is checked again only when
        // the canvas is the source and the reported state equals ITEM_STATE_CHANGED.
        if (event == ItemEvent.ITEM_STATE_CHANGED && src == iconCanvas1) {
            chkOkForNext();
        }
    }

    /**
     * The step can go on only once the canvas holds at least one relation; panelManager must be
     * set before this is called.
     */
    protected void chkOkForNext() {
        // button 0 is the "next" button
        if (iconCanvas1.getRelationContents().size() > 0) {
            panelManager.setButtonState(0, true);
        } else {
            panelManager.setButtonState(0, false);
        }
    }

    /**
     * Builds the panel for one taxonomy view and, unless Idmg.NOAPI is set, fills it from that
     * view at once.
     */
    IDMGTaxonomyParamsPanel(IDMGTaxonomyView obj)
    {
        super();

        ivViewObj = obj;

        // Bounds are set first under a null layout; these starting sizes are then handed to the
        // resize layout set further down.
        setLayout(null);

        try
        {
            borderPanel1 = new IDMGBevelLineBorderPanel();
            borderPanel1.setLayout( new BorderLayout( ) );
            borderPanel1.setBounds(0,0,210,40);
            add( borderPanel1 );

            wrappingLabel1 = new WrappingLabel();
            wrappingLabel1.setText(Idmg.getMsg(6526));
            borderPanel1.add("Center", wrappingLabel1);

            // The category list that drags start from; the panel passes itself to it.
            container1 = new IDMGContainer(this, false);
            container1.setBounds(0,40,210,320);
            add(container1);

            imageButton1 = new IDMGSingleClickImageButton("file:" + Idmg.imagesDir + "idmane19.gif");
            imageButton1.setBounds(0,364,32,32);
            add(imageButton1);

            label1 = new Label(Idmg.getMsg(6527));
            label1.setBounds(38,364,176,32);
            add(label1);

            borderPanel4 = new IDMGBevelLineBorderPanel();
            borderPanel4.setLayout( new BorderLayout( ) );
            borderPanel4.setBounds(215,0,325,40);
            add( borderPanel4 );

            wrappingLabel2 = new WrappingLabel();
            wrappingLabel2.setText( Idmg.getMsg(6415) );
            borderPanel4.add( "Center", wrappingLabel2 );

            iconCanvas1 = new IDMGTaxonomyCanvas( );
            iconCanvas1.setBounds(215,40,325,360);
            iconCanvas1.setBackground(Color.white);
            add(iconCanvas1);

        } catch (PropertyVetoException pve) { }

        IDMGResizeLayout rl = new IDMGResizeLayout();
        setLayout(rl);

        rl.add( borderPanel1, 0, 0, .5, 0 );
        rl.add( container1,0, 0, .5, 1 );
        rl.add( imageButton1,0, 1, 0, 0 );
        rl.add( label1,0, 1, .5, 0 );
        rl.add( borderPanel4, .5, 0, .5, 0 );
        rl.add( iconCanvas1,.5, 0, .5, 1 );

        if (!Idmg.NOAPI) {
            getViewData();
        }
        // One handler pair is shared by the panel, the canvas and the list, and all of them act on
        // this panel's drag fields.
        mouseEvents me = new mouseEvents(this);
        mouseMotionEvents mme = new mouseMotionEvents(this);
        addMouseListener(me);
        addMouseMotionListener(mme);

        ((ButtonBase)imageButton1).addActionListener(this);
        iconCanvas1.addItemListener(this);
        iconCanvas1.addMouseListener(me);
        iconCanvas1.addMouseMotionListener(mme);
        container1.addItemListener(this);
        container1.addMouseListener(me);
        container1.addMouseMotionListener(mme);
    }

    //-----DRAG/DROP-----

    boolean dragInProgress = false;
    /**
     * Category picked up in the list by mouseMotionEvents and dropped on the canvas by
     * mouseReleased; it is valid only while dragInProgress is true.
     */
    IDMGItemCategoryView dragObject;
    //-----------------//

    //Should return HTML default Help URL for this panel:
    public
    String getHTMLTextURL()
    {
        // The three help methods each return a fixed page name for this panel.
        return new String("idmgt001.htm");
    }
    public
    String getHTMLHelpURL()
    {
        return new String("idmet001.htm");
    }

    public String getHTMLHelpF1URL()
    {
        return new String("idmvt001.htm");
    }

    public String getGroupBoxLabel() {
        return Idmg.getMsg(6311);
    }

    public String getTitleText()
    {
        return Idmg.getMsg(6530);
    }

    /**
     * Static so the tab can be labelled without an instance; it returns the same message as
     * getGroupBoxLabel.
     */
    static public String getTabLabel()
          {
        return Idmg.getMsg(6311);
    }

    /**
     * Worked example: for relations B->C then A->B (parent->child), the first one gives [B, C];
     * for the second, child B is found at index 0 and parent A is missing, so A is inserted at 0,
     * giving [A, B, C]. Membership and lookup use Vector.contains and indexOf, so they rely on the
     * categories' equals.
     */
    public Vector createItemCategoriesVector(Vector relations) {
       /*********************************************************************
		 * Build up set of IDMGItemCategoryViews referenced by the relations,
		 * with each parent placed before its children and the relations
		 * pointing at the shared entries in the list.
		 *********************************************************************/

        Vector list = new Vector();

        for(int j = 0; j < relations.size(); j++) {
            IDMGTaxonomyRelationView idmptv_obj = (IDMGTaxonomyRelationView)relations.elementAt(j);
            IDMGItemCategoryView child = idmptv_obj.getChildItem();
            IDMGItemCategoryView parent = idmptv_obj.getParentItem();
            if (list.contains(child) == false) {
                //child not present in list
                if (list.contains(parent) == true) {
                    //parent present in list
                    int index = list.indexOf(parent);
                    // Points the relation at the entry already in the list, so that every relation
                    // which names an equal category shares one object.
                    IDMGItemCategoryView ref = (IDMGItemCategoryView)list.elementAt(index);
                    idmptv_obj.setParentItem(ref);
                    //now put new child object after parent:
                    list.insertElementAt(child, index + 1);
                } else {
                    //parent not present in list
                    list.addElement(parent);
                    // When neither end is in the list yet, both are appended with the parent
                    // first, and the relation keeps its own objects, which now are the shared
                    // entries.
                    list.addElement(child);
                }
            } else {
                //child present in list, so reference object in list
                int cindex = list.indexOf(child);
                IDMGItemCategoryView ref = (IDMGItemCategoryView)list.elementAt(cindex);
                idmptv_obj.setChildItem(ref);
                //now check for parent presence in list:
                if (list.contains(parent) == true) {
                    //parent present in list:
                    int pindex = list.indexOf(parent);
                    IDMGItemCategoryView pRef = (IDMGItemCategoryView)list.elementAt(pindex);
                    idmptv_obj.setParentItem(pRef);
                    if (pindex > cindex) {
                        //move parent entry before child:
                        IDMGItemCategoryView temp = (IDMGItemCategoryView)list.elementAt(pindex);
                        // removeElement drops the first equal entry, which is the one at pindex,
                        // because an entry is only added when no equal one is in the list;
                        // inserting it at cindex moves the child down by one.
                        list.removeElement(temp);
                        list.insertElementAt(temp, cindex);
                    }
                } else {
                   //parent not present in list
                   //..so insert it BEFORE child object:
                   list.insertElementAt(parent, cindex); //will force child to move down

                }
            }
        }
        return list;
    }

   /**
    * Depth of a category counted along its longest chain of parents, starting from argDepth.
    */
   public
      int
         getLatticeDepth
            (IDMGItemCategoryView argObj, Vector argRels,
             int argDepth)
   {
      return getLatticeDepth2
         (new Vector(), argObj, argRels, argDepth);
   }

   /**
    * Worked example: with relations A->B and B->C, a call on C at depth 1 finds parent B and
    * recurses at depth 2, which finds A and recurses at depth 3; A has no parent, so 3 is returned
    * all the way up. A category with no parent returns argDepth unchanged.
    */
   public
      int
         getLatticeDepth2
            (Vector argVisitedList, IDMGItemCategoryView argObj,
             Vector argRels, int argDepth)
   {
      //keeps a list of visited parents to prevent looping

      int
         max = 0;
      IDMGTaxonomyRelationView
         rel = null;
      boolean
         dupFound = false;

      for (int i = 0; i < argRels.size(); i++)
      {
         rel = (IDMGTaxonomyRelationView)argRels.elementAt(i);
         // Children are matched with equals, while visited parents below are matched by reference.
         if (rel.getChildItem().equals(argObj))
         {
            //make sure this isn't a duplicate parent
            dupFound = false;
            // A parent already on the current path is skipped, so a cycle in the relations ends
            // the recursion instead of looping forever.
            for (int k = 0; ((!dupFound) && (k < argVisitedList.size())); k++)
            {
               if (rel.getParentItem() == argVisitedList.elementAt(k))
                  dupFound = true;
            }
            if (dupFound)
            {
               continue;
            }
            //now record this parent visitation for this branch only
            Vector branchVisited = (Vector)argVisitedList.clone();
            branchVisited.addElement(rel.getParentItem());
            max = Math.max(max,getLatticeDepth2
               (branchVisited, rel.getParentItem(),argRels,argDepth+1));
         }
      }
      // max stays 0 only when no unvisited parent was found, since every recursive call returns at
      // least argDepth+1.
      if (max != 0)
         return max;
      else
         return argDepth;
   }

    /**
     * Rows are 50 pixels apart starting at y=10, and items in a row are 100 pixels apart starting
     * at x=10; cats and relations are expected to be the vectors built by
     * createItemCategoriesVector and getViewData.
     */
    public void positionItemCategories(Vector cats, Vector relations) {
        /************************************************************************
        * Place each item category on the canvas by its lattice depth:
        * one row per depth level.
        ************************************************************************/
        int max = 0;
        Vector levels = new Vector();
        for (int k = 0; k < cats.size(); k++) {
            IDMGItemCategoryView idmgv_obj = (IDMGItemCategoryView)cats.elementAt(k);
            // Depths start at 1, so top-level categories go in the first row; levels stays
            // index-aligned with cats.
            int val = getLatticeDepth(idmgv_obj, relations, 1);
            levels.addElement(new Integer(val));
            if (val > max) {
                max = val;
            }
        }

        //x,y are in terms of canvas
        int x = 10;
        int y = 10;
        int max_x = x;
        for (int i = 1; i <= max; i++) {
            if (i > 1) {
                //now arrange items in order with parent, then child, then child
               Vector outer_v  = new Vector();
               Vector inner_v  = new Vector();
               // Splits the categories into this row (inner_v) and the row above (outer_v),
               // keeping the order of cats.
               for (int j = 0; j < cats.size(); j++) {
                  if (((Integer)levels.elementAt(j)).intValue() == i) {
                     inner_v.addElement((IDMGItemCategoryView)cats.elementAt(j));
                  } else if (((Integer)levels.elementAt(j)).intValue() == i - 1) {
                     outer_v.addElement((IDMGItemCategoryView)cats.elementAt(j));
                  }
               }
               Vector ordered_v = new Vector();
               for (int j = 0; j < outer_v.size(); j++) {
                  IDMGItemCategoryView parent = (IDMGItemCategoryView)outer_v.elementAt(j);
                  for (int k = 0; k < inner_v.size(); k++) {
                     IDMGItemCategoryView child = (IDMGItemCategoryView)inner_v.elementAt(k);
                     for (int l = 0; l < relations.size(); l++) {
                        IDMGTaxonomyRelationView idmgv_obj = (IDMGTaxonomyRelationView)relations.elementAt(l);
                        // Relations are matched by proxy identity, so a child is placed under each
                        // parent in the row above in the order those parents appear.
                        if (idmgv_obj.ivChildItem.getProxy() == child.getProxy()
                           && idmgv_obj.ivParentItem.getProxy() == parent.getProxy()) {
                           //check for duplicate child entry:
                           boolean exists = false;
                           for (int m = 0; m < ordered_v.size() && !exists; m++) {
                              IDMGItemCategoryView obj = (IDMGItemCategoryView)ordered_v.elementAt(m);
                              if (obj.equals(child)) {
                                 exists = true;
                              }
                           }
                           if (!exists) {
                              ordered_v.addElement(child);
                           }
                        }
                     }
                  }
               }
               //now append the inner_v items not yet in ordered_v:
               for (int j = 0; j < inner_v.size(); j++) {
                  IDMGItemCategoryView child = (IDMGItemCategoryView)inner_v.elementAt(j);
                  boolean exists = false;
                  for (int m = 0; m < ordered_v.size() && !exists; m++) {
                     IDMGItemCategoryView obj = (IDMGItemCategoryView)ordered_v.elementAt(m);
                     if (child == obj) {
                        exists = true;
                     }
                  }
                  if (exists == false) {
                     ordered_v.addElement(child);
                  }
               }

               for (int j = 0; j < ordered_v.size(); j++) {
                    //now adjust x,y
                    ((IDMGItemCategoryView)ordered_v.elementAt(j)).x = x;
                    ((IDMGItemCategoryView)ordered_v.elementAt(j)).y = y;
                    // max_x records x after the step, so it is one 100-pixel step past the last
                    // item placed; three items at x=10, 110 and 210 leave max_x at 310.
                    x = x + 100;
                    if (x > max_x) {
                        max_x = x;
                    }
                }
            } else {
                for (int j = 0; j < cats.size(); j++) {
                    if (((Integer)levels.elementAt(j)).intValue() == i) {
                        //now adjust x,y
                        ((IDMGItemCategoryView)cats.elementAt(j)).x = x;
                        ((IDMGItemCategoryView)cats.elementAt(j)).y = y;
                        x = x + 100;
                        if (x > max_x) {
                            max_x = x;
                        }
                   }
                }
            }
            //adjust y for next level and re-initialize for x:
            y = y + 50;
            x = 10;
        }
        // With max_x 310 the canvas becomes 360 wide; at 275 or less it stays 325 wide. The height
        // is the final y plus 50, for example 160 for two rows, since y ends at 110.
        if (max_x > 275) {
            //resize canvas to be wide as reqd:
            iconCanvas1.canvas.setSize(max_x + 50, y + 50);
        } else {
            //resize canvas to original size
            //..but allow for increase in y:
            iconCanvas1.canvas.setSize(325, y + 50);
        }
    }

    public
    boolean getViewData()
    {
        // Nothing in this method sets bRet to false, so it always returns true.
        boolean bRet = true;
        // Copies the view's relations into a Vector, because the ordering and positioning steps
        // take Vectors.
        Vector TaxonomyContents = new Vector();

        //iterate through taxonomy relations:
        Enumeration relationsEnum = ivViewObj.getTaxonomyRelations().elements();
        while (relationsEnum.hasMoreElements()) {
            IDMGTaxonomyRelationView idmgv_obj = (IDMGTaxonomyRelationView)relationsEnum.nextElement();
            //..and build up new vector containing relationships:
            TaxonomyContents.addElement(idmgv_obj);
        }//endwhile

        //return vector containing items in correct order, with appropriate duplicate references if any
        Vector ItemCategoriesContents = createItemCategoriesVector(TaxonomyContents);

        /*********************************************************************
        * Fill in ItemCategories container with contents:
        *********************************************************************/
        Vector icmlc_v = IDMGItemCategoryView.createSettingsList(Idmg.getCurrentObservableMiningBase().getItemCategories().elements());
        //Set panelManager explicitly since the panelManager may not be set yet
        for (int i = 0; i < icmlc_v.size(); i++)
        {
          ((IDMGItemCategoryView) icmlc_v.elementAt(i)).setPanelManager(this.panelManager);
        }
        // The list gets every item category of the current mining base, not just the ones used in
        // the taxonomy.
        container1.setContents(icmlc_v);

        // Positions must be set before the categories go to the canvas, since they are stored on
        // the category objects.
        positionItemCategories(ItemCategoriesContents, TaxonomyContents);

        //now populate canvas:
        iconCanvas1.setCategoryContents(ItemCategoriesContents);
        iconCanvas1.setRelationContents(TaxonomyContents);

        // During construction panelManager may still be null; setPanelManager performs this check
        // later.
        if (panelManager != null)
        {
          chkOkForNext();
        }

        return bRet;
    } // getViewData()


    /**
     * Hands the manager to the list entries and the canvas, and registers the canvas for mining
     * base changes, so the list entries built in getViewData get the real manager.
     */
    public void setPanelManager(IDMGPanelManager manager)
    {
        this.panelManager = manager;
        panelManager.addMiningBaseObserver(iconCanvas1);
        Vector contents = container1.getContents();

        for (int i = 0; i < contents.size(); i++)
        {
          ((IDMGBaseView) contents.elementAt(i)).setPanelManager(manager);
        }

        iconCanvas1.setPanelManager(manager);
        // The button state is first settled here when getViewData ran before a manager was known.
        chkOkForNext();
    }

    public void validatePanel()
    {
        // Shows an info dialog only; nothing about the panel's contents is checked.
        IDMGException.displayInfoDialog((Frame)panelManager, Idmg.getMsg(8345), 8345);
    }


    /**
     * Replaces the view's relations with those now on the canvas, keyed by relation name, so two
     * relations with the same name leave only the later one; it always returns true.
     */
    public boolean updateViewData() {
        ivViewObj.getTaxonomyRelations().clear();
        for (int i = 0; i < iconCanvas1.getRelationContents().size(); i++) {
            IDMGTaxonomyRelationView idmgv_obj = (IDMGTaxonomyRelationView)iconCanvas1.getRelationContents().elementAt(i);
            ivViewObj.getTaxonomyRelations().put(idmgv_obj.getName(), idmgv_obj);
        }
        // The canvas's list of relations to delete is passed on too, so that removals can be
        // applied and not just dropped from the map.
        ivViewObj.setDeleteTaxonomyRelations(iconCanvas1.getRelationsToDelete());
        return true;
    }

}

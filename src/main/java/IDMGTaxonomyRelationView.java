/*
 * Models a taxonomy relation that links a child item category to a parent item category, wrapping
 * a server-side relation proxy. get() reads the relation's two categories, mining base, data table
 * and two field names from the proxy into this view. update() and createObject() save the data
 * table first, then push the relation itself. The data table's type code sets the manual and
 * flat-file flags, and these pick which of five notebook or task-guide panels are shown. The class
 * also supplies the popup menu, hit-testing on the drawn line, the text summary, field validation
 * and deletion.
 */
import java.awt.Frame;
import java.awt.Image;
import java.awt.MenuItem;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.PopupMenu;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Vector;
import javax.swing.JOptionPane;

class IDMGTaxonomyRelationView extends IDMGBaseView implements java.awt.event.ActionListener, IDMGSecondaryMiningData
{
    /**
     * Delegates to the two-argument constructor with a null panel manager.
     */
    IDMGTaxonomyRelationView(IDMTaxonomyRelation obj)
    {
      this(obj, null);
    }
   
    IDMGTaxonomyRelationView(IDMTaxonomyRelation obj, IDMGPanelManager panelManager)
    {
      super(obj);
      setPanelManager(panelManager);

      nf = java.text.NumberFormat.getNumberInstance(java.util.Locale.getDefault());
      nf.setParseIntegerOnly(false);
      // Replaced again by get() when a proxy exists, so this table only survives for a relation
      // not yet on the server.
      ivDataTable = new IDMGDataTableView(null, panelManager);
      // Server state is loaded only when a proxy is present; without one the view starts empty, as
      // in the task guide for a new relation.
      if(proxy != null)
        get();   
    }

    public void setPanelManager(IDMGPanelManager panelManager)
    {
        this.panelManager = panelManager;
        // The null check is needed because setDataTableView can store null.
        if(ivDataTable != null)
          ivDataTable.setPanelManager(panelManager);
    }


    /**
     * Builds an unsaved relation drawn between two category views, with no proxy and no call to
     * get(). The name joins the child and parent names, so children "A" and parent "B" give
     * "A->B"; the child's ivName must be non-null or concat throws. The data table keeps the field
     * initializer's instance, which has no panel manager.
     */
    IDMGTaxonomyRelationView(IDMGItemCategoryView childItem, 
	                               IDMGItemCategoryView parentItem, 
                                   Point point1, 
                                   Point point2)
    {
      super(null);
      ivChildItem = childItem;
      ivParentItem = parentItem;
      ivName = ivChildItem.ivName;
      ivName = ivName.concat("->");
      ivName = ivName.concat(ivParentItem.ivName);
      this.point1 = point1;
      this.point2 = point2;
    }

   /**
    *  Member objects.
    */
    IDMGDataTableView ivDataTable = new IDMGDataTableView(null);
    /**
     * Name of the data table column holding child values; an empty string means no column chosen,
     * and validateFields resets it to empty.
     */
    String ivChildItemField = "";
    String ivParentItemField = "";
    IDMGItemCategoryView ivChildItem;
    IDMGItemCategoryView ivParentItem;

    /**
     * Set only by get(), from the mining base reference returned by the proxy.
     */
    IDMMiningBase ivMiningBase;

    /**
     * Endpoints of the drawn relation line, read by contains(); only the point-based constructor
     * sets them.
     */
    Point point1;
    Point point2;

    java.text.NumberFormat nf;

    public void setName(String name) {
        this.ivName = name;
    }
    public int getType() { return TAXONOMY_RELATION; }

   /**
    *  Taxonomy relation kinds.
    */
    public final static int UNSET = -1;
    /**
     * Values returned by getTaxonomyRelationType; UNSET is returned when the kind cannot yet be
     * decided.
     */
    public final static int MANUAL_TAXONOMYRELATION = 1;
    public final static int INPUT_TAXONOMYRELATION = 2;
    
   /**
    *  Images.
    */
    static Image smallIcon  = (Image)imagesList.getObject ("TaxonomyIcon");
    /**
     * Loaded once when the class initializes and shared by every instance.
     */
    static Image largeIcon  = (Image)imagesList.getObject ("LargeTaxonomyIcon");
    static Image openFolderIcon  = (Image)imagesList.getObject ("OpenFolderTaxonomyIcon");
    static Image closedFolderIcon  = (Image)imagesList.getObject ("ClosedFolderTaxonomyIcon");
    static Image largeFolderIcon  = (Image)imagesList.getObject ("LargeFolderTaxonomyIcon");
    static String nameString = new String(Idmg.getMsg(6654));

    public Image getSmallIcon() { return smallIcon; };
    public Image getLargeIcon() { return largeIcon; };
    public Image getOpenFolderIcon() {return openFolderIcon; };
    public Image getClosedFolderIcon() {return closedFolderIcon; }
    public Image getLargeFolderIcon() { return largeFolderIcon; };
    public String getTypeString() {return nameString;}

    /**
     *  Get/set methods
     */
    public String getParentItemField() {return ivParentItemField;}
    public String getChildItemField() {return ivChildItemField;}
    public void setParentItemField(String pif){ivParentItemField = pif;}
    public void setChildItemField(String cif){ivChildItemField = cif;}
    public IDMGItemCategoryView getParentItem(){return ivParentItem;}
    public void setParentItem(IDMGItemCategoryView pi){ivParentItem = pi;}
    public IDMGItemCategoryView getChildItem(){return ivChildItem;}
    public void setChildItem(IDMGItemCategoryView ci){ivChildItem = ci;}

    // DataTable flags
    public boolean getFlatFileFieldParams(){return flatFileFieldParams;}
    public void setFlatFileFieldParams(boolean ff){flatFileFieldParams = ff;}
    public boolean getFlatFileFieldParamsSet(){return flatFileFieldParamsSet;}
    public void setFlatFileFieldParamsSet(boolean ffSet){flatFileFieldParamsSet = ffSet;}
    /**
     * Delegates to whatever table ivDataTable holds now, so after get() replaces it this reaches
     * the new table.
     */
    public IDMGFlatFileTableView getFlatFileTableView(){return ivDataTable.getFlatFileTableView();}
    public void setFlatFileTableView(IDMGFlatFileTableView ff){ivDataTable.setFlatFileTableView(ff);}

    public IDMGDataTableView getDataTableView() {return ivDataTable;}
    public void setDataTableView(IDMGDataTableView dt){ivDataTable = dt;}

    // DataTable Manual flags
    public boolean getManual(){return manual;}
    public void setManual(boolean m){manual = m;}
    public boolean getManualSet(){return manualSet;}
    public void setManualSet(boolean mSet){manualSet = mSet;}
  
    /**
     *  Popup Menu 'Edit' and 'Delete' actions.
     */
     public void actionPerformed(java.awt.event.ActionEvent evt)
     {
       // A null command is treated as empty so equals cannot throw; commands other than the two
       // below do nothing.
       String action = evt.getActionCommand();
       if(action == null)
           action = "";
       if (action.equals ("deleteRelation")) {
    
         IDMGObservableMiningBase currentMiningBaseView = Idmg.getCurrentObservableMiningBase();

         // Only a yes-style answer proceeds; cancel and no both abort before anything is deleted.
         // The view is removed from the mining base only when deleteObject returns 0.
         int yesCancelOption = IDMGException.
            displayWarningDialog(Idmg.getMessage(8081));
         if (yesCancelOption == JOptionPane.CANCEL_OPTION)
            return;
         else if (yesCancelOption == JOptionPane.NO_OPTION)
            return;

          /* if successfully completed */
          if (deleteObject() == 0)
              currentMiningBaseView.remove(this);
       }
       else if (action.equals ("editRelation"))
         {
           // Opens the notebook on panel 1; unlike performDoubleClickAction this does not check
           // for a null notebook.
           IDMGBaseNotebook nb = getNotebook();
           nb.setCurPanel(1);
           nb.show();
         }

     }

     /**
      * Same as the edit menu action, but skipped when no notebook exists.
      */
     public void performDoubleClickAction() {
          IDMGBaseNotebook nb = getNotebook();
          if ( nb != null ) {
            nb.setCurPanel(1);
            nb.show();
          }
     }

     public static IDMGBaseTaskGuide getTaskGuide(IDMGObservableMiningBase currentMiningBaseView)
     {
       // Starts a task guide for a new relation with no proxy, so the constructor does not call
       // get().
       return new IDMGBaseTaskGuide(currentMiningBaseView, 
                                             new IDMGTaxonomyRelationView(null));
     }

     public static IDMGBaseTaskGuide getTaskGuide(IDMGObservableMiningBase currentMiningBaseView,
                                                  IDMGItemCategoryView anIvChildItem,
	                                   IDMGItemCategoryView anIvParentItem, 
                                   Point point1, 
                                   Point point2)
     {
       // Starts a task guide preset with the two chosen categories and the line endpoints used for
       // hit-testing.
       return new IDMGBaseTaskGuide(currentMiningBaseView, 
                                             new IDMGTaxonomyRelationView(anIvChildItem, anIvParentItem, point1, point2));
     }

    /**
     * The popup menu for a taxonomy relation.
     */
     public PopupMenu getPopupMenu(ActionListener al, int numItemsSelected)
     {
       // Falls back to this view, whose actionPerformed handles both commands.
       if(al == null)
         al = this;

       PopupMenu pop = new PopupMenu();
       MenuItem mi;

       String menuItem = Idmg.getMsg(6142);
       mi = new MenuItem(menuItem);
       // Command strings must match the ones tested in actionPerformed.
       mi.setActionCommand("editRelation");
       mi.addActionListener(al);
       pop.add(mi);

       mi = new MenuItem(Idmg.getMsg(6113));
       mi.setActionCommand("deleteRelation");
       mi.addActionListener(al);
       pop.add(mi);

       return pop;
     }

 // Hit test: a band 5 pixels wide on each side of the line between point1 and point2.
 public boolean contains(int x, int y) 
 { 
     // Returns false unless both items are set. Two quadrilaterals are tested: one widened 5
     // pixels horizontally and one widened 5 pixels vertically. For a vertical line from (0,0) to
     // (0,100), the first covers x from -5 to 5, so (3,50) hits, while the second has no area. A
     // horizontal line is the reverse case, so together they cover steep and flat lines.
     if ((ivChildItem != null) && (ivParentItem != null))
     {
	 Polygon rect1 = new Polygon();
         rect1.addPoint(point1.x - 5, point1.y);
         rect1.addPoint(point1.x + 5, point1.y);
         rect1.addPoint(point2.x + 5, point2.y);
         rect1.addPoint(point2.x - 5, point2.y);

         if (rect1.contains(x, y))
	 {
	     return true;
	 }
	 Polygon rect2 = new Polygon();
	 rect2.addPoint(point1.x, point1.y - 5);
	 rect2.addPoint(point1.x, point1.y + 5);
	 rect2.addPoint(point2.x, point2.y + 5);
	 rect2.addPoint(point2.x, point2.y - 5);
	 
	 return rect2.contains(x, y);
	 
     }        
     return false; 
 } 


    public int get()
    {
      // The base get runs first; the relation-specific references are then fetched into holder
      // objects filled by the proxy call.
      int ret_code = super.get();

      IdmProxyRef pIdmChildItemCat = new IdmProxyRef();
      IdmProxyRef pIdmParentItemCat = new IdmProxyRef();
      IdmProxyRef pIdmMiningBase = new IdmProxyRef();
      IdmProxyRef pIdmDataTable = new IdmProxyRef();
      IdmString pIdmFieldName1 = new IdmString();
      IdmString pIdmFieldName2 = new IdmString();

      try
      {
        ret_code = ((IDMTaxonomyRelation)proxy).get(pIdmChildItemCat, pIdmParentItemCat,
                                                    pIdmMiningBase, pIdmDataTable, 
                                                    pIdmFieldName1, pIdmFieldName2);

        // A nonzero code is reported through checkRC. Code 1 is let through and the fields are
        // still loaded; any other code returns before the fields change.
        if( ret_code != 0 )
        {                                                        
          IDMGException.checkRC((Frame)panelManager, ret_code);
          if( ret_code != 1 )
            return ret_code;
        }
      }
      catch( IdmJniException e )
      {   
      }

      // If an IdmJniException was caught above, the fields are still read from whatever the
      // holders contain.
      ivMiningBase = (IDMMiningBase) pIdmMiningBase.ivRef;
      ivDataTable = new IDMGDataTableView((IDMDataTable) pIdmDataTable.ivRef, panelManager);
      // Category views already set, for example by the point-based constructor, are kept rather
      // than rebuilt from the proxy.
      if(ivChildItem == null)
        ivChildItem = new IDMGItemCategoryView((IDMItemCategory) pIdmChildItemCat.ivRef);
      if(ivParentItem == null)
        ivParentItem = new IDMGItemCategoryView((IDMItemCategory) pIdmParentItemCat.ivRef);
      ivName = ((IDMTaxonomyRelation)proxy).getName();
      ivComment = ((IDMTaxonomyRelation)proxy).getComment();
      // Field name 1 is the child field and field name 2 is the parent field, in the order passed
      // to the proxy call.
      ivChildItemField = pIdmFieldName1.ivValue;
      ivParentItemField = pIdmFieldName2.ivValue;

      // set flags
      int tTypeId = ivDataTable.getTableType();
      // Type code 3 means a manual table and code 0 a flat file. flatFileFieldParamsSet is set
      // only on the non-manual path, while manualSet is set on every path.
      if (tTypeId == 3)
	  manual = true;
      else {
	  manual = false;
	  if (tTypeId == 0)
	      flatFileFieldParams = true;
	  else
	      flatFileFieldParams = false;
	  // always need to set the flag if the object exists.
	  flatFileFieldParamsSet = true;
      }
      manualSet = true;
      return ret_code;
    }


    public int update() 
    {

        // The table is saved first so that its proxy is current when passed to the relation
        // update.
        if(ivDataTable != null)
          ivDataTable.update();

       int ret_code = ((IDMTaxonomyRelation)proxy).update(ivDataTable.getProxy(), 
                                                          ivChildItemField, 
                                                          ivParentItemField);
       // Nonzero codes are reported through checkRC; the same code is returned on every path.
       if( ret_code != 0 )
       {                                                        
         IDMGException.checkRC((Frame)panelManager, ret_code);
         if( ret_code != 1 )
           return ret_code;
       }
       return ret_code;
    }


   /**
    *  Create the Taxonomy Relation object on the server.
    */
    public int createObject()
    {
      // A table with no proxy is created on the server, otherwise it is updated, so the relation
      // receives a valid table proxy.
      if(ivDataTable.getProxy() == null)
        ivDataTable.createObject();
      else 
        ivDataTable.update();

      // The relation is created in the currently selected mining base, not in ivMiningBase.
      IDMMiningBase miningBase = Idmg.getCurrentObservableMiningBase().getMiningBase();

      // Create the Taxonomy Relation.
      IdmProxyRef pProxy = new IdmProxyRef();
      IDMTaxonomyRelation obj = (IDMTaxonomyRelation)proxy;
      int ret_code = IDMTaxonomyRelation.createObject((IDMItemCategory)ivChildItem.getProxy(), 
                                                      (IDMItemCategory)ivParentItem.getProxy(),
                                                      miningBase, 
                                                      ivDataTable.getProxy(), 
                                                      ivChildItemField, 
                                                      ivParentItemField, 
                                                      pProxy);
      
      // Code 1 is let through, so the new proxy is still adopted; other nonzero codes return with
      // proxy unchanged.
      if( ret_code != 0 )
      {                                    
        IDMGException.checkRC((Frame)panelManager, ret_code);
        if( ret_code != 1 )
          return ret_code;
      }

      // The base update runs only after the new proxy is stored, so it acts on the newly created
      // object.
      proxy = (IDMTaxonomyRelation)pProxy.ivRef;
      ivName = ((IDMTaxonomyRelation)proxy).getName();

      super.update();

      return ret_code;      
    }

    
    /**
     * The Set flags record whether the matching flag has been decided; get() sets them from the
     * table type.
     */
    public boolean manual = false;
    public boolean manualSet = false;
    public boolean flatFileFieldParams = false;
    public boolean flatFileFieldParamsSet = false;

    /**
     * Panel index lists passed to createPanel; Tg lists serve the task guide and Nb lists the
     * notebook. The FF variants add panel 4 for flat-file field parameters.
     */
    public int[] inputDataPanelIndexesTg = {0, 1, 2};
    public int[] inputDataPanelIndexesNb = {0, 1, 2};
    public int[] manualPanelIndexesTg = {0, 3};
    public int[] manualPanelIndexesNb = {0, 3};
    public int[] inputDataFFPanelIndexesTg = {0, 1, 4, 2};
    public int[] inputDataFFPanelIndexesNb = {0, 1, 4, 2};
    public int[] manualFFPanelIndexesTg = {0, 3, 4};
    public int[] manualFFPanelIndexesNb = {0, 3, 4};

    /**
     * Matches the five indexes 0 to 4 handled by createPanel and labelled by getNotebookLabels.
     */
    public int getMaxNumPanels() {
      return 5;
    }

    /**
     * Every branch assigns a list, so the result is never null. The manual flag is used as stored,
     * but the table type is read live. For example, a notebook with manual set and table type 0
     * gives {0, 3, 4}.
     */
    public int[] getActivePanelGroup() {
        int[] activePanels = null;
        if(panelManager.getPanelManagerType() == IDMGPanelManager.TASKGUIDE)
        {
            if (manual)
            {
                if(ivDataTable.getTableType() == 0)
                  activePanels = manualFFPanelIndexesTg;
                else
                  activePanels = manualPanelIndexesTg;
            }
            else
            {
                if(ivDataTable.getTableType() == 0)
                  activePanels = inputDataFFPanelIndexesTg;
                else
                  activePanels = inputDataPanelIndexesTg;
            }
        }
        else
        {
            if (manual)
            {
                if(ivDataTable.getTableType() == 0)
                  activePanels = manualFFPanelIndexesNb;
                else
                  activePanels = manualPanelIndexesNb;
            }
            else
            {
                if(ivDataTable.getTableType() == 0)
                  activePanels = inputDataFFPanelIndexesNb;
                else
                  activePanels = inputDataPanelIndexesNb;
            }
        }
        return activePanels;
    }

    /**
     * Used to populate the Notebook
     */
    public Vector getNotebookLabels() {
      // Label order must match the panel indexes in createPanel, because position i labels panel
      // i.
      Vector labelV = new Vector();

      String label;
      //panel 0
      label = IDMGDiscretizationFormatSettingsPanel.getTabLabel();
      labelV.addElement(label);
      
      //panel 1
      label = IDMGValueMappingDataSourcePanel.getTabLabel();
      labelV.addElement(label);
      
      //panel 2
      label = IDMGNameMappingParamsPanel.getTabLabel();
      labelV.addElement(label);
      
      //panel 3
      label = IDMGNameMappingManualPanel.getTabLabel();
      labelV.addElement(label);
      
      //panel 4
      label = IDMGFlatFileFieldParamsPanel.getTabLabel();
      labelV.addElement(label);
      return labelV;
    }

   /**
    *  This method returns the subpanel instance created from the given
    *  index parameter, or null for an unknown index.
    */
   public IDMGBaseSubPanel createPanel(int panelIndex)
   {
        // Stays null for an index outside 0 to 4.
        IDMGBaseSubPanel panel = null;

        switch(panelIndex)
        {
            case  0: 
                        panel = new IDMGDiscretizationFormatSettingsPanel(this);
                     break;

            case  1: 
                        panel = new IDMGValueMappingDataSourcePanel(this);
                     break;

            case  2: 
                        panel = new IDMGNameMappingParamsPanel(this);
                     break;

            case  3: 
                        panel = new IDMGNameMappingManualPanel(this);
                     break;

            case  4: 
                        panel = new IDMGFlatFileFieldParamsPanel(this);
                     break;

            default:
                break;
        }

        return panel;
   }


    int getTaxonomyRelationType()
    {  int typeTR = IDMGTaxonomyRelationView.UNSET;     
        // With a table, type code 3 alone decides. Without one, the manual flag is used only if
        // manualSet is true; otherwise UNSET is returned.
        if (ivDataTable == null)
        {  
            if (manualSet)
            {
                if (manual)
                    typeTR = IDMGTaxonomyRelationView.MANUAL_TAXONOMYRELATION;
                else
                    typeTR = IDMGTaxonomyRelationView.INPUT_TAXONOMYRELATION;
            }     
        }
        else // ivDataTable != null
        {
            if (ivDataTable.getTableType() == 3)
                typeTR = IDMGTaxonomyRelationView.MANUAL_TAXONOMYRELATION;
            else
                typeTR = IDMGTaxonomyRelationView.INPUT_TAXONOMYRELATION;
        }        
        return typeTR;
    }

   /**
    * Fill the text summary for this object.
    */
    public void getTextSummaryInfo(Vector labels, Vector values) {
        // Both vectors are cleared and then filled as parallel pairs, with " " rows serving as
        // spacers and as the comment's continuation row.
        labels.removeAllElements();
        values.removeAllElements();

        String label = null;
        labels.addElement(Idmg.getMsg(6682));
        if(manual)
          values.addElement(Idmg.getMsg(6694));
        else
          values.addElement(Idmg.getMsg(6693));

        labels.addElement(Idmg.getMsg(6384));
        values.addElement(ivName);

        // The comment row is added only when the comment is non-empty.
        if(ivComment.compareTo("") != 0) {
            labels.addElement(" ");
            values.addElement(ivComment);
        }

        labels.addElement(" ");
        values.addElement(" ");
	
        if(!manual) {
            labels.addElement(Idmg.getMsg(6683));
            // Type code 2 shows the database table name; any other type shows the first flat-file
            // name, or " " when the list is empty.
            if(ivDataTable.getTableType() == 2) {
                String dbTableName = ivDataTable.getDB2TableView().getTableName();
                values.addElement(dbTableName);
            }
            else {
                IDMGFlatFileTableView ffView = ivDataTable.getFlatFileTableView();
                Vector fileNames = ffView.getFileNames();
                if(fileNames.size() > 0)
                    values.addElement(fileNames.elementAt(0));
                else
		  values.addElement(" ");
            }
	}

	labels.addElement(" ");
	values.addElement(" ");

	// The parent field is listed before the child field, the reverse of the order used in the
	// proxy calls.
	if(!manual) {
            label = Idmg.getMsg(6698);
            labels.addElement(label);
            values.addElement(ivParentItemField);

            label = Idmg.getMsg(6699);
            labels.addElement(label);
            values.addElement(ivChildItemField);
	}
    }

    public void validateFields(Vector names, Vector types)
    {
        // An empty name list clears both fields. Otherwise each field is cleared only if it no
        // longer appears; for names [A, B], a parent field "C" becomes "" while a child field "A"
        // stays. The types vector is not read.
        if(names.isEmpty())
        {
            ivParentItemField = "";
            ivChildItemField = "";
            return;
        }
       if(names.indexOf(ivParentItemField) == -1)
         ivParentItemField = "";
       if(names.indexOf(ivChildItemField) == -1)
         ivChildItemField = "";
    }

    public int deleteObject()
    {
        // Returns 0 when there is no proxy, so actionPerformed still removes an unsaved view.
        int ret_code = 0;

        if(proxy != null)
        {
          try
          {
              ret_code = ((IDMTaxonomyRelation)proxy).deleteObject();
              // Runs after the server delete returns, whatever its code, and detaches the data
              // table view from its proxy.
              ivDataTable.setProxy(null);
          }
          catch ( IdmJniException e )
          {
             // On an exception a dialog is shown and ret_code stays 0, so the caller still removes
             // the view.
             IDMGException.displayInfoDialog(Idmg.getMsg(8212, new Object[] { e.getMessage(), ivName}), 8212);
          }
        
        }

        return ret_code;
    }

    public static Vector createSettingsList(Enumeration metrics)
    {
      Vector s = new Vector();
      if (metrics != null)
      {
        while (metrics.hasMoreElements())
        {
          // Each element must be an IDMTaxonomyRelation or the cast throws; a null enumeration
          // gives an empty vector.
          IDMTaxonomyRelation obj = (IDMTaxonomyRelation) metrics.nextElement();
          s.addElement(new IDMGTaxonomyRelationView(obj));
        }
      }
      return s;
    }

    public void printObject()
    {
      // Writes a debug dump of the proxy, name, table and fields to standard output.
      System.out.println("**IDMGNameMappingView proxy = " + proxy);
      System.out.println("Name = " + ivName);
      if(ivDataTable==null)
          System.out.println("DataTable is NULL");
      else
      {
          System.out.println("DataTable = " );
          ivDataTable.printObject();
      }
      System.out.println("ivChildItem = "+ivChildItem);
      System.out.println("ivParentItem = "+ivParentItem);
      System.out.println("ivChildItemField = "+ivChildItemField);
      System.out.println("ivParentItemField = "+ivParentItemField);
      System.out.println("**");
    }

}

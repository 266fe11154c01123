/*
 * Shows mining objects in an AWT tree as one folder per object type, each labelled with its item
 * count, and sends the selected folder's list to a separate contents view. Folders are built once
 * per type id by populateTree, CreateFolder or CreateSubFolder and kept in TreeNodes, indexed by
 * type id. Observer callbacks then add, remove or refresh items, or reload every list from the
 * mining base. Sub-folder types roll their counts up into parent folders 2, 4 or 7, so the parent
 * counts stay right only if they are zeroed before a full reload.
 */
import java.awt.Component;
import java.awt.Container;
import java.awt.PopupMenu;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import symantec.itools.awt.TreeView;

class IDMGTreeView extends TreeView implements Observer, ItemListener
{

  /**
   * Views of the taxonomy-relation and item-category kinds are ignored. Otherwise the observable's
   * updateType picks the action: 1 adds, 2 removes, 3 changes and 4 reloads all lists; any other
   * code does nothing.
   */
  public void update(Observable observable_in, Object obj_in)
  {
    IDMGBaseView view_in = (IDMGBaseView)obj_in;
    if(view_in instanceof IDMGTaxonomyRelationView){
      return;
    }
    if(view_in instanceof IDMGItemCategoryView){
      return;
    }
    int updateType_in = ((IDMGObservableMiningBase)observable_in).updateType;
    if (updateType_in == 1)
    {
      addItem(view_in);
    }
    else if (updateType_in == 2)
    {
      removeItem(view_in);
    }
    else if (updateType_in == 4)
    {
      loadTreeSettings((IDMGObservableMiningBase)observable_in);
    }
    else if(updateType_in == 3)
    {
      changeItem(view_in);
    }
  }
  
  /**
   * Zeroing the parent counts must come first, because each setSettingsList call adds its list
   * size to the parent folder. For example, 3 association and 2 classification settings give
   * folder 2 a count of 5 on every reload, not 5 more each time. Type ids with no folder are
   * skipped inside setSettingsList.
   */
  public void loadTreeSettings(IDMGObservableMiningBase obsMiningBase_in)
  {
    IDMGMiningBaseView miningBaseView_in = obsMiningBase_in.getMiningBaseView();

    clearItemCounts();

    setSettingsList(miningBaseView_in.getDataViewObjects(), 0);
    setSettingsList(miningBaseView_in.getDiscretizationViewObjects(), 1);
    setSettingsList(miningBaseView_in.getAssocSettingsViewObjects(), 10);
    setSettingsList(miningBaseView_in.getClassifySettingsViewObjects(), 11);
    setSettingsList(miningBaseView_in.getClusteringSettingsViewObjects(), 12);
    setSettingsList(miningBaseView_in.getDescQuantSampleSettingsViewObjects(), 52);
    setSettingsList(miningBaseView_in.getPredictionSettingsViewObjects(), 15);
    setSettingsList(miningBaseView_in.getSeqPatternSettingsViewObjects(), 13);
    setSettingsList(miningBaseView_in.getSimSeqSettingsViewObjects(), 14);
    
    setSettingsList(miningBaseView_in.getNameMappingViewObjects(), 3);
    setSettingsList(miningBaseView_in.getResultViewObjects(), 5);

    setSettingsList(miningBaseView_in.getAggregateValuesViewObjects(), 22);
    setSettingsList(miningBaseView_in.getCopyRecordsToFileViewObjects(), 26);
    setSettingsList(miningBaseView_in.getFilterFieldsViewObjects(), 32);
    setSettingsList(miningBaseView_in.getCleanupDataSourcesViewObjects(), 24);
    setSettingsList(miningBaseView_in.getCalculateValuesViewObjects(), 23);
    setSettingsList(miningBaseView_in.getDiscretizationIntoQuantilesViewObjects(), 28);
    setSettingsList(miningBaseView_in.getDiscardRecordsWithMissingValuesViewObjects(), 27);
    setSettingsList(miningBaseView_in.getDiscretizationUsingRangesViewObjects(), 29);
    setSettingsList(miningBaseView_in.getEncodeMissingValuesViewObjects(), 30);
    setSettingsList(miningBaseView_in.getEncodeNonvalidValuesViewObjects(), 31);
    setSettingsList(miningBaseView_in.getFilterRecordsUsingAValueSetViewObjects(), 34);
    setSettingsList(miningBaseView_in.getGroupRecordsViewObjects(), 36);
    setSettingsList(miningBaseView_in.getRunSqlViewObjects(), 40);
    setSettingsList(miningBaseView_in.getJoinDataSourcesViewObjects(), 37);
    setSettingsList(miningBaseView_in.getConvertToLowercaseOrUppercaseViewObjects(), 25);
    setSettingsList(miningBaseView_in.getFilterRecordsViewObjects(), 33);
    setSettingsList(miningBaseView_in.getGetRandomSampleViewObjects(), 35);
    setSettingsList(miningBaseView_in.getMapValuesViewObjects(), 38);
    setSettingsList(miningBaseView_in.getPivotFieldsToRecordsViewObjects(), 39);
    setSettingsList(miningBaseView_in.getSequenceViewObjects(), 6);
    setSettingsList(miningBaseView_in.getStatCorrMatricesViewObjects(), 50);
    setSettingsList(miningBaseView_in.getStatCrossCorrelationViewObjects(), 51);
    setSettingsList(miningBaseView_in.getStatFactorAnalysisViewObjects(), 53);
    setSettingsList(miningBaseView_in.getStatLinearRegressionViewObjects(), 54);
    setSettingsList(miningBaseView_in.getStatPrinComAnalysisViewObjects(), 55);
    setSettingsList(miningBaseView_in.getStatUnivariateCurveViewObjects(), 56);
    setSettingsList(miningBaseView_in.getTaxonomyViewObjects(), 8);
    setSettingsList(miningBaseView_in.getValueMappingViewObjects(), 9);

    // Reselecting the current folder's type pushes its newly loaded list to the contents view.
    IDMGTreeNode selectedNode_in = (IDMGTreeNode)getSelectedNode();
    if (selectedNode_in != null)
    {
      setSelected(selectedNode_in.getType());
    }
  }

  /**
   * AWT sets the popup trigger on press on some platforms and on release on others, so both events
   * are checked.
   */
  class mouseEvents extends MouseAdapter
  {
    public void mousePressed(MouseEvent my_in)
    {
      if (my_in.isPopupTrigger())
      {
        treeView.showPopup(my_in);
      }
    }
    public void mouseReleased(MouseEvent my_in)
    {
      if (my_in.isPopupTrigger())
      {
        treeView.showPopup(my_in);
      }
    }
    mouseEvents(IDMGTreeView tv_in)
    {
      treeView = tv_in;
    }
    IDMGTreeView treeView;
  }

  /**
   * The listeners are added once the peer exists, so tree clicks and selection changes reach this
   * object.
   */
  public void addNotify()
  {
    super.addNotify();
    addItemListener(this);
    addMouseListener(new mouseEvents(this));
  }

  public void itemStateChanged(ItemEvent itemEvent_in)
  {
    // Deselection events are ignored, and only a newly selected node replaces the contents view's
    // list.
    if (itemEvent_in.getStateChange() == ItemEvent.SELECTED)
    {
      selectedNode = (IDMGTreeNode)getSelectedNode();
      contentsView.setContents(selectedNode.getSettingsList());
    }
  }

  /**
   * The popup comes from the selected node's view object, so nodes without one show no menu. The
   * parent component must implement ActionListener to receive the menu commands.
   */
  public void showPopup(MouseEvent me_in)
  {
    IDMGTreeNode selected_in = ((IDMGTreeNode)getSelectedNode());
    IDMGBaseView view_in = selected_in.getViewObject();
    if(view_in == null){
      return;
    }
    PopupMenu popup_in = view_in.getPopupMenu((ActionListener)parent, IDMGBaseView.POPUP_TREE_VIEW);

    // An AWT PopupMenu must be added to a component before show, so it is attached to an enclosing
    // container. It is then shown at the click point relative to this tree.
    Component cmp_in = this.getParent();
    while(!(cmp_in instanceof Container))
    {
      cmp_in = cmp_in.getParent();
    }
    ((Container)cmp_in).add(popup_in);
    popup_in.show(this, me_in.getX(), me_in.getY());
  }

  /**
   * TreeNodes[type_in] must already exist. If another node is selected and collapsed, it is
   * expanded and the node vector is rebuilt before the selection moves.
   */
  void setSelected(int type_in)
  {
    if(selectedNode != TreeNodes[type_in])
    {  	
      if(!getSelectedNode().isExpanded())
      {
        getSelectedNode().expand();
        resetVector();
        redraw();
      }
      changeSelection(TreeNodes[type_in]);
    }
    // selectedNode and the contents view are updated even when the selection did not change, so
    // the same call also refreshes the contents.
    selectedNode = TreeNodes[type_in];

    contentsView.setContents(selectedNode.getSettingsList());
  }

  /**
   * Negative types are ignored, and sub-folder types go to CreateSubFolder. A base folder is
   * appended at top level only once, starting at "(0) name". prepareImage starts loading both
   * icons before the node is drawn.
   */
  void CreateFolder(int type_in)
  {
    if(type_in < 0)
    {
      return;
    }
    if(type_in >= IDMGBaseView.NUM_BASE_TYPES)
    {
      CreateSubFolder(type_in);
      return;
    }
    if (TreeNodes[type_in] == null)
    {
      IDMGFolderView iv = new IDMGFolderView(type_in);

      prepareImage(iv.getClosedFolderIcon(), this);
      prepareImage(iv.getOpenFolderIcon(), this);
      TreeNodes[type_in] = new IDMGTreeNode(iv.getTypeString(), iv.getClosedFolderIcon(), iv.getOpenFolderIcon(), iv);
      append(TreeNodes[type_in]);
      TreeNodes[type_in].setText("(" + 0 + ") " + iv.getTypeString());
    }
    updateTree();
  }

  /**
   * contents_in holds Integer type ids. Folder views are made only for ids without a node and are
   * split into baseFolders and subFolders, which are cleared first so entries left from a previous
   * call are not added again.
   */
  void populateTree(Vector contents_in)
  {
    boolean baseFolder = false;
    
    baseFolders.removeAllElements();
    subFolders.removeAllElements();

    for (int i = 0; i < contents_in.size(); ++i)
    {
      int type_in = ((Integer)contents_in.elementAt(i)).intValue();

      if (TreeNodes[type_in] == null)
      {
        IDMGFolderView iv = new IDMGFolderView(type_in);

        prepareImage(iv.getClosedFolderIcon(), this);
        prepareImage(iv.getOpenFolderIcon(), this);
        
        if(type_in >= IDMGBaseView.NUM_BASE_TYPES)
        {
          subFolders.addElement(iv);
        }
        else
        {
          baseFolders.addElement(iv);
          baseFolder = true;
        }
      }
    }
    
    // base folders take precedence; sub folders are only added when no base folder is new
    if(baseFolder)
    {
      // Base folders are sorted by arrangement when full or base-only arranging is on.
      if(getArrangeable() || getBaseOnlyArrangeable())
      {
        IDMGBaseView.sortViews(baseFolders, arrangement);
      }
      for(int i = 0; i < baseFolders.size(); ++i)
      {
        IDMGFolderView iv = (IDMGFolderView)baseFolders.elementAt(i);
        if (TreeNodes[iv.getType()] == null)
        {
          TreeNodes[iv.getType()] = new IDMGTreeNode(iv.getTypeString(), iv.getClosedFolderIcon(), iv.getOpenFolderIcon(), iv);
          append(TreeNodes[iv.getType()]);
          TreeNodes[iv.getType()].setText("(" + 0 + ") " + iv.getTypeString());
        }
      }
    }
    else
    {
      // Each new sub folder is inserted under its parent node and also appended to the parent's
      // settings list, so the parent's contents view lists its sub folders. The parent node must
      // already exist.
      if(getArrangeable() || getSubOnlyArrangeable())
      {
        IDMGBaseView.sortViews(subFolders, arrangement);
      }
      for(int i = 0; i < subFolders.size(); ++i)
      {
        IDMGFolderView iv = (IDMGFolderView)subFolders.elementAt(i);
        int type_in = getParentType(iv.getType());
        if (TreeNodes[iv.getType()] == null)
        {
          TreeNodes[iv.getType()] = new IDMGTreeNode(iv.getTypeString(), iv.getClosedFolderIcon(), iv.getOpenFolderIcon(), iv);
          insert(TreeNodes[iv.getType()], TreeNodes[type_in], 0);
          IDMGTreeNode node = TreeNodes[type_in];
          Vector setList = node.getSettingsList();
          setList.addElement(iv);
          node.setSettingsList(setList);
          TreeNodes[iv.getType()].setText("(" + 0 + ")" + iv.getTypeString());
        }
      }
    }
    updateTree();
  }

  /**
   * Null views and types without a folder are ignored. The label shows the new list size; for
   * example, a folder with 2 items becomes "(3) name". The parent folder's count goes up by 1.
   */
  void addItem(IDMGBaseView bv_in)
  {
    if (bv_in == null)
    {
      return;
    }
    int type_in = bv_in.getType();
    IDMGTreeNode node = TreeNodes[type_in];
    if (node == null)
    {
      return;
    }
    Vector setList = node.getSettingsList();
    setList.addElement(bv_in);
    node.setSettingsList(setList);
    node.setText("(" + setList.size() + ") " + node.getTypeString());
    updateParent(type_in, 1);
    updateTree();
    // The contents view is refreshed only when the open folder is the one that changed.
    if (selectedNode != null)
    {
      if (type_in == selectedNode.getType())
      {
        contentsView.setContents(selectedNode.getSettingsList());
      }
    }
  }

  /**
   * An exact reference match is tried first. If none is found, removal falls back to equals(), so
   * an equal but separate view object can still remove its entry.
   */
  void removeItem(IDMGBaseView bv_in)
  {
    int type_in = bv_in.getType();
    IDMGTreeNode node = TreeNodes[type_in];
    if (node == null)
    {
      return;
    }
    int del = -1;
    Vector setList = node.getSettingsList();
    for (int i = 0; i < setList.size(); ++i)
    {
      if( ((IDMGBaseView)setList.elementAt(i)) == bv_in)
      {
        del = i;
      }
    }
    if( del < 0)
    {
      for (int i = 0; i < setList.size(); ++i)
      {
        IDMGBaseView element_in = (IDMGBaseView)setList.elementAt(i);
        if(element_in.equals(bv_in))
        {
          setList.removeElement(element_in);
          del = i;
        }
      }
    }
    else
    {
      setList.removeElement(bv_in);
    }
    node.setSettingsList(setList);
    node.setText("(" + setList.size() + ") " + node.getTypeString());
    // The parent folder's count is lowered by 1, matching the increase in addItem.
    updateParent(type_in, -1);
    updateTree();
    if (selectedNode != null)
    {
      if (type_in == selectedNode.getType())
      {
        contentsView.setContents(selectedNode.getSettingsList());
      }
    }
  }
  
  /**
   * Unlike removal, a change keeps the list as it is and only calls get() on the matching view:
   * the passed object itself if it is in the list, or else the first element equal to it. If
   * nothing matches, nothing happens.
   */
  void changeItem(IDMGBaseView bv_in)
  {
    int type_in = bv_in.getType();
    IDMGTreeNode node = TreeNodes[type_in];
    if (node == null)
    {
      return;
    }
    int change = -1;
    Vector setList = node.getSettingsList();
    for (int i = 0; i < setList.size(); ++i)
    {
      if( ((IDMGBaseView)setList.elementAt(i)) == bv_in)
      {
        change = i;
      }
    }
    if(change >= 0)
    {
      bv_in.get();
      return;
    }
    for (int i = 0; i < setList.size(); ++i)
    {
      IDMGBaseView element_in = (IDMGBaseView)setList.elementAt(i);
      if(element_in.equals(bv_in))
      {
        element_in.get();
        return;
      }
    }
  }

  // maps a sub folder type to the type of its parent folder, -1 if it has none
  int getParentType(int type_in)
  {
    int pt = -1;
    // For example, type 52 maps to 7 and type 25 maps to 4, while ids such as 0, 3, 5 or 41 to 49
    // give -1 and so never change a parent's count.
    if((type_in >= 10) && (type_in <= 21))
    {
      pt = 2;
    }
    else if((type_in >= 22) && (type_in <= 40))
    {
      pt = 4;
    }
    else if((type_in >= 50) && (type_in <= 56))
    {
      pt = 7;
    }
    return pt;
  }
  
  /**
   * Folders 2, 4 and 7 must exist. Only their counts are reset here; their labels are rewritten
   * when updateParent next adds to them.
   */
  void clearItemCounts()
  {
    if (contentsView != null)
    {
      contentsView.setContents(new Vector());
    }
    TreeNodes[2].setItemCount(0);
    TreeNodes[4].setItemCount(0);
    TreeNodes[7].setItemCount(0);
    updateTree();
  }

  /**
   * Types with no parent folder are ignored, and the parent node must already exist. A new sub
   * folder is stored in TreeNodes, recorded in miningFolders and added to the parent's settings
   * list, as populateTree does.
   */
  void CreateSubFolder(int type_in)
  {
    int parentType = getParentType(type_in);

    if(parentType == -1)
    {
      return;
    }
    if (TreeNodes[type_in] == null)
    {
      IDMGFolderView iv = new IDMGFolderView(type_in);

      prepareImage(iv.getClosedFolderIcon(), this);
      prepareImage(iv.getOpenFolderIcon(), this);
      TreeNodes[type_in] = new IDMGTreeNode(iv.getTypeString(), iv.getClosedFolderIcon(), iv.getOpenFolderIcon(), iv);
      insert(TreeNodes[type_in], TreeNodes[parentType], 0);

      miningFolders.addElement(iv);
      IDMGTreeNode node = TreeNodes[parentType];
      Vector setList = node.getSettingsList();
      setList.addElement(iv);
      node.setSettingsList(setList);
      
      TreeNodes[type_in].setText("(" + 0 + ")" + iv.getTypeString());
    }
    updateTree();
  }

  /**
   * Types out of range or without a folder only trigger a redraw. Otherwise the vector becomes the
   * node's list and the node's label shows its size.
   */
  public void setSettingsList(Vector vec_in, int type_in)
  {
    if((type_in < 0) || (type_in >= IDMGBaseView.TOTAL_NUM_TYPES) || (TreeNodes[type_in] == null))
    {
      updateTree();
      return;
    }
    if (TreeNodes[type_in] == null)
    {
      return;
    }
    TreeNodes[type_in].setSettingsList(vec_in);
    IDMGBaseView iv = TreeNodes[type_in].getViewObject();
    TreeNodes[type_in].setText("(" + vec_in.size() + ") " + iv.getTypeString());
    // The full list size is added to the parent, not the change since the last call, so the parent
    // count is right only after clearItemCounts.
    updateParent(type_in, vec_in.size());
    updateTree();
  }

  /**
   * numItems_in may be negative for removals. The parent's label is rebuilt from its running
   * count, for example 5 plus -1 gives "(4) name".
   */
  protected void updateParent(int type_in, int numItems_in)
  {
    int parentType = getParentType(type_in);
    if( parentType == -1)
    {
      return;
    }
    IDMGTreeNode parentNode = TreeNodes[parentType];
    if(parentNode != null)
    {
      parentNode.addItems(numItems_in);
      parentNode.setText("(" + parentNode.getItemCount() + ") " + parentNode.getTypeString());
    }
  }
  
  /**
   * Searches the type's list for the first view whose name equals name_in, which must not be null.
   * Returns null when there is no folder, no list or no match.
   */
  public IDMGBaseView getViewObject(String name_in, int type_in)
  {
    IDMGTreeNode node = TreeNodes[type_in];
    if(node == null)
    {
      return null;
    }
    Vector setList = node.getSettingsList();
    if( setList != null)
    {
      for(int i = 0; i < setList.size(); ++i)
      {
        IDMGBaseView bv = (IDMGBaseView)setList.elementAt(i);
        if(name_in.equals(bv.getName()))
        {
          return bv;
        }
      }
      return null;
    }
    else
    {
      return null;
    }
  }

  /**
   * parent_in also serves as the ActionListener for popup menus, and contentsView_in receives the
   * selected folder's list.
   */
  IDMGTreeView(Component parent_in, IDMGContainer contentsView_in)
  {
    parent = parent_in;
    contentsView = contentsView_in;
  }

  public void updateTree()
  {
    validate();
    redraw();
    repaint();
  }
  
  /**
   * Turning one arrangement mode on turns the other two off, so at most one is true. The setters
   * call each other only with false, so the calls end after one level. Turning a mode off leaves
   * the others unchanged.
   */
  public void setArrangeable(boolean b_in)
  {
    arrangeable = b_in;
    if(b_in)
    {
      setBaseOnlyArrangeable(false);
      setSubOnlyArrangeable(false);
    }
  }
  public boolean getArrangeable()
  {
    return arrangeable;
  }
  
  public void setBaseOnlyArrangeable(boolean b_in)
  {
    baseOnlyArrangeable = b_in;
    if(b_in)
    {
      setArrangeable(false);
      setSubOnlyArrangeable(false);
    }
  }
  public boolean getBaseOnlyArrangeable()
  {
    return baseOnlyArrangeable;
  }
  
  public void setSubOnlyArrangeable(boolean b_in)
  {
    subOnlyArrangeable = b_in;
    if(b_in)
    {
      setArrangeable(false);
      setBaseOnlyArrangeable(false);
    }
  }
  public boolean getSubOnlyArrangeable()
  {
    return subOnlyArrangeable;
  }
  
  /**
   * The stored mode is also used by the sorts in populateTree.
   */
  public void setArrangement(int i_in)
  {
    arrangement = i_in;
    IDMGBaseView.sortViews(contents, arrangement);
  }
  public int getArrangement()
  {
    return arrangement;
  }
  
  /**
   * Indexed by type id, with each slot null until that type's folder is created. Many methods
   * check for null before use.
   */
  public IDMGTreeNode[] TreeNodes = new IDMGTreeNode[IDMGBaseView.TOTAL_NUM_TYPES];
  public Vector miningFolders = new Vector();
  /**
   * The node whose list is currently shown in contentsView; it is null until the first selection.
   */
  IDMGTreeNode selectedNode;   
  IDMGContainer contentsView;
  Component parent;
  /**
   * Temporary lists used only by populateTree, cleared at the start of each call.
   */
  Vector baseFolders = new Vector();
  Vector subFolders = new Vector();
  
  /**
   * Full arranging is on by default, so populateTree sorts both base and sub folders unless
   * another mode is chosen.
   */
  boolean arrangeable = true;       // false if something else is true
  boolean baseOnlyArrangeable = false; // false if something else is true
  boolean subOnlyArrangeable = false; // false if something else is true
  int arrangement = 0;
  
  Vector contents = new Vector();
}

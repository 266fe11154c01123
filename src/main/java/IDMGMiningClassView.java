/*
 * Base for views of mining objects that builds their popup menu and handles its commands.
 * getPopupMenu picks items by view subtype and popup type. Open, delete and rename, and export on
 * result views, always report to this view. Browse, explore, copy and remove report to the
 * caller's listener when one is given. actionPerformed finds a parent frame, then opens the
 * notebook, deletes through deleteViewObject or shows a rename dialog. get and update move the
 * name, comment, type and timestamps between these fields and the proxy.
 */
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Frame;
import java.awt.MenuComponent;
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 *  # Intelligent Miner GUI. abstract class.
 *  This is a base class for views of specific presentation objects. <br>
 **/
abstract class IDMGMiningClassView
   extends IDMGBaseView
{
   //----------------------------------------
   //  Data Members
   //----------------------------------------

   /**
   * Container property.
   */
   int ivClassType;

   /**
   * Container property.
   */
   IDMMiningBase ivMiningBase;

   //----------------------------------------
   //  Interfaces
   //----------------------------------------
   /**
    *  Creates a popup menu for this MiningClass object.
    *  @param ilistener a listener for the menu.
    *  @param iPopupType popup menu type
    */
   public PopupMenu getPopupMenu(ActionListener ilistener,int iPopupType)
   {

      // Falls back to this view when no listener is passed, so the caller-routed items still have
      // a handler.
      ActionListener llistener;
      if (ilistener == null)
         llistener = this;
      else llistener = ilistener;
      PopupMenu lPopup = new PopupMenu();
      MenuItem lItem;
      // The first item is always open, in bold. Example for a data view in a workspace container:
      // open, separator, browse, explore, separator, copy, separator, remove, delete, rename.
      lItem = new MenuItem(Idmg.getMsg(6642));
      lItem.setFont(Idmg.getDefaultBoldFont());
      lItem.setActionCommand("open");
      lItem.addActionListener(this);
      lPopup.add(lItem);
      // Result views get export and data views may get browse and explore; any other subclass gets
      // neither.
      if (this instanceof IDMGResultView)
      {
         lPopup.addSeparator();
         lItem = new MenuItem(Idmg.getMsg(6646));
         lItem.setFont(Idmg.getDefaultFont());
         lItem.setActionCommand("export");
         lItem.addActionListener(this);
         lPopup.add(lItem);
      }
      else if (this instanceof IDMGDataView)
      {
         if (iPopupType == IDMGBaseView.POPUP_CONTENTS_CONTAINER || iPopupType == IDMGBaseView.POPUP_WORKSPACE_CONTAINER)
         {
            lPopup.addSeparator();
            lItem = new MenuItem(Idmg.getMsg(6733));
            lItem.setFont(Idmg.getDefaultFont());
            lItem.setActionCommand("browse");
            lItem.addActionListener(llistener);
            lPopup.add(lItem);
            lItem = new MenuItem(Idmg.getMsg(6734));
            lItem.setFont(Idmg.getDefaultFont());
            lItem.setActionCommand("explore");
            lItem.addActionListener(llistener);
            lPopup.add(lItem);
         }
      }

      lPopup.addSeparator();
      // Copy appears only for the two container popup types; the sequence workspace popup skips
      // it.
      if (iPopupType == IDMGBaseView.POPUP_CONTENTS_CONTAINER || iPopupType == IDMGBaseView.POPUP_WORKSPACE_CONTAINER)
      {
         lItem = new MenuItem(Idmg.getMsg(6081));
         lItem.setFont(Idmg.getDefaultFont());
         lItem.setActionCommand("copy");
         lItem.addActionListener(llistener);
         lPopup.add(lItem);
         lPopup.addSeparator();
      }
      // Remove appears for workspace containers and sequence workspaces but not for plain contents
      // containers.
      if (iPopupType == IDMGBaseView.POPUP_WORKSPACE_CONTAINER || iPopupType == IDMGBaseView.POPUP_SEQUENCE_WORKSPACE)
      {
         lItem = new MenuItem(Idmg.getMsg(6645));
         lItem.setFont(Idmg.getDefaultFont());
         lItem.setActionCommand("remove");
         lItem.addActionListener(llistener);
         lPopup.add(lItem);
      }
      // Delete and rename end every menu and, like open, are wired to this view rather than to the
      // caller's listener.
      lItem = new MenuItem(Idmg.getMsg(6113));
      lItem.setFont(Idmg.getDefaultFont());
      lItem.setActionCommand("delete");
      lItem.addActionListener(this);
      lPopup.add(lItem);
      lItem = new MenuItem(Idmg.getMsg(6644));
      lItem.setFont(Idmg.getDefaultFont());
      lItem.setActionCommand("rename");
      lItem.addActionListener(this);
      lPopup.add(lItem);
      return lPopup;
   }

   //----------------------------------------
   //  interface implementations :: ActionListener
   //----------------------------------------
   /**
    *  This method handles the popup menu events.
    */
   public void actionPerformed (ActionEvent me)
   {
      String lCommand = me.getActionCommand();
      // Treating a null command as empty keeps the equals tests below from failing; unmatched
      // commands do nothing.
      if (lCommand == null)
         lCommand = "";
      Frame lParentFrame = (Frame)panelManager;
      // Without a panel manager, the frame is found by walking parents up from the event source
      // until a Frame or a non-AWT parent is reached.
      if (lParentFrame == null)
      {
         Object lObject = me.getSource();
         while (lObject != null && (lObject instanceof Component || lObject instanceof MenuComponent) && !(lObject instanceof Frame))
         {
            if (lObject instanceof Component)
               lObject = ((Component)lObject).getParent();
            else
               lObject = ((MenuComponent)lObject).getParent();
         }
         if (lObject instanceof Frame)
            lParentFrame = (Frame)lObject;
      }
      // If neither route yields a frame, the application frame is used for the cursor and the
      // rename dialog.
      if (lParentFrame == null)
         lParentFrame = (Frame)Idmg.getAppFrame();
      if (lCommand.equals("open"))
      {
         // The wait cursor covers the notebook show; the default cursor is restored after it
         // returns.
         lParentFrame.setCursor(new java.awt.Cursor(Cursor.WAIT_CURSOR));
         getNotebook().show();
         lParentFrame.setCursor(new java.awt.Cursor(Cursor.DEFAULT_CURSOR));
      }
      else if (lCommand.equals("delete"))
      {
         deleteViewObject();
      }
      else if (lCommand.equals("rename"))
      {

         IDMGRenameDialog lRenameDlg = new IDMGRenameDialog(lParentFrame, this);
         lRenameDlg.show();
      }
   } // end action performed


   /**
    * Delete this object from the workspace.
    */
   public void deleteViewObject()
   {
      int lReturnValue;
      lReturnValue = IDMGException.displayWarningDialog((Frame)panelManager, Idmg.getMessage(8081));
      // Dialog results 1 and 2 both cancel; any other result goes on to the delete.
      if (lReturnValue == 2)
         return;
      else if (lReturnValue == 1)
         return;
      lReturnValue = deleteObject();
      // Only 0 and 1 from deleteObject count as success. Other codes leave the view in the mining
      // base and the clipboard untouched.
      if (lReturnValue != 0 && lReturnValue != 1)
         return;
      (Idmg.getCurrentObservableMiningBase()).remove(this);

      // clear the clipboard
      ((IDMGMainPanel)Idmg.getAppFrame()).clearClipboard();
   } // end delete viewobject

   /**
    * Constructor
    * @param iProxy the Mining Base database object being represented
    */
   IDMGMiningClassView(IDMMiningClass iProxy)
   {
      this(iProxy, null);
   }
   /**
    * Constructor.
    * @param iProxy the Mining Base database object being represented.
    * @param iPanelManager the panel manager of this object's container.
    */
   IDMGMiningClassView(IDMMiningClass iProxy, IDMGPanelManager iPanelManager)
   {
      super(iProxy, iPanelManager);
      // ivMiningBase stays null when no mining base is loaded at construction, and this class
      // never sets it later.
      if (Idmg.isMiningBaseLoaded())
         ivMiningBase = Idmg.getCurrentMiningBase();
      else
         ivMiningBase = null;
   }

   //----------------------------------------
   //  API Wrappers
   //----------------------------------------
   /**
   * Get the data from the proxy API object.
   * @return the return code of the proxy call
   */
   public int get()
   {
      int ltmpRt=0;
      IdmInt lclasstype = new IdmInt();
      IdmString lname = new IdmString();
      IdmString lcomment = new IdmString();
      IdmString lcreationtimestamp = new IdmString();
      IdmString lupdatetimestamp = new IdmString();

      // The proxy fills these holders as out-parameters. The fields below are copied from them
      // whatever code is returned, so callers should check that code.
      ltmpRt = ((IDMMiningClass)proxy).get(lclasstype, lname, lcomment, lcreationtimestamp, lupdatetimestamp) ;

      ivClassType = lclasstype.ivValue;
      ivName = lname.ivValue;
      ivComment = lcomment.ivValue;
      ivCreationTimeStamp = lcreationtimestamp.ivValue;
      ivUpdateTimeStamp = lupdatetimestamp.ivValue;

      return ltmpRt;
   };

   /**
    *  Update the comment of the proxy object.
    *  @return 0
    */
   public int update()
   {
      ((IDMMiningClass)proxy).setComment(ivComment);
      // Always reports 0, whatever happens in setComment.
      return 0;
   };


} // end class

/*
 * Represents one item category in the GUI by wrapping an IDMItemCategory proxy. A view built from
 * a proxy pulls its name, mining base and name mapping through get(). A view built from plain
 * values keeps them until createObject creates the proxy. update and createObject push changes
 * through the proxy, then run the superclass update on return code 0 or 1, treated here as success
 * or warning. The view also supplies icons, a 40-pixel hit box, a popup menu, and handling for the
 * edit and delete commands that menu issues.
 */
import java.awt.Frame;
import java.awt.Image;
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Vector;

class IDMGItemCategoryView extends IDMGMiningClassView implements ActionListener {

    /** Constructor with proxy */

    IDMGItemCategoryView(IDMItemCategory proxyItemCategory) {

	this(proxyItemCategory, null);
    }


    /** Constructor with proxy */

    IDMGItemCategoryView(IDMItemCategory proxyItemCategory, IDMGPanelManager _panelManager) {

	super(proxyItemCategory, _panelManager);
	this.proxy = proxyItemCategory;

	// The attributes are read only when a proxy is present; with null they stay unset.
	if (this.proxy != null) {
	    get();
	}
    }


    /** Constructor without proxy */

    IDMGItemCategoryView(String name, IDMMiningBase mb, IDMNameMapping nm) {

	// No proxy exists yet; these values are what createObject later sends.
	super(null);
	this.ivName           = name;
	this.ivMiningBase     = mb;
	this.ivNameMapping    = nm;
    }


    /** Event handler for all events */

    public void actionPerformed(ActionEvent event) {

      String  command  = event.getActionCommand();

      // A menu item without an action command yields null; mapping it to the empty string lets the
      // equals checks run.
      if (command == null) {

	  command = "";
      }

      if (command.equals("delete")) {
	
	  IDMGObservableMiningBase obs = Idmg.getCurrentObservableMiningBase();

	  // The view leaves the observable mining base on 0 or 1. deleteObject returns 0 after a
	  // reported JNI failure, and also when there is no proxy, so both cases remove the view too.
	  int rc = deleteObject();

	  if (rc == 0 || rc == 1) {

	      obs.remove(this);
	  }
      }
      else if (command.equals("edit")) {

	  // panelManager also serves as the owning frame; with none, the application frame owns the
	  // dialog.
	  Frame frm = (Frame)panelManager;

	  if (frm == null) {

	      frm = Idmg.getAppFrame();
	  }

	  IDMGCategoryDialog dlg  = new IDMGCategoryDialog(frm, this);
	  dlg.show();
      }
    }



    // non-GUI section

    IDMNameMapping ivNameMapping;

    /**
     * Both icons are loaded once when the class initialises and are shared by every view.
     */
    static Image smallIcon = (Image)(IDMGBaseView.imagesList.getObject("ItemCategoryIcon"));
    static Image largeIcon = (Image)(IDMGBaseView.imagesList.getObject("LargeItemCategoryIcon"));


    // additional GUI

    int x;
    int y;

    public void setPos(int xpos, int ypos) {

	this.x = xpos;
	this.y = ypos;
    }

    /**
     * Hit test on an inclusive 40 by 40 square from the stored position: with the view at (100,
     * 50), point (140, 90) is inside and (141, 50) is not.
     */
    public boolean contains(int wx, int wy) {

	if (x <= wx && wx <= (x + 40) && y <= wy && wy <= (y + 40)) {

	    return true;
	}

	return false;
    }


    public void performDoubleClickAction() {

	IDMGCategoryDialog dialog = (IDMGCategoryDialog)getDialog();

	if (dialog != null) {

	    dialog.show();
	}
    }

    public IDMGCategoryDialog getDialog() {

	// Each call builds a new dialog, with the same choice of owning frame as the edit command.
	Frame frm = (Frame)panelManager;

	if (frm == null) {

	    frm = Idmg.getAppFrame();
	}

	return new IDMGCategoryDialog(frm, this);
    }

    public IDMGBaseNotebook getNotebook() {

	return null;
    }

    public int getType() {

	return ITEM_CATEGORY;
    }

    public String getTypeString() {

	return new String(Idmg.getMsg(8390));
    }

    public Image getSmallIcon() {

	return smallIcon;
    }

    public Image getLargeIcon() {

	return largeIcon;
    }

    public Image getClosedFolderIcon() {

	return null;
    }

    public Image getOpenFolderIcon() {

	return null;
    }

    public Image getLargeFolderIcon() {

	return null;
    }

    public PopupMenu getPopupMenu(ActionListener createRelationListener, int popupMenuType) {

	// With no listener given, this view receives edit, createRelation and removeCategory; delete
	// always comes here.
	if (createRelationListener == null) {

	    createRelationListener = this;
	}

	PopupMenu popup = new PopupMenu();


	// edit

	MenuItem menuItem = new MenuItem(Idmg.getMsg(6142));
	menuItem.setFont(Idmg.getDefaultBoldFont());
	menuItem.setActionCommand("edit");

	if (createRelationListener != null) {

	    menuItem.addActionListener(createRelationListener);
	}
	else {

	    menuItem.addActionListener(this);
	}

	popup.add(menuItem);


	// create relation

	if (popupMenuType == IDMGBaseView.POPUP_TAXONOMY_CANVAS) {
	    
	    menuItem = new MenuItem(Idmg.getMsg(8391));
	    menuItem.setFont(Idmg.getDefaultFont());
	    menuItem.setActionCommand("createRelation");
	    menuItem.addActionListener(createRelationListener);
	    
	    popup.add(menuItem);
	}


	popup.addSeparator();


	// delete

	menuItem = new MenuItem(Idmg.getMsg(6113));
	menuItem.setFont(Idmg.getDefaultFont());
	menuItem.setActionCommand("delete");
	menuItem.addActionListener(this);
	
	popup.add(menuItem);


	// remove from canvas

	if (popupMenuType == IDMGBaseView.POPUP_TAXONOMY_CANVAS) {
	    
	    menuItem = new MenuItem(Idmg.getMsg(6645));
	    menuItem.setFont(Idmg.getDefaultFont());
	    menuItem.setActionCommand("removeCategory");
	    menuItem.addActionListener(createRelationListener);
	    
	    popup.add(menuItem);
	}

	return popup;
    }



    /**
     * Retrieves the attributes of this item category from its proxy.
     * A warning return code is tolerated; any other non-zero return code
     * is returned to the caller.
     */

    public int get() {
      
	int rc = 0;

	IdmString parmName       = new IdmString();
	IdmProxyRef proxyMB      = new IdmProxyRef();
	IdmProxyRef proxyNM      = new IdmProxyRef();


	try {

	    // The proxy fills the three holders; their contents are copied only when the result is 0
	    // or 1.
	    rc = ((IDMItemCategory)proxy).get(parmName, proxyMB, proxyNM);

	    if (rc != 0) {

		// checkRC is called for every non-zero code, including the tolerated 1.
		IDMGException.checkRC(rc);

		if (rc != 1) {
		    return rc;
		}
	    }
	}
	catch (IdmJniException ex) {
	    // A JNI failure is reported as -1 and leaves the fields unchanged.
	    return -1;
	}


	// A clean 0 or a warning copies the values; 0 is returned either way.
	if (rc == 0 || rc == 1) {

	    // rc can only be 0 or 1 here, because every other code returned above.
	    ivName                = parmName.ivValue;
	    ivMiningBase          = (IDMMiningBase)proxyMB.ivRef;
	    ivNameMapping         = (IDMNameMapping)proxyNM.ivRef;
	}

	return 0;
    }


    /**
     * Updates the attributes of this item category through its proxy and
     * returns the return code of that update.
     */

    public int update() {

	// Sends the current name and name mapping; the mining base is not part of the update.
	int rc = ((IDMItemCategory)proxy).update(ivName, ivNameMapping);

	if (rc == 0 || rc == 1) {

	    super.update();
	}

	return rc;
    }

    public int createObject() {

	int rc = 0;

	IdmProxyRef proxyRef = new IdmProxyRef();

	// Needs the name, mining base and name mapping already set, as the value constructor does; on
	// 0 or 1 the new proxy becomes this view's proxy.
	rc = IDMItemCategory.createObject(ivName, ivMiningBase, ivNameMapping, proxyRef);
	
	if (rc == 0 || rc == 1) {
	    
	    proxy = (IDMItemCategory)(proxyRef.ivRef);
	    super.update();
	}
	
	return rc;
    }


    /**
     * Builds one view per element, in enumeration order, and each view reads its attributes
     * through get(); a null enumeration gives an empty vector. Elements that are not
     * IDMItemCategory proxies throw ClassCastException.
     */
    public static Vector createSettingsList(Enumeration e) {

	Vector settingsList = new Vector();

	if (e != null) {

	    while (e.hasMoreElements()) {

		IDMItemCategory proxy = (IDMItemCategory)e.nextElement();
		IDMGItemCategoryView item = new IDMGItemCategoryView(proxy);
		settingsList.addElement(item);
	    }
	}

	return settingsList;
    }

    public int deleteObject() {

	int rc = 0;

	if (proxy != null) {

	    try {

		rc = ((IDMItemCategory)proxy).deleteObject();
	    }
	    catch (IdmJniException ex) {

		// The message is filled with the exception text and the category name.
		String msg = Idmg.getMsg(8212,
						 new Object[] { ex.toString(),
								ivName } );
		IDMGException.displayInfoDialog(msg, 8212);
	    }

	    if (rc != 0) {

		// Any non-zero code, warnings included, goes to checkRC with panelManager as the frame.
		IDMGException.checkRC((Frame)panelManager, rc);
	    }
	}

	return rc;
    }
}

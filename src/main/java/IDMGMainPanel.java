/*
 * Builds and runs the main window of a mining-base editor: a type tree on the left, a contents
 * pane and a workspace pane on the right, plus menus, a toolbar and a status bar. Startup is
 * posted as an InitializationEvent, so the frame is built and shown on the event dispatch thread.
 * The frame observes an IDMGObservableMiningBase and refreshes its panes when that base reports
 * changes. Menu items, toolbar buttons and container buttons all send action command strings to
 * actionPerformed, which routes each one to an *_Action method. The shared fields focusObject and
 * currentViewObject decide what copy, paste, run and the rebuilt Selected and context menus act
 * on. Open, new, close, delete and exit share one sequence: confirm, store the workspace names,
 * close child windows, stop the progress icons and close the base.
 */
import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.CheckboxMenuItem;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Label;
import java.awt.MediaTracker;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.MenuShortcut;
import java.awt.Panel;
import java.awt.Point;
import java.awt.PopupMenu;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.ActiveEvent;
import java.beans.PropertyVetoException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Observable;
import java.util.Observer;
import java.util.StringTokenizer;
import java.util.Vector;

import symantec.itools.awt.BorderPanel;
import symantec.itools.awt.ButtonBase;
import symantec.itools.awt.MultiList;
import symantec.itools.awt.TreeView;
import symantec.itools.awt.util.ToolBarPanel;
import symantec.itools.awt.util.ToolBarSpacer;
import symantec.itools.multimedia.ImageViewer;

public class IDMGMainPanel extends Frame 
	implements Observer, ActionListener, ItemListener {

	/**
	 * An AWTEvent that is also an ActiveEvent, so the EventQueue runs it by calling dispatch() on
	 * the event dispatch thread. main posts one of these so that all window construction happens
	 * on that thread.
	 */
	static class InitializationEvent extends AWTEvent
		implements ActiveEvent {
	
		String[] args;
		IDMGSplashScreen splash;
		
		InitializationEvent(String[] args, IDMGSplashScreen splash) {
			// AWTEvent needs a non-null source. A fresh Object and id 0 are enough, because an
			// ActiveEvent is run through dispatch() and is not routed to listeners.
			super(new Object(), 0);
			this.args = args;
			this.splash = splash;
		}
		
		/**
		 * The order of steps matters. Idmg.init runs first. The NOAPI flag must be set before
		 * LoadLibrary reads it. The frame is registered with IDMGException and Idmg before
		 * anything can open a dialog. Base preferences are applied before the first untitled
		 * mining base is created. Only Errors are caught here; such a failure hides the splash and
		 * exits with status 1.
		 */
		public synchronized void dispatch() {

			Idmg.init();
			
			try {
			
				// A first argument of "NOAPI", in any letter case, switches off the native layer.
				// Any other argument, or any later argument, is ignored.
				if (args.length > 0) {
					if (args[0].equalsIgnoreCase("NOAPI")) {
						Idmg.NOAPI = true;
						System.out.println("Running without EnvLayerAPI");
					}
				}
			
				IDMGMainPanel mainFrame = new IDMGMainPanel();
				IDMGException.setParent(mainFrame);
				Idmg.setAppFrame(mainFrame);
				mainFrame.LoadLibrary();
			
				Idmg.preferences.setBasePreferences();
				
				// Creates the starting untitled mining base through closeCurrentMiningBase. The
				// preferences object is added as an observer only afterwards, so it sees changes
				// from then on.
				mainFrame.NewMiningBase_Action();
				mainFrame.currentMiningBase.addObserver(Idmg.preferences);
				
				splash.setVisible(false);
				splash.dispose();
				mainFrame.setVisible(true);
				// The server step runs last, after the splash is gone and the main window is on
				// screen.
				mainFrame.ConnectToServer();			
			
			} catch (Error e) {
				System.out.println("Error starting JavaGUI: " + e.toString());
				splash.setVisible(false);
				splash.dispose();
				System.exit(1);
			}		
		}

	}


	/**
	 * A private Clipboard, not the system one. Copied views stay inside this program:
	 * getTransferData hands back the held object itself. The clipboard's name comes from a message
	 * id.
	 */
	protected static Clipboard clipboard = new Clipboard(Idmg.getMessage(8039));

	// toolBar components
	IDMGBaseNotebook preferencesNotebook;
	/**
	 * Status bar text. It is passed to every toolbar button, and mouseEvents.mouseEntered writes
	 * into it.
	 */
	Label statusLabel;
	BorderPanel statusBorder;
	ToolBarPanel toolBarPanel1;
	/**
	 * Sits in the North slot while the toolbar is hidden. Its preferred height is 0 on AIX and
	 * OS/2 and 1 elsewhere.
	 */
	Panel noToolBarPanel;
	IDMGToolBarButton NewButton;
	IDMGToolBarButton OpenButton;
	IDMGToolBarButton SaveButton;
	IDMGToolBarButton SaveAsButton;
	ToolBarSpacer toolBarSpacer1;
	IDMGToolBarButton CreateDataButton;
	IDMGToolBarButton CreateDiscretizationButton;
	IDMGToolBarButton CreateMiningAlgButton;
	IDMGToolBarButton CreateNameMappingButton;
	IDMGToolBarButton CreateProcessingButton;
	IDMGToolBarButton CreateSequenceButton;
	IDMGToolBarButton CreateStatisticsButton;
	IDMGToolBarButton CreateTaxonomyButton;
	IDMGToolBarButton CreateValueMappingButton;
	ToolBarSpacer toolBarSpacer2;
	IDMGToolBarButton RunButton;
	IDMGToolBarButton RemoveButton;
	IDMGToolBarButton DeleteButton;
	ToolBarSpacer toolBarSpacer3;
	ToolBarSpacer toolBarSpacer4;
	IDMGToolBarButton CopyButton;
	IDMGToolBarButton PasteButton;
	ToolBarSpacer toolBarSpacer5;
	IDMGToolBarButton HelpButton;

	// BorderLayout components
	IDMGTreeView treeView1;
	/**
	 * Upper right pane, listing the items under the tree selection. It is the only source a drag
	 * can start from.
	 */
	IDMGContainer contentsContainer;
	/**
	 * Lower right pane. It is the only drop target, and the only pane where paste places the
	 * clipboard object itself rather than a duplicate.
	 */
	IDMGContainer workspaceContainer;
	/**
	 * splitterBar1 divides the tree from the right-hand panes; splitterBar2 divides contents from
	 * workspace. Their positions are read back by getSplitter1Position and getSplitter2Position.
	 */
	IDMGSplitterBar splitterBar1;
	IDMGSplitterBar splitterBar2;
	Panel centerPanel;

	// labels
	Panel labelPanel;

	// status bar
	Panel statusBarPanel;
	/**
	 * Shows the locked or unlocked icon for the current mining base. Open, new, save-as, close and
	 * delete each switch it.
	 */
	ImageViewer lockedImageViewer;

	Label miningBaseLabel;
	Label contentsLabel;
	Label workspaceLabel;

	// progressIconBar
	GridBagLayout statusPanelGridBagLayout;
	ImageViewer progressImageViewer;
	Vector progressImages = new Vector();
	/**
	 * Status-bar icons for running settings. The bar is stopped while a base is closed or replaced
	 * and started again afterwards.
	 */
	IDMGProgressIconBar progressIconBar;

	// cached class object for IDMGBaseView
	static Class idmgBaseView;

	// drag-n-drop
	public static final DataFlavor dataFlavor = 
		new DataFlavor(idmgBaseView != null? idmgBaseView :
		(idmgBaseView = classForName("IDMGBaseView")), "IMViewObject");

	/**
	 * Holds whichever of treeView1, contentsContainer or workspaceContainer last got a click or a
	 * selection. setDynamicMenu, canPaste and paste all branch on it.
	 */
	Object focusObject;
	/**
	 * The selected view in the focused pane. It is null after a removal, a paste or a mining base
	 * switch, and most Selected actions do nothing while it is null.
	 */
	IDMGBaseView currentViewObject;
	String [] arg;

	/**
	 * Child windows opened from this frame. They are kept in the same order as their entries in
	 * windowMenu, which start after the first NUM_WINDOWMENU_ITEMS items.
	 */
	Vector windowList = new Vector();
	/**
	 * The contents-pane view picked up when a drag starts. It is dropped into the workspace when
	 * the mouse is released.
	 */
	IDMGBaseView dragObject;
	/**
	 * True from the first drag event in the contents pane until the mouse is released. While it is
	 * true, mouse motion draws the workspace insertion line.
	 */
	boolean dragInProgress = false;
	/**
	 * True while this frame is the active window. Actions clear it before showing another window,
	 * ahead of the deactivation event, so mouseEntered stops writing status text.
	 */
	boolean mainWindowActive = false;
	/**
	 * The single observable base for the life of the frame. Opening, closing and deleting reload
	 * or reset this object rather than replacing it, so observers registered once stay attached.
	 */
	IDMGObservableMiningBase currentMiningBase = 
		new IDMGObservableMiningBase(null);

	// main menu bar components

	MenuBar menuBar1;

	/**
	 * These menu items are kept in fields so that locking, selection and clipboard state can
	 * enable or disable them later.
	 */
	MenuItem deleteMiningBase;
	MenuItem saveMiningBase;
	MenuItem renameMiningBase;
	MenuItem editPaste;
	MenuItem editCopy;

	MenuItem preferencesMenuItem;

	PopupMenu contextMenu;
	/**
	 * Name-to-item map that setDynamicMenu uses to fill the popup. getContextMenu rebuilds the
	 * popup from it on each request.
	 */
	Hashtable contextMenuItems;
	CheckboxMenuItem viewToolbar;
	CheckboxMenuItem viewHoverHelp;
	CheckboxMenuItem viewInfoArea;
	MenuItem contextOpen;
	MenuItem contextDelete;
	MenuItem contextRemove;
	MenuItem contextRename;
	MenuItem contextRun;
	MenuItem contextImport;
	MenuItem contextExport;
	MenuItem contextCreateSettingsFromOutputData;

	Menu selectedMenu;
	/**
	 * Name-to-item map from which setDynamicMenu rebuilds the Selected menu. Most keys equal the
	 * item's action command; "empty" and "import" are exceptions.
	 */
	Hashtable selectedMenuItems;
	MenuItem selectedOpen;
	MenuItem selectedBrowse;
	MenuItem selectedExplore;
	MenuItem selectedDelete;
	MenuItem selectedRemove;
	MenuItem selectedRename;
	MenuItem selectedRun;
	MenuItem selectedImport;
	MenuItem selectedExport;
	MenuItem selectedCreate;
	MenuItem selectedCreateSettingsFromOutputData;

	CheckboxMenuItem contentsLargeIcon;
	CheckboxMenuItem contentsSmallIcon;
	CheckboxMenuItem contentsDetails;
	CheckboxMenuItem contentsList;

	CheckboxMenuItem workspaceLargeIcon;
	CheckboxMenuItem workspaceSmallIcon;
	CheckboxMenuItem workspaceDetails;
	CheckboxMenuItem workspaceList;

	Menu windowMenu;
	/**
	 * Counts the Cascade item, the Tile item and the separator. Window entries start at this index
	 * in windowMenu.
	 */
	static final int NUM_WINDOWMENU_ITEMS = 3;


	//---------------------------------------------------
	//  update
	//---------------------------------------------------
	/**
	* Update for "Observer Pattern" 
	*/
	public void update(Observable observable, Object o) {
	
		// Notices about the mining base view itself leave the panes alone. The observable's
		// updateType chooses the work: 1 refreshes the contents pane, 2 removes the object from
		// both panes and from the progress bar, and 3 redraws its entry in both panes. Any other
		// value does nothing.
		if (o instanceof IDMGMiningBaseView) return;
	
		int updateType = ((IDMGObservableMiningBase)observable).updateType;
	
		if (updateType == 1) {
		
			contentsContainer.updateContainer();
		
		} else if (updateType == 2) {
		
			contentsContainer.removeViewItem((IDMGBaseView)o);
			workspaceContainer.removeViewItem((IDMGBaseView)o);
		
			if (o instanceof IDMGSettingsView) {
				if (progressIconBar.contains((IDMGSettingsView)o))
					progressIconBar.removeViewObject((IDMGSettingsView)o);
			}
		
			// If the removed object was the selection, the selection is dropped and the Selected
			// menu rebuilt, so no action can target the removed view.
			if (o.equals(currentViewObject)) {
				currentViewObject = null;
				setSelectedMenu();
			}
		
		} else if (updateType == 3) {
		
			contentsContainer.changeViewItem((IDMGBaseView)o);
			workspaceContainer.changeViewItem((IDMGBaseView)o);
		
		}
	
	}
	//---------------------------------------------------
	//  Load the Library
	//---------------------------------------------------
	void LoadLibrary() {
        
		// With NOAPI set, no native code is loaded at all.
		if (Idmg.NOAPI) return;

		// Load the idmjni dll file
		try {
			// Loading and initialising are tried separately, so a failed load still lets
			// initIdmJni be attempted. A failure thrown as an Exception only shows a warning, and
			// startup continues.
			System.loadLibrary("idmjni");
		} catch(Exception e) {
			IDMGException.displayWarningDialog(Idmg.getMsg(8034, e.getMessage()));
		}			

		try {

			IdmInit.initIdmJni();
		
		} catch (Exception e) {
	
			IDMGException.displayWarningDialog(Idmg.getMsg(8034, e.getMessage()));
	
		}
	}

	//---------------------------------------------------
	//  Establish a connection to the Server
	//---------------------------------------------------
	void ConnectToServer() {
	
		// unless running in local mode, show the preferences notebook
	
		String tmpHost = "";
	
		String envPropName = "os.name";
		String osName = System.getProperties().getProperty(envPropName);
	
		tmpHost=Idmg.preferences.hostName;
	
		int cntHostLength = tmpHost.length();
	
		// In local mode nothing happens. Otherwise the preferences notebook opens at its first
		// panel, under a wait cursor. mainWindowActive is cleared before the notebook shows.
		if (!Idmg.LOCAL_MODE) {
		
		setCursor(new Cursor(Frame.WAIT_CURSOR));
		preferencesNotebook = IDMGPreferencesView.getPrefNotebook();
		mainWindowActive = false;
		preferencesNotebook.setVisible(true);
		preferencesNotebook.setCurPanel(0);
		setCursor(new Cursor(Frame.DEFAULT_CURSOR));
		
		}
	}

	//---------------------------------------------------
	//  ItemListener
	//---------------------------------------------------
	public void itemStateChanged(ItemEvent ie) {
	
		Object target = ie.getSource();
	
		// The view-style checkbox items act as two radio groups. Choosing one clears the other
		// three in its group and switches that container's view. The toolbar, hover help and info
		// area items go to their toggle methods.
		if (target == viewToolbar)
			Toolbar_Action(ie);
		else if (target == viewHoverHelp)
			HoverHelp_Action(ie);
		else if (target == viewInfoArea)
			InformationArea_Action(ie);
		else if (target == contentsLargeIcon) {
			contentsSmallIcon.setState(false);
			contentsDetails.setState(false);
			contentsList.setState(false);
			contentsContainer.setLargeIconView();
		} else if (target == contentsSmallIcon) {
			contentsLargeIcon.setState(false);
			contentsDetails.setState(false);
			contentsList.setState(false);
			contentsContainer.setSmallIconView();
		} else if (target == contentsDetails) {
			contentsLargeIcon.setState(false);
			contentsSmallIcon.setState(false);
			contentsList.setState(false);
			contentsContainer.setDetailsView();
		} else if (target == contentsList) {
			contentsLargeIcon.setState(false);
			contentsSmallIcon.setState(false);
			contentsDetails.setState(false);
			contentsContainer.setListView();
		} else if (target == workspaceLargeIcon) {
			workspaceSmallIcon.setState(false);
			workspaceDetails.setState(false);
			workspaceList.setState(false);
			workspaceContainer.setLargeIconView();
		} else if (target == workspaceSmallIcon) {
			workspaceLargeIcon.setState(false);
			workspaceDetails.setState(false);
			workspaceList.setState(false);
			workspaceContainer.setSmallIconView();
		} else if (target == workspaceDetails) {
			workspaceLargeIcon.setState(false);
			workspaceSmallIcon.setState(false);
			workspaceList.setState(false);
			workspaceContainer.setDetailsView();
		} else if (target == workspaceList) {
			workspaceLargeIcon.setState(false);
			workspaceSmallIcon.setState(false);
			workspaceDetails.setState(false);
			workspaceContainer.setListView();
		} else if (ie.getStateChange() == ItemEvent.SELECTED) {
			if (target == treeView1)
					setFocusObject((Component)treeView1);
			else if (target == contentsContainer)
					setFocusObject((Component)contentsContainer);
			else if (target == workspaceContainer)
					setFocusObject((Component)workspaceContainer);
		}   
	}

	/**
	 * Records which pane has focus and takes that pane's selection as currentViewObject. It clears
	 * the selection in the other container(s), so the two containers do not both show one. The
	 * paste label depends on the pane, because pasting into the workspace places the object rather
	 * than duplicating it. Paste enabling is recomputed, since canPaste depends on focusObject,
	 * and then the Selected menu is rebuilt.
	 */
	private void setFocusObject(Component comp) {
	
		focusObject = comp;
	
		if (focusObject == contentsContainer) {
		
			currentViewObject = contentsContainer.getSelectedNode();
			workspaceContainer.setNoSelection();
			editPaste.setLabel(Idmg.getMessage(6313));
		
		} else if (focusObject == workspaceContainer) {
		
			currentViewObject = workspaceContainer.getSelectedNode();
			contentsContainer.setNoSelection();
			editPaste.setLabel(Idmg.getMessage(8355));
		
			} else {
		
				// Any other component is treated as the tree. Its selected node must be an
				// IDMGTreeNode that holds a view, or the casts and getTypeString fail. The
				// contents header becomes a prefix message followed by that view's type string.
				currentViewObject =
					((IDMGTreeNode)
		 			((TreeView)treeView1).getSelectedNode()).
		 			getViewObject();
		
			contentsLabel.setText(Idmg.getMessage(8011) +
						currentViewObject.getTypeString());
		
			contentsContainer.setNoSelection();
			workspaceContainer.setNoSelection();
			editPaste.setLabel(Idmg.getMessage(6313));
		
		}
	
		// check for cut/paste buffer
		if (canPaste()) {
			editPaste.setEnabled(true);
			((ButtonBase)PasteButton).setEnabled(true);
		} else {
			editPaste.setEnabled(false);
			((ButtonBase)PasteButton).setEnabled(false);
		}
	
		setSelectedMenu();
	}

	/**
	 * Puts a duplicate made by IDMGBaseView.dup(currentViewObject, false) on the clipboard. The
	 * ViewSelection is passed as both contents and owner, so a later setContents calls its
	 * lostOwnership. This method can enable paste but never disables it.
	 */
	public void copy() {
	
		IDMGBaseView viewToCopy;
	
		viewToCopy = IDMGBaseView.dup(currentViewObject, false);
	
		ViewSelection vs = new ViewSelection(viewToCopy, dataFlavor);
		clipboard.setContents(vs, vs);
	
		// check for cut/paste buffer
		if (canPaste()) {
			editPaste.setEnabled(true);
			((ButtonBase)PasteButton).setEnabled(true);
		}
	
	}

	/**
	 * True whenever the clipboard holds a view, with one exception. When the workspace has focus,
	 * the result is false if any workspace item has the same proxy, compared by reference.
	 * Example: with X copied and X already shown in the workspace, the workspace gives false while
	 * the contents pane gives true.
	 */
	public boolean canPaste() {
	
		IDMGBaseView pasteObject = getClipboardViewObject();
	
		if (pasteObject != null) {
			if (focusObject == workspaceContainer) {
			
				Vector v = workspaceContainer.getContents();
			
				for (int i=0; i<v.size(); i++) {
				
					if (((IDMGBaseView)v.elementAt(i)).getProxy() == pasteObject.getProxy()) {
						return false;
					}
				
				}
			
				return true;
			
			} else {
			
				return true;
			
			}
		} else {
			return false;
		}
	}

	/**
	 * Does not replace the clipboard contents. It calls lostOwnership on the ViewSelection
	 * directly, which nulls its selection, so getClipboardViewObject returns null from then on and
	 * canPaste becomes false. It returns early when the clipboard holds no view.
	 */
	public void clearClipboard() {
	
		IDMGBaseView pasteObject = getClipboardViewObject();
	
		if (pasteObject == null) return;
	
		Transferable contents = clipboard.getContents(this);
	
		if (contents != null) {
			((ViewSelection)contents).lostOwnership(null, null);
			editPaste.setEnabled(false);
			((ButtonBase)PasteButton).setEnabled(false);
		}
	
	}

	/**
	 * Returns null for an empty clipboard or a cleared ViewSelection. It also returns null, after
	 * a beep, for contents that cannot supply dataFlavor or that hold something other than an
	 * IDMGBaseView.
	 */
	public IDMGBaseView getClipboardViewObject() {
	
		IDMGBaseView pasteObject = null;
		Transferable contents = clipboard.getContents(this);
	
		if (contents == null) return pasteObject;
	
		try {
			pasteObject = (IDMGBaseView)contents.getTransferData(
				dataFlavor);
		} catch (UnsupportedFlavorException e) {
			getToolkit().beep();
		} catch (Exception e) {
			getToolkit().beep();
		}
	
		return pasteObject;
	}

	/**
	 * Outside the workspace, a new duplicate made with dup(pasteObject, true) is added to the
	 * current mining base. In the workspace, the clipboard object itself is placed; canPaste
	 * allows that only when no item with the same proxy is there. The selection is cleared
	 * afterwards.
	 */
	public void paste() {
	
		IDMGBaseView pasteObject = getClipboardViewObject();
	
		if (pasteObject == null) return;
	
		if (focusObject != workspaceContainer) { 
		
			IDMGBaseView viewToAdd = IDMGBaseView.dup(pasteObject, true);
			currentMiningBase.add(viewToAdd);
		
		} else {
		
			workspaceContainer.addViewItem(pasteObject);
		
		}
	
		currentViewObject = null;
		setSelectedMenu();
	
	}

	/**
	 * Only records the checkbox state in the preferences. Whatever reads hoverHelpCheckBox acts on
	 * it.
	 */
	void HoverHelp_Action(AWTEvent ae) {
		if (viewHoverHelp.getState())
			Idmg.preferences.hoverHelpCheckBox = true;
		else
			Idmg.preferences.hoverHelpCheckBox = false;
	}

	/**
	 * Toggles according to what is on screen, not according to the event, so it can be called with
	 * null, as setVisible does. It keeps the checkbox and the preference in step with the status
	 * bar. validate makes the BorderLayout lay out again after the add or remove.
	 */
	void InformationArea_Action(AWTEvent ae) {
		if (statusBarPanel.isShowing()) {
			remove(statusBarPanel);
			viewInfoArea.setState(false);
			Idmg.preferences.infoAreaCheckBox = false;
		} else {
			add(statusBarPanel, "South");
			viewInfoArea.setState(true);
			Idmg.preferences.infoAreaCheckBox = true;
		}
		validate();
		repaint();
	}

	/**
	 * Swaps the toolbar and the thin noToolBarPanel in the North slot. The checkbox and the
	 * preference are set to match the new state.
	 */
	void Toolbar_Action(AWTEvent ae) {
	
		if (toolBarPanel1.isShowing()) {
			remove(toolBarPanel1);
			add(noToolBarPanel, "North");
			viewToolbar.setState(false);
			Idmg.preferences.toolBarCheckBox = false;
		} else {
			remove(noToolBarPanel);
			add(toolBarPanel1,"North");
			viewToolbar.setState(true);
			Idmg.preferences.toolBarCheckBox = true;
		}
		validate();
		repaint();
	}
	
	IDMGBaseNotebook getPreferencesNotebook() {
		return preferencesNotebook;
	}
	
	public void setPreferencesNotebook(IDMGBaseNotebook _preferencesNotebook) {
		preferencesNotebook = _preferencesNotebook;
	}

	/**
	 * A notebook that is null or not showing is replaced by a fresh one from getPrefNotebook. A
	 * notebook already on screen is only shown again and focused.
	 */
	void Preferences_Action(ActionEvent eve) {
	
		if ((preferencesNotebook ==  null) || (!preferencesNotebook.isShowing()))
			preferencesNotebook = IDMGPreferencesView.getPrefNotebook();
	
		mainWindowActive = false;
		preferencesNotebook.setVisible(true);
		preferencesNotebook.requestFocus();
	
	}

	/**
	 * Unlike Preferences_Action, an existing but hidden notebook is reused here. The page is set
	 * before the notebook is shown.
	 */
	void OpenPreferencesToPage(int page)
	{
		if (preferencesNotebook ==  null)
			preferencesNotebook = IDMGPreferencesView.getPrefNotebook();
	
		mainWindowActive = false;
		preferencesNotebook.setCurPanel(page);
		preferencesNotebook.setVisible(true);
		preferencesNotebook.requestFocus();
	}


	void OpenPreferencesToDatabaseLogonPage()
	{
		OpenPreferencesToPage(1);		// Database Logon page
	}


	/**
	 * Each call opens a new trace log frame and lists it in the Window menu under its title.
	 */
	void OpenTraceLog_Action(ActionEvent eve) {
	
		IDMGTraceLogFrame traceLog = new IDMGTraceLogFrame(this);	
		addToWindowList(traceLog, traceLog.getTitle());
	
		mainWindowActive = false;
		traceLog.setVisible(true);
	
	}

	/**
	 * Three outcomes by type. Results open through OpenResults_Action, folders move the tree to
	 * that type, and anything else shows its notebook.
	 */
	void SelectedOpen_Action(ActionEvent eve) {
	
		IDMGBaseView o = currentViewObject;
	
		if (o == null) return;
	
		setCursor(new Cursor(Frame.WAIT_CURSOR));
	
		if (o.getType() == IDMGBaseView.RESULTS) {
			OpenResults_Action((IDMGResultView)o);
		} else if (o.isFolder()) {
			treeView1.setSelected(o.getType());
		} else {
			o.getNotebook().setVisible(true);
		}
	     
		setCursor(new Cursor(Frame.DEFAULT_CURSOR));
	
	}

	/**
	 * Runs a temporary fixed-sample setting synchronously on this thread and opens its result. It
	 * then waits until the result view is unlocked and deletes both the result and the setting. If
	 * a setting with the same temporary name already exists, nothing runs; a line is printed and
	 * the cursor is restored.
	 */
	void SelectedBrowse_Action(ActionEvent eve) {
	
		String tempName;
		boolean proceed=true;
		boolean found = false;
	
		setCursor(new Cursor(Frame.WAIT_CURSOR));
	
		IDMGMiningBaseView miningBaseView = Idmg.getCurrentMiningBaseView();
		IDMGObservableMiningBase obMiningBase = Idmg.getCurrentObservableMiningBase();
		IDMGDataView data = (IDMGDataView)currentViewObject;  
	
		// Example: data named Customers gives "~[B]Customers". The same string is the setting name
		// and the result name looked up after the run.
		tempName = "~[B]" + data.getName(); 
	
		Enumeration descQuantEnum = miningBaseView.getDescQuantSampleSettingsViewObjects().elements();
		while (descQuantEnum.hasMoreElements() && (!found))
		{
			if(	(((IDMGDescQuantSampleSettingsView)descQuantEnum.nextElement()).getName()).compareTo(tempName) == 0)
			{
				found = true; // temp object already exists
				System.err.println("Temp object exists!!");
				proceed = false;
			}  
		}
	
	
		if(proceed) {
	
			String s = "~[B]" + data.getName();
		
			// The last argument is false here and true in SelectedExplore_Action. This setting is
			// not added to the observable mining base in this method.
			IDMGDescQuantSampleSettingsView settingsView = 
				IDMGDescQuantSampleSettingsView.createFixedSampleSetting(data, 
			 	tempName, s, false);
			 
	 
			if (settingsView != null) {
			 
				int rc;
				// start runs under the env layer lock. Return codes 0 and 1 both count as success.
				// The pending exception is read before unlockEnvLayer, while this thread still
				// holds the guard.
				IDMThreadGuard.lockEnvLayer();
			rc=((IDMSettings)settingsView.getProxy()).start(true,0, 0);
				IDMException ex = null;
				if (rc != 0 && rc != 1) ex = IDMBase.getException(); 
				IDMThreadGuard.unlockEnvLayer();
		
				if (rc != 0 && rc != 1) {
		
					IDMGException.handleException(this, ex);
		 
				} else {
			
					IdmProxyRef ppResult = new IdmProxyRef();
					IDMMiningBase mBase = Idmg.getCurrentMiningBase();
					// A non-zero return from getResultElement means no result named s was fetched.
					// An info dialog reports it, and only the setting is deleted.
					if (mBase.getResultElement(s,
								(IDMResult)mBase.ivResults.get(s),
								ppResult) != 0) {
					
						IDMGException.displayInfoDialog(Idmg.getMsg(8286,s),8286);
				    
					} else {
				    
						IDMResult res = (IDMResult)ppResult.ivRef;
						IDMGResultView resultView = new IDMGResultView(res);
					
						// make certain we view the data before deleting
						resultView.lock();
						OpenResults_Action(resultView);
						// waitWhileLocked blocks this thread until the view is unlocked.
						// OpenResults_Action unlocks the view on its early returns, so
						// deleteObject runs only once the view has been released.
						resultView.waitWhileLocked();
						resultView.deleteObject();
					}
				}	    
		
				// Delete fixed sample settings
				settingsView.deleteObject();
			}
		} 
	
		setCursor(new Cursor(Frame.DEFAULT_CURSOR));
	}

	/**
	 * Works like browse, with "~[E]" names, but runs asynchronously. An existing idle setting of
	 * that name is removed from the base, deleted and the clipboard cleared before a new one is
	 * made. A running one stops the action. The new setting is added to the base and run with a
	 * progress dialog that forces a browser launch. That dialog is listed in the Window menu, and
	 * the setting is tracked on the icon bar.
	 */
	void SelectedExplore_Action(ActionEvent eve) {
	
		IDMGDescQuantSampleSettingsView  descQuantSample;
		Enumeration              descQuantEnum;
		String					tempName;
		boolean proceed=true;
		boolean found = false;
		IDMGMiningBaseView miningBaseView = Idmg.getCurrentMiningBaseView();
		IDMGObservableMiningBase obMiningBase = Idmg.getCurrentObservableMiningBase();
	
		IDMGDataView data = (IDMGDataView)currentViewObject;  
	
		if (data == null) return;
	
		setCursor(new Cursor(Frame.WAIT_CURSOR));
	
		tempName = "~[E]" + data.getName(); 
	
		descQuantEnum = miningBaseView.getDescQuantSampleSettingsViewObjects().elements();
	
		while (descQuantEnum.hasMoreElements() && (!found))
		{
			descQuantSample = (IDMGDescQuantSampleSettingsView)descQuantEnum.nextElement();
		
			if( (descQuantSample.getName()).compareTo(tempName) == 0) {
			
				found = true; // temp object already exists
				if (! descQuantSample.isRunning()) {
					// Removal from the observable base comes before deleteObject, and the loop
					// stops after the first name match.
					obMiningBase.remove(descQuantSample);
					descQuantSample.deleteObject();
					((IDMGMainPanel)Idmg.getAppFrame()).clearClipboard();
				} else
					proceed = false;
			
			}	
		
		}
	
		if(proceed) {
	
			String prompt1 = "~[E]" + data.getName();
		
			IDMGDescQuantSampleSettingsView settingsView = 
				IDMGDescQuantSampleSettingsView.createFixedSampleSetting(data, 
				tempName, prompt1, true);
		
			if (settingsView != null) {
			
				obMiningBase.add(settingsView);
			
				IDMGProgressIndicatorDialog progressBar =
					new IDMGProgressIndicatorDialog(this, settingsView);
				progressBar.setForcedBrowserLaunch(true);
			
				String promptText = settingsView.getName() +
							Idmg.getMessage(8000);
				addToWindowList(progressBar, promptText);
			
				settingsView.run(progressBar);
						
				progressIconBar.addViewObject(settingsView, progressBar);
			}
		
		}
	
		setCursor(new Cursor(Frame.DEFAULT_CURSOR));
	
	}

	void SelectedRename_Action(ActionEvent eve) {
	
		if (currentViewObject != null) {
			IDMGRenameDialog rd = new IDMGRenameDialog(this, currentViewObject);
			mainWindowActive = false;
			rd.setVisible(true);
		}
	
	}

	/**
	 * Takes the object out of the workspace pane only; the object stays in the mining base and in
	 * the contents pane.
	 */
	void SelectedRemove_Action(ActionEvent eve) {
	
		if (currentViewObject != null) {
			workspaceContainer.removeViewItem(currentViewObject);
			currentViewObject = null;
			setSelectedMenu();
		}
	
	}

	/**
	 * Deletion goes through the view itself. This method does not touch the panes or
	 * currentViewObject.
	 */
	void SelectedDelete_Action(ActionEvent eve) {
	
		if (currentViewObject != null) {
			currentViewObject.deleteViewObject();
		}
	
	}

	/**
	 * Two gates, each a warning dialog where a result of 1 or 2 cancels. First, a running,
	 * unlocked base must also be saved successfully. Second, open notebooks or task guides must be
	 * confirmed. All child windows are then closed, so a true result leaves windowList empty.
	 * Progress dialogs and trace logs close without any prompt.
	 */
	boolean isOKToCloseMiningBase() {
	
		if (currentMiningBase.isRunning() && !currentMiningBase.isLocked()) {
		
			int rc = IDMGException.displayWarningDialog
					(Idmg.getMessage(8075));
		
			if (rc == 2)
				return false;
			else if (rc == 1)
				return false;
			else if (!saveCurrentMiningBase())
				return false;
		
		}
	
		if (windowList.size() > 0) {
		
			if (hasOpenFrames()) {
				int rc = IDMGException.displayWarningDialog
						(Idmg.getMsg(6714));
			
				if (rc == 2)
					return false;
				else if (rc == 1)
					return false;
			}
		
			closeAllOpenWindows();
		
		}
	
	  return true;
	}

	/**
	 * Used while a base is being opened. The menu item is disabled and a notebook on screen gets
	 * the wait cursor; enablePreferences undoes both.
	 */
	public void disablePreferences() {
		preferencesMenuItem.setEnabled(false);
		if ((preferencesNotebook != null) && (preferencesNotebook.isShowing()))
			preferencesNotebook.setCursor(new Cursor(Frame.WAIT_CURSOR));
	}

	public void enablePreferences() {
		preferencesMenuItem.setEnabled(true);
		if ((preferencesNotebook != null) && (preferencesNotebook.isShowing()))
			preferencesNotebook.setCursor(new Cursor(Frame.DEFAULT_CURSOR));
	}

	/**
	 * The steps run in order: confirm closing, offer to save changes, then ask for a file. In the
	 * save prompt, 0 saves, 2 cancels, and other codes go on without saving. The open dialog is
	 * shown only when its getRc is 0, and a null or empty path cancels. Workspace names are stored
	 * under the old base's name before it closes, so restoreWorkspace can later rebuild the
	 * workspace of whichever base is loaded.
	 */
	void OpenMiningBase_Action(ActionEvent eve) {
	
		int rc = 0;
		int rc2 = 0;
	
		if (!isOKToCloseMiningBase()) return;
	
		if (currentMiningBase.getMiningBaseChanged()) {
	
			rc = IDMGException.displayWarningDialog(Idmg.getMessage(8076));
			if (rc == 2) return;
			else if (rc == 0) {
				if (!saveCurrentMiningBase()) return;
			}
		
		}
	
		setCursor(new Cursor(Frame.WAIT_CURSOR));
	
		disablePreferences();
	
		IDMGOpenMiningBaseDialog getFileName = new IDMGOpenMiningBaseDialog(this,
							currentMiningBase, true);
	
		if (getFileName.getRc()  == 0) getFileName.setVisible(true);
	
		setCursor(new Cursor(Frame.DEFAULT_CURSOR));
	
		String path = getFileName.getFile();
	
		if (path == null || path.length() == 0) {
			enablePreferences();
			return;
		}
	
		Idmg.preferences.setWorkspaceObjectNames(
			currentMiningBase.getName(), workspaceContainer.getNames()); 
	
		// Icons are stopped here and restarted at the end. The clipboard is cleared because its
		// view comes from the base being closed.
		progressIconBar.stop();
		currentMiningBase.closeMiningBase();
	
		clearClipboard();
	
		contentsContainer.setContents(new Vector());
		workspaceContainer.setContents(new Vector());
	    
	    setCursor(new Cursor(Frame.WAIT_CURSOR));
	    // rc2 is used only to decide whether the locked-base info dialog appears.
	    rc2 = currentMiningBase.loadMiningBase(path);
	    setCursor(new Cursor(Frame.DEFAULT_CURSOR));
		setTitle();
		
		restoreWorkspace();
	
		// For a locked base, Save, Rename and Delete are disabled and the locked icon is shown; an
		// unlocked base gets the opposite. Failed image lookups are ignored.
		if (currentMiningBase.isLocked()) {
		
			try {
				lockedImageViewer.setImage(
					(Image)Idmg.imagesList.getObject("LockedMiningBaseIcon"));
				lockedImageViewer.repaint();
			} catch (Exception e) {}
		
			((ButtonBase)SaveButton).setEnabled(false);
			saveMiningBase.setEnabled(false);
			renameMiningBase.setEnabled(false);
			((ButtonBase)DeleteButton).setEnabled(false);
			deleteMiningBase.setEnabled(false);
			if (rc2 == 0)
				IDMGException.displayInfoDialog(Idmg.getMsg(6715),
				 					6715);
	    } else {
		
				try {
					lockedImageViewer.setImage(
					(Image)Idmg.imagesList.getObject("UnlockedMiningBaseIcon"));
					lockedImageViewer.repaint();
				} catch (Exception e) {}
		
			((ButtonBase)SaveButton).setEnabled(true);
			saveMiningBase.setEnabled(true);
			renameMiningBase.setEnabled(true);
			((ButtonBase)DeleteButton).setEnabled(true);
			deleteMiningBase.setEnabled(true);
		}
		progressIconBar.start();
		enablePreferences();
	}

	/**
	 * closeCurrentMiningBase does the prompting and creates the untitled base. It also stopped the
	 * progress icons, so they are started again here.
	 */
	void NewMiningBase_Action() {
	
		if (!closeCurrentMiningBase()) return;
	
	    try {
			lockedImageViewer.setImage(
				(Image)Idmg.imagesList.getObject("LockedMiningBaseIcon"));
			lockedImageViewer.repaint();
		} catch (Exception e) {}
		progressIconBar.start();
	}

	/**
	 * Saves in place without checking isLocked. Callers that need that check go through
	 * saveCurrentMiningBase.
	 */
	void SaveMiningBase_Action(ActionEvent eve) {
	
		setCursor(new Cursor(Frame.WAIT_CURSOR));	
		currentMiningBase.saveMiningBase();
		setCursor(new Cursor(Frame.DEFAULT_CURSOR));
	
	}

	/**
	 * The local named saveMiningBase is the dialog; it hides the menu-item field, which is reached
	 * as this.saveMiningBase. Only a return of 0 from saveMiningBaseAs counts as success: the base
	 * is saved again, shown as unlocked, and its Save, Rename and Delete controls are enabled. The
	 * comment is copied back even when rc is non-zero.
	 */
	void SaveAsMiningBase_Action(ActionEvent eve) {
	
		IDMGSaveMiningBaseAsDialog saveMiningBase = new IDMGSaveMiningBaseAsDialog(
			this, currentMiningBase, true);
	
		saveMiningBase.setComment(currentMiningBase.getComment());
	
		saveMiningBase.setVisible(true);
	
		String path = saveMiningBase.getFile();
	
		if (path== null || path.length() == 0) return;
	
		boolean withResults = saveMiningBase.getWithResults();
		setCursor(new Cursor(Frame.WAIT_CURSOR));	
		int rc = currentMiningBase.saveMiningBaseAs(path, withResults);
		setCursor(new Cursor(Frame.DEFAULT_CURSOR));
	
		currentMiningBase.setComment(saveMiningBase.getComment());
	
		if (rc == 0) {
			currentMiningBase.saveMiningBase();
			try {
				lockedImageViewer.setImage(
					(Image)Idmg.imagesList.getObject("UnlockedMiningBaseIcon"));
				lockedImageViewer.repaint();
			} catch (Exception e) {}
			setTitle();
			((ButtonBase)SaveButton).setEnabled(true);
			this.saveMiningBase.setEnabled(true);
			renameMiningBase.setEnabled(true);
			((ButtonBase)DeleteButton).setEnabled(true);
			deleteMiningBase.setEnabled(true);
		}			
	}

	/**
	 * Nothing is exported when the frame returns a null or empty file name. The directory is
	 * passed on exactly as returned.
	 */
	void ExportMiningBase_Action(ActionEvent eve) {
	
		setCursor(new Cursor(Frame.WAIT_CURSOR));	
		IDMGExportMiningBaseFrame getInfo = new IDMGExportMiningBaseFrame(this);
		getInfo.setVisible(true);
		setCursor(new Cursor(Frame.DEFAULT_CURSOR));
	
		String dir = getInfo.getPath();	
		String file = getInfo.getFile();
	
		if (file== null || file.length() == 0) return;
		
		boolean withResults = getInfo.getWithResults();	
		setCursor(new Cursor(Frame.WAIT_CURSOR));
		currentMiningBase.exportMiningBase(dir, file, withResults);	
		setCursor(new Cursor(Frame.DEFAULT_CURSOR));
	
	}

	/**
	 * Same flow as export: a null or empty file name stops the import before any mining base call.
	 */
	void ImportMiningBase_Action(ActionEvent eve) {
	
		setCursor(new Cursor(Frame.WAIT_CURSOR));	
		IDMGImportMiningBaseFrame getInfo = new IDMGImportMiningBaseFrame(this);
		getInfo.setVisible(true);
		setCursor(new Cursor(Frame.DEFAULT_CURSOR));
	
		String dir = getInfo.getPath();
		String file = getInfo.getFile();
	
		if (file== null || file.length() == 0) return;
	
		setCursor(new Cursor(Frame.WAIT_CURSOR));
		currentMiningBase.importMiningBase(dir, file);
		setCursor(new Cursor(Frame.DEFAULT_CURSOR));
	  
	    }

	/**
	 * Shared by New, Close and the startup path. After the same prompts as OpenMiningBase_Action,
	 * it stores workspace names, closes child windows, stops icons and closes the base. It then
	 * empties both panes and starts an untitled base with Save disabled and the locked icon. It
	 * returns false when a prompt is cancelled or a required save fails, and the current base then
	 * stays open.
	 */
	boolean closeCurrentMiningBase() {
	
		int rc;
	
		if (!isOKToCloseMiningBase()) return false;
	
		if (currentMiningBase.getMiningBaseChanged()) {
		
			rc = IDMGException.displayWarningDialog(Idmg.getMessage(8076));
			if (rc == 2) return false;
			else if (rc == 0) {
				if (!saveCurrentMiningBase()) return false;
			}
		
		}
	
		setCursor(new Cursor(Frame.WAIT_CURSOR));
	
		Idmg.preferences.setWorkspaceObjectNames(
			currentMiningBase.getName(), workspaceContainer.getNames()); 
	
		closeAllOpenWindows();
	
		progressIconBar.stop();
	
		currentMiningBase.closeMiningBase();
	
		contentsContainer.setContents(new Vector());
		workspaceContainer.setContents(new Vector());
		
		// Only after the old base is closed and both panes are emptied does the untitled base
		// replace it.
		currentMiningBase.newUntitledMiningBase();
		
		try {
			lockedImageViewer.setImage(
				(Image)Idmg.imagesList.getObject("LockedMiningBaseIcon"));
	      	lockedImageViewer.repaint();
		} catch (Exception e) {}
		setTitle();
		saveMiningBase.setEnabled(false);
		((ButtonBase)SaveButton).setEnabled(false);
		clearClipboard();
	
		currentViewObject = null;
		setSelectedMenu();
	
		setCursor(new Cursor(Frame.DEFAULT_CURSOR));
	
	  return true;
	}

	/**
	 * A locked base can be saved only through Save As. If the base is still locked afterwards,
	 * because the dialog was cancelled or rc was non-zero, false is returned so callers abort. An
	 * unlocked base is saved in place, and true is returned without checking a result.
	 */
	public boolean saveCurrentMiningBase() {
	
		if (currentMiningBase.isLocked()) {
			SaveAsMiningBase_Action(null);
			if (currentMiningBase.isLocked()) return false;
		} else {
			setCursor(new Cursor(Frame.WAIT_CURSOR));	
			currentMiningBase.saveMiningBase();
			setCursor(new Cursor(Frame.DEFAULT_CURSOR));
		}
	
	    return true;
	}

	void CloseMiningBase_Action(ActionEvent eve) {
	
		if (!closeCurrentMiningBase()) return;
	
	}

	/**
	 * Uses the same prompts as closeCurrentMiningBase. Workspace names are stored before the base
	 * closes and preferences are written after, so the names reach the saved properties. A
	 * cancelled prompt leaves the application running, which also covers closing the window.
	 */
	void ExitMiningBase_Action() {
	
		if (!isOKToCloseMiningBase()) return;
	
		if (currentMiningBase.getMiningBaseChanged()) {
	  
			int rc = IDMGException.displayWarningDialog(Idmg.getMessage(8076));
			if (rc == 2)
				return;
			else if (rc == 0) {
				if (!saveCurrentMiningBase()) return;
			}
	  	  
		}
	
	
		Idmg.preferences.setWorkspaceObjectNames(
			currentMiningBase.getName(), workspaceContainer.getNames()); 
	
		closeAllOpenWindows();
	
		progressIconBar.stop();
	
		currentMiningBase.closeMiningBase();
	
		Idmg.preferences.saveProperties();
	
		setVisible(false);
		dispose();
		System.exit(0);
	
	}

	/**
	 * The title is rebuilt after the dialog because setTitle shows the mining base's name.
	 */
	void RenameMiningBase_Action(ActionEvent eve) {
	
		if (currentMiningBase != null) {
			IDMGRenameDialog rd = new IDMGRenameDialog(this, 
				currentMiningBase.getMiningBaseView());
			rd.setVisible(true);
		} else return;
	
		setTitle();
	
	}

	/**
	 * A running base cannot be deleted. After confirmation (1 or 2 cancels), windows close without
	 * the open-frames prompt and the workspace names are not stored. The panes are emptied and an
	 * untitled base replaces the deleted one.
	 */
	void DeleteMiningBase_Action(ActionEvent eve) {
	
		if (currentMiningBase.isRunning()) {
	
			IDMGException.displayInfoDialog(Idmg.getMessage(8077), 8077); 
			return;
	
		}
	
		int rc = IDMGException.displayWarningDialog
			(Idmg.getMessage(8078));
	
		if (rc == 2)
			return;
		else if (rc == 1)
			return;
	
		closeAllOpenWindows();
	
		progressIconBar.stop();
	
		currentMiningBase.deleteMiningBase();
	
		contentsContainer.setContents(new Vector());
		workspaceContainer.setContents(new Vector());
	
		currentMiningBase.newUntitledMiningBase();
	
		try {
			lockedImageViewer.setImage(
				(Image)Idmg.imagesList.getObject("LockedMiningBaseIcon"));
			lockedImageViewer.repaint();
		} catch (Exception e) {}
	
		setTitle();
		saveMiningBase.setEnabled(false);
		((ButtonBase)SaveButton).setEnabled(false);
		clearClipboard();
	
		currentViewObject = null;
		setSelectedMenu();
	
	}

	/**
	 * Casts currentViewObject to IDMGResultView. The proxy call runs under the env layer lock, and
	 * a non-zero code goes to checkRC.
	 */
	void ImportResults_Action(ActionEvent eve) {
	
		IDMGResultView rs = (IDMGResultView)currentViewObject;	
		setCursor(new Cursor(Frame.WAIT_CURSOR));	
		IDMGImportResultDialog getFileName = new IDMGImportResultDialog(this, rs);
		getFileName.setVisible(true);
		setCursor(new Cursor(Frame.DEFAULT_CURSOR));  
	
		String path = getFileName.getFile();
	
		if (path == null || path.length() == 0) return;
		setCursor(new Cursor(Frame.WAIT_CURSOR));
	
		IDMThreadGuard.lockEnvLayer();
		int rc = ((IDMResult)rs.proxy).zimport(path);
		IDMThreadGuard.unlockEnvLayer();
	
		setCursor(new Cursor(Frame.DEFAULT_CURSOR));
	
		if (rc != 0) {
	
			IDMGException.checkRC(rc);
	
			return;   
		}
	
	 }

	/**
	 * A null format from the dialog selects the one-argument export. The format and path are read
	 * before the cursor is reset.
	 */
	void ExportResults_Action(ActionEvent eve) {
	
		int rc = 0;
	
		IDMGResultView rs = (IDMGResultView)currentViewObject;
		setCursor(new Cursor(Frame.WAIT_CURSOR));	
		IDMGExportResultDialog getFileName = new IDMGExportResultDialog(this, rs);
		getFileName.setVisible(true);
		String path = getFileName.getFile();
		IDMBrowseFormat format = getFileName.getExportFormat();
		setCursor(new Cursor(Frame.DEFAULT_CURSOR)); 
	
	
		if (path == null  || path.length() == 0) return;
		setCursor(new Cursor(Frame.WAIT_CURSOR));
	
		IDMThreadGuard.lockEnvLayer();
		if (format == null) {
			rc = ((IDMResult)rs.proxy).export(path);
		} else {
			rc = ((IDMResult)rs.proxy).export(path, format);
		}
	
		IDMThreadGuard.unlockEnvLayer();
	
		setCursor(new Cursor(Frame.DEFAULT_CURSOR)); 
		if (rc != 0) {
	
			IDMGException.checkRC(rc);
	
			return;   
		}
	}

	void HelpContents_Action(ActionEvent eve) {
		IDMGHelp.openFileInBrowser("idmbmain.htm");
	}

	/**
	 * Opens the same pages as the F1 key in keyEvents.
	 */
	void HelpButton_Action(ActionEvent eve) {
		IDMGHelp.openFileInBrowser("idmelman.htm", "idmbmpan.htm");
	}

	/**
	 * Every Create*_Action below follows this pattern. The task guide for the current base is
	 * listed in the Window menu under its title, mainWindowActive is cleared, and the guide is
	 * shown. The wait cursor covers building the guide.
	 */
	void CreateTaxonomy_Action(ActionEvent eve) {
	
		setCursor(new Cursor(Frame.WAIT_CURSOR));
	
		IDMGBaseTaskGuide createTaxonomy = 
			IDMGTaxonomyView.getTaskGuide(currentMiningBase);  
	
		String promptText = createTaxonomy.getTitle();
		addToWindowList(createTaxonomy, promptText);
		mainWindowActive = false;
		createTaxonomy.setVisible(true);
	
		setCursor(new Cursor(Frame.DEFAULT_CURSOR)); 
	
	}

	/**
	 * Same sequence as CreateTaxonomy_Action, using the statistics settings task guide.
	 */
	void CreateStatistics_Action(ActionEvent eve) {
	
		setCursor(new Cursor(Frame.WAIT_CURSOR));
	
		IDMGBaseTaskGuide createStatistics = 
			 IDMGStatisticsSettingsView.getTaskGuide(currentMiningBase);
	
		String promptText = createStatistics.getTitle();
		addToWindowList(createStatistics, promptText);
	
		mainWindowActive = false;
		createStatistics.setVisible(true);
	     
		setCursor(new Cursor(Frame.DEFAULT_CURSOR));
	
	}

	void CreateSequence_Action(ActionEvent eve) {
	
		setCursor(new Cursor(Frame.WAIT_CURSOR));
	
		IDMGBaseTaskGuide createSequence = 
			IDMGSequenceView.getTaskGuide(currentMiningBase);
	
		String promptText = createSequence.getTitle();
		addToWindowList(createSequence, promptText);
	
		mainWindowActive = false;
		createSequence.setVisible(true);
	
		setCursor(new Cursor(Frame.DEFAULT_CURSOR)); 
	
	}

	void CreateProcessing_Action(ActionEvent eve) {
	
		setCursor(new Cursor(Frame.WAIT_CURSOR));
	
		IDMGBaseTaskGuide createProcessing =
				IDMGProcessingSettingsView.getTaskGuide(currentMiningBase);
	
		String promptText = createProcessing.getTitle();
		addToWindowList(createProcessing, promptText);
	
		mainWindowActive = false;
		createProcessing.setVisible(true);
	
		setCursor(new Cursor(Frame.DEFAULT_CURSOR)); 
	
	}

	void CreateNameMapping_Action(ActionEvent eve) {
	
		setCursor(new Cursor(Frame.WAIT_CURSOR));
	
		IDMGBaseTaskGuide createNameMapping = 
				IDMGNameMappingView.getTaskGuide(currentMiningBase);
	
		String promptText = createNameMapping.getTitle();
		addToWindowList(createNameMapping, promptText);
	
		mainWindowActive = false;
		createNameMapping.setVisible(true);
	
		setCursor(new Cursor(Frame.DEFAULT_CURSOR));
	
	}

	void CreateValueMapping_Action(ActionEvent eve) {
	
		setCursor(new Cursor(Frame.WAIT_CURSOR));
	
		IDMGBaseTaskGuide createValueMapping = 
					IDMGValueMappingView.getTaskGuide(currentMiningBase);
	
		String promptText = createValueMapping.getTitle();
		addToWindowList(createValueMapping, promptText);
	
		mainWindowActive = false;
		createValueMapping.setVisible(true);
	
		setCursor(new Cursor(Frame.DEFAULT_CURSOR));
	
	}

	void CreateMiningAlg_Action(ActionEvent eve) {
	
		setCursor(new Cursor(Frame.WAIT_CURSOR));
	
		IDMGBaseTaskGuide createMiningSettings =
						IDMGMiningView.getTaskGuide(currentMiningBase);
	
		String promptText = createMiningSettings.getTitle();
		addToWindowList(createMiningSettings, promptText);
	
		mainWindowActive = false;
		createMiningSettings.setVisible(true);
	
		setCursor(new Cursor(Frame.DEFAULT_CURSOR));
	
	}

	void CreateDiscretization_Action(ActionEvent eve) {
	
		setCursor(new Cursor(Frame.WAIT_CURSOR));
	
		IDMGBaseTaskGuide createDiscretization = 
						IDMGDiscretizationView.getTaskGuide(currentMiningBase);
	
		String promptText = createDiscretization.getTitle();
		addToWindowList(createDiscretization, promptText);
	
		mainWindowActive = false;
		createDiscretization.setVisible(true);
	
		setCursor(new Cursor(Frame.DEFAULT_CURSOR));
	 
	}

	void CreateData_Action(ActionEvent eve) {
	
		setCursor(new Cursor(Frame.WAIT_CURSOR));
	
		IDMGBaseTaskGuide createData = 
							IDMGDataView.getTaskGuide(currentMiningBase);
	
		String promptText = createData.getTitle();
		addToWindowList(createData, promptText);
	
		mainWindowActive = false;
		createData.setVisible(true);
	
		setCursor(new Cursor(Frame.DEFAULT_CURSOR));
	
	}

	boolean isOnProgressIconBar(IDMGSettingsView sv) {
		return progressIconBar.isOnProgressIconBar(sv);
	}

	public void removeProgressIcon(IDMGProgressIndicatorIcon icon) {
		progressIconBar.removeIcon(icon);
	}

	/**
	 * Only a runnable, idle selection starts, and it must be an IDMGSettingsView for the casts.
	 * The run gets a progress dialog that is listed in the Window menu. The view is added to the
	 * icon bar, so update can remove it when the view goes away.
	 */
	void Run_Action(ActionEvent eve) {
	
		if (currentViewObject == null) return;
		if (!currentViewObject.isRunnable()) return;
		if (currentViewObject.isRunning()) return;
	
		IDMGProgressIndicatorDialog progressBar =
			new IDMGProgressIndicatorDialog(this,
							(IDMGSettingsView)currentViewObject);
	
		String promptText = currentViewObject.getName() +
						Idmg.getMessage(8000);
		addToWindowList(progressBar, promptText);
		((IDMGSettingsView)currentViewObject).run(progressBar);
	
		progressIconBar.addViewObject((IDMGSettingsView)currentViewObject,
						progressBar);
	
	}

	/**
	 * Picks one browse format for the result's type and opens the result with it.
	 * SelectedBrowse_Action locks the view before calling and then waits for an unlock. Each early
	 * return here therefore unlocks the view; on the normal path this method does not unlock it.
	 */
	public void OpenResults_Action(IDMGResultView rs)
	{
		int rc = 0;
		IDMBrowseFormat format = null;
	
		// Get result type
		int resultType = ((IDMResult)rs.proxy).getResultType();
	
		// Get all browseFormats
		Hashtable browseFormatHashtable = new Hashtable();
		// A non-zero rc unlocks the view first, releasing any caller waiting in waitWhileLocked,
		// and then reports the code.
		rc = IDMResult.getBrowseFormats(resultType,
								 browseFormatHashtable);
	
		if (rc != 0) {
	
			rs.unlock();
			IDMGException.checkRC(rc);
		
			return;
		}
	
		int numFormats = browseFormatHashtable.size();
	
		// No browse formats means nothing opens and no message appears; a locked view is unlocked.
		if (browseFormatHashtable.size() == 0) { rs.unlock(); return; }
	
		// look up the default visualizer configured for this result type
		String reqViz = null;
		// Scans the keys for the type as a string; for example, type 4 matches the key "4".
		Enumeration reqVizEnum = Idmg.preferences.defaultVisualizers.keys();
		String reqVizKey = String.valueOf(resultType);
		while (reqVizEnum.hasMoreElements()) {
			String type = (String)reqVizEnum.nextElement();
			if (!type.equals(reqVizKey)) continue;
			reqViz = (String) Idmg.preferences.defaultVisualizers.get(type);
			}
	
		// search for the browse format matching the default visualizer
		Enumeration keys = browseFormatHashtable.keys();
	    // Stops at the first format whose menu text equals the default visualizer name, ignoring
	    // case. Otherwise format is reset to null so the fallback below runs.
	    if (reqViz != null) {
			while (keys.hasMoreElements()) {
				format = (IDMBrowseFormat)
						browseFormatHashtable.get
						((IDMBrowseFormatKey)keys.nextElement());			
				if (reqViz.equalsIgnoreCase(format.ivMenuText))	break;
				format = null;
				}
	    }
	
		// if not found, take the first format whose menu text starts with "*",
		// or the last one if there is none
		if (format == null) {
			// Hashtable enumeration order is unspecified. With no format starting with "*", the
			// one chosen is whichever comes last.
			Enumeration elements = browseFormatHashtable.elements();
			while (elements.hasMoreElements()) {
				format = (IDMBrowseFormat)elements.nextElement();
	
				if (format.ivMenuText.startsWith("*")) break;
				}
			}
	
		// The chosen format may come from either search, and it is never null here because the
		// table has at least one entry.
		setCursor(new Cursor(Frame.WAIT_CURSOR));
	
		// call IDMGResultView  openBrowser passing arg browseFormat
			rs.openBrowser(format);
	
		setCursor(new Cursor(Frame.DEFAULT_CURSOR));
	
	}

/**
 * Routes on the action command, not the source, so a menu item, a toolbar button and a container
 * button with the same command run the same code. A null command becomes the empty string; that,
 * "selection" and commands without a branch such as "create" do nothing.
 */
public void  actionPerformed(ActionEvent eve)
	{

		Object o = eve.getSource();
	  
		String evtString = eve.getActionCommand();
		if (evtString == null) evtString = "";
	
		// note most of the following code involves one of the following:
		//  1.  a toolbar button
		//  2.  a menu item
		//  3.  a Button object in IDMGContainer
	
		if (evtString.equals("selection")) {
		} else if (evtString.equals("windowCascade")) {
			WindowCascade_Action();
		} else if (evtString.equals("windowTile")) {
			WindowTile_Action();
		} else if (evtString.equals("exitMiningBase")) {
			ExitMiningBase_Action();
		} else if (evtString.equals("helpAbout")) {
			// The about dialog is disposed as soon as setVisible returns.
			IDMGAboutDialog about = new IDMGAboutDialog(this, true);
			about.setVisible(true);
			about.dispose();
		} else if (evtString.equals("helpContents")) {
			HelpContents_Action(eve);
		} else if (evtString.equals("helpMainWindow")) {
			HelpButton_Action(eve);
		} else if (evtString.equals("helpButton")) {
			HelpButton_Action(eve);
		} else if (evtString.equals("optionsPreferences")) {
			Preferences_Action(eve);
		} else if (evtString.equals("openMiningBase")) {
			OpenMiningBase_Action(eve);
		} else if (evtString.equals("createTaxonomy")) {
			CreateTaxonomy_Action(eve);
		} else if (evtString.equals("createStatistics")) {
			CreateStatistics_Action(eve);
		} else if (evtString.equals("createSequence")) {
			CreateSequence_Action(eve);
		} else if (evtString.equals("createProcessing")) {
			CreateProcessing_Action(eve);
		} else if (evtString.equals("createNameMapping")) {
			CreateNameMapping_Action(eve);
		} else if (evtString.equals("createMining")) {
			CreateMiningAlg_Action(eve);
		} else if (evtString.equals("createValueMapping")) {
			CreateValueMapping_Action(eve);
		} else if (evtString.equals("createDiscretization")) {
			CreateDiscretization_Action(eve);
		} else if (evtString.equals("createData")) {
			CreateData_Action(eve);
		} else if (evtString.equals("open")) {
			SelectedOpen_Action(eve);
		} else if (evtString.equals("browse")) {
			SelectedBrowse_Action(eve);
		} else if (evtString.equals("explore")) {
			SelectedExplore_Action(eve);
		} else if (evtString.equals("rename")) {
			SelectedRename_Action(eve);
		} else if (evtString.equals("remove")) {
			SelectedRemove_Action(eve);
		} else if (evtString.equals("delete")) {
			SelectedDelete_Action(eve);
		} else if (evtString.equals("export")) {
			ExportResults_Action(eve);
		} else if (evtString.equals("import")) {
			ImportResults_Action(eve);
		} else if (evtString.equals("importResult")) {
			// importResult is called statically on IDMGResultView and uses no selection.
			IDMGResultView.importResult();
		} else if (evtString.equals("run")) {
			Run_Action(eve);
		} else if (evtString.equals("windowSelect")) {
			WindowSelect_Action(eve);
		} else if (evtString.equals("newMiningBase")) {
			NewMiningBase_Action();
		} else if (evtString.equals("saveMiningBase")) {
			SaveMiningBase_Action(eve);
		} else if (evtString.equals("saveAsMiningBase")) {
			SaveAsMiningBase_Action(eve);
		} else if (evtString.equals("closeMiningBase")) {
			CloseMiningBase_Action(eve);
		} else if (evtString.equals("renameMiningBase")) {
			RenameMiningBase_Action(eve);
		} else if (evtString.equals("deleteMiningBase")) {
			DeleteMiningBase_Action(eve);
		} else if (evtString.equals("importMiningBase")) {
			ImportMiningBase_Action(eve);
		} else if (evtString.equals("exportMiningBase")) {
			ExportMiningBase_Action(eve);
		} else if (evtString.equals("optionsTraceLog")) {
			OpenTraceLog_Action(eve);
		} else if (evtString.equals("copy")) {
			copy();
		} else if (evtString.equals("paste")) {
			paste();
	 	} else if (evtString.equals("createSettingsFromOutputData")) {
			((IDMGProcessingSettingsView)currentViewObject).actionPerformed(eve);
		} else if (evtString.equals("selectAll")) {
			// Select all and invert act only when a container has focus. With the tree focused
			// they do nothing.
			if (focusObject instanceof IDMGContainer)
				((IDMGContainer)focusObject).selectAll();
		} else if (evtString.equals("invertSelection")) {
			if (focusObject instanceof IDMGContainer)
				((IDMGContainer)focusObject).invertSelection();
	      }
		
	}

	/**
	 * Rebuilds a menu (the Selected menu or the context popup) from the given name-to-item map. It
	 * also sets toolbar and Edit enabling to match currentViewObject and focusObject. With no
	 * selection, only the disabled "empty" item remains. A folder gets "import" for results or
	 * "empty" otherwise, with copy, paste, delete and remove disabled. Other views get their menu
	 * by focused pane; with the tree focused, "importResult" is added for results and "empty"
	 * otherwise.
	 */
	public void setDynamicMenu(Menu dynams, Hashtable dynamsitems) {

		int chType = 0;
	
			if (currentViewObject == null) {
	
				dynams.removeAll();
	
				MenuItem mItem = (MenuItem)dynamsitems.get("empty");
				if (mItem != null)
					dynams.add(mItem);
	
				((ButtonBase)RunButton).setEnabled(false);
	
				// cut, copy, paste
				((ButtonBase)CopyButton).setEnabled(false);
				editCopy.setEnabled(false);
				if (canPaste()) {
					((ButtonBase)PasteButton).setEnabled(true);
					editPaste.setEnabled(true);
				} else {
					((ButtonBase)PasteButton).setEnabled(false);
					editPaste.setEnabled(false);
				}
	
				((ButtonBase)DeleteButton).setEnabled(false);
				((ButtonBase)RemoveButton).setEnabled(false);
	  
				return;
			}
	
			chType = currentViewObject.getType();
	
			// Run is enabled only for a runnable view that is not already running.
			if (currentViewObject.isRunnable()) {
		
				if (!currentViewObject.isRunning())
					((ButtonBase)RunButton).setEnabled(true);
				else
					((ButtonBase)RunButton).setEnabled(false);
			 } else {
				((ButtonBase)RunButton).setEnabled(false);
			 }
	
		if (currentViewObject.isFolder()) {
			 ((ButtonBase)CopyButton).setEnabled(false);
			 editCopy.setEnabled(false);
			 ((ButtonBase)PasteButton).setEnabled(false);
			 editPaste.setEnabled(false);
			 ((ButtonBase)DeleteButton).setEnabled(false);
			 ((ButtonBase)RemoveButton).setEnabled(false);
		
			 dynams.removeAll();
		
			 if (currentViewObject.getType() == IDMGBaseView.RESULTS) {
				 dynams.add((MenuItem)dynamsitems.get("import"));
			 } else {
				MenuItem mItem = (MenuItem)dynamsitems.get("empty");
			  	if (mItem != null)
				 	dynams.add(mItem);
			}
			return;
		} else {
			((ButtonBase)CopyButton).setEnabled(true);
			editCopy.setEnabled(true);
	
			// check for cut/paste buffer
			if (canPaste()) {
					((ButtonBase)PasteButton).setEnabled(true);
					editPaste.setEnabled(true);
			} else {
					((ButtonBase)PasteButton).setEnabled(false);
					editPaste.setEnabled(false);
			}
	
			((ButtonBase)DeleteButton).setEnabled(true);
		}
	
		dynams.removeAll();
	
		// Example: a non-runnable data view selected in the workspace gives open, separator,
		// browse, explore, separator, remove, delete, rename. The same view in the contents pane
		// has no remove, and the Remove button is disabled.
		if (focusObject == workspaceContainer) {
	
				((ButtonBase)RemoveButton).setEnabled(true);
	
				dynams.add((MenuItem)dynamsitems.get("open"));
		
				if (chType == IDMGBaseView.DATA) {
			   		dynams.addSeparator();
					dynams.add((MenuItem)dynamsitems.get("browse"));
					dynams.add((MenuItem)dynamsitems.get("explore"));
				}
		
				dynams.addSeparator();
		
				if (chType == IDMGBaseView.RESULTS)
					dynams.add((MenuItem)dynamsitems.get("export"));
		
				if (currentViewObject.isRunnable()) {
					MenuItem runItem = (MenuItem)dynamsitems.get("run");
					runItem.setEnabled(!currentViewObject.isRunning());
					dynams.add(runItem);
		
					// Only processing settings other than the three excluded subclasses get the
					// create-settings-from-output item. actionPerformed forwards that command to
					// the view.
					if (currentViewObject instanceof IDMGProcessingSettingsView &&
						!(currentViewObject instanceof IDMGRunSQLView) &&
						!(currentViewObject instanceof IDMGCleanUpDataSourcesView) &&
						!(currentViewObject instanceof IDMGCopyRecordsToFileView))
						dynams.add((MenuItem)dynamsitems.get(
						 "createSettingsFromOutputData"));
		
			   		dynams.addSeparator();
				}
		
				dynams.add((MenuItem)dynamsitems.get("remove"));
				dynams.add((MenuItem)dynamsitems.get("delete"));
				dynams.add((MenuItem)dynamsitems.get("rename"));
			
		} else if (focusObject == contentsContainer) { 
	
				((ButtonBase)RemoveButton).setEnabled(false);
	
				dynams.add((MenuItem)dynamsitems.get("open"));
			
				if (chType == IDMGBaseView.DATA) {
					dynams.addSeparator();
					dynams.add((MenuItem)dynamsitems.get("browse"));
					dynams.add((MenuItem)dynamsitems.get("explore"));
				}
			
				dynams.addSeparator();
			
				if (chType == IDMGBaseView.RESULTS)
					dynams.add((MenuItem)dynamsitems.get("export"));
			
				if (currentViewObject.isRunnable()) {
					MenuItem runItem = (MenuItem)dynamsitems.get("run");
					runItem.setEnabled(!currentViewObject.isRunning());
					dynams.add(runItem);
			
					if (currentViewObject instanceof IDMGProcessingSettingsView &&
						!(currentViewObject instanceof IDMGRunSQLView) &&
						!(currentViewObject instanceof IDMGCleanUpDataSourcesView) &&
						!(currentViewObject instanceof IDMGCopyRecordsToFileView))
						dynams.add((MenuItem)dynamsitems.get(
						"createSettingsFromOutputData"));
			
					dynams.addSeparator();
				}
			
				if (!currentViewObject.isFolder()) {
					dynams.add((MenuItem)dynamsitems.get("delete"));
			    	dynams.add((MenuItem)dynamsitems.get("rename"));
				}
	  
			} else if (focusObject == treeView1) {
	
			// With the tree focused, only result-type selections get an entry that does something;
			// every other type gets the disabled "empty" item.
			if (chType == IDMGBaseView.RESULTS) {
		
				dynams.add((MenuItem)dynamsitems.get("importResult"));
		 
				return;
			} else {
			
				MenuItem mItem = (MenuItem)dynamsitems.get("empty");
				if (mItem != null)
					dynams.add(mItem);
			
				return;
			}
	  
	}
}

	public void setSelectedMenu() {
		setDynamicMenu(selectedMenu, selectedMenuItems);
	}

	/**
	 * Rebuilt on each request, so the popup reflects the current selection when it is shown.
	 */
	public PopupMenu getContextMenu() {
			setDynamicMenu(contextMenu, contextMenuItems);
			return contextMenu;
	}

	public void setContainerViews(int type) {
	
		contentsContainer.setView(type);
		workspaceContainer.setView(type);
	
	}

	public void setContents(Vector v) {
		contentsContainer.setContents(v);
	}

	/**
	 * Uses a default-name message when no mining base object exists, and a default-host message
	 * when hostName is empty. Both values go into one formatted title message.
	 */
	public void setTitle() {
	
		String hostname = Idmg.preferences.hostName;
		String name;
	
		name = Idmg.getMsg(6433);
	
		if (currentMiningBase.getMiningBase() != null) {
			name = currentMiningBase.getMiningBase().getName();
		}
	
		if (hostname.length() == 0)
			hostname = Idmg.getMessage(8045);
	
		setTitle(Idmg.getMsg(8038, name, hostname));
	}

	/**
	 * Moves the main frame to (5,5), then places each listed window 25 pixels further down and
	 * right, starting at (30,30). The first window goes to (30,30), the second to (55,55) and the
	 * third to (80,80). Hidden windows are shown, and the main frame is brought to the front
	 * afterwards.
	 */
	void WindowCascade_Action() {
	int ASL = 5;
	int ISL = 25;
	int CSL = 25;
		Window w;
	
	  setLocation(ASL,ASL);
	  int x = ASL+ISL;
	  int y = ASL+ISL;
	  for (int i=0; i<windowList.size(); i++) {
	      w = (Window)windowList.elementAt(i);
	      w.setLocation(x, y);
	      w.setVisible(true);
	      x += CSL;
	      y += CSL;
	  }
	  requestFocus();
	  toFront();
	}

	/**
	 * Tiles the main frame and every listed window over the whole screen. The grid is worked out
	 * from the square root of the window count n: cols starts as n divided by sqrt(n), truncated,
	 * and the fractional part r of sqrt(n) decides the rows.
	 */
	void WindowTile_Action() {
	int rows = 1, cols;
	int x, y, i, j, k;
		int width, height;
		Dimension screenSize;
		Window w;

		// collect all the windows
		Vector windows = new Vector();

		// the main frame is tiled as well
		windows.addElement((Object)this);

			// First add all the windows in the window list
			for (i=0; i<windowList.size(); i++) {
				windows.addElement((Object)windowList.elementAt(i));
			}

			// size of the Vector
			int maxIndx = windows.size();

	    // n=4: sqrt 2, cols 2, r 0, giving a 2x2 grid. n=5: sqrt 2.236, cols 2, r 0.236 is under
	    // 0.5, giving 3 rows with one empty cell. n=7: sqrt 2.646, cols 2, r 0.646, so cols
	    // becomes 3 and rows 3.
	    double sqroot = Math.sqrt(maxIndx);
	
	    cols = (int)(maxIndx/sqroot);
		double ratio = sqroot - cols;
		if (ratio == 0) {
			cols = cols;
			rows = cols;
		} else if (2*ratio < 1) {
			  cols = cols;
			  rows = cols +1;
			} else if (2*ratio >= 1) {
				cols++;
				rows = cols;
			}
	
	    // fetch the screen size
	    screenSize = getToolkit().getScreenSize();
	    width = screenSize.width;
	    height = screenSize.height;
	
	    // tile the windows
	    width = width/cols;
	    // Each cell is screen width/cols by screen height/rows. For example, 1280x1024 with 2
	    // columns and 3 rows gives 640x341 cells, filled left to right and top to bottom: the main
	    // frame first, then windowList in order.
	    height = height/rows;
	    k = 0;
	    y = 0;
	    while (k < maxIndx) {
	      for (i=0; i<rows; i++) {
		x = 0;
		for (j=0; j<cols && k<maxIndx; j++) {
		    w = (Window)windows.elementAt(k);
		    w.setBounds(x, y, width, height);
		    w.setVisible(true);
		    x += width;
		    k++;
		}
		y += height;
	      }
	    }
	    requestFocus();
	    toFront();
	}

	/**
	 * Maps the clicked item back to a window by position. The item at index i+NUM_WINDOWMENU_ITEMS
	 * belongs to windowList element i, so the first window's entry is item 3.
	 */
	void WindowSelect_Action(ActionEvent e) {
	
		MenuItem menuItem = (MenuItem)e.getSource();
		for (int i=0; i<windowList.size(); i++) {
			if (windowMenu.getItem(i+NUM_WINDOWMENU_ITEMS) == menuItem){
				Window w = (Window)windowList.elementAt(i);
				w.setVisible(true);
				w.requestFocus();
				return;
			}
		}
	
	}

	/**
	 * Appends the menu item and the window together so the two lists keep the same order. The item
	 * sends "windowSelect" back to this frame.
	 */
	void addToWindowList(Window w, String name) {

		int num = windowList.size();

		MenuItem menuItem = new MenuItem(name);
		menuItem.setFont(Idmg.getDefaultFont());
		menuItem.setActionCommand("windowSelect");
		menuItem.addActionListener(this);
		windowMenu.add(menuItem);
		windowList.addElement(w);
	}

	/**
	 * Compares by reference and returns -1 when the window is not listed.
	 */
	int findWindow(Window w) {
		for (int i=0; i<windowList.size(); i++) {
			if (windowList.elementAt(i) == w) {
				return i;
			}
		}
	  return -1;
	}

	/**
	 * Removes both the window and its menu entry at the shifted index. An unlisted window is
	 * ignored.
	 */
	void removeFromWindowList(Window w) {
		int index = findWindow(w);
		if (index >= 0) {
			windowList.removeElementAt(index);
			windowMenu.remove(index+NUM_WINDOWMENU_ITEMS);
		}
	  }

	/**
	 * Walks from the end so that each removal takes the last element and the earlier indices stay
	 * valid.
	 */
	void closeAllOpenWindows() {
		for (int i=windowList.size()-1; i>=0; i--) {
			Window w = (Window)windowList.elementAt(i);
			w.setVisible(false);
			w.dispose();
			removeFromWindowList(w);
		}
	}

	/**
	 * Only notebooks and task guides count. Progress dialogs and trace logs close without a
	 * prompt.
	 */
	boolean hasOpenFrames() {
		for (int i=0; i<windowList.size(); i++) {
			Window w = (Window) windowList.elementAt(i);
			if (w instanceof IDMGBaseNotebook) {
				return true;
			}
		
			if (w instanceof IDMGBaseTaskGuide) {
				return true;
			}
		}
	  return false;
	}

	public void addToWorkspace(IDMGBaseView viewObject) {
		workspaceContainer.addViewItem(viewObject);
	}

	public void removeFromWorkspace(IDMGBaseView viewObject) {
		workspaceContainer.removeViewItem(viewObject);
	}

	/**
	 * Rebuilds the workspace from names stored in the preferences under the base's name. Each
	 * entry is a name and a type separated by a colon: "Sales:3" is looked up in the tree as
	 * object "Sales" of type 3. Objects not found are reported on standard output and skipped.
	 */
	public void restoreWorkspace() {
	
		workspaceContainer.setContents(new Vector());
	
		String objectName, typeString;
		int type;
		IDMGBaseView o;
	
		Vector v = Idmg.preferences.getWorkspaceObjectNames(
				currentMiningBase.getName());
	
		for (int i=0; i<v.size(); i++) {
		objectName = (String)v.elementAt(i);
		StringTokenizer parser = new StringTokenizer(objectName, ":");
	
		objectName = parser.nextToken();
		typeString = parser.nextToken();
		type = Integer.parseInt(typeString);
	
		o = (IDMGBaseView)treeView1.getViewObject(objectName, type);
	
		if (o != null)
			workspaceContainer.addViewItem(o);
		else
			System.out.println("Object " + objectName + " type: " +
				type + " cannot be restored to workspace");
		}
	}

	public IDMGObservableMiningBase getCurrentMiningBase() {
		return currentMiningBase;
	}

	/**
	 * Returns the x that the constructor read from mainSplitter1, because the bar is placed 4
	 * pixels to its left. For example, a bar at x=196 gives 200.
	 */
	public int getSplitter1Position() {
		Point p = splitterBar1.getLocation();
		return (p.x+4);
	}

	/**
	 * Same inverse for the horizontal bar, which the constructor places at y-4.
	 */
	public int getSplitter2Position() {
		Point p = splitterBar2.getLocation();
		return (p.y+4);
	}

	public int getContentsView() {
		return contentsContainer.getView();
	}

	public int getWorkspaceView() {
		return workspaceContainer.getView();
	}

	/**
	 * Column sizes exist only in view 3, the details view that contentsDetails selects. Every
	 * other view gives null.
	 */
	public int[] getContentsColumnSizes() {
		int [] i = null;
		if (contentsContainer.getView() == 3)
			i = contentsContainer.listView.getCurrentColumnSizes();
		return i;
	}

	public int[] getWorkspaceColumnSizes() {
		int [] i = null;
		if (workspaceContainer.getView() == 3)
			i = workspaceContainer.listView.getCurrentColumnSizes();
		return i;
	}

	/**
	 * Builds everything in a fixed order. It registers as observer, then creates the menus, the
	 * status bar, the toolbar and the center panes. After that it sets the resize layout, fills
	 * the tree, wires listeners, selects the tree and waits for an image.
	 */
	public IDMGMainPanel() {

		Idmg.setCurrentObservableMiningBase(currentMiningBase);
		currentMiningBase.addObserver(this);

		mouseEvents mouseInput = new mouseEvents(this);
		keyEvents keyInput = new keyEvents(this);
		mouseMotionEvents mouseMotionInput = new mouseMotionEvents(this);

		String imagesPrefix = "file:";
		imagesPrefix += Idmg.imagesDir;
    
		setFont(Idmg.getDefaultFont());
		setLayout(new BorderLayout(0, 0));
		// Creates the native peer early, so the getInsets and font metrics used for the bounds
		// below return real values.
		addNotify();

		// position and size the main panel
		int width = Idmg.preferences.mainPanelSize.width;
		int height = Idmg.preferences.mainPanelSize.height;
		setSize(width, height);
		setBackground(new Color(12632256));
		setLocation(Idmg.preferences.mainPanelLocation.x, 
			Idmg.preferences.mainPanelLocation.y);

		// menus
		menuBar1 = new MenuBar();
		menuBar1.setFont(Idmg.getDefaultFont());

		Menu fileMenu = new Menu(Idmg.getMsg(6256));
		fileMenu.setFont(Idmg.getDefaultFont());

		MenuItem fileNew = new MenuItem(Idmg.getMsg(6282), 
			new MenuShortcut('N'));
		fileNew.setFont(Idmg.getDefaultFont());
		fileNew.setActionCommand("newMiningBase");
		fileNew.addActionListener(this);
		fileMenu.add(fileNew);

		MenuItem fileOpen = new MenuItem(Idmg.getMsg(6299));
		fileOpen.setFont(Idmg.getDefaultFont());
		fileOpen.setActionCommand("openMiningBase");
		fileOpen.setShortcut(new MenuShortcut('O'));
		fileOpen.setFont(Idmg.getDefaultFont());
		fileOpen.addActionListener(this);
		fileMenu.add(fileOpen);

		fileMenu.addSeparator();

		MenuItem fileSave = new MenuItem(Idmg.getMsg(6365),
			new MenuShortcut('S'));
		fileSave.setFont(Idmg.getDefaultFont());
		fileSave.addActionListener(this);
		fileSave.setActionCommand("saveMiningBase");
		fileSave.setEnabled(false);
		fileMenu.add(fileSave);
		// Kept in a field because Save follows the base's locked state. It starts disabled.
		saveMiningBase = fileSave;

		MenuItem fileSaveAs = new MenuItem(Idmg.getMsg(6366));
		fileSaveAs.setFont(Idmg.getDefaultFont());
		fileSaveAs.setActionCommand("saveAsMiningBase");
		fileSaveAs.addActionListener(this);
		fileMenu.add(fileSaveAs);

		fileMenu.addSeparator();

		MenuItem fileClose = new MenuItem(Idmg.getMessage(6056));
		fileClose.setFont(Idmg.getDefaultFont());
		fileClose.setActionCommand("closeMiningBase");
		fileClose.addActionListener(this);
		fileMenu.add(fileClose);

		fileMenu.addSeparator();
		MenuItem fileRename = new MenuItem(Idmg.getMessage(8340));
		fileRename.setFont(Idmg.getDefaultFont());
		fileRename.setActionCommand("renameMiningBase");
		fileRename.addActionListener(this);
		fileMenu.add(fileRename);
		renameMiningBase = fileRename;

		MenuItem fileDelete = new MenuItem(Idmg.getMessage(8027));
		fileDelete.setFont(Idmg.getDefaultFont());
		fileDelete.setActionCommand("deleteMiningBase");
		fileDelete.addActionListener(this);
		fileMenu.add(fileDelete);
		deleteMiningBase = fileDelete;

		fileMenu.addSeparator();
		MenuItem fileImport = new MenuItem(Idmg.getMsg(6199));
		fileImport.setFont(Idmg.getDefaultFont());
		fileImport.setActionCommand("importMiningBase");
		fileImport.addActionListener(this);
		fileMenu.add(fileImport);

		MenuItem fileExport = new MenuItem(Idmg.getMsg(6149));
		fileExport.setFont(Idmg.getDefaultFont());
		fileExport.setActionCommand("exportMiningBase");
		fileExport.addActionListener(this);
		fileMenu.add(fileExport);

		fileMenu.addSeparator();
		MenuItem fileExit = new MenuItem(Idmg.getMsg(6147),
			new MenuShortcut('Q'));
		fileExit.setFont(Idmg.getDefaultFont());
		fileExit.setActionCommand("exitMiningBase");
		fileExit.addActionListener(this);
		fileMenu.add(fileExit);
		menuBar1.add(fileMenu);

		Menu createMenu = new Menu(Idmg.getMsg(6086));
		createMenu.setFont(Idmg.getDefaultFont());

		MenuItem createData = new MenuItem(Idmg.getMsg(6101));
		createData.setFont(Idmg.getDefaultFont());
		createData.setActionCommand("createData");
		createData.addActionListener(this);
		createMenu.add(createData);

		MenuItem createDiscretization = new MenuItem(Idmg.getMsg(6125));
		createDiscretization.setFont(Idmg.getDefaultFont());
		createDiscretization.setActionCommand("createDiscretization");
		createDiscretization.addActionListener(this);
		createMenu.add(createDiscretization);

		MenuItem createMining = new MenuItem(Idmg.getMsg(6255));
		createMining.setFont(Idmg.getDefaultFont());
		createMining.setActionCommand("createMining");
		createMining.addActionListener(this);
		createMenu.add(createMining);

		MenuItem createNameMapping = new MenuItem(Idmg.getMsg(6279));
		createNameMapping.setFont(Idmg.getDefaultFont());
		createNameMapping.setActionCommand("createNameMapping");
		createNameMapping.addActionListener(this);
		createMenu.add(createNameMapping);

		MenuItem createProcessing = new MenuItem(Idmg.getMsg(6321));
		createProcessing.setFont(Idmg.getDefaultFont());
		createProcessing.setActionCommand("createProcessing");
		createProcessing.addActionListener(this);
		createMenu.add(createProcessing);

		MenuItem createSequence = new MenuItem(Idmg.getMsg(6380));
		createSequence.setFont(Idmg.getDefaultFont());
		createSequence.setActionCommand("createSequence");
		createSequence.addActionListener(this);
		createMenu.add(createSequence);

		MenuItem createStatistics = new MenuItem(Idmg.getMsg(6410));
		createStatistics.setFont(Idmg.getDefaultFont());
		createStatistics.setActionCommand("createStatistics");
		createStatistics.addActionListener(this);
		createMenu.add(createStatistics);

		MenuItem createTaxonomy = new MenuItem(Idmg.getMsg(6415));
		createTaxonomy.setFont(Idmg.getDefaultFont());
		createTaxonomy.setActionCommand("createTaxonomy");
		createTaxonomy.addActionListener(this);
		createMenu.add(createTaxonomy);

		MenuItem createValueMapping = new MenuItem(Idmg.getMsg(6455));
		createValueMapping.setFont(Idmg.getDefaultFont());
		createValueMapping.setActionCommand("createValueMapping");
		createValueMapping.addActionListener(this);
		createMenu.add(createValueMapping);
		menuBar1.add(createMenu);


		// the "selected" menu is dynamic, meaning new MenuItem's appear here
		// after selecting a particular object type from the container component
		selectedMenu = new Menu(Idmg.getMsg(6375));
		selectedMenu.setFont(Idmg.getDefaultFont());
		menuBar1.add(selectedMenu);
		selectedMenuItems = new Hashtable();

		selectedOpen = new MenuItem(Idmg.getMessage(6642));
		selectedOpen.setFont(Idmg.getDefaultFont());
		selectedOpen.addActionListener(this);
		selectedOpen.setActionCommand("open");
		selectedMenuItems.put("open", selectedOpen);

		selectedBrowse = new MenuItem(Idmg.getMessage(6733));
		selectedBrowse.setFont(Idmg.getDefaultFont());
		selectedBrowse.addActionListener(this);
		selectedBrowse.setActionCommand("browse");
		selectedMenuItems.put("browse", selectedBrowse);

		selectedExplore = new MenuItem(Idmg.getMessage(6734));
		selectedExplore.setFont(Idmg.getDefaultFont());
		selectedExplore.addActionListener(this);
		selectedExplore.setActionCommand("explore");
		selectedMenuItems.put("explore", selectedExplore);

		selectedDelete = new MenuItem(Idmg.getMessage(6113), new MenuShortcut('\u007F'));
		selectedDelete.setFont(Idmg.getDefaultFont());
		selectedDelete.addActionListener(this);
		selectedDelete.setActionCommand("delete");
		selectedMenuItems.put("delete", selectedDelete);

		selectedRemove = new MenuItem(Idmg.getMessage(6645));
		selectedRemove.setFont(Idmg.getDefaultFont());
		selectedRemove.addActionListener(this);
		selectedRemove.setActionCommand("remove");
		selectedMenuItems.put("remove", selectedRemove);

		selectedRename = new MenuItem(Idmg.getMessage(6644));
		selectedRename.setFont(Idmg.getDefaultFont());
		selectedRename.addActionListener(this);
		selectedRename.setActionCommand("rename");
		selectedMenuItems.put("rename", selectedRename);

		selectedRun = new MenuItem(Idmg.getMessage(6643));
		selectedRun.setFont(Idmg.getDefaultFont());
		selectedRun.addActionListener(this);
		selectedRun.setActionCommand("run");
		selectedMenuItems.put("run", selectedRun);

		selectedImport = new MenuItem(Idmg.getMessage(8040));
		selectedImport.setFont(Idmg.getDefaultFont());
		selectedImport.addActionListener(this);
		selectedImport.setActionCommand("import");
		selectedMenuItems.put("import", selectedImport);

		selectedExport = new MenuItem(Idmg.getMessage(8035));
		selectedExport.setFont(Idmg.getDefaultFont());
		selectedExport.addActionListener(this);
		selectedExport.setActionCommand("export");
		selectedMenuItems.put("export", selectedExport);

		selectedCreate = new MenuItem(Idmg.getMessage(6086));
		selectedCreate.setFont(Idmg.getDefaultFont());
		selectedCreate.addActionListener(this);
		selectedCreate.setActionCommand("create");
		selectedMenuItems.put("create", selectedCreate);

		selectedCreateSettingsFromOutputData = new MenuItem(Idmg.getMsg(6728));
		selectedCreateSettingsFromOutputData.setFont(Idmg.getDefaultFont());
		selectedCreateSettingsFromOutputData.setActionCommand("createSettingsFromOutputData");
		selectedCreateSettingsFromOutputData.addActionListener(this);
		selectedMenuItems.put("createSettingsFromOutputData", selectedCreateSettingsFromOutputData);

		MenuItem selectedEmpty = new MenuItem(Idmg.getMsg(8369));
		selectedEmpty.setFont(Idmg.getDefaultFont());
		selectedEmpty.setEnabled(false);
		selectedMenuItems.put("empty", selectedEmpty);

		MenuItem selectedImportResult = new MenuItem(Idmg.getMessage(8381));
		selectedImportResult.setFont(Idmg.getDefaultFont());
		selectedImportResult.addActionListener(this);
		selectedImportResult.setActionCommand("importResult");
		// Overwrites the "import" entry added above. An "import" lookup in selectedMenuItems
		// therefore yields this item, whose command is importResult.
		selectedMenuItems.put("import", selectedImportResult);
		selectedMenuItems.put("importResult", selectedImportResult);

		contextMenu = new PopupMenu();
		// The context map is filled with the selected* items rather than the context* items built
		// next to them. The popup therefore receives the same MenuItem objects and commands as the
		// Selected menu.
		contextMenuItems = new Hashtable();

		contextOpen = new MenuItem(Idmg.getMessage(6642));
		contextOpen.setFont(Idmg.getDefaultBoldFont());
		contextOpen.addActionListener(this);
		contextOpen.setActionCommand("open");
		contextMenuItems.put("open", selectedOpen);

		contextDelete = new MenuItem(Idmg.getMessage(6113));
		contextDelete.setFont(Idmg.getDefaultFont());
		contextDelete.addActionListener(this);
		contextDelete.setActionCommand("delete");
		contextMenuItems.put("delete", selectedDelete);

		contextRemove = new MenuItem(Idmg.getMessage(6645));
		contextRemove.setFont(Idmg.getDefaultFont());
		contextRemove.addActionListener(this);
		contextRemove.setActionCommand("remove");
		contextMenuItems.put("remove", selectedRemove);

		contextRename = new MenuItem(Idmg.getMessage(6644));
		contextRename.setFont(Idmg.getDefaultFont());
		contextRename.addActionListener(this);
		contextRename.setActionCommand("rename");
		contextMenuItems.put("rename", selectedRename);

		contextRun = new MenuItem(Idmg.getMessage(6643));
		contextRun.setFont(Idmg.getDefaultFont());
		contextRun.addActionListener(this);
		contextRun.setActionCommand("run");
		contextMenuItems.put("run", selectedRun);

		contextImport = new MenuItem(Idmg.getMessage(8040));
		contextImport.setFont(Idmg.getDefaultFont());
		contextImport.addActionListener(this);
		contextImport.setActionCommand("import");
		contextMenuItems.put("import", selectedImport);

		contextExport = new MenuItem(Idmg.getMessage(8035));
		contextExport.setFont(Idmg.getDefaultFont());
		contextExport.addActionListener(this);
		contextExport.setActionCommand("export");
		contextMenuItems.put("export", selectedExport);

		contextMenu.addActionListener(this);

		contextCreateSettingsFromOutputData = 
							new MenuItem(Idmg.getMsg(6728));
		contextCreateSettingsFromOutputData.setFont(Idmg.getDefaultFont());
		contextCreateSettingsFromOutputData.setActionCommand("createSettingsFromOutputData");
		contextCreateSettingsFromOutputData.addActionListener(this);
		contextMenuItems.put("createSettingsFromOutputData", 
				selectedCreateSettingsFromOutputData);

		Menu editMenu = new Menu(Idmg.getMessage(6142));
		editMenu.setFont(Idmg.getDefaultFont());

		MenuItem editCopy1 = new MenuItem(Idmg.getMessage(6081), new MenuShortcut('C'));
		editCopy1.setFont(Idmg.getDefaultFont());
		editCopy1.setActionCommand("copy");
		editCopy1.addActionListener(this);
		editCopy1.setEnabled(false);
		editMenu.add(editCopy1);
		editCopy = editCopy1;

		MenuItem editPaste1 = new MenuItem(Idmg.getMessage(6313), new MenuShortcut('V'));
		editPaste1.setFont(Idmg.getDefaultFont());
		editPaste1.setActionCommand("paste");
		editPaste1.addActionListener(this);
		editPaste1.setEnabled(false);
		editMenu.add(editPaste1);
		editPaste = editPaste1;
		menuBar1.add(editMenu);

		Menu viewMenu = new Menu(Idmg.getMessage(6459));
		viewMenu.setFont(Idmg.getDefaultFont());

		viewToolbar = new CheckboxMenuItem(Idmg.getMessage(6421));
		viewToolbar.setFont(Idmg.getDefaultFont());
		viewToolbar.addItemListener(this);
		// These checkbox items start checked. setVisible later clears them from the saved
		// preferences.
		viewToolbar.setState(true);
		viewMenu.add(viewToolbar);

		viewHoverHelp = new CheckboxMenuItem(Idmg.getMessage(8037));
		viewHoverHelp.setFont(Idmg.getDefaultFont());
		viewHoverHelp.setActionCommand("viewHoverHelp");
		viewHoverHelp.addItemListener(this);
		viewHoverHelp.setState(true);
		viewMenu.add(viewHoverHelp);

		viewInfoArea = new CheckboxMenuItem(Idmg.getMessage(6202));
		viewInfoArea.setFont(Idmg.getDefaultFont());
		viewInfoArea.setActionCommand("viewInfoArea");
		viewInfoArea.addItemListener(this);
		viewInfoArea.setState(true);
		viewMenu.add(viewInfoArea);

		viewMenu.addSeparator();

		Menu viewContents = new Menu(Idmg.getMessage(6076));
		viewContents.setFont(Idmg.getDefaultFont());

		contentsLargeIcon = new CheckboxMenuItem(Idmg.getMessage(6219));
		contentsLargeIcon.setFont(Idmg.getDefaultFont());
		contentsLargeIcon.addItemListener(this);
		viewContents.add(contentsLargeIcon);

		contentsSmallIcon = new CheckboxMenuItem(Idmg.getMessage(6393));
		contentsSmallIcon.setFont(Idmg.getDefaultFont());
		contentsSmallIcon.addItemListener(this);
		viewContents.add(contentsSmallIcon);

		contentsList = new CheckboxMenuItem(Idmg.getMessage(6224));
		contentsList.setFont(Idmg.getDefaultFont());
		contentsList.addItemListener(this);
		viewContents.add(contentsList);

		contentsDetails = new CheckboxMenuItem(Idmg.getMessage(6119));
		contentsDetails.setFont(Idmg.getDefaultFont());
		contentsDetails.addItemListener(this);
		viewContents.add(contentsDetails);
		viewMenu.add(viewContents);

		viewMenu.add(viewContents);
		viewMenu.addSeparator();

		Menu viewWorkspace = new Menu(Idmg.getMessage(6467));
		viewWorkspace.setFont(Idmg.getDefaultFont());

		workspaceLargeIcon = new CheckboxMenuItem(Idmg.getMessage(6219));
		workspaceLargeIcon.setFont(Idmg.getDefaultFont());
		workspaceLargeIcon.addItemListener(this);
		viewWorkspace.add(workspaceLargeIcon);

		workspaceSmallIcon = new CheckboxMenuItem(Idmg.getMessage(6393));
		workspaceSmallIcon.setFont(Idmg.getDefaultFont());
		workspaceSmallIcon.addItemListener(this);
		viewWorkspace.add(workspaceSmallIcon);

		workspaceList = new CheckboxMenuItem(Idmg.getMessage(6224));
		workspaceList.setFont(Idmg.getDefaultFont());
		workspaceList.addItemListener(this);
		viewWorkspace.add(workspaceList);

		workspaceDetails = new CheckboxMenuItem(Idmg.getMessage(6119));
		workspaceDetails.setFont(Idmg.getDefaultFont());
		workspaceDetails.addItemListener(this);
		viewWorkspace.add(workspaceDetails);
		viewMenu.add(viewWorkspace);

		// turn ON the check box for contentView
		switch (Idmg.preferences.mainContentsView) {
			// Preference codes 0 to 3 check large icon, small icon, list and details. Any other
			// value leaves all four unchecked.
			case 0:
				contentsLargeIcon.setState(true);
				break;

			case 1:
				contentsSmallIcon.setState(true);
				break;

			case 2:
				contentsList.setState(true);
				break;

			case 3:
				contentsDetails.setState(true);
				break;
		}

		// turn ON the check box for workspaceView
		switch (Idmg.preferences.mainWorkspaceView) {
			case 0:
				workspaceLargeIcon.setState(true);
				break;

			case 1:
				workspaceSmallIcon.setState(true);
				break;

			case 2:
				workspaceList.setState(true);
				break;

			case 3:
				workspaceDetails.setState(true);
				break;
		}

		viewMenu.add(viewWorkspace);
		menuBar1.add(viewMenu);

		Menu optionsMenu = new Menu(Idmg.getMessage(6302));
		optionsMenu.setFont(Idmg.getDefaultFont());

		MenuItem optionsRunTimeLog = new MenuItem(Idmg.getMessage(6422));
		optionsRunTimeLog.setFont(Idmg.getDefaultFont());
		optionsRunTimeLog.setActionCommand("optionsTraceLog");
		optionsRunTimeLog.addActionListener(this);
		optionsMenu.add(optionsRunTimeLog);

		MenuItem optionsPreferences = new MenuItem(Idmg.getMessage(6319) + Idmg.getMessage(6711));
		optionsPreferences.setFont(Idmg.getDefaultFont());
		optionsPreferences.setActionCommand("optionsPreferences");
		optionsPreferences.addActionListener(this);
		optionsMenu.add(optionsPreferences);
		preferencesMenuItem = optionsPreferences;
		menuBar1.add(optionsMenu);

		// window menu
		windowMenu = new Menu(Idmg.getMessage(8087));
		// Cascade, Tile and the separator below are the NUM_WINDOWMENU_ITEMS fixed items.
		// addToWindowList appends window entries after them.
		windowMenu.setFont(Idmg.getDefaultFont());

		MenuItem windowCascade = new MenuItem(Idmg.getMessage(6052));
		windowCascade.setFont(Idmg.getDefaultFont());
		windowCascade.setActionCommand("windowCascade");
		windowCascade.addActionListener(this);
		windowMenu.add(windowCascade);

		MenuItem windowTile = new MenuItem(Idmg.getMessage(8082));
		windowTile.setFont(Idmg.getDefaultFont());
		windowTile.setActionCommand("windowTile");
		windowTile.addActionListener(this);
		windowMenu.add(windowTile);
		windowMenu.addSeparator();
		menuBar1.add(windowMenu);

		Menu helpMenu = new Menu(Idmg.getMessage(6189));
		helpMenu.setFont(Idmg.getDefaultFont());

		MenuItem helpMainWindow = new MenuItem(Idmg.getMsg(8392));
		helpMainWindow.setFont(Idmg.getDefaultFont());
		helpMainWindow.setActionCommand("helpMainWindow");
		helpMainWindow.addActionListener(this);
		helpMenu.add(helpMainWindow);

		MenuItem helpContents = new MenuItem(Idmg.getMessage(8393));
		helpContents.setFont(Idmg.getDefaultFont());
		helpContents.setActionCommand("helpContents");
		helpContents.addActionListener(this);
		helpMenu.add(helpContents);

		helpMenu.addSeparator();

		MenuItem helpAbout = new MenuItem(Idmg.getMessage(6009));
		helpAbout.setFont(Idmg.getDefaultFont());
		helpAbout.setActionCommand("helpAbout");
		helpAbout.addActionListener(this);
		helpMenu.add(helpAbout);
		menuBar1.add(helpMenu);
		setMenuBar(menuBar1);
		this.setSize(width, height);

		// main components
		try {
			// status bar panel
			statusBarPanel = new Panel();
			// These bounds matter only until the first layout; after that, BorderLayout sizes the
			// South slot.
			statusBarPanel.setBounds(getInsets().left, getSize().height-
				getInsets().bottom-25, getSize().width-getInsets().left-
				getInsets().right, 25);
			statusBarPanel.setLayout(new BorderLayout(0, 0));
			add(statusBarPanel, "South");

			// Preferred height is the font height plus 10, so the border fits one line of text. In
			// the Center slot, BorderLayout ignores the width.
			statusBorder = new BorderPanel() {
				  public Dimension getPreferredSize() {
			  		   FontMetrics fm =
					   		getFontMetrics(getFont());
			  		   return new Dimension(0, fm.getHeight() + 10);
			  	}
			};
			statusBorder.setLayout(new BorderLayout());
			statusBorder.setPadding(2 ,0 ,0 ,2);
			statusBorder.setIPadTop( 1);
			statusBorder.setIPadBottom( 1);
			statusBorder.setIPadSides( 4);
			statusBorder.setBevelStyle( 0);
			statusBarPanel.add(statusBorder, "Center");
			
			statusLabel = new Label();
			statusBorder.add(statusLabel);
		
			// progress icon bar
			progressIconBar = new IDMGProgressIconBar(statusBarPanel);
			progressIconBar.setBounds( 0, 0, 0, 0);
			statusBarPanel.add(progressIconBar, "East");

			// no toolBar border
			noToolBarPanel = new Panel() {
				  // Gives a 1-pixel gray strip, except on AIX and OS/2 where it takes no space.
				  public Dimension getPreferredSize() {
			   			String os = System.getProperty("os.name");
							if (os.equals("AIX") || os.equals("OS/2"))
			            			return new Dimension(0,0);
							else
			            			return new Dimension(0,1);
			  	}
			};
			noToolBarPanel.setBackground(Color.gray);

			// toolbar
			toolBarPanel1 = new ToolBarPanel();
			// Null layout: each button is placed with setBounds in a 30x30 cell.
			toolBarPanel1.setLayout(null);
			toolBarPanel1.setBounds(getInsets().left, 
				 getInsets().top,
				 getSize().width, 48);
			toolBarPanel1.setPaddingBottom(10);
			add(toolBarPanel1,"North");

			NewButton = new IDMGToolBarButton(
				imagesPrefix + "idmanew_.gif", Idmg.getMessage(6282), statusLabel,Idmg.getMessage(8026));
			NewButton.setBounds( 0, 0, 30, 30);
			NewButton.addActionListener(this);
			NewButton.setActionCommand("newMiningBase");
			toolBarPanel1.add(NewButton);

			OpenButton = new IDMGToolBarButton(
				imagesPrefix + "idmaopen.gif", Idmg.getMessage(6299), statusLabel, Idmg.getMessage(8048));
			OpenButton.setBounds( 30, 0, 30, 30);
			OpenButton.addActionListener(this);
			OpenButton.setActionCommand("openMiningBase");
			toolBarPanel1.add(OpenButton);

			SaveButton = new IDMGToolBarButton(
				imagesPrefix + "idmasave.gif", Idmg.getMessage(6365), statusLabel, Idmg.getMessage(8068));
			SaveButton.setBounds( 60, 0, 30, 30);
			SaveButton.addActionListener(this);
			SaveButton.setActionCommand("saveMiningBase");
			toolBarPanel1.add(SaveButton);

			SaveAsButton = new IDMGToolBarButton(
				imagesPrefix + "idmasava.gif", Idmg.getMessage(6366), statusLabel, Idmg.getMessage(8069));
			SaveAsButton.setBounds( 90, 0, 30, 30);
			SaveAsButton.addActionListener(this);
			SaveAsButton.setActionCommand("saveAsMiningBase");
			toolBarPanel1.add(SaveAsButton);

			toolBarSpacer1 = new ToolBarSpacer();
			toolBarSpacer1.setBounds( 95, 0, 5, 30);
			toolBarPanel1.add(toolBarSpacer1);

			CreateDataButton = new IDMGToolBarButton(
				imagesPrefix + "idmane01.gif", Idmg.getMessage(6089), statusLabel, Idmg.getMessage(8017));
			CreateDataButton.setBounds( 125, 0, 30, 30);
			CreateDataButton.setActionCommand("createData");
			CreateDataButton.addActionListener(this);
			toolBarPanel1.add(CreateDataButton);

			CreateDiscretizationButton = new IDMGToolBarButton(
				imagesPrefix + "idmane02.gif", Idmg.getMessage(6090), statusLabel, Idmg.getMessage(8018));
			CreateDiscretizationButton.setBounds( 155, 0, 30, 30);
			CreateDiscretizationButton.setActionCommand("createDiscretization");
			CreateDiscretizationButton.addActionListener(this);
			toolBarPanel1.add(CreateDiscretizationButton);

			CreateMiningAlgButton = new IDMGToolBarButton(
				imagesPrefix + "idmane03.gif", Idmg.getMessage(8349), statusLabel, Idmg.getMessage(8019));
			CreateMiningAlgButton.setBounds( 185, 0, 30, 30);
			CreateMiningAlgButton.setActionCommand("createMining");
			CreateMiningAlgButton.addActionListener(this);
			toolBarPanel1.add(CreateMiningAlgButton);

			CreateNameMappingButton = new IDMGToolBarButton(
				imagesPrefix + "idmane04.gif", Idmg.getMessage(8350), statusLabel, Idmg.getMessage(8020));
			CreateNameMappingButton.setBounds( 215, 0, 30, 30);
			CreateNameMappingButton.setActionCommand("createNameMapping");
			CreateNameMappingButton.addActionListener(this);
			toolBarPanel1.add(CreateNameMappingButton);

			CreateProcessingButton = new IDMGToolBarButton(
				imagesPrefix + "idmane05.gif", Idmg.getMessage(8351), statusLabel, Idmg.getMessage(8021));
			CreateProcessingButton.setBounds( 245, 0, 30, 30);
			CreateProcessingButton.setActionCommand("createProcessing");
			CreateProcessingButton.addActionListener(this);
			toolBarPanel1.add(CreateProcessingButton);

			CreateSequenceButton = new IDMGToolBarButton(
				imagesPrefix + "idmane07.gif", Idmg.getMessage(8352), statusLabel, Idmg.getMessage(8022));
			CreateSequenceButton.setBounds( 275, 0, 30, 30);
			CreateSequenceButton.setActionCommand("createSequence");
			CreateSequenceButton.addActionListener(this);
			toolBarPanel1.add(CreateSequenceButton);

			CreateStatisticsButton = new IDMGToolBarButton(
				imagesPrefix + "idmane08.gif", Idmg.getMessage(8353), statusLabel, Idmg.getMessage(8023));
			CreateStatisticsButton.setBounds( 305, 0, 30, 30);
			CreateStatisticsButton.setActionCommand("createStatistics");
			CreateStatisticsButton.addActionListener(this);
			toolBarPanel1.add(CreateStatisticsButton);

			CreateTaxonomyButton = new IDMGToolBarButton(
				imagesPrefix + "idmane09.gif", Idmg.getMessage(6093), statusLabel, Idmg.getMessage(8024));
			CreateTaxonomyButton.setBounds( 335, 0, 30, 30);
			CreateTaxonomyButton.setActionCommand("createTaxonomy");
			CreateTaxonomyButton.addActionListener(this);
			toolBarPanel1.add(CreateTaxonomyButton);

			CreateValueMappingButton = new IDMGToolBarButton(
				imagesPrefix + "idmane10.gif", Idmg.getMessage(6628), statusLabel, Idmg.getMessage(8025));
			CreateValueMappingButton.setBounds( 365, 0, 30, 30);
			CreateValueMappingButton.setActionCommand("createValueMapping");
			CreateValueMappingButton.addActionListener(this);
			toolBarPanel1.add(CreateValueMappingButton);

			toolBarSpacer2 = new ToolBarSpacer();
			toolBarSpacer2.setBounds( 370, 0, 5, 30);
			toolBarPanel1.add(toolBarSpacer2);

			RunButton = new IDMGToolBarButton(
				imagesPrefix + "idmarun_.gif", Idmg.getMessage(6643), statusLabel, Idmg.getMessage(8066));
			RunButton.setBounds( 400, 0, 30, 30);
			RunButton.setActionCommand("run");
			RunButton.addActionListener(this);
			toolBarPanel1.add(RunButton);

			RemoveButton = new IDMGToolBarButton(
				imagesPrefix + "idmaremo.gif", Idmg.getMessage(6645), statusLabel, Idmg.getMessage(8062));
			RemoveButton.setBounds( 430, 0, 30, 30);
			RemoveButton.addActionListener(this);
			RemoveButton.setActionCommand("remove");
			toolBarPanel1.add(RemoveButton);

			DeleteButton = new IDMGToolBarButton(
				imagesPrefix + "idmadele.gif", Idmg.getMessage(6113), statusLabel, Idmg.getMessage(8029));
			DeleteButton.setBounds( 460, 0, 30, 30);
			DeleteButton.setActionCommand("delete");
			DeleteButton.addActionListener(this);
			toolBarPanel1.add(DeleteButton);
	      
			toolBarSpacer3 = new ToolBarSpacer();
			toolBarSpacer3.setBounds( 465, 0, 5, 30);
			toolBarPanel1.add(toolBarSpacer3);

			CopyButton = new IDMGToolBarButton(
				imagesPrefix + "idmacopy.gif", Idmg.getMessage(6081), statusLabel, Idmg.getMessage(8014));
			CopyButton.setBounds( 560, 0, 30, 30);
			CopyButton.setActionCommand("copy");
			CopyButton.addActionListener(this);
			toolBarPanel1.add(CopyButton);

			PasteButton = new IDMGToolBarButton(
				imagesPrefix + "idmapast.gif", Idmg.getMessage(6313), statusLabel, Idmg.getMessage(8052));
			PasteButton.setBounds( 590, 0, 30, 30);
			PasteButton.setActionCommand("paste");
			PasteButton.addActionListener(this);
			toolBarPanel1.add(PasteButton);

			toolBarSpacer5 = new ToolBarSpacer();
			toolBarSpacer5.setBounds( 595, 0, 5, 30);
			toolBarPanel1.add(toolBarSpacer5);

			HelpButton = new IDMGToolBarButton(
				imagesPrefix + "idmahelp.gif", Idmg.getMessage(6189), statusLabel, Idmg.getMessage(8073));
			HelpButton.setBounds( 625, 0, 30, 30);
			HelpButton.addActionListener(this);
			HelpButton.setActionCommand("helpButton");
			toolBarPanel1.add(HelpButton);

			centerPanel = new Panel();
			centerPanel.setLayout(null);
			add(centerPanel, "Center");
			// doLayout sizes centerPanel now, so its size can be read for the pane bounds below.
			doLayout();

			Dimension cpSize = centerPanel.getSize();

			// Example with x=200, y=300 and an 800x600 center: tree (0,25,196,575), splitterBar1
			// (196,25,8,575), contents (204,25,596,271), splitterBar2 (204,296,596,8), workspace
			// label at y 304, workspace (204,329,596,271).
			int x = Idmg.preferences.mainSplitter1;
			int y = Idmg.preferences.mainSplitter2;
		
			// components
			lockedImageViewer = new ImageViewer(
				(Image)Idmg.imagesList.getObject("UnlockedMiningBaseIcon"));
			lockedImageViewer.setBounds(0, 0, 20, 20);
			centerPanel.add(lockedImageViewer);

			miningBaseLabel = new Label(Idmg.getMessage(8047));
			miningBaseLabel.setBounds(20, 0, x-24, 24);
			centerPanel.add(miningBaseLabel);

			contentsLabel = new Label(Idmg.getMessage(8011));
			contentsLabel.setBounds(x+8, 0, cpSize.width-x-8, 24);
			centerPanel.add(contentsLabel);
	
			contentsContainer = new IDMGContainer(this, false);
			contentsContainer.setMultipleMode(false);
			contentsContainer.setPopupContext(
				IDMGBaseView.POPUP_CONTENTS_CONTAINER);
			contentsContainer.setView(Idmg.preferences.mainContentsView);
			
			if (	(contentsContainer.getView() == 3) &&
				 	(Idmg.preferences.mainContentsColumnSizes != null)) {
				((MultiList)(contentsContainer.listView)).setColumnSizes
					(Idmg.preferences.mainContentsColumnSizes);
			}
		
			treeView1 = new IDMGTreeView(this, contentsContainer);
			treeView1.setBackground(Color.white);
			treeView1.setBounds(0, 25, x-4, cpSize.height-25);
			centerPanel.add(treeView1);
			treeView1.setSubOnlyArrangeable(true);
			contentsContainer.setTreeView(treeView1);
		
			contentsContainer.setBounds(x+4, 25, cpSize.width-x-4, y-4-25);
			centerPanel.add(contentsContainer);
		
			workspaceLabel = new Label(Idmg.getMessage(6467));
			workspaceLabel.setBounds(x+8, y+4, cpSize.width-x-8, 24);
			// Index 0 puts the label at the front of the z-order, as with the splitter bars below,
			// so it paints over overlapping panes.
			centerPanel.add(workspaceLabel, 0);
		
			workspaceContainer = new IDMGContainer(this);
			workspaceContainer.setMultipleMode(false);
			workspaceContainer.setPopupContext(
				IDMGBaseView.POPUP_WORKSPACE_CONTAINER);
			workspaceContainer.setView(Idmg.preferences.mainWorkspaceView);
			
			if (	(workspaceContainer.getView() == 3) &&
				 	(Idmg.preferences.mainWorkspaceColumnSizes != null)) {
				((MultiList)(workspaceContainer.listView)).setColumnSizes
					(Idmg.preferences.mainWorkspaceColumnSizes);
			}
		
			workspaceContainer.setBounds(x+4, y+4+25, cpSize.width-x-4,
			 	cpSize.height-y-4-25);
			centerPanel.add(workspaceContainer);
		
			// splitter bars
			splitterBar1 = new IDMGSplitterBar();
			splitterBar1.setOrientation(1);
			splitterBar1.setBounds(x-4, 25, 8, cpSize.height-25);
			centerPanel.add(splitterBar1, 0);
		
			splitterBar2 = new IDMGSplitterBar();
			splitterBar2.setOrientation(0);
			splitterBar2.setBounds(x+4, y-4, cpSize.width-x-4, 8);
			centerPanel.add(splitterBar2, 0);
		
			// Each splitter bar is given the components on either side of it. splitterBar2 is
			// itself registered on the right of splitterBar1.
			splitterBar1.addLeft(miningBaseLabel);
			splitterBar1.addLeft(treeView1);
			splitterBar1.addRight(contentsLabel);
			splitterBar1.addRight(contentsContainer);
			splitterBar1.addRight(splitterBar2);
			splitterBar1.addRight(workspaceLabel);
			splitterBar1.addRight(workspaceContainer);
		
			splitterBar2.addTop(contentsContainer);
			splitterBar2.addMove(workspaceLabel);
			splitterBar2.addBottom(workspaceContainer);
		
		} catch (PropertyVetoException ex) {
		}

		// The compiler accepts the empty PropertyVetoException catch above only because a call in
		// that block declares it. A veto skips the rest of that block.
		IDMGResizeLayout resize = new IDMGResizeLayout();

		// Replaces the null layout used for the first bounds. Each pane is registered below with
		// four fractions.
		centerPanel.setLayout(resize);

		// Add both Label panels and scroll panels for Tree and Container
		resize.add(miningBaseLabel, 0.0, 0.0, 0.25, 0.0);
		resize.add(treeView1, 0.0, 0.0, 0.25, 1.0);
		resize.add(splitterBar1, 0.25, 0.0, 0.0, 1.0);
		resize.add(contentsLabel, 0.25, 0.0, 0.75, 0.0);
		resize.add(contentsContainer, 0.25, 0.0, 0.75, 0.5);
		resize.add(splitterBar2, 0.25, 0.5, 0.75, 0.0);
		resize.add(workspaceLabel, 0.25, 0.5, 0.75, 0.0);
		resize.add(workspaceContainer, 0.25, 0.5, 0.75, 0.5);

		// populate the initial tree
		Vector DataTypes = new Vector();
		// Four groups of type codes are passed to populateTree in turn.
		DataTypes.addElement(new Integer(0));
		DataTypes.addElement(new Integer(1));
		DataTypes.addElement(new Integer(2));
		DataTypes.addElement(new Integer(3));
		DataTypes.addElement(new Integer(4));
		DataTypes.addElement(new Integer(5));
		DataTypes.addElement(new Integer(6));
		DataTypes.addElement(new Integer(7));
		DataTypes.addElement(new Integer(8));
		DataTypes.addElement(new Integer(9));
		treeView1.populateTree(DataTypes);

		DataTypes.removeAllElements();
		DataTypes.addElement(new Integer(10));
		DataTypes.addElement(new Integer(11));
		DataTypes.addElement(new Integer(12));
		DataTypes.addElement(new Integer(13));
		DataTypes.addElement(new Integer(14));
		DataTypes.addElement(new Integer(15));
		treeView1.populateTree(DataTypes);

		DataTypes.removeAllElements();
		DataTypes.addElement(new Integer(22));
		DataTypes.addElement(new Integer(23));
		DataTypes.addElement(new Integer(24));
		DataTypes.addElement(new Integer(25));
		DataTypes.addElement(new Integer(26));
		DataTypes.addElement(new Integer(27));
		DataTypes.addElement(new Integer(28));
		DataTypes.addElement(new Integer(29));
		DataTypes.addElement(new Integer(30));
		DataTypes.addElement(new Integer(31));
		DataTypes.addElement(new Integer(32));
		DataTypes.addElement(new Integer(33));
		DataTypes.addElement(new Integer(34));
		DataTypes.addElement(new Integer(35));
		DataTypes.addElement(new Integer(36));
		DataTypes.addElement(new Integer(37));
		DataTypes.addElement(new Integer(38));
		DataTypes.addElement(new Integer(39));
		DataTypes.addElement(new Integer(40));
		treeView1.populateTree(DataTypes);

		DataTypes.removeAllElements();
		DataTypes.addElement(new Integer(52));
		DataTypes.addElement(new Integer(53));
		DataTypes.addElement(new Integer(54));
		DataTypes.addElement(new Integer(55));
		DataTypes.addElement(new Integer(56));
		treeView1.populateTree(DataTypes);

		// The tree observes the same base as this frame. It is registered after its nodes exist.
		currentMiningBase.addObserver(treeView1);

		treeView1.updateTree();
		((TreeView)treeView1).addItemListener(this);
		contentsContainer.addItemListener(this);
		workspaceContainer.addItemListener(this);
		this.addMouseListener(mouseInput);
		splitterBar1.addMouseListener(mouseInput);
		splitterBar2.addMouseListener(mouseInput);
		contentsContainer.addMouseListener(mouseInput);
		workspaceContainer.addMouseListener(mouseInput);
		contentsContainer.addMouseMotionListener(mouseMotionInput);
		workspaceContainer.addMouseMotionListener(mouseMotionInput);
		addWindowListener(new windowEvents(this));
		addKeyListener(keyInput);
		statusBorder.addMouseListener(mouseInput);
		statusLabel.addMouseListener(mouseInput);
		treeView1.addMouseListener(mouseInput);
		contentsContainer.addActionListener(this);
		workspaceContainer.addActionListener(this);
		// Key listeners go on each toolbar button, both containers and the tree, so F1 works
		// wherever focus is.
		Component components[] = toolBarPanel1.getComponents();
		for (int i = 0; i < components.length; i++) {
			try
			{
				components[i].addKeyListener(keyInput);
			}
			catch (ArrayIndexOutOfBoundsException e1)
			{
				//Ignore exception
			}
		}
		contentsContainer.addKeyListener(keyInput);
		workspaceContainer.addKeyListener(keyInput);
		treeView1.addKeyListener(keyInput);

		// Starting focus is the tree. setFocusObject needs the tree to have a selected node
		// holding a view at this point.
		currentViewObject = null;
		setFocusObject((Component)treeView1);
		setSelectedMenu();
		setTitle();

		// Notebooks are given the same observable base as this frame.
		IDMGBaseNotebook.setMiningBase(currentMiningBase);

		// force load of images
		Image image1 = (Image)Idmg.imagesList.getObject("SystemIcon");
	
		// wait for images to load
		MediaTracker tracker = new MediaTracker(this);
		tracker.addImage(image1, 0);
	
		try {
	
			// Blocks until image id 0 loads or fails. An interrupt is ignored.
			tracker.waitForID(0);
			tracker.statusID(0, false);
	
		} catch (InterruptedException e) {}

		// adjust for NLS
		Idmg.adjustForNLS(this);
	}
	/**
	 * After showing, this waits 50 ms, refreshes the tree and panes, then applies the saved
	 * toolbar, hover help and info area choices. The two toggles test isShowing, so they only work
	 * once the frame is visible, and only while both bars are still on screen as the constructor
	 * leaves them.
	 */
	public void setVisible(boolean b) {

		super.setVisible(b);

		if (b) {

			try { Thread.sleep( 50 ); } catch (Exception e) {}

			treeView1.updateTree(); 
			contentsContainer.repaint();
			workspaceContainer.repaint();

			// toggle if needed to be in sync
			if ( !Idmg.preferences.toolBarCheckBox )
				Toolbar_Action( null );

			if ( !Idmg.preferences.hoverHelpCheckBox )
				viewHoverHelp.setState( false );

			if ( !Idmg.preferences.infoAreaCheckBox )
				InformationArea_Action( null );

		}

	}

	/**
	 * Shows the splash and pauses 250 ms. It then posts the startup work as an InitializationEvent
	 * and returns, leaving the event dispatch thread to do the rest.
	 */
	public static void main(String args[]) {

		IDMGSplashScreen splash = new IDMGSplashScreen();
		splash.setVisible(true);

		try { Thread.sleep(250); } catch (InterruptedException e) {}

		InitializationEvent initEvent = new InitializationEvent(args, splash);
		// postEvent queues the event and returns at once.
		Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(initEvent);
	}

	/**
	 * Closing the window runs the exit sequence; if any prompt is cancelled, the frame stays open.
	 * Activation events keep mainWindowActive current.
	 */
	static class windowEvents extends WindowAdapter {
		private IDMGMainPanel outer;
		public void windowClosing(WindowEvent e) {
			outer.ExitMiningBase_Action();
		}
		public void windowActivated(WindowEvent e) {
			outer.mainWindowActive = true;
		}
		public void windowDeactivated(WindowEvent e) {
			outer.mainWindowActive = false;
		}
		windowEvents(IDMGMainPanel target) {
			super();
			outer = target;
		}
	}

	/**
	 * Only F1 is handled; it opens the same pages as the Help button.
	 */
	static class keyEvents extends KeyAdapter {
		private IDMGMainPanel outer;
		public void keyPressed(KeyEvent e) {
			if (e.getKeyCode() == KeyEvent.VK_F1)
				IDMGHelp.openFileInBrowser("idmelman.htm","idmbmpan.htm");
		}
		keyEvents(IDMGMainPanel target) {
			super();
			outer = target;
		}
	}

	/**
	 * A single-flavor Transferable holding one view. As its own owner, it forgets the view when it
	 * loses ownership. After that, getTransferData returns null for the right flavor instead of
	 * throwing.
	 */
	static class ViewSelection implements Transferable, ClipboardOwner {
		protected Object selection;
		protected DataFlavor flavor;

		public ViewSelection(Object selection, DataFlavor flavor) {
			this.selection = selection;
			this.flavor = flavor;
		}

		public DataFlavor[] getTransferDataFlavors() {
	  
			DataFlavor[] flavors = new DataFlavor[1];
			flavors[0] = flavor;
			return flavors;
		}

		public boolean isDataFlavorSupported(DataFlavor flavor) {
	  
			return flavor.equals(this.flavor);
		}

		/**
		 * Flavors are compared with equals, so a distinct DataFlavor instance for the same type
		 * also works. Any other flavor throws.
		 */
		public Object getTransferData(DataFlavor flavor)
			  throws UnsupportedFlavorException {
	  
			if (flavor.equals(this.flavor)) {
				return selection;
			} else {
				throw new UnsupportedFlavorException(flavor);
			}
		}

		/**
		 * Also called directly by clearClipboard with null arguments.
		 */
		public void lostOwnership(Clipboard clipboard, Transferable contents) {
	  
			selection = null;
		}
	}

	/**
	 * Shared by the frame, the tree, the containers, the splitter bars and the status bar. Clicks
	 * set focus, entering sets status text, and a release ends a drag started in
	 * mouseMotionEvents.
	 */
	static class mouseEvents extends MouseAdapter {
		private IDMGMainPanel outer;
		public void mouseClicked(MouseEvent e) {
			Object target = e.getSource();
			if (target == outer.treeView1)
				outer.setFocusObject((Component)outer.treeView1); 
			else if (target == outer.contentsContainer)
				outer.setFocusObject((Component)outer.contentsContainer);
			else if (target == outer.workspaceContainer)
				outer.setFocusObject((Component)outer.workspaceContainer);
		}

		public void mouseEntered(MouseEvent e) {

			// No status text is written while another window is active.
			if (!outer.mainWindowActive) return;

			if (e.getSource() == outer.treeView1) {
				outer.statusLabel.setText(Idmg.getMessage(8009));   
			} else if (e.getSource() == outer.workspaceContainer) {
				outer.statusLabel.setText(Idmg.getMessage(8032)); 
			} else if (e.getSource() == outer.contentsContainer) {
				outer.statusLabel.setText(Idmg.getMessage(8031));
			} else if (e.getSource() == outer.statusBorder ||
				e.getSource() == outer.statusLabel) {
				outer.statusLabel.setText(Idmg.getMessage(8080));
			}
		}

		public void mouseExited(MouseEvent e) {
			try {
				outer.statusLabel.setText("");
			} catch (Exception ex) {
			   }
		}

		public void mouseReleased(MouseEvent e) {

			// Drag and release events go to the component where the press happened, the contents
			// container. The point is first shifted by its scroll offset, then moved down past the
			// contents pane into workspace coordinates.
			if (outer.dragInProgress) {

					Point p1 = outer.contentsContainer.getScrollPosition();
					e.translatePoint(-p1.x, -p1.y);

					Container wpPanel = outer.workspaceContainer; 

					// For example, y 250 with both top insets 2 and a contents height of 200 gives
					// 46 in the workspace.
					int x = e.getX();

					// determine the location relative within the workspacePanel

					int y = e.getY() - (int)wpPanel.getInsets().top -
						outer.contentsContainer.getBounds().height -
						(int)outer.contentsContainer.getInsets().top;

					outer.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
					// The drag ends whether or not the point lands in the workspace.
					outer.dragInProgress = false;

					Point p = new Point(x, y);

					if (outer.workspaceContainer.contains(p)) {

						p = outer.workspaceContainer.getScrollPosition();

						// The workspace scroll offset is added back before drop. A refused drop
						// beeps.
						if (!outer.workspaceContainer.drop(outer.dragObject, x+p.x, y+p.y)) {
							try { Toolkit.getDefaultToolkit().beep(); } catch (Exception ex) {}
						}
	

					}

					// Removes the insertion line drawn during the drag.
					outer.workspaceContainer.clearLine();
			   }

		}

		mouseEvents(IDMGMainPanel target) {
			super();
			outer = target;
		}

	}

	/**
	 * The first drag event in the contents pane starts dragging its selected node, unless that
	 * node is a folder. Later events draw the insertion line in the workspace, using the same
	 * coordinate shift as mouseReleased.
	 */
	static class mouseMotionEvents extends MouseMotionAdapter {
		private IDMGMainPanel outer;
		public void mouseDragged(MouseEvent e) {
		   if (e.getSource() == outer.contentsContainer && !outer.dragInProgress) {
				   outer.dragObject = outer.contentsContainer.getSelectedNode();
				   if (outer.dragObject instanceof IDMGFolderView) {
				       outer.dragObject = null;
				       return;
				   }

				   outer.dragInProgress = true;
				   outer.setCursor(new Cursor(Cursor.HAND_CURSOR));
			  } else if (outer.dragInProgress) {
				 int x, y;
					 Point p1 = outer.contentsContainer.getScrollPosition();
					 e.translatePoint(-p1.x, -p1.y);
					 x = e.getX();
					 y = e.getY() - (int)outer.workspaceContainer.getInsets().top -
						 outer.contentsContainer.getBounds().height -
						 (int)outer.contentsContainer.getInsets().top;
					 Point p = new Point(x, y);
					 if (outer.workspaceContainer.contains(p)) {
						 p = outer.workspaceContainer.getScrollPosition();
						 outer.workspaceContainer.drawLine(x+p.x, y+p.y);
						}
			}
		}

		mouseMotionEvents(IDMGMainPanel target) {
			super();
			outer = target;
		}
	}

  /**
   * Turns the checked ClassNotFoundException into an Error, so this can be called from the static
   * dataFlavor initializer.
   */
  static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}
    
}

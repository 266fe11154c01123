import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Panel;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Hashtable;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import symantec.itools.awt.BaseTabbedPanel;
import symantec.itools.awt.TabPanel;

/**
* The IDMGBaseNotebook class is the base class for all notebook views.
* It shows the sub-panels of a view in a tabbed panel and handles the generic
* notebook events (OK, Apply, Reset, Cancel, Help, tab changes) automatically.
* @see IDMGBaseSubPanel
*/
class IDMGBaseNotebook	extends Frame
						implements Observer,ActionListener,IDMGPanelManager {

	/**
	* Window listener.  Enables windows to be closed from top right X.
	*/
	static class windowEvents extends WindowAdapter {
		public void windowClosing(WindowEvent e) {
			if (notebook.isOKToClose()) {
				notebook.close();
			}
		}

		private IDMGBaseNotebook notebook;

		windowEvents(IDMGBaseNotebook b) {
			notebook = b;
		}
	}

	/**
	* KeyEvent listener.  Responds to <ENTER><F1>
	*/
	static class keyEvents extends KeyAdapter {
		public void keyPressed(KeyEvent evt) {
			int code;

			code = evt.getKeyCode();

			//F1 opens the help of the current panel
			if (code == KeyEvent.VK_F1) {
				IDMGHelp.openFileInBrowser(notebook.panels[notebook.activePanelGroup[notebook.curPanel]].getHTMLHelpF1URL(),notebook.viewObject);
				return;
			}
			//if source is a button and enter is pressed, simulate a click on it
			if (code == KeyEvent.VK_ENTER) {
				Component c;

				c = (Component)evt.getComponent();
				if ((c instanceof Button) && (c.isEnabled())) {
					notebook.actionPerformed(new ActionEvent(c,ActionEvent.ACTION_PERFORMED,((Button)c).getActionCommand()));
				}
				return;
			}
		}

		private IDMGBaseNotebook notebook;

		keyEvents(IDMGBaseNotebook b) {
			notebook = b;
		}

	}

	/**
	* TabPanel listener.  Responds to mouse clicks on the tab labels
	* and calls the notebook's tabPanel_TabClicked method
	*/
	class tabEventListener implements PropertyChangeListener {
		public void propertyChange(PropertyChangeEvent event){
			if (event.getPropertyName().equals("TabIndexChanged")) {
				changeLocked = true;
				if (!tabPanel_TabClicked()) {
					panels[activePanelGroup[curPanel]].validatePanel();
				}
				ActionEvent retreiveEvt = new ActionEvent(ResetButton,ActionEvent.ACTION_PERFORMED,"turnPage");
				Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(retreiveEvt);
			}
		}
	}
	/**
	* The command button panel
	*/
	Panel buttonPanel;
	/**
	* The OK button
	*/
	Button OKButton;
	/**
	* The Apply button
	*/
	Button ApplyButton;
	/**
	* The Reset button
	*/
	Button ResetButton;
	/**
	* The Cancel button
	*/
	Button CancelButton;
	/**
	* The Help button
	*/
	Button HelpButton;
	/**
	 * The tabbed panel
	 */
	TabPanel tabPanel;
	/**
	 * The HTML viewer panel
	 */
	protected IDMGBaseHTMLPanel browserPanel;
	/**
	* Holds the original name of the view that this notebook is displaying.
	* This field is used by <code>OKButton_Clicked</code> to re-key the proxy
	* table of the view type when the view has been renamed.
	*/
	protected String ivOldName = new String("");
	/**
	* The current view being displayed in this notebook
	*/
	protected IDMGBaseView viewObject;

	/**
	* The array of notebook panels.  Filled as the panels are first shown.
	* @see IDMGBaseSubPanel
	*/
	protected IDMGBaseSubPanel panels[];

	/**
	* The array of active panels.  The setActivePanelGroup method
	* causes this array to be contain a new set of sub-panels.
	* @see #setActivePanelGroup(int[])
	* @see #getActivePanelGroup
	*/
	protected int activePanelGroup[];

	/**
	* An array of tab name strings
	*/
	protected Vector tabLabels;

	/**
	* current panel
	*/
	protected int curPanel;
	/**
	* previous panel
	*/
	protected int prevPanel;

	/**
	* Whether or not the next button is enabled
	*/
	protected boolean virtualNextButton=true;

	/**
	* refrence to the one instance of IDMGObservableMiningBase under the app
	*/
	static IDMGObservableMiningBase miningBase;
	/**
	 * The observers this window has added to the mining base; removed again on close.
	 */
	protected Vector observers = new Vector();

	protected boolean changed = false;

	protected boolean changeLocked = true;

	/**
	* Constructor of the Notebook which accepts a view.
	* It sets up frame, keyListener, tabs.
	* @param databaseViewObject MiningBaseView
	*/
	public IDMGBaseNotebook(IDMGBaseView databaseViewObject) {
		// The constructor must not call methods that subclasses may override before the fields
		// below are set. Any IllegalArgumentException thrown anywhere in this block leaves the
		// frame only partly built and unregistered.
		super();

		try {
			if (miningBase!=null) {
				miningBase.addObserver(this);
			}

			// If the view object is not a preferences object, create a duplicate from the
			// passed in view object and init the ivOldName variable.  Otherwise, set
			// the viewObject reference to the passed in view object.

			if(!(databaseViewObject instanceof IDMGPreferencesView)) {
				// Edits go to a copy, so the caller's view is untouched until OK or Apply calls
				// update(). Preferences views are edited in place instead.
				viewObject = IDMGBaseView.dup(databaseViewObject, false);
				// set the old name field for the possible update operation
				ivOldName = viewObject.getName();
				if( ivOldName == null ) {
					ivOldName = new String( "" );
				}
			}
			else {
				viewObject = databaseViewObject;
			}

			// set the panel manager data field for this new view object that will drive this dialog.
			viewObject.setPanelManager( (IDMGPanelManager)this );

			// use the new view object (the duplicate) to do the get here
			try {
			    // A failed initial get() is only printed. The notebook still opens with whatever
			    // the copy holds.
			    if (viewObject!=null) {
                    viewObject.get();
				}
			} catch (Exception e) {
				//a get error is only reported
                e.printStackTrace();
			}


			keyEvents ke = new keyEvents(this);

			addKeyListener(ke);
			addWindowListener(new windowEvents(this));

			//image
			Image ic = (Image)Idmg.imagesList.getObject("SystemIcon");

			// Blocks until the system icon has loaded or the wait is interrupted.
			MediaTracker mt = new MediaTracker(this);
			mt.addImage(ic,0);
			try{
				mt.waitForID(0);
				mt.statusID(0, false);
			} catch(InterruptedException ex) { }



			setLayout(new BorderLayout());
			// Creates the native peer so getInsets() and getFontMetrics() below return real values
			// rather than zeros.
			addNotify();
			setFont(Idmg.getDefaultFont());

			FontMetrics fn=getFontMetrics(getFont());
			int rs=15;
			// The 760x520 design size is scaled by the font height against a 15 pixel reference. A
			// 15 pixel font gives 760x520; an 18 pixel font gives 912x624.
			int width=760*fn.getHeight()/rs;
			int height=520*fn.getHeight()/rs;
			setSize(getInsets().left + getInsets().right + width,getInsets().top + getInsets().bottom + height);

			setBackground(new Color(0xC0C0C0));

			tabPanel =  new TabPanel();
			((BaseTabbedPanel)tabPanel).setLayout(new BorderLayout());

			((Component)tabPanel).setBounds(getInsets().left, getInsets().top,715,487);//width,height


			// Tab clicks arrive as property changes and are routed through tabPanel_TabClicked.
			tabPanel.addPropertyChangeListener(new tabEventListener());


			((Component)tabPanel).addKeyListener(ke);
			add("Center",(Component)tabPanel);

			buttonPanel = new Panel();
			buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 6));

			buttonPanel.setBounds(getInsets().left, getInsets().top + 485,760,35);

			// Create the buttons and place them in the button panel

			OKButton = new Button(Idmg.getMsg(6292));
			OKButton.setBounds(220, 5, 55, 23);
			OKButton.addActionListener(this);
			buttonPanel.add(OKButton);

			ApplyButton = new Button(Idmg.getMsg(6022));
			ApplyButton.setBounds(280, 5, 52, 23);
			ApplyButton.addActionListener(this);
			buttonPanel.add(ApplyButton);

			ResetButton = new Button(Idmg.getMsg(6355));
			ResetButton.setBounds(337, 5, 41, 23);
			ResetButton.addActionListener(this);
			buttonPanel.add(ResetButton);

			CancelButton = new Button(Idmg.getMsg(6051));
			CancelButton.setBounds(396, 5, 54, 23);
			CancelButton.addActionListener(this);
			buttonPanel.add(CancelButton);

			HelpButton = new Button(Idmg.getMsg(6189));
			HelpButton.setBounds(455, 5, 41, 23);
			HelpButton.addActionListener(this);
			buttonPanel.add(HelpButton);

			add("South", buttonPanel);

			setTitle(viewObject.getTypeString() + " - " + Idmg.getMsg(6384) + " - " + viewObject.getName());

			OKButton.addKeyListener(ke);
			ApplyButton.addKeyListener(ke);
			ResetButton.addKeyListener(ke);
			CancelButton.addKeyListener(ke);
			HelpButton.addKeyListener(ke);

            // A single HTML panel is shared by every tab. Changing tabs only swaps the sub-panel
            // it shows.
            browserPanel = new IDMGBaseHTMLPanel(this);

            browserPanel.addKeyListener(ke);

			//INIT
			tabLabels = viewObject.getNotebookLabels();

			//must init all to nulls
			int aSize=viewObject.getMaxNumPanels();
			int lSize=tabLabels.size();
			// Sized by the maximum number of panels, not by the visible tabs. Entries stay null
			// until a panel is first shown.
			panels=new IDMGBaseSubPanel[aSize];

			activePanelGroup = viewObject.getActivePanelGroup();

			//1st build
			curPanel=0;
			prevPanel=0;

			// Only the first active panel is built now. The others are created lazily in
			// tabPanel_TabClicked.
			IDMGBaseSubPanel panel = viewObject.getPanel(activePanelGroup[curPanel]);
			panel.setPanelManager(this);
			panels[activePanelGroup[curPanel]]=panel;

            browserPanel.setSubPanel(panel);

			//create visible panels
			for (int k=0; k<activePanelGroup.length; k++) {
				int i=activePanelGroup[k];

                // Tab labels are looked up by panel number, not by tab position. With group {0,3},
                // the tabs show labels 0 and 3.
                addTabPanel((String)tabLabels.elementAt(i),(Component)browserPanel);
			}

			if (isPreferenceNotebook()) {
				setTitle(viewObject.getTypeString());
				((IDMGMainPanel)Idmg.getAppFrame()).setPreferencesNotebook((IDMGBaseNotebook)this);
			} else {
				((IDMGMainPanel)Idmg.getAppFrame()).addToWindowList((Frame)this,getTitle());
			}

			// queue a "turnPage" event; once processed it unlocks change tracking
			ActionEvent retreiveEvt = new ActionEvent(ResetButton,ActionEvent.ACTION_PERFORMED,"turnPage");
			// The event is handled after any events already queued by loading the first panel.
			// Changes made while the panel is filled therefore do not set the changed flag.
			Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(retreiveEvt);

		} catch (IllegalArgumentException e) {
			//if duplication fails, cancel the customization
			if (miningBase!=null) {
				miningBase.deleteObserver(this);
			}
		}

	}

	/**
	* Returns the notebook type; always 0 here.
	*/
	public int getPanelManagerType() {

		return NOTEBOOK;
	}

	/**
	* Sets the changed flag to "true" and enables the Reset button,
	* unless change tracking is locked
	*/
	public void setChanged() {
		// While locked, programmatic updates during panel loading or reset do not count as user
		// changes.
		if (changeLocked) return;
		changed = true;
		ResetButton.setEnabled(true);
	}

	/**
	* returns the changed flag
	*/
	public boolean getChanged() {

		return changed;
	}

	/**
	 * Used to change the panels that are currently being shown.  Control and
	 * processing logic of the calling panel must know which sub panels need
	 * to be displayed based on the actioned taken by the end user
	 */
	public void setActivePanelGroup( int[] panelGroup ) {

		try{
		// This compares identity. Passing the same array object, even after changing it, rebuilds
		// nothing.
		if( panelGroup == activePanelGroup ) {
			return;
		}

		IDMGBaseSubPanel visiblepanel;

		// Remembered so the same sub-panel stays selected if the new group still contains it.
		visiblepanel = panels[activePanelGroup[curPanel]];

		activePanelGroup = panelGroup;

        // keep the current panel selected if it is part of the new group
		boolean kept = false;
		for( int i=0;i<activePanelGroup.length;i++ ) {
			// Null entries never match, because the visible panel has always been built. If the
			// visible panel is not in the new group, the first panel of the group is shown.
			if( panels[activePanelGroup[i]] == visiblepanel ) {
				curPanel = i;
				kept = true;
				break;
			}
		}
		if( !kept ) {
			// move data from the removed panel to the view and show the first panel of the group
			curPanel = 0;
			try {
				if (!Idmg.NOAPI) visiblepanel.updateViewData(viewObject);
				IDMGBaseSubPanel panel = panels[activePanelGroup[curPanel]];
				if( panel == null ) {
					panel = viewObject.getPanel(activePanelGroup[curPanel]);
					panel.setPanelManager(this);
					panels[activePanelGroup[curPanel]] = panel;
				} else if (!Idmg.NOAPI) {
					panel.getViewData(viewObject);
				}
				browserPanel.setSubPanel(panel);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// remove and rebuild the tab panel
   	    ((Component)tabPanel).setVisible( false );
		tabPanel.removeAllTabPanels();
        for( int k=0; k< activePanelGroup.length; k++ ) {
            int i = activePanelGroup[ k ];
            addTabPanel((String)tabLabels.elementAt(i), (Component)browserPanel );
        }
		// Setting prevPanel to curPanel means the tabPanel_TabClicked call made by setCurPanel
		// moves no data between panel and view.
		prevPanel = curPanel;
	    ((Component)tabPanel).setVisible( true );

	    // set the current panel
	    setCurPanel( curPanel );

		} catch (IllegalArgumentException e) {
			//ignore
		}

	}

    public int[] getActivePanelGroup() {
		return activePanelGroup;
	}

	/**
	* Sets the enabled state of the buttons. <br>
	* <pre><b>
	* Button ids:</b>
	* <font face="sans-serif">next		= 0;</font>
	* <font face="sans-serif">OK			= 3;</font>
	* <font face="sans-serif">apply		= 4;</font>
	* <font face="sans-serif">reset		= 5;</font>
	* <font face="sans-serif">cancel		= 6;</font>
	* </pre>
	* @param id Button id
	* @param flag State of button id
	*/
	public void setButtonState(int id,boolean flag) {

		switch(id) {

		// Id 0 is not a real button. It only gates tab changes, Apply and OK. Unknown ids are
		// ignored.
		case 0:
			virtualNextButton=flag;
			break;

		case 3:
			if (flag) {
				OKButton.setEnabled(true);
			} else {
				OKButton.setEnabled(false);
			}
			break;

		case 4:
			if (flag) {
				ApplyButton.setEnabled(true);
			} else {
				ApplyButton.setEnabled(false);
			}
			break;

		case 5:
			if (flag) {
				ResetButton.setEnabled(true);
			} else {
				ResetButton.setEnabled(false);
			}
			break;

		case 6:
			if (flag) {
				CancelButton.setEnabled(true);
			} else {
				CancelButton.setEnabled(false);
			}
			break;

		}
	}

	/**
	* Returns state of the buttons.<br>
	* <pre><b>
	* Button ids:</b>
	* <font face="sans-serif">next		= 0;</font>
	* <font face="sans-serif">OK			= 3;</font>
	* <font face="sans-serif">apply		= 4;</font>
	* <font face="sans-serif">reset		= 5;</font>
	* <font face="sans-serif">cancel		= 6;</font>
	* </pre>
	* @param id Buttons
	* @return State of button id
	*/
	public boolean getButtonState(int id) {
		// Ids with no case, such as 1 or 2, report false.
		boolean rc=false;

		switch(id) {

		case 0:
			rc=virtualNextButton;
			break;

		case 3:
			if (OKButton.isEnabled()) {
				rc=true;
			} else {
				rc=false;
			}
			break;

		case 4:
			if (ApplyButton.isEnabled()) {
				rc=true;
			} else {
				rc=false;
			}
			break;

		case 5:
			if (ResetButton.isEnabled()) {
				rc=true;
			} else {
				rc=false;
			}
			break;

		case 6:
			if (CancelButton.isEnabled()) {
				rc=true;
			} else {
				rc=false;
			}
			break;

		}
		return rc;
	}

	/**
	* Sets the current active sub-panel
	* @param i Sub-panel number
	*/
	public void setCurPanel(int i) {

		curPanel = i;
		// Change tracking stays locked until the queued "turnPage" event below is processed.
		changeLocked = true;
		try {
			tabPanel.setCurrentPanelNdx( curPanel );
		} catch( Exception e ) {
			e.printStackTrace();
		}
		tabPanel_TabClicked();

		// queue a "turnPage" event; once processed it unlocks change tracking
		ActionEvent retreiveEvt = new ActionEvent(ResetButton,ActionEvent.ACTION_PERFORMED,"turnPage");
		Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(retreiveEvt);

	}

	/**
	* The method is invoked when there is a change to an object in the mining base.
	* It is called when the notebook observes one of it's observable objects have changed.
	* It handles the renaming and deletion of the viewObject.
	* It passes the event to the currently selected panel for further processing.
	*/
	public void update(Observable o, Object arg) {

		// A type 2 update deletes this view and closes the notebook. A type 3 update renames it
		// and only retitles the window.
		if (viewObject.equals(arg)) {
			int t=((IDMGObservableMiningBase)o).updateType;
			if (t==2) {
				//delete view
				close();
				return;
			} else if (t==3) {
				//rename view
				if (isPreferenceNotebook()) {
					setTitle(viewObject.getTypeString());
				} else {
					setTitle(viewObject.getTypeString()+" "+Idmg.getMsg(8177)+" "+((IDMGBaseView)arg).getName());
				}
			}
		}
		if (viewObject!=null) {
			viewObject.objectChanged((IDMGBaseView)arg);
		}

		//call current panel
		IDMGBaseSubPanel panel = panels[activePanelGroup[curPanel]];
		// The panel is null if the current tab was never built.
		if (panel!=null) {
			panel.update(o,arg);
		}

	}

	/**
	* this function is called when a tab in the tabpanel is clicked.
	*/
	boolean tabPanel_TabClicked() {
        browserPanel.setCursor(new Cursor(Cursor.WAIT_CURSOR));

		// While id 0 is false, leaving the page is refused. The tab panel is put back on the
		// current page, a beep sounds, and false is returned. The tab listener then calls
		// validatePanel to show the error.
		if( virtualNextButton == false ) {

            try {
                tabPanel.setCurrentPanelNdx( curPanel );
            } catch( Exception e ) {
                e.printStackTrace();
            }

			getToolkit().beep();
            IDMGBaseSubPanel panel = panels[activePanelGroup[curPanel]];

            browserPanel.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

            return false;

		}
            // The tab panel has already moved, so this reads the newly chosen tab position.
            curPanel = tabPanel.getCurrentPanelNdx();
            if (curPanel!=prevPanel) {
                // save data panel departing
                if (panels[activePanelGroup[prevPanel]]!=null) {
                    //move current Data from panel to viewObject
                    try {
                        // The order matters. Data from the departing panel is written into the
                        // view first, and the arriving panel then reads from the same view, so
                        // values edited on one page appear on the others.
                        if (!Idmg.NOAPI) panels[activePanelGroup[prevPanel]].updateViewData(viewObject);
                    } catch (Exception e) {
                        e.printStackTrace();
                        IDMGException.displayInfoDialog(this,Idmg.getMsg(8219,e.toString(),viewObject.getName()),8219);
                        // On failure curPanel goes back to the previous page and true is returned,
                        // so no validatePanel call follows.
                        curPanel=prevPanel;
                        browserPanel.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                        return true;
                    }
                }
                // create new data panel
                if (panels[activePanelGroup[curPanel]]!=null) {
                    //move current Data from viewObject to panel
                    try {
                        if (!Idmg.NOAPI) panels[activePanelGroup[curPanel]].getViewData(viewObject);
                    } catch(Exception e) {
                        e.printStackTrace();
                        IDMGException.displayInfoDialog(this,Idmg.getMsg(8219,e.toString(),viewObject.getName()),8219);
                        curPanel=prevPanel;
                        browserPanel.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                        return true;
                    }
                    // get panel's own html page
                    IDMGBaseSubPanel panel = panels[activePanelGroup[curPanel]];
                    browserPanel.setSubPanel(panel);
                } else {// display a new panel
                    // First visit to this panel. It is created by the view and cached for later
                    // visits.
                    IDMGBaseSubPanel panel = viewObject.getPanel(activePanelGroup[curPanel]);
                    panel.setPanelManager(this);

                    browserPanel.setSubPanel(panel);

                    panels[activePanelGroup[curPanel]]=panel;
                }
                // remember the panel now shown
                prevPanel=curPanel;
            }

        // set cursor
        browserPanel.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

        return true;
	}

	/**
	* this function is called when the apply button is clicked.
	*/
	void ApplyButton_Clicked(ActionEvent actionevent) {
		//updateViewData from current active panel
		int rc = 0;
		IDMBase x = null;
		// Apply is refused while the current page is marked invalid through id 0.
		if (!virtualNextButton) {
			//notify panel to display error
			getToolkit().beep();
			panels[activePanelGroup[curPanel]].validatePanel();
			return;
		}
		try {
			// retreive and validate current Data from current active objects panel
			panels[activePanelGroup[curPanel]].updateViewData(viewObject);

			//validate and update
			rc = viewObject.update();
			// Only return codes 0 and 1 are accepted. Any other code leaves the mining base
			// unnotified and the changed flag set.
			if (rc!=0 && rc!=1)
				return; // don't update MiningBase invalid viewObject
			if( !isPreferenceNotebook() && !ivOldName.equals(viewObject.getName()) ) {
				Hashtable proxyList = IDMGBaseView.getProxiesByViewType( viewObject.getType() );
				IDMBase obj = (IDMBase)proxyList.remove( ivOldName );
				if( obj != null ) {
					proxyList.put( viewObject.getName(), obj );
				}
				ivOldName = viewObject.getName();
			}
			// Notifying the mining base reaches every observer, including this notebook's own
			// update().
			miningBase.change(viewObject);
			changed = false;
		} catch (Exception e) {
			e.printStackTrace();
			IDMGException.displayInfoDialog(this,Idmg.getMsg(8219,e.toString(),viewObject.getName()),8219);
		}

		if (isPreferenceNotebook()) {
			setTitle(viewObject.getTypeString());
		} else {
			setTitle(viewObject.getTypeString()+" "+Idmg.getMsg(8177)+" "+viewObject.getName());
		}

	}

	/**
	* this function is called when the OK/Save button is clicked.
	*/
	void OKButton_Clicked(ActionEvent actionevent) {
		//updateViewData from current active panel
		int rc = 0;
		IDMBase x = null;
		// OK is refused while the current page is invalid, and the window stays open.
		if (!virtualNextButton) {
			//notify panel to display error
			getToolkit().beep();
			panels[activePanelGroup[curPanel]].validatePanel();
			return;
		}
		try {
			if (!Idmg.NOAPI) {
				IDMGBaseSubPanel panel = panels[activePanelGroup[curPanel]];
				// retreive and validate current Data from current active objects panel
				try {
					panel.updateViewData(viewObject);

					//validate and update
					rc = viewObject.update();
				} catch(Exception e) {
					e.printStackTrace();
					System.out.println("IDMGBaseNotebook.OKButton... caught exception during update.");
					// -2 marks an update exception, which is handled like any rejected update
					// code.
					rc = -2;
				}

				// A rejected update returns before close(), so the user can correct the data.
				if (rc!=0 && rc!=1)
					return; // don't update MiningBase because invalid viewObject

				if( !isPreferenceNotebook() ) {
					if( !ivOldName.equals(viewObject.getName()) ) {
						Hashtable proxyList;
						IDMBase obj;

						proxyList = IDMGBaseView.getProxiesByViewType( viewObject.getType() );
						// Proxies are keyed by view name, so a rename moves the entry to the new
						// key. Nothing is added if the old name had no proxy.
						obj = (IDMBase)proxyList.remove( ivOldName );
						if( obj != null ) {
							proxyList.put( viewObject.getName(), obj );
						}
					}
				}
				miningBase.change(viewObject);
			}
		} catch (Exception e) {
			e.printStackTrace();
			IDMGException.displayInfoDialog(Idmg.getAppFrame(),Idmg.getMsg(8219,e.toString(),viewObject.getName()),8219);
		}
		// Reached also after an exception in the outer block, which is reported against the
		// application frame because this window is about to close.
		close();
	}

	/**
	* this function is called when the RESET button is clicked.
	* reloads the viewObject and shows its values in the current panel
	*
	* @params actionevent Event
	*/
	void ResetButton_Clicked(ActionEvent actionevent) {
		int rc = 0;
		try {
			if (!Idmg.NOAPI) {
				// Reloads the view copy, discarding edits not yet applied.
				rc = viewObject.get();

				if (rc!=0 && rc!=1)
					return;

				changed = false;
			}
		} catch (Exception e) {
			IDMGException.displayInfoDialog(this,Idmg.getMsg(8219,e.toString(),viewObject.getName()),8219);
		}

		if (isPreferenceNotebook()) {
			setTitle(viewObject.getTypeString());
		} else {
			setTitle(viewObject.getTypeString()+" "+Idmg.getMsg(8220)+" "+viewObject.getName());
		}

		// Locked before the panel is refilled, so the reload is not counted as a user change.
		changeLocked = true;
		if (panels[activePanelGroup[curPanel]]!=null) {
			try {
				//viewObject=>panel
				panels[activePanelGroup[curPanel]].getViewData(viewObject);
				panels[activePanelGroup[curPanel]].setPanelManager(this);
			} catch (Exception e) {
				IDMGException.displayInfoDialog(this,Idmg.getMsg(8219,e.toString(),viewObject.getName()),8219);
			}
		}

		// queue a "turnPage" event; once processed it unlocks change tracking
		ActionEvent retreiveEvt = new ActionEvent(ResetButton,ActionEvent.ACTION_PERFORMED,"turnPage");
		Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(retreiveEvt);

	}

	/**
	* this function is called when the CANCEL button is clicked.
	*/
	void CancelButton_Clicked(ActionEvent actionevent) {
		if (isOKToClose()) {
			close();
		}
	}

	/**
	* this function is called when the HELP button is clicked.
	*/
	void HelpButton_Clicked(ActionEvent actionevent) {
		IDMGHelp.openFileInBrowser(panels[activePanelGroup[curPanel]].getHTMLHelpURL(),viewObject);
	}

	/**
	* Checks whether the close cancel button is enabled
	* @return State of cancel button
	*/
	boolean isOKToClose() {
		// A disabled Cancel button also blocks closing from the window's close box.
		if (!CancelButton.isEnabled()) {
			return false;
		}

		return true;
	}

	/**
	* Closes the notebook.
	*/
	public void close() {
		setVisible(false);

		// remove view from open windows list on main menu
		((IDMGMainPanel)Idmg.getAppFrame()).removeFromWindowList((Frame)this);

		if (miningBase!=null) {
			miningBase.deleteObserver(this);
		}
		// Removes the observers registered through addMiningBaseObserver on this window's behalf.
		for(int i=0; i<observers.size(); i++) {
			miningBase.deleteObserver((Observer)observers.elementAt(i));
		}

		changed=false;
		dispose();
		System.runFinalization();
		System.gc();
	}

	/**
	* adds an observerable to the base so each time the base is updated
	* a notification will be sent to the observer() also.
	* @param ob Object to be added to Observables of this base
	*/
	public void addMiningBaseObserver(Observer ob) {
		if (miningBase!=null) {
			miningBase.addObserver(ob);
			// Recorded so close() can remove it again. When there is no mining base, nothing is
			// registered or recorded.
			observers.addElement(ob);
		}
	}

	void Notebook_GotFocus(ActionEvent event) {
		((Component)tabPanel).setVisible(true);
	}

	public void setVisible(boolean b) {
		// Every show or hide locks change tracking. Only showing queues the unlocking "turnPage"
		// event.
		changeLocked = true;
		super.setVisible(b);

		if (b) {
			// trigger notification to update active panel buttons
			ActionEvent retreiveEvt = new ActionEvent(ResetButton,ActionEvent.ACTION_PERFORMED,"turnPage");
			Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(retreiveEvt);
		}
	}

	/**
	* add a tab to the panel.
	* @param tabname String Label of tab
	* @param tabpanel Object Panel
	*/
	public void addTabPanel(String tabname,Component tabpanel) {
		tabPanel.addTabPanel(tabname, true, tabpanel);
	}

	// --- get and set ------
	/**
	 * This method simply sets the current (static) miningbase reference to the observable miningbase.
	 */
	static public void setMiningBase(IDMGObservableMiningBase miningBase1) {
		miningBase=miningBase1;
	}

	/**
	 * This method will be called when a button is pressed.  It will determine which button
	 * has been pressed and call the corresponding method to handle it.
	 */
	public void actionPerformed( ActionEvent evt ) {

		if( evt.getSource() == OKButton ) {
			OKButton_Clicked(evt);
			return;
		}

		if( evt.getSource() == ApplyButton ) {
			ApplyButton_Clicked(evt);
			return;
		}

		// Both real Reset clicks and the internal "turnPage" events use ResetButton as their
		// source. The command string tells them apart.
		if( evt.getSource() == ResetButton ) {
			int id=evt.getID();
			String cmd=evt.getActionCommand();
			if (cmd==null) cmd="";
			if(cmd.equals("turnPage")) {
				// The only place where change tracking is unlocked.
				changeLocked = false;
				return;
			}
			ResetButton_Clicked(evt);
			return;
		}

		if( evt.getSource() == CancelButton ) {
			CancelButton_Clicked(evt);
			return;
		}

		if( evt.getSource() == HelpButton ) {
			HelpButton_Clicked(evt);
			return;
		}

	}

	public IDMGBaseView getViewObject() {return this.viewObject;}

	/**
	* Identifies to the interested party whether this notebook is used as a Preferences notebook,
	* that is whether the type of its view object is 60.
	* @return Notebook type
	*/
	public boolean isPreferenceNotebook() {

		// Type 60 marks a preferences view. Its notebook keeps a title without the view name and
		// is not added to the window list.
		if (viewObject.getType()==IDMGBaseView.PREFERENCES) {
			return true;
		}
		return false;
	}

} //End Notebook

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
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

/**
 * Wizard frame that walks through the active panel group of a view object. It uses Back,
 * Next/Finish, Cancel and Help, and creates the object when Finish is pressed.
 */
public class IDMGBaseTaskGuide extends Frame implements Observer, ActionListener, IDMGPanelManager {
	// mining base object
	IDMGObservableMiningBase miningBase;

	// html text panel
	protected IDMGBaseHTMLPanel browserPanel;

	// panel holding the buttons
	Panel buttonPanel;

	// Buttons 
	IDMGSingleClickButton backButton;
	IDMGSingleClickButton nextButton;
	IDMGSingleClickButton helpButton;
	IDMGSingleClickButton cancelButton;

	static class windowEvents extends WindowAdapter {
		private IDMGBaseTaskGuide taskGuide;

		public void windowClosing (WindowEvent e) {

			// confirm abort creation request
			if (taskGuide.isOKToClose())
				taskGuide.close();
		}

		windowEvents(IDMGBaseTaskGuide taskGuide) {
			this.taskGuide = taskGuide;
		}
	}

	/**
	 * Enter is routed straight to actionPerformed so keyboard presses take the same navigation
	 * path as mouse clicks.
	 */
	static class keyEvents extends KeyAdapter {
		private IDMGBaseTaskGuide taskGuide;

		public void keyPressed(KeyEvent e) {
			int keyCode = e.getKeyCode();

			if (keyCode == KeyEvent.VK_F1)
				IDMGHelp.openFileInBrowser(taskGuide.panels[taskGuide.activePanelGroup[taskGuide.curPanel]].getHTMLHelpF1URL(), taskGuide.viewObject);

			else if (keyCode == KeyEvent.VK_ENTER)
			{
				Component evComp = e.getComponent();
				if (evComp instanceof Button &&
					evComp.isEnabled())
					taskGuide.actionPerformed(new ActionEvent(evComp, ActionEvent.ACTION_PERFORMED, ((Button)evComp).getActionCommand()));
			}
			else
				return;
		}

		keyEvents(IDMGBaseTaskGuide taskGuide) {
			this.taskGuide = taskGuide;
		}
	}


	// Set to true when any member of the panel switches to a "changed" state.
	protected boolean changed = false;

	// list of panels
	protected IDMGBaseSubPanel[] panels;

	// index of the active panel group
	protected int[] activePanelGroup;

	// index of the curr panel in the active panel group
	protected int curPanel;

	// view object being edited
	protected IDMGBaseView viewObject;

	// title text.  When we need to change the frame title, use titleText as the root and then add additional information
	protected String titleText;

	// welcome panel (the first panel shown by the task guide)
	// when a new view object is selected, this panel is set as the first panel in the active panel group of the new view object

	protected IDMGBaseSubPanel welcomePanel;

	// last navigation action of the user
	protected int lastAction;

	// list of objects being observed by this task guide
	protected Vector observers;

	/**
	 * Values stored in lastAction by actionPerformed; the help and cancel buttons leave it
	 * unchanged.
	 */
	public static final int BACK_ACTION = -1;
	public static final int NO_ACTION = 0;
	public static final int NEXT_ACTION = 1;

	public int getLastAction()
	{
		return lastAction;
	}


	public IDMGBaseView getViewObject()	{
		return viewObject;
	}

	public int getPanelManagerType()	{
		return TASKGUIDE;
	}

	public void setChanged()	{
		changed = true;
	}

	public boolean getChanged()	{
		return changed;
	}

	// set array of panel choices, keeping the current panel selected.
	public void setActivePanelGroup(int[] apg)	{
		IDMGBaseSubPanel oldPanel = panels[activePanelGroup[curPanel]];
		activePanelGroup = apg;
		for (int i = 0; i < activePanelGroup.length; i++)	{
			if (panels[activePanelGroup[i]] == oldPanel)	{
				curPanel = i;
				break;
			}
		}
	}

	// return array of panel choices.
	public int[] getActivePanelGroup()	{
		return activePanelGroup;
	}

	// input:  index of button
	// output:	instruction to the wizard to set the button enabled or disabled

	public void setButtonState(int which, boolean mode)	{
		// Indices 0 and 1 both control the Next button and 2 controls Back; any other index is
		// ignored.
		switch (which)	{
			case 0:
				if (mode)
					nextButton.setEnabled(true);
				else
					nextButton.setEnabled(false);
				break;
			case 1:
				if (mode)
					nextButton.setEnabled(true);
				else
					nextButton.setEnabled(false);
				break;
			case 2:
				if (mode)
					backButton.setEnabled(true);
				else
					backButton.setEnabled(false);
				break;
			default:
				break;
		}
		return;
	}

	// input:	index of button
	// output:	true if the button is enabled

	public boolean getButtonState(int which)	{
		boolean rc = false;
		switch (which)	{
			case 0:
				if (nextButton.isEnabled())
					rc = true;
				break;
			case 1:
				if (nextButton.isEnabled())
					rc = true;
				break;
			case 2:
				if (backButton.isEnabled())
					rc = true;
				break;
			default:
				break;
		}

		return rc;
	}


	public IDMGBaseTaskGuide(IDMGObservableMiningBase mb, IDMGBaseView viewObject) {

		this.observers = new Vector();

		miningBase = mb;

		// Set the view object of for this panel.  This variable is set again for the ActivePanel group after TaskGuide
		// switches between the select view type and select object panels.
		this.viewObject = viewObject;

		// Observer of the objects mining base! Goal, to see changes to views in the mining base and to indicate when a new view is added
		miningBase.addObserver(this);

		addWindowListener(new windowEvents(this));

		// The peer must exist before getFontMetrics and getInsets return real values for sizing.
		addNotify();
		setFont(Idmg.getDefaultFont());
		int dx = 744;
		int dy = 501;

		// scale the frame size with the font height
		FontMetrics fm = getFontMetrics(getFont());
		// The size is scaled by font height relative to 15 pixels. Multiplying before dividing
		// keeps integer precision. Example: height 18 gives 744*18/15 = 892 and 501*18/15 = 601.
		dx *= fm.getHeight();
		dx /= 15;
		dy *= fm.getHeight();
		dy /= 15;
		setSize(	getInsets().left + getInsets().right + dx,
					getInsets().top + getInsets().bottom + dy);

		// get the HTML browser panel
		browserPanel = new IDMGBaseHTMLPanel(this);

		// set the current panel to the first panel in the list
		curPanel = 0;

		// source the image, system icon

		Image sysImage = (Image)Idmg.imagesList.getObject("SystemIcon");

		MediaTracker tracker = new MediaTracker(this);

		// put the data into the tracker and wait for it to load

		tracker.addImage(sysImage, 0);
		try {
			// Blocks until the system icon has loaded; an interrupt is ignored and construction
			// continues.
			tracker.waitForID(0);
			tracker.statusID(0, false);
		} catch (InterruptedException e) {}


		buttonPanel = new Panel();
		buttonPanel.setLayout(new FlowLayout());

		// nav buttons

		buttonPanel.setBackground(Color.lightGray);

	    // make buttons for the nav bar
	    backButton = new IDMGSingleClickButton(Idmg.getMsg(6001));  // back
	    buttonPanel.add(backButton);
		backButton.setEnabled(false);

		nextButton = new IDMGSingleClickButton(Idmg.getMsg(6284));  // next
		buttonPanel.add(nextButton);

		cancelButton = new IDMGSingleClickButton(Idmg.getMsg(6051));   // cancel
		buttonPanel.add(cancelButton);

		helpButton = new IDMGSingleClickButton(Idmg.getMsg(6189));  // help
		buttonPanel.add(helpButton);


// Add callbacks

		backButton.addActionListener(this);
		nextButton.addActionListener(this);
		cancelButton.addActionListener(this);
		helpButton.addActionListener(this);

		keyEvents keyEvs = new keyEvents(this);
		browserPanel.addKeyListener(keyEvs);

		backButton.addKeyListener(keyEvs);
		nextButton.addKeyListener(keyEvs);
		helpButton.addKeyListener(keyEvs);
		cancelButton.addKeyListener(keyEvs);


		setLayout(new BorderLayout());

		add("South", buttonPanel);

		add("Center", browserPanel);

		titleText = new StringBuffer(String.valueOf(this.viewObject.getTypeString())).append(" - ").append(Idmg.getMsg(8221)).toString();	// creation wizard
		setTitle(titleText);

		this.viewObject.setPanelManager(this);

		// Construct array containing one element for each possible panel in this taskguide. If the panel for an element is not requested
		// by the active panel group, this element will remain null.
		panels = new IDMGBaseSubPanel[this.viewObject.getMaxNumPanels()];

		// get the active panel group
		activePanelGroup = this.viewObject.getActivePanelGroup();

		// current panel is the first panel in the list
		curPanel = 0;

		// get first panel in active panel group using taskguide from view object
		// put first panel into first element of array
		panels[activePanelGroup[curPanel]] = this.viewObject.getTaskGuidePanel(activePanelGroup[curPanel]);

		// get the first panel
		IDMGBaseSubPanel panel = panels[activePanelGroup[curPanel]];

		panel.setPanelManager(this);

		// put it in the browser
		browserPanel.setSubPanel(panel);

		welcomePanel = panel;

		// a taxonomy relation keeps its first panel shown and has no welcome panel
		if (viewObject.getType() == IDMGBaseView.TAXONOMY_RELATION) {
			welcomePanel = null;
		}
		else if ((viewObject.getType() == IDMGBaseView.DATA) || 
				(viewObject.getType() == IDMGBaseView.DISCRETIZATION) ||
				(viewObject.getType() == IDMGBaseView.MINING_ALGORITHM) ||
				(viewObject.getType() == IDMGBaseView.NAME_MAPPING) ||
				(viewObject.getType() == IDMGBaseView.PROCESSING) ||
				(viewObject.getType() == IDMGBaseView.RESULTS) ||
				(viewObject.getType() == IDMGBaseView.SEQUENCE) ||
				(viewObject.getType() == IDMGBaseView.STATISTICS) ||
				(viewObject.getType() == IDMGBaseView.TAXONOMY) ||
				(viewObject.getType() == IDMGBaseView.VALUE_MAPPING)) {
			// the welcome panel is skipped only if the preferences ask for it
			if (Idmg.preferences.skipWelcomePanels)
				NextButton_Clicked(new ActionEvent(this, 0, ""));
		}
		else {
			NextButton_Clicked(new ActionEvent(this, 0, ""));
		}
	}



	// returns true if there are no changes, or user wants to close
    boolean isOKToClose()	{
		if (changed)	{
			int rc = IDMGException.displayWarningDialog(this, Idmg.getMessage(6723));
			// Return codes 1 and 2 both veto the close; any other code allows it.
			if (rc == 2)	{
				return false;  // don't close and canx close request
			}
			if (rc == 1)	{
				return false;  // don't close and canx close request
			}
		}

		return true;
	}

	public void close()	{
		this.setVisible(false);

		// Remove notification from the window list
		((IDMGMainPanel)Idmg.getAppFrame()).removeFromWindowList(this);

		// Remove main window from mining base observer list
		if (miningBase != null)
			miningBase.deleteObserver(this);

		// Remove all other objects from the miningBase object list
		for (int i=0; i<observers.size(); i++) {
			miningBase.deleteObserver((Observer)observers.elementAt(i));
		}

		this.dispose();
	}

	public void addMiningBaseObserver(Observer o) {
		if (miningBase != null) {
			miningBase.addObserver(o);
			observers.addElement(o);
		}
	}

	public void update(Observable o, Object arg)	{

		if(viewObject != null)
			viewObject.objectChanged((IDMGBaseView)arg);

		// forward the notification to the current panel, if there is one
		if (curPanel < activePanelGroup.length) {
			IDMGBaseSubPanel panelObj =	panels[activePanelGroup[curPanel]];
			if( panelObj != null)
				panelObj.update(o, arg);
		}
	}

	public IDMGBaseView getViewObj() {
		return viewObject;
	}

	public void actionPerformed(ActionEvent evt)	{
		if (evt.getSource() == cancelButton)	{
			// Run through the standard verification procedure for closing a window!
			if (isOKToClose())
				close();
			return;
		}
		if (evt.getSource() == backButton)	{
			lastAction = BACK_ACTION;
			BackButton_Clicked(evt);
			return;
		}
		if (evt.getSource() == nextButton)	{
			lastAction = NEXT_ACTION;
			NextButton_Clicked(evt);
			return;
		}
		if (evt.getSource() == helpButton)	{
			HelpButton_Clicked(evt);
			return;
		}

	}

	void NextButton_Clicked(ActionEvent evt)	{
		// Current subpanel
		IDMGBaseSubPanel panel = panels[activePanelGroup[curPanel]];

		// Check if in select view type panel or in select view panel
		if (panel.isSelectPanel())	{

			// Request selected object's view object from panel.
			viewObject = panel.getSelectedViewObject();

			// If null, that means that the user didn't select a view object. The panel will display an exception.
			// we'll return here
			if (viewObject == null)	{
				panel.setPanelManager(this);
				return;
			}

			else
			{
				// Set the manager for the new panel and the view object
				viewObject.setPanelManager((IDMGPanelManager)this);
				panel.updateViewData(viewObject);

				// change the window title to include the name of the object!
				setTitle(new StringBuffer(String.valueOf(titleText)).append(" : ").append(viewObject.getTypeString()).append(" : ").append(viewObject.getName()).toString());

				// create the panel pool for the new object.
				panels = new IDMGBaseSubPanel[viewObject.getMaxNumPanels()];

				// Set the welcome panel at index activePanelGroup[0] and keep the select panel at the current position
				panels[activePanelGroup[0]] = welcomePanel;

				// Both slots are indexed with the old group before it is replaced, so they land at
				// the same positions the new object's group is expected to use.
				panels[activePanelGroup[curPanel]] = panel;

				// This line get the active panel group of the newly created view object!
				activePanelGroup = viewObject.getActivePanelGroup();
			}
		}

		goToNextPanel( evt );

		// test to check if finish was just pressed assuming that the last panel in the panel group is showing
		if (curPanel == activePanelGroup.length)	{

			int rc = 0;
			if (!Idmg.NOAPI)
				rc = viewObject.createObject();
			// Creation return codes 0 and 1 count as success. Any other code keeps the wizard open
			// on the last panel.
			if (rc == 0 || rc == 1)
			{
				// Retrieve the view data from the warehouse following the object creation.
				viewObject.get();

				// add the object to the mining base, the subscribers to the mining base will then be notified
				miningBase.add(viewObject);

				// remove observers and dispose of the frame
				close();

				// Run the object
				if (viewObject.isRunnable() && ((IDMGSettingsView)viewObject).isRunImmediate())	{
					IDMGProgressIndicatorDialog pDialog = new IDMGProgressIndicatorDialog((IDMGMainPanel)Idmg.getAppFrame(), (IDMGSettingsView)viewObject);
					((IDMGMainPanel)Idmg.getAppFrame()).addToWindowList(pDialog, new StringBuffer(String.valueOf(viewObject.getName())).append(" Progress Dialog").toString());
					((IDMGSettingsView)viewObject).run(pDialog);
					((IDMGMainPanel)Idmg.getAppFrame()).progressIconBar.addViewObject((IDMGSettingsView)viewObject, pDialog);
				}

				// Remove this panel manager
				viewObject.setPanelManager(null);
			}	else	{
				// decrement curPanel. We didn't create the object, so we can't move to the next panel
				// You might think that we ought just call BackButton_Clicked(...), however, this
				// code will not work because it's still assumed that 'Finish' isn't the last panel
				curPanel--;
			}
		}

	}

	void goToNextPanel(ActionEvent evt)	{
		IDMGBaseSubPanel panel;
		int panelStatus = 0;
		
		browserPanel.setCursor(new Cursor(Cursor.WAIT_CURSOR));
		
		// Back button is enabled
		backButton.setEnabled(true);

		// get the data from the panel before progressing!
		try	{
			if (!Idmg.NOAPI)	{
				// Current panel must be the active panel group. Get its data
				panels[activePanelGroup[curPanel]].updateViewData(viewObject);
			}
		}
		catch (Exception e)	{
			e.printStackTrace();
			IDMGException.displayInfoDialog(this, Idmg.getMsg(8219, e.toString(), viewObject.getName()), 8219);
		}


		// increment curPanel
		curPanel++;

		// if finish was just pressed on the last panel
		if (curPanel == activePanelGroup.length)	{
			browserPanel.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			return;
		}

		// if the last panel was just reached
		else if (curPanel == activePanelGroup.length - 1)	{
			nextButton.invalidate();
			// Set the button label to 'Finish'
			nextButton.setLabel(Idmg.getMsg(6700)); // Finish
			nextButton.validate();
			(this).validate();
		}
		else	{
			// Set the button label 'Next'
			nextButton.setLabel(Idmg.getMsg(6284));
		}

		// If the panel for the current panel of the active panel group is not in the panel pool, get it and put it in the panel pool
		if (panels[activePanelGroup[curPanel]] == null)	{
			try	{
				panel = viewObject.getPanel(activePanelGroup[curPanel]);
				panels[activePanelGroup[curPanel]] = panel;
				panel.setPanelManager(this);

				// flag that a panel was just created. Should not call getViewData(viewObject)
				panelStatus = 1;
			}
			catch (Exception e)	{
				panelStatus = 0;
				e.printStackTrace();
				IDMGException.displayInfoDialog(this, Idmg.getMsg(8222,e.toString(),new Integer(activePanelGroup[curPanel]).toString(),viewObject.getName()), 8222);
				curPanel--;
			}
		}
		else	{
			panelStatus = 0;
			panels[activePanelGroup[curPanel]].setPanelManager(this);
		}

		// get the panel to show
		panel = panels[activePanelGroup[curPanel]];

		if (panelStatus == 0)	{
			try	{
				if (!Idmg.NOAPI)
					panel.getViewData();
			}
			catch (Exception e)
			{
				e.printStackTrace();
				IDMGException.displayInfoDialog(this, Idmg.getMsg(8223, e.toString()), 8223);
			}
		}

		// put it in the browser
		browserPanel.setSubPanel(panel);
		browserPanel.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}

	void BackButton_Clicked(ActionEvent evt)	{
		IDMGBaseSubPanel panel = null;

		browserPanel.setCursor(new Cursor(Cursor.WAIT_CURSOR));
		// Leaving the last panel turns Finish back into Next; the buttons are revalidated so the
		// label change resizes them.
		if (curPanel == activePanelGroup.length - 1)	{
			// Set the button label to 'Next'
			nextButton.setLabel(Idmg.getMsg(6284)); //  Next

			// invalidate the button and perform a revalidate so that the contents will render correctly per the new state
			backButton.invalidate();
			nextButton.invalidate();
			cancelButton.invalidate();
			helpButton.invalidate();

			buttonPanel.validate();
		}

		// the next button is always enabled after the back button is pressed
		nextButton.setEnabled(true);

		// get the data from the panel before progressing!
		try	{
			if (!Idmg.NOAPI)	{
				// Current panel must be the active panel group. Get its data
				panels[activePanelGroup[curPanel]].updateViewData(viewObject);
			}
		}
		catch (Exception e)	{
			e.printStackTrace();
			IDMGException.displayInfoDialog(this, Idmg.getMsg(8224, e.toString()), 8224);
		}

		curPanel--;

		// if the back button just became invalid
		if (curPanel == 0)	{
			// disable the button
			backButton.setEnabled(false);
		}

		// the previous panel
		panel = panels[activePanelGroup[curPanel]];

		try	{
			if (!Idmg.NOAPI)
				panel.getViewData();
		}
		catch (Exception e)	{
			e.printStackTrace();
			IDMGException.displayInfoDialog(this, Idmg.getMsg(8223, e.toString()), 8223);
		}

		browserPanel.setSubPanel(panel);
		browserPanel.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}

	void HelpButton_Clicked(ActionEvent evt)	{
		IDMGHelp.openFileInBrowser(panels[activePanelGroup[curPanel]].getHTMLHelpURL(), viewObject);
	}
}

/*
 * A preferences object shown as a notebook of tabbed panels. Construction takes a fresh local copy
 * of the global preferences into localPrefs, and the panels edit that copy. update hands it back
 * to the global preferences, using the panel manager as the parent frame. Tab numbers must stay in
 * step across getNotebookLabels, getActivePanelGroup and createPanel: tab n gets label n and is
 * built by case n.
 */
import java.awt.Frame;
import java.awt.Image;
import java.awt.PopupMenu;
import java.util.Vector;

class IDMGPreferencesView extends IDMGBaseView {

	static Image smallIcon = null;
	static Image largeIcon = null;
	static Image openFolderIcon = null;
	static Image closedFolderIcon = null;
	static Image largeFolderIcon = null;

	static String nameString = Idmg.getMsg(6319); 
	/**
	 * Static, so every construction replaces the menu shared by all instances.
	 */
	static PopupMenu contextMenu;

	IDMGPreferences localPrefs;

	public Image getLargeFolderIcon() { return largeFolderIcon; }
	public Image getSmallIcon() { return smallIcon; }
	public Image getOpenFolderIcon() { return openFolderIcon; }
	public Image getClosedFolderIcon() { return closedFolderIcon; }
	public String getTypeString() { return nameString; }
	public Image getLargeIcon() { return largeIcon; }
	public PopupMenu getPopupMenu() { return contextMenu; }
	public int getType() { return PREFERENCES; }

	public IDMGPreferencesView() {
		super(null);
		ivName = Idmg.getMsg(6319);
		contextMenu = new PopupMenu();
		get();
	}

	/**
	 * Reuses the main panel's preferences notebook when there is one. Otherwise each call makes a
	 * new notebook for this view.
	 */
	public IDMGBaseNotebook getNotebook() {
		IDMGBaseNotebook nb = ((IDMGMainPanel)(Idmg.getAppFrame())).getPreferencesNotebook();
		if (nb != null) // if preferences is in main notebook
			return nb;
		else  // preferences in its own notebook
			return new IDMGBaseNotebook(this); 		// init the notebook for this view
	}					 

	public static IDMGBaseTaskGuide getTaskGuide(IDMGObservableMiningBase component) { return null; }

	/**
	 * Without a main-panel notebook, builds a new view and so a new local copy of the preferences.
	 */
	public static IDMGBaseNotebook getPrefNotebook() {
		IDMGBaseNotebook nb = ((IDMGMainPanel)(Idmg.getAppFrame())).getPreferencesNotebook();
		if (nb != null) // if preferences is in main notebook
			return nb;
		else
			return new IDMGBaseNotebook(new IDMGPreferencesView());
	}

	/**
	 * Replaces localPrefs with a new object built from Idmg.preferences, so edits held in the
	 * previous local object no longer reach update.
	 */
	public int get() {
		localPrefs = new IDMGPreferences(Idmg.preferences);		// local copy of preferences
		return 0;
	}

	public int createObject() {return 0;}

	public int update() {
		// Needs panelManager to be a Frame, and returns the code from the global update.
		return Idmg.preferences.update(localPrefs, (Frame)panelManager);
	}

	// get max number of notebook pages for this view
	public int getMaxNumPanels() {
		return 8;	//preferences
	}

	/**
	 * Task guides get eight slots, with slot 0 left at the default 0, which createPanel builds as
	 * the welcome panel. Other managers get the seven preference panels without it. Both keep the
	 * same order: IM servers, database servers, diagnostics, defaults, delimiters, miscellaneous,
	 * visualizers.
	 */
	public int[] getActivePanelGroup() {
		int activePanels[] = null;

		if (( panelManager.getPanelManagerType() ) ==  IDMGPanelManager.TASKGUIDE )
			activePanels = new int[8];

		if (activePanels != null) {		// only these tabs can be added.
			activePanels[1] = 5;		//IMServers
			activePanels[2] = 6;		//DatabaseServer
			activePanels[3] = 1;		//Diagnostics
			activePanels[4] = 2;		//Defaults
			activePanels[5] = 3;		//Delimiters
			activePanels[6] = 4;		//Misc
			activePanels[7] = 7;		//Visualizers

		}
		else
			activePanels = new int[] {5, 6, 1, 2, 3, 4, 7};
		return activePanels;
	}

	public Vector getNotebookLabels() { // For each panel that getPanel can create
		Vector labelV = new Vector();

		labelV.addElement((String) (IDMGBaseSubPanel.getTabLabel()));	//welcome tab
		labelV.addElement((String) (IDMGPrefDiagnosticsPanel.getTabLabel()));
		labelV.addElement((String) (IDMGPrefDefaultsPanel.getTabLabel()));
		labelV.addElement((String) (IDMGPrefDelimitersPanel.getTabLabel()));
		labelV.addElement((String) (IDMGPrefMiscellaneousPanel.getTabLabel()));
		labelV.addElement((String) (IDMGPrefIMServersPanel.getTabLabel()));
		labelV.addElement((String) (IDMGPrefDatabaseServersPanel.getTabLabel()));
		labelV.addElement((String) (IDMGPrefVisualizersPanel.getTabLabel()));

		return labelV;
	}

	/**
	 * Any number outside 0 to 7 returns null.
	 */
	public IDMGBaseSubPanel createPanel(int panelToAdd) {


		IDMGBaseSubPanel panel = null;

		switch (panelToAdd) {
		
			case  0:
				panel =  new IDMGWelcomePanel(this);
				break;

			case  1:
				panel =  new IDMGPrefDiagnosticsPanel(this);
				break;

			case  2:
				panel =  new IDMGPrefDefaultsPanel(this);
				break;

			case  3:
				panel =  new IDMGPrefDelimitersPanel(this);
				break;

			case  4:
				panel =  new IDMGPrefMiscellaneousPanel(this);
				break;

			case	5:
				panel =  new IDMGPrefIMServersPanel(this);
				break;

			case	6:
				panel =  new IDMGPrefDatabaseServersPanel(this);
				break;

			case	7:
				panel =  new IDMGPrefVisualizersPanel(this);
				break;

		}
		return panel;
	}


}

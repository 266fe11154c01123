/*
 * IDMGMiningView is a settings view that stands for data mining in general, and it is the base
 * from which a task guide is started for a chosen mining function. Its icons come from the shared
 * image list, and the gray versions are returned while the view is disabled. createSettingsList
 * wraps each settings object in a view. getTaskGuide pairs the observable base with a specific
 * settings view, chosen by a function code. Which sub-panels are active depends on whether the
 * panel manager is running as a task guide.
 */
import java.awt.Image;
import java.awt.event.ActionListener;
import java.text.NumberFormat;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Vector;

class IDMGMiningView extends IDMGSettingsView implements ActionListener {

    static Image smallIcon = (Image)IDMGBaseView.imagesList.getObject ("MiningIcon");
    static Image largeIcon = (Image)IDMGBaseView.imagesList.getObject ("LargeMiningIcon");
    static Image graySmallIcon = (Image)IDMGBaseView.imagesList.getObject ("GrayMiningIcon");
    static Image grayLargeIcon = (Image)IDMGBaseView.imagesList.getObject ("GrayLargeMiningIcon");

    static Image openFolderIcon = (Image)IDMGBaseView.imagesList.getObject ("OpenFolderMiningIcon");
    static Image closedFolderIcon = (Image)IDMGBaseView.imagesList.getObject ("ClosedFolderMiningIcon");
    static Image largeFolderIcon = (Image)IDMGBaseView.imagesList.getObject ("LargeFolderMiningIcon");

    static String nameString;

    NumberFormat nf;

    public IDMGMiningView (IDMSettings settings) {
	super (settings);
	// nameString is static, so each construction overwrites the value that every instance shares
	// with the same message text.
	nameString = new String (Idmg.getMsg(6255));
 	nf = NumberFormat.getNumberInstance(Locale.getDefault());
        // Parsing with this formatter keeps fractional digits rather than stopping at the decimal
        // separator.
        nf.setParseIntegerOnly (false);
    }

    public int getType () {
	return 2;
    }

    public Image getSmallIcon () {
	return enabled ? smallIcon : graySmallIcon;
    }

    public Image getLargeIcon () {
	return enabled ? largeIcon : grayLargeIcon;
    }

     public Image getOpenFolderIcon () {
	return openFolderIcon;
    }

     public Image getClosedFolderIcon () {
	return closedFolderIcon;
    }

     public Image getLargeFolderIcon () {
	return largeFolderIcon;
    }

    public String getTypeString () {
	return nameString;
    }

    /**
     * A null enumeration yields an empty vector. Every element must be an IDMSettings, or the cast
     * throws.
     */
    public static Vector createSettingsList (Enumeration e) {

	Vector newList = new Vector ();
	if  (e != null) {
	    while (e.hasMoreElements () ) {
		IDMSettings s = (IDMSettings)(e.nextElement());
		newList.addElement (new IDMGMiningView (s));
	    }
	    return(newList);
	}
	else {
	    return(newList);
	}
    }


	public static IDMGBaseTaskGuide getTaskGuide (IDMGObservableMiningBase b) {
		return (new IDMGBaseTaskGuide (b, new IDMGMiningView (null)));
    }


	/**
	 * Codes 10 to 15 each select one function-specific settings view; for example, 12 builds a
	 * clustering view. Any other code falls back to a plain mining view, so the result is never
	 * null.
	 */
	public static IDMGBaseTaskGuide getTaskGuide (IDMGObservableMiningBase b, int miningFunction) {

		IDMGBaseTaskGuide guide = null;
		
		switch (miningFunction) {
			
			case 10:
				guide = new IDMGBaseTaskGuide (b, new IDMGAssocSettingsView (null));
				break;
				
            case 11:
				guide = new IDMGBaseTaskGuide (b, new IDMGClassifySettingsView (null));
				break;
            case 12:
				guide = new IDMGBaseTaskGuide (b, new IDMGClusteringSettingsView (null));
				break;
         	case 13:
				guide = new IDMGBaseTaskGuide (b, new IDMGSeqPatternSettingsView (null));
				break;
            case 14:
			 	guide = new IDMGBaseTaskGuide (b, new IDMGSimSeqSettingsView (null));
				break;
            case 15:
				guide = new IDMGBaseTaskGuide (b, new IDMGPredictionSettingsView (null));
				break;
			default:
				guide = new IDMGBaseTaskGuide (b, new IDMGMiningView (null));
				break;	
		} 
 		return (guide);
    }
    

    public int getMaxNumPanels () {
	return (3);
    }

    /**
     * In task-guide mode the welcome panel 0 comes first, giving {0,1,2}; any other manager type
     * skips it and gets {1,2}.
     */
    public int[] getActivePanelGroup () {
	int[] active = null;
	if (panelManager.getPanelManagerType() == IDMGPanelManager.TASKGUIDE) {
	    int temp[] = {0,1,2};
	    active = temp;
	}
	else {
	    int temp[] = {1,2};
	    active = temp;
	}
	return (active);
    }


    /**
     * Only types 0 (welcome) and 1 (function selection) build a panel; any other type, including
     * 2, returns null.
     */
    public IDMGBaseSubPanel createPanel (int subPanelType) {
	IDMGBaseSubPanel pane = null;
	switch (subPanelType) {
	case 0:
	    pane = new IDMGWelcomePanel (this);
	    break;
	case 1:
	    pane = new IDMGSelectMiningFuncPanel (this);
	    break;
	}
	return (pane);
    }

    public int createObject () { return (0); }

    public int get() { return (super.get()); }

    public int update() { return (super.update()); }
}

/*
 * Wraps a statistics settings object for the GUI and builds the task guides that create such
 * settings. Each instance takes its type name and number formatter from its constructor. Its icons
 * come from class-level images, with the gray ones shown while the view is disabled. The static
 * factories either wrap every settings object from an enumeration in a view, or pair a mining base
 * with a view in a new task guide. The panel methods describe a three-panel wizard:
 * getActivePanelGroup picks which panel numbers apply and createPanel builds the panel for a
 * number.
 */
import java.awt.Image;
import java.text.NumberFormat;
import java.util.Enumeration;
import java.util.Vector;

public class IDMGStatisticsSettingsView extends IDMGSettingsView {

    /**
     * dataObj may be null, as the getTaskGuide factories pass when starting a new task. nameString
     * is static, so each construction rewrites the type name shared by all instances with message
     * 6410, while nf belongs to this instance.
     */
    public IDMGStatisticsSettingsView(IDMSettings dataObj) {

        super(dataObj);

        nameString = new String(Idmg.getMsg(6410));

        // Create a long formatter to format doubles.
        nf = Idmg.getLongDecimalFormatter();
    }

    /**
     * These images are looked up in imagesList once, when the class loads, and are shared by every
     * instance. getSmallIcon and getLargeIcon return the gray versions while enabled is false.
     */
    static Image smallIcon =
        (Image)imagesList.getObject("StatisticsIcon");
    static Image largeIcon =
        (Image)imagesList.getObject("LargeStatisticsIcon");
    static Image graySmallIcon =
        (Image)imagesList.getObject("GrayStatisticsIcon");
    static Image grayLargeIcon =
        (Image)imagesList.getObject("GrayLargeStatisticsIcon");
    static Image openFolderIcon =
        (Image)imagesList.getObject("OpenFolderStatisticsIcon");
    static Image closedFolderIcon =
        (Image)imagesList.getObject("ClosedFolderStatisticsIcon");
    static Image largeFolderIcon =
        (Image)imagesList.getObject("LargeFolderStatisticsIcon");
    static String nameString;

    // Variables used to format numbers.
    NumberFormat nf;

    public int getType() {

        return 7;
    }

    public Image getSmallIcon() {

        if (enabled) {

            return smallIcon;

        } else {

            return graySmallIcon;
        }
    }

    public Image getLargeIcon() {

        if (enabled) {

            return largeIcon;

        } else {

            return grayLargeIcon;
        }
    }

    public Image getOpenFolderIcon() {

        return openFolderIcon;
    }

    public Image getClosedFolderIcon() {

        return closedFolderIcon;
    }

    public Image getLargeFolderIcon() {

        return largeFolderIcon;
    }

    public String getTypeString() {

        return nameString;
    }

    /**
     * A null enumeration yields an empty vector rather than null. Every element is cast to
     * IDMSettings, so any other element type throws ClassCastException.
     */
    public static Vector createSettingsList(
        Enumeration e) {

        Vector viewList = new Vector();

        if (e == null) {

            return viewList;
        }

        while (e.hasMoreElements()) {

            IDMSettings dataObj = (IDMSettings)e.nextElement();
            viewList.addElement(new IDMGStatisticsSettingsView(dataObj));
        }

        return viewList;
    }

    /**
     * Uses a view with no settings object, the same result as the two-argument overload gives for
     * a code outside 50 to 56.
     */
    public static IDMGBaseTaskGuide getTaskGuide(
        IDMGObservableMiningBase tAllTasks) {

        return new IDMGBaseTaskGuide(
            tAllTasks,
            new IDMGStatisticsSettingsView((IDMSettings)null));
    }

    /**
     * Codes 50 to 56 each select one specific statistics view, built with a null settings object;
     * for example 54 gives a linear regression view. Any other code falls back to a generic
     * statistics view.
     */
    public static IDMGBaseTaskGuide getTaskGuide(
        IDMGObservableMiningBase tAllTasks,
        int which) {

        IDMGBaseTaskGuide tb = null;

        switch (which) {

                case 50:
                        tb = new IDMGBaseTaskGuide(tAllTasks, new IDMGStatCorrMatricesView(null));
                        break;

                case 51:
                        tb = new IDMGBaseTaskGuide(tAllTasks, new IDMGStatCrossCorrelationView(null));
                        break;

                case 52:
                        tb = new IDMGBaseTaskGuide(tAllTasks, new IDMGDescQuantSampleSettingsView(null));
                        break;

                case 53:
                        tb = new IDMGBaseTaskGuide(tAllTasks, new IDMGStatFactorAnalysisView(null));
                        break;

                case 54:
                        tb = new IDMGBaseTaskGuide(tAllTasks, new IDMGStatLinearRegressionView(null));
                        break;

                case 55:
                        tb = new IDMGBaseTaskGuide(tAllTasks, new IDMGStatPrinComAnalysisView(null));
                        break;

                case 56:
                        tb = new IDMGBaseTaskGuide(tAllTasks, new IDMGStatUnivariateCurveView(null));
                        break;

                default:
                        tb = new IDMGBaseTaskGuide(tAllTasks, new IDMGStatisticsSettingsView((IDMSettings)null));
        }

        return tb;
    }

    public int get() {

        return super.get();
    }

    public int update() {

        return super.update();
    }

    public int createObject() {

        return 0;
    }

    /**
     * The count of three matches the three notebook labels and the three entries
     * getActivePanelGroup returns.
     */
    public int getMaxNumPanels() {

        return 3;
    }

    public int[] getActivePanelGroup() {

        int[] activePanelGroup = null;

        // When getPanelManagerType() returns 1, the array has length 3 with slot 0 left at 0, so it holds
        // {0, 1, 2}. Otherwise it holds {1, 2, 3}.
        if (panelManager.getPanelManagerType() == IDMGPanelManager.TASKGUIDE) {

            activePanelGroup = new int[3];
            activePanelGroup[1] = 1;
            activePanelGroup[2] = 2;

        } else {

            activePanelGroup = new int[]{1, 2, 3};
        }

        return activePanelGroup;
    }

    public Vector getNotebookLabels() {

        Vector labelVector = new Vector();
        labelVector.addElement(IDMGBaseSubPanel.getTabLabel());
        labelVector.addElement(IDMGSelectStatsFuncPanel.getTabLabel());
        labelVector.addElement(IDMGSelectStatsFuncPanel.getTabLabel());

        return labelVector;
    }

    /**
     * Only numbers 0 and 1 build a panel, the welcome panel and the function selection panel; any
     * other number returns null.
     */
    public IDMGBaseSubPanel createPanel(int panelNumber) {

        IDMGBaseSubPanel subPanel = null;

        switch (panelNumber) {

                case 0:
                        subPanel = new IDMGWelcomePanel(this);
                        break;

                case 1:
                        subPanel = new IDMGSelectStatsFuncPanel(this);
                        break;
        }

        return subPanel;
    }
}

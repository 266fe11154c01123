/*
 * Represents one folder of settings in a tree of views; the number passed to the constructor picks
 * the category. The constructor builds a prototype view object for that category and copies its
 * type string and folder icons, so the folder is labelled and drawn like the views it groups. Its
 * pop-up menu holds a single item: "create" for most categories, or "importResults" for type 5.
 * actionPerformed handles the chosen command. "create" opens the matching view class's task guide
 * and registers it in the main window list. The data methods (get, update, createObject) do no
 * work and return 0, and a folder has no notebook.
 */
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Image;
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Folder view object representing a category of settings.
 */
class IDMGFolderView extends IDMGBaseView {

  /**
   * The type selects the prototype view and the create label; the values used are 0 to 15, 22 to
   * 40 and 50 to 56.
   */
  public IDMGFolderView(int type) {
    super(null);

    this.type = type;
    switch (this.type) {
    case 0:
      viewObject = new IDMGDataView(null);
      createString = Idmg.getMsg(6089);
      break;
    case 1:
      viewObject = new IDMGDiscretizationView(null);
      createString = Idmg.getMsg(6090);
      break;
    case 2:
      viewObject = new IDMGMiningView(null);
      createString = Idmg.getMsg(8349);
      break;
    case 3:
      viewObject = new IDMGNameMappingView(null);
      createString = Idmg.getMsg(8350);
      break;
    case 4:
      viewObject = new IDMGProcessingSettingsView(null);
      createString = Idmg.getMsg(8351);
      break;
    case 5:
      viewObject = new IDMGResultView(null);
      createString = Idmg.getMsg(8381);
      break;
    case 6:
      viewObject = new IDMGSequenceView(null);
      createString = Idmg.getMsg(8352);
      break;
    case 7:
      viewObject = new IDMGStatisticsSettingsView(null);
      createString = Idmg.getMsg(8353);
      break;
    case 8:
      viewObject = new IDMGTaxonomyView(null);
      createString = Idmg.getMsg(6093);
      break;
    case 9:
      viewObject = new IDMGValueMappingView(null);
      createString = Idmg.getMsg(6628);
      break;

    // Types 10 to 15 reuse type 2's create label, and actionPerformed sends them, together with
    // type 2, to the mining view's task guide.
    case 10:
      viewObject = new IDMGAssocSettingsView(null);
      createString = Idmg.getMsg(8349);
      break;
    case 11:
      viewObject = new IDMGClassifySettingsView(null);
      createString = Idmg.getMsg(8349);
      break;
    case 12:
      viewObject = new IDMGClusteringSettingsView(null);
      createString = Idmg.getMsg(8349);
      break;
    case 13:
      viewObject = new IDMGSeqPatternSettingsView(null);
      createString = Idmg.getMsg(8349);
      break;
    case 14:
      viewObject = new IDMGSimSeqSettingsView(null);
      createString = Idmg.getMsg(8349);
      break;
    case 15:
      viewObject = new IDMGPredictionSettingsView(null);
      createString = Idmg.getMsg(8349);
      break;

    // Types 22 to 40 share type 4's label, and actionPerformed sends them all to the processing
    // settings task guide.
    case 22:
      viewObject = new IDMGAggregateValuesView(null);
      createString = Idmg.getMsg(8351);
      break;
    case 23:
      viewObject = new IDMGCalculateValuesView(null);
      createString = Idmg.getMsg(8351);
      break;
    case 24:
      viewObject = new IDMGCleanUpDataSourcesView(null);
      createString = Idmg.getMsg(8351);
      break;
    case 25:
      viewObject = new IDMGConvertToLowercaseOrUppercaseView(null);
      createString = Idmg.getMsg(8351);
      break;
    case 26:
      viewObject = new IDMGCopyRecordsToFileView(null);
      createString = Idmg.getMsg(8351);
      break;
    case 27:
      viewObject = new IDMGDiscardRecordsWithMissingValuesView(null);
      createString = Idmg.getMsg(8351);
      break;
    case 28:
      viewObject = new IDMGDiscretizationIntoQuantilesView(null);
      createString = Idmg.getMsg(8351);
      break;
    case 29:
      viewObject = new IDMGDiscretizationUsingRangesView(null);
      createString = Idmg.getMsg(8351);
      break;
    case 30:
      viewObject = new IDMGEncodeMissingValuesView(null);
      createString = Idmg.getMsg(8351);
      break;
    case 31:
      viewObject = new IDMGEncodeNonvalidValuesView(null);
      createString = Idmg.getMsg(8351);
      break;
    case 32:
      viewObject = new IDMGFilterFieldsView(null);
      createString = Idmg.getMsg(8351);
      break;
    case 33:
      viewObject = new IDMGFilterRecordsView(null);
      createString = Idmg.getMsg(8351);
      break;
    case 34:
      viewObject = new IDMGFilterRecordsUsingAValueSetView(null);
      createString = Idmg.getMsg(8351);
      break;
    case 35:
      viewObject = new IDMGGetRandomSampleView(null);
      createString = Idmg.getMsg(8351);
      break;
    case 36:
      viewObject = new IDMGGroupRecordsView(null);
      createString = Idmg.getMsg(8351);
      break;
    case 37:
      viewObject = new IDMGJoinDataSourcesView(null);
      createString = Idmg.getMsg(8351);
      break;
    case 38:
      viewObject = new IDMGMapValuesView(null);
      createString = Idmg.getMsg(8351);
      break;
    case 39:
      viewObject = new IDMGPivotFieldsToRecordsView(null);
      createString = Idmg.getMsg(8351);
      break;
    case 40:
      viewObject = new IDMGRunSQLView(null);
      createString = Idmg.getMsg(8351);
      break;

    // Types 50 to 56 share type 7's label; in actionPerformed, 50 and 51 use the statistics task
    // guide without a type, while 52 to 56 pass their type.
    case 50:
      viewObject = new IDMGStatCorrMatricesView(null);
      createString = Idmg.getMsg(8353);
      break;
    case 51:
      viewObject = new IDMGStatCrossCorrelationView(null);
      createString = Idmg.getMsg(8353);
      break;
    case 52:
      viewObject = new IDMGDescQuantSampleSettingsView(null);
      createString = Idmg.getMsg(8353);
      break;
    case 53:
      viewObject = new IDMGStatFactorAnalysisView(null);
      createString = Idmg.getMsg(8353);
      break;
    case 54:
      viewObject = new IDMGStatLinearRegressionView(null);
      createString = Idmg.getMsg(8353);
      break;
    case 55:
      viewObject = new IDMGStatPrinComAnalysisView(null);
      createString = Idmg.getMsg(8353);
      break;
    case 56:
      viewObject = new IDMGStatUnivariateCurveView(null);
      createString = Idmg.getMsg(8353);
      break;

    // An unknown type, for example 17, prints an error and falls back to the value mapping view
    // and label of type 9, so the folder is still fully built.
    default:
      System.out.println("Error creating FolderView -- invalid object type");
      viewObject = new IDMGValueMappingView(null);
      createString = Idmg.getMsg(6628);
    }

    // The folder's name and type string are the prototype's type string, and both the small icon
    // and the closed folder icon are its closed folder icon.
    nameString = viewObject.getTypeString();
    smallIcon = viewObject.getClosedFolderIcon();
    largeIcon = viewObject.getLargeFolderIcon();
    openFolderIcon = viewObject.getOpenFolderIcon();
    closedFolderIcon = viewObject.getClosedFolderIcon();
  }

  /***************************************************************************
   * Not used because there is no background processing involved.
   **************************************************************************/
  public void run() {
  }

  /**
   * Returns the type string taken from the prototype view.
   */
  public String getName() {
    return nameString;
  }

  public boolean isFolder() {
    return true;
  }

  /**
   * Double-clicking a folder does nothing; its actions come only from the pop-up menu.
   */
  public void performDoubleClickAction() {
  }

  public IDMGBaseNotebook getNotebook() {
    return null;
  }

  public int getType() {
    return type;
  }

  public Image getSmallIcon() {
    return smallIcon;
  }

  public Image getLargeIcon() {
    return largeIcon;
  }

  public Image getOpenFolderIcon() {
    return openFolderIcon;
  }

  public Image getClosedFolderIcon() {
    return closedFolderIcon;
  }

  /**
   * Gives the same image as getLargeIcon.
   */
  public Image getLargeFolderIcon() {
    return largeIcon;
  }

  public String getTypeString() {
    return nameString;
  }

  /**
   * A folder has no creation text, so an empty string is returned.
   */
  public String getCreation() {
    return new String("");
  }

  /**
   * Every path of the constructor, including the default case, replaces this initial value.
   */
  String createString = new String(Idmg.getMsg(6086) + " "); // set in constructor
  int type;
  /**
   * May be null until setSettingsList is called; getSize treats null as empty.
   */
  Vector settingsList;
  String nameString;
  Image smallIcon;
  Image largeIcon;
  Image openFolderIcon;
  Image closedFolderIcon;

  /**
   * Returns 0 for a null list, otherwise the element count, for example 3 for a three-element
   * Vector.
   */
  public int getSize() {
    if (settingsList == null) {
      return 0;
    }
    else
      return settingsList.size();
  }

  /**
   * Stores the caller's Vector reference, so later changes to that Vector show up here.
   */
  public void setSettingsList(Vector settingsList) {
    this.settingsList = settingsList;
  }

  public Vector getSettingsList() {
    return this.settingsList;
  }

  public static Vector createSettingsList(Enumeration enumeration) {
    return null;
  }

  /**
   * Prototype view of this folder's category; within this class it is read only in the
   * constructor.
   */
  IDMGBaseView viewObject;

  /**
   * Create the pop up menu for the folder.
   */
  public PopupMenu getPopupMenu(ActionListener actionListener, int viewIndex) {
    if (actionListener == null)
      actionListener = this;

    // The menu always holds exactly one item.
    PopupMenu menu = new PopupMenu();
    MenuItem menuItem;

    // The result folder offers an import item, labelled with the same message as its create
    // string, instead of a create item.
    if (this.type == 5) {
      menuItem = new MenuItem(Idmg.getMsg(8381));
      menuItem.setFont(Idmg.getDefaultFont());
      menuItem.setActionCommand("importResults");
      menuItem.addActionListener(this);
      menu.add(menuItem);
    }
    else {
      menuItem = new MenuItem(createString);
      menuItem.setFont(Idmg.getDefaultFont());
      menuItem.setActionCommand("create");
      // The folder itself listens, so actionPerformed below receives both commands.
      menuItem.addActionListener(this);
      menu.add(menuItem);
    }

    return menu;
  }

  /**
   * Handle actions on the folder's pop up menu
   */
  public void actionPerformed(ActionEvent evt) {
    // A null command becomes the empty string, so the equals checks below cannot throw; an empty
    // string matches neither branch.
    String command = evt.getActionCommand();
    if (command == null) {
      command = "";
    }
    if (command.equals("create")) {
      // The application frame shows a wait cursor while the task guide is built and shown. The
      // frame is then cast to the main panel to add the guide to its window list.
      Component apporontor = Idmg.getAppFrame();
      apporontor.setCursor(new Cursor(Cursor.WAIT_CURSOR));
      IDMGObservableMiningBase obsObject = Idmg.getCurrentObservableMiningBase();
      IDMGBaseTaskGuide taskGuide = null;
      // Typed variants pass this.type so that one task guide class serves several folder types.
      switch (this.type) {
      case 0:
        taskGuide = IDMGDataView.getTaskGuide(obsObject);
        break;
      case 1:
        taskGuide = IDMGDiscretizationView.getTaskGuide(obsObject);
        break;
      case 2:
      case 10:
      case 11:
      case 12:
      case 15:
      case 13:
      case 14:
        taskGuide = IDMGMiningView.getTaskGuide(obsObject, this.type);
        break;
      case 3:
        taskGuide = IDMGNameMappingView.getTaskGuide(obsObject);
        break;
      case 4:
      case 22:
      case 23:
      case 24:
      case 25:
      case 26:
      case 27:
      case 28:
      case 29:
      case 30:
      case 31:
      case 32:
      case 33:
      case 34:
      case 35:
      case 36:
      case 37:
      case 38:
      case 39:
      case 40:
        taskGuide = IDMGProcessingSettingsView.getTaskGuide(obsObject, this.type);
        break;
      case 6:
        taskGuide = IDMGSequenceView.getTaskGuide(obsObject);
        break;
      case 7:
      case 52:
      case 53:
      case 54:
      case 55:
      case 56:
        taskGuide = IDMGStatisticsSettingsView.getTaskGuide(obsObject, this.type);
        break;
      case 50:
      case 51:
        taskGuide = IDMGStatisticsSettingsView.getTaskGuide(obsObject);
        break;
      case 8:
        taskGuide = IDMGTaxonomyView.getTaskGuide(obsObject);
        break;
      case 9:
      // Type 9, and any type without its own case such as 5, gets the value mapping task guide.
      default:
        taskGuide = IDMGValueMappingView.getTaskGuide(obsObject);
      }
      ((IDMGMainPanel) apporontor).addToWindowList(
        taskGuide,
        taskGuide.getTitle());
      taskGuide.show();
      apporontor.setCursor(Cursor.getDefaultCursor());
    }
    else if (command.equals("importResults")) {
      // Importing is handed to the result view's static importResult.
      IDMGResultView.importResult();
    }
    return;
  }

  /**
   * A folder has no task guide of its own.
   * @return IDMGBaseTaskGuide always returns null
   */
  public static IDMGBaseTaskGuide getTaskGuide(IDMGObservableMiningBase base) {

    // Folders have no task guide of their own.
    return null;
  }

  /**
   * Determine whether the specified view object is this object.
   */
  public boolean equals(IDMGBaseView baseView) {
    // Compares identity only, so two folders of the same type are still unequal.
    if (this != baseView) {
      return false;
    }
    return true;
  }

  /**
   * Determine whether the specified object is this object (Overrides Object).
   */
  public boolean equals(Object viewObject) {
    if (this != viewObject) {
      return false;
    }
    return true;
  }

  /**
   * These data methods have nothing to read or write for a folder and report 0.
   */
  public int get() {
    return 0;
  }

  public int update() {
    return 0;
  }

  public int createObject() {
    return 0;
  }
}

/*
 * Builds a summary page for one view object. The constructor lays out a heading label and a
 * two-column name/value list. Above them it places an HTML text panel in task-guide mode, or a
 * scrolling icon canvas otherwise. Processing-settings and sequence views also get a
 * run-immediately checkbox. getViewData fills the list, and the canvas in notebook mode, from the
 * view, then widens the value column to fit its text. updateViewData copies the checkbox back to
 * the view. The title, help and graphic getters all switch on the view's numeric type.
 */
import java.awt.Checkbox;
import java.awt.FontMetrics;
import java.awt.Image;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyVetoException;
import java.util.Vector;

public class IDMGSummaryPanel extends IDMGBaseSubPanel implements ActionListener {

  /**
   * View that supplies the type and summary data used by every method; assigned in the constructor
   * before getViewData first runs.
   */
  IDMGBaseView ivViewObj;
  /**
   * Both handlers act only on events from the list, and there they simply return on a popup
   * trigger, so no other mouse action is taken.
   */
  static class mouseEvents extends MouseAdapter {
    private IDMGSummaryPanel summaryPanel;

    public void mousePressed(MouseEvent e) {
      if ( e.getSource() == summaryPanel.list1 ) {
        if (e.isPopupTrigger()) {
          return;
        }
      }
    }

    public void mouseReleased(MouseEvent e) {
      if ( e.getSource() == summaryPanel.list1 ) {
        if (e.isPopupTrigger()) {
          return;
        }
      }
    }

    // mouseEvents constructor.
    mouseEvents(IDMGSummaryPanel ivSummaryPanel) {
      summaryPanel = ivSummaryPanel;
    }

  }

  /**
   * A null command becomes an empty string so the equals checks cannot throw; the three known
   * commands only print to standard output, and any other command is ignored.
   */
  public void actionPerformed(ActionEvent event)
  {
    String s = event.getActionCommand();

    if (null == s) {
      s = "";
    }

    if (s.equals("print")) {
      System.out.println("Print Action");
    } else

    if (s.equals("copy")) {
      System.out.println("Copy Action");
    } else

    if (s.equals("selectAll")) {
      System.out.println("Select All Action");
    }
  }

  // Returns the group box label.
  public String getGroupBoxLabel() {
    String label;
    label = Idmg.getMsg(6412);
    return label;
  }

  /**
   * Static so a tab label is available without an instance; it returns the same message as
   * getGroupBoxLabel.
   */
  public static String getTabLabel() {
    String label;
    label = Idmg.getMsg(6412);
    return label;
  }

  /**
   * Gives the page loaded into the HTML text panel in task-guide mode; types 22 to 40 share one
   * page, and an unlisted type yields an empty string.
   */
  public String getHTMLTextURL() {
    String url = new String("");

    switch (ivViewObj.getType()) {
      case 0 :
        url = new String("idmgd00u.htm");
        break;
      case 6 :
        url = new String("idmgs00u.htm");
        break;
      case 8 :
        url = new String("idmgt00u.htm");
        break;
      case 1 :
        url = new String("idmgi00u.htm");
        break;
      case 3 :
        url = new String("idmgn00u.htm");
        break;
      case 9 :
        url = new String("idmgv00u.htm");
        break;
      case 22 :
      case 23 :
      case 24 :
      case 25 :
      case 26 :
      case 27 :
      case 28 :
      case 29 :
      case 30 :
      case 31 :
      case 32 :
      case 33 :
      case 34 :
      case 35 :
      case 36 :
      case 37 :
      case 38 :
      case 39 :
      case 40 :
        url = new String("idmgp00u.htm");
        break;  
    }

    return url;
  }

  /**
   * For type 0 the page depends on the table type, and any table type other than -1, 0, 2 or 3
   * leaves the empty string. Types 3 and 9 pick by the manual flag. Types 22 to 40 each get a page
   * numbered type minus 21, e.g. 25 gives idmep04u.htm.
   */
  public String getHTMLHelpURL() {
    String url = new String("");

    switch (ivViewObj.getType()) {
    case 0 :
      // The cast requires a type 0 view to be an IDMGDataView, otherwise a ClassCastException is
      // thrown; the type 3 and 9 casts below carry the same requirement.
      switch (((IDMGDataView) ivViewObj).getTableType()) {
      case -1 :
        url = new String("idmbwd00.htm");
        break;
      case 0 :
        url = new String("idmed02u.htm");
        break;
      case 2 :
      case 3 :
        url = new String("idmed01u.htm");
        break;
      default :
      }
      break;
    case 6 :
      url = new String("idmes00u.htm");
      break;
    case 8 :
      url = new String("idmet00u.htm");
      break;

    case 1 :
      url = new String("idmei01u.htm");
      break;

    case 3 :
      if (((IDMGNameMappingView) ivViewObj).manual) {
        url = new String("idmen02u.htm");
      } else {
        url = new String("idmen01u.htm");
      }
      break;

    case 9 :
      if (((IDMGValueMappingView) ivViewObj).manual) {
        url = new String("idmev02u.htm");
      } else {
        url = new String("idmev01u.htm");
      }
      break;
    case 22 :
      url = new String("idmep01u.htm");
      break;
    case 23 :
      url = new String("idmep02u.htm");
      break;
    case 24 :
      url = new String("idmep03u.htm");
      break;
    case 25 :
      url = new String("idmep04u.htm");
      break;
    case 26 :
      url = new String("idmep05u.htm");
      break;
    case 27 :
      url = new String("idmep06u.htm");
      break;
    case 28 :
      url = new String("idmep07u.htm");
      break;
    case 29 :
      url = new String("idmep08u.htm");
      break;
    case 30 :
      url = new String("idmep09u.htm");
      break;
    case 31 :
      url = new String("idmep10u.htm");
      break;
    case 32 :
      url = new String("idmep11u.htm");
      break;
    case 33 :
      url = new String("idmep12u.htm");
      break;
    case 34 :
      url = new String("idmep13u.htm");
      break;
    case 35 :
      url = new String("idmep14u.htm");
      break;
    case 36 :
      url = new String("idmep15u.htm");
      break;
    case 37 :
      url = new String("idmep16u.htm");
      break;
    case 38 :
      url = new String("idmep17u.htm");
      break;
    case 39 :
      url = new String("idmep18u.htm");
      break;
    case 40 :
      url = new String("idmep19u.htm");
      break;
    }

    return url;
  }

  /**
   * Every listed type maps to the same page except type 9; unlisted types give an empty string.
   */
  public String getHTMLHelpF1URL() {
    String url = new String("");

    switch (ivViewObj.getType()) {
      case 0 :
        url = new String("vc00u.htm");
        break;
      case 6 :
        url = new String("vc00u.htm");
        break;
      case 8 :
        url = new String("vc00u.htm");
        break;
      case 1 :
        url = new String("vc00u.htm");
        break;
      case 3 :
        url = new String("vc00u.htm");
        break;
      case 9 :
        url = new String("vnone.htm");
        break;
      case 22 :
      case 23 :
      case 24 :
      case 25 :
      case 26 :
      case 27 :
      case 28 :
      case 29 :
      case 30 :
      case 31 :
      case 32 :
      case 33 :
      case 34 :
      case 35 :
      case 36 :
      case 37 :
      case 38 :
      case 39 :
      case 40 :
        url = new String("vc00u.htm");
        break;
    }

    return url;
  }

  // Returns the title text for the view type.
  public String getTitleText() {
    String titleText = new String("");

    switch (ivViewObj.getType()) {
      case 0 :
        if (((IDMGDataView) ivViewObj).db2Mode) {
          titleText = Idmg.getMsg(6103);
        } else {
          titleText = Idmg.getMsg(6105);
        }
        break;
      case 6 :
        titleText = Idmg.getMsg(6592);
        break;
      case 8 :
        titleText = Idmg.getMsg(6530);
        break;
      case 1 :
        if (((IDMGDiscretizationView) ivViewObj).manual) {
          titleText = Idmg.getMsg(6127);
        } else {
          titleText = Idmg.getMsg(6128);
        }
        break;
      case 3 :
        if (((IDMGNameMappingView) ivViewObj).manual) {
          titleText = Idmg.getMsg(6647);
        } else {
          titleText = Idmg.getMsg(6573);
        }
        break;
      case 9 :
        if (((IDMGValueMappingView) ivViewObj).manual) {
          titleText = Idmg.getMsg(6692);
        } else {
          titleText = Idmg.getMsg(6457);
        }
        break;
      case 22 :
        titleText = Idmg.getMsg(6323);
        break;
      case 23 :
        titleText = Idmg.getMsg(6324);
        break;
      case 24 :
        titleText = Idmg.getMsg(6325);
        break;
      case 25 :
        titleText = Idmg.getMsg(6326);
        break;
      case 26 :
        titleText = Idmg.getMsg(6327);
        break;
      case 27 :
        titleText = Idmg.getMsg(6328);
        break;
      case 28 :
        titleText = Idmg.getMsg(6329);
        break;
      case 29 :
        titleText = Idmg.getMsg(6330);
        break;
      case 30 :
        titleText = Idmg.getMsg(6331);
        break;
      case 31 :
        titleText = Idmg.getMsg(6332);
        break;
      case 32 :
        titleText = Idmg.getMsg(6333);
        break;
      case 33 :
        titleText = Idmg.getMsg(6334);
        break;
      case 34 :
        titleText = Idmg.getMsg(6335);
        break;
      case 35 :
        titleText = Idmg.getMsg(6336);
        break;
      case 36 :
        titleText = Idmg.getMsg(6580);
        break;
      case 37 :
        titleText = Idmg.getMsg(6337);
        break;
      case 38 :
        titleText = Idmg.getMsg(6338);
        break;
      case 39 :
        titleText = Idmg.getMsg(6339);
        break;
      case 40 :
        titleText = Idmg.getMsg(6340);
        break;
    }

    return titleText;
  }

  // Loads model specific data into the panel's components.
  public boolean getViewData() {

    // The canvas exists only outside task-guide mode, so this check also keeps the null
    // graphicSummary of task-guide mode from being used.
    if (ivViewObj.panelManager.getPanelManagerType() == IDMGPanelManager.NOTEBOOK) {

      Vector info = new Vector();
      ivViewObj.getGraphicSummaryInfo(info);
      graphicSummary.setContents(info);
    }

    // Get the text Information.
    Vector itemName = new Vector();
    Vector itemValue = new Vector();
    // The loop below reads both vectors by the name count, so the value vector must hold at least
    // as many entries as the name vector; valueSize is never read.
    ivViewObj.getTextSummaryInfo(itemName,itemValue);

    int nameSize = itemName.size();
    int valueSize = itemValue.size();

    // Insert objects into the MultiList.
    list1.clear();
    for (int i = 0; i < nameSize; i++) {
      list1.addTextCell(i,0,(String) itemName.elementAt(i));
      list1.addTextCell(i,1,(String) itemValue.elementAt(i));
    }
    // Calculate the column widths so that all value labels show properly.
    String[] colSizes = new String[2];
    int value1 = 250;
    int cellWidth = 0;
    int maxWidth = 0;
    int textMargin = 40;
    FontMetrics fo = getFontMetrics(Idmg.getDefaultFont());
    int fontHeight = fo.getHeight();

    // Scales the base width to the font, with 15 pixels as the reference height; integer division
    // truncates, e.g. height 18 gives 250*18/15 = 300.
    value1 = (value1*fontHeight)/15;
    maxWidth = value1;
    // Each value's pixel width plus the 40-pixel margin competes with the scaled base. For
    // example, a base of 300 and a widest value of 320 give 360, while short values leave 300.
    for (int i = 0; i < nameSize; i++) {
      cellWidth = fo.stringWidth((String) itemValue.elementAt(i)) + textMargin;
      maxWidth = Math.max(maxWidth,cellWidth);
    }

    // The name column always gets the scaled base width; the sizes are passed as strings because
    // setColumnSizes takes a String array.
    colSizes[0] = new Integer(((250*fontHeight)/15)).toString();
    colSizes[1] = new Integer(maxWidth).toString();
    list1.setColumnSizes(colSizes);

    // Only these two view kinds create the checkbox, and the cast requires both to be
    // IDMGSettingsView instances.
    if ((ivViewObj instanceof IDMGProcessingSettingsView) ||
        (ivViewObj instanceof IDMGSequenceView))  {
      xCb_RunImmediate.setState(((IDMGSettingsView) ivViewObj).ivRunImmediate);
    }

    return true;
  }

  // Updates the settings object Run Immediate value.
  public boolean updateViewData() {

    // Outside task-guide mode the checkbox was forced off and hidden, so false is written back for
    // these views.
    if ((ivViewObj instanceof IDMGProcessingSettingsView) ||
        (ivViewObj instanceof IDMGSequenceView))  {
      ((IDMGSettingsView) ivViewObj).ivRunImmediate = xCb_RunImmediate.getState();
    }

    return true;
  }

  /**
   * Always reports a graphic, so getPanelGraphic is used for every view type.
   */
  public boolean isGraphic() {
    return true;
  }

  public Image getPanelGraphic() {
    // DataSummaryGraphic stays as the result for any type the switch does not list.
    Image graphic=(Image)(Idmg.imagesList.getObject("DataSummaryGraphic"));
    switch (ivViewObj.getType()) {
      case 0 :
        graphic=(Image)(Idmg.imagesList.getObject("DataSummaryGraphic"));
        break;
      case 6 :
        graphic=(Image)(Idmg.imagesList.getObject("SequencesSummaryGraphic"));
        break;
      case 8 :
        graphic=(Image)(Idmg.imagesList.getObject("TaxonomySummaryGraphic"));
        break;
      case 1 :
        graphic=(Image)(Idmg.imagesList.getObject("DiscretizationSummaryGraphic"));
        break;
      case 3 :
        graphic=(Image)(Idmg.imagesList.getObject("NameMappingSummaryGraphic"));
        break;
      case 9 :
        graphic=(Image)(Idmg.imagesList.getObject("ValueMappingSummaryGraphic"));
        break;
      case 22 :
      case 23 :
      case 24 :
      case 25 :
      case 26 :
      case 27 :
      case 28 :
      case 29 :
      case 30 :
      case 31 :
      case 32 :
      case 33 :
      case 34 :
      case 35 :
      case 36 :
      case 37 :
      case 38 :
      case 39 :
      case 40 :
        graphic=(Image)(Idmg.imagesList.getObject("ProcessingSummaryGraphic"));
        break;
      }
      return graphic;
  }

  /**
   * Null in task-guide mode, while htmlPanel is null in any other mode and xCb_RunImmediate is
   * null unless the view is a processing-settings or sequence view.
   */
  IDMGScrollingIconCanvas graphicSummary;
  IDMGExpandableMultiList list1;
  Label label1;
  IDMGHtmlTextPanel htmlPanel;
  Checkbox xCb_RunImmediate;

  // Summary panel constructor.
   IDMGSummaryPanel(IDMGBaseView viewObj) {
    super(viewObj);
    ivViewObj = viewObj;

    // A PropertyVetoException from any step is caught here, which skips the remaining steps of
    // this block.
    try {

      // With no layout manager the setBounds positions below take effect directly; the resize
      // layout replaces it after the components exist.
      setLayout(null);

      if ((ivViewObj instanceof IDMGProcessingSettingsView) ||
          (ivViewObj instanceof IDMGSequenceView)) {
        xCb_RunImmediate = new Checkbox(Idmg.getMsg(6362));
        // Placed at y 377, just below the list, which ends at 230 + 145 = 375.
        xCb_RunImmediate.setBounds(5,377,530,25);
        xCb_RunImmediate.setState(
            Idmg.preferences.runSettingsImmediately);
        add(xCb_RunImmediate);
      }

      list1 = new IDMGExpandableMultiList();
      String[] headings = new String[2];
      headings[0] = new String(Idmg.getMsg(8154));
      headings[1] = new String(Idmg.getMsg(6454));
      list1.setHeadings(headings);
      list1.setBounds(5,230,530,145);
      // Sorting is off so rows stay in the order getTextSummaryInfo produced them.
      list1.setAllowSorting(false);
      add(list1);

      label1 = new Label(Idmg.getMsg(6412));
      label1.setBounds(5,200,530,25);
      add(label1);

      // Task-guide mode shows help text in the top area, and every other mode shows the icon
      // canvas there.
      if (ivViewObj.panelManager.getPanelManagerType() == IDMGPanelManager.TASKGUIDE) {
        htmlPanel = new IDMGHtmlTextPanel(getHTMLTextURL());
        htmlPanel.setBounds(5,5,530,190);
        add(htmlPanel);
      } else {
        graphicSummary = new IDMGScrollingIconCanvas();
        graphicSummary.setBounds(5,5,530,190);
        add(graphicSummary);
        // The checkbox is unused outside task-guide mode, so it is hidden and cleared, and the
        // list grows 25 pixels into its space (145 to 170).
        if ((ivViewObj instanceof IDMGProcessingSettingsView) ||
        (ivViewObj instanceof IDMGSequenceView))  {
          xCb_RunImmediate.setState(false);
          xCb_RunImmediate.setVisible(false);
        }
        list1.setSize(list1.getSize().width, list1.getSize().height + 25);

      }

    } catch (PropertyVetoException e) {}

    IDMGResizeLayout lm = new IDMGResizeLayout();
    setLayout(lm);

    // add components to the layout

    lm.add(list1, 0.0, 0.0, 1.0, 1.0);
    lm.add(label1, 0.0, 0.0, 1.0, 0.0);

    // Registers whichever top component the constructor created, matching the branch taken above.
    if (ivViewObj.panelManager.getPanelManagerType() == IDMGPanelManager.TASKGUIDE) {
      lm.add(htmlPanel, 0.0, 0.0, 1.0, 0.0);
    } else {
      lm.add(graphicSummary, 0.0, 0.0, 1.0, 0.0);
    }

    if ((ivViewObj instanceof IDMGProcessingSettingsView) ||
    (ivViewObj instanceof IDMGSequenceView)) {
      lm.add(xCb_RunImmediate, 0.0, 1.0, 1.0, 0.0);
    }

    // Get the necessary data from the view object.
    getViewData();
    // The listener goes on both the panel and the list, but its source check means only list
    // events reach the popup test.
    mouseEvents me = new mouseEvents(this);
    // Add the mouse event listeners
    addMouseListener(me);
    list1.addMouseListener(me);
  }
}

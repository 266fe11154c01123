/*
 * Lets the user name the result that a mining or statistics run will store, with a comment and an
 * overwrite flag, or pick an existing result from a list. The constructor builds the AWT layout
 * and calls getViewData, which fills the list from the current mining base and copies the name,
 * comment and flag from the shared settings view into the controls. updateViewData writes the
 * edited values back to that view. The text and item listeners keep the list selection and the
 * name field in step, and chkOkForNext sets button 0 of the panel manager. update refreshes the
 * list when an IDMGResultView is announced.
 */
import java.awt.BorderLayout;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.util.Observable;

public class  IDMGSelectResultPanel extends IDMGBaseSubPanel
                                    implements  ItemListener, TextListener
{
  /**
   * Settings view shared with the other panels of the dialog; this panel reads and writes its
   * ivResultName, ivResultComment and ivOverwriteResult. The constructor casts the passed view, so
   * any view that is not an IDMGSettingsView fails there with a ClassCastException.
   */
  public IDMGSettingsView ivViewObj;
  IDMGSelectResultPanel(IDMGBaseView pView)
  {
    //{{INIT_CONTROLS
    ivViewObj    = (IDMGSettingsView) pView;
    // Two equal rows: the top one holds the result list with the name and comment fields, and the
    // bottom one holds only the overwrite checkbox.
    setLayout (new GridLayout(2,1,5,5));
    setSize(540,420);
    setBackground(new Color(12632256));
    borderPanel1 = new symantec.itools.awt.BorderPanel();
    borderPanel1.setLayout (new BorderLayout(0,0));
    add(borderPanel1);
    // A vetoed property change is ignored, so the border keeps its default label or style and
    // construction goes on.
    try {
      borderPanel1.setLabel(Idmg.getMsg(6039));
      borderPanel1.setAlignStyle(0);
      borderPanel1.setBorderColor(new Color(8421504));
    }
    catch (java.beans.PropertyVetoException ex) 
    {
    } 
    // List of existing results of the matching type; its contents are replaced by getViewData and
    // by update.
    xIc_Results = new IDMGContainer(null,false);
	xIc_Results.setBackground(new Color(16777215));
    borderPanel1.add("Center",xIc_Results);
    Panel panel1 = new Panel(new BorderLayout(0,0));
    borderPanel1.add("South",panel1);
    // panel2 (labels, West) and panel3 (fields, Center) both have two rows, so the add order pairs
    // label2 with the name field and label3 with the comment field; swapping adds on one side only
    // would misalign them.
    Panel panel2 = new Panel(new GridLayout(2,1,0,0));
    panel1.add("West",panel2);
    Panel panel3 = new Panel(new GridLayout(2,1,0,0));
    panel1.add("Center",panel3);
    label2 = new Label(Idmg.getMsg(6358));
    panel2.add(label2);
    xTf_ResultName = new TextField();
    xTf_ResultName.setEditable(true);
    panel3.add(xTf_ResultName);
    label3 = new Label(Idmg.getMsg(6059));
    panel2.add(label3);
    xTf_ResultComment = new TextField();
    xTf_ResultComment.setEditable(true);
    panel3.add(xTf_ResultComment);
    borderPanel2 = new symantec.itools.awt.BorderPanel();
    borderPanel2.setLayout (new BorderLayout(0,0));
    add(borderPanel2);
    try {
      borderPanel2.setIPadSides(1);
      borderPanel2.setBorderColor(new Color(12632256));
      borderPanel2.setBevelStyle(3);
    }
    catch (java.beans.PropertyVetoException ex) 
    {
    } 
    xCb_OverwriteResult = new Checkbox(Idmg.getMsg(6196));
    borderPanel2.add("North",xCb_OverwriteResult);
    //}}

    //{{REGISTER_LISTENERS
    getViewData();
    // The listeners are added only after getViewData has filled the controls, so that initial fill
    // does not reach textValueChanged or itemStateChanged.
    xIc_Results.addItemListener(this);
    xTf_ResultName.addTextListener(this);
    xTf_ResultComment.addTextListener(this);
    xCb_OverwriteResult.addItemListener(this);
    //}}
  }

  public String getGroupBoxLabel()
  {
    return Idmg.getMsg(6357);
  }

  /**
   * Returns the same message as getGroupBoxLabel, but is static so the tab can be labelled before
   * an instance exists.
   */
  public static String getTabLabel()
  {
    return Idmg.getMsg(6357);
  }

  /**
   * Every branch, including both defaults, assigns "idmgc00r.htm", so the result never depends on
   * getMbType or getType.
   */
  public String getHTMLTextURL()
  {
    String url = new String("");

    switch(ivViewObj.getMbType())
    {
      case 10:
        url = "idmgc00r.htm";
        break;

      case 13:
        url = "idmgc00r.htm";
        break;

      case 14:
        url = "idmgc00r.htm";
        break;

      case 16:
        url = "idmgc00r.htm";
        break;

      case 17:
        url = "idmgc00r.htm";
        break;

      case 18:
        url = "idmgc00r.htm";
        break;

      case 19:
        url = "idmgc00r.htm";
        break;

      case 20:
        url = "idmgc00r.htm";
        break;

      case 21:
        url = "idmgc00r.htm";
        break;

      default:

        switch(ivViewObj.getType())
        {
          case 50:
          case 51:
          case 52:
          case 53:
          case 54:
          case 55:
          case 56:
            url = "idmgc00r.htm";
            break;

          default:
            url = "idmgc00r.htm";
            break;
        }
        break;
    }
    return url;
  }

  /**
   * Chooses the help page first by getMbType and, only when that value is not one of 10, 13, 14 or
   * 16 to 21, by getType. Some mining types share a page (16 and 17, 18 and 19, 20 and 21). If
   * neither switch matches, the empty string is returned. For example, an mbType of 0 with getType
   * 52 gives "idmea07r.htm".
   */
  public String getHTMLHelpURL()
  {
    String url = new String("");

    switch(ivViewObj.getMbType())
    {
      case 10:
        url = "idmem01r.htm";
        break;

      case 13:
        url = "idmem03r.htm";
        break;

      case 14:
        url = "idmem04r.htm";
        break;

      case 16:
        url = "idmem2ar.htm";
        break;

      case 17:
        url = "idmem2ar.htm";
        break;

      case 18:
        url = "idmem5ar.htm";
        break;

      case 19:
        url = "idmem5ar.htm";
        break;

      case 20:
        url = "idmem6ar.htm";
        break;

      case 21:
        url = "idmem6ar.htm";
        break;

      default:

        switch(ivViewObj.getType())
        {
          case 50:
            url = "idmea01r.htm";
            break;

          case 51:
            url = "idmea02r.htm";
            break;

          case 52:
            url = "idmea07r.htm";
            break;

          case 53:
            url = "idmea03r.htm";
            break;

          case 54:
            url = "idmea05r.htm";
            break;

          case 55:
            url = "idmea06r.htm";
            break;

          case 56:
            url = "idmea04r.htm";
            break;
        }
        break;
    }
    return url;
  }

  /**
   * Returns "idmvc00r.htm" for the listed mining types or for types 50 to 56, and the empty string
   * for any other combination.
   */
  public String getHTMLHelpF1URL()
  {	 
	String url = new String("");    
    switch ( ivViewObj.getMbType() )
    {
	  case 10:
  	  case 13:
  	  case 14:
   	  case 16:
  	  case 17:
  	  case 18:
 	  case 19:
  	  case 20:
   	  case 21:
   	  url = "idmvc00r.htm";
   	  break;
   	  default:
   	  switch(ivViewObj.getType())
      {
  	  case 50:
  	  case 51:
  	  case 52:
  	  case 53:
  	  case 54:
  	  case 55:
   	  case 56:
   	  url = "idmvc00r.htm";
	  }

	}
  return url;
  }

  /**
   * Picks the title message by mining type, falling back to getType for the statistics views. If
   * neither value is listed, the title stays empty.
   */
  public String getTitleText()
  {
    String title = new String("");
    switch (ivViewObj.getMbType())
    {
      case 10:
        title = Idmg.getMsg(6258);
        break;

      case 13:
        title = Idmg.getMsg(6261);
        break;

      case 14:
        title = Idmg.getMsg(6262);
        break;

      case 16:
        title = Idmg.getMsg(6260);
        break;

      case 17:
        title = Idmg.getMsg(6259);
        break;

      case 18:
        title = Idmg.getMsg(6264);
        break;

      case 19:
        title = Idmg.getMsg(6263);
        break;

      case 20:
        title = Idmg.getMsg(6267);
        break;

      case 21:
        title = Idmg.getMsg(6268);
        break;

      default:

        switch (ivViewObj.getType())
        {
          case 50:
            title = Idmg.getMsg(6403);
            break;

          case 51:
            title = Idmg.getMsg(6568);
            break;

          case 52:
            title = Idmg.getMsg(6407);
            break;

          case 53:
            title = Idmg.getMsg(6404);
            break;

          case 54:
            title = Idmg.getMsg(6405);
            break;

          case 55:
            title = Idmg.getMsg(6406);
            break;

          case 56:
            title = Idmg.getMsg(6408);
            break;
        }
        break;
    }
    return title;
  }

  /**
   * Builds the list of results that can be overwritten. It maps the mining type, or else the view
   * type, to one result type code, using the same table as update. An unmatched combination leaves
   * r as an empty Vector, which empties the list. It expects ivResultName to be non-null and
   * always returns true.
   */
  public boolean getViewData()
  {
    int mbType = ivViewObj.getMbType();

    IDMGObservableMiningBase mb =
      Idmg.getCurrentObservableMiningBase();
    java.util.Vector r = new java.util.Vector();

    // Collect the existing results that match the current mining/analysis type
    switch(mbType)
    {
      case 10:
        r = mb.getResultViewObjectsOfType(new int[]{1});
        break;

      case 13:
        r = mb.getResultViewObjectsOfType(new int[]{2});
        break;

      case 14:
        r = mb.getResultViewObjectsOfType(new int[]{3});
        break;

      case 16:
        r = mb.getResultViewObjectsOfType(new int[]{13});
        break;

      case 17:
        r = mb.getResultViewObjectsOfType(new int[]{10});
        break;

      case 18:
        r = mb.getResultViewObjectsOfType(new int[]{4});
        break;

      case 19:
        r = mb.getResultViewObjectsOfType(new int[]{7});
        break;

      case 20:
        r = mb.getResultViewObjectsOfType(new int[]{18});
        break;

      case 21:
        r = mb.getResultViewObjectsOfType(new int[]{16});
        break;

      // Mining types not listed above fall through to the view type, which covers the statistics
      // views 50 to 56.
      default:
        switch (ivViewObj.getType())
        {
          case 50:
            r = mb.getResultViewObjectsOfType(new int[]{22});
            break;

          case 51:
            r = mb.getResultViewObjectsOfType(new int[]{21});
            break;

          case 52:
            r = mb.getResultViewObjectsOfType(new int[]{20});
            break;

          case 53:
            r = mb.getResultViewObjectsOfType(new int[]{26});
            break;

          case 54:
            r = mb.getResultViewObjectsOfType(new int[]{24});
            break;

          case 55:
            r = mb.getResultViewObjectsOfType(new int[]{25});
            break;

          case 56:
            r = mb.getResultViewObjectsOfType(new int[]{23});
            break;
        }
        break;
    }

    // Replaces the list contents with r.
    xIc_Results.setContents(r);

    // An empty result name defaults to the settings name. For example, with ivName "Run1" and
    // ivResultName "", the field shows "Run1" and the list selects an entry named "Run1" if one
    // exists.
    if (ivViewObj.ivResultName.equals(""))
    {
      ivViewObj.ivResultName = ivViewObj.ivName;
    }
    xTf_ResultName.setText(ivViewObj.ivResultName);
    xTf_ResultComment.setText(ivViewObj.ivResultComment);
    xIc_Results.setSelectedViewItem(ivViewObj.ivResultName);
    xCb_OverwriteResult.setState(ivViewObj.ivOverwriteResult);

    return true;
  }

  /**
   * Copies the controls back into the shared view. The trimming means a name of only spaces is
   * stored as "". Always returns true.
   */
  public boolean updateViewData()
  {
    ivViewObj.ivResultName = xTf_ResultName.getText().trim();
    ivViewObj.ivResultComment = xTf_ResultComment.getText().trim();
    ivViewObj.ivOverwriteResult = xCb_OverwriteResult.getState();
    return true;
  }

  /**
   * Shows info dialog 8303, with the name field's label filled in, when a result name is needed
   * but missing. It only informs and does not block. A name is needed for mining types 18 to 21
   * when ivUseMode is 0 or 1, for types 53 and 54 when ivUseMode is 0, and for type 52 when any of
   * its three field lists is non-empty. It is needed in every other case. The casts assume the
   * view subclass matches the type that was tested.
   */
  public void validatePanel()
  {
    int
      mbType = ivViewObj.getMbType();

    boolean
      fieldsEmpty = false,
      showInfoDialog = false;

    if (xTf_ResultName.getText().trim().length() == 0)
    {
      fieldsEmpty = true;
    }

    switch (mbType)
    {
      case 18:
      case 19:
        if ((((IDMGClassifySettingsView)ivViewObj).ivUseMode == 0) ||
             (((IDMGClassifySettingsView)ivViewObj).ivUseMode == 1))
        {
          if (fieldsEmpty)
          {
            showInfoDialog = true;
          }
        }
        break;

      case 20:
      case 21:
        if ((((IDMGPredictionSettingsView)ivViewObj).ivUseMode == 0) ||
             (((IDMGPredictionSettingsView)ivViewObj).ivUseMode == 1))
        {
          if (fieldsEmpty)
          {
            showInfoDialog = true;
          }
        }
        break;

      default:

        switch (ivViewObj.getType())
        {
          case 53:
          {
            if (((IDMGStatFactorAnalysisView)ivViewObj).ivUseMode == 0) {
              if (fieldsEmpty)
              {
                showInfoDialog = true;
              }
            }
          }break;

          case 52:

            // Negated conjunction: if all three lists are empty, the test is !(true), so no name
            // is required. If any list holds an entry, an empty name triggers the dialog.
            if (!(((IDMGDescQuantSampleSettingsView)ivViewObj).ivStatisticsFields.
                isEmpty() &&
                ((IDMGDescQuantSampleSettingsView)ivViewObj).
                ivQuantileFields.isEmpty() &&
                ((IDMGDescQuantSampleSettingsView)ivViewObj).ivSampleFields.
                isEmpty()))
            if (fieldsEmpty)
            {
              showInfoDialog = true;
            }
            break;

          case 54:
          {
            if (((IDMGStatLinearRegressionView)ivViewObj).ivUseMode == 0) {
              if (fieldsEmpty)
              {
                showInfoDialog = true;
              }
            }
          }break;

          default:
            if (fieldsEmpty)
            {
              showInfoDialog = true;
            }
            break;
        }
        break;
    }

    if (showInfoDialog)
    {
      // The panel manager is cast to Frame to parent the dialog, so this path requires the manager
      // to be a Frame.
      IDMGException.displayInfoDialog( (Frame)panelManager,
                                      Idmg.getMsg(8303,
                                      new Object[]
                                      {
                                      Idmg.getMsg(6358)}),
                                      8303);

    }
  }

  /**
   * On each edit of either text field, the change is flagged, the list selection is cleared, and
   * any entry whose name equals the trimmed name text is selected. The button state is then
   * rechecked.
   */
  public void textValueChanged(TextEvent e)
  {
    panelManager.setChanged();
    xIc_Results.setNoSelection();
    // The listener is detached around the programmatic selection so that any item event from it
    // does not reach itemStateChanged. That handler would replace the comment field with the
    // selected result's comment and set the name text again.
    xIc_Results.removeItemListener(this);
    xIc_Results.setSelectedViewItem(xTf_ResultName.getText().trim());
    xIc_Results.addItemListener(this);
    chkOkForNext();
  }

  /**
   * Every item event marks the dialog changed, but only a SELECTED event from the result list
   * copies that result's name and comment into the fields. The checkbox state is read later in
   * updateViewData.
   */
  public void itemStateChanged(ItemEvent e)
  {
    panelManager.setChanged();
    Object source = (Object)e.getSource();
    IDMGBaseView selectedView;

    if (e.getStateChange() == e.SELECTED)
    {

      if (source == xIc_Results)
      {
        selectedView = xIc_Results.getSelectedNode();
        xTf_ResultName.setText(selectedView.ivName);
        xTf_ResultComment.setText(selectedView.ivComment);
      }
    }
  }

  /**
   * Applies the same per-type rules as validatePanel. Button 0 stays enabled unless a name is
   * required for the current mode and the trimmed name is empty. For example, mbType 18 with
   * ivUseMode 1 and a blank name disables it, while ivUseMode 2 leaves it enabled.
   */
  protected void chkOkForNext()
  {
    int
      mbType = ivViewObj.getMbType();

    boolean
      fieldsEmpty = false,
      enableOkForNext = true;

    if (xTf_ResultName.getText().trim().length() == 0)
    {
      fieldsEmpty = true;
    }

    switch (mbType)
    {
      case 18:
      case 19:
        if ((((IDMGClassifySettingsView)ivViewObj).ivUseMode == 0) ||
             (((IDMGClassifySettingsView)ivViewObj).ivUseMode == 1))
        {
          if (fieldsEmpty)
          {
            enableOkForNext = false;
          }
        }
        break;

      case 20:
      case 21:
        if ((((IDMGPredictionSettingsView)ivViewObj).ivUseMode == 0) ||
             (((IDMGPredictionSettingsView)ivViewObj).ivUseMode == 1))
        {
          if (fieldsEmpty)
          {
            enableOkForNext = false;
          }
        }
        break;

      default:

        switch (ivViewObj.getType())
        {
          case 53:
          {
            if (((IDMGStatFactorAnalysisView)ivViewObj).ivUseMode == 0) {
              if (fieldsEmpty)
              {
                enableOkForNext = false;
              }
            }
          }break;

          case 52:
          {
            if (!(((IDMGDescQuantSampleSettingsView)ivViewObj).ivStatisticsFields.
                isEmpty() &&
                ((IDMGDescQuantSampleSettingsView)ivViewObj).
                ivQuantileFields.isEmpty() &&
                ((IDMGDescQuantSampleSettingsView)ivViewObj).ivSampleFields.
                isEmpty()))
              if (fieldsEmpty)
              {
                enableOkForNext = false;
              }
          }break;

          case 54:
          {
            if (((IDMGStatLinearRegressionView)ivViewObj).ivUseMode == 0) {
              if (fieldsEmpty)
              {
                enableOkForNext = false;
              }
            }
          }break;

          default:
          {
            if (fieldsEmpty)
            {
              enableOkForNext = false;
            }
          }break;
        }
        break;
    }
    // Enable "Next" button
    if (enableOkForNext)
    {
      panelManager.setButtonState(0, true);
    }
    // Disable "Next" button
    else
    {
      panelManager.setButtonState(0, false);
    }
  }

  /**
   * Stores the manager and evaluates the button state at once. chkOkForNext and the listeners call
   * panelManager, so they depend on this having been called first.
   */
  public void setPanelManager(IDMGPanelManager pm)
  {
    panelManager = pm;
    chkOkForNext();

  }

  /**
   * Reacts only when the notification argument is an IDMGResultView. It reloads the list with the
   * same type table as getViewData, then restores the previous selection by position rather than
   * by name. If results were added or removed ahead of it, the same index can point at a different
   * entry.
   */
  public void update(Observable obs, Object arg)
  {

    if (IDMGResultView.class.isInstance(arg))
    {
      int selectedIndex = xIc_Results.getSelectedIndex();

      IDMGObservableMiningBase mb =
          Idmg.getCurrentObservableMiningBase();
      java.util.Vector r = new java.util.Vector();

      switch (ivViewObj.getMbType())
      {
        case 10:
          r = mb.getResultViewObjectsOfType(new int[]
                                            {
                                            1});
          break;

        case 13:
          r = mb.getResultViewObjectsOfType(new int[]
                                            {
                                            2});
          break;

        case 14:
          r = mb.getResultViewObjectsOfType(new int[]
                                            {
                                            3});
          break;

        case 16:
          r = mb.getResultViewObjectsOfType(new int[]
                                            {
                                            13});
          break;

        case 17:
          r = mb.getResultViewObjectsOfType(new int[]
                                            {
                                            10});
          break;

        case 18:
          r = mb.getResultViewObjectsOfType(new int[]
                                            {
                                            4});
          break;

        case 19:
          r = mb.getResultViewObjectsOfType(new int[]
                                            {
                                            7});
          break;

        case 20:
          r = mb.getResultViewObjectsOfType(new int[]
                                            {
                                            18});
          break;

        case 21:

          r = mb.getResultViewObjectsOfType(new int[]
                                            {
                                            16});
          break;

        default:
          switch (ivViewObj.getType())
          {
            case 50:
              r = mb.getResultViewObjectsOfType(new int[]
                                                {
                                                22});
              break;

            case 51:
              r = mb.getResultViewObjectsOfType(new int[]
                                                {
                                                21});
              break;

            case 52:
              r = mb.getResultViewObjectsOfType(new int[]
                                                {
                                                20});
              break;

            case 53:
              r = mb.getResultViewObjectsOfType(new int[]
                                                {
                                                26});
              break;

            case 54:
              r = mb.getResultViewObjectsOfType(new int[]
                                                {
                                                24});
              break;

            case 55:
              r = mb.getResultViewObjectsOfType(new int[]
                                                {
                                                25});
              break;

            case 56:
              r = mb.getResultViewObjectsOfType(new int[]
                                                {
                                                23});
              break;

          }
          break;
      }

      xIc_Results.setContents(r);
      xIc_Results.setSelectedIndex(selectedIndex);
    }
  }

  //{{DECLARE_CONTROLS
  symantec.itools.awt.BorderPanel borderPanel1;
  /**
   * Controls created in the constructor; xTf_ResultName, xTf_ResultComment and xCb_OverwriteResult
   * are the sources that updateViewData copies into ivViewObj.
   */
  IDMGContainer xIc_Results;
  Label label2;
  TextField xTf_ResultName;
  TextField xTf_ResultComment;
  Label label3;
  symantec.itools.awt.BorderPanel borderPanel2;
  Checkbox xCb_OverwriteResult;
  //}}

}

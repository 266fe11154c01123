import java.awt.BorderLayout;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.beans.PropertyVetoException;
import java.util.Observable;
import java.util.Vector;

import symantec.itools.awt.BorderPanel;
import symantec.itools.awt.WrappingLabel;

/**
 * Selection panel for the statistical function type plus a name and comment for its settings
 * object. When built with a view of type 7 it lists one template per function; otherwise it lists
 * only the given view and preselects it.
 */
public class         IDMGSelectStatsFuncPanel
       extends       IDMGBaseSubPanel
       implements    ItemListener, TextListener {

   /**
    * identifies the panel as a selection panel (for Task Guide)
    * @return boolean value (true == selection panel, false != selection panel)
    */
   public boolean isSelectPanel() {
      return true;
   }

    /**
     * gets the selected view object
     * @return IDMGBaseView
     */
    public IDMGBaseView getSelectedViewObject() {
        return imageListBox1.getSelectedViewItem();
    }

   /**
    * returns HTML file name
    * @return String
    */
   public String getHTMLTextURL() {
      return new String("idmga00f.htm");
   }

   /**
    * returns HTML file name
    * @return String
    */
   public String getHTMLHelpURL() {
      return new String("idmea00f.htm");
   }

   /**
    * returns HTML file name
    * @return String
    */
   public String getHTMLHelpF1URL() {
      return new String("idmva00f.htm");
   }

   /**
    * gets the label for the group box
    * @return String
    */
   public String getGroupBoxLabel() {
      return Idmg.getMsg (6409);
   }

   /**
    * gets the label for the tab
    * @return String
    */
   public static String getTabLabel() {
      return Idmg.getMsg (6384);
   }

   /**
    * gets title words
    * @return String
    */
   public String getTitleText() {
      return Idmg.getMsg (6402);
   }

   /**
    * get view data -- gets the view data by filling up the fields of the
    * panels with data values from the view object
    * @return boolean was able to get data from idmg object
    */
   public boolean getViewData() {
       xTf_Name.setText (ivViewObj.ivName);
       xTf_Comment.setText (ivViewObj.ivComment);
       xCb_AdvancedMode.setState (ivViewObj.advancedMode);
       return true;
   }

   /**
    * update the view data in the view object
    * @return boolean was able to get data from idmg object
    */
   public boolean updateViewData() {
      // In the Task Guide the object being edited is replaced by whichever function template is
      // selected. If nothing is selected, the view passed to the constructor is kept.
      IDMGSettingsView listViewObject = (IDMGSettingsView)imageListBox1.getSelectedViewItem();

      // check if list view object is a NULL or not
      if (ivInTaskGuide && listViewObject != null) {
         ivViewObj = listViewObject;
      }

      // Both vectors start empty, so validateFields sees no fields when ivViewObj.ivData is null.
      Vector fields     = new Vector();
      Vector recordType = new Vector();

      // first get the field & record type
      if (ivViewObj.ivData != null) {
         IDMGMiningBaseView view = Idmg.getCurrentMiningBaseView();
         view.getDataViewObject (ivViewObj.ivData).getFieldsNameType (fields, recordType);
      }

      // validate statistical function's import or export fields before
      // saving them to the database
      ivViewObj.validateFields (fields, recordType);

      // update name and comment
      ivViewObj.ivName   = xTf_Name.getText();
      ivViewObj.ivComment= xTf_Comment.getText();
      // update advanced mode
      ivViewObj.advancedMode = xCb_AdvancedMode.getState();
      return true;
   }

   /**
    * validate the panel
    */
   public void validatePanel() {
      // get name and trim it (ie., remove leading & trailing spaces)
      String tempString = xTf_Name.getText().trim();

      // if no function type selected...
      if (wSelType == -1)
        {
           Object[] wArguments_ = { Idmg.getMsg (6040) };

           IDMGException.displayInfoDialog
              ((Frame)panelManager, Idmg.getMsg (8330, wArguments_), 8330);
           return;
        }

      // if no name...
      if (tempString.length() == 0) {
         // ... complain...
         String    objectNameLabel = Idmg.getMsg (6383);
         Object[]  args            = { objectNameLabel };
         IDMGException.displayInfoDialog
            ((Frame)panelManager, Idmg.getMsg (8303, args), 8303);
         return;
      }

      // disallow already used names
      Vector contents      = xIc_Settings.getContents();
      boolean isDuplicated = false;
      for (int i = 0; i < contents.size(); i++) {
         IDMGBaseView item     = (IDMGBaseView)contents.elementAt(i);
         String          itemName = item.ivName;
         // Names are compared after trimming on both sides, so "abc " and " abc" count as the same
         // name. The comparison is case-sensitive.
         if (tempString.equals(itemName.trim())) {
            isDuplicated = true;
            break;
         }
      }

      // if the name is used and the panel is in the add settings view
      // mode or if it is in the edit mode and some other settings view name
      // has the same name, warn the user that the name is already used...
      if (isDuplicated)
        {
           // ...continue if the name is not used by some other item
           Object[] wArguments = { tempString };

           // check if action is add or edit
           if (panelManager.getPanelManagerType() == IDMGPanelManager.TASKGUIDE)
             {
                IDMGException.displayInfoDialog
                   ((Frame)panelManager, Idmg.getMsg (8321, wArguments), 8321);
                return;
             }

           // if the name entered does not match the original name, display a message and return
           // ; else return without doing anything
           else if (tempString.equals (ivViewObj.ivName.trim()) == false)
             {
                IDMGException.displayInfoDialog
                   ((Frame)panelManager, Idmg.getMsg (8321, wArguments), 8321);
                return;
             }
        }
   }

   public void textValueChanged (TextEvent te) {
      panelManager.setChanged();
      chkOkForNext();
   }

   /**
    * handle item events
    * @param e item event
    */
    public void itemStateChanged (ItemEvent e) {
      panelManager.setChanged();          // mark panel as changed
      Object source = e.getSource();      // get the source

      // check type of event (selected or deselected)
      try {
         if (e.getStateChange() == ItemEvent.SELECTED) {
            if (source == imageListBox1) {
                IDMGBaseView selView = (IDMGSettingsView)imageListBox1.getSelectedViewItem();

                IDMGObservableMiningBase omdb = Idmg.getCurrentObservableMiningBase();
                IDMGMiningBaseView mdbView = omdb.getMiningBaseView();
                Vector contents = null;
                // The return value is discarded; only wSelType from the selected item drives the
                // switch.
                ivViewObj.getType();
                // Type codes 50 to 56 each pick a description message and the matching list of
                // existing settings from the mining base view. Any other code resets wSelType to
                // -1 and leaves the list null.
                wSelType = selView.getType();
                switch(wSelType)
                  {
                    default:
                      wrappingLabel1.setText("");
                      wSelType = -1;
                      break;
                    case 50:
                      wrappingLabel1.setText (Idmg.getMsg (6595));
                      if (mdbView != null) {
                         contents = mdbView.getStatCorrMatricesViewObjects();
                      }
                      break;
                    case 51:
                      wrappingLabel1.setText (Idmg.getMsg (6596));
                      if (mdbView != null) {
                         contents = mdbView.getStatCrossCorrelationViewObjects();
                      }
                      break;
                    case 52:
                      wrappingLabel1.setText (Idmg.getMsg (6600));
                      if (mdbView != null) {
                         contents = mdbView.getDescQuantSampleSettingsViewObjects();
                      }
                      break;
                    case 53:
                      wrappingLabel1.setText (Idmg.getMsg (6597));
                      if (mdbView != null) {
                        contents = mdbView.getStatFactorAnalysisViewObjects();
                      }
                      break;
                    case 54:
                      wrappingLabel1.setText (Idmg.getMsg (6598));
                      if (mdbView != null) {
                        contents = mdbView.getStatLinearRegressionViewObjects();
                      }
                      break;
                    case 55:
                      wrappingLabel1.setText (Idmg.getMsg (6599));
                      if (mdbView != null) {
                        contents = mdbView.getStatPrinComAnalysisViewObjects();
                      }
                      break;
                    case 56:
                      wrappingLabel1.setText (Idmg.getMsg (6601));
                      if (mdbView != null) {
                        contents = mdbView.getStatUnivariateCurveViewObjects();
                      }
                      break;
                  }
                // The list is replaced even when contents is null (no mining base view or an
                // unknown type), which empties it.
                xIc_Settings.setContents (contents);
            }
            if (source == xIc_Settings) {
               // Picking an existing settings object copies its name and comment into the fields.
               // Each copy fires textValueChanged, so the OK button state is recomputed.
               IDMGBaseView selSettingsView = xIc_Settings.getSelectedNode();
               xTf_Name.setText(selSettingsView.ivName);
               xTf_Comment.setText(selSettingsView.ivComment);
            }

            /*
             * when advanced mode checkbox is selected
             */
            if (source == xCb_AdvancedMode) {
                ivViewObj.setAdvancedMode (xCb_AdvancedMode.getState());
            }
          }
          else if (e.getStateChange() == ItemEvent.DESELECTED) {
            /*
             * when advanced mode checkbox is deselected
             */
            if (source == xCb_AdvancedMode) {
               ivViewObj.setAdvancedMode (xCb_AdvancedMode.getState());
            }
            else if (source == imageListBox1)
              {
                 // With wSelType at -1, validatePanel and chkOkForNext both stop at the "no
                 // function type" check.
                 wSelType = -1;
                 wrappingLabel1.setText("");
                 xIc_Settings.setContents(null);
              }
         }
      } catch (java.beans.PropertyVetoException pve) {}
      chkOkForNext();
   }


   /**
    * Keeps button 0 (OK) in step with the same rules validatePanel enforces: a function type, a
    * non-blank name, and no name clash. The button is only enabled if every check passes.
    */
   protected void chkOkForNext () {
      // get name and trim it (ie., remove leading & trailing spaces)
      String tempString = xTf_Name.getText().trim();

      if (wSelType == -1)
      {
        panelManager.setButtonState (0, false);
        return;
      }

      // if no name...
      if (tempString.length() == 0) {
         // ... disallow OK
         panelManager.setButtonState (0, false);
         return;
      }

      // disallow already used names
      Vector contents      = xIc_Settings.getContents();
      boolean isDuplicated = false;
      for (int i = 0; i < contents.size(); i++) {
            IDMGBaseView item     = (IDMGBaseView)contents.elementAt (i);
          String          itemName = item.ivName;
          if (tempString.equals(itemName.trim()))
            isDuplicated = true;
      }

      // if the name is used and the panel is in the add settings view
      // mode or if it is in the edit mode and some other settings view name
      // has the same name, the name is already used...
      if (isDuplicated)
        {
           // ...continue if the name is not used by some other item

           // check if action is add or edit
           if (panelManager.getPanelManagerType() == IDMGPanelManager.TASKGUIDE)
             {
                panelManager.setButtonState (0, false);
                return;
             }

           // if the name entered does not match the original name, disable
           // the OK button and return
           // ; else simply return since we are editing the same object
           else if (tempString.equals (ivViewObj.ivName.trim()) == false)
             {
                panelManager.setButtonState(0,  false);
                return;
             }
        }

      // Reached only when a type is chosen, the name is not blank, and the name is either unused
      // or is the edited object's own name.
      panelManager.setButtonState (0, true);
      return;
   } // chkOkForNext


    /**
    * update the observer when settings view data changes (ie., notify
    * them when an observable object changes)
     * @param o  Observable
     * @param arg Object
     */
    public void update (Observable o, Object arg) {
          IDMGBaseView obj;

          // Runs on every notification; in the Task Guide nothing may be selected yet, so the
          // type falls back to -1.
          IDMGSettingsView view      = (IDMGSettingsView)imageListBox1.getSelectedViewItem();
          int             wCreatedType = (view != null) ? view.getType() : -1;

          // Only settings-view notifications of the currently selected function type rebuild the
          // list. Other notifications just re-run chkOkForNext.
          if (   ((arg instanceof IDMGStatisticsSettingsView) == true)
              || ((arg instanceof IDMGDescQuantSampleSettingsView) == true)) {

             // if the created settings view has the same settings view type as selected node...
             if (((IDMGSettingsView)arg).getType() == wCreatedType) {
                // get the selected node
                obj = xIc_Settings.getSelectedNode();

                Vector contents = null;
                IDMGObservableMiningBase omdb = Idmg.getCurrentObservableMiningBase();
                IDMGMiningBaseView      mdbView = omdb.getMiningBaseView();
                if (mdbView != null)
                {
                    // Same type-to-list mapping as in itemStateChanged and setPanelManager. A new
                    // function code has to be added in all three switches.
                    switch(wCreatedType)
                    {
                        case 50:
                            contents = mdbView.getStatCorrMatricesViewObjects();
                            break;
                        case 51:
                            contents = mdbView.getStatCrossCorrelationViewObjects();
                            break;
                        case 52:
                            contents = mdbView.getDescQuantSampleSettingsViewObjects();
                            break;
                        case 53:
                            contents = mdbView.getStatFactorAnalysisViewObjects();
                            break;
                        case 54:
                            contents = mdbView.getStatLinearRegressionViewObjects();
                            break;
                        case 55:
                            contents = mdbView.getStatPrinComAnalysisViewObjects();
                            break;
                        case 56:
                            contents = mdbView.getStatUnivariateCurveViewObjects();
                            break;
                    }
                }
                xIc_Settings.setContents(contents);

                // select the selected node before even the created settings view arrived
                if (obj != null)
                {
                    xIc_Settings.setSelectedViewItem(obj);

                    // if the selected node is the created settings view, display the name and
                    // comment for that created settings view
                    if (ivViewObj.equals((IDMGSettingsView)obj))
                    {
                        xTf_Name.setText(ivViewObj.ivName);
                        xTf_Comment.setText(ivViewObj.ivComment);

                    }
                }
             }
             chkOkForNext();
          }
       }


   /**
    * set the panel manager and fill the settings list for the selected function
    * @param wpMgr
    */
    public void setPanelManager(IDMGPanelManager wpMgr)
    {
        // Stored first because chkOkForNext and the dialogs below all go through panelManager.
        panelManager = wpMgr;
        try {
          IDMGSettingsView view = (IDMGSettingsView)imageListBox1.getSelectedViewItem();

          Vector contents = null;
          IDMGObservableMiningBase omdb = Idmg.getCurrentObservableMiningBase();
          IDMGMiningBaseView       mdbView = omdb.getMiningBaseView();
          ivViewObj.getType();
          // In the Task Guide nothing is preselected (selitem -1), so view can be null here and
          // the type falls back to -1.
          if (view != null)
              wSelType = view.getType();
          else
              wSelType = -1;

          switch(wSelType)
          {
              case 50:
                  wrappingLabel1.setText (Idmg.getMsg (6595));
                  if (mdbView != null)
                  {
                    contents = mdbView.getStatCorrMatricesViewObjects();
                  }
                  break;
              case 51:
                  wrappingLabel1.setText (Idmg.getMsg (6596));
                  if (mdbView != null)
                  {
                    contents = mdbView.getStatCrossCorrelationViewObjects();
                  }
                  break;
              case 52:
                  wrappingLabel1.setText (Idmg.getMsg (6600));
                  if (mdbView != null)
                  {
                    contents = mdbView.getDescQuantSampleSettingsViewObjects();
                  }
                  break;
              case 53:
                  wrappingLabel1.setText (Idmg.getMsg (6597));
                  if (mdbView != null)
                  {
                    contents = mdbView.getStatFactorAnalysisViewObjects();
                  }
                  break;
              case 54:
                  wrappingLabel1.setText (Idmg.getMsg (6598));
                  if (mdbView != null)
                  {
                    contents = mdbView.getStatLinearRegressionViewObjects();
                  }
                  break;
              case 55:
                  wrappingLabel1.setText (Idmg.getMsg (6599));
                  if (mdbView != null)
                  {
                    contents = mdbView.getStatPrinComAnalysisViewObjects();
                  }
                  break;
              case 56:
                  wrappingLabel1.setText (Idmg.getMsg (6601));
                  if (mdbView != null)
                  {
                    contents = mdbView.getStatUnivariateCurveViewObjects();
                  }
                  break;
              default:
                  wrappingLabel1.setText("");
                  break;
          }

          xIc_Settings.setContents (contents);

          // don't select one as default if create new one
          if (!ivInTaskGuide && contents != null) {
             xIc_Settings.setSelectedViewItem(ivViewObj.ivName);
          }
       }
       catch(PropertyVetoException pve)
       {
       }
       chkOkForNext();
    }


  boolean arrangeable = true;

  /**
   * set arrangeable flag
   */
  public void setArrangeable (boolean arrangeable)
  {
    this.arrangeable = arrangeable;
  }

  /**
   * return a arrangeable flag
   */
  public boolean getArrangeable ()
  {
    return arrangeable;
  }

  int arrangement = 1;

  /**
   * set arrangement type
   */
  public void setArrangement (int arrangement)
  {
    // This sorts the contents field of this class, which is a separate vector from the lists shown
    // in the two list boxes.
    this.arrangement = arrangement;
    // sort the contents
    IDMGBaseView.sortViews (contents, this.arrangement);
  }

  /**
   * return the arrangement type
   */
  public int getArrangement ()
  {
    return this.arrangement;
  }

  /**
   * Declared here, after the methods that read it. Field initialisers still run before the
   * constructor body.
   */
  Vector contents = new Vector();


    Panel panel1;
    BorderPanel borderPanel1;
    IDMGImageListBox imageListBox1;
    BorderPanel borderPanel3;
    WrappingLabel wrappingLabel1;
    BorderPanel borderPanel2;
    Label label2;
    TextField xTf_Comment;
    IDMGContainer xIc_Settings;
    Label label1;
    TextField xTf_Name;
    Checkbox xCb_AdvancedMode;
  int wSelType;

   public IDMGSettingsView ivViewObj;
   public boolean ivInTaskGuide = false;

    /**
     * The view is cast to IDMGSettingsView at once, so a view of another type fails with a
     * ClassCastException. getViewData copies its name and comment into the fields, replacing the
     * default name text set during layout.
     */
    IDMGSelectStatsFuncPanel(IDMGBaseView view) {
        ivViewObj = (IDMGSettingsView)view;
      setLayout(new BorderLayout(0,0));
      // 12632256 is 0xC0C0C0 (light grey), and 16777215 below is 0xFFFFFF (white).
      setBackground(new Color(12632256));
      panel1 = new Panel();
      panel1.setLayout(new GridLayout(2,1,5,5));
      panel1.setBounds(0,0,540,400);
      add("Center", panel1);
      borderPanel1 = new IDMGBevelLoweredBorderPanel(Idmg.getMsg (6040));
      borderPanel1.setLayout(new BorderLayout(0,0));
      borderPanel1.setBounds(0,0,540,190);
      panel1.add(borderPanel1);
      imageListBox1 = new IDMGImageListBox();
      imageListBox1.setBounds(0,2,540,130);
      imageListBox1.setBackground(new Color(16777215));
      borderPanel3 = new IDMGBevelLineBorderPanel();
      borderPanel3.setLayout(new BorderLayout(0,0));
      borderPanel3.setBounds(0,132,540,60);
      wrappingLabel1 = new WrappingLabel();
      wrappingLabel1.setPreferredLineCount(3);
      borderPanel1.add("South", borderPanel3);
      borderPanel3.add("Center", wrappingLabel1);
      borderPanel1.add("Center", imageListBox1);
      borderPanel2 = new IDMGBevelLoweredBorderPanel(Idmg.getMsg(6384));
      GridBagLayout gbl = new GridBagLayout();
      borderPanel2.setLayout(gbl);
      borderPanel2.setBounds(0,190,540,190);
      panel1.add(borderPanel2);
      label2 = new Label(Idmg.getMsg(6059));
      label2.setBounds(0,128,172,23);
      GridBagConstraints gbc1 = new GridBagConstraints();
      gbc1.gridx = 0;
      gbc1.gridy = 2;
      gbc1.weightx = 1.0;
      gbc1.fill = GridBagConstraints.HORIZONTAL;
      gbc1.insets = new Insets(0,0,0,0);
      gbl.setConstraints(label2, gbc1);
      borderPanel2.add(label2);
      xIc_Settings = new IDMGContainer(null, false);
      xIc_Settings.setBounds(0,0,465,103);
      xIc_Settings.setBackground(new Color(16777215));
      GridBagConstraints gbc2 = new GridBagConstraints();
      gbc2.gridx = 0;
      gbc2.gridy = 0;
      gbc2.gridwidth = 2;
      gbc2.weightx = 1.0;
      gbc2.weighty = 1.0;
      gbc2.fill = GridBagConstraints.BOTH;
      gbc2.insets = new Insets(0,0,2,0);
      gbl.setConstraints(xIc_Settings, gbc2);
      borderPanel2.add(xIc_Settings);
      label1 = new Label(Idmg.getMsg(6383));
      label1.setBounds(0,52,172,23);
      GridBagConstraints gbc3 = new GridBagConstraints();
      gbc3.gridx = 0;
      gbc3.gridy = 1;
      gbc3.weightx = 1.0;
      gbc3.fill = GridBagConstraints.HORIZONTAL;
      gbc3.insets = new Insets(0,0,0,0);
      gbl.setConstraints(label1, gbc3);
      borderPanel2.add(label1);
      xTf_Name = new TextField();
      xTf_Name.setText(Idmg.getMsg(6433));
      xTf_Name.setBounds(0,52,466,23);
      GridBagConstraints gbc4 = new GridBagConstraints();
      gbc4.gridx = 1;
      gbc4.gridy = 1;
      gbc4.weightx = 3.0;
      gbc4.fill = GridBagConstraints.HORIZONTAL;
      gbc4.insets = new Insets(0,0,0,0);
      gbl.setConstraints(xTf_Name, gbc4);
      borderPanel2.add(xTf_Name);
      xTf_Comment = new TextField();
      xTf_Comment.setBounds(0,64,466,23);
      GridBagConstraints gbc5 = new GridBagConstraints();
      gbc5.gridx = 1;
      gbc5.gridy = 2;
      gbc5.weightx = 3.0;
      gbc5.fill = GridBagConstraints.HORIZONTAL;
      gbc5.insets = new Insets(0,0,0,0);
      gbl.setConstraints(xTf_Comment, gbc5);
      borderPanel2.add(xTf_Comment);
      xCb_AdvancedMode = new Checkbox(Idmg.getMsg(6386));
      xCb_AdvancedMode.setBounds(0,352,475,23);
      add("South", xCb_AdvancedMode);

    xCb_AdvancedMode.setState(Idmg.preferences.showAdvancedPanels);

    int selitem =  -1;
    // Type 7 starts the Task Guide: one template per function type is added. The view itself is
    // not listed, so selitem stays -1 and nothing is selected yet.
    if (view.getType() == IDMGBaseView.STATISTICS) {
        imageListBox1.addItem(new IDMGDescQuantSampleSettingsView(null));
        imageListBox1.addItem(new IDMGStatFactorAnalysisView(null));
        imageListBox1.addItem(new IDMGStatLinearRegressionView(null));
        imageListBox1.addItem(new IDMGStatPrinComAnalysisView(null));
        imageListBox1.addItem(new IDMGStatUnivariateCurveView(null));
        if (arrangeable) {
          Vector appSets = new Vector();
          appSets = imageListBox1.getContents();
          // Sorting uses the field initialisers (arrangeable true, arrangement 1), because no
          // setter can run before the constructor finishes.
          IDMGBaseView.sortViews  (appSets, arrangement);
          imageListBox1.setContents(appSets);
          imageListBox1.updateListType();
        }
       ivInTaskGuide = true;
    }
    else {
      imageListBox1.addItem(ivViewObj);
      ivInTaskGuide = false;
      selitem = 0;
    }
    getViewData();

    // make sure at least one is selected
      try {
        imageListBox1.makeVisible(selitem);
        imageListBox1.select(selitem);
      } catch(Exception e) {}

    // Listeners are added last, so the setText and select calls above cannot fire events. Those
    // events would reach panelManager, which is still null until setPanelManager is called.
    imageListBox1.addItemListener(this);    // add listener
    xIc_Settings.addItemListener(this);    // add listener
    xCb_AdvancedMode.addItemListener(this);    // add listener
    xTf_Name.addTextListener(this);    // add text listener
    xTf_Comment.addTextListener(this);
  }

} // EOF

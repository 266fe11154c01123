/*
 * Edits the clustering mode settings held in ivViewObj. The user picks one of two modes: training,
 * where a starting result, maximum passes and maximum clusters apply, or application of an
 * existing result; a normalize-data flag is set in either mode. The constructor builds the
 * controls, then getViewData copies the view object into them, and updateViewData copies them
 * back, mapping the training radio to use mode 0 and the application radio to 2. Item and text
 * events mark the panel manager changed, then buttonState enables the controls of the chosen mode
 * and chkOkForNext sets button 0 of the manager. update refreshes both result lists when the
 * observed mining base passes in a result view.
 */
import java.awt.BorderLayout;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.TextField;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.Locale;
import java.util.Observable;
import java.util.Vector;

import symantec.itools.awt.BorderPanel;

public class IDMGClusterModeParamsPanel
       extends IDMGBaseSubPanel
       implements ItemListener
                , TextListener
{

  //////////////////////////////////////////////////////////////////////////////
  // Interface
  //////////////////////////////////////////////////////////////////////////////

  public IDMGClusteringSettingsView ivViewObj;

  //////////////////////////////////////////////////////////////////////////////
  // Overridden methods
  //////////////////////////////////////////////////////////////////////////////
  
  public String getHTMLTextURL()
  {
    return new String("idmgm2cm.htm");
  }

  public String getHTMLHelpURL()
  {
    return new String("idmem2cm.htm");
  }

  public String getHTMLHelpF1URL()
  {
    return new String("idmvm2cm.htm");
  }

  public String getGroupBoxLabel()
  {
    return Idmg.getMsg(6273);
  }
 
  public static String getTabLabel()
  {
    return Idmg.getMsg(6273);
  }
 
  public String getTitleText()
  {
    return Idmg.getMsg(6260);
  }

  public boolean getViewData()
  {
    // Only use modes 0 and 2 select a radio; any other value leaves the constructor's default,
    // training, selected.
    switch (ivViewObj.ivUseMode) {
      case 0 :
        Group1.setSelectedCheckbox( xRb_UseModeTrain );
        xRb_UseModeTrain.setState(true);
        break;
        
      case 2 :
        Group1.setSelectedCheckbox( xRb_UseModeAppl );
        xRb_UseModeAppl.setState(true);
        break;
        
      default :
        // Nothing
        break;
    }

    xSp_MaxNumberOfPasses.setInteger( ivViewObj.ivMaxNumberOfPasses );
    xSp_MaxNumberOfClusters.setInteger( ivViewObj.ivMaxNumberOfClusters );
    
    // Both lists come from the current mining base: the training list holds result views of types
    // 13, 14 and 20, the application list only types 13 and 14.
    IDMGObservableMiningBase mbView
      = (IDMGObservableMiningBase) Idmg.getCurrentObservableMiningBase();

    // Select the initial item for cluster result to base from

    Vector list = mbView
    		      .getResultViewObjectsOfType( new int[]
                                                   { 13
                                                   , 14
                                                   , 20
                                                   }
                                                 );
    xIc_UseModeTrain.setContents(list);

    list = mbView
           .getResultViewObjectsOfType( new int[]
                                               { 13
                                               , 14
                                               }
                                      );
    xIc_UseModeAppl.setContents(list);

    /*
     * Disable the Applicaiton option if there is nothing to do so
     */
    
    if (list.isEmpty())
    {
      xRb_UseModeAppl.setEnabled(false);
      xIc_UseModeAppl.setEnabled(false);
    }
    
    // The stored result name is selected in the list that matches the mode, so this has to run
    // after setContents has filled that list.
    switch (ivViewObj.ivUseMode) {
      case 0 :
        xIc_UseModeTrain.setSelectedViewItem(ivViewObj.ivClusterResult);
        break;
        
      case 2 :
        xIc_UseModeAppl.setSelectedViewItem(ivViewObj.ivClusterResult);
        break;
        
      default :
        // Nothing
        break;
    }

    xCb_NormalizeData.setState( ivViewObj.ivNormalizeData );
    
    // buttonState runs last because it reads the radio states set above; chkOkForNext is left to
    // setPanelManager and the event handlers.
    buttonState();
    
    return true;
  }


  public boolean updateViewData()
  {
    IDMGResultView  resultView;
    IDMResult       resultProxy;

    // If neither radio is on, ivUseMode and ivClusterResult keep their old values; otherwise the
    // name of the selected list's result is stored, or an empty string when nothing usable is
    // selected.
    if (xRb_UseModeTrain.getState()) {
      ivViewObj.ivUseMode = 0;
      resultView = (IDMGResultView) xIc_UseModeTrain.getSelectedNode();
      if (resultView != null)
      {
        resultProxy = (IDMResult) resultView.getProxy();
        if (resultProxy != null)
        {
          ivViewObj.ivClusterResult = resultProxy.getName();
        }
        else
        {
          // No result behind the selected view: treat as nothing selected
          ivViewObj.ivClusterResult = "";
        }
      }
      else
      {
        // Nothing selected
        ivViewObj.ivClusterResult = "";
      }
    }

    if (xRb_UseModeAppl.getState()) {
      ivViewObj.ivUseMode = 2;
      resultView = (IDMGResultView) xIc_UseModeAppl.getSelectedNode();
      if (resultView != null)
      {
        resultProxy = (IDMResult) resultView.getProxy();
        if (resultProxy != null)
        {
          ivViewObj.ivClusterResult = resultProxy.getName();
        }
        else
        {
          // No result behind the selected view: treat as nothing selected
          ivViewObj.ivClusterResult = "";
        }
      }
      else
      {
        // Nothing selected
        ivViewObj.ivClusterResult = "";
      }
    }
    
    // The spinners are read in either mode, so in application mode the stored passes and clusters
    // are whatever the disabled spinners show.
    ivViewObj.ivMaxNumberOfPasses = xSp_MaxNumberOfPasses.getInteger();
    ivViewObj.ivMaxNumberOfClusters = xSp_MaxNumberOfClusters.getInteger();
    ivViewObj.ivNormalizeData = xCb_NormalizeData.getState();
    return true;
  }

  //////////////////////////////////////////////////////////////////////////////
  // Implemented methods (from IDMGBaseSubPanel)
  //////////////////////////////////////////////////////////////////////////////

  public void validatePanel() 
  {
    // Each failed check only shows an info dialog and nothing returns early, so a blank passes
    // field and a blank clusters field show both dialogs in turn.
    if (iTf_MaxNumberOfPasses.getText().trim().length() == 0)
    {
      IDMGException
                      .displayInfoDialog( (Frame) panelManager
                                        , Idmg.getMsg(8303, new Object[] {Idmg.getMsg(6242)})
                                        , 8303 );
    }
    if (iTf_MaxNumberOfClusters.getText().trim().length() == 0)
    {
      IDMGException
                      .displayInfoDialog( (Frame) panelManager
                                        , Idmg.getMsg(8303, new Object[] {Idmg.getMsg(6239)})
                                        , 8303 );
    }
    // The application result is checked only in application mode; training may go on with no
    // result selected.
    if (xRb_UseModeAppl.getState())
    {
      if ((IDMGResultView) xIc_UseModeAppl.getSelectedNode() == null)
        IDMGException
                       .displayInfoDialog( (Frame) panelManager
                                         , Idmg.getMsg(8324, new Object[] {Idmg.getMsg(6021)})
                                         , 8324 );
    }
  }

  
  //////////////////////////////////////////////////////////////////////////////
  // Implemented methods (from TextListener)
  //////////////////////////////////////////////////////////////////////////////

  public void textValueChanged(TextEvent event)
  {
    int i;
    // Any edit of either spinner's text field marks the panel changed before the checks below.
    panelManager.setChanged();

    /*
     * Keep the network grid square when the number of clusters changes
     */
    
    if (event.getSource() == iTf_MaxNumberOfClusters)
    {
      // Rows and columns both get the truncated square root, e.g. 16 clusters gives a 4 by 4 grid
      // and 10 gives 3 by 3; the offered values are all perfect squares from 1 to 100, so list
      // choices give an exact grid.
      i = (int) Math.sqrt(xSp_MaxNumberOfClusters.getInteger());
      ivViewObj.ivNbOfNetworkRows = i;
      ivViewObj.ivNbOfNetworkColumns = i;
    }
    // Re-evaluate the enabled controls and button 0 after every edit.
    buttonState();
    chkOkForNext();
  }

  //////////////////////////////////////////////////////////////////////////////
  // Implemented methods (from itemListener)
  //////////////////////////////////////////////////////////////////////////////

  public void itemStateChanged(ItemEvent event) 
  {
    panelManager.setChanged();

    Object obj = event.getSource();
    int state = event.getStateChange();

    // Only SELECTED events change the stored use mode, since picking one radio in Group1 deselects
    // the other; events from the two result lists skip this and go straight to the refresh below,
    // so a new application selection can enable button 0.
    if (state == ItemEvent.SELECTED)
    {
      if (obj == xRb_UseModeTrain)
        ivViewObj.setUseMode(0);
      if (obj == xRb_UseModeAppl)
        ivViewObj.setUseMode(2);
    }
    buttonState();
    chkOkForNext();
  }

  //////////////////////////////////////////////////////////////////////////////
  // Implemented methods (from this class)
  //////////////////////////////////////////////////////////////////////////////

  protected void buttonState() {
    
    // Training Mode
    
    if (xRb_UseModeTrain.getState())
    {
      // Training enables the passes and clusters groups and the training list and disables the
      // application list; application mode does the reverse. With neither radio on, nothing
      // changes.
      xBp_MaxNumberOfPasses.setEnabled(true);
      xSp_MaxNumberOfPasses.setEnabled(true);
      xCb_MaxNumberOfPasses.setEnabled(true);
      xBp_MaxNumberOfClusters.setEnabled(true);
      xSp_MaxNumberOfClusters.setEnabled(true);
      xCb_MaxNumberOfClusters.setEnabled(true);
      xIc_UseModeTrain.setEnabled(true);
      xIc_UseModeAppl.setEnabled(false);
    }

    // Application Mode

    if (xRb_UseModeAppl.getState())
    {
      xBp_MaxNumberOfPasses.setEnabled(false);
      xSp_MaxNumberOfPasses.setEnabled(false);
      xCb_MaxNumberOfPasses.setEnabled(false);
      xBp_MaxNumberOfClusters.setEnabled(false);
      xSp_MaxNumberOfClusters.setEnabled(false);
      xCb_MaxNumberOfClusters.setEnabled(false);
      xIc_UseModeTrain.setEnabled(false);
      xIc_UseModeAppl.setEnabled(true);
    }
  }
  
  protected void chkOkForNext()
  {
    // Button 0 is enabled only when both spinner text fields are non-blank and either training is
    // chosen or application is chosen with a result selected; with both fields filled and neither
    // radio on, the button is left as it was.
    if (iTf_MaxNumberOfPasses.getText().trim().length() > 0 && 
        iTf_MaxNumberOfClusters.getText().trim().length() > 0)
    {
      if (xRb_UseModeTrain.getState())
      {
        panelManager.setButtonState(0, true);
      }
      else if (xRb_UseModeAppl.getState() )
      {
        if ((IDMGResultView) xIc_UseModeAppl.getSelectedNode() != null)
          panelManager.setButtonState(0, true);
        else
          panelManager.setButtonState(0, false);
      }
    }
    else
      panelManager.setButtonState(0, false);
  }

  public void setPanelManager(IDMGPanelManager panelManager) 
  {
    this.panelManager = panelManager;
    // Once the manager is known, button 0 is set to match the controls filled by the constructor.
    chkOkForNext();
  }

  //////////////////////////////////////////////////////////////////////////////
  // Implemented methods (from Observer)
  //////////////////////////////////////////////////////////////////////////////

  public void update(Observable o, Object arg)
  {
    // Only a result view passed as the argument triggers a refresh; other notifications are
    // ignored.
    if (IDMGResultView.class.isInstance(arg))
    {
      // Refresh the Simple - Build and Apply Cluster results list

      // Save the current cluster result selected
      int save = xIc_UseModeTrain.getSelectedIndex();
      // The selection is restored by result name after the list is refilled, so a reordered list
      // keeps the same result; when selectedResultName gives null, the old index is reapplied
      // instead.
      String saveName = IDMGResultView.selectedResultName(xIc_UseModeTrain);

      // Get the new list items
      IDMGObservableMiningBase mbView
        = (IDMGObservableMiningBase) Idmg.getCurrentObservableMiningBase();
      Vector list = mbView
          .getResultViewObjectsOfType( new int[]
                                               { 13
                                               , 14
                                               , 20
                                               }
                                     );
      xIc_UseModeTrain.setContents(list);
      if (saveName != null)
        xIc_UseModeTrain.setSelectedViewItem(saveName);
      else
        xIc_UseModeTrain.setSelectedIndex(save);

      // Save the current cluster result selected
      save = xIc_UseModeAppl.getSelectedIndex();
      saveName = IDMGResultView.selectedResultName(xIc_UseModeAppl);

      // Get the new list items
      list = mbView
                   .getResultViewObjectsOfType( new int[]
                                                        { 13
                        , 14
                                                        }
                                              );
      xIc_UseModeAppl.setContents(list);
      if (saveName != null)
        xIc_UseModeAppl.setSelectedViewItem(saveName);
      else
        xIc_UseModeAppl.setSelectedIndex(save);

      /*
       * Disable the Applicaiton option if there is nothing to do so
       */
      
      if (list.isEmpty())
      {
        xRb_UseModeAppl.setEnabled(false);
        xIc_UseModeAppl.setEnabled(false);
      }
    }
  }

  //////////////////////////////////////////////////////////////////////////////
  // Constructors
  //////////////////////////////////////////////////////////////////////////////

  IDMGClusterModeParamsPanel(IDMGBaseView view) 
  {  
    // nf formats numbers in the default locale; it is used below for the default cluster count.
    ivViewObj = (IDMGClusteringSettingsView) view;
    nf = NumberFormat.getNumberInstance( Locale.getDefault() );
    nf.setParseIntegerOnly( false );
    
    IDMGResizeLayout resizeLayout = new IDMGResizeLayout();
    setLayout(resizeLayout);
    Group1 = new CheckboxGroup();
    // Training starts selected, and Group1 keeps the two mode radios mutually exclusive.
    xRb_UseModeTrain = new Checkbox(Idmg.getMsg(6057), Group1, true);
    xRb_UseModeTrain.setBounds(0, 0, 540, 25);
    add(xRb_UseModeTrain);
    borderPanel1 = new IDMGBevelLoweredBorderPanel();
    IDMGResizeLayout trainLayout = new IDMGResizeLayout();
    borderPanel1.setLayout(trainLayout);
    borderPanel1.setBounds(0, 27, 540, 206);
    add(borderPanel1);
    xIc_UseModeTrain = new IDMGContainer(null, false);
    xIc_UseModeTrain.setBounds(0, 5, 533, 88);
    xIc_UseModeTrain.setBackground( new Color( 255,255,255 ) );
    ((Container) borderPanel1).add(xIc_UseModeTrain);
    xBp_MaxNumberOfPasses = new IDMGBevelLoweredBorderPanel(Idmg.getMsg(6242));
    IDMGResizeLayout passesLayout = new IDMGResizeLayout();
    xBp_MaxNumberOfPasses.setLayout(passesLayout);
    xBp_MaxNumberOfPasses.setBounds(0, 94, 533, 54);
    ((Container) borderPanel1).add(xBp_MaxNumberOfPasses);
    xSp_MaxNumberOfPasses = new IDMGSpinner(IDMGSpinner.INT_SPINNER);
    xSp_MaxNumberOfPasses.setBounds(0, 0, 166, 30);
    ((Container) xBp_MaxNumberOfPasses).add(xSp_MaxNumberOfPasses);
    passesLayout.add(xSp_MaxNumberOfPasses, 0, 0, 0.5, 0);
    xCb_MaxNumberOfPasses = new Checkbox((Idmg.getMsg(6444)));
    xCb_MaxNumberOfPasses.setBounds(170, 0, 330, 28);
    ((Container) xBp_MaxNumberOfPasses).add(xCb_MaxNumberOfPasses);
    passesLayout.add(xCb_MaxNumberOfPasses, 0.5, 0, 0.5, 0);
    // Passes run from 1 to 20 in steps of 1 with default 5; setCheckBox ties the checkbox beside
    // the spinner to it.
    xSp_MaxNumberOfPasses.setMinimum(1);
    xSp_MaxNumberOfPasses.setMaximum(20);
    xSp_MaxNumberOfPasses.setIncrement(1);
    xSp_MaxNumberOfPasses.setCheckBox(xCb_MaxNumberOfPasses);
    xSp_MaxNumberOfPasses.setDefaultNum(5);
    // The spinner's own text field is kept so text events and the blank checks can target it.
    iTf_MaxNumberOfPasses = xSp_MaxNumberOfPasses.getTextField();
    xBp_MaxNumberOfClusters = new IDMGBevelLoweredBorderPanel(Idmg.getMsg(6239));
    IDMGResizeLayout clustersLayout = new IDMGResizeLayout();
    xBp_MaxNumberOfClusters.setLayout(clustersLayout);
    xBp_MaxNumberOfClusters.setBounds(0, 148, 533, 54);
    ((Container) borderPanel1).add(xBp_MaxNumberOfClusters);
    // A text spinner, so the cluster count cycles through the fixed strings set below rather than
    // a numeric range.
    xSp_MaxNumberOfClusters = new IDMGSpinner(IDMGSpinner.TEXT_SPINNER);
    xSp_MaxNumberOfClusters.setBounds(0, 0, 166, 30);
    ((Container) xBp_MaxNumberOfClusters).add(xSp_MaxNumberOfClusters);
    clustersLayout.add(xSp_MaxNumberOfClusters, 0, 0, 0.5, 0);
    xCb_MaxNumberOfClusters = new Checkbox(Idmg.getMsg(6444));
    xCb_MaxNumberOfClusters.setBounds(170, 0, 330, 28);
    ((Container) xBp_MaxNumberOfClusters).add(xCb_MaxNumberOfClusters);
    clustersLayout.add(xCb_MaxNumberOfClusters, 0.5, 0, 0.5, 0);
    String[] clustersString = new String[10];

    clustersString[0] = new String("1"); //$NON-NLS-1$
    clustersString[1] = new String("4"); //$NON-NLS-1$
    clustersString[2] = new String("9"); //$NON-NLS-1$
    clustersString[3] = new String("16"); //$NON-NLS-1$
    clustersString[4] = new String("25"); //$NON-NLS-1$
    clustersString[5] = new String("36"); //$NON-NLS-1$
    clustersString[6] = new String("49"); //$NON-NLS-1$
    clustersString[7] = new String("64"); //$NON-NLS-1$
    clustersString[8] = new String("81"); //$NON-NLS-1$
    clustersString[9] = new String("100"); //$NON-NLS-1$
    
    xSp_MaxNumberOfClusters.setTextList(clustersString);
    xSp_MaxNumberOfClusters.setCheckBox(xCb_MaxNumberOfClusters);
    // The default 9 is formatted with nf for the current locale and gives a 3 by 3 grid in
    // textValueChanged.
    xSp_MaxNumberOfClusters.setDefaultText(nf.format(new Integer(9)));
    iTf_MaxNumberOfClusters = xSp_MaxNumberOfClusters.getTextField();
    trainLayout.add(xIc_UseModeTrain, 0, 0, 1, 1);
    trainLayout.add(xBp_MaxNumberOfPasses, 0, 1, 1, 0);
    trainLayout.add(xBp_MaxNumberOfClusters, 0, 1, 1, 0);
    xRb_UseModeAppl = new Checkbox(Idmg.getMsg(6021), Group1, false);
    xRb_UseModeAppl.setBounds(0, 233, 540, 25);
    add(xRb_UseModeAppl);
    borderPanel2 = new IDMGBevelLoweredBorderPanel();
    borderPanel2.setLayout(new BorderLayout(0, 0));
    borderPanel2.setBounds(0, 260, 540, 110);
    add(borderPanel2);
    xIc_UseModeAppl = new IDMGContainer(null, false);
    xIc_UseModeAppl.setBounds(0, 5, 530, 95);
    xIc_UseModeAppl.setBackground( new Color( 255,255,255 ) );
    ((Container) borderPanel2).add("Center", xIc_UseModeAppl); //$NON-NLS-1$
    xCb_NormalizeData = new Checkbox(Idmg.getMsg(6353));
    xCb_NormalizeData.setBounds(0, 370, 540, 30);
    add(xCb_NormalizeData);
    resizeLayout.add(xRb_UseModeTrain, 0, 0, 1, 0);
    resizeLayout.add(borderPanel1, 0, 0, 1, 0.5);
    resizeLayout.add(xRb_UseModeAppl, 0, 0.5, 1, 0);
    resizeLayout.add(borderPanel2, 0, 0.5, 1, 0.5);
    resizeLayout.add(xCb_NormalizeData, 0, 1, 1, 0);

    // User interface updates     

    getViewData();
    
    // Event to handle further listeners

    xRb_UseModeTrain.addItemListener(this);
    // All six listeners, starting with the training radio just above, are added after getViewData
    // has filled the controls, so that filling runs none of the handlers and does not mark the
    // panel changed.
    xRb_UseModeAppl.addItemListener(this);
    xIc_UseModeTrain.addItemListener(this);
    xIc_UseModeAppl.addItemListener(this);
    iTf_MaxNumberOfPasses.addTextListener(this);
    iTf_MaxNumberOfClusters.addTextListener(this);
  }

  //////////////////////////////////////////////////////////////////////////////
  // Members    
  //////////////////////////////////////////////////////////////////////////////

  CheckboxGroup         Group1;
  /**
   * The states of these radios decide use mode 0 or 2 in updateViewData, buttonState and
   * chkOkForNext.
   */
  Checkbox              xRb_UseModeAppl, xRb_UseModeTrain;

  BorderPanel           borderPanel1;
  /**
   * Result list for training, filled with types 13, 14 and 20.
   */
  IDMGContainer         xIc_UseModeTrain;
  BorderPanel           borderPanel11;
  IDMGSpinner           xSp_MaxNumberOfPasses;
  Checkbox              xCb_MaxNumberOfPasses;
  IDMGSpinner           xSp_MaxNumberOfClusters;
  Checkbox              xCb_MaxNumberOfClusters;
  Checkbox              xCb_NormalizeData;
  BorderPanel           borderPanel2;
  /**
   * Result list for application, filled with types 13 and 14; when it is empty, the application
   * radio and list are disabled.
   */
  IDMGContainer         xIc_UseModeAppl;
  /**
   * Text fields inside the two spinners; a blank one disables button 0 and makes validatePanel
   * show a dialog.
   */
  TextField             iTf_MaxNumberOfPasses, iTf_MaxNumberOfClusters;
  BorderPanel           xBp_MaxNumberOfPasses, xBp_MaxNumberOfClusters;      
  NumberFormat          nf;
  ParsePosition parsePosition = new ParsePosition(0);
}

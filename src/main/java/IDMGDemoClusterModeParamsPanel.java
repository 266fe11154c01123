/*
 * Builds an AWT settings panel that chooses between training a clustering run, with limits on
 * passes, clusters and accuracy, and applying an existing result, and it copies those choices
 * between the controls and an IDMGClusteringSettingsView. The constructor lays out the controls,
 * fills them through getViewData and only then registers the panel as listener, while
 * updateViewData writes the control state back into the view object. Every text or item event
 * marks the panel manager changed, then buttonState enables the controls of the selected mode and
 * chkOkForNext sets button 0 of the manager. update refreshes both result lists from the current
 * observable mining base when an IDMGResultView arrives, keeping the user's selection, and
 * validatePanel shows an info dialog for each empty field and for a missing result in application
 * mode.
 */
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Frame;
import java.awt.TextField;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.util.Observable;
import java.util.Vector;

import symantec.itools.awt.BorderPanel;

public class
IDMGDemoClusterModeParamsPanel extends IDMGBaseSubPanel
implements ItemListener, TextListener {

     /**
      * Settings object passed to the constructor; getViewData reads from it, while updateViewData
      * and itemStateChanged write to it.
      */
     public IDMGClusteringSettingsView
     ivViewObj;

    /**
     * Makes the two use-mode radios mutually exclusive, so updateViewData, buttonState and
     * chkOkForNext normally see exactly one of them checked.
     */
    CheckboxGroup			Group1;
    Checkbox			        xRb_UseModeAppl;
    Checkbox			        xRb_UseModeTrain;
    BorderPanel			        borderPanel1;
    IDMGContainer		        xIc_UseModeTrain;
    BorderPanel			        xBp_MaxNumberOfPasses;
    IDMGSpinner			        xSp_MaxNumberOfPasses;
    Checkbox			        xCb_MaxNumberOfPasses;
    BorderPanel			        xBp_MaxNumberOfClusters;
    IDMGSpinner			        xSp_MaxNumberOfClusters;
    Checkbox			        xCb_MaxNumberOfClusters;
    BorderPanel			        xBp_Accuracy;
    IDMGSpinner			        xSp_Accuracy;
    Checkbox			        xCb_Accuracy;
    BorderPanel			        borderPanel2;
    IDMGContainer		        xIc_UseModeAppl;


    /**
     * Text fields taken from the three spinners; only their trimmed emptiness is checked, in
     * validatePanel and chkOkForNext, and edits to them are listened to.
     */
    TextField			        iTf_MaxNumberOfPasses;
    TextField				iTf_MaxNumberOfClusters;
    TextField				iTf_Accuracy;

public String
getHTMLTextURL () {
    return ( new String ("idmgm2am.htm") );
}

public String
getHTMLHelpURL () {
    return ( new String ("idmem2am.htm") );
}

public String
getHTMLHelpF1URL () {
    return ( new String ("idmvm2am.htm") );
}

public String
getGroupBoxLabel () {
    return ( Idmg.getMsg (6273) );
}
static public String
getTabLabel ()
{
  return ( Idmg.getMsg (6273) );
}
public String
getTitleText () {
    return ( Idmg.getMsg (6259) );
}

/**
 * Copies the view object into the controls: checks the radio matching ivUseMode, loads the
 * spinners, fills both result lists from the mining base and selects ivClusterResult in the list
 * of the current mode. Only use modes 2 and 0 are handled, so any other value leaves the radios as
 * they were. Returns true in every case.
 */
public boolean
getViewData () {

    // use mode 2 = application, 0 = training
    switch ( ivViewObj.ivUseMode ) {

    case 2:
        xRb_UseModeAppl.setState (true);
	Group1.setSelectedCheckbox (xRb_UseModeAppl);
        break;

    case 0:
        xRb_UseModeTrain.setState (true);
	Group1.setSelectedCheckbox (xRb_UseModeTrain);
        break;
    }
    xSp_MaxNumberOfPasses.setInteger (ivViewObj.ivMaxNumberOfPasses);
    xSp_MaxNumberOfClusters.setInteger (ivViewObj.ivMaxNumberOfClusters);
    xSp_Accuracy.setDouble (ivViewObj.ivAccuracy);

    IDMGObservableMiningBase miningBase =
        Idmg.getCurrentObservableMiningBase ();

    // The training list takes results of the seven listed types, the application list only the
    // first two of them.
    int[] types = {10, 11, 13, 14, 16, 17, 20};

    Vector v = miningBase.getResultViewObjectsOfType (types);
    xIc_UseModeTrain.setContents (v);

    int[] typesAppl = {10, 11};

    Vector v2 = miningBase.getResultViewObjectsOfType (typesAppl);
    xIc_UseModeAppl.setContents (v2);

    // With no applicable results, application mode cannot be picked.
    if (v2.isEmpty()){
      xRb_UseModeAppl.setEnabled (false);
      xIc_UseModeAppl.setEnabled (false);
    }

    // Selection happens after setContents, since the list must already hold the result named by
    // ivClusterResult.
    switch ( ivViewObj.ivUseMode ) {
        case 2:
          xIc_UseModeAppl.setSelectedViewItem (ivViewObj.ivClusterResult);
          break;

        case 0:
          xIc_UseModeTrain.setSelectedViewItem (ivViewObj.ivClusterResult);
          break;
    }
    // Brings the enabled state of the controls in line with the radio just set.
    buttonState ();

    return true;
}

/**
 * Reverse of getViewData. The selected result is stored by the name of the node's proxy, and an
 * empty string stands for no node or no proxy; for example training mode with nothing picked
 * yields ivUseMode 0 and ivClusterResult "". Spinner values are copied whatever the mode, and the
 * method always returns true.
 */
public boolean
updateViewData ()
{
    String s = null;
    String s2 = null;
    // use mode
    if (xRb_UseModeTrain.getState() ) {
       ivViewObj.ivUseMode = 0;
       IDMGResultView rView =
         (IDMGResultView) xIc_UseModeTrain.getSelectedNode ();
       if (rView != null)
       {
         IDMResult result  = (IDMResult) rView.getProxy ();
         if ( result != null )
            ivViewObj.ivClusterResult = result.getName();
         else
            ivViewObj.ivClusterResult = "";
       }
       else
        ivViewObj.ivClusterResult = "";
    }
    if (xRb_UseModeAppl.getState() ) {
       ivViewObj.ivUseMode = 2;
       IDMGResultView rView =
         (IDMGResultView) xIc_UseModeAppl.getSelectedNode ();
       if (rView != null)
       {
          IDMResult result  = (IDMResult) rView.getProxy ();
          if ( result != null )
             ivViewObj.ivClusterResult = result.getName();
          else
            ivViewObj.ivClusterResult = "";
       }
       else
         ivViewObj.ivClusterResult = "";
    }

    ivViewObj.ivMaxNumberOfPasses = xSp_MaxNumberOfPasses.getInteger();
    ivViewObj.ivMaxNumberOfClusters = xSp_MaxNumberOfClusters.getInteger();
    ivViewObj.ivAccuracy = xSp_Accuracy.getDouble();

    return true;
}

public void
validatePanel () {

    // Each check runs independently, so with two empty fields the user sees two dialogs in turn;
    // the message passed into 8303 is the same one used as that row's border label.
    if (iTf_MaxNumberOfPasses.getText().trim().length() == 0) {
      IDMGException.displayInfoDialog ((Frame) panelManager,
                                       Idmg.getMsg (8303,
            new Object[] {Idmg.getMsg (6242)}), 8303);
    }

    if (iTf_MaxNumberOfClusters.getText().trim().length() == 0) {
      IDMGException.displayInfoDialog ((Frame) panelManager,
                                       Idmg.getMsg (8303,
            new Object[] {Idmg.getMsg (6239)}), 8303);
    }

    if (iTf_Accuracy.getText().trim().length() == 0) {
      IDMGException.displayInfoDialog ((Frame) panelManager,
                                       Idmg.getMsg (8303,
            new Object[] {Idmg.getMsg (8428)}), 8303);
    }

    // Application mode additionally needs a chosen result; training mode accepts none.
    if (xRb_UseModeAppl.getState())
    {
      IDMGResultView rView =
         (IDMGResultView) xIc_UseModeAppl.getSelectedNode ();
      if (rView == null)
      {
        IDMGException.displayInfoDialog ((Frame) panelManager,
                                       Idmg.getMsg (8324,
                                       new Object[] {Idmg.getMsg (6021)}),
                                                      8324);
      }
    }
}

public void
textValueChanged (TextEvent event) {
    // Any edit, even one back to the previous text, marks the panel changed.
    panelManager.setChanged(); // Something Has Changed
    buttonState();
    chkOkForNext();
}

/**
 * Also receives selection changes from both result lists, which only set the changed flag and run
 * the two refreshes. Selecting a radio writes the use mode straight into the view object, ahead of
 * updateViewData; deselect events change nothing there.
 */
public void
itemStateChanged (ItemEvent event) {
    panelManager.setChanged(); // Something Has Changed
    Object source = event.getSource();
    if (event.getStateChange () == ItemEvent.SELECTED) {
       if (source == xRb_UseModeTrain) {
          ivViewObj.setUseMode(0);
       }
       if (source == xRb_UseModeAppl) {
          ivViewObj.setUseMode(2);
       }
    }
    buttonState();
    chkOkForNext();
}

protected void
buttonState() {

    // Training enables the three limit rows (border, spinner, checkbox) and the training list
    // while disabling the application list; application mode does the reverse.
    if (xRb_UseModeTrain.getState() ) {
       xBp_MaxNumberOfPasses.setEnabled(true);
       xSp_MaxNumberOfPasses.setEnabled(true);
       xCb_MaxNumberOfPasses.setEnabled(true);

       xBp_MaxNumberOfClusters.setEnabled(true);
       xSp_MaxNumberOfClusters.setEnabled(true);
       xCb_MaxNumberOfClusters.setEnabled(true);

       xBp_Accuracy.setEnabled(true);
       xSp_Accuracy.setEnabled(true);
       xCb_Accuracy.setEnabled(true);

       xIc_UseModeTrain.setEnabled(true);
       xIc_UseModeAppl.setEnabled(false);
    }

    if (xRb_UseModeAppl.getState() ) {
       xBp_MaxNumberOfPasses.setEnabled(false);
       xSp_MaxNumberOfPasses.setEnabled(false);
       xCb_MaxNumberOfPasses.setEnabled(false);

       xBp_MaxNumberOfClusters.setEnabled(false);
       xSp_MaxNumberOfClusters.setEnabled(false);
       xCb_MaxNumberOfClusters.setEnabled(false);

       xBp_Accuracy.setEnabled(false);
       xSp_Accuracy.setEnabled(false);
       xCb_Accuracy.setEnabled(false);

       xIc_UseModeTrain.setEnabled(false);
       xIc_UseModeAppl.setEnabled(true);
    }
}

/**
 * All three fields must be non-blank; then training mode enables button 0 outright, while
 * application mode enables it only with a result selected. Example: passes "3", clusters " ",
 * accuracy "2" fails the trim check for clusters, so button 0 is disabled whatever the mode.
 */
protected void
chkOkForNext() {

    if ((iTf_MaxNumberOfPasses.getText().trim().length() > 0) &&
        (iTf_MaxNumberOfClusters.getText().trim().length() > 0) &&
        (iTf_Accuracy.getText().trim().length() > 0) ){
         if (xRb_UseModeTrain.getState() ) {
             panelManager.setButtonState(0, true);
         }
         else if (xRb_UseModeAppl.getState())
         {
           IDMGResultView rView =
              (IDMGResultView) xIc_UseModeAppl.getSelectedNode ();
           if (rView != null)
              panelManager.setButtonState(0, true);
           else
              panelManager.setButtonState(0,false);
         }
    }
    else {
        panelManager.setButtonState(0, false);
    }
}

/**
 * Save a reference to the panel manager
 */
public void
setPanelManager(IDMGPanelManager pm)
{
  // chkOkForNext reads panelManager, so it runs only after the field is set.
  panelManager=pm;
  chkOkForNext();
}
/**
 * Class object for IDMGResultView, looked up by name on the first update call and kept in this
 * static field for all later calls.
 */
static Class resultViewClass;
public void
update(Observable o, Object arg) {
  // Only IDMGResultView notifications refresh the lists; other arguments are ignored.
  if((resultViewClass!=null ? resultViewClass :
     (resultViewClass=classForName("IDMGResultView"))).isInstance(arg))
  {
    // The selection is stored by result name and restored after the list is replaced. Only when
    // nothing with a name is selected is the position restored instead.
    int selectedIndex=xIc_UseModeTrain.getSelectedIndex();
    String selectedName=IDMGResultView.selectedResultName(xIc_UseModeTrain);
    IDMGObservableMiningBase miningBase=Idmg.getCurrentObservableMiningBase();

    int[] types = {10, 11, 13, 14, 16, 17, 20};

    Vector v = miningBase.getResultViewObjectsOfType (types);
    xIc_UseModeTrain.setContents (v);
    if (selectedName != null)
      xIc_UseModeTrain.setSelectedViewItem(selectedName);
    else
      xIc_UseModeTrain.setSelectedIndex(selectedIndex);

    // Same name-then-index restore as for the training list.
    int selectedTested=xIc_UseModeAppl.getSelectedIndex();
    String selectedTestedName=IDMGResultView.selectedResultName(xIc_UseModeAppl);
    int[] typesAppl = {10, 11};
    Vector v2 = miningBase.getResultViewObjectsOfType (typesAppl);
    xIc_UseModeAppl.setContents (v2);
    if (selectedTestedName != null)
      xIc_UseModeAppl.setSelectedViewItem(selectedTestedName);
    else
      xIc_UseModeAppl.setSelectedIndex(selectedTested);
    // An empty application list disables the application radio and list.
    if (v2.isEmpty()){
        xRb_UseModeAppl.setEnabled(false);
        xIc_UseModeAppl.setEnabled(false);
    }
  }
}

/**
 * The viewObj argument is cast to IDMGClusteringSettingsView, so any other IDMGBaseView subtype
 * raises ClassCastException.
 */
IDMGDemoClusterModeParamsPanel(IDMGBaseView viewObj) {
    ivViewObj = (IDMGClusteringSettingsView) viewObj;
    IDMGResizeLayout thisLayout = new IDMGResizeLayout();
    this.setLayout ( thisLayout );


    this.setBackground ( new java.awt.Color ( 0xc0c0c0 ) );
    // Layout Code
    Group1 = new CheckboxGroup();

    // The controls form a 540-pixel-wide column: training radio at y 0 to 25, its bordered area at
    // 25 to 275, application radio at 275 to 300 and application list area at 300 to 400.
    xRb_UseModeAppl = new Checkbox(Idmg.getMsg(6021), Group1, false);
    this.add (xRb_UseModeAppl);
    xRb_UseModeAppl.setBounds (0,275,540,25);
    borderPanel2 = new IDMGBevelLoweredBorderPanel();
    borderPanel2.setLayout(new java.awt.BorderLayout(0,0));
    this.add (borderPanel2);
    borderPanel2.setBounds (0,300,540,100);
    xIc_UseModeAppl = new IDMGContainer(null, false);
    borderPanel2.add("Center", xIc_UseModeAppl);
    xRb_UseModeTrain = new Checkbox(Idmg.getMsg(6057), Group1, true);
    this.add (xRb_UseModeTrain);
    xRb_UseModeTrain.setBounds (0,0,540,25);
    borderPanel1 = new IDMGBevelLoweredBorderPanel();
    IDMGResizeLayout borderPanel1Layout = new IDMGResizeLayout();
    borderPanel1.setBounds (0,25,540,250);
    borderPanel1.setLayout ( borderPanel1Layout );
    this.add (borderPanel1);
    xIc_UseModeTrain = new IDMGContainer(null, false);
    // Inside borderPanel1 the training list takes y 0 to 95, followed by the passes, clusters and
    // accuracy rows of 50 pixels each at 95, 145 and 195.
    xIc_UseModeTrain.setBounds (0,0,534,95);
    xIc_UseModeTrain.setBackground ( new java.awt.Color ( 0xffffff ) );
    borderPanel1.add (xIc_UseModeTrain);
    xBp_MaxNumberOfPasses = new IDMGBevelLoweredBorderPanel( Idmg.getMsg (6242) );
    IDMGResizeLayout xBp_MaxNumberOfPassesLayout = new IDMGResizeLayout();
    xBp_MaxNumberOfPasses.setLayout ( xBp_MaxNumberOfPassesLayout );
    xBp_MaxNumberOfPasses.setBounds (0,95,534,50);
    borderPanel1.add (xBp_MaxNumberOfPasses);
    xSp_MaxNumberOfPasses = new IDMGSpinner(IDMGSpinner.INT_SPINNER);
    xSp_MaxNumberOfPasses.setBounds (0,0,135,30);
    xBp_MaxNumberOfPasses.add (xSp_MaxNumberOfPasses);
    xCb_MaxNumberOfPasses	= new  Checkbox ( Idmg.getMsg (6444) );
    xCb_MaxNumberOfPasses.setBounds (140,0,390,30);
    xBp_MaxNumberOfPasses.add (xCb_MaxNumberOfPasses);
    // Passes: at least 1, step 1, default 2.
    xSp_MaxNumberOfPasses.setMinimum(1.0);
    xSp_MaxNumberOfPasses.setIncrement(1.0);
    xSp_MaxNumberOfPasses.setCheckBox(xCb_MaxNumberOfPasses);
    xSp_MaxNumberOfPasses.setDefaultNum(2.0);
    // The text field is kept so emptiness can be checked and edits listened to without going
    // through the spinner.
    iTf_MaxNumberOfPasses = xSp_MaxNumberOfPasses.getTextField();
    xBp_MaxNumberOfPassesLayout.add(xSp_MaxNumberOfPasses, 0.0,0.0, 0.1,0.0);
    xBp_MaxNumberOfPassesLayout.add(xCb_MaxNumberOfPasses, 0.1,0.0, 0.9,0.0);


    xBp_MaxNumberOfClusters = new IDMGBevelLoweredBorderPanel( Idmg.getMsg (6239) );
    IDMGResizeLayout xBp_MaxNumberOfClustersLayout = new IDMGResizeLayout();
    xBp_MaxNumberOfClusters.setLayout ( xBp_MaxNumberOfClustersLayout);
    xBp_MaxNumberOfClusters.setBounds (0,145,534,50);
    borderPanel1.add (xBp_MaxNumberOfClusters);
    xSp_MaxNumberOfClusters = new IDMGSpinner(IDMGSpinner.INT_SPINNER);
    xSp_MaxNumberOfClusters.setBounds (0,0,135,30);
    xBp_MaxNumberOfClusters.add (xSp_MaxNumberOfClusters);
    xCb_MaxNumberOfClusters	= new  Checkbox (Idmg.getMsg (6444) );
    xCb_MaxNumberOfClusters.setBounds (140,0,390,30);
    xBp_MaxNumberOfClusters.add (xCb_MaxNumberOfClusters);
    // Clusters: at least 1, step 1, default 9.
    xSp_MaxNumberOfClusters.setMinimum(1.0);
    xSp_MaxNumberOfClusters.setIncrement(1.0);
    xSp_MaxNumberOfClusters.setCheckBox(xCb_MaxNumberOfClusters);
    xSp_MaxNumberOfClusters.setDefaultNum(9.0);
    iTf_MaxNumberOfClusters = xSp_MaxNumberOfClusters.getTextField();
    xBp_MaxNumberOfClustersLayout.add(xSp_MaxNumberOfClusters, 0.0,0.0, 0.1,0.0);
    xBp_MaxNumberOfClustersLayout.add(xCb_MaxNumberOfClusters, 0.1,0.0, 0.9,0.0);


    xBp_Accuracy = new IDMGBevelLoweredBorderPanel( Idmg.getMsg (8428) );
    IDMGResizeLayout xBp_AccuracyLayout = new IDMGResizeLayout();
    xBp_Accuracy.setLayout ( xBp_AccuracyLayout);
    xBp_Accuracy.setBounds (0,195,534,50);
    borderPanel1.add (xBp_Accuracy);
    xSp_Accuracy = new IDMGSpinner(IDMGSpinner.FLOAT_SPINNER);
    xSp_Accuracy.setBounds (0,0,135,30);
    xBp_Accuracy.add (xSp_Accuracy);
    xCb_Accuracy	= new  Checkbox (Idmg.getMsg (6444) );
    xCb_Accuracy.setBounds (140,0,390,30);
    xBp_Accuracy.add (xCb_Accuracy);
    // Accuracy is a floating value from 0 to 100 in steps of 1, default 2.
    xSp_Accuracy.setMinimum(0.00);
    xSp_Accuracy.setMaximum(100.00);
    xSp_Accuracy.setIncrement(1.0);
    xSp_Accuracy.setCheckBox(xCb_Accuracy);
    xSp_Accuracy.setDefaultNum(2.0);
    iTf_Accuracy = xSp_Accuracy.getTextField();
    xBp_AccuracyLayout.add(xSp_Accuracy, 0.0,0.0, 0.1,0.0);
    xBp_AccuracyLayout.add(xCb_Accuracy, 0.1,0.0, 0.9,0.0);

    borderPanel1Layout.add (xIc_UseModeTrain, 0.0,0.0,1.0,1.0);
    borderPanel1Layout.add (xBp_MaxNumberOfPasses, 0.0,1.0,1.0,0.0);
    borderPanel1Layout.add (xBp_MaxNumberOfClusters, 0.0,1.0,1.0,0.0);
    borderPanel1Layout.add (xBp_Accuracy, 0.0,1.0,1.0,0.0);

    thisLayout.add(xRb_UseModeTrain, 0.0, 0.0, 1.0, 0.0);
    thisLayout.add(borderPanel1,0.0, 0.0, 1.0, 0.5);
    thisLayout.add(xRb_UseModeAppl, 0.0, 0.5, 1.0, 0.0);
    thisLayout.add(borderPanel2, 0.0,0.5, 1.0, 0.5);

    // Layout ends
    getViewData ();

    // Listeners are attached only after getViewData has filled the controls, so the initial fill
    // does not reach textValueChanged or itemStateChanged and does not mark the panel changed.
    xRb_UseModeTrain.addItemListener ( this );
    xRb_UseModeAppl.addItemListener ( this );
    xIc_UseModeTrain.addItemListener ( this );
    xIc_UseModeAppl.addItemListener ( this );
    iTf_MaxNumberOfPasses.addTextListener ( this );
    iTf_MaxNumberOfClusters.addTextListener ( this );
    iTf_Accuracy.addTextListener ( this );

}
/**
 * Loads a class by name, turning a missing class into a NoClassDefFoundError.
 */
static Class classForName(String arg) {
    // Used by update to resolve IDMGResultView on first need.
    try {
      return Class.forName(arg);
    } catch(ClassNotFoundException e) {
       throw new NoClassDefFoundError(e.getMessage());
    }
}
}

/*
 * Builds and drives a clustering settings panel with two exclusive use modes. The training group
 * holds a result container and spinners for passes, clusters, accuracy and similarity threshold;
 * the application group holds a second result container. The constructor lays out the components,
 * loads their values from the shared settings view object through getViewData, and only then
 * attaches itself as item and text listener. User edits go through itemStateChanged and
 * textValueChanged, which mark the panel manager changed, enable controls by mode in buttonState
 * and recompute button 0 in chkOkForNext. updateViewData copies the controls back into the view
 * object, and update reloads both result lists when a result view is reported.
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
import java.util.Observable;
import java.util.Vector;

import symantec.itools.awt.BorderPanel;

/**
 * This class implements the Advanced Mode Cluster Mining Parameters panel
 */
public class IDMGDemoClusterAdvModeParamsPanel extends IDMGBaseSubPanel
		implements ItemListener,
		           TextListener
{
	/**
	 * These three return fixed page names and ignore all panel state.
	 */
	public String getHTMLTextURL() 		{ return new String("idmgm2bm.htm"); }
	public String getHTMLHelpURL() 		{ return new String("idmem2bm.htm"); }
	public String getHTMLHelpF1URL() 	{ return new String("idmvm2bm.htm"); }
	
	// This class's view object
        public IDMGClusteringSettingsView ivViewObj;
        
	// These are the panel Labels
	public String getGroupBoxLabel()	{ return Idmg.getMsg(6273); }
	/**
	 * Static, so the tab label can be read without building the panel; it returns the same message
	 * as getGroupBoxLabel.
	 */
	public static String getTabLabel()	{ return Idmg.getMsg(6273); }
	public String getTitleText()		{ return Idmg.getMsg(6259); }
	
	// Interface components
	CheckboxGroup	Group1;
		
	/**
	 * Both radio buttons share Group1, so at most one is on at a time; updateViewData, buttonState
	 * and chkOkForNext rely on that when they test them one after the other.
	 */
	Checkbox        xRb_UseModeTrain;
	Checkbox        xRb_UseModeAppl;

	/**
	 * The training controls are nested: borderPanel1 holds the training container and one bordered
	 * group per parameter, and each group holds a spinner and its checkbox.
	 */
	BorderPanel         borderPanel1;
	IDMGContainer       xIc_UseModeTrain;
	BorderPanel         xBp_MaxNumberOfPasses;
	IDMGSpinner         xSp_MaxNumberOfPasses;
	Checkbox            xCb_MaxNumberOfPasses;
	BorderPanel         xBp_MaxNumberOfClusters;
	IDMGSpinner         xSp_MaxNumberOfClusters;
	Checkbox            xCb_MaxNumberOfClusters;
	BorderPanel         xBp_Accuracy;
	IDMGSpinner         xSp_Accuracy;
	Checkbox            xCb_Accuracy;
	BorderPanel         xBp_BestFit;
	IDMGSpinner         xSp_BestFit;
	Checkbox            xCb_BestFit;
	BorderPanel         xBp_SimilarityThreshold;
	IDMGSpinner         xSp_SimilarityThreshold;
	Checkbox            xCb_SimilarityThreshold;
	BorderPanel	borderPanel2;
	IDMGContainer       xIc_UseModeAppl;
	
	/**
	 * These are the spinners' own text fields, taken with getTextField in the constructor, so an
	 * empty spinner entry can be detected and text events can be heard directly.
	 */
	TextField   iTf_MaxNumberOfPasses;
	TextField   iTf_MaxNumberOfClusters;
	TextField   iTf_Accuracy;
	TextField   iTf_BestFit;
	TextField   iTf_SimilarityThreshold;
	
	// Set page data with view data
	public boolean getViewData()
	{
            // The best-fit group is hidden every time the view data is loaded, so it never shows,
            // even though the constructor builds it.
            final boolean DISABLE = false;

            ((Component)xBp_BestFit).setVisible (DISABLE);
            xSp_BestFit.setVisible (DISABLE);
            xCb_BestFit.setVisible (DISABLE);

            // Set use mode buttons                                                
            switch (ivViewObj.ivUseMode) {
              // Only modes 0 and 2 move the radio selection; any other value leaves the group as
              // it already is, which after construction is the training button.
              case 0:
                Group1.setSelectedCheckbox(xRb_UseModeTrain);
                xRb_UseModeTrain.setState(true);
                break;
              case 2:
                Group1.setSelectedCheckbox(xRb_UseModeAppl);
                xRb_UseModeAppl.setState(true);
                break;
              default:
                break;
            }

            // Spinner values are pushed before the containers are filled; numeric fields are set
            // with setInteger and the two fractional ones with setDouble, to match each spinner's
            // type.
            xSp_MaxNumberOfPasses.setInteger (ivViewObj.ivMaxNumberOfPasses);

            xSp_MaxNumberOfClusters.setInteger (ivViewObj.ivMaxNumberOfClusters);

            xSp_Accuracy.setDouble (ivViewObj.ivAccuracy);

            xSp_SimilarityThreshold.setDouble (ivViewObj.ivSimilarityThreshold);

            // Fill containers' content
            IDMGObservableMiningBase mb = Idmg.getCurrentObservableMiningBase();

            // Result types displayed in the training container
            int[] types = new int[] { 10, 11, 13, 14, 16, 17, 20 };

            // The training container lists results of all seven listed types, while the
            // application container below lists only the first two of them, so it holds a subset
            // of the training list.
            Vector v = mb.getResultViewObjectsOfType (types);

            xIc_UseModeTrain.setContents (v);

            v = mb.getResultViewObjectsOfType (new int[] { 10, 11 } );
            xIc_UseModeAppl.setContents (v);

            // With no result to apply, the application radio and its container are disabled, so
            // that mode cannot be chosen from this panel.
            if (v.isEmpty()) {
    	      xRb_UseModeAppl.setEnabled (DISABLE);
              xIc_UseModeAppl.setEnabled (DISABLE);
            } 

            // Select correct result
            switch (ivViewObj.ivUseMode) {
              // The stored result name is matched only in the container of the current mode; the
              // other container keeps whatever selection setContents left it with.
              case 0:
                xIc_UseModeTrain.setSelectedViewItem (ivViewObj.ivClusterResult);
                break;
              case 2:
                xIc_UseModeAppl.setSelectedViewItem (ivViewObj.ivClusterResult);
                break;
              default:
                break;
            }

            // buttonState runs last so the enabled state matches the radio selection just
            // restored; it does not use panelManager, which is why getViewData can run in the
            // constructor before a manager is set.
            buttonState();

            return true;
	}
	
	// Update view data with page data
	public boolean updateViewData()
	{
            // The result name comes from the proxy behind the selected view node. For example,
            // with training on and a node whose proxy is named "R1", this sets ivUseMode 0 and
            // ivClusterResult "R1"; with no node or no proxy, it stores an empty string.
            IDMGResultView vo = null;
            IDMResult   po = null;

            if ( xRb_UseModeTrain.getState() ) {
              ivViewObj.ivUseMode = 0;

              vo = (IDMGResultView) xIc_UseModeTrain.getSelectedNode();
              if ( vo != null ) {
                po = (IDMResult) vo.getProxy();
                if ( po != null )
                  ivViewObj.ivClusterResult = po.getName();
                else
                  ivViewObj.ivClusterResult = "";
              } else
                ivViewObj.ivClusterResult = "";
            } 

            // This block repeats the training logic for the application container; since the
            // radios share one group, at most one of the two blocks runs.
            if ( xRb_UseModeAppl.getState() ) {
              ivViewObj.ivUseMode = 2;
              vo = (IDMGResultView) xIc_UseModeAppl.getSelectedNode();
              if ( vo != null ) {
                po = (IDMResult) vo.getProxy();
                if ( po != null )
                  ivViewObj.ivClusterResult = po.getName();
                else
                  ivViewObj.ivClusterResult = "";
              } else
                ivViewObj.ivClusterResult = "";
            } 

            // The four spinner values are copied whatever the mode, so training parameters are
            // kept even while application mode is selected.
            ivViewObj.ivMaxNumberOfPasses = xSp_MaxNumberOfPasses.getInteger();

            ivViewObj.ivMaxNumberOfClusters = xSp_MaxNumberOfClusters.getInteger();

            ivViewObj.ivAccuracy = xSp_Accuracy.getDouble();

            ivViewObj.ivSimilarityThreshold = xSp_SimilarityThreshold.getDouble();
            
		return true;
	}
	
        // callbacks
	public void validatePanel()
	{
          // Every field is checked in turn and each empty one opens its own dialog with message
          // 8303 built around that field's label; the checks do not stop at the first empty field.
          // Trimming makes a field of only spaces count as empty.
          if ( iTf_MaxNumberOfPasses.getText().trim().length() == 0  ) {
              IDMGException.displayInfoDialog (
                       (Frame) panelManager,
                       Idmg.getMsg(8303,
                                     new Object[] { Idmg.getMsg(6242) }),
                       8303);
            }

            if ( iTf_MaxNumberOfClusters.getText().trim().length() == 0  ) {
              IDMGException.displayInfoDialog (
                       (Frame) panelManager,
                       Idmg.getMsg(8303,
                                     new Object[] { Idmg.getMsg(6239) }),
                       8303);
            }

            if ( iTf_Accuracy.getText().trim().length() == 0  ) {
              IDMGException.displayInfoDialog (
                       (Frame) panelManager,
                       Idmg.getMsg(8303,
                                     new Object[] { Idmg.getMsg(8428) }),
                       8303);
            }


            if ( iTf_SimilarityThreshold.getText().trim().length() == 0 ) {
              IDMGException.displayInfoDialog (
                       (Frame) panelManager,
                       Idmg.getMsg(8303,
                                     new Object[] { Idmg.getMsg(6389) }),
                       8303);
            }

            // In application mode a result must be chosen in the application container; training
            // mode has no such check here.
            if ( (xRb_UseModeAppl.getState() == true)  &&
                 ((IDMGResultView)xIc_UseModeAppl.getSelectedNode() == null) ) {
              IDMGException.displayInfoDialog (
                       (Frame) panelManager,
                       Idmg.getMsg(8324,
                                     new Object[] { Idmg.getMsg(6021) }),
                       8324);
            }
	}
	
	// This class listens for changes to text fields and requests a rebuild of buttons
	public void textValueChanged (TextEvent e)
	{
            // Any keystroke in a watched field marks the panel changed and re-evaluates both the
            // control states and button 0.
            panelManager.setChanged();
            buttonState();
            chkOkForNext();
	}
	
	// This class listens for changes to choice selections and reacts to them
	public void itemStateChanged (ItemEvent e)
	{
            // The containers also send item events to this listener; their source is neither
            // radio, so they only mark the change and refresh the buttons.
            panelManager.setChanged();
            Object v = e.getSource();
            // Only the SELECTED event of a radio updates the view object's mode, so the DESELECTED
            // event of the radio being switched off does not overwrite it.
            if (e.getStateChange() == ItemEvent.SELECTED) {
              if (v == xRb_UseModeTrain)
                ivViewObj.setUseMode(0);
              if (v == xRb_UseModeAppl)
                ivViewObj.setUseMode(2);
            }

            buttonState();
            chkOkForNext();
        }
	
	// Enable the controls that belong to the selected use mode
	protected void buttonState ()
	{
            final boolean ENABLE = true;
            final boolean DISABLE = false;

            // Training mode enables every parameter group, spinner and checkbox plus the training
            // container, and disables the application container; application mode does the exact
            // reverse.
            if (xRb_UseModeTrain.getState() == ENABLE ) {
	      ((Component)xBp_MaxNumberOfPasses).setEnabled(ENABLE);
	      xSp_MaxNumberOfPasses.setEnabled(ENABLE);
              xCb_MaxNumberOfPasses.setEnabled(ENABLE);
              ((Component)xBp_MaxNumberOfClusters).setEnabled(ENABLE);
              xSp_MaxNumberOfClusters.setEnabled(ENABLE);
              xCb_MaxNumberOfClusters.setEnabled(ENABLE);
              ((Component)xBp_Accuracy).setEnabled(ENABLE);
              xSp_Accuracy.setEnabled(ENABLE);
              xCb_Accuracy.setEnabled(ENABLE);
              ((Component)xBp_SimilarityThreshold).setEnabled(ENABLE);
              xSp_SimilarityThreshold.setEnabled(ENABLE);
              xCb_SimilarityThreshold.setEnabled(ENABLE);
              xIc_UseModeTrain. setEnabled (ENABLE);
              xIc_UseModeAppl.  setEnabled (DISABLE);
            }

            // If neither radio is on, neither block runs and the enabled states stay as they were.
            if (xRb_UseModeAppl.getState() == ENABLE ) {
	      ((Component)xBp_MaxNumberOfPasses).setEnabled(DISABLE);
	      xSp_MaxNumberOfPasses.setEnabled(DISABLE);
              xCb_MaxNumberOfPasses.setEnabled(DISABLE);
              ((Component)xBp_MaxNumberOfClusters).setEnabled(DISABLE);
              xSp_MaxNumberOfClusters.setEnabled(DISABLE);
              xCb_MaxNumberOfClusters.setEnabled(DISABLE);
              ((Component)xBp_Accuracy).setEnabled(DISABLE);
              xSp_Accuracy.setEnabled(DISABLE);
              xCb_Accuracy.setEnabled(DISABLE);
              ((Component)xBp_SimilarityThreshold).setEnabled(DISABLE);
              xSp_SimilarityThreshold.setEnabled(DISABLE);
              xCb_SimilarityThreshold.setEnabled(DISABLE);
              xIc_UseModeTrain. setEnabled (DISABLE);
              xIc_UseModeAppl.  setEnabled (ENABLE );
            }
        }

	// This class's check for the next button
	protected void chkOkForNext()
	{
            // Any empty parameter field turns button 0 off and returns at once, in this order:
            // passes, clusters, accuracy, similarity threshold.
            if (iTf_MaxNumberOfPasses.getText().trim().length() == 0) {
              panelManager.setButtonState (0, false);
              return;
            }

            if (iTf_MaxNumberOfClusters.getText().trim().length() == 0 ) {
              panelManager.setButtonState (0, false);
              return;
            }

            if ( iTf_Accuracy.getText().trim().length() == 0) {
              panelManager.setButtonState (0, false);
              return;
            }

            if (iTf_SimilarityThreshold.getText().trim().length() == 0) {
              panelManager.setButtonState (0, false);
              return;
            }

            // In training mode filled fields are enough: button 0 is turned on even if no training
            // result is selected.
            if ( xRb_UseModeTrain.getState() ) {
              // Values are valid, enable button
              panelManager.setButtonState(0, true);
              return;
            }

            // In application mode, button 0 also needs a selected result. For example, four filled
            // fields and no selected node give false. If neither radio is on, the button state is
            // left unchanged.
            if ( xRb_UseModeAppl.getState() ) {
              if ((IDMGResultView)xIc_UseModeAppl.getSelectedNode() != null) {
	        // Values are valid, enable button
	        panelManager.setButtonState(0, true);
              } else
                panelManager.setButtonState(0, false);
            }
        }
	
	// Constructor
        IDMGDemoClusterAdvModeParamsPanel(IDMGBaseView theView)
	{
            // get handle to view data
            ivViewObj = (IDMGClusteringSettingsView) theView;

            // Create resize layout and set as default
            IDMGResizeLayout layout = new IDMGResizeLayout ();
            // The resize layout is used with fractional constraints added further down; the
            // setBounds calls give each component its starting rectangle.
            this.setLayout(layout);
            this.setBackground(new Color(0xc0c0c0));

            // Create interface components, set properties, add event listeners
            Group1	= new CheckboxGroup();

            // The training radio starts selected, so a fresh panel is in training mode until
            // getViewData moves it.
            xRb_UseModeTrain	= new Checkbox (Idmg.getMsg(6057), Group1, true);
            xRb_UseModeTrain.setBounds (0,0,540,25);
            this.add (xRb_UseModeTrain);

            // Inside borderPanel1 the groups stack at 50-pixel steps below the 65-pixel training
            // container: passes at 65, clusters at 115, accuracy at 165 and similarity threshold
            // at 215.
            borderPanel1 = (BorderPanel) new IDMGBevelLoweredBorderPanel();

            IDMGResizeLayout resizeLayout1 = new IDMGResizeLayout();
            borderPanel1.setLayout (resizeLayout1);
            borderPanel1.setBounds(0,25,540,270);
            this.add ( borderPanel1 );        

            xIc_UseModeTrain      = new IDMGContainer (null, false);
            xIc_UseModeTrain.setBounds (0,0,533,65);
            xIc_UseModeTrain.setBackground (new Color(0xffffff));
            ((Container)borderPanel1).add (xIc_UseModeTrain);

            xBp_MaxNumberOfPasses = (BorderPanel) new IDMGBevelLoweredBorderPanel(Idmg.getMsg(6242));

            IDMGResizeLayout resizeLayout2 = new IDMGResizeLayout ();
            xBp_MaxNumberOfPasses.setLayout (resizeLayout2);
            xBp_MaxNumberOfPasses.setBounds (0,65,533,50);
            ((Container)borderPanel1).add (xBp_MaxNumberOfPasses);

            // Each spinner is tied to the checkbox beside it through setCheckBox and given a
            // minimum, a step and a starting number; passes counts in whole steps of 1 from a
            // minimum of 1, starting at 2.
            xSp_MaxNumberOfPasses = new IDMGSpinner(IDMGSpinner.INT_SPINNER);
            xSp_MaxNumberOfPasses.setBounds (0,0,100,30);
            ((Container)xBp_MaxNumberOfPasses).add (xSp_MaxNumberOfPasses);

            xCb_MaxNumberOfPasses    = new Checkbox (Idmg.getMsg(6444));
            xCb_MaxNumberOfPasses.setBounds (105,0,410,30);
            ((Container)xBp_MaxNumberOfPasses).add (xCb_MaxNumberOfPasses);

            xSp_MaxNumberOfPasses.setMinimum (1.0);
            xSp_MaxNumberOfPasses.setIncrement (1.0);
            xSp_MaxNumberOfPasses.setCheckBox (xCb_MaxNumberOfPasses);
            xSp_MaxNumberOfPasses.setDefaultNum (2.0);

            // The text field is fetched after the spinner is set up; it is used below for the text
            // listener and by chkOkForNext and validatePanel.
            iTf_MaxNumberOfPasses = xSp_MaxNumberOfPasses.getTextField ();

	    // In each parameter group the spinner gets the first tenth of the width and its checkbox
	    // the remaining nine tenths.
	    resizeLayout2.add (xSp_MaxNumberOfPasses, 0.0, 0.0, 0.1, 0.0);
	    resizeLayout2.add (xCb_MaxNumberOfPasses, 0.1, 0.0, 0.9, 0.0);

            xBp_MaxNumberOfClusters = (BorderPanel) new IDMGBevelLoweredBorderPanel(Idmg.getMsg(6239));

            IDMGResizeLayout resizeLayout3 = new IDMGResizeLayout ();
            xBp_MaxNumberOfClusters.setLayout (resizeLayout3);
            xBp_MaxNumberOfClusters.setBounds (0,115,533,50);
            ((Container)borderPanel1).add (xBp_MaxNumberOfClusters);

            xSp_MaxNumberOfClusters = new IDMGSpinner(IDMGSpinner.INT_SPINNER);
            xSp_MaxNumberOfClusters.setBounds (0,0,100,30);
            ((Container)xBp_MaxNumberOfClusters).add (xSp_MaxNumberOfClusters);


            xCb_MaxNumberOfClusters    = new Checkbox (Idmg.getMsg(6444));
            xCb_MaxNumberOfClusters.setBounds (105,0,410,30);
            ((Container)xBp_MaxNumberOfClusters).add (xCb_MaxNumberOfClusters);

            xSp_MaxNumberOfClusters.setMinimum (1.0);
            xSp_MaxNumberOfClusters.setIncrement (1.0);
            xSp_MaxNumberOfClusters.setCheckBox (xCb_MaxNumberOfClusters);
            // The cluster count starts at 9, with a minimum of 1 and a step of 1.
            xSp_MaxNumberOfClusters.setDefaultNum (9.0);

            iTf_MaxNumberOfClusters = xSp_MaxNumberOfClusters.getTextField();

	    resizeLayout3.add (xSp_MaxNumberOfClusters, 0.0, 0.0, 0.1, 0.0);
	    resizeLayout3.add (xCb_MaxNumberOfClusters, 0.1, 0.0, 0.9, 0.0);

            xBp_Accuracy = (BorderPanel) new IDMGBevelLoweredBorderPanel(Idmg.getMsg(8428));

            IDMGResizeLayout resizeLayout4 = new IDMGResizeLayout ();
            xBp_Accuracy.setLayout (resizeLayout4);
            xBp_Accuracy.setBounds (0,165,533,50);
            ((Container)borderPanel1).add (xBp_Accuracy);

            xSp_Accuracy = new IDMGSpinner(IDMGSpinner.FLOAT_SPINNER);
            xSp_Accuracy.setBounds (0,0,100,30);
            ((Container)xBp_Accuracy).add (xSp_Accuracy);

            xCb_Accuracy    = new Checkbox (Idmg.getMsg(6444));
            xCb_Accuracy.setBounds (105,0,410,30);
            ((Container)xBp_Accuracy).add (xCb_Accuracy);

            // Accuracy is a fractional spinner limited to 0 through 100, with a step of 1 and a
            // start of 2.
            xSp_Accuracy.setMinimum (0.0);
            xSp_Accuracy.setMaximum (100.0);
            xSp_Accuracy.setIncrement (1.0);
            xSp_Accuracy.setCheckBox (xCb_Accuracy);
            xSp_Accuracy.setDefaultNum (2.0);

            iTf_Accuracy = xSp_Accuracy.getTextField ();

	    resizeLayout4.add (xSp_Accuracy, 0.0, 0.0, 0.1, 0.0);
	    resizeLayout4.add (xCb_Accuracy, 0.1, 0.0, 0.9, 0.0);

            xBp_BestFit = (BorderPanel) new IDMGBevelLoweredBorderPanel(Idmg.getMsg(6044));

            IDMGResizeLayout resizeLayout5 = new IDMGResizeLayout ();
            xBp_BestFit.setLayout (resizeLayout5);
            xBp_BestFit.setBounds (0,265,533,50);
            ((Container)borderPanel1).add (xBp_BestFit);

            xSp_BestFit = new IDMGSpinner(IDMGSpinner.INT_SPINNER);
            xSp_BestFit.setBounds (0,0,100,30);
            ((Container)xBp_BestFit).add (xSp_BestFit);

            xCb_BestFit    = new Checkbox (Idmg.getMsg(6444));
            xCb_BestFit.setBounds (105,0,410,30);
            ((Container)xBp_BestFit).add (xCb_BestFit);

            xSp_BestFit.setMinimum (1.0);
            // The best-fit spinner steps by 5 and has no starting number set.
            xSp_BestFit.setIncrement (5.0);
            xSp_BestFit.setCheckBox (xCb_BestFit);

            iTf_BestFit = xSp_BestFit.getTextField ();

	    resizeLayout5.add (xSp_BestFit, 0.0, 0.0, 0.1, 0.0);
	    resizeLayout5.add (xCb_BestFit, 0.1, 0.0, 0.9, 0.0);

            xBp_SimilarityThreshold = (BorderPanel) new IDMGBevelLoweredBorderPanel(Idmg.getMsg(6389));

            IDMGResizeLayout resizeLayout6 = new IDMGResizeLayout ();
            xBp_SimilarityThreshold.setLayout (resizeLayout6);
            xBp_SimilarityThreshold.setBounds (0,215,533,50);
            ((Container)borderPanel1).add (xBp_SimilarityThreshold);

            xSp_SimilarityThreshold = new IDMGSpinner(IDMGSpinner.FLOAT_SPINNER);
            xSp_SimilarityThreshold.setBounds (0,0,100,30);
            ((Container)xBp_SimilarityThreshold).add (xSp_SimilarityThreshold);

            xCb_SimilarityThreshold = new Checkbox (Idmg.getMsg(6444));
            xCb_SimilarityThreshold.setBounds (105,0,410,30);
            ((Container)xBp_SimilarityThreshold).add (xCb_SimilarityThreshold);

            // The similarity threshold is limited to 0 through 1 and moves in steps of 0.05 from
            // 0.5, so 20 steps span the whole range.
            xSp_SimilarityThreshold.setMinimum (0.0);
            xSp_SimilarityThreshold.setMaximum (1.0);
            xSp_SimilarityThreshold.setIncrement (0.05);
            xSp_SimilarityThreshold.setCheckBox (xCb_SimilarityThreshold);
            xSp_SimilarityThreshold.setDefaultNum (0.5);

            iTf_SimilarityThreshold = xSp_SimilarityThreshold.getTextField ();

	    resizeLayout6.add (xSp_SimilarityThreshold, 0.0, 0.0, 0.1, 0.0);
	    resizeLayout6.add (xCb_SimilarityThreshold, 0.1, 0.0, 0.9, 0.0);

            // Only the training container takes the stretch factor of 1.0 in height; the parameter
            // groups keep their height.
            resizeLayout1.add ( xIc_UseModeTrain,0.0,0.0,1.0,1.0);
            resizeLayout1.add ( xBp_MaxNumberOfPasses,0.0,1.0,1.0,0.0);
            resizeLayout1.add ( xBp_MaxNumberOfClusters,0.0,1.0,1.0,0.0);
            resizeLayout1.add ( xBp_Accuracy,0.0,1.0,1.0,0.0);
            resizeLayout1.add ( xBp_BestFit,0.0,1.0,1.0,0.0);
            resizeLayout1.add ( xBp_SimilarityThreshold,0.0,1.0,1.0,0.0);

            xRb_UseModeAppl	= new Checkbox (Idmg.getMsg(6021), 
                                                Group1, false);
            xRb_UseModeAppl.setBounds (0,295,540,25);
            this.add (xRb_UseModeAppl);

            borderPanel2 = (BorderPanel) new IDMGBevelLoweredBorderPanel();

            // A plain BorderLayout lets the application container fill borderPanel2 through its
            // "Center" slot.
            BorderLayout resizeLayout7 = new BorderLayout (0,0);
            borderPanel2.setLayout (resizeLayout7);
            borderPanel2.setBounds(0,320,540,80);
            this.add ( borderPanel2 );        

            xIc_UseModeAppl = new IDMGContainer (null, false);
            xIc_UseModeAppl.setBounds (0,0,466,71);
            ((Container)borderPanel2).add ("Center", xIc_UseModeAppl);

	    // Add components to layout
	    layout.add(xRb_UseModeTrain, 0.0, 0.0, 1.0, 0.0);
	    // The two mode sections split the panel height, each with a fraction of 0.5 in the resize
	    // layout.
	    layout.add(borderPanel1, 0.0, 0.0, 1.0, 0.5);
	    layout.add(xRb_UseModeAppl, 0.0, 0.5, 1.0, 0.0);
	    layout.add(borderPanel2, 0.0, 0.5, 1.0, 0.5);
	    
            // The view data is loaded before any listener is attached, so setting the controls
            // here does not reach the handlers that mark the panel changed.
            getViewData();
            
	    // Add listeners for the radio buttons and containers
            xRb_UseModeTrain.addItemListener(this);
            xRb_UseModeAppl.addItemListener(this);

            // Selection changes in either container also go through itemStateChanged, so choosing
            // or clearing an application result updates button 0.
            xIc_UseModeTrain.addItemListener(this);
            xIc_UseModeAppl.addItemListener(this);

            // Attach text field listeners
            iTf_MaxNumberOfPasses.addTextListener(this);

            // The best-fit text field gets no listener, so edits to it do not mark the panel
            // changed.
            iTf_MaxNumberOfClusters.addTextListener(this);

            iTf_Accuracy.addTextListener(this);

            iTf_SimilarityThreshold.addTextListener(this);
	}

        // Cached IDMGResultView class, loaded on first use
        private static Class resultViewClass;

        // Set the panel manager and refresh the Next button state
        public void setPanelManager(IDMGPanelManager mgr)
        {
            // chkOkForNext calls the manager, so the button is checked only once a manager is
            // present.
            panelManager = mgr;
            chkOkForNext();
        }

        // Refresh the result containers when a result view changes
        public void update(Observable o, Object arg)
        {
            // The class object is looked up once and cached in a static field, so later updates
            // skip the lookup.
            Class test = resultViewClass;
            if (test == null) {
                test = classForName("IDMGResultView");             
                resultViewClass = test;
            }    

            // Only notifications whose argument is a result view trigger a refresh; all others are
            // ignored.
            if (test.isInstance(arg)) { 
              // The selection is saved as a position before the list is replaced and restored by
              // that same position, not by result identity.
              int index = xIc_UseModeTrain.getSelectedIndex();

              IDMGObservableMiningBase mb = Idmg.getCurrentObservableMiningBase();

              int[] types = new int[] { 10, 11, 13, 14, 16, 17, 20 };

              Vector v = mb.getResultViewObjectsOfType (types);
              xIc_UseModeTrain.setContents(v);

              xIc_UseModeTrain.setSelectedIndex(index);

              index = xIc_UseModeAppl.getSelectedIndex();
              v = mb.getResultViewObjectsOfType(new int[] { 10, 11 } );
              xIc_UseModeAppl.setContents (v);
              xIc_UseModeAppl.setSelectedIndex (index);

              // As in getViewData, an empty application list disables that radio and container;
              // nothing in this method enables them again.
              if (v.isEmpty()) {
    		xRb_UseModeAppl.setEnabled (false);
                xIc_UseModeAppl.setEnabled (false);
              } 
            }
        }

        // Load a class by name, failing with NoClassDefFoundError if it is missing
        private static Class classForName(String name)
        {
            // Class.forName reports a missing class with a checked exception; it is rethrown here
            // as an unchecked error with the same message.
            try {
                return Class.forName(name);
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
        }

}

/*
 * A settings panel that chooses between training a clustering model and applying an existing
 * clustering result, and edits the training parameters: maximum passes, network rows, network
 * columns and a normalize flag. The constructor builds the controls and, unless Idmg.NOAPI is set,
 * getViewData copies the shared IDMGClusteringSettingsView into them and fills two result
 * containers from the current mining base; updateViewData copies the controls back. Item and text
 * listeners mark the panel manager changed, then buttonState enables the controls of the chosen
 * mode and chkOkForNext sets button 0. update refreshes both result lists when an observed mining
 * base reports an IDMGResultView change.
 */
import java.awt.BorderLayout;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.TextField;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.util.Observable;
import java.util.Vector;

import symantec.itools.awt.BorderPanel;

public class IDMGClusterModeAdvancedParamsPanel extends IDMGBaseSubPanel
			 implements
			 ItemListener, TextListener
{
	/**
	 * Shared settings object: getViewData reads it, while updateViewData and itemStateChanged
	 * write it. Its ivUseMode holds 0 for training and 2 for applying, matching the two radio
	 * buttons.
	 */
	public IDMGClusteringSettingsView	ivViewObj;

	/**
	 * Group1 makes the two use-mode checkboxes behave as radio buttons, so at most one reports a
	 * true state. updateViewData, buttonState and chkOkForNext rely on this when they test each
	 * one in turn.
	 */
	CheckboxGroup				Group1;
	Checkbox				xRb_UseModeAppl;
	Checkbox				xRb_UseModeTrain;
	BorderPanel				borderPanel1;
	IDMGContainer				xIc_UseModeTrain;
	BorderPanel				xBp_MaxNumberOfPasses;
	IDMGSpinner				xSp_MaxNumberOfPasses;
	Checkbox				xCb_MaxNumberOfPasses;
	BorderPanel				xBp_NbOfNetworkRows;
	IDMGSpinner				xSp_NbOfNetworkRows;
	Checkbox				xCb_NbOfNetworkRows;
	BorderPanel				xBp_NbOfNetworkColumns;
	IDMGSpinner				xSp_NbOfNetworkColumns;
	Checkbox				xCb_NbOfNetworkColumns;
	Checkbox				xCb_NormalizeData;
	BorderPanel				borderPanel2;
	IDMGContainer				xIc_UseModeAppl;
	/**
	 * These are the text fields inside the three spinners, fetched once in the constructor. The
	 * panel listens to them and tests them for blank text instead of reading the spinner values.
	 */
	TextField				iTf_MaxNumberOfPasses;
	TextField				iTf_NbOfNetworkRows;
	TextField				iTf_NbOfNetworkColumns;

	/**
	 * Each help getter returns a fresh String holding a fixed page name.
	 */
	public String getHTMLTextURL()
	{
		return new String( "idmgm2dm.htm" );
	}

	public String getHTMLHelpURL()
	{
		return new String( "idmem2dm.htm" );
	}

	public String getHTMLHelpF1URL()
	{
		return new String( "idmvm2dm.htm" );
	}

	/**
	 * The group box label and the static tab label use the same message, so they always match; the
	 * static form can be read without building a panel.
	 */
	public String getGroupBoxLabel()
	{
		return Idmg.getMsg( 6273 );
	}

	public static String getTabLabel()
	{
		return Idmg.getMsg( 6273 );
	}

	public String getTitleText()
	{
		return Idmg.getMsg( 6260 );
	}





	/**
	 * Always returns true. A stored mode other than 0 or 2 leaves the radio pair as it is, which
	 * after construction means training stays selected.
	 */
	public boolean getViewData()
	{
		switch ( ivViewObj.ivUseMode )
		{
			case 0 :	// train clustering model
				Group1.setSelectedCheckbox( xRb_UseModeTrain );
				xRb_UseModeTrain.setState(true);
				break;
				
			case 2 :	// apply clustering model
				Group1.setSelectedCheckbox( xRb_UseModeAppl );
				xRb_UseModeAppl.setState(true);
				break;
				
			default :
				// do nothing
				break;
		}
		xSp_MaxNumberOfPasses.		setInteger(ivViewObj.ivMaxNumberOfPasses);
		xSp_NbOfNetworkRows.		setInteger(ivViewObj.ivNbOfNetworkRows);
		xSp_NbOfNetworkColumns.		setInteger(ivViewObj.ivNbOfNetworkColumns);

		// The training list is requested with class codes 13, 14 and 20, the apply list with only
		// 13 and 14. A result that matches only the third code therefore appears for training but
		// not for applying.
		IDMGObservableMiningBase currentMB = Idmg.getCurrentObservableMiningBase();
		// get cluster results for the 'Train Clustering Model' container
		int[] classCodes =
		{
				13,
				14,
				20
		};
		Vector v = currentMB.getResultViewObjectsOfType(classCodes);
		xIc_UseModeTrain.setContents(v);		// getting subordinate objects

		// get cluster results for the 'Apply Clustering Model' container
		classCodes = new int[2];
		classCodes[0] = 13;
		classCodes[1] = 14;
		v = currentMB.getResultViewObjectsOfType(classCodes);
		xIc_UseModeAppl.setContents(v);			// getting subordinate objects
		// With no results to apply, the apply radio and its container are disabled so the user
		// cannot pick a mode with nothing to select.
		if(v.isEmpty())
		{
			xRb_UseModeAppl.setEnabled(false);
			xIc_UseModeAppl.setEnabled(false);
		}
		// The stored result name is selected only in the container that matches the mode, and only
		// after setContents has loaded that container's list.
		switch ( ivViewObj.ivUseMode )
		{
			case 0 :
				xIc_UseModeTrain.setSelectedViewItem(ivViewObj.ivClusterResult);
				break;
			
			case 2 :
				xIc_UseModeAppl.setSelectedViewItem(ivViewObj.ivClusterResult);
				break;
				
			default :
				// do nothing
		}

		xCb_NormalizeData.setState(ivViewObj.ivNormalizeData);

		// buttonState runs last so that enabling follows the radio state restored above.
		buttonState();
		return (true);
	}
	
	/**
	 * Always returns true. Only the branch for the selected radio runs; it stores the name of the
	 * selected node's proxy, or an empty string when there is no node or no proxy. If neither
	 * radio is selected, the mode and result name keep their previous values.
	 */
	public boolean updateViewData()
	{
		IDMGResultView resultAppl = null;
		IDMGResultView resultTrain = null;

		if( xRb_UseModeTrain.getState() )
		{
			ivViewObj.ivUseMode = 0;
			resultTrain = (IDMGResultView)xIc_UseModeTrain.getSelectedNode();
			if(resultTrain != null )
			{
				IDMMiningClass dbClass = (IDMResult) resultTrain.getProxy();
				if (dbClass != null)
					ivViewObj.ivClusterResult = dbClass.getName();
				else
					ivViewObj.ivClusterResult = "";
			}
			else
			{
				ivViewObj.ivClusterResult = "";
			}

		}

		if( xRb_UseModeAppl.getState() )
		{
			ivViewObj.ivUseMode = 2;
			resultAppl  = (IDMGResultView)xIc_UseModeAppl.getSelectedNode();
			if(resultAppl !=null)
			{
				IDMMiningClass dbClass = (IDMResult) resultAppl.getProxy();
				if (dbClass != null)
					ivViewObj.ivClusterResult = dbClass.getName();
				else
					ivViewObj.ivClusterResult = "";
			}
			else
			{
				ivViewObj.ivClusterResult = "";
			}
		}

		// The spinner values and the normalize flag are copied in both modes, including apply
		// mode, where buttonState has disabled the spinners.
		ivViewObj.ivMaxNumberOfPasses	= xSp_MaxNumberOfPasses.getInteger(); 
		ivViewObj.ivNbOfNetworkRows	= xSp_NbOfNetworkRows.getInteger();
		ivViewObj.ivNbOfNetworkColumns	= xSp_NbOfNetworkColumns.getInteger();
			
		ivViewObj.ivNormalizeData	= xCb_NormalizeData.getState();
		
		return (true);
	}

	/**
	 * Each field that is blank after trimming, so "  " counts, shows its own info dialog with
	 * message 8303. The dialog names the field with the same message id used as its border title.
	 * Apply mode with no selected result shows message 8324, named by the apply radio's label.
	 * Several dialogs can appear in one call, and nothing is returned or thrown. The casts require
	 * panelManager to be a Frame.
	 */
	public void validatePanel()
	{
		String textStr, justText ;

		textStr = iTf_MaxNumberOfPasses.getText();
		justText = textStr.trim();
		if ( justText.length() == 0 )
		{
			IDMGException.displayInfoDialog((Frame) panelManager,
						Idmg.getMsg(
							8303,
							new Object [] { Idmg.getMsg(
									6242 ) }
						),
						8303);
		}

		textStr = iTf_NbOfNetworkRows.getText();
		justText = textStr.trim();
		if ( justText.length() == 0 )
		{
			IDMGException.displayInfoDialog( (Frame) panelManager,
					Idmg.getMsg(
						8303,
						new Object [] { Idmg.getMsg(
								8149 ) }
					),
					8303);
		}

		textStr = iTf_NbOfNetworkColumns.getText();
		justText = textStr.trim();
		if ( justText.length() == 0 )
		{
			IDMGException.displayInfoDialog( (Frame) panelManager,
					Idmg.getMsg(
						8303,
						new Object [] { Idmg.getMsg(
								6240 ) }
					),
					8303);
		}

	        if( xRb_UseModeAppl.getState() )
		{
			if ( (IDMGResultView)xIc_UseModeAppl.getSelectedNode() == null )
				IDMGException.displayInfoDialog( (Frame) panelManager,
						Idmg.getMsg(
							8324,
							new Object [] { Idmg.getMsg(
									6021 ) }
						),
						8324);
		}
	}
	/*
		 * Called through the TextListener interface when one of the
		 * spinner text fields is updated.
		 *
		 * @param e TextEvent
		 */
	public void textValueChanged( TextEvent e )
	{
		// Any edit marks the panel changed before recomputing control enabling and the state of
		// button 0.
		panelManager.setChanged();
		buttonState();		// triggers changes to the panel selectively
		chkOkForNext();
	}


	/**
	 * Events from both radios and both containers arrive here. Only a SELECTED event from a radio
	 * calls setUseMode, so the deselect event fired for the other radio of the pair does not undo
	 * the mode. Container selections still re-run chkOkForNext, which matters in apply mode
	 * because button 0 depends on a selected node.
	 */
	public void itemStateChanged(ItemEvent ev)
	{
		panelManager.setChanged();
		Object src = ev.getSource(); 
		if (ev.getStateChange() == ItemEvent.SELECTED)
		{
			if(src == xRb_UseModeTrain)
			{
				ivViewObj.setUseMode(0);
			}
			if(src == xRb_UseModeAppl)
			{
				ivViewObj.setUseMode(2);
			}
		}
		buttonState();		// triggers changes to the panel selectively
		chkOkForNext();
	} 

	/**
	 * Training enables the three spinner groups (border panel, spinner and checkbox) and the
	 * training container, and disables the apply container; apply does the reverse. With neither
	 * radio selected, nothing changes.
	 */
	protected void buttonState()
	{
	       if( xRb_UseModeTrain.getState() )
	       {
		       xBp_MaxNumberOfPasses.setEnabled(true);
			xSp_MaxNumberOfPasses.setEnabled(true);
			xCb_MaxNumberOfPasses.setEnabled(true);
			xBp_NbOfNetworkRows.setEnabled(true);
			xSp_NbOfNetworkRows.setEnabled(true);
			xCb_NbOfNetworkRows.setEnabled(true);
			xBp_NbOfNetworkColumns.setEnabled(true);
			xSp_NbOfNetworkColumns.setEnabled(true);
			xCb_NbOfNetworkColumns.setEnabled(true);
			xIc_UseModeTrain.setEnabled(true);
			xIc_UseModeAppl.setEnabled(false);
		}
		if( xRb_UseModeAppl.getState() )
		{

			xBp_MaxNumberOfPasses.setEnabled(false);
			xSp_MaxNumberOfPasses.setEnabled(false);
			xCb_MaxNumberOfPasses.setEnabled(false);
			xBp_NbOfNetworkRows.setEnabled(false);
			xSp_NbOfNetworkRows.setEnabled(false);
			xCb_NbOfNetworkRows.setEnabled(false);
			xBp_NbOfNetworkColumns.setEnabled(false);
			xSp_NbOfNetworkColumns.setEnabled(false);
			xCb_NbOfNetworkColumns.setEnabled(false);
			xIc_UseModeTrain.setEnabled(false);
			xIc_UseModeAppl.setEnabled(true);
		}
	}



	/**
	 * Example: passes "5", rows "3" and columns "" disables button 0 in either mode. With columns
	 * "3", apply mode and no selected node, it stays disabled. If all three texts are filled but
	 * neither radio is selected, the button state is left as it was.
	 */
	protected void chkOkForNext()
	{
		if ( (iTf_MaxNumberOfPasses.getText().trim().length() > 0)
		&&   (iTf_NbOfNetworkRows.getText().trim().length() > 0)
		&&   (iTf_NbOfNetworkColumns.getText().trim().length() > 0)
		   )
		{
		   if ( xRb_UseModeTrain.getState() )
		   {
			   panelManager.setButtonState( 0, true );
		   }
		   else if ( xRb_UseModeAppl.getState() )
		   {
			IDMGResultView resultAppl  = (IDMGResultView)xIc_UseModeAppl.getSelectedNode();
			if ( resultAppl != null )
				panelManager.setButtonState(0, true);
			else
				panelManager.setButtonState(0, false);
		   }
		}
		else panelManager.setButtonState( 0, false );
	}

	/**
	 * The button state is computed as soon as a manager exists, because the constructor's
	 * population ran before one was available.
	 */
	public void setPanelManager(IDMGPanelManager pManager)
	{
		panelManager = pManager;
		chkOkForNext();
	}

	/**
	*   listen for update messages from the observed object
*   (an IDMGObservableMiningBase)
*   @param item observable that reported a change
	* @param objectChanged detail of change.
	*/
	public void update(Observable item, Object objectChanged)
	{
		/*
		 * Test the 'objectChanged' object to see if it is of the
		 * appropriate type.
		 */

		if ( (class$IDMGResultView != null ?
				class$IDMGResultView :
				(class$IDMGResultView = class$("IDMGResultView")))
			 	.isInstance(objectChanged) ) {

			 // Only an IDMGResultView change is handled; null or any other object is ignored. Each
			 // container's selected index is saved before setContents replaces its list and
			 // restored afterwards. The restore is by position, not by name, so the selection
			 // becomes whatever now sits at that index.
			 int index = xIc_UseModeTrain.getSelectedIndex();
			 // get clustering result objects for the 'Train Clustering Model' container
			 IDMGObservableMiningBase currentMB = Idmg.getCurrentObservableMiningBase();

			 int[] classCodes =
			 {
			 		13,
					14,
			        20
			 };
			 Vector v = currentMB.getResultViewObjectsOfType(classCodes);
			 xIc_UseModeTrain.setContents(v);
			 xIc_UseModeTrain.setSelectedIndex(index);

			 // get clustering result objects for the 'Apply Clustering Model' container
			 index = xIc_UseModeAppl.getSelectedIndex();
			 classCodes = new int[2];
			 classCodes[0] = 13;
			 classCodes[1] = 14;
			 v = currentMB.getResultViewObjectsOfType(classCodes);
			 xIc_UseModeAppl.setContents(v);
			 xIc_UseModeAppl.setSelectedIndex(index);
			 // As in getViewData, an empty apply list disables the apply radio and its container.
			 if(v.isEmpty())
			 {
			     xRb_UseModeAppl.setEnabled(false);
			     xIc_UseModeAppl.setEnabled(false);
			 }

		  	}
	} // update


	/**
	* Constructor.
	*/

	IDMGClusterModeAdvancedParamsPanel(IDMGBaseView viewObj)
	{ 
		// The cast throws ClassCastException unless viewObj is an IDMGClusteringSettingsView.
		ivViewObj = (IDMGClusteringSettingsView)viewObj;

		IDMGResizeLayout layout = new IDMGResizeLayout(); 
		setLayout(layout); 

		Group1 = new CheckboxGroup(); 

                // The training radio starts selected, so training is the default when getViewData
                // is skipped or the stored mode is neither 0 nor 2.
                xRb_UseModeTrain = new Checkbox(Idmg.getMsg(6057),Group1,true); 
                
                // The top-level bounds stack with no gaps, each y being the previous y plus its
                // height: training radio 0–25, borderPanel1 25–265, apply radio 265–290,
                // borderPanel2 290–377, normalize checkbox 377–402.
                xRb_UseModeTrain.setBounds(0,0,540,25); 
                add(xRb_UseModeTrain); 


		xRb_UseModeAppl = new Checkbox(Idmg.getMsg(6021),Group1,false); 
                
                xRb_UseModeAppl.setBounds(0,265,540,25); 
		add(xRb_UseModeAppl); 

 
		borderPanel1 = new IDMGBevelLoweredBorderPanel();
		IDMGResizeLayout layout_0 = new IDMGResizeLayout(); 
		borderPanel1.setLayout(layout_0); 
                
                borderPanel1.setBounds(0,25,540,240); 
		add(borderPanel1); 



		xIc_UseModeTrain = new IDMGContainer(null,false); 
                
                // Inside borderPanel1 the training container takes 0–78, and the three 54-high
                // groups start at 78, 132 and 186. Since 78 + 3 × 54 = 240, they fill the panel's
                // height exactly.
                xIc_UseModeTrain.setBounds(0,0,535,78);
		xIc_UseModeTrain.setBackground(new Color(16777215));
		borderPanel1.add(xIc_UseModeTrain);

		xBp_MaxNumberOfPasses  = new IDMGBevelLoweredBorderPanel(Idmg.getMsg(6242));
                
                xBp_MaxNumberOfPasses.setBounds(0,78,535,54);
		borderPanel1.add(xBp_MaxNumberOfPasses);

		// Each spinner group has its own GridBagLayout: the spinner sits in column 0 with weight 1
		// and the checkbox in column 1 with weight 2. Extra width therefore goes one third to the
		// spinner and two thirds to the checkbox.
		GridBagLayout gridbag = new GridBagLayout(); 
                xBp_MaxNumberOfPasses.setLayout(gridbag); 

		xSp_MaxNumberOfPasses = new IDMGSpinner(IDMGSpinner.INT_SPINNER);
		xSp_MaxNumberOfPasses.setBounds(0,0,166,23);
		GridBagConstraints constraintsSpinner = new GridBagConstraints();
		constraintsSpinner.gridx = 0;
		constraintsSpinner.gridy = 0;
		constraintsSpinner.weightx = 1.0D;
		constraintsSpinner.fill = GridBagConstraints.HORIZONTAL;
		constraintsSpinner.insets = new Insets(0,7,2,0);
		gridbag.setConstraints(xSp_MaxNumberOfPasses,constraintsSpinner);
		xBp_MaxNumberOfPasses.add(xSp_MaxNumberOfPasses);

		xCb_MaxNumberOfPasses = new Checkbox(Idmg.getMsg(6444));
                xCb_MaxNumberOfPasses.setBounds(166,0,330,23);
		GridBagConstraints constraintsCheckBox = new GridBagConstraints();
		constraintsCheckBox.gridx = 1;
		constraintsCheckBox.gridy = 0;
		constraintsCheckBox.weightx = 2.0D;
		constraintsCheckBox.anchor = GridBagConstraints.WEST;
		constraintsCheckBox.fill = GridBagConstraints.HORIZONTAL;
		constraintsCheckBox.insets = new Insets(0,7,0,0);
		gridbag.setConstraints(xCb_MaxNumberOfPasses,constraintsCheckBox);
		xBp_MaxNumberOfPasses.add(xCb_MaxNumberOfPasses);

		//Set up the Spinner
		xSp_MaxNumberOfPasses.setMinimum(1.0);      //Minimum value for the spinner
		// The number of passes ranges from 1 to 20 in steps of 1, with a default of 5; rows and
		// columns below use 1 to 50 with a default of 3.
		xSp_MaxNumberOfPasses.setMaximum(20.0);       //Maximum value for the spinner
		xSp_MaxNumberOfPasses.setIncrement(1.0);          //Amount to add or subtract from the value
		xSp_MaxNumberOfPasses.setCheckBox(xCb_MaxNumberOfPasses);         //CheckBox associate with the spinner
		xSp_MaxNumberOfPasses.setDefaultNum(5.0);
		iTf_MaxNumberOfPasses = xSp_MaxNumberOfPasses.getTextField();

		xBp_NbOfNetworkRows  = new IDMGBevelLoweredBorderPanel(Idmg.getMsg(8149));
                xBp_NbOfNetworkRows.setBounds(0,132,535,54);
		borderPanel1.add(xBp_NbOfNetworkRows);

		GridBagLayout gridbag_0 = new GridBagLayout(); 
                xBp_NbOfNetworkRows.setLayout(gridbag_0); 

		xSp_NbOfNetworkRows = new IDMGSpinner(IDMGSpinner.INT_SPINNER);
		xSp_NbOfNetworkRows.setBounds(0,0,166,30);
		GridBagConstraints constraintsSpinner_0 = new GridBagConstraints();
		constraintsSpinner_0.gridx = 0;
		constraintsSpinner_0.gridy = 0;
		constraintsSpinner_0.weightx = 1.0D;
		constraintsSpinner_0.fill = GridBagConstraints.HORIZONTAL;
		constraintsSpinner_0.insets = new Insets(0,7,2,0);
		gridbag_0.setConstraints(xSp_NbOfNetworkRows,constraintsSpinner_0);
		xBp_NbOfNetworkRows.add(xSp_NbOfNetworkRows);

		xCb_NbOfNetworkRows = new Checkbox(Idmg.getMsg(6444));
                xCb_NbOfNetworkRows.setBounds(166,0,330,23);
		GridBagConstraints constraintsCheckBox_0 = new GridBagConstraints();
		constraintsCheckBox_0.gridx = 1;
		constraintsCheckBox_0.gridy = 0;
		constraintsCheckBox_0.weightx = 2.0D;
		constraintsCheckBox_0.anchor = GridBagConstraints.WEST;
		constraintsCheckBox_0.fill = GridBagConstraints.HORIZONTAL;
		constraintsCheckBox_0.insets = new Insets(0,7,0,0);
		gridbag_0.setConstraints(xCb_NbOfNetworkRows,constraintsCheckBox_0);
		xBp_NbOfNetworkRows.add(xCb_NbOfNetworkRows);

		//Set up the Spinner
		xSp_NbOfNetworkRows.setMinimum(1.0);      //Minimum value for the spinner
		xSp_NbOfNetworkRows.setMaximum(50.0);       //Maximum value for the spinner
		xSp_NbOfNetworkRows.setIncrement(1.0);          //Amount to add or subtract from the value
		xSp_NbOfNetworkRows.setCheckBox(xCb_NbOfNetworkRows);         //CheckBox associate with the spinner
		xSp_NbOfNetworkRows.setDefaultNum(3.0);
		iTf_NbOfNetworkRows = xSp_NbOfNetworkRows.getTextField();

		xBp_NbOfNetworkColumns  = new IDMGBevelLoweredBorderPanel(Idmg.getMsg(6240));
                xBp_NbOfNetworkColumns.setBounds(0,186,535,54);
		GridBagLayout gridbag_1 = new GridBagLayout(); 
                xBp_NbOfNetworkColumns.setLayout(gridbag_1); 
		borderPanel1.add(xBp_NbOfNetworkColumns);

		xSp_NbOfNetworkColumns = new IDMGSpinner(IDMGSpinner.INT_SPINNER);
		xSp_NbOfNetworkColumns.setBounds(0,0,166,30);
		GridBagConstraints constraintsSpinner_1 = new GridBagConstraints();
		constraintsSpinner_1.gridx = 0;
		constraintsSpinner_1.gridy = 0;
		constraintsSpinner_1.weightx = 1.0D;
		constraintsSpinner_1.fill = GridBagConstraints.HORIZONTAL;
		constraintsSpinner_1.insets = new Insets(0,7,2,0);
		gridbag_1.setConstraints(xSp_NbOfNetworkColumns,constraintsSpinner_1);
		xBp_NbOfNetworkColumns.add(xSp_NbOfNetworkColumns);

		xCb_NbOfNetworkColumns = new Checkbox(Idmg.getMsg(6444));
                xCb_NbOfNetworkColumns.setBounds(166,0,330,23);
		GridBagConstraints constraintsCheckBox_1 = new GridBagConstraints();
		constraintsCheckBox_1.gridx = 1;
		constraintsCheckBox_1.gridy = 0;
		constraintsCheckBox_1.weightx = 2.0D;
		constraintsCheckBox_1.anchor = GridBagConstraints.WEST;
		constraintsCheckBox_1.fill = GridBagConstraints.HORIZONTAL;
		constraintsCheckBox_1.insets = new Insets(0,7,0,0);
		gridbag_1.setConstraints(xCb_NbOfNetworkColumns,constraintsCheckBox_1);
		xBp_NbOfNetworkColumns.add(xCb_NbOfNetworkColumns);

		//Set up the Spinner
		xSp_NbOfNetworkColumns.setMinimum(1.0);      //Minimum value for the spinner
		xSp_NbOfNetworkColumns.setMaximum(50.0);       //Maximum value for the spinner
		xSp_NbOfNetworkColumns.setIncrement(1.0);          //Amount to add or subtract from the value
		xSp_NbOfNetworkColumns.setCheckBox(xCb_NbOfNetworkColumns);         //CheckBox associate with the spinner
		xSp_NbOfNetworkColumns.setDefaultNum(3.0);
		iTf_NbOfNetworkColumns = xSp_NbOfNetworkColumns.getTextField();

		// The apply container is placed in the center of a BorderLayout, so it fills borderPanel2
		// whatever bounds are set on it.
		borderPanel2 = new IDMGBevelLoweredBorderPanel(); 
		borderPanel2.setLayout(new BorderLayout()); 
                
                borderPanel2.setBounds(0,290,540,87); 
		add(borderPanel2); 



		xIc_UseModeAppl = new IDMGContainer(null,false);
                
                xIc_UseModeAppl.setBounds(0,5,520,95); 
		borderPanel2.add("Center", xIc_UseModeAppl);


		xCb_NormalizeData = new Checkbox(Idmg.getMsg(6353)); 
                xCb_NormalizeData.setBounds(0,377,540,25); 
		add(xCb_NormalizeData); 

		layout.add(xRb_UseModeTrain,0.0,0.0,1.0,0.0); 
		layout.add(borderPanel1,0.0,0.0,1.0,0.5); 
		layout.add(xRb_UseModeAppl,0.0,0.5,1.0,0.0); 
		layout.add(borderPanel2,0.0,0.5,1.0,0.5); 
		layout.add(xCb_NormalizeData,0.0,1.0,1.0,0.0);
		// When this is skipped, the controls keep their construction state: training selected,
		// spinner defaults and empty result lists.
		if ( !Idmg.NOAPI )
		{
			// set up fields only if we are reading real objects
			getViewData();
		}
		// Listeners are added only after getViewData, so filling the controls does not reach the
		// listener methods, which call panelManager. setPanelManager later sets the initial button
		// state.
		xRb_UseModeTrain.addItemListener(this);
		xRb_UseModeAppl.addItemListener(this);
		xIc_UseModeTrain.addItemListener(this);
		xIc_UseModeAppl.addItemListener(this);
		iTf_MaxNumberOfPasses.addTextListener(this);
		iTf_NbOfNetworkRows.addTextListener(this); 
		iTf_NbOfNetworkColumns.addTextListener(this); 
            
	}


	// Static method resolving a class by name for the cached class field
	static Class class$(String className)
	{
		try { return Class.forName(className); }
		catch (ClassNotFoundException cnfe) { throw new NoClassDefFoundError(cnfe.getMessage()); }
	}

	// Cached class object used by update()
	static Class class$IDMGResultView;
}

/*
 * Lets the user pick one of three use modes (0, 1 or 2) for a prediction settings object and edit
 * the parameters that go with it. Mode 0 enables six integer spinner rows, while modes 1 and 2
 * each enable a list of result views taken from the current observable mining base. getViewData
 * copies the shared ivViewObj into the widgets and updateViewData copies the widgets back. Radio,
 * list and text events mark the panel manager changed, refresh which widgets are enabled through
 * buttonState, and decide whether button 0 is enabled through chkOkForNext. update rebuilds both
 * lists when a result view is reported, and the constructor loads values before it registers any
 * listener.
 */
import java.awt.BorderLayout;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Frame;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.util.Observable;
import java.util.Vector;

import symantec.itools.awt.BorderPanel;

/**
 * Fenster fuer RBF-Modellberechnung: Funktionsparameter verwalten.
 *
 */
public class IDMGRBFPredModeParamsPanel extends IDMGBaseSubPanel
                                 implements ItemListener, TextListener
{ //==========================================================================

  // -- public methoden ----------------------------------------------------
  
  public String getHTMLTextURL()        { return "idmgm6cm.htm";     }
  public String getHTMLHelpURL()        { return "idmem6cm.htm";     }  
  public String getHTMLHelpF1URL()      { return "idmvm6cm.htm";     }  
  /**
   * The group box label and the tab label use the same message key, so a change to one should be
   * made to the other as well.
   */
  public String getGroupBoxLabel()      { return Idmg.getMsg(6273);}
  public static String getTabLabel()    { return Idmg.getMsg(6273);}
  public String getTitleText()          { return Idmg.getMsg(6268);}

  /**
   * Fills the widgets from ivViewObj: the radio for the stored mode, the six spinner values, both
   * result lists and, for modes 1 and 2, the stored result selection. It ends by refreshing
   * enablement and always returns true. It does not set button 0; setPanelManager and the
   * listeners do that through chkOkForNext.
   */
  public boolean getViewData()
  { //********************
    // A stored mode outside 0..2 matches no case, so the training radio selected in the
    // constructor stays selected.
    switch ( ivViewObj.ivUseMode )
    { //.........................
      case 0:    
        Group1.setSelectedCheckbox(xRb_UseModeTrain); //aktuelle Selektion
        xRb_UseModeTrain.setState(true);              //... aktivieren
        break;
      case 1:     
        Group1.setSelectedCheckbox(xRb_UseModeTest);  //aktuelle Selektion
        xRb_UseModeTest.setState(true);               //... aktivieren
        break;
      case 2:   
        Group1.setSelectedCheckbox(xRb_UseModeAppl); //aktuelle Selektion
        xRb_UseModeAppl.setState(true);              //... aktivieren
        break;
    }
    // Setting the spinners also fills their text fields, and those text fields are what
    // chkOkForNext and validatePanel test for emptiness.
    xSp_InFraction.setInteger(ivViewObj.ivInFraction);
    xSp_OutFraction.setInteger(ivViewObj.ivOutFraction);
    xSp_MaxNumberOfPasses.setInteger(ivViewObj.ivMaxNumberOfPasses);
    xSp_MaxNumberOfCenters.setInteger(ivViewObj.ivMaxNumberOfCenters);
    xSp_MinRegionSize.setInteger(ivViewObj.ivMinRegionSize);
    xSp_MinNumberOfPasses.setInteger(ivViewObj.ivMinNumberOfPasses);
    IDMGObservableMiningBase    ltObservableMiningBase  =
                                             Idmg.getCurrentObservableMiningBase();
    // The results offered for mode 1 are the result views matching the type array {16, 17}. update
    // rebuilds this list with the same array, so the two calls must stay in step.
    Vector ltResultViewList = ltObservableMiningBase
             .getResultViewObjectsOfType(new int[]{16, 17});
    // test-results anbieten
    xIc_UseModeTest.setContents(ltResultViewList);
    // With no candidates, mode 1 cannot be chosen. This method only disables here and never
    // re-enables; update re-enables the radio once the list is non-empty.
    if (ltResultViewList.isEmpty())
    { //............................
      xRb_UseModeTest.setEnabled(false);
      xIc_UseModeTest.setEnabled(false);
    }
    // appl-results anbieten
    ltResultViewList = ltObservableMiningBase
           .getResultViewObjectsOfType(new int[]{16, 16});
    xIc_UseModeAppl.setContents(ltResultViewList);
    if (ltResultViewList.isEmpty())
    { //............................
      xRb_UseModeAppl.setEnabled(false);
      xIc_UseModeAppl.setEnabled(false);
    }
    // The stored result is preselected only after setContents has filled the list, so the name can
    // be matched against its entries. Mode 0 keeps no result, so it has no case here.
    switch ( ivViewObj.ivUseMode )
    { //.........................
      case 1:     
        xIc_UseModeTest.setSelectedViewItem(ivViewObj.ivPredictionResult);
        break;
      case 2:   
        xIc_UseModeAppl.setSelectedViewItem(ivViewObj.ivPredictionResult);
        break;
    }
    // Applies the enablement for whichever radio is now selected; the disables applied above for
    // empty lists can be overridden here for the selected mode.
    buttonState();
    return(true);
  } // getViewData -- ****

  /**
   * Writes the widget state back into ivViewObj and always returns true. The three radio checks
   * are separate ifs, but the shared CheckboxGroup allows at most one to be on, so at most one
   * branch runs. If none is on, ivUseMode keeps its previous value.
   */
  public boolean updateViewData()
  { //****************************
    IDMGBaseView ltViewItem = null;
    IDMMiningClass ltModel = null;
    //
    if ( xRb_UseModeTrain.getState() )
    { //.........................
      ivViewObj.ivUseMode = 0;
    }
    if ( xRb_UseModeTest.getState() )
    { //.........................
      ivViewObj.ivUseMode = 1;
      // The selected node is cast to IDMGResultView and its proxy to IDMResult, and the result's
      // name is stored. If no node is selected or the proxy is null, an empty string is stored;
      // for example, mode 1 with nothing picked leaves ivPredictionResult as "".
      ltViewItem = (IDMGResultView)xIc_UseModeTest.getSelectedNode();
      if (ltViewItem != null)
      { //...................
        ltModel = (IDMResult)ltViewItem.getProxy();
        if (ltModel != null)
        { //.................
          ivViewObj.ivPredictionResult = ltModel.getName();
        }
        else
        { //.................
          ivViewObj.ivPredictionResult = "";
        } 
      }
      else
      { //...................
        ivViewObj.ivPredictionResult = "";
      } 
    }
    if ( xRb_UseModeAppl.getState() )
    { //.........................
      ivViewObj.ivUseMode = 2;
      // The same lookup as for mode 1, but it reads the mode 2 list.
      ltViewItem = (IDMGResultView)xIc_UseModeAppl.getSelectedNode();
      if (ltViewItem != null)
      { //...................
        ltModel = (IDMResult)ltViewItem.getProxy();
        if (ltModel != null)
        { //.................
          ivViewObj.ivPredictionResult = ltModel.getName();
        }
        else
        { //.................
          ivViewObj.ivPredictionResult = "";
        } 
      }
      else
      { //...................
        ivViewObj.ivPredictionResult = "";
      } 
    }
    // All six spinner values are copied in every mode, even while the spinners are disabled, so
    // values entered under mode 0 are kept when another mode is saved.
    ivViewObj.ivInFraction = xSp_InFraction.getInteger();
    ivViewObj.ivOutFraction = xSp_OutFraction.getInteger();
    ivViewObj.ivMaxNumberOfPasses = xSp_MaxNumberOfPasses.getInteger();
    ivViewObj.ivMaxNumberOfCenters = xSp_MaxNumberOfCenters.getInteger();
    ivViewObj.ivMinRegionSize = xSp_MinRegionSize.getInteger();
    ivViewObj.ivMinNumberOfPasses = xSp_MinNumberOfPasses.getInteger();
    return(true);
  } // updateViewData -- ****

  
  /**
   * Shows one info dialog for each of the six spinner text fields that is empty after trimming,
   * using message 8303 filled with that row's label text. Each check is independent, so three
   * empty fields give three dialogs in turn. The method returns nothing, so callers get no result
   * from it.
   */
  public void validatePanel()
  { //************************
    if (  iTf_InFraction.getText().trim().length() == 0    )
    { //.........................
      IDMGException.displayInfoDialog((Frame)panelManager, 
                Idmg.getMsg(8303, 
                            new Object[] {Idmg.getMsg(6200)}),
                8303) ;
    }   
    if (  iTf_OutFraction.getText().trim().length() == 0    )
    { //.........................
      IDMGException.displayInfoDialog((Frame)panelManager, 
                Idmg.getMsg(8303, 
                            new Object[] {Idmg.getMsg(6303)}),
                8303) ;
    }  
    if (  iTf_MaxNumberOfPasses.getText().trim().length() == 0    )
    { //.........................
      IDMGException.displayInfoDialog((Frame)panelManager, 
                Idmg.getMsg(8303, 
                            new Object[] {Idmg.getMsg(6241)}),
                8303) ;
    }   
    if (  iTf_MaxNumberOfCenters.getText().trim().length() == 0    )
    { //.........................
      IDMGException.displayInfoDialog((Frame)panelManager, 
                Idmg.getMsg(8303, 
                            new Object[] {Idmg.getMsg(6238)}),
                8303) ;
    }    
    if (  iTf_MinRegionSize.getText().trim().length() == 0    )
    { //.........................
      IDMGException.displayInfoDialog((Frame)panelManager, 
                Idmg.getMsg(8303, 
                            new Object[] {Idmg.getMsg(6253)}),
                8303) ;
    }  
    if (  iTf_MinNumberOfPasses.getText().trim().length() == 0    )
    { //.........................
      IDMGException.displayInfoDialog((Frame)panelManager, 
                Idmg.getMsg(8303, 
                            new Object[] {Idmg.getMsg(6251)}),
                8303) ;
    }   
    // In mode 1 or mode 2 with no list entry selected, message 8324 is shown with the label text
    // of that mode's radio.
    IDMResult ltModel = null;
    if ( xRb_UseModeTest.getState() 
         && ((IDMGResultView)xIc_UseModeTest.getSelectedNode()) == null )
    { //.........................
      IDMGException.displayInfoDialog((Frame)panelManager, 
                   Idmg.getMsg(8324, 
                   new Object[] {Idmg.getMsg(6416)}),
                   8324) ;
    }
    if ( xRb_UseModeAppl.getState() 
         && ((IDMGResultView)xIc_UseModeAppl.getSelectedNode()) == null )
    { //.........................
      IDMGException.displayInfoDialog((Frame)panelManager, 
                   Idmg.getMsg(8324, 
                   new Object[] {Idmg.getMsg(6021)}),
                   8324) ;
    }
  } // validatePanel -- ****


  /**
   * Reached for edits in any of the six spinner text fields. Each edit marks the panel changed and
   * then re-evaluates enablement and button 0.
   */
  public void textValueChanged(TextEvent pvTxEv)
  { //***********************************
    panelManager.setChanged();
    buttonState();
    chkOkForNext();
  } // textValueChanged -- ***

  /**
   * Receives events from the three radios and from both result lists. Only a SELECTED event from a
   * radio writes the mode into ivViewObj, and it does so at once instead of waiting for
   * updateViewData. Deselect events and list events only mark the panel changed and refresh the
   * buttons.
   */
  public void itemStateChanged(ItemEvent e) 
  { //*******************************
    panelManager.setChanged();
    Object ltSource = e.getSource();
    if ( e.getStateChange() == ItemEvent.SELECTED )
    { //.........................
      // The source is compared by reference with each radio, so a list event matches none of these
      // branches.
      if ( ltSource == xRb_UseModeTrain )
      { //.......................
        ivViewObj.setUseMode(0);    
      }
      if ( ltSource == xRb_UseModeTest )
      { //.......................
        ivViewObj.setUseMode(1);    
      }
      if ( ltSource == xRb_UseModeAppl )
      { //.......................
        ivViewObj.setUseMode(2);    
      }
    }
    buttonState();
    chkOkForNext();
  } // itemStateChanged -- ***********************  
    
  /**
   * Mode 0 enables the eighteen label, spinner and checkbox widgets (six rows of three) and
   * disables both lists. Modes 1 and 2 disable those eighteen and enable only their own list. If
   * no radio is on, every widget keeps its current state.
   */
  protected void buttonState()
  { //***********************
    if ( xRb_UseModeTrain.getState() )
    { //.........................
      xLb_InFraction.setEnabled(true);                                       
      xSp_InFraction.setEnabled(true);                                      
      xCb_InFraction.setEnabled(true);                                       
      xLb_OutFraction.setEnabled(true);                                     
      xSp_OutFraction.setEnabled(true);                                        
      xCb_OutFraction.setEnabled(true);                                      
      xLb_MaxNumberOfPasses.setEnabled(true);                               
      xSp_MaxNumberOfPasses.setEnabled(true);                                  
      xCb_MaxNumberOfPasses.setEnabled(true);                               
      xLb_MaxNumberOfCenters.setEnabled(true);                                  
      xSp_MaxNumberOfCenters.setEnabled(true);                                     
      xCb_MaxNumberOfCenters.setEnabled(true);                                  
      xLb_MinRegionSize.setEnabled(true);                                   
      xSp_MinRegionSize.setEnabled(true);                                      
      xCb_MinRegionSize.setEnabled(true);                                   
      xLb_MinNumberOfPasses.setEnabled(true);                                   
      xSp_MinNumberOfPasses.setEnabled(true);                                      
      xCb_MinNumberOfPasses.setEnabled(true);                                   
      xIc_UseModeTest.setEnabled(false); 
      xIc_UseModeAppl.setEnabled(false);
    }
    // Enables the mode 1 list even when update or getViewData disabled it for being empty; the
    // radio itself stays disabled in that case.
    if ( xRb_UseModeTest.getState() )
    { //.........................
      xLb_InFraction.setEnabled(false);                                       
      xSp_InFraction.setEnabled(false);                                      
      xCb_InFraction.setEnabled(false);                                       
      xLb_OutFraction.setEnabled(false);                                     
      xSp_OutFraction.setEnabled(false);                                        
      xCb_OutFraction.setEnabled(false);                                      
      xLb_MaxNumberOfPasses.setEnabled(false);                               
      xSp_MaxNumberOfPasses.setEnabled(false);                                  
      xCb_MaxNumberOfPasses.setEnabled(false);                               
      xLb_MaxNumberOfCenters.setEnabled(false);                                  
      xSp_MaxNumberOfCenters.setEnabled(false);                                     
      xCb_MaxNumberOfCenters.setEnabled(false);                                  
      xLb_MinRegionSize.setEnabled(false);                                   
      xSp_MinRegionSize.setEnabled(false);                                      
      xCb_MinRegionSize.setEnabled(false);                                   
      xLb_MinNumberOfPasses.setEnabled(false);                                   
      xSp_MinNumberOfPasses.setEnabled(false);                                      
      xCb_MinNumberOfPasses.setEnabled(false);                                   
      xIc_UseModeTest.setEnabled(true); 
      xIc_UseModeAppl.setEnabled(false);
    }
    if ( xRb_UseModeAppl.getState() )
    { //.........................
      xLb_InFraction.setEnabled(false);                                       
      xSp_InFraction.setEnabled(false);                                      
      xCb_InFraction.setEnabled(false);                                       
      xLb_OutFraction.setEnabled(false);                                     
      xSp_OutFraction.setEnabled(false);                                        
      xCb_OutFraction.setEnabled(false);                                      
      xLb_MaxNumberOfPasses.setEnabled(false);                               
      xSp_MaxNumberOfPasses.setEnabled(false);                                  
      xCb_MaxNumberOfPasses.setEnabled(false);                               
      xLb_MaxNumberOfCenters.setEnabled(false);                                  
      xSp_MaxNumberOfCenters.setEnabled(false);                                     
      xCb_MaxNumberOfCenters.setEnabled(false);                                  
      xLb_MinRegionSize.setEnabled(false);                                   
      xSp_MinRegionSize.setEnabled(false);                                      
      xCb_MinRegionSize.setEnabled(false);                                   
      xLb_MinNumberOfPasses.setEnabled(false);                                   
      xSp_MinNumberOfPasses.setEnabled(false);                                      
      xCb_MinNumberOfPasses.setEnabled(false);                                   
      xIc_UseModeTest.setEnabled(false); 
      xIc_UseModeAppl.setEnabled(true);
    }
  } // buttonState -- *************

  /**
   * Enables button 0 only when all six spinner texts are non-empty after trimming and either mode
   * 0 is on or the active mode's list has a selection. For example, with mode 1, all fields filled
   * and nothing selected, the button is disabled. The text check applies in every mode, even
   * though the spinners are disabled in modes 1 and 2.
   */
  protected void chkOkForNext()
  { //***************************
    if (  iTf_InFraction.getText().trim().length() > 0    
          && iTf_OutFraction.getText().trim().length() > 0
          && iTf_MaxNumberOfPasses.getText().trim().length() > 0
          && iTf_MaxNumberOfCenters.getText().trim().length() > 0     
          && iTf_MinRegionSize.getText().trim().length() > 0
          && iTf_MinNumberOfPasses.getText().trim().length() > 0
      )
    { //.........................
      if ( xRb_UseModeTrain.getState() )
      { //.......................
        panelManager.setButtonState(0, true);
      }
      else
      if ( xRb_UseModeTest.getState() )
      { //.......................
        if ( ((IDMGResultView)xIc_UseModeTest.getSelectedNode()) != null )
        { //......................
          panelManager.setButtonState(0, true);
        }
        else
        { //......................
          panelManager.setButtonState(0, false);
        }  
      }
      else
      if ( xRb_UseModeAppl.getState() )
      { //.......................
        if ( ((IDMGResultView)xIc_UseModeAppl.getSelectedNode()) != null )
        { //......................
          panelManager.setButtonState(0, true);
        }
        else
        { //......................
          panelManager.setButtonState(0, false);
        }  
      }
    }    
    else
    { //.........................
      panelManager.setButtonState(0, false);
    }
  } // chkOkForNext --- ****

  /**
   * Evaluates button 0 right after storing the manager, so the button reflects the values the
   * constructor loaded before any event has arrived.
   */
  public void setPanelManager(IDMGPanelManager pvPanelManager)
  { //******************************************************************
    panelManager = pvPanelManager;
    chkOkForNext();
  } // setPanelManager -- ***

  /**
   * Observer callback that acts only when the notified object is an IDMGResultView; any other
   * argument is ignored. Both lists are rebuilt from the current mining base with the same type
   * arrays that getViewData uses.
   */
  public void update(Observable pvObservable, java.lang.Object pvObject)
  { //********************************************************************
    if ( IDMGResultView.class.isInstance(pvObject) )
    { //*******************
      // The previous selection is restored by position, not by identity. If a new entry lands
      // before the selected one, index 2 then points at the entry that used to be at index 1.
      int ltListIndex = xIc_UseModeTest.getSelectedIndex();
      IDMGObservableMiningBase    ltObservableMiningBase  =
                                               Idmg.getCurrentObservableMiningBase();
      Vector ltResultViewList = ltObservableMiningBase
               .getResultViewObjectsOfType(new int[]{16, 17});
      xIc_UseModeTest.setContents(ltResultViewList);
      xIc_UseModeTest.setSelectedIndex(ltListIndex);
      // An empty list disables both its radio and the list. A non-empty list re-enables only the
      // radio, leaving the list's state to buttonState on the next event.
      if (ltResultViewList.isEmpty())
      { //............................
        xRb_UseModeTest.setEnabled(false);
        xIc_UseModeTest.setEnabled(false);
      }
      else
        xRb_UseModeTest.setEnabled(true);
      // The same rebuild and re-enable steps for the mode 2 list, with its own saved index.
      ltListIndex = xIc_UseModeAppl.getSelectedIndex();
      ltResultViewList = ltObservableMiningBase
                                      .getResultViewObjectsOfType(new int[]{16, 16});
      xIc_UseModeAppl.setContents(ltResultViewList);
      xIc_UseModeAppl.setSelectedIndex(ltListIndex);
      if (ltResultViewList.isEmpty())
      { //............................
        xRb_UseModeAppl.setEnabled(false);
        xIc_UseModeAppl.setEnabled(false);
      }
      else
        xRb_UseModeAppl.setEnabled(true);
    }
  } // update -- *************

  /**
    * Konstruktor, parameter ViewObject wird in Container gesezt.
    */
  IDMGRBFPredModeParamsPanel(IDMGBaseView pvViewObject)
  { // ************************************************************
    // Objekt-referenz hinterlegen.
    ivViewObj = (IDMGPredictionSettingsView)pvViewObject;
    // GUI zusammenbauen
    IDMGResizeLayout ltIlGeneral = new IDMGResizeLayout();
    // Components are placed with absolute setBounds and are then registered with the resize
    // layout, which later adjusts them using the factors given at each add call.
    setLayout(ltIlGeneral);
    setBackground(new Color(0xc0c0c0));
    //Box: Verwendungsmodus
      xRb_UseModeTrain = new Checkbox(Idmg.getMsg(6424)
                              ,(CheckboxGroup)(Group1 = new CheckboxGroup())
                              ,true);
      // The training radio creates Group1 and starts selected. The other two radios join the same
      // group unselected, so training is the default until getViewData applies the stored mode.
      xRb_UseModeTrain.setBounds(0,0,540,25);
      add(xRb_UseModeTrain);
      // --- Felder, die nur im Modus 'Training' benoetigt werden.
      borderPanel1 = new IDMGBevelLoweredBorderPanel();
      //Layout beschreibung
      IDMGResizeLayout lterLayout = new IDMGResizeLayout();
      borderPanel1.setLayout(lterLayout);
      // The training box starts at y 25, just under the 25-pixel radio. Its six rows are 32 pixels
      // apart (0, 32, ..., 160), so the last 30-pixel spinner ends at 190, inside the 200-pixel
      // height.
      borderPanel1.setBounds(0,25,540,200);
      this.add(borderPanel1);
      xLb_InFraction = new Label(
                                    Idmg.getMsg(6200)
                                    , Label.RIGHT);
      xLb_InFraction.setBounds(0,0,247,23);
      borderPanel1.add(xLb_InFraction);
      xSp_InFraction = new IDMGSpinner(IDMGSpinner.INT_SPINNER);
      xSp_InFraction.setBounds(247,0,70,30);
      borderPanel1.add(xSp_InFraction);
      xCb_InFraction =  new Checkbox(
                                     Idmg.getMsg(6444));
      xCb_InFraction.setBounds(317,0,226,23);
      // Every spinner steps by 5 and is linked to the checkbox of its row. Among the six rows, the
      // minimum here is 1, and only the OutFraction row below allows 0.
      xSp_InFraction.setMinimum(1);
      xSp_InFraction.setIncrement(5);
      xSp_InFraction.setCheckBox(xCb_InFraction);
      xSp_InFraction.setDefaultNum(2);
      borderPanel1.add(xCb_InFraction);
      // The text fields are the spinners' own fields and are not added separately. The text
      // listeners and the emptiness checks all act on them.
      iTf_InFraction = xSp_InFraction.getTextField();

      xLb_OutFraction = new Label(
                                    Idmg.getMsg(6303)
                                    , Label.RIGHT);
      xLb_OutFraction.setBounds(0,32,247,23);
      borderPanel1.add(xLb_OutFraction);
      xSp_OutFraction = new IDMGSpinner(IDMGSpinner.INT_SPINNER);
      xSp_OutFraction.setBounds(247,32,70,30);
      borderPanel1.add(xSp_OutFraction);
      xCb_OutFraction =  new Checkbox(
                                     Idmg.getMsg(6444));
      xCb_OutFraction.setBounds(317,32,226,23);
      // Unlike the other five rows, this spinner allows 0 as its minimum.
      xSp_OutFraction.setMinimum(0);
      xSp_OutFraction.setIncrement(5);
      xSp_OutFraction.setCheckBox(xCb_OutFraction);
      xSp_OutFraction.setDefaultNum(1);
      borderPanel1.add(xCb_OutFraction);
      iTf_OutFraction = xSp_OutFraction.getTextField();
      
      xLb_MaxNumberOfPasses = new Label(
                                    Idmg.getMsg(6241)
                                    , Label.RIGHT);
      xLb_MaxNumberOfPasses.setBounds(0,64,247,23);
      borderPanel1.add(xLb_MaxNumberOfPasses);
      xSp_MaxNumberOfPasses = new IDMGSpinner(IDMGSpinner.INT_SPINNER);
      xSp_MaxNumberOfPasses.setBounds(247,64,70,30);
      borderPanel1.add(xSp_MaxNumberOfPasses);
      xCb_MaxNumberOfPasses =  new Checkbox(
                                     Idmg.getMsg(6444));
      xCb_MaxNumberOfPasses.setBounds(317,64,226,23);
      borderPanel1.add(xCb_MaxNumberOfPasses);
      xSp_MaxNumberOfPasses.setMinimum(1);
      xSp_MaxNumberOfPasses.setIncrement(5);
      xSp_MaxNumberOfPasses.setCheckBox(xCb_MaxNumberOfPasses);
      xSp_MaxNumberOfPasses.setDefaultNum(0);
      iTf_MaxNumberOfPasses = xSp_MaxNumberOfPasses.getTextField();
      
      xLb_MaxNumberOfCenters = new Label(
                                    Idmg.getMsg(6238)
                                    , Label.RIGHT);
      xLb_MaxNumberOfCenters.setBounds(0,96,247,23);
      borderPanel1.add(xLb_MaxNumberOfCenters);
      xSp_MaxNumberOfCenters = new IDMGSpinner(IDMGSpinner.INT_SPINNER);
      xSp_MaxNumberOfCenters.setBounds(247,96,70,30);
      borderPanel1.add(xSp_MaxNumberOfCenters);
      xCb_MaxNumberOfCenters =  new Checkbox(Idmg.getMsg(6444));
      xCb_MaxNumberOfCenters.setBounds(309,96,230,23);
      xCb_MaxNumberOfCenters.setBounds(317,96,226,23);
      borderPanel1.add(xCb_MaxNumberOfCenters);
      xSp_MaxNumberOfCenters.setMinimum(1);
      xSp_MaxNumberOfCenters.setIncrement(5);
      xSp_MaxNumberOfCenters.setCheckBox(xCb_MaxNumberOfCenters);
      xSp_MaxNumberOfCenters.setDefaultNum(0);
      iTf_MaxNumberOfCenters = xSp_MaxNumberOfCenters.getTextField();
      
      xLb_MinRegionSize = new Label(
                                    Idmg.getMsg(6253)
                                    , Label.RIGHT);
      xLb_MinRegionSize.setBounds(0,128,247,23);
      borderPanel1.add(xLb_MinRegionSize);
      xSp_MinRegionSize = new IDMGSpinner(IDMGSpinner.INT_SPINNER);
      xSp_MinRegionSize.setBounds(247,128,70,30);
      borderPanel1.add(xSp_MinRegionSize);
      xCb_MinRegionSize =  new Checkbox(Idmg.getMsg(6444));
      xCb_MinRegionSize.setBounds(317,128,226,23);
      borderPanel1.add(xCb_MinRegionSize);
      xSp_MinRegionSize.setMinimum(1);
      xSp_MinRegionSize.setIncrement(5);
      xSp_MinRegionSize.setCheckBox(xCb_MinRegionSize);
      // This row's default number is 15, while the others use 0, 1 or 2.
      xSp_MinRegionSize.setDefaultNum(15);
      iTf_MinRegionSize = xSp_MinRegionSize.getTextField();
      
      xLb_MinNumberOfPasses = new Label(
                                    Idmg.getMsg(6251)
                                    , Label.RIGHT);
      xLb_MinNumberOfPasses.setBounds(0,160,247,23);
      borderPanel1.add(xLb_MinNumberOfPasses);
      xSp_MinNumberOfPasses = new IDMGSpinner(IDMGSpinner.INT_SPINNER);
      xSp_MinNumberOfPasses.setBounds(247,160,70,30);
      borderPanel1.add(xSp_MinNumberOfPasses);
      xCb_MinNumberOfPasses =  new Checkbox(
                                     Idmg.getMsg(6444));
      xCb_MinNumberOfPasses.setBounds(317,160,226,23);
      borderPanel1.add(xCb_MinNumberOfPasses);
      xSp_MinNumberOfPasses.setMinimum(1);
      xSp_MinNumberOfPasses.setIncrement(5);
      xSp_MinNumberOfPasses.setCheckBox(xCb_MinNumberOfPasses);
      xSp_MinNumberOfPasses.setDefaultNum(0);
      iTf_MinNumberOfPasses = xSp_MinNumberOfPasses.getTextField();
      //End layout 
      xRb_UseModeTest = new Checkbox(Idmg.getMsg(6416)
                            ,(CheckboxGroup)Group1
                            ,false);
      // The test radio sits at y 225, which is 25 + 200, directly under the training box. It takes
      // the left half (width 270), and the application radio takes the right half starting at x
      // 270.
      xRb_UseModeTest.setBounds(0,225,270,25); 
      add(xRb_UseModeTest);

      // -- Geometrie Einstellung UseModeTrain
      lterLayout.add(xLb_InFraction,
                  0, 0, 0.5, 0);
      lterLayout.add(xSp_InFraction,
                  0.5, 0, 0, 0);
      lterLayout.add(xCb_InFraction,
                  0.5, 0, 0.5, 0);

      lterLayout.add(xLb_OutFraction,
                  0, 0, 0.5, 0);
      lterLayout.add(xSp_OutFraction,
                  0.5, 0, 0, 0);
      lterLayout.add(xCb_OutFraction,
                  0.5, 0, 0.5, 0);

      lterLayout.add(xLb_MaxNumberOfPasses,
                  0, 0, 0.5, 0);
      lterLayout.add(xSp_MaxNumberOfPasses,
                  0.5, 0, 0, 0);
      lterLayout.add(xCb_MaxNumberOfPasses,
                  0.5, 0, 0.5, 0);

      lterLayout.add(xLb_MaxNumberOfCenters,
                  0, 0, 0.5, 0);
      lterLayout.add(xSp_MaxNumberOfCenters,
                  0.5, 0, 0, 0);
      lterLayout.add(xCb_MaxNumberOfCenters,
                  0.5, 0, 0.5, 0);

      lterLayout.add(xLb_MinRegionSize,
                  0, 0, 0.5, 0);
      lterLayout.add(xSp_MinRegionSize,
                  0.5, 0, 0, 0);
      lterLayout.add(xCb_MinRegionSize,
                  0.5, 0, 0.5, 0);

      lterLayout.add(xLb_MinNumberOfPasses,
                  0, 0, 0.5, 0);
      lterLayout.add(xSp_MinNumberOfPasses,
                  0.5, 0, 0, 0);
      lterLayout.add(xCb_MinNumberOfPasses,
                  0.5, 0, 0.5, 0);
      // --- end layout beschreibung -----------
      
      // --- Test-Model Auswahl
      borderPanel2 = new IDMGBevelLoweredBorderPanel();
      borderPanel2.setLayout(new BorderLayout(0,0));
      // The test list box starts at y 255, leaving a 5-pixel gap below the 25-pixel radio row, and
      // fills a 145-pixel-high left half.
      borderPanel2.setBounds(0,255,270,145);
      add(borderPanel2);
      // The list is wrapped in a BorderLayout center, so it follows the size of its bordered box
      // instead of its own 200 by 135 bounds.
      xIc_UseModeTest = new IDMGContainer(null, false);
      xIc_UseModeTest.setBounds(0,0,200,135);
      borderPanel2.add("Center",xIc_UseModeTest);
    
      // --- Appl-Model Auswahl
      xRb_UseModeAppl = new Checkbox(Idmg.getMsg(6021)
                              ,(CheckboxGroup)Group1
                              ,false);
      xRb_UseModeAppl.setBounds(270,225,270,25);
      add(xRb_UseModeAppl);
      borderPanel3 = new IDMGBevelLoweredBorderPanel();
      borderPanel3.setLayout(new BorderLayout(0,0)); 
      // Mirrors the test box at x 270, so the two list boxes fill the 540-pixel width side by
      // side.
      borderPanel3.setBounds(270,255,270,145);
      add(borderPanel3);
      
      xIc_UseModeAppl = new IDMGContainer(null, false);
      xIc_UseModeAppl.setBounds(0,0,200,135); 
      borderPanel3.add("Center",xIc_UseModeAppl);

      // -- Geometrie Einstellung
      // -- 1. Zeile
      ltIlGeneral.add(xRb_UseModeTrain,
                  0, 0, 1, 0);
      // -- 2. Zeile
      ltIlGeneral.add(borderPanel1,
                  0, 0, 1, 0);
      // -- 3. Zeile
      ltIlGeneral.add(xRb_UseModeTest,
                  0, 0, 0.5, 0);
      ltIlGeneral.add(xRb_UseModeAppl,
                  0.5, 0, 0.5, 0);
      // -- 4. Zeile
      ltIlGeneral.add( borderPanel2,
                  0, 0, 0.5, 1);
      ltIlGeneral.add(borderPanel3,
                  0.5, 0, 0.5, 1);
      // EINDE --- Geometrie Einstellung ------------
      
    // Einstellungen uebernehmen, OK Button-status setzen    
    getViewData();
    // Listener erst nach der Initialisierung registrieren
    xRb_UseModeTrain.addItemListener(this);
    xRb_UseModeTest.addItemListener(this);
    xRb_UseModeAppl.addItemListener(this);
    // The lists are registered as well, so picking a result reaches itemStateChanged and
    // re-evaluates button 0.
    xIc_UseModeTest.addItemListener(this);
    xIc_UseModeAppl.addItemListener(this);
    iTf_InFraction.addTextListener(this);
    iTf_OutFraction.addTextListener(this);
    iTf_MaxNumberOfPasses.addTextListener(this);
    iTf_MaxNumberOfCenters.addTextListener(this);
    iTf_MinRegionSize.addTextListener(this);
    iTf_MinNumberOfPasses.addTextListener(this);
  } // IDMGRBFPredModeParamsPanel() -- ***********************************
  

  // -- member ----------------------------------------------------------

  public IDMGPredictionSettingsView    ivViewObj;

  Checkbox                xRb_UseModeTrain;
  /**
   * Holds the three use-mode radios, so selecting one deselects the others.
   */
  CheckboxGroup           Group1;

  /**
   * Holds the eighteen widgets that buttonState enables only in mode 0.
   */
  BorderPanel             borderPanel1;
  Label                   xLb_InFraction;
  IDMGSpinner             xSp_InFraction;
  Checkbox                xCb_InFraction;
  Label                   xLb_OutFraction;
  IDMGSpinner             xSp_OutFraction;
  Checkbox                xCb_OutFraction;
  Label                   xLb_MaxNumberOfPasses;
  IDMGSpinner             xSp_MaxNumberOfPasses;
  Checkbox                xCb_MaxNumberOfPasses;
  Label                   xLb_MaxNumberOfCenters;
  IDMGSpinner             xSp_MaxNumberOfCenters;
  Checkbox                xCb_MaxNumberOfCenters;
  Label                   xLb_MinRegionSize;
  IDMGSpinner             xSp_MinRegionSize;
  Checkbox                xCb_MinRegionSize;
  Label                   xLb_MinNumberOfPasses;
  IDMGSpinner             xSp_MinNumberOfPasses;
  Checkbox                xCb_MinNumberOfPasses;
  
  
  Checkbox                xRb_UseModeTest;
  BorderPanel             borderPanel2;
  /**
   * Lists result views for mode 1. Its selected node supplies the result name in updateViewData.
   */
  IDMGContainer           xIc_UseModeTest;

  Checkbox                xRb_UseModeAppl;

  BorderPanel             borderPanel3;
  /**
   * Lists result views for mode 2, filled and read in the same way as the mode 1 list.
   */
  IDMGContainer           xIc_UseModeAppl;

  
  /**
   * Aliases of the spinners' text fields, assigned in the constructor from getTextField. They are
   * used only for text listening and emptiness checks.
   */
  TextField               iTf_InFraction,
                          iTf_OutFraction,
                          iTf_MaxNumberOfPasses,
                          iTf_MaxNumberOfCenters,
                          iTf_MinRegionSize,
                          iTf_MinNumberOfPasses;
  
} // class IDMGRBFPredModeParamsPanel -- ******************************************

import java.awt.Checkbox;
import java.awt.Container;
import java.awt.Frame;
import java.awt.TextField;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;

import symantec.itools.awt.BorderPanel;

/**
 * 
 * Class: IDMGTimeSeqParamsPanel
 * This is the UI panel for inputting the similarity sequence
 * parameters. It implements the method getViewData() to get
 * the necessary values (stored in IDMGSimSeqSettingsView) and
 * provides the help URL for this panel.
 * 
 * Methods:
 * 		getHTMLTextURL ()                -- Returns the URL to text describing the panel.
 * 		getHTMLHelpURL ()                -- Returns the URL to help describing the panel.
 * 		getHTMLHelpF1URL ()              -- Returns the URL to f1 help describing the panel.
 * 		getGroupBoxLabel ()              -- Returns the text to go in the group box.
 * 		getTabLabel ()                   -- Returns the text to go in the tab.
 * 		getTitleText ()                  -- Returns the text to go in the dialog title bar.
 * 		getViewData ()                   -- Returns the Data from view object to update UI.
 * 		updateViewData ()                -- Updates the view object with the data from UI.
 * 		validatePanel ()                 -- Checks the entries for validity.
 * 		itemStateChanged ()              -- Returns control when check box state gets changed.
 * 		textValueChanged ()              -- Returns control when text value gets changed.
 * 		chkOkForNext ()                  -- Enables the Next button when all fields are filled.
 * 		setPanelManager ()               -- Sets the panel manager of the sub panel.
 * 
 * 
 */

public class IDMGTimeSeqParamsPanel extends IDMGBaseSubPanel 
    implements    ItemListener, TextListener
{
    //********************************************************************************
    /**
     *	Constructor: IDMGTimeSeqParamsPanel (IDMGBaseView view)
     *  Constructs the UI by initializing all of its elements and 
     *  attributes. Also adds listeners and a layout manager. 
     */
    IDMGTimeSeqParamsPanel (IDMGBaseView view) 
    {
        // The view must be an IDMGSimSeqSettingsView; any other view type fails here with a
        // ClassCastException before any component is built.
        ivViewObj = (IDMGSimSeqSettingsView)view;
        IDMGResizeLayout uiLayout = new IDMGResizeLayout ();
        setLayout ( uiLayout );
    
        //Add componenets for Epsilon prompt.
        //prompt and spinner box
        xBp_Epsilon = new IDMGBevelLoweredBorderPanel(Idmg.getMsg(6144));
        // Each group panel is 54 pixels high and they stack at y = 0, 54, 108 and 162, so
        // inserting a group means shifting the y of every group below it.
        xBp_Epsilon.setBounds(0, 0, 540, 54);
		IDMGResizeLayout xLayout_Epsilon = new IDMGResizeLayout();
		xBp_Epsilon.setLayout(xLayout_Epsilon);
        add( xBp_Epsilon );
        // The spinner argument is passed before the range is set; Epsilon uses 1 like WindowSize
        // and MatchFraction, while Gap, which is read back as an integer, uses 0.
        xSp_Epsilon = new IDMGSpinner(IDMGSpinner.FLOAT_SPINNER);
        xSp_Epsilon.setBounds(0, 0, 200, 30);
		((Container)xBp_Epsilon).add( xSp_Epsilon );
    
        //add the check box
        xCb_Epsilon = new Checkbox (Idmg.getMsg(6444));
        xCb_Epsilon.setBounds(205, 0, 330, 30);
 		((Container)xBp_Epsilon).add ( xCb_Epsilon );
        
        // Epsilon is bounded to 0.0..1.0 in steps of 0.1, so from the default 0.1 it takes nine
        // increments to reach the maximum.
        xSp_Epsilon.setMinimum( 0.0 );
	   	xSp_Epsilon.setMaximum( 1.0 );
	   	xSp_Epsilon.setIncrement( 0.1 );
		// The spinner is tied to its check box here, before the default is set, so setting the
		// default already sees the linked box.
		xSp_Epsilon.setCheckBox(xCb_Epsilon);
 	   	xSp_Epsilon.setDefaultNum(0.1);
    
           //get the spinner's text field
           iTf_Epsilon = xSp_Epsilon.getTextField();
    
        //add components to the layout
        xLayout_Epsilon.add(xSp_Epsilon, 0, 0, 0.5, 0);
        xLayout_Epsilon.add(xCb_Epsilon, 0.5, 0, 0.5, 0);
    
        //Add components for Gap selection
        //prompt and spinner box
        xBp_Gap = new IDMGBevelLoweredBorderPanel(Idmg.getMsg(6186));
        xBp_Gap.setBounds(0, 54, 540, 54);
        add( xBp_Gap );
        
  		IDMGResizeLayout xLayout_Gap = new IDMGResizeLayout();
		xBp_Gap.setLayout(xLayout_Gap);
    
    
        xSp_Gap = new IDMGSpinner( IDMGSpinner.INT_SPINNER );
        xSp_Gap.setBounds(0, 0, 200, 30);
        ((Container)xBp_Gap).add( xSp_Gap );  
        
        //add the check box
        xCb_Gap = new Checkbox(Idmg.getMsg(6444));
        xCb_Gap.setBounds(205, 0, 330, 30);
        ((Container)xBp_Gap).add( xCb_Gap );    
        
           //set spinner box maximum and minimum
        xSp_Gap.setMinimum( (double) 1 );
        xSp_Gap.setMaximum( (double) 20 );
        xSp_Gap.setIncrement( 1.0 );
      	xSp_Gap.setCheckBox( xCb_Gap );
       	xSp_Gap.setDefaultNum( (double) 4 );
    
           //get the spinner's text field
           iTf_Gap = xSp_Gap.getTextField();
   
        //add components to the layout
        xLayout_Gap.add(xSp_Gap, 0, 0, 0.5, 0);
        xLayout_Gap.add(xCb_Gap, 0.5, 0, 0.5, 0);
    
    
    
        //  Add components for WindowSize selection 
        //prompt and spinner box
        xBp_WindowSize = new IDMGBevelLoweredBorderPanel(Idmg.getMsg(6465));
        xBp_WindowSize.setBounds(0, 108, 540, 54);
        add( xBp_WindowSize );
       
  		IDMGResizeLayout xLayout_WindowSize = new IDMGResizeLayout();
		xBp_WindowSize.setLayout(xLayout_WindowSize);
    
        xSp_WindowSize = new IDMGSpinner( IDMGSpinner.FLOAT_SPINNER );
        xSp_WindowSize.setBounds(0, 0, 200, 30);
        ((Container)xBp_WindowSize).add( xSp_WindowSize );
        
        //add the check box
    
        xCb_WindowSize = new Checkbox(Idmg.getMsg(6444));
        xCb_WindowSize.setBounds(205, 0, 330, 30);
        ((Container)xBp_WindowSize).add( xCb_WindowSize );    
        
           //set spinner box maximum and minimum
        xSp_WindowSize.setMinimum( 1.0);
        xSp_WindowSize.setMaximum( 20.0 );
 
        xSp_WindowSize.setIncrement( 1.0 ); 
        
      	xSp_WindowSize.setCheckBox( xCb_WindowSize );
        
        xSp_WindowSize.setDefaultNum(20.0);
    
        //get the spinner's text field
        iTf_WindowSize = xSp_WindowSize.getTextField();
     
        //add components to the layout
        xLayout_WindowSize.add(xSp_WindowSize, 0, 0, 0.5, 0);
        xLayout_WindowSize.add(xCb_WindowSize, 0.5, 0, 0.5, 0);
       
    
        //  Add components for MatchFraction selection 
        //prompt and spinner box
        xBp_MatchFraction = new IDMGBevelLoweredBorderPanel(Idmg.getMsg(6234));
        xBp_MatchFraction.setBounds(0, 162, 540, 54);
        add( xBp_MatchFraction );
        
  		IDMGResizeLayout xLayout_MatchFraction = new IDMGResizeLayout();
		xBp_MatchFraction.setLayout(xLayout_MatchFraction);
    
        xSp_MatchFraction = new IDMGSpinner( IDMGSpinner.FLOAT_SPINNER );
        xSp_MatchFraction.setBounds(0, 0, 200, 30);
        ((Container)xBp_MatchFraction).add( xSp_MatchFraction );   
        
        //add the check box
        xCb_MatchFraction = new Checkbox(Idmg.getMsg(6444));
        xCb_MatchFraction.setBounds(205, 0, 330, 30);
        ((Container)xBp_MatchFraction).add( xCb_MatchFraction ); 
        
           //set spinner box maximum and minimum
        xSp_MatchFraction.setMinimum( 0.0 );
        xSp_MatchFraction.setMaximum( 1.0 );
        xSp_MatchFraction.setIncrement( 0.05 ); 
        xSp_MatchFraction.setCheckBox( xCb_MatchFraction );
      	xSp_MatchFraction.setDefaultNum(0.01);       
        
        //get the spinner's text field
        iTf_MatchFraction = xSp_MatchFraction.getTextField();
     
        //add components to the layout
        xLayout_MatchFraction.add(xSp_MatchFraction, 0, 0, 0.5, 0);
        xLayout_MatchFraction.add(xCb_MatchFraction, 0.5, 0, 0.5, 0);
    
  
        //add the 4 panels and set their coords
        uiLayout.add(xBp_Epsilon, 0, 0, 1, 0);
        uiLayout.add(xBp_Gap, 0, 0, 1, 0);
        uiLayout.add(xBp_WindowSize, 0, 0, 1, 0);
        uiLayout.add(xBp_MatchFraction, 0, 0, 1, 0);
    
        //get paint values for the UI
        getViewData();
    
        //initialize the listeners
        iTf_Epsilon.addTextListener(this);
        iTf_Gap.addTextListener(this);
        iTf_WindowSize.addTextListener(this);
        iTf_MatchFraction.addTextListener(this);
    } //end of constructor
    
    //********************************************************************************
     /**
     * Get the HTML for this panel's description.
     *     @return String                         -- Returns the URL to the panel's description.
     */
    public String getHTMLTextURL()
    {
        String xURL = new String("idmgm041.htm");
        return xURL;
    }
    
    //********************************************************************************
    /**
     * Get the HTML for this sub-panel's Help.
     *     @return String                         -- Returns the URL to the sub-panel's help.
     */
    public String getHTMLHelpURL()
    {
        String xURL = new String("idmem041.htm");
        return xURL;
    }
    
    //********************************************************************************
    /**
     * Get the HTML for this sub-panel's F1 Help.
     *     @return String                         -- Returns the URL to the sub-panel's F1 help.
     */
    public String getHTMLHelpF1URL()
    {
        String xURL = new String("idmvm041.htm");
        return xURL;
    }
    
    //********************************************************************************
    /**
     * Get the text for the panel's group box.
     *     @return String                         -- Returns text of panel's group box.
     */
    public String getGroupBoxLabel()
    {
        String xTitleText = Idmg.getMsg(6311);
        return xTitleText;    
    }
    
    //********************************************************************************
    /**
     * Get the text for the tab.
     *     @return String                         -- Returns text of panel's tab.
     */
    public static String getTabLabel()
    {
        String xTabText = Idmg.getMsg(6311);
        return xTabText; 
    }
    
    //********************************************************************************
    /**
     * Get the text for the panel's title bar.
     *     @return String                         -- Returns text of panel's title bar.
     */
    public String getTitleText()
    {
        String xTitleText = Idmg.getMsg(6262);
        return xTitleText;    
    }
  
    //********************************************************************************
    /**
     * Gets the panel data from the view object.
     *      @return boolean -- True if successful
     */
    public boolean getViewData()
    {
    	// Gap is loaded with setInteger, unlike the other three fields, so it must match the
    	// integer type used in updateViewData.
    	xSp_Epsilon.setDouble( ivViewObj.ivEpsilon );
    	xSp_Gap.setInteger( ivViewObj.ivGap );
    	xSp_WindowSize.setDouble( ivViewObj.ivWindowSize );
    	xSp_MatchFraction.setDouble( ivViewObj.ivMatchFraction );
        return true;
    }
  
    
    //********************************************************************************
    /**
     * Updates the view object data with the panel's data.
     *      @return boolean -- True if successful
     */
    public boolean updateViewData()
    {
	    // This copies the spinner values back into the view without any range check of its own;
	    // any limits come only from the spinners.
	    ivViewObj.ivEpsilon = xSp_Epsilon.getDouble ();
	    ivViewObj.ivGap = xSp_Gap.getInteger ();
	    ivViewObj.ivWindowSize = xSp_WindowSize.getDouble ();
	    ivViewObj.ivMatchFraction = xSp_MatchFraction.getDouble ();
       	return true;
    }
    
  
    //********************************************************************************
    /**
     * Validates panel data
     */
    public void validatePanel()
    {
        // Each empty field shows its own info dialog, so with several fields blank the user sees
        // one dialog per field in order, and nothing is returned to the caller.
        if(iTf_Epsilon.getText().trim().length() == 0) { 
            // This casts panelManager to Frame, so the manager passed to setPanelManager must also
            // be a Frame.
            IDMGException.displayInfoDialog((Frame)panelManager,
                Idmg.getMsg(8303, new Object[]{Idmg.getMsg(6144)}), 8303);
        }
        if(iTf_Gap.getText().trim().length() == 0) { 
            IDMGException.displayInfoDialog((Frame)panelManager,
                Idmg.getMsg(8303, new Object[]{Idmg.getMsg(6186)}), 8303);
        }
        if(iTf_WindowSize.getText().trim().length() == 0) { 
            IDMGException.displayInfoDialog((Frame)panelManager,
                Idmg.getMsg(8303, new Object[]{Idmg.getMsg(6465)}), 8303);
        }
        if(iTf_MatchFraction.getText().trim().length() == 0) { 
            IDMGException.displayInfoDialog((Frame)panelManager,
                Idmg.getMsg(8303, new Object[]{Idmg.getMsg(6234)}), 8303);
        }
    }
    
 
    //********************************************************************************
    /**
     * method: textValueChanged 
     * Return control when text value gets changed.
     *      @param event
     */
    public void textValueChanged(TextEvent event)
    {
        //set the panel to changed 
   		panelManager.setChanged();
        
        //check values
        chkOkForNext();
    }    
   
    //********************************************************************************
    /**
     * method: itemStateChanged
     * Return control when check box state gets changed.
     *      @param event
     */
    public void itemStateChanged(ItemEvent event)
    {
        //set the panel to changed 
	   	panelManager.setChanged();
    
        //check values
        chkOkForNext();
	}
  
  	//********************************************************************************
    /**
     * method: chkOkForNext
     * Enables the Next button only when every field has a value.
     */
    protected void chkOkForNext()
    {
        // Button 0 is treated as the Next button; it is enabled only when all four fields hold
        // non-blank text, and values are not range-checked here.
        if(iTf_Epsilon.getText().trim().length() > 0 && 
            iTf_Gap.getText().trim().length() > 0 && 
            iTf_WindowSize.getText().trim().length() > 0 && 
            iTf_MatchFraction.getText().trim().length() > 0)
        {
            //enable the Next button on parent panel
      		panelManager.setButtonState(0, true);
        }
        else
        {
            //disable the Next button on parent panel
			panelManager.setButtonState(0, false);	
		}
    }

  	//********************************************************************************
    /**
     * method: setPanelManager 
     * sets the panel manager
     *      @return     void
     */
    public void setPanelManager(IDMGPanelManager manager) {
        // The Next button state is recomputed as soon as the manager is known, because the text
        // events from the initial load happened before any listener was attached.
        panelManager = manager;
        chkOkForNext();
    }

	//*****************************************
    //Variables and Constants     
	public IDMGSimSeqSettingsView    ivViewObj;
	BorderPanel                      xBp_Epsilon;
	BorderPanel                      xBp_Gap;
	BorderPanel                      xBp_WindowSize;
	BorderPanel                      xBp_MatchFraction;
 	IDMGSpinner						xSp_Epsilon;
    Checkbox						xCb_Epsilon;
    IDMGSpinner						xSp_Gap;
    Checkbox						xCb_Gap;
    IDMGSpinner						xSp_WindowSize;
    Checkbox						xCb_WindowSize;
    IDMGSpinner						xSp_MatchFraction;
    Checkbox						xCb_MatchFraction;
    TextField     					iTf_Epsilon;
    TextField   					iTf_Gap;
    TextField    					iTf_WindowSize;
    TextField     					iTf_MatchFraction;
}

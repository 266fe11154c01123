import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Wizard panel with a single checkbox controlling ivStopOnFailure of the sequence view.
 */
public class IDMGSequenceAdditionalParamsPanel extends IDMGBaseSubPanel implements ActionListener {
	// Classes
	public IDMGSequenceView	ivViewObj;


	// Panels	
	Panel					panel1;
	Panel					panel2;


	// Controls	
	IDMGWrappingCheckbox	xCb_StopOnFailure;


	// Methods	
	// Return URLs HTML help facility
	public String getHTMLTextURL ()
	{
		return new String ("idmgs002.htm");
	}
	
	public String getHTMLHelpURL ()
	{
		return new String ("idmes002.htm");
	}
	
	public String getHTMLHelpF1URL ()
	{
		return new String ("idmvs002.htm");
	}


	// Methods to return labels
	public String getGroupBoxLabel()
	{
		return new String (Idmg.getMsg (6015));
	}
	
	public static String getTabLabel()
	{	
		return new String (Idmg.getMsg (6015));
	}
	
	public String getTitleText()
	{	
		return new String (Idmg.getMsg (6592));
	}


	// Init and update view functions		
	public boolean getViewData ()
	{
		//read from data and use this to set the cb's
		
		if (ivViewObj.ivStopOnFailure)
			xCb_StopOnFailure.setState (false);
		else	
			xCb_StopOnFailure.setState (true);
	
		return true;
	}

	public boolean updateViewData ()
	{
	 	// Writes the inverse of the checkbox state back, matching getViewData.
	 	if (xCb_StopOnFailure.getState()==false)//not checked
            	ivViewObj.ivStopOnFailure = true;
        	else
            	ivViewObj.ivStopOnFailure = false;


		return true;
	}


	// Event handler
	public void actionPerformed (ActionEvent e) 
	{
		// Any action on the panel marks the wizard data as changed.
		panelManager.setChanged ();		    			
	}

	
	// Helper functions relative to panel: setupPanels	
	IDMGSequenceAdditionalParamsPanel (IDMGBaseView obj) 
	{	
		// The view passed in must be an IDMGSequenceView, or the cast throws ClassCastException.
		this.ivViewObj = (IDMGSequenceView)obj;

		/* Set layout manager for this panel 				*/
		setLayout (new BorderLayout ());
		setSize (475, 375);
		setBackground (new Color (0xC0C0C0));


		/* First create the panels	*/
		panel1 = new Panel (new BorderLayout ());
		add (panel1, "North");
		
		xCb_StopOnFailure = new IDMGWrappingCheckbox	(Idmg.getMsg (6197));
		panel1.add (xCb_StopOnFailure);


		panel2 = new Panel ();
		// An empty center panel so the checkbox stays at the top of the layout.
		add (panel2, "Center");

		// INIT PANEL DATA
		getViewData();
	}
}

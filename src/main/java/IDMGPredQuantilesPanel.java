import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyVetoException;

import symantec.itools.awt.BorderPanel;

/**
 * Settings sub-panel for the quantiles option: two radio buttons in one group and a read-only
 * field showing the quantile list.
 */
public class IDMGPredQuantilesPanel 

   extends IDMGBaseSubPanel

   implements ItemListener
{
   public IDMGPredictionSettingsView ivViewObj;

public String getGroupBoxLabel()
{
    return (Idmg.getMsg (6344));
}
public static String getTabLabel() {
	return Idmg.getMsg (6344);
}
/**
* getURL function for help.
*/

public String getHTMLTextURL()
{
   String url = new String("");

   // Only model types 20 and 21 have a help page; any other type yields an empty string.
   switch (ivViewObj.getMbType())
   {
   case 20:
       url = "idmgm00q.htm";
       break;
   case 21:
       url = "idmgm00q.htm";
       break;
   default:
       break;
   }

   return url;
}

public String getHTMLHelpURL()
{
   String url = new String("");

   switch (ivViewObj.getMbType())
   {
   case 20:
       url = "idmem00q.htm";
       break;
   case 21:
       url = "idmem00q.htm";
       break;
   default:
       break;
   }

   return url;
}

public String getHTMLHelpF1URL()
{
   String url = new String("");

   switch (ivViewObj.getMbType())
   {
   case 20:
       url = "idmvm00q.htm";
       break;
   case 21:
       url = "idmvm00q.htm";
       break;
   default:
       break;
   }

   return url;
}

public String getTitleText()
{
   String title = new String("");

   // Types 20 and 21 get different titles; any other type gets an empty title.
   switch (ivViewObj.getMbType())
   {
   case 20:
       title = Idmg.getMsg(6267);
       break;
   case 21:
       title = Idmg.getMsg(6268);
       break;
   default:
       break;
   }

   return title;
}

/**
	* getViewData().  Each panel is responsible for transferring all it's data
	*               from the view to all of it's swing components
	*               such as text fields, checkboxes, etc.
	*/

public boolean getViewData()
{

    // The field is always disabled, so the quantile list is shown but never edited or read back.
    textField1.setEnabled(false);
    textField1.setVisible(true);
    label1.setVisible(true);
    borderPanel1.setVisible(true);

    //----- Quantiles

    if(ivViewObj.ivComputeQuantiles == true)
    {
      // Selecting one box in the group deselects the other, so exactly one of the two buttons is
      // on.
      Group1.setSelectedCheckbox((Checkbox) xRb_ComputeQuantilesOk);
    }
    else
    {
      Group1.setSelectedCheckbox((Checkbox) xRb_ComputeQuantilesNo);
    }

    // The list is fixed here and not taken from the view, so reloading always resets it to these
    // seven percentiles.
    String valuesList = "2,10,25,50,75,90,98";
    textField1.setText(valuesList);

	return true;
}

/**
	* updateViewData().  Each panel is responsible for transferring all it's
	*                   data from it's swing components to
	*                   the view that it is part of.
	*
	*/
public boolean updateViewData()
{
    //----- Quantiles

    ivViewObj.ivComputeQuantiles = xRb_ComputeQuantilesOk.getState();

   	return true;
}

/**
	* Invoked when an item has been selected or deselected.
	* The code written for this method performs the operations
	* that need to occur when an item is selected (or deselected).
	*/
public void itemStateChanged(ItemEvent event)
{
   // Any toggle marks the settings as changed; the source and state read below are not used
   // further.
   panelManager.setChanged();

   Object object = event.getSource();
   int stateChange = event.getStateChange();
}

	IDMGPredQuantilesPanel(IDMGBaseView theView)
	{
        ivViewObj = (IDMGPredictionSettingsView) theView;
		try
		{
            //lookup resource strings for buttons/fields
            
			IDMGResizeLayout thisPanelLayout = new IDMGResizeLayout();
			setLayout(thisPanelLayout);

			Group1 = new CheckboxGroup();
            // Created selected, so the group has a selection even before getViewData runs.
            xRb_ComputeQuantilesNo = new Checkbox(Idmg.getMsg(6140), Group1, true);            
			add(xRb_ComputeQuantilesNo);
            xRb_ComputeQuantilesNo.setBounds(0,0,540,30);

            xRb_ComputeQuantilesOk = new Checkbox(Idmg.getMsg(6187), Group1, false);
   			add(xRb_ComputeQuantilesOk);
		    xRb_ComputeQuantilesOk.setBounds(0,30,540,30);

            borderPanel1 = new BorderPanel();
			IDMGResizeLayout borderPanel1Layout = new IDMGResizeLayout();
			borderPanel1.setLayout(borderPanel1Layout);
			add(borderPanel1);
			borderPanel1.setBounds(0,60,540,60);
			borderPanel1.setPadding(0,0,0,0);
			borderPanel1.setIPadTop(2);
			borderPanel1.setBevelStyle(0);

			label1 = new Label(Idmg.getMsg(6225));            
			borderPanel1.add(label1);
			label1.setBounds(0,10,200,30);

            textField1 = new TextField();
			borderPanel1.add(textField1);
			textField1.setBounds(200,10,330,30);

			// add constraints to subcomponents of this panel
			thisPanelLayout.add(xRb_ComputeQuantilesNo,0,0,1,0);
			// All three rows get the same constraints; the initial bounds fix their vertical
			// positions at 0, 30 and 60.
			thisPanelLayout.add(xRb_ComputeQuantilesOk,0,0,1,0);
			thisPanelLayout.add(borderPanel1,0,0,1,0);
			// Label and field each take half the border panel's width, the field starting at the
			// midpoint.
			borderPanel1Layout.add(label1,0,0,0.5,0);
			borderPanel1Layout.add(textField1,0.5,0,0.5,0);
		}
		catch(PropertyVetoException pve)
		{			
		}		

		// preSetViewData panels to new target object i.e. set all
		// components & subcomponents to new state
		getViewData();

		xRb_ComputeQuantilesNo.addItemListener(this);
		xRb_ComputeQuantilesOk.addItemListener(this);

	}
	symantec.itools.awt.BorderPanel borderPanel1;
    java.awt.Checkbox xRb_ComputeQuantilesNo;
  	java.awt.CheckboxGroup Group1;
	java.awt.Label label1;
	java.awt.TextField textField1;
    java.awt.Checkbox xRb_ComputeQuantilesOk;
}

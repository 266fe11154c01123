/*
 * A preferences page with a two-entry list that chooses the default data source, database or text
 * file, and two checkboxes stored as showAdvancedPanels and runSettingsImmediately. The
 * constructor builds the form and adds the two list entries, then getViewData loads the stored
 * settings. updateViewData writes the checkbox states and the selected list index back to
 * localPrefs. The list's item listener updates a description label to match the selected entry.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyVetoException;

import symantec.itools.awt.WrappingLabel;

public class IDMGPrefDefaultsPanel

   extends IDMGBaseSubPanel
{

/**
 * Shared by the list and both checkboxes; every event, from any of them, marks the panel changed.
 */
class Item implements ItemListener
{
	public void itemStateChanged(ItemEvent event)
	{
		Object object = event.getSource();
		if (object == checkbox1)
			checkbox1_ItemStateChanged(event);
		else if (object == checkbox2)
			checkbox2_ItemStateChanged(event);
		else if (object == imageListbox1)
		{
			if(event.getStateChange() == ItemEvent.SELECTED)
			{
				// Repaints the list at once when a graphics context is available; getGraphics can
				// return null, for example before the component is displayed.
				Graphics g = imageListbox1.getGraphics();
				if(g != null) imageListbox1.update(g);
				IDMGDataView selView = (IDMGDataView)
						imageListbox1.getSelectedViewItem();
				// The selected entry's db2Mode picks which of two description messages the label
				// shows.
				if(selView.db2Mode)
				{
					try { wrappingLabel1.setText(Idmg.getMsg(6630)); } catch (PropertyVetoException e) {}
				}
				else
				{
					try { wrappingLabel1.setText(Idmg.getMsg(6631)); } catch (PropertyVetoException e) {}
				}
			}
			else if(event.getStateChange() == ItemEvent.DESELECTED)
			{
				// Deselection clears the description so it never describes an entry that is no
				// longer selected.
				try { wrappingLabel1.setText(""); } catch (PropertyVetoException e) {}
			}
		}
		panelManager.setChanged();
	}
}
void checkbox2_ItemStateChanged(ItemEvent event)
{

}
void checkbox1_ItemStateChanged(ItemEvent event)
{

}

	IDMGPrefDefaultsPanel(IDMGPreferencesView theView)
	{
		viewObject = theView;
		setLayout(new GridLayout(2,1,5,5));
		try
		{
			// lookup resource strings for buttons/fields

			borderPanel1 = new IDMGBevelLoweredBorderPanel();
			borderPanel1.setLayout(	new java.awt.BorderLayout());
			add(borderPanel1);
			borderPanel1.setLabel(Idmg.getMsg(8100));
			borderPanel1.setPaddingLeft(2);

			imageListbox1 = new IDMGImageListBox();
			Color colorWhite = new Color (0x00ffffff);
			imageListbox1.setBackground(colorWhite);
			borderPanel1.add("Center", imageListbox1);
			
			borderPanel3 = new IDMGBevelLineBorderPanel();
			borderPanel3.setLayout(new java.awt.BorderLayout(0,0) );
			borderPanel3.setIPadSides(2);
			borderPanel1.add("South", borderPanel3);
			wrappingLabel1 = new WrappingLabel();
			wrappingLabel1.setPreferredLineCount(3);
			borderPanel3.add("Center", wrappingLabel1 );
			wrappingLabel1.setText ("");
			
			panel1 = new java.awt.Panel(new java.awt.BorderLayout());
			add(panel1);

			java.awt.Panel checkboxPanel = new java.awt.Panel(
					new java.awt.GridLayout(2,1,5,5));
			panel1.add("North",checkboxPanel);

			checkbox1 = new IDMGWrappingCheckbox(Idmg.getMsg(8101));
			checkboxPanel.add(checkbox1);

			checkbox2 = new IDMGWrappingCheckbox(Idmg.getMsg(8102));
			checkboxPanel.add(checkbox2);

		}
		catch(PropertyVetoException pve)
		{			
		}
		
		Item item = new Item();
		imageListbox1.addItemListener(item);
		// These views serve only as list entries. Because they are added in this order, database
		// is index 0 and text file is index 1, and dataFormat stores that index.
		IDMGDataView v1 = new IDMGDataView (null);
		v1.db2Mode = true;
		v1.ivName = Idmg.getMsg(6529);   // Database
		IDMGDataView v2 = new IDMGDataView (null);
		v2.db2Mode = false;
		v2.ivName = Idmg.getMsg(6181);   // Text file
		imageListbox1.addItemName(v1);
		imageListbox1.addItemName(v2);

		// preSetViewData panels to new target object i.e. set all
		// components & subcomponents to new state
		getViewData();

		// The checkbox listeners are attached only after getViewData has set the initial states.
		checkbox1.addItemListener(item);
		checkbox2.addItemListener(item);
		
	}
	symantec.itools.awt.BorderPanel borderPanel1;
	IDMGImageListBox imageListbox1;
	java.awt.Panel panel1;
	IDMGWrappingCheckbox checkbox1;
	IDMGWrappingCheckbox checkbox2;
	symantec.itools.awt.BorderPanel borderPanel3;
	symantec.itools.awt.WrappingLabel wrappingLabel1;
	
	IDMGPreferencesView viewObject;
/**
* getURL function for help.
*/
public String getHTMLTextURL()
{
	String url = new String("idmglpde.htm");
	return(url);
}
public String getGroupBoxLabel()
{
	return Idmg.getMsg (8274);
}
public String getTitleText() 
{
	return (Idmg.getMsg (6319));
}
public static String getTabLabel() {
	return Idmg.getMsg (8274);
}
/**
* getURL function for help.
*/
public String getHTMLHelpF1URL()
{
	String url = new String("idmvlpde.htm");
	return(url);
}
/**
* getURL function for help.
*/
public String getHTMLHelpURL()
{
	String url = new String("idmelpde.htm");
	return(url);
}
/**
* getViewData().  Each panel is responsible for transferring all it's data
*               from the view to all of it's swing components
*               such as text fields, checkboxes, etc.
*/

public boolean getViewData()
{
	IDMGPreferences pinfo = (IDMGPreferences) viewObject.localPrefs;
	checkbox1.setState(pinfo.showAdvancedPanels);
	checkbox2.setState(pinfo.runSettingsImmediately);
	// dataFormat is used directly as the list index. Any exception, for example from -1 or an
	// index outside the two entries, is ignored and leaves the selection as it was.
	try { imageListbox1.select(pinfo.dataFormat); } catch(Exception e){};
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
	IDMGPreferences pinfo = (IDMGPreferences) viewObject.localPrefs;
	pinfo.showAdvancedPanels = checkbox1.getState();
	pinfo.runSettingsImmediately = checkbox2.getState();
	int selIdx = imageListbox1.getSelectedIndex();
	// With no selection, -1 is stored, and getViewData later passes it unchanged to select.
	if(selIdx >= 0) pinfo.dataFormat = selIdx;
	else pinfo.dataFormat = -1;
	return true;
}
}

import java.awt.Image;
import java.util.Vector;

import symantec.itools.awt.TreeNode;

/**
 * Tree node tied to a view object; the folder and type queries pass straight to that object, so it
 * must not be null when they are called.
 */
class IDMGTreeNode extends TreeNode 
{
	IDMGBaseView viewObject = null;			

	IDMGTreeNode(String label, Image icon, Image selectedIcon, IDMGBaseView aViewObject)
	{
		super(label, icon, selectedIcon);
		viewObject = aViewObject;
	}

	public boolean isFolder()
	{
		return(viewObject.isFolder());
	}
	
	public int getType()
	{
		return(viewObject.getType());
	}

	public String getTypeString()
	{
		return(viewObject.getTypeString());
	}
	
	public Vector getSettingsList()
	{
		return settingsList;
	}
	
	public void setSettingsList(Vector aList)
	{
		settingsList = aList;
	}

	IDMGBaseView getViewObject()
	{
		return(viewObject);
	}


	//=================================
	// Tracking of items held in folder.
	//=================================
	/** Count of number of child items */
	int itemCount = 0;
	
	/** Get count of number of child items. */
	public int getItemCount()
	{
		return itemCount;
	}
	
	/** Set count of child items. */
	public void setItemCount(int ai)
	{
		itemCount = ai;
	}	

	/** Adjust count of child items. */
	public void addItems(int ai)
	{
		itemCount += ai;
	}

	//==============================
	// Tracking of associated option
	// panels settings in a project.
	//==============================

	Vector settingsList = new Vector();
};

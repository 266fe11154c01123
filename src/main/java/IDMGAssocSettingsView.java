/*
 * Presents one association-rule settings object in the GUI. It keeps local copies of the settings'
 * parameters: taxonomy, item and transaction fields, minimum confidence and support, sort flag,
 * item constraints and maximum rule length. get() loads them through the proxy, and update() or
 * createObject() writes them back. Every nonzero return code goes to IDMGException.checkRC, after
 * which a code of 1 lets processing continue and any other code is returned at once. It also feeds
 * the summary panels and the notebook, where panel IDs in getActivePanelGroup index both
 * createPanel and getNotebookLabels.
 */
import java.awt.Frame;
import java.util.Enumeration;
import java.util.Vector;

public class IDMGAssocSettingsView extends IDMGMiningView
{
	public int getType()
	{
		return ASSOCIATIONS;
	}

	public String getTypeString()
	{
		return nameString;
	}
	/**
	 * Static, so it is built once from message 6535 and getTypeString returns the same string for
	 * every instance.
	 */
	static String nameString = new String(Idmg.getMsg(6535));
	final public String DefaultItemField = new String("");
   
   final public String DefaultTransactionField = new String("");
   final public double DefaultMinConfidence = 25.0;
   public double DefaultMinSupport;
   public IDMTaxonomy DefaultTaxonomy ;
   final public boolean DefaultSortFlag = false;
   /**
    * The constructor assigns this Vector itself to ivItemConstraints, so changes made through that
    * field also show up here for the same instance.
    */
   final public Vector DefaultItemConstraints = new Vector();
   public int DefaultMaxRuleLength;
  
  
	/**
	 * A null enumeration yields an empty Vector; every element must be an IDMAssocSettings, or the
	 * cast throws ClassCastException.
	 */
	public static Vector createSettingsList(Enumeration settingsEnum)
	{
		Vector ret = new Vector();
		if (settingsEnum != null)
		{
			IDMAssocSettings smb;
			while (settingsEnum.hasMoreElements())
			{
				smb = (IDMAssocSettings) settingsEnum.nextElement();
				ret.addElement(new IDMGAssocSettingsView(smb));
			}
			return ret;
		}
		return ret;
	}

	/**
	 * constructor : <br>
	 * @param settings IDMAssocSettings, settings of mining object <br>
	 */
	IDMGAssocSettingsView(IDMAssocSettings settings)
	{
		super(settings);
		ivMbType = ASSOCIATIONS;
		ivTaxonomy = null;
		ivItemField = DefaultItemField;
		ivTransactionField = DefaultTransactionField;
		ivMinConfidence = DefaultMinConfidence;
		ivMinSupport = 0.0;
		ivSortFlag = DefaultSortFlag;
		ivItemConstraints = DefaultItemConstraints; 
		ivMaxRuleLength = 0;
		// With null settings the defaults stay in place, for example a minimum confidence of 25.0
		// and a minimum support of 0.0; otherwise get() overwrites them from the proxy.
		if (settings != null)
		{
			// fill in low level member
			int rc = get();
			if (rc != 0)
			{
				IDMGException.checkRC((Frame) panelManager, rc);
			}
		}
		return;
	}
  
	
	/**
	 * Only a data view that equals ivData (which must be non-null) is handled. Update type 2 drops
	 * ivData and type 3 reloads the field names. Every other type leaves attribs empty, so
	 * validateFields clears both field names.
	 */
	public void objectChanged(IDMGBaseView obj)
	{
		if (IDMGDataView.class.isInstance(obj))
		{
			if (!( (ivData == null) || (!obj.equals(ivData))))
			{
				Vector attribs = new Vector(); 
				Vector types = new Vector();
				switch (obj.getUpdateType())
				{
					case 2:
						ivData = null; 
						break; 
					case 3:
					{
						// change of function field name
						
						IDMGDataView iddv = (IDMGDataView) Idmg.getCurrentMiningBaseView().getDataViewObject(ivData);
						iddv.getFieldsNameType(attribs, types);
					}
						break;
				}
				validateFields(attribs, types);
			}
		}
		else if (IDMGAssocSettingsView.class.isInstance(obj))
		{
			// Settings was changed
			IDMGAssocSettingsView ivset = (IDMGAssocSettingsView) obj;
			// For settings views only a rename (update type 3) of this same view is acted on; the
			// unequal branch does nothing.
			if (!this.equals(ivset))
			{
			}
			else if (obj.getUpdateType() == 3)
				viewRenamed(obj);
		}
	} 

	/**
	 * get - see IDMGBaseView for details <br>
	 * @return int
	 */
	public int get()
	{
		// Base fields are loaded first; a base code of 1 still lets the association parameters be
		// read.
		int rc = super.get();
		if (rc != 0)
		{
			IDMGException.checkRC((Frame) panelManager, rc);
			if (rc != 1)
			{
				return rc;
			}
		}
		// These wrappers are out-parameters for the proxy call; their values are copied into the
		// fields only when that call returns 0 or 1.
		IdmString pName = new IdmString();
		IdmProxyRef pMbProxy = new IdmProxyRef();
		IdmProxyRef pDataProxy = new IdmProxyRef();
		IdmProxyRef pTaxoProxy = new IdmProxyRef();

		IdmString pItemField = new IdmString();
		IdmString pTransField = new IdmString();
		IdmDouble pMinConf = new IdmDouble();
		IdmDouble pMinSup = new IdmDouble();
		IdmInt pMaxLen = new IdmInt();

		try
		{
			// ivSelections and ivItemConstraints are passed as they are, not through wrappers.
			rc = ((IDMAssocSettings)proxy).get(pName, pMbProxy, pDataProxy, pTaxoProxy,
													  ivSelections, ivItemConstraints,
													  pItemField, pTransField,
													  pMinConf, pMinSup,  pMaxLen);
			if (rc != 0)
			{
				IDMGException.checkRC((Frame) panelManager, rc);
				if (rc != 1)
				{
					return rc;
				}
			}
			// The sort flag is not part of the get call and needs its own proxy read.
			ivSortFlag = ((IDMAssocSettings)proxy).getSortFlag();
			ivName = pName.ivValue;
			ivMiningBase = (IDMMiningBase) (pMbProxy.ivRef);
			ivData = (IDMData) pDataProxy.ivRef;
			ivTaxonomy = (IDMTaxonomy) pTaxoProxy.ivRef;
			ivItemField = pItemField.ivValue;
			ivTransactionField = pTransField.ivValue;
			ivMinConfidence = pMinConf.ivValue;
			ivMinSupport = pMinSup.ivValue;
			ivMaxRuleLength = pMaxLen.ivValue;
		}
		catch (IdmJniException e)
		{
			// On an IdmJniException, fields not yet assigned keep their old values, and rc keeps
			// the last value assigned to it.
			; 
		}
		return rc;
	}

	/**
	 * update - see IDMGBaseView for details <br>
	 * @return int
	 */
	public int update()
	{
		// Base fields are written first; a nonzero base code other than 1 stops before the
		// association parameters are sent.
		int rc = super.update();
		if (rc != 0)
		{
			IDMGException.checkRC((Frame) panelManager, rc);
			if (rc != 1)
				return rc;
		}
		// Unlike createObject, no mining base is passed here.
		rc = ((IDMAssocSettings)proxy).update( ivName, ivData, ivTaxonomy, ivSelections, ivItemConstraints,
											 ivItemField, ivTransactionField, ivMinConfidence, ivMinSupport, ivMaxRuleLength);
		if (rc != 0)
		{
			IDMGException.checkRC((Frame) panelManager, rc);
			if (rc != 1)
				return rc;
		}
		
		((IDMAssocSettings)proxy).setSortFlag(ivSortFlag);
		
		// setSortFlag runs only when the update call returned 0 or 1, because the update call has
		// no sort parameter.
		return rc;
	}
	
	/**
	 * createObject <br>
	 * @return int return code.<br>
	 */
	public int createObject()
	{
		// proxyref receives the reference to the newly created settings object.
		IdmProxyRef proxyref = new IdmProxyRef();
		int rc = IDMAssocSettings.createObject(ivName,
										   ivMiningBase, ivData, ivTaxonomy, ivSelections, ivItemConstraints,
										   ivItemField, ivTransactionField,
										   ivMinConfidence, ivMinSupport, ivMaxRuleLength, proxyref);
		if (rc != 0)
		{
			IDMGException.checkRC((Frame) panelManager, rc);
			if (rc != 1)
				return rc;
		}
		// The proxy must be replaced before setSortFlag and super.update() so that both act on the
		// new object.
		proxy = (IDMBase) proxyref.ivRef;
		((IDMAssocSettings)proxy).setSortFlag(ivSortFlag);
		rc = super.update();
		
		if (rc != 0)
		{
			IDMGException.checkRC((Frame) panelManager, rc);
			if (rc != 1)
				return rc;
		}

		return rc;
	}
	
	/**
	 * deleteObject (see description in IDMGBaseView) <br>
	 *
	 * @return int return code.<br>
	 */
	public int deleteObject()
	{
		// With no proxy nothing is deleted and 0 is returned.
		int rc = 0;
		if (proxy != null)
		{
			// if there is no proxy we do not return error
			try
			{
				rc = ((IDMAssocSettings)proxy).deleteObject();
		
			}
			catch(IdmJniException e)
			{
				// The exception text and the settings name go into the dialog; rc stays 0 in that
				// case, so 0 is returned.
				IDMGException.displayInfoDialog(Idmg.getMsg(8212,new Object[]{e.toString(), ivName}),
												8212);
			}
			if (rc != 0)
			{
				IDMGException.checkRC((Frame) panelManager, rc);
				if  (rc != 1)
					return rc;
			}
		}
		return rc;
	}

	
	/**
	 * attributes and values are filled in step, so index i of values belongs to the label at index
	 * i of attributes; every addition must keep the pairs aligned.
	 */
	public void getTextSummaryInfo(Vector attributes, Vector values)
	{
		attributes.removeAllElements();
		values.removeAllElements();

		attributes.addElement(Idmg.getMsg(6278));
		values.addElement(ivName);
		attributes.addElement(Idmg.getMsg(6059));
		// An empty comment is shown as message 8401.
		if (ivComment.equals(""))
			values.addElement(Idmg.getMsg(8401));
		else
			values.addElement(ivComment);
		attributes.addElement(Idmg.getMsg(6555));
		values.addElement(this.getTypeString());
		attributes.addElement(Idmg.getMsg(6204));
		// When no data is assigned, the same label as for a missing taxonomy is shown.
		values.addElement(getInputDataName());
		attributes.addElement(Idmg.getMsg(6227));
		if (ivOptimizedForTime == true)
			values.addElement(Idmg.getMsg(6301));
		else
			values.addElement(Idmg.getMsg(6300));
		attributes.addElement(Idmg.getMsg(6549));
		if(ivSelections.isEmpty() == true)
			values.addElement(Idmg.getMsg(6701));
		else
			values.addElement(Idmg.getMsg(8142));
		attributes.addElement(Idmg.getMsg(6317));
		values.addElement(ivOptions);
		attributes.addElement(Idmg.getMsg(6426));
		values.addElement(ivTransactionField);
		attributes.addElement(Idmg.getMsg(6215));
		values.addElement(ivItemField);
		attributes.addElement(Idmg.getMsg(6395));
		if(ivSortFlag == true)
			values.addElement(Idmg.getMsg(6678));
		else
			values.addElement(Idmg.getMsg(6679));
		attributes.addElement(Idmg.getMsg(6254));
		// nf is used for all the numeric values: support, confidence, rule length and process
		// count.
		values.addElement(nf.format(new Double(ivMinSupport)));
		attributes.addElement(Idmg.getMsg(6250));
		values.addElement(nf.format(new Double(ivMinConfidence)));
		attributes.addElement(Idmg.getMsg(6244));
		values.addElement(nf.format(new Integer(ivMaxRuleLength)));
		attributes.addElement(Idmg.getMsg(6214));
		if(ivItemConstraints.isEmpty() == true)
			values.addElement(Idmg.getMsg(6701));
		else
			values.addElement(Idmg.getMsg(8143));
			
		// -1 and the default case use label 6359, while 0 and 1 use label 6361. For example, 4
		// processes give message 6448 followed by " 4".
		switch (ivNbProcesses)
		{
			case -1 :
			{
				attributes.addElement(Idmg.getMsg(6359));
				values.addElement(Idmg.getMsg(6028));
				break;
			}
			case 0 :
			{
				attributes.addElement(Idmg.getMsg(6361));
				values.addElement(Idmg.getMsg(6297));
				break;
			}
			case 1 :
			{
				attributes.addElement(Idmg.getMsg(6361));
				values.addElement(Idmg.getMsg(6450));
				break;
			}
			default :
			{
				attributes.addElement(Idmg.getMsg(6359));
				String temp = new StringBuffer(String.valueOf(Idmg.getMsg(6448))).append(" ").append(nf.format(
					new Integer(ivNbProcesses))).toString();
				values.addElement(temp);
			}
		}
		attributes.addElement(Idmg.getMsg(6415));
		if(ivTaxonomy == null)
			values.addElement(Idmg.getMsg(6701));
		else
		values.addElement(((IDMMiningClass)ivTaxonomy).getName());
		attributes.addElement(Idmg.getMsg(6358));
		// String.valueOf shows a null result name as "null".
		values.addElement(String.valueOf(ivResultName));
		attributes.addElement(Idmg.getMsg(6059));
		values.addElement(String.valueOf(ivResultComment));
		attributes.addElement(Idmg.getMsg(6196));
		if(ivOverwriteResult == true)
			values.addElement(Idmg.getMsg(6678));
		else
			values.addElement(Idmg.getMsg(6679));
			
	}
	
	/**
	 * Always holds exactly 8 entries, read by position: 2 is the result name, 3 the input data, 4
	 * this view, 5 the output data and 7 the taxonomy; slots 0, 1 and 6 are null.
	 */
	public void getGraphicSummaryInfo(Vector graphicInfo)
	{
		graphicInfo.removeAllElements();
		for (int i = 0; i < 8; i++)
		{
			switch (i)
			{
				case 0 :
					graphicInfo.addElement(null);
					break;
				case 1 :
					graphicInfo.addElement(null);
					break;
				case 2 :
					graphicInfo.addElement(ivResultName);
					break;
				case 3 :
					graphicInfo.addElement(ivData);
					break;
				case 4 :
					graphicInfo.addElement(this);
					break;
				case 5 :
					graphicInfo.addElement(ivOutputData);
					break;
				case 6 :
					graphicInfo.addElement(null);
					break;
				case 7 :
					graphicInfo.addElement(ivTaxonomy);
					break;
				default :
					graphicInfo.addElement(null);
					break;
			}
		}
	} 
	
	public int getMaxNumPanels()
	{
		// Nine matches the nine labels in getNotebookLabels and the createPanel cases 0 to 8.
		return 9;
	}
	
	/**
	 * Panel 0 appears only under a task guide, panel 5 only when isParallel(), and panel 6 only in
	 * advanced mode. For example, with no task guide, not parallel and advanced mode on, the
	 * result is {1,2,3,4,6,7,8}.
	 */
	public int[] getActivePanelGroup()
	{
		Vector tmpVector = new Vector();

		if (panelManager.getPanelManagerType() == IDMGPanelManager.TASKGUIDE)
			tmpVector.addElement(new Integer(0));
		tmpVector.addElement(new Integer(1));
		tmpVector.addElement(new Integer(2));
		tmpVector.addElement(new Integer(3));
		tmpVector.addElement(new Integer(4));
		if (isParallel())
			tmpVector.addElement(new Integer(5));
		if (advancedMode)
			tmpVector.addElement(new Integer(6));
		tmpVector.addElement(new Integer(7));
		tmpVector.addElement(new Integer(8));

		int[] res = new int[tmpVector.size()];
		for (int i = 0; i < tmpVector.size(); i++)
			res[i] = ((Integer) tmpVector.elementAt(i)).intValue();
		return res;
	}
	
	/**
	 * The label at index i belongs to the panel that createPanel builds for ID i, so both lists
	 * must change together.
	 */
	public Vector getNotebookLabels()
	{
		Vector labels = new Vector();
		labels.addElement(IDMGBaseSubPanel.getTabLabel());
		labels.addElement(IDMGSelectMiningFuncPanel.getTabLabel());
		labels.addElement(IDMGSelectInputDataPanel.getTabLabel());
		labels.addElement(IDMGAssocInputFieldsPanel.getTabLabel());
		labels.addElement(IDMGAssocParamsPanel.getTabLabel());
		labels.addElement(IDMGParallelParamsPanel.getTabLabel());
		labels.addElement(IDMGSelectTaxonomyPanel.getTabLabel());
		labels.addElement(IDMGSelectResultPanel.getTabLabel());
		labels.addElement(IDMGMiningSummaryPanel.getTabLabel());
		return labels;
	}
	
	
	/**
	 * An unknown panel ID returns null.
	 */
	public IDMGBaseSubPanel createPanel(int panelID)
	{
		IDMGBaseSubPanel panel = null;
		switch (panelID)
		{
			case 0 :
				panel = new IDMGWelcomePanel(this);
				break;
			case 1 :
				panel = new IDMGSelectMiningFuncPanel(this);
				break;
			case 2 :
				panel = new IDMGSelectInputDataPanel(this);
				break;
			case 3 :
				panel = new IDMGAssocInputFieldsPanel(this);
				break;
			case 4 :
				panel = new IDMGAssocParamsPanel(this);
				break;
			case 5 :
				panel = new IDMGParallelParamsPanel(this);
				break;
			case 6 :
				panel = new IDMGSelectTaxonomyPanel(this);
				break;
			case 7 :
				panel = new IDMGSelectResultPanel(this);
				break;
			case 8 :
				panel = new IDMGMiningSummaryPanel(this);
				break;
			default :
				break;
		}
		return panel;
	}
	
	void setAdvancedMode(boolean advMode)
	{
		advancedMode = advMode;
		// The active group is recomputed at once, so the taxonomy panel appears or disappears as
		// soon as the mode changes.
		panelManager.setActivePanelGroup(getActivePanelGroup());
		return;
	}
	
	/**
	 * Matching uses equals, so the name must be exact. For example, with attribs ["TID","ITEM"]
	 * and ivItemField "PRODUCT", only the item field is cleared; an empty list clears both.
	 */
	protected void validateFields(Vector attribs, Vector types)
	{
		// clear the fields that are no longer in the attribute list
		if(attribs.isEmpty() == true)
		{
			ivTransactionField = "";
			ivItemField = "";
		}
		else
		{
			if (attribs.indexOf(ivTransactionField) == -1)
				ivTransactionField = "";
			if (attribs.indexOf(ivItemField) == -1)
				ivItemField = "";
		}
	}


   /**
    * The taxonomy used for the mining (optional)   
    */
   IDMTaxonomy ivTaxonomy;
   /**
    * Only that item (that category) is considered during the data mining phase  
    */
   String ivItemField;

   /**
    * That field is considered as the transaction. all different 
    * values found in this field represent the transaction  
    */
   String  ivTransactionField;

   /**
    * The minimal confidence rate for a rule to interest you   
    */
   double ivMinConfidence; 

   /**
    * The minimal support rate for a rule to interest you   
    */
   double ivMinSupport; 

   /**
    * Kept through the separate getSortFlag and setSortFlag calls; the summary shows it as message
    * 6678 or 6679.
    */
   boolean ivSortFlag;

   /**
    * List  specifying constraints concerning items.   
    */
   Vector ivItemConstraints;
   /**
    * Starts at 0 in the constructor and is sent unchanged in update and createObject.
    */
   int  ivMaxRuleLength;
}

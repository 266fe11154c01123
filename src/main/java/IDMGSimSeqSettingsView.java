import java.awt.Frame;
import java.util.Enumeration;
import java.util.Vector;

public class IDMGSimSeqSettingsView extends IDMGMiningView
{
	IDMGSimSeqSettingsView(IDMSimSeqSettings proxy)
	{
		// Field values start at the Default constants so a view with no proxy still holds usable
		// settings; get() overwrites them when a proxy exists.
		super(proxy);
		ivMbType = SIMILAR_TIME_SEQUENCE;
		ivSeqField = DefaultSeqField;
		ivTimeField = DefaultTimeField;
		ivValueField = DefaultValueField;
		ivTimeFormat = DefaultTimeFormat;
		ivEpsilon = DefaultEpsilon;
		ivGap = DefaultGap;
		ivWindowSize = DefaultWindowSize;
		ivMatchFraction = DefaultMatchFraction;
		ivSortFlag = DefaultSortFlag;

		int rc = 0;
		
		if (proxy != null)
		{
			// A return code of 1 is reported through checkRC but construction carries on; any
			// other nonzero code stops further setup.
			rc = get();
			if(rc != 0)
			{
				IDMGException.checkRC((Frame) panelManager, rc);
				if(rc != 1)
					return;
			}
		}
	}


	/**
	 * Shared by all instances and returned by getTypeString for the summary and function panels.
	 */
	static String nameString = new String(Idmg.getMsg(6560));		// "Similar Sequence Mining"

	public int getType()
	{
		// Matches the ivMbType value set in the constructor.
		return 14;
	}

	public String getTypeString()
	{	
		return nameString;
	}
	

	// Defaults
	public final String	DefaultSeqField = new String("");
	public final String	DefaultTimeField = new String("");
	public final String	DefaultValueField = new String("");
	public final String	DefaultTimeFormat = new String("yymmdd");
	public final double	DefaultEpsilon = 0.1;
	public final int	DefaultGap = 4;
	public final double	DefaultWindowSize = 20.0;
	public final double	DefaultMatchFraction = 0.01;
	public final boolean DefaultSortFlag = false;


	// Sim Seq Parms
	String ivSeqField; 		// seq_field
	String ivTimeField; 		// time_field
	String ivValueField; 		// value_field
	String ivTimeFormat; 		// time_format
	double ivEpsilon; 		// epsilon
	int ivGap; 			// gap
	double ivWindowSize; 		// window_size
	double ivMatchFraction; 	// match_fraction

	// sort flag of the settings object
	boolean	ivSortFlag;  // sorting desired ?


	// cached class objects for instance checks
	static Class dataViewClass;
	static Class simSeqSettingsViewClass;


	/*
 	* Converts Enumeration of IDMSimSeqSettings objects into a Vector of IDMGSimSeqSettingsView
 	*/
	public static Vector createSettingsList(Enumeration e) {
		// A null enumeration yields an empty list rather than null.
		Vector list = new Vector();
		if(e == null) {
			return list;
		}

		while (e.hasMoreElements()) {
			// Each element must be an IDMSimSeqSettings, otherwise the cast throws
			// ClassCastException.
			IDMSimSeqSettings ms = (IDMSimSeqSettings)e.nextElement();
			list.addElement(new IDMGSimSeqSettingsView(ms));
		}

		return list;
	}


	// update IDMGSimSeqSettingsView in case mining data has been changed
	public void objectChanged(IDMGBaseView sourceMB)
	{
		// The Class object is looked up once and cached in the static field for later calls.
		if ((dataViewClass != null? dataViewClass : (dataViewClass = IDMGBaseView.class$("IDMGDataView"))).isInstance(sourceMB))
		{
			// Only changes to the data object this settings view uses are handled.
			if((ivData != null) && sourceMB.equals(ivData)) {
				Vector fieldNames = new Vector();
				Vector fieldTypes = new Vector();
				
				switch(sourceMB.getUpdateType()) {
					case 2:		// destroyed
						// With the data gone the field name list stays empty, so validateFields
						// clears all three field selections.
						ivData = null;
						break;
					case 3:		// general change
						IDMGMiningBaseView mbv = Idmg.getCurrentMiningBaseView();
						// The fields of the changed data are reloaded so selections that no longer
						// exist can be dropped.
						IDMGDataView dataView = (IDMGDataView) mbv.getDataViewObject(ivData);
						dataView.getFieldsNameType(fieldNames, fieldTypes);
						break;
				}

				// Also runs for other update types, with empty vectors, which clears the field
				// selections.
				validateFields(fieldNames, fieldTypes);
			}

		}
		else if ((simSeqSettingsViewClass != null? simSeqSettingsViewClass : (simSeqSettingsViewClass = IDMGBaseView.class$("IDMGSimSeqSettingsView"))).isInstance(sourceMB))
		{
			// Check whether the sending settings view represent the same settings object like "this"					
			if(this.equals((IDMGSettingsView) sourceMB) && (sourceMB.getUpdateType() == 3))
			{
				// only take affect if settings view is from same type
				viewRenamed(sourceMB);
			}
		}
	}


	// retrieve settings from IDM
	public int get()
  	{
		int rc = 0;


		// get base
		rc = super.get();
		if(rc != 0)
		{
			IDMGException.checkRC((Frame) panelManager, rc);
			if(rc != 1)
				return rc;
		}


		// get settings
		IdmString ims;
		IdmProxyRef ref;
		ims = new IdmString();
		ref = new IdmProxyRef();

		IdmProxyRef refData = new IdmProxyRef();	// proxy referenced by instance input data


		// temporary settings fields not stored in mining settings object
		IdmString limsSeqField = new IdmString();
		IdmString limsTimeField = new IdmString();
		IdmString limsValueField = new IdmString();
		IdmString limsTimeFormat = new IdmString();
		IdmDouble limdEpsilon = new IdmDouble();
		IdmInt	  limiGap = new IdmInt();
		IdmDouble limdWindowSize = new IdmDouble();
		IdmDouble limdMatchFraction = new IdmDouble();

		try
		{
			// The proxy fills these holder objects; the view's fields change only after a return
			// code of 0 or 1.
			rc = ((IDMSimSeqSettings)proxy).get(ims, ref, refData, ivSelections, 
						    limsSeqField, limsTimeField, limsValueField, limsTimeFormat, limdEpsilon, limiGap, limdWindowSize, limdMatchFraction);

			if(rc != 0)
			{
				IDMGException.checkRC((Frame) panelManager, rc);
				if(rc != 1)
					return rc;
			}

			// set current local values to values from proxy
			ivSortFlag = ((IDMSimSeqSettings)proxy).getSortFlag();

			ivName = ims.ivValue;
			ivMiningBase = (IDMMiningBase)ref.ivRef;
			ivData = (IDMData) refData.ivRef;
			ivSeqField = limsSeqField.ivValue;
			ivTimeField = limsTimeField.ivValue;
			ivValueField = limsValueField.ivValue;	
			ivTimeFormat = limsTimeFormat.ivValue;
			ivEpsilon = limdEpsilon.ivValue;
			ivGap = limiGap.ivValue;
			ivWindowSize = limdWindowSize.ivValue;
			ivMatchFraction = limdMatchFraction.ivValue;
		}
		catch (IdmJniException ex) { rc = -1; }

		return rc;
	}


	// Update Object in IDM
	public int update()
	{
		int rc = 0;

		// update settings base
		rc = super.update();
		if(rc != 0)
		{
			IDMGException.checkRC((Frame) panelManager, rc);
			if(rc != 1)
				return rc;
		}

		// update settings
		rc =((IDMSimSeqSettings)proxy).update(ivName, ivData, ivSelections, 
						      ivSeqField, ivTimeField, ivValueField, ivTimeFormat, ivEpsilon, ivGap, ivWindowSize, ivMatchFraction);

		if(rc != 0)
		{
			IDMGException.checkRC((Frame) panelManager, rc);
			if(rc != 1)
				return rc;
		}

		// set sort flag
		((IDMSimSeqSettings)proxy).setSortFlag(ivSortFlag);

		return rc;
	}


	// create the settings object in IDM
	public int createObject()
	{
		int rc = 0;
		IdmProxyRef ref = new IdmProxyRef();

		// create new settings object
		rc=IDMSimSeqSettings.createObject(ivName, this.ivMiningBase, ivData, ivSelections,
						  ivSeqField, ivTimeField, ivValueField, ivTimeFormat, ivEpsilon, ivGap, ivWindowSize, ivMatchFraction, ref);
		if(rc != 0)
		{
			IDMGException.checkRC((Frame) panelManager, rc);
			if(rc != 1)
				return rc;
		}

		// set proxy to new proxy
		proxy = (IDMBase) ref.ivRef;

		// set sort flag on the new proxy
		((IDMSimSeqSettings)proxy).setSortFlag(ivSortFlag);

		// update rest of settings
		rc = super.update();
		if(rc != 0)
		{
			IDMGException.checkRC((Frame) panelManager, rc);
			if(rc != 1)
				return rc;
		}
	
		return rc;
	}



	public int deleteObject()
	{
		int rc = 0;
		// Without a proxy there is nothing to delete and 0 is returned.
		if(proxy != null)
		{
			try {
				rc = ((IDMSimSeqSettings)proxy).deleteObject();
			} catch (IdmJniException ex) {
				// A JNI failure is shown to the user and rc stays 0, so the method then reports
				// success.
				IDMGException.displayInfoDialog(Idmg.getMsg(8212, new Object[]{ex.toString(), ivName}), 8212);
			}

			if(rc != 0)
			{
				IDMGException.checkRC((Frame) panelManager, rc);
				if(rc != 1)
					return rc;
			}
		}
		return rc;
	}


	// return text summary info for summary panel
	public void getTextSummaryInfo(Vector sumKeys, Vector sumValues)
	{

		// Both vectors are cleared and filled in step, so key and value at the same index belong
		// together.
		sumKeys.removeAllElements();
		sumValues.removeAllElements();

		sumKeys.addElement(Idmg.getMsg(6278));		// Name
		sumValues.addElement(ivName);

		sumKeys.addElement(Idmg.getMsg(6059));		// Comment
		if (ivComment.equals(""))
			sumValues.addElement(Idmg.getMsg(8401));	// no comment
		else
			sumValues.addElement(ivComment);

		sumKeys.addElement(Idmg.getMsg(6555));		// Mining Function
		sumValues.addElement(getTypeString());

		sumKeys.addElement(Idmg.getMsg(6204));		// Input Build Data
		// An empty name is shown when no input data is set.
		sumValues.addElement(ivData != null ? ((IDMMiningClass)ivData).getName() : "");

		sumKeys.addElement(Idmg.getMsg(6227));		// Optimize for 
		if (ivOptimizedForTime)
			sumValues.addElement(Idmg.getMsg(6301));	// time
		else
			sumValues.addElement(Idmg.getMsg(6300));	// accuracy

		sumKeys.addElement(Idmg.getMsg(6549));		// Selected Fields
		if(ivSelections.isEmpty())
			sumValues.addElement(Idmg.getMsg(6701));
		else
			sumValues.addElement(Idmg.getMsg(8142));

		sumKeys.addElement(Idmg.getMsg(6317)); // Options
		sumValues.addElement(ivOptions);			// Options

		// User defined model properties...

		sumKeys.addElement(Idmg.getMsg(6500));		// Sequence Field 
		sumValues.addElement(ivSeqField);

		sumKeys.addElement(Idmg.getMsg(6419));		// Time Field
		sumValues.addElement(ivTimeField);

		sumKeys.addElement(Idmg.getMsg(6456));		// Value Field 
		sumValues.addElement(ivValueField);

		sumKeys.addElement(Idmg.getMsg(6144));		// Epsilon 
		sumValues.addElement(nf.format(new Double(ivEpsilon)));

		sumKeys.addElement(Idmg.getMsg(6186));		// Gap 
		sumValues.addElement(nf.format(new Integer(ivGap)));

		sumKeys.addElement(Idmg.getMsg(6465));		// Window Size 
		sumValues.addElement(nf.format(new Double(ivWindowSize)));

		sumKeys.addElement(Idmg.getMsg(6234)); 		// Match Fraction
		sumValues.addElement(nf.format(new Double(ivMatchFraction)));


		// Output Mining Model
		sumKeys.addElement(Idmg.getMsg(6358)); 		// Result Name
		sumValues.addElement(String.valueOf(ivResultName));

		sumKeys.addElement(Idmg.getMsg(6059)); 		// Result Comment
		sumValues.addElement(String.valueOf(ivResultComment));

		sumKeys.addElement(Idmg.getMsg(6196)); 		// Overwrite
		if(ivOverwriteResult)
			sumValues.addElement(Idmg.getMsg(6678)); // yes
		else
			sumValues.addElement(Idmg.getMsg(6679)); // no

	}


	// return graphic summary info for summary panel
	// null = no icon
	public void getGraphicSummaryInfo(Vector infoVec)
	{
		infoVec.removeAllElements();

		// Slots 0 to 7 are positional; only 2 (result name), 3 (input data), 4 (this view) and 5
		// (output data) carry content, the rest are null for no icon.
		for(int i=0; i<8; i++)
		{
			switch(i)
			{
				case 0:
					infoVec.addElement(null);
					break;
				case 1:
					infoVec.addElement(null);
					break;
				case 2:
					infoVec.addElement(ivResultName);
					break;
				case 3:
					infoVec.addElement(ivData);
					break;
				case 4:
					infoVec.addElement(this);
					break;
				case 5:
					infoVec.addElement(ivOutputData);
					break;
				case 6:
					infoVec.addElement(null);
					break;
				case 7:
					infoVec.addElement(null);
					break;
				default:
					infoVec.addElement(null);
					break;
			}
		}
	}

	public int getMaxNumPanels()
	{
		return 7;
	}


	// Get currently active (visible) Notebook tabs
	public int[] getActivePanelGroup()
	{
		Vector pages = new Vector();

		// welcome panel only for new standalone settings
		if (panelManager.getPanelManagerType() == IDMGPanelManager.TASKGUIDE)
			pages.addElement(new Integer(0));
		
		pages.addElement(new Integer(1));
		pages.addElement(new Integer(2));
		pages.addElement(new Integer(3));
		pages.addElement(new Integer(4));
		pages.addElement(new Integer(5));
		pages.addElement(new Integer(6));


		int[] ip = new int[pages.size()];
		for(int i=0; i<pages.size(); i++)
			ip[i] = ((Integer)pages.elementAt(i)).intValue();		
		return ip;
	}


	// Get the names for the different tabs
	public Vector getNotebookLabels()
	{
		Vector names = new Vector();

		// Labels are ordered by panel ID as used in createPanel, index 0 through 6.
		names.addElement(IDMGBaseSubPanel.getTabLabel());
		names.addElement(IDMGSelectMiningFuncPanel.getTabLabel());
		names.addElement(IDMGSelectInputDataPanel.getTabLabel());
		names.addElement(IDMGTimeSeqInputFieldsPanel.getTabLabel());
		names.addElement(IDMGTimeSeqParamsPanel.getTabLabel());
		names.addElement(IDMGSelectResultPanel.getTabLabel());
		names.addElement(IDMGMiningSummaryPanel.getTabLabel());

		return names;
	}


	// Create subpanels for the Notebook
	public IDMGBaseSubPanel createPanel(int panelID)
	{

		IDMGBaseSubPanel panel = null;

		// An ID outside 0 to 6 returns null.
		switch (panelID)
		{
		case 0:
			panel = new IDMGWelcomePanel(this);
			break;
		case 1:
			panel = new IDMGSelectMiningFuncPanel(this);
			break;
		case 2:
			panel = new IDMGSelectInputDataPanel(this);
			break;
		case 3:
			panel = new IDMGTimeSeqInputFieldsPanel(this);
			break;
		case 4:
			panel = new IDMGTimeSeqParamsPanel(this);
			break;
		case 5:
			panel = new IDMGSelectResultPanel(this);
			break;
		case 6:
			panel = new IDMGMiningSummaryPanel(this);
		}
		return panel;
	}


	// set advanced mode flag and adjust GUI views
	void setAdvancedMode(boolean advancedMode)
	{
		this.advancedMode = advancedMode;
		// Recomputes the visible pages after the mode change.
		panelManager.setActivePanelGroup(getActivePanelGroup());
	}


	// validate ivSeqField, ivTimeField and ivValueField
	// according to newly selected input data
	protected void validateFields(Vector fieldNames, Vector fieldTypes) {

		// deal with corner case where no data elements are defined
		if(fieldNames.isEmpty()){
			ivSeqField = "";
			ivTimeField = "";
			ivValueField = "";
			return;
		}

		int i = 0;

		// ivSeq
		i = fieldNames.indexOf(ivSeqField);
		if(i == -1)
			ivSeqField  = "";

		// ivTimeField
		i = fieldNames.indexOf(ivTimeField);
		if(i == -1)
			ivTimeField = "";


		// ivValueField
		i = fieldNames.indexOf(ivValueField);
		if(i == -1)
			ivValueField  = "";

	}		
	

}

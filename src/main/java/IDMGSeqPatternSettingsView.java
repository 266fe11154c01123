import java.util.Enumeration;
import java.util.Vector;

/**
 * View of a sequence pattern settings object in the mining base; holds the fields edited by the
 * wizard panels and moves them to and from the server proxy with get, update and createObject.
 */
public class IDMGSeqPatternSettingsView extends IDMGMiningView {
	
	static String nameString = new String(Idmg.getMsg(6559));

	public int getType() {
		// Mining type code for sequence pattern settings; the constructor sets ivMbType to the
		// same value, so the two must stay equal.
		return 13;
	}

	public String getTypeString() {
		return nameString;
	}

	// Default values for the sequence pattern settings
	public IDMTaxonomy DefaultTaxonomy;
	public final String DefaultItemField = new String("");
	public final String DefaultCustomerField = new String("");
	public final String DefaultOrderingKeyField = new String("");
	public final String DefaultTimeFormat = new String("none");
	public double DefaultMinCustSupport;
	public final boolean DefaultSortFlag = false;
	public final Vector DefaultItemConstraints = new Vector();
	public int DefaultMaxPatternSize;
	

	/**
	 * Static method to create a list of IDMGSettingsViews from an enumeration 
	 * of IDMSettings objects
	 */
	public static Vector createSettingsList(Enumeration e) {
		// Every element of the enumeration must be an IDMSeqPatternSettings, or the cast throws
		// ClassCastException; a null enumeration yields an empty list.
		IDMSeqPatternSettings obj;
		Vector list = new Vector();

		if (e == null)
			return list;

		while (e.hasMoreElements()) 
		{
			obj = (IDMSeqPatternSettings)e.nextElement();
			list.addElement(new IDMGSeqPatternSettingsView(obj));
		}

		return list;
	}

        /**
         * Clears each chosen field name that no longer appears in nameField, so the wizard never
         * keeps a field the data set lacks. An empty nameField clears all three; typeField is not
         * read.
         */
        protected void validateFields(Vector nameField, Vector typeField) 
        {
                //verify that each selected field is still one of the
                //fields of the selected data set
                if (nameField.isEmpty ()==true) 
                {

                        ivCustomerField = "";
                        ivOrderingKeyField = "";
                        ivItemField = "";
                        
                        return;
                }


                if (nameField.indexOf (ivCustomerField)==-1) 
                {
                        ivCustomerField = "";
                }

                if (nameField.indexOf (ivOrderingKeyField)==-1)
                {
                        ivOrderingKeyField = "";
                }

                if (nameField.indexOf (ivItemField)==-1) 
                {
                        ivItemField = "";
                }


        }



	/**
	 * Keeps this view consistent when its input data or this settings object changes elsewhere;
	 * only deletion and renaming of ivData are handled.
	 */
	public void objectChanged(IDMGBaseView obj) 
	{
		if (IDMGDataView.class.isInstance(obj)) 
		{
			if (ivData != null && obj.equals(ivData) ) 
			{
				// These stay empty when the data was deleted or the update type is neither 2 nor
				// 3, so validateFields then clears all three field names.
				Vector vFN = new Vector();
				Vector vFT = new Vector();

				switch (obj.getUpdateType()) 
				{
					// Object deleted
					case 2: 
						ivData = null;
						break;
					// Object renamed
					case 3:
						// get the property table to get the new name
						Idmg.getCurrentMiningBaseView().getDataViewObject(ivData).getFieldsNameType(vFN,vFT);
						break;
					default: break;
				}

				// Runs after every matching data update, not only renames, so any other update
				// type also resets the field selections.
				this.validateFields(vFN,vFT);

			} 
		} 
		else if (IDMGSeqPatternSettingsView.class.isInstance(obj)) 
		{
			// Only a rename of this same settings object is passed on to viewRenamed; other
			// updates of it are ignored.
			if (equals((IDMGSettingsView)obj)) 
			{
				if (obj.getUpdateType() == 3)
					viewRenamed(obj);
				}
			}
		}
		
	
	// These settings correspond to IDMSeqPatternSettings 
	IDMTaxonomy ivTaxonomy;
	String ivItemField;		
	String ivCustomerField;	
	String ivOrderingKeyField;
	String ivTimeFormat;		
	double ivMinCustSupport;	
	boolean ivSortFlag;
	Vector ivItemConstraints;	
	int ivMaxPatternSize; 	
	

	/**
 	 * Constructor for IDMGSeqPatternSettingsView. 
 	 * @param obj Settings object on the server, may be null
 	 */
	IDMGSeqPatternSettingsView(IDMSeqPatternSettings obj) 
	{
		// Fields are filled with defaults first so a view with a null proxy, or one whose get
		// fails, still holds usable values.
		super(obj);


		this.ivMbType =  SEQUENTIAL_PATTERNS;
		this.ivTaxonomy = null;		
		this.ivItemField = DefaultItemField;			
		this.ivCustomerField = DefaultCustomerField; 		
		this.ivOrderingKeyField = DefaultOrderingKeyField;
		this.ivTimeFormat = new String("none");		
		this.ivMinCustSupport = 0.0;	
		this.ivSortFlag = DefaultSortFlag;	
		// The constructor shares the DefaultItemConstraints instance rather than copying it, and
		// get passes ivItemConstraints to the proxy to be filled, so later changes to one affect
		// the other.
		this.ivItemConstraints = DefaultItemConstraints;	
		this.ivMaxPatternSize = 0;	
		
		
		// Load the current values from the server object
        if (obj != null)
        {
            // A return code of 1 is reported by checkRC but treated as non-fatal; any other
            // nonzero code stops loading.
            int rc = this.get ();
            if (rc != 0)
            {
		IDMGException.checkRC ((java.awt.Frame) panelManager, rc);                
		if (rc != 1)
              		return;

            }
        }		
		
	}
		
    
	/**
	 * Reads the values of the server object into this view.
	 * @return Int return code
	 */		
	public int get() 
	{
		// The superclass reads the shared settings first; as elsewhere, rc 1 is only reported
		// while other nonzero codes abort.
		int rc = super.get();
		if (rc != 0)
		{	
			IDMGException.checkRC ((java.awt.Frame) panelManager, rc);
			if (rc != 1)
	     			return rc;			
		}

		
		// Local parameters
		IdmString name = new IdmString ();
		IdmProxyRef miningBase = new IdmProxyRef ();
		IdmProxyRef data = new IdmProxyRef ();
		IdmProxyRef taxonomy = new IdmProxyRef ();
		IdmString itemField = new IdmString ();
		IdmString customerField = new IdmString ();
		IdmString orderingKeyField = new IdmString ();
		IdmString timeFormat = new IdmString ();
		IdmDouble minCustSupport = new IdmDouble ();
		IdmInt maxPatternSize = new IdmInt ();
		
		try 
		{
			// Output values come back through holder objects; ivSelections and ivItemConstraints
			// are passed in directly for the call to fill.
			rc = ((IDMSeqPatternSettings)proxy).get (name,  
				miningBase, data, taxonomy, ivSelections, 
				ivItemConstraints, itemField, customerField, orderingKeyField,
				timeFormat, minCustSupport, maxPatternSize);
						

			if (rc != 0)
			{			
				IDMGException.checkRC ((java.awt.Frame) panelManager, rc);
				if (rc != 1)
		     			return rc;
			}								
			
			// The sort flag is read separately
			this.ivSortFlag = ((IDMSeqPatternSettings)proxy).	getSortFlag();

			ivName				= name.ivValue;
			ivMiningBase		= (IDMMiningBase)miningBase.ivRef;
			ivData				= (IDMData)data.ivRef;
			ivTaxonomy			= (IDMTaxonomy)taxonomy.ivRef;
			ivItemField			= itemField.ivValue;
			ivCustomerField 	= customerField.ivValue;
			ivOrderingKeyField	= orderingKeyField.ivValue;
			ivTimeFormat		= timeFormat.ivValue;
			ivMinCustSupport	= minCustSupport.ivValue;
			ivMaxPatternSize	= maxPatternSize.ivValue;
				
		} //try
		catch (IdmJniException ije)
		{
			// A JNI failure is mapped to -1 and leaves all fields of this view unchanged, since
			// assignment happens only after both reads succeed.
			rc = -1;
		}			
	return rc;
	}
	 
    
	/**
	 * Writes the values of this view to the server object.
	 * @return Int return code
	 */		
	public int update() 
	{	
		// Shared settings are written before the type-specific ones; an error other than 1 skips
		// both the bulk update and the sort flag.
		int rc = super.update();
		if (rc != 0) 
		{
			IDMGException.checkRC ((java.awt.Frame) panelManager, rc);
			if (rc != 1)
	     			return rc;			
		}

		// The bulk update carries no sort flag and no mining base, so the flag is written
		// separately afterwards.
		rc = ((IDMSeqPatternSettings)proxy).update (
			ivName,
			ivData,
			ivTaxonomy,
			ivSelections,
			ivItemConstraints,
			ivItemField,			
			ivCustomerField,		
			ivOrderingKeyField,
			ivTimeFormat, 			
			ivMinCustSupport,
			ivMaxPatternSize);							

		if (rc != 0) 
		{
			IDMGException.checkRC ((java.awt.Frame) panelManager, rc);
			if (rc != 1)
	     			return rc;			
		}	

		((IDMSeqPatternSettings)proxy).setSortFlag(this.ivSortFlag);//set sort flag
		
		return rc;
	}
	
    
	/**
	 * Create the IDMSettings object in the server
	 * Call update from superclass for the created proxy.
	 * @return Int return code
	 */			
	public int createObject() 
	{

		IdmProxyRef proxyRef = new IdmProxyRef ();
		// Creates the server object from the current field values; the new proxy is returned
		// through proxyRef.
		int rc = IDMSeqPatternSettings.createObject(
				ivName,
				ivMiningBase,
				ivData,
				ivTaxonomy,
				ivSelections,
				ivItemConstraints,
				ivItemField, 
				ivCustomerField,		
				ivOrderingKeyField,
				ivTimeFormat,		
				ivMinCustSupport,
				ivMaxPatternSize,								
				proxyRef
		);
	
		if (rc != 0)
		{
			IDMGException.checkRC ((java.awt.Frame) panelManager, rc);
			if (rc != 1)
		     			return rc;			
		}
			
		// Store newly created proxy
		proxy = (IDMBase)proxyRef.ivRef;


		((IDMSeqPatternSettings)proxy).setSortFlag(this.ivSortFlag);//set sort flag
		
        // Writes the settings held by the superclass to the newly created object, since
        // createObject does not take them.
        rc = super.update();
        if (rc != 0)
        {
            IDMGException.checkRC ((java.awt.Frame) panelManager, rc);
            if (rc != 1)
                        return rc;                      
        }					
		return rc;
	}

    
	/**
	 * Deletes the settings object in the server.
	 * @return Int return code
	 */				
	public int deleteObject() 
	{

		String msg;
		int rc = 0;
		
		// With no proxy there is nothing on the server to delete and 0 is returned.
		if (proxy != null) 
		{
			try 
			{
				rc = ((IDMSeqPatternSettings)proxy).deleteObject();
			} 
			catch (IdmJniException e)
			{
				// A JNI failure is shown to the user; rc stays 0, so the caller sees success.
				msg = Idmg.getMsg (8212, new Object [] {e.toString(), ivName});
				IDMGException.displayInfoDialog(msg, 8212);
			}

			if (rc != 0)
			{
				IDMGException.checkRC ((java.awt.Frame) panelManager, rc);
				if (rc != 1)
		     			return rc;			
			}							
		}
		return rc;
	}
	
		
	// Methods to provide a summary view
	/**
	 * Fill two vectors with text summary info, a vector with descriptions
	 * and a vector with values, for display in the Text View Panel in the
	 * Mining Summary Wizard panel.
 	 * @see  IDMGMiningSummaryPanel 
 	 * @param desc vector pointer containing summary descriptions info.
 	 * @param vals vector pointer containing summary values info.         
	 */
	public void getTextSummaryInfo (Vector desc, Vector vals)
	{
		desc.removeAllElements ();
		vals.removeAllElements ();

		desc.addElement (Idmg.getMsg (6278));
		vals.addElement (ivName);

		desc.addElement (Idmg.getMsg (6059));
		// ivComment must not be null here, or equals throws NullPointerException.
		if (ivComment.equals(""))
			vals.addElement (Idmg.getMsg (8401));
		else
			vals.addElement (ivComment);

		desc.addElement (Idmg.getMsg (6555));
		vals.addElement (getTypeString());

		desc.addElement(Idmg.getMsg(6204));
		vals.addElement(getInputDataName());


		// Optimization - time/memory
		desc.addElement(Idmg.getMsg(6227));
		if (ivOptimizedForTime)
			vals.addElement(Idmg.getMsg(6301));
		else
			vals.addElement(Idmg.getMsg(6300));

		desc.addElement(Idmg.getMsg(6549));
		if (ivSelections.isEmpty()) 
		{
			vals.addElement(Idmg.getMsg(6701));
		} 
		else
		{
			vals.addElement(Idmg.getMsg(8142));
		}
			
		desc.addElement(Idmg.getMsg(6317));
		vals.addElement(ivOptions);

				
		desc.addElement(Idmg.getMsg(6427));
		vals.addElement(ivCustomerField);

		desc.addElement(Idmg.getMsg(6426));
		vals.addElement(ivOrderingKeyField);

		desc.addElement (Idmg.getMsg(6215));
		vals.addElement (ivItemField);
				
		desc.addElement(Idmg.getMsg(6395));
		if (ivSortFlag)
			vals.addElement(Idmg.getMsg(6678));
		else
			vals.addElement(Idmg.getMsg(6679));

		desc.addElement (Idmg.getMsg (6254));
		vals.addElement(nf.format (new Double (ivMinCustSupport)));
				
		desc.addElement(Idmg.getMsg(6243));
		vals.addElement(nf.format (new Integer (ivMaxPatternSize)));
			
		desc.addElement(Idmg.getMsg(6214));	//item constraints
		if (ivItemConstraints.isEmpty()) 
		{
			vals.addElement(Idmg.getMsg(6701));
		} 
		else
		{
			vals.addElement(Idmg.getMsg(8143));
		}
		
		// Number of processes
		switch (ivNbProcesses)
		{								
			case -1:
				desc.addElement(Idmg.getMsg(6359));
				vals.addElement(Idmg.getMsg(6028));
				break;
			case 0:
				desc.addElement(Idmg.getMsg(6361));
				vals.addElement(Idmg.getMsg(6297));
				break;
			case 1:
				desc.addElement(Idmg.getMsg(6361));
				vals.addElement(Idmg.getMsg(6450));
				break;
			default:
				desc.addElement(Idmg.getMsg(6359));
				vals.addElement(Idmg.getMsg(6448) + " " + nf.format(new Integer(ivNbProcesses)));
				break;
		}// endswitch

		desc.addElement(Idmg.getMsg(6415));
		if (ivTaxonomy == null)
		{
			vals.addElement(Idmg.getMsg(6701));
		} 
		else 
		{
			vals.addElement(((IDMMiningClass) ivTaxonomy).getName());
		}
					
		//result obj info
		desc.addElement(Idmg.getMsg(6358));
		// String concatenation turns a null name into the text "null" instead of throwing from
		// later use.
		vals.addElement(ivResultName + "");	//append "" to avoid possible null pointer exception

		desc.addElement(Idmg.getMsg(6059));
		vals.addElement(ivResultComment + "");	//append "" to avoid possible null pointer exception
				
		desc.addElement(Idmg.getMsg(6196));
		if (ivOverwriteResult)
			vals.addElement(Idmg.getMsg(6678));
		else
			vals.addElement(Idmg.getMsg(6679));
			
		return;
	}

    
	/**
	 * Fill a vector with objects that represent mining objects for the graphical summary panel
 	 * @see  IDMGMiningSummaryPanel 
 	 * @param infoVec vector pointer containing graphical summary info. 
	 */
	public void getGraphicSummaryInfo (Vector infoVec)
	{
		// The position in infoVec identifies the role of each entry to the summary panel, so all 8
		// slots are always filled, unused ones with null.
		infoVec.removeAllElements ();

		for (int i = 0; 
			 i < 8; i++)
		{
			switch (i)
			{
				case 0:
					infoVec.addElement (null);
					break;
				case 1:
					infoVec.addElement (null);
					break;
				case 2:
					infoVec.addElement (ivResultName);
					break;
				case 3:				
					infoVec.addElement (ivData);	//inputDataObj					
					break;
				case 4:
					infoVec.addElement (this);	//settings_name					
					break;
				case 5:					
					infoVec.addElement (ivOutputData); 	//result object					
					break;
				case 6:
					infoVec.addElement (null);
					break;
				case 7:
					infoVec.addElement (ivTaxonomy); 	//taxonomy					
					break;
				default:
					infoVec.addElement (null);
					break;		
			}//switch
		}//for
		return;
	}

    
	/**
	 * Number of all possible panels
 	 * @return highest panel identifier plus 1		         
	 */	
	public int getMaxNumPanels() 
	{
		// Must equal the highest IndexList value plus 1, and match the number of labels from
		// getNotebookLabels.
		return 9;
	}
	
    
	/**
	 * The integer array returned from this method indicates to the Mining Panel 
	 * Manager which panels should be active in the wizard for this class. 
	 * The subclass decides which panels will be active. The panels are identified
	 * by numbers in the range zero to the maximum number of panels minus one.
 	 * <p> A nested class is accessed to retrieve the integer panel identifiers.	 
	 * @see  IndexList
	 */	
	public int [] getActivePanelGroup() 
	{
		// Panels are listed in wizard order; the welcome, parallel and taxonomy panels appear only
		// under their conditions.
		Vector panels = new Vector ();

		// Determine which panels should be active        		
        if (panelManager.getPanelManagerType() == IDMGPanelManager.TASKGUIDE)
		{
        	// Welcome Panel			
			panels.addElement(new Integer(IndexList.WELCOME_PANEL));
		}

        // Select Mining Function Panel        						
    	panels.addElement(new Integer(IndexList.SELECTMINFUNC_PANEL));

		// Select Input Data Panel
		panels.addElement(new Integer(IndexList.SELECTINPUTDATA_PANEL));

   	    //Sequence Pattern Input fields Panel
    	panels.addElement(new Integer(IndexList.SEQPATTINPUTFIELDS_PANEL));          		

   	    //Sequence Pattern Parameters Panel
    	panels.addElement(new Integer(IndexList.SEQPATTPARAMS_PANEL));          		
   		
		// Include Parallel Parameters Panel
		if (isParallel())
			panels.addElement(new Integer(IndexList.PARALLELPARAMS_PANEL));

		// Select Taxonomy Panel, in advanced mode only
		if (advancedMode)
			panels.addElement(new Integer(IndexList.SELECTTAXONOMY_PANEL));

		// Select Result Panel
		panels.addElement(new Integer(IndexList.SELECTRESULT_PANEL));
								
		// Summary Panel
		panels.addElement(new Integer(IndexList.SUMMARY_PANEL));		
		
		// Set the active panels		        		
		int [] groupMembers = new int [panels.size()];
		for (int i = 0; i < panels.size(); i++)
			groupMembers[i] = ((Integer)panels.elementAt(i)).intValue();
		return groupMembers;
	}
	
    
	/**
	 * Need to initialize the label vector for all possible panels
 	 * @return all possible panel labels in vector	         
	 */		
	public Vector getNotebookLabels() 
	{
		// Labels are indexed by panel number, so this order must match the IndexList values.
		Vector labels = new Vector();
		
		labels.addElement(IDMGBaseSubPanel.getTabLabel());
		labels.addElement(IDMGSelectMiningFuncPanel.getTabLabel());			
		labels.addElement(IDMGSelectInputDataPanel.getTabLabel());				
		labels.addElement(IDMGSeqPattInputFieldsPanel.getTabLabel());		
		labels.addElement(IDMGSeqPattParamsPanel.getTabLabel());

		labels.addElement(IDMGParallelParamsPanel.getTabLabel());
		labels.addElement(IDMGSelectTaxonomyPanel.getTabLabel());

		labels.addElement(IDMGSelectResultPanel.getTabLabel());
		labels.addElement(IDMGMiningSummaryPanel.getTabLabel());			

		return labels;
	}


	/**
	 * The panel manager object can call a mining class to construct a particular
	 * panel object as needed. 
	 * 
	 * A nested class "IndexList" containing the identifiers for the panels is used.
	 * <p>The integer panel identifiers are 0 up to the maximum number
	 * of panels minus one.
	 * @see 	IDMGWelcomePanel
	 * @see  	IDMGSelectMiningFuncPanel			
	 * @see  	IDMGSelectInputDataPanel		
	 * @see  	IndexList
	 * @param 	panelNum integer that identifies the panel to create
	 * @return 	An object of type IDMGBaseSubPanel or one of its descendants. 
	 * @see  	IDMGBaseSubPanel												
	 */	
	public IDMGBaseSubPanel createPanel (int panelNum) 
	{
		IDMGBaseSubPanel p = null;

		switch (panelNum) 
		{
			case IndexList.SELECTMINFUNC_PANEL:
				p = new IDMGSelectMiningFuncPanel (this);
				break;

			case IndexList.SELECTINPUTDATA_PANEL:
				p = new IDMGSelectInputDataPanel (this);				
				break;

			case IndexList.SELECTTAXONOMY_PANEL:
				p = new IDMGSelectTaxonomyPanel (this);
				break;

			case IndexList.SELECTRESULT_PANEL:
				p = new IDMGSelectResultPanel(this);				
				break;

			case IndexList.SUMMARY_PANEL:
				p = new IDMGMiningSummaryPanel (this);
				break;

			case IndexList.WELCOME_PANEL:
				p = new IDMGWelcomePanel (this);
				break;	
			case IndexList.SEQPATTINPUTFIELDS_PANEL:				
				p = new IDMGSeqPattInputFieldsPanel(this);
				break;

			case IndexList.SEQPATTPARAMS_PANEL:
				p = new IDMGSeqPattParamsPanel(this);
				break;

			case IndexList.PARALLELPARAMS_PANEL:
				p = new IDMGParallelParamsPanel(this);				
				break;
			default:
				break;
			 
		}
		return p;
	}

	/**
	 * The active panel list depends on advancedMode, so it is rebuilt and passed to the panel
	 * manager on every change.
	 */
	void setAdvancedMode(boolean enable) {
		advancedMode = enable;
		panelManager.setActivePanelGroup(getActivePanelGroup());
	}

	/**
	 * Panel identifiers, 0 to getMaxNumPanels minus 1, used as indexes into the notebook labels.
	 */
	class IndexList 
	{
		public static final int WELCOME_PANEL							= 0;
		public static final int SELECTMINFUNC_PANEL 					= 1;
		public static final int SELECTINPUTDATA_PANEL					= 2;
		public static final int SEQPATTINPUTFIELDS_PANEL				= 3;
		public static final int SEQPATTPARAMS_PANEL						= 4;
		public static final int PARALLELPARAMS_PANEL					= 5;
		public static final int SELECTTAXONOMY_PANEL					= 6;
		public static final int SELECTRESULT_PANEL						= 7;
		public static final int SUMMARY_PANEL							= 8;
	}
}

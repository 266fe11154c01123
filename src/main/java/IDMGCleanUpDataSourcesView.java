import java.awt.Frame;
import java.util.Enumeration;
import java.util.Vector;

/**
 * 
 * <p> This GUI class presents a "Clean Up" wizard
 */
class IDMGCleanUpDataSourcesView extends IDMGProcessingSettingsView
{

	/**
	 * Ordered list of IdmCleanupSeq rows (schema name, data source name); the parameters panel
	 * rebuilds it from its table and get() fills it from the session.
	 */
	Vector ivCleanupSeq;


	/**
	 * Create a new instance of this class using the given IDMCleanUpDataSources object.
	 * If IDMCleanUpDataSources object is NULL, then this will represent a new "object view",
	 * otherwise this will represent a current "object view".
	 * @param proxy	<code>IDMCleanUpDataSources</code> object from which to get communication data.
	 */
	IDMGCleanUpDataSourcesView(IDMCleanUpDataSources proxy)
	{
		super(proxy);
		nameString = new String(Idmg.getMsg(6538));
		ivCleanupSeq = new Vector();
		// A null object means a new view, so there is nothing to read yet; a non-null object is
		// loaded at once through get().
		if (proxy != null)
			get();
	}

	/**
	 * This method accepts an enumeration of IDMCleanUpDataSources objects and returns a vector
	 * of IDMGCleanUpDataSourcesView objects created for each object in the enumeration.
	 * @param mbpe  <code>Enumeration</code> of <code>IDMCleanUpDataSources</code> objects
	 * @return  <code>Vector</code> of <code>IDMGCleanUpDataSourcesView</code> objects
	 */
	public static Vector createSettingsList(Enumeration mbpe)
	{
		Vector v = new Vector();
		// A null enumeration yields an empty vector rather than an exception.
		if (mbpe==null)
			return v;
		while (mbpe.hasMoreElements())
		{
			IDMCleanUpDataSources mbp = (IDMCleanUpDataSources) mbpe.nextElement();
			v.addElement(new IDMGCleanUpDataSourcesView(mbp));
		}
		return v;
	}

	/**
	 * This method gets the data for this object from the session
	 * @return 	The IDM return code
	 */
	public int get()
	{
		int rc = super.get();
		if (rc != 0)
		{
			IDMGException.checkRC((Frame) panelManager, rc);
			// Return code 1 is reported through checkRC but processing goes on; any other non-zero
			// code stops here.
			if  (rc != 1)
				return rc;
		}

		IdmString pvpName = new IdmString();
		IdmProxyRef miningBase = new IdmProxyRef();
		IdmString serverName = new IdmString();
		IdmString sourceDatabaseName = new IdmString();
		IdmString sourceTablespaceName = new IdmString();

		try
		{

			// The proxy call fills the holder objects and appends rows to ivCleanupSeq, which was
			// created empty in the constructor.
			rc = ((IDMCleanUpDataSources)proxy).get(pvpName, miningBase,
				serverName, sourceDatabaseName, sourceTablespaceName, ivCleanupSeq);

			if (rc != 0)
			{
				IDMGException.checkRC((Frame) panelManager, rc);
				if  (rc != 1)
					return rc;
			}
			// Fields are copied from the holders only when the call returned 0 or 1.
			ivName = pvpName.ivValue;
			ivMiningBase = (IDMMiningBase)miningBase.ivRef;
			ivServerName = serverName.ivValue;
			ivDatabaseName = sourceDatabaseName.ivValue;
			ivTablespaceName = sourceTablespaceName.ivValue;
		}
		catch (IdmJniException e)
		{
			rc = -1;
		}
		// A JNI failure sets rc to -1 and the fields keep their old values.
		return rc;
	}
	/**
	 * This method save the data from this object into the session
	 * @return 	The IDM return code
	 */
	public int update()
	{
		int rc = super.update();
		if (rc != 0)
		{
			IDMGException.checkRC((Frame) panelManager, rc);
			if  (rc != 1)
				return rc;
		}
		// The mining base is not passed; it is fixed when the object is created.
		rc = ((IDMCleanUpDataSources)proxy).update(ivName, ivServerName, ivDatabaseName, ivTablespaceName, ivCleanupSeq);
		if (rc != 0)
		{
			IDMGException.checkRC((Frame) panelManager, rc);
			if  (rc != 1)
				return rc;
		}
		return rc;
	}

	public int createObject()
	{
		IdmProxyRef miningBase = new IdmProxyRef();
		// The new object comes back through the miningBase holder and becomes this view's proxy.
		int rc = IDMCleanUpDataSources.createObject(ivName, ivMiningBase, ivServerName, ivDatabaseName, ivTablespaceName, ivCleanupSeq, miningBase);
		if (rc != 0)
		{
			IDMGException.checkRC((Frame) panelManager, rc);
			if  (rc != 1)
				return rc;
		}

		proxy = (IDMBase)miningBase.ivRef;

		// The base class update runs only after the proxy exists, since it writes through the new
		// proxy.
		rc = super.update();
		if (rc != 0)
		{
			IDMGException.checkRC((Frame) panelManager, rc);
			if  (rc != 1)
				return rc;
		}
		return rc;
	}

	/**
	 * This method deletes the current object from the session
	 * @return 	The IDM return code
	 */
	public int deleteObject()
	{
		int rc = 0;
		// With no proxy there is nothing in the session to delete, so 0 is returned.
		if (proxy != null)
		{
			try
			{
				rc = ((IDMCleanUpDataSources)proxy).deleteObject();
			}
			catch (IdmJniException e)
			{
				// A JNI failure is shown as an information dialog and rc stays 0, so the caller
				// sees success.
				IDMGException.displayInfoDialog( Idmg.getMsg(8212,new Object[]{e.toString(), ivName}),  8212 );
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
	 * This method returns all of the data necessary for the text description in the Final Summary Panel
	 * @param	labelVect		The vector into which to store the static data labels
	 * @param	dataVect		The vector into which to store the object data
	 */
	public void getTextSummaryInfo(Vector labelVect, Vector dataVect)
	{
		String s = "";
		labelVect.addElement(Idmg.getMsg(8176));
		dataVect.addElement(Idmg.getMsg(6538));
		labelVect.addElement(Idmg.getMsg(8177));
		dataVect.addElement(new StringBuffer(String.valueOf(Idmg.getMsg(6577))).append(" ").append(ivName).toString());
		// Label and data vectors are kept in step, one entry each per summary line; a blank label
		// continues the line above.
		labelVect.addElement("");
		s = new StringBuffer(String.valueOf(Idmg.getMsg(6059))).append(Idmg.getMsg(8106)).append(" ").toString();
		if (ivComment.compareTo("") != 0)
			s = new StringBuffer(s).append(ivComment).toString();
		else
			s = new StringBuffer(s).append(Idmg.getMsg(8401)).toString();
		dataVect.addElement(s);

		labelVect.addElement(Idmg.getMsg(6671));
		dataVect.addElement(ivServerName);
		labelVect.addElement("");
		dataVect.addElement("");

		labelVect.addElement(new StringBuffer(String.valueOf(Idmg.getMsg(6237))).append(Idmg.getMsg(8106)).toString());
		// The summary shows only how many cleanup rows there are, not their contents.
		String count = ivNF.format(ivCleanupSeq.size());
		dataVect.addElement(Idmg.getMsg(8398,new Object[]{count}));
	}

	/**
	 * A method to get the type of object
	 * @return int	an enumeration showing the type
	 */
	public int getType()
	{
		return CLEANUP_DATA_SOURCES;
	}

	/**
	 *  This method returns the maximum number of panels for the Describe dialog
	 */
	public int getMaxNumPanels()
	{
		return 4;
	}

	/**
	 *  This method returns the active set of panels for the Describe dialog
	 */
	public int [] getActivePanelGroup()
	{
		int npts[]=null;
		// In create mode the array has four slots; slot 0 keeps its default value 0, which
		// createPanel maps to the welcome panel.
		if (panelManager.getPanelManagerType() == IDMGPanelManager.TASKGUIDE)
			{
				// On create the welcome panel is included as well
				npts = new int [4];
				npts[1] = 1;
				npts[2] = 2;
				npts[3] = 3;
			}
		else
			{
				// Outside create mode the welcome panel is left out and only panels 1 to 3 are
				// shown.
				npts = new int [] {1, 2, 3};
			}

		return npts;
	}

	/**
	 * This method returns the set of notebook tab labels for this dialog
	 * @return 	The vecor of notebook tab labels
	 */
	public Vector getNotebookLabels()
	{
		Vector notebookLabels = new Vector();
		notebookLabels.addElement(IDMGBaseSubPanel.getTabLabel());
		notebookLabels.addElement(IDMGSelectProcessingFuncPanel.getTabLabel());
		notebookLabels.addElement(IDMGClnDataParamsPanel.getTabLabel());
		notebookLabels.addElement(IDMGSummaryPanel.getTabLabel());
		return notebookLabels;
	}

	// The object factory method used to create the panels in the notebook
	public IDMGBaseSubPanel createPanel(int i)
	{
		// An index outside 0 to 3 returns null.
		IDMGBaseSubPanel panel = null;
		switch (i)
		{
			case 0: // Welcome Panel
				{
					panel = new IDMGWelcomePanel(this);
					break;
				}
			case 1: // Select Processing Function Panel
				{
					panel = new IDMGSelectProcessingFuncPanel(this);
					break;
				}
			case 2: // Clean Up Data Parameters Panel
				{
					panel = new IDMGClnDataParamsPanel(this);
					break;
				}
			case 3: // Summary Panel
				{
					panel = new IDMGSummaryPanel(this);
					break;
				}
		}
		return panel;
	}
}

/*
 * Holds the settings of a lower- or upper-case conversion step and moves them between a proxy
 * object and the GUI panels. The constructor reads the proxy through get(), which fills the
 * inherited fields (server, schemas, data sources, output options) and the ivCastingSeq vector.
 * The parameters panel reads and rebuilds that vector, and update() or createObject() sends all of
 * it back. A nonzero code from a proxy or base call is passed to IDMGException.checkRC; work goes
 * on only for code 1, and any other nonzero code is returned at once.
 */
import java.awt.Frame;
import java.util.Enumeration;
import java.util.Vector;

class IDMGConvertToLowercaseOrUppercaseView extends IDMGProcessingSettingsView
{

	// public methods

	IDMGConvertToLowercaseOrUppercaseView(IDMConvertToLowercaseOrUppercase proxy)
	{
		super(proxy);
		nameString = new String(Idmg.getMsg(6540));

		// Created before get() so there is a vector to pass to the proxy; with a null proxy it
		// stays empty for a new object.
		ivCastingSeq = new Vector();

		if (proxy != null)
			get();
	}

	/**
	 * Wraps each proxy of the enumeration in a new view, and each constructor runs get(), so every
	 * proxy is read here; a null enumeration gives an empty vector.
	 */
	public static Vector createSettingsList(Enumeration beanList)
	{
		Vector vec = new Vector();
		if (beanList != null)
		{
			while (beanList.hasMoreElements())
			{
				IDMConvertToLowercaseOrUppercase proxy = ((IDMConvertToLowercaseOrUppercase)beanList.nextElement());
				vec.addElement(new IDMGConvertToLowercaseOrUppercaseView(proxy));
			}
		}
		return vec;
	}

	public int get()
	{
		// Base fields are read first; code 1 is reported but treated as a warning, so reading goes
		// on.
		int retCode = super.get();
		if (retCode != 0)
		{
			IDMGException.checkRC(((Frame)panelManager), retCode);
			if (retCode != 1)
				return retCode;
		}

		// These holders act as out-parameters: the proxy call writes their ivValue fields, which
		// are copied below only when the call returns 0 or 1.
		IdmString nameRef = new IdmString();
		IdmProxyRef proxyRef = new IdmProxyRef();
		IdmString serverNameRef = new IdmString();
		IdmString databaseNameRef = new IdmString();
		IdmString tablespaceNameRef = new IdmString();
		IdmString inputSchemaNameRef = new IdmString();
		IdmString inputDataSourceNameRef = new IdmString();
		IdmInt outputTypeRef = new IdmInt();
		IdmString outputSchemaNameRef = new IdmString();
		IdmString outputDataSourceNameRef = new IdmString();
		IdmInt overwriteExistingDataSourceRef = new IdmInt();
		IdmString outputDataSourceCommentRef = new IdmString();

		try
		{
			retCode = ((IDMConvertToLowercaseOrUppercase)proxy).get(nameRef, proxyRef, serverNameRef, databaseNameRef,
				tablespaceNameRef, inputSchemaNameRef, inputDataSourceNameRef, outputTypeRef,
				outputSchemaNameRef, outputDataSourceNameRef, overwriteExistingDataSourceRef, outputDataSourceCommentRef,
				ivCastingSeq);
			if (retCode != 0)
			{
				IDMGException.checkRC(((Frame)panelManager), retCode);
				if (retCode != 1)
					return retCode;
			}

			ivName = (nameRef).ivValue;
			ivMiningBase = (IDMMiningBase)proxyRef.ivRef;
			ivServerName = (serverNameRef).ivValue;
			ivDatabaseName = (databaseNameRef).ivValue;
			ivTablespaceName = (tablespaceNameRef).ivValue;
			ivInputSchemaName = (inputSchemaNameRef).ivValue;
			ivInputDataSourceName = (inputDataSourceNameRef).ivValue;
			ivOutputType = (outputTypeRef).ivValue;
			ivOutputSchemaName = (outputSchemaNameRef).ivValue;
			ivOutputDataSourceName = (outputDataSourceNameRef).ivValue;
			ivOverwriteExistingDataSource = (overwriteExistingDataSourceRef).ivValue;
			ivOutputDataSourceComment = (outputDataSourceCommentRef).ivValue;
		}
		catch (IdmJniException ex)
		{
			// Try to continue without any info.
		}

		// If the proxy call throws IdmJniException, the fields keep their earlier values and the
		// code from super.get() is returned.
		return retCode;

	}

	public int update()
	{
		// Base fields are written first; a code other than 0 or 1 here stops before the proxy
		// update, which then sends the step's own fields and the casting vector.
		int retCode = super.update();
		if (retCode != 0)
		{
			IDMGException.checkRC(((Frame)panelManager), retCode);
			if (retCode != 1)
				return retCode;
		}

		int retCode2 = ((IDMConvertToLowercaseOrUppercase)proxy).update(ivName, ivServerName, ivDatabaseName,
			ivTablespaceName, ivInputSchemaName, ivInputDataSourceName, ivOutputType, ivOutputSchemaName,
			ivOutputDataSourceName, ivOverwriteExistingDataSource, ivOutputDataSourceComment, ivCastingSeq);
		if (retCode2 != 0)
		{
			IDMGException.checkRC(((Frame)panelManager), retCode2);
			if (retCode2 != 1)
				return retCode2;
		}
		// Only 0 or 1 can reach this line, since every other nonzero code was returned above.
		return retCode2;
	}

	public int createObject()
	{
		IdmProxyRef proxyRef = new IdmProxyRef();
		// The new proxy comes back through proxyRef; with a code other than 0 or 1, proxy is left
		// unchanged and super.update() is skipped.
		int retCode = IDMConvertToLowercaseOrUppercase.createObject(ivName, ivMiningBase,
			ivServerName, ivDatabaseName, ivTablespaceName, ivInputSchemaName, ivInputDataSourceName,
			ivOutputType, ivOutputSchemaName, ivOutputDataSourceName, ivOverwriteExistingDataSource, 
			ivOutputDataSourceComment, ivCastingSeq, proxyRef);
		if (retCode != 0)
		{
			IDMGException.checkRC(((Frame)panelManager), retCode);
			if (retCode != 1)
				return retCode;
		}

		proxy = (IDMBase)proxyRef.ivRef;

		int retCode2 = super.update();
		if (retCode2 != 0)
		{
			IDMGException.checkRC(((Frame)panelManager), retCode2);
			if (retCode2 != 1)
				return retCode2;
		}

		return retCode2;
	}

	public int deleteObject()
	{
		int retCode = 0;
		// Without a proxy nothing is deleted and 0 is returned; if the proxy call throws, a dialog
		// shows the exception text and the name, and retCode stays 0.
		if (proxy != null)
		{
			try
			{
				retCode = ((IDMConvertToLowercaseOrUppercase)proxy).deleteObject();
			}
			catch (IdmJniException ex)
			{
				IDMGException.displayInfoDialog(Idmg.getMsg(8212,
					new Object[]{ex.toString(), ivName}), 8212);
			}

			if (retCode != 0)
			{
				IDMGException.checkRC(((Frame)panelManager), retCode);
				if (retCode != 1)
					return retCode;
			}

			return retCode;
		}
		return retCode;
	}

	public void getTextSummaryInfo(Vector descriptions, Vector values)
	{
		// Descriptions and values are read as pairs at the same index; an empty string on both
		// sides gives a spacer row.
		String val = "";

		descriptions.addElement(Idmg.getMsg(8176));
		values.addElement(Idmg.getMsg(6540));

		descriptions.addElement(Idmg.getMsg(8177));
		values.addElement(Idmg.getMsg(6577) + " " + ivName);

		descriptions.addElement(""); /* blank value do not translate */
		String comment = Idmg.getMsg(6059) + Idmg.getMsg(8106) + " ";
		if (ivComment.compareTo("") != 0)
			comment += ivComment;
		else
			comment += Idmg.getMsg(8401);
		values.addElement(comment);

		descriptions.addElement(Idmg.getMsg(6671));
		values.addElement(ivServerName);
		descriptions.addElement(""); /* blank value do not translate */
		values.addElement(""); /* blank value do not translate */

		descriptions.addElement(Idmg.getMsg(6683));
		String tab = ivInputSchemaName + "." + ivInputDataSourceName;
		values.addElement(tab);

		descriptions.addElement(""); /* blank value do not translate */
		values.addElement(""); /* blank value do not translate */


		descriptions.addElement(Idmg.getMsg(6237) + Idmg.getMsg(8106));
		// The entry count is formatted with ivNF, so three entries put "3" into message 8398.
		String s = ivNF.format(ivCastingSeq.size());
		values.addElement(Idmg.getMsg(8398, new Object[]{s}));


		descriptions.addElement(""); /* blank value do not translate */
		values.addElement(""); /* blank value do not translate */

		descriptions.addElement(Idmg.getMsg(8148));
		tab = ivOutputSchemaName + "." + ivOutputDataSourceName;
		values.addElement(tab);

		descriptions.addElement( Idmg.getMsg(8178));
		// Values 0, 1 and 2 each pick their own message.
		if (ivOverwriteExistingDataSource == 0)
		{
			values.addElement(Idmg.getMsg(6131));
		}
		else if (ivOverwriteExistingDataSource == 1)
		{
			values.addElement(Idmg.getMsg(6308));
		}
		else if (ivOverwriteExistingDataSource == 2)
		{
			values.addElement(Idmg.getMsg(6020));
		}

		descriptions.addElement( Idmg.getMsg(8179));
		// Output type 0 gets one label; any other value gets the other.
		if(ivOutputType == 0)
		{
			values.addElement(Idmg.getMsg(8180));
		}
		else
		{
			values.addElement(Idmg.getMsg(8420));
		}

	}

	public int getType()
	{
		return CONVERT;
	}

	public int getMaxNumPanels()
	{
		return 6;
	}

	public int[] getActivePanelGroup()
	{
		int[] myIntArray = null;
		// When getPanelManagerType returns 1 the group includes panel 0; {0,1,2,3,4,5}. Otherwise panel 0 is
		// left out: {1,2,3,4,5}.
		if(panelManager.getPanelManagerType() == IDMGPanelManager.TASKGUIDE)
		{
			// panel numbers 0 to 5; entry 0 keeps its default of 0
			myIntArray = new int[6];
			myIntArray[1] = 1;
			myIntArray[2] = 2;
			myIntArray[3] = 3;
			myIntArray[4] = 4;
			myIntArray[5] = 5;
		}
		else
		{
			myIntArray = new int[]{1, 2, 3, 4, 5};
		}
		return myIntArray;
	}

	public Vector getNotebookLabels()
	{
		Vector notebookLabels = new Vector();
		// Label order matches the panel numbers used by createPanel, 0 to 5.
		notebookLabels.addElement(IDMGBaseSubPanel.getTabLabel());
		notebookLabels.addElement(IDMGSelectProcessingFuncPanel.getTabLabel());
		notebookLabels.addElement(IDMGPPLInputDataPanel.getTabLabel());
		notebookLabels.addElement(IDMGConvLowerUpperParamsPanel.getTabLabel());
		notebookLabels.addElement(IDMGAggvOutputDataPanel.getTabLabel());
		notebookLabels.addElement(IDMGSummaryPanel.getTabLabel());
		return notebookLabels;
	}

	/**
	 * Drops casting entries whose field is not a column of schema.table on the view's server; a
	 * null vector or null server name skips the check and returns true.
	 */
	public boolean validateFields(String schema,String table)
	{
		String methodName ="validateFields()"; 
		if(ivCastingSeq == null || ivServerName == null)
		{
				return true;
		}
		else
		{
			Vector tableColumns = new Vector();
			IDMGDataView.queryDB2Fields( ivServerName, schema, table, tableColumns);
			// No columns found means no entry can be kept, so all are removed and false is
			// returned.
			if(tableColumns.isEmpty())
			{
				ivCastingSeq.removeAllElements();
				return false;
			}
			// Walks backward so removeElementAt does not shift entries not yet visited. Example:
			// entries A, B, C with columns A and C: i=2 keeps C, i=1 removes B, i=0 keeps A,
			// leaving A, C.
			for(int i = ivCastingSeq.size() -1; i >= 0; i--)
			{
				IdmCastingSeq castSeq = (IdmCastingSeq)ivCastingSeq.elementAt(i);
				// Vector.contains uses equals, so the field name must match a column name exactly,
				// case included.
				if(!tableColumns.contains(castSeq.ivFieldName))
				{
					ivCastingSeq.removeElementAt(i);
				}
			}
		}
		return true; 
	}

	public IDMGBaseSubPanel createPanel(int panelNumber)
	{
		IDMGBaseSubPanel panel = null;
		// Any number outside 0 to 5 falls through to default and returns null.
		switch (panelNumber)
		{
			case 0:  panel = new IDMGWelcomePanel(this);
					 break;
			case 1:  panel = new IDMGSelectProcessingFuncPanel(this);
					 break;
			case 2:  panel = new IDMGPPLInputDataPanel(this, 0);
					 break;		
			case 3:  panel = new IDMGConvLowerUpperParamsPanel(this);
					 break;		
			case 4:  panel = new IDMGAggvOutputDataPanel(this);
					 break;
			case 5:  panel = new IDMGSummaryPanel(this);
					 break;
			default: break; 

		}
		return panel;

	}

	/**
	 * IdmCastingSeq entries, each a field name, an upper-case flag and a new field name;
	 * IDMGConvLowerUpperParamsPanel lists them and replaces this vector in updateViewData.
	 */
	Vector ivCastingSeq;

	String myClassName = "IDMGConvertToLowercaseOrUppercaseView";

}

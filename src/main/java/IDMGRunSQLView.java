/*
 * Wraps a run-SQL processing object in a settings view. The constructor pulls the object's fields
 * in through get(), update() and createObject() push them back, and the panel methods build a
 * four-page notebook. Each data method first runs the superclass step and reports any nonzero
 * return code through IDMGException.checkRC. It goes on only when that code is 0 or 1.
 * createObject() swaps the newly created object into proxy before calling super.update(), so the
 * fields must already hold the values to create.
 */
import java.awt.Frame;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

class IDMGRunSQLView extends IDMGProcessingSettingsView {

    /**
     * SQL text of the step; getTextSummaryInfo tokenizes it, so it is expected to be non-null by
     * then.
     */
    String ivSQLStatement;


    /**
     * Builds one view per element, in enumeration order. A null enumeration gives an empty Vector,
     * and a non-IDMRunSQL element throws ClassCastException at the cast.
     */
    public static Vector createSettingsList(Enumeration pvRunSQLSettings) {

	Vector _lvRunSQLViewSettings;
	IDMRunSQL _lvRunSQLSetting;

	_lvRunSQLViewSettings = new Vector();

	if (pvRunSQLSettings != null) {

	    while (pvRunSQLSettings.hasMoreElements()) {
		_lvRunSQLSetting = (IDMRunSQL)pvRunSQLSettings.nextElement();
		_lvRunSQLViewSettings.addElement(new IDMGRunSQLView(_lvRunSQLSetting));
	    }
	}

	return _lvRunSQLViewSettings;
    }


    IDMGRunSQLView(IDMRunSQL proxy) {
	super(proxy);

	nameString = new String(Idmg.getMsg(6558));

	// With a null proxy no fields are loaded here.
	if (proxy != null)
	    get();
    }


    /**
     * The native get fills holder objects, whose values are copied into the fields. Return code 1
     * is reported but still lets the copy happen. An IdmJniException yields -1 and leaves every
     * field as it was.
     */
    public int get()
    {
	int _lvReturnCode;
	IdmString ivName;
	IdmProxyRef ivMiningBase;
	IdmString ivServerName;
	IdmString ivDatabaseName;
	IdmString ivTablespaceName;
	IdmString ivSQLStatement;


	_lvReturnCode = 0;

	_lvReturnCode = super.get();
	if (_lvReturnCode != 0) {
	    IDMGException.checkRC((Frame)panelManager, _lvReturnCode);
	    if (_lvReturnCode != 1)
		return _lvReturnCode;
	}

	ivName = new IdmString();
	ivMiningBase = new IdmProxyRef();
	ivServerName = new IdmString();
	ivDatabaseName = new IdmString();
	ivTablespaceName = new IdmString();
	ivSQLStatement = new IdmString();

	try {
	    _lvReturnCode = ((IDMRunSQL)proxy).get(ivName,
						   ivMiningBase,
						   ivServerName,
						   ivDatabaseName,
						   ivTablespaceName,
						   ivSQLStatement);
	    if (_lvReturnCode != 0) {
		IDMGException.checkRC((Frame)panelManager, _lvReturnCode);
		if (_lvReturnCode != 1)
		    return _lvReturnCode;
	    }

	    // The locals shadow the fields of the same names, so the this. prefix is what stores into
	    // the fields.
	    this.ivName = ivName.ivValue;
	    this.ivMiningBase = (IDMMiningBase)ivMiningBase.ivRef;
	    this.ivServerName = ivServerName.ivValue;
	    this.ivDatabaseName = ivDatabaseName.ivValue;
	    this.ivTablespaceName = ivTablespaceName.ivValue;
	    this.ivSQLStatement = ivSQLStatement.ivValue;
	} catch (IdmJniException e) {
	    _lvReturnCode = -1;
	}

	return _lvReturnCode;
    }


    /**
     * The superclass update runs first, and any failure other than code 1 stops before the object
     * is touched. The mining base is not passed here; only createObject supplies it.
     */
    public int update() 
    {
	int _lvReturnCode;

	_lvReturnCode = 0;

	_lvReturnCode = super.update();
	if (_lvReturnCode != 0) {
	    IDMGException.checkRC((Frame)panelManager, _lvReturnCode);
	    if (_lvReturnCode != 1)
		return _lvReturnCode;
	}

	_lvReturnCode = ((IDMRunSQL)proxy).update(ivName,
						   ivServerName,
						   ivDatabaseName,
						   ivTablespaceName,
						   ivSQLStatement);
	if (_lvReturnCode != 0) {
	    IDMGException.checkRC((Frame)panelManager, _lvReturnCode);
	}

	return _lvReturnCode;
    }


    /**
     * Creates the object from the current fields and takes the new reference from the holder. Code
     * 1 from creation still proceeds to the superclass update.
     */
    public int createObject() 
    {
	IdmProxyRef _lvProxyRef = new IdmProxyRef();
	
	int _lvReturnCode = IDMRunSQL.createObject(ivName,
						    ivMiningBase,
						    ivServerName,
						    ivDatabaseName,
						    ivTablespaceName,
						    ivSQLStatement,
						    _lvProxyRef);
	if (_lvReturnCode != 0) {
	    IDMGException.checkRC((Frame)panelManager, _lvReturnCode);
	    if (_lvReturnCode != 1)
		return _lvReturnCode;
	}

	// proxy must point at the new object before super.update(), so that the superclass settings
	// are written to it.
	proxy = (IDMBase)_lvProxyRef.ivRef;

	_lvReturnCode = super.update();
	if (_lvReturnCode != 0) {
	    IDMGException.checkRC((Frame)panelManager, _lvReturnCode);
	}

	return _lvReturnCode;
    }


    /**
     * With no proxy, it returns 0 and does nothing.
     */
    public int deleteObject() 
    {
	int _lvReturnCode;

	_lvReturnCode = 0;
	if (proxy != null) { // only delete if there is an object behind this view
	    try {
		_lvReturnCode = ((IDMRunSQL)proxy).deleteObject();
	    } 
	    catch (IdmJniException e) {
		// On IdmJniException, the info dialog is the only report; _lvReturnCode stays 0, so
		// checkRC below is skipped.
		IDMGException.displayInfoDialog(Idmg.getMsg(8212, new Object[] {e.toString(), ivName}), 8212);
	    }

	    if (_lvReturnCode != 0) {
		IDMGException.checkRC((Frame)panelManager, _lvReturnCode);
	    }
	}
	return _lvReturnCode;
    }

    /**
     * Appends five labels to pvName and five values to pvValue, in step, so the two vectors stay
     * aligned by index; the comment line has an empty label. For the SQL text "  SELECT * FROM T",
     * only the first token "SELECT" is passed to message 8400; an empty statement passes "".
     */
    public void getTextSummaryInfo(Vector pvName, Vector pvValue) {

	String _lvSummaryValue = "";

	pvName.addElement(Idmg.getMsg(8176));
	pvValue.addElement(Idmg.getMsg(8198));

	pvName.addElement(Idmg.getMsg(8177));
	pvValue.addElement(Idmg.getMsg(6577) + " " + ivName);

	pvName.addElement("");

	_lvSummaryValue = Idmg.getMsg(6059) + Idmg.getMsg(8106) + " ";
	// A non-empty comment is shown as is; an empty one is replaced by message 8401.
	if (ivComment.compareTo("") != 0)
	    _lvSummaryValue += ivComment;
	else
	    _lvSummaryValue += Idmg.getMsg(8401); 
	pvValue.addElement(_lvSummaryValue);

	pvName.addElement(Idmg.getMsg(6671));
	pvValue.addElement(ivServerName);

	pvName.addElement(Idmg.getMsg(6401) + Idmg.getMsg(8106));
	StringTokenizer _lvStringTokenizer = new StringTokenizer(ivSQLStatement);
	String _lvFirstToken = "";
	if (_lvStringTokenizer.hasMoreTokens())
	    _lvFirstToken = _lvStringTokenizer.nextToken();
	pvValue.addElement(Idmg.getMsg(8400, new Object[] {_lvFirstToken}));


    }

    public int getType() {
	return RUN_SQL;
    }

    /**
     * Matches the four cases 0 to 3 handled by createPanel.
     */
    public int getMaxNumPanels() {
	return 4;
    }

    /**
     * Panel numbers match createPanel. When getPanelManagerType() is 1 the welcome panel 0 is included;
     * otherwise the list starts at panel 1.
     */
    public int [] getActivePanelGroup() {

	int [] _lvActivePanels = null;

	if (panelManager.getPanelManagerType() == IDMGPanelManager.TASKGUIDE) {
	    _lvActivePanels = new int[4];
	    _lvActivePanels[0] = 0;
	    _lvActivePanels[1] = 1;
	    _lvActivePanels[2] = 2;
	    _lvActivePanels[3] = 3;

	}
	else {
	    _lvActivePanels = new int[3];
	    _lvActivePanels[0] = 1;
	    _lvActivePanels[1] = 2;
	    _lvActivePanels[2] = 3;
	}

	return _lvActivePanels;
    }

    /**
     * One tab label per panel, in the same order as createPanel's numbers 0 to 3.
     */
    public Vector getNotebookLabels() {

	Vector _lvLabels = new Vector();

	_lvLabels.addElement(IDMGBaseSubPanel.getTabLabel());
	_lvLabels.addElement(IDMGSelectProcessingFuncPanel.getTabLabel());
	_lvLabels.addElement(IDMGRunSQLParamsPanel.getTabLabel());
	_lvLabels.addElement(IDMGSummaryPanel.getTabLabel());

	return _lvLabels;
    }

    public IDMGBaseSubPanel createPanel(int pvPanelNumber) {

	IDMGBaseSubPanel _lvReturnValue = null;

	// Any number outside 0 to 3 returns null.
	switch(pvPanelNumber) {
	    case 0: _lvReturnValue = new IDMGWelcomePanel(this);
		    break;
	    case 1: _lvReturnValue = new IDMGSelectProcessingFuncPanel(this);
		    break;
	    case 2: _lvReturnValue = new IDMGRunSQLParamsPanel(this);
		    break;
	    case 3: _lvReturnValue = new IDMGSummaryPanel(this);
		    break;
	}

	return _lvReturnValue;
    }

}

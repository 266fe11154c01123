/*
 * Holds the settings of one principal component analysis in instance fields and moves them between
 * those fields and an IDMStatPrinComAnalysis proxy. get() reads them from the proxy, update()
 * writes them back, createObject() makes a new proxy from them, and deleteObject() removes the
 * proxy. Panels built by createPanel edit the same fields, and getActivePanelGroup picks which of
 * the eight panels are shown. objectChanged prunes the field lists when the input data view
 * changes. The text and graphic summaries read these fields. Return code 0 means success; 1 goes
 * on after checkRC; any other code is returned at once.
 */
import java.awt.Frame;
import java.util.Enumeration;
import java.util.Vector;

public class IDMGStatPrinComAnalysisView
    extends IDMGStatisticsSettingsView
{

    public int getType()
    {
        return STAT_PRIN_COM_ANALYSIS;
    }

    public String getTypeString()
    {
        return nameString;
    }

    /**
     * Wraps each element of the enumeration in a new view, and each constructor call runs get()
     * against that element. A null enumeration yields an empty vector. An element that is not an
     * IDMStatPrinComAnalysis throws ClassCastException partway through.
     */
    public static Vector createSettingsList(Enumeration enumeration)
    {
        Vector vector = new Vector();
        if(enumeration != null)
        {
            for(; enumeration.hasMoreElements(); vector.addElement(new IDMGStatPrinComAnalysisView((IDMStatPrinComAnalysis)enumeration.nextElement())));
            return vector;
        } else
        {
            return vector;
        }
    }

    /**
     * Two cases are handled. The first is a change to the data view this analysis uses as input,
     * which re-checks the field lists. The second is an update of type 3 to a principal component
     * view equal to this one, which is passed to viewRenamed.
     */
    public void objectChanged(IDMGBaseView idmgbaseview)
    {
        if(IDMGDataView.class.isInstance(idmgbaseview))
        {
            // Only a change to this view's own input data is handled; with no input set, data view
            // events are ignored.
            if(ivData != null && idmgbaseview.equals(ivData))
            {
                Vector vector = new Vector();
                Vector vector1 = new Vector();
                // Update type 2 drops the input reference and type 3 reloads the field names and
                // types. Any other type leaves both vectors empty.
                switch(idmgbaseview.getUpdateType())
                {
                case 2: // '\002'
                    ivData = null;
                    break;

                case 3: // '\003'
                    // validateFields reads these two vectors as parallel lists, with the name at
                    // index n and its type code at the same index n.
                    Idmg.getCurrentMiningBaseView().getDataViewObject(ivData).getFieldsNameType(vector, vector1);
                    break;
                }
                // Unless the type was 3, the vectors are still empty here, so validateFields
                // clears both field lists.
                validateFields(vector, vector1);
            }
        } else
        if(IDMGStatPrinComAnalysisView.class.isInstance(idmgbaseview) && equals((IDMGStatPrinComAnalysisView)idmgbaseview) && idmgbaseview.getUpdateType() == 3)
            viewRenamed(idmgbaseview);
    }

    // Keeps only the selected and output fields that still exist in the input data
    protected void validateFields(Vector vector, Vector vector1)
    {
        Object obj = null;
        int i = 1;
        int j = -1;
        Vector vector2 = new Vector();
        // With no input fields, both lists are emptied. The default vectors are not reused, as
        // get() fills them.
        if(vector.isEmpty())
        {
            ivSelectedColSeq = new Vector();
            ivOutputFields = new Vector();
            return;
        }
        Vector vector3 = new Vector();
        // A selected column survives only if it still exists and its type code is 4, 1 or 2.
        // Example: names [A,B], types [1,3], selected [A,B,C] gives [A]; B is dropped for type 3
        // and C because it is absent.
        for(int k = 0; k < ivSelectedColSeq.size(); k++)
        {
            String s = (String)ivSelectedColSeq.elementAt(k);
            j = vector.indexOf(s);
            if(j >= 0)
            {
                int i1 = ((Integer)vector1.elementAt(j)).intValue();
                if(i1 == 4 || i1 == 1 || i1 == 2)
                    vector3.addElement(s);
            }
        }

        ivSelectedColSeq = vector3;
        Vector vector4 = new Vector();
        // Output fields are checked for existence only, with no type test, so they may keep fields
        // the selected column list dropped.
        for(int l = 0; l < ivOutputFields.size(); l++)
        {
            String s1 = (String)ivOutputFields.elementAt(l);
            j = vector.indexOf(s1);
            if(j >= 0)
                vector4.addElement(s1);
        }

        ivOutputFields = vector4;
    }

    /**
     * Base class settings are loaded first; the proxy call then fills the holder objects, whose
     * values are copied into the fields.
     */
    public int get()
    {
        IDMStatPrinComAnalysis idmstatprincomanalysis = (IDMStatPrinComAnalysis)proxy;
        int i = super.get();
        // This pattern recurs in every method here: 0 goes straight on, 1 is shown through checkRC
        // and then processing continues, and any other code ends the method with that code.
        if(i == 0);
        else
        {
            IDMGException.checkRC((Frame)panelManager, i);
            if(i != 1)
                return i;
        }
        try
        {
            IdmString idmstring = new IdmString();
            IdmProxyRef idmproxyref = new IdmProxyRef();
            IdmProxyRef idmproxyref1 = new IdmProxyRef();
            IdmProxyRef idmproxyref2 = new IdmProxyRef();
            IdmInt idmint = new IdmInt();
            IdmString idmstring1 = new IdmString();
            i = idmstatprincomanalysis.get(idmstring, idmproxyref, idmproxyref1, ivSelections, idmproxyref2, ivOutputFields, ivSelectedColSeq, idmint, idmstring1);
            if(i == 0);
            else
            {
                IDMGException.checkRC((Frame)panelManager, i);
                if(i != 1)
                    return i;
            }
            // The fields are assigned only after a return code of 0 or 1; an IdmJniException
            // leaves them unchanged and returns -1.
            ivName = idmstring.ivValue;
            ivMiningBase = (IDMMiningBase)idmproxyref.ivRef;
            ivData = (IDMData)idmproxyref1.ivRef;
            ivOutputData = (IDMData)idmproxyref2.ivRef;
            ivPrinComFrom = idmint.ivValue;
            ivPrincipalComponentFieldPrefix = idmstring1.ivValue;
        }
        catch(IdmJniException _ex) { i = -1; }
        return i;
    }

    /**
     * Runs the base class update before writing this class's settings. ivMiningBase is not passed
     * here, only to createObject.
     */
    public int update()
    {
        IDMStatPrinComAnalysis idmstatprincomanalysis = (IDMStatPrinComAnalysis)proxy;
        int i = super.update();
        if(i == 0);
        else
        {
            IDMGException.checkRC((Frame)panelManager, i);
            if(i != 1)
                return i;
        }
        try
        {
            i = idmstatprincomanalysis.update(ivName, ivData, ivSelections, ivOutputData, ivOutputFields, ivSelectedColSeq, ivPrinComFrom, ivPrincipalComponentFieldPrefix);
            if(i == 0);
            else
            {
                IDMGException.checkRC((Frame)panelManager, i);
                if(i != 1)
                    return i;
            }
        }
        catch(IdmJniException _ex) { i = -1; }
        return i;
    }

    /**
     * Builds a new proxy from the current fields with the static createObject. The reference
     * returned in the holder then becomes this view's proxy.
     */
    public int createObject()
    {
        IDMStatPrinComAnalysis idmstatprincomanalysis = (IDMStatPrinComAnalysis)proxy;
        IdmProxyRef idmproxyref = new IdmProxyRef();
        int i = 0;
        try
        {
            i = IDMStatPrinComAnalysis.createObject(ivName, ivMiningBase, ivData, ivSelections, ivOutputData, ivOutputFields, ivSelectedColSeq, ivPrinComFrom, idmproxyref, ivPrincipalComponentFieldPrefix);
            if(i == 0);
            else
            {
                IDMGException.checkRC((Frame)panelManager, i);
                if(i != 1)
                    return i;
            }
            proxy = (IDMBase)idmproxyref.ivRef;
            idmstatprincomanalysis = (IDMStatPrinComAnalysis)proxy;
            // The base class update runs only after proxy is replaced, so any use of proxy there
            // sees the newly created object.
            i = super.update();
            if(i == 0);
            else
            {
                IDMGException.checkRC((Frame)panelManager, i);
                if(i != 1)
                    return i;
            }
        }
        catch(IdmJniException _ex) { i = -1; }
        return i;
    }

    /**
     * A null proxy returns 0 without doing anything. If deleteObject throws, i is still 0, so
     * after the info dialog the method returns 0.
     */
    public int deleteObject()
    {
        int i = 0;
        if(proxy != null)
        {
            try
            {
                i = ((IDMStatPrinComAnalysis)proxy).deleteObject();
            }
            catch(IdmJniException idmjniexception)
            {
                IDMGException.displayInfoDialog(Idmg.getMsg(8212, new Object[] {
                    idmjniexception.toString(), ivName
                }), 8212);
            }
            if(i == 0);
            else
            {
                IDMGException.checkRC((Frame)panelManager, i);
                if(i != 1)
                    return i;
            }
        }
        return i;
    }

    /**
     * Clears both vectors and fills them as 14 parallel pairs: a label in vector and its value in
     * vector1 at the same index.
     */
    public void getTextSummaryInfo(Vector vector, Vector vector1)
    {
        vector.removeAllElements();
        vector1.removeAllElements();
        vector.addElement(Idmg.getMsg(6278));
        vector1.addElement(ivName);
        vector.addElement(Idmg.getMsg(6059));
        // ivComment must not be null here, or equals throws.
        if(ivComment.equals(""))
            vector1.addElement(Idmg.getMsg(8401));
        else
            vector1.addElement(ivComment);
        vector.addElement(Idmg.getMsg(8199));
        vector1.addElement(getTypeString());
        vector.addElement(Idmg.getMsg(6204));
        vector1.addElement(getInputDataName());
        vector.addElement(Idmg.getMsg(6549));
        if(ivSelections.isEmpty())
            vector1.addElement(Idmg.getMsg(6701));
        else
            vector1.addElement(Idmg.getMsg(8142));
        vector.addElement(Idmg.getMsg(6317));
        vector1.addElement(ivOptions);
        vector.addElement(Idmg.getMsg(6376));
        // A non-empty list shows its count between messages 6000 and 6007. For three columns it is
        // msg 6000, then "3", a space, msg 6375 and msg 6007.
        if(ivSelectedColSeq.isEmpty())
            vector1.addElement(Idmg.getMsg(6701));
        else
            vector1.addElement((new StringBuffer()).append(Idmg.getMsg(6000)).append(nf.format(new Integer(ivSelectedColSeq.size()))).append(" ").append(Idmg.getMsg(6375)).append(Idmg.getMsg(6007)).toString());
        vector.addElement(Idmg.getMsg(8200));
        // The values 0 and 1 each map to their own message; any other value falls back to 6701,
        // the same text used for empty lists.
        if(ivPrinComFrom == 0)
            vector1.addElement(Idmg.getMsg(6083));
        else
        if(ivPrinComFrom == 1)
            vector1.addElement(Idmg.getMsg(6085));
        else
            vector1.addElement(Idmg.getMsg(6701));
        vector.addElement(Idmg.getMsg(6306));
        if(ivOutputFields.isEmpty())
            vector1.addElement(Idmg.getMsg(6701));
        else
            vector1.addElement((new StringBuffer()).append(Idmg.getMsg(6000)).append(nf.format(new Integer(ivOutputFields.size()))).append(" ").append(Idmg.getMsg(6375)).append(Idmg.getMsg(6007)).toString());
        vector.addElement(Idmg.getMsg(6062));
        vector1.addElement(ivPrincipalComponentFieldPrefix);
        vector.addElement(Idmg.getMsg(8148));
        if(ivOutputData == null)
            vector1.addElement(Idmg.getMsg(6701));
        else
            vector1.addElement(((IDMMiningClass)ivOutputData).getName());
        vector.addElement(Idmg.getMsg(6358));
        // Appending to a StringBuffer turns a null result name into the text "null" instead of
        // adding a null element.
        vector1.addElement((new StringBuffer()).append(ivResultName).toString());
        vector.addElement(Idmg.getMsg(6059));
        vector1.addElement((new StringBuffer()).append(ivResultComment).toString());
        vector.addElement(Idmg.getMsg(6196));
        if(ivOverwriteResult)
            vector1.addElement(Idmg.getMsg(6678));
        else
            vector1.addElement(Idmg.getMsg(6679));
    }

    /**
     * Always yields eight positional slots: 2 the result name, 3 the input data, 4 this view and 5
     * the output data. The rest are null, and slot 5 is also null when no output data is set.
     */
    public void getGraphicSummaryInfo(Vector vector)
    {
        vector.removeAllElements();
        for(int i = 0; i < 8; i++)
            switch(i)
            {
            case 2: // '\002'
                vector.addElement(ivResultName);
                break;

            case 4: // '\004'
                vector.addElement(this);
                break;

            case 3: // '\003'
                vector.addElement(ivData);
                break;

            case 5: // '\005'
                vector.addElement(ivOutputData);
                break;

            case 0: // '\0'
            case 1: // '\001'
            case 6: // '\006'
            case 7: // '\007'
            default:
                vector.addElement(null);
                break;
            }

    }

    /**
     * Eight matches the indices 0 to 7 handled by createPanel and the eight notebook labels.
     */
    public int getMaxNumPanels()
    {
        return 8;
    }

    /**
     * Panel 0 is included only under a task guide, and panel 5 only when the output data panel is
     * enabled. Example: no task guide and the flag off gives [1,2,3,4,6,7].
     */
    public int[] getActivePanelGroup()
    {
        Vector vector = new Vector();
        if(panelManager.getPanelManagerType() == IDMGPanelManager.TASKGUIDE)
            vector.addElement(new Integer(0));
        vector.addElement(new Integer(1));
        vector.addElement(new Integer(2));
        vector.addElement(new Integer(3));
        vector.addElement(new Integer(4));
        if(ivShowOutputDataPanel)
            vector.addElement(new Integer(5));
        vector.addElement(new Integer(6));
        vector.addElement(new Integer(7));
        int ai[] = new int[vector.size()];
        for(int i = 0; i < vector.size(); i++)
            ai[i] = ((Integer)vector.elementAt(i)).intValue();

        return ai;
    }

    /**
     * Label positions match the panel indices used by createPanel and getActivePanelGroup.
     */
    public Vector getNotebookLabels()
    {
        Vector vector = new Vector();
        vector.addElement(IDMGBaseSubPanel.getTabLabel());
        vector.addElement(IDMGSelectStatsFuncPanel.getTabLabel());
        vector.addElement(IDMGStatisticsInputDataPanel.getTabLabel());
        vector.addElement(IDMGStatPrinComAnalysisParamsPanel.getTabLabel());
        vector.addElement(IDMGStatPrinComAnalysisOutputFieldsPanel.getTabLabel());
        vector.addElement(IDMGMiningOutputDataPanel.getTabLabel());
        vector.addElement(IDMGSelectResultPanel.getTabLabel());
        vector.addElement(IDMGStatisticsSummaryPanel.getTabLabel());
        return vector;
    }

    /**
     * An index outside 0 to 7 returns null.
     */
    public IDMGBaseSubPanel createPanel(int i)
    {
        IDMGBaseSubPanel idmgbasesubpanel = null;
        switch(i)
        {
        case 0: // '\0'
            idmgbasesubpanel = new IDMGWelcomePanel(this);
            break;

        case 1: // '\001'
            idmgbasesubpanel = new IDMGSelectStatsFuncPanel(this);
            break;

        case 2: // '\002'
            idmgbasesubpanel = new IDMGStatisticsInputDataPanel(this);
            break;

        case 3: // '\003'
            idmgbasesubpanel = new IDMGStatPrinComAnalysisParamsPanel(this);
            break;

        case 4: // '\004'
            idmgbasesubpanel = new IDMGStatPrinComAnalysisOutputFieldsPanel(this);
            break;

        case 5: // '\005'
            idmgbasesubpanel = new IDMGMiningOutputDataPanel(this);
            break;

        case 6: // '\006'
            idmgbasesubpanel = new IDMGSelectResultPanel(this);
            break;

        case 7: // '\007'
            idmgbasesubpanel = new IDMGStatisticsSummaryPanel(this);
            break;
        }
        return idmgbasesubpanel;
    }

    void chgPanelGroup()
    {
        panelManager.setActivePanelGroup(getActivePanelGroup());
    }

    /**
     * Turning the output panel off also clears ivOutputData, so later update or createObject calls
     * send no output data. The panel group is refreshed either way.
     */
    void setOutputData(boolean flag)
    {
        ivShowOutputDataPanel = flag;
        if(!ivShowOutputDataPanel)
            ivOutputData = null;
        panelManager.setActivePanelGroup(getActivePanelGroup());
    }

    /**
     * Defaults are assigned before get(), so a null proxy or a failing get() leaves them in place.
     * Any non-zero code from get(), including 1, returns early, with ivShowOutputDataPanel still
     * false.
     */
    IDMGStatPrinComAnalysisView(IDMStatPrinComAnalysis idmstatprincomanalysis)
    {
        super(idmstatprincomanalysis);
        ivSelectedColSeq = DefaultSelectedColSeq;
        ivPrinComFrom = 0;
        ivOutputFields = DefaultOutputFields;
        ivPrincipalComponentFieldPrefix = DefaultPrincipalComponentFieldPrefix;
        ivShowOutputDataPanel = false;
        int i = 0;
        if(idmstatprincomanalysis != null)
        {
            int j = get();
            if(j == 0);
            else
            {
                IDMGException.checkRC((Frame)panelManager, j);
                return;
            }
            // The output data panel starts visible only when the loaded settings already name
            // output data.
            if(ivOutputData != null)
                ivShowOutputDataPanel = true;
            else
                ivShowOutputDataPanel = false;
        }
    }

    /**
     * Static and evaluated once when the class is loaded, so every instance shares the same type
     * name.
     */
    static String nameString = new String(Idmg.getMsg(6565));
    /**
     * The default vectors are instance fields, but the constructor assigns them by reference, so
     * get() and editing the live lists change these defaults.
     */
    public final Vector DefaultSelectedColSeq = new Vector();
    public final int DefaultPrinComFrom = 0;
    public final Vector DefaultOutputFields = new Vector();
    /**
     * The default prefix is read from message 8164 once per instance.
     */
    public final String DefaultPrincipalComponentFieldPrefix = new String(Idmg.getMsg(8164));
    Vector ivSelectedColSeq;
    int ivPrinComFrom;
    Vector ivOutputFields;
    String ivPrincipalComponentFieldPrefix;
    boolean ivShowOutputDataPanel;

}

/*
 * Wraps one descriptive-quantile-sample settings object held behind a JNI proxy and drives the
 * notebook or task-guide panels that edit it. The settings live in the iv fields: get() copies
 * them out of the proxy, update() and createObject() write them back, and deleteObject() removes
 * the proxied object. createFixedSampleSetting builds and stores a ready-made sample setting over
 * the named fields of a data view in one call. objectChanged keeps the chosen field lists
 * consistent with the input data view, pruning them through validateFields. Three show flags, set
 * in the constructor and by the set...Panel methods, decide through getActivePanelGroup which of
 * the eleven panels from createPanel are shown.
 */
import java.awt.Frame;
import java.awt.Image;
import java.util.Enumeration;
import java.util.Vector;

public class IDMGDescQuantSampleSettingsView extends IDMGMiningView
{
    /**
     * Builds and stores a sample-only setting in one step. The view starts without a proxy, so the
     * constructor skips get() and keeps the defaults except for the values set here. Returns null
     * when the field list comes back with a code other than 0 or 1, or when createObject() fails
     * with a code other than 0 or 1. On success the object exists behind the proxy and the view is
     * returned.
     */
    public static IDMGDescQuantSampleSettingsView createFixedSampleSetting(
        IDMGDataView targetDataView, String settingsName, String resultName,
		                                                   boolean large)
    {
        IDMGDescQuantSampleSettingsView result;

        // No proxy yet, so nothing is read; createObject() supplies the proxy later.
        result = new IDMGDescQuantSampleSettingsView( null);

        result.ivName = settingsName;
        String s = Idmg.getMsg(6735);
        // Comment text is a message string, a space and the data view's name; the result comment
        // below is built the same way.
        result.ivComment = new StringBuffer().append(s).append(" ").append(targetDataView.getName()).toString() ;
        // The data view's proxy becomes the input data that createObject() hands to the new
        // object.
        result.ivData = (IDMData)targetDataView.getProxy();

        // The statistics and quantile lists stay empty, and only the sample field list is filled,
        // so the F-test is turned off and the extreme value count set to zero.
        result.ivComputeFTest = false;
        result.ivNbExtremeValues = 0;
        result.ivResultName =  resultName;
        s = Idmg.getMsg(6736);
        result.ivResultComment = new StringBuffer().append(s).append(" ").append(targetDataView.getName()).toString() ;
        result.ivOverwriteResult = true;

        Vector fieldsType = new Vector();
        Vector vFields  = new Vector();
        // getFieldNamesSorted fills vFields and returns a quality code. Only 0 and 1 are accepted;
        // any other code ends the method with null before any object is created.
        int fieldsListQuality = targetDataView.getFieldNamesSorted(vFields);
        if ((fieldsListQuality != 0) && (fieldsListQuality != 1))
        {
            return null;
        }
        for (int i = 0; i < vFields.size(); i++)
        {
            String fieldName = (String)vFields.elementAt(i);
            // Blank or whitespace-only names are skipped. The vector they are added to is this
            // view's DefaultSampleFields, which ivSampleFields aliases after construction.
            if (fieldName.trim().length() > 0)
            {
                result.ivSampleFields.addElement(fieldName);
            }
        }

        // The large flag picks both size and sample type: false gives 1000 and type 11, true gives
        // 5000 and type 12.
        if (large == false)
        {
            result.ivSampleSize = 1000;
            result.ivSampleType = 11;
        }
        else
        {
            result.ivSampleSize = 5000;
            result.ivSampleType = 12;
        }

        // Code 1 counts as success, as in the other proxy calls. Any other nonzero code makes the
        // method return null after createObject() has already reported it.
        int rc = result.createObject();
        if ((rc != 0) && (rc != 1))
        {
            result = null;
        }
        return result;
    }

    /**
     * Creates the view; when settings are given, their values are loaded from the proxy.
     */
    public IDMGDescQuantSampleSettingsView(IDMDescQuantSampleSettings pDescQuant)
    {
        super(pDescQuant);

        // Each selection starts out referring to this instance's own Default vector or value. The
        // Default fields are instance fields, initialised once super() returns, so any list that
        // get() writes lands in these same vectors.
        ivStatisticsFields = DefaultStatisticsFields;
        ivBivarStatField = DefaultBivarStatField;
        ivComputeFTest = DefaultComputeFTest;
        ivQuantileFields = DefaultQuantileFields;
        ivQuantiles = DefaultQuantiles;
        ivNbExtremeValues = DefaultNbExtremeValues;
        ivOutputFields = DefaultOutputFields;
        ivSampleFields = DefaultSampleFields;
        ivSampleSize = DefaultSampleSize;
        ivSampleType = DefaultSampleType;
        if (pDescQuant != null)
        {
            // On any nonzero code, including 1, the error is reported and the constructor returns
            // early, leaving all three panel flags false.
            int iRC = get();
            if (iRC != 0)
            {
                IDMGException.checkRC((Frame)panelManager, iRC);
                return;
            }
            // The output data panel is shown only when the stored settings already name an output
            // data object.
            if (ivOutputData != null)
            {
                ivShowOutputDataPanel = true;
            }
            else
            {
                ivShowOutputDataPanel = false;
            }
            // The quantile panel is shown when either statistics fields or quantile fields were
            // stored.
            if ((ivStatisticsFields.isEmpty()) && (ivQuantileFields.isEmpty()))
            {
                ivShowQuantilePanel = false;
            }
            else
            {
                ivShowQuantilePanel = true;
            }
            // The result panel follows canProduceResult(), so it stays hidden when no statistics,
            // quantile or sample fields are set.
            if (canProduceResult())
            {
                ivShowResultPanel = true;
            }
            else
            {
                ivShowResultPanel = false;
            }
        }
    }

    /**
     * No images of its own; every icon is shared with the statistics settings view.
     */
    public Image getSmallIcon() {return (IDMGStatisticsSettingsView.smallIcon);}
    public Image getLargeIcon() {return (IDMGStatisticsSettingsView.largeIcon);}
    public Image getGraySmallIcon() {return (IDMGStatisticsSettingsView.graySmallIcon);}
    public Image getGrayLargeIcon() {return (IDMGStatisticsSettingsView.grayLargeIcon);}
    public Image getClosedFolderIcon() { return(IDMGStatisticsSettingsView.closedFolderIcon); }
    public Image getOpenFolderIcon() { return(IDMGStatisticsSettingsView.openFolderIcon); }
    public Image getLargeFolderIcon() { return(IDMGStatisticsSettingsView.largeFolderIcon); }

    /**
     * Read once from the message catalog when the class loads and shared by every instance.
     */
    static String nameString = new String(Idmg.getMsg(6542));
    public int getType() { return(DESC_QUANT_SAMPLE); }
    public String getTypeString() { return(nameString); }

    /**********************************************************************************************
     * Guts
     *
     **********************************************************************************************/

    public final Vector DefaultStatisticsFields = new Vector();
    /**
     * The empty string stands for no bivariate field; validateFields falls back to it when the
     * chosen field is no longer in the data view.
     */
    public final String DefaultBivarStatField = new String("");
    public final boolean DefaultComputeFTest = true;
    public final Vector DefaultQuantileFields = new Vector();
    public final Vector DefaultQuantiles = new Vector();
    public final int DefaultNbExtremeValues = 1;
    public final Vector DefaultOutputFields = new Vector();
    public final Vector DefaultSampleFields = new Vector();
    /**
     * Size 10 and type 0 hold only until get() or a caller sets them; type 0 has no label in
     * getTextSummaryInfo.
     */
    public final int DefaultSampleSize = 10;
    public final int DefaultSampleType = 0;

    /**
     * Current settings, written back by update() and createObject(). The Vector fields may alias
     * the Default vectors until validateFields swaps in fresh ones.
     */
    Vector ivStatisticsFields;
    String ivBivarStatField;
    boolean ivComputeFTest;
    Vector ivQuantileFields;
    Vector ivQuantiles;
    /**
     * Shown in the summary only together with quantile fields.
     */
    int ivNbExtremeValues;
    Vector ivOutputFields;
    Vector ivSampleFields;
    int ivSampleSize;
    int ivSampleType;
    /**
     * Panel visibility flags read by getActivePanelGroup. The constructor sets them from loaded
     * settings, and setOutputData, setResultPanel and setQuantilePanel change them.
     */
    boolean ivShowOutputDataPanel = false;
    boolean ivShowResultPanel = false;
    boolean ivShowQuantilePanel = false;
    /**
     * Class objects resolved by name on first use in objectChanged and kept for later calls.
     */
    static Class class$IDMGDataView;
    static Class class$IDMGDescQuantSampleSettingsView;

    /**********************************************************************************************
     * Methods
     *
     **********************************************************************************************/

    public static Vector createSettingsList(Enumeration descQuantEnum)
    {
        Vector settingsList = new Vector(); // List of IDMGDescQuantSampleSettingsView objects

        // A null enumeration gives an empty list rather than an error.
        if (descQuantEnum != null)
        {
            while (descQuantEnum.hasMoreElements())
            {
                // Each element must be an IDMDescQuantSampleSettings or the cast throws
                // ClassCastException.
                IDMDescQuantSampleSettings descQuant =
                      (IDMDescQuantSampleSettings) descQuantEnum.nextElement();
                // The constructor reads each object's settings from its proxy. A failed read still
                // yields a view, reported through checkRC and left with all panel flags false.
                IDMGDescQuantSampleSettingsView descQuantView =
                      new IDMGDescQuantSampleSettingsView(descQuant);
                settingsList.addElement(descQuantView);
            }
        }
        return(settingsList);
    }

    /*********************************************************************************************
     * objectChanged - Indicates that a IDMGDataView or IDMGDescQuantSampleSettingsView object
     *                 has been updated.
     *
     * @param view - object that changed
     **********************************************************************************************/

    public void objectChanged(IDMGBaseView view)
    {
        // The data view class is looked up once and cached in the static field for later
        // notifications.
        if (class$IDMGDataView != null)
        {
            // already resolved
        }
        else
        {
            class$IDMGDataView = IDMGBaseView.class$("IDMGDataView");
        }
        // Only a change to the data view this setting reads from is handled; other data views are
        // ignored.
        if (class$IDMGDataView.isInstance(view))
        {
            if (ivData != null)
            {
                // My selected dataview changed!
                if (view.equals(ivData))
                {
                    Vector newData = new Vector();
                    Vector newType = new Vector();
                    // Update type 2 drops the input data, and type 3 reloads field names and
                    // types. For type 2 and for any type other than 3, newData stays empty, so
                    // validateFields clears all field selections.
                    switch(view.getUpdateType())
                    {
                        case 2:
                            ivData = null;
                            break;
                        case 3:
                            // validateFields reads the type at the same index where it finds a
                            // name, so the two vectors filled here must line up entry for entry.
                            Idmg.getCurrentMiningBaseView().getDataViewObject(ivData).getFieldsNameType(newData,
                                                                                                                                                                     newType
                                                                                );
                            break;
                        default:
                            break;
                    }
                    validateFields(newData, newType);
                    return;
                }
            }
        }
        else
        {
            if (class$IDMGDescQuantSampleSettingsView != null)
            {
                // already resolved
            }
            else
            {
                class$IDMGDescQuantSampleSettingsView = IDMGBaseView.class$("IDMGDescQuantSampleSettingsView");
            }
            // A settings view change matters only when it is this very object; update type 3 then
            // calls viewRenamed, and other types do nothing.
            if (class$IDMGDescQuantSampleSettingsView.isInstance(view))
            {
                IDMGDescQuantSampleSettingsView setting = (IDMGDescQuantSampleSettingsView)view;
                if (this.equals(setting) == true)
                {
                    switch (view.getUpdateType())
                    {
                        default:
                            break;
                        case 3:
                            viewRenamed(view);
                            break;
                    }
                }
            }
        }
    }

    /**
     * Prunes every field selection against the data view's current field list, keeping the kept
     * names in their original order. ivSelections, ivQuantiles and the numeric settings are left
     * untouched.
     */
    protected void validateFields(Vector dataViewFields, Vector typeList)
    {
        String temp = null;
        int i = 1;
        int field = -1;
        Vector newFields = new Vector();
        Vector numFields = new Vector();

        // An empty field list, which objectChanged passes for every update type other than 3,
        // wipes all selections and resets the bivariate field.
        if (dataViewFields.isEmpty())
        {
            // This gives the selections new empty vectors instead of the Default vectors, which
            // get() may have filled in place.
            ivStatisticsFields = new Vector();
            ivBivarStatField = DefaultBivarStatField;
            ivQuantileFields = new Vector();
            ivOutputFields = new Vector();
            ivSampleFields = new Vector();
        }
        else
        {
            newFields = new Vector();
            // A statistics field survives if its name is still in the data view, whatever its
            // type.
            for (i = 0; i < ivStatisticsFields.size(); i++)
            {
                temp = (String)ivStatisticsFields.elementAt(i);
                field = dataViewFields.indexOf((Object)temp);
                if (field >= 0)
                    newFields.addElement(temp);
            }
            ivStatisticsFields = newFields;

            // The bivariate field falls back to the empty default when its name is gone.
            if (!dataViewFields.contains((Object)ivBivarStatField))
            {
                ivBivarStatField = DefaultBivarStatField;
            }

            newFields = new Vector();
            // Quantile fields must also have type 4, 1 or 2 at the matching index of typeList.
            // Example: fields [A, B, C] with types [1, 3, 4] and quantile fields [B, C, D] leave
            // [C], because B has type 3 and D is gone.
            for (i = 0; i < ivQuantileFields.size(); i++)
            {
                temp = (String)ivQuantileFields.elementAt(i);
                field = dataViewFields.indexOf((Object)temp);
                if (field >= 0)
                {
                    // typeList must hold Integer objects and be at least as long as
                    // dataViewFields, or the cast or the index lookup throws.
                    int type = ((Integer)typeList.elementAt(field)).intValue();
                    if ((type == 4) ||
                        (type == 1) ||
                        (type == 2))
                    {
                        newFields.addElement(temp);
                    }
                }
            }
            ivQuantileFields = newFields;

            newFields = new Vector();
            // Output and sample fields are pruned by name only, with no type check.
            for (i = 0; i < ivOutputFields.size(); i++)
            {
                temp = (String)ivOutputFields.elementAt(i);
                field = dataViewFields.indexOf((Object)temp);
                if (field >= 0)
                    newFields.addElement(temp);
            }
            ivOutputFields = newFields;

            newFields = new Vector();
            for (i = 0; i < ivSampleFields.size(); i++)
            {
                temp = (String)ivSampleFields.elementAt(i);
                field = dataViewFields.indexOf((Object)temp);
                if (field >= 0)
                    newFields.addElement(temp);
            }
            ivSampleFields = newFields;
        }
    }

    /**
     * Loads the base attributes first, then this object's own settings. Code 1 is reported and
     * loading continues; any other nonzero code stops and is returned. A JNI exception leaves the
     * fields already read in place and returns -1.
     */
    public int get()
    {
        // Needs a proxy of the settings type; another type makes this cast throw
        // ClassCastException.
        IDMDescQuantSampleSettings proxy = (IDMDescQuantSampleSettings)this.proxy;
        int returnCode = 0;

        returnCode = super.get();
        if (returnCode != 0)
        {
            IDMGException.checkRC((Frame)panelManager, returnCode);
            if (returnCode != 1)
                return(returnCode);
        }

        try
        {
            // Scalar values come back through holder objects and are copied into the fields only
            // after the call returns 0 or 1, so a failing call leaves those fields as they were.
            // The Vector fields are passed as they are rather than through holders.
            IdmString name = new IdmString();
            IdmProxyRef miningBaseRef = new IdmProxyRef();
            IdmProxyRef dataRef = new IdmProxyRef();
            IdmString bivarField = new IdmString();
            IdmBoolean computeFTest = new IdmBoolean();
            IdmInt nbExtremeValues = new IdmInt();
            IdmProxyRef outputDataRef = new IdmProxyRef();
            IdmInt sampleSize = new IdmInt();
            IdmInt sampleType = new IdmInt();

            returnCode = proxy.get(name,
                                                   miningBaseRef, dataRef,
                                                   ivSelections,
                                                   ivStatisticsFields,
                                                   bivarField,
                                                   computeFTest,
                                                   ivQuantileFields,
                                                   ivQuantiles,
                                                   nbExtremeValues,
                                                   outputDataRef,
                                                   ivOutputFields,
                                                   ivSampleFields,
                                                   sampleSize,
                                                   sampleType
                                                  );
            if (returnCode != 0)
            {
                IDMGException.checkRC((Frame)panelManager, returnCode);
                if (returnCode != 1)
                    return(returnCode);
            }
            // ivOutputData may come back null, which the constructor reads as no output data
            // panel.
            ivName = name.ivValue;
            ivMiningBase = (IDMMiningBase)miningBaseRef.ivRef;
            ivData = (IDMData)dataRef.ivRef;
            ivBivarStatField = bivarField.ivValue;
            ivComputeFTest = computeFTest.ivValue;
            ivNbExtremeValues = nbExtremeValues.ivValue;
            ivOutputData = (IDMData)outputDataRef.ivRef;
            ivSampleSize = sampleSize.ivValue;
            ivSampleType = sampleType.ivValue;
        }
        catch (IdmJniException jniE)
        {
            // No checkRC call or dialog here; the caller sees only -1.
            returnCode = -1;
        }

        return(returnCode);
    }

    /**
     * Writes the view's state back: base attributes through super.update(), then every settings
     * value through the proxy, in the same order createObject() uses but without the mining base
     * and the new-object reference.
     */
    public int update()
    {
        IDMDescQuantSampleSettings proxy = (IDMDescQuantSampleSettings)this.proxy;
        int returnCode = 0;

        // If the base update fails with a code other than 1, the settings themselves are not
        // written.
        returnCode = super.update();
        if (returnCode != 0)
        {
            IDMGException.checkRC((Frame)panelManager, returnCode);
            if (returnCode != 1)
                return(returnCode);
        }

        try
        {
            returnCode = proxy.update(ivName,
                                                      ivData,
                                                      ivSelections,
                                                      ivStatisticsFields,
                                                      ivBivarStatField,
                                                      ivComputeFTest,
                                                      ivQuantileFields,
                                                      ivQuantiles,
                                                      ivNbExtremeValues,
                                                      ivOutputData,
                                                      ivOutputFields,
                                                      ivSampleFields,
                                                      ivSampleSize,
                                                      ivSampleType
                                                     );
            if (returnCode != 0)
            {
                IDMGException.checkRC((Frame)panelManager, returnCode);
                if ((returnCode != 1))
                    return(returnCode);
            }
        }
        catch (IdmJniException jniE)
        {
            // The exception is not reported to the user; the caller sees only -1.
            returnCode = -1;
        }

        return(returnCode);
    }

    /**
     * Creates a new settings object from the current fields, then stores its reference in proxy
     * and writes the base attributes with super.update(). Code 1 counts as success at both steps;
     * any other nonzero code is reported and returned, and a JNI exception yields -1.
     */
    public int createObject()
    {
        IdmProxyRef descQuantRef = new IdmProxyRef();
        int returnCode = 0;

        try
        {
            returnCode = IDMDescQuantSampleSettings.createObject(ivName,
                                                                                             ivMiningBase,
                                                                                             ivData,
                                                                                             ivSelections,
                                                                                             ivStatisticsFields,
                                                                                             ivBivarStatField,
                                                                                             ivComputeFTest,
                                                                                             ivQuantileFields,
                                                                                             ivQuantiles,
                                                                                             ivNbExtremeValues,
                                                                                             ivOutputData,
                                                                                             ivOutputFields,
                                                                                             ivSampleFields,
                                                                                             ivSampleSize,
                                                                                             ivSampleType,
                                                                                             descQuantRef
                                                                                            );
            if (returnCode != 0)
            {
                IDMGException.checkRC((Frame)panelManager, returnCode);
                if (returnCode != 1)
                    return(returnCode);
            }

            // Set before super.update() so that the view and later get(), update() and
            // deleteObject() calls refer to the new object. When creation fails, proxy keeps its
            // earlier value.
            proxy = (IDMBase)descQuantRef.ivRef;
            returnCode = super.update();
            if (returnCode != 0)
            {
                IDMGException.checkRC((Frame)panelManager, returnCode);
                if (returnCode != 1)
                    return(returnCode);
            }
        }
        catch (IdmJniException jniE)
        {
            returnCode = -1;
        }

        return(returnCode);
    }

    /**
     * Does nothing and returns 0 when there is no proxy.
     */
    public int deleteObject()
    {
        int returnCode = 0;

        if (proxy != null)
        {
            try
            {
                returnCode = ((IDMDescQuantSampleSettings)proxy).deleteObject();
            }
            catch (IdmJniException jniE)
            {
                // The failure is shown in a dialog with the exception text and the view name.
                // returnCode stays 0, so the method then returns 0.
                IDMGException.displayInfoDialog(Idmg.getMsg(8212, new Object[] {jniE.toString(), ivName }), 8212);
            }
            if (returnCode != 0)
            {
                IDMGException.checkRC((Frame)panelManager, returnCode);
                if (returnCode != 1)
                    return(returnCode);
            }
        }

        return(returnCode);
    }

    /**
     * Fills two parallel lists, each label in fields matching the value at the same index in
     * values; both are cleared first. Sections add extra pairs only when their lists are
     * non-empty, so the number of rows varies.
     */
    public void getTextSummaryInfo(Vector fields, Vector values)
    {
        String s,s1;
        int i;

        fields.removeAllElements();
        values.removeAllElements();

        fields.addElement(Idmg.getMsg(6278));
        values.addElement(ivName);

        fields.addElement(Idmg.getMsg(6059));
        if (ivComment.equals(""))
            values.addElement(Idmg.getMsg(8401));
        else
            values.addElement(ivComment);

        fields.addElement(Idmg.getMsg(8199));
        values.addElement(getTypeString());

        fields.addElement(Idmg.getMsg(6204));
        values.addElement(getInputDataName());

        fields.addElement(Idmg.getMsg(6549));
        if (ivSelections.isEmpty())
            values.addElement(Idmg.getMsg(6701));
        else
            values.addElement(Idmg.getMsg(8142));

        fields.addElement(Idmg.getMsg(6317));
        values.addElement(ivOptions);

        // Process count: -1 and any value other than 0 or 1 share one label, while 0 and 1 share
        // another. The default branch appends the formatted count; for example 4 gives the message
        // text, a space and 4 as nf formats it.
        switch (ivNbProcesses)
        {
            case -1:
                fields.addElement(Idmg.getMsg(6359));
                values.addElement(Idmg.getMsg(6028));
                break;
            case 0:
                fields.addElement(Idmg.getMsg(6361));
                values.addElement(Idmg.getMsg(6297));
                break;
            case 1:
                fields.addElement(Idmg.getMsg(6361));
                values.addElement(Idmg.getMsg(6450));
                break;
            default:
                fields.addElement(Idmg.getMsg(6359));
                values.addElement(new StringBuffer(String.valueOf(Idmg.getMsg(6448))).append(" ").append(nf.format(new Integer(ivNbProcesses))).toString());
                break;
        }

        fields.addElement(Idmg.getMsg(6410));
        if (ivStatisticsFields.isEmpty())
            values.addElement(Idmg.getMsg(6135));
        else
        {
          // Univariate analysis
            values.addElement(Idmg.getMsg(6067));
            // Fields
            fields.addElement(Idmg.getMsg(6069));
             // Field count row: a prefix message, the formatted size, a space and two further
             // messages. Quantile, sample and output field counts use the same shape.
             values.addElement(new StringBuffer(String.valueOf(Idmg.getMsg(6000))).append(nf.format(new Integer(ivStatisticsFields.size()))).append(" ").append(Idmg.getMsg(6375)).append(Idmg.getMsg(6007)).toString());
          // Biavariable
            fields.addElement(Idmg.getMsg(6064));
            values.addElement(ivBivarStatField);
          // F-Test
            fields.addElement(Idmg.getMsg(6063));
            if (ivComputeFTest == true)
                values.addElement(Idmg.getMsg(6678));
            else
                values.addElement(Idmg.getMsg(6679));
        }

        fields.addElement(Idmg.getMsg(6344));
        if (!ivQuantileFields.isEmpty())
        {
              // Quantiles
            values.addElement(Idmg.getMsg(6065));
            // Fields
            fields.addElement(Idmg.getMsg(6066));
             values.addElement(new StringBuffer(String.valueOf(Idmg.getMsg(6000))).append(nf.format(new Integer(ivQuantileFields.size()))).append(" ").append(Idmg.getMsg(6375)).append(Idmg.getMsg(6007)).toString());
          // Quantiles
            fields.addElement(Idmg.getMsg(6345));
            // Quantiles are formatted one by one and joined with the preferences list delimiter,
            // with none after the last. Three values q1, q2, q3 with delimiter ';' give q1;q2;q3,
            // each as nf formats it.
            s = String.valueOf(Idmg.preferences.listDelimiter);
            s1 = "";
            for (i = 0; i < ivQuantiles.size(); i++)
            {
                s1 = s1.concat(nf.format(ivQuantiles.elementAt(i)));
                if (i < ivQuantiles.size() - 1)
                    s1 = s1.concat(s);
            }
            values.addElement(s1);
          // Number of extreme values
            fields.addElement(Idmg.getMsg(6290));
            values.addElement(nf.format(new Integer(ivNbExtremeValues)));
        }
        else
            values.addElement(Idmg.getMsg(6134));

        fields.addElement(Idmg.getMsg(6636));
        if (ivSampleFields.isEmpty()) {
          values.addElement(Idmg.getMsg(6136));
        }
        else
        {
            values.addElement(Idmg.getMsg(6087));
            fields.addElement(Idmg.getMsg(6169));
             values.addElement(new StringBuffer(String.valueOf(Idmg.getMsg(6000))).append(nf.format(new Integer(ivSampleFields.size()))).append(" ").append(Idmg.getMsg(6375)).append(Idmg.getMsg(6007)).toString());

            fields.addElement(Idmg.getMsg(6364));
            s1 = new String("");
            // Sample types 1 to 10 each map to a label. Any other type, including the default 0
            // and the 11 and 12 set by createFixedSampleSetting, leaves the text empty.
            switch (ivSampleType)
            {
                default:
                    break;
                case 1:
                    s1 = Idmg.getMsg(6514);
                    break;
                case 2:
                    s1 = Idmg.getMsg(6515);
                    break;
                case 3:
                    s1 = Idmg.getMsg(6516);
                    break;
                case 4:
                    s1 = Idmg.getMsg(6517);
                    break;
                case 5:
                    s1 = Idmg.getMsg(6519);
                    break;
                case 6:
                    s1 = Idmg.getMsg(6518);
                    break;
                case 7:
                    s1 = Idmg.getMsg (8405);
                    break;
                case 8:
                    s1 = Idmg.getMsg (8406);
                    break;
                case 9:
                    s1 = Idmg.getMsg (8407);
                    break;
                case 10:
                    s1 = Idmg.getMsg (8408);
                    break;
            }
            values.addElement(s1);

            // Types 5 and 6 use a different label for the size row.
            if ((ivSampleType == 6) ||
                (ivSampleType == 5))
                fields.addElement(Idmg.getMsg(6363));
            else
                fields.addElement(Idmg.getMsg(8150));

            values.addElement(new StringBuffer(String.valueOf(Idmg.getMsg(6000))).append(nf.format(new Integer(ivSampleSize))).append(Idmg.getMsg(6007)).toString());
        }

        fields.addElement(Idmg.getMsg(6306));
        if (ivOutputFields.isEmpty()) {
          values.addElement(Idmg.getMsg(6701));
        }
        else
            values.addElement(new StringBuffer(String.valueOf(Idmg.getMsg(6000))).append(nf.format(new Integer(ivOutputFields.size()))).append(" ").append(Idmg.getMsg(6375)).append(Idmg.getMsg(6007)).toString());

        fields.addElement(Idmg.getMsg(8148));
        // The output data name is read through a cast, so the object must be an IDMMiningClass.
        if (ivOutputData == null) {
          values.addElement(Idmg.getMsg(6701));
        }
        else
            values.addElement(((IDMMiningClass)ivOutputData).getName());

        // Result rows appear only when canProduceResult() holds; String.valueOf turns a null name
        // or comment into the text null.
        if (canProduceResult())
        {
            // Save Results panel
            fields.addElement(Idmg.getMsg(6358));
            values.addElement(String.valueOf(ivResultName));
            fields.addElement(Idmg.getMsg(6059));
            values.addElement(String.valueOf(ivResultComment));
            fields.addElement(Idmg.getMsg(6196));
            if (ivOverwriteResult)
                values.addElement(Idmg.getMsg(6678));
            else
                values.addElement(Idmg.getMsg(6679));
        }
    }

    /**
     * Builds exactly eight slots, read by position: slot 2 holds the result name when a result can
     * be produced and an empty string otherwise, slot 3 the input data, slot 4 this view, slot 5
     * the output data, and the other slots null.
     */
    public void getGraphicSummaryInfo(Vector images)
    {
        int i = 0;

        images.removeAllElements();
        for (i = 0; i < 8; i++)
        {
            switch (i)
            {
                case 0:
                    images.addElement(null);
                    break;
                case 1:
                    images.addElement(null);
                    break;
                case 2:
                    if (canProduceResult())
                        images.addElement(ivResultName);
                    else
                        images.addElement(new String(""));
                    break;
                case 3:
                    images.addElement(ivData);
                    break;
                case 4:
                    images.addElement(this);
                    break;
                case 5:
                    images.addElement(ivOutputData);
                    break;
                case 6:
                    images.addElement(null);
                    break;
                case 7:
                    images.addElement(null);
                    break;
                default:
                    images.addElement(null);
                    break;
            }
        }
    }

    /**
     * True when at least one statistics, quantile or sample field is chosen; output fields alone
     * do not count.
     */
    public boolean canProduceResult()
    {
        if ((ivStatisticsFields.isEmpty()) && (ivQuantileFields.isEmpty()) && (ivSampleFields.isEmpty()))
            return false;
        return true;
    }

    /**
     * Matches the eleven labels of getNotebookLabels and panel numbers 0 to 10 in createPanel.
     */
    public int getMaxNumPanels() { return(11); }

    /**
     * Returns panel numbers in ascending order. 1, 2, 4, 6, 7 and 10 are always present; 0 only in
     * a task guide, 3 only when isParallel() holds, and 5, 8 and 9 by the show flags. Example: a
     * notebook, not parallel, with only the result flag set gives [1, 2, 4, 6, 7, 9, 10].
     */
    public int[] getActivePanelGroup()
    {
        Vector groupList = new Vector();
        int[] group;
        int i;

        if (panelManager.getPanelManagerType() == IDMGPanelManager.TASKGUIDE)
            groupList.addElement(new Integer(0));
        groupList.addElement(new Integer(1));
        groupList.addElement(new Integer(2));
        if (isParallel())
            groupList.addElement(new Integer(3));
        groupList.addElement(new Integer(4));
        if (ivShowQuantilePanel)
            groupList.addElement(new Integer(5));
        groupList.addElement(new Integer(6));
        groupList.addElement(new Integer(7));
        if (ivShowOutputDataPanel)
            groupList.addElement(new Integer(8));
        if (ivShowResultPanel)
            groupList.addElement(new Integer(9));
        groupList.addElement(new Integer(10));

        group = new int[groupList.size()];

        for (i = 0; i < groupList.size(); i++)
            group[i] = ((Integer)groupList.elementAt(i)).intValue();
        return group;
    }

    /**
     * Labels follow panel numbers, so label i is the tab for panel i from createPanel.
     */
    public Vector getNotebookLabels()
    {
        Vector labels = new Vector();

        labels.addElement(IDMGBaseSubPanel.getTabLabel());
        labels.addElement(IDMGSelectStatsFuncPanel.getTabLabel());
        labels.addElement(IDMGStatisticsInputDataPanel.getTabLabel());
        labels.addElement(IDMGParallelParamsPanel.getTabLabel());
        labels.addElement(IDMGStatUnivariateStatsPanel.getTabLabel());
        labels.addElement(IDMGStatUnivariateQuantilesPanel.getTabLabel());
        labels.addElement(IDMGStatUnivariateSamplePanel.getTabLabel());
        labels.addElement(IDMGStatUnivariateOutputFieldsPanel.getTabLabel());
        labels.addElement(IDMGMiningOutputDataPanel.getTabLabel());
        labels.addElement(IDMGSelectResultPanel.getTabLabel());
        labels.addElement(IDMGStatisticsSummaryPanel.getTabLabel());

        return labels;
    }

    public IDMGBaseSubPanel createPanel(int panelNo)
    {
        IDMGBaseSubPanel panel = null;

        // Panel numbers outside 0 to 10 return null.
        switch (panelNo)
        {
            case 0:
                panel = new IDMGWelcomePanel(this);
                break;
            case 1:
                panel = new IDMGSelectStatsFuncPanel(this);
                break;
            case 2:
                panel = new IDMGStatisticsInputDataPanel(this);
                break;
            case 3:
                panel = new IDMGParallelParamsPanel(this);
                break;
            case 4:
                panel = new IDMGStatUnivariateStatsPanel(this);
                break;
            case 5:
                panel = new IDMGStatUnivariateQuantilesPanel(this);
                break;
            case 6:
                panel = new IDMGStatUnivariateSamplePanel(this);
                break;
            case 7:
                panel = new IDMGStatUnivariateOutputFieldsPanel(this);
                break;
            case 8:
                panel = new IDMGMiningOutputDataPanel(this);
                break;
            case 9:
                panel = new IDMGSelectResultPanel(this);
                break;
            case 10:
                panel = new IDMGStatisticsSummaryPanel(this);
                break;
        }
        return panel;
    }

    /**
     * Recomputes the visible panels from the current flags without changing any flag.
     */
    void chgPanelGroup()
    {
        panelManager.setActivePanelGroup(getActivePanelGroup());
    }

    /**
     * Hiding the output data panel also clears ivOutputData, so later summaries show no output
     * data and update() writes none. Showing the panel does not pick an output object.
     */
    void setOutputData(boolean display)
    {
        ivShowOutputDataPanel = display;
        if (ivShowOutputDataPanel == false)
            ivOutputData = null;
        panelManager.setActivePanelGroup(getActivePanelGroup());
    }

    /**
     * Only the flag changes; the result name, comment and overwrite setting stay as they are.
     */
    void setResultPanel(boolean display)
    {
        ivShowResultPanel = display;

        panelManager.setActivePanelGroup(getActivePanelGroup());
    }

    /**
     * The quantile choices stay in place when the panel is hidden.
     */
    void setQuantilePanel(boolean display)
    {
        ivShowQuantilePanel = display;
        panelManager.setActivePanelGroup(getActivePanelGroup());
    }
}

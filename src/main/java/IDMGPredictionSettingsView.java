/*
 * Holds the editable state of one prediction mining function for the GUI, copies it to and from an
 * IDMPredictionSettings proxy, and decides which notebook panels and summary rows to show. A view
 * starts from the Default* values, then get() overwrites them from the proxy in three calls: the
 * main prediction settings, the neural parameters and the value-prediction parameters. update()
 * and createObject() push the same three groups back, interleaved with the inherited
 * super.update(), and createSettingsList builds one view per proxy. The proxy calls share a
 * return-code pattern: 0 continues silently, 1 is shown through IDMGException.checkRC and
 * processing continues, and any other code is shown and ends the method. The panel setters change
 * one field and then recompute the active panel indexes from ivMbType, ivUseMode, advancedMode and
 * ivShowOutputDataPanel.
 */
import java.awt.Frame;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Specialises IDMGMiningView for prediction: the Default* fields give starting values, the iv*
 * fields hold what the user edits, and the inherited ivMbType chooses between the neural and
 * value-prediction layouts used by the summary and panel methods.
 */
public class IDMGPredictionSettingsView extends IDMGMiningView {

    //
    // local variables and constants
    //

    // These are the default values valid for all mining types
    // Note: when a vector is used, the elements are strings
    public final int DefaultUseMode = 0;
    /**
     * The constructor assigns this Vector object itself, not a copy, to ivActiveFields, and the
     * other Default* vectors are handled the same way, so until a field is replaced by a new
     * Vector it shares its contents with the default.
     */
    public final Vector DefaultActiveFields = new Vector(); // Selected by the user
    public final Vector

         DefaultSupplementaryFields = new Vector(); // Selected by the user

    public final String

         DefaultPredictedField = new String(""); // Selected by the user

    public final Vector

         DefaultOutputFields = new Vector(); // Selected by the user

    public final String

         DefaultValueField = new String(""); // Selected by the user

    /**
     * Not final and has no initialiser, so it holds the int default 0 when the constructor copies
     * it into ivMaxNumberOfPasses.
     */
    public int DefaultMaxNumberOfPasses;

    /**
     * Start values for the training and test preferences that getTextSummaryInfo prints; get()
     * replaces both with the values stored in the proxy.
     */
    public final int DefaultInFraction = 2, DefaultOutFraction = 1;

    public final String DefaultPredictionResult = new String("");

    public final int DefaultPredType = 0;

    public final boolean

                DefaultProduceGainChart = false,

                DefaultComputeQuantiles = false,

                DefaultNeuralComputeQuantiles = true;
    /**
     * Empty strings, so a view built without a proxy shows empty quantile field names in the
     * summary rather than the text null.
     */
    public final String DefaultLowerQuantileField = new String("");
    public final String DefaultUpperQuantileField = new String("");
    public final String DefaultRegionNbField = new String("");

    //
    // RBF Value Prediction default values
    //
    public int DefaultMinNumberOfPasses = 0;

    public int DefaultMaxNumberOfCenters = 0;

    /**
     * Copied into ivMinRegionSize; get() replaces it with the proxy's value, so 15 survives only
     * when there is no proxy or the read stops before the value-prediction parameters.
     */
    public final int DefaultMinRegionSize = 15;

    public final double DefaultAccuracy = 5.;

    public final Vector DefaultPredictedValues = new Vector();

    //
    // Neural Prediction default values
    //
    public final int DefaultNetworkModel = 0;

    /**
     * Together with DefaultNbOfHiddenUnits3 = 1 these give the 0, 0, 1 combination that
     * getTextSummaryInfo reports with a single message instead of listing the three hidden-unit
     * counts.
     */
    public int DefaultNbOfHiddenUnits1 = 0, DefaultNbOfHiddenUnits2 = 0;

    public final int DefaultNbOfHiddenUnits3 = 1;

    public final boolean DefaultNormalizeData = true;

    /**
     * A learning rate of exactly 0.0 makes getTextSummaryInfo print one message in place of the
     * learning-rate and momentum rows.
     */
    public double DefaultLearnRate = 0.;

    public final double DefaultMomentum = 0.9, DefaultMaxErrorRate = 0.2, DefaultAvgErrorRate = 0.1;

    public final int DefaultWindowsSize = 1;

    public int DefaultForecastHorizon = 0;

    public int DefaultFeedbackType = 0;

    public final double DefaultDecayFactor = 0.5;

    // Currently we have no auto values, so all values are the default ones.
    public int AutoNbOfHiddenUnits1 = 0, AutoNbOfHiddenUnits2 = 0;

    public final int AutoNbOfHiddenUnits3 = 1;

    public double AutoLearnRate;

    //

    // Parameters accessed via IDMPredictionSettings::get()
    //
    int ivUseMode;

    /**
     * Lists of field names: get() passes these Vector objects to the proxy directly,
     * validateFields replaces them with filtered copies, and update() and createObject() send them
     * back.
     */
    Vector ivActiveFields; // In input to update mining function with the selection

    Vector

         ivSupplementaryFields; // In input to update mining function with the selection

    String

         ivPredictedField;

    Vector

         ivOutputFields; // In input to update mining function with the selection

    String

         ivValueField; // In input to update mining function with the selection

    int ivMaxNumberOfPasses;

    int ivInFraction, ivOutFraction;

    String ivPredictionResult;

    /**
     * Numeric prediction type read from the proxy; get() maps 1 and 2 to the value and neural
     * mining types and leaves ivMbType alone for any other value. Code outside the class reaches
     * it through getPredType and setPredType.
     */
    private int ivPredType;

    boolean

         ivProduceGainChart,

         ivComputeQuantiles;
    String ivLowerQuantileField, ivUpperQuantileField;

    String ivRegionNbField;

    //
    // RBF Value Prediction parameters
    //
    int ivMinNumberOfPasses;

    int ivMaxNumberOfCenters;

    int ivMinRegionSize;

    double ivAccuracy;

    /**
     * Values of the current ivPredictedField; setPredictedField swaps in an empty list, and the
     * summary prints only how many there are.
     */
    Vector ivPredictedValues;

    //
    // Neural Prediction parameters
    //
    int ivNetworkModel;

    int ivNbOfHiddenUnits1, ivNbOfHiddenUnits2, ivNbOfHiddenUnits3;

    boolean ivNormalizeData;

    double ivLearnRate, ivMomentum, ivMaxErrorRate, ivAvgErrorRate;

    int ivWindowsSize, ivForecastHorizon, ivFeedbackType;

    double ivDecayFactor;

    //
    // Parameters not accessed via IDMPredictionSettings::get/update()
    //
    boolean ivShowOutputDataPanel = false;

    //

    //
    // methods
    //

    // This method returns a vector of IDMGPredictionSettingsView objects
    // corresponding to all the prediction settings in predictionSettings.
    //
    public static Vector createSettingsList(Enumeration predictionSettings) {

        // A null enumeration gives an empty Vector. Each element must be an IDMPredictionSettings
        // or the cast throws ClassCastException, and each becomes a view whose constructor reads
        // that proxy's values.
        Vector predictionViewSettings = new Vector();

        if (predictionSettings != null) {
            while (predictionSettings.hasMoreElements()) {

                IDMPredictionSettings p =
                     (IDMPredictionSettings) predictionSettings.nextElement();

                predictionViewSettings.addElement(new IDMGPredictionSettingsView(p));
            }

            return (predictionViewSettings);
        }

        return (predictionViewSettings);
    }

    /**
     * Every field is set to its default before get() runs, so a null p, or a get() that stops part
     * way, still leaves each field with a value.
     */
    IDMGPredictionSettingsView(IDMPredictionSettings p) {
        super(p);

        // Starts as the generic prediction type; get() may switch it to the value or neural type
        // according to ivPredType.
        ivMbType = PREDICTION;

        //
        // Initialize variables with default values
        //
        ivUseMode = DefaultUseMode;

        ivActiveFields = DefaultActiveFields;

        ivSupplementaryFields = DefaultSupplementaryFields;

        ivPredictedField = DefaultPredictedField;

        ivOutputFields = DefaultOutputFields;

        ivValueField = DefaultValueField;

        ivMaxNumberOfPasses = DefaultMaxNumberOfPasses;

        ivInFraction = DefaultInFraction;

        ivOutFraction = DefaultOutFraction;

        ivPredictionResult = DefaultPredictionResult;

        ivPredType = DefaultPredType;

        ivProduceGainChart = DefaultProduceGainChart;

        ivComputeQuantiles = DefaultComputeQuantiles;

        ivLowerQuantileField = DefaultLowerQuantileField;
        ivUpperQuantileField = DefaultUpperQuantileField;

        ivRegionNbField = DefaultRegionNbField;

        //
        // RBF Value Prediction parameters
        //
        ivMinNumberOfPasses = DefaultMinNumberOfPasses;

        ivMaxNumberOfCenters = DefaultMaxNumberOfCenters;

        ivMinRegionSize = DefaultMinRegionSize;

        ivAccuracy = DefaultAccuracy;

        ivPredictedValues = DefaultPredictedValues;

        //
        // Neural Prediction parameters
        //
        ivNetworkModel = DefaultNetworkModel;

        ivNbOfHiddenUnits1 = DefaultNbOfHiddenUnits1;
        ivNbOfHiddenUnits2 = DefaultNbOfHiddenUnits2;
        ivNbOfHiddenUnits3 = DefaultNbOfHiddenUnits3;

        ivNormalizeData = DefaultNormalizeData;

        ivLearnRate = DefaultLearnRate;

        ivMomentum = DefaultMomentum;
        ivMaxErrorRate = DefaultMaxErrorRate;
        ivAvgErrorRate = DefaultAvgErrorRate;

        ivWindowsSize = DefaultWindowsSize;
        ivForecastHorizon = DefaultForecastHorizon;
        ivFeedbackType = DefaultFeedbackType;

        ivDecayFactor = DefaultDecayFactor;

        int rc = 0;

        // With no proxy there is nothing to read, and ivShowOutputDataPanel keeps its initial
        // false.
        if (p != null) {

            // update the local variables for this settings view
            // based on the defaults and corresponding values stored
            // in the mining function

            rc = get();

            // A return code of 1 is reported and construction goes on; any other failure returns
            // at once, leaving ivShowOutputDataPanel false and the output-data panel hidden.
            if (rc != 0) {
                IDMGException.checkRC((Frame) panelManager, rc);
                if (rc != 1) {
                    return;
                }
            }

            // Same rule as setUseMode: forecast mode always shows the output-data panel, other
            // modes show it only when get() found output data on the proxy.
            if (ivUseMode == 2) { // forecast

                ivShowOutputDataPanel = true;

            } else { /* If the output data was previously selected */

                if (ivOutputData != null) {
                    ivShowOutputDataPanel = true;
                } else {
                    ivShowOutputDataPanel = false;
                }
            }
        }
    }

    //
    // IDMGMiningView methods
    //

    public int getType() {
        return (PREDICTION);
    }

    /**
     * These message texts are looked up once, when the class is initialised, and shared by all
     * views.
     */
    static String nameString = new String(Idmg.getMsg(6557)); // "predictive mining function"
    static String

         nameStringNeural = new String(Idmg.getMsg(8158)), // neural prediction
         nameStringValue = new String(Idmg.getMsg(8159)); // value prediction

    public String getTypeString() {

        String local_string = new String("");

        // Type 20 gives the neural name and 21 the value-prediction name; any other ivMbType falls
        // back to the generic prediction name.
        switch (ivMbType) {
            case 20:
                // neural prediction
                local_string = nameStringNeural;
                break;

            case 21:
                // value prediction
                local_string = nameStringValue;
                break;

            default:
                local_string = nameString;
                break;
        }

        return (local_string);
    }

    //
    // IDMGPredictionSettingsView methods
    //

    public int getPredType() {
        return (ivPredType);
    }

    public void setPredType(int n) {
        ivPredType = n;
    }

    //
    // methods called when this object changes and notifications are received
    //

    // This callback is invoked when an IDMGDataView or IDMGPredictionSettingsView
    // object changes. The parameter dv is the IDMGDataView or IDMGPredictionSettingsView
    // which has been changed.
    //
    public void objectChanged(IDMGBaseView dv) {

        // Only changes to the input data this view uses, or to this view itself, are handled;
        // every other notification falls through without effect.
        if (IDMGDataView.class.isInstance(dv)) {

            // this is the case where an input IDMGData is changed
            if (ivData != null) // Only between the input data and the prediction mining function
            {
                if (dv.equals(ivData)) {
                    // Update stored lists of fields (if the correct model settings)
                    // get the types and fields from the IDMGDataView ivData this
                    // IDMGModelSettingsView refers to.

                    Vector fieldsNames = new Vector();
                    Vector fieldsTypes = new Vector();

                    // Both vectors start empty, so for update type 2 and for any type other than 2
                    // or 3, validateFields receives an empty name list and clears the predicted
                    // field and all three field lists. Only type 3 reloads names and types from
                    // the data view.
                    switch (dv.getUpdateType()) {

                        case 2:
                            // the IDMGDataView has been deleted
                            ivData = null;
                            break;

                        // Fills the two vectors in parallel, the name at index i matching the
                        // numeric type at index i, from the data view that wraps ivData.
                        case 3:
                            // get the types and fields from the IDMGDataView ivData this
                            // IDMGModelSettingsView refers to.
                            Idmg.getCurrentMiningBaseView().getDataViewObject(ivData)
                                .getFieldsNameType(fieldsNames, fieldsTypes);
                            break;
                    }

                    // Drops selections that name fields no longer present, e.g. a renamed column
                    // disappears from the active, supplementary and output lists.
                    validateFields(fieldsNames, fieldsTypes);
                }
            }

        } else {

            if (IDMGPredictionSettingsView.class.isInstance(dv)) {

                // this is the case where an input IDMGModelSettingsView is changed
                // At the moment we assume that the only kind of changes we receive
                // are the ones generated when this IDMGModelSettingsView has been
                // renamed
                //
                if ((equals((IDMGSettingsView) dv)) && (dv.getUpdateType() == 3)) {
                    // A matching view with update type 3 is handed to viewRenamed; the same view
                    // with any other update type is ignored.
                    viewRenamed(dv);
                }
            }
        }
    }

    // This method updates the local parameters with settings
    // retrieved from the IDMPredictionSettings object
    //
    public int get() {

        // Assumes proxy refers to an IDMPredictionSettings. super.get() runs first; if it fails
        // with a code other than 1, the read stops before any prediction field changes.
        IDMPredictionSettings p = (IDMPredictionSettings) proxy;

        int rc = super.get();

        if (rc != 0) {
            IDMGException.checkRC((Frame) panelManager, rc);
            if (rc != 1) {
                return (rc);
            }
        }

        // The holders act as output parameters: after p.get their ivValue or ivRef is copied into
        // the matching iv field below.
        IdmInt pType = new IdmInt();

        IdmString pName = new IdmString();

        IdmProxyRef pMiningBase = new IdmProxyRef();

        IdmProxyRef pData = new IdmProxyRef();

        IdmInt pUseMode = new IdmInt();

        IdmString pPredictedField = new IdmString();

        IdmProxyRef pOutputData = new IdmProxyRef();

        IdmString pValueField = new IdmString();

        IdmInt pMaxNumberOfPasses = new IdmInt();

        IdmInt pInFraction = new IdmInt();

        IdmInt pOutFraction = new IdmInt();

        IdmString pPredictionResult = new IdmString();

        IdmBoolean pProduceGainChart = new IdmBoolean();

        IdmBoolean pComputeQuantiles = new IdmBoolean();

        IdmString pLowerQuantileField = new IdmString();
        IdmString pUpperQuantileField = new IdmString();

        try {
            // ivSelections and the three field-list vectors are passed directly instead of through
            // holders, so whatever p.get places in them ends up in the view's own Vector objects;
            // on the first call from the constructor these are still the Default* vectors.
            rc =
                 p.get(
                     pType,
                     pName,
                     pMiningBase,
                     pData,
                     ivSelections,
                     pUseMode,
                     ivActiveFields,
                     ivSupplementaryFields,
                     pPredictedField,
                     pOutputData,
                     ivOutputFields,
                     pValueField,
                     pMaxNumberOfPasses,
                     pInFraction,
                     pOutFraction,
                     pPredictionResult,
                     pProduceGainChart,
                     pComputeQuantiles,
                     pLowerQuantileField,
                     pUpperQuantileField);

            // From here on each call follows the same rule: code 1 is reported and the read
            // continues, any other non-zero code is reported and returned, leaving the fields
            // assigned so far in place.
            if (rc != 0) {
                IDMGException.checkRC((Frame) panelManager, rc);
                if (rc != 1) {
                    return (rc);
                }
            }

            ivPredType = pType.ivValue;

            ivName = pName.ivValue;

            // The ivRef holders carry generic references that are cast to the mining base and data
            // types; an object of another class would throw ClassCastException here.
            ivMiningBase = (IDMMiningBase) pMiningBase.ivRef;

            ivData = (IDMData) pData.ivRef;

            ivUseMode = pUseMode.ivValue;

            ivPredictedField = pPredictedField.ivValue;

            ivOutputData = (IDMData) pOutputData.ivRef;

            ivValueField = pValueField.ivValue;

            ivMaxNumberOfPasses = pMaxNumberOfPasses.ivValue;

            ivInFraction = pInFraction.ivValue;

            ivOutFraction = pOutFraction.ivValue;

            ivPredictionResult = pPredictionResult.ivValue;

            ivProduceGainChart = pProduceGainChart.ivValue;

            ivComputeQuantiles = pComputeQuantiles.ivValue;

            ivLowerQuantileField = pLowerQuantileField.ivValue;
            ivUpperQuantileField = pUpperQuantileField.ivValue;

        } catch (IdmJniException e) {
            // A JNI failure of p.get returns -1 without a dialog; all scalar assignments above
            // come after p.get returns, so none of them have taken place.
            return (-1);
        }

        //
        // Neural Prediction parameters
        //

        IdmInt pNetworkModel = new IdmInt();
        IdmInt pNbOfHiddenUnits1 = new IdmInt();
        IdmInt pNbOfHiddenUnits2 = new IdmInt();
        IdmInt pNbOfHiddenUnits3 = new IdmInt();
        IdmBoolean pNormalizeData = new IdmBoolean();
        IdmDouble pLearnRate = new IdmDouble();
        IdmDouble pMomentum = new IdmDouble();
        IdmDouble pMaxErrorRate = new IdmDouble();
        IdmDouble pAvgErrorRate = new IdmDouble();
        IdmInt pWindowsSize = new IdmInt();
        IdmInt pForecastHorizon = new IdmInt();
        IdmInt pFeedbackType = new IdmInt();
        IdmDouble pDecayFactor = new IdmDouble();

        // The neural parameters are read in a separate proxy call with the same holder pattern,
        // whatever the prediction type is.
        rc =
             p.getNeuralPredParameters(
                 pNetworkModel,
                 pNbOfHiddenUnits1,
                 pNbOfHiddenUnits2,
                 pNbOfHiddenUnits3,
                 pNormalizeData,
                 pLearnRate,
                 pMomentum,
                 pMaxErrorRate,
                 pAvgErrorRate,
                 pWindowsSize,
                 pForecastHorizon,
                 pFeedbackType,
                 pDecayFactor);

        if (rc != 0) {
            IDMGException.checkRC((Frame) panelManager, rc);
            if (rc != 1) {
                return (rc);
            }
        }

        ivNetworkModel = pNetworkModel.ivValue;
        ivNbOfHiddenUnits1 = pNbOfHiddenUnits1.ivValue;
        ivNbOfHiddenUnits2 = pNbOfHiddenUnits2.ivValue;
        ivNbOfHiddenUnits3 = pNbOfHiddenUnits3.ivValue;
        ivNormalizeData = pNormalizeData.ivValue;
        ivLearnRate = pLearnRate.ivValue;
        ivMomentum = pMomentum.ivValue;
        ivMaxErrorRate = pMaxErrorRate.ivValue;
        ivAvgErrorRate = pAvgErrorRate.ivValue;
        ivWindowsSize = pWindowsSize.ivValue;
        ivForecastHorizon = pForecastHorizon.ivValue;
        ivFeedbackType = pFeedbackType.ivValue;
        ivDecayFactor = pDecayFactor.ivValue;

        //
        // RBF Value Prediction parameters
        //
        IdmString pRegionNbField = new IdmString();
        IdmInt pMinNumberOfPasses = new IdmInt();
        IdmInt pMaxNumberOfCenters = new IdmInt();
        IdmInt pMinRegionSize = new IdmInt();
        IdmDouble pAccuracy = new IdmDouble();

        // The value-prediction parameters come last; ivPredictedValues is passed directly, like
        // the field lists above.
        rc =
             p.getValuePredParameters(
                 pRegionNbField,
                 pMinNumberOfPasses,
                 pMaxNumberOfCenters,
                 pMinRegionSize,
                 pAccuracy,
                 ivPredictedValues);

        if (rc != 0) {
            IDMGException.checkRC((Frame) panelManager, rc);
            if (rc != 1) {
                return (rc);
            }
        }

        ivRegionNbField = pRegionNbField.ivValue;
        ivMinNumberOfPasses = pMinNumberOfPasses.ivValue;
        ivMaxNumberOfCenters = pMaxNumberOfCenters.ivValue;
        ivMinRegionSize = pMinRegionSize.ivValue;
        ivAccuracy = pAccuracy.ivValue;

        // Example: ivPredType 2 calls setMbType(NEURAL_PREDICTION), which the summary and panel
        // methods then depend on; type 0 or any value other than 1 and 2 skips setMbType and keeps
        // the current mining type.
        switch (ivPredType) {

            case 1: // RBF value prediction
                setMbType(VALUE_PREDICTION);
                break;
            case 2: // neural prediction
                setMbType(NEURAL_PREDICTION);
                break;
        }

        // Reaching here means the value-prediction call returned 0 or 1, and that code is
        // returned; a 1 from an earlier call is not carried forward.
        return (rc);
    }

    // This method sends to the IDMPredictionSettings settings or
    // updates to its parameters
    //
    public int update() {

        // Writes the view back in three groups: the common and main prediction settings, in an
        // order chosen by comparing result names, then the neural parameters, then the
        // value-prediction parameters.
        IDMPredictionSettings p = (IDMPredictionSettings) proxy;

        int rc = 0;

        String prevPredictionResult = "";

        // 1: the settings are updated before the prediction settings proxy
        int optTimeRC = 1;

        // Check for existing results with name same as our prediction result
        // If such exists, then set our result name to blank

        boolean restoreResultName = false;

        IdmString idmResultName = new IdmString();

        // Forecast mode sends an empty result name to super.update() and keeps the real one in
        // prevPredictionResult to restore right after that call. Other modes read the proxy's
        // current prediction settings so the names can be compared.
        if (ivUseMode == 2) {
            prevPredictionResult = new String(ivResultName);

            ivResultName = "";

        } else {
            IdmInt tmp_predType = new IdmInt();

            IdmString tmp_name = new IdmString();

            IdmProxyRef tmp_miningBase = new IdmProxyRef();

            IdmProxyRef tmp_data = new IdmProxyRef();

            IdmInt tmp_useMode = new IdmInt();

            IdmString tmp_predictedField = new IdmString();

            IdmProxyRef tmp_outputData = new IdmProxyRef();

            IdmString tmp_valueField = new IdmString();

            IdmInt tmp_maxNumberOfPasses = new IdmInt();

            IdmInt tmp_inFraction = new IdmInt();

            IdmInt tmp_outFraction = new IdmInt();

            IdmString tmp_predictionResult = new IdmString();

            IdmBoolean tmp_produceGainChart = new IdmBoolean();

            IdmBoolean tmp_computeQuantiles = new IdmBoolean();

            IdmString tmp_lowerQuantileField = new IdmString();
            IdmString tmp_upperQuantileField = new IdmString();

            Vector tmp_Selections = new Vector();

            Vector tmp_ActiveFields = new Vector();

            Vector tmp_SupplementaryFields = new Vector();

            Vector tmp_OutputFields = new Vector();

            try {
                // Reads into throwaway holders and vectors so the view's own fields are not
                // overwritten; only the stored prediction result is used afterwards.
                rc =
                     p.get(
                         tmp_predType,
                         tmp_name,
                         tmp_miningBase,
                         tmp_data,
                         tmp_Selections,
                         tmp_useMode,
                         tmp_ActiveFields,
                         tmp_SupplementaryFields,
                         tmp_predictedField,
                         tmp_outputData,
                         tmp_OutputFields,
                         tmp_valueField,
                         tmp_maxNumberOfPasses,
                         tmp_inFraction,
                         tmp_outFraction,
                         tmp_predictionResult,
                         tmp_produceGainChart,
                         tmp_computeQuantiles,
                         tmp_lowerQuantileField,
                         tmp_upperQuantileField);

                if (rc != 0) {
                    IDMGException.checkRC((Frame) panelManager, rc);
                    if (rc != 1) {
                        return (rc);
                    }
                }
            } catch (IdmJniException e) {
            } // Should not occur at this point

            // optTimeRC becomes 0 only when the proxy already stores a non-empty prediction result
            // equal to this view's result name. Example: stored R with ivResultName R selects the
            // second branch below; an empty stored result, or R against S, keeps the first.
            if (tmp_predictionResult.ivValue.equals("") == false) {
                if (tmp_predictionResult.ivValue.equals(ivResultName)) {
                    optTimeRC = 0;
                }
            }
        }

        // In predict mode the prediction result is sent as an empty string, and ivPredictionResult
        // is still empty after update returns.
        if (ivUseMode == 0) {
            prevPredictionResult = new String(ivPredictionResult);

            ivPredictionResult = "";
        }

        // Branch 1 sends the common settings through super.update() first, then the prediction
        // settings; branch 2 reverses this order and may clear the proxy's result name around
        // p.update.
        if (optTimeRC == 1) {

            rc = super.update();

            // Restored before the error check, so the view keeps its result name even when
            // super.update() fails.
            if (ivUseMode == 2) {
                ivResultName = prevPredictionResult;
            }

            // A failing super.update() is returned here without a checkRC dialog, unlike the proxy
            // calls.
            if ((rc != 0) && (rc != 1)) {
                return (rc);
            }

            // Sends every main prediction field; ivMiningBase is not among the arguments, unlike
            // in createObject.
            rc =
                 p.update(
                     ivPredType,
                     ivName,
                     ivData,
                     ivSelections,
                     ivUseMode,
                     ivActiveFields,
                     ivSupplementaryFields,
                     ivPredictedField,
                     ivOutputData,
                     ivOutputFields,
                     ivValueField,
                     ivMaxNumberOfPasses,
                     ivInFraction,
                     ivOutFraction,
                     ivPredictionResult,
                     ivProduceGainChart,
                     ivComputeQuantiles,
                     ivLowerQuantileField,
                     ivUpperQuantileField);

            if (rc != 0) {
                IDMGException.checkRC((Frame) panelManager, rc);
                if (rc != 1) {
                    return (rc);
                }
            }

        } else {
            // Reads the name currently stored as the settings' result name into idmResultName for
            // the comparison below.
            IdmBoolean tmp_flg = new IdmBoolean();

            ((IDMSettings) proxy).getResultName(idmResultName, tmp_flg);

            // When the non-empty prediction result equals that stored result name, the stored name
            // is cleared before p.update and restoreResultName records that it has to be put back
            // if p.update fails. Predict mode has already emptied ivPredictionResult, so this
            // never happens in predict mode.
            if (ivPredictionResult.equals("") == false) {
                if (idmResultName.ivValue.equals(ivPredictionResult) == true) {
                    rc = ((IDMSettings) proxy).setResultName("", true);

                    if (rc != 0) {
                        IDMGException.checkRC((Frame) panelManager, rc);
                        if (rc != 1) {
                            return (rc);
                        }
                    }

                    restoreResultName = true;
                }
            }

            rc =
                 p.update(
                     ivPredType,
                     ivName,
                     ivData,
                     ivSelections,
                     ivUseMode,
                     ivActiveFields,
                     ivSupplementaryFields,
                     ivPredictedField,
                     ivOutputData,
                     ivOutputFields,
                     ivValueField,
                     ivMaxNumberOfPasses,
                     ivInFraction,
                     ivOutFraction,
                     ivPredictionResult,
                     ivProduceGainChart,
                     ivComputeQuantiles,
                     ivLowerQuantileField,
                     ivUpperQuantileField);

            if (rc != 0) {
                IDMGException.checkRC((Frame) panelManager, rc);

                if (rc != 1) {
                    // On a failure other than 1 the result name cleared above is written back; the
                    // return code of that restore call does not affect the code returned.
                    if (restoreResultName == true) {
                        ((IDMSettings) proxy).setResultName(idmResultName.ivValue, true);
                    }

                    return (rc);
                }
            }

            // In this branch the common settings go last, after the prediction result has been
            // written.
            rc = super.update();
        }

        // Checks the last result of the branch taken, which is super.update() in branch 2; the
        // neural and value-prediction parameters are sent only after the main settings returned 0
        // or 1.
        if ((rc != 0) && (rc != 1)) {
            return (rc);
        }

        // Sent whatever the prediction type is, matching get(), which reads both parameter groups
        // unconditionally.
        rc =
             p.setNeuralPredParameters(
                 ivNetworkModel,
                 ivNbOfHiddenUnits1,
                 ivNbOfHiddenUnits2,
                 ivNbOfHiddenUnits3,
                 ivNormalizeData,
                 ivLearnRate,
                 ivMomentum,
                 ivMaxErrorRate,
                 ivAvgErrorRate,
                 ivWindowsSize,
                 ivForecastHorizon,
                 ivFeedbackType,
                 ivDecayFactor);

        if (rc != 0) {
            IDMGException.checkRC((Frame) panelManager, rc);
            if (rc != 1) {
                return (rc);
            }
        }

        rc =
             p.setValuePredParameters(
                 ivRegionNbField,
                 ivMinNumberOfPasses,
                 ivMaxNumberOfCenters,
                 ivMinRegionSize,
                 ivAccuracy,
                 ivPredictedValues);

        if (rc != 0) {
            IDMGException.checkRC((Frame) panelManager, rc);
            if (rc != 1) {
                return (rc);
            }
        }

        // Returns 0, or the code 1 from the value-prediction call.
        return (rc);
    }

    // This method creates a new IDMPredictionSettings object with the
    // same settings as the current IDMGPredictionSettingsView.
    //
    public int createObject() {

        // Creates a new proxy from the view's fields and makes it this view's proxy, then applies
        // the neural parameters, the value parameters and finally the common settings through
        // super.update().
        IDMPredictionSettings s = null;

        int rc = 0;

        // Receives the created object; its ivRef becomes proxy once creation returns 0 or 1.
        IdmProxyRef newProxy = new IdmProxyRef();

        // Unlike update(), this call also takes ivMiningBase.
        rc =
             IDMPredictionSettings.createObject(
                 ivPredType,
                 ivName,
                 ivMiningBase,
                 ivData,
                 ivSelections,
                 ivUseMode,
                 ivActiveFields,
                 ivSupplementaryFields,
                 ivPredictedField,
                 ivOutputData,
                 ivOutputFields,
                 ivValueField,
                 ivMaxNumberOfPasses,
                 ivInFraction,
                 ivOutFraction,
                 ivPredictionResult,
                 ivProduceGainChart,
                 ivComputeQuantiles,
                 ivLowerQuantileField,
                 ivUpperQuantileField,
                 newProxy);

        if (rc != 0) {
            IDMGException.checkRC((Frame) panelManager, rc);
            if (rc != 1) {
                return (rc);
            }
        }

        // Replaces the previous proxy reference, so later get(), update() and deleteObject() calls
        // act on the new object.
        proxy = (IDMBase) newProxy.ivRef;

        s = (IDMPredictionSettings) proxy;

        rc =
             s.setNeuralPredParameters(
                 ivNetworkModel,
                 ivNbOfHiddenUnits1,
                 ivNbOfHiddenUnits2,
                 ivNbOfHiddenUnits3,
                 ivNormalizeData,
                 ivLearnRate,
                 ivMomentum,
                 ivMaxErrorRate,
                 ivAvgErrorRate,
                 ivWindowsSize,
                 ivForecastHorizon,
                 ivFeedbackType,
                 ivDecayFactor);

        if (rc != 0) {
            IDMGException.checkRC((Frame) panelManager, rc);
            if (rc != 1) {
                return (rc);
            }
        }

        rc =
             s.setValuePredParameters(
                 ivRegionNbField,
                 ivMinNumberOfPasses,
                 ivMaxNumberOfCenters,
                 ivMinRegionSize,
                 ivAccuracy,
                 ivPredictedValues);

        if (rc != 0) {
            IDMGException.checkRC((Frame) panelManager, rc);
            if (rc != 1) {
                return (rc);
            }
        }

        rc = super.update();

        // A failure other than 1 here calls deleteObject() to remove the object just created, and
        // the super.update() code is returned rather than the delete result.
        if (rc != 0) {
            IDMGException.checkRC((Frame) panelManager, rc);
            if (rc != 1) {
                deleteObject();
                return (rc);
            }
        }

        return (rc);
    }

    // This method deletes the IDMPredictionSettings object
    // this IDMGPredictionSettingsView refers to.
    //
    public int deleteObject() {
        IDMPredictionSettings s = (IDMPredictionSettings) proxy;

        int rc = 0; // Will succeed if proxy is null

        if (proxy != null) {
            // A JNI exception is shown in an information dialog with the exception text and the
            // view name; rc stays 0 in that case, so the method returns 0.
            try {
                rc = s.deleteObject();
            } catch (IdmJniException e)
            {
                IDMGException.displayInfoDialog(
                    Idmg.getMsg(8212, new Object[] { e.toString(), ivName }),
                    8212);
            }

            if (rc != 0) {
                IDMGException.checkRC((Frame) panelManager, rc);
                if (rc != 1) {
                    return (rc);
                }
            }
        }

        return (rc);
    }

    //
    // Summary
    //
    // This methods retrieves a summary associated to the model settings
    // in the form of strings which can be printed to the user interface.
    // Strings to be printed are of varying length.
    //
    public void getTextSummaryInfo(Vector summaryLabels, Vector summaryValues) {

        // Both vectors are emptied first so that repeated calls on the same vectors do not
        // accumulate rows.
        summaryLabels.removeAllElements();
        summaryValues.removeAllElements();

        summaryLabels.addElement(Idmg.getMsg(6278)); // "Name:"
        summaryValues.addElement(ivName);

        summaryLabels.addElement(Idmg.getMsg(6059)); // "Comment:"
        // An empty comment is shown as a placeholder message rather than a blank value; ivComment
        // must not be null, or equals throws NullPointerException.
        if (ivComment.equals("")) {
            summaryValues.addElement(Idmg.getMsg(8401));
        } else {
            summaryValues.addElement(ivComment);
        }

        summaryLabels.addElement(Idmg.getMsg(6555)); // "Mining function:"

        summaryValues.addElement(getTypeString());

        // Mining input
        summaryLabels.addElement(Idmg.getMsg(6204)); // "Input data:"
        summaryValues.addElement(getInputDataName());

        summaryLabels.addElement(Idmg.getMsg(6227)); // "Optimization:"
        // ivOptimizedForTime is inherited state rather than one of the prediction fields, and
        // picks between two messages.
        if (ivOptimizedForTime)
            summaryValues.addElement(Idmg.getMsg(6301));
        else
            summaryValues.addElement(Idmg.getMsg(6300));

        summaryLabels.addElement(Idmg.getMsg(6549)); // "Field selection:"
        // Only whether ivSelections is empty is shown, not what it contains.
        if (ivSelections.isEmpty()) {
            summaryValues.addElement(Idmg.getMsg(6701)); // "<not specified>"
        } else {
            summaryValues.addElement(Idmg.getMsg(8142)); // "<specified>"
        }

        summaryLabels.addElement(Idmg.getMsg(6317)); // "Additional criteria: "

        summaryValues.addElement(ivOptions);

        // Type 20, which getTypeString labels with the neural name, gets the neural rows; every
        // other type gets the value-prediction rows in the else branch.
        if (ivMbType == 20) {
            // Prediction Mode Parameters

            summaryLabels.addElement(Idmg.getMsg(6446)); // "Use Mode:'

            switch (ivUseMode) {
                case 0:
                    summaryValues.addElement(Idmg.getMsg(6424));
                    break; // "Predict"
                case 1:
                    summaryValues.addElement(Idmg.getMsg(6416));
                    break; // "Evaluate"
                case 2:
                    summaryValues.addElement(Idmg.getMsg(6021));
                    break; // "Forecast"
                default:
                    break;
            }

            summaryLabels.addElement(Idmg.getMsg(6200)); // "Training preference:"
            summaryValues.addElement(nf.format(new Integer(ivInFraction)));

            summaryLabels.addElement(Idmg.getMsg(6303)); // "Test Preference:"
            summaryValues.addElement(nf.format(new Integer(ivOutFraction)));

            summaryLabels.addElement(Idmg.getMsg(6241)); // "Max number of passes:"

            summaryValues.addElement(nf.format(new Integer(ivMaxNumberOfPasses)));

            summaryLabels.addElement(Idmg.getMsg(6183)); // "Forecast Horizon"
            summaryValues.addElement(nf.format(new Integer(ivForecastHorizon)));

            summaryLabels.addElement(Idmg.getMsg(6465)); // "Window Size:"

            summaryValues.addElement(nf.format(new Integer(ivWindowsSize)));

            // Average error rate
            summaryLabels.addElement(Idmg.getMsg(6042));
            summaryValues.addElement(nf.format(new Double(ivAvgErrorRate)));

            // Normalise Data ?
            summaryLabels.addElement(Idmg.getMsg(6353));
            if (ivNormalizeData == true) {
                summaryValues.addElement(Idmg.getMsg(6678)); // "Yes"
            } else {
                summaryValues.addElement(Idmg.getMsg(6679)); // "No"
            }

            summaryLabels.addElement(Idmg.getMsg(6012)); // "Active Fields"
            // Field lists are summarised by count only. Example: three active fields give message
            // 6000, the text 3, a space, then messages 6375 and 6007 joined together.
            if (ivActiveFields.isEmpty()) {
                summaryValues.addElement(Idmg.getMsg(6701));
            } else {
                summaryValues.addElement(
                    (Idmg.getMsg(6000)
                        + nf.format(new Integer(ivActiveFields.size()))
                        + " "
                        + Idmg.getMsg(6375)
                        + Idmg.getMsg(6007)));
            }

            summaryLabels.addElement(Idmg.getMsg(6413)); // "Supplementary Fields"
            if (ivSupplementaryFields.isEmpty()) {
                summaryValues.addElement(Idmg.getMsg(6701));
            } else {
                summaryValues.addElement(
                    (Idmg.getMsg(6000)
                        + nf.format(new Integer(ivSupplementaryFields.size()))
                        + " "
                        + Idmg.getMsg(6375)
                        + Idmg.getMsg(6007))); /*  "categories" */
            }

            summaryLabels.addElement(Idmg.getMsg(6318));
            summaryValues.addElement(ivPredictedField);

            summaryLabels.addElement(Idmg.getMsg(6226)); // "Predicted Values"
            if (ivPredictedValues.isEmpty()) {
                summaryValues.addElement(Idmg.getMsg(6701));
            } else {
                summaryValues.addElement(
                    (Idmg.getMsg(6000)
                        + nf.format(new Integer(ivPredictedValues.size()))
                        + " "
                        + Idmg.getMsg(6375) /*"categories"*/ + Idmg.getMsg(6007)));
            }

            summaryLabels.addElement(Idmg.getMsg(6023));
            // The 0, 0, 1 hidden-unit combination, which matches the Default* start values, prints
            // one message; any other combination prints a different message plus one row for each
            // of the three counts.
            if ((ivNbOfHiddenUnits1 == 0 && ivNbOfHiddenUnits2 == 0 && ivNbOfHiddenUnits3 == 1)) {
                summaryValues.addElement(Idmg.getMsg(6027));
            } else {
                summaryValues.addElement(Idmg.getMsg(6231));

                summaryLabels.addElement(Idmg.getMsg(6190));
                summaryValues.addElement(nf.format(new Integer(ivNbOfHiddenUnits1)));

                summaryLabels.addElement(Idmg.getMsg(6191));
                summaryValues.addElement(nf.format(new Integer(ivNbOfHiddenUnits2)));

                summaryLabels.addElement(Idmg.getMsg(6192));
                summaryValues.addElement(nf.format(new Integer(ivNbOfHiddenUnits3)));
            }

            // Training Params
            summaryLabels.addElement(Idmg.getMsg(6499));
            // The exact 0.0 comparison matches DefaultLearnRate; any non-zero rate, however small,
            // adds the learning-rate and momentum rows.
            if (ivLearnRate == 0.0 /* Explicitly instructed to compute automatically*/) {
                summaryValues.addElement(Idmg.getMsg(6027));
            } else {
                summaryValues.addElement(Idmg.getMsg(6231));

                summaryLabels.addElement(Idmg.getMsg(6222)); // Learning Rate
                summaryValues.addElement(nf.format(new Double(ivLearnRate)));

                summaryLabels.addElement(Idmg.getMsg(6274));
                summaryValues.addElement(nf.format(new Double(ivMomentum)));
            }
        } // Neural Prediction

        else { // RBF Prediction

            // This branch repeats the use-mode and preference rows of the neural one, then adds
            // the centres, region-size and minimum-pass rows in place of the network rows.
            summaryLabels.addElement(Idmg.getMsg(6446)); // "Use Mode:"
            switch (ivUseMode) {
                case 0:
                    summaryValues.addElement(Idmg.getMsg(6424));
                    break; // "Predict"
                case 1:
                    summaryValues.addElement(Idmg.getMsg(6416));
                    break; // "Evaluate"
                case 2:
                    summaryValues.addElement(Idmg.getMsg(6021));
                    break; // "Forecast"
                default:
                    break;
            }

            summaryLabels.addElement(Idmg.getMsg(6200)); // "Training preference:"
            summaryValues.addElement(nf.format(new Integer(ivInFraction)));

            summaryLabels.addElement(Idmg.getMsg(6303)); // "Test Preference:"
            summaryValues.addElement(nf.format(new Integer(ivOutFraction)));

            summaryLabels.addElement(Idmg.getMsg(6241)); // Max number of passes:

            summaryValues.addElement(nf.format(new Integer(ivMaxNumberOfPasses)));

            summaryLabels.addElement(Idmg.getMsg(6238)); // Max Number of Centers:

            summaryValues.addElement(nf.format(new Integer(ivMaxNumberOfCenters)));

            summaryLabels.addElement(Idmg.getMsg(6253));

            // Region Size
            summaryValues.addElement(nf.format(new Integer(ivMinRegionSize)));

            // Min num passes

            summaryLabels.addElement(Idmg.getMsg(6251)); // Min Number of Passes:

            summaryValues.addElement(nf.format(new Integer(ivMinNumberOfPasses)));

            // Active Fields
            summaryLabels.addElement(Idmg.getMsg(6012)); // "Active Fields:"

            if (ivActiveFields.isEmpty()) {
                summaryValues.addElement(Idmg.getMsg(6701));
            } else {
                summaryValues.addElement(
                    (Idmg.getMsg(6000)
                        + nf.format(new Integer(ivActiveFields.size()))
                        + " "
                        + Idmg.getMsg(6375) /*"categories"*/ + Idmg.getMsg(6007)));
            }

            // Supplementary Fields
            summaryLabels.addElement(Idmg.getMsg(6413)); // "Supplementary Fields:"
            if (ivSupplementaryFields.isEmpty()) {
                summaryValues.addElement(Idmg.getMsg(6701));
            } else {
                summaryValues.addElement(
                    (Idmg.getMsg(6000)
                        + nf.format(new Integer(ivSupplementaryFields.size()))
                        + " "
                        + Idmg.getMsg(6375) /*"categories"*/ + Idmg.getMsg(6007)));
            }

            // Predicted Field
            summaryLabels.addElement(Idmg.getMsg(6318)); // "Predicted Field:"
            summaryValues.addElement(ivPredictedField);

            // Predicted Field values
            summaryLabels.addElement(Idmg.getMsg(6226)); // "Predicted Values:"

            if (ivPredictedValues.isEmpty()) {
                summaryValues.addElement(Idmg.getMsg(6701));
            } else {
                summaryValues.addElement(
                    (Idmg.getMsg(6000)
                        + nf.format(new Integer(ivPredictedValues.size()))
                        + " "
                        + Idmg.getMsg(6375)
                        + Idmg.getMsg(6007))); /*"categories"*/
            }
        } // RBF Prediction

        // Compute quantiles
        summaryLabels.addElement(Idmg.getMsg(6187)); // "Compute quantiles:"

        if (ivComputeQuantiles == true) {
            summaryValues.addElement(Idmg.getMsg(6678)); // "Yes"
        } else {
            summaryValues.addElement(Idmg.getMsg(6679)); // "No"
        }

        // Default quantile boundaries:
        summaryLabels.addElement(Idmg.getMsg(6225));
        // The quantile boundaries are fixed text and do not come from any field.
        summaryValues.addElement("2,10,25,50,75,90,98");

        // Lower quantile field
        summaryLabels.addElement(Idmg.getMsg(8156));
        // String.valueOf turns a null field into the text null instead of adding a null element.
        summaryValues.addElement(String.valueOf(ivLowerQuantileField));

        // Upper quantile field
        summaryLabels.addElement(Idmg.getMsg(8157));
        summaryValues.addElement(String.valueOf(ivUpperQuantileField));

        // && binds tighter than ||, so this reads as type 20, or type 21 in forecast mode;
        // getActivePanelGroup uses the same type-and-mode rule for the parallel panel.
        if (ivMbType == 20
            || (ivMbType == 21
                && ivUseMode == 2)) {
            // Values -1, 0 and 1 each have their own text, and every other value, including
            // negatives below -1, goes to the default case. Example: 4 gives message 6448, a
            // space, then 4.
            switch (ivNbProcesses) {
                case -1: // Automatic
                    summaryLabels.addElement(Idmg.getMsg(6359));
                    summaryValues.addElement(Idmg.getMsg(6028));
                    break;

                case 0: // None
                    summaryLabels.addElement(Idmg.getMsg(6361));
                    summaryValues.addElement(Idmg.getMsg(6297));
                    break;

                case 1: // On Workstation
                    summaryLabels.addElement(Idmg.getMsg(6361));
                    summaryValues.addElement(Idmg.getMsg(6450));
                    break;

                default: // > 1
                    summaryLabels.addElement(Idmg.getMsg(6359));
                    summaryValues.addElement(
                        (Idmg.getMsg(6448) + " " + nf.format(new Integer(ivNbProcesses))));
                    break;
            }
        }

        // Predict with value
        if (ivMbType == 20) {
            // Output fields
            summaryLabels.addElement(Idmg.getMsg(6306));
            // Both branches show the output fields and value field; only the non-neural one adds
            // the region number field.
            if (ivOutputFields.isEmpty()) {
                summaryValues.addElement(Idmg.getMsg(6701));
            } else {
                summaryValues.addElement(
                    (Idmg.getMsg(6000)
                        + nf.format(new Integer(ivOutputFields.size()))
                        + " "
                        + Idmg.getMsg(6375) /* "categories" */ + Idmg.getMsg(6007)));
            }

            // Value field
            summaryLabels.addElement(Idmg.getMsg(8155));
            summaryValues.addElement(String.valueOf(ivValueField));

        } else {
            // Output fields
            summaryLabels.addElement(Idmg.getMsg(6306));
            if (ivOutputFields.isEmpty()) {
                summaryValues.addElement(Idmg.getMsg(6701));
            } else {
                summaryValues.addElement(
                    (Idmg.getMsg(6000)
                        + nf.format(new Integer(ivOutputFields.size()))
                        + " "
                        + Idmg.getMsg(6375) /* "categories" */ + Idmg.getMsg(6007)));
            }

            // Value field
            summaryLabels.addElement(Idmg.getMsg(8155));
            // Added without String.valueOf, so a null value field becomes a null element in this
            // branch.
            summaryValues.addElement(ivValueField);

            // Region number field
            summaryLabels.addElement(Idmg.getMsg(8160));
            summaryValues.addElement(ivRegionNbField);
        }

        // Output data
        summaryLabels.addElement(Idmg.getMsg(8148)); // "Output data:"

        if (ivOutputData == null) {
            summaryValues.addElement(Idmg.getMsg(6701)); // "<not specified>"
        } else {
            // The output data is read through an IDMMiningClass cast to get its name; an object of
            // another type would throw ClassCastException.
            summaryValues.addElement(((IDMMiningClass) ivOutputData).getName());
        }

        //
        //  Prediction Results
        //

        if (canProduceResult()) {

            // Result rows appear only in predict and evaluate modes, the same test that adds the
            // result panel in getActivePanelGroup.
            summaryLabels.addElement(Idmg.getMsg(6358)); // "Result name:"
            summaryValues.addElement(String.valueOf(ivResultName));

            summaryLabels.addElement(Idmg.getMsg(6059)); // "Comment:"
            summaryValues.addElement(String.valueOf(ivResultComment));

            summaryLabels.addElement(Idmg.getMsg(6196)); // "Overwrite Result"
            if (ivOverwriteResult == true) {
                summaryValues.addElement(Idmg.getMsg(6678)); // Yes
            } else {
                summaryValues.addElement(Idmg.getMsg(6679)); // No
            }
        }
    }

    // This method retrieves the objects shown in the graphic summary,
    // one entry per position (null where nothing is shown).
    //
    public void getGraphicSummaryInfo(Vector graphicInfo) {

        graphicInfo.removeAllElements();

        // The fixed loop yields eight entries whose position gives their meaning: 0 prediction
        // result, 2 result name, 3 input data, 4 this view, 5 output data, and null in slots 1, 6
        // and 7.
        for (int i = 0; i < 8; i++) {
            switch (i) {
                case 0:
                    // Predict mode puts null in slot 0; evaluate, forecast and any other mode show
                    // ivPredictionResult.
                    if (ivUseMode != 0) {
                        graphicInfo.addElement(ivPredictionResult);
                    } else {
                        graphicInfo.addElement(null);
                    }
                    break;

                case 1:
                    graphicInfo.addElement(null);
                    break;

                case 2:
                    if (canProduceResult()) {
                        graphicInfo.addElement(ivResultName);
                    } else {
                        graphicInfo.addElement(null);
                    }
                    break;

                case 3:
                    graphicInfo.addElement(ivData);
                    break;

                case 4:
                    graphicInfo.addElement(this);
                    break;

                case 5:
                    graphicInfo.addElement(ivOutputData);
                    break;

                case 6:
                    graphicInfo.addElement(null);
                    break;

                case 7:
                    graphicInfo.addElement(null);
                    break;

                default:
                    graphicInfo.addElement(null);
                    break;
            }
        }
    }

    // A result is produced only in the predict and evaluate use modes
    //
    public boolean canProduceResult() {
        // Example: forecast mode 2 returns false, so neither the result panel nor the result
        // summary rows appear.
        if (ivUseMode != 0 && ivUseMode != 1) {
            return (false);
        }
        return (true);
    }

    //
    // Notebook panels
    //

    public int getMaxNumPanels() {
        // Matches the fifteen labels from getNotebookLabels and the indexes 0 to 14 handled by
        // createPanel.
        return (15);
    }

    // This method returns the indexes of the panels to show,
    // depending on the current settings.
    //
    public int[] getActivePanelGroup() {

        Vector panels = new Vector();

        // The welcome panel 0 is included only in task-guide mode.
        if (panelManager.getPanelManagerType() == IDMGPanelManager.TASKGUIDE) {
            panels.addElement(new Integer(0)); // welcome
        }

        panels.addElement(new Integer(1)); // mining function
        panels.addElement(new Integer(2)); // input data

        // Neural type 20 uses IDMGPredModeParamsPanel 5 and the input fields 3, plus the neural
        // training panel 6 in advanced predict mode; other types use the RBF mode panel 7 and the
        // input fields 3, plus panel 4 when the predicted field is categorical.
        if (ivMbType == 20) {
            panels.addElement(new Integer(5));
            panels.addElement(new Integer(3));

            if (advancedMode && ivUseMode == 0) {
                panels.addElement(new Integer(6));
            }
        } else {
            panels.addElement(new Integer(7));
            panels.addElement(new Integer(3));

            if (predictedFieldIsCategorical()) {
                panels.addElement(new Integer(4));
            }
        }

        if (advancedMode) {
            panels.addElement(new Integer(8)); // quantiles
        }

        // && binds tighter than ||, giving the same type-and-mode rule as the parallel rows in the
        // summary, here also gated by isParallel().
        if (isParallel() && (ivMbType == 20 || ivMbType == 21 && ivUseMode == 2)) {
            panels.addElement(new Integer(9)); // parallel parameters
        }

        if (ivMbType == 20) {
            panels.addElement(new Integer(10));
        } else {
            panels.addElement(new Integer(11));
        }

        if (ivShowOutputDataPanel) {
            panels.addElement(new Integer(12)); // output data
        }

        if (canProduceResult()) {
            panels.addElement(new Integer(13)); // result
        }

        panels.addElement(new Integer(14)); // summary

        // Example: neural type, not task guide, advanced, predict mode, not parallel and no
        // output-data panel give 1, 2, 5, 3, 6, 8, 10, 13, 14.
        int[] panelGroup = new int[panels.size()];

        // Indexes keep the order in which they were added; each Integer wrapper is unboxed into
        // the plain array.
        for (int i = 0; i < panels.size(); i++) {
            panelGroup[i] = ((Integer) panels.elementAt(i)).intValue();
        }

        return (panelGroup);
    }

    /**
     * Entry i lines up with case i of createPanel, so both lists change together; entry 0 takes
     * its label from IDMGBaseSubPanel while createPanel builds an IDMGWelcomePanel for that index.
     */
    public Vector getNotebookLabels() {

        Vector labels = new Vector();

        labels.addElement(IDMGBaseSubPanel.getTabLabel());
        labels.addElement(IDMGSelectMiningFuncPanel.getTabLabel());
        labels.addElement(IDMGSelectInputDataPanel.getTabLabel());
        labels.addElement(IDMGPredInputFieldsPanel.getTabLabel());
        labels.addElement(IDMGPredCatFieldParamsPanel.getTabLabel());
        labels.addElement(IDMGPredModeParamsPanel.getTabLabel());
        labels.addElement(IDMGNeuralTrainParamsPanel.getTabLabel());
        labels.addElement(IDMGRBFPredModeParamsPanel.getTabLabel());
        labels.addElement(IDMGPredQuantilesPanel.getTabLabel());
        labels.addElement(IDMGParallelParamsPanel.getTabLabel());
        labels.addElement(IDMGNeuralPredOutputFieldsPanel.getTabLabel());
        labels.addElement(IDMGRBFPredOutputFieldsPanel.getTabLabel());
        labels.addElement(IDMGMiningOutputDataPanel.getTabLabel());
        labels.addElement(IDMGSelectResultPanel.getTabLabel());
        labels.addElement(IDMGMiningSummaryPanel.getTabLabel());

        return (labels);
    }

    public IDMGBaseSubPanel createPanel(int panelIndex) {

        IDMGBaseSubPanel panel = null;

        // Each call builds a new panel bound to this view; an index outside 0 to 14 returns null.
        switch (panelIndex) {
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
                panel = new IDMGPredInputFieldsPanel(this);
                break;
            case 4:
                panel = new IDMGPredCatFieldParamsPanel(this);
                break;
            case 5:
                panel = new IDMGPredModeParamsPanel(this);
                break;
            case 6:
                panel = new IDMGNeuralTrainParamsPanel(this);
                break;
            case 7:
                panel = new IDMGRBFPredModeParamsPanel(this);
                break;
            case 8:
                panel = new IDMGPredQuantilesPanel(this);
                break;
            case 9:
                panel = new IDMGParallelParamsPanel(this);
                break;
            case 10:
                panel = new IDMGNeuralPredOutputFieldsPanel(this);
                break;
            case 11:
                panel = new IDMGRBFPredOutputFieldsPanel(this);
                break;
            case 12:
                panel = new IDMGMiningOutputDataPanel(this);
                break;
            case 13:
                panel = new IDMGSelectResultPanel(this);
                break;
            case 14:
                panel = new IDMGMiningSummaryPanel(this);
                break;
            default:
                break;
        }

        return (panel);
    }

    /**
     * Recomputes the visible panels from the current state, as each setter below does after
     * changing its field.
     */
    void chgPanelGroup() {
        panelManager.setActivePanelGroup(getActivePanelGroup());
    }

    void setAdvancedMode(boolean mode) {
        advancedMode = mode;
        panelManager.setActivePanelGroup(getActivePanelGroup());
    }

    void setOutputData(boolean showOutputDataPanel) {
        ivShowOutputDataPanel = showOutputDataPanel;

        // Hiding the output-data panel also drops the chosen output data, so update() then passes
        // null as the output data and the summary shows it as not specified.
        if (!ivShowOutputDataPanel) {
            ivOutputData = null;
        }

        panelManager.setActivePanelGroup(getActivePanelGroup());
    }

    /**
     * Changing the predicted field can add or remove panel 4, which depends on whether the new
     * field is categorical.
     */
    void setPredictedField(String predictedField) {
        ivPredictedField = predictedField;

        // the predicted values belong to the previous predicted field
        ivPredictedValues = new Vector();

        panelManager.setActivePanelGroup(getActivePanelGroup());
    }

    void setUseMode(int useMode) {
        ivUseMode = useMode;

        // Example: switching from forecast to predict with no output data hides panel 12 and,
        // because predict can produce a result, adds panel 13.
        if (ivUseMode == 2) { // forecast
            ivShowOutputDataPanel = true;
        } else if (ivOutputData != null) {
            ivShowOutputDataPanel = true;
        } else {
            ivShowOutputDataPanel = false;
        }

        panelManager.setActivePanelGroup(getActivePanelGroup());
    }

    // Returns true if the predicted field is of type 0 (categorical)
    // in the input data.
    //
    private boolean predictedFieldIsCategorical() {

        // A blank or whitespace-only name counts as no predicted field; ivPredictedField must not
        // be null, or trim throws NullPointerException.
        if (ivPredictedField.trim().length() == 0) {
            return (false);
        }

        if (ivData == null) {
            return (false);
        }

        Vector fieldsNames = new Vector();
        Vector fieldsTypes = new Vector();

        // Names and types come back as parallel vectors, so the index of the name also locates its
        // type.
        Idmg.getCurrentMiningBaseView().getDataViewObject(ivData).getFieldsNameType(fieldsNames, fieldsTypes);

        int index = fieldsNames.indexOf(ivPredictedField);

        if (index == -1) {
            return (false);
        }

        // Example: names A and B with types 1 and 0, and predicted field B, give index 1 and type
        // 0, so the result is true.
        if (((Integer) fieldsTypes.elementAt(index)).intValue() == 0) {
            return (true);
        }

        return (false);
    }

    // Removes from the selected fields the ones which are not
    // contained anymore in fieldsNames.
    //
    protected void validateFields(Vector fieldsNames, Vector fieldsTypes) {

        // No field names at all, as after the input data is deleted, clears the predicted field
        // and all three lists.
        if (fieldsNames.isEmpty()) {
            ivPredictedField = "";
            ivActiveFields = new Vector();
            ivSupplementaryFields = new Vector();
            ivOutputFields = new Vector();
            return;
        }

        // The predicted field is blanked rather than removed, and ivPredictedValues is left
        // unchanged here.
        if (fieldsNames.indexOf(ivPredictedField) == -1) {
            ivPredictedField = "";
        }

        // A new Vector is built instead of removing elements in place, so order and duplicates are
        // kept and the previous Vector, possibly one of the Default* vectors, is left untouched.
        // Example: active A, B, C against names A, C, D gives A, C.
        Vector activeFields = new Vector();
        for (int i = 0; i < ivActiveFields.size(); i++) {
            String field = (String) ivActiveFields.elementAt(i);
            if (fieldsNames.contains(field)) {
                activeFields.addElement(field);
            }
        }
        ivActiveFields = activeFields;

        Vector supplementaryFields = new Vector();
        for (int i = 0; i < ivSupplementaryFields.size(); i++) {
            String field = (String) ivSupplementaryFields.elementAt(i);
            if (fieldsNames.contains(field)) {
                supplementaryFields.addElement(field);
            }
        }
        ivSupplementaryFields = supplementaryFields;

        Vector outputFields = new Vector();
        for (int i = 0; i < ivOutputFields.size(); i++) {
            String field = (String) ivOutputFields.elementAt(i);
            if (fieldsNames.contains(field)) {
                outputFields.addElement(field);
            }
        }
        ivOutputFields = outputFields;
    }
}

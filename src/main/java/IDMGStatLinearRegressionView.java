/*
 * Holds the linear regression settings of one statistics object and moves them between the view
 * and the IDMStatLinearRegression proxy. The constructor starts from the Default values and, for
 * an existing object, overwrites them through get(). update() and createObject() write the values
 * back, and objectChanged()/validateFields() trim field lists when the input data changes. The use
 * mode and ivShowOutputDataPanel together decide which panels getActivePanelGroup() returns, and
 * setUseMode()/setOutputData() push that list to panelManager. The summary methods read the same
 * fields to build display rows.
 */
import java.awt.Frame;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Fields used here but not declared here, such as ivName, ivData, ivSelections, ivResultName,
 * proxy and panelManager, are inherited and shared with the base settings view.
 */
public class IDMGStatLinearRegressionView extends IDMGStatisticsSettingsView{
  /**
   * Begins from the defaults and then overrides them with stored values; a null idmStat marks a
   * new view, which keeps the defaults.
   */
  IDMGStatLinearRegressionView(IDMStatLinearRegression idmStat){
    super(idmStat);
    // The default vectors are copied so that later edits to the current lists leave the Default
    // vectors unchanged.
    ivOrderedBy   = new Vector(DefaultOrderedBy);
    ivUseMode     = DefaultUseMode;
    ivDependentVariable   = DefaultDependentVariable;
    ivIndependentVariable =  new Vector(DefaultIndependentVariable);
    ivOutputFields  =  new Vector(DefaultOutputFields);
    ivFittedField = DefaultFittedField;
    ivResidualField = DefaultResidualField;
    ivStdResidualField = DefaultStdResidualField;
    ivLowerMeanField = DefaultLowerMeanField;
    ivUpperMeanField = DefaultUpperMeanField;
    ivLowerIndividualField = DefaultLowerIndividualField;
    ivUpperIndividualField = DefaultUpperIndividualField;
    ivLinearRegressionResult = DefaultLinearRegressionResult;
    ivThruOrigin = DefaultThruOrigin;
    ivCILevel = DefaultCILevel;
    ivLagDurbin = DefaultLagDurbin;

    int rc = 0;
    //if view is new, avoid using the proxy and get()
    if (idmStat != null)
    {
  		// get() reads every setting through the proxy, including the inherited common ones.
  		rc = get();
  		if (rc != 0)
  		{
  		  // On a failed load the error is shown and the constructor stops, so
  		  // ivShowOutputDataPanel keeps its initial false.
  		  IDMGException.checkRC((Frame)panelManager, rc);
  		  return;
  		}
      //in use mode 2 the output data panel is always shown,
      //otherwise only if ivOutputData is not null
      if (ivUseMode == 2)
      {
        // The same visibility rule is applied again by setUseMode() whenever the mode changes.
        ivShowOutputDataPanel = true;
      }
      else if (ivOutputData != null)
         ivShowOutputDataPanel   = true;
      else
        ivShowOutputDataPanel   = false;  //start w/o it
    }
 }
  /**
   * Resolved once per class from the message catalog and returned by getTypeString().
   */
  static String nameString = new String(Idmg.getMsg(6564));
  //object type id
  public int getType(){
    return STAT_LINEAR_REGRESSION;
  }
  public String getTypeString(){
    return nameString;
  }

  //Defaults
  public final Vector  DefaultOrderedBy = new Vector();
  /**
   * Use mode 0 is the mode that can produce a result (see canProduceResult) and shows panels 4 and
   * 8.
   */
  public final int DefaultUseMode = 0;
  /**
   * An empty name means no dependent variable is chosen; validateFields falls back to it when the
   * stored one becomes invalid.
   */
  public final String                  DefaultDependentVariable  = new String("");
  public final Vector  DefaultIndependentVariable = new Vector();
  public final Vector  DefaultOutputFields  = new Vector();
  /**
   * The seven default output field names come from the message catalog, not from the data.
   */
  public final String                  DefaultFittedField  = new String(Idmg.getMsg(8166));
  public final String                   DefaultResidualField  = new String(Idmg.getMsg(8167));
  public final String                      DefaultStdResidualField  = new String(Idmg.getMsg(8168));
  public final String                  DefaultLowerMeanField  = new String(Idmg.getMsg(8169));
  public final String                  DefaultUpperMeanField  = new String(Idmg.getMsg(8170));
  public final String                  DefaultLowerIndividualField  = new String(Idmg.getMsg(8171));
  public final String                  DefaultUpperIndividualField  = new String(Idmg.getMsg(8172));
  public final String                  DefaultLinearRegressionResult  = new String("");
  public final boolean                 DefaultThruOrigin = false;
  /**
   * A confidence level of 0.95 is the starting value for ivCILevel.
   */
  public final double               DefaultCILevel     = 0.95;
  /**
   * Not final and never assigned in this class, so it holds the int default 0.
   */
  public int DefaultLagDurbin;

  //Current values
  Vector ivOrderedBy;
  int ivUseMode ;
  String ivDependentVariable;
  Vector ivIndependentVariable ;
  Vector ivOutputFields;
  String                   ivFittedField;
  String                   ivResidualField;
  String                   ivStdResidualField ;
  String                   ivLowerMeanField;
  String                  ivUpperMeanField ;
  String                  ivLowerIndividualField ;
  String                  ivUpperIndividualField;
  String                  ivLinearRegressionResult ;
  boolean ivThruOrigin;
  double ivCILevel;
  int ivLagDurbin;

  /**
   * Decides whether panel 7 (output data) is part of the active panel group.
   */
  boolean ivShowOutputDataPanel = false;

  /**
   * A null enumeration yields an empty vector; every element must be an IDMStatLinearRegression,
   * and each new view loads its values through get() in its constructor.
   */
  public static Vector createSettingsList(Enumeration e){
    Vector newlist = new Vector();
    if (e != null){
      while (e.hasMoreElements()){
        IDMStatLinearRegression stat = (IDMStatLinearRegression)e.nextElement();
        newlist.addElement(new IDMGStatLinearRegressionView(stat));
      }
    }
    return newlist;
  }
  //react to changes of the input data view or of this view
  public void objectChanged(IDMGBaseView obj)
  {
	// Only two kinds of notification are handled: changes of a data view and changes of a view of
	// this same class.
	if(IDMGDataView.class.isInstance(obj))
	{
	  // Reacts only when the changed data view is this view's own input data.
	  if(ivData != null && obj.equals(ivData))
	  {
	    Vector newfieldnames = new Vector();
	    Vector newfieldtypes = new Vector();
	    switch (obj.getUpdateType())
	    {
	      // Update type 2 drops the input data; both vectors stay empty, so validateFields resets
	      // all field settings to their defaults.
	      case 2:
		ivData = null;
		break;
                      // Update type 3 refills the vectors with the current field names and their
                      // types, in matching positions.
                      case 3:
		//reload the field names and types of the data view
		IDMGDataView dataView = Idmg.getCurrentMiningBaseView().
			getDataViewObject(ivData);
		dataView.getFieldsNameType(newfieldnames, newfieldtypes);
		break;
	      // Any other update type also leaves both vectors empty, so the field settings are reset
	      // just as for type 2.
	      default:
		break;
	    }

	    //if any Mining fields have been removed, update
	    //  our private variables
	    validateFields(newfieldnames, newfieldtypes);
	  }
	}
	else if (IDMGStatLinearRegressionView.class.isInstance(obj))
	{
	  // A matching view with update type 3 is handled as a rename.
	  if (this.equals((IDMGStatLinearRegressionView)obj) &&
	  	//  views are equal
		obj.getUpdateType() == 3)
		//view has been renamed
	  {
		this.viewRenamed(obj);
	  }
	  else
		return;

	}
	else
 	  return;
	return;

  }

  //compare the instance variables with the fieldnames.
  //if any specifed fields are not in the fieldnames, then update the instance
  //	variables
  //the following must match fields in fieldnames:
  //ivOrderedBy: keep only entries which match fieldname
  //ivDependentVariable: keep only if its field type is 1, 2 or 4
  //ivIndependentVariable: keep only entries which match fieldname
  //ivOutputFields: keep only entries which match fieldname
  protected void validateFields(Vector fieldnames, Vector fieldtypes)
  {
    // Stays -1 unless the dependent variable is found; otherwise it takes that field's type.
    int physType = -1;  //("not found" flag)
    int pos = -1;
    String tempname = null;
    Vector newordered = new Vector();
    // Filtered lists are built fresh and then swapped in, so no removal happens while a list is
    // being iterated.
    Vector newindependent = new Vector();

    //if there are no new fieldnames, then all the old fields are no
    //	longer being used.
    if (fieldnames.isEmpty())
    {
  		// With no field names left, every field-based setting goes back to its default.
  		ivOrderedBy = DefaultOrderedBy;
  		ivDependentVariable = DefaultDependentVariable;
  		ivIndependentVariable =  DefaultIndependentVariable;
  		ivOutputFields  =  DefaultOutputFields;
        return;
    }


    //remove old, unmatched fields from ivOderedBy
    for (int i=0; i < ivOrderedBy.size(); i++)
    {
      tempname = (String)ivOrderedBy.elementAt(i);
      if (fieldnames.indexOf(tempname) >= 0)
      {
        //order field IS found in new fieldnames.  keep
        newordered.addElement(tempname);
      }
    }
    ivOrderedBy = newordered;//replace old vector with new one

    //remove old, unmatched fields from ivIndependentVariable
    for (int i=0; i < ivIndependentVariable.size(); i++)
    {
      tempname = (String)ivIndependentVariable.elementAt(i);
      if (fieldnames.indexOf(tempname) >= 0)
      {
        //field IS found in new fieldnames.  keep
        newindependent.addElement(tempname);
      }
    }
    ivIndependentVariable = newindependent;//replace old vector with new one


    //remove removed fields from ivDependentVariable
    pos = fieldnames.indexOf(ivDependentVariable);
    if (pos >= 0)
    {
      //ivDependentVariable IS found in new fieldnames and still at "pos"
      //keep iff type is one of 1, 2, 4
      physType = ((Integer)fieldtypes.elementAt(pos)).intValue();
      // For example, names [X,Y] with types [3,1]: a dependent variable Y (type 1) is kept, while
      // X (type 3) is reset to the empty default.
      if (physType == 4 ||
          physType == 1 ||
          physType == 2 ); //keep
      else
        ivDependentVariable = DefaultDependentVariable;
    }
    else
      ivDependentVariable = DefaultDependentVariable;


    //remove old, unmatched fields from ivOuputFields
    Vector newoutputfields = new Vector();//new vector to replace old
    for (int i=0; i < ivOutputFields.size(); i++)
    {
      tempname = (String)ivOutputFields.elementAt(i);
      if (fieldnames.indexOf(tempname) >= 0)
      {
        //field IS found in new fieldnames.  keep
        newoutputfields.addElement(tempname);
      }
    }
    ivOutputFields = newoutputfields;//replace old vector with new one

  }

 /*********************************
  * BaseView Interface Methods
  ********************************/
  public int get (){
  	// The proxy must be an IDMStatLinearRegression, otherwise the cast throws.
  	IDMBase idmobj = proxy;
    IDMStatLinearRegression idm = (IDMStatLinearRegression)idmobj;

    // A nonzero rc is reported unless its error ID is 1575; after reporting, only rc 1 lets
    // loading go on.
    int rc = super.get();//load the common settings values
    if (rc != 0 && IDMGException.getErrorID(rc) != 1575)
    {
      IDMGException.checkRC((Frame)panelManager, rc);
      if (rc != 1)
      {
        return rc;
      }
    }

    //now get additional parm values
    try {
    	//initialize wrapper objects
    	IdmString pStatisticsName = new IdmString();
    	IdmProxyRef pMiningDataProxy = new IdmProxyRef();
    	IdmProxyRef pInputDataProxy = new IdmProxyRef();
    	IdmInt pUseMode = new IdmInt();
    	IdmProxyRef pOutputDataProxy = new IdmProxyRef();
    	IdmString pDependentVariable = new IdmString();
    	IdmBoolean pThruOrigin = new IdmBoolean();
    	IdmDouble pCILevel = new IdmDouble();
    	IdmInt pLagDurbin = new IdmInt();
    	IdmString pLinearRegressionResult = new IdmString();
    	
    	IdmString pFittedField = new IdmString();
    	IdmString pResidualField = new IdmString();
    	IdmString pStdResidualField = new IdmString();
    	IdmString pLowerMeanField = new IdmString();
    	IdmString pUpperMeanField = new IdmString();
    	IdmString pLowerIndividualField = new IdmString();
    	IdmString pUpperIndividualField = new IdmString();
    	    	
    	//get the linear regression values
    	rc = idm.get(pStatisticsName, pMiningDataProxy, pInputDataProxy,
			 ivSelections, ivOrderedBy,
			 pUseMode, pOutputDataProxy, ivOutputFields,
			 pDependentVariable, ivIndependentVariable, pThruOrigin,
			 pCILevel, pLagDurbin, pLinearRegressionResult, 
			 pFittedField, pResidualField, pStdResidualField, pLowerMeanField, pUpperMeanField,
			 pLowerIndividualField, pUpperIndividualField);
		
		// Same rule as for the common settings: error ID 1575 passes silently, and after a report
		// only rc 1 continues.
		if (rc != 0 && IDMGException.getErrorID(rc) != 1575)
		{
			IDMGException.checkRC((Frame)panelManager, rc);
			if (rc != 1)
			{
		  		return rc;
			}
		}
		
		//update our ivarables
		ivName = pStatisticsName.ivValue;
    	ivMiningBase = (IDMMiningBase)pMiningDataProxy.ivRef;
    	ivData = (IDMData)pInputDataProxy.ivRef;
    	ivUseMode = pUseMode.ivValue;
    	ivOutputData = (IDMData)pOutputDataProxy.ivRef;
    	ivDependentVariable = pDependentVariable.ivValue;
    	ivThruOrigin = pThruOrigin.ivValue;
    	ivCILevel = pCILevel.ivValue;
    	ivLagDurbin = pLagDurbin.ivValue;
    	ivLinearRegressionResult = pLinearRegressionResult.ivValue;
    	ivFittedField = pFittedField.ivValue;
    	ivResidualField = pResidualField.ivValue;
    	ivStdResidualField = pStdResidualField.ivValue;
    	ivLowerMeanField = pLowerMeanField.ivValue;
    	ivUpperMeanField = pUpperMeanField.ivValue;
    	ivLowerIndividualField = pLowerIndividualField.ivValue;
    	ivUpperIndividualField = pUpperIndividualField.ivValue;
		
    	} 
    catch (IdmJniException ex)
   	{  }
    return rc;
  }

   public int update (){
    IDMStatLinearRegression idm = (IDMStatLinearRegression)proxy;
    // Chooses the write order: common settings first when true, linear regression values first
    // when false.
    boolean callSuper = true; //update the common settings first?
    int rc = 0;
    // Holds the result name that is blanked for the update calls, so it can be restored
    // afterwards.
    String resultname; //temporary holder for the result name cleared below

    //The result name belonging to the current use mode is cleared
    //  for the update calls and restored afterwards.

    	if (ivUseMode == 2)
    	{
    	  //SAVE ivResultName
    	  resultname = new String(ivResultName);
    	  // In use mode 2 the common result name is blanked for the writes.
    	  ivResultName = "";
    	}
    	else
    	{
    	  //SAVE ivLinearRegressionResult
      	  resultname = new String(ivLinearRegressionResult);
    	  // In the other modes the linear regression result name is blanked, and the stored values
    	  // are read to learn the stored result name.
    	  ivLinearRegressionResult = "";

    	//get the stored linear regression result name
      	IdmString pStatisticsName = new IdmString();
    	IdmProxyRef pMiningDataProxy = new IdmProxyRef();
    	IdmProxyRef pInputDataProxy = new IdmProxyRef();
    	IdmInt pUseMode = new IdmInt();
    	IdmProxyRef pOutputDataProxy = new IdmProxyRef();
    	IdmString pDependentVariable = new IdmString();
    	IdmBoolean pThruOrigin = new IdmBoolean();
    	IdmDouble pCILevel = new IdmDouble();
    	IdmInt pLagDurbin = new IdmInt();
    	IdmString pLinearRegressionResult = new IdmString();
    	
    	IdmString pFittedField = new IdmString();
    	IdmString pResidualField = new IdmString();
    	IdmString pStdResidualField = new IdmString();
    	IdmString pLowerMeanField = new IdmString();
    	IdmString pUpperMeanField = new IdmString();
    	IdmString pLowerIndividualField = new IdmString();
    	IdmString pUpperIndividualField = new IdmString();
    	
    	
    	// These locals shadow the fields of the same name, so reading the stored values cannot
    	// overwrite the view's current lists.
    	Vector ivSelections = new Vector(); //Not Used
    	Vector ivOrderedBy = new Vector(); //Not Used
    	Vector ivOutputFields = new Vector(); //Not Used
    	Vector ivIndependentVariable = new Vector(); //Not Used
    	
    	try {
    	rc = idm.get(pStatisticsName, pMiningDataProxy, pInputDataProxy,
			 ivSelections, ivOrderedBy,
			 pUseMode, pOutputDataProxy, ivOutputFields,
			 pDependentVariable, ivIndependentVariable, pThruOrigin,
			 pCILevel, pLagDurbin, pLinearRegressionResult, 
			 pFittedField, pResidualField, pStdResidualField, pLowerMeanField, pUpperMeanField,
			 pLowerIndividualField, pUpperIndividualField);
    
		// Here any nonzero rc is reported; only rc 1 continues.
		if (rc != 0)
		{
			IDMGException.checkRC((Frame)panelManager, rc);
			if (rc != 1)
			{
		  		return rc;
			}
		}
    	}
    	catch (IdmJniException ex)
    	{  }
    
    //if the stored result name is the same as ivResultName,
    //  update the linear regression values before the common settings
      if (!pLinearRegressionResult.equals("") &&
            pLinearRegressionResult.ivValue.equals(ivResultName))
        callSuper = false;
    	}

  	// For example, if the stored regression result is "R1" and ivResultName is also "R1",
  	// callSuper is false and idm.update runs before super.update.
  	try{
    	if (callSuper)
      {//update common settings parms
      	// A failure in the common settings stops the method before the regression values are
      	// written, unless rc is 1.
      	rc = super.update();
		if (rc != 0)
		{
	  		IDMGException.checkRC((Frame)panelManager, rc);
	  		if (rc != 1)
	  		{
		    	return rc;
	  		}
		}
    	//update Model parm values
		rc = idm.update(ivName, ivData, ivSelections, ivOrderedBy,
			ivUseMode, ivOutputData, ivOutputFields,
			ivDependentVariable, ivIndependentVariable,
			ivThruOrigin, ivCILevel, ivLagDurbin,
			ivLinearRegressionResult, ivFittedField, ivResidualField,
			ivStdResidualField, ivLowerMeanField, ivUpperMeanField,
			ivLowerIndividualField, ivUpperIndividualField);
      }
      else
      {
        //update Model parm values
    	rc = idm.update(ivName, ivData, ivSelections, ivOrderedBy,
			ivUseMode, ivOutputData, ivOutputFields,
			ivDependentVariable, ivIndependentVariable,
			ivThruOrigin, ivCILevel, ivLagDurbin,
			ivLinearRegressionResult, ivFittedField, ivResidualField,
			ivStdResidualField, ivLowerMeanField, ivUpperMeanField,
			ivLowerIndividualField, ivUpperIndividualField);
		// In this order, a failed regression write stops the method before the common settings are
		// written.
		if (rc != 0)
		{
	  		IDMGException.checkRC((Frame)panelManager, rc);
	  		if (rc != 1)
	  		{
		    	return rc;
	  		}
		}
      //update common settings parms
      rc = super.update();
      }

    //now reset the resultname to what we originally had
     if (ivUseMode == 2)
    	  ivResultName = resultname;
    // In use mode 0 the blanked regression result name is restored.
    if (ivUseMode == 0)
      	ivLinearRegressionResult = resultname;

    	// Checks the rc of the last write in either branch; the result names have already been
    	// restored at this point.
    	if (rc != 0)
	 	 {
	  		IDMGException.checkRC((Frame)panelManager, rc);
	  		if (rc != 1)
	  		{
		    	return rc;
	  		}
	 	 }
   }
   catch(IdmJniException ex)
   {
     // A JNI failure is shown in an info dialog with the exception text and the view name, and the
     // method returns -1.
     IDMGException.displayInfoDialog(Idmg.getMsg(8212, new Object[] {ex.toString(), ivName}), 8212);
     rc = -1;
   }
   return rc;
  }

  /**
   * Creates the stored object from the current fields, then writes the common settings against it;
   * rc 1 counts as success in both steps.
   */
  public int createObject(){
    int updateStatus = 0;
    IdmProxyRef refh = new IdmProxyRef();

    try
    {
    	// refh receives the reference to the new object.
    	updateStatus = IDMStatLinearRegression.createObject(ivName, ivMiningBase, ivData, 
    		ivSelections, ivOrderedBy,
			ivUseMode, ivOutputData, ivOutputFields,
			ivDependentVariable, ivIndependentVariable,
			ivThruOrigin, ivCILevel, ivLagDurbin,
			ivLinearRegressionResult, refh, ivFittedField, ivResidualField,
			ivStdResidualField, ivLowerMeanField, ivUpperMeanField,
			ivLowerIndividualField, ivUpperIndividualField);
    	
    	if (updateStatus != 0)
    	{
    		IDMGException.checkRC((Frame)panelManager, updateStatus);
    		if (updateStatus != 1)
    		{
      			return updateStatus;
    		}
    	}
    	// From here on, proxy refers to the new object, and the get, update and deleteObject
    	// methods of this class use it.
    	proxy = (IDMBase)refh.ivRef;
    	updateStatus = super.update();	//set remaining parms
		if (updateStatus != 0)
		{
	  		IDMGException.checkRC((Frame)panelManager, updateStatus);
	  		if (updateStatus != 1)
	  		{
	    		return updateStatus;
	  		}
		}
      }
    catch (IdmJniException ex)
    {
      IDMGException.displayInfoDialog(Idmg.getMsg(8212, new Object[] {ex.toString(), ivName}), 8212);
      updateStatus = -1;
    }

    return updateStatus;
  }

  /**
   * Returns 0 and does nothing when the view was never stored (proxy is null).
   */
  public int deleteObject(){
    int updateStatus = 0;
    if (proxy != null)  //Exist in the proxy
    {
    try {
    		IDMStatLinearRegression idm = (IDMStatLinearRegression)proxy;
      // After a JNI failure only the dialog is shown, and updateStatus stays at its last value.
      updateStatus = idm.deleteObject();
    } catch (IdmJniException ex)
    {
      IDMGException.displayInfoDialog(Idmg.getMsg(8212, new Object[] {ex.toString(), ivName}), 8212);
    }
      if (updateStatus != 0)
      {
        IDMGException.checkRC((Frame)panelManager, updateStatus);
      }
   }

   if (updateStatus != 0)
   {
      IDMGException.checkRC((Frame)panelManager, updateStatus);
      if (updateStatus != 1)
      {
         return updateStatus;
      }
    }

    return updateStatus;
  }
  //return a two entries per row format for the parameters
  public void getTextSummaryInfo( Vector names, Vector values){
    names.removeAllElements(); values.removeAllElements();
    names.addElement(Idmg.getMsg(6278));
    values.addElement(ivName);
    names.addElement(Idmg.getMsg(6059));
    // An empty comment is shown as a catalog message instead of a blank value.
    if (ivComment.equals("")){
      values.addElement(Idmg.getMsg(8401));
    }
    else
      values.addElement(ivComment);
    names.addElement(Idmg.getMsg(8199));
    values.addElement(getTypeString());
    names.addElement(Idmg.getMsg(6204));
    values.addElement(getInputDataName());
    //VIEW SETTINGS
    names.addElement(Idmg.getMsg(6549));
    if (ivSelections.isEmpty()){
      values.addElement(Idmg.getMsg(6701));
    }
    else{
      values.addElement(Idmg.getMsg(8142));
    }
    names.addElement(Idmg.getMsg(6317));
    values.addElement(ivOptions);
    names.addElement(Idmg.getMsg(6376));
    if (ivIndependentVariable.isEmpty()){
      values.addElement(Idmg.getMsg(6701));
    }
    else
      values.addElement(Idmg.getMsg(6000) + nf.format(new Integer(ivIndependentVariable.size())) +
                       " " + Idmg.getMsg(6375) + Idmg.getMsg(6007));

    //ALGORITHM
    names.addElement(Idmg.getMsg(6446));
    String temp = null;
    // Mode 0 adds a dependent variable row, mode 2 adds a regression result row, and any other
    // mode adds only an empty mode value.
    switch (ivUseMode)
    {
      case 0:
        temp = new String(Idmg.getMsg(6424));
        values.addElement(temp);
        names.addElement(Idmg.getMsg(6115));
        values.addElement(ivDependentVariable);
        break;
      case 2:
        temp = new String(Idmg.getMsg(6021));
        values.addElement(temp);
        names.addElement(Idmg.getMsg(6358));
        values.addElement(ivLinearRegressionResult);
        break;
      default:
        temp = new String();
        values.addElement(temp);
        break;
    }
    // The rows for the origin flag, lag and confidence level are left out in use mode 2.
    if (ivUseMode != 2)
    {
      names.addElement(Idmg.getMsg(6470));
      if (ivThruOrigin == false)
	values.addElement(Idmg.getMsg(6287));
      else
	values.addElement(Idmg.getMsg(6182));
      names.addElement(Idmg.getMsg(6141));
      // The int and double fields are autoboxed before nf.format is called.
      values.addElement(nf.format((Integer)ivLagDurbin));
      names.addElement(Idmg.getMsg(6074));
      values.addElement(nf.format((Double)ivCILevel));
    }
    
    //OPTIONS
    names.addElement(Idmg.getMsg(6520));
    if (ivOrderedBy.isEmpty()){
      values.addElement(Idmg.getMsg(6701));
    }
    else
      values.addElement(Idmg.getMsg(6000) + nf.format(new Integer(ivOrderedBy.size())) +
                       " " + Idmg.getMsg(6375) + Idmg.getMsg(6007));
    names.addElement(Idmg.getMsg(6306));
    if (ivOutputFields.isEmpty()){
      values.addElement(Idmg.getMsg(6701));
    }
    else
      values.addElement(Idmg.getMsg(6000) + nf.format(new Integer(ivOutputFields.size())) +
                       " " + Idmg.getMsg(6375) + Idmg.getMsg(6007));

    //output fields
    names.addElement(Idmg.getMsg(6177));
    values.addElement(ivFittedField);
    names.addElement(Idmg.getMsg(6356));
    values.addElement(ivResidualField);
    names.addElement(Idmg.getMsg(6399));
    values.addElement(ivStdResidualField);
    names.addElement(Idmg.getMsg(6229));
    values.addElement(ivLowerMeanField);
    names.addElement(Idmg.getMsg(6436));
    values.addElement(ivUpperMeanField);
    names.addElement(Idmg.getMsg(6228));
    values.addElement(ivLowerIndividualField);
    names.addElement(Idmg.getMsg(6435));
    values.addElement(ivUpperIndividualField);
    names.addElement(Idmg.getMsg(8148));
    if (ivOutputData == null)
    {
      values.addElement(Idmg.getMsg(6701));
    }
    else
    {
      // The output data is cast to IDMMiningClass to read its name.
      values.addElement( ((IDMMiningClass)ivOutputData).getName());
    }
    //add statistics resultname and description if available
    if (ivUseMode == 0)
    {
	  names.addElement ( Idmg.getMsg(6358) );
      values.addElement(String.valueOf(ivResultName));
      names.addElement ( Idmg.getMsg(6059) );
      values.addElement(String.valueOf(ivResultComment));
      names.addElement ( Idmg.getMsg(6196) );
      if (ivOverwriteResult)
	values.addElement(Idmg.getMsg(6678));
      else
	values.addElement(Idmg.getMsg(6679));
    }
  }

  //graphic summary values
  public void getGraphicSummaryInfo( Vector values){
     // Exactly eight values are produced, in fixed slots; consumers depend on position, not on
     // content.
     values.removeAllElements();
     for (int i = 0; i < 8; i++)
     {
      switch (i) {
		  // Slot 0 holds the regression result only in use mode 2, and slot 2 holds the result
		  // name only in use mode 0; otherwise each holds an empty string.
		  case 0: if (ivUseMode == 2)
			values.addElement(ivLinearRegressionResult);
		  else
			values.addElement(new String(""));
		  break;
		  case 1: values.addElement(null);break;
		  case 2: if (ivUseMode == 0 )
			values.addElement(ivResultName);
		  else
			values.addElement(new String(""));
		  break;
		  // Slots 3 to 5 hold the input data, this view and the output data; each may be null.
		  case 3:  values.addElement(ivData); break;
		  case 4: values.addElement(this); break;
		  case 5: values.addElement(ivOutputData); break;
		  case 6: values.addElement(null); break;
		  case 7: values.addElement(null); break;
		  default:  values.addElement(null); break;
      }
    }
  }
  
 public boolean canProduceResult()
 {
  // Only use mode 0 produces a result, which matches the extra panels 4 and 8 shown in that mode.
  if (ivUseMode == 0)
  {
    return true;
  }
  return false;
 }

  /*********
  * Panel Management Methods
  **********/
  //most number of panels found in a panel group
   public int getMaxNumPanels(){
    // Matches the panel ids 0 to 9 that createPanel handles.
    return 10;
  }


  //get an array of currently active panels, in order, for this view
  //  welcomePnl is active only WHEN IN STARTUP mode
  //  ORDERED ONLY!!
  public int[] getActivePanelGroup(){
      // For example, mode 0 outside the task guide with the output panel hidden gives
      // [1,2,3,4,5,6,8,9]; mode 2 in the task guide gives [0,1,2,3,5,6,7,9].
      Vector panel_group = new Vector();
      // The welcome panel 0 is added only when getPanelManagerType() is 1.
      if (panelManager.getPanelManagerType() == IDMGPanelManager.TASKGUIDE)
	    panel_group.addElement(new Integer(0));

      panel_group.addElement(new Integer(1));
      panel_group.addElement(new Integer(2));
      panel_group.addElement(new Integer(3));
      //add this panel only in use mode 0
      if (ivUseMode == 0)
        panel_group.addElement(new Integer(4));
      panel_group.addElement(new Integer(5));
      panel_group.addElement(new Integer(6));


      //only add OUT_DATA if there's something to fill
	    if (ivShowOutputDataPanel == true)
      {
          panel_group.addElement(new Integer(7));
      }

    //the select result panel is only used in use mode 0
    if (ivUseMode == 0)
        panel_group.addElement(new Integer(8));
      panel_group.addElement(new Integer(9));
      // The Integer list is unboxed into a plain int array, keeping its order.
      int[] results =  new int[panel_group.size()];
      for (int i=0; i < panel_group.size(); i++){
        results[i] = ((Integer)panel_group.elementAt(i)).intValue();
      }
      return results;
  }
  public Vector getNotebookLabels()
  {
      // Ten labels in the same order as the panel ids in createPanel, with the first label taken
      // from IDMGBaseSubPanel.
      Vector notebooklabels = new Vector();
      notebooklabels.addElement(IDMGBaseSubPanel.getTabLabel());
      notebooklabels.addElement(IDMGSelectStatsFuncPanel.getTabLabel());
      notebooklabels.addElement(IDMGStatisticsInputDataPanel.getTabLabel());
      notebooklabels.addElement(IDMGStatLinearRegressionParamsPanel.getTabLabel());
      notebooklabels.addElement(IDMGStatLinearRegressionAddParamsPanel.getTabLabel());
      notebooklabels.addElement(IDMGStatisticsOrderFieldsPanel.getTabLabel());
      notebooklabels.addElement(IDMGStatLinearRegressionOutputFieldsPanel.getTabLabel());
      notebooklabels.addElement(IDMGMiningOutputDataPanel.getTabLabel());
      notebooklabels.addElement(IDMGSelectResultPanel.getTabLabel());
      notebooklabels.addElement(IDMGStatisticsSummaryPanel.getTabLabel());
      return notebooklabels;
  }
  //return an instance of the appropriate subpanel
  public IDMGBaseSubPanel createPanel(int which_panel){
    // An id outside 0 to 9 returns null.
    IDMGBaseSubPanel panel = null;
    switch (which_panel)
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
	      panel = new IDMGStatLinearRegressionParamsPanel(this);
	     break;
      case 4:
	     panel = new IDMGStatLinearRegressionAddParamsPanel(this);
	    break;
      case 5:
	      panel = new IDMGStatisticsOrderFieldsPanel(this);
	     break;
	   case 6:
	     panel = new IDMGStatLinearRegressionOutputFieldsPanel(this);
	    break;
      case 7:
	     panel = new IDMGMiningOutputDataPanel(this);
	    break;
     case 8:
	     panel = new IDMGSelectResultPanel(this);
	    break;
     case 9:
	     panel = new IDMGStatisticsSummaryPanel(this);
	    break;
      default:
       break;
    }
    return panel;
  }
   /**
    * Recomputes and pushes the active panel list after a setting that affects it has changed.
    */
   void chgPanelGroup()
  {
    panelManager.setActivePanelGroup(getActivePanelGroup());
  }

  void setOutputData(boolean set_visible)
  {
    ivShowOutputDataPanel = set_visible;
    if (ivShowOutputDataPanel == false){
      // Hiding the output panel also drops the output data, so later summaries and update calls
      // see null.
      ivOutputData = null;
    }
    panelManager.setActivePanelGroup(getActivePanelGroup());
  }

 void setUseMode(int usemode)
 {
    ivUseMode = usemode;

	// Use mode 2 always shows the output panel; the other modes show it only if output data is
	// already set.
	if (ivUseMode == 2)
    	ivShowOutputDataPanel = true;
    else if (ivOutputData != null)
    	ivShowOutputDataPanel   = true;
    else
    	ivShowOutputDataPanel   = false;  //start w/o it

    // The new use mode also changes whether panels 4 and 8 are shown.
    panelManager.setActivePanelGroup(getActivePanelGroup());
  }

  /*****END PANEL MANAGEMENT*******/
}

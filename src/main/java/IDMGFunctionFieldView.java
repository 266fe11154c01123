import java.awt.Frame;
import java.util.Vector;

/** ----------------------------------------------------------------
 * class IDMGFunctionFieldView
 *
 * This class provides a view of the IDMFunctionField object defined in
 * the Data Miner API. It is primarily used to maintain DataViews by
 * storing the creation and retrieval parameters for a IDMFunctionField.
 * ---------------------------------------------------------------- */
public class IDMGFunctionFieldView extends IDMGComputedFieldView {

  /**
   * Constructor - Create a IDMGFunctionFieldView from a proxy object.
   */
  IDMGFunctionFieldView(IDMFunctionField proxy) {
    // The proxy is not given to the superclass; initView sets it after the field type is fixed.
    super(null);

    // initialize base class variables
    initView(proxy);
  }

  /**
   * Constructor - Create a IDMGFunctionFieldView from a proxy object.
   */
  IDMGFunctionFieldView(IDMFunctionField proxy, IDMGPanelManager aPanelManager) {
    super(null, aPanelManager);

    // initialize base class variables
    initView(proxy);
  }

  /**
   * Initialize and clear the view agent.
   */
  public void initView(IDMFunctionField proxy) {
    // modelType should always be a Function Field
    setCompFieldType(2);

    setProxy(proxy);

    // if there is a proxy object then retrieve the internal contents
    if (proxy != null) {
      // A null proxy leaves the defaults, an empty name and empty arguments, untouched.
      this.get();
    }
  }

  /**
   * Retrieve the contents of the function field from the Data Miner API.
   *
   * @return int return code
   */
  public int get() {
    int rc = 0;

    // The superclass get result is ignored, so only the function field's own call decides rc.
    super.get(); // retrieve the common attributes of the computed field

    // Create objects to hold the name of the field and the function
    IdmString tname = new IdmString();
    IdmInt tarrayType = new IdmInt();
    IdmString funcName = new IdmString();
    Vector argoDataFields = new Vector();
    IdmInt argoArrayType = new IdmInt();

    // Get the information from the proxy
    rc = ((IDMFunctionField) getProxy()).get(tname, tarrayType,
      funcName, argoDataFields,
      argoArrayType);
    // checkRC reports any nonzero code. Code 1 is still treated as usable and the fields are
    // copied; any other code returns before the view changes.
    if (rc != 0) {
      IDMGException.checkRC((Frame) this.panelManager, rc);
      if (rc != 1)
        return rc;
    }

    // Update the view from the object
    setName(tname.ivValue);
    setFieldType(tarrayType.ivValue);
    // The vector from the proxy replaces the list as is, with no copy.
    setArgumentFields(argoDataFields);
    setFunctionName(funcName.ivValue);

    return rc;
  }

  /**
   * Update the object in the Data Miner API.
   *
   * @return int return code
   */
  public int update() {
    int rc = 0;

    // A failing superclass update is returned; otherwise only the argument list is sent here. Name
    // and function name are not updated.
    rc = super.update();
    if (rc != 0 && rc != 1)
      return rc;
    rc = ((IDMFunctionField) getProxy()).update(getArgumentFields());

    if (rc != 0) {
      IDMGException.checkRC((Frame) this.panelManager, rc);
      if (rc != 1)
        return rc;
    }

    return rc;
  }

  /**
   * Create the function field in the Data Miner API and then update it
   * from the view.
   *
   * @return int return code
   */
  public int createObject() {
    int rc = 0;
    IdmInt arc = new IdmInt();

    // Create the function field
    IDMFunctionField proxy = new IDMFunctionField(arc, getName(),
      getFunctionName(),
      getArgumentFields(),
      getFieldType());
    if (arc.ivValue != 0) {
      IDMGException.checkRC((Frame) this.panelManager, arc.ivValue);
      // With code 1 the proxy is still adopted and updated; other codes leave the old proxy in
      // place.
      if (arc.ivValue != 1)
        return arc.ivValue;
    }

    // Copy the new object to the view
    setProxy(proxy);

    // Update the new object from the view
    rc = this.update();

    return rc;
  }

  // -------------------------------------------------------------------
  // Definitions for Function Field view data and set/get methods
  // -------------------------------------------------------------------

  // Data
  Vector ivArgumentFields = new Vector();
  String ivFunctionName = "";

  public Vector getArgumentFields() {
    return ivArgumentFields;
  }

  public void setArgumentFields(Vector newValue) {
    ivArgumentFields = newValue;
  }

  public String getFunctionName() {
    return ivFunctionName;
  }

  public void setFunctionName(String newValue) {
    ivFunctionName = newValue;
  }

  // -------------------------------------------------------------------
  // METHODS TO RETURN INTERNAL STATE
  // -------------------------------------------------------------------
  /**
   * Method to return a string describing the function field type
   */
  public String getFunctionTypeString() {
    String fnFieldType = new String("");

    // Codes 3, 4 and any other give an empty string.
    switch (ivFieldType) {
      case 0:
        fnFieldType = Idmg.getMsg(6054);
        break;
      case 1:
        fnFieldType = Idmg.getMsg(6079);
        break;
      case 2:
        fnFieldType = Idmg.getMsg(6124);
        break;
      case 5:
        fnFieldType = Idmg.getMsg(6045);
        break;
      default:
        break;
    }

    return fnFieldType;
  }

  /**
   * Method to return a string representing the computed field as implemented
   */
  public String getStringRepresentation() {
    // The result is function name, field type, then each argument, joined with the list delimiter.
    // For example, with delimiter "," the value might be "f,T,a,b". Every argument element must be
    // a String or the cast throws.
    String sFieldType = getFieldTypeString();
    String str = getFunctionName() + Idmg.preferences.listDelimiter +
      sFieldType;
    for (int i = 0; i < ivArgumentFields.size(); i++) {
      str += Idmg.preferences.listDelimiter +
        (String) ivArgumentFields.elementAt(i);
    }

    return str;
  }

  // -------------------------------------------------------------------
  // Methods to help debug
  // -------------------------------------------------------------------
  // Print the state of the object for debugging.
  public void printObject() {
    System.out.println("Function field");
    super.printObject();
    if (ivArgumentFields.size() == 0)
      System.out.println("ivArgumentFields is EMPTY");
    else
      System.out.println("ivArgumentFields:" + ivArgumentFields.toString());
    System.out.println("ivFunctionName: " + ivFunctionName);
  }
}

import java.awt.Frame;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * Computed field that bins an argument field through an IDMDiscretization; setCompFieldType(1)
 * marks it as this kind.
 */
public class IDMGDiscretizationFieldView extends IDMGComputedFieldView
{
  /**  Constructor for field view */
  public IDMGDiscretizationFieldView(IDMDiscretizationField iContainer)
  {
    super(null);
    initView(iContainer);
  }

  /**  Constructor for field view */
  public IDMGDiscretizationFieldView(IDMDiscretizationField iField, IDMGPanelManager iPanelManager)
  {
    super(null,iPanelManager);
    initView(iField);
  }

  public void initView(IDMDiscretizationField iField)
  {
    nf = NumberFormat.getNumberInstance( Locale.getDefault() );
    nf.setParseIntegerOnly( false );

    setCompFieldType( 1 );
    this.setProxy(iField);

    if (iField != null)
      get();
  }

/**
 * Executes the IDM get method.
 * @return The INT return code of the IDM API function call.
 */
public  int get()
{
  int     rc=0;
  // The result of super.get() is overwritten by the next call, so only the later return codes
  // count.
  rc = super.get();

  IdmString startDate = new IdmString();
  IdmInt calcFieldType = new IdmInt();
  IdmProxyRef myContainer = new IdmProxyRef();
  IdmString argumentField = new IdmString();
  IdmInt myPos = new IdmInt();
  try
  {
    rc = ((IDMDiscretizationField)getProxy()).get( startDate,
                             calcFieldType,
                             myContainer,
                             argumentField,
                             myPos);
    if (rc != 0) {

         IDMGException.checkRC((Frame)panelManager, rc);

         // Return code 1 is a warning and processing continues; any other nonzero code aborts
         // after checkRC has reported it.
         if (rc != 1) { // Warning is ok, error not
           return rc;
         }
    }
  }
  catch(IdmJniException ex1)
  {
    IDMGException.displayInfoDialog(
      ex1.clazz() + ": " + nf.format(new Integer(ex1.id())));
  }

  setName( startDate.ivValue );
  setFieldType(calcFieldType.ivValue );
  setArgumentField( argumentField.ivValue );

  IdmProxyRef binnedFieldRef = new IdmProxyRef();
  try
  {
    rc = ((IDMDiscretizationField)getProxy()).getDiscretization(binnedFieldRef);
    if (rc != 0) {

         IDMGException.checkRC((Frame)panelManager, rc);

         if (rc != 1) { // Warning is ok, error not
           return rc;
         }
    }
  }
  catch(IdmJniException ex1)
  {
    IDMGException.displayInfoDialog(
      ex1.clazz() + ": " + nf.format(new Integer(ex1.id())));
  }

  // The discretization comes from a separate call, so an error there returns before the name and
  // type already set are rolled back.
  setDiscretization((IDMDiscretization) binnedFieldRef.ivRef);
  return rc;
}

/**
 * Updates the argument field of the discretization field.
 * @return The INT return code of the IDM API function call.
 */
public  int update()
{
  int rc = 0;
  // The superclass update result is overwritten, so only the argument-field update decides the
  // return code.
  rc = super.update();

  rc = ((IDMDiscretizationField)getProxy()).update( getArgumentField() );
  if (rc != 0) {

    IDMGException.checkRC((Frame)panelManager, rc);

    if (rc != 1) { // Warning is ok, error not
      return rc;
    }
  }

  return rc;
}

/**
 * Creates the discretization field object and updates it.
 * @return The INT return code of the IDM API function call.
 */
public int createObject()
{
  int rc = 0;
  IdmInt retCode = new IdmInt();
  IDMDiscretizationField tmpProxy = null;

  tmpProxy = new IDMDiscretizationField( retCode
                                  , getName()
                                  , getDiscretization()
                                  , getArgumentField()
                                  );

  if (retCode.ivValue != 0) {

    IDMGException.checkRC( (Frame)panelManager, retCode.ivValue );

    if (retCode.ivValue != 1) { // Warning is ok, error not
      return retCode.ivValue;
    }
  }

  // Now update panel according to new object.
  setProxy(tmpProxy);

  rc = update();

  return rc;
}

  String ivArgumentField  = "";
  IDMDiscretization ivDiscretization;
  NumberFormat nf;
  public String getArgumentField()
  {
    return ivArgumentField ;
  }

  public void setArgumentField(String iArgumentField )
  {
    ivArgumentField  = iArgumentField ;
  }


  public IDMDiscretization getDiscretization()
  {
    return ivDiscretization;
  }

  public void setDiscretization( IDMDiscretization iDiscretization )
  {
    ivDiscretization = iDiscretization;
  }

  public String getStringRepresentation()
  {
    String stringRepresentation = new String("");

    // The discretization is cast to IDMMiningClass to read its name; the result has the same
    // "name<listDelimiter>field" form that the dialog parses.
    IDMMiningClass currentClass = ((IDMMiningClass)getDiscretization() );

  if (currentClass != null)
  {
    stringRepresentation =   currentClass.getName()
                  + String.valueOf(Idmg.preferences.listDelimiter)
                  + getArgumentField();
  }
  return stringRepresentation;
  }

  public  void printObject()
  {

    System.out.println("Discretization field");
    super.printObject();

    if (ivDiscretization==null)
      System.out.println( "ivDiscretization is NULL");
    else
      System.out.println( "ivDiscretization:"
                          + ((IDMMiningClass)ivDiscretization).getName());
    System.out.println("ivArgumentField: "         + ivArgumentField    );
  }

}

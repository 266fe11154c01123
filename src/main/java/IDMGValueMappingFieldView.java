/*
 * Edits one value-mapping computed field by wrapping an IDMValueMappingField proxy. get() reads
 * the field's name, type, argument field names and value mapping into this view, update() writes
 * the argument fields back, and createObject() builds a new proxy from the view's state. Every
 * nonzero proxy return code goes to IDMGException.checkRC; a code of 1 lets the method go on, and
 * any other code ends it with that code.
 */
import java.awt.Frame;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.Vector;

public class IDMGValueMappingFieldView extends IDMGComputedFieldView {

   public IDMGValueMappingFieldView(IDMValueMappingField fld) {
      super(null);
      initView(fld);
   }
   public IDMGValueMappingFieldView(IDMValueMappingField fld, IDMGPanelManager panelmgr){
      super(null, panelmgr);
      initView(fld);
   }
   /**
    * nf must exist before get() runs, because get() uses it to report native exceptions. With a
    * null proxy, nothing is loaded.
    */
   public void initView (IDMValueMappingField fld ) {
      setCompFieldType(0);
      nf = NumberFormat.getNumberInstance(Locale.getDefault());
      nf.setParseIntegerOnly(false);
      setProxy(fld);
      if (fld != null)
         get();

   }
	/**
	 * Runs the superclass load first. The proxy call then fills ivArgumentFields in place and the
	 * holders for name and type, and a second call fetches the value mapping. A native exception
	 * only shows a dialog with its class and locale-formatted id, and the method then carries on.
	 */
	public int get() {

      int rc = 0;

      rc = super.get();

      IdmString name 		   = new IdmString();
      IdmInt 	fieldtype		   = new IdmInt();
      IdmProxyRef valuemapping = new IdmProxyRef();
      Vector 	fieldF = new Vector();
      IdmInt 	fieldC = new IdmInt();

   	try {
        	  rc = ((IDMValueMappingField)getProxy()).get(name, fieldtype, valuemapping, ivArgumentFields, fieldC);
   			if(rc != 0)
   			{
   				IDMGException.checkRC((Frame) panelManager, rc);
               if (rc != 1)
					return rc;
   			}

   	}
   	catch(IdmJniException e)
   	{
			IDMGException.displayInfoDialog(e.clazz() + ": " + nf.format(new Integer(e.id())));
   	}

      setName(name.ivValue);
		setFieldType(fieldtype.ivValue);

      IdmProxyRef ref = new IdmProxyRef();
		try {
         rc = ((IDMValueMappingField)getProxy()).getValueMapping(ref);
         if(rc != 0) {
            IDMGException.checkRC((Frame) panelManager, rc);
            if (rc != 1)
               return rc;
         }
   	}
   	catch(IdmJniException e) {
			IDMGException.displayInfoDialog(e.clazz() + ": " + nf.format(new Integer(e.id())));
   	}
      setValueMapping((IDMValueMapping)ref.ivRef);

 		return rc;
	}

   /**
    * The superclass result and the proxy result follow the same rule: 0 or 1 continues, and any
    * other code is returned at once.
    */
   public int update() {

      int rc = 0;

      rc = super.update();
      if (rc != 0 && rc != 1)
         return rc;

		rc = ((IDMValueMappingField)getProxy()).update(getArgumentFields());

		if(rc != 0)
      {
      	IDMGException.checkRC((Frame) panelManager, rc);
         if (rc != 1)
			return rc;
		}

	   return rc;
	}

	/**
	 * The constructor reports its code through rc. On 0 or 1 the new proxy replaces the old one,
	 * and update() writes the argument fields to it.
	 */
	public int createObject()
     { IdmInt rc = new IdmInt();
		IDMValueMappingField newone = new IDMValueMappingField(rc, getName(), getValueMapping(), getArgumentFields());
		if(rc.ivValue != 0)
		{
			IDMGException.checkRC((Frame) panelManager, rc.ivValue);
         if (rc.ivValue != 1)
            return rc.ivValue;
		}
		setProxy(newone);

		return update();

	}

	Vector ivArgumentFields = new Vector();
   public Vector getArgumentFields() {
      return ivArgumentFields;
   }
	public void setArgumentFields(Vector argumentfields) {
		ivArgumentFields = argumentfields;
	}

	IDMValueMapping ivValueMapping;
   public IDMValueMapping getValueMapping() {
      return ivValueMapping;
   }
	public void setValueMapping(IDMValueMapping valuemapping) {
		ivValueMapping = valuemapping;
	}

	/**
	 * Type codes 0, 1, 2, 4 and 5 map to message texts; 3 and any other value give an empty
	 * string.
	 */
	public String getFieldTypeString() {
		String s = new String("");

		switch( ivFieldType ) {
			case 0:
				s = Idmg.getMsg(6054);
				break;
			case 1:
				s = Idmg.getMsg(6079);
				break;
			case 2:
				s = Idmg.getMsg(6124);
				break;
			case 4:
				s = Idmg.getMsg(6567);
				break;
			case 5:
				s = Idmg.getMsg(6045);
				break;
			default:
				break;
		}

		return s;
	}

	/**
	 * Joins the mapping name (empty when no mapping is set), the type text and each argument field
	 * with the list delimiter. For example, mapping "M", type text "T", fields [a, b] and
	 * delimiter ";" give "M;T;a;b". Entries must be Strings for the cast to succeed.
	 */
	public String getStringRepresentation()
	{
		IDMMiningClass mm		   = getValueMapping();
		String      s           = new String("");

      if (mm != null)
		   s = mm.getName();
		s += "" + Idmg.preferences.listDelimiter + getFieldTypeString();

	   for( int i=0; i < ivArgumentFields.size(); ++i )
		{
			s += "" + Idmg.preferences.listDelimiter + (String) ivArgumentFields.elementAt( i ) ;
		}

		return s;
	}

	public void printObject() {
		System.out.println("Value Mapping field");
		super.printObject();
		if (ivArgumentFields.size() == 0)
			System.out.println("ivArgumentFields is EMPTY");
		else
			System.out.println("ivArgumentFields:" + ivArgumentFields.toString());
		if (ivValueMapping == null)
			System.out.println("ivValueMapping is NULL");
		else
			System.out.println("ivValueMapping:" + ((IDMMiningClass)ivValueMapping).getName());
	}
   NumberFormat nf;
}

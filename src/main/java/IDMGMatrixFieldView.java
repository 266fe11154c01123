/*
 * Wraps one IDMMatrixField proxy as a data-field view that also carries the field's matrix column
 * index. A view either loads an existing proxy through get() or starts without one, in which case
 * createObject() later builds the field from the view's name, type, column and cardinality.
 */
import java.awt.Frame;

public class IDMGMatrixFieldView extends IDMGDataFieldView
{
	int ivMatrixColumn;
	
	public int getMatrixColumn()
	{
		return(ivMatrixColumn);
	}
	public void setMatrixColumn(int col)
	{
		ivMatrixColumn = col;
	}
	
	IDMGMatrixFieldView(IDMMatrixField proxy)
	{
		super(null);
		this.proxy = proxy;
		initView();
	}

	/**
	 * The panel manager is set before initView(), so checkRC in get() receives it rather than an
	 * unset manager.
	 */
	IDMGMatrixFieldView(IDMMatrixField proxy, IDMGPanelManager panelManager)
	{
		super(null);
		this.proxy = proxy;
		setPanelManager(panelManager);
		initView();
	}

    public void initView()
    {
        // Defaults of 0 stand when there is no proxy; get() overwrites them otherwise.
        setCardinality(0);
        setFieldType(0);
        if (proxy != null)
            get();
    }
    
    
	public int get()
	{
		int dummyRC=0;
		IdmString nameHldr = new IdmString();
		IdmInt fieldTypeHldr = new IdmInt();
		IdmInt matrixColHldr = new IdmInt();
		IdmInt cardinalityHldr = new IdmInt();
	
		dummyRC = ((IDMMatrixField) proxy).get( 
			nameHldr, 
			fieldTypeHldr, 
			matrixColHldr, 
			cardinalityHldr);
		if (dummyRC != 0)
        {
            IDMGException.checkRC((Frame)panelManager, dummyRC);
            if (dummyRC != 1)
                return dummyRC;
        }
		ivName = nameHldr.ivValue;
		ivFieldType = fieldTypeHldr.ivValue;
		ivMatrixColumn = matrixColHldr.ivValue;
		ivCardinality = cardinalityHldr.ivValue;
		return(dummyRC);
	}

	/**
	 * Only the matrix column is sent to the proxy, and only after super.update() has succeeded.
	 */
	public int update()
	{
		int rc = super.update();
		// Code 1 from the base update continues like 0, and neither is passed to checkRC here.
		if (rc != 0 && rc != 1)
			return rc;
		rc = ((IDMMatrixField) proxy).update( 
			ivMatrixColumn);
		if (rc != 0)
        {
            IDMGException.checkRC((Frame)panelManager, rc);
            if (rc != 1)
                return rc;
        }
		return(rc);
	}

	public int createObject()
	{
		int dummyRC=0;
		IdmInt rcInt = new IdmInt();
	
		IDMMatrixField mField = new IDMMatrixField(rcInt, 
			ivName, 
			ivFieldType, 
			ivMatrixColumn, 
			ivCardinality);
		if (rcInt.ivValue != 0)
        {
            IDMGException.checkRC((Frame)panelManager, rcInt.ivValue);
            if (rcInt.ivValue != 1)
                return rcInt.ivValue;
        }
		// proxy is replaced only when construction returned 0 or 1.
		proxy = mField;
		return(rcInt.ivValue);	
	}

    public void printObject()
    {
    	System.out.println("IDMMatrixFieldView proxy = " + proxy);
    	System.out.println( "ivName = " + getName());
    	System.out.println( "ivMatrixColumn = " + ivMatrixColumn);
    }


}

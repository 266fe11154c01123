/*
 * Keeps a string matrix and a set of matrix-field views for one IDMMatrixTable proxy, moving data
 * between them and the proxy. get() reads the matrix and a table of field objects from the proxy
 * and rebuilds the field views from it. createObject(), which update() also uses, first creates or
 * updates each field view's own proxy, then builds a fresh table object from the matrix and those
 * field proxies. Views are keyed by field name, so two fields with the same name leave only one
 * view.
 */
import java.awt.Frame;
import java.util.Enumeration;
import java.util.Hashtable;

class IDMGMatrixTableView extends IDMGStaticTableView
{

	IDMMatrixTable proxy;
	IDMMatrixString ivMatrix;

	public IDMGMatrixTableView(IDMMatrixTable proxy)
	{
		this.proxy = proxy;
		initView();
	}

	public IDMGMatrixTableView(IDMMatrixTable proxy, IDMGPanelManager panelManager)
	{
		setPanelManager(panelManager);
		this.proxy = proxy;
		initView();
	}

	public void initView()
	{
		ivTableType = 3;
		if (proxy != null)
			get();
	}
	
	public IDMStaticTable getProxy()
	{
		return(this.proxy);
	}
	
	public void setProxy(IDMMatrixTable proxy)
	{
		this.proxy = proxy;
		if (this.proxy != null)
			get();
	}
	
	public IDMMatrixString getMatrix()
	{
		return(ivMatrix);
	}
	
	public void setMatrix(IDMMatrixString matrix)
	{
		ivMatrix = matrix;
	}
	
	/**
	 * Returns a copy of ivMatrix with the same size, filled cell by cell with indices starting at
	 * 1; ivMatrix must be non-null.
	 */
	public  IDMMatrixString createMatrixString()
	{
		IdmInt rcInt = new IdmInt();
		IDMMatrixString newMat = new IDMMatrixString(rcInt, ivMatrix.getNbRows(), ivMatrix.getNbColumns(), "");
		for (int i = 1; i <= ivMatrix.getNbRows(); i++)
		{
			for (int j=1; j <= ivMatrix.getNbColumns(); j++)
			{
				newMat.setValue(i, j, ivMatrix.getValue(i, j));
			}
		}
		return(newMat);
	}

	public int get()
	{
		int rc=0;
		if (proxy == null)
			return (0);

		IdmProxyRef ivMatrixHolder = new IdmProxyRef();
		Hashtable hNames = new Hashtable();

		rc = proxy.get(ivMatrixHolder, hNames);
			if (rc != 0)
			{
				IDMGException.checkRC((Frame)panelManager, rc);
				if (rc != 1)
					return rc;
			}
		ivMatrix = (IDMMatrixString)ivMatrixHolder.ivRef;
	
		// Old views are discarded so the set holds only the fields the proxy returned; each new
		// field view loads its own values in its constructor.
		this.getDataFields().clear();
		IDMGDataFieldView view;
		Enumeration e = hNames.elements();
		while (e.hasMoreElements())
		{
			view = new IDMGMatrixFieldView((IDMMatrixField)e.nextElement(), panelManager);
			getDataFields().put(view.getName(), view);
		}

		return(rc);
	}

	public int update()
	{
		//Updating rebuilds the table the same way as createObject.
		return(createObject());
	}

	public int createObject()
	{
		int rc =0;
		IdmInt rcInt = new IdmInt();

		//Update the local views and contained objects.
		IDMGMatrixFieldView fieldView;
		Enumeration e = this.getDataFields().elements();
		while (e.hasMoreElements())
		{
			fieldView = (IDMGMatrixFieldView)e.nextElement();
			// Fields without a proxy are new and get created; the rest send their column to their
			// existing proxy, before the field proxies are collected below.
			if (fieldView.getProxy() == null)
			{
				fieldView.createObject();
			}
			else
			{
				fieldView.update();
			}
		}
	
		//create the static table from the string and stored view 
		//proxy fields
		IDMMatrixTable mT = new IDMMatrixTable(
			rcInt, 
			ivMatrix, 
			getDataFieldsProxies());
		if (rcInt.ivValue != 0)
		{
			IDMGException.checkRC((Frame)panelManager, rcInt.ivValue);
			if (rcInt.ivValue != 1)
				return rcInt.ivValue;
		}

		// Each call builds a new table object and the view moves to it, even when called through
		// update().
		proxy = mT;
		return(rcInt.ivValue);
	}

	public void printObject()
	{
		System.out.println("**IDMMatrixTable proxy = " + proxy);
		int cols, rows;
		if(ivMatrix != null)
		{
			cols = ivMatrix.getNbColumns();
			rows = ivMatrix.getNbRows();
    		System.out.println( "MatrixString has " + rows + 
    			" rows and " + cols + " columns" );
    		String tmp = new String();
    
    		// Prints one line per row, its cells separated by spaces.
    		for (int i = 1; i <= rows; i++)
    		{
    			for (int j = 1; j <= cols; j++)
    			{
    				tmp = tmp + ivMatrix.getValue(i,j) + " " ; 
    			}
    			System.out.println( tmp);
    			tmp = new String();
    		}
		} 
		else
		{
			System.out.println("ivMatrix is NULL");
		}
		
		if (! getDataFields().isEmpty())
		{
    		Enumeration fields = this.getDataFields().elements();
    		while (fields.hasMoreElements())
    		{
    			IDMGMatrixFieldView view = (IDMGMatrixFieldView)fields.nextElement();
    			view.printObject();
    		}
		}
		else
		{ 
			System.out.println("ivDataFields is EMPTY");
		}
		System.out.println("**");
	}

	

}

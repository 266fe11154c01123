/*
 * Wraps an IDMDataTable proxy with one static-table view, which holds a flat-file, DB2 or matrix
 * table, plus a list of computed-field views. get() reads the static table and computed fields
 * from the proxy and builds or refreshes the matching views. update() pushes the child views first
 * and then the proxy, and falls back to createObject() when no proxy exists yet. setPanelManager
 * passes the manager down to every child view. objectCount tracks instances: initView increments
 * it and finalize decrements it.
 */
import java.awt.Frame;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.Vector;

class IDMGDataTableView {
   /**
    * Shared by all instances; each initView call adds one and each finalize subtracts one.
    */
   static int objectCount = 0;
   IDMGStaticTableView pivStaticTable;

	public IDMGDataTableView( IDMDataTable table  ) {

		proxy = table;
		initView();
	}

	public IDMGDataTableView( IDMDataTable table, IDMGPanelManager panelManager ) {

		proxy = table;
		this.panelManager = panelManager;
		initView();
	}

	/**
	 * Sets up a default-locale number format that also accepts fractions, then loads from the
	 * proxy when one is set.
	 */
	public void initView() {

		objectCount++;
		nf = NumberFormat.getNumberInstance( Locale.getDefault() );
		nf.setParseIntegerOnly( false );
		if( proxy != null ) {
			get();
		}
	}

  protected void finalize() {
    objectCount--;
    try {super.finalize();} catch(Throwable t) {}
  }
    
   
   public IDMDataTable getProxy(){
      return( proxy );
   }

   public void setProxy( IDMDataTable aProxy ){
      proxy = aProxy;
    	if( proxy != null ) get();
   }

   public IDMGStaticTableView getStaticTableView(){
      return( pivStaticTable );
   }

   /**
    * Returns null unless the static view is a DB2 table view; the flat-file and matrix getters
    * follow the same rule.
    */
   public IDMGDB2TableView getDB2TableView(){

			if( pivStaticTable instanceof IDMGDB2TableView )
      	return(  (IDMGDB2TableView)pivStaticTable  );
			else return( null );
   }

   public void setDB2TableView( IDMGDB2TableView aTable ){
      pivStaticTable = (IDMGStaticTableView)aTable;
   }

   public IDMGFlatFileTableView getFlatFileTableView(){

			if( pivStaticTable instanceof IDMGFlatFileTableView )
      	return(  (IDMGFlatFileTableView)pivStaticTable  );
			else return( null );
   }

   public void setFlatFileTableView( IDMGFlatFileTableView aTable ){
      pivStaticTable = (IDMGStaticTableView) aTable;
   }

   public IDMGMatrixTableView getMatrixTableView(){

			if( pivStaticTable instanceof IDMGMatrixTableView )
      	return(  (IDMGMatrixTableView)pivStaticTable  );
			else return( null );
   }

   public void setMatrixTableView( IDMGMatrixTableView aTable ){
      pivStaticTable = (IDMGStaticTableView) aTable;
   }

   public Vector getComputedFields(){
      return( ivComputedFields );
   }

   public void setComputedFields( Vector aVector ){
      ivComputedFields = aVector;
   }

   /**
    * Collects the proxies of the computed-field views, skipping views that have none yet; every
    * element must be an IDMGComputedFieldView.
    */
   public Vector getComputedFieldsProxies() {

		Vector v = new Vector();
		IDMGDataFieldView fieldView;

		for( int ix = 0; ix < ivComputedFields.size(); ix++ ) {
    	fieldView = (IDMGComputedFieldView)
				ivComputedFields.elementAt( ix );
      if( fieldView.getProxy() != null )
				v.addElement( fieldView.getProxy() );
		}
		return( v );
	}

   /**
    * A static view's own type takes precedence over asking the proxy. A proxy status of 1 goes
    * through checkRC and still returns the value. Any other nonzero status, or the lack of both a
    * view and a proxy, gives -1.
    */
   public int getTableType() {

      int status = 0; 
      IdmInt table_type = new IdmInt();

      if( pivStaticTable != null )
      	return( pivStaticTable.getTableType() );
      else
         if( proxy != null ) {
         			status = proxy.getTableType( table_type );
         			if(  status != 0 ) {
  							IDMGException.checkRC( (Frame) panelManager, status );
								if( status != 1 ) return( -1 );
							}
         			return( table_type.ivValue );
         }
         else return( -1 );
   }

   /**
    * Holds IDMGComputedFieldView objects; get() clears and rebuilds it.
    */
   Vector ivComputedFields = new Vector();
   IDMDataTable proxy;
   NumberFormat nf;
	IDMGPanelManager panelManager;

  public void setPanelManager( IDMGPanelManager aPanelManager ) {

    panelManager = aPanelManager;
		if( pivStaticTable != null )
      pivStaticTable.setPanelManager( panelManager );

		if( ivComputedFields != null )
    	for( int ix = 0; ix < ivComputedFields.size(); ix++ )
	  		((IDMGComputedFieldView)
      			ivComputedFields.elementAt( ix )).setPanelManager( panelManager );
  }

   public void createFlatFileTable( IDMFlatFileTable proxy ) {

      pivStaticTable = (IDMGStaticTableView)(  new IDMGFlatFileTableView( proxy, panelManager ) );
   }

   public void createDB2Table( IDMDB2Table proxy ) {

      pivStaticTable = (IDMGStaticTableView) (new IDMGDB2TableView( proxy, panelManager  ));
   }

   /**
    * The computed-field list is cleared first, so a failing proxy.get leaves it empty and a
    * repeated call does not duplicate entries. Table type 0 maps to a flat-file view, 2 to DB2 and
    * 3 to matrix. An existing view of the same kind is reused by giving it the new proxy. Any
    * other type leaves pivStaticTable as it was.
    */
   public int get() {

      int status = 0; 
   	IdmProxyRef table = new IdmProxyRef();
   	Vector computedFields = new Vector();
		int tableType;

      ivComputedFields.removeAllElements();
      status = proxy.get(table,computedFields);
      if( status != 0 ) {
  			IDMGException.checkRC( (Frame) panelManager, status );
				if( status != 1 ) return( status );
			}
         tableType =  ((IDMStaticTable) table.ivRef).getTableType(); 
         if( tableType == 0 ) {
            if( getFlatFileTableView() == null )
               pivStaticTable = (IDMGStaticTableView) (new IDMGFlatFileTableView( (IDMFlatFileTable)(table.ivRef), panelManager)); 
            else
               getFlatFileTableView().setProxy( (IDMFlatFileTable)table.ivRef );
         }
         else if( tableType == 2 ) {
            if( getDB2TableView() == null )
               pivStaticTable = (IDMGStaticTableView) (new IDMGDB2TableView( (IDMDB2Table)(table.ivRef), panelManager ) );
            else
               getDB2TableView().setProxy( (IDMDB2Table)table.ivRef );
         }
         else if( tableType == 3 ) {
            if( getMatrixTableView() == null )
               pivStaticTable = (IDMGStaticTableView)( new IDMGMatrixTableView( (IDMMatrixTable)( table.ivRef), panelManager ) );
            else
               getMatrixTableView().setProxy( (IDMMatrixTable)table.ivRef );
         }

     		for( int ix = 0; ix < computedFields.size(); ix++ ) {
      		IDMComputedField fieldProxy = (IDMComputedField)
      			computedFields.elementAt( ix );
      		IDMGDataFieldView fieldView = null;
      		// Computed-field type 1 builds a discretization view and type 0 a value-mapping view;
      		// every other type is treated as a function field.
      		if( fieldProxy.getCompFieldType() == 1 )
      			fieldView = new IDMGDiscretizationFieldView(
      				((IDMDiscretizationField)(Object)fieldProxy), panelManager );
      		else if( fieldProxy.getCompFieldType() == 0 )
            fieldView = new IDMGValueMappingFieldView( ((IDMValueMappingField)(Object)fieldProxy), panelManager );
            else
				fieldView = new IDMGFunctionFieldView( ((IDMFunctionField)(Object)fieldProxy), panelManager );
      		ivComputedFields.addElement(fieldView);
			}
      return( status );
   }

   /**
    * Child views are updated before the table itself, so proxy.update receives the children's
    * proxies after their updates. The computed fields' return codes are not checked. A
    * static-table status other than 0 or 1 stops the update before the proxy is touched.
    */
   public int update() {

      int status = 0;

      if( proxy == null )
         return( createObject() );

		for( int ix = 0; ix < ivComputedFields.size(); ix++ ) {
      	((IDMGComputedFieldView)
				ivComputedFields.elementAt(ix)).update();
		}
      if( pivStaticTable != null ) {
      		pivStaticTable.setPanelManager( panelManager );
         status = pivStaticTable.update();
  			if(  status != 0  && status != 1) return( status );
      }
      // With no static table view, null is passed as its proxy.
      status = proxy.update( pivStaticTable != null ? pivStaticTable.getProxy() : null,
        getComputedFieldsProxies() );
  		if( status != 0  ) {
          IDMGException.checkRC( (Frame) panelManager, status );
				  if( status != 1 ) return( status );
		}
      return( status );
   }

   /**
    * Requires pivStaticTable to be set, through a create method or get(). Computed fields and the
    * static table are created first so their proxies can go into the new IDMDataTable. That
    * constructor reports its status through objID, and objID's value is returned as the result.
    */
   public int createObject() {
      
      int status = 0;
      
      int table_type = getTableType(); 
      
      IdmInt objID = new IdmInt();

      for( int ix = 0; ix < ivComputedFields.size(); ix++ ) {
           ((IDMGComputedFieldView) ivComputedFields.elementAt(ix)).createObject();
      }

      pivStaticTable.setPanelManager( panelManager );

  		status = pivStaticTable.createObject();
  		if( status != 0 && status != 1) {
          return( status );
		}

      proxy = new IDMDataTable(objID, 
         pivStaticTable.getProxy(), getComputedFieldsProxies() );

		if(  objID.ivValue != 0  ) {
          IDMGException.checkRC( (Frame) panelManager, objID.ivValue );
				  if( objID.ivValue != 1 ) {
					  return( objID.ivValue );
				  }
		}

      return( objID.ivValue );
   }

   /**
    * Debug dump to standard output; with no computed fields it prints that fact and stops.
    */
   public void printObject() {

		if( pivStaticTable == null )
      		System.out.println("Data Table pivStaticTable is NULL");
		else
			pivStaticTable.printObject();
	
   	if( ivComputedFields.size() == 0 ) {
      		System.out.println("Data Table has NO computed fields");
			return;
		}
		else
      		System.out.println( "Data Table has " +
			ivComputedFields.size() + " computed fields" );
	
      	for( int ix = 0; ix < ivComputedFields.size(); ix++ ) {
			((IDMGComputedFieldView) ivComputedFields.elementAt(ix)).printObject();
		}
	}
}

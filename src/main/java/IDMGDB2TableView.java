/*
 * Keeps the editable attributes of a DB2 table (server, schema, table name, tablespace, database,
 * append flag) together with one data field view per column, and copies them to and from an
 * IDMDB2Table proxy. get() loads these fields from the proxy, and update() and createObject()
 * build a new proxy from the fields. The static helpers share one pair of environment and
 * connection handles and a connected flag. Each helper connects on demand and disconnects
 * afterwards unless multipleDBCalls is set, which lets a caller run several queries on one
 * connection and then close it with setMultipleDBCalls(false). Most calls into IDMDB2Table are
 * wrapped in lockEnvLayer/unlockEnvLayer, and a return code of 1 is reported but lets processing
 * continue.
 */
import java.awt.Frame;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Instances are tied to one proxy; the static part manages the shared DB2 connection used for
 * catalog queries.
 */
class IDMGDB2TableView
   extends IDMGStaticTableView
{
	//***************************************************************************
	//	IDMGDB2TableView
	//***************************************************************************
	public  IDMGDB2TableView(IDMDB2Table Proxy)
	{
		proxy = Proxy;
		// Loads the view at construction, so the fields reflect the proxy right away.
		initView();
	}

	//***************************************************************************
	//	IDMGDB2TableView(IDMDB2Table, IDMGPanelManager)
	//***************************************************************************
	public  IDMGDB2TableView(IDMDB2Table Proxy, IDMGPanelManager PM)
	{
		proxy        = Proxy;
		panelManager = PM;
		initView();
	}

	//***************************************************************************
	//	initView
	//***************************************************************************
	public  void initView()
	{
		ivTableType = 2;
		// With a null proxy the fields keep their empty-string defaults; get() would otherwise
		// dereference null.
		if ( proxy != null )
			get();
	}

	//***************************************************************************
	//	getProxy
	//***************************************************************************
	public IDMStaticTable getProxy()
	{
		return proxy;
	}

	//***************************************************************************
	//	setProxy
	//***************************************************************************
	public void setProxy(IDMDB2Table Proxy)
	{
		proxy = Proxy;
		// Replacing the proxy reloads every field from it; the return code of get() is discarded
		// here.
		if ( proxy != null )
			get();
	}

	//***************************************************************************
	//	determineFileNotExist
	//***************************************************************************
	public boolean determineFileNotExist()
	{
		// Returns true only when the proxy reports zero field names, for example an empty Vector
		// after getFieldNames gives true; proxy must not be null.
		Vector FieldNames = new Vector();
		proxy.getFieldNames(FieldNames);
		if ( FieldNames.size() == 0 )
			return true;
		return false;
	}

	//***************************************************************************
	//	getDBServerName
	//***************************************************************************
	public String getDBServerName()
	{
		return ivDBServerName;
	}

	//***************************************************************************
	//	setDBServerName
	//***************************************************************************
	public void setDBServerName(String DBServerName)
	{
		ivDBServerName = DBServerName;
	}

	//***************************************************************************
	//	getSchema
	//***************************************************************************
	public String getSchema()
	{
		return ivSchema;
	}

	//***************************************************************************
	//	setSchema
	//***************************************************************************
	public void setSchema(String Schema)
	{
		ivSchema = Schema;
	}

	//***************************************************************************
	//	getTableName
	//***************************************************************************
	public String getTableName()
	{
		return ivTableName;
	}

	//***************************************************************************
	//	setTableName
	//***************************************************************************
	public void setTableName(String TableName)
	{
		ivTableName = TableName;
	}

	//***************************************************************************
	//	getTablespace
	//***************************************************************************
	public String getTablespace()
	{
		return ivTablespace;
	}

	//***************************************************************************
	//	setTablespace
	//***************************************************************************
	public void setTablespace(String Tablespace)
	{
		ivTablespace = Tablespace;
	}

	//***************************************************************************
	//	getDatabase
	//***************************************************************************
	public String getDatabase()
	{
		return ivDatabase;
	}

	//***************************************************************************
	//	setDatabase
	//***************************************************************************
	public void setDatabase(String Database)
	{
		ivDatabase = Database;
	}

	//***************************************************************************
	//	getAppendOutputFlag
	//***************************************************************************
	public boolean getAppendOutputFlag()
	{
		return ivAppendOutputFlag;
	}

	//***************************************************************************
	//	setAppendOutputFlag
	//***************************************************************************
	public void setAppendOutputFlag(boolean AppendOutputFlag)
	{
		ivAppendOutputFlag = AppendOutputFlag;
	}

	//***************************************************************************
	//	get
	//***************************************************************************
	public int get()
	{
		// RC is overwritten by each of the three proxy calls, so the value returned is the last
		// one: a warning 1 from proxy.get followed by 0 from getMVSDatabase returns 0.
		int RC = 0;
		String Key;
		IdmString   DBServerName = new IdmString();
		IdmString   Schema       = new IdmString();
		IdmString   TableName    = new IdmString();
		Hashtable   DataFields   = new Hashtable();

		IDMThreadGuard.lockEnvLayer();
		// The out parameters are filled by the proxy and are copied into the fields only if RC is
		// 0 or 1.
		RC = proxy.get(DBServerName, Schema, TableName, DataFields);
		IDMThreadGuard.unlockEnvLayer();
		if ( RC != 0 )
		{
			// checkRC reports the code against panelManager cast to Frame, so panelManager must be
			// a Frame subclass or null, or the cast throws ClassCastException.
			IDMGException.checkRC((Frame)panelManager, RC);
			// Any code other than 0 or 1 returns early, leaving the fields that come after this
			// step with their previous values.
			if ( RC != 1 )
				return RC;
		}

		ivDBServerName = DBServerName.ivValue;
		ivSchema       = Schema.ivValue;
		ivTableName    = TableName.ivValue;
		IdmString  Tablespace = new IdmString();
		IdmString  Database   = new IdmString();
		IDMThreadGuard.lockEnvLayer();
		// Tablespace is read in a separate call after the table identity has been stored.
		RC = proxy.getTablespace(Tablespace);
		IDMThreadGuard.unlockEnvLayer();
		if ( RC != 0 )
		{
			IDMGException.checkRC((Frame)panelManager, RC);
			if ( RC != 1 )
				return RC;
		}
		ivTablespace = Tablespace.ivValue;
		IDMThreadGuard.lockEnvLayer();
		// The database name is read last among the proxy queries, with the same warning-or-abort
		// rule.
		RC = proxy.getMVSDatabase(Database);
		IDMThreadGuard.unlockEnvLayer();
		if ( RC != 0 )
		{
			IDMGException.checkRC((Frame)panelManager, RC);
			if ( RC != 1 )
				return RC;
		}
		ivDatabase = Database.ivValue;

		Enumeration DataFieldsEnum = DataFields.elements();
		// The map is cleared first, so fields that are no longer in the proxy do not remain as
		// stale entries.
		getDataFields().clear();
		while ( DataFieldsEnum.hasMoreElements() )
		{
			IDMDataField      currentDataField  = (IDMDataField)DataFieldsEnum.nextElement();
			IDMGDataFieldView DataFieldView     = new IDMGDataFieldView(currentDataField, panelManager);
			Key = DataFieldView.getName();
			// Entries are keyed by the view's name, so two fields with the same name leave only
			// the one enumerated last; Hashtable enumeration order is unspecified.
			getDataFields().put(Key, DataFieldView);
		}

		// Read after the data fields are rebuilt; this call is not wrapped by the thread guard.
		ivAppendOutputFlag = proxy.getAppendOutputFlag();

		return RC;
	}

	//***************************************************************************
	//	update
	//***************************************************************************
	public int update()
	{
		// Each field view is pushed to its own proxy first, so getDataFieldsProxies() hands the
		// edited fields to the new table.
		int RC = 0;
		IdmInt Status  = new IdmInt();

		//--------------------------------------
		// update every IDMGDataFieldView in list
		//--------------------------------------
		Enumeration DataFieldsEnum = getDataFields().elements();
		IDMGDataFieldView DataFieldView;
		while ( DataFieldsEnum.hasMoreElements() )
		{
			DataFieldView = (IDMGDataFieldView)DataFieldsEnum.nextElement();
			DataFieldView.update();
		}

		IDMThreadGuard.lockEnvLayer();
		// A new IDMDB2Table replaces the current proxy reference; its status comes back through
		// the Status out parameter.
		proxy = new IDMDB2Table(Status, ivDBServerName, ivSchema, ivTableName, getDataFieldsProxies());
		IDMThreadGuard.unlockEnvLayer();
		if ( Status.ivValue != 0 )
		{
			IDMGException.checkRC((Frame)panelManager, Status.ivValue);
			if ( Status.ivValue != 1 )
				return Status.ivValue;
		}

		// An empty tablespace skips the setter; ivTablespace must not be null, since compareTo on
		// null throws NullPointerException.
		if ( ivTablespace.compareTo("") != 0 )
		{
			IDMThreadGuard.lockEnvLayer();
			RC = proxy.setTablespace(ivTablespace);
			IDMThreadGuard.unlockEnvLayer();
			if ( RC != 0 )
			{
				IDMGException.checkRC((Frame)panelManager, RC);
				if ( RC != 1 )
					return RC;
			}
		}
		// Same rule as for the tablespace: the database is sent only when it is non-empty.
		if ( ivDatabase.compareTo("") != 0 )
		{
			IDMThreadGuard.lockEnvLayer();
			RC = proxy.setMVSDatabase(ivDatabase);
			IDMThreadGuard.unlockEnvLayer();
			if ( RC != 0 )
			{
				IDMGException.checkRC((Frame)panelManager, RC);
				if ( RC != 1 )
					return RC;
			}
		}

		// Applied without the thread guard, after the native setters.
		proxy.setAppendOutputFlag(ivAppendOutputFlag);

		// Returns 0 even when an earlier step only warned with 1.
		return 0;
	}

	//***************************************************************************
	//	createObject
	//***************************************************************************
	public int createObject(){
		int RC = 0;
		IdmInt Status  = new IdmInt();

		//--------------------------------------
		// create or update every IDMGDataFieldView in list
		//--------------------------------------
		Enumeration DataFieldsEnum = getDataFields().elements();
		IDMGDataFieldView DataFieldView;
		while ( DataFieldsEnum.hasMoreElements() )
		{
			DataFieldView = (IDMGDataFieldView)DataFieldsEnum.nextElement();
			// A field view without a proxy has its object created; one that already has a proxy is
			// updated, so new and existing columns can be mixed.
			if ( DataFieldView.getProxy() == null )
				DataFieldView.createObject();
			else
				DataFieldView.update();
		}

		IDMThreadGuard.lockEnvLayer();
		// From here on the steps match update(): a new table is built from the field proxies, then
		// tablespace, database and append flag are applied.
		proxy = new IDMDB2Table(Status, ivDBServerName, ivSchema, ivTableName, getDataFieldsProxies());
		IDMThreadGuard.unlockEnvLayer();
		if ( Status.ivValue != 0 )
		{
			IDMGException.checkRC((Frame)panelManager, Status.ivValue);
			if ( Status.ivValue != 1 )
				return Status.ivValue;
		}

		if ( ivTablespace.compareTo("") != 0 )
		{
			IDMThreadGuard.lockEnvLayer();
			RC = proxy.setTablespace(ivTablespace);
			IDMThreadGuard.unlockEnvLayer();
			if ( RC != 0 )
			{
				IDMGException.checkRC((Frame)panelManager, RC);
				if ( RC != 1 )
					return RC;
			}
		}
		if ( ivDatabase.compareTo("") != 0 )
		{
			IDMThreadGuard.lockEnvLayer();
			RC = proxy.setMVSDatabase(ivDatabase);
			IDMThreadGuard.unlockEnvLayer();
			if ( RC != 0 )
			{
				IDMGException.checkRC((Frame)panelManager, RC);
				if ( RC != 1 )
					return RC;
			}
		}

		proxy.setAppendOutputFlag(ivAppendOutputFlag);

		// Warnings of 1 from the steps above are not carried into the return value.
		return 0;
	}

	//**************************************************************************
	//	getDB2Columns
	//**************************************************************************
	static public int getDB2Columns(String DBServerName, String Schema, String TableName, Hashtable DataFields)
	{
		// Fills DataFields with a new view for each column of Schema.TableName found on the
		// server.
		int RC = 0;

		//---------------------------------------------------------
		// Connect to the DB2 server unless already connected.
		//---------------------------------------------------------
		ErrorAction = 0;
		// Connects only when no shared connection is open; connectDB2 can return BAD_SERVER_NAME
		// for an empty name.
		if ( !connected )
			RC = connectDB2(DBServerName);
		if ( ( RC != 0 ) && ( RC != 1 ) )
			return RC;

		Hashtable Columns = new Hashtable();
		IDMThreadGuard.lockEnvLayer();
		// The native query uses the shared handles and fills the local Columns table.
		RC = IDMDB2Table.getDB2Columns(
									henv.ivValue,
									hdbc.ivValue,
									Schema,
									TableName,
									Columns);
		IDMThreadGuard.unlockEnvLayer();

		IDMGDataFieldView DataFieldView;
		IDMDataField      DataField;
		Enumeration       ColumnsEnum = Columns.elements();
		// Columns are wrapped even when the query failed, so any partial results reach the caller
		// before the error code is returned.
		while ( ColumnsEnum.hasMoreElements() )
		{
			DataField = (IDMDataField)ColumnsEnum.nextElement();
			DataFieldView = new IDMGDataFieldView((IDMDataField)DataField);
			// Views are keyed by column name, so a name that is already in DataFields is
			// overwritten.
			DataFields.put(DataFieldView.getName(), DataFieldView);
		}

		if ( ( RC != 0 ) && ( RC != 1 ) )
			return RC;

		// The connection stays open while multipleDBCalls is true; otherwise the disconnect result
		// becomes the return value.
		if ( !multipleDBCalls )
			RC = disconnectDB2();

		return RC;
	}

	//**************************************************************************
	//	getDB2Schemas
	//**************************************************************************
	static public int getDB2Schemas(String DBServerName, Vector Schemas)
	{
		// Appends the schema names reported by the server to Schemas, using the shared connection.
		int RC = 0;
		//---------------------------------------------------------
		// Connect to the DB2 server unless already connected.
		//---------------------------------------------------------
		ErrorAction = 0;
		if ( !connected )
			RC = connectDB2(DBServerName);
		if ( ( RC != 0 ) && ( RC != 1 ) )
			return RC;

		IDMThreadGuard.lockEnvLayer();
		RC = IDMDB2Table.getDB2Schemas(
									henv.ivValue,
									hdbc.ivValue,
									Schemas);
		IDMThreadGuard.unlockEnvLayer();

		if ( ( RC != 0 ) && ( RC != 1 ) )
			return RC;

		if ( !multipleDBCalls )
			RC = disconnectDB2();

		return RC;
	}

	//**************************************************************************
	//	getDB2Tables
	//**************************************************************************
	static public int getDB2Tables(String DBServerName, String Schema, Vector TableNames)
	{
		// Lists the tables of one schema into TableNames, with the same connect-and-disconnect
		// pattern.
		int RC = 0;
		//---------------------------------------------------------
		// Connect to the DB2 server unless already connected.
		//---------------------------------------------------------
		ErrorAction = 0;
		if ( !connected )
			RC = connectDB2(DBServerName);
		if ( ( RC != 0 ) && ( RC != 1 ) )
			return RC;

		IDMThreadGuard.lockEnvLayer();
		RC = IDMDB2Table.getDB2Tables(
									henv.ivValue,
									hdbc.ivValue,
									Schema, TableNames);
		IDMThreadGuard.unlockEnvLayer();

		if ( ( RC != 0 ) && ( RC != 1 ) )
			return RC;

		if ( !multipleDBCalls )
			RC = disconnectDB2();

		return RC;
	}

	//**************************************************************************
	//	supportsMVSDatabase
	//**************************************************************************
	static public int supportsMVSDatabase(String DBServerName, IdmBoolean Status)
	{
		// Connects first even though the native query receives the server name rather than the
		// handles.
		int RC = 0;
		//---------------------------------------------------------
		// Connect to the DB2 server unless already connected.
		//---------------------------------------------------------
		ErrorAction = 0;
		if ( !connected )
			RC = connectDB2(DBServerName);
		if ( ( RC != 0 ) && ( RC != 1 ) )
			return RC;

		IDMThreadGuard.lockEnvLayer();
		// The answer comes back in Status; RC only carries the call's outcome.
		RC = IDMDB2Table.supportsMVSDatabase(DBServerName, Status);
		IDMThreadGuard.unlockEnvLayer();

		if ( ( RC != 0 ) && ( RC != 1 ) )
			return RC;

		if ( !multipleDBCalls )
			RC = disconnectDB2();

		return RC;
	}

	//**************************************************************************
	//	supportsTablespaces
	//**************************************************************************
	static public int supportsTablespaces(String DBServerName, IdmBoolean Status)
	{
		// Same pattern as supportsMVSDatabase, asking about tablespace support instead.
		int RC = 0;
		//---------------------------------------------------------
		// Connect to the DB2 server unless already connected.
		//---------------------------------------------------------
		ErrorAction = 0;
		if ( !connected )
			RC = connectDB2(DBServerName);
		if ( ( RC != 0 ) && ( RC != 1 ) )
			return RC;

		IDMThreadGuard.lockEnvLayer();
		RC = IDMDB2Table.supportsTablespaces(DBServerName, Status);
		IDMThreadGuard.unlockEnvLayer();

		if ( ( RC != 0 ) && ( RC != 1 ) )
			return RC;

		if ( !multipleDBCalls )
			RC = disconnectDB2();

		return RC;
	}

	//**************************************************************
	//	getDB2DatabaseServers
	//**************************************************************
	static public int getDB2DatabaseServers(Vector DBServerNames)
	{
		// Lists servers using only the environment handle, so it initializes DB2 without
		// connecting to any server.
		int RC = 0;
		ErrorAction = 0;
		// With an open connection the existing handles are reused and initializeDB2 is skipped.
		if ( !connected )
		{
			IDMThreadGuard.lockEnvLayer();
			RC = IDMDB2Table.initializeDB2(henv, hdbc);
			IDMThreadGuard.unlockEnvLayer();
		}
		if ( ( RC != 0 ) && ( RC != 1 ) )
			return RC;

		IDMThreadGuard.lockEnvLayer();
		RC = IDMDB2Table.getDB2DatabaseServers(henv.ivValue, DBServerNames);
		IDMThreadGuard.unlockEnvLayer();

		if ( ( RC != 0 ) && ( RC != 1 ) )
			return RC;

		if ( !multipleDBCalls )
		{
			// An open connection is closed through disconnectDB2, which also terminates the
			// environment; otherwise only the environment set up here is terminated.
			if ( connected )
				return disconnectDB2();
			IDMThreadGuard.lockEnvLayer();
			RC = IDMDB2Table.terminateDB2(henv.ivValue, hdbc.ivValue);
			IDMThreadGuard.unlockEnvLayer();
			if ( ( RC != 0 ) && ( RC != 1 ) )
				return RC;
		}

		return RC;
	}


	//**************************************************************
	//	connectDB2()
	//**************************************************************
	private static int connectDB2(String DBServerName)
	{
		// Sets up the handles and opens the shared connection; returns at once with 0 when already
		// connected.
		int RC = 0;
		ErrorAction = 0;

		if ( connected )
			return RC;

		// An empty name, or one equal to the text Idmg.getMsg returns for id 6006, is rejected
		// before any native call.
		if ( ( DBServerName.length() <= 0 ) ||
			 ( DBServerName.compareTo(Idmg.getMsg(6006)) == 0 ) )
			return BAD_SERVER_NAME;

		IDMThreadGuard.lockEnvLayer();
		RC = IDMDB2Table.initializeDB2(henv, hdbc);
		IDMThreadGuard.unlockEnvLayer();
		if ( ( RC != 0 ) && ( RC != 1 ) )
			return RC;

		IDMThreadGuard.lockEnvLayer();
		RC = IDMDB2Table.connectDB2DatabaseServer(henv.ivValue, hdbc.ivValue, DBServerName);
		IDMThreadGuard.unlockEnvLayer();
		if ( RC != 0 )
		{
			// A warning of 1 still counts as connected, so callers proceed with the query;
			// ErrorAction is set for both warnings and errors.
			if ( RC == 1 )
				connected = true;
			// Tells the caller that the connection attempt was not clean, via the shared
			// ErrorAction field.
			ErrorAction = OPEN_PREFS_NOTEBOOK;
			return RC;
		}
		connected = true;

		return RC;
	}

	//**************************************************************
	//	disconnectDB2()
	//**************************************************************
	private static int disconnectDB2()
	{
		// Closes the shared connection, terminates the environment and resets the handles.
		int RC = 0;
		ErrorAction = 0;

		// Does nothing when there is no connection, so it is safe to call repeatedly.
		if ( ! connected )
			return RC;

		IDMThreadGuard.lockEnvLayer();
		RC = IDMDB2Table.disconnectDB2DatabaseServer(hdbc.ivValue);
		IDMThreadGuard.unlockEnvLayer();
		// connected is cleared on 0 or 1; on any other code it returns early with the flag still
		// set and the handles kept.
		if ( RC != 0 )
			if ( RC != 1 )
				return RC;
			else
				connected = false;
		else
			connected = false;

		IDMThreadGuard.lockEnvLayer();
		RC = IDMDB2Table.terminateDB2(henv.ivValue, hdbc.ivValue);
		IDMThreadGuard.unlockEnvLayer();
		if ( ( RC != 0 ) && ( RC != 1 ) )
			return RC;
		// Fresh handle holders ensure the next initializeDB2 fills new values rather than reusing
		// old ones.
		henv  = new IdmInt();
		hdbc  = new IdmInt();

		return RC;
	}


//******************************************************
//	Instance Data
//******************************************************
   IDMDB2Table proxy;

   /**
    * Empty-string defaults let update() and createObject() call compareTo before get() has run.
    */
   String  ivDBServerName  = new String("");
   String  ivSchema        = new String("");
   String  ivTableName     = new String("");
   String  ivTablespace    = new String("");
   String  ivDatabase      = new String("");
   boolean ivAppendOutputFlag = false;

   /**
    * Negative local codes returned through the same int channel as the native return codes.
    */
   static int OPEN_PREFS_NOTEBOOK = -10;
   static int BAD_SERVER_NAME     = -11;
   /**
    * Reset to 0 at the start of each static entry point and set only when connectDB2 fails to
    * connect cleanly.
    */
   static int ErrorAction;

   /**
    * While true, the static queries leave the connection open between calls.
    */
   private static boolean multipleDBCalls = false;
   public static boolean getMultipleDBCalls()
   {
   	return multipleDBCalls;
   }
   /**
    * Turning batching off closes any open connection and returns that result; turning it on does
    * nothing else.
    */
   public static int setMultipleDBCalls(boolean b)
   {
   	int RC = 0;
   	multipleDBCalls = b;
   	if ( ! multipleDBCalls )
   	   RC = disconnectDB2();
   	return RC;
   }

	/**
	 * One environment/connection pair shared by all instances and static calls, filled by
	 * initializeDB2.
	 */
	private static IdmInt henv = new IdmInt();
	private static IdmInt hdbc = new IdmInt();
	/**
	 * Tracks whether the shared handles currently hold an open server connection.
	 */
	private static boolean connected = false;

	//********************************************************************************************************************
	//	printObject
	//********************************************************************************************************************
	public void printObject()
	{
		// Prints the table attributes and then each field view to standard output.
		System.out.println("IDMGDB2TableView proxy = " + proxy);
		System.out.println("ivDBServerName = " + ivDBServerName);
		System.out.println("ivSchema       = " + ivSchema);
		System.out.println("ivTableName    = " + ivTableName);
		System.out.println("ivTablespace   = " + ivTablespace);
		System.out.println("ivDatabase     = " + ivDatabase);
		System.out.println("ivAppendOutputFlag = " + ivAppendOutputFlag);
		// With no data fields, only the header values are printed.
		if ( getDataFields().isEmpty() )
		{
			System.out.println("ivDataFields is EMPTY");
			return;
		}

		System.out.println("ivDataFields: ");
		Enumeration dataFieldsEnum = getDataFields().elements();
		while ( dataFieldsEnum.hasMoreElements() )
		{
			((IDMGDataFieldView)dataFieldsEnum.nextElement()).printObject();
		}
	}
	//********************************************************************************************************************

}		// IDMGDB2TableView

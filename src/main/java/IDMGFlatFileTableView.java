/*
 * Views a flat-file table. It keeps the file names, the record length and a map of field views
 * keyed by field name, in step with an IDMFlatFileTable proxy. get() rebuilds the field map from
 * the proxy. update() and createObject() first create or update each field view's native object,
 * then write the table, holding the IDMThreadGuard env-layer lock around each native table call.
 * fileNotExistChecked, set by determineFileNotExist(), chooses how createObject() builds the table
 * and lets update() pass over exception ID 1221.
 */
import java.awt.Frame;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

class IDMGFlatFileTableView extends IDMGStaticTableView
{
    static String myClassName = "IDMGFlatFileTableView";
    static boolean myUnitTest = false;
    // --- Flat file specific attributes ---
    boolean fileNotExistChecked = false; // Flag for not exist
    int ivRecordLength;
    Vector ivFileNames;
    // -------------------------------------
    IDMGPanelManager panelManager;
    /**
     * Typed as IDMFlatFileTable so the flat-file get, update and constructors need no casts;
     * getProxy() hands it out as an IDMStaticTable.
     */
    IDMFlatFileTable proxy;
    
    public IDMStaticTable getProxy(){return proxy;}
    public void setProxy(IDMFlatFileTable newProxy){
        // A non-null proxy immediately reloads the file names, record length and fields from it.
        proxy = newProxy;
        if (proxy != null)
            this.get();
        }
            
    public boolean getFileNotExistChecked() {return fileNotExistChecked;}
    public void setFileNotExistChecked(boolean newBool){fileNotExistChecked = newBool;}

    public int getRecordLength() {return ivRecordLength;}
    public void setRecordLength(int recordLength) {ivRecordLength = recordLength;}

    public Vector getFileNames() {return ivFileNames;}
    public void setFileNames(Vector fileNames) {ivFileNames = fileNames;}

    public IDMGFlatFileTableView(IDMFlatFileTable proxy)
    {
        this.proxy = proxy;
        initView();
    }
    
    public IDMGFlatFileTableView(IDMFlatFileTable proxy, IDMGPanelManager panelManager)
    {
        this.proxy = proxy;
        this.panelManager = panelManager;
        initView();
    }
    
    void initView()
    {
        // Init flat file specific variables
        ivTableType = 0;
        // Each view starts with table type 0 and an empty file-name list, which get() then fills
        // when a proxy is given.
        ivFileNames = new Vector();
        // Get values from proxy
        if (proxy != null)
            get();
    }
    
    // method to determine if the flat file has not been created yet
    public boolean determineFileNotExist()
    {
        // Check that at least one file name in ivFileNames
        if (getFileNames().size() > 0)
        {
            IdmProxyRef tempProxy = new IdmProxyRef();
            // Only the first file name is checked, on the host set in Idmg.preferences. The result
            // is false when flatFileExists returns true and leaves tempProxy null, and true for
            // any other outcome. The flag is set to the value returned, and an empty name list
            // gives false.
            if (IDMFlatFileTable.flatFileExists((String)getFileNames().elementAt(0), Idmg.preferences.hostName, tempProxy) // Call static method
                    && tempProxy.ivRef == null)
            {
                fileNotExistChecked = false;
                return false;
            }
            else
            {
                fileNotExistChecked = true;
                return true;
            }
        }
        else
        {
            fileNotExistChecked = false;
            return false;
        }
    }
    
    // Method to get values from proxy and store them in instance variables for this view object
    public int get()
    {
        String methodName = "get()";
        if (myUnitTest)
            System.out.println(myClassName + "." + methodName);
        // The map is cleared first so fields no longer on the proxy do not remain. The proxy must
        // be non-null, which setProxy() and initView() check before calling.
        getDataFields().clear();
        
        int rc = 0;
        IDMGDataFieldView fieldView;
        Hashtable   fieldsTable = new Hashtable();      // get returns a hashtable
        Hashtable fileNamesHT = new Hashtable();
        IdmInt recLength = new IdmInt();
        // Get values from proxy
        rc = proxy.get(ivFileNames, recLength, fieldsTable);
        if (rc != 0)
        {
            IDMGException.checkRC((Frame) panelManager, rc);
            if (rc != 1) return rc;
        }
        
        ivRecordLength = recLength.ivValue;
        // Each native field is wrapped in a field view, which reads itself in its constructor, and
        // stored under its name. When two fields share a name, only the last one enumerated stays.
        Enumeration e = fieldsTable.elements();
        IDMFlatFileField tempField;
        while (e.hasMoreElements())
        {
            tempField = (IDMFlatFileField)e.nextElement();
            fieldView = new IDMGFlatFileFieldView(tempField, panelManager);
            getDataFields().put(fieldView.getName(), fieldView);
        }

        // Returns 0 even when the proxy read gave code 1.
        return 0;
    }
    
    public int update()
    {
        
        String methodName = "update()";
        if (myUnitTest)
            System.out.println(myClassName + "." + methodName);
        // update locally
        int rc = 0;
        IDMGFlatFileFieldView temp;
        // update fields
            Enumeration e = getDataFields().elements();
            // Each field view is written first, with a native object created where it has none, so
            // every field has one before the table is written.
            while (e.hasMoreElements())
            {
                temp = (IDMGFlatFileFieldView)e.nextElement();
                if (temp.getProxy() == null)
                    temp.createObject();
                else
                    temp.update();
            }

        // update native proxy
        IDMThreadGuard.lockEnvLayer();
        // The native update runs under the env-layer lock, which is released before any error
        // dialog.
        rc = proxy.update(ivFileNames, ivRecordLength, getDataFieldsProxies());
        IDMThreadGuard.unlockEnvLayer();
        if (rc != 0)
        {
            // With the flag set, the exception ID from IDMBase.getException() decides the outcome,
            // not rc: ID 1221 leads to a return of 0, and any other ID goes through checkRC.
            if (fileNotExistChecked)
            {
                IDMException eProxy = IDMBase.getException();
                IdmInt msgText = new IdmInt();
                IdmInt msgSource = new IdmInt();
                IdmInt msgCode = new IdmInt();
                IdmInt params = new IdmInt();
                msgCode.ivValue = eProxy.getExceptionID();
                int errCode = msgCode.ivValue;
                // error 1221 is tolerated while the file is flagged as not existing
                if ( errCode != 1221 )
                {
                    IDMGException.checkRC((Frame) panelManager, rc);
                    if (rc != 1) return rc;
                }
            }
            else
            {
                // Without the flag, every failure goes to checkRC, and only code 1 falls through
                // to return 0.
                IDMGException.checkRC((Frame) panelManager, rc);
                if (rc != 1)
                    return rc;
            }
        }
        
        return 0;
    }
    
    public int createObject()
    {
        String methodName = "update()";
        if (myUnitTest)
            System.out.println(myClassName + "." + methodName);
        int rc = 0;
        IDMGFlatFileFieldView temp;
        IdmInt retCode = new IdmInt();

        // update fields
            Enumeration e = getDataFields().elements();
            // Fields are written before the table is built, in the same way as update().
            while (e.hasMoreElements())
            {
                temp = (IDMGFlatFileFieldView)e.nextElement();
                if (temp.getProxy() == null)
                    temp.createObject();
                else
                    temp.update();
            }
        // update table
        if (ivRecordLength == 0)
        {
            // IDMThreadGuard: executing proxy layer - lock thread envlayer
            IDMThreadGuard.lockEnvLayer();
            // A record length of 0 builds the table from the file names alone and calls no
            // update(), so no field or length is written on this path.
            proxy = new IDMFlatFileTable(retCode, ivFileNames);
            IDMThreadGuard.unlockEnvLayer();
            // creation failed
            if (retCode.ivValue != 0)
            {
                IDMGException.checkRC((Frame) panelManager, retCode.ivValue);
                if (retCode.ivValue != 1)
                    return retCode.ivValue;
            }
        }
        else
        {
            // check for not exist flag
            if (fileNotExistChecked)
            {
                // With a record length set and the flag on, the table is first built from the file
                // names only, and the update() below then writes the record length and fields.
                IDMThreadGuard.lockEnvLayer();
                proxy = new IDMFlatFileTable(retCode, ivFileNames);
                IDMThreadGuard.unlockEnvLayer();
                // FAILED
                if (retCode.ivValue != 0)
                {
                    IDMGException.checkRC((Frame) panelManager, retCode.ivValue);
                    if (retCode.ivValue != 1)
                        return retCode.ivValue;
                }

                if (rc != 0)
                {
                    // use msg codes to see if we can skip them
                    IDMException eProxy = IDMBase.getException();
                    IdmInt msgText = new IdmInt();
                    IdmInt msgSource = new IdmInt();
                    IdmInt msgCode = new IdmInt();
                    IdmInt params = new IdmInt();
                    msgCode.ivValue = eProxy.getExceptionID();
                    int errCode = msgCode.ivValue;
                    if ( errCode != 1221 )
                    {
                        IDMGException.checkRC((Frame) panelManager, rc);
                        if (rc != 1) return rc;
                    }
                }

                update();
            }
            else
            {
                IDMThreadGuard.lockEnvLayer();
                // Otherwise the names, record length and field proxies go straight into the
                // constructor, and update() then writes them once more.
                proxy = new IDMFlatFileTable(retCode, ivFileNames, ivRecordLength, getDataFieldsProxies());
                IDMThreadGuard.unlockEnvLayer();
                                                
                if (retCode.ivValue != 0)
                {
                    IDMGException.checkRC((Frame) panelManager, retCode.ivValue);
                    if (retCode.ivValue != 1)
                        return retCode.ivValue;
                }
                
                update();
            }
        }
        
        return 0;
    }
    
    public void printObject()
    {

        System.out.println("IDMGFlatFileTableView proxy = " + proxy);
        System.out.println("fileNotExistChecked = " + fileNotExistChecked);
        System.out.println("ivRecordLength = " + ivRecordLength);
        // With no fields, the dump stops after the file names; otherwise each field view prints
        // its own details.
        if (ivFileNames.size() == 0)
        {
            System.out.println("ivFileNames size is 0");
        }
        else
            System.out.println("ivFileNames: " + ivFileNames.toString());
        
        if (getDataFields().isEmpty())
        {
            System.out.println("ivDataFields is EMPTY");
            return;
        }
        System.out.println("ivDataFields: ");
        Enumeration fieldsHTelements = getDataFields().elements();
        while (fieldsHTelements.hasMoreElements())
        {
                ((IDMGFlatFileFieldView)fieldsHTelements.nextElement()).printObject();
        }
        
    }
}

/*
 * Holds one flat-file field for the GUI. The base class keeps the name and type, and this class
 * adds the begin/end positions. get() copies them from an IDMFlatFileField proxy, update() writes
 * them back, and createObject() builds a new native field.
 */
import java.awt.Frame;
import java.util.Vector;

class IDMGFlatFileFieldView extends IDMGDataFieldView
{ 
    /**
     * The base class gets null, and the proxy is set afterwards and read from. The positions
     * Vector already exists from its field initializer when get() fills it.
     */
    public IDMGFlatFileFieldView(IDMFlatFileField flatFileField)
    {
        super(null);
        setProxy(flatFileField);
        if (getProxy() != null)
            get();
    }
    
    public IDMGFlatFileFieldView(IDMFlatFileField flatFileField, IDMGPanelManager panelManager)
    {
        super(null,panelManager);
        setProxy(flatFileField);
        if (getProxy() != null)
            get();
    }
    
    // flat file specific stuff
    Vector ivBeginEndPositions = new Vector();
    // ------------------------
    // For attribute beginEndPositions
    public Vector getBeginEndPositions() {return ivBeginEndPositions;}
    /**
     * Stores the caller's Vector reference without copying it, so later changes by the caller show
     * here too.
     */
    public void setBeginEndPositions(Vector newSet) {ivBeginEndPositions = newSet;}
    
    public int get()
    {
        super.get();
        IdmString ivFieldName = new IdmString();
        IdmInt fieldType = new IdmInt();
        IdmInt fieldLength = new IdmInt();
        IdmProxyRef dataSourceProxy = new IdmProxyRef();

        int rc;
        // The proxy fills ivBeginEndPositions in place, along with the name and type holders.
        rc = ((IDMFlatFileField)getProxy()).get(ivFieldName, fieldType, ivBeginEndPositions, fieldLength);
        if (rc != 0) {
            IDMGException.checkRC((Frame) panelManager, rc);
            if (rc != 1) return rc;
        }

        setName(ivFieldName.ivValue);
        setFieldType(fieldType.ivValue);

        return rc;
    }
    
    // update field locally
    public int update()
    {
        super.update();
        if (getProxy() == null)
            return -1;

        int rc;
        // Only the positions are sent here, since name and type go through the base update above.
        // A view with no proxy returns -1 after that base update has run.
        rc = ((IDMFlatFileField)getProxy()).update(ivBeginEndPositions);
        if (rc != 0) {
            IDMGException.checkRC((Frame) panelManager, rc);
            if (rc != 1) return rc;
        }

        return rc;
    }

    public int createObject()
    {
        int rc = 0;
        IdmInt returnCode = new IdmInt();
        IDMFlatFileField flatFileField = new IDMFlatFileField(returnCode, getName(), getFieldType(), getBeginEndPositions());
        if (returnCode.ivValue != 0)
        {
            rc = returnCode.ivValue;
            IDMGException.checkRC((Frame) panelManager, rc);
            if (rc != 1) return rc;
        }
        // The new native field becomes the proxy, and update() then sends the positions to it.
        setProxy(flatFileField);
        // write the begin/end positions to the newly created field
        update();
        return rc;
    }

    public void printObject()
    {
        super.printObject(false);
        if (ivBeginEndPositions.size() == 0)
        {
            System.out.println("ivBeginEndPositions is EMPTY");
            return;
        }
        System.out.println("ivBeginEndPositions: " + ivBeginEndPositions.toString());
    }
    
    public String getFieldTypeString()
    {
        String type = new String("");
        // Type codes 0, 1, 2, 4 and 5 each map to a message; 3 and any other value give an empty
        // string.
        switch (ivFieldType)
        {
            case 0: type = Idmg.getMsg(6054);       break;
            case 1: type = Idmg.getMsg(6079);       break;
            case 2: type = Idmg.getMsg(6124); break;
            case 4: type = Idmg.getMsg(6567); break;
            case 5: type = Idmg.getMsg(6045);       break;
            default: break;
        }
        return type;
    }
}

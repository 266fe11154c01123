import java.awt.Frame;
import java.util.Vector;

/**
 * This class is the business object view for the IDMDataField component.  It contains the
 * data and operations for a IDMDataField component and reads and writes them through
 * the IDMDataField proxy.
 *
 * @see IDMDataField
 */
class IDMGDataFieldView
{
  // debug info
  static int objectCount;
  static boolean debugBucketLimits;

  IDMDataField proxy;
  String ivName;
  int ivFieldType;
  double ivCycleBegin = 1.0;
  double ivCycleLength;
  int ivNbBuckets = 10;
  double ivBucketWidth;
  int ivBucketWidthUnit = 12;
  Vector ivBucketLimits = new Vector();
  boolean ivIsComputedField = false;
  int ivCardinality;
  Vector ivValueRange = new Vector();
  int ivPrecision;
  double ivLowestLimit = -2.0;
  double ivHighestLimit = 2.0;
  IDMNameMapping ivNameMapping;
  protected IDMGPanelManager panelManager;

  /**
   * Creates a view for the given field and loads its data.
   */
  IDMGDataFieldView(IDMDataField field) {
    // Counts live instances for debugging; finalize() decrements it, so the count only drops after
    // garbage collection.
    objectCount++;
    panelManager = null;
    proxy = field;
    // With no proxy the view keeps its field defaults, such as 10 buckets and limits -2.0 to 2.0,
    // until values are set or copied in.
    if (proxy != null)
      get();
  }
  /**
   * Creates a view for the given field and panel manager and loads the field data.
   */
  IDMGDataFieldView(IDMDataField field, IDMGPanelManager parent) {
    objectCount++;
    // The panel manager is also the parent frame for error dialogs; get() casts it to Frame, so it
    // must be a Frame or null.
    panelManager = parent;
    proxy = field;
    if (proxy != null)
      get();
  }
  /**
   * Copy values from another IDMGDataFieldView into this object.
   */
  public void copyValues(IDMGDataFieldView view)
  {
    // A null source leaves this view unchanged.
    if (null == view)
      return;

    // proxy is not copied
    ivName = view.getName();
    ivFieldType = view.getFieldType();
    ivCycleBegin = view.getCycleBegin();
    ivCycleLength = view.getCycleLength();
    ivNbBuckets = view.getNbBuckets();
    ivBucketWidth = view.getBucketWidth();
    ivBucketWidthUnit = view.getBucketWidthUnit();
    // Vector.clone is shallow: this view gets its own list but shares the element objects. A null
    // vector in the source throws NullPointerException here.
    ivBucketLimits = (Vector) view.getBucketLimits().clone();
    ivIsComputedField = view.getIsComputedField();
    ivCardinality  = view.getCardinality();
    ivValueRange = (Vector) view.getValueRange().clone();
    ivPrecision = view.getPrecision();
    ivLowestLimit = view.getLowestLimit();
    ivHighestLimit= view.getHighestLimit();
    // The name mapping and panel manager are shared by reference, not copied.
    ivNameMapping = view.getNameMapping();
    panelManager = view.getPanelManager();

  }
  /**
   * This method is the finalizer for this object
   */
  protected void finalize() {
    objectCount--;
    try {
      super.finalize();
    } catch (Throwable t) {}
  }
  public IDMDataField getProxy()
  {
    return proxy;
  }
  public void setProxy(IDMDataField field)
  {
    proxy = field;
  }
  /**
   * Returns the bucketLimits Vector
   * @return Vector
   */
  public java.util.Vector getBucketLimits() {
    return ivBucketLimits;
  }
  /**
   * Returns the bucketWidth property.
   * @return double
   */
  public double getBucketWidth() {
    return ivBucketWidth;
  }
  /**
   * Returns the bucketWidthUnit property.
   * @return int
   */
  public int getBucketWidthUnit() {
    return ivBucketWidthUnit;
  }
  /**
   * Returns the cardinality property.
   * @return int
   */
  public int getCardinality() {
    return ivCardinality;
  }
  /**
   * Returns the cycleBegin property.
   * @return double
   */
  public double getCycleBegin() {
    return ivCycleBegin;
  }
  /**
   * Returns the cycleLength property.
   * @return double
   */
  public double getCycleLength() {
    return ivCycleLength;
  }
  /**
   * Returns the DB2DataType property.
   * @return String
   */
  public String getDB2DataType() {
    // With no proxy there is no data type to read, so an empty string is returned.
    if (proxy == null) {
      return new String("");
    }
    return proxy.getDB2DataType();
  }
  /**
   * Returns the fieldType property.
   * @return int
   */
  public int getFieldType() {
    return ivFieldType;
  }
  /**
   * Returns a string describing the field type
   * @return String
   */
  public String getFieldTypeString() {
    String retValue = new String("");
    if (ivFieldType == 0) {
      retValue = Idmg.getMsg(6054);
    }
    else if (ivFieldType == 0) {
      retValue = Idmg.getMsg(6054);
    }
    else {
      retValue = Idmg.getMsg(6567);
    }
    return retValue;
  }
  /**
   * Returns the highestLimit property.
   * @return double
   */
  public double getHighestLimit() {
    return ivHighestLimit;
  }
  /**
   * Returns the ivIsComputedField property.
   * @return boolean
   */
  public boolean getIsComputedField() {
    return ivIsComputedField;
  }
  /**
   * Returns the lowestLimit property.
   * @return double
   */
  public double getLowestLimit() {
    return ivLowestLimit;
  }
  /**
   * Returns the nameMapping property.
   * @return IDMNameMapping
   */
  public IDMNameMapping getNameMapping() {
    return ivNameMapping;
  }
  /**
 * Returns the nbBuckets property.
 * @return int
 */
public int getNbBuckets() {
  return ivNbBuckets;
}
  /**
   * Returns the name property.
   * @return String
   */
  public String getName() {
    return ivName;
  }
  /**
   * Returns the panelManager property.
   * @return IDMGPanelManager
   */
  public IDMGPanelManager getPanelManager() {
    return panelManager;
  }
  /**
   * Returns the precision property.
   * @return int
   */
  public int getPrecision() {
    return ivPrecision;
  }
  /**
   * Returns the value range vector property.
   * @return Vector
   */
  public Vector getValueRange() {
    return ivValueRange;
  }
  /**
   * Returns true if this field contains bucket limits, false otherwise.
   * @return boolean
   */
  public boolean hasBucketLimits() {
    // only continuous numeric fields have bucket limits
    if (ivFieldType == 1) {
      // Only field type 1 counts as having buckets; get(), update() and printObject() all skip the
      // bucket data for other types.
      return true;
    }
    else {
      return false;
    }
  }
  /**
   * Main function to get data for this field.  Uses the IDMproxy
   */
  public int get() {

    IdmString name = new IdmString();
    IdmInt fieldType = new IdmInt();
    IdmInt precision = new IdmInt();

    int rc= proxy.get(name, fieldType, precision);


    if (rc != 0)
    {
      // If too serious (anything but a warning), get out right away
      IDMGException.checkRC((Frame) panelManager, rc);
      if (rc != 1)
        return rc;
    }

    ivName = name.ivValue;
    // The type must be set before hasBucketLimits() is called below, because that test reads
    // ivFieldType.
    ivFieldType = fieldType.ivValue;
    ivPrecision = precision.ivValue;

    // Name Mapping
    IdmProxyRef ref = new IdmProxyRef();
    try {
      // If the call throws IdmJniException, rc keeps the value from the earlier call, which is 0
      // or 1 at this point. ref then still holds whatever it held before the call.
      rc = proxy.getNameMapping(ref);
    }
    catch (IdmJniException e) {
      // the return code of the previous call is kept
      ;
    }
    if (rc != 0)
    {
      IDMGException.checkRC((Frame) panelManager, rc);
      if (rc != 1)
        return rc;
    }
    ivNameMapping = (IDMNameMapping)ref.ivRef;

    // Value list
    ivValueRange = new Vector();
    rc = proxy.getValueRange(ivValueRange);
    if (rc != 0)
    {
      IDMGException.checkRC((Frame) panelManager, rc);
      if (rc != 1)
        return rc;
    }

    // Cycle Vars
    IdmDouble cycleLength = new IdmDouble();
    IdmDouble cycleBegin = new IdmDouble();
    rc = proxy.getCycleVars(cycleLength, cycleBegin);
    if (rc != 0)
    {
      IDMGException.checkRC((Frame) panelManager, rc);
      if (rc != 1)
        return rc;
    }
    ivCycleLength = cycleLength.ivValue;
    ivCycleBegin = cycleBegin.ivValue;

    // width and bucket limits
    if (hasBucketLimits()) {
      IdmDouble bucketWidth = new IdmDouble();
      IdmInt bucketWidthUnit = new IdmInt();
      rc = proxy.getBucketWidth(bucketWidth, bucketWidthUnit);
      if (rc != 0)
      {
        IDMGException.checkRC((Frame) panelManager, rc);
        if (rc != 1)
          return rc;
      }
      ivBucketWidth = bucketWidth.ivValue;
      ivBucketWidthUnit = bucketWidthUnit.ivValue;

      // Bucket Limits
      ivBucketLimits = new Vector();
      // The unit read just above is passed back in, so the limits are read in the same unit.
      rc = proxy.getBucketLimits(ivBucketLimits, bucketWidthUnit);
      if (rc != 0)
      {
        IDMGException.checkRC((Frame) panelManager, rc);
        if (rc != 1)
          return rc;
      }

      // Nb of Buckets
      IdmDouble lowestLimit = new IdmDouble();
      IdmDouble highestLimit = new IdmDouble();
      IdmInt nbBuckets = new IdmInt();
      // The lowest and highest limits come from this call and replace the -2.0 and 2.0 defaults.
      rc = proxy.getNbOfBuckets(nbBuckets, lowestLimit, highestLimit, bucketWidthUnit);
      if (rc != 0)
      {
        IDMGException.checkRC((Frame) panelManager, rc);
        if (rc != 1)
          return rc;
      }
      ivNbBuckets = nbBuckets.ivValue;
      ivLowestLimit = lowestLimit.ivValue;
      ivHighestLimit = highestLimit.ivValue;

      // debug
      if (debugBucketLimits) {
        System.out.println("**Get on Bucket Limit Field " + getName());
        System.out.println("**ivLowestLimit = " + ivLowestLimit + ", ivHighestLimit = " + ivHighestLimit);
      }
    }

    // If user has input a Nb of buckets and there is no width,
    // then calculate the width
    if ((ivHighestLimit - ivLowestLimit > 0.0)
    &&  (ivNbBuckets > 0)
    &&  (ivBucketWidth == 0.0)
    && ((ivBucketWidthUnit == 7)
    ||  (ivBucketWidthUnit == 11)
    ||  (ivBucketWidthUnit == 9)
    ||  (ivBucketWidthUnit == 13))){
      // The width is derived only for units 7, 11, 9 and 13, a positive span, a bucket count and
      // no stored width. For example, limits -2.0 and 2.0 with 10 buckets give a width of 4.0 / 10
      // = 0.4.
      ivBucketWidth = (ivHighestLimit - ivLowestLimit)/ivNbBuckets;
    }

    // Reverse the widthunit if number of buckets has been specified
    if ((ivBucketWidthUnit == 5)
    ||  (ivBucketWidthUnit == 2)
    ||  (ivBucketWidthUnit == 6)
    ||  (ivBucketWidthUnit == 10)) {
      // The bucket count is the whole part of 1 / width. For example, a width of 0.25 gives 4. A
      // width of 0.0 makes the quotient infinite, and intValue then yields Integer.MAX_VALUE.
      if (ivNbBuckets == 0) { ivNbBuckets = new Double(1.0 / ivBucketWidth).intValue();}
      switch(ivBucketWidthUnit){
        case 1: {
          if (getNbBuckets()==0)
            setBucketWidthUnit(9);
          else
            setBucketWidthUnit(8);
          break;
        }
        case 3: {
          if (getNbBuckets()==0)
            setBucketWidthUnit(11);
          else
            setBucketWidthUnit(10);
          break;
        }
        case 4: {
          if (getNbBuckets()==0)
            setBucketWidthUnit(13);
          else
            setBucketWidthUnit(12);
          break;
        }
      }
    }
    // End of reverse the widthunit if number of buckets has been specified

  return rc;
  }
  /**
   * Sets the bucketLimits property.
   * @param newBucketLimits Vector
   */
  public void setBucketLimits(Vector newBucketLimits) {
    ivBucketLimits = newBucketLimits;
  }
  /**
   * Sets the bucketWidth property.
   * @param newBucketWidth double
   */
  public void setBucketWidth(double newBucketWidth) {
    ivBucketWidth = newBucketWidth;
  }
  /**
   * Sets the bucketWidthUnit property.
   * @param newBucketWidthUnit int
   */
  public void setBucketWidthUnit(int newBucketWidthUnit) {
    ivBucketWidthUnit = newBucketWidthUnit;
  }
  /**
   * Sets the cardinality property.
   * @param newCardinality int
   */
  public void setCardinality(int newCardinality) {
    ivCardinality = newCardinality;
  }
  /**
   * Sets the cycleBegin property.
   * @param newCycleBegin double
   */
  public void setCycleBegin(double newCycleBegin) {
    ivCycleBegin = newCycleBegin;
  }
  /**
   * Sets the cycleLength property.
   * @param newCycleLength double
   */
  public void setCycleLength(double newCycleLength) {
    ivCycleLength = newCycleLength;
  }
  /**
   * Sets the fieldType property.
   * @param newFieldType int
   */
  public void setFieldType(int newFieldType) {
    ivFieldType = newFieldType;
  }
  /**
   * Sets the highestLimit property.
   * @param newHighestLimit double
   */
  public void setHighestLimit(double newHighestLimit){
    ivHighestLimit = newHighestLimit;
  }
  /**
   * Sets the ivIsComputedField property.
   * @param newIsComputedField boolean
   */
  public void setIsComputedField(boolean newIsComputedField) {
    ivIsComputedField = newIsComputedField;
  }
  /**
   * Sets the lowestLimit property.
   * @param newLowestLimit double
   */
  public void setLowestLimit(double newLowestLimit){
    ivLowestLimit = newLowestLimit;
  }
  /**
   * Sets the nameMapping property.
   * @param newNameMapping IDMNameMapping
   */
  public void setNameMapping(IDMNameMapping newNameMapping) {
    ivNameMapping = newNameMapping;
  }
  /**
 * Sets the nbBuckets property.
 * @param newNbBuckets int
 */
public void setNbBuckets(int newNbBuckets) {
 ivNbBuckets = newNbBuckets;
}
  /**
   * Sets the name property.
   * @param newName String
   */
  public void setName(String newName) {
    ivName = newName;
  }
  /**
   * Sets the panelManager property.
   * @param newPanelManager IDMGPanelManager
   */
  public void setPanelManager(IDMGPanelManager newPanelManager) {
    panelManager = newPanelManager;
  }
  /**
   * Sets the precision property.
   * @param newPrecision int
   */
  public void setPrecision(int newPrecision) {
    ivPrecision = newPrecision;
  }
  /**
   * Sets the value range vector property.
   * @param aValueRange Vector
   */
  public void setValueRange(Vector aValueRange) {
    ivValueRange = aValueRange;
  }
  /**
   * Creates the IDMDataField proxy object and updates it with this view's data
   */
  public int createObject() {
    // Create IDMDataField Object
    IdmInt rc = new IdmInt();
    IDMDataField dataField =
      new IDMDataField(rc, ivName, ivFieldType);
    // Get back return code
    int retCode = rc.ivValue;
    if (retCode != 0) {
      IDMGException.checkRC((Frame) panelManager, retCode);
      if (retCode != 1)
        return retCode;
    }
    // Set Proxy to created
    proxy = dataField;
    // The new proxy reports ivName, so update() does not try to create the proxy again.
    int updateRC = update();
    if (updateRC != 0)
      return updateRC;
    return retCode;
  }

  /**
   * Main function to update data for this field.  Uses IDMproxy
   * @return int.
   */
  public int update() {
    // Is Create Needed?
    if (proxy == null) {
      return createObject();
    }

    if (hasBucketLimits() && debugBucketLimits) {
      System.out.println("**Updating BUCKET LIMIT Data Field " + getName());
      System.out.println("**ivLowestLimit = " + ivLowestLimit + ", ivHighestLimit = " + ivHighestLimit +
                       ", ivBucketWidthUnit=" + ivBucketWidthUnit);
    } 
    
    // If renamed Field, create a new proxy
    if (proxy.getName().equals(ivName) == false) {
      // A changed name cannot be set on the existing proxy, so a new proxy is built under the new
      // name and all values are written to it.
      return createObject();
    }

    // FieldType
    int err = proxy.setFieldType(ivFieldType);
    if (err != 0) {
      IDMGException.checkRC((Frame) panelManager, err);
      if (err != 1)
        return err;
    }

    // Name Mapping
    err = proxy.setNameMapping(ivNameMapping);
    if (err != 0) {
      IDMGException.checkRC((Frame) panelManager, err);
      if (err != 1)
        return err;
    }

    // Value list
    err = proxy.setValueRange (ivValueRange);
    if (err != 0) {
      IDMGException.checkRC((Frame) panelManager, err);
      if (err != 1)
        return err;
    }

    // width and bucket limits
    if (hasBucketLimits()) {
      // Unit 0 writes the explicit limit list.
      if (ivBucketWidthUnit == 0) {
        
        err = proxy.setBucketLimits(ivBucketLimits,ivBucketWidthUnit);
        if (debugBucketLimits) System.out.println("ABSOLUTE - Called setBucketLimits{" + ivBucketLimits + "," 
                                                + ivBucketWidthUnit + ")");
        if (err != 0) {
          IDMGException.checkRC((Frame) panelManager, err);
          if (err != 1)
            return err;
        }
      }
      // absolute width
      else if ((ivBucketWidthUnit == 7)
               ||  (ivBucketWidthUnit == 11)) {
  
        // When both limits are 0.0 there is no range to cover. A single bucket with no limits is
        // set first, then the width.
        if (ivLowestLimit == 0.0 && ivHighestLimit == 0.0) {
          int nbRC = proxy.setNbOfBuckets(1,0.0,0.0,ivBucketWidthUnit);
          if (debugBucketLimits) System.out.println("ABSOLUTE WIDTH LIMIT - Called setNbOfBuckets(1,0,0," + ivBucketWidthUnit + ")");
          if (nbRC != 0) {
            IDMGException.checkRC((Frame) panelManager, nbRC);
            if (nbRC != 1)
              return nbRC;
          }
          err = proxy.setBucketWidth(ivBucketWidth, ivBucketWidthUnit);
          if (debugBucketLimits) System.out.println("ABSOLUTE WIDTH LIMIT - Called setBucketLimits{" + ivBucketWidth + "," +
           ivBucketWidthUnit + ")");
          if (err != 0) {
            IDMGException.checkRC((Frame) panelManager, err);
            if (err != 1)
              return err;
          }
        }
        else {
          // round the number of buckets up so the limits are covered
          int numBuckets = (int)Math.round((ivHighestLimit - ivLowestLimit) / ivBucketWidth);
          if (numBuckets < (ivHighestLimit - ivLowestLimit) / ivBucketWidth) {
            numBuckets++;
          }
          double adjustHighestLimit = ivLowestLimit + (numBuckets * ivBucketWidth);
          // Despite its name, this value is the bucket count for the adjusted span: 12 / 3 = 4 in
          // the example above.
          int adjustWidth = (int)Math.round((adjustHighestLimit - ivLowestLimit) / ivBucketWidth);
          int nbRC = proxy.setNbOfBuckets(adjustWidth,ivLowestLimit, adjustHighestLimit,ivBucketWidthUnit);
          if (debugBucketLimits) System.out.println("ABSOLUTE WIDTH NOLIMIT - Called setNbOfBuckets(" + adjustWidth + "," + ivLowestLimit + "," + adjustHighestLimit +
                      "," + ivBucketWidthUnit + ")");
          if (nbRC != 0) {
            IDMGException.checkRC((Frame) panelManager, nbRC);
            if (nbRC != 1)
              return nbRC;
          }
        }
      }
      // standard deviation width
      else if ((ivBucketWidthUnit == 9)
               || (ivBucketWidthUnit == 13)) {

        // The range is used only when both limits are nonzero. If either limit is 0.0, the
        // one-bucket path with the width below is taken.
        if (ivLowestLimit != 0.0 && ivHighestLimit != 0.0) {
          // round the number of buckets up so the limits are covered
          int numBuckets = (int)Math.round((ivHighestLimit - ivLowestLimit) / ivBucketWidth);
          if (numBuckets < (ivHighestLimit - ivLowestLimit) / ivBucketWidth) {
            numBuckets++;
          }
          double adjustHighestLimit = ivLowestLimit + (numBuckets * ivBucketWidth);
          int adjustWidth = (int)Math.round((adjustHighestLimit - ivLowestLimit) / ivBucketWidth);
          int nbRC = proxy.setNbOfBuckets(adjustWidth,ivLowestLimit, adjustHighestLimit,ivBucketWidthUnit);
          if (debugBucketLimits) System.out.println("STAND DEV WIDTH LIMIT - Called setNbOfBuckets(" + adjustWidth + "," + ivLowestLimit + "," + adjustHighestLimit +
                      "," + ivBucketWidthUnit + ")");
          if (nbRC != 0) {
            IDMGException.checkRC((Frame) panelManager, nbRC);
            if (nbRC != 1)
              return nbRC;
          }
        }
        else {
          int nbRC = proxy.setNbOfBuckets(1,0.0,0.0,ivBucketWidthUnit);
          if (debugBucketLimits) System.out.println("STAND DEV WIDTH NOLIMIT- Called setNbOfBuckets(1,0,0," + ivBucketWidthUnit + ")");
          if (nbRC != 0) {
            IDMGException.checkRC((Frame) panelManager, nbRC);
            if (nbRC != 1)
              return nbRC;
          }
          err = proxy.setBucketWidth(ivBucketWidth, ivBucketWidthUnit);
          if (debugBucketLimits) System.out.println("Called setBucketWidth(" + ivBucketWidth + "," +
          ivBucketWidthUnit + ")");
          if (err != 0) {
            IDMGException.checkRC((Frame) panelManager, err);
            if (err != 1)
              return err;
          }
        }

      }
      // standard deviation number of buckets
      else if (ivBucketWidthUnit == 8 || ivBucketWidthUnit == 12 ||
               ivBucketWidthUnit == 1 || ivBucketWidthUnit == 4) {

        err = proxy.setNbOfBuckets(ivNbBuckets,ivLowestLimit, ivHighestLimit,ivBucketWidthUnit);
        if (debugBucketLimits) System.out.println("STAND DEV NB BUCKETS- Called setNbOfBuckets{" + ivNbBuckets + "," + ivLowestLimit + "," 
                                                + ivHighestLimit + "," + ivBucketWidthUnit+ ")");
        if (err != 0) {
          IDMGException.checkRC((Frame) panelManager, err);
          if (err != 1)
            return err;
        }
      }
      // absolute number of buckets
      else if (ivBucketWidthUnit == 6 ||
               ivBucketWidthUnit == 10) {
        
         err = proxy.setNbOfBuckets(ivNbBuckets,ivLowestLimit,ivHighestLimit,ivBucketWidthUnit);
         if (debugBucketLimits) System.out.println("ABSOLUTE - Called setNbOfBuckets{" + ivNbBuckets + "," + ivLowestLimit
           + "," + ivHighestLimit + "," + ivBucketWidthUnit + ")");
        if (err != 0) {
          IDMGException.checkRC((Frame) panelManager, err);
          if (err != 1)
            return err;
        }
      }

      else {
        
        // Unit 3 with no bucket count makes no proxy call and is treated as success.
        if (ivBucketWidthUnit == 3 && ivNbBuckets == 0) {
          err = 0;
        }
        else {
          err = proxy.setNbOfBuckets(ivNbBuckets,0.0, 0.0,ivBucketWidthUnit);
        }
        if (debugBucketLimits) System.out.println("RANGE- setNbOfBuckets(" + ivNbBuckets + ",0,0,"  + ivBucketWidthUnit+ ")");
        if (err != 0) {
          IDMGException.checkRC((Frame) panelManager, err);
          if (err != 1)
            return err;
        }
      }
    }
    // Cycle Vars
    err = proxy.setCycleVars(ivCycleLength, ivCycleBegin);
    if (err != 0) {
      IDMGException.checkRC((Frame) panelManager, err);
      if (err != 1)
        return err;
    }
    
    if (debugBucketLimits) System.out.println("**DONE setting bucket limits on " + getName());
    return err;
  }

  /**
   * Print the bucket info for this datafield.
   */
  public void printBucketInfo()
  {

    System.out.println("ivCycleBegin = " + ivCycleBegin + ", ivCycleLength = " + ivCycleLength);
    System.out.println("ivNbBuckets = " + ivNbBuckets + ", ivBucketWidth = "+ ivBucketWidth);
    // The labels printed here match the unit codes tested in get() and update().
    switch (ivBucketWidthUnit) {
      case 0 : {
        System.out.println("Absolute width unit");
        break;
      }
      case 1 : {
        System.out.println("Standard deviation width unit");
        break;
      }
      case 2 : {
        System.out.println("Range width unit");
        break;
      }
      case 3 : {
        System.out.println("Nice Absolute width unit");
        break;
      }
      case 4 : {
        System.out.println("Nice Standard deviation width unit");
        break;
      }
      case 5 : {
        System.out.println("Nice Range width unit");
        break;
      }
      case 6 : {
        System.out.println("Absolute number of buckets width unit");
        break;
      }
      case 7 : {
        System.out.println("Absolute width width unit");
        break;
      }
      case 8 : {
        System.out.println("Standard deviation number of buckets width unit");
        break;
      }
      case 9 : {
        System.out.println("Standard deviation width width unit");
        break;
      }
      case 10 : {
        System.out.println("Nice Absolute number of buckets width unit");
        break;
      }
      case 11 : {
        System.out.println("Nice Absolute width width unit");
        break;
      }
      case 12 : {
        System.out.println("Nice Standard deviation number of buckets width unit");
        break;
      }
      case 13 : {
        System.out.println("Nice Standard deviation width width unit");
        break;
      }
      default: {
        System.out.println("Unknown bucket width unit");
        break;
      }
    }
    if (ivBucketLimits == null) {
        System.out.println("ivBucketLimits is NULL");
    }
    else if (ivBucketLimits.size() == 0) {
      System.out.println("ivBucketLimits is EMPTY");
    }
    else {
      System.out.println("ivBucketLimits: " + ivBucketLimits.toString());
    }
    System.out.println("ivLowestLimit = " + ivLowestLimit + ", ivHighestLimit = " + ivHighestLimit);
  }

  /**
   * print out data for all fields of this datafield
   */
  public void printObject()
  {
    printObject(true);
  } 
    /**
     * print out data for all fields of this datafield
   * PARAMETERS: aBuffer is not used; the output always goes to System.out
     */
  public void printObject(boolean aBuffer)
  {
    String s;
    
    {
      s = "IDMGDataFieldView proxy = " + proxy;
      System.out.println(s);
    }
    s = "ivName = " + ivName;
    System.out.println(s);
    s = "ivIsComputedField = " + ivIsComputedField;
    System.out.println(s);
    switch (ivFieldType) {
      case 0 : {
        System.out.println("Categorical Field");
        break;
      }
      case 1 : {
        System.out.println("Continuous Numeric Field");
        break;
      }
      case 2 : {
        System.out.println("Discrete Numeric Field");
        break;
      }
      case 3 : {
        System.out.println("Undefined Field");
        break;
      }
      case 4 : {
        System.out.println("Numeric Field");
        break;
      }
      case 5 : {
        System.out.println("Binary Field");
        break;
      }
      default: {
        System.out.println("ivFieldType: Unknown Type");
        break;
      }

    }
    if (hasBucketLimits()) {
      printBucketInfo();
    }
    
    {
      s = "ivCardinality = " + ivCardinality;
      System.out.println(s);
      if (ivValueRange == null) {
        s = "ivValueRange = NULL";
        System.out.println(s);
      }
      else
      {
        s = "ivValueRange: " + ivValueRange.toString();
        System.out.println(s);
      }
      s = "ivPrecision = " + ivPrecision;
      System.out.println(s);
      if (ivNameMapping == null) {
        s = "ivNameMapping is NULL";
        System.out.println(s);
      }
      else
      {
        // The name mapping must be an IDMMiningClass here, or the cast throws ClassCastException.
        s = "ivNameMapping = " + ((IDMMiningClass)ivNameMapping).getName();
        System.out.println(s);
      }
    }
  }
}

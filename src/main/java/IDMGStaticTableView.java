import java.awt.Frame;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/** Base class for static table view objects.
 *
 * The view holds a hash of data field views, keyed by
 * field name, and provides methods for getting the
 * field names and the proxies of the data fields.
 */

abstract class IDMGStaticTableView
{
  /* Protected data members */

  String ivName;    // Assigned/internal name of this data file
  int ivTableType;  // Type of static table

  /* Private flags */

  static int objectCount = 0;       // Object counter

  /** Data field views of this table, keyed by field name.
    */
  private Hashtable ivDataFields = new Hashtable();

  /** Panel manager for generating menu bar, toolbars
   * messaging, etc.
   */
  IDMGPanelManager panelManager;

  /* Constructor */

  IDMGStaticTableView( ) {

    // Counts instances created and not yet finalized. finalize decrements it.
    objectCount++;
  }

  /** Object finalizer */
  
  protected void finalize() {

    objectCount--;
    try {
      super.finalize();
    } catch( Throwable t ){
      // Ignored.
    }
  }

  /** Set the panel manager associated with this object.
    */
  public void setPanelManager(
      IDMGPanelManager panelManager
      ) {

    this.panelManager = panelManager;

    // Set the panel manager in all of the fields also...

    for ( Enumeration e = getDataFields().elements();
          e.hasMoreElements(); ) {
      // Entries that are not data field views are reported on standard output and skipped. The
      // rest get the same panel manager.
      Object fObj = e.nextElement();
      try {
        ( (IDMGDataFieldView) fObj).setPanelManager(
          panelManager);
      }
      catch ( ClassCastException cce ) {
        System.out.println( "Class is : " +
          fObj.getClass().getName());
      }
    }
  }

  /** Return 'determine file not exist' flag
    */
  public boolean determineFileNotExist() {

    // Always false in this base class.
    return( false);
  }

  /** Get type of this table
    */
  public int getTableType() { return ivTableType; }

  /** Get Data hash. Each data object view
    * contains a hash with a key = name of data field
    * and a value = corresponding data field view object.
    * This method returns a reference to that hash
    *
    @return  Hashtable containing this data fields.
   */
  public Hashtable getDataFields() {

    // Returns the stored hash itself, not a copy, so changes through it change this view's fields.
    return( ivDataFields);
  }

  /** Sets Data hash.
    *
    */
  public void setDataFields( Hashtable newfields) {

    // Null is accepted. getFieldNames then falls back to the proxy and getDataFieldsProxies
    // returns null.
    ivDataFields = newfields;
  }

  /** Get Data field proxies of this view object, as a hash.
    * Uses the field name as the 'key'.
    * Only fields that have a proxy are included.
    *
    @return  Hash of field proxies, keyed by data field names
    * (or null, if there is no data field hash)
   */
  public Hashtable getDataFieldsProxies() {

    Hashtable fldProxies = null;

    // This must build the hash from scratch, by
    // cycling through the included field views.

    if ( ivDataFields == null) {
      fldProxies = null;
    }
    else {

      // Fields exist - try to construct the output
      // object.

      IDMGDataFieldView fldView;
      // Built anew on each call. Field views without a proxy are left out, so the result can hold
      // fewer entries than the field hash.
      Hashtable retFields = new Hashtable();

      for ( Enumeration e = ivDataFields.elements();
            e.hasMoreElements(); ) {
        fldView =
          (IDMGDataFieldView) e.nextElement();
        // We only want those that have proxies.
        if ( fldView.getProxy() != null) {
          retFields.put(
            fldView.getName(), fldView.getProxy());
        }
      }
      fldProxies = retFields;
    }

    return( fldProxies);
  }

 /** Get field names of this data file view,
   * either from the hashed data field views, if they
   * exist, else from the static table proxy.
   *
   @return  file fields as vector, or null if error
   */
  public Vector getFieldNames() {

    Vector fldNames = null;

    // Use the names of the data field views, if there is a hash.

    if ( ivDataFields != null) {
      // Hashtable enumeration order is unspecified, so names come back in no particular order.
      fldNames = new Vector();
      for ( Enumeration e =
        ivDataFields.elements();
        e.hasMoreElements(); ) {
        fldNames.addElement(
          ( (IDMGDataFieldView) e.nextElement(
          ) ).getName());
      }
    }
    else {

      // We have no view object, so try to
      // make use of the static proxy

      if ( getProxy() == null) { fldNames = null; }
      else {
        Vector flds = new Vector();
        int rc; 
        // rc 0 is success. rc 1 is reported through checkRC but the names are still returned, and
        // any other code gives null.
        rc = getProxy().getFieldNames( flds);
        if ( rc != 0) {

          // Report the return code; rc 1 keeps the
          // fields, any other error returns null.

          IDMGException.checkRC( (Frame)
            panelManager, rc);
          if ( rc != 1) {
            flds = null;
          }
        }
        fldNames = flds;
      }
    }

    return( fldNames);
  }

  /** Get field object by name
    */
  public IDMGDataFieldView getField(
      String fldName) {

    // Returns null when no field has that name.
    return( (IDMGDataFieldView)
      ivDataFields.get( fldName));
  }

 /** Print object dump.
   */
  public abstract void printObject();

  /** Get the table and populate its data fields.
    *
    @return int return code.
   */
  public abstract int get();

  /** Update the table.
   *
   @return int return code.
   */
  public abstract int update();

  /** Create the table object.
    *
    @return int return code.
    */
  public abstract int createObject();

  /** Get proxy to class corresponding to this
    * Static Table.
    *
    @return Static Table proxy
   */
  abstract IDMStaticTable getProxy();

} // Close class  IDMGStaticTableView

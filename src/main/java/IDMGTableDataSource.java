/*
 * Table data source with an on/off flag: when enabled, updateTable scans cells row by row for the
 * same object by reference and reports a change for that cell only, stopping at the first match.
 */
import jclass.table3.EditableVectorDataSource;

class IDMGTableDataSource extends EditableVectorDataSource {

  private boolean ivState = true;

  public void setEnabled(boolean bState) {
    ivState = bState;
  }

  public boolean isEnabled() {
    return ivState;
  }

  public void updateTable(Object item) {

    if (isEnabled()) {
      // Marks the first cell holding the given object as changed
      int ivNumRows = getNumRows();
      int ivNumCols = getNumColumns();
      for (int row = 0; row < ivNumRows; row++) {
        for (int col = 0; col < ivNumCols; col++) {
          Object cachedObject = getTableDataItem(row,col);
          if (cachedObject != null) {
            if (cachedObject == item) {
              setDataChanged(row,col,1,0,1);
              return;
            }
          }
        }
      }
    }
  }
}

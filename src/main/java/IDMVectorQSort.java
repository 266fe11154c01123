/*
 * Sorts a table stored as a Vector of row Vectors of Double by one key row, reordering its columns
 * in place with a recursive quicksort. Each public sort sets the shared fields sortRow, exclusive
 * and strings, then runs one of four partition routines chosen by direction and by plain or
 * absolute keys. All four call swap, which exchanges two columns in every row, or only in the key
 * row when exclusive is set, plus the matching label entries.
 */
import java.util.Vector;

public class IDMVectorQSort {

  public static final int ASCENDING = 0;

  public static final int DESCENDING = 1;

  /**
   * Index into the outer Vector of the row whose values are the keys; every partition routine and
   * swap read it.
   */
  private int sortRow;

  /**
   * Labels aligned with the columns; when non-null, swap exchanges them too, so the array must be
   * at least as long as the key row.
   */
  private String[] strings;

  /**
   * When true, swap reorders only the key row and the other rows keep their order.
   */
  private boolean exclusive = false;

  /**
   * Partitions [p, r] around the middle element, then recurses on both sides; e.g. keys [3,1,2]:
   * pivot 1, swapping 0 and 1 gives [1,3,2], then the range [1,2] with pivot 3 gives [1,2,3].
   */
  void QuickSortUp(Vector a, int p, int r) {
    int i = p, j = r;
    if (r > p) {
      double x = ((Double) ((Vector) a.elementAt(sortRow)).
		  elementAt((p + r) / 2)).doubleValue();
      while (i <= j) {
	while (i < r && ((Double) ((Vector) a.elementAt(sortRow)).elementAt(i)).
	    doubleValue() < x)
	  i++;
	while (j > p && ((Double) ((Vector) a.elementAt(sortRow)).elementAt(j)).
	    doubleValue() > x)
	  j--;
	// Both indexes advance after every swap, so each pass narrows [i, j] even when keys equal the
	// pivot.
	if (i <= j) {
	  swap(a, i, j);
	  i++;
	  j--;
	}
      }
      // After the loop j < i, so [p, j] and [i, r] are sorted separately; a side with one element
      // or none is skipped.
      if (p < j)
	QuickSortUp(a, p, j);
      if (i < r)
	QuickSortUp(a, i, r);
    }
  }

  /**
   * QuickSortUp with the comparisons reversed, giving a descending key row.
   */
  void QuickSortDown(Vector a, int p, int r) {
    int i = p, j = r;
    if (r > p) {
      double x = ((Double) ((Vector) a.elementAt(sortRow)).
		  elementAt((p + r) / 2)).doubleValue();
      while (i <= j) {
	while (i < r && ((Double) ((Vector) a.elementAt(sortRow)).elementAt(i)).
	    doubleValue() > x)
	  i++;
	while (j > p && ((Double) ((Vector) a.elementAt(sortRow)).elementAt(j)).
	    doubleValue() < x)
	  j--;
	if (i <= j) {
	  swap(a, i, j);
	  i++;
	  j--;
	}
      }
      if (p < j)
	QuickSortDown(a, p, j);
      if (i < r)
	QuickSortDown(a, i, r);
    }
  }

  /**
   * Compares Math.abs of each key but keeps the stored signs, so [-5, 2] sorts to [2, -5].
   */
  void QuickSortUpAbsolute(Vector a, int p, int r) {
    int i = p, j = r;
    if (r > p) {
      double x = Math.abs(((Double) ((Vector) a.elementAt(sortRow)).
			   elementAt((p + r) / 2)).doubleValue());
      while (i <= j) {
	while (i < r &&
	       Math.abs(((Double) ((Vector) a.elementAt(sortRow)).elementAt(i)).
			doubleValue()) < x)
	  i++;
	while (j > p &&
	       Math.abs(((Double) ((Vector) a.elementAt(sortRow)).elementAt(j)).
			doubleValue()) > x)
	  j--;
	if (i <= j) {
	  swap(a, i, j);
	  i++;
	  j--;
	}
      }
      if (p < j)
	QuickSortUpAbsolute(a, p, j);
      if (i < r)
	QuickSortUpAbsolute(a, i, r);
    }
  }

  /**
   * Descending by absolute value: [2, -5] sorts to [-5, 2].
   */
  void QuickSortDownAbsolute(Vector a, int p, int r) {
    int i = p, j = r;
    if (r > p) {
      double x = Math.abs(((Double) ((Vector) a.elementAt(sortRow)).
			   elementAt((p + r) / 2)).doubleValue());
      while (i <= j) {
	while (i < r &&
	       Math.abs(((Double) ((Vector) a.elementAt(sortRow)).elementAt(i)).
			doubleValue()) > x)
	  i++;
	while (j > p &&
	       Math.abs(((Double) ((Vector) a.elementAt(sortRow)).elementAt(j)).
			doubleValue()) < x)
	  j--;
	if (i <= j) {
	  swap(a, i, j);
	  i++;
	  j--;
	}
      }
      if (p < j)
	QuickSortDownAbsolute(a, p, j);
      if (i < r)
	QuickSortDownAbsolute(a, i, r);
    }
  }

  /**
   * When exclusive is false every row is cast to Double here, so a non-Double element raises
   * ClassCastException.
   */
  private void swap(Vector a, int i, int j) {
    Double temp;
    if (!getSortExclusiveSortRow()) {
      for (int k = 0; k < a.size(); k++) {
	temp = (Double) ( (Vector) a.elementAt(k)).elementAt(i);
	( (Vector) a.elementAt(k)).setElementAt( ( (Vector) a.elementAt(k)).
						elementAt(j), i);
	( (Vector) a.elementAt(k)).setElementAt(temp, j);
      }
    }
    else {
      temp = (Double) ( (Vector) a.elementAt(sortRow)).elementAt(i);
      ( (Vector) a.elementAt(sortRow)).setElementAt( ( (Vector) a.elementAt(
	  sortRow)).elementAt(j), i);
      ( (Vector) a.elementAt(sortRow)).setElementAt(temp, j);
    }
    // Labels are swapped in both modes, so they follow the key row even when the other rows stay
    // put.
    if (strings != null) {
      String stemp = strings[i];
      strings[i] = strings[j];
      strings[j] = stemp;
    }
  }

  public IDMVectorQSort() {
  }

  public int getSortRow() {
    return sortRow;
  }

  /**
   * if exclusive is true the sort will only be performed on this row
   * else the sorting will follow in all rows
   * @param row the index of the sorting row
   */
  public void setSortRow(int row) {
    sortRow = row;
  }

  public void setSortExclusiveSortRow(boolean s) {
    exclusive = s;
  }

  public boolean getSortExclusiveSortRow() {
    return exclusive;
  }

  /**
   * Ascending sort on row 0 moving whole columns; an empty row 0 gives r = -1, so nothing is done.
   */
  public synchronized void sort(Vector vectorIn) {
    setSortRow(0);
    setSortExclusiveSortRow(false);
    // no labels to keep in step with this sort
    this.strings = null;
    QuickSortUp(vectorIn, 0, ( (Vector) vectorIn.elementAt(sortRow)).size() - 1);
  }

  /**
   * Like sort(Vector), but the labels are reordered in step with the columns.
   */
  public synchronized void sort(Vector vectorIn, String[] strings) {
    setSortRow(0);
    setSortExclusiveSortRow(false);
    this.strings = strings;
    QuickSortUp(vectorIn, 0, ( (Vector) vectorIn.elementAt(sortRow)).size() - 1);
  }

  /**
   * The fields set here stay after the call and are read by the recursive routines; synchronized
   * keeps two sorts on one instance from mixing them.
   */
  public synchronized void sort(Vector vectorIn, int sortDirection,
				boolean absolute, int sortRow,
				boolean sortExclusiveSortRow) {
    setSortRow(sortRow);
    setSortExclusiveSortRow(sortExclusiveSortRow);
    // no labels to keep in step with this sort
    this.strings = null;
    switch (sortDirection) {
      case ASCENDING:
	if (absolute) {
	  QuickSortUpAbsolute(vectorIn, 0,
			      ( (Vector) vectorIn.elementAt(sortRow)).size() - 1);
	}
	else {
	  QuickSortUp(vectorIn, 0,
		      ( (Vector) vectorIn.elementAt(sortRow)).size() - 1);
	}
	return;
      case DESCENDING:
	if (absolute) {
	  QuickSortDownAbsolute(vectorIn, 0,
				( (Vector) vectorIn.elementAt(sortRow)).size() - 1);
	}
	else {
	  QuickSortDown(vectorIn, 0,
			( (Vector) vectorIn.elementAt(sortRow)).size() - 1);
	}
	return;
      // A direction other than ASCENDING or DESCENDING falls back to a plain ascending sort.
      default:
	QuickSortUp(vectorIn, 0,
		    ( (Vector) vectorIn.elementAt(sortRow)).size() - 1);
	return;
    }
  }

  /**
   * Same dispatch as the five-argument sort, with the labels kept in step.
   */
  public synchronized void sort(Vector vectorIn, String[] strings,
				int sortDirection,
				boolean absolute, int sortRow,
				boolean sortExclusiveSortRow) {
    setSortRow(sortRow);
    setSortExclusiveSortRow(sortExclusiveSortRow);
    this.strings = strings;
    switch (sortDirection) {
      case ASCENDING:
	if (absolute) {
	  QuickSortUpAbsolute(vectorIn, 0,
			      ( (Vector) vectorIn.elementAt(sortRow)).size() - 1);
	}
	else {
	  QuickSortUp(vectorIn, 0,
		      ( (Vector) vectorIn.elementAt(sortRow)).size() - 1);
	}
	return;
      case DESCENDING:
	if (absolute) {
	  QuickSortDownAbsolute(vectorIn, 0,
				( (Vector) vectorIn.elementAt(sortRow)).size() - 1);
	}
	else {
	  QuickSortDown(vectorIn, 0,
			( (Vector) vectorIn.elementAt(sortRow)).size() - 1);
	}
	return;
      default:
	QuickSortUp(vectorIn, 0,
		    ( (Vector) vectorIn.elementAt(sortRow)).size() - 1);
	return;
    }
  }
}

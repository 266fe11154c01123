// Stand-in for the jclass table library (JCSelectListener): told before (selectBegin) and after
// (selectEnd) a click changes a table's selection; see stubs/README.md.
package jclass.table3;

import java.util.EventListener;

public interface JCSelectListener extends EventListener {
	void selectBegin(JCSelectEvent e);

	void selectEnd(JCSelectEvent e);
}

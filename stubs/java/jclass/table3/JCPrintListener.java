// Stand-in for the jclass table library (JCPrintListener): draws into the parts of each page that
// JCPrintTable paints, and is told when the last page is done; see stubs/README.md.
package jclass.table3;

import java.util.EventListener;

public interface JCPrintListener extends EventListener {
	void printPageHeader(JCPrintEvent e);

	void printPageBody(JCPrintEvent e);

	void printPageFooter(JCPrintEvent e);

	void printEnd(JCPrintEvent e);
}

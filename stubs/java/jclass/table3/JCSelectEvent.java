// Stand-in for the jclass table library (JCSelectEvent): a selection made with the mouse; its
// source is the Table; see stubs/README.md.
package jclass.table3;

import java.util.EventObject;

public class JCSelectEvent extends EventObject {
	public JCSelectEvent(Object source) {
		super(source);
	}
}

// Stand-in for the jclass widget library (JCContainer): a plain AWT Panel as the base of the widgets; see stubs/README.md.
package jclass.bwt;

import java.awt.LayoutManager;
import java.awt.Panel;

public class JCContainer extends Panel {

	public JCContainer(LayoutManager layout) {
		super(layout);
	}
}

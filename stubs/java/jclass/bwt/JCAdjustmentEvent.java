// Stand-in for the jclass widget library (JCAdjustmentEvent): the value change of a JCScrollbar (an AWT AdjustmentEvent whose
// source is the JCScrollbar); see stubs/README.md.
package jclass.bwt;

import java.awt.Adjustable;
import java.awt.event.AdjustmentEvent;

public class JCAdjustmentEvent extends AdjustmentEvent {
	public JCAdjustmentEvent(Adjustable source, int id, int type, int value) {
		super(source, id, type, value);
	}
}

// Stand-in for the jclass chart library (EventTrigger): which mouse action (with which modifier keys) does what; see stubs/README.md.
package jclass.chart;

/**
 * modifiers is a mask of java.awt.Event SHIFT_MASK (1), CTRL_MASK (2), META_MASK (4), ALT_MASK (8).
 * Actions: ZOOM (drag a rectangle to zoom, needs setAllowUserChanges(true)) and PICK (a click
 * picks the nearest point; a plain click always picks).
 */
public class EventTrigger {
	public static final int ZOOM = 1;

	private int modifiers, action;

	public EventTrigger(int modifiers, int action) {
		this.modifiers = modifiers;
		this.action = action;
	}

	public int getModifiers() {
		return modifiers;
	}

	public int getAction() {
		return action;
	}
}

// Stand-in for the jclass cell library (InitialEvent): the input event that started an edit; see
// stubs/README.md.
package jclass.cell;

import java.awt.AWTEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

public class InitialEvent {
	private AWTEvent event;

	/** event may be null when the edit was started by the program. */
	public InitialEvent(AWTEvent event) {
		this.event = event;
	}

	/** 0 no event, 1 mouse, 2 key. */
	public int getEventType() {
		if (event instanceof MouseEvent)
			return 1;
		if (event instanceof KeyEvent)
			return 2;
		return 0;
	}

	/** Key code of a key event, else 0. */
	public int getKey() {
		return event instanceof KeyEvent ? ((KeyEvent) event).getKeyCode() : 0;
	}
}

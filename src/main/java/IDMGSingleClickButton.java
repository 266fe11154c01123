import java.awt.Button;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

// button that ignores the action event following a double click
public class IDMGSingleClickButton extends Button implements ActionListener {

	/**
	 * Records on each click whether it was part of a double click, for processActionEvent to read.
	 */
	static class mouseEvents extends MouseAdapter
	{
		private IDMGSingleClickButton owner;

		public void mouseClicked(MouseEvent me) {
			// 	intercept double clicks and reset double click flag
			if(me.getClickCount() >= 2) {
				owner.doubleClick = true;
			}
			else {
				owner.doubleClick = false;
			}				
		}

		mouseEvents(IDMGSingleClickButton parent) {
			owner = parent;
		}

	}

	// empty main listener method...
	public void actionPerformed(ActionEvent actionEvent) {}

	//	trap main event for first click in case double click for same button pushed before
	public void processActionEvent(ActionEvent actionEvent) {

		// The action that follows a double click is dropped once and the flag cleared, so the next
		// single click fires normally; a disabled button never fires.
		if(!doubleClick) {
			if(this.isEnabled()) {	
				super.processActionEvent(actionEvent);
			}
		}
		else {
			// reset for next time
			doubleClick = false;
		}
	}

	IDMGSingleClickButton(String text) {
		//		set title of button with a string based constructor
		super(text);

		// install listener for mouse events
		this.addMouseListener(new mouseEvents(this));

		// install listner for action events
		this.addActionListener(this);
	}

	boolean doubleClick = false;
}

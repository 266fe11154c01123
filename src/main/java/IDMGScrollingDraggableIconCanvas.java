/*
 * Scroll pane that builds the draggable canvas variant and forwards drawLine and clearLine to it
 * through a cast.
 */
import java.awt.event.ActionListener;

public class IDMGScrollingDraggableIconCanvas extends IDMGScrollingIconCanvas {

    IDMGScrollingDraggableIconCanvas() {
	this(null);
    }

    IDMGScrollingDraggableIconCanvas(ActionListener pvParent) {
	super(pvParent, true);
    }

    public void drawLine(int pvXPos, int pvYPos) {
	((IDMGDraggableIconCanvas)canvas).drawLine(pvXPos, pvYPos);
    }

    public void clearLine() {
	((IDMGDraggableIconCanvas)canvas).clearLine();
    }

}

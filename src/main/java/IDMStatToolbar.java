import java.awt.FlowLayout;

/**
 * The toolbar containing the clickable Actions as icon buttons. 
 * 
 */
class IDMStatToolbar extends IDMStatPanel {
	/**
	 * The constructor.
	 */
	IDMStatToolbar() {
		super();
		// A one-pixel border with no gap between the panel and its contents.
		ivBorder = 1;
		ivGap = 0;
		// Buttons are packed to the left with 1 pixel between them horizontally and 2 vertically.
		setLayout(new FlowLayout(FlowLayout.LEFT, 1, 2));
	}

}

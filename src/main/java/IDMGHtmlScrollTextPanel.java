import java.awt.Cursor;
import java.awt.Image;
import java.awt.ScrollPane;

	/**
	*	IDMGHtmlScrollTextPanel shortened to STP.
	*	It is a scrollable container for the IDMGHtmlTextPanel object.
	*/
	public class IDMGHtmlScrollTextPanel extends ScrollPane {
		//Constructs a STP without content
		IDMGHtmlScrollTextPanel () {
	        // The panel is added before it gets the back-reference to this scroll pane.
	        add( htmlPanel );
			htmlPanel.setScrollPane( this );
			// One scroll unit is 16 pixels vertically.
			getVAdjustable().setUnitIncrement(16);
		}
		/**
		 * This initializer runs before the no-argument constructor body, so htmlPanel already
		 * exists when it is added.
		 */
		private IDMGHtmlTextPanel htmlPanel = new IDMGHtmlTextPanel();
		private Image offImage;
		//Constructs a STP from the file given
		IDMGHtmlScrollTextPanel (String urlName) {
			this();
			htmlPanel.loadUrl(urlName);
			validate();
		}
		//Allows to load a new file to the STP
		public void loadUrl(String fileName) {
		 	// Resets to the top so a newly loaded page does not keep the old scroll offset.
		 	this.setScrollPosition(0,0);
		 	htmlPanel.loadUrl(fileName);
			validate();
		}
		/**
		 * Sets the same cursor on the STP and its IDMGHtmlTextPanel
		 * */
		public void setCursor(Cursor c) {
			super.setCursor(c);
			htmlPanel.setCursor(c);
		}
	};

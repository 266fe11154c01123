import java.awt.Insets;
import java.beans.PropertyVetoException;

import symantec.itools.awt.BorderPanel;

/**
 * Border panel with fixed bevel style 2, no outer padding and 2-pixel padding on the sides and
 * top.
 */
class IDMGBevelLineBorderPanel extends BorderPanel {

	IDMGBevelLineBorderPanel()	{
		super();
		initBorderPanel();
	}

	private void initBorderPanel() {
		try {
			// Set padding from alignment lines
			this.setPadding(0,0,0,0);
	
			// Set horizontal padding
			this.setIPadSides(2);
			
			// Set vertical top padding
			this.setIPadTop(2);
	
			// Set vertical bottom padding
			this.setIPadBottom(0);
	
			// Set internal insets
			this.setInternalInsets(new Insets(0,0,0,0));
	
			// Set bevel style
			this.setBevelStyle(2);
		}

		catch (PropertyVetoException e) {
		}
	}

}

/*
 * A picture viewer fixed at 170 by 375 pixels that centers its image; property vetoes during setup
 * are ignored.
 */
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Image;
import java.beans.PropertyVetoException;

import symantec.itools.multimedia.ImageViewer;

class IDMGImageViewer extends ImageViewer {

IDMGImageViewer () {
	try {
		setCenterMode (true);
		resize (170,375);
	}
	catch (PropertyVetoException e) {}
}

IDMGImageViewer (Image picture) {
	super (picture);
	try {
		setCenterMode (true);
		resize (170,375);
	}
	catch (PropertyVetoException e) {}
}

/**
 * Preferred and minimum sizes both match the size set in the constructors.
 */
public Dimension preferredSize() { return new Dimension (170,375); }

public Dimension minimumSize() { return new Dimension (170,375); }
}

/*
 * Undecorated window that loads the splash image, waits until it has finished loading, centres
 * itself on the screen and paints the image inside a double 3D border.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.Window;
import java.io.File;

// Class to display the splash screen at the start of the application.

class IDMGSplashScreen extends Window
{
	Image splashImage;

	IDMGSplashScreen()
	{
		super(new Frame());
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();

		setBackground(Color.white);
		setLayout(new BorderLayout(5, 5));

		try
		{
			// With IDM_BIN_DIR set, images are read from its parent directory's images folder;
			// otherwise from the working directory's.
			String binDir = System.getProperty("IDM_BIN_DIR");
			String baseDir;
			if (binDir != null)
				baseDir = binDir + File.separator + ".." + File.separator;
			else
				baseDir = System.getProperty("user.dir") + File.separator;

			String imageDir = baseDir + "images" + File.separator;

			// get the image
			splashImage = Toolkit.getDefaultToolkit().getImage(imageDir + "idmsplsh.gif");

			MediaTracker tracker = new MediaTracker(this);
			tracker.addImage(splashImage, 0);
			// Blocks until the image has loaded so its width and height are known for sizing
			// below; any load error is ignored.
			tracker.waitForID(0);
			tracker.statusID(0, false);
		}
		catch (Exception e)
		{
		}
		
		// The extra 10 pixels leave a 5-pixel margin on each side for the borders drawn in paint.
		setSize(splashImage.getWidth(this)+10, splashImage.getHeight(this)+10);
		setLocation((screenSize.width-getSize().width)/2,
				(screenSize.height-getSize().height)/2);
		repaint();
	}

	public void paint(Graphics g)
	{
		Dimension size = getSize();
		g.draw3DRect(0, 0, size.width-1, size.height-1, true);
		g.draw3DRect(3, 3, size.width-7, size.height-7, false);
		if (splashImage != null)
			g.drawImage(splashImage, 5, 5, this);
	}
}

import java.awt.Button;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Label;
import java.awt.MediaTracker;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyVetoException;

import symantec.itools.multimedia.ImageViewer;

public class IDMGAboutDialog extends Dialog implements ActionListener
{
	Button okButton;		// OK button	
	ImageViewer imageViewer1;// Splash image viewer
	Label label1;			// Java Label class

	// The following code handles the closing of the About dialog
	static class windowEvents extends WindowAdapter
	{
		private IDMGAboutDialog dialog;
		public void windowClosing(WindowEvent event)
		{
			dialog.hide();
		}
		windowEvents(IDMGAboutDialog adaptee)
		{
			this.dialog = adaptee;
		}
	}

	public IDMGAboutDialog(Frame parent, boolean modal)
	{
		super(parent, modal);
		setLayout(null);
		// Creates the native peer now so that insets() returns real border sizes for the layout
		// below.
		addNotify();

		setBackground(Color.lightGray);
		setTitle(Idmg.getMsg(8218));
		setResizable(false);

		// Custom component
		imageViewer1 = new ImageViewer();
		// Load the image in a media tracker so that the 
		// visual component can get the size information
		Image image = Idmg.getImage("SplashScreen");
		MediaTracker tracker = new MediaTracker(this);
		tracker.addImage(image, 0);
		try {
			// Blocks until the splash image finishes loading, which gives its real width and
			// height.
			tracker.waitForID(0);
			// The image is only set on the viewer when it loaded without error; on failure the
			// viewer stays empty and the minimum size below is used.
			if (tracker.statusID(0, false) == MediaTracker.COMPLETE)
				try {
					imageViewer1.setImage(Idmg.getImage("SplashScreen"));
				} catch(PropertyVetoException ex) {
				}
		} catch (InterruptedException e) {}	

		// Determine width and height of the image
		int imageWidth = Math.max(600, 
								image.getWidth(imageViewer1));
		// The image area is never smaller than 600 by 200 pixels, even if loading failed and the
		// size reads as -1.
		int imageHeight = Math.max(200, 
								image.getHeight(imageViewer1));

		// The extra 40 pixels below the image leave room for the OK button row.
		setSize(insets().left + insets().right + imageWidth, 
				insets().top + insets().bottom + imageHeight + 40);
		// Position the image viewer at the top of the dialog with
		// a small margin
		imageViewer1.reshape(insets().left+2, insets().top+2,
				imageWidth, imageHeight);
		add(imageViewer1);

		// The Push button "OK", placed at the right below the image
		okButton = new Button(Idmg.getMsg(6292));
		// The button is 66 wide and sits 10 pixels in from the right inset, 8 pixels below the
		// image.
		okButton.reshape(getSize().width - insets().right - 76, 
			insets().top + imageHeight + 8, 66, 27);
		add(okButton);

		// Add the window event listener
		addWindowListener(new windowEvents(this));

	    // Add the button event listener
	    okButton.addActionListener(this);
	}

	// Constructor called with an initial title string
	public IDMGAboutDialog(Frame parent, String title, boolean modal)
	{
		this(parent, modal);
		setTitle(title);
	}

	// Show this dialog centered on the parent
	public void show()
	{
		// Coordinates are clamped at 0, so a dialog wider than its parent starts at the left edge.
		// For example, parent x 0, width 400 and dialog width 600 give (400 - 600) / 2 = -100, so
		// x becomes 0.
		Rectangle parentBounds = getParent().bounds();
		Rectangle bounds = bounds();
		
		// Center on the parent, never above or left of the origin
		move(Math.max(parentBounds.x + (parentBounds.width - bounds.width) / 2, 0), 
			 Math.max(parentBounds.y + (parentBounds.height - bounds.height) / 2, 0));

		super.show();
	}

	public void actionPerformed(ActionEvent event)
	{
		if (event.getSource() == okButton)
		{
			okButton_Clicked(event);
		}
	}

	void okButton_Clicked(ActionEvent event)
	{
		hide();
	}
}

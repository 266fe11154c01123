import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Image;
import java.awt.Label;
import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.net.URL;

import symantec.itools.multimedia.ImageViewer;

/* This class represents a settings icon which gets displayed on the progress
 * icon bar represening the progress of the currently running settings
 * object.
 * 
 * IDMGProgressIndicatorIcon supports the ability for the user to 
 * double-click the icon and immediately be launched into a progress 
 * indicator dialog which shows the current progress of the settings
 * represented by that icon.
*/

class IDMGProgressIndicatorIcon extends java.awt.Panel 
{	
	/* ivViewObj  is the view object which is associated with the job which this icon
	   represents.  It gives us access to our corresponding progressIndicatorDialog
	   when they are created.  It may be null.	
	*/
	IDMGSettingsView         ivViewObj;
	IDMGProgressIndicatorDialog progressIndicatorDialog;

	/** logicalState is the logical state last set on this progress icon.
	 *  it is a numeric value like 1=RUNNING, 2=COMPLETED, 3=STOPPED.  The
	 *  IDMGProgressIconBar compares it with the state of the view object to
	 *  tell if the state has changed, and it is used here to avoid resetting
	 *  the completed / stopped images.
	 */ 
	
	int              logicalState=0;  

	// the hammer animation images, loaded by initializeImages
	public static  Image hammerImage[]=new Image[5];
  	/**
  	 * Set after all five images are requested; images load lazily through the Toolkit, so they may
  	 * not be drawn yet.
  	 */
  	public static boolean imagesLoaded=false;

    ImageViewer imageViewer1;
    Label nameLabel;

	public static void initializeImages()  {
		    Toolkit tk = Toolkit.getDefaultToolkit();
			String s = Idmg.imagesDir;
    		hammerImage[0] = tk.getImage(s+"idmbham1.gif");
    		hammerImage[1] = tk.getImage(s+"idmbham2.gif");
    		hammerImage[2] = tk.getImage(s+"idmbham3.gif");
    		hammerImage[3] = tk.getImage(s+"idmbham4.gif");
    		hammerImage[4] = tk.getImage(s+"idmbham5.gif");
			imagesLoaded = true;
	} // initializeImages

    IDMGProgressIndicatorIcon(IDMGSettingsView ivObj)
    {
		// The hammer images are loaded once and shared by every icon.
		if (!imagesLoaded) initializeImages();

        ivViewObj = ivObj;
        try {
                  setSize(30,30);
                  setBackground(Color.white);
                  setLayout(new BorderLayout(0, 0));
                  imageViewer1 = new ImageViewer();
                  imageViewer1.setCenterMode(true);
                  add("Center",imageViewer1);
        }
        catch (java.beans.PropertyVetoException e) {};

 		mouseEvents mouseEventsObj = new mouseEvents(this);
		imageViewer1.addMouseListener(mouseEventsObj);
		addMouseListener(mouseEventsObj);
    }

 /** set the URL for the icon to draw.
     *  @param url is a standard url associated with the object
	 */
    public void setURL(URL url) {
 		try { 
             imageViewer1.setURL(url);
        }
        catch ( java.beans.PropertyVetoException pve ) { }
    }

    /**
	   sets the image of the center viewer to be the icon given
	   */
    public void setImage(Image icon) 
    {
        try {
                 imageViewer1.setImage(icon);
          	   }
         	catch ( java.beans.PropertyVetoException pve ) { }
    }

    public void updateImage() { }


    /** setLogicalState(state)
	  updates the image associated with this icon for the given state: a running
	  job shows the hammer image for the given animation index; the completed and
	  stopped images are only set when the state has changed.  Nothing is redrawn
	  while a tool tip window is showing.
	 */

	public void setLogicalState(int logState,int animationIndex) {
		// While any tool tip is up the image is not changed and logicalState is kept, so the
		// bar calls again and a completed or stopped image is drawn once the tip is gone.
		if (!IDMGToolTipWindow.isTipShowing()) {
                switch (logState) {
               		case 1: // running
                         	try {
								// animationIndex must be 0 to 4; an out-of-range index is
								// swallowed and leaves the old image.
								setImage(IDMGProgressIndicatorIcon.hammerImage[animationIndex]);
							}
							catch (Exception e) { };
							break;
           	 	  	    	
           	 	    	case 2: // completed
							// The completed and stopped images are set only on a change of state,
							// so repeated calls do no work.
							if (logState != logicalState) {
								try {
									setImage( (Image)Idmg.imagesList.
										getObject("SmallProgressCompletedIcon"));
								}  catch (Exception e) {}
							}
   	         	            break;
           	 	    	case 3: // stopped
							if (logState != logicalState) {
								try {
									setImage((Image) Idmg.imagesList.
											getObject("SmallProgressStoppedIcon"));
								} catch (Exception e) {}
							}
   	                         	break;
				 } 
		         repaint();
		         // Recorded only when drawn; the bar compares against this value to notice
		         // state changes.
		         logicalState = logState;
		 }

	}  // setLogicalState

	/** getLogicalState() 
	 *  @return the logical state of the icon.
	 */
   	 public int getLogicalState() { return logicalState; }

     /** getViewObject returns the the view object with which this icon is associate */
     public IDMGSettingsView getViewObject() { return ivViewObj; }

     /** getProgressIndicatorDialog()  -- returns a handle to the dialog which shows progress
	  *  details for this settings; may be null is if no progress indicator is associated with
	  *  thsi icon.
	  */

     public IDMGProgressIndicatorDialog getProgressIndicatorDialog() { 
	    return progressIndicatorDialog;	 
	}

     /** setProgressIndicatorDialog 
	   *  associates a new progress indicator dialog with this icon.
	 *  @param pid the progressindicatordialog with which we are associating ourself.
	 *          it might be null.
	  */
     public void setProgressIndicatorDialog(IDMGProgressIndicatorDialog pid) {
	       progressIndicatorDialog = pid;	
	 }  // setProgressIndicatorDialog

     



    static class mouseEvents extends MouseAdapter {

        private IDMGProgressIndicatorIcon pi;

        mouseEvents(IDMGProgressIndicatorIcon t)  {
            pi = t;
        }
 		/* on a double-click, show the progress indicator dialog of this icon,
		   or launch one and associate it with this icon.
		*/

        public void mousePressed(MouseEvent e) {
			// The first click of a double-click also arrives with count 1, so the tip is hidden
			// before the dialog appears.
			if (e.getClickCount() == 1) {   // just getting rid of a tool-tip window
            	IDMGToolTipWindow.hideText();
		    }
            // A click count of 2 or more opens the dialog; an existing dialog is reused rather
            // than created again.
            if ((e.getClickCount() >= 2) && (pi.ivViewObj != null)) {
               if (pi.progressIndicatorDialog != null) {
                   pi.progressIndicatorDialog.show();
                   return;
               } else {
                    pi.progressIndicatorDialog = pi.ivViewObj.showProgressDialog();
					// Links the new dialog back to this icon, so reopening it shows the same
					// dialog.
					pi.progressIndicatorDialog.setProgressIndicatorIcon(pi);  // associate with our status
               }
			}  // if got a double-click event and got a valid view object
        }  // mousePressed

        public void mouseEntered(MouseEvent e) {
	    	 java.awt.Point p = pi.getLocationOnScreen();
	    	 java.awt.Dimension d = pi.getSize();
	    	 // The tip is placed at the pointer's screen position shifted by half the icon, e.g. a
	    	 // 30 pixel icon at screen x 100 with the pointer at 10 gives x 125.
	    	 int midX =  p.x + e.getX() + (d.width / 2);
             int midY =  p.y + e.getY() + (d.height / 2);    
            
             // ivViewObj is used without a null check here, unlike in mousePressed.
             String s = pi.ivViewObj.getName();
             IDMGToolTipWindow.showText(s,midX,midY);
    
        } 
        public void mouseExited(MouseEvent e) {
             IDMGToolTipWindow.hideText();
        }  
    
    } // mouseEvents class
}

import java.awt.AWTEvent;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Panel;
import java.awt.Toolkit;
import java.awt.ActiveEvent;
import java.util.Vector;

/**
 * Class:  IDMGProgressIconBar
 * 
 *    This class implements the little icon bar which represents all currently
 *    running operations.  For each operation, it will show a little icon
 *    indicating if the operation is still running, completed or stopped.
 *    
 *    IDMGProgressIconBar maintains a list of settings which are currently 
 *    displayed on the icon bar, and it checks their state periodically.
 *    The polling process is actually a separate thread; every polling period
 *    it places an AWTEvent on the System event queue which will cause the
 *    actual display processing to occur from within the AWT event-handling
 *    thread.
 *    
 * 
 * Data Members:
 *    settingsList - a list of all the IDMGSettingViews objects which are
 *       currently displayed on the icon bar.  The order of the settings in
 *       this list directly corresponds to the order of the progressIcons
 *       objects held in progressIcons. 
 *    progressIcons  - a list of the IDMGProgressIndicatorIcon objects
 *       which correspond to each setting view held in settingsList.
 *     
 * Methods:
 *    addViewObject(IDMGSettingsView)
 *       Adds the given settings view to the list of settings and 
 *       displays a corresponding icon on the icon bar.
 *    removeViewObject(IDMGSettingsView)
 *       Removes the given settings view from the list of settings and 
 *       removes it's corresponding icon from the icon bar.
 *    void start() -- starts execution of this thread.  Will cause a call to
 *       run to be made asynchronously.
 *    void stop() -- stops execution of this thread, disconnects the running
 *       settings and clears the icon bar.
 *    void run() -- this function does not do any actual work, but is 
 *       simply responsible for periodically and synchronously posting
 *       an event to the AWT event queue to perform the actual run-time
 *       update which will cause icons to be updated or old ones to be
 *       removed.  This also handles animating the icons on the tool bar
 *       as long as they are currently running.
 *    void removeIcon(IDMGProgressIndicatorIcon)
 *       Will remove the given icon from the progress icon bar; called by a
 *       progress dialog correspond to that icon to remove it from the progress
 *       icon bar.  This will also remove the settings view which corresponds
 *       to this view from the internal list settingsList.
 *    void suspendPolling(); 
 *        suspend the polling thread that updates the progress icon bar
 *    void resumePolling();
 *        resume the polling thread that updates the progress icon bar
 *    boolean IDMGProgressIconBar::isOnProgressIconBar(IDMGSettingView)
 *        Indicates whether the given settings view corresponds to a job which
 *        is currently on the progress icon bar.
 *    IDMGProgressIndicatorIcon addProgressIcon(IDMGSettingsView, Image) 
 *        Add a progress icon to the progress bar corresponding to the 
 *        given settings view; will add it to the list of settings.
 *   boolean contains(IDMGSettingsView)
 *       Simply indicates if the given setting is currently included in the
 *       progress bar.
 *   void processRunningSettings() 
 *       method to handle processing of the current list of running
 *       settings for our internal event handler
 *   void getRunningSettings() 
 *       method to lay out the running settings of the current mining base.
 *
 *
 */

public class IDMGProgressIconBar extends Panel implements Runnable {

   /* internal class for use when posting synchronous events to AWT. */
 
   static class RunEvent extends AWTEvent implements ActiveEvent {
            private IDMGProgressIconBar bar;
            RunEvent(IDMGProgressIconBar bar) {
                 // AWTEvent needs a non-null source, so a fresh Object is used; id 0 is the event
                 // type passed with it.
                 super(new Object(), 0);
                 this.bar = bar;
            }
            /**
             * Runs on the AWT event thread; synchronized so that notify holds the monitor the
             * poller is waiting on.
             */
            public synchronized void dispatch() {
				try {
                // After stop clears runnit, an event already queued does nothing.
                if (bar.runnit != null)
            		 bar.processRunningSettings();
				} catch (Exception e) { e.printStackTrace(); }
				// Wakes the polling thread, which blocks in run until this event has been handled;
				// the notify is reached even if processing throws.
				this.notify();
           }
     } 

     // utility initialization function.  
     public  IDMGProgressIconBar(Panel parent) {
         this.parent = parent;
         // One row, as many columns as needed, 2 pixel horizontal gap; the column count is reset
         // whenever icons are added or removed.
         setLayout(new GridLayout(1,0,2,5));
         animationIndex = 0;
     }

     //
     // Instance variables
     //

     Vector             settingsList=new Vector(); // list of settings we are holding

     Vector			progressIcons=new Vector();  // list of corresponding progressIcons
     IDMException		kernelException;
     Panel				parent;
     int                animationIndex;

     /*
      * public addViewObject
      * @param view is the IDMGSettingsView which represents the job which 
      *    we will add the the progress icon bar; if it is running, completed
      *    or stopped, the view is added to the list of settings and an
      *    IDMGProgressIndicatorIcon is created for it
      * @param dialog is the IDMGProgressIndicatorDialog which is associated
      *   with this job; it may be null.  If it is not, then we must associate
      *   this dialog with the icon object associated with this view.
      */
     public void addViewObject(IDMGSettingsView view,IDMGProgressIndicatorDialog dialog) {
            IDMGProgressIndicatorIcon icon = null;
            // States 1, 2 and 3 get an icon; any other state (such as 0) adds nothing to either
            // list, though the panel is still resized.
            int logState = view.getLogicalState();   
            switch (logState) {
               case 1: // running
                    icon = addProgressIcon(view,(Image)Idmg.imagesList.getObject("SmallProgressHammerIcon"));
                    break;
               case 2: // completed
                    icon = addProgressIcon(view,(Image)Idmg.imagesList.getObject("SmallProgressCompletedIcon"));
                    break;
               case 3: // stopped
                    icon = addProgressIcon(view,(Image)Idmg.imagesList.getObject("SmallProgressStoppedIcon"));
                    break;
            } // select on logical state
            // The icon and the dialog point at each other; with a null dialog the icon's link is
            // simply cleared.
            if (icon != null) icon.setProgressIndicatorDialog(dialog);
            if (dialog != null) dialog.setProgressIndicatorIcon(icon);
            // Each icon takes 30 pixels, so three settings give a 90 by 30 bar.
            this.setSize(settingsList.size() * 30,30);           // otherwise resize and adjust the display panel.
            (( (GridLayout) getLayout())).setColumns(settingsList.size());
             this.doLayout();
            parent.validate();
            ((IDMGMainPanel) Idmg.getAppFrame()).setSelectedMenu();
		} // addViewObject


     /*
      * public addViewObject -- this method is overloaded; it just sets
      *   up the the progress dialog that would be associated with this
      *   job to be null.
      * @param view is the IDMGSettingsView which represents the job which 
      *    we will add the the progress icon bar; the view is added to the
      *    list of settings and an IDMGProgressIndicatorIcon is created for
      *    it
      */
     public void addViewObject(IDMGSettingsView view) { addViewObject(view,null); }

     /*
      * public contains
      * @param view is the IDMGSettingsView which represents the job which
      *   will check if it is already on the progress icon bar
      * @return true if the view is already on the bar; false otherwise.
      */   
     public boolean contains(IDMGSettingsView view)
     {  if (settingsList.contains(view)) return true;
        return false;
     }  // contains

	  /*
	   * public removeViewObject
	   * @param IDMGSettingsView
	   * will remove the given settings view from the list of running settings and 
	   * removes it's corresponding icon from the icon bar.
       * based on the setings view, will find the corresponding progress icon and remove
       * it. 
	   */   
      public void removeViewObject(IDMGSettingsView view)  {
		      int i;
               // The view leaves settingsList even when no icon matches, so the two lists can only
               // stay aligned if every view has exactly one icon.
               settingsList.removeElement(view);
                
                for (i=0; i<progressIcons.size(); i++) {
                    IDMGProgressIndicatorIcon icon =  (IDMGProgressIndicatorIcon) progressIcons.elementAt(i);
                    // Matched by identity, not equals, against the view the icon was built with.
                    if (view == icon.getViewObject()) {
                          progressIcons.removeElement(icon);
                          remove(icon);
                          setSize(settingsList.size() * 30,30);           // otherwise resize and adjust the display panel.
                          (( (GridLayout) getLayout())).setColumns(settingsList.size());
                          doLayout();
                          parent.validate();
                          ((IDMGMainPanel) Idmg.getAppFrame()).setSelectedMenu();
                          // Only the first matching icon is removed; returning also avoids
                          // indexing past the shrunken vector.
                          return;
                     } // if found it
                 }  // for each entry on the progess icon list
 		}   // removeViewObject

     /* public removeIcon 
      * will remove the given icon from the progress icon bar; called by a
      * progress dialog correspond to that icon to remove it from the progress
      * icon bar.  This will also remove the settings view which corresponds
      * to this view from the internal list settingsList.
      **/
     public void removeIcon(IDMGProgressIndicatorIcon icon) {
		  int i;
		  // The view is removed by equality before the icon is searched for, matching
		  // removeViewObject's order.
		  settingsList.removeElement(icon.getViewObject());
		  for (i=0; i<progressIcons.size(); i++) {
			   IDMGProgressIndicatorIcon icon1 =  (IDMGProgressIndicatorIcon) progressIcons.elementAt(i);
			   if (icon == icon1) {
		              progressIcons.removeElement(icon1);
		              remove(icon1);
		              setSize(settingsList.size() * 30,30);           // otherwise resize and adjust the display panel.
		              (( (GridLayout) getLayout())).setColumns(settingsList.size());
		              doLayout();
		              parent.validate();
					  ((IDMGMainPanel) Idmg.getAppFrame()).setSelectedMenu();
		              return;
				} // icon found 
			} // for each icon on the list
	} // removeIcon

	/* public isOnProgressIconBar
 	 * @param IDMGSettignsView
 	 * @return true if the setting is already displayed on this
 	 *   progress icon bar.
	 */

	public boolean isOnProgressIconBar(IDMGSettingsView sv) {
		 return contains(sv);
	}  // isOnProgressIconBar

	/* addProgressIcon
 	 * @param sview the settings view to add
 	 * @param i the image to show initially
 	 * adds the settings view to the list, creates an
 	 * IDMGProgressIndicatorIcon for it and adds it to the display.
	 */
   public IDMGProgressIndicatorIcon addProgressIcon(IDMGSettingsView sview,Image i) {
           IDMGProgressIndicatorIcon icon;
           // settingsList and progressIcons are appended together so index i in one always pairs
           // with index i in the other; processRunningSettings relies on this.
           settingsList.addElement(sview);
           icon = new IDMGProgressIndicatorIcon(sview);
		   icon.setImage(i);
		   progressIcons.addElement(icon);
		   this.add(icon);
		   // Seeds the icon's stored state so the first poll sees no change unless the job moved
		   // on.
		   icon.setLogicalState(sview.getLogicalState(),animationIndex);
		   return icon;  
    } // addProgressIcon


	/* 
	 * public start()
	 * does any inits required and starts this thread running
	 * Will cause a call to the run method asynchronously.
 	 */
     public void start() {
 		  // Fresh vectors so a restart does not keep entries from an earlier run.
 		  settingsList=new Vector();  // make sure our internal state is initialized correctly
  		  progressIcons=new Vector();
		  // The panel is filled from the mining base before the poller starts, so the first poll
		  // sees the current jobs.
		  getRunningSettings();  // get list of current operations
          paused = false;
          runnit = new Thread(this);
		  runnit.start();
     }  // start


     /** disconnect method, for cleanup. **/
    protected void disconnect() {
 	    int i;
		int logicalState;
		IDMGSettingsView sv;
		int size = settingsList.size();
		// Only running jobs are disconnected; completed and stopped views are left alone.
		for (i=0; i<size; i++) {
			 sv = (IDMGSettingsView)settingsList.elementAt(i);
 		     logicalState = sv.getLogicalState();
			 switch (logicalState) {
 		        case 1: // running
           	 	  	   sv.disconnect();  
           	 	       break;
              } // select on logical state  
		}	   // for each settings view in our list 
	}  // disconnect 
    
     public void stop() {
         if (runnit == null) return;
         else { 
            // The polling thread ends its loop once runnit no longer refers to it.
            Thread t = runnit;
            runnit = null;
            t.interrupt();
			// runnit is cleared first so a RunEvent still in the queue skips processing.
			disconnect();
		    removeAll();
            setSize(0,0);
            (( (GridLayout) getLayout())).setColumns(0);
		    doLayout();
		    parent.validate();
            ((IDMGMainPanel) Idmg.getAppFrame()).setSelectedMenu();
         }	 
     } // stop 

//
// method layoutPanel
// re-creates and lays out the displayed panel of progress icons.
//  called from getRunningSettings with the running settings of the
//  current mining base
//	must be called from within event thread context
//
//
     void layoutPanel(Vector v)
     {
        int size = v.size();   // get # of entries on the vector to be processed
        int i;
        IDMSettings setting;
        IDMGSettingsView sv;

         // reset the settings list to be empty.
         settingsList=new Vector();
         progressIcons=new Vector();
         removeAll(); // remove all current components.
     
         for (i=0; i < size; i++) {  // process each settings on the list passed to us.
            setting = (IDMSettings) v.elementAt(i);
            sv = (IDMGSettingsView)Idmg.
                getViewObject(setting.getName(), IDMGBaseView.convertMbTypeToViewType(setting.getClassType()));
            // Refreshes the view's state so addViewObject picks the right icon image.
            sv.determineLogicalState();
 		    addViewObject(sv);
          } // for each entry on the vector of settings passed to us.
		  
          this.parent.validate();
	} // layout Panel


  protected void processRunningSettings() {
 	    int i;
		int logState;
		int logStateIc;
		IDMGSettingsView sv;
		IDMGProgressIndicatorIcon icon;
		Vector removeMe = new Vector();
		boolean needsMenuUpdate = false;  // keeps track if we need to update the settings menu.
		// The size is read once; removals are collected and done after the loop so indices stay
		// valid.
		int size = settingsList.size();

		for (i = 0; i < size; i++) {
			sv = (IDMGSettingsView) settingsList.elementAt(i);
			// Assumes progressIcons has at least as many entries as settingsList, index for index.
			icon = (IDMGProgressIndicatorIcon) progressIcons.elementAt(i);
			logState = sv.getLogicalState();    // get the kernel state of this job.
			logStateIc = icon.getLogicalState();  // the state the icon last displayed
            // Once an icon shows completed or stopped it is never updated again, even if the job's
            // state changes later.
            if ((logStateIc == 3) || (logStateIc == 2)) continue;   // skip stopped / completed settings
			if (logStateIc != logState) needsMenuUpdate = true;  // notice state change; need to update menu later
 			switch (logState) {
			
               // State 0 removes the entry; the icon is not updated first.
               case 0:  // undefined: the mining base no longer knows about this settings; just get rid of it
                        System.out.println("removing settings with UNDEFINED state");
                        removeMe.addElement(sv);
                        break;
               case 1: // running: animate the icon
	                    icon.setLogicalState(logState,animationIndex);
                        break;
               case 2: // completed
               case 3: // stopped
					    icon.setLogicalState(logState,animationIndex);
					           // let the icon change its image as appropriate.
                        break;
			  }  // switch
		  } // For each running or completed job we know about.
		  
		  int rSize = removeMe.size();
		  if (rSize > 0) {
		        // Removing here, outside the index loop, keeps the loop from skipping or
		        // overrunning entries.
		        for (i = 0; i < rSize; i++) removeViewObject( (IDMGSettingsView) removeMe.elementAt(i));
		   }
		   // display state of animation
	       animationIndex = (animationIndex + 1) % 5;
		   parent.validate();
           if (needsMenuUpdate) ((IDMGMainPanel) Idmg.getAppFrame()).setSelectedMenu();
	} // processRunningSettings

   	/* get the list of running settings from the current mining base and 
	 * make entries for each one that is still running or just completed
	 */
     void getRunningSettings() {
		  layoutPanel( Idmg.getCurrentObservableMiningBase().getRunningSettings());
	 }  // getRunningSettings



	/**
	 * At most one RunEvent is outstanding: the thread waits for dispatch, then sleeps 500 ms,
	 * giving about two updates a second.
	 */
	public void run()
  	 {
		boolean continuing = true;
		// continuing is never set false; the loop ends when stop clears runnit.
		while (continuing && runnit == Thread.currentThread()) {
	     	RunEvent evt = new RunEvent(this);
 	        // Locking evt before posting means dispatch's notify cannot happen before wait begins,
 	        // since dispatch is synchronized on the same object.
 	        synchronized (evt) {
                Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(evt);
 	      	    // An interrupt ends the wait early; the loop simply carries on.
 	      	    try { evt.wait(); }
		        catch ( java.lang.InterruptedException ie ) {}
			}
            try {Thread.sleep((500)); }
 		  	catch ( java.lang.InterruptedException ie ) {}
            synchronized (pauseLock) {
                while (paused && runnit == Thread.currentThread()) {
                    try { pauseLock.wait(); }
                    catch ( java.lang.InterruptedException ie ) {}
                }
            }
		}  // while we should continue polling for progress.
  	 } // run

     public void suspendPolling() {
         // The poller pauses only between events, never while holding the event's monitor.
         synchronized (pauseLock) { paused = true; }
     }  // suspendPolling

     public void resumePolling() {
	    synchronized (pauseLock) { paused = false; pauseLock.notifyAll(); }
     } // resumePolling


     volatile Thread     runnit;
     private final Object pauseLock = new Object();
     private boolean paused;

}

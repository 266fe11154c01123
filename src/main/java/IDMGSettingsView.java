import java.awt.AWTEvent;
import java.awt.Cursor;
import java.awt.Frame;
import java.awt.Menu;
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.ActiveEvent;
import java.util.Vector;

/**
 * Abstract base class for all Settings object view classes.
 */
public abstract class IDMGSettingsView extends IDMGMiningClassView implements Runnable {

	/****************************************************************************************************
	 * 							Internal classes for supporting asynchronous run task					*
	 ****************************************************************************************************/
	/**
	 * Internal thread-safe class to start up a new run task.
	 * 
	 * @see java.awt.AWTEvent
	 * @see java.awt.ActiveEvent
	 */
	static class StartRunEvent extends AWTEvent implements ActiveEvent {
		private IDMGSettingsView settingsView;
		boolean startFailed;
		
	    StartRunEvent(IDMGSettingsView settingsView) {
	        // The source is a fresh Object because AWTEvent needs a non-null source; the event
	        // does its work itself, so nothing reads the source.
	        super(new Object(), 0);
	        this.settingsView = settingsView;
	        startFailed = false;
	    }
	    
		/**
		 * Runs on the AWT event dispatch thread. It is synchronized on this event so that notify()
		 * can wake the run thread, which posted the event while holding the same monitor and is
		 * waiting in wait().
		 */
		public synchronized void dispatch() {
			int rc = 0;
			
			try {
				// A null runnit means the run was stopped or disconnected after this event was
				// posted, so there is no run left to start.
				if (settingsView.runnit == null) {
					return;
				}
				// When Idmg.NOAPI is set, no Kernel call is made and rc stays 0, so the dialog
				// still animates as if the start had succeeded.
				if (!Idmg.NOAPI) {
					IDMThreadGuard.lockEnvLayer();
					// Every Kernel call in this class is wrapped in lockEnvLayer/unlockEnvLayer so
					// that only one thread enters the environment layer at a time.
					try {
						rc = ((IDMSettings)settingsView.proxy).start(false, -2, Idmg.preferences.traceLevel);
					} finally {
						IDMThreadGuard.unlockEnvLayer();
					}
					settingsView.progressDialog.setStartTime();
				}
				// rc 0 means the Kernel accepted the start. Any other value marks the view STOPPED
				// and sets startFailed, so run() returns before it polls.
				if (rc == 0) {
					settingsView.progressDialog.startAnimation();
				} else {
					settingsView.progressDialog.displayStopSign();
					settingsView.setLogicalState(IDMGSettingsView.STOPPED);
					// checkRC may return a different code from the one passed in, and the trace
					// line records the returned value.
					rc = IDMGException.checkRC((Frame)settingsView.panelManager, rc);
					Idmg.appendToTraceLog(settingsView.ivName + Idmg.getMsg(8289) + " " + rc);
					startFailed = true;
				}
			} catch (Exception exc) {
				exc.printStackTrace();
			}
			// Wakes the run thread blocked in run(). It reads startFailed only after this point.
			notify();
		}
	}
	
	/**
	 * Internal thread-safe class to update the status of run task.
	 * 
	 * @see java.awt.AWTEvent
	 * @see java.awt.ActiveEvent
	 */
	static class UpdateProgressEvent extends AWTEvent implements ActiveEvent {
		private IDMGSettingsView settingsView;
		boolean isRunning;
		
	    UpdateProgressEvent(IDMGSettingsView settingsView) {
	        super(new Object(), 0);
	        this.settingsView = settingsView;
	        // Starts as true so that, if this dispatch throws before handleJobState, the polling
	        // loop keeps going.
	        isRunning = true;
	    }
	    
		/**
		 * One tick of the polling loop, run on the event dispatch thread. Every tick advances the
		 * animation, but the Kernel is queried only on some ticks.
		 */
		public synchronized void dispatch() {
			int rc = 0;
			
			try {
				if (settingsView.runnit == null) {
					return;
				}
				// loopCount counts ticks since the last query. The first query comes after
				// initialOffset ticks and later ones every refreshRate ticks. With the defaults 4
				// and 6, queries happen at ticks 4, 10, 16 and so on.
				settingsView.loopCount++;
				settingsView.progressDialog.updateAnimation();
				if ((settingsView.firstTime && settingsView.loopCount == settingsView.initialOffset) ||
					settingsView.loopCount == settingsView.refreshRate) {
					settingsView.firstTime = false;
					settingsView.loopCount = 0;
					// getStateCounter counts queries. The full status is refreshed every
					// Idmg.FULLSTATUS_FACTOR queries, and then the counter goes back to 0.
					settingsView.getStateCounter++;
					if (!Idmg.NOAPI) {
						rc = settingsView.getState();
						// Keeps the exception reference that getState filled in, so handleJobState
						// can report it when the run ends.
						settingsView.ivKernelException = (IDMException)settingsView.ivException.ivRef;
						settingsView.progressDialog.updateTime();
					}
					// A non-zero rc from getState means the Kernel query itself failed. The job is
					// stopped and the loop ends no matter what the job state is.
					if (rc != 0) {
						IDMThreadGuard.lockEnvLayer();
						((IDMSettings)settingsView.proxy).stop();
						IDMThreadGuard.unlockEnvLayer();
						settingsView.setLogicalState(IDMGSettingsView.STOPPED);
						settingsView.progressDialog.setStatusText("  " + Idmg.getMsg(8290) + " " + rc + "\n");
						IDMGException.checkRC((Frame)settingsView.panelManager, rc);
						isRunning = false;
						// Wake the waiting run thread so it sees that the run has ended.
						notify();
						return;
					}
					// handleJobState returns whether the job is still running, and that value
					// decides whether the run thread keeps polling.
					isRunning = settingsView.handleJobState(settingsView.ivJobState.ivValue,
															settingsView.ivExitCode.ivValue);
					if (settingsView.getStateCounter == Idmg.FULLSTATUS_FACTOR) {
						settingsView.progressDialog.refreshStatusInfo();
						settingsView.getStateCounter = 0;
					}
				}
			} catch (Exception exc) {
				exc.printStackTrace();
			}
			// Wakes the run thread, which reads isRunning after wait() returns.
			notify();
		}
	}
	
	/**
	 * Internal thread-safe class to handle cleanup after a run task ends.
	 * 
	 * @see java.awt.AWTEvent
	 * @see java.awt.ActiveEvent
	 */
	static class RunStoppedEvent extends AWTEvent implements ActiveEvent {
		private IDMGSettingsView settingsView;
		
	    RunStoppedEvent(IDMGSettingsView settingsView) {
	        super(new Object(), 0);
	        this.settingsView = settingsView;
	    }
	    
		/**
		 * Final cleanup on the event dispatch thread once polling has ended. It brings the dialog
		 * and the output data view up to date.
		 */
		public synchronized void dispatch() {
			try {
				if (settingsView.runnit == null) {
					return;
				}
				settingsView.progressDialog.stopAnimation();
				settingsView.progressDialog.updateTime();
				settingsView.progressDialog.refreshStatusInfo();
				// The output data object may have been rewritten by the run, so its view is
				// reloaded from the Kernel.
				settingsView.getLatestOutputData();
			} catch (Exception exc) {
				exc.printStackTrace();
			}
			notify();
		}
	}
	
	
	/**
	 * The Java thread that will run the Kernel run task for this Settings object.
	 */
	protected Thread runnit;
	
	/**
	 * Whether we are reconnecting to a running job.
	 */
	protected boolean reconnecting = false;
	
	/**
	 * Whether this run task has been stopped.
	 */
	protected boolean stopped = false;
	
	/**
	 * Once run is started, we show the progress dialog.
	 */
	protected IDMGProgressIndicatorDialog progressDialog;
	
	/**
	 * This is the Kernel run task exception.
	 */
	protected IDMException ivKernelException;
	
	/**
	 * The logical state of this settings object.
	 */
	protected int ivLogicalState = UNDEFINED;
	
	/**
	 * This is the Kernel job state.
	 */
	protected IdmInt ivJobState = new IdmInt();
	
	/**
	 * This is the Kernel run task exit code.
	 */
	protected IdmInt ivExitCode = new IdmInt();
	
	/**
	 * This is to get the run task exception from Kernel.
	 */
	protected IdmProxyRef ivException = new IdmProxyRef();
	
	/**
	 * The default unencapsulated input data object for this Settings.
	 */
	public IDMData DefaultData;
	
	/**
	 * The default unencapsulated output data object for this Settings.
	 */
	public IDMData DefaultOutputData;
	
	/**
	 * The default Field selections object used for this Settings.
	 */
	public final Vector DefaultSelections = new Vector();
	
	/**
	 * The default result object produced by this Settings.
	 */
	public IDMResult DefaultResult;
	
	/**
	 * The default Optimized For Time flag for this Settings.
	 */
	public final boolean DefaultOptimizedForTime = false;
	
	/**
	 * The default options string for this Settings.
	 */
	public final String DefaultOptions = new String("");
	
	/**
	 * The default name for the result object produced by this Settings.
	 */
	public final String DefaultResultName = new String("");
	
	/**
	 * The default comment string for the result object produced by this Settings.
	 */
	public final String DefaultResultComment = new String("");
	
	/**
	 * The default Overwrite Result flag for this Settings.
	 */
	public final boolean DefaultOverwriteResult = false;
	
	/**
	 * The default number of processes for this Settings.
	 */
	public int DefaultNbProcesses = 0;
	
	
	// Local mining function dependent attributes.
	IDMData ivData = null;
	IDMData ivOutputData = null;
	/**
	 * The Default* fields are instance fields, so these initializers run in textual order after
	 * them. The constructor then assigns the same values again.
	 */
	Vector ivSelections = DefaultSelections;
	IDMResult ivResult = null;
	boolean ivOptimizedForTime = DefaultOptimizedForTime;
	String ivOptions = DefaultOptions;
	String ivResultName = DefaultResultName;
	String ivResultComment = DefaultResultComment;
	boolean ivOverwriteResult = DefaultOverwriteResult;
	int ivNbProcesses = DefaultNbProcesses;
	
	// The analytic or parameter type.
	int ivMbType;
	/**
	 * Get the analytic or parameter type for this function object.
	 */
	public int getMbType() { return ivMbType; }
	
	/**
	 * Set the analytic or parameter type for this function object.
	 */
	public void setMbType(int type) { this.ivMbType = type; }
	
	// A flag to indicate whether the function shall be run upon its creation.
	boolean ivRunImmediate = Idmg.preferences.runSettingsImmediately;
	/**
	 * Get the flag for whether the function shall be run upon its creation.
	 */
	public boolean isRunImmediate() { return ivRunImmediate; }
	
	/**
	 * Whether this Settings object is enabled.
	 */
	boolean enabled = true;

    /**
     * Undefined logical state.
     */
	public static final int UNDEFINED = 0;
	
	/**
	 * Running logical state.
	 */
	public static final int RUNNING = 1;
	
	/**
	 * Completed logical state.
	 */
	public static final int COMPLETED = 2;
	
	/**
	 * Stopped logical state.
	 */
	public static final int STOPPED = 3;
	
	
	/**
	 * Constructor.
	 */
	public IDMGSettingsView(IDMSettings aSettings) {
		super(aSettings);
		// ivSelections shares the DefaultSelections Vector rather than holding a copy, so a change
		// through either one shows in both.
		ivSelections = DefaultSelections;
		ivOptimizedForTime = DefaultOptimizedForTime;
		ivOptions = DefaultOptions;
		ivResultName = DefaultResultName;
		ivResultComment = DefaultResultComment;
		ivOverwriteResult = DefaultOverwriteResult;
		ivNbProcesses = DefaultNbProcesses;
	}
	
	// Whether this Settings object is enabled.
	public boolean isEnabled() { return enabled; }
	
	/**
	 * Enable or disable this Settings object.
	 */
	public void setEnabled(boolean enabled) {
	    this.enabled = enabled;
	}

	/**
	 * Get the input data object for this function.
	 */
	public IDMData getInputData() { return ivData; }

	/**
	 * The input data object's name for a summary, or the "not specified" text (6701) when there is
	 * none, as after the data object was deleted.
	 */
	String getInputDataName() { return ivData == null ? Idmg.getMsg(6701) : ((IDMMiningClass)ivData).getName(); }
	
	/**
	 * Setter method for the input data object for this function.
	 */
	public void setInputData(IDMData theData) { this.ivData = theData; }
	
	/**
	 * Get the first derived data object for this function.
	 */
	public IDMData getOutputData() { return ivOutputData; }
	
	/**
	 * Setter method for the first derived data object for this function.
	 */
	public void setOutputData(IDMData theOutputData) { this.ivOutputData = theOutputData; }

	/**
	 * Get the popup menu for this Settings object view.
	 * @param actionListener The ActionListener to use (this if null).
	 * @param containerType The container type upon which the popup is invoked on.
	 */
	public PopupMenu getPopupMenu(ActionListener actionListener, int containerType) {
		// The open, run, delete, rename and createSettingsFromOutputData items always send to this
		// view. Only copy, remove, enable, disable and the icon-view items use the listener passed
		// in.
		if (actionListener == null) actionListener = this;
		
		PopupMenu popup = new PopupMenu();
		
		MenuItem open = new MenuItem(Idmg.getMsg(6642));
		open.setFont(Idmg.getDefaultBoldFont());
		open.setActionCommand("open");
		open.addActionListener(this);
		popup.add(open);
		
		if (containerType == IDMGBaseView.POPUP_CONTENTS_CONTAINER ||
			containerType == IDMGBaseView.POPUP_WORKSPACE_CONTAINER) {
			popup.addSeparator();
			MenuItem copy = new MenuItem(Idmg.getMsg(6081));
			copy.setFont(Idmg.getDefaultFont());
			copy.setActionCommand("copy");
			copy.addActionListener(actionListener);
			popup.add(copy);
		}

		popup.addSeparator();
		MenuItem run = new MenuItem(Idmg.getMsg(6643));
		run.setFont(Idmg.getDefaultFont());
		run.setActionCommand("run");
		// The run item is disabled while a run is active or the view sits on the progress icon
		// bar, which stops a second concurrent run.
		run.setEnabled(! isRunning());
		run.addActionListener(this);
		popup.add(run);

		popup.addSeparator();
		if (containerType == IDMGBaseView.POPUP_WORKSPACE_CONTAINER ||
			containerType == IDMGBaseView.POPUP_SEQUENCE_WORKSPACE) {
			MenuItem remove = new MenuItem(Idmg.getMsg(6645));
			remove.setFont(Idmg.getDefaultFont());
			remove.setActionCommand("remove");
			remove.addActionListener(actionListener);
			popup.add(remove);
		}
		// In a sequence workspace the view offers remove and not delete.
		if (containerType != IDMGBaseView.POPUP_SEQUENCE_WORKSPACE) {
			MenuItem delete = new MenuItem(Idmg.getMsg(6113));
			delete.setFont(Idmg.getDefaultFont());
			delete.setActionCommand("delete");
			delete.addActionListener(this);
			popup.add(delete);
		}
		MenuItem rename = new MenuItem(Idmg.getMsg(6644));
		rename.setFont(Idmg.getDefaultFont());
		rename.setActionCommand("rename");
		rename.addActionListener(this);
		popup.add(rename);
		
		// Add menu option to create a new settings object from the output data for this object.
		if (this instanceof IDMGProcessingSettingsView &&
		   !(this instanceof IDMGRunSQLView) &&
		   !(this instanceof IDMGCleanUpDataSourcesView) &&
		   !(this instanceof IDMGCopyRecordsToFileView)) {
			MenuItem createSettingsFromOutputData = new MenuItem(Idmg.getMsg(6728));
			createSettingsFromOutputData.setFont(Idmg.getDefaultFont());
			createSettingsFromOutputData.setActionCommand("createSettingsFromOutputData");
			createSettingsFromOutputData.addActionListener(this);
			popup.add(createSettingsFromOutputData);
		}
		
		// The workspace and contents branches differ only in the action command prefix, which
		// tells the listener which container's view mode to change.
		if (containerType == IDMGBaseView.POPUP_SEQUENCE_WORKSPACE) {
			popup.addSeparator();
			MenuItem enable = new MenuItem(Idmg.getMsg(8265));
			enable.setFont(Idmg.getDefaultFont());
			enable.setActionCommand("enable");
			enable.addActionListener(actionListener);
			popup.add(enable);
			MenuItem disable = new MenuItem(Idmg.getMsg(8266));
			disable.setFont(Idmg.getDefaultFont());
			disable.setActionCommand("disable");
			disable.addActionListener(actionListener);
			popup.add(disable);
			
			popup.addSeparator();
			Menu iconMenu = new Menu(Idmg.getMsg(6459));
			iconMenu.setFont(Idmg.getDefaultFont());
					
			MenuItem largeIconView = new MenuItem(Idmg.getMsg(6219));
			largeIconView.setFont(Idmg.getDefaultFont());
			largeIconView.setActionCommand("workspaceLargeIconView");
			largeIconView.addActionListener(actionListener);
			iconMenu.add(largeIconView);
			MenuItem smallIconView = new MenuItem(Idmg.getMsg(6393));
			smallIconView.setFont(Idmg.getDefaultFont());
			smallIconView.setActionCommand("workspaceSmallIconView");
			smallIconView.addActionListener(actionListener);
			iconMenu.add(smallIconView);
			MenuItem listIconView = new MenuItem(Idmg.getMsg(6224));
			listIconView.setFont(Idmg.getDefaultFont());
			listIconView.setActionCommand("workspaceListView");
			listIconView.addActionListener(actionListener);
			iconMenu.add(listIconView);
			MenuItem detailsIconView = new MenuItem(Idmg.getMsg(6119));
			detailsIconView.setFont(Idmg.getDefaultFont());
			detailsIconView.setActionCommand("workspaceDetailsView");
			detailsIconView.addActionListener(actionListener);
			iconMenu.add(detailsIconView);
			
			popup.add(iconMenu);
		} else if (containerType == IDMGBaseView.POPUP_SEQUENCE_CONTENTS) {
			popup.addSeparator();
			Menu iconMenu = new Menu(Idmg.getMsg(6459));
			iconMenu.setFont(Idmg.getDefaultFont());
					
			MenuItem largeIconView = new MenuItem(Idmg.getMsg(6219));
			largeIconView.setFont(Idmg.getDefaultFont());
			largeIconView.setActionCommand("contentsLargeIconView");
			largeIconView.addActionListener(actionListener);
			iconMenu.add(largeIconView);
			MenuItem smallIconView = new MenuItem(Idmg.getMsg(6393));
			smallIconView.setFont(Idmg.getDefaultFont());
			smallIconView.setActionCommand("contentsSmallIconView");
			smallIconView.addActionListener(actionListener);
			iconMenu.add(smallIconView);
			MenuItem listIconView = new MenuItem(Idmg.getMsg(6224));
			listIconView.setFont(Idmg.getDefaultFont());
			listIconView.setActionCommand("contentsListView");
			listIconView.addActionListener(actionListener);
			iconMenu.add(listIconView);
			MenuItem detailsIconView = new MenuItem(Idmg.getMsg(6119));
			detailsIconView.setFont(Idmg.getDefaultFont());
			detailsIconView.setActionCommand("contentsDetailsView");
			detailsIconView.addActionListener(actionListener);
			iconMenu.add(detailsIconView);
			
			popup.add(iconMenu);
		}
		
		return popup;
	}
	
	/**
	 * Action handler for this Settings View popup menu.
	 */
	public void actionPerformed(ActionEvent e) {
		String action = e.getActionCommand();
		// A null command is treated as an empty string, so the equals checks below cannot throw
		// and the event falls through to the superclass.
		if (action == null) action = "";
		Frame fr = (Frame)panelManager;
		// panelManager may be null when the view is not shown in a panel, and then the application
		// frame is used as the owner of dialogs.
		if (fr == null) fr = Idmg.getAppFrame();

		if (action.equals("open")) {
			fr.setCursor(new Cursor(Cursor.WAIT_CURSOR));
			this.getNotebook().show();
			fr.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			return;
		} 
		
		if (action.equals("run")) {
			// Guards against a second run. The check matches the enabled state of the run menu
			// item.
			if (isRunning()) return;
			IDMGProgressIndicatorDialog progressDialog = new IDMGProgressIndicatorDialog(fr, this);
			this.run(progressDialog);
			((IDMGMainPanel)Idmg.getAppFrame()).progressIconBar.addViewObject(this, progressDialog);
			return;
		}
		
		if (action.equals("enable")) {
			this.setEnabled(true);
			return;
		}
		   
		if (action.equals("disable")) {
			this.setEnabled(false);
			return;
		}
		
		if (action.equals("createSettingsFromOutputData")) {
			IDMGCreateSettingsFromOutputDataDialog newSettingsDialog =
				new IDMGCreateSettingsFromOutputDataDialog(fr, (IDMGProcessingSettingsView)this);
			newSettingsDialog.show();
			// A null settingsName means the dialog was cancelled, and nothing is created.
			if (newSettingsDialog.settingsName == null) return;
			((IDMGProcessingSettingsView)this).getOutputData(
				newSettingsDialog.settingsName,
				newSettingsDialog.commentText,
				newSettingsDialog.useMode);
			newSettingsDialog.dispose();	
			return;
		}
		
		super.actionPerformed(e);
	}
	
	/**
	 * Delete this view object.
	 */
	public void deleteViewObject() {
		int rc = IDMGException.displayWarningDialog((Frame)panelManager, Idmg.getMessage(8081));
		// Return codes 1 and 2 from the warning dialog both cancel the delete. Any other code goes
		// on.
		if (rc == 2 || rc == 1) {
			return;
		}

		rc = deleteObject();
		// Return codes 0 and 1 from deleteObject both count as success. Any other code leaves the
		// view in place.
		if (rc == 0 || rc == 1) {
			;
		} else {
			return;
		}
		
		// Closes the progress dialog only if one was ever created for this view.
		if (progressDialog != null)
			progressDialog.close();
		
		Idmg.getCurrentObservableMiningBase().remove(this);
		((IDMGMainPanel)Idmg.getAppFrame()).clearClipboard();
	}

	/**
	 * Get the Settings metadata from Kernel.
	 * @see IDMGMiningClassView#get
	 */
	public int get() {
		int rc = 0;

		// create the IdmTypes
		IdmInt classType = new IdmInt();
		IdmString name = new IdmString();
		IdmString comment = new IdmString();
		IdmString creationTimeStamp = new IdmString();
		IdmString updateTimeStamp = new IdmString();
		IdmString options = new IdmString();
		IdmString resultName = new IdmString();
		IdmBoolean overwriteResult = new IdmBoolean();
		IdmBoolean optimizedForTime = new IdmBoolean();
		IdmInt nbProcesses = new IdmInt();

		// invoke the method
		IDMThreadGuard.lockEnvLayer();
		// The Kernel fills the Idm* holder objects, and their values are copied into the instance
		// fields below.
		rc = ((IDMSettings)proxy).get(
			classType, name, comment, creationTimeStamp, updateTimeStamp,
			options, resultName, overwriteResult, optimizedForTime, nbProcesses);
		IDMThreadGuard.unlockEnvLayer();

		// update the instance vars
		ivClassType = classType.ivValue;
		ivName = name.ivValue;
		ivComment = comment.ivValue;
		ivCreationTimeStamp = creationTimeStamp.ivValue;
		ivUpdateTimeStamp = updateTimeStamp.ivValue;
		ivOptions = options.ivValue;
		ivResultName = resultName.ivValue;
		ivOverwriteResult = overwriteResult.ivValue;
		ivOptimizedForTime = optimizedForTime.ivValue;
		ivNbProcesses = nbProcesses.ivValue;

		// The result comment is fetched with a separate call to the Kernel.
		IDMThreadGuard.lockEnvLayer();
		ivResultComment = ((IDMSettings)proxy).getResultComment();
		IDMThreadGuard.unlockEnvLayer();
		return rc;
	}
	
	/**
	 * Synchronize the Settings metadata with the Kernel.
	 * @see IDMGMiningClassView#update
	 */
	public int update() {
		int rc = super.update();
		// Return code 1 is shown to the user through checkRC but does not stop the update. Any
		// other non-zero code is returned right away.
		if (rc != 0) {
			IDMGException.checkRC((Frame)panelManager, rc);
			if (rc != 1) {
				return rc;
			}
		}
		
		// Only mining and statistics Settings push the common attributes, the selections and the
		// result comment here. Other views return 0 after the superclass update.
		if (this instanceof IDMGMiningView ||
		    this instanceof IDMGStatisticsSettingsView) {
			IDMThreadGuard.lockEnvLayer();
			rc = ((IDMSettings)proxy).set(
				ivComment, ivOptions, ivResultName, ivOverwriteResult, ivOptimizedForTime, ivNbProcesses);
			IDMThreadGuard.unlockEnvLayer();
			if (rc != 0) {
				IDMGException.checkRC((Frame)panelManager, rc);
				if (rc != 1) {
					return rc;
				}
			}
			
			// This is the only Kernel call in update() made without lockEnvLayer/unlockEnvLayer
			// around it.
			rc = ((IDMSettings)proxy).setSelection(ivSelections);
			if (rc != 0) {
				IDMGException.checkRC((Frame)panelManager, rc);
				if (rc != 1) {
					return rc;
				}
			}
			
			IDMThreadGuard.lockEnvLayer();
			rc = ((IDMSettings)proxy).setResultComment(ivResultComment);
			IDMThreadGuard.unlockEnvLayer();
			if (rc != 0) {
				IDMGException.checkRC((Frame)panelManager, rc);
				if (rc != 1) {
					return rc;
				}
			}
		}
		// Returns 0 even if a step above returned 1, because 1 was only shown to the user.
		return 0;
	}
	
	/**
	 * Setter method for the Result Comment.
	 */
	public void setResultComment(String ivResultComment) {
		// With no proxy the call does nothing, and even the local field stays as it was.
		if (proxy != null) {
			this.ivResultComment = ivResultComment;
			IDMThreadGuard.lockEnvLayer();
			((IDMSettings)proxy).setResultComment(this.ivResultComment);
			IDMThreadGuard.unlockEnvLayer();
		}
	}
	
	/**
	 * If this is "true" then this Settings object can or has produced a result instance.
	 */
	public boolean canProduceResult() { return true; }
	
	/**
	 * Getter method for the resultant Result object produced by this Run.
	 */
	public IDMResult getResult() { return ivResult; }
	
	/**
	 * Getter method for whether this Result object has been produced by this Run.
	 */
	public boolean hasNewResult() {
		// A new result exists only when this Settings can produce one and the last run reached
		// COMPLETED.
		if (canProduceResult() &&
		    ivLogicalState == COMPLETED) {
			return true;
	    }
		return false;
	}
	
	/**
	 * Get the latest Result from Kernel.
	 */
	public void getLatestResult() {
		// Cleared first, so a missing proxy, a failed lookup or a JNI exception leaves ivResult
		// null.
		ivResult = null;
		if (proxy != null) {
			try {
				// An empty result name means the Kernel picks the result, and it is fetched
				// directly. A named result is looked up through the mining base.
				if (ivResultName.length() == 0) {
					IDMThreadGuard.lockEnvLayer();
					try {
						ivResult = ((IDMSettings)proxy).getResult();
					} finally {
						IDMThreadGuard.unlockEnvLayer();
					}
				} else {
					int rc;
					IdmProxyRef resultRef = new IdmProxyRef();
					// The cached entry may be null. getResultElement returns the current object
					// through resultRef.
					ivResult = (IDMResult)ivMiningBase.ivResults.get(ivResultName);
					rc = ivMiningBase.getResultElement(ivResultName, ivResult, resultRef);
					if (rc != 0) {
						IDMGException.displayInfoDialog(Idmg.getMsg(8286, ivResultName), 8286);
						return;
					}
					ivResult = (IDMResult)resultRef.ivRef;
					if (ivResult == null) return;
					// Guards against a Kernel result whose name differs from the one requested. In
					// that case the map and views are left unchanged.
					if (! ivResultName.equals(((IDMMiningClass)ivResult).getName())) {
						IDMGException.displayInfoDialog("Error: Result object name '" + ((IDMMiningClass)ivResult).getName() + "' does not match Settings Result name '" + ivResultName + "'.");
						return;
					}
					// A known result replaces the map entry and refreshes only the first view with
					// the same name. An unknown one gets a new view.
					if (ivMiningBase.ivResults.containsKey(ivResultName)) {
						ivMiningBase.ivResults.put(ivResultName, ivResult);
						Vector resultViewObjects = Idmg.getCurrentMiningBaseView().getResultViewObjects();
						for (int i = 0; i < resultViewObjects.size(); i++) {
							IDMGResultView resultView = (IDMGResultView)resultViewObjects.elementAt(i);
							if (resultView.getName().equals(ivResultName)) {
								resultView.get();
								Idmg.getCurrentObservableMiningBase().change(resultView);
								break;
							}
						}
					} else {
						ivMiningBase.ivResults.put(ivResultName, ivResult);
						IDMGResultView resultView = new IDMGResultView(ivResult);
						Idmg.getCurrentObservableMiningBase().add(resultView);
					}
				}
			} catch (IdmJniException exc) {
				ivResult = null;
				return;
			}
		}
	}
	
	/**
	 * If this is "true" then this Settings object can or has created an output data object.
	 */
	public boolean createsOutputDataObject() {
		if (ivOutputData == null) {
			return false;
		}
		return true;
	}
	
	/**
	 * Get the latest output data object from Kernel.
	 */
	public void getLatestOutputData() {
		if (createsOutputDataObject() &&
		    ivOutputData != null) {
			Vector dataViewObjects = Idmg.getCurrentMiningBaseView().getDataViewObjects();
			for (int i = 0; i < dataViewObjects.size(); i++) {
				IDMGDataView dataView = (IDMGDataView)dataViewObjects.elementAt(i);
				if (dataView.equals(ivOutputData)) {
					dataView.get();
					Idmg.getCurrentObservableMiningBase().change(dataView);
					break;
				}
			}
		}
	}
	
	/**
	 * Set the logical state.
	 */
	public void setLogicalState(int theState) { this.ivLogicalState = theState; }
	
	/**
	 * Get the logical state.
	 */
	public int getLogicalState() { return ivLogicalState; }
	
	/**
	 * Determine the logical state of this Settings View object.
	 * @return The logical state.
	 */
	public int determineLogicalState() {
		int rc = getState();
		if (rc != 0) {
			IDMThreadGuard.lockEnvLayer();
			((IDMSettings)proxy).stop();
			IDMThreadGuard.unlockEnvLayer();
			IDMGException.checkRC((Frame)panelManager, rc);
			ivLogicalState = UNDEFINED;
			return UNDEFINED;
		}
		
		int jobState = ivJobState.ivValue;
		ivLogicalState = UNDEFINED;
		// Kernel job states: 0 maps to UNDEFINED, 1 and 2 to RUNNING, 3 to COMPLETED, and 4 and 5
		// to STOPPED. Any other value stays UNDEFINED.
		switch (jobState) {
			case 0:
				ivLogicalState = UNDEFINED;
				break;
			case 1:
			case 2:
				ivLogicalState = RUNNING;
				// reconnect() runs after the state is set, because it calls isRunning() to decide
				// whether to start a polling thread.
				reconnect();
				break;
			case 3:
				ivLogicalState = COMPLETED;
				reconnect();
				// reconnect() has already created progressDialog through showProgressDialog(), so
				// it is non-null here.
				progressDialog.displayComplete();
				Idmg.appendToTraceLog(ivName + Idmg.getMsg(8292));
				break;
			case 4:
			case 5:
				ivLogicalState = STOPPED;
				reconnect();
				progressDialog.displayStopSign();
				Idmg.appendToTraceLog(ivName + " " + Idmg.getMsg(8291));
				break;
		}
		return ivLogicalState;
	}
	
	/**
	 * Get the Kernel run state of this Settings object.
	 * @return The status return code, if any.
	 */
	public int getState() {
		IDMThreadGuard.lockEnvLayer();
		int rc = ((IDMSettings)proxy).getState(ivJobState, ivExitCode, ivException);
		IDMThreadGuard.unlockEnvLayer();
		return rc;
	}
	
	/**
	 * If this is "true" then this Settings object can be run.
	 */
	public boolean isRunnable() {
		return true;
	}
	
	/**
	 * If this is "true" then this Settings object is running or is on the progress icon bar.
	 */
	public boolean isRunning() {
		boolean isRunning = false;
		// UNDEFINED is ambiguous, so the progress icon bar decides. RUNNING is always true, and
		// COMPLETED or STOPPED is always false.
		if (getLogicalState() == UNDEFINED) {
			isRunning = ((IDMGMainPanel)Idmg.getAppFrame()).isOnProgressIconBar(this);
		} else if (getLogicalState() == RUNNING) {
			isRunning = true;
		}
		return isRunning;
	}
	
	/**
	 * Show the run task progress dialog.
	 */
	public IDMGProgressIndicatorDialog showProgressDialog() {
	    // The dialog is created and added to the window list once, then reused on later calls.
	    if (progressDialog == null) {
			Frame frame = Idmg.getAppFrame();
			progressDialog = new IDMGProgressIndicatorDialog(frame, this);
			((IDMGMainPanel)frame).addToWindowList(progressDialog, new String(getName() + " " + Idmg.getMsg(8000)));
		}
		progressDialog.show();
		return progressDialog;
	}
	
	/**
	 * Run this Settings JavaBean on the Kernel in a new Thread.
	 * @param progressDialog The progress dialog associated with this run.
	 */
	public void run(IDMGProgressIndicatorDialog progressDialog) {
		// RUNNING is set before the thread starts, so isRunning() turns true at once and blocks a
		// second run from the menu.
		setLogicalState(RUNNING);
		this.progressDialog = progressDialog;
		this.progressDialog.show();
		ivKernelException = null;
		Idmg.appendToTraceLog(ivName + Idmg.getMsg(8287));
		runnit = new Thread(this);
		// Cleared so run() takes the start path and does not resume polling.
		reconnecting = false;
		runnit.start();
	}
	
	/**
	 * Stop this Settings JavaBean on the Kernel.
	 */
	public void stopRun() {
		int rc = 0;

		// STOPPED is set first, so any event already queued sees a stopped view.
		setLogicalState(IDMGSettingsView.STOPPED);
		IDMThreadGuard.lockEnvLayer();
		if (runnit != null) {
			runnit.stop();
		}
		IDMThreadGuard.unlockEnvLayer();
		// With runnit null, any queued StartRun, UpdateProgress or RunStopped event returns early
		// when it is dispatched.
		runnit = null;
		
		if (!Idmg.NOAPI) {
			IDMThreadGuard.lockEnvLayer();
			((IDMSettings)proxy).stop();
			IDMThreadGuard.unlockEnvLayer();
		}
		progressDialog.stopAnimation();
		progressDialog.displayStopSign();
		progressDialog.refreshStatusInfo();
		progressDialog.updateTime();
		Idmg.appendToTraceLog(ivName + Idmg.getMsg(8288));
	}
	
	/**
	 * Empty implementation.
	 */
	public void stop() {
	}
	
	/**
	 * Disconnect from the Settings JavaBean.
	 */
	public void disconnect() {
		// Ends local polling only. The Kernel job is not stopped, so reconnect() can resume it
		// later.
		if (runnit != null) {
			runnit.stop();
		}
		runnit = null;
	}
	
	/**
	 * Reconnect to an in-progress Settings JavaBean previously disconnected.
	 */
	public void reconnect() {
		// Makes sure a progress dialog exists but keeps it hidden while reconnecting.
		showProgressDialog();
		progressDialog.hide();
		progressDialog.setStartTime();
		// Polling resumes only for a job still running. A finished job just gets its status shown.
		if (isRunning()) {
			// Tells run() to skip the start request, because the Kernel job already exists.
			reconnecting = true;
			runnit = new Thread(this);
			runnit.start();
		} else {
			progressDialog.refreshStatusInfo();
		}
	}
	
	
	// Local temp variables to support the thread Runnable interface.
	boolean firstTime = true;
	int loopCount, initialOffset = 4, refreshRate = 6;
	int getStateCounter;

	
	/**
	 * The Java thread run task.
	 */
	public void run() {
		// Runs on the background thread. It hands every Kernel or UI step to the event queue and
		// waits for each one.
		boolean stillRunning = true;

		if (!reconnecting) {
			try {
				Thread.sleep(500);
			} catch (InterruptedException exc) {
			}

			StartRunEvent evtStartRun = new StartRunEvent(this);
			// The monitor is taken before posting, so the dispatch thread cannot call notify()
			// before this thread is waiting.
			synchronized(evtStartRun) {
				Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(evtStartRun);
				try {
					evtStartRun.wait();
				} catch (InterruptedException ie) {}
				if (evtStartRun.startFailed) {
					return;
				}
			}
		}

		// The counters are reset before every poll loop, so a reconnect also waits initialOffset
		// ticks before its first query.
		getStateCounter = 0;
		firstTime = true;
		loopCount = 0;
		while (stillRunning) {
			UpdateProgressEvent evtUpdateProgress = new UpdateProgressEvent(this);
			synchronized(evtUpdateProgress) {
				Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(evtUpdateProgress);
				try {
					evtUpdateProgress.wait();
				} catch (InterruptedException ie) {}
				stillRunning = evtUpdateProgress.isRunning;
			}
			try {
				// One tick is BLINK_RATE long, so a full refresh comes after refreshRate ticks,
				// about refreshRate × BLINK_RATE of time.
				Thread.sleep(Idmg.BLINK_RATE);
			} catch (InterruptedException exc) {
			}
		}
		RunStoppedEvent evtRunStopped = new RunStoppedEvent(this);
		// Posted without waiting, because nothing here depends on the cleanup.
		Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(evtRunStopped);
	}
	
	/**
	 * Handle the appropriate response when the job status is received from the Kernel.
	 * @return Whether the run is still running.
	 */
	public boolean handleJobState(int jobState, int exitCode) {
		boolean stillRunning = true;
		// State 3 means the job has finished. Exit codes 0 and 1 count as completed, with 1 also
		// reporting the Kernel message. Any other exit code counts as stopped.
		if (jobState == 3) {
			stillRunning = false;
			if (exitCode != 0 &&
			    exitCode != 1) {
				ivLogicalState = STOPPED;
				progressDialog.displayStopSign();
				Idmg.appendToTraceLog(ivName + " " + Idmg.getMsg(8291));
				IDMGException.handleException((Frame)progressDialog.getParent(), ivKernelException);
			} else {
				ivLogicalState = COMPLETED;
				if (canProduceResult()) getLatestResult();
				progressDialog.displayComplete();
				Idmg.appendToTraceLog(ivName + Idmg.getMsg(8292));
				if (exitCode == 1 &&
				    ivKernelException != null) {
					// The message is trimmed before it goes to the trace log and the dialog.
					String exceptionMsg = ivKernelException.getMessage().trim();
					Idmg.appendToTraceLog(ivName + " " + exceptionMsg);
					if (progressDialog != null)
						progressDialog.setStatusText(exceptionMsg + "\n");
				}
			}
		} else {
			// States 0, 1 and 2 keep polling. States 4 and 5 stop it with their own message. Any
			// unknown state ends polling without changing the logical state.
			switch (jobState) {
				case 0:
				case 2:
					break;
				case 1:
					stillRunning = true;
					break;
				case 3:
					stillRunning = false;
					break;
				case 4:
					stillRunning = false;
					ivLogicalState = STOPPED;
					progressDialog.displayStopSign();
					Idmg.appendToTraceLog(ivName + " " + Idmg.getMsg(6716));
					IDMGException.displayInfoDialog(Idmg.getMsg(6716), 6716);
					break;
				case 5:
					stillRunning = false;
					ivLogicalState = STOPPED;
					progressDialog.displayStopSign();
					Idmg.appendToTraceLog(ivName + " " + Idmg.getMsg(6717));
					IDMGException.displayInfoDialog(Idmg.getMsg(6717), 6717);
					break;
				default:
					stillRunning = false;
					break;
			}
		}
		return stillRunning;
	}

	
	/**
	 * Utility method to construct a IDMGSettingsView subclass that is appropriate
	 * for the passed in IDMSettings subclass object.
	 * @param theObject The Settings object for which we are constructing a view object.
	 * @param theClassType The type of the Settings object for which we are constructing a view object.
	 */
	static IDMGSettingsView wrapSettings(IDMBase theObject, int theClassType) {
		IDMGSettingsView theView = null;
		
		// Class types 8 to 13 are mining functions, and 14 to 40 are sequence, processing and
		// statistics objects. Any other type gives null, so callers must check.
		switch (theClassType) {
			// Mining function Settings objects.
			case 8:
				theView = new IDMGAssocSettingsView((IDMAssocSettings)theObject);
				break;
			case 9:
				theView = new IDMGSeqPatternSettingsView((IDMSeqPatternSettings)theObject);
				break;
			case 10:
				theView = new IDMGSimSeqSettingsView((IDMSimSeqSettings)theObject);
				break;
			case 11:
				theView = new IDMGClassifySettingsView((IDMClassifySettings)theObject);
				break;
			case 12:
				theView = new IDMGClusteringSettingsView((IDMClusteringSettings)theObject);
				break;
			case 13:
				theView = new IDMGPredictionSettingsView((IDMPredictionSettings)theObject);
				break;
			// Sequence, processing and statistics Settings objects.
			case 14:
				theView = new IDMGSequenceView((IDMSequence)theObject);
				break;
			case 15:
				theView = new IDMGCopyRecordsToFileView((IDMCopyRecordsToFile)theObject);
				break;
			case 16:
				theView = new IDMGAggregateValuesView((IDMAggregateValues)theObject);
				break;
			case 17:
				theView = new IDMGFilterFieldsView((IDMFilterFields)theObject);
				break;
			case 18:
				theView = new IDMGCleanUpDataSourcesView((IDMCleanUpDataSources)theObject);
				break;
			case 19:
				theView = new IDMGCalculateValuesView((IDMCalculateValues)theObject);
				break;
			case 20:
				theView = new IDMGDiscretizationIntoQuantilesView((IDMDiscretizationIntoQuantiles)theObject);
				break;
			case 21:
				theView = new IDMGDiscardRecordsWithMissingValuesView((IDMDiscardRecordsWithMissingValues)theObject);
				break;
			case 22:
				theView = new IDMGDiscretizationUsingRangesView((IDMDiscretizationUsingRanges)theObject);
				break;
			case 23:
				theView = new IDMGEncodeMissingValuesView((IDMEncodeMissingValues)theObject);
				break;
			case 24:
				theView = new IDMGEncodeNonvalidValuesView((IDMEncodeNonvalidValues)theObject);
				break;
			case 25:
				theView = new IDMGFilterRecordsUsingAValueSetView((IDMFilterRecordsUsingAValueSet)theObject);
				break;
			case 26:
				theView = new IDMGGroupRecordsView((IDMGroupRecords)theObject);
				break;
			case 27:
				theView = new IDMGRunSQLView((IDMRunSQL)theObject);
				break;
			case 28:
				theView = new IDMGJoinDataSourcesView((IDMJoinDataSources)theObject);
				break;
			case 29:
				theView = new IDMGConvertToLowercaseOrUppercaseView((IDMConvertToLowercaseOrUppercase)theObject);
				break;
			case 30:
				theView = new IDMGPivotFieldsToRecordsView((IDMPivotFieldsToRecords)theObject);
				break;
			case 31:
				theView = new IDMGFilterRecordsView((IDMFilterRecords)theObject);
				break;
			case 32:
				theView = new IDMGGetRandomSampleView((IDMGetRandomSample)theObject);
				break;
			case 33:
				theView = new IDMGMapValuesView((IDMMapValues)theObject);
				break;
			case 34:
				theView = new IDMGDescQuantSampleSettingsView((IDMDescQuantSampleSettings)theObject);
				break;
			case 35:
				theView = new IDMGStatCorrMatricesView((IDMStatCorrMatrices)theObject);
				break;
			case 36:
				theView = new IDMGStatCrossCorrelationView((IDMStatCrossCorrelation)theObject);
				break;
			case 37:
				theView = new IDMGStatFactorAnalysisView((IDMStatFactorAnalysis)theObject);
				break;
			case 38:
				theView = new IDMGStatLinearRegressionView((IDMStatLinearRegression)theObject);
				break;
			case 39:
				theView = new IDMGStatPrinComAnalysisView((IDMStatPrinComAnalysis)theObject);
				break;
			case 40:
				theView = new IDMGStatUnivariateCurveView((IDMStatUnivariateCurve)theObject);
				break;
		}
		return theView;
	}
	
	/**
	 * Utility method to construct a IDMGSettingsView subclass that is appropriate
	 * for the passed in IDMSettings subclass object.
	 * @param theObject The Settings object for which we are constructing a view object.
	 */
	static IDMGSettingsView wrapSettings(IDMBase theObject) {
		// Reads the class type from the object itself. The object must be an IDMSettings, or the
		// cast fails.
		int theClassType = ((IDMSettings)theObject).getClassType();
		return wrapSettings(theObject, theClassType);
	}
}

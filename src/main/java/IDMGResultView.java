import java.awt.AWTEvent;
import java.awt.Cursor;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.ActiveEvent;
import java.io.File;
import java.util.Enumeration;
import java.util.Vector;

/**
 Container class for a Result wrapper.  Contains the proxy
 object(if any), its type, and other miscellaneous persistence items.
 */

public class IDMGResultView extends IDMGMiningClassView implements Runnable {

    /**
     * Event that displays the error for a return code when dispatched
     */
    static class DisplayExceptionEvent extends AWTEvent implements ActiveEvent {
        /**
         * A user-visible error code is carried from the browser worker thread to the event
         * dispatch thread.
         */
        private IDMGResultView resultView;
        int rc;

        DisplayExceptionEvent(IDMGResultView resultView, int rc) {
            // AWTEvent requires a non-null source. A fresh Object is used because nothing inspects
            // the source here.
            super(new Object(), 0);
            this.resultView = resultView;
            this.resultView = resultView;
            this.rc = rc;
        }

        /**
         * This runs on the event dispatch thread when the event is dispatched from the system
         * queue, so checkRC can show its dialog there.
         */
        public synchronized void dispatch() {
            // display the exception
            IDMGException.checkRC(rc);
        }
    }

    /**
     Constructor function
     @param result IDMResult object to be wrapped
     */
    public IDMGResultView(IDMResult result) {

        // A null result is allowed here. importResult builds an empty view first and gets the
        // proxy later through createObject.
        super((IDMResult) result);

        // Finish view initialization for this Result if an
        // object was given to couple with.
        if (result != null) {
            get();
        }
    }

    static Image smallIcon = (Image) (IDMGBaseView.imagesList.getObject("ResultIcon"));
    static Image largeIcon = (Image) (IDMGBaseView.imagesList.getObject("LargeResultIcon"));
    static Image openFolderIcon = (Image) (IDMGBaseView.imagesList.getObject("OpenFolderResultIcon"));
    static Image closedFolderIcon = (Image) (IDMGBaseView.imagesList.getObject("ClosedFolderResultIcon"));
    static Image largeFolderIcon = (Image) (IDMGBaseView.imagesList.getObject("LargeFolderResultIcon"));

    static String nameString = new String(Idmg.getMsg(6357));

    /**
     Method to return this object's type
     @return int value representing the object type
     */
    public int getType() {
        // The type code must stay unique among the mining class views that use getType.
        return 5;
    }

    public Image getSmallIcon() {
        return smallIcon;
    }

    public Image getLargeIcon() {
        return largeIcon;
    }

    public Image getOpenFolderIcon() {
        return openFolderIcon;
    }
    public Image getClosedFolderIcon() {
        return closedFolderIcon;
    }
    public Image getLargeFolderIcon() {
        return largeFolderIcon;
    }

    /**
     Method that returns the name for this object type

     @return String representing object type
     */
    public String getTypeString() {
        return (nameString);
    }


    /**
     * Returns nothing.
     *
     * @return null
     */
    public IDMGBaseNotebook getNotebook() {
        return null;
    }

    public void performDoubleClickAction() {
        openBrowser();
    }

    /*------------------------------------------------------*
     *                                                      *
     * Static utility methods                               *
     *                                                      *
     *------------------------------------------------------*/

    public static Vector createSettingsList(Enumeration ivEnum) {

        Vector ivSettings = new Vector();

        if (ivEnum != null) {
            while (ivEnum.hasMoreElements()) {
                IDMResult result = (IDMResult) ivEnum.nextElement();
                IDMGResultView view = new IDMGResultView(result);
                ivSettings.addElement(view);
            }
            return ivSettings;
        }
        return ivSettings;
    }

    public void openBrowser() {

        Frame frame = Idmg.getAppFrame();

        // The dialog is constructed but never shown in this method.
        IDMGExportResultDialog dialog = new IDMGExportResultDialog(frame, this);

        ((IDMGMainPanel) frame).OpenResults_Action(this);

    }

    /**
       static method to create and populate a result object from
       an import a file
    */
    /**
     * Returns the server name of the result selected in the list, or null if there is none.
     */
    static String selectedResultName(IDMGContainer c) {
        IDMGResultView rView = (IDMGResultView) c.getSelectedNode();
        IDMResult result = rView != null ? (IDMResult) rView.getProxy() : null;
        return result != null ? result.getName() : null;
    }

    public static void importResult() {

        // Create and initialized the result view object to be populated
        IDMGResultView resultView;
        // The view has no proxy yet. get() is skipped until createObject succeeds.
        resultView = new IDMGResultView(null);

        Frame frame = Idmg.getAppFrame();

        // Set the cursor
        frame.setCursor(new Cursor(Cursor.WAIT_CURSOR));

        // Prompt user for import method, path & name
        IDMGImportResultDialog dialog = new IDMGImportResultDialog(frame, resultView);
        dialog.show();

        frame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

        // Error checking or response to cancel
        String path = dialog.getFile();
        if ((path == null) || (path.length() <= 0))
            return;

        File file = new File(path);
        // Set the name for the result
        if ((dialog.getName() != null) && (dialog.getName().length() > 0))
            resultView.ivName = dialog.getName();
        else
            resultView.ivName = file.getName();

        // Create the object
        int rc = resultView.createObject();
        // A return code of 1 is treated as success along with 0, matching createObject, which also
        // keeps the proxy when rc is 1.
        if ((rc != 0) && (rc != 1)) {
            frame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            return;
        }

        // Add comment user may have specified
        if ((dialog.getComment() != null) && (dialog.getComment().length() > 0)){
            resultView.setComment(dialog.getComment());
            resultView.update();
        }

        // Native environment access is serialized through IDMThreadGuard. Every lock here is
        // paired with unlockEnvLayer on the same path.
        IDMThreadGuard.lockEnvLayer();

        // Import the file into the result
        IDMResult result = (IDMResult)resultView.proxy;
        rc = result.zimport(path);

        frame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

        IDMThreadGuard.unlockEnvLayer();

        // Delete the object if the import failed
        if (rc != 0) {
            IDMGException.checkRC(rc);
            resultView.deleteObject();
            return;
        }

        // Refresh the view from the imported result
        resultView.get();

        // Add it to the current base
        IDMGObservableMiningBase base = Idmg.getCurrentObservableMiningBase();
        // The view is added to the base only after a successful import and refresh.
        base.add(resultView);
    }

    public void actionPerformed(ActionEvent evt) {
        String command = evt.getActionCommand();

        // A null action command is mapped to the empty string so the equals checks below cannot
        // throw. Such commands fall through to the superclass.
        if (command == null) {
            command = "";
        }

        // Perform the appropriate action
        if (command.equals("open")) {

            openBrowser();

        } else if (command.equals("export")) {

            Frame frame = Idmg.getAppFrame();

            // Set the cursor
            frame.setCursor(new Cursor(Cursor.WAIT_CURSOR));

            // Let the user select an export format and output file
            IDMGExportResultDialog dialog = new IDMGExportResultDialog(frame, this);
            dialog.setVisible(true);

            // Reset the cursor
            frame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

            // Set the export format and path
            IDMBrowseFormat format = dialog.getExportFormat();
            String path = dialog.getFile();

            // Export into file
            if ((path != null) && (path.length() > 0)) {

                // Set the cursor
                frame.setCursor(new Cursor(Cursor.WAIT_CURSOR));

                // Get result object from proxy
                IDMResult result = (IDMResult) getProxy();

                int rc = 0;

                // This lock is released only if export returns normally. An exception thrown by
                // export would leave the layer locked.
                IDMThreadGuard.lockEnvLayer();
                if (format == null)
                    rc = result.export(path);
                else
                    rc = result.export(path, format);
                IDMThreadGuard.unlockEnvLayer();

                // Reset the cursor
                frame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

                // Error checking
                if (rc != 0)
                    IDMGException.checkRC(rc);
            }
        }
        else
            super.actionPerformed(evt);
    }

    public static IDMGBaseTaskGuide getTaskGuide(IDMGObservableMiningBase base) {
        return null;
    }

    /*------------------------------------------------------*
     *                                                      *
     *         Result Interface Methods                     *
     *                                                      *
     *------------------------------------------------------*/

    int ivResultType;

    // Base result kinds returned by getBaseResultType
    public static final int NO_RESULT = 0;
    /**
     * This shares the value 0 with NO_RESULT, so a return of 0 from getBaseResultType does not
     * tell mining types apart from unknown ones.
     */
    public static final int MINING_RESULT = 0;
    public static final int STATISTICS_RESULT = 1;
    /**
     * This is one past the highest type, 29, that the switch statements below handle.
     */
    public static final int NUM_RESULT_TYPES = 30;

    public int getResultType() {
        return ivResultType;
    }

    /**
     * Obtains this result object's display information (name, mining base
     * and result type) from the IDM Result object.
     *
     * @return IDM.getField error code
     * @see IDMGBaseView#get
     */
    public int get() {
        int rc;
        rc = super.get();

        IdmString GetName = new IdmString();
        IdmProxyRef GetMiningBase = new IdmProxyRef();

        // If get throws IdmJniException, GetName and GetMiningBase keep their empty defaults.
        IDMThreadGuard.lockEnvLayer();
        try {
            rc = ((IDMResult) proxy).get(GetName, GetMiningBase);
        } catch (IdmJniException e) {
        } finally {
            IDMThreadGuard.unlockEnvLayer();
        }

        // Set the display info
        ivName = GetName.ivValue;
        ivMiningBase = (IDMMiningBase) (GetMiningBase.ivRef);

        // Set the resultType field
        ivResultType = ((IDMResult) proxy).getResultType();

        setSubType(true);
        setSubTypeString(getResultTypeString(ivResultType));

        return rc;
    }

    /**
     * Sets the fields of an IDM Result object to match the display info fields
     * stored in this result view.
     *
     * @return IDM.setField error code
     * @see IDMGBaseView#update
     */
    public int update() {
        int rc;

        rc = super.update();

        // Set the display info into the server object
        IDMThreadGuard.lockEnvLayer();
        rc = ((IDMResult) proxy).update(ivName);
        IDMThreadGuard.unlockEnvLayer();

        return rc;
    }

    /**
     * Creates a new IDM Result object using default creation parameters and
     * associates it with this view.
     *
     * @return IDM.create error code
     * @see IDMGBaseView#createObject
     */
    public int createObject() {

        int rc;
        IdmProxyRef proxyRef = new IdmProxyRef();
        String command = new String("");

        rc = IDMResult.createObject(ivName, (IDMMiningBase) ivMiningBase, proxyRef, command);

        // Error checking
        if (rc != 0) {
            // rc 1 is reported to the user but still treated as success, so the proxy is set as it
            // is for rc 0.
            IDMGException.checkRC((Frame) panelManager, rc);
            if (rc != 1)
                return rc;
        }

        // Set the proxy
        proxy = (IDMBase) (proxyRef.ivRef);

        return rc;
    }


    /**
     * Creates a new IDM Result object from the given result and associates
     * it with this view.
     *
     * @return IDM.create error code
     * @see IDMGBaseView#createObject
     */
    public int createObject(IDMResult pFrom) {

        IdmInt Result = new IdmInt();
        IDMResult ivResult = new IDMResult();
        String command = new String("");

        // The IDMResult method with the class's own name fills in Result with the return code.
        ivResult.IDMResult(Result, ivName, pFrom, command);

        // Error checking
        if (Result.ivValue != 0) {
            IDMGException.checkRC(Result.ivValue);
            if (Result.ivValue != 1)
                return Result.ivValue;
        }

        proxy = ivResult;

        return Result.ivValue;
    }


    /**
     * Deletes the associated IDM Result object.
     *
     * @return IDM.remove error code
     * @see IDMGBaseView#deleteObject
     */
    public int deleteObject() {

        int rc = 0;

        // Delete the Server object
        if (proxy != null) {
            IDMThreadGuard.lockEnvLayer();
            try {
                rc = ((IDMResult) proxy).deleteObject();
            } catch (IdmJniException e) {
                rc = -1;
            } finally {
                IDMThreadGuard.unlockEnvLayer();
            }

            // Error checking
            if (rc != 0)
                IDMGException.checkRC((Frame) panelManager, rc);
        }

        return rc;

    }

    /**
     * Return the type of an IDM Result object as an internationalized String
     *
     * @param rt    An IDM result type
     *
     * @return A String representation of an IDM result type
     */
    public static String getResultTypeString(int rt) {
        String ret;
        // Every type from 1 to 29 maps to its own message. Any other value falls back to the
        // generic result type name, message 6357.
        switch (rt) {
          case 1:
            ret = Idmg.getMsg(8110);
            break;
          case 2:
            ret = Idmg.getMsg(8111);
            break;
          case 3:
            ret = Idmg.getMsg(8112);
            break;
          case 4:
            ret = Idmg.getMsg(8113);
            break;
          case 5:
            ret = Idmg.getMsg(8114);
            break;
          case 6:
            ret = Idmg.getMsg(8115);
            break;
          case 7:
            ret = Idmg.getMsg(8116);
            break;
          case 8:
            ret = Idmg.getMsg(8117);
            break;
          case 9:
            ret = Idmg.getMsg(8118);
            break;
          case 10:
            ret = Idmg.getMsg(8119);
            break;
          case 11:
            ret = Idmg.getMsg(8120);
            break;
          case 12:
            ret = Idmg.getMsg(8121);
            break;
          case 13:
            ret = Idmg.getMsg(8122);
            break;
          case 14:
            ret = Idmg.getMsg(8123);
            break;
          case 15:
            ret = Idmg.getMsg(8124);
            break;
          case 16:
            ret = Idmg.getMsg(8125);
            break;
          case 17:
            ret = Idmg.getMsg(8419);
            break;
          case 18:
            ret = Idmg.getMsg(8126);
            break;
          case 19:
            ret = Idmg.getMsg(8127);
            break;
          case 20:
            ret = Idmg.getMsg(8128);
            break;
          case 21:
            ret = Idmg.getMsg(8129);
            break;
          case 22:
            ret = Idmg.getMsg(8130);
            break;
          case 23:
            ret = Idmg.getMsg(8131);
            break;
          case 24:
            ret = Idmg.getMsg(8132);
            break;
          case 25:
            ret = Idmg.getMsg(8133);
            break;
          case 26:
            ret = Idmg.getMsg(8134);
            break;
          case 27:
            ret = Idmg.getMsg(8135);
            break;
          case 28:
            ret = Idmg.getMsg(8136);
            break;
          case 29:
            ret = Idmg.getMsg(8427);
            break;
          default:
            ret = Idmg.getMsg(6357);
        }

        return ret;
    }

    /**
     * Return the base kind of an IDM result type.
     *
     * @param rt    An IDM result type
     *
     * @return MINING_RESULT or STATISTICS_RESULT
     */
    public static int getBaseResultType(int rt) {
        int base = NO_RESULT;
        // Unlisted types, including 0 and values of 30 or more, stay NO_RESULT, which equals
        // MINING_RESULT.
        switch (rt) {
          case 1:
          case 2:
          case 3:
          case 4:
          case 5:
          case 6:
          case 7:
          case 8:
          case 9:
          case 10:
          case 11:
          case 12:
          case 13:
          case 14:
          case 15:
          case 16:
          case 17:
          case 18:
          case 19:
          case 28:
            base = MINING_RESULT;
            break;
          case 20:
          case 21:
          case 22:
          case 23:
          case 24:
          case 25:
          case 26:
          case 27:
          case 29:
            base = STATISTICS_RESULT;
            break;
          default:
            break;
        }

        return base;
    }


    public void openBrowser(IDMBrowseFormat BrowserFormat) {
      // The format is stored in a field because run() reads it on the new thread. A second call
      // before the first thread finishes overwrites it.
      browserFormat = BrowserFormat;
      isRunning = true;
      runnit = new Thread(this);
      runnit.start();
   
    }

    Thread runnit;
    boolean isRunning = false;
    IDMBrowseFormat browserFormat;

    public void stop(){
       isRunning = false;
       // Thread.stop is deprecated. The worker releases the environment lock in a finally block
       // when it is killed.
       if (runnit != null)
           runnit.stop();
    }
    public void run() {
      IdmString data = new IdmString();
      try {
        int rc;
        IDMThreadGuard.lockEnvLayer();
        try {
          rc = ((IDMResult)proxy).exportToTmpfile(browserFormat, data);
        } finally {
          IDMThreadGuard.unlockEnvLayer();

          // This releases any caller blocked in waitWhileLocked once the temporary file export is
          // done, before the browser starts.
          unlock();
        }

        if (rc == 0)
            rc = IDMResult.launchBrowser(browserFormat, data.ivValue, getName());

        if (rc != 0) {
            // Errors are posted to the event queue instead of being shown directly from this
            // worker thread.
            DisplayExceptionEvent event = new DisplayExceptionEvent(this, rc);
            Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(event);
        }
      }
      catch (Exception e) {
        e.printStackTrace();
      }
      isRunning = false;
    }


    private boolean inUse;
    public synchronized void lock() {
      inUse = true;
    }

    public synchronized void unlock() {
      inUse = false;
        notify();
    }

    /**
     * The loop repeats after spurious wakeups and interrupts, so callers only return once inUse is
     * false.
     */
    public synchronized void waitWhileLocked() {
        while (inUse) {
            try {
                wait();
            } catch (InterruptedException e) {
            }
        }
    }
}

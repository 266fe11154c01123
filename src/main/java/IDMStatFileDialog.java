/*
 * Lets the user pick a file to load through a native file dialog that opens as soon as the object
 * is built. The constructor runs showDialog, which measures the screen through setWindowPos, moves
 * the owning frame to a third of the screen width and height, and then shows the dialog. Because a
 * FileDialog is modal, that call returns only after the user closes it. Afterwards getFile and
 * getDirectory report the choice held by the dialog.
 */
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.Toolkit;

public class IDMStatFileDialog extends Frame {

    /**
     * The dialog is owned by this frame and opens in load mode with a blank title.
     */
    FileDialog ivDialog = new FileDialog(this, " ", FileDialog.LOAD);
    int iv_xpos, iv_ypos;

    /***********************************************************************************/
    /* Constructor which displays a FileDialog                                         */
    /***********************************************************************************/
    IDMStatFileDialog() {
        showDialog();
        // dispose releases the frame's native resources, and addNotify then recreates its native
        // peer.
        dispose();
        addNotify();
    }
    /***********************************************************************************/
    /* public getFile() - get name of selected file                                    */
    /***********************************************************************************/
    public String getFile() {
        // Returns null when the user cancelled the dialog.
        return ivDialog.getFile();
    }

    /***********************************************************************************/
    /* public getDirectory() - get name of selected directory                          */
    /***********************************************************************************/
    public String getDirectory() {
        return ivDialog.getDirectory();
    }

    /***********************************************************************************/
    /* public showDialog() - show the FileDialog                                       */
    /***********************************************************************************/
    public synchronized void showDialog() {
        setWindowPos();
        // With a 1920 by 1080 screen the frame is placed at 640, 360.
        setLocation(iv_xpos / 3, iv_ypos / 3);
        ivDialog.show();
    }
    /***********************************************************************************/
    /* setWindowPos() - get dimensions of screen to position the dialog                */
    /***********************************************************************************/
    private void setWindowPos() {
        Dimension sd = (Toolkit.getDefaultToolkit()).getScreenSize();
        // These hold the full screen size, not a position; showDialog divides them by three.
        iv_xpos = sd.width;
        iv_ypos = sd.height;

    }

} //end of IDMStatFileDialog

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.PrintJob;
import java.awt.Toolkit;
import java.util.Properties;

/**
 * This class abstracts printing services.
 * It prints the contents of a frame on one landscape page.
 */
public class IDMStatPrint {

  private String iv_Title;
  private Frame iv_Frame;
  private PrintJob printJob;

  /* Graphics context of the printed page. */

   private Graphics page;

  /* Frame size scaled to the page, original frame size and
     usable page size.
  */

  Dimension   size, origSize, pagesize;

  /* Toolkit of the frame, used to create the print job. */

  Toolkit     toolkit;

  private IDMResource iv_ResourceBundle;

  public final static int TOP_MARGIN    = 22;       // some slush for any printer
  public final static int BOTTOM_MARGIN = 22;       // some slush for any printer
  public final static int LEFT_MARGIN   = 10;
  public final static int RIGHT_MARGIN  = 10;
  public final static int HEADER_SPACE  = 37;


  /** Constructor
    *
    * @param newFrame The Frame object from which you want to print.
    * @param printTitle The Title of this print job.
  */

  public IDMStatPrint (Frame newFrame, String printTitle) {
    iv_Frame = newFrame;
    ResourceBundle();
    iv_Title = printTitle;
  }


  /** Creates a print job.

    * On most platforms the user will see a dialog at this point.
    * @return true if initialization completed normally, false
    *     if the job was cancelled or some other error message.
  */

  public boolean init() {

   // Get the toolkit associated with this Frame.

   toolkit = iv_Frame.getToolkit();

    // Setting up the print dialog for printing in landscape mode

   Properties properties = new Properties(System.getProperties());
   // Landscape A4 is requested through the job properties, and any other system properties are
   // kept as defaults.
   properties.put (new String("awt.print.orientation"), new String("landscape"));
   properties.put (new String("awt.print.paperSize"), new String("a4"));

   if (System.getProperty("os.name").equalsIgnoreCase("os/2"))
        printJob = toolkit.getPrintJob( iv_Frame, new StringBuffer(" - ").append(iv_ResourceBundle.getString("Statistics Printout")).toString(), properties);
   else
       printJob = toolkit.getPrintJob( iv_Frame,
                      iv_ResourceBundle.getString("Statistics Printout") , properties);

    if (printJob == null) {  // will be null if user cancels or on error
      return false;
    }

    // Save the old size of the frame, so we can shrink it to fit the
    // page for printing, and then restore it before we exit.

    size = iv_Frame.getSize();
    // getSize returns a new Dimension, so scaling size below leaves origSize intact.
    origSize = iv_Frame.getSize();

    pagesize = printJob.getPageDimension();

    // Adjust pagesize and size for some predetermined margins.
    pagesize.width = pagesize.width - LEFT_MARGIN - RIGHT_MARGIN;
    pagesize.height = pagesize.height - TOP_MARGIN - BOTTOM_MARGIN;

    // Width and height are scaled separately, so the aspect ratio can change. For example, a 792
    // px page leaves 772 px after margins; for an 800 px frame, r1 is 772/800 * 0.9, about 0.87,
    // giving a width of 694.
    double r1 = ((double)pagesize.width)/((double)size.width);
    r1 = r1 * .90;      // leave a 10% horizontal margin
    size.width = (int) (size.width * r1);

    r1 = ((double)pagesize.height)/ ((double)size.height);
    r1 = r1 * .90;      // leave a 10% vertical margin
    size.height = (int) (size.height * r1);

    return true;
  }

  /** Ends this print job.
  */

  public void exit() {

    printJob.end();

    // Restore the original frame size.
    iv_Frame.setSize(origSize);
    // Restores the frame's original layout after printing.
    iv_Frame.validate();
  }

  /** Performs actual printing work.

    *@see java.awt.Graphics

  */

  public void printPage() {


     // Force the frame size to fit onto the printer paper.

    iv_Frame.setSize(size);
    iv_Frame.validate();

    iv_Frame.repaint();

    // Get a Graphics object that you can do Graphics calls on.

    page = printJob.getGraphics();
    page.setFont(new Font("Helvetica", Font.PLAIN, 14));

    // So add Title and line above it.

    page.drawString(iv_Frame.getTitle() + " ", LEFT_MARGIN, 25);
    page.drawLine(LEFT_MARGIN, HEADER_SPACE, pagesize.width - RIGHT_MARGIN, HEADER_SPACE);

    // Centres the scaled frame on the usable page and moves it down by half the header space so it
    // clears the title line.
    page.translate((pagesize.width - size.width)/2, ((pagesize.height - size.height)/2) + (HEADER_SPACE/2));

    // The clip is in the translated coordinates set above.
    page.setClip(0,0,pagesize.width, pagesize.height);

    iv_Frame.printComponents(page);

    // Disposing the page Graphics finishes the page in the print job.
    page.dispose();
  }

	private void ResourceBundle()
	{
		iv_ResourceBundle = new IDMResource();
		iv_ResourceBundle.ResourceBundle();
	}
}

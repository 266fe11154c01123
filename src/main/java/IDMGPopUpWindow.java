import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Window;

/**
 * Undecorated tool-tip style window that shows HTML text above the owning frame.
 */
public class IDMGPopUpWindow extends Window
{
  private IDMGHtmlTextPanel htmlPanel;
                            // Panel to hold the text

  static final int MAXWIDTH = 300;
                            // Width of pop up window

  private int lineHeight;   // Height of a text line

  private FontMetrics fm;   // Metrics for the pop up window font

  /**
   * Declared but not set in the constructor.
   */
  private int oneSpaceLength;
                            // The length of a space in pixels

  private int lineWidth;    // Width of pop up window

  /**
   * Constructor.
   *
   * @param installFrame The frame onto which this pop up window is installed.
   */
  IDMGPopUpWindow(Frame installFrame)
  {
    super(installFrame);

    // Set window layout to Border layout
    setLayout(new BorderLayout(0, 0));

    // Set to tool tip color - yellow
    setBackground(new Color(255, 255, 200));

    // The metrics are taken from the same font that is set on the window and the panel, so
    // measurements agree with what is drawn.
    fm = getFontMetrics(Idmg.getDefaultHTMLFont());
    setFont(Idmg.getDefaultHTMLFont());
    lineWidth = MAXWIDTH;

    htmlPanel = new IDMGHtmlTextPanel("Nothing");
    htmlPanel.setFont(Idmg.getDefaultHTMLFont());
    add("Center", htmlPanel);
  }

  /**
   * Loads the given HTML text into the pop up window.
   */
  public void setHtmlText(String text)
  {
    htmlPanel.loadHtmlText(text);
  }

  /**
   * Returns the Insets object that defines the margins of this pop up window.
   *
   */
  public Insets insets()
  {
    // The 4,4,5,5 margins leave room for the two bevelled rectangles drawn in paint. The inner one
    // starts at offset 3, so content begins just inside it.
    return (new Insets(4, 4, 5, 5));
  }

  /**
   * Draws this pop up window.
   *
   * @param graphics The Graphics object to draw with.
   */
  public void paint(Graphics graphics)
  {
    int width;
    int height;
    Dimension currentDimension;

    currentDimension = size();
    width = currentDimension.width;
    height = currentDimension.height;

    getBackground();
    graphics.setColor(Color.black);
    // Outer raised bevel across the whole window; the -1 keeps the right and bottom edges inside
    // its size.
    graphics.draw3DRect(0, 0, width - 1, height - 1, true);
    // Inner sunken bevel 3 pixels in from every side. For example, a 300x100 window gives a
    // rectangle from (3,3) of size 293x93, ending at 296,96.
    graphics.draw3DRect(3, 3, width - 7, height - 7, false);
  }
}

/*
 * Shows one page of a JCPrintTable at a time in a window, lets the user step through pages, and
 * sends either the current page or every page to an AWT PrintJob. The outer frame builds a button
 * bar, a scrolling preview panel and a status label. actionPerformed routes each button to an
 * action method. Each navigation action calls the inner panel's matching method and then copies
 * the panel's "Page n of m" text into the label. The panel keeps the zero-based page index and a
 * page count read once at construction, and both painting and printing render only that index
 * through the table. Closing the window ends the PrintJob, so all printing has to happen before
 * that.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.PrintJob;
import java.awt.ScrollPane;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import jclass.table3.JCPrintTable;

// Class representing the print preview dialog
class IDMStatPrintPreview extends Frame implements ActionListener {
  /**
   * Table that renders every page; the preview panel keeps its own reference to the same table.
   */
  private JCPrintTable iv_table;
  private Button firstBtn;
  private Button previousBtn;
  private Button nextBtn;
  private Button lastBtn;
  private Button printBtn;
  private Button printAllBtn;
  private Button closeBtn;
  private IDMStatPreviewPanel previewPanel;
  private Label statusText;
  /**
   * Supplied by the caller; print actions draw into Graphics objects taken from it, and
   * closeAction ends it.
   */
  private PrintJob iv_printJob;
  /**
   * Must be created before the preview panel is built, because the panel's constructor reads the
   * "Page" and "of" labels from it.
   */
  private IDMResource iv_ResourceBundle;

  //-------------------------------------------------------------------------
//	  Class for scrolling of the previewPanel
  static class IDMStatPreviewPanel extends Panel {
    private IDMStatPrintPreview printPreview;
    JCPrintTable iv_table;
    /**
     * Zero-based index of the shown page, starting at 0 by field default; with at least one page
     * the navigation methods keep it within 0 to iv_num_pages - 1.
     */
    private int iv_page;
    /**
     * Read once from the table, so later changes to the table's page count are not seen by the
     * panel.
     */
    private int iv_num_pages;
    private String iv_status;

    //------------------------------
// Constructor
    IDMStatPreviewPanel(IDMStatPrintPreview print_preview, JCPrintTable table) {
      super();
      printPreview = print_preview;
      printPreview = print_preview;
      iv_status = "";
      iv_table = table;
      iv_num_pages = iv_table.getNumPages();
      // With 5 pages this joins the "Page" label, " 1 ", the "of" label and " 5".
      setStatus(new StringBuffer(String.valueOf(printPreview.iv_ResourceBundle.getString("Page"))).append(" ").append(iv_page + 1).append(" ").append(printPreview.iv_ResourceBundle.getString("of")).append(" ").append(iv_num_pages).toString());
    }

    //------------------------------
// Paint the panel graphics
    public void paint(Graphics g) {
      int w = getSize().width;
      int h = getSize().height;
      int pw = iv_table.getPageDimensions().width;
      int ph = iv_table.getPageDimensions().height;

      // Centres the page when the panel is larger; for example, a panel of 800x600 and a page of
      // 600x400 give a shift of (100,100); if only one side is larger, the other offset is
      // negative.
      if (w > pw || h > ph)
        g.translate((w - pw) / 2, (h - ph) / 2);
      iv_table.paintPage(g, iv_page);
    }

    //------------------------------
// Print graphics
    public void print(Graphics g) {
      // Renders the same page as paint but without centring, so the output starts at the origin of
      // the print Graphics.
      iv_table.paintPage(g, iv_page);
    }

    //------------------------------
// Go to previous page
    public void previous() {
      // Does nothing on the first page; the status is rebuilt and a repaint is requested only when
      // the index actually changes.
      if (iv_page > 0) {
        iv_page--;
        setStatus(new StringBuffer(String.valueOf(printPreview.iv_ResourceBundle.getString("Page"))).append(" ").append(iv_page + 1).append(" ").append(printPreview.iv_ResourceBundle.getString("of")).append(" ").append(iv_num_pages).toString());
        repaint();
      }
    }

    //------------------------------
// Go to next page
    public void next() {
      // Does nothing on the last page, iv_num_pages - 1.
      if (iv_page < iv_num_pages - 1) {
        iv_page++;
        setStatus(new StringBuffer(String.valueOf(printPreview.iv_ResourceBundle.getString("Page"))).append(" ").append(iv_page + 1).append(" ").append(printPreview.iv_ResourceBundle.getString("of")).append(" ").append(iv_num_pages).toString());
        repaint();
      }
    }

    //------------------------------
// Go to first page
    public void first() {
      if (iv_page != 0) {
        iv_page = 0;
        setStatus(new StringBuffer(String.valueOf(printPreview.iv_ResourceBundle.getString("Page"))).append(" ").append(iv_page + 1).append(" ").append(printPreview.iv_ResourceBundle.getString("of")).append(" ").append(iv_num_pages).toString());
        repaint();
      }
    }

    //------------------------------
// Go to last page
    public void last() {
      if (iv_page != iv_num_pages - 1) {
        iv_page = iv_num_pages - 1;
        setStatus(new StringBuffer(String.valueOf(printPreview.iv_ResourceBundle.getString("Page"))).append(" ").append(iv_page + 1).append(" ").append(printPreview.iv_ResourceBundle.getString("of")).append(" ").append(iv_num_pages).toString());
        repaint();
      }
    }

    //------------------------------
// Set panel's status
    public void setStatus(String s) {
      // Only stores the text; the outer frame copies it into its label through getStatus after
      // each navigation call.
      iv_status = s;
    }

    //------------------------------
// Get panel's status
    public String getStatus() {
      return iv_status;
    }

    //------------------------------
// Get panel's dimensions
    public Dimension getPreferredSize() {
      // The preferred size is one page, which is what makes the ScrollPane show scrollbars when
      // the page is bigger than the viewport.
      return iv_table.getPageDimensions();
    }

    //------------------------------
// Get panel's insets
    public Insets getInsets() {
      // A fixed 10-pixel margin on every side; paint positions the page without using these
      // insets.
      return new Insets(10, 10, 10, 10);
    }
  } // end of IDMStatPreviewPanel

  //-------------------------------------------------------------------------

  //------------------------------
// Constructor
  IDMStatPrintPreview(JCPrintTable table, PrintJob printJob) {
    // A single-space title means no title was given; init replaces it with the localized "Print
    // Preview" label.
    super(" ");
    iv_table = table;
    iv_printJob = printJob;
    init();
  }

  //------------------------------
// Constructor
  IDMStatPrintPreview(JCPrintTable table, PrintJob printJob, String title) {
    super(title);
    iv_table = table;
    iv_printJob = printJob;
    init();
  }

  //------------------------------
// Initiate frame graphics
  public void init() {
    // Must run first, because the panel constructor and every button label read from
    // iv_ResourceBundle.
    ResourceBundle();
    setBackground(Color.lightGray);
    setLayout(new BorderLayout());
    // The window is only as big as one page, while the button bar and status label also take
    // space, so the page usually needs scrolling.
    setSize(iv_table.getPageWidth(), iv_table.getPageHeight());
    previewPanel = new IDMStatPreviewPanel(this, iv_table);
    Container sp = new ScrollPane();
    sp.add(previewPanel);
    add("Center", sp);

    Container ButtonPanel = new Panel(new FlowLayout(FlowLayout.LEFT));
    firstBtn = new Button(iv_ResourceBundle.getString("First"));
    previousBtn = new Button(iv_ResourceBundle.getString("Previous"));
    nextBtn = new Button(iv_ResourceBundle.getString("Next"));
    lastBtn = new Button(iv_ResourceBundle.getString("Last"));
    printBtn = new Button(iv_ResourceBundle.getString("Print"));
    printAllBtn = new Button(iv_ResourceBundle.getString("Print All"));
    closeBtn = new Button(iv_ResourceBundle.getString("Close"));
    ButtonPanel.add(firstBtn);
    ButtonPanel.add(previousBtn);
    ButtonPanel.add(nextBtn);
    ButtonPanel.add(lastBtn);
    ButtonPanel.add(printBtn);
    ButtonPanel.add(printAllBtn);
    ButtonPanel.add(closeBtn);
    add("North", ButtonPanel);

    firstBtn.addActionListener(this);
    previousBtn.addActionListener(this);
    nextBtn.addActionListener(this);
    lastBtn.addActionListener(this);
    printBtn.addActionListener(this);
    printAllBtn.addActionListener(this);
    closeBtn.addActionListener(this);
    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        closeAction();
      }
    });


    statusText = new Label("");
    add("South", statusText);
    // Shows the panel's first "Page 1 of n" text before any button is pressed.
    setStatus(previewPanel.getStatus());
    // A caller passing " " as the title also gets the default title.
    if (getTitle().equalsIgnoreCase(" "))
      setTitle(iv_ResourceBundle.getString("Print Preview"));
    validate();
  }

  //------------------------------
// Handles actions made to buttons
  public void actionPerformed(ActionEvent evt) {

    // Buttons are matched by identity against the fields, and the first match handles the event.
    Object control = evt.getSource();

    if (control == firstBtn) {
      firstAction();
      return;
    }
    if (control == previousBtn) {
      previousAction();
      return;
    }
    if (control == nextBtn) {
      nextAction();
      return;
    }
    if (control == lastBtn) {
      lastAction();
      return;
    }
    if (control == closeBtn) {
      closeAction();
      return;
    }
    if (control == printBtn) {
      printAction();
      return;
    }
    if (control == printAllBtn) {
      printAllAction();
      return;
    }

  }

  //------------------------------
// Call the panel's 'first' method
  public synchronized void firstAction() {
    // The wait cursor is restored after the panel has updated its status and the label has copied
    // it.
    setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    previewPanel.first();
    setStatus(previewPanel.getStatus());
    setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
  }

  //------------------------------
// Call the panel's 'previous' method
  public synchronized void previousAction() {
    setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    previewPanel.previous();
    setStatus(previewPanel.getStatus());
    setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
  }

  //------------------------------
// Call the panel's 'next' method
  public synchronized void nextAction() {
    setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    previewPanel.next();
    setStatus(previewPanel.getStatus());
    setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
  }

  //------------------------------
// Call the panel's 'last' method
  public synchronized void lastAction() {
    setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    previewPanel.last();
    setStatus(previewPanel.getStatus());
    setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
  }

  //------------------------------
// End the print job and close the preview
  public synchronized void closeAction() {
    // Reached from the Close button and from the window-close event; if an exception occurs it is
    // printed, and the window may stay open.
    try {
      if (iv_printJob != null) iv_printJob.end();
      else System.out.println("PRINTJOB NULL WHY????");
      setVisible(false);
      dispose();
    }
    catch (Exception ex) {
      System.out.println(ex);
    }
  }

  //------------------------------
// Call the panel's 'print' method
  public synchronized void printAction() {
    setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    // Each call takes a new page Graphics from the job and draws the current page into it;
    // disposing that Graphics sends the page to the printer.
    Graphics g = iv_printJob.getGraphics();
    previewPanel.print(g);
    g.dispose();
    setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
  }

  //------------------------------
// Print every page of the table
  public synchronized void printAllAction() {

    setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    // Uses the table's current page count rather than the panel's cached one, producing one
    // printed page per table page with the same get, paint and dispose steps.
    for (int page = 0; page < iv_table.getNumPages(); page++) {
      Graphics g = iv_printJob.getGraphics();
      iv_table.paintPage(g, page);
      g.dispose();
    }
    setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
  }

  //------------------------------
// Set frame's status
  public synchronized void setStatus(String s) {
    statusText.setText(s);
  }

  //------------------------------
// Create the Resource Bundle for multiligual purposes
  private void ResourceBundle() {
    // Creates the bundle and calls its ResourceBundle method before any getString lookup in this
    // class.
    iv_ResourceBundle = new IDMResource();
    iv_ResourceBundle.ResourceBundle();
  }

} // end of IDMStatPrintPreview

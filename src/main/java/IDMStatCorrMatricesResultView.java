/*
 * Shows the correlation, covariance and rank correlation matrices of one result file in an AWT
 * frame with File and View menus. The constructor positions the frame, loads the resource bundle
 * and the icon, then draws the correlation view. The first setCenterPanel call makes the frame
 * visible, which in AWT runs addNotify, and addNotify loads the result, sizes the frame, builds
 * the menus and attaches the listeners. Each View entry rebuilds the whole frame content through
 * setCenterPanel, filling an IDMMultiList with one name column plus one column per variable.
 * Closing the window or choosing Exit ends the process.
 */
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.Panel;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyVetoException;
import java.io.FileReader;

/** class for viewing the Correlation Matrices results */
public class IDMStatCorrMatricesResultView extends Frame {
    /*
     * class for  handling menu actions
     */
    class Action implements ActionListener {
	/**
	 * Dispatches by comparing the event source with each stored menu item; an item left null for
	 * an absent matrix matches no source.
	 */
	public void actionPerformed(ActionEvent e) {
	    Object src = e.getSource();
	    if (src == m_SaveAs)
		SaveAs_Action(e);
	    else if (src == m_Print)
		Print_Action(e);
	    else if (src == m_Exit)
		Exit_Action(e);
	    else if (src == m_Correlation)
		Correlation_Action(e);
	    else if (src == m_Covariance)
		Covariance_Action(e);
	    else if (src == m_Rank)
		Rank_Action(e);
	}
    }

    /*
     * class for handling window closing event
     */
    static class Window extends WindowAdapter {
	private IDMStatCorrMatricesResultView view;

	/**
	 * Reacts only to closing events whose source is the view this adapter was built with.
	 */
	public void windowClosing(WindowEvent e) {
	    if (e.getSource() == view)
		view.Frame1_WindowClosing(e);
	}

	/**
	 * The view is kept so windowClosing can check the source and call back into it.
	 */
	Window(IDMStatCorrMatricesResultView view) {
	    this.view = view;
	}
    }

    /*
     *  multilist class for displaying  matrices results
     */
    IDMMultiList iv_multiList;

    /*
     *screen position
     */
    int iv_xpos, iv_ypos;

    /*
     * matrices main menu item
     */
    MenuBar mainMenuBar;

    /*
     * save file dialog and matrices main menu items
     */
    FileDialog SaveAsFileDialog;

    Menu m_File;

    MenuItem m_SaveAs;

    MenuItem m_Print;

    MenuItem m_Exit;

    Menu m_View;

    MenuItem m_Correlation;

    MenuItem m_Covariance;

    MenuItem m_Rank;

    /*
     * matrices file name , *.IDRW
     */
    String iv_FileName;

    /*
     * name and path of previously chosen 'Settings' file
     */
    String    iv_SettingsName;

    /*
     *  grid bag layout to place  multilist  buttons on frame
     */

    GridBagLayout iv_gridBagLayout;

    /*
     * correlation matrices results
     */
    IDMStatCorrMatricesResult iv_StatCorrMatricesResult;

    /*
     * handling of a window closing event
     */
    void Frame1_WindowClosing(WindowEvent e) {
	// Hides the frame, then terminates the whole JVM with status 0, so nothing after this line
	// runs.
	this.setVisible(false); // hide the Frame
	System.exit(0);
    }

    /*
     * exit program when closing matrices main menu
     */
    void Exit_Action(ActionEvent e) {
	this.setVisible(false); // hide the Frame
	System.exit(0);
    }

    /*
     * show the save file dialog
     */
    void SaveAs_Action(ActionEvent e) {
	// A new dialog is built on every call before it is shown, so no earlier choice carries over.
	InitialFileDialog();
	SaveAsFileDialog.setVisible(true);
    }

    /*
     * not yet implemented
     */
    void Print_Action(ActionEvent e) {
    }

    /*
     * constructor for matrices view
     */
    public IDMStatCorrMatricesResultView(String FileName, String iv_IconDirPath, String iv_SettingsName) {

	// window size and position
	setWindowPos();
	// Places the top-left corner at one eighth of the screen width and height, e.g. a 1920 x 1080
	// screen gives (240, 135).
	setLocation(iv_xpos/8, iv_ypos/8);

	// get matrices file name
	iv_FileName = new String(FileName);

	// get name and path of previously chosen 'Settings' file
	this.iv_SettingsName = iv_SettingsName;

	 /*
	 *  load the resource bundle
	 */
	ResourceBundle();
	
	/*
	 * icon - see if the icon file exists
	 */ 
	Image img = Toolkit.getDefaultToolkit().getImage(iv_IconDirPath + "idmmal06.gif");        
	// getImage does not report a missing file, so the icon is used only if the file can also be
	// opened for reading.
	FileReader F = null;
	try
	{
	F = new FileReader(iv_IconDirPath + "idmmal06.gif");
	}
	catch (Exception e)
	{
	img = null;
	}
	finally
	{
	  try
	  {
	  // If opening failed, F is still null and close throws, which the empty catch swallows.
	  F.close();
	  }
	  catch (Exception e) { }    
	}
	if(img != null) 
	setIconImage(img);

	// Must come after ResourceBundle because it reads header texts; the result itself gets loaded
	// inside this call, when the frame first becomes visible.
	initialCorrelation();
    }

    /*
     * display correlation coefficient matrix
     */
    void initialCorrelation()
    {
        Label iv_header = new Label
                              (iv_ResourceBundle.getString("Correlation coefficient matrix"));
        iv_header.setAlignment(Label.CENTER);

        IDMMultiList l = new IDMMultiList();
        // An empty list is shown first so the header appears even without a correlation matrix; on
        // the first call, making the frame visible here runs addNotify, which loads
        // iv_StatCorrMatricesResult used just below.
        setCenterPanel(l, iv_header, null, true, 0, 40, 40, 40);

	if(iv_StatCorrMatricesResult.existsCorrelationMatrix())
	{
        IDMStatCorrelationMatrix CorrelationMatrix = iv_StatCorrMatricesResult.getCorrelationMatrix();

        // getSize writes the dimensions into these holders.
        IdmStatInt Rows    = new IdmStatInt();
        IdmStatInt Columns = new IdmStatInt();

        CorrelationMatrix.getSize(Rows, Columns);
        // One extra column holds the row names, so 3 variables give a 4-column list.
        l = new IDMMultiList(Columns.ivValue + 1);
        setCenterPanel(l, iv_header, null, true, 0, 40, 40, 40);

        String rowhead[];
        rowhead = new String[Rows.ivValue];
        for(int i=0;i<Rows.ivValue;i++)
           rowhead[i] = CorrelationMatrix.getVariableName(i);

        String columnhead[];
        columnhead = new String[Columns.ivValue+1];

        // column 0 holds the row names, column i the values of variable i-1
        for(int i=0;i<Columns.ivValue+1;i++)
        {   if(i == 0)
               columnhead[i] = "";
            else 
               columnhead[i] = CorrelationMatrix.getVariableName(i - 1);

        }
        try
        {   
	    // Up to 6 variables use plain headings; wider matrices go through setMatrixColumnsHeading
	    // with the full column count, e.g. 8 variables pass 9. A veto is ignored and the cells are
	    // still filled.
	    if(Columns.ivValue <= 6) 
            l.setHeadings(columnhead);
	    else
            l.setMatrixColumnsHeading(Columns.ivValue+1,columnhead);
        }
        catch(PropertyVetoException p) {}

        // Row i gets its variable name in column 0 and value (i, j) in column j+1; for variables
        // A, B, C row 1 reads B, r(1,0), r(1,1), r(1,2).
        for(int i=0;i < Rows.ivValue;i++)
        {
           l.addTextCell(i,0,CorrelationMatrix.getVariableName(i));
           for(int j=0;j<Columns.ivValue;j++)
              l.addDoubleCell(i,j+1,CorrelationMatrix.getCoefficient(i,j));
        }
        // Runs once, after every cell of the table has been added.
        l.transferData();
	}
    }

    /*
     * display correlation coefficient matrix
     */
    void Correlation_Action(ActionEvent e)
    {
       initialCorrelation();
    }

    /*
     * display covariance matrix
     */
    void Covariance_Action(ActionEvent e)
    {
        Label iv_header = new Label(iv_ResourceBundle.getString("Covariance matrix"));
        iv_header.setAlignment(Label.CENTER);

        IDMMultiList l = new IDMMultiList();
	// As for the correlation view, an empty list keeps the header visible when no covariance
	// matrix exists.
	setCenterPanel(l, iv_header, null, true, 0, 40, 40, 40);
	
	if(iv_StatCorrMatricesResult.existsCovarianceMatrix())
	{
         IDMStatCovarianceMatrix CovarianceMatrix = iv_StatCorrMatricesResult.getCovarianceMatrix();

        IdmStatInt Rows    = new IdmStatInt();
        IdmStatInt Columns = new IdmStatInt();

        CovarianceMatrix.getSize(Rows, Columns);
        // Same layout as the correlation view: name column plus one column per variable, values
        // from getCovariance.
        l = new IDMMultiList(Columns.ivValue + 1);
        setCenterPanel(l, iv_header, null, true, 0, 40, 40, 40);

        String rowhead[];
        rowhead = new String[Rows.ivValue];
        for(int i=0;i<Rows.ivValue;i++)
           rowhead[i] = CovarianceMatrix.getVariableName(i);

         String columnhead[];
         columnhead = new String[Columns.ivValue+1];

         for(int i=0;i<Columns.ivValue+1;i++)
         { if(i == 0)
               columnhead[i] = "";
            else 
               columnhead[i] = CovarianceMatrix.getVariableName(i - 1);

         }

         try 
         {
	    if(Columns.ivValue <= 6) 
            l.setHeadings(columnhead);
	    else
            l.setMatrixColumnsHeading(Columns.ivValue+1,columnhead);
         }
           catch(PropertyVetoException p) {}

        for(int i=0;i < Rows.ivValue;i++)
        {
           l.addTextCell(i,0,CovarianceMatrix.getVariableName(i));
           for(int j=0;j<Columns.ivValue;j++)
              l.addDoubleCell(i,j+1,CovarianceMatrix.getCovariance(i,j));
        }
        l.transferData();
	}
    }

    /*
     * display rank correlation coefficient matrix
     */
    void Rank_Action(ActionEvent e)
    {
        Label iv_header = new Label(iv_ResourceBundle.getString("Rank correlation coefficient matrix"));
        iv_header.setAlignment(Label.CENTER);

	// Unlike the other two views, no empty list is placed first, so without a rank matrix the
	// header is not shown and the frame keeps its current content.
	if(iv_StatCorrMatricesResult.existsRankCorrelationMatrix())
	{
	IDMStatRankCorrelationMatrix RankCorrelationMatrix = iv_StatCorrMatricesResult.getRankCorrelationMatrix();
 	IdmStatInt Rows    = new IdmStatInt();
        IdmStatInt Columns = new IdmStatInt();
 	RankCorrelationMatrix.getSize(Rows, Columns);

 	// Column count and headings follow the same rule as the correlation view, including the switch
 	// above 6 variables.
 	IDMMultiList l = new IDMMultiList(Columns.ivValue + 1);
 	setCenterPanel(l, iv_header, null, true, 0, 40, 40, 40);

        String rowhead[];
         rowhead = new String[Rows.ivValue];
         for(int i=0;i<Rows.ivValue;i++)
            rowhead[i] = RankCorrelationMatrix.getVariableName(i);

         String columnhead[];
         columnhead = new String[Columns.ivValue+1];

         for(int i=0;i<Columns.ivValue+1;i++)
         {   if(i == 0)
                columnhead[i] = "";
             else 
                columnhead[i] = RankCorrelationMatrix.getVariableName(i - 1);

         }
         try {
	     	if(Columns.ivValue <= 6)

                l.setHeadings(columnhead);
	      else
                l.setMatrixColumnsHeading(Columns.ivValue+1,columnhead);
             }
           catch(PropertyVetoException p) {}

        for(int i=0;i < Rows.ivValue;i++)
        { l.addTextCell(i,0,RankCorrelationMatrix.getVariableName(i));
          for(int j=0;j<Columns.ivValue;j++)
             l.addDoubleCell(i,j+1,RankCorrelationMatrix.getRankCoefficient(i,j));
        }
       l.transferData();
       }
    }

    /*
     * set screen size and position
     */
    private void setWindowPos() {
	// set the default position of the matrices window according
	// to the screen size

	Toolkit tk = Toolkit.getDefaultToolkit();
	Dimension scrsize = tk.getScreenSize();
	// Stores the full screen width and height; callers divide them for position, size and padding.
	iv_xpos = scrsize.width;
	iv_ypos = scrsize.height;
    }
    private void setWindowSize() {
	// Width is three quarters of the screen width and height is half of the screen width, both
	// taken from iv_xpos; a 1920-wide screen gives 1440 x 960.
	setSize(3 * (iv_xpos / 4), (iv_xpos / 2));
    }

    /*
     * initial file dialog
     */
    private void InitialFileDialog() {
	SaveAsFileDialog = new FileDialog(this, "Open", FileDialog.SAVE);
    }

    /*
     * set initial main menu and sub menu
     */
    private void setMenu() {
	mainMenuBar = new MenuBar();

	m_File = new Menu(iv_ResourceBundle.getString("File"));
	// The separator is added before Exit, so it is the first entry of the File menu.
	m_File.addSeparator();

	m_Exit = new MenuItem(iv_ResourceBundle.getString("Exit"));
	m_File.add(m_Exit);
	mainMenuBar.add(m_File);
	
	m_View = new Menu("View");
	// Each View entry is created only when its matrix exists, leaving the matching field null
	// otherwise; addNotify repeats these checks before attaching listeners.
	if(iv_StatCorrMatricesResult.existsCorrelationMatrix())
	{
	m_Correlation = new MenuItem(iv_ResourceBundle.getString("Correlation coefficient matrix"));
	m_View.add(m_Correlation);
	}
	if(iv_StatCorrMatricesResult.existsCovarianceMatrix())
	{
	m_Covariance = new MenuItem(iv_ResourceBundle.getString("Covariance matrix"));
	m_View.add(m_Covariance);
	}	
	if(iv_StatCorrMatricesResult.existsRankCorrelationMatrix())
	{
	m_Rank = new MenuItem(iv_ResourceBundle.getString("Rank correlation coefficient matrix"));
	m_View.add(m_Rank);
	}
	mainMenuBar.add(m_View);
	setMenuBar(mainMenuBar);

	setMenuBar(mainMenuBar);
    }

    /*
     * set matrices data into frame
     */

    public void setCenterPanel(IDMMultiList thisPanel, Label headerl,Label subl,   boolean mustGrow, 
                               int topi, int lefti, int bottomi, int righti)
    {
      // Removes every component of the frame, so each view replaces the previous one instead of
      // stacking below it.
      removeAll();
      iv_gridBagLayout = new GridBagLayout();

      Container headers = new Panel();
      // With a sub-label both labels stack in one column, sub-label first; otherwise the single
      // header sits in a FlowLayout, which centers it.
      if(subl != null)
        {   headers.setLayout(new GridLayout(0,1));
            headers.add(subl);
            headers.add(headerl);
        }
      else
        {   headers.setLayout(new FlowLayout());
            headers.add(headerl);
        }
        Panel header = new Panel();
        header.add(headers);

        Panel top = new Panel();
        top.setLayout(iv_gridBagLayout);
        top.add(thisPanel);
        
        GridBagConstraints c = null;
        c = new GridBagConstraints();
        c.weightx = 1.0;
        c.weighty = 1.0;
        c.fill = GridBagConstraints.BOTH;

        // A growing list gets weight 4 and fills both ways; otherwise it is padded internally by
        // half the screen width and a third of the screen height, e.g. 960 and 360 on a 1920 x
        // 1080 screen.
        if(mustGrow)
        {
           c.weightx = 4.0;
           c.weighty = 4.0;
           c.fill = GridBagConstraints.BOTH;
        }
        else
        {
            c.ipadx  = iv_xpos/2;
            c.ipady  = iv_ypos/3;
        }

        c.insets = new Insets(topi,lefti,bottomi,righti);

        iv_gridBagLayout.setConstraints(thisPanel, c);

        Panel helpPanel = new Panel();
        helpPanel.add(top);

        // The frame's default BorderLayout puts the header at the top and gives the list panel the
        // remaining space.
        this.add("North",header);
        this.add("Center",top);
        // On the first call this creates the peer and runs addNotify, which the callers rely on to
        // have the result loaded.
        this.setVisible(true);
     }

    /*
     * load a matrices
     */
    void load() {
        try {

	    // A new result object is built and loaded on each call, replacing any earlier one.
	    iv_StatCorrMatricesResult = new IDMStatCorrMatricesResult(iv_FileName);
	    iv_StatCorrMatricesResult.load();
        }
            catch (IDMException e) {
	    // The view cannot be built without a loaded result, so the failure is shown and the program ends.
	    new IDMStatErrorDlg(null, true, iv_ResourceBundle.getString("Warning"),
		e.getExceptionID() + " " + e.getComponent() + ": " + e.getMessage());
	    System.exit(0);
	}
     
    }

    /*
     * set up matrices frame when adding to container
     */
    public void addNotify() {
	// Runs first so the frame's peer exists before sizing, menus and listeners are set up.
	super.addNotify(); // add all my components

	 /*
	 *  load the resource bundle
	 */
	ResourceBundle();

        // The frame can be resized; a growing list fills the extra space through its gridbag
        // weights.
        setResizable(true);

	// set window size and position
	setWindowPos();
	// Must follow setWindowPos because the size is derived from iv_xpos.
	setWindowSize();

	// load data in a matrices results object
	load();

	// align the window title label
	iv_Titel.setAlignment(Label.CENTER);

	// set menu
	setMenu();

	// set title
	setTitle(iv_ResourceBundle.getString("Correlation Matrices - ") + iv_SettingsName);

	// set listener for frame
	Window W = new Window(this);
	this.addWindowListener(W);

	// set listener for menu action
	Action A = new Action();
	// Exit always exists; the View items get the listener only under the same existence checks
	// setMenu used, so a null item is never dereferenced.
	m_Exit.addActionListener(A);
	
	if(iv_StatCorrMatricesResult.existsCorrelationMatrix()) 
        m_Correlation.addActionListener(A);
	if(iv_StatCorrMatricesResult.existsCovarianceMatrix())
	m_Covariance.addActionListener(A);
	if(iv_StatCorrMatricesResult.existsRankCorrelationMatrix())
	m_Rank.addActionListener(A);
    }

    /*
     * initial matrices window title
     */
    Label iv_Titel = new Label(
                      "                                                                                              ");

     /*
      * resource bundle
      */
     private IDMResource iv_ResourceBundle;

     /*
      *  loads the resource bundle
      */

     private void ResourceBundle()
     {
      // Must run before any getString call; both the constructor and addNotify call it, so the
      // bundle is loaded again each time.
      iv_ResourceBundle = new IDMResource();
      iv_ResourceBundle.ResourceBundle();
     }


}

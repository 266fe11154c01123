/*
 * Modal dialog that lets the user pick a target directory from a file tree and type a file name,
 * then hands the choice back through getPath, getFile and getWithResults after it closes. The
 * constructor lays out the panels, sizes the dialog from the font height, fills the tree from the
 * working directory, and wires the button, text, window and key listeners. OK takes the tree's
 * selected path and lets a typed name that contains a separator override it. Cancel and closing
 * the window set fileName to null, which is how a caller tells that nothing should be exported.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Point;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.StringTokenizer;
import java.util.Vector;

import symantec.itools.awt.BorderPanel;

public class IDMGExportMiningBaseFrame extends IDMGBaseDialog implements TextListener,
                                                                         ItemListener
{
  Panel panel1;
  Button OKButton;
  Button CancelButton;
  Button HelpButton;
  Panel panel2;
  Label label1;
  BorderPanel borderPanel1;
  IDMGFileTreeView treeView1;
  Label label2;
  Checkbox checkbox1;
  TextField textField1;
  IDMGHtmlScrollTextPanel htmlPanel;
  protected String fileName;

  /**
   * Pressing F1 while the dialog has key focus opens the page from getHTMLF1HelpURL, so a subclass
   * that overrides that method changes the F1 target.
   */
  static class keyEvents extends KeyAdapter
  {
     private IDMGExportMiningBaseFrame owner;

     public void keyPressed( KeyEvent event )
     {
        // Invoke help panel.
        int iKey = event.getKeyCode();
        if( iKey == KeyEvent.VK_F1 )
        {
          IDMGHelp.openFileInBrowser( owner.getHTMLF1HelpURL(), "idmbl01.htm" );
        }
     }

     keyEvents(IDMGExportMiningBaseFrame target)
     {
        owner= target;
     }
  }

  /**
   * The source check routes only this dialog's own close events to the handler, which treats
   * closing the window the same as Cancel.
   */
  static class windowEvents extends WindowAdapter
  {
     private IDMGExportMiningBaseFrame owner;

     public void windowClosing( WindowEvent event )
     {
        if( event.getSource() == owner )
         owner.IDMGImportMiningBaseFrame_WindowClosing( event );
     }

     windowEvents( IDMGExportMiningBaseFrame target)
     {
        owner= target;
     }
  }

  /**
   * One listener serves all three buttons, dispatching on the event source; the inner class is
   * non-static because it reads the button fields.
   */
  class Action implements ActionListener
  {

      public void actionPerformed( ActionEvent event )
      {
        Object object = event.getSource();
        if( object == OKButton )
          OKButton_Clicked( event );
        else if( object == CancelButton )
          CancelButton_Clicked( event );
        else if( object == HelpButton )
          HelpButton_Clicked( event );
     }
  }
  void CancelButton_Clicked( ActionEvent event )
  {
    this.setVisible( false );
    fileName = null; // user says don't export at all.
    this.dispose();
  }
  /**
   * The dialog is hidden before the fields are read, and it stays valid, so the selections can
   * still be read after dispose.
   */
  void OKButton_Clicked( ActionEvent event )
  {
    this.setVisible( false );

    // Get path.
    path = treeView1.getSelectedPath();

    // File name also contains directory information.
    // If directory information available, assigned to path variable, and
    // assign filename variable with remaining string.
    // Retrieve potentially typed directory and file name.
    fileName = textField1.getText().trim();

    // Parse out path and file name.
    // Use lastIndex to ensure there is not an embedded slash name.
    if( fileName.indexOf( File.separator) != -1 )
    {
      // lastIndexOf splits at the final separator, and the +1 keeps the trailing separator on
      // path; with "/" as separator, "a/b/out" gives path "a/b/" and fileName "out".
      int iEndPath = fileName.lastIndexOf( File.separator );
      path = fileName.substring( 0, iEndPath+1 );
      fileName = fileName.substring( iEndPath+1 );
    }

    this.dispose();
  }
  void IDMGImportMiningBaseFrame_WindowClosing( WindowEvent event )
  {
     this.setVisible( false );
     fileName = null; // user says don't export at all.
     this.dispose();
  }
  void HelpButton_Clicked( ActionEvent event )
  {
    IDMGHelp.openFileInBrowser( getHTMLHelpURL(), "idmbl01.htm" );
  }
  // Pick up derived url from child dialog object.
  public String getHTMLTextURL() { return("idmglemb.htm"); }
  // Pick up derived url from child dialog object.
  public String getHTMLHelpURL() { return("idmelemb.htm"); }
  // Pick up derived url from child dialog object.
  public String getHTMLF1HelpURL() { return("idmvlemb.htm"); }
  /**
   * Keeps OK enabled only while the trimmed text is non-empty, so whitespace alone cannot be
   * confirmed as a file name.
   */
  public void textValueChanged( TextEvent textEvent )
  {
    // If there is some text entered, enable ok button.
    if( textField1.getText().trim().length() > 0 )
    {
      OKButton.setEnabled( true );
    }
    else
    {
      OKButton.setEnabled( false );
    }
  }
  public void itemStateChanged( ItemEvent e)
  {
  }
  public IDMGExportMiningBaseFrame( Frame parent )
  {
     super( parent,Idmg.getMsg( 6149 ),true );
     setLayout(new BorderLayout(0 ,0 ));
     // addNotify creates the native peer so getFontMetrics and getInsets return real measurements
     // before the dialog is shown.
     addNotify();
     // The base size of 620 by 400 scales with font height over 15; a font height of 18 gives 744
     // by 480, plus the insets.
     FontMetrics fontmetric = getFontMetrics( getFont() );
     // Set dialog size to compensate for default font.
     int iWidth = 620*fontmetric.getHeight()/15;
     int iHeight = 400*fontmetric.getHeight()/15;
     setSize( getInsets().left + getInsets().right + iWidth,
              getInsets().top + getInsets().bottom + iHeight);
     setBackground( new Color(0xc0c0c0) );
     BorderPanel mainCenterPanel = new BorderPanel( 3 );
     mainCenterPanel.setLayout( new BorderLayout( 5,5 ) );
     add("Center", mainCenterPanel);
     // Force West BorderPanel size.
     borderPanel1 = new BorderPanel() {public Dimension getPreferredSize(){return(new Dimension(160,400));} };
     borderPanel1.setLayout( new BorderLayout() );
     mainCenterPanel.add("West", borderPanel1);

     // Set internal and padding for main left border panel.
     try
     {
       borderPanel1.setInternalInsets(new Insets(0, 0, 0, 0));
       borderPanel1.setPadding(1,1,1,1);
       borderPanel1.setBevelStyle(3);
     } catch(Exception e){}
       
     htmlPanel = new IDMGHtmlScrollTextPanel( getHTMLTextURL() );
     borderPanel1.add("Center", htmlPanel);
     panel2 = new Panel( new BorderLayout( 5, 5 ) );
     mainCenterPanel.add("Center", panel2);
     label1 = new Label( Idmg.getMsg( 8240 ) );
     panel2.add("North", label1);

     // Now populate with directory names.
     // Get current working directory.
    
     // Setup file source.
     rootPath = System.getProperty( "user.dir" );
     // The working directory is split into its directory names for the tree; "/home/u" becomes
     // "home" and "u", because StringTokenizer skips the empty token before a leading separator.
     Vector vUserDir = new Vector();
     StringTokenizer st = new StringTokenizer( rootPath, File.separator );
     while( st.hasMoreElements() )
        vUserDir.addElement( st.nextToken() );

     treeView1 = new IDMGFileTreeView();
     treeView1.setFileSource( 0 );
     treeView1.setBackground( new Color(0xffffff) );
     panel2.add("Center", treeView1);
    
     // The tree is populated only when Idmg.NOAPI is false; otherwise it stays empty.
     if( !Idmg.NOAPI )
       treeView1.setupDirStructure( vUserDir );
     Container container1 = new Panel( new GridLayout( 3, 1, 5, 5 ) );
     panel2.add("South", container1 );
     label2 = new Label( Idmg.getMsg( 8241 ) );
     container1.add(label2);
     textField1 = new IDMGBackslashTextField();
     container1.add(textField1);
     checkbox1 = new Checkbox( Idmg.getMsg( 8242 ) );
     container1.add(checkbox1);
     // The checkbox starts checked, so getWithResults returns true unless the user clears it.
     checkbox1.setState( true );
     panel1 = new Panel( new FlowLayout( FlowLayout.RIGHT, 5, 5 ) );
     add("South", panel1);
     OKButton = new Button(Idmg.getMsg( 6292 ));
     panel1.add(OKButton);
     setDefaultButton(OKButton);
     CancelButton = new Button(Idmg.getMsg( 6051 ));
     panel1.add(CancelButton);
     setCancelButton(CancelButton);
     HelpButton = new Button(Idmg.getMsg( 6189 ));
     panel1.add(HelpButton);
     setHelpButton(HelpButton);
     setTitle(Idmg.getMsg( 6149 ));
     addWindowListener(new windowEvents(this));
     Action action = new Action();
     OKButton.addActionListener(action);
     CancelButton.addActionListener(action);
     HelpButton.addActionListener(action);
     textField1.addTextListener(this);
     addKeyListener(new keyEvents(this));

     // Position near the parent, otherwise center on screen.
     if( parent != null )
     {
        // The parent must be showing on screen here, or getLocationOnScreen throws
        // IllegalComponentStateException.
        Point parent_pt = parent.getLocationOnScreen();
        // The 50-pixel offset applies only when both parent coordinates are positive; a parent at
        // x 0 falls through to centering.
        if( parent_pt.x > 0 && parent_pt.y > 0 )
           this.setLocation( parent_pt.x + 50, parent_pt.y + 50 );
        else
        {
          // Centers on the screen; a 1024 by 768 screen and a 640 by 420 dialog give a location of
          // 192, 174.
          Dimension screen_size = Toolkit.getDefaultToolkit().getScreenSize();
          this.setLocation( screen_size.width/2 - this.getSize().width/2,
                         screen_size.height/2 - this.getSize().height/2 );
        }
     }
     else
     {
        Dimension screen_size = Toolkit.getDefaultToolkit().getScreenSize();
        this.setLocation( screen_size.width/2 - this.getSize().width/2,
                         screen_size.height/2 - this.getSize().height/2 );
     }

     textField1.setText("");
     textField1.requestFocus();
  }

  // Data attributes.
  protected String rootPath = "";
  /**
   * Stays empty until OK assigns it from the tree or from the typed text, so a cancelled dialog
   * leaves it unchanged.
   */
  protected String path = "";

  // Accessors.
  public String getPath() { return( path ); }
  /**
   * Returns null after Cancel or window close, which is the caller's signal not to export.
   */
  public String getFile() { return( fileName ); }
  /**
   * Reads the live checkbox state, so it reflects the user's last choice even after the dialog is
   * disposed.
   */
  public boolean getWithResults()
  {
    return( checkbox1.getState() );
  }
}

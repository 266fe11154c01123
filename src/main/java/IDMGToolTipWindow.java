import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Window;

/**
*  Class: IDMGToolTipWindow
*  Window implementation.
*  See class hierarchy
*/

public class IDMGToolTipWindow extends Window {
    
    //******************************************
    //  Constructor: IDMGToolTipWindow( Frame )
	//  Ref: parent  -- parent frame
	//  Creates Window for displaying tooltips
    private IDMGToolTipWindow(Frame parent){
        super(parent);
        setLayout(new BorderLayout());
        setFont(Idmg.getDefaultFont());
        Panel pane = new InnerPanel(this);
        add("Center", pane);
        ivText = new Label(" ");
        pane.add("Center", ivText);
    }
    
    //******************************************
    //  Method:    init ()
    //  Initialize the shared ToolTip window.
    private static void init(){
        // A single tip window is shared by every caller and is created lazily, owned by a hidden
        // Frame made just for it.
        if (ivToolTip == null){
            Frame frame = new Frame();
            frame.setVisible(false);
            ivToolTip = new IDMGToolTipWindow(frame);
        }
    }
    
    //******************************************
    //  Method: public static void showText( String, int, int )
    //  Display the ToolTips window at the given location.
    //  Args: s -- string to show
    //		x -- x-position
    //		y -- y-position
     public static void showText(String s, int x, int y){
        if (ivToolTip == null)  init();
        // pack sizes the window to the new text, and the window is then sized to the label so it
        // fits the text exactly.
        ivToolTip.ivText.setText(new String(s));
        ivToolTip.pack();
        ivToolTip.setLocation(x, y);
        ivToolTip.setSize(ivToolTip.ivText.getSize());
        ivToolTip.setVisible(true);
    }
    
    //******************************************
    //  Method: public static void hideText()
    //  Hide the ToolTips window.
    public static void hideText(){
        // hideText also creates the shared window on first use, so it is safe to call before any
        // tip was shown.
        if (ivToolTip == null) init();
        ivToolTip.setVisible(false);
    }
    
    //******************************************
  	//  Method:   public static boolean isTipShowing()
  	//  Return--
  	//  		 true = tool tip is showing.
  	//  		 false = tool tip is not showing.
    public static boolean isTipShowing(){
        // Unlike showText and hideText, this check never creates the window and reports false
        // before first use.
        if(ivToolTip == null) return false;
        else return ivToolTip.isShowing();
    }
    
    //******************************************
    //  Method: public Insets getInsets()
    //  Override getInsets() to return fixed edges to the window.
    public Insets getInsets(){
        // The 1-pixel insets leave room for the border that paint draws around the label.
        return new Insets(1,1,1,1);
    }
    
    //******************************************
    //  Method: public void paint(Graphics)
    //  Paint ToolTip border lines.
    public void paint(Graphics g){
        Dimension d = getSize();
        // The rectangle is drawn one pixel in from the width and height so its right and bottom
        // edges stay inside the window.
        g.drawRect(0,0, d.width-1, d.height-1);
    }
    
    //******************************************
    //  Class: InnerPanel
    //  Define pane to store ToolTip text and set attributes.
    static class InnerPanel extends Panel {
        
        //******************************************
        //  Constructor: InnerPanel(IDMGToolTipWindow)
        //  Args: o -- window to display ToolTips
        InnerPanel(IDMGToolTipWindow o) {
            owner = o;
            owner = o;
            setLayout(new BorderLayout());
            // The tip background is the RGB color 255,255,200, set on the panel behind the label.
            setBackground(new Color(255,255,200));
        }
        
        private IDMGToolTipWindow owner;
    }
    
    //*****************************************
    //Variables and Constants
    private static IDMGToolTipWindow ivToolTip = null;
    private Label ivText;
}

/*
 * Shows one shared tooltip window holding a single label on a pale yellow panel. The window is
 * created lazily on first use, owned by a hidden Frame, and reused by every later showText and
 * hideText call. showText sets the text, lays the window out, then places and sizes it before
 * showing it. getInsets and paint together leave a one-pixel margin in which a rectangle is drawn
 * as the border.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Window;

public class IDMStatToolTipWindow extends Window
{
  static class InnerPanel extends Panel
  {
    private IDMStatToolTipWindow toolTip;

    InnerPanel( IDMStatToolTipWindow toolTip )
    {
      this.toolTip = toolTip;
      this.toolTip = toolTip;
      setLayout( new BorderLayout() );
      setBackground( new Color( 255, 255, 200 ) );
    }
  }

/////////////////////////////////////////////////////////////////////////////

  private Label ivText;

  private IDMStatToolTipWindow( Frame parent )
  {
    super( parent );

    setLayout( new BorderLayout() );

    Container panel = new InnerPanel( this );
    add( "Center", panel );

    ivText = new Label( " " );
    panel.add( "Center", ivText );
  }

  /////////////////////////////////////////////////////////////////////////////

  private static IDMStatToolTipWindow ivToolTip = null;
  
	/**
	 * Both public entry points call this first, so the window exists before any field of it is
	 * touched.
	 */
	private static void init()
	{
		if( ivToolTip == null )
		{
			Frame frame = new Frame();
			frame.setVisible( false );
			ivToolTip = new IDMStatToolTipWindow( frame );
		}
	}

  public static void showText( String text, int x, int y )
  {
		if( ivToolTip == null )
			init();

    // pack lays the label out first, so the label size read two lines below is the one the window
    // is then given.
    ivToolTip.ivText.setText( new String( text ) );
    ivToolTip.pack();
    ivToolTip.setLocation( x, y );
    ivToolTip.setSize( ivToolTip.ivText.getSize() );
    ivToolTip.setVisible( true );
  }

  public static void hideText()
  {
		if( ivToolTip == null )
			init();

    ivToolTip.setVisible( false );
  }

  /////////////////////////////////////////////////////////////////////////////

  public Insets getInsets()
  {
    // One pixel on each side keeps the panel clear of the rectangle drawn in paint.
    return new Insets( 1, 1, 1, 1 );
  }

  public void paint( Graphics g )
  {
    Dimension size = getSize();
    g.drawRect( 0, 0, size.width - 1, size.height - 1 );
  }
}

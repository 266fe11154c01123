/*
 * A toolbar image button that handles the mouse itself instead of relying on the image button's
 * own press handling. Entering shows a bevelled border, a tooltip below the button and an optional
 * status line, and leaving clears them again. A plain left press paints the button down, and
 * releasing while still inside sends an ActionEvent to each registered listener in the order they
 * were added. Hover and release only react while the button is enabled and its enclosing Frame has
 * a focus owner, as checked by isActive.
 */
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyVetoException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Vector;

import symantec.itools.awt.ImageButton;

/**
 * A Button displayed within the IDMStat Toolbar.
 */
class IDMStatToolbarButton extends ImageButton implements MouseListener
{
  /**
   * Bevel height used while the border is shown; the hidden state uses 0.
   */
  private int ivBorderWidth = 2;
  private Color ivBorderColor;
  private Color ivButtonColor;
  Vector iv_actionListener;
  protected boolean ivInButton = false;
  protected boolean ivButtonPressed = false;
  protected boolean ivButtonIsPressed = false;
  private Frame ivParent;
  private String ivHelp;
	private String ivStatus;
	private Label ivStatusLabel;

  /////////////////////////////////////////////////////////////////////////////

	IDMStatToolbarButton()
	{
		iv_actionListener = new Vector();
		init();
	}

  IDMStatToolbarButton( String imageURL )
  {
		iv_actionListener = new Vector();
		init();
    setImage( imageURL );
  }

  IDMStatToolbarButton( String imageURL, String help )
  {
		iv_actionListener = new Vector();
		init();
    setImage( imageURL );
    setHelpText( help );
  }

	IDMStatToolbarButton( String imageURL, String help, Label aStatusLabel, String status )
	{
		iv_actionListener = new Vector();
		init();
		setImage( imageURL );
		setHelpText( help );
		ivStatus = status;
		ivStatusLabel = aStatusLabel;
	}

  private void init()
  {
    try
    {
      setCenterMode( true );
      setUseOffset( true );
      setShowFocus( false );
      // The original colours are read before hideButtonBorder runs, because hiding paints the
      // border in the button colour and showButtonBorder needs these values to restore it.
      ivBorderColor = super.getBorderColor();
      ivButtonColor = super.getButtonColor();
      hideButtonBorder();
    }
    catch( Exception ex )
    {
    }

    addMouseListener( this );
  }

  private void setImage( String imageURL )
  {
    try
    {
      // The path is turned into a file URL; a malformed path or a vetoed property leaves the
      // button without an image.
      super.setImageURL( new URL( "file:" + imageURL ) );
    }
    catch( MalformedURLException ex )
    {
    }
    catch( PropertyVetoException ex )
    {
      // TODO:  exception handling
    }
  }

  public void setHelpText( String newText )
  {
    ivHelp = newText;
  }

  /////////////////////////////////////////////////////////////////////////////

  public Dimension getMinimumSize()
  {
    // Returning the preferred size keeps layouts from shrinking the button below its image.
    return super.getPreferredSize();
  }

  /////////////////////////////////////////////////////////////////////////////

  public void hideButtonBorder()
  {
    try
    {
      super.setBorderColor( ivButtonColor );
      super.setBevelHeight( 0 );
    }
    catch( PropertyVetoException ex )
    {
      // TODO:  exception handling
    }
  }

  public void showButtonBorder()
  {
    try
    {
      super.setBorderColor( ivBorderColor );
      super.setBevelHeight( ivBorderWidth );
    }
    catch( PropertyVetoException ex )
    {
      // TODO:  exception handling
    }
  }

  /////////////////////////////////////////////////////////////////////////////
  // ActionListeners
  /////////////////////////////////////////////////////////////////////////////

	public void addActionListener( ActionListener l ) {
		iv_actionListener.addElement( l );
	}

	public void removeActionListener( ActionListener l ) {
		iv_actionListener.removeElement( l );
	}

  /////////////////////////////////////////////////////////////////////////////
  // MouseListener
  /////////////////////////////////////////////////////////////////////////////

  public void mouseClicked( MouseEvent event )
  {
    return;
  }

	public void mouseEntered( MouseEvent event )
	{
		if( !isActive() )
			return;

    ivInButton = true;

    showButtonBorder();

    if( ivHelp != null )
    {
      Point button = getLocationOnScreen();
      Dimension size = getSize();

      // The tooltip is centred horizontally on the button and placed 5 pixels below its bottom
      // edge, in screen coordinates; a 24 by 24 button at (100, 40) puts it at (112, 69).
      IDMStatToolTipWindow.showText( ivHelp,
                                   button.x + size.width / 2,
                                   button.y + size.height + 5 );
    }

		if( ivStatus != null )
			ivStatusLabel.setText( ivStatus );
	}

	public void mouseExited( MouseEvent event )
	{
    ivInButton = false;

    hideButtonBorder();

    if( ivHelp != null )
      IDMStatToolTipWindow.hideText();

		if( ivStatus != null )
			ivStatusLabel.setText( "" );
	}

	public void mousePressed( MouseEvent event )
	{
    // Only a lone left button with no modifier keys counts; a shift-click or a double click is
    // consumed and leaves the button unpressed.
    if( event.getModifiers() != MouseEvent.BUTTON1_MASK ||
        event.getClickCount() > 1 )
    {
      event.consume();
      return;
    }

    paintButtonPressed();
    ivButtonPressed = true;
	}

	public void mouseReleased( MouseEvent event )
	{
		if( !isActive() )
			return;

    if( ivHelp != null )
      IDMStatToolTipWindow.hideText();

    // A release with no matching press on this button, such as a drag that began elsewhere, fires
    // nothing.
    if( !ivButtonPressed )
    {
      event.consume();
      return;
    }

    ivButtonPressed = false;

    paintButtonReleased();

    // Dragging out before releasing still repaints the button up but cancels the action.
    if( !ivInButton )
      return;

    // The event reuses the mouse event's id and carries an empty command string.
    ActionEvent aEvent = new ActionEvent( this, event.getID(), "" );
    for( int i=0; i<iv_actionListener.size(); i++ )
      ((ActionListener)iv_actionListener.elementAt( i)).actionPerformed( aEvent );
	}

  /////////////////////////////////////////////////////////////////////////////
  // Private
  /////////////////////////////////////////////////////////////////////////////

  private boolean isActive()
  {
    // The enclosing Frame is found once by walking up the parent chain and cached for later
    // checks.
    if( ivParent == null )
    {
      Component ref = this;
      while( !( ref instanceof Frame ) )
        ref = ref.getParent();

      ivParent = (Frame)ref;
    }

    if( !isEnabled() )
      return false;

    if( ivParent.getFocusOwner() == null )
      return false;

    return true;
  }

  public void paint( Graphics g )
  {
    // Maps the local pressed flag onto the superclass painting fields, shifting the image by 2
    // pixels while pressed.
    super.pressed = ivButtonIsPressed;

		if( ivButtonIsPressed )
			super.pressedAdjustment = 2;
		else
			super.pressedAdjustment = 0;

    super.released = !ivButtonIsPressed;

    super.paint( g );
  }

  private void paintButtonPressed()
  {
    // Repaints at once instead of waiting for a queued repaint; with no graphics yet only the flag
    // changes, and the next paint picks it up.
    Graphics g = super.getGraphics();
    ivButtonIsPressed = true;
    if( g != null )
      paintAll( g );
  }

  private void paintButtonReleased()
  {
    Graphics g = getGraphics();
    ivButtonIsPressed = false;
    if( g != null )
      paintAll( g );
  }
}

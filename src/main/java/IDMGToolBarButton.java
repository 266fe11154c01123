/*
 * A toolbar image button that shows a raised border, a hover tooltip and an optional status-label
 * text while the mouse is over it, and removes them when the mouse leaves. Every constructor runs
 * init first, which sets the display modes, records the superclass border and button colours,
 * hides the border and registers the button as its own mouse listener; some constructors then load
 * an image from a URL string and store help and status text. The mouse handlers, apart from
 * mouseExited, do nothing unless isActive finds the button enabled and its enclosing Frame holding
 * a focus owner. Tooltips go through the shared static IDMGToolTipWindow.
 */
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Label;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyVetoException;
import java.net.MalformedURLException;
import java.net.URL;

import symantec.itools.awt.ButtonBase;

/**
*
* Class: IDMGToolBarButton
* Extends IDMGSingleClickImageButton
* See class hierarchy
*/

class IDMGToolBarButton extends IDMGSingleClickImageButton 
implements MouseListener
{
    //***************************************
    //  Constructor: IDMGToolBarButton (  )
    //  Creates an image button, optionally with an image URL,
    //  hover help text and a status label text.
    //

    IDMGToolBarButton()
    {
        super();
        init();
    }

    IDMGToolBarButton(String path)
    {
        super();
        init();
        setImage(path);
    }

    IDMGToolBarButton(String path, String text)
    {
        super();
        init();
        setImage(path);
        setHelpText(text);
    }

	IDMGToolBarButton(String path, String text, Label statusLabel, String statusText)
	{
		super();
		init();
		setImage(path);
		setHelpText(text);
		ivStatus = statusText;
		ivStatusLabel = statusLabel;
	}

    private void init()
    {
        try {
            setCenterMode(true);
            setUseOffset(true);
            setShowFocus(false);
            // Both colours must be read before hideButtonBorder runs, because hiding paints the
            // border in ivButtonColor and showing restores ivBorderColor; any exception here is
            // swallowed, but the mouse listener below is still added.
            ivBorderColor = super.getBorderColor();
            ivButtonColor = super.getButtonColor();
            hideButtonBorder();
        }
        catch(Exception e) {}

        addMouseListener(this);
    }
	
    /**
     * A malformed URL or a vetoed image change is ignored, so the button is then left without an
     * image.
     */
    private void setImage(String path)
    {
        try {
            URL xuri = new URL(path);
            try {
	   	  	    super.setImageURL(xuri);
            }
            catch(PropertyVetoException ve) { }
        }
        catch (MalformedURLException men) { };
    }

    public void setHelpText(String text) {
        ivHelp = text;
    }

    /**
     * Hides the border by drawing it in the button's own colour with a bevel height of 0.
     */
    public void hideButtonBorder()
    {
        try {
            ((ButtonBase)this).setBorderColor(ivButtonColor);
            super.setBevelHeight(0);
        }
        catch (PropertyVetoException e){ }
    }

    public void showButtonBorder()
    {
        try {
            ((ButtonBase)this).setBorderColor(ivBorderColor);
            // Restores the recorded border colour with a bevel height of ivBorderWidth, which is
            // 2.
            super.setBevelHeight(ivBorderWidth);
        }
        catch (PropertyVetoException e){}
    }


    //***************************************************************
    //  All supported java.awt.event.MouseListener:: methods
    //       mouseClicked( MouseEvent )
    //       mouseEntered( MouseEvent )
    //       mouseExited( MouseEvent )
    //       mousePressed( MouseEvent )
    //       mouseReleased( MouseEvent )
    //
    public void mouseClicked(MouseEvent event)
    {
        if (!isActive()) return;
        if (ivHelp!=null) IDMGToolTipWindow.hideText();
    }

    public void mouseEntered(MouseEvent event)
    {
       	if (!isActive()) return;
       	showButtonBorder();

        // The tip is placed under the button's horizontal centre, 5 pixels below its bottom edge;
        // a 24x24 button at screen (100, 50) puts it at (112, 79).
        if (getTipState() && ivHelp!=null)
        {
        	Point pt = getLocationOnScreen();
        	Dimension sz = getSize();
        	IDMGToolTipWindow.showText(
                ivHelp, pt.x + sz.width/2, pt.y + sz.height+5);
        }

        // Only the four-argument constructor sets ivStatus and ivStatusLabel, so the other
        // constructors never touch a status label.
        if (ivStatus != null)
        	ivStatusLabel.setText(ivStatus);
    }

    /**
     * There is no isActive check, so the border, tooltip and status text are cleared even on a
     * disabled or unfocused button.
     */
    public void mouseExited(MouseEvent event)
    {
        hideButtonBorder();
        if(ivHelp != null) IDMGToolTipWindow.hideText();
		if (ivStatus!=null) ivStatusLabel.setText("");
    }

    public void mousePressed(MouseEvent event)
    {
        if (!isActive()) return;
        if (event.getClickCount()==1 && ivHelp!=null)
            IDMGToolTipWindow.hideText();
    }

    public void mouseReleased(MouseEvent event)
    {

    }

    private boolean isActive()
    {
    	// The enclosing Frame is found by walking up the parents once and is then cached in
    	// ivParent.
    	if (ivParent==null) {
    		Component c = this;
    		while (!(c instanceof Frame))  c = c.getParent();
    		ivParent = (Frame)c;
    	}

    	if (!this.isEnabled()) return false;
		// A null focus owner means the frame does not currently hold keyboard focus, so hover
		// effects are suppressed in inactive windows.
		if (ivParent.getFocusOwner()==null) return false;
		return true;
    }

    private boolean getTipState() {
        // Tooltips follow the checked state of the main panel's hover-help option.
        return ((IDMGMainPanel)Idmg.getAppFrame()).viewHoverHelp.getState();
    }

    //***********************************************************************
    // Variables
    private String ivHelp;
    private int  ivBorderWidth = 2;

    private String ivStatus;
    private Label ivStatusLabel;

    private Image ivImage;
    private Color ivBorderColor;
    private Color ivButtonColor;
    private Frame		ivParent;
}

import java.awt.Graphics;
import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyVetoException;
import java.net.MalformedURLException;
import java.net.URL;

import symantec.itools.awt.ImageButton;

// ImageButton that fires its action only for single clicks of the primary button
public class IDMGSingleClickImageButton extends ImageButton
{
    /**
     * Tracks hover and press state per button so an action fires only on a primary-button press
     * and release inside the button.
     */
    static class mouseEvents extends MouseAdapter
    {
        public void mouseEntered(MouseEvent parent)
        {
            ivInButton = true;
        }

        public void mouseExited(MouseEvent parent)
        {
            ivInButton = false;
        }
	

        public void mouseReleased(MouseEvent me)
        {
            // A release without a matching accepted press is consumed and ignored.
            if ((ivButtonPressed)==false)
            {
                me.consume();   // need to eat this event
                return;
            }

	    ivButtonPressed = false;
	
            if (owner.thisButton != null)
            {
                // The pressed look is always undone on release, even when the pointer has left the
                // button.
                owner.thisButton.paintButtonReleased();

                // Releasing outside the button cancels the action.
                if (ivInButton == false) return; // cursor not in button ? --> nothing to do

                owner.thisButton.triggerActionEvent();
            }
	    
        }


        public void mousePressed(MouseEvent me)
        {
            // check if there is a valid button object.....
            if ((owner.thisButton == null) || (me.getModifiers() != InputEvent.BUTTON1_MASK) ||
                (me.getClickCount() >= 2))
            // 	intercept double clicks
            {
                me.consume();   // eat all but primary button pressed events
                return;
            }
            owner.thisButton.paintButtonPressed();
            ivButtonPressed = true;

        }

	
        mouseEvents( IDMGSingleClickImageButton parent)
        {
            owner = parent;
            ivInButton = false;
            ivButtonPressed = false;
        }

        
        private IDMGSingleClickImageButton owner;
        protected boolean ivInButton;
        protected boolean ivButtonPressed;

    }

    // suppress the default action event; actions are fired via triggerActionEvent
    protected void sourceActionEvent()
    {
	// intercept action event when button is triggered
    }

    public void triggerActionEvent()
    {
        // Disabled buttons fire no action.
        if (this.isEnabled())
	{
            super.sourceActionEvent();
        }
    }


    
    IDMGSingleClickImageButton()
    {
        // install listener for mouse events
        this.addMouseListener(new mouseEvents(this));
        thisButton = this;		// initialize thisButton
    }

    IDMGSingleClickImageButton(String startImageURLString)
    {
        // install listener for mouse events
        this.addMouseListener(new mouseEvents(this));
        thisButton = this;		// initialize thisButton
	
        try 
	{
	    // An invalid URL or vetoed change leaves the button without an image.
	    super.setImageURL(new URL(startImageURLString));
	}
	catch (MalformedURLException me)
	{
	}
	catch (PropertyVetoException pe)
	{
	}
    }


    // override paint method of ImageButton to draw the own pressed state
    public void paint(Graphics g)
    {
	// The pressed, released and offset fields are synced from ivButtonIsPressed before ImageButton
	// paints, giving a 2-pixel offset while held.
	pressed = ivButtonIsPressed;

	if(ivButtonIsPressed) 
	    this.pressedAdjustment = 2;
	else 
	    this.pressedAdjustment = 0;
	released = !ivButtonIsPressed;	

	super.paint(g);
    }

    // ImageButton specific methods
    public void paintButtonPressed()
    {
        // getGraphics can return null before the component is displayed; the state is then only
        // used on the next paint.
        Graphics g = super.getGraphics();
	ivButtonIsPressed = true;
        if(g != null)
            this.paintAll(g);
    }

    public void paintButtonReleased()
    {
        Graphics g = this.getGraphics();
	ivButtonIsPressed = false;	
        if(g != null)
            this.paintAll(g);
    }
    
    private boolean ivButtonIsPressed = false;  // currently pressed or not ??
    IDMGSingleClickImageButton thisButton;
}

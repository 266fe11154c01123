// Stand-in for the component library's button base class (ButtonBase): a plain AWT canvas button
// with a bevel, a border, pressed/released state and action events; see stubs/README.md.
package symantec.itools.awt;

import java.awt.AWTEventMulticaster;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyVetoException;

/**
 * A left-button press on an enabled button sets pressed through setPressedLook, and when useOffset
 * is set it also shifts the content by one pixel. While the button is held, leaving the button
 * clears the pressed look and re-entering sets it again. Only a release inside the bounds of an
 * enabled button fires sourceActionEvent to the multicaster chain. paint fills the face, draws the
 * border and the bevel rings, passes the offset to the paintContent hook and then draws the dotted
 * focus rectangle. update calls paint without clearing the button first.
 */
public class ButtonBase extends Canvas
{
    /** Drawing state read by paint; subclasses set them before painting. */
    protected boolean pressed = false;
    protected boolean released = true;
    /** Offset in pixels of the content while pressed (when useOffset is set). */
    protected int pressedAdjustment = 0;
    protected int bevel = 1;
    protected Color borderColor = Color.black;
    protected Color buttonColor = Color.lightGray;
    protected boolean useOffset = true;
    protected boolean showFocus = true;
    protected boolean hasFocus = false;
    protected String actionCommand = "";
    ActionListener actionListener;
    boolean mouseDown = false;

    public ButtonBase()
    {
        addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent e)
            {
                if (!isEnabled() || (e.getModifiers() & InputEvent.BUTTON1_MASK) == 0)
                    return;
                mouseDown = true;
                setPressedLook(true);
            }
            public void mouseReleased(MouseEvent e)
            {
                if (!mouseDown)
                    return;
                mouseDown = false;
                setPressedLook(false);
                if (isEnabled() && contains(e.getX(), e.getY()))
                    sourceActionEvent();
            }
            public void mouseEntered(MouseEvent e)
            {
                if (mouseDown)
                    setPressedLook(true);
            }
            public void mouseExited(MouseEvent e)
            {
                if (mouseDown)
                    setPressedLook(false);
            }
        });
        addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent e) { hasFocus = true; repaint(); }
            public void focusLost(FocusEvent e) { hasFocus = false; repaint(); }
        });
    }

    void setPressedLook(boolean down)
    {
        pressed = down;
        pressedAdjustment = (down && useOffset) ? 1 : 0;
        repaint();
    }

    public void setBevelHeight(int height) throws PropertyVetoException
    {
        bevel = Math.max(0, height);
        repaint();
    }

    public void setBorderColor(Color c) throws PropertyVetoException
    {
        borderColor = c;
        repaint();
    }

    public Color getBorderColor() { return borderColor; }

    public Color getButtonColor() { return buttonColor; }

    public void setUseOffset(boolean b) throws PropertyVetoException { useOffset = b; repaint(); }

    public void setShowFocus(boolean b) throws PropertyVetoException { showFocus = b; repaint(); }

    public void setActionCommand(String command) { actionCommand = command; }

    public void setEnabled(boolean b)
    {
        super.setEnabled(b);
        repaint();
    }

    public void addActionListener(ActionListener l)
    {
        actionListener = AWTEventMulticaster.add(actionListener, l);
    }

    public void removeActionListener(ActionListener l)
    {
        actionListener = AWTEventMulticaster.remove(actionListener, l);
    }

    /** Sends an action event with the action command to the registered listeners. */
    protected void sourceActionEvent()
    {
        if (actionListener != null)
            actionListener.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, actionCommand));
    }

    public void update(Graphics g)
    {
        paint(g);
    }

    /** Draws face, border and bevel, then the content through paintContent. */
    public void paint(Graphics g)
    {
        Dimension d = getSize();
        int w = d.width, h = d.height;
        g.setColor(buttonColor);
        g.fillRect(0, 0, w, h);
        g.setColor(borderColor);
        g.drawRect(0, 0, w - 1, h - 1);
        Color light = pressed ? buttonColor.darker() : Color.white;
        Color dark = pressed ? Color.white : buttonColor.darker();
        for (int i = 1; i <= bevel; i++) {
            g.setColor(light);
            g.drawLine(i, i, w - 1 - i, i);
            g.drawLine(i, i, i, h - 1 - i);
            g.setColor(dark);
            g.drawLine(i, h - 1 - i, w - 1 - i, h - 1 - i);
            g.drawLine(w - 1 - i, i, w - 1 - i, h - 1 - i);
        }
        int off = useOffset ? pressedAdjustment : 0;
        paintContent(g, off, w, h);
        if (showFocus && hasFocus) {
            g.setColor(Color.black);
            for (int x = bevel + 2; x < w - bevel - 2; x += 2) {
                g.drawLine(x, bevel + 2, x, bevel + 2);
                g.drawLine(x, h - bevel - 3, x, h - bevel - 3);
            }
            for (int y = bevel + 2; y < h - bevel - 2; y += 2) {
                g.drawLine(bevel + 2, y, bevel + 2, y);
                g.drawLine(w - bevel - 3, y, w - bevel - 3, y);
            }
        }
    }

    /** Draws the button's content, shifted by off pixels; empty here. */
    protected void paintContent(Graphics g, int off, int w, int h)
    {
    }

    public Dimension getPreferredSize()
    {
        return new Dimension(2 * bevel + 12, 2 * bevel + 12);
    }

    public Dimension getMinimumSize()
    {
        return getPreferredSize();
    }
}

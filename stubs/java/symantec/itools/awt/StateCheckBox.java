// Stand-in for the component library's state check box (StateCheckBox): a plain AWT canvas showing
// a check box whose state a click toggles, with item events; see stubs/README.md.
package symantec.itools.awt;

import java.awt.AWTEventMulticaster;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.ItemSelectable;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public class StateCheckBox extends Canvas implements ItemSelectable
{
    boolean state;
    ItemListener itemListener;

    public StateCheckBox()
    {
        addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent e)
            {
                if (!isEnabled())
                    return;
                state = !state;
                repaint();
                if (itemListener != null)
                    itemListener.itemStateChanged(new ItemEvent(StateCheckBox.this, ItemEvent.ITEM_STATE_CHANGED,
                        StateCheckBox.this, state ? ItemEvent.SELECTED : ItemEvent.DESELECTED));
            }
        });
    }

    public void addItemListener(ItemListener l) { itemListener = AWTEventMulticaster.add(itemListener, l); }

    public void removeItemListener(ItemListener l) { itemListener = AWTEventMulticaster.remove(itemListener, l); }

    public Object[] getSelectedObjects() { return state ? new Object[] { this } : null; }

    public void paint(Graphics g)
    {
        Dimension d = getSize();
        int s = Math.min(13, Math.min(d.width, d.height) - 1);
        if (s <= 2)
            return;
        int x = (d.width - s) / 2, y = (d.height - s) / 2;
        g.setColor(isEnabled() ? Color.white : Color.lightGray);
        g.fillRect(x, y, s, s);
        g.setColor(Color.gray);
        g.drawRect(x, y, s, s);
        if (state) {
            g.setColor(isEnabled() ? Color.black : Color.gray);
            for (int i = 0; i < 2; i++) {
                g.drawLine(x + 3, y + s / 2 + i, x + s / 2 - 1, y + s - 4 + i);
                g.drawLine(x + s / 2 - 1, y + s - 4 + i, x + s - 3, y + 3 + i);
            }
        }
    }

    public Dimension getPreferredSize() { return new Dimension(14, 14); }
}

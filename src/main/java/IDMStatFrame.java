/*
 * Builds a window split into a toolbar at the top and a main panel filling the rest, and redirects
 * the usual container calls to that panel. The constructor lays out the frame itself through super
 * calls. After that, the overridden add, setLayout, getLayout, removeAll and printComponents act
 * on the main panel, so callers place content below the toolbar without touching the frame's own
 * layout.
 */
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.LayoutManager;
import java.awt.Panel;

class IDMStatFrame extends Frame {
    Panel iv_MainPanel;
    IDMStatToolbar iv_Toolbar;
    public Component addToolbar(Component comp) {

        // Adds to the toolbar rather than the main panel, first giving the toolbar input focus;
        // returns null until the constructor has created the main panel.
        if (iv_MainPanel != null) {
            iv_Toolbar.requestFocus();
            return (iv_Toolbar.add(comp));
        } else
            return (null);
    }

    public Component add(String name, Component comp) {

        if (iv_MainPanel != null) {
            return (iv_MainPanel.add(name, comp));
        } else
            return (null);
    }

    public Component add(Component comp) {

        if (iv_MainPanel != null) {
            return (iv_MainPanel.add(comp));
        } else
            return (null);
    }

    public void setLayout(LayoutManager mgr) {

        // The null test matters because the Frame superclass constructor can call this override
        // before iv_MainPanel is assigned; the call is then skipped.
        if (iv_MainPanel != null) {
            iv_MainPanel.setLayout(mgr);
        }

    }

    public LayoutManager getLayout() {

        if (iv_MainPanel != null) {
            return (iv_MainPanel.getLayout());
        } else
            return (null);
    }

    public void removeAll() {
        if (iv_MainPanel != null) {
            iv_MainPanel.removeAll();
        }
    }

    public void printComponents(Graphics g) {
        if (iv_MainPanel != null) {
            iv_MainPanel.printComponents(g);
        }
    }

    IDMStatFrame() {

        // super is required here, since the overridden setLayout and add would target the main
        // panel instead of the frame.
        super.setLayout(new BorderLayout());

        iv_Toolbar = new IDMStatToolbar();

        super.add("North", iv_Toolbar);

        iv_MainPanel = new Panel(new BorderLayout());

        super.add("Center", iv_MainPanel);

    }

}

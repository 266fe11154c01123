import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Panel;

/**
 * Implements a panel with a border.
 */
class IDMBorderPanel extends Panel {
    /**
     * Create a BorderPanel obejkt.
     */
    IDMBorderPanel() {
    }
    
    /**
     * Create a BorderPanel obejkt.
     * @param layout
     */    
    IDMBorderPanel(LayoutManager layout) {
        super(layout);
    }

    /**
     * Return the insets of this Border panel
     * @see java.awt.Container#getInsets()
     */
    public Insets getInsets() {
            // Every call returns a new Insets object, so the container always reserves a 20 pixel
            // margin on each side for the border.
            return new Insets(20,20,20,20);
    }
    
}

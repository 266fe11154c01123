/*
 * Sets up a bevelled border panel whose padding, inner spacing, bevel and alignment depend on
 * whether it has a label. Each constructor picks the matching setup, and setLabel reapplies the
 * labelled setup. A PropertyVetoException from any setter is swallowed, so the setters after the
 * one that threw are skipped.
 */
import java.awt.Insets;
import java.beans.PropertyVetoException;

import symantec.itools.awt.BorderPanel;

class IDMGBevelLoweredBorderPanel extends BorderPanel {
    /**
     * Top padding used only by the labelled setup, so changing it affects only later calls to
     * setLabel or the labelled constructor.
     */
    public int TOP_PADDING = 4;

    IDMGBevelLoweredBorderPanel() {
        super();
        initNoLabelBorderPanel();
    }

    IDMGBevelLoweredBorderPanel(String label) {
        super(label);
        initLabelBorderPanel();
    }

    public void setLabel(final String value) {
        try {
            super.setLabel(value);
            // Runs only if the label was accepted, and switches even an unlabelled panel to the
            // labelled spacing.
            initLabelBorderPanel();
        } catch (PropertyVetoException e) {
            // ignore it
        }
    }

    private void initLabelBorderPanel() {
        try {
            setPadding(TOP_PADDING, 0, 1, 0);
            setIPadSides(1);
            setIPadTop(0);
            setIPadBottom(0);
            setInternalInsets(new Insets(0, 0, 0, 0));
            setBevelStyle(0);
            setAlignStyle(0);
        } catch (PropertyVetoException e) {
            // ignore it
        }
    }

    private void initNoLabelBorderPanel() {
        try {
            setPadding(0, 0, 1, 0);
            setIPadTop(2);
            setIPadSides(2);
            setIPadBottom(2);
            setInternalInsets(new Insets(0, 0, 0, 0));
            setBevelStyle(0);
            setAlignStyle(0);
        } catch (PropertyVetoException e) {
            // ignore it
        }
    }
}

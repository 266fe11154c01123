import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.io.Serializable;

/**
 *
 * <p>A <code>RowLayout</code> makes all components the same
 * width by stretching them to fill the row or vertical space in
 * a container.  The
 * preferred width of the container is the max width of the components.
 * Each component takes up the entire width of the row but is shrunk or
 * expanded to fill the vertical space.
 *
 */
public class IDMGRowLayout implements LayoutManager, Serializable {
    /**
     * Both fields are static and are not read anywhere in this class.
     */
    static String myClassName = "IDMGParallelParamsPanel";
    static boolean debug = true;

    /**
     * hgap is stored and reported but is never used in any size or layout calculation.
     */
    int hgap;
    int vgap;

    /**
     * Creates a top-justified layout with 0 gaps.
     */
    public IDMGRowLayout() {
	this(0, 0);
    }

    /**
     * Creates a top-justified layout with the specifed
     * horizontal and vertical gaps.
     */
    public IDMGRowLayout(int hgap, int vgap) {
	this.hgap = hgap;
	this.vgap = vgap;
    }

    /**
     * Returns horizontal gap between components.
     */
    public int getHgap() {
	return hgap;
    }

    /**
     * Sets the horizontal gap between components to the specified value.
     */
    public void setHgap(int hgap) {
	this.hgap = hgap;
    }

    /**
     * Returns the vertical gap between components.
     */
    public int getVgap() {
	return vgap;
    }

    /**
     * Sets the vertical gap between components to the specified value.
     */
    public void setVgap(int vgap) {
	this.vgap = vgap;
    }

    /**
     * Does nothing; this layout uses no constraints.
     */
    public void addLayoutComponent(String s, Component c) {
    }

    /**
     * Does nothing; this layout keeps no per-component state.
     * @param c the component to be removed
     */
    public void removeLayoutComponent(Component c) {
    }

    /**
     * Returns the preferred dimensions for this layout given the components
     * in the specified target container.
     * @param parent the container which needs to be laid out
     * @see Container
     * @see #minimumLayoutSize
     */
    public Dimension preferredLayoutSize(Container parent) {
	Insets insets = parent.getInsets();
	int ncomponents = parent.getComponentCount();
	int w = 0;
	int h = 0;

	for (int i = 0 ; i < ncomponents ; i++) {
	    Component comp = parent.getComponent(i);
	    Dimension d = comp.getPreferredSize();
	    if (w < d.width) {
		w = d.width;
	    }
	    h += d.height;
	}
	// With no components this subtracts one vgap, because (0-1)*vgap is negative.
	return new Dimension(insets.left + insets.right + w,
			     insets.top + insets.bottom + h + (ncomponents-1)*vgap);
    }

    /**
     * Returns the minimum dimensions needed to layout the components
     * contained in the specified target container.
     * @param parent the container which needs to be laid out
     * @see #preferredLayoutSize
     */
    public Dimension minimumLayoutSize(Container parent) {
	Insets insets = parent.getInsets();
	int ncomponents = parent.getComponentCount();
	int w = 0;
	int h = 0;

	for (int i = 0 ; i < ncomponents ; i++) {
	    Component comp = parent.getComponent(i);
	    Dimension d = comp.getMinimumSize();
	    if (w < d.width) {
		w = d.width;
	    }
	    h += d.height;
	}
	return new Dimension(insets.left + insets.right + w,
			     insets.top + insets.bottom + h + (ncomponents-1)*vgap);
    }

    /**
     * Lays out the container. The preferred heights of the components are
     * scaled so that together they fill the vertical space.  When shrinking,
     * a component falling below its minimum height is kept at no less than
     * half of that minimum.
     *
     * <p>The allocated width of the component is always the width of the container
     * minus the insets.
     *
     * @param parent the specified component being laid out
     * @see Container
     */
    public void layoutContainer(Container parent) {
	Insets insets = parent.getInsets();
	int ncomponents = parent.getComponentCount();
	int h = 0;

	Dimension maxd = parent.getSize();

	if (ncomponents == 0) {
	    return;
	}

	// Compute sum of heights.
	for (int i = 0; i < ncomponents; i++) {
	    Component comp = parent.getComponent(i);
	    Dimension d = comp.getPreferredSize();

	    // Set width later
	    h += d.height;
	}

	// If every preferred height is zero, scaling is impossible, so the components are left where
	// they are.
	if (h == 0) {
	    return;
	}

	// Space left after insets and gaps is divided in proportion to the preferred heights. For
	// example, 300 pixels available for preferred heights totalling 200 gives a scale of 1.5, so a
	// component that prefers 40 receives 60.
	double scale = (maxd.height - (insets.top+insets.bottom) - (ncomponents-1)*vgap)/(double)h;

	int widthAvailable = maxd.width  - (insets.left+insets.right);

	int y = insets.top;
	int x = insets.left;

	for (int i = 0 ; i < ncomponents ; i++) {
	    Component comp = parent.getComponent(i);
	    Dimension d = comp.getPreferredSize();

	    int currHeight = (int)(d.height*scale);

	    if (scale < 1) {
		// Check to see if its too small
		Dimension m = comp.getMinimumSize();

		// A shrunk component is kept at no less than half its minimum height. This can make the
		// total run past the bottom of the container.
		if (currHeight < m.height) {
		    double halfMin = m.height*.5;
		    if (currHeight < halfMin) {
			currHeight = (int)halfMin;
		    }
		}
	    }

	    parent.getComponent(i).setBounds(x, y, widthAvailable, currHeight);
	    // Each truncated height drops its fraction, so a few pixels may be left unused at the
	    // bottom.
	    y += currHeight + vgap;
	}
    }

    /**
     * Returns the String representation of this <code>RowLayout</code>'s
     * values.
     * @return a string representation of this layout.
     */
    public String toString() {
	return getClass().getName() + "[hgap=" + hgap + ",vgap=" + vgap + "]";
    }
}

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.io.Serializable;

/** Items are layed-out top-to-bottom such that
  * they fill the whole display
  */

public class IDMStatRowLayout implements LayoutManager, Serializable {

	static String myClassName = "IDMStatRowLayout";
	static boolean debug = true;
	int hgap;
	int vgap;

	/** Construct a new IDMStatRowLayout with a vertical gap of 0 and no horizontal
	  * gap.
	  */
	public IDMStatRowLayout() {
		this(0, 0);
	}

	public IDMStatRowLayout(int hgap, int vgap) {
		this.hgap = hgap;
		this.vgap = vgap;
	}

	public int getHgap() {
		return hgap;
	}

	public void setHgap(int hgap) {
		this.hgap = hgap;
	}

	/** Get the vertical gap size. */
	public int getVgap() {
		return vgap;
	}

	public void setVgap(int vgap) {
		this.vgap = vgap;
	}

	/** Adds the specified component to this IDMStatRowLayout.
	  * @param name the String naming the component added
	  * @param comp the component to be added
	  */
	public void addLayoutComponent(String name, Component comp) {
	}

	/** Removes the specified component from the layout.
	  * @param comp the component to be removed
	  */
	public void removeLayoutComponent(Component comp) {
	}

	/** Determines the preferred size of the container argument using this
	  * IDMStatRowLayout.
	  * @param parent the container in which to do the layout
	  * @see #minimumLayoutSize
	  */
	public Dimension preferredLayoutSize(Container parent) {
		Insets insets = parent.getInsets();
		Dimension dim;

		int nitems = parent.getComponentCount();
		int totalheight = 0;
		int totalwidth = 0;

		for (int i=0; i<nitems; i++) {
			Component c = parent.getComponent(i);
			dim = c.getPreferredSize();
			if (totalwidth < dim.width)
				totalwidth = dim.width;

			totalheight += dim.height;
		}
		// The gaps between items are counted as nitems - 1. For an empty container this gives
		// -vgap.
		return (new Dimension(insets.left + insets.right + totalwidth,
				insets.top + insets.bottom + totalheight +
				(nitems - 1) * vgap));
	}

	/** Determines the minimum size of the container argument using this
	  * IDMStatRowLayout.
	  * @param parent the container in which to do the layout
	  * @see #preferredLayoutSize
	  */
	public Dimension minimumLayoutSize(Container parent) {
		Insets insets = parent.getInsets();
		Dimension dim;

		int nitems = parent.getComponentCount();
		int totalheight = 0;
		int totalwidth = 0;

		for (int i=0; i<nitems; i++) {
			Component c = parent.getComponent(i);
			dim = c.getMinimumSize();
			if (totalwidth < dim.width)
				totalwidth = dim.width;

			totalheight += dim.height;
		}
		return (new Dimension(insets.left + insets.right + totalwidth,
				insets.top + insets.bottom + totalheight +
				(nitems - 1) * vgap));
	}

	/** Lays out the container argument using this IDMStatRowLayout.
	  * Calculations are made based on the preferredSizes of components.
	  *  Therefore, if you use this layout with components that cannot resize
	  *  (e.g. just some static labels), make sure to use setSize() after instantiating. Otherwise,
	  *  it's preferrable to be layed-out
	  * @param parent the container in which to do the layout
	  * @see #preferredLayoutSize
	  */
	public void layoutContainer(Container parent) {

		Insets insets = parent.getInsets();

		int nitems = parent.getComponentCount();
		Dimension totalsize = parent.getSize();

		if (nitems == 0)
			return;

		// sum up preferred heights
		int totalheight = 0;
		for (int i=0; i<nitems; i++)
			totalheight += parent.getComponent(i).getPreferredSize().height;

		// This also guards the division below against a zero total height.
		if (totalheight == 0)
			return;

		// factor scales the preferred heights to fit the free height. For example, 200 pixels free
		// for a total of 400 gives 0.5, so each item gets half its preferred height.
		double factor =
				(totalsize.height - (insets.top+insets.bottom) -
						(nitems-1)*vgap) / (double)totalheight;

		// Every item is stretched to the full inner width. hgap is never used in the layout.
		int w = totalsize.width -(insets.left+insets.right);
		int y = insets.top;
		int x = insets.left;

		for (int i=0; i<nitems; i++) {
			Component c = parent.getComponent(i);

			int calcHeight = (int)(c.getPreferredSize().height * factor);

			// The minimum-height floor applies only when shrinking. An item is allowed to go below
			// its minimum height, but never below half of it, so the items can overflow the
			// parent.
			if (factor < 1.0) {
				// never go below half of the minimum height
				Dimension min = c.getMinimumSize();
				if (calcHeight < min.height) {
					double halfMin = min.height * 0.5;
					if (calcHeight < halfMin)
						calcHeight = (int) halfMin;
				}
			}
			parent.getComponent(i).setBounds(x, y, w,calcHeight);

			y += calcHeight+vgap;
		}
	}

	/** Returns the String representation of thisIDMStatRowLayout's values.
	  * @return a string representation of thisIDMStatRowLayout.
	  */
	public String toString() {
		return getClass().getName() + "[hgap=" + hgap + ",vgap=" + vgap + "]";
	}

}

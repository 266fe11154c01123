import java.awt.Canvas;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.Vector;

/**
 * Draggable bar between panes. Orientation 1 is a vertical bar that is dragged sideways: the
 * components added with addLeft grow or shrink in width, those added with addRight move and change
 * width the other way. Orientation 0 is a horizontal bar that is dragged up and down, with addTop
 * and addBottom likewise, and addMove components only moved. No pane is made narrower than
 * MIN_SIZE. When the parent uses an IDMGResizeLayout, the new arrangement becomes the one it
 * resizes from.
 */
class IDMGSplitterBar extends Canvas
{
	static final int HORIZONTAL = 0;
	static final int VERTICAL = 1;
	static final int MIN_SIZE = 20;

	private int orientation = VERTICAL;
	private Vector before = new Vector();	// left or top
	private Vector after = new Vector();	// right or bottom
	private Vector moved = new Vector();
	private int pressPos;	// screen position of the press, along the drag axis

	IDMGSplitterBar()
	{
		setCursor(Cursor.getPredefinedCursor(Cursor.W_RESIZE_CURSOR));
		addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				// Screen coordinates are used because the bar itself moves during the drag, which
				// would shift any position measured relative to it.
				pressPos = orientation == VERTICAL ? e.getXOnScreen() : e.getYOnScreen();
			}
		});
		addMouseMotionListener(new MouseMotionAdapter() {
			public void mouseDragged(MouseEvent e) {
				int pos = orientation == VERTICAL ? e.getXOnScreen() : e.getYOnScreen();
				// The press position advances only by the distance actually moved. Once a pane
				// reaches MIN_SIZE, the pointer must come back past that point before the bar
				// follows again.
				pressPos += moveBy(pos - pressPos);
			}
		});
	}

	public void setOrientation(int orientation)
	{
		// Any value other than VERTICAL behaves as HORIZONTAL.
		this.orientation = orientation;
		setCursor(Cursor.getPredefinedCursor(orientation == VERTICAL ? Cursor.W_RESIZE_CURSOR : Cursor.N_RESIZE_CURSOR));
	}

	public void addLeft(Component c)	{ before.addElement(c); }
	public void addRight(Component c)	{ after.addElement(c); }
	public void addTop(Component c)		{ before.addElement(c); }
	public void addBottom(Component c)	{ after.addElement(c); }
	public void addMove(Component c)	{ moved.addElement(c); }

	/** Moves the bar by up to delta pixels, as far as the panes allow; returns the distance moved. */
	private int moveBy(int delta)
	{
		// Example: a left pane 50 wide limits a drag of -40 to -30, and a right pane 25 wide
		// limits +10 to +5. A pane already below MIN_SIZE blocks only further shrinking.
		for (int i = 0; i < before.size(); i++) {
			int size = extent(((Component) before.elementAt(i)).getBounds());
			delta = Math.max(delta, Math.min(0, MIN_SIZE - size));
		}
		for (int i = 0; i < after.size(); i++) {
			int size = extent(((Component) after.elementAt(i)).getBounds());
			delta = Math.min(delta, Math.max(0, size - MIN_SIZE));
		}
		// A fully blocked drag changes no bounds and skips the relayout.
		if (delta == 0) return 0;
		shift(this, delta, 0);
		for (int i = 0; i < before.size(); i++)
			shift((Component) before.elementAt(i), 0, delta);
		// Right or bottom panes move with the bar and shrink by the same amount, so their far edge
		// stays put.
		for (int i = 0; i < after.size(); i++)
			shift((Component) after.elementAt(i), delta, -delta);
		for (int i = 0; i < moved.size(); i++)
			shift((Component) moved.elementAt(i), delta, 0);
		// The resize layout would put everything back where it was, so it learns the new bounds first.
		Container parent = getParent();
		if (parent != null && parent.getLayout() instanceof IDMGResizeLayout)
			((IDMGResizeLayout) parent.getLayout()).saveInitialLayout(parent);
		if (parent != null) parent.validate();
		return delta;
	}

	private int extent(Rectangle r)
	{
		return orientation == VERTICAL ? r.width : r.height;
	}

	/** Moves c by move and grows it by grow along the drag axis. */
	private void shift(Component c, int move, int grow)
	{
		Rectangle r = c.getBounds();
		if (orientation == VERTICAL)
			c.setBounds(r.x + move, r.y, r.width + grow, r.height);
		else
			c.setBounds(r.x, r.y + move, r.width, r.height + grow);
	}

	public Dimension getPreferredSize()
	{
		return orientation == VERTICAL ? new Dimension(8, 100) : new Dimension(100, 8);
	}

	public void paint(Graphics g)
	{
		Dimension d = getSize();
		g.setColor(Color.lightGray);
		g.fillRect(0, 0, d.width, d.height);
		g.setColor(Color.white);
		g.drawLine(0, 0, d.width - 1, 0);
		g.drawLine(0, 0, 0, d.height - 1);
		g.setColor(Color.gray);
		g.drawLine(d.width - 1, 0, d.width - 1, d.height - 1);
		g.drawLine(0, d.height - 1, d.width - 1, d.height - 1);
	}
}

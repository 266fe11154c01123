import java.awt.AWTEventMulticaster;
import java.awt.BorderLayout;
import java.awt.Canvas;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.ItemSelectable;
import java.awt.Panel;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

/**
 * A checkbox (or, given a CheckboxGroup, a radio button) whose label wraps over as many lines as
 * its width needs. Item events are sent with this component as their source, so listeners compare
 * the source against it as they would against a Checkbox. A click on the label acts as a click on
 * the box.
 */
public class IDMGWrappingCheckbox extends Panel implements ItemSelectable, ItemListener
{
	private Checkbox box;
	private WrapText text;
	private ItemListener itemListener;
	/** 0 means the preferred height follows the number of lines the label needs. */
	private int preferredLineCount;

	IDMGWrappingCheckbox(String label)
	{
		this(label, null, false);
	}

	IDMGWrappingCheckbox(String label, CheckboxGroup group, boolean state)
	{
		setLayout(new BorderLayout(2, 0));
		// The box carries no text of its own. The label is painted by the WrapText beside it,
		// which is what lets the label wrap.
		box = new Checkbox("", state, group);
		// Putting the box North in its own panel keeps it at its preferred height and level with
		// the first label line, instead of stretching it down a wrapped label.
		Panel boxPanel = new Panel(new BorderLayout());
		boxPanel.add("North", box);
		add("West", boxPanel);
		text = new WrapText(label);
		add("Center", text);
		box.addItemListener(this);
		text.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				// A disabled component ignores clicks on the label, just as the inner box does.
				if (!isEnabled()) return;
				// A radio button is only ever selected by a click; a checkbox toggles.
				if (box.getCheckboxGroup() != null && box.getState()) return;
				box.setState(!box.getState());
				box.requestFocus();
				// Checkbox.setState sends no item event, so listeners are told here. A click on
				// the box itself arrives through itemStateChanged instead.
				fireItemEvent(box.getState());
			}
		});
		// The label needs more or fewer lines as the width changes, so the parent lays out again.
		text.addComponentListener(new ComponentAdapter() {
			public void componentResized(ComponentEvent e) {
				int lines = text.countLines(text.getSize().width);
				// lastLines starts at -1, so the first resize with a parent always lays out again.
				// With a fixed line count the height does not depend on the width, so only a
				// repaint follows.
				if (lines != text.lastLines && preferredLineCount == 0 && getParent() != null) {
					text.lastLines = lines;
					invalidate();
					getParent().validate();
				}
				text.repaint();
			}
		});
	}

	public boolean getState()
	{
		return box.getState();
	}

	public void setState(boolean state)
	{
		// Like Checkbox.setState, this sends no item event.
		box.setState(state);
	}

	public String getLabel()
	{
		return text.label;
	}

	public void setLabel(String label)
	{
		text.label = label == null ? "" : label;
		invalidate();
		text.repaint();
	}

	public void setPreferredLineCount(int count)
	{
		preferredLineCount = count;
		invalidate();
	}

	public void setEnabled(boolean enabled)
	{
		super.setEnabled(enabled);
		box.setEnabled(enabled);
		text.repaint();
	}

	public Object[] getSelectedObjects()
	{
		// As ItemSelectable expects, the label is the selected object while checked, and null
		// means nothing is selected.
		return box.getState() ? new Object[] { text.label } : null;
	}

	public synchronized void addItemListener(ItemListener l)
	{
		itemListener = AWTEventMulticaster.add(itemListener, l);
	}

	public synchronized void removeItemListener(ItemListener l)
	{
		itemListener = AWTEventMulticaster.remove(itemListener, l);
	}

	/** Passes the inner box's events on, with this component as their source. */
	public void itemStateChanged(ItemEvent e)
	{
		fireItemEvent(e.getStateChange() == ItemEvent.SELECTED);
	}

	private void fireItemEvent(boolean selected)
	{
		// The field is read once, so a listener removed on another thread cannot turn it null
		// between the check and the call.
		ItemListener l = itemListener;
		if (l != null)
			l.itemStateChanged(new ItemEvent(this, ItemEvent.ITEM_STATE_CHANGED, text.label,
				selected ? ItemEvent.SELECTED : ItemEvent.DESELECTED));
	}

	/** The label, painted in as many lines as its width needs. */
	class WrapText extends Canvas
	{
		String label;
		int lastLines = -1;

		WrapText(String label)
		{
			this.label = label == null ? "" : label;
		}

		/** Breaks the label at blanks (or inside a word longer than the width) into lines. */
		Vector wrap(FontMetrics fm, int width)
		{
			Vector lines = new Vector();
			// Outer blanks are dropped, so a label of only blanks gives no lines here.
			String rest = label.trim();
			while (rest.length() > 0) {
				int end = rest.length();
				// A width of 0 or less means no layout yet, and the whole rest goes on one line.
				if (width > 0 && fm.stringWidth(rest) > width) {
					int blank = -1;
					for (int i = 1; i < rest.length(); i++) {
						// The first i-1 characters are known to fit. Taking at least 1 keeps the
						// loop moving when even one character is wider than the width.
						if (fm.stringWidth(rest.substring(0, i)) > width) { end = Math.max(1, i - 1); break; }
						if (rest.charAt(i) == ' ') blank = i;
					}
					// The last fitting blank wins. For "aa bb cc" where "aa bb c" is too wide, the
					// line is "aa bb" and "cc" follows.
					if (blank > 0 && blank <= end) end = blank;
				}
				lines.addElement(rest.substring(0, end).trim());
				rest = rest.substring(end).trim();
			}
			// An empty label still counts as one line, so the preferred height never drops below
			// one line.
			if (lines.isEmpty()) lines.addElement("");
			return lines;
		}

		int countLines(int width)
		{
			FontMetrics fm = getFontMetrics(IDMGWrappingCheckbox.this.getFont() != null
				? IDMGWrappingCheckbox.this.getFont() : new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
			return wrap(fm, width).size();
		}

		public Dimension getPreferredSize()
		{
			FontMetrics fm = getFontMetrics(getFont() != null ? getFont() : new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
			int width = getSize().width;
			// Before the first layout the width is 0, so the one-line label width plus 4 is used,
			// capped at 400. A 600-pixel label asks for 400 and wraps.
			if (width <= 0) width = Math.min(fm.stringWidth(label) + 4, 400);
			int lines = preferredLineCount > 0 ? preferredLineCount : wrap(fm, width).size();
			// This leaves 2 pixels above and below the text. For example, 3 lines at a font height
			// of 15 give 3 * 15 + 4 = 49.
			return new Dimension(width, lines * fm.getHeight() + 4);
		}

		public Dimension getMinimumSize()
		{
			// The minimum equals the preferred size, so a layout manager cannot squeeze lines
			// away.
			return getPreferredSize();
		}

		public void paint(Graphics g)
		{
			FontMetrics fm = g.getFontMetrics();
			// A disabled label is drawn gray, whatever the foreground.
			g.setColor(IDMGWrappingCheckbox.this.isEnabled() ? getForeground() : Color.gray);
			Vector lines = wrap(fm, getSize().width);
			// The first baseline sits 2 pixels down, matching the margin counted in
			// getPreferredSize.
			int y = 2 + fm.getAscent();
			for (int i = 0; i < lines.size(); i++, y += fm.getHeight())
				g.drawString((String) lines.elementAt(i), 0, y);
		}
	}
}

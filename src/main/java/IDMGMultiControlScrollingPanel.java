import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Panel;
import java.awt.ScrollPane;
import java.awt.TextComponent;
import java.awt.TextField;
import java.util.Vector;

/**
 * Scrolling panel of rows of AWT controls, one control per column. The row definition gives the
 * kind of control of each column, with the codes of IDMGScrollingPanel; every control has the
 * control size, so the columns line up under the headings the callers place above the panel.
 */
class IDMGMultiControlScrollingPanel extends Panel
{
	final static int EDITABLE_TEXT_FIELD = 0;
	final static int NON_EDITABLE_TEXT_FIELD = 1;
	final static int CHOICE = 3;
	final static int NUMERIC_TEXT_FIELD = 4;
	final static int INTEGER_TEXT_FIELD = 5;

	/** Counts the rows added since the last clear. */
	public int numberOfRows;

	private int[] ivRowDefinition = new int[] { EDITABLE_TEXT_FIELD };
	private Dimension ivControlSize = new Dimension(100, 30);
	/** One Component[] per row, indexed by column. */
	private Vector ivRows = new Vector();
	private ScrollPane ivScrollPane;
	private Panel ivRowsPanel;

	IDMGMultiControlScrollingPanel()
	{
		setLayout(new BorderLayout());
		ivScrollPane = new ScrollPane(ScrollPane.SCROLLBARS_AS_NEEDED);
		// A null layout leaves every control where layoutRows places it with setBounds.
		ivRowsPanel = new Panel(null);
		ivRowsPanel.setBackground(Color.white);
		ivScrollPane.add(ivRowsPanel);
		add("Center", ivScrollPane);
		layoutRows();
	}

	/** Takes effect for the rows added afterwards; clear() drops the rows built before. */
	public void setRowDefinition(int[] rowDefinition)
	{
		// The array is kept by reference, so changing it later also changes the rows added
		// afterwards.
		ivRowDefinition = rowDefinition;
	}

	public void setControlSize(Dimension d)
	{
		// Each side is clamped to at least 1, so Dimension(0, -5) becomes 1 x 1 and no cell gets a
		// zero or negative size.
		ivControlSize = new Dimension(Math.max(d.width, 1), Math.max(d.height, 1));
		layoutRows();
	}

	public void addRow()
	{
		Component[] row = new Component[ivRowDefinition.length];
		for (int i = 0; i < ivRowDefinition.length; i++) {
			switch (ivRowDefinition[i]) {
			case NON_EDITABLE_TEXT_FIELD:
				TextField tf = new TextField();
				tf.setEditable(false);
				row[i] = tf;
				break;
			case CHOICE:
				row[i] = new IDMGChoice();
				break;
			case NUMERIC_TEXT_FIELD:
				row[i] = new IDMGNumericTextField(IDMGNumericTextField.FLOAT_TEXTFIELD);
				break;
			case INTEGER_TEXT_FIELD:
				row[i] = new IDMGNumericTextField(IDMGNumericTextField.INT_TEXTFIELD);
				break;
			// Any code not listed, such as 2 or EDITABLE_TEXT_FIELD, gives an editable TextField.
			default:
				row[i] = new TextField();
				break;
			}
			// New controls take the panel's current enabled state, so rows added while it is
			// disabled stay disabled.
			row[i].setEnabled(isEnabled());
			ivRowsPanel.add(row[i]);
		}
		ivRows.addElement(row);
		numberOfRows++;
		layoutRows();
	}

	/** Removes every row and its controls. */
	public void clear()
	{
		ivRowsPanel.removeAll();
		ivRows.removeAllElements();
		numberOfRows = 0;
		layoutRows();
	}

	/** Column first, row second, as in IDMGScrollingPanel.getData. */
	public TextComponent getTextField(int column, int row)
	{
		// A row or column out of range throws, and so does a column whose control is not a
		// TextComponent.
		return (TextComponent) ((Component[]) ivRows.elementAt(row))[column];
	}

	public IDMGChoice getChoice(int column, int row)
	{
		return (IDMGChoice) ((Component[]) ivRows.elementAt(row))[column];
	}

	/** The row holding the control, or -1 when it is none of this panel's controls. */
	public int getRow(Component control)
	{
		for (int r = 0; r < ivRows.size(); r++) {
			Component[] row = (Component[]) ivRows.elementAt(r);
			for (int c = 0; c < row.length; c++)
				if (row[c] == control) return r;
		}
		return -1;
	}

	public void setEnabled(boolean enabled)
	{
		super.setEnabled(enabled);
		for (int r = 0; r < ivRows.size(); r++) {
			Component[] row = (Component[]) ivRows.elementAt(r);
			for (int c = 0; c < row.length; c++)
				row[c].setEnabled(enabled);
		}
	}

	/** Places every control at its cell and sizes the scrolled panel to hold all rows. */
	private void layoutRows()
	{
		int w = ivControlSize.width, h = ivControlSize.height;
		int columns = ivRowDefinition.length;
		for (int r = 0; r < ivRows.size(); r++) {
			Component[] row = (Component[]) ivRows.elementAt(r);
			for (int c = 0; c < row.length; c++)
				row[c].setBounds(c * w, r * h, w, h);
		}
		// The width follows the current row definition and the height covers all rows. Three
		// columns of 100 x 30 with four rows give 300 x 120. The floor of 1 keeps an empty panel
		// from having zero height.
		ivRowsPanel.setPreferredSize(new Dimension(columns * w, Math.max(numberOfRows * h, 1)));
		ivRowsPanel.setSize(ivRowsPanel.getPreferredSize());
		ivRowsPanel.validate();
		ivScrollPane.doLayout();
		ivScrollPane.validate();
		ivRowsPanel.repaint();
	}
}

// Stand-in for the jclass table library (Table): a plain AWT grid that keeps what the code sets,
// paints the cells of its data source through their renderers, scrolls, selects on a click and
// edits a cell with the editor its value hands over; see stubs/README.md.
package jclass.table3;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.Scrollbar;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.util.Hashtable;
import java.util.Vector;

import jclass.cell.CellData;
import jclass.cell.CellEditor;
import jclass.cell.CellEditorEvent;
import jclass.cell.CellEditorListener;
import jclass.cell.CellInfo;
import jclass.cell.CellRenderer;
import jclass.cell.InitialEvent;
import jclass.cell.renderers.StringCellRenderer;

/**
 * Row and column arguments of the per-cell setters: an index, -1 for the labels, -997 for all
 * cells (labels left out) and -998 for all, labels included; where settings overlap, the one set
 * last wins. Pixel widths and heights: a number of pixels, 33001 to fit the contents, 33002 to
 * fit the first setVariableEstimateCount rows (all when 0); columns fit their contents unless
 * set. Alignment: vertical * 3 + horizontal (0 top/left, 1 middle/center, 2 bottom/right).
 * Selection policy: 0 none, 1 one cell, 2 one range (shift-click extends it), 3 several ranges
 * (a click adds the cell or removes it again). Mode 1 (list): a click selects the whole row.
 * Values: a CellData draws and edits itself; other values use the renderer or editor class set
 * for their class, a Vector (e.g. JCString) is drawn part by part (text and images), anything
 * else as its text. Plain values are edited only in an EditableVectorDataSource.
 */
public class Table extends Panel implements CellEditorListener, AdjustmentListener {
	static final int ALLCELLS = -997, ALL = -998;
	static final int VARIABLE = 33001, VARIABLE_ESTIMATE = 33002;
	static final int MARGIN = 2;
	private static final int SB = 16;
	private static final Font DEFAULT_FONT = new Font("Dialog", Font.PLAIN, 12);

	private VectorDataSource dataSource = new VectorDataSource();

	/** One setting for a row/column spec; lists keep them in the order set. */
	private static class Setting {
		int row, column;
		Object value;
	}

	private Vector backgrounds = new Vector(), foregrounds = new Vector(), alignments = new Vector();
	private Vector borderTypes = new Vector(), editables = new Vector(), widths = new Vector(), heights = new Vector();

	private Color selectedBackground = Color.darkGray, selectedForeground = Color.white;
	boolean columnLabelDisplay = true, rowLabelDisplay = false;
	int columnLabelOffset, rowLabelOffset;
	private int cellBorderWidth = 1, variableEstimateCount, selectionPolicy, mode;
	// kept as set; the plain grid has no use for them
	private int selectionMode, autoScroll, horizSBAttachment, vertSBAttachment, horizSBPosition, vertSBPosition;
	private boolean traverseCycle = true, resizeByLabelsOnly;
	private Hashtable rowTriggers = new Hashtable(), columnTriggers = new Hashtable();

	private Hashtable rendererClasses = new Hashtable(), editorClasses = new Hashtable(), instances = new Hashtable();
	private CellRenderer stringRenderer = new StringCellRenderer(), partsRenderer = new PartsRenderer();
	Vector printListeners = new Vector();
	private Vector selectListeners = new Vector();
	private Vector selectedCells = new Vector();
	private int anchorRow = -1, anchorColumn = -1;

	// measures: data column widths, row heights, label column width, label row height
	int[] colW = new int[0], rowH = new int[0];
	int rowLabelW, colLabelH;
	private boolean measured;

	private Scrollbar hsb = new Scrollbar(Scrollbar.HORIZONTAL), vsb = new Scrollbar(Scrollbar.VERTICAL);
	private int scrollX, scrollY, viewW, viewH;
	private Image buffer;

	private CellEditor editor;
	private Object editItem;
	private int editRow, editColumn;
	private Dimension editorSize;

	public Table() {
		setLayout(null);
		hsb.setVisible(false);
		vsb.setVisible(false);
		add(hsb);
		add(vsb);
		hsb.addAdjustmentListener(this);
		vsb.addAdjustmentListener(this);
		dataSource.addTable(this);
		addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				pressed(e);
			}
		});
		addMouseWheelListener(new MouseWheelListener() {
			public void mouseWheelMoved(MouseWheelEvent e) {
				if (vsb.isVisible()) {
					vsb.setValue(vsb.getValue() + e.getWheelRotation() * 3 * vsb.getUnitIncrement());
					adjustmentValueChanged(null);
				}
			}
		});
	}

	// ---------------------------------------------------------------- data and settings

	public void setDataSource(VectorDataSource source) {
		dataSource.removeTable(this);
		dataSource = source == null ? new VectorDataSource() : source;
		dataSource.addTable(this);
		dataChanged();
	}

	public VectorDataSource getDataSource() {
		return dataSource;
	}

	/** Called by the data source: measure and paint anew; an edit of a cell that went away ends. */
	void dataChanged() {
		if (editor != null && dataSource.getTableDataItem(editRow, editColumn) != editItem)
			stopEditing(false);
		refresh();
	}

	/** Measures and lays out again at the next paint. */
	private void refresh() {
		measured = false;
		invalidate();
		repaint();
	}

	private static void put(Vector list, int row, int column, Object value) {
		for (int i = list.size() - 1; i >= 0; i--) {
			Setting s = (Setting) list.elementAt(i);
			if (s.row == row && s.column == column)
				list.removeElementAt(i);
		}
		Setting s = new Setting();
		s.row = row;
		s.column = column;
		s.value = value;
		list.addElement(s);
	}

	private static boolean matches(int spec, int index) {
		return spec == index || spec == ALL || (spec == ALLCELLS && index >= 0);
	}

	private static Object get(Vector list, int row, int column, Object dflt) {
		for (int i = list.size() - 1; i >= 0; i--) {
			Setting s = (Setting) list.elementAt(i);
			if (matches(s.row, row) && matches(s.column, column))
				return s.value;
		}
		return dflt;
	}

	private static int intValue(Object o, int dflt) {
		return o instanceof Integer ? ((Integer) o).intValue() : dflt;
	}

	public void setSelectedBackground(Color c) {
		selectedBackground = c;
		repaint();
	}

	public void setSelectedForeground(Color c) {
		selectedForeground = c;
		repaint();
	}

	public void setBackground(int row, int column, Color c) {
		put(backgrounds, row, column, c);
		repaint();
	}

	public void setForeground(int row, int column, Color c) {
		put(foregrounds, row, column, c);
		repaint();
	}

	public void setAlignment(int row, int column, int alignment) {
		put(alignments, row, column, Integer.valueOf(alignment));
		repaint();
	}

	public void setCellBorderWidth(int width) {
		cellBorderWidth = width;
		repaint();
	}

	public void setCellBorderType(int row, int column, int type) {
		put(borderTypes, row, column, Integer.valueOf(type));
		repaint();
	}

	public void setEditable(int row, int column, boolean editable) {
		put(editables, row, column, Boolean.valueOf(editable));
	}

	public void setPixelWidth(int column, int width) {
		put(widths, ALL, column, Integer.valueOf(width));
		refresh();
	}

	public void setPixelHeight(int row, int height) {
		put(heights, row, ALL, Integer.valueOf(height));
		refresh();
	}

	public void setVariableEstimateCount(int count) {
		variableEstimateCount = count;
		refresh();
	}

	public void setColumnLabelDisplay(boolean show) {
		columnLabelDisplay = show;
		refresh();
	}

	public void setRowLabelDisplay(boolean show) {
		rowLabelDisplay = show;
		refresh();
	}

	public void setColumnLabelOffset(int offset) {
		columnLabelOffset = offset;
		refresh();
	}

	public void setRowLabelOffset(int offset) {
		rowLabelOffset = offset;
		refresh();
	}

	public void setSelectionPolicy(int policy) {
		selectionPolicy = policy;
	}

	public void setSelectionMode(int selectionMode) {
		this.selectionMode = selectionMode;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	/**
	 * Triggers are only stored and never read, so no modifier-and-mouse combination changes what a
	 * click does in this stub, whereas the library table acts on the trigger set for a modifier.
	 */
	public void setRowTrigger(int modifier, int action) {
		rowTriggers.put(Integer.valueOf(modifier), Integer.valueOf(action));
	}

	public void setColumnTrigger(int modifier, int action) {
		columnTriggers.put(Integer.valueOf(modifier), Integer.valueOf(action));
	}

	/**
	 * The flag is only stored. This stub offers no interactive resizing of rows or columns, so
	 * setting it changes nothing here, whereas the library table lets the user drag row and column
	 * edges to resize them, and this setting limits where that drag may start.
	 */
	public void setResizeByLabelsOnly(boolean b) {
		resizeByLabelsOnly = b;
	}

	/**
	 * The flag is only stored. This stub has no keyboard traversal between cells, so wrapping at
	 * the table's edges never comes into play, unlike in the library table, which moves the edit
	 * between cells from the keyboard.
	 */
	public void setTraverseCycle(boolean b) {
		traverseCycle = b;
	}

	public void setAutoScroll(int autoScroll) {
		this.autoScroll = autoScroll;
	}

	public void setHorizSBAttachment(int a) {
		horizSBAttachment = a;
	}

	public void setVertSBAttachment(int a) {
		vertSBAttachment = a;
	}

	public void setHorizSBPosition(int p) {
		horizSBPosition = p;
	}

	public void setVertSBPosition(int p) {
		vertSBPosition = p;
	}

	/** Values of valueClass (or a subclass) are drawn by a rendererClass made with its no-argument constructor. */
	public void setCellRenderer(Class valueClass, Class rendererClass) {
		rendererClasses.put(valueClass, rendererClass);
		refresh();
	}

	/** Values of valueClass (or a subclass) are edited by an editorClass made with its no-argument constructor. */
	public void setCellEditor(Class valueClass, Class editorClass) {
		editorClasses.put(valueClass, editorClass);
	}

	public void addPrintListener(JCPrintListener l) {
		printListeners.addElement(l);
	}

	public void addSelectListener(JCSelectListener l) {
		selectListeners.addElement(l);
	}

	public void setEnabled(boolean enabled) {
		if (!enabled)
			stopEditing(true);
		super.setEnabled(enabled);
		refresh();
	}

	public void addNotify() {
		super.addNotify();
		measured = false;
	}

	// ---------------------------------------------------------------- selection

	public boolean isSelected(int row, int column) {
		for (int i = 0; i < selectedCells.size(); i++)
			if (((JCCellRange) selectedCells.elementAt(i)).inRange(row, column))
				return true;
		return false;
	}

	/** The selected ranges (JCCellRange), the table's own Vector. */
	public Vector getSelectedCells() {
		return selectedCells;
	}

	public void setSelectedCells(Vector ranges) {
		selectedCells = ranges == null ? new Vector() : ranges;
		repaint();
	}

	private void select(int row, int column, MouseEvent e) {
		JCSelectEvent ev = new JCSelectEvent(this);
		Vector v = (Vector) selectListeners.clone();
		for (int i = 0; i < v.size(); i++)
			((JCSelectListener) v.elementAt(i)).selectBegin(ev);
		int c0 = mode == 1 ? 0 : column, c1 = mode == 1 ? Math.max(0, colW.length - 1) : column;
		if (selectionPolicy == 3 && isSelected(row, column)) {
			for (int i = selectedCells.size() - 1; i >= 0; i--)
				if (((JCCellRange) selectedCells.elementAt(i)).inRange(row, column))
					selectedCells.removeElementAt(i);
		} else if (selectionPolicy == 3) {
			selectedCells.addElement(new JCCellRange(row, c0, row, c1));
		} else if (selectionPolicy == 2 && e.isShiftDown() && anchorRow >= 0) {
			selectedCells.removeAllElements();
			selectedCells.addElement(new JCCellRange(anchorRow, mode == 1 ? c0 : anchorColumn, row, c1));
		} else {
			selectedCells.removeAllElements();
			selectedCells.addElement(new JCCellRange(row, c0, row, c1));
			anchorRow = row;
			anchorColumn = column;
		}
		repaint();
		for (int i = 0; i < v.size(); i++)
			((JCSelectListener) v.elementAt(i)).selectEnd(ev);
	}

	// ---------------------------------------------------------------- cells

	Font font() {
		return getFont() != null ? getFont() : DEFAULT_FONT;
	}

	private FontMetrics metrics() {
		return getFontMetrics(font());
	}

	private Color background(int row, int column) {
		Color dflt = row < 0 || column < 0 ? Color.lightGray : (getBackground() != null ? getBackground() : Color.white);
		return (Color) get(backgrounds, row, column, dflt);
	}

	private Color foreground(int row, int column) {
		return (Color) get(foregrounds, row, column, getForeground() != null ? getForeground() : Color.black);
	}

	boolean isEditable(int row, int column) {
		if (row < 0 || column < 0 || row >= dataSource.getNumRows() || column >= dataSource.getNumColumns()
				|| !((Boolean) get(editables, row, column, Boolean.TRUE)).booleanValue())
			return false;
		return dataSource instanceof EditableVectorDataSource
				|| dataSource.getTableDataItem(row, column) instanceof CellData;
	}

	/** What the table knows about one cell, for its renderer and editor. */
	private class Info implements CellInfo {
		private int row, column;
		private Rectangle area;

		Info(int row, int column, int width, int height) {
			this.row = row;
			this.column = column;
			area = new Rectangle(0, 0, width, height);
		}

		public boolean isEditable() {
			return Table.this.isEditable(row, column);
		}

		public Rectangle getDrawingArea() {
			return new Rectangle(area);
		}

		public Font getFont() {
			return font();
		}

		public FontMetrics getFontMetrics() {
			return metrics();
		}

		public Color getForeground() {
			return foreground(row, column);
		}

		public Color getSelectedForeground() {
			return selectedForeground;
		}

		public int getHorizontalAlignment() {
			return intValue(get(alignments, row, column, null), 3) % 3;
		}

		public int getVerticalAlignment() {
			return intValue(get(alignments, row, column, null), 3) / 3 % 3;
		}
	}

	/** Draws a Vector value part by part: images as they are, anything else as its text. */
	private class PartsRenderer implements CellRenderer {
		public void draw(Graphics g, CellInfo info, Object value, boolean selected) {
			Vector parts = (Vector) value;
			FontMetrics fm = info.getFontMetrics();
			Rectangle area = info.getDrawingArea();
			g.setFont(info.getFont());
			g.setColor(selected ? info.getSelectedForeground() : info.getForeground());
			int x = 0, align = info.getHorizontalAlignment();
			if (align != 0)
				x = (area.width - getPreferredSize(info, value).width) / (align == 1 ? 2 : 1);
			for (int i = 0; i < parts.size(); i++) {
				Object part = parts.elementAt(i);
				if (part instanceof Image) {
					Image img = (Image) part;
					int w = img.getWidth(Table.this), h = img.getHeight(Table.this);
					g.drawImage(img, x, (area.height - Math.max(0, h)) / 2, Table.this);
					x += Math.max(0, w);
				} else if (part != null) {
					String s = part.toString();
					g.drawString(s, x, (area.height - fm.getHeight()) / 2 + fm.getAscent());
					x += fm.stringWidth(s);
				}
			}
		}

		public Dimension getPreferredSize(CellInfo info, Object value) {
			Vector parts = (Vector) value;
			FontMetrics fm = info.getFontMetrics();
			int w = 0, h = fm.getHeight();
			for (int i = 0; i < parts.size(); i++) {
				Object part = parts.elementAt(i);
				if (part instanceof Image) {
					w += Math.max(0, ((Image) part).getWidth(Table.this));
					h = Math.max(h, ((Image) part).getHeight(Table.this));
				} else if (part != null)
					w += fm.stringWidth(part.toString());
			}
			return new Dimension(w, h);
		}
	}

	/** An image part finished loading: measure again. */
	public boolean imageUpdate(Image img, int flags, int x, int y, int w, int h) {
		if ((flags & (WIDTH | HEIGHT | ALLBITS)) != 0)
			measured = false;
		return super.imageUpdate(img, flags, x, y, w, h);
	}

	private Object instanceFor(Hashtable classes, Class k) {
		for (; k != null; k = k.getSuperclass()) {
			Class c = (Class) classes.get(k);
			if (c != null) {
				Object o = instances.get(c);
				if (o == null) {
					try {
						o = c.getDeclaredConstructor().newInstance();
					} catch (Exception ex) {
						System.out.println("Table: cannot create " + c.getName() + ": " + ex);
						return null;
					}
					instances.put(c, o);
				}
				return o;
			}
		}
		return null;
	}

	private CellRenderer rendererFor(Object item) {
		if (item instanceof CellData && ((CellData) item).getRenderer() != null)
			return ((CellData) item).getRenderer();
		Object r = instanceFor(rendererClasses, item.getClass());
		if (r instanceof CellRenderer)
			return (CellRenderer) r;
		return item instanceof Vector ? partsRenderer : stringRenderer;
	}

	private CellEditor editorFor(Object item) {
		if (item instanceof CellData)
			return ((CellData) item).getEditor();
		Object e = instanceFor(editorClasses, item.getClass());
		return e instanceof CellEditor ? (CellEditor) e : null;
	}

	private static Object valueOf(Object item) {
		return item instanceof CellData ? ((CellData) item).getData() : item;
	}

	private Dimension preferredSize(int row, int column) {
		Object item = dataSource.getTableDataItem(row, column);
		Dimension d = item == null ? null : rendererFor(item).getPreferredSize(new Info(row, column, 0, 0), valueOf(item));
		return d == null ? new Dimension(0, 0) : d;
	}

	// ---------------------------------------------------------------- measures and layout

	void measure() {
		if (measured)
			return;
		measured = true;
		int nr = dataSource.getNumRows(), nc = dataSource.getNumColumns();
		int line = metrics().getHeight() + 2 * MARGIN;
		int[] rh = new int[nr], cw = new int[nc];
		for (int r = 0; r < nr; r++)
			rh[r] = height(r, nc, line);
		int lh = columnLabelDisplay ? height(-1, nc, line) : 0;
		for (int c = 0; c < nc; c++)
			cw[c] = width(c, nr);
		int lw = rowLabelDisplay ? width(-1, nr) : 0;
		rowH = rh;
		colW = cw;
		colLabelH = lh;
		rowLabelW = lw;
	}

	private int height(int row, int nc, int line) {
		int h = intValue(get(heights, row, 0, null), line);
		if (h < VARIABLE)
			return h;
		h = line;
		for (int c = 0; c < nc; c++)
			h = Math.max(h, preferredSize(row, c).height + 2 * MARGIN);
		return h;
	}

	private int width(int column, int nr) {
		int w = intValue(get(widths, 0, column, null), VARIABLE);
		if (w < VARIABLE)
			return w;
		int n = w == VARIABLE_ESTIMATE && variableEstimateCount > 0 ? Math.min(nr, variableEstimateCount) : nr;
		w = 20;
		if (columnLabelDisplay && column >= 0)
			w = Math.max(w, preferredSize(-1, column).width + 2 * MARGIN);
		for (int r = 0; r < n; r++)
			w = Math.max(w, preferredSize(r, column).width + 2 * MARGIN);
		return w;
	}

	private int labelWidth() {
		return rowLabelDisplay ? rowLabelW + rowLabelOffset : 0;
	}

	private int labelHeight() {
		return columnLabelDisplay ? colLabelH + columnLabelOffset : 0;
	}

	private static int sum(int[] a, int n) {
		int s = 0;
		for (int i = 0; i < n && i < a.length; i++)
			s += a[i];
		return s;
	}

	public void doLayout() {
		measure();
		Dimension d = getSize();
		int lw = labelWidth(), lh = labelHeight(), cw = sum(colW, colW.length), ch = sum(rowH, rowH.length);
		boolean needH = false, needV = false;
		for (int i = 0; i < 2; i++) {
			needV = ch > d.height - lh - (needH ? SB : 0);
			needH = cw > d.width - lw - (needV ? SB : 0);
		}
		viewW = Math.max(0, d.width - lw - (needV ? SB : 0));
		viewH = Math.max(0, d.height - lh - (needH ? SB : 0));
		scrollX = needH ? Math.max(0, Math.min(scrollX, cw - viewW)) : 0;
		scrollY = needV ? Math.max(0, Math.min(scrollY, ch - viewH)) : 0;
		if (needH) {
			hsb.setValues(scrollX, viewW, 0, cw);
			hsb.setBlockIncrement(Math.max(1, viewW));
			hsb.setUnitIncrement(20);
			hsb.setBounds(0, d.height - SB, d.width - (needV ? SB : 0), SB);
		}
		if (needV) {
			vsb.setValues(scrollY, viewH, 0, ch);
			vsb.setBlockIncrement(Math.max(1, viewH));
			vsb.setUnitIncrement(metrics().getHeight() + 2 * MARGIN);
			vsb.setBounds(d.width - SB, 0, SB, d.height - (needH ? SB : 0));
		}
		if (hsb.isVisible() != needH)
			hsb.setVisible(needH);
		if (vsb.isVisible() != needV)
			vsb.setVisible(needV);
		placeEditor();
	}

	public void adjustmentValueChanged(AdjustmentEvent e) {
		if (editor != null)
			stopEditing(true);
		scrollX = hsb.isVisible() ? hsb.getValue() : 0;
		scrollY = vsb.isVisible() ? vsb.getValue() : 0;
		placeEditor();
		repaint();
	}

	public Dimension getPreferredSize() {
		measure();
		int w = labelWidth() + sum(colW, colW.length) + 2, h = labelHeight() + sum(rowH, rowH.length) + 2;
		if (w > 640) {
			w = 640;
			h += SB;
		}
		if (h > 400) {
			h = 400;
			w = Math.min(640, w + SB);
		}
		return new Dimension(w, h);
	}

	public Dimension getMinimumSize() {
		return new Dimension(40, 40);
	}

	/** The cells in view. */
	public JCCellRange getVisibleCells() {
		measure();
		int r0 = index(rowH, scrollY), c0 = index(colW, scrollX);
		int r1 = index(rowH, scrollY + viewH - 1), c1 = index(colW, scrollX + viewW - 1);
		return new JCCellRange(Math.max(0, r0), Math.max(0, c0), r1 < 0 ? rowH.length - 1 : r1,
				c1 < 0 ? colW.length - 1 : c1);
	}

	private static int index(int[] sizes, int pos) {
		for (int i = 0; i < sizes.length && pos >= 0; i++) {
			if (pos < sizes[i])
				return i;
			pos -= sizes[i];
		}
		return -1;
	}

	// ---------------------------------------------------------------- painting

	/** Paints the cells of range again (the view is repainted). */
	public void paint(JCCellRange range) {
		repaint();
	}

	public void update(Graphics g) {
		paint(g);
	}

	public void paint(Graphics g) {
		if (!measured)
			doLayout();
		Dimension d = getSize();
		if (d.width <= 0 || d.height <= 0)
			return;
		if (buffer == null || buffer.getWidth(null) != d.width || buffer.getHeight(null) != d.height)
			buffer = createImage(d.width, d.height);
		Graphics b = buffer != null ? buffer.getGraphics() : g;
		b.setColor(getBackground() != null ? getBackground() : Color.white);
		b.fillRect(0, 0, d.width, d.height);
		int lw = labelWidth(), lh = labelHeight(), nr = rowH.length, nc = colW.length;
		paintClipped(b, lw, lh, viewW, viewH, lw - scrollX, lh - scrollY, nr, nc, false, false);
		if (columnLabelDisplay)
			paintClipped(b, lw, 0, viewW, lh, lw - scrollX, 0, 0, nc, true, false);
		if (rowLabelDisplay)
			paintClipped(b, 0, lh, lw, viewH, 0, lh - scrollY, nr, 0, false, true);
		if (columnLabelDisplay && rowLabelDisplay)
			paintClipped(b, 0, 0, lw, lh, 0, 0, 0, 0, true, true);
		if (b != g) {
			b.dispose();
			g.drawImage(buffer, 0, 0, this);
		}
	}

	private void paintClipped(Graphics g, int x, int y, int w, int h, int x0, int y0, int nr, int nc,
			boolean colLabels, boolean rowLabels) {
		if (w <= 0 || h <= 0)
			return;
		Graphics c = g.create();
		c.clipRect(x, y, w, h);
		paintBlock(c, x0, y0, 0, nr, 0, nc, colLabels, rowLabels);
		c.dispose();
	}

	/**
	 * Paints rows r0..r1-1 and columns c0..c1-1 from (x0, y0) on, after the column label row if
	 * colLabels and the row label column if rowLabels; measure() must have run.
	 */
	void paintBlock(Graphics g, int x0, int y0, int r0, int r1, int c0, int c1, boolean colLabels, boolean rowLabels) {
		Rectangle clip = g.getClipBounds();
		int[] rows = indices(colLabels, r0, Math.min(r1, rowH.length));
		int[] cols = indices(rowLabels, c0, Math.min(c1, colW.length));
		int y = y0;
		for (int i = 0; i < rows.length; i++) {
			int r = rows[i], h = r < 0 ? colLabelH : rowH[r];
			if (clip != null && y >= clip.y + clip.height)
				break;
			if (clip == null || y + h > clip.y) {
				int x = x0;
				for (int j = 0; j < cols.length; j++) {
					int c = cols[j], w = c < 0 ? rowLabelW : colW[c];
					if (clip != null && x >= clip.x + clip.width)
						break;
					if (clip == null || x + w > clip.x)
						paintCell(g, r, c, x, y, w, h);
					x += w + (c < 0 ? rowLabelOffset : 0);
				}
			}
			y += h + (r < 0 ? columnLabelOffset : 0);
		}
	}

	/** -1 (the labels) first if label, then from..to-1. */
	private static int[] indices(boolean label, int from, int to) {
		int n = Math.max(0, to - from), k = label ? 1 : 0;
		int[] a = new int[n + k];
		if (label)
			a[0] = -1;
		for (int i = 0; i < n; i++)
			a[k + i] = from + i;
		return a;
	}

	private void paintCell(Graphics g, int row, int column, int x, int y, int w, int h) {
		boolean label = row < 0 || column < 0, selected = !label && isSelected(row, column);
		g.setColor(selected ? selectedBackground : background(row, column));
		g.fillRect(x, y, w, h);
		Object item = dataSource.getTableDataItem(row, column);
		if (item != null && w > 2 * MARGIN && h > 2 * MARGIN) {
			Graphics c = g.create(x + MARGIN, y + MARGIN, w - 2 * MARGIN, h - 2 * MARGIN);
			rendererFor(item).draw(c, new Info(row, column, w - 2 * MARGIN, h - 2 * MARGIN), valueOf(item), selected);
			c.dispose();
		}
		// Only type 0 is told apart here, and it means no border. Every other type draws the same
		// edges, a raised 3D frame for labels or a gray line at the right and bottom for cells,
		// whereas the library draws a distinct look for each of its border types.
		if (intValue(get(borderTypes, row, column, null), 1) == 0)
			return;
		for (int i = 0; i < cellBorderWidth; i++) {
			if (label) {
				g.setColor(Color.lightGray);
				g.draw3DRect(x + i, y + i, w - 1 - 2 * i, h - 1 - 2 * i, true);
			} else {
				g.setColor(Color.gray);
				g.drawLine(x + w - 1 - i, y, x + w - 1 - i, y + h - 1);
				g.drawLine(x, y + h - 1 - i, x + w - 1, y + h - 1 - i);
			}
		}
	}

	// ---------------------------------------------------------------- mouse and editing

	private void pressed(MouseEvent e) {
		if (!isEnabled() || !stopEditing(true))
			return;
		measure();
		int lw = labelWidth(), lh = labelHeight();
		if (e.getX() < lw || e.getY() < lh || e.getX() >= lw + viewW || e.getY() >= lh + viewH)
			return;
		int row = index(rowH, e.getY() - lh + scrollY), column = index(colW, e.getX() - lw + scrollX);
		if (row < 0 || column < 0)
			return;
		if (selectionPolicy != 0)
			select(row, column, e);
		if (isEditable(row, column))
			startEditing(row, column, e);
	}

	private void startEditing(int row, int column, AWTEvent e) {
		Object item = dataSource.getTableDataItem(row, column);
		CellEditor ed = item == null ? null : editorFor(item);
		if (ed == null)
			return;
		Object value = valueOf(item);
		Info info = new Info(row, column, colW[column] - 2 * MARGIN, rowH[row] - 2 * MARGIN);
		editor = ed;
		editItem = item;
		editRow = row;
		editColumn = column;
		ed.addCellEditorListener(this);
		ed.initialize(new InitialEvent(e), info, value);
		if (editor != ed)
			return; // the editor was done at once (a check box toggles on the click)
		editorSize = ed.getPreferredSize(info, value);
		Component comp = ed.getComponent();
		if (comp == null)
			return;
		if (comp.getParent() != this)
			add(comp, 0);
		placeEditor();
		comp.setVisible(true);
		comp.requestFocus();
	}

	private void placeEditor() {
		if (editor == null || editor.getComponent() == null || editRow >= rowH.length || editColumn >= colW.length)
			return;
		int h = rowH[editRow];
		if (editorSize != null)
			h = Math.max(h, editorSize.height);
		editor.getComponent().setBounds(labelWidth() - scrollX + sum(colW, editColumn),
				labelHeight() - scrollY + sum(rowH, editRow), colW[editColumn], h);
		editor.getComponent().validate();
	}

	/** The current editor is done: its value is written back. */
	public void editingStopped(CellEditorEvent e) {
		stopEditing(true);
	}

	/**
	 * Ends the edit in progress, writing a modified value back if commit; false if the editor
	 * refuses to stop.
	 */
	private boolean stopEditing(boolean commit) {
		CellEditor ed = editor;
		if (ed == null)
			return true;
		if (commit && !ed.stopCellEditing())
			return false;
		editor = null;
		ed.removeCellEditorListener(this);
		Component comp = ed.getComponent();
		if (comp != null && comp.getParent() == this)
			remove(comp);
		if (!commit)
			ed.cancelCellEditing();
		else if (ed.isModified()) {
			Object value = ed.getCellEditorValue();
			if (editItem instanceof CellData)
				((CellData) editItem).setData(value);
			else if (dataSource instanceof EditableVectorDataSource)
				((EditableVectorDataSource) dataSource).setCell(editRow, editColumn, value);
		}
		editItem = null;
		refresh();
		return true;
	}
}

// Stand-in for the jclass chart library (JCChart): a plain AWT renderer of its data views (lines and
// symbols, bars or pie slices) with axes, header, footer, legend and chart labels; a click fires a
// JCPickEvent with the nearest point; see stubs/README.md.
package jclass.chart;

import java.awt.BasicStroke;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.Vector;

public class JCChart extends Canvas implements MouseListener, MouseMotionListener {
	/** Chart types of a data view. */
	public static final int PLOT = 0;
	public static final int SCATTER_PLOT = 1;
	public static final int BAR = 9;
	public static final int PIE = 11;

	private int chartType;
	private Vector views = new Vector(), labels = new Vector(), triggers = new Vector(), pickListeners = new Vector();
	private ChartArea chartArea;
	private JCTitle header, footer;
	private JCLegend legend;
	private boolean allowUserChanges, isBatched;
	private int borderType, borderWidth = 1;
	/** Geometry of the last drawing, for picking and zooming. */
	private Vector hits = new Vector();
	private Rectangle plot;
	private Point mouse, dragStart, dragNow;

	/** A drawn data point (or bar, or pie slice) of the last drawing. */
	static class Hit {
		ChartDataView view;
		int series, point, x, y;
		Rectangle bar;
		boolean pie;
		int cx, cy, r, start, arc;

		Hit(ChartDataView view, int series, int point, int x, int y) {
			this.view = view;
			this.series = series;
			this.point = point;
			this.x = x;
			this.y = y;
		}
	}

	public JCChart() {
		this(PLOT);
	}

	/** A chart whose data view 0 (and views added later) has the given chart type. */
	public JCChart(int chartType) {
		this.chartType = chartType;
		chartArea = new ChartArea(this);
		header = new JCTitle(this);
		footer = new JCTitle(this);
		legend = new JCLegend(this);
		views.addElement(new ChartDataView(this, chartType));
		setBackground(Color.lightGray);
		addMouseListener(this);
		addMouseMotionListener(this);
	}

	void changed() {
		if (!isBatched)
			repaint();
	}

	public ChartDataView getDataView(int i) {
		return i >= 0 && i < views.size() ? (ChartDataView) views.elementAt(i) : null;
	}

	/** Adds a new data view at index i (at the end when i is past it). */
	public ChartDataView addDataView(int i) {
		ChartDataView v = new ChartDataView(this, chartType);
		if (i >= 0 && i < views.size())
			views.insertElementAt(v, i);
		else
			views.addElement(v);
		changed();
		return v;
	}

	public int getNumDataViews() {
		return views.size();
	}

	public ChartArea getChartArea() {
		return chartArea;
	}

	public JCTitle getHeader() {
		return header;
	}

	public JCTitle getFooter() {
		return footer;
	}

	public JCLegend getLegend() {
		return legend;
	}

	public void addChartLabel(JCChartLabel l) {
		l.chart = this;
		labels.addElement(l);
		changed();
	}

	public JCChartLabel getChartLabels(int i) {
		return (JCChartLabel) labels.elementAt(i);
	}

	public void setTrigger(int i, EventTrigger t) {
		while (triggers.size() <= i)
			triggers.addElement(null);
		triggers.setElementAt(t, i);
	}

	public void addPickListener(JCPickListener l) {
		if (!pickListeners.contains(l))
			pickListeners.addElement(l);
	}

	/** True lets a ZOOM trigger zoom the chart by dragging a rectangle. */
	public void setAllowUserChanges(boolean b) {
		allowUserChanges = b;
	}

	/** While batched the chart does not redraw; ending the batch redraws once. */
	public void setIsBatched(boolean b) {
		isBatched = b;
		if (!b)
			repaint();
	}

	public void setBorderType(int t) {
		borderType = t;
		changed();
	}

	public void setBorderWidth(int w) {
		borderWidth = w;
		changed();
	}

	/** Zooms the axis in by factor around the middle of its shown range. */
	public void scale(double factor, JCAxis axis, boolean redraw) {
		if (axis != null && factor > 0)
			axis.zoom(factor);
		repaint();
	}

	/** Undoes all zooming. */
	public void reset() {
		Vector axes = allAxes();
		for (int i = 0; i < axes.size(); i++) {
			JCAxis a = (JCAxis) axes.elementAt(i);
			a.zoomLo = a.zoomHi = Double.NaN;
		}
		repaint();
	}

	public Dimension getPreferredSize() {
		return new Dimension(400, 300);
	}

	public Dimension getMinimumSize() {
		return new Dimension(100, 75);
	}

	// ---------------------------------------------------------------- drawing

	public void update(Graphics g) {
		paint(g);
	}

	public void paint(Graphics g) {
		Dimension d = getSize();
		if (d.width <= 0 || d.height <= 0)
			return;
		Image img = createImage(d.width, d.height);
		if (img == null) {
			draw(g, d.width, d.height);
			return;
		}
		Graphics ig = img.getGraphics();
		draw(ig, d.width, d.height);
		ig.dispose();
		g.drawImage(img, 0, 0, this);
	}

	/** Printing draws straight into the printer's Graphics. */
	public void print(Graphics g) {
		Dimension d = getSize();
		draw(g, d.width, d.height);
	}

	private Font chartFont() {
		Font f = getFont();
		return f != null ? f : new Font("Dialog", Font.PLAIN, 12);
	}

	private static Font fontOf(ChartRegion r, Font dflt) {
		return r.getFont() != null ? r.getFont() : dflt;
	}

	/** Draws the whole chart into g, size w x h. */
	synchronized void draw(Graphics g, int w, int h) {
		hits = new Vector();
		plot = null;
		Color fg = getForeground() != null ? getForeground() : Color.black;
		Font font = chartFont();
		g.setColor(getBackground() != null ? getBackground() : Color.lightGray);
		g.fillRect(0, 0, w, h);
		int b = borderType == 0 ? 0 : Math.max(borderWidth, 0);
		g.setColor(fg);
		for (int i = 0; i < b; i++)
			g.drawRect(i, i, w - 1 - 2 * i, h - 1 - 2 * i);
		Rectangle r = new Rectangle(b + 4, b + 4, w - 2 * b - 8, h - 2 * b - 8);
		if (header.getIsShowing() && header.getText().length() > 0) {
			g.setFont(fontOf(header, font));
			Dimension s = header.boxSize(g);
			header.paintText(g, adjusted(header, r, s), r.y, s, fg);
			r.y += s.height + 4;
			r.height -= s.height + 4;
		}
		if (footer.getIsShowing() && footer.getText().length() > 0) {
			g.setFont(fontOf(footer, font));
			Dimension s = footer.boxSize(g);
			footer.paintText(g, adjusted(footer, r, s), r.y + r.height - s.height, s, fg);
			r.height -= s.height + 4;
		}
		if (legend.getIsShowing())
			r.width -= drawLegend(g, r, fontOf(legend, font), fg);
		chartArea.paintBox(g, r.x, r.y, r.width, r.height, chartArea.getForeground() != null ? chartArea.getForeground() : fg);
		int ab = chartArea.border() + 2;
		java.awt.Insets in = chartArea.getInsets();
		Rectangle inner = new Rectangle(r.x + ab + in.left, r.y + ab + in.top, r.width - 2 * ab - in.left - in.right,
				r.height - 2 * ab - in.top - in.bottom);
		if (inner.width > 10 && inner.height > 10)
			drawArea(g, inner, chartArea.getForeground() != null ? chartArea.getForeground() : fg, fontOf(chartArea, font));
		drawLabels(g, font, fg);
		if (dragStart != null && dragNow != null) {
			g.setColor(Color.black);
			Rectangle z = dragRect();
			g.drawRect(z.x, z.y, z.width, z.height);
		}
	}

	/** x of a title box of size s in r, by the title's adjust. */
	private static int adjusted(ChartText t, Rectangle r, Dimension s) {
		return t.getAdjust() == ChartText.LEFT ? r.x : t.getAdjust() == ChartText.RIGHT ? r.x + r.width - s.width : r.x + (r.width - s.width) / 2;
	}

	/** Views with a data source, in index order. */
	private Vector shownViews() {
		Vector v = new Vector();
		for (int i = 0; i < views.size(); i++)
			if (((ChartDataView) views.elementAt(i)).getDataSource() != null)
				v.addElement(views.elementAt(i));
		return v;
	}

	/**
	 * Only x axis 0 and y axis 0 of the chart area get axis lines, ticks and titles here, and
	 * every type other than BAR or PIE is drawn as a line plot. The JClass chart library also
	 * draws further axes and its other chart types, such as area and stacking bars.
	 */
	private void drawArea(Graphics g, Rectangle inner, Color fg, Font font) {
		Vector shown = shownViews();
		boolean axes = false;
		for (int i = 0; i < shown.size(); i++)
			axes |= ((ChartDataView) shown.elementAt(i)).getChartType() != PIE;
		if (!axes) {
			for (int i = 0; i < shown.size(); i++)
				drawPies(g, (ChartDataView) shown.elementAt(i), inner);
			return;
		}
		g.setFont(font);
		FontMetrics fm = g.getFontMetrics();
		computeRanges(shown, inner.width - 60, inner.height - 40);
		JCAxis xa = chartArea.getXAxis(0), ya = chartArea.getYAxis(0);
		Vector xl = annotations(xa, shown), yl = annotations(ya, shown);
		int ylw = 0;
		for (int i = 0; i < yl.size(); i++)
			ylw = Math.max(ylw, fm.stringWidth((String) ((Object[]) yl.elementAt(i))[1]));
		int top = inner.y + fm.getHeight() / 2, bottom = inner.y + inner.height - fm.getHeight() - 8;
		Dimension xts = null, yts = null;
		if (xa.getTitle() != null && xa.getTitle().getIsShowing() && xa.getTitle().getText().length() > 0) {
			g.setFont(fontOf(xa.getTitle(), font));
			xts = xa.getTitle().boxSize(g);
			bottom -= xts.height + 2;
		}
		if (ya.getTitle() != null && ya.getTitle().getIsShowing() && ya.getTitle().getText().length() > 0) {
			g.setFont(fontOf(ya.getTitle(), font));
			yts = ya.getTitle().boxSize(g);
			top += yts.height + 2;
		}
		g.setFont(font);
		int left = inner.x + (ya.getIsShowing() ? ylw + 8 : 2), right = inner.x + inner.width - 12;
		plot = new Rectangle(left, top, right - left, bottom - top);
		if (plot.width < 5 || plot.height < 5) {
			plot = null;
			return;
		}
		PlotArea pa = chartArea.getPlotArea();
		pa.paintBox(g, plot.x, plot.y, plot.width, plot.height, fg);
		drawGrid(g, xa, true);
		drawGrid(g, ya, false);
		Graphics cg = g.create();
		cg.clipRect(plot.x, plot.y, plot.width + 1, plot.height + 1);
		for (int i = shown.size() - 1; i >= 0; i--) {
			ChartDataView v = (ChartDataView) shown.elementAt(i);
			if (v.getChartType() == BAR)
				drawBars(cg, v);
			else if (v.getChartType() == PIE)
				drawPies(cg, v, plot);
			else
				drawPlot(cg, v);
		}
		cg.dispose();
		g.setColor(fg);
		if (chartArea.getAxisBoundingBox())
			g.drawRect(plot.x, plot.y, plot.width, plot.height);
		// x axis with ticks, labels and title
		int axisY = plot.y + plot.height, axisX = plot.x;
		if (xa.getPlacement() == JCAxis.ORIGIN && ya.lo <= 0 && ya.hi >= 0)
			axisY = ypix(ya, 0);
		if (ya.getPlacement() == JCAxis.ORIGIN && xa.lo <= 0 && xa.hi >= 0)
			axisX = xpix(xa, 0);
		if (xa.getIsShowing()) {
			g.setColor(xa.getForeground() != null ? xa.getForeground() : fg);
			g.drawLine(plot.x, axisY, plot.x + plot.width, axisY);
			int last = Integer.MIN_VALUE;
			for (int i = 0; i < xl.size(); i++) {
				Object[] a = (Object[]) xl.elementAt(i);
				int x = xpix(xa, ((Double) a[0]).doubleValue());
				g.drawLine(x, axisY, x, axisY + 4);
				int tw = fm.stringWidth((String) a[1]);
				if (x - tw / 2 > last + 4) {
					g.drawString((String) a[1], x - tw / 2, axisY + 5 + fm.getAscent());
					last = x + tw / 2;
				}
			}
			if (xts != null)
				paintTitle(g, xa.getTitle(), font, plot.x + (plot.width - xts.width) / 2, bottom + fm.getHeight() + 8, xts, fg);
		}
		if (ya.getIsShowing()) {
			g.setColor(ya.getForeground() != null ? ya.getForeground() : fg);
			g.setFont(font);
			g.drawLine(axisX, plot.y, axisX, plot.y + plot.height);
			int last = Integer.MAX_VALUE;
			for (int i = 0; i < yl.size(); i++) {
				Object[] a = (Object[]) yl.elementAt(i);
				int y = ypix(ya, ((Double) a[0]).doubleValue());
				g.drawLine(axisX - 4, y, axisX, y);
				if (y + fm.getAscent() / 2 < last - 2) {
					String t = (String) a[1];
					g.drawString(t, Math.max(inner.x, axisX - 6 - fm.stringWidth(t)), y + fm.getAscent() / 2);
					last = y - fm.getAscent() / 2;
				}
			}
			if (yts != null)
				paintTitle(g, ya.getTitle(), font, Math.max(inner.x, axisX - yts.width / 2), plot.y - yts.height - fm.getHeight() / 2, yts, fg);
		}
	}

	private void paintTitle(Graphics g, JCAxisTitle t, Font font, int x, int y, Dimension s, Color fg) {
		g.setFont(fontOf(t, font));
		t.paintText(g, x, y, s, fg);
		g.setFont(font);
	}

	private void drawGrid(Graphics g, JCAxis a, boolean isX) {
		if (!a.getGridIsShowing())
			return;
		double sp = a.getGridSpacingIsDefault() || a.getGridSpacing() <= 0 ? a.tick : a.getGridSpacing();
		if (sp <= 0 || (a.hi - a.lo) / sp > 1000)
			return;
		Color c = a.getGridStyle().getLineColor();
		g.setColor(c != null ? c : Color.gray);
		for (double v = Math.ceil(a.lo / sp - 1e-9) * sp; v <= a.hi + sp * 1e-9; v += sp) {
			if (isX) {
				int x = xpix(a, v);
				g.drawLine(x, plot.y, x, plot.y + plot.height);
			} else {
				int y = ypix(a, v);
				g.drawLine(plot.x, y, plot.x + plot.width, y);
			}
		}
	}

	// ---------------------------------------------------------------- axes

	private Vector allAxes() {
		Vector v = new Vector();
		Vector[] lists = { chartArea.getXAxes(), chartArea.getYAxes() };
		for (int l = 0; l < 2; l++)
			for (int i = 0; i < lists[l].size(); i++)
				if (!v.contains(lists[l].elementAt(i)))
					v.addElement(lists[l].elementAt(i));
		for (int i = 0; i < views.size(); i++) {
			ChartDataView dv = (ChartDataView) views.elementAt(i);
			if (!v.contains(dv.getXAxis()))
				v.addElement(dv.getXAxis());
			if (!v.contains(dv.getYAxis()))
				v.addElement(dv.getYAxis());
		}
		return v;
	}

	/** Sets lo, hi and tick of every axis from the data (or the set min/max) and the zoom. */
	private void computeRanges(Vector shown, int xLen, int yLen) {
		Vector axes = allAxes();
		for (int i = 0; i < axes.size(); i++) {
			JCAxis a = (JCAxis) axes.elementAt(i);
			double dmin = Double.POSITIVE_INFINITY, dmax = Double.NEGATIVE_INFINITY, minTick = 0;
			for (int k = 0; k < shown.size(); k++) {
				ChartDataView v = (ChartDataView) shown.elementAt(k);
				if (v.getChartType() == PIE || (v.getXAxis() != a && v.getYAxis() != a))
					continue;
				boolean bar = v.getChartType() == BAR;
				double pad = bar && v.getXAxis() == a ? barSpacing(v) / 2 : 0;
				minTick = Math.max(minTick, 2 * pad);
				for (int s = 0; s < v.getNumSeries(); s++) {
					double[][] d = v.data(s);
					for (int j = 0; j < d[0].length; j++) {
						if (Double.isNaN(d[0][j]) || Double.isNaN(d[1][j]))
							continue;
						double val = v.getXAxis() == a ? d[0][j] : d[1][j];
						dmin = Math.min(dmin, val - pad);
						dmax = Math.max(dmax, val + pad);
					}
				}
				if (bar && v.getYAxis() == a) {
					dmin = Math.min(dmin, 0);
					dmax = Math.max(dmax, 0);
				}
			}
			layoutAxis(a, dmin, dmax, a.isVertical() ? yLen : xLen, minTick);
		}
		for (int pass = 0; pass < 3; pass++)
			for (int i = 0; i < axes.size(); i++) {
				JCAxis a = (JCAxis) axes.elementAt(i), o = a.getFormula().getOriginator();
				if (o == null)
					continue;
				double m = a.getFormula().getMultiplier(), c = a.getFormula().getConstant();
				double l = o.lo * m + c, h = o.hi * m + c;
				a.lo = Math.min(l, h);
				a.hi = Math.max(l, h);
				a.tick = a.getTickSpacingIsDefault() || a.getTickSpacing() <= 0 ? o.tick * Math.abs(m) : a.getTickSpacing();
				if (a.tick <= 0)
					a.tick = nice((a.hi - a.lo) / 5);
			}
	}

	/** minTick > 0 (the x axis of bars): ticks no closer than the bars, range not rounded. */
	private void layoutAxis(JCAxis a, double dmin, double dmax, int len, double minTick) {
		if (dmin > dmax) {
			dmin = 0;
			dmax = 1;
		}
		if (dmin == dmax) {
			double d = dmin == 0 ? 1 : Math.abs(dmin) * 0.1;
			dmin -= d;
			dmax += d;
		}
		double lo = a.getMinIsDefault() ? dmin : a.getMin(), hi = a.getMaxIsDefault() ? dmax : a.getMax();
		if (lo >= hi)
			hi = lo + 1;
		boolean tickDefault = a.getTickSpacingIsDefault() || a.getTickSpacing() <= 0;
		double tick = tickDefault ? Math.max(nice((hi - lo) / Math.max(2, len / 60)), minTick) : a.getTickSpacing();
		if (a.getMinIsDefault() && minTick <= 0)
			lo = Math.floor(lo / tick + 1e-9) * tick;
		if (a.getMaxIsDefault() && minTick <= 0)
			hi = Math.ceil(hi / tick - 1e-9) * tick;
		a.setDefaultRange(lo, hi);
		if (!Double.isNaN(a.zoomLo) && a.zoomHi > a.zoomLo) {
			lo = a.zoomLo;
			hi = a.zoomHi;
			if (tickDefault)
				tick = Math.max(nice((hi - lo) / Math.max(2, len / 60)), minTick);
		}
		a.lo = lo;
		a.hi = hi;
		a.tick = tick;
	}

	private static double nice(double raw) {
		if (!(raw > 0) || Double.isInfinite(raw))
			return 1;
		double e = Math.pow(10, Math.floor(Math.log10(raw))), f = raw / e;
		return (f <= 1 ? 1 : f <= 2 ? 2 : f <= 5 ? 5 : 10) * e;
	}

	/** Ticks of the axis as {Double value, String text}, by its annotation method. */
	private Vector annotations(JCAxis a, Vector shown) {
		Vector v = new Vector();
		if (a.getAnnotationMethod() == JCAxis.VALUE_LABELS) {
			JCValueLabel[] l = a.getValueLabels();
			for (int i = 0; i < l.length; i++)
				if (l[i].getValue() >= a.lo && l[i].getValue() <= a.hi)
					v.addElement(new Object[] { Double.valueOf(l[i].getValue()), l[i].getText() });
			return v;
		}
		if (a.getAnnotationMethod() == JCAxis.POINT_LABELS) {
			for (int k = 0; k < shown.size(); k++) {
				ChartDataView dv = (ChartDataView) shown.elementAt(k);
				String[] pl = dv.getPointLabels();
				if (pl == null || dv.getNumSeries() == 0
						|| (dv.getXAxis() != a && dv.getXAxis() != a.getFormula().getOriginator()))
					continue;
				double[][] d = dv.data(0);
				for (int j = 0; j < pl.length && j < d[0].length; j++)
					if (pl[j] != null && d[0][j] >= a.lo && d[0][j] <= a.hi)
						v.addElement(new Object[] { Double.valueOf(d[0][j]), pl[j] });
				return v;
			}
		}
		if (a.tick <= 0 || (a.hi - a.lo) / a.tick > 1000)
			return v;
		for (double x = Math.ceil(a.lo / a.tick - 1e-9) * a.tick; x <= a.hi + a.tick * 1e-9; x += a.tick)
			v.addElement(new Object[] { Double.valueOf(x), a.format(x) });
		return v;
	}

	private int xpix(JCAxis a, double v) {
		return clamp(plot.x + (v - a.lo) / (a.hi - a.lo) * plot.width);
	}

	private int ypix(JCAxis a, double v) {
		return clamp(plot.y + plot.height - (v - a.lo) / (a.hi - a.lo) * plot.height);
	}

	private static int clamp(double p) {
		return (int) Math.round(Math.max(-20000, Math.min(20000, p)));
	}

	private double xval(JCAxis a, int px) {
		return a.lo + (px - plot.x) * (a.hi - a.lo) / plot.width;
	}

	private double yval(JCAxis a, int py) {
		return a.lo + (plot.y + plot.height - py) * (a.hi - a.lo) / plot.height;
	}

	private boolean inPlot(int x, int y) {
		return x >= plot.x - 1 && x <= plot.x + plot.width + 1 && y >= plot.y - 1 && y <= plot.y + plot.height + 1;
	}

	// ---------------------------------------------------------------- series

	/** Smallest distance between the x values of a bar view (1 when there is none). */
	private double barSpacing(ChartDataView v) {
		Vector xs = new Vector();
		for (int s = 0; s < v.getNumSeries(); s++) {
			double[][] d = v.data(s);
			for (int j = 0; j < d[0].length; j++)
				if (!Double.isNaN(d[0][j]))
					xs.addElement(Double.valueOf(d[0][j]));
		}
		java.util.Collections.sort(xs);
		double dx = Double.POSITIVE_INFINITY;
		for (int i = 1; i < xs.size(); i++) {
			double diff = ((Double) xs.elementAt(i)).doubleValue() - ((Double) xs.elementAt(i - 1)).doubleValue();
			if (diff > 0)
				dx = Math.min(dx, diff);
		}
		return Double.isInfinite(dx) ? 1 : dx;
	}

	private void drawBars(Graphics g, ChartDataView v) {
		int ns = v.getNumSeries();
		if (ns == 0)
			return;
		JCAxis xa = v.getXAxis(), ya = v.getYAxis();
		double dx = barSpacing(v), bw = dx * 0.8 / ns;
		double base = Math.max(ya.lo, Math.min(ya.hi, 0));
		int pb = ypix(ya, base);
		for (int s = 0; s < ns; s++) {
			double[][] d = v.data(s);
			Color c = v.getChartStyle(s).getFillColor();
			for (int j = 0; j < d[0].length; j++) {
				if (Double.isNaN(d[0][j]) || Double.isNaN(d[1][j]))
					continue;
				double x0 = d[0][j] - dx * 0.4 + s * bw;
				int p0 = xpix(xa, x0), p1 = xpix(xa, x0 + bw), py = ypix(ya, d[1][j]);
				Rectangle r = new Rectangle(Math.min(p0, p1), Math.min(py, pb), Math.max(1, Math.abs(p1 - p0)), Math.abs(py - pb));
				g.setColor(c != null ? c : Color.blue);
				g.fillRect(r.x, r.y, r.width, r.height);
				g.setColor(Color.black);
				g.drawRect(r.x, r.y, r.width, r.height);
				Hit h = new Hit(v, s, j, r.x + r.width / 2, py);
				h.bar = r;
				if (inPlot(h.x, h.y))
					hits.addElement(h);
			}
		}
	}

	private void drawPlot(Graphics g, ChartDataView v) {
		JCAxis xa = v.getXAxis(), ya = v.getYAxis();
		for (int s = 0; s < v.getNumSeries(); s++) {
			double[][] d = v.data(s);
			JCChartStyle st = v.getChartStyle(s);
			int n = d[0].length;
			int[] px = new int[n], py = new int[n];
			boolean[] ok = new boolean[n];
			for (int j = 0; j < n; j++) {
				ok[j] = !Double.isNaN(d[0][j]) && !Double.isNaN(d[1][j]);
				if (ok[j]) {
					px[j] = xpix(xa, d[0][j]);
					py[j] = ypix(ya, d[1][j]);
					if (inPlot(px[j], py[j]))
						hits.addElement(new Hit(v, s, j, px[j], py[j]));
				}
			}
			JCLineStyle ls = st.getLineStyle();
			if (v.getChartType() != SCATTER_PLOT && ls.getWidth() > 0 && ls.getPattern() != JCLineStyle.NONE) {
				g.setColor(ls.getColor() != null ? ls.getColor() : Color.black);
				Graphics lg = g.create();
				if (lg instanceof Graphics2D)
					((Graphics2D) lg).setStroke(stroke(ls));
				for (int j = 1; j < n; j++)
					if (ok[j] && ok[j - 1])
						lg.drawLine(px[j - 1], py[j - 1], px[j], py[j]);
				lg.dispose();
			}
			JCSymbolStyle sy = st.getSymbolStyle();
			g.setColor(sy.getColor() != null ? sy.getColor() : Color.black);
			for (int j = 0; j < n; j++)
				if (ok[j])
					drawSymbol(g, sy.getShape(), sy.getSize(), px[j], py[j]);
		}
	}

	private static BasicStroke stroke(JCLineStyle ls) {
		float w = ls.getWidth();
		float[] dash = ls.getPattern() == JCLineStyle.LONG_DASH ? new float[] { 10, 5 }
				: ls.getPattern() == JCLineStyle.SHORT_DASH ? new float[] { 4, 4 }
						: ls.getPattern() == JCLineStyle.DOTTED ? new float[] { 1, 3 } : null;
		return new BasicStroke(w, BasicStroke.CAP_BUTT, BasicStroke.JOIN_ROUND, 10, dash, 0);
	}

	static void drawSymbol(Graphics g, int shape, int size, int x, int y) {
		if (size <= 0)
			return;
		int h = size / 2;
		switch (shape) {
		case JCSymbolStyle.DOT:
			g.fillOval(x - h, y - h, size, size);
			break;
		case JCSymbolStyle.BOX:
			g.fillRect(x - h, y - h, size, size);
			break;
		case JCSymbolStyle.TRIANGLE:
			g.fillPolygon(new int[] { x - h, x + h, x }, new int[] { y + h, y + h, y - h }, 3);
			break;
		case JCSymbolStyle.DIAMOND:
			g.fillPolygon(new int[] { x - h, x, x + h, x }, new int[] { y, y - h, y, y + h }, 4);
			break;
		case JCSymbolStyle.STAR:
			g.drawLine(x - h, y, x + h, y);
			g.drawLine(x, y - h, x, y + h);
			g.drawLine(x - h, y - h, x + h, y + h);
			g.drawLine(x - h, y + h, x + h, y - h);
			break;
		case JCSymbolStyle.CROSS:
			g.drawLine(x - h, y - h, x + h, y + h);
			g.drawLine(x - h, y + h, x + h, y - h);
			break;
		case JCSymbolStyle.CIRCLE:
			g.drawOval(x - h, y - h, size, size);
			break;
		default:
			break;
		}
	}

	/** One pie per point index, its slices the series' values there (positive ones). */
	private void drawPies(Graphics g, ChartDataView v, Rectangle area) {
		int ns = v.getNumSeries(), np = 0;
		double[][] vals = new double[ns][];
		for (int s = 0; s < ns; s++) {
			vals[s] = v.data(s)[1];
			np = Math.max(np, vals[s].length);
		}
		Vector pies = new Vector();
		for (int j = 0; j < np; j++)
			if (total(vals, j) > 0)
				pies.addElement(Integer.valueOf(j));
		if (pies.isEmpty())
			return;
		JCPieChartFormat pf = v.getPieChartFormat();
		int colW = area.width / pies.size();
		for (int k = 0; k < pies.size(); k++) {
			int j = ((Integer) pies.elementAt(k)).intValue();
			double total = total(vals, j);
			int cx = area.x + colW * k + colW / 2, cy = area.y + area.height / 2;
			int r = (int) (Math.min(colW, area.height) / 2 * 0.7) - pf.getExplodeOffset();
			if (r < 4)
				r = 4;
			// slices below the threshold (beyond the minSlices largest) are gathered into "other"
			boolean[] keep = new boolean[ns];
			double other = 0;
			for (int s = 0; s < ns; s++) {
				double x = value(vals, s, j);
				int rank = 0;
				for (int t = 0; t < ns; t++)
					if (value(vals, t, j) > x || (value(vals, t, j) == x && t < s))
						rank++;
				keep[s] = rank < pf.getMinSlices() || x / total * 100 >= pf.getThresholdValue();
				if (!keep[s])
					other += x;
			}
			double cum = 0;
			for (int s = 0; s <= ns; s++) {
				double x = s < ns ? (keep[s] ? value(vals, s, j) : 0) : other;
				if (x <= 0)
					continue;
				int a0 = (int) Math.round(cum * 360 / total);
				cum += x;
				int a1 = (int) Math.round(cum * 360 / total);
				double mid = Math.toRadians(90 + (a0 + a1) / 2.0);
				int off = s < ns && pf.isExploded(j, s) ? pf.getExplodeOffset() : 0;
				int ox = cx + (int) Math.round(off * Math.cos(mid)), oy = cy - (int) Math.round(off * Math.sin(mid));
				Color c = s < ns ? v.getChartStyle(s).getFillColor() : Color.gray;
				g.setColor(c != null ? c : Color.gray);
				g.fillArc(ox - r, oy - r, 2 * r, 2 * r, 90 + a0, a1 - a0);
				g.setColor(Color.black);
				g.drawArc(ox - r, oy - r, 2 * r, 2 * r, 90 + a0, a1 - a0);
				Hit h = new Hit(v, s < ns ? s : -1, j, ox + (int) Math.round(r * Math.cos(mid)), oy - (int) Math.round(r * Math.sin(mid)));
				h.pie = true;
				h.cx = ox;
				h.cy = oy;
				h.r = r;
				h.start = 90 + a0;
				h.arc = a1 - a0;
				hits.addElement(h);
			}
		}
	}

	private static double value(double[][] vals, int s, int j) {
		return j < vals[s].length && vals[s][j] > 0 ? vals[s][j] : 0;
	}

	private static double total(double[][] vals, int j) {
		double t = 0;
		for (int s = 0; s < vals.length; s++)
			t += value(vals, s, j);
		return t;
	}

	// ---------------------------------------------------------------- legend and labels

	/** Draws the legend at the right of r; returns the width it takes. */
	private int drawLegend(Graphics g, Rectangle r, Font font, Color fg) {
		// The legend here is always one vertical column at the right edge of r. The library's
		// legend can also be anchored at other sides of the chart.
		Vector lines = new Vector();
		for (int i = 0; i < views.size(); i++) {
			ChartDataView v = (ChartDataView) views.elementAt(i);
			if (v.getDataSource() == null)
				continue;
			if (v.getIsShowingInLegend() && v.getName() != null && v.getName().length() > 0)
				lines.addElement(new Object[] { v.getName(), null, null });
			for (int s = 0; s < v.getNumSeries(); s++) {
				ChartDataViewSeries ser = v.getSeries(s);
				String l = ser.getLabel();
				if (ser.getIsShowingInLegend() && l != null && l.length() > 0)
					lines.addElement(new Object[] { l, v.getChartStyle(s), Integer.valueOf(v.getChartType()) });
			}
		}
		if (lines.isEmpty())
			return 0;
		g.setFont(font);
		FontMetrics fm = g.getFontMetrics();
		int tw = 0;
		for (int i = 0; i < lines.size(); i++)
			tw = Math.max(tw, fm.stringWidth((String) ((Object[]) lines.elementAt(i))[0]));
		int b = legend.border() + 4, lw = tw + 20 + 2 * b, lh = lines.size() * fm.getHeight() + 2 * b;
		int x = r.x + r.width - lw, y = r.y + Math.max(0, (r.height - lh) / 2);
		Color lfg = legend.getForeground() != null ? legend.getForeground() : fg;
		legend.paintBox(g, x, y, lw, lh, lfg);
		for (int i = 0; i < lines.size(); i++) {
			Object[] l = (Object[]) lines.elementAt(i);
			int ly = y + b + i * fm.getHeight(), mid = ly + fm.getHeight() / 2;
			if (l[1] != null) {
				JCChartStyle st = (JCChartStyle) l[1];
				int type = ((Integer) l[2]).intValue();
				if (type == BAR || type == PIE) {
					g.setColor(st.getFillColor() != null ? st.getFillColor() : Color.gray);
					g.fillRect(x + b, mid - 5, 12, 10);
				} else {
					g.setColor(st.getLineColor() != null ? st.getLineColor() : Color.black);
					if (type != SCATTER_PLOT && st.getLineWidth() > 0 && st.getLinePattern() != JCLineStyle.NONE)
						g.drawLine(x + b, mid, x + b + 12, mid);
					g.setColor(st.getSymbolColor() != null ? st.getSymbolColor() : Color.black);
					drawSymbol(g, st.getSymbolShape(), Math.min(st.getSymbolSize(), 10), x + b + 6, mid);
				}
			}
			g.setColor(lfg);
			g.drawString((String) l[0], x + b + (l[1] != null ? 16 : 0), ly + fm.getAscent());
		}
		return lw + 6;
	}

	private Hit findHit(JCDataIndex di) {
		for (int i = 0; i < hits.size(); i++) {
			Hit h = (Hit) hits.elementAt(i);
			if (h.view == di.getDataView() && h.series == di.getSeriesIndex() && h.point == di.getPoint())
				return h;
		}
		return null;
	}

	private void drawLabels(Graphics g, Font font, Color fg) {
		for (int i = 0; i < labels.size(); i++) {
			JCChartLabel l = (JCChartLabel) labels.elementAt(i);
			if (!l.getIsShowing() || l.getDataIndex() == null || l.getAttachMethod() != JCChartLabel.ATTACH_DATAINDEX)
				continue;
			Hit h = findHit(l.getDataIndex());
			if (h == null)
				continue;
			if (l.getIsDwellLabel() && (mouse == null || Math.hypot(mouse.x - h.x, mouse.y - h.y) > 8))
				continue;
			g.setFont(fontOf(l, font));
			Dimension s = l.boxSize(g);
			int w = s.width, ht = s.height, x, y;
			int anchor = l.getAnchor();
			if (anchor < JCChartLabel.NORTHEAST || anchor > JCChartLabel.CENTER) {
				if (h.pie) {
					double dx = h.x - h.cx, dy = h.y - h.cy, len = Math.max(1, Math.hypot(dx, dy));
					dx /= len;
					dy /= len;
					x = h.x + (dx > 0.3 ? 0 : dx < -0.3 ? -w : -w / 2);
					y = h.y + (dy > 0.3 ? 0 : dy < -0.3 ? -ht : -ht / 2);
				} else {
					x = h.x - w / 2;
					y = h.y - ht;
				}
			} else {
				int col = anchor == 1 || anchor == 5 || anchor == 6 ? 0 : anchor == 2 || anchor == 7 || anchor == 9 ? 1 : 2;
				int row = anchor <= 3 ? 2 : anchor <= 5 || anchor == 9 ? 1 : 0;
				x = h.x - col * w / 2;
				y = h.y - row * ht / 2;
			}
			l.paintText(g, x + l.getOffset().x, y + l.getOffset().y, s, fg);
		}
	}

	// ---------------------------------------------------------------- mouse

	private boolean zoomTrigger(MouseEvent e) {
		int mods = e.getModifiers() & 15;
		for (int i = 0; i < triggers.size(); i++) {
			EventTrigger t = (EventTrigger) triggers.elementAt(i);
			if (t != null && t.getAction() == EventTrigger.ZOOM && t.getModifiers() == mods)
				return true;
		}
		return false;
	}

	private Rectangle dragRect() {
		return new Rectangle(Math.min(dragStart.x, dragNow.x), Math.min(dragStart.y, dragNow.y), Math.abs(dragNow.x - dragStart.x),
				Math.abs(dragNow.y - dragStart.y));
	}

	private boolean hasDwellLabels() {
		for (int i = 0; i < labels.size(); i++)
			if (((JCChartLabel) labels.elementAt(i)).getIsDwellLabel())
				return true;
		return false;
	}

	/** Fires a JCPickEvent for the point nearest p (points of lower views win within 8 pixels). */
	void pick(Point p) {
		Hit best = null;
		double bestScore = Double.POSITIVE_INFINITY;
		for (int i = 0; i < hits.size(); i++) {
			Hit h = (Hit) hits.elementAt(i);
			double d = Math.hypot(p.x - h.x, p.y - h.y);
			if (h.bar != null && h.bar.contains(p))
				d = 0;
			if (h.pie && Math.hypot(p.x - h.cx, p.y - h.cy) <= h.r) {
				double ang = Math.toDegrees(Math.atan2(h.cy - p.y, p.x - h.cx));
				if (((ang - h.start) % 360 + 360) % 360 <= h.arc)
					d = 0;
			}
			double score = d <= 8 ? views.indexOf(h.view) * 1000 + d : 1e9 + d;
			if (score < bestScore) {
				bestScore = score;
				best = h;
			}
		}
		JCDataIndex idx = best == null ? new JCDataIndex(null, null, -1, -1)
				: new JCDataIndex(best.view, best.series >= 0 ? best.view.getSeries(best.series) : null, best.series, best.point);
		JCPickEvent ev = new JCPickEvent(this, idx);
		Vector l = (Vector) pickListeners.clone();
		for (int i = 0; i < l.size(); i++)
			((JCPickListener) l.elementAt(i)).pick(ev);
	}

	public void mouseClicked(MouseEvent e) {
		if (e.isPopupTrigger() || e.getButton() != MouseEvent.BUTTON1)
			return;
		pick(e.getPoint());
	}

	public void mousePressed(MouseEvent e) {
		dragStart = dragNow = null;
		if (!e.isPopupTrigger() && allowUserChanges && plot != null && zoomTrigger(e))
			dragStart = e.getPoint();
	}

	public void mouseReleased(MouseEvent e) {
		if (dragStart != null && dragNow != null && plot != null) {
			Rectangle z = dragRect().intersection(plot);
			ChartDataView v = getDataView(0);
			if (z.width > 4 && z.height > 4 && v != null) {
				JCAxis xa = v.getXAxis(), ya = v.getYAxis();
				double x0 = xval(xa, z.x), x1 = xval(xa, z.x + z.width), y0 = yval(ya, z.y + z.height), y1 = yval(ya, z.y);
				xa.zoomLo = x0;
				xa.zoomHi = x1;
				ya.zoomLo = y0;
				ya.zoomHi = y1;
			}
		}
		boolean drew = dragStart != null;
		dragStart = dragNow = null;
		if (drew)
			repaint();
	}

	public void mouseEntered(MouseEvent e) {
	}

	public void mouseExited(MouseEvent e) {
		mouse = null;
		if (hasDwellLabels())
			repaint();
	}

	public void mouseDragged(MouseEvent e) {
		if (dragStart != null) {
			dragNow = e.getPoint();
			repaint();
		}
	}

	public void mouseMoved(MouseEvent e) {
		mouse = e.getPoint();
		if (hasDwellLabels())
			repaint();
	}
}

// Stand-in for the jclass chart library (JCAxis): an x or y axis: range (set or taken from the data), ticks, grid, annotation, title;
// see stubs/README.md.
package jclass.chart;

import java.awt.Color;
import java.util.Vector;

public class JCAxis extends ChartRegion {
	/** Annotation methods: numbers, the value labels added, or the data source's point labels. */
	public static final int VALUE = 0;
	public static final int VALUE_LABELS = 1;
	public static final int POINT_LABELS = 3;
	/** Placement: at the low edge of the plot area, or through 0 of the other axis. */
	public static final int AUTOMATIC = 0;
	public static final int ORIGIN = 5;

	private boolean vertical;
	private double min, max, tickSpacing, gridSpacing;
	private boolean minIsDefault = true, maxIsDefault = true, tickSpacingIsDefault = true,
			gridSpacingIsDefault = true, gridIsShowing, precisionIsDefault = true;
	private int precision, annotationMethod = VALUE, placement = AUTOMATIC;
	private JCChartStyle gridStyle = new JCChartStyle(Color.gray);
	private Vector valueLabels = new Vector();
	private JCAxisTitle title;
	private JCAxisFormula formula = new JCAxisFormula(this);
	/** Zoomed range, NaN when not zoomed; lo/hi/tick are the range shown by the last layout. */
	double zoomLo = Double.NaN, zoomHi = Double.NaN, lo = 0, hi = 1, tick = 0.1;

	public JCAxis(ChartArea area, boolean vertical, int index) {
		this.vertical = vertical;
		if (area != null)
			chart = area.chart;
	}

	public boolean isVertical() {
		return vertical;
	}

	public double getMin() {
		return min;
	}

	public void setMin(double m) {
		min = m;
		minIsDefault = false;
		changed();
	}

	public double getMax() {
		return max;
	}

	public void setMax(double m) {
		max = m;
		maxIsDefault = false;
		changed();
	}

	public boolean getMinIsDefault() {
		return minIsDefault;
	}

	public void setMinIsDefault(boolean b) {
		minIsDefault = b;
		changed();
	}

	public boolean getMaxIsDefault() {
		return maxIsDefault;
	}

	public void setMaxIsDefault(boolean b) {
		maxIsDefault = b;
		changed();
	}

	/** Called by the layout with the data range when min or max is default. */
	void setDefaultRange(double dmin, double dmax) {
		if (minIsDefault)
			min = dmin;
		if (maxIsDefault)
			max = dmax;
	}

	public double getTickSpacing() {
		return tickSpacing;
	}

	public void setTickSpacing(double t) {
		tickSpacing = t;
		tickSpacingIsDefault = false;
		changed();
	}

	public boolean getTickSpacingIsDefault() {
		return tickSpacingIsDefault;
	}

	public void setTickSpacingIsDefault(boolean b) {
		tickSpacingIsDefault = b;
		changed();
	}

	public double getGridSpacing() {
		return gridSpacing;
	}

	public void setGridSpacing(double g) {
		gridSpacing = g;
		gridSpacingIsDefault = false;
		changed();
	}

	public boolean getGridSpacingIsDefault() {
		return gridSpacingIsDefault;
	}

	public void setGridSpacingIsDefault(boolean b) {
		gridSpacingIsDefault = b;
		changed();
	}

	public boolean getGridIsShowing() {
		return gridIsShowing;
	}

	public void setGridIsShowing(boolean b) {
		gridIsShowing = b;
		changed();
	}

	public JCChartStyle getGridStyle() {
		return gridStyle;
	}

	/** Decimals of the numbers on the axis (default: from the tick spacing). */
	public void setPrecision(int p) {
		precision = p;
		precisionIsDefault = false;
		changed();
	}

	public int getAnnotationMethod() {
		return annotationMethod;
	}

	public void setAnnotationMethod(int m) {
		annotationMethod = m;
		changed();
	}

	public void addValueLabel(JCValueLabel l) {
		valueLabels.addElement(l);
		changed();
	}

	public JCValueLabel[] getValueLabels() {
		JCValueLabel[] a = new JCValueLabel[valueLabels.size()];
		valueLabels.copyInto(a);
		return a;
	}

	public JCAxisTitle getTitle() {
		return title;
	}

	public void setTitle(JCAxisTitle t) {
		title = t;
		if (t != null)
			t.chart = chart;
		changed();
	}

	public int getPlacement() {
		return placement;
	}

	public void setPlacement(int p) {
		placement = p;
		changed();
	}

	public JCAxisFormula getFormula() {
		return formula;
	}

	/** Shows the middle 1/factor of the shown range. */
	void zoom(double factor) {
		double c = (lo + hi) / 2, half = (hi - lo) / 2 / factor;
		zoomLo = c - half;
		zoomHi = c + half;
	}

	/** Number shown for value v. */
	String format(double v) {
		int p = precisionIsDefault ? Math.max(0, (int) -Math.floor(Math.log10(tick) + 1e-9)) : Math.max(precision, 0);
		if (Math.abs(v) < tick * 1e-6)
			v = 0;
		java.math.BigDecimal b = new java.math.BigDecimal(v).setScale(Math.min(p, 12), java.math.RoundingMode.HALF_UP);
		return b.toPlainString();
	}
}

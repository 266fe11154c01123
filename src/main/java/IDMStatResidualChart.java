/*
 * Plots, for each table row, column 2 minus column 1 against a column the user picks from column 3
 * onward, using a JClass chart. The constructor fills the choice with the headings of columns 3
 * and up, builds a zoom popup and draws the first chart. calcGraphics runs again whenever the
 * choice changes, and each run replaces the chart in chartPanel with a new one. A string column is
 * mapped to integer codes by order of first appearance, and those strings are shown as axis
 * labels. Rows where either value is infinite are dropped before plotting. The popup either scales
 * the current chart up by 1.25 or resets it.
 */
import java.awt.BorderLayout;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.MenuItem;
import java.awt.Panel;
import java.awt.PopupMenu;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.Serializable;
import java.util.Vector;

import jclass.chart.EventTrigger;
import jclass.chart.JCAxis;
import jclass.chart.JCChart;
import jclass.chart.JCValueLabel;

class IDMStatResidualChart extends Panel implements ActionListener {

	/**
	 * Choice index i stands for table column 3 + i.
	 */
	Choice xAxisChoice;
	Choice yAxisChoice;
	IDMStatTable statTable;
	IDMStatPanel chartPanel;
	/**
	 * Replaced by every calcGraphics call; the zoom methods return early while it is null.
	 */
	IDMStatUniversalChart residualChart;
	private IDMResource iv_ResourceBundle;
	private ItemHandling itemHandling;
	IDMStatErrorDlg errorDlg;
	IDMStatChartLabels chartLabels;
	Vector nameVec;

	PopupMenu popupMenu;
	MenuItem itemZoomOut;
	MenuItem itemZoomIn;

	/**
	 * Checks both press and release because AWT platforms differ in which one reports the popup
	 * trigger.
	 */
	static class mouseEvents extends MouseAdapter {
		private IDMStatResidualChart owner;
		public void mousePressed(MouseEvent e) {
			if ((e.isPopupTrigger()))
				owner.showPopupMenu(e);
		}

		public void mouseReleased(MouseEvent e) {
			if ((e.isPopupTrigger()))
				owner.showPopupMenu(e);
		}

		mouseEvents(IDMStatResidualChart c) {
			super();
			owner = c;
			owner = c;
		}
	}

	/**
	 * Only the X-axis choice causes a redraw; other sources are ignored.
	 */
	class ItemHandling implements ItemListener, Serializable {
		public void itemStateChanged(ItemEvent e) {
			if (e.getSource() == xAxisChoice) {
				calcGraphics();
				return;
			}
		}
	}

	Cursor idm_Cursor = new Cursor(Cursor.DEFAULT_CURSOR);

	//Constructor
	IDMStatResidualChart(IDMStatTable st) {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		itemHandling = new ItemHandling();
		ResourceBundle();
		statTable = st;
		xAxisChoice = new Choice();

		// Starts at column 3 because columns 1 and 2 are used to compute the residual.
		for (int i = 3; i < st.getNumberOfColumns(); i++) {
			xAxisChoice.addItem(st.getColumnHeading(i));
		}
		xAxisChoice.select(0);
		Label lblXAxis = new Label(iv_ResourceBundle.getString("X-Axis"));

		popupMenu = new PopupMenu(iv_ResourceBundle.getString("Zoom menu"));
		itemZoomIn = new MenuItem(iv_ResourceBundle.getString("Zoom in"));
		itemZoomIn.addActionListener(this);
		popupMenu.add(itemZoomIn);
		itemZoomOut = new MenuItem(iv_ResourceBundle.getString("Zoom out"));
		itemZoomOut.addActionListener(this);
		popupMenu.add(itemZoomOut);

		popupMenu.addActionListener(this);
		// The popup has to be attached to a component before show can display it.
		add(popupMenu);

		xAxisChoice.addItemListener(itemHandling);

		Container choicePanel = new Panel(new FlowLayout(FlowLayout.CENTER));
		choicePanel.add(lblXAxis);
		choicePanel.add(xAxisChoice);

		chartPanel = new IDMStatPanel();
		chartPanel.setLayout(new BorderLayout());
		setLayout(new BorderLayout());
		add("South", choicePanel);
		add("Center", chartPanel);
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		calcGraphics();
	}

	public void zoomIn() {
		if (residualChart == null) return;
		((JCChart) residualChart).scale(1.25, ((JCChart) residualChart).getDataView(0).getXAxis(), false);
		((JCChart) residualChart).scale(1.25, ((JCChart) residualChart).getDataView(0).getYAxis(), true);
		Graphics g = ((Component) residualChart).getGraphics();
		((Component) residualChart).paintAll(g);
	}

	public void zoomOut() {
		if (residualChart == null) return;
		((JCChart) residualChart).reset();
		Graphics g = ((Component) residualChart).getGraphics();
		((Component) residualChart).paintAll(g);
	}

	void calcGraphics() {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		try {
			// Clears the previous chart; any exception during removal is ignored.
			chartPanel.removeAll();
		} catch (Exception e) {
		}

		Vector plotPoints = new Vector();
		Vector columnRes = new Vector();

		IdmStatInt nbRows = new IdmStatInt();
		IdmStatInt nbCols = new IdmStatInt();

		statTable.getSize(nbRows, nbCols);
		Double val;

		// Make a vector of the residual columns
		for (int i = 0; i < nbRows.ivValue; i++) {
			// The test is per column, so either every row or no row is added; for example, values
			// 9.0 in column 1 and 10.5 in column 2 give a residual of 1.5.
			if (statTable.isDecimalColumn(2) && statTable.isDecimalColumn(1)) {
				val = new Double(statTable.getDecimal(i, 2) - statTable.getDecimal(i, 1));
				columnRes.addElement(val);
			}

		}

		// Make a vector of the column which has to be displayed on the X axis
		int columnNb = 3 + xAxisChoice.getSelectedIndex();
		// For example, choice index 2 gives column 5; the clone keeps the removals below from
		// changing the table's own column.
		Vector columnd = (Vector) statTable.getColumn(columnNb).clone();
		int columnSize = columnd.size();
		Vector mappedCol = new Vector();
		Vector labels = new Vector();
		// For strings, ignoring case, "a","B","A" become 0,1,0 and labels becomes ["a","B"].
		if (statTable.isStringColumn(columnNb)) {
			getMappedData(columnd, mappedCol, labels);
			columnd = mappedCol;
		}

		// Goes backwards so that removing an element does not shift entries not yet visited; both
		// vectors lose the same index, which keeps each x paired with its residual.
		for (int i = columnSize - 1; i >= 0; i--) {
			Double cd = (Double) columnd.elementAt(i);
			Double cr = (Double) columnRes.elementAt(i);
			if (cd.isInfinite() || cr.isInfinite()) {
				columnd.removeElementAt(i);
				columnRes.removeElementAt(i);
			}
		}

		// The selected column's values are added first and the residuals second.
		plotPoints.addElement(columnd);
		plotPoints.addElement(columnRes);

		Vector colTit = new Vector();
		colTit.addElement(iv_ResourceBundle.getString("Observed Value"));
		colTit.addElement(statTable.getColumnHeading(2));
		residualChart = new IDMStatUniversalChart
				(plotPoints,
						new Vector(),
						iv_ResourceBundle.getString("Value Fitting"),
						"",
						statTable.getColumnHeading(1),
						1);

		if (statTable.isStringColumn(columnNb)) {
			JCAxis xAxis = ((JCChart) residualChart).getChartArea().getXAxis(0);
			JCAxis yAxis = ((JCChart) residualChart).getChartArea().getYAxis(0);
			xAxis.setAnnotationMethod(1);
			// Adds one value label per distinct string at its code, so tick 0 shows the first
			// string seen.
			for (int i = 0; i < labels.size(); i++) {
				JCValueLabel vl = new JCValueLabel(i, (String) labels.elementAt(i), false, xAxis);
				xAxis.addValueLabel(vl);
			}
			yAxis.setGridIsShowing(true);
			yAxis.getGridStyle().getLineStyle().setColor(Color.white);
			xAxis.setGridIsShowing(true);
			xAxis.getGridStyle().getLineStyle().setColor(Color.white);
		}
		chartPanel.add(residualChart);
		// let the user scale the chart with the mouse
		((JCChart) residualChart).setTrigger(0, new EventTrigger(1, 1));
		((JCChart) residualChart).setAllowUserChanges(true);

		// Each run adds a new listener to this panel, chartPanel and the new chart.
		mouseEvents p = new mouseEvents(this);
		this.addMouseListener(p);
		chartPanel.addMouseListener(p);
		((Component) residualChart).addMouseListener(p);
		setVisible(true);
		validate();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * v holds strings; cols receives their codes as Double values, and vNew collects the distinct
	 * strings in the order they first appear.
	 */
	void getMappedData(Vector v, Vector cols, Vector vNew) {

		double value = 0.0;
		for (int i = 0; i < v.size(); i++) {
			value = (double) addString((String) v.elementAt(i), vNew);
			cols.addElement(new Double(value));
		}
	}

	/**
	 * Case-insensitive linear search that returns the existing index or appends s and returns the
	 * new last index.
	 */
	int addString(String s, Vector v) {
		for (int i = 0; i < v.size(); i++) {
			if (s.equalsIgnoreCase(v.elementAt(i).toString())) {
				return i;
			}
		}
		v.addElement(s);
		return v.size() - 1;
	}


	public void actionPerformed(ActionEvent e) {
		Object target = e.getSource();
		if (target == itemZoomOut) {
			zoomOut();
			return;
		}
		if (target == itemZoomIn) {
			zoomIn();
			return;
		}
	}

	private void ResourceBundle() {
		iv_ResourceBundle = new IDMResource();
		iv_ResourceBundle.ResourceBundle();
	}

	/**
	 * A popup trigger on this panel opens the zoom menu instead of normal event processing.
	 */
	public void processMouseEvent(MouseEvent newev) {
		if (newev.isPopupTrigger()) showPopupMenu(newev);
		else super.processMouseEvent(newev);
	}

	public void showPopupMenu(MouseEvent e) {
		// The menu is shown relative to the chart, at the event's coordinates, which are measured
		// in the component that received the event.
		popupMenu.show(residualChart, e.getX(), e.getY());
	}

}

// Stand-in for the jclass widget library (JCScrollbar): a JCContainer holding an AWT Scrollbar; each change of the user's is passed on
// to the JCAdjustmentListeners (and AdjustmentListeners) as a JCAdjustmentEvent from this
// scrollbar; see stubs/README.md.
package jclass.bwt;

import java.awt.Adjustable;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Scrollbar;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.util.Vector;

public class JCScrollbar extends JCContainer implements Adjustable, AdjustmentListener {

	private Scrollbar bar;
	private Vector listeners = new Vector();

	/** As java.awt.Scrollbar: the value runs from min to max - visible. */
	public JCScrollbar(int orientation, int value, int visible, int min, int max) {
		super(new BorderLayout());
		bar = new Scrollbar(orientation, value, visible, min, max);
		bar.addAdjustmentListener(this);
		add("Center", bar);
	}

	public void adjustmentValueChanged(AdjustmentEvent e) {
		JCAdjustmentEvent ev = new JCAdjustmentEvent(this, e.getID(), e.getAdjustmentType(), e.getValue());
		Vector l = (Vector) listeners.clone();
		for (int i = 0; i < l.size(); i++) {
			Object o = l.elementAt(i);
			if (o instanceof JCAdjustmentListener)
				((JCAdjustmentListener) o).adjustmentValueChanged(ev);
			else
				((AdjustmentListener) o).adjustmentValueChanged(ev);
		}
	}

	public void addAdjustmentListener(JCAdjustmentListener l) {
		if (l != null && !listeners.contains(l))
			listeners.addElement(l);
	}

	public void addAdjustmentListener(AdjustmentListener l) {
		if (l != null && !listeners.contains(l))
			listeners.addElement(l);
	}

	public void removeAdjustmentListener(AdjustmentListener l) {
		listeners.removeElement(l);
	}

	public void enable() {
		super.enable();
		bar.setEnabled(true);
	}

	public void disable() {
		super.disable();
		bar.setEnabled(false);
	}

	public Dimension getPreferredSize() {
		return bar.getPreferredSize();
	}

	public Dimension getMinimumSize() {
		return bar.getMinimumSize();
	}

	public int getOrientation() {
		return bar.getOrientation();
	}

	public int getValue() {
		return bar.getValue();
	}

	public void setValue(int v) {
		bar.setValue(v);
	}

	public int getMinimum() {
		return bar.getMinimum();
	}

	public void setMinimum(int m) {
		bar.setMinimum(m);
	}

	public int getMaximum() {
		return bar.getMaximum();
	}

	public void setMaximum(int m) {
		bar.setMaximum(m);
	}

	public int getVisibleAmount() {
		return bar.getVisibleAmount();
	}

	public void setVisibleAmount(int v) {
		bar.setVisibleAmount(v);
	}

	public int getUnitIncrement() {
		return bar.getUnitIncrement();
	}

	public void setUnitIncrement(int u) {
		bar.setUnitIncrement(u);
	}

	public int getBlockIncrement() {
		return bar.getBlockIncrement();
	}

	public void setBlockIncrement(int b) {
		bar.setBlockIncrement(b);
	}
}

// Stand-in for the jclass chart library (JCAxisTitle): the title text of an axis; see stubs/README.md.
package jclass.chart;

public class JCAxisTitle extends ChartText {
	private int placement;
	private boolean placementIsDefault = true;

	public JCAxisTitle(String text) {
		super(text);
	}

	public JCAxisTitle(String text, boolean flag) {
		super(text);
	}

	/** Kept; the title is always drawn beside its axis. */
	public void setPlacement(int p) {
		placement = p;
		placementIsDefault = false;
	}

	public void setPlacementIsDefault(boolean b) {
		placementIsDefault = b;
	}
}

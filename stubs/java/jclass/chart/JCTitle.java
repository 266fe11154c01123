// Stand-in for the jclass chart library (JCTitle): the chart header or footer, a text region that is its own label; see stubs/README.md.
package jclass.chart;

public class JCTitle extends ChartText {
	JCTitle(JCChart chart) {
		this.chart = chart;
		setIsShowing(false);
	}

	/** The text part of the title (the title itself). */
	public ChartText getLabel() {
		return this;
	}
}

// Stand-in for the jclass chart library (JCLegend): the legend region, listing the series labels of the data views; see stubs/README.md.
package jclass.chart;

public class JCLegend extends ChartRegion {
	JCLegend(JCChart chart) {
		this.chart = chart;
		setIsShowing(false);
	}
}

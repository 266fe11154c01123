// Stand-in for the jclass chart library (PlotArea): the rectangle inside the axes where the data is drawn; see stubs/README.md.
package jclass.chart;

public class PlotArea extends ChartRegion {
	PlotArea(JCChart chart) {
		this.chart = chart;
	}
}

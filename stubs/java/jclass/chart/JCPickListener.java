// Stand-in for the jclass chart library (JCPickListener): told of each pick (mouse click) on the chart; see stubs/README.md.
package jclass.chart;

public interface JCPickListener extends java.util.EventListener {
	void pick(JCPickEvent event);
}

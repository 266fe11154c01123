// Stand-in for the jclass chart library (JCPickEvent): a pick on the chart with the data index nearest the click; see stubs/README.md.
package jclass.chart;

import java.util.EventObject;

public class JCPickEvent extends EventObject {
	private JCDataIndex pickResult;

	public JCPickEvent(Object source, JCDataIndex pickResult) {
		super(source);
		this.pickResult = pickResult;
	}

	/** The picked view, series and point; series and point are -1 when nothing is near. */
	public JCDataIndex getPickResult() {
		return pickResult;
	}
}

// Stand-in for the jclass chart library (JCValueLabel): a text shown at a value of an axis whose annotation method is VALUE_LABELS;
// see stubs/README.md.
package jclass.chart;

public class JCValueLabel {
	private double value;
	private String text;

	public JCValueLabel(double value, String text, boolean flag, JCAxis axis) {
		this.value = value;
		this.text = text == null ? "" : text;
	}

	public double getValue() {
		return value;
	}

	public String getText() {
		return text;
	}

}

// Stand-in for the jclass chart library (JCAxisFormula): an axis following another axis, value = originator * multiplier + constant;
// see stubs/README.md.
package jclass.chart;

public class JCAxisFormula {
	private JCAxis originator;
	private double multiplier = 1, constant = 0;
	JCAxis axis;

	JCAxisFormula(JCAxis axis) {
		this.axis = axis;
	}

	public JCAxis getOriginator() {
		return originator;
	}

	public void setOriginator(JCAxis a) {
		originator = a == axis ? null : a;
	}

	/**
	 * Always 1 in this stub, which has no setter; JClass has setMultiplier.
	 */
	public double getMultiplier() {
		return multiplier;
	}

	public double getConstant() {
		return constant;
	}

}

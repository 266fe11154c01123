// Stand-in for the jclass widget library (JCAdjustmentListener): told when a JCScrollbar's value changes; see stubs/README.md.
package jclass.bwt;

public interface JCAdjustmentListener extends java.util.EventListener {
	void adjustmentValueChanged(JCAdjustmentEvent event);
}

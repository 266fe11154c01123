// Stand-in for the jclass cell library (KeyModifier): a key an editor keeps for itself; the
// project's editors reserve none (they return null), so it carries nothing; see stubs/README.md.
package jclass.cell;

public class KeyModifier {
}

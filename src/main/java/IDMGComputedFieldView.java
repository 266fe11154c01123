/**
 * View for a computed field.
 */
public abstract class IDMGComputedFieldView extends IDMGDataFieldView {

	/**
	 * Constructor.
	 * 
	 * @param pField
	 *            The computed field.
	 */
	IDMGComputedFieldView(IDMComputedField pField) {
		super(pField);

		// Ist ein computedfield.
		ivIsComputedField = true;
	}

	/**
	 * Constructor.
	 * 
	 * @param pField
	 *            The computed field.
	 * @param pPanel
	 *            The panel.
	 */
	IDMGComputedFieldView(IDMComputedField pField, IDMGPanelManager pPanel) {
		super(pField, pPanel);

		// Ist ein computedfield.
		ivIsComputedField = true;
	}

	// Getter und Setter
	public int getCompFieldType() {
		return ivCompFieldType;
	}

	public void setCompFieldType(int ivCompFieldType) {
		this.ivCompFieldType = ivCompFieldType;
	}

	// Funktionen dieser Klassen.
	// ABSTRAKT
	public abstract String getStringRepresentation();

	/**
	 * Subclass-defined kind of computed field; it is kept as-is and not checked here.
	 */
	int ivCompFieldType;
}

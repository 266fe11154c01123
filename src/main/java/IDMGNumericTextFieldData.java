import java.awt.event.TextEvent;

import jclass.cell.CellEditor;
import jclass.cell.CellRenderer;

/**
 * Class IDMGNumericTextFieldData.
 *
 * @see TextEvent
 * @see java.awt.event.TextListener
 */
public class IDMGNumericTextFieldData implements jclass.cell.CellData, java.awt.event.TextListener
{

	private static boolean        ivDebug = false;

	private IDMGTableDataSource       ivData = null;
	private IDMGNumericTextField      ivNumericTextField = null;
	private IDMGNumericTextFieldEditor  ivEditor = null;
	private IDMGNumericTextFieldRenderer  ivRenderer = null;

	/**
	 * Constructor for IDMGNumericTextFieldData
	 *
	 * @param data
	 */
	public IDMGNumericTextFieldData(IDMGTableDataSource data)
	{
		// Starts with a new field of width 1 and hands it to the two-argument constructor, so the
		// listener and the renderer and editor are set up once.
		this(new IDMGNumericTextField(1), data);
	}

	/**
	 * Constructor for IDMGNumericTextFieldData
	 *
	 * @param value
	 * @param data
	 */
	public IDMGNumericTextFieldData(IDMGNumericTextField value, IDMGTableDataSource data)
	{
		if (ivDebug)
			System.out.println("IDMGNumericTextFieldData constructor");

		// data may be null; updateTable skips the table notification in that case.
		ivData = data;
		ivNumericTextField = value;

		if (ivDebug)
			System.out.println("  numTextField:"+ivNumericTextField.getText());

		ivRenderer = new IDMGNumericTextFieldRenderer();
		ivEditor = new IDMGNumericTextFieldEditor();
		// Registers this object on the field, so every text change reaches textValueChanged,
		// including changes made by setText and setData.
		ivNumericTextField.addTextListener(this);

		if (ivDebug)
			System.out.println("END IDMGNumericTextFieldData constructor");
	}

	/**
	 * textValueChanged called when the contents of the numericTextfield
	 * is altered.
	 *
	 * @param evt
	 */
	public void textValueChanged(TextEvent evt)
	{

		// Prints on every text change whatever ivDebug is set to, unlike the other trace lines in
		// this class.
		System.out.println("IDMGNumericTextFieldData textValueChanged");

	}

	/**
	 * getEditor Method of IDMGNumericTextFieldData
	 */
	public CellEditor getEditor()
	{

		if (ivDebug)
			System.out.println("IDMGNumericTextFieldData getEditor");

		return (ivEditor);
	}

	/**
	 * getRenderer Method of IDMGNumericTextFieldData
	 */
	public CellRenderer getRenderer()
	{

		if (ivDebug)
			System.out.println("IDMGNumericTextFieldData getRenderer");

		return (ivRenderer);
	}

	/**
	 * getText method retuns the text value of the numerictextfield
	 * trimmed of white space.
	 *
	 * @return  - string of the textfield value
	 */
	public String getText()
	{
		// Trimmed here but not in toString, so "  12 " gives "12" here and "  12 " from toString.
		return (ivNumericTextField.getText().trim());
	}

	/**
	 * setText method takes a string and puts it into the text field
	 *
	 * @param text
	 */
	public void setText(String text)
	{
		ivNumericTextField.setText(text);
		// Notifies the table source only after the field holds the new text, so the source reads
		// the updated value.
		updateTable();
	}

	/**
	 * updateTable Method of IDMGNumericTextFieldData
	 */
	private void updateTable()
	{

		if (ivData != null)
			ivData.updateTable(this);
	}

	/**
	 * getData method returns the IDMGNumericTextField object itself.
	 */
	public Object getData()
	{
		if (ivDebug)
			System.out.println("IDMGNumericTextFieldData getData");
		return (ivNumericTextField);
	}

	/**
	 * setData method takes an Object and puts the value of it
	 * into the textfield.
	 *
	 * @param object
	 */
	public void setData(Object object)
	{

		if (ivDebug)
			System.out.println("IDMGNumericTextFieldData setData");
		// Requires a String or null; any other type throws ClassCastException. Unlike setText, the
		// table source is not notified.
		ivNumericTextField.setText((String)object);
	}

	/**
	 * toString method of IDMGNumericTextFieldData, returns the untrimmed text
	 */
	public String toString()
	{
		return (ivNumericTextField.getText());
	}
}

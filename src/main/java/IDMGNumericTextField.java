import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

public class IDMGNumericTextField extends TextField {
	
	static final int INT_TEXTFIELD = 0;
	static final int FLOAT_TEXTFIELD = 1;
	private int fieldType;
	private NumberFormat numFormat;
	
	// inner class for key listener
	static class TextFieldKeyListener extends KeyAdapter {
		private IDMGNumericTextField owner;
		// constructor
		TextFieldKeyListener( IDMGNumericTextField _owner)
		{
			owner = _owner;
		} 
		/**
		 * Backspace, delete and tab always pass; other characters are allowed only if they fit the
		 * field type. Rejected keys beep and are consumed, so they never reach the text.
		 */
		public void keyTyped(KeyEvent e) {
			// backspace, delete, tab ok
			char valid = e.getKeyChar();
			if ( valid == KeyEvent.VK_BACK_SPACE
			|| valid == KeyEvent.VK_DELETE
			|| valid == KeyEvent.VK_TAB) {
				return;
			}

			if ( e.getKeyCode() == KeyEvent.VK_HOME
			|| e.getKeyCode() == KeyEvent.VK_END
			|| e.getKeyCode() == KeyEvent.VK_LEFT
			|| e.getKeyCode() == KeyEvent.VK_RIGHT) {
				// home, end, left, right ok
			return;
			}
		  
			char c = e.getKeyChar();

			// Float fields accept digits, the locale decimal separator, the grouping separator and
			// the minus sign. Integer fields accept the same set except the decimal separator.
			// Placement is not checked, so the text can still fail to parse.
			if( owner.fieldType == FLOAT_TEXTFIELD ) {
				if (!( Character.isDigit(c)
				|| c == owner.decimalFormat.getDecimalSeparator()
				|| c == owner.decimalFormat.getGroupingSeparator()
				|| c == owner.decimalFormat.getMinusSign()) ) {
					Toolkit.getDefaultToolkit().beep();
					e.consume();
				}
			} else {
				//only numbers
				if (!( Character.isDigit(c)
				|| c == owner.decimalFormat.getGroupingSeparator()
				|| c == owner.decimalFormat.getMinusSign())) {
					Toolkit.getDefaultToolkit().beep();
					e.consume();
				}
			}
		} // end of keyTyped()
	} // end of inner class TextFieldKeyListener()

	// properties
	private boolean isGoodNumberFormat = true;
	private DecimalFormatSymbols decimalFormat;

	/*
	 * Constructor: Dafaults to INT_TEXTFIELD
	 */
	IDMGNumericTextField() {
		this(INT_TEXTFIELD);
	}

	/*
	 *  Constructor: Valid types are INT_TEXTFIELD or FLOAT_TEXTFIELD
	 */
	IDMGNumericTextField(int _fieldType) {
		// Any type value other than INT_TEXTFIELD gets the long decimal formatter, while the key
		// filter treats only FLOAT_TEXTFIELD as a float field.
		if( _fieldType == INT_TEXTFIELD ) {
			numFormat = Idmg.getIntegerFormatter();
		} else {
			numFormat = Idmg.getLongDecimalFormatter();
		}
		decimalFormat = new DecimalFormatSymbols(Locale.getDefault());

		fieldType = _fieldType;
		this.addKeyListener(new TextFieldKeyListener(this));
	}

	/**
	 * retrieves the field type
	 */
	public int getType() {
		return fieldType;
	} 

	/**
	 * setInteger
	 *
	 * @param val The integer value for this input field's value
	 */
	public void setInteger(int val) {
		setText(getFormatedDoubleText(val));
	}

	/**
	 * setDouble
	 *
	 * @param val The double value for this input field's value
	 */
	public void setDouble(double val) {
		setText(getFormatedDoubleText(val));
	}

	/**
	 * getInteger
	 *
	 * @return int Return this input field's value as an int
	 */
	public int getInteger() {
		// The parsed double is truncated toward zero, so text "3.7" returns 3.
		return (int) getFormatedDoubleValue(getText());
	}

	/**
	 * getDouble
	 *
	 * @return double Return this input field's value as a double
	 */
	public double getDouble() {
		return getFormatedDoubleValue(getText());
	}

	private double getFormatedDoubleValue(String s) {
		Number number;

		try {
			number   = numFormat.parse(s);
			isGoodNumberFormat = true;
		} catch (ParseException parseexception) {
			// Unparsable text, including an empty field, yields -9999, so callers cannot tell it
			// apart from a real -9999 entry.
			number = new Double(-9999);
		}

		return number.doubleValue();
	}

	private String getFormatedDoubleText(int val) {
		return numFormat.format((double) val);
	}

	/**
	 * Positive values are shifted up by 0.0005 and negative values down by 0.0005 before
	 * formatting, and zero is formatted as is. For example, 1.2345 is formatted as 1.235.
	 */
	private String getFormatedDoubleText(double val) {
		// shift the value slightly away from zero before formatting

		double min = .0005;
		double max = 0;
		String s;
		if (val > 0) {
			s = numFormat.format(max + val + min);
		} else if (val < 0) {
			s = numFormat.format(max + val - min);
		} else {
			s = numFormat.format(val);
		}

		return s;

	}

} /* end of IDMGNumericTextField class */

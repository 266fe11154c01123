/*
 * A numeric or list spinner panel: a text field in the centre and a two-arrow button canvas on the
 * right, sharing one current value. Pressing an arrow or the up/down key sets a signed step and
 * calls incrementCounter, which parses the field, applies the step, clamps it to the minimum and
 * maximum and writes the new text back. Text spinners step an index through a string list instead.
 * Text and focus listeners keep an optional "default" checkbox in sync and swap preset labels in
 * for matching numbers, while getDefault and getFormatedDoubleValue translate between numbers and
 * labels in both directions.
 */
import java.awt.BorderLayout;
import java.awt.Canvas;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

// Each IDMGSpinner consists of TextField and a SpinControl that is a small
// split button that shows up at the right side of the IDMGSpinner.
public class IDMGSpinner extends Panel
{
	/**
	 * Spinner kinds: the two TEXT kinds show entries of textSpinnerList, and only TEXT_SPINNER
	 * makes the field read-only.
	 */
	static final int INT_SPINNER = 0;
	static final int FLOAT_SPINNER = 1;
	static final int TEXT_SPINNER = 2;
	static final int TEXT_NUMERIC_SPINNER = 3;

	/**
	 * Button codes passed to drawPushButton and stored in whichButton; BOTH repaints both halves.
	 */
	private int UP = 0;
	private final int DOWN = 1;
	private final int BOTH = 2;

	private TextField textField;
	private SpinControl control;
	/**
	 * Fixed at construction; selects the stepping, key filtering and default-matching rules used
	 * throughout.
	 */
	private int spinType ;
	private int whichButton;
	/**
	 * Set while an arrow is held; the text and focus listeners call incrementCounter again while
	 * it is true.
	 */
	private boolean isMouseDown = false;
	private String defaultIndexText;
	/**
	 * Value shown as the default label; for text spinners it is the list index of
	 * defaultIndexText.
	 */
	private double defaultIndexValue;
	private String[] textSpinnerList;
	private Checkbox defaultCheckBox;
	private IDMGWrappingCheckbox defaultWrappingCheckBox;
	private WrappingCheckBoxListener defaultWrappingCheckBoxListener;
	/**
	 * Current list index for text spinners, kept within MinValue..MaxValue, which setTextList sets
	 * to the index range.
	 */
	private double textCounter;
	private double MaxValue = 100000000;
	private double MinValue = -100000000;
	/**
	 * Signed amount of the next step (+increment or -increment), set by the button or key handler
	 * just before incrementCounter runs.
	 */
	private double step;
	private double increment = 1.0;
	private NumberFormat numFormat;
	private DecimalFormatSymbols decimalFormat;
	/**
	 * Parallel to givenValues: givenValueTexts[i] is shown in place of the number givenValues[i].
	 */
	private String[] givenValueTexts;
	private int givenValues[];

	IDMGSpinner()
	{
		this(INT_SPINNER);
	}

	IDMGSpinner(int inputSpinType)
	{
		super();
		setLayout(new BorderLayout(5, 5));
		numFormat = Idmg.getLongDecimalFormatter();
		decimalFormat = new DecimalFormatSymbols(Locale.getDefault());
		control = new SpinControl(this);
		// With no default text set and defaultIndexValue still 0, getDefault returns the formatted
		// number 0.
		textField = new TextField(getDefault(defaultIndexValue, "Default"));
		spinType = inputSpinType;
		textField.addTextListener(new TextFieldListener());
		textField.addKeyListener(new TextFieldKeyListener(this));
		textField.addFocusListener(new TextFieldFocusListener());

		if (spinType == TEXT_SPINNER)
		{
			textField.setEditable(false);
		}

		if (spinType == TEXT_SPINNER || spinType == TEXT_NUMERIC_SPINNER)
		{
			setTextFieldText("EMPTY LIST");
		}
		else
		{
			setTextFieldText(getDefault(defaultIndexValue, "Default"));
		}

		add("Center", textField);
		add("East", control);
	}

	/**
	 * The caret can be positioned only once the field is displayable, so the current text is set
	 * again here to move it to the start. The arrow canvas is sized to the field's preferred
	 * height.
	 */
	public void addNotify()
	{
		super.addNotify();
		setTextFieldText(textField.getText());
		int controlSize = textField.getPreferredSize().height;
		control.setSize(20, controlSize);
	}

	public TextField getTextField()
	{
		return textField;
	}

	public void setIncrement(double incrementValue)
	{
		increment = incrementValue;
	}

	/**
	 * For a text spinner the default index is taken from the first list entry equal to the text;
	 * if no entry matches, defaultIndexValue keeps its old value.
	 */
	public void setDefaultText(String text)
	{
		defaultIndexText = text;
		setTextFieldText(text);

		// If this is a text spinner,
		if (textSpinnerList != null)
		{
			for (int i = 0; i < textSpinnerList.length; i++)
			{
				if (defaultIndexText.equals(textSpinnerList[i]))
				{
					defaultIndexValue = i;
					return;
				}
			}
		}
	}
	public void setDefaultNum(double value)
	{
		defaultIndexValue = value;
		setTextFieldText(getDefault(value, "Default"));
	}

	public void setCheckBox(Checkbox cb)
	{
		defaultCheckBox = cb;
		defaultCheckBox.addItemListener(new CheckBoxListener());
	}

	public void setCheckBox(IDMGWrappingCheckbox wcb)
	{
		defaultWrappingCheckBox = wcb;
		defaultWrappingCheckBoxListener = new WrappingCheckBoxListener();
		defaultWrappingCheckBox.addItemListener(defaultWrappingCheckBoxListener);
	}

	public void setMaximum(double max)
	{
		MaxValue = max;
	}

	public void setMinimum(double min)
	{
		MinValue = min;
	}

	/**
	 * Bounds become list indices, for example 0..2 for three entries, so the clamping in
	 * incrementCounter keeps textCounter a valid index.
	 */
	public void setTextList(String[] textList)
	{
		textSpinnerList = textList;
		setTextFieldText(textSpinnerList[0]);
		MinValue = 0;
		MaxValue = textList.length - 1;

		if (defaultIndexText != null)
		{
			for (int i = 0; i < textSpinnerList.length; i++)
			{
				if (defaultIndexText.equals(textSpinnerList[i]))
				{
					defaultIndexValue = i;
					break;
				}
			}
		}
	}

	public void setColumns(int numCol)
	{
		textField.setColumns(numCol);
	}

	/**
	 * A value equal to the default shows the default label, and a preset value shows its preset
	 * text.
	 */
	public void setInteger(int value)
	{
		setTextFieldText(getDefault(value, getFormatedDoubleText((double)value)));
	}

	public void setDouble(double value)
	{
		setTextFieldText(getDefault(value, getPrecisionText(value)));
	}

	public void setText(String text)
	{
		setTextFieldText(text);
	}

	public String getText()
	{
		return textField.getText();
	}

	public int getInteger()
	{
		return (int)getFormatedDoubleValue(textField.getText());
	}

	public double getDouble()
	{
		return getFormatedDoubleValue(textField.getText());
	}

	public void setEnabled(boolean state)
	{
		control.setEnabled(state);
		textField.setEnabled( state );
	}

	public void setTextForGivenValues(int[] values, String[] texts)
	{
		givenValueTexts = texts;
		givenValues = values;
	}

	private void setTextFieldText(String text)
	{
		textField.setText(text);
		if (textField.isDisplayable())
			textField.setCaretPosition(0);
	}

	/**
	 * Maps a number to its display text. If it equals the default value, the result is
	 * defaultIndexText, or the formatted number when that is null. Otherwise the result is the
	 * first matching preset text, or else numText. For example, with givenValues {-1} and texts
	 * {"Auto"}, -1 gives "Auto" and 5 gives numText.
	 */
	private String getDefault(double num, String numText)
	{
		String defaultText = "EMPTY";

		if (num == defaultIndexValue)
		{
			if (defaultIndexText == null)
				defaultText = getFormatedDoubleText(num);
			else
				defaultText = defaultIndexText;
		}
		else
		{
			defaultText = numText;
			if (givenValues == null)
				return defaultText;

			for (int i = 0; i < givenValues.length; i++)
			{
				if (givenValues[i] == num)
					return givenValueTexts[i];
			}
		}

		return defaultText;
	}

	private String getPrecisionText(double num)
	{
		return getDefault(num, getFormatedDoubleText(num));
	}

	/**
	 * This is the inverse of getDefault. Text the formatter cannot parse, such as the default
	 * label, becomes defaultIndexValue unless it equals a preset text, as "Auto" gives -1.
	 * Parseable text returns its parsed number.
	 */
	private double getFormatedDoubleValue(String txt)
	{
		boolean success = true;

		Number doubleObj = new Double(defaultIndexValue);
		try
		{
			doubleObj = numFormat.parse(txt);
		}
		catch (ParseException e)
		{
			success = false;
		}
		catch (NumberFormatException nfe)
		{
			success = false;
		}
	
		if (!success)
		{
			doubleObj = new Double(defaultIndexValue);

			if (givenValues != null)
			{
				for (int i = 0; i < givenValues.length; i++)
				{
					if (txt.equals(givenValueTexts[i]))
					{
						doubleObj = new Double(givenValues[i]);
						break;
					}
				}
			}
		}
		return doubleObj.doubleValue();
	}

	/**
	 * Reformats the number so grouping separators fall every three digits before the decimal
	 * separator. For example, with ',' and '.', "-1,234.5" is stripped to "-1234.5". Then s=1
	 * copies "-1", index=5, i=2 gives (5-2)%3==0 and inserts ',', and the fraction is appended,
	 * giving "-1,234.5".
	 */
	private String getFormatedDoubleText(double num)
	{
		String doubleTextWithGrouping = numFormat.format(num);
		String doubleText = new String("");

		for (int i = 0; i < doubleTextWithGrouping.length(); i++)
		{
			if (doubleTextWithGrouping.charAt(i) != decimalFormat.getGroupingSeparator())
				doubleText += doubleTextWithGrouping.charAt(i);
		}

		String dtext = doubleText;
		String ftext = new String("");

		// Copy everything up to and including the first digit
		int s = 0;
		// Skips any leading sign so it is not counted among the integer digits.
		while (!Character.isDigit(dtext.charAt(s)))
			s++;
		ftext = ftext + dtext.substring(0, s+1);

		int index = dtext.indexOf(decimalFormat.getDecimalSeparator());
		if (index < 0)
			index = dtext.length();


		for (int i = s+1; i < index; i++)
		{
			// Add number of thousands separators appropriately.
			if ((index - i) % 3 == 0)
				ftext += decimalFormat.getGroupingSeparator();
			ftext += dtext.charAt(i);
		}
		String frac = dtext.substring(index, dtext.length());
		if (frac.length() > 0)
			ftext += frac;

		return ftext; 
	}


	/**
	 * Applies step once to the shown value and writes the result back, clamped to
	 * MinValue..MaxValue.
	 */
	private void incrementCounter()
	{
		try
		{
			// Paces the repeat loop: while an arrow is held, each text change triggers another
			// call from TextFieldListener.
			Thread.sleep(200);
		}
		catch (InterruptedException ie)
		{}

		// Text spinners step through the list of texts
		if (spinType == TEXT_SPINNER || spinType == TEXT_NUMERIC_SPINNER)
		{
			// While the index is still 0 but the field shows a different entry, the index is
			// resynced from the text. For example, with the list {"A","B","C"} showing "B", the
			// counter becomes 1 and a +1 step shows "C".
			if (textCounter == 0.0)
			{
				boolean found = false;
				String text = textField.getText().trim();

				if (! text.equals(textSpinnerList[(int)textCounter]))
				{
					for (int i = 0; i < textSpinnerList.length && !found; i++)
						if (textSpinnerList[i].equals(text))
						{
							textCounter = i;
							found = true;
						}
				}
			}

			textCounter += (double)step;

			if (textCounter > MaxValue)
				textCounter = MaxValue;
			if (textCounter < MinValue)
				textCounter = MinValue;

			if (textSpinnerList != null)
				setTextFieldText(textSpinnerList[(int)textCounter]);
		}
		else
		{
			String text = textField.getText().trim();
			double num = getFormatedDoubleValue(text);
			// When the default sits below the minimum, a step from the default lands on MinValue
			// itself. For example, with default 0 and minimum 1, the first step gives 1 rather
			// than 2 or -1.
			if (num == defaultIndexValue && MinValue > defaultIndexValue)
			{
				num = MinValue;
			}
			else
				num += step;

			if (spinType == INT_SPINNER)
				text = getDefault(num, getFormatedDoubleText(num));
			else if (spinType == FLOAT_SPINNER)
				text = getPrecisionText(num);

			// Out-of-range results are replaced by the bound itself, passed through getDefault so
			// a bound equal to the default or a preset still shows its label.
			if (num > MaxValue)
			{
				setTextFieldText(getDefault(MaxValue, getFormatedDoubleText(MaxValue)));
				return;
			}
			else if (num < MinValue)
			{
				setTextFieldText(getDefault(MinValue, getFormatedDoubleText(MinValue)));
				return;
			}

			setTextFieldText(text);
		}
	}

	/**
	 * The two-arrow button. paint records the upper and lower halves as upRect and downRect, which
	 * mouseDown uses to decide the direction.
	 */
	static class SpinControl extends Canvas
	{
		private IDMGSpinner spinner;
		private Rectangle upRect, downRect;

		SpinControl(IDMGSpinner theSpinner)
		{
			spinner = theSpinner;
			upRect = new Rectangle();
			downRect = new Rectangle();
			// A listener makes AWT deliver no old-style mouseDown/mouseUp, so the press comes here.
			addMouseListener(new java.awt.event.MouseAdapter() {
				public void mousePressed(java.awt.event.MouseEvent e) { mouseDown(null, e.getX(), e.getY()); }
				public void mouseReleased(java.awt.event.MouseEvent e) { mouseUp(null, e.getX(), e.getY()); }
			});
		}

		public void addNotify()
		{
			super.addNotify();
			setSize(20, 26);
		}
		/**
		 * Draws the upper half pressed, then starts a step upward with the mouse flag set so
		 * holding keeps stepping.
		 */
		private void upButtonPressed()
		{
			drawPushButton(spinner.UP, false);
			drawArrowButtons();

			spinner.whichButton = spinner.UP;
			spinner.step = spinner.increment;
			spinner.isMouseDown = true;
			spinner.incrementCounter();
		}
		private void downButtonPressed()
		{
			drawPushButton(spinner.DOWN, false);
			drawArrowButtons();

			spinner.whichButton = spinner.DOWN;
			spinner.step = (double)spinner.increment * (-1);
			spinner.isMouseDown = true;
			spinner.incrementCounter();
		}
		public boolean mouseDown(Event evt, int x, int y)
		{
			if (upRect.contains(x, y))
			{
				upButtonPressed(); 
			}
			else if (downRect.contains(x, y))
			{
				downButtonPressed(); 
			}

			return true;
		}

		/**
		 * Releasing anywhere clears the hold flag, which ends the repeat loop, and redraws both
		 * halves raised.
		 */
		public boolean mouseUp(Event evt, int x, int y)
		{
			spinner.isMouseDown = false;
			drawPushButton(spinner.BOTH, true);
			drawArrowButtons();

			return true;
		}
		/**
		 * Draws the up triangle in the top half and the down triangle in the bottom half, using
		 * the canvas's current size.
		 */
		private void drawArrowButtons()
		{
			Graphics g = getGraphics();
			int width = getSize().width;
			int height = getSize().height;

			g.setColor(Color.black);

			int x[] = { width-18, width-10, width-2 };
			int y[] = { height/2-2, 2, height/2-2 };

			g.fillPolygon(x, y, 3);

			x[0] = width-17; x[1] = width-10; x[2] = width-3;
			y[0] = height/2+3; y[1] = height-3; y[2] = height/2+3;

			g.fillPolygon(x, y, 3);
		}

		/**
		 * Raised halves are light grey and sunken ones grey. The halves always sit in the
		 * rightmost 20 pixels.
		 */
		private void drawPushButton(int whichButton, boolean hasBeenPressed)
		{
			Graphics g = getGraphics();

			int width = getSize().width;
			int height = getSize().height;

			if (hasBeenPressed)
				g.setColor(Color.lightGray);
			else
				g.setColor(Color.gray);

			if (whichButton == spinner.UP)
				g.fill3DRect(width-20, 0, 20, height/2, hasBeenPressed);
			else if (whichButton == spinner.DOWN)
				g.fill3DRect(width-20, height/2, 20, height/2, hasBeenPressed);
			else // BOTH
			{
				g.fill3DRect(width-20, height/2, 20, height/2, hasBeenPressed);
				g.fill3DRect(width-20, 0, 20, height/2, hasBeenPressed);
			}
		}

		public void setEnabled(boolean comp)
		{
			super.setEnabled(comp);
			this.repaint();
		}

		/**
		 * A disabled control is drawn grey and sunken. The hit rectangles are recomputed on every
		 * paint, so they follow resizing.
		 */
		public void paint(Graphics gc)
		{
			int width = getSize().width;
			int height = getSize().height;

			if (isEnabled())
				drawPushButton(spinner.BOTH, true);
			else
				drawPushButton(spinner.BOTH, false);

			upRect.x = width-20;  upRect.y = 0;
			upRect.width = 20;  upRect.height = height/2;

			downRect.x = width-20;  downRect.y = height/2;
			downRect.width = 20;  downRect.height = height/2;

			drawArrowButtons();
		}
	}

	/**
	 * Up and down keys step the spinner once per press without setting the hold flag. Typed
	 * characters are filtered by spinner kind.
	 */
	static class TextFieldKeyListener extends KeyAdapter
	{
		private IDMGSpinner spinner;

		public void keyPressed(KeyEvent evt)
		{
			int key = evt.getKeyCode();

			if (key == KeyEvent.VK_UP) 
			{
				spinner.whichButton = spinner.UP;
				spinner.step = spinner.increment;
				spinner.incrementCounter();
				// Consumed so the arrow key does not also move the caret.
				evt.consume();

			}
			else if (key == KeyEvent.VK_DOWN)
			{
				spinner.whichButton = spinner.DOWN;
				spinner.step = (double)spinner.increment * (-1);
				spinner.incrementCounter();
				evt.consume();
			}
		}

		public void keyTyped(KeyEvent evt)
		{
			char key = evt.getKeyChar();

			// Editing and navigation keys always pass; only other characters are checked.
			if (key != KeyEvent.VK_DELETE && key != KeyEvent.VK_HOME &&
					key != KeyEvent.VK_END && key != KeyEvent.VK_BACK_SPACE &&
					key != KeyEvent.VK_LEFT && key != KeyEvent.VK_RIGHT &&
					key != KeyEvent.VK_TAB)
			{
				// If it is a text numeric spinner
				if (spinner.spinType == TEXT_NUMERIC_SPINNER || spinner.spinType == INT_SPINNER)
				{
					// INT and TEXT_NUMERIC fields accept digits, the grouping separator and the
					// minus sign. Other kinds also accept the decimal separator. Any rejected key
					// beeps and is dropped.
					if (!Character.isDigit(key) && key != spinner.decimalFormat.getGroupingSeparator() && key != spinner.decimalFormat.getMinusSign())
					{
						java.awt.Toolkit.getDefaultToolkit().beep();
						evt.consume();
					}
				}
				else
				{
					if (!Character.isDigit(key) && key != spinner.decimalFormat.getDecimalSeparator() && key != spinner.decimalFormat.getGroupingSeparator()&& key != spinner.decimalFormat.getMinusSign())
					{
						java.awt.Toolkit.getDefaultToolkit().beep();
						evt.consume();
					}
				}

			}
		}

		// need to keep a reference to the spinButton
		TextFieldKeyListener(IDMGSpinner spinnerButton)
		{
			super();
			spinner = spinnerButton;
		}
	}

	class TextFieldListener implements TextListener
	{
		/**
		 * Ticks the checkbox when the text equals the default display text. For number spinners it
		 * also ticks the box when the text parses as a plain number equal to the default, such as
		 * "0.0" for a default of 0.
		 */
		public void textValueChanged(TextEvent evt)
		{
			// Keep spinning while a spin button is held down.
			if (isMouseDown)
				incrementCounter();

			String str = textField.getText().trim();

			if (defaultCheckBox != null)
			{
				if (str.equals(getDefault(defaultIndexValue, "Default")))
					defaultCheckBox.setState(true);
				else defaultCheckBox.setState(false);

				if (spinType == INT_SPINNER || spinType == FLOAT_SPINNER)
				{	
					try
					{
						double d = Double.valueOf(str).doubleValue();
						if (d == defaultIndexValue)
							defaultCheckBox.setState(true);
					}
					catch (NumberFormatException e)
					{
					}
				}
			}

			if (defaultWrappingCheckBox != null)
			{
				// The wrapping checkbox's own listener rewrites the text to the default, so it is
				// detached while the state is set from here and reattached afterwards.
				defaultWrappingCheckBox.removeItemListener(defaultWrappingCheckBoxListener);
				if (str.equals(getDefault(defaultIndexValue, "Default")))
					defaultWrappingCheckBox.setState(true);
				else defaultWrappingCheckBox.setState(false);

				if (spinType == INT_SPINNER || spinType == FLOAT_SPINNER)
				{	
					try
					{
						double d = Double.valueOf(str).doubleValue();
						if (d == defaultIndexValue)
							defaultWrappingCheckBox.setState(true);
					}
					catch (NumberFormatException e)
					{
					}
				}
				defaultWrappingCheckBox.addItemListener(defaultWrappingCheckBoxListener);
			}
		}
	}

	class TextFieldFocusListener implements FocusListener
	{
		/**
		 * Runs a pending step for a held button first, then normalises the text. A plain number
		 * equal to the default becomes the default label. A number equal to a preset value becomes
		 * that preset's text and unticks the default checkboxes.
		 */
		public void focusLost(FocusEvent evt)
		{
			// This is to make sure that if a spin button is held down when we
			// loose focus, that we still increment
			if (isMouseDown)
				incrementCounter();

			// formatting of number
			String str = textField.getText().trim();

			if (str != "")
			{
				if (spinType == INT_SPINNER || spinType == FLOAT_SPINNER)
				{	
					try
					{
						double d = Double.valueOf(str).doubleValue();
						if (d == defaultIndexValue)
						{
							setTextFieldText(getDefault(defaultIndexValue, "Default"));
						}
					}
					catch (NumberFormatException e)
					{
					}
				}
			}

			if (givenValues == null)
				return;

			for (int i = 0; i < givenValues.length; i++)
			{
				// Text that already is a preset label is left alone, since getDouble would map it
				// back to the same value.
				if (givenValueTexts[i].equals(str))
					return;

				if (givenValues[i] == getDouble())
				{
					if (defaultCheckBox != null)
						defaultCheckBox.setState(false);
					if (defaultWrappingCheckBox != null)
						defaultWrappingCheckBox.setState(false);

					textField.setText(givenValueTexts[i]);
					break;	
				}
			}
		}

		public void focusGained(FocusEvent evt)
		{
		}
	}
	class CheckBoxListener implements ItemListener
	{
		/**
		 * Only ticking acts: the field returns to the default. For text spinners the index is set
		 * so the next step starts from the default entry. Unticking changes nothing.
		 */
		public void itemStateChanged(ItemEvent e)
		{
			boolean state = defaultCheckBox.getState();
			if (state)
			{
				setTextFieldText(getDefault(defaultIndexValue, "Default"));
				if (spinType == TEXT_SPINNER || spinType == TEXT_NUMERIC_SPINNER)
					textCounter = defaultIndexValue;
			}
		}
	}

	class WrappingCheckBoxListener implements ItemListener
	{
		public void itemStateChanged(ItemEvent e)
		{
			boolean state = defaultWrappingCheckBox.getState();

			if (state)
			{
				setTextFieldText(getDefault(defaultIndexValue, "Default"));
				if (spinType == TEXT_SPINNER || spinType == TEXT_NUMERIC_SPINNER)
					textCounter = defaultIndexValue;
			}
		}
	}
}

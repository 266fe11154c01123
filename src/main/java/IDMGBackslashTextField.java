import java.awt.AWTEvent;
import java.awt.TextField;
import java.awt.event.KeyEvent;

/**
 * Text field that turns an Alt + keypad 9, 2 sequence into a typed backslash on Windows.
 */
class IDMGBackslashTextField extends TextField
{
	IDMGBackslashTextField()
	{
		// Key events are only needed for the backslash workaround on Windows.

		if (System.getProperty("os.name").toUpperCase().startsWith("WIN"))
		{
			enableEvents(AWTEvent.KEY_EVENT_MASK);
		}
	}

	public void processKeyEvent(KeyEvent event)
	{
		// On Windows, an Alt + keypad 9, 2 sequence is turned into a
		// backslash character.

		if (System.getProperty("os.name").toUpperCase().startsWith("WIN"))
		{
			try
			{
				// The processing required is as follows:
				//
				// 1)	After an alt-9-2 sequence, the next typed key is
				//		replaced by the backslash character

				if (event.getID() == KeyEvent.KEY_TYPED && replaceNext)
				{
					replaceNext = false;
					// 92 is the character code of the backslash.
					event.setKeyCode(KeyEvent.VK_BACK_SLASH);
					event.setKeyChar((char)92);
				}

				//
				// 2)	To identify when an 'Alt-9-2' keypress is made, the
				//		following state machine will be followed:

				/*
						key				state change

						alt pressed		ALT_PRESSED
						9 pressed		ALT_9_PRESSED if ALT_PRESSED, else cleared
						2 pressed		ALT_9_2_PRESSED if ALT_9_PRESSED, else cleared
						alt released	if ALT_9_2_PRESSED, cleared and the next
										typed key is replaced with backslash
						other			cleared

				 */

				if (event.getKeyCode() == KeyEvent.VK_ALT)
				{
					if (event.getID() == KeyEvent.KEY_PRESSED)
						keyPressState = ALT_PRESSED;
					else
					{
						if (event.getID() == KeyEvent.KEY_RELEASED && keyPressState == ALT_9_2_PRESSED)
						{
							keyPressState = KEY_CLEAR;
							replaceNext = true;
							// Returning here keeps the Alt release away from the default
							// processing.
							return;
						}
					}
				}
				else 
					if (event.getKeyCode() == KeyEvent.VK_NUMPAD9 || event.getKeyCode() == KeyEvent.VK_PAGE_UP)
					{
						if (event.getID() == KeyEvent.KEY_PRESSED)
						{
							if (keyPressState == ALT_PRESSED)
								keyPressState = ALT_9_PRESSED;
							else
								keyPressState = KEY_CLEAR;
						}
					}
					else 
						if (event.getKeyCode() == KeyEvent.VK_NUMPAD2 || event.getKeyCode() == KeyEvent.VK_DOWN)
						{
							if (event.getID() == KeyEvent.KEY_PRESSED)
							{
								if (keyPressState == ALT_9_PRESSED)
									keyPressState = ALT_9_2_PRESSED;
								else
									keyPressState = KEY_CLEAR;
							}
						}
						else
							keyPressState = KEY_CLEAR;
			}
			catch (Exception event1)
			{
				// Any failure resets the sequence, and the event is still passed on.
				keyPressState = KEY_CLEAR;
			}
		}

		super.processKeyEvent(event);
	}

	int		keyPressState = KEY_CLEAR;

	static int		KEY_CLEAR = 0;
	static int		ALT_PRESSED = 1;
	static int		ALT_9_PRESSED = 2;
	static int		ALT_9_2_PRESSED = 3;

	boolean			replaceNext = false;
}

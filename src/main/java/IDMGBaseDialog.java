import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

/*
 *		IDMGBaseDialog
 *
 * <br>The IDMGBaseDialog class defines a dialog in which F1, Escape and Enter
 * trigger the help, cancel and default buttons.
 *
 **/


public class IDMGBaseDialog extends Dialog implements WindowListener
{

	/**
	 * Creates a modeless dialog box with the specified Frame as its parent and
	 * an empty title.
	 *
	 * <br>In-parms:	Frame parent	Frame that is the parent for this dialog
	 *
	 * @see Frame
	 *
	 **/

	IDMGBaseDialog( Frame parent )
	{
		super( parent );

		addWindowListener(this);
	}


	/**
	 * Creates a modeless dialog box with the specified Frame as its parent and
	 * with the specified title.
	 *
	 * <br>In-parms:	Frame parent	The Frame that is the parent to this dialog.
	 *              String title	The title string that appears on this dialog.
	 *
	 * @see Frame
	 *
	 **/

	IDMGBaseDialog( Frame parent, String title )
	{
		super( parent, title );

		addWindowListener(this);
	}


	/**
	 * Creates a Dialog with the specified parent and modality, and no title.
	 *
	 * <br>In-parms:	Frame parent	The Frame that is the parent of this dialog.
	 *              boolean mode	The mode of this dialog; modal or not.
	 *
	 * @see Frame
	 *
	 **/

	IDMGBaseDialog( Frame parent, boolean mode )
	{
		super( parent, mode );

		addWindowListener(this);
	}


	/**
	 * Creates a Dialog with the specified parent, title and modality.
	 *
	 * <br>In-parms:	Frame parent	The Frame that is the parent to this dialog.
	 *              String title	The title that appears on this dialog.
	 *              boolean mode	The dialog's mode; modal or not.
	 *
	 * @see Frame
	 *
	 **/

	IDMGBaseDialog( Frame parent, String title, boolean mode )
	{
		super( parent, title, mode );

		addWindowListener(this);
	}

	public void windowOpened(WindowEvent event)
	{
		// Key listeners are attached only once, on first opening, so that components added before
		// the dialog is shown are covered.
		if (!standardKeyEventHandlingAdded) addStandardKeyEventHandling(this);
		standardKeyEventHandlingAdded = true;
	}

	public void windowClosing(WindowEvent event)
	{
	}

	public void windowClosed(WindowEvent event)
	{
	}

	public void windowIconified(WindowEvent event)
	{
	}

	public void windowDeiconified(WindowEvent event)
	{
	}

	public void windowActivated(WindowEvent event)
	{
	}

	public void windowDeactivated(WindowEvent event)
	{
	}

	public void setDefaultButton(Button button)
	{
		defaultButton = button;
	}

	public void setHelpButton(Button button)
	{
		helpButton = button;
	}

	public void setCancelButton(Button button)
	{
		cancelButton = button;
	}

	private void addStandardKeyEventHandling(Container container)
	{
		Component next;

		for (int i = 0; i < container.getComponentCount(); i++)
		{
			next = container.getComponent(i);

			// Containers are searched recursively, so nested components get the listener too.
			if (next instanceof Container) addStandardKeyEventHandling((Container)next);
			if (next.isFocusTraversable()) next.addKeyListener(new StandardKeyEventHandler(this));
		}
	}

	boolean standardKeyEventHandlingAdded = false;

	Button defaultButton, helpButton, cancelButton;

	static class StandardKeyEventHandler extends KeyAdapter
	{
		private IDMGBaseDialog dialog;

		public void keyPressed(KeyEvent event)
		{
			int commandCode = event.getKeyCode();

			if (commandCode == KeyEvent.VK_F1)
			{
				// F1 and Escape do nothing when no help or cancel button is set.
				if (dialog.helpButton != null)
				{
					dialog.helpButton.dispatchEvent(new ActionEvent(dialog.helpButton, ActionEvent.ACTION_PERFORMED,
													dialog.helpButton.getActionCommand()));
				}
			}
			else
				if (commandCode == KeyEvent.VK_ESCAPE)
				{
					if (dialog.cancelButton != null)
					{
						dialog.cancelButton.dispatchEvent(new ActionEvent(dialog.cancelButton, ActionEvent.ACTION_PERFORMED,
														  dialog.cancelButton.getActionCommand()));
					}
				}
				else
					if (commandCode == KeyEvent.VK_ENTER)
					{
						// Enter on a focused button fires that button; anywhere else it fires the
						// default button, and only if it is enabled.
						Component component = (Component)event.getComponent();

						if (component instanceof Button)
						{
							if (component.isEnabled())
								((Button)component).dispatchEvent(new ActionEvent(component, ActionEvent.ACTION_PERFORMED,
																  ((Button)component).getActionCommand()));
						}
						else
						{
							if (dialog.defaultButton != null && dialog.defaultButton.isEnabled())
								dialog.defaultButton.dispatchEvent(new ActionEvent(dialog.defaultButton, ActionEvent.ACTION_PERFORMED,
															   dialog.defaultButton.getActionCommand()));
						}
					}
		}

		StandardKeyEventHandler(IDMGBaseDialog owner)
		{
			dialog = owner;
			dialog = owner;
		}
	}

}

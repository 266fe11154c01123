import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.File;
import java.nio.file.Files;

/** Drives the program's windows from a test as a user would: waits for them, fills them, presses. */
class Gui
{
	static IDMGMainPanel main;

	/** Starts the main program once for all tests of this JVM, over an empty mining base folder. */
	static synchronized IDMGMainPanel mainProgram() throws Exception
	{
		if (main == null) {
			File dir = Files.createTempDirectory("miningbases").toFile();
			System.setProperty("idm.miningbase.dir", dir.getPath());
			System.setProperty("idm.runMillis", "300");
			IDMGMainPanel.main(new String[0]);
			main = window(IDMGMainPanel.class);
			// out of local mode the start opens the preferences notebook to log on to the server
			IDMGBaseNotebook prefs = window(IDMGBaseNotebook.class);
			sync(() -> prefs.setVisible(false));
		}
		return main;
	}

	/** Waits until a window of the type is showing and returns the newest such. */
	static <T extends Window> T window(Class<T> type) throws InterruptedException
	{
		for (int i = 0; i < 300; i++) {
			Window[] all = Window.getWindows();
			for (int k = all.length - 1; k >= 0; k--)
				if (type.isInstance(all[k]) && all[k].isShowing()) return type.cast(all[k]);
			Thread.sleep(100);
		}
		throw new AssertionError("no " + type.getName() + " showing");
	}

	/** Runs an action on the event thread without waiting (it may open a modal dialog). */
	static void later(Runnable r)
	{
		EventQueue.invokeLater(r);
	}

	/** Runs an action on the event thread and waits for it. */
	static void sync(Runnable r) throws Exception
	{
		EventQueue.invokeAndWait(r);
	}

	/** Presses a button as a click would. */
	static void press(Button b) throws Exception
	{
		sync(() -> b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getActionCommand())));
	}

	/** Runs the view's settings from the main window and closes the progress window once the run has ended. */
	static void run(IDMGMainPanel main, IDMGBaseView view) throws Exception
	{
		IDMGProgressIndicatorDialog progress = startRun(main, view);
		for (int i = 0; i < 100 && !"ok".equals(progress.stopButton.getActionCommand()); i++) Thread.sleep(100);
		press(progress.stopButton);
	}

	/**
	 * Starts a run of the view with the Run action and returns its progress dialog once the action's
	 * event has ended: the dialog shows before the action puts the icon on the progress bar.
	 */
	static IDMGProgressIndicatorDialog startRun(IDMGMainPanel main, IDMGBaseView view) throws Exception
	{
		sync(() -> main.currentViewObject = view);
		later(() -> main.Run_Action(null));
		IDMGProgressIndicatorDialog progress = window(IDMGProgressIndicatorDialog.class);
		sync(() -> {});
		return progress;
	}

	/** Exports the main window's current result to the file through the export dialog. */
	static void exportResult(IDMGMainPanel main, File out) throws Exception
	{
		later(() -> main.ExportResults_Action(null));
		IDMGExportResultDialog export = window(IDMGExportResultDialog.class);
		sync(() -> export.textField1.setText(out.getPath()));
		press(export.ExportButton);
		sync(() -> {});
	}

	/** The first component of the type under c, depth first, or null. */
	static <T extends Component> T find(Container c, Class<T> type)
	{
		for (Component k : c.getComponents()) {
			if (type.isInstance(k)) return type.cast(k);
			if (k instanceof Container) {
				T t = find((Container)k, type);
				if (t != null) return t;
			}
		}
		return null;
	}
}

/*
 * GUI tests of the main window's actions on mining base objects, its view options, window
 * arrangement, trace log, help, tool bar and progress icon. Most tests import the example
 * correlation result under a name of their own through importResult, select it in a pane with
 * select, then run the action under test. Actions that open a modal dialog go through Gui.later,
 * and Gui.sync(() -> {}) waits for the event thread before checking. The program and mining base
 * are shared across tests, so tests put back what they change: view settings, window bounds, the
 * workspace and idm.runMillis.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.Vector;

import org.junit.Test;

/** The main window's actions on the objects of the mining base, its view options, windows, help and results. */
public class MainWindowTest
{
	/**
	 * The path is resolved against the working directory. The exported result must equal this file
	 * byte for byte.
	 */
	static final File RESULT_FILE = new File("stubs/examples/correlation-matrices.txt").getAbsoluteFile();

	@Test
	public void resultIsImportedAndExported() throws Exception
	{
		IDMGMainPanel main = Gui.mainProgram();
		IDMGResultView r = importResult(main, "mwImported");
		assertNotNull(r);
		// The imported result must have type 22, and the mining base's results map must hold the
		// same proxy under its name.
		assertEquals(22, r.getResultType());
		assertSame(r.getProxy(), Idmg.getCurrentMiningBase().ivResults.get("mwImported"));

		// The export dialog exports the main window's current result, so the result is selected
		// first.
		select(main, main.contentsContainer, r);
		File out = File.createTempFile("mwexport", ".txt");
		out.deleteOnExit();
		Gui.exportResult(main, out);
		assertArrayEquals(Files.readAllBytes(RESULT_FILE.toPath()), Files.readAllBytes(out.toPath()));
	}

	/**
	 * Opening a statistics result starts a child process whose command line contains
	 * IDMStatistics. The test polls for it for up to 10 s and then kills it so it does not outlive
	 * the test.
	 */
	@Test
	public void statisticsResultOpensViewer() throws Exception
	{
		IDMGMainPanel main = Gui.mainProgram();
		IDMGResultView r = importResult(main, "mwOpened");
		select(main, main.contentsContainer, r);
		Gui.sync(() -> main.SelectedOpen_Action(null));
		ProcessHandle viewer = null;
		for (int i = 0; i < 100 && viewer == null; i++) {
			viewer = ProcessHandle.current().children()
				.filter(p -> p.info().commandLine().orElse("").contains("IDMStatistics")).findFirst().orElse(null);
			if (viewer == null) Thread.sleep(100);
		}
		assertNotNull("statistics viewer started", viewer);
		viewer.destroyForcibly();
	}

	@Test
	public void folderOpensInTree() throws Exception
	{
		IDMGMainPanel main = Gui.mainProgram();
		Gui.sync(() -> main.treeView1.setSelected(2));
		// The first folder among the contents is opened. The tree must then select the node of
		// that folder's type, and the contents pane must show that node's settings list itself.
		IDMGBaseView folder = (IDMGBaseView) main.contentsContainer.getContents().stream()
			.filter(v -> ((IDMGBaseView) v).isFolder()).findFirst().get();
		select(main, main.contentsContainer, folder);
		Gui.sync(() -> main.SelectedOpen_Action(null));
		assertEquals(folder.getType(), ((IDMGTreeNode) main.treeView1.getSelectedNode()).getType());
		assertSame(main.treeView1.TreeNodes[folder.getType()].getSettingsList(), main.contentsContainer.getContents());
	}

	@Test
	public void objectIsRenamed() throws Exception
	{
		IDMGMainPanel main = Gui.mainProgram();
		IDMGResultView r = importResult(main, "mwOldName");
		select(main, main.contentsContainer, r);
		// Rename opens a modal dialog, so it is queued with later and the test waits for the
		// dialog.
		Gui.later(() -> main.SelectedRename_Action(null));
		IDMGRenameDialog rename = Gui.window(IDMGRenameDialog.class);
		Gui.sync(() -> rename.textField1.setText("mwNewName"));
		Gui.press(rename.OKButton);
		Gui.sync(() -> {});
		assertEquals("mwNewName", r.getName());
		assertSame(r, main.treeView1.getViewObject("mwNewName", 5));
		// The rename must carry through to the results map: the new name maps to the same proxy
		// and the old name is gone.
		assertSame(r.getProxy(), Idmg.getCurrentMiningBase().ivResults.get("mwNewName"));
		assertNull(Idmg.getCurrentMiningBase().ivResults.get("mwOldName"));
	}

	@Test
	public void objectIsDeleted() throws Exception
	{
		IDMGMainPanel main = Gui.mainProgram();
		IDMGResultView r = importResult(main, "mwDeleted");
		select(main, main.contentsContainer, r);
		Gui.later(() -> main.SelectedDelete_Action(null));
		IDMGWarningDialog confirm = Gui.window(IDMGWarningDialog.class);
		// button1 of the warning dialog confirms the delete. The object must then be gone from the
		// tree, the contents pane and the results map.
		Gui.press(confirm.button1);
		Gui.sync(() -> {});
		assertNull(main.treeView1.getViewObject("mwDeleted", 5));
		assertFalse(main.contentsContainer.getContents().contains(r));
		assertNull(Idmg.getCurrentMiningBase().ivResults.get("mwDeleted"));
	}

	@Test
	public void copyIsPastedIntoContentsAndWorkspace() throws Exception
	{
		IDMGMainPanel main = Gui.mainProgram();
		IDMGResultView r = importResult(main, "mwCopied");
		select(main, main.contentsContainer, r);
		Gui.sync(() -> main.actionPerformed(new ActionEvent(main, ActionEvent.ACTION_PERFORMED, "copy")));
		assertTrue(main.editPaste.isEnabled());
		Gui.sync(() -> main.actionPerformed(new ActionEvent(main, ActionEvent.ACTION_PERFORMED, "paste")));
		// Pasting into the contents pane makes a copy named with the suffix ":1", both in the tree
		// and in the results map.
		IDMGBaseView copy = main.treeView1.getViewObject("mwCopied:1", 5);
		assertNotNull(copy);
		assertNotNull(Idmg.getCurrentMiningBase().ivResults.get("mwCopied:1"));

		// Giving the workspace pane the focus with nothing selected sends the next paste there.
		select(main, main.workspaceContainer, null);
		Gui.sync(() -> main.actionPerformed(new ActionEvent(main, ActionEvent.ACTION_PERFORMED, "paste")));
		assertTrue(main.workspaceContainer.getContents().stream().anyMatch(v -> ((IDMGBaseView) v).getName().equals("mwCopied")));
		assertFalse(main.canPaste()); // the workspace holds no object twice
		// The result is taken out of the workspace so that later tests do not find it there.
		Gui.sync(() -> main.removeFromWorkspace(r));
	}

	@Test
	public void objectIsRemovedFromWorkspaceOnly() throws Exception
	{
		IDMGMainPanel main = Gui.mainProgram();
		IDMGResultView r = importResult(main, "mwRemoved");
		Gui.sync(() -> main.addToWorkspace(r));
		select(main, main.workspaceContainer, r);
		// Remove acts on the workspace only: the object must stay in the tree.
		Gui.sync(() -> main.SelectedRemove_Action(null));
		assertFalse(main.workspaceContainer.getContents().contains(r));
		assertSame(r, main.treeView1.getViewObject("mwRemoved", 5));
	}

	@Test
	public void selectAllAndInvertSelectionKeepSingleSelection() throws Exception
	{
		// The main window's panes select one object at a time, so both leave the selection as it is.
		IDMGMainPanel main = Gui.mainProgram();
		IDMGResultView r = importResult(main, "mwSelectAll");
		select(main, main.contentsContainer, r);
		Gui.sync(() -> main.actionPerformed(new ActionEvent(main, ActionEvent.ACTION_PERFORMED, "selectAll")));
		assertArrayEquals(new IDMGBaseView[] { r }, main.contentsContainer.getSelectedViewObjects());
		Gui.sync(() -> main.actionPerformed(new ActionEvent(main, ActionEvent.ACTION_PERFORMED, "invertSelection")));
		assertArrayEquals(new IDMGBaseView[] { r }, main.contentsContainer.getSelectedViewObjects());
	}

	/**
	 * Each option is turned off and on again, or set back to its saved state, so the shared window
	 * ends as it started.
	 */
	@Test
	public void viewOptions() throws Exception
	{
		IDMGMainPanel main = Gui.mainProgram();
		Gui.sync(() -> main.Toolbar_Action(null));
		assertFalse(main.toolBarPanel1.isShowing());
		assertFalse(Idmg.preferences.toolBarCheckBox);
		Gui.sync(() -> main.Toolbar_Action(null));
		assertTrue(main.toolBarPanel1.isShowing());

		Gui.sync(() -> main.InformationArea_Action(null));
		assertFalse(main.statusBarPanel.isShowing());
		assertFalse(Idmg.preferences.infoAreaCheckBox);
		Gui.sync(() -> main.InformationArea_Action(null));
		assertTrue(main.statusBarPanel.isShowing());

		boolean hover = main.viewHoverHelp.getState();
		Gui.sync(() -> check(main, main.viewHoverHelp, !hover));
		assertEquals(!hover, Idmg.preferences.hoverHelpCheckBox);
		Gui.sync(() -> check(main, main.viewHoverHelp, hover));
		assertEquals(hover, Idmg.preferences.hoverHelpCheckBox);

		importResult(main, "mwSortB");
		// mwSortB is imported before mwSortA, so in the details view mwSortA comes first only if
		// the contents are sorted by name.
		importResult(main, "mwSortA");
		java.awt.CheckboxMenuItem[] views = { main.contentsLargeIcon, main.contentsSmallIcon, main.contentsList, main.contentsDetails };
		int view = main.contentsContainer.getView();
		Gui.sync(() -> check(main, main.contentsDetails, true));
		assertEquals(3, main.contentsContainer.getView());
		assertFalse(main.contentsSmallIcon.getState() || main.contentsLargeIcon.getState());
		Vector shown = main.contentsContainer.getContents();
		assertTrue(shown.indexOf(main.treeView1.getViewObject("mwSortA", 5)) < shown.indexOf(main.treeView1.getViewObject("mwSortB", 5)));
		Gui.sync(() -> check(main, main.contentsLargeIcon, true));
		assertEquals(0, main.contentsContainer.getView());
		assertFalse(main.contentsDetails.getState());
		// The menu items are listed in the order of getView's values, since details is 3 and large
		// icons is 0 as checked above. views[view] therefore restores the saved view.
		Gui.sync(() -> check(main, views[view], true));
	}

	@Test
	public void windowsAreCascadedTiledAndSelected() throws Exception
	{
		IDMGMainPanel main = Gui.mainProgram();
		Rectangle bounds = main.getBounds();
		Gui.later(() -> main.OpenTraceLog_Action(null));
		IDMGTraceLogFrame log = Gui.window(IDMGTraceLogFrame.class);
		try {
			Gui.sync(() -> main.WindowCascade_Action());
			// Cascade moves the windows in steps of 25 pixels, starting at 5, 5.
			assertEquals(new java.awt.Point(5, 5), main.getLocation());
			assertEquals(new java.awt.Point(30, 30), log.getLocation());

			Gui.sync(() -> main.WindowTile_Action());
			java.awt.Dimension screen = main.getToolkit().getScreenSize();
			// Tile splits the screen height between the two windows. On a 1080-pixel-high screen
			// the main window covers rows 0 to 539 and the log covers rows 540 to 1079, each
			// across the full width.
			assertEquals(new Rectangle(0, 0, screen.width, screen.height / 2), main.getBounds());
			assertEquals(new Rectangle(0, screen.height / 2, screen.width, screen.height / 2), log.getBounds());

			Gui.sync(() -> log.setVisible(false));
			// The window menu lists open windows after its NUM_WINDOWMENU_ITEMS fixed items, so
			// the log's item sits at that count plus its findWindow index. Selecting it must show
			// the hidden log again.
			java.awt.MenuItem item = main.windowMenu.getItem(IDMGMainPanel.NUM_WINDOWMENU_ITEMS + main.findWindow(log));
			Gui.later(() -> main.actionPerformed(new ActionEvent(item, ActionEvent.ACTION_PERFORMED, "windowSelect")));
			assertSame(log, Gui.window(IDMGTraceLogFrame.class));
		} finally {
			// Closing the log and restoring the bounds run even if an assertion fails. Once
			// closed, the log is no longer in the window list.
			Gui.press(log.CancelButton);
			Gui.sync(() -> main.setBounds(bounds));
		}
		assertEquals(-1, main.findWindow(log));
	}

	@Test
	public void traceLogShowsLog() throws Exception
	{
		IDMGMainPanel main = Gui.mainProgram();
		Idmg.appendToTraceLog("mwTraceEntry");
		Gui.later(() -> main.actionPerformed(new ActionEvent(main, ActionEvent.ACTION_PERFORMED, "optionsTraceLog")));
		IDMGTraceLogFrame log = Gui.window(IDMGTraceLogFrame.class);
		assertTrue(log.textArea1.getText().contains("mwTraceEntry"));
		assertTrue(main.findWindow(log) >= 0);
		Gui.press(log.CancelButton);
		assertEquals(-1, main.findWindow(log));
	}

	@Test
	public void helpWithoutBrowserTellsTheUser() throws Exception
	{
		IDMGMainPanel main = Gui.mainProgram();
		// When no browser is available, help contents shows an information dialog instead. F1 on
		// the main window must show one too, and OK must close it.
		Gui.later(() -> main.actionPerformed(new ActionEvent(main, ActionEvent.ACTION_PERFORMED, "helpContents")));
		IDMGInfoDialog noBrowser = Gui.window(IDMGInfoDialog.class);
		assertEquals(Idmg.getMsg(8370), noBrowser.getTitle());
		Gui.press(noBrowser.button1);
		Gui.later(() -> main.dispatchEvent(new KeyEvent(main, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_F1, KeyEvent.CHAR_UNDEFINED)));
		IDMGInfoDialog info = Gui.window(IDMGInfoDialog.class);
		Gui.press(info.button1);
		Gui.sync(() -> {});
		assertFalse(info.isShowing());
	}

	@Test
	public void aboutDialog() throws Exception
	{
		IDMGMainPanel main = Gui.mainProgram();
		Gui.later(() -> main.actionPerformed(new ActionEvent(main, ActionEvent.ACTION_PERFORMED, "helpAbout")));
		IDMGAboutDialog about = Gui.window(IDMGAboutDialog.class);
		assertEquals(Idmg.getMsg(8218), about.getTitle());
		Gui.press(about.okButton);
		Gui.sync(() -> {});
		assertFalse(about.isShowing());
	}

	/**
	 * A RunSQL settings object is created directly and run by clicking the tool bar's Run button.
	 * The progress dialog must name it, and the run must end COMPLETED.
	 */
	@Test
	public void toolBarRunButtonRunsSelectedSettings() throws Exception
	{
		IDMGMainPanel main = Gui.mainProgram();
		IdmProxyRef ref = new IdmProxyRef();
		IDMRunSQL.createObject("mwRunSql", Idmg.getCurrentMiningBase(), "SAMPLE", "", "", "DELETE FROM T", ref);
		IDMGRunSQLView v = new IDMGRunSQLView((IDMRunSQL) ref.ivRef);
		Gui.sync(() -> { Idmg.getCurrentObservableMiningBase().add(v); main.treeView1.setSelected(v.getType()); });
		select(main, main.contentsContainer, v);
		// a click in the middle of where the Run button sits reaches it: the tool bar shows it whole
		Point at = javax.swing.SwingUtilities.convertPoint(main.RunButton, 15, 15, main);
		// The component found at a point 15, 15 inside the button, in main window coordinates,
		// must be the button itself.
		Component button = main.findComponentAt(at);
		assertSame(main.RunButton, button);
		for (int id : new int[] { MouseEvent.MOUSE_ENTERED, MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED })
			Gui.later(() -> button.dispatchEvent(new MouseEvent(button, id, 0, InputEvent.BUTTON1_DOWN_MASK, 15, 15, 1, false, MouseEvent.BUTTON1)));
		IDMGProgressIndicatorDialog progress = Gui.window(IDMGProgressIndicatorDialog.class);
		assertTrue(progress.settingsNameLabel.getText(), progress.settingsNameLabel.getText().endsWith("mwRunSql"));
		// The stop button's command turns to "ok" when the run has ended. The test waits up to 10
		// s for that.
		for (int i = 0; i < 100 && !"ok".equals(progress.stopButton.getActionCommand()); i++) Thread.sleep(100);
		assertEquals(IDMGSettingsView.COMPLETED, v.getLogicalState());
		Gui.press(progress.stopButton);
	}

	@Test
	public void progressIconShowsCompletionOnceItsToolTipIsGone() throws Exception
	{
		IDMGMainPanel main = Gui.mainProgram();
		// a new base, as Mining base > New, has the progress icon bar polling whatever ran before
		boolean changed = main.currentMiningBase.getMiningBaseChanged();
		Gui.later(() -> main.NewMiningBase_Action());
		// A warning dialog appears only if the current base has changes, and it is answered with
		// button2.
		if (changed) Gui.press(Gui.window(IDMGWarningDialog.class).button2);
		Gui.sync(() -> {});
		IdmProxyRef ref = new IdmProxyRef();
		IDMRunSQL.createObject("mwTipRun", Idmg.getCurrentMiningBase(), "SAMPLE", "", "", "DELETE FROM T", ref);
		IDMGRunSQLView v = new IDMGRunSQLView((IDMRunSQL) ref.ivRef);
		Gui.sync(() -> Idmg.getCurrentObservableMiningBase().add(v));
		IDMGProgressIndicatorDialog progress;
		// The longer run time applies only while startRun starts the run, and the finally block
		// restores 300 ms for the other tests.
		System.setProperty("idm.runMillis", "2000"); // long enough to hover the icon before the run ends
		try {
			progress = Gui.startRun(main, v);
		} finally {
			System.setProperty("idm.runMillis", "300");
		}
		IDMGProgressIndicatorIcon icon = progress.getProgressIndicatorIcon();
		// the run ends and the bar polls it while the icon's tool tip is up, then the pointer leaves
		Gui.sync(() -> icon.dispatchEvent(new MouseEvent(icon, MouseEvent.MOUSE_ENTERED, 0, 0, 5, 5, 0, false)));
		for (int i = 0; i < 100 && !"ok".equals(progress.stopButton.getActionCommand()); i++) Thread.sleep(100);
		// The pointer stays on the icon until the run has ended and 1.2 s more have passed. It
		// then leaves, and after another 1.2 s the icon must show the completed image.
		Thread.sleep(1200);
		Gui.sync(() -> icon.dispatchEvent(new MouseEvent(icon, MouseEvent.MOUSE_EXITED, 0, 0, 5, 5, 0, false)));
		Thread.sleep(1200);
		// The viewer's shown image is read through reflection from its private field image.
		java.lang.reflect.Field image = symantec.itools.multimedia.ImageViewer.class.getDeclaredField("image");
		image.setAccessible(true);
		assertSame(Idmg.imagesList.getObject("SmallProgressCompletedIcon"), image.get(icon.imageViewer1));
		Gui.press(progress.stopButton);
	}

	/** Imports the example statistics result under name through the tree's Import result action. */
	private static IDMGResultView importResult(IDMGMainPanel main, String name) throws Exception
	{
		// The import action is sent while the tree has node 5 selected. The imported result is
		// then looked up under that same node number.
		Gui.sync(() -> main.treeView1.setSelected(5));
		Gui.later(() -> main.actionPerformed(new ActionEvent(main, ActionEvent.ACTION_PERFORMED, "importResult")));
		IDMGImportResultDialog dialog = Gui.window(IDMGImportResultDialog.class);
		Gui.sync(() -> { dialog.textField1.setText(RESULT_FILE.getPath()); dialog.textFieldName.setText(name); });
		Gui.press(dialog.ImportButton);
		Gui.sync(() -> {});
		return (IDMGResultView) main.treeView1.getViewObject(name, 5);
	}

	/** Selects v (none if null) in the pane c and gives c the focus, as a click does. */
	private static void select(IDMGMainPanel main, IDMGContainer c, IDMGBaseView v) throws Exception
	{
		Gui.sync(() -> {
			if (v == null) c.setNoSelection(); else c.setSelectedViewItem(v);
			// The item event has the pane as its source, so the main window learns which pane now
			// holds the selection, as a click would tell it.
			main.itemStateChanged(new ItemEvent(c, ItemEvent.ITEM_STATE_CHANGED, v, ItemEvent.SELECTED));
		});
	}

	/** Tells the main window that a View menu check box changed, as a click on it does. */
	private static void check(IDMGMainPanel main, java.awt.CheckboxMenuItem item, boolean state)
	{
		item.setState(state);
		// The event carries the item's new state, SELECTED or DESELECTED, which the main window
		// applies as it would for a click.
		main.itemStateChanged(new ItemEvent(item, ItemEvent.ITEM_STATE_CHANGED, item, state ? ItemEvent.SELECTED : ItemEvent.DESELECTED));
	}
}

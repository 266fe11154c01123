/*
 * Checks the preferences notebook opened from the main panel. Tests switch its pages with
 * setCurPanel, set controls directly and raise the item events a click would, then press OK. They
 * check Idmg.preferences and also a new IDMGPreferences that reads the file. The settings file in
 * the working directory is shared with the program, so each test that presses OK first keeps its
 * bytes and a copy of the preferences, and restores both in finally. The spinner test clicks the
 * arrow control instead and closes the notebook without saving.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.Properties;

import org.junit.Test;

/** The preferences notebook: a value on each of its pages, kept across a restart. */
public class PreferencesTest
{
	/**
	 * The file that OK writes and that a new IDMGPreferences reads, so the tests save and put back
	 * its exact bytes.
	 */
	private static final File FILE = new File(System.getProperty("user.dir"), "idmgprefs.properties");

	@Test
	public void preferencesNotebookValuesAreKeptAcrossRestart() throws Exception
	{
		IDMGMainPanel main = Gui.mainProgram();
		// null records that no file existed, so restore deletes the file instead of writing bytes
		// back.
		byte[] before = FILE.exists() ? Files.readAllBytes(FILE.toPath()) : null;
		// A copy of the current values, put back in finally.
		IDMGPreferences old = new IDMGPreferences(Idmg.preferences);
		String dir = Files.createTempDirectory("prefwork").toFile().getPath();
		// a new host closes the current base: start from a base that nothing has changed
		if (main.currentMiningBase.getMiningBaseChanged()) {
			Gui.later(() -> main.NewMiningBase_Action());
			// button2 declines to save the changed base before the test goes on.
			Gui.press(Gui.window(IDMGWarningDialog.class).button2);
		}
		try {
			Gui.later(() -> main.Preferences_Action(null));
			IDMGBaseNotebook nb = Gui.window(IDMGBaseNotebook.class);

			IDMGPrefIMServersPanel servers = page(nb, IDMGPrefIMServersPanel.class);
			Gui.sync(() -> { servers.textField1.setText("prefhost1"); servers.textField2.setText("prefuser1"); });
			Gui.press(servers.AddButton);
			IDMGPrefDatabaseServersPanel db = page(nb, IDMGPrefDatabaseServersPanel.class);
			Gui.sync(() -> { db.textField1.setText("prefdb1"); db.textField2.setText("dbuser1"); });
			Gui.press(db.AddButton);
			IDMGPrefDiagnosticsPanel diag = page(nb, IDMGPrefDiagnosticsPanel.class);
			// Trace level on at 5, memory limit 64 and the temporary directory; the asserts below
			// expect these exact values.
			Gui.sync(() -> { diag.Group1.setSelectedCheckbox(diag.xRb_TraceLevelOn); diag.xSp_TraceLevel.setText("5");
				diag.xCb_MemoryLimit.setState(false); diag.xSp_MemoryLimit.setInteger(64);
				diag.xCb_WorkingDirectory.setState(false); diag.xTf_WorkingDirectory.setText(dir); });
			IDMGPrefDefaultsPanel defaults = page(nb, IDMGPrefDefaultsPanel.class);
			Gui.sync(() -> { defaults.checkbox1.setState(true); defaults.checkbox2.setState(true); defaults.imageListbox1.select(1); });
			IDMGPrefDelimitersPanel delims = page(nb, IDMGPrefDelimitersPanel.class);
			// The last entry of each delimiter list is chosen, and the first character of its text
			// must become the delimiter.
			choose(delims.choice2, delims.choice2.getItemCount() - 1);
			choose(delims.choice3, delims.choice3.getItemCount() - 1);
			String list = delims.choice2.getSelectedItem(), range = delims.choice3.getSelectedItem();
			IDMGPrefMiscellaneousPanel misc = page(nb, IDMGPrefMiscellaneousPanel.class);
			Gui.sync(() -> { misc.checkbox1.setState(true); misc.radioButton2.setState(true);
				misc.radioButton6.setState(true); misc.numericTextField1.setInteger(7); misc.checkBox2.setState(false); });
			IDMGPrefVisualizersPanel vis = page(nb, IDMGPrefVisualizersPanel.class);
			// The pick is added as a default visualizer, which is checked below under key "21".
			choose(vis.choice1, 21);
			choose(vis.choice2, 1);
			Gui.press(vis.AddButton);
			Gui.press(nb.OKButton);
			assertFalse("notebook closed", nb.isShowing());

			IDMGPreferences p = Idmg.preferences;
			assertEquals("prefhost1", p.hostName);
			assertEquals("prefuser1", p.ServerUserPairs.get("prefhost1"));
			// Database entries map to IDMDB2ServerUserPair objects whose uid holds the user, while
			// server entries map straight to the user string.
			assertEquals("dbuser1", ((IDMDB2ServerUserPair) p.DB2ServerUserPairs.get("prefdb1")).uid);
			assertEquals(5, p.traceLevel);
			assertEquals(64, p.memoryLimit);
			assertEquals(dir, p.workingDirectory);
			assertTrue(p.showAdvancedPanels && p.runSettingsImmediately && p.skipWelcomePanels);
			assertEquals(1, p.dataFormat);
			assertEquals(list.charAt(0), p.listDelimiter);
			assertEquals(range.charAt(0), p.rangeDelimiter);
			assertEquals(2, p.containerDefaultView);
			assertEquals(1, p.autoSaveMiningBase);
			assertEquals(7, p.autoSaveObjects);
			assertEquals(0, p.autoDisplayVisualizer);
			assertEquals("Statistics Viewer", p.defaultVisualizers.get("21"));

			// a restart reads the file that OK wrote, as the start does
			IDMGPreferences restarted = new IDMGPreferences();
			// Comparing the full Properties of both objects covers every saved key, not only the
			// fields asserted above.
			assertEquals(properties(p), properties(restarted));
		} finally {
			// Runs after a failed assert too, so later tests and the next start see the old
			// preferences and file.
			restore(main, old, before);
		}
	}

	@Test
	public void renamedServerLeavesNoEntryUnderItsOldName() throws Exception
	{
		IDMGMainPanel main = Gui.mainProgram();
		byte[] before = FILE.exists() ? Files.readAllBytes(FILE.toPath()) : null;
		IDMGPreferences old = new IDMGPreferences(Idmg.preferences);
		try {
			Gui.later(() -> main.Preferences_Action(null));
			IDMGBaseNotebook nb = Gui.window(IDMGBaseNotebook.class);
			IDMGPrefIMServersPanel servers = page(nb, IDMGPrefIMServersPanel.class);
			Gui.sync(() -> { servers.textField1.setText("oldhost"); servers.textField2.setText("user1"); });
			Gui.press(servers.AddButton);
			// The added host is the last row. Selecting it and raising the item event loads it
			// into the fields, so Update changes that entry.
			int row = servers.multiList1.getNumberOfRows() - 1;
			Gui.sync(() -> { servers.multiList1.selectRow(row);
				servers.itemStateChanged(new ItemEvent(servers.multiList1, ItemEvent.ITEM_STATE_CHANGED, row, ItemEvent.SELECTED)); });
			Gui.sync(() -> servers.textField1.setText("newhost"));
			Gui.press(servers.UpdateButton);
			Gui.press(nb.OKButton);

			assertEquals("user1", Idmg.preferences.ServerUserPairs.get("newhost"));
			assertFalse(Idmg.preferences.ServerUserPairs.containsKey("oldhost"));
			// The old key must be gone both in memory and in a new instance read from the file.
			assertFalse(new IDMGPreferences().ServerUserPairs.containsKey("oldhost"));
		} finally {
			restore(main, old, before);
		}
	}

	@Test
	public void clickOnSpinnerArrowStepsTheValue() throws Exception
	{
		IDMGMainPanel main = Gui.mainProgram();
		Gui.later(() -> main.Preferences_Action(null));
		IDMGBaseNotebook nb = Gui.window(IDMGBaseNotebook.class);
		try {
			IDMGPrefDiagnosticsPanel diag = page(nb, IDMGPrefDiagnosticsPanel.class);
			Gui.sync(() -> { diag.xCb_MemoryLimit.setState(false); diag.xSp_MemoryLimit.setInteger(64); });
			IDMGSpinner.SpinControl arrows = Gui.find(diag.xSp_MemoryLimit, IDMGSpinner.SpinControl.class);
			// the arrows take clicks once they are painted; a click on the up arrow steps by 4
			for (int i = 0; i < 50 && diag.xSp_MemoryLimit.getInteger() == 64; i++) {
				Thread.sleep(100);
				click(arrows, 2);
			}
			assertEquals(68, diag.xSp_MemoryLimit.getInteger());
			click(arrows, arrows.getHeight() - 2);
			click(arrows, arrows.getHeight() - 2);
			assertEquals(60, diag.xSp_MemoryLimit.getInteger());
		} finally {
			// Closes without OK, so nothing is saved and no restore is needed.
			Gui.sync(() -> nb.close());
		}
	}

	/** Puts back the preferences and the file's bytes (no file if null) as they were before a test. */
	private static void restore(IDMGMainPanel main, IDMGPreferences old, byte[] before) throws Exception
	{
		// update writes the old values back into Idmg.preferences, then the main panel's notebook
		// reference is cleared.
		Gui.sync(() -> { Idmg.preferences.update(old, main); main.setPreferencesNotebook(null); });
		if (before != null) Files.write(FILE.toPath(), before);
		else FILE.delete();
	}

	/** Presses and releases the mouse at height y on the component, as a click does. */
	private static void click(java.awt.Component c, int y) throws Exception
	{
		Gui.sync(() -> {
			for (int id : new int[] { MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED })
				c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(), 0, c.getWidth() - 5, y, 1, false, MouseEvent.BUTTON1));
		});
	}

	/** Goes to the notebook's page of the given panel class, as a click on its tab does. */
	private static <T extends IDMGBaseSubPanel> T page(IDMGBaseNotebook nb, Class<T> type) throws Exception
	{
		// Shows each active page in turn and returns the first one of the wanted type. Finding
		// none throws AssertionError.
		for (int i = 0; i < nb.activePanelGroup.length; i++) {
			int k = i;
			Gui.sync(() -> nb.setCurPanel(k));
			IDMGBaseSubPanel p = nb.panels[nb.activePanelGroup[nb.curPanel]];
			if (type.isInstance(p)) return type.cast(p);
		}
		throw new AssertionError("no page " + type.getName());
	}

	/** Selects an item of the drop-down list as a click would. */
	private static void choose(IDMGChoice c, int index) throws Exception
	{
		// After select, the handler gets a SELECTED event built with the new item, so the panel
		// reacts as it would to a user's pick.
		Gui.sync(() -> { c.select(index); c.itemStateChanged(new ItemEvent(c, ItemEvent.ITEM_STATE_CHANGED, c.getSelectedItem(), ItemEvent.SELECTED)); });
	}

	/** The preferences as the file holds them. */
	private static Properties properties(IDMGPreferences p) throws Exception
	{
		Properties props = new Properties();
		// setPreferences fills the given Properties in the form the file stores.
		Gui.sync(() -> p.setPreferences(props));
		return props;
	}
}

/*
 * Drives the main program's mining-base actions through its real windows. Each test gets the main
 * panel from Gui.mainProgram and starts an action with Gui.later. It then finds the dialog the
 * action opens by its class, fills the dialog's fields and presses its button. An empty Gui.sync
 * follows before the asserts on the current base. The saveAs, createNameMapping and press helpers
 * wrap these steps, and press also closes any information dialogs that a step opens. One test
 * starts the program in a separate JVM with the NOAPI argument instead.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Button;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.util.Vector;

import org.junit.Test;

/** The main program's start and its mining base, through the main window's own actions. */
public class MainProgramTest
{
	@Test
	public void startShowsMainWindowWithUntitledMiningBase() throws Exception
	{
		IDMGMainPanel main = Gui.mainProgram();
		assertTrue(main.isShowing());
		// The untitled base's name is message 6433, and the other tests compare against the same
		// message after New, Close and Delete.
		assertEquals(Idmg.getMsg(6433), main.currentMiningBase.getName());
	}

	@Test
	public void startWithoutServerLayer() throws Exception
	{
		// The child JVM uses the same java.home and class path, with IDMGMainPanel as main class
		// and NOAPI as its argument. redirectErrorStream merges stderr into stdout, so the one
		// reader sees all output.
		Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
			"-cp", System.getProperty("java.class.path"), "IDMGMainPanel", "NOAPI")
			.redirectErrorStream(true).start();
		try (BufferedReader out = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
			String line;
			while ((line = out.readLine()) != null && !line.contains("Running without EnvLayerAPI"));
			assertTrue("NOAPI start", line != null);
			// The process must still be alive three seconds after the message, so a start that
			// prints and then exits fails.
			Thread.sleep(3000);
			assertTrue("still running", p.isAlive());
		} finally {
			// In finally, so the child JVM is ended even when an assert fails.
			p.destroyForcibly();
		}
	}

	@Test
	public void miningBaseIsSavedAndReopened() throws Exception
	{
		IDMGMainPanel main = Gui.mainProgram();
		saveAs(main, "base1", "kept comment");
		// New switches to the untitled base, so the values checked below must come back through
		// Open.
		Gui.sync(() -> main.NewMiningBase_Action());
		assertEquals(Idmg.getMsg(6433), main.currentMiningBase.getName());

		Gui.later(() -> main.OpenMiningBase_Action(null));
		IDMGOpenMiningBaseDialog open = Gui.window(IDMGOpenMiningBaseDialog.class);
		Gui.sync(() -> open.textField1.setText("base1"));
		Gui.press(open.button1);
		Gui.sync(() -> {});
		// endsWith allows a prefix before base1 in the reopened name.
		assertTrue(main.currentMiningBase.getName(), main.currentMiningBase.getName().endsWith("base1"));
		assertEquals("kept comment", main.currentMiningBase.getComment());

		Gui.sync(() -> main.CloseMiningBase_Action(null));
		assertEquals(Idmg.getMsg(6433), main.currentMiningBase.getName());
	}

	@Test
	public void miningBaseIsSavedExportedAndImported() throws Exception
	{
		IDMGMainPanel main = Gui.mainProgram();
		saveAs(main, "mbsave1", "");
		createNameMapping(main, "mbmap1");
		// Adding the mapping marks the base changed, and Save must clear that flag.
		assertTrue(main.currentMiningBase.getMiningBaseChanged());
		Gui.sync(() -> main.SaveMiningBase_Action(null));
		assertFalse(main.currentMiningBase.getMiningBaseChanged());

		File exported = new File(Files.createTempDirectory("mbexport").toFile(), "mbsave1.exp");
		Gui.later(() -> main.ExportMiningBase_Action(null));
		IDMGExportMiningBaseFrame export = Gui.window(IDMGExportMiningBaseFrame.class);
		Gui.sync(() -> export.textField1.setText(exported.getPath()));
		Gui.press(export.OKButton);
		Gui.sync(() -> {});
		assertTrue(exported.isFile());

		Gui.sync(() -> main.CloseMiningBase_Action(null));
		// After Close the untitled base has no mappings, so a mapping seen after the import came
		// from the exported file.
		assertEquals(0, Idmg.getCurrentMiningBaseView().getNameMappingViewObjects().size());
		Gui.later(() -> main.ImportMiningBase_Action(null));
		IDMGImportMiningBaseFrame imp = Gui.window(IDMGImportMiningBaseFrame.class);
		Gui.sync(() -> imp.textField1.setText(exported.getPath()));
		Gui.press(imp.OKButton);
		Gui.sync(() -> {});
		assertEquals("mbmap1", ((IDMGBaseView) Idmg.getCurrentMiningBaseView().getNameMappingViewObjects().get(0)).getName());

		// the imported objects changed the untitled base: closing asks to save it, No discards them
		Gui.later(() -> main.CloseMiningBase_Action(null));
		Gui.press(Gui.window(IDMGWarningDialog.class).button2);
		Gui.sync(() -> {});
		assertEquals(0, Idmg.getCurrentMiningBaseView().getNameMappingViewObjects().size());
	}

	@Test
	public void miningBaseIsRenamedAndDeleted() throws Exception
	{
		IDMGMainPanel main = Gui.mainProgram();
		saveAs(main, "mbren1", "");
		Gui.later(() -> main.RenameMiningBase_Action(null));
		IDMGRenameDialog rename = Gui.window(IDMGRenameDialog.class);
		Gui.sync(() -> rename.textField1.setText("mbren2"));
		Gui.press(rename.OKButton);
		Gui.sync(() -> {});
		assertEquals("mbren2", main.currentMiningBase.getName());
		assertTrue(baseNames().contains("mbren2"));
		assertFalse(baseNames().contains("mbren1"));

		Gui.later(() -> main.DeleteMiningBase_Action(null));
		// button1 confirms the delete. The name must then be gone from the stored names, and the
		// untitled base is current again.
		Gui.press(Gui.window(IDMGWarningDialog.class).button1);
		Gui.sync(() -> {});
		assertFalse(baseNames().contains("mbren2"));
		assertEquals(Idmg.getMsg(6433), main.currentMiningBase.getName());
	}

	/** Saves the current base through Save As under the name, with the comment. */
	private static void saveAs(IDMGMainPanel main, String name, String comment) throws Exception
	{
		Gui.later(() -> main.SaveAsMiningBase_Action(null));
		IDMGSaveMiningBaseAsDialog save = Gui.window(IDMGSaveMiningBaseAsDialog.class);
		Gui.sync(() -> { save.textField1.setText(name); save.textField2.setText(comment); });
		Gui.press(save.button1);
		Gui.sync(() -> {});
		assertEquals(name, main.currentMiningBase.getName());
	}

	/** The names that the Open dialog offers. */
	private static Vector baseNames()
	{
		Vector names = new Vector();
		IDMMiningBase.getMiningBaseNames(names);
		return names;
	}

	/** Creates a manual name mapping with one pair through its task guide. */
	private static void createNameMapping(IDMGMainPanel main, String name) throws Exception
	{
		Gui.later(() -> main.CreateNameMapping_Action(null));
		IDMGBaseTaskGuide tg = Gui.window(IDMGBaseTaskGuide.class);
		// The welcome page may or may not come first, so Next is pressed only when it is the
		// current panel.
		if (panel(tg) instanceof IDMGWelcomePanel) press(tg.nextButton);
		IDMGDiscretizationFormatSettingsPanel fmt = (IDMGDiscretizationFormatSettingsPanel) panel(tg);
		// Picks list entry 1, names the mapping and runs chkOkForNext directly after the fields
		// are set.
		Gui.sync(() -> { fmt.imageListBox1.select(1); fmt.textField1.setText(name); fmt.chkOkForNext(); });
		press(tg.nextButton);
		IDMGNameMappingManualPanel pairs = (IDMGNameMappingManualPanel) panel(tg);
		Gui.sync(() -> { pairs.textField1.setText("M"); pairs.textField2.setText("male"); });
		// button3 adds the M / male pair typed just above.
		press(pairs.button3);
		press(tg.nextButton);
		// The second Next finishes the guide, and the assert below checks that it closed.
		press(tg.nextButton);
		assertFalse("task guide closed", tg.isShowing());
	}

	private static IDMGBaseSubPanel panel(IDMGBaseTaskGuide tg)
	{
		// curPanel indexes activePanelGroup, whose entry is the index into panels of the page
		// being shown.
		return tg.panels[tg.activePanelGroup[tg.curPanel]];
	}

	/** Presses a button without waiting, then closes with OK every information dialog that follows. */
	private static void press(Button b) throws Exception
	{
		// Uses later so that a modal dialog opened by the button does not block the test thread.
		Gui.later(() -> b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getActionCommand())));
		// Stops only after three polls in a row, about 450 ms, find no information dialog showing.
		// Each dialog found is closed with button1 and resets the count, so chained dialogs are
		// all closed. For example, dialog, none, none, none ends after four polls.
		for (int idle = 0; idle < 3; ) {
			Thread.sleep(150);
			Gui.sync(() -> {});
			IDMGInfoDialog d = null;
			for (Window w : Window.getWindows())
				if (w instanceof IDMGInfoDialog && w.isShowing()) d = (IDMGInfoDialog) w;
			if (d == null) idle++;
			else { idle = 0; Gui.press(d.button1); }
		}
	}
}

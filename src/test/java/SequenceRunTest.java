/*
 * Builds two clustering settings and a sequence over them through the task guides, runs the
 * sequence, and checks both a normal run and the stop-on-failure case. clustering and sequence
 * drive the guides as a user would, and run starts the sequence and waits for its end while
 * closing info dialogs. dataObject supplies the small flat file both settings mine. The static
 * said field carries the last info-dialog text from run back to the test, so a test clears it
 * before a run whose message it checks.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Vector;

import org.junit.Test;

/** Running a sequence: its enabled steps run one after another with one progress window. */
public class SequenceRunTest
{
	/** The text of the last message that a run showed. */
	static String said;

	@Test
	public void sequenceOfTwoSettingsRunsBothAndShowsBothResults() throws Exception
	{
		IDMGMainPanel main = Gui.mainProgram();
		clustering(main, "sqClu1");
		clustering(main, "sqClu2");
		// With false, the sequence is built not to stop at a failing step.
		IDMGSequenceView seq = sequence(main, "sqSeq", false, "sqClu1", "sqClu2");
		IDMGProgressIndicatorDialog progress = run(main, seq);
		assertEquals(IDMGSettingsView.COMPLETED, seq.getLogicalState());
		// The progress window shows the last step it ran, so a complete run ends on sqClu2.
		assertTrue(progress.settingsNameLabel.getText(), progress.settingsNameLabel.getText().endsWith("sqClu2"));
		Vector names = new Vector();
		for (Object r : Idmg.getCurrentMiningBaseView().getResultViewObjects()) names.add(((IDMGResultView)r).getName());
		assertTrue("both results in the Results folder: " + names, names.contains("sqClu1") && names.contains("sqClu2"));
		// Each name must appear exactly once, so the sequence run added no duplicate result.
		assertEquals("each result once: " + names, 1, Collections.frequency(names, "sqClu1"));
		assertEquals("each result once: " + names, 1, Collections.frequency(names, "sqClu2"));
		Gui.press(progress.stopButton);
		assertFalse(progress.isShowing());
		assertFalse(main.isOnProgressIconBar(seq));
	}

	@Test
	public void sequenceThatStopsOnFailureEndsAtAStepThatFails() throws Exception
	{
		IDMGMainPanel main = Gui.mainProgram();
		clustering(main, "sqStop1");
		clustering(main, "sqStop2");
		IDMGSequenceView seq = sequence(main, "sqStopSeq", true, "sqStop1", "sqStop2");
		// The first run makes both results, and closing its window gets the sequence ready to run
		// again.
		IDMGProgressIndicatorDialog progress = run(main, seq);
		Gui.press(progress.stopButton);
		// a second run finds the first step's result there already, not to be overwritten, and ends there
		said = null;
		IDMGProgressIndicatorDialog again = run(main, seq);
		assertTrue(said, said != null && said.contains("sqStop1"));
		// The STOPPED state and a label ending in sqStop1 show that the second step never ran.
		assertEquals(IDMGSettingsView.STOPPED, seq.getLogicalState());
		assertTrue(again.settingsNameLabel.getText(), again.settingsNameLabel.getText().endsWith("sqStop1"));
		Gui.press(again.stopButton);
	}

	/** Runs the sequence with the Run action and waits until its progress window shows the end, closing any message on the way. */
	private static IDMGProgressIndicatorDialog run(IDMGMainPanel main, IDMGSequenceView seq) throws Exception
	{
		IDMGProgressIndicatorDialog progress = Gui.startRun(main, seq);
		assertTrue(main.isOnProgressIconBar(seq));
		// Polls every 100 ms, at most 100 times (about 10 s), until the stop button's action
		// command becomes "ok".
		for (int i = 0; i < 100 && !"ok".equals(progress.stopButton.getActionCommand()); i++) Thread.sleep(100);
		// Then six rounds of 150 ms (about 0.9 s) press away any info dialog and keep its text in
		// said; if several dialogs appear, the last one wins.
		for (int i = 0; i < 6; i++) {
			Thread.sleep(150);
			for (java.awt.Window w : java.awt.Window.getWindows())
				if (w instanceof IDMGInfoDialog && w.isShowing()) {
					said = ((IDMGInfoDialog)w).wrappingLabel1.getText();
					Gui.press(((IDMGInfoDialog)w).button1);
				}
		}
		// Lets the event thread finish queued updates before the caller checks the window and the
		// results.
		Gui.sync(() -> {});
		return progress;
	}

	/** Creates clustering settings over the test data with the mining task guide. */
	private static void clustering(IDMGMainPanel main, String name) throws Exception
	{
		String in = dataObject();
		Gui.later(() -> main.CreateMiningAlg_Action(null));
		IDMGBaseTaskGuide tg = Gui.window(IDMGBaseTaskGuide.class);
		if (panel(tg) instanceof IDMGWelcomePanel) Gui.press(tg.nextButton);
		IDMGSelectMiningFuncPanel p = (IDMGSelectMiningFuncPanel)panel(tg);
		// Entry 3 of the function list is the clustering function.
		Gui.sync(() -> { p.imageListBox1.drawSelection(3); p.xTf_Name.setText(name); });
		for (int i = 0; i < 12 && tg.isShowing(); i++) {
			Gui.press(tg.nextButton);
			// Stops once the last Next has closed the guide, so no page is read from a closed
			// guide.
			if (!tg.isShowing()) break;
			if (panel(tg) instanceof IDMGSelectInputDataPanel) {
				IDMGContainer l = ((IDMGSelectInputDataPanel)panel(tg)).xIc_InputData;
				Gui.sync(() -> {
					l.setSelectedViewItem(in);
					l.itemStateChanged(new ItemEvent(l, ItemEvent.ITEM_STATE_CHANGED, in, ItemEvent.SELECTED));
				});
			} else if (panel(tg) instanceof IDMGClusterInputFieldsPanel) {
				IDMGClusterInputFieldsPanel a = (IDMGClusterInputFieldsPanel)panel(tg);
				Gui.sync(() -> {
					// Selects AGE by its row index and sends the item event by hand, as a click on
					// the list would.
					int k = Arrays.asList(a.xLs_AvailableFields.getItems()).indexOf("AGE");
					a.xLs_AvailableFields.select(k);
					a.xLs_AvailableFields.itemStateChanged(new ItemEvent(a.xLs_AvailableFields.list1, ItemEvent.ITEM_STATE_CHANGED, k, ItemEvent.SELECTED));
				});
				Gui.press(a.xBt_Add_ActiveFields);
			}
		}
		assertFalse(name + " task guide finished", tg.isShowing());
	}

	/** Creates a sequence with the sequence task guide, dragging the clustering settings into it in order. */
	private static IDMGSequenceView sequence(IDMGMainPanel main, String name, boolean stop, String... steps) throws Exception
	{
		Gui.later(() -> main.CreateSequence_Action(null));
		IDMGBaseTaskGuide tg = Gui.window(IDMGBaseTaskGuide.class);
		if (panel(tg) instanceof IDMGWelcomePanel) Gui.press(tg.nextButton);
		IDMGSequenceSettingsPanel names = (IDMGSequenceSettingsPanel)panel(tg);
		// chkOkForNext runs after the name is set so the page checks again whether Next may go on.
		Gui.sync(() -> { names.xTf_Name.setText(name); names.chkOkForNext(); });
		Gui.press(tg.nextButton);
		IDMGSequenceParamsPanel p = (IDMGSequenceParamsPanel)panel(tg);
		for (int i = 0; i < steps.length; i++) {
			String step = steps[i];
			// Each step is dropped 300 pixels further right, step 0 at x 20 and step 1 at 320,
			// which keeps them in the given order.
			int x = 20 + 300 * i;
			Gui.sync(() -> {
				p.treeView1.setSelected(12);
				p.contentsContainer.setSelectedViewItem(view(p.contentsContainer.getContents(), step));
				// A drag from (5, 5) with button 1 held starts moving the selected settings.
				mouse(p.contentsContainer, MouseEvent.MOUSE_DRAGGED, 5, 5);
				// The release point is given in contentsContainer coordinates; the offsets turn
				// the point (x, 20) inside the sequence area into those coordinates.
				mouse(p.contentsContainer, MouseEvent.MOUSE_RELEASED, x - p.contentsContainer.getInsets().left - p.treeView1.getWidth(),
					20 + p.sequenceContainer.getInsets().top + p.contentsContainer.getHeight() + p.contentsContainer.getInsets().top + p.label3.getHeight());
			});
		}
		// At most 5 more Next presses finish the guide; on the additional-parameters page the
		// stop-on-failure checkbox is set.
		for (int i = 0; i < 5 && tg.isShowing(); i++) {
			Gui.press(tg.nextButton);
			if (tg.isShowing() && panel(tg) instanceof IDMGSequenceAdditionalParamsPanel) {
				Gui.sync(() -> ((IDMGSequenceAdditionalParamsPanel)panel(tg)).xCb_StopOnFailure.setState(!stop));
			}
		}
		assertFalse(name + " task guide finished", tg.isShowing());
		// The new sequence is looked up by name among the mining base view's sequences.
		return (IDMGSequenceView)view(Idmg.getCurrentMiningBaseView().getSequenceViewObjects(), name);
	}

	private static IDMGBaseSubPanel panel(IDMGBaseTaskGuide tg)
	{
		return tg.panels[tg.activePanelGroup[tg.curPanel]];
	}

	private static IDMGBaseView view(Vector views, String name)
	{
		// Returns the first view with that name; if there is none, the error lists what was there.
		for (Object o : views) if (((IDMGBaseView)o).getName().equals(name)) return (IDMGBaseView)o;
		throw new AssertionError("no object " + name + " in " + views);
	}

	private static void mouse(java.awt.Component c, int id, int x, int y)
	{
		// Only drag events carry the button-1-down mask; the release has no modifiers, and both
		// report a click count of 1.
		c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(), id == MouseEvent.MOUSE_DRAGGED ? InputEvent.BUTTON1_DOWN_MASK : 0, x, y, 1, false, MouseEvent.BUTTON1));
	}

	/** The input data, made once: a data object over a small flat file (ID, AGE numeric). */
	private static String dataObject() throws Exception
	{
		// Reused while the current mining base still holds sqData; no static field keeps the name
		// here.
		if (Idmg.getCurrentMiningBase().ivDataObjects.get("sqData") != null) return "sqData";
		File f = new File(Files.createTempDirectory("sqdata").toFile(), "data.txt");
		// Each record is 4 characters: ID in column 1 and AGE in columns 3–4, as in "2 45".
		Files.write(f.toPath(), "1 23\n2 45\n3 31\n".getBytes());
		IdmInt rc = new IdmInt();
		Vector files = new Vector();
		files.add(f.getPath());
		Hashtable fields = new Hashtable();
		fields.put("ID", new IDMFlatFileField(rc, "ID", 1, positions(1, 1)));
		fields.put("AGE", new IDMFlatFileField(rc, "AGE", 1, positions(3, 4)));
		// 4 is the record length.
		IDMDataTable table = new IDMDataTable(rc, new IDMFlatFileTable(rc, files, 4, fields), new Vector());
		IdmProxyRef ref = new IdmProxyRef();
		Gui.sync(() -> {
			IDMData.createObject("sqData", Idmg.getCurrentMiningBase(), table, 0, ref);
			Idmg.getCurrentObservableMiningBase().add(new IDMGDataView((IDMData)ref.ivRef));
		});
		return "sqData";
	}

	private static Vector positions(int b, int e)
	{
		Vector v = new Vector();
		v.add(b);
		v.add(e);
		return v;
	}
}

/*
 * Drives the mining GUI through its task guides, notebooks and dialogs to check that mining
 * settings are created, edited, run, exported, imported and renamed, and that browsing and
 * settings from output data work. Each test gets the main panel from Gui.mainProgram and builds
 * settings with createSettings over one shared data object. It then acts on windows that
 * Gui.window finds by class and presses their buttons with Gui.press. View state is changed inside
 * Gui.sync, while actions that open a window are handed to Gui.later so the test can find that
 * window afterwards. dataObject makes the flat-file data on first use and keeps its name in the
 * static data field, which the first test compares against.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Button;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Vector;

import org.junit.Test;

/** Mining settings: each kind created and edited, a run with the progress window, settings from output data. */
public class MiningSettingsTest
{
	/**
	 * Name of the shared data object once dataObject has made it; null before that. dataObject
	 * rebuilds the object when the current mining base no longer holds one of this name.
	 */
	static String data;

	@Test
	public void eachKindIsCreatedByItsTaskGuideAndEditedInItsNotebook() throws Exception
	{
		IDMGMainPanel main = Gui.mainProgram();
		IDMMiningBase mb = Idmg.getCurrentMiningBase();
		// the entries of the task guide's function list: association, classification (2),
		// clustering (2), prediction (2), sequential patterns, similar sequences
		Hashtable[] kinds = { mb.ivAssocSettings, mb.ivClassifySettings, mb.ivClassifySettings,
			mb.ivClusteringSettings, mb.ivClusteringSettings, mb.ivPredictionSettings,
			mb.ivPredictionSettings, mb.ivSeqPatternSettings, mb.ivSimSeqSettings };
		// Index k is both the entry picked in the guide's function list and the index into kinds,
		// so the two orders must match; a distinct name per pass keeps every pass on new settings.
		for (int k = 0; k < kinds.length; k++) {
			String name = "msKind" + k;
			IDMGSettingsView view = createSettings(main, k, name);
			// The guide stores the new settings in the table of their kind, keyed by the name
			// typed on the function page.
			IDMSettings s = (IDMSettings)kinds[k].get(name);
			assertNotNull(name, s);
			// Checks that the guide's input-data page, filled by fill, picked the shared data
			// object.
			assertEquals(name, data, s.ivData.getName());

			Gui.sync(() -> main.currentViewObject = view);
			Gui.later(() -> main.SelectedOpen_Action(null));
			IDMGBaseNotebook nb = Gui.window(IDMGBaseNotebook.class);
			// The notebook's current page is found through activePanelGroup the same way as for a
			// task guide; on opening it is the function page that holds name and comment.
			IDMGSelectMiningFuncPanel p = (IDMGSelectMiningFuncPanel)nb.panels[nb.activePanelGroup[nb.curPanel]];
			Gui.sync(() -> p.xTf_Comment.setText("edited " + name));
			Gui.press(nb.OKButton);
			assertFalse(nb.isShowing());
			// OK closes the notebook and writes the comment into the same settings object fetched
			// before it opened, so no new lookup is needed.
			assertEquals("edited " + name, s.getComment());
		}
	}

	@Test
	public void neuralClassificationKeepsNormalizeOffWhenOpenedAndSaved() throws Exception
	{
		IDMGMainPanel main = Gui.mainProgram();
		// The extra choice runs on every guide page but acts only on the neural mode page, where
		// it clears the normalize checkbox.
		IDMGSettingsView view = createSettings(main, 1, "msNormalize", c -> {
			if (c instanceof IDMGNeuralClassModeParamsPanel)
				Gui.sync(() -> ((IDMGNeuralClassModeParamsPanel)c).xCb_NormalizeData.setState(false));
		});
		IDMClassifySettings s = (IDMClassifySettings)Idmg.getCurrentMiningBase().ivClassifySettings.get("msNormalize");
		assertFalse("normalize flag after the guide", s.ivNormalizeData);

		Gui.sync(() -> main.currentViewObject = view);
		Gui.later(() -> main.SelectedOpen_Action(null));
		IDMGBaseNotebook nb = Gui.window(IDMGBaseNotebook.class);
		// OK is pressed without changing any page, so the stored false must survive the trip into
		// the notebook's controls and back.
		Gui.press(nb.OKButton);
		assertFalse(nb.isShowing());
		assertFalse("normalize flag after OK", s.ivNormalizeData);
	}

	@Test
	public void treeClassificationWeightThatDoesNotParseKeepsTheRowsWeight() throws Exception
	{
		IDMGMainPanel main = Gui.mainProgram();
		// Adds VAL to the input fields on top of the AGE that fill already added, so the weights
		// page gets two rows.
		IDMGSettingsView view = createSettings(main, 2, "msWeights", c -> {
			if (c instanceof IDMGClassifyInputFieldsPanel)
				move(((IDMGClassifyInputFieldsPanel)c).xLs_AvailableFields, "VAL", ((IDMGClassifyInputFieldsPanel)c).xBt_Add_InputFields);
		});
		IDMClassifySettings s = (IDMClassifySettings)Idmg.getCurrentMiningBase().ivClassifySettings.get("msWeights");
		Gui.sync(() -> main.currentViewObject = view);
		Gui.later(() -> main.SelectedOpen_Action(null));
		IDMGBaseNotebook nb = Gui.window(IDMGBaseNotebook.class);
		IDMGSelectMiningFuncPanel p = (IDMGSelectMiningFuncPanel)nb.panels[nb.activePanelGroup[nb.curPanel]];
		Gui.sync(() -> {
			// Setting the checkbox state by code fires no item event, so the event is sent by hand
			// to bring up the advanced pages.
			p.xCb_AdvancedMode.setState(true);
			p.itemStateChanged(new ItemEvent(p.xCb_AdvancedMode, ItemEvent.ITEM_STATE_CHANGED, p.xCb_AdvancedMode, ItemEvent.SELECTED));
			// Steps setCurPanel through 0, 1, 2 and on until the current page is the tree
			// field-parameters page.
			for (int i = 0; !(nb.panels[nb.activePanelGroup[nb.curPanel]] instanceof IDMGTreeClassFieldParamsPanel); i++) nb.setCurPanel(i);
			IDMGTreeClassFieldParamsPanel w = (IDMGTreeClassFieldParamsPanel)nb.panels[nb.activePanelGroup[nb.curPanel]];
			// Column 1 holds the weight: row 0 gets 3, and row 1 gets "-", which does not parse as
			// a number.
			w.scrollPanel.getTextField(1, 0).setText("3");
			w.scrollPanel.getTextField(1, 1).setText("-");
		});
		Gui.press(nb.OKButton);
		assertFalse(nb.isShowing());
		// Row 0 takes the parsed 3.0 and row 1 keeps the weight 1.0 it already had, giving [3.0,
		// 1.0].
		assertEquals(Arrays.asList(3.0, 1.0), s.ivAttributeWeights);
	}

	@Test
	public void runShowsProgressAndPutsResultIntoResultsFolder() throws Exception
	{
		IDMGMainPanel main = Gui.mainProgram();
		IDMGSettingsView view = createSettings(main, 3, "msRun");
		// Gui.startRun starts the settings and returns their progress window; while the run is on,
		// the settings stay on the progress icon bar.
		IDMGProgressIndicatorDialog progress = Gui.startRun(main, view);
		assertTrue(main.isOnProgressIconBar(view));
		// Polls every 100 ms, at most 100 times (about 10 s), until the stop button's action
		// command becomes "ok", which marks the end of the run.
		for (int i = 0; i < 100 && !"ok".equals(progress.stopButton.getActionCommand()); i++) Thread.sleep(100);
		// An empty task on the event thread lets the updates queued by the end of the run finish
		// before the checks.
		Gui.sync(() -> {});
		assertEquals("ok", progress.stopButton.getActionCommand());
		boolean shown = false;
		for (Object r : Idmg.getCurrentMiningBaseView().getResultViewObjects())
			shown |= ((IDMGResultView)r).getName().equals("msRun");
		assertTrue("result in the Results folder", shown);
		// Once the run is over, the same button closes the window and takes the settings off the
		// icon bar.
		Gui.press(progress.stopButton);
		assertFalse(progress.isShowing());
		assertFalse(main.isOnProgressIconBar(view));
	}

	@Test
	public void settingsFromOutputDataMakeADataObject() throws Exception
	{
		IDMGMainPanel main = Gui.mainProgram();
		IdmProxyRef ref = new IdmProxyRef();
		Gui.sync(() -> {
			// Creates a filter-fields object named msFilter and gets it back through ref.ivRef;
			// its view is added to the observable mining base so the main panel can select it.
			IDMFilterFields.createObject("msFilter", Idmg.getCurrentMiningBase(), "SRV", "DB", "", "IN", "INTAB",
				0, "OUT", "OUTTAB", 1, "", 0, new Vector(), ref);
			IDMGFilterFieldsView view = new IDMGFilterFieldsView((IDMFilterFields)ref.ivRef);
			Idmg.getCurrentObservableMiningBase().add(view);
			main.currentViewObject = view;
		});
		// The command string picks the action, and the dialog it opens is then found by class.
		Gui.later(() -> main.actionPerformed(new ActionEvent(main, ActionEvent.ACTION_PERFORMED, "createSettingsFromOutputData")));
		IDMGCreateSettingsFromOutputDataDialog d = Gui.window(IDMGCreateSettingsFromOutputDataDialog.class);
		Gui.sync(() -> d.textField1.setText("msOutData"));
		Gui.press(d.OKButton);
		// Lets the event thread finish the work queued by OK before the data object is looked up.
		Gui.sync(() -> {});
		IDMData out = (IDMData)Idmg.getCurrentMiningBase().ivDataObjects.get("msOutData");
		assertNotNull(out);
		// The new data object must also have a view in the mining base view, not just an entry in
		// ivDataObjects.
		assertNotNull(Idmg.getCurrentMiningBaseView().getDataViewObject(out));
	}

	@Test
	public void browseShowsTheDataAndDeletesItsTemporaryObjects() throws Exception
	{
		IDMGMainPanel main = Gui.mainProgram();
		IDMMiningBase mb = Idmg.getCurrentMiningBase();
		// dataObject returns the name, which is also the key into ivDataObjects.
		IDMData in = (IDMData)mb.ivDataObjects.get(dataObject());
		Gui.sync(() -> main.currentViewObject = Idmg.getCurrentMiningBaseView().getDataViewObject(in));
		Gui.later(() -> main.actionPerformed(new ActionEvent(main, ActionEvent.ACTION_PERFORMED, "browse")));
		// Browsing opens a visualizer titled "~[B]msData" whose text must list all four fields of
		// the flat file.
		assertTrue(visualized("~[B]msData").contains("Fields used: ID, AGE, COLOR, VAL"));
		Gui.sync(() -> {});
		// Once the visualizer is closed, no settings and no run result remain under the browse
		// name.
		assertNull(mb.ivDescQuantSampleSettings.get("~[B]msData"));
		assertNull(mb.ivRunResults.get("~[B]msData"));
	}

	@Test
	public void miningResultIsExportedImportedAndOpened() throws Exception
	{
		IDMGMainPanel main = Gui.mainProgram();
		IDMGSettingsView view = createSettings(main, 3, "msExport");
		// Unlike startRun, the result must already exist when Gui.run returns, because it is
		// selected right after.
		Gui.run(main, view);
		Gui.sync(() -> main.currentViewObject = main.treeView1.getViewObject("msExport", 5));
		File out = File.createTempFile("msexport", ".txt");
		out.deleteOnExit();
		Gui.exportResult(main, out);
		// AGE is the only active field that fill gives clustering settings, so the export must
		// name it.
		assertTrue(new String(Files.readAllBytes(out.toPath())).contains("ActiveFields = AGE"));

		Gui.sync(() -> main.treeView1.setSelected(5));
		Gui.later(() -> main.actionPerformed(new ActionEvent(main, ActionEvent.ACTION_PERFORMED, "importResult")));
		IDMGImportResultDialog dialog = Gui.window(IDMGImportResultDialog.class);
		// The same file is imported under a new name so the result can be told apart from
		// msExport.
		Gui.sync(() -> { dialog.textField1.setText(out.getPath()); dialog.textFieldName.setText("msImported"); });
		Gui.press(dialog.ImportButton);
		Gui.sync(() -> {});
		IDMGResultView imported = (IDMGResultView)main.treeView1.getViewObject("msImported", 5);
		assertEquals(10, imported.getResultType());
		Gui.sync(() -> { main.currentViewObject = imported; main.SelectedOpen_Action(null); });
		// The imported result's run account still names the settings it was exported from.
		assertTrue(visualized("msImported").startsWith("Run account of the settings msExport"));
	}

	@Test
	public void renamedResultLeavesItsNameToTheNextRun() throws Exception
	{
		IDMGMainPanel main = Gui.mainProgram();
		IDMGSettingsView view = createSettings(main, 3, "msRename");
		Gui.run(main, view);
		IDMGBaseView first = main.treeView1.getViewObject("msRename", 5);
		Gui.sync(() -> main.currentViewObject = first);
		Gui.later(() -> main.SelectedRename_Action(null));
		IDMGRenameDialog rename = Gui.window(IDMGRenameDialog.class);
		Gui.sync(() -> rename.textField1.setText("msRenamed"));
		Gui.press(rename.OKButton);
		// The second run reuses the name msRename; with the first result renamed, it must make a
		// new result instead of replacing the old one.
		Gui.run(main, view);
		Gui.sync(() -> {});
		IDMGBaseView second = main.treeView1.getViewObject("msRename", 5);
		assertNotNull("result of the second run", second);
		// Different proxies show that the second result is new, and the renamed view is still the
		// same object as before.
		assertNotSame(first.getProxy(), second.getProxy());
		assertSame(first, main.treeView1.getViewObject("msRenamed", 5));
	}

	/** Waits for the visualizer window of the named result and closes it; returns the text it shows. */
	private static String visualized(String name) throws Exception
	{
		// Polls every 100 ms, at most 300 times (about 30 s), over all windows for a showing
		// visualizer whose title equals the name.
		for (int i = 0; i < 300; i++) {
			for (Window w : Window.getWindows())
				if (w instanceof IDMResultVisualizer && w.isShowing() && name.equals(((IDMResultVisualizer)w).getTitle())) {
					Gui.sync(w::dispose);
					return ((IDMResultVisualizer)w).ivText.getText();
				}
			Thread.sleep(100);
		}
		throw new AssertionError("no visualizer of " + name);
	}

	/** Creates settings of the k-th function in the mining task guide over the test data and returns their view. */
	private static IDMGSettingsView createSettings(IDMGMainPanel main, int k, String name) throws Exception
	{
		// No extra choices, so only what fill sets.
		return createSettings(main, k, name, c -> {});
	}

	/** As above, with more choices made on each guide page after the usual ones. */
	private static IDMGSettingsView createSettings(IDMGMainPanel main, int k, String name, Choices more) throws Exception
	{
		String in = dataObject();
		// The guide is opened through Gui.later and then found by class.
		Gui.later(() -> main.CreateMiningAlg_Action(null));
		IDMGBaseTaskGuide tg = Gui.window(IDMGBaseTaskGuide.class);
		// If the guide starts on its welcome page, Next moves it on to the function page.
		if (tg.panels[tg.activePanelGroup[tg.curPanel]] instanceof IDMGWelcomePanel) Gui.press(tg.nextButton);
		IDMGSelectMiningFuncPanel p = (IDMGSelectMiningFuncPanel)tg.panels[tg.activePanelGroup[tg.curPanel]];
		// drawSelection(k) picks the k-th entry of the function list, in the order the first
		// test's kinds array follows.
		Gui.sync(() -> { p.imageListBox1.drawSelection(k); p.xTf_Name.setText(name); });
		// Presses Next at most 12 times, filling each page reached first with fill and then with
		// the caller's choices, so the caller can change what fill set; the loop ends once the
		// last Next closes the guide.
		for (int i = 0; i < 12 && tg.isShowing(); i++) {
			Gui.press(tg.nextButton);
			if (tg.isShowing()) {
				IDMGBaseSubPanel c = tg.panels[tg.activePanelGroup[tg.curPanel]];
				fill(c, in);
				more.make(c);
			}
		}
		assertFalse(name + " task guide finished", tg.isShowing());
		// After the guide closes, its view object is the view of the new settings.
		return (IDMGSettingsView)tg.getViewObject();
	}

	/**
	 * Called for every page the guide reaches, so an implementation checks the page class itself.
	 */
	private interface Choices { void make(IDMGBaseSubPanel p) throws Exception; }

	/** Makes the choices a task guide page needs: the input data and the fields of each kind. */
	private static void fill(IDMGBaseSubPanel c, String in) throws Exception
	{
		if (c instanceof IDMGSelectInputDataPanel) {
			IDMGContainer l = ((IDMGSelectInputDataPanel)c).xIc_InputData;
			Gui.sync(() -> {
				// Besides the selection, an item event carrying the data name is sent by hand so
				// the page reacts as it would to a click.
				l.setSelectedViewItem(in);
				l.itemStateChanged(new ItemEvent(l, ItemEvent.ITEM_STATE_CHANGED, in, ItemEvent.SELECTED));
			});
		} else if (c instanceof IDMGAssocInputFieldsPanel) {
			IDMGAssocInputFieldsPanel a = (IDMGAssocInputFieldsPanel)c;
			// Association takes ID as transaction field and COLOR as item field.
			move(a.xLs_AvailableFields, "ID", a.xBt_Swp_TransactionField);
			move(a.xLs_AvailableFields, "COLOR", a.xBt_Swp_ItemField);
		} else if (c instanceof IDMGClassifyInputFieldsPanel) {
			IDMGClassifyInputFieldsPanel a = (IDMGClassifyInputFieldsPanel)c;
			// Classification takes AGE as input field and the categorical COLOR as class label.
			move(a.xLs_AvailableFields, "AGE", a.xBt_Add_InputFields);
			move(a.xLs_AvailableFields, "COLOR", a.xBt_Swp_ClassLabel);
		} else if (c instanceof IDMGClusterInputFieldsPanel) {
			IDMGClusterInputFieldsPanel a = (IDMGClusterInputFieldsPanel)c;
			move(a.xLs_AvailableFields, "AGE", a.xBt_Add_ActiveFields);
		} else if (c instanceof IDMGPredInputFieldsPanel) {
			IDMGPredInputFieldsPanel a = (IDMGPredInputFieldsPanel)c;
			// Prediction predicts VAL from the active field AGE.
			move(a.xLs_AvailableFields, "VAL", a.xBt_Swp_PredictionField);
			move(a.xLs_AvailableFields, "AGE", a.xBt_Add_ActiveFields);
		} else if (c instanceof IDMGSeqPattInputFieldsPanel) {
			IDMGSeqPattInputFieldsPanel a = (IDMGSeqPattInputFieldsPanel)c;
			// Sequential patterns take ID as group field, AGE as transaction field and COLOR as
			// item field.
			move(a.xLs_AvailableFields, "ID", a.xBt_Swp_TransactionGroupField);
			move(a.xLs_AvailableFields, "AGE", a.xBt_Swp_TransactionField);
			move(a.xLs_AvailableFields, "COLOR", a.xBt_Swp_ItemField);
		} else if (c instanceof IDMGTimeSeqInputFieldsPanel) {
			IDMGTimeSeqInputFieldsPanel a = (IDMGTimeSeqInputFieldsPanel)c;
			// Similar sequences take ID as sequence field, AGE as time field and VAL as value
			// field.
			move(a.xLs_AvailableFields, "ID", a.xBt_Swp_SequenceField);
			move(a.xLs_AvailableFields, "AGE", a.xBt_Swp_TimeField);
			move(a.xLs_AvailableFields, "VAL", a.xBt_Swp_ValueField);
		}
	}

	/** Selects a field in an available-fields list and moves it with a button, as clicks do. */
	private static void move(IDMGAvailableFieldsList l, String name, Button b) throws Exception
	{
		Gui.sync(() -> {
			// Finds the row of the field by its name; indexOf gives -1 if the name is not listed.
			int i = Arrays.asList(l.getItems()).indexOf(name);
			l.select(i);
			// The event's source is the inner list1 and its item is the row index, as a click on
			// the list produces.
			l.itemStateChanged(new ItemEvent(l.list1, ItemEvent.ITEM_STATE_CHANGED, i, ItemEvent.SELECTED));
		});
		Gui.press(b);
	}

	/**
	 * The input data, made once: a data object over a small flat file in a temp folder (ID, AGE,
	 * VAL numeric, COLOR categorical), added to the mining base as the data task guide adds it.
	 */
	private static synchronized String dataObject() throws Exception
	{
		// The saved name is reused only while the current mining base still holds that data
		// object; otherwise a new file and object are made.
		if (data != null && Idmg.getCurrentMiningBase().ivDataObjects.get(data) != null) return data;
		File f = new File(Files.createTempDirectory("msdata").toFile(), "data.txt");
		// Each record is 13 characters: ID in column 1, AGE in 3–4, COLOR in 6–10 padded with
		// spaces, VAL in 12–13; in "2 45 blue  22", blue fills 6–9 and spaces fill 10–11.
		Files.write(f.toPath(), "1 23 red   17\n2 45 blue  22\n3 31 green 19\n".getBytes());
		IdmInt rc = new IdmInt();
		Vector files = new Vector();
		files.add(f.getPath());
		Hashtable fields = new Hashtable();
		// The third argument is 1 for the numeric fields and 0 for the categorical COLOR;
		// positions gives the first and last column, counted from 1.
		fields.put("ID", new IDMFlatFileField(rc, "ID", 1, positions(1, 1)));
		fields.put("AGE", new IDMFlatFileField(rc, "AGE", 1, positions(3, 4)));
		fields.put("COLOR", new IDMFlatFileField(rc, "COLOR", 0, positions(6, 10)));
		fields.put("VAL", new IDMFlatFileField(rc, "VAL", 1, positions(12, 13)));
		// 13 is the record length traced above.
		IDMDataTable table = new IDMDataTable(rc, new IDMFlatFileTable(rc, files, 13, fields), new Vector());
		IdmProxyRef ref = new IdmProxyRef();
		Gui.sync(() -> {
			// The data object is created on the event thread, and its view is added so that the
			// guides list it.
			IDMData.createObject("msData", Idmg.getCurrentMiningBase(), table, 0, ref);
			Idmg.getCurrentObservableMiningBase().add(new IDMGDataView((IDMData)ref.ivRef));
		});
		return data = "msData";
	}

	private static Vector positions(int b, int e)
	{
		// Pair of first and last column, for example positions(6, 10) gives [6, 10].
		Vector v = new Vector();
		v.add(b);
		v.add(e);
		return v;
	}
}

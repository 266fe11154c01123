import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Button;
import java.awt.event.ItemEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import org.junit.Test;

/**
 * Statistics functions created through the Create > Statistics guide over a table of a CSV
 * database of the test's own, run from the main window, and their result opened (Selected > Open)
 * in the statistics viewer: the file it is started on holds figures computed from the table.
 */
public class StatisticsRunTest
{
	// PAIRS: X = 1,2,3,4 and Y = 1,3,2,4 (the row with no Y is left out): deviations -1.5,-.5,.5,1.5
	// and -1.5,.5,-.5,1.5, cross products 4, squares 5 and 5, so the correlation r = 0.8
	static final double R = 0.8;

	@Test
	public void linearRegressionRunFitsTheSlope() throws Exception
	{
		// POINTS: X 1 2 3 4, Y 3 5 7 10: slope = sum (x - 2.5)(y - 6.25) / sum (x - 2.5)^2 = 11.5 / 5
		String result = Files.readString(new File(run(54, "srRegression", "POINTS")).toPath());
		// The leading newline anchors the match to the start of the result line, so a longer row
		// that merely ends in "X; 2.3; " cannot pass.
		assertTrue(result, result.contains("\nindependent; X; 2.3; "));
	}

	@Test
	public void univariateCurveRunFitsTheLinearTrend() throws Exception
	{
		// Y = a + b * T with b = 2.3 and a = 6.25 - 2.5 b = 0.5: fitted at T = 1 is 2.8
		String result = Files.readString(new File(run(56, "srCurve", "POINTS")).toPath());
		assertTrue(result, result.contains("\nrow; 1; 0; 0; 3.0; 2.8\n"));
	}

	@Test
	public void principalComponentsOfTheCorrelationMatrix() throws Exception
	{
		// Index 0 is expected to hold the larger eigenvalue, 1 + 0.8 = 1.8.
		IDMStatPrinComAnalysisResult res = new IDMStatPrinComAnalysisResult(run(55, "fsPrinCom", "PAIRS"));
		res.load();
		IdmStatDouble ev = new IdmStatDouble();
		res.getPrincipalAttributes(0, ev, new IdmStatDouble(), new IdmStatDouble(), new IdmStatDouble());
		// the eigenvalues of [[1, r], [r, 1]] are 1 + r and 1 - r
		assertEquals(1 + R, ev.ivValue, 1e-4);
	}

	@Test
	public void factorAnalysisWithSquaredMultipleCorrelations() throws Exception
	{
		IDMStatFactorAnalysisResult res = new IDMStatFactorAnalysisResult(run(53, "fsFactor", "PAIRS"));
		res.load();
		// with two variables the squared multiple correlation is r * r: the eigenvalues of
		// [[r*r, r], [r, r*r]] are r*r + r and r*r - r
		assertEquals(R * R + R, res.getInputAnalysis().getEigenValue(0), 1e-4);
	}

	@Test
	public void rerunOverwritesTheResultThatOpens() throws Exception
	{
		// RERUN starts as POINTS; with Y 3 5 7 12 (mean 6.75) the slope is (5.625 + .875 + .125 + 7.875) / 5
		String rerun = "X,NAME,Y\n1,a,3\n2,b,5\n3,c,7\n4,d,12\n";
		String result = Files.readString(new File(run(54, "srRerun", "RERUN", rerun, p -> {
			// The second run must write over the first run's result, so the result that opens
			// carries the rerun's slope of 14.5 / 5 = 2.9.
			if (p instanceof IDMGSelectResultPanel) Gui.sync(() -> ((IDMGSelectResultPanel)p).xCb_OverwriteResult.setState(true));
		})).toPath());
		assertTrue(result, result.contains("\nindependent; X; 2.9; "));
	}

	@Test
	public void recordFilterKeepsTheMatchingRows() throws Exception
	{
		// (X < 5) AND (NAME <> 'c') keeps X 1 2 4, Y 3 5 9: Y = 1 + 2 X (as text, 10 and 20 are below 5)
		String result = Files.readString(new File(run(54, "srFilter", "FILTER", null, p -> {
			// Advanced mode is set on the function page, ahead of the input data page whose
			// Selections button the next line presses.
			if (p instanceof IDMGSelectStatsFuncPanel) Gui.sync(() -> ((IDMGSelectStatsFuncPanel)p).xCb_AdvancedMode.setState(true));
			if (p instanceof IDMGStatisticsInputDataPanel) filter(((IDMGStatisticsInputDataPanel)p).xBt_Selections);
		})).toPath());
		// X 1 2 4 with Y 3 5 9 lie exactly on Y = 1 + 2 X, so the slope is 2.0.
		assertTrue(result, result.contains("\nindependent; X; 2.0; "));
	}

	@Test
	public void recordFilterWithAnOrPartKeepsItsRowsToo() throws Exception
	{
		// (X < 5) AND (NAME <> 'c') OR (X > 15) adds X 20, Y 0 to X 1 2 4, Y 3 5 9: slope -65.75 / 238.75
		String result = Files.readString(new File(run(54, "srFilterOr", "FILTER", null, p -> {
			if (p instanceof IDMGSelectStatsFuncPanel) Gui.sync(() -> ((IDMGSelectStatsFuncPanel)p).xCb_AdvancedMode.setState(true));
			if (!(p instanceof IDMGStatisticsInputDataPanel)) return;
			Button selections = ((IDMGStatisticsInputDataPanel)p).xBt_Selections;
			Gui.later(() -> press(selections));
			IDMGFilterRecordsDialog d = Gui.window(IDMGFilterRecordsDialog.class);
			clause(d, 0, "X", d.button3, "5");
			clause(d, 1, "NAME", d.button7, "c");
			Gui.press(d.ORButton);
			Gui.press(d.button2); // at once, before the new part's line is selected: no clause to set yet
			clause(d, 3, "X", d.button2, "15"); // line 2 is the OR between the parts
			Gui.press(d.OKButton);
		})).toPath());
		// -65.75 / 238.75 = -0.27539267...
		assertTrue(result, result.contains("\nindependent; X; -0.2753926702; "));
	}

	@Test
	public void regressionSummaryShowsNoInputDataOnceItsDataObjectIsDeleted() throws Exception
	{
		IDMGMainPanel main = Gui.mainProgram();
		run(54, "srNoData", "POINTS");
		IDMGSettingsView settings = null;
		for (Object v : Idmg.getCurrentMiningBaseView().getStatLinearRegressionViewObjects())
			if (((IDMGBaseView)v).getName().equals("srNoData")) settings = (IDMGSettingsView)v;
		IDMGSettingsView open = settings;
		IDMGDataView data = Idmg.getCurrentMiningBaseView().getDataViewObject(open.getInputData());
		// SelectedOpen_Action acts on the main window's current view object, so it is set first.
		Gui.sync(() -> main.currentViewObject = open);
		// The action opens a window and blocks until it closes, so it is queued with later and the
		// window is then awaited.
		Gui.later(() -> main.SelectedOpen_Action(null));
		IDMGBaseNotebook nb = Gui.window(IDMGBaseNotebook.class);
		// the data object is deleted in the main window while the settings' notebook is open
		Gui.sync(() -> main.currentViewObject = data);
		Gui.later(() -> main.SelectedDelete_Action(null));
		Gui.press(Gui.window(IDMGWarningDialog.class).button1);
		// The summary is the last page of the active group.
		Gui.sync(() -> nb.setCurPanel(nb.activePanelGroup.length - 1));
		IDMGStatisticsSummaryPanel summary = (IDMGStatisticsSummaryPanel)nb.panels[nb.activePanelGroup[nb.curPanel]];
		// Row 3 of the summary holds the input data, with its label in column 0 and its value in
		// column 1.
		assertEquals(Idmg.getMsg(6204), summary.xLs_Summary.getCellText(3, 0));
		assertEquals(Idmg.getMsg(6701), summary.xLs_Summary.getCellText(3, 1));
		Gui.press(nb.CancelButton);
	}

	private static String run(int type, String name, String table) throws Exception
	{
		return run(type, name, table, null, p -> {});
	}

	/**
	 * Creates the statistics function of the type over the table, with more choices made on its guide
	 * pages, runs it from the main window (again after the table is rewritten as rerun, unless
	 * null) and opens its result; returns the file that the statistics viewer was started on.
	 */
	private static String run(int type, String name, String table, String rerun, Choices more) throws Exception
	{
		IDMGMainPanel main = Gui.mainProgram();
		// dataObject overwrites idm.db.dir, and the finally block restores the caller's value or
		// clears it.
		String old = System.getProperty("idm.db.dir");
		try {
			String data = dataObject(table);
			Gui.later(() -> main.CreateStatistics_Action(null));
			IDMGBaseTaskGuide g = Gui.window(IDMGBaseTaskGuide.class);
			// The bound of 14 pages ends the loop even if the guide never closes; it also stops
			// once finish closes the guide.
			for (int i = 0; i < 14 && g.isShowing(); i++) {
				IDMGBaseSubPanel p = g.panels[g.activePanelGroup[g.curPanel]];
				// fill runs on the GUI thread. The extra choices run outside it, because they may
				// open a modal dialog and wait for it with Gui.window.
				Gui.sync(() -> fill(p, type, name, data));
				more.make(p);
				Gui.press(g.nextButton);
			}
			IDMGBaseView view = (IDMGBaseView)g.getViewObject();
			// This holds the pids of viewers already taken, so a viewer started by an earlier run
			// is not returned again for Selected > Open.
			Set<Long> seen = new HashSet<>();
			for (int k = 0; k < (rerun == null ? 1 : 2); k++) {
				// The table is rewritten only between the two runs, so the second run reads the
				// new rows.
				if (k == 1) Files.writeString(new File(dbDir, "SR/" + table + ".csv").toPath(), rerun);
				Gui.run(main, view);
				// A viewer opened automatically after each run is taken and ended here, so the one
				// returned below is the viewer that Selected > Open starts.
				if (Idmg.preferences.autoDisplayVisualizer == 1) viewer(name, seen); // opened at the end of the run
			}
			IDMGBaseView result = null;
			// If several results share the name, the last one listed is opened.
			for (Object r : Idmg.getCurrentMiningBaseView().getResultViewObjects())
				if (((IDMGBaseView)r).getName().equals(name)) result = (IDMGBaseView)r;
			assertNotNull("result of " + name, result);
			IDMGBaseView opened = result;
			Gui.sync(() -> { main.currentViewObject = opened; main.SelectedOpen_Action(null); });
			return viewer(name, seen);
		} finally {
			if (old == null) System.clearProperty("idm.db.dir");
			else System.setProperty("idm.db.dir", old);
		}
	}

	/** More choices on a guide page, made after fill's (they may open dialogs). */
	private interface Choices
	{
		void make(IDMGBaseSubPanel p) throws Exception;
	}

	/** Builds the record filter (X < 5) AND (NAME <> c) in the dialog that the button opens, as clicks do. */
	private static void filter(Button selections) throws Exception
	{
		Gui.later(() -> press(selections));
		IDMGFilterRecordsDialog d = Gui.window(IDMGFilterRecordsDialog.class);
		clause(d, 0, "X", d.button3, "5");
		clause(d, 1, "NAME", d.button7, "c");
		Gui.press(d.OKButton);
	}

	/** Fills the clause line "field predicate constant", added to the dialog's disjunction by AND unless OR has added it. */
	private static void clause(IDMGFilterRecordsDialog d, int line, String field, Button predicate, String constant) throws Exception
	{
		// A line number equal to the item count names a line that does not exist yet, so AND
		// appends it. After OR the line already exists.
		if (line == d.list3.getItemCount()) Gui.press(d.ANDButton);
		Gui.sync(() -> choose(d, d.list3, line));
		Gui.sync(() -> choose(d, d.list1, 1)); // field names
		Gui.sync(() -> choose(d, d.list2, Arrays.asList(d.list2.getItems()).indexOf(field)));
		Gui.press(d.button1);
		Gui.press(predicate);
		Gui.sync(() -> choose(d, d.list1, 0)); // constants, headed by the entry for a new one
		Gui.sync(() -> { choose(d, d.list2, 0); d.list2.dispatchEvent(new java.awt.event.ActionEvent(d.list2, java.awt.event.ActionEvent.ACTION_PERFORMED, "")); });
		Gui.sync(() -> { d.textField1.setText(constant); d.textField1.dispatchEvent(new java.awt.event.ActionEvent(d.textField1, java.awt.event.ActionEvent.ACTION_PERFORMED, constant)); });
		Gui.press(d.button8);
	}

	private static void choose(IDMGFilterRecordsDialog d, java.awt.List l, int i)
	{
		l.select(i);
		// java.awt.List.select fires no ItemEvent, so the dialog's listener is called by hand.
		d.itemStateChanged(new ItemEvent(l, ItemEvent.ITEM_STATE_CHANGED, i, ItemEvent.SELECTED));
	}

	/**
	 * Waits for a statistics viewer, a process of its own (java ... IDMStatistics <file> <result
	 * name>), started for the result and not seen before; ends it and returns its file.
	 */
	private static String viewer(String name, Set<Long> seen) throws Exception
	{
		// This polls 100 times at 100 ms, about ten seconds, before failing.
		for (int i = 0; i < 100; i++) {
			for (ProcessHandle p : ProcessHandle.current().children().toArray(ProcessHandle[]::new)) {
				// A process whose arguments cannot be read yields an empty list, which never
				// contains the class name.
				List<String> args = Arrays.asList(p.info().arguments().orElse(new String[0]));
				// The last argument is the result name and the one before it the file. seen.add is
				// false for a pid already returned.
				if (args.contains("IDMStatistics") && args.get(args.size() - 1).equals(name) && seen.add(p.pid())) {
					p.destroyForcibly();
					return args.get(args.size() - 2);
				}
			}
			Thread.sleep(100);
		}
		throw new AssertionError("no statistics viewer for " + name);
	}

	/** Makes the choices of a guide page as a user would: the function and its name, the input data, the fields. */
	private static void fill(IDMGBaseSubPanel p, int type, String name, String data)
	{
		if (p instanceof IDMGSelectStatsFuncPanel) {
			IDMGSelectStatsFuncPanel s = (IDMGSelectStatsFuncPanel)p;
			IDMGBaseView[] v = s.imageListBox1.getViewItems();
			// If several functions have the type, the last one listed stays selected.
			for (int i = 0; i < v.length; i++) if (v[i].getType() == type) s.imageListBox1.select(i);
			s.xTf_Name.setText(name);
		} else if (p instanceof IDMGStatisticsInputDataPanel) {
			IDMGContainer c = ((IDMGStatisticsInputDataPanel)p).xIc_InputData;
			c.setSelectedViewItem(data);
			((IDMGStatisticsInputDataPanel)p).itemStateChanged(new ItemEvent(c, ItemEvent.ITEM_STATE_CHANGED, data, ItemEvent.SELECTED));
		} else if (p instanceof IDMGStatLinearRegressionParamsPanel) {
			IDMGStatLinearRegressionParamsPanel s = (IDMGStatLinearRegressionParamsPanel)p;
			pick(s.xLs_AvailableFields, "Y");
			press(s.xBt_Swp_DependentVariable);
			pick(s.xLs_AvailableFields, "X");
			press(s.xBt_Add_IndependentVariables);
		} else if (p instanceof IDMGStatUnivariateCurveParamsPanel) {
			IDMGStatUnivariateCurveParamsPanel s = (IDMGStatUnivariateCurveParamsPanel)p;
			pick(s.xLs_AvailableFields, "Y");
			press(s.xBt_Swp_DependentVariable);
			s.xCh_CurveType.select("Linear");
			// Choice.select fires no ItemEvent either, so the listener is called with the choice
			// as the source.
			s.xCh_CurveType.itemStateChanged(new ItemEvent(s.xCh_CurveType, ItemEvent.ITEM_STATE_CHANGED, "Linear", ItemEvent.SELECTED));
		} else if (p instanceof IDMGStatPrinComAnalysisParamsPanel) {
			press(((IDMGStatPrinComAnalysisParamsPanel)p).xBt_AddMlt_InputFields);
		} else if (p instanceof IDMGStatFactorAnalysisParamsPanel) {
			press(((IDMGStatFactorAnalysisParamsPanel)p).xBt_AddMlt_InputFields);
		} else if (p instanceof IDMGStatFactorAnalysisAddParamsPanel) {
			((IDMGStatFactorAnalysisAddParamsPanel)p).radioButton2.setState(true);
		}
	}

	private static void pick(IDMGAvailableFieldsList l, String item)
	{
		int i = Arrays.asList(l.getItems()).indexOf(item);
		l.select(i);
		// The event comes from the list inside the field list, as a click there would produce it.
		l.itemStateChanged(new ItemEvent(l.list1, ItemEvent.ITEM_STATE_CHANGED, i, ItemEvent.SELECTED));
	}

	private static void press(Button b)
	{
		// An AWT Button cannot be clicked from code, so its action event is dispatched directly.
		b.dispatchEvent(new java.awt.event.ActionEvent(b, java.awt.event.ActionEvent.ACTION_PERFORMED, b.getActionCommand()));
	}

	private static File dbDir;

	/** A data object over a table of the CSV database SR in a temp folder, set as idm.db.dir; made once a table. */
	private static synchronized String dataObject(String tableName) throws Exception
	{
		// The folder and its tables are written once per test run and shared by every test.
		if (dbDir == null) {
			dbDir = Files.createTempDirectory("srdb").toFile();
			new File(dbDir, "SR").mkdir();
			// Row e has no Y, so the fits leave it out.
			Files.writeString(new File(dbDir, "SR/POINTS.csv").toPath(), "X,NAME,Y\n1,a,3\n2,b,5\n3,c,7\n4,d,10\n5,e,\n");
			Files.writeString(new File(dbDir, "SR/PAIRS.csv").toPath(), "NAME,X,Y\na,1,1\nb,2,3\nc,3,2\nd,4,4\ne,5,\n");
			// RERUN is kept apart from POINTS because the rerun test rewrites it, which must not
			// change the other tests' data.
			Files.writeString(new File(dbDir, "SR/RERUN.csv").toPath(), "X,NAME,Y\n1,a,3\n2,b,5\n3,c,7\n4,d,10\n");
			Files.writeString(new File(dbDir, "SR/FILTER.csv").toPath(), "X,NAME,Y\n1,a,3\n2,b,5\n3,c,100\n4,d,9\n10,e,0\n20,f,0\n");
		}
		// The property is set on every call because run restores it afterwards.
		System.setProperty("idm.db.dir", dbDir.getPath());
		String name = "sr" + tableName;
		// A data object per table is made once and reused by later tests in the same mining base.
		if (Idmg.getCurrentMiningBase().ivDataObjects.get(name) != null) return name;
		IdmInt rc = new IdmInt(), henv = new IdmInt(), hdbc = new IdmInt();
		Hashtable cols = new Hashtable();
		IDMDB2Table.initializeDB2(henv, hdbc);
		IDMDB2Table.connectDB2DatabaseServer(henv.ivValue, hdbc.ivValue, "SR");
		IDMDB2Table.getDB2Columns(henv.ivValue, hdbc.ivValue, "PUBLIC", tableName, cols);
		IDMDataTable table = new IDMDataTable(rc, new IDMDB2Table(rc, "SR", "PUBLIC", tableName, cols), new Vector());
		IdmProxyRef ref = new IdmProxyRef();
		IDMData.createObject(name, Idmg.getCurrentMiningBase(), table, 0, ref);
		// It is added on the GUI thread so that the main window lists the new data object.
		Gui.sync(() -> Idmg.getCurrentObservableMiningBase().add(new IDMGDataView((IDMData)ref.ivRef)));
		return name;
	}
}

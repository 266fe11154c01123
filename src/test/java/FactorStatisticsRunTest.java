import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.awt.event.ItemEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import org.junit.Test;

/**
 * Principal components and factor analysis created through the Create guide over a table of the
 * CSV database, run, and their result opened (Selected > Open) in the statistics viewer, whose
 * reader loads the figures computed from the table.
 */
public class FactorStatisticsRunTest
{
	// X = 1,2,3,4 and Y = 1,3,2,4 (the row with no Y is left out): deviations -1.5,-.5,.5,1.5 and
	// -1.5,.5,-.5,1.5, cross products 4, squares 5 and 5, so the correlation r = 0.8
	static final double R = 0.8;

	@Test
	public void principalComponentsOfTheCorrelationMatrix() throws Exception
	{
		IDMStatPrinComAnalysisResult res = new IDMStatPrinComAnalysisResult(run(55, "fsPrinCom"));
		res.load();
		IdmStatDouble ev = new IdmStatDouble();
		res.getPrincipalAttributes(0, ev, new IdmStatDouble(), new IdmStatDouble(), new IdmStatDouble());
		// the eigenvalues of [[1, r], [r, 1]] are 1 + r and 1 - r
		assertEquals(1 + R, ev.ivValue, 1e-4);
	}

	@Test
	public void factorAnalysisWithSquaredMultipleCorrelations() throws Exception
	{
		IDMStatFactorAnalysisResult res = new IDMStatFactorAnalysisResult(run(53, "fsFactor"));
		res.load();
		// with two variables the squared multiple correlation is r * r: the eigenvalues of
		// [[r*r, r], [r, r*r]] are r*r + r and r*r - r
		assertEquals(R * R + R, res.getInputAnalysis().getEigenValue(0), 1e-4);
	}

	/**
	 * Creates the statistics function of the type over the table, runs it from the main window
	 * and opens its result; returns the file that the statistics viewer was started on.
	 */
	private static String run(int type, String name) throws Exception
	{
		IDMGMainPanel main = Gui.mainProgram();
		String old = System.getProperty("idm.db.dir");
		try {
			return run(main, type, name, dataObject());
		} finally {
			if (old == null) System.clearProperty("idm.db.dir");
			else System.setProperty("idm.db.dir", old);
		}
	}

	private static String run(IDMGMainPanel main, int type, String name, String data) throws Exception
	{
		Gui.later(() -> main.CreateStatistics_Action(null));
		IDMGBaseTaskGuide g = Gui.window(IDMGBaseTaskGuide.class);
		for (int i = 0; i < 14 && g.isShowing(); i++) {
			IDMGBaseSubPanel p = g.panels[g.activePanelGroup[g.curPanel]];
			Gui.sync(() -> fill(p, type, name, data));
			Gui.press(g.nextButton);
		}
		IDMGBaseView view = (IDMGBaseView)g.getViewObject();
		Gui.sync(() -> main.currentViewObject = view);
		Gui.later(() -> main.Run_Action(null));
		IDMGProgressIndicatorDialog progress = Gui.window(IDMGProgressIndicatorDialog.class);
		for (int i = 0; i < 100 && !"ok".equals(progress.stopButton.getActionCommand()); i++) Thread.sleep(100);
		Gui.press(progress.stopButton);
		IDMGBaseView result = null;
		for (Object r : Idmg.getCurrentMiningBaseView().getResultViewObjects())
			if (((IDMGBaseView)r).getName().equals(name)) result = (IDMGBaseView)r;
		assertNotNull("result of " + name, result);
		IDMGBaseView opened = result;
		Set<Long> seen = new HashSet<>();
		if (Idmg.preferences.autoDisplayVisualizer == 1) viewer(name, seen); // opened at the end of the run
		Gui.sync(() -> { main.currentViewObject = opened; main.SelectedOpen_Action(null); });
		return viewer(name, seen);
	}

	/**
	 * Waits for a statistics viewer, a process of its own (java ... IDMStatistics <file> <result
	 * name>), started for the result and not seen before; ends it and returns its file.
	 */
	private static String viewer(String name, Set<Long> seen) throws Exception
	{
		for (int i = 0; i < 100; i++) {
			for (ProcessHandle p : ProcessHandle.current().children().toArray(ProcessHandle[]::new)) {
				List<String> args = Arrays.asList(p.info().arguments().orElse(new String[0]));
				if (args.contains("IDMStatistics") && args.get(args.size() - 1).equals(name) && seen.add(p.pid())) {
					p.destroyForcibly();
					return args.get(args.size() - 2);
				}
			}
			Thread.sleep(100);
		}
		throw new AssertionError("no statistics viewer for " + name);
	}

	/** Makes the choices of a guide page: the function and its name, the input data, all its numeric fields. */
	private static void fill(IDMGBaseSubPanel p, int type, String name, String data)
	{
		if (p instanceof IDMGSelectStatsFuncPanel) {
			IDMGSelectStatsFuncPanel s = (IDMGSelectStatsFuncPanel)p;
			IDMGBaseView[] v = s.imageListBox1.getViewItems();
			for (int i = 0; i < v.length; i++) if (v[i].getType() == type) s.imageListBox1.select(i);
			s.xTf_Name.setText(name);
		} else if (p instanceof IDMGStatisticsInputDataPanel) {
			IDMGContainer c = ((IDMGStatisticsInputDataPanel)p).xIc_InputData;
			c.setSelectedViewItem(data);
			((IDMGStatisticsInputDataPanel)p).itemStateChanged(new ItemEvent(c, ItemEvent.ITEM_STATE_CHANGED, data, ItemEvent.SELECTED));
		} else if (p instanceof IDMGStatPrinComAnalysisParamsPanel) {
			press(((IDMGStatPrinComAnalysisParamsPanel)p).xBt_AddMlt_InputFields);
		} else if (p instanceof IDMGStatFactorAnalysisParamsPanel) {
			press(((IDMGStatFactorAnalysisParamsPanel)p).xBt_AddMlt_InputFields);
		} else if (p instanceof IDMGStatFactorAnalysisAddParamsPanel) {
			((IDMGStatFactorAnalysisAddParamsPanel)p).radioButton2.setState(true);
		}
	}

	private static void press(java.awt.Button b)
	{
		b.dispatchEvent(new java.awt.event.ActionEvent(b, java.awt.event.ActionEvent.ACTION_PERFORMED, b.getActionCommand()));
	}

	private static File dbDir;

	/** A data object over the table PAIRS of a CSV database in a temp folder, set as idm.db.dir; made once. */
	private static synchronized String dataObject() throws Exception
	{
		if (dbDir == null) {
			dbDir = Files.createTempDirectory("fsdb").toFile();
			new File(dbDir, "FS").mkdir();
			Files.writeString(new File(dbDir, "FS/PAIRS.csv").toPath(), "NAME,X,Y\na,1,1\nb,2,3\nc,3,2\nd,4,4\ne,5,\n");
		}
		System.setProperty("idm.db.dir", dbDir.getPath());
		if (Idmg.getCurrentMiningBase().ivDataObjects.get("fsPairs") != null) return "fsPairs";
		IdmInt rc = new IdmInt(), henv = new IdmInt(), hdbc = new IdmInt();
		java.util.Hashtable cols = new java.util.Hashtable();
		IDMDB2Table.initializeDB2(henv, hdbc);
		IDMDB2Table.connectDB2DatabaseServer(henv.ivValue, hdbc.ivValue, "FS");
		IDMDB2Table.getDB2Columns(henv.ivValue, hdbc.ivValue, "PUBLIC", "PAIRS", cols);
		IDMDataTable table = new IDMDataTable(rc, new IDMDB2Table(rc, "FS", "PUBLIC", "PAIRS", cols), new Vector());
		IdmProxyRef ref = new IdmProxyRef();
		IDMData.createObject("fsPairs", Idmg.getCurrentMiningBase(), table, 0, ref);
		Gui.sync(() -> Idmg.getCurrentObservableMiningBase().add(new IDMGDataView((IDMData)ref.ivRef)));
		return "fsPairs";
	}
}

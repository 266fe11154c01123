import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Button;
import java.awt.event.ItemEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Vector;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Statistics functions created through the Create > Statistics guide and run from the main window
 * over a CSV table of the test's own (X 1 2 3 4, Y 3 5 7 10): the result holds figures computed from it.
 */
public class StatisticsRunTest
{
	private static String dbDir;

	@Test
	public void linearRegressionRunFitsTheSlope() throws Exception
	{
		// slope = sum (x - 2.5)(y - 6.25) / sum (x - 2.5)^2 = 11.5 / 5
		String result = run(54, "srRegression");
		assertTrue(result, result.contains("\nindependent; X; 2.3; "));
	}

	@Test
	public void univariateCurveRunFitsTheLinearTrend() throws Exception
	{
		// Y = a + b * T with b = 2.3 and a = 6.25 - 2.5 b = 0.5: fitted at T = 1 is 2.8
		String result = run(56, "srCurve");
		assertTrue(result, result.contains("\nrow; 1; 0; 0; 3.0; 2.8\n"));
	}

	/** Creates the statistics function of the type through its guide, runs it, closes the viewer it opens; the result text. */
	private static String run(int type, String name) throws Exception
	{
		IDMGMainPanel main = Gui.mainProgram();
		String in = dataObject();
		Gui.later(() -> main.CreateStatistics_Action(null));
		IDMGBaseTaskGuide tg = Gui.window(IDMGBaseTaskGuide.class);
		for (int i = 0; i < 14 && tg.isShowing(); i++) {
			IDMGBaseSubPanel p = tg.panels[tg.activePanelGroup[tg.curPanel]];
			Gui.sync(() -> fill(p, type, name, in));
			Gui.press(tg.nextButton);
		}
		assertFalse(name + " task guide finished", tg.isShowing());
		IDMGBaseView view = tg.getViewObject();
		Gui.sync(() -> main.currentViewObject = view);
		Gui.later(() -> main.Run_Action(null));
		IDMGProgressIndicatorDialog progress = Gui.window(IDMGProgressIndicatorDialog.class);
		for (int i = 0; i < 100 && !"ok".equals(progress.stopButton.getActionCommand()); i++) Thread.sleep(100);
		ProcessHandle viewer = null;
		for (int i = 0; i < 100 && viewer == null; i++) {
			viewer = ProcessHandle.current().children()
				.filter(p -> p.info().commandLine().orElse("").contains("IDMStatistics")).findFirst().orElse(null);
			if (viewer == null) Thread.sleep(100);
		}
		if (viewer != null) viewer.destroyForcibly();
		Gui.press(progress.stopButton);
		assertTrue("viewer opened at the end of the run", viewer != null);
		for (Object r : Idmg.getCurrentMiningBaseView().getResultViewObjects())
			if (((IDMGResultView)r).getName().equals(name))
				return new String(((IDMResult)((IDMGResultView)r).getProxy()).content(), "UTF-8");
		throw new AssertionError("no result " + name);
	}

	/** Makes the choices a guide page needs, as a user would. */
	private static void fill(IDMGBaseSubPanel p, int type, String name, String in)
	{
		if (p instanceof IDMGSelectStatsFuncPanel) {
			IDMGSelectStatsFuncPanel s = (IDMGSelectStatsFuncPanel)p;
			IDMGBaseView[] v = s.imageListBox1.getViewItems();
			for (int i = 0; i < v.length; i++) if (v[i].getType() == type) s.imageListBox1.select(i);
			s.xTf_Name.setText(name);
		} else if (p instanceof IDMGStatisticsInputDataPanel) {
			IDMGStatisticsInputDataPanel s = (IDMGStatisticsInputDataPanel)p;
			Vector v = s.xIc_InputData.getContents();
			for (int i = 0; i < v.size(); i++)
				if (((IDMGBaseView)v.elementAt(i)).getName().equals(in)) {
					s.xIc_InputData.setSelectedIndex(i);
					s.itemStateChanged(new ItemEvent(s.xIc_InputData, ItemEvent.ITEM_STATE_CHANGED, v.elementAt(i), ItemEvent.SELECTED));
				}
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
			s.xCh_CurveType.itemStateChanged(new ItemEvent(s.xCh_CurveType, ItemEvent.ITEM_STATE_CHANGED, "Linear", ItemEvent.SELECTED));
		}
	}

	private static void pick(IDMGAvailableFieldsList l, String item)
	{
		int i = Arrays.asList(l.getItems()).indexOf(item);
		l.select(i);
		l.itemStateChanged(new ItemEvent(l.list1, ItemEvent.ITEM_STATE_CHANGED, i, ItemEvent.SELECTED));
	}

	private static void press(Button b)
	{
		b.dispatchEvent(new java.awt.event.ActionEvent(b, java.awt.event.ActionEvent.ACTION_PERFORMED, b.getActionCommand()));
	}

	/** The table POINTS of a CSV database in a temp folder (idm.db.dir), as a data object of the mining base. */
	private static synchronized String dataObject() throws Exception
	{
		if (Idmg.getCurrentMiningBase().ivDataObjects.get("srPoints") != null) return "srPoints";
		File dir = Files.createTempDirectory("srdb").toFile(), db = new File(dir, "SRDB");
		db.mkdir();
		Files.writeString(new File(db, "POINTS.csv").toPath(), "X,NAME,Y\n1,a,3\n2,b,5\n3,c,7\n4,d,10\n5,e,\n");
		System.setProperty("idm.db.dir", dir.getPath());
		IdmInt rc = new IdmInt(), henv = new IdmInt(), hdbc = new IdmInt();
		Hashtable cols = new Hashtable();
		IDMDB2Table.initializeDB2(henv, hdbc);
		IDMDB2Table.connectDB2DatabaseServer(henv.ivValue, hdbc.ivValue, "SRDB");
		IDMDB2Table.getDB2Columns(henv.ivValue, hdbc.ivValue, "PUBLIC", "POINTS", cols);
		IDMDataTable table = new IDMDataTable(rc, new IDMDB2Table(rc, "SRDB", "PUBLIC", "POINTS", cols), new Vector());
		IdmProxyRef ref = new IdmProxyRef();
		IDMData.createObject("srPoints", Idmg.getCurrentMiningBase(), table, 0, ref);
		Gui.sync(() -> Idmg.getCurrentObservableMiningBase().add(new IDMGDataView((IDMData)ref.ivRef)));
		return "srPoints";
	}

	@BeforeClass
	public static void keepDbDir()
	{
		dbDir = System.getProperty("idm.db.dir");
	}

	@AfterClass
	public static void restoreDbDir()
	{
		if (dbDir == null) System.clearProperty("idm.db.dir");
		else System.setProperty("idm.db.dir", dbDir);
	}
}

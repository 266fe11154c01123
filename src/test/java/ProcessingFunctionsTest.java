/*
 * Drives the processing and statistics task guides of the running program as a user would, then
 * checks through the mining base view that each object was created and that a change made in a
 * notebook is stored. Each test writes a small CSV database into a temp folder, points the
 * idm.db.dir property at it, and adds the input objects proctable and procfile once. walk steps a
 * guide page by page, fill enters values by panel type, and step presses buttons while answering
 * information dialogs. Windows already showing when the class began are recorded and are skipped
 * by the cleanup and dialog handling.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.TextComponent;
import java.awt.Window;
import java.awt.event.ItemEvent;
import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.Vector;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/** The processing and statistics functions, created through their task guides from the Create menu. */
public class ProcessingFunctionsTest
{
	@Test
	public void eachProcessingFunctionIsCreatedThroughItsTaskGuide() throws Exception
	{
		IDMGMainPanel main = Gui.mainProgram();
		database();
		dataObjects();
		StringBuilder missing = new StringBuilder();
		// Types 22 through 40 are all tried, and each failing type is collected instead of
		// stopping at the first, so the assertion lists every type that was not created; each
		// object is named "proc" plus its type so kept can look it up.
		for (int t = 22; t <= 40; t++) {
			// The action is queued with Gui.later rather than awaited, and guide then fetches the
			// window it opens.
			Gui.later(() -> main.CreateProcessing_Action(null));
			if (!walk(guide(), t, "proc" + t)) missing.append(" " + t);
		}
		assertTrue("not created:" + missing, missing.length() == 0);
	}

	@Test
	public void processingFunctionIsEditedInItsNotebook() throws Exception
	{
		IDMGMainPanel main = Gui.mainProgram();
		database();
		dataObjects();
		Gui.later(() -> main.CreateProcessing_Action(null));
		// Type 33 is walked with fill's record condition "AGE > 30", the text the notebook is
		// checked for below.
		assertTrue(walk(guide(), 33, "procedit"));
		IDMGBaseView v = view(Idmg.getCurrentMiningBaseView().getFilterRecordsViewObjects(), "procedit");
		IDMGBaseNotebook nb = notebook(main, v);
		IDMGFiltRecsParamsPanel p = (IDMGFiltRecsParamsPanel)page(nb, IDMGFiltRecsParamsPanel.class);
		assertTrue(p.textArea1.getText(), p.textArea1.getText().contains("AGE > 30"));
		Gui.sync(() -> p.textArea1.setText("AGE > 40"));
		// OK goes through step so any information dialog the save shows is answered before the
		// notebook is checked.
		step(() -> press(nb.OKButton));
		assertTrue("notebook closed", !nb.isShowing());
		// A new view is built over the same proxy and re-read with get, so the second notebook
		// shows what was stored rather than what the first view still holds in memory.
		IDMGFilterRecordsView fresh = new IDMGFilterRecordsView((IDMFilterRecords)v.getProxy());
		Gui.sync(() -> fresh.get());
		IDMGBaseNotebook nb2 = notebook(main, fresh);
		IDMGFiltRecsParamsPanel p2 = (IDMGFiltRecsParamsPanel)page(nb2, IDMGFiltRecsParamsPanel.class);
		assertTrue(p2.textArea1.getText(), p2.textArea1.getText().contains("AGE > 40"));
		Gui.sync(() -> nb2.close());
	}

	@Test
	public void calculatedFieldAndNewOutputTableAreEnteredOnTheirPages() throws Exception
	{
		IDMGMainPanel main = Gui.mainProgram();
		database();
		dataObjects();
		Gui.later(() -> main.CreateProcessing_Action(null));
		IDMGBaseTaskGuide g = guide();
		// At most 8 pages are visited; the loop ends early once Finish closes the guide, and fill
		// picks type 23 on the selection page.
		for (int step = 0; step < 8 && g.isShowing(); step++) {
			IDMGBaseSubPanel p = g.panels[g.activePanelGroup[g.curPanel]];
			Component needed = p instanceof IDMGCalcvParamsPanel ? ((IDMGCalcvParamsPanel)p).button2
				: p instanceof IDMGAggvOutputDataPanel ? ((IDMGAggvOutputDataPanel)p).textField5 : null;
			// Before filling, a click at the centre of the add button or output table field must
			// land on that very component, so it is neither covered nor clipped by the page
			// layout.
			if (needed != null) assertSame("a click on it reaches it", needed, hit(p, needed));
			Gui.sync(() -> fill(p, 23, "proccalc"));
			step(() -> press(g.nextButton));
		}
		IDMGBaseView v = view(Idmg.getCurrentMiningBaseView().getCalculateValuesViewObjects(), "proccalc");
		IDMGCalculateValuesView fresh = new IDMGCalculateValuesView((IDMCalculateValues)v.getProxy());
		Gui.sync(() -> fresh.get());
		IDMGBaseNotebook nb = notebook(main, fresh);
		// One row is the single calculated field that fill added, and the output table is "OUT"
		// plus "proccalc" in upper case.
		assertEquals(1, ((IDMGCalcvParamsPanel)page(nb, IDMGCalcvParamsPanel.class)).multiList1.getNumberOfRows());
		assertEquals("OUTPROCCALC", ((IDMGAggvOutputDataPanel)page(nb, IDMGAggvOutputDataPanel.class)).textField5.getText());
		Gui.sync(() -> nb.close());
	}

	/** What a click at the middle of c hits inside page: c itself only when it lies inside the page and its parents. */
	private static Component hit(Container page, Component c)
	{
		// The centre is mapped from c's coordinates into the page's; findComponentAt returns the
		// deepest visible component at that point, or null if the point falls outside the page.
		java.awt.Point at = javax.swing.SwingUtilities.convertPoint(c, c.getWidth() / 2, c.getHeight() / 2, page);
		return page.findComponentAt(at);
	}

	/** Closes the task guides, notebooks and dialogs a test of this class left open; restores the database folder. */
	@After
	public void closeLeftWindows() throws Exception
	{
		// database() overwrote the property, so the value saved before the class began is put
		// back, or the property is cleared if there was none.
		if (dbDir == null) System.clearProperty("idm.db.dir");
		else System.setProperty("idm.db.dir", dbDir);
		Gui.sync(() -> {
			// Hidden windows and those left by others are skipped; task guides are closed through
			// their own close, while notebooks and any other dialog are disposed.
			for (Window w : Window.getWindows())
				if (!w.isShowing() || others.contains(w)) continue;
				else if (w instanceof IDMGBaseTaskGuide) ((IDMGBaseTaskGuide)w).close();
				else if (w instanceof IDMGBaseNotebook || w instanceof java.awt.Dialog) w.dispose();
		});
	}

	/** Windows showing when this class began, left by others: not this class's to close or answer. */
	private static final java.util.Set<Window> others = new java.util.HashSet<>();
	private static String dbDir;

	@BeforeClass
	public static void othersWindows()
	{
		dbDir = System.getProperty("idm.db.dir");
		// Only windows showing at this moment are recorded.
		for (Window w : Window.getWindows()) if (w.isShowing()) others.add(w);
	}

	/** The newly opened task guide, past its welcome page. */
	private static IDMGBaseTaskGuide guide() throws Exception
	{
		IDMGBaseTaskGuide g = Gui.window(IDMGBaseTaskGuide.class);
		// The welcome page has nothing to fill, so a single Next moves past it.
		if (g.panels[g.activePanelGroup[g.curPanel]] instanceof IDMGWelcomePanel) step(() -> press(g.nextButton));
		return g;
	}

	/** Runs an action on the event thread, then closes with OK every information dialog it shows; returns their texts. */
	private static String step(Runnable action) throws Exception
	{
		StringBuilder said = new StringBuilder();
		Gui.later(action);
		// The loop ends only after three polls in a row, 100 ms apart, find no information dialog;
		// each dialog found resets the count, so a chain of dialogs is answered. For example, one
		// dialog is found on the first poll and pressed, then three empty polls return its text
		// after about 400 ms. The empty sync lets queued events run before the window list is
		// read.
		for (int idle = 0; idle < 3; ) {
			Thread.sleep(100);
			Gui.sync(() -> {});
			IDMGInfoDialog d = null;
			for (Window w : Window.getWindows())
				if (w instanceof IDMGInfoDialog && w.isShowing() && !others.contains(w)) d = (IDMGInfoDialog)w;
			if (d == null) { idle++; continue; }
			idle = 0;
			said.append(d.wrappingLabel1.getText()).append('\n');
			IDMGInfoDialog shown = d;
			Gui.sync(() -> press(shown.button1));
		}
		return said.toString();
	}

	private static IDMGBaseView view(Vector views, String name)
	{
		for (Object o : views) if (((IDMGBaseView)o).getName().equals(name)) return (IDMGBaseView)o;
		throw new AssertionError("no object " + name + " in " + views);
	}

	/** Opens the object's notebook with the main window's open action. */
	private static IDMGBaseNotebook notebook(IDMGMainPanel main, IDMGBaseView v) throws Exception
	{
		// Setting the current object and opening it run together in one queued action, and any
		// information dialog is answered before the notebook window is fetched.
		step(() -> { main.currentViewObject = v; main.SelectedOpen_Action(null); });
		return Gui.window(IDMGBaseNotebook.class);
	}

	/** Turns the notebook to its page of the type and returns that page. */
	private static IDMGBaseSubPanel page(IDMGBaseNotebook nb, Class<?> type) throws Exception
	{
		for (int i = 0; i < nb.activePanelGroup.length; i++) {
			int k = i;
			// curPanel indexes activePanelGroup, which in turn indexes panels, so after each turn
			// the shown page is read back through both arrays.
			Gui.sync(() -> nb.setCurPanel(k));
			IDMGBaseSubPanel p = nb.panels[nb.activePanelGroup[nb.curPanel]];
			if (type.isInstance(p)) return p;
		}
		throw new AssertionError("no page " + type.getName());
	}

	@Test
	public void eachStatisticsFunctionIsCreatedThroughItsTaskGuide() throws Exception
	{
		IDMGMainPanel main = Gui.mainProgram();
		database();
		dataObjects();
		StringBuilder missing = new StringBuilder();
		// The five statistics types are tried in the same way as the processing types, with
		// failures collected.
		for (int t : new int[] {52, 53, 54, 55, 56}) {
			Gui.later(() -> main.CreateStatistics_Action(null));
			if (!walk(guide(), t, "stat" + t)) missing.append(" " + t);
		}
		assertTrue("not created:" + missing, missing.length() == 0);
	}

	/** Goes through the task guide, filling each panel, to its Finish; true if the object is then in the mining base. */
	private static boolean walk(IDMGBaseTaskGuide g, int t, String name) throws Exception
	{
		// The windows open before the walk are recorded so dialogs opened by a Next press can be
		// told apart.
		java.util.List<Window> before = java.util.Arrays.asList(Window.getWindows());
		// Up to 14 pages are visited; the loop also ends when Finish hides the guide or when Next
		// is disabled.
		for (int step = 0; step < 14 && g.isShowing(); step++) {
			IDMGBaseSubPanel p = g.panels[g.activePanelGroup[g.curPanel]];
			Gui.sync(() -> fill(p, t, name));
			// The empty sync runs the button presses that fill queued with Gui.later, so Next's
			// enabled state reflects them.
			Gui.sync(() -> {});
			if (!g.nextButton.isEnabled()) break;
			String said = step(() -> press(g.nextButton));
			// Any information text shown after Next fails the walk, naming the type and the page
			// class.
			if (!said.isEmpty()) throw new AssertionError(t + " on " + p.getClass().getName() + ": " + said);
			for (Window w : Window.getWindows())
				if (w.isShowing() && w instanceof java.awt.Dialog && !before.contains(w)) {
					Gui.sync(() -> w.dispose());
					throw new AssertionError(t + " on " + p.getClass().getName() + ": " + w.getClass().getName()
						+ (w instanceof IDMGWarningDialog ? " " + ((IDMGWarningDialog)w).wrappingLabel1.getText() : ""));
				}
		}
		// A guide left open, for example because Next was disabled, is closed so it is not left
		// for the next type.
		if (g.isShowing()) Gui.sync(() -> g.close());
		return kept(name);
	}

	/** Fills what the panel needs to go on, as a user would. */
	private static void fill(IDMGBaseSubPanel p, int t, String name)
	{
		if (p instanceof IDMGSelectProcessingFuncPanel) {
			IDMGSelectProcessingFuncPanel s = (IDMGSelectProcessingFuncPanel)p;
			IDMGBaseView[] v = s.imageListBox1.getViewItems();
			// The list entry whose type equals t is selected; if no entry matches, nothing is
			// selected and Next may stay disabled.
			for (int i = 0; i < v.length; i++) if (v[i].getType() == t) s.imageListBox1.select(i);
			s.textField1.setText(name);
			choose(s.choice1, "SAMPLE");
		} else if (p instanceof IDMGPPLInputDataPanel) {
			IDMGPPLInputDataPanel s = (IDMGPPLInputDataPanel)p;
			s.textField4.setText("PUBLIC");
			// A panel with myLabelChoice 2 gets the REGIONS table and any other gets CUSTOMERS;
			// database() writes both.
			s.textField5.setText(s.myLabelChoice == 2 ? "REGIONS" : "CUSTOMERS");
		} else if (p instanceof IDMGAggvOutputDataPanel) {
			IDMGAggvOutputDataPanel s = (IDMGAggvOutputDataPanel)p;
			s.textField4.setText("PUBLIC");
			// For example, proc22 gets the output table OUTPROC22, the table that the run-SQL text
			// at the end deletes from.
			s.textField5.setText("OUT" + name.toUpperCase());
		} else if (p instanceof IDMGAggvParamsPanel) {
			IDMGAggvParamsPanel s = (IDMGAggvParamsPanel)p;
			add(s.textField4, "SUM(INCOME)", s.textField1, "TOTAL", s.button2);
		} else if (p instanceof IDMGCalcvParamsPanel) {
			IDMGCalcvParamsPanel s = (IDMGCalcvParamsPanel)p;
			add(s.textField4, "INCOME * 2", s.textField1, "DOUBLE", s.button2);
		} else if (p instanceof IDMGClnDataParamsPanel) {
			IDMGClnDataParamsPanel s = (IDMGClnDataParamsPanel)p;
			add(s.textField4, "PUBLIC", s.textField1, "OLD", s.button2);
		} else if (p instanceof IDMGConvLowerUpperParamsPanel) {
			IDMGConvLowerUpperParamsPanel s = (IDMGConvLowerUpperParamsPanel)p;
			choose(s.choice1, "CITY");
			choose(s.choice2, s.choice2.getItem(1));
			s.textField1.setText("CITY_LC");
			// The press is queued so it runs after the rest of this fill, which is itself on the
			// event thread, has set the fields.
			Gui.later(() -> press(s.button2));
		} else if (p instanceof IDMGDRMissValueParamsPanel) {
			press(((IDMGDRMissValueParamsPanel)p).button2);
		} else if (p instanceof IDMGDIQParamsPanel) {
			IDMGDIQParamsPanel s = (IDMGDIQParamsPanel)p;
			s.textField1.setText("AGE");
			s.textField2.setText("AGE_Q");
		} else if (p instanceof IDMGDURParamsPanel) {
			IDMGDURParamsPanel s = (IDMGDURParamsPanel)p;
			s.textField1.setText("CITY");
			s.textField2.setText("REGION");
			s.textField3.setText("REGION");
			choose(s.choice1, "AGE");
		} else if (p instanceof IDMGEncMissVParamsPanel) {
			IDMGEncMissVParamsPanel s = (IDMGEncMissVParamsPanel)p;
			choose(s.choice1, "AGE");
			add(s.textField1, "0", s.textField2, "0", s.button2);
		} else if (p instanceof IDMGEncNonvalidVParamsPanel) {
			IDMGEncNonvalidVParamsPanel s = (IDMGEncNonvalidVParamsPanel)p;
			s.textField1.setText("unknown");
			s.textField3.setText("CITY");
			choose(s.choice1, "CITY");
		} else if (p instanceof IDMGFiltFieldsParamsPanel) {
			press(((IDMGFiltFieldsParamsPanel)p).button2);
		} else if (p instanceof IDMGFiltRecsParamsPanel) {
			((IDMGFiltRecsParamsPanel)p).textArea1.setText("AGE > 30");
		} else if (p instanceof IDMGFiltRecUseValSetParamsPanel) {
			IDMGFiltRecUseValSetParamsPanel s = (IDMGFiltRecUseValSetParamsPanel)p;
			pick(s.list1, "CITY");
			press(s.button1);
			pick(s.list2, "CITY");
			press(s.button3);
		} else if (p instanceof IDMGGroupRecsParamsPanel) {
			press(((IDMGGroupRecsParamsPanel)p).button6);
		} else if (p instanceof IDMGJoinDSParamsPanel) {
			IDMGJoinDSParamsPanel s = (IDMGJoinDSParamsPanel)p;
			choose(s.choice1, "CITY");
			choose(s.choice2, "CITY");
			press(s.button2);
		} else if (p instanceof IDMGMapValParamsPanel) {
			IDMGMapValParamsPanel s = (IDMGMapValParamsPanel)p;
			choose(s.choice1, "CITY");
			s.textField2.setText("CITY");
			s.textField3.setText("REGION");
		} else if (p instanceof IDMGPivotParamsPanel) {
			IDMGPivotParamsPanel s = (IDMGPivotParamsPanel)p;
			pick(s.availableFieldsList, "ID");
			press(s.button1);
			press(s.button6);
			s.textField1.setText("VALUE");
		} else if (p instanceof IDMGCpyRecToFileOutputDataPanel) {
			IDMGCpyRecToFileOutputDataPanel s = (IDMGCpyRecToFileOutputDataPanel)p;
			// The panel itself is passed as the listener that is told of the selection.
			select(s.container1, "procfile", s);
		} else if (p instanceof IDMGSelectStatsFuncPanel) {
			IDMGSelectStatsFuncPanel s = (IDMGSelectStatsFuncPanel)p;
			IDMGBaseView[] v = s.imageListBox1.getViewItems();
			for (int i = 0; i < v.length; i++) if (v[i].getType() == t) s.imageListBox1.select(i);
			s.xTf_Name.setText(name);
		} else if (p instanceof IDMGStatisticsInputDataPanel) {
			IDMGStatisticsInputDataPanel s = (IDMGStatisticsInputDataPanel)p;
			select(s.xIc_InputData, "proctable", (java.awt.event.ItemListener)s);
		} else if (p instanceof IDMGStatFactorAnalysisParamsPanel) {
			press(((IDMGStatFactorAnalysisParamsPanel)p).xBt_AddMlt_InputFields);
		} else if (p instanceof IDMGStatPrinComAnalysisParamsPanel) {
			press(((IDMGStatPrinComAnalysisParamsPanel)p).xBt_AddMlt_InputFields);
		} else if (p instanceof IDMGStatLinearRegressionParamsPanel) {
			IDMGStatLinearRegressionParamsPanel s = (IDMGStatLinearRegressionParamsPanel)p;
			pick(s.xLs_AvailableFields, "INCOME");
			press(s.xBt_Swp_DependentVariable);
			press(s.xBt_AddMlt_IndependentVariables);
		} else if (p instanceof IDMGStatUnivariateCurveParamsPanel) {
			IDMGStatUnivariateCurveParamsPanel s = (IDMGStatUnivariateCurveParamsPanel)p;
			pick(s.xLs_AvailableFields, "INCOME");
			press(s.xBt_Swp_DependentVariable);
		} else if (p instanceof IDMGRunSQLParamsPanel) {
			((IDMGRunSQLParamsPanel)p).textArea1.setText("DELETE FROM PUBLIC.OUTPROC22");
		}
	}

	private static void add(TextComponent a, String va, TextComponent b, String vb, Button add)
	{
		a.setText(va);
		b.setText(vb);
		// The add press is queued so it runs once the caller's work on the event thread ends,
		// after both fields are set.
		Gui.later(() -> press(add));
	}

	private static void press(Button b)
	{
		// dispatchEvent delivers the event at once on the calling thread without a mouse click, so
		// callers run this on the event thread.
		b.dispatchEvent(new java.awt.event.ActionEvent(b, java.awt.event.ActionEvent.ACTION_PERFORMED, b.getActionCommand()));
	}

	private static boolean kept(String name) throws Exception
	{
		// Every public no-argument method whose name ends in ViewObjects is called, so the search
		// covers each kind of object list without naming them; the first match returns true.
		for (Method m : IDMGMiningBaseView.class.getMethods())
			if (m.getName().endsWith("ViewObjects") && m.getParameterCount() == 0)
				for (Object v : (Vector)m.invoke(Idmg.getCurrentMiningBaseView()))
					if (name.equals(((IDMGBaseView)v).getName())) return true;
		return false;
	}

	/** Selects the named object in a container as a click would. */
	private static void select(IDMGContainer c, String name, java.awt.event.ItemListener l)
	{
		Vector v = c.getContents();
		for (int i = 0; i < v.size(); i++)
			if (((IDMGBaseView)v.elementAt(i)).getName().equals(name)) {
				c.setSelectedIndex(i);
				// The item event is sent by hand so the listener reacts as it would to a click;
				// every entry with the name is selected in turn.
				l.itemStateChanged(new ItemEvent(c, ItemEvent.ITEM_STATE_CHANGED, v.elementAt(i), ItemEvent.SELECTED));
			}
	}

	/** Input data for the functions: a flat file and a table of the CSV database, added to the mining base. */
	private static void dataObjects() throws Exception
	{
		// The objects are added only once per mining base; later tests find proctable and reuse
		// both, while database() still writes a fresh folder for each test.
		if (kept("proctable")) return;
		IdmInt rc = new IdmInt(), henv = new IdmInt(), hdbc = new IdmInt();
		java.util.Hashtable cols = new java.util.Hashtable();
		IDMDB2Table.initializeDB2(henv, hdbc);
		IDMDB2Table.connectDB2DatabaseServer(henv.ivValue, hdbc.ivValue, "SAMPLE");
		// The CUSTOMERS columns are read into cols, which describe the table object built next.
		IDMDB2Table.getDB2Columns(henv.ivValue, hdbc.ivValue, "PUBLIC", "CUSTOMERS", cols);
		IDMDataTable table = new IDMDataTable(rc, new IDMDB2Table(rc, "SAMPLE", "PUBLIC", "CUSTOMERS", cols), new Vector());
		Vector files = new Vector();
		// The flat file is an empty temp file.
		files.add(Files.createTempFile("records", ".txt").toString());
		IDMDataTable file = new IDMDataTable(rc, new IDMFlatFileTable(rc, files), new Vector());
		for (Object[] d : new Object[][] {{"proctable", table}, {"procfile", file}}) {
			IdmProxyRef ref = new IdmProxyRef();
			IDMData.createObject((String)d[0], Idmg.getCurrentObservableMiningBase().getMiningBase(), (IDMDataTable)d[1], 0, ref);
			// Adding a view to the observable mining base puts the object into the view lists that
			// kept searches.
			Gui.sync(() -> Idmg.getCurrentObservableMiningBase().add(new IDMGDataView((IDMData)ref.ivRef)));
		}
	}

	private static void pick(IDMGAvailableFieldsList l, String item)
	{
		for (int i = 0; i < l.getItemCount(); i++) if (l.getItem(i).equals(item)) l.select(i);
		// The event is sent with the inner list1 as its source, even when no item matched.
		l.itemStateChanged(new ItemEvent(l.list1, ItemEvent.ITEM_STATE_CHANGED, item, ItemEvent.SELECTED));
	}

	private static void choose(IDMGChoice c, String item)
	{
		c.select(item);
		// Selecting an item here does not notify listeners by itself, so the event is sent to the
		// choice by hand.
		c.itemStateChanged(new ItemEvent(c, ItemEvent.ITEM_STATE_CHANGED, item, ItemEvent.SELECTED));
	}

	private static void database() throws Exception
	{
		// Each call makes a new temp folder whose SAMPLE subfolder is the database and each .csv
		// file a table; row 3 of CUSTOMERS has no AGE.
		File dir = Files.createTempDirectory("csvdb").toFile(), db = new File(dir, "SAMPLE");
		db.mkdir();
		Files.writeString(new File(db, "CUSTOMERS.csv").toPath(), "ID,AGE,CITY,INCOME\n1,30,Rome,100.5\n2,40,Oslo,200\n3,,Rome,300\n");
		Files.writeString(new File(db, "REGIONS.csv").toPath(), "CITY,REGION\nRome,South\nOslo,North\n");
		// The property is set only after both tables are written, and closeLeftWindows restores it
		// after the test.
		System.setProperty("idm.db.dir", dir.getPath());
	}
}

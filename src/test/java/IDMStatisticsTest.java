/*
 * The tests start the statistics viewer through IDMStatistics.main with an example result file and
 * wait with Gui.window for the frame of the expected view type. They choose its menu items by
 * sending ActionEvents on the event thread, then read back what it displays through shown(), which
 * flattens labels, texts, table cells and chart rows into one string. eachView walks every leaf
 * item of the View menu through choose and keys that text by menu path. Runs that use the file
 * dialog or end the JVM go through child(), which starts this class's main in a separate JVM and
 * checks its output and exit status. Printing is driven either with no printer at all or with
 * PageJob, which counts the pages drawn.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.PrintJob;
import java.awt.Robot;
import java.awt.TextComponent;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

import jclass.chart.ChartRegion;
import jclass.chart.Chartable;
import jclass.chart.JCChart;
import jclass.table3.JCPrintTable;
import jclass.table3.Table;
import jclass.table3.VectorDataSource;

import org.junit.Test;

/**
 * The statistics viewer's jobs, through its own start (IDMStatistics.main) and the views it opens.
 * Where the program exits (error dialog) or uses the platform file dialog, it runs in a child JVM
 * (see main below) with the plain AWT file dialog, typed into as a user would.
 */
public class IDMStatisticsTest
{
	/**
	 * Relative to the working directory; the child JVM is started without a directory of its own,
	 * so it resolves the same path.
	 */
	static final String EX = "stubs/examples/";

	@Test
	public void fileGivenAsArgumentOpensItsViewTitledBySecondArgument() throws Exception
	{
		// With only the file as argument, the title must end with " - " followed by that same
		// argument.
		IDMStatCrossCorrelationResultView v = open(IDMStatCrossCorrelationResultView.class, EX + "cross-correlation.txt");
		assertTrue(v.getTitle(), v.getTitle().endsWith(" - " + EX + "cross-correlation.txt"));
		// Disposed before the second open, because Gui.window returns the newest showing frame and
		// must not find this one again.
		Gui.sync(() -> v.dispose());
		IDMStatCrossCorrelationResultView w = open(IDMStatCrossCorrelationResultView.class, EX + "cross-correlation.txt", "Advertising study");
		assertTrue(w.getTitle(), w.getTitle().endsWith(" - Advertising study"));
		Gui.sync(() -> w.dispose());
	}

	@Test
	public void fileDialogPicksTheResultFile() throws Exception
	{
		// The child starts the viewer with no arguments, so it opens a FileDialog; the child then
		// prints the resulting view's title after "view ".
		String out = child("dialog");
		assertTrue(out, out.contains("view Cross Correlation - "));
		assertTrue(out, out.contains("cross-correlation.txt"));
	}

	@Test
	public void fileThatIsNoResultGivesErrorDialogAndEnds() throws Exception
	{
		// pom.xml exists but holds no statistics result; the child prints the error window's title
		// and text, and the file name appears there in parentheses.
		String out = child("error");
		assertTrue(out, out.contains("(pom.xml)"));
		assertTrue(out, out.contains("does not contain a valid statistics result."));
	}

	@Test
	public void correlationMatricesViewShowsEachMatrix() throws Exception
	{
		Map<String, String> shown = eachView(open(IDMStatCorrMatricesResultView.class, EX + "correlation-matrices.txt"));
		// The count is the number of leaf items under View, since choose stores one entry per
		// non-menu item.
		assertEquals(3, shown.size());
		// Table rows read as shown() writes them: the row label, then each cell followed by ';'.
		assertTrue(shown.get("Correlation coefficient matrix"), shown.get("Correlation coefficient matrix").contains("Purchases;0.3433;0.5776;0.023;1.0;"));
		assertTrue(shown.get("Covariance matrix"), shown.get("Covariance matrix").contains("Income;84.825;149.649;57.931;54.334;"));
		assertTrue(shown.get("Rank correlation coefficient matrix").contains("0.6818"));
	}

	@Test
	public void crossCorrelationViewShowsFiguresAndLags() throws Exception
	{
		IDMStatCrossCorrelationResultView v = open(IDMStatCrossCorrelationResultView.class, EX + "cross-correlation.txt");
		String s = shown(v);
		Gui.sync(() -> v.dispose());
		assertTrue(s, s.contains("Advertising") && s.contains("Sales") && s.contains("36") && s.contains("0.1667"));
		assertTrue(s, s.contains("1;0.924;0.4511;") && s.contains("6;-0.1964;-0.6321;"));
	}

	@Test
	public void univariateCurveViewShowsEachTableAndChart() throws Exception
	{
		Map<String, String> shown = eachView(open(IDMStatUnivariateCurveResultView.class, EX + "univariate-curve.txt"));
		// Seven leaf items under View, each of which must have shown at least one digit.
		assertEquals(7, shown.size());
		assertTrue(shown.get("Equation").contains("Sales = (118.9695 + 4.3298 * T) * S(I)"));
		assertTrue(shown.get("Autocorrelation").contains("[0.4079, -0.0481, 0.2329, 0.5, 0.0701, -0.2907, -0.0854, 0.12]"));
		assertTrue(shown.get("Fitting & Forecast Chart").contains("[169.81, 202.73, 237.96, 186.28]"));
		assertTrue(shown.get("Fitting Table").contains("16.0;4.0;173.9;170.58;"));
		assertTrue(shown.get("Forecast Table").contains("20.0;4.0;186.28;"));
	}

	@Test
	public void principalComponentsViewShowsEachTableAndChart() throws Exception
	{
		Map<String, String> shown = eachView(open(IDMStatPrinComAnalysisResultView.class, EX + "principal-components.txt"));
		assertEquals(6, shown.size());
		assertTrue(shown.get("Correlation Coefficients of Variables/Table").contains("Weight;0.9252;0.8428;1.0;0.8231;"));
		assertTrue(shown.get("Principal Attributes/Table").contains("Prin1;3.5172;3.2919;0.8793;0.8793;"));
		assertTrue(shown.get("Principal Attributes/Chart").contains("[0.8793, 0.0563, 0.0459, 0.0185]"));
		assertTrue(shown.get("Eigenvectors/Table").contains("Width;0.494;-0.2729;0.8252;0.0225;"));
		assertTrue(shown.get("Eigenvectors/Chart").contains("[0.5091, 0.494, 0.5112, 0.4853]"));
	}

	@Test
	public void principalComponentsCumulativeChartShowsTheCumulativeProportions() throws Exception
	{
		IDMStatPrinComAnalysisResultView v = open(IDMStatPrinComAnalysisResultView.class, EX + "principal-components.txt");
		try {
			// the second chart under Principal Attributes, one series per component
			Container chart = (Container)Gui.find(v, IDMChBasicChart.class).getParent().getComponent(1);
			// Checking the header first makes a different chart at index 1 fail with a plain
			// message rather than a wrong figure.
			assertEquals("Cumulative", Gui.find(chart, JCChart.class).getHeader().getText());
			String s = shown(chart);
			// Each component is its own one-value data row: 0.8793, +0.0563 = 0.9356, +0.0459 =
			// 0.9815, +0.0185 = 1.0.
			assertTrue(s, s.contains("[0.8793]\n[0.9356]\n[0.9815]\n[1.0]\n"));
		} finally {
			Gui.sync(() -> v.dispose());
		}
	}

	@Test
	public void factorAnalysisViewShowsEachTableAndChart() throws Exception
	{
		Map<String, String> shown = eachView(open(IDMStatFactorAnalysisResultView.class, EX + "factor-analysis.txt"));
		assertEquals(17, shown.size());
		assertTrue(shown.get("Factors/Percentage of Factors/Table").contains("Factor1;73.18;73.18;"));
		assertTrue(shown.get("Factors/Percentage of Factors/Chart").contains("[73.18, 26.82]"));
		assertTrue(shown.get("Rotation/Rotated Factor Loadings in the Variable Space/Table").contains("Algebra;0.1739;0.7569;"));
		assertTrue(shown.get("Regression Coefficients Variable to Factor").contains("Writing;0.2089;-0.2551;"));
		assertTrue(shown.get("Structure of Factors/Sorted Factor Loading").contains("Vocabulary;0.7565;"));
	}

	@Test
	public void linearRegressionViewShowsEachTableAndChart() throws Exception
	{
		Map<String, String> shown = eachView(open(IDMStatLinearRegressionResultView.class, EX + "linear-regression.txt"));
		assertEquals(6, shown.size());
		assertTrue(shown.get("Regression Table").contains("Advertising;6.2195;0.6841;0.945;82.662;6.133E-8;"));
		assertTrue(shown.get("Regression Anova").contains("Regression;2.0;6159.784;3079.892;44.783;1.675E-7;"));
		assertTrue(shown.get("Regression Anova").contains("2.3585"));
		assertTrue(shown.get("Fitting Chart").contains("193.5"));
		assertTrue(shown.get("Fitting Table").contains("20.0;159.4;152.18;"));
	}

	@Test
	public void deselectAllHidesEveryChartLabelWhateverWasSelectedBefore() throws Exception
	{
		IDMStatPrinComAnalysisResultView v = open(IDMStatPrinComAnalysisResultView.class, EX + "principal-components.txt");
		try {
			IDMStatChartLabels labels = Gui.find(v, IDMStatChartLabels.class);
			JCChart pie = Gui.find(labels.getParent(), JCChart.class);
			// Pressed twice, so the result does not depend on what the first press does to the
			// labels' prior state.
			Gui.press(labels.btnAllOn);
			Gui.press(labels.btnAllOn);
			// After All On, label 3 (the fourth component) must be showing, so the All Off check
			// below starts from a visible state.
			assertTrue(((ChartRegion)pie.getChartLabels(3)).getIsShowing());
			Gui.press(labels.btnAllOff);
			// Four labels, one per principal component in the example file.
			for (int i = 0; i < 4; i++)
				assertFalse("label " + i + " hidden", ((ChartRegion)pie.getChartLabels(i)).getIsShowing());
		} finally {
			Gui.sync(() -> v.dispose());
		}
	}

	@Test
	public void printWithoutPrinterShowsTheNoticeAndReturns() throws Exception
	{
		IDMStatLinearRegressionResultView v = open(IDMStatLinearRegressionResultView.class, EX + "linear-regression.txt");
		try {
			// a table prints through IDMMultiList.print, a chart view through IDMStatPrint
			Gui.sync(() -> fire(item(v, "Regression Table")));
			// printWithoutPrinter returns the option pane's message it confirmed; the table path
			// and the chart path must both give the same notice.
			assertEquals("No print service found.", printWithoutPrinter(() -> fire(item(v, "Print..."))));
			Gui.sync(() -> fire(item(v, "Fitting Chart")));
			assertEquals("No print service found.", printWithoutPrinter(() -> fire(item(v, "Print..."))));
			// No preview window may remain, so both print actions returned without opening one.
			for (Window w : Window.getWindows())
				assertFalse(w instanceof IDMStatPrintPreview && w.isShowing());
		} finally {
			Gui.sync(() -> v.dispose());
		}
	}

	@Test
	public void printPreviewPagesAndPrintsTheTable() throws Exception
	{
		IDMStatLinearRegressionResultView v = open(IDMStatLinearRegressionResultView.class, EX + "linear-regression.txt");
		// Stands in for the printer job that the print dialog would give, so pages can be counted
		// without a printer.
		PageJob job = new PageJob();
		try {
			Gui.sync(() -> fire(item(v, "Fitting Table")));
			// as IDMMultiList.print builds it once the print dialog gave a job
			JCPrintTable table = new JCPrintTable(Gui.find(v, IDMMultiList.class).getMultiColumnList());
			table.setupPrintTable();
			// A 612 x 400 page at 72 dpi is short enough that the fitting table needs more than
			// one page, as asserted below.
			table.setPageDimensions(job.getPageDimension().width, job.getPageDimension().height);
			Gui.sync(() -> new IDMStatPrintPreview(table, job, "Print Preview").setVisible(true));
			IDMStatPrintPreview preview = Gui.window(IDMStatPrintPreview.class);
			int pages = table.getNumPages();
			assertTrue(pages > 1);
			// The first Label found in the preview is its page indicator.
			assertEquals("Page 1 of " + pages, Gui.find(preview, Label.class).getText());
			Gui.press(button(preview, "Next"));
			assertEquals("Page 2 of " + pages, Gui.find(preview, Label.class).getText());
			// Print draws only the current page, so exactly one getGraphics call is made.
			Gui.press(button(preview, "Print"));
			assertEquals(1, job.pages);
			Gui.press(button(preview, "Print All"));
			// Print All asks for one Graphics per page on top of the earlier single page.
			assertEquals(1 + pages, job.pages);
			Gui.press(button(preview, "Close"));
			// Close must end the job and hide the preview.
			assertTrue(job.ended);
			assertFalse(preview.isShowing());
		} finally {
			Gui.sync(() -> v.dispose());
		}
	}

	@Test
	public void saveAsWritesTheResultUnderTheNewName() throws Exception
	{
		File saved = new File(Files.createTempDirectory("jview").toFile(), "saved-regression.txt");
		String out = child("saveas", saved.getPath());
		assertTrue(out, out.contains("saved"));
		// The saved file must be byte for byte the example file it was opened from.
		assertEquals(new String(Files.readAllBytes(new File(EX + "linear-regression.txt").toPath())),
			new String(Files.readAllBytes(saved.toPath())));
		saved.delete();
		saved.getParentFile().delete();
	}

	/**
	 * Runs a print action on the event thread as its menu item would; with no printer the JDK
	 * tells so in a message dialog, which is confirmed. Returns its message; fails if the action
	 * throws or does not return.
	 */
	private static Object printWithoutPrinter(Runnable print) throws Exception
	{
		// One-element arrays carry the results out of the lambda, which may only capture
		// effectively final locals.
		Throwable[] thrown = { null };
		boolean[] done = { false };
		Object message = null;
		Gui.later(() -> {
			try {
				print.run();
			} catch (Throwable t) {
				thrown[0] = t;
			}
			done[0] = true;
		});
		// Polls for up to 30 s (300 x 100 ms); on each pass any showing option pane has its
		// message recorded and its button clicked.
		for (int i = 0; i < 300 && !done[0]; i++) {
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing() && Gui.find(w, JOptionPane.class) != null) {
					message = Gui.find(w, JOptionPane.class).getMessage();
					JButton ok = Gui.find(w, JButton.class);
					// The click is queued on the event thread, which is running the modal dialog's
					// loop while the print action waits inside it.
					Gui.later(() -> ok.doClick());
				}
			Thread.sleep(100);
		}
		// A print action that never came back out of the event queue within the polling time fails
		// here.
		assertTrue("print returned", done[0]);
		// The action's own exception is kept as the cause, so its stack trace is reported.
		if (thrown[0] != null) throw new AssertionError("print threw", thrown[0]);
		return message;
	}

	/**
	 * Returns the first Button with exactly this label, searching depth first, or null.
	 */
	private static Button button(Container c, String label)
	{
		for (Component k : c.getComponents()) {
			if (k instanceof Button && ((Button)k).getLabel().equals(label)) return (Button)k;
			if (k instanceof Container && button((Container)k, label) != null) return button((Container)k, label);
		}
		return null;
	}

	/** A print job whose pages go to images: stands for a printer where there is none. */
	static class PageJob extends PrintJob
	{
		/**
		 * Counts getGraphics calls, which is one per page printed.
		 */
		int pages;
		boolean ended;

		public Graphics getGraphics()
		{
			pages++;
			// A fresh image per page; what is drawn on it is not kept.
			return new BufferedImage(612, 400, BufferedImage.TYPE_INT_RGB).createGraphics();
		}

		public Dimension getPageDimension()
		{
			return new Dimension(612, 400);
		}

		public int getPageResolution()
		{
			return 72;
		}

		public boolean lastPageFirst()
		{
			return false;
		}

		public void end()
		{
			// Set by end(), which the preview's Close button must call.
			ended = true;
		}
	}

	/** Starts the viewer as the program starts and returns the view it opens. */
	private static <T extends Frame> T open(Class<T> type, String... args) throws Exception
	{
		IDMStatistics.main(args);
		// Gui.window polls for up to 30 s until a frame of the type is showing.
		return Gui.window(type);
	}

	/**
	 * Chooses every item of the view's View menu as a user would, checks that each shows a table
	 * or chart with data and returns what each shows (by menu path); disposes the view.
	 */
	private static Map<String, String> eachView(Frame view) throws Exception
	{
		Map<String, String> shown = new LinkedHashMap<>();
		try {
			MenuBar bar = view.getMenuBar();
			// Only the menu labelled View is walked.
			for (int i = 0; i < bar.getMenuCount(); i++)
				if (bar.getMenu(i).getLabel().equals("View"))
					choose(view, bar.getMenu(i), "", shown);
		} finally {
			Gui.sync(() -> view.dispose());
		}
		return shown;
	}

	private static void choose(Frame view, Menu menu, String path, Map<String, String> shown) throws Exception
	{
		for (int i = 0; i < menu.getItemCount(); i++) {
			MenuItem item = menu.getItem(i);
			// Submenu labels are joined with '/', giving keys such as "Factors/Percentage of
			// Factors/Table".
			String name = path + item.getLabel().trim();
			// Menu separators carry the label "-" and are skipped.
			if (name.equals("-")) continue;
			if (item instanceof Menu) {
				choose(view, (Menu)item, name + "/", shown);
				continue;
			}
			Gui.sync(() -> fire(item));
			// Laid out on the event thread before reading, so the panel just chosen has its
			// children in place.
			Gui.sync(() -> view.validate());
			String s = shown(view);
			// (?s) lets '.' match line breaks, so any digit anywhere in the text satisfies the
			// check.
			assertTrue(name + " shows no figures: " + s, s.matches("(?s).*\\d.*"));
			shown.put(name, s);
		}
	}

	/** The menu item with the label in the frame's menus, or null. */
	private static MenuItem item(Frame f, String label)
	{
		MenuBar bar = f.getMenuBar();
		for (int i = 0; i < bar.getMenuCount(); i++) {
			// Searches every menu of the bar and returns the first item whose trimmed label
			// matches, depth first.
			MenuItem m = item(bar.getMenu(i), label);
			if (m != null) return m;
		}
		return null;
	}

	private static MenuItem item(Menu menu, String label)
	{
		for (int i = 0; i < menu.getItemCount(); i++) {
			MenuItem m = menu.getItem(i);
			if (m.getLabel().trim().equals(label)) return m;
			if (m instanceof Menu && item((Menu)m, label) != null) return item((Menu)m, label);
		}
		return null;
	}

	/** Chooses the menu item as a click would. */
	private static void fire(MenuItem item)
	{
		// Delivers the event to the item's action listeners as a click would; callers run this on
		// the event thread.
		item.dispatchEvent(new ActionEvent(item, ActionEvent.ACTION_PERFORMED, item.getActionCommand()));
	}

	/** What the window shows: texts, then each table's labels and cells and each chart's data rows. */
	private static String shown(Container c)
	{
		StringBuilder b = new StringBuilder();
		for (Component k : c.getComponents()) {
			// Hidden components and everything under them are skipped, so views not currently
			// chosen add nothing.
			if (!k.isVisible()) continue;
			if (k instanceof Label) b.append(((Label)k).getText()).append('\n');
			else if (k instanceof TextComponent) b.append(((TextComponent)k).getText()).append('\n');
			else if (k instanceof jclass.bwt.JCLabel) b.append(((jclass.bwt.JCLabel)k).getText()).append('\n');
			// Row -1 holds the column labels and column -1 the row labels; null entries are left
			// out and each row ends with a line break.
			if (k instanceof Table && ((Table)k).getDataSource() != null) {
				VectorDataSource d = ((Table)k).getDataSource();
				if (d.getNumRows() > 0) b.append("\ntable ");
				for (int r = -1; r < d.getNumRows(); r++) {
					for (int col = -1; col < d.getNumColumns(); col++)
						if (d.getTableDataItem(r, col) != null) b.append(d.getTableDataItem(r, col)).append(';');
					b.append('\n');
				}
			}
			else if (k instanceof JCChart) {
				// Each chart data view contributes one line per data row in that row's string
				// form, which the assertions read as bracketed lists.
				for (int v = 0; v < ((JCChart)k).getNumDataViews(); v++) {
					Chartable d = ((JCChart)k).getDataView(v).getDataSource();
					if (d != null && d.getNumRows() > 0) b.append("\nchart ");
					for (int r = 0; d != null && r < d.getNumRows(); r++)
						b.append(d.getRow(r)).append('\n');
				}
			}
			else if (k instanceof Container) b.append(shown((Container)k));
		}
		return b.toString();
	}

	/** Runs main below in a child JVM with the plain AWT file dialog; returns its output. */
	private static String child(String... args) throws Exception
	{
		// Collects the child's standard output and error together.
		File out = File.createTempFile("jview", ".txt");
		// The same java binary, library path and class path as this JVM; the second argument is
		// passed as an empty string when none is given.
		Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
			"-Dsun.awt.disableGtkFileDialogs=true", "-Djava.library.path=" + System.getProperty("java.library.path"),
			"-cp", System.getProperty("java.class.path"), "IDMStatisticsTest", args[0], args.length > 1 ? args[1] : "")
			.redirectErrorStream(true).redirectOutput(out).start();
		// Waits at most 60 s; destroyForcibly then stops a child that is still running and has no
		// effect on one that has ended.
		boolean ended = p.waitFor(60, TimeUnit.SECONDS);
		p.destroyForcibly();
		String s = new String(Files.readAllBytes(out.toPath()));
		out.delete();
		// The output is read before asserting, so a failure message includes what the child
		// printed.
		assertTrue("child still running: " + s, ended);
		assertEquals(s, 0, p.exitValue());
		return s;
	}

	/** The child JVM: starts the viewer as a user would and reports what it shows. */
	public static void main(String[] args) throws Exception
	{
		if (args[0].equals("dialog")) {
			// Started on its own thread because the viewer opens the file dialog and this thread
			// must go on to type into it.
			new Thread(() -> IDMStatistics.main(new String[0])).start();
			Gui.window(FileDialog.class);
			type("stubs/examples/cross-correlation.txt\n");
			System.out.println("view " + Gui.window(IDMStatCrossCorrelationResultView.class).getTitle());
			// Exiting with 0 ends the viewer too; it is the status child() requires.
			System.exit(0);
		}
		else if (args[0].equals("error")) {
			new Thread(() -> IDMStatistics.main(new String[] { "pom.xml" })).start();
			IDMStatErrorDlg.IDMStatErrorWindow w = Gui.window(IDMStatErrorDlg.IDMStatErrorWindow.class);
			System.out.println("error " + w.getTitle() + ": " + w.m_lText.getText());
			Thread.sleep(1000); // OK pressed before the modal dialog's show starts waiting can leave show blocked on a slow machine
			// The button is pressed on the event thread as a click would press it.
			Gui.press(w.m_bOk);
			Thread.sleep(30000); // the viewer ends the JVM after the dialog
			// Reached only if the viewer did not end the JVM itself; status 1 makes child() fail.
			System.exit(1);
		}
		else if (args[0].equals("saveas")) {
			IDMStatistics.main(new String[] { EX + "linear-regression.txt" });
			IDMStatLinearRegressionResultView v = Gui.window(IDMStatLinearRegressionResultView.class);
			// Queued instead of waited for, because Save As opens the file dialog and this thread
			// must type into it.
			Gui.later(() -> fire(item(v, "Save As...")));
			Gui.window(FileDialog.class);
			type(args[1] + "\n");
			// Waits up to 10 s (100 x 100 ms) for the file to appear, then half a second more
			// before exit so the write can finish.
			for (int i = 0; i < 100 && !new File(args[1]).exists(); i++) Thread.sleep(100);
			Thread.sleep(500);
			System.out.println(new File(args[1]).exists() ? "saved" : "not saved");
			System.exit(0);
		}
	}

	/** Types text with the keyboard into the focused window. */
	private static void type(String text) throws Exception
	{
		Robot r = new Robot();
		r.setAutoDelay(10);
		// The one-second pause lets the dialog take focus before the first key is sent.
		r.delay(1000);
		for (char c : text.toCharArray()) {
			// Enter, slash, period and minus are mapped explicitly, and underscore becomes Shift
			// with minus; every other character goes through getExtendedKeyCodeForChar. For
			// example, "a_B" gives the A key, Shift+minus, then Shift+B.
			int k = c == '\n' ? KeyEvent.VK_ENTER : c == '/' ? KeyEvent.VK_SLASH : c == '.' ? KeyEvent.VK_PERIOD
				: c == '-' || c == '_' ? KeyEvent.VK_MINUS : KeyEvent.getExtendedKeyCodeForChar(c);
			// Uppercase letters and underscore are typed with Shift held down.
			boolean shift = Character.isUpperCase(c) || c == '_';
			if (shift) r.keyPress(KeyEvent.VK_SHIFT);
			r.keyPress(k);
			r.keyRelease(k);
			if (shift) r.keyRelease(KeyEvent.VK_SHIFT);
		}
	}
}

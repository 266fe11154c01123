/*
 * Shows a saved factor-analysis result in a frame: the constructor loads the result file, builds
 * the menus and toolbar, and opens with the factor-percentage charts. Each menu item or toolbar
 * button is routed by the inner Action listener to a handler that clears the frame and rebuilds it
 * as either an IDMMultiList table (through setCenterPanel) or a chart, then calls finalizeSetup to
 * rescan for zoomable charts. Two pieces of shared state follow the current view:
 * multiListVector/hasMultiListVector hold the shown tables for print, copy and export, and
 * iv_zoomingVector holds the vector charts for the zoom buttons. load must run before init,
 * because setMenu and InitialAction read the rotation and structure flags that load sets.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.MenuShortcut;
import java.awt.Panel;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.util.Locale;
import java.util.Vector;

import symantec.itools.awt.ButtonBase;

/**
 * A frame that owns one loaded result and swaps its whole content area each time the user picks
 * another view.
 */
public class IDMStatFactorAnalysisResultView extends IDMStatFrame
{
	/**
	 * Path of the result file; load() reads it into iv_FacAnalResult.
	 */
	String					iv_FileName;
	/**
	 * Appended to the window title in init().
	 */
	String					iv_SettingsName;

	/**
	 * The loaded result model, set by load(); every view handler and SaveAs_Action read from it.
	 */
	IDMStatFactorAnalysisResult	iv_FacAnalResult;

	/**
	 * Forwards a window-closing request to the view, and only when the event comes from that same
	 * frame.
	 */
	static class Window extends java.awt.event.WindowAdapter {
		private IDMStatFactorAnalysisResultView view;

		public void windowClosing(java.awt.event.WindowEvent event) {
            if (event.getSource() == view)
                view.Frame1_WindowClosing(event);
        }
		Window(IDMStatFactorAnalysisResultView view) 
		{ 
			this.view = view; 
			this.view = view;
		}
	}

	/**
	 * A single listener shared by all menu items and toolbar buttons; it picks the handler by
	 * comparing the event source with each field by identity.
	 */
	class Action implements java.awt.event.ActionListener
	{
		public void actionPerformed(java.awt.event.ActionEvent event)
		{
			Object object = event.getSource();
			// Menu item and toolbar button lead to the same handler, as for Save As and Copy. When
			// the rotation or structure sections are absent, their item fields stay null, and such
			// a comparison never matches a real event source.
			if (object == m_Print || object == iv_printButton)
				Print_Action(event);
			else if (object == iv_mExit)
				Exit_Action(event);
			else if (object == iv_mSaveAs || object == iv_saveAsButton)
				SaveAs_Action(event);
			else if (object == iv_Table)
				iv_mInputCorrelationTable_Action(event);
			else if (object == iv_Chart)
				iv_mInputCorrelationChart_Action(event);
			else if (object == iv_mInputEigenvalues)
				iv_mInputEigenvalues_Action(event);
			else if (object == iv_mFactorsEigenvectors)
				iv_mFactorsEigenvectors_Action(event);
			else if (object == iv_mFactorsFactorLoadingChart)
				iv_mFactorsFactorLoadingChart_Action(event);
			else if (object == iv_mFactorsFactorLoadingTable)
				iv_mFactorsFactorLoadingTable_Action(event);
			else if (object == iv_mFactorsCommunalities)
				iv_mFactorsCommunalities_Action(event);
			else if (object == iv_mRotationIteration)
				iv_mRotationIteration_Action(event);
			else if (object == iv_mRotationRotatedFactorLoadingTable)
				iv_mRotationRotatedFactorLoadingTable_Action(event);
			else if (object == iv_mRotationRotatedFactorLoadingChart)
				iv_mRotationRotatedFactorLoadingChart_Action(event);
			else if (object == iv_mRotationPercantage)
				iv_mRotationPercantage_Action(event);
			else if (object == iv_mRotationCommunalities)
				iv_mRotationCommunalities_Action(event);
			else if (object == iv_mRegression)
				iv_mRegression_Action(event);
			else if (object == iv_mStructureSorted)
				iv_mStructureSorted_Action(event);
			else if (object == iv_mStructureRearranged)
				iv_mStructureRearranged_Action(event);
			else if (object == iv_mText)
				iv_mText_Action(event);
			else if (object == iv_mGraphic)
				iv_mGraphic_Action(event);
			else if (object == iv_mExportTable)
				exportTable_Action(event);
			else if (object == iv_mCopy2Clipboard || object == iv_copyButton)
				copy2Clipboard_Action(event);
			else if (object == iv_zoomInButton)
				zoomIn_Action(event);
			else if (object == iv_zoomOutButton)
				zoomOut_Action(event);
			}
		}

	/**
	 * Hides the frame and then ends the whole JVM, not just this window.
	 */
	void Frame1_WindowClosing(java.awt.event.WindowEvent event)
	{
		// Close the frame and exit the program
		setVisible( false );
		System.exit(0);	
	}

	/**
	 * Same shutdown as closing the window: hide first, then exit with status 0.
	 */
	void Exit_Action(java.awt.event.ActionEvent event)
	{
		// Close the frame and exits the program
		setVisible( false );
		System.exit(0);	
	}
	
	/**
	 * Asks for a target file in a modal save dialog and writes the result there. A cancelled
	 * dialog (null file) does nothing. An empty file name shows a warning. With no loaded result
	 * nothing is written.
	 */
	void SaveAs_Action(java.awt.event.ActionEvent event)
	{
		String filename;
		IDMStatErrorDlg errorDlg;
		// Open a FileDialog and save the analysis result to the chosen file
		FileDialog dialog = new FileDialog(this,iv_ResourceBundle.getString("Save As"),FileDialog.SAVE);
		dialog.show();
		if (dialog.getFile() != null)
		{
			filename = new String(dialog.getDirectory() + dialog.getFile());
			if (dialog.getFile().length() > 0)
			{
				if(iv_FacAnalResult != null)
				{
					try
					{
						// The wait cursor is reset in the finally block whether save succeeds or
						// throws.
						setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
						iv_FacAnalResult.save(filename);
  						filename = null;
					}
					catch (IDMException ex)
					{
						// The exception's ID, component and message are joined into one warning
						// text, in the same format load() uses.
						IDMStatErrorDlg syspro = new IDMStatErrorDlg(this, true, iv_ResourceBundle.getString("Warning"),ex.getExceptionID()+" "+ex.getComponent()+": "+ex.getMessage()); 
						syspro = null;
					}
					finally
					{
						// Runs on both the success and the failure path of the save.
						dialog.dispose();
						setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
					}
				}
			}
			else
			{
				errorDlg = new IDMStatErrorDlg(null,true,iv_ResourceBundle.getString("Warning"),iv_ResourceBundle.getString("File does not exist."));
				errorDlg = null;
			}
		}
	}

	/**
	 * Table views print each IDMMultiList with the frame title as its header. Other views (charts)
	 * go through IDMStatPrint, which prints only when its init() returns true.
	 */
	void Print_Action(java.awt.event.ActionEvent event)
	{
		if (hasMultiListVector) {
			  for (int i = 0; i < multiListVector.size(); i++) {
				((IDMMultiList) multiListVector.elementAt(i)).print(this.getTitle());
			    }
		}
		else {
			IDMStatPrint dlg = new IDMStatPrint(this, iv_ResourceBundle.getString("Statistics Printout"));
			if (dlg.init() == true) 
			{
				dlg.printPage();
				dlg.exit();
			}
		}
	}

	public void reportAction(ActionEvent event) {
	}

	/**
	 * Chart views set multiListVector to null, so Export does nothing there; table views export
	 * their single table.
	 */
	public void exportTable_Action(java.awt.event.ActionEvent event)
	{
		if (multiListVector != null)
		{
			for (int i = 0; i < multiListVector.size(); i++)
	        ((IDMMultiList) multiListVector.elementAt(i)).export2File();
		}
	}

	/**
	 * Does nothing until finalizeSetup has created the list. Entries that are not
	 * IDMStatVectorChart are skipped.
	 */
	public void zoomIn_Action(java.awt.event.ActionEvent event) {
		if (iv_zoomingVector == null)
			return;
		for (int i = 0; i < iv_zoomingVector.size(); i++) {
			if (iv_zoomingVector.elementAt(i) instanceof IDMStatVectorChart)
				((IDMStatVectorChart)iv_zoomingVector.elementAt(i)).zoomIn();
		}
	}

	/**
	 * Mirror of zoomIn_Action, calling zoomOut on each collected vector chart.
	 */
	public void zoomOut_Action(java.awt.event.ActionEvent event) {
		if (iv_zoomingVector == null)
			return;
		for (int i = 0; i < iv_zoomingVector.size(); i++) {
			if (iv_zoomingVector.elementAt(i) instanceof IDMStatVectorChart)
				((IDMStatVectorChart)iv_zoomingVector.elementAt(i)).zoomOut();
		}
	}
	
	/**
	 * Must run after a view's components are added, because the scan reads the current component
	 * tree. The list is rebuilt from scratch each time, so charts from an earlier view are not
	 * zoomed. Both zoom buttons are enabled only when at least one IDMStatVectorChart was found.
	 */
	public void finalizeSetup() {
		iv_zoomingVector = new Vector();
		iv_hasZoomingVector = false;
		collectZoomingCharts(this);
		iv_zoomInButton.setEnabled(iv_hasZoomingVector);
		iv_zoomOutButton.setEnabled(iv_hasZoomingVector);
		// "Print"-button is disabled on AIX with a Russian locale
		if (((System.getProperty("os.name")).equalsIgnoreCase("AIX")) && (Locale.getDefault().getLanguage().equalsIgnoreCase("ru"))) {
			this.iv_printButton.setEnabled(false);
		}
	}
	
	/**
	 * Walks the tree depth-first: each child that is a Container is searched before the chart
	 * test, so vector charts nested in panels at any depth are collected.
	 */
	private void collectZoomingCharts(Container container) {
		Component[] allComponents = container.getComponents();
		for (int index = 0; index < allComponents.length; index++) {
			if (allComponents[index] instanceof Container)
				collectZoomingCharts((Container) allComponents[index]);
			if (allComponents[index] instanceof IDMStatVectorChart) {
				iv_zoomingVector.addElement(allComponents[index]);
				iv_hasZoomingVector = true;
			}
		}
	}
	
    /**
     * Method reinitVisualizer
     * 
     * removes all components from current container and updates
     * the availability of copy and export
     *  
     */
    public void reinitVisualizer()
    {
        // Callers must set hasMultiListVector before calling, since the copy and export states are
        // read here. setCenterPanel sets it to true first, and the chart handlers set it to false
        // first.
        removeAll();
		// On DBCS AIX copy stays disabled even when a table is shown; export still follows
		// hasMultiListVector.
		if (!IDMStatUtil.isDBCSonAIX()) {
			iv_mCopy2Clipboard.setEnabled(hasMultiListVector);
			iv_copyButton.setEnabled(hasMultiListVector);
		}
		else {
			iv_mCopy2Clipboard.setEnabled(false);
			iv_copyButton.setEnabled(false);
		}
		iv_mExportTable.setEnabled(hasMultiListVector);
    }

	/**
	 * Copies each shown table to the clipboard; chart views leave multiListVector null, so nothing
	 * is copied.
	 */
	void copy2Clipboard_Action(java.awt.event.ActionEvent event)
	{
		if (multiListVector != null)
			for (int i = 0; i < multiListVector.size(); i++)
	        ((IDMMultiList) multiListVector.elementAt(i)).copy2Clipboard();
	}

	/**
	 * Draws one small chart per variable in an IDMChScrollCharts, each showing that variable's
	 * correlations to all variables, with a title and a subtitle naming how the diagonal was
	 * changed.
	 */
	public void iv_mInputCorrelationChart_Action(java.awt.event.ActionEvent event)
	{
		IDMStatFactorInputAnalysis input = iv_FacAnalResult.getInputAnalysis();
		IdmStatInt number_of_rows = new IdmStatInt();
		IdmStatInt number_of_columns = new IdmStatInt();
		Container p1 = new Panel(new GridLayout());
		Container p3 = new Panel();
		// Set titel into p3
		Label label1 = new Label(iv_ResourceBundle.getString("Correlation Coefficients of Variables"),Label.CENTER);
		String changeDiagonal = null;

		// Diagonal change type 0, 1 and 2 each select a subtitle text; any other value leaves
		// changeDiagonal null.
		if (input.getDiagonalChangeType() == 0)
			changeDiagonal = new String( iv_ResourceBundle.getString("NO CHANGE DIAGONAL") );
		else if (input.getDiagonalChangeType() == 1)
			changeDiagonal = new String( iv_ResourceBundle.getString("SQUARED MULTIPLE CORRELATION COEFFICIENT") );
		else if (input.getDiagonalChangeType() == 2)
			changeDiagonal = new String( iv_ResourceBundle.getString("MAXIMUM ABSOLUTE ROW VALUE") );

		Label label2 = new Label(changeDiagonal, Label.CENTER);
		
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// Cleared before reinitVisualizer so that copy and export are disabled for this chart
		// view.
		multiListVector = null;
		hasMultiListVector = false;
		reinitVisualizer();
		this.setLayout(new BorderLayout());
		
		IDMChScrollCharts bb = new IDMChScrollCharts(input.getSize());

		// Variable names label the bars of every row chart.
		String[] lab = new String[input.getSize()];
		for (int j = 0; j < input.getSize(); j++)
			lab[j] = input.getVariableName( j );

		// A single array is refilled for each variable i with r(i,j) for every j. With 3
		// variables, row 1 holds r(1,0), r(1,1), r(1,2) and is stored under variable 1's name.
		double[] r_row = new double[input.getSize()];
		for (int i = 0; i < input.getSize(); i++) {
			for (int j = 0; j < input.getSize(); j++)
					r_row[j] = input.getCorrelation(i, j);
			bb.setRow(i, r_row, lab, input.getVariableName(i));
		}
		// Sorting is done before showCharts, once all rows are set.
		bb.sortCharts();
		bb.showCharts();
		p1.add(bb);
		
		// One column of two rows: main title above the diagonal-change subtitle.
		p3.setLayout(new GridLayout(0,1));
		p3.add(label1);
		p3.add(label2);
		this.add("North",p3);
		this.add("Center",p1);
		// Called after the panels are added so that the zoom scan sees this view's components.
		finalizeSetup();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		this.setVisible(true);
	}

	/**
	 * Shows the full correlation matrix as a table with one extra leading column for the row's
	 * variable name. With 3 variables the list has 4 columns and row i fills cells (i,1) to (i,3).
	 */
	public void iv_mInputCorrelationTable_Action(java.awt.event.ActionEvent event)
	{
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// titel of the table
		Label label = new Label(iv_ResourceBundle.getString("Correlation Coefficients of Variables"));
		label.setAlignment(Label.CENTER);
		IDMStatFactorInputAnalysis input = iv_FacAnalResult.getInputAnalysis();
		String[] contents;
		// number of columns disregard the first column that contains the row names
		int number_of_columns = input.getSize();
		// define the Multilist
		IDMMultiList tab = new IDMMultiList(number_of_columns + 1);
		contents = new String[input.getSize()];
		String changeDiagonal = null;

		if (input.getDiagonalChangeType() == 0)
			changeDiagonal = new String( iv_ResourceBundle.getString("NO CHANGE DIAGONAL") );
		else if (input.getDiagonalChangeType() == 1)
			changeDiagonal = new String( iv_ResourceBundle.getString("SQUARED MULTIPLE CORRELATION COEFFICIENT") );
		else if (input.getDiagonalChangeType() == 2)
			changeDiagonal = new String( iv_ResourceBundle.getString("MAXIMUM ABSOLUTE ROW VALUE") );
		// Set the header text, that is printed on the top of all pages
		tab.setHeaderText(label.getText() + " " + changeDiagonal);
		// subtitle with the diagonal change type
		Label label2 = new Label(changeDiagonal);
		label2.setAlignment(Label.CENTER);
		// The main title goes above label2 because a non-null third argument is placed first. The
		// list is expanded, with insets of 0 on top and 20 on the other sides.
		setCenterPanel(tab,label2,label,true,0,20,20,20);
		for (int j = 0; j < number_of_columns; j++)
			contents[j] = input.getVariableName( j );
		tab.setMatrixColumnsHeading(contents);
		for (int i = 0; i < number_of_columns; i++) {
			// Column 0 repeats the variable name, so the matrix reads by name both across and
			// down.
			tab.addTextCell(i, 0, input.getVariableName(i));
			for (int j = 0; j < number_of_columns; j++)
				tab.addDoubleCell(i, j + 1, input.getCorrelation(i, j));
		}
		// Called after all cells are added, the order every table handler here follows.
		tab.transferData();
		finalizeSetup();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * Lists the eigenvalues of the correlation matrix, one row per variable, with a 1-based index
	 * in the first column.
	 */
	public void iv_mInputEigenvalues_Action(java.awt.event.ActionEvent event)
	{
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// titel of the table
		Label label = new Label(iv_ResourceBundle.getString("Eigenvalues of the Correlation Matrix"));
		label.setAlignment(Label.CENTER);
		IDMStatFactorInputAnalysis input = iv_FacAnalResult.getInputAnalysis();
		// one row per eigenvalue
		int number_of_rows = input.getSize();
		// index column and eigenvalue column
		int number_of_columns = 2;
		// define the Multilist
		IDMMultiList tab = new IDMMultiList(number_of_columns);
		// Set the header text, that is printed on the top of all pages
		tab.setHeaderText(label.getText());
		// Set the title label of the multilist
		setCenterPanel(tab,label,null,false,90,100,100,100);
		// set headings
		try
		{
			String[] contents = new String[number_of_columns];
			contents[0] = new String(iv_ResourceBundle.getString("Eigenvector"));
			contents[1] = new String(iv_ResourceBundle.getString("Eigenvalue"));
			tab.setHeadings(contents);
			tab.setColumnAlignment(0,IDMMultiList.LEFT);
			tab.setColumnAlignment(1,IDMMultiList.LEFT);
		}
		catch (java.beans.PropertyVetoException exc)
		{}
		for (int i = 0; i < number_of_rows; i++)
		{	
			// Rows are numbered from 1, so the first eigenvalue appears as "1".
			tab.addTextCell(i,0,new String(Integer.toString(i + 1)));
			tab.addDoubleCell(i,1,input.getEigenValue(i));
		}
		tab.transferData();
		finalizeSetup();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}
	

	/**
	 * The first view after construction is the percentage chart, the same one the Chart menu item
	 * shows.
	 */
	public void initialView() {
		showFactorPercentGraphics();
	}
	
	/**
	 * Table of each extracted factor with its percentage and cumulative percentage, headed by the
	 * factor count.
	 */
	void iv_mText_Action(java.awt.event.ActionEvent event)
	{
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// titel of the table
		Label label = new Label(iv_ResourceBundle.getString("Percentage of Factors"));
		label.setAlignment(Label.CENTER);
		IdmStatInt number_of_variables = new IdmStatInt();
		IdmStatInt number_of_factors = new IdmStatInt();
		IDMStatFactorStatistic stat = iv_FacAnalResult.getFactorStatistic();
		// getSize reports its two counts by writing into the holders' ivValue fields.
		stat.getSize(number_of_variables,number_of_factors);
		// factor name, percentage and cumulative percentage
		int number_of_columns = 3;
		// define the Multilist
		IDMMultiList tab = new IDMMultiList(number_of_columns);
		// The subtitle shows the number of extracted factors read from the statistic.
		Label label2 = new Label(iv_ResourceBundle.getString("Number of Factors extracted =") + " " 
						+ Integer.toString(number_of_factors.ivValue));

		label2.setAlignment(Label.CENTER);
		// Set the header text, that is printed on the top of all pages
		tab.setHeaderText(label.getText() + " " + label2.getText());
		// The factor-count line is passed as the lower label and the title as the upper one.
		setCenterPanel(tab,label2,label,false,90,100,100,100);
		// set headings
		try
		{
			String[] contents = new String[number_of_columns];
			contents[0] = new String(iv_ResourceBundle.getString("Factor"));
			contents[1] = new String(iv_ResourceBundle.getString("Percentage"));
			contents[2] = new String(iv_ResourceBundle.getString("Cumulative"));
			tab.setHeadings(contents);
			tab.setColumnAlignment(0,IDMMultiList.LEFT);
			tab.setColumnAlignment(1,IDMMultiList.LEFT);
			tab.setColumnAlignment(2,IDMMultiList.LEFT);
		}
		catch (java.beans.PropertyVetoException exc)
		{}
		for (int j = 0; j < number_of_factors.ivValue; j++)
		{
			// New holders for each factor, filled by getPercentageOfFactor as out-parameters.
			IdmStatDouble percentage = new IdmStatDouble();
			IdmStatDouble cumulative = new IdmStatDouble();
			stat.getPercentageOfFactor(j,percentage,cumulative);
			tab.addTextCell(j,0,stat.getFactorName(j));
			tab.addDoubleCell(j,1,percentage.ivValue);
			tab.addDoubleCell(j,2,cumulative.ivValue);
		}
		tab.transferData();
		finalizeSetup();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	public void iv_mGraphic_Action(java.awt.event.ActionEvent event)
	{
		showFactorPercentGraphics();
	}


	/**
	 * Shows the unrotated factor loadings as a vector chart, one column per factor and one point
	 * per variable.
	 */
	public void iv_mFactorsFactorLoadingChart_Action(java.awt.event.ActionEvent event)
	{
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		IdmStatInt number_of_variables = new IdmStatInt();
		IdmStatInt number_of_factors = new IdmStatInt();
		IDMStatFactorStatistic stat = iv_FacAnalResult.getFactorStatistic();
		stat.getSize(number_of_variables,number_of_factors);
		String[] labels = new String[number_of_variables.ivValue];
		for (int i = 0; i < number_of_variables.ivValue; i++)
			labels[i] = stat.getVariableName(i);
		// One table column per factor, each marked as a decimal column and headed by the factor
		// name.
		IDMStatTable table = new IDMStatTable();
		table.setSize(number_of_factors.ivValue);
		for (int j = 0; j < number_of_factors.ivValue; j++)
		{
			table.setColumnHeading(j,stat.getFactorName(j));
			table.setDecimalColumn(j);
		}
		// Values are appended column by column in variable order, so column j ends up holding the
		// loadings of variables 0 to n-1 on factor j, matching the order of labels.
		for (int i = 0; i < number_of_variables.ivValue; i++)
			for (int j = 0; j < number_of_factors.ivValue; j++)
				table.append(j,stat.getFactorOfVariable(i,j));
		// vector chart
		IDMStatVectorChart chart = new IDMStatVectorChart(table,labels, this);
		// Any exception while swapping content is only printed, and the method still makes the
		// frame visible, rescans for zoomable charts and resets the cursor.
		try
		{
			multiListVector = null;
			hasMultiListVector = false;
			reinitVisualizer();
			// Added without a constraint; under a BorderLayout this places the chart in the
			// center, below the North title.
			this.add(chart);
			this.add("North",new Label(iv_ResourceBundle.getString("Factor Loadings in the Variable Space"),Label.CENTER));
			this.setVisible(true);
		}
		catch (Exception exc)
			{System.out.println(exc.getMessage());}
		this.setVisible(true);	
		// This view contains an IDMStatVectorChart, so the scan enables the zoom buttons.
		finalizeSetup();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * Builds two charts stacked vertically: a bar chart of each factor's percentage and a pie
	 * chart with one slice per factor plus a residual slice when the factors do not reach 100
	 * percent.
	 */
	public void showFactorPercentGraphics() {
		IdmStatDouble percentage	= new IdmStatDouble();
		IdmStatDouble cumulative	= new IdmStatDouble();
		// define the chart and its data
		IDMChObjectData obj1 = new IDMChObjectData();
		IDMChObjectData obj2 = new IDMChObjectData();
		IdmStatInt number_of_variables = new IdmStatInt();
		IdmStatInt number_of_factors = new IdmStatInt();
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		Container p = new Panel();
		IDMStatFactorStatistic stat = iv_FacAnalResult.getFactorStatistic();
		stat.getSize(number_of_variables,number_of_factors);
		String[] labels = new String[number_of_factors.ivValue + 1];
		double[]	cumsum = new double[number_of_factors.ivValue];
		double[]	pcentage = new double[number_of_factors.ivValue];
		double[][]	cumulative_percentage;
		
		// The last factor's cumulative value decides whether a residual slice is needed. With
		// percentages 40, 30 and 20 the cumulative is 90, so a fourth slice of 100 - 90 = 10 is
		// added. Only an exact 100 omits it.
		stat.getPercentageOfFactor(number_of_factors.ivValue - 1,percentage,cumulative);
		if (cumulative.ivValue == 100)
			cumulative_percentage = new double[number_of_factors.ivValue][1];
		else
		{
			cumulative_percentage = new double[number_of_factors.ivValue + 1][1];
			cumulative_percentage[number_of_factors.ivValue][0] = 100.0 - cumulative.ivValue;
		}
		// Each factor fills its bar height, its own pie slice and its x index; the holders are
		// overwritten on each pass.
		for (int j = 0; j < number_of_factors.ivValue; j++)
		{
			stat.getPercentageOfFactor(j,percentage,cumulative);
			labels[j] = stat.getFactorName(j);
			// percentage for the bar chart
			pcentage[j] = percentage.ivValue;
			// percentage of each factor for the cumulative chart
			cumulative_percentage[j][0] = percentage.ivValue;
			// factor index as x value
			cumsum[j] = j;
		}
		// obj1 takes the x indices first, then the percentages under the series name "percent",
		// labelled with the factor names.
		obj1.setRow(cumsum);
		obj1.setRow(pcentage,"percent");
		obj1.setPointLabels(labels);
		IDMChBasicChart bar = new IDMChBasicChart(IDMChBasicChart.BAR, obj1);
		bar.setTitelHead(iv_ResourceBundle.getString("Proportion"));

		// obj2 also starts with the x indices, then one single-value row per factor named after
		// it, giving one pie slice per factor.
		obj2.setRow(cumsum);
		for (int j = 0; j < number_of_factors.ivValue; j++)
			obj2.setRow(cumulative_percentage[j],labels[j]);
		// The residual row is added under the same test that gave the array its extra slot, so
		// index number_of_factors exists exactly when it is read.
		stat.getPercentageOfFactor(number_of_factors.ivValue - 1,percentage,cumulative);
		if (cumulative.ivValue != 100)
			obj2.setRow(cumulative_percentage[number_of_factors.ivValue],
						iv_ResourceBundle.getString("Residual variance"));

		IDMChBasicChart chart = new IDMChBasicChart(IDMChBasicChart.PIE, obj2);
		chart.setLegendOn();
		chart.setTitelHead(iv_ResourceBundle.getString("Cumulative"));
		// Two rows: the bar chart on top, the pie chart below.
		p.setLayout(new GridLayout(2,0));
		p.add(bar);
		// The pie chart is first packed inside a hidden temporary Frame. Adding it to p then moves
		// it out of that frame, since an AWT component has only one parent, and the temporary
		// frame is disposed.
		Frame test = new Frame();
		test.add(chart);
		test.pack();
		test.setVisible(false);
		chart.setVisible(true);
		p.add(chart);
		test.dispose();
		// This view has no tables, so print falls back to IDMStatPrint and copy and export are
		// disabled.
		multiListVector = null;
		hasMultiListVector = false;
		reinitVisualizer();
		this.add("North",new Label(iv_ResourceBundle.getString("Percentage of Factors"),Label.CENTER));
		this.add(p);
		this.setVisible(true);					
		finalizeSetup();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * Table with one row per factor and one column per variable holding the factor's eigenvector
	 * components, after a leading factor-name column.
	 */
	public void iv_mFactorsEigenvectors_Action(java.awt.event.ActionEvent event)
	{
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// titel of the table
		Label label = new Label(iv_ResourceBundle.getString("Eigenvectors of Factors in the Variable Space"));
		label.setAlignment(Label.CENTER);
		IdmStatInt number_of_variables = new IdmStatInt();
		IdmStatInt number_of_factors = new IdmStatInt();
		IDMStatFactorStatistic stat = iv_FacAnalResult.getFactorStatistic();
		stat.getSize(number_of_variables,number_of_factors);
		// number of columns disregard the first column that contains the row names
		int number_of_columns = number_of_variables.ivValue + 1;
		// define the Multilist
		IDMMultiList tab = new IDMMultiList(number_of_columns);
		// Set the header text, that is printed on the top of all pages
		tab.setHeaderText(label.getText());
		// Set the title label of the multilist
		setCenterPanel(tab,label,null,true,0,20,20,20);
		// set headings
		String[] contents = new String[number_of_variables.ivValue];
		for (int j = 0; j < number_of_variables.ivValue; j++)
			contents[j] = stat.getVariableName(j);
		tab.setMatrixColumnsHeading(contents);
		for (int i = 0; i < number_of_factors.ivValue; i++)
		{
			tab.addTextCell(i,0,stat.getFactorName(i));
			for (int j = 0; j < number_of_variables.ivValue; j++)
				tab.addDoubleCell(i,j+1,stat.getEigenVectorOfFactor(i,j));
		}
		tab.transferData();
		finalizeSetup();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * Table of unrotated loadings: one row per variable, one column per factor, after a leading
	 * variable-name column.
	 */
	public void iv_mFactorsFactorLoadingTable_Action(java.awt.event.ActionEvent event)
	{
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// titel of the table
		Label label = new Label(iv_ResourceBundle.getString("Factor Loadings in the Variable Space"));
		label.setAlignment(Label.CENTER);
		IdmStatInt number_of_variables = new IdmStatInt();
		IdmStatInt number_of_factors = new IdmStatInt();
		IDMStatFactorStatistic stat = iv_FacAnalResult.getFactorStatistic();
		stat.getSize(number_of_variables,number_of_factors);
		// number of columns disregard the first column that contains the row names
		int number_of_columns = number_of_factors.ivValue + 1;
		// define the Multilist
		IDMMultiList tab = new IDMMultiList(number_of_columns);
		// Set the header text, that is printed on the top of all pages
		tab.setHeaderText(label.getText());
		// Set the title label of the multilist
		setCenterPanel(tab,label,null,true,0,20,20,20);
		// set headings
		String[] contents = new String[number_of_factors.ivValue];
		for (int j = 0; j < number_of_factors.ivValue; j++)
			contents[j] = stat.getFactorName(j);
		tab.setMatrixColumnsHeading(contents);

		for (int i = 0; i < number_of_variables.ivValue; i++)
		{
			tab.addTextCell(i,0,stat.getVariableName(i));
			for (int j = 0; j < number_of_factors.ivValue; j++)
				tab.addDoubleCell(i,j+1,stat.getFactorOfVariable(i,j));
		}
		tab.transferData();
		finalizeSetup();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * Two-column table of each variable's communality from the unrotated factor solution.
	 */
	void iv_mFactorsCommunalities_Action(java.awt.event.ActionEvent event)
	{
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// titel of the table
		Label label = new Label(iv_ResourceBundle.getString("Communalities (cos square) of Variables"));
		label.setAlignment(Label.CENTER);
		IdmStatInt number_of_variables = new IdmStatInt();
		IdmStatInt number_of_factors = new IdmStatInt();
		IDMStatFactorStatistic stat = iv_FacAnalResult.getFactorStatistic();
		stat.getSize(number_of_variables,number_of_factors);
		// variable name and communality
		int number_of_columns = 2;
		// define the Multilist
		IDMMultiList tab = new IDMMultiList(number_of_columns);
		// Set the header text, that is printed on the top of all pages
		tab.setHeaderText(label.getText());
		// Set the title label of the multilist
		setCenterPanel(tab,label,null,false,90,100,100,100);
		// set headings
		try
		{
			String[] contents = new String[number_of_columns];
			contents[0] = new String(iv_ResourceBundle.getString("Variable"));
			contents[1] = new String(iv_ResourceBundle.getString("Communality"));
			tab.setHeadings(contents);
			tab.setColumnAlignment(0,IDMMultiList.LEFT);
			tab.setColumnAlignment(1,IDMMultiList.LEFT);
		}
		catch (java.beans.PropertyVetoException exc)
		{}
		// One row per variable, reading names and values by the same index.
		for (int i = 0; i < number_of_variables.ivValue; i++)
		{	
			tab.addTextCell(i,0,stat.getVariableName(i));
			tab.addDoubleCell(i,1,stat.getCommunalityOfVariable(i));
		}
		tab.transferData();
		finalizeSetup();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}
	
	/**
	 * Lists the variance reached at each rotation iteration. Only reachable when the rotation
	 * section exists, since its menu item is created only then.
	 */
	public void iv_mRotationIteration_Action(java.awt.event.ActionEvent event)
	{
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		
		// titel of the table
		Label label = new Label(iv_ResourceBundle.getString("Iterations of Rotation"));
		label.setAlignment(Label.CENTER);
		IdmStatInt number_of_variables = new IdmStatInt();
		IdmStatInt number_of_factors = new IdmStatInt();
		// iteration number and variance
		int number_of_columns = 2;
		// define the Multilist
		IDMMultiList tab = new IDMMultiList(number_of_columns);
		// Set the header text, that is printed on the top of all pages
		tab.setHeaderText(label.getText());
		// Set the title label of the multilist
		setCenterPanel(tab,label,null,false,90,100,100,100);
		IDMStatFactorRotation rot = iv_FacAnalResult.getFactorRotation();
		rot.getSize(number_of_variables,number_of_factors);
		// set headings
		try
		{
			String[] contents = new String[number_of_columns];
			contents[0] = new String(iv_ResourceBundle.getString("Iteration"));
			contents[1] = new String(iv_ResourceBundle.getString("Variance"));
			tab.setHeadings(contents);
			tab.setColumnAlignment(0,IDMMultiList.LEFT);
			tab.setColumnAlignment(1,IDMMultiList.LEFT);
		}
		catch (java.beans.PropertyVetoException exc)
		{}
		// The row count comes from the number of iterations, not from getSize. Rows are numbered
		// from 0, unlike the 1-based eigenvalue index.
		for (int i = 0; i < rot.getNbOfIterations(); i++)
		{	
			tab.addTextCell(i,0,Integer.toString(i));
			tab.addDoubleCell(i,1,rot.getIterationVariance(i));
		}
		tab.transferData();
		finalizeSetup();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}
	
	/**
	 * Table of rotated loadings, one row per variable and one column per factor, with a subtitle
	 * naming the rotation method.
	 */
	public void iv_mRotationRotatedFactorLoadingTable_Action(java.awt.event.ActionEvent event)
	{
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// titel of the table
		Label label = new Label(iv_ResourceBundle.getString("Rotated Factor Loadings in the Variable Space"));
		label.setAlignment(Label.CENTER);
		IdmStatInt number_of_variables = new IdmStatInt();
		IdmStatInt number_of_factors = new IdmStatInt();
		IDMStatFactorRotation rot = iv_FacAnalResult.getFactorRotation();
		rot.getSize(number_of_variables,number_of_factors);
		// number of columns disregard the first column that contains the row names
		int number_of_columns = number_of_factors.ivValue + 1;
		// define the Multilist
		IDMMultiList tab = new IDMMultiList(number_of_columns);
		String type = null;

		// Type 1 and type 2 each select a named rotation method; every other value is shown as "NO
		// ROTATION".
		switch (rot.getRotationType())
		{
			case 1:
				type = new String( iv_ResourceBundle.getString("VARIMAX ROTATION") );
				break;
			case 2:
				type = new String( iv_ResourceBundle.getString("QUARTIMAX ROTATION") );
				break;
			default:
				type = new String( iv_ResourceBundle.getString("NO ROTATION") );
				break;
		}
		Label label2 = new Label(type);
		label2.setAlignment(Label.CENTER);
		// Set the header text, that is printed on the top of all pages
		tab.setHeaderText(label.getText() + " " + label2.getText());
		// Set the title label of the multilist
		setCenterPanel(tab,label2,label,true,0,20,20,20);
		// set headings
		String[] contents = new String[number_of_factors.ivValue];
		for (int j = 0; j < number_of_factors.ivValue; j++)
			contents[j] = rot.getFactorName(j);
		tab.setMatrixColumnsHeading(contents);
		for (int i = 0; i < number_of_variables.ivValue; i++)
		{
			tab.addTextCell(i,0,rot.getVariableName(i));
			for (int j = 0; j < number_of_factors.ivValue; j++)
				tab.addDoubleCell(i,j+1,rot.getFactorOfVariable(i,j));
		}
		tab.transferData();
		finalizeSetup();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}
	
/**
 * Same vector chart as the unrotated loading chart, but fed from the rotation data and titled with
 * two lines: the heading and the rotation method.
 */
public void iv_mRotationRotatedFactorLoadingChart_Action(java.awt.event.ActionEvent event)
	{
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		IdmStatInt number_of_variables = new IdmStatInt();
		IdmStatInt number_of_factors = new IdmStatInt();
		IDMStatFactorRotation rot = iv_FacAnalResult.getFactorRotation();
		rot.getSize(number_of_variables,number_of_factors);
		String[] labels = new String[number_of_variables.ivValue];
		for (int i = 0; i < number_of_variables.ivValue; i++)
			labels[i] = rot.getVariableName(i);
		IDMStatTable table = new IDMStatTable();
		table.setSize(number_of_factors.ivValue);
		for (int j = 0; j < number_of_factors.ivValue; j++)
		{
			table.setColumnHeading(j,rot.getFactorName(j));
			table.setDecimalColumn(j);
		}
		// Filled column by column in variable order, matching the labels array.
		for (int i = 0; i < number_of_variables.ivValue; i++)
			for (int j = 0; j < number_of_factors.ivValue; j++)
				table.append(j,rot.getFactorOfVariable(i,j));
		// vector chart
		IDMStatVectorChart chart = new IDMStatVectorChart(table,labels,this);
		String type = null;
		switch (rot.getRotationType())
		{
			case 1:
				type = new String( iv_ResourceBundle.getString("VARIMAX ROTATION") );
				break;
			case 2:
				type = new String( iv_ResourceBundle.getString("QUARTIMAX ROTATION") );
				break;
			default:
				type = new String( iv_ResourceBundle.getString("NO ROTATION") );
				break;
		}
		try
		{
			multiListVector = null;
			hasMultiListVector = false;
			reinitVisualizer();
			this.add(chart);
			// A two-row panel puts the heading above the rotation method in the North area.
			Container p = new Panel(new GridLayout(2,1));
			// Set titel into p
			p.add(new Label(iv_ResourceBundle.getString("Rotated Factor Loadings in the Variable Space"),Label.CENTER));
			p.add(new Label(type,Label.CENTER));
			this.add("North",p);
			this.setVisible(true);
		}
		catch (Exception exc)
			{System.out.println(exc.getMessage());}
		this.setVisible(true);	
		finalizeSetup();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * Two-column table of the percentage of variance for each rotated factor.
	 */
	public void iv_mRotationPercantage_Action(java.awt.event.ActionEvent event)
	{
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		
		// titel of the table
		Label label = new Label(iv_ResourceBundle.getString("Percentage of Variance for each Factor"));
		label.setAlignment(Label.CENTER);
		IdmStatInt number_of_variables = new IdmStatInt();
		IdmStatInt number_of_factors = new IdmStatInt();
		IDMStatFactorRotation rot = iv_FacAnalResult.getFactorRotation();
		rot.getSize(number_of_variables,number_of_factors);
		// factor name and percentage of variance
		int number_of_columns = 2;
		// define the Multilist
		IDMMultiList tab = new IDMMultiList(number_of_columns);
		// Set the header text, that is printed on the top of all pages
		tab.setHeaderText(label.getText());
		// Set the title label of the multilist
		setCenterPanel(tab,label,null,false,90,100,100,100);
		// set headings
		try
		{
			String[] contents = new String[number_of_columns];
			contents[0] = new String(iv_ResourceBundle.getString("Factor"));
			contents[1] = new String(iv_ResourceBundle.getString("Percentage of Variance"));
			tab.setHeadings(contents);
			tab.setColumnAlignment(0,IDMMultiList.LEFT);
			tab.setColumnAlignment(1,IDMMultiList.LEFT);
		}
		catch (java.beans.PropertyVetoException exc)
		{}
		// One row per factor, named by the rotation's factor names.
		for (int j = 0; j < number_of_factors.ivValue; j++)
		{
			tab.addTextCell(j,0,rot.getFactorName(j));
			tab.addDoubleCell(j,1,rot.getPercentageOfVariance(j));
		}
		tab.transferData();
		finalizeSetup();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}
	
	/**
	 * Compares each variable's communality before and after rotation: original, final and
	 * difference.
	 */
	public void iv_mRotationCommunalities_Action(java.awt.event.ActionEvent event)
	{
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// titel of the table
		Label label = new Label(iv_ResourceBundle.getString("Communalities (cos square) of Variables"));
		label.setAlignment(Label.CENTER);
		IdmStatInt number_of_variables = new IdmStatInt();
		IdmStatInt number_of_factors = new IdmStatInt();
		IDMStatFactorRotation rot = iv_FacAnalResult.getFactorRotation();
		rot.getSize(number_of_variables,number_of_factors);
		// variable name, original, final and difference
		int number_of_columns = 4;
		// define the Multilist
		IDMMultiList tab = new IDMMultiList(number_of_columns);
		// Set the header text, that is printed on the top of all pages
		tab.setHeaderText(label.getText());
		// Set the title label of the multilist
		setCenterPanel(tab,label,null,false,90,60,70,60);
		// set headings
		try
		{
			String[] contents = new String[number_of_columns];
			contents[0] = new String(iv_ResourceBundle.getString("Variable"));
			contents[1] = new String(iv_ResourceBundle.getString("Original"));
			contents[2] = new String(iv_ResourceBundle.getString("Final"));
			contents[3] = new String(iv_ResourceBundle.getString("Difference"));
			tab.setHeadings(contents);
			tab.setColumnAlignment(0,IDMMultiList.LEFT);
			tab.setColumnAlignment(1,IDMMultiList.LEFT);
			tab.setColumnAlignment(2,IDMMultiList.LEFT);
			tab.setColumnAlignment(3,IDMMultiList.LEFT);
		}
		catch (java.beans.PropertyVetoException exc)
		{}
		for (int i = 0; i < number_of_variables.ivValue; i++)
		{
			// Fresh holders for each variable, filled together by a single call.
			IdmStatDouble Original	= new IdmStatDouble();
			IdmStatDouble Final		= new IdmStatDouble();
			IdmStatDouble Difference= new IdmStatDouble();
			rot.getCommunalityOfVariable(i,Original,Final,Difference);
			tab.addTextCell(i,0,rot.getVariableName(i));
			tab.addDoubleCell(i,1,Original.ivValue);
			tab.addDoubleCell(i,2,Final.ivValue);
			tab.addDoubleCell(i,3,Difference.ivValue);
		}
		tab.transferData();
		finalizeSetup();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * Table of regression coefficients from variables to factors: one row per variable, one column
	 * per factor.
	 */
	public void iv_mRegression_Action(java.awt.event.ActionEvent event)
	{
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// titel of the table
		Label label = new Label(iv_ResourceBundle.getString("Regression Coefficients Variable to Factor"));
		label.setAlignment(Label.CENTER);
		IdmStatInt number_of_variables = new IdmStatInt();
		IdmStatInt number_of_factors = new IdmStatInt();
		IDMStatFactorRegression reg = iv_FacAnalResult.getFactorRegression();
		reg.getSize(number_of_variables,number_of_factors);
		// number of columns disregard the first column that contains the row names
		int number_of_columns = number_of_factors.ivValue + 1;
		// define the Multilist
		IDMMultiList tab = new IDMMultiList(number_of_columns);
		// Set the header text, that is printed on the top of all pages
		tab.setHeaderText(label.getText());
		// Set the title label of the multilist
		setCenterPanel(tab,label,null,true,0,20,20,20);
		String[] contents = new String[number_of_factors.ivValue];
		for (int j = 0; j < number_of_factors.ivValue; j++)
			contents[j] = reg.getFactorName(j);
		tab.setMatrixColumnsHeading(contents);
		// Cell (i, j+1) holds the coefficient of variable i for factor j.
		for (int i = 0; i < number_of_variables.ivValue; i++)
		{
			tab.addTextCell(i,0,reg.getVariableName(i));
			for (int j = 0; j < number_of_factors.ivValue; j++)
				tab.addDoubleCell(i,j+1,reg.getRegressionCoefficient(i,j));
		}
		tab.transferData();
		finalizeSetup();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}


	/**
	 * Two-column table of variables in rearranged order with their loading. It uses the shared
	 * iv_Titel label and replaces its text, so the label keeps this text until another view
	 * changes it.
	 */
	public void iv_mStructureSorted_Action(java.awt.event.ActionEvent event)
	{
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		iv_Titel.setText(iv_ResourceBundle.getString("Sorted Factor Loading"));
		iv_Titel.setAlignment(Label.CENTER);
		IDMStatFactorStructure structure = iv_FacAnalResult.getFactorStructure();
		// The structure reports a single count, used for the rows.
		int number_of_variables = structure.getSize();
		int number_of_columns = 2;
		// define the Multilist
		IDMMultiList tab = new IDMMultiList(number_of_columns);
		// Set the header text, that is printed on the top of all pages
		tab.setHeaderText(iv_Titel.getText());
		// Set the title label of the multilist
		setCenterPanel(tab,iv_Titel,null,true,0,20,20,20);
		try
		{
			String[] contents = new String[number_of_columns];
			contents[0] = new String(iv_ResourceBundle.getString("Variable"));
			contents[1] = new String(iv_ResourceBundle.getString("Loading"));
			tab.setHeadings(contents);
			tab.setColumnAlignment(0,IDMMultiList.LEFT);
			tab.setColumnAlignment(1,IDMMultiList.LEFT);
		}
		catch (java.beans.PropertyVetoException exc)
		{}
		for (int i = 0; i < number_of_variables; i++)
		{
			// Names and loadings are both read in rearranged order, so each row's pair matches.
			tab.addTextCell(i,0,structure.getRearrangedVariableName(i));
			tab.addDoubleCell(i,1,structure.getRearrangedFactorOfVariable(i));
		}
		tab.transferData();
		finalizeSetup();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * Rearranged correlation matrix as percentages, one row and one column per variable, with a
	 * help line below the title.
	 */
	public void iv_mStructureRearranged_Action(java.awt.event.ActionEvent event)
	{
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		iv_Titel.setText(iv_ResourceBundle.getString("Rearranged Correlation Matrix (Percentages)"));
		iv_Titel.setAlignment(Label.CENTER);
		Font f = getFont();
		// Makes the shared iv_Titel bold in the frame's font and size. The bold font stays on the
		// label for later views that reuse it, such as the sorted loading view.
		iv_Titel.setFont(new Font(f.getName(),Font.BOLD,f.getSize())); 
		// help-label
		Label label = new Label(iv_ResourceBundle.getString("(Leading diagonal: Most correlated factor)"),
								Label.CENTER);
		IDMStatFactorStructure structure = iv_FacAnalResult.getFactorStructure();
		int number_of_variables = structure.getSize();
		// number of columns disregard the first column that contains the row names
		int number_of_columns = number_of_variables + 1;
		// define the Multilist
		IDMMultiList tab = new IDMMultiList(number_of_columns);
		// Set the header text, that is printed on the top of all pages
		tab.setHeaderText(iv_Titel.getText() + " " + label.getText());
		// Set the title label of the multilist
		setCenterPanel(tab,label,iv_Titel,true,0,20,20,20);
		String[] contents = new String[number_of_variables];
		// Column and row headings use the same rearranged order, so cell (i, j+1) pairs the i-th
		// and j-th rearranged variables.
		for (int j = 0; j < number_of_variables; j++)
			contents[j] = structure.getRearrangedVariableName( j );
		tab.setMatrixColumnsHeading(contents);
		for (int i = 0; i < number_of_variables; i++)
		{
			tab.addTextCell(i, 0, structure.getRearrangedVariableName(i));
			for (int j = 0; j < number_of_variables; j++)
				tab.addDoubleCell(i, j+1, structure.getRearrangedCorrelationOfVariables(i,j));
		}
		tab.transferData();
		finalizeSetup();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}
	

/*******************************************************************************************
 * Constructor
 * Initialise the object (include the frame-objects)
 *******************************************************************************************/
	public IDMStatFactorAnalysisResultView(String FileName,String imageDir, String SettingsName) 
	{
		// The constructor's order matters: the resource bundle must exist before any string
		// lookup, load() must set the rotation and structure flags before init() builds the menus,
		// and init() must create the toolbar buttons before initialView() calls finalizeSetup.
		super();
		idm_Cursor		= new Cursor(Cursor.DEFAULT_CURSOR);
		iv_imageDirectory = imageDir;
		this.setBackground(new Color(0xC0C0C0));
		setWindowPos();
		// Placed one eighth of the screen width and height away from the top-left corner.
		setLocation(iv_xpos/8,iv_ypos/8);	
		iv_FileName = new String( FileName );
		iv_SettingsName	= SettingsName;
		ResourceBundle();

		// getImage does not fail on a missing file, so opening the same path with a FileReader is
		// used as an existence test; if the open throws, no icon is set.
		Image image = Toolkit.getDefaultToolkit().getImage(imageDir + "idmmal06.gif");
		// only use the icon if the image file can be opened
		InputStreamReader test = null;
		try 
		{
		    test = new FileReader(imageDir + "idmmal06.gif");
		}
		catch (Exception e)
		{ 
		    image = null;
		}
		finally
		{
		    // When the open failed, test is still null and the close throws; that exception is
		    // swallowed here.
		    try {test.close();} catch (Exception e){}
		}
		if(image != null){
		    this.setIconImage(image);
		}

		// A load failure ends the process inside load(), so init() only runs with a loaded result.
		load();
		init();
		initialView();
	}

	/**
	 * Stores the screen width and height in iv_xpos and iv_ypos; the constructor, setWindowSize
	 * and setCenterPanel all size from these.
	 */
	private void setWindowPos()
	{
		Dimension toolkit = Toolkit.getDefaultToolkit().getScreenSize();
		iv_xpos = toolkit.width;
		iv_ypos = toolkit.height;
	}

	/**
	 * Builds the File, Edit and View menus. The Rotation and Structure submenus are created only
	 * when load() found those sections; otherwise their item fields stay null, and InitialAction
	 * must test the same flags before using them.
	 */
	private void setMenu()
	{
		mainMenuBar = new MenuBar();
		// -------------- File
		iv_mFile = new Menu(iv_ResourceBundle.getString("File"));
		iv_mSaveAs = new MenuItem(iv_ResourceBundle.getString("Save As..."),
												new MenuShortcut(83));
		iv_mFile.add(iv_mSaveAs);
		m_Print = new MenuItem(iv_ResourceBundle.getString("Print..."), 
												new MenuShortcut(80));
		// "Print" menu-item is disabled on AIX with a Russian locale
		if (((System.getProperty("os.name")).equalsIgnoreCase("AIX")) && (Locale.getDefault().getLanguage().equalsIgnoreCase("ru"))) {
				m_Print.setEnabled(false);
		}
		iv_mFile.add(m_Print);
		iv_mExportTable = new MenuItem(iv_ResourceBundle.getString("Export..."));
		iv_mFile.add(iv_mExportTable);
		iv_mFile.addSeparator();
		iv_mExit = new MenuItem(iv_ResourceBundle.getString("Exit"), new MenuShortcut(81));
		iv_mFile.add(iv_mExit);
		mainMenuBar.add(iv_mFile);

		// -------------- Edit
		iv_mEdit = new Menu( iv_ResourceBundle.getString("Edit"));
		iv_mCopy2Clipboard = new MenuItem( iv_ResourceBundle.getString("Copy"), 
								new MenuShortcut(67));
		iv_mEdit.add(iv_mCopy2Clipboard);
		mainMenuBar.add(iv_mEdit);
		
		// -------------- View
		iv_mView = new Menu( iv_ResourceBundle.getString("View"));
		
		// iv_mInput
		iv_mInput = new Menu( iv_ResourceBundle.getString("Input Variables"));
		iv_mView.add(iv_mInput);
		// A trailing space is appended to this submenu's label.
		iv_mInputCorrelation = new Menu(iv_ResourceBundle.getString("Correlation Coefficients of Variables") + " ");
		iv_mInput.add(iv_mInputCorrelation);
		iv_Table = new MenuItem( iv_ResourceBundle.getString("Table"));
		iv_mInputCorrelation.add(iv_Table);
		iv_Chart = new MenuItem( iv_ResourceBundle.getString("Chart"));
		iv_mInputCorrelation.add(iv_Chart);

		iv_mInputEigenvalues = new MenuItem( iv_ResourceBundle.getString("Eigenvalues of the Correlation Matrix"));
		iv_mInput.add(iv_mInputEigenvalues);

		// iv_mFactors
		iv_mFactors = new Menu( iv_ResourceBundle.getString("Factors"));
		iv_mView.add(iv_mFactors);
	   
		iv_mFactorsPercentage = new Menu( iv_ResourceBundle.getString("Percentage of Factors"));
		iv_mFactors.add(iv_mFactorsPercentage);
		
		// The "Table" and "Chart" items under Percentage of Factors lead to iv_mText_Action and
		// showFactorPercentGraphics.
		iv_mText = new MenuItem( iv_ResourceBundle.getString("Table"));
		iv_mFactorsPercentage.add(iv_mText);
		iv_mGraphic = new MenuItem( iv_ResourceBundle.getString("Chart"));
		iv_mFactorsPercentage.add(iv_mGraphic);

		iv_mFactorsEigenvectors = new MenuItem( iv_ResourceBundle.getString("Eigenvectors of Factors in the Variable Space"));
		iv_mFactors.add(iv_mFactorsEigenvectors);

		iv_mFactorsFactor = new Menu( iv_ResourceBundle.getString("Factor Loadings in the Variable Space"));
		iv_mFactorsFactorLoadingTable = new MenuItem( iv_ResourceBundle.getString("Table"));
		iv_mFactorsFactorLoadingChart = new MenuItem( iv_ResourceBundle.getString("Chart"));
		iv_mFactorsFactor.add(iv_mFactorsFactorLoadingTable);
		iv_mFactorsFactor.add(iv_mFactorsFactorLoadingChart);
		iv_mFactors.add(iv_mFactorsFactor);
		
		iv_mFactorsCommunalities = new MenuItem( iv_ResourceBundle.getString("Communalities (cos square) of Variables"));
		iv_mFactors.add(iv_mFactorsCommunalities);

		// iv_mRotation
		if (iv_existsFactorRotation) 
		{
			iv_mRotation = new Menu( iv_ResourceBundle.getString("Rotation"));
			iv_mView.add(iv_mRotation);

			iv_mRotationIteration = new MenuItem( iv_ResourceBundle.getString("Iterations of Rotation"));
			iv_mRotation.add(iv_mRotationIteration);

			iv_mRotationRotated = new Menu( iv_ResourceBundle.getString("Rotated Factor Loadings in the Variable Space"));
			iv_mRotationRotatedFactorLoadingTable = new MenuItem( iv_ResourceBundle.getString("Table"));
			iv_mRotationRotatedFactorLoadingChart = new MenuItem( iv_ResourceBundle.getString("Chart"));
			iv_mRotationRotated.add(iv_mRotationRotatedFactorLoadingTable);
			iv_mRotationRotated.add(iv_mRotationRotatedFactorLoadingChart);
			iv_mRotation.add(iv_mRotationRotated);

			iv_mRotationPercantage = new MenuItem( iv_ResourceBundle.getString("Percentage of Variance for each Factor"));
			iv_mRotation.add(iv_mRotationPercantage);

			iv_mRotationCommunalities = new MenuItem( iv_ResourceBundle.getString("Communalities (cos square) of Variables"));
			iv_mRotation.add(iv_mRotationCommunalities);
		}
		
		// iv_Regression
		iv_mRegression = new MenuItem( iv_ResourceBundle.getString("Regression Coefficients Variable to Factor"));
		iv_mView.add(iv_mRegression);
		
	// iv_mStructure
		if ( iv_existsFactorStructure )
		{
			iv_mStructure = new Menu( iv_ResourceBundle.getString("Structure of Factors"));
			iv_mView.add(iv_mStructure);

			iv_mStructureSorted = new MenuItem( iv_ResourceBundle.getString("Sorted Factor Loading"));
			iv_mStructure.add(iv_mStructureSorted);
			iv_mStructureRearranged = new MenuItem( iv_ResourceBundle.getString("Rearranged Correlation Matrix"));
			iv_mStructure.add(iv_mStructureRearranged);
		}

		mainMenuBar.add(iv_mView);
		setMenuBar(mainMenuBar);
	}

	/**
	 * Both sides are derived from the screen width: on a 1280-pixel-wide screen the window is 960
	 * wide and 640 high.
	 */
	private void setWindowSize() {
		this.setSize(3*(iv_xpos/4), iv_xpos/2);
	}

	private void InitialFileDialog()
	{
		SaveAsFileDialog = new FileDialog( this, iv_ResourceBundle.getString("Save As"),FileDialog.SAVE);
	}

	/**
	 * Registers the window listener and one shared Action on every menu item. The rotation and
	 * structure registrations use the same flags as setMenu; if those drift apart, a null item is
	 * dereferenced here.
	 */
	private void InitialAction()
	{
		addWindowListener(new Window(this));
		// A Reference to the ActionListener
		Action l = new Action();
		// Add the listener
		iv_mSaveAs.addActionListener(l);
		m_Print.addActionListener(l);
		iv_mExit.addActionListener(l);
		iv_mExportTable.addActionListener(l);
		iv_mCopy2Clipboard.addActionListener(l);
		iv_Table.addActionListener(l);
		iv_Chart.addActionListener(l);
		iv_mInputEigenvalues.addActionListener(l);
		iv_mFactorsPercentage.addActionListener(l);
		iv_mGraphic.addActionListener(l);
		iv_mText.addActionListener(l);
		iv_mFactorsEigenvectors.addActionListener(l);
		iv_mFactorsFactor.addActionListener(l);
		iv_mFactorsFactorLoadingChart.addActionListener(l);
		iv_mFactorsFactorLoadingTable.addActionListener(l);
		iv_mFactorsCommunalities.addActionListener(l);
		if (iv_existsFactorRotation) {
			iv_mRotationIteration.addActionListener(l);
			iv_mRotationRotatedFactorLoadingTable.addActionListener(l);
			iv_mRotationRotatedFactorLoadingChart.addActionListener(l);
			iv_mRotationPercantage.addActionListener(l);
			iv_mRotationCommunalities.addActionListener(l);
		}
		iv_mRegression.addActionListener(l);
		if ( iv_existsFactorStructure )
		{
			iv_mStructureSorted.addActionListener(l);
			iv_mStructureRearranged.addActionListener(l);
		}
	}
	
	/**
	 * Method setCenterPanel
	 * 
	 * set multilist and titel-label to current container
	 * 
	 * 
	 * @param tl - IDMMultiList
	 * @param t1 - Label
	 * @param t2 - Label
	 * @param expand - boolean
	 * @param top - int
	 * @param left - int
	 * @param bottom - int
	 * @param right - int
	 */
	void setCenterPanel(IDMMultiList	tl,
						Label			t1,
						Label			t2,
						boolean			expand,				
						int				top,
						int				left,
						int				bottom,
						int				right)
	{
		// store the multilist to a global variable to be able to print/copy 
		multiListVector = new Vector();
		// The table becomes the only entry, so print, copy and export act on exactly the table
		// just shown.
		multiListVector.addElement(tl);
		// Set before reinitVisualizer, which reads this flag to enable copy and export.
		this.hasMultiListVector = true;
		// remove all components from container
		reinitVisualizer();
		iv_gridBagLayout = new GridBagLayout();
		Container CenterPanel;
		Container Panel1 = new Panel();
		// With two labels, a one-column grid puts t2 above t1; with one label, t1 sits alone in a
		// FlowLayout.
		if (t2 != null)
		{
			Panel1.setLayout(new GridLayout(0,1));
			Panel1.add(t2);
			Panel1.add(t1);
		}
		else
		{
			Panel1.setLayout(new FlowLayout());
			Panel1.add(t1);
		}
		Container Panel2 = new Panel();
		// Panel2 keeps Panel's default FlowLayout, so the title block keeps its preferred size in
		// the North area instead of stretching.
		Panel2.add(Panel1);
		CenterPanel = new Panel();
		CenterPanel.setLayout(iv_gridBagLayout);
		CenterPanel.add(tl);
		GridBagConstraints Constraints = null;
		Constraints = new GridBagConstraints();
		Constraints.weightx = 1.0;
		Constraints.weighty = 1.0;
		Constraints.fill = GridBagConstraints.BOTH;
		// Expanded lists get weight 4 and fill both ways. Otherwise weight 1 and fill are kept and
		// the list gets internal padding of half the screen width and a third of its height: on a
		// 1280x1024 screen, ipadx 640 and ipady 341.
		if (expand  == true)
		{
			Constraints.weightx = 4.0;
			Constraints.weighty = 4.0;
			Constraints.fill = GridBagConstraints.BOTH;
		}
		else
		{
			Constraints.ipadx = (int)iv_xpos/2;
			Constraints.ipady = (int)iv_ypos/3;
		}
		// The caller's insets set the margin around the list in all four directions.
		Constraints.insets = new Insets(top,left,bottom,right);
		iv_gridBagLayout.setConstraints(tl,Constraints);
		this.add("North",Panel2);
		this.add("Center",CenterPanel);
		// The title goes North and the grid-bag panel with the list fills the center.
		this.setVisible(true);
	}

	/**
	 * set the buttons into the toolbar
	 */
	private void setToolbar() {
		// A Reference to the ActionListener
		Action l = new Action();		
		iv_saveAsButton = new IDMStatToolbarButton( iv_imageDirectory + "idmasava.gif",
									iv_ResourceBundle.getString("Save As...") );
		iv_saveAsButton.addActionListener(l);
		addToolbar(iv_saveAsButton);
			
		iv_printButton = new IDMStatToolbarButton(iv_imageDirectory + "idmaprint.gif",
									iv_ResourceBundle.getString("Print..."));
		iv_printButton.addActionListener(l);
		addToolbar(iv_printButton);

		iv_copyButton = new IDMStatToolbarButton(iv_imageDirectory + "idmacopy.gif",
									iv_ResourceBundle.getString("Copy") );
		iv_copyButton.addActionListener(l);
		addToolbar(iv_copyButton);
		addToolbar(new Label(" "));
		
		iv_zoomInButton = new IDMStatToolbarButton(iv_imageDirectory + "idmazomi.gif",
									iv_ResourceBundle.getString("Zoom in") );
		iv_zoomInButton.addActionListener(l);
		addToolbar(iv_zoomInButton);

		iv_zoomOutButton = new IDMStatToolbarButton(iv_imageDirectory + "idmazomo.gif",
									iv_ResourceBundle.getString("Zoom out") );
		iv_zoomOutButton.addActionListener(l);
		addToolbar(iv_zoomOutButton);
	}

	/**
	 * Reads the result file named in the constructor and records whether rotation and structure
	 * sections exist. An IDMException is shown in a dialog and the program then ends, since no
	 * view can be built without the result.
	 */
	void load()
	{
		try
		{
			iv_FacAnalResult = new IDMStatFactorAnalysisResult( iv_FileName );
			iv_FacAnalResult.load();
			// These flags decide which menus setMenu builds and which listeners InitialAction
			// adds.
			if( iv_FacAnalResult.existsFactorRotation() == true )
				iv_existsFactorRotation = true;
			else
				iv_existsFactorRotation = false;
			if( iv_FacAnalResult.existsFactorStructure() == true )
				iv_existsFactorStructure = true;
			else
				iv_existsFactorStructure = false;
			return;
		}
		catch( IDMException idm_exc )
		{
			IDMStatErrorDlg errorDlg = new IDMStatErrorDlg(null,true,iv_ResourceBundle.getString("Warning"),idm_exc.getExceptionID()+" "+idm_exc.getComponent()+": "+idm_exc.getMessage());
			errorDlg = null;
			System.exit(1);
		}
		return; 
	}
	
	/**
	 * Creates the string source used for every localized label; it has to run before any getString
	 * call.
	 */
	private void ResourceBundle()
	{
		iv_ResourceBundle = new IDMResource( );
		iv_ResourceBundle.ResourceBundle();
	}

	/**
	 * Builds the window chrome. setMenu and setToolbar create every item and button before
	 * InitialAction attaches the listeners to them.
	 */
	public void init()
	{
		setResizable( true );
		setWindowPos();
		setWindowSize();
		this.setTitle(iv_ResourceBundle.getString("Factor Analysis - ") + iv_SettingsName);
		setMenu();
		setToolbar();
		// Aligns the shared title label that the structure views later reuse.
		iv_Titel.setAlignment(Label.CENTER);
		InitialAction();
	}

	/**
	 * Set by load() and read by setMenu and InitialAction; both start false until the result file
	 * is read.
	 */
	boolean			iv_existsFactorRotation = false;
	boolean			iv_existsFactorStructure = false;
	GridBagLayout	iv_gridBagLayout;
	FileDialog		SaveAsFileDialog;
	/**
	 * A shared title label whose text is replaced by the structure views, which also make its font
	 * bold.
	 */
	Label			iv_Titel = new Label("Rotated  Factor  Matrix  for  Variables  and  Factors");

	MenuBar			mainMenuBar;
	Menu			iv_mFile;
	MenuItem       	iv_mSaveAs;
	MenuItem       	iv_mExportTable;
	MenuItem       	m_Print;
	MenuItem       	iv_mExit;
	Menu			iv_mEdit;
	MenuItem       	iv_mCopy2Clipboard;
	Menu			iv_mView;
	Menu			iv_mInput;
	Menu			iv_mInputCorrelation;
	MenuItem       	iv_Chart;
	MenuItem       	iv_Table;
	MenuItem       	iv_mInputEigenvalues;
	Menu			iv_mFactors;
	Menu			iv_mFactorsPercentage;
	MenuItem       	iv_mText;
	MenuItem       	iv_mGraphic;
	MenuItem       	iv_mFactorsEigenvectors;
	Menu			iv_mFactorsFactor;
	MenuItem       	iv_mFactorsCommunalities;
	MenuItem       	iv_mFactorsFactorLoadingChart;
	MenuItem       	iv_mFactorsFactorLoadingTable;
	Menu			iv_mRotation;
	MenuItem       	iv_mRotationIteration;
	Menu			iv_mRotationRotated;
	MenuItem       	iv_mRotationRotatedFactorLoadingChart;
	MenuItem       	iv_mRotationRotatedFactorLoadingTable;
	MenuItem       	iv_mRotationPercantage;
	MenuItem       	iv_mRotationCommunalities;
	MenuItem       	iv_mRegression;
	Menu			iv_mStructure;
	MenuItem       	iv_mStructureSorted;
	MenuItem       	iv_mStructureRearranged;

	/**
	 * Screen width and height captured by setWindowPos.
	 */
	int iv_xpos;
	int iv_ypos;
	
	private IDMResource iv_ResourceBundle;
	private Cursor		idm_Cursor;
	/**
	 * Tables in the current view for print, copy and export; null whenever a chart view is shown.
	 */
	private Vector      multiListVector;
	/**
	 * Mirrors whether multiListVector holds a table; reinitVisualizer reads it to enable copy and
	 * export.
	 */
	private boolean     hasMultiListVector = false;
	/**
	 * IDMStatVectorChart components found by the latest finalizeSetup scan; null before the first
	 * scan.
	 */
	private Vector		iv_zoomingVector;
	/**
	 * True when the latest scan found at least one vector chart; drives the zoom buttons' enabled
	 * state.
	 */
	private boolean		iv_hasZoomingVector = false;
	String iv_imageDirectory;
	IDMStatToolbarButton iv_saveAsButton;
	IDMStatToolbarButton iv_copyButton;
	IDMStatToolbarButton iv_printButton;
	IDMStatToolbarButton iv_zoomInButton;
	IDMStatToolbarButton iv_zoomOutButton;

}// end class

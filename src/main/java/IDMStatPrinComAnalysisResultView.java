/*
 * Shows the results of a principal component analysis that are loaded from a file in one AWT
 * frame. The results can be viewed as charts or tables, and the frame offers save, print, export,
 * copy and zoom. The constructor loads an IDMStatPrinComAnalysisResult, init() builds the menus,
 * toolbar and listeners, and initialView() shows the proportion and cumulative charts. Every menu
 * item and toolbar button goes through the Action dispatcher. Chart views rebuild panelMain1 and
 * table views rebuild panelMain2 through setCenterPanel, while multiListVector and the zoom list
 * decide which commands are enabled. init() must run before any view method, because finalizeSetup
 * and reinitVisualizer use the toolbar buttons and menu items that it creates.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Label;
import java.awt.LayoutManager;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.MenuShortcut;
import java.awt.Panel;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyVetoException;
import java.io.FileReader;
import java.util.Vector;

import symantec.itools.awt.ButtonBase;

public class IDMStatPrinComAnalysisResultView extends IDMStatFrame {
    /**
     * Holds null when loading failed in the constructor; every view method reads it without a
     * check except showPrinGraphics, which ends the process instead.
     */
    IDMStatPrinComAnalysisResult iv_PrinComAnalResult;
    /**
     * Matrix type from the loaded result; getTypeNameOfMatrix maps 0 to correlation and 1 to
     * covariance, and any other value to a null title.
     */
    int idm_TypeOfMatrix;
    /**
     * Container for chart views; setCenterPanel hides it when a table is shown, so only one of the
     * two main panels is visible at a time.
     */
    Panel panelMain1;
    /**
     * Container for table views; chart views hide it before they rebuild panelMain1.
     */
    Panel panelMain2;

    FileDialog SaveAsFileDialog;

    MenuBar mainMenuBar;
    Menu m_File;
    MenuItem m_Print;
    MenuItem m_SaveAs;
    MenuItem iv_mExportTable;
    MenuItem m_Exit;
    Menu iv_mEdit;
    MenuItem iv_mCopy2Clipboard;
    Menu m_View;
    Menu m_VariableCorrelation;
    MenuItem m_Table;
    MenuItem m_Chart;
    Menu m_PrincipalAttributes;
    MenuItem m_Text;
    MenuItem m_Graphic;
    Menu m_EigenVector;
    MenuItem m_EigenVectorTable;
    MenuItem m_EigenVectorChart;

    /**
     * Screen width and height in pixels, set by setWindowPos and used for window position, window
     * size and table padding.
     */
    int iv_xpos, iv_ypos;

    GridBagLayout iv_gridBagLayout;
    /**
     * Layout the frame had at construction; the principal-attribute and eigenvector table views
     * restore it before they rebuild the frame.
     */
    LayoutManager iv_dafaultLayout;

    IDMChObjectData iv_CumulativeidmobjData;

    String iv_FileName, iv_SettingsName, iv_imageDirectory;

    IDMStatToolbarButton iv_saveAsButton, iv_copyButton, iv_printButton, iv_zoomInButton, iv_zoomOutButton;

    private IDMResource iv_ResourceBundle;
    /**
     * Tables shown by the current view; set to a one-element Vector by setCenterPanel and to null
     * by chart views, and drives print, copy and export.
     */
    private Vector multiListVector;
    private boolean hasMultiListVector = false;
    /**
     * Vector charts found in the frame by the latest finalizeSetup; null until the first call.
     */
    private Vector iv_zoomingVector;
    private boolean iv_hasZoomingVector = false;


    Cursor idm_Cursor = new Cursor(Cursor.DEFAULT_CURSOR);


    /**
     * void Frame1_WindowClosing(WindowEvent event) description:
     * The window closing handler
     */
    void Frame1_WindowClosing(WindowEvent event) {
        // Hides the frame and then ends the whole JVM, not just this window.
        this.setVisible(false);
        System.exit(0);
    }

    void Exit_Action(ActionEvent event) {
        this.setVisible(false);
        System.exit(0);
    }

    /**
     * void SaveAs_Action(ActionEvent event) description: Saves the
     * analysis result to a file chosen by the user
     * 
     * @param event -
     *            java.awt.event.ActionEvent
     */
    void SaveAs_Action(ActionEvent event) {
        // Builds a new modal save dialog on each call; show() blocks until the user confirms or
        // cancels.
        FileDialog SaveAs = new FileDialog(this, iv_ResourceBundle.getString("Save As"), FileDialog.SAVE);
        SaveAs.show();

        // getFile() is null when the user cancels, and then nothing happens.
        if (SaveAs.getFile() != null) {
            if (SaveAs.getFile().length() > 0) {
                if (iv_PrinComAnalResult != null) {
                    try {
                        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                        // The full target path is the chosen directory followed by the file name.
                        iv_PrinComAnalResult.save(SaveAs.getDirectory() + SaveAs.getFile());

                    } catch (IDMException ex) {
                        // A failed save shows a modal warning built from the exception id, the
                        // component and the message instead of passing the error on.
                        new IDMStatErrorDlg(this, true, iv_ResourceBundle.getString("Warning"), ex
                                .getExceptionID()
                                + " " + ex.getComponent() + ": " + ex.getMessage());
                    } finally {
                        SaveAs.dispose();
                        // Runs in finally so the wait cursor is reset even when save throws.
                        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                    }
                }

            } else {
                // An empty file name is reported as a warning and nothing is saved.
                new IDMStatErrorDlg(null, true, iv_ResourceBundle.getString("Warning"), iv_ResourceBundle
                        .getString("File does not exist."));
            }
        }

    }

    /**
     * void Print_Action(ActionEvent event) description: Sends the
     * currently selected data printout to the printer
     * 
     * @param event -
     *            java.awt.event.ActionEvent
     */
    void Print_Action(ActionEvent event) {
        // A table view prints each table through its own print method with the frame title; any
        // other view prints the whole frame through IDMStatPrint.
        if (hasMultiListVector) {
            for (int i = 0; i < multiListVector.size(); i++) {
                ((IDMMultiList) multiListVector.elementAt(i)).print(this.getTitle());
            }
        } else {

            IDMStatPrint p = new IDMStatPrint(this, iv_ResourceBundle.getString("Statistics Printout"));
            // Prints only when init() returns true, and then releases the print job with exit().
            if (p.init()) {
                p.printPage();
                p.exit();
            }
        }
    }

    public void exportTable_Action(ActionEvent event) {
        // The null check covers chart views, which clear multiListVector.
        if (multiListVector != null) {
            for (int i = 0; i < multiListVector.size(); i++) {
                ((IDMMultiList) multiListVector.elementAt(i)).export2File();
            }
        }
    }

    public void zoomIn_Action(ActionEvent event) {
        // Before the first finalizeSetup there is no list, so zooming does nothing.
        if (iv_zoomingVector == null) {
            return;
        }
        for (int i = 0; i < iv_zoomingVector.size(); i++) {
            // Only vector charts can zoom; anything else in the list is skipped.
            if (iv_zoomingVector.elementAt(i) instanceof IDMStatVectorChart) {
                ((IDMStatVectorChart) iv_zoomingVector.elementAt(i)).zoomIn();
            }
        }
    }

    public void zoomOut_Action(ActionEvent event) {
        if (iv_zoomingVector == null) {
            return;
        }
        for (int i = 0; i < iv_zoomingVector.size(); i++) {
            if (iv_zoomingVector.elementAt(i) instanceof IDMStatVectorChart) {
                ((IDMStatVectorChart) iv_zoomingVector.elementAt(i)).zoomOut();
            }
        }
    }

    public void finalizeSetup() {
        // Starts with a new list on each call, so charts from an earlier view are not kept once
        // their view is replaced.
        iv_zoomingVector = new Vector();
        iv_hasZoomingVector = false;
        // Searches the whole frame, so the charts being searched for must already be added when
        // this runs.
        collectZoomingCharts(this);
        // The zoom buttons are enabled only when at least one vector chart was found.
        this.iv_zoomInButton.setEnabled(iv_hasZoomingVector);
        this.iv_zoomOutButton.setEnabled(iv_hasZoomingVector);

        // Disable Print buttons on AIX with russian value
        if (System.getProperty("os.name").equalsIgnoreCase("AIX")
                && java.util.Locale.getDefault().getLanguage().equalsIgnoreCase("ru")) {
            this.iv_printButton.setEnabled(false);
        }
    }

    /**
     * Walks the component tree depth first and appends every IDMStatVectorChart it meets to
     * iv_zoomingVector.
     */
    private void collectZoomingCharts(Container parentContainer) {
        Component[] children = parentContainer.getComponents();

        for (int i = 0; i < children.length; i++) {
            // Every child that is a Container is searched in turn, so charts nested in panels at
            // any depth are found.
            if (children[i] instanceof Container) {
                collectZoomingCharts((Container) children[i]);
            }
            if (children[i] instanceof IDMStatVectorChart) {
                iv_zoomingVector.addElement(children[i]);
                iv_hasZoomingVector = true;
            }
        }
    }

    /**
     * Empties the frame before a view adds its panel, then enables copy and export only when a
     * table is shown.
     */
    public void reinitVisualizer() {
        removeAll();

        // When DBCS on AIX is detected, copy stays disabled even while a table is shown.
        if (!IDMStatUtil.isDBCSonAIX()) {
            iv_mCopy2Clipboard.setEnabled(hasMultiListVector);
            this.iv_copyButton.setEnabled(hasMultiListVector);
        } else {
            // Copy and the copy button are disabled in DBCS on AIX.
            iv_mCopy2Clipboard.setEnabled(false);
            this.iv_copyButton.setEnabled(false);
        }
        iv_mExportTable.setEnabled(hasMultiListVector);
    }

    /**
     * Copies each shown table to the clipboard; chart views leave multiListVector null, so nothing
     * is copied there.
     */
    void copy2Clipboard_Action(ActionEvent event) {
        if (multiListVector != null) {
            for (int i = 0; i < multiListVector.size(); i++) {
                ((IDMMultiList) multiListVector.elementAt(i)).copy2Clipboard();
            }
        }
    }

    /**
     * public void VariableCorrelationChart_Action(ActionEvent event) description:
     * Displays the matrix of variables as charts
     * 
     * @param event -
     *            java.awt.event.ActionEvent
     */
    public void VariableCorrelationChart_Action(ActionEvent event) {
        // Filled by getSize; nRow is the number of variables, and the matrix of variables is
        // square with that size.
        IdmStatInt nRow = new IdmStatInt();
        IdmStatInt nColumm = new IdmStatInt();
        Container gridPanel = new Panel(new GridLayout());
        Container labelContainer = new Panel();

        Label SortTitleLabel;
        SortTitleLabel = new Label(getTypeNameOfMatrix(idm_TypeOfMatrix), Label.CENTER);

        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // A chart view has no tables, so this clears the table state, and reinitVisualizer then
        // disables copy and export.
        multiListVector = null;
        hasMultiListVector = false;
        reinitVisualizer();
        finalizeSetup();

        panelMain2.setVisible(false);
        panelMain1.removeAll();
        panelMain1.setLayout(new BorderLayout());
        iv_PrinComAnalResult.getSize(nRow, nColumm);

        // Creates one scrollable chart per variable; for example 3 variables give 3 charts of 3
        // values each, one per matrix row.
        IDMChScrollCharts scrollTest = new IDMChScrollCharts(nRow.ivValue);
        String axisName[] = new String[nRow.ivValue];
        for (int i = 0; i < nRow.ivValue; i++) {
            axisName[i] = iv_PrinComAnalResult.getVariableName(i);
        }

        // One row buffer is refilled for each variable i with that variable's correlation or
        // covariance against all variables, and is then passed to setRow.
        double[] inValueArray = new double[nRow.ivValue];

        for (int i = 0; i < nRow.ivValue; i++) {
            for (int j = 0; j < nRow.ivValue; j++) {
                inValueArray[j] = iv_PrinComAnalResult.getMatrixOfVariables(i, j);
            }
            scrollTest.setRow(i, inValueArray, axisName, iv_PrinComAnalResult.getVariableName(i));
        }

        // Sorts first and then shows, so the charts appear in sorted order.
        scrollTest.sortCharts();
        scrollTest.showCharts();

        gridPanel.add(scrollTest);
        labelContainer.add(SortTitleLabel);
        panelMain1.add("North", labelContainer);
        panelMain1.add("Center", gridPanel);
        add(panelMain1);
        panelMain1.setVisible(true);

        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        setVisible(true);
    }

    /**
     * public void VariableCorrelationTable_Action(ActionEvent event) description:
     * Displays the matrix of variables as a table
     * 
     * @param event -
     *            java.awt.event.ActionEvent
     */
    public void VariableCorrelationTable_Action(ActionEvent event) {
        // Lays the matrix of variables out as a table with the variable names down the first
        // column.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        Label SortTitleLabel = new Label(getTypeNameOfMatrix(idm_TypeOfMatrix));
        SortTitleLabel.setAlignment(Label.CENTER);

        IdmStatInt nRows = new IdmStatInt();
        IdmStatInt nColumn = new IdmStatInt();
        iv_PrinComAnalResult.getSize(nRows, nColumn);

        // One column more than there are variables, because column 0 holds the row's variable
        // name.
        IDMMultiList multiListPrin = new IDMMultiList(nRows.ivValue + 1);
        multiListPrin.setHeaderText(SortTitleLabel.getText());

        // The table is registered and placed before the cells are filled; the cells become visible
        // with transferData.
        setCenterPanel(multiListPrin, SortTitleLabel, true, 0, 20, 20, 20);

        String[] pHeadings = new String[nRows.ivValue];
        for (int i = 0; i < nRows.ivValue; i++) {
            pHeadings[i] = iv_PrinComAnalResult.getVariableName(i);
        }
        multiListPrin.setMatrixColumnsHeading(pHeadings);
        for (int i = 0; i < nRows.ivValue; i++) {
            multiListPrin.addTextCell(i, 0, iv_PrinComAnalResult.getVariableName(i));
            for (int j = 0; j < nRows.ivValue; j++) {
                // The offset j + 1 skips the name column; with 2 variables the value at (1,0) goes
                // to cell (1,1).
                multiListPrin.addDoubleCell(i, j + 1, iv_PrinComAnalResult.getMatrixOfVariables(i, j));
            }
        }

        // Moves the added cells into the visible table; cells added after this call would not be
        // shown.
        multiListPrin.transferData();

        finalizeSetup();

        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * void initialView() description: Shows the principal attribute charts
     */
    void initialView() {
        // Called by the constructor after init(), so the proportion and cumulative charts are the
        // first view shown.
        showPrinGraphics();
    }

    /**
     * public void Text_Action(ActionEvent event) description: Displays the
     * principal attributes as a table
     * 
     * @param event -
     *            java.awt.event.ActionEvent
     */
    public void Text_Action(ActionEvent event) {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // Restores the frame's layout captured at construction before the table panel is added.
        setLayout(iv_dafaultLayout);

        Label SortTitleLabel = new Label(iv_ResourceBundle.getString("Principal Attributes"));
        SortTitleLabel.setAlignment(Label.CENTER);

        IdmStatInt nRows = new IdmStatInt();
        IdmStatInt nColumn = new IdmStatInt();
        iv_PrinComAnalResult.getSize(nRows, nColumn);

        // Fixed columns: principal name, eigenvalue, difference, proportion and cumulative.
        int nTableColumn = 5;
        IDMMultiList multiListPrin = new IDMMultiList(nTableColumn);
        multiListPrin.setHeaderText(SortTitleLabel.getText());
        // Not centered, so setCenterPanel pads the table by half the screen width and a third of
        // its height, inside insets of 90 top and 45 on the other sides.
        setCenterPanel(multiListPrin, SortTitleLabel, false, 90, 45, 45, 45);

        try {
            String[] pHeadings = new String[nTableColumn];
            // Column 0 is the name column and gets an empty heading.
            pHeadings[0] = new String("");
            pHeadings[1] = new String(iv_ResourceBundle.getString("Eigen Value"));
            pHeadings[2] = new String(iv_ResourceBundle.getString("Difference"));
            pHeadings[3] = new String(iv_ResourceBundle.getString("Proportion"));
            pHeadings[4] = new String(iv_ResourceBundle.getString("Cumulative"));
            multiListPrin.setHeadings(pHeadings);
        } catch (PropertyVetoException pve) {
        }
        IdmStatDouble EigenValue = new IdmStatDouble();
        IdmStatDouble Difference = new IdmStatDouble();
        IdmStatDouble Proportion = new IdmStatDouble();
        IdmStatDouble Cumulative = new IdmStatDouble();

        // One row per principal component; nColumn is the component count reported by getSize.
        for (int i = 0; i < nColumn.ivValue; i++) {
            // The four IdmStatDouble holders are reused and overwritten for each component.
            iv_PrinComAnalResult.getPrincipalAttributes(i, EigenValue, Difference, Proportion, Cumulative);
            multiListPrin.addTextCell(i, 0, iv_PrinComAnalResult.getPrincipalName(i));
            multiListPrin.addDoubleCell(i, 1, EigenValue.ivValue);
            multiListPrin.addDoubleCell(i, 2, Difference.ivValue);
            multiListPrin.addDoubleCell(i, 3, Proportion.ivValue);
            multiListPrin.addDoubleCell(i, 4, Cumulative.ivValue);
        }

        multiListPrin.transferData();
        finalizeSetup();

        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * public void Graphic_Action(ActionEvent event) description: Displays
     * the principal attribute charts
     * 
     * @param event -
     *            java.awt.event.ActionEvent
     */
    public void Graphic_Action(ActionEvent event) {
        // Same view as the initial one, rebuilt from the loaded result on each call.
        showPrinGraphics();
    }

    /**
     * public void showPrinGraphics( ) description: Displays the proportion
     * and cumulative charts of the principal attributes
     */
    public void showPrinGraphics() {
        // Builds two charts: a bar chart of each component's proportion and a pie chart of the
        // cumulative values with a legend.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        multiListVector = null;
        hasMultiListVector = false;
        reinitVisualizer();
        finalizeSetup();

        IDMChObjectData iv_idmobjData = new IDMChObjectData();
        iv_CumulativeidmobjData = new IDMChObjectData();

        panelMain2.setVisible(false);

        panelMain1.removeAll();

        Container gridPanel = new Panel(new GridLayout(2, 1));
        
        IdmStatInt nRow = new IdmStatInt();
        IdmStatInt nColumm = new IdmStatInt();
        // When the file could not be loaded, the process ends here; the constructor reaches this
        // through initialView.
        if (iv_PrinComAnalResult == null) {
            System.exit(0);
        }
        iv_PrinComAnalResult.getSize(nRow, nColumm);

        IdmStatDouble EigenValue = new IdmStatDouble();
        IdmStatDouble Difference = new IdmStatDouble();
        IdmStatDouble Proportion = new IdmStatDouble();
        IdmStatDouble Cumulative = new IdmStatDouble();

        String Header[] = new String[nColumm.ivValue];
        // Index holds the x positions 0, 1, 2 and so on, one per principal component.
        double Index[] = new double[nColumm.ivValue];
        double rowVal1[] = new double[nColumm.ivValue];

        int m = 1;
        // One single-value row per component, so the pie chart gets one series per component,
        // named by that component.
        double CumRowVal1[][] = new double[nColumm.ivValue][m];

        for (int i = 0; i < nColumm.ivValue; i++) {
            iv_PrinComAnalResult.getPrincipalAttributes(i, EigenValue, Difference, Proportion, Cumulative);
            
            Header[i] = iv_PrinComAnalResult.getPrincipalName(i);
            
            Index[i] = i;
            rowVal1[i] = Proportion.ivValue;
            // The proportion chart is fed the Proportion value and the cumulative chart the
            // Cumulative value.
            CumRowVal1[i][0] = Cumulative.ivValue;
        }
        // Both data objects get Index as their first row, before their value rows are added.
        iv_CumulativeidmobjData.setRow(Index);
        for (int m1 = 0; m1 < nColumm.ivValue; m1++) {
            // For example, cumulative values 0.6, 0.85 and 1.0 give three series with one value
            // each, named by the three component names.
            iv_CumulativeidmobjData.setRow(CumRowVal1[m1], Header[m1]);
        }
        
           
        iv_idmobjData.setRow(Index);
        // The bar chart has one series, named Proportion, with one value per component, and the
        // point labels are the component names.
        iv_idmobjData.setRow(rowVal1, iv_ResourceBundle.getString("Proportion"));
        iv_idmobjData.setPointLabels(Header);
        
        IDMChBasicChart iv_idmchbarChart = new IDMChBasicChart(IDMChBasicChart.BAR, iv_idmobjData);		// Proportion chart
        iv_idmchbarChart.setTitelHead(iv_ResourceBundle.getString("Proportion"));
        
        // With zero rows and one column, the grid stacks children vertically, as many as are
        // added.
        panelMain1.setLayout(new GridLayout(0,1));
        
        Container proportionContainer = new Panel();
        proportionContainer.setLayout(new GridLayout(0,1));
        
        proportionContainer.add(iv_idmchbarChart);
        
        IDMChBasicChart iv_CumulativeidmchbarChart = new IDMChBasicChart(IDMChBasicChart.PIE, iv_CumulativeidmobjData);
        
        iv_CumulativeidmchbarChart.setTitelHead(iv_ResourceBundle.getString("Cumulative"));
        iv_CumulativeidmchbarChart.setLegendOn();
        // The pie chart is packed inside a hidden temporary frame so it is laid out once before it
        // moves into proportionContainer.
        Frame tempFrame = new Frame();
		tempFrame.add(iv_CumulativeidmchbarChart);
		tempFrame.pack();
		tempFrame.setVisible(false);
		iv_CumulativeidmchbarChart.setVisible(true);
		
		// Adding the chart here removes it from tempFrame, because an AWT component has only one
		// parent; tempFrame is then disposed empty.
		proportionContainer.add(iv_CumulativeidmchbarChart);
        
       
      
        Container titleContainer = new Panel(new BorderLayout());
        titleContainer.add("Center", proportionContainer);
        titleContainer.add("North", new Label(iv_ResourceBundle.getString("Principal Attributes"), Label.CENTER));
        panelMain1.add(titleContainer);
        
        // Frees the temporary frame's native resources after the chart has moved out of it.
        tempFrame.dispose();
        
        add(panelMain1);
        
        panelMain1.setVisible(true);
        
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        setVisible(true);
    }

    /**
     * public void EigenVectorTable_Action(ActionEvent event) description:
     * Displays the eigenvectors as a table
     * 
     * @param event -
     *            java.awt.event.ActionEvent
     */
    public void EigenVectorTable_Action(ActionEvent event) {
        // Shows the eigenvectors as a table: one row per variable and one column per principal
        // component after the name column.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        setLayout(iv_dafaultLayout);

        Label titleLabel = new Label(iv_ResourceBundle.getString("Eigenvectors"));
        titleLabel.setAlignment(Label.CENTER);

        IdmStatInt nRows = new IdmStatInt();
        IdmStatInt nColumn = new IdmStatInt();
        iv_PrinComAnalResult.getSize(nRows, nColumn);

        // nRows + 1 columns reserves column 0 for variable names; the table width comes from the
        // variable count while the headings come from the component count.
        IDMMultiList multiListPrin = new IDMMultiList(nRows.ivValue + 1);
        multiListPrin.setHeaderText(titleLabel.getText());
        setCenterPanel(multiListPrin, titleLabel, true, 0, 20, 20, 20);

        String[] pHeadings = new String[nColumn.ivValue];

        for (int i = 0; i < nColumn.ivValue; i++) {
            pHeadings[i] = iv_PrinComAnalResult.getPrincipalName(i);
        }
        multiListPrin.setMatrixColumnsHeading(pHeadings);

        for (int i = 0; i < nRows.ivValue; i++) {
            multiListPrin.addTextCell(i, 0, iv_PrinComAnalResult.getVariableName(i));
            for (int j = 0; j < nColumn.ivValue; j++) {
                // getEigenVector takes the variable index first and the component index second,
                // the same order EigenVectorChart_Action uses.
                multiListPrin.addDoubleCell(i, j + 1, iv_PrinComAnalResult.getEigenVector(i, j));
            }
        }
        multiListPrin.transferData();
        finalizeSetup();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * public void EigenVectorChart_Action(ActionEvent event) description:
     * Displays the eigenvectors as a vector chart
     * 
     * @param event -
     *            java.awt.event.ActionEvent
     */

    public void EigenVectorChart_Action(ActionEvent event) {

        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        multiListVector = null;
        hasMultiListVector = false;
        reinitVisualizer();
        panelMain2.setVisible(false);
        panelMain1.removeAll();
        panelMain1.setLayout(new BorderLayout());

        IdmStatInt nCols = new IdmStatInt();
        IdmStatInt nRows = new IdmStatInt();
        // The first argument receives the variable count, so here nCols counts variables and nRows
        // counts principal components.
        iv_PrinComAnalResult.getSize(nCols, nRows);

        String axisName[] = new String[nCols.ivValue];
        for (int i = 0; i < nCols.ivValue; i++) {
            axisName[i] = iv_PrinComAnalResult.getVariableName(i);
        }

        IDMStatTable inputTable = new IDMStatTable();
        // Makes the input table one column per principal component, each column holding decimal
        // values.
        inputTable.setSize(nRows.ivValue);

        for (int i = 0; i < nRows.ivValue; i++) {
            inputTable.setColumnHeading(i, iv_PrinComAnalResult.getPrincipalName(i));
            inputTable.setDecimalColumn(i);
        }

        // Adds values one variable at a time, so each component column gets one value per variable
        // in variable order; with 2 variables, column 0 gets e(0,0) and then e(1,0).
        for (int j = 0; j < nCols.ivValue; j++) {
            for (int i = 0; i < nRows.ivValue; i++) {
                inputTable.append(i, iv_PrinComAnalResult.getEigenVector(j, i));
            }
        }

        // The chart gets the frame as its owner and the variable names as its axis labels.
        IDMStatVectorChart vChart = new IDMStatVectorChart(inputTable, axisName, this);
        try {
            panelMain1.add("Center", vChart);
            panelMain1.add("North", new Label(iv_ResourceBundle.getString("Eigenvectors"), Label.CENTER));
            add(panelMain1);
            panelMain1.setVisible(true);
        } catch (Exception ne) {
            // A failure while adding the chart panel is only printed, and the method still makes
            // the frame visible.
            System.out.println(ne.getMessage());
        }
        setVisible(true);
        // Runs after vChart is added, so collectZoomingCharts finds it and the zoom buttons become
        // enabled.
        finalizeSetup();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * public IDMStatPrinComAnalysisResultView(String fileName, String imageDirectory,
     * String settingName) description: The constructor method
     * 
     * @param fileName -
     *            String
     * @param imageDirectory -
     *            String
     * @param settingName -
     *            String
     */
    public IDMStatPrinComAnalysisResultView(String fileName, String imageDirectory, String settingName) {

        iv_imageDirectory = imageDirectory;
        setBackground(new Color(0xc0c0c0));
        setWindowPos();
        // Places the frame's corner at an eighth of the screen size; a 1600x1200 screen gives
        // (200, 150).
        setLocation(iv_xpos / 8, iv_ypos / 8);
        iv_FileName = new String(fileName);
        iv_SettingsName = settingName;
        iv_dafaultLayout = getLayout();

		// Must run before any getString call, including the load-failure warning below and
		// everything in init().
		ResourceBundle();

        // The icon image is requested first and is dropped if its file cannot be opened with a
        // FileReader.
        Image icon = Toolkit.getDefaultToolkit().getImage(imageDirectory + "idmmal06.gif");
        FileReader in = null;
        try {
            // The icon is only used if its file can be opened
            in = new FileReader(imageDirectory + "idmmal06.gif");
        } catch (Exception e) {
            icon = null;
        } finally {

            try {
                // Any exception from closing, including one when the reader was never opened, is
                // ignored.
                in.close();
            } catch (Exception ioe) {

            }
        }
        if (icon != null) {
            setIconImage(icon);
        }

        panelMain1 = new Panel();
        panelMain2 = new Panel();
        try {
            // If the constructor or load() throws, a warning is shown, iv_PrinComAnalResult is
            // null and showPrinGraphics() later ends the process.
            iv_PrinComAnalResult = new IDMStatPrinComAnalysisResult(iv_FileName);
            iv_PrinComAnalResult.load();
            // The matrix type is read only after a successful load; on failure it keeps its
            // default of 0.
            idm_TypeOfMatrix = iv_PrinComAnalResult.getType();
        } catch (IDMException ex) {
            iv_PrinComAnalResult = null;
            new IDMStatErrorDlg(null, true, iv_ResourceBundle.getString("Warning"), ex.getExceptionID() + " "
                    + ex.getComponent() + ": " + ex.getMessage());
        }
        // init() creates the toolbar and menu items that initialView uses through finalizeSetup
        // and reinitVisualizer, so it must come first.
        init();
        initialView();
    }

    private void setWindowPos() {
        Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
        // Stores the full screen size; callers divide it for position, window size and table
        // padding.
        iv_xpos = (int) d.width;
        iv_ypos = (int) d.height;
    }

    private void setMenu() {
        mainMenuBar = new MenuBar();

        m_File = new Menu(iv_ResourceBundle.getString("File"));
        m_SaveAs = new MenuItem(iv_ResourceBundle.getString("Save As..."), new MenuShortcut(KeyEvent.VK_S));
        m_File.add(m_SaveAs);
        m_Print = new MenuItem(iv_ResourceBundle.getString("Print..."), new MenuShortcut(KeyEvent.VK_P));
        // The Print item is disabled under the same AIX and Russian-locale condition that
        // finalizeSetup applies to the Print button.
        if (System.getProperty("os.name").equalsIgnoreCase("AIX")
                && java.util.Locale.getDefault().getLanguage().equalsIgnoreCase("ru")) {
            m_Print.setEnabled(false);
        }
        m_File.add(m_Print);
        iv_mExportTable = new MenuItem(iv_ResourceBundle.getString("Export..."));
        m_File.add(iv_mExportTable);

        m_File.addSeparator();
        m_Exit = new MenuItem(iv_ResourceBundle.getString("Exit"), new MenuShortcut(KeyEvent.VK_Q));
        m_File.add(m_Exit);
        mainMenuBar.add(m_File);

        iv_mEdit = new Menu(iv_ResourceBundle.getString("Edit"));
        iv_mCopy2Clipboard = new MenuItem(iv_ResourceBundle.getString("Copy"), new MenuShortcut(KeyEvent.VK_C));
        iv_mEdit.add(iv_mCopy2Clipboard);
        mainMenuBar.add(iv_mEdit);

        m_View = new Menu(iv_ResourceBundle.getString("View"));
        // The submenu title is the matrix type name plus a trailing space, so getTypeNameOfMatrix
        // needs idm_TypeOfMatrix to be set before init().
        m_VariableCorrelation = new Menu(getTypeNameOfMatrix(idm_TypeOfMatrix) + " ");
        m_View.add(m_VariableCorrelation);
        m_Table = new MenuItem(iv_ResourceBundle.getString("Table"));
        m_VariableCorrelation.add(m_Table);
        m_Chart = new MenuItem(iv_ResourceBundle.getString("Chart"));
        m_VariableCorrelation.add(m_Chart);

        m_PrincipalAttributes = new Menu(iv_ResourceBundle.getString("Principal Attributes"));
        m_View.add(m_PrincipalAttributes);
        m_Text = new MenuItem(iv_ResourceBundle.getString("Table"));
        m_PrincipalAttributes.add(m_Text);
        m_Graphic = new MenuItem(iv_ResourceBundle.getString("Chart"));
        m_PrincipalAttributes.add(m_Graphic);

        m_EigenVector = new Menu(iv_ResourceBundle.getString("Eigenvectors"));
        m_EigenVectorTable = new MenuItem(iv_ResourceBundle.getString("Table"));
        m_EigenVectorChart = new MenuItem(iv_ResourceBundle.getString("Chart"));
        m_EigenVector.add(m_EigenVectorTable);
        m_EigenVector.add(m_EigenVectorChart);
        m_View.add(m_EigenVector);

        mainMenuBar.add(m_View);
        setMenuBar(mainMenuBar);
    }

    /**
     * Maps the stored matrix type to a localized title used for the variable correlation menu,
     * chart and table.
     */
    String getTypeNameOfMatrix(int type) {
        switch (type) {
        case 0:
            return iv_ResourceBundle.getString("Correlation Coefficients of Variables");
        case 1:
            return iv_ResourceBundle.getString("Covariance of Variables");
        default:
            return null;
        }
    }

    private void setWindowSize() {
        // Both dimensions are derived from the screen width: width is three quarters and height is
        // half, so a 1600-pixel-wide screen gives 1200x800.
        setSize(3 * (iv_xpos / 4), iv_xpos / 2);

    }

    private void InitialFileDialog() {

        // Creates a save dialog for this frame; SaveAs_Action builds and shows its own dialog.
        SaveAsFileDialog = new FileDialog(this, iv_ResourceBundle.getString("Save As"), FileDialog.SAVE);
    }

    private void setData(IDMChObjectData obj, double rowVal[], String strName) {
        // Adds one named row of values to the given chart data object.
        obj.setRow(rowVal, strName);
    }

    /**
     * Makes the given table the only entry in multiListVector and shows it in panelMain2, with the
     * title above it and the given insets around it.
     */
    void setCenterPanel(IDMMultiList multiList, Label titleLabel, boolean center, int topInset, int leftInset,
            int bottomInset, int rightInset) {
        multiListVector = new Vector();
        multiListVector.addElement(multiList);
        // Set before reinitVisualizer so that copy and export are enabled for the table view.
        hasMultiListVector = true;
        reinitVisualizer();
        panelMain1.setVisible(false);
        panelMain2.removeAll();
        panelMain2.setLayout(new BorderLayout());
        iv_gridBagLayout = new GridBagLayout();
        Container labelContainer = new Panel();
        labelContainer.setLayout(new FlowLayout());

        labelContainer.add(titleLabel);
        Container titleContainer = new Panel();
        titleContainer.add(labelContainer);
        Container gridPanel = new Panel();
        gridPanel.setLayout(iv_gridBagLayout);
        gridPanel.add(multiList);

        GridBagConstraints gridBagConstraints = null;
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;

        // A centered table grows with weight 4 in both directions; an uncentered one keeps weight
        // 1 and instead gets fixed internal padding.
        if (center) {
            gridBagConstraints.weightx = 4.0;
            gridBagConstraints.weighty = 4.0;
            gridBagConstraints.fill = GridBagConstraints.BOTH;
        } else {
            // Padding is half the screen width and a third of its height; a 1600x1200 screen gives
            // 800 and 400 pixels.
            gridBagConstraints.ipadx = iv_xpos / 2;
            gridBagConstraints.ipady = iv_ypos / 3;
        }

        gridBagConstraints.insets = new Insets(topInset, leftInset, bottomInset, rightInset);
        // The constraints apply only to the table inside gridPanel, whose layout is
        // iv_gridBagLayout.
        iv_gridBagLayout.setConstraints(multiList, gridBagConstraints);

        Container cPanel = new Panel();
        cPanel.add(gridPanel);

        panelMain2.add("North", titleContainer);
        panelMain2.add("Center", gridPanel);
        // reinitVisualizer has already emptied the frame, so panelMain2 becomes the frame's only
        // view content.
        add(panelMain2);
        panelMain2.setVisible(true);
        setVisible(true);
    }

    private void setToolbar() {
        // One shared listener routes every button press through the dispatcher by its source.
        Action action = new Action();

        iv_saveAsButton = new IDMStatToolbarButton(iv_imageDirectory + "idmasava.gif", iv_ResourceBundle
                .getString("Save As..."));
        iv_saveAsButton.addActionListener(action);
        addToolbar(iv_saveAsButton);

        iv_printButton = new IDMStatToolbarButton(iv_imageDirectory + "idmaprint.gif", iv_ResourceBundle
                .getString("Print..."));
        iv_printButton.addActionListener(action);
        addToolbar(iv_printButton);

        iv_copyButton = new IDMStatToolbarButton(iv_imageDirectory + "idmacopy.gif", iv_ResourceBundle.getString("Copy"));
        iv_copyButton.addActionListener(action);
        addToolbar(iv_copyButton);

        // A blank label separates the file and edit buttons from the zoom buttons.
        addToolbar(new Label(" "));

        iv_zoomInButton = new IDMStatToolbarButton(iv_imageDirectory + "idmazomi.gif", iv_ResourceBundle
                .getString("Zoom in"));
        iv_zoomInButton.addActionListener(action);
        addToolbar(iv_zoomInButton);

        iv_zoomOutButton = new IDMStatToolbarButton(iv_imageDirectory + "idmazomo.gif", iv_ResourceBundle
                .getString("Zoom out"));
        iv_zoomOutButton.addActionListener(action);
        addToolbar(iv_zoomOutButton);
    }

    private void ResourceBundle() {
        // Creates the resource lookup that all localized strings in this class come from.
        iv_ResourceBundle = new IDMResource();
        iv_ResourceBundle.ResourceBundle();
    }

    public void addNotify() {
        super.addNotify();
    }

    /**
     * public void init() description: Sets up size, menu, toolbar, title and listeners
     */
    public void init() {
        // Sets position and size, builds the menu and toolbar, and then attaches the listeners
        // that route every command through Action.
        setResizable(true);
        setWindowPos();
        setWindowSize();

        setMenu();
        setToolbar();
        // The window title is the localized analysis name followed by the settings name given to
        // the constructor.
        setTitle(iv_ResourceBundle.getString("Principal Component Analysis - ") + iv_SettingsName);

        // Only window closing is handled, and it ends the application.
        addWindowListener(new Window(this));
        Action action = new Action();
        m_SaveAs.addActionListener(action);
        m_Print.addActionListener(action);
        m_Exit.addActionListener(action);
        m_Table.addActionListener(action);
        m_Chart.addActionListener(action);
        m_EigenVectorTable.addActionListener(action);
        m_EigenVectorChart.addActionListener(action);
        m_Text.addActionListener(action);
        m_Graphic.addActionListener(action);
        iv_mExportTable.addActionListener(action);
        iv_mCopy2Clipboard.addActionListener(action);

    }

    /**
     * Window adapter that forwards a closing event to its view only when the event comes from that
     * same view.
     */
    static class Window extends WindowAdapter {
        private IDMStatPrinComAnalysisResultView resultView;

        public void windowClosing(WindowEvent e) {
            // Compares identity so that closing another window does not end the application.
            if (e.getSource() == resultView)
                resultView.Frame1_WindowClosing(e);
        }

        Window(IDMStatPrinComAnalysisResultView windowAdaptee) {
            resultView = windowAdaptee;
            this.resultView = windowAdaptee;
        }
    }

    /*******************************************************************************************************************
     * Action: handles all ActionEvents from the menus and toolbar buttons
     ******************************************************************************************************************/
    class Action implements java.awt.event.ActionListener {
        /**
         * Chooses the handler by comparing the event source against each stored menu item and
         * button; the toolbar and the menu share the save, print and copy handlers.
         */
        public void actionPerformed(ActionEvent event) {
            Object object = event.getSource();

            // The first match wins, so each source leads to exactly one handler, and an unknown
            // source does nothing.
            if ((object == m_SaveAs) || (object == iv_saveAsButton)) {
                SaveAs_Action(event);
            } else if ((object == m_Print) || (object == iv_printButton)) {
                Print_Action(event);
            } else if (object == m_Exit) {
                Exit_Action(event);
            } else if (object == m_EigenVectorTable) {
                EigenVectorTable_Action(event);
            } else if (object == m_EigenVectorChart) {
                EigenVectorChart_Action(event);
            } else if (object == m_Text) {
                Text_Action(event);
            } else if (object == m_Graphic) {
                Graphic_Action(event);
            } else if (object == m_Table) {
                VariableCorrelationTable_Action(event);
            } else if (object == m_Chart) {
                VariableCorrelationChart_Action(event);
            } else if (object == iv_mExportTable) {
                exportTable_Action(event);
            } else if ((object == iv_mCopy2Clipboard) || (object == iv_copyButton)) {
                copy2Clipboard_Action(event);
            } else if (object == iv_zoomInButton) {
                zoomIn_Action(event);
            } else if (object == iv_zoomOutButton) {
                zoomOut_Action(event);
            }
        }
    }

    /**
     * Mouse: a mouse listener that ignores all events
     */
    class Mouse implements java.awt.event.MouseListener {
        public void mouseClicked(MouseEvent event) {
            Object object = event.getSource();
        }

        public void mouseEntered(MouseEvent event) {
        }

        public void mouseExited(MouseEvent event) {
        }

        public void mousePressed(MouseEvent event) {
        }

        public void mouseReleased(MouseEvent event) {
        }

    }

}// End Class IDMStatPrinComAnalysisResultView

/*
 * Loads a saved linear-regression result from a file and shows it in a frame, one view at a time:
 * a coefficient table, an ANOVA panel, or the charts and fitting table built by
 * IDMStatLinRegCharts. The constructor creates the resource bundle and then loads the result,
 * exiting the program if loading fails. It then runs init to set the title, menu, toolbar and
 * listeners, and finally opens the fitting chart. One Action listener routes every menu item and
 * toolbar button by comparing the event source. Each view action clears the frame, adds its panel
 * and calls finalizeSetup, which rebuilds the zoomable chart list. The shared multiListVector and
 * hasMultiListVector fields decide what Print, Export and Copy act on.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FileDialog;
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
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyVetoException;
import java.io.FileReader;
import java.util.Locale;
import java.util.Vector;

import symantec.itools.awt.ButtonBase;

public
class IDMStatLinearRegressionResultView extends IDMStatFrame {
    /**
     * File dialog assigned only by InitialFileDialog; SaveAs_Action builds its own dialog each
     * time instead of using this field.
     */
    FileDialog SaveAsFileDialog;

    MenuBar mainMenuBar;

    // File Menu
    Menu m_File;
    /**
     * Print entry; in setMenu it is disabled when the OS name is AIX and the default locale
     * language is Russian.
     */
    MenuItem m_Print;
    MenuItem m_SaveAs;
    /**
     * Export entry, enabled by reinitVisualizer only while the current view has multi-lists to
     * export.
     */
    MenuItem iv_mExportTable;
    MenuItem m_Exit;

    // Edit Menu
    Menu iv_mEdit;
    /**
     * Copy entry, enabled together with iv_copyButton by reinitVisualizer.
     */
    MenuItem iv_mCopy2Clipboard;

    // View Menu
    Menu m_View;
    /**
     * Labelled as a polynomial or plain regression table depending on isNonLinear when setMenu
     * runs.
     */
    MenuItem m_LinRegTable;
    MenuItem m_LinRegAnova;

    /**
     * These four chart entries are created only when the result's stat table exists and has
     * non-zero rows and columns; otherwise they stay null, and init tests menuItemQualityChart for
     * null before adding listeners.
     */
    MenuItem menuItemQualityChart;
    MenuItem menuItemResidualChart;
    MenuItem menuItemFittingChart;
    MenuItem menuItemFittingTable;

    // Graphic images directory
    String iv_imageDirectory;

    // Toolbar
    IDMStatToolbarButton iv_saveAsButton;
    IDMStatToolbarButton iv_copyButton;
    IDMStatToolbarButton iv_printButton;
    /**
     * Zoom buttons are enabled by finalizeSetup only when the current view contains at least one
     * residual or prediction chart.
     */
    IDMStatToolbarButton  iv_zoomInButton;
    IDMStatToolbarButton iv_zoomOutButton;

    /**
     * One chart container reused by all four chart views; it is re-added after each removeAll, so
     * it is never in the frame twice.
     */
    IDMStatLinRegCharts statCharts;


    /**
     * Stateless dispatcher, so the separate instances made in setToolbar and init behave the same.
     * Each event goes to exactly one handler, chosen by the identity of its source; a menu item
     * and its matching toolbar button share a branch.
     */
    class Action implements ActionListener {
        public void actionPerformed(ActionEvent event) {
            Object object = event.getSource();
            if (object == m_SaveAs || object == iv_saveAsButton)
                SaveAs_Action(event);
            else if (object == m_Print || object == iv_printButton)
                Print_Action(event);
            else if (object == m_Exit)
                Exit_Action(event);
            else if (object == m_LinRegTable)
                LinRegTable_Action(event);
            else if (object == m_LinRegAnova)
                LinRegAnova_Action(event);
            else if (object == menuItemQualityChart)
                qualityChart_Action(event);
            else if (object == menuItemResidualChart)
                residualChart_Action(event);
            else if (object == menuItemFittingChart)
                fittingChart_Action(event);
            else if (object == menuItemFittingTable)
                fittingTable_Action(event);
            else if (object == iv_mExportTable) {
                exportTable_Action(event);
            } else if (object == iv_mCopy2Clipboard
                || object == iv_copyButton)
            {
                copy2Clipboard_Action(event);
            } else if (object == iv_zoomInButton) {
                zoomIn_Action(event);
            }
            else if (object == iv_zoomOutButton) {
                zoomOut_Action(event);
            }
        }
    }

    /**
     * Closes the program only for closing events whose source is this view itself.
     */
    static class Window extends WindowAdapter {
        private IDMStatLinearRegressionResultView view;

        Window(IDMStatLinearRegressionResultView view) {
            this.view = view;
        }

        public void windowClosing(WindowEvent event) {
            if (event.getSource() == view) {
                view.Frame1_WindowClosing(event);
            }
        }
    }

    /**
     * Hides the frame and then ends the whole JVM, so closing this window also ends any other
     * window in the same process.
     */
    void Frame1_WindowClosing(WindowEvent event) {
        setVisible(false);
        System.exit(0);
    }

    /**
     * Same effect as closing the window: the frame is hidden and the JVM exits.
     */
    void Exit_Action(ActionEvent event) {
        setVisible(false);
        System.exit(0);
    }

    void SaveAs_Action(ActionEvent event) {
        FileDialog fileDialog =
            new FileDialog(
                this, iv_ResourceBundle.getString("Save As"),
                FileDialog.SAVE);
        // show blocks until the user picks a file or cancels; a cancel leaves getFile null, and
        // then nothing is saved.
        fileDialog.show();
        if (fileDialog.getFile() != null) {
            // A selection with an empty file name gets a warning dialog instead of a save attempt.
            if (fileDialog.getFile().length() <= 0) {
                new IDMStatErrorDlg(
                    null, true,
                    iv_ResourceBundle.getString("Warning"),
                    iv_ResourceBundle.getString("File does not exist."));
                return;
            }

            // The full path is the dialog directory with the file name appended. An IDMException
            // from save is reported in a dialog with its ID and component, and the method returns
            // normally.
            if (iv_LinearRegResult != null) {
                try {
                    setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                    iv_LinearRegResult.save(
                        fileDialog.getDirectory()
                        + fileDialog.getFile()
                    );
                } catch (IDMException e) {
                    new IDMStatErrorDlg(
                        this, true,
                        iv_ResourceBundle.getString("Warning"),
                        new String(
                            e.getExceptionID() + " " +
                            e.getComponent() + ": " +
                            e.getMessage()));
                } finally {
                    // The finally block always restores the default cursor, even if save throws,
                    // after disposing of the dialog.
                    fileDialog.dispose();
                    setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                }
            }
            return;
        }
    }

    void Print_Action(ActionEvent event) {
        // With table views active, each multi-list prints itself under the frame title. Other
        // views (ANOVA and charts) print the frame through IDMStatPrint, which prints only if its
        // init returns true.
        if (hasMultiListVector) {
            for (int i = 0; i < multiListVector.size(); i++) {
                ((IDMMultiList)multiListVector.elementAt(i)).print(getTitle());
            }
        } else {
            IDMStatPrint statPrint =
                new IDMStatPrint(this, iv_ResourceBundle.getString("Statistics Printout"));
            if (statPrint.init()) {
                statPrint.printPage();
                statPrint.exit();
            }
        }
    }

    /**
     * Each multi-list of the current view runs its own export; ANOVA and chart views set
     * multiListVector to null, so this does nothing there.
     */
    public void exportTable_Action(ActionEvent ae) {
        if (multiListVector != null)  {
            for (int i = 0; i < multiListVector.size(); i++) {
                ((IDMMultiList)multiListVector.elementAt(i)).export2File();
            }
        }
    }

    /**
     * Calls zoomIn on every residual or prediction chart collected by the last finalizeSetup;
     * before the first finalizeSetup the vector is null and the call returns.
     */
    public void zoomIn_Action(ActionEvent event) {
        int i;
        if (iv_zoomingVector == null) {
            return;
        }
        for (i = 0; i < iv_zoomingVector.size(); i++)
        {
            if (iv_zoomingVector.elementAt(i)
                instanceof IDMStatResidualChart)
            {
                ((IDMStatResidualChart)iv_zoomingVector.elementAt(i))
                    .zoomIn();
            }
            if (iv_zoomingVector.elementAt(i)
                instanceof IDMStatPredictionChart)
            {
                ((IDMStatPredictionChart)iv_zoomingVector.elementAt(i))
                    .zoomIn();
            }
        }
    }

    /**
     * Mirror of zoomIn_Action; every collected chart is zoomed out by one step of its own.
     */
    public void zoomOut_Action(ActionEvent event) {
        int i;
        if (iv_zoomingVector == null) {
            return;
        }
        for (i = 0; i < iv_zoomingVector.size(); i++)
        {
            if (iv_zoomingVector.elementAt(i)
                instanceof IDMStatResidualChart)
            {
                ((IDMStatResidualChart)iv_zoomingVector.elementAt(i))
                    .zoomOut();
            }
            if (iv_zoomingVector.elementAt(i)
                instanceof IDMStatPredictionChart)
            {
                ((IDMStatPredictionChart)iv_zoomingVector.elementAt(i))
                    .zoomOut();
            }
        }
    }

    /**
     * Must run after the new view is added, because the chart scan walks the frame's current
     * component tree. The vector is rebuilt from empty each time, so charts from an earlier view
     * are dropped.
     */
    public void finalizeSetup() {
        iv_zoomingVector = new Vector();
        iv_hasZoomingVector = false;
        collectZoomingCharts(this);
        iv_zoomInButton.setEnabled(iv_hasZoomingVector);
        iv_zoomOutButton.setEnabled(iv_hasZoomingVector);

        // Repeats the AIX plus Russian-locale rule from setMenu for the toolbar print button,
        // which is created enabled.
        if (System.getProperty("os.name").equalsIgnoreCase("AIX")) {
            if (Locale.getDefault().getLanguage().equalsIgnoreCase("ru")) {
                iv_printButton.setEnabled(false);
            }
        }
    }

    /**
     * Depth-first walk: each Container is searched before its own type is checked, so nested
     * charts are found at any depth. A chart is added once for each chart type it matches.
     */
    private void collectZoomingCharts(Container container) {
        Component[] comp;
        comp = container.getComponents();
        for (int i = 0; i < comp.length; i++) {
            if (comp[i] instanceof Container) {
                collectZoomingCharts((Container)comp[i]);
            }
            if (comp[i] instanceof IDMStatResidualChart) {
                iv_zoomingVector.addElement(comp[i]);
                iv_hasZoomingVector = true;
            }
            if (comp[i] instanceof IDMStatPredictionChart) {
                iv_zoomingVector.addElement(comp[i]);
                iv_hasZoomingVector = true;
            }
        }
    }

    /**
     * Clears the frame's content and syncs the Copy and Export controls with hasMultiListVector,
     * so callers must set that flag first. Copy stays disabled whenever IDMStatUtil.isDBCSonAIX
     * returns true.
     */
    public void reinitVisualizer() {
        removeAll();
        if (!IDMStatUtil.isDBCSonAIX()) {
            iv_mCopy2Clipboard.setEnabled(hasMultiListVector);
            iv_copyButton.setEnabled(hasMultiListVector);
        } else {
            iv_mCopy2Clipboard.setEnabled(false);
            iv_copyButton.setEnabled(false);
        }
        iv_mExportTable.setEnabled(hasMultiListVector);
    }

    /**
     * Copies each multi-list of the current view; ANOVA and chart views set multiListVector to
     * null, so nothing is copied there.
     */
    void copy2Clipboard_Action(ActionEvent event) {
        if (multiListVector != null)  {
            for (int i = 0; i < multiListVector.size(); i++) {
                ((IDMMultiList)multiListVector.elementAt(i)).copy2Clipboard();
            }
        }
    }
//regresionTable

    public void LinRegTable_Action(ActionEvent event) {
        // The panel's constructor clears the frame through reinitVisualizer, so it must be built
        // before it is added here.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        LinRegTablePanel linRegTablePanel = new LinRegTablePanel(this);
        setLayout(new GridLayout(0,1));
        add(linRegTablePanel);
        finalizeSetup();
        validate();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * Builds the six-column coefficient table and makes it the only entry of the view's
     * multiListVector, so Print, Export and Copy act on it.
     */
    static class LinRegTablePanel extends Panel {
        private IDMStatLinearRegressionResultView view;

        LinRegTablePanel(IDMStatLinearRegressionResultView view) {
            this.view = view;
            setLayout(new BorderLayout(20, 20));
            IDMMultiList iv_multiList = new IDMMultiList(6);
            Label lb;

            // isNonLinear was set by calcTitle during init, so the heading matches the window
            // title.
            if (view.isNonLinear) {
                lb = new Label(
                    view.iv_ResourceBundle.getString("Stepwise Polynomial Regression Table"),
                    Label.CENTER);
            } else {
                lb = new Label(
                    view.iv_ResourceBundle.getString("Regression Table"),
                    Label.CENTER);
            }
            iv_multiList.setHeaderText(lb.getText());
            add("North", lb);
            add("Center", iv_multiList);

            // These steps replace the shared table list, set the flag and then call
            // reinitVisualizer, so Copy and Export become enabled before any rows are filled.
            view.multiListVector = new Vector();
            view.multiListVector.addElement(iv_multiList);
            view.hasMultiListVector = true;
            view.reinitVisualizer();

            // A vetoed heading or alignment change is ignored, and the table is still filled with
            // its default headings.
            try {
                String[] tmpStr = new String[6];
                tmpStr[0] = new String(view.iv_ResourceBundle.getString("Variable"));
                tmpStr[1] = new String(view.iv_ResourceBundle.getString("Coefficient"));
                tmpStr[2] = new String(view.iv_ResourceBundle.getString("Std. Error"));
                tmpStr[3] = new String(view.iv_ResourceBundle.getString("Beta Coefficient"));
                tmpStr[4] = new String(view.iv_ResourceBundle.getString("FValue"));
                tmpStr[5] = new String(view.iv_ResourceBundle.getString("Probability > F"));
                iv_multiList.setHeadings(tmpStr);
                iv_multiList.setColumnAlignment(0, IDMMultiList.LEFT);
                iv_multiList.setColumnAlignment(1, IDMMultiList.LEFT);
                iv_multiList.setColumnAlignment(2, IDMMultiList.LEFT);
                iv_multiList.setColumnAlignment(3, IDMMultiList.LEFT);
                iv_multiList.setColumnAlignment(4, IDMMultiList.LEFT);
                iv_multiList.setColumnAlignment(5, IDMMultiList.LEFT);
            } catch (PropertyVetoException pve) {}


            IDMStatLinRegTable table = view.iv_LinearRegResult.getLinRegTable();
            int size = table.getSize();

            IdmStatDouble value = new IdmStatDouble();
            IdmStatDouble stdError = new IdmStatDouble();

            // Row 0 is the constant term, filled through two holder objects, and has only
            // coefficient and standard error cells. Rows 1 to size hold each independent variable
            // at index i-1. With size 3, variables 0, 1 and 2 land in rows 1, 2 and 3, for 4 rows
            // in all.
            table.getConstant(value, stdError);

            iv_multiList.addTextCell(0, 0, view.iv_ResourceBundle.getString("Constant"));
            iv_multiList.addDoubleCell(0, 1, value.ivValue);
            iv_multiList.addDoubleCell(0, 2, stdError.ivValue);
            int i;
            for (i=1; i<=size; i++) {
                iv_multiList.addTextCell(
                    i, 0, table.getIndependentVariableName(i-1));
                iv_multiList.addDoubleCell(
                    i, 1, table.getRegressionCoefficient(i-1));
                iv_multiList.addDoubleCell(
                    i, 2, table.getStdError(i-1));
                iv_multiList.addDoubleCell(
                    i, 3, table.getBetaCoefficient(i-1));
                iv_multiList.addDoubleCell(
                    i, 4, table.getFValue(i-1));
                iv_multiList.addDoubleCell(
                    i, 5, table.getFProbability(i-1));
            }
            // Called after every cell is added, so the rows are passed to the list in one step.
            iv_multiList.transferData();
        }

        /**
         * Gives the table panel a 20-pixel margin on all sides.
         */
        public Insets getInsets () {
            return new Insets(20,20,20,20);
        }

    }
//Anova

    void fillData() {

        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        IDMStatLinRegANOVA anova = iv_LinearRegResult.getLinRegANOVA();
        tF_DependentVariableName.setText(iv_LinearRegResult.getDependentVariableName());
        tF_RSquared.setText(Double.toString(iv_LinearRegResult.getRSquared()));
        tF_StandardError.setText(Double.toString(iv_LinearRegResult.getStandardError()));
        IdmStatInt intlag = new IdmStatInt();
        IdmStatDouble doubleStat =new IdmStatDouble();

        iv_LinearRegResult.getDurbinWatsonProbability(intlag, doubleStat);
        // Lag 0 means no Durbin-Watson value; this field is created only under the same condition
        // in LinRegAnovaPanel, so it is written only when it exists.
        if(intlag.ivValue>0)
            tF_DurbinWatsonStats.setText((new Double(
                doubleStat.ivValue)).toString());

        if (iv_LinearRegResult.getThroughOrigin()) {
            tF_Origin.setText(iv_ResourceBundle.getString("Forced through origin"));
        } else {
            tF_Origin.setText(iv_ResourceBundle.getString("Not constrained"));
        }
        try {
            String[] tmpStr = new String[6];
            tmpStr[0] = new String(iv_ResourceBundle.getString("Source of Variation"));
            tmpStr[1] = new String(iv_ResourceBundle.getString("Degree of Freedom"));
            tmpStr[2] = new String(iv_ResourceBundle.getString("Sum of Squares"));
            tmpStr[3] = new String(iv_ResourceBundle.getString("Mean Squares"));
            tmpStr[4] = new String(iv_ResourceBundle.getString("FValue"));
            tmpStr[5] = new String(iv_ResourceBundle.getString("Probability > F"));
            iv_multiList.setHeadings(tmpStr);
            iv_multiList.setColumnAlignment(0, IDMMultiList.LEFT);
            iv_multiList.setColumnAlignment(1, IDMMultiList.LEFT);
            iv_multiList.setColumnAlignment(2, IDMMultiList.LEFT);
            iv_multiList.setColumnAlignment(3, IDMMultiList.LEFT);
            iv_multiList.setColumnAlignment(4, IDMMultiList.LEFT);
            iv_multiList.setColumnAlignment(5, IDMMultiList.LEFT);
        } catch (PropertyVetoException pve) {}
        // The same five holders are reused for all three rows; each anova getter overwrites them
        // before that row's cells are read.
        IdmStatDouble degOfFreedom=new IdmStatDouble();
        IdmStatDouble Sumofsquares=new IdmStatDouble();
        IdmStatDouble MeanSquares=new IdmStatDouble();
        IdmStatDouble FValue_Reg =new IdmStatDouble();
        IdmStatDouble probG_F_Reg=new IdmStatDouble();

        // The Regression row fills all six columns; the Residual row below fills four and the
        // Total row three, leaving F value and probability blank.
        anova.getRegression(degOfFreedom, Sumofsquares,
                            MeanSquares,FValue_Reg ,probG_F_Reg);
        iv_multiList.addTextCell(0, 0, iv_ResourceBundle.getString("Regression"));
        iv_multiList.addDoubleCell(0, 1, degOfFreedom.ivValue);
        iv_multiList.addDoubleCell(0, 2, Sumofsquares.ivValue);
        iv_multiList.addDoubleCell(0, 3,MeanSquares.ivValue);
        iv_multiList.addDoubleCell(0, 4, FValue_Reg.ivValue);
        iv_multiList.addDoubleCell(0, 5, probG_F_Reg.ivValue);

        anova.getResidual(degOfFreedom, Sumofsquares,
                          MeanSquares);

        iv_multiList.addTextCell( 1, 0, iv_ResourceBundle.getString("Residual"));
        iv_multiList.addDoubleCell(1, 1, degOfFreedom.ivValue);
        iv_multiList.addDoubleCell( 1, 2, Sumofsquares.ivValue);
        iv_multiList.addDoubleCell( 1, 3, MeanSquares.ivValue);

        anova.getTotal(degOfFreedom,Sumofsquares);
        iv_multiList.addTextCell(2, 0, iv_ResourceBundle.getString("Total"));
        iv_multiList.addDoubleCell( 2, 1, degOfFreedom.ivValue);
        iv_multiList.addDoubleCell( 2, 2, Sumofsquares.ivValue);
        iv_multiList.transferData();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * Clearing the table list first makes Print use IDMStatPrint on the whole frame and disables
     * Copy and Export. The ANOVA multi-list is kept only in iv_multiList, not in that list.
     */
    public void LinRegAnova_Action(ActionEvent event) {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        multiListVector = null;
        hasMultiListVector = false;
        reinitVisualizer();
        setLayout(new GridLayout(0,1));
        LinRegAnovaPanel linRegAnovaPanel = new LinRegAnovaPanel(this);
        add(linRegAnovaPanel);
        finalizeSetup();
        validate();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * Splits its center into equal halves: the top shows the summary statistics as label and field
     * pairs, the bottom shows the ANOVA multi-list. It stores its components in the view's fields
     * for fillData.
     */
    static class LinRegAnovaPanel extends Panel {
        private IDMStatLinearRegressionResultView view;

        LinRegAnovaPanel(IDMStatLinearRegressionResultView view) {
            this.view = view;
            setLayout(new BorderLayout(20,20));
            Panel center2Panel = new Panel();
            Label label;

            if (view.isNonLinear) {
                label = new Label(
                    view.iv_ResourceBundle.getString("Stepwise Polynomial Regression Anova"),
                    Label.CENTER);
            } else {
                label = new Label(
                    view.iv_ResourceBundle.getString("Regression Anova"),
                    Label.CENTER);
            }

            add("North",label);
            add("Center",center2Panel);

            // Two rows, one column: the summary grid goes in first and becomes the top half, and
            // the south panel goes in second.
            center2Panel.setLayout(new GridLayout(2,1));

            /*iv_NorthPanel is a GrdBagLayout useing for
              layout the datainformation.
              iv_SouthPanel is a BersLayout useing for layout MuliList.*/
            view.iv_NorthPanel = new Panel();
            GridBagLayout gridBagLayout = new GridBagLayout();
            view.iv_NorthPanel.setLayout(gridBagLayout);
            center2Panel.add(view.iv_NorthPanel);

            view.iv_ObjectPanel = new IDMStatPanel();
            // Two columns with any number of rows, so each label and the read-only field added
            // after it share one row.
            view.iv_ObjectPanel.setLayout(new GridLayout(0,2));
            GridBagConstraints g = new GridBagConstraints();
            g.weightx=1.0;
            g.weighty=1.0;
            // The object panel stretches across the width, with 100-pixel gaps on the left and
            // right.
            g.fill = GridBagConstraints.HORIZONTAL;
            g.insets=new Insets(0,100,0,100);
            gridBagLayout.setConstraints(view.iv_ObjectPanel, g);
            view.iv_NorthPanel.add(view.iv_ObjectPanel);

            view.l_DependentVaraibleName = new Label(
                view.iv_ResourceBundle.getString("Dependent Variable Name"));
            view.iv_ObjectPanel.add(view.l_DependentVaraibleName);

            view.tF_DependentVariableName = new TextField();
            view.tF_DependentVariableName.setEditable(false);
            view.iv_ObjectPanel.add(view.tF_DependentVariableName);

            view.l_RSquared = new Label(
                view.iv_ResourceBundle.getString("R-Squared"));
            view.iv_ObjectPanel.add(view.l_RSquared);

            view.tF_RSquared = new TextField();
            view.tF_RSquared.setEditable(false);
            view.iv_ObjectPanel.add(view.tF_RSquared);

            Label l_Origin = new Label(
                view.iv_ResourceBundle.getString("X-intercept of equation"));
            view.iv_ObjectPanel.add(l_Origin);

            view.tF_Origin = new TextField();
            view.tF_Origin.setEditable(false);
            view.iv_ObjectPanel.add(view.tF_Origin);
            view.l_StandardError = new Label(
                view.iv_ResourceBundle.getString("Standard Error"));
            view.iv_ObjectPanel.add(view.l_StandardError);

            view.tF_StandardError = new TextField();
            view.tF_StandardError.setEditable(false);
            view.iv_ObjectPanel.add(view.tF_StandardError);
            IdmStatInt intlag = new IdmStatInt();
            IdmStatDouble doubleStat =new IdmStatDouble();
            view.iv_LinearRegResult.getDurbinWatsonProbability(intlag, doubleStat);
            // The Durbin-Watson row appears only for a positive lag, and its label shows the lag,
            // e.g. a lag of 1 gives the label text followed by "(", the "Lag" string, " 1" and
            // ")".
            if(intlag.ivValue  > 0)
            {
                Label l_DurbinWatsonStats = new Label(
                    view.iv_ResourceBundle.getString("Durbin-Watson Statistic")
                        + " (" + view.iv_ResourceBundle.getString("Lag") + " "+
                    (new Integer(intlag.ivValue)).toString() + ")");
                view.iv_ObjectPanel.add(l_DurbinWatsonStats);
                view.tF_DurbinWatsonStats = new TextField();
                view.tF_DurbinWatsonStats.setEditable(false);
                view.iv_ObjectPanel.add(view.tF_DurbinWatsonStats);
            }

            view.iv_SouthPanel = new Panel();
            view.iv_SouthPanel.setLayout(new BorderLayout(20, 20));
            center2Panel.add(view.iv_SouthPanel);

            // create MultiList
            view.iv_multiList = new IDMMultiList(6);
            view.iv_SouthPanel.add(view.iv_multiList);

            // Must come last, after the multi-list and every text field are assigned to the view.
            view.fillData();
        }

        /**
         * Same 20-pixel margin as the table panel.
         */
        public Insets getInsets () {
            return new Insets(20,20,20,20);
        }
    }

    /**
     * Chart views show no multi-lists, so the flags are cleared before reinitVisualizer to disable
     * Copy and Export. statCharts switches its content before it is re-added and scanned for
     * zoomable charts.
     */
    public void qualityChart_Action(ActionEvent event) {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        multiListVector = null;
        hasMultiListVector = false;
        reinitVisualizer();
        setLayout(new GridLayout(0,1));
        statCharts.modelQualityChart_Action(event);
        add(statCharts);
        finalizeSetup();
        validate();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * Same sequence as the quality chart, with statCharts switched to its residual chart.
     */
    public void residualChart_Action(ActionEvent event) {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        multiListVector = null;
        hasMultiListVector = false;
        reinitVisualizer();
        setLayout(new GridLayout(0,1));
        statCharts.residualChart_Action(event);
        add(statCharts);
        finalizeSetup();
        validate();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * Same sequence; the constructor also calls this with a synthetic event, so this is the first
     * view shown.
     */
    public void fittingChart_Action(ActionEvent event) {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        multiListVector = null;
        hasMultiListVector = false;
        reinitVisualizer();
        setLayout(new GridLayout(0,1));
        statCharts.modelFitChart_Action(event);
        add(statCharts);
        finalizeSetup();
        validate();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * Unlike the chart views, the table list comes from statCharts after it builds the fitting
     * table. reinitVisualizer runs only once the flag is known, so Copy and Export match whether
     * tables exist.
     */
    public void fittingTable_Action(ActionEvent event) {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        setLayout(new GridLayout(0,1));
        statCharts.modelFitTable_Action(event);
        multiListVector = new Vector();
        multiListVector = statCharts.getMultiListVector();
        // Each fitting table gets the same header text; a null list leaves the flag false, and
        // Print then prints the frame instead.
        if (multiListVector != null) {
            hasMultiListVector = true;
            int i;
            for (i = 0; i < multiListVector.size(); i++) {
                ((IDMMultiList)multiListVector.elementAt(i)).setHeaderText(
                    iv_ResourceBundle.getString("Fitting Table"));
            }
        } else {
            hasMultiListVector = false;
        }

        reinitVisualizer();
        add(statCharts);
        finalizeSetup();
        validate();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    Cursor idm_Cursor= new Cursor(Cursor.DEFAULT_CURSOR);

    /************************************************
    Data
    ************************************************/
    // Instance data
    //The LinearRegression
    IDMStatLinearRegressionResult iv_LinearRegResult;
    String iv_FileName;
    String iv_SettingsName;

    /**
     * Hold the screen width and height set by setWindowPos, not a position. On a 1024 by 768
     * screen the constructor places the frame at (128, 96).
     */
    int iv_xpos;
    int iv_ypos;
    //TextField in northPanel
    Panel iv_NorthPanel;
    Panel iv_ObjectPanel;
    Label l_DependentVaraibleName;
    TextField tF_DependentVariableName;

    Label l_RSquared;
    TextField tF_RSquared;

    TextField tF_DurbinWatsonStats;
    TextField tF_Origin;
    Label l_StandardError;
    TextField tF_StandardError;

    Panel iv_SouthPanel;
    IDMMultiList iv_multiList;
    LayoutManager iv_dafaultLayout;
    GridBagLayout iv_gridBagLayout;

    /**
     * Created before load, because load's error dialog reads its strings.
     */
    private IDMResource iv_ResourceBundle;

    private Image image1;

    /**
     * Multi-lists of the current view, used by Print, Export and Copy; null for the ANOVA and
     * chart views.
     */
    private Vector multiListVector;
    private boolean hasMultiListVector = false;

    /**
     * Set to true by calcTitle when any independent variable name contains "**"; never reset
     * afterwards.
     */
    private boolean isNonLinear = false;

    // for zooming
    private Vector iv_zoomingVector;
    /**
     * True when the last scan found at least one zoomable chart; drives the zoom buttons.
     */
    private boolean iv_hasZoomingVector = false;

    /************************************************
    Constructor
    ************************************************/
    public
    IDMStatLinearRegressionResultView(
        String fileName,
        String imageDirectory,
        String settingsName)
    {
        iv_imageDirectory = imageDirectory;
        setBackground(new Color(0xc0c0c0));
        setWindowPos();
        // Uses one eighth of the screen width and height as the top-left corner.
        setLocation(iv_xpos / 8, iv_ypos / 8);
        iv_FileName = new String(fileName);
        iv_SettingsName = settingsName;
        iv_dafaultLayout = getLayout();

        // Create Resource Bundle
        ResourceBundle();

        // Set Windows Icon
        image1 =
            Toolkit.getDefaultToolkit().getImage(
                iv_imageDirectory+"idmmal06.gif");
        // Drop the icon if the image file cannot be opened
        FileReader iconReader = null;
        try {
            // Opening the file only checks that the icon image is readable; if opening fails the
            // icon is dropped.
            iconReader = new FileReader(iv_imageDirectory+"idmmal06.gif");
        } catch (Exception e) {
            image1 = null;
        } finally {
            try {
                // The empty catch also covers the case where opening failed and iconReader is
                // still null.
                iconReader.close();
            } catch(Exception e) {
            }
        }
        if (image1 != null)
            setIconImage(image1);
        // Must precede init, since calcTitle and setMenu read iv_LinearRegResult.
        load();

        init();

        // Built after init and from the same stat table that setMenu checked, then used for the
        // first view.
        statCharts = new IDMStatLinRegCharts(iv_LinearRegResult.getStatTable());
        fittingChart_Action(new ActionEvent(new Object(), 0, ""));
    }

    /*************************************************
            Instance method
            *************************************************/

    private void setWindowPos() {
        // Stores the screen size, which setWindowSize and the constructor's placement use.
        Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
        iv_xpos = dim.width;
        iv_ypos = dim.height;

    }

    private void setWindowSize() {
        // Width is three quarters of the screen width and height is half the screen width. For a
        // 1024-pixel-wide screen this gives 768 by 512.
        setSize(3*(iv_xpos/4),iv_xpos/2);
    }

    private void InitialFileDialog() {
        SaveAsFileDialog =
            new FileDialog(this, iv_ResourceBundle.getString("Save As"),
                FileDialog.SAVE);
    }

    private void setMenu() {
        mainMenuBar = new MenuBar();

        m_File = new Menu(iv_ResourceBundle.getString("File"));
        m_SaveAs = new MenuItem(iv_ResourceBundle.getString("Save As..."),
                                new MenuShortcut(KeyEvent.VK_S));
        m_File.add(m_SaveAs);

        m_Print =
            new MenuItem(
                iv_ResourceBundle.getString("Print..."),
                new MenuShortcut(KeyEvent.VK_P));
        if (System.getProperty("os.name").equalsIgnoreCase("AIX")) {
            if (Locale.getDefault().getLanguage().equalsIgnoreCase("ru")) {
                m_Print.setEnabled(false);
            }
        }
        m_File.add(m_Print);

        iv_mExportTable = new MenuItem(iv_ResourceBundle.getString("Export..."));
        m_File.add(iv_mExportTable);

        m_File.addSeparator();
        m_Exit = new MenuItem(iv_ResourceBundle.getString("Exit"),new MenuShortcut(KeyEvent.VK_Q));
        m_File.add(m_Exit);

        mainMenuBar.add(m_File);


        iv_mEdit = new Menu(iv_ResourceBundle.getString("Edit"));
        iv_mCopy2Clipboard = new MenuItem(
            iv_ResourceBundle.getString("Copy"), new MenuShortcut(KeyEvent.VK_C));
        iv_mEdit.add(iv_mCopy2Clipboard);

        mainMenuBar.add(iv_mEdit);

        /*  Set View Menu   */
        m_View = new Menu(iv_ResourceBundle.getString("View"));
        if (isNonLinear) {
            m_LinRegTable = new MenuItem(
                iv_ResourceBundle.getString("Stepwise Polynomial Regression Table"));
            m_View.add(m_LinRegTable);
            m_LinRegAnova = new MenuItem(
                iv_ResourceBundle.getString("Stepwise Polynomial Regression Anova"));
            m_View.add(m_LinRegAnova);
        } else {
            m_LinRegTable = new MenuItem(iv_ResourceBundle.getString("Regression Table"));
            m_View.add(m_LinRegTable);

            m_LinRegAnova = new MenuItem(iv_ResourceBundle.getString("Regression Anova"));
            m_View.add(m_LinRegAnova);
        }
        IdmStatInt nrows = new IdmStatInt();
        IdmStatInt ncolumns = new IdmStatInt();

        // The chart entries are added only for a non-empty stat table; both row and column counts
        // must be non-zero.
        if (iv_LinearRegResult.getStatTable() != null) {
            iv_LinearRegResult.getStatTable().getSize(nrows, ncolumns);
            if (nrows.ivValue != 0 && ncolumns.ivValue != 0) {
                menuItemQualityChart   =
                    new MenuItem(iv_ResourceBundle.getString("Model Quality Chart"));
                menuItemResidualChart  =
                    new MenuItem(iv_ResourceBundle.getString("Residual Chart"));
                menuItemFittingChart  =
                    new MenuItem(iv_ResourceBundle.getString("Fitting Chart"));
                menuItemFittingTable =
                    new MenuItem(iv_ResourceBundle.getString("Fitting Table"));

                m_View.add(menuItemQualityChart);
                m_View.add(menuItemResidualChart);
                m_View.add(menuItemFittingChart);
                m_View.add(menuItemFittingTable);
            }
        }
        mainMenuBar.add(m_View);
        setMenuBar(mainMenuBar);
    }

    private void setToolbar() {
        // Buttons are added in order, with a blank label as spacer between the edit group and the
        // zoom pair.
        Action action = new IDMStatLinearRegressionResultView.Action();

        iv_saveAsButton =
            new IDMStatToolbarButton(
                iv_imageDirectory+"idmasava.gif",
                iv_ResourceBundle.getString("Save As...")
            );
        iv_saveAsButton.addActionListener(action);
        addToolbar(iv_saveAsButton);

        iv_printButton =
            new IDMStatToolbarButton(
                iv_imageDirectory+"idmaprint.gif",
                iv_ResourceBundle.getString("Print...")
            );
        iv_printButton.addActionListener(action);
        addToolbar(iv_printButton);

        iv_copyButton =
            new IDMStatToolbarButton(
                iv_imageDirectory+"idmacopy.gif",
                iv_ResourceBundle.getString("Copy")
            );
        iv_copyButton.addActionListener(action);
        addToolbar(iv_copyButton);

        addToolbar(new Label(" "));

        iv_zoomInButton =
            new IDMStatToolbarButton(
                iv_imageDirectory+"idmazomi.gif",
                iv_ResourceBundle.getString("Zoom in")
            );
        iv_zoomInButton.addActionListener(action);
        addToolbar(iv_zoomInButton);

        iv_zoomOutButton =
            new IDMStatToolbarButton(
                iv_imageDirectory+"idmazomo.gif",
                iv_ResourceBundle.getString("Zoom out")
            );
        iv_zoomOutButton.addActionListener(action);
        addToolbar(iv_zoomOutButton);
    }

    /**
     * Both failure paths use iv_ResourceBundle, so ResourceBundle must already have run.
     */
    void load() {
        try{
            // A load failure is shown in a dialog and the program then ends, because the view
            // cannot be built without a loaded result.
            iv_LinearRegResult = new IDMStatLinearRegressionResult(iv_FileName);
            iv_LinearRegResult.load();
        } catch (IDMException excp) {
            new IDMStatErrorDlg(
                null, true,
                iv_ResourceBundle.getString("Warning"),
                excp.getExceptionID() + " " + excp.getComponent() + ": " + excp.getMessage());
            System.exit(0);
        }
    }

    private void ResourceBundle() {
        iv_ResourceBundle = new IDMResource();
        iv_ResourceBundle.ResourceBundle();
    }

    public String calcTitle() {
        IDMStatLinRegTable table = iv_LinearRegResult.getLinRegTable();

        // The first variable name containing "**" marks a polynomial model, sets isNonLinear and
        // picks that title; otherwise the linear title is used. Both titles end with the settings
        // name.
        for (int i=0; i<table.getSize(); i++) {
            if (table.getIndependentVariableName(i).indexOf("**") >= 0) {
                isNonLinear = true;
                return new String(
                    iv_ResourceBundle.getString(
                        "Stepwise Polynomial Regression - ")
                    + iv_SettingsName
                );
            }
        }
        return new String(
            iv_ResourceBundle.getString("Linear Regression - ") + iv_SettingsName
        );
    }

    public
    void init() {
        setResizable(true);
        setWindowPos();
        setWindowSize();
        // Order matters: calcTitle sets isNonLinear before setMenu uses it to label the table and
        // ANOVA entries.
        setTitle(calcTitle());
        setMenu();
        setToolbar();
        addWindowListener(
            new IDMStatLinearRegressionResultView.Window(this));

        Action action = new IDMStatLinearRegressionResultView.Action();

        m_SaveAs.addActionListener(action);
        m_Print.addActionListener(action);
        m_Exit.addActionListener(action);
        m_LinRegTable.addActionListener(action);
        m_LinRegAnova.addActionListener(action);

        // The chart entries are null when setMenu skipped them, so listeners are attached only
        // when the first of them exists.
        if (menuItemQualityChart != null) {
            menuItemQualityChart.addActionListener(action);
            menuItemResidualChart.addActionListener(action);
            menuItemFittingChart.addActionListener(action);
            menuItemFittingTable.addActionListener(action);
            iv_mExportTable.addActionListener(action);
            iv_mCopy2Clipboard.addActionListener(action);
        }
    }

}

/*
 * Shows the result of a univariate curve fit in an AWT frame. The constructor loads resource
 * strings and then calls init, which loads the result file. Loading passes the result's table
 * through checkData and prepareData, then builds menus and toolbar, registers one dispatcher for
 * them and opens the fitting chart. Each view method clears the frame through reinitVisualizer,
 * adds its chart, table or equation panel and usually ends with finalizeSetup and validate. The
 * views share iv_StatTable, where null means no usable data, the derived period, fitted, residual
 * and forecast vectors, and multiListVector/hasMultiListVector, which decide what Copy, Export and
 * Print act on.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.Font;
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
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.util.Locale;
import java.util.Vector;

import symantec.itools.awt.ButtonBase;


/**
 * Keeps one loaded result and its table for the frame's lifetime. Every view method replaces the
 * whole frame content, so only one chart, table or equation panel is visible at a time. Methods
 * that read the data vectors rely on load() having run, which init() does before any menu or
 * listener exists.
 */
public class IDMStatUnivariateCurveResultView extends IDMStatFrame {

    /********************************************************************
    * subclass for Actions
    ********************************************************************/
    class Action implements ActionListener {
        /**
         * Routes events by comparing the event source by reference against the stored menu items
         * and toolbar buttons. Save As, Print and Copy can come from either a menu item or a
         * button, so those branches test both. A source matching no branch is ignored.
         */
        public void actionPerformed(ActionEvent e) {
            Object object = e.getSource();

            if ( (object == m_SaveAs) || (object == iv_saveAsButton)){
                SaveAs_Action(e);
            }
            else if ( (object == m_Print) || (object == iv_printButton)) {
                Print_Action(e);
            }
            else if (object == m_Exit) {
                Exit_Action(e);
            }
            else if (object == m_Equation) {
                equation_Action();
            }
            else if (object == m_AutoCorrelation) {
                autoCorrelation_Action();
            }
            else if (object == m_QualityChart) {
                qualityChart_Action();
            }
            else if (object == m_FittingChart) {
                fittingChart_Action();
            }
            else if (object == m_ResidualChart) {
                residualChart_Action();
            }
            else if (object == m_FittingTable) {
                fittingTable_Action();
            }
            else if (object == m_ForecastTable) {
                forecastTable_Action();
            }
            else if (object == iv_mExportTable){
               exportTable_Action(e);
            }
            else if ((object == iv_mCopy2Clipboard) ||
                     (object == iv_copyButton)){
                copy2Clipboard_Action(e);
            }
        }
    }

    /********************************************************************
    * subclass für Windows
    ********************************************************************/
    static class Window extends WindowAdapter  {
        /**
         * The frame this adapter closes; it is set once in the constructor and never changes.
         */
        private IDMStatUnivariateCurveResultView view;

        public void windowClosing (WindowEvent e) {
            // Only a closing request from the owning view ends the application; closing events
            // from any other source are ignored.
            if (e.getSource() == view) {
                view.Frame1_WindowClosing(e);
            }
        }

        Window (IDMStatUnivariateCurveResultView w) {
            view = w;
        }
    }

    //shut down the Application
    void Frame1_WindowClosing(WindowEvent e) {
        // Hides the frame and then System.exit ends the whole JVM, so closing this window also
        // ends every other window of the process.
        setVisible(false);
        System.exit(0);
    }

    /********************************************************************
    * Menu Items File
    ********************************************************************/
    void Exit_Action(ActionEvent e) {
        // Same shutdown as closing the window: the Exit item ends the process, not just this
        // frame.
        setVisible(false);
        System.exit(0);
    }

    /**
     * Asks for a target path and passes it to the result object's save method. Nothing is written
     * when the dialog is cancelled, because getFile() is then null, or when no result is loaded.
     */
    void SaveAs_Action(ActionEvent e) {
        //open FileDialog
        FileDialog SaveAsFileDialog = new FileDialog(this,iv_ResourceBundle.getString("Save As"),FileDialog.SAVE);
        // The dialog is modal, so show() returns only after the user has chosen, and getFile()
        // below already holds that choice.
        SaveAsFileDialog.show();

        if (SaveAsFileDialog.getFile() != null) {
            if (SaveAsFileDialog.getFile().length() > 0) {

                if (iv_UnivariateCurveResult != null) {
                //try to save
                    try {
                        // The wait cursor is reset in the finally block, so it is cleared after a
                        // failed save as well as after a successful one.
                        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                        // Directory and file name are joined by plain concatenation; no separator
                        // is added here.
                        iv_UnivariateCurveResult.save ( SaveAsFileDialog.getDirectory() + SaveAsFileDialog.getFile());
                    }
                    catch (IDMException anyException) {
                        // A failed save is reported in a modal dialog built from the exception's
                        // ID, component and message, and the frame stays open.
                        new IDMStatErrorDlg(this,
                                            true,
                                            iv_ResourceBundle.getString("Warning"),
                                            anyException.getExceptionID()+ " " + anyException.getComponent() + ": " + anyException.getMessage()
                                            );
                        anyException = null;

                    }
                    finally {
                        SaveAsFileDialog.dispose();
                        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                    }
                }
            }
            else {
                // This warning appears for an empty file name, which is a different case from a
                // cancelled dialog.
                new IDMStatErrorDlg(null, true, iv_ResourceBundle.getString("Warning"),
                iv_ResourceBundle.getString("File does not exist."));
            }
        }
    }

    /**
     * When a table view is shown, each IDMMultiList prints itself under the frame title. Otherwise
     * the frame content goes through IDMStatPrint, and printPage and exit run only if init()
     * returns true.
     */
    void Print_Action(ActionEvent e) {
        if (hasMultiListVector) {
            //print all lists
            for (int i = 0; i < multiListVector.size(); i++) {
                ((IDMMultiList)multiListVector.elementAt(i)).print(this.getTitle());
            }
        }
        else {
            IDMStatPrint statPrinter = new IDMStatPrint(this,iv_ResourceBundle.getString("Statistics Printout"));
            if (statPrinter.init()) {
                statPrinter.printPage();
                statPrinter.exit();
            }
        }
    }

    /**
     * multiListVector is null while a chart or the equation view is shown, so export does nothing
     * there; reinitVisualizer also disables the menu item in that state.
     */
    public void exportTable_Action(ActionEvent arg1){
        //MultiList only (at least for now) which will be shown
        if (multiListVector != null) {
            for (int i = 0; i < multiListVector.size(); i++) {
                ((IDMMultiList)multiListVector.elementAt(i)).export2File();
            }
        }
    }

    /**
     * Zooms in every vector chart that finalizeSetup collected for the current view. Before the
     * first finalizeSetup call the list is null and the method returns at once.
     */
    public void zoomIn_Action(ActionEvent arg1){
        if (iv_zoomingVector == null){
            return;
        }
        //only Charts which have been shown in this frame
        for (int i = 0; i < iv_zoomingVector.size(); i++){
            if (! (iv_zoomingVector.elementAt(i) instanceof IDMStatVectorChart)){
                continue; //action for e.g. Vectors not implemented yet!
            }
            ((IDMStatVectorChart)iv_zoomingVector.elementAt(i)).zoomIn();
        }
    }

    /**
     * Mirror of zoomIn_Action that calls zoomOut on the same collected charts.
     */
    public void zoomOut_Action(ActionEvent arg1){
        //only IDMStatVectorCharts have a Zoom Method
        if (iv_zoomingVector == null){
            return;
        }
        //only Charts which have been shown in this frame
        for (int i = 0; i < iv_zoomingVector.size(); i++){
            if (! (iv_zoomingVector.elementAt(i) instanceof IDMStatVectorChart)){
                continue; //action for e.g. Vectors not implemented yet!
            }
            ((IDMStatVectorChart)iv_zoomingVector.elementAt(i)).zoomOut();
        }
    }

    /********************************************************************
    * collects the zoomable charts of the frame
    * disables print button on AIX if locale is 'ru'
    ********************************************************************/
    public void finalizeSetup(){
        // The list is rebuilt from scratch on each call, so charts of a view that has been removed
        // are dropped and no longer zoomed.
        iv_zoomingVector = new Vector();
        iv_hasZoomingVector = false;
        collectZoomingCharts(this);
        // setMenu applies the same OS and locale test to the Print menu item. Here it covers the
        // toolbar button and is applied again each time finalizeSetup runs.
        if (System.getProperty("os.name").equalsIgnoreCase("AIX") &&
            Locale.getDefault().getLanguage().equalsIgnoreCase("ru"))
        {
            iv_printButton.setEnabled (false);
        }
    }

    /********************************************************************
    * recursive method, called from finalizeSetup()
    * builds up a Vector with Charts which can be zoomed
    * Currently only IDMStatVectorCharts can be zoomed.
    ********************************************************************/
    private void collectZoomingCharts(Container container) {
        // Depth-first walk: nested containers are searched before the component itself is tested.
        // A chart that is also a container therefore has its children examined first and is then
        // added itself.
        Component component[] = container.getComponents();
        for (int i = 0; i < component.length; i++) {
            if (component[i] instanceof Container) {
                collectZoomingCharts((Container) component[i]);
            }
            if (component[i] instanceof IDMStatVectorChart) {
                //only Vector Charts can be zoomed, see methods -> casting
                iv_zoomingVector.addElement(component[i]);
                // Records only that at least one chart was found; finalizeSetup resets it to false
                // before each walk.
                iv_hasZoomingVector = true;
            }
        }
    }

    /********************************************************************
    * clears the frame and enables the table menu items
    ********************************************************************/
    public void reinitVisualizer(){
        // Removes every component from the frame, then sets Copy and Export to match
        // hasMultiListVector. Callers must set multiListVector and hasMultiListVector before
        // calling it, which is why table views assign them first and chart views clear them first.
        removeAll();
        /* Copy only allowed if no DBCS and AIX */
        if (! IDMStatUtil.isDBCSonAIX()) {
            iv_mCopy2Clipboard.setEnabled(hasMultiListVector);
            iv_copyButton.setEnabled(hasMultiListVector);
        }
        else {
            iv_mCopy2Clipboard.setEnabled(false);
            iv_copyButton.setEnabled(false);
        }
        iv_mExportTable.setEnabled(hasMultiListVector);
    }


    /********************************************************************
    * Menu Items Edit
    ********************************************************************/
    void copy2Clipboard_Action(ActionEvent e){
        //MultiList only (at least for now) which will be shown
        if (multiListVector != null) {
            // Each list in multiListVector performs its own copy, in list order.
            for (int i = 0; i < multiListVector.size(); i++) {
                ((IDMMultiList)multiListVector.elementAt(i)).copy2Clipboard();
            }
        }
    }

    /********************************************************************
    * Menu Items View
    ********************************************************************/
    public void equation_Action (){
        // Clears the frame and rebuilds the equation panel. equationView also clears the table
        // list and calls reinitVisualizer, so Copy and Export end up disabled.
        removeAll();
        equationView();
    }

    /********************************************************************
    * Helper Methods
    ********************************************************************/
    public int getForecastOffset(){
       // Returns the index of the first row whose column 1 value is greater than 0, or -1 when
       // there is no table or no such row. Example: column 1 values 0, 0, 0, 1, 1 give 3, so
       // prepareData treats rows 3 and 4 as forecast rows.
       int offset = -1;
       if (iv_StatTable == null) {
           return offset;
       }
       Vector variableVector = iv_StatTable.getColumn(1);
       for (int i = 0; i < variableVector.size() ;i++) {
            // Each element is cast to Double; during load, checkData rejects tables with string
            // columns before this method is reached.
            if (((Double)variableVector.elementAt(i)).doubleValue() > 0) {
                offset = i;
                return offset;
            }
        }
        return offset;
    }

    /**
     * Set after the first missing-forecast warning, so repeated existsForecastData calls from
     * setMenu, init and fittingChart_Action show the dialog only once.
     */
    private boolean dlgAlreadyShown = false;

    /**
     * True only when the table has a forecast row and the result declares at least one forecast
     * period. A declared forecast without forecast rows shows the one-time warning and returns
     * false. With a null table the offset is -1, so that case also warns when periods are greater
     * than 0.
     */
    public boolean existsForecastData(){
        if ((getForecastOffset() == -1) && (iv_UnivariateCurveResult.getNumberOfForecastPeriods() > 0)) {
            if (!dlgAlreadyShown) {
                new IDMStatErrorDlg(this,
                                    true,
                                    iv_ResourceBundle.getString("Warning"),
                                    iv_ResourceBundle.getString("The result file doesn't contain forecast data although a forecast is specified!")
                                    );
                dlgAlreadyShown = true;
            }
            return false;
        }
        // The offset is computed again here by a fresh scan; it matches the first test as long as
        // the table has not changed in between.
        if ((getForecastOffset() > -1) && (iv_UnivariateCurveResult.getNumberOfForecastPeriods() > 0)){
            return true;
        }
        else  {
            return false;
        }
    }

    Cursor idm_Cursor = new Cursor(Cursor.DEFAULT_CURSOR);

    /**
     * Validates the loaded table: zero columns or any string column sets iv_StatTable to null. The
     * data views, setMenu and prepareData all treat null as no data. Expects iv_StatTable to be
     * set on entry.
     */
    public void checkData() {
        if (iv_StatTable.getNumberOfColumns() == 0) {
            //no data in result file
            iv_StatTable = null;
            return;
        }

        for (int i = 0; i < iv_StatTable.getNumberOfColumns(); i++) {
            if (iv_StatTable.isStringColumn(i)) {
                //wrong data in result file
                iv_StatTable = null;
                return;
            }
        }
    }

    /********************************************************************
    * prepare data for better access
    * forecast data is optional in the result file
    ********************************************************************/


    Vector periodVector;
    /**
     * Together with periodVector above, these are working copies filled by prepareData. The first
     * four hold the fitted part of the series, and the forecast vectors hold the rows from the
     * forecast offset onward.
     */
    Vector seasonVector;
    Vector fittedVector;
    Vector residualVector;
    Vector variableVector;
    Vector forecastSeasonVector;
    Vector forecastPeriodVector;
    Vector forecastFittedVector;


    /**
     * Reads column 0 as period, 2 as season, 3 as observed variable and 4 as fitted value, the
     * same columns whose headings the views display. If checkData rejected the table, all vectors
     * stay unset and the data views return early on the null table.
     */
    public void prepareData() {
        if (iv_StatTable == null) {
            return;
        }
        //copy of original data to avoid side effects in structures of iv_UnivariateCurveResult
        periodVector = (Vector)iv_StatTable.getColumn(0).clone();
        seasonVector = (Vector)iv_StatTable.getColumn(2).clone();
        fittedVector = (Vector)iv_StatTable.getColumn(4).clone();
        residualVector = new Vector();
        variableVector = (Vector)iv_StatTable.getColumn(3).clone();

        forecastPeriodVector = new Vector();
        forecastSeasonVector = new Vector();
        forecastFittedVector = new Vector();

       // The split happens only when a forecast row exists. Otherwise the forecast vectors stay
       // empty and every row remains in the fitted vectors.
       int offset = getForecastOffset();
       if (offset > -1) {
            // Example: with 12 rows and offset 10, rows 10 and 11 are copied into the forecast
            // vectors.
            for (int i= offset; i < iv_StatTable.getNumberOfRows(); i++) {
                forecastPeriodVector.addElement(periodVector.elementAt(i));
                forecastSeasonVector.addElement(seasonVector.elementAt(i));
                forecastFittedVector.addElement(fittedVector.elementAt(i));
            }
            // Removal runs from the last row down so each index still refers to the original row.
            // With 12 rows and offset 10 it removes 11 and then 10, leaving rows 0 to 9.
            // variableVector is trimmed too, but no forecast copy of it is kept.
            for (int i= iv_StatTable.getNumberOfRows()-1; i >= offset; i--) {
                periodVector.removeElementAt(i);
                seasonVector.removeElementAt(i);
                fittedVector.removeElementAt(i);
                variableVector.removeElementAt(i);
            }
        }

        // Residual is fitted minus observed for each remaining row; for example, fitted 10.5 and
        // observed 10.0 give 0.5. This relies on fittedVector and variableVector having the same
        // length as periodVector after the trim.
        for (int i = 0; i < periodVector.size(); i++) {
            residualVector.addElement(
                        new Double(((Double)fittedVector.elementAt(i)).doubleValue() -
                                   ((Double)variableVector.elementAt(i)).doubleValue()));
        }
    }

    /********************************************************************
    * View Methods
    ********************************************************************/
    public void autoCorrelation_Action () {
        // Builds a bar chart of the autocorrelation coefficients against lags 1 to n. When a
        // qualifying coefficient is found, the chart title names a lag.
        double autoCorrVec[];
        double periodVec[];
        String[] pointLabelVec;
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // Chart views clear the table list before reinitVisualizer, so Copy and Export are
        // disabled while the chart is shown.
        multiListVector = null;
        hasMultiListVector = false;
        reinitVisualizer();

        // Without autocorrelation data the frame stays empty, because reinitVisualizer has already
        // removed the previous view.
        if (!iv_UnivariateCurveResult.existsAutoCorrelation()){
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            return;
        }

        int table_size = iv_UnivariateCurveResult.getAutoCorrelationTableSize();

        autoCorrVec = new double[table_size];
        periodVec = new double[table_size];
        pointLabelVec = new String[table_size];
        IDMChObjectData objectData = new IDMChObjectData();
        // Coefficient i is paired with lag i+1, and the same number serves as the point label;
        // index 0 is lag 1.
        for (int i = 0;i < table_size;i++){
            periodVec[i] = i + 1;
            autoCorrVec[i] = iv_UnivariateCurveResult.getAutoCorrelationCoefficient(i);
            pointLabelVec[i] = Integer.toString(i + 1);
        }
        objectData.setRow(periodVec);
        objectData.setRow(autoCorrVec);
        objectData.setPointLabels(pointLabelVec);
        // Searches from index 1 for the smallest-magnitude coefficient, but only while
        // coefficients keep the sign of the first one below magnitude 1.0; the first sign change
        // stops the search. Example: 1.0, 0.6, 0.3, -0.1 takes 0.6 as positive with period 2, then
        // 0.3 with period 3, then -0.1 stops it, so the title reads lag = 3.
        int period = 0;
        double autoMin = 1.0;
        boolean first_time = true;
        boolean point_of_contact = false;
        for (int i = 1;i< table_size;i++){
            if (!first_time){
                if (point_of_contact){
                    if (autoCorrVec[i] < 0){
                        // Setting i to table_size and continuing makes the increment push i past
                        // the bound, which ends the loop.
                        i = table_size;
                        continue;
                    }
                }
                else{
                    if (autoCorrVec[i] > 0){
                        i = table_size;
                        continue;
                    }
                }
            }

            // Only a coefficient smaller in magnitude than the current autoMin replaces it.
            // Starting at 1.0 means a coefficient of magnitude 1 or more is never chosen, and
            // first_time stays true until one qualifies.
            if (Math.abs(autoCorrVec[i]) < Math.abs(autoMin)){
                if (first_time){
                    first_time = false;
                    if (autoCorrVec[i] > 0)
                        point_of_contact = true;
                    else
                        point_of_contact = false;
                }
                autoMin = autoCorrVec[i];
                period = i + 1;
            }
        }

        IDMChBasicChart autoChart = new IDMChBasicChart(IDMChBasicChart.BAR, objectData);


        // period stays 0 when nothing qualified. Any match sets it to at least 2 because the
        // search starts at index 1, so this test only separates found from not found.
        if (period > 1){
            autoChart.setTitelHead(iv_ResourceBundle.getString("lag = ") +Integer.toString(period));
        }

        add("North",new Label(iv_ResourceBundle.getString("Autocorrelation"),Label.CENTER));
        add("Center",autoChart);
        // Zoomable charts are collected from the finished component tree, and validate then lays
        // out the new content.
        finalizeSetup();
        validate();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /********************************************************************
    * shows a chart 'Model Quality Chart' (fittedVector vs. variableVector)
    * uses IDMStatUniversalChart
    ********************************************************************/
    public void qualityChart_Action() {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        multiListVector = null;
        hasMultiListVector = false;
        reinitVisualizer();

        if (iv_StatTable == null) {
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            return;
        }

        // The first vector passed to IDMStatUniversalChart holds fitted and then observed values,
        // matching the heading order below (column 4, then column 3). The second vector is left
        // empty.
        Vector actColumn = new Vector();
        Vector actColumn1 = new Vector();
        actColumn.addElement(fittedVector);
        actColumn.addElement(variableVector);
        IDMStatUniversalChart qualityChart = new IDMStatUniversalChart(actColumn,actColumn1,
                                                     iv_ResourceBundle.getString("Model Quality"),
                                                     iv_StatTable.getColumnHeading(4),
                                                     iv_StatTable.getColumnHeading(3),0);
        add("North",new Label(iv_ResourceBundle.getString("Model Quality Chart"),Label.CENTER));
        add("Center",qualityChart);
        finalizeSetup();
        validate();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    //shows fitting & forecast chart
    public void fittingChart_Action(){
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        multiListVector = null;
        hasMultiListVector = false;
        reinitVisualizer();

        if (iv_StatTable == null) {
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            return;
        }

        Container actPanel = new IDMStatPanel();
        actPanel.setLayout(new GridLayout(0,1));
        // Period is the x series, and observed and fitted values get the headings of columns 3 and
        // 4. When forecast data exists, an empty vector and a Forecast description are appended;
        // the forecast periods and fitted values are passed separately in forecastVect.
        Vector actVecDesc = new Vector();
        Vector actVector = new Vector();
        actVecDesc.addElement(iv_StatTable.getColumnHeading(3));
        actVecDesc.addElement(iv_StatTable.getColumnHeading(4));
        actVector.addElement(periodVector);
        actVector.addElement(variableVector);
        actVector.addElement(fittedVector);
        String actDesc;
        if (existsForecastData()){
            actVector.addElement(new Vector());
            actVecDesc.addElement(iv_ResourceBundle.getString("Forecast"));
            add("North",new Label(iv_ResourceBundle.getString("Fitting & Forecast Chart"),Label.CENTER));
        }
        else {
            add("North",new Label(iv_ResourceBundle.getString("Fitting Chart"),Label.CENTER));
        }
        // forecastVect is always passed and holds empty vectors when prepareData found no forecast
        // rows.
        Vector forecastVect = new Vector();
        forecastVect.addElement(forecastPeriodVector);
        forecastVect.addElement(forecastFittedVector);

        actDesc = iv_ResourceBundle.getString("Time Series");
        // A curve fitted without seasonal trends gets a suffix on the chart description;
        // residualChart_Action uses the same rule.
        if (iv_UnivariateCurveResult.getCurveWithoutSeasonalTrends()){
            actDesc += iv_ResourceBundle.getString(" - Fitted curve without seasonal trends");
        }

        actPanel.add(new IDMStatForecastChart(actVector,forecastVect,actVecDesc,actDesc,
                                     iv_StatTable.getColumnHeading(0),
                                     iv_StatTable.getColumnHeading(3),
                                     iv_UnivariateCurveResult.getSeasonalPeriods()));
        // The panel is added without a position constraint, unlike the label placed at North.
        add(actPanel);
        finalizeSetup();
        validate();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    //shows residual chart
    public void residualChart_Action(){
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        multiListVector = null;
        hasMultiListVector = false;
        reinitVisualizer();

        if (iv_StatTable == null) {
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            return;
        }

        // Residuals are plotted against period. Both vectors cover only the rows before the
        // forecast offset, so forecast periods never appear in this chart.
        Vector actVector = new Vector();
        actVector.addElement(periodVector);
        actVector.addElement(residualVector);
        Vector actEmptyVector = new Vector();
        String actDesc = iv_ResourceBundle.getString("Time Series");
        if (iv_UnivariateCurveResult.getCurveWithoutSeasonalTrends()) {
            actDesc += iv_ResourceBundle.getString(" - Fitted curve without seasonal trends");
        }
        IDMStatUniversalChart actChart = new IDMStatUniversalChart(actVector,actEmptyVector,
                                                                   actDesc,
                                                                   iv_StatTable.getColumnHeading(0),
                                                                   iv_StatTable.getColumnHeading(3),1,
                                                                   iv_UnivariateCurveResult.getSeasonalPeriods());
        Container actPanel = new IDMStatPanel();
        actPanel.setLayout(new GridLayout(0,1));
        actPanel.add(actChart);
        add("North",new Label(iv_ResourceBundle.getString("Residual Chart"),Label.CENTER));
        add("Center",actPanel);
        finalizeSetup();
        validate();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    //shows fitting table
    public void fittingTable_Action(){
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        if (iv_StatTable == null) {
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            return;
        }

        // Five columns: period, season, observed, fitted and residual, filled in that order by the
        // cell loop below.
        int number_Of_Colums = 5;

        IDMMultiList fittingTableMultiList = new IDMMultiList(number_Of_Colums);

        //add heading
        fittingTableMultiList.setHeaderText(iv_ResourceBundle.getString("Fitting Table"));
        // Unlike chart views, table views register their IDMMultiList before reinitVisualizer, so
        // Copy and Export are enabled for the table.
        multiListVector = new Vector();
        multiListVector.addElement(fittingTableMultiList);
        hasMultiListVector = true;
        reinitVisualizer();
        int number_season = iv_UnivariateCurveResult.getSeasonalPeriods();
        // Any exception while setting headings or alignment is swallowed, and the rows are still
        // filled.
        try{
            String heading[] = new String[number_Of_Colums];
            heading[0] = new String(iv_StatTable.getColumnHeading(0));
            heading[1] = new String(iv_ResourceBundle.getString("Season"));
            heading[2] = new String(iv_StatTable.getColumnHeading(3));
            heading[3] = new String(iv_StatTable.getColumnHeading(4));
            heading[4] = new String(iv_ResourceBundle.getString("Residual"));
            fittingTableMultiList.setHeadings(heading);
            fittingTableMultiList.setColumnAlignment(0,IDMMultiList.LEFT);
            fittingTableMultiList.setColumnAlignment(1,IDMMultiList.LEFT);
            fittingTableMultiList.setColumnAlignment(2,IDMMultiList.LEFT);
            fittingTableMultiList.setColumnAlignment(3,IDMMultiList.LEFT);
            fittingTableMultiList.setColumnAlignment(4,IDMMultiList.LEFT);
        }catch( Exception e) {
        }

        // Rows come from the fitted part only, so the table ends before the forecast offset; row i
        // takes element i of the five aligned vectors.
        for (int i = 0; i < fittedVector.size(); i++){
            fittingTableMultiList.addDoubleCell(i,0, (Double)periodVector.elementAt(i));
            fittingTableMultiList.addDoubleCell(i,1, (Double)seasonVector.elementAt(i));
            fittingTableMultiList.addDoubleCell(i,2, (Double)variableVector.elementAt(i));
            fittingTableMultiList.addDoubleCell(i,3, (Double)fittedVector.elementAt(i));
            fittingTableMultiList.addDoubleCell(i,4, (Double)residualVector.elementAt(i));
        }

        fittingTableMultiList.transferData();
        // Without seasonal periods, the season column is hidden by setting its width to 0 after
        // the data has been transferred.
        if (iv_UnivariateCurveResult.getSeasonalPeriods() == 0){
            //no Season
            fittingTableMultiList.setColumnWidth(1,0);
        }
        add("North",new Label(iv_ResourceBundle.getString("Fitting Table"),Label.CENTER));
        Container actPanel = new IDMStatPanel();
        actPanel.setLayout(new GridLayout(0,1));
        actPanel.add(fittingTableMultiList);
        add("Center",actPanel);
        finalizeSetup();
        validate();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    //shows forecast table
    public void forecastTable_Action (){
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        if (iv_StatTable == null) {
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            return;
        }

        // Three columns: period, season and forecast fitted value under the heading of column 4;
        // the observed value has no forecast counterpart.
        int number_Of_Colums = 3;

        IDMMultiList forecastTableMultiList = new IDMMultiList(number_Of_Colums);

        //add heading
        forecastTableMultiList.setHeaderText(iv_ResourceBundle.getString("Forecast Table"));
        multiListVector = new Vector();
        multiListVector.addElement(forecastTableMultiList);
        hasMultiListVector = true;
        reinitVisualizer();
        try{
            String heading[] = new String[number_Of_Colums];
            heading[0] = new String(iv_StatTable.getColumnHeading(0));
            heading[1] = new String(iv_ResourceBundle.getString("Season"));
            heading[2] = new String(iv_StatTable.getColumnHeading(4));
            forecastTableMultiList.setHeadings(heading);
            forecastTableMultiList.setColumnAlignment(0,IDMMultiList.LEFT);
            forecastTableMultiList.setColumnAlignment(1,IDMMultiList.LEFT);
            forecastTableMultiList.setColumnAlignment(2,IDMMultiList.LEFT);
        }catch( Exception e) {
        }

        // The row count follows forecastFittedVector, which is empty when no forecast rows were
        // found, giving a table with headings only.
        for (int i = 0; i < forecastFittedVector.size(); i++){
            forecastTableMultiList.addDoubleCell(i,0, (Double)forecastPeriodVector.elementAt(i));
            forecastTableMultiList.addDoubleCell(i,1, (Double)forecastSeasonVector.elementAt(i));
            forecastTableMultiList.addDoubleCell(i,2, (Double)forecastFittedVector.elementAt(i));
        }

        forecastTableMultiList.transferData();
        // As in the fitting table, the season column gets width 0 when there are no seasonal
        // periods.
        if (iv_UnivariateCurveResult.getSeasonalPeriods() == 0) {
            forecastTableMultiList.setColumnWidth(1,0);
        }
        add("North",new Label(iv_ResourceBundle.getString("Forecast Table"),Label.CENTER));
        Container actPanel = new IDMStatPanel();
        actPanel.setLayout(new GridLayout(0,1));
        actPanel.add(forecastTableMultiList);
        add("Center",actPanel);
        finalizeSetup();
        validate();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /********************************************************************
    * Constructor
    ********************************************************************/
    //directory name of images
    String iv_imageDirectory;

    /**
     * Takes the result file path, the image directory and a settings name shown in the title. The
     * directory is used as a plain string prefix for image file names, so it needs a trailing
     * separator.
     */
    public IDMStatUnivariateCurveResultView (String CurveFileName,String imagedirectory,String SettingsName) {

        // set Background of Frame
        iv_imageDirectory = imagedirectory;
        setBackground (new Color(12632256));
        setWindowPos();
        // Offsets the window by one eighth of the screen size; a 1024 by 768 screen places it at
        // (128, 96).
        setLocation(iv_xpos/8,iv_ypos/8);
        iv_FileName = new String(CurveFileName);
        iv_SettingsName = SettingsName;
        // Resource strings must be loaded before init(), because its menus, toolbar and title all
        // read iv_ResourceBundle.
        ResourceBundle();
        java.awt.Image i = Toolkit.getDefaultToolkit().getImage(iv_imageDirectory + "idmmal06.gif");

        //the icon is only used if its file can be opened
        InputStreamReader is = null;
        // Opening the GIF with a FileReader serves only to test that the file can be read; if
        // opening throws, the image reference is dropped and no icon is set.
        try {
            is = new FileReader(iv_imageDirectory + "idmmal06.gif");
        }
        catch (Exception e) {
            i = null;
        }
        finally {
            try {
                // If opening failed, is is still null and close() throws; the empty catch absorbs
                // that.
                is.close();
            }
            catch (Exception e) {
            }
        }

	    if (i != null) {
	        setIconImage(i);
	    }
        // init() sets size, loads the data, builds menus and toolbar and fills the frame with the
        // first view.
        init();
    }


    /**
     * Screen width and height in pixels, stored by setWindowPos and reused for both location and
     * size.
     */
    int iv_xpos;
    int iv_ypos;

    private void setWindowPos()
    {
            Dimension dimension = Toolkit.getDefaultToolkit().getScreenSize();
            iv_xpos = dimension.width;
            iv_ypos = dimension.height;
    }


    private void setWindowSize()
    {
            // Both dimensions come from the screen width: a 1024-pixel-wide screen gives a 768 by
            // 512 window.
            setSize(3 * (iv_xpos / 4), iv_xpos / 2);
    }

    String iv_FileName;
    FileDialog SaveAsFileDialog;
    MenuBar mainMenuBar;
    Menu m_File;
    MenuItem m_SaveAs;
    MenuItem iv_mExportTable;
    MenuItem m_Print;
    MenuItem m_Exit;
    Menu iv_mEdit;
    MenuItem iv_mCopy2Clipboard;
    Menu m_View;
    MenuItem m_Equation;
    MenuItem m_AutoCorrelation;
    MenuItem m_QualityChart;
    MenuItem m_FittingChart;
    MenuItem m_ResidualChart;
    MenuItem m_FittingTable;
    MenuItem m_ForecastTable;


    /**
     * this method setups the Frame FileDialog.
     */
    private void InitialFileDialog() {
        SaveAsFileDialog = new FileDialog(this,iv_ResourceBundle.getString("Save As"),FileDialog.SAVE);
   }

    /**
     * this method setups the Frame for menus and menu-items.
     */
    private void setMenu() {
        // Needs load() to have run: existsForecastData and existsAutoCorrelation read the loaded
        // result, and iv_StatTable decides whether the data items appear.
        mainMenuBar = new MenuBar();
        //File menu
        m_File = new Menu(iv_ResourceBundle.getString("File"));

        m_SaveAs = new MenuItem(iv_ResourceBundle.getString("Save As..."), new MenuShortcut('S'));
        m_File.add(m_SaveAs);
        m_Print = new MenuItem(iv_ResourceBundle.getString("Print..."), new MenuShortcut('P'));
        // Print is disabled for a Russian default locale on AIX; finalizeSetup applies the same
        // test to the toolbar button.
        if (System.getProperty("os.name").equalsIgnoreCase("AIX") &&
            Locale.getDefault().getLanguage().equalsIgnoreCase("ru")) {
            m_Print.setEnabled(false);
        }
        m_File.add(m_Print);
        //export of the shown tables
        iv_mExportTable = new MenuItem(iv_ResourceBundle.getString("Export..."));
        m_File.add(iv_mExportTable);
        m_File.addSeparator();
        m_Exit = new MenuItem(iv_ResourceBundle.getString("Exit"), new MenuShortcut('Q'));
        m_File.add(m_Exit);
        mainMenuBar.add(m_File);

        //Edit menu
        iv_mEdit = new Menu(iv_ResourceBundle.getString("Edit"));
        iv_mCopy2Clipboard = new MenuItem(iv_ResourceBundle.getString("Copy"), new MenuShortcut('C'));
        iv_mEdit.add(iv_mCopy2Clipboard);
        mainMenuBar.add(iv_mEdit);

        //View menu
        m_View = new Menu(iv_ResourceBundle.getString("View"));
        m_Equation = new MenuItem(iv_ResourceBundle.getString("Equation"));
        m_AutoCorrelation = new MenuItem(iv_ResourceBundle.getString("Autocorrelation"));
        m_QualityChart = new MenuItem(iv_ResourceBundle.getString("Model Quality Chart"));
        m_ResidualChart = new MenuItem(iv_ResourceBundle.getString("Residual Chart"));
        m_FittingTable = new MenuItem(iv_ResourceBundle.getString("Fitting Table"));
        // m_ForecastTable is created only when forecast data exists and stays null otherwise.
        // init() repeats the same test before registering its listener, and the fitting chart item
        // changes its label on the same condition.
        if (existsForecastData()){
            m_FittingChart = new MenuItem(iv_ResourceBundle.getString("Fitting & Forecast Chart"));
            m_ForecastTable = new MenuItem(iv_ResourceBundle.getString("Forecast Table"));
        }
        else{
            m_FittingChart = new MenuItem(iv_ResourceBundle.getString("Fitting Chart"));
        }


        m_View.add(m_Equation);
        // Separators are added only in front of groups that are present, so a result with neither
        // autocorrelation nor data shows just Equation.
        if (iv_UnivariateCurveResult.existsAutoCorrelation()){
            m_View.addSeparator();
            m_View.add(m_AutoCorrelation);
        }
        // The data items are created in every case but added to the menu only when checkData kept
        // the table.
        if (iv_StatTable != null) {
            m_View.addSeparator();//only with data
            m_View.add(m_QualityChart);
            m_View.add(m_ResidualChart);
            m_View.add(m_FittingChart);
            m_View.add(m_FittingTable);
            if (existsForecastData()){
                m_View.add(m_ForecastTable);
            }
        }
        mainMenuBar.add(m_View);

        setMenuBar(mainMenuBar);
    }

    //Equation-View Objects
    Label l_Variable;
    TextField tF_Variable;
    Label l_Correlation;
    TextField tF_Correlation;
    Label l_Residual;
    TextField tF_Residual;
    Label l_Seasonal;
    TextField tF_Seasonal;
    Label l_Number;
    TextField tF_Number;
    Label l_Selected;
    TextField tF_Selected;
    Label l_Equation;
    Label tF_Equation;
    Label tF_Equation2;

    //Curve Result
    IDMStatUnivariateCurveResult iv_UnivariateCurveResult;

    //button's and their images
    IDMStatToolbarButton iv_saveAsButton;
    IDMStatToolbarButton iv_copyButton;
    IDMStatToolbarButton iv_printButton;
    IDMStatToolbarButton iv_zoomInButton;
    IDMStatToolbarButton iv_zoomOutButton;

    /********************************************************************
    * Equation View
    ********************************************************************/
    public void equationView(){
        // Rebuilds the equation panel from scratch: read-only label and field pairs go in the
        // centre and the equation text at the top. The fields are recreated on every call, and
        // getEquation writes into tF_Selected, so it must run after that field exists.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        multiListVector = null;
        hasMultiListVector = false;
        reinitVisualizer();
        Container upperPanel = new Panel();
        Container lowerPanel = new IDMStatPanel();
        Container middlePanel = new Panel();
        GridBagLayout gridbag = new GridBagLayout();
        setLayout(new BorderLayout());

        middlePanel.setLayout(gridbag);
        lowerPanel.setLayout(new GridLayout(0,1));
        // Six rows of two: four rows always, plus two more unless the result is a curve without
        // seasonal trends. The 150-pixel side insets keep the grid away from the frame edges.
        upperPanel.setLayout(new GridLayout(6,2,5,20));
        GridBagConstraints c = new GridBagConstraints();
        c.weightx = 1.0;
        c.weighty = 1.0;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.insets = new Insets(0,150,0,150);
        gridbag.setConstraints(upperPanel,c);

        //create TextFields and Labels
        l_Variable = new Label(iv_ResourceBundle.getString("Variable"));
        upperPanel.add(l_Variable);
        tF_Variable = new TextField();
        tF_Variable.setEditable(false);
        upperPanel.add(tF_Variable);
        l_Correlation = new Label(iv_ResourceBundle.getString("Correlation"));
        upperPanel.add(l_Correlation);
        tF_Correlation = new TextField();
        tF_Correlation.setEditable(false);
        upperPanel.add(tF_Correlation);
        l_Residual = new Label(iv_ResourceBundle.getString("Residual standard deviation"));
        upperPanel.add(l_Residual);
        tF_Residual = new TextField();
        tF_Residual.setEditable(false);
        upperPanel.add(tF_Residual);
        l_Seasonal = new Label(iv_ResourceBundle.getString("Seasonal Periods"));
        upperPanel.add(l_Seasonal);
        tF_Seasonal = new TextField();
        tF_Seasonal.setEditable(false);
        upperPanel.add(tF_Seasonal);

        l_Number = new Label(iv_ResourceBundle.getString("Number of forecast periods"));
        tF_Number = new TextField();
        tF_Number.setEditable(false);
        l_Selected = new Label(iv_ResourceBundle.getString("Selected curve type"));
        tF_Selected = new TextField();
        tF_Selected.setEditable(false);

        // Forecast periods and curve type appear only when getCurveWithoutSeasonalTrends() is
        // false; tF_Number still receives its text below either way.
        if (!iv_UnivariateCurveResult.getCurveWithoutSeasonalTrends()){
            upperPanel.add(l_Number);
            upperPanel.add(tF_Number);
            upperPanel.add(l_Selected);
            upperPanel.add(tF_Selected);
        }

        String variableIdmStatDoubleString;
        int number_season;
        String tempString = null;
        IdmStatDouble alpha0;
        IdmStatDouble alpha1;
        IdmStatDouble alpha2;
        IdmStatDouble alpha3;

        variableIdmStatDoubleString = iv_UnivariateCurveResult.getVariableName();
        number_season = iv_UnivariateCurveResult.getSeasonalPeriods();
        alpha0 = new IdmStatDouble();
        alpha1 = new IdmStatDouble();
        alpha2 = new IdmStatDouble();
        alpha3 = new IdmStatDouble();

        tF_Variable.setText(variableIdmStatDoubleString);
        tF_Correlation.setText(Double.toString(iv_UnivariateCurveResult.getCorrelation()));
        tF_Residual.setText(Double.toString(iv_UnivariateCurveResult.getStandardDeviation()));
        tF_Seasonal.setText(Integer.toString(number_season));
        tF_Number.setText(Integer.toString(iv_UnivariateCurveResult.getNumberOfForecastPeriods()));

        l_Equation = new Label(iv_ResourceBundle.getString("Equation"),Label.CENTER);

        String outputString2 = null;
        // Without seasonal trends the equation is the fixed text F(T) = variable / S(I) and
        // getEquation is skipped, so tF_Selected keeps no curve type.
        if (iv_UnivariateCurveResult.getCurveWithoutSeasonalTrends()){
            //no curve fitting
            tempString = iv_ResourceBundle.getString("Fitted curve without seasonal trends:");
            tempString += "   F(T) = " + variableIdmStatDoubleString + " / S(I)";
        }
        else {
            //curve fitting needed
            iv_UnivariateCurveResult.getEquation(alpha0,alpha1,alpha2,alpha3);
            String output[] = getEquation(iv_UnivariateCurveResult.getCurveType(),variableIdmStatDoubleString,
                                          alpha0,alpha1,alpha2,alpha3,number_season);
            tempString = output[0];
            // A second string exists only for the polynomial case; it gets its own label under the
            // first.
            if (output.length > 1) {
                outputString2 = output[1];
            }
        }

        lowerPanel.add(l_Equation);

        tF_Equation = new Label(tempString,Label.CENTER);
        // Both equation labels use the frame's current font family and size in bold.
        Font f = this.getFont();
        tF_Equation.setFont(new Font(f.getName(),Font.BOLD,f.getSize()));

        lowerPanel.add(tF_Equation);
        if (outputString2 != null) {
            tF_Equation2 = new Label(outputString2,Label.CENTER);
            tF_Equation2.setFont(new Font(f.getName(),Font.BOLD,f.getSize()));
            lowerPanel.add(tF_Equation2);
        }
        middlePanel.add(upperPanel);
        add("Center",middlePanel);
        // The equation text sits at North and the value grid at Center.
        add("North",lowerPanel);
        validate();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

    }

    /**
     * Maps curveType 0 to 6 to a resource name shown in tF_Selected and to a formula in T, wrapped
     * as (...) * S(I) when there are seasonal periods. Example: type 0, variable Sales,
     * coefficients 2.5 and 0.3 and 4 seasons give the single string Sales = (2.5 + 0.3 * T) *
     * S(I).
     */
    public String[] getEquation(int curveType, String variableIdmStatDoubleString, IdmStatDouble alpha0, IdmStatDouble alpha1,
                                IdmStatDouble alpha2,IdmStatDouble alpha3,int number_season){
        //returns the result-equation
        //if polynomial -> two strings returned (f(T) = ..) * S(I) (+ .. * T**2 .. * T**3) * S(I)
        //if >1 element the method shows elements on 2 labels otherwise 1 label
        String tempString = null;
        String returnString;
        String additionalReturnString = null;

        returnString = null;
        additionalReturnString = null;

        switch (curveType) {
            case 0:
                tempString = iv_ResourceBundle.getString("linear");
                returnString = alpha0.ivValue + " + " + alpha1.ivValue + " * T";
                break;
            case 1:
                tempString = iv_ResourceBundle.getString("exponential");
                returnString = alpha0.ivValue + " * exp(" + alpha1.ivValue + " * T)";
                break;
            case 2:
                tempString = iv_ResourceBundle.getString("power");
                returnString = alpha0.ivValue + " * (T ** " + alpha1.ivValue + ")";
                break;
            case 3:
                tempString = iv_ResourceBundle.getString("hyperbola");
                returnString = alpha0.ivValue + " + " + alpha1.ivValue + " / T";
                break;
            case 4:
                tempString = iv_ResourceBundle.getString("reciprocal");
                returnString = "1 / (" + alpha0.ivValue + " + " + alpha1.ivValue + " * T)";
                break;
            case 5:
                tempString = iv_ResourceBundle.getString("rational");
                // The rational form puts alpha1 as the constant and alpha0 as the coefficient of T
                // in the denominator.
                returnString = "T / (" + alpha1.ivValue + " + " + alpha0.ivValue + " * T)";
                break;
            case 6:
                tempString = iv_ResourceBundle.getString("polynomial");
                returnString = alpha0.ivValue + " + " + alpha1.ivValue + " * T";
                // The polynomial is split into two strings: the linear part here, and the squared
                // and cubic terms as a continuation.
                additionalReturnString = new String(" + " + alpha2.ivValue + " * T**2 + " + alpha3.ivValue + " * T**3");
                break;
        }

        tF_Selected.setText(tempString);
        // For a seasonal polynomial, the opening parenthesis goes on the first string and ) * S(I)
        // closes the second. Example: Sales = (1 + 2 * T on the first line and + 3 * T**2 + 4 *
        // T**3) * S(I) on the second.
        if (number_season > 0){
            if (additionalReturnString == null) {
                returnString = "(" + returnString + ") * S(I)";
            }
            else {
                returnString = "(" + returnString;
                //returnString is shown as 2 strings
                additionalReturnString += ") * S(I)";
            }
        }

        // The variable name is prefixed last, so it stays outside the seasonal parentheses.
        returnString = variableIdmStatDoubleString + " = " + returnString;

        String[] output;
        if (additionalReturnString == null) {
            output = new String[1];
            output[0] = returnString;
        }
        else {
            output = new String[2];
            output[0] = returnString;
            output[1] = additionalReturnString;
        }
        return output;
    }

    // load filedata
    void load() {
        // The order matters: checkData may null the table, and prepareData then returns early,
        // leaving the data vectors unset for the views that test iv_StatTable.
        try {
            iv_UnivariateCurveResult = new IDMStatUnivariateCurveResult(iv_FileName);
            iv_UnivariateCurveResult.load();
            iv_StatTable = iv_UnivariateCurveResult.getStatTable();
            checkData();
            prepareData();
        }
             catch (IDMException anyException) {
            // Any load failure is fatal: after the modal warning the process exits, so init never
            // builds menus for a missing result.
            new IDMStatErrorDlg(this,
                                true,
                                iv_ResourceBundle.getString("Warning"),
                                anyException.getExceptionID()+ " " + anyException.getComponent() + ": " + anyException.getMessage()
                                );
            setVisible(false);
            System.exit(0);
        }
    }

    /**
     * One Action instance serves all three buttons and tells them apart by source reference. A
     * blank label is added after the copy button.
     */
    private void setToolbar() {
        Action action = new Action();
        // Save As
        String file = iv_imageDirectory + "idmasava.gif";
        iv_saveAsButton = new IDMStatToolbarButton(file, iv_ResourceBundle.getString("Save As..."));
        iv_saveAsButton.addActionListener(action);
        addToolbar(iv_saveAsButton);

        // Print
        file = iv_imageDirectory + "idmaprint.gif";
        iv_printButton = new IDMStatToolbarButton(file, iv_ResourceBundle.getString("Print..."));
        iv_printButton.addActionListener(action);
        addToolbar(iv_printButton);

        // Copy
        file = iv_imageDirectory + "idmacopy.gif";
        iv_copyButton = new IDMStatToolbarButton(file, iv_ResourceBundle.getString("Copy"));
        iv_copyButton.addActionListener(action);
        addToolbar(iv_copyButton);
        addToolbar(new Label(" "));
    }

    private void ResourceBundle()
    {
    // IDMResource is created and its ResourceBundle method is called before any getString lookup
    // in this class.
    iv_ResourceBundle = new IDMResource();
    iv_ResourceBundle.ResourceBundle();
    }

    String iv_SettingsName;
    /**
     * Null when loading found no usable data; the chart and table views that read the data vectors
     * test it first.
     */
    private IDMStatTable iv_StatTable;
    private IDMResource iv_ResourceBundle;
    /**
     * Tables of the current view, null for charts and the equation view; hasMultiListVector
     * mirrors whether it is set and drives Copy, Export and Print.
     */
    private Vector multiListVector;
    private boolean hasMultiListVector = false;
    /**
     * Zoomable charts of the current view, rebuilt by finalizeSetup.
     */
    private Vector iv_zoomingVector;
    private boolean iv_hasZoomingVector = false;

    public void addNotify() {
    super.addNotify();
    }

    /**
     * The order is fixed: the window size needs setWindowPos, the menus need the loaded data, and
     * the listeners need the menu items. The toolbar must exist before the first view, because
     * reinitVisualizer and finalizeSetup enable or disable its buttons.
     */
    public void init() {

        setResizable(true);
        setWindowPos();
        setWindowSize();
        load();
        setMenu();
        setToolbar();
        setTitle(iv_ResourceBundle.getString("Univariate Curve Fitting - ") + iv_SettingsName);

        //Eventlistener
        addWindowListener(new Window(this));
        // A separate Action instance from the toolbar's; both dispatch the same way, so either can
        // serve any source.
        Action action = new Action();
        m_SaveAs.addActionListener(action);
        m_Print.addActionListener(action);
        m_Exit.addActionListener(action);

        m_AutoCorrelation.addActionListener(action);

        m_Equation.addActionListener(action);
        m_QualityChart.addActionListener(action);
        m_FittingChart.addActionListener(action);
        m_ResidualChart.addActionListener(action);
        m_FittingTable.addActionListener(action);
        // Guarded because m_ForecastTable exists only when setMenu found forecast data.
        if (existsForecastData()){
            m_ForecastTable.addActionListener(action);
        }
        iv_mExportTable.addActionListener(action);
        iv_mCopy2Clipboard.addActionListener(action);

        // Shows the fitting chart as initial content; this also runs finalizeSetup and leaves Copy
        // and Export disabled.
        fittingChart_Action();
    }
}

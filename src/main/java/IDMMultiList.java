import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.FileDialog;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.PrintJob;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.beans.PropertyVetoException;
import java.io.FileWriter;
import java.text.NumberFormat;
import java.util.Properties;
import java.util.Vector;

import jclass.table3.JCCellRange;
import jclass.table3.JCPrintEvent;
import jclass.table3.JCPrintListener;
import jclass.table3.JCPrintPreview;
import jclass.table3.JCPrintTable;
import jclass.table3.Table;
import jclass.table3.VectorDataSource;
import jclass.util.JCVector;

/**
 * This class uses Jclass to display data. Therefore a new Panel is created and
 * it is formatted by GridLayout. The Constructor sets a NumberFormate with a
 * digit of 20.
 * 
 */

public class IDMMultiList extends IDMStatPanel implements JCPrintListener {

	/**
	 * Outer vector holds one JCVector per row; rows are filled lazily by checkSpace, so it can be
	 * empty until the first add call.
	 */
	private JCVector data = new JCVector(); // vector with data whitch are shown in a list
	/**
	 * Each new row is a clone of this template, so every row starts with exactly the column count
	 * given to the constructor.
	 */
	private JCVector lineData; // template row with one empty cell per column
	private Table multiList; // Jclass list
	private JCVector columnLabels = new JCVector(); // vector with the column labels
	private NumberFormat numberFormat = NumberFormat.getNumberInstance(); // contains the information number of
	// digit
	private int[] columnWidths; // defines the columns widths
	private int[] columnAlignments; // defines the cells alignments
	private VectorDataSource dataSource; // DataSource for Jclass list
	private IDMResource iv_ResourceBundle;

	/**
	 * These values are passed through to setColumnAlignment and stored; any other value falls back
	 * to LEFT.
	 */
	public static final int LEFT = 3;
	public static final int RIGHT = 5;
	public static final int CENTER = 4;
	public static final int MAX_FRACTION_DIGITS = 20;
	public static final int DEFAULT_COLUMN_WIDTH = 100;

	private String listDelimiter = new String("\t");
    private boolean isMatrix = false;
	private String headerText = " ";
	private String footerText = " ";

	/**
	 * Leaves lineData and columnAlignments null, so adding cells or setting an alignment on such
	 * an instance fails inside the catch blocks.
	 */
	IDMMultiList() {
        
		System.out.println("Wrong constructor called");
	}

    /**
     * creates a row in the vector with number of numberOfColumns fields 
     * @param numberOfColumns input is the number of columnms 
     */
	IDMMultiList(int numberOfColumns) {
		// Up to 20 fraction digits with a minimum of 0, so 2.5 is formatted as "2.5" and not
		// padded with zeros.
		numberFormat.setMaximumFractionDigits(MAX_FRACTION_DIGITS);
		numberFormat.setMinimumFractionDigits(0);
		lineData = new JCVector();

		for (int i = 0; i < numberOfColumns; i++) {
			lineData.addElement(new String(""));
		}

		columnAlignments = new int[numberOfColumns];
		for (int i = 0; i < columnAlignments.length; i++)
			columnAlignments[i] = LEFT;
		// default alignment is LEFT

		this.setLayout(new GridLayout());

		// Must run before any dialog or print call, since those read labels from
		// iv_ResourceBundle.
		ResourceBundle();
	}

	/**
	 * if the counted rows are greater as the number of data rows, the vector is
	 * filled up with data
	 * 
	 * @param rowCount
	 *            number of rows
	 */
	private void checkSpace(int rowCount) {
		// Grows data so that index rowCount exists; for example with 2 rows and rowCount 4, rows
		// 2, 3 and 4 are appended as template copies. Row gaps are allowed and stay filled with
		// empty strings.
		if (rowCount > data.size() - 1) {
			for (int i = data.size(); i < rowCount + 1; i++)
				data.addElement(lineData.clone());
		}
	}

	/**
	 * determines the column width
	 */
	private void calcColumnWidth() {
		// Width is 8 pixels per label character with a floor of DEFAULT_COLUMN_WIDTH; a
		// 20-character label gives 160, a 5-character label gives 100.
		columnWidths = new int[columnLabels.size()];
		for (int i = 0; i < columnLabels.size(); i++) {
			int w = ((String) columnLabels.elementAt(i)).length() * 8;
			w = w < DEFAULT_COLUMN_WIDTH ? DEFAULT_COLUMN_WIDTH : w;
			columnWidths[i] = w;
		}
	}

	/**
	 * adds a double value at enter position
	 * 
	 * @param rowCount
	 *            input is the number of rows
	 * @param columnCount
	 *            input is the number of columns
	 * @param zahl
	 *            input is the double value of a cell
	 * @return true or false
	 */
	public synchronized boolean addDoubleCell(int rowCount, int columnCount,
			double zahl) {
		// An out-of-range column or a negative row is reported as false instead of throwing, and
		// the row may already have been padded by then.
		try {
			checkSpace(rowCount);
			((JCVector) data.elementAt(rowCount)).setElementAt(new Double(zahl),
					columnCount);
			return true;
		} catch (Exception ex) {
			return false;
		}
	}

	/**
	 * adds the text value the cell at rowCount and columnCount
	 * 
	 * @param rowCount
	 *            input is the number of rows
	 * @param columnCount
	 *            input is the number of columns
	 * @param text
	 *            contains the text
	 * @return true or false
	 */
	public synchronized boolean addTextCell(int rowCount, int columnCount,
			Object text) {
		try {
			checkSpace(rowCount);
			((JCVector) data.elementAt(rowCount)).setElementAt(text, columnCount);
			return true;
		} catch (Exception ex) {
			return false;
		}
	}

	/**
	 * set column heading for matrix
	 * 
	 * @param iCol
	 *            input is not used
	 * @param heading
	 *            heading of columns
	 */
	public void setMatrixColumnsHeading(int iCol, String[] heading) {
		setMatrixColumnsHeading(heading);
	}

	/**
	 * set column heading for matrix
	 * 
	 * @param heading
	 *            heading of columns
	 */
	public void setMatrixColumnsHeading(String[] heading) {
		// Setting the flag alone changes transferData: the first cell of each row becomes a row
		// label there.
		isMatrix = true;
		try {
			setHeadings(heading);
			calcColumnWidth();

		} catch (Exception ex) {
		}
	}

	/**
	 * set row heading for matrix
	 */
	public void setMatrixRowHeadings() {
		// Removes column 0 from every row, so it must run only once per transfer; running it again
		// would strip a data column. Non-String first cells raise ClassCastException, and rows
		// labelled up to that point keep their change.
		String[] rowLabels = new String[data.size()];
		try {
			for (int i = 0; i < data.size(); i++) {
				rowLabels[i] = (String) ((Vector) data.elementAt(i)).elementAt(0);
				((Vector) data.elementAt(i)).removeElementAt(0);
			}
			dataSource.setRowLabels(rowLabels);
			multiList.setRowLabelDisplay(true);
		} catch (Exception ex) {
		}
	}

	/**
	 * set column labels
	 * 
	 * @param Colheading
	 *            headings of columns
	 */
	public void setTabelleColumnsHeading(String[] Colheading) {
		try {
			setHeadings(Colheading);
			calcColumnWidth();

		} catch (Exception ex) {
		}
	}

	/**
	 * set column heading
	 * 
	 * @param Colheading
	 *            headings of columns
	 * @exception PropertyVetoException
	 */
	public void setHeadings(String[] Colheading)
	throws PropertyVetoException {

		// Replaces the labels entirely rather than appending; a null array throws
		// NullPointerException out to the callers, which swallow it.
		columnLabels = new JCVector();
		for (int i = 0; i < Colheading.length; i++) {
			columnLabels.addElement(Colheading[i]);
		}
	}

	/**
	 * sets the column alignment
	 * 
	 * @param column
	 *            input is the number of columns
	 * @param alignment
	 *            left, right or center alignment
	 */
	public void setColumnAlignment(int column, int alignment) {
		// An index outside the constructor's column count is ignored silently.
		try {
			switch (alignment) {
			case LEFT:
				columnAlignments[column] = LEFT;
				break;
			case RIGHT:
				columnAlignments[column] = RIGHT;
				break;
			case CENTER:
				columnAlignments[column] = CENTER;
				break;
			default:
				columnAlignments[column] = LEFT;
			}
		} catch (Exception ex) {
		}
	}

	/**
	 * transfers the data to the multilist
	 */
	public synchronized void transferData() {
		// Builds a new Table each call and adds it to this panel, so calling it twice leaves two
		// tables in the layout. data must hold at least one row, or firstElement throws.
		multiList = new Table();

		// design
		multiList.setSelectedBackground(Color.blue);
		multiList.setSelectedForeground(Color.white);

		dataSource = new VectorDataSource();
		multiList.setDataSource(dataSource);
		dataSource.setNumColumns(((JCVector) data.firstElement()).size());
		dataSource.setNumRows(data.size());
		dataSource.setColumnLabels(columnLabels);
		dataSource.setCells(data);

		if (dataSource.getNumColumns() > 4) {

			try {
				multiList.setVariableEstimateCount(2);
				multiList
				.setPixelWidth(-998, 33002);
			} catch (Exception ex) {
			}
		} else {
			multiList.setPixelWidth(-998, 33001);
		}
		multiList.setColumnLabelDisplay(true);

		multiList
		.setCellBorderWidth(1);
		multiList.setCellBorderType(-1, -998, 4);

		multiList.setAlignment(-1, -998, 1);

		multiList.setBackground(-1, -998, Color.lightGray);
		multiList.setForeground(-1, -998, Color.black);
		multiList.setBackground(-997, -998, Color.white);
		multiList.setForeground(-997, -998, Color.black);
		// JCBackground
		multiList.setBackground(Color.white);

		// In matrix mode one column is dropped from the count because setMatrixRowHeadings moves
		// column 0 of each row into the row labels.
		if (isMatrix) {
			((VectorDataSource) multiList.getDataSource())
			.setNumColumns(multiList.getDataSource().getNumColumns() - 1);
			setMatrixRowHeadings();
			multiList.setAlignment(-998, -1, 0);
			multiList.setBackground(-998, -1, Color.lightGray);
			multiList.setForeground(-998, -1, Color.black);
			multiList
			.setCellBorderWidth(1);
			multiList.setCellBorderType(-998, -1, 4);
			multiList
			.setRowTrigger(1, 2);
		} else {
			multiList.setRowLabelDisplay(false);
		}

		multiList
		.setColumnTrigger(16, 1);

		multiList.setResizeByLabelsOnly(true);

		// Selktionsverhalten
		multiList.setSelectionPolicy(1);
		multiList.setSelectionMode(1);

		multiList.setTraverseCycle(false);

		multiList.setAutoScroll(3);
		multiList
		.setColumnTrigger(1, 2);

		multiList.setColumnLabelOffset(5);
		multiList.setRowLabelOffset(5);

		// Double cells are drawn as strings and edited with a double editor; if a class is missing
		// the table still shows, only with default handling.
		try {
			multiList.setCellRenderer(Class.forName("java.lang.Double"), Class
					.forName("jclass.cell.renderers.StringCellRenderer"));
			multiList.setCellEditor(Class.forName("java.lang.Double"), Class
					.forName("jclass.cell.editors.DoubleCellEditor"));
		} catch (ClassNotFoundException ex) {
			ex.printStackTrace(System.out);
		}

		this.add(multiList);

		multiList.addPrintListener(this);

		multiList.setHorizSBAttachment(1);
		multiList.setVertSBAttachment(1);

		multiList.setHorizSBPosition(1);
		multiList.setVertSBPosition(1);

		this.validate();
	}

	/**
	 * Method getMultiColumnList.
	 * 
	 * @return Table list
	 */
	public synchronized Table getMultiColumnList() {
		return multiList;
	}

	/**
	 * This method creates a new tabel with a delimiter
	 * 
	 * @return String
	 */
	public synchronized String createTableWithDelimiter() {

		long oStart = System.currentTimeMillis();

		// Requires at least one row; the column count is taken from row 0 and applied to every
		// row.
		int rowCount = data.size();
		int columnCount = ((Vector) data.elementAt(0)).size();

		// Estimated length: columns * rows * STRING_BUFFER_RESERVE_VALUE
		int STRING_BUFFER_RESERVE_VALUE = 20;
		// Capacity guess only, for example 10 rows by 4 columns reserves 800 characters; the
		// buffer still grows past it.
		int sRes = rowCount * columnCount * STRING_BUFFER_RESERVE_VALUE;
		// Initialize StringBuffer
		StringBuffer oStringBuffer = new StringBuffer(sRes);

		oStringBuffer.ensureCapacity(sRes);

		// add column headers
		int columnLabelSize = columnLabels.size();
		// Every field, the last one too, is followed by the delimiter, so each line ends with a
		// trailing delimiter before the newline.
		for (int column = 0; column < columnLabelSize; column++)
			oStringBuffer.append(new StringBuffer(String
					.valueOf((String) columnLabels.elementAt(column))).append(
							getDelimiter()).toString());

		oStringBuffer.append("\n"); // LINE BREAK AFTER HEADERS

		for (int row = 0; row < rowCount; row++) {
			for (int column = 0; column < columnCount; column++) {
				oStringBuffer.append(new StringBuffer(String
						.valueOf(((Vector) data.elementAt(row)).elementAt(column)))
						.append(getDelimiter()).toString());
			}
			oStringBuffer.append("\n"); // LINE BREAK AFTER ROW
		}

		long oEnd = System.currentTimeMillis() - oStart;
		return oStringBuffer.toString();
	}

	/**
	 * Set Delimiter to delimiter.
	 * 
	 * @param delimiter
	 *            The delimiter to set
	 */
	public void setDelimiter(String delimiter) {
		listDelimiter = delimiter;
	}

	/**
	 * Returns the listDelimiter.
	 * 
	 * @return String
	 */
	public String getDelimiter() {
		return listDelimiter;
	}

	/**
	 * Creates the delimited table text and copies it to the system clipboard
	 */
	public void copy2Clipboard() {
		// The wait cursor is not restored if building the text throws, because there is no finally
		// here.
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		String oStringBuffer = createTableWithDelimiter();
		StringSelection oStringSelection = new StringSelection(oStringBuffer);
		this.getToolkit().getSystemClipboard().setContents(oStringSelection,
				oStringSelection);
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * exports the table to a file.
	 */
	public void export2File() {
		FileWriter oFileWriter = null;
		FileDialog oFileDialog = new FileDialog(findParentFrame(this),
				iv_ResourceBundle.getString("Export to CSF"), FileDialog.SAVE);
		oFileDialog.show();

		if (oFileDialog.getFile() != null) {

			// A selected but empty file name is rejected before any file is created.
			if (oFileDialog.getFile().length() <= 0) {
				new IDMStatErrorDlg(null, true, iv_ResourceBundle
						.getString("Warning"), iv_ResourceBundle
						.getString("File does not exist."));
				return;
			}

			// All write errors, including a failed open, are shown in a dialog; the finally block
			// always restores the cursor and disposes the dialog.
			try {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				oFileWriter = new FileWriter(new StringBuffer(String
						.valueOf(oFileDialog.getDirectory())).append(
								oFileDialog.getFile()).toString());

				oFileWriter.write(createTableWithDelimiter());

				long lStart = System.currentTimeMillis();
				oFileWriter.flush();
				oFileWriter.close();
				long lEnd = System.currentTimeMillis() - lStart;

			} catch (Exception oGeneralException) {
				new IDMStatErrorDlg(null, true, iv_ResourceBundle
						.getString("Warning"), oGeneralException.getMessage());
				oFileWriter = null;
			} finally {
				oFileDialog.dispose();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		}
	}

	/**
	 * returns the column labels.
	 * 
	 * @return Vector column labels
	 */
	public Vector getColumnLabels() {
		return columnLabels;
	}

	/**
	 * returns find the Parent's frame for the preview.
	 * 
	 * @param component
	 * @return Frame Frame
	 */
	public Frame findParentFrame(Component component) {
		/*
		 * Traverse the Parent hierarchy until we hit a Frame or the top
		 */
		while ((!(component.getParent() instanceof Frame))
				&& component.getParent() != null) {
			component = component.getParent();
		}
		return (Frame)component.getParent();
	}

	private void ResourceBundle() {
		iv_ResourceBundle = new IDMResource();
		iv_ResourceBundle.ResourceBundle();
	}

	/**
	 * Method printPageHeader, print a header on the top the page.
	 * 
	 * @param jclass.table3.JCPrintEvent
	 */
	public void printPageHeader(JCPrintEvent e) {
		Graphics g = e.getGraphics();
		Rectangle clip = g.getClipBounds();
		g.drawString(getHeaderText(), 0, (int)(clip.height / 2));
	}

	/**
	 * Method printPageFooter, print a footer on the bottom of the page.
	 * 
	 * @param jclass.table3.JCPrintEvent
	 */
	public void printPageFooter(JCPrintEvent e) {
		Graphics g = e.getGraphics();
		Rectangle clip = g.getClipBounds();
		FontMetrics fontMetrics = g.getFontMetrics();

		// The page label comes first and is left-aligned; the footer is placed flush right in the
		// width left over, minus a 20 pixel gap.
		String pageString = new StringBuffer(String.valueOf(iv_ResourceBundle
				.getString("Page"))).append(" ").append(e.getPage()).toString();

		g.drawString(pageString, 0, (int)(clip.height / 2));
		g.drawString(getFooterText(clip.width - fontMetrics.stringWidth(pageString)
				- 20), clip.width
				- fontMetrics.stringWidth(getFooterText(clip.width
						- fontMetrics.stringWidth(pageString) - 20)),
						(int)(clip.height / 2));

	}

	/**
	 * Method printPageBody, nothing extra is drawn into the page body.
	 * 
	 * @param jclass.table3.JCPrintEvent
	 */
	public void printPageBody(JCPrintEvent e) {
	}

	/**
	 * Method printEnd, nothing is done at the end of printing.
	 * 
	 * @param jclass.table3.JCPrintEvent
	 */
	public void printEnd(JCPrintEvent e) {
	}

	/**
	 * Method setHeaderText, set text for header.
	 * 
	 * @param String
	 *            headerText
	 */
	public void setHeaderText(String headerText) {
		this.headerText = headerText;
	}

	/**
	 * Method getHeaderText, get text for header.
	 * 
	 * @return String headerText
	 */
	public String getHeaderText() {
		return headerText;
	}

	/**
	 * Method setFooterText, set text for footer.
	 * 
	 * @param String
	 *            footerText
	 */
	public void setFooterText(String footerText) {
		this.footerText = footerText;
	}

	/**
	 * Method getFooterText, get text for footer, shortened with "..." to fit
	 * into the given width.
	 * 
	 * @return String footerText
	 */
	public String getFooterText(int width) {
		// Cuts one character at a time until the text plus "..." fits in width, adding "..." only
		// if something was cut. A width smaller than "..." itself makes substring run past zero
		// and throw.
		String s = " ";

		FontMetrics oFont = this.getFontMetrics(this.getFont());
		oFont.stringWidth(footerText);
		int stringLength = footerText.length();
		String footerTextTmp = footerText;
		while(oFont.stringWidth(footerTextTmp+"...") > width){
			footerTextTmp = footerTextTmp.substring(0,footerTextTmp.length()-1);
		}
		if(footerTextTmp.length()<stringLength){
			footerTextTmp = footerTextTmp+"...";
		}
		s = footerTextTmp;
		return s;
	}

	public void setColumnWidth(int rowIndex, int width) {
		multiList.setPixelWidth(rowIndex, width);
	}

	public boolean isSelected(int row, int col) {
		return multiList.isSelected(row, col);
	}

	public boolean isSelected(int row) {
		return isSelected(row, 0);
	}

	public void deselect(int row) {
		Vector setSelected;
		setSelected = this.multiList.getSelectedCells();
		if (setSelected != null) {
			int i = 0;
			// Removes only the first selected range that covers the row; ranges spanning several
			// rows are dropped as a whole.
			while (setSelected.size() > i) {
				if (((JCCellRange) setSelected.elementAt(i)).inRowRange(row)) {
					setSelected.removeElementAt(i);
					multiList.setSelectedCells(setSelected);
					break;
				}
				i++;
			}
		}
	}

	public void select(int row) {
		// A row already selected keeps its one range, so deselect(row) clears it.
		if (isSelected(row)) return;
		// The range ends at column index getNumColumns, one past the last column.
		JCCellRange cRng = new JCCellRange(row, 0, row, multiList.getDataSource()
				.getNumColumns());
		Vector newVec;
		// Appends to the vector returned by the table, which must not be null.
		Vector setSelected = multiList.getSelectedCells();
		newVec = setSelected;
		newVec.addElement(cRng);
		multiList.setSelectedCells(newVec);
	}

	public int countItems() {
		return multiList.getDataSource().getNumRows();
	}

	public void setSelectionPolicy(int selectionPolicy) {
        multiList.setSelectionPolicy(selectionPolicy);
	}

	public void addItemListener(Object myColors) {
	}

	public void setPreferredSize(int width, int height) {
	}

	public void setColumnLabelDisplay(boolean visible) {
		multiList.setColumnLabelDisplay(visible);
	}

	public void setRowLabelDisplay(boolean visible) {
        multiList.setRowLabelDisplay(visible);
	}

	public void setMode(int mode) {
		multiList.setMode(mode);
	}

	/**
	 * Overrides the AWT repaint and paints only the visible cells of the table; it needs
	 * transferData to have run.
	 */
	public void repaint() {
		multiList.paint(multiList.getVisibleCells());
	}

	/**
	 * prints the current list via java.awt.PrintJob.
	 * 
	 * @param footer
	 *            footertext
	 */
	public void print(String footer) {
		setFooterText(footer);
		print();
	}

	/**
	 * prints the current list via java.awt.PrintJob.
	 */

	public void print() {
		PrintJob oPrintJob = null;
		Properties properties = new Properties(System.getProperties());
		properties.put(new String("awt.print.orientation"), new String(
		"landscape"));
		properties.put(new String("awt.print.paperSize"), new String("a4"));

		Toolkit toolkit;
		toolkit = null;
		// Needs this panel inside a Frame, otherwise findParentFrame returns null and this throws.
		toolkit = findParentFrame(this).getToolkit();

		// On OS/2 the dialog title gets a " - " prefix; other systems use the plain title.
		if (System.getProperty("os.name").equalsIgnoreCase("os/2")) {
			oPrintJob = toolkit
			.getPrintJob(
					findParentFrame(this),
					new StringBuffer(" - ").append(
							iv_ResourceBundle.getString("Print Preview"))
							.toString(), properties);
		} else {
			oPrintJob = toolkit.getPrintJob(findParentFrame(this), iv_ResourceBundle
					.getString("Print Preview"), properties);
		}

		// A null job means the user cancelled the print dialog, and nothing happens then.
		if (oPrintJob != null) {
			JCPrintTable oPrintTable = null;
			oPrintTable = new JCPrintTable(multiList);
			oPrintTable.setupPrintTable();

			// Set a default page size if none is set
			if (oPrintTable.getPageHeight() == 0)
				oPrintTable.setPageHeight(792);

			if (oPrintTable.getPageWidth() == 0)
				oPrintTable.setPageWidth(612);

			oPrintTable.setPageDimensions(oPrintJob.getPageDimension().width,
					oPrintJob.getPageDimension().height);
			oPrintTable.setPageHeight(oPrintJob.getPageDimension().height);
			oPrintTable.setPageWidth(oPrintJob.getPageDimension().width);

			IDMStatPrintPreview printPreview = new IDMStatPrintPreview(
					oPrintTable, oPrintJob,
					iv_ResourceBundle.getString("Print Preview"));
			printPreview.show();
		}
		return;
	}

	/**
	 * uses the <code>JclassPrintPreview</code> To make a preview.
	 * 
	 * @param Footer
	 *            footertext
	 */
	public void preview(String Footer) {
		setFooterText(Footer);
		preview();
	}

	/**
	 * uses the <code>JclassPrintPreview</code> To make a preview.
	 */
	public void preview() {
		JCPrintTable oPrintTable = null;
		oPrintTable = new JCPrintTable(multiList);

		// set a default page size if none is set
		if (oPrintTable.getPageHeight() == 0)
			oPrintTable.setPageHeight(792);

		if (oPrintTable.getPageWidth() == 0)
			oPrintTable.setPageWidth(612);
		JCPrintPreview oPrintPreview = new JCPrintPreview(iv_ResourceBundle
				.getString("Print Preview"), oPrintTable, findParentFrame(this));

		oPrintPreview.showPage(0);
	}

}

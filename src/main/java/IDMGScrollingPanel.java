/*
 * Wraps a jclass Table in a panel and builds each row from an array of column type codes. Callers
 * set headings and a row definition, then call addRow to append rows; each cell is filled with a
 * data object that matches its column's code. getData reads cells back through the shared
 * IDMGTableDataSource. clear rebuilds the Table around the same data source and reapplies the
 * setup, the row definition and the headings. numberOfRows is both the row count and the index
 * that the next addRow writes to.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Panel;
import java.util.Vector;

import jclass.table3.Table;
import jclass.table3.VectorDataSource;
import jclass.util.JCVector;

class IDMGScrollingPanel extends Panel
{

	Table ivTable;
	IDMGTableDataSource ivData;
	/**
	 * Holds one type code per column. The default single 0 entry describes one editable text
	 * column until setRowDefinition replaces it.
	 */
	int [] ivRowDefinition = new int[1];
	private JCVector ivColumnLabels;
	/**
	 * Counts the rows added. addRow also uses it as the index of the next row, and clear resets it
	 * to 0.
	 */
	public int numberOfRows;
	private static boolean ivDebug = false;

	final static int EDITABLE_TEXT_FIELD = 0;	
	final static int NON_EDITABLE_TEXT_FIELD = 1;
	final static int TEXT_FIELD_WITH_BUTTON = 2;
	final static int CHOICE = 3;
	final static int NUMERIC_TEXT_FIELD = 4;
	final static int INTEGER_TEXT_FIELD = 5;
	final static int CHECKBOX = 6;

	IDMGScrollingPanel()
	{
		setLayout(new BorderLayout());
		ivTable = new Table(); 
		ivData = new IDMGTableDataSource();
		// Row and column labels start hidden, and the data source starts with zero rows and
		// columns until setHeadings, setRowDefinition and addRow fill them in.
		ivTable.setRowLabelDisplay(false);
		ivTable.setColumnLabelDisplay(false);
		ivTable.setDataSource(ivData);
		ivData.setNumRows(0);
		ivData.setNumColumns(0);
		add("Center", ivTable);
		setUpTable();
	}

	/**
	 * Applies the table's scrolling, border, alignment and colour settings. clear calls this again
	 * because it builds a fresh Table that starts without them.
	 */
	private void setUpTable()
	{
		ivTable.setColumnTrigger(16, 1);
		ivTable.setTraverseCycle(false);
		ivTable.setAutoScroll(3);
		ivTable.setColumnLabelOffset(5);
		ivTable.setRowLabelOffset(5);
		ivTable.setVariableEstimateCount(5);
		ivTable.setPixelHeight(-997, 33002);
		ivTable.setPixelWidth(-997, 33002);
		ivTable.setHorizSBAttachment(1);
		ivTable.setVertSBAttachment(1);
		ivTable.setHorizSBPosition(1);
		ivTable.setVertSBPosition(1);
		ivTable.setCellBorderWidth(1);
		ivTable.setCellBorderType(-1, -998, 4);
		ivTable.setAlignment(-1, -998, 1);
		ivTable.setBackground(-1, -998, Color.lightGray);
		ivTable.setForeground(-1, -998, Color.black);
		ivTable.setBackground(-997, -998, Color.white);
		ivTable.setForeground(-997, -998, Color.black);
		ivTable.setBackground(Color.white);
	}

	/**
	 * Copies the headings into a new label vector kept in ivColumnLabels, so clear can reapply
	 * them after rebuilding the table. A null array throws NullPointerException.
	 */
	public void setHeadings(String [] headings)
	{
		ivColumnLabels = new JCVector();
		for (int i = 0; i < headings.length; i++) 
		{
			ivColumnLabels.addElement(headings[i]);
		}
		ivTable.setColumnLabelDisplay(true);
		ivData.setColumnLabels(ivColumnLabels);
	}

	/**
	 * Stores the caller's array itself and sets the column count to its length, because column
	 * advances once per entry. Only NON_EDITABLE_TEXT_FIELD columns get their own settings,
	 * read-only with a light grey background, and then fall through to the shared break. For
	 * example, {0, 1, 6} makes column 1 read-only and gives three columns.
	 */
	public void setRowDefinition(int [] rowDefinition)
	{
		ivRowDefinition = rowDefinition;

		int column = 0;

		for (int i = 0; i < rowDefinition.length; i++)
		{
			switch (ivRowDefinition[i])
			{
			case NON_EDITABLE_TEXT_FIELD: 
				ivTable.setEditable(-997, column, false);
				ivTable.setBackground(-997, column, Color.lightGray);			

			case EDITABLE_TEXT_FIELD:
			case TEXT_FIELD_WITH_BUTTON:
			case CHOICE:
			case NUMERIC_TEXT_FIELD:
			case INTEGER_TEXT_FIELD:
			case CHECKBOX:
				break;
			}
			column++;
		}
		ivData.setNumColumns(column);
	}

	/**
	 * Fills row numberOfRows cell by cell, picking the data class from each column's code; a code
	 * outside 0 to 6 leaves that cell unset. The row count is raised only after the cells exist,
	 * and then validate lays out the panel again.
	 */
	public void addRow()
	{
		Vector rowComponents = new Vector();

		for (int i = 0; i < ivRowDefinition.length; i ++)
		{
			switch (ivRowDefinition[i])
			{
			case NON_EDITABLE_TEXT_FIELD:
			case EDITABLE_TEXT_FIELD:
				ivData.setCell(numberOfRows,i,new IDMGTextFieldData(ivData));
				break;
			case TEXT_FIELD_WITH_BUTTON:
				ivData.setCell(numberOfRows,i,new IDMGTextFieldWithButtonData(ivData));
				break;
			case NUMERIC_TEXT_FIELD:
			case INTEGER_TEXT_FIELD:
				ivData.setCell(numberOfRows,i,new IDMGNumericTextFieldData(ivData));	    
				break;
			case CHOICE:
				ivData.setCell(numberOfRows,i,new IDMGChoiceData(ivData));
				break;
			case CHECKBOX:
				ivData.setCell(numberOfRows,i,new IDMGCheckboxData(ivData));
				break;
			}
		}
		numberOfRows++;
		ivData.setNumRows(numberOfRows);
		validate();
	}

	/**
	 * Takes column then row, but the data source takes row first, so getData(2, 0) reads row 0,
	 * column 2.
	 */
	public Object getData (int column, int row)
	{
		return ivData.getTableDataItem(row, column);
	}


	public void setControlSize(Dimension d)
	{
		if (ivDebug) System.out.println("IDMGScrollingPanel, setControlSize DUMMY");
	}

	public void clear ()
	{ 

		// Does nothing on an empty table. Otherwise the data source is kept and emptied, and a new
		// Table is created, configured, bound and swapped in through removeAll and add.
		if (numberOfRows > 0)
		{
			ivTable = null;
			ivTable = new Table();
			ivTable.setRowLabelDisplay(false);
			ivData.deleteRows(0, numberOfRows);
			numberOfRows = 0;
			ivTable.setDataSource(ivData);
			setUpTable();
			setRowDefinition(ivRowDefinition);
			if (ivColumnLabels != null)
			{
				ivTable.setColumnLabelDisplay(true);
				ivData.setColumnLabels(ivColumnLabels);
			}
			removeAll();
			add("Center", ivTable);
		}
	}

	public void setEnabled(boolean isIt)
	{
		if (ivData != null)
		{
			((Component) ivTable).setEnabled(isIt);
			ivData.setEnabled(isIt);
		}
	}

	public boolean isEnabled()
	{
		// Reports only the data source's flag, which setEnabled sets together with the table's.
		if (ivData != null)
			return ivData.isEnabled();
		else
			return false;
	}


}

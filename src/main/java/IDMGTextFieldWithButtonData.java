/*
 * Holds the value of a table cell that shows text beside a button, keeping the text and button
 * label in an off-screen text-field-with-button panel and supplying the cell's editor and
 * renderer. Action events from the editor are re-sent, with this object as their source, to every
 * registered listener. Once one event has been forwarded, later ones are dropped until
 * unblockActionEvent is called. Changing the text or label asks the data source, if there is one,
 * to refresh the table for this cell.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import jclass.cell.CellData;
import jclass.cell.CellEditor;
import jclass.cell.CellRenderer;
import jclass.cell.editors.ButtonCellEditor;

public class IDMGTextFieldWithButtonData implements CellData, ActionListener
{
	private static boolean ivDebug = false ;
	private IDMGTableDataSource ivData ;
	private IDMGTextFieldWithButton ivTextFieldWithButton ;
	private IDMGTextFieldWithButtonEditor ivEditor ;
	private IDMGTextFieldWithButtonRenderer ivRenderer ;
  private Vector ivActionListeners = new Vector() ;
  /**
   * Set once an event has been forwarded, and cleared only by unblockActionEvent, so a caller that
   * never unblocks receives at most one event.
   */
  private boolean actionBlocked = false;

	public IDMGTextFieldWithButtonData(IDMGTableDataSource theData) 
	{
		if (ivDebug) System.out.println("IDMGTextFieldWithButtonData constructor");
		ivData = theData ;
		ivTextFieldWithButton = new IDMGTextFieldWithButton() ;
		ivRenderer = new IDMGTextFieldWithButtonRenderer() ;
		ivEditor = new IDMGTextFieldWithButtonEditor() ;	
		((ButtonCellEditor) ivEditor).addActionListener(this) ;
	}


  public void addActionListener(ActionListener theListener)
  {
    ivActionListeners.addElement(theListener) ;
  }


  public void removeActionListener(ActionListener theListener)
  {
    ivActionListeners.removeElement(theListener) ;
  }

  // This is used to catch the ActionEvent from the button that is part of this
  // object and then wrap the ActionEvent in an ActionEvent from this object.

  public void actionPerformed(ActionEvent theEvent) 
  {
    // Events from any source other than this object's own editor are ignored.
    if (!actionBlocked  && (theEvent.getSource() == ivEditor)) 
    {
      actionBlocked = true;
      // The wrapper keeps the original event ID but carries an empty command string.
      ActionEvent e = new ActionEvent(this, theEvent.getID(), "");
      for (int i=0 ; i<ivActionListeners.size() ; i++) 
      {
        if (ivActionListeners.elementAt(i) != null) 
        {
		      ((ActionListener)ivActionListeners.elementAt(i)).actionPerformed(e);
        }
      }
    }
  }

  public String toString()
  {
     if (ivTextFieldWithButton != null) 
     {
       // Text and label are joined with no separator, so text "abc" and label "X" give "abcX".
       return ivTextFieldWithButton.getTextField().getText()+
              ivTextFieldWithButton.getButton().getLabel();
     } 
     else
     {
       return "";
     }
  }

	public CellEditor getEditor() 
	{
		if (ivDebug) System.out.println("IDMGTextFieldWithButtonData getEditor") ;
		return ivEditor ;
	}


	public CellRenderer getRenderer() 
	{
		if (ivDebug) System.out.println("IDMGTextFieldWithButtonData getRenderer") ;
		return ivRenderer ;
	}

	public String getText()
	{
		// Surrounding whitespace is trimmed, so "  a " is returned as "a".
		return ivTextFieldWithButton.getTextField().getText().trim();

	}

	public void setText(String theText)
	{
		
		ivTextFieldWithButton.getTextField().setText(theText) ;
		updateTable() ;
	}


  public void setLabel(String theText)
  {
	  ivTextFieldWithButton.getButton().setLabel(theText) ;
	  updateTable() ;
  }

  public String getLabel()
  {
    return ivTextFieldWithButton.getButton().getLabel() ;

  }


	private void updateTable()
	{
		if (ivData != null) 
		{
			ivData.updateTable(this) ;
		}

	}

	public Object getData() 
	{
		if (ivDebug) System.out.println("IDMGTextFieldWithButtonData getData") ;
		return this ;
	}


	public void setData(Object data) 
	{
		if (ivDebug) System.out.println("IDMGTextFieldWithButtonData setData") ;
	}


  public void unblockActionEvent()
  {
    actionBlocked = false;
  }
}

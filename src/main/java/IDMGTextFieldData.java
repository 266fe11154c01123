/*
 * Supplies a table cell's data, editor and renderer, backed by an AWT TextField. setText changes
 * the field and asks the table data source to refresh this cell. setData takes a String, changes
 * the field, and then fires a focus-lost event to this object's own listeners. Those listeners
 * live in a private Vector and are notified by direct calls, not through AWT event dispatch.
 */
import java.awt.Component;
import java.awt.TextField;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.util.Vector;

import jclass.cell.CellData;
import jclass.cell.CellEditor;
import jclass.cell.CellRenderer;

public class IDMGTextFieldData extends java.awt.Component
  implements CellData, TextListener
{
  private static boolean ivDebug = false;

  private IDMGTableDataSource ivData;

  private TextField ivTextField;
  private IDMGTextFieldEditor ivEditor;
  private IDMGTextFieldRenderer ivRenderer;

  private Vector ivFocusListeners = new Vector();

  public IDMGTextFieldData(TextField textField,
      IDMGTableDataSource data)
  {
    if (ivDebug) System.out.println("IDMGTextFieldData constructor");
    ivData = data;
    ivTextField = textField;
    if (ivDebug)
    {
      System.out.println("  numTextField:"+ivTextField.getText());
    }

    ivRenderer = new IDMGTextFieldRenderer();
    ivEditor = new IDMGTextFieldEditor();

    // The text listener's only effect is to print a line on every change of the field.
    ivTextField.addTextListener(this);
    if (ivDebug) System.out.println("END IDMGTextFieldData constructor");
  }

  public IDMGTextFieldData(IDMGTableDataSource data) 
  {
    // Uses a new, empty TextField that is not placed in any container.
    this (new TextField(), data);
  }

  /* Focus listeners are kept in an own list and notified by hand */
  public void addFocusListener(FocusListener fl)
  {
    ivFocusListeners.addElement(fl);
  }

  public void removeFocusListener(FocusListener fl)
  {
    ivFocusListeners.removeElement(fl);
  }

  private void performFocusGained()
  {
    FocusEvent e = new FocusEvent(this, FocusEvent.FOCUS_GAINED);
    for (int i=0; i < ivFocusListeners.size(); i++)
    {
      ((FocusListener)ivFocusListeners.elementAt(i)).focusGained(e);
    }
  }

  private void performFocusLost()
  {
    FocusEvent e = new FocusEvent(this, FocusEvent.FOCUS_LOST);
    for (int i=0; i < ivFocusListeners.size(); i++)
    {
      ((FocusListener)ivFocusListeners.elementAt(i)).focusLost(e);
    }
  }

  public void textValueChanged(TextEvent e)
  {
  System.out.println("IDMGTextFieldData textValueChanged"); 
  }

  public CellEditor getEditor()
  {
    if (ivDebug) System.out.println("IDMGTextFieldData getEditor");
    return ivEditor;
  }

  public CellRenderer getRenderer()
  {
    if (ivDebug) System.out.println("IDMGTextFieldData getRenderer");
    return ivRenderer;
  }

  /**
   * Trims the text. toString returns the raw text.
   */
  public String getText()
  {
    return ivTextField.getText().trim(); 
  }

  public void setText(String text)
  {
    if (ivDebug) System.out.println("IDMGTextFieldData setText");
    ivTextField.setText(text);
    updateTable();
  }

  /**
   * With no data source, only the field changes.
   */
  private void updateTable()
  {
    if (ivData != null)
    {
      ivData.updateTable(this);
    }
  }

  /**
   * Returns the TextField itself, not its text, while setData expects a String.
   */
  public Object getData()
  {
    if (ivDebug) System.out.println("IDMGTextFieldData getData text:"+ivTextField.getText());
    return ivTextField;
  }

  public void setData(Object data)
  {
    // data must be a String; any other type fails the cast.
    if (ivDebug) System.out.println("IDMGTextFieldData setData "+data.getClass().getName()+", text:"+(String)data);
    ivTextField.setText((String)data);
    // Fires focus-lost after the text changes so that listeners read the new value.
    performFocusLost();
  }

  public String toString() { return ivTextField.getText(); }

}

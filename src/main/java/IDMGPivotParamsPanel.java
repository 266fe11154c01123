/*
 * Builds an AWT panel on which the user moves field names from an available list into list2 or
 * list3 and types one new field name, storing the result in an IDMGPivotFieldsToRecordsView.
 * getViewData loads the field names of the view's input data source, then pulls into list2 and
 * list3 the non-blank names already stored in the view and takes them out of the available list.
 * Every button press, selection change or text edit marks the panel changed. It then re-runs
 * chkOkForNext, which sets button 0 of the panel manager and records in invalidReason why that
 * button is off, for validatePanel to report. Button presses and selection changes also refresh
 * the arrows so only buttons that can act stay enabled. updateViewData copies the two lists and
 * the text back into the view.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Label;
import java.awt.List;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.beans.PropertyVetoException;
import java.util.Enumeration;
import java.util.Vector;

import symantec.itools.awt.BorderPanel;
import symantec.itools.awt.WrappingLabel;

/**
 * Registers itself as the listener for its own three lists, eight buttons and text field, so all
 * user input arrives through the three listener methods below.
 */
public class IDMGPivotParamsPanel extends IDMGBaseSubPanel
                                 implements ActionListener,
                                            ItemListener,
                                            TextListener
{
  BorderPanel borderPanel1;
  WrappingLabel wrappingLabel1;
  BorderPanel borderPanel2;
  WrappingLabel wrappingLabel2;
  BorderPanel borderPanel3;
  WrappingLabel wrappingLabel3;
  /**
   * Left-hand list of fields not yet placed in list2 or list3; filled from the data source and
   * sorted in getViewData.
   */
  IDMGAvailableFieldsList availableFieldsList;
  /**
   * Right-hand lower list, fed by button5 to button8; its contents become ivFieldNamesToPivot in
   * updateViewData.
   */
  List list3;
  /**
   * Right-hand upper list, fed by button1 to button4; its contents become ivPivotFieldNames in
   * updateViewData.
   */
  List list2;
  IDMGSingleClickButton button1;
  IDMGSingleClickButton button2;
  IDMGSingleClickButton button3;
  IDMGSingleClickButton button4;
  IDMGSingleClickButton button5;
  IDMGSingleClickButton button6;
  IDMGSingleClickButton button7;
  IDMGSingleClickButton button8;
  /**
   * Name typed for the new field; stored as ivPivotedFieldName and must be non-blank before
   * chkOkForNext enables button 0.
   */
  TextField textField1;
  Label label1;
  IDMGPivotFieldsToRecordsView ivViewObject;

  /**
   * Set by chkOkForNext to one of the three codes below when a check fails, and read by
   * validatePanel to pick the message; it stays 0 until a check first fails.
   */
  int invalidReason;
     static final int noAnchorFields = 1;
     static final int noFieldsToPivot = 2;
     static final int noNewField = 3;


  IDMGPivotParamsPanel(IDMGBaseView viewObject)
  {

    IDMGResizeLayout layout1;
    // Starting geometry: the left column at x 0 is 235 wide, buttons sit at x 245 (235 plus a 10
    // px gap) and are 50 wide, and the right column starts at 305 = 245 + 50 + 10.
    int buttonWidth = 50;
    int buttonHeight = 27;
    int listBoxWidth = 235;
    int yPosition = 0;

    // The cast throws ClassCastException if a different view type is passed in.
    ivViewObject = (IDMGPivotFieldsToRecordsView)viewObject;

    try
    {
      // The setBounds calls below give the initial placement; the layout1.add calls at the end
      // register each component with four fractional values for IDMGResizeLayout.
      layout1 = new IDMGResizeLayout();
      setLayout(layout1);

      borderPanel1 = new BorderPanel();
      borderPanel1.setLayout(new BorderLayout(0, 0));
      borderPanel1.setBounds(0, yPosition, listBoxWidth, 40);
      add(borderPanel1);
      borderPanel1.setPadding(0, 0, 0, 0);
      wrappingLabel1 = new WrappingLabel();
      ((Container)borderPanel1).add("Center", wrappingLabel1);
      wrappingLabel1.setText(Idmg.getMsg(6032));

      borderPanel2 = new BorderPanel();
      borderPanel2.setLayout(new BorderLayout(0, 0));
      borderPanel2.setBounds(305, yPosition, listBoxWidth, 40);
      add(borderPanel2);
      borderPanel2.setPadding(0, 0, 0, 0);
      wrappingLabel2 = new WrappingLabel();
      ((Container)borderPanel2).add("Center", wrappingLabel2);
      wrappingLabel2.setText(Idmg.getMsg(6168));

      borderPanel3 = new BorderPanel();
      borderPanel3.setLayout(new BorderLayout(0, 0));
      // The lower group starts at y 180: its heading covers 180 to 220, and list3 runs from 220
      // for 120 px to 340, just above the text field row at 350.
      borderPanel3.setBounds(305, 180, listBoxWidth, 40);
      add(borderPanel3);
      borderPanel3.setPadding(0, 0, 0, 0);
      wrappingLabel3 = new WrappingLabel();
      ((Container)borderPanel3).add("Center", wrappingLabel3);
      wrappingLabel3.setText(Idmg.getMsg(6167));

      availableFieldsList = new IDMGAvailableFieldsList(true);
      availableFieldsList.setBackground(Color.white);
      add(availableFieldsList);
      availableFieldsList.setBounds(0, yPosition + 40, listBoxWidth, 300);

      list2 = new List(0, true);
      list2.setBackground(Color.white);
      add(list2);
      list2.setBounds(305, yPosition + 40, listBoxWidth, 130);

      list3 = new List(0, true);
      list3.setBackground(Color.white);
      add(list3);
      list3.setBounds(305, 180 + 40, listBoxWidth, 120);

      // Buttons step down by 28 px (27 high plus 1 px gap): 40, 68, 96, 124 beside list2 and 220,
      // 248, 276, 304 beside list3. button1/button5 move the selected names, button2/button6 move
      // all, button3/button7 return the selected names and button4/button8 return all.
      button1 = new IDMGSingleClickButton(Idmg.getMsg(6007));
      button1.setBounds(245, yPosition + 40, buttonWidth, buttonHeight);
      add(button1);

      button2 = new IDMGSingleClickButton(Idmg.getMsg(6008));
      button2.setBounds(245, yPosition + 68, buttonWidth, buttonHeight);
      add(button2);

      button3 = new IDMGSingleClickButton(Idmg.getMsg(6000));
      button3.setBounds(245, yPosition + 96, buttonWidth, buttonHeight);
      add(button3);

      button4 = new IDMGSingleClickButton(Idmg.getMsg(6003));
      button4.setBounds(245, yPosition + 124, buttonWidth, buttonHeight);
      add(button4);

      button5 = new IDMGSingleClickButton(Idmg.getMsg(6007));
      button5.setBounds(245, 180 + 40, buttonWidth, buttonHeight);
      add(button5);

      button6 = new IDMGSingleClickButton(Idmg.getMsg(6008));
      button6.setBounds(245, 180 + 68, buttonWidth, buttonHeight);
      add(button6);

      button7 = new IDMGSingleClickButton(Idmg.getMsg(6000));
      button7.setBounds(245, 180 + 96, buttonWidth, buttonHeight);
      add(button7);

      button8 = new IDMGSingleClickButton(Idmg.getMsg(6003));
      button8.setBounds(245, 180 + 124, buttonWidth, buttonHeight);
      add(button8);

      textField1 = new TextField();
      textField1.setBounds(305, 350, listBoxWidth, 30);
      add(textField1);

      label1 = new Label(Idmg.getMsg(6283),Label.RIGHT);
      label1.setBounds(0, 350, 300, 30);
      add(label1);

      layout1.add(borderPanel1, 0.0, 0.0, 0.5, 0.0);
      layout1.add(availableFieldsList, 0.0, 0.0, 0.5, 1.0);

      layout1.add(borderPanel2, 0.5, 0.0, 0.5, 0.0);
      layout1.add(list2, 0.5, 0.0, 0.5, 0.5);

      layout1.add(borderPanel3, 0.5, 0.5, 0.5, 0.0);
      layout1.add(list3, 0.5, 0.5, 0.5, 0.5);

      layout1.add(button1, 0.5, 0.0, 0.0, 0.0);
      layout1.add(button2, 0.5, 0.0, 0.0, 0.0);
      layout1.add(button3, 0.5, 0.0, 0.0, 0.0);
      layout1.add(button4, 0.5, 0.0, 0.0, 0.0);

      layout1.add(button5, 0.5, 0.5, 0.0, 0.0);
      layout1.add(button6, 0.5, 0.5, 0.0, 0.0);
      layout1.add(button7, 0.5, 0.5, 0.0, 0.0);
      layout1.add(button8, 0.5, 0.5, 0.0, 0.0);

      layout1.add(label1, 0.0, 1.0, 0.5, 0.0);
      layout1.add(textField1, 0.5, 1.0, 0.5, 0.0);

    }
    catch (PropertyVetoException pve)
    {
    }

    // Initial disabled state; the chkArrows call at the end of the constructor recomputes every
    // button from the list contents anyway.
    button1.setEnabled(false);
    button3.setEnabled(false);
    button4.setEnabled(false);
    button5.setEnabled(false);
    button7.setEnabled(false);
    button8.setEnabled(false);

    // With Idmg.NOAPI set, no data source query runs and all three lists start empty.
    if(!Idmg.NOAPI)
      getViewData();

    // Listeners are attached only after the initial fill; the handlers call panelManager without a
    // null check.
    availableFieldsList.addItemListener(this);
    list2.addItemListener(this);
    list3.addItemListener(this);
    button1.addActionListener(this);
    button2.addActionListener(this);
    button3.addActionListener(this);
    button4.addActionListener(this);
    button5.addActionListener(this);
    button6.addActionListener(this);
    button7.addActionListener(this);
    button8.addActionListener(this);
    textField1.addTextListener(this);

    chkArrows();
  }

  /**
   * Reloads all three lists. Example: queried fields A, B, C with ivPivotFieldNames [B, " "] and
   * ivFieldNamesToPivot [C] give available [A], list2 [B], list3 [C]. Always returns true.
   */
  public boolean getViewData()
  {
    Vector  fieldNames = new Vector();
    String  fieldName;
    // Fills fieldNames with the column names for the view's server, schema and input data source.
    IDMGDataView.queryDB2Fields(ivViewObject.ivServerName,
                                ivViewObject.ivInputSchemaName,
                                ivViewObject.ivInputDataSourceName,
                                fieldNames);
    Enumeration fields = fieldNames.elements();

    // Empty all the lists and re-fill them with new data
    availableFieldsList.removeAll();
    list2.removeAll();
    list3.removeAll();
    while(fields.hasMoreElements())
    {
      fieldName = (String)fields.nextElement();
      availableFieldsList.add(fieldName);
    }

    // A null name is replaced by an empty string in the view itself, so later reads of
    // ivPivotedFieldName see a non-null value.
    if(ivViewObject.ivPivotedFieldName==null)
      ivViewObject.ivPivotedFieldName = new String("");
    textField1.setText(ivViewObject.ivPivotedFieldName);


    fields = ivViewObject.ivPivotFieldNames.elements();
    while(fields.hasMoreElements())
    {
      fieldName = (String)fields.nextElement();
      // Blank or whitespace-only entries are skipped, so they neither appear in list2 nor are
      // looked up in the available list.
      if(fieldName.trim().length()>0)
      {
        list2.add(fieldName);
        availableFieldsList.remove(fieldName);
      }
    }

    fields = ivViewObject.ivFieldNamesToPivot.elements();
    while(fields.hasMoreElements())
    {
      fieldName = (String)fields.nextElement();
      if(fieldName.trim().length()>0)
      {
        list3.add(fieldName);
        availableFieldsList.remove(fieldName);
      }
    }

    // Sorted only here, after the stored names are taken out; names returned later by the arrow
    // buttons are appended unsorted.
    availableFieldsList.sort(ascending);

    // Guarded because panelManager may not be set yet, for example during construction;
    // setPanelManager runs the check once a manager is attached.
    if(panelManager != null)
     chkOkForNext();

    chkArrows();

    return true;
  } // boolean getViewData()


  /**
   * Replaces both view vectors with new ones built in list order, so names returned to the
   * available list drop out of the view; the name is stored untrimmed. Always returns true.
   */
  public boolean updateViewData()
  {
    String field;
    ivViewObject.ivPivotFieldNames = new Vector();
    ivViewObject.ivFieldNamesToPivot = new Vector();

    field = new String();
    for (int i = 0; i < list2.getItemCount(); i++)
    {
      field = list2.getItem(i);
      ivViewObject.ivPivotFieldNames.addElement(field);
    }

    field = new String();
    for (int i = 0; i < list3.getItemCount(); i++)
    {
      field = list3.getItem(i);
      ivViewObject.ivFieldNamesToPivot.addElement(field);
    }

    ivViewObject.ivPivotedFieldName = textField1.getText();

    return true;
  }

  /**
   * Disables all eight arrows, then enables each one whose source list has something to move.
   * Example: 3 unselected available names, empty list2, and 1 selected name in list3 leave buttons
   * 2, 6, 7 and 8 enabled.
   */
  public void chkArrows()
  {
    // grey out all arrows
    button1.setEnabled(false);
    button2.setEnabled(false);
    button3.setEnabled(false);
    button4.setEnabled(false);
    button5.setEnabled(false);
    button6.setEnabled(false);
    button7.setEnabled(false);
    button8.setEnabled(false);

    // enable add all to anchor and pivot fields lists
    if (availableFieldsList.getItemCount() > 0)
    {
      button2.setEnabled(true);
      button6.setEnabled(true);
    }

    // enable add selected to anchor and pivot fields lists
    if (availableFieldsList.getSelectedIndexes().length > 0)
    {
      button1.setEnabled(true);
      button5.setEnabled(true);
    }

    // enable remove all from anchor fields list
    if (list2.getItemCount() > 0)
      button4.setEnabled(true);

    // enable remove selected from anchor fields list
    if (list2.getSelectedIndexes().length > 0)
      button3.setEnabled(true);

    // enable remove all from pivot fields list
    if (list3.getItemCount() > 0)
      button8.setEnabled(true);

    // enable remove selected from pivot fields list
    if (list3.getSelectedIndexes().length > 0)
      button7.setEnabled(true);
  }

  public String getHTMLTextURL()
  {
    return (new String("idmgp181.htm"));
  }

  public String getHTMLHelpURL()
  {
    return (new String("idmep181.htm"));
  }

  public String getHTMLHelpF1URL()
  {
    return (new String("idmvp181.htm"));
  }

  public String getGroupBoxLabel()
  {
    return (new String(Idmg.getMsg(6311)));
  }

  public String getTitleText()
  {
    return (new String(Idmg.getMsg(6339)));
  }

  /**
   * Static, so the tab text can be read without an instance; it uses the same message as
   * getGroupBoxLabel.
   */
  public static String getTabLabel()
  {
    return (new String(Idmg.getMsg(6311)));
  }

  /**
   * Every edit re-checks button 0, since a blank name disables it; the arrows do not depend on the
   * text and are left alone.
   */
  public void textValueChanged(TextEvent event)
  {
    panelManager.setChanged();
    chkOkForNext();
  }

  /**
   * Any selection change, in either direction, marks the panel changed and refreshes the arrows,
   * because the move-selected buttons depend on what is selected, and then re-checks button 0.
   */
  public void itemStateChanged(ItemEvent event)
  {
    Object  changedList;
    int    bStateChanged;

    changedList = event.getSource();
    bStateChanged = event.getStateChange();

    // If an item has been selected in a list.
    if (bStateChanged == ItemEvent.SELECTED)
    {
    }

    // If an item has been unselected in a list.
    if (bStateChanged == ItemEvent.DESELECTED)
    {
    }

    panelManager.setChanged();
    chkArrows();
    chkOkForNext();
  }

  /**
   * At most one branch runs, since the event source is a single button; afterwards the panel is
   * marked changed and the arrows and button 0 are refreshed.
   */
  public void actionPerformed(ActionEvent event)
  {
    Object  src = event.getSource();
    String  items[];
    int     itemIndexes[] ;
    int     currentIndex;
    int     iListPosition;

    // From Source - Select Button
    if (src == button1)
    {
      // Moved names are appended after the current end of list2 and each is selected there.
      // Example: list2 holds 2 names and X, Y are moved; they land at indexes 2 and 3, both
      // selected, and makeVisible(2) scrolls to X.
      items = availableFieldsList.getSelectedItems();
      itemIndexes = availableFieldsList.getSelectedIndexes();
      currentIndex = list2.getItemCount();
      iListPosition = currentIndex;

      for (int i = 0, currentIndex2 = currentIndex; i < items.length; i++)
      {
        list2.add(items[i]);
        list2.select(currentIndex2);
        currentIndex2++;
      }
      // The available list is trimmed by name here rather than by index.
      for (int i = items.length - 1; i >= 0; i--)
      {
        availableFieldsList.remove(items[i]);
      }

      list2.makeVisible(iListPosition);
    }

    // From Source - All Button
    if (src == button2)
    {
      // Remembers where the appended block starts so it can be scrolled into view after the copy.
      iListPosition = list2.getItemCount();

      // The loop bound reads the live count, which stays fixed because nothing leaves the
      // available list until removeAll after the loop.
      for (int i = 0; i < availableFieldsList.getItemCount(); i++)
      {
        list2.add(availableFieldsList.getItem(i));
      }
      availableFieldsList.removeAll();
      list2.makeVisible(iListPosition);
    }

    // From Target - Select Button
    if (src == button3)
    {
      // Returned names go to the end of the available list, selected, and are not re-sorted.
      items = list2.getSelectedItems();
      itemIndexes = list2.getSelectedIndexes();
      currentIndex = availableFieldsList.getItemCount();
      iListPosition = currentIndex;

      for (int i = 0, currentIndex2 = currentIndex; i < itemIndexes.length; i++)
      {
        availableFieldsList.add(items[i]);
        availableFieldsList.select(currentIndex2);
        currentIndex2++;
      }
      availableFieldsList.makeVisible(iListPosition);

      // Remove items with index from highest to lowest
      // or all indexes will move when the first item is removed
      for (int i = itemIndexes.length - 1; i >= 0; i--)
      {
        // Example: selected indexes [1, 3] are removed as 3 then 1; going upward would remove 1
        // and then the item that had moved from 4 into 3.
        list2.remove(itemIndexes[i]);
      }
    }

    // From Target - All Button
    if (src == button4)
    {
      // Count is read before the copy; the available list grows during the loop but list2 does not
      // change until removeAll.
      currentIndex = list2.getItemCount();
      iListPosition = availableFieldsList.getItemCount();

      for (int i = 0; i < currentIndex; i++)
      {
        availableFieldsList.add(list2.getItem(i));
      }
      list2.removeAll();
      availableFieldsList.makeVisible(iListPosition);
    }

    // From Source - Select Button
    if (src == button5)
    {
      // Same as button1, but the names go to list3.
      items = availableFieldsList.getSelectedItems();
      itemIndexes = availableFieldsList.getSelectedIndexes();
      currentIndex = list3.getItemCount();
      iListPosition = currentIndex;

      for (int i = 0, currentIndex2 = currentIndex; i < items.length; i++)
      {
        list3.add(items[i]);
        list3.select(currentIndex2);
        currentIndex2++;
      }
      for (int i = items.length - 1; i >= 0; i--)
      {
        availableFieldsList.remove(items[i]);
      }

      list3.makeVisible(iListPosition);
    }

    // From Source - All Button
    if (src == button6)
    {
      // Same as button2, but all names go to list3.
      iListPosition = list3.getItemCount();

      for (int i = 0; i < availableFieldsList.getItemCount(); i++)
      {
        list3.add(availableFieldsList.getItem(i));
      }
      availableFieldsList.removeAll();
      list3.makeVisible(iListPosition);
    }

    // From Target - Select Button
    if (src == button7)
    {
      // Same as button3, but returns the selected names from list3.
      items = list3.getSelectedItems();
      itemIndexes = list3.getSelectedIndexes();
      currentIndex = availableFieldsList.getItemCount();
      iListPosition = currentIndex;

      for (int i = 0, currentIndex2 = currentIndex; i < itemIndexes.length; i++)
      {
        availableFieldsList.add(items[i]);
        availableFieldsList.select(currentIndex2);
        currentIndex2++;
      }
      availableFieldsList.makeVisible(iListPosition);

      // Remove items with index from highest to lowest
      // or all indexes will move when the first item is removed
      for (int i = itemIndexes.length - 1; i >= 0; i--)
      {
        list3.remove(itemIndexes[i]);
      }
    }

    // From Target - All Button
    if (src == button8)
    {
      // Same as button4, but empties list3 into the available list.
      currentIndex = list3.getItemCount();
      iListPosition = availableFieldsList.getItemCount();
      // Move items to source list
      for (int i = 0; i < currentIndex; i++)
      {
        availableFieldsList.add(list3.getItem(i));
      }
      // Remove items from target list
      list3.removeAll();

      availableFieldsList.makeVisible(iListPosition);
    }

    // Runs for every action, so for example a move-all that empties a list also disables that
    // list's return buttons.
    panelManager.setChanged();
    chkArrows();
    chkOkForNext();
  }

  /**
   ** Tests if we can go to the next panel and records the reason
   ** if we cannot
   **/
  protected void chkOkForNext()
  {
    // A getPanelManagerType() of 0 counts as the new-code-page case. There, an empty anchor or pivot list is
    // allowed as long as no fields are left in the available list.
    int isNewCodePage = 0;
    // isNewCodePage is 1 only for a NOTEBOOK manager; only then is an empty list2 or list3
    // accepted, and only once the available list is empty.
    if (panelManager.getPanelManagerType() == IDMGPanelManager.NOTEBOOK)
      isNewCodePage = 1;

    int availLeftList = availableFieldsList.getItemCount();
    // Checks run in the order list2, list3, name, each nested in the previous else, so only the
    // first failure is recorded. Example: not NOTEBOOK and list2 empty gives noAnchorFields even
    // with a blank name; NOTEBOOK, list2 and available empty, list3 filled and a name typed
    // enables button 0.
    if ((list2.getItemCount() <= 0) && ((isNewCodePage == 0) || (availLeftList != 0)))
    {
      panelManager.setButtonState(0, false);
      invalidReason = noAnchorFields;
    }
    else
    {
      // Intermediate true states are overwritten by the later checks within the same call.
      panelManager.setButtonState(0, true);

      if((list3.getItemCount() <= 0) && ((isNewCodePage == 0) || (availLeftList != 0)))
      {
        panelManager.setButtonState(0, false);
        invalidReason = noFieldsToPivot;
      }
      else
      {
         panelManager.setButtonState(0, true);
         // Whitespace-only names count as empty.
         if(textField1.getText().trim().length() > 0)
         {
           panelManager.setButtonState(0, true);
         }
         else
         {
           panelManager.setButtonState(0, false);
           invalidReason = noNewField;
         }
      }
    }
  }
  /**
   ** Set a reference to the manager of this panel
   **
   ** @param panelManager The reference to the panel manager
   **/
  public void setPanelManager(IDMGPanelManager panelManager)
  {
    // Re-checks at once because getViewData skips chkOkForNext while panelManager is null.
    this.panelManager = panelManager;
    chkOkForNext();
  }

  /**
   ** Invoked when the panel is required to validate itself.
   ** Shows a message describing why the panel is not complete.
   **/
  public void validatePanel()
  {
    // panelManager must be a Frame for these casts. Message 8344 is filled with the heading shown
    // above list2 (6168) or list3 (6167), and 8343 with the new-field label text (6283); with
    // invalidReason still 0 no dialog is shown.
    if (invalidReason == noAnchorFields)
    {
      IDMGException.displayInfoDialog((Frame)panelManager,
                             Idmg.getMsg(8344,
                             new Object[]{Idmg.getMsg(6168)}), 8344);
    }

    if (invalidReason == noFieldsToPivot)
    {
       IDMGException.displayInfoDialog((Frame)panelManager,
                             Idmg.getMsg(8344,
                             new Object[]{Idmg.getMsg(6167)}), 8344);
    }
    if (invalidReason == noNewField)
    {
      IDMGException.displayInfoDialog((Frame)panelManager,
                             Idmg.getMsg(8343,
                             new Object[]{Idmg.getMsg(6283)}), 8343);
    }
  }

  /**
   * Passed to availableFieldsList.sort in getViewData.
   */
  boolean ascending = true;
}

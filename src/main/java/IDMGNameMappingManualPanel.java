/*
 * Builds a two-column entry panel for a name mapping, value mapping or taxonomy relation view: two
 * labelled text fields, Add, Update and Delete buttons, and a two-column list below them. The
 * constructor lays out the controls, picks labels and headings from the view's type, and fills the
 * list from the view through getViewData before it registers itself as listener. Every text, list
 * and button event ends in the chkOk methods, which set the button states and, through the panel
 * manager, whether Next is allowed. updateViewData turns the list rows back into a matrix, a field
 * map and a data table view and stores them on the view object. setPanelManager must run before
 * the first event, because every handler calls panelManager.
 */
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.beans.PropertyVetoException;
import java.text.NumberFormat;
import java.util.Hashtable;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.Vector;

import symantec.itools.awt.MultiList;

/**
 * IDMGNameMappingManualPanel is used to add, view, update or delete mapping name panel
 *
 * @see         IDMGBaseSubPanel
 */
public class IDMGNameMappingManualPanel extends IDMGBaseSubPanel implements  ActionListener, ItemListener, TextListener {
  /**
   * IDMGNameMappingManualPanel constructor
   * set the panel layout, add button and button label, add supportive items
   * set button state.
   */

  IDMGNameMappingManualPanel(IDMGBaseView viewObject) {

    // The view object is stored first because each type switch below reads it.
    ivViewObject = viewObject;
    // With a null layout the setBounds calls place controls in pixels. IDMGResizeLayout replaces
    // this layout further down.
    setLayout(null);
    try {
      borderPanel1 = new symantec.itools.awt.BorderPanel();
      borderPanel1.setLayout(new BorderLayout(0 , 0));
      // The top group occupies y 0 to 160, and the list group borderPanel6 starts at y 160, so the
      // two stack without overlap.
      borderPanel1.setBounds(0 , 0 , 540 , 160);
      borderPanel1.setLabel( Idmg.getMsg( 6379));
      borderPanel1.setAlignStyle( 0);
      borderPanel1.setBevelStyle( 0);
      add(borderPanel1);
      panel3 = new java.awt.Panel();
      panel3.setLayout(null);
      panel3.setBounds(0 , 0 , 519 , 87);
      borderPanel1.add("Center" , panel3);
      borderPanel3 = new symantec.itools.awt.BorderPanel();
      borderPanel3.setLayout(new BorderLayout(0 , 0));
      borderPanel3.setBounds(0 , 0 , 259 , 40);
      borderPanel3.setPaddingTop(0);
      borderPanel3.setPaddingBottom(0);
      borderPanel3.setPaddingLeft(0);
      borderPanel3.setPaddingRight(0);
      panel3.add(borderPanel3);
      wrappingLabel2 = new symantec.itools.awt.WrappingLabel();
      wrappingLabel2.setBounds(0 , 0 , 216 , 30);
      // view types: 3 = name mapping, 9 = value mapping, 62 = taxonomy relation
      switch(ivViewObject.getType()) {
        case 3:
          wrappingLabel2.setText( Idmg.getMsg( 6213));
        break;
        case 9:
          wrappingLabel2.setText( Idmg.getMsg( 6650));
        break;
        case 62:
          wrappingLabel2.setText( Idmg.getMsg( 6639));
        break;
      }
      borderPanel3.add("Center" , wrappingLabel2);
      textField1 = new java.awt.TextField();
      // The left label and field span x 0 to 259 and the right pair starts at x 259, which splits
      // panel3 into two equal halves.
      textField1.setBounds(0 , 40 , 259 , 30);
      panel3.add(textField1);
      borderPanel4 = new symantec.itools.awt.BorderPanel();
      borderPanel4.setLayout(new BorderLayout(0 , 0));
      borderPanel4.setBounds(259 , 0 , 259 , 40);
      borderPanel4.setPaddingTop(0);
      borderPanel4.setPaddingBottom(0);
      borderPanel4.setPaddingLeft(0);
      borderPanel4.setPaddingRight(0);
      panel3.add(borderPanel4);
      wrappingLabel3 = new symantec.itools.awt.WrappingLabel();
      wrappingLabel3.setBounds(0 , 0 , 216 , 30);
      switch(ivViewObject.getType()) {
        case 3:
          wrappingLabel3.setText( Idmg.getMsg( 8395));
        break;
        case 9:
          wrappingLabel3.setText( Idmg.getMsg( 6454));
        break;
        case 62:
          wrappingLabel3.setText( Idmg.getMsg( 6640));
        break;
      }
      borderPanel4.add("Center" , wrappingLabel3);
      textField2 = new java.awt.TextField();
      textField2.setBounds(259 , 40 , 259 , 30);
      panel3.add(textField2);
      panel4 = new java.awt.Panel();
      panel4.setLayout(new FlowLayout(FlowLayout.RIGHT , 5 , 5));
      panel4.setBounds(0 , 87 , 531 , 33);
      borderPanel1.add("South" , panel4);
      // actionPerformed dispatches button3 as Add, button4 as Update and button5 as Delete.
      button3 = new java.awt.Button( Idmg.getMsg(  6013));
      button3.setBounds(300 , 5 , 35 , 23);
      panel4.add(button3);
      button4 = new java.awt.Button( Idmg.getMsg(  6434));
      button4.setBounds(340 , 5 , 54 , 23);
      panel4.add(button4);
      button5 = new java.awt.Button( Idmg.getMsg(  6113));
      button5.setBounds(399 , 5 , 50 , 23);
      panel4.add(button5);
      borderPanel6 = new symantec.itools.awt.BorderPanel();
      borderPanel6.setLayout(new BorderLayout(0 , 0));
      borderPanel6.setBounds(0 , 160 , 540 , 240);
      add(borderPanel6);
      borderPanel6.setLabel( Idmg.getMsg( 6237));
      borderPanel6.setAlignStyle( 0);
      borderPanel6.setBevelStyle( 0);
      multiList1 = new IDMGExpandableMultiList();
      multiList1.setBounds(0 , 0 , 531 , 168);
      borderPanel6.add("Center" , multiList1);

      // ----- List headings
      String[] headings = new String[2];
      // The headings reuse the message ids of the two labels, so each list column matches the text
      // field above it.
      switch(ivViewObject.getType()) {
        case 3:
          headings[0] = new String( Idmg.getMsg( 6213));
          headings[1] = new String( Idmg.getMsg( 8395));
        break;
        case 9:
          headings[0] = new String( Idmg.getMsg( 6650));
          headings[1] = new String( Idmg.getMsg( 6454));
        break;
        case 62:
          headings[0] = new String( Idmg.getMsg( 6639));
          headings[1] = new String( Idmg.getMsg( 6640));
        break;
      }
      // A PropertyVetoException from any widget setter in this block is caught and ignored, and
      // construction continues with the controls created up to that point.
      multiList1.setHeadings(headings);

    } catch( PropertyVetoException e) {
    }

    // ----- Resize Layout manager
    IDMGResizeLayout mainDialogLayout = new IDMGResizeLayout ();
    // Left-hand entries get 0.00 as their first factor and right-hand entries 0.50, which mirrors
    // the 0 and 259 pixel split of panel3 shown above.
    this.setLayout ( mainDialogLayout);
    mainDialogLayout.add( borderPanel1, 0.00, 0.00, 1.00, 0.00);
    mainDialogLayout.add( borderPanel6, 0.00, 0.00, 1.00, 1.00);

    IDMGResizeLayout headingLayout = new IDMGResizeLayout ();
    panel3.setLayout ( headingLayout);
    headingLayout.add( borderPanel3, 0.00, 0.00, 0.50, 0.00);
    headingLayout.add( textField1,   0.00, 0.00, 0.50, 0.00);
    headingLayout.add( borderPanel4, 0.50, 0.00, 0.50, 0.00);
    headingLayout.add( textField2,   0.50, 0.00, 0.50, 0.00);

    // ----- Initially disable buttons
    button3.setEnabled( false);
    button4.setEnabled( false);
    button5.setEnabled( false);

    // nf formats the column numbers inside value-mapping argument field names in updateViewData,
    // using the default locale.
    nf = NumberFormat.getNumberInstance(Locale.getDefault());
    nf.setParseIntegerOnly(false);

    // When Idmg.NOAPI is set, nothing is loaded and the list starts empty.
    if (Idmg.NOAPI) {
      // don't allow any access to API
    }
    else {
      getViewData();
    }
    // Listeners are attached only after the initial fill. Each handler calls panelManager, which
    // stays unset until setPanelManager runs.
    button3.addActionListener(this);
    button4.addActionListener(this);
    button5.addActionListener(this);
    textField1.addTextListener(this);
    textField2.addTextListener(this);
    multiList1.addItemListener(this);
  }

  /**
   * Returns a page name for the view type, or an empty string for any other type. The two help
   * getters below follow the same pattern with different names.
   */
  public String getHTMLTextURL() {
    String htmlHelpURL;
    switch(ivViewObject.getType()) {
      case 3:
        htmlHelpURL = "idmgn021.htm";
        break;
      case 9:
        htmlHelpURL = "idmgv021.htm";
        break;
      case 62:
        htmlHelpURL = "idmgt021.htm";
        break;
      default:
        htmlHelpURL = "";
      break;
    }
    return htmlHelpURL;
  }

  public String getHTMLHelpURL() {
    String htmlHelpURL;
    switch(ivViewObject.getType()) {
      case 3:
        htmlHelpURL = "idmen021.htm";
        break;
      case 9:
        htmlHelpURL = "idmev021.htm";
        break;
      case 62:
        htmlHelpURL = "idmet021.htm";
        break;
      default:
        htmlHelpURL = "";
      break;
    }
    return htmlHelpURL;
  }

  // ----- Get input Help HTML URL
  public String getHTMLHelpF1URL() {
    String htmlHelpF1URL;
    switch(ivViewObject.getType()) {
      case 3:
        htmlHelpF1URL = "idmvn021.htm";
        break;
      case 9:
        htmlHelpF1URL = "idmvv021.htm";
        break;
      case 62:
        htmlHelpF1URL = "idmvt021.htm";
        break;
      default:
        htmlHelpF1URL = "";
      break;
    }
    return htmlHelpF1URL;
  }

  /**
   * Returns the same message as getTabLabel.
   */
  public String getGroupBoxLabel() {
    return  Idmg.getMsg( 6311);
  }


  public String getTitleText() {
    // Starts empty so that an unknown view type produces an empty title.
    String titleText = new String("");
    switch(ivViewObject.getType()) {
      case 3:
        titleText =  Idmg.getMsg( 6647); //Name mapping
      break;
      case 9:
        titleText =  Idmg.getMsg( 6692); // Value mapping
      break;
      case 62:
        titleText =  Idmg.getMsg( 6694); // Taxonomy relation mapping
      break;
    }
    return titleText;
  }

  /**
   * The method is static, so a tab can be labelled before any panel exists.
   */
  public static String getTabLabel() {
    return  Idmg.getMsg( 6311); // Manually
  }

/**
 * Display the IDI matrix data
 * multiList populated with matrix data
 */
  public boolean getViewData()  {
    // rc is never changed, so the method always returns true.
    boolean rc = true;
    int row, column;
    IDMMatrixString viewMatrix;
    Vector      viewFilterVector;
    IdmProxyRef idmProxyObj;
    Hashtable idiMap = new Hashtable();
    int nbCols, nbRows;

    idmProxyObj = new IdmProxyRef();
    // Rows load only when the view already holds a matrix table view, and otherwise the list stays
    // empty. The cast requires the view object to be an IDMGSecondaryMiningData.
    if (((IDMGSecondaryMiningData) ivViewObject).getDataTableView().getMatrixTableView() != null) {
      idmProxyObj = new IdmProxyRef();
      viewFilterVector = new Vector();
      viewMatrix = ((IDMGSecondaryMiningData) ivViewObject).getDataTableView().getMatrixTableView().getMatrix();
      nbRows = viewMatrix.getNbRows();
      // Matrix indexes are 1-based and list indexes are 0-based, so list row r reads matrix row
      // r+1, and columns 1 and 2 feed list columns 0 and 1.
      for (row = 0; row < nbRows; row++) {
        ((MultiList) multiList1).addTextCell(row, 0, viewMatrix.getValue(row + 1, 1));
        ((MultiList) multiList1).addTextCell(row, 1, viewMatrix.getValue(row + 1, 2));
      }
      switch (ivViewObject.getType()) {
        case 3:
        case 62:
               for (row = 0; row < nbRows; row++) {
               ((MultiList) multiList1).addTextCell(row, 0, viewMatrix.getValue(row + 1, 1));
               ((MultiList) multiList1).addTextCell(row, 1, viewMatrix.getValue(row + 1, 2));
               }
        break;
        // For value mapping, matrix column 1 goes into list column 1, and columns 2 up to nbCols
        // are joined into list column 0. For example, a row holding "v","a","b","c" with delimiter
        // ';' gives column 1 "v" and column 0 "a;b;c".
        case 9:
               // join the argument columns into one delimited cell
               nbCols = viewMatrix.getNbColumns();
               String      listDelim = String.valueOf( Idmg.preferences.listDelimiter);
               for (row = 0; row < nbRows; row++) {
                 String rowString = "";
                 ((MultiList) multiList1).addTextCell(row, 1, viewMatrix.getValue(row + 1, 1));
                 for (column = 2; column <= nbCols; column++) {
                   rowString = rowString + viewMatrix.getValue(row + 1, column);
                   // The delimiter is written only between values, never after the last one. A
                   // matrix with a single column therefore gives an empty argument cell.
                   if (column != nbCols) {
                     rowString = rowString + listDelim;
                   }
                 }
                 ((MultiList) multiList1).addTextCell(row, 0, rowString);
               }
        break;
     }
    }
    return rc;
  }


/**
 * create IDI object, create matrix table view and value mapping/name mapping object
 */
  public boolean updateViewData() {
    // An empty list skips every step and leaves the view unchanged. The method always returns
    // true.
    boolean rc = true;
    int nbCols, row, column;
    String test1;
    IDMMatrixString idiMatrix;
    IDMGMatrixTableView matrixTableView;
    IDMGDataTableView dataTableView;
    Vector      vectorList;
    Hashtable   idiMap;
    IDMGMatrixFieldView idiObj;

    if (((MultiList) multiList1).getNumberOfRows() > 0) {
      if (ivViewObject.getType() == IDMGBaseView.VALUE_MAPPING) {
        // value mapping
        nbCols = 0;
        if (((MultiList) multiList1).getNumberOfRows() > 0) {
          // Determine # of columns
          test1 = ((MultiList) multiList1).getCellText(0, 0);  // top row
          String  delim = String.valueOf( Idmg.preferences.listDelimiter);
          StringTokenizer st = new StringTokenizer(test1, delim);
          while (st.hasMoreElements()) {
            st.nextToken().trim();
            nbCols = nbCols + 1;
          }
        }
        IdmInt columnInt;
        columnInt = new IdmInt();
        // The matrix gets nbCols+1 columns: column 1 holds the value and columns 2 and up hold the
        // arguments, in the layout getViewData reads back.
        idiMatrix = new IDMMatrixString(columnInt, ((MultiList) multiList1).getNumberOfRows(), nbCols + 1, "");
        for (row = 0; row < ((MultiList) multiList1).getNumberOfRows(); row++) {
          idiMatrix.setValue(row + 1, 1, ((MultiList) multiList1).getCellText(row, 1));
          // convert delimited to string
          test1 = ((MultiList) multiList1).getCellText(row, 0);
          String  delim = String.valueOf( Idmg.preferences.listDelimiter);
          StringTokenizer st = new StringTokenizer(test1, delim);
          int columnIndex = 2;
          while (st.hasMoreElements()) {
            String valueStr = st.nextToken().trim();
            // A row with more tokens than the first row has the extras dropped. A row with fewer
            // leaves its trailing cells as the constructor set them.
            if (columnIndex <= nbCols + 1) {
              idiMatrix.setValue(row + 1, columnIndex, valueStr);
            }
            columnIndex++;
          }

        }
        idiMap = new Hashtable();
        // Value mapping: value and name fields added
        ((IDMGValueMappingView) ivViewObject).getArgFieldNames().removeAllElements();
        idiObj = new IDMGMatrixFieldView(null);
        idiObj.setName( Idmg.getMsg( 6454));
        idiObj.setMatrixColumn(1);
        idiMap.put( Idmg.getMsg( 6454),  idiObj);
        // Each argument field is named with message 6651 plus the formatted 1-based number and
        // mapped to matrix column number+1. For example, column 0 becomes the prefix plus "1",
        // pointing at matrix column 2.
        for (column = 0; column < nbCols; column++) {
          Number num = new Integer(column + 1);
          String test2 = Idmg.getMsg( 6651) + nf.format(num);
          idiObj = new IDMGMatrixFieldView(null);
          idiObj.setName(test2);
          idiObj.setMatrixColumn(column + 2);
          idiMap.put(test2, idiObj);
          ((IDMGValueMappingView) ivViewObject).getArgFieldNames().addElement(test2);
        }
        ((IDMGValueMappingView) ivViewObject).setValueFieldName( Idmg.getMsg( 6454));

        // A new data table view with no computed fields is built, created and set on the view,
        // replacing whatever it held before.
        matrixTableView = new IDMGMatrixTableView(null);
        matrixTableView.setMatrix(idiMatrix);
        matrixTableView.setDataFields(idiMap);
        vectorList = new Vector();
        dataTableView = new IDMGDataTableView(null);
        dataTableView.setMatrixTableView(matrixTableView);
        dataTableView.setComputedFields(vectorList);
        dataTableView.createObject();
        ((IDMGValueMappingView) ivViewObject).setDataTableView(dataTableView);
      } else {
        IdmInt rowInt;
        rowInt = new IdmInt();
        // Name mapping and taxonomy rows copy the two list columns straight into matrix columns 1
        // and 2.
        idiMatrix = new IDMMatrixString(rowInt, ((MultiList) multiList1).getNumberOfRows(), 2, "");
        for (row = 0; row < ((MultiList) multiList1).getNumberOfRows(); row++) {
          idiMatrix.setValue(row + 1, 1, ((MultiList) multiList1).getCellText(row, 0));
          idiMatrix.setValue(row + 1, 2, ((MultiList) multiList1).getCellText(row, 1));
        }
        idiMap = new Hashtable();
        // The map keys are the field names, and the same message ids are passed to setItemField
        // and setDescriptionField below, so the two places must use matching ids.
        if (ivViewObject.getType() == IDMGBaseView.NAME_MAPPING) {
          // Name mapping : add item and description fields
          idiObj = new IDMGMatrixFieldView(null);
          idiObj.setName( Idmg.getMsg( 6648));
          idiObj.setMatrixColumn(1);
          IDMGMatrixFieldView idiObj2 = new IDMGMatrixFieldView(null);
          idiObj2.setName( Idmg.getMsg( 6118));
          idiObj2.setMatrixColumn(2);
          idiMap.put( Idmg.getMsg( 6648), idiObj);
          idiMap.put( Idmg.getMsg( 6118), idiObj2);
        } else if (ivViewObject.getType() == IDMGBaseView.TAXONOMY_RELATION) {
          // Taxonomy relation : add parent and child fields
          idiObj = new IDMGMatrixFieldView(null);
          idiObj.setName( Idmg.getMsg( 6639));
          idiObj.setMatrixColumn(1);
          IDMGMatrixFieldView idiObj2 = new IDMGMatrixFieldView(null);
          idiObj2.setName( Idmg.getMsg( 6640));
          idiObj2.setMatrixColumn(2);
          idiMap.put( Idmg.getMsg( 6639), idiObj);
          idiMap.put( Idmg.getMsg( 6640), idiObj2);

        }
        // A type that is neither name mapping nor taxonomy relation reaches this point with an
        // empty field map.
        matrixTableView = new IDMGMatrixTableView(null);
        matrixTableView.setMatrix(idiMatrix);
        matrixTableView.setDataFields(idiMap);
        dataTableView = new IDMGDataTableView(null);
        dataTableView.setMatrixTableView(matrixTableView);
        dataTableView.setComputedFields(new Vector());
        dataTableView.createObject();
        ((IDMGSecondaryMiningData) ivViewObject).setDataTableView(dataTableView);
        if (ivViewObject.getType() == IDMGBaseView.NAME_MAPPING) {
          ((IDMGNameMappingView) ivViewObject).setItemField( Idmg.getMsg( 6648));
          ((IDMGNameMappingView) ivViewObject).setDescriptionField( Idmg.getMsg( 6118));
        } else if (ivViewObject.getType() == IDMGBaseView.TAXONOMY_RELATION) {
          ((IDMGTaxonomyRelationView) ivViewObject).setParentItemField( Idmg.getMsg( 6639));
          ((IDMGTaxonomyRelationView) ivViewObject).setChildItemField( Idmg.getMsg( 6640));
        }
      }
    }
    return rc;
  }

  /**
   * textValueChanged marks the panel as changed and refreshes the
   * Next, Add, Update and Delete button states
   *
   */
  public void textValueChanged(TextEvent te) {
    // setChanged runs before the button checks, so any edit marks the panel changed even when no
    // button state changes.
    panelManager.setChanged();
    chkOkForNext();
    chkOkForAdd();
    chkOkForUpdate();
    chkOkForDelete();
  }

  public void itemStateChanged(ItemEvent event) {
    int selectedRow;
    panelManager.setChanged();
    Object source = event.getSource();
    // Only a selection in the list copies that row into the text fields. A deselection only
    // recomputes the buttons.
    if ((event.getStateChange() == ItemEvent.SELECTED) && (source == multiList1)) {
      selectedRow = ((MultiList) multiList1).getSelectedRow();
      textField1.setText(((MultiList) multiList1).getCellText(selectedRow, 0));
      textField2.setText(((MultiList) multiList1).getCellText(selectedRow, 1));
    }
    chkOkForNext();
    chkOkForAdd();
    chkOkForUpdate();
    chkOkForDelete();
  }

  /**
   * ActionPerformed method function , determine which button is clicked
   * if Add buttuon clicked call AddButton_clicked function
   * if UpdateView clicked call UpdateViewButton clicked function
   * if Delete clicked call DelteButton_clicked function
   */
  public void actionPerformed(ActionEvent e) {
    // Any button press marks the panel changed before it is dispatched, including a press that
    // matches none of the three buttons.
    panelManager.setChanged();
    if (e.getSource() == button3) {
      AddButton_Clicked(e);
    }
    else if (e.getSource() == button4) {
      UpdateViewButton_Clicked(e);
    }
    else if (e.getSource() == button5) {
      DeleteButton_Clicked(e);
    }
  }
  
  /**
   * tokenizeArgument
   * return tokenized string
   */
  protected String tokenizeArgument(String input) {
      // Normalises an argument list by trimming each token, dropping empty ones and rejoining them
      // with one delimiter. For example, " a ; b ;;c" with ';' gives "a;b;c".
      String delim = String.valueOf( Idmg.preferences.listDelimiter);
      String output = "";
      StringTokenizer st = new StringTokenizer(input, delim);
      while (st.hasMoreElements()) {
        output = output.concat(st.nextToken().trim());
        if(st.hasMoreElements()) {
            output = output.concat(delim);
        }
      }
      return output;
  }
/**
 * haveDuplicateField checks whether the first list column already
 * contains the given field
 *
 */
protected boolean haveDuplicateField(String str) {
  boolean dupFld;
  int n;

  dupFld = false;
  n = ((MultiList) multiList1).getNumberOfRows();
  
  // Value mapping compares normalised argument lists, so "a ;b" and "a;b" count as duplicates.
  // Other types compare list column 0 exactly and case-sensitively.
  if (ivViewObject.getType() == IDMGBaseView.VALUE_MAPPING) {
    int i = 0;
    while ((i < n) && (!dupFld)) {
      String t1 = tokenizeArgument(str);
      String t2 = tokenizeArgument(((MultiList) multiList1).getCellText(i, 0));
      if (t1.compareTo(t2) == 0) {
          dupFld = true;
      }
      i++;
    }
  }
  else {
    int i = 0;
    while ((i < n) && (!dupFld)) {
      if (str.compareTo(((MultiList) multiList1).getCellText(i, 0)) == 0) {
        dupFld = true;
      }
      i++;
    }
  }

  return (dupFld);
}
/**
 * haveDuplicateRelation checks whether the list already contains
 * a row with both given values
 *
 */
protected boolean haveDuplicateRelation(String s1, String s2) {
  boolean dupFld;
  int i, n;

  dupFld = false;
  n = ((MultiList) multiList1).getNumberOfRows();
  i = 0;
  // Both columns must match exactly, so the same first value paired with a different second value
  // is not a duplicate.
  while ((i < n) && (!dupFld)) {
    if ((s1.compareTo(((MultiList) multiList1).getCellText(i, 0)) == 0) && (s2.compareTo(((MultiList) multiList1).getCellText(i, 1)) == 0)) {
      dupFld = true;
    }
    i++;
  }
  return (dupFld);
}
/**
 * AddButton_Clicked method function , add input textfield1 & textfield2 text to the end
 * of multiList, and clear the text field for next adding
 */
  void AddButton_Clicked(ActionEvent e) {
    int         numberRows;

    // The new row index equals the current row count, so the entry is appended after the last row.
    // This button is enabled only after chkOkForAdd has passed.
    numberRows = ((MultiList) multiList1).getNumberOfRows();

    //copy content from item, description text fields to list box
    ((MultiList) multiList1).addTextCell(numberRows, 0, textField1.getText().trim());
    ((MultiList) multiList1).addTextCell(numberRows, 1, textField2.getText().trim());

    //clear item, description text fields for next input
    textField1.setText("");
    // Clearing the fields lets the chkOk calls below disable Add and Update until new text is
    // typed.
    textField2.setText("");
    chkOkForNext();
    chkOkForAdd();
    chkOkForUpdate();
    chkOkForDelete();
  }

 /**
 * UpdateViewButton_Clicked method function , set current selected row text be the same
 * as current item and description the text
 */
  void UpdateViewButton_Clicked(ActionEvent e) {
    int         row;

    // The selected row's cells are rewritten with addTextCell, the same call Add uses to append.
    // Update is enabled only when a row is selected and both fields are filled.
    row = ((MultiList) multiList1).getSelectedRow();

    //copy item, description text fields to current selected row
    ((MultiList) multiList1).addTextCell(row, 0, textField1.getText().trim());
    ((MultiList) multiList1).addTextCell(row, 1, textField2.getText().trim());
    //clear input fields
    textField1.setText("");
    textField2.setText("");
    chkOkForNext();
    chkOkForAdd();
    chkOkForUpdate();
    chkOkForDelete();
    }

/**
 * DeleteButton_Clicked method function , delete current selected item
 */
  void DeleteButton_Clicked(ActionEvent e) {
    int         row;

    // Delete is enabled only while getSelectedRow is non-negative, which chkOkForDelete enforces.
    row = ((MultiList) multiList1).getSelectedRow();
    ((MultiList) multiList1).removeRow(row);

    // The fields are cleared so they no longer show the removed row.
    textField1.setText("");
    textField2.setText("");
    chkOkForNext();
    chkOkForAdd();
    chkOkForUpdate();
    chkOkForDelete();
  }

 /**
 * the next button is enabled when the list has rows,
 * otherwise it is disabled.
 *
 */
  protected void chkOkForNext() {

    // Button index 0 of the panel manager is Next, which needs at least one row before the panel
    // can proceed.
    if (((MultiList) multiList1).getNumberOfRows() > 0) {
      panelManager.setButtonState(0, true);
    } else {
      panelManager.setButtonState(0, false);
    }
  }

  public void validatePanel() {
      // The Frame cast requires the panel manager to be a Frame.
      IDMGException.displayInfoDialog((Frame)panelManager, Idmg.getMsg(8313),8313);

  }

 /**
 * check ok Add
 * enables the Add button when both fields are filled in
 * and the entry is not already in the list
 */

  protected void chkOkForAdd() {
    if ((textField1.getText().trim().length() != 0) && (textField2.getText().trim().length() != 0)) {
      // Name and value mapping need a first column not already in the list. Taxonomy relation
      // needs a pair not already in the list. Other types only need both fields non-empty.
      if ((ivViewObject.getType() == IDMGBaseView.NAME_MAPPING) || (ivViewObject.getType() == IDMGBaseView.VALUE_MAPPING)) {
        if (haveDuplicateField(textField1.getText().trim())) {
          button3.setEnabled(false);
        } else {
          button3.setEnabled(true);
        }
      } else if (ivViewObject.getType() == IDMGBaseView.TAXONOMY_RELATION) {
        if (haveDuplicateRelation(textField1.getText().trim(), textField2.getText().trim())) {
          button3.setEnabled(false);
        } else {
          button3.setEnabled(true);
        }
      } else {
        if ((textField1.getText().trim().length() > 0) && (textField2.getText().trim().length() > 0)) {
          button3.setEnabled(true);
        } else {
          button3.setEnabled(false);
        }
      }
    } else {
      button3.setEnabled(false);
    }
  }

 /**
 * check inputted field is null or not, and check if row in multi-list is selected
 * if value OK for update not OK for add
 *
 */
  protected void chkOkForUpdate() {
    int         row;


    // getSelectedRow gives a negative value when no row is selected, which keeps Update disabled.
    row = ((MultiList) multiList1).getSelectedRow();
    if ((textField1.getText().trim().length() > 0) && (textField2.getText().trim().length() > 0) && (row >= 0)) {
      button4.setEnabled(true);
    } else {
      button4.setEnabled(false);
    }
  }


 /**
 * check delete button, if a row in multiList is selected, then delete button is NOT disabled
 *
 */
  protected void chkOkForDelete() {
    if (((MultiList) multiList1).getSelectedRow() < 0) {
      button5.setEnabled(false);
    } else {
      button5.setEnabled(true);
    }
  }

  
  /**
   * setPanelManager method
   * set current panel manager to the input one
   */
  public void setPanelManager(IDMGPanelManager pm) {
    /*parameter:
      IDMGPanelManager pm donates the panel manager
    */
    panelManager = pm;
    // Next is refreshed at once so that it reflects any rows loaded in the constructor.
    chkOkForNext();
  }

  //{{DECLARE_CONTROLS
  symantec.itools.awt.BorderPanel borderPanel1;
  /**
   * Holds the three buttons, aligned to the right.
   */
  java.awt.Panel panel4;
  java.awt.Button button3;
  java.awt.Button button4;
  java.awt.Button button5;
  java.awt.Panel panel3;
  symantec.itools.awt.BorderPanel borderPanel3;
  symantec.itools.awt.WrappingLabel wrappingLabel2;
  symantec.itools.awt.BorderPanel borderPanel4;
  symantec.itools.awt.WrappingLabel wrappingLabel3;
  /**
   * Left entry field, copied into list column 0.
   */
  java.awt.TextField textField1;
  /**
   * Right entry field, copied into list column 1.
   */
  java.awt.TextField textField2;
  symantec.itools.awt.BorderPanel borderPanel6;
  /**
   * Declared as IDMGExpandableMultiList, but every list access casts it to MultiList.
   */
  IDMGExpandableMultiList multiList1;
  /**
   * Cast to the subclass that matches the type: IDMGValueMappingView, IDMGNameMappingView,
   * IDMGTaxonomyRelationView or IDMGSecondaryMiningData.
   */
  IDMGBaseView ivViewObject;
  /**
   * Set in the constructor and used only by updateViewData.
   */
  NumberFormat nf;

  //}}
}

/*
 * Builds the AWT panel a processing wizard uses to choose its input data. The panel holds a list
 * of the current mining base's data views, read-only name and description fields, and schema and
 * table fields, each with a select button. getViewData, or getViewData2 for the second input
 * panel, copies the names stored in the view object into the controls and rebuilds the list
 * through setMyContainer and setMyButtons. updateViewData, or updateViewData2, runs the
 * type-specific validator and writes the schema and table text back into the view object. The
 * text, item and action handlers all end in chkOkForNext, which turns button 0 of panelManager on
 * or off and records invalidReason for validatePanel. The type code from ivViewObject.getType()
 * decides which subclass fields, validator, help page and title are used.
 */
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Frame;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.beans.PropertyVetoException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Observable;
import java.util.Vector;

import symantec.itools.awt.BorderPanel;

//
//  Class:                IDMGPPLInputDataPanel
//
//  Description:          This class supplies the input data panel
//                        for the processing wizards
//


public class IDMGPPLInputDataPanel extends IDMGBaseSubPanel
              implements ActionListener, ItemListener, TextListener
{
   /**
    * Prefix for the trace lines each method prints when myUnitTest is true.
    */
   static String myClassName = "IDMGPPLInputDataPanel";

   /**
    * Static switch shared by all instances; when it is true, every method prints its class and
    * method name to standard output.
    */
   static boolean myUnitTest;

   /**
    * Mouse listener attached to imageButton1. It keeps a reference to the panel so it can switch
    * the panel's cursor while a task guide is built and shown.
    */
   static class mouseEvents extends MouseAdapter {
     /**
      * Set once by the constructor; never null if the listener was built with a panel.
      */
     private IDMGPPLInputDataPanel outer;

     public void mouseClicked(MouseEvent e) {

      String myMethodName = "mouseClicked()";

      if ( myUnitTest ) {
         System.out.println(myClassName +"."+myMethodName);
      }

      // AWT reports each click of a double click as its own event, with counts 1 and then 2.
      int clicks = e.getClickCount();

      if ( myUnitTest ) {
         System.out.println(myClassName +"."+myMethodName +
            " click count = "+clicks);
      }

      // Only an event with a count below 2 opens a guide. A double click therefore opens one task
      // guide, from its first event, and its second event (count 2) is ignored.
      if (clicks < 2) {
        // Wait cursor shown on the panel while the guide is created and shown; the default cursor
        // is restored after show() returns.
        outer.setCursor(new Cursor(Cursor.WAIT_CURSOR));

        // Asks IDMGDataView for a task guide, passing the constant 2 and the current observable
        // mining base.
        IDMGBaseTaskGuide tg = IDMGDataView.getTaskGuide(2,
                                   Idmg.getCurrentObservableMiningBase());

        // There may be no application frame. In that case the guide still opens but is not
        // registered anywhere.
        Frame idmgF = Idmg.getAppFrame();
        if ( idmgF != null ) {
           // The frame is cast to IDMGMainPanel, so any other frame type would throw
           // ClassCastException here.
           IDMGMainPanel idmgMP = (IDMGMainPanel)idmgF;
           // Registers the guide in the main window list under its own title.
           idmgMP.addToWindowList( tg, tg.getTitle() );
        }
        tg.show();
        outer.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
      }
    }

    /**
     * Package-level constructor; the panel passes itself so the handler can reach its cursor.
     */
    mouseEvents(IDMGPPLInputDataPanel target) {
      outer = target;
    }
  }

   // Variable controls the maximum width of this panel
   final protected static int MaxX = 540;

   /**
    * Right-aligned caption for textField1, which shows the server name read-only.
    */
   Label               label1;
   /**
    * Filled from ivViewObject.ivServerName by getViewData; actionPerformed also reads it, trimmed,
    * as the server for the select-table dialog.
    */
   TextField           textField1;
   /**
    * Declared as a symantec BorderPanel but built as an IDMGBevelLoweredBorderPanel; it holds the
    * data object list and its detail fields.
    */
   BorderPanel         borderPanel1;
   /**
    * List of data views shown on a white background. Its item events drive itemStateChanged, and
    * setMyContainer replaces its contents.
    */
   IDMGContainer       container1;
   Label               label2;
   Label               label3;
   /**
    * Read-only name of the selected list item (ivName), cleared when nothing is selected.
    */
   TextField           textField2;
   /**
    * Read-only comment of the selected list item (ivComment).
    */
   TextField           textField3;
   /**
    * Icon button whose single click opens a task guide through mouseEvents.
    */
   IDMGSingleClickImageButton  imageButton1;
   Label               label4;
   IDMGBevelLoweredBorderPanel borderPanel2;
   Label               label5;
   IDMGSingleClickButton       button1;
   /**
    * Schema name field, taken from the first IDMGTextFieldWithButton. The user can type in it,
    * list selection fills it and the select-table dialog is handed it.
    */
   TextField           textField4;
   Label               label6;
   /**
    * Second select button. Like button1, it opens the same IDMGSelectTableViewDialog.
    */
   IDMGSingleClickButton       button2;
   /**
    * Table (data source) name field; chkOkForNext needs it non-blank before Next is enabled.
    */
   TextField           textField5;

   /**
    * Same object as ivBaseViewObject, cast to IDMGProcessingSettingsView. A view of any other type
    * makes the one-argument constructor throw ClassCastException.
    */
   IDMGProcessingSettingsView ivViewObject;
   /**
    * Uncast reference, handed on to the select-table dialog.
    */
   IDMGBaseView ivBaseViewObject;

   // Assign a constructor for the object
   // which marries the wizard data to this class
   IDMGPPLInputDataPanel( IDMGBaseView ivb, int labelChoice ) {
     // All controls are built by the one-argument constructor first. That constructor does not
     // load data, so data is loaded here only after myLabelChoice is known.
     this( ivb );

     String myMethodName = "IDMGPPLInputDataPanel(2 parms)";

     if ( myUnitTest ) {
       System.out.println(myClassName +"."+ myMethodName);
     }

     // Values outside 0 to 2 are ignored, and myLabelChoice keeps its initial OnlyInputPanel value
     // of 0.
     if ( labelChoice == OnlyInputPanel ||
          labelChoice == FirstInputPanel ||
          labelChoice == SecondInputPanel ) {
        myLabelChoice = labelChoice;
     }
     // Must follow the label choice assignment, because getViewData switches to getViewData2 when
     // the choice is SecondInputPanel. panelManager is normally not set yet, so the Next check is
     // left to setPanelManager.
     getViewData();
   }

   //
   //  identifier used to control the labels in the view
   //  and possibly the controls as well which depends on
   //  on which input panel is being used
   //
   int myLabelChoice = 0;
   //
   //  hold the current content without having to access its handler
   //
   IDMGObservableMiningBase myObsrv;
   /**
    * Data objects that the mining base returns for the current server name; replaced on every
    * setMyContainer call.
    */
   Hashtable                myHash;
   /**
    * Settings list built from myHash and handed to container1 as its contents.
    */
   Vector                   myVec;

   //
   //  contains the reason the panel is not valid
   //  values are listed below under Enumerated Type
   //
   int invalidReason;

   //
   // Enumerated type
   //   contains the reason that validity is set
   // used in chkOkForNext() and validatePanel()
   // Begin with 1 because the unassigned invalidReason
   // variable has a value of 0
   //
   static final int noDataObjSelected = 1;
   /**
    * Recorded by chkOkForNext when the trimmed schema field is empty; validatePanel then shows
    * message 8310.
    */
   static final int noSchemaName      = 2;
   /**
    * Recorded when a schema is present but the trimmed table field is empty; validatePanel shows
    * the same message 8310 as for a missing schema.
    */
   static final int noTableName       = 3;

   // Enumerated type
   //   contains who is calling this class
   static final int OnlyInputPanel   = 0;
   /**
    * FirstInputPanel only changes help pages and labels. SecondInputPanel also reroutes loading,
    * saving and validation to the second-input fields and validateFields2.
    */
   static final int FirstInputPanel  = 1;
   static final int SecondInputPanel = 2;

   // Assign the default constructor and handles one input panel operation
   //
   // NOTE, for proper operation of this class one must call the
   // other constructor if you intend to use the tab set version
   // of this panel
   IDMGPPLInputDataPanel( IDMGBaseView viewObject ) {
      // All building runs inside one try block because one of the border panel setters declares
      // PropertyVetoException.
      super();

      try {
      String myMethodName = "IDMGPPLInputDataPanel(1 parm)";

      if ( myUnitTest ) {
        System.out.println(myClassName +"."+ myMethodName);
      }

      ivBaseViewObject = viewObject;
      // Cast kept in a separate field so the many type-specific methods can read ivServerName,
      // ivData and getType() without casting again.
      ivViewObject = (IDMGProcessingSettingsView)viewObject;

      // Children first get absolute bounds under a null layout, based on a panel width of MaxX and
      // a height of 400. Resize layouts, which take four fractional factors per child, are
      // installed afterwards.
      setLayout(null);
      setBounds(0,0,MaxX,400);

      label1   = new Label(Idmg.getMsg( 6111 ) ,
                           Label.RIGHT );
      label1.setBounds(61,6,191,30 );

      add(label1);
      textField1 = new TextField();
      textField1.setBounds(258,6,275,30);
      add(textField1);
      borderPanel1 = new IDMGBevelLoweredBorderPanel(
                     Idmg.getMsg( 6034 ) );
      borderPanel1.setIPadSides(4);
      borderPanel1.setLayout(null);
      borderPanel1.setBounds(0,40,MaxX,260);
      add(borderPanel1);
      // White list that shows data objects. Its item events are handled by this panel.
      container1 = new IDMGContainer(null, false);
      container1.setBounds(0,0,529,155);
      container1.setBackground(new Color(0xffffff));
      borderPanel1.add(container1);
      label2   = new Label(Idmg.getMsg( 6577 ) );
      label2.setBounds(0,160,199,30);
      borderPanel1.add(label2);
      textField2 = new TextField() ;
      textField2.setBounds(199,160,330,30);
      borderPanel1.add(textField2);
      label3   = new Label(Idmg.getMsg( 6060 ) );
      label3.setBounds(0,190,199,30);
      borderPanel1.add(label3);
      textField3 = new TextField();
      textField3.setBounds(199,190,330,30);
      borderPanel1.add(textField3);
      // Icon image loaded as a file URL from the images directory under Idmg.prodDir.
      imageButton1 = new IDMGSingleClickImageButton("file:"+Idmg.prodDir+"images/idmane01.gif");
      imageButton1.setBounds(0,220,30,30);
      borderPanel1.add(imageButton1);
      label4   = new Label(Idmg.getMsg( 6089 ) );
      label4.setBounds(37,220,490,30);
      borderPanel1.add(label4);

      // Replaces the null layout of borderPanel1, after each child has received its starting
      // bounds.
      IDMGResizeLayout r1 = new IDMGResizeLayout();
      borderPanel1.setLayout(r1);
      r1.add( container1, 0.0, 0.0, 1.0, 1.0 );
      r1.add( label2, 0.0, 1.0, 0.5, 0.0 );
      r1.add( label3, 0.0, 1.0, 0.5, 0.0 );
      r1.add( textField2, 0.5, 1.0, 0.5, 0.0 );
      r1.add( textField3, 0.5, 1.0, 0.5, 0.0 );
      r1.add( imageButton1, 0.0, 1.0, 0.0, 0.0 );
      r1.add( label4, 0.0, 1.0, 0.0, 0.0 );

      borderPanel2 = new IDMGBevelLoweredBorderPanel(
                     Idmg.getMsg( 6438 ) );
      borderPanel2.setLayout(null);
      borderPanel2.setBounds(0,300,MaxX,60);
      add(borderPanel2);
      label5   = new Label(Idmg.getMsg( 6369 ),
                           Label.RIGHT );
      label5.setBounds(0,0,128,27);
      borderPanel2.add(label5);
      // Each IDMGTextFieldWithButton bundles a text field and a button. The panel keeps both inner
      // parts and listens to them directly. The button is cast to IDMGSingleClickButton.
      IDMGTextFieldWithButton textFieldWithButton1 = new IDMGTextFieldWithButton();
      textFieldWithButton1.setBounds(133,0,128,30);
      textField4 = textFieldWithButton1.getTextField();
      button1 = (IDMGSingleClickButton)textFieldWithButton1.getButton();
      borderPanel2.add(textFieldWithButton1);
      label6  = new Label(Idmg.getMsg( 6414 ),
                          Label.RIGHT );
      label6.setBounds(266,0,128,27);
      borderPanel2.add(label6);
      IDMGTextFieldWithButton textFieldWithButton2 = new IDMGTextFieldWithButton();
      textFieldWithButton2.setBounds(399,0,128,30);
      textField5 = textFieldWithButton2.getTextField();
      button2 = (IDMGSingleClickButton)textFieldWithButton2.getButton();
      borderPanel2.add(textFieldWithButton2);

      // Splits borderPanel2 into four quarters with factors 0, 0.25, 0.5 and 0.75: schema label,
      // schema field, table label, table field.
      IDMGResizeLayout r2 = new IDMGResizeLayout();
      borderPanel2.setLayout(r2);
      r2.add( label5, 0.0, 0.0, 0.25, 0.0 );
      r2.add( textFieldWithButton1, 0.25, 0.0, 0.25, 0.0 );
      r2.add( label6, 0.5, 0.0, 0.25, 0.0 );
      r2.add( textFieldWithButton2, 0.75, 0.0, 0.25, 0.0 );
      } catch (PropertyVetoException e) {
      }

   // Server, name and comment fields only mirror data, so they are read-only. The schema and table
   // fields stay editable, and typing in them triggers textValueChanged.
   textField1.setEditable(false);
   textField2.setEditable(false);
   textField3.setEditable(false);

      // Listener registration sits outside the try block, so it runs after the layout is complete.
      container1.addItemListener(this);
      // imageButton1 gets both a mouse listener and an action listener. actionPerformed only runs
      // its dialog branch for button1 and button2, so for this button it just rechecks Next.
      imageButton1.addMouseListener(new mouseEvents(this));
      imageButton1.addActionListener(this);
      button1.addActionListener(this);
      // Text listeners on both name fields keep the Next button in step with every edit.
      textField4.addTextListener(this);
      button2.addActionListener(this);
      textField5.addTextListener(this);

      // Top-level layout installed last, replacing the null layout used for the initial bounds.
      IDMGResizeLayout r = new IDMGResizeLayout();
      setLayout(r);
      r.add( label1, 0, 0, 0, 0 );
      r.add( textField1, 0, 0, 1, 0 );
      r.add( borderPanel1, 0, 0, 1, 1 );
      r.add( borderPanel2, 0, 1, 1, 0 );
   }

   //
   //  This routine was extracted out of
   //  public boolean getViewData() and public boolean getViewData2()
   //  so to remove redundant code.
   //  The purpose of this routine is to set up or initialize the container1
   //  control and locate the current data view object.
   //
   //  parameter one - contains a string representative of the mining base object
   //  parameter two - contains a string representative of the data view object
   //
   //  return value an integer representation of the data view object's position
   //  within the collection of data objects, or -1 if not found
   //
   protected int setMyContainer( String arg1, String arg2) {

      // Reloads myObsrv, myHash and myVec from the current mining base, gives container1 the new
      // list, and returns the enumeration position of the data view whose name equals arg2.
      // Example: if the views are enumerated as A, B, C and arg2 is B, the result is 1. If arg2 is
      // empty or matches nothing, the result is -1. If a name occurs twice, the later position
      // wins because the loop does not stop.
      String myMethodName = "setMyContainer()";

      if ( myUnitTest ) {
         System.out.println(myClassName +"."+ myMethodName);
      }

      int temp1              = -1;

       // Fetched again on every call, so the list always reflects the mining base that is current
       // at call time.
       myObsrv = Idmg.getCurrentObservableMiningBase();
       // arg1 is the server name; the table it returns holds IDMGDataView values, which the loop
       // below casts.
       myHash = myObsrv.getDBDataObjects(arg1);
       myVec = IDMGProcessingSettingsView.pplCreateSettingsList(
                                      myHash.elements(),
                                      1);
       // A second enumeration over the same table, counted in the same order as the one passed to
       // pplCreateSettingsList.
       Enumeration enumerator = myHash.elements();
       myVec.size();
       int i = 0;

       while (enumerator.hasMoreElements()) {
          IDMGDataView dataView = (IDMGDataView)enumerator.nextElement();

          String temp2 = dataView.getName();

          // An empty target name means no current data object, so no position is recorded.
          if ( !((arg2.compareTo("") == 0 )) ) {
             if ( (arg2.compareTo(temp2) == 0))  {
                temp1 = i;
             }
          }
          // i counts every element, matched or not, so it stays a zero-based position.
          i++;
      }

      //
      //  Assign this new Vector myVec to this object
      //
      container1.setContents(myVec);

      return temp1;
   }
   //
   // selects/clears the container item and fills the text fields
   // based on the parameters
   //
   // parameter one - contains the value for schema
   // parameter two - contains the value for the table
   // parameter three - contains the index value of the currently
   //                   selected data object
   //
   protected void setMyButtons( String arg1, String arg2, int index ) {

      // Decides whether the list selection or the stored names drive the panel. With both names
      // empty and index 2, item 2 is selected and its name and comment fill textField2 and
      // textField3. With arg1 S and arg2 empty, the list is cleared and the schema and table
      // fields get S and empty text. With both names empty and index -1, nothing changes.
      String myMethodName = "setMyButtons()";

      if ( myUnitTest ) {
         System.out.println(myClassName +"."+ myMethodName);
      }

      if ( (arg1.compareTo("") == 0 ) && (arg2.compareTo("") == 0 ) ) {
         if (index >= 0) {
            // The index must be selected first, so that getSelectedNode reads back the chosen
            // view.
            container1.setSelectedIndex(index);
            IDMGBaseView dmbv = container1.getSelectedNode();
            if (dmbv != null) {
               textField2.setText(dmbv.ivName);
               textField3.setText(dmbv.ivComment);
            }
         }
      } else {
         // A stored schema or table name takes precedence: the list selection and its name and
         // comment fields are cleared.
         container1.setNoSelection();
         textField2.setText("");
         textField3.setText("");
         textField4.setText(arg1);
         textField5.setText(arg2);
      }
   }

   //
   // setups up the container control, and loads
   // the data into the controls and settings fields
   // of this Java Container
   //
   public boolean getViewData() {

      // For the second input panel the work goes to getViewData2. Otherwise the server, data
      // object and input schema and data source names are read from the view object, with null
      // turned into empty text.
      String myMethodName = "getViewData()";

      if ( myUnitTest ) {
         System.out.println(myClassName +"."+ myMethodName);
      }

      if ( myLabelChoice == SecondInputPanel ) {
         return getViewData2();
      }

      // Empty defaults keep null out of setMyContainer and setMyButtons, which both call compareTo
      // on these strings.
      String serverTemp = new String("");
      String arg1 = new String("");

      if ( ivViewObject.ivServerName != null ) {
         serverTemp = ivViewObject.ivServerName;
      }
      if ( ivViewObject.ivData != null ) {
         // ivData is cast to IDMMiningClass; its name is the data view that setMyContainer tries
         // to find in the list.
         arg1 = ((IDMMiningClass)ivViewObject.ivData).getName();
      }
      String arg3 = new String("");
      String arg4 = new String("");

      if ( ivViewObject.ivInputSchemaName != null ) {
         arg3 = ivViewObject.ivInputSchemaName;
      }
      if ( ivViewObject.ivInputDataSourceName != null ) {
         arg4 = ivViewObject.ivInputDataSourceName;
      }
      int    temp1              = -1;
      textField1.setText(ivViewObject.ivServerName);
      temp1 = setMyContainer(serverTemp,arg1);
      // Without a match, no list item represents the stored data object, so the name and comment
      // fields are cleared.
      if ( temp1 == -1 ) {
         textField2.setText("");
         textField3.setText("");
      }
      if ( arg3 != null ) {
         textField4.setText(arg3);
      }
      if ( arg4 != null )
      textField5.setText(arg4);

      // Called after the text fields are set, so it decides which of the two sources the panel
      // finally shows.
      setMyButtons( arg3, arg4, temp1 );

      // chkOkForNext dereferences panelManager, so it is skipped while the panel is being built
      // before a manager is set.
      if ( panelManager != null ) {
         chkOkForNext();
      }

      return true;
   }

   //
   //  same functionality as the
   //  public boolean getViewData() method but
   //  meant to handle each subclass of
   //  IDMGProcessingSettingsView
   //
   protected boolean getViewData2() {

      // Works like getViewData, but the schema and table names come from the second-input fields
      // of the concrete view subclass chosen by the type code. Null fields are replaced with empty
      // text inside the view object itself, so reading the view also changes it. For a type code
      // not listed, arg1 and arg3 stay empty, and the list selection decides what is shown.
      String myMethodName = "getViewData2()";

      if ( myUnitTest ){
         System.out.println(myClassName +"."+ myMethodName);
      }

      int    ivType = ivViewObject.getType();
      String arg1 = new String();
      String arg3 = new String();
      String arg4 = new String();

      //
      //   Get  the currently selected input data object
      //   to compare to the values listed in the HashTable
      //   parameter
      //
      String serverTemp = new String("");
      // Empty unless the view has a data object; used as the list item to find.
      String arg2 = new String("");

      if ( ivViewObject.ivServerName != null ) {
         serverTemp = ivViewObject.ivServerName;
      }

      if ( ivViewObject.ivData != null ) {
         arg2 = ((IDMMiningClass)ivViewObject.ivData).getName();
      }

      // Each case casts ivViewObject to one subclass, so a type code paired with a different class
      // would throw ClassCastException.
      switch (ivType) {
         case 34: {
            if (((IDMGFilterRecordsUsingAValueSetView)ivViewObject).
                ivMatchingValuesSchemaName == null ) {
               ((IDMGFilterRecordsUsingAValueSetView)ivViewObject).
               ivMatchingValuesSchemaName = new String("");
            }
            if (((IDMGFilterRecordsUsingAValueSetView)ivViewObject).
                ivMatchingValuesDataSourceName == null) {
               ((IDMGFilterRecordsUsingAValueSetView)ivViewObject).
               ivMatchingValuesDataSourceName = new String("");
            }
            arg1 = ((IDMGFilterRecordsUsingAValueSetView)ivViewObject).
                ivMatchingValuesSchemaName;
            arg3 = ((IDMGFilterRecordsUsingAValueSetView)ivViewObject).
                ivMatchingValuesDataSourceName;
            break;
         }
         case 38: {
            if (((IDMGMapValuesView)ivViewObject).ivMappingSchemaName == null) {
               ((IDMGMapValuesView)ivViewObject).ivMappingSchemaName = new String("");
            }
            if (((IDMGMapValuesView)ivViewObject).ivMappingDataSourceName == null) {
               ((IDMGMapValuesView)ivViewObject).ivMappingDataSourceName = new String("");
            }
            arg1 = ((IDMGMapValuesView)ivViewObject).ivMappingSchemaName;
            arg3 = ((IDMGMapValuesView)ivViewObject).ivMappingDataSourceName;
            break;
         }
         case 37: {
            if (((IDMGJoinDataSourcesView)ivViewObject).ivInputSchemaName2 == null) {
               ((IDMGJoinDataSourcesView)ivViewObject).ivInputSchemaName2 = new String("");
            }
            if (((IDMGJoinDataSourcesView)ivViewObject).ivInputDataSourceName2 == null) {
               ((IDMGJoinDataSourcesView)ivViewObject).ivInputDataSourceName2 = new String("");
            }
            arg1 = ((IDMGJoinDataSourcesView)ivViewObject).ivInputSchemaName2;
            arg3 = ((IDMGJoinDataSourcesView)ivViewObject).ivInputDataSourceName2;
            break;
         }
         case 29: {
            if (((IDMGDiscretizationUsingRangesView)ivViewObject).ivRangeSchemaName == null) {
               ((IDMGDiscretizationUsingRangesView)ivViewObject).ivRangeSchemaName = new String("");
            }
            if (((IDMGDiscretizationUsingRangesView)ivViewObject).ivRangeDataSourceName == null) {
               ((IDMGDiscretizationUsingRangesView)ivViewObject).ivRangeDataSourceName = new String("");
            }
            arg1 = ((IDMGDiscretizationUsingRangesView)ivViewObject).ivRangeSchemaName;
            arg3 = ((IDMGDiscretizationUsingRangesView)ivViewObject).ivRangeDataSourceName;
            break;
         }
         case 31: {
            if (((IDMGEncodeNonvalidValuesView)ivViewObject).ivExpectedValuesSchemaName == null) {
               ((IDMGEncodeNonvalidValuesView)ivViewObject).ivExpectedValuesSchemaName = new String("");
            }
            if (((IDMGEncodeNonvalidValuesView)ivViewObject).ivExpectedValuesDataSourceName == null) {
               ((IDMGEncodeNonvalidValuesView)ivViewObject).ivExpectedValuesDataSourceName = new String("");
            }
            arg1 = ((IDMGEncodeNonvalidValuesView)ivViewObject).ivExpectedValuesSchemaName;
            arg3 = ((IDMGEncodeNonvalidValuesView)ivViewObject).ivExpectedValuesDataSourceName;
            break;
         }
      }
      int    temp1              = -1;

      // The list is rebuilt before the fields are filled. setMyButtons then decides between list
      // selection and stored names.
      temp1 = setMyContainer(serverTemp,arg2);
      if ( temp1 == -1 ) {
         textField2.setText("");
         textField3.setText("");
      }

      textField1.setText(ivViewObject.ivServerName);
      if ( arg1 != null) {
         textField4.setText(arg1);
      }
      if ( arg3 != null ) {
          textField5.setText(arg3);
      }

      setMyButtons( arg1, arg3, temp1 );

      // Same guard as in getViewData: the Next check needs a panel manager.
      if ( panelManager != null ) {
         chkOkForNext();
      }

      return true;
   }

   //
   // Reloads the container and restores the previous selection
   //
   public void update(Observable obs, Object obj) {

      // Observer callback. It marks the wizard changed, rebuilds the list from the current mining
      // base and tries to restore the earlier selection.
      String myMethodName = "update()";

      if ( myUnitTest ) {
         System.out.println(myClassName +"."+ myMethodName);
      }

      // Unlike getViewData, this does not check panelManager for null, so the manager must be set
      // before notifications arrive.
      panelManager.setChanged();

      // Captured before setMyContainer replaces the list contents.
      IDMGBaseView dmbv = container1.getSelectedNode();

      String arg1 = new String("");

      if ( ivViewObject.ivServerName != null ) {
         arg1 = ivViewObject.ivServerName;
      }

      String arg2 = new String("");
      if ( ivViewObject.ivData != null ) {
         arg2 = ((IDMMiningClass)ivViewObject.ivData).getName();
      }

      setMyContainer(arg1,arg2);

      if (dmbv != null) {
         // Reselected by the same view object reference that was captured above.
         container1.setSelectedViewItem(dmbv);
      }

      // Read again so the name and comment fields match whatever selection survived the reload.
      dmbv = container1.getSelectedNode();
      if ( dmbv == null ) {
        textField2.setText("");
        textField3.setText("");
      } else {
         textField2.setText(dmbv.ivName);
         textField3.setText(dmbv.ivComment);
      }
   }

   //
   //  Put the data back in the correct container, save the
   //  results of what happened behind the panel
   //
   public boolean updateViewData() {

      // For the second input panel the work goes to updateViewData2. Otherwise the schema and
      // table text is passed to the type-specific validator and then stored in ivInputSchemaName
      // and ivInputDataSourceName.
      String myMethodName = "updateViewData()";

      if ( myUnitTest ) {
         System.out.println(myClassName +"."+ myMethodName);
      }

      if ( myLabelChoice == SecondInputPanel ) {
         return updateViewData2();
      }

      //
      //  The user controlled the the data views
      //  of schema and datasource name fields
      //  via a "Select..." button (Ref: Select Table Dialog
      //  panel)
      //
       String arg1 = textField4.getText();
       String arg2 = textField5.getText();

       // With myLabelChoice not SecondInputPanel, the five two-input types use their first-input
       // validateFields here.
       callValidateFields( arg1,arg2 );

       ivViewObject.ivInputSchemaName = arg1;
       ivViewObject.ivInputDataSourceName = arg2;

      return true;
   }

   /**
    * Validates the two fields with validateFields2, because myLabelChoice is SecondInputPanel
    * here. It then stores them in the second-input fields of the view subclass chosen by the type
    * code. Type codes outside 34, 38, 37, 29 and 31 are validated but nothing is stored.
    */
   public boolean updateViewData2() {

      String myMethodName = "updateViewData2()";

      if ( myUnitTest ) {
         System.out.println(myClassName +"."+ myMethodName);
      }

      int ivType = ivViewObject.getType();

      String arg1 = textField4.getText();
      String arg2 = textField5.getText();

      callValidateFields( arg1,arg2 );

      // The cases mirror those in getViewData2, so the fields that are loaded and saved stay
      // paired.
      switch (ivType) {

         case 34: {
            ((IDMGFilterRecordsUsingAValueSetView)ivViewObject).
                   ivMatchingValuesSchemaName =
                   textField4.getText();
            ((IDMGFilterRecordsUsingAValueSetView)ivViewObject).
                   ivMatchingValuesDataSourceName =
                   textField5.getText();
            break;
         }
         case 38: {
            ((IDMGMapValuesView)ivViewObject).ivMappingSchemaName =
                textField4.getText();
            ((IDMGMapValuesView)ivViewObject).ivMappingDataSourceName =
                textField5.getText();
            break;
         }
         case 37: {
            ((IDMGJoinDataSourcesView)ivViewObject).ivInputSchemaName2 =
               textField4.getText();
            ((IDMGJoinDataSourcesView)ivViewObject).ivInputDataSourceName2 =
               textField5.getText();
            break;
         }
         case 29: {
            ((IDMGDiscretizationUsingRangesView)ivViewObject).ivRangeSchemaName
               = textField4.getText();
            ((IDMGDiscretizationUsingRangesView)ivViewObject).ivRangeDataSourceName
               = textField5.getText();
            break;
         }
         case 31: {
            ((IDMGEncodeNonvalidValuesView)ivViewObject).
               ivExpectedValuesSchemaName = textField4.getText();

              ((IDMGEncodeNonvalidValuesView)ivViewObject).
               ivExpectedValuesDataSourceName = textField5.getText();
            break;
         }
      }

      return true;
   }

   // used to handle calls to validate data input fields
   // of the processing settings view
   protected boolean callValidateFields( String arg1, String arg2 ) {

      // Dispatches to the validateFields method of the view subclass that matches the type code.
      // For codes 34, 38, 37, 29 and 31 on the second input panel it calls validateFields2
      // instead. Codes 24 and 40 have no case, so no validator runs and the result stays false.
      String myMethodName = "callValidateFields()";

      if ( myUnitTest ) {
         System.out.println(myClassName +"."+ myMethodName);
      }

      boolean temp1 = false;

      int ivType = ivViewObject.getType();

      // Each case casts ivViewObject; the code must match the subclass or a ClassCastException is
      // thrown.
      switch (ivType) {
         case 22: {
            temp1 = ((IDMGAggregateValuesView)
               ivViewObject).validateFields(arg1,arg2);
            break;
         }
         case 23: {
             temp1 = ((IDMGCalculateValuesView)
                 ivViewObject).validateFields(arg1,arg2);
            break;
         }
         case 25: {
            temp1 = ((IDMGConvertToLowercaseOrUppercaseView)
               ivViewObject).validateFields(arg1, arg2);
            break;
         }
         case 30: {
            temp1 = ((IDMGEncodeMissingValuesView)
               ivViewObject).validateFields(arg1,arg2);
            break;
         }
         case 39: {
            temp1 = ((IDMGPivotFieldsToRecordsView)
               ivViewObject).validateFields(arg1,arg2);
            break;
         }
         case 32: {
            temp1 = ((IDMGFilterFieldsView) ivViewObject).validateFields(arg1, arg2);
            break;
         }
         case 33: {
            temp1 = ((IDMGFilterRecordsView) ivViewObject).validateFields(arg1, arg2);
            break;
         }
         case 34: {
            if ( myLabelChoice == SecondInputPanel ) {
               temp1 = ((IDMGFilterRecordsUsingAValueSetView)
                   ivViewObject).validateFields2(arg1,arg2);
            } else {
                temp1 = ((IDMGFilterRecordsUsingAValueSetView)
                   ivViewObject).validateFields(arg1,arg2);
            }
            break;
         }
         case 35: {
            temp1 = ((IDMGGetRandomSampleView)
                 ivViewObject).validateFields(arg1,arg2);
            break;
         }
         case 36: {
            temp1 = ((IDMGGroupRecordsView)
                 ivViewObject).validateFields(arg1,arg2);
            break;
         }
         case 38: {
            if ( myLabelChoice == SecondInputPanel ) {
              temp1 = ((IDMGMapValuesView)
                   ivViewObject).validateFields2(arg1,arg2);
            } else {
              temp1 = ((IDMGMapValuesView)
                   ivViewObject).validateFields(arg1,arg2);
            }
            break;
         }
         case 37: {
            if ( myLabelChoice == SecondInputPanel ) {
               temp1 = ((IDMGJoinDataSourcesView)
                   ivViewObject).validateFields2(arg1,arg2);
            } else {
               temp1 = ((IDMGJoinDataSourcesView)
                   ivViewObject).validateFields(arg1,arg2);
            }
            break;
         }
         case 29: {
            if ( myLabelChoice == SecondInputPanel ) {
               temp1 = ((IDMGDiscretizationUsingRangesView)
                   ivViewObject).validateFields2(arg1,arg2);
            } else {
               temp1 = ((IDMGDiscretizationUsingRangesView)
                   ivViewObject).validateFields(arg1,arg2);
            }
            break;
         }
         case 31: {
            if ( myLabelChoice == SecondInputPanel ) {
               temp1 = ((IDMGEncodeNonvalidValuesView)
                   ivViewObject).validateFields2(arg1,arg2);
            } else {
               temp1 = ((IDMGEncodeNonvalidValuesView)
                   ivViewObject).validateFields(arg1,arg2);
            }
            break;
         }
         case 27: {
            temp1 =((IDMGDiscardRecordsWithMissingValuesView)
                ivViewObject).validateFields(arg1,arg2);
            break;
         }
         case 28: {
            temp1 = ((IDMGDiscretizationIntoQuantilesView)
               ivViewObject).validateFields(arg1,arg2);
            break;
         }
         case 26: {
            temp1 = ((IDMGCopyRecordsToFileView)
                 ivViewObject).validateFields(arg1, arg2);
            break;
         }
      }
      return temp1;
   }

   //
   // this code allows one to check if
   // the values contained in the text field
   // has a value entered (e.g. "", null)
   // and if there is, then enable the
   // next button
   //
    public void textValueChanged(TextEvent e) {
      // Runs on every change to the schema or table field, whether typed or set by code. It marks
      // the wizard changed and rechecks the Next button.
      String myMethodName = "textValueChanged()";

      if ( myUnitTest ) {
         System.out.println(myClassName +"."+ myMethodName);
      }

      // Dereferences panelManager without a null check.
      panelManager.setChanged();
      chkOkForNext();
   }

   //
   // this code allows one to check if one of
   // the buttons was preformed pull up the data
   // instance dialog to enable one to view
   // the data instance and to return here
   // to select one
   //
   public void actionPerformed(ActionEvent evt) {

      // For either select button, opens IDMGSelectTableViewDialog on the panel manager's frame.
      // The dialog receives the trimmed server name and the schema and table fields themselves.
      // After it closes, the list selection is cleared. Every action, including one from the image
      // button, ends with a Next check.
      String myMethodName = "actionPerformed()";

      if ( myUnitTest ) {
         System.out.println(myClassName +"."+ myMethodName);
      }

      if ( ( evt.getSource() == button1  || evt.getSource() == button2 )) {

        // Wait cursor while the dialog is constructed, restored after show() returns.
        setCursor(new Cursor(Cursor.WAIT_CURSOR));

        String arg1 = textField1.getText().trim();

        // panelManager is cast to Frame, so the manager must be a Frame.
        IDMGSelectTableViewDialog std =
           new IDMGSelectTableViewDialog((Frame)panelManager,
                                         ivBaseViewObject,
                                         arg1,
                                         textField4,
                                         textField5);
        // Only a return code of 0 shows the dialog. Otherwise the list selection and the changed
        // flag are left as they are.
        if ( std.getRc() == 0 ) {
           std.show();
           // Cleared after the dialog because names chosen there replace the list selection,
           // matching the rule in setMyButtons.
           container1.setNoSelection();
           panelManager.setChanged();
        }
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
      }
      chkOkForNext();
   }

   //
   // this code allows one to check whether the item state
   // was de-selected, then clear the text fields,
   // or if the item state was selected then
   // load the text fields with the items from
   // the pull-down list box
   //
   public void itemStateChanged(ItemEvent evt) {

      // Keeps the detail fields in step with the list. SELECTED fills name and comment, plus
      // schema and table from the IDMGDataView. DESELECTED clears only name and comment and keeps
      // the schema and table text.
      String myMethodName = "itemStateChanged()";

      if ( myUnitTest ) {
         System.out.println(myClassName +"."+ myMethodName);
      }

      Object dir = evt.getSource();

      // Any item event counts as a change, even one that comes from another source.
      panelManager.setChanged();

      if ( (evt.getStateChange() == ItemEvent.SELECTED) &&
           (dir == container1) ) {

         IDMGBaseView dmbv = container1.getSelectedNode();

         if ( dmbv != null ) {
            textField2.setText(dmbv.ivName );
            textField3.setText(dmbv.ivComment);

            // The same selection is cast to IDMGDataView to read its schema and table, so list
            // items must be data views.
            IDMGDataView dv = (IDMGDataView)container1.getSelectedNode();
            if ( dv != null ) {
               // These setText calls fire textValueChanged as well.
               textField4.setText(dv.getSchema());
               textField5.setText(dv.getTableName());
            }
         } else {
            textField2.setText("");
            textField3.setText("");
         }
      }

      //
      // if one clicks on some space in the list box and not
      // a list item, then that is going to set the state to
      // DESELECTED
      if ( (evt.getStateChange() == ItemEvent.DESELECTED) &&
           (dir == container1) ) {
         // Clear the text fields
         textField2.setText("");
         textField3.setText("");
      }

      //
      // Always call this guy to check buttons state
      //
      chkOkForNext();
   }

   //
   //  Return the URL or web address path
   //
   public String getHTMLTextURL() {

      // Picks the page file by type code and panel role. For example, 24 or 40 gives idmgp00f.htm.
      // Type 37 gives idmgp00t.htm on the first input panel and idmgp00j.htm otherwise, including
      // OnlyInputPanel. Type 22 falls to the default idmgp00i.htm.
      String myMethodName = "getHTMLTextURL()";

      if ( myUnitTest ) {
         System.out.println(myClassName +"."+ myMethodName);
      }

      int viewObjectType = ivViewObject.getType();
      String tempFileName;

      switch (viewObjectType) {
         case 24:
         case 40: {
             tempFileName = new String("idmgp00f.htm");
             break;
         }
         case 29:
         case 31:
         case 34:
         case 37:
         case 38: {
              if ( myLabelChoice == FirstInputPanel ) {
                tempFileName = new String("idmgp00t.htm");
              } else {
                tempFileName = new String("idmgp00j.htm");
              }
              break;
           }
         default: {
             tempFileName = new String("idmgp00i.htm");
             break;
         }
      }
      return tempFileName;
   }

   //
   //  Return the URL or web address path for the help page
   //
   public String getHTMLHelpURL() {

      // One help file per type code. For 29, 31, 34, 37 and 38 the file depends on the panel: t
      // for FirstInputPanel and j for SecondInputPanel. On OnlyInputPanel, or for a code outside
      // 22 to 40, tempFileName keeps its initial new String() value. Example: type 31 on the first
      // panel gives idmep10t.htm.
      String myMethodName = "getHTMLHelpURL()";

      if ( myUnitTest ) {
         System.out.println(myClassName +"."+ myMethodName);
      }

      int viewObjectType = ivViewObject.getType();

      String tempFileName = new String();

      switch (viewObjectType) {
         case 22: {
            tempFileName = new String( "idmep01i.htm" );
            break;
         }
         case 23: {
            tempFileName = new String( "idmep02i.htm" );
            break;
         }
         case 24: {
            tempFileName = new String( "idmep03f.htm" );
            break;
         }
         case 25: {
            tempFileName = new String( "idmep04i.htm" );
            break;
         }
         case 26: {
            tempFileName = new String( "idmep05i.htm" );
            break;
         }
         case 27: {
            tempFileName = new String( "idmep06i.htm" );
            break;
         }
         case 28: {
            tempFileName = new String( "idmep07i.htm" );
            break;
         }
         case 29: {
            if ( myLabelChoice == FirstInputPanel ) {
               tempFileName = new String( "idmep08t.htm" );
            } else {
               if ( myLabelChoice == SecondInputPanel ) {
                   tempFileName = new String( "idmep08j.htm" );
               }
            }
            break;
         }
         case 30: {
            tempFileName = new String( "idmep09i.htm" );
            break;
         }
         case 31: {
            if ( myLabelChoice == FirstInputPanel ) {
               tempFileName = new String( "idmep10t.htm" );
            } else {
               if ( myLabelChoice == SecondInputPanel ) {
                  tempFileName = new String( "idmep10j.htm" );
               }
            }
            break;
         }
         case 32: {
            tempFileName = new String( "idmep11i.htm" );
            break;
         }
         case 33: {
            tempFileName = new String( "idmep12i.htm" );
            break;
         }
         case 34: {
            if ( myLabelChoice == FirstInputPanel ) {
               tempFileName = new String( "idmep13t.htm" );
            } else {
               if ( myLabelChoice == SecondInputPanel ) {
                  tempFileName = new String( "idmep13j.htm" );
               }
            }
            break;
         }
         case 35: {
            tempFileName = new String( "idmep14i.htm" );
            break;
         }
         case 36: {
            tempFileName = new String( "idmep15i.htm" );
            break;
         }
         case 37: {
            if ( myLabelChoice == FirstInputPanel ) {
               tempFileName = new String( "idmep16t.htm" );
            } else {
               if ( myLabelChoice == SecondInputPanel ) {
                  tempFileName = new String( "idmep16j.htm" );
               }
            }
            break;
         }
         case 38: {
            if ( myLabelChoice == FirstInputPanel ) {
               tempFileName = new String( "idmep17t.htm" );
            } else {
               if ( myLabelChoice == SecondInputPanel ) {
                  tempFileName = new String( "idmep17j.htm" );
               }
            }
            break;
         }
         case 39: {
            tempFileName = new String( "idmep18i.htm" );
            break;
         }
         case 40: {
            tempFileName = new String( "idmep19f.htm" );
            break;
         }
      }
      return tempFileName;
   }

   //
   //  Return the URL or web address partial path for
   //  the F1 help page
   //
   public String getHTMLHelpF1URL() {

      // Same branch shape as getHTMLTextURL, with F1 files instead. For example, 40 gives
      // idmvnone.htm, 34 on the second panel gives idmvp00j.htm and 26 gives idmvp00i.htm.
      String myMethodName = "getHTMLHelpF1URL()";

      if ( myUnitTest ) {
         System.out.println(myClassName +"."+ myMethodName);
      }

      int viewObjectType = ivViewObject.getType();
      String tempFileName;

      switch (viewObjectType) {
         case 24:
         case 40: {
             tempFileName = new String("idmvnone.htm");
             break;
         }
         case 29:
         case 31:
         case 34:
         case 37:
         case 38: {
              if ( myLabelChoice == FirstInputPanel ) {
                tempFileName = new String("idmvp00t.htm");
              } else {
                tempFileName = new String("idmvp00j.htm");
              }
              break;
           }
         default: {
             tempFileName = new String("idmvp00i.htm");
             break;
         }
      }
      return tempFileName;
   }

   //
   //  Return the label text to be used
   //  1.  For multiple input panels within the tab set
   //  2.  The group box label for the system control
   //      that is to hold many controls
   //
   public String getGroupBoxLabel() {

      // Chooses the group box caption from myLabelChoice. The three messages are the same ones
      // returned by getTabLabel1, getTabLabel2 and getTabLabel, so tab text and group box caption
      // match.
      String myMethodName = "getGroupBoxLabel()";

      if ( myUnitTest ) {
         System.out.println(myClassName +"."+ myMethodName);
      }

      String tempLabel;

      switch (myLabelChoice) {
         case FirstInputPanel: {
            tempLabel = new String(Idmg.getMsg( 6175 ) );
            break;
         }
         case SecondInputPanel: {
            tempLabel = new String(Idmg.getMsg( 8354 ) );
            break;
         }
         default: {
            tempLabel = new String(Idmg.getMsg( 6204 ) );
            break;
         }
      }
      return tempLabel;
   }


   //
   //  this method returns the title text
   //  for the current processing settings type
   //
   public String getTitleText() {

      // Maps each type code from 22 to 40 to one title message. Most codes follow a running
      // message sequence (for example, 30 gives 6331), but 36 uses 6580. Any other code keeps the
      // initial new String() value.
      String myMethodName = "getTitleText()";

      if ( myUnitTest ) {
         System.out.println(myClassName +"."+ myMethodName);
      }

      int viewObjectType = ivViewObject.getType();
      String tempString = new String();

      switch (viewObjectType) {
         case 22: {
            tempString = new String(Idmg.getMsg( 6323 ) );
            break;
         }
         case 23: {
            tempString = new String(Idmg.getMsg( 6324 ) );
            break;
         }
         case 24: {
            tempString = new String( Idmg.getMsg( 6325 ));
            break;
         }
         case 25: {
            tempString = new String(
                            Idmg.getMsg( 6326 ));
            break;
         }
         case 26: {
            tempString = new String(
                            Idmg.getMsg( 6327 ));
            break;
         }
         case 27: {
            tempString = new String(
                            Idmg.getMsg( 6328 ));
            break;
         }
         case 28: {
            tempString = new String(Idmg.getMsg( 6329 ));
            break;
         }
         case 29: {
            tempString = new String(Idmg.getMsg( 6330 ));
            break;
         }
         case 30: {
            tempString = new String(Idmg.getMsg( 6331 ));
            break;
         }
         case 31: {
            tempString = new String(Idmg.getMsg( 6332 ));
            break;
         }
         case 32: {
            tempString = new String(Idmg.getMsg( 6333 ));
            break;
         }
         case 33: {
            tempString = new String(Idmg.getMsg( 6334 ));
            break;
         }
         case 34: {
            tempString = new String(Idmg.getMsg( 6335 ));
            break;
         }
         case 35: {
            tempString = new String( Idmg.getMsg( 6336 ));
            break;
         }
         case 36: {
            tempString = new String( Idmg.getMsg( 6580 ));
            break;
         }
         case 37: {
            tempString = new String( Idmg.getMsg( 6337 ));
            break;
         }
         case 38: {
            tempString = new String( Idmg.getMsg( 6338 ));
            break;
         }
         case 39: {
            tempString = new String( Idmg.getMsg( 6339 ));
            break;
         }
         case 40: {
            tempString = new String( Idmg.getMsg( 6340 ));
            break;
         }
       }
       return tempString;
   }

   //
   //  Return the text that will be assigned to the
   //  tab on the tab set of the Task Guide or Wizard dialog
   //
   public static String getTabLabel() {

      // Static, so a wizard can label the tab before any panel exists. Its text equals the
      // OnlyInputPanel group box caption.
      String myMethodName = "getTabLabel()";

      if ( myUnitTest ) {
         System.out.println(myClassName +"."+ myMethodName);
      }

      return new String(Idmg.getMsg( 6204 ));
   }

   //
   //  Return the text that will be assigned to the
   //  tab of the first input panel
   //
   public static String getTabLabel1() {

      // Static tab text for the first input panel; matches the FirstInputPanel group box caption.
      String myMethodName = "getTabLabel1()";

      if ( myUnitTest ) {
         System.out.println(myClassName +"."+ myMethodName);
      }

      return new String(Idmg.getMsg( 6175 ));
   }

   /**
    * Static tab text for the second input panel; matches the SecondInputPanel group box caption.
    */
   public static String getTabLabel2() {

      String myMethodName = "getTabLabel2()";

      if ( myUnitTest ) {
         System.out.println(myClassName +"."+ myMethodName);
      }

      return new String(Idmg.getMsg( 8354 ));
   }

   //
   // Enables the "Next" button only when both the schema
   // and the table name have a value, otherwise records
   // the reason the panel is not valid
   //
   protected void chkOkForNext() {

      // Enables button 0 only when both trimmed fields have text. Example: schema " S " and empty
      // table give trimmed lengths 1 and 0, so the button is disabled and invalidReason becomes
      // noTableName. If both are blank, the result is noSchemaName. If both are filled, the button
      // is enabled.
      String myMethodName = "chkOkForNext()";

      if ( myUnitTest ) {
         System.out.println(myClassName +"."+ myMethodName);
      }

      // Trimming makes input of only spaces count as empty.
      if ( textField4.getText().trim().length()  > 0 ) {
         // Enabled here and then set again by the table check below, so the last call decides the
         // state.
         panelManager.setButtonState(0,true);

         //
         //  this now validates (makes sure it has a text value)
         //
         if ( textField5.getText().trim().length() > 0 ) {
            panelManager.setButtonState(0,true);
         } else {
            panelManager.setButtonState(0,false);
            invalidReason = noTableName;
         }
      } else {
         panelManager.setButtonState(0,false);
         invalidReason = noSchemaName;
      }
   }

   /**
    * Sets the panel manager and updates the state
    * of the "Next" button.
    */
   public void setPanelManager(IDMGPanelManager panelManager) {

      // Called when the panel joins a wizard; the Next button state is derived immediately from
      // whatever text the fields already hold.
      String myMethodName = "setPanelManager()";

      if ( myUnitTest ) {
         System.out.println(myClassName +"."+ myMethodName);
      }

      this.panelManager = panelManager;
      // Must come after the assignment, since chkOkForNext uses panelManager.
      chkOkForNext();
   }

   //
   // shows the reason the panel is not valid
   //
   public void validatePanel() {

      // Shows an information dialog for the reason last recorded by chkOkForNext, using the panel
      // manager as parent frame. The missing-schema and missing-table reasons share message 8310.
      // If invalidReason is still 0, no dialog is shown.
      String myMethodName = "validatePanel()";

      if ( myUnitTest ) {
         System.out.println(myClassName +"."+ myMethodName);
      }

      if ( invalidReason == noDataObjSelected ) {
        // This reason fills message 8302 with two catalog texts as arguments.
        IDMGException.displayInfoDialog( (Frame)panelManager,
            Idmg.getMsg(8302,
                        new Object[] {Idmg.getMsg( 6034 ),
                        Idmg.getMsg( 6089 )} ),
                        8302);
      }

      if ( invalidReason == noSchemaName) {
        IDMGException.displayInfoDialog( (Frame)panelManager,
            Idmg.getMsg(8310) ,
                        8310);
      }

      if ( invalidReason == noTableName ) {
        IDMGException.displayInfoDialog( (Frame)panelManager,
            Idmg.getMsg(8310) ,
                        8310);
      }

   }
}

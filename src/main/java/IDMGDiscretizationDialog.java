/*
 * Lets the user pick one discretization view from a container and one input field from a list,
 * then on OK hands both to registered listeners as a single string. The constructor stores the
 * caller's previous settings string and field names. It then builds the widgets and calls
 * getViewData, which fills the container and the list and parses the old settings to preselect the
 * view and field. While the dialog is open, item and text events move values into the text fields,
 * and chkOkForNext keeps OK enabled only while a view name and a field are both present. OK builds
 * the result with updateViewData, notifies the OK listeners and hides the dialog; Cancel and
 * closing the window clear the selection and dispose it.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.Point;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyVetoException;
import java.util.Observable;
import java.util.StringTokenizer;
import java.util.Vector;

import symantec.itools.awt.BorderPanel;
import symantec.itools.awt.WrappingLabel;

public class IDMGDiscretizationDialog extends IDMGBaseDialog
  implements ActionListener,
             ItemListener, TextListener
{
  /**
   * Set only by updateViewData when the container has a selected node; Cancel and window closing
   * reset it to null, and OK with no selection leaves the earlier value untouched.
   */
  private IDMGDiscretizationView    selectedDiscretizationView;
  /**
   * Result handed to OK listeners: view name, then the list delimiter, then the trimmed field,
   * e.g. view "Ages", delimiter ';' and field "AGE" give "Ages;AGE"; empty when no view is
   * selected.
   */
  private String  discretizationString = new String("");
  public IDMGDiscretizationView getSelectedDiscretizationView()
  {
    return selectedDiscretizationView;
  }
  public String getDiscretizationString()
  {
    return discretizationString;
  }

  /**
   * Action command carried by the ActionEvent that OK sends to each listener, with this dialog as
   * its source so listeners can read the getters.
   */
  static String OK_EVENT = "IDMGDiscretizationDialogOKEvent";
  /**
   * ActionListeners notified on OK; OK, Cancel and window closing all empty it, so a later OK
   * reaches only listeners added after that.
   */
  Vector OKListeners = new Vector();
  public void addOKListener( ActionListener obj )
  {
    OKListeners.addElement( obj );
  }
  public void removeOKListener( ActionListener obj )
  {
    OKListeners.removeElement( obj );
  }


  /**
   * Earlier selection in the same "view<delimiter>field" form as discretizationString, parsed by
   * getViewData to preselect widgets; blank means no preselection.
   */
  String currentSettingsString = new String("");
  /**
   * Field names shown in list1; each element is cast to String when the list is filled.
   */
  Vector inputFields;

  /**
   * Sort direction handed to Idmg.sortWithCollKeys before the field list is filled.
   */
  boolean ascending = true;
  boolean serverSelectRemoved = false;

  /**
   * Fields are stored before InitDialog because InitDialog ends in getViewData, which reads
   * currentSettingsString and inputFields.
   */
  IDMGDiscretizationDialog(Frame iFrame, ActionListener iOKCallbackobject,
                           String iCurrentSettingsString,
                           Vector iInputFields
                          )
  {
    super(iFrame,false);

    addOKListener( iOKCallbackobject );
    currentSettingsString = iCurrentSettingsString;
    inputFields = iInputFields;
    thisFrame = iFrame;
    // Creates the native peer first; AWT reports real insets only after that, and InitDialog sizes
    // and places components from getInsets.
    addNotify();
    InitDialog();
  }

  Frame thisFrame;
  Panel panel2;
  IDMGSingleClickImageButton imageButton1;
  Label label1;
  Button button4;
  Button button5;
  BorderPanel borderPanel3;
  WrappingLabel wrappingLabel1;
  List list1;
  BorderPanel borderPanel4;
  WrappingLabel wrappingLabel2;
  TextField textField3;
  BorderPanel borderPanel2;
  TextField textField1;
  TextField textField2;
  IDMGContainer container1;
  Label label2;
  Label label3;
  Panel panel1;
  Button button1;
  Button button2;
  Button button3;
  IDMGHtmlScrollTextPanel htmlPanel;


  /**
   * Places components with absolute bounds inside panel2, then swaps panel2's null layout for a
   * resize layout, wires listeners and finally loads data and positions the window.
   */
  private void InitDialog()
  {
    setLayout( new BorderLayout( 0, 0 ) );

    setTitle( Idmg.getMsg( 6125 )  );

    // Client area of 684 by 440 pixels plus whatever the window frame's insets take.
    setSize(getInsets().left + getInsets().right + 684, getInsets().top + getInsets().bottom + 440);
    setBackground( new Color(12632256) );

    try
      {
        panel2 = new Panel();
        panel2.setLayout( null  );
        panel2.setBounds(getInsets().left,getInsets().top,688,411);
        add("Center", panel2);

        htmlPanel = new IDMGHtmlScrollTextPanel( "idmgi00l.htm" );
        htmlPanel.setBounds(8,8,168,392);
        panel2.add(htmlPanel);

        borderPanel2 = new IDMGBevelLoweredBorderPanel( Idmg.getMsg( 6031 ) );
        // Grid inside the group box: container1 fills row 0 across two columns, labels sit in
        // column 0 of rows 1 and 2, and the read-only fields in column 1; the setBounds calls
        // below are overridden by this layout.
        GridBagLayout gb2 = new GridBagLayout();
        borderPanel2.setLayout( gb2 );
        borderPanel2.setBounds(176,0,510,192);
        panel2.add(borderPanel2);
        {
          textField1 = new TextField();
          // Read-only; itemStateChanged and update fill it with the selected view's name, and
          // chkOkForNext treats a blank value as "no view chosen".
          textField1.setEditable( false );
          textField1.setBounds(160,62,181,30);
          GridBagConstraints gbc1 = new GridBagConstraints();
          gbc1.gridx = 1;
          gbc1.gridy  = 1;
          gbc1.weightx   = 4.0f;
          gbc1.fill   = GridBagConstraints.HORIZONTAL;
          gbc1.insets = new Insets(0,0,0,0);
          gb2.setConstraints(textField1, gbc1);
          borderPanel2.add(textField1);

          textField2 = new TextField();
          // Read-only display of the selected view's comment; unlike textField1 it has no text
          // listener and does not affect the OK button.
          textField2.setEditable( false );
          textField2.setBounds(160,85,253,30);
          GridBagConstraints gbc2 = new GridBagConstraints();
          gbc2.gridx     = 1;
          gbc2.gridy     = 2;
          gbc2.gridwidth = 2;
          gbc2.weightx       = 1.0f;
          gbc2.fill       = GridBagConstraints.HORIZONTAL;
          gbc2.insets     = new Insets(0,0,0,0);
          gb2.setConstraints(textField2, gbc2);
          borderPanel2.add(textField2);

          container1 = new IDMGContainer( null, false );
          container1.setBounds( 0,0,327,107 );
          container1.setBackground( new Color(16777215) );
          GridBagConstraints gbc3 = new GridBagConstraints();
          gbc3.gridx     = 0;
          gbc3.gridy     = 0;
          gbc3.gridwidth = 2; // occupies 2 columns
          gbc3.weightx   = 1.0f;
          gbc3.weighty   = 1.0f;
          gbc3.fill      = GridBagConstraints.BOTH;
          gbc3.insets    = new Insets(0,0,5,0);
          gb2.setConstraints(container1, gbc3);
          borderPanel2.add(container1);


          label2 = new Label(Idmg.getMsg( 6577 )); // field
          label2.setBounds(0,102,136,23);
          GridBagConstraints gbc4 = new GridBagConstraints();
          gbc4.gridx   = 0;
          gbc4.gridy   = 1;
          gbc4.weightx = 1.0f;
          gbc4.fill    = GridBagConstraints.HORIZONTAL;
          gbc4.insets  = new Insets(0,0,0,10);
          gb2.setConstraints(label2, gbc4);
          borderPanel2.add(label2);

          label3 = new Label(Idmg.getMsg( 6060 )); // Comment
          label3.setBounds(0,135,160,23);
          GridBagConstraints gbc5 = new GridBagConstraints();
          gbc5.gridx   = 0;
          gbc5.gridy   = 2;
          gbc5.weightx = 1.0f;
          gbc5.fill    = GridBagConstraints.HORIZONTAL;
          gbc5.insets  = new Insets(0,0,0,0);
          gb2.setConstraints(label3, gbc5);
          borderPanel2.add(label3);
        }

        // Clicking it opens the discretization task guide (see actionPerformed) rather than
        // changing this dialog's selection.
        imageButton1 = new IDMGSingleClickImageButton("file:" + Idmg.imagesDir + "idmane02.gif");
        imageButton1.setBounds(184,192,32,32);
        panel2.add(imageButton1);

        label1 = new Label(Idmg.getMsg( 6090 ));
        label1.setBounds(224,192,452,32);
        panel2.add(label1);

        borderPanel4 = new IDMGBevelLineBorderPanel();
        borderPanel4.setLayout( new BorderLayout( 0, 0 ) );
        borderPanel4.setBounds(184,232,212,32);
        panel2.add(borderPanel4);
        {
          wrappingLabel2 = new WrappingLabel();
          wrappingLabel2.setBounds(0,0,156,20);
          borderPanel4.add("Center", wrappingLabel2);
          wrappingLabel2.setText( Idmg.getMsg( 6032 ) );
        }

        // Single-selection list of input fields; selecting an item enables Add, which copies it
        // into textField3.
        list1 = new List(0, false);
        panel2.add(list1);
        list1.setBounds(184,264,212,136);
        list1.setBackground( new Color(16777215) );

        button4 = new Button(Idmg.getMsg( 6007 )); // Add
        button4.setBounds(404,264,56,23);
        panel2.add(button4);

        button5 = new Button(Idmg.getMsg( 6000 )); // Reset
        button5.setBounds(404,288,56,23);
        panel2.add(button5);

        borderPanel3 = new IDMGBevelLineBorderPanel();
        borderPanel3.setLayout( new BorderLayout( 0, 0 ) );
        borderPanel3.setBounds(468,232,212,32);
        panel2.add(borderPanel3);
        {
          wrappingLabel1 = new WrappingLabel();
          wrappingLabel1.setBounds(0,0,156,27);
          borderPanel3.add("Center", wrappingLabel1);
          wrappingLabel1.setText( Idmg.getMsg( 6130 ) );
        }

        // Holds the chosen field; it is editable and its text listener rechecks OK on every
        // change.
        textField3 = new TextField();
        textField3.setBounds(468,264,212,36);
        panel2.add(textField3);

        panel1 = new Panel();
        panel1.setLayout( new FlowLayout( FlowLayout.RIGHT,5,5 ) );
        // BorderLayout places this button bar at the south edge, so these bounds and the buttons'
        // own bounds are replaced by the layouts.
        panel1.setBounds(getInsets().left,getInsets().top+323,688,33);
        add("South", panel1);

        button1 = new Button(Idmg.getMsg( 6292 )); // OK
        button1.setBounds(412,5,31,23);
        panel1.add(button1);

        button2 = new Button(Idmg.getMsg( 6051 )); // Cancel
        button2.setBounds(448,5,53,23);
        panel1.add(button2);

        button3 = new Button(Idmg.getMsg( 6189 )); // Help
        button3.setBounds(506,5,40,23);
        panel1.add(button3);
      }
    catch( PropertyVetoException Ex )
      {
      }
    { // resize behaviour of the components in panel2
      // Installed only after every child of panel2 has its initial bounds; each add passes four
      // factors that govern how that component follows a resize.
      IDMGResizeLayout il = new IDMGResizeLayout();
      panel2.setLayout( il );
      il.add(htmlPanel,                               0.0,0.0,  0.0,1.0         );
      il.add(borderPanel2,                            0.0,0.0,  1.0,0.5         );
      il.add(imageButton1,                            0.0,0.5,  0.0,0.0         );
      il.add(label1,                                  0.0,0.5,  1.0,0.0         );
      il.add(borderPanel4,                            0.0,0.5,  0.5,0.0         );
      il.add(list1,                                   0.0,0.5,  0.5,0.5         );
      il.add(button4,                                 0.5,0.5,  0.0,0.0         );
      il.add(button5,                                 0.5,0.5,  0.0,0.0         );
      il.add(borderPanel3,                            0.5,0.5,  0.5,0.0         );
      il.add(textField3,                              0.5,0.5,  0.5,0.0         );
    }
    {
      // Add the action listener to all the buttons.
      button1.addActionListener( this );
      button2.addActionListener( this );
      button3.addActionListener( this );
      imageButton1.addActionListener( this );
      container1.addItemListener( this );
      list1.addItemListener( this );
      button4.addActionListener( this );
      button5.addActionListener( this );
      // Both start disabled: Add waits for a list selection and Reset for a first Add.
      button4.setEnabled( false );
      button5.setEnabled( false );
      // These are exactly the two fields that chkOkForNext tests, so any change to either
      // re-evaluates OK.
      textField1.addTextListener( this );
      textField3.addTextListener( this );

      // Set the default button.
      setDefaultButton( button1 );

      // Set the cancel button.
      setCancelButton( button2 );

      // Set the help button.
      setHelpButton( button3 );

      // Add the window listener.
      this.addWindowListener( new windowEvents( this ) );
    }
    // Runs after all widgets and listeners exist, because it fills container1 and list1 and may
    // preset textField3.
    getViewData();
    // Offsets the dialog 50 pixels from a showing owner; getLocationOnScreen throws if the owner
    // is not on screen.
    if (thisFrame != null)
    {
      Point p = thisFrame.getLocationOnScreen();
      if ((p.x > 0) && (p.y > 0))
        this.setLocation(p.x + 50, p.y + 50);
      else
      {
        // Centres on screen when the owner sits at or left/above the origin, e.g. a 1280x1024
        // screen and a 700x470 dialog give (290, 277).
        Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
        this.setLocation(d.width / 2 - getSize().width / 2, d.height / 2 - getSize().height / 2);
      }
    }
    else
    {
      Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
      this.setLocation(d.width / 2 - getSize().width / 2, d.height / 2 - getSize().height / 2);
    }
  }

  public String getGroupBoxLabel()
  {
    return Idmg.getMsg( 6031 );
  }
  public String getTitleText()
  {
    return Idmg.getMsg( 6125 );
  }
  public static String getTabLabel()
  {
    return "";
  }
  /**
   * Always returns true; problems in the settings string are reported with info dialogs, not with
   * the return value.
   */
  public boolean getViewData()
  {
    boolean rc = true;

    Vector discretizationViews = Idmg.getCurrentMiningBaseView().getDiscretizationViewObjects();
    container1.setContents(discretizationViews);

    // Sorted before list1 is filled, so the list shows fields in the sorted order.
    Idmg.sortWithCollKeys(inputFields,ascending);

    // Fill list1 with the input fields
    list1.removeAll();
    for(int fieldSeq = 0; fieldSeq < inputFields.size(); fieldSeq++)
    {
      String    currentField = (String) inputFields.elementAt(fieldSeq);
      list1.addItem( currentField );
    }

    // First token names the view and later tokens name fields; e.g. with ';' as delimiter,
    // "Ages;AGE" selects view "Ages" and puts AGE into textField3 if list1 contains it.
    // StringTokenizer skips empty tokens, so repeated delimiters add no token.
    if (!currentSettingsString.trim().equals(""))
    {
      String nameSlashRulesetDelimiterString = String.valueOf(Idmg.preferences.listDelimiter);
      StringTokenizer lStringTokenizer;
      String lToken;
      int tokenCount = 0;
      boolean ok = true;
      Vector inputFieldToRemove = new Vector();
      String stringToRemove;

      lStringTokenizer =  new StringTokenizer( currentSettingsString, nameSlashRulesetDelimiterString);
      // Parsing stops at the first unknown view name, so the field tokens after it are never
      // checked.
      while (lStringTokenizer.hasMoreElements()  &&  ok )
      {
        lToken = lStringTokenizer.nextToken();
        if (tokenCount == 0)
        { // Select Class
          boolean found = false;
          for( int c=0; c < discretizationViews.size(); c++ )
          {
            IDMGDiscretizationView  currentClassView = (IDMGDiscretizationView) discretizationViews.elementAt(c);
            if (currentClassView.getName().equals(lToken))
            {
              //found
              container1.setSelectedIndex(c);
              found = true;
              break;
            }
          }
          if (!found)
          {
            ok = false;
            Object [] messArgs= new String[1];
            messArgs[0] = new String(lToken);
            String msgStr1 = Idmg.getMsg(8320, messArgs);
            IDMGException.displayInfoDialog(thisFrame,msgStr1, 8320);
          }
        }
        else
        { // Select Field
          boolean found = false;
          for (int i=0; i < list1.getItemCount(); i++)
          {
            if (list1.getItem(i).equals(lToken))
              found = true;
          }
          // If several listed fields match, each overwrites textField3, leaving the last match
          // shown.
          if (found) // preset value
            textField3.setText(lToken);
          else
            inputFieldToRemove.addElement(lToken);

        }
        tokenCount++;
      }
      // Reports every unmatched field in one message, names joined by spaces with a trailing
      // space.
      if (inputFieldToRemove.size() > 0)
      { // there exist fields which are not in the list
        stringToRemove="";
        for (int i=0; i<inputFieldToRemove.size(); i++)
        {
          stringToRemove = stringToRemove + (String) inputFieldToRemove.elementAt(i) + " ";
        }
        Object [] messArgs= new String[1];
        messArgs[0] = new String(stringToRemove);
        String msgStr1 = Idmg.getMsg(8319, messArgs);
        IDMGException.displayInfoDialog(thisFrame,msgStr1,8319);
      }
    }
    return rc;
  }

  /**
   * Always returns true; reads only container1 and textField3, so it reflects what the user sees
   * at the moment OK is pressed.
   */
  public boolean updateViewData()
  {
    boolean rc = true;
    if( container1.getSelectedNode() != null )
    {
      selectedDiscretizationView = (IDMGDiscretizationView) container1.getSelectedNode();
      discretizationString = selectedDiscretizationView.getName();
      discretizationString = discretizationString + String.valueOf(Idmg.preferences.listDelimiter);
      discretizationString += textField3.getText().trim();
    }
    else
      discretizationString = new String("");
    return rc;
  }

  public void actionPerformed( ActionEvent ae )
  {
    Object source = ae.getSource();
    if( source == imageButton1 )
    {
      setCursor( new Cursor (Cursor.WAIT_CURSOR));
      // Wait cursor spans building the task guide; when an application frame exists the guide is
      // registered in its window list, which casts that frame to IDMGMainPanel.
      IDMGBaseTaskGuide dg = IDMGDiscretizationView.getTaskGuide(Idmg.getCurrentObservableMiningBase());
      Frame appFrame = Idmg.getAppFrame();
      if (appFrame != null)
        ((IDMGMainPanel)appFrame).addToWindowList(dg,dg.getTitle());

      dg.show();
      setCursor( new Cursor (Cursor.DEFAULT_CURSOR));
    }
    else if( source == button1 )
    {
      // Result is built before notifying, and the dialog is only hidden, not disposed, so
      // listeners can still read it through the getters.
      updateViewData();

      ActionEvent aev = new ActionEvent(this, ae.getID(), OK_EVENT );
      for( int i = 0; i < OKListeners.size(); i++ )
          ((ActionListener) OKListeners.elementAt( i )).actionPerformed( aev );
      OKListeners.removeAllElements();

      this.setVisible(false);
    }
    else if( source == button2 )     // Cancel
    {
      // Clearing the selection and listeners before disposing means callers see no result and get
      // no OK event.
      selectedDiscretizationView = null;
      OKListeners.removeAllElements();
      this.setVisible(false);
      this.dispose();
    }
    else if( source == button3 )     {
      // help
      IDMGHelp.openFileInBrowser("idmgi00l.htm",new IDMGDiscretizationView(null));
    }
    else if( source == button4 ) {
      // First Add relabels the button to Replace; later clicks keep that label and only copy the
      // current list selection into textField3.
      if (button4.getLabel().equals( Idmg.getMsg( 6007 ))) // ADD
        button4.setLabel( Idmg.getMsg( 6002 ));       // REPLACE
      textField3.setText(list1.getSelectedItem());
      button5.setEnabled( true );
    }
    // Separate if, not else-if, but each event has one source, so at most one branch runs; Reset
    // also restores the Add label.
    if( source == button5 ) {
      textField3.setText("");
      button4.setLabel( Idmg.getMsg( 6007 )); // ADD
      button5.setEnabled( false );
    }
  }

  /**
   * Selection events fill or clear the read-only fields and recheck OK; list events switch Add on,
   * and only a deselection that leaves nothing selected switches it off.
   */
  public void itemStateChanged( ItemEvent ie )
  {
    Object source = ie.getSource();

    if (ie.getStateChange() == ItemEvent.SELECTED)
    {
      if( source == container1 )
      {
        // Name and comment come from the node's ivName and ivComment fields; a null node leaves
        // the fields unchanged.
        IDMGMiningClassView classView = (IDMGMiningClassView) container1.getSelectedNode();
        if (classView!=null)
        {
          textField1.setText( classView.ivName );
          textField2.setText( classView.ivComment );
          chkOkForNext();
        }
        return;
      }
      if( source == list1 )
      {
        button4.setEnabled( true );
        return;
      }
    }
    else if (ie.getStateChange() == ItemEvent.DESELECTED)
    {
      if( source == list1 )
      {
        if( list1.getSelectedIndex() == -1 )
          button4.setEnabled( false );
      }
      if( source == container1 )
      {
        textField1.setText("") ;
        textField2.setText("") ;
        chkOkForNext();
      }
      return;
    }

  }

  /**
   * Reloads the views after one is created or removed and restores the selection by index, so if
   * an earlier entry was removed the same index may point to another view or to none.
   */
  public void update( Observable obs,Object obj )
  {
    if (IDMGDiscretizationView.class.isInstance(obj))
    {
      // refresh view after creation or remove of this class
      // get selected node from user settings
      int selectedIndex = container1.getSelectedIndex();
      // update the list of contained classes
      Vector toCheck = Idmg.getCurrentObservableMiningBase().getMiningBaseView().getDiscretizationViewObjects();
      container1.setContents(toCheck);

      container1.setSelectedIndex(selectedIndex);

      IDMGBaseView currentDiscretizationView = container1.getSelectedNode();
      if( currentDiscretizationView == null)
      {
        textField1.setText("") ;
        textField2.setText("") ;
        return;
      }
      textField1.setText( currentDiscretizationView.getName()) ;
      textField2.setText( currentDiscretizationView.getComment() ) ;
    }
  }

  /**
   * Closing the window behaves like Cancel: no selection, listeners dropped, dialog disposed.
   */
  static class windowEvents extends WindowAdapter
  {
    public void windowClosing( WindowEvent e )
    {
      dialog.selectedDiscretizationView = null;
      dialog.OKListeners.removeAllElements();
      dialog.setVisible( false );
      dialog.dispose();
    }

    windowEvents( IDMGDiscretizationDialog d )
    {
      dialog = d;
    }

    private IDMGDiscretizationDialog dialog;
  }
  public void textValueChanged(TextEvent e)
  {
    chkOkForNext();
  }

  /**
   * OK is enabled only when both the view name and the field are non-blank after trimming, e.g. a
   * textField3 of "  " keeps it disabled.
   */
  void chkOkForNext()
  {
    if ((textField3.getText().trim().length()>0) && (textField1.getText().trim().length()>0))
      button1.setEnabled(true);
    else
      button1.setEnabled(false);
  }

}

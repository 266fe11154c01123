/*
 * Provides a panel where the user moves field names between a list of available fields, queried
 * from the database for the view's server, schema and data source, and a list of chosen fields,
 * and picks one of two keep types with radio buttons. getViewData fills both lists from the view
 * object and updateViewData writes the chosen list and radio state back to it. Button presses and
 * list or radio changes go to actionPerformed or itemStateChanged. Each of those marks the panel
 * manager as changed, then chkButtons enables or disables the four move buttons and chkOkForNext
 * sets the state of the manager's button 0. Both handlers call panelManager with no null check, so
 * setPanelManager must run before the user can act.
 */
import java.awt.BorderLayout;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.List;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Enumeration;
import java.util.Vector;

import symantec.itools.awt.BorderPanel;
import symantec.itools.awt.WrappingLabel;

public class IDMGFiltFieldsParamsPanel extends IDMGBaseSubPanel implements ActionListener, ItemListener
{
  String myClassName = "IDMGFiltFieldsParamsPanel";
  /**
   * While true, every action and item event prints the class and method name to standard output.
   */
  boolean myUnitTest = true;

  /**
   * Passed to sort each time getViewData reloads the available list.
   */
  boolean           ascending           = true;
  BorderPanel borderPanel4;
  WrappingLabel wrappingLabel2;
  IDMGAvailableFieldsList availableFieldsList;
  IDMGSingleClickButton button1;
  IDMGSingleClickButton button2;
  IDMGSingleClickButton button3;
  IDMGSingleClickButton button4;
  BorderPanel borderPanel1;
  WrappingLabel wrappingLabel1;
  List          list2;
  Checkbox      radioButton1;
  CheckboxGroup Group1;
  Checkbox      radioButton2;

  /**
   * The constructor casts its argument to IDMGFilterFieldsView, so passing any other IDMGBaseView
   * subtype throws ClassCastException.
   */
  IDMGFilterFieldsView ivViewObject;

  IDMGFiltFieldsParamsPanel(IDMGBaseView theViewObject)
  {
    ivViewObject = (IDMGFilterFieldsView) theViewObject;
    // The null layout lets the setBounds calls below place each component at absolute coordinates
    // until the resize layout replaces it after the try block.
    setLayout(null);
    try {
      borderPanel4 = new symantec.itools.awt.BorderPanel();
      borderPanel4.setLayout(new BorderLayout(0,0));
      borderPanel4.setBounds(0,0,235,40);
      borderPanel4.setPaddingTop(0);
      borderPanel4.setPaddingBottom(0);
      borderPanel4.setPaddingLeft(0);
      borderPanel4.setPaddingRight(0);
      borderPanel4.setIPadBottom(0);
      add(borderPanel4);
      wrappingLabel2 = new symantec.itools.awt.WrappingLabel();
      wrappingLabel2.setBounds(0,0,191,40);
      wrappingLabel2.setText(Idmg.getMsg(6032));
      borderPanel4.add("Center", wrappingLabel2);
      availableFieldsList = new IDMGAvailableFieldsList(true);
      availableFieldsList.setBounds(0,40,235,320);
      availableFieldsList.setBackground(new Color(16777215));
      add(availableFieldsList);
      button1 = new IDMGSingleClickButton(Idmg.getMsg(6007));              // >
      button1.setBounds(245,56,50,23);
      add(button1);
      button2 = new IDMGSingleClickButton(Idmg.getMsg(6008)); //ALL >>
      button2.setBounds(245,80,50,23);
      add(button2);
      button3 = new IDMGSingleClickButton(Idmg.getMsg(6000));              // <
      button3.setBounds(245,128,50,23);
      add(button3);
      button4 = new IDMGSingleClickButton(Idmg.getMsg(6003));                      // << ALL
      button4.setBounds(245,154,50,23);
      add(button4);
      borderPanel1 = new symantec.itools.awt.BorderPanel();
      borderPanel1.setLayout(new BorderLayout(0,0));
      borderPanel1.setBounds(305,0,235,40);
      borderPanel1.setPaddingTop(0);
      borderPanel1.setPaddingBottom(0);
      borderPanel1.setPaddingLeft(0);
      borderPanel1.setPaddingRight(0);
      borderPanel1.setIPadBottom(0);
      add(borderPanel1);
      wrappingLabel1 = new symantec.itools.awt.WrappingLabel();
      wrappingLabel1.setBounds(0,0,191,37);
      wrappingLabel1.setText(Idmg.getMsg(6166));
      borderPanel1.add("Center", wrappingLabel1);
      // Zero visible rows and true for multiple mode, so several chosen fields can be selected and
      // moved back together.
      list2 = new List(0,true);
      list2.setBounds(305,40,235,145);
      list2.setBackground(new Color(16777215));
      add(list2);
      Group1 = new CheckboxGroup();
      // Sharing Group1 makes the two checkboxes act as radio buttons, and radioButton1 starts out
      // selected.
      radioButton1 = new Checkbox(Idmg.getMsg(6217),Group1,true);
      radioButton1.setBounds(340,200,200,23);
      add(radioButton1);
      radioButton2 = new Checkbox(Idmg.getMsg(6296),Group1,false);
      radioButton2.setBounds(340,226,200,23);
      add(radioButton2);
    } catch (java.beans.PropertyVetoException e) {}

           IDMGResizeLayout rlayout = new IDMGResizeLayout();
           setLayout(rlayout);
           rlayout.add(borderPanel4,0,0,.5,0);
           rlayout.add(availableFieldsList,0,0,.5,1);
           rlayout.add(button1,.5,0,0,0);
           rlayout.add(button2,.5,0,0,0);
	   rlayout.add(button3,.5,0,0,0);
	   rlayout.add(button4,.5,0,0,0);
           rlayout.add(borderPanel1,.5,0,.5,0);
           rlayout.add(list2,.5,0,.5,0);
           rlayout.add(radioButton1,.5,0,.5,0);
           rlayout.add(radioButton2,.5,0,.5,0);

      // All four buttons start disabled, and chkButtons at the end of the constructor works out
      // which ones to enable from the loaded lists.
      button1.disable();
      button2.disable();
      button3.disable();
      button4.disable();

      //-----------------------------------------------------------------
      // API says: get current view data, update UI
      //-----------------------------------------------------------------
      if (!Idmg.NOAPI)
         getViewData();

      // Listeners are added only after the initial load, and getViewData checks panelManager for
      // null because the constructor runs it before setPanelManager is called.
      availableFieldsList.addItemListener(this);
      button1.addActionListener(this);
      button2.addActionListener(this);
      button3.addActionListener(this);
      button4.addActionListener(this);
      list2.addItemListener(this);
      radioButton1.addItemListener(this);
      radioButton2.addItemListener(this);

      chkButtons();
   }

   public boolean getViewData()
   {
      //-----------------------------------------------------------------
      // API says: get current view data, update UI
      //-----------------------------------------------------------------
        String serverName          = ivViewObject.ivServerName;
        String collectionId        = ivViewObject.ivInputSchemaName;
        String dataSourceName      = ivViewObject.ivInputDataSourceName;
        String tempFieldName;
        Vector vecFieldNames          = new Vector();
        // The query is expected to append field names to vecFieldNames, and those names become the
        // full available list.
        IDMGDataView.queryDB2Fields(serverName,collectionId,dataSourceName,vecFieldNames);
            Enumeration enm = vecFieldNames.elements();
            // Both lists are cleared first, so calling getViewData again replaces their contents
            // instead of duplicating them.
            availableFieldsList.removeAll();
            list2.removeAll();
            while (enm.hasMoreElements())
                 availableFieldsList.addItem((String) enm.nextElement());

        // Move the fields already chosen in the view into the second list
        Enumeration enm2 = ivViewObject.ivKeepOmitFieldNames.elements();
        while(enm2.hasMoreElements())
            {
            tempFieldName = (String) enm2.nextElement();
            // Blank names are skipped, so the single empty string that updateViewData stores when
            // nothing is chosen reloads as an empty chosen list.
            if(tempFieldName.trim().length() > 0)
            {
            list2.add(tempFieldName);
            // Every saved name must appear among the queried fields, because List.remove(String)
            // throws IllegalArgumentException when the item is absent.
            availableFieldsList.remove(tempFieldName);
            }
            }
         availableFieldsList.sort(ascending);

      // A stored type of 1 selects radioButton1, and any other value selects radioButton2.
      if (ivViewObject.ivKeepFieldType == 1)
         radioButton1.setState(true);
      else
         radioButton2.setState(true);


      if (panelManager != null)
         chkOkForNext();

      chkButtons();

      return true;
    }

    public boolean updateViewData()
    {
           // A new vector replaces the old one, so fields removed from the chosen list do not
           // survive.
           ivViewObject.ivKeepOmitFieldNames = new Vector();

           String temp = new String();
           int keepfieldType = 0;

           // An empty chosen list is stored as one empty string with type 0, whatever radio button
           // is on; for example, radioButton1 on with no fields still saves type 0.
           if (list2.countItems() == 0)
            {
            ivViewObject.ivKeepOmitFieldNames.addElement(temp);
	    ivViewObject.ivKeepFieldType = keepfieldType;
	    return true;
            }

           // Names are stored in the chosen list's current order, including items appended by the
           // move buttons.
           for(int i = 0; i < list2.countItems(); i++)
            {
            temp = list2.getItem(i);
            ivViewObject.ivKeepOmitFieldNames.addElement(temp);
            }

           if (radioButton1.getState())
       	      ivViewObject.ivKeepFieldType = 1;
           else
       	      ivViewObject.ivKeepFieldType = 0;


      return true;
    }



        /**
         * Applies the rule that each move-all button needs a non-empty source list and each
         * single-move button also needs a selection there. For example, five available items with
         * none selected enable only button2 on that side.
         */
        public void chkButtons()
        {

        //	if a lst is empty don't allow the user to press the
        //	necessary action buttons

           int[] selStr1 = availableFieldsList.getSelectedIndexes();
           int[] selStr2 = list2.getSelectedIndexes();
           int nSelected1 = selStr1.length;
           int nSelected2 = selStr2.length;
   int aCount = availableFieldsList.getItemCount();
   int fsCount = list2.getItemCount();

           button1.disable();
           button2.disable();
           button3.disable();
           button4.disable();

           if (aCount > 0)
          {
          button2.enable();
          if (nSelected1 > 0)
                 button1.enable();
          }

           if (fsCount > 0)
          {
          button4.enable();
          if (nSelected2 > 0)
                 button3.enable();
          }
        }

 /**
  * The three help methods return fixed page names, and only the base name differs between them.
  */
 public String getHTMLTextURL()
    {
       return new String("idmgp111.htm");
    }

    public String getHTMLHelpURL()
    {
        return new String("idmep111.htm");
    }

    public String   getHTMLHelpF1URL()
    {
       return new String("idmvp111.htm");
    }

        /**
         * The group box label and the tab label use the same message, 6311.
         */
        public String getGroupBoxLabel()
                 {
                   return new String (Idmg.getMsg(6311));
                 }

        public String getTitleText()
                 {
                   return new String(Idmg.getMsg(6333));
                 }

    /**
     * Static, so a tab can be labelled before any panel instance exists.
     */
    public static String getTabLabel()
                 {
                   return new String(Idmg.getMsg(6311));
                 }

    public void actionPerformed(ActionEvent evt)
    {
       String methodName = "actionPerformed()";

      if ( myUnitTest )
   {
    System.out.println ( myClassName + "." + methodName);
   }

       Object src = evt.getSource();

       //------------------------------------
       // Press button to move item(s) from
       // list1 <-> list2
       //------------------------------------
       if (src == button1)
             {
        //	if selected items in availableFieldList add them to
        //	fieldSelectedList, and remove them from availableFieldsList
        //
                   String[] selStr  = availableFieldsList.getSelectedItems();
                   availableFieldsList.getSelectedIndexes();
        int selLen = selStr.length;
        int targetCount = list2.getItemCount();
        int sc = targetCount;

        //	need to perform adds first else selected indexes will be
        //	off
        for (int i = 0; i < selLen; i++)
       {
       // Each moved name is appended at the end and selected by index; for example, with 3 chosen
       // items, moving 2 adds and selects positions 3 and 4, and sc = 3 is then scrolled into
       // view.
       list2.add(selStr[i]);
       list2.select (targetCount);
       targetCount++;
       }
        //	removal must start at end of array (indexes)
        for (int k = selLen - 1; k >= 0; k--)
       availableFieldsList.remove(selStr[k]);

      list2.makeVisible   (sc);

             } //end of button1 pressed

       if(src == button2)
             {
//	add all
        int targetCount = list2.getItemCount();
        // Copies every available item in order, then clears the source list in one step.
        for (int i = 0; i < availableFieldsList.getItemCount(); i++)
       {
       list2.add(availableFieldsList.getItem(i) );
       }
        availableFieldsList.removeAll();
      list2.makeVisible   (targetCount);
             }

       //------------------------------------
       // Press button to move item(s) from
       // list2 <-> list1
       //------------------------------------
       if(src == button3)
	{
        //        if selected items in fieldSelectedList add them to
        //        availableFieldsList, and remove them from fieldSelectedList
        //
                   String[] selStr = list2.getSelectedItems();
                   // Both arrays come from the same selection in ascending order, so selStr[i] is
                   // the item at selInt[i].
                   int[] selInt  = list2.getSelectedIndexes();
        int avcount = availableFieldsList.getItemCount();
        int sc = avcount;

        for (int i = 0; i < selInt.length; i++)
       {
       // Returned names are appended to the end of the available list and selected, and that list
       // is not sorted again here.
       availableFieldsList.add(selStr[i]);
       availableFieldsList.select (avcount);
       avcount++;
       }
      availableFieldsList.makeVisible   (sc);

        // Removing from the highest index down keeps the lower indexes valid; with indexes 1 and 4
        // selected, removing 4 first leaves index 1 on the same item.
        for (int k = selInt.length-1; k >= 0; k--)
       list2.remove(selInt[k]);
   } //end of button3 pressed
       if(src == button4)
            {
        //	add all
               int i;
        // The counts are read before any change: tc bounds the copy loop and ac is the first
        // appended position to scroll to.
        int tc = list2.getItemCount();
        int ac = availableFieldsList.getItemCount();

               for (i=0; i < tc; i++)
                 availableFieldsList.add(list2.getItem( i ));
               list2.removeAll();
      availableFieldsList.makeVisible   (ac);
             }
        // Whichever button was pressed, the panel is marked changed and the button and Next states
        // are worked out again from the lists as they now stand.
        panelManager.setChanged();
      chkButtons();
     chkOkForNext();
      } //end of actionPerformed pressed

   public void itemStateChanged(ItemEvent e)
    {
       String methodName = "itemStateChanged()";

     if ( myUnitTest )
   {
    System.out.println ( myClassName + "." + methodName);
   }

          // The message is only a warning, and panelManager is still used right after it.
          if ( panelManager == null && myUnitTest )
       {
        System.out.println ( myClassName + "." + methodName + " panelManager is null!!");
       }

     panelManager.setChanged();
     chkButtons();
     chkOkForNext();

    }

   protected void chkOkForNext()
      {
        // Next is allowed when at least one field is chosen, or when no fields are available at
        // all and getPanelManagerType returns 0.
        if (list2.countItems() > 0)
            {
            // Button index 0 is the one this method turns on or off in the panel manager.
            panelManager.setButtonState (0, true);
         return;
            }

          else if ((availableFieldsList.getItemCount() == 0) &&(panelManager.getPanelManagerType() == IDMGPanelManager.NOTEBOOK))
            {
            panelManager.setButtonState (0, true);
         return;
            }
         else
                  {
                  panelManager.setButtonState (0, false);
                  // The reason is recorded so that validatePanel can explain to the user why Next
                  // is unavailable.
                  invalidReason = noFieldsToFilter;
                  }
       }
       /**
        * Once the manager is set, the button 0 state is worked out at once from the lists loaded
        * in the constructor.
        */
       public void setPanelManager(IDMGPanelManager pm)
       {
          panelManager = pm;
          chkOkForNext();
       }

       //----------------------------------------
       //  validate panel - tell the user why the
       //  panel is not complete
       //----------------------------------------
       public void validatePanel()
       {
          // A dialog is shown only for noFieldsToFilter: message 8344 with the chosen-list label
          // (message 6166) as its argument, and panelManager is cast to Frame, so it must be a
          // Frame.
          if (invalidReason == noFieldsToFilter)
              IDMGException.displayInfoDialog((java.awt.Frame) panelManager,
                                           Idmg.getMsg(8344, new Object[]{Idmg.getMsg(6166)}), 8344);
       }

   /**
    * The only invalid-reason code this panel sets; chkOkForNext assigns it and validatePanel tests
    * for it.
    */
   static final int noFieldsToFilter = 1;
       int invalidReason;
}

// end of IDMGFiltFieldsParamsPanel.java

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.beans.PropertyVetoException;
import java.util.Observable;
import java.util.Vector;

import symantec.itools.awt.BorderPanel;

/**
 * This panel allows data to be selected as the output.
 *
 * Supports help (available from the controlling frame).
 */
public class IDMGMiningOutputDataPanel
   extends IDMGBaseSubPanel
   implements ItemListener, ActionListener, TextListener
{
//  //----------------------------------------
//  //  Data Members
//  //----------------------------------------
   /**
    * The settings view shown by this panel.
    */
   public IDMGSettingsView ivViewObj;
   BorderPanel borderPanel1;
   Label label2;
   Label label3;
   TextField xTf_Name;
   TextField xTf_Comment;
   IDMGContainer xIc_OutputData;
   IDMGSingleClickImageButton imageButton1;
   Label label1;
   Panel panel1;
   IDMGWrappingCheckbox xCb_Append;
//  ----------------------------------------
//  Custom methods
//  ----------------------------------------

   /**
    * Get the label to be used in the group box on the notebook.
    */
   public String getGroupBoxLabel()
   {
      return Idmg.getMsg(6528);
   }
   /**
    * Get the tab name display string.
    */
   public static String getTabLabel()
   {
      return Idmg.getMsg(6528);
   }

   /**
    * Get the location of the HTML help contents for this panel.
    * @return <code>String</code> the url of the help contents file.
    */
   public String getHTMLTextURL()
   {
      // Every listed mining-base type and settings type maps to the same contents page; unknown
      // types give an empty string.
      String url = new String("");
      // mining base types
      switch(ivViewObj.getMbType())
      {
         // Mining-base types 16 to 21 take priority; the settings type is consulted only when the
         // mining-base type is none of these.
         case 16:
            url = "idmgg00o" + ".htm";
            break;
         case 17:
            url = "idmgg00o" + ".htm";
            break;
         case 18:
            url = "idmgg00o" + ".htm";
            break;
         case 19:
            url = "idmgg00o" + ".htm";
            break;
         case 20:
            url = "idmgg00o" + ".htm";
            break;
         case 21:
            url = "idmgg00o" + ".htm";
            break;

         default:
            // settings view types
            switch(ivViewObj.getType())
            {
            case 52:
               url = "idmgg00o" + ".htm";
               break;
            case 53:
               url = "idmgg00o" + ".htm";
               break;
            case 54:
               url = "idmgg00o" + ".htm";
               break;
            case 55:
               url = "idmgg00o"+".htm";
               break;
            case 56:
               url = "idmgg00o"+".htm";
               break;
            }
            break;
      }
      return url;
   }

   /**
   * Get the location of the HTML help for this panel.
   * @return <code>String</code> the url of the context sensitive help file.
   */
   public String getHTMLHelpURL()
   {
      // Unlike the contents and F1 pages, this help page differs by type: mining-base types share
      // pages in pairs and settings types 52 to 56 each have their own.
      String url = new String("");
      // mining base types
      switch(ivViewObj.getMbType())
      {
         case 16:
            url = "idmem2ao" + ".htm";
            break;
         case 17:
            url = "idmem2ao" + ".htm";
            break;
         case 18:
            url = "idmem5ao" + ".htm";
            break;
         case 19:
            url = "idmem5ao" + ".htm";
            break;
         case 20:
            url = "idmem6ao" + ".htm";
            break;
         case 21:
            url = "idmem6ao" + ".htm";
            break;

         default:
            // settings view types
            switch(ivViewObj.getType())
            {
            case 52:
               url = "idmea07o" + ".htm";
               break;
            case 53:
               url = "idmea03o" + ".htm";
               break;
            case 54:
               url = "idmea05o" + ".htm";
               break;
            case 55:
               url = "idmea06o" + ".htm";
               break;
            case 56:
               url = "idmea04o" + ".htm";
               break;
            }
            break;
      }
      return url;
   }

   /**
   * Get the location of the HTML help for this panel.
   * @return <code>String</code> the url of the context sensitive help file.
   */
   public String getHTMLHelpF1URL()
   {
      // F1 help resolves to one page for all listed types; unknown types return an empty string.
      String url = new String("");
      // mining base types
      switch(ivViewObj.getMbType())
      {
         case 16:
            url = "idmvc00o" + ".htm";
            break;
         case 17:
            url = "idmvc00o" + ".htm";
            break;
         case 18:
            url = "idmvc00o" + ".htm";
            break;
         case 19:
            url = "idmvc00o" + ".htm";
            break;
         case 20:
            url = "idmvc00o" + ".htm";
            break;
         case 21:
            url = "idmvc00o" + ".htm";
            break;
         
         default:
            // settings view types
            switch(ivViewObj.getType())
            {
            case 52:
               url = "idmvc00o" + ".htm";
               break;
            case 53:
               url = "idmvc00o" + ".htm";
               break;
            case 54:
               url = "idmvc00o" + ".htm";
               break;
            case 55:
               url = "idmvc00o" + ".htm";
               break;
            case 56:
               url = "idmvc00o" + ".htm";
               break;
            }
            break;
      }
      return url;
   }
   /**
    * Get the basic title to be used on the top of the help browser.
    */
   public String getTitleText()
   {
      // Each listed type has its own title message; an unknown type gives an empty title.
      String title = new String("");
      // mining base types
      switch(ivViewObj.getMbType())
      {
      case 16:
         title = Idmg.getMsg(6260);
         break;
      case 17:
         title = Idmg.getMsg(6259);
         break;
      case 18:
         title = Idmg.getMsg(6264);
         break;
      case 19:
         title = Idmg.getMsg(6263);
         break;
      case 20:
         title = Idmg.getMsg(6267);
         break;
      case 21:
         title = Idmg.getMsg(6268);
         break;

      default:
         // settings view types
         switch(ivViewObj.getType())
            {
            case 52:
               title = Idmg.getMsg(6407);
               break;
            case 53:
               title = Idmg.getMsg(6404);
               break;
            case 54:
               title = Idmg.getMsg(6405);
               break;
            case 55:
               title = Idmg.getMsg(6406);
               break;
            case 56:
               title = Idmg.getMsg(6408);
               break;
            }
            break;
      }
      return title;
   }

   //----------------------------------------
   //  Utility methods
   //----------------------------------------
   /**
   * Initialize the display from the <code>observable</code>.
   * @return true if all the data was able to be retrieved successfully.
   */
   public boolean getViewData()
   {
      boolean lRc = true;

      // get the list of output data views
      Vector dataVector;
      dataVector = (Idmg.getCurrentObservableMiningBase()).getOutputDataViewObjects();
      xIc_OutputData.setContents(dataVector);
      // With a stored output selected, the fields show its name and comment and the list selection
      // is restored; otherwise both fields are cleared.
      if(ivViewObj.ivOutputData!=null)
      {
         xTf_Name.setText(((IDMMiningClass)ivViewObj.ivOutputData).getName());
         xTf_Comment.setText(((IDMMiningClass)ivViewObj.ivOutputData).getComment());
         xIc_OutputData.setSelectedViewItem(ivViewObj.ivOutputData);
      }
      else
      {
         xTf_Name.setText("");
         xTf_Comment.setText("");
      }
      //enable 'append to table' checkbox  according to OutputDataTable type
      appendState();

      return lRc;
   } // end getViewData()

   /**
   * Tell the view object to update itself from this dialog.
   * @return true if all the data was able to be retrieved successfully.
   */
   public boolean updateViewData()
   {
      boolean lRc = true;

      // get OutputData User input
      IDMGDataView selectedNode = (IDMGDataView)xIc_OutputData.getSelectedNode();
      // Clearing the list selection also clears the stored output on the settings view.
      if(selectedNode==null)
      ivViewObj.ivOutputData=null;
      else

      ivViewObj.ivOutputData = (IDMData)selectedNode.getProxy();

      return lRc;
   } // end updateViewData()

   /**
    * Checks constraints on the view data.
    * Shows an information dialog if no output data is selected.
    */
   public void  validatePanel()
   {
   // if no selected node
      if (xIc_OutputData.getSelectedNode() == null)
      {

         Object args[] =
         {
            Idmg.getMsg(6037),
            Idmg.getMsg(6089)
         };
         IDMGException.displayInfoDialog((Frame)panelManager, Idmg.getMsg(8302,args),8302);
      } // if not selected node

   }


   //----------------------------------------
   //  interface implementations :: ItemListener :: ActionListener :: TextListener
   //----------------------------------------

   /**
    * Text changed in the name field.
    */
   public void textValueChanged(TextEvent te)
   {
      // Each name change marks the panel dirty and re-evaluates the Next button.
      panelManager.setChanged();
      chkOkForNext();
   }

   /**
    * Action received from selection changes on output list.
    */
   public void itemStateChanged(ItemEvent ie)
   {
      panelManager.setChanged();
      Object src = ie.getSource();
      if (ie.getStateChange() == ItemEvent.SELECTED)
      {
         if ( src == xIc_OutputData)
         {
            // Fills the fields from the newly selected view; a deselect clears them.
            IDMGBaseView view = (IDMGBaseView)xIc_OutputData.getSelectedNode();
            xTf_Name.setText(view.ivName);
            xTf_Comment.setText(view.ivComment);
         }
      }
      else if (ie.getStateChange() == ItemEvent.DESELECTED)
      {
         if (src == xIc_OutputData)
         {
            xTf_Name.setText("");
            xTf_Comment.setText("");
         }
      }
      appendState();
      chkOkForNext();
   }

   /**
    * Action received from image button: Task guide, select data.
    */
   public void actionPerformed(ActionEvent ae)
   {
      panelManager.setChanged();
      Object src = ae.getSource();
      if(src==imageButton1)
      {
         // Image Button Action
         (IDMGMiningOutputDataPanel.this).setCursor(new java.awt.Cursor(Cursor.WAIT_CURSOR));
         // The wait cursor covers building the task guide; show() may block if the dialog is
         // modal.
         IDMGBaseTaskGuide aDialog = IDMGDataView.getTaskGuide(Idmg.getCurrentObservableMiningBase());
         Frame app = Idmg.getAppFrame();
         // The dialog joins the window list only when an application frame exists.
         if (app!= null)
            ((IDMGMainPanel)app).addToWindowList(aDialog,aDialog.getTitle());
         aDialog.show();
         (IDMGMiningOutputDataPanel.this).setCursor(new java.awt.Cursor(Cursor.DEFAULT_CURSOR));
      } // image button1
   }

   //----------------------------------------
   // append to output data state machine
   //----------------------------------------

   /**
    *  append to table checkbox state
    */
   protected void appendState()
   {
      IDMGDataView idataview = (IDMGDataView)xIc_OutputData.getSelectedNode();
      if(idataview==null)
      { // disable
         appendDisable();
         return;
      }
      // status depend on table type
      int tableType = idataview.getTableType();
      // Only table type 2 offers append, and its initial state is taken from the data view's own
      // flag.
      if(tableType==2)
      { // current setting
         boolean isAppend = idataview.getAppendOutputFlag();
         appendEnable(isAppend);
         return;
      }
      // disable
      appendDisable();
   }

   /**
    * Disable append_to_table checkbox
    */
   protected void appendDisable()
   {
      // Unchecked before hiding, so a hidden checkbox never holds true.
      xCb_Append.setState(false);
      xCb_Append.setVisible(false);
   }

   /**
    * Enable append_to_table checkbox
    */
   protected void appendEnable(boolean flag)
   {
      xCb_Append.setVisible(true);
      xCb_Append.setState(flag);
   }

   /**
    * Enables the next button when an item is selected;
    * disables the next button when nothing is selected.
    */
   protected void chkOkForNext()
   {
      // Button 0 is Next; it is enabled exactly when an output item is selected.
      if(xIc_OutputData.getSelectedNode()==null)
         panelManager.setButtonState(0,false); // disable "Next"
      else
         panelManager.setButtonState(0,true); // enable "Next"
   }

   /**
    * Sets the panel manager associated with the object.
    * @param ipPanelManager the panel manager associated with this
    * subpanel where any messages from the panel should be sent.
    */
   public void setPanelManager(IDMGPanelManager ipPanelManager)
   {
      panelManager = ipPanelManager;
      // Called here because chkOkForNext needs the manager, which may be unset during
      // construction.
      chkOkForNext();
   }

   //----------------------------------------
   //  interface implementations :: Observer
   //----------------------------------------
   static Class cachedDataViewClass;
   /**
    * Update the output data list when a data view changes.
    */
   public void update(Observable observable, Object obj)
   {

      // Rebuilds the list only when a data view changed; other notifications still refresh the
      // checkbox and Next state.
      if((cachedDataViewClass != null ? cachedDataViewClass : (cachedDataViewClass = loadClass("IDMGDataView"))).isInstance(obj))
      {
         int lPrevSelectedIndex = xIc_OutputData.getSelectedIndex();
         Vector dataVector = (Idmg.getCurrentObservableMiningBase()).getOutputDataViewObjects();
         xIc_OutputData.setContents(dataVector);
         // The selection is restored by index, so if the list was reordered or shrank, a different
         // item or none may be selected.
         xIc_OutputData.setSelectedIndex(lPrevSelectedIndex);
         IDMGBaseView view = xIc_OutputData.getSelectedNode();
         if (view == null)
         {
            xTf_Name.setText("");
            xTf_Comment.setText("");
         }
         else
         {
            xTf_Name.setText(view.getName());
            xTf_Comment.setText(view.getComment());
         }
      }
      appendState();
      chkOkForNext();
   }



   /**
    * Creates and initializes an IDMGMiningOutputDataPanel.
    * @param <code>IDMGBaseView</code> object containing the data.
    */
   IDMGMiningOutputDataPanel(IDMGBaseView ipView)
   {
      // The view must be a settings view; any other type throws ClassCastException.
      ivViewObj = (IDMGSettingsView)ipView;

      try
      {
         IDMGResizeLayout
         matrixlayout15245 = new IDMGResizeLayout();

         setLayout (matrixlayout15245);
         borderPanel1 = new IDMGBevelLoweredBorderPanel(Idmg.getMsg(6037));
         IDMGResizeLayout
         matrixlayout15391 = new IDMGResizeLayout();
         borderPanel1.setLayout (matrixlayout15391);
         borderPanel1.setIPadSides (4);
         // Bounds set here are starting sizes; the resize layout weights below scale them with the
         // panel.
         borderPanel1.setBounds(0,0,540,224);
         add(borderPanel1);

         // borderPanel1 contains xIc_OutputData
         xIc_OutputData = new IDMGContainer(null, false);
         xIc_OutputData.setBounds(0,0,530,150);
         xIc_OutputData.setBackground( new Color(Color.white.getRGB()));
         (borderPanel1).add(xIc_OutputData);

         // borderPanel1 contains label2

         label2 = new Label(Idmg.getMsg(6383));
         label2.setBounds(0,155,165,30);
         (borderPanel1).add(label2);

         // borderPanel1 contains xTf_Name
         xTf_Name = new TextField();
         xTf_Name.setBounds(170,155,360,30);
         (borderPanel1).add(xTf_Name);

         // borderPanel1 contains label3
         label3 = new Label(Idmg.getMsg(6059));
         label3.setBounds(0,185,165,30);
         (borderPanel1).add(label3);

         // borderPanel1 contains xTf_Comment
         xTf_Comment = new TextField();
         xTf_Comment.setBounds(170,185,360,30);
         (borderPanel1).add(xTf_Comment);

         // Weights are x, y, width, height growth factors; the list takes all extra space, and the
         // fields and labels move down and share the width half and half.
         matrixlayout15391.add (xIc_OutputData, 0.0F,0.0F,1.0F,1.0F);
         matrixlayout15391.add(label2, 0.0d, 1.0d, .5d, 0.0d);
         matrixlayout15391.add(xTf_Name, .5d, 1.0d, .5d, 0.0d);
         matrixlayout15391.add(label3, 0.0d, 1.0d, .5d, 0.0d);
         matrixlayout15391.add(xTf_Comment, .5d, 1.0d, .5d, 0.0d);
         // imageButton1
         imageButton1 = new IDMGSingleClickImageButton("file:"+Idmg.imagesDir+"idmane01.gif");
         ((Component)imageButton1).setBounds(7,234,32,32);
         add(imageButton1);
         // label1
         label1 = new Label(Idmg.getMsg(6089));
         label1.setBounds(45,234,490,30);
         add(label1);
         // xCb_Append
         xCb_Append = new IDMGWrappingCheckbox(Idmg.getMsg(8346));
         xCb_Append.setBounds(0,340,500,70);
         add(xCb_Append);
         // Kept disabled; appendState changes only its visibility and check state.
         xCb_Append.setEnabled(false);

         matrixlayout15245.add (borderPanel1, 0.0d, 0.0d, 1.0d, 1.0F);
         matrixlayout15245.add(imageButton1, 0, 1, 0, 0);
         matrixlayout15245.add(label1, 0, 1, 1, 0);

         matrixlayout15245.add(xCb_Append, 0, 1, 1, 0);
      }
      catch(PropertyVetoException e)
      {
      }
      // Made visible here but hidden again right away by appendState during getViewData when
      // append does not apply.
      xCb_Append.setVisible(true);

      // get data
      if(Idmg.NOAPI)
      {
      }else // NOAPI
      getViewData();
   
      // set TextFields not editable
      xTf_Name.setEditable(false);
      xTf_Comment.setEditable(false);

      // add listeners
      xIc_OutputData.addItemListener(this);
      imageButton1.addActionListener(this);
      xTf_Name.addTextListener(this);

      // the append checkbox stays disabled
      xCb_Append.setEnabled(false);

   } // end constructor

   static Class loadClass(String s)
   {
      Class class1;
      try
      {
         class1 = Class.forName(s);
      }
      catch(ClassNotFoundException classnotfoundexception)
      {
         // A missing class is raised as an Error, so callers do not need to catch a checked
         // exception.
         throw new NoClassDefFoundError(classnotfoundexception.getMessage());
      }
      return class1;
   }

}

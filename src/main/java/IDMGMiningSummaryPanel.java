/*
 * Summary page of a mining settings view. It shows the view's text summary as key and value rows
 * in a two-column list, plus an HTML text panel in task-guide mode or a graphic summary canvas
 * otherwise, and a run-immediately checkbox. The constructor builds the controls, chooses the top
 * component by panel manager type and calls getViewData unless NOAPI is set. getViewData pulls the
 * text summary, the graphic summary and the checkbox state from the settings view; updateViewData
 * writes back only the checkbox state.
 */
import java.awt.Checkbox;
import java.awt.FontMetrics;
import java.awt.Image;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyVetoException;
import java.util.Vector;

import symantec.itools.awt.MultiList;

/**
 * Summary page of a mining settings view
 *
 */

public class IDMGMiningSummaryPanel extends IDMGBaseSubPanel
                                     implements ActionListener
{

   /**
    * Only one of htmlPanel and graphicSummary is created, depending on the panel manager type when
    * the panel is constructed.
    */
   public IDMGSettingsView ivViewObj;
   Checkbox       xCb_RunImmediate;
   IDMGExpandableMultiList        xLs_Summary;
   Label                xLb_Summary;
   IDMGHtmlTextPanel    htmlPanel;
   IDMGSummaryCanvas graphicSummary;

   public void actionPerformed(ActionEvent theActionEvent)
   {
      // A null command is replaced with the empty string so the equals checks below cannot fail;
      // each recognised command only prints a line to standard output.
      String theCommand = theActionEvent.getActionCommand();
      if (theCommand == null) theCommand = "";

      if (theCommand.equals("print"))
         {
         System.out.println("Print Action");
           return;
         }
      if (theCommand.equals("copy"))
         {
         System.out.println("Copy Action");
           return;
         }
      if (theCommand.equals("selectAll"))
         {
         System.out.println("Select All Action");
           return;
         }
   }

    /**
    * getGroupBoxLabel
    * return the label that will appear on this group box
    */
   public String getGroupBoxLabel() {
       return Idmg.getMsg(6412);
   }

    /**
    * getTabLabel
    * return the label that will appear as this top-level tab name
    */
   public static String getTabLabel() {
       return Idmg.getMsg(6412);
   }

   /**
    * getHTMLTextURL
    * return the URL to retrieve associated HTML page, if any
    */
   public String getHTMLTextURL()
   {
      // Mining types 10, 13, 14 and 16 to 21 all share one page; any other type returns the empty
      // string.
      String retval = new String("");
      switch (ivViewObj.getMbType())
      {
         case 10:
         case 13:
         case 14:
         case 16:
         case 17:
         case 18:
         case 19:
         case 20:
         case 21:
            retval = "idmgm00u.htm";
            break;
      }
      return retval;
   }

   /**
    * getHTMLHelpURL
    * return the URL to retrieve associated HTML help page if any
    */
   public String getHTMLHelpURL()
   {
      // Each supported mining type has its own help page; any other type returns the empty string.
      String retval = new String("");
      switch (ivViewObj.getMbType())
      {
         case 10:
            retval = "idmem01u.htm";
            break;
         case 13:
            retval = "idmem03u.htm";
            break;
         case 14:
            retval = "idmem04u.htm";
            break;
         case 16:
            retval = "idmem2cu.htm";
            break;
         case 17:
            retval = "idmem2au.htm";
            break;
        case 18:
            retval = "idmem5cu.htm";
            break;
        case 19:
            retval = "idmem5au.htm";
            break;
        case 20:
            retval = "idmem6au.htm";
            break;
        case 21:
            retval = "idmem6cu.htm";
            break;
      }
      return retval;
   }

   /**
    * getHTMLHelpF1URL
    * return the URL to retrieve associated context-related help topic
    */
   public String getHTMLHelpF1URL()
   {
      String retval = new String("");
      switch (ivViewObj.getMbType())
      {
         case 10:
         case 13:
         case 14:
         case 16:
         case 17:
         case 18:
         case 19:
        case 20:
         case 21:
            retval = "idmvc00u.htm";
            break;
      }
      return retval;
   }

   /**
    * getTitleText
    * return the text to appear as the title of this panel
    */
   public String getTitleText()
   {
      // Titles come from the message catalogue; unsupported mining types get the empty string.
      String retval = new String("");
      switch (ivViewObj.getMbType())
      {
         case 10:
            retval = Idmg.getMsg(6258);
            break;
         case 13:
            retval = Idmg.getMsg(6261);
            break;
         case 14:
            retval = Idmg.getMsg(6262);
            break;
         case 16:
            retval = Idmg.getMsg(6260);
            break;
         case 17:
            retval = Idmg.getMsg(6259);
            break;
         case 18:
            retval = Idmg.getMsg(6264);
            break;
         case 19:
            retval = Idmg.getMsg(6263);
            break;
        case 20:
            retval = Idmg.getMsg(6267);
            break;
        case 21:
            retval = Idmg.getMsg(6268);
            break;
      }
      return retval;
   }

   /************************************************************************
    * Method:  IDMGMiningSummaryPanel.getViewData()
    * Purpose: Fetches the Run Immediate Checkbox status and fills
    *          in all the MultiList entries.
    *************************************************************************/
   public boolean getViewData(){
      Vector              keys=new Vector(), values=new Vector();
      int                 size;

      // Get graphic summary information in graphic mode
      if (ivViewObj.panelManager.getPanelManagerType() == IDMGPanelManager.NOTEBOOK) {
         Vector graphicData= new Vector();
         ivViewObj.getGraphicSummaryInfo(graphicData);
         graphicSummary.setContents(graphicData);
      }

      // keys and values are filled in parallel: row i gets keys[i] in column 0 and values[i] in
      // column 1, so values needs at least as many entries as keys.
      ivViewObj.getTextSummaryInfo(keys,values);

      size=keys.size();
      values.size();

      for (int i=0; i<size; i++){
         ((MultiList)xLs_Summary).addTextCell(i, 0, (String)keys.elementAt(i));
         ((MultiList)xLs_Summary).addTextCell(i, 1, (String)values.elementAt(i));
      }

      FontMetrics fm = getFontMetrics(Idmg.getDefaultFont());
      // The base width scales 250 pixels by font height over 15 with integer division; for
      // example, height 18 gives 250 * 18 / 15 = 300.
      int wid1 = 250 * fm.getHeight() / 15;
      int wid2 = wid1;
      Integer size2;
      for (int i=0; i<size; i++) {
         // The value column is at least the base width, or the widest value plus 40; for example,
         // a value 400 pixels wide makes it 440.
         wid2 = Math.max(wid2,fm.stringWidth((String)values.elementAt(i))+40);
      }
      size2 = new Integer(250 * fm.getHeight() / 15);
      String s2 = size2.toString();
      size2 = new Integer(wid2);
      String s3 = size2.toString();
      String[] cols = new String[2];
      cols[0] = s2;
      cols[1] = s3;
      // setColumnSizes takes the widths as strings, which is why both numbers are converted with
      // toString.
      xLs_Summary.setColumnSizes(cols);

      // Replaces the preferences default set in the constructor with the view's stored flag.
      xCb_RunImmediate.setState(ivViewObj.ivRunImmediate);

      return true;
   }

   /******************************************************************
    * Method:  IDMGMiningSummaryPanel.updateViewData()
    * Purpose: writes back the ivRunImmediate value
    ******************************************************************/
   public boolean updateViewData(){
       // In graphic mode the checkbox is hidden and starts false, so this copies the view's loaded
       // flag, or false when nothing was loaded.
       ivViewObj.ivRunImmediate = xCb_RunImmediate.getState();
       return true;
   }

   /**
    * isGraphic - return true if panel can be rendered in graphic mode
    */
   public boolean isGraphic(){
     return true;
   }

   public Image getPanelGraphic(){
     return (Image) Idmg.imagesList.getObject("MiningSummaryGraphic");
   }

   /**
    * Registered on both the panel and the summary list, but it reacts only to events from the
    * list, and on a popup trigger it only returns.
    */
   static class mouseEvents extends MouseAdapter {
      private IDMGMiningSummaryPanel owner;

      public void mousePressed(MouseEvent me){
         if (me.getSource() == owner.xLs_Summary) {
            if (me.isPopupTrigger()) {
                  return;
               }
            }
      }

      public void mouseReleased(MouseEvent me){
         if (me.getSource() == owner.xLs_Summary) {
            if (me.isPopupTrigger()) {
                  return;
               }
            }
      }

      mouseEvents(IDMGMiningSummaryPanel s){
            owner=s;
      }
   }


   /**
    * Controls get absolute bounds under a null layout first, then are registered with the resize
    * layout once it is installed.
    */
   IDMGMiningSummaryPanel ( IDMGBaseView obj) {
      ivViewObj = (IDMGSettingsView) obj;

      setLayout(null);

      xLs_Summary = new IDMGExpandableMultiList();
      String[] cols = new String[2];
      cols[0] = new String(Idmg.getMsg(8154));
      cols[1] = new String(Idmg.getMsg(6454));
      xLs_Summary.setHeadings(cols);
      xLs_Summary.setBounds(5,230,530,145);
      try {
         ((MultiList)xLs_Summary).setAllowSorting(false);
      } catch (PropertyVetoException pve) {}
      add(xLs_Summary);

      xLb_Summary = new Label(Idmg.getMsg(6412));
      xLb_Summary.setBounds(5,200,530,25);
      add(xLb_Summary);

      xCb_RunImmediate = new Checkbox(Idmg.getMsg(6362));
      xCb_RunImmediate.setBounds(5,377,530,25);
      // Default comes from the user preferences until getViewData loads the view's own value.
      xCb_RunImmediate.setState(Idmg.preferences.runSettingsImmediately);
      add(xCb_RunImmediate);

      if (ivViewObj.panelManager.getPanelManagerType() == IDMGPanelManager.TASKGUIDE) {
         htmlPanel = new IDMGHtmlTextPanel(getHTMLTextURL());
         htmlPanel.setBounds(5,5,530,190);
         add(htmlPanel);
      } else {
         graphicSummary = new IDMGSummaryCanvas();
         graphicSummary.setBounds(5,5,530,190);
         add(graphicSummary);
         // Outside task-guide mode the checkbox is forced off and hidden, and the list grows
         // downward into its space.
         xCb_RunImmediate.setState(false);
         xCb_RunImmediate.setVisible(false);
         xLs_Summary.setBounds(5,230,530,170);
      }

      IDMGResizeLayout resizeLayout = new IDMGResizeLayout();
      setLayout(resizeLayout);

      // The top component takes a 0.25 share, and the label and list are offset by the same 0.25,
      // with the list taking the remaining 0.75.
      if (htmlPanel!=null) {
         resizeLayout.add(htmlPanel, 0, 0, 1, .25);
      } else {
         resizeLayout.add(graphicSummary, 0, 0, 1, .25);
      }
      resizeLayout.add(xLb_Summary, 0, .25, 0, 0);
      resizeLayout.add(xLs_Summary, 0, .25, 1, .75);
      resizeLayout.add(xCb_RunImmediate, 0, 1, 0, 0);

      mouseEvents listener = new mouseEvents(this);
      addMouseListener(listener);
      xLs_Summary.addMouseListener(listener);

      // Without the API nothing is loaded, and the list stays empty.
      if (!Idmg.NOAPI) {
	getViewData();
      }
   }
}

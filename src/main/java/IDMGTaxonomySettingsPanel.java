/*
 * Edits the name and comment of one taxonomy view and checks that the name can be used. The list
 * in container1 shows every taxonomy view of the current mining base, and the two text fields hold
 * the edited name and comment. Picking a list entry copies that entry's name and comment into the
 * fields. Each edit of the name field re-runs chkOkForNext, which enables or disables button 0 of
 * the panel manager and records why in invalidReason. validatePanel later reads invalidReason to
 * decide which message to show. chkOkForNext and validatePanel use panelManager without a null
 * check, so setPanelManager must run before either of them.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.beans.PropertyVetoException;
import java.util.Observable;
import java.util.Vector;

import symantec.itools.awt.BorderPanel;

public class IDMGTaxonomySettingsPanel extends IDMGBaseSubPanel
    implements ItemListener, TextListener 
{
   BorderPanel borderPanel1;
   Label        label2;
   Label        label3;
   TextField    textField1;
   TextField    textField2;

   IDMGContainer container1;

   IDMGBaseView ivViewObject;

   static final int noNameSelected = 2;
   static final int dupNameSelected = 3;
   /**
    * Starts as noNameSelected so an unchecked panel counts as invalid. chkOkForNext sets it to 0
    * once the name is accepted.
    */
   int invalidReason = noNameSelected;

   IDMGTaxonomySettingsPanel(IDMGBaseView o)
   {
      ivViewObject = o;
    this.setLayout( new GridLayout (2, 1));
    try
    {
      borderPanel1 = new IDMGBevelLoweredBorderPanel();
      borderPanel1.setLayout( new BorderLayout (0, 0));
      borderPanel1.setLabel(Idmg.getMsg(6384));
      add(borderPanel1);

      container1 = new IDMGContainer(null, false);
      container1.setBounds(0, 0, 519, 150);
      container1.setBackground(new Color(16777215));
      container1.addItemListener(this);
      borderPanel1.add("Center", container1);

      Container cont17 = new Panel(new BorderLayout(0, 0));
      borderPanel1.add("South", cont17);
      Container cont18 = new Panel(new GridLayout(2, 1));
      cont17.add("West", cont18);
      Container cont19 = new Panel(new GridLayout(2, 1));
      cont17.add("Center", cont19);

      label2 = new Label(Idmg.getMsg(6577));
      cont18.add(label2);
      textField1 = new TextField();
      cont19.add(textField1);
      label3 = new Label(Idmg.getMsg(6060));
      cont18.add(label3);
      textField2 = new TextField();
      cont19.add(textField2);
    }
    catch (PropertyVetoException e) { }
      // With Idmg.NOAPI set, the list and fields stay empty. The text listener is attached to the
      // name field only, so edits to the comment never re-run the name check.
      if (!Idmg.NOAPI)
         getViewData();
      textField1.addTextListener(this);
   }

    public String getHTMLTextURL() { return "idmgt00t.htm"; }
    public String getHTMLHelpURL() { return "idmet00t.htm"; }
    public String getHTMLHelpF1URL() { return "idmvt00t.htm"; }

   public String getTitleText()
   {
      return Idmg.getMsg(6571);
   }

   public String getGroupBoxLabel()
   {
      return Idmg.getMsg(6384);
   }

   public static String getTabLabel()
   {
      return Idmg.getMsg(6384);
   }

   /**
    * Needs ivViewObject to be an IDMGTaxonomyView because of the casts below. It always returns
    * true.
    */
   public boolean getViewData()
   {
      boolean rc = true;

      Vector classViews =
         Idmg.getCurrentObservableMiningBase().getMiningBaseView().getTaxonomyViewObjects();

      /* Populate data objects */
      container1.setContents(classViews);
      textField1.setText(((IDMGTaxonomyView)ivViewObject).ivName);
      textField2.setText(((IDMGTaxonomyView)ivViewObject).ivComment);
      container1.setSelectedViewItem((IDMGTaxonomyView)ivViewObject);

      return rc;
   }

   /**
    * Copies the trimmed text back into the view. Nothing is validated here; validation happens in
    * chkOkForNext and validatePanel.
    */
   public boolean updateViewData()
   {
      boolean rc = true;

      /* Extract values from data objects */

      ivViewObject.ivName = textField1.getText().trim();
      ivViewObject.ivComment = textField2.getText().trim();

      return rc;
   }

    public void itemStateChanged( ItemEvent event) 
    {
        // Any item event, including a deselect, marks the panel manager as changed. Only a
        // SELECTED event from the list goes on to copy the chosen entry into the fields.
        if (panelManager != null)
        {
            panelManager.setChanged();
        }
        Object src = event.getSource();

        if (event.getStateChange() == ItemEvent.SELECTED)
        {
            if ( src == container1 )
            {
                DataView_Clicked(event);
                return;
            }
        }
    }
    void DataView_Clicked(ItemEvent event)
    {
        // A null selection leaves both fields as they are.
        IDMGMiningClassView tmp = (IDMGMiningClassView)container1.getSelectedNode();
        if ( tmp != null ) 
        {
            textField1.setText(tmp.ivName);
            textField2.setText(tmp.ivComment);
        }
    }
   public void setPanelManager(IDMGPanelManager p)
   {
      panelManager = p;
      // In notebook mode the view being edited is preselected in the list. The check that follows
      // sets the first button state before the user types anything.
      if (panelManager.getPanelManagerType() == IDMGPanelManager.NOTEBOOK)
     container1.setSelectedViewItem(ivViewObject);

      chkOkForNext();
   }

   /**
    * Decides whether the current name is acceptable. An empty name disables the button. A name
    * that matches any listed view's trimmed name is always rejected in a task guide. Elsewhere
    * such a name is rejected unless it equals the edited view's own name. Example: the list holds
    * "A" and "B" and the view is "A". In a notebook, "A" enables the button and "B" disables it.
    * In a task guide, "A" also disables it.
    */
   void chkOkForNext()
   {
      if (textField1.getText().trim().length() == 0)
      {
         panelManager.setButtonState(0, false);
         invalidReason = noNameSelected;
         return;
      }
        String nmKey = textField1.getText().trim();
      Vector ivClassViews = container1.getContents();
      int i;
      boolean nameFound = false;
        for (i = 0; i < ivClassViews.size(); i++)
        {
           if (nmKey.equals((((IDMGBaseView) ivClassViews.elementAt(i)).ivName).trim()))
           {
              nameFound = true;
           }
        }

        if (nameFound)
        {
            invalidReason = dupNameSelected;
            if (panelManager.getPanelManagerType() == IDMGPanelManager.TASKGUIDE)
            {
                panelManager.setButtonState(0, false);
                return;
            }
            if (!nmKey.equals(ivViewObject.ivName.trim()))
            {
                panelManager.setButtonState(0, false);
                return;
            }
        }

        // Reached when the name is unique, or in a notebook when it is the view's own name. This
        // clears a dupNameSelected set just above.
        invalidReason = 0;
        panelManager.setButtonState(0, true);
   }

   /**
    * Shows the message that matches invalidReason. For a duplicate it scans the list again with
    * the current text. If the name no longer matches and invalidReason is 0, it returns without
    * any dialog.
    */
   public void validatePanel()
   {
      if (invalidReason == noNameSelected)
      {
         IDMGException.displayInfoDialog((Frame)panelManager, Idmg.getMsg(8251),
                    8251);
         return;
      }
        if (invalidReason == dupNameSelected )
        {
            String nmKey = textField1.getText().trim();
           Vector ivClassViews = container1.getContents();
           int i;
           boolean nameFound = false;
            for (i=0; i<ivClassViews.size(); i++)
            {
                if (nmKey.equals((((IDMGBaseView) ivClassViews.elementAt(i)).ivName).trim())) {
             nameFound = true;
                    break;
                }
            }
            if (nameFound)
            {
                if (panelManager.getPanelManagerType() == IDMGPanelManager.TASKGUIDE)
                {
                    IDMGException.displayInfoDialog((Frame)panelManager, Idmg.getMsg(8321, new Object[] {nmKey}),
                    8321);
                    return;
                }
                else
                if (!nmKey.equals(ivViewObject.ivName.trim()))
                {
                    IDMGException.displayInfoDialog((Frame)panelManager, Idmg.getMsg(8321, new Object[] {nmKey}),
                    8321);
                    return;
                }
            }
         return;
        }
    }

    public void textValueChanged(TextEvent e)
    {
        if (panelManager != null)
        {
            panelManager.setChanged();
        }
        chkOkForNext();
    }

    public void update( Observable theObserved, Object theChange )
    {
        int selectedIndex;
      // Only changes that are taxonomy views trigger a refresh. The selection is restored by its
      // position in the list, not by which object it was, and the name check then runs against the
      // new contents.
      if (IDMGTaxonomyView.class.isInstance(theChange) )
      {
            selectedIndex = container1.getSelectedIndex();

            Vector classViews = Idmg.getCurrentObservableMiningBase().getMiningBaseView().getTaxonomyViewObjects();
            /* Populate data objects */
            container1.setContents(classViews);
            container1.setSelectedIndex(selectedIndex);
            container1.getSelectedNode();
            chkOkForNext();
            return;
      }
    }
}

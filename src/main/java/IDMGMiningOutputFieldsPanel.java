/*
 * Lets the user choose between the default output fields (first radio button) and a custom list of
 * output fields, built by copying names from a sorted list of available fields into a second list.
 * The constructor works out whether the view is a classify or a prediction settings view and keeps
 * the matching reference. getViewData then reads that view's stored output fields and data fields
 * into the two lists and sets the radio button and enabled state. The item and action listeners
 * move fields between the lists and keep the four buttons enabled to match the current selections.
 * updateViewData writes the chosen list back into the same view.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyVetoException;
import java.util.Enumeration;
import java.util.Vector;

import symantec.itools.awt.BorderPanel;

public class IDMGMiningOutputFieldsPanel extends IDMGBaseSubPanel implements ItemListener, ActionListener {

    /**
     * Starting width and height of the panel; the north strip and centre border panel are laid out
     * inside these bounds before the resize layout takes over.
     */
    protected static int MaxX = 540;
    protected static int MaxY = 400;

    /**
     * ivViewObj is always set, but only one of ivViewObjClass and ivViewObjPred is set, depending
     * on the view's runtime class; getViewData and updateViewData use the first for mining types
     * 18 and 19 and the second for 20 and 21.
     */
    public IDMGSettingsView          ivViewObj;
    public IDMGClassifySettingsView  ivViewObjClass;
    public IDMGPredictionSettingsView ivViewObjPred;

    Panel              panel1;
    CheckboxGroup      Group1;
    Checkbox           radioButton1;
    Checkbox           radioButton2;
    BorderPanel        borderPanel1;
    BorderPanel        borderPanel2;
    Label              label6;
    IDMGAvailableFieldsList availableFieldsList;
    Button             button1;
    BorderPanel        borderPanel3;
    Label              label7;
    Button             button3;
    Button             button2;
    Button             button4;
    List               list2;
    /**
     * Passed to availableFieldsList.sort; nothing in this class changes it.
     */
    boolean ascending = true;
    /**
     * Class objects shared by all instances, resolved by name on first use in the constructor and
     * reused afterwards.
     */
    static Class classifySettingsViewClass;
    static Class predictionSettingsViewClass;

    public String getGroupBoxLabel () {
       return Idmg.getMsg(6306); }

    public static String getTabLabel () {
       return Idmg.getMsg(6306) ;
    }

    IDMGMiningOutputFieldsPanel ( IDMGBaseView obj) {
    ivViewObj = (IDMGSettingsView) obj;
    // A cached Class is loaded only when still null; if neither subtype matches, both typed
    // references stay null.
    if ( (classifySettingsViewClass != null ? classifySettingsViewClass :
      (classifySettingsViewClass = loadClass("IDMGClassifySettingsView"))).isInstance(obj) ) {
      ivViewObjClass = (IDMGClassifySettingsView) obj;
    } else if ( (predictionSettingsViewClass != null ? predictionSettingsViewClass :
      (predictionSettingsViewClass = loadClass("IDMGPredictionSettingsView"))).isInstance(obj) ) {
      ivViewObjPred = (IDMGPredictionSettingsView) obj;
    }
    // The BorderPanel setters declare PropertyVetoException, which is caught and ignored here.
    try {
                 setLayout(new BorderLayout( 0, 0));
         setSize(MaxX,MaxY);

        panel1 = new Panel();
        panel1.setBounds(0,0,MaxX,50);
        panel1.setLayout(new GridLayout( 2,1));
        add("North",panel1);
        Group1 = new CheckboxGroup();
        radioButton1 = new Checkbox(Idmg.getMsg(6138),Group1, true);
        radioButton1.setBounds(0,0,MaxX,23);
        panel1.add(radioButton1);
        radioButton2 = new Checkbox( Idmg.getMsg(6484),Group1,false);
        radioButton2.setBounds(0,25,MaxX,23);
        panel1.add(radioButton2);
        add("North",panel1);
        BorderPanel borderPanel = new BorderPanel();
        borderPanel.setPadding(2,0,0,0);
        borderPanel.setIPadTop(3);
        borderPanel.setIPadSides(3);
        borderPanel.setIPadBottom(0);
        borderPanel.setBounds(0,50,MaxX,350);
        borderPanel.setBevelStyle(0);
        // Children of borderPanel get absolute bounds first, then are registered with fractional
        // factors on this layout at the end of the try block.
        IDMGResizeLayout resizeLayout = new IDMGResizeLayout();
	borderPanel.setLayout( resizeLayout );
        add("Center",borderPanel);
        borderPanel2 = new BorderPanel();
        borderPanel2.setLayout(new BorderLayout());
        borderPanel2.setPadding(0,0,0,0);
        borderPanel2.setBounds(0,0,230,40);
        ((Container) (borderPanel)).add(borderPanel2);
        label6 = new Label( Idmg.getMsg(6032));
        ((Container) (borderPanel2)).add("Center",label6);
        availableFieldsList = new IDMGAvailableFieldsList();
        availableFieldsList.setBackground(Color.white);
        availableFieldsList.setBounds(0,40,230,150);
        ((Container) (borderPanel)).add(availableFieldsList);
        borderPanel3 = new BorderPanel();
        borderPanel3.setLayout(new BorderLayout());
        borderPanel3.setBounds(300,0,230,40);
        borderPanel3.setPadding(0,0,0,0);
        ((Container) (borderPanel)).add(borderPanel3);
        label7 = new Label(Idmg.getMsg(6306));
        ((Container) (borderPanel3)).add("Center",label7);
        button1 = new Button( Idmg.getMsg(6007));
        button1.setBounds(240,40 ,50,27);
        ((Container) (borderPanel)).add(button1);
        button2 = new Button( Idmg.getMsg(6008));
        button2.setBounds(240,68,50,27);
        ((Container) (borderPanel)).add(button2);
        button3 = new Button( Idmg.getMsg(6000));
        button3.setBounds(240,96,50,27);
        ((Container) (borderPanel)).add(button3);
        button4 = new Button( Idmg.getMsg(6003));
        button4.setBounds(240,124,50,27);
        ((Container) (borderPanel)).add(button4);
        list2 = new List(0,false);
        list2.setBackground(Color.white);
        list2.setBounds(300,40,230,150);
        ((Container) (borderPanel)).add(list2);

//Stuff in Resizing reference
        resizeLayout.add(borderPanel2, 0,  0, 0.5, 0);
        // Left header and list use offset 0 and factor 0.5, right header and list use offset 0.5
        // and factor 0.5; the lists get 1.0 in the last value, the headers 0.
        resizeLayout.add(availableFieldsList, 0, 0, 0.5, 1.0 );
        resizeLayout.add(borderPanel3, 0.5, 0, 0.5, 0.0);
        resizeLayout.add( list2, 0.5, 0, 0.5, 1.0);
        // All four buttons share the same factors (0.5, 0.25, 0, 0), so they stay grouped between
        // the two lists.
        resizeLayout.add( button1, 0.5, 0.25, 0, 0);
        resizeLayout.add( button3, 0.5, 0.25, 0, 0);
        resizeLayout.add( button2, 0.5, 0.25, 0, 0);
        resizeLayout.add( button4, 0.5, 0.25, 0, 0);
    }
    catch (PropertyVetoException e) { }

//Set State info
    availableFieldsList.disable();
    list2.disable();
    button1.disable();
    button2.disable();
    button3.disable();
    button4.disable();
    // With NOAPI set nothing is loaded, so the lists stay empty and disabled with the first radio
    // button selected.
    if (!Idmg.NOAPI) {
      getViewData();
    }
//Add listeners
    availableFieldsList.addItemListener(this);
    list2.addItemListener(this);
    button1.addActionListener(this);
    button2.addActionListener(this);
    button3.addActionListener(this);
    button4.addActionListener(this);
    radioButton1.addItemListener(this);
    radioButton2.addItemListener(this);
    }

/**
    * getHTMLTextURL
    * return the URL to retrieve associated HTML page if any
    */
   public String getHTMLTextURL() {
      // Maps mining types 52 to 56 to a page name; any other type gets the same page as type 56.
      String retval = new String("");
      switch (ivViewObj.getMbType()) {
         case 52:
            retval = "idmga07p.htm";
            break;
         case 53:
            retval = "idmga03p.htm";
            break;
         case 54:
            retval = "idmea05p.htm";
            break;
         case 55:
            retval = "idmga06p.htm";
            break;
         case 56:
            retval = "idmgc00p.htm";
            break;
         default:
            retval = "idmgc00p.htm";
            break;
      }
      return retval;
   }

/**
    * getHTMLHelpURL
    * return the URL to retrieve associated HTML help page if any
    */
   public String getHTMLHelpURL() {
      // Maps mining types 52 to 56 to a help page; any other type gets a fixed default string.
      String retval = new String("");
      switch (ivViewObj.getMbType()) {
         case 52:
            retval = "idmea07p.htm";
            break;
         case 53:
            retval = "idmga03p.htm";
            break;
         case 54:
            retval = "idmea05p.htm";
            break;
         case 55:
            retval = "idmea06p.htm";
            break;
         case 56:
           retval = "idmga04p.htm";
           break;
         default:
            retval = "*Fix*HTMLHELP_DEFAULT*Fix*";
            break;
      }
      return retval;
   }

/**
    * getHTMLHelpF1URL
    * return the URL to retrieve associated context-related help topic
    */
   public String getHTMLHelpF1URL() {
      String retval = new String("");
      switch (ivViewObj.getMbType()) {
         case 52:
            retval = "idmva07p.htm";
            break;
         case 53:
            retval = "idmva03p.htm";
            break;
         case 54:
            retval = "idmva05p.htm";
            break;
         case 55:
            retval = "idmva06p.htm";
            break;
         case 56:
           retval = "idmva04p.htm";
           break;
         default:
            retval = "*Fix*HTMLHELP_DEFAULT*Fix*";
            break;
      }
      return retval;
   }

  /**
    * getTitleText
    */
   public String getTitleText() {
      // Titles come from the message catalogue for types 52 to 56; any other type gets a fixed
      // default string.
      String retval = new String("");
      switch (ivViewObj.getMbType()) {
         case 52:
            retval = Idmg.getMsg(6407);
            break;
         case 53:
            retval = Idmg.getMsg(6404);
            break;
         case 54:
            retval = Idmg.getMsg(6405);
            break;
         case 55:
            retval = Idmg.getMsg(6406);
            break;
         case 56:
            retval = Idmg.getMsg(6408);
            break;
         default:
            retval = "*Fix* Default Title *Fix*";
            break;
      }
      return retval;
   }


    public boolean getViewData () {
      int type = ivViewObj.getMbType();
      // Starts empty, so any mining type other than 18 to 21 takes the empty branch below and
      // selects the first radio button.
      Vector outputFields = new Vector();
      switch (type){
         case 18:
         case 19:
            outputFields = ivViewObjClass.ivOutputFields;
            break;
         case 20:
         case 21:
            outputFields = ivViewObjPred.ivOutputFields;
         default:
            break;
      }
      // An empty stored list means default output; a non-empty one selects the custom option and
      // enables the lists. button1 stays disabled because the available list has no selection yet.
      if (outputFields.isEmpty()) {
         Group1.setSelectedCheckbox(radioButton1);
	 label6.disable();
	 label7.disable();
	 button1.disable();
	 button2.disable();
	 button3.disable();
	 button4.disable();
         } else {
         Group1.setSelectedCheckbox(radioButton2);
	 availableFieldsList.enable();
	 list2.enable();
	 label6.enable();
	 label7.enable();
	 button1.disable();
	 button2.enable();
	 button3.enable();
	 button4.enable();
	 };
      Vector names = new Vector();
      Vector types = new Vector();
      // Stays null for types other than 18 to 21, which leaves the available list empty.
      IDMData data = null;
      switch (type){
         case 18:
         case 19:
            data = ivViewObjClass.ivData;
            break;
         case 20:
         case 21:
            data = ivViewObjPred.ivData;
         default:
            break;
      }
      if (data != null) {
	// names is filled with the field names of the data view; types is filled alongside it but not
	// read here.
	Idmg.getCurrentMiningBaseView().getDataViewObject(data).getFieldsNameType(names, types);
      }

   //Set up available fields box from the field names
    Enumeration enumFields = names.elements();
    availableFieldsList.removeAll();
    while ( enumFields.hasMoreElements()) {
      String field = (String)enumFields.nextElement();
      availableFieldsList.add(field);
    }
    // Available fields are shown sorted, while the selected fields below keep their stored order.
    availableFieldsList.sort(ascending);
   //Set up the fields selected
    Enumeration enum2 = outputFields.elements();
    list2.removeAll();
    while ( enum2.hasMoreElements()) {
      String field2 = (String)enum2.nextElement();
      list2.add(field2);
    }

    return true;
    }

    public boolean updateViewData () {
         int type = ivViewObj.getMbType();
         // Stays empty when the first radio button is selected, so default output is stored as an
         // empty vector, which getViewData reads back as the default choice.
         Vector outputFields = new Vector();

         if (radioButton2.getState()) {
         // Items are copied in display order; for example a list showing B then A is stored as [B,
         // A].
         String[] outputFieldAry = list2.getItems();
         for (int i = 0; i < outputFieldAry.length; i++) {
            outputFields.addElement(outputFieldAry[i]);
         }
         }

         // A new vector replaces the view's reference instead of changing the old one.
         switch (type){
            case 18:
            case 19:
               ivViewObjClass.ivOutputFields = outputFields;
               break;
            case 20:
            case 21:
               ivViewObjPred.ivOutputFields = outputFields;
            default:
               break;
         }
         return true;
      }


     /**
      * Selecting a row enables the matching add (button1) or remove (button3) button. The first
      * radio button disables the whole custom area, and the second enables only what the current
      * selections and counts allow.
      */
     public void itemStateChanged(ItemEvent e) {
    	  Object source = e.getSource();
    	  if (e.getStateChange() == ItemEvent.SELECTED) {
    	     if (source == availableFieldsList) {
    		  button1.enable();
    	     } else {
    		if (source == list2) {
    		    button3.enable();
    		} else {
    		     if (source == radioButton1) {
    			availableFieldsList.disable();
    			button1.disable();
    			button2.disable();
    			button3.disable();
    			button4.disable();
    			list2.disable();
    		     }else {
    			   if (source == radioButton2) {
    				availableFieldsList.enable();
    				list2.enable();
        			if (availableFieldsList.getSelectedIndex() != -1) {
    				  button1.enable();
    				}
        			// For example, with three available fields, no selection and an empty selected
        			// list, only button2 is enabled.
        			if (availableFieldsList.getItemCount() > 0) {
    				  button2.enable();
    				}
        			if (list2.getSelectedIndex() != -1) {
    				  button3.enable();
    				}
        			if (list2.getItemCount() > 0) {
    				  button4.enable();
    				}
    			      }
    		     }
    		}
    	     }
    	  } else {
    	  // On deselection a button is disabled only when its list has no selected row left.
    	  if (e.getStateChange() == ItemEvent.DESELECTED) {
    	     if (source == availableFieldsList) {
    		  if (availableFieldsList.getSelectedIndex() == -1) {
    		    button1.disable();
    		  }
    	     } else {
    		if (source == list2) {
    		  if (list2.getSelectedIndex() == -1) {
    		    button3.disable();
    		  }
    		}
           }
    	  }
    	 }
     }

     public void actionPerformed(ActionEvent e) {
    	  Object source = e.getSource();
    	  if (source == button1) {
    	     // Adds the selected available field with no duplicate check, so the same field can be
    	     // added twice; the list is then non-empty, so button4 is enabled.
    	     list2.addItem(availableFieldsList.getSelectedItem());
    	     button4.enable();
    	  } else {
    	  if (source == button2) {
    	     // Replaces the selected list with every available field, in the available list's
    	     // sorted order.
    	     list2.clear();
    	     for (int i = 0; i < availableFieldsList.getItemCount();i++) {
    		  list2.addItem(availableFieldsList.getItem(i));
    	     }
    	     button4.enable();
    	  } else{
    	  if (source == button3) {
    	     // Removes the selected row. button3 is then disabled until another row is picked, and
    	     // button4 is disabled once the list is empty.
    	     int selected= list2.getSelectedIndex();
    	     if (selected != -1) {
    	        list2.remove(selected);
    	        list2.deselect(selected);
    	     }
    	     button3.disable();
    	     if (list2.getItemCount() == 0) {
    		     button4.disable();
    	       }
    	  } else {
    	  if (source == button4) {
    	     // Clears the selected list and disables both buttons that act on it.
    	     list2.clear();
    	     button3.disable();
    	     button4.disable();
    	  }
    	 }
    	}
       }
     }

    /**
     * Turns the checked ClassNotFoundException into an unchecked error, so the inline lookups in
     * the constructor need no try block.
     */
    static Class loadClass(String className)
    {
      try {
        return Class.forName(className);
      } catch (ClassNotFoundException e) {
        throw new NoClassDefFoundError(e.getMessage());
      }
    }
}

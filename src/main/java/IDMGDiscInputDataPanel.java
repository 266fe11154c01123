/*
 * Builds an AWT sub-panel where the user picks the input data for a mining settings or
 * discretization view. The constructor places the controls at fixed pixel bounds, registers them
 * with resize layouts, fills them through getViewData unless Idmg.NOAPI is set, and then attaches
 * listeners. Selecting an entry in container1 mirrors its name and comment into two read-only text
 * fields. updateViewData later writes the selected entry back to ivViewObj, and the image button
 * opens a task guide.
 */
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyVetoException;
import java.util.Vector;

import symantec.itools.awt.BorderPanel;

/****************************************************/
/*  Disc. InputData SubPanel   */
/****************************************************/

public class IDMGDiscInputDataPanel extends IDMGBaseSubPanel implements ItemListener, ActionListener
{
 //{{DECLARE_CONTROLS
 BorderPanel borderPanel1;
 TextField textField1;
 IDMGContainer container1;
 Label label3;
 Label label2;
 TextField textField2;
 IDMGSingleClickImageButton imageButton1;
 Label label1;
 Checkbox radioButton1;
 CheckboxGroup Group1;
 Checkbox radioButton2;
 BorderPanel borderPanel2;
 Label label5;
 Button button1;
 TextField textField4;
 Label label6;
 Button button2;
 TextField textField5;
 BorderPanel borderPanel3;
 Label label4;
 Button button3;
 TextField textField3;
 //}}

 public IDMGMiningClassView ivViewObj;

 /**
  * The group box and the tab both take their caption from message 6204, so the two labels always
  * match.
  */
 public String getGroupBoxLabel()          { return Idmg.getMsg(6204); }
 public static String getTabLabel()        { return Idmg.getMsg(6204); }
 public String getHTMLTextURL()            { return new String(""); }
 public String getHTMLHelpURL()            { return new String(""); }
 public String getHTMLHelpF1URL()          { return new String(""); }
 public String getTitleText()              { return new String(""); }

  // Fills the controls from the view object.
 public boolean getViewData()
  {
  // The list always offers every data view of the current mining base, whatever the view type, so
  // the selection below can find the stored input data among them.
  Vector contents = Idmg.getCurrentMiningBaseView().getDataViewObjects();
  container1.setContents(contents);

  if (ivViewObj instanceof IDMGSettingsView)
  {
	 IDMGSettingsView sview=(IDMGSettingsView)ivViewObj;
	 if (sview.getInputData() != null)
	 {
	   // The stored input data must be an IDMMiningClass for these casts to succeed.
	   textField1.setText(((IDMMiningClass)sview.getInputData()).getName());
	   textField2.setText(((IDMMiningClass)sview.getInputData()).getComment());
	   // The stored input data is selected in the list so that the fields and the selection agree
	   // when the panel opens.
	   container1.setSelectedViewItem(sview.getInputData());
	 }
  }
  return true;
 }

  // Writes the selected input data back to the view object.
public boolean updateViewData()
{
  // With nothing selected, getSelectedNode's result is cast as it stands, and for a settings view
  // this clears the input data below.
  IDMGDataView selectedNode =  (IDMGDataView) (container1.getSelectedNode());

  if (ivViewObj instanceof IDMGSettingsView)
    {
	 if (selectedNode != null)
       ((IDMGSettingsView)(ivViewObj)).setInputData((IDMData) selectedNode.getProxy());
    else
       ((IDMGSettingsView)(ivViewObj)).setInputData(null);
  }

 else if (ivViewObj instanceof IDMGDiscretizationView)
  {
       ((IDMGDiscretizationView)(ivViewObj)).setDefinitionTableView(selectedNode.getDataTableView());
    }


 return true;
}   


 public void itemStateChanged(ItemEvent e)
{
  Object o = e.getSource();
  // The value 1 is ItemEvent.SELECTED, so deselection events leave the name and comment fields
  // unchanged.
  if (e.getStateChange() == 1)
  {
    if ( o == container1 )
    {
      IDMGBaseView selectedNode = container1.getSelectedNode();
      textField1.setText(selectedNode.ivName);
      textField2.setText(selectedNode.ivComment);
    }

  }
 }
  

// ActionListener method

public void actionPerformed(ActionEvent e)
{
	if ( e.getSource() == imageButton1 )
	{
		// The task guide is built for the current observable mining base.
		IDMGBaseTaskGuide taskGuide = IDMGDataView.getTaskGuide(Idmg.getCurrentObservableMiningBase());
		Frame parentWindow = Idmg.getAppFrame();
		// The guide joins the window list only when the application frame is an IDMGMainPanel, but
		// it is shown in either case.
		if (parentWindow != null && parentWindow instanceof IDMGMainPanel)
			((IDMGMainPanel)parentWindow).addToWindowList(taskGuide,taskGuide.getTitle());
		taskGuide.show();
	}
}


  IDMGDiscInputDataPanel(IDMGMiningClassView viewObj)
  {
    ivViewObj = viewObj;
    // Starting with a null layout lets the setBounds calls below fix each control's first position
    // before the resize layouts take over.
    setLayout(null);

    //{{INIT_CONTROLS
    try {

       // -- Input-Data Box
      this.borderPanel1 = new IDMGBevelLoweredBorderPanel(Idmg.getMsg(6034));
      ((Container)this.borderPanel1).setLayout(null);
      // The vertical stack is fixed in pixels: input box 0 to 200, image button row at 205, first
      // radio button at 246, its box 273 to 323, second radio button at 323, file box 350 to 400.
      this.borderPanel1.setBounds(0,0,540,200);
      add(this.borderPanel1);

	  this.container1 = new IDMGContainer(null,false);
	  this.container1.setBounds(0,0,530,120);
      ((Container)this.borderPanel1).add(this.container1);

      this.label2 = new Label(Idmg.getMsg(6383));
      this.label2.setBounds(0,120,230,30);
      ((Container)this.borderPanel1).add(this.label2);

      this.textField1 = new TextField();
      this.textField1.setBounds(230,120,300,30);
      ((Container)this.borderPanel1).add(this.textField1);

	  this.label3 = new Label(Idmg.getMsg(6059));
      this.label3.setBounds(0,155,230,30);
      ((Container)this.borderPanel1).add(this.label3);

      this.textField2 = new TextField();
      this.textField2.setBounds(230,155,300,30);
      ((Container)this.borderPanel1).add(this.textField2);



        // Input-Data BorderPanel Resize-Layout
      IDMGResizeLayout layout = new IDMGResizeLayout();
      this.borderPanel1.setLayout(layout);
      // Only container1 gets 1.0 in its last two arguments, while the label and text-field rows
      // get 0.0 in the fourth.
      layout.add(this.container1, 0.0,   0.0,    1.0,    1.0);
      layout.add(this.label2,     0.0,   1.0,    0.5,    0.0);
      layout.add(this.textField1, 0.5,   1.0,    0.5,    0.0);
      layout.add(this.label3,     0.0,   1.0,    0.5,    0.0);
      layout.add(this.textField2, 0.5,   1.0,    0.5,    0.0);

	    // image button that opens the task guide
      this.imageButton1 = new IDMGSingleClickImageButton(
      		new StringBuffer().append("file:").append(Idmg.prodDir).
             append("images/idmane01.gif").toString());
      // The 32 by 32 image button sits left of label1, which starts at x 46 and takes the
      // remaining 494 of the 540 pixel width.
      this.imageButton1.setBounds(7,205,32,32);
      this.add(this.imageButton1);

	  this.label1 = new Label(Idmg.getMsg(6089));
      this.label1.setBounds(46,205,494,32);
      this.add(this.label1);


        //CheckBoxGroup
	  this.Group1=new CheckboxGroup();

      this.radioButton1 = new Checkbox(Idmg.getMsg(6438),this.Group1,false);
      this.radioButton1.setBounds(5,246,535,27);
      this.add(this.radioButton1);

      
      this.borderPanel2 = new IDMGBevelLoweredBorderPanel();
      IDMGResizeLayout layout2 = new IDMGResizeLayout();
      this.borderPanel2.setLayout(layout2);
	  this.borderPanel2.setIPadTop(5);
      this.borderPanel2.setBounds(0,273,540,50);
      this.add(this.borderPanel2);

      this.label5 = new Label(Idmg.getMsg(6578),Label.RIGHT);
      this.label5.setBounds(0,0,130,30);
      ((Container)this.borderPanel2).add(this.label5);

	
	
	  // Each IDMGTextFieldWithButton pairs a text field with a button, and the panel keeps direct
	  // references to both parts, taken at 214 and 216.
	  IDMGTextFieldWithButton TWBexe=new IDMGTextFieldWithButton();
	  TWBexe.setBounds(132,0,132,30);
      (this.borderPanel2).add(TWBexe);


	  this.button1 = TWBexe.getButton();

      this.textField4 = TWBexe.getTextField();
	 


	  this.label6 = new Label(Idmg.getMsg(6579),Label.RIGHT);
      this.label6.setBounds(264,0,130,30);
      ((Container)this.borderPanel2).add(this.label6);
	


	  IDMGTextFieldWithButton TWBtask=new IDMGTextFieldWithButton();
	  TWBtask.setBounds(396,0,132,30);
      (this.borderPanel2).add(TWBtask);

      this.textField5 = TWBtask.getTextField();
      this.button2 = TWBtask.getButton();

			
	  // The four cells of this row each get a 0.25 share, with starts at 0, 0.25, 0.5 and 0.75,
	  // matching the 130 to 132 pixel widths set above.
	  layout2.add(this.label5, 0.0,  0.0,    0.25,    0.0);
      layout2.add(TWBexe, 0.25,  0.0,    0.25,    0.0);
      layout2.add(this.label6,0.5,  0.0,    0.25,    0.0);
      layout2.add(TWBtask, 0.75,0.0,    0.25,    0.0);



      this.radioButton2 = new Checkbox(Idmg.getMsg(8205),this.Group1,false);
      this.radioButton2.setBounds(5,323,535,27);
      this.add(this.radioButton2);

     
	  this.borderPanel3 = new IDMGBevelLoweredBorderPanel();
      this.borderPanel3.setLayout(null);
	  this.borderPanel3.setIPadTop(5);
      this.borderPanel3.setBounds(0,350,540,50);
      this.add(this.borderPanel3);

	    this.label4 = new Label(Idmg.getMsg(6314),Label.RIGHT);
	    this.label4.setBounds(0,0,216,30);
	    ((Container)this.borderPanel3).add(this.label4);


	
	IDMGTextFieldWithButton TWBfile=new IDMGTextFieldWithButton();
	TWBfile.setBounds(226,0,304,30);
    (this.borderPanel3).add(TWBfile);

	
	this.textField3= TWBfile.getTextField();
	this.button3=TWBfile.getButton();


         ////Layout

 	  IDMGResizeLayout layout3 = new IDMGResizeLayout();
      // The panel's own null layout is replaced here, after every child has been given its
      // starting bounds.
      this.setLayout(layout3);

		  layout3.add(this.borderPanel1, 0.0,0.0,  1.0,1.0 );
	    layout3.add(this.imageButton1, 0.0,1.0,   0.0,0.0);    
	    layout3.add(this.label1  ,     0.0,1.0,   1.0,0.0);
	    layout3.add(this.radioButton1, 0.0,1.0,   1.0,0.0);
        layout3.add(this.borderPanel2, 0.0,1.0,   1.0,0.0);
		layout3.add(this.radioButton2, 0.0,1.0,   1.0,0.0);
	    layout3.add(this.borderPanel3, 0.0,1.0,   1.0,0.0);

		IDMGResizeLayout layout4 = new IDMGResizeLayout();
      this.borderPanel3.setLayout(layout4);
		// The file label gets zeros in all four arguments, while TWBfile gets 1.0 in the third,
		// unlike the even split in borderPanel2.
		layout4.add(this.label4, 0.0,0.0,   0.0,0.0);
	     layout4.add(TWBfile, 0.0,0.0,   1.0,0.0);

    } catch (PropertyVetoException e) { }
    //}}

    if (! Idmg.NOAPI)
      this.getViewData();
	
    // The name and comment fields only mirror the selected node, so the user cannot edit them.
    this.textField1.setEditable(false);
    this.textField2.setEditable(false);
    // Listeners are attached only after the initial getViewData fill.
    this.imageButton1.addActionListener(this);
    this.container1.addItemListener(this);
  }

}

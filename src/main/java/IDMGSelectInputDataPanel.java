/*
 * Lets the user pick the input data object for a mining settings view, shows that object's name
 * and comment read-only, and offers two optimization radio buttons; in advanced mode it also
 * offers a record selection filter and an options string. getViewData copies the settings view's
 * fields (ivViewObj) into the controls, and updateViewData writes the controls back into those
 * fields. ivOriginalData holds the last data object seen, so a change of data object makes the
 * settings view revalidate its fields. Item and action events mark the panel manager changed, and
 * chkOkForNext enables its button 0 only while a data item is selected. update rebuilds the data
 * list when a data view is passed in, and keeps the same data object selected.
 */
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Observable;
import java.util.Vector;

import symantec.itools.awt.BorderPanel;

public class IDMGSelectInputDataPanel extends IDMGBaseSubPanel
                            implements ItemListener, ActionListener
{
  /**
   * Shared state: ivData, ivOptimizedForTime, ivSelections, ivOptions and advancedMode on this
   * object are what the panel loads from and saves to.
   */
  public IDMGSettingsView ivViewObj;    // the object for the whole tab panel!

  BorderPanel   borderPanel1, borderPanel2, borderPanel3;
  CheckboxGroup Group1;
  /**
   * Lists the data view objects of the current mining base; the proxy of its selected node becomes
   * ivViewObj.ivData in updateViewData.
   */
  IDMGContainer   xIc_InputData;
  IDMGSingleClickImageButton   imageButton1;
  Label         label1;
  Label         label2;
  Label         label3;
  Label         label4;
  Label         label5;
  /**
   * radioButton1 stands for ivOptimizedForTime true and radioButton2 for false; the shared
   * CheckboxGroup keeps only one of them on.
   */
  Checkbox      radioButton1;
  Checkbox      radioButton2;
  /**
   * Composite control whose text field and button are taken out as xTf_Selections and
   * xBt_Selections in the constructor.
   */
  IDMGTextFieldWithButton textFieldWithButton1;
  Button   xBt_Selections;
  TextField xTf_Selections;
  TextField xTf_Options;
  TextField xTf_Name;
  TextField xTf_Comment;

  // each of a new selection in the container should reset the advanced mode data.
  // therefore, need to maintain the object for the most recent one.
  IDMData ivOriginalData;

  // Help
  public String getGroupBoxLabel(){return Idmg.getMsg(6204);}
  public static String getTabLabel(){return Idmg.getMsg(6204);}
  /**
   * Mining base type 18 gets its own page and every other type, listed or not, falls to the same
   * default page; advanced mode picks the variant ending in y instead of i, so type 18 in advanced
   * mode gives idmga00y.htm.
   */
  public String getHTMLTextURL()
  { String msg = new String(""); if(!ivViewObj.advancedMode) {
    switch(ivViewObj.getMbType()){
      case 10:
      case 13:
      case 14:
      case 16:
      case 17:
      case 19:
      case 20:
      case 21:
        msg = "idmgm00i.htm";
        break;
      case 18:
        msg = "idmga00i.htm";
        break;
      default:
        msg = "idmgm00i.htm";
        break;
    }
  } else {
    switch(ivViewObj.getMbType()){
      case 10:
      case 13:
      case 14:
      case 16:
      case 17:
      case 19:
      case 20:
      case 21:
        msg = "idmgm00y.htm";
        break;
      case 18:
        msg = "idmga00y.htm";
        break;
      default:
        msg = "idmgm00y.htm";
        break;
    }
  } return msg; }
  /**
   * Types 16 and 17 share a page; any type other than 10, 13, 14 and 16 to 21 returns the empty
   * string.
   */
  public String getHTMLHelpURL()
  { String msg = new String("");
    if(!ivViewObj.advancedMode) {
      switch(ivViewObj.getMbType()){
        case 10: msg = "idmem01i.htm"; break;
        case 13: msg = "idmem03i.htm"; break;
        case 14: msg = "idmem04i.htm"; break;
        case 16: msg = "idmem2ai.htm"; break;
        case 17: msg = "idmem2ai.htm"; break;
        case 18: msg = "idmem5bi.htm"; break;
        case 19: msg = "idmem5ai.htm"; break;
        case 20: msg = "idmem6ai.htm"; break;
        case 21: msg = "idmem6bi.htm"; break;
        default: break;
      }
    } else {
      switch(ivViewObj.getMbType()){
        case 10: msg = "idmem01y.htm"; break;
        case 13: msg = "idmem03y.htm"; break;
        case 14: msg = "idmem04y.htm"; break;
        case 16: msg = "idmem2ay.htm"; break;
        case 17: msg = "idmem2ay.htm"; break;
        case 18: msg = "idmem5by.htm"; break;
        case 19: msg = "idmem5ay.htm"; break;
        case 20: msg = "idmem6ay.htm"; break;
        case 21: msg = "idmem6by.htm"; break;
        default: break;
      }
    }
    return msg;
  }
  /**
   * Outside advanced mode only type 10 has a page of its own; in advanced mode every listed type
   * maps to one page, and unlisted types return the empty string.
   */
  public String getHTMLHelpF1URL()
  { String msg = new String("");
    if(!ivViewObj.advancedMode) {
      switch(ivViewObj.getMbType()){
        case 10: msg = "idmvc00i.htm"; break;
        case 13: msg = "idmvm00i.htm"; break;
        case 14: msg = "idmvm00i.htm"; break;
        case 16: msg = "idmvm00i.htm"; break;
        case 17: msg = "idmvm00i.htm"; break;
        case 18: msg = "idmvm00i.htm"; break;
        case 19: msg = "idmvm00i.htm"; break;
        case 20: msg = "idmvm00i.htm"; break;
        case 21: msg = "idmvm00i.htm"; break;
        default: break;
      }
    } else {
      switch(ivViewObj.getMbType()){
        case 10: msg = "idmvm00y.htm"; break;
        case 13: msg = "idmvm00y.htm"; break;
        case 14: msg = "idmvm00y.htm"; break;
        case 16: msg = "idmvm00y.htm"; break;
        case 17: msg = "idmvm00y.htm"; break;
        case 18: msg = "idmvm00y.htm"; break;
        case 19: msg = "idmvm00y.htm"; break;
        case 20: msg = "idmvm00y.htm"; break;
        case 21: msg = "idmvm00y.htm"; break;
        default: break;
      }
    }
    return msg;
  }

  /**
   * Each listed mining base type maps to its own message; an unlisted type yields an empty title.
   */
  public String getTitleText(){
    String title = new String("");
    switch(ivViewObj.getMbType()){
      case 10:
        title = Idmg.getMsg(6258); break;
      case 13:
        title = Idmg.getMsg(6261); break;
      case 14:
        title = Idmg.getMsg(6262); break;
      case 16:
        title = Idmg.getMsg(6260); break;
      case 17:
        title = Idmg.getMsg(6259); break;
      case 18:
        title = Idmg.getMsg(6264); break;
      case 19:
        title = Idmg.getMsg(6263); break;
      case 20:
        title = Idmg.getMsg(6267); break;
      case 21:
        title = Idmg.getMsg(6268); break;
      default: break;
    }
    return title;
  }

  public boolean getViewData(){
    // Recorded first so that updateViewData can compare a later selection with the data object
    // that was in place when the panel was loaded.
    ivOriginalData = ivViewObj.ivData;

		Vector views = Idmg.getCurrentObservableMiningBase().getMiningBaseView().getDataViewObjects();
		xIc_InputData.setContents(views);

    // With no data object, no list item is set as selected and both text fields are cleared.
    if( ivViewObj.ivData != null ){
      xTf_Name.setText(((IDMMiningClass)ivViewObj.ivData).getName());
		  xTf_Comment.setText(((IDMMiningClass)ivViewObj.ivData).getComment());
		  xIc_InputData.setSelectedViewItem(ivViewObj.ivData);
    } else {
			xTf_Name.setText("");
			xTf_Comment.setText("");
    }
    // Sets both the group selection and each checkbox's state, so the pair always shows exactly
    // one choice that matches ivOptimizedForTime.
    if(ivViewObj.ivOptimizedForTime) {
		  Group1.setSelectedCheckbox(radioButton1);
      radioButton1.setState(true);
      radioButton2.setState(false);
    } else {
		  Group1.setSelectedCheckbox(radioButton2);
      radioButton1.setState(false);
      radioButton2.setState(true);
    }
    // Type 18 hides the whole optimization box; every other type shows it again, because the panel
    // may be reloaded with a different type.
    switch(ivViewObj.getMbType()){
      case 18:
        borderPanel2.setVisible(false);
        radioButton1.setVisible(false);
        radioButton2.setVisible(false);
        break;
      default:
        borderPanel2.setVisible(true);
        radioButton1.setVisible(true);
        radioButton2.setVisible(true);
        break;
    }

    // An empty selection list shows as blank; otherwise the filter dialog's own formatter builds
    // the display text.
    if(ivViewObj.ivSelections.size()>0) {
      String str = IDMGFilterRecordsDialog.getSelectionDisplayString(ivViewObj.ivSelections);
      xTf_Selections.setText(str);
    } else xTf_Selections.setText("");
		xTf_Options.setText(ivViewObj.ivOptions);
    // The selection field is never editable in either mode and is filled only through the filter
    // dialog; the options field is editable only while it is visible in advanced mode.
    if(ivViewObj.advancedMode) {
		  borderPanel3.setVisible(true);
      label2.setVisible(true);
      label3.setVisible(true);
      xTf_Selections.setVisible(true);
                  xTf_Selections.setEditable(false);
      xTf_Options.setVisible(true);
                  xTf_Options.setEditable(true);
    } else {
		  borderPanel3.setVisible(false);
      label2.setVisible(false);
      label3.setVisible(false);
      xTf_Selections.setVisible(false);
                  xTf_Selections.setEditable(false);
      xTf_Options.setVisible(false);
                  xTf_Options.setEditable(false);
    }

		return true;
	}

  public boolean updateViewData(){

    // No selected node means the settings view gets a null data object.
    IDMGBaseView view = (IDMGBaseView)xIc_InputData.getSelectedNode();
    if( view == null ) ivViewObj.ivData = null;
    else ivViewObj.ivData = (IDMData)view.getProxy();

    // a different data object was chosen: revalidate the fields against it
    if( ivViewObj.ivData != ivOriginalData ) {
	    // When the data object becomes null, fd and ft stay empty, so validateFields is checked
	    // against an empty field list.
	    Vector fd = new Vector();
	    Vector ft = new Vector();
      if( ivViewObj.ivData != null ) {
        IDMGBaseView viewObj = (IDMGBaseView)Idmg.getCurrentMiningBaseView().
                                          getDataViewObject(ivViewObj.ivData);
        ((IDMGDataView)viewObj).getFieldsNameType(fd, ft);
      }
      ivViewObj.validateFields(fd, ft);
      // Moves the baseline forward, so a second save with the same selection does not revalidate
      // again.
      ivOriginalData = ivViewObj.ivData;
    }

    if( radioButton1.getState() == true ) ivViewObj.ivOptimizedForTime = true;
    else ivViewObj.ivOptimizedForTime = false;

    // The options text is saved only in advanced mode, and a null selection list is replaced by an
    // empty vector so later size checks have a list to work on.
    if(ivViewObj.advancedMode) {
      ivViewObj.ivOptions = xTf_Options.getText();
      if( ivViewObj.ivSelections == null )
        ivViewObj.ivSelections = new Vector();
    }

	  return true;
	}

  public void validatePanel() {
    // Only shows an information dialog when nothing is selected and returns no status;
    // panelManager must be a Frame for the cast to succeed.
    if( xIc_InputData.getSelectedNode() == null ) {
      String cannotProcess = Idmg.getMsg(8302, new Object[]
                { Idmg.getMsg(6034), Idmg.getMsg(6089) });
      IDMGException.displayInfoDialog((Frame)panelManager, cannotProcess, 8302);
    }
  }

  public void itemStateChanged(ItemEvent event) {

    // Every item event, including one from radioButton1, marks the settings as changed, even
    // before the event source is checked.
    panelManager.setChanged();

    Object obj = event.getSource();
    if( event.getStateChange() == ItemEvent.SELECTED ){
      // A newly selected data item fills the read-only name and comment and enables the selection
      // filter button.
      if (obj == xIc_InputData) {
        IDMGBaseView viewObj = (IDMGBaseView)xIc_InputData.getSelectedNode();
        xTf_Name.setText(viewObj.ivName);
        xTf_Comment.setText(viewObj.ivComment);
        xTf_Selections.setEditable(false);
        xBt_Selections.setEnabled(true);
      }
    } else if( event.getStateChange() == ItemEvent.DESELECTED ){
      // Deselecting clears the fields and drops any record selections, because those were built
      // from the field names of the data item that was selected before.
      if (obj == xIc_InputData) {
			  xTf_Name.setText("");
			  xTf_Comment.setText("");
        xTf_Selections.setText("");
                    xTf_Selections.setEditable(false);
                    xBt_Selections.setEnabled(false);
        ivViewObj.ivSelections = new Vector();
      }
    }
	  // Recomputes button 0 after every item event, whatever its source.
	  chkOkForNext();
	}//end of itemStateChanged

  public void actionPerformed(ActionEvent event){

    panelManager.setChanged();

	  // Shows a wait cursor while the data view task guide for the current observable mining base
	  // is created and shown, and adds it to the main frame's window list only if that frame
	  // exists.
	  if( event.getSource() == imageButton1 ) {

			setCursor(new Cursor(Cursor.WAIT_CURSOR));
			IDMGBaseTaskGuide newTG = IDMGDataView.getTaskGuide(
                                         Idmg.getCurrentObservableMiningBase());
			IDMGMainPanel frame = (IDMGMainPanel) Idmg.getAppFrame();
			if (frame != null){
				// Add this to the window list
				frame.addToWindowList(newTG, newTG.getTitle());
			}
			newTG.show();
			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    } else if( event.getSource() == xBt_Selections ){
			FilterRecords_Clicked(event);
    }

	}//end of actionPerformed


  protected void chkOkForNext() {
    // Button 0 of the panel manager follows whether the data list has a selected node.
    if( xIc_InputData.getSelectedNode() == null)
      // can't allow the user to proceed unless there is data selected.
	    panelManager.setButtonState( 0, false );
    else panelManager.setButtonState( 0, true );
  }


  public void setPanelManager(IDMGPanelManager panelManager){
    // Called right after the manager is attached, so the button state matches the selection that
    // the constructor's getViewData may already have made.
    this.panelManager = panelManager;
		chkOkForNext();
  }


  public void update(Observable o, Object arg) {

  	// Refreshes only when the notification argument is a data view; other updates are ignored. The
  	// class is looked up by name through loadClass.
  	if (loadClass("IDMGDataView").isInstance(arg)) {

      // This re-selects by data object, so an insert or delete above it keeps the same data view
      // selected.
      int index = xIc_InputData.getSelectedIndex();
      // Remembered before setContents replaces the list; selection is restored by data object when
      // possible, and by the old index only when nothing was selected.
      IDMGBaseView selected = (IDMGBaseView)xIc_InputData.getSelectedNode();

      Vector objs = Idmg.getCurrentMiningBaseView().getDataViewObjects();
      xIc_InputData.setContents(objs);
      if( selected != null )
        xIc_InputData.setSelectedViewItem((IDMData)selected.getProxy());
      else xIc_InputData.setSelectedIndex(index);
      // The name and comment are reread from whatever ends up selected, so a removed data object
      // leaves the fields blank.
      IDMGBaseView viewObj = (IDMGBaseView)xIc_InputData.getSelectedNode();
      if( viewObj == null ) {
        xTf_Name.setText("");
        xTf_Comment.setText("");
      }else{
        xTf_Name.setText(viewObj.getName());
        xTf_Comment.setText(viewObj.getComment());
      }

    } // end of if

  } // end of update


  void FilterRecords_Clicked(ActionEvent event){
  	String str;
		// Fills the dialog with the selected view's field names (an empty list if nothing is
		// selected) and the current selections, then waits on show until the dialog closes.
		IDMGFilterRecordsDialog dlg = new IDMGFilterRecordsDialog((Frame) panelManager);
		Vector fd = new Vector();
		Vector ft = new Vector();
    IDMGDataView viewObj = (IDMGDataView)xIc_InputData.getSelectedNode();
    if( viewObj != null )
      viewObj.getFieldsNameType(fd, ft);
		dlg.setFieldNames(fd);
		dlg.setSelection(ivViewObj.ivSelections);

    dlg.show();
		// blocked on modal dialog wait ...
    Vector selection = new Vector();
	  selection = dlg.getSelection();
		// A null result leaves the selections unchanged. A result holding a single empty inner
		// vector, such as [[]], means the filter was cleared, so the list is reset and the text
		// blanked. Any other result is stored and formatted for display.
		if( selection != null ){
      if( selection.size() == 1 && ((Vector)selection.elementAt(0)).size()==0 ){
        ivViewObj.ivSelections = new Vector();
  			xTf_Selections.setText("");
      } else {
        ivViewObj.ivSelections = selection;
  	    str = IDMGFilterRecordsDialog.getSelectionDisplayString(selection);
  			  xTf_Selections.setText(str);
      }
    }
  }  //end of FilterRecords_Clicked


  IDMGSelectInputDataPanel(IDMGBaseView viewObj) {
    super();

    // The caller must pass a settings view, or this cast fails.
    ivViewObj = (IDMGSettingsView)viewObj;

    // With a null layout, the setBounds calls below place controls while they are being built; the
    // resize layouts set later take over from these positions.
    setLayout(null);

    borderPanel1 = new IDMGBevelLoweredBorderPanel(Idmg.getMsg(6034));
    IDMGResizeLayout lo = new IDMGResizeLayout();
    borderPanel1.setLayout(lo);
    borderPanel1.setBounds(0,0,540,191);
    add(borderPanel1);

    xIc_InputData = new IDMGContainer(null,false);
    xIc_InputData.setBounds(0,0,535,110);
    xIc_InputData.setBackground(new Color(0xFFFFFF));
    borderPanel1.add(xIc_InputData);
    label4 = new Label(Idmg.getMsg(6383));
    label4.setBounds(7,115,162,30);
    borderPanel1.add(label4);
    xTf_Name = new TextField();
    xTf_Name.setBounds(170,115,365,30);
    borderPanel1.add(xTf_Name);
    label5 = new Label(Idmg.getMsg(6059));
    label5.setBounds(7,150,162,30);
    borderPanel1.add(label5);
    xTf_Comment = new TextField();
    xTf_Comment.setBounds(170,150,365,30);
    borderPanel1.add(xTf_Comment);
    lo.add(xIc_InputData, 0, 0, 1, 1);
    lo.add(label4, 0, 1, 0, 0);
    lo.add(xTf_Name, 0, 1, 1, 0);
    lo.add(label5, 0, 1, 0, 0);
    lo.add(xTf_Comment, 0, 1, 1, 0);

     imageButton1 = new IDMGSingleClickImageButton("file:"+Idmg.imagesDir+"idmane01.gif");
  		imageButton1.setBounds(7, 193, 32, 32);
    	add(imageButton1);
    label1 = new Label( Idmg.getMsg(6089));
    label1.setBounds(45,193,420,32);
    add(label1);

    borderPanel2 = new IDMGBevelLoweredBorderPanel( Idmg.getMsg(6227));
    borderPanel2.setLayout(new GridLayout(2, 1, 5, 5));
    borderPanel2.setBounds(0,225,540,85);
    add(borderPanel2);

    Group1 = new CheckboxGroup();
    radioButton1 = new Checkbox(Idmg.getMsg(6301),Group1,true);
    radioButton1.setBounds(0,0,454,43);
    borderPanel2.add(radioButton1);
    radioButton2 = new Checkbox(Idmg.getMsg(6300),Group1,false);
    radioButton2.setBounds(0,0,454,43);
    borderPanel2.add(radioButton2);

    borderPanel3 = new IDMGBevelLoweredBorderPanel( Idmg.getMsg(8426));
    borderPanel3.setLayout(null);
    borderPanel3.setBounds(0,315,540,85);
    add(borderPanel3);

    label2 = new Label( Idmg.getMsg(6171));
    label2.setBounds(0,0,241,28);
    borderPanel3.add(label2);

    textFieldWithButton1 = new IDMGTextFieldWithButton();
    xTf_Selections = textFieldWithButton1.getTextField();
    xBt_Selections = textFieldWithButton1.getButton();
    textFieldWithButton1.setBounds(241,0,294,30);
    borderPanel3.add(textFieldWithButton1);

    label3 = new Label( Idmg.getMsg(6317));
    label3.setBounds(0,32,241,28);
    borderPanel3.add(label3);
    xTf_Options = new TextField();
    xTf_Options.setBounds(241,32,294,30);
    borderPanel3.add(xTf_Options);

    // Replaces the null layout of the panel with a resize layout that is given each top-level
    // component.
    IDMGResizeLayout layout = new IDMGResizeLayout();
    this.setLayout(layout);
    layout.add(borderPanel1, 0, 0, 1, 0.8);
    layout.add(imageButton1, 0, 0.8, 0, 0);
    layout.add(label1, 0, 0.8, 1, 0);
    layout.add(borderPanel2, 0, 0.8, 1, 0.1);
    layout.add(borderPanel3, 0, 0.9, 1, 0.1);

    // borderPanel3 also starts with a null layout and is switched to a resize layout here.
    IDMGResizeLayout layout3 = new IDMGResizeLayout();
    borderPanel3.setLayout(layout3);
    layout3.add(label2, 0, 0, 0, 0);
    layout3.add(textFieldWithButton1, 0, 0, 1, 0);
    layout3.add(label3, 0, 0, 0, 0);
    layout3.add(xTf_Options, 0, 0, 1, 0);

    // Loads the settings into the controls before any listener is registered, so itemStateChanged,
    // which uses panelManager, is not wired during this first load.
    getViewData();

    // Name and comment only mirror the selected data object and are never saved back by
    // updateViewData.
    xTf_Name.setEditable(false);
    xTf_Comment.setEditable(false);

    // create listeners
    xIc_InputData.addItemListener(this);

		imageButton1.addActionListener(this);
    xBt_Selections.addActionListener(this);
    radioButton1.addItemListener(this);

  }//end of construct

  // looks up a class by name
  static Class loadClass(String s) {

    // A missing class is rethrown as NoClassDefFoundError, an unchecked Error, so update can call
    // this without handling a checked exception.
    try {
      return Class.forName(s);
    } catch(ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

}//end of IDMGSelectInputDataPanel

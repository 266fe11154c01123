/*
 * Builds the settings page where the user picks an input data view for a statistics settings
 * object. The page shows that view's name and comment read-only and, in advanced mode, record
 * selections and an options string. getViewData copies state from the shared settings view
 * ivViewObj into the controls, and updateViewData writes the chosen data and options back. Item
 * and action listeners keep the name and comment fields, the selections button and the panel
 * manager's button 0 in step with the container's selection. update reloads the list when a data
 * view changes.
 */
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Cursor;
import java.awt.Frame;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Observable;
import java.util.Vector;

import symantec.itools.awt.BorderPanel;
import symantec.itools.awt.ButtonBase;
import symantec.itools.awt.RadioButtonGroupPanel;

/**
 Input Data page panel.
*/

public class IDMGStatisticsInputDataPanel extends IDMGBaseSubPanel implements ItemListener,ActionListener
{
    /**
     * Settings view whose ivData, ivSelections, ivOptions and advancedMode this panel both reads
     * and writes.
     */
    public IDMGSettingsView   ivViewObj;


  BorderPanel      borderPanel1;
  BorderPanel      borderPanel2;
  BorderPanel      borderPanel3;
  CheckboxGroup    Group1;
  IDMGContainer    xIc_InputData;
  IDMGSingleClickImageButton imageButton1;
  Label label1;
  Label label2;
  Label label3;
  Label label4;
  Label label5;
  RadioButtonGroupPanel radioButtonGroupPanel1;
  Checkbox         radioButton1;
  Checkbox         radioButton2;
  IDMGTextFieldWithButton textFieldWithButton1;
  Button           xBt_Selections;
  TextField        xTf_Selections;
  TextField        xTf_Options;
  TextField        xTf_Name;
  TextField        xTf_Comment;
  /**
   * Data object that was selected when getViewData last ran or updateViewData last revalidated; it
   * is compared by reference to detect a change of input data.
   */
  IDMData ivOriginalData;

    public String getGroupBoxLabel()
    {
        return( Idmg.getMsg(6204) );
    }
    
    public static String getTabLabel()
    {
        return( Idmg.getMsg(6204) );
    }

/**
 * Every type case falls through to default, so only advancedMode matters: "idmga00i.htm" when
 * false, "idmga00y.htm" when true.
 */
public String getHTMLTextURL() 
{
	String url = new String("");

	if (ivViewObj.advancedMode == false)
		switch (ivViewObj.getType())
		{
			case 50:
			case 51:
			case 52:
			case 53:
			case 54:
			case 55:
			case 56:
			default:
				url="idmga00i.htm";
		}
	else
		switch (ivViewObj.getType())
		{
			case 50:
			case 51:
			case 52:
			case 53:
			case 54:
			case 55:
			case 56:
			default: 
				url="idmga00y.htm";
		}
	return (url);
}
	
/**
 * Picks a page per type 50 to 56, ending in i for basic and y for advanced mode; e.g. type 52 in
 * advanced mode gives "idmea07y.htm". Any other type gets the basic type-50 page whatever the
 * mode.
 */
public String getHTMLHelpURL() 
{
	String url = new String("");

	switch (ivViewObj.getType())
	{
		case 50: 
			if (ivViewObj.advancedMode == false)
				url = "idmea01i.htm";
			else
				url = "idmea01y.htm";
			break;
											
		case 51:
			if (ivViewObj.advancedMode == false)
				url = "idmea02i.htm";
			else
				url = "idmea02y.htm";
			break;
											
		case 52:
			if (ivViewObj.advancedMode == false)
				url = "idmea07i.htm";
			else
				url = "idmea07y.htm";
			break;
											
		case 53:
			if (ivViewObj.advancedMode == false)
				url = "idmea03i.htm";
			else
				url = "idmea03y.htm";
			break;
											
		case 54:
			if (ivViewObj.advancedMode == false)
				url = "idmea05i.htm";
			else
				url = "idmea05y.htm";
			break;
											
		case 55:
			if (ivViewObj.advancedMode == false)
				url = "idmea06i.htm";
			else
				url = "idmea06y.htm";
			break;
											
		case 56:
			if (ivViewObj.advancedMode == false)
				url = "idmea04i.htm";
			else
				url = "idmea04y.htm";
			break;
		
		default: 
			url = "idmea01i.htm";
	}
	return (url);
}

/**
 * As in getHTMLTextURL, the type cases fall through, so the result depends on advancedMode alone.
 */
public String getHTMLHelpF1URL() 
{
	String url = new String("");

	if (ivViewObj.advancedMode == false)
		switch (ivViewObj.getType())
		{
			case 50:
			case 51:
			case 52:
			case 53:
			case 54:
			case 55:
			case 56:
			default:
				url="idmva00i.htm";
		}
	else	
		switch (ivViewObj.getType())
		{
			case 50:
			case 51:
			case 52:
			case 53:
			case 54:
			case 55:
			case 56:
			default: 
				url="idmva00y.htm";
		}
	
	return (url);
}

/**
 * Any type outside 50 to 56 falls to message 6402.
 */
public String getTitleText()
{
	String titleText = new String("");
	switch (ivViewObj.getType())
	{
		case 50: 
			titleText  = Idmg.getMsg(6403);
			break;
		case 51:
			titleText  = Idmg.getMsg(6568);
			break;
		case 52:
			titleText  = Idmg.getMsg(6407);
			break;
		case 53:
			titleText  = Idmg.getMsg(6404);
			break;
		case 54:
			titleText  = Idmg.getMsg(6405);
			break;
		case 55:
			titleText  = Idmg.getMsg(6406);
			break;
		case 56:
			titleText  = Idmg.getMsg(6408);
			break;
		default:
			titleText  = Idmg.getMsg(6402);
	}
	return (titleText);
}

/**
 * ivOriginalData is recorded first so that updateViewData can tell whether the user picked
 * different data.
 */
public boolean getViewData()
{

  ivOriginalData = ivViewObj.ivData;

  Vector dv_vec = Idmg.getCurrentObservableMiningBase().getMiningBaseView().getDataViewObjects();
  // The container must hold the data views before ivData can be selected in it.
  xIc_InputData.setContents(dv_vec);

  if (ivViewObj.ivData != null)
  {
    // These casts require ivData to be an IDMMiningClass.
    xTf_Name.setText(((IDMMiningClass)ivViewObj.ivData).getName());
    xTf_Comment.setText(((IDMMiningClass)ivViewObj.ivData).getComment());
    xIc_InputData.setSelectedViewItem(ivViewObj.ivData);
  } else
  {
    xTf_Name.setText("");
    xTf_Comment.setText("");
  }
  // ivSelections is dereferenced here, so it must be non-null whenever this runs.
  if (ivViewObj.ivSelections.size() > 0)
     xTf_Selections.setText(IDMGFilterRecordsDialog.getSelectionDisplayString(ivViewObj.ivSelections));
  else
     xTf_Selections.setText("");

  // ivOptions must be non-null too, since it is also compared with "" below.
  xTf_Options.setText(ivViewObj.ivOptions);
  
  /*
    Adjust the setting of the Advanced flag when it doesn't match the options.
  */
  if (!ivViewObj.ivOptions.equals(""))
     ivViewObj.advancedMode = true;
  
  // Non-empty options force advancedMode on in the shared view. The advanced group is therefore
  // shown whenever options exist. The selections field stays read-only in both modes and is filled
  // only through the filter dialog.
  if (ivViewObj.advancedMode)
  {
      borderPanel3.setVisible(true);
      label2.setVisible(true);
      label3.setVisible(true);
      xTf_Selections.setVisible(true);
      xTf_Selections.setEditable(false);
      xTf_Options.setVisible(true);
      xTf_Options.setEditable(true);
  }  else
  {
      borderPanel3.setVisible(false);
      label2.setVisible(false);
      label3.setVisible(false);
      xTf_Selections.setVisible(false);
      xTf_Selections.setEditable(false);
      xTf_Options.setVisible(false);
      xTf_Options.setEditable(false);
  }
  
   return( true );
}

 

/**
 * Writes the container's selection back into ivViewObj.ivData, or null if nothing is selected.
 */
public boolean updateViewData()
{
    IDMGBaseView iv;
    iv = xIc_InputData.getSelectedNode();
    if (iv == null)
       ivViewObj.ivData = null;
    else
       ivViewObj.ivData = (IDMData)iv.getProxy();
   
   // validateFields runs only when the chosen object differs from ivOriginalData. It gets empty
   // vectors when nothing is selected. ivOriginalData then moves forward, so a second call with
   // the same data does not revalidate.
   if (ivViewObj.ivData != ivOriginalData)
   {
      Vector vNames = new Vector();
      Vector vTypes = new Vector();
      
      if (ivViewObj.ivData  !=  null)
      {
         // Fills vNames and vTypes with the field names and types of the chosen data view.
         Idmg.getCurrentMiningBaseView().getDataViewObject(ivViewObj.ivData).getFieldsNameType(vNames,vTypes);
      }
      ivViewObj.validateFields(vNames,vTypes);
      ivOriginalData = ivViewObj.ivData;
   }
   
   // Options are copied only in advanced mode; in basic mode ivOptions keeps its previous value.
   if (ivViewObj.advancedMode)
   {
      ivViewObj.ivOptions    = xTf_Options.getText();
      if (ivViewObj.ivSelections == null)
         ivViewObj.ivSelections = new Vector();
   }  
   return( true);
}

/**
 * Shows info dialog 8302 when no data is selected. It neither blocks nor returns a result, and
 * panelManager must be a Frame.
 */
public void validatePanel(){

  Object obj;
  obj = xIc_InputData.getSelectedNode();
  if (obj == null)
  {
    IDMGException.displayInfoDialog((Frame)panelManager,Idmg.getMsg(8302,new Object[]{Idmg.getMsg(6034),Idmg.getMsg(6089)}),8302);	
  }

}

/**
 * Acts only when the notification argument is an IDMGDataView. It reloads the list and restores
 * the old index. If the list shrank or reordered, that index may hit another item or none, and
 * name and comment follow whatever ends up selected.
 */
public void update(Observable observedObj, Object arg)
{
    if(IDMGDataView.class.isInstance(arg)){
        int  index;
        index = xIc_InputData.getSelectedIndex();
        Vector dv_vec = Idmg.getCurrentMiningBaseView().getDataViewObjects();
        xIc_InputData.setContents(dv_vec);
        xIc_InputData.setSelectedIndex(index);
        IDMGBaseView iv = xIc_InputData.getSelectedNode();
        if(iv == null)
        {
        xTf_Name.setText("");
        xTf_Comment.setText("");
        }
        else
        {
        xTf_Name.setText(iv.getName());
        xTf_Comment.setText(iv.getComment());
        }
    }
}

/**
 * Any item event marks the panel changed. Selecting data fills name and comment and enables the
 * selections button. Deselecting clears them, disables the button and drops ivSelections, which
 * referred to the previous data's fields. Both paths end by rechecking button 0.
 */
public void itemStateChanged(ItemEvent e)
{
    panelManager.setChanged();
    Object obj = e.getSource();
    if (e.getStateChange() == ItemEvent.SELECTED) {
        if (obj == xIc_InputData)
        {
            // On SELECTED the container is expected to return a node; ib is not null-checked.
            IDMGBaseView ib = xIc_InputData.getSelectedNode();
            xTf_Name.setText(ib.ivName);
            xTf_Comment.setText(ib.ivComment);
            xTf_Selections.setEditable(false);
            xBt_Selections.setEnabled(true);
        }
    } else if(e.getStateChange() == ItemEvent.DESELECTED) {
        if (obj == xIc_InputData)
        {
            xTf_Name.setText("");
            xTf_Comment.setText("");
            xTf_Selections.setEditable(false);
            xBt_Selections.setEnabled(false);
            ivViewObj.ivSelections = new Vector();
        }
    }
    chkOkForNext();
}



/**
 * The image button opens the data view task guide under a wait cursor. The guide is added to the
 * main window list only when an application frame exists. The selections button opens the filter
 * dialog.
 */
public void actionPerformed(ActionEvent e)
{
    panelManager.setChanged();
    if (e.getSource() == imageButton1)
    {
        setCursor(new Cursor(Frame.WAIT_CURSOR));
        IDMGBaseTaskGuide tg = IDMGDataView.getTaskGuide(Idmg.getCurrentObservableMiningBase());
        // Add this Dialog to the open window list
        Frame f = Idmg.getAppFrame();
            
        if ( f != null)
            ((IDMGMainPanel)f).addToWindowList( tg, tg.getTitle() );
            
        tg.show();
        setCursor(new Cursor(Frame.DEFAULT_CURSOR));
    }
    else if(e.getSource()==xBt_Selections){
        FilterRecords_Clicked(e);
    }
}

/**
 * Button 0 of the panel manager is enabled exactly when a data view is selected.
 */
protected void chkOkForNext()
{
    if (xIc_InputData.getSelectedNode() == null)
        panelManager.setButtonState(0, false);
    else
        panelManager.setButtonState(0, true );
}


/**
 * chkOkForNext needs panelManager, so it runs right after assignment; the constructor does not
 * call it.
 */
public void setPanelManager( IDMGPanelManager aPanelManager)
{
    panelManager = aPanelManager;
    chkOkForNext();
}
   
  /**
   * Passes the selected view's field names (none if nothing is selected) and the current
   * selections to the dialog, then reads the selection back once show returns. A null result
   * leaves ivSelections and the text field unchanged.
   */
  void FilterRecords_Clicked(ActionEvent e){
    // Create the dialog
    IDMGFilterRecordsDialog filterRecordsDialog1 = new IDMGFilterRecordsDialog((Frame)panelManager);
    Vector fieldNames = new Vector();
    Vector fieldTypes = new Vector();
    // The cast requires container nodes to be IDMGDataView objects.
    IDMGDataView selectedNode = (IDMGDataView)xIc_InputData.getSelectedNode();
    
    if(selectedNode != null)
        selectedNode.getFieldsNameType(fieldNames, fieldTypes);
    
    // Set selected values
    filterRecordsDialog1.setFieldNames(fieldNames);
    filterRecordsDialog1.setSelection(ivViewObj.ivSelections);
    // Show the dialog

    filterRecordsDialog1.show();
    // Get the updated selection data
    Vector _sel= new Vector();

    // The empty Vector created above is discarded here.
    _sel = filterRecordsDialog1.getSelection();
    if(_sel != null)
    {
        ivViewObj.ivSelections = _sel;
        xTf_Selections.setText(IDMGFilterRecordsDialog.getSelectionDisplayString(_sel));
    }
}
     

    /**
     Constructor. Builds the panel layout and loads the view data.
    */
    IDMGStatisticsInputDataPanel(IDMGBaseView view) {
    
    // The passed view must be an IDMGSettingsView, or this cast throws.
    ivViewObj = (IDMGSettingsView)view;
  IDMGResizeLayout bl = new IDMGResizeLayout();
  setLayout(bl);

  // Each child gets initial pixel bounds here and is later registered with its IDMGResizeLayout
  // using four factors.
  borderPanel1 = new IDMGBevelLoweredBorderPanel(Idmg.getMsg(6034));
  try { borderPanel1.setIPadSides(5); } catch (java.beans.PropertyVetoException ex) {}
  IDMGResizeLayout fbl = new IDMGResizeLayout();
  borderPanel1.setLayout(fbl);
  borderPanel1.setBounds(0 ,0 ,540, 245);
  add( borderPanel1);

  xIc_InputData = new IDMGContainer(null, false);

  xIc_InputData.setBounds(0 ,0 ,525, 160);
  borderPanel1.add( xIc_InputData);

  label4 = new Label(Idmg.getMsg(6383));
  label4.setBounds(0 ,165 ,170, 30);
  borderPanel1.add( label4);

  xTf_Name = new TextField();
  xTf_Name.setBounds(180 ,165 ,345, 30);
  borderPanel1.add( xTf_Name);

  label5 = new Label(Idmg.getMsg(6059));
  label5.setBounds(0 ,200 ,170, 30);
  borderPanel1.add( label5);

  xTf_Comment = new TextField();
  xTf_Comment.setBounds(180 ,200 ,345, 30);
  borderPanel1.add( xTf_Comment);

  fbl.add( xIc_InputData, 0.000000,  0.000000,  1.000000,  1.000000);
  fbl.add( label4, 0.000000,  1.000000,  0.500000,  0.000000);
  fbl.add( xTf_Name, 0.500000,  1.000000,  0.500000,  0.000000);
  fbl.add( label5, 0.000000,  1.000000,  0.500000,  0.000000);
  fbl.add( xTf_Comment, 0.500000,  1.000000,  0.500000,  0.000000);

  imageButton1 = new IDMGSingleClickImageButton("file:"+Idmg.imagesDir+"idmane01.gif");
  imageButton1.setBounds(7 ,250 ,32, 32);
  add( imageButton1);

  label1 = new Label(Idmg.getMsg(6089));
  label1.setBounds(45 ,250 ,490, 32);
  add( label1);

  borderPanel3 = new IDMGBevelLoweredBorderPanel(Idmg.getMsg(8426));
  IDMGResizeLayout ebl = new IDMGResizeLayout();
  borderPanel3.setLayout(ebl);
  borderPanel3.setBounds(0 ,290 ,540, 110);
  try { borderPanel3.setIPadSides(5); } catch (java.beans.PropertyVetoException ex) {}
  add( borderPanel3);

  label2 = new Label(Idmg.getMsg(6171));
  label2.setBounds(0 ,0 ,170, 30);
  borderPanel3.add( label2);

  textFieldWithButton1 = new IDMGTextFieldWithButton();
  // The inner text field and button are pulled out so visibility, editability and the action
  // listener can address them separately.
  xTf_Selections  = textFieldWithButton1.getTextField();
  xBt_Selections    = textFieldWithButton1.getButton();
  textFieldWithButton1.setBounds(180 ,0 ,345, 30);
  borderPanel3.add( textFieldWithButton1);

  label3 = new Label(Idmg.getMsg(6317));
  label3.setBounds(0 ,43 ,170, 30);
  borderPanel3.add( label3);

  xTf_Options = new TextField();
  xTf_Options.setBounds(180 ,43 ,345, 30);
  borderPanel3.add( xTf_Options);

  ebl.add( label2, 0.000000,  0.000000,  0.500000,  0.000000);
  ebl.add( textFieldWithButton1, 0.500000,  0.000000,  0.500000,  0.000000);
  ebl.add( label3, 0.000000,  0.000000,  0.500000,  0.000000);
  ebl.add( xTf_Options, 0.500000,  0.000000,  0.500000,  0.000000);
  bl.add( borderPanel1, 0.000000,  0.000000,  1.000000,  1.000000);
  bl.add( imageButton1, 0.000000,  1.000000,  0.000000,  0.000000);
  bl.add( label1, 0.000000,  1.000000,  1.000000,  0.000000);
  bl.add( borderPanel3, 0.000000,  1.000000,  1.000000,  0.000000);
  
  // With Idmg.NOAPI set, no view data is loaded and the controls start empty.
  if ( !Idmg.NOAPI)
        getViewData();
  // Name and comment only mirror the selected data view, so they are read-only.
  xTf_Name.setEditable(false);
  xTf_Comment.setEditable(false);
  // Listeners are attached after getViewData, so its setContents and selection calls cannot reach
  // itemStateChanged.
  xIc_InputData.addItemListener(this);
  ((ButtonBase)imageButton1).addActionListener(this);
  xBt_Selections.addActionListener(this);
 }
}

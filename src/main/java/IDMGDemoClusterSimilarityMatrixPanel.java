/*
 * Pairs fields of a clustering settings view with named value mappings and shows each pair as a
 * row of a two-column list. getViewData fills the field choice and the list from the view's active
 * fields and their field parameters. updateViewData writes the list back to the view, first
 * clearing the mapping of every field parameter and then setting the mapping named in each row.
 * The item, action and text handlers keep the choice, the mapping text field and the list in step,
 * and each handler ends with buttonState, which enables or disables Add, Update, Delete and the
 * ellipsis button. The constructor builds the layout and loads the data before it registers any
 * listeners.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.beans.PropertyVetoException;
import java.util.Enumeration;
import java.util.Observable;
import java.util.Vector;

import symantec.itools.awt.BorderPanel;
import symantec.itools.awt.MultiList;
import symantec.itools.awt.WrappingLabel;

public class IDMGDemoClusterSimilarityMatrixPanel extends IDMGBaseSubPanel implements ItemListener, ActionListener, TextListener
{

	/**
	 * The settings view this panel reads and writes; its ivActiveFields, ivClusFieldParams, ivData
	 * and ivMiningBase are all used below.
	 */
	public IDMGClusteringSettingsView				ivViewObj;

	BorderPanel xBorderPanel_supporttedFuncsGroupBox;
	Panel xPanel_supportedFuncs;
	Button xPushButton_Add;
	Button xPushButton_Update;
	Button xPushButton_Delete;
	Panel xPanel_FuncsCombo;
	Button xPushButtonEllipsis;
	TextField xLabel_ValueMapping;
	BorderPanel xBorderPanel_ActiveFieldGroupBox;
	WrappingLabel xLabel_TieldsintheModel;
	IDMGChoice xOptionMenu_ActiveField;
	BorderPanel xBorderPanel_ValueMappingGroupBox;
	WrappingLabel xLabel_ValueMapping_Label;
	BorderPanel xBorderPanel_FieldsSettings;
	IDMGExpandableMultiList xMultiList_FieldsSettings;
	/**
	 * Set each time the ellipsis button opens a dialog; once set, update passes every observer
	 * notification on to it.
	 */
	IDMGValueMappingDialog vmDialog;

	boolean ascending = true;

	/**
	 * Cached IDMGDataView class, looked up through classForName on the first call to update and
	 * reused afterwards.
	 */
	static Class dataViewClass;

	public String getHTMLTextURL()
	{
		return new String("idmgm2b3.htm");
	}

	public String getHTMLHelpURL()
	{
		return new String("idmem2b3.htm");
	}

	public String getHTMLHelpF1URL()
	{
		return new String("idmvm2b3.htm");
	}

	public String getGroupBoxLabel()
	{
		// The group box label, the tab label and the heading of the fields-settings border panel
		// all use message 6388.
		return Idmg.getMsg(6388);
	}

	public static String getTabLabel()
	{
		return Idmg.getMsg(6388);
	}

	public String getTitleText()
	{
		return Idmg.getMsg(6259);
	}

	public boolean getViewData()
	{

		// reset the gui object

		if(ivViewObj.ivActiveFields.isEmpty()) return true;

		int sizeOfaf = ivViewObj.ivActiveFields.size();
		Vector fieldName = new Vector();
		Vector newOptions = new Vector();
		Idmg.getCurrentMiningBaseView().getDataViewObject(ivViewObj.ivData).getFieldsNameType(fieldName, newOptions);
		// The choice is rebuilt with the message 6006 entry first, and buttonState treats that
		// entry as no field chosen.
		xOptionMenu_ActiveField.removeAll();
		xOptionMenu_ActiveField.add(Idmg.getMsg(6006));
		xMultiList_FieldsSettings.clear();
		// Counts only the rows actually added, so the list has no gaps: with three fields where
		// the second has no mapping, rows 0 and 1 are filled.
		int curRow = -1;

		for(int i=0;i<sizeOfaf;i++)
		{
			String temp = (String)ivViewObj.ivActiveFields.elementAt(i);
			int iDataViewFieldType = ((Integer)newOptions.elementAt(fieldName.indexOf(temp))).intValue();
			// Only fields whose data-view type is 0 or 2 go into the choice; fields of any other
			// type are skipped entirely.
			if(iDataViewFieldType==0||iDataViewFieldType==2)
			{
				xOptionMenu_ActiveField.add(temp);
				IDMClusFieldParams temp2 = (IDMClusFieldParams)ivViewObj.ivClusFieldParams.get(temp);
				IdmDouble dlo = new IdmDouble();
				IdmInt dweight = new IdmInt();
				IdmDouble dl = new IdmDouble();
				IdmInt dstddeviation = new IdmInt();
				IdmProxyRef vmref = new IdmProxyRef();
				IdmString nmc = new IdmString();
				// get fills the six holders as out-parameters; only the value-mapping reference is
				// used here.
				temp2.get(dlo,dweight,dl,dstddeviation,vmref,nmc);
				IDMValueMapping temp3 = (IDMValueMapping)vmref.ivRef;
				// A field without a mapping is still offered in the choice but gets no row, so
				// buttonState later treats it as one that can be added.
				if(temp3==null) continue;
				((MultiList)xMultiList_FieldsSettings).addTextCell(++curRow,0,temp);
				((MultiList)xMultiList_FieldsSettings).addTextCell(curRow,1,temp3.getName());
			}
		}

		// Only the choice is sorted; the list rows keep the order of the active fields.
		xOptionMenu_ActiveField.sort(ascending);
		buttonState();

		return true;
	}

	public boolean updateViewData()
	{

		// reset the view object

		Enumeration enum1 = ivViewObj.ivClusFieldParams.elements();
		// First pass: every field parameter is rewritten with its own values but a null mapping,
		// so a field whose row was deleted loses its mapping.
		while(enum1.hasMoreElements())
		{
			IDMClusFieldParams temp2 = (IDMClusFieldParams)enum1.nextElement();
			IdmDouble dlo = new IdmDouble();
			IdmInt dweight = new IdmInt();
			IdmDouble dl = new IdmDouble();
			IdmInt dstddeviation = new IdmInt();
			IdmProxyRef vmref = new IdmProxyRef();
			IdmString nmc = new IdmString();
			temp2.get(dlo,dweight,dl,dstddeviation,vmref,nmc);
			temp2.update(dlo.ivValue,dweight.ivValue,dl.ivValue,dstddeviation.ivValue,null,nmc.ivValue);
		}

		// Second pass: each remaining row sets the mapping of its field, which must be a key in
		// ivClusFieldParams.
		for(int i=0;i<((MultiList)xMultiList_FieldsSettings).getNumberOfRows();i++)
		{
			String nameFromView=((MultiList)xMultiList_FieldsSettings).getCellText(i,0);
			String vmName=((MultiList)xMultiList_FieldsSettings).getCellText(i,1);
			IDMValueMapping setting = null;
			// A name not found among the mining base's value mappings leaves setting null, so that
			// field's mapping stays cleared.
			if(ivViewObj.ivMiningBase.ivValueMappings.containsKey(vmName))
				setting = (IDMValueMapping) ivViewObj.ivMiningBase.ivValueMappings.get(vmName);
			IDMClusFieldParams temp2 = (IDMClusFieldParams)ivViewObj.ivClusFieldParams.get(nameFromView);
			IdmDouble dlo = new IdmDouble();
			IdmInt dweight = new IdmInt();
			IdmDouble dl = new IdmDouble();
			IdmInt dstddeviation = new IdmInt();
			IdmProxyRef vmref = new IdmProxyRef();
			IdmString nmc = new IdmString();
			temp2.get(dlo,dweight,dl,dstddeviation,vmref,nmc);
			temp2.update(dlo.ivValue,dweight.ivValue,dl.ivValue,dstddeviation.ivValue,setting,nmc.ivValue);
		}
		return true;
	}

	public void update(Observable obsObj, Object arg)
	{

		if (vmDialog != null)
		{
			vmDialog.update(obsObj, arg);
		}

		// The conditional expression caches the class lookup; the panel reloads only when arg is
		// the same data view as ivData.
		if(((dataViewClass != null ? dataViewClass : (dataViewClass = classForName("IDMGDataView"))).isInstance(arg))&&(ivViewObj.ivData!=null)&&
			(((IDMGDataView)arg).equals(ivViewObj.ivData)))
		{
			switch(((IDMGDataView)arg).getUpdateType())
			{
				// Update type 3 reloads the choice and the list; every other update type is
				// ignored.
				case 3:
					getViewData();
					return;

				default:
					return;
			}
		}

		return;
	}

	public void textValueChanged(TextEvent textevent)
	{
		// The mapping text field is read-only, so this fires only when code sets its text, for
		// example after a dialog OK, which may enable Add.
		panelManager.setChanged();
		buttonState();
	}

	public void itemStateChanged(ItemEvent ie)
	{

		panelManager.setChanged();

		Object source = ie.getSource();

		if(ie.getStateChange()==ItemEvent.SELECTED)
		{
			// Selecting a row moves the choice to that row's field and shows its mapping.
			if(source==xMultiList_FieldsSettings)
			{
				int temp = ((MultiList)xMultiList_FieldsSettings).getSelectedRow();
				xOptionMenu_ActiveField.select(((MultiList)xMultiList_FieldsSettings).getCellText(temp,0));
				xLabel_ValueMapping.setText(((MultiList)xMultiList_FieldsSettings).getCellText(temp,1));
			}
			else if(source==xOptionMenu_ActiveField)
			{
				// Choosing a field selects its row if it has one; otherwise the list selection and
				// the text are cleared, so an Add begins with an empty mapping.
				int temp2 = mRowOf(xOptionMenu_ActiveField.getSelectedItem());

				if(temp2 == -1)
				{
					((MultiList)xMultiList_FieldsSettings).deselectAll();
					xLabel_ValueMapping.setText("");
				}
				else
				{
					((MultiList)xMultiList_FieldsSettings).setSelectedRow(temp2);
					xLabel_ValueMapping.setText(((MultiList)xMultiList_FieldsSettings).getCellText(temp2,1));
				}
			}
		}
		else if(ie.getStateChange()==ItemEvent.DESELECTED)
		{
			if(source == xMultiList_FieldsSettings)
			{
				// When a deselection leaves no row selected, the choice returns to the
				// placeholder, which then disables every button.
				if(((MultiList)xMultiList_FieldsSettings).getSelectedRow() == -1)
				{
					xOptionMenu_ActiveField.select(Idmg.getMsg(6006));
					xLabel_ValueMapping.setText("");
				}
			}
		}

		buttonState();
	}


	public void actionPerformed(ActionEvent actionevent)
	{

		panelManager.setChanged();

		Object source = actionevent.getSource();
		if (source == xPushButtonEllipsis)
		{
			Vector v = new Vector();
			// The dialog is seeded with the current mapping text and given this panel, so its OK
			// arrives here again as an action event.
			vmDialog = new IDMGValueMappingDialog((Frame)panelManager, this, xLabel_ValueMapping.getText().trim(), v, 2, true);
			vmDialog.show();
		}

		else if(source == xPushButton_Add)
		{

			// Add appends at the next free index; the item listener is detached while the new row
			// is selected so that this selection does not reenter itemStateChanged.
			int targetRow=((MultiList)xMultiList_FieldsSettings).getNumberOfRows();
			((MultiList)xMultiList_FieldsSettings).addTextCell(targetRow,0,xOptionMenu_ActiveField.getSelectedItem());
			((MultiList)xMultiList_FieldsSettings).addTextCell(targetRow,1,xLabel_ValueMapping.getText());

			((MultiList)xMultiList_FieldsSettings).removeItemListener(this);
			((MultiList)xMultiList_FieldsSettings).deselectAll();
			((MultiList)xMultiList_FieldsSettings).setSelectedRow(targetRow);
			((MultiList)xMultiList_FieldsSettings).addItemListener(this);

		}
		else if(source == xPushButton_Update)
		{

			// buttonState enables Update only when the chosen field already has a row, and it
			// selects that row at the same time, so the selected row is the chosen field's row.
			int temp2=((MultiList)xMultiList_FieldsSettings).getSelectedRow();
			((MultiList)xMultiList_FieldsSettings).addTextCell(temp2,0,xOptionMenu_ActiveField.getSelectedItem());
			((MultiList)xMultiList_FieldsSettings).addTextCell(temp2,1,xLabel_ValueMapping.getText());

		}
		else if(source == xPushButton_Delete)
		{

			((MultiList)xMultiList_FieldsSettings).removeRow(((MultiList)xMultiList_FieldsSettings).getSelectedRow());
			// After Delete the choice goes back to the placeholder, so buttonState disables every
			// button.
			xOptionMenu_ActiveField.select(Idmg.getMsg(6006));
			xLabel_ValueMapping.setText("");

		}

		String cmd = actionevent.getActionCommand();
		// A null command becomes an empty string so the equals test below can run on it.
		if (cmd == null)
		{
			cmd = new String();
		}

		// On OK the source is the dialog itself; setting the text fires textValueChanged before
		// the dialog is disposed.
		if (cmd.equals(IDMGValueMappingDialog.OK_EVENT))
		{
			IDMGValueMappingDialog valueMappingDialog = (IDMGValueMappingDialog)source;
			xLabel_ValueMapping.setText(valueMappingDialog.getValueMappingString());
			valueMappingDialog.dispose();
		}

		buttonState();
	}

	protected void buttonState()
	{
		// Three states: the placeholder disables all buttons; a field that already has a row
		// allows ellipsis, Update and Delete; any other field allows ellipsis, and Add only once
		// the mapping text is not blank.
		String targetChoice=xOptionMenu_ActiveField.getSelectedItem();

		if(targetChoice.equals(Idmg.getMsg(6006)))
		{
			xPushButtonEllipsis.setEnabled(false);
			xPushButton_Add.setEnabled(false);
			xPushButton_Update.setEnabled(false);
			xPushButton_Delete.setEnabled(false);
		}

		else if(mIsInList(targetChoice))
		{
			// The field's row is reselected with the listener detached, because a listener-driven
			// selection would call itemStateChanged, which calls this method again.
			xPushButtonEllipsis.setEnabled(true);
			xPushButton_Add.setEnabled(false);
			xPushButton_Update.setEnabled(true);
			xPushButton_Delete.setEnabled(true);

			((MultiList)xMultiList_FieldsSettings).removeItemListener(this);
			((MultiList)xMultiList_FieldsSettings).deselectAll();
			((MultiList)xMultiList_FieldsSettings).setSelectedRow(mRowOf(targetChoice));
			((MultiList)xMultiList_FieldsSettings).addItemListener(this);
		}

		else
		{
			xPushButtonEllipsis.setEnabled(true);
			xPushButton_Update.setEnabled(false);
			xPushButton_Delete.setEnabled(false);
			if(xLabel_ValueMapping.getText().trim().length()>0)
				xPushButton_Add.setEnabled(true);
			else xPushButton_Add.setEnabled(false);
		}
	}

	protected void chkOkForNext()
	{
		// Enables button 0 of the panel manager unconditionally; this panel sets no condition for
		// moving on.
		panelManager.setButtonState(0, true);
	}

	public void setPanelManager(IDMGPanelManager imgb)
	{
		panelManager = imgb;
		// Runs chkOkForNext as soon as the manager is known, so button 0 is enabled from the
		// start.
		chkOkForNext();
	}

	private boolean mIsInList(String targetChoice)
	{
		// Linear scan of the first column; field names are compared exactly.
		for(int i=0;i<((MultiList)xMultiList_FieldsSettings).getNumberOfRows();i++)
			if(targetChoice.equals(((MultiList)xMultiList_FieldsSettings).getCellText(i,0))) return true;
		return false;
	}

	private String mVmNameOf(String targetChoice)
	{
		for(int i=0;i<((MultiList)xMultiList_FieldsSettings).getNumberOfRows();i++)
		{
			String targetString = ((MultiList)xMultiList_FieldsSettings).getCellText(i,0);
			String vmName = ((MultiList)xMultiList_FieldsSettings).getCellText(i,1);
			if(targetChoice.equals(targetString))
				return vmName;
		}
		// Returns an empty string when no row's first cell matches.
		return "";
	}

	private int mRowOf(String targetChoice)
	{
		for(int i=0;i<((MultiList)xMultiList_FieldsSettings).getNumberOfRows();i++)
			if(targetChoice.equals(((MultiList)xMultiList_FieldsSettings).getCellText(i,0))) return i;
		// Returns the index of the first matching row, or -1 when none matches; callers rely on -1
		// meaning no row.
		return -1;
	}

	IDMGDemoClusterSimilarityMatrixPanel(IDMGBaseView idmgview)
	{
		ivViewObj = (IDMGClusteringSettingsView)idmgview;
		try
		{
			IDMGResizeLayout xResizeLayout_Outter = new IDMGResizeLayout();
			setLayout(xResizeLayout_Outter);
			xBorderPanel_supporttedFuncsGroupBox = new IDMGBevelLoweredBorderPanel(Idmg.getMsg(6379));
			xBorderPanel_supporttedFuncsGroupBox.setLayout(new BorderLayout(0, 0));
			xBorderPanel_supporttedFuncsGroupBox.setBounds(0, 0, 540, 150);
			add(xBorderPanel_supporttedFuncsGroupBox);
			xPanel_supportedFuncs = new Panel();
			xPanel_supportedFuncs.setLayout(new FlowLayout(2, 5, 5));
			xPanel_supportedFuncs.setBounds(0, 100, 520, 33);
			((Container)xBorderPanel_supporttedFuncsGroupBox).add("South", xPanel_supportedFuncs);
			xPushButton_Add = new Button(Idmg.getMsg(6013));
			xPushButton_Add.setBounds(300, 5, 35, 27);
			xPanel_supportedFuncs.add(xPushButton_Add);
			xPushButton_Update = new Button(Idmg.getMsg(6434));
			xPushButton_Update.setBounds(340, 5, 54, 27);
			xPanel_supportedFuncs.add(xPushButton_Update);
			xPushButton_Delete = new Button(Idmg.getMsg(6113));
			xPushButton_Delete.setBounds(399, 5, 50, 27);
			xPanel_supportedFuncs.add(xPushButton_Delete);
			xPanel_FuncsCombo = new Panel();
			IDMGResizeLayout xResizeLayout_supportedFuncs = new IDMGResizeLayout();
			xPanel_FuncsCombo.setLayout(xResizeLayout_supportedFuncs);
			xPanel_FuncsCombo.setBounds(0, 0, 540, 100);
			((Container)xBorderPanel_supporttedFuncsGroupBox).add("Center", xPanel_FuncsCombo);
			xOptionMenu_ActiveField = new IDMGChoice();
			xOptionMenu_ActiveField.setBounds(0, 41, 270, 30);
			xPanel_FuncsCombo.add(xOptionMenu_ActiveField);
			// The text field and the ellipsis button come from one composite, and the text field
			// is made read-only, so the mapping text changes only through code.
			IDMGTextFieldWithButton xTextButton_ValueMapping = new IDMGTextFieldWithButton();
			xTextButton_ValueMapping.setBounds(270, 41, 270, 30);
			xPushButtonEllipsis = xTextButton_ValueMapping.getButton();
			xLabel_ValueMapping = xTextButton_ValueMapping.getTextField();
			xLabel_ValueMapping.setEditable(false);
			xPanel_FuncsCombo.add(xTextButton_ValueMapping);
			xBorderPanel_ActiveFieldGroupBox = new IDMGBevelLineBorderPanel();
			xBorderPanel_ActiveFieldGroupBox.setLayout(new BorderLayout(0, 0));
			xBorderPanel_ActiveFieldGroupBox.setBounds(0, 0, 270, 40);
			xPanel_FuncsCombo.add(xBorderPanel_ActiveFieldGroupBox);
			xLabel_TieldsintheModel = new WrappingLabel();
			xLabel_TieldsintheModel.setText(Idmg.getMsg(6012));
			((Container)xBorderPanel_ActiveFieldGroupBox).add("Center", xLabel_TieldsintheModel);
			xBorderPanel_ValueMappingGroupBox = new IDMGBevelLineBorderPanel();
			xBorderPanel_ValueMappingGroupBox.setLayout(new BorderLayout(0, 0));
			xBorderPanel_ValueMappingGroupBox.setBounds(270, 0, 270, 40);
			xPanel_FuncsCombo.add(xBorderPanel_ValueMappingGroupBox);
			xLabel_ValueMapping_Label = new WrappingLabel();
			xLabel_ValueMapping_Label.setText(Idmg.getMsg(6455));
			((Container)xBorderPanel_ValueMappingGroupBox).add("Center", xLabel_ValueMapping_Label);
			xResizeLayout_supportedFuncs.add(xBorderPanel_ActiveFieldGroupBox, 0.0D, 0.0D, 0.5D, 0.0D);
			xResizeLayout_supportedFuncs.add(xBorderPanel_ValueMappingGroupBox, 0.5D, 0.0D, 0.5D, 0.0D);
			xResizeLayout_supportedFuncs.add(xOptionMenu_ActiveField, 0.0D, 0.0D, 0.5D, 0.0D);
			xResizeLayout_supportedFuncs.add(xTextButton_ValueMapping, 0.5D, 0.0D, 0.5D, 0.0D);
			xBorderPanel_FieldsSettings = new IDMGBevelLoweredBorderPanel(Idmg.getMsg(6388));
			xBorderPanel_FieldsSettings.setLayout(new BorderLayout(0, 0));
			xBorderPanel_FieldsSettings.setBounds(0, 150, 540, 250);
			add(xBorderPanel_FieldsSettings);
			xMultiList_FieldsSettings = new IDMGExpandableMultiList(2, false);
			xMultiList_FieldsSettings.setBounds(0, 0, 520, 230);
			((Container)xBorderPanel_FieldsSettings).add("Center", xMultiList_FieldsSettings);
			String headlines[] = new String[2];
			headlines[0] = new String(Idmg.getMsg(6012));
			headlines[1] = new String(Idmg.getMsg(6455));
			xMultiList_FieldsSettings.setHeadings(headlines);
			xResizeLayout_Outter.add(xBorderPanel_supporttedFuncsGroupBox, 0.0D, 0.0D, 1.0D, 0.0D);
			xResizeLayout_Outter.add(xBorderPanel_FieldsSettings, 0.0D, 0.0D, 1.0D, 1.0D);
		}
		catch(PropertyVetoException pvex)
		{
		}
		// The data is loaded before the listeners are attached, so filling the choice and the list
		// triggers no handlers.
		getViewData();
		xOptionMenu_ActiveField.addItemListener(this);
		xPushButtonEllipsis.addActionListener(this);
		xPushButton_Add.addActionListener(this);
		xPushButton_Update.addActionListener(this);
		xPushButton_Delete.addActionListener(this);
		xLabel_ValueMapping.addTextListener(this);
		((MultiList)xMultiList_FieldsSettings).addItemListener(this);
	}

	static Class classForName(String arg)
	{
		try
		{
			// Turns ClassNotFoundException into NoClassDefFoundError, an unchecked error, so
			// update needs no checked-exception handling.
			return Class.forName(arg);
		}
		catch(ClassNotFoundException classnotfoundexception)
		{
			throw new NoClassDefFoundError(classnotfoundexception.getMessage());
		}
	}
}

/*
 * Builds one wizard page for linear-regression output settings. It offers a Yes/No radio pair, two
 * lists with Add, Add All, Remove and Remove All buttons that move field names between an
 * available list and an output list, and seven text fields for output column names. The
 * constructor lays out the controls, loads them from ivViewObj through getViewData (unless
 * Idmg.NOAPI is set), and only then registers the panel as listener. Each event marks panelManager
 * changed, then buttonState sets which controls are enabled and chkOkForNext sets the state of
 * button 0. updateViewData copies the controls back into ivViewObj, and validatePanel reports
 * blank names.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.List;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.beans.PropertyVetoException;
import java.util.Enumeration;
import java.util.Vector;

import symantec.itools.awt.BorderPanel;
import symantec.itools.awt.WrappingLabel;

public class IDMGStatLinearRegressionOutputFieldsPanel extends IDMGBaseSubPanel implements ItemListener, ActionListener, TextListener
{
	/**
	 * Both this and getTabLabel return message 6305, so the group box and the tab show the same
	 * text.
	 */
	public String getGroupBoxLabel()
	{
		return Idmg.getMsg(6305);
	}

	public static String getTabLabel()
	{
		return Idmg.getMsg(6305);
	}

	/**
	 * Each of these URL getters builds a new String on every call, so callers must compare results
	 * with equals rather than ==.
	 */
	public String getHTMLTextURL()
	{
		return new String("idmgc00p.htm");
	}
	public String getHTMLHelpURL()
	{
		return new String("idmea05p.htm");
	}

	public String getHTMLHelpF1URL()
	{
		return new String("idmva05p.htm");
	}

	public String getTitleText()
	{
		return Idmg.getMsg(6405);
	}

	// View object
	public IDMGStatLinearRegressionView ivViewObj;
	
	/*************** Gui variable declarations ************/
	Checkbox xRb_CreateOutputNo;
	/**
	 * Makes xRb_CreateOutputNo and xRb_CreateOutputYes mutually exclusive; buttonState and
	 * chkOkForNext branch on which of the two is on.
	 */
	CheckboxGroup Group1;
	Checkbox xRb_CreateOutputYes;
	BorderPanel borderPanel1;
	IDMGAvailableFieldsList xLs_AvailableFields;
	BorderPanel borderPanel2;
	WrappingLabel wrappingLabel1;
	BorderPanel borderPanel4;
	WrappingLabel wrappingLabel2;
	Button xBt_Add_OutputFields;
	Button xBt_AddMlt_OutputFields;
	/**
	 * Holds the chosen output field names; updateViewData copies its items into ivOutputFields
	 * only while Yes is selected.
	 */
	List xLs_OutputFields;
	Button xBt_Rem_OutputFields;
	Button xBt_RemMlt_OutputFields;
	Label xLb_ResidualField;
	Label xLb_UpperIndividualField;
	TextField xTf_FittedValueField;
	TextField xTf_UpperIndividualField;
	Label xLb_LowerIndividualField;
	Label xLb_UpperMeanField;
	Label xLb_LowerMeanField;
	Label xLb_StdResidualField;
	TextField xTf_ResidualField;
	TextField xTf_StdResidualField;
	TextField xTf_LowerMeanField;
	TextField xTf_UpperMeanField;
	TextField xTf_LowerIndividualField;
	Label xLb_FittedValueField;
	/******************************************************/
	
	
	// Constructor
	IDMGStatLinearRegressionOutputFieldsPanel(IDMGBaseView inView)
	{
		super();
		// The cast throws ClassCastException unless the caller passes an
		// IDMGStatLinearRegressionView.
		ivViewObj = (IDMGStatLinearRegressionView)inView;
		// Some setter in this block declares PropertyVetoException; the handler below swallows it,
		// so construction continues to getViewData and listener registration.
		try 
		{
			GridBagLayout xGbLayout1 = new GridBagLayout();
			setLayout(xGbLayout1);
			Group1 = new CheckboxGroup(); 
			xRb_CreateOutputNo = new Checkbox(Idmg.getMsg(6139), Group1, true);
			// GridBagLayout sets the child bounds when it lays out the panel, so these setBounds
			// values only matter before the first layout.
			xRb_CreateOutputNo.setBounds(0,0,540,23);
			java.awt.GridBagConstraints gbc = new java.awt.GridBagConstraints();
			gbc.gridx = 0;
			gbc.gridy = 0;
			gbc.weightx = 1;
			gbc.fill = java.awt.GridBagConstraints.HORIZONTAL;
			gbc.insets = new Insets(0,0,0,0);
			xGbLayout1.setConstraints(xRb_CreateOutputNo, gbc);
			add(xRb_CreateOutputNo);
			xRb_CreateOutputYes = new Checkbox(Idmg.getMsg(6092), Group1, false);
			xRb_CreateOutputYes.setBounds(0,23,540,23);
			gbc = new java.awt.GridBagConstraints();
			gbc.gridx = 0;
			gbc.gridy = 1;
			gbc.weightx = 1;
			gbc.fill = java.awt.GridBagConstraints.HORIZONTAL;
			gbc.insets = new Insets(0,0,0,0);
			xGbLayout1.setConstraints(xRb_CreateOutputYes, gbc);
			add(xRb_CreateOutputYes);

			borderPanel1 = new symantec.itools.awt.BorderPanel();
			IDMGResizeLayout xResizeLayout = new IDMGResizeLayout();
			borderPanel1.setLayout(xResizeLayout);
			borderPanel1.setBounds(0,46,540,354);
			gbc = new java.awt.GridBagConstraints();
			gbc.gridx = 0;
			gbc.gridy = 2;
			gbc.weightx = 1;
			// Only this third row has vertical weight, so extra height goes to borderPanel1 while
			// the two radio rows keep their preferred height.
			gbc.weighty = 1;
			gbc.fill = java.awt.GridBagConstraints.BOTH;
			gbc.insets = new Insets(0,0,0,0);
			xGbLayout1.setConstraints(borderPanel1, gbc);
			add(borderPanel1);

			borderPanel1.setPadding(0,0,0,0);
			borderPanel1.setIPadTop(2);
			borderPanel1.setIPadSides(0);
			borderPanel1.setIPadBottom(0);
			borderPanel1.setBevelStyle(0);
			borderPanel4 = new symantec.itools.awt.BorderPanel();
			borderPanel4.setLayout(new BorderLayout(0,0));
			borderPanel4.setBounds(0,0,230,30);
			borderPanel1.add(borderPanel4);

			borderPanel4.setPadding(0,0,0,0);
			wrappingLabel2 = new symantec.itools.awt.WrappingLabel();
			borderPanel4.add("Center", wrappingLabel2);
			wrappingLabel2.setText(Idmg.getMsg(6032));
			xLs_AvailableFields = new IDMGAvailableFieldsList(true);
			borderPanel1.add(xLs_AvailableFields);
			xLs_AvailableFields.setBounds(0,30,230,105);
			// 16777215 is 0xFFFFFF, which gives both lists a white background.
			xLs_AvailableFields.setBackground(new Color(16777215));

			borderPanel2 = new symantec.itools.awt.BorderPanel();
			borderPanel2.setLayout(new BorderLayout(0,0));
			borderPanel2.setBounds(300,0,230,30);
			borderPanel1.add(borderPanel2);

			borderPanel2.setPadding(0,0,0,0);
			wrappingLabel1 = new symantec.itools.awt.WrappingLabel();
			borderPanel2.add("Center", wrappingLabel1);
			wrappingLabel1.setText(Idmg.getMsg(6376));
			// The second argument turns on multiple selection, which lets the Add and Remove
			// handlers move several names in one click.
			xLs_OutputFields = new List(0, true);
			borderPanel1.add(xLs_OutputFields);
			xLs_OutputFields.setBounds(300,30,230,105);
			xLs_OutputFields.setBackground(new Color(16777215));
			xBt_Add_OutputFields = new Button(Idmg.getMsg(6007));
			xBt_Add_OutputFields.setBounds(240,30,50,25);
			borderPanel1.add(xBt_Add_OutputFields);
			xBt_AddMlt_OutputFields = new Button(Idmg.getMsg(6008));
			xBt_AddMlt_OutputFields.setBounds(240,56,50,25);
			borderPanel1.add(xBt_AddMlt_OutputFields);
			xBt_Rem_OutputFields = new Button(Idmg.getMsg(6000));
			xBt_Rem_OutputFields.setBounds(240,82,50,25);
			borderPanel1.add(xBt_Rem_OutputFields);
			xBt_RemMlt_OutputFields = new Button(Idmg.getMsg(6003));
			xBt_RemMlt_OutputFields.setBounds(240,108,50,25);
			borderPanel1.add(xBt_RemMlt_OutputFields);
			
			// The seven label and text-field pairs are stacked 30 pixels apart, from y=140 to
			// y=320. Labels fill x 0 to 310 and right-align toward their text fields, which start
			// at x=315.
			xLb_FittedValueField = new Label(Idmg.getMsg(6177), Label.RIGHT);
			xLb_FittedValueField.setBounds(0,140,310,30);
			borderPanel1.add(xLb_FittedValueField);
			xTf_FittedValueField = new TextField();
			xTf_FittedValueField.setBounds(315,140,215,30);
			borderPanel1.add(xTf_FittedValueField); 

			xLb_ResidualField = new Label(Idmg.getMsg(6356), Label.RIGHT);
			xLb_ResidualField.setBounds(0,170,310,30);
			borderPanel1.add(xLb_ResidualField);

			xTf_ResidualField = new TextField();
			xTf_ResidualField.setBounds(315,170,215,30);
			borderPanel1.add(xTf_ResidualField);

			xLb_StdResidualField = new Label(Idmg.getMsg(6399), Label.RIGHT);
			xLb_StdResidualField.setBounds(0,200,310,30);
			borderPanel1.add(xLb_StdResidualField);

			xTf_StdResidualField = new TextField();
			xTf_StdResidualField.setBounds(315,200,215,30);
			borderPanel1.add(xTf_StdResidualField);

			xLb_LowerMeanField = new Label(Idmg.getMsg(6229), Label.RIGHT);
			xLb_LowerMeanField.setBounds(0,230,310,30);
			borderPanel1.add(xLb_LowerMeanField);

			xTf_LowerMeanField = new TextField();
			xTf_LowerMeanField.setBounds(315,230,215,30);
			borderPanel1.add(xTf_LowerMeanField);

			xLb_UpperMeanField = new Label(Idmg.getMsg(6436), Label.RIGHT);
			xLb_UpperMeanField.setBounds(0,260,310,30);
			borderPanel1.add(xLb_UpperMeanField);

			xTf_UpperMeanField = new TextField();
			xTf_UpperMeanField.setBounds(315,260,215,30);
			borderPanel1.add(xTf_UpperMeanField);

			xLb_LowerIndividualField = new Label(Idmg.getMsg(6228), Label.RIGHT);
			xLb_LowerIndividualField.setBounds(0,290,310,30);
			borderPanel1.add(xLb_LowerIndividualField);

			xTf_LowerIndividualField = new TextField();
			xTf_LowerIndividualField.setBounds(315,290,215,30);
			borderPanel1.add(xTf_LowerIndividualField);

			xLb_UpperIndividualField = new Label(Idmg.getMsg(6435), Label.RIGHT);
			xLb_UpperIndividualField.setBounds(0,320,310,30);
			borderPanel1.add(xLb_UpperIndividualField);

			xTf_UpperIndividualField = new TextField();
			xTf_UpperIndividualField.setBounds(315,320,215,30);
			borderPanel1.add(xTf_UpperIndividualField);

			// Every child of borderPanel1 is registered with the resize layout. Items in the left
			// column (available list, its caption and the seven labels) get 0 as the first factor,
			// and items in the right column get .5, matching the two columns placed above.
			xResizeLayout.add(borderPanel4,0,0,.5,0);
			xResizeLayout.add(xLs_AvailableFields,0,0,.5,1);
			xResizeLayout.add(borderPanel2,.5,0,.5,0);
			xResizeLayout.add(xLs_OutputFields,.5,0,.5,1);
			xResizeLayout.add(xBt_Add_OutputFields,.5,0,0,0);
			xResizeLayout.add(xBt_AddMlt_OutputFields,.5,0,0,0);
			xResizeLayout.add(xBt_Rem_OutputFields,.5,0,0,0);
			xResizeLayout.add(xBt_RemMlt_OutputFields,.5,0,0,0);
			xResizeLayout.add(xLb_FittedValueField,0,1,.5,0);
			xResizeLayout.add(xTf_FittedValueField,.5,1,.5,0);
			xResizeLayout.add(xLb_ResidualField,0,1,.5,0);
			xResizeLayout.add(xTf_ResidualField,.5,1,.5,0);
			xResizeLayout.add(xLb_StdResidualField,0,1,.5,0);
			xResizeLayout.add(xTf_StdResidualField,.5,1,.5,0);
			xResizeLayout.add(xLb_LowerMeanField,0,1,.5,0);
			xResizeLayout.add(xTf_LowerMeanField,.5,1,.5,0);
			xResizeLayout.add(xLb_UpperMeanField,0,1,.5,0);
			xResizeLayout.add(xTf_UpperMeanField,.5,1,.5,0);
			xResizeLayout.add(xLb_LowerIndividualField,0,1,.5,0);
			xResizeLayout.add(xTf_LowerIndividualField,.5,1,.5,0);
			xResizeLayout.add(xLb_UpperIndividualField,0,1,.5,0);
			xResizeLayout.add(xTf_UpperIndividualField,.5,1,.5,0);

		}
		catch (PropertyVetoException pve)
		{
		}

		// Listeners are attached only after this load, so filling the controls during construction
		// does not reach textValueChanged or itemStateChanged, which would call into panelManager
		// before setPanelManager has run.
		if(!Idmg.NOAPI)
			getViewData();
		
		xRb_CreateOutputNo.addItemListener(this);
		xRb_CreateOutputYes.addItemListener(this);
		xLs_AvailableFields.addItemListener(this);
		xLs_OutputFields.addItemListener(this);
		xBt_Add_OutputFields.addActionListener(this);
		xBt_AddMlt_OutputFields.addActionListener(this);
		xBt_Rem_OutputFields.addActionListener(this);
		xBt_RemMlt_OutputFields.addActionListener(this);
		xTf_FittedValueField.addTextListener(this);
		xTf_ResidualField.addTextListener(this);
		xTf_StdResidualField.addTextListener(this);
		xTf_LowerMeanField.addTextListener(this);
		xTf_UpperMeanField.addTextListener(this);
		xTf_LowerIndividualField.addTextListener(this);
		xTf_UpperIndividualField.addTextListener(this);
	
	}

	// Method to get the View data
	public boolean getViewData()
	{
		//{{ Decide which of the radio buttons to select; either Yes, No
		// based on the various conditions w.r.t. the output tables.
		if(ivViewObj.ivUseMode != 2
			&& ivViewObj.ivOutputData == null
			&& !ivViewObj.ivShowOutputDataPanel)
		{
			// select "No"
			Group1.setSelectedCheckbox(xRb_CreateOutputNo);
			xRb_CreateOutputNo.setState(true);
		}
		else
		{
			// select "Yes"
			Group1.setSelectedCheckbox(xRb_CreateOutputYes);
			xRb_CreateOutputYes.setState(true);
		}
		// Mode 2 overrides the choice above. It forces Yes and disables No, so the user cannot
		// switch output off there.
		if(ivViewObj.ivUseMode == 2)
		{
			//can't create when we are viewing
			//gray out No
			Group1.setSelectedCheckbox(xRb_CreateOutputYes);
			xRb_CreateOutputYes.setState(true);
			xRb_CreateOutputNo.setEnabled(false);
		}
		else
		{
			//enable No
			xRb_CreateOutputNo.setEnabled(true);
		}
		//}} Done deciding

		String ivFieldName = null;
		//{{ Update the available field list and the output field list
		xLs_AvailableFields.removeAll();
		xLs_OutputFields.removeAll();
		Vector xAllFieldsVect = new Vector();
		Vector xAttrTypeVect = new Vector();
		// With no ivData the available list stays empty, while the output list is still filled
		// from ivOutputFields below. The type vector is filled by the same call alongside the
		// names.
		if(ivViewObj.ivData != null)
		{
			(Idmg.getCurrentMiningBaseView().getDataViewObject(ivViewObj.ivData)).getFieldsNameType(xAllFieldsVect, xAttrTypeVect);
		}
		Enumeration xEn = xAllFieldsVect.elements();
		while(xEn.hasMoreElements())
		{
			// skip empty field names
			ivFieldName = (String) xEn.nextElement();
			// Names that are empty after trimming are skipped, so "  " never appears as a list
			// item.
			if(ivFieldName.trim().length() > 0)
				xLs_AvailableFields.add(ivFieldName);
		}
		// Each saved output name is shown in the output list and taken out of the available list,
		// so a name appears in only one list. For example, available {A,B,C} and output {B} leave
		// available {A,C}.
		xEn = ivViewObj.ivOutputFields.elements();
		while(xEn.hasMoreElements())
		{
			// skip empty field names
			ivFieldName = (String) xEn.nextElement();
			if(ivFieldName.trim().length() > 0)
			{
				xLs_OutputFields.add(ivFieldName);
				try
				{
					// AWT List.remove(String) throws IllegalArgumentException when the item is
					// absent. An output name that is not among the data fields therefore stays in
					// the output list without error.
					xLs_AvailableFields.remove(ivFieldName);
				}
				catch(IllegalArgumentException e)
				{
					// do nothing.
				}
			}
		}
		//}}
		// sort the item list lexicographically
		xLs_AvailableFields.sort(ascending);

		xTf_FittedValueField.setText(ivViewObj.ivFittedField);
		xTf_ResidualField.setText(ivViewObj.ivResidualField);
		xTf_StdResidualField.setText(ivViewObj.ivStdResidualField);
		xTf_LowerMeanField.setText(ivViewObj.ivLowerMeanField);
		xTf_UpperMeanField.setText(ivViewObj.ivUpperMeanField);
		xTf_LowerIndividualField.setText(ivViewObj.ivLowerIndividualField);
		xTf_UpperIndividualField.setText(ivViewObj.ivUpperIndividualField);
		
		// update the buttons
		buttonState();
		return true;
	}

	// Method to update the view data
	public boolean updateViewData()
	{
		// Store the output fields in the view
		ivViewObj.ivOutputFields = new Vector();
		String[] xTempStrArray = null;
		// See if Yes is pressed
		if(xRb_CreateOutputYes.getState() == true)
		{
			xTempStrArray = xLs_OutputFields.getItems();
			for(int xi=0; xi < xTempStrArray.length; xi++)
			{
				ivViewObj.ivOutputFields.addElement(xTempStrArray[xi]);
			}
		}
		// The seven column names are copied whatever the radio choice, so text typed before
		// switching to No is still saved.
		ivViewObj.ivFittedField = xTf_FittedValueField.getText();
		ivViewObj.ivResidualField = xTf_ResidualField.getText();
		ivViewObj.ivStdResidualField = xTf_StdResidualField.getText();
		ivViewObj.ivLowerMeanField = xTf_LowerMeanField.getText();
		ivViewObj.ivUpperMeanField = xTf_UpperMeanField.getText();
		ivViewObj.ivLowerIndividualField = xTf_LowerIndividualField.getText();
		ivViewObj.ivUpperIndividualField = xTf_UpperIndividualField.getText();

		return true;
	}

	// Validate the panel before allowing to proceed
	public void validatePanel()
	{
		if(xRb_CreateOutputYes.getState() == true)
		{
			if(xTf_FittedValueField.getText().trim().length() <= 0)
				IDMGException.displayInfoDialog((Frame)panelManager, Idmg.getMsg(8322, new Object[]{Idmg.getMsg(6177)}), 8322);
			if(xTf_ResidualField.getText().trim().length() <= 0)
				IDMGException.displayInfoDialog((Frame)panelManager, Idmg.getMsg(8322, new Object[]{Idmg.getMsg(6356)}), 8322);
			if(xTf_StdResidualField.getText().trim().length() <= 0)
				IDMGException.displayInfoDialog((Frame)panelManager, Idmg.getMsg(8322, new Object[]{Idmg.getMsg(6399)}), 8322);
			if(xTf_LowerMeanField.getText().trim().length() <= 0)
				IDMGException.displayInfoDialog((Frame)panelManager, Idmg.getMsg(8322, new Object[]{Idmg.getMsg(6229)}), 8322);
			if(xTf_UpperMeanField.getText().trim().length() <= 0)
				IDMGException.displayInfoDialog((Frame)panelManager, Idmg.getMsg(8322, new Object[]{Idmg.getMsg(6436)}), 8322);
			if(xTf_LowerIndividualField.getText().trim().length() <= 0)
				IDMGException.displayInfoDialog((Frame)panelManager, Idmg.getMsg(8322, new Object[]{Idmg.getMsg(6228)}), 8322);
			if(xTf_UpperIndividualField.getText().trim().length() <= 0)
				IDMGException.displayInfoDialog((Frame)panelManager, Idmg.getMsg(8322, new Object[]{Idmg.getMsg(6435)}), 8322);
		}
	}

	/**
	 * Any keystroke in any of the seven fields marks the panel changed and re-evaluates whether
	 * button 0 may be enabled.
	 */
	public void textValueChanged(TextEvent inTextEvent)
	{
		panelManager.setChanged();
		chkOkForNext();
	}

	/**
	 * Handles both radio buttons and selection changes in the two lists. The lists only need the
	 * button refresh at the end, so that refresh is the part they rely on.
	 */
	public void itemStateChanged(ItemEvent inItemEvent)
	{
		// Mark changes for flushing any changes
		panelManager.setChanged();
		// Update the output data choice
		Object xEventSource = inItemEvent.getSource();
		// Only SELECTED events on a radio button update the view's output choice; list
		// deselections and other events skip this block.
		if(inItemEvent.getStateChange() == ItemEvent.SELECTED)
		{
			if(xEventSource == xRb_CreateOutputNo)
			ivViewObj.setOutputData(false);
			if(xEventSource == xRb_CreateOutputYes)
			ivViewObj.setOutputData(true);
		}
		buttonState();
		chkOkForNext();
	}

	/**
	 * Moves names between the two lists for the four buttons, then refreshes buttons and button 0.
	 * The branches are exclusive, so one click runs at most one move.
	 */
	public void actionPerformed(ActionEvent inActionEvent)
	{
		Object xEventSource = inActionEvent.getSource();
		String[] xTempStrArray = null;
		int ivAllSiteLastIndex = 0;
		int ivAllAttrLastIndex = 0;
		
		panelManager.setChanged();
		// Add button selected
				if(xEventSource == xBt_Add_OutputFields)
				{
					xTempStrArray = xLs_AvailableFields.getSelectedItems();
					xLs_AvailableFields.getSelectedIndexes();
					// Each moved name is appended at the current end of the output list. Its index
					// is tracked so it can be selected: with 3 existing items and 2 added, indexes
					// 3 and 4 become selected and the list scrolls to index 3.
					ivAllAttrLastIndex = xLs_OutputFields.getItemCount();
					ivAllSiteLastIndex = ivAllAttrLastIndex;
					for(int xi=0; xi< xTempStrArray.length; xi++)
					{
						// remove(String) takes out the first item with that text, which matches
						// the selected one because getViewData keeps names unique between the
						// lists.
						xLs_AvailableFields.remove(xTempStrArray[xi]);
						xLs_OutputFields.add(xTempStrArray[xi]);
						// select the newly added item
						xLs_OutputFields.select(ivAllSiteLastIndex++);
					}
			
					xLs_OutputFields.makeVisible(ivAllAttrLastIndex);
				}
				else
				if(xEventSource == xBt_AddMlt_OutputFields)
				{
					// Moves every available name in its current order without selecting any, then
					// scrolls to the first newly added position.
					xTempStrArray = xLs_AvailableFields.getItems();
					ivAllAttrLastIndex = xLs_OutputFields.getItemCount();		
			
					for(int xi=0; xi< xTempStrArray.length; xi++)
					{
						xLs_AvailableFields.remove(xTempStrArray[xi]);
						xLs_OutputFields.add(xTempStrArray[xi]);
				
					}
			
					xLs_OutputFields.makeVisible(ivAllAttrLastIndex);
				}
				else
				if(xEventSource == xBt_Rem_OutputFields)
				{
					xTempStrArray = xLs_OutputFields.getSelectedItems();
					xLs_OutputFields.getSelectedIndexes();
					ivAllAttrLastIndex = xLs_AvailableFields.getItemCount();
					ivAllSiteLastIndex = ivAllAttrLastIndex;
			
					for(int xi=0; xi< xTempStrArray.length; xi++)
					{
			
						// Returned names are appended to the end of the available list and are not
						// re-sorted here; sorting happens only in getViewData.
						xLs_OutputFields.remove(xTempStrArray[xi]);
						xLs_AvailableFields.add(xTempStrArray[xi]);
						// select the newly added item
						xLs_AvailableFields.select(ivAllSiteLastIndex++);
					}
			
					xLs_AvailableFields.makeVisible(ivAllAttrLastIndex);
				}
				else
				if(xEventSource == xBt_RemMlt_OutputFields)
				{
					// Empties the output list back into the available list, again appending and
					// leaving the new items unselected.
					xTempStrArray = xLs_OutputFields.getItems();
					ivAllAttrLastIndex = xLs_AvailableFields.getItemCount();
			
					for(int xi=0; xi< xTempStrArray.length; xi++)
					{
				
						xLs_OutputFields.remove(xTempStrArray[xi]);
						xLs_AvailableFields.add(xTempStrArray[xi]);
					}
			
					xLs_AvailableFields.makeVisible(ivAllAttrLastIndex);
				}		
		
		buttonState();
		chkOkForNext();
	}
		
	/**
	 * Sets enabled states from the radio choice. With neither radio on, nothing is changed.
	 */
	protected void buttonState()
	{
		// With No selected, every list, button, label and field is disabled, and the method
		// returns before any count-based button logic runs.
		if(xRb_CreateOutputNo.getState()) 
		{
			((Component)wrappingLabel1).setEnabled(false);
			((Component)wrappingLabel2).setEnabled(false);
			xLs_AvailableFields.setEnabled(false);
			xLs_OutputFields.setEnabled(false);
			xBt_Add_OutputFields.setEnabled(false);
			xBt_AddMlt_OutputFields.setEnabled(false);
			xBt_Rem_OutputFields.setEnabled(false);
			xBt_RemMlt_OutputFields.setEnabled(false);
			xLb_FittedValueField.setEnabled(false);
			xTf_FittedValueField.setEnabled(false);
			xLb_ResidualField.setEnabled(false);
			xTf_ResidualField.setEnabled(false);
			xLb_StdResidualField.setEnabled(false);
			xTf_StdResidualField.setEnabled(false);
			xLb_LowerMeanField.setEnabled(false);
			xTf_LowerMeanField.setEnabled(false);
			xLb_UpperMeanField.setEnabled(false);
			xTf_UpperMeanField.setEnabled(false);
			xLb_LowerIndividualField.setEnabled(false);
			xTf_LowerIndividualField.setEnabled(false);
			xLb_UpperIndividualField.setEnabled(false);
			xTf_UpperIndividualField.setEnabled(false);
			return;
		}
		else if(xRb_CreateOutputYes.getState())
		{
			((Component)wrappingLabel1).setEnabled(true);
			((Component)wrappingLabel2).setEnabled(true);
			xLs_AvailableFields.setEnabled(true);
			xLs_OutputFields.setEnabled(true);
			xLb_FittedValueField.setEnabled(true);
			xTf_FittedValueField.setEnabled(true);
			// In mode 2 only the fitted-value pair stays editable and the other six name fields
			// are disabled.
			if (ivViewObj.ivUseMode == 2)
			{
				xLb_ResidualField.setEnabled(false);
				xTf_ResidualField.setEnabled(false);
				xLb_StdResidualField.setEnabled(false);
				xTf_StdResidualField.setEnabled(false);
				xLb_LowerMeanField.setEnabled(false);
				xTf_LowerMeanField.setEnabled(false);
				xLb_UpperMeanField.setEnabled(false);
				xTf_UpperMeanField.setEnabled(false);
				xLb_LowerIndividualField.setEnabled(false);
				xTf_LowerIndividualField.setEnabled(false);
				xLb_UpperIndividualField.setEnabled(false);
				xTf_UpperIndividualField.setEnabled(false);
			}
			else
			{
				xLb_ResidualField.setEnabled(true);
				xTf_ResidualField.setEnabled(true);
				xLb_StdResidualField.setEnabled(true);
				xTf_StdResidualField.setEnabled(true);
				xLb_LowerMeanField.setEnabled(true);
				xTf_LowerMeanField.setEnabled(true);
				xLb_UpperMeanField.setEnabled(true);
				xTf_UpperMeanField.setEnabled(true);
				xLb_LowerIndividualField.setEnabled(true);
				xTf_LowerIndividualField.setEnabled(true);
				xLb_UpperIndividualField.setEnabled(true);
				xTf_UpperIndividualField.setEnabled(true);
			}

			//{{ Update Add and Add all buttons
			int[] xAvailIntArray = null;
			int xAvailSelectedItemCount = 0;
			int xAvailAllItemCount = 0;
			xAvailIntArray = xLs_AvailableFields.getSelectedIndexes();
			xAvailAllItemCount = xLs_AvailableFields.getItemCount();
			xAvailSelectedItemCount = xAvailIntArray.length;

			// Taken together these three tests enable Add whenever at least one available name is
			// selected and disable it when none is.
			if(xAvailSelectedItemCount == 0)
				xBt_Add_OutputFields.setEnabled(false);
				
			if(xAvailSelectedItemCount == 1)
					xBt_Add_OutputFields.setEnabled(true);

			if(xAvailSelectedItemCount > 1)
				xBt_Add_OutputFields.setEnabled(true);
				
			// Add All depends on the item count rather than the selection, so it stays enabled
			// while the available list has any item.
			if(xAvailAllItemCount > 0)
				xBt_AddMlt_OutputFields.setEnabled(true);
			else
				xBt_AddMlt_OutputFields.setEnabled(false);
			//}} done updating
			
				
			//{{ Update Remove and Remove all buttons
			int[] xSelectedIntArray = null;
			int xOneSelectedSiteitemCount = 0;
			int xAllSelectedSiteItemCount = 0;
			xSelectedIntArray = xLs_OutputFields.getSelectedIndexes();
			xAllSelectedSiteItemCount = xLs_OutputFields.getItemCount();
			xOneSelectedSiteitemCount = xSelectedIntArray.length;

			// Remove needs at least one selected output name, while Remove All needs only a
			// non-empty output list.
			if(xOneSelectedSiteitemCount > 0)
			{
				xBt_Rem_OutputFields.setEnabled(true);
			}
			else
			{
				xBt_Rem_OutputFields.setEnabled(false);
			}
			if(xAllSelectedSiteItemCount > 0)
			{
				xBt_RemMlt_OutputFields.setEnabled(true);
			}
			else
			{
				xBt_RemMlt_OutputFields.setEnabled(false);
			}
			//}}
		}
	}
		
	/**
	 * Computes whether button 0 may be enabled and pushes the result to panelManager.
	 */
	protected void chkOkForNext()
	{
		boolean ivProceed = false;
		// Yes passes only when all seven names are non-blank after trimming, including fields that
		// buttonState has disabled. For example, Yes with only the residual field blank gives
		// false.
		if(xRb_CreateOutputYes.getState()
				
				&& xTf_FittedValueField.getText().trim().length() > 0
				&& xTf_ResidualField.getText().trim().length() > 0
				&& xTf_StdResidualField.getText().trim().length() > 0
				&& xTf_LowerMeanField.getText().trim().length() > 0
				&& xTf_UpperMeanField.getText().trim().length() > 0
				&& xTf_LowerIndividualField.getText().trim().length() > 0
				&& xTf_UpperIndividualField.getText().trim().length() > 0

			)
		{
			ivProceed = true;
		}
		else
		if(xRb_CreateOutputNo.getState())
		{
			ivProceed = true;
		}
		panelManager.setButtonState(0, ivProceed);
	}

	/**
	 * Stores the manager and immediately sets button 0 from the data loaded in the constructor.
	 * The event handlers call panelManager, so this must run before the user interacts.
	 */
	public void setPanelManager(IDMGPanelManager inPanelManager)
	{
		panelManager = inPanelManager;
		chkOkForNext();
	}


	/**
	 * Passed to the available list's sort in getViewData; because field initializers run right
	 * after super(), it is already true when the constructor calls getViewData.
	 */
	boolean ascending = true;
}

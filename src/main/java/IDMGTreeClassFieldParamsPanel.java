/*
 * Shows one row per input field of the classify settings, holding the field name and an editable
 * weight, in a two-column scrolling panel. getViewData pads the weights vector with 1.0 until it
 * matches the field count, then rebuilds the rows, so row i, ivInputFields[i] and
 * ivAttributeWeights[i] correspond by index. updateViewData parses each weight's text back with
 * the shared number format. Each edit to a weight marks the panel as changed and rechecks whether
 * button 0 may be enabled. update rebuilds the rows when the settings' own data view reports
 * update type 3.
 */
import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.TextComponent;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.beans.PropertyVetoException;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.Observable;

import symantec.itools.awt.BorderPanel;
import symantec.itools.awt.WrappingLabel;

public class IDMGTreeClassFieldParamsPanel extends IDMGBaseSubPanel
	implements TextListener
{


	public IDMGClassifySettingsView ivViewObj;

	Panel panel1;
	BorderPanel borderPanel1;
	WrappingLabel wrappingLabel1;
	BorderPanel borderPanel2;
	WrappingLabel wrappingLabel2;

	IDMGMultiControlScrollingPanel scrollPanel;


	public String getHTMLTextURL()
	{
		return new String("idmgm5d1.htm");
	}

	public String getHTMLHelpURL()
	{
		return new String("idmem5d1.htm");
	}

	public String getHTMLHelpF1URL()
	{
		return new String("idmvm5d1.htm");
	}

	public String getGroupBoxLabel()
	{
		return Idmg.getMsg(6154);
        
	}

	public static String getTabLabel()
	{
		return Idmg.getMsg(6154);
	}

	public String getTitleText()
	{
		return Idmg.getMsg(6264);
	}

	/**
	 * With no input fields it returns at once and leaves the rows and weights untouched.
	 */
	public boolean getViewData()
	{
		
		if(ivViewObj.ivInputFields.isEmpty())
			return true;
		
		// default weight 1.0 for every input field without a weight
		if(ivViewObj.ivAttributeWeights.isEmpty())
			for(int i=0;i<ivViewObj.ivInputFields.size();i++)
				ivViewObj.ivAttributeWeights.addElement(new Double(1.0));
			
			// Extra padding for a shorter vector; for example 3 fields and 1 weight append two 1.0
			// values, giving 3. Surplus weights beyond the field count are kept.
			int fieldVectorSize = ivViewObj.ivInputFields.size();
			
			int weightVectorSize = ivViewObj.ivAttributeWeights.size();
			
			if(fieldVectorSize > weightVectorSize)
				for(int i=0;i<(fieldVectorSize - weightVectorSize);i++)
					ivViewObj.ivAttributeWeights.addElement(new Double(1.0));



		TextComponent field1;
		TextComponent field2;

		
		
		// Rows are cleared and rebuilt on each call, and a text listener is added to each new
		// weight field.
		scrollPanel.clear();

		for(int i =0; i < ivViewObj.ivInputFields.size(); i++)
		{
			scrollPanel.addRow();

			field1 = (TextComponent)scrollPanel.getTextField(0,i);

			
			field2 = (TextComponent)scrollPanel.getTextField(1,i);

			
			field1.setText((String)ivViewObj.ivInputFields.elementAt(i));
			
			
			// Formatting with nf keeps the displayed text in the format that updateViewData
			// parses.
			field2.setText(nf.format((Double)ivViewObj.ivAttributeWeights.elementAt(i)));


			field2.addTextListener(this);
		}

		return true;
	}


	/**
	 * Reads the weight text of rows 0 to size-1, so the scroll panel must already hold one row per
	 * input field.
	 */
	public boolean updateViewData()
	{
    
		double weight=0.0;
		int size = ivViewObj.ivInputFields.size();

	  
     TextComponent field2 = null;
     
     
		for(int i =0;i< size; i++)
		{

			field2 = (TextComponent)scrollPanel.getTextField(1,i);

			// parsePosition is shared and each parse advances it, so it must go back to 0 before
			// every row. Parsing stops at the first character it cannot use, so "2.5x" stores 2.5.
			parsePosition.setIndex(0);
			// Text that doesn't parse keeps the row's stored weight.
			weight = ((Double)ivViewObj.ivAttributeWeights.elementAt(i)).doubleValue();
			try{
			Number parsed = nf.parse(field2.getText(),parsePosition);
			if(parsed != null)
				weight = parsed.doubleValue();}
			catch(NumberFormatException e)
			{	
			}
			ivViewObj.ivAttributeWeights.setElementAt(new Double(weight),i);
		}
			return true;

	}


	public void update(Observable o, Object arg)
	{
	 	// The class object is looked up on the first notification and cached in dataViewClass.
	 	// Rows are rebuilt only when the settings have data, the argument equals it, and its
	 	// update type is 3.
	 	if(dataViewClass != null ? dataViewClass.isInstance(arg) : (dataViewClass = classForName("IDMGDataView")).isInstance(arg))
		{
			if(ivViewObj.ivData != null)
			if(((IDMGDataView)arg).equals(ivViewObj.ivData))
			switch(((IDMGDataView)arg).getUpdateType())
			{

				case 3:
							getViewData();
							break;
			}
		}

	}

		/**
		 * For each row whose weight is blank or only whitespace, an info dialog names that field,
		 * so there is one dialog per blank row; panelManager is cast to Frame for the dialog.
		 */
		public void validatePanel()
		{
			String weightString;
			String fieldName;
			
				for(int i =0; i < scrollPanel.numberOfRows; i++)
				{
					weightString = scrollPanel.getTextField(1,i).getText();
			
					fieldName = scrollPanel.getTextField(0,i).getText();
				
					if(weightString.trim().length() == 0)
					IDMGException.displayInfoDialog((Frame)panelManager, Idmg.getMsg(8303, new Object[]{Idmg.getMsg(6160) + "<" + fieldName + ">"}), 8303);
				}
				
			
		}


	public void textValueChanged(TextEvent evt)
	{
		panelManager.setChanged();
		
			chkOkForNext();
	}

	// the next button is enabled only while every weight field has a value
	protected void chkOkForNext()
	{


		String weightString;
			
		// The button is enabled first and disabled at the first blank weight, so its state
		// reflects the current text; with zero rows it stays enabled.
		panelManager.setButtonState(0,true);
			
			for(int i =0; i < scrollPanel.numberOfRows; i++)
			{
					weightString = scrollPanel.getTextField(1,i).getText();
		
					if(weightString.trim().length() == 0)
					{
						panelManager.setButtonState(0,false);
						break;
					}
			}

		
	}

	/**
	 * The check runs as soon as the manager is attached, so the button state is correct before any
	 * edit.
	 */
	public void setPanelManager(IDMGPanelManager panelManager)
	{
		this.panelManager = panelManager;
		chkOkForNext();
	}


	

	 /**
	  * nf comes from Idmg in the constructor and is used for both formatting and parsing;
	  * parsePosition is reused across parses.
	  */
	 NumberFormat nf;
	 ParsePosition parsePosition = new ParsePosition(0); 


	/**
	 * The header is a 1x2 grid of two bordered wrapping labels above the scroll panel; a
	 * PropertyVetoException from the BorderPanel setters is swallowed and the rest is still built.
	 */
	IDMGTreeClassFieldParamsPanel(IDMGBaseView viewObj)
	{
		
		ivViewObj = (IDMGClassifySettingsView)viewObj;

		try {
			BorderLayout layMgr1 = new BorderLayout(0, 0);
			setLayout(layMgr1);


			panel1 = new Panel();
			GridLayout layMgr2 = new GridLayout(1, 2);
			panel1.setLayout(layMgr2);
			panel1.setBounds(0,0,540,40);


			borderPanel1 = new BorderPanel(); 

			
			BorderLayout layMgr3 = new BorderLayout(0, 0);
	
			borderPanel1.setLayout(layMgr3);

			borderPanel1.setBounds(0,0,270,40);
			borderPanel1.setPadding(0,0,0,0);

			panel1.add(borderPanel1);

			wrappingLabel1 = new WrappingLabel();

			wrappingLabel1.setText(Idmg.getMsg(6205));
			((Container)borderPanel1).add("Center", wrappingLabel1);


			borderPanel2 = new BorderPanel();
			BorderLayout layMgr5 = new BorderLayout(0, 0);
			borderPanel2.setLayout(layMgr5);
			borderPanel2.setBounds(270,0,270,40);

			panel1.add(borderPanel2);
			borderPanel2.setPadding(0,0,0,0);
			wrappingLabel2 = new WrappingLabel();

			((Container)borderPanel2).add("Center", wrappingLabel2);

			wrappingLabel2.setText(Idmg.getMsg(6160));


			this.add("North", panel1);


		} catch (PropertyVetoException pve) { } 

		scrollPanel = new IDMGMultiControlScrollingPanel();
		scrollPanel.setBounds(0,40,540,360);
		scrollPanel.setControlSize(new Dimension(268,30));

		// each row: field name (static text) and weight (text field)
		int definition[] = new int[2];
		definition[0] = 1;
		definition[1] = 4;
		scrollPanel.setRowDefinition(definition);

		this.add("Center", scrollPanel);

		// This must be set before getViewData, which formats every weight with it.
		nf = Idmg.getLongDecimalFormatter();

		scrollPanel.addComponentListener(new ComponentAdapter() {
			public void componentResized(ComponentEvent e) {
				// Each of the two columns gets half the width less 4 pixels; for example, a width
				// of 540 gives 268, the same as the initial control size.
				scrollPanel.setControlSize(new Dimension((scrollPanel.getSize().width - 4) / 2, 30));

			}
		} );


		// Under NOAPI, four empty rows are added instead of reading the settings.
		if(!Idmg.NOAPI)
			getViewData();
		else
		{
			scrollPanel.addRow();
			scrollPanel.addRow();
			scrollPanel.addRow();
			scrollPanel.addRow();
		}


	}

	/**
	 * Turns the checked ClassNotFoundException into a NoClassDefFoundError carrying the same
	 * message.
	 */
	static Class classForName(String name) {
		try {
			return Class.forName(name);
		} catch(ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

	static Class dataViewClass;
}

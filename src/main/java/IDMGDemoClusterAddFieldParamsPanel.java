import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.TextComponent;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.beans.PropertyVetoException;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Observable;
import java.util.Vector;

import symantec.itools.awt.BorderPanel;
import symantec.itools.awt.WrappingLabel;

/*
 *
 *	IDMGDemoClusterAddFieldParamsPanel.java
 *
 *	tab sub panel: Parameters Settings. 
 *	Clustering Model Basic Fields, enter Parameter values
 *
 */
 
public class IDMGDemoClusterAddFieldParamsPanel
    extends IDMGBaseSubPanel
    implements TextListener {

	public IDMGClusteringSettingsView ivViewObj;
    //{{DECLARE_CONTROLS
	BorderPanel borderPanel2;
	WrappingLabel wrappingLabel2;
	BorderPanel borderPanel1;
	WrappingLabel wrappingLabel1;
	BorderPanel borderPanel3;
	WrappingLabel wrappingLabel4;
	IDMGMultiControlScrollingPanel scrollPanel;
	//}}
	
	boolean ascending = true;	// for sorted choices
		
    NumberFormat nf;	// for floating point numbers

    boolean nbrOK = true;	// if a text field has invalid data
    
	
    //////////////////////////
    // methods of IDMGBaseSubPanel that must be overriden
    //////////////////////////
	
	public String getHTMLTextURL() {
		return(new String("idmgm2b2.htm"));
	}
    public String getHTMLHelpURL() {
		return(new String("idmem2b2.htm"));
	}
    public String getHTMLHelpF1URL() {
		return(new String("idmvm2b2.htm"));
	}
	public String getGroupBoxLabel() {
		return(Idmg.getMsg(6533));
	}
    public static String getTabLabel() {
    	return(Idmg.getMsg(6533));
    }

	public String getTitleText() {
		return(Idmg.getMsg(6259));
	}

	
	/**
 	*
 	* load GUI from view object data
 	*
 	@return	status
 	*/
	public boolean getViewData()
	{
		if (ivViewObj.ivActiveFields.isEmpty()) {
			return true;
		}
		IdmDouble	doubleP1 = null;
		IdmInt		intP1 = null;
		IdmDouble	doubleP2 = null;
		IdmInt		intP2 = null;
		IdmProxyRef	valueMapRef = null;
		IdmString	nomenString = null;
		int nbrFieldsUsed = ivViewObj.ivActiveFields.size();
		int rowNbr = -1;
		Vector symTypes=new Vector();
		Vector fieldNames = new Vector();

		IDMGDataView dataView = Idmg.getCurrentMiningBaseView().getDataViewObject(ivViewObj.ivData);
		dataView.getFieldsNameType(fieldNames, symTypes);
		scrollPanel.clear();
		for(int i = 0; i < nbrFieldsUsed; i++)
		{
			String fieldName = (String) ivViewObj.ivActiveFields.elementAt(i);
			// The symbol type is looked up by the field's position in fieldNames; a name missing
			// from the data view gives index -1 and elementAt throws, so every active field must
			// exist in that view.
			int symType = ((Integer) symTypes.elementAt(fieldNames.indexOf(fieldName))).intValue();
			if (symType != 1 && symType != 2) { 
				// only fields of type 1 or 2 get a row
				continue;
			}
			// rowNbr counts only rows actually added, so it stays in step with scrollPanel rows
			// even when fields are skipped.
			rowNbr ++;			
			IDMClusFieldParams fieldParams =
				(IDMClusFieldParams) ivViewObj.ivClusFieldParams.get(fieldName);
			// read the current field parameters
			doubleP1 = new IdmDouble();
			intP1 = new IdmInt();
			doubleP2 = new IdmDouble();
			intP2 = new IdmInt();
			valueMapRef = new IdmProxyRef();
			nomenString = new IdmString();
			fieldParams.get(doubleP1, intP1, 
				doubleP2, intP2, valueMapRef, nomenString);
			double infoImportance = doubleP2.ivValue;
			int defaultValue = intP2.ivValue;
			IDMValueMapping valueMap = (IDMValueMapping) valueMapRef.ivRef;
			
			int row = rowNbr;
			TextComponent tc;
			TextComponent valueTc;
			IDMGChoice choice;
			scrollPanel.addRow();
			tc = scrollPanel.getTextField(0, row);
			choice = scrollPanel.getChoice(1, row);
			valueTc = scrollPanel.getTextField(2, row);
	        tc.setText(fieldName);
	        //
	        // now add string values to each choice
	        //
	        choice.removeAll();

	        choice.add(Idmg.getMsg(6010)); // Ignore 
			choice.add(Idmg.getMsg(6398)); // Default 
			choice.add(Idmg.getMsg(6463)); // Required 

	        // Sorting reorders the three entries, so selection below goes by message text rather
	        // than by index.
	        choice.sort(ascending);
	        switch (defaultValue)
	        {
		        case 0:
					choice.select(Idmg.getMsg(6010));break;
				case 1:
					choice.select(Idmg.getMsg(6398));break;
				case 2:
		        	choice.select(Idmg.getMsg(6463));break;
				// Any default value outside 0..2 shows as Default, which updateViewData then
				// writes back as 1.
				default:
		        	choice.select(Idmg.getMsg(6398));break;
	        }

			
			valueTc.setText(nf.format(infoImportance));
			// A listener is added on every load of this row; the row's text field comes from the
			// panel after clear(), so repeated loads rely on clear() dropping the old controls.
			valueTc.addTextListener(this);
			
		}
		return(true);
	}

	/**
 	*
 	* update GUI back to view object data
 	*
 	@return	status
 	*/
	public boolean updateViewData()
	{
		int		nbrFieldsUsed = scrollPanel.numberOfRows;
		for(int i = 0; i < nbrFieldsUsed; i++)
		{
			TextComponent tc = scrollPanel.getTextField(0, i);
			IDMGChoice choice = scrollPanel.getChoice(1, i);
			TextComponent valueTc = scrollPanel.getTextField(2, i);
			String fieldName = tc.getText();
			String tempString = choice.getSelectedItem();

			double infoImportance= 0;
			// An unparsable value keeps the field's current importance;
			// validatePanel only reports empty values, not malformed ones.
			try {infoImportance = nf.parse(valueTc.getText()).doubleValue();}
			catch(ParseException e) {infoImportance = Double.NaN;}

			// If the selected text matches none of the three messages, 1 (Default) is written.
			int defaultValue=1;	// for 1st time use or error
			if (tempString.equals(Idmg.getMsg(6010))) { // Ignore
				defaultValue = 0;
			}
			if (tempString.equals(Idmg.getMsg(6398))) { // Default 
				defaultValue = 1;
			}
			if (tempString.equals(Idmg.getMsg(6463))) { // Required 
				defaultValue = 2;
			}
			
			// Rows are matched back to parameters by the name in column 0, so that text must stay
			// the exact field name used as the key.
			IDMClusFieldParams fieldParams =
				(IDMClusFieldParams) ivViewObj.ivClusFieldParams.get(fieldName);

			// read the current field parameters
			IdmDouble	doubleP1 = new IdmDouble();
			IdmInt		intP1 = new IdmInt();
			IdmDouble	doubleP2 = new IdmDouble();
			IdmInt		intP2 = new IdmInt();
			IdmProxyRef	valueMapRef = new IdmProxyRef();
			IdmString	nomenString = new IdmString();
			// Only importance and default value come from the GUI; conflict weight, nominal value,
			// value map and nomenclature string are read first so update can write them back
			// unchanged.
			fieldParams.get(doubleP1, intP1, 
				doubleP2, intP2, valueMapRef, nomenString);
			double conflictWeight = doubleP1.ivValue;
			if (Double.isNaN(infoImportance)) {
				infoImportance = doubleP2.ivValue;
			}
			int nominalValue = intP1.ivValue;
			IDMValueMapping valueMap = (IDMValueMapping) valueMapRef.ivRef;

			// write back with the edited importance and default value
			fieldParams.update(
				conflictWeight, nominalValue, infoImportance, defaultValue, 
				valueMap, nomenString.ivValue);
		}
		return(true);
	}

	private static Class cachedDataViewClass;

	/**
 	*
 	* get update notification
 	*	ignore if not for this data view
 	*/
	public void update(Observable o, Object arg)
	{
		// The class object is resolved once and cached; a race only repeats the same lookup.
		Class theClass = cachedDataViewClass;
		if (theClass == null) {
			theClass = cachedDataViewClass = classForName("IDMGDataView");
		}
		if(theClass.isInstance(arg))
		{
			// Notifications for other data views, or before a data view is set, are ignored.
			if(ivViewObj.ivData == null)
				return;
			if(!((IDMGDataView)arg).equals(ivViewObj.ivData))
				return;
			switch(((IDMGDataView)arg).getUpdateType())
			{
			// Only update type 3 reloads the rows; other types change nothing here.
			case 3:
				getViewData();
				break;
			}
		}
	}


	
	/**
 	*
 	* shows a message for each row whose value is empty
 	*
 	*/
	public void validatePanel()
	{
		String nbrString;
		String fieldName;
		for (int i = 0; i < scrollPanel.numberOfRows; i ++)
		{
			TextComponent tc = scrollPanel.getTextField(2, i);
			nbrString = tc.getText();
			tc = scrollPanel.getTextField(0, i);
			fieldName = tc.getText();
			if (nbrString.trim().length() == 0)
			{
				// set arg to field name + Information Importance
				IDMGException.displayInfoDialog((Frame) panelManager, Idmg.getMsg(8303, new Object []{Idmg.getMsg(6132) + "<" + fieldName + ">"}),8303);
			}
		}
		return;	
	}

	/**
	*	on changes to any textbox, enable OK if not null
	*/
	public void textValueChanged(TextEvent e)
	{
		this.panelManager.setChanged();
		chkOkForNext();
	}


	/**
	*	can we go forword??
	*/
	protected void chkOkForNext()
	{
		// OK starts enabled and is disabled by the first row whose value is blank or whitespace
		// only, so with no rows it stays enabled.
		this.panelManager.setButtonState(0, true);
		String nbrString;
		for (int i = 0; i < scrollPanel.numberOfRows; i ++)
		{
			TextComponent tc = scrollPanel.getTextField(2, i);
			nbrString = tc.getText();
			if (nbrString.trim().length() == 0)
			{
				this.panelManager.setButtonState(0, false);
				break;
			}
		}
	}
    	
	/**
	*	set panelsManager, initial sub-panel state
	*/
	public void setPanelManager(IDMGPanelManager p)
	{
		panelManager = p;
		// Called after the manager is set, since chkOkForNext uses panelManager.
		chkOkForNext();
	}

	/**
	 * constructor, needs view object reference
	 * get string tags, init controls
	 */

	IDMGDemoClusterAddFieldParamsPanel(IDMGBaseView v) {
   		// Throws ClassCastException unless the view is a clustering settings view.
   		ivViewObj = (IDMGClusteringSettingsView) v;
	    //{{INIT_CONTROLS
		IDMGResizeLayout resizeLayout=new IDMGResizeLayout();
		setLayout(resizeLayout);
		// 12632256 is 0xC0C0C0, a light gray.
		setBackground(new Color(12632256));

		borderPanel2 = new BorderPanel();
		borderPanel2.setLayout(new BorderLayout(0,0));
		borderPanel2.setBounds(150,0,150,45);
		add(borderPanel2);
		try {
		borderPanel2.setPadding(0, 0, 0, 0);
		wrappingLabel2 = new WrappingLabel();
		borderPanel2.add("Center",wrappingLabel2);
		wrappingLabel2.setText(Idmg.getMsg(6432));
		borderPanel1 = new BorderPanel();
		borderPanel1.setLayout(new BorderLayout(0,0));
		borderPanel1.setBounds(0,0,150,45);
		add(borderPanel1);
		try {
		borderPanel1.setPadding(0, 0, 0, 0);
		wrappingLabel1 = new WrappingLabel();
		borderPanel1.add("Center",wrappingLabel1);
		wrappingLabel1.setText(Idmg.getMsg(6012));
		borderPanel3 = new BorderPanel();
		borderPanel3.setLayout(new BorderLayout(0,0));
		borderPanel3.setBounds(300,0,150,45);
		add(borderPanel3);
		try {
		borderPanel3.setPadding(0, 0, 0, 0);
		wrappingLabel4 = new WrappingLabel();
		borderPanel3.add("Center",wrappingLabel4);
		wrappingLabel4.setText(Idmg.getMsg(6132));
		scrollPanel = new IDMGMultiControlScrollingPanel();
		scrollPanel.setBounds(0,45,450,355);
		scrollPanel.setControlSize(new Dimension(150, 35));
		// control kinds of the three columns: name, choice, value
		scrollPanel.setRowDefinition(new int[] {1, 3, 4});
		add(scrollPanel);
		// locate sub-panels via Idmg resize layout
		resizeLayout.add(borderPanel1, 0.00, 0, 0.33, 0);
		resizeLayout.add(borderPanel2, 0.33, 0, 0.33, 0);
		resizeLayout.add(borderPanel3, 0.66, 0, 0.33, 0);
		resizeLayout.add(scrollPanel, 0.0, 0, 1, 1);
		scrollPanel.addComponentListener(
		new ComponentAdapter()
		{
			public void componentResized(ComponentEvent evt) 
			{
				// Keeps each column a third of the scroll panel width as it resizes; the height
				// stays 35.
				scrollPanel.setControlSize(new Dimension(scrollPanel.getSize().width / 3, 35));
			}
		}
		);
		
		}
		catch (PropertyVetoException e) {}}
		catch (PropertyVetoException e) {}}
		catch (PropertyVetoException e) {}
		//}}
		
		//
		// set double formatter
		//
		nf = Idmg.getLongDecimalFormatter();
		// Without this, parsing would stop at the decimal separator and drop fractions, e.g.
		// "0.75" would read as 0.
		nf.setParseIntegerOnly(false);	// allow fractions
		
		// get and set data from view
		getViewData();
	}

	static Class classForName(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException ex) {
			// Turns a missing class into an Error so callers need no checked exception.
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}
}

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Frame;
import java.awt.Label;
import java.awt.List;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.beans.PropertyVetoException;
import java.text.Format;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.StringCharacterIterator;
import java.util.Enumeration;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.Vector;

import symantec.itools.awt.BorderPanel;
import symantec.itools.awt.WrappingLabel;

/**
 *  Settings panel for the univariate quantiles.
 *
 * Variables starting with an  'x' for example xRb_ are used for AWT Components
 * Variables starting with an  'i' for example iTf_ are used for specific tests
 *
 * The panel holds:
 *      List Input ...
 *      List Quantiles
 *      Spinner Nb Extreme Values
 */
public class IDMGStatUnivariateQuantilesPanel extends IDMGBaseSubPanel
	implements ItemListener, ActionListener, TextListener, KeyListener
{
    public IDMGDescQuantSampleSettingsView  ivViewObj;
    // Compute quantiles No / Yes
    Checkbox            xRb_ComputeStatsNo;
    CheckboxGroup       Group1;
    Checkbox            xRb_ComputeStatsYes;

    // Border Panel 1
    BorderPanel			borderPanel1;
	Button				xBt_Add_InputFields;
	Button				xBt_AddMlt_InputFields;
	IDMGAvailableFieldsList		xLs_AvailableFields;
	TextField			xTf_QuantileList;

    BorderPanel			borderPanel4;
    WrappingLabel			wrappingLabel2;

	Button				xBt_Rem_InputFields;
	Button				xBt_RemMlt_InputFields;
	List 				xLs_InputFields;
    BorderPanel			borderPanel2;

	WrappingLabel			wrappingLabel1;
	Label				label1;
	Label				label2;
	IDMGSpinner			xSp_NbExtremeValues;

    // ui spinner Text ...   Used for specific test
	TextField			iTf_NbExtremeValues;
	boolean ascending = true;
    NumberFormat nf;

	public String getHTMLTextURL()
		{ return new String("idmga072.htm"); }
	public String getHTMLHelpURL()
		{ return new String("idmea072.htm"); }
	public String getHTMLHelpF1URL()
		{ return new String("idmva072.htm"); }

	/**
	 *  Gets the groupBoxLabel attribute of the IDMGStatUnivariateQuantilesPanel class
	 *
	 * @return         The groupBoxLabel value
	 */
	public String getGroupBoxLabel()
	{
		return Idmg.getMsg(6344);
	}


	/**
	 *  Gets the tabLabel attribute of the IDMGStatUnivariateQuantilesPanel class
	 *
	 * @return         The tabLabel value
	 */
	public static String getTabLabel()
	{
		return Idmg.getMsg(6344);
	}


	/**
	 *  Gets the titleText attribute of the IDMGStatUnivariateQuantilesPanel object
	 *
	 * @return         The titleText value
	 */
	public String getTitleText()
	{
		return Idmg.getMsg(6407);
	}

	/**
	 *  Fills the panel from the view object.
	 *
	 * @return    always true
	 */
	public boolean getViewData()
	{
		String oneField = null;
		int w = 1;
		String temp = new String("");
        String separator = String.valueOf(Idmg.preferences.listDelimiter);
		xLs_AvailableFields.removeAll();
		xLs_InputFields.removeAll();

		// Retrieve the set of column names
		Vector colNames = new Vector();
		Vector colClasses = new Vector();

		if (ivViewObj.ivData!=null)
		{
			Idmg.getCurrentMiningBaseView().
				getDataViewObject(ivViewObj.ivData).
				getFieldsNameType(
					colNames,
					colClasses);
		}

		for (int i=0; i < colNames.size(); i++)
		{
			oneField = (String) colNames.elementAt(i);
            int oneFieldClass = ((Integer)colClasses.elementAt(i)).intValue();
			// Only fields of class 1, 2 or 4 are offered, and blank names are skipped; the order
			// of colNames and colClasses is expected to match index for index.
			if (oneField.trim().length() > 0
                && (oneFieldClass == 4
                    || oneFieldClass == 1
                    || oneFieldClass == 2))
				xLs_AvailableFields.add(oneField);
		}

		// lookup Quantile Fields
		for (Enumeration e = ivViewObj.ivQuantileFields.elements() ;
			 e.hasMoreElements() ;)
		{
			oneField = (String) e.nextElement();
			if (oneField.trim().length() > 0)
			{
				xLs_InputFields.add(oneField);
				// A stored quantile field that the data no longer provides still appears on the
				// right, but removing it from the left list fails, and that failure is ignored.
				try
				{
					xLs_AvailableFields.remove(oneField);
				}
				catch (IllegalArgumentException ex)
				{
					// the field is not among the available fields of the input data
				}
			}
		}

		// Sorting happens after the stored fields are removed, so the left list holds only unused
		// fields, in ascending order.
		xLs_AvailableFields.sort(ascending);

		// Default the Quantiles on entry ...
		if (ivViewObj.ivQuantiles.size()==0)
		{
			ivViewObj.ivQuantiles.addElement(new Double(2.0));
			ivViewObj.ivQuantiles.addElement(new Double(10.0));
			ivViewObj.ivQuantiles.addElement(new Double(25.0));
			ivViewObj.ivQuantiles.addElement(new Double(50.0));
			ivViewObj.ivQuantiles.addElement(new Double(75.0));
			ivViewObj.ivQuantiles.addElement(new Double(90.0));
			ivViewObj.ivQuantiles.addElement(new Double(98.0));
		}

		// Extract the quantiles
		// Format each number with the default locale; empty results are skipped
		for (int i = 0 ;
			i < ivViewObj.ivQuantiles.size();
			i++)
		{
			// Values are shown in the default locale, e.g. 2.5 becomes "2,5" in a locale with a
			// decimal comma, and they are joined with the list delimiter, e.g. "2;10;25".
			String nextField = nf.format((Double)ivViewObj.ivQuantiles.elementAt(i));

			if (nextField.trim().length() > 0)
			{
				if (temp.length() > 0)
					temp=temp+separator;
				temp = temp + nextField;
			}
		}
		xTf_QuantileList.setText(temp);

		xSp_NbExtremeValues.setText(
			nf.format(
				new Integer(ivViewObj.ivNbExtremeValues)));

        // Enable the Quantile Fields if there is a previous setting ...
		if (xLs_InputFields.getItemCount() > 0)
			Group1.setSelectedCheckbox(xRb_ComputeStatsYes);

        // With more than one parallel process (0 and 1 both count as serial) quantiles cannot be
        // computed: "No" is forced and "Yes" is disabled, overriding the choice made above from
        // the stored fields.
        if (ivViewObj.isParallel()
            && ivViewObj.ivNbProcesses!=0 && ivViewObj.ivNbProcesses!=1)
            {
            // Disallow Quantiles for Parallel ....
			Group1.setSelectedCheckbox(xRb_ComputeStatsNo);
			xRb_ComputeStatsYes.setEnabled(false);
            }
        else
        	xRb_ComputeStatsYes.setEnabled(true);
		buttonState();

		return true;

	}


	/**
	 *  Stores the panel settings in the view object.
	 *
	 * @return    always true
	 */
	public boolean updateViewData()
	{
        String separator = String.valueOf(Idmg.preferences.listDelimiter);
		// Tokens are split on the list delimiter preference only; blanks around a value are
		// removed by trim() below, so "2; 10" gives two tokens when ';' is the delimiter.
		StringTokenizer tempField =
			new StringTokenizer(xTf_QuantileList.getText(), separator, false);

		Vector tempVector = new Vector();
		Format	formatter = NumberFormat.getInstance();

		String ret = new String("");

		// for List box Input
		ivViewObj.ivQuantileFields = new Vector();
		if (xRb_ComputeStatsYes == Group1.getSelectedCheckbox())
		{
			String strings[] = xLs_InputFields.getItems();
			for (int i=0;i< strings.length; i++)
			{
				ivViewObj.ivQuantileFields.addElement(strings[i]);
			}
		}

		// for Quantile Value List
		while (tempField.hasMoreTokens())
		{
			try
			{	// Long=200; Double=1.0
				// Parsing uses NumberFormat.getInstance() for the current default locale, the same
				// locale as the display formatter nf, so text written by getViewData reads back
				// the same; a whole number such as "25" parses to a Long, "2.5" to a Double.
				Number n = (Number)formatter.parseObject(tempField.nextToken().trim());
				// Only Long and Double results are kept and each is stored as a Double, so "25"
				// and "25.0" both become 25.0; tokens that do not parse are dropped silently, and
				// an empty list leaves no quantiles.
				if (Long.class.isInstance(n)
					|| Double.class.isInstance(n))
				{
					tempVector.addElement(new Double(n.doubleValue()));
				}
			}
			catch (ParseException e)
			{
				// values that cannot be parsed are skipped
			}
		}

		// The old vector is emptied before being replaced, so any other holder of that vector also
		// sees it empty.
		ivViewObj.ivQuantiles.removeAllElements();	// Cleanup
		ivViewObj.ivQuantiles=tempVector;

		ivViewObj.ivNbExtremeValues	= xSp_NbExtremeValues.getInteger();
		return true;
	}

	public void validatePanel()
	{
		// Each check that fails opens its own dialog, so up to three messages can appear;
		// validation never blocks anything by itself.
		if (xRb_ComputeStatsYes.getState())
		{
			if (xLs_InputFields.getItemCount() <= 0)
				IDMGException.displayInfoDialog((Frame)panelManager,
				Idmg.getMsg(8322, new Object[] { Idmg.getMsg(6066) }),
				8322);

			if (xTf_QuantileList.getText().trim().length() <= 0)
				IDMGException.displayInfoDialog((Frame)panelManager,
				Idmg.getMsg(8327, new Object[] {
									Idmg.getMsg(6345)
										}),
			 8327);

			if (iTf_NbExtremeValues.getText().trim().length() <= 0)
				IDMGException.displayInfoDialog((Frame)panelManager,
				Idmg.getMsg(8327, new Object[] {
									Idmg.getMsg(6290)
										}),
			 8327);

		}

	}

	public void keyPressed(KeyEvent e)
	{
		panelManager.setChanged();
	}


	/**
	 *  Accepts only digits, backspace, blank, the list delimiter and the
	 *  decimal separator in the quantile list.
	 */
	public void keyTyped(KeyEvent e)
	{
		char charValue = e.getKeyChar();
		int keyCode = e.getKeyCode();
        String separator = String.valueOf(Idmg.preferences.listDelimiter);
        String decSeparator = String.valueOf(Idmg.preferences.decSep);

        StringCharacterIterator separatorChar = new StringCharacterIterator(separator);
        StringCharacterIterator decSeparatorChar = new StringCharacterIterator(decSeparator);
		panelManager.setChanged();
		// Besides digits, only backspace, blank, the first character of the list delimiter and the
		// first character of the decimal separator are let through; any other key beeps and is
		// consumed, so a minus sign or a grouping separator cannot be typed.
		if (!Character.isDigit(charValue)
				 && charValue != KeyEvent.VK_BACK_SPACE
				 && charValue != ' '
			     && charValue != (char)separatorChar.first()
				 && charValue != (char)decSeparatorChar.first()
				)
		{
			Toolkit.getDefaultToolkit().beep();
			e.consume();
		}
	}


	public void keyReleased(KeyEvent e)
	{
		panelManager.setChanged();
	}



	public void textValueChanged(TextEvent e)
	{
		panelManager.setChanged();
		buttonState();
		chkOkForNext();
	}


	public void itemStateChanged(ItemEvent e)
	{
		panelManager.setChanged();

		Object source = e.getSource();
		if( e.getStateChange() == ItemEvent.SELECTED)
		{
			if (source == xRb_ComputeStatsNo)
			{
				// The result panel is switched only when this panel is the only one deciding: no
				// statistics fields and no sample fields are set elsewhere in the view.
				if (ivViewObj.ivStatisticsFields.isEmpty()&&
				 ivViewObj.ivSampleFields.isEmpty())
					ivViewObj.setResultPanel(false);
			}
		else if (source == xRb_ComputeStatsYes)
			{
				if (ivViewObj.ivStatisticsFields.isEmpty()&&
				 ivViewObj.ivSampleFields.isEmpty())
					ivViewObj.setResultPanel(true);
			}
		}
		buttonState();
		chkOkForNext();
	}


	public void actionPerformed(ActionEvent e)
	{
		Object	source = e.getSource();
		String strings[] = null;
		String selectedValues[] = null;
		int selectedIndexes[] = null;

		int items;		// Total number of items
		int selectedItems;	// No of selected items

		panelManager.setChanged();

		// Move selected fields Left to Right
		// Move all fields Left to Right
		// Move selected fields Right to Left
		// Move all fields Right to Left
		if (source == xBt_Add_InputFields)
		{
			selectedValues = xLs_AvailableFields.getSelectedItems();		// Retrieve Selected items
			selectedIndexes = xLs_AvailableFields.getSelectedIndexes();
			items = xLs_InputFields.getItemCount(); 							// Get total no of items
			// Items added to the right list are appended at the end, so the new ones run from
			// index items onward; each one is selected by that running index.
			selectedItems = items;

			for (int ihlp = 0; ihlp < selectedValues.length; ihlp++)
			{
				xLs_AvailableFields.remove(selectedValues[ihlp]); // Remove selected items

				xLs_InputFields.add(selectedValues[ihlp]); 		// Add to right List
				xLs_InputFields.select(selectedItems); 			// Select added item
				selectedItems++;
			}
			// Scrolls to the first moved item; items is the count before the move.
			xLs_InputFields.makeVisible(items);			// Make first moved item visible
		}
		else if (source == xBt_AddMlt_InputFields)
		{
			strings = xLs_AvailableFields.getItems();
			items = xLs_InputFields.getItemCount(); 	// Get no of items
			for (int ihlp = 0; ihlp < strings.length; ihlp++)
				xLs_InputFields.add(strings[ihlp]);       // Include all moved items
			xLs_InputFields.makeVisible(items);             // Make first moved item visible
		    // The left list is emptied only after its items have been copied, because getItems()
		    // is read first.
		    xLs_AvailableFields.removeAll();				// As lastly Remove all items from left list
		}
		else if (source == xBt_Rem_InputFields) 	    // Remove selected items from the right List
		{
			selectedValues = xLs_InputFields.getSelectedItems();
			selectedIndexes = xLs_InputFields.getSelectedIndexes();
			items = xLs_AvailableFields.getItemCount(); 		 		 					// Get total no of items
			selectedItems = items;
			for (int ihlp = 0; ihlp < selectedValues.length; ihlp++)
			{
				xLs_InputFields.remove(selectedValues[ihlp]); 	// Remove item from right list
				xLs_AvailableFields.add(selectedValues[ihlp]); 									// Insert to left List
				xLs_AvailableFields.select(selectedItems);                  				// Select inserted item
				selectedItems++;
			}
			xLs_AvailableFields.makeVisible(items);				// Make first moved item visible
		}
		else if (source == xBt_RemMlt_InputFields)
		{
			strings = xLs_InputFields.getItems();		// All items of the right list
			items = xLs_AvailableFields.getItemCount() ; 		// Get total no of available fields item
			for (int ihlp = 0; ihlp < strings.length; ihlp++)
				xLs_AvailableFields.add(strings[ihlp]);		// Include all moved items
			xLs_AvailableFields.makeVisible(items);									// Make first moved item visible
			xLs_InputFields.removeAll();				// As lastly Remove all items from right list
		}

		// Moving any field into the right list switches to "Yes", including after a removal that
		// still leaves items; emptying the list never switches back to "No".
		if (xLs_InputFields.getItemCount() > 0)
		{
			// Enable the Quantile Fields if there are input fields ...
			Group1.setSelectedCheckbox(xRb_ComputeStatsYes);
		}
		buttonState();
		chkOkForNext();

	}


	/**
	 *  Enables or disables the components depending on the selection.
	 */
	protected void buttonState()
	{
		if (xRb_ComputeStatsNo == Group1.getSelectedCheckbox())
		{
			wrappingLabel1.setEnabled(false);
			wrappingLabel2.setEnabled(false);
			label1.setEnabled(false);
			label2.setEnabled(false);
			xLs_AvailableFields.setEnabled(false);
			xLs_InputFields.setEnabled(false);
			xTf_QuantileList.setEnabled(false);
			xSp_NbExtremeValues.setEnabled(false);

			xBt_Add_InputFields.setEnabled(false);
			xBt_AddMlt_InputFields.setEnabled(false);
			xBt_Rem_InputFields.setEnabled(false);
			xBt_RemMlt_InputFields.setEnabled(false);
		}
		else
		{
			wrappingLabel1.setEnabled(true);
			wrappingLabel2.setEnabled(true);
			label1.setEnabled(true);
			label2.setEnabled(true);
			xLs_AvailableFields.setEnabled(true);
			xLs_InputFields.setEnabled(true);
			xTf_QuantileList.setEnabled(true);
			xSp_NbExtremeValues.setEnabled(true);
			xBt_AddMlt_InputFields.setEnabled(true);

			// Enable the Button
			int index[] = xLs_AvailableFields.getSelectedIndexes();
			int items = xLs_AvailableFields.getItemCount();

			// Add is enabled whenever at least one available field is selected.
			if (index.length==0)
				xBt_Add_InputFields.setEnabled(false);

			if (index.length==1)
				xBt_Add_InputFields.setEnabled(true);

			if (index.length>1)
				xBt_Add_InputFields.setEnabled(true);

			if (items>0)
				xBt_AddMlt_InputFields.setEnabled(true);
			else
				xBt_AddMlt_InputFields.setEnabled(false);

			index = xLs_InputFields.getSelectedIndexes();
			items = xLs_InputFields.getItemCount();

			if (index.length > 0)
				xBt_Rem_InputFields.setEnabled(true);
			else
				xBt_Rem_InputFields.setEnabled(false);

			if (items > 0)
				xBt_RemMlt_InputFields.setEnabled(true);
			else
				xBt_RemMlt_InputFields.setEnabled(false);
		}
	}

	/**
	 *  Enables the next button when the settings are complete.
	 */
	protected void chkOkForNext()
    {
        boolean enable = false;

        // "Next" is enabled with "No", or with "Yes" when there is at least one field, a non-blank
        // quantile text and a non-blank extreme value count; the text is not parsed here.
        if (xRb_ComputeStatsYes.getState() &&
            xLs_InputFields.getItemCount() > 0 &&
            xTf_QuantileList.getText().trim().length() > 0 &&
            iTf_NbExtremeValues.getText().trim().length() > 0)
            enable = true;
        else if (xRb_ComputeStatsNo.getState() )
            enable = true;

		panelManager.setButtonState(0, enable);
	}

	public void setPanelManager(IDMGPanelManager panelManager)
	{
	   this.panelManager = panelManager;
	   // The initial state is checked as soon as the manager is known, because the constructor
	   // calls chkOkForNext only through listeners, before a manager is set.
	   chkOkForNext();
	}

	/**
	 *  Constructor for the IDMGStatUnivariateQuantilesPanel object
	 *
	 * @param  iView  the settings view
	 */
	IDMGStatUnivariateQuantilesPanel(IDMGBaseView iView)
	{
		ivViewObj = (IDMGDescQuantSampleSettingsView) iView;
		try
		{
			IDMGResizeLayout c = new IDMGResizeLayout();
			this.setLayout(c);

			Group1 = new CheckboxGroup();
			xRb_ComputeStatsNo = new Checkbox(Idmg.getMsg(6134),Group1,true);
			xRb_ComputeStatsNo.setBounds(0,0,540,26);
			this.add(xRb_ComputeStatsNo);
			xRb_ComputeStatsYes = new Checkbox(Idmg.getMsg(6065),Group1,false);
			xRb_ComputeStatsYes.setBounds(0,26,540,26);
			this.add(xRb_ComputeStatsYes);

			borderPanel1 = new IDMGBevelLoweredBorderPanel();
			IDMGResizeLayout bpLayout = new IDMGResizeLayout();
			borderPanel1.setLayout (bpLayout);
			borderPanel1.setBounds(0,52,540,348);
			this.add(borderPanel1);

			c.add( xRb_ComputeStatsNo, 0, 0, 1, 0.1);
			c.add( xRb_ComputeStatsYes, 0, 0.1, 1, 0.1);
			c.add( borderPanel1, 0, 0.2, 1, 0.8);

			// Sub panels of the Border Panel
			borderPanel4 = new IDMGBevelLineBorderPanel();
			borderPanel4.setLayout(new BorderLayout(0,0));
			borderPanel4.setBounds(0,0,230,45);
			borderPanel1.add(borderPanel4);

			wrappingLabel2 = new WrappingLabel();
			borderPanel4.add("Center", wrappingLabel2);
			wrappingLabel2.setText(Idmg.getMsg(8162)); // Available Data fields:

			xLs_AvailableFields = new IDMGAvailableFieldsList(true); // multiple selecions true
			borderPanel1.add(xLs_AvailableFields);
			xLs_AvailableFields.setBounds(0,45,230,145);
			xLs_AvailableFields.setBackground(new Color(16777215));

			xBt_Add_InputFields= new Button(Idmg.getMsg(6007));
			xBt_Add_InputFields.setBounds(240,40,50,23);
			borderPanel1.add(xBt_Add_InputFields);

			xBt_AddMlt_InputFields = new Button(Idmg.getMsg(6008));
			xBt_AddMlt_InputFields.setBounds(240,64,50,23);
			borderPanel1.add(xBt_AddMlt_InputFields);

			xBt_Rem_InputFields = new Button(Idmg.getMsg(6000));
			xBt_Rem_InputFields.setBounds(240,88,50,23);
			borderPanel1.add(xBt_Rem_InputFields);

			xBt_RemMlt_InputFields = new Button(Idmg.getMsg(6003));
			xBt_RemMlt_InputFields.setBounds(240,112,50,23);
			borderPanel1.add(xBt_RemMlt_InputFields);

			xLs_InputFields = new List(0, true); // for multiple selecions
			borderPanel1.add(xLs_InputFields);
			xLs_InputFields.setBounds(300,45,230,145);
			xLs_InputFields.setBackground(new Color(16777215));

			borderPanel2 = new IDMGBevelLineBorderPanel();
			borderPanel2.setLayout(new BorderLayout(0,0));
			borderPanel2.setBounds(300,0,230,45);
			borderPanel1.add(borderPanel2);

			wrappingLabel1 = new WrappingLabel();
			borderPanel2.add("Center", wrappingLabel1);
			wrappingLabel1.setText(Idmg.getMsg(6066));

			label1 = new Label(Idmg.getMsg(6345), Label.RIGHT);
			label1.setBounds(0,200,290,30);
			borderPanel1.add(label1);

			xTf_QuantileList = new TextField();
			xTf_QuantileList.setBounds(300,200,230,30);
			borderPanel1.add(xTf_QuantileList);

			label2 = new Label(Idmg.getMsg(6290), Label.RIGHT);
			label2.setBounds(0,235,290,30);
			borderPanel1.add(label2);

			// The extreme value count starts at 0, cannot go below 0 and moves in steps of 1;
			// iTf_NbExtremeValues is the spinner's own text field, watched for changes below.
			xSp_NbExtremeValues = new IDMGSpinner(IDMGSpinner.INT_SPINNER);
			xSp_NbExtremeValues.setBounds(300,235,230,30);
			borderPanel1.add(xSp_NbExtremeValues);
			xSp_NbExtremeValues.setMinimum(0.0);
			xSp_NbExtremeValues.setIncrement(1.0);
			xSp_NbExtremeValues.setDefaultNum(1.0);
			iTf_NbExtremeValues = xSp_NbExtremeValues.getTextField();

			bpLayout.add(borderPanel4, 0.0, 0.0, 0.5, 0.0);
			bpLayout.add(xLs_AvailableFields,0.0,0.,0.5,1.);
			bpLayout.add(borderPanel2,0.5,0.,0.5,0.0);
			bpLayout.add(xLs_InputFields,0.5,0.,0.5,1.);

			bpLayout.add(xBt_Add_InputFields,0.5,0,0.,0.);
			bpLayout.add(xBt_AddMlt_InputFields,0.5,0,0.,0.);
			bpLayout.add(xBt_Rem_InputFields,0.5,0,0.,0.);
			bpLayout.add(xBt_RemMlt_InputFields,0.5,0,0.,0.);

			bpLayout.add(label1,0.,1,0.5,0.);
			bpLayout.add(label2,0.,1,0.5,0.);
			bpLayout.add(xTf_QuantileList,0.5,1,0.5,0.);
			bpLayout.add(xSp_NbExtremeValues,0.5,1,0.5,0.);

            // formatter for the displayed numbers ...
            Locale defaultLocale = Locale.getDefault();
            // nf must exist before getViewData runs below, since it formats the quantiles and the
            // count.
            nf  = NumberFormat.getNumberInstance(defaultLocale);

		}
		catch (PropertyVetoException e) {}

		// With Idmg.NOAPI set the lists stay empty and "No" is chosen below.
		if (!Idmg.NOAPI)
		{
			// Fill the lists of fields and quantiles from the view
			getViewData();
		}
		// The initial choice follows the stored quantile fields: "Yes" if any, otherwise "No".
		if (ivViewObj.ivQuantileFields.size()>0 && xRb_ComputeStatsYes.isEnabled())
			 Group1.setSelectedCheckbox(xRb_ComputeStatsYes);
		else
			Group1.setSelectedCheckbox(xRb_ComputeStatsNo);

		// Listeners
		xRb_ComputeStatsNo.addItemListener(this);
		xRb_ComputeStatsYes.addItemListener(this);

		xLs_AvailableFields.addItemListener(this);

		xLs_InputFields.addItemListener(this);

		xTf_QuantileList.addActionListener(this);
		xTf_QuantileList.addTextListener(this);
		xTf_QuantileList.addKeyListener(this);

		iTf_NbExtremeValues.addTextListener(this);

		// Button

		xBt_Add_InputFields.addActionListener(this);
		xBt_AddMlt_InputFields.addActionListener(this);
		xBt_Rem_InputFields.addActionListener(this);
		xBt_RemMlt_InputFields.addActionListener(this);

	}
}

/*
 * Shows one editable row for each data or computed field of a data view that has bucket limits,
 * and writes the edited bucketing settings back to those fields. getViewData turns each field's
 * bucket width unit, width, limits and bucket count into three controls: a technique choice, an
 * argument string joined by the list delimiter, and a checkbox. updateViewData parses those
 * strings back and picks the unit from the technique and the checkbox. validateField applies the
 * same parsing rules without writing anything, and the item, focus and text listeners call it so
 * that button 0 of the panel manager is enabled only while the rows pass. Four vectors hold one
 * entry per row, and every parse shares one number formatter and one ParsePosition.
 */
import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Acts as the item, focus and text listener for its own row controls; getViewData registers it on
 * each technique choice and each argument text field.
 */
public class IDMGDB2BucketLimitsPanel extends IDMGBaseSubPanel implements ItemListener,FocusListener,TextListener{

	IDMGScrollingPanel scrollPanel;
	/**
	 * Starts false, so the constructor's progress prints to standard output are skipped unless it
	 * is changed.
	 */
	private static boolean ivDebug = false;

	IDMGDataView dataView;
	/**
	 * These four vectors each gain one entry per row in getViewData, appended in the same order,
	 * so index k in one belongs to the same row as index k in the others; validateField and
	 * itemStateChanged rely on that pairing.
	 */
	Vector techniqueChoices = new Vector();
	Vector argsTextFields = new Vector();
	Vector bucketFieldNames = new Vector();
	Vector crispCheckBoxes  = new Vector();

	IDMGDB2BucketLimitsPanel(IDMGDataView dv) {
		super();
		dataView = dv;
		setLayout(new BorderLayout());
		scrollPanel = new IDMGScrollingPanel();
		String[] headings = new String[4];
		headings[0] = new StringBuffer("          ").append(Idmg.getMsg(8208)).append("           ").toString();
		headings[1] = Idmg.getMsg(8255);

		headings[2] = new StringBuffer("  ").append(Idmg.getMsg(6650)).append("  ").toString();

		headings[3] = new StringBuffer("   ").append(Idmg.getMsg(8356)).append("  ").toString();

		scrollPanel.setHeadings(headings);
		// getViewData casts columns 0 and 2 to text fields, column 1 to a choice and column 3 to a
		// checkbox, so this definition and the four headings must yield rows of those kinds in
		// that order.
		int[] rowDef = new int[4];
		rowDef[0] = 1;
		rowDef[1] = 3;
		rowDef[2] = 0;
		rowDef[3] = 6;
		scrollPanel.setRowDefinition(rowDef);
		if (ivDebug)
           	System.out.println("IDMGDB2BucketLimitsPanel adding scrollPanel");

		add("Center",scrollPanel);

		// nf and listDel must be set before getViewData runs, because it formats every number with
		// nf and joins the values with listDel; all later parsing uses the same two values.
		nf = Idmg.getLongDecimalFormatter();
		listDel = String.valueOf(Idmg.preferences.listDelimiter);

		// When Idmg.NOAPI is set, the panel starts with no rows.
		if (!(Idmg.NOAPI)) {
			if (ivDebug)
				System.out.println("IDMGDB2BucketLimitsPanel getViewData");
			getViewData();		
		}					
	}


	boolean ascending = true;

	NumberFormat nf;

	/**
	 * One ParsePosition is shared by every parse in this class; each parse advances its index past
	 * what it read, so every caller resets it to 0 first and then compares the index with the
	 * token length to check that the whole token was a number, e.g. "12a" stops at index 2 of 3
	 * and is rejected.
	 */
	ParsePosition pp = new ParsePosition (0);
	/**
	 * Per-token flag, reset before each token and cleared by the catch blocks when parsing throws.
	 */
	boolean nbrOK = true;
	String listDel;


	/**
	 * Fills one row for each data or computed field that has bucket limits.
	 */
	public boolean getViewData() {
		boolean viewDataOK = true;
		Hashtable  dataFields = new Hashtable();
	    int pos = 0;
	    Enumeration enums;

		// The panel stays disabled while rows are built and is re-enabled at the end.
		scrollPanel.clear();
		scrollPanel.setEnabled(false);
		// Data fields come first, in the order their enumeration gives, then computed fields in
		// vector order, so rows appear in that order.
		enums = dataView.getDataFields().elements();
		pos = 0;
		IDMGDataFieldView tmpField;
		Vector elements = new Vector();
		while (enums.hasMoreElements()) {
			tmpField = (IDMGDataFieldView)enums.nextElement();
			elements.addElement(tmpField);
		}
		for (int i = 0;i < dataView.getComputedFields().size() ; i++) {
			tmpField  = (IDMGDataFieldView)dataView.getComputedFields().elementAt(i);
			elements.addElement(tmpField);
		}

		for ( int i=0;i < elements.size();i++) {
			tmpField = (IDMGDataFieldView)elements.elementAt(i);
			// Fields without bucket limits get no row, so pos counts only the rows added and can
			// fall behind i.
			if (tmpField.hasBucketLimits()) {
				scrollPanel.addRow();
				((IDMGTextFieldData)(scrollPanel.getData(0,pos))).setText(tmpField.getName());
				IDMGChoiceData techChoice = (IDMGChoiceData)scrollPanel.getData(1,pos);
				// Items are added at fixed indexes 0 to 4: messages 8358, 8359, 8360, 8357, 8361;
				// the select calls below choose by index, so reordering these changes which
				// technique each unit shows.
				techChoice.addItem(Idmg.getMsg(8358));
				techChoice.addItem(Idmg.getMsg(8359));
				techChoice.addItem(Idmg.getMsg(8360));
				techChoice.addItem(Idmg.getMsg(8357));
				techChoice.addItem(Idmg.getMsg(8361));
				techChoice.addItemListener(this);
				techniqueChoices.addElement(techChoice);
				IDMGTextFieldData tb = (IDMGTextFieldData)scrollPanel.getData(2,pos);
				tb.addFocusListener(this);
				argsTextFields.addElement(tb);

				String inputValues = "";
				Double dd;
				Integer ii;
				// Unit 3 is rewritten on the field itself before the mapping below: to 11 when
				// there is no bucket count, otherwise to 10, so it then shows as technique 8358 or
				// falls to the final branch.
				if (tmpField.getBucketWidthUnit() == 3) {
					if (tmpField.getNbBuckets() == 0) tmpField.setBucketWidthUnit(11);
					else tmpField.setBucketWidthUnit(10);
				}

				IDMGTextFieldData fld = (IDMGTextFieldData)scrollPanel.getData(0,pos); 
				// Unit 0 holds explicit limits: each stored Double is formatted and joined by the
				// delimiter with none after the last, so limits 1, 5 and 9 with delimiter ';' give
				// text like "1;5;9".
				if (tmpField.getBucketWidthUnit() == 0) {
					techChoice.select(1);
					bucketFieldNames.addElement(fld.getText());
					Double dbuk;
					int nbuk = tmpField.getBucketLimits().size();
					for (int k = 0; k < nbuk; k++) {
						dbuk = (Double)tmpField.getBucketLimits().elementAt(k);
						inputValues = new StringBuffer(String.valueOf(inputValues)).append(nf.format(dbuk)).toString();
						if (k != nbuk - 1)
							inputValues += listDel;
                    }
				}
			    else if (tmpField.getBucketWidthUnit() == 7 || tmpField.getBucketWidthUnit() == 11){
					// Units 7 and 11 select choice index 0.
					bucketFieldNames.addElement(fld.getText());
					// When both limits are 0 only the width is shown. Otherwise the text is
					// "width, low, high", with the stored width.
					if (tmpField.getLowestLimit() == 0 && tmpField.getHighestLimit() == 0){
						dd = new Double(tmpField.getBucketWidth());
						inputValues = nf.format(dd);

					}
					else {
					    Double b = new Double(tmpField.getHighestLimit());
				        Double a = new Double(tmpField.getLowestLimit());
					    // The stored width is shown first. For example, width 2, low 0 and
					    // high 10 give "2;0;10".
					    Double v = new Double(tmpField.getBucketWidth());
					    inputValues = new StringBuffer(String.valueOf(nf.format(v))).append(listDel).append(nf.format(a)).append(listDel).append(nf.format(b)).toString();

					}
					techChoice.select(0);
				}
				else if (tmpField.getBucketWidthUnit() == 9 || tmpField.getBucketWidthUnit() == 13){
					techChoice.select(3);
					bucketFieldNames.addElement(fld.getText());
					if (tmpField.getLowestLimit() == 0 && tmpField.getHighestLimit() == 0){
						dd = new Double(tmpField.getBucketWidth());
						inputValues = nf.format(dd);
					}
					else {
					    Double b = new Double(tmpField.getHighestLimit());
				        Double a = new Double(tmpField.getLowestLimit());
					    Double v = new Double(tmpField.getBucketWidth());
					    inputValues = new StringBuffer(String.valueOf(nf.format(v))).append(listDel).append(nf.format(a)).append(listDel).append(nf.format(b)).toString();
					}
				}
				else if (tmpField.getBucketWidthUnit() == 8 || tmpField.getBucketWidthUnit() == 12 || tmpField.getBucketWidthUnit() == 4) {
					techChoice.select(4);
					bucketFieldNames.addElement(fld.getText());
					ii = new Integer(tmpField.getNbBuckets());
					inputValues = new StringBuffer(String.valueOf(nf.format(ii))).append(listDel).toString();
				    Double b = new Double(tmpField.getHighestLimit());
				    Double a = new Double(tmpField.getLowestLimit());
					inputValues = new StringBuffer(String.valueOf(inputValues)).append(nf.format(a)).append(listDel).append(nf.format(b)).toString();
                }
				else {
					// Every other unit, including 10, selects index 2 and shows the bucket count,
					// followed by low and high only when either limit is nonzero.
					techChoice.select(2);
					bucketFieldNames.addElement(fld.getText());
					Integer nb = null;
					// With no stored count, the count comes from 1/width truncated to an int:
					// width 0.25 gives 4, and width 0.3 gives 3.33 and so 3.
					if (tmpField.getNbBuckets() == 0) {
						Double d = new Double(1/tmpField.getBucketWidth());
						nb = new Integer(d.intValue());

					}
					else nb = new Integer(tmpField.getNbBuckets());
					inputValues = nf.format(nb);
					if (tmpField.getLowestLimit() != 0 || tmpField.getHighestLimit() != 0){
					    Double b = new Double(tmpField.getHighestLimit());
					    Double a = new Double(tmpField.getLowestLimit());
					    inputValues = new StringBuffer(String.valueOf(inputValues)).append(listDel).append(nf.format(a)).append(listDel).append(nf.format(b)).toString();
					}
				}
				tb.setText(inputValues);
				IDMGCheckboxData cbox = (IDMGCheckboxData)scrollPanel.getData(3,pos);
				cbox.setLabel(Idmg.getMsg(8356));
				crispCheckBoxes.addElement(cbox);
				// The checkbox is checked for units 3, 10, 11, 4, 12, 13 and 5 and cleared for the
				// rest; updateViewData reads it back to choose between the paired units of each
				// technique.
				if ((tmpField.getBucketWidthUnit() == 3) || (tmpField.getBucketWidthUnit() == 10) || (tmpField.getBucketWidthUnit() == 11) ||
          		(tmpField.getBucketWidthUnit() == 4) || (tmpField.getBucketWidthUnit() == 12) || (tmpField.getBucketWidthUnit() == 13) ||
 				(tmpField.getBucketWidthUnit() == 5)){
					cbox.setState(true);
				}
				else cbox.setState(false);

				// Only unit 0 disables the checkbox, matching itemStateChanged, which disables it
				// whenever technique 8359 is picked.
				if (tmpField.getBucketWidthUnit() == 0){
					cbox.setEnabled(false);
				}
				else cbox.setEnabled(true);

				pos++;
			}
		}
		// Validates all rows without dialogs; while panelManager is still null, as during
		// construction, no button state changes.
		chkOkForNext();
		scrollPanel.setEnabled(true);
		return viewDataOK;
	}

	/**
	 * updates the contents of the selected dataview.
	 */
	public boolean updateViewData() {
		// Returns false at the first row whose text fails, after showing an info dialog with that
		// technique's message number and disabling button 0; rows before it have already been
		// written to their fields and later rows are not touched.
		boolean updateViewDataOK = true;

		IDMGDataFieldView field;

		for (int i = 0; i < scrollPanel.numberOfRows; i++) {
			IDMGTextFieldData textField0 = (IDMGTextFieldData)scrollPanel.getData(0,i);
			// The row name is looked up by key among the data fields first; on a miss the computed
			// fields are scanned for an exact name, and kk and jj record that source and index for
			// the write-back at the end. A name found in neither is skipped.
			field = (IDMGDataFieldView)dataView.getDataFields().get(textField0.getText());
			int kk = 0;
			int jj = 0;
			String fieldName = textField0.getText();
			if (field == null) {
				kk = 1;
				boolean found = false;
				for(int j = 0; j < dataView.getComputedFields().size() && !found; j++) {
					field = (IDMGDataFieldView)dataView.getComputedFields().elementAt(j);
					if (field.getName().compareTo(fieldName) == 0) {
						found = true;
						jj = j;
					} else
						field = null;
				}
			}	
			if (field != null) {
				IDMGCheckboxData cb= (IDMGCheckboxData)scrollPanel.getData(3,i);
				IDMGChoiceData ti = (IDMGChoiceData)scrollPanel.getData(1,i);
				IDMGTextFieldData tii = (IDMGTextFieldData)scrollPanel.getData(2,i);
				String ss = "";
				StringTokenizer	ts;
				String tmp1;
				int	w = 0;
				Double d;
				Integer nn;
				// The technique is identified by comparing the selected label with the message
				// texts, so the branches depend on those five messages being distinct.
				String sss = ti.getSelectedItem();
				if (sss.equals(Idmg.getMsg(8358))) { 

			        // The unit is set from the checkbox before the text is parsed: 11 when
			        // checked, 7 otherwise.
			        if (cb.getState()) field.setBucketWidthUnit(11); 
				    else field.setBucketWidthUnit(7); 
                    ss = tii.getText().trim();
		            // StringTokenizer treats each character of listDel as a delimiter and drops
		            // empty tokens, so "2;;0;10" yields three tokens, not four.
		            ts = new StringTokenizer(ss, listDel);
				    w = 0;
				    while (ts.hasMoreElements() ) {
                        tmp1 = (String)ts.nextToken().trim();
						pp.setIndex(0);
						nbrOK = true;
                        // Token 0 is the width, token 1 the lowest limit and token 2 the highest;
                        // a value is stored only when the whole token was consumed.
                        // NumberFormat.parse returns null when no number starts the token, and the
                        // NullPointerException from doubleValue is caught as a bad number.
                        if (w == 0){
                            try {
							 d = new Double(nf.parse(tmp1, pp).doubleValue());
							 printDouble(d, pp, tmp1); 
							 if (pp.getIndex() == tmp1.length()) field.setBucketWidth(d.doubleValue());
						}
						catch (NumberFormatException nfe) {
							nbrOK = false;
						}
						catch (NullPointerException npe) {
							nbrOK = false;
						}
						}
						else if (w == 1){
                            try {
							 d = new Double(nf.parse(tmp1, pp).doubleValue());
							 printDouble(d, pp, tmp1);  
							 if (pp.getIndex() == tmp1.length()) field.setLowestLimit(d.doubleValue());
							}
							catch (NumberFormatException nfe) {
								nbrOK = false;
							}
							catch (NullPointerException npe) {
								nbrOK = false;
							}
					    }
						else if (w == 2){
                            try {
						 d = new Double(nf.parse(tmp1, pp).doubleValue());
						 printDouble(d, pp, tmp1);  
						 if (pp.getIndex() == tmp1.length()) field.setHighestLimit(d.doubleValue());
						}
						catch (NumberFormatException nfe) {
							nbrOK = false;
						}
						catch (NullPointerException npe) {
							nbrOK = false;
						}

					    }
						// A partly parsed token such as "3x" leaves the index short of the length
						// and rejects the row.
						if (pp.getIndex() < tmp1.length() || !nbrOK){
							Object[] msgargs = {field.getName()};
							IDMGException.displayInfoDialog((Frame)panelManager, Idmg.getMsg(8362,msgargs),8362);
							updateViewDataOK = false;
							panelManager.setButtonState(0,false);		
							return updateViewDataOK ;
						}
						w++;
					}
				    // One token means width only, so both limits are reset to 0, the pair
				    // getViewData shows as width alone. Three tokens need low below high: "2;0;10"
				    // passes and "2;10;0" fails, and zero, two or more than three tokens fail.
				    if (w == 1) {
						field.setLowestLimit(0.0);
					    field.setHighestLimit(0.0);
			        }
					else if ((w == 0) || (w == 2) || (w > 3) || (field.getLowestLimit() >= field.getHighestLimit())) {
						Object[] msgargs = {field.getName()};
						IDMGException.displayInfoDialog((Frame)panelManager, Idmg.getMsg(8362,msgargs),8362);
						updateViewDataOK = false;
						panelManager.setButtonState(0,false);		
						return updateViewDataOK ;
					} field.setNbBuckets(0); 
				    if (field.getBucketLimits() != null) field.getBucketLimits().removeAllElements();
				}
                else if (sss.equals(Idmg.getMsg(8359))) {
                    // Unit 0 gets a fresh, empty limits vector; each fully parsed token is
                    // appended in the order typed, with no sorting or duplicate check.
                    field.setBucketWidthUnit(0);
			        field.setBucketLimits(new Vector()); 
                    ss = tii.getText().trim();
		            ts = new StringTokenizer(ss, listDel);
				    w = 0;
				    while (ts.hasMoreElements()) {
				        w++;
					    pp.setIndex(0);
					    nbrOK = true;
				        String tok = ((String)ts.nextToken()).trim();
						try {
							d = new Double(nf.parse(tok, pp).doubleValue()); 
							printDouble(d, pp, tok); 
							if (pp.getIndex() == tok.length())
								field.getBucketLimits().addElement(d);
							else 
								nbrOK = false;
						}
						catch (NumberFormatException nfe) {
							nbrOK = false;
						}

						if (pp.getIndex() < tok.length() || !nbrOK){
							Object[] msgargs = {field.getName()};
							IDMGException.displayInfoDialog((Frame)panelManager, Idmg.getMsg(8363,msgargs),8363);
							updateViewDataOK = false;
							panelManager.setButtonState(0,false);		
							return updateViewDataOK ;
						}
				    }
				    if (w < 2) {
						// at least two limits are needed
						Object[] msgargs = {field.getName()};
						IDMGException.displayInfoDialog((Frame)panelManager, Idmg.getMsg(8363,msgargs),8363);
						updateViewDataOK = false;
						panelManager.setButtonState(0,false);		
						return updateViewDataOK ;
				    }
		            // Explicit limits replace width, count and range, which are all reset to 0.
		            field.setNbBuckets(0);
				    field.setBucketWidth(0);
                    field.setLowestLimit(0.0);
                    field.setHighestLimit(0.0);
                }
				else if (sss.compareTo(Idmg.getMsg(8360)) == 0) {
                    // Token 0 is the bucket count, read with intValue, which drops any fractional
                    // part the formatter accepts; tokens 1 and 2 are the optional low and high
                    // limits.
                    ss = tii.getText().trim();
		            ts = new StringTokenizer(ss, listDel);
				    w = 0;
				    while (ts.hasMoreElements() ) {
					    pp.setIndex(0);
					    nbrOK = true; 
                        tmp1 = (String)ts.nextToken().trim();
                        if (w == 0) {
							nn= new Integer(0);
							try {
								nn = new Integer(nf.parse(tmp1, pp).intValue()); 
								printInteger(nn, pp, tmp1); 
								if (pp.getIndex() == tmp1.length()) field.setNbBuckets(nn.intValue());
							}
							catch (NumberFormatException nfe) {
								nbrOK = false;
							}
					    }
						else if (w == 1){
                            try {
							d = new Double(nf.parse(tmp1, pp).doubleValue());
							printDouble(d, pp, tmp1);  
							if (pp.getIndex() == tmp1.length()) field.setLowestLimit(d.doubleValue());
							}
							catch (NumberFormatException nfe) {
								nbrOK = false;
							}
						}
						else if (w == 2){
                            try {
						 d = new Double(nf.parse(tmp1, pp).doubleValue()); 
						 printDouble(d, pp, tmp1); 
						 if (pp.getIndex() == tmp1.length()) field.setHighestLimit(d.doubleValue());
						}
						catch (NumberFormatException nfe) {
							nbrOK = false;
						}
						}
						if (pp.getIndex() < tmp1.length() || !nbrOK){
							Object[] msgargs = {field.getName()};
							IDMGException.displayInfoDialog((Frame)panelManager, Idmg.getMsg(8364,msgargs),8364);
							updateViewDataOK = false;
							panelManager.setButtonState(0,false);		
							return updateViewDataOK ;
						}
					
					    w++;
				    }
				    // One token keeps the count and resets the range to 0; three tokens need low
				    // below high.
				    if (w == 1) {
						field.setLowestLimit(0.0);
					    field.setHighestLimit(0.0);
				    }
					else if ((w == 0) || (w == 2) || (w > 3) || (field.getLowestLimit() >= field.getHighestLimit())) {
						Object[] msgargs = {field.getName()};
						IDMGException.displayInfoDialog((Frame)panelManager, Idmg.getMsg(8364,msgargs),8364);
						updateViewDataOK = false;
						panelManager.setButtonState(0,false);		
						return updateViewDataOK ;
					}

					// The unit depends on the number of tokens and on the checkbox: three tokens
					// give 10 when checked or 6 when not, and one token gives 5 or 2.
					if (w == 3) {
					  if (cb.getState()) field.setBucketWidthUnit(10);
					  else field.setBucketWidthUnit(6);
				    }
					else {
						if (cb.getState()) field.setBucketWidthUnit(5);
						else field.setBucketWidthUnit(2);
				    } field.setBucketWidth(0);
                    if (field.getBucketLimits() != null) field.getBucketLimits().removeAllElements();
                }
				else if (sss.compareTo(Idmg.getMsg(8357)) == 0) {
                    // Technique 8357 uses the same width, low, high layout and token rules as
                    // 8358, with unit 13 when checked or 9 when not.
                    if (cb.getState()) field.setBucketWidthUnit(13);
					else field.setBucketWidthUnit(9);
					ss = tii.getText().trim();
		            ts = new StringTokenizer(ss, listDel);
				    w = 0;
				    while (ts.hasMoreElements()) {
                        tmp1 = (String)ts.nextToken().trim();
						pp.setIndex(0);
						nbrOK = true;
                        if (w == 0){
							try {
							 d = new Double(nf.parse(tmp1, pp).doubleValue());
							 printDouble(d, pp, tmp1); 
							 if (pp.getIndex() == tmp1.length()) field.setBucketWidth(d.doubleValue());
							}
							catch (NumberFormatException nfe) {
								nbrOK = false;
							}
						}
						else if (w == 1){
                            try {
							 d = new Double(nf.parse(tmp1, pp).doubleValue());
							 printDouble(d, pp, tmp1);  
							 if (pp.getIndex() == tmp1.length()) field.setLowestLimit(d.doubleValue());
							}
							catch (NumberFormatException nfe) {
								nbrOK = false;
							}
					    }
						else if (w == 2) {
                            try {
						 d = new Double(nf.parse(tmp1, pp).doubleValue()); 
						 printDouble(d, pp, tmp1); 
						 if (pp.getIndex() == tmp1.length()) field.setHighestLimit(d.doubleValue());
						}
						catch (NumberFormatException nfe) {
							nbrOK = false;
						}
						}
						if (pp.getIndex() < tmp1.length() || !nbrOK){
							Object[] msgargs = {field.getName()};
							IDMGException.displayInfoDialog((Frame)panelManager, Idmg.getMsg(8365,msgargs),8365);
							updateViewDataOK = false;
							panelManager.setButtonState(0,false);		
							return updateViewDataOK ;
						}
					
						w++;
					}
				    if (w == 1) {
						field.setLowestLimit(0.0);
						field.setHighestLimit(0.0);
					}
					else if ((w == 0) || (w == 2) || (w > 3) || (field.getLowestLimit() >= field.getHighestLimit())) {
						Object[] msgargs = {field.getName()};
						IDMGException.displayInfoDialog((Frame)panelManager, Idmg.getMsg(8365,msgargs),8365);
						updateViewDataOK = false;
						panelManager.setButtonState(0,false);		
						return updateViewDataOK ;
				    }
					field.setNbBuckets(0);
					if (field.getBucketLimits() != null) field.getBucketLimits().removeAllElements();
				}
				else if (sss.compareTo(Idmg.getMsg(8361)) == 0) {
					// Technique 8361 takes count, low and high, with unit 12 when checked or 8
					// when not.
					if (cb.getState()) field.setBucketWidthUnit(12);
					else field.setBucketWidthUnit(8);
                    ss = tii.getText().trim();
		            ts = new StringTokenizer(ss, listDel);
				    w = 0;
				    while (ts.hasMoreElements() ) {
					    pp.setIndex(0);
					    nbrOK = true;	
                        tmp1 = (String)ts.nextToken().trim();
						if (w == 0){
							try {
							nn = new Integer(nf.parse(tmp1, pp).intValue()); 
							printInteger(nn, pp, tmp1); 
							if (pp.getIndex() == tmp1.length()) field.setNbBuckets(nn.intValue());
							}
							catch (NumberFormatException nfe) {
							}
						}
						if (w == 1){
						
                            try {
							d = new Double(nf.parse(tmp1, pp).doubleValue()); 
							printDouble(d, pp, tmp1); 
							if (pp.getIndex() == tmp1.length()) field.setLowestLimit(d.doubleValue());
							}
							catch (NumberFormatException nfe) {
								nbrOK = false;
							}
						}
						else if (w == 2) {
                            try {
						 d = new Double(nf.parse(tmp1, pp).doubleValue());
						 printDouble(d, pp, tmp1); 
						 if (pp.getIndex() == tmp1.length()) field.setHighestLimit(d.doubleValue());
						}
						catch (NumberFormatException nfe) {
							nbrOK = false;
						}
						}
						if (pp.getIndex() < tmp1.length() || !nbrOK){

							Object[] msgargs = {field.getName()};
							IDMGException.displayInfoDialog((Frame)panelManager, Idmg.getMsg(8366,msgargs),8366);
							updateViewDataOK = false;
							panelManager.setButtonState(0,false);		
							return updateViewDataOK ;
						}
					    w++;
                    }
				    // Empty text falls back to 10 buckets from -2 to 2, and a count alone keeps
				    // that count with the range -2 to 2; two tokens, more than three, or a range
				    // that does not increase are rejected.
				    if (w == 0) {
						field.setNbBuckets(10);
					    field.setLowestLimit(-2.0);
					    field.setHighestLimit(2.0);
				    }
					else if (w == 1) {
						field.setLowestLimit(-2.0);
				        field.setHighestLimit(2.0);
				    }
					else if ((w == 2) || (w > 3) || (field.getLowestLimit() >= field.getHighestLimit())) {
						Object[] msgargs = {field.getName()};
						IDMGException.displayInfoDialog((Frame)panelManager, Idmg.getMsg(8366,msgargs),8366);
						updateViewDataOK = false;
						panelManager.setButtonState(0,false);		
						return updateViewDataOK ;
						}
					field.setBucketWidth(0.0);
					if (field.getBucketLimits() != null) field.getBucketLimits().removeAllElements();
				}                
				// Computed fields are written back by replacing the element at the index found
				// earlier; data fields are stored again under their name.
				if (kk == 1) {
					dataView.getComputedFields().removeElementAt(jj);
					dataView.getComputedFields().insertElementAt(field,jj);
				}
				else
					dataView.getDataFields().put(field.getName(),field);
			}
		}
		return updateViewDataOK;
	}

	/**
	 * Each of the three help getters returns its own fixed page name.
	 */
	public String getHTMLTextURL() {
		return new String("idmgd013.htm");
	}

	public String getHTMLHelpURL() {
		return new String("idmed013.htm");
	}

	public String getHTMLHelpF1URL() {
		return new String("idmvd013.htm");
	}

	/**
	 * The group box label and getTabLabel both use message 6046.
	 */
	public String getGroupBoxLabel() {
		return Idmg.getMsg(6046);
	}

	/**
	 * Any text change marks the panel changed and quietly revalidates every row, which updates
	 * only the button state.
	 */
	public void textValueChanged(TextEvent e) {
		panelManager.setChanged();
		chkOkForNext();
	}

	protected void chkOkForNext() {
		validateAllFields(false);
	}

	/**
	 * Once the manager is known, all rows are validated with dialogs, so the first bad row is
	 * reported and button 0 is set from the result; during construction the same check ran quietly
	 * with no manager.
	 */
	public void setPanelManager(IDMGPanelManager pm) {
		super.setPanelManager(pm);
		validateAllFields(true);
	}


	/**
	 *
	 * @return java.lang.String
	 */
	public String getTitleText() {
		// Table type 2 takes title message 6103, and any other type takes 6105.
		String s = new String("");
		if (dataView.getTableType() == 2) s=Idmg.getMsg(6103); else s=Idmg.getMsg(6105);
		return s;
	}

	/**
	 * @return java.lang.String
	 */
	public static String getTabLabel() {
		return Idmg.getMsg(6046);
    }

	/**
	 * Marks the panel changed even for deselect events, then acts only on selections.
	 */
	public void itemStateChanged(ItemEvent ie) {
	// Update panelManager that data has been changed
	panelManager.setChanged();

	Object obj = ie.getSource();
	IDMGCheckboxData cb = null;
	String sss;
	int count = 0;

	// We are only interested in selects
	if (ie.getStateChange() != ItemEvent.SELECTED) return;

	// The event source is matched by identity against the stored choices, and its index picks the
	// paired checkbox and argument field.
	for (int kk = 0; kk<techniqueChoices.size(); kk++) {
		if (ie.getSource() == (IDMGChoiceData)techniqueChoices.elementAt(kk)) {
			sss = ((IDMGChoiceData)techniqueChoices.elementAt(kk)).getSelectedItem();
			cb = (IDMGCheckboxData)crispCheckBoxes.elementAt(kk);
			// Picking technique 8359 disables and clears the checkbox, the state getViewData gives
			// unit 0; the other techniques re-enable it and leave its state as it was.
			if (sss.compareTo(Idmg.getMsg(8359)) == 0) {
				cb.setEnabled(false);
				cb.setState(false);
			}
			else 
				cb.setEnabled(true);
			// The row's current text is checked against the newly picked technique, with a dialog
			// on failure, since text that fit the previous technique may not fit this one.
			validateField((IDMGTextFieldData)argsTextFields.elementAt(kk));
			return;
		}
	}

	}

	/**
	 * Checks rows in order and stops at the first invalid one, disabling button 0; only when all
	 * rows pass, or there are none, is the button enabled. doError decides whether the failing row
	 * shows a dialog.
	 */
	public void validateAllFields(boolean doError) {
		boolean allOK = true;

		for (int j = 0; j < argsTextFields.size(); j++) {
			allOK  = validateField((IDMGTextFieldData)argsTextFields.elementAt(j),doError);
			if (!allOK) {
				if (panelManager != null)
					panelManager.setButtonState(0,false);
				break;
			}
		}
		if (allOK)
			if (panelManager != null) panelManager.setButtonState(0,true);
	}

	/**
	 * @return flag if field is valid.
	 */
	public boolean validateField(IDMGTextFieldData tf) {
		return validateField(tf, true);
	}

	/**
	 * Checks the row of tf by the same token rules as updateViewData but stores nothing in the
	 * field; a and b start at 0 and 1 so that an entry without a range passes the a >= b test.
	 * Returns true when tf is not one of the rows' argument fields.
	 */
	public boolean validateField(IDMGTextFieldData tf, boolean doError) {
		String tmp1 ="";
		StringTokenizer st;
		Integer nn;
		Double dd;
		int i;
		double a,b;
		String fieldName;

		// Only the entry identical to tf is checked; the identity test skips every other entry.
		for (i = 0; i < argsTextFields.size(); i++){
			IDMGTextFieldData tf2 = (IDMGTextFieldData)argsTextFields.elementAt(i);
			if (tf2 != tf) continue;
				tmp1 = ((IDMGTextFieldData)argsTextFields.elementAt(i)).getText();
				String tech = ((IDMGChoiceData)techniqueChoices.elementAt(i)).getSelectedItem();
				fieldName =(String)bucketFieldNames.elementAt(i);
				String token = "";
				a = 0.0; b = 1.0;

				// Width, low, high: only low and high are kept for the range check, and the width
				// is parsed only to check its format.
				if (tech.compareTo(Idmg.getMsg(8358)) == 0) {
					int r = 0;
					st = new StringTokenizer(tmp1, listDel);

					while (st.hasMoreElements() ) {
						token = (String)st.nextToken().trim();
						pp.setIndex(0);
						nbrOK = true;
						if (r == 0){
							try {
							dd = new Double(nf.parse(token, pp).doubleValue()); 
							printDouble(dd, pp, token); 
							}
							catch (NumberFormatException nfe) {
								nbrOK = false;
							}
							catch (NullPointerException npe) {
								nbrOK = false;
							}
						}
						else if (r == 1){
                            try {
							dd = new Double(nf.parse(token, pp).doubleValue()); 
							printDouble(dd, pp, token); 
							if (pp.getIndex() == token.length()) a = dd.doubleValue();
							}
							catch (NumberFormatException nfe) {
								nbrOK = false;
							}
							catch (NullPointerException npe) {
								nbrOK = false;
							}
					    }
						else if (r == 2){
                            try {
						 	dd = new Double(nf.parse(token, pp).doubleValue()); 
							printDouble(dd, pp, token); 
							if (pp.getIndex() == token.length()) b = dd.doubleValue();
						}
						catch (NumberFormatException nfe) {
							nbrOK = false;
						}
						catch (NullPointerException npe) {
							nbrOK = false;
						}

						}
						if (pp.getIndex() < token.length() || !nbrOK){
							// Invalid Bucket Width, Bucket Lowest Limit, and Bucket Highest Limit arguments for field '@'
							if (doError){
							Object[] msgargs = {fieldName};
							IDMGException.displayInfoDialog((Frame)panelManager, Idmg.getMsg(8362,msgargs),8362);
							}
							if (panelManager != null) panelManager.setButtonState(0,false);
							return false;
						}
						r++;
					}
					if (r == 1){}
					else if ((r == 0) || (r == 2) || (r > 3) || a >= b) {
						if (doError){
							Object[] msgargs = {fieldName};
							IDMGException.displayInfoDialog((Frame)panelManager, Idmg.getMsg(8362,msgargs),8362);
						}
						if (panelManager != null) panelManager.setButtonState(0,false);
						 	return false;
					}
				}
                else if (tech.compareTo(Idmg.getMsg(8359)) == 0) {
                    // Explicit limits: every token must be a number and at least two are needed;
                    // their order is not checked, so "9;1" passes here.
                    st = new StringTokenizer(tmp1, listDel);
				    int r = 0;
					while (st.hasMoreElements() ) {
					    r++;
					    pp.setIndex(0);
					    nbrOK = true;
					    token = (String)st.nextToken().trim();
				        try {
						 dd = new Double(nf.parse(token, pp).doubleValue()); 
						 printDouble(dd, pp, token); 
						}
						catch (NumberFormatException nfe) {
							nbrOK = false;
						}
						if (pp.getIndex() < token.length() || !nbrOK){
							if (doError){
								Object[] msgargs = {fieldName};
								IDMGException.displayInfoDialog((Frame)panelManager, Idmg.getMsg(8363,msgargs),8363);
							}
							if (panelManager != null) panelManager.setButtonState(0,false);
							return false;
						}					
				    }
				    if (r < 2) {
						if (doError){
    				    	Object[] msgargs = {fieldName};
					    	IDMGException.displayInfoDialog((Frame)panelManager, Idmg.getMsg(8363,msgargs),8363);
						}
						if (panelManager != null)  panelManager.setButtonState(0,false);
						return false;
				    }
				}
				else if (tech.compareTo(Idmg.getMsg(8360)) == 0) { 					
					int r = 0;
					st = new StringTokenizer(tmp1, listDel);

					while (st.hasMoreElements() ) {
						pp.setIndex(0);
						nbrOK = true;
						token = (String)st.nextToken().trim();
						if (r == 0){
							nn= new Integer(0);
							try {
							nn = new Integer(nf.parse(token, pp).intValue()); 
							printInteger(nn, pp, token);
							}
							catch (NumberFormatException nfe) {
								nbrOK = false;
							}
							if ((nn.intValue() <=0) || (pp.getIndex() < token.length()))
								nbrOK = false;
						}
						
						else if (r == 1){
                            try {
							 dd = new Double(nf.parse(token, pp).doubleValue()); 
							 printDouble(dd, pp, token); 
							 if (pp.getIndex() == token.length()) a = dd.doubleValue();
							}
							catch (NumberFormatException nfe) {
								nbrOK = false;
							}
					    }
						else if (r == 2){
                            try {
						 	dd = new Double(nf.parse(token, pp).doubleValue()); 
							printDouble(dd, pp, token); 
							if (pp.getIndex() == token.length()) b = dd.doubleValue();
							}  
							catch (NumberFormatException nfe) {
								nbrOK = false;
							}
						}
						 if (pp.getIndex() < token.length() || !nbrOK){
							if (doError){
							Object[] msgargs = {fieldName};
							IDMGException.displayInfoDialog((Frame)panelManager, Idmg.getMsg(8364,msgargs),8364);
							}
							if (panelManager != null) panelManager.setButtonState(0,false);
							return false;
						}
						r++;
			        }
					if (r == 1){}
					else if ((r == 0) || (r == 2) || (r > 3) || a >= b) {
						if (doError){
							Object[] msgargs = {fieldName};
							IDMGException.displayInfoDialog((Frame)panelManager, Idmg.getMsg(8364,msgargs),8364);
						}
							if (panelManager != null) panelManager.setButtonState(0,false);
							return false;
						}

				}
				else if (tech.compareTo(Idmg.getMsg(8357)) == 0) {
                    // Same token layout and rules as the 8358 branch, reported with message 8365.
                    st = new StringTokenizer(tmp1, listDel);
				    int r = 0; 
				    while (st.hasMoreElements() ) {
                        token = (String)st.nextToken().trim();
						pp.setIndex(0);
						nbrOK = true;
                        if (r == 0){
						 try 
							{
							dd = new Double(nf.parse(token, pp).doubleValue()); 
							printDouble(dd, pp, token); 
							}
							catch (NumberFormatException nfe) {
								nbrOK = false;
							}
						}						
						else if (r == 1){
                            try {
							 dd = new Double(nf.parse(token, pp).doubleValue()); 
							 printDouble(dd, pp, token);  
							 if (pp.getIndex() == token.length()) a = dd.doubleValue();
							}
							catch (NumberFormatException nfe) {
								nbrOK = false;
							}
					    }
						else if (r == 2) {           
                            try {
						 	dd = new Double(nf.parse(token, pp).doubleValue()); 
							printDouble(dd, pp, token);  
							if (pp.getIndex() == token.length()) b = dd.doubleValue();
							}
							catch (NumberFormatException nfe) {
								nbrOK = false;
							}
						}
						if (pp.getIndex() < token.length() || !nbrOK){
							if (doError){
							Object[] msgargs = {fieldName};
							IDMGException.displayInfoDialog((Frame)panelManager, Idmg.getMsg(8365,msgargs),8365);
							}
							if (panelManager != null) panelManager.setButtonState(0,false);
							return false;
						}
					    r++;
					}
					if (r == 1){}
					else if ((r == 0) || (r == 2) || (r > 3) || a >= b) {
						if (doError){
							Object[] msgargs = {fieldName};
							IDMGException.displayInfoDialog((Frame)panelManager, Idmg.getMsg(8365,msgargs),8365);
						}
						if (panelManager != null) panelManager.setButtonState(0,false);
						return false;
					
					}
				}
				else if (tech.compareTo(Idmg.getMsg(8361)) == 0) {
                    // Count, low and high; a count that is not a fully parsed positive integer is
                    // reported with message 8364.
                    st = new StringTokenizer(tmp1, listDel);
				    int r = 0;
				    while (st.hasMoreElements() ) {
                        tmp1 = (String)st.nextToken().trim();
						pp.setIndex(0);
						nbrOK = true;

						if (r == 0){
							nn = new Integer(0);
							try {
							Integer parsed = new Integer(nf.parse(tmp1, pp).intValue()); 
							printInteger(parsed, pp, tmp1); 
							if (pp.getIndex() == tmp1.length()) nn = parsed;
							}
							catch (NumberFormatException nfe) { 
								nbrOK = false;
							}
							// the number of buckets must be a positive integer
							if (nn.intValue() <= 0) {
								if (doError){
								Object[] msgargs = {fieldName};
								IDMGException.displayInfoDialog((Frame)panelManager, Idmg.getMsg(8364,msgargs),8364);
								}
								if (panelManager != null) panelManager.setButtonState(0,false);
								return false;
							}
						}
						else if (r == 1){
                            try {
							 dd = new Double(nf.parse(tmp1, pp).doubleValue()); 
							 printDouble(dd, pp, tmp1);  
							 if (pp.getIndex() == tmp1.length()) a = dd.doubleValue();
							}
							catch (NumberFormatException nfe) {
								nbrOK = false;
							}
					    }
						else if (r == 2) {
                            try {
						 	dd = new Double(nf.parse(tmp1, pp).doubleValue()); 
							printDouble(dd, pp, tmp1);  
							if (pp.getIndex() == tmp1.length()) b = dd.doubleValue();
							}
							catch (NumberFormatException nfe) {
								nbrOK = false;
							}
						}
						if (pp.getIndex() < tmp1.length() || !nbrOK){			
							if (doError){
							Object[] msgargs = {fieldName};
							IDMGException.displayInfoDialog((Frame)panelManager, Idmg.getMsg(8366,msgargs),8366);
							}
							if (panelManager != null) panelManager.setButtonState(0,false);

							return false;
						}
						r++;
					}
					// Zero tokens and one token both pass here, matching the defaults
					// updateViewData applies for this technique.
					if (r == 2 || (r > 3) || a >= b) {						
						if (doError){
						Object[] msgargs = {fieldName};
						IDMGException.displayInfoDialog((Frame)panelManager, Idmg.getMsg(8366,msgargs),8366);
						}
						if (panelManager != null) panelManager.setButtonState(0,false);

						return false;
					}
				}

	}
		// Also reached when tf matches no row.
		return true;
	}

	/**
	 * Gaining focus needs no action; only leaving a field triggers validation.
	 */
	public void focusGained(FocusEvent e) {
	}


	/**
	 * Leaving an argument field validates it with a dialog on failure, then quietly revalidates
	 * all rows to set button 0.
	 */
	public void focusLost(FocusEvent e) {
		// Update panelManager that data has been changed
		panelManager.setChanged();

		Object o = e.getSource();

		validateField((IDMGTextFieldData)e.getSource());
		// Update the state of the ok button.
		chkOkForNext();
	}

	/**
	 * Called after each decimal parse with the value, position and token; the body is empty, so
	 * these calls change nothing.
	 */
	public void printDouble(Double dd, ParsePosition pp,String token) {
	}

	/**
	 * Called after each bucket count parse; the body is empty as well.
	 */
	public void printInteger(Integer ii, ParsePosition pp,String token) {
	}
}

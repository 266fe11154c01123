import java.awt.Button;
import java.awt.Color;
import java.awt.List;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.util.Enumeration;
import java.util.Vector;

import symantec.itools.awt.BorderPanel;
import symantec.itools.awt.WrappingLabel;

//
// The IDMGStatisticsOrderFieldsPanel class describes the order panel of
// dialogs used to choose the fields by which the data is ordered for
// statistical operations.
//
public class IDMGStatisticsOrderFieldsPanel
	extends IDMGBaseSubPanel
	implements ItemListener,
	           ActionListener {

	// Pointer to the parent view.
	//
	public IDMGSettingsView ivViewObj = null;

	/**
	 * Exactly one of these three is set by the constructor, chosen by the runtime class of the
	 * view passed in; the other two stay null. Code that reads one of them must do so only under
	 * the matching view type.
	 */
	public IDMGStatCrossCorrelationView ivViewObjCrossCorrelation = null;
	public IDMGStatLinearRegressionView ivViewObjLinearRegression = null;
	public IDMGStatUnivariateCurveView ivViewObjUnivariateCurve = null;

	// Variables for visual components.
	//
	BorderPanel borderPanel4 = null;
	WrappingLabel wrappingLabel2 = null;
	Button xBt_Add_InputFields = null;
	Button xBt_AddMlt_InputFields = null;
	Button xBt_Rem_InputFields = null;
	Button xBt_RemMlt_InputFields = null;
	BorderPanel borderPanel1 = null;
	WrappingLabel wrappingLabel1 = null;
	/**
	 * Holds the chosen ordering fields in the order the user added them. That order is copied into
	 * ivOrderedBy by updateViewData.
	 */
	List xLs_InputFields = null;
	IDMGAvailableFieldsList xLs_AvailableFields = null;

	// Flag for the sorting type (ascending by default)
	//
	boolean ascending = true;

	// Public function that returns the information to be displayed
	//  on the notebook tab.
	//
	public String getGroupBoxLabel() {

		// The same message is used as the group box label, the tab label, and the caption over the
		// right-hand list.
		return Idmg.getMsg(6520);
	}

	public static String getTabLabel() {

		return Idmg.getMsg(6520);
	}

	// Public function used to return the text to display in the help
	//  overview text panel.
	//
	public String getHTMLTextURL() {

		// Type codes other than 51, 54 and 56 fall through the switch and return this empty
		// string.
		String helpURL = new String("");

		// Figure out which topic to use.
		switch (ivViewObj.getType()) {

			// Cross-correlation.
			case 51:

				helpURL = "idmga00k.htm";
				break;
			// Linear regression.
			case 54:

				helpURL = "idmga00k.htm";
				break;
			// Univariate curve fitting.
			case 56:

				helpURL = "idmga00k.htm";
				break;
			// There are other options that aren't used the by the panels.
			default:

		}

		return helpURL;
	}

	// Public function that returns the name of the default context sensitive
	//  help topic to display for the panel.
	//
	public String getHTMLHelpURL() {

		String helpURL = new String("");

		// Figure out which topic to use.
		switch (ivViewObj.getType()) {

			// Cross-correlation.
			case 51:

				helpURL = "idmea02k.htm";
				break;
			// Linear regression.
			case 54:

				helpURL = "idmea05k.htm";
				break;
			// Univariate curve fitting.
			case 56:

				helpURL = "idmea04k.htm";
				break;
			// There are other options that aren't used the by the panels.
			default:

		}

		return helpURL;
	}

	// Public function that returns a keyword the indicates the default
	//  context sensitive help topic to display when help is requested
	//  for the panel.
	//
	public String getHTMLHelpF1URL() {

		String helpURL = new String("");

		// Figure out which topic to use.
		switch (ivViewObj.getType()) {

			// Cross-correlation.
			case 51:

				helpURL = "idmva00k.htm";
				break;
			// Linear regression.
			case 54:

				helpURL = "idmva00k.htm";
				break;
			// Univariate curve fitting.
			case 56:

				helpURL = "idmva00k.htm";
				break;
			// There are other options that aren't used the by the panels.
			default:

		}

		return helpURL;
	}

        // Public function that returns the title string to use with the panel.
        //
        public String getTitleText() {

        	String title = new String("");

                // Figure out title string to use.
                switch (ivViewObj.getType()) {

                        // The codes 51, 54 and 56 match the ones used in getTaskGuide(which) to
                        // build the cross-correlation, linear regression and univariate curve
                        // views.
                        case 51:

							title = Idmg.getMsg(6568);
							break;
						case 54:

							title = Idmg.getMsg(6405);
							break;
						case 56:

							title = Idmg.getMsg(6408);
							break;
						default:

							title = "*Fix* Default Title *Fix*";

                }

                return title;
        }

        // Function to get information from the Java structures and to render
	//  it in the GUI.
	//
	public boolean getViewData() {

		// Arrays of strings used to get information from the idmobj layer.
        	Vector fieldsInf = new Vector();
        	Vector fieldsTypeInf = new Vector();
        	Vector computedFieldList = null;
		IDMGDataView tData = null;

		int typeView;

		// Reset the contents of the GUI list boxes.  When we did the delete,
		//  nothing was updated.
		xLs_AvailableFields.removeAll();
		// Both lists must be emptied first, because this method adds to them and is called again
		// whenever the view data has to be redisplayed.
		xLs_InputFields.removeAll();

		// Get the type of user view being displayed.
		typeView = ivViewObj.getType();

		fieldsInf = new Vector();
		fieldsTypeInf = new Vector();

                switch(typeView)
                {
                        // Cross-correlation.
                        case 51:

				if (ivViewObjCrossCorrelation.ivData != null) {

					// The data view is looked up with ivViewObj.ivData, while the test above reads
					// the field on the typed reference. Both names refer to the same object passed
					// to the constructor.
					tData = (IDMGDataView)Idmg.getCurrentMiningBaseView().getDataViewObject(ivViewObj.ivData);
					tData.getFieldsNameType(fieldsInf, fieldsTypeInf);
					computedFieldList = fieldsInf;

					// Step through and add the values to the GUI list box.  Don't add any
					//  variables if it has the same name as a computed field.
					for (Enumeration e = computedFieldList.elements(); e.hasMoreElements() ;) {

						String temp = (String)e.nextElement();

						// Blank names are skipped. Comparisons against computed fields use the
						// trimmed name, but the untrimmed name is what gets added to the list.
						if (temp.trim().length() > 0) {

							// Check to see if this is a computed field.
							int flag = 0;
							for (Enumeration e_C = tData.ivDataTable.ivComputedFields.elements(); e_C.hasMoreElements() ;) {

								IDMGComputedFieldView tFieldView = (IDMGComputedFieldView)e_C.nextElement();

								// A field whose name matches any computed field is left out of the
								// available list. The loop does not stop at the first match, so
								// duplicate computed names have no further effect.
								if (tFieldView.ivName.equals(temp.trim()) == true) {

									flag = 1;
								}
							}

							if (flag != 1) {

								xLs_AvailableFields.add(temp);
							}
						}
					}
				}

				// Get the data fields that have already been defined.
				for (Enumeration e = ivViewObjCrossCorrelation.ivOrderedBy.elements(); e.hasMoreElements() ;) {

					String tField = (String)e.nextElement();

					if (tField.trim().length() > 0) {

						xLs_InputFields.add(tField);

						try {

							// A field that is already ordered is moved out of the available list.
							// If it is not present, for example a computed field or a field no
							// longer in the data, AWT throws IllegalArgumentException, which is
							// ignored here; the field stays in the ordered list.
							xLs_AvailableFields.remove(tField);

						} catch ( IllegalArgumentException IAE) {}
					}
				}
				break;
			// Linear regression.
			case 54:

				if (ivViewObjLinearRegression.ivData != null) {

					tData = (IDMGDataView)Idmg.getCurrentMiningBaseView().getDataViewObject(ivViewObj.ivData);
					tData.getFieldsNameType(fieldsInf, fieldsTypeInf);
					computedFieldList = fieldsInf;

					// Step through and add the values to the GUI list box.  Don't add any
					//  variables if it has the same name as a computed field.
					for (Enumeration e = computedFieldList.elements(); e.hasMoreElements() ;) {

						String temp = (String)e.nextElement();

						if (temp.trim().length() > 0) {

							// Check to see if this is a computed field.
							int flag = 0;
							for (Enumeration e_C = tData.ivDataTable.ivComputedFields.elements(); e_C.hasMoreElements() ;) {

								IDMGComputedFieldView tFieldView = (IDMGComputedFieldView)e_C.nextElement();

								if (tFieldView.ivName.equals(temp.trim()) == true) {

									flag = 1;
								}
							}

							if (flag != 1) {

								xLs_AvailableFields.add(temp);
							}
						}
					}
				}

				// Get the data fields that have already been defined.
				for (Enumeration e = ivViewObjLinearRegression.ivOrderedBy.elements(); e.hasMoreElements() ;) {

					String tField = (String)e.nextElement();

					if (tField.trim().length() > 0) {

						xLs_InputFields.add(tField);

						try {

							xLs_AvailableFields.remove(tField);

						} catch ( IllegalArgumentException IAE) {}
					}
				}
				break;
			// Univariate curve fitting.
			case 56:

				if (ivViewObjUnivariateCurve.ivData != null) {

					tData = (IDMGDataView)Idmg.getCurrentMiningBaseView().getDataViewObject(ivViewObj.ivData);
					tData.getFieldsNameType(fieldsInf, fieldsTypeInf);
					computedFieldList = fieldsInf;

					// Step through and add the values to the GUI list box.  Don't add any
					//  variables if it has the same name as a computed field.
					for (Enumeration e = computedFieldList.elements(); e.hasMoreElements() ;) {

						String temp = (String)e.nextElement();

						if (temp.trim().length() > 0) {

							// Check to see if this is a computed field.
							int flag = 0;
							for (Enumeration e_C = tData.ivDataTable.ivComputedFields.elements(); e_C.hasMoreElements() ;) {

								IDMGComputedFieldView tFieldView = (IDMGComputedFieldView)e_C.nextElement();

								if (tFieldView.ivName.equals(temp.trim()) == true) {

									flag = 1;
								}
							}

							if (flag != 1) {

								xLs_AvailableFields.add(temp);
							}
						}
					}
				}

				// Get the data fields that have already been defined.
				for (Enumeration e = ivViewObjUnivariateCurve.ivOrderedBy.elements(); e.hasMoreElements() ;) {

					String tField = (String)e.nextElement();

					if (tField.trim().length() > 0) {

						xLs_InputFields.add(tField);

						try {

							xLs_AvailableFields.remove(tField);

						} catch ( IllegalArgumentException IAE) {}
					}
				}
				break;
			// There are other options that aren't used the by the panels.
			default:

                }

		// Sort the list.
		xLs_AvailableFields.sort(ascending);

		// Sorting happens after the ordered fields have been removed, so only the available list
		// is sorted. The ordered list keeps its saved sequence.
		buttonState();

		return true;
	}

        // Function that sends the information back to the Java structures from
	//  the GUI.
	//
        public boolean updateViewData() {

                // Arrays of strings to store the data for the various types
		//  of views.
		int typeView;
                String[] inputFields = null;

		// Get the type of view being displayed.
		typeView = ivViewObj.getType();

		// Get the items from the GUI.
		inputFields = xLs_InputFields.getItems();

                switch(typeView) {

                        // Cross-correlation.
                        case 51:

				// A new Vector replaces the old one, so any field the user removed from the right
				// list is dropped. An empty list stores an empty Vector, not null.
				ivViewObjCrossCorrelation.ivOrderedBy = new Vector();

				for (int i = 0; i < inputFields.length; i++) {

					ivViewObjCrossCorrelation.ivOrderedBy.addElement(inputFields[i]);
				}
				break;
			// Linear regression.
			case 54:

				ivViewObjLinearRegression.ivOrderedBy = new Vector();

				for (int i = 0; i < inputFields.length; i++) {

					ivViewObjLinearRegression.ivOrderedBy.addElement(inputFields[i]);
				}
				break;
			// Univariate curve fitting.
			case 56:

				ivViewObjUnivariateCurve.ivOrderedBy = new Vector();

				for (int i = 0; i < inputFields.length; i++) {

					ivViewObjUnivariateCurve.ivOrderedBy.addElement(inputFields[i]);
				}
				break;
			// There are other options that aren't used the by the panels.
			default:

                }

		return true;
	}

	public void textValueChanged(TextEvent textEvent) {

		panelManager.setChanged();
		// This panel never registers itself as a text listener here, so this handler runs only if
		// some other code does.
		chkOkForNext();
	}

	// Method used to provide event interface for the panel.
	//
	public void itemStateChanged(ItemEvent e) {

		panelManager.setChanged();
		buttonState();

		chkOkForNext();
	}

	// Method used to handle event interface for the panel.
	//
	public void actionPerformed(ActionEvent e) {

    		Object source = e.getSource();
    		String[] items = null;
    		String[] selItems = null;
		int addIndex = 0;
		int visIndex = 0;

		panelManager.setChanged();

		// Buttons used to manage the data fields to be used in the modeling
		//  function.
		if (source == xBt_Add_InputFields) {

			// Get any items that are selected.
			selItems = xLs_AvailableFields.getSelectedItems();
			int[] selectedIndexes = xLs_AvailableFields.getSelectedIndexes();
			// New items are appended at the end, so they start at the old item count. For example,
			// with 3 items already present and 2 selected, the new items land at indexes 3 and 4;
			// both are selected and index 3 is scrolled into view.
			addIndex = xLs_InputFields.getItemCount();
			visIndex = addIndex;

			// Add any selected items to the second list.
			for (int i = 0; i < selItems.length; i++) {

				// Removal is by name, which takes out the first matching entry. If the list holds
				// duplicate names, that may not be the row that was selected.
				xLs_AvailableFields.remove(selItems[i]);
				xLs_InputFields.add(selItems[i]);
				// The list allows multiple selection, so each moved item is added to the selection
				// instead of replacing it.
				xLs_InputFields.select(visIndex);

				visIndex += 1;
			}

			// Make the additions visible.
			xLs_InputFields.makeVisible(addIndex);

		} else if (source == xBt_AddMlt_InputFields) {

			// Get all items in the list.
			items = xLs_AvailableFields.getItems();
			addIndex = xLs_InputFields.getItemCount();

			// Add the remaining items to the other list.
			for (int i = 0; i < items.length; i++) {

				xLs_AvailableFields.remove(items[i]);
				xLs_InputFields.add(items[i]);
			}

			// Make the additions visible.
			xLs_InputFields.makeVisible(addIndex);

		} else if (source == xBt_Rem_InputFields) {

			// Get any items that are selected.
			selItems = xLs_InputFields.getSelectedItems();
			int[] selectedIndexes = xLs_InputFields.getSelectedIndexes();
			addIndex = xLs_AvailableFields.getItemCount();
			visIndex = addIndex;

			// Move any selected items back to the available list.
			for (int i = 0; i < selItems.length; i++) {

				xLs_InputFields.remove(selItems[i]);
				xLs_AvailableFields.add(selItems[i]);
				// Removed fields are appended unsorted at the end of the available list. They are
				// only put back in order the next time getViewData runs.
				xLs_AvailableFields.select(visIndex);

				visIndex += 1;
			}

			// Make the additions visible.
			xLs_AvailableFields.makeVisible(addIndex);

		} else if (source == xBt_RemMlt_InputFields) {

			// Get all items in the list.
			items = xLs_InputFields.getItems();
			addIndex = xLs_AvailableFields.getItemCount();

			// Add the remaining items to the other list.
			for (int i = 0; i < items.length; i++) {

				xLs_InputFields.remove(items[i]);
				xLs_AvailableFields.add(items[i]);
			}

			// Make the additions visible.
			xLs_AvailableFields.makeVisible(addIndex);
		}

		buttonState();
		chkOkForNext();
	}

	// Set the state of the buttons.
	//
	protected void buttonState() {

		// Code to manage the buttons that add columns of data to the
		//  list of mining base columns available for the modeling fields.
		int[] selectedIndexes = xLs_AvailableFields.getSelectedIndexes();
		int count = xLs_AvailableFields.getItemCount();

		// If nothing is selected in the list, disable "Add" button.
		if (selectedIndexes.length == 0) {

			// The three checks on the selection count together mean: disabled when nothing is
			// selected, enabled otherwise.
			xBt_Add_InputFields.setEnabled(false);
		}

		// If one item is selected in the list, enable "Add" button.
		if (selectedIndexes.length == 1) {

			xBt_Add_InputFields.setEnabled(true);
		}

		// If multiple items are selected in the list, enable "Add" button.
		if (selectedIndexes.length > 1) {

			xBt_Add_InputFields.setEnabled(true);
		}

		// If anything in the list, enable "Add Multiple" button.
		if (count > 0) {

			xBt_AddMlt_InputFields.setEnabled(true);

		// Disable "Add Multiple" button if list is empty.
		} else {

			xBt_AddMlt_InputFields.setEnabled(false);
		}

		// Code to manage the buttons that remove columns of data from the
		//  list of data fields to be used in the modeling function.
		selectedIndexes = xLs_InputFields.getSelectedIndexes();
		count = xLs_InputFields.getItemCount();

		// If anything is selected in the list, enable "Remove" button.
		if (selectedIndexes.length > 0) {

			xBt_Rem_InputFields.setEnabled(true);

		// Disable "Remove" button if nothing is selected in the list.
		} else {

			xBt_Rem_InputFields.setEnabled(false);
		}

		// If anything in the list, enable "Remove Multiple" button.
		if (count > 0) {

			xBt_RemMlt_InputFields.setEnabled(true);

		} else {

			xBt_RemMlt_InputFields.setEnabled(false);
		}
	}

	// No fields are required on this panel, so the "Finished" button is
	//  always allowed.
	//
	protected void chkOkForNext() {

		// Allow the end user to finish the wizard.
		panelManager.setButtonState(0, true);
	}

	// Sets the panel manager and updates the "Finished" button state.
	//
        public void setPanelManager(IDMGPanelManager pManager) {

		panelManager = pManager;

		// panelManager is null during construction, so the button state can only be pushed once
		// the manager has been assigned here.
		chkOkForNext();
        }

    	// Class constructor.  Creates the GUI elements for the panel.
    	//
    	IDMGStatisticsOrderFieldsPanel(IDMGBaseView obj) {

		ivViewObj = (IDMGSettingsView)obj;

		// Any of the statistical models come to this panel.
		if ((crossCorrelationViewClass != null ? crossCorrelationViewClass : (crossCorrelationViewClass = loadClass("IDMGStatCrossCorrelationView"))).isInstance(obj)) {

			ivViewObjCrossCorrelation = (IDMGStatCrossCorrelationView)obj;

		} else if ((linearRegressionViewClass != null ? linearRegressionViewClass : (linearRegressionViewClass = loadClass("IDMGStatLinearRegressionView"))).isInstance(obj)) {

			ivViewObjLinearRegression = (IDMGStatLinearRegressionView)obj;

		} else if ((univariateCurveViewClass != null ? univariateCurveViewClass : (univariateCurveViewClass = loadClass("IDMGStatUnivariateCurveView"))).isInstance(obj)) {

			ivViewObjUnivariateCurve = (IDMGStatUnivariateCurveView)obj;
		}

    		try {

    			IDMGResizeLayout resizeLayout = new IDMGResizeLayout();
			setLayout(resizeLayout);
			// 12632256 is 0xC0C0C0, light gray; 16777215, used below, is 0xFFFFFF, white.
			setBackground(new Color(12632256));

			borderPanel4 = new BorderPanel();
			borderPanel4.setLayout(new java.awt.BorderLayout(0, 0));
			borderPanel4.setBounds(0, 0, 235, 40);
			add(borderPanel4);
			borderPanel4.setPadding(0, 0, 0, 0);

			wrappingLabel2 = new WrappingLabel();
			borderPanel4.add("Center", wrappingLabel2);
			wrappingLabel2.setText(Idmg.getMsg(6032));

			xLs_AvailableFields = new IDMGAvailableFieldsList(true);
			add(xLs_AvailableFields);
			xLs_AvailableFields.setBounds(0, 40, 235, 200);
			xLs_AvailableFields.setBackground(new Color(16777215));

			xBt_Add_InputFields = new Button(Idmg.getMsg(6007));
			xBt_Add_InputFields.setBounds(245, 40, 50, 27);
			add(xBt_Add_InputFields);

			xBt_AddMlt_InputFields = new Button(Idmg.getMsg(6008));
			xBt_AddMlt_InputFields.setBounds(245, 68, 50, 27);
			add(xBt_AddMlt_InputFields);

			xBt_Rem_InputFields = new Button(Idmg.getMsg(6000));
			xBt_Rem_InputFields.setBounds(245, 96, 50, 27);
			add(xBt_Rem_InputFields);

			xBt_RemMlt_InputFields = new Button(Idmg.getMsg(6003));
			xBt_RemMlt_InputFields.setBounds(245, 124, 50, 27);
			add(xBt_RemMlt_InputFields);

			borderPanel1 = new BorderPanel();
			borderPanel1.setLayout(new java.awt.BorderLayout(0, 0));
			borderPanel1.setBounds(305, 0, 235, 40);
			add(borderPanel1);
			borderPanel1.setPadding(0, 0, 0, 0);

			wrappingLabel1 = new WrappingLabel();
			borderPanel1.add("Center", wrappingLabel1);
			wrappingLabel1.setText(Idmg.getMsg(6520));

			xLs_InputFields = new java.awt.List(0, true);
			add(xLs_InputFields);
			xLs_InputFields.setBounds(305, 40, 235, 200);
			xLs_InputFields.setBackground(new Color(16777215));

			// The arguments give fractions of extra width and height applied to each component.
			// The left side takes x 0 and the right side x 0.5, each with a width share of 0.5,
			// and both lists stretch fully in height. The buttons only shift by 0.5 of the extra
			// width.
			resizeLayout.add(borderPanel4, (double)0.0, (double)0.0, (double)0.5, 0.0);
			resizeLayout.add(xLs_AvailableFields, (double)0.0, (double)0.0, (double)0.5, (double)1.0);
			resizeLayout.add(borderPanel1, (double)0.5, (double)0.0, (double)0.5, 0.0);
			resizeLayout.add(xLs_InputFields, (double)0.5, (double)0.0, (double)0.5, (double)1.0);
			resizeLayout.add(xBt_Add_InputFields, (double)0.5, (double)0.0, (double)0.0, (double)0.0);
			resizeLayout.add(xBt_AddMlt_InputFields, (double)0.5, (double)0.0, (double)0.0, (double)0.0);
			resizeLayout.add(xBt_Rem_InputFields, (double)0.5, (double)0.0, (double)0.0, (double)0.0);
			resizeLayout.add(xBt_RemMlt_InputFields, (double)0.5, (double)0.0, (double)0.0, (double)0.0);

    		} catch(java.beans.PropertyVetoException pve) {

    		}

    		// Populate the lists, etc. from the Java structure.
    		getViewData();

    		// Create the required event interfaces.
    		xLs_AvailableFields.addItemListener(this);
    		xLs_InputFields.addItemListener(this);
    		xBt_Add_InputFields.addActionListener(this);
    		xBt_AddMlt_InputFields.addActionListener(this);
    		xBt_Rem_InputFields.addActionListener(this);
    		xBt_RemMlt_InputFields.addActionListener(this);
    	}

	static Class crossCorrelationViewClass;
	static Class linearRegressionViewClass;
	static Class univariateCurveViewClass;

	/**
	 * Turns a missing class into an Error, so callers do not have to handle a checked exception.
	 */
	static Class loadClass(String name) {

		try {

			return Class.forName(name);

 		} catch (ClassNotFoundException e) {

 			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}

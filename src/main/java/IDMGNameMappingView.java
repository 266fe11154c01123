import java.awt.Frame;
import java.awt.Image;
import java.util.Enumeration;
import java.util.Vector;

/**
* Description:  IDMG Name Mapping GUI Object
*/

class IDMGNameMappingView extends IDMGMiningClassView implements IDMGSecondaryMiningData {


     /*************************************************************************
      * Constants
      **************************************************************************/

     public static final int UNSET = -1;
     public static final int MANUAL_NAMEMAPPING = 1;
     public static final int INPUT_NAMEMAPPING = 2;

    /********************************************************************
     * Constructor
     ********************************************************************/
    public IDMGNameMappingView(IDMNameMapping nameMapping ) {
        this(nameMapping, null);
    }
    public IDMGNameMappingView(IDMNameMapping nameMapping, IDMGPanelManager panelManager) {

        super(nameMapping);

        // Each array lists, in display order, indexes into the panel numbering used by createPanel
        // (0 welcome, 1 settings, 2 data source, 3 parameters, 4 summary, 5 manual, 6 flat file).
        // The Tg groups start with the welcome panel 0; the Nb groups are the same sequences
        // without it.
        inputDataPanelIndexesTg = new int[5];
        inputDataPanelIndexesTg[0] = 0;
        inputDataPanelIndexesTg[1] = 1;
        inputDataPanelIndexesTg[2] = 2;
        inputDataPanelIndexesTg[3] = 3;
        inputDataPanelIndexesTg[4] = 4;

        inputDataPanelIndexesNb = new int[4];
        inputDataPanelIndexesNb[0] = 1;
        inputDataPanelIndexesNb[1] = 2;
        inputDataPanelIndexesNb[2] = 3;
        inputDataPanelIndexesNb[3] = 4;


        // The manual groups replace data source and parameters panels (2, 3) with the manual panel
        // 5, so a manual mapping shows settings, manual entry, then summary.
        manualPanelIndexesTg = new int[4];
        manualPanelIndexesTg[0] = 0;
        manualPanelIndexesTg[1] = 1;
        manualPanelIndexesTg[2] = 5;
        manualPanelIndexesTg[3] = 4;

        manualPanelIndexesNb = new int[3];
        manualPanelIndexesNb[0] = 1;
        manualPanelIndexesNb[1] = 5;
        manualPanelIndexesNb[2] = 4;

        // flat file parameters panel only applies to flat file input data source.
        inputDataFFPanelIndexesTg = new int[6];
        // The flat file group inserts panel 6 between data source and parameters, so its fields
        // are set before the parameters panel.
        inputDataFFPanelIndexesTg[0] = 0;
        inputDataFFPanelIndexesTg[1] = 1;
        inputDataFFPanelIndexesTg[2] = 2;
        inputDataFFPanelIndexesTg[3] = 6;
        inputDataFFPanelIndexesTg[4] = 3;
        inputDataFFPanelIndexesTg[5] = 4;
        inputDataFFPanelIndexesNb = new int[5];
        inputDataFFPanelIndexesNb[0] = 1;
        inputDataFFPanelIndexesNb[1] = 2;
        inputDataFFPanelIndexesNb[2] = 6;
        inputDataFFPanelIndexesNb[3] = 3;
        inputDataFFPanelIndexesNb[4] = 4;

        // Manual flat file groups place the flat file panel 6 after the manual panel 5 and before
        // the summary 4.
        manualFFPanelIndexesTg = new int[5];
        manualFFPanelIndexesTg[0] = 0;
        manualFFPanelIndexesTg[1] = 1;
        manualFFPanelIndexesTg[2] = 5;
        manualFFPanelIndexesTg[3] = 6;
        manualFFPanelIndexesTg[4] = 4;
        
        manualFFPanelIndexesNb = new int[4];
        manualFFPanelIndexesNb[0] = 1;
        manualFFPanelIndexesNb[1] = 5;
        manualFFPanelIndexesNb[2] = 6;
        manualFFPanelIndexesNb[3] = 4;

        this.panelManager = panelManager;

        // ivDataTable is created by its field initializer before this body runs, so it is normally
        // non-null here; the check guards a later null assignment pattern shared with
        // setPanelManager.
        if (ivDataTable != null) {
        	ivDataTable.setPanelManager(this.panelManager);
        }
        
        // A null mapping means a new object for the wizard; only an existing mapping is read back
        // from the repository.
        if (nameMapping != null) {
            get();
        }

    }
	// Reacts to a rename of this name mapping view
	public void objectChanged (IDMGBaseView obj) {
		
		if (obj instanceof IDMGNameMappingView) {
			IDMGNameMappingView tmp = (IDMGNameMappingView)obj;
			// Only a rename of this very view is handled; other views and other update types are
			// ignored.
			if (equals(tmp)) {
				// update type 3: renamed
				if (tmp.getUpdateType() == 3) {
					viewRenamed (obj);
					return;
				}
			}
		}
			
	}
	
	public void setPanelManager(IDMGPanelManager panelManager) {
		this.panelManager = panelManager;
		if (ivDataTable != null) {
			ivDataTable.setPanelManager(this.panelManager);
		}
	}

    /********************************************************************
     * created class variables... These are static, therefore initialized only once
     ********************************************************************/

    static Image smallIcon 	= 			(Image)imagesList.getObject("NameMappingIcon");
    static Image largeIcon =  			(Image)imagesList.getObject("LargeNameMappingIcon");
    static Image openFolderIcon =  		(Image)imagesList.getObject("OpenFolderNameMappingIcon");
    static Image closedFolderIcon =  		(Image)imagesList.getObject("ClosedFolderNameMappingIcon");
    static Image largeFolderIcon =  		(Image)imagesList.getObject("LargeFolderNameMappingIcon");

    /**
     * Resolved once when the class loads, so a later change of message language does not alter
     * this string.
     */
    static String nameString =  			new String(Idmg.getMsg(6279));


	/********************************************************************
	 * class overrides
	 ********************************************************************/

	/**
	 * Method Name:  getType()
	 * Definition:   Return a type that identifies this class.
	 */

	public int getType() {
		// Fixed type code for name mappings; callers compare against it, so it must stay unique
		// among view types.
		return 3;
	}

	/**
	 * Method Name:  getSmallIcon()
	 * Definition:   Returns the small image for the name mapping object.
	 */

	public Image getSmallIcon() {
		return smallIcon;
	}

    /**
     * Method Name:  getLargeIcon()
     * Definition:   Returns the large image for the name mapping object
    */

    public Image getLargeIcon() {
        return largeIcon;
    }

    /**
     * Method Name:  getOpenFolderIcon()
     * Definition:   Returns the open folder image for the name mapping object folder
    */

    public Image getOpenFolderIcon() {
        return openFolderIcon;
    }

    /**
     * Method Name:  getClosedFolderIcon()
     * Definition:   Returns the closed folder image for the name mapping object folder
    */

    public Image getClosedFolderIcon() {
        return closedFolderIcon;
    }

    /**
     * Method Name:  getLargeFolderIcon()
     * Definition:   Returns the large folder image for the name mapping object folder
    */

    public Image getLargeFolderIcon() {
        return largeFolderIcon;
    }



	/**
	 * Method Name:  getTypeString()
	 * Definition:   Returns the type name for the name mapping class.
	 */

	public String getTypeString() {
		return nameString;
	}

	/********************************************************************
	 * class variables and methods
	 ********************************************************************/
	public static Vector createSettingsList(Enumeration e) {

		Vector nameMappingViewList = new Vector();

		// Extract the settings attributes from each mapping in the supplied
		// enumeration

		if (e != null) {

			IDMNameMapping nameMapping = null;

			// Mapping object elements

			IDMGNameMappingView nameMappingView = null;

			// Get each name mapping object from the enumeration

			while (e.hasMoreElements()) {
			
				nameMapping = (IDMNameMapping)e.nextElement();
			
				// Each view reads its fields from the repository in its constructor, so building
				// the list performs one get per mapping.
				nameMappingView = new IDMGNameMappingView(nameMapping);

				// Add the new mapping to the list.

				nameMappingViewList.addElement(nameMappingView);

			}

		}

		return nameMappingViewList;

	}

    /**
     *   Method that creates task guide for the current input view object.
     */

    public static IDMGBaseTaskGuide getTaskGuide(IDMGObservableMiningBase miningSettingsContainerView) {
        // The task guide works on an empty view; a null mapping skips the repository read in the
        // constructor.
        return new IDMGBaseTaskGuide(miningSettingsContainerView, new IDMGNameMappingView(null));
    }


	/********************************************************************
	 *  class instance variables
	 ********************************************************************/

	// DataTable view
	private IDMGDataTableView ivDataTable = new IDMGDataTableView(null);

	// Item Field
	private String ivItemField = "";

	// Description field
	private String ivDescriptionField = "";

	/**
	 * Get the item field, i.e., the field in the input data table that holds
	 * the item's name.
	 */
	public String getItemField() {
		return ivItemField;
	}

	/**
	 * Set the item field, i.e., the field in the input data table that holds
	 * the item's name.
	 */
	public void setItemField(String itemField) {
		ivItemField = itemField;
	}

	/**
	 * Get the description field, i.e., the field in the input data table that
	 * holds the item's description.
	 */
	public String getDescriptionField() {
		return ivDescriptionField;
	}

	/**
	 * Set the description field, i.e., the field in the input data table that
	 * holds the item's description.
	 */
	public void setDescriptionField(String descriptionField) {
		ivDescriptionField = descriptionField;
	}

	/**
	 * Get the flatFileFieldParams
	 */
	public boolean getFlatFileFieldParams() {
		return flatFileFieldParams;
	}

	/**
	 * Set the flatFileFieldParams
	 */
	public void setFlatFileFieldParams(boolean flatFileFieldParams) {
		this.flatFileFieldParams = flatFileFieldParams;
	}

	/**
	 * Get the flatFileFieldParamsSet
	 */
	public boolean getFlatFileFieldParamsSet() {
		return flatFileFieldParamsSet;
	}

	/**
	 * Set the flatFileFieldParamsSet
	 */
	public void setFlatFileFieldParamsSet(boolean flatFileFieldParamsSet) {
		this.flatFileFieldParamsSet = flatFileFieldParamsSet;
	}

    public IDMGFlatFileTableView getFlatFileTableView() {
        return ivDataTable.getFlatFileTableView();
    }

    public void setFlatFileTableView(IDMGFlatFileTableView ffTable) {
        ivDataTable.setFlatFileTableView(ffTable);
    }

    public IDMGDataTableView getDataTableView() {
        return ivDataTable;
    }

    public void setDataTableView(IDMGDataTableView dtView) {
        ivDataTable = dtView;
    }

	/**
	 * Method Name: get() Definition: Get the common fields and then get the
	 * name mapping specific fields.
	 * 
	 * 
	 * @return int
	 */
	public int get() {

		// The base result is overwritten below; only the name mapping read decides the returned
		// code.
		int rc = super.get();

		IdmString name = new IdmString();

		IdmProxyRef miningBase = new IdmProxyRef();

		IdmProxyRef inputDataTable = new IdmProxyRef();

		IdmString itemField = new IdmString();

		IdmString descriptionField = new IdmString();

		try {

			// Get the remaining mapping fields

			rc = ((IDMNameMapping)proxy).get(name, miningBase, inputDataTable, itemField, descriptionField);
			
			// 0: OK, 1: OK with warnings
			if (rc != 0) {
				
				// Codes other than 0 are reported first; 1 is treated as success with warnings, so
				// processing continues.
				IDMGException.checkRC((Frame)panelManager, rc);
				
				if (rc != 1) {
					
					return rc;
				
				}
			}
			ivName = name.ivValue;
			ivMiningBase = (IDMMiningBase) miningBase.ivRef;
			// The data table view is replaced on every get, so a table view set earlier through
			// setDataTableView is dropped.
			ivDataTable = new IDMGDataTableView((IDMDataTable)inputDataTable.ivRef, panelManager);
			ivItemField = itemField.ivValue;
			ivDescriptionField = descriptionField.ivValue;

			// determine from input data table type whether name mapping is
			// manual or not
			// manual name mapping table type is 3
			int dataTableType = ivDataTable.getTableType();
			// Table type 3 marks a manual name mapping; any other type means the names come from
			// input data.
			if (dataTableType == 3) {
				manual = true;
			} else {
				manual = false;
			}
			// set flat file field params when the name mapping is not manual
			// (flat file table type is 0)
			if (!manual) {
				// Only a non-manual mapping on a flat file table (type 0) needs the flat file
				// parameters panel.
				if (dataTableType == 0) {
					flatFileFieldParams = true;
				} else {
					flatFileFieldParams = false;
				}
				// The Set flags record that the wizard state now comes from the stored object
				// rather than user choice.
				flatFileFieldParamsSet = true;
			}
			manualSet = true;

		} catch (IdmJniException jniE) {
			rc = -1;
		}

		// An IdmJniException sets rc to a non-zero failure code, and the fields keep earlier values.
		return rc;

	}

	/**
	 * Method Name:  update()
     * Definition:   Base update method, modified to use the child class.
     * Update the base class information, then the name mapping specific
     * data.
	 * 
	 * @return int
	 */
	public int update() {

        // The data table is saved before the mapping so the mapping update refers to its current
        // state.
        if (ivDataTable != null) ivDataTable.update();

        int inheritedRC = super.update();

		if (inheritedRC != 0) {
			
			IDMGException.checkRC((Frame)panelManager, inheritedRC);
			
			if (inheritedRC != 1) {
				
				return inheritedRC;
				
			}
		}

		// The name mapping update runs only if the inherited update returned 0 or 1.
		int rc = ((IDMNameMapping)proxy).update(ivName, ivDataTable.getProxy(), ivItemField, ivDescriptionField);
		
		if (rc != 0) {
			
			IDMGException.checkRC((Frame)panelManager, rc);			
			
			if (rc != 1) {
				
				return rc;
				
			}
		}

		return rc;

	}

	/**
	 * Method Name: createObject() Definition: Saves the mapping object in the
	 * database
	 * 
	 * 
	 * @return int
	 */
	public int createObject() {
		
        IDMMiningBase miningBase = Idmg.getCurrentMiningBase();

		// A table without a proxy has not been stored yet and must be created before the mapping
		// can point at it.
		if (this.ivDataTable.getProxy() == null) {
			ivDataTable.createObject();
		} else {
			ivDataTable.update();
		}
		IdmProxyRef newObject = new IdmProxyRef();
        // The mapping is always created in the current mining base, not in ivMiningBase.
        int rc = IDMNameMapping.createObject(this.ivName, miningBase, this.ivDataTable.getProxy(), 
                                             this.ivItemField, this.ivDescriptionField, newObject);
		
		if (rc != 0) {
			
			IDMGException.checkRC((Frame)panelManager, rc);			
			
			if (rc != 1) {
				
				return rc;
			
			}
				
		}

		// The new proxy must be set before super.update(), which writes the common fields through
		// it.
		this.proxy = (IDMBase) newObject.ivRef;

		// The result of the base update is returned; a warning code 1 from creation is not passed
		// on.
		return super.update();

	}

	// states for wizard
	public boolean manual = false;

	public boolean manualSet = false;

	public boolean flatFileFieldParams = false;

	public boolean flatFileFieldParamsSet = false;

    // The following array indices are in the panels array.
    public int[] inputDataPanelIndexesTg;

    public int[] inputDataPanelIndexesNb;

	public int[] manualPanelIndexesTg;

    public int[] manualPanelIndexesNb;

	public int[] inputDataFFPanelIndexesTg;

    public int[] inputDataFFPanelIndexesNb;

    public int[] manualFFPanelIndexesTg;

    public int[] manualFFPanelIndexesNb;

	/**
	 * get manual state
	 */
	public boolean getManual() {
		return manual;
	}

	/**
	 * set manual state
	 */
	public void setManual(boolean manual) {
		this.manual = manual;
	}

	/**
	 * get manualSet state
	 */
	public boolean getManualSet() {
		return manualSet;
	}

	/**
	 * set manualSet state
	 */
	public void setManualSet(boolean manualSet) {
		this.manualSet = manualSet;
	}

	/**
	 * get maximum number of panels for this wizard
	 */
	public int getMaxNumPanels() {
		return 7;
	}

	/**
	 * get panel group active for this wizard
	 */
	public int[] getActivePanelGroup() {

		int[] activeGroup = null;

        // Type 1 from the panel manager is the task guide; any other value uses the notebook
        // groups.
        if (panelManager.getPanelManagerType() != IDMGPanelManager.TASKGUIDE) {
            if (manual) {
                // manual 
                if (ivDataTable.getTableType() == 0) {
                    activeGroup = manualFFPanelIndexesNb;
                } else {
                    activeGroup =  manualPanelIndexesNb;
                }
            } else {
                // input data
                if (ivDataTable.getTableType() == 0) {
                    activeGroup = inputDataFFPanelIndexesNb;
                } else {
                    activeGroup = inputDataPanelIndexesNb;
                }
            }
        } else { // TASK_GUIDE
            if (manual) {
                // manual 
                if (ivDataTable.getTableType() == 0) {
                    activeGroup = manualFFPanelIndexesTg;
                } else {
                    activeGroup =  manualPanelIndexesTg;
                }
            } else {
                // input data
                if (ivDataTable.getTableType() == 0) {
                    activeGroup = inputDataFFPanelIndexesTg;
                } else {
                    activeGroup = inputDataPanelIndexesTg;
                }
            }
        }
        
		// The returned array is the view's own field, so callers changing it change the view's
		// panel order.
		return activeGroup;
	}

	/**
	 * get maximum number of task guide panels for this wizard
	 */
	public int getMaxNumTaskGuidePanels() {
		return 7;
	}

	/**
	 * get notebook labels
	 */
	public Vector getNotebookLabels() {

		// Labels are added in panel number order 0 to 6, so index n here matches createPanel(n);
		// panel 0 uses the base tab label.
		Vector tabLabels = new Vector();

		tabLabels.addElement(IDMGBaseSubPanel.getTabLabel());

		tabLabels.addElement(IDMGDiscretizationFormatSettingsPanel.getTabLabel());

		tabLabels.addElement(IDMGValueMappingDataSourcePanel.getTabLabel());

		tabLabels.addElement(IDMGNameMappingParamsPanel.getTabLabel());

		tabLabels.addElement(IDMGSummaryPanel.getTabLabel());

		tabLabels.addElement(IDMGNameMappingManualPanel.getTabLabel());

		tabLabels.addElement(IDMGFlatFileFieldParamsPanel.getTabLabel());

		return tabLabels;

	}

	/**
	 * for wizard create corresponding panels
	 */
	public IDMGBaseSubPanel createPanel(int num) {

		IDMGBaseSubPanel panel = null;

		// Numbers outside 0 to 6 return null.
		switch (num) {

        case 0: // welcome
            panel = new IDMGWelcomePanel(this);
            break;
		case 1: // mining settings
			panel = new IDMGDiscretizationFormatSettingsPanel(this);
			break;
		case 2: // data source
			panel = new IDMGValueMappingDataSourcePanel(this);
			break;
		case 3: // name mapping parameters
			panel = new IDMGNameMappingParamsPanel(this);
			break;
		case 4: // summary
			panel = new IDMGSummaryPanel(this);
			break;
		case 5: // manual
			panel = new IDMGNameMappingManualPanel(this);
			break;
		case 6: // flat file field parameters
			panel = new IDMGFlatFileFieldParamsPanel(this);
			break;        

		} // end switch

		return panel;

	}

	
	/**
	 * Get associated name mapping type from the 
	 * type of DataTable associated with the name mapping
	 * (manual or input data table).
	 */
	int getNameMappingType() {
		
		int returnType = UNSET;
		
		// Without a data table the wizard choice is used; UNSET is returned until that choice has
		// been made.
		if (ivDataTable == null) {
			
			// not yet assigned, so use manual state if manualSet
			if (manualSet) {
				if (manual) {
					returnType = MANUAL_NAMEMAPPING;
				} else {
					returnType = INPUT_NAMEMAPPING;
				}
			}
			
		} else {
			int dataTableType = ivDataTable.getTableType();
			// Same rule as get(): type 3 is manual, all other table types count as input data.
			if (dataTableType == 3) {
				returnType =  MANUAL_NAMEMAPPING;
			} else {
				returnType =  INPUT_NAMEMAPPING;
			}
		}
		
		return returnType;
	}

	/**
	 * for wizard get the text info for summary panel
	 */
	public void getTextSummaryInfo(Vector labels, Vector info) {
	
		// Both vectors are cleared and filled in step so each label stays paired with its info
		// entry.
		labels.removeAllElements();
		info.removeAllElements();
		
		labels.addElement(Idmg.getMsg(6682));		

		if (manual) {
			
			info.addElement(Idmg.getMsg(6690));		
		} else {

            info.addElement(Idmg.getMsg(6689));		
		}

		labels.addElement(Idmg.getMsg(6384));		
		
		info.addElement(ivName);
		
		// ivComment must be non-null here; the comment line uses a blank label so it reads as a
		// continuation of the name.
		if (ivComment.compareTo("") != 0) {
			labels.addElement(" ");
			info.addElement(ivComment);
		}
	
		// A blank pair is added as a visual spacer in the summary.
		labels.addElement(" ");
		info.addElement(" ");

		if (!manual) {
            labels.addElement(Idmg.getMsg(6683));		
			// table type 2: DB2 table
			if (ivDataTable.getTableType() == 2) {
										
				info.addElement(ivDataTable.getDB2TableView().getTableName());
				
			} else {
				
				IDMGFlatFileTableView ft = ivDataTable.getFlatFileTableView();
								
				// Only the first file name is shown; an empty file list gives a blank entry.
				if (ft.getFileNames().size() > 0) {
					info.addElement((String) ft.getFileNames().elementAt(0));					
				} else {
					info.addElement(" ");
				}
			}
		}
	
		labels.addElement(" ");
		info.addElement(" ");

		if (!manual) {
						
			labels.addElement(Idmg.getMsg(6695));		

			info.addElement(ivItemField);
			
			labels.addElement(Idmg.getMsg(6696));		

			info.addElement(ivDescriptionField);

		}
	
	}
    
    // Clears item and description fields that are not among the given field names
    public void validateFields(Vector fieldNames, Vector fieldTypes) {
        
        // An empty field list clears both selections.
        if (fieldNames.isEmpty()) {
            ivDescriptionField = "";
            ivItemField = "";
            return;
        }
    
        // indexOf uses equals, so a field kept here must match a name exactly, including case;
        // fieldTypes is not consulted.
        if (fieldNames.indexOf(ivDescriptionField) == -1) {
            ivDescriptionField = "";
        }
        
        if (fieldNames.indexOf(ivItemField) == -1) {
            ivItemField = "";
        }
        
}

	/**
	 * Delete the name mapping from the repository.
	 * 
	 * Method Name: deleteObject()
	 * Definition:   Deletes the name mapping.
	 * @return int
	 */
	public int deleteObject() {

		int rc = 0;

		if(proxy != null) {
			try {
				rc = ((IDMNameMapping)proxy).deleteObject();
				// The table proxy is cleared after the mapping is deleted, so a later createObject
				// stores the table anew.
				ivDataTable.setProxy(null);				
			} catch (IdmJniException e) {
				// The JNI error is shown with the mapping name; rc then stays 0, so no return-code
				// dialog follows.
				IDMGException.displayInfoDialog(
                    Idmg.getMsg(8212, new Object[]{e.toString(), ivName}), 8212);
			}
			
			if (rc != 0) {
								
				IDMGException.checkRC((Frame)panelManager, rc);				
	
			}			
		}
        
		return rc;
	}
    
    /**
     * Diagnostics: outputs name mapping object's values.
     */
    
    public void printObject() {
        
        System.out.println("IDMGNameMappingView proxy = " + proxy);
        System.out.println("Name = " + ivName);
        if (ivDataTable == null) {
            System.out.println("DataTable is NULL");
        } else {
            System.out.println("DataTable = " + ivDataTable);
            ivDataTable.printObject();
        }
        System.out.println("ItemField = " + ivItemField);
        System.out.println("DescriptionField = " + ivDescriptionField);
        System.out.println("Manual = " + manual);
        System.out.println("ManualSet = " + manualSet);
        System.out.println("flatFileFieldParams = " + flatFileFieldParams);
        System.out.println("flatFileFieldParamsSet = " + flatFileFieldParamsSet);
    }

}

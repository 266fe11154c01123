/**
 * Lets the user pick a mining function from an image list and then name and describe the settings
 * object being edited or created, rejecting names already used by existing settings of the chosen
 * kind. The constructor fills the list with prototype settings views chosen from the edited
 * object's mining type, or with every prototype when the task guide type is 2, then preselects the
 * matching entry. Selecting a list entry sets wSelType, shows a description and loads the mining
 * base's existing settings of that family into xIc_Settings; that container drives the
 * duplicate-name checks in chkOkForNext and validatePanel. getViewData copies ivViewObj into the
 * fields and updateViewData writes them back with the chosen function's subtype. setPanelManager
 * sets ivInTaskGuide and panelManager, which the event handlers depend on.
 */
public class IDMGSelectMiningFuncPanel extends IDMGBaseSubPanel implements java.awt.event.ItemListener,java.awt.event.TextListener {

	/**
	 * The settings object this panel edits; in the task guide updateViewData replaces it with the
	 * prototype selected in the list.
	 */
	public IDMGSettingsView ivViewObj;
	public boolean	isSelectPanel() { return true; };
	public IDMGBaseView	getSelectedViewObject() {return imageListBox1.getSelectedViewItem(); };
	/**
	 * Page and help resource names are fixed strings; the group box, tab and title labels come
	 * from the message catalog through Idmg.getMsg.
	 */
	public java.lang.String getHTMLTextURL()	{ return new java.lang.String("idmgm00f.htm"); };
	public java.lang.String getHTMLHelpURL() 	{ return new java.lang.String("idmem00f.htm"); };
	public java.lang.String getHTMLHelpF1URL() { return new java.lang.String("idmvm00f.htm"); };
	public java.lang.String getGroupBoxLabel(){ return Idmg.getMsg(6271); };
	public static java.lang.String getTabLabel() {return Idmg.getMsg(6384); };
	public java.lang.String getTitleText(){ return Idmg.getMsg(6257); };

	/**
	 * Set by setPanelManager for a task-guide manager; decides whether updateViewData adopts the
	 * selected prototype and whether list selections retype ivViewObj in place.
	 */
	public boolean ivInTaskGuide = false;
	/**
	 * Reads the list selection to set wSelType (-1 when nothing is selected), selects ivViewObj's
	 * name in the existing-settings container, and copies name, comment and advanced mode into the
	 * fields; always returns true.
	 */
	public boolean getViewData() {
		//fill dialog fields with view item data
		IDMGMiningView wSelView;

		wSelView = (IDMGMiningView) imageListBox1.getSelectedViewItem();
		
		try {
			// Any exception here is swallowed, so the fields below are still filled even when the
			// container cannot select the name.
			xIc_Settings.setSelectedViewItem(ivViewObj.ivName);
		} catch (Exception exc) { };
		
		if (wSelView != null) {
			wSelType = wSelView.getMbType();
		} else {
			wSelType = -1;
		};
		
		xTf_Name.setText(ivViewObj.ivName);
		xTf_Comment.setText(ivViewObj.ivComment);
		xCb_AdvancedMode.setState(ivViewObj.advancedMode);
		return true;
	};
	
	/**
	 * In the task guide the selected prototype becomes ivViewObj; otherwise its mining type and
	 * subtype are copied onto the existing ivViewObj. The object's fields are then validated
	 * against its data source and the trimmed name, comment and advanced flag stored; always
	 * returns true.
	 */
	public boolean updateViewData() {
		IDMGSettingsView	wSelView; 
		wSelView = (IDMGSettingsView) imageListBox1.getSelectedViewItem();
		if ((ivInTaskGuide == true) && (wSelView != null)) {ivViewObj = wSelView;};
		
		if ((!ivInTaskGuide)){
		// Each case casts ivViewObj to the family matching the selection, e.g. selecting type 17
		// copies getClusType onto a clustering settings view. Types outside these cases leave
		// ivViewObj untouched and set wSelType to -1.
		switch (wSelView.getMbType()) {
		case 10:	
			IDMGAssocSettingsView assoc; 
			assoc = (IDMGAssocSettingsView) wSelView;
			ivViewObj.setMbType(wSelView.getMbType());
			break;
		case 16:
		case 17:	
			IDMGClusteringSettingsView cluster; 
			cluster = (IDMGClusteringSettingsView) wSelView;
			ivViewObj.setMbType(wSelView.getMbType());
			((IDMGClusteringSettingsView)ivViewObj).setClusType(cluster.getClusType());
			break;
		case 18:
		case 19:			
			IDMGClassifySettingsView classify; 
			classify = (IDMGClassifySettingsView) wSelView;
			ivViewObj.setMbType(wSelView.getMbType());
			((IDMGClassifySettingsView)ivViewObj).setClfType(classify.getClfType());
			break;

		case 20:
		case 21:
			IDMGPredictionSettingsView predict; 
			predict = (IDMGPredictionSettingsView) wSelView;
			ivViewObj.setMbType(wSelView.getMbType());
			((IDMGPredictionSettingsView)ivViewObj).setPredType(predict.getPredType());					
			break;
		default: 
			wSelType = -1;
		}
		}
		
		java.util.Vector	wFieldNameVec;
		java.util.Vector	wFieldTypeVec;

		// The vectors stay empty when the object has no data source, so validateFields then
		// receives empty name and type lists.
		wFieldNameVec = new java.util.Vector();
		wFieldTypeVec = new java.util.Vector();
		
		IDMData 	sourceName;
		IDMGMiningBaseView mbwv;
		IDMGDataView	dbwv;
		
		// Field names and types come from the data view that the current mining base holds for
		// ivData.
		sourceName = ivViewObj.ivData;
		if (sourceName != null) {
			mbwv = Idmg.getCurrentMiningBaseView();
			dbwv = mbwv.getDataViewObject(sourceName);
			dbwv.getFieldsNameType(wFieldNameVec, wFieldTypeVec);
		};

		ivViewObj.validateFields(wFieldNameVec, wFieldTypeVec);
		
		// Stored after validateFields and trimmed, so leading or trailing blanks never reach the
		// saved name.
		ivViewObj.ivName 		= xTf_Name.getText().trim();
		ivViewObj.ivComment 	= xTf_Comment.getText().trim();
		ivViewObj.advancedMode	= xCb_AdvancedMode.getState();

		return true;
	}
	
	/**
	 * Shows one info dialog and returns at the first failure: no function selected, empty name, or
	 * a name already used by another settings object. The rules match chkOkForNext, which disables
	 * the button instead of explaining why.
	 */
	public void validatePanel(){
		java.lang.String	index;
		index = xTf_Name.getText().trim();
		
		if (wSelType == -1) {
			Object[] newPars = {Idmg.getMsg(6035)};
			IDMGException.displayInfoDialog((java.awt.Frame)panelManager,Idmg.getMsg(8330, newPars),8330);
			return;
		};
		
		if (index.length() == 0) {
			Object[] newPars = {Idmg.getMsg(6383)};
			IDMGException.displayInfoDialog((java.awt.Frame)panelManager,Idmg.getMsg(8303, newPars), 8303);
			return;
		};

		java.util.Vector	wExistVec;
		wExistVec = xIc_Settings.getContents();
		
		boolean wFoundNameEqualIndex = false;
		
		// Both sides are trimmed and compared case-sensitively, so " A " clashes with "A" but "a"
		// does not.
		for (int i=0; i<wExistVec.size(); i++ ){
			if (index.equals(((IDMGBaseView)wExistVec.elementAt(i)).ivName.trim())) {
				wFoundNameEqualIndex = true;
				break;
			}
		};
		if (wFoundNameEqualIndex) {
			// panel manager type 1: a new object is being created
			if (panelManager.getPanelManagerType() == IDMGPanelManager.TASKGUIDE) {
				Object[] newPars = {index};
				IDMGException.displayInfoDialog((java.awt.Frame)panelManager,Idmg.getMsg(8321,newPars),8321);
				return;
			}else if(!index.equals(ivViewObj.ivName.trim())) {
				Object[] newPars = {index};
				IDMGException.displayInfoDialog((java.awt.Frame)panelManager,Idmg.getMsg(8321,newPars),8321);
				return;
			};
		};
	};		
	/**
	 * Builds the layout, then fills the list, sorts it, loads the fields, preselects the current
	 * function, and only at the end registers the panel as listener so the setup runs before the
	 * panel reacts to events.
	 */
	IDMGSelectMiningFuncPanel (IDMGBaseView viewobj) {
		
		ivViewObj = (IDMGSettingsView) viewobj;
		java.awt.GridBagLayout gridBagLayout;
		java.awt.GridBagConstraints constraints;
		try {
			setLayout(new java.awt.BorderLayout(0,0));
			panel1 = new java.awt.Panel();	
			//{{INIT_CONTROLS
			panel1.setLayout(new java.awt.GridLayout(2,1,5,5));	
			add("Center",panel1);
			//}}
		
			borderPanel1 = new IDMGBevelLoweredBorderPanel(Idmg.getMsg(6035));
			borderPanel1.setLayout(new java.awt.BorderLayout());			
			//{{INIT_CONTROLS
			borderPanel1.setBounds(0,0,540,200);
			borderPanel1.setIPadTop(5);		
			borderPanel1.setIPadBottom(2);		
			panel1.add(borderPanel1);
			//}}
		
			imageListBox1 = new IDMGImageListBox();
			
			// 16777215 is 0xFFFFFF, so java.awt.Color makes this background white.
			imageListBox1.setBackground(new java.awt.Color(16777215));

			//{{INIT_CONTROLS
			imageListBox1.setBounds(0,0,466,130);
		
			// Holds the wrapping label beneath the list, where the selected function's description
			// is shown.
			borderPanel3 = new IDMGBevelLineBorderPanel();
		
			borderPanel3.setPaddingTop(1);	
			borderPanel3.setLayout(new java.awt.BorderLayout(0,0));					
			borderPanel3.setBounds(0,135,540,65);
			borderPanel1.add("South",borderPanel3);
			borderPanel1.add("Center",imageListBox1);
			//}}
		
			wrappingLabel1 = new symantec.itools.awt.WrappingLabel();
			//{{INIT_CONTROLS
			wrappingLabel1.setPreferredLineCount(3);	
			borderPanel3.add("Center",wrappingLabel1);
			wrappingLabel1.setText("");		
			//}}
			
			borderPanel2 = new IDMGBevelLoweredBorderPanel(Idmg.getMsg(6384));
			gridBagLayout = new java.awt.GridBagLayout();
			borderPanel2.setLayout(gridBagLayout);			
			//{{INIT_CONTROLS
			borderPanel2.setBounds(0,0,540,200);
			panel1.add(borderPanel2);
			//}}
		
			label2 = new java.awt.Label(Idmg.getMsg(6059));
			//{{INIT_CONTROLS
			label2.setBounds(0,128,172,23);
			// In the grid, row 0 holds the container across both columns and takes spare height;
			// rows 1 and 2 pair a label in column 0 with a field in column 1 that gets three times
			// the spare width (weightx 3 against 1).
			constraints = new java.awt.GridBagConstraints();
			constraints.gridx = 0; constraints.gridy = 2;
			constraints.weightx = 1.0d;
			constraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraints.insets = new java.awt.Insets(0,0,0,0);
			gridBagLayout.setConstraints(label2, constraints);
			borderPanel2.add(label2);
			//}}
			
			xIc_Settings = new IDMGContainer(null,false);
			xIc_Settings.setBounds(0,0,465,103);
			xIc_Settings.setBackground(new java.awt.Color(16777215));
						
			//{{INIT_CONTROLS
			constraints = new java.awt.GridBagConstraints();
			constraints.gridx = 0; constraints.gridy = 0;
			constraints.gridwidth = 2;
			constraints.weightx = 1.0d;
			constraints.weighty = 1.0d;
			constraints.fill = java.awt.GridBagConstraints.BOTH;
			constraints.insets = new java.awt.Insets(0,0,2,0);
			gridBagLayout.setConstraints(xIc_Settings, constraints);
			borderPanel2.add(xIc_Settings);
			//}}
		
			label1 = new java.awt.Label(Idmg.getMsg(6383));
			//{{INIT_CONTROLS
			label1.setBounds(0,52,172,23);
			constraints = new java.awt.GridBagConstraints();
			constraints.gridx = 0; constraints.gridy = 1;
			constraints.weightx = 1.0d;
			constraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraints.insets = new java.awt.Insets(0,0,0,0);
			gridBagLayout.setConstraints(label1, constraints);
			borderPanel2.add(label1);
			//}}
		
			xTf_Name = new java.awt.TextField();
			// This default stays only until getViewData, called later in the constructor, replaces
			// it with ivViewObj's name.
			xTf_Name.setText(Idmg.getMsg(6433));// default name for a new object
			//{{INIT_CONTROLS
			xTf_Name.setBounds(0,52,466,23);
		
			constraints = new java.awt.GridBagConstraints();
			constraints.gridx = 1; 
			constraints.gridy = 1;
			constraints.weightx = 3.0d;
			constraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraints.insets = new java.awt.Insets(0,0,0,0);
			gridBagLayout.setConstraints(xTf_Name, constraints);
			borderPanel2.add(xTf_Name);
			//}}
		
			xTf_Comment = new java.awt.TextField();
			//{{INIT_CONTROLS
			xTf_Comment.setBounds(0,64,466,23);
		
			constraints = new java.awt.GridBagConstraints();
			constraints.gridx = 1; constraints.gridy = 2;
			constraints.weightx = 3.0d;
			constraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraints.insets = new java.awt.Insets(0,0,0,0);
			gridBagLayout.setConstraints(xTf_Comment, constraints);
			borderPanel2.add(xTf_Comment);
			//}}
				
			xCb_AdvancedMode = new java.awt.Checkbox(Idmg.getMsg(6386));
			//{{INIT_CONTROLS
			xCb_AdvancedMode.setBounds(0,377,540,23);
			add("South",xCb_AdvancedMode);
			//}}
		xCb_AdvancedMode.setState(Idmg.preferences.showAdvancedPanels);
		
		} catch (java.beans.PropertyVetoException e) {};
		

		int wTaskGuideType, wMiningBaseType;
		// The view's type decides whether all functions are offered; its mining-base type picks
		// the one family listed otherwise.
		wTaskGuideType   = viewobj.getType();
		wMiningBaseType  = ivViewObj.getMbType();		
			
		java.lang.String  srcName;
		srcName = new String("");
	
		IDMGClusteringSettingsView cc1, cc2;
		// Prototypes that become list entries and also supply the getTypeString values used to
		// find the entry to preselect; the pass counts 2 and 5 and the quantile flag are
		// per-prototype defaults.
		cc1 = new IDMGClusteringSettingsView(null);
		cc1.ivMaxNumberOfPasses	=	2;
		cc2 = new IDMGClusteringSettingsView(null);
		cc2.ivMaxNumberOfPasses	=	5;
		IDMGClassifySettingsView	class1, class2;
		IDMGPredictionSettingsView predict1, predict2;
		IDMGAssocSettingsView 		assoc1;
		IDMGSeqPatternSettingsView seq1;		
		IDMGSimSeqSettingsView 	simseq1;
		class1 = new IDMGClassifySettingsView(null);
		class2 = new IDMGClassifySettingsView(null);
		assoc1 = new IDMGAssocSettingsView(null);
		seq1 = new IDMGSeqPatternSettingsView(null);
		simseq1	= new IDMGSimSeqSettingsView(null);
		predict1 = new IDMGPredictionSettingsView(null);
		predict1.ivComputeQuantiles	=	true;		
		predict2 = new IDMGPredictionSettingsView(null);
		class1.setMbType(19);
		class1.setClfType(2);
		class2.setMbType(18);
		class2.setClfType(1);
		cc1.setMbType(17);
		cc1.setClusType(1);		
		cc2.setMbType(16);
		cc2.setClusType(2);		
		predict1.setMbType(20);
		predict1.setPredType(2);				
		predict2.setMbType(21);
		predict2.setPredType(1);			
		
		// task guide type 2 offers every mining function
		if (wTaskGuideType == 2) {
			imageListBox1.addItem(assoc1);
			imageListBox1.addItem(class1);
			imageListBox1.addItem(class2);			
			imageListBox1.addItem(cc1);
			imageListBox1.addItem(cc2);
			imageListBox1.addItem(predict1);
			imageListBox1.addItem(predict2);			
			imageListBox1.addItem(seq1);			
			imageListBox1.addItem(simseq1);
		}
		else {
			// Only the edited object's family is offered here, e.g. type 12, 16 or 17 lists two
			// fresh clustering prototypes. Types 10, 13 and 14 list ivViewObj itself, and other
			// types leave the list empty.
			switch (wMiningBaseType) {
				case 10:
					imageListBox1.addItem(ivViewObj);
					break;
				case 11:
				case 18:
				case 19:
					class1 = new IDMGClassifySettingsView(null);
					class1.setMbType(19);
					class1.setClfType(2);
					imageListBox1.addItem(class1);
					
					
					class2 = new IDMGClassifySettingsView(null);
					class2.setMbType(18);
					class2.setClfType(1);	
					imageListBox1.addItem(class2);
					break;
				case 16:
				case 17:
				case 12:
					cc1 = new IDMGClusteringSettingsView(null);
					cc1.setMbType(17);
					cc1.setClusType(1);
					cc1.ivMaxNumberOfPasses	=	2;				
					imageListBox1.addItem(cc1);
					cc2 = new IDMGClusteringSettingsView(null);
					cc2.setMbType(16);
					cc2.setClusType(2);
					cc2.ivMaxNumberOfPasses	=	5;				
					imageListBox1.addItem(cc2);
					break;	
				case 13:
					imageListBox1.addItem(ivViewObj);
					break;				
				case 15:
				case 20:
				case 21:
					predict1 = new IDMGPredictionSettingsView(null);
					predict1.setMbType(20);
					predict1.setPredType(2);			
					predict1.ivComputeQuantiles	=	true;				
					imageListBox1.addItem(predict1);					
					predict2 = new IDMGPredictionSettingsView(null);
					predict2.setMbType(21);
					predict2.setPredType(1);			
					imageListBox1.addItem(predict2);					
					break;
				case 14:
					imageListBox1.addItem(ivViewObj);
					break;				
				default:
					break;
			}
		}
	
		// The list's contents are sorted by arrangement, put back and the list display refreshed.
		if (arrangeable) {
			java.util.Vector   contentsvec;
			contentsvec = new java.util.Vector();
			contentsvec = imageListBox1.getContents();
			IDMGBaseView.sortViews(contentsvec, arrangement);
			imageListBox1.setContents(contentsvec);
			imageListBox1.updateListType();				
		}
	
		// Runs before anything is selected, so wSelType is -1 at this point.
		getViewData();
	
		int				index;
		java.lang.String srcstr;
		try {
			// preselect the entry matching the current mining function
			if (wTaskGuideType != 2) {
				srcstr = "";
				switch (wMiningBaseType) {
					case 10:
						srcstr = assoc1.getTypeString();
						break;
					case 18:
						srcstr = class2.getTypeString();
						break;
					case 19:
						srcstr = class1.getTypeString();
						break;
					case 17:
						srcstr = cc1.getTypeString();
						break;
					case 16:
						srcstr = cc2.getTypeString();
						break;						
					case 13:
						srcstr = seq1.getTypeString();
						break;				
					case 14:
						srcstr = simseq1.getTypeString();
						break;				
					case 20:
						srcstr = predict1.getTypeString();
						break;
					case 21:
						srcstr = predict2.getTypeString();
						break;
					default:
						break;
				}
				if (!srcstr.equals("")) {
					index = imageListBox1.getItemIndex(srcstr);
				} else {
					index = -1;
				}	
			} else {
				index = -1;
			};
			
			imageListBox1.makeVisible(index);
			imageListBox1.select(index);
		} catch (Exception e) {};

		// Registered last, after the list, fields and selection are set up.
		imageListBox1.addItemListener(this);
		xIc_Settings.addItemListener(this);
		xCb_AdvancedMode.addItemListener(this);
		
		xTf_Name.addTextListener(this);
		xTf_Comment.addTextListener(this);	
	}
	
	/**
	 * Each edit of name or comment marks the manager changed and rechecks whether the next button
	 * may be enabled.
	 */
	public void textValueChanged(java.awt.event.TextEvent e) {
		panelManager.setChanged();
		chkOkForNext();
	};	
	
	/**
	 * Dispatches on the event source: a list selection sets wSelType, shows the function's
	 * description and loads existing settings of that family; picking an existing setting copies
	 * its name and comment; checkbox changes go straight to ivViewObj. Every path ends in
	 * chkOkForNext.
	 */
	public void itemStateChanged(java.awt.event.ItemEvent e) {
		
		panelManager.setChanged();
		Object componentname;
		componentname = e.getSource();
		try {
			if (e.getStateChange() == java.awt.event.ItemEvent.SELECTED) {
				if (componentname == imageListBox1) {
					IDMGMiningView 	selectionView = (IDMGMiningView) imageListBox1.getSelectedViewItem();
					IDMGMiningBaseView mbwv;
					java.util.Vector vec=null;
					int		  oldSecType;
					
					// When the mining base view is null vec stays null and the container is
					// emptied.
					mbwv = Idmg.getCurrentObservableMiningBase().getMiningBaseView();
					oldSecType = ivViewObj.getMbType();
					wSelType = selectionView.getMbType();
					switch (wSelType) { 
					// The two sequence types only change the description and container; they never
					// retype ivViewObj.
					case 14:
						wrappingLabel1.setText(Idmg.getMsg(6587));
						if (mbwv != null) {vec = mbwv.getSimSeqSettingsViewObjects();}
						break;
					case 13:
						wrappingLabel1.setText(Idmg.getMsg(6586));
						if (mbwv != null) {vec = mbwv.getSeqPatternSettingsViewObjects();};					
						break;
					case 10:
						wrappingLabel1.setText(Idmg.getMsg(6583));
						if (mbwv != null) {vec = mbwv.getAssocSettingsViewObjects();};										
						if((!ivInTaskGuide) && (oldSecType != wSelType)) {
							ivViewObj.setMbType(wSelType);
						}
						break;
					case 20:
						wrappingLabel1.setText(Idmg.getMsg(6590));
						if (mbwv != null) {vec = mbwv.getPredictionSettingsViewObjects();};
						// Retyping happens only outside the task guide and only on a real type
						// change; e.g. going from 21 to 20 copies the prediction subtype, clears
						// ivPredictionResult and calls chgPanelGroup, while reselecting the same
						// type keeps the stored result.
						if((!ivInTaskGuide) && (oldSecType != wSelType)) {
							ivViewObj.setMbType(wSelType);
							((IDMGPredictionSettingsView) ivViewObj) .setPredType(((IDMGPredictionSettingsView) selectionView) .getPredType());
							((IDMGPredictionSettingsView) ivViewObj).ivPredictionResult = "";
							((IDMGPredictionSettingsView) ivViewObj).chgPanelGroup();							
						}
						break;
					case 21:
						wrappingLabel1.setText(Idmg.getMsg(6591));
						if (mbwv != null) {vec = mbwv.getPredictionSettingsViewObjects();};
						if((!ivInTaskGuide) && (oldSecType != wSelType)) {
							ivViewObj.setMbType(wSelType);
							((IDMGPredictionSettingsView) ivViewObj) .setPredType(((IDMGPredictionSettingsView) selectionView) .getPredType());
							((IDMGPredictionSettingsView) ivViewObj).ivPredictionResult = "";
							((IDMGPredictionSettingsView) ivViewObj).chgPanelGroup();						
						}
						break;
					case 18:
						wrappingLabel1.setText(Idmg.getMsg(6589));
						if (mbwv != null) {vec = mbwv.getClassifySettingsViewObjects();};
						if((!ivInTaskGuide) && (oldSecType != wSelType)) {
							ivViewObj.setMbType(wSelType);
							((IDMGClassifySettingsView) ivViewObj).setClfType(((IDMGClassifySettingsView) selectionView).getClfType());
							((IDMGClassifySettingsView) ivViewObj).ivClassifyResult = "";
							((IDMGClassifySettingsView) ivViewObj).chgPanelGroup();													
							}
						break;
					case 19:
						wrappingLabel1.setText(Idmg.getMsg(6588));
						if (mbwv != null) {vec = mbwv.getClassifySettingsViewObjects();};
						if((!ivInTaskGuide) && ( oldSecType != wSelType)) {
							ivViewObj.setMbType(wSelType);
							((IDMGClassifySettingsView) ivViewObj).setClfType(((IDMGClassifySettingsView) selectionView).getClfType());
							((IDMGClassifySettingsView) ivViewObj).ivClassifyResult = "";
							((IDMGClassifySettingsView) ivViewObj).chgPanelGroup();						
							}
						break;
					case 16:
						wrappingLabel1.setText(Idmg.getMsg(6585));
						if (mbwv != null) {vec = mbwv.getClusteringSettingsViewObjects();};
						if ((!ivInTaskGuide) && 
							(oldSecType != wSelType)) {
							ivViewObj.setMbType(wSelType);
							((IDMGClusteringSettingsView)ivViewObj).setClusType(
											((IDMGClusteringSettingsView) selectionView)
											.getClusType());
							((IDMGClusteringSettingsView) ivViewObj).ivClusterResult = "";
							((IDMGClusteringSettingsView) ivViewObj).chgPanelGroup();					
						}
						break;		
					case 17:
						wrappingLabel1.setText(Idmg.getMsg(6584));
						if (mbwv != null) {vec = mbwv.getClusteringSettingsViewObjects();};
						if ((!ivInTaskGuide) && 
							(oldSecType != wSelType)) {
							ivViewObj.setMbType(wSelType);
							((IDMGClusteringSettingsView)ivViewObj).setClusType(
											((IDMGClusteringSettingsView) selectionView)
											.getClusType());
							((IDMGClusteringSettingsView) ivViewObj).ivClusterResult = "";
							((IDMGClusteringSettingsView) ivViewObj).chgPanelGroup();										
							}
						break;		
					default: 
						// Unknown types blank the description and set wSelType to -1, which keeps
						// the next button disabled; vec stays null so the container empties.
						wrappingLabel1.setText("");
						wSelType = -1;					}
					xIc_Settings.setContents(vec);
				}
		
				if (componentname == xIc_Settings) {
					IDMGBaseView selView;
					// Filling in an existing setting's name makes it a duplicate, so chkOkForNext
					// then enables the button only outside the task guide and only when that name
					// is ivViewObj's own.
					selView = xIc_Settings.getSelectedNode();
					xTf_Name.setText(selView.ivName);
					xTf_Comment.setText(selView.ivComment);
				}
		
				if (componentname == xCb_AdvancedMode) {
					ivViewObj.setAdvancedMode(xCb_AdvancedMode.getState());
				}
		
			} else if (e.getStateChange() == java.awt.event.ItemEvent.DESELECTED){
				if (componentname == xCb_AdvancedMode) {
					ivViewObj.setAdvancedMode(xCb_AdvancedMode.getState());
				} else if (componentname == imageListBox1) {
					wSelType = -1;
					wrappingLabel1.setText("");
					xIc_Settings.setContents(null);
				}
			}
		} catch (java.beans.PropertyVetoException e2)
		{
		};
		chkOkForNext();
	}
	
	/**
	 * Enables button 0 only when a function is selected, the trimmed name is non-empty and no
	 * other setting in the container has it; in the task guide any match blocks, because a new
	 * object is being created. The loop scans the whole vector without breaking, giving the same
	 * result as validatePanel's loop.
	 */
	protected void chkOkForNext() { 
		
		java.lang.String newsource;

		newsource = xTf_Name.getText().trim();
		boolean found=false;
		
		// button 0 is the OK/next button
		if (wSelType == -1) {
			panelManager.setButtonState(0, false);
			return;
		};
		
		if (newsource.length() == 0) {
			panelManager.setButtonState(0, false);
			return;
		};
		
		java.util.Vector	wExistVec;
		wExistVec = xIc_Settings.getContents();
		
		for(int i=0;i<wExistVec.size();i++) {
			if (newsource.equals(((IDMGBaseView)wExistVec.elementAt(i)).ivName.trim())) 
				found = true;
		};

		// With ivViewObj named "Run1" and the container holding "Run1" and "Run2", typing "Run1 "
		// trims to "Run1" and is allowed outside the task guide, while "Run2" disables the button.
		if (found) {
			if (panelManager.getPanelManagerType() == IDMGPanelManager.TASKGUIDE) {
				panelManager.setButtonState(0, false);
				return;
				
			};
			if(!newsource.equals(ivViewObj.ivName.trim())) {
					panelManager.setButtonState(0, false);
					return;				
				};
			};
	
		panelManager.setButtonState(0, true);
			
	}
	
	/**
	 * Observer callback. When a mining view of the same type as the selected entry changes, the
	 * container is reloaded and the previous selection restored. The name fields are refreshed
	 * only if that selection is the object being edited. Nothing happens while no entry is selected.
	 */
	public void update(java.util.Observable o, Object arg) {
		IDMGMiningView selView;  
		selView = (IDMGMiningView) imageListBox1.getSelectedViewItem();
		if (selView == null) return;
		int miningtype;
		// The notification filter compares getType values, while the reload below switches on
		// getMbType, so types 16 and 17 both reload clustering settings.
		miningtype = selView.getType();		

		if (IDMGMiningView.class.isInstance(arg)) {
			
			if (((IDMGMiningView) arg).getType() == miningtype){
 
				IDMGBaseView selNode;
				IDMGMiningBaseView  	mbwv;
				java.util.Vector contents=null;
				// The selected node is captured before setContents replaces the items and restored
				// afterwards.
				selNode = xIc_Settings.getSelectedNode();
				mbwv = Idmg.getCurrentMiningBaseView();

				switch (selView.getMbType()) {
					case 10:
						if (mbwv != null) contents = mbwv.getAssocSettingsViewObjects();
						break;
					case 13:
						if (mbwv != null) contents = mbwv.getSeqPatternSettingsViewObjects();
						break;
					case 14:
						if (mbwv != null) contents = mbwv.getSimSeqSettingsViewObjects();
						break;		
					case 16:
					case 17:
						if (mbwv != null) contents = mbwv.getClusteringSettingsViewObjects();
						break;
					case 18:				
					case 19:
						if (mbwv != null) contents = mbwv.getClassifySettingsViewObjects();
						break;
					case 20:				
					case 21:
						if (mbwv != null) contents = mbwv.getPredictionSettingsViewObjects();
						break;
					default:
						break;
				};
				xIc_Settings.setContents(contents);
				if (selNode != null) {
					xIc_Settings.setSelectedViewItem(selNode);
					// The fields are refreshed only when the restored selection equals ivViewObj,
					// so edits in progress on another selection are kept.
					if(ivViewObj.equals((IDMGSettingsView)selNode)) {
						xTf_Name.setText(ivViewObj.ivName);
						xTf_Comment.setText(ivViewObj.ivComment);
					}
				};
			};
			// Runs for every mining-view notification, of any type, so the button state follows
			// the current name.
			chkOkForNext();
		};
	}
	
	/**
	 * Stores the manager, derives ivInTaskGuide, then repeats the selection setup of
	 * itemStateChanged without retyping ivViewObj: description, container contents and ivViewObj's
	 * entry selected. The event handlers call panelManager, so this must run before the panel gets
	 * events.
	 */
	public void setPanelManager(IDMGPanelManager pm) {
		panelManager = pm;
		if (panelManager.getPanelManagerType() == IDMGPanelManager.TASKGUIDE){
			ivInTaskGuide = true;}; 
	
		try {
			IDMGMiningView wSelView = (IDMGMiningView) imageListBox1.getSelectedViewItem();
			IDMGMiningBaseView	mbwv;
			java.util.Vector vec=null;
			mbwv = Idmg.getCurrentObservableMiningBase().getMiningBaseView();
			int  oldSecType;
			oldSecType = ivViewObj.getMbType();
			
			// The constructor's preselection may already have chosen an entry, so wSelType is read
			// back from the list here.
			if (wSelView != null) {wSelType = wSelView.getMbType();}	
				else {wSelType = -1;};
			
			switch (wSelType) { 
				case 14:
					wrappingLabel1.setText(Idmg.getMsg(6587));
					if (mbwv != null) {vec = mbwv.getSimSeqSettingsViewObjects();}
					break;
				case 13:
					wrappingLabel1.setText(Idmg.getMsg(6586));
					if (mbwv != null) {vec = mbwv.getSeqPatternSettingsViewObjects();};					
					break;
				case 10:
					wrappingLabel1.setText(Idmg.getMsg(6583));
					if (mbwv != null) {vec = mbwv.getAssocSettingsViewObjects();};										
					break;
				case 20:
					wrappingLabel1.setText(Idmg.getMsg(6590));
					if (mbwv != null) {vec = mbwv.getPredictionSettingsViewObjects();};										
					break;
				case 21:
					wrappingLabel1.setText(Idmg.getMsg(6591));
					if (mbwv != null) {vec = mbwv.getPredictionSettingsViewObjects();};										
					break;
				case 18:
					wrappingLabel1.setText(Idmg.getMsg(6589));
					if (mbwv != null) {vec = mbwv.getClassifySettingsViewObjects();};										
					break;
				case 19:
					wrappingLabel1.setText(Idmg.getMsg(6588));
					if (mbwv != null) {vec = mbwv.getClassifySettingsViewObjects();};										
					break;
				case 16:
					wrappingLabel1.setText(Idmg.getMsg(6585));
					if (mbwv != null) {vec = mbwv.getClusteringSettingsViewObjects();};										
					break;		
				case 17:
					wrappingLabel1.setText(Idmg.getMsg(6584));
					if (mbwv != null) {vec = mbwv.getClusteringSettingsViewObjects();};										
					break;		
				default: wrappingLabel1.setText("");
			}
			
			xIc_Settings.setContents(vec);
			// The edited object's entry is selected by name only when contents were loaded.
			if (vec!=null){
				xIc_Settings.setSelectedViewItem(ivViewObj.ivName);			
			};
 
 
		} catch (java.beans.PropertyVetoException e2)
		{
		};
		chkOkForNext();

	}

	/**
	 * The constructor reads arrangeable and arrangement at construction time; setArrangement sorts
	 * the contents field, not the function list.
	 */
	public void setArrangeable(boolean set) { arrangeable = set; };
	public boolean getArrangeable() { return arrangeable; };
	public void setArrangement(int set) { arrangement=set; IDMGBaseView.sortViews(contents, arrangement); };
	public int getArrangement() { return arrangement; };
	
	//{{DECLARE_CONTROLS
	java.awt.Panel panel1;
	symantec.itools.awt.BorderPanel borderPanel1;
	/**
	 * List of prototype settings views; its selection is the chosen mining function.
	 */
	IDMGImageListBox imageListBox1;
	symantec.itools.awt.BorderPanel borderPanel3;
	symantec.itools.awt.WrappingLabel wrappingLabel1;
	symantec.itools.awt.BorderPanel borderPanel2;
	java.awt.Label label2;
	/**
	 * Existing settings objects of the selected family, the source of both duplicate-name checks.
	 */
	IDMGContainer xIc_Settings;
	java.awt.Label label1;
	java.awt.TextField xTf_Name;
	java.awt.TextField xTf_Comment;
	java.awt.Checkbox xCb_AdvancedMode;
	//}}
	
	int	arrangement = 1;
	/**
	 * Mining type of the selected list entry, or -1 when none or unknown; chkOkForNext and
	 * validatePanel refuse while it is -1.
	 */
	int wSelType = -1;
	boolean	arrangeable=true; 	
	java.util.Vector contents = new java.util.Vector();
	
}

/*
 * Lets the user pick, from the current mining base's value mappings that have exactly two argument
 * fields, the one that the classify settings use as their error weight table. The constructor lays
 * out the list, two read-only text fields and an image button, then calls getViewData to fill the
 * list and select the stored table by name. Selecting a row copies that mapping's name and comment
 * into the text fields, and updateViewData writes the selection back to the settings. When a value
 * mapping changes, update rebuilds the list and restores the previous selection by matching proxy
 * references. The image button opens the value mapping task guide.
 */
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.util.Observable;
import java.util.Vector;

import symantec.itools.awt.BorderPanel;

public class IDMGTreeClassErrorMatrixPanel extends IDMGBaseSubPanel
	implements ItemListener, ActionListener, TextListener
{
	/**
	 * Settings object shared with the panel manager's other panels, cast from the constructor
	 * argument; its ivErrorWeightTable is read by getViewData and replaced by updateViewData.
	 */
	public IDMGClassifySettingsView ivViewObj;

	BorderPanel borderPanel1;

	TextField textField2;
	TextField textField3;

	IDMGSingleClickImageButton imageButton1;

	java.awt.Label label3;
	java.awt.Label label2;
	java.awt.Label label4;

	IDMGContainer container1;

	/**
	 * Help page names are fixed strings, and each of the three getters returns a new String on
	 * every call.
	 */
	public String getHTMLTextURL()
	{
		return new String("idmgm5d2.htm");
	}

	public String getHTMLHelpURL()
	{
		return new String("idmem5d2.htm");
	}

	public String getHTMLHelpF1URL()
	{
		return new String("idmvm5d2.htm");
	}

	public String getGroupBoxLabel()
	{
		return Idmg.getMsg(6145);

	}

	/**
	 * Being static, the tab label can be read before any panel exists; it uses the same message as
	 * the group box label.
	 */
	public static String getTabLabel()
	{
		return Idmg.getMsg(6145);
	}

	public String getTitleText()
	{
		return Idmg.getMsg(6264);
	}

	/**
	 * Needs ivErrorWeightTable to be non-null, because its name and comment are read directly;
	 * always returns true.
	 */
	public boolean getViewData()
	{

		Vector all = Idmg.getCurrentMiningBaseView().getValueMappingViewObjects();

		Vector vmVector = new Vector();

		// only value mappings with exactly two argument fields can serve as error matrix
		for(int i=0;i<all.size();i++)
			if(((IDMGValueMappingView)all.elementAt(i)).ivArgFieldNames.size() == 2)
				vmVector.addElement((IDMGValueMappingView)all.elementAt(i));
				
					container1.setContents(vmVector);


		// The initial selection is matched by name, while update matches by proxy reference.
		container1.setSelectedViewItem(ivViewObj.ivErrorWeightTable.ivName);


		textField2.setText(ivViewObj.ivErrorWeightTable.ivName);
		textField3.setText(ivViewObj.ivErrorWeightTable.ivComment);

		return true;
	}


	/**
	 * When nothing is selected a new empty mapping is stored rather than null, so a later
	 * getViewData can still read ivName and ivComment from it; always returns true.
	 */
	public boolean updateViewData()
	{

		if(container1.getSelectedNode() != null)
		{
			ivViewObj.ivErrorWeightTable = (IDMGValueMappingView)container1.getSelectedNode();
			ivViewObj.ivErrorWeightTable.printObject();
		}
		else
			ivViewObj.ivErrorWeightTable = new IDMGValueMappingView(null);

		return true;
	} 


	/**
	 * Only notifications whose argument is a value mapping view trigger a rebuild; any other
	 * argument is ignored.
	 */
	public void update(Observable o, Object arg)
	{

	 	if(IDMGValueMappingView.class.isInstance(arg))
		{

			// The selection is captured before setContents replaces the list, so it can be
			// restored afterwards.
			IDMGBaseView selectedString = (IDMGValueMappingView)container1.getSelectedNode();

			Vector vmVector = new Vector();

			Vector all = Idmg.getCurrentMiningBaseView().getValueMappingViewObjects();

			for(int i=0;i<all.size();i++)
				if(((IDMGValueMappingView)all.elementAt(i)).ivArgFieldNames.size() == 2)
					vmVector.addElement((IDMGValueMappingView)all.elementAt(i));


			container1.setContents(vmVector);

			// restore the previous selection in the refreshed list
			if(selectedString != null)
			{
				Vector v = container1.getContents();

				for(int i=0;i<v.size();i++)
				{
					// The comparison is by reference on proxy; if several rows share it, the last
					// match stays selected, and when none matches nothing is selected.
					if(selectedString.proxy == ((IDMGValueMappingView)v.elementAt(i)).proxy)
					{
						container1.setSelectedIndex(i);
					}
				}

 			}

		}
	}


	
	/**
	 * A SELECTED event from the list copies the mapping's name and comment; a DESELECTED event
	 * from any source clears both fields.
	 */
	public void itemStateChanged(java.awt.event.ItemEvent evt)
	{
		if(evt.getStateChange() == evt.SELECTED)
		{

			Object source = evt.getSource();

			if(source == container1)
			{
				IDMGBaseView bv = (IDMGValueMappingView) container1.getSelectedNode();

				if(bv != null)
				{
					textField2.setText(bv.ivName);
					textField3.setText(bv.ivComment);
				}

			}


		}


		if(evt.getStateChange() == evt.DESELECTED)
		{
				textField2.setText("");
				textField3.setText("");
		}

	}

	/**
	 * Every action event marks the panel manager as changed, even one from a source other than the
	 * image button.
	 */
	public void actionPerformed(ActionEvent evt)
	{
	
		panelManager.setChanged();
		
		Object source = evt.getSource();

		if(evt.getSource() == imageButton1)
		{
			// The wait cursor is shown while the task guide is obtained and registered, and the
			// default cursor is restored after show returns.
			setCursor(new Cursor(Cursor.WAIT_CURSOR));

			IDMGBaseTaskGuide taskGuide = IDMGValueMappingView.getTaskGuide(Idmg.getCurrentObservableMiningBase());

			Frame thisFrame = Idmg.getAppFrame();

			// The task guide is added to the application's window list only when an application
			// frame exists, and that frame is cast to IDMGMainPanel.
			if(thisFrame != null)
			{
				IDMGMainPanel idmgDlg = (IDMGMainPanel)thisFrame;
	
				idmgDlg.addToWindowList(taskGuide,taskGuide.getTitle());

			}

			taskGuide.show();

			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

			return;
		}


	}

	/**
	 * Any text change in either field marks the panel manager as changed.
	 */
	public void textValueChanged(TextEvent evt)
	{
		panelManager.setChanged();
		
		
	}


	/**
	 * The list is the only grid component with weighty, so it takes all extra height. Rows 1 and 2
	 * put a label across columns 0 and 1 and a text field in column 2, with weightx 3 against 1.
	 * Row 3 holds the button at natural size and an indented label.
	 */
	IDMGTreeClassErrorMatrixPanel(IDMGBaseView viewObj)
	{

		ivViewObj = (IDMGClassifySettingsView)viewObj;

 		IDMGResizeLayout layoutMgr = new IDMGResizeLayout();

		this.setLayout(layoutMgr);


		borderPanel1 = new IDMGBevelLoweredBorderPanel(Idmg.getMsg(6627));

		GridBagLayout gridBagLayout = new GridBagLayout();

		borderPanel1.setLayout(gridBagLayout);
		// GridBagLayout sets the children's bounds when it lays them out, so the setBounds values
		// inside borderPanel1 only give starting sizes.
		borderPanel1.setBounds(0,0,540,275);
		this.add(borderPanel1);

		container1 = new IDMGContainer(null,false);

		container1.setBounds(0,0,530,169);
		container1.setBackground(new Color(0xffffff));

		GridBagConstraints gridConstraints = new GridBagConstraints();

		gridConstraints.gridx = 0;
		gridConstraints.gridy = 0;
		gridConstraints.gridwidth = 3;
		gridConstraints.weightx = 1.0;
		gridConstraints.weighty = 1.0;
		gridConstraints.fill = GridBagConstraints.BOTH;
		gridConstraints.insets = new Insets(0,0,0,0);
		gridBagLayout.setConstraints(container1,gridConstraints);

		((Container)borderPanel1).add(container1);


		label3 = new Label(Idmg.getMsg(6060));
		label3.setBounds(0,137,179,30);

		gridConstraints = new GridBagConstraints();

		gridConstraints.gridx = 0;
		gridConstraints.gridy = 2;
		gridConstraints.gridwidth = 2;
		gridConstraints.weightx =  1.0;
		gridConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridConstraints.insets = new Insets(0,0,0,0);
		gridBagLayout.setConstraints(label3,gridConstraints);

		((Container)borderPanel1).add(label3);

		label2 = new Label(Idmg.getMsg(6577));
		label2.setBounds(0,114,179,30);

		gridConstraints = new GridBagConstraints();

		gridConstraints.gridx = 0;
		gridConstraints.gridy = 1;
		gridConstraints.gridwidth = 2;
		gridConstraints.weightx = 1.0;
		gridConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridConstraints.insets = new Insets(0,0,0,0);
		gridBagLayout.setConstraints(label2,gridConstraints);

		((Container)borderPanel1).add(label2);

		textField2 = new TextField();
		textField2.setBounds(190,114,124,30);

		gridConstraints = new GridBagConstraints();

		gridConstraints.gridx = 2;
		gridConstraints.gridy = 1;
		gridConstraints.weightx =  3.0;
		gridConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridConstraints.insets = new Insets(0,0,0,0);
		gridBagLayout.setConstraints(textField2,gridConstraints);

		((Container)borderPanel1).add(textField2);

		textField3 = new TextField();
		textField3.setBounds(190,137,124,30);

		gridConstraints = new GridBagConstraints();

		gridConstraints.gridx = 2;
		gridConstraints.gridy = 2;
		gridConstraints.weightx =  3.0;
		gridConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridConstraints.insets = new Insets(0,0,0,0);
		gridBagLayout.setConstraints(textField3,gridConstraints);

		((Container)borderPanel1).add(textField3);

		label4 = new Label(Idmg.getMsg(6628));
		label4.setBounds(39,193,160,30);

		gridConstraints = new GridBagConstraints();

		gridConstraints.gridx = 1;
		gridConstraints.gridy = 3;
		gridConstraints.gridwidth = 2;
		gridConstraints.weightx =  1.0;
		gridConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridConstraints.insets = new Insets(0,7,0,0);
		gridBagLayout.setConstraints(label4,gridConstraints);

		((Container)borderPanel1).add(label4);


		imageButton1 = new IDMGSingleClickImageButton("file:" + Idmg.imagesDir + "idmane10.gif" );

		imageButton1.setBounds(0,190,32,30);
		
		gridConstraints = new GridBagConstraints();

		gridConstraints.gridx = 0;
		gridConstraints.gridy = 3;
		gridConstraints.fill = GridBagConstraints.NONE;
		gridConstraints.insets = new Insets(0,0,0,0);

		gridBagLayout.setConstraints(imageButton1,gridConstraints);
		((Container)borderPanel1).add(imageButton1);



	    layoutMgr.add((Component)borderPanel1, (double) 0.00, (double) 0.00, (double) 1.00, (double) .7);



		textField3.addTextListener(this);
		textField2.addTextListener(this);

		// The fields only mirror the selected mapping, so the user cannot edit them.
		textField2.setEditable(false);
		textField3.setEditable(false);

		container1.addItemListener(this);
		imageButton1.addActionListener(this);

		// Called last, because it needs container1, both text fields and ivViewObj to exist
		// already.
		getViewData();
	}
}

/*
 * Lets the user pick one name mapping of the current mining base from a list and shows the chosen
 * entry's name and comment in two read-only fields. The constructor builds the layout, fills the
 * list through getViewData, preselecting the entry named by the given current mapping, and then
 * registers the dialog as an observer so update can reload the list. OK runs updateViewData before
 * sending OK_EVENT to every registered listener, so they can read getNameMappingString and
 * getSelectedNameMappingView. Cancel sends CANCEL_EVENT with the selection cleared. OK, Cancel and
 * window closing all empty the shared OKListeners vector.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

public class IDMGNameMappingDialog extends IDMGBaseDialog 
        implements ActionListener, ItemListener, Observer 
{
    private IDMGNameMappingView selectedNameMapping;

    /**
     * Handles the window's close box: unlike Cancel, listeners get neither an OK nor a cancel
     * event.
     */
    static class windowEvents extends WindowAdapter {

        private IDMGNameMappingDialog dialog;

        windowEvents(IDMGNameMappingDialog dialog) {
                this.dialog = dialog;
        }


        /**
        * Drops all OK listeners without notifying them and closes the dialog.
        */
        public void windowClosing(WindowEvent e) { 
                dialog.OKListeners.removeAllElements();
                dialog.setVisible( false );
                dialog.dispose();
        }
    }

    public IDMGNameMappingView getSelectedNameMappingView() {
        return selectedNameMapping;
    }
    
    /**
     * Starts empty and changes only in updateViewData, so it reflects the selection as of the last
     * OK, not the live list selection.
     */
    private String nameMappingString= new String("");
    public String getNameMappingString() {
        return nameMappingString;
    }
    /**
     * Receives both OK and cancel events. It is emptied after either dispatch, so each registered
     * listener is called at most once unless it is added again.
     */
    Vector OKListeners = new Vector();         
    public void addOKListener(ActionListener listener)
    {
        OKListeners.addElement(listener);
    }

    public void removeOKListener(ActionListener listener)
    {
        OKListeners.removeElement(listener);
    }

    /**
     * Action command strings that let one listener tell OK from Cancel, since both events use this
     * dialog as their source.
     */
    static String OK_EVENT = "IDMGNameMappingDialog.okEvent" ;
    static String CANCEL_EVENT = "IDMGNameMappingDialog.cancelEvent" ;

    /**
     * Compared against each view's getName in getViewData to decide which entry starts selected.
     */
    String currentNameMapping = new String("");

    java.awt.Panel panel2;
    symantec.itools.awt.BorderPanel borderPanel1;
    IDMGSingleClickImageButton imageButton1;
    java.awt.Label label1;
    symantec.itools.awt.BorderPanel borderPanel2;
    java.awt.Label label2;
    java.awt.Label label3;
    java.awt.TextField textField1;
    java.awt.TextField textField2;
    IDMGContainer container1;
    java.awt.Panel panel1;
    java.awt.Button OKButton;
    java.awt.Button CancelButton;
    java.awt.Button HelpButton;
    IDMGHtmlScrollTextPanel htmlPanel;
    IDMGPanelManager panelManager;


    /**
     * The parent is cast to IDMGPanelManager, so it must be one. OKNotifier becomes the first
     * entry in OKListeners.
     */
    IDMGNameMappingDialog(Frame parent, ActionListener OKNotifier, String currentNameMapping)
    {
        super(parent,Idmg.getMsg(6279),false);
        panelManager = (IDMGPanelManager)parent;
        this.addOKListener(OKNotifier);
        this.currentNameMapping = currentNameMapping;
        setTitle(Idmg.getMsg(6279));
        // Creating the peer first makes getInsets return the real border sizes used in the size
        // calculation below.
        addNotify();
        // The client area is 580 by 345 plus the frame borders. For example, left and right insets
        // of 4 give a total width of 4 + 4 + 580 = 588.
        setSize(getInsets().left + getInsets().right + 580, getInsets().top + getInsets().bottom + 345);
        setBackground(new Color(0xc0c0c0));
        setLayout(new BorderLayout(0, 0));

        try {
            panel2 = new java.awt.Panel();
            // Children are placed by absolute bounds here, and this null layout is later replaced
            // by IDMGResizeLayout once all children exist.
            panel2.setLayout(null);
            panel2.setBounds(getInsets().left, getInsets().top, 584, 320);
            add("Center", panel2);

            borderPanel1 = new symantec.itools.awt.BorderPanel();
            borderPanel1.setLayout(new BorderLayout(0, 0));
            borderPanel1.setPadding(4, 0, 2, 0);
            borderPanel1.setInternalInsets(new Insets(0, 0, 0, 0));
            borderPanel1.setBounds(0, 0, 165, 315);
            borderPanel1.setBevelStyle(3);
            panel2.add(borderPanel1);
      htmlPanel = new IDMGHtmlScrollTextPanel("idmgn00l.htm");

      borderPanel1.add(htmlPanel);


            borderPanel2 = new IDMGBevelLoweredBorderPanel(Idmg.getMsg(6036));
            GridBagLayout tbl2Layout = new GridBagLayout();
            borderPanel2.setLayout(tbl2Layout);
            borderPanel2.setBounds(165, 1, 419, 279);
            panel2.add(borderPanel2);
            label2 = new java.awt.Label(Idmg.getMsg(6279));
            
            label2.setBounds(0, 159, 153, 23);
            // The grid puts the list at row 0 across two columns, label2 and textField1 on row 1,
            // label3 on row 2, and textField2 across both columns on row 3.
            GridBagConstraints gbc = new GridBagConstraints();
            gbc.gridx = 0;
            gbc.gridy = 1;
            gbc.weightx = 1.0D;
            gbc.fill = GridBagConstraints.HORIZONTAL;
            gbc.insets = new Insets(0, 0, 0, 10);
            tbl2Layout.setConstraints(label2, gbc);
            borderPanel2.add(label2);
            label3 = new java.awt.Label(Idmg.getMsg(6059));
            
            label3.setBounds(0, 182, 129, 23);
            gbc = new GridBagConstraints();
            gbc.gridx = 0;
            gbc.gridy = 2;
            gbc.weightx = 1.0D;
            gbc.fill = GridBagConstraints.HORIZONTAL;
            gbc.insets = new Insets(0, 0, 0, 0);
            tbl2Layout.setConstraints(label3, gbc);
            borderPanel2.add(label3);
            textField1 = new java.awt.TextField();
            textField1.setEditable(false);
            textField1.setBounds(0, 182, 398, 30);
            gbc = new GridBagConstraints();
            gbc.gridx = 1;
            gbc.gridy = 1;
            // With label2 at weight 1 and this field at weight 4, the field takes four fifths of
            // any extra row width.
            gbc.weightx = 4.0D;
            gbc.fill = GridBagConstraints.HORIZONTAL;
            gbc.insets = new Insets(0, 0, 0, 0);
            tbl2Layout.setConstraints(textField1, gbc);
            borderPanel2.add(textField1);
            textField2 = new java.awt.TextField();
            textField2.setEditable(false);
            textField2.setBounds(0, 205, 398, 30);
            gbc = new GridBagConstraints();
            gbc.gridx = 0;
            gbc.gridy = 3;
            gbc.gridwidth = 2;
            gbc.weightx = 1.0D;
            gbc.fill = GridBagConstraints.HORIZONTAL;
            gbc.insets = new Insets(0, 0, 0, 0);
            tbl2Layout.setConstraints(textField2, gbc);
            borderPanel2.add(textField2);
            container1 = new IDMGContainer(null,false);
            container1.setBounds(0, 0, 398, 223);
            container1.setBackground(new Color(0xffffff));
            gbc = new GridBagConstraints();
            gbc.gridx = 0;
            gbc.gridy = 0;
            gbc.gridwidth = 2;
            gbc.weightx = 1.0D;
            gbc.weighty = 1.0D;
            gbc.fill = GridBagConstraints.BOTH;
            gbc.insets = new Insets(0, 0, 5, 0);
            tbl2Layout.setConstraints(container1, gbc);
            borderPanel2.add(container1);
            imageButton1 = new IDMGSingleClickImageButton ("file:" + Idmg.imagesDir + "idmane04.gif" );
            imageButton1.setBounds(167, 280, 32, 32);
            panel2.add(imageButton1);
            label1 = new java.awt.Label(Idmg.getMsg(6091));
            
            label1.setBounds(207, 286, 309, 21);
            panel2.add(label1);
            panel1 = new java.awt.Panel();
            panel1.setLayout(new FlowLayout(FlowLayout.RIGHT, 5, 5));
            panel1.setBounds(getInsets().left, getInsets().top + 312, 580, 33);
            add("South", panel1);
            OKButton = new java.awt.Button(Idmg.getMsg(6292));
            OKButton.setBounds(412, 5, 31, 23);
            panel1.add(OKButton);
            // Registers the three buttons with IDMGBaseDialog as its default, cancel and help
            // buttons.
            this.setDefaultButton(OKButton);
            CancelButton = new java.awt.Button(Idmg.getMsg(6051));
            CancelButton.setBounds(506, 5, 40, 23);
            panel1.add(CancelButton);
            this.setCancelButton(CancelButton);

	        HelpButton = new java.awt.Button(Idmg.getMsg(6189));
	        HelpButton.setBounds(506, 5, 40, 23);
	        panel1.add(HelpButton);
	        this.setHelpButton(HelpButton);


        } catch (java.beans.PropertyVetoException e) { }
		
        IDMGResizeLayout IDMGResizeLayout = new IDMGResizeLayout();
        panel2.setLayout( IDMGResizeLayout );
        IDMGResizeLayout.add( borderPanel1, 0, 0, 0, 1 );
        IDMGResizeLayout.add( borderPanel2, 0, 0, 1, 1 );
        IDMGResizeLayout.add( imageButton1, 0, 1, 0, 0 );
        IDMGResizeLayout.add( label1, 0, 1, 1, 0 );		


        // The dialog itself handles every button click in actionPerformed and every list selection
        // change in itemStateChanged.
        imageButton1.addActionListener(this);
        container1.addItemListener(this);
        OKButton.addActionListener(this);
        CancelButton.addActionListener(this);
        HelpButton.addActionListener(this);
       

        addWindowListener(new windowEvents(this));
        // A parent at a positive screen position gets the dialog offset by 50 pixels down and
        // right. Otherwise the dialog is centred on screen: on a 1024-wide screen a 588-wide
        // dialog gets x = 512 - 294 = 218.
        if (parent != null) {
                 Point ploc = parent.getLocationOnScreen();
                 if (ploc.x > 0 && ploc.y > 0)
                         setLocation(ploc.x+50,ploc.y + 50);
                 else {
                         Dimension scrSize = Toolkit.getDefaultToolkit().getScreenSize();
                         setLocation(scrSize.width/2 - getSize().width/2,
                                         scrSize.height/2 - getSize().height/2);
                 }
        } else {
                  Dimension scrSize = Toolkit.getDefaultToolkit().getScreenSize();
                  setLocation(scrSize.width/2 - getSize().width/2,
                                  scrSize.height/2 - getSize().height/2);
        }

        // fill the components with view data
        getViewData();
        // Observer registration comes after the list is filled, so later update calls replace a
        // populated list.
        panelManager.addMiningBaseObserver(this);
    }

    public String getGroupBoxLabel() 
    {
        return new String( Idmg.getMsg(6036) );
    }


    public String getTitleText() 
    {
        return new String(Idmg.getMsg(6279)); 
    }


    public static String getTabLabel() 
    {
        return new String( Idmg.getMsg(6036) );
    }


    /**
     * Loads the current mining base's name mapping views into the list and selects the first one
     * whose name equals currentNameMapping. If none matches, nothing is selected. It always
     * returns true.
     */
    public boolean getViewData() 
    {
        boolean result = true;
        // get the name mapping views of the current mining base
        Vector cells = Idmg.getCurrentObservableMiningBase().getMiningBaseView().getNameMappingViewObjects();
        container1.setContents( cells );
        
        // compute which cell was current when the dialog opened
        
        for (int i =0; i< cells.size(); i++) {
            IDMGBaseView cell = (IDMGNameMappingView) cells.elementAt(i);
            if (cell.getName().equals(currentNameMapping)) {
                container1.setSelectedViewItem(cell);
                break;
            }
        }
        
        return result;
    }


    /**
     * Copies the list selection into the fields that OK listeners read. With no selection,
     * nameMappingString becomes empty but selectedNameMapping keeps whatever it held before. It
     * always returns true.
     */
    public boolean updateViewData()
    {
    	
		if (container1.getSelectedNode() != null) {
			selectedNameMapping = (IDMGNameMappingView)container1.getSelectedNode();
			nameMappingString = selectedNameMapping.getName();
		}
		
		else
			nameMappingString = new String("");
		
		
		return true;   
     }

     
    /**
     * Dispatches on the event source: the image button opens the name mapping task guide, OK
     * confirms, Cancel aborts, and Help opens the help page.
     */
    public void actionPerformed(ActionEvent event) {

	if (event.getSource() == imageButton1) {
		
            // A wait cursor is shown while the task guide is created and shown, and the default
            // cursor is restored afterwards.
            setCursor(new Cursor(Cursor.WAIT_CURSOR));
 
            IDMGBaseTaskGuide taskGuide;

            taskGuide = IDMGNameMappingView.getTaskGuide( Idmg.getCurrentObservableMiningBase() );	
            
            Frame frame = Idmg.getAppFrame();
            // The guide is added to the main window list only when an application frame exists,
            // and that frame is cast to IDMGMainPanel.
            if(frame != null)
                ((IDMGMainPanel) frame).addToWindowList(taskGuide, taskGuide.getTitle());
            
            taskGuide.show();
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}

	else if (event.getSource() == OKButton) {
            // Must run before notification so listeners calling the getters see the current
            // selection.
            updateViewData();
            // Each listener gets an event whose source is this dialog, with the original event ID
            // and OK_EVENT as its command.
            ActionEvent okEvent = new ActionEvent(this, event.getID(), OK_EVENT);
            for(int i=0;i<OKListeners.size();i++)
            {
                ActionListener l = (ActionListener) OKListeners.elementAt(i);
                l.actionPerformed(okEvent);
            }
            OKListeners.removeAllElements();
            // OK hides the dialog without disposing it, unlike Cancel, so the selection getters
            // stay readable afterwards.
            setVisible(false);
		
	}

	else if (event.getSource() == CancelButton) {
            // Cleared before notification so getSelectedNameMappingView returns null to cancel
            // listeners. nameMappingString is left unchanged.
            selectedNameMapping = null;
            ActionEvent cancelEvent = new ActionEvent(this, event.getID(), CANCEL_EVENT);
            for(int i=0;i<OKListeners.size();i++)
            {
                ActionListener l = (ActionListener) OKListeners.elementAt(i);
                l.actionPerformed(cancelEvent);
            }
            OKListeners.removeAllElements();
            setVisible(false);
            dispose();
	}
	else if ( event.getSource() == HelpButton ) {

	// bring up help

		IDMGHelp.openFileInBrowser( "idmgn00l.htm" ,new IDMGNameMappingView(null) );
		return;
	}
    }


    /**
     * Keeps the two text fields in step with the list: a selection shows the node's ivName and
     * ivComment.
     */
    public void itemStateChanged(ItemEvent event)
    {

            if( event.getSource() == container1 ) {

                    if( event.getStateChange() == ItemEvent.SELECTED ) {

                            // The selected node is cast to IDMGMiningClassView to read its ivName
                            // and ivComment fields.
                            IDMGMiningClassView cv =
                                            (IDMGMiningClassView)container1.getSelectedNode();
                            if(cv != null)
                            {
                                    textField1.setText( cv.ivName );
                                    textField2.setText( cv.ivComment );
                            }

                    }

                    else if( event.getStateChange() == ItemEvent.DESELECTED ) {

                            // The fields are cleared only when no node remains selected after the
                            // deselect, so moving to another entry does not blank them.
                            if( container1.getSelectedNode() == null ) {

                                    textField1.setText("");
                                    textField2.setText("");
                            }


                    }
            }
    }


	 /**
	  * Refreshes the list when the observed mining base reports a name mapping view. Other
	  * notifications are ignored.
	  */
	 public void update( Observable o , Object arg ) 
	 {
		 
		 if( arg instanceof IDMGNameMappingView )
		 {
			 
			 // Put this cell in the Tree.		
			 
			 // Get the currently selected cell.
			 IDMGBaseView iv = container1.getSelectedNode();
			 // Get the mining base view to get the updated cell data.	 
			 IDMGMiningBaseView mv = Idmg.getCurrentMiningBaseView();
			
	     Vector cells = mv.getNameMappingViewObjects();
			 Vector expandedCells = new Vector();
			 
			 // The list is rebuilt from the current mining base view, and then the node selected
			 // before the reload is selected again, if there was one.
			 container1.setContents(cells);
			 if(iv != null)
				 container1.setSelectedViewItem(iv);
	     } 
	 }
}

/*
 * A preferences sub-panel that edits a list of server entries, each made of a host, a user and a
 * password, kept in the preferences view's localPrefs. The list lives in two hashtables keyed by
 * host: ServerUserPairs (host to user) and passwords (host to password). The table on screen
 * mirrors them, showing only a mask for passwords. The constructor builds the fields, buttons and
 * table, wires the listeners, then calls getViewData and setButtonStates. After that, typing, row
 * selection and the Add, Update and Delete buttons all end in setButtonStates and
 * panelManager.setChanged; updateViewData later copies the three fields into hostName, user and
 * password.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.beans.PropertyVetoException;
import java.util.Enumeration;
import java.util.Hashtable;

import symantec.itools.awt.BorderPanel;
import symantec.itools.awt.MultiList;
import symantec.itools.awt.WrappingLabel;

public class IDMGPrefIMServersPanel extends IDMGBaseSubPanel implements ItemListener, TextListener, MouseListener
{
	
	BorderPanel borderPanel1;
	BorderPanel borderPanel3;
	WrappingLabel wrappingLabel1;
	BorderPanel borderPanel4;
	WrappingLabel wrappingLabel2;
	BorderPanel borderPanel8;
	WrappingLabel wrappingLabel6;
	Panel panel1;
	Button AddButton;
	Button UpdateButton;
	Button DeleteButton;
	/**
	 * textField1, textField2 and textField3 hold host, user and password; setButtonStates and the
	 * Add and Update handlers read them trimmed.
	 */
	TextField textField1;
	TextField textField2;
	TextField textField3;
	BorderPanel borderPanel2;
	/**
	 * Columns 0, 1 and 2 hold host, user and masked password; every getCellText call in this class
	 * relies on that order.
	 */
	MultiList multiList1;
	BorderPanel borderPanel5;
	WrappingLabel wrappingLabel3;
	BorderPanel borderPanel6;
	WrappingLabel wrappingLabel4;
	BorderPanel borderPanel7;
	WrappingLabel wrappingLabel5;

	/**
	 * Preferences view whose localPrefs is edited directly by the button handlers, so table
	 * changes reach the hashtables without waiting for updateViewData.
	 */
	IDMGPreferencesView viewObject = null;

	/**
	 * One listener shared by all three buttons; it picks the handler by source identity, then
	 * refreshes button states and marks the panel changed whichever button fired.
	 */
	class Action implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{ 
			Object source = e.getSource();

			if(source == (Object)AddButton)
			{
				AddButton_Clicked(e);
			}
			else if(source == (Object)UpdateButton)
			{
				UpdateButton_Clicked(e);
			}
			else if(source == (Object)DeleteButton)
			{
				DeleteButton_Clicked(e);
			}
            // Runs after the handler so enablement reflects the new contents; for example, after
            // Add the host is now a key of ServerUserPairs, so Add turns off.
            setButtonStates();
            panelManager.setChanged();
		}
	}

    /**
     * Only a click that leaves no row selected refreshes the buttons here; selecting a row goes
     * through itemStateChanged, which fills the fields as well.
     */
    public void mouseClicked(MouseEvent e)
    {
        if(multiList1.getSelectedRow() == -1)
        {
            setButtonStates();                
        }
    }
    public void mouseEntered(MouseEvent e){}
    public void mouseExited(MouseEvent e){}
    public void mousePressed(MouseEvent e){}
    public void mouseReleased(MouseEvent e){}

    
    /**
     * On a table selection, copies the row's host and user into the fields and takes the real
     * password from prefs.passwords, because the table holds only a mask.
     */
    public void itemStateChanged(ItemEvent e)
    {
        if(e.getSource() == multiList1)
        {
            int serverSelect = multiList1.getSelectedRow();
            IDMGPreferences prefs = viewObject.localPrefs;

            String host = multiList1.getCellText(serverSelect,0);
    
            if(serverSelect >= 0)
            {
                textField1.setText(host);
                textField2.setText(multiList1.getCellText(serverSelect,1));
                // Falls back to an empty password when the host has no entry in prefs.passwords.
                String pw = "";
                if(prefs.passwords.containsKey(host))
                    pw = (String)prefs.passwords.get(host);
                textField3.setText(pw);
            }

            setButtonStates();
        }
        
        // Sits outside the table check, so any item event marks the panel changed.
        panelManager.setChanged();
    }

    /**
     * Every edit in any of the three fields re-evaluates which buttons may be used.
     */
    public void textValueChanged(TextEvent event)
    {
        setButtonStates();
        panelManager.setChanged();
    }
    
    
    /**
     * Add is on only when the trimmed host is not a key of ServerUserPairs; Delete and Update need
     * a selected row, and Update is off when another row already has the typed host; an empty host
     * or user turns off Add and Update last. Example: rows "a" and "b", row 0 selected, host typed
     * "b" gives Delete on, Update off and Add off.
     */
    void setButtonStates()
    {
        String host = textField1.getText().trim();
        String user = textField2.getText().trim();
        String pw = textField3.getText().trim();

        int sel = multiList1.getSelectedRow();
        String slistHost = "";
        String slistUser = "";
        // Stays true when no row is selected, which disables Update and Delete below.
        boolean empty = true;
        if(sel >= 0)
        {
            slistHost = multiList1.getCellText(sel,0);
            slistUser = multiList1.getCellText(sel,1);
            empty = false;
        }

        if(host.equalsIgnoreCase(slistHost) && user.equalsIgnoreCase(slistUser))
        {
            //This is what was selected. May be addable
        }
        
        boolean alreadyInFile = false;
        // A Hashtable key lookup, so the match is exact and case-sensitive.
        if(viewObject.localPrefs.ServerUserPairs.containsKey(host))
            alreadyInFile = true;

        if(alreadyInFile)
            AddButton.setEnabled(false);
        else
            AddButton.setEnabled(true);
    
        
        if(!empty)
        {
            DeleteButton.setEnabled(true);

            boolean alreadyExistsInHost = false;
            // Skips the selected row itself, so editing only the user or password of the selected
            // host still allows Update.
            for(int i=0;i<multiList1.getNumberOfRows();i++)
            {
                if(host.equals(multiList1.getCellText(i,0)))
                {
                    if(i != multiList1.getSelectedRow())
                    {
                        alreadyExistsInHost = true;
                        break;
                    }
                }
            }
            
            //Dont allow updates to existing names
            if(alreadyExistsInHost)
                 UpdateButton.setEnabled(false);
            else
                 UpdateButton.setEnabled(true);
        }
        else
        {
            DeleteButton.setEnabled(false);
            UpdateButton.setEnabled(false);
        }
            


        // Checked last so it overrides the earlier enables; an empty password does not block Add
        // or Update.
        if(host.equals("") || user.equals(""))
        {
            AddButton.setEnabled(false);
            UpdateButton.setEnabled(false);
        }

    }


    /**
     * Does nothing without a selection; otherwise removes the selected host's key from
     * ServerUserPairs and removes its row from the table.
     */
    void DeleteButton_Clicked(ActionEvent e)
    {
        int sel = multiList1.getSelectedRow();
        if(sel < 0)
            return;

        String host = multiList1.getCellText(sel,0);

        viewObject.localPrefs.ServerUserPairs.remove(host);
        multiList1.removeRow(sel);
    }
            
    /**
     * Overwrites the selected row and stores the field values under the new host. If the host was
     * renamed, the entry under the old key is removed from both tables.
     */
    void UpdateButton_Clicked(ActionEvent e)
    {
        int sel = multiList1.getSelectedRow();
        if(sel < 0)
            return;

        String oldHost = multiList1.getCellText(sel,0);
        // Removing before the puts below means an unchanged host is simply stored again with the
        // new user and password.
        viewObject.localPrefs.ServerUserPairs.remove(oldHost);
        viewObject.localPrefs.passwords.remove(oldHost);
        String host = textField1.getText().trim();
        String user = textField2.getText().trim();
        String pw = textField3.getText().trim();

        IDMGPreferences prefs = viewObject.localPrefs;
        
        prefs.ServerUserPairs.put(host, user);
        prefs.passwords.put(host, pw);
        
        multiList1.addTextCell(sel, 0, host);
        multiList1.addTextCell(sel, 1, user);
        // The table never shows the password itself; column 2 is either empty or a fixed mask, and
        // the real value stays in prefs.passwords.
        if(pw.length() == 0)
            multiList1.addTextCell(sel, 2, "");
        else
            multiList1.addTextCell(sel, 2, "********");
    }

    
    /**
     * Stores the trimmed fields under the host in both hashtables and appends a row; the button is
     * enabled only when setButtonStates found the host absent from ServerUserPairs and both host
     * and user set.
     */
    void AddButton_Clicked(ActionEvent e)
    {
        String host = textField1.getText().trim();
        String user = textField2.getText().trim();
        String pw = textField3.getText().trim();

        IDMGPreferences prefs = viewObject.localPrefs;
        
        prefs.ServerUserPairs.put(host, user);
        prefs.passwords.put(host, pw);

        // The new row index equals the current row count; with 3 rows the entry goes to index 3.
        int newrow = multiList1.getNumberOfRows();
        multiList1.addTextCell(newrow, 0, host);
        multiList1.addTextCell(newrow, 1, user);
        if(pw.length() == 0)
            multiList1.addTextCell(newrow, 2, "");
        else
            multiList1.addTextCell(newrow, 2, "********");
    }
    
    /**
     * Builds a bordered North group with three labelled columns above three entry fields and a
     * right-aligned button row, and a bordered Center group holding the table. Listeners are
     * attached after all components exist, and the panel is then filled from the preferences.
     */
    IDMGPrefIMServersPanel(IDMGBaseView vo)
    {
        super();
        viewObject = (IDMGPreferencesView)vo;

        try
        {
            setLayout(new BorderLayout());
            borderPanel1 = new IDMGBevelLoweredBorderPanel();
            borderPanel1.setLayout(new BorderLayout(0,0));
            borderPanel1.setLabel(Idmg.getMsg(6379));
            borderPanel1.setIPadSides(2);
            add("North", borderPanel1);

            Panel panel3 = new Panel();
            borderPanel1.add("Center",panel3);
            panel3.setLayout(new BorderLayout(0,0));
            
            // Top row: column labels
            Panel panel5 = new Panel();
            panel3.add("North",panel5);
            panel5.setLayout(new GridLayout(1,3,0,0));

            // Bottom row: entry fields
            Panel panel6 = new Panel();
            panel3.add("South",panel6);
            panel6.setLayout(new GridLayout(1,3,0,0));

            borderPanel3 = new IDMGBevelLineBorderPanel();
            borderPanel3.setLayout(new BorderLayout(0,0));
            panel5.add(borderPanel3);

            wrappingLabel1 = new WrappingLabel();
            borderPanel3.add("Center",wrappingLabel1);
            wrappingLabel1.setText(Idmg.getMsg(8271));

            borderPanel4 = new IDMGBevelLineBorderPanel();
            borderPanel4.setLayout(new BorderLayout(0,0));
            panel5.add(borderPanel4);

            wrappingLabel2 = new WrappingLabel();
            borderPanel4.add("Center",wrappingLabel2);
            wrappingLabel2.setText(Idmg.getMsg(6430));

            borderPanel8 = new IDMGBevelLineBorderPanel();
            borderPanel8.setLayout(new BorderLayout(0,0));
            panel5.add(borderPanel8);

            wrappingLabel6 = new WrappingLabel();
            borderPanel8.add("Center",wrappingLabel6);
            wrappingLabel6.setText(Idmg.getMsg(6312));

            textField1 = new java.awt.TextField();
            panel6.add(textField1);

            textField2 = new java.awt.TextField();
            panel6.add(textField2);

            textField3 = new java.awt.TextField();
            // Typed password characters show as '*'.
            textField3.setEchoChar('*');
            panel6.add(textField3);
            
            Panel buttonPanel = new java.awt.Panel();
            buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT,5,5));
            borderPanel1.add("South", buttonPanel);
            AddButton = new java.awt.Button(Idmg.getMsg(6013));
            buttonPanel.add(AddButton);
            UpdateButton = new java.awt.Button(Idmg.getMsg(6434));
            buttonPanel.add(UpdateButton);
            DeleteButton = new java.awt.Button(Idmg.getMsg(6113));
            buttonPanel.add(DeleteButton);

            borderPanel2 = new IDMGBevelLoweredBorderPanel();
            borderPanel2.setLayout(new BorderLayout(0,0));
            borderPanel2.setLabel(Idmg.getMsg(6237));
            borderPanel2.setIPadSides(2);
            borderPanel2.setIPadBottom(4);
            add("Center", borderPanel2);

            multiList1 = new MultiList();
            multiList1.setBackground(new java.awt.Color(0xffffff));
            borderPanel2.add("Center",multiList1);

            String hdgs[] = new String[3];
            
            hdgs[0] = new String(Idmg.getMsg(8271));
            hdgs[1] = new String(Idmg.getMsg(6430));
            hdgs[2] = new String(Idmg.getMsg(6312));
            
            // Headings use the same messages as the column labels above the entry fields, in host,
            // user, password order.
            multiList1.setHeadings(hdgs);
            multiList1.setAllowSorting(false);
        }
        catch(PropertyVetoException ex){}
          {


          Action action = new Action();
          AddButton.addActionListener(action);
          UpdateButton.addActionListener(action);
          DeleteButton.addActionListener(action);
          multiList1.addItemListener(this);
          multiList1.addMouseListener(this);

          textField1.addTextListener(this);
          textField2.addTextListener(this);
          textField3.addTextListener(this);
        }

        // Loads the data before computing button states, because the states depend on the table
        // rows and the field text.
        getViewData();
        setButtonStates();
        
    }

   
    /**
     * Return the HTML Help URL for the panel
     * @return The URL of the HTML Help text for the panel
     */
    public String getHTMLTextURL() 
    {
        return new String("idmglpse.htm");
    }
    
    /**
     * Return the group box label for the group box that encloses this sub panel.
     * @return The group box label for this sub panel.
     */
    public String getGroupBoxLabel() 
    {
        // The group box label and getTabLabel return the same message.
        return Idmg.getMsg(6382);
    }
    
    /**
     * Return the title text value.
     * @return The title text value.
     */
    public String getTitleText() 
    {
        return Idmg.getMsg(6319);
    }
    
    /**
     * Return the tab label.
     * @return The tab label.
     */
    public static String getTabLabel() 
    {
        return Idmg.getMsg(6382);
    }

    /**
     * Return the HTML Help F1 URL for the panel
     * @return The URL of the HTML Help F1 text for the panel
     */
    public String getHTMLHelpF1URL() 
    {
        return new String("idmvlpse.htm");
    }

    /**
     * Return the HTML Help URL for the panel
     * @return The URL of the HTML Help text for the panel
     */
    public String getHTMLHelpURL() 
    {
        return new String("idmelpse.htm");
    }

    /**
     * Get the data from object and place in the view
     * @return true if successful.
     */
    public boolean getViewData()
    {
        // Writes one row per ServerUserPairs key, starting at row 0 in the hashtable's enumeration
        // order, and selects the row whose host equals prefs.hostName. It then puts the current
        // hostName, user and password into the fields. Always returns true.
        IDMGPreferences prefs = viewObject.localPrefs;

        Hashtable serverlist =  prefs.ServerUserPairs;
        Hashtable passwords = prefs.passwords;
        Enumeration e = serverlist.keys();

        int lines = 0;
        while(e.hasMoreElements())
        {
            String host = (String)e.nextElement();
            multiList1.addTextCell(lines, 0, host);
            multiList1.addTextCell(lines, 1, (String)serverlist.get(host));
            String pwVal = "";
            // Whether a passwords key exists decides the mask, not the stored value.
            if(passwords.containsKey(host))
                pwVal = "********";
            multiList1.addTextCell(lines, 2, pwVal);
            if(host.equals(prefs.hostName))
            {
                try {
                    // Any exception from selecting the row is ignored and loading goes on.
                    multiList1.setSelectedRow(lines);
                }
                catch(Exception ex){}
            }
            lines++;
        }

        
        textField1.setText(prefs.hostName);
        textField2.setText(prefs.user);
        textField3.setText(prefs.password);
        
	return true;
    }


    /**
     * Get the data from the view and place into the model
     * @return true if successful.
     */
    public boolean updateViewData()
    {
        // Copies only the three trimmed fields into hostName, user and password; table edits
        // already went into the hashtables through the button handlers. Always returns true.
        String host = textField1.getText().trim();
        String user = textField2.getText().trim();
        String pw = textField3.getText().trim();

        IDMGPreferences prefs = viewObject.localPrefs;
        prefs.hostName = host;
        prefs.user = user;
        prefs.password = pw;
        
        return(true);
    }



}

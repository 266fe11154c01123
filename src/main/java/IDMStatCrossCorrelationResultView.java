import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyVetoException;
import java.io.FileReader;
import java.io.InputStreamReader;

public class IDMStatCrossCorrelationResultView extends Frame {
	
	/**********************/
    /* Attributs          */ 
    /**********************/
    
    Panel iv_NorthPanel;
    Panel iv_ObjectPanel;
      
    Label l_Variable1;
    TextField tF_Variable1;
	
	Label l_Variable2;
    TextField tF_Variable2;
	
	Label l_Number;
    TextField tF_Number;
	
	Label l_Approximate;
    TextField tF_Approximate;
	
    Label l_MaxLag;
    TextField tF_MaxLag;
	
	Panel iv_SouthPanel;
	IDMMultiList iv_multiList;

    int iv_xpos, iv_ypos;

	// Dialog
	FileDialog SaveAsFileDialog;			
    
    /**********************/
    /* Menu               */ 
    /**********************/
	
    MenuBar mainMenuBar;            // verweis auf das hauptmenue

    Menu m_File;                    // verweis auf File
    MenuItem m_SaveAs;
    MenuItem m_Print;
    MenuItem m_Exit;
	
	//IDMResource Handler
	private IDMResource iv_ResourceBundle;
	
    // Class-Attribut
    String iv_FileName;                 // Dateiname
    String iv_SettingsName;
    IDMStatCrossCorrelationResult iv_CrossCorrelationResult;    // Cross Correlation-Ergebnisdatei
      
    /**********************/
    /* Nested Classes 	  */
    //  Listeners         */    
    /**********************/
    
    // local ActionListener
    class Action implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            Object Quelle = e.getSource();
					
			
            /* File Menu */

            if (Quelle == m_SaveAs) {
                SaveAs_Action(e);
            } // M_SpeichernUnter

            else if (Quelle == m_Print) {
                Print_Action(e);
            } // M_Drucken

            else if (Quelle == m_Exit) {
                Exit_Action(e);
            } // M_Beenden				

        }
    }

    // local WindowListener
    static class Window extends WindowAdapter {
        private IDMStatCrossCorrelationResultView view;

        public void windowClosing(WindowEvent e) {
            if (e.getSource() == view) {
                view.Frame1_WindowClosing(e);
            }
        }

        Window(IDMStatCrossCorrelationResultView target) {
            super();
            view = target;
        }
    }

    void Frame1_WindowClosing(WindowEvent e) {
        setVisible(false);
        System.exit(0);
    }

	// Konstruktor
	public IDMStatCrossCorrelationResultView(String Name1, String Path, String Settings) {
	super();
		
	    /* Determine the Position of the Window */
        setWindowPos();
        // The position is one eighth of the screen size, so on a 1600x1200 screen the window opens
        // at (200, 150).
        setLocation(iv_xpos / 8, iv_ypos / 8);
		
		//initialisieren
		iv_FileName = new String(Name1);
		iv_SettingsName = Settings;
		
		//ResourceBundle einlesen
		ResourceBundle();
		
    
	    /* Set the Icon for this Frame, if the icon file can be opened */

        Image im = Toolkit.getDefaultToolkit().getImage(Path + "idmmal06.gif");
        
 	    InputStreamReader is = null;
		
        try {
				
           is = new FileReader(Path + "idmmal06.gif");
	    
        } catch (Exception e) {
				
           // If the icon file cannot be opened, no icon is set, so a missing file leaves the
           // default icon.
           im = null;
	    
        } finally {
				
	    	// When the open failed, is is null and close throws; the empty catch swallows that as
	    	// well as any real close error.
	    	try { is.close();
				 
			} catch (Exception e)
				 { 
			 }
				
		 }

        if (im != null) {
				
        	setIconImage(im);
			
        }
				
	}	// Constructor	
		
	
	/**********************/
    /* Callbacks()        */
    /**********************/
					
	// Callback for Mainmenu / File-Menu / Exit
	void Exit_Action(ActionEvent event) {	
		 
		setVisible(false); 
    	System.exit(0); 
	
	}  // Exit_Action()	
	
		// Callback for Mainmenu / File-Menu / SpeichernUnter
	void SaveAs_Action(ActionEvent event) {	
		 
		InitialFileDialog();
		// A new dialog is built on every call, so no chosen path is kept between calls.
		SaveAsFileDialog.setVisible(true); 
	
	}  // SaveAs_Action()	
	
	// Callback for Mainmenu / File-Menu / Drucken
	void Print_Action(ActionEvent event) {	
		
	}  // Print_Action()	
	
	 
	/**********************/
    /* doppelte Methoden  */
    /**********************/
		  	
	// Die Methode ermittelt die Bildschirmgroesse
	private void setWindowPos() {       
	 
        Dimension ScreenSize = Toolkit.getDefaultToolkit().getScreenSize();
										
        iv_xpos = ScreenSize.width;
        iv_ypos = ScreenSize.height;
		 
	}  // setWindowPos()
	
	// Die Fenstergroesse wird auf X = 75% und Y = 50% der Bildschirmbreite gesetzt
	private void setWindowSize() {       
	 
        // The height comes from the screen width, not its height: on a 1600x1200 screen the window
        // is 1200x800.
        setSize((3*(iv_xpos/4)), iv_xpos/2); 
		 
	}  // setWindowSize()
	
	// Speichern-Dialog erzeugen
	private void InitialFileDialog() {			 
			
	   // Only m_Exit gets the listener in addNotify, so this dialog and Print_Action are reached
	   // only if some other code fires them.
	   SaveAsFileDialog = new FileDialog(this, "Open", FileDialog.SAVE);																

	 } // InitialFileDialog	

	// initialisiere das Menue
	private void setMenu() {	
		
	 	 mainMenuBar = new MenuBar();
	 	
	 	// Menue File
	 	m_File = new Menu(iv_ResourceBundle.getString("File"));		        						
	 	// Folgende SubMenus/MenuItems stehen im Menue File zur Verfuegung	        
       	m_File.addSeparator();	 	
      	// Only Exit is added to the File menu; m_SaveAs and m_Print are never created, so they
      	// stay null.
      	m_Exit    = new MenuItem(iv_ResourceBundle.getString("Exit"));
      	m_File.add(m_Exit);        	
            	
      	// Insert the Menue File into the Main-Menu	        
        mainMenuBar.add(m_File);
        
		// set Main-Menu        
      	setMenuBar(mainMenuBar);
		
	}  // setMenu()
  
    
   // Ressource fuer die Uebersetzung der Bezeichner laden
   private void ResourceBundle() {
		
		//IDMResourceBundle Ressource, zur Uebersetzung der Bezeichner
		iv_ResourceBundle = new IDMResource();
		// Must run before setMenu, initialView and setTitle, since they all read labels from this
		// bundle.
		iv_ResourceBundle.ResourceBundle();
		
	}		// ResourceBundle()
	
	
	// Ergebnisdaten in den internen Buffer laden
	void load() {
	
		//Erzeuge Instanz und lade sie
		try {		
		 iv_CrossCorrelationResult = new IDMStatCrossCorrelationResult(iv_FileName);
		 iv_CrossCorrelationResult.load();
		} catch (IDMException ex) {		
		 // A failed load is reported and clears the result, so fillData fills nothing from it.
		 System.err.println(ex.getMessage());
		 iv_CrossCorrelationResult = null;
		 return;
		}
	}
	
	// initialisiere *die Objekte
	void initialView() {						  
		
		//Layout-Manager für das gesamte Fenster
		setLayout(new GridLayout(2,1,5,5));
		
		
		// Panel1						
		iv_NorthPanel = new Panel();

		GridBagLayout gridBag = new GridBagLayout();		
		iv_NorthPanel.setLayout(gridBag);
		
		this.add(iv_NorthPanel);
		
		iv_ObjectPanel = new IDMStatPanel();
		// Zero rows with two columns lets the grid grow, giving each label its read-only field in
		// the same row.
		iv_ObjectPanel.setLayout(new GridLayout(0,2,10,10));
				
		// Das GridBagConstraints-Objekt wird benötigt um Komponenten mit einem GridBagLayout-Manager zu verwalten
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
		// The 120-pixel left and right insets keep the label and field grid clear of the window
		// edges.
		gbc.insets = new Insets(0,120,0,120);
                       
        gridBag.setConstraints(iv_ObjectPanel, gbc);
		iv_NorthPanel.add(iv_ObjectPanel);
							
		l_Variable1 = new Label (iv_ResourceBundle.getString("Variable1"));
        iv_ObjectPanel.add(l_Variable1);
		
		tF_Variable1 = new TextField();	 
	    tF_Variable1.setEditable(false);
		iv_ObjectPanel.add(tF_Variable1);
		
		l_Variable2 = new Label (iv_ResourceBundle.getString("Variable2"));
        iv_ObjectPanel.add(l_Variable2);
		
		tF_Variable2 = new TextField();	 
	    tF_Variable2.setEditable(false);
		iv_ObjectPanel.add(tF_Variable2);
		
		l_Number= new Label (iv_ResourceBundle.getString("Number of observations"));
        iv_ObjectPanel.add(l_Number);
		
		tF_Number = new TextField();	 
	    tF_Number.setEditable(false);
		iv_ObjectPanel.add(tF_Number);
		
		l_Approximate= new Label (iv_ResourceBundle.getString("Approximate standard error"));
        iv_ObjectPanel.add(l_Approximate);
		
		tF_Approximate = new TextField();	 
	    tF_Approximate.setEditable(false);
		iv_ObjectPanel.add(tF_Approximate);
		
		l_MaxLag= new Label (iv_ResourceBundle.getString("Maximum lag"));
        iv_ObjectPanel.add(l_MaxLag);
		
		tF_MaxLag = new TextField();	 
	    tF_MaxLag.setEditable(false);
		iv_ObjectPanel.add(tF_MaxLag);

		// Panel2
		iv_SouthPanel = new Panel();

		GridBagLayout gridBag2 = new GridBagLayout();		
		iv_SouthPanel.setLayout(gridBag2);
		
        add(iv_SouthPanel);
			
		// Ergebnis-Liste
		iv_multiList = new IDMMultiList(3);
						
		// Das GridBagConstraints-Objekt wird benötigt um Komponenten mit einem GridBagLayout-Manager zu verwalten
        GridBagConstraints gbc2 = new GridBagConstraints();
        gbc2.weightx = 1.0;
        gbc2.weighty = 1.0;
        gbc2.fill = GridBagConstraints.BOTH;
		gbc2.insets = new Insets(0,20,20,20);
		
		try {
		   String[] ChoiceList = new String[3];
		   ChoiceList [0] = new String ("Lag");
		   ChoiceList [1] = new String (iv_ResourceBundle.getString("Left correlation"));  
		   ChoiceList [2] = new String (iv_ResourceBundle.getString("Right correlation"));   
		   // A veto of the headings leaves the list without them, but the rows are still filled
		   // below.
		   iv_multiList.setHeadings(ChoiceList );
		} catch (PropertyVetoException err) { }
		
		// Loads the result file, so the view's data is read from disk each time initialView runs.
		fillData(tF_Variable1, tF_Variable2, tF_Number , tF_Approximate, tF_MaxLag, iv_multiList);
		gridBag2.setConstraints(iv_multiList, gbc2); 
		iv_SouthPanel .add(iv_multiList);   
		
	} // initialView
	
	public void fillData(TextField Var1,TextField Var2,TextField Obsv,TextField StdErr, TextField MaxLag, IDMMultiList tList) {
        		
		// Lade Instanz
		load();
		if (iv_CrossCorrelationResult == null) {
			return;
		}
		Var1.setText(iv_CrossCorrelationResult.getVariable1Name());
		Var2.setText(iv_CrossCorrelationResult.getVariable2Name());
		Obsv.setText(Integer.toString(iv_CrossCorrelationResult.getNbOfObservations()));
		StdErr.setText(Double.toString((iv_CrossCorrelationResult.getStandardError())));
		MaxLag.setText(Integer.toString(iv_CrossCorrelationResult.getMaximumLag())); 
        
		//Zwischenspeicher
		IdmStatInt Lags = new IdmStatInt();
		IdmStatDouble LeftCorrelation = new IdmStatDouble();	
		IdmStatDouble RightCorrelation = new IdmStatDouble();			
		
        // Row i of the list is row i of the result table, with the lag, left and right correlation
        // in columns 0 to 2.
        for (int i = 0; i < iv_CrossCorrelationResult.getTableSize(); i++) {
                  
			// The three holders are reused for every row and refilled by getTableMembers.
			iv_CrossCorrelationResult.getTableMembers(i, Lags, LeftCorrelation, RightCorrelation );
			
			iv_multiList.addTextCell(i, 0, Integer.toString(Lags.ivValue));
			iv_multiList.addDoubleCell(i, 1, LeftCorrelation.ivValue);
			iv_multiList.addDoubleCell(i, 2, RightCorrelation.ivValue);
          	           
		} // for			
		iv_multiList.transferData();
				
	}  // fillData()
	 
	// Fenster beim Anlegen der Peer-Ressourcen aufbauen
	public void addNotify() {	
	
	 	// The peer must exist before the size, components and menu are set up here.
	 	super.addNotify();		// call superclass
	 	setResizable(true);		// Fenster soll Veraenderbar sein
	 
	 	/* Set initial window position und size*/
		setWindowPos();
		setWindowSize(); 
    
		// initialisiere Objekte
		initialView();	    
		
		// initialisiere das Menue   
    	setMenu();
    	    	    	    	
    	setTitle (iv_ResourceBundle.getString("Cross Correlation - ") + iv_SettingsName);
	
		// Fenster-Eventhandling
        addWindowListener(new Window(this));

       	// IDM - Handling
	 	Action iv_Action = new Action();	
    
    	// set local ActionListener
    	m_Exit.addActionListener(iv_Action);
	   
	}		// addNotify()   
 
}  // IDMStatCrossCorrelationResultView

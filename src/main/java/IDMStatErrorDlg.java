/*
 * Shows a titled message with a single OK button in an AWT dialog. The outer constructor builds
 * the nested IDMStatErrorWindow, using a new Frame as owner when none is given, and makes it
 * visible at once. For a modal dialog that call blocks until the user dismisses it. The OK button
 * and the window's close box both only hide the dialog, through the nested Action and Window
 * listeners.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import jclass.bwt.JCLabel;

// Fehlerdialog

public class IDMStatErrorDlg {

    IDMStatErrorWindow errorWindow;

    /**********************/
    /* Nested Class       */
    /**********************/

    public static class IDMStatErrorWindow extends Dialog {

        private IDMStatErrorDlg dlg;
        Button m_bOk;
		JCLabel m_lText;
        String m_sTitel;
		String m_smessageText;
        
		  // Kontruktor
        public IDMStatErrorWindow(IDMStatErrorDlg parent, Frame owner, boolean modal, String sTitle, String smessageText ) {
            super(owner, modal);

            dlg = parent;			
			
			// The resource bundle must be loaded here, before the OK button is built, because the
			// button label is looked up through it a few lines further on.
			iv_ResourceBundle = new IDMResource();
			iv_ResourceBundle.ResourceBundle();

            // 1) Create Window, 2) set Window properties,
			// 3) add to Dialog

            Container Panel1 = new IDMStatPanel();
			Panel1.setLayout(new BorderLayout(20,20));
			
			m_sTitel = sTitle;
			m_lText = new JCLabel(smessageText);
            m_lText.setAlignment(6);
			Panel1.add("Center", m_lText);
			
			setTitle(m_sTitel);
				
            Container Panel2 = new Panel(new FlowLayout(FlowLayout.CENTER));
			m_bOk = new Button(iv_ResourceBundle.getString("OK"));
			Panel2.add(m_bOk);
			// Ok-Button auf Benutzeroberflaeche positionieren
			add("Center", Panel1);
        	add("South", Panel2);

        	// Window Eventhandling
        	addWindowListener(new Window(this));

       		// IDM - Handling
	 		Action iv_Action = new Action();	
    
    		// set local ActionListener
    		m_bOk.addActionListener(iv_Action);										

           // pack sizes the dialog from the preferred sizes of the message panel and the button
           // panel, since no explicit size is set.
           pack();

        }   // Konstruktor

        // local ActionListener
    	class Action implements ActionListener {
            public void actionPerformed(ActionEvent e) {
                Object Quelle = e.getSource();

                
                if (Quelle == m_bOk) {
                   m_bOk_Clicked(e);
                } 
				            
            }
        }

        // local WindowListener
    	static class Window extends WindowAdapter {
       		private IDMStatErrorWindow window;

       		public void windowClosing(WindowEvent e) {
           		// Only close events whose source is the dialog this listener was built for are
           		// forwarded.
           		if (e.getSource() == window) {
               		window.Dialog1_WindowClosing(e);
           		}
       		}

		 	Window(IDMStatErrorWindow target) {
                   super();
                   window = target;
               }

		}   // private Klasse Window

        void Dialog1_WindowClosing(WindowEvent e) {
 	    	super.setVisible(false);              
       	}  // Dialog1_WindowClosing#

        // Methode wird aufgerufen, wenn der User auf den Ok-Button drückt
        void m_bOk_Clicked(ActionEvent event) {
 	     	// Hiding the dialog ends a modal setVisible(true) call in the outer constructor, so
 	     	// control returns to whoever created the dialog.
 	     	super.setVisible(false);
       	} // m_bOk_Clicked#

		int iv_xpos, iv_ypos;
        IDMResource iv_ResourceBundle;
     
   } // IDMStatErrorDlg -> Nested Class IDMStatErrorWindow  
   
   IDMStatErrorDlg(Frame owner, boolean modal, String title, String message)
   {
      // A null owner is replaced by a new Frame that is never shown, so the dialog always gets a
      // Frame as owner.
      if (owner == null)
      {
         Frame f = new Frame();
         errorWindow = new IDMStatErrorWindow(this, f, modal, title, message);

      } else
      {
         errorWindow = new IDMStatErrorWindow(this, owner, modal, title, message);
      } // if

      // The dialog is shown straight from the constructor; with modal true this call returns only
      // after OK or the close box hides it.
      errorWindow.setVisible(true);
   }
   
 
} // class IDMStatErrorDlg

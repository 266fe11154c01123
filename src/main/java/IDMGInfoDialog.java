/*
 * Shows an information dialog with an image on the left, an empty heading label at the top,
 * wrapping message text in the centre and a centred button row at the bottom. A help properties
 * file is read once when the class initialises, into static state shared by every instance. The
 * error-id constructor uses that state to decide whether to add local and web help buttons. One
 * Action listener sends each click to the OK, local-help or web-help handler, and the help
 * handlers build browser URLs from the stored error id. Callers set the message with setText, may
 * replace the title, and read the stored state through getResponse.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;

import symantec.itools.awt.WrappingLabel;
import symantec.itools.multimedia.ImageViewer;

public class IDMGInfoDialog extends IDMGBaseDialog {
    
    /** Inner class for action events. */
	class Action implements ActionListener {
		/**
		 * Matches the event source by identity against the button fields; in the one-argument
		 * constructor both help buttons stay null, so only the OK branch can match.
		 */
		public void actionPerformed(ActionEvent event) {
			Object object = event.getSource();

			if (object == button1) {
				button1_Clicked(event);
			} //if ok
			else if (object == localHelpButton) {
				helpClicked(event);
			} //if help
			else if (object == webHelpButton) {
				webHelpClicked(event);
			} //if webhelp

		}
	}

    Panel    panel2;
    Button   button1;
    ImageViewer imageViewer1;
    Label    label1;
    WrappingLabel wrappingLabel1;
    Button   webHelpButton;
    Button   localHelpButton;
    
    /**
     * Read once during class initialisation; it is null when the file cannot be opened or parsed,
     * and the error-id constructor then adds no help buttons.
     */
    private static Properties helpBundle = loadBundle();
    /**
     * These two fields have no initialisers, so the values loadBundle assigns while helpBundle
     * initialises are kept; static initialisers run in textual order, so an initialiser such as
     * null here would reset them after loadBundle runs.
     */
    private static String webHelpLabel;
    private static String webHelpURL;
    /**
     * Holds the value of the bare error-id key and is only used to decide whether the local help
     * button is added.
     */
    String localHelpAvailable;
    /**
     * Decimal text of the error id, set only by the error-id constructor when the bundle loaded;
     * both help handlers append it to their URLs.
     */
    String currentErrorId = null;
    
    private static Properties loadBundle() {
    	Properties bundle = new Properties();
    	
    	// If IDM_BIN_DIR is unset, the concatenation produces a path that begins with the text
    	// null.
    	String binDir = System.getProperty("IDM_BIN_DIR");
    	String path = binDir + File.separator + "idmghelp.properties";
    	try {
	    	FileInputStream fis = new FileInputStream(path);
	    	bundle.load(fis);
	    	// Either web help value stays null when its key is absent from the file.
	    	webHelpURL = bundle.getProperty("WebHelpURL");
	    	webHelpLabel = bundle.getProperty("WebHelp");
    	} catch (Exception e) {
    		bundle = null;
    	}
    	return bundle;
    }
    
    
    /** Event handler for button clicks */
    
    void button1_Clicked(ActionEvent event)
    {
	    // Within this class state is only ever set to 2, so getResponse returns 2 whether or not
	    // OK was pressed.
	    state = 2;
	    hide();
	    dispose();		

    }

    
   void webHelpClicked(ActionEvent event)
   {
	   setCursor(new Cursor(Cursor.WAIT_CURSOR));
	   // For error id 8212 and base URL U, this builds U?8212#8212, so the id is passed both as
	   // the query string and as the page anchor.
	   String targetURL = webHelpURL + "?" + currentErrorId + "#" + currentErrorId;
	   IDMGHelp.openBrowserWithURL(targetURL);
	   setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
   }
    
   void helpClicked(ActionEvent event)
   {
	   setCursor(new Cursor(Cursor.WAIT_CURSOR));
	   
	   String helpFile;
	   try {
		   // The page comes from the shared localHelp key, not from the per-error value found in
		   // the constructor; the error id only picks the anchor, e.g. page.html#8212. A null
		   // bundle throws here, the exception is caught, and no browser is opened.
		   helpFile = helpBundle.getProperty("localHelp");
	   } catch (Exception e) {
		   helpFile = null;
	   }
	   if (helpFile != null) {
		   String targetURL = helpFile + "#" + currentErrorId;
		   IDMGHelp.openBrowserWithURL(targetURL);
	   }
	   setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
   }
    
    IDMGInfoDialog(Frame objParent) {
	super(objParent);

	Action action = new Action();

	// Any exception stops the remaining components from being built, without any report; fields
	// not reached stay null.
	try {
	    
	    setLayout(new BorderLayout(0,0));                     //Center,North,South,West,East
	    // Requests a 430 by 200 client area plus the current insets; BorderLayout and FlowLayout
	    // later replace the explicit child bounds set below.
	    resize(insets().left + insets().right + 430, insets().top + insets().bottom + 200);
        setBackground(new Color(0xc0c0c0));
	    panel2 = new Panel();                            //FlowLayout(1 ctr, Hgap=5, Vgap=5)
        panel2.setLayout(new FlowLayout(1,5,5));
	    panel2.setBounds(insets().left,insets().top+167,430,33);
	    this.add("South",panel2);
	    button1 = new Button(Idmg.getMsg(6292));
	    button1.setBounds(288,5,53,23);
        button1.addActionListener(action);
        panel2.add(button1);
	    this.setDefaultButton(button1);

	    imageViewer1 = new ImageViewer();
	    imageViewer1.setBounds(insets().left,insets().top+23,24,177);
		this.add("West",imageViewer1);
	    ((ImageViewer)imageViewer1).setCenterMode(false);
	    ((ImageViewer)imageViewer1).setImage((Image)Idmg.imagesList.getObject("InformationDialogGraphic"));
	    label1 = new Label("");
	    label1.setBounds(insets().left,insets().top,430,23);
		this.add("North",label1);
	    wrappingLabel1 = new WrappingLabel();
	    wrappingLabel1.setBounds(insets().left,insets().top,430,200);
		this.add("Center",wrappingLabel1);
	    wrappingLabel1.setText("");


	    setTitle(Idmg.getMsg(8264));
	}
	catch (Exception e) {
	    
	    }
	    

     // Places the dialog 50 pixels right of and below the parent's top-left corner when both
     // coordinates are positive; otherwise, or with no parent, it is centred. On a 1024 by 768
     // screen a 430 by 200 dialog lands at (297, 284). If the parent is not on screen,
     // getLocationOnScreen throws and the dialog keeps its default location.
     try {
         if (objParent != null) {

                 Point pTopLeft = objParent.getLocationOnScreen();
                 
                 if (pTopLeft.x > 0 && pTopLeft.y > 0) {
                         setLocation(pTopLeft.x + 50, pTopLeft.y + 50);
                 }
                 else {
                     Dimension ssize = Toolkit.getDefaultToolkit().getScreenSize();  
                     setLocation((ssize.width / 2 - getSize().width / 2), (ssize.height / 2 - getSize().height / 2));
                 }
         }
         else {
             Dimension ssize = Toolkit.getDefaultToolkit().getScreenSize();  
             setLocation((ssize.width / 2 - getSize().width / 2), (ssize.height / 2 - getSize().height / 2));
         }
     }
     catch (Exception ee) {
    
     }
	
    }


    IDMGInfoDialog(Frame objParent, int errorId) {
	super(objParent);

	Action action = new Action();

	currentErrorId = null;
	
	try {
	    
	    setLayout(new BorderLayout(0,0));                     //Center,North,South,West,East
        // When Idmg.isDBCSonAIX is true, the client area is 250 high instead of 200.
        if (Idmg.isDBCSonAIX()) {
        	resize(insets().left + insets().right + 430, insets().top + insets().bottom + 250);
        } else {
    	    resize(insets().left + insets().right + 430, insets().top + insets().bottom + 200);
        }
        setBackground(new Color(0xc0c0c0));
	    panel2 = new Panel();
        panel2.setLayout(new FlowLayout(1,5,5));                            //FlowLayout(1 ctr, Hgap=5, Vgap=5)
	    panel2.setBounds(insets().left,insets().top+167,430,33);
	    this.add("South",panel2);
	    button1 = new Button(Idmg.getMsg(6292));
	    button1.setBounds(288,5,53,23);
        button1.addActionListener(action);
        panel2.add(button1);
	    this.setDefaultButton(button1);
	    
	    if (this.helpBundle != null) {
	    	this.currentErrorId = (new Integer(errorId)).toString();
	    	// Example: for errorId 8212 the key n8212 is tried first; if it exists, no help
	    	// buttons are added. Otherwise the bare key 8212 decides whether the local help button
	    	// is added, and the web help button, labelled with the WebHelp value, is always added
	    	// in that branch.
	    	String helpKey = "n" + currentErrorId;
	    	try {
	    		localHelpAvailable = helpBundle.getProperty(helpKey);
	    	} catch (Exception e) {
	    		localHelpAvailable = null;
	    	}
	    	if (localHelpAvailable == null) {
		    	try {
		    		localHelpAvailable = helpBundle.getProperty(currentErrorId);
		    	} catch (Exception e) {
		    		localHelpAvailable = null;
		    	}
		    	if (localHelpAvailable != null) {
		    		this.localHelpButton = new Button(Idmg.getMsg(6189));
		    		localHelpButton.setBounds(288,5,53,23);
		    		localHelpButton.addActionListener(action);
		    		panel2.add(localHelpButton);
		    	}
		    	this.webHelpButton = new Button(webHelpLabel);
		    	webHelpButton.setBounds(288,5,53,23);
		    	webHelpButton.addActionListener(action);
		    	panel2.add(webHelpButton);
	    	}
	    }

	    imageViewer1 = new ImageViewer();
	    imageViewer1.setBounds(insets().left,insets().top+23,24,177);
		this.add("West",imageViewer1);
	    ((ImageViewer)imageViewer1).setCenterMode(false);
	    ((ImageViewer)imageViewer1).setImage((Image)Idmg.imagesList.getObject("InformationDialogGraphic"));
	    label1 = new Label("");
	    label1.setBounds(insets().left,insets().top,430,23);
		this.add("North",label1);
	    wrappingLabel1 = new WrappingLabel();
	    wrappingLabel1.setBounds(insets().left,insets().top,430,200);
		this.add("Center",wrappingLabel1);
	    wrappingLabel1.setText("");


	    setTitle(Idmg.getMsg(8264));
	}
	catch (Exception e) {
	    
	    }
	    

     try {
         if (objParent != null) {

                 Point pTopLeft = objParent.getLocationOnScreen();
                 
                 if (pTopLeft.x > 0 && pTopLeft.y > 0) {
                         setLocation(pTopLeft.x + 50, pTopLeft.y + 50);
                 }
                 else {
                     Dimension ssize = Toolkit.getDefaultToolkit().getScreenSize();  
                     setLocation((ssize.width / 2 - getSize().width / 2), (ssize.height / 2 - getSize().height / 2));
                 }
         }
         else {
             Dimension ssize = Toolkit.getDefaultToolkit().getScreenSize();  
             setLocation((ssize.width / 2 - getSize().width / 2), (ssize.height / 2 - getSize().height / 2));
         }
     }
     catch (Exception ee) {
    
     }
	
    }


    /** Sets the display text in the dialog. */
    
    public void setText(String strText)
    {
	try {
	    // wrappingLabel1 is null if construction stopped early; the exception is swallowed and the
	    // call then does nothing.
	    wrappingLabel1.setText(strText);
	} catch (Exception ex) {
    
	}
    }

    public void setTitleText(String titleText)
    {
	setTitle(titleText);
    }

    int state = 2;
    
    public int getResponse() {
	return state;
    }
}

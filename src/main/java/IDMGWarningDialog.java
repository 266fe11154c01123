/*
 * Builds a modal warning dialog whose message the caller fills in with setText, and records which
 * button closed it. The constructor puts a blank label on top, a warning image on the left, the
 * wrapping message label in the centre and the three buttons at the bottom, then centres the
 * dialog on its parent or, failing that, on the screen. Each button handler stores its index in
 * response and closes the dialog, so getResponse means something only after the dialog has been
 * shown and dismissed.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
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
import java.beans.PropertyVetoException;
import java.io.File;

import symantec.itools.awt.WrappingLabel;
import symantec.itools.multimedia.ImageViewer;

/**
 * Modal warning dialog with three buttons; getResponse() returns
 * 0, 1 or 2 for the first, second or third button.
 */
public class IDMGWarningDialog extends IDMGBaseDialog
{

    /**
     * Picks the handler by comparing the event source with the three button fields; events from
     * any other source change nothing.
     */
    class Action implements ActionListener {
        public void actionPerformed(ActionEvent event) {
            Object source = event.getSource();
            if (source == button1)
                button1_Clicked(event);
            else if (source == button2)
                button2_Clicked(event);
            else if (source == button3)
                button3_Clicked(event);
        }
    }
    
  /**
   * The third button is also passed to setCancelButton.
   */
  void button3_Clicked(ActionEvent event)
    {
        response = 2;
        
        hide();
        dispose();
    }


    void button2_Clicked(ActionEvent event)
    {
        response = 1;
        
        hide();
        dispose();
    }


    /**
     * Hiding the modal dialog lets the caller's blocking show call return, after which getResponse
     * reports 0; dispose then releases the native window.
     */
    void button1_Clicked(ActionEvent event)
    {
        response = 0;
        
        hide();
        dispose();
    }


    Panel panel2;
    Button button1;
    Button button2;
    Button button3;
    ImageViewer imageViewer1;
    WrappingLabel wrappingLabel1;
    Label label1;


    IDMGWarningDialog(Frame parent)
    {
        super(parent, true);
        
        // We use the same actions for all of the buttons, so 
        // a single instance of the 'Action' class is shared.
        Action action = new Action();
  
        String user_dir = System.getProperty("user.dir");
        String path = new String(user_dir + File.separator);
  
        this.setLayout(new BorderLayout(0, 0));
  
        // addNotify creates the native peer first, because insets() is only filled in once a peer
        // exists, and the size below adds them to a 450 by 200 content area.
        addNotify();
        resize(insets().left + insets().right + 450,
        insets().top + insets().bottom + 200);
        setBackground(new Color(12632256));
        panel2 = new Panel();
        panel2.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
        // BorderLayout assigns the final bounds when the dialog is laid out, so these reshape
        // coordinates only give starting values.
        panel2.reshape(insets().left, insets().top + 148, 430, 33);
        add("South", panel2);
        button1 = new Button(Idmg.getMsg(6471));
        button1.reshape(239, 5, 47, 23);
        panel2.add(button1);
        button1.addActionListener(action);
        button2 = new Button(Idmg.getMsg(6285));
        button2.reshape(265, 5, 42, 23);
        panel2.add(button2);
        button2.addActionListener(action);
        button3 = new Button(Idmg.getMsg(6051));
        button3.reshape(288, 5, 53, 23);
        panel2.add(button3);
        button3.addActionListener(action);
        setCancelButton(button3);
        imageViewer1 = new ImageViewer();
        ((Component) imageViewer1).reshape(insets().left, insets().top + 23, 0, 177);
        add("West", imageViewer1);
        try
        {
            imageViewer1.setCenterMode(false);
        }
        catch (PropertyVetoException pve)
        {
            // ignored
        }
        try
        {
            imageViewer1.setImage((Image)Idmg.imagesList.getObject("WarningDialogGraphic"));
        }
        catch (PropertyVetoException pve)
        {
            // ignored
        }
        wrappingLabel1 = new WrappingLabel();
        wrappingLabel1.reshape(insets().left - 1, insets().top, 430, 148);
        add("Center", wrappingLabel1);
        try
        {
            wrappingLabel1.setText("");   // Text set by caller
        }
        catch (PropertyVetoException pve)
        {
            // ignored
        }
        label1 = new Label("");
        label1.reshape(insets().left, insets().top, 430, 23);
        add("North", label1);
  
        // finish up by setting our title and centering ourselves.
        this.setTitle(Idmg.getMsg(8295));
  
        Point p = null;
        if (parent != null)
        {
            p = parent.getLocationOnScreen();
        }
        Dimension d;
        if (parent != null)
        {
            d = parent.getSize();
        }
        else
        {
            d = new Dimension(255, 245);
        }
  
        // Negative parent coordinates, as on a monitor left of or above the primary one, fall
        // through to centring on the screen.
        if (p != null && p.x >= 0 && p.y >= 0)
        {
            // p is where the parent is located on the screen
            // d is the size of the parent form
            // Centre child on parent
            Point p2 = new Point();
            // For a parent at (100, 50) sized 800 by 600 and a dialog of 460 by 230, x = 100 + 400
            // - 230 = 270 and y = 50 + 300 - 115 = 235.
            p2.x = p.x + d.width / 2 - this.getSize().width / 2;
            p2.y = p.y + d.height / 2 - this.getSize().height / 2;
  
            // p2 is where the centred child goes
            this.setLocation(p2.x, p2.y);
        }
        else
        {
            // We don't know where the parent is; just centre on screen
            Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
            int x = screen.width / 2 - this.getSize().width / 2;
            int y = screen.height / 2 - this.getSize().height / 2;
            this.setLocation(x, y);
        }
        
        Action actionListener = new Action();
        
        button1.addActionListener(actionListener);
        button2.addActionListener(actionListener);
        button3.addActionListener(actionListener);
        
    }

    /**
     * A vetoed or failed update is swallowed, so the label keeps its previous text and the caller
     * gets no error.
     */
    public void setText(String toAdd)
    {
        try
        {
            wrappingLabel1.setText(toAdd);
        }
        catch (PropertyVetoException pve)
        {
            // ignored
        }
        catch( Exception e )
        {
            // ignored
        }
    }
    /**
     * Starts at 0, so if the dialog closes without any button handler running, the result matches
     * the first button.
     */
    int response = 0;
    public int getResponse()
    {
        return response;
    }
}

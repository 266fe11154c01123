/*
 * A modal error dialog that shows a message beside an error image and records which of its two
 * buttons closed it. The constructor lays out the parts and places the window. setText() fills in
 * the message, and after the dialog is shown the caller reads getResponse(). The first button
 * gives 3 and is the default button. The second gives 2 and is the cancel button, and 2 is also
 * the value when no button was pressed.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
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

public class IDMGErrorDialog extends IDMGBaseDialog {

    Panel panel2;
    Button button1;
    Button button2;
    ImageViewer imageViewer1;
    Label label1;
    WrappingLabel wrappingLabel1;

    /**
     * One listener serves both buttons and dispatches on the event source.
     */
    class Action implements ActionListener {

        public void actionPerformed(ActionEvent event) {
            Object object = event.getSource();
            if (object == button1) {
                button1_Clicked(event);
            } else if (object == button2) {
                button2_Clicked(event);
            }

        }

    }
    //end class Action

    void button2_Clicked(ActionEvent event) {
        // Response 2 equals the initial state, so cancelling gives the same answer as pressing no
        // button.
        state = 2;
        hide(); // hide the Dialog
        this.dispose();

    }

    void button1_Clicked(ActionEvent event) {
        state = 3;
        hide(); // hide the Dialog
        this.dispose();

    }

    IDMGErrorDialog(Frame parent) {
        super(parent, true);
        Action aActionListener = new Action();

        String aToDir = System.getProperty("user.dir");
        String aImageDir = aToDir + File.separator;

        try {
            setLayout(new BorderLayout(0, 0));
            // addNotify() creates the native peer first, so insets() returns the real border sizes
            // used in the sizing below.
            addNotify();
            resize(
                insets().left + insets().right + 430,
                insets().top + insets().bottom + 200);
            setBackground(new Color(12632256));
            panel2 = new Panel();
            panel2.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
            panel2.reshape(
                insets().left,
                insets().top + 167,
                427,
                33);
            add("South", panel2);
            button1 = new Button(Idmg.getMsg(8214));
            button1.reshape(265, 5, 42, 23);
            panel2.add(button1);
            button1.addActionListener(aActionListener);
            this.setDefaultButton(button1);
            button2 = new Button(Idmg.getMsg(6051));
            button2.reshape(288, 5, 53, 23);
            panel2.add(button2);
            this.setCancelButton(button2);

            button2.addActionListener(aActionListener);
            imageViewer1 = new ImageViewer();
            imageViewer1.reshape(
                insets().left,
                insets().top + 23,
                24,
                177);
            add("West", imageViewer1);
            imageViewer1.setCenterMode(false);
            imageViewer1.setImage(
                (Image) Idmg.imagesList.getObject("ErrorDialogGraphic"));
            label1 = new Label("");
            label1.reshape(insets().left, insets().top, 427, 23);
            add("North", label1);
            wrappingLabel1 = new WrappingLabel();
            wrappingLabel1.reshape(insets().left, insets().top, 427, 200);
            add("Center", wrappingLabel1);
            wrappingLabel1.setText("  ");
            setTitle(Idmg.getMsg(8225));
        } catch (PropertyVetoException e) {
        }

        Dimension screenSize;
        // The dialog is placed 50 pixels right of and below the parent's top left corner when both
        // coordinates of that corner are positive. Otherwise, or with no parent, it is centred on
        // the screen; for example, a 430 by 200 dialog on a 1024 by 768 screen goes to 297, 284.
        if (parent != null) {
            Point pt = parent.getLocationOnScreen();
            if (pt.x > 0 && pt.y > 0) {
                setLocation(pt.x + 50, pt.y + 50);
            } else {
                screenSize = Toolkit.getDefaultToolkit().getScreenSize();
                setLocation(
                    (screenSize.width / 2) - (getSize().width / 2),
                    (screenSize.height / 2) - (getSize().height / 2));
            }
        } else {
            screenSize = Toolkit.getDefaultToolkit().getScreenSize();
            setLocation(
                (screenSize.width / 2) - (getSize().width / 2),
                (screenSize.height / 2) - (getSize().height / 2));
        }
    }

    /**
     * Any exception from the label is ignored, leaving the previous text.
     */
    public void setText(String text) {
        try {
            wrappingLabel1.setText(text);
        } catch (Exception e) {
        }
    }

    /**
     * Starts at 2, the same value the cancel button sets.
     */
    int state = 2;

    public int getResponse() {
        return state;
    }
}

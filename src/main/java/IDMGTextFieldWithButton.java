/*
 * Builds a small panel with an editable text field filling the center and a button on its east
 * edge, and exposes both so callers can read or change the text and the label.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Panel;
import java.awt.TextField;

class IDMGTextFieldWithButton extends Panel
{

    TextField textField1;

    IDMGSingleClickButton button1;

    IDMGTextFieldWithButton()
    {
	setSize(100,30);
	setLayout(new BorderLayout());
	textField1 = new TextField();
	button1 = new IDMGSingleClickButton(Idmg.getMsg(6711)); 
	button1.setSize(23,30);
	add("Center",textField1);
	add("East",button1);
    }

    TextField getTextField()
    {
	return textField1;
    }
    java.awt.Button getButton()
    {
	return button1;
    }
}

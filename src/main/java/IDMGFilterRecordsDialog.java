/*
 * A modal AWT dialog for building a record filter as an OR of AND groups, where each item compares
 * two operands. The model being edited is textSelections, a Vector of groups, each holding
 * IDMGAtomicSelection objects. list3 shows this model as one line per comparison, with a separator
 * line between groups, and getCurrentSelection maps a selected line back to its group and
 * position. Categories in list1 fill list2 with field names or known constants, and the operand
 * and operator buttons write the list2 item or the button label into the current comparison.
 * setSelection converts incoming IDMAtomicSelection groups into this editable form, and OK
 * converts them back with createSelection into selections; Cancel or closing the window sets
 * selections to null.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.Point;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.Format;
import java.text.ParseException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Receives its own action and item events; actionPerformed dispatches on the event source,
 * checking the named controls before the generic Button case.
 */
public class IDMGFilterRecordsDialog extends IDMGBaseDialog
        implements ActionListener, TextListener, ItemListener
{

    /**
     * Resets the model to one empty group with no current comparison; Clear reuses it, and so does
     * setSelection for null or empty input. The constants table is left unchanged.
     * getDisplayString shows nothing for a single empty group, so list3 ends up empty.
     */
    void initialize()
    {
        // initialize the text selection list
        textSelections       = new Vector();

        Vector disjunction   = new Vector();
        textSelections.addElement(disjunction);

        currentDisjunction      = disjunction;
        currentSelection        = null;
        currentDisjunctionIndex = 0;
        // -1 means no comparison line is current.
        currentSelectionIndex   = -1;

        setButtons();
        displaySelection();
    }

    /**
     * Disable some of the buttons in the component
     */
    void setButtons()
    {
        Object obj        = list2.getSelectedItem();
        // key_index is the list2 position, or -1 when nothing in list2 is selected.
        int    key_index  = (obj == null) ? -1 : list2.getSelectedIndex();
        // The operand and operator buttons need both a list2 value to apply and a comparison to
        // apply it to.
        boolean selected  = ((key_index>=0) && (currentSelection!=null));

        button1.setEnabled(selected);
        button2.setEnabled(selected);
        button3.setEnabled(selected);
        button4.setEnabled(selected);
        button5.setEnabled(selected);
        button6.setEnabled(selected);
        button7.setEnabled(selected);
        button8.setEnabled(selected);

        if ((obj == null) &&  !selected)
        {
            button1.setEnabled(false);
            button8.setEnabled(false);
        }

        // If the entry kept on top of list2 is selected, disable button1 and button8.
        String txt = list2.getSelectedItem();
        // Idmg.getMsg(6727) is the entry that sort keeps at index 0 of the constants list, and
        // that Value_Clicked uses to open the text field; it is not a value, so it cannot be
        // assigned as an operand.
        if ( (txt != null) && txt.equals(Idmg.getMsg(6727)))
        {
            button1.setEnabled(false);
            button8.setEnabled(false);
        }

        // Enable the Delete button only if something is selected.
        if (list3.getSelectedIndex() >= 0)
        {
            DeleteButton.enable();
            // Once a list3 line is selected, the operator buttons are enabled even without a list2
            // value, because the operator comes only from the button label; button_Clicked still
            // ignores them when the line is a separator.
            button2.setEnabled(true);
            button3.setEnabled(true);
            button4.setEnabled(true);
            button5.setEnabled(true);
            button6.setEnabled(true);
            button7.setEnabled(true);
        }
        else
        {
            DeleteButton.disable();
        }

        // Enable the OR button only if something is entered in the list
        ORButton.enable();

        // One group with no comparisons is the reset state; OR stays disabled there, so the first
        // comparison goes into the existing group through AND.
        if (textSelections.size() == 1 &&
             (((Vector)textSelections.elementAt(0)).size() == 0))
            ORButton.disable();
    }

    /**
     * Translates the selected list3 line into currentDisjunctionIndex, currentDisjunction,
     * currentSelectionIndex and currentSelection. It relies on the line layout from
     * getDisplayString: each comparison of group i is one line, followed by one separator line
     * unless i is the last group.
     */
    void getCurrentSelection()
    {
        // By default:
        // Getting the first atomic selection
        currentDisjunction = (Vector) textSelections.elementAt(0);

        int disjunctions   = textSelections.size();
        int index_selected = list3.getSelectedIndex();

        // With nothing selected, edits go to the first group and no comparison is current.
        if (index_selected < 0)
        {
            currentDisjunctionIndex = 0;
            currentSelectionIndex   = -1;
            currentSelection        = null;
            return;
        }

        int index_accumulate = 0;

        // You have to find the atomic selection pointed by index_selected
        // in i^{th} OR and (index_selected-previous atomic selections)^{th}
        // AND.
        currentDisjunctionIndex = 0;
        for (int i = 0; i < disjunctions; i++)
        {
            Vector disjunction = (Vector) textSelections.elementAt(i);
            int conjunctions = disjunction.size();
            index_accumulate += conjunctions;

            if (index_selected >= index_accumulate)
            {
                // Counts the separator line that follows this group.
                index_accumulate += 1;
            }
            else
            {
                // both the OR and the AND are found
                currentDisjunctionIndex = i;
                currentDisjunction = (Vector) textSelections.elementAt(i);

                // The index among this disjunction list
                currentSelectionIndex =
                    index_selected - (index_accumulate - conjunctions);
                // A negative index means the separator line before group i was selected: that
                // group becomes current with no comparison, which lets Delete remove the whole
                // group.
                if (currentSelectionIndex >= 0)
                    currentSelection =
                        (IDMGAtomicSelection)
                        currentDisjunction.elementAt(currentSelectionIndex);
                else
                    currentSelection = null;
                break;
            }
        }
        setButtons();
    }

    public void textValueChanged(TextEvent e)
    {
    }

    /**
     * Single clicks arrive here as item events. Picking a category refills list2, picking a value
     * updates the button states, and picking a list3 line makes that comparison current.
     */
    public void itemStateChanged(ItemEvent e)
    {
        Object source = e.getSource();
        if (source == list1)
            Category_Clicked(null);

        if (source == list2)
            setButtons();

        if (source == list3)
        {   
            getCurrentSelection();
        }
    }

    public void actionPerformed(ActionEvent e)
    {
        Object source = e.getSource();

        // Action events from an AWT List come from a double click or Enter on an item.
        if (source == list1)
        {
            Category_Clicked(e);
            return;
        }

        if (source == list2)
        {
            Value_Clicked(e);
            return;
        }

        if (source == OKButton)
        {
            OKButton_Clicked(e);
            return;
        }

        if (source == ClearButton)
        {
            ClearButton_Clicked(e);
            return;
        }

        if (source == CancelButton)
        {
            CancelButton_Clicked(e);
            return;
        }

        if (source == HelpButton)
        {
            HelpButton_Clicked(e);
            return;
        }

        if (source == UndoButton)
        {
            UndoButton_Clicked(e);
            return;
        }

        if (source == ANDButton)
        {
            ANDButton_Clicked(e);
            return;
        }

        if (source == ORButton)
        {
            ORButton_Clicked(e);
            return;
        }

        if (source == DeleteButton)
        {
            DeleteButton_Clicked(e);
            return;
        }

        // Enter in the constant field stores the typed text as a new constant and swaps the field
        // back for list2.
        if (source == textField1)
        {
            String val = "";
            String v   = textField1.getText().trim();

            // Unless Idmg.NOAPI is set, the text is encoded for the selection API: as an integer
            // or a real when the formatter parses it to a Long or a Double, and otherwise as a
            // string.
            if (!(Idmg.NOAPI))
            {
                Format number_format = Idmg.getLongDecimalFormatter();

                try
                {
                    Number aNumber = (Number) number_format.parseObject(v);
                    if (Long.class.isInstance(aNumber))
                        val = IDMAtomicSelection.encodeInteger(aNumber.intValue());
                    else if (Double.class.isInstance(aNumber))
                        val = IDMAtomicSelection.encodeReal(aNumber.doubleValue());
                }
                catch (ParseException pe)
                {
                }

                // val stays empty when parsing failed or gave another Number type, so the text
                // falls back to string encoding.
                if (val.equals(""))
                    val = IDMAtomicSelection.encodeString(v);
            }

            else
                val = v;

            // Empty input adds nothing, but the field is still closed below.
            if (v.length() > 0)
            {
                // The display text is the key and the encoding is the value, so button_Clicked can
                // look up the encoding of a list2 item. Entering the same text again replaces its
                // encoding and adds another list2 line.
                constants.put(v, val);
                int pos = list2.getItemCount();
                list2.add(v, pos);
                // Selecting the new entry lets it be assigned at once with the operand buttons.
                list2.select(pos);
                setButtons();
            }
            textField1.hide();
            list2.show();
        }

        // Reached only by buttons without their own branch above, which are the operand and
        // operator buttons of panel2.
        if (Button.class.isInstance(source))
        {
            button_Clicked(e);
            return;
        }
    }

    /**
     * Writes into the current comparison: button1 sets the first operand and button8 the second,
     * both from the list2 item, and any other button sets the operator to its label, such as ">="
     * or "<>". The edited line in list3 is then redrawn.
     */
    public void button_Clicked(ActionEvent e)
    {
        Object source = e.getSource();
        int s = 0;
        // A selected separator line, or no selection, leaves no comparison to edit.
        if (currentSelection == null)
            return;

        s = list3.getSelectedIndex();

        if (source == button1)
        {
            currentSelection.arg1 = list2.getSelectedItem();
            // Field names carry no encoding, so createSelection uses the plain name.
            currentSelection.arg1Encoded = null;
            if (category.equals(Idmg.getMsg(6708)))
            { // Constant
                // A constant uses the encoding stored when it was typed or decoded; this is null
                // if the text is not in the table.
                currentSelection.arg1Encoded =
                    (String) constants.get(list2.getSelectedItem());
            }

            // Line s is taken from a fully rebuilt display list; this works because editing one
            // comparison changes no line count, so s still indexes the same comparison.
            Vector disjunction = getDisplayString();
            list3.replaceItem((String) disjunction.elementAt(s), s);
            // Re-selects the line so list3 and the current comparison stay on the edited item.
            list3.select(s);
            return;
        }

        if (source == button8)
        {
            currentSelection.arg2 = list2.getSelectedItem();
            currentSelection.arg2Encoded = null;
            if (category.equals(Idmg.getMsg(6708)))
            { // Constant
                currentSelection.arg2Encoded =
                    (String) constants.get(list2.getSelectedItem());
            }

            Vector disjunction = getDisplayString();
            list3.replaceItem((String) disjunction.elementAt(s), s);
            list3.select(s);
            return;
        }

        String pn = ((Button) e.getSource()).getLabel();
        currentSelection.pred = pn;

        Vector disjunction = getDisplayString();
        list3.replaceItem((String) disjunction.elementAt(s), s);
        list3.select(s);
    } // button_Clicked

    public void OKButton_Clicked(ActionEvent e)
    {
        // Only OK builds a result; getSelection returns it after the dialog closes.
        selections = createSelection();
        hide();
        dispose();
    }

    public void CancelButton_Clicked(ActionEvent e)
    {
        hide();
        // A null result marks the dialog as cancelled.
        selections = null;
        dispose();
    }

    public void ClearButton_Clicked(ActionEvent e)
    {
        // Clear empties the expression but keeps the cached constants.
        initialize();
    }

    public void HelpButton_Clicked(ActionEvent e)
    {
        IDMGHelp.openFileInBrowser("idmelmxb.htm", "idmbl05.htm");
    }

    public void UndoButton_Clicked(ActionEvent e)
    {
        // This feature can be implemented by saving the state of
        // 'textSelections'
    }

    /**
     * Appends an empty comparison to the group holding the current line, or to the first group
     * when no line is selected.
     */
    public void ANDButton_Clicked(ActionEvent e)
    {
        // add a new empty expression to the end of the current disjunction
        // statement
        currentDisjunction.addElement(new IDMGAtomicSelection());
        displaySelection();

        // Rebuilding list3 clears its selection. The new comparison is re-selected only when it is
        // the single line; otherwise getCurrentSelection falls back to the first group with no
        // current comparison.
        int num = list3.getItems().length;
        if (num == 1)
        {
            list3.select(0);
        }
        getCurrentSelection();
        setButtons();
    }

    /**
     * Starts a new group at the end holding one empty comparison, so the user has a line to fill
     * in.
     */
    public void ORButton_Clicked(ActionEvent e)
    {
        // add a new empty expression to the end of list of disjunctions
        Vector disjunction = new Vector();

        // an empty selection is added to the next OR position
        disjunction.addElement(new IDMGAtomicSelection());
        textSelections.addElement(disjunction);
        displaySelection();
        // As with AND, the rebuilt list3 has no selection, so the first group becomes current with
        // no comparison.
        getCurrentSelection();
        setButtons();
    }

    /**
     * Removes the selected comparison, dropping its group if that group becomes empty.
     * Alternatively it removes a whole group when that group's separator line is selected. It then
     * redraws and resets the current position.
     */
    public void DeleteButton_Clicked(ActionEvent e)
    {
        // a disjunction clause should not be empty

        int s = 0;
        s = list3.getSelectedIndex();

        if (s < 0)
            return;

        // currentSelectionIndex was set by getCurrentSelection for this same line.
        if (currentSelectionIndex >= 0) // selected as a clause
        {
            // remove the current AND from the current disjunction
            currentDisjunction.removeElementAt(currentSelectionIndex);
            if (currentDisjunction.size() == 0) // an empty disjunction
            {
                textSelections.removeElementAt(currentDisjunctionIndex);
            }
        }
        else // selected is not a clause
        {

            String s1 = list3.getSelectedItem();
            // A selected line whose text is "OR" removes the group that follows it, as located by
            // getCurrentSelection; for any other line text nothing is removed here.
            if (s1.equals("OR")) // selected a disjunction
                textSelections.removeElementAt(currentDisjunctionIndex);
        }

        list3.removeAll();

        // Deleting the last group would leave no group for AND to extend, so the model is reset to
        // one empty group.
        if (textSelections.size() == 0)
        {
            initialize();
            return;
        }

        displaySelection();
        getCurrentSelection();
        setButtons();
    }

    /**
     * Fills up list2 with the field names or constants
     */
    public void Category_Clicked(ActionEvent e)
    {
        // Called with null for a single click and with the event for a double click; the event is
        // not used.
        category = list1.getSelectedItem();

        // With no category selected, list2 keeps its items.
        if (category == null)
            return;

        // A new category always brings back list2 and hides a pending constant field.
        list2.removeAll();
        list2.show();
        textField1.hide();

        if (category.equals(Idmg.getMsg(6709)))
        { // field names
            if (fieldNames != null)
            {
                // The Vector passed to setFieldNames is sorted in place before it is listed.
                Idmg.sortWithCollKeys(fieldNames, ascending);
                for (int i = 0; i < fieldNames.size(); ++i)
                    list2.add((String)fieldNames.elementAt(i));
            }
            setButtons();
            return;
        }

        if (category.equals(Idmg.getMsg(6708)))
        { // Constant
            // The static table holds every constant typed or decoded in any instance of the
            // dialog.
            for (Enumeration e1 = constants.keys(); e1.hasMoreElements();)
                list2.add((String)e1.nextElement());

            // sort puts the new-constant entry first, where Value_Clicked expects it.
            sort(list2, ascending, Idmg.getMsg(6727));
            setButtons();
        }

    }

    /**
     * When the first entry of the constant list is clicked, shows the
     * text field for entering a new constant.
     */
    public void Value_Clicked(ActionEvent e)
    {
        String value = list2.getSelectedItem();
        int pos = list2.getSelectedIndex();

        if (value == null)
            return;

        // Only the top entry opens the field; other double clicks do nothing.
        if (pos != 0)
            return;

        if (category.equals(Idmg.getMsg(6708)))
        { // Constant

            // for unknown constants, present the text field
            textField1.setText("");
            // The field covers the top of list2's area, so list2 is hidden while the field is
            // shown; actionPerformed swaps them back.
            textField1.show();
            textField1.requestFocus();
            list2.hide();
        }

    }

    protected Vector getDisplayString()
    {
        return getDisplayString(textSelections);
    }

    /**
     * Builds the display lines for the given selection list, one line per
     * atomic selection and a separator line between disjunctions.
     */
    public static Vector getDisplayString(Vector tS)
    {
        // Example with groups [[a > b, c = d],[e < f]]: the lines are "((a > b) " + msg 6729 + "
        // ", "(c = d))", msg 6730, and "((e < f))". The outer parenthesis opens on a group's first
        // line and closes on its last.
        Vector returnObjects = new Vector();
        int disjunctions = tS.size();

        for (int i = 0; i < disjunctions; i++)
        {
            Vector disjunction = (Vector) tS.elementAt(i);
            int conjunctions = disjunction.size();
            // An empty group adds no lines, but the separator below is still added, which keeps
            // the line count that getCurrentSelection expects.
            if (conjunctions > 0) // do not display an empty disjunction
            {
                for (int j = 0; j < conjunctions; j++)
                {
                    StringBuffer temp = new StringBuffer();
                    // parens for display
                    if (j == 0)
                        temp.append("(");

                    IDMGAtomicSelection atomic =
                        (IDMGAtomicSelection) disjunction.elementAt(j);
                    temp.append("(" + atomic.arg1 + " ");
                    temp.append(atomic.pred + " ");
                    temp.append(atomic.arg2 + ")");
                    if (j + 1 != conjunctions)
                        temp.append(" " + Idmg.getMsg(6729) + " ");
                    // parens for display
                    if (j == conjunctions-1)
                        temp.append(")");

                    returnObjects.addElement(temp.toString());
                }
            }
            // No separator is added after the last group.
            if (i + 1 != disjunctions)
                returnObjects.addElement(Idmg.getMsg(6730));
        }
        return returnObjects;
    }

    // Fills up list3 with the current selection
    public void displaySelection()
    {
        Vector temp = getDisplayString();
        int s = temp.size();

        // Clearing before the refill also drops list3's selection, which callers then reset with
        // getCurrentSelection.
        list3.removeAll();
        for (int i = 0; i < s; i++)
            list3.addItem((String) temp.elementAt(i));
    }

    /**
     * Decodes the given argument, stores the trimmed decoded text in
     * decodedString and returns whether it is a constant
     */
    public static boolean isConstant(String key)
    {
        IdmString retval = new IdmString();
        IdmBoolean is_constant = new IdmBoolean();
        IdmInt error = new IdmInt();
        // IdmString, IdmBoolean and IdmInt are holders that decode fills with the decoded text,
        // the constant flag and an error code.
        IDMAtomicSelection.decode(key, retval, is_constant, error);
        // The decoded text is passed back through the static decodedString, so it must be read
        // before the next call; convertSelection reads it at once.
        decodedString = retval.ivValue.trim();
        return (is_constant.ivValue);
    }

    /**
     * Turns API selections into editable IDMGAtomicSelection groups, keeping the group structure;
     * null input gives null.
     */
    public static Vector convertSelection(Vector cs)
    {
        if (cs == null)
            return null;

        // the returning object
        Vector returning = new Vector();

        int disjunctions = cs.size();

        for (int i = 0; i < disjunctions; i++)
        {
            // add another empty disjunction
            Vector disjunction = new Vector();
            returning.addElement(disjunction);

            // get the i^{th} disjunction
            Vector cs_disjunction = (Vector) cs.elementAt(i);

            int conjunctions = cs_disjunction.size();
            for (int j = 0; j < conjunctions; j++)
            {
                IDMAtomicSelection i_selection =
                    (IDMAtomicSelection) cs_disjunction.elementAt(j);

                // extract the atomic selection as a string triplet
                IdmBoolean is_unary = new IdmBoolean();
                IdmString oper = new IdmString();
                Vector args = new Vector();
                // get fills in the operator and the argument list; two arguments are read, so
                // every selection is treated as binary.
                i_selection.get(is_unary, oper, args);
                String arg1 = (String) args.elementAt(0);
                String arg2 = (String) args.elementAt(1);
                String predicate = oper.ivValue;

                // Both operands start as their encoded text; constants are then replaced by
                // readable text.
                IDMGAtomicSelection g_selection = new IDMGAtomicSelection(arg1, predicate, arg2);

                // decode arg1
                if (isConstant(arg1))
                {
                    // setArg1 receives both the readable text and the original encoding, so
                    // createSelection can send the encoding back unchanged.
                    g_selection.setArg1(decodedString, arg1);
                    // Registering the constant makes it appear in the constants list for reuse.
                    constants.put(decodedString, arg1);
                }

                // decode arg2
                if (isConstant(arg2))
                {
                    g_selection.setArg2(decodedString, arg2);
                    constants.put(decodedString, arg2);
                }

                disjunction.addElement(g_selection);
            }
        }
        return returning;
    }

    /**
     * Creates a selection out of the text displayed in components
     * @return Idm Selection object constructed from the text
     **/
    public Vector createSelection()
    {
        // the returning object
        Vector returning = null;

        if (textSelections == null)
            return returning;

        returning = new Vector();

        int disjunctions = textSelections.size();

        // Each group, including an empty one, becomes a Vector at the same position in the result.
        for (int i = 0; i < disjunctions; i++)
        {
            // add another empty disjunction
            Vector disjunction = new Vector();
            returning.addElement(disjunction);

            // get the i^{th} disjunction
            Vector cs_disjunction = (Vector) textSelections.elementAt(i);

            int conjunctions = cs_disjunction.size();
            for (int j = 0; j < conjunctions; j++)
            {
                IDMGAtomicSelection i_selection =
                    (IDMGAtomicSelection) cs_disjunction.elementAt(j);

                String arg1 = i_selection.arg1;
                String arg2 = i_selection.arg2;

                // use the encoded arguments if present
                if (i_selection.arg1Encoded != null)
                    arg1 = i_selection.arg1Encoded;

                if (i_selection.arg2Encoded != null)
                    arg2 = i_selection.arg2Encoded;

                // create an Idm Atomic Selection object
                IDMAtomicSelection atomic =
                    new IDMAtomicSelection(true, i_selection.pred, arg1, arg2);

                IdmBoolean is_binary = new IdmBoolean();
                IdmString oper = new IdmString();
                Vector args = new Vector();

                atomic.get(is_binary, oper, args);

                // finally this object is put in
                disjunction.addElement(atomic);
            }
        }
        return returning;
    }

    public void show()
    {
        // After showing, the dialog is resized for its insets and NLS adjustments, then laid out
        // and repainted.
        super.show();

        adjustForInsets();
        validate();
        repaint();
    }

    public void setVisible(boolean b)
    {
        // Only showing needs a resize; hiding skips it.
        if (b)
            adjustForInsets();
        super.setVisible(b);
        validate();
        repaint();
    }

    /**
     * The content area is 600 by 380 pixels, or 600 by 410 when Idmg.isDBCSonAIX() is true, plus
     * the insets on each side; for example, insets of 4, 4, 23 and 4 give 608 by 407.
     * Idmg.adjustForNLS then adjusts the dialog.
     */
    public void adjustForInsets()
    {
        if (Idmg.isDBCSonAIX())
        {
            setSize(getInsets().left + getInsets().right + 600, getInsets().top
                    + getInsets().bottom + 410);
        }
        else
        {
            setSize(getInsets().left + getInsets().right + 600, getInsets().top
                    + getInsets().bottom + 380);
        }
        
        // NLS adjustments
        Idmg.adjustForNLS (this);

    }

    Panel panel1 = new Panel();

    Button OKButton = new Button();

    Button UndoButton = new Button();

    Button ClearButton = new Button();

    Button CancelButton = new Button();

    Button HelpButton = new Button();

    Panel panel2 = new Panel();

    /**
     * button1 and button8 assign the list2 item as the first and second operand; button2 to
     * button7 set the operator from their labels.
     */
    Button button1 = new Button();

    Button button2 = new Button();

    Button button3 = new Button();

    Button button4 = new Button();

    Button button5 = new Button();

    Button button6 = new Button();

    Button button7 = new Button();

    Button button8 = new Button();

    Button ANDButton = new Button();

    Button ORButton = new Button();

    Button DeleteButton = new Button();

    /**
     * Empty spacer that separates the operator buttons from AND, OR and Delete in the flow layout.
     */
    Panel dummyPanel = new Panel();

    Label label1 = new Label();

    /**
     * Values for the chosen category; it shares its area with textField1.
     */
    List list2 = new List();

    Label label2 = new Label();

    /**
     * The expression shown as one line per comparison plus separators, built by getDisplayString.
     */
    List list3 = new List();

    /**
     * Categories: constants and field names.
     */
    List list1 = new List();

    /**
     * Shown in place of list2 for typing a new constant.
     */
    TextField textField1 = new TextField();

    IDMGResizeLayout layout;

    boolean ascending = true;

    String category; // category selected in list1

    /**
     * Supplied by setFieldNames; while null, the field-name category lists nothing.
     */
    Vector fieldNames;

    /**
     * Result in IDMAtomicSelection form: the input from setSelection, replaced on OK, and null
     * after Cancel or window close.
     */
    Vector selections;

    /**
     * The model being edited: a Vector of groups joined by OR, each a Vector of
     * IDMGAtomicSelection joined by AND.
     */
    Vector textSelections = new Vector();

    /**
     * Static and shared by all dialogs; maps a constant's display text to its encoded form.
     */
    static Hashtable constants = new Hashtable();

    // current selection being edited
    IDMGAtomicSelection currentSelection;

    // current selection position in the disjunction
    int currentSelectionIndex;

    /**
     * The group that AND extends and that currentSelectionIndex indexes into.
     */
    Vector currentDisjunction;

    /**
     * Position of currentDisjunction in textSelections, used by Delete.
     */
    int currentDisjunctionIndex;

    /**
     * Output value of isConstant.
     */
    static String decodedString = null;

    //
    // Helper routines
    //

    /**
     * Sorts the items in the target component on the basis of ascending or
     * descending order.
     * @param c Component 
     * @param ascend Ascending order if true otherwise descending
     * @param keep The element which has to be kept on top (if encountered) 
     */
    public void sort(List c, boolean ascend, String keep)
    {
        // AWT List.remove(String) throws when the item is absent, so a missing keep entry is just
        // skipped.
        try
        {
            if (keep != null)
                c.remove(keep);
        }
        catch (Exception ex)
        {
            // Nothing to do here
        }

        int  sz       = c.getItemCount();
        
        // Example: with keep K and items b, K, a, K is removed, a and b are sorted, and K is
        // inserted at 0, giving K, a, b. An empty list just receives K.
        if (sz > 0)
        {
        	Idmg.sortWithCollKeys(c, ascend);

            if (keep != null)
                c.addItem(keep, 0);
        }
        else
        {
            if (keep != null)
                c.add(keep);
        }
    }

    IDMGFilterRecordsDialog(Frame owner)
    {
        // Modal, with an empty title that is set below.
        super(owner, "", true);

        // With no layout manager, the setBounds calls below place each component directly before
        // IDMGResizeLayout is installed.
        setLayout(null);
        // addNotify creates the native peer, so getInsets returns the real border sizes used in
        // every position below.
        addNotify();
        setSize(getInsets().left + getInsets().right + 600, getInsets().top
                + getInsets().bottom + 380);
        setBackground(new Color(12632256));
        setTitle(Idmg.getMsg(8245));

        label1.setText(Idmg.getMsg(6637));
        label1.setBounds(getInsets().left + 6, getInsets().top, 289, 23);
        add(label1);

        list1.setBounds(getInsets().left + 5, getInsets().top + 23, 290, 118);
        add(list1);

        label2.setText(Idmg.getMsg(6454));
        label2.setBounds(getInsets().left + 301, getInsets().top, 294, 23);
        add(label2);

        list2.setBounds(getInsets().left + 300, getInsets().top + 23, 295, 118);
        add(list2);
        list2.removeAll();

        // for entering a constant
        textField1.setBounds(getInsets().left + 300, getInsets().top + 23, 295, 30);
        // Starts hidden; Value_Clicked shows it over list2.
        textField1.hide();
        add(textField1);

        panel2.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
        panel2.setBounds(getInsets().left, getInsets().top + 147, 600, 35);
        add(panel2);

        button1.setLabel(Idmg.getMsg(6713) + "1");
        button1.setBounds(81, 5, 19, 23);
        panel2.add(button1);

        button2.setLabel(">");
        button2.setBounds(105, 5, 17, 23);
        panel2.add(button2);

        button3.setLabel("<");
        button3.setBounds(127, 5, 21, 23);
        panel2.add(button3);

        button4.setLabel(">=");
        button4.setBounds(153, 5, 18, 23);
        panel2.add(button4);

        button5.setLabel("<=");
        button5.setBounds(176, 5, 21, 23);
        panel2.add(button5);

        button6.setLabel("=");
        button6.setBounds(202, 5, 21, 23);
        panel2.add(button6);

        button7.setLabel("<>");
        button7.setBounds(228, 5, 28, 23);
        panel2.add(button7);

        button8.setLabel(Idmg.getMsg(6713) + "2");
        button8.setBounds(261, 5, 28, 23);
        panel2.add(button8);

        dummyPanel.setBounds(300, 5, 70, 23);
        panel2.add(dummyPanel);

        ANDButton.setLabel("AND");
        ANDButton.setBounds(320, 5, 28, 23);
        panel2.add(ANDButton);

        ORButton.setLabel("OR");
        ORButton.setBounds(340, 5, 28, 23);
        panel2.add(ORButton);

        DeleteButton.setLabel(Idmg.getMsg(6113));
        DeleteButton.setBounds(360, 5, 28, 23);
        panel2.add(DeleteButton);

        list3.setBounds(getInsets().left + 5, getInsets().top + 183, 590, 157);
        add(list3);

        panel1.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
        panel1.setBounds(getInsets().left - 1, getInsets().top + 340, 600, 35);
        add(panel1);

        OKButton.setLabel(Idmg.getMsg(6292));
        OKButton.setBounds(121, 5, 31, 23);
        panel1.add(OKButton);

        UndoButton.setLabel(Idmg.getMsg(6431));
        UndoButton.setBounds(157, 5, 44, 23);
        // Undo doesn't do anything, so the button is not added to the panel

        ClearButton.setLabel(Idmg.getMsg(6712));
        ClearButton.setBounds(206, 5, 44, 23);
        panel1.add(ClearButton);

        CancelButton.setLabel(Idmg.getMsg(6051));
        CancelButton.setBounds(255, 5, 53, 23);
        panel1.add(CancelButton);
        setCancelButton(CancelButton);

        HelpButton.setLabel(Idmg.getMsg(6189));
        HelpButton.setBounds(313, 5, 40, 23);
        panel1.add(HelpButton);

        setHelpButton(HelpButton);

        // Installed after the absolute placement; each component is registered with four
        // fractional values that IDMGResizeLayout applies.
        IDMGResizeLayout layout = new IDMGResizeLayout();
        setLayout(layout);

        layout.add(label1, 0, 0, 0.5, 0);
        layout.add(list1, 0, 0, 0.5, 0.5);
        layout.add(label2, 0.5, 0, 0.5, 0);
        layout.add(list2, 0.5, 0, 0.5, 0.5);
        layout.add(textField1, 0.5, 0, 0.5, 0);
        layout.add(panel2, 0, 0.5, 1, 0);
        layout.add(list3, 0, 0.5, 1, 0.5);
        layout.add(panel1, 0, 1, 1, 0);

        adjustForInsets();

        // add event handlers to capture user action
        OKButton.addActionListener(this);
        CancelButton.addActionListener(this);
        UndoButton.addActionListener(this);
        HelpButton.addActionListener(this);
        ClearButton.addActionListener(this);
        list1.addActionListener(this);
        list1.addItemListener(this);
        list2.addActionListener(this);
        list2.addItemListener(this);
        button1.addActionListener(this);
        button2.addActionListener(this);
        button3.addActionListener(this);
        button4.addActionListener(this);
        button5.addActionListener(this);
        button6.addActionListener(this);
        button7.addActionListener(this);
        button8.addActionListener(this);
        ANDButton.addActionListener(this);
        ORButton.addActionListener(this);
        DeleteButton.addActionListener(this);
        // Enter in the constant field reaches actionPerformed.
        textField1.addActionListener(this);

        mouseEvents mouseEvents_thisEvents = new mouseEvents(this);
        this.addMouseListener(mouseEvents_thisEvents);
        list3.addMouseListener(mouseEvents_thisEvents);

        // list3 gets only item events, so a single click selects the comparison to edit.
        list3.addItemListener(this);

        windowEvents windowEvents_thisEvents = new windowEvents(this);
        this.addWindowListener(windowEvents_thisEvents);

        keyEvents keyEvents_thisEvents = new keyEvents(this);
        this.addKeyListener(keyEvents_thisEvents);

        // The dialog opens 50 pixels right of and below the owner when both of the owner's screen
        // coordinates are positive; otherwise, or with no owner, it is centred on the screen.
        if (owner != null)
        {
            Point p = owner.getLocationOnScreen();
            if (p.x > 0 && p.y > 0)
            {
                setLocation(p.x + 50, p.y + 50);
            }
            else
            {
                Dimension desktop = Toolkit.getDefaultToolkit().getScreenSize();
                // Example: a 1920 by 1080 screen and a 608 by 411 dialog give 960 - 304 = 656 and
                // 540 - 205 = 335.
                setLocation(desktop.width / 2 - getSize().width / 2, desktop.height
                        / 2 - getSize().height / 2);
            }
        }
        else
        {
            Dimension desktop = Toolkit.getDefaultToolkit().getScreenSize();
            setLocation(desktop.width / 2 - getSize().width / 2, 
                                     desktop.height / 2 - getSize().height / 2);
        }

        setTitle(Idmg.getMsg(8245) + " - " + Idmg.getMsg(6549));

        // list1 offers the two categories; sort with no keep entry just sorts them.
        list1.add(Idmg.getMsg(6708));
        list1.add(Idmg.getMsg(6709));
        sort(list1, ascending, null);

        // Starts with one empty group and no current comparison, as initialize does, until
        // setSelection supplies data.
        if (selections == null)
        {
            textSelections = new Vector();
            Vector disjunction = new Vector();
            textSelections.addElement(disjunction);
            currentDisjunction = disjunction;
            currentSelection = null;
            setButtons();
        }

    } // IDMGFilterRecordsDialog constructor

    //
    // Utilities
    //

    public Vector getSelection()
    {
        return selections;
    }

    /**
     * Returns the given selection list as a single display line.
     */
    public static String getSelectionDisplayString(Vector conv)
    {
        // Converting also registers any decoded constants in the shared table; the lines,
        // separators included, are joined with nothing between them.
        Vector tempDisplayStr = getDisplayString(convertSelection(conv));
        StringBuffer de_sb = new StringBuffer();

        int s = tempDisplayStr.size();

        for (int i = 0; i < s; i++)
        {
            String decode_string = (String) tempDisplayStr.elementAt(i);
            de_sb.append(decode_string);
        }

        return de_sb.toString();

    }

    public void setSelection(Vector selection)
    {

        // The given list is stored as the current result and then loaded for editing.
        selections = selection;
        if ((selections == null) || (selections.size() == 0))
            initialize();
        else
        {

            textSelections = convertSelection(selections);

            setButtons();
            displaySelection();
        }

        // Resets the current position from list3, which displaySelection left unselected.
        getCurrentSelection();
    }

    public void setFieldNames(Vector keys)
    {
        fieldNames = keys;
    }

    /**
     * Registered on the dialog and on list3, but handles no clicks.
     */
    static class mouseEvents extends MouseAdapter
    {
        private IDMGFilterRecordsDialog owner;

        public void mouseClicked(MouseEvent e)
        {
        }

        mouseEvents(IDMGFilterRecordsDialog owner)
        {
            this.owner = owner;
        }
    }

    static class windowEvents extends WindowAdapter
    {
        private IDMGFilterRecordsDialog owner;

        public void windowClosing(WindowEvent e)
        {
            // Closing the window acts like Cancel: the result becomes null.
            owner.hide();
            owner.selections = null;
            owner.dispose();
        }

        windowEvents(IDMGFilterRecordsDialog owner)
        {
            this.owner = owner;
        }
    }

    static class keyEvents extends KeyAdapter
    {
        private IDMGFilterRecordsDialog owner;

        public void keyPressed(KeyEvent e)
        {
            // F1 opens a help page that differs from the one the Help button opens.
            if (e.getKeyCode() == KeyEvent.VK_F1)
            {
                IDMGHelp.openFileInBrowser("idmvlmxb.htm");
            }
        }

        keyEvents(IDMGFilterRecordsDialog owner)
        {
            this.owner = owner;
        }
    }

} // IDMGFilterRecordsDialog

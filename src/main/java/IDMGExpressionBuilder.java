/*
 * Implements a dialog for building an SQL expression. The user picks a category in list1, which
 * fills list2 with matching values: field names, connectives, operators, a constant placeholder or
 * SQL keywords. Clicking a value or an operator button inserts its text at the caret of textArea1,
 * or over the current selection. OK stores the trimmed text in expression. Cancel or closing the
 * window sets expression to null, so a caller that reads getExpression after the dialog closes can
 * tell the two outcomes apart. setFieldNames must be called before the field category is opened,
 * or that category shows no entries.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.TextArea;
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
import java.util.Locale;
import java.util.Vector;

/**
 * One instance acts as the action, text and item listener for its own controls, so each handler
 * finds the control that fired by comparing the event source with fields.
 */
public class IDMGExpressionBuilder extends IDMGBaseDialog  implements ActionListener , TextListener , ItemListener
{
	/**
	 * Set to true to make list1MouseEvents print trace lines with myClassName to standard output.
	 */
	boolean myUnitTest = false;
	String myClassName = "IDMGExpressionBuilder";
	
	
	Panel panel1;
	Button OKButton;
	Button UndoButton;
	Button ClearButton;
	Button CancelButton;
	Button HelpButton;
	Panel panel2;
	Button button1;
	Button button2;
	Button button3;
	Button button4;
	Button button5;
	Button button6;
	Button button7;
	Button button8;
	Button button9;
	Button button10;
	Button button11;
	Button button12;
	Panel panel3;
	Panel panel4;
	Panel panel5;
	Panel panel6;
	Panel panel7;
	Label label1;
	List list2;
	Label label2;
	TextArea textArea1;
	List list1;
	IDMGResizeLayout resizeLayout;

	/**
	 * Column names set through setFieldNames; when null, the field category leaves list2 empty.
	 */
	Vector fieldNames;
	/**
	 * Result of the dialog: the trimmed text after OK, null after Cancel or a window close, or
	 * whatever setExpression last stored while the dialog stays open.
	 */
	String expression;
	/**
	 * When null, help is opened with a fixed page name as the second argument instead of this
	 * view.
	 */
	private IDMGBaseView myParentView;
	
	/**
	 * Enables button1 when the text area holds anything besides whitespace, and disables it when
	 * the text is empty or blank.
	 */
	public void textValueChanged(TextEvent e)
	{
		if ((textArea1.getText()).trim().length()>0)
		  {
		    button1.setEnabled(true);
		  }
		else
		  {
		    button1.setEnabled(false);
	  	}
	}

	/**
	 * Selecting an entry in list2 inserts it right away, through the same path as an action on
	 * that list.
	 */
	public void itemStateChanged(ItemEvent e)
	    
	{
		Object target = e.getSource();
		
		if(target==list1){Category_Clicked(null);}
		else if(target==list2){Value_Clicked(null);}
	}

	/**
	 * The named buttons must be tested before the generic Button test below; otherwise OK, Clear,
	 * Cancel, Help and Undo would also insert their labels into the expression.
	 */
	public void actionPerformed(ActionEvent e)
	{
	    
		Object target = e.getSource();
		if (target == list1)
		{
			Category_Clicked( e );
		 }
	    else
		if (target == list2)
		{
			Value_Clicked( e );
		 }
	    else
		if (target == OKButton)
		{
            OKButton_Clicked( e );
         }
	    else
		if (target == ClearButton)
		{
            ClearButton_Clicked( e );
         }
	    else
		if (target == CancelButton)
		{
            CancelButton_Clicked( e );
         }
	    else
		if (target == HelpButton)
		{
            HelpButton_Clicked( e );
         }
	    else
		if (target == UndoButton)
		{
            UndoButton_Clicked( e );
         }			 
	    else
		if (
		 ( buttonClass != null? buttonClass :
          (buttonClass = loadClass("java.awt.Button")))
         .isInstance(target)
		)

		{
			// Reached only by Buttons not matched above, which in this dialog are button1 to
			// button12, the operator and parenthesis buttons.
			button_Clicked( e );
		 }		 
	}

	/**
	 * The button label is the text to insert, so "<>" on button10 inserts "<> ".
	 */
	void button_Clicked( ActionEvent evt)
	{
		setValue(((Button) evt.getSource()).getLabel());
	}

	/**
	 * Trims leading and trailing whitespace, so a text area holding only spaces gives an empty
	 * string, not null.
	 */
	void OKButton_Clicked(ActionEvent evt){  
 	  
            expression = textArea1.getText().trim();
            setVisible(false);
            dispose();
	}

	/**
	 * A null expression marks a cancelled dialog for the caller.
	 */
	void CancelButton_Clicked(ActionEvent evt){
        
             expression = null;
            setVisible(false);
            dispose();
		        
	}

	/**
	 * Clearing the text also fires textValueChanged, which then disables button1.
	 */
	void ClearButton_Clicked(ActionEvent evt){
        textArea1.setText("");
	}

	/**
	 * Opens the same help page with either a fixed second page name or the parent view, depending
	 * on whether a parent view was given.
	 */
	void HelpButton_Clicked(ActionEvent evt){
		if(myParentView == null)
		{
			IDMGHelp.openFileInBrowser("idmelexb.htm", "idmbl03.htm");
		}
		else
		{
			IDMGHelp.openFileInBrowser("idmelexb.htm", myParentView);
		}
	}

	void UndoButton_Clicked(ActionEvent evt){        
	}	

	void Category_Clicked(ActionEvent evt){ 

		// With no selection, the method returns before list2 is cleared, so list2 keeps its
		// previous entries.
		String nm = list1.getSelectedItem();
		if(nm==null)
		  return;
	
		list2.removeAll();
		// Each branch compares the selected label with a message text, and these are the same
		// texts added to list1 in the constructor. A label matching no branch leaves list2 empty.
		if(nm.equals(Idmg.getMsg(6709)))
		  {
			if(fieldNames!=null)
			  {
		    	// The field names are passed through Idmg.sortWithCollKeys before listing. Each
		    	// name is then wrapped in double quotes, so a field NAME appears and is inserted
		    	// as "NAME".
		    	Idmg.sortWithCollKeys(fieldNames,true);
				for(int counter=0; counter<fieldNames.size(); counter++)
					list2.add("\""+(String)fieldNames.elementAt(counter)+"\"");
		      }
		  }
		else
		if(nm.equals(Idmg.getMsg(8248)))
		  {
              list2.add("AND");
              list2.add("OR");
		  }
		else
		if(nm.equals(Idmg.getMsg(6708)))
		  {
              // Adds a single quoted placeholder that the user is expected to edit in the text
              // area after inserting it.
              list2.add("'constant'");
		  }
	    else
		if(nm.equals(Idmg.getMsg(8250)))
		  {
		    // The keyword list below matches the one in list1MouseEvents entry for entry. The two
		    // lists are separate copies, so editing one leaves the other unchanged.
		    list2.add( "ABS" );
		    list2.add( "ACOS" );
		    list2.add( "ADD" );
		    list2.add( "ALL" );
		    list2.add( "ALTER" );
		    list2.add( "AND" );
		    list2.add( "ANTILOG" );
		    list2.add( "ANY" );
		    list2.add( "AS" );
		    list2.add( "ASC" );
		    list2.add( "ASCII" );
		    list2.add( "ASIN" );
		    list2.add( "ATAN" );
		    list2.add( "ATAN2" );
		    list2.add( "AVG" );
		    list2.add( "BETWEEN" );
		    list2.add( "BIGINT" );
		    list2.add( "BLOB" );
		    list2.add( "BIND" );
		    list2.add( "BINDADD" );
		    list2.add( "BIT" );
		    list2.add( "BY" );
		    list2.add( "CASCADE" );
		    list2.add( "CEIL" );
		    list2.add( "CHAR" );
		    list2.add( "CHAR_LENGTH" );
		    list2.add( "CHARACTER" );
		    list2.add( "CHR" );
		    list2.add( "CLOB" );
		    list2.add( "COALESCE" );
		    list2.add( "COLUMN" );
		    list2.add( "COMMENT" );
		    list2.add( "COMMIT" );
		    list2.add( "CON" );
		    list2.add( "CONNECT" );
		    list2.add( "CONSTRAINT" );
		    list2.add( "CONTROL" );
		    list2.add( "COS" );
		    list2.add( "COSH" );
		    list2.add( "COT" );
		    list2.add( "COUNT" );
		    list2.add( "COUNT_BIG" );
		    list2.add( "CREATE" );
		    list2.add( "CREATETAB" );
		    list2.add( "CURDATE" );
		    list2.add( "CURRENT" );
		    list2.add( "CURSOR" );
		    list2.add( "CURTIME" );
		    list2.add( "DATA" );
		    list2.add( "DATABASE" );
		    list2.add( "DATE" );
		    list2.add( "DBADM" );
		    list2.add( "DAY" );
		    list2.add( "DAYNAME" );
		    list2.add( "DAYOFWEEK" );
		    list2.add( "DAYOFYEAR" );
		    list2.add( "DAYS" );
		    list2.add( "DBCLOB" );
		    list2.add( "DEC" );
		    list2.add( "DECIMAL" );
		    list2.add( "DEGREES" );
		    list2.add( "DELETE" );
		    list2.add( "DESC" );
		    list2.add( "DIFFERENCE" );
		    list2.add( "DIGITS" );
		    list2.add( "DISTINCT" );
		    list2.add( "DOUBLE" );
		    list2.add( "DROP" );
		    list2.add( "EXCEPT" );
		    list2.add( "EXCLUSIVE" );
		    list2.add( "EXECUTE" );
		    list2.add( "EXISTS" );
		    list2.add( "EXP" );
		    list2.add( "FETCH" );
		    list2.add( "FLOAT" );
		    list2.add( "FLOOR" );
		    list2.add( "FOR" );
		    list2.add( "FOREIGN" );
		    list2.add( "FROM" );
		    list2.add( "GENERATE_UNIQUE" );
		    list2.add( "GRANT" );
		    list2.add( "GRAPHIC" );
		    list2.add( "GROUP" );
		    list2.add( "GROUPING" );
		    list2.add( "HASH" );
		    list2.add( "HAVING" );
		    list2.add( "HEX" );
		    list2.add( "HOUR" );
		    list2.add( "IN" );
		    list2.add( "INDEX" );
		    list2.add( "INSERT" );
		    list2.add( "INT" );
		    list2.add( "INTEGER" );
		    list2.add( "INTERSECT" );
		    list2.add( "INTO" );
		    list2.add( "IS" );
		    list2.add( "JULIAN_DAY" );
		    list2.add( "KEY" );
		    list2.add( "LIKE" );
		    list2.add( "LAND" );
		    list2.add( "LCASE" );
		    list2.add( "LEFT" );
		    list2.add( "LENGTH" );
		    list2.add( "LN" );
		    list2.add( "LNOT" );
		    list2.add( "LOCATE" );
		    list2.add( "LOG" );
		    list2.add( "LOG10" );
		    list2.add( "LOCK" );
		    list2.add( "LONG" );
		    list2.add( "LONG_VARCHAR" );
		    list2.add( "LONG_VARHRAPHIC" );
		    list2.add( "LOR" );
		    list2.add( "LTRIM" );
		    list2.add( "MAX" );
		    list2.add( "MICROSECOND" );
		    list2.add( "MIDNIGHT_SECONDS" );
		    list2.add( "MIN" );
		    list2.add( "MINUTE" );
		    list2.add( "MIXED" );
		    list2.add( "MOD" );
		    list2.add( "MODE" );
		    list2.add( "MONTH" );
		    list2.add( "MONTHNAME" );
		    list2.add( "NODENAME" );
		    list2.add( "NODENUMBER" );
		    list2.add( "NOT" );
		    list2.add( "NOW" );
		    list2.add( "NULL" );
		    list2.add( "NUMERIC" );
		    list2.add( "NULLIF" );
		    list2.add( "OF" );
		    list2.add( "ON" );
		    list2.add( "ONLY" );
		    list2.add( "OPTION" );
		    list2.add( "OR" );
		    list2.add( "ORDER" );
		    list2.add( "PACKAGE" );
		    list2.add( "PARTITION" );
		    list2.add( "POSSTR" );
		    list2.add( "POWER" );
		    list2.add( "PRECISION" );
		    list2.add( "PRIMARY" );
		    list2.add( "PRIVILEGES" );
		    list2.add( "PROGRAM" );
		    list2.add( "PUBLIC" );
		    list2.add( "REAL" );
		    list2.add( "REFERENCES" );
		    list2.add( "QUARTER" );
		    list2.add( "RADIANS" );
		    list2.add( "RAND" );
		    list2.add( "REPEAT" );
		    list2.add( "REPLACE" );
		    list2.add( "RESTRICT" );
		    list2.add( "REVOKE" );
		    list2.add( "RIGHT" );
		    list2.add( "ROLLBACK" );
		    list2.add( "ROUND" );
		    list2.add( "RRN" );
		    list2.add( "RTRIM" );
		    list2.add( "SBCS" );
		    list2.add( "SECOND" );
		    list2.add( "SELECT" );
		    list2.add( "SET" );
		    list2.add( "SHARE" );
		    list2.add( "SIGN" );
		    list2.add( "SIN" );
		    list2.add( "SINH" );
		    list2.add( "SMALLINT" );
		    list2.add( "SOME" );
		    list2.add( "SOUNDEX" );
		    list2.add( "SPACE" );
		    list2.add( "SQRT" );
		    list2.add( "STDDEV" );
		    list2.add( "STRIP" );
		    list2.add( "SUM" );
		    list2.add( "SYNONYM" );
		    list2.add( "TAN" );
		    list2.add( "TANH" );
		    list2.add( "TABLE" );
		    list2.add( "TIME" );
		    list2.add( "TIMESTAMP" );
		    list2.add( "TIMESTAMP_ISO" );
		    list2.add( "TIMESTAMPDIFF" );
		    list2.add( "TO" );
		    list2.add( "TRANSLATE" );
		    list2.add( "TRUNC" );
		    list2.add( "UCASE" );
		    list2.add( "UNION" );
		    list2.add( "UNIQUE" );
		    list2.add( "UPDATE" );
		    list2.add( "USER" );
		    list2.add( "VALUE" );
		    list2.add( "VALUES" );
		    list2.add( "VARCHAR" );
		    list2.add( "VARGRAPHIC" );
		    list2.add( "VARIANCE" );
		    list2.add( "VIEW" );
		    list2.add( "WEEK" );
		    list2.add( "WHERE" );
		    list2.add( "WITH" );
		    list2.add( "WORK" );
		    list2.add( "XOR" );
		    list2.add( "YEAR" );
		    list2.add( "ZONED" );
		  }
	    else
		if(nm.equals(Idmg.getMsg(8247)))
		  {
		  	list2.add("*");
		  	list2.add("/");
		  	list2.add("+");
		  	list2.add("-");
		  }
	    else
		if(nm.equals(Idmg.getMsg(8249)))
		  {
              list2.add(">");
              list2.add("<");
              list2.add(">=");
              list2.add("<=");
              list2.add("=");
              list2.add("<>");
        	  }
	  }

	/**
	 * Inserts value plus a trailing space at the caret, or replaces the current selection with it.
	 * For example, with text "A = " and the caret at 4, inserting "\"NAME\"" gives "A = \"NAME\" "
	 * with nothing selected.
	 */
	public void setValue(String value)
	  {
		String selTxt=null;
		// Focus returns to the text area so that the user can keep typing after clicking a list
		// entry or a button.
		textArea1.requestFocus();
		
		// On OS/2 with a China country locale, the value is appended at the end with a leading
		// space, and the caret and the selection are ignored.
		if (System.getProperty("os.name").equals("OS/2"))
		  {
		  	selTxt=null;
			String inTxt = textArea1.getText( );
		    if (Locale.getDefault().getCountry().equalsIgnoreCase("CN"))
		      {
		      	inTxt += " ";
		      	inTxt += value;
		      	textArea1.setText(inTxt);
				return;
		      }
		  }

          // A failure while reading the selection is treated as no selection, so the value is
          // inserted at the caret.
          try
		    { selTxt = textArea1.getSelectedText(); }
		  catch( Exception exc )
		   { selTxt= null;	}

          // The caret is read before any change, because replaceRange and insert both move it.
          int curPos = textArea1.getCaretPosition();
		  if((selTxt!=null)&&(selTxt.length()!=0))
		    {
			  int startPos = textArea1.getSelectionStart();
			  int endPos = textArea1.getSelectionEnd();
			  // The selection end is exclusive. Selecting "ab" in "xaby" (start 1, end 3) and
			  // inserting "+" gives "x+ y".
			  textArea1.replaceRange(value+" ", startPos, endPos);
		    }
		  else
		   {		
			  // Setting the caret to the position it already holds keeps the insert point where
			  // the caret was read.
			  textArea1.setCaretPosition(curPos);
			  textArea1.insert(value+" ", curPos);
		   }
	  }

    /**
     * Reached from actionPerformed and from itemStateChanged, in both cases with the current list2
     * selection.
     */
    void Value_Clicked(ActionEvent evt){ 
        String value = list2.getSelectedItem();
        
		if(value==null)
		  return;
		
		setValue(value);
	}

	/**
	 * Both show and setVisible(true) recompute the size first, so the layout fits the insets in
	 * effect when the dialog appears.
	 */
	public void show()
	  {
		adjustForInsets();
        super.show();
      }

	/**
	 * Hiding skips the resize, so OK, Cancel and a window close only hide the dialog before
	 * dispose.
	 */
	public void setVisible(boolean visible)
	  {
		if(visible)
		  adjustForInsets();
		
		super.setVisible(visible);
	  }

	/**
	 * Gives a 600 by 410 client area inside the window borders. With insets left 4, right 4, top
	 * 23 and bottom 4, the window is 608 by 437, panel3 sits at (4,23) and is 370 high, and panel1
	 * takes the last 40 pixels starting at (4,393).
	 */
	public void adjustForInsets() 
	   {
		setSize(getInsets().left+getInsets().right+600, getInsets().top+getInsets().bottom + 410);
    	panel1.setBounds(getInsets().left, getInsets().top+370, 600,  40);
    	panel3.setBounds( getInsets().left, getInsets().top,  600, 370);
		// The panels are registered with resizeLayout on each call, with the factors given here:
		// 0,0,1,1 for the upper panel and 0,1,1,0 for the button strip.
		resizeLayout.add(panel3, 0.0, 0.0, 1.0, 1.0);
		resizeLayout.add(panel1, 0.0, 1.0, 1.0, 0.0 );
	   }

	/**
	  Constructor for the SQL expression builder dialog.
	  */
    IDMGExpressionBuilder( Frame frame, IDMGBaseView parentView  )
	{
		// The frame, the fixed title and true are passed to IDMGBaseDialog; the title is replaced
		// by setTitle further down.
		super( frame, "Expression Builder - SQL", true );
		this.myParentView = parentView;
		resizeLayout = new IDMGResizeLayout();
		setLayout( resizeLayout );
		// addNotify creates the native peer, which gives getInsets the real border sizes used by
		// setSize and setBounds; before that, AWT reports zero insets.
		addNotify();
		setSize(getInsets().left+getInsets().right+600, getInsets().top+getInsets().bottom+410);

		setBackground( new Color(12632256) );
		
		panel1 = new Panel();
		panel1.setBounds(getInsets().left, getInsets().top+370, 600,  40);
		panel1.setLayout( new FlowLayout( FlowLayout.CENTER, 5, 5 ) );
		add( panel1 );

		OKButton = new Button( Idmg.getMsg(6292));
		panel1.add( OKButton );
		// The Undo button is created but not shown
		UndoButton = new Button( Idmg.getMsg(6431));
		
		ClearButton = new Button( Idmg.getMsg(6712));
		panel1.add( ClearButton );
		CancelButton = new Button( Idmg.getMsg(6051));
		//		Tell Framework that we have a Cancel button
		panel1.add( CancelButton );
		// Tells IDMGBaseDialog which buttons act as Cancel and Help.
		setCancelButton(CancelButton);
		HelpButton = new Button( Idmg.getMsg(6189));
		panel1.add( HelpButton );
		//		Tell Framework that we have a Help button
		setHelpButton(HelpButton);

		panel3 = new Panel();
		panel3.setBounds( getInsets().left, getInsets().top,  600, 370);
		// Two equal rows: the upper holds the category and value lists with the operator buttons
		// below them, and the lower holds the text area added at the end of the constructor.
		panel3.setLayout( new GridLayout( 2, 1 ) );
		add( panel3 );
		panel4 = new Panel();
		panel4.setLayout( new BorderLayout( 0, 0 ) );
		
		panel3.add( panel4 );
		panel2 = new Panel();
		panel2.setLayout( new FlowLayout( FlowLayout.CENTER, 5, 5 ) );
		
		// The operator buttons go in a row under the lists. Their labels are the literal text that
		// button_Clicked inserts.
		panel4.add( "South", panel2 );
		button1 = new Button( "*" );
		
		panel2.add( button1 );
		button2 = new Button( "/" );
		
		panel2.add( button2 );
		button3 = new Button( "+" );
		
		panel2.add( button3 );
		button4 = new Button( "-" );
		
		panel2.add( button4 );
		button5 = new Button( ">" );
		
		panel2.add( button5 );
		button6 = new Button( "<" );
		
		panel2.add( button6 );
		button7 = new Button( ">=" );
		
		panel2.add( button7 );
		button8 = new Button( "<=" );
		
		panel2.add( button8 );
		button9 = new Button( "=" );
		
		panel2.add( button9 );
		button10 = new Button( "<>" );
		
		panel2.add( button10 );
		button11 = new Button( "(" );
		
		panel2.add( button11 );
		button12 = new Button( ")" );
		
		panel2.add( button12 );
		panel5 = new Panel();
		panel5.setLayout( new GridLayout( 1, 2 ) );
		
		panel4.add( "Center", panel5 );
		panel6 = new Panel();
		panel6.setLayout( new BorderLayout( 0, 0 ) );
		
		panel5.add( panel6 );
		label1 = new Label( Idmg.getMsg(6637));
		
		panel6.add( "North", label1 );
		// Zero visible rows and single selection, so getSelectedItem returns at most one entry, or
		// null.
		list1 = new List( 0, false );
		
		panel6.add( "Center", list1 );
		panel7 = new Panel();
		panel7.setLayout( new BorderLayout( 0, 0 ) );
		
		panel5.add( panel7 );
		label2 = new Label( Idmg.getMsg(6454));
		
		panel7.add( "North", label2 );
		list2 = new List( 0, false );
		
		panel7.add( "Center", list2 );
		textArea1 = new TextArea();
		panel3.add( textArea1 );

		
		setTitle(Idmg.getMsg(8245));
		// Every button registered here reports to actionPerformed, which tells them apart by
		// source.
		OKButton.addActionListener(this);
		CancelButton.addActionListener(this);
		UndoButton.addActionListener(this);
		HelpButton.addActionListener(this);
		ClearButton.addActionListener(this);
		// list1 is wired to a mouse listener that refills list2 on a single click, not to this
		// item listener.
		list1.addMouseListener(new list1MouseEvents(this));
		// An item listener on list2 inserts the chosen value as soon as it is selected.
		list2.addItemListener(this);
		button1.addActionListener(this);
		button2.addActionListener(this);
		button3.addActionListener(this);
		button4.addActionListener(this);
		button5.addActionListener(this);
		button6.addActionListener(this);
		button7.addActionListener(this);
		button8.addActionListener(this);
		button9.addActionListener(this);
		button10.addActionListener(this);
		button11.addActionListener(this);
		button12.addActionListener(this);
		// Registers mouseEvents on the text area; its click handler has an empty body.
		textArea1.addMouseListener(new mouseEvents(this));
		textArea1.addTextListener(this);
	
		this.addWindowListener( new windowEvents(this));
		// The key listener on the dialog opens help when F1 is pressed.
		this.addKeyListener(new keyEvents( this ));
		
		textArea1.setEditable(true);
		// This second setTitle call runs last, so message 8246 is the title the dialog shows.
		setTitle(Idmg.getMsg(8246));
		
		// Category labels come from the message table. Category_Clicked and list1MouseEvents match
		// against these same texts, so a label change here must be reflected in both of them.
		list1.add(Idmg.getMsg(8247));
		list1.add(Idmg.getMsg(8248));
		list1.add(Idmg.getMsg(6709));
		list1.add(Idmg.getMsg(6708));
		list1.add(Idmg.getMsg(8249));
		list1.add(Idmg.getMsg(8250));
		// list1 is passed through Idmg.sortWithCollKeys after all six category labels are added.
		Idmg.sortWithCollKeys( list1, true);
	}
     
	/**
	 * Returns null if the dialog was cancelled or closed, and the trimmed text if OK was pressed.
	 */
	public String getExpression()
            {
                return expression;
            }
	/**
	 * Replaces each carriage return and line feed with one space, so "A >\r\nB" becomes "A >  B"
	 * with two spaces. A null expression gives "".
	 */
	public String getOneLineExpression()
            {
			  if(expression!=null)
			    return(expression.replace('\r',' ').replace('\n',' '));
			  else
			    return("");
            }
	/**
	 * Sets both the stored result and the visible text, so an OK press with the text untouched
	 * returns the trimmed form of this value.
	 */
	public void setExpression(String value)
            {
			  expression = value;
              textArea1.setText(expression);
            }

    /**
     * The vector is stored as given, not copied, and Category_Clicked passes it to
     * Idmg.sortWithCollKeys each time the field category is opened.
     */
    public void setFieldNames(Vector value)
		{
		  fieldNames = value;
		}

	/**
	 * Cached on the first call to loadClass, which is shared by all instances, so later button
	 * events skip the class lookup.
	 */
	static Class buttonClass;

	/**
	 * Turns a ClassNotFoundException into a NoClassDefFoundError that carries the same message, so
	 * callers need no checked-exception handling.
	 */
	static Class loadClass(String className)
	{
	       try
		   {
	            return Class.forName(className);
	       }
	       catch(ClassNotFoundException e)
		   {
				throw new NoClassDefFoundError(e.getMessage());
	       }
	}

	/**
	 * Holds a reference to the dialog; its mouseClicked override has an empty body.
	 */
	static class mouseEvents extends MouseAdapter
	{
		private IDMGExpressionBuilder outer;	
		public void mouseClicked(MouseEvent e)
		{
		}
		
		mouseEvents (IDMGExpressionBuilder adaptee) {
                outer=adaptee;
                outer=adaptee;
		}
	}	

	/**
	 * Refills list2 when list1 is clicked, using its own copy of the category mapping in
	 * Category_Clicked.
	 */
	static class list1MouseEvents extends MouseAdapter
	{
		private IDMGExpressionBuilder outer;	
		public void mouseClicked(MouseEvent e)
		{
			String methodName = "mouseClicked()";
			if(outer.myUnitTest )
				System.out.println(outer.myClassName + "."+methodName);
				
			int clickCount;
			String nm;
			
			clickCount = e.getClickCount();
			if(outer.myUnitTest )
				System.out.println(outer.myClassName + "."+methodName+" click count = "+clickCount);
		
			// Only single clicks refill list2; on a double click the clicks after the first are
			// ignored here, since the first click already refilled the list.
			if(clickCount < 2)
			{
				nm = outer.list1.getSelectedItem();
				if(nm==null)
				  return;
	
				// Cleared only after a non-null selection, as in Category_Clicked, so a click on
				// empty space leaves list2 as it was.
				outer.list2.removeAll();
				if(nm.equals(Idmg.getMsg(6709)))
				  {
					if(outer.fieldNames!=null)
			  	  	  {
		    			Idmg.sortWithCollKeys(outer.fieldNames,true);
			  	  		for(int counter=0; counter<outer.fieldNames.size(); counter++)
					  		outer.list2.add("\""+(String)outer.fieldNames.elementAt(counter)+"\"");
		      	  	  }
				  }
				else
				if(nm.equals(Idmg.getMsg(8248)))
				  {
	              	outer.list2.add("AND");
    	          	outer.list2.add("OR");
				  }
				else
				if(nm.equals(Idmg.getMsg(6708)))
				  {
	              	outer.list2.add("'constant'");
				  }
				else
				if(nm.equals(Idmg.getMsg(8250)))
				  {
				    outer.list2.add( "ABS" );
					outer.list2.add( "ACOS" );
					outer.list2.add( "ADD" );
					outer.list2.add( "ALL" );
					outer.list2.add( "ALTER" );
					outer.list2.add( "AND" );
					outer.list2.add( "ANTILOG" );
					outer.list2.add( "ANY" );
					outer.list2.add( "AS" );
					outer.list2.add( "ASC" );
					outer.list2.add( "ASCII" );
					outer.list2.add( "ASIN" );
					outer.list2.add( "ATAN" );
					outer.list2.add( "ATAN2" );
					outer.list2.add( "AVG" );
					outer.list2.add( "BETWEEN" );
					outer.list2.add( "BIGINT" );
					outer.list2.add( "BLOB" );
					outer.list2.add( "BIND" );
					outer.list2.add( "BINDADD" );
					outer.list2.add( "BIT" );
					outer.list2.add( "BY" );
					outer.list2.add( "CASCADE" );
					outer.list2.add( "CEIL" );
					outer.list2.add( "CHAR" );
					outer.list2.add( "CHAR_LENGTH" );
					outer.list2.add( "CHARACTER" );
					outer.list2.add( "CHR" );
					outer.list2.add( "CLOB" );
					outer.list2.add( "COALESCE" );
					outer.list2.add( "COLUMN" );
					outer.list2.add( "COMMENT" );
					outer.list2.add( "COMMIT" );
					outer.list2.add( "CON" );
					outer.list2.add( "CONNECT" );
					outer.list2.add( "CONSTRAINT" );
					outer.list2.add( "CONTROL" );
					outer.list2.add( "COS" );
					outer.list2.add( "COSH" );
					outer.list2.add( "COT" );
					outer.list2.add( "COUNT" );
					outer.list2.add( "COUNT_BIG" );
					outer.list2.add( "CREATE" );
					outer.list2.add( "CREATETAB" );
					outer.list2.add( "CURDATE" );
					outer.list2.add( "CURRENT" );
					outer.list2.add( "CURSOR" );
					outer.list2.add( "CURTIME" );
					outer.list2.add( "DATA" );
					outer.list2.add( "DATABASE" );
					outer.list2.add( "DATE" );
					outer.list2.add( "DBADM" );
					outer.list2.add( "DAY" );
					outer.list2.add( "DAYNAME" );
					outer.list2.add( "DAYOFWEEK" );
					outer.list2.add( "DAYOFYEAR" );
					outer.list2.add( "DAYS" );
					outer.list2.add( "DBCLOB" );
					outer.list2.add( "DEC" );
					outer.list2.add( "DECIMAL" );
					outer.list2.add( "DEGREES" );
					outer.list2.add( "DELETE" );
					outer.list2.add( "DESC" );
					outer.list2.add( "DIFFERENCE" );
					outer.list2.add( "DIGITS" );
					outer.list2.add( "DISTINCT" );
					outer.list2.add( "DOUBLE" );
					outer.list2.add( "DROP" );
					outer.list2.add( "EXCEPT" );
					outer.list2.add( "EXCLUSIVE" );
					outer.list2.add( "EXECUTE" );
					outer.list2.add( "EXISTS" );
					outer.list2.add( "EXP" );
					outer.list2.add( "FETCH" );
					outer.list2.add( "FLOAT" );
					outer.list2.add( "FLOOR" );
					outer.list2.add( "FOR" );
					outer.list2.add( "FOREIGN" );
					outer.list2.add( "FROM" );
					outer.list2.add( "GENERATE_UNIQUE" );
					outer.list2.add( "GRANT" );
					outer.list2.add( "GRAPHIC" );
					outer.list2.add( "GROUP" );
					outer.list2.add( "GROUPING" );
					outer.list2.add( "HASH" );
					outer.list2.add( "HAVING" );
					outer.list2.add( "HEX" );
					outer.list2.add( "HOUR" );
					outer.list2.add( "IN" );
					outer.list2.add( "INDEX" );
					outer.list2.add( "INSERT" );
					outer.list2.add( "INT" );
					outer.list2.add( "INTEGER" );
					outer.list2.add( "INTERSECT" );
					outer.list2.add( "INTO" );
					outer.list2.add( "IS" );
					outer.list2.add( "JULIAN_DAY" );
					outer.list2.add( "KEY" );
					outer.list2.add( "LIKE" );
					outer.list2.add( "LAND" );
					outer.list2.add( "LCASE" );
					outer.list2.add( "LEFT" );
					outer.list2.add( "LENGTH" );
					outer.list2.add( "LN" );
					outer.list2.add( "LNOT" );
					outer.list2.add( "LOCATE" );
					outer.list2.add( "LOG" );
					outer.list2.add( "LOG10" );
					outer.list2.add( "LOCK" );
					outer.list2.add( "LONG" );
					outer.list2.add( "LONG_VARCHAR" );
					outer.list2.add( "LONG_VARHRAPHIC" );
					outer.list2.add( "LOR" );
					outer.list2.add( "LTRIM" );
					outer.list2.add( "MAX" );
					outer.list2.add( "MICROSECOND" );
					outer.list2.add( "MIDNIGHT_SECONDS" );
					outer.list2.add( "MIN" );
					outer.list2.add( "MINUTE" );
					outer.list2.add( "MIXED" );
					outer.list2.add( "MOD" );
					outer.list2.add( "MODE" );
					outer.list2.add( "MONTH" );
					outer.list2.add( "MONTHNAME" );
					outer.list2.add( "NODENAME" );
					outer.list2.add( "NODENUMBER" );
					outer.list2.add( "NOT" );
					outer.list2.add( "NOW" );
					outer.list2.add( "NULL" );
					outer.list2.add( "NUMERIC" );
					outer.list2.add( "NULLIF" );
					outer.list2.add( "OF" );
					outer.list2.add( "ON" );
					outer.list2.add( "ONLY" );
					outer.list2.add( "OPTION" );
					outer.list2.add( "OR" );
					outer.list2.add( "ORDER" );
					outer.list2.add( "PACKAGE" );
					outer.list2.add( "PARTITION" );
					outer.list2.add( "POSSTR" );
					outer.list2.add( "POWER" );
					outer.list2.add( "PRECISION" );
					outer.list2.add( "PRIMARY" );
					outer.list2.add( "PRIVILEGES" );
					outer.list2.add( "PROGRAM" );
					outer.list2.add( "PUBLIC" );
					outer.list2.add( "REAL" );
					outer.list2.add( "REFERENCES" );
					outer.list2.add( "QUARTER" );
					outer.list2.add( "RADIANS" );
					outer.list2.add( "RAND" );
					outer.list2.add( "REPEAT" );
					outer.list2.add( "REPLACE" );
					outer.list2.add( "RESTRICT" );
					outer.list2.add( "REVOKE" );
					outer.list2.add( "RIGHT" );
					outer.list2.add( "ROLLBACK" );
					outer.list2.add( "ROUND" );
					outer.list2.add( "RRN" );
					outer.list2.add( "RTRIM" );
					outer.list2.add( "SBCS" );
					outer.list2.add( "SECOND" );
					outer.list2.add( "SELECT" );
					outer.list2.add( "SET" );
					outer.list2.add( "SHARE" );
					outer.list2.add( "SIGN" );
					outer.list2.add( "SIN" );
					outer.list2.add( "SINH" );
					outer.list2.add( "SMALLINT" );
					outer.list2.add( "SOME" );
					outer.list2.add( "SOUNDEX" );
					outer.list2.add( "SPACE" );
					outer.list2.add( "SQRT" );
					outer.list2.add( "STDDEV" );
					outer.list2.add( "STRIP" );
					outer.list2.add( "SUM" );
					outer.list2.add( "SYNONYM" );
					outer.list2.add( "TAN" );
					outer.list2.add( "TANH" );
					outer.list2.add( "TABLE" );
					outer.list2.add( "TIME" );
					outer.list2.add( "TIMESTAMP" );
					outer.list2.add( "TIMESTAMP_ISO" );
					outer.list2.add( "TIMESTAMPDIFF" );
					outer.list2.add( "TO" );
					outer.list2.add( "TRANSLATE" );
					outer.list2.add( "TRUNC" );
					outer.list2.add( "UCASE" );
					outer.list2.add( "UNION" );
					outer.list2.add( "UNIQUE" );
					outer.list2.add( "UPDATE" );
					outer.list2.add( "USER" );
					outer.list2.add( "VALUE" );
					outer.list2.add( "VALUES" );
					outer.list2.add( "VARCHAR" );
					outer.list2.add( "VARGRAPHIC" );
					outer.list2.add( "VARIANCE" );
					outer.list2.add( "VIEW" );
					outer.list2.add( "WEEK" );
					outer.list2.add( "WHERE" );
					outer.list2.add( "WITH" );
					outer.list2.add( "WORK" );
					outer.list2.add( "XOR" );
					outer.list2.add( "YEAR" );
					outer.list2.add( "ZONED" );
				  }
				else
				if(nm.equals(Idmg.getMsg(8247)))
				  {
				  	outer.list2.add("*");
				  	outer.list2.add("/");
				  	outer.list2.add("+");
				  	outer.list2.add("-");
				  }
				else
				if(nm.equals(Idmg.getMsg(8249)))
				  {
              	  outer.list2.add(">");
	              outer.list2.add("<");
    	          outer.list2.add(">=");
        	      outer.list2.add("<=");
            	  outer.list2.add("=");
	              outer.list2.add("<>");
        	  	}
			}
		}
		list1MouseEvents (IDMGExpressionBuilder adaptee) {
                outer=adaptee;
                outer=adaptee;
		}
	}	

        // def windowEvents
        static class windowEvents extends WindowAdapter
        {
                private IDMGExpressionBuilder outer;
	
                /**
                 * Closing the window has the same effect as Cancel: a null expression, then hide
                 * and dispose.
                 */
                public void windowClosing(WindowEvent e)
                {
	                outer.expression = null;
        	        outer.setVisible(false);
                	outer.dispose();
                }   
                
                windowEvents (IDMGExpressionBuilder adaptee) {
                        outer=adaptee;
                        outer=adaptee;
                }
        }        // end windowEvents

	// def keyEvents
        static class keyEvents extends KeyAdapter
        {
                private IDMGExpressionBuilder outer;

                /**
                 * Listens on the dialog itself, so F1 is seen only while the dialog holds keyboard
                 * focus and not while a child control does.
                 */
                public void keyPressed(KeyEvent event)
		{
			// Opens a help page other than the one the Help button opens, using the same choice
			// between a fixed page and the parent view.
			if(event.getKeyCode() == KeyEvent.VK_F1)
			{
				if(outer.myParentView == null)
				{
					IDMGHelp.openFileInBrowser("idmvlexb.htm","idmbl03.htm");
				}
				else
				{
					IDMGHelp.openFileInBrowser("idmvlexb.htm",outer.myParentView);
				}
			}
		}
                
                keyEvents (IDMGExpressionBuilder adaptee) {
                        outer=adaptee;
                        outer=adaptee;
                }
        }
}

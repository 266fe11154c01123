/*
 * Paints a cell as text with a raised button drawn at its right edge, and computes the size such a
 * cell needs. The button width is the label's pixel width plus 6, and it is kept in a field that
 * both draw and getPreferredSize overwrite on each call. Text containing newlines is drawn and
 * measured line by line with the getHeight and getWidth helpers; other text is drawn as a single
 * string.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;

import jclass.cell.CellInfo;
import jclass.cell.renderers.StringCellRenderer;

public class IDMGTextFieldWithButtonRenderer extends StringCellRenderer 
{

      private static boolean ivDebug = false ;
      /**
       * Recomputed from the label on each draw or size call, so it reflects only the most recent
       * cell handled.
       */
      private int ivButtonWidth ;
      private int ivButtonHeight = 10 ;


      public IDMGTextFieldWithButtonRenderer()
      {
	      if (ivDebug) System.out.println("IDMGTextFieldWithButtonRenderer constructor called") ;
      }

      public void draw(Graphics g, CellInfo info, Object data, boolean firstPass)
      {
	      if (ivDebug) System.out.println("IDMGTextFieldWithButtonRenderer draw") ;
  	  String theText ;
	  String theLabel ;

	    if (data == null ) 
	    {
	      return ;
	    }
	    // Data must be an IDMGTextFieldWithButtonData; any other non-null object makes this cast
	    // fail.
	    theLabel = new String(((IDMGTextFieldWithButtonData)data).getLabel()) ;
	    if (ivDebug) System.out.println("Label is "+theLabel) ;

	    FontMetrics fm = info.getFontMetrics();
	    ivButtonWidth = fm.stringWidth(theLabel) + 6;

	    // Substitute blanks for a null or empty string
	    theText = ((IDMGTextFieldWithButtonData)data).getText() ;

	    if ((theText == null ) || (theText.length() == 0 ))
	    {
		    theText = new String("   ") ;
	    }

	    if (ivDebug) System.out.println("Text is "+theText) ;
	    Rectangle r = info.getDrawingArea(); // get drawing area

	    g.setFont(info.getFont()); // set the font
	    g.setColor(firstPass ? info.getSelectedForeground()
		    : info.getForeground() ); // set the color.
	    if (theText.indexOf('\n') != -1)
	    {  // if one or more newlines found
	      int beg = 0;
	      int end;
	      int incY = fm.getHeight();
	      int wd = 0;
	      int hg =     // height of all the lines
		getHeight(fm, theText);
	      // The starting y comes from aligning the height of the whole block of lines, and each
	      // later line then steps down by one font height.
	      int y = getAlignedY(incY-4, r.height, hg, info.getVerticalAlignment());
	      int x0 = 0;
	      int align = info.getHorizontalAlignment();
	      while ((end =theText.indexOf('\n', beg)) != -1)
	      {
		String line = theText.substring(beg, end);
		g.drawString(line, getAlignedX(x0, r.width, fm.stringWidth(line), align), y);
		beg = end + 1;
		y += incY;
	      }
	      // print final string
	      String lastLine = theText.substring(beg, theText.length());
	      g.drawString(lastLine, getAlignedX(x0, r.width, fm.stringWidth(lastLine), align), y);
	      }
	    else
	    {  // else do regular draw
	      // The button width is added to the measured text width before aligning, so the text is
	      // placed as if it shared the row with the button.
	      g.drawString(theText, getAlignedX(0, r.width, fm.stringWidth(theText) +
			ivButtonWidth, info.getHorizontalAlignment()),
			getAlignedY(fm.getHeight()-4, r.height, fm.getHeight(), info.getVerticalAlignment()));

	    }

      int bheight = r.height;
	    int bstart = r.width -  ivButtonWidth;

	    // A cell narrower than the button still draws the button from the left edge instead of at
	    // a negative x.
	    if (bstart < 0) bstart = 0;
	    g.setColor(Color.lightGray);
	    g.fill3DRect(bstart, 0, ivButtonWidth, bheight, true);
	    g.setColor(Color.black);
	    // The label is inset 3 pixels, which is half of the 6 pixels of padding added to its
	    // width.
	    g.drawString(theLabel, bstart+3,
		    getAlignedY(bheight-4, r.height, getHeight(fm,theLabel), info.getVerticalAlignment()));
	    g.setColor(Color.gray);
	    // Two nested outlines give the button its bevel: the outer one in gray, and the inner one,
	    // one pixel in, in light gray.
	    for (int i = 0; i < 2; i++)
	    {
		    g.draw3DRect(i+bstart, i, ivButtonWidth-2*i, bheight-2*i, true);
		    g.setColor(Color.lightGray);
	    }
  }


   public int getHeight(FontMetrics fm, String str)
   {
     if (str == null || str.length() == 0) {
       return 0;
     }
     // The line count is one more than the number of newlines, so "a\nb" with a 12-pixel font
     // gives 2 * 12 = 24.
     int hg = 1, len = str.length();
     for (int i = 0; i < len; ++i) {
       if (str.charAt(i) == '\n') ++hg;
     }
     return hg * fm.getHeight();
   }


   public int getWidth(FontMetrics fm, String str)
   {
     if (str == null || str.length() == 0) {
       return 0;
     }
     if (str.indexOf('\n') != -1)
     {  // if one or more newlines
       // find max width for lines
       int beg = 0;
       int end;
       int wd = 0;
       // Tracks the widest line seen so far; the text after the last newline is checked separately
       // after the loop.
       while ((end =str.indexOf('\n', beg)) != -1)
       {
	 wd = Math.max(wd, fm.stringWidth(str.substring(beg, end)));
	 beg = end + 1;
       }
       // check final string
       wd = Math.max(wd, fm.stringWidth(str.substring(beg, str.length())));
       return wd;
     }
     else {
       return fm.stringWidth(str);
     }
   }

    

	public Dimension getPreferredSize(CellInfo info, Object data)
  	{
    	String str ;
		String theText ;

		if (data == null) 
		{
			return(new Dimension(0,0)) ;
		}

		str = new String(((IDMGTextFieldWithButtonData)data).getLabel()) ;

		FontMetrics fm = info.getFontMetrics();

		ivButtonWidth = fm.stringWidth(str) + 6;

		theText = ((IDMGTextFieldWithButtonData)data).getText() ;


		if ((theText == null ) || (theText.length() == 0 ))
		{
		  theText = new String("") ;
		}

		int x=0, y=0;
		if (theText.indexOf('\n') != -1)
		{  // if one or more newlines
			x = getWidth(fm, theText) + ivButtonWidth;
			y = getHeight(fm, theText);
		}
		else
		{  // else do regular calc
			// Single-line text gets 2 pixels of width padding and 6 of height padding; for
			// example, text 50 pixels wide with a label 20 wide gives 50 + 2 + 26 = 78.
			x = fm.stringWidth(theText) + 2;
		  y = fm.getHeight() + 6;
		}

		return(new Dimension(x+ivButtonWidth, y));


	}
}

/*
 * Draws a choice cell as the selected item's text plus a drop-down button with a triangular arrow
 * at the right edge, and works out a preferred cell size. draw paints the text first, as one line
 * or line by line when the item holds newlines, then paints the button over the rightmost
 * ivButtonWidth pixels. getPreferredSize uses getWidth and getHeight to measure multi-line text
 * and keeps ivMaxWidth across calls, so the width it reports never shrinks for a given renderer
 * instance.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;

import jclass.cell.CellInfo;
import jclass.cell.renderers.StringCellRenderer;

/**
 * The table cell renderer for IDMGChoiceData data.
 */

public class IDMGChoiceRenderer extends StringCellRenderer
{

    private static boolean ivDebug = false;

    private int ivButtonWidth = 20;
    private int ivButtonHeight = 20;
    /**
     * ivMaxWidth is never reset, so each preferred width is at least as wide as every earlier one;
     * ivMaxHeight is reset to ivButtonHeight on each getPreferredSize call.
     */
    private int ivMaxWidth = 0 ;
    private int ivMaxHeight = 0 ;


    public IDMGChoiceRenderer()
    {
        super();

        if (ivDebug) {
            System.out.println("IDMGChoiceRenderer constructor called");
        }
    }


    public void draw(Graphics g, CellInfo cinfo, Object value, boolean draw3d)
    {
        // A null value or an empty selected item draws nothing at all, not even the button.
        if (value == null) {
            return;
        }

        // value must be an IDMGChoiceData; any other type throws ClassCastException here.
        String display = ((IDMGChoiceData)value).getSelectedItem();
        if (display == null || display.length() == 0) {
            return;
        }

        FontMetrics fm = cinfo.getFontMetrics();
        Rectangle area = cinfo.getDrawingArea();
        g.setFont(cinfo.getFont());
        g.setColor(draw3d ? cinfo.getSelectedForeground() :
                                       cinfo.getForeground());
        int x;
        int y;
        int newlineIndex;

        // If a newline exists in the value, draw as one or more lines

        if (display.indexOf('\n') != -1) {

            int lineheight = fm.getHeight();
            int startIndex = 0;
            // The first baseline is aligned from the height of the whole block (line count times
            // font height), so the lines are placed as a group, each one a font height below the
            // last.
            y = getAlignedY(lineheight-4, area.height, getHeight(fm, display),
                    cinfo.getVerticalAlignment());

            int align = cinfo.getHorizontalAlignment();
            while ((newlineIndex = display.indexOf('\n', startIndex)) != -1) {
                String line = display.substring(startIndex, newlineIndex);
                x = getAlignedX(0, area.width, fm.stringWidth(line), align);
                g.drawString(line, x, y);
                startIndex = newlineIndex + 1;
                y += lineheight;    // move ypos down
            }

            // The rest of the display
            String line = display.substring(startIndex,
                display.length());
            x = getAlignedX(0, area.width, fm.stringWidth(line), align);
            g.drawString(line, x, y);

        } else {

            // No newlines, so just draw the display
            x = getAlignedX(0, area.width,
                fm.stringWidth(display)+ivButtonWidth,
                cinfo.getHorizontalAlignment());
            y = getAlignedY(fm.getHeight()-4, area.height, fm.getHeight(),
                cinfo.getVerticalAlignment());
            g.drawString(display, x, y);

    }

    // paint the select button
    int xoff = area.width - ivButtonWidth ;
    // The button spans the full cell height, flush right; a 100 by 20 cell gives a button from x
    // 80 to 100.
    int yoff = area.height ;

    g.setColor(Color.gray);
    int i;
    for (i = 0 ; i < 2 ; i++) {
        // The first pass fills a raised gray rectangle; the second fills a lightGray one inset one
        // pixel on each side, leaving a gray outline around a lightGray face.
        g.fill3DRect(xoff + i, i, ivButtonWidth - 2*i, yoff - 2*i, true);
        g.setColor(Color.lightGray);
    }
    // draw an arrow
    int arrowLen = 10;
    // From here yoff only shapes the arrow, so tall cells keep an arrow at most 16 pixels high
    // near the top.
    if (yoff > 30)
        yoff = 30;  // just use the top
    int half_width = ivButtonWidth/2;
    g.setColor(Color.black);
    int[] xpoints = { xoff + half_width - (arrowLen/2),
                      xoff + half_width,
                      xoff + half_width + (arrowLen/2)};
    // With the 20-pixel button the triangle spans xoff+5 to xoff+15, base at y 7 and tip at
    // yoff-7: 13 for a 20-pixel cell, 23 for any cell 30 or more high.
    int[] ypoints = { 7, yoff - 7, 7 };
    g.fillPolygon(xpoints, ypoints, 3);

    }



    /**
     * Counts the number of lines of text in the specified String.
     * Each line is separated by a newline character.
     */

    public int getHeight(FontMetrics fm, String value)
    {
        if (value == null || value.length() == 0) {
            return 0;
        }
        // The result is a pixel height, not a line count: lines are one more than newlines, so
        // "a\nb" gives 2 times fm.getHeight().
        int count=1;
        for (int i=0; i<value.length(); i++) {
            if (value.charAt(i) == '\n') {
                count++;
            }
        }
        return (fm.getHeight() * count);
    }

    /**
     * The width of the value is the longest string found in two or more
     * lines of text separated by newline characters
     */
    public int getWidth(FontMetrics fm, String value)
    {
        if (value == null || value.length() == 0) {
            return 0;
        }
        if (value.indexOf('\n') != -1) {
            int startIndex = 0;
            int newlineIndex;
            int maxwidth   = 0;

            // For "ab\ncdef" the loop measures "ab" and the step after it measures "cdef",
            // returning the larger width.
            while ((newlineIndex = value.indexOf('\n', startIndex)) != -1) {
                maxwidth = Math.max(maxwidth, fm.stringWidth(
                    value.substring(startIndex, newlineIndex)));
                startIndex = newlineIndex + 1;
            }
            maxwidth = Math.max(maxwidth, fm.stringWidth(
                    value.substring(startIndex, value.length())));

            return maxwidth;
        }
        return fm.stringWidth(value);
    }

     public Dimension getPreferredSize(CellInfo cinfo, Object value)
     {
         ivMaxHeight = ivButtonHeight ; //initialize Height to the button height

         // A null value returns the width remembered from earlier calls with the button height.
         if (value == null)
             return new Dimension(ivMaxWidth, ivMaxHeight);

         if (ivDebug) {
             System.out.println( "class name: " + value.getClass().getName() );
         }

         String display = ((IDMGChoiceData)value).getSelectedItem();
         if (ivDebug) {
             System.out.println( "display: " + display );
         }

         if (display == null || display.length() == 0) {
              return new Dimension(ivMaxWidth, ivMaxHeight);
         }

         FontMetrics fm = cinfo.getFontMetrics();

         int w;
         int mw=0;
         int mh=0;

         // get preferred width
         if (display.indexOf('\n') == -1) {  // a single choice managed in the main cell
             IDMGChoiceData idata = (IDMGChoiceData)value;
             // Width is sized for the widest of all items, not just the selected one, so choosing
             // another item needs no wider cell; item widths 40 and 60 give w = 60 + 25 = 85.
             for (int i = 0 ; i < idata.getItemCount(); i++) {
                 int wi = fm.stringWidth(idata.getItem(i));
                 if (mw < wi) mw = wi;
             }
             w = mw + (ivButtonWidth+5);  // assume the biggest choice width will be needed
         }
         else {  // multi-line display
             mw = getWidth(fm, display);
             w = mw + ivButtonWidth;
         }
         mh = getHeight(fm, display);
         if (ivMaxWidth < w) ivMaxWidth = w;
         // Height is the text height or the button height, whichever is larger; one 15-pixel line
         // still gives 20.
         if (ivMaxHeight < mh) ivMaxHeight = mh;

         if (ivDebug) {
            System.out.println("getPreferredSize: " + ivMaxWidth + ", " + ivMaxHeight);

         }

         return new Dimension(ivMaxWidth, ivMaxHeight);
     }
 }

/*
 * Renders a small subset of HTML in an AWT panel, with links that show a pop-up text while
 * pressed. drawString is the one layout routine: it splits the text into words, tags and entities,
 * wraps them against a right boundary, and moves the shared fields posX, posY, maxWidth and
 * fontMetrics as it draws. paint runs it into a cached offscreen image and, on that pass only,
 * records a rectangle for each link word in allLinks; getPreferredSize and getDisplaySize run it
 * on scratch graphics just to measure. mouseMoved hit-tests the recorded rectangles to pick
 * whichLink and show a hand cursor, mousePressed shows that link's text from allLinkMessages in a
 * pop-up sized by another measuring pass, and mouseReleased hides it. Because every pass shares
 * the layout fields, a measuring pass leaves them describing its own text.
 */
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.ScrollPane;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.text.BreakIterator;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.Vector;

class IDMGHtmlTextPanel extends Panel implements MouseMotionListener, MouseListener
{
  /**
   * Cursor restored by mouseMoved whenever the pointer is not over a link; the setCursor override
   * keeps it current, while mouseMoved shows the hand through super.setCursor so the hand never
   * replaces it.
   */
  private Cursor originalCursor = this.getCursor();

  public void mouseClicked(MouseEvent e){}
  public void mouseEntered(MouseEvent e){}
  public void mouseExited(MouseEvent e){}
  /**
   * Acts only when the last mouseMoved left whichLink at an anchor index; the pop-up and its
   * owning Frame are created on the first press and reused afterwards.
   */
  public void mousePressed(MouseEvent e){
    int x = e.getX();
    int y = e.getY();
    if (popWindow == null)
       popWindow = new IDMGPopUpWindow(new Frame());
    if (whichLink > -1){
        IDMGAnchor anchor = ((IDMGAnchor)allLinks.elementAt(whichLink));

        int movex,movey;
        // The anchor's index was numOfLinks-1 when it was drawn, so the nth link in the text
        // (counting from 0) shows allLinkMessages[n], the nth file read by loadUrl.
        int msgIndex = anchor.getMsgIndex();
        String msg = allLinkMessages[msgIndex];
        popWindow.setHtmlText(msg);

          // A throwaway 5x5 image supplies a Graphics with the default HTML font so the message
          // can be measured at width 300; this pass overwrites this panel's layout fields but
          // leaves allLinks alone.
          Graphics g = this.createImage(5,5).getGraphics();
          g.setFont(Idmg.getDefaultHTMLFont());
          Dimension size = getDisplaySize(g,msg,300,popWindow.getInsets());
          g.dispose();

          Point p = this.getLocationOnScreen();
          // Places the pop-up 10 pixels right of and below the pointer in screen coordinates:
          // panel at screen (100,200) and a press at (30,40) gives (140,250).
          movex = p.x + x + 10;
          movey = p.y + y + 10;

        popWindow.reshape(movex,movey,size.width,size.height);
        popWindow.show();
    }
  }

  public void mouseReleased(MouseEvent e){
    // The pop-up stays visible only while the button is held.
    if (popWindow != null)
        popWindow.hide();
  }
  public void mouseDragged(MouseEvent e){}
  public void mouseMoved(MouseEvent e){
    int x = e.getX();
    int y = e.getY();
    IDMGAnchor anchor = new IDMGAnchor(this);
    int i;
    // Cleared on every move so a press away from all links does nothing; the first anchor that
    // matches wins.
    whichLink = -1;
    for (i = 0; i< allLinks.size(); i++){
               anchor = ((IDMGAnchor)allLinks.elementAt(i));
               // Anchors are stored with y at the text baseline, so testing y-2+lineHeight accepts
               // pointer rows from lineHeight-2 pixels above the baseline to 2 pixels below it:
               // with baseline 20 and lineHeight 15, rows 7 through 21 hit.
               if (anchor.contains(x,y - 2 + lineHeight)){
                    super.setCursor(new Cursor(Cursor.HAND_CURSOR));
                    whichLink = i;
                    return;
               }
    }
    super.setCursor(originalCursor);
  }

  /**
   * Link starts are matched as a prefix of the upper-cased token, so attributes after HREF are
   * accepted; the second form allows two spaces after A. The other tags and entities are matched
   * whole, ignoring case.
   */
  private final String BEGINLINK="<A HREF";
  private final String BEGINLINK2="<A  HREF";
  private final String ENDLINK="</A>";
  private final String BEGINBOLD="<B>";
  private final String ENDBOLD="</B>";
  private final String PARA="<P>";
  private final String BEGIN_ORDER_LIST = "<OL>";
  private final String END_ORDER_LIST = "</OL>";
  private final String BEGIN_UNORDER_LIST = "<UL>";
  private final String END_UNORDER_LIST = "</UL>";
  private final String BEGIN_LIST_ITEM = "<LI>";
  private final String END_LIST_ITEM = "</LI>";
  private final String BEGIN_TITLE="<TITLE>";
  private final String END_TITLE="</TITLE>";
  private final String BREAK="<BR>";
  private final String NBSP="&NBSP;";
  private final String LT="&LT;";
  private final String GT="&GT;";

  /**
   * A token equal to one of these marks is drawn pulled back over the space left after the
   * previous word and never triggers a wrap.
   */
  private final String PERIOD=".";
  private final String COMMA=",";
  private final String COLON=":";
  private final String SEMMICOLON=";";
  private final String QUESTION="?";
  private final String QUOTE="'";
  private final String SEMICOLON = ";";
  private final String DASH = "-";

  /**
   * Left at Java's default of 0, which keeps ordered lists distinct from UNORDER in listType.
   */
  private int ORDER;
  private final int UNORDER=1;
  private int LIST_SPACE;
  /**
   * Indent added per list level; bullets and numbers are drawn this far left of the item text.
   */
  private final int BULLET_SPACE=15;
  /**
   * Pixel margins: LEFT is the line start outside lists, TOP plus the font ascent gives the first
   * baseline, and RIGHT and BOTTOM are used only when sizing.
   */
  private int LEFT=4;
  private int RIGHT=4;
  private int TOP=4;
  private int BOTTOM=4;
  /**
   * Added to the font height for every line; the constructor sets it to 1 on OS/2 with a Chinese
   * country locale.
   */
  private int extraLineSpace=0;
  /**
   * When set, getPreferredSize measures the text against this pane's width; while null the
   * preferred size is the current size.
   */
  private ScrollPane scrollPane;
  /**
   * Largest posX reached in the last layout pass, used as the preferred width.
   */
  private int maxWidth;

  private Image offImage;
  /**
   * Text and size the offscreen image was drawn for; paint compares the text by reference, so
   * assigning a new string object forces a redraw even with equal content.
   */
  private String offImageHtmlString;
  private Dimension offImageSize;
  private String htmlString;

  /**
   * One drawn word of a link: x and width span the word, y is its baseline and height is one line;
   * msgIndex selects the message in allLinkMessages, and the panel reads only msgIndex.
   */
  static class IDMGAnchor extends Rectangle{

    private IDMGHtmlTextPanel owner;
    private String msgToDisplay;
    private int msgIndex;

    IDMGAnchor(IDMGHtmlTextPanel owner){
      super();
      this.owner = owner;
    }


    IDMGAnchor(IDMGHtmlTextPanel owner, String msg){
      super();
      this.owner = owner;
      msgToDisplay = msg;
    }
    IDMGAnchor(IDMGHtmlTextPanel owner, int msgIndex, int x,int y, int w, int h){
       super(x,y,w,h);
       this.owner = owner;
       this.msgIndex = msgIndex;
    }
    /**
     * Copies bounds, message and index from another anchor.
     */
    IDMGAnchor(IDMGHtmlTextPanel owner, IDMGAnchor anchor){
       super(anchor.x, anchor.y, anchor.width, anchor.height);
       this.owner = owner;
       this.msgToDisplay = anchor.getMessage();
       this.msgIndex = anchor.getMsgIndex();
    }
    public String getMessage(){
        return(msgToDisplay);
    }
    public void setMessage(String msg){
        msgToDisplay = msg;
    }
    public void setMsgIndex(int msgIndex){
      this.msgIndex = msgIndex;
    }
    public int getMsgIndex(){
      return msgIndex;
    }


  }

  /**
   * Anchors in drawing order; cleared and refilled only during a paint pass that rebuilds the
   * offscreen image.
   */
  private Vector allLinks;

  /**
   * posY is the current baseline and posX is where the next token starts.
   */
  private int posY;
  private int posX;
  private int lineHeight;
  private int lineWidth;
  private int oneSpaceLength;
  /**
   * listPos is the x where list item text starts, 0 outside lists.
   */
  private int listPos;
  private int bulletSpace;
  /**
   * Starts at 1 and grows with each open list; the list opened at level d keeps its type and next
   * number at index d of listType and orderListNum, so the 10-slot arrays hold nine nested levels.
   */
  private int listDepth;
  /**
   * Count of link start tags seen so far in the current pass.
   */
  private int numOfLinks;
  /**
   * Width of "?" reserved at the end of a line so punctuation after a word still fits.
   */
  private int punctuationWidth;

  /**
   * Index into allLinks of the anchor under the pointer, or -1.
   */
  int whichLink = -1;
  /**
   * Text shown for each link, indexed by link order; loadUrl fills one slot per anchor file, up to
   * 50.
   */
  String[] allLinkMessages;
  /**
   * True only for paint's rebuild pass, so measuring passes lay out text without adding anchors.
   */
  boolean isChangeLinks = false;
  /**
   * Set for the first word of a link and after a wrap, so its underline starts at the word; later
   * words extend the underline back over the preceding space.
   */
  boolean isFirstLinkWord;

  boolean isList, isLink;
  /**
   * Next number per list level, and ORDER or UNORDER per level.
   */
  int[] orderListNum, listType;

  /**
   * Formats list item numbers for the default locale.
   */
  NumberFormat nf;
  FontMetrics fontMetrics;
  IDMGPopUpWindow popWindow;

  /**
   * Cache for getPreferredSize, valid while htmlString is the same object and the scroll pane
   * keeps its size.
   */
  private Dimension lastPreferredSize;
  private String oldHtmlString;
  private int oldParentWidth, oldParentHeight;

  /**
   * Starts at 165x375 with no layout manager and a single-space text so paint always has a string;
   * the panel listens to its own mouse events to track links.
   */
  IDMGHtmlTextPanel(){
    allLinkMessages = new String[50];
    allLinks = new Vector();
    orderListNum = new int[10];
    listType = new int[10];
    setFont(Idmg.getDefaultHTMLFont());
    this.setLayout(null);
    this.resize(165,375);
    this.htmlString = " ";
    addMouseListener(this);
    addMouseMotionListener(this);
    nf = NumberFormat.getNumberInstance(Locale.getDefault());
    if (System.getProperty("os.name").equals("OS/2") &&
        (Locale.getDefault().getCountry()).equals("CN")){
      this.extraLineSpace = 1;
    }
  }
  IDMGHtmlTextPanel(String fileName){
    this();
    loadUrl(fileName);
  }
  public void setScrollPane(ScrollPane scrollpane){
        this.scrollPane = scrollpane;
  }
   public int getLeftMargin(){
      return LEFT;
   }
   public int getRightMargin(){
      return RIGHT;
   }
   public int getTopMargin(){
      return TOP;
   }
   public int getBottomMargin(){
      return BOTTOM;
   }
   public void setMargin(int left, int right, int top, int bottom){
      LEFT = left;
      RIGHT = right;
      TOP = top;
      BOTTOM = bottom;
   }
   /**
    * Overrides the older insets() method that getInsets relies on, so the panel reports no insets;
    * spacing comes from LEFT, RIGHT, TOP and BOTTOM instead.
    */
   public Insets insets(){
      return new Insets(0,0,0,0);
   }
   public int getLineHeight(){
     return lineHeight;
   }
   public String getHtmlText(){
     return htmlString;
   }
   public void loadHtmlText(String mystring){
      // Only replaces the text; no repaint is requested and link messages are not reloaded, so
      // links keep the messages from the last loadUrl.
      htmlString = mystring;
   }
   public void loadUrl(String aString){
      // Paths are resolved against Idmg.htmlDir; the nth anchor file name read by IDMGHtmlRender
      // becomes the message for the nth link.
      String tempStr = Idmg.htmlDir + aString;
      IDMGHtmlRender htmlRender = new IDMGHtmlRender(tempStr);
      this.htmlString = htmlRender.getHtmlText();
      Vector anchorFiles = (Vector)htmlRender.getAnchorFileNames().clone();
      for( int i=0; i<anchorFiles.size(); i++){
         String aFileName = Idmg.htmlDir + (String)anchorFiles.elementAt(i);
         allLinkMessages[i] = htmlRender.readFile(aFileName);
      }
      // invalidate lets the container ask getPreferredSize again for the new text.
      this.invalidate();
      this.repaint();
   }
   /**
    * Skips the default background clear, since paint covers the area with the offscreen image.
    */
   public void update(Graphics g) { paint(g); }
   public void paint(Graphics mainG) {

       // On Windows, when inside IDMGHtmlScrollTextPanel, the clip is widened to the viewport plus
       // both scrollbar sizes; the length test guards substring(0,7).
       if (System.getProperty("os.name").length() > 7) {
           if (System.getProperty("os.name").substring(0, 7).equals("Windows")) {

               if (getParent() instanceof IDMGHtmlScrollTextPanel) {
                   Rectangle clip = mainG.getClipBounds();
                   Dimension size = ((IDMGHtmlScrollTextPanel) getParent()).getViewportSize();
                   mainG.setClip(clip.x, clip.y, size.width + ((IDMGHtmlScrollTextPanel) getParent()).getVScrollbarWidth(),
                                                  size.height+((IDMGHtmlScrollTextPanel)getParent()).getHScrollbarHeight());
               }
           }
       }

      Dimension size = getSize();
      // On the first paint offImageHtmlString is null, so the test succeeds before offImageSize is
      // read.
      if (offImageHtmlString != htmlString || offImageSize.width != size.width
          || offImageSize.height != size.height){
         offImage = createImage(size.width,size.height);
         Graphics g = offImage.getGraphics();
         g.setFont(Idmg.getDefaultHTMLFont());
         // This pass rebuilds allLinks, so any old pointer index is dropped.
         isChangeLinks = true;
         whichLink = -1;
         g.setColor(getBackground());
         g.fillRect(0,0,size.width,size.height);
         g.setColor(getForeground());
         // Lays out against the full panel width; RIGHT is not subtracted here.
         drawString(g, size.width, htmlString);
         g.dispose();
         offImageHtmlString = htmlString;
         offImageSize = size;
      }
      mainG.drawImage(offImage,0,0,null);
   }
   /**
    * Outside Japanese and Chinese locales tokens come from line breaks, so each is a word with its
    * trailing space; in those locales each character is a token so lines can wrap anywhere.
    */
   public void drawString(Graphics g, int right_boundary, String myString){
      boolean isTitle=false;
      BreakIterator bi;

      if ((!Locale.getDefault().getLanguage().equals("ja")) &&
          (!Locale.getDefault().getLanguage().equals("zh")))
        bi = BreakIterator.getLineInstance();
      else
        bi = BreakIterator.getCharacterInstance();

      bi.setText(myString);
      int p1=0;
      int p2=0;
      boolean end=false;
      String printWord;

      fontMetrics = g.getFontMetrics();
      lineHeight = fontMetrics.getHeight() + this.extraLineSpace;
      oneSpaceLength = fontMetrics.stringWidth(" ");
      punctuationWidth = fontMetrics.stringWidth(QUESTION);

      lineWidth = right_boundary;

      if (isChangeLinks)
         allLinks.removeAllElements();
      // Resets the layout state so each pass starts at the top-left with no open list or link.
      listDepth = 1;
      bulletSpace = BULLET_SPACE;
      listPos = 0;
      isList = false;
      posX = LEFT;
      posY = TOP + fontMetrics.getAscent();
      numOfLinks = 0;
      isLink = false;
      maxWidth = 0;

      int mark = 0;
      String lineStr="";
      while (!end){             // for each word in Html String

         // After p2 was moved past a tag or entity, the iterator may still sit at or before the
         // new p1, so it is stepped until it passes p1; when it runs out, the last token ends at
         // the string's end.
         p1 = p2;
         p2 = bi.current();
         while(p2<=p1 && !end){
            if (bi.next() ==BreakIterator.DONE) {
               p2 = myString.length();
               end = true;
            }
            else
               p2 = bi.current();
         }

         // trim drops the trailing space a line segment keeps.
         printWord = myString.substring(p1,p2).trim();

         // A token starting with '<' is stretched or cut to end just after the next '>', one
         // starting with '&' just after the next ';'; other words are cut before an embedded '<'
         // or '&'. Example: the segment "<B>Hi" yields "<B>", and the next round "Hi".
         if (printWord.indexOf("<")==0){
             if (myString.indexOf(">",p1)>p1)
                p2 = myString.indexOf(">",p1)+1;
         }
         else if (printWord.indexOf("&")==0){
             if (myString.indexOf(";",p1)>p1)
                p2 = myString.indexOf(";",p1)+1;
         }
         else {
            if (printWord.indexOf("<")>0) p2= myString.indexOf("<",p1);
            if (printWord.indexOf("&")>0) p2= Math.min(p2, myString.indexOf("&",p1));
         }

         // Empty tokens are skipped; tags and entities not matched below, and any text between
         // TITLE tags, draw nothing.
         printWord = myString.substring(p1,p2).trim();
         if (printWord.length()!=0){
           // Text turns blue until the end tag; the incremented count gives this link's anchors
           // the index numOfLinks-1.
           if ((printWord.toUpperCase()).startsWith(BEGINLINK) ||
               (printWord.toUpperCase()).startsWith(BEGINLINK2)){
               isFirstLinkWord=true;
               isLink = true;
               numOfLinks++;
               g.setColor(Color.blue);
              }
            else if (printWord.equalsIgnoreCase(ENDLINK)){
               isLink= false;
               g.setColor(Color.black);
            }
            else if (printWord.equalsIgnoreCase(PARA)){
                    // Ends the line and adds half a line of space; inside a list text resumes at
                    // the item indent.
                    breakLine();
                    posY+= lineHeight/2;
                    if (isList)
                       posX = listPos;
                    else
                       posX = LEFT;
            }
            else if (printWord.equalsIgnoreCase(BEGINBOLD))
               setFace(g,Font.BOLD);

            else if  (printWord.equalsIgnoreCase(ENDBOLD))
               setFace(g,Font.PLAIN);

            else if (printWord.equalsIgnoreCase(BEGIN_ORDER_LIST)){
               breakLine();
               listType[listDepth] = ORDER;
               isList = true;
               orderListNum[listDepth]=1;
               // The outermost list indents by bulletSpace+LEFT and adds half a line above; nested
               // lists add bulletSpace. With LEFT 4 and bulletSpace 15, level-one text starts at
               // 19 and nested text at 34.
               if (listDepth ==1){
                      posY+= lineHeight/2;
                      listPos += (bulletSpace+LEFT);
               }
               else
                   listPos += bulletSpace;
               listDepth++;
            }
            else if (printWord.equalsIgnoreCase(END_ORDER_LIST)){
               breakLine();
               listDepth--;
               // Leaving the outermost list adds the half line below, ends list mode and removes
               // its indent.
               if (listDepth ==1){
                   posY+= lineHeight/2;
                   isList = false;
                   listPos -= (bulletSpace+LEFT);
               }
               else
                 listPos -= bulletSpace;
            }
            else if (printWord.equalsIgnoreCase(BEGIN_UNORDER_LIST)){
               breakLine();
               listType[listDepth] = UNORDER;
               isList = true;
               if (listDepth ==1){
                   posY+= lineHeight/2;
                   listPos = listPos +bulletSpace+LEFT;
               }
               else
                   listPos += bulletSpace;
               listDepth++;
            }
            else if (printWord.equalsIgnoreCase(END_UNORDER_LIST)){
               breakLine();
               listDepth--;
               if (listDepth ==1){
                   posY+= lineHeight/2;
                   isList = false;
                   posX = LEFT;
                   listPos = listPos - (bulletSpace+LEFT);
               }
               else
                 listPos -= bulletSpace;
            }
            else if (printWord.equalsIgnoreCase(BEGIN_LIST_ITEM)){
                   // Right after a list start posX is already LEFT, so breakLine adds no empty
                   // line before the first item.
                   breakLine();
                   posX = listPos;
                   // The marker belongs to the innermost open list at index listDepth-1: an
                   // ordered item draws its number, e.g. "1.", bulletSpace left of the text on the
                   // baseline and bumps the counter; an unordered one draws a 5x5 dot about half
                   // the ascent above the baseline.
                   if (listType[listDepth-1] == ORDER){
                      String orderNum = nf.format(new Integer(orderListNum[listDepth-1]));
                      orderNum = orderNum.concat(".");
                      orderListNum[listDepth-1]++;
                      g.drawString(orderNum,posX-bulletSpace,posY);
                   }
                   else
                       g.fillOval(posX-bulletSpace,posY - fontMetrics.getAscent()/2 - 2,5,5);
            }
            else if (printWord.equalsIgnoreCase(END_LIST_ITEM)){
                // end of a list item needs no layout change
            }
            else if (printWord.equalsIgnoreCase(BREAK))
               breakLine();

            else if (printWord.equalsIgnoreCase(BEGIN_TITLE))
               isTitle=true;

            else if (printWord.equalsIgnoreCase(END_TITLE))
               isTitle=false;

            else if (printWord.equalsIgnoreCase(NBSP)){
               // A non-breaking space moves one space width only if it still fits on the line;
               // otherwise it is dropped.
               if(posX+oneSpaceLength <= lineWidth)
                  posX += oneSpaceLength;
            }
            else if (printWord.equalsIgnoreCase(LT))
               printString(g,"<");

            else if (printWord.equalsIgnoreCase(GT))
               printString(g,">");

            else if ((printWord.charAt(0)!='<')&&(printWord.charAt(0)!='&')&& !isTitle)
               printString(g,printWord);
        }
        // Tracks the widest x after every token, tags included.
        if (maxWidth < posX)
              maxWidth = posX;
      }
   }

   /**
    * Does nothing at the line start, so consecutive breaks such as <BR><BR> give one break, not a
    * blank line. It always returns to LEFT; callers inside lists set posX themselves.
    */
   private void breakLine(){
      if (maxWidth < posX)
             maxWidth = posX;
      if (posX == LEFT)
         return;
      posY+=lineHeight;
      posX = LEFT;
   }
   /**
    * Rebuilds the font from the panel's own font with the given style and refreshes the metrics
    * and space width; lineHeight and punctuationWidth keep their values from the start of the
    * pass.
    */
   private void setFace(Graphics g, int style){
        Font font = this.getFont();
        String name = font.getName();
        int size = font.getSize();
        g.setFont(new Font(name,style,size));
        fontMetrics = g.getFontMetrics();
        oneSpaceLength = fontMetrics.stringWidth(" ");
   }
   
   /**
    * Draws one token, wrapping first if needed, underlines and records it inside a link, then
    * advances posX.
    */
   public void printString(Graphics g, String myString){
        int temp;
        boolean isPunc = false;

         if (myString.equals(PERIOD)||
             myString.equals(COLON)||
             myString.equals(COMMA)||
             myString.equals(QUESTION)||
             myString.equals(QUOTE)||
             myString.equals(SEMICOLON)||
             myString.equals(DASH)){
            isPunc = true;
         }

         if (!isPunc){
            if ((!Locale.getDefault().getLanguage().equals("ja")) &&
                (!Locale.getDefault().getLanguage().equals("zh"))){

               // Wraps unless the word, a following space and room for a punctuation mark all fit:
               // with lineWidth 165, posX 120, space 4 and "?" 7, a 34-pixel word ends at 165 and
               // stays, a 35-pixel word wraps.
               temp = posX+ fontMetrics.stringWidth(myString) +
                      oneSpaceLength + punctuationWidth;

               if (temp > lineWidth){
                  posY += lineHeight;
                  isFirstLinkWord=true;
                  if (isList)
                      posX = listPos;
                  else
                     posX = LEFT;
               }
            }
            else {
               // In Japanese and Chinese only the token's own width must fit.
               temp = posX+ fontMetrics.stringWidth(myString);
               if (temp > lineWidth){
                  posY += lineHeight;
                  isFirstLinkWord=true;
                  if (isList)
                      posX = listPos;
                  else
                     posX = LEFT;
               }
            }
         }

         if (isPunc){
            if ((!Locale.getDefault().getLanguage().equals("ja")) &&
                (!Locale.getDefault().getLanguage().equals("zh"))){
              // Moves back over the space added after the previous word so the mark touches it.
              g.drawString(myString,posX - oneSpaceLength,posY);
            }
            else {
               g.drawString(myString,posX,posY);
            }
         }
         else
            g.drawString(myString,posX,posY);

        if (isLink){
            int strW = fontMetrics.stringWidth(myString);
            // The underline sits 2 pixels below the baseline.
            if (isFirstLinkWord)
              g.drawLine(posX, posY+2,strW+posX, posY+2);
            else
              g.drawLine(posX-oneSpaceLength,posY+2,strW+posX,posY+2);
            isFirstLinkWord = false;
            // One anchor per drawn word, so a link of several words has several anchors sharing
            // one index.
            if ( isChangeLinks)
              allLinks.addElement(new IDMGAnchor(this,numOfLinks-1,posX,posY,strW,lineHeight));
        }

        if ((!Locale.getDefault().getLanguage().equals("ja")) &&
            (!Locale.getDefault().getLanguage().equals("zh"))){
        //For non-CS
           if (myString.endsWith(DASH)){
             posX += fontMetrics.stringWidth(myString);
           } else {
             posX += fontMetrics.stringWidth(myString) + oneSpaceLength;
           }
        }
        else {
        //for CS
          posX += fontMetrics.stringWidth(myString);
        }

   }

   /**
    * Measures message without touching allLinks, wrapping at width less RIGHT and the horizontal
    * insets; height is the last baseline plus descent, BOTTOM and vertical insets. With width 300,
    * zero insets and RIGHT 4, text wraps at 296 and the returned width is 304.
    */
   public Dimension getDisplaySize(Graphics g, String message, int width, Insets insets){
      isChangeLinks = false;
      drawString(g,(width - RIGHT - insets.left - insets.right),message);
      return new Dimension(width+insets.left+insets.right+RIGHT,
                           posY+fontMetrics.getDescent()+BOTTOM+insets.top+insets.bottom);
   }

   /**
    * Without a scroll pane the current size is returned; otherwise the cached result is reused
    * until the text object or the pane size changes.
    */
   public Dimension getPreferredSize(){
      if (scrollPane == null)
          return getSize();

      if (lastPreferredSize != null && htmlString == oldHtmlString &&
          oldParentHeight == scrollPane.getSize().height && oldParentWidth == scrollPane.getSize().width)
          return lastPreferredSize;

      Graphics g = this.createImage(5,5).getGraphics();
      g.setFont(Idmg.getDefaultHTMLFont());
      int right_boundary, lower_boundary;

      isChangeLinks = false;

      // Usable width is the pane width less twice its left inset.
      right_boundary = scrollPane.getSize().width - 2*scrollPane.getInsets().left;
      lower_boundary = scrollPane.getSize().height - scrollPane.getInsets().top
                       -scrollPane.getInsets().bottom-BOTTOM;

      drawString(g,right_boundary,htmlString);
      // If the text overflows the pane vertically, a vertical scrollbar will take room, so the
      // text is measured again that much narrower.
      if (posY+BOTTOM > lower_boundary){
          isChangeLinks = false;
          drawString(g,right_boundary - scrollPane.getVScrollbarWidth(),htmlString);
      }

      g.dispose();
      // Width is the widest line reached, height the last baseline plus descent and BOTTOM.
      lastPreferredSize = new Dimension(maxWidth,posY + fontMetrics.getDescent() + BOTTOM);
      oldParentWidth = scrollPane.getSize().width;
      oldParentHeight = scrollPane.getSize().height;
      oldHtmlString = htmlString;
      return lastPreferredSize;
   }

  public void setCursor(Cursor newOriginal){
    // Also records the cursor as the one restored after the pointer leaves a link.
    super.setCursor(newOriginal);
    originalCursor = newOriginal;
  }


}

/*
 * Holds the GUI's process-wide settings and shared helpers as static state. init() runs at most
 * once, guarded by the initialized flag. It reads system properties to fix the product, images and
 * HTML directories and the blink and status factors, then loads the message and image bundles and
 * creates the collator, the locale-dependent fonts and the number formatters. getImagesList and
 * getProdDir call init when their field is still null; the other getters just return whatever init
 * or a setter has stored. Integer constants are turned into resource keys by getMsg, the trace log
 * is kept in idmg.log under user.dir, and collation keys drive the sorting helpers.
 */
import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Image;
import java.awt.List;
import java.awt.TextField;
import java.beans.PropertyVetoException;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.text.CollationKey;
import java.text.Collator;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.Date;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.TimeZone;
import java.util.Vector;

import symantec.itools.awt.MultiList;

/**
   Intelligent Miner for Data GUI class.
*/

public class Idmg
{

   public static boolean NOAPI   = false;
   /**
    * Starts at 300 and is replaced in init by the BLINK_RATE system property when that is set;
    * init's printout reports the value in ms.
    */
   public static int BLINK_RATE  = 300;
   /**
    * Lower bound that init applies to BLINK_RATE: a property value of 10 is raised to 30, while
    * 500 is kept.
    */
   public static int MIN_BLINK_RATE = 30;
   /**
    * Starts at 3 and is replaced in init by the FULLSTATUS_FACTOR property; an unparseable value
    * or anything below 1 becomes 1.
    */
   public static int FULLSTATUS_FACTOR = 3;

   /**
    * Three distinct codes, 0 through 2, that form one choice set; none of them is read inside this
    * class.
    */
   public static final int IDM_NO_OVERWRITE = 0;
   public static final int IDM_OVERWRITE = 1;
   public static final int IDM_APPEND_TO_TABLE = 2;

   /**
    * Five distinct codes, 0 through 4, that form one set of update kinds; none of them is read
    * inside this class.
    */
   public static final int NO_UPDATE = 0;
   public static final int ADD_OBJECT = 1;
   public static final int REMOVE_OBJECT = 2;
   public static final int CHANGE_OBJECT = 3;
   public static final int NEW_MINING_BASE = 4;

   /**
    * YES_RESPONSE and OK_RESPONSE share the value 0, so a caller comparing a response code cannot
    * tell those two apart by number.
    */
   public static final int YES_RESPONSE = 0;
   public static final int OK_RESPONSE = 0;
   public static final int NO_RESPONSE = 1;
   public static final int CANCEL_RESPONSE = 2;
   public static final int RETRY_RESPONSE = 3;

   /**
    * Four view codes, 0 through 3, each a distinct value.
    */
   public static final int LARGE_ICON = 0;
   public static final int SMALL_ICON =1;
   public static final int LIST_VIEW =2;
   public static final int DETAILS_VIEW =3;


   /**
    * Five ordering codes, 0 through 4, each a distinct value.
    */
   public static final int BY_NAME = 0;
   public static final int BY_TYPE = 1;
   public static final int BY_COMMENT = 2;
   public static final int BY_CREATED_DATE = 3;
   public static final int BY_UPDATED_DATE = 4;

        // set from the IDM_LOCAL_MODE property in init()
  public static boolean LOCAL_MODE = false;

   //--------------------------------------------------------------------------
   protected static ListResourceBundle msgs = null;
   /**
    * Loaded by init through ResourceBundle.getBundle. It stays null if that load fails, and
    * because init never runs twice it then stays null for the life of the process.
    */
   protected static IDMGImagesBundle imagesList = null;

   /**
    * Created only in setAppFrame, so it is null until a frame has been supplied.
    */
   protected static IDMGMediaTracker mediaTracker = null;
   /* package */ static IDMGPreferences preferences = null;

   /**
    * Always ends with File.separator once init has run, so init can append "nls", "images" or
    * "html" straight onto it.
    */
   protected static String prodDir = null;
   /**
    * Set by init to the locale's images folder, or to prodDir's images folder when that is absent;
    * it always ends with a separator.
    */
   protected static String imagesDir = null;
   /**
    * Chosen the same way as imagesDir but with the "html" folder, and it also ends with a
    * separator.
    */
   protected static String htmlDir = null;
   /**
    * Null when Collator.getInstance failed; every collation helper below then returns early or
    * reports equality.
    */
   protected static Collator collator = null;

   /**
    * Assigned by init according to the default locale. A setter call made before init runs is
    * overwritten when init later runs.
    */
   protected static Font defaultFont = null;
   protected static Font defaultBoldFont = null;
   protected static Font defaultHTMLFont = null;
   /**
    * getViewObject casts this frame to IDMGMainPanel, so any frame passed to setAppFrame must be
    * one when view lookups are used.
    */
   protected static Frame appFrame = null;

   /**
    * The mining base the GUI is working on, or null. The two getCurrentMiningBase getters
    * dereference it without a check.
    */
   protected static IDMGObservableMiningBase currentMiningBase = null;

   /**
    * Shared instance built by init that keeps up to 15 fraction digits. Every caller gets the same
    * object, so changing its settings changes formatting everywhere.
    */
   protected static NumberFormat longDecimalFormat = null;
   /**
    * Shared instance built by init that parses only the integer part and formats without fraction
    * digits. It is also handed out to every caller as the same object.
    */
   protected static NumberFormat integerFormat = null;


   //--------------------------------------------------------------------------
   public static void setAppFrame(Frame appFrame) {
     // The frame is stored before the tracker is built, and the tracker receives that frame.
     Idmg.appFrame = appFrame;
     // getImagesList runs init if the image bundle is still null, so a first call to setAppFrame
     // also performs the whole of init before the tracker is created.
     mediaTracker = new IDMGMediaTracker(appFrame, getImagesList());
   }

   //--------------------------------------------------------------------------
    public static Frame getAppFrame() {
	return appFrame;
    }

   //--------------------------------------------------------------------------
    public static IDMGBaseView getViewObject(String name, int type) {
	// Stays null when no frame has been set. Otherwise the lookup is delegated to the main panel's
	// treeView1, and the result is cast to IDMGSettingsView, which fails with ClassCastException
	// for any other view type.
	IDMGSettingsView view = null;
	if (appFrame != null)
	    view = (IDMGSettingsView)((IDMGMainPanel)appFrame).treeView1.getViewObject(name, type);
	return(view);
    }

   //--------------------------------------------------------------------------
   public static IDMGImagesBundle getImagesList() {

      // Triggers init lazily. If the bundle failed to load, init has already run and returns at
      // once, so this keeps returning null.
      if (imagesList == null) init();
      return imagesList;
   }

   //--------------------------------------------------------------------------
   public static IDMGMediaTracker getMediaTracker() {

      // Does not trigger init and returns null until setAppFrame has been called.
      return mediaTracker;
   }

   //--------------------------------------------------------------------------
   public static String getProdDir() {

      // Triggers init lazily, so the product directory is available even before any explicit init
      // call.
      if (prodDir == null) init();
      return prodDir;
   }

   //--------------------------------------------------------------------------
   public static boolean setCurrentObservableMiningBase(IDMGObservableMiningBase miningBase) {
      // Accepts null, which clears the current base; the result is always true.
      currentMiningBase = miningBase;
      return true;
   }

   //--------------------------------------------------------------------------
   public static boolean isMiningBaseLoaded() {
     // The null test on currentMiningBase has to come first, because the two getters checked next
     // dereference it and would throw NullPointerException when nothing is set.
     if (currentMiningBase == null)
       return false;
     if (getCurrentMiningBaseView() == null)
       return false;
     if (getCurrentMiningBase() == null)
       return false;
     
     return true;
   }
   /**
    * Returns the stored wrapper unchanged, null included, so unlike the two getters below it never
    * throws.
    */
   public static IDMGObservableMiningBase getCurrentObservableMiningBase() {
      return(currentMiningBase);
   }

   //--------------------------------------------------------------------------
   public static IDMGMiningBaseView getCurrentMiningBaseView() {
      // Throws NullPointerException when no mining base is set, so callers should check
      // isMiningBaseLoaded first.
      return(currentMiningBase.getMiningBaseView());
   }

   //--------------------------------------------------------------------------
   public static IDMMiningBase getCurrentMiningBase() {
      // Has the same precondition as getCurrentMiningBaseView: a non-null currentMiningBase.
      return(currentMiningBase.getMiningBase());
   }

   //--------------------------------------------------------------------------
   public static NumberFormat getLongDecimalFormatter() {
      // Returns null until init has run.
      return longDecimalFormat;
   }

   //--------------------------------------------------------------------------
   public static NumberFormat getIntegerFormatter() {
      return integerFormat;
   }

   //--------------------------------------------------------------------------
   public static void appendToTraceLog(String text) {
      // add time, date strings
      writeToTraceLog(text, true);
   }

   //--------------------------------------------------------------------------
   public static void replaceTraceLog(String text) {
      // Rewrites the whole log with the text exactly as given, with no timestamp and no newline
      // added.
      writeToTraceLog(text, false);
   }

   //--------------------------------------------------------------------------
   public static void clearTraceLog() {
     // Replaces the entire log with the localized TraceLogEllipsis message, so a cleared log holds
     // that one string instead of being empty.
     Idmg.writeToTraceLog(new String(Idmg.getMessage(Idmg.TraceLogEllipsis)), false);
   }

   //--------------------------------------------------------------------------
   public static String getTraceLog() {
      // Reads the same idmg.log file that writeToTraceLog writes. A missing file gives an empty
      // string with no message shown.
      StringBuffer sb = new StringBuffer("");
      String s;
      String line;

      // The path is built as user.dir, then a separator, then idmg.log, which is exactly the path
      // the writer builds.
      s = new StringBuffer(String.valueOf(System.getProperty("user.dir"))).append(File.separator).append("idmg.log").toString();
      try {
       FileInputStream fIn = new FileInputStream(s);
       InputStreamReader isR = new InputStreamReader(fIn);
       BufferedReader bfR = new BufferedReader(isR);

       // When the reader does not report itself ready, for example on an empty file, nothing is
       // read and the result is "".
       if (bfR.ready()) {
         do {
           line = bfR.readLine();
           // readLine returns null at end of file, which ends the loop.
           if (line == null) break;
           // readLine strips each line terminator and a "\n" is appended instead, so lines that
           // ended in "\r\n" come back ending in "\n".
           sb.append(new StringBuffer(String.valueOf(line)).append("\n").toString());
          } while (line != null);
       }
       // Closing the outer BufferedReader also closes the wrapped reader and file stream.
       bfR.close();
      }
      catch (java.io.FileNotFoundException e) {
      }
      catch (SecurityException e) {
         // On a SecurityException the trace is printed and whatever was read before the failure is
         // still returned.
         e.printStackTrace();
      }
      catch (IOException e) {
         e.printStackTrace();
         // Read errors other than a missing file are reported in a dialog whose message is filled
         // with the log path.
         IDMGException.displayInfoDialog(Idmg.getMsg(Idmg.ErrorReadingTraceLog, s), Idmg.ErrorReadingTraceLog);
      }

      // Holds every line read, each followed by "\n"; it is empty when the file is missing or was
      // never read.
      return sb.toString();
   }

   //--------------------------------------------------------------------------
   public static void writeToTraceLog(String text, boolean append) {
     // In append mode each entry is prefixed with a localized date and time and added to the end
     // of idmg.log. Otherwise the text replaces the whole file unchanged.
     String logText;
     FileOutputStream fos;

     // Only appended entries are timestamped; replacements are written exactly as passed in.
     if(append) {
       // prefix the entry with the current date and time
       Locale currentLocale = Locale.getDefault();
       // Only the language part of the default locale chooses between the two date layouts below.
       String language = currentLocale.getLanguage();
       Date currDate = new Date();
       TimeZone timeZone = TimeZone.getDefault();

       boolean bChinese = false;
       // Both spellings "zh" and "Zh" select the Chinese layout; every other language uses
       // DateFormat.
       if ( language.compareTo("zh") == 0 ||
            language.compareTo("Zh") == 0 )
          bChinese = true;

       // Non-Chinese entries take the form "<short date and time><Colon message> <text>\n", using
       // the default locale and time zone.
       if ( !bChinese ) {
         DateFormat dateFormatter = DateFormat.getDateTimeInstance( DateFormat.SHORT, DateFormat.SHORT, currentLocale );
         dateFormatter.setTimeZone( timeZone );
         String showDate = new String( dateFormatter.format(currDate) );
         logText = new String(new StringBuffer(String.valueOf(showDate)).append(Idmg.getMessage(Idmg.Colon)).append(" ").append(text).append('\n').toString());

       } else {
         // Chinese: year, month and day joined by the localized separator
         String yearStr = Integer.toString( currDate.getYear() + 1900);
         // Date.getMonth counts from 0, so 1 is added to show January as 1. getYear counts from
         // 1900, so the year line above adds 1900.
         String monthStr = Integer.toString( currDate.getMonth() + 1 );
         String dayStr = Integer.toString( currDate.getDate() );
         // The separator comes from the message bundle, so with no bundle loaded it would be the
         // "Unknown message number" text.
         String connStr = Idmg.getMsg(Idmg.MDYSeparator);

         // The date reads year, separator, month, separator, day, followed by a space, with no
         // zero padding, so month 3 appears as "3".
         String showDate = new String(new StringBuffer(String.valueOf(yearStr)).append(connStr).append(monthStr).append(connStr).append(dayStr).append(" ").toString());

         // Only the time uses DateFormat here, in SHORT style and in the default time zone, placed
         // after the hand-built date.
         DateFormat timeFormatter = DateFormat.getTimeInstance( DateFormat.SHORT, currentLocale );
         timeFormatter.setTimeZone( timeZone );
         String showTime = new String( timeFormatter.format(currDate) );

         // The Chinese entry is "<date> <time><Colon message> <text>\n", so both layouts end with
         // a newline.
         logText = new String(new StringBuffer(String.valueOf(showDate)).append(showTime).append(Idmg.getMessage(Idmg.Colon)).append(" ").append(text).append('\n').toString());
       }
     }
     else {
       // Replacement text is copied unchanged, so callers must supply their own line ends.
       logText = new String(text);
     }

     // The path is the same user.dir/idmg.log that getTraceLog reads.
     String s = new StringBuffer(String.valueOf(System.getProperty("user.dir"))).append(File.separator).append("idmg.log").toString();

     try {
      // With append false the stream truncates the file as soon as it opens, before anything is
      // written.
      fos = new FileOutputStream(s, append);
      OutputStreamWriter osW = new OutputStreamWriter(fos);
      BufferedWriter bfW = new BufferedWriter(osW);

      // An empty text writes nothing. With append false the file was already truncated, so
      // replaceTraceLog("") leaves an empty log.
      if (text.compareTo("") != 0)
         bfW.write(logText);
      // Flushing before close pushes the buffered entry to the file.
      bfW.flush();
      bfW.close();
     }
     catch (IOException e) {
       // Any IOException, whether from opening, writing or closing, is reported in a dialog filled
       // with the log path; the entry is then lost.
       IDMGException.displayInfoDialog(Idmg.getMsg(Idmg.ErrorWritingTrace1, s), Idmg.ErrorWritingTrace1);
     }
   }

   //--------------------------------------------------------------------------
    public static String getMsg(int n) {
	// The key is the decimal form of n, so 6051 looks up "6051". A null bundle or a missing key
	// both end in the catch, giving "Unknown message number 6051".
	try {
       return msgs.getString(new Integer(n).toString());
	}
	catch(Exception e) { return(new String("Unknown message number "+n)); }
    }

   //--------------------------------------------------------------------------
    public static String getMessage(int n) {
	// Does the same lookup as getMsg(int) and falls back the same way.
	try { return(msgs.getString(new Integer(n).toString())); }
	catch(Exception e) { return(new String("Unknown message number "+n)); }
    }

   //--------------------------------------------------------------------------
   public static String getMsg(int n, Object p[]) {

      // The bundle text is used as a MessageFormat pattern, with {0}, {1} and so on replaced by
      // p's elements in order.
      try {
            // the resource key is the plain integer, without grouping separators
            String numStr = Integer.toString(n);
        // Exceptions thrown by MessageFormat.format, such as one for a malformed pattern, are
        // caught too and give the "Unknown message number" text.
        return MessageFormat.format(msgs.getString(numStr), p);
      }
      catch(Exception e) {
         return(new String("Unknown message number "+n));
      }
   }

   //--------------------------------------------------------------------------
   public static String getMsg(int n, String p) {
      // Wraps the single argument so it fills {0} of the pattern.
      return getMsg(n, new Object[] {p});
   }

   //--------------------------------------------------------------------------
   public static String getMsg(int n, String p1, String p2) {
      // p1 fills {0} and p2 fills {1}.
      return getMsg(n, new Object[] {p1, p2});
   }

   //--------------------------------------------------------------------------
   public static String getMsg(int n, String p1, String p2, String p3) {
      // p1, p2 and p3 fill {0}, {1} and {2} in that order.
      return getMsg(n, new Object[] {p1, p2, p3});
   }

   //--------------------------------------------------------------------------
    public static Image getImage(String name) {

	// Does not trigger init, so calling it before init throws NullPointerException.
	// ResourceBundle.getObject throws MissingResourceException for an unknown name.
	return ((Image)imagesList.getObject(name));

    }

   //--------------------------------------------------------------------------
   public static Collator getCollator() {
      // May be null, either before init or when creating the collator failed.
      return collator;
   }


   // The purposes of the adjustForNLS function is
   // to adjust the component to a larger size if necessary,
   // and then use this larger size to resize the layout accordingly
   public static void adjustForNLS(Component c) {
      // Starts the recursive pass over c and its whole child tree, passing down the default font's
      // height as measured by c, the default locale's language and the os.name property.
      adjustForNLS(c, c.getFontMetrics(getDefaultFont()).getHeight(),Locale.getDefault().getLanguage(), System.getProperty("os.name"));
   }

   //--------------------------------------------------------------------------
   private static void adjustForNLS(Component c, int defaultFontHeight, String localeLanguage, String osName) {
      int componentHeight;

      // Only the height is compared; the width is kept as it is.
      componentHeight = c.getBounds().height;

      // if the preferred height (based on font) is taller than
      // the current component height, and it's a certain
      // type of component, then adjust size
      if ( ( (c instanceof TextField) || (c instanceof IDMGChoice) ||
           (c instanceof IDMGChoice.AixChoiceBox) || (c instanceof IDMGTextFieldWithButton) ||
           (c instanceof Button && c.getParent() instanceof IDMGTextFieldWithButton) ||
           (c instanceof IDMGSpinner) ) &&
            (componentHeight < c.getPreferredSize().height) ) {

         // The width is saved so that resizing changes only the height.
         int componentWidth;
         componentWidth = c.getBounds().width;

         // on AIX with a Russian locale, text fields get a fixed font
         if (osName.equals("AIX") && localeLanguage.equals("ru")) {
            // Only TextFields get the fixed font; the other matched component types keep their
            // fonts.
            if (c instanceof TextField) {
               // The font is set before the size is taken, so the preferred height read on the
               // next line reflects the new font.
               c.setFont(new Font("Sans Serif", Font.PLAIN, 12));
            }
         }
         // The component becomes exactly its preferred height. For example, a 20-pixel field that
         // prefers 24 becomes 24, while one that is already 30 is left alone because it failed the
         // test above.
         c.setSize( componentWidth, c.getPreferredSize().height);
      }

      // MultiList components get the default font whether or not they were resized.
      if ( c instanceof MultiList ) {
         MultiList ml = (MultiList)c;
         try {
            // If the heading font change is vetoed, the exception skips the cell font line as
            // well, so neither font is set.
            ml.setHeadingFont(getDefaultFont());
            ml.setCellFont(getDefaultFont());
         } catch (PropertyVetoException exc) {
         }
      }

      // Children are adjusted depth-first before the container's own layout is saved.
      if (c instanceof Container) {
         Container container = (Container)c;
         int count = container.getComponentCount();
         for (int i=0; i<count; i++) {
            adjustForNLS(container.getComponent(i), defaultFontHeight, localeLanguage, osName);
         }

         // Saving happens after all children have been resized, so the layout records the enlarged
         // sizes as its starting point.
         if (container.getLayout() instanceof IDMGResizeLayout) {
            ((IDMGResizeLayout) container.getLayout()).saveInitialLayout(container);
         }
      }
   }

   //--------------------------------------------------------------------------
   public static boolean isDBCSonAIX() {
      // Nothing reassigns this variable, so every path that reaches the final return answers
      // false.
      boolean DBCSonAIX = false;

      // The os.name test ignores case, so "aix" and "AIX" both count.
      String osName = System.getProperty("os.name");
      if (!osName.equalsIgnoreCase("AIX"))
         return false;

      // Only Chinese, Japanese and Korean, matched in any case, give true, and then only on AIX.
      String currentLanguage = Locale.getDefault().getLanguage();
      if ((currentLanguage.equalsIgnoreCase("zh")) ||
         (currentLanguage.equalsIgnoreCase("ja")) ||
         (currentLanguage.equalsIgnoreCase("ko")) )
            return true;
      return DBCSonAIX;
   }


   /**
    * Null until init or setDefaultFont has run.
    */
   public static Font getDefaultFont() {
      return Idmg.defaultFont;
   }

   //--------------------------------------------------------------------------
   public static void setDefaultFont(Font defaultFont) {
      // A value set here before init is replaced when init runs.
      Idmg.defaultFont = defaultFont;
   }


   /**
    * Null until init or setDefaultBoldFont has run.
    */
   public static Font getDefaultBoldFont() {
      return Idmg.defaultBoldFont;
   }

   //--------------------------------------------------------------------------
   public static void setDefaultBoldFont(Font defaultBoldFont) {
      // Subject to the same rule: init overwrites a value set before it runs.
      Idmg.defaultBoldFont = defaultBoldFont;
   }

   /**
    * Null until init or setDefaultHTMLFont has run.
    */
   public static Font getDefaultHTMLFont() {
      return Idmg.defaultHTMLFont;
   }

   //--------------------------------------------------------------------------
   public static void setDefaultHTMLFont(Font defaultHTMLFont) {
      // init also assigns this font, so it takes effect only when set after init.
      Idmg.defaultHTMLFont = defaultHTMLFont;
   }

   //--------------------------------------------------------------------------
   public static void sortWithCollKeys( String[] stringArray, boolean ascending ) {
      // primitive sort using CollationKeys
      if ( getCollator() == null )
         return;
      // The two vectors are kept parallel, with collation keys in one and strings in the other,
      // and both stay sorted by addCollatorKey.
      Vector collationKeys = new Vector();
      Vector sortedStrings = new Vector();
      int size = stringArray.length;
      int pos = 0;

      // Each string is insertion-sorted into the vectors, which costs quadratic time. For
      // ["b","a","c"] the vectors become [b], then [a,b], then [a,b,c].
      for ( pos = 0; pos < size; pos++ ) {
         addCollatorKey( stringArray[pos], collationKeys, sortedStrings );
         // Each slot is blanked once its string is consumed. The loop below refills all of them,
         // because the sorted vector ends with the same count as the array.
         stringArray[pos] = "";
      }

      if ( ascending ) {
         pos = 0;
         for ( int i = 0; i < sortedStrings.size(); i ++ ) {
            try {
               // pos fills from index 0 upward, so the ascending result is [a,b,c] for the example
               // above.
               stringArray[pos++] = (String)sortedStrings.elementAt(i);
            } catch (Exception e) {
               System.out.println("Idmg::sortWithCollKeys exception while adding strings to array.");
            }
         }
      }
      else {
         pos = 0;
         // Reading the vector from the end gives descending order, so the example becomes [c,b,a].
         for ( int i = sortedStrings.size()-1; i >= 0; i -- ) {
            try {
               stringArray[pos++] = (String)sortedStrings.elementAt(i);
            } catch (Exception e) {
               System.out.println("Idmg::sortWithCollKeys exception while adding strings to array.");
            }
         }
      }
   }

   //--------------------------------------------------------------------------
   public static void sortWithCollKeys( Vector vec, boolean ascending ) {
      // With no collator the vector is left untouched.
      if ( getCollator() == null )
         return;
      Vector collationKeys = new Vector();
      Vector sortedStrings = new Vector();

      int size = vec.size();

      for ( int pos = 0; pos < size; pos++ ) {
         try {
            // A non-String element makes the cast throw. The element is reported and skipped, and
            // since the vector is cleared afterwards, it is dropped from the result.
            addCollatorKey( (String)vec.elementAt(pos), collationKeys, sortedStrings );
         } catch (Exception e) {
            System.out.println("exception adding collator key!");
         }
      }

      // Clearing happens only after every key is built, so the original contents are still
      // available during the loop.
      vec.removeAllElements();

      if ( ascending ) {
         for ( int i = 0; i < sortedStrings.size(); i ++ ) {
            try {
               vec.addElement( sortedStrings.elementAt(i) );
            } catch (Exception e) {
               System.out.println("Idmg::sortWithCollKeys exception while adding strings to Vector.");
            }
         }
      }
      else {
         for ( int i = sortedStrings.size()-1; i >= 0; i -- ) {
            try {
               vec.addElement( sortedStrings.elementAt(i) );
            } catch (Exception e) {
               System.out.println("Idmg::sortWithCollKeys exception while adding strings to Vector.");
            }
         }
      }
   }

   //--------------------------------------------------------------------------
   public static void sortWithCollKeys( List list, boolean ascending ) {
      // primitive sort using CollationKeys
      if ( getCollator() == null )
         return;
      Vector collationKeys = new Vector();
      Vector sortedStrings = new Vector();

      // Works on the item strings of an AWT List in the same way as the array version.
      int size = list.getItemCount();

      for ( int pos = 0; pos < size; pos++ ) {
         addCollatorKey( list.getItem(pos), collationKeys, sortedStrings );
      }

      // All items are removed and then re-added in sorted order.
      list.removeAll();

      if ( ascending ) {
         for ( int i = 0; i < sortedStrings.size(); i ++ ) {
            try {
               list.add( (String)sortedStrings.elementAt(i) );
            } catch (Exception e) {
               System.out.println("Idmg::sortWithCollKeys exception while adding strings to List.");
            }
         }
      }
      else {
         // Descending order adds the items from the end of the sorted vector.
         for ( int i = sortedStrings.size()-1; i >= 0; i -- ) {
            try {
               list.add( (String)sortedStrings.elementAt(i) );
            } catch (Exception e) {
               System.out.println("Idmg::sortWithCollKeys exception while adding strings to List.");
            }
         }
      }
   }

   //--------------------------------------------------------------------------
   private static void addCollatorKey( String str, Vector colVector, Vector strVector ) {
      // Inserts str and its key at the same index of the two parallel vectors, keeping both in
      // ascending collation order. The vectors must have equal length, since the loop is bounded
      // by strVector but reads colVector.
      boolean inserted = false;
      // With no collator nothing is added. The sort methods check for this first, so their vectors
      // never fall out of step with the input.
      Collator coll = getCollator();
      if ( coll == null )
         return;
      CollationKey c;

      // One key is built per string and reused for every comparison in the scan.
      c = coll.getCollationKey(str);

      for ( int i = 0; i < strVector.size(); i++ ) {
         // The key at i belongs to the string at i because both vectors are always inserted into
         // or appended to together.
         CollationKey thisK = (CollationKey)colVector.elementAt(i);
         int val = 0;

         try {
            val = c.compareTo(thisK);
         }
         catch (Exception e) {
            // If the key comparison throws, plain String.compareTo on the stored string decides
            // the order instead.
            val = str.compareTo( (String)strVector.elementAt(i) );
         }

         // if str is 'smaller' than this string, or equal to it, insert it here
         if ( val == 0 || val < 0 ) {
            // The insert goes before the first element that is equal or greater, so a later
            // duplicate ends up ahead of an earlier equal one.
            strVector.insertElementAt( str, i);
            // The key is inserted at the same index as its string, which keeps the vectors
            // aligned.
            colVector.insertElementAt( c, i );
            inserted = true;
            break;
         }
      }

      // A string that is greater than every element goes to the end, and so does the first string,
      // because the empty vectors skip the loop.
      if ( !inserted ) {
         strVector.addElement( str );
         colVector.addElement( c );
      }
   }

   //--------------------------------------------------------------------------
   public static int compareWithCollKeys( String str1, String str2 ) {
      // Returns negative, zero or positive in the same way compareTo does.
      int cKeyValue = 0;

      // With no collator the result is 0, so every pair of strings reads as equal.
      Collator coll = getCollator();
      if ( coll == null )
         return cKeyValue;
      // Both keys come from the same collator, so they are comparable.
      CollationKey c1 = coll.getCollationKey(str1);
      CollationKey c2 = coll.getCollationKey(str2);

      try {
         cKeyValue = c1.compareTo(c2);
      }
      catch (Exception e) {
         // If the key comparison throws, code-unit order from String.compareTo is used instead.
         cKeyValue = str1.compareTo( str2 );
      }
      return cKeyValue;
   }

   //--------------------------------------------------------------------------
   public static void init() {

       // A second call returns at once, so system properties changed later are never read again.
       if (initialized)
	   return;

	// The flag is set before any work. If an exception escapes partway through, init is still not
	// retried and the remaining fields keep their earlier values.
	initialized = true;

      // Find the directory in which the executables reside
       String home = System.getProperty("IDM_BIN_DIR");
       // The printout shows "null" when the property is unset.
       System.out.println("IDM_BIN_DIR=" + home);
       // set the prod dir
       if (home != null) {
           // prodDir is the parent of the binary directory, kept as a ".." path: with "/" as
           // separator, IDM_BIN_DIR=/im/bin gives "/im/bin/../".
           prodDir = new StringBuffer(String.valueOf(home)).append(File.separator).append("..").append(File.separator).toString();
       } else {
           // Without IDM_BIN_DIR the working directory is used, again with a trailing separator.
           prodDir = new StringBuffer(String.valueOf(System.getProperty("user.dir"))).append(File.separator).toString();
       }
       System.out.println("prodDir set to: " + prodDir);


      String initStr = null;

      // Tell the system where the icon images live
   String locale;

	// Japanese gets a capital "Ja_" prefix, so ja with country JP gives "Ja_JP", while en with US
	// gives "en_US". An empty country leaves a trailing underscore, as in "en_".
	if(Locale.getDefault().getLanguage().equals("ja"))
	    locale="Ja_"+Locale.getDefault().getCountry();
	else
  	    locale = Locale.getDefault().getLanguage()+"_"+Locale.getDefault().getCountry();

      System.out.println("locale: " + locale);

      // The IDM_NLS_DIR property, when set, replaces the computed nls path completely.
      initStr = System.getProperty("IDM_NLS_DIR");
      // prodDir already ends in File.separator
      if (initStr == null)
         initStr = new StringBuffer(String.valueOf(prodDir)).append("nls").append(File.separator).append(locale).toString();

      System.out.println("IDM_NLS_DIR=" + initStr);
      // The images folder is looked for inside the NLS directory first.
      imagesDir = new StringBuffer(String.valueOf(initStr)).append(File.separator).append("images").toString();

      File imagesPath = new File(imagesDir);

      // When that folder does not exist, the shared prodDir/images folder is used instead.
      if (!imagesPath.exists()) {
         imagesDir = new StringBuffer(String.valueOf(prodDir)).append("images").toString();
      }
      // The separator is added only after the existence check, so the check runs on a path without
      // it and callers can append file names directly.
      imagesDir = new StringBuffer(String.valueOf(imagesDir)).append(File.separator).toString();

      System.out.println("imagesDir set to: " + imagesDir);

      // The HTML folder follows the same rule: the locale folder first, then prodDir/html.
      htmlDir = new StringBuffer(String.valueOf(initStr)).append(File.separator).append("html").toString();
      File htmlPath = new File(htmlDir);
      if (!htmlPath.exists()) {
    	  htmlDir = new StringBuffer(String.valueOf(prodDir)).append("html").toString();
      }
      // A trailing separator is added here too, whichever folder was chosen.
      htmlDir = new StringBuffer(String.valueOf(htmlDir)).append(File.separator).toString();

      System.out.println("htmlDir set to: " + htmlDir);

   // An unparseable value leaves the previous rate (300 by default), which is then still clamped:
   // "abc" keeps 300, "10" becomes 30.
   initStr = System.getProperty("BLINK_RATE");
       if (initStr != null) {
         try {
           BLINK_RATE = Integer.parseInt(initStr);
         }
         catch (NumberFormatException e) {}

         if (BLINK_RATE < MIN_BLINK_RATE)
            BLINK_RATE = MIN_BLINK_RATE;
         System.out.println("BLINK_RATE = " + BLINK_RATE);
       } else {
         System.out.println("BLINK_RATE is null. Using default = " + BLINK_RATE + " ms");
   }

   // Unlike BLINK_RATE, a bad value resets the factor to 1 instead of keeping the default: "abc"
   // becomes 1, "0" becomes 1 and "5" stays 5.
   initStr = System.getProperty("FULLSTATUS_FACTOR");
       if (initStr != null) {
         try {
            FULLSTATUS_FACTOR = Integer.parseInt(initStr);
         }
         catch (NumberFormatException e) {
            FULLSTATUS_FACTOR = 1;
         }

         if (FULLSTATUS_FACTOR < 1)
            FULLSTATUS_FACTOR = 1;
         System.out.println("FULLSTATUS_FACTOR = " + FULLSTATUS_FACTOR);
       } else {
         System.out.println("FULLSTATUS_FACTOR is null");
   }
      // inStr is set inside the try so the failure message names the bundle that failed.
      String inStr = null;
      try {
         inStr = "IDMGMessagesBundle";
         // The bundle is found by base name for the default locale and cast to IDMGMessagesBundle.
         // If this fails msgs stays null, and every getMsg and getMessage call returns the
         // "Unknown message number" text.
         msgs = (IDMGMessagesBundle) java.util.ResourceBundle.getBundle(inStr);
      }
      catch (Exception e) {
         System.out.println("Exception " + e + " caught loading " + inStr);
      }

        // initialize LOCAL_MODE
      initStr = System.getProperty("IDM_LOCAL_MODE");
        // Only a property that is present changes the mode: "on" in any case sets it, and any
        // other value clears it.
        if (initStr != null) {
        if (initStr.equalsIgnoreCase("ON")) {
                LOCAL_MODE = true;
                }
        else {
                LOCAL_MODE = false;
            }
        }
        System.out.println("IDM_LOCAL_MODE is " + LOCAL_MODE);


      // A new IDMGPreferences is built exactly once, on the single pass through init.
      preferences = new IDMGPreferences();

      try {
         inStr = "IDMGImagesBundle";
         // Failure here leaves imagesList null, and getImage then throws on every call.
         imagesList = (IDMGImagesBundle) java.util.ResourceBundle.getBundle(inStr);
      }
      catch (Exception e) {
         System.out.println("Exception " + e + " caught loading " + inStr);
      }
      try {
         // The collator follows the default locale; on failure it is set to null and sorting is
         // disabled.
         collator = Collator.getInstance();
      }
      catch (Exception e) {
         collator = null;
         System.out.println("Exception creating collator");
      }


      //set font language info
      if ( Locale.getDefault().getLanguage().equals("ru") )  {
         // Russian uses Helvetica, while the other branches use Serif or SansSerif; every branch
         // uses size 12.
         defaultFont = new Font("Helvetica", Font.PLAIN, 12);
         defaultBoldFont = new Font("Helvetica", Font.BOLD, 12);
      }
      else if (Locale.getDefault().getLanguage().equals("ja") && System.getProperty("os.name").equals("OS/2"))
      {
         // Japanese switches to Serif only when os.name is exactly "OS/2".
         defaultFont = new Font("Serif", Font.PLAIN, 12);
         defaultBoldFont = new Font("Serif", Font.BOLD, 12);
      }
      else {
         // All other locales get SansSerif, in plain and bold at size 12.
         defaultFont = new Font("SansSerif", Font.PLAIN, 12);
         defaultBoldFont = new Font("SansSerif", Font.BOLD, 12);
      }

      // use different font for html for Russian/Korean/Japanese
      if ( Locale.getDefault().getLanguage().equals("ru") )  {
         // The HTML font follows its own rules: Russian gets Helvetica 12, Korean and Japanese on
         // AIX get SansSerif 12, and all others get Serif 14.
         defaultHTMLFont = new Font("Helvetica", Font.PLAIN, 12);
      }
      else if ( Locale.getDefault().getLanguage().equals("ko") )  {
         defaultHTMLFont = new Font("SansSerif", Font.PLAIN, 12);
      }
      else if ( Locale.getDefault().getLanguage().equals("ja") && System.getProperty("os.name").equals("AIX") )  {
         defaultHTMLFont = new Font("SansSerif", Font.PLAIN, 12);
      }
      else {
         defaultHTMLFont = new Font("Serif", Font.PLAIN, 14);
      }


      // Uses default-locale grouping and decimal symbols and accepts fractional input when
      // parsing.
      longDecimalFormat = NumberFormat.getNumberInstance(Locale.getDefault());
      longDecimalFormat.setParseIntegerOnly(false);
      // Up to 15 fraction digits are kept when formatting, so 0.125 prints in full rather than
      // rounded to three places.
      longDecimalFormat.setMaximumFractionDigits(15);

      // Also follows the default locale, through NumberFormat.getInstance.
      integerFormat = NumberFormat.getInstance();
      // Parsing stops at the decimal separator, so "12.7" parses as 12.
      integerFormat.setParseIntegerOnly(true);
      // No fraction digits are ever printed, so fractional values are rounded when formatted.
      integerFormat.setMaximumFractionDigits(0);

      }

//----------------------------------------------------------------------------
    /**
       Used to remember if all of the initializations are done.
    */
    private static boolean initialized = false;

   // Some Special characters
    public static final int LeftArrow = 6000;
    /**
     * Like every message constant below, each value is turned by getMsg into a resource key of the
     * same digits, so 6001 reads key "6001". A bundle entry must exist for each value used.
     */
    public static final int LeftArrowBack = 6001;
    public static final int TransferArrow = 6002;
    public static final int DoubleLeftArrow = 6003;
    public static final int AllInAngleBrackets = 6004;
    public static final int DBDataTypeInAngleBrackets = 6005;
    public static final int SelectInAngleBrackets = 6006;
    public static final int RightArrow = 6007;
    public static final int DoubleRightArrow = 6008;


   //--------------------------------------------------------------------------
   // Message contants
   //--------------------------------------------------------------------------

    public static final int AboutIntelligentMiner = 6009;
    /**
     * Values run upward from 6009 and each one must stay unique, since two fields with one value
     * would show the same text.
     */
    public static final int AbsoluteNumber = 6010;
    public static final int Accuracy = 6011;
    public static final int ActiveFields = 6012;
    public static final int Add = 6013;
    public static final int AdditionalParallelParameters = 6014;
    public static final int AdditionalParameters = 6015;
    public static final int Administrator = 6016;
    public static final int Advanced = 6017;
    public static final int AfterASettings = 6018;
    public static final int AggregationExpression = 6019;
    public static final int AppendTheOutput = 6020;
    public static final int ApplicationMode = 6021;
    public static final int Apply = 6022;
    public static final int ArchitectureDetermination = 6023;
    public static final int ArgumentFields = 6024;
    public static final int ArrangeIcons = 6025;
    public static final int Ascending = 6026;
    public static final int Automatic = 6027;
    public static final int AutomaticallyDetermineThe = 6028;
    public static final int AutosaveMiningBase = 6029;
    public static final int AvailableDataFormats = 6030;
    public static final int AvailableDiscretizations = 6031;
    public static final int AvailableFields = 6032;
    public static final int AvailableFiles = 6033;
    public static final int AvailableInputData = 6034;
    public static final int AvailableMiningFunctions = 6035;
    public static final int AvailableNameMappings = 6036;
    public static final int AvailableOutputData = 6037;
    public static final int AvailableProcessingFunctions = 6038;
    public static final int AvailableResults = 6039;
    public static final int AvailableStatisticFunctions = 6040;
    public static final int AvailableTaxonomies = 6041;
    public static final int AverageError = 6042;
    public static final int BeginAndEnd = 6043;
    public static final int BestFittingRecords = 6044;
    public static final int Binary = 6045;
    public static final int BucketLimits = 6046;
    public static final int ByName = 6047;
    public static final int ByType = 6048;
    public static final int BySchema = 6049;
    public static final int ByTableView = 6050;
    public static final int Cancel = 6051;
    public static final int Cascade = 6052;
    public static final int CatagoricalFieldParameters = 6053;
    public static final int Categorical = 6054;
    public static final int ClassLabels = 6055;
    public static final int CloseMiningBase = 6056;
    public static final int ClusteringMode = 6057;
    public static final int Code = 6058;
    public static final int Comment = 6059;
    public static final int CommentWithColon = 6060;
    public static final int Compensate = 6061;
    public static final int ComponentScoreField = 6062;
    public static final int ComputeFTests = 6063;
    public static final int ComputeBivariateStatistics = 6064;
    public static final int ComputeQuantiles = 6065;
    public static final int ComputeQuantilesFor = 6066;
    public static final int ComputeStatistics = 6067;
    public static final int ComputeTheChiSquare = 6068;
    public static final int ComputeUnivariateStatistics = 6069;
    public static final int ComputedFieldName = 6070;
    public static final int ComputedFieldTechnique = 6071;
    public static final int ComputedFields = 6072;
    public static final int Condition = 6073;
    public static final int ConfidenceInterval = 6074;
    public static final int ContainerDefaultView = 6075;
    public static final int Contents = 6076;
    public static final int ContentsOfFolderData = 6077;
    public static final int ContentsOfFolderAssociations = 6078;
    public static final int Continuous = 6079;
    public static final int ConversionType = 6080;
    public static final int Copy = 6081;
    public static final int CopyTheField = 6082;
    public static final int CorrelationMatrix = 6083;
    public static final int Covariance = 6084;
    public static final int CovarianceMatrix = 6085;
    public static final int Create = 6086;
    public static final int CreateASample = 6087;
    public static final int CreateAnOutput = 6088;
    public static final int CreateData = 6089;
    public static final int CreateDiscretization = 6090;
    public static final int CreateNameMappings = 6091;
    public static final int CreateOutputData = 6092;
    public static final int CreateTaxonomy = 6093;
    public static final int Created = 6094;
    public static final int CurveType = 6095;
    public static final int CyclicFields = 6096;
    public static final int DB2 = 6097;
    public static final int DB2TableAnd = 6098;
    public static final int DB2TableOr = 6099;
    public static final int DB2TablesAnd = 6100;
    public static final int Data = 6101;
    public static final int DataTaskGuide  = 6102;
    public static final int DataTaskGuideDB2Title = 6103;
    public static final int DataTaskGuideFilesTitle = 6104;
    public static final int DataTaskGuideFiles = 6105;
    public static final int DataFieldName = 6106;
    public static final int DataFormatAnd = 6107;
    public static final int DataType = 6108;
    public static final int Database = 6109;
    public static final int DatabaseFieldData = 6110;
    public static final int DatabaseServer = 6111;
    public static final int DecimalSeparator = 6112;
    public static final int Delete = 6113;
    public static final int Delimiters = 6114;
    public static final int DependentVariable = 6115;
    public static final int DependentVariableField = 6116;
    public static final int Descending = 6117;
    public static final int Description = 6118;
    public static final int Details = 6119;
    public static final int DetermineAutomatically = 6120;
    public static final int Diagnostics = 6121;
    public static final int Discrete = 6122;
    public static final int DiscreteFields = 6123;
    public static final int DiscreteNumeric = 6124;
    public static final int Discretization = 6125;
    public static final int DiscrTaskGuide = 6126;
    public static final int DiscrTaskGuideManuallyTitle = 6127;
    public static final int DiscrTaskGuideInputDataTitle = 6128;
    public static final int DiscretizationFields = 6129;
    public static final int DiscretizeField = 6130;
    public static final int DisplayAMessage = 6131;
    public static final int DistanceFactor = 6132;
    public static final int DoNotShow = 6133;
    public static final int DoNotComputeQuantiles = 6134;
    public static final int DoNotComputeStatistics = 6135;
    public static final int DoNotCreateSample = 6136;
    public static final int DoNotCreateOutputTable = 6137;
    public static final int DoNotCreateOutput = 6138;
    public static final int DoNotCreateOutputData = 6139;
    public static final int DoNotGenerate = 6140;
    public static final int DurbinWatsonStatisticLag = 6141;
    public static final int Edit = 6142;
    public static final int EncodingValue = 6143;
    public static final int Epsilon = 6144;
    public static final int ErrorMatrix = 6145;
    public static final int ErrorRate = 6146;
    public static final int Exit = 6147;
    public static final int ExplainAPercent = 6148;
    public static final int ExportMiningBase = 6149;
    public static final int Expression = 6150;
    public static final int FactorScoreField = 6151;
    public static final int Fast = 6152;
    public static final int FieldName = 6153;
    public static final int FieldParameters = 6154;
    public static final int FieldRelationships = 6155;
    public static final int FieldToCheck = 6156;
    public static final int FieldToConvert = 6157;
    public static final int FieldToMap = 6158;
    public static final int FieldValuePair = 6159;
    public static final int FieldWeight = 6160;
    public static final int Field0 = 6161;
    public static final int Field1 = 6162;
    public static final int Field2 = 6163;
    public static final int Field3 = 6164;
    public static final int Fields = 6165;
    public static final int FieldsToFilter = 6166;
    public static final int FieldsToPivot = 6167;
    public static final int FieldsToRepeat = 6168;
    public static final int FieldsToSample = 6169;
    public static final int FieldsUsedTo = 6170;
    public static final int FilterRecordsCondition = 6171;
    public static final int FindTopic = 6172;
    public static final int Finished = 6173;
    public static final int FirstClassField = 6174;
    public static final int FirstInputData = 6175;
    public static final int FirstInputDataField = 6176;
    public static final int FittedValueField = 6177;
    public static final int Flag = 6178;
    public static final int FlagField = 6179;
    public static final int FlatFileDisplay = 6180;
    public static final int FlatFiles = 6181;
    public static final int ForceThroughOrigin = 6182;
    public static final int ForecastHorizon = 6183;
    public static final int ForecastModel = 6184;
    public static final int FormulaSettingsOr = 6185;
    public static final int Gap = 6186;
    public static final int GenerateQuantiles = 6187;
    public static final int GroupingFields = 6188;
    public static final int Help = 6189;
    public static final int HiddenUnits1 = 6190;
    public static final int HiddenUnits2 = 6191;
    public static final int HiddenUnits3 = 6192;
    public static final int HoverHelp = 6193;
    public static final int IMMiningBase = 6194;
    public static final int IMServer = 6195;
    public static final int IfAResult = 6196;
    public static final int IfASetting = 6197;
    public static final int IfTheTwo = 6198;
    public static final int ImportMiningBase = 6199;
    public static final int InSampleSize = 6200;
    public static final int Index = 6201;
    public static final int InformationArea = 6202;
    public static final int InformationTheoretic = 6203;
    public static final int InputData = 6204;
    public static final int InputFields = 6205;
    public static final int InsanelyFast = 6206;
    public static final int IntelligentMinerGUI = 6207;
    public static final int IntervalBoundary = 6208;
    public static final int IntervalBoundaryField = 6209;
    public static final int IntervalParameters = 6210;
    public static final int IntervalSummary = 6211;
    public static final int InvertSelection = 6212;
    public static final int ItemID = 6213;
    public static final int ItemConstraints = 6214;
    public static final int ItemField = 6215;
    public static final int Items = 6216;
    public static final int Keep = 6217;
    public static final int KeepASpecified = 6218;
    public static final int LargeIcons = 6219;
    public static final int LargeLoans = 6220;
    public static final int LeadingDiagonal = 6221;
    public static final int LearnRate = 6222;
    public static final int Length = 6223;
    /**
     * This field shares its name with the imported java.awt.List type. Java keeps field and type
     * names apart, so the List parameter of sortWithCollKeys still means the AWT type.
     */
    public static final int List = 6224;
    public static final int ListOfQuantile = 6225;
    public static final int ListOfValue = 6226;
    public static final int LookAsideBuffer = 6227;
    public static final int LowerBoundIndividual = 6228;
    public static final int LowerBoundMean = 6229;
    public static final int LowerBucketLimit = 6230;
    public static final int Manual = 6231;
    public static final int MappingLookupField = 6232;
    public static final int MappingValueField = 6233;
    public static final int MatchingLength = 6234;
    public static final int MatchingRecordsOption = 6235;
    public static final int MatricesToConstruct = 6236;
    public static final int Matrix = 6237;
    public static final int MaximumCenters = 6238;
    public static final int MaximumClusters = 6239;
    public static final int MaximumColumns = 6240;
    public static final int MaximumNumberOf = 6241;
    public static final int MaximumPasses = 6242;
    public static final int MaximumPatternLength = 6243;
    public static final int MaximumRuleLength = 6244;
    public static final int MaximumTreeDepth = 6245;
    public static final int Medium = 6246;
    public static final int MemoryAndWorkspace = 6247;
    public static final int MemoryLimit = 6248;
    public static final int MergeModelAfter = 6249;
    public static final int MinimumConfidence = 6250;
    public static final int MinimumPasses = 6251;
    public static final int MinimumRecordsPer = 6252;
    public static final int MinimumRegionSize = 6253;
    public static final int MinimumSupport = 6254;
    public static final int Mining = 6255;
    public static final int MiningBase = 6256;
    public static final int MiningFunctionTaskguide = 6257;
    public static final int MiningTaskGuideAssociationsTitle = 6258;
    public static final int MiningTaskGuideClusterDemographicTitle = 6259;
    public static final int MiningTaskGuideClusterNeuralTitle = 6260;
    public static final int MiningTaskGuideSequentialPatternsTitle = 6261;
    public static final int MiningTaskGuideSimilarTimeTitle = 6262;
    public static final int MiningTaskGuideClassificationsNeuralTitle = 6263;
    public static final int MiningTaskGuideClassificationsTreeTitle = 6264;
    public static final int MiningTaskGuideClassificationsTreeBasic = 6265;
    public static final int MiningTaskGuideClassificationsTreeExpertTitle = 6266;
    public static final int MiningTaskGuideValuesNeural = 6267;
    public static final int MiningTaskGuideValuesRbf = 6268;
    public static final int MiningBaseBanking = 6269;
    public static final int MiningBaseLocks = 6270;
    public static final int MiningFunctionsAnd = 6271;
    public static final int Miscellaneous = 6272;
    public static final int ModeParameters = 6273;
    public static final int Momentum = 6274;
    public static final int NotApplicable = 6275;
    public static final int NOTEIt = 6276;
    public static final int NOTEThisPreference = 6277;
    public static final int Name = 6278;
    public static final int NameMapping = 6279;
    public static final int NameMappings = 6280;
    public static final int NewCityCodes = 6281;
    public static final int NewMiningBase = 6282;
    public static final int NewFieldName = 6283;
    public static final int NextRightAngleBracket = 6284;
    public static final int No = 6285;
    public static final int NoChange = 6286;
    public static final int NoConstraint = 6287;
    public static final int NoRotation = 6288;
    public static final int None = 6289;
    public static final int NumberOfExtreme = 6290;
    public static final int NumberOfQuantiles = 6291;
    public static final int OK = 6292;
    public static final int ObservedValueField = 6293;
    public static final int Objects = 6294;
    public static final int Off = 6295;
    public static final int Omit = 6296;
    public static final int OnTheIntelligent = 6297;
    public static final int OnTraceLevel = 6298;
    public static final int OpenMiningBase = 6299;
    public static final int OptimizeTheMiningSpace = 6300;
    public static final int OptimizeTheMiningTime = 6301;
    public static final int Options = 6302;
    public static final int OutSampleSize = 6303;
    public static final int OutlierTreatment = 6304;
    public static final int OutputDataFields = 6305;
    public static final int OutputFields = 6306;
    public static final int OverrideAMining = 6307;
    public static final int OverwriteTheExisting = 6308;
    public static final int ParallelParameters = 6309;
    public static final int ParameterDeclaration = 6310;
    public static final int Parameters = 6311;
    public static final int Password = 6312;
    public static final int Paste = 6313;
    public static final int PathAndFile = 6314;
    public static final int PearsonsCorrelationCoefficient = 6315;
    public static final int PeriodValueField = 6316;
    public static final int PowerOptions = 6317;
    public static final int PredictionField = 6318;
    public static final int Preferences = 6319;
    public static final int Probabilistic = 6320;
    public static final int Processing = 6321;
    public static final int ProcFunctionTaskGuideTitle = 6322;
    public static final int ProcTaskGuideAggregateValuesTitle = 6323;
    public static final int ProcTaskGuideCalculateValuesTitle = 6324;
    public static final int ProcTaskGuideSourcesTitle = 6325;
    public static final int ProcTaskGuideUppercaseTitle = 6326;
    public static final int ProcTaskGuideFileTitle = 6327;
    public static final int ProcTaskGuideMissingValuesTitle = 6328;
    public static final int ProcTaskGuideQuantileTitle = 6329;
    public static final int ProcTaskGuideRangesTitle = 6330;
    public static final int ProcTaskGuideMissingValues = 6331;
    public static final int ProcTaskGuideNonvalidValuesTitle = 6332;
    public static final int ProcTaskGuideFieldsTitle = 6333;
    public static final int ProcTaskGuideFilterRecordsTitle = 6334;
    public static final int ProcTaskGuideValueSetTitle = 6335;
    public static final int ProcTaskGuideSampleTitle = 6336;
    public static final int ProcTaskGuideDataSourcesTitle = 6337;
    public static final int ProcTaskGuideMapValueTitle = 6338;
    public static final int ProcTaskGuideRecordsTitle = 6339;
    public static final int ProcTaskGuideSqlTitle = 6340;
    public static final int ProcFunctionAnd = 6341;
    public static final int Progress = 6342;
    public static final int PurityLimit = 6343;
    public static final int Quantiles = 6344;
    public static final int QuantilesList = 6345;
    public static final int Range = 6346;
    /**
     * The numbering skips 6347 and 6348 here, so no field maps to those keys.
     */
    public static final int RecordLength = 6349;
    public static final int RecordsPerData = 6350;
    public static final int RecordsToUse = 6351;
    public static final int Redo = 6352;
    public static final int RegardlessOfThe = 6353;
    public static final int RemoveResultsForm = 6354;
    public static final int Reset = 6355;
    public static final int ResidualField = 6356;
    public static final int Results = 6357;
    public static final int ResultsName = 6358;
    public static final int RunParallelMode = 6359;
    public static final int RunParallelVersion = 6360;
    public static final int RunTheSerial = 6361;
    public static final int RunThisSettings = 6362;
    public static final int SamplePercentage = 6363;
    public static final int SamplingTechnique = 6364;
    public static final int SaveMiningBase = 6365;
    public static final int SaveMiningBaseAs = 6366;
    public static final int SaveAfterCreating = 6367;
    public static final int SaveAfterEvery = 6368;
    public static final int Schema = 6369;
    public static final int SeasonalModel = 6370;
    public static final int SecondClassField = 6371;
    public static final int SecondInputData = 6372;
    public static final int SelectAll = 6373;
    public static final int SelectATable = 6374;
    public static final int Selected = 6375;
    public static final int SelectedFields = 6376;
    public static final int SelectedFiles = 6377;
    public static final int SelectedInputData = 6378;
    public static final int Selection = 6379;
    public static final int Sequence = 6380;
    public static final int SequenceTaskGuide = 6381;
    public static final int Servers = 6382;
    public static final int SettingName = 6383;
    public static final int Settings = 6384;
    public static final int ShowFactorStructure = 6385;
    public static final int ShowTheAdvanced = 6386;
    public static final int Similarity = 6387;
    public static final int SimilarityDefinitions = 6388;
    public static final int SimilarityThreshold = 6389;
    public static final int Size = 6390;
    public static final int SkipTheWelcome = 6391;
    public static final int Slow = 6392;
    public static final int SmallIcons = 6393;
    public static final int SmallLoans = 6394;
    public static final int SortTheInput = 6395;
    public static final int SortTheTableOrView = 6396;
    public static final int SpearmansPrho = 6397;
    public static final int StandardDeviation = 6398;
    public static final int StandardizedResidualField = 6399;
    public static final int StartValue = 6400;
    public static final int Statement = 6401;
    public static final int StatisticTaskGuide = 6402;
    public static final int StatsTaskGuideMatricesTitle = 6403;
    public static final int StatsTaskGuideFactorAnalysisTitle = 6404;
    public static final int StatsTaskGuideRegressionTitle = 6405;
    public static final int StatsTaskGuideComponentAnalysisTitle = 6406;
    public static final int StatsTaskGuideStatisticsAnalysisTitle = 6407;
    public static final int StatsTaskGuideCurveFittingTitle = 6408;
    public static final int StatsFunctionsAnd = 6409;
    public static final int Statistics = 6410;
    public static final int Stop = 6411;
    public static final int Summary = 6412;
    public static final int SupplementalFields = 6413;
    public static final int TableSlashView = 6414;
    public static final int Taxonomy = 6415;
    public static final int TestMode = 6416;
    public static final int TheSpecifiedFlat = 6417;
    public static final int TheSpecifiedTable = 6418;
    public static final int TimeField = 6419;
    public static final int Title = 6420;
    public static final int Toolbar = 6421;
    /**
     * clearTraceLog writes this message as the entire new content of the log.
     */
    public static final int TraceLogEllipsis = 6422;
    public static final int Tracing = 6423;
    public static final int TrainingMode = 6424;
    public static final int TrainingPatterns = 6425;
    public static final int TransactionField = 6426;
    public static final int TransactionGroupField = 6427;
    public static final int TransactionID = 6428;
    public static final int Type = 6429;
    public static final int USERID = 6430;
    public static final int Undo = 6431;
    public static final int Units = 6432;
    public static final int Untitled = 6433;
    public static final int Update = 6434;
    public static final int UpperBoundIndividual = 6435;
    public static final int UpperBoundMean = 6436;
    public static final int UpperBucketLimit = 6437;
    public static final int UseADB2 = 6438;
    public static final int UseANULL = 6439;
    public static final int UseAQuartimax = 6440;
    public static final int UseAVarimax = 6441;
    public static final int UseAnInput = 6442;
    public static final int UseAnOutput = 6443;
    public static final int UseDefault = 6444;
    public static final int UseMaximumAbsolute = 6445;
    public static final int UseMode = 6446;
    public static final int UseSquaredMultiple = 6447;
    public static final int UseThisNumber = 6448;
    public static final int UserCommentAssociated = 6449;
    public static final int UsingTheHost = 6450;
    public static final int ValidValueList = 6451;
    public static final int ValidValues = 6452;
    public static final int ValidValuesHeld = 6453;
    public static final int Value = 6454;
    public static final int ValueMapping = 6455;
    public static final int ValueField = 6456;
    public static final int ValueMappingTaskGuide = 6457;
    public static final int ValueWeighting = 6458;
    public static final int View = 6459;
    public static final int ViewResult = 6460;
    public static final int VisualizerDisplay = 6461;
    public static final int Welcome = 6462;
    public static final int WidthUnit = 6463;
    public static final int Window = 6464;
    public static final int WindowSize = 6465;
    public static final int WithinEachValue = 6466;
    public static final int Workarea = 6467;
    public static final int Workspace = 6468;
    /**
     * 6469 is skipped, so the sequence jumps from 6468 to 6470.
     */
    public static final int XinterceptOfEquation = 6470;
    public static final int Yes = 6471;
    public static final int Minutes = 6472;
    public static final int IfTheOutput = 6473;
    public static final int button = 6474;
    public static final int DefaultLabel = 6475;
    public static final int AvailableInputOutput = 6476;
    public static final int SelectedInputOutput = 6477;
    public static final int PointFive = 6478;
    public static final int OnePointZero = 6479;
    public static final int CreateLowerUpper = 6480;
    public static final int PlaceOutliers = 6481;
    public static final int ReplaceOutlier = 6482;
    public static final int TreatOutliers = 6483;
    public static final int CreateOutput = 6484;
    public static final int RecordScoreField = 6485;
    public static final int ConfidenceField = 6486;
    public static final int ClusterIDField = 6487;
    public static final int RecordScoreField2 = 6488;
    public static final int ClusterIDField2 = 6489;
    public static final int FieldPairOrNameMap = 6490;
    public static final int ValidValuesField = 6491;
    public static final int BorderPanel2Label = 6492;
    public static final int SystemDetermined = 6493;
    public static final int NoLimit = 6494;
    public static final int IncludeOnlyRules = 6495;
    public static final int ExcludeAllRules = 6496;
    public static final int YouSuccessfullyCreated = 6497;
    public static final int DefaultWelcomePanel = 6498;
    public static final int ParameterDetermination = 6499;
    public static final int SequenceField = 6500;
    public static final int DoNotCalculate = 6501;
    public static final int IllegibleLabel = 6502;
    public static final int StandardizedIllegibleField = 6503;
    public static final int ForecastNeeded = 6504;
    public static final int SeasonalNeeded = 6505;
    public static final int FilledValueField = 6506;
    public static final int BestFit = 6507;
    public static final int Exponential = 6508;
    public static final int Hyperbola = 6509;
    public static final int Linear = 6510;
    public static final int Power = 6511;
    public static final int Rational = 6512;
    public static final int Reciprocal = 6513;
    public static final int ChoiceOfFirstRecords = 6514;
    public static final int ChoiceOfLastRecords = 6515;
    public static final int ChoiceOfFirstLast = 6516;
    public static final int ChoiceOfNth = 6517;
    public static final int RandomChoiceOf = 6518;
    public static final int ReproductionOfTheLast = 6519;
    public static final int OrderFields = 6520;
    public static final int NumberOfFactors = 6521;
    public static final int FactorRotation = 6522;
    public static final int FactorStructure = 6523;
    public static final int AnalysisTarget = 6524;
    public static final int ContentsOfFolder = 6525;
    public static final int Categories = 6526;
    public static final int CreateCategory = 6527;
    public static final int OutputData = 6528;
    public static final int DB2TableView = 6529;
    public static final int TaxonomyTaskGuide = 6530;
    public static final int MaximumLag = 6531;
    public static final int TrainingParameters = 6532; 
    public static final int AdditionalFieldParameters = 6533; 
    public static final int AggregateValues = 6534; 
    public static final int Associations = 6535; 
    public static final int CalculateValues = 6536; 
    public static final int Classification = 6537; 
    public static final int CleanUpDataSources = 6538; 
    public static final int Clustering = 6539; 
    public static final int ConvertToLowercaseOrUppercase = 6540; 
    public static final int CopyRecordsToFile = 6541; 
    public static final int DescQuantSample = 6542; 
    public static final int DiscardRecordsWithMissingValues = 6543; 
    public static final int DiscretizationIntoQuantiles = 6544; 
    public static final int DiscretizationUsingRanges = 6545; 
    public static final int EncodeMissingValues = 6546; 
    public static final int EncodeNonvalidValues = 6547; 
    public static final int FilterFields = 6548; 
    public static final int FilterRecords = 6549; 
    public static final int FilterRecordsUsingAValueSet = 6550; 
    public static final int GetRandomSample = 6551; 
    public static final int GroupRecords = 6552; 
    public static final int JoinDataSources = 6553; 
    public static final int MapValues = 6554; 
    public static final int MiningAlgorithm = 6555; 
    public static final int PivotFieldsToRecords = 6556; 
    public static final int Prediction = 6557; 
    public static final int RunSQLStatement = 6558; 
    public static final int SequentialPatterns = 6559;
    public static final int TimeSequence = 6560;  
    public static final int StatCorrMatrices = 6561;
    public static final int StatCrossCorrelation = 6562;
    public static final int StatFactorAnalysis = 6563;
    public static final int StatLinearRegression = 6564;
    public static final int StatPrinComAnalysis = 6565;
    public static final int StatUnivariateCurve = 6566;
    public static final int Numeric = 6567;
    public static final int StatsTaskGuideCrossCorrelationTitle = 6568;
    public static final int NameMappingTitle = 6569;
    public static final int ValueMappingTitle = 6570;
    public static final int TaxonomyTitle = 6571;
    public static final int DiscretizationTitle = 6572;
    public static final int NameMappingParams = 6573;
    public static final int NameMappingData = 6574;
    public static final int ValueMappingData = 6575;
    public static final int ValueMappingParams = 6576;
    public static final int SettingsNameWithColon = 6577;
    public static final int SchemaWithColon = 6578;
    public static final int TableSlashViewWithColon = 6579;
    public static final int ProcTaskGuideGroupRecordsTitle = 6580;
    public static final int DiscrFormatSettings = 6581;
    public static final int DiscrParams = 6582;
    public static final int DiscoverAssociationsDescription = 6583;
    public static final int DiscoverClustersDemoDescription = 6584;
    public static final int DiscoverClustersNeuralDescription = 6585;
    public static final int DiscoverSequentialPatternsDescription = 6586;
    public static final int DiscoverSimilarTimeSequencesDescription = 6587;
    public static final int PredictClassificationNeuralDescription = 6588;
    public static final int PredictClassificationTreeDescription = 6589;
    public static final int PredictValuesNeuralDescription = 6590;
    public static final int PredictValuesRBFDescription = 6591;
    public static final int SequenceTaskGuideTitle = 6592;
    public static final int BadFlatFile = 6593;
    public static final int RemoveRecordsFromOld = 6594;
    public static final int CorrelationMatricesDescription = 6595;
    public static final int CrossCorrelationDescription = 6596;
    public static final int FactorAnalysisDescription = 6597;
    public static final int LinearRegressionDescription = 6598;
    public static final int PrinComAnalysisDescription = 6599;
    public static final int SummaryUnivariateStatisticsDescription = 6600;
    public static final int UnivariateCurveDescription = 6601;
    public static final int SaveMiningBaseAsTitle = 6602;
    public static final int MiningBaseWithColon = 6603;
    public static final int SaveResultsAndMiningBase = 6604;
    public static final int Save = 6605;
    public static final int AggregateValuesDescription = 6606;
    public static final int CalculateValuesDescription = 6607;
    public static final int CleanDataSourcesDescription = 6608;
    public static final int ConvertToLowercaseOrUppercaseDescription = 6609;
    public static final int CopyRecordsToFileDescription = 6610;
    public static final int DiscardRecordsWithMissingValuesDescription = 6611;
    public static final int DiscretizationIntoQuantilesDescription = 6612;
    public static final int DiscretizationUsingRangesDescription = 6613;
    public static final int EncodeMissingValuesDescription = 6614;
    public static final int EncodeNonvalidValuesDescription = 6615;
    public static final int FilterFieldsDescription = 6616;
    public static final int FilterRecordsDescription = 6617;
    public static final int FilterRecordsUsingValueSetDescription = 6618;
    public static final int GetRandomSampleDescription = 6619;
    public static final int GroupRecordsDescription = 6620;
    public static final int JoinDataSourcesDescription = 6621;
    public static final int MapValuesDescription = 6622;
    public static final int PivotFieldsToRecordsDescription = 6623;
    public static final int RunSQLDescription = 6624;
    public static final int MultiValued = 6625;
    public static final int Function = 6626;
    public static final int AvailableValueMappings = 6627;
    public static final int CreateValueMapping = 6628;
    public static final int ValueMappingFields = 6629;
    public static final int DB2TableDesc = 6630;
    public static final int FlatFileDesc = 6631;
    public static final int AdvancedModeFNE = 6632;
    public static final int FileNotExistAM = 6633;
    public static final int SchemaNotFound = 6634;
    public static final int TableNotFound = 6635;
    public static final int StatUnivariateSample = 6636;
    public static final int Category = 6637;
    public static final int CategoryName = 6638;
    public static final int ParentCategoryField = 6639;
    public static final int ChildCategoryField = 6640;
    public static final int TaxonomyRelationship = 6641;
    public static final int Open = 6642;
    public static final int Run = 6643;
    public static final int Rename = 6644;
    public static final int Remove = 6645;
    public static final int ExportWithDots = 6646;
    public static final int NameMappingManual = 6647;
    public static final int Item = 6648;
    public static final int Boundary = 6649;
    public static final int Arguments = 6650;
    public static final int Argument = 6651;
    public static final int TaxonomyRelationTaskGuide = 6652;
    public static final int TaxonomyRelationData = 6653;
    public static final int TaxonomyRelation = 6654;
    public static final int ErrorWeight = 6655;
    public static final int ActualValue = 6656;
    public static final int PredictedValue = 6657;
    public static final int SpecifyAbsolute = 6658;
    public static final int SpecifyStandardDeviation = 6659;
    public static final int SpecifyRange = 6660;
    public static final int SpecifyLimits = 6661;
    public static final int IndependentVariableFields = 6662;
    public static final int Select = 6663;
    public static final int AllFolders = 6664;
    /**
     * 6665 is skipped between this field and the one above.
     */
    public static final int FileType = 6666;
    public static final int FileName = 6667;
    public static final int SelectFlatFile = 6668;
    public static final int FlatFile = 6669;
    public static final int DataFormatWithColon = 6670;
    public static final int DatabaseServertWithColon = 6671;
    public static final int SchemaTableView = 6672;
    public static final int UseModeWithColon = 6673;
    public static final int ReadAndWriteAbbrev = 6674;
    public static final int ReadOnlyAbbrev = 6675;
    public static final int WriteOnceAbbrev = 6676;
    public static final int TheSpecifiedTableWithColon = 6677;
    public static final int True = 6678;
    public static final int False = 6679;
    public static final int SelectedFilesWithColon = 6680;
    public static final int TheSpecifiedFileWithColon = 6681;
    public static final int TechniqueWithColon = 6682;
    public static final int InputDataWithColon = 6683;
    public static final int IBFieldsWithColon = 6684;
    public static final int FlagFieldWithColon = 6685;
    public static final int ValueFieldWithColon = 6686;
    public static final int DiscrInputData = 6687;
    public static final int DiscrManual = 6688;
    public static final int NameMappingInputData = 6689;
    public static final int NameMappingManualSummary = 6690;
    public static final int ValueMappingInputData = 6691;
    public static final int ValueMappingManual = 6692;
    public static final int TaxonomyRelationInputData = 6693;
    public static final int TaxonomyRelationManual = 6694;
    public static final int ItemFieldWithColon = 6695;
    public static final int DescFieldWithColon = 6696;
    public static final int ArgFieldsWithColon = 6697;
    public static final int ParentItemFieldWithColon = 6698;
    public static final int ChildFieldWithColon = 6699;
    public static final int Finish = 6700;
    public static final int NoneSelected = 6701;
    public static final int StandardTaxonomy = 6702;
    public static final int FirstCrossCorrelationField = 6703;
    public static final int SecondCrossCorrelationField = 6704;
    public static final int DatabaseWithColon = 6705;
    public static final int TablespaceWithColon = 6706;
    public static final int ComputedFunctions = 6707;
    public static final int Constants = 6708;
    public static final int FieldNames = 6709;
    public static final int ExpressionBuilderComputedFunction = 6710;
    public static final int Ellipsis = 6711;
    public static final int Clear = 6712;
    public static final int Arg = 6713;
    public static final int SecondaryWindowsOpen = 6714;
    public static final int MiningBaseLocked = 6715;
    public static final int MiningRunStopped = 6716;
    public static final int MiningRunAborted = 6717;
    public static final int DeleteCorruptedMiningBase = 6718;
    public static final int IterationProgressNotAvailable = 6719;
    public static final int IterationProgressColon = 6720;
    public static final int IterationNProgressNotAvailable = 6721;
    public static final int IterationNProgressColon = 6722; 
    public static final int WarningIsOKToCloseTaskGuide = 6723;
    public static final int WarningIsOKToCloseNotebook = 6724;
    public static final int CurrentFunctionColon = 6725;
    public static final int OtherStatusInfoColon = 6726;
    public static final int NewConstantInAngleBrackets = 6727;
    public static final int CreateSettingsFromOutputData = 6728;
    public static final int AND = 6729;
    public static final int OR = 6730;
    public static final int WarningCouldNotConnect = 6731;
    public static final int NoInfoAvailable = 6732;
    public static final int Browse = 6733;
    public static final int Explore = 6734;
    public static final int SamplingOn = 6735;
    public static final int SampleOf = 6736;

    //--------------------------------------------------------------------------
    // AWT dialog titles
   //--------------------------------------------------------------------------
    public static final int ProgressDialogTitle = 8000;

  //--------------------------------------------------------------------------
   // Menu Prompt Strings
   //--------------------------------------------------------------------------
   public static final int MenuPromptByComment = 8003;
   /**
    * Menu prompt keys are not contiguous: 8005 has no field, nor do 8001 and 8002 above.
    */
   public static final int MenuPromptByCreatedDate = 8004;
   public static final int MenuPromptByUpdatedDate = 8006;
   public static final int MenuPromptByType = 8007;

   //--------------------------------------------------------------------------
   // Status Strings
   //--------------------------------------------------------------------------
   public static final int StatusTextForTreeView1 = 8009;
   public static final int LabelTextContentsOfFolder = 8011;
   public static final int MenuPromptContext = 8013;
   public static final int StatusTextForCopyButton = 8014;

   /**
    * 8015 and 8016 have no fields between the copy button key and this one.
    */
   public static final int StatusTextForCreateDataButton = 8017;
   public static final int StatusTextForCreateDiscretizationButton = 8018;
   public static final int StatusTextForCreateMiningAlgButton = 8019;
   public static final int StatusTextForCreateNameMappingButton = 8020;
   public static final int StatusTextForCreateProcessingButton = 8021;
   public static final int StatusTextForCreateSequenceButton = 8022;
   public static final int StatusTextForCreateStatisticsButton = 8023;
   public static final int StatusTextForCreateTaxonomyButton = 8024;
   public static final int StatusTextForCreateValueMappingButton = 8025;
   public static final int StatusTextForNewButton = 8026;
   public static final int MenuPromptDeleteMiningBase = 8027;
   public static final int StatusTextForDeleteButton = 8029;

   public static final int StatusTextForContentsContainer = 8031;
   public static final int StatusTextForWorkspaceContainer = 8032;
   public static final int ErrorLoadLibrary1 = 8034;
   public static final int MenuPromptExport = 8035;
   public static final int MenuPromptHoverHelp = 8037;
   public static final int MiningBaseTitle2 = 8038;
   public static final int ClipboardTitle = 8039;
   public static final int MenuPromptImport = 8040;
   public static final int SystemTitle = 8045;
   public static final int StatusTextForMenuBar1 = 8046;
   public static final int LabelTextMiningBase = 8047;
   public static final int StatusTextForOpenButton = 8048;

   public static final int StatusTextForPasteButton = 8052;

   public static final int StatusTextForCreateMenu = 8054;
   public static final int StatusTextForEditMenu = 8055;
   public static final int StatusTextForHelpMenu = 8056;
   public static final int StatusTextForOptionsMenu = 8057;
   public static final int StatusTextForSelectedMenu = 8058;
   public static final int StatusTextForViewMenu = 8059;
   public static final int StatusTextForRemoveButton = 8062;
   public static final int StatusTextForRedoButton = 8064;

   public static final int StatusTextForUndoButton = 8065;

   public static final int StatusTextForRunButton = 8066;
   public static final int StatusTextForSaveButton = 8068;
   public static final int StatusTextForSaveAsButton = 8069;

   public static final int StatusTextForSplitterPanel1 = 8071;

   public static final int StatusTextForHelpButton = 8073;
   public static final int StatusTextForMiningBaseMenu = 8074;
   public static final int WarningIsOKToCloseMiningBase = 8075;
   public static final int WarningMiningBaseChanged = 8076; 
   public static final int InfoDeleteMiningBase = 8077;
   public static final int WarningDeleteMiningBase = 8078;
   public static final int StatusTextForWindowMenu = 8079;

   public static final int StatusTextForStatusBar1 = 8080;
   public static final int WarningSelectedDelete = 8081;

   /**
    * 8083 through 8086 are skipped before the next prompt key.
    */
   public static final int MenuPromptTile = 8082;

   public static final int MenuPromptWindows = 8087;


   //--------------------------------------------------------------------------
    // Preferences Panel
   //--------------------------------------------------------------------------
    public static final int PrefDefBorderPanelLabel   = 8100;
    /**
     * Preference panel keys start at 8100, after the 8088 to 8099 gap.
     */
    public static final int PrefDefCheckbox1Label     = 8101;
    public static final int PrefDefCheckbox21Label    = 8102;
    public static final int Period                    = 8103;
    public static final int Comma                     = 8104;
    public static final int SemiColon                 = 8105;
    /**
     * writeToTraceLog places this message between the timestamp and the entry text in both date
     * layouts.
     */
    public static final int Colon                     = 8106;
    public static final int Hyphen                    = 8107;
    public static final int PrefVisualResultType      = 8108;
    public static final int PrefVisualResultFormat    = 8109;
    public static final int AssociationResult         = 8110;
    public static final int SeqPatternsResult         = 8111;
    public static final int SimTimeResult             = 8112;
    public static final int TreeClassResult           = 8113;
    public static final int TreeClassTestResult       = 8114;
    public static final int TreeClassAppResult        = 8115;
    public static final int NeuralClassResult         = 8116;
    public static final int NeuralClassTestResult     = 8117;
    public static final int NeuralClassAppResult      = 8118;
    public static final int DemoClustResult           = 8119;
    public static final int DemoClustTestResult       = 8120;
    public static final int DemoClustAppResult        = 8121;
    public static final int NeuralClustResult         = 8122;
    public static final int NeuralClustTestResult     = 8123;
    public static final int NeuralClustAppResult      = 8124;
    public static final int ValuePredResult           = 8125;
    public static final int NeuralPredResult          = 8126;
    public static final int NeuralPredTestResult      = 8127;
    public static final int BivariateStatisticsResult = 8128;
    public static final int StatCrossCorrResult       = 8129;
    public static final int StatCorrMatResult         = 8130;
    public static final int StatUnivariateCurveResult = 8131;
    public static final int StatLinearRegResult       = 8132;
    public static final int StatPrinCompAnalysisResult = 8133;
    public static final int StatFactAnalysisResult    = 8134;
    public static final int DataSampleResult          = 8135;
    /**
     * This line and several below are aligned with tabs rather than spaces; the values still
     * continue 8136, 8137 and so on.
     */
    public static final int GenericResult		      = 8136;
    public static final int OneLowest				  = 8137;
    public static final int TenHighest			      = 8138;
    public static final int WorkDirectory		      = 8139;
    public static final int Visualizers			      = 8140;
    public static final int PreferencesViewPopup      = 8141;
    public static final int ConditionsSelected        = 8142;
    public static final int ItemsSelected             = 8143;
    public static final int ClassIDFieldName          = 8144;
    public static final int ClassificationNeural      = 8145;
    public static final int ClassificationTree        = 8146;
    public static final int ClassifyResult            = 8147;
    public static final int OutputDataColon           = 8148;
    public static final int MaximumRows               = 8149;
    public static final int NumberOfRecords           = 8150;
    public static final int ClusteringDemographic     = 8151;
    public static final int ClusteringNeural          = 8152;
    public static final int Print                     = 8153;
    public static final int Parameter                 = 8154;
    public static final int PredictedValueFieldName   = 8155;
    public static final int LowerQuantileFieldName    = 8156;
    public static final int UpperQuantileFieldName    = 8157;
    public static final int PredictionNeural          = 8158;
    public static final int PredictionValue           = 8159;
    public static final int RegionIdFieldName         = 8160;
    public static final int ErrorActualMinus          = 8161;
    public static final int AvailableNumericFields    = 8162;
    public static final int DefaultFactorFieldPrefix    = 8163;
    public static final int DefaultPrincipalComponentFieldPrefix = 8164;
    public static final int Exactly                 = 8165;
    public static final int DefaultLinRegFittedField    = 8166;
    public static final int DefaultLinRegResidualField  = 8167;
    public static final int DefaultLinRegStdResidualField = 8168;
    public static final int DefaultLinRegLowerMeanField       = 8169;
    public static final int DefaultLinRegUpperMeanField       = 8170;
    public static final int DefaultLinRegLowerIndividualField = 8171;
    public static final int DefaultLinRegUpperIndividualField = 8172;
    public static final int DefaultCurvePeriodField    = 8173;
    public static final int DefaultCurveFittedField    = 8174;
    public static final int DefaultCurveResidualField  = 8175;
    public static final int ProcessingFunctionWithColon = 8176;
    public static final int SettingsWithColon         = 8177;
    public static final int IfTheOutputWithColon       = 8178;
    public static final int OutputDataFormatWithColon  = 8179;
    public static final int Table                     = 8180;
    public static final int ParametersWithColon        = 8181;
    public static final int ParallelParametersWithColon = 8182;
    public static final int DiscretizeFieldWithColon    = 8183;
    public static final int NumberOfQuantilesWithColon  = 8184;
    public static final int NewFieldNameWithColon       = 8185;
    public static final int FirstInputDataWithColon     = 8186;
    public static final int SecondInputDataWithColon    = 8187;
    public static final int IntervalBoundaryFieldWithColon = 8188;
    public static final int FieldToCheckWithColon       = 8189;
    public static final int ValidValuesFieldWithColon   = 8190;
    public static final int EncodingValueWithColon      = 8191;
    public static final int FieldToMapWithColon         = 8192;
    public static final int MappingLookupFieldWithColon = 8193;
    public static final int MappingValueFieldWithColon  = 8194;
    public static final int AnchorFieldsWithColon       = 8195;
	public static final int FieldsToPivotWithColon      = 8196;
	public static final int SampleSizeWithColon         = 8197;
	public static final int RunSQL                      = 8198;
	public static final int StatisticsFunction          = 8199;
	public static final int ToCalculatePrincipleComponents = 8200;
	public static final int UncheckTablespace           = 8201;
	public static final int NoFlatFiles                 = 8202;
	public static final int Upper                       = 8203;
    public static final int Lower                       = 8204;
    public static final int UseAFlatFile                = 8205;
    public static final int OrderOfSort                 = 8206;
    public static final int FieldToSort                 = 8207;
    public static final int Field                       = 8208;
    public static final int FieldToFilter               = 8209;
    public static final int KeepFieldType               = 8210;
    public static final int SelectView                  = 8211;
    public static final int ErrorDeletingObject         = 8212;
    /**
     * 8213 has no field, so the keys jump from 8212 to 8214.
     */
    public static final int Retry                       = 8214;
    
    public static final int IntBusMachine = 8215;
    public static final int IMinerVersion = 8216;
    public static final int Copyright = 8217;
    public static final int AboutIbmIM = 8218;
    public static final int ExceptionUpdate = 8219;
    public static final int SettingNotebook = 8220;
    public static final int TaskGuide = 8221;
    public static final int ExceptionRetrieve = 8222;
    public static final int ExceptionOnCall = 8223;
    public static final int ExceptionUpdateView = 8224;
    public static final int IMError = 8225;
    public static final int IMErrorReport = 8226;
    public static final int DataAccessAPI = 8227;
    public static final int ProcessingLib = 8228;
    public static final int Kernel = 8229;
    public static final int EnvLayerAPI = 8230;
    public static final int ClientServerAPI = 8231;
    public static final int CclassLib = 8232;
    public static final int Db2CLI = 8233;
    public static final int ResultAPI = 8234;
    public static final int IMGui = 8235;
    public static final int Warning = 8236;
    public static final int WrongParam = 8237;
    /**
     * This field shares its name with java.lang.Error. Inside this class a bare Error in an
     * expression means the int, while in a type position it still means the class.
     */
    public static final int Error = 8238;
    public static final int SevereError = 8239;
    public static final int ExportPath = 8240;
    public static final int MiningBaseSupFile = 8241;
    public static final int ExportResultMiningBase = 8242;
    public static final int ExportResult = 8243;
    public static final int ExportFormat = 8244;
    public static final int ExpressionBuilder = 8245;
    public static final int ExpressionBuilderSQL = 8246;
    public static final int ArithmeticOperators = 8247;
    public static final int BooleanOperators = 8248;
    public static final int ComparisonOperators = 8249;
    public static final int SQLFunctions = 8250;
    public static final int NoNameSelected = 8251;
    public static final int NoFormatSelected = 8252;
    public static final int BadFieldList = 8253;
    public static final int NoFieldsSpecified = 8254;
    public static final int Technique = 8255;
    public static final int BadSpecifyAbsolute = 8256;
    public static final int BadSpecifyLimits = 8257;
    public static final int BadSpecifyStandardDeviation = 8258;
    public static final int BadSpecifyRange = 8259;
    public static final int BadNameMapping = 8260;
    public static final int ImportPath = 8261;
    public static final int ImportResult = 8262;
    public static final int AllFiles = 8263;
    public static final int IMInfo = 8264;
    public static final int Enable = 8265;
    public static final int Disable = 8266;
    public static final int Modified = 8267;
    public static final int ErrorCreateNewMiningBase = 8268;
    public static final int ErrorCreateUntitleMiningBase = 8269;
    public static final int ErrorDeleteMiningBase = 8270;
    public static final int Server = 8271;
    public static final int DatabaseServers = 8272;
    public static final int DefaultInAngleBrackets  = 8273;
    public static final int Defaults = 8274;
    public static final int IMUserPref = 8275;
    public static final int CurrentFunction1OfN = 8276;
    public static final int ProgressOfCurrentStep = 8277;
    public static final int CurrentStep = 8278;
    public static final int ElapsedTime = 8279;
    public static final int StartTime = 8280;
    public static final int Quality = 8281;
    /**
     * 8282 is skipped, so the keys jump from 8281 to 8283.
     */
    public static final int NoStatusInfoAvailable = 8283;
    public static final int CurrentFunctionOf = 8284;
    public static final int ExportResultDialog =  8285;
    public static final int InfoNotFoundinMiningBase = 8286;
    public static final int RunStartedByUser = 8287;
    public static final int RunStoppedByUser = 8288;
    public static final int StartFailedWithError = 8289;
    public static final int CouldNotDetermineJobState = 8290;
    public static final int RunHaltedWithError = 8291;
    public static final int RunCompletedSuccessfully = 8292;
    public static final int DataTable =  8293;
    public static final int TraceLog = 8294;
    public static final int IMWarning = 8295;
    public static final int DiscretizationTaskGuide = 8296;
    public static final int MiningTaskGuide = 8297;
    public static final int NameMappingTaskGuide = 8298;
    public static final int ProcessingTaskGuide = 8299;
    public static final int SequencesTaskGuide = 8300;
    public static final int StatisticsTaskGuide = 8301;
    public static final int ASelectionMustBeMade2 = 8302;
    public static final int XIsRequiredAnd1 = 8303;
    public static final int ANumberIsRequiredWhen1 = 8304;
    public static final int OneOrMoreMustBe5 = 8305;
    public static final int BadCycleBegin = 8306;
    public static final int BadCycleLength = 8307;
    public static final int BadDB2Info = 8308;
    public static final int NoDataSourceSelected = 8309;
    public static final int NoSchemaTableSelected = 8310;
    public static final int NoFileNameSelected = 8311;
    public static final int BadNameMappingParams = 8312;
    public static final int NoNameMappingEntries = 8313;
    public static final int BadValueMappingParams = 8314;
    public static final int BadDiscParams = 8315;
    public static final int NoDiscEntries = 8316;
    public static final int LeftArrowEquals = 8317;
    public static final int NoValueMappingFound = 8318;
    public static final int NoValueMappingFields = 8319;
    public static final int NoDiscretizationFound = 8320;
    public static final int XIsNotAUniqueName1 = 8321;
    public static final int XAreRequiredAnd1 = 8322;
    public static final int XIsRequiredWhen2 = 8323;
    public static final int AResultMustBeSelectedWhen1 = 8324;
    public static final int XOrMoreInYAreRequired2 = 8325;
    public static final int OneOrMoreInYAreRequired1 = 8326;
    public static final int PositiveIntegerRequired1 = 8327;
    public static final int PositiveRealRequired1 = 8328;
    public static final int NumberBetweenXandYRequired3 = 8329;
    public static final int OneOfYIsRequired1 = 8330;
    public static final int BadSchemaInput = 8331;
    public static final int BadTableInput = 8332;
    public static final int XMustBeBetween3 = 8333;
    /**
     * writeToTraceLog passes the log path as this message's only argument, filling {0}.
     */
    public static final int ErrorWritingTrace1 = 8334;
    public static final int AlreadyInList = 8335;
    public static final int ServerNotFound = 8336;
    public static final int UsedInDiscField = 8337;
    public static final int UsedInValueMappingField = 8338;
    public static final int UsedInFunctionField = 8339;
    public static final int MenuPromptRenameMiningBase = 8340;
    public static final int BadRecordLength = 8341;
    public static final int BadErrorWeight = 8342;
    public static final int MissingParameter = 8343;
    public static final int NoListEntry = 8344;
    public static final int NoTaxRel = 8345;
    public static final int IfTheOutputDataAlready = 8346;
    public static final int HomeDirNotFound = 8347;
    public static final int AppendMode = 8348;
    public static final int CreateMiningFunction = 8349;
    public static final int CreateNameMapping = 8350;
    public static final int CreateProcessingFunction = 8351;
    public static final int CreateSequence = 8352;
    public static final int CreateStatisticalFunction = 8353;
    public static final int SecondInputDataWithoutColon = 8354;
    public static final int PasteShadow = 8355;
    public static final int CrispBucketLimits = 8356;
    public static final int WidthStdDev = 8357;
    public static final int WidthAbs = 8358;
    public static final int LimitsAbs = 8359;
    public static final int NumBuckets = 8360;
    public static final int RangeStdDev = 8361;
    public static final int BadAbsWidth = 8362;
	public static final int BadAbsLimits = 8363;
    public static final int BadNumBuckets = 8364;
    public static final int BadStandDevWidth = 8365;
    public static final int BadStandDevRange = 8366;
    public static final int BucketLimitsInvalid = 8367;
    public static final int WarningSettingsExists = 8368;
    public static final int Empty = 8369;
    public static final int HelpBrowser = 8370;
    public static final int CannotExecuteBrowser = 8371;
    public static final int CannotExecuteDefaultBrowser = 8372;
    public static final int HelpNotSupported = 8373;
    public static final int InconsistentRecordLength = 8374;
    public static final int DatabaseFieldName = 8375;
    public static final int FlatFileNotFound = 8376;
    public static final int NoServerSelected = 8377;
    public static final int AddFile = 8378;
    public static final int RemoveFile = 8379;
    public static final int FilterMask = 8380; 
    public static final int ImportResultsDotDotDot = 8381;
    public static final int SortIncreasing = 8382;
    public static final int SortDecreasing = 8383;
    public static final int SelectFields = 8384;
    /**
     * getTraceLog passes the log path as this message's single argument, filling {0}, and also
     * uses the constant as the dialog's second argument.
     */
    public static final int ErrorReadingTraceLog = 8385;
    public static final int FileNameNotFound = 8386;
    public static final int FileNameNotFoundFileNull = 8387;
    public static final int FileNameCannotRead = 8388;
    public static final int FileNameCannotClose = 8389;
    public static final int ItemCategory = 8390;
    public static final int CreateRelation = 8391;
    public static final int HelpForMainWindow = 8392;
    public static final int HelpContents = 8393;
	public static final int ChangedRecordLength = 8394;
	public static final int ItemDescription = 8395;
	public static final int OutputDataWithoutColon = 8396;
	public static final int DiscretizeFieldWithoutColon = 8397;
	public static final int NbrSelected = 8398;
	public static final int NbrDefined = 8399;
	public static final int TruncatedValue = 8400;
	public static final int NoneSpecified = 8401;
	public static final int FieldsToCheck = 8402;
	public static final int FilterOption = 8403;
	public static final int StandardSequence = 8404;
	public static final int RandomNthRepro = 8405;
	public static final int RandomNthNonRepro = 8406;
	public static final int RandomFixedSizeRepro = 8407;
	public static final int RandomFixedSizeNonRepro = 8408;
	public static final int HelpForIntelligentMiner = 8409;
	public static final int TaxonomyRelationInputDataDescription = 8410;
	public static final int TaxonomyRelationManualDescription = 8411;
	public static final int DiscretizationInputDataDescription = 8412;
	public static final int DiscretizationManualDescription = 8413;
	public static final int NameMappingInputDataDescription = 8414;
	public static final int NameMappingManualDescription = 8415;
	public static final int ValueMappingInputDataDescription = 8416;
	public static final int ValueMappingManualDescription = 8417;
	public static final int WorkDirIsEmpty = 8418;
	public static final int ValuePredTestResult = 8419;
	public static final int DatabaseView = 8420;
	public static final int TreatOutliersValid = 8421;
	public static final int Days = 8422;
	public static final int HMSSeparator = 8423;
	/**
	 * The Chinese branch of writeToTraceLog puts this text between year, month and day.
	 */
	public static final int MDYSeparator = 8424;
	public static final int AvailableFilesAndDirectories = 8425;
	public static final int AdvancedParameters = 8426;
	public static final int DQSSampleResult = 8427;
	public static final int AccuracyImprovement = 8428;
	/**
	 * The highest key here is 8429, and message keys stay below the 8000 block only up to 6736.
	 */
	public static final int Unsupported = 8429;
 
 
}

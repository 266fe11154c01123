/*
 * Holds the application's user preferences. It loads them from idmgprefs.properties in the process
 * working directory when constructed, and update(IDMGPreferences, Frame) applies edits from a
 * dialog. Connection and environment settings are pushed to IDMBase, and saveProperties writes
 * everything back. getPreferences and setPreferences are the two halves of the file format,
 * mapping each field to a string key; window size, location, splitters, views and column sizes are
 * read into fields but written from the live main panel. As an Observer it counts object changes
 * and autosaves the current mining base at a threshold, and it picks delimiters that avoid the
 * locale's number separators when a candidate allows it.
 */
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Toolkit;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.DecimalFormatSymbols;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.Observable;
import java.util.Observer;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

class IDMGPreferences implements Observer
{
    String myClassName = "IDMGPreferences";
    boolean myUnitTest = true;
    /**
     * Backing table for both the preference keys and the workspace object-name keys;
     * loadProperties creates it even when the file can't be read, and the copy constructor shares
     * the same reference.
     */
    Properties properties;

    int traceLevel;
    int memoryLimit;
    String workingDirectory = new String("");
    /**
     * Single characters separating list items and range bounds; the constructor seeds them from
     * getDefaultDelimiter, and getPreferences may replace them with file values after re-checking
     * for clashes.
     */
    char listDelimiter;
    char rangeDelimiter;
    /**
     * Filled by loadProperties from the default locale's DecimalFormatSymbols before
     * getPreferences runs, whose delimiter checks compare against them; the copy constructor
     * leaves them empty.
     */
    String decSep = "";   //string form of decimal separator
    String thouSep = "";  //string form of grouping separator
    String minusSign = "";//string form of minus sign

    boolean skipWelcomePanels = false;
    int containerDefaultView = 1;
    /**
     * autoSaveMiningBase equal to 1 turns autosave on in objectChanged, and autoSaveObjects is the
     * change count that triggers it.
     */
    int autoSaveMiningBase;
    int autoSaveObjects;
    int autoDisplayVisualizer = 1;
    /**
     * Maps a server name to a user name, both strings, stored as space-separated server/user
     * pairs; DB2ServerUserPairs instead maps a server name to an IDMDB2ServerUserPair.
     */
    Hashtable ServerUserPairs = new Hashtable();
    Hashtable DB2ServerUserPairs = new Hashtable();
    String hostName = "";
    String user = "";
    String password = "";
    String DBHost = "";
    String DBUser = "";
    String DBPassword = "";
    /**
     * Token written to the file in place of the key returned by Idmg.getMsg(8273), and mapped back
     * to that key when read.
     */
    static String DEFAULT_SERVER = new String("<Default>");
    int dataFormat = -1; //used for server data I/O
    boolean showAdvancedPanels = false;
    boolean runSettingsImmediately = false;

    /**
     * Keyed by the strings "0" through "29"; only those keys are read and written.
     */
    Hashtable defaultVisualizers = new Hashtable();

    // main panel location information
    Dimension mainPanelSize = new Dimension(640,400);
    /**
     * Centres the default 640x400 panel on the screen, so a 1024x768 screen gives (192, 184);
     * mainPanelSize is declared earlier, so it is initialised before this expression uses it.
     */
    Point mainPanelLocation =
        new Point((Toolkit.getDefaultToolkit().getScreenSize().width - mainPanelSize.width) / 2,
                 (Toolkit.getDefaultToolkit().getScreenSize().height - mainPanelSize.height) / 2);
    /**
     * These defaults hold only when no file loads; when a file loads without the splitter or view
     * keys, getPreferences derives them from the panel size and containerDefaultView instead.
     */
    int mainSplitter1 = 200;
    int mainSplitter2 = 150;
    int mainContentsView = 3;
    int mainWorkspaceView = 1;
    /**
     * Column widths kept as strings, parsed by getSizes; null when the key is absent.
     */
    String[] mainContentsColumnSizes;
    String[] mainWorkspaceColumnSizes;

    // main panel toolbar settings
    boolean toolBarCheckBox = true;
    boolean hoverHelpCheckBox = true;
    boolean infoAreaCheckBox = true;

    // remember any passwords this session
    Hashtable passwords = new Hashtable();

    /**
     * Changes counted since the last autosave or since an update of type 4 reset it to zero.
     */
    long numObjectsChanged;

    /**
     * Returns 0 without reading any field.
     */
    public int get()
    {
        return 0;
    }

    /**
     * Dispatches on arg: an IDMGPreferencesView is ignored, and an IDMGMiningBaseView resets the
     * counter when the observed base reports updateType 4. Any other arg, null included since
     * instanceof is false for null, counts as one object change.
     */
    public void update(Observable obj, Object arg)
    {
        if (arg instanceof IDMGPreferencesView)
            return; // just updating itself

        if (arg instanceof IDMGMiningBaseView)
        {
            // The cast assumes a mining base view notification comes from an
            // IDMGObservableMiningBase; any other Observable would throw ClassCastException here.
            int updateType = ((IDMGObservableMiningBase) obj).updateType;
            if (updateType == 4)
                numObjectsChanged = 0;
        }
        else
            objectChanged();
    }

    //----------------------------------------------------------------------
    /**
    update preferences
    @param prefs preferences object created from dialog input
    @param owner owner of dialog
    @return return code (0 if preferences updated, non-zero otherwise)
   */
    public int update(IDMGPreferences prefs, Frame owner)
    {
        // Becomes the result: a non-zero code from setHostName, -2 when the platform reports 0,
        // otherwise the code from setWorkingDirectory.
        int rc=0;
        boolean proceed = true;  // whether or not to change host
        // Connection data counts as changed when host or user differ ignoring case, or the
        // password differs exactly; 'Host1' against 'host1' is no change.
        if (!hostName.equalsIgnoreCase (prefs.hostName) ||
            !user.equalsIgnoreCase (prefs.user) ||
            !password.equals(prefs.password) )
        {
                // host info has changed, make sure the current open base
                // hasn't been changed (or if it has, prompt user to save)
            IDMGMiningBaseView mbv;
            mbv = Idmg.getCurrentMiningBaseView();
            Vector results = mbv.getResultViewObjects();
            
            // only a default base without any objects can be left as is
            if(!Idmg.getCurrentObservableMiningBase().isDefault() || results.size() != 0)
            {
	            if(((IDMGMainPanel) Idmg.getAppFrame()).closeCurrentMiningBase())
	                proceed = true;
	            else
	                proceed = false;
            }
        }

        if (proceed)
        {
            // The fields change before the API call, so a failing setHostName still leaves the new
            // host, user and password in this object.
            hostName = prefs.hostName;
            user = prefs.user;
            password = prefs.password;
            IDMBase.setUserId (user);
            IDMBase.setPassword (password);            

            // set host name and user id and then the password, then try to set the hostname
            if (!Idmg.NOAPI) 
            {
                // The call is bracketed by lockEnvLayer and unlockEnvLayer, as is every
                // environment-layer call in this class.
                IDMThreadGuard.lockEnvLayer();
                rc = IDMBase.setHostName( prefs.hostName);
                IDMThreadGuard.unlockEnvLayer();
                
                // A failure is reported through checkRC and returns at once, so none of the later
                // fields are copied and nothing is saved.
                if (rc != 0)
                {
                    IDMGException.checkRC (owner, rc);
                    return rc;
                }
            }
            // hostName is re-read from IDMBase rather than kept from the dialog, so the stored
            // value is whatever the API reports, in NOAPI mode as well.
            hostName = IDMBase.getHostName();
            ((IDMGMainPanel) Idmg.getAppFrame()).setTitle();
            
            // Starting at -999 means that in NOAPI mode the check below, which needs 0, cannot
            // fire.
            int platform = -999;
            if (!Idmg.NOAPI)
            {
            platform = IDMBase.getPlatform();
            }
            // A platform of 0 shows message 6731 with host and user and returns -2 before the
            // remaining preferences are copied or saved; the connection fields keep their new
            // values.
            if(platform == 0)
            {
            	IDMGException.displayInfoDialog(owner, (Idmg.getMsg(6731,new Object[] { hostName, user} )), 6731); 
            	return -2;
            	
            }
        }
        // These two tables are taken by reference, so later changes made through prefs show up
        // here as well; the DB2 table below is cloned instead.
        ServerUserPairs = prefs.ServerUserPairs;
        passwords = prefs.passwords;

        //----------------------------------------------------------------------
        // Non-API-dependent things
        //----------------------------------------------------------------------

        traceLevel = prefs.traceLevel;
        memoryLimit = prefs.memoryLimit;
        workingDirectory = prefs.workingDirectory;
        listDelimiter = prefs.listDelimiter;
        rangeDelimiter = prefs.rangeDelimiter;

        skipWelcomePanels = prefs.skipWelcomePanels;
        containerDefaultView = prefs.containerDefaultView;
        autoSaveMiningBase = prefs.autoSaveMiningBase;
        autoSaveObjects = prefs.autoSaveObjects;
        autoDisplayVisualizer = prefs.autoDisplayVisualizer;
        defaultVisualizers = prefs.defaultVisualizers;
        dataFormat = prefs.dataFormat;
        showAdvancedPanels = prefs.showAdvancedPanels;
        runSettingsImmediately = prefs.runSettingsImmediately;

        DBHost = prefs.DBHost;
        DBUser = prefs.DBUser;
        DBPassword = prefs.DBPassword;
        DB2ServerUserPairs = (Hashtable) prefs.DB2ServerUserPairs.clone();
        // A second clone without the getMsg(8273) entry goes to the API, while DB2ServerUserPairs
        // keeps that entry so setPreferences can write it under DEFAULT_SERVER.
        Hashtable pairs = (Hashtable)DB2ServerUserPairs.clone(); 
        if (pairs.containsKey((String)Idmg.getMsg(8273)))
            pairs.remove((String)Idmg.getMsg(8273));

        if (!Idmg.NOAPI) {
        IDMBase.setDB2UserId (DBUser);
        IDMBase.setDB2Password (DBPassword);
        IDMBase.setDB2ServerUserPairs (pairs);
        }

        // update API attributes
        if (!Idmg.NOAPI) {
        // A non-zero code from setWorkingDirectory is reported but does not stop the save; it
        // becomes the return value.
        IDMBase.setMemorySize (memoryLimit);
        
        IDMThreadGuard.lockEnvLayer();
        rc = IDMBase.setWorkingDirectory (workingDirectory);
        IDMThreadGuard.unlockEnvLayer();
        if (rc != 0)
            IDMGException.checkRC(owner, rc);
        }

        // save preferences to properties file
        saveProperties();

        // return result
        return rc;
    }

    /**
     * Pushes the current fields to IDMBase in the same order update uses, with user and password
     * set before the host name. Every return code is ignored, and in NOAPI mode nothing happens.
     */
    public void setBasePreferences()
    {
        // update API attributes
        if (!Idmg.NOAPI)
        {
        	IDMBase.setUserId (user);
        	IDMBase.setPassword (password);
            IDMBase.setDB2UserId (DBUser);
        	IDMBase.setDB2Password (DBPassword);
            IDMThreadGuard.lockEnvLayer();
            IDMBase.setHostName( hostName);
            IDMThreadGuard.unlockEnvLayer();
            Hashtable pairs = (Hashtable)DB2ServerUserPairs.clone(); 
            if (pairs.containsKey((String)Idmg.getMsg(8273)))
                pairs.remove((String)Idmg.getMsg(8273));
            IDMBase.setDB2ServerUserPairs (pairs);
            IDMBase.setMemorySize (memoryLimit);
            IDMThreadGuard.lockEnvLayer();
            IDMBase.setWorkingDirectory (workingDirectory);
            IDMThreadGuard.unlockEnvLayer();
        }
    }

    //----------------------------------------------------------------------
    /**
    Keep track of number of objects changed for autosave
    */
    public void objectChanged()
    {
        // The view is fetched first so isLocked reflects the base current at this change. With
        // autosave on and autoSaveObjects 3, the third change saves and resets the count to 0.
        // While the view is locked the count keeps rising, so the first change after unlocking
        // saves at once; a threshold of 0 or less saves on every change.
        IDMGMiningBaseView mbv = Idmg.getCurrentMiningBaseView();

        numObjectsChanged++;
        if (autoSaveMiningBase == 1 &&
            !mbv.isLocked() &&
            numObjectsChanged >= autoSaveObjects)
        {
            Idmg.getCurrentObservableMiningBase().saveMiningBase();
            numObjectsChanged = 0;
        }
    }

    /**
     * The delimiter arrays are instance fields with initialisers, which run before this body even
     * though they are declared further down, so getDefaultDelimiter finds them filled. Defaults
     * are set first so a missing file or delimiter key still leaves usable values.
     */
    IDMGPreferences()
    {
        // because of locale differences of DenseIndexedSet and Rule delimiters
        // some remapping of delimiters is done
        // i) find the default locale based on system settings
        // ii) find a delimiter string that does not conflict with decimal point delimiters.
        listDelimiter = getDefaultDelimiter(LIST).charValue();
        rangeDelimiter = getDefaultDelimiter(RANGE).charValue();

        // May overwrite both delimiters with values from the file.
        loadProperties();
    }

    public void loadProperties()
    {
        String userdir = System.getProperty("user.dir");
        String separator = File.separator;

        // The path is built from user.dir, not from workingDirectory; saveProperties builds the
        // same path.
        String filename = userdir + separator + "idmgprefs.properties";

        //find format character encoding for locale
        DecimalFormatSymbols dfs = new DecimalFormatSymbols(Locale.getDefault());;
        // These must be set before getPreferences runs, since its delimiter clash checks compare
        // against them.
        decSep = new String(Character.toString(dfs.getDecimalSeparator()));
        thouSep = new String(Character.toString(dfs.getGroupingSeparator()));
        minusSign = new String(Character.toString(dfs.getMinusSign()));

        // The table is created before the read, so a missing or unreadable file is swallowed
        // silently, every default stays, and properties is still an empty, usable table.
        properties = new Properties();
        try {
            properties.load( new BufferedInputStream(new FileInputStream(filename)));
            getPreferences (properties);
        }
        catch (Exception exception)
        {
        }
    }

    //------------------------------------------------------------------------
    /**
     Saves current preferences to Idmg properties file.
    */
    public void saveProperties()
    {
        String userdir = System.getProperty("user.dir");
        String separator = File.separator;

        String filename = userdir + separator + "idmgprefs.properties";

        // Reusing the loaded table keeps keys this class does not manage itself, such as workspace
        // object names, in the saved file.
        if (properties == null)
            properties = new Properties();

        try {
            setPreferences (properties);
            // Idmg.getMsg(8275) supplies the header comment; write errors and any exception from
            // setPreferences are swallowed.
            properties.save (new FileOutputStream(filename), (String)Idmg.getMsg(8275));
        }
        catch (Exception exception)
        {
        }
    }

    //----------------------------------------------------------------------
    /**
     Reads preferences from the given properties; errors are reported and stop loading.
    */
    void getPreferences (Properties properties)
    {
        // All parsing runs inside one try, so the first bad value, such as a non-numeric
        // traceLevel or a server pair lacking '/', prints a stack trace and leaves that field and
        // every later one at its previous value.
        String token = "";
        try {
            token = properties.getProperty ("traceLevel");
            if (token != null)
                traceLevel = Integer.parseInt (token);

            token = properties.getProperty ("memoryLimit");
            if (token != null)
                memoryLimit = Integer.parseInt (token);

            token = properties.getProperty ("workingDirectory");
            if (token != null)
                workingDirectory = token;
                      
            token = properties.getProperty ("listDelimiter");            
            // Only the first character of the stored value is used; an empty value keeps the
            // constructor default.
            if (token != null && token.length() > 0){
                listDelimiter = token.charAt(0);
            }            
            String listToken = new Character(listDelimiter).toString();                        
                        
            // A list delimiter equal to the decimal separator, grouping separator or minus sign is
            // replaced by the first candidate matching none of them; if every candidate clashes,
            // the clashing value stays.
            if( decSep.equals(listToken )  || 
                 thouSep.equals(listToken) ||
                minusSign.equals(listToken) )
            {                
                for(int i=0; i<ListDelimiterChoices.length; i++){
                    if( !decSep.equals(ListDelimiterChoices[i]) &&
                        !thouSep.equals(ListDelimiterChoices[i]) &&
                        !minusSign.equals(ListDelimiterChoices[i]) )
                    {
                        listDelimiter = ListDelimiterChoices[i].charAt(0);
                        break;
                    }
                }
            }                
            // Recomputed after any replacement, so the range check compares against the final list
            // delimiter.
            listToken = new Character(listDelimiter).toString();                        

            token = properties.getProperty ("rangeDelimiter");            
            if (token != null && token.length() > 0){
                rangeDelimiter = token.charAt(0);
            }
            String rangeToken = new Character(rangeDelimiter).toString();
            // The range delimiter is checked against the decimal and grouping separators and the
            // list delimiter, but not against the minus sign.
            if( decSep.equals( rangeToken )  || 
                 thouSep.equals(rangeToken)  || 
                 listToken.equals(rangeToken) )
            {               
                for(int i=0; i<RangeDelimiterChoices.length; i++){
                    if( !decSep.equals(RangeDelimiterChoices[i]) && 
                         !thouSep.equals(RangeDelimiterChoices[i])  &&
                         !listToken.equals(RangeDelimiterChoices[i]) )
                    {
                        rangeDelimiter = RangeDelimiterChoices[i].charAt(0);
                        break;
                    }
                }                
            }

            token = properties.getProperty ("skipWelcomePanels");
            if (token != null)
                skipWelcomePanels = Boolean.valueOf(token).booleanValue();

            token = properties.getProperty ("containerDefaultView");
            if (token != null)
                containerDefaultView = Integer.parseInt (token);

            token = properties.getProperty ("autoSaveMiningBase");
            if (token != null)
                autoSaveMiningBase = Integer.parseInt (token);

            token = properties.getProperty ("autoSaveObjects");
            if (token != null)
                autoSaveObjects = Integer.parseInt (token);

            token = properties.getProperty ("autoDisplayVisualizer");
            if (token != null)
                autoDisplayVisualizer = Integer.parseInt (token);

            token = properties.getProperty ("dataFormat");
            if (token != null)
                dataFormat = Integer.parseInt (token);

            token = properties.getProperty ("showAdvancedPanels");
            if (token != null)
                showAdvancedPanels = Boolean.valueOf(token).booleanValue();

            token = properties.getProperty ("runSettingsImmediately");
            if (token != null)
                runSettingsImmediately = Boolean.valueOf(token).booleanValue();

            // space-separated "server/user" pairs
            token = properties.getProperty ("serverUserPairs");
            // In LOCAL_MODE the stored server pairs are skipped entirely. Each space-separated
            // entry needs a '/' followed by a user, or nextToken throws and loading stops.
            if (!Idmg.LOCAL_MODE && token != null)
            {
                StringTokenizer stringTokenizer;
                stringTokenizer = new StringTokenizer (token, " ");
                while (stringTokenizer.hasMoreTokens())
                {
                    String pair = stringTokenizer.nextToken();
                    StringTokenizer pairTokenizer = new StringTokenizer (pair, "/");

                    String server = pairTokenizer.nextToken();
                    String user = pairTokenizer.nextToken();

                    ServerUserPairs.put (server, user);
                }
            }

            token = properties.getProperty ("DBServerUserPairs");
            if (token != null)
            {
                StringTokenizer stringTokenizer;
                stringTokenizer = new StringTokenizer (token, " ");
                while (stringTokenizer.hasMoreTokens())
                {
                    String pair = stringTokenizer.nextToken();
                    StringTokenizer pairTokenizer = new StringTokenizer (pair, "/");

                    String server = pairTokenizer.nextToken();
                    String uid;

                    // Unlike the server pairs, a DB entry without a user, saved as 'name/ ',
                    // yields an empty uid instead of stopping the load. '<Default>/bob' becomes a
                    // pair stored under the getMsg(8273) key with uid 'bob' and an empty third
                    // argument.
                    try {
                        uid = pairTokenizer.nextToken();
                    } catch (NoSuchElementException nee) {
                        uid = new String("");
                    }

                    if (server.equals(DEFAULT_SERVER))
                    {
                        server = (String) Idmg.getMsg(8273);
                    }
                    DB2ServerUserPairs.put (server,
                        new IDMDB2ServerUserPair(server, uid, ""));
                }
            }
            

            token = properties.getProperty ("hostName");
            if (token != null)
                hostName = token;

            token = properties.getProperty ("user");
            if (token != null)
                user = token;

            token = properties.getProperty ("DBHost");
            if (token != null)
                DBHost = token;

            token = properties.getProperty ("DBUser");
            if (token != null)
                DBUser = token;

            // Only indices 0 to 29 are probed, the same range setPreferences writes.
            for (int i = 0; i < 30; i++)
            {
                token = properties.getProperty ("DefaultVisualizer_"+i);
                if (token != null)
                    defaultVisualizers.put(String.valueOf(i), token);
            }

            // Stored as 'width,height'; a dimension below 50 falls back, so '30,300' gives 640 by
            // 300. A value without a comma throws and stops loading.
            token = properties.getProperty("MainPanelSize");
            if (token != null)
            {
                StringTokenizer tokenizer = new StringTokenizer(token, ",");
                String str1 = tokenizer.nextToken();
                String str2 = tokenizer.nextToken();
                int width = Integer.parseInt(str1);
                if (width < 50)
                    width = 640;
                int height = Integer.parseInt(str2);
                if (height < 50)
                    height = 400;
                mainPanelSize = new Dimension(width, height);
            }

            // Stored as 'x,y' with no range check, so a location off the current screen is kept as
            // is.
            token = properties.getProperty("MainPanelLocation");
            if (token != null)
            {
                StringTokenizer tokenizer = new StringTokenizer(token, ",");
                String str1 = tokenizer.nextToken();
                String str2 = tokenizer.nextToken();
                int x = Integer.parseInt(str1);
                int y = Integer.parseInt(str2);
                mainPanelLocation = new Point(x, y);
            }

            // Without a stored value the splitters come from the loaded size: 640 by 400 gives 213
            // and 200.
            token = properties.getProperty("MainSplitter1");
            if (token != null)
                mainSplitter1 = Integer.parseInt(token);
            else // initialize the split 1/3 of the way across
                mainSplitter1 = mainPanelSize.width / 3;

            token = properties.getProperty("MainSplitter2");
            if (token != null)
                mainSplitter2 = Integer.parseInt(token);
            else // initialize the split halfway down the page
                mainSplitter2 = mainPanelSize.height / 2;

            // Missing view keys fall back to containerDefaultView, which is read earlier in this
            // method, so this step has to stay after it.
            token = properties.getProperty("MainContentsView");
            if (token != null)
                mainContentsView = Integer.parseInt(token);
            else // use default view from Preferences
                mainContentsView = containerDefaultView;

            token = properties.getProperty("MainWorkspaceView");
            if (token != null)
                mainWorkspaceView = Integer.parseInt(token);
            else
                mainWorkspaceView = containerDefaultView;

            mainContentsColumnSizes = getSizes(properties, "MainContentsColumnSizes");
            mainWorkspaceColumnSizes = getSizes(properties, "MainWorkspaceColumnSizes");

            // main panel toolbar settings
            token = properties.getProperty("ToolBarCheckBox");
            if (token != null)
                toolBarCheckBox = Boolean.valueOf(token).booleanValue();

            token = properties.getProperty("HoverHelpCheckBox");
            if (token != null)
                hoverHelpCheckBox = Boolean.valueOf(token).booleanValue();

            token = properties.getProperty("InfoAreaCheckBox");
            if (token != null)
                infoAreaCheckBox = Boolean.valueOf(token).booleanValue();
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            System.out.println("Cannot load preferences.");
        }
    }

    /**
     * Parses 'count,v1,v2,...' as written by putSizes, so '3,100,80,120' gives {"100","80","120"}.
     * Fewer values than the count throw NoSuchElementException, and a count of 0 gives an empty
     * array.
     */
    private String[] getSizes(Properties properties, String identifier)
    {
         String token = properties.getProperty(identifier);
         if (token == null)
             return null;

         StringTokenizer tokenizer = new StringTokenizer(token, ",");
         String str = tokenizer.nextToken();
         int size = Integer.parseInt(str);
         String sizes[] = new String[size];
         for (int i = 0; i < size; i++)
             sizes[i] = tokenizer.nextToken();
         return sizes;
    }

    //----------------------------------------------------------------------
    /**
     Writes current preferences into the given properties.
    */
    void setPreferences (Properties properties)
    {
        // Uses put without clearing first, so keys already in the table, including names stored by
        // setWorkspaceObjectNames, are kept.
        properties.put ("traceLevel", String.valueOf (traceLevel));
        properties.put ("memoryLimit", String.valueOf (memoryLimit));
        properties.put ("workingDirectory", workingDirectory);
        
        properties.put ("listDelimiter", String.valueOf (listDelimiter));
        properties.put ("rangeDelimiter", String.valueOf (rangeDelimiter));

        properties.put ("skipWelcomePanels", String.valueOf (skipWelcomePanels));
        properties.put ("containerDefaultView", String.valueOf (containerDefaultView));
        properties.put ("autoSaveMiningBase", String.valueOf(autoSaveMiningBase));
        properties.put ("autoSaveObjects", String.valueOf(autoSaveObjects));
        properties.put ("autoDisplayVisualizer", String.valueOf(autoDisplayVisualizer));
        properties.put ("dataFormat", String.valueOf (dataFormat));
        properties.put ("showAdvancedPanels", String.valueOf(showAdvancedPanels));
        properties.put ("runSettingsImmediately", String.valueOf(runSettingsImmediately));

        Enumeration e;
        StringBuffer buffer;

        // space-separated "server/user" pairs
        buffer = new StringBuffer();
        // Every pair, the last included, is followed by a space, which StringTokenizer skips on
        // reading; the order follows Hashtable enumeration, not insertion.
        for (e = ServerUserPairs.keys(); e.hasMoreElements(); )
        {
            String server = (String) e.nextElement();
            String user = (String) ServerUserPairs.get (server);
            buffer.append (server + "/" + user + " ");
        }
        properties.put ("serverUserPairs", new String (buffer));
        properties.put ("hostName", hostName);
        properties.put ("user", user);

        buffer = new StringBuffer();
        // Server names are trimmed and the getMsg(8273) key is written as DEFAULT_SERVER, the
        // reverse of getPreferences; a pair with server 'db' and uid 'bob' writes 'db/bob '.
        for (e = DB2ServerUserPairs.elements(); e.hasMoreElements(); )
        {
            IDMDB2ServerUserPair pair = (IDMDB2ServerUserPair) e.nextElement();
            String server = pair.databaseServer.trim();
            String user = pair.uid;
            if (server.equals((String)Idmg.getMsg(8273)))
            {
                server = DEFAULT_SERVER;
            }
            buffer.append (server + "/" + user + " ");
        }
        properties.put ("DBServerUserPairs", new String (buffer));

        properties.put ("DBHost", DBHost);
        properties.put ("DBUser", DBUser);

        for (int i = 0; i < 30; i++)
        {
            String token = (String) defaultVisualizers.get(String.valueOf(i));
            if (token != null)
                properties.put("DefaultVisualizer_"+i, token);
        }

        // Geometry, splitters, views and column sizes come from the live main panel, not from this
        // object's fields, so Idmg.getAppFrame() must return an IDMGMainPanel whenever preferences
        // are saved.
        IDMGMainPanel mainPanel = (IDMGMainPanel)Idmg.getAppFrame();
        properties.put("MainPanelSize",
                       String.valueOf(mainPanel.getSize().width) + "," +
                       String.valueOf(mainPanel.getSize().height));

        properties.put("MainPanelLocation",
                       String.valueOf(mainPanel.getLocation().x) + "," +
                       String.valueOf(mainPanel.getLocation().y));

        properties.put("MainSplitter1", String.valueOf(mainPanel.getSplitter1Position()));
        properties.put("MainSplitter2", String.valueOf(mainPanel.getSplitter2Position()));

        properties.put("MainContentsView", String.valueOf(mainPanel.getContentsView()));
        properties.put("MainWorkspaceView", String.valueOf(mainPanel.getWorkspaceView()));

        putSizes(properties, "MainContentsColumnSizes", mainPanel.getContentsColumnSizes());
        putSizes(properties, "MainWorkspaceColumnSizes", mainPanel.getWorkspaceColumnSizes());

        // main panel toolbar settings
        properties.put("ToolBarCheckBox", String.valueOf(toolBarCheckBox));
        properties.put("HoverHelpCheckBox", String.valueOf(hoverHelpCheckBox));
        properties.put("InfoAreaCheckBox", String.valueOf(infoAreaCheckBox));
    }

    /**
     * Writes the count, then each width, so {100, 80} becomes '2,100,80'; a null array leaves any
     * earlier value for the key in place.
     */
    private void putSizes(Properties properties, String identifier, int sizes[])
    {
         if (sizes == null)
             return;
         String str = String.valueOf(sizes.length);
         for (int i = 0; i < sizes.length; i++)
             str += "," + String.valueOf(sizes[i]);
         properties.put(identifier, str);
    }

    /**
    copy preferences
    @param prefs preferences to copy in
    */
    IDMGPreferences(IDMGPreferences prefs)
    {
        // properties and passwords are shared with the source, so changes through either object
        // are seen by both; the hashtables below are shallow clones whose entries are still
        // shared.
        properties = prefs.properties;
        passwords = prefs.passwords;

        //----------------------------------------------------------------------
        // Non-API-dependent things
        //----------------------------------------------------------------------

        traceLevel = prefs.traceLevel;
        memoryLimit = prefs.memoryLimit;
        workingDirectory = prefs.workingDirectory;
        listDelimiter = prefs.listDelimiter;
        rangeDelimiter = prefs.rangeDelimiter;

        skipWelcomePanels = prefs.skipWelcomePanels;
        containerDefaultView = prefs.containerDefaultView;
        autoSaveMiningBase = prefs.autoSaveMiningBase;
        autoSaveObjects = prefs.autoSaveObjects;
        autoDisplayVisualizer = prefs.autoDisplayVisualizer;
        dataFormat = prefs.dataFormat;
        showAdvancedPanels = prefs.showAdvancedPanels;
        runSettingsImmediately = prefs.runSettingsImmediately;

        defaultVisualizers = (Hashtable) prefs.defaultVisualizers.clone();

        ServerUserPairs = (Hashtable) prefs.ServerUserPairs.clone();
        DB2ServerUserPairs = (Hashtable) prefs.DB2ServerUserPairs.clone();
        hostName = prefs.hostName;
        user = prefs.user;
        password = prefs.password;
        DBHost = prefs.DBHost;
        DBUser = prefs.DBUser;
        DBPassword = prefs.DBPassword;

        // Copying the counter carries the source's autosave progress into the copy.
        numObjectsChanged = prefs.numObjectsChanged;
    }

    //----------------------------------------------------------------------
    /**
    Get list of selected object names of specified type in workspace
    @param key name of object type
    @return Vector of object names
     */
    public Vector getWorkspaceObjectNames (String key)
    {
        // Spaces in the key become underscores, as in setWorkspaceObjectNames, so 'a b' and 'a_b'
        // name the same entry. A missing key or an empty stored string gives an empty Vector.
        Vector objectNames = new Vector();

        // replace spaces with underscores in name
        key = key.replace(' ', '_');

        String objectNameString = properties.getProperty (key);

        if (objectNameString == null)
            return objectNames; // none found, so return empty list

        // parse objectNameString
        StringTokenizer stringTokenizer = new StringTokenizer (objectNameString, ",");
        String token;
        while (stringTokenizer.hasMoreTokens())
        {
            token = stringTokenizer.nextToken();
            objectNames.addElement (token);
        }

        return objectNames;
    }

    //----------------------------------------------------------------------
    /**
    Store workspace object names
    @param key name of object type
    @param objectNames list of object names, in order
    */
    public void setWorkspaceObjectNames (String key, Vector objectNames)
    {
        // Joins names with commas and no trailing comma, so ['a','b','c'] becomes 'a,b,c' and an
        // empty Vector stores an empty string. The value reaches disk only on the next
        // saveProperties.
        StringBuffer objectNamesList = new StringBuffer();
        if(objectNames.size() > 0)
        {
            for(int i =0; i < objectNames.size(); i++)
            {
                if(i != objectNames.size()-1)
                {
                    objectNamesList.append((String)(objectNames.elementAt(i))+",");
                }
                else
                {
                    objectNamesList.append((String)(objectNames.elementAt(i)));
                }
            }
        }
        // replace spaces with underscores in name
        key = key.replace(' ', '_');

        properties.put (key, objectNamesList.toString());
    }

    //-------------------------------------------------------------------------
    // candidate delimiters, in order of preference
    private String ListDelimiterChoices[] = {
                                                (String) Idmg.getMsg(8105),
                                                (String) Idmg.getMsg(8106),
                                                (String) Idmg.getMsg(8107),
                                                (String) Idmg.getMsg(8103),
                                                (String) Idmg.getMsg(8104)
                                            };
    /**
     * Holds the same five message entries as the list candidates in a different order, so the list
     * and range defaults can come out different.
     */
    private String RangeDelimiterChoices[] = {
                                                    (String) Idmg.getMsg(8107),
                                                    (String) Idmg.getMsg(8105),
                                                    (String) Idmg.getMsg(8106),
                                                    (String) Idmg.getMsg(8103),
                                                    (String) Idmg.getMsg(8104)
                                                };
    /**
     * Selectors for getDefaultDelimiter; any value other than LIST takes the RANGE branch.
     */
    public static final int LIST = 0;
    public static final int RANGE = 1;
    /**
     * These return the arrays themselves, so a caller that changes an element changes the
     * candidates this class uses.
     */
    public String[] getListDelimiterChoices(){   return ListDelimiterChoices;    }
    public String[] getRangeDelimiterChoices(){   return RangeDelimiterChoices;   }
    
    //-----------------------------------------------------------------------------
    // picks the first delimiter that does not clash with the locale's decimal or grouping separator
    public Character getDefaultDelimiter(int whichDelimiter)
    {
      // The locals shadow the decSep and thouSep fields, which are still empty when the
      // constructor calls this. Unlike getPreferences, the minus sign is not checked, and the
      // range default is not compared with the list delimiter.
      DecimalFormatSymbols dfs = new DecimalFormatSymbols(Locale.getDefault());;
      String decSep = new String(Character.toString(dfs.getDecimalSeparator()));
      String thouSep = new String(Character.toString(dfs.getGroupingSeparator()));

      int i;
      switch(whichDelimiter){
        case LIST:
                for( i=0; i<ListDelimiterChoices.length; i++){
                  if( (decSep.compareTo(ListDelimiterChoices[i]) != 0) &&
                      (thouSep.compareTo(ListDelimiterChoices[i]) != 0) )
                                             return new Character(ListDelimiterChoices[i].charAt(0));
                }
                // If every candidate clashes, the first one is returned anyway.
                return new Character(ListDelimiterChoices[0].charAt(0));
        default://range
                for( i=0; i<RangeDelimiterChoices.length; i++){
                  if( (decSep.compareTo(RangeDelimiterChoices[i]) != 0) &&
                      (thouSep.compareTo(RangeDelimiterChoices[i]) != 0) )
                                             return new Character(RangeDelimiterChoices[i].charAt(0));
                }
                return new Character(RangeDelimiterChoices[0].charAt(0));
      }
    }

} // end class IDMGPreferences

import java.awt.Frame;
import java.awt.Image;
import java.text.NumberFormat;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Vector;

//--------------------------------------------------------------------------
// COMPONENT_FUNCTION = Guides
//
// This class represents processing settings in the guides.
//                  
//--------------------------------------------------------------------------
class IDMGProcessingSettingsView extends IDMGSettingsView
{
  static String myClassName = "IDMGProcessingSettingsView";
  static boolean myUnitTest = false;

  //set up images for the views
  static Image smallIcon      = (Image) IDMGBaseView.imagesList.getObject("ProcessingIcon");
  static Image largeIcon      = (Image) IDMGBaseView.imagesList.getObject("LargeProcessingIcon");
  static Image graySmallIcon  = (Image) IDMGBaseView.imagesList.getObject("GrayProcessingIcon");
  static Image grayLargeIcon  = (Image) IDMGBaseView.imagesList.getObject("GrayLargeProcessingIcon");
  static Image openFolderIcon = (Image) IDMGBaseView.imagesList.getObject("OpenFolderProcessingIcon");
  static Image closedFolderIcon = (Image) IDMGBaseView.imagesList.getObject("ClosedFolderProcessingIcon");
  static Image largeFolderIcon = (Image) IDMGBaseView.imagesList.getObject("LargeFolderProcessingIcon");

  /**
  * Constructor for processing settings view.  This type of
  * view is a wrapper for an Intelligent Miner settings object.
  * <p>
  * You are encouraged to customize the look of the view through
  * the methods in this class.  For example, you can set the
  * large and small icons, the string that describes the views of
  * this type and providing special customization to the panels created.
  *
  * @param s the settings object to wrap
  */
  public IDMGProcessingSettingsView(IDMProcessingSettings s)
  {
    super(s);

  } //IDMGProcessingSettingsView()



  //********************************************************************
  // Methods common to all processing objects.
  //********************************************************************


  String nameString = new String(Idmg.getMsg(6321));


  //Data used to create an output data object.
  protected NumberFormat ivNF = NumberFormat.getNumberInstance(Locale.getDefault());
  String ivServerName;
  String ivDatabaseName;
  String ivTablespaceName;
  String ivInputSchemaName;
  String ivInputDataSourceName;
  int ivOutputType;
  String ivOutputSchemaName;
  String ivOutputDataSourceName;
  int ivOverwriteExistingDataSource;
  boolean ivAppendToExistingDataSource;
  String ivOutputDataSourceComment;



  /**
   * Filter choices passed as the input argument of pplCreateSettingsList.
   */
  public static final int IncludeBothInputAndOutput = 0;
  public static final int IncludeOnlyInput          = 1;
  public static final int IncludeOnlyOutput         = 2;




  //********************************************************************
  // Methods common to both mining and processing objects
  //********************************************************************

 /**
  * Returns the type of view.
  *
  * @return the processing view type
  */
  public int getType()
  {
    // The view type code for processing settings is 4.
    return 4;
  }

 /**
  * Returns the small icon used to represent this view.
  *
  * @return the small icon.
  */
  public java.awt.Image getSmallIcon()
  {
    // Disabled views show the gray variant of the icon.
    if (enabled)
      return smallIcon;
    else
      return graySmallIcon;
  }

 /**
  * Returns the large icon used to represent this view.
  *
  * @return the large icon.
  */
  public java.awt.Image getLargeIcon()
  {
    if (enabled)
      return largeIcon;
    else
      return grayLargeIcon;
  }



 /**
  * Returns the icon of an open folder of this type of view.
  *
  * @return the open folder icon
  */
  public Image getOpenFolderIcon()
  {
    return openFolderIcon;
  }

 /**
  * Returns the icon of a closed folder of this type of view.
  *
  * @return the closed folder icon
  */
  public Image getClosedFolderIcon()
  {
    return closedFolderIcon;
  }

 /**
  * Returns the large folder icon of this type of view.
  *
  * @return the large folder icon
  */
  public Image getLargeFolderIcon()
  {
    return largeFolderIcon;
  }


 /**
  * Returns the string that describes the type of view.
  *
  * @return the string that describes the type
  */
  public String getTypeString()
  {
    return nameString;
  } //getTypeString()


 /**
  * Creates a list of views that wrap the settings in a settings list.
  */
  public static Vector createSettingsList(Enumeration settingsList)
  {
    Vector result = new Vector();

    // A null enumeration yields an empty vector; each element must be an IDMProcessingSettings or
    // the cast throws ClassCastException.
    if (settingsList != null)
    {
      while (settingsList.hasMoreElements())
      {
        IDMProcessingSettings settings = (IDMProcessingSettings) settingsList.nextElement();

        IDMGProcessingSettingsView view = new IDMGProcessingSettingsView(settings);
        result.addElement(view);
      } //while

      return result;
    }
    else
      return result;
  } //createSettingsList()






  //********************************************************************
  // Methods that are common to each derived view.
  //********************************************************************


 /**
  * Creates a guide that can be used to create or edit this settings
  * object.
  *
  * @return the new guide
  */
  public static IDMGBaseTaskGuide getTaskGuide(IDMGObservableMiningBase parent)
  {
    // The view wraps null settings, so the guide starts with no existing settings object.
    return new IDMGBaseTaskGuide(parent, new IDMGProcessingSettingsView(null));
  } //getTaskGuide


 /**
  * Creates a guide that can be used to create or edit the settings
  * object of the given processing function.
  *
  * @return the new guide
  */
  public static IDMGBaseTaskGuide getTaskGuide(IDMGObservableMiningBase parent, int whichGuide)
  {
    IDMGBaseTaskGuide retval = null;

    // Guide ids 22 to 40 select a specific processing view; any other id falls back to a generic
    // processing settings view.
    switch (whichGuide)
    {
      case 22:
        retval = new IDMGBaseTaskGuide(parent, new IDMGAggregateValuesView(null));
        break;

      case 23:
        retval = new IDMGBaseTaskGuide(parent, new IDMGCalculateValuesView(null));
        break;

      case 24:
        retval = new IDMGBaseTaskGuide(parent, new IDMGCleanUpDataSourcesView(null));
        break;

      case 25:
        retval = new IDMGBaseTaskGuide(parent, new IDMGConvertToLowercaseOrUppercaseView(null));
        break;

      case 26:
        retval = new IDMGBaseTaskGuide(parent, new IDMGCopyRecordsToFileView(null));
        break;

      case 27:
        retval = new IDMGBaseTaskGuide(parent, new IDMGDiscardRecordsWithMissingValuesView(null));
        break;

      case 28:
        retval = new IDMGBaseTaskGuide(parent, new IDMGDiscretizationIntoQuantilesView(null));
        break;

      case 29:
        retval = new IDMGBaseTaskGuide(parent, new IDMGDiscretizationUsingRangesView(null));
        break;

      case 30:
        retval = new IDMGBaseTaskGuide(parent, new IDMGEncodeMissingValuesView(null));
        break;

      case 31:
        retval = new IDMGBaseTaskGuide(parent, new IDMGEncodeNonvalidValuesView(null));
        break;

      case 32:
        retval = new IDMGBaseTaskGuide(parent, new IDMGFilterFieldsView(null));
        break;

      case 33:
        retval = new IDMGBaseTaskGuide(parent, new IDMGFilterRecordsView(null));
        break;

      case 34:
        retval = new IDMGBaseTaskGuide(parent, new IDMGFilterRecordsUsingAValueSetView(null));
        break;

      case 35:
        retval = new IDMGBaseTaskGuide(parent, new IDMGGetRandomSampleView(null));
        break;

      case 36:
        retval = new IDMGBaseTaskGuide(parent, new IDMGGroupRecordsView(null));
        break;

      case 37:
        retval = new IDMGBaseTaskGuide(parent, new IDMGJoinDataSourcesView(null));
        break;

      case 38:
        retval = new IDMGBaseTaskGuide(parent, new IDMGMapValuesView(null));
        break;

      case 39:
        retval = new IDMGBaseTaskGuide(parent, new IDMGPivotFieldsToRecordsView(null));
        break;

      case 40:
        retval = new IDMGBaseTaskGuide(parent, new IDMGRunSQLView(null));
        break;

      default:
        retval = new IDMGBaseTaskGuide(parent, new IDMGProcessingSettingsView(null));
        break;
    } //switch

    return retval;
  } //getTaskGuide








  //********************************************************************
  // Methods that must be implemented by each derived view.
  //********************************************************************



 /**
  * Accesses the object's data from the database.
  *
  * @return return code (0 if successful)
  */
  public int get()
  {
    return super.get();
  } //get()


 /**
  * Updates the object's data in the database.
  *
  * @return return code (0 if successful)
  */
  public int update()
  {
    return super.update();
  } //update()


 /**
  * Creates nothing for general processing settings.
  *
  * @return always 0
  */
  public int createObject()
  {
    // General processing settings create no object and always report success.
    return 0;
  } //createObject


  public boolean canProduceResult()
  {
    // General processing settings never report that they can produce a result.
    return false;
  } //canProduceResult


 /**
  * Returns a maximum number of panels used in this view.
  *
  * @return maximum number of panels.
  */
  public int getMaxNumPanels()
  {
    return 3;
  } //getMaxNumPanels


 /**
  * Returns the array indicating which panels are displayed,
  * considering the current mode.
  *
  * @return array of indices of the panels applicable to this view.
  */
  public int[] getActivePanelGroup()
  {
    int[] result = null;

    // Console panel managers get a three-slot array whose first slot stays 0, so the welcome panel
    // (id 0) leads followed by panels 1 and 2; other managers skip it and get 1, 2 and 3.
    if (((IDMGProcessingSettingsView)this).panelManager.getPanelManagerType() == IDMGPanelManager.TASKGUIDE)
    {
      result = new int[3];
      result[1] = 1;
      result[2] = 2;
    }
    else
      result = new int[] {1, 2, 3};

    return result;
  } //getActivePanelGroup


 /**
  * Creates the panel specified by the given identifier.
  *
  * @return the panel
  */
  public IDMGBaseSubPanel createPanel(int id)
  {
    IDMGBaseSubPanel result = null;

    // Only ids 0 and 1 build a panel here; any other id returns null.
    switch (id)
    {
      case 0:
        result = new IDMGWelcomePanel(this);
        break;

      case 1:
        result = new IDMGSelectProcessingFuncPanel(this);
        break;

      default:
        result = null;
        break;
    } //switch

    return result;
  } //createPanel


 /**
  * Gets the output data object of these settings, sets its comment and
  * adds or updates its view in the current mining base.
  */
  public void getOutputData(String dataName, String dataComment, int ddlLocTypeShort)
  {

    //Processing functions without an output data source are skipped.
    if (!(this instanceof IDMGRunSQLView) &&
        !(this instanceof IDMGCleanUpDataSourcesView) &&
        !(this instanceof IDMGCopyRecordsToFileView))
    {
      IdmProxyRef proxyRef = new IdmProxyRef();

      int rc = ((IDMProcessingSettings)proxy).getOutputData(dataName, proxyRef, ddlLocTypeShort);
      // Any nonzero code is reported through checkRC before the decision below, so a code of 1 is
      // shown to the user yet still processed.
      if (rc != 0)
        IDMGException.checkRC((Frame) panelManager, rc);

      //return codes 0 and 1 still deliver an output data object
      if (rc != 0 && rc != 1)
        return;

      // Reached only for return codes 0 and 1, so proxyRef is expected to hold the output data
      // object here.
      ivOutputData = (IDMData)proxyRef.ivRef;
      ((IDMMiningClass)ivOutputData).setComment(dataComment);

      // The mining base is keyed by data name; an existing entry has its view re-read and a change
      // is broadcast, a new one is added as a fresh view.
      if (ivMiningBase.ivDataObjects.containsKey(dataName))
      {
        //refresh the existing view of the data object
        IDMGDataView tempView = Idmg.getCurrentMiningBaseView().getDataViewObject(ivOutputData);
        tempView.get();
        Idmg.getCurrentObservableMiningBase().change(tempView);
      }
      else
      {
        //create the new view, and add to the mining base
        IDMGDataView tempView = new IDMGDataView(ivOutputData);
        Idmg.getCurrentObservableMiningBase().add(tempView);
      }
    }
  } //getOutputData



  //-----------------------------------
  //Static methods that generate the lists of objects used as
  //input sources, for different processing functions.
  //-----------------------------------
  //
  //for default processing objects

  public static Vector pplCreateSettingsList(Enumeration d, int input)
  {
    String methodName = "pplCreateSettingsList()";
    Vector result = new Vector();

    // Tracing output is printed only when the static myUnitTest flag is set.
    if (myUnitTest)
    {
      System.out.println(myClassName + "." + methodName + " filtering choice = " + input);
    }

    // A null enumeration yields an empty vector rather than null, so callers can always iterate
    // the result.
    if (d != null)
    {
      while (d.hasMoreElements())
      {
        IDMGDataView dataView = (IDMGDataView) d.nextElement();

        if (myUnitTest)
        {
          String objectName = dataView.getName();

          System.out.println(myClassName + "." + methodName + " filtering " + objectName);
        } //if

        //what type of data object to return?
        switch (input)
        {
          // Filter choice 2 (IncludeOnlyOutput) keeps only data views with use mode 0 or 2; every
          // other choice keeps all views.
          case 2:

            //only data objects with use mode 0 or 2
            if ((dataView.ivUseMode == 0) || (dataView.ivUseMode == 2))
            {
              if (myUnitTest)
              {
                System.out.println(myClassName + "." + methodName + " adding " + dataView.getName());
              }
              result.addElement(dataView);
            }
            break;

          default:
            if (myUnitTest)
            {
              System.out.println(myClassName + "." + methodName + " adding " + dataView.getName());
            }
            result.addElement(dataView);
            break;
        } //switch
      } //while
      return result;
    }
    else
      return result;
  } //pplCreateSettingsList()



  //Checks whether the input table is still available when the user
  //changes the server.
  //
  protected boolean validateTable(String serverName)
  {
    String methodName = "validateTable()";

    if (myUnitTest)
    {
      System.out.println(myClassName + "." + methodName + " newServerName = " + serverName);
    }


    boolean status = true;


    //views with multiple input data sources check their other tables
    if (this instanceof IDMGDiscretizationUsingRangesView)
    {
      status = ((IDMGDiscretizationUsingRangesView)this).validateTable2(serverName);
    }
    else if (this instanceof IDMGEncodeNonvalidValuesView)
    {
      status = ((IDMGEncodeNonvalidValuesView)this).validateTable2(serverName);
    }
    else if (this instanceof IDMGFilterRecordsUsingAValueSetView)
    {
      status = ((IDMGFilterRecordsUsingAValueSetView)this).validateTable2(serverName);
    }
    else if (this instanceof IDMGJoinDataSourcesView)
    {
      status = ((IDMGJoinDataSourcesView)this).validateTable2(serverName);
    }
    else if (this instanceof IDMGMapValuesView)
    {
      status = ((IDMGMapValuesView)this).validateTable2(serverName);
    }



    //make sure the current table/view is defined
    if (ivServerName == null || ivInputSchemaName == null || ivInputDataSourceName == null)
    {
      if (myUnitTest)
      {
        System.out.println(myClassName + "." + methodName + " returning true.  Old values are null.");
      }
      return status;
    }
    else if (ivServerName.equals(serverName) || ivServerName.equals(""))
    {
      if (myUnitTest)
      {
        System.out.println(myClassName + "." + methodName + " returning true.  New server (" + serverName + ") == old server (" + ivServerName + ")");
      }
      return status;
    }

    Vector fields = new Vector();

    //get the columns of the current table/view on the new server
    IDMGDataView.queryDB2Fields(serverName, ivInputSchemaName, ivInputDataSourceName, fields);


    // An empty column list means the table is not on the new server; the input schema and table
    // names are cleared to "" so the user must pick them again.
    if (fields.isEmpty())  //current table/view not available
    {
      if (myUnitTest)
      {
        System.out.println(myClassName + "." + methodName + " returning false.  Table has no cols.");
      }

      ivInputSchemaName = "";
      ivInputDataSourceName = "";
      status = false;
    }

    return status;
  } //validateTable




  protected boolean callValidateFields()
  {
    // Both flags start true so that a view type matched by none of the blocks below is treated as
    // valid.
    boolean status2 = true;
    boolean status3 = true;

    if (this instanceof IDMGAggregateValuesView)
    {
      status2 = ((IDMGAggregateValuesView)this).validateFields(ivInputSchemaName, ivInputDataSourceName);
    }
    if (this instanceof IDMGCalculateValuesView)
    {
      status2 = ((IDMGCalculateValuesView)this).validateFields(ivInputSchemaName, ivInputDataSourceName);
    }
    if (this instanceof IDMGConvertToLowercaseOrUppercaseView)
    {
      status2 = ((IDMGConvertToLowercaseOrUppercaseView)this).validateFields(ivInputSchemaName, ivInputDataSourceName);
    }
    if (this instanceof IDMGCopyRecordsToFileView)
    {
      status2 = ((IDMGCopyRecordsToFileView)this).validateFields(ivInputSchemaName, ivInputDataSourceName);
    }
    if (this instanceof IDMGDiscardRecordsWithMissingValuesView)
    {
      status2 = ((IDMGDiscardRecordsWithMissingValuesView)this).validateFields(ivInputSchemaName, ivInputDataSourceName);
    }
    if (this instanceof IDMGDiscretizationIntoQuantilesView)
    {
      status2 = ((IDMGDiscretizationIntoQuantilesView)this).validateFields(ivInputSchemaName, ivInputDataSourceName);
    }
    // Views with a second input table check it here through validateFields2, using that view's own
    // schema and data source fields.
    if (this instanceof IDMGDiscretizationUsingRangesView)
    {
      status2 = ((IDMGDiscretizationUsingRangesView)this).validateFields(ivInputSchemaName, ivInputDataSourceName);
      String srcSchemaName = ((IDMGDiscretizationUsingRangesView)this).ivRangeSchemaName;
      String srcDataSourceName = ((IDMGDiscretizationUsingRangesView)this).ivRangeDataSourceName;
      status3 = ((IDMGDiscretizationUsingRangesView)this).validateFields2(srcSchemaName, srcDataSourceName);
    }
    if (this instanceof IDMGEncodeMissingValuesView)
    {
      status2 = ((IDMGEncodeMissingValuesView)this).validateFields(ivInputSchemaName, ivInputDataSourceName);
    }
    if (this instanceof IDMGEncodeNonvalidValuesView)
    {
      status2 = ((IDMGEncodeNonvalidValuesView)this).validateFields(ivInputSchemaName, ivInputDataSourceName);
      String srcSchemaName = ((IDMGEncodeNonvalidValuesView)this).ivExpectedValuesSchemaName;
      String srcDataSourceName = ((IDMGEncodeNonvalidValuesView)this).ivExpectedValuesDataSourceName;
      status3 = ((IDMGEncodeNonvalidValuesView)this).validateFields2(srcSchemaName, srcDataSourceName);
    }

    if (this instanceof IDMGFilterFieldsView)
    {
      status2 = ((IDMGFilterFieldsView)this).validateFields(ivInputSchemaName, ivInputDataSourceName);
    }
    if (this instanceof IDMGFilterRecordsUsingAValueSetView)
    {
      status2 = ((IDMGFilterRecordsUsingAValueSetView)this).validateFields(ivInputSchemaName, ivInputDataSourceName);
      String srcSchemaName = ((IDMGFilterRecordsUsingAValueSetView)this).ivMatchingValuesSchemaName;
      String srcDataSourceName = ((IDMGFilterRecordsUsingAValueSetView)this).ivMatchingValuesDataSourceName;
      status3 = ((IDMGFilterRecordsUsingAValueSetView)this).validateFields2(srcSchemaName, srcDataSourceName);
    }
    if (this instanceof IDMGFilterRecordsView)
    {
      status2 = ((IDMGFilterRecordsView)this).validateFields(ivInputSchemaName, ivInputDataSourceName);
    }
    if (this instanceof IDMGGetRandomSampleView)
    {
      status2 = ((IDMGGetRandomSampleView)this).validateFields(ivInputSchemaName, ivInputDataSourceName);
    }
    if (this instanceof IDMGGroupRecordsView)
    {
      status2 = ((IDMGGroupRecordsView)this).validateFields(ivInputSchemaName, ivInputDataSourceName);
    }
    if (this instanceof IDMGJoinDataSourcesView)
    {
      status2 = ((IDMGJoinDataSourcesView)this).validateFields(ivInputSchemaName, ivInputDataSourceName);
      String srcSchemaName = ((IDMGJoinDataSourcesView)this).ivInputSchemaName2;
      String srcDataSourceName = ((IDMGJoinDataSourcesView)this).ivInputDataSourceName2;
      status3 = ((IDMGJoinDataSourcesView)this).validateFields2(srcSchemaName, srcDataSourceName);
    }
    if (this instanceof IDMGMapValuesView)
    {
      status2 = ((IDMGMapValuesView)this).validateFields(ivInputSchemaName, ivInputDataSourceName);
      String srcSchemaName = ((IDMGMapValuesView)this).ivMappingSchemaName;
      String srcDataSourceName = ((IDMGMapValuesView)this).ivMappingDataSourceName;
      status3 = ((IDMGMapValuesView)this).validateFields2(srcSchemaName, srcDataSourceName);
    }
    if (this instanceof IDMGPivotFieldsToRecordsView)
    {
      status2 = ((IDMGPivotFieldsToRecordsView)this).validateFields(ivInputSchemaName, ivInputDataSourceName);
    }

    // Repeats the check of the block above for the same type; the second call overwrites status2
    // with its own result.
    if (this instanceof IDMGPivotFieldsToRecordsView)
    {
      status2 = ((IDMGPivotFieldsToRecordsView)this).validateFields(ivInputSchemaName, ivInputDataSourceName);
    }

    // A failing second-source check (status3 false) wins; otherwise the result of the primary
    // input check is returned, so both must pass for true.
    if (status3)
      return status2;
    else
      return status3;
  } //callValidateFields



  //Renames this view when the changed view is this processing view
  //and the update was a rename.
  //
  public void objectChanged(IDMGBaseView baseView)
  {
    String methodName = "objectChanged()";

    if (myUnitTest)
    {
      System.out.println(myClassName + "." + methodName);
    }

    // Reacts only when the changed view is a processing view equal to this one.
    if ((baseView instanceof IDMGProcessingSettingsView) && this.equals((IDMGSettingsView)baseView))
    {
      // Update type 3 is handled as a rename; other update types on this view are ignored here.
      if (baseView.getUpdateType() == 3)
      {
        if (myUnitTest)
        {
          System.out.println(myClassName + "." + methodName + " this object renamed?");
        }
        viewRenamed(baseView);
      }
    }

  } //objectChanged



} //class

import java.awt.Frame;
import java.util.Enumeration;
import java.util.Vector;

/**
 * The IDMGJoinDataSourcesView is the settings view of a
 * join data sources object.
 */
class IDMGJoinDataSourcesView extends IDMGProcessingSettingsView
{
   // Turn on/off unit test diagnostic output
   boolean myUnitTest = false;

   /**
    * Second input source of the join; the first input's schema and name are the inherited
    * ivInputSchemaName and ivInputDataSourceName.
    */
   String ivInputSchemaName2;
   String ivInputDataSourceName2;

   /**
    * Holds IdmFieldPairSeq entries pairing a column of the first input with a column of the
    * second. Filled by get() and pruned by validateFields() and validateFields2().
    */
   Vector ivFieldPairSeq;



   // Used in the unit test diagnostic output
   String myClassName = "IDMGJoinDataSourcesView";



   //---------------------------------------------------------------------------
   // Constructor for this class
   //---------------------------------------------------------------------------
   IDMGJoinDataSourcesView(IDMJoinDataSources mProxy)
   {
      // Initialize the superclass variables
      super(mProxy);

      nameString = new String( Idmg.getMsg(6553) );

      // Created before get() because get() passes this same Vector to the proxy to be filled, and
      // the other methods expect it to be non-null.
      ivFieldPairSeq         = new Vector();

      // A null proxy means a new object with nothing to load yet; the fields stay at their
      // defaults until createObject() runs.
      if ( mProxy != null )
      {
         get();
      }

   }




   /*
   Creates a vector of IDMGJoinDataSourcesView's for all of the join data sources objects that exist in an
   enumeration.
   */
   public static Vector createSettingsList(Enumeration objEnum)
   {
      // Always returns a Vector, which is empty when the enumeration is null or has no elements.
      Vector mList = new Vector();
      if ( objEnum != null )
      {
         while (objEnum.hasMoreElements())
         {
            // Every element must be an IDMJoinDataSources, or the cast throws ClassCastException.
            IDMJoinDataSources mProxy = (IDMJoinDataSources) objEnum.nextElement();
            mList.addElement(new IDMGJoinDataSourcesView(mProxy));
         }
      }
      return mList;
   }



   /*
   Gets all of the attributes for this object from the proxy, or wrapper, object.
   */
   public int get()
   {
      // Loads the shared settings first. A return code of 1 is reported but loading continues; any
      // other nonzero code is reported and returned at once.
      int mRC = super.get();
      if ( mRC != 0 )
      {
         IDMGException.checkRC( (Frame)panelManager, mRC );
         if ( mRC != 1 ) return mRC;
      }

      IdmString mName = new IdmString();
      IdmProxyRef mProxyRef = new IdmProxyRef();
      IdmString mWarehouseServer = new IdmString();
      IdmString mWarehouseDatabase = new IdmString();
      IdmString mWarehouseTablespace = new IdmString();
      IdmString mInputSchemaName = new IdmString();
      IdmString mInputDataSourceName = new IdmString();
      IdmString mInputSchemaName2 = new IdmString();
      IdmString mInputDataSourceName2 = new IdmString();
      IdmInt mOutputType = new IdmInt();
      IdmString mOutputSchemaName = new IdmString();
      IdmString mOutputDataSourceName = new IdmString();
      IdmInt mOverwiteExistingDataSource = new IdmInt();
      IdmString mOutputDataSourceComment = new IdmString();

      try
      {
         // Each Idm* holder is an out parameter filled by the proxy. The order of arguments must
         // match the proxy's signature, since most are the same type and a swap would not be
         // caught when compiling.
         mRC = ( (IDMJoinDataSources) proxy).get (
            mName,
            mProxyRef,
            mWarehouseServer,
            mWarehouseDatabase,
            mWarehouseTablespace,
            mInputSchemaName,
            mInputDataSourceName,
            mInputSchemaName2,
            mInputDataSourceName2,
            mOutputType,
            mOutputSchemaName,
            mOutputDataSourceName,
            mOverwiteExistingDataSource,
            mOutputDataSourceComment,
            ivFieldPairSeq);

         // On an error other than 1, the view fields keep their old values, but ivFieldPairSeq may
         // already have been changed by the call.
         if (mRC != 0)
         {
            IDMGException.checkRC( (Frame)panelManager, mRC );
            if ( mRC != 1 ) return mRC;
         }


         ivName                  = mName.ivValue;
         // The mining base comes back as a generic reference and is cast here; it is not read by
         // update(), which cannot change it.
         ivMiningBase            = (IDMMiningBase)mProxyRef.ivRef;
         ivServerName            = mWarehouseServer.ivValue;
         ivDatabaseName          = mWarehouseDatabase.ivValue;
         ivTablespaceName        = mWarehouseTablespace.ivValue;
         ivInputSchemaName       = mInputSchemaName.ivValue;
         ivInputDataSourceName   = mInputDataSourceName.ivValue;
         ivInputSchemaName2      = mInputSchemaName2.ivValue;
         ivInputDataSourceName2  = mInputDataSourceName2.ivValue;
         ivOutputType            = mOutputType.ivValue;
         ivOutputSchemaName      = mOutputSchemaName.ivValue;
         ivOutputDataSourceName  = mOutputDataSourceName.ivValue;
         // The overwrite flag takes 0, 1 or 2; getTextSummaryInfo() shows each as its own message.
         ivOverwriteExistingDataSource   = mOverwiteExistingDataSource.ivValue;
         ivOutputDataSourceComment = mOutputDataSourceComment.ivValue;

      }
      catch (IdmJniException oops)
      {
         mRC = -1;
      }

      // If IdmJniException is thrown, mRC is set to the failure code -1.
      return mRC;

   }




   /*
   All of the new attributes are sent to the proxy object.
   */
   public int update()
   {
      // Pushes the shared settings before the join settings. A return code of 1 is only reported
      // and the update goes on.
      int mRC = super.update();
      if ( mRC != 0 )
      {
         IDMGException.checkRC( (Frame)panelManager, mRC );
         if ( mRC != 1 ) return mRC;
      }

      // The mining base is not passed; only createObject() sets it.
      mRC = ( (IDMJoinDataSources) proxy).update(
                  ivName,
                  ivServerName,
                  ivDatabaseName,
                  ivTablespaceName,
                  ivInputSchemaName,
                  ivInputDataSourceName,
                  ivInputSchemaName2,
                  ivInputDataSourceName2,
                  ivOutputType,
                  ivOutputSchemaName,
                  ivOutputDataSourceName,
                  ivOverwriteExistingDataSource,
                  ivOutputDataSourceComment,
                  ivFieldPairSeq);

      if ( mRC != 0 )
      {
         IDMGException.checkRC( (Frame)panelManager, mRC );
         if ( mRC != 1 ) return mRC;
      }

      return mRC;

   }  // update() method



   /*
   This method creates a join data sources object in the IDM database.
   */
   public int createObject()
   {
      IdmProxyRef mProxyRef = new IdmProxyRef();


      // Builds the object from the current view fields and returns the new proxy through
      // mProxyRef.
      int mRC = IDMJoinDataSources.createObject(
                              ivName,
                              ivMiningBase,
                              ivServerName,
                              ivDatabaseName,
                              ivTablespaceName,
                              ivInputSchemaName,
                              ivInputDataSourceName,
                              ivInputSchemaName2,
                              ivInputDataSourceName2,
                              ivOutputType,
                              ivOutputSchemaName,
                              ivOutputDataSourceName,
                              ivOverwriteExistingDataSource,
                              ivOutputDataSourceComment,
                              ivFieldPairSeq,
                              mProxyRef);


      if ( mRC != 0 )
      {
         IDMGException.checkRC( (Frame)panelManager, mRC );
         if ( mRC != 1 ) return mRC;
      }

      // Ok, now save the proxy reference that was created
      proxy = (IDMBase)mProxyRef.ivRef;

      // Writes the shared settings to the new object after it exists. If this step fails, the join
      // object has already been created.
      mRC = super.update();

      if ( mRC != 0 )
      {
         IDMGException.checkRC( (Frame)panelManager, mRC );
         if ( mRC != 1 ) return mRC;
      }

      return mRC;

   } // createObject() method




   /*
   This method deletes the object through its proxy
   */
   public int deleteObject()
   {
      int mRC = 0;
      
      // Without a proxy the object was never created, so there is nothing to delete and 0 is
      // returned.
      if (proxy != null)
      {
         try
         {
            mRC = ( (IDMJoinDataSources) proxy ).deleteObject();
         }
         catch (IdmJniException oops)
         {
            // A JNI failure is shown to the user along with the object name. mRC then stays 0, so
            // the caller sees success.
            String mMsg = Idmg.getMsg( 8212, new Object[]{oops.toString(),
                                                             ivName} );
            IDMGException.displayInfoDialog(mMsg, 8212);
         }

         if (mRC != 0)
         {
            IDMGException.checkRC( (Frame)panelManager, mRC );
            if ( mRC != 1 ) return mRC;
         }
      }
      return mRC;

   } // deleteObject()




   /**
    * Appends labels and values in lockstep; both Vectors must stay the same length, so every name
    * gets a value even when it is an empty spacer.
    */
   public void getTextSummaryInfo(Vector mFieldNames, Vector mFieldValues) {
   
      String mPrompt;
      String mFieldString;
      
      mFieldNames.addElement( Idmg.getMsg( 8176 ) );
      mFieldValues.addElement( Idmg.getMsg( 6553 ));
      mFieldNames.addElement( Idmg.getMsg(8177) );
      mFieldValues.addElement( Idmg.getMsg(6577) + " " + ivName);
      mFieldNames.addElement( "" );
      mFieldString = Idmg.getMsg(6059) + Idmg.getMsg(8106) + " ";
      // Throws NullPointerException if ivComment is null. An empty comment shows a placeholder
      // message instead.
      if (ivComment.compareTo("") != 0){
          mFieldString = mFieldString + ivComment;
      }
      else {
          mFieldString = mFieldString + Idmg.getMsg(8401);
      }
      mFieldValues.addElement( mFieldString );
      mFieldNames.addElement( Idmg.getMsg( 6671 ) );
      mFieldValues.addElement( ivServerName );
      mFieldNames.addElement( "" );
      mFieldValues.addElement( "" );
      mFieldNames.addElement( Idmg.getMsg( 8186 ) );
      mPrompt = ivInputSchemaName + "." + ivInputDataSourceName;
      mFieldValues.addElement( mPrompt );
      mFieldNames.addElement( "" );
      mFieldValues.addElement( "" );
      mFieldNames.addElement( Idmg.getMsg( 8187 ) );
      mPrompt = ivInputSchemaName2 + "." + ivInputDataSourceName2;
      mFieldValues.addElement( mPrompt );
      mFieldNames.addElement( "" );
      mFieldValues.addElement( "" );
      mFieldNames.addElement( Idmg.getMsg( 6237 ) + Idmg.getMsg(8106));
      // The pair count is formatted with ivNF so it follows the locale's number format.
      mFieldString = ivNF.format( ivFieldPairSeq.size() );
      mFieldValues.addElement( Idmg.getMsg(8398, new Object[] {mFieldString} ) );
      mFieldNames.addElement( "" );
      mFieldValues.addElement( "" );
      mFieldNames.addElement( Idmg.getMsg( 8148 ) );
      mPrompt = ivOutputSchemaName + "." + ivOutputDataSourceName;
      mFieldValues.addElement( mPrompt );
      mFieldNames.addElement( Idmg.getMsg( 8178 ) );
      // A value outside 0 to 2 adds a name with no value and puts the two Vectors out of step.
      if ( ivOverwriteExistingDataSource == 0 )
         mFieldValues.addElement( Idmg.getMsg(6131) );
      else if ( ivOverwriteExistingDataSource == 1 )
         mFieldValues.addElement( Idmg.getMsg(6308) );
      else if ( ivOverwriteExistingDataSource == 2 )
         mFieldValues.addElement( Idmg.getMsg(6020) );
      mFieldNames.addElement( Idmg.getMsg( 8179 ) );
      // Any nonzero output type is shown as the second message, not only 1.
      if ( ivOutputType == 0 )
         mFieldValues.addElement( Idmg.getMsg(8180) );
      else
         mFieldValues.addElement( Idmg.getMsg(8420) );

   }  // getTextSummaryInfo() method




   /*
   This method returns the type of this object
   */
   public int getType()
   {
      return JOIN_DATA_SOURCES;
   }



   public int getMaxNumPanels() {
       return 7;
   }




   public int []getActivePanelGroup()
   {
      int []mPanelGroup;
      // When getPanelManagerType() returns 1, panel 0 (the welcome panel) is included; otherwise it is
      // skipped.
      if (panelManager.getPanelManagerType() == IDMGPanelManager.TASKGUIDE)
      {
         mPanelGroup = new int[]
         {
            0, 1, 2, 3, 4, 5, 6
         };
      }
      else
      {
         mPanelGroup = new int[]
         {
            1, 2, 3, 4, 5, 6
         };

      }

      return mPanelGroup;

   }  // getActivePanelGroup() method



   public Vector getNotebookLabels()
   {
      Vector mLabels = new Vector();
      // The label order must match the panel ids in createPanel(), 0 to 6.
      mLabels.addElement( IDMGBaseSubPanel.getTabLabel() );
      mLabels.addElement( IDMGSelectProcessingFuncPanel.getTabLabel() );
      mLabels.addElement( IDMGPPLInputDataPanel.getTabLabel1() );
      mLabels.addElement( IDMGPPLInputDataPanel.getTabLabel2() );
      mLabels.addElement( IDMGJoinDSParamsPanel.getTabLabel() );
      mLabels.addElement( IDMGAggvOutputDataPanel.getTabLabel() );
      mLabels.addElement( IDMGSummaryPanel.getTabLabel() );

      return mLabels;

   }  // getNotebookLabels() method




   /**
    * Drops each field pair whose first-input column is not in the query result. An empty result
    * clears all pairs and returns false.
    */
   public boolean validateFields(String searchString, String fieldToValidate) {
      String myMethod    = "validateFields()";

      // If this is a new object, then there are no fields in the
      // set to validate.
      if ( ivServerName == null || ivFieldPairSeq == null )
         return true;

      Vector mDB2Fields = new Vector();
      IDMGDataView.queryDB2Fields(ivServerName, searchString, fieldToValidate, mDB2Fields);

      // Empty vector means the query failed
      if ( mDB2Fields.isEmpty() )
      {
         // No columns -- means db2 table is gone,
         // or they changed the field names in db2
         ivFieldPairSeq.removeAllElements();
         return false;
      }


      // Iterates backward so that removeElementAt() does not shift the entries still to be
      // checked.
      for (int i = ivFieldPairSeq.size() - 1 ; i >= 0 ; i--)
      {

         if (mDB2Fields.contains( ((IdmFieldPairSeq) ivFieldPairSeq.elementAt(i)).ivTable1FieldName ) == false)
         {
            // Remove the field pair since it isn't found in the DB2 database anymore

            ivFieldPairSeq.removeElementAt(i);
         }
      }

      return true;

   }  // validateFields() method




   // Validate Fields for the Second Input Data Source (table2)
   //---------------------------------------------------------
   public boolean validateFields2(String searchString, String fieldToValidate)
   {
      // Same as validateFields(), but it checks each pair's second-input column.
      String myMethod = "validateFields2()";

      // If this is a new object, then there are no fields in the
      // set to validate.
      if ( ivServerName == null || ivFieldPairSeq == null )
         return true;

      Vector mDB2Fields = new Vector();
      IDMGDataView.queryDB2Fields(ivServerName, searchString, fieldToValidate, mDB2Fields);

      // Empty vector means the query failed
      if ( mDB2Fields.isEmpty() )
      {
         // No columns -- means db2 table is gone,
         // or they changed the field names in db2
         ivFieldPairSeq.removeAllElements();
         return false;
      }


      for (int i = ivFieldPairSeq.size() - 1 ; i >= 0 ; i--)
      {
         if (mDB2Fields.contains( ((IdmFieldPairSeq) ivFieldPairSeq.elementAt(i)).ivTable2FieldName ) == false)
         {
            // Remove the field pair since it isn't found in the DB2 database anymore
            ivFieldPairSeq.removeElementAt(i);
         }
      }

      return true;

   }  // validateFields2() method






   // Checks that the second input table still has columns on the new server.
   //---------------------------------------------------------------------
   protected boolean validateTable2(String newServerName)
   {
      String myMethod = "validateTable2";

      if ( myUnitTest )
         System.out.println( myClassName + "." + myMethod + " newServerName = " + newServerName);

      // If this is a new object, then there are no fields in the
      // set to validate.
      if ( ivServerName == null || ivInputSchemaName2 == null || ivInputDataSourceName2 == null )
      {
         if ( myUnitTest )
            System.out.println( myClassName + "." + myMethod + " returning true.  Old values are null.");
         return true;
      }

      // Same server, or no server set yet: nothing to check.
      if ( ivServerName.equals( newServerName ) || ivServerName.equals("") )
      {
         if ( myUnitTest )
            System.out.println( myClassName + "." + myMethod + " returning true.  New server (" +
                  newServerName + ") == old server (" + ivServerName + ")");
         return true;
      }

      Vector mDB2Fields = new Vector();
      // Queries the second input table on the new server, not the old one.
      IDMGDataView.queryDB2Fields(newServerName, ivInputSchemaName2, ivInputDataSourceName2, mDB2Fields);

      // Empty vector means the query failed
      if ( mDB2Fields.isEmpty() )
      {
         if ( myUnitTest )
            System.out.println( myClassName + "." + myMethod + " returning false.  Table has no cols.");
         // It no longer has any columns, so, something is amiss.  Null out the
         // input data set.
         ivInputSchemaName2     = "";
         ivInputDataSourceName2 = "";
         return false;
      }

      return true;

   }  // validateTable2()






   // Creates the subpanel for the given id, and returns it
   //---------------------------------------
   public IDMGBaseSubPanel createPanel(int mPanelId)
   {
      IDMGBaseSubPanel []mSubPanel = new IDMGBaseSubPanel[1];

      // An id outside 0 to 6 leaves the slot null, so the method returns null.
      switch (mPanelId)
      {
         case 0 :
         {
            mSubPanel[0] = new IDMGWelcomePanel(this);
            break;
         }
         case 1 :
         {
            mSubPanel[0] = new IDMGSelectProcessingFuncPanel(this);
            break;
         }
         case 2 :
         {
            mSubPanel[0] = new IDMGPPLInputDataPanel(this, 1);
            break;
         }
         case 3 :
         {
            mSubPanel[0] = new IDMGPPLInputDataPanel(this, 2);
            break;
         }
         case 4 :
         {
            mSubPanel[0] = new IDMGJoinDSParamsPanel(this);
            break;
         }
         case 5 :
         {
            mSubPanel[0] = new IDMGAggvOutputDataPanel(this);
            break;
         }
         case 6 :
         {
            mSubPanel[0] = new IDMGSummaryPanel(this);
            break;
         }
      }
      return mSubPanel[0];

   }  // createPanel() method



}  // Class

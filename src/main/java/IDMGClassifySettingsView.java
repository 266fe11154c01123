/*
 * Keeps an editable copy of one IDMClassifySettings object and chooses the notebook panels that
 * edit it. The constructor fills every setting with a default and then calls get(), which reads
 * into the iv fields, in order: the base settings, the classify settings, the neural parameters,
 * the tree parameters and the error weight table. update() and createObject() write those same
 * fields back, together with the base class's update(). Nonzero return codes are shown through
 * IDMGException.checkRC, and, apart from the error IDs 1568 and 1575 that some steps pass over,
 * only a code of 1 lets a method go on. objectChanged and validateFields trim the chosen fields
 * when the input data changes.
 */
import java.awt.Frame;
import java.util.Enumeration;
import java.util.Vector;

public class IDMGClassifySettingsView extends IDMGMiningView 
{
      /**
       * These type labels are read by message number once, when the class is initialised, and
       * getTypeString chooses among them.
       */
      static String nameString = new String(Idmg.getMsg(6537));
      static String nameStringNeural = new String(Idmg.getMsg(8145));
      static String nameStringTree = new String(Idmg.getMsg(8146));

      /**
       * Returns the general classification kind whatever ivMbType holds, unlike getTypeString,
       * which tells the neural and tree variants apart.
       */
      public int getType()
      {
       return(CLASSIFICATION);
      } 

      /**
       * Maps ivMbType to a label: 19 gives the neural name, 18 the tree name, and any other value
       * the generic name.
       */
      public String getTypeString()
      {
         String s = new String("");
         switch(ivMbType)
         {
            case 19:
               s = nameStringNeural;
               break;
            case 18:
               s = nameStringTree;
               break;
            default:
               s = nameString;
         }
         return(s);
      } 

      public int getClfType()
      {
        return(ivClfType);
      }

      /**
       * Changes only the stored kind; ivMbType, and with it the panel set and summary layout, is
       * set from ivClfType only when get() runs.
       */
      public void setClfType(int clfType)
      {
        ivClfType = clfType;
      }

      //////////////////////
      // INSTANCE MEMBERS //
      //////////////////////

      //////////////////////
      // Default values
      final public int DefaultClfType = 1;
      final public int DefaultUseMode = 0;
      /**
       * The constructor assigns these Vector objects themselves, not copies, so the view's input,
       * output and weight lists start out as the very same objects as these defaults until
       * validateFields replaces them.
       */
      final public Vector DefaultInputFields = new Vector();
      final public Vector DefaultOutputFields = new Vector();
      final public String DefaultClassField = new String("");
      final public String DefaultClassifyResult = new String("");
      final public String DefaultOutputClassField = new String("");
      final public String DefaultClassStrengthField = new String("");
	  final public double DefaultMinCorrectClassifyRate = 80.0; 
	  final public double DefaultMaxIncorrectClassifyRate = 10.0; 
      final public boolean DefaultComputeSensitivity = true;
      final public boolean DefaultNormalizeData = true;
      final public int DefaultNetworkModel = 0;
      final public int DefaultInFraction = 4;
      final public int DefaultOutFraction = 1;
      final public int DefaultMaxNbOfPasses = 500;
      /**
       * The defaults without an initialiser (hidden units 1 and 2, learn rate, tree type, maximum
       * tree depth) start at zero; getTextSummaryInfo shows hidden units 0, 0, 1 and a learn rate
       * of 0.0 as one combined case each.
       */
      public int DefaultNbOfHiddenUnits1;
      public int DefaultNbOfHiddenUnits2;
      final public int DefaultNbOfHiddenUnits3 = 1;
      public double DefaultLearnRate;
      final public double DefaultMomentum = 0.9;
	  public int AutoNbOfHiddenUnits1;
	  public int AutoNbOfHiddenUnits2;
	  final public int AutoNbOfHiddenUnits3 = 1;
      public double AutoLearnRate;
      public int DefaultTreeType;
      public IDMGValueMappingView DefaultErrorWeightTable;
      public int DefaultMaxTreeDepth;
      final public Vector DefaultAttributeWeights = new Vector();
      final public double DefaultPurity = 100.00;
      final public int DefaultMinNbOfRecordsPerNode = 5;
      final public boolean DefaultProduceUnprunedTree = true;
      final public boolean DefaultProduceDistributions = true;
	  //////////////////////

      // Classify members 
      int ivClfType;
      /**
       * ivUseMode drives much of the behaviour: 2 forces the output data panel and changes how
       * update() handles the result name, while 0 and 1 let the settings produce a result through
       * canProduceResult.
       */
      int ivUseMode;
      Vector ivInputFields;
      Vector ivOutputFields;
      String ivClassField;
      String ivClassifyResult;
      String ivOutputClassField;
      String ivClassStrengthField;
	  double ivMinCorrectClassifyRate;
	  double ivMaxIncorrectClassifyRate;
      boolean ivComputeSensitivity;
      boolean ivNormalizeData;
      int ivNetworkModel;
      int ivInFraction;
      int ivOutFraction;
      int ivMaxNbOfPasses;
      int ivNbOfHiddenUnits1;
      int ivNbOfHiddenUnits2;
      int ivNbOfHiddenUnits3;
      double ivLearnRate;
      double ivMomentum;
      int ivTreeType;
      IDMGValueMappingView ivErrorWeightTable;
      int ivMaxTreeDepth;
      Vector ivAttributeWeights;
      double ivPurity;
      int ivMinNbOfRecordsPerNode;
      boolean ivProduceUnprunedTree;
      boolean ivProduceDistributions;
      /**
       * Decides whether panel 8, the output data panel, is in the active group; the constructor,
       * setUseMode and setOutputData set it.
       */
      boolean ivShowOutputDataPanel = false;


    // class objects of the view types handled in objectChanged
    static Class dataViewClass;
    /**
     * Both class objects are looked up by name through IDMGBaseView.class$ on first use and then
     * kept in these static fields.
     */
    static Class classifySettingsViewClass;

    /**
     * Wraps each element of the enumeration in a new view, in order; a null enumeration gives an
     * empty vector, and every element has to be an IDMClassifySettings or the cast throws
     * ClassCastException. Each new view runs get() in its constructor, so building the list reads
     * every settings object.
     */
    public static Vector createSettingsList(Enumeration idmSettingsList)
    {
      Vector ivSettingsViewList = new Vector();
      if(idmSettingsList != null)
      {
        while(idmSettingsList.hasMoreElements())
        {
          IDMClassifySettings sv = (IDMClassifySettings) idmSettingsList.nextElement();
          ivSettingsViewList.addElement(new IDMGClassifySettingsView(sv));
        }
      }

      return(ivSettingsViewList);
    }

    /**
     * Reacts to two kinds of change: a change to the data this settings view uses, and a change to
     * this same settings view. All other objects are ignored.
     */
    public void objectChanged(IDMGBaseView changedObject)
    {
      if((dataViewClass != null ? dataViewClass : (dataViewClass = IDMGBaseView.class$("IDMGDataView"))).isInstance(changedObject))
      {
        // Only changes to the very data object this view uses matter; with no data set, nothing
        // happens.
        if(ivData == null || !changedObject.equals(ivData)) return;
        else
        {
          Vector fieldNames = new Vector();
          Vector fieldTypes = new Vector();

          // Update type 2 drops the data reference and type 3 fetches the data's current field
          // names and types; for these and any other type the lists then go to validateFields,
          // where empty lists clear the class, input, output and weight choices.
          switch(changedObject.getUpdateType())
          {
            case 2:
              ivData = null;
              break;
            case 3:
              // The field lists come from the current mining base's data view for ivData, not from
              // changedObject itself.
              Idmg.getCurrentMiningBaseView().getDataViewObject(ivData).getFieldsNameType(fieldNames,fieldTypes);
              break;
          }
          validateFields(fieldNames,fieldTypes);
          return;
        }
      }
      else if((classifySettingsViewClass != null ? classifySettingsViewClass : (classifySettingsViewClass = IDMGBaseView.class$("IDMGClassifySettingsView"))).isInstance(changedObject))
      {
        // For a settings view the only reaction is a rename, on update type 3, when the changed
        // view equals this one.
        if(!equals((IDMGSettingsView) changedObject)) return;
        else
        {
          if(changedObject.getUpdateType() == 3)
          {
            viewRenamed(changedObject);
          }
          return;
        }
      }
      else return;
    }

    //////////////////////
    // CONSTRUCTORS     //
    //////////////////////
    IDMGClassifySettingsView(IDMClassifySettings classifySettings)
    {
		// Starting from the defaults gives even a view without a stored object a full set of
		// values; with a null argument the constructor returns before get() and leaves
		// ivShowOutputDataPanel false.
		super(classifySettings);
		ivMbType = CLASSIFICATION;

		int rc = 0;

		ivClfType = DefaultClfType;
		ivUseMode = DefaultUseMode;
		ivInputFields = DefaultInputFields;
		ivOutputFields = DefaultOutputFields;
		ivClassField = DefaultClassField;
		ivClassifyResult = DefaultClassifyResult;
		ivOutputClassField = DefaultOutputClassField;
		ivClassStrengthField = DefaultClassStrengthField;
		ivMinCorrectClassifyRate = DefaultMinCorrectClassifyRate ; 
		ivMaxIncorrectClassifyRate = DefaultMaxIncorrectClassifyRate; 
		ivComputeSensitivity = DefaultComputeSensitivity;
		ivNormalizeData = DefaultNormalizeData ;
		ivNetworkModel = DefaultNetworkModel ;
		ivInFraction = DefaultInFraction ;
		ivOutFraction = DefaultOutFraction ;
		ivMaxNbOfPasses = DefaultMaxNbOfPasses ;
		ivNbOfHiddenUnits1 = DefaultNbOfHiddenUnits1;
		ivNbOfHiddenUnits2 = DefaultNbOfHiddenUnits2;
		ivNbOfHiddenUnits3 = DefaultNbOfHiddenUnits3;
		ivLearnRate = DefaultLearnRate;
		ivMomentum = DefaultMomentum ;
		ivTreeType = DefaultTreeType;
		// A view holding a null proxy stands for no error weight table, so ivErrorWeightTable
		// itself is never null and callers test its proxy instead.
		ivErrorWeightTable = new IDMGValueMappingView(null);
		ivMaxTreeDepth = DefaultMaxTreeDepth;
		ivAttributeWeights = DefaultAttributeWeights;
		ivPurity = DefaultPurity;
		ivMinNbOfRecordsPerNode = DefaultMinNbOfRecordsPerNode;
		ivProduceUnprunedTree = DefaultProduceUnprunedTree;
		ivProduceDistributions = DefaultProduceDistributions;
		if(classifySettings == null) return;

		// Loads the stored values over the defaults; a return code other than 0 or 1 keeps
		// whatever get() copied before it stopped and skips the output panel decision.
		rc = get();
		if(rc != 0)
		{
			IDMGException.checkRC((Frame) panelManager, rc);
			if(rc != 1) return;
		}

			// Use mode 2 always shows the output data panel; in the other modes it is shown only
			// when output data is already set, the same rule setUseMode applies.
			if(ivUseMode == 2) {
				ivShowOutputDataPanel = true;
				return;
			}
			else {
		   if (ivOutputData != null)
				ivShowOutputDataPanel = true;
		   else
				ivShowOutputDataPanel = false;

			}

		}


    /**
     * Reads the stored settings step by step, copying each step's holder values into the iv fields
     * as soon as that call returns. The code returned is the last one seen, so an error ID 1568 or
     * 1575 from the tree read is still returned even though no message was shown.
     */
    public int get()
    {
     IDMClassifySettings clfSettings = (IDMClassifySettings) proxy;
     IdmInt                  clfType;
     IdmString                   name;
     IdmProxyRef             miningBase;
     IdmProxyRef                   data;
     IdmString               classField;
     IdmInt                     useMode;
     IdmString           classifyResult;
     IdmProxyRef               outputData;
     IdmString        outputClassField;
     IdmInt          networkModel;
     IdmDouble             minCorrectRate; 
     IdmDouble             maxIncorrectRate; 
     IdmBoolean            computeSensitivity;
     IdmBoolean            normalizeData; 
     IdmInt                inFraction; 
     IdmInt                outFraction; 
     IdmInt                maxPasses; 
     IdmInt                hiddenUnits1;
     IdmInt                hiddenUnits2;
     IdmInt                hiddenUnits3;
     IdmDouble             learnRate;
     IdmDouble             momentum; 
     IdmInt                treeType;
     IdmBoolean            produceUnprunedTree;
     IdmBoolean            produceDistributions;
     IdmProxyRef           errorWeightTableRef;
     IdmInt                maxTreeDepth;
     IdmDouble             purity;
     IdmInt                minNbOfRecordsPerNode;

     int rc = 0;
     
     // The base settings come first; a failure there returns before any classify value is touched.
     rc = super.get();
     if(rc != 0)
     {
       IDMGException.checkRC((Frame) panelManager, rc);
       if(rc != 1) return(rc);
     }

    try
    {
       clfType = new IdmInt();
       name = new IdmString();
       miningBase = new IdmProxyRef();
       data = new IdmProxyRef();
       classField = new IdmString();
       useMode = new IdmInt();
       classifyResult = new IdmString();
       outputData = new IdmProxyRef();
       outputClassField = new IdmString();
       // The view's own selections and its input and output field vectors are passed in directly,
       // while the other values go through the new holder objects and are copied out afterwards.
       rc = clfSettings.get(clfType,
                            name,
                            miningBase,
                            data,
                            ivSelections,
                            ivInputFields,
                            ivOutputFields,
                            classField,
                            useMode,
                            classifyResult,
                            outputData,
                            outputClassField
                           );
       // Error IDs 1568 and 1575 show no message and the values are copied as usual; any other
       // failure is shown, and only a code of 1 continues.
       if(rc != 0 && IDMGException.getErrorID(rc) != 1568 && IDMGException.getErrorID(rc) != 1575)
        {
          IDMGException.checkRC((Frame) panelManager, rc);
          if(rc != 1) return(rc);
        }
       // The ivClfType read here sets ivMbType at the end of this method.
       ivClfType = clfType.ivValue;
       ivName = name.ivValue;
       ivMiningBase = (IDMMiningBase) (miningBase.ivRef);
       ivData = (IDMData) (data.ivRef);
       ivClassField = classField.ivValue;
       ivUseMode = useMode.ivValue;
       ivClassifyResult = classifyResult.ivValue;
       ivOutputData = (IDMData) (outputData.ivRef);
       ivOutputClassField = outputClassField.ivValue;
       ivClassStrengthField = clfSettings.getClassStrengthField();

       networkModel = new IdmInt();
       minCorrectRate = new IdmDouble();
       maxIncorrectRate = new IdmDouble();
       computeSensitivity = new IdmBoolean();
       normalizeData = new IdmBoolean();
       inFraction = new IdmInt();
       outFraction = new IdmInt();
       maxPasses = new IdmInt();
       hiddenUnits1 = new IdmInt();
       hiddenUnits2 = new IdmInt();
       hiddenUnits3 = new IdmInt();
       learnRate = new IdmDouble();
       momentum = new IdmDouble();
       rc = clfSettings.getNeuralClfParameters(
                                               networkModel,
                                               minCorrectRate,
                                               maxIncorrectRate,
                                               computeSensitivity,
                                               normalizeData,
                                               inFraction,
                                               outFraction,
                                               maxPasses,
                                               hiddenUnits1,
                                               hiddenUnits2,
                                               hiddenUnits3,
                                               learnRate,
                                               momentum
                                              );
       if(rc != 0 && IDMGException.getErrorID(rc) != 1568 && IDMGException.getErrorID(rc) != 1575)
        {
          IDMGException.checkRC((Frame) panelManager, rc);
          if(rc != 1) return(rc);
        }

       ivNetworkModel = networkModel.ivValue;
       ivMinCorrectClassifyRate = minCorrectRate.ivValue;
       ivMaxIncorrectClassifyRate = maxIncorrectRate.ivValue;
       ivComputeSensitivity = computeSensitivity.ivValue;
       ivNormalizeData = normalizeData.ivValue;
       ivInFraction = inFraction.ivValue;
       ivOutFraction = outFraction.ivValue;
       ivMaxNbOfPasses = maxPasses.ivValue;
       ivNbOfHiddenUnits1 = hiddenUnits1.ivValue;
       ivNbOfHiddenUnits2 = hiddenUnits2.ivValue;
       ivNbOfHiddenUnits3 = hiddenUnits3.ivValue;
       ivLearnRate = learnRate.ivValue;
       ivMomentum = momentum.ivValue;

       treeType = new IdmInt();
       produceUnprunedTree = new IdmBoolean();
       produceDistributions = new IdmBoolean();
       errorWeightTableRef = new IdmProxyRef();
       maxTreeDepth = new IdmInt();
       purity = new IdmDouble();
       minNbOfRecordsPerNode = new IdmInt();
       // ivAttributeWeights is passed directly, like the field vectors in the first read.
       rc = clfSettings.getTreeClfParameters(
                                               treeType,
                                               produceUnprunedTree,
                                               produceDistributions,
                                               errorWeightTableRef,
                                               maxTreeDepth,
                                               purity,
                                               minNbOfRecordsPerNode,
                                               ivAttributeWeights
                                              );
       if(rc != 0 && IDMGException.getErrorID(rc) != 1568 && IDMGException.getErrorID(rc) != 1575)
        {
          IDMGException.checkRC((Frame) panelManager, rc);
          if(rc != 1) return(rc);
        }

       ivTreeType = treeType.ivValue;
       ivProduceUnprunedTree = produceUnprunedTree.ivValue;
       ivProduceDistributions = produceDistributions.ivValue;
       // Each read replaces the mapping view with a new one, which wraps a null reference when no
       // table is stored; only a real table is asked to load its own values.
       ivErrorWeightTable = new IDMGValueMappingView((IDMValueMapping) errorWeightTableRef.ivRef);
   	   if ((IDMValueMapping) errorWeightTableRef.ivRef != null)
	   {
         rc = ivErrorWeightTable.get();
         if(rc != 0)
         {
           IDMGException.checkRC((Frame) panelManager, rc);
           if(rc != 1) return(rc);
         }
       }
       ivMaxTreeDepth = maxTreeDepth.ivValue;
       ivPurity = purity.ivValue;
       ivMinNbOfRecordsPerNode = minNbOfRecordsPerNode.ivValue;

       // Type 1 makes the view a tree classification and type 2 a neural one; any other value
       // leaves ivMbType as it was. The summary and the panel list use their tree layouts for
       // every type except the neural one (19).
       switch(ivClfType)
	   {
		   case 1:
			   setMbType(TREE_CLASSIFICATION);
			   break;
		   case 2:
			   setMbType(NEURAL_CLASSIFICATION);
			   break;
	   }
    }
    catch(IdmJniException e) {}

     // A JNI exception from any of the reads is swallowed: the fields keep what was copied before
     // it, and rc is whatever the last completed call returned.
     return rc;
    }



    /**
     * Writes the view back to the stored object. In use mode 2 the base settings are written with
     * an empty result name. Otherwise the stored classify result is compared with ivResultName to
     * choose the order: base settings first when they differ, or else classify settings first. On
     * the second path, a stored result name equal to ivClassifyResult is cleared before the
     * classify write and put back if that write or the class strength write fails. Both paths then
     * write the class strength field, the neural parameters and the tree parameters.
     */
    public int update()
    {
     IDMClassifySettings clfSettings = (IDMClassifySettings) proxy;
     int rc = 0;
     // needsUpdate starts true, so the use mode 2 path always takes the base-first order.
     boolean needsUpdate = true;
     String oldResultName = "";
     IdmString newResultName;
     IdmBoolean oldResultFlag;
     boolean resultFlag = false;

     newResultName = new IdmString();

     // In use mode 2 the result name is cleared while the base settings are updated.
     // Otherwise a full update is only done if the stored classify result
     // differs from the result name.
		if ((ivClfType == 2 && ivUseMode == 2) || (ivClfType == 1 && ivUseMode == 2))
		{
			oldResultName = new String(ivResultName);
			String tmpName = "";
			ivResultName = tmpName;
		}
		else 
		{
			IdmInt                  clfType;
			IdmString                   name;
			IdmProxyRef             miningBase;
			IdmProxyRef                   data;
			IdmString               classField;
			IdmInt                     useMode;
			IdmString           classifyResult;
			IdmProxyRef               outputData;
			IdmString        outputClassField;
			Vector inputFields;
			Vector outputFields;
			Vector selections;

			// Fresh holders and vectors are used, so reading the stored state for the comparison
			// leaves the view's own lists untouched.
			clfType = new IdmInt();
			name = new IdmString();
			miningBase = new IdmProxyRef();
			data = new IdmProxyRef();
			classField = new IdmString();
			useMode = new IdmInt();
			classifyResult = new IdmString();
			outputData = new IdmProxyRef();
			outputClassField = new IdmString();
			inputFields = new Vector();
			outputFields = new Vector();
			selections = new Vector();

			try
			{
			  rc = clfSettings.get(clfType,
								   name,
								   miningBase,
								   data,
								   selections,
								   inputFields,
								   outputFields,
								   classField,
								   useMode,
								   classifyResult,
								   outputData,
								   outputClassField
								  );
			  if(rc != 0 && IDMGException.getErrorID(rc) != 1575 && IDMGException.getErrorID(rc) != 1568)
			   {
				 IDMGException.checkRC((Frame) panelManager, rc);
				 if(rc != 1) return(rc);
			   }
			}
			catch(IdmJniException e) {}


			// Example: a stored result "R1" with ivResultName "R1" skips the base-first path,
			// while a stored empty string, or "R1" against "R2", takes it.
			if (classifyResult.ivValue.equals("") || !classifyResult.ivValue.equals(ivResultName)) // result has changed, update this object
			{
				needsUpdate = true;
			}
			else 
				needsUpdate = false;
	  }

      // If needsUpdate is true then do a full update.
      if (needsUpdate)
      {
		// Base settings first, then the classify settings; the result name cleared above is given
		// back right after the base write, before its return code is checked.
		rc = super.update();

		if (ivClfType == 2 && ivUseMode == 2)
					ivResultName = oldResultName;

         if(rc != 0)
         {
            IDMGException.checkRC((Frame) panelManager, rc);
            if(rc != 1) return(rc);
         }
		 rc = clfSettings.update(
						  ivClfType,
						  ivName,
						  (IDMData) ivData,
						  ivSelections,
						  ivInputFields,
						  ivOutputFields,
						  ivClassField,
						  ivUseMode,
						  ivClassifyResult,
						  (IDMData) ivOutputData,
						  ivOutputClassField
						 );

      }
      else   // update the classify settings before the base settings
      {
         // Reads the result name now stored on the settings; when it equals a non-empty
         // ivClassifyResult it is cleared before the classify write, and resultFlag records that
         // this call cleared it.
         oldResultFlag = new IdmBoolean();
	     ((IDMSettings) this.proxy).getResultName(newResultName, oldResultFlag);
         if (!ivClassifyResult.equals("") && newResultName.ivValue.equals(ivClassifyResult))
         {
            // clear the result name of the settings
      		rc = ((IDMSettings) this.proxy).setResultName("", true);
            if(rc != 0)
            {
               IDMGException.checkRC((Frame) panelManager, rc);
               if(rc != 1) return(rc);
            }
            resultFlag = true;
         }
		 rc = clfSettings.update(
                               ivClfType,
                               ivName,
                               (IDMData) ivData,
                               ivSelections,
                               ivInputFields,
                               ivOutputFields,
                               ivClassField,
                               ivUseMode,
                               ivClassifyResult,
                               (IDMData) ivOutputData,
                               ivOutputClassField
                              );
         if(rc != 0)
         {
            IDMGException.checkRC((Frame) panelManager, rc);
            if(rc != 1)
            {
               // Undo the clearing of the result name only if this call cleared it. The original
               // return code is kept.
               if (resultFlag)
                  // restore the previous result name
                  ((IDMSettings) this.proxy).setResultName(newResultName.ivValue, true);
                	  
               return(rc);
            }
         }

          // On this path the base settings are written last, after the classify write has
          // succeeded.
          rc = super.update();
      }

      // Checks whichever write ran last on the chosen path; both paths then go on with the same
      // three writes.
      if(rc != 0)
      {
         IDMGException.checkRC((Frame) panelManager, rc);
         if(rc != 1) return(rc);
      }

      // set class strength field
          rc = clfSettings.setClassStrengthField(ivClassStrengthField);
          if(rc != 0)
           {
              IDMGException.checkRC((Frame) panelManager, rc);
              if(rc != 1)
              {
                 // A result name cleared by this call is put back here too, and the class strength
                 // field's error code is returned.
                 if (resultFlag)
                    // restore the previous result name
                    ((IDMSettings) this.proxy).setResultName(newResultName.ivValue, true);
                  
                 return(rc);
              }
           }

     // set neural specific 
        rc = clfSettings.setNeuralClfParameters(
                                         ivNetworkModel,
										 ivMinCorrectClassifyRate,
							 	     	 ivMaxIncorrectClassifyRate,
										 ivComputeSensitivity,
                                         ivNormalizeData,
                                         ivInFraction,
                                         ivOutFraction,
                                         ivMaxNbOfPasses,
                                         ivNbOfHiddenUnits1,
                                         ivNbOfHiddenUnits2,
                                         ivNbOfHiddenUnits3,
                                         ivLearnRate,
                                         ivMomentum
                                        );
           // Both the neural and the tree parameters are written for every classify type.
           if(rc != 0)
           {
              IDMGException.checkRC((Frame) panelManager, rc);
              if(rc != 1)
              {
                 return(rc);
              }
           }

     // set tree specific 
       rc = clfSettings.setTreeClfParameters(
                                         ivTreeType,
                                         ivProduceUnprunedTree,
                                         ivProduceDistributions,
                                         (IDMValueMapping) ivErrorWeightTable.proxy,
                                         ivMaxTreeDepth,
                                         ivPurity,
                                         ivMinNbOfRecordsPerNode,
                                         ivAttributeWeights
                                        );
           // Error ID 1575 from the tree write is passed over only in use mode 0; in modes 1 and 2
           // it is shown like any other failure. Either way the nonzero code is what the method
           // returns, so ID 1575 in mode 0 comes back with no message shown.
           if(rc != 0 && (IDMGException.getErrorID(rc) != 1575 || this.ivUseMode != 0))
           {
              IDMGException.checkRC((Frame) panelManager, rc);
              if(rc != 1)
              {
                 return(rc);
              }
           }

        return(rc);
    }


    /**
     * Creates the stored object from the general classify fields and adopts it as proxy. It then
     * writes the class strength field, the neural parameters, the tree parameters and finally the
     * base settings. Only a failure of that last write deletes the new object again; earlier
     * failures return with the new proxy kept.
     */
    public int createObject()
    {
      int rc = 0;
      IDMClassifySettings tempSettings = null;
      IdmProxyRef           tempRef = new IdmProxyRef();
     rc = IDMClassifySettings.createObject(ivClfType,
                   ivName,
                   (IDMMiningBase) ivMiningBase,
                   (IDMData) ivData,
                   ivSelections,
                   ivInputFields,
                   ivOutputFields,
                   ivClassField,
                   ivUseMode,
                   ivClassifyResult,
				   (IDMData) ivOutputData,
                   ivOutputClassField,
                   tempRef
                  );
     if(rc != 0)
     {
       IDMGException.checkRC((Frame) panelManager, rc);
       if(rc != 1) return(rc);
     }

     // The proxy must be set before the following calls and before any deleteObject, since both
     // work through proxy.
     this.proxy = (IDMBase) tempRef.ivRef;
     tempSettings = (IDMClassifySettings) proxy;
     rc = tempSettings.setClassStrengthField(ivClassStrengthField);
     if(rc != 0)
     {
       IDMGException.checkRC((Frame) panelManager, rc);
       if(rc != 1) return(rc);
     }

    rc = tempSettings.setNeuralClfParameters(
                                      ivNetworkModel,
		 							  ivMinCorrectClassifyRate,
									  ivMaxIncorrectClassifyRate,
									  ivComputeSensitivity,
                                      ivNormalizeData,
                                      ivInFraction,
                                      ivOutFraction,
                                      ivMaxNbOfPasses,
                                      ivNbOfHiddenUnits1,
                                      ivNbOfHiddenUnits2,
                                      ivNbOfHiddenUnits3,
                                      ivLearnRate,
                                      ivMomentum
                                     );
     if(rc != 0)
      {
       IDMGException.checkRC((Frame) panelManager, rc);
       if(rc != 1) return(rc);
      }

    rc = tempSettings.setTreeClfParameters(
                                      ivTreeType,
                                      ivProduceUnprunedTree,
                                      ivProduceDistributions,
                                      (IDMValueMapping) ivErrorWeightTable.proxy,
                                      ivMaxTreeDepth,
                                      ivPurity,
                                      ivMinNbOfRecordsPerNode,
                                      ivAttributeWeights
                                     );
      if(rc != 0)
       {
        IDMGException.checkRC((Frame) panelManager, rc);
        if(rc != 1) return(rc);
       }

      // The base settings are written last, once the new object carries all classify values.
      rc = super.update();  
      if(rc != 0)
      {
        IDMGException.checkRC((Frame) panelManager, rc);
        if(rc != 1)
        {
           // A failed base write removes the new object and returns the base write's code, not
           // deleteObject's.
           deleteObject();
           return(rc);
        }
      }

     return(rc);
    }

    /**
     * Returns 0 without doing anything when no stored object exists yet.
     */
    public int deleteObject()
    {
     int rc = 0;

     if(proxy != null)
     {
       rc = ((IDMClassifySettings) proxy).deleteObject();
       if(rc != 0)
       {
          IDMGException.checkRC((Frame) panelManager, rc);
          if(rc != 1) return(rc);
        }
     }

     return(rc);
    }


    /**
     * Rebuilds the label and value vectors for the summary, clearing both first and appending
     * entries as label/value pairs. The common entries come first, then either the neural block
     * (ivMbType 19) or the tree block, then the parallel processing entry and the output fields
     * and data, and, when a result can be produced, the result entries.
     */
    public void getTextSummaryInfo(Vector fieldNames, Vector fieldValues)
    {
		fieldNames.removeAllElements();
		fieldValues.removeAllElements();
		fieldNames.addElement(Idmg.getMsg(6278)); 
		fieldValues.addElement(ivName);
		fieldNames.addElement(Idmg.getMsg(6059)); 
		// An empty comment shows a placeholder message rather than an empty value.
		if (ivComment.equals(""))
			fieldValues.addElement(Idmg.getMsg(8401)); 
		else
			fieldValues.addElement(ivComment);
		fieldNames.addElement(Idmg.getMsg(6555)); 
		fieldValues.addElement(getTypeString());
		fieldNames.addElement(Idmg.getMsg(6204)); 
		fieldValues.addElement(getInputDataName());
		// The ivOptimizedForTime entry appears only for the neural type.
		if (ivMbType == 19)
		{
			fieldNames.addElement(Idmg.getMsg(6227)); 
			if (ivOptimizedForTime)
				fieldValues.addElement(Idmg.getMsg(6301)); 
			else
				fieldValues.addElement(Idmg.getMsg(6300)); 
		}
		fieldNames.addElement(Idmg.getMsg(6549)); 
		if (ivSelections.isEmpty())
			fieldValues.addElement(Idmg.getMsg(6701)); 
		else
			fieldValues.addElement(Idmg.getMsg(8142));
		fieldNames.addElement(Idmg.getMsg(6317)); 
		fieldValues.addElement(ivOptions);

     // neural net input parameters
      if (ivMbType == 19)
      {
		fieldNames.addElement(Idmg.getMsg(6446)); 
		switch(ivUseMode)
		{
		 	case 0:
				fieldValues.addElement(Idmg.getMsg(6424)); 
				break;
		 	case 1:
				fieldValues.addElement(Idmg.getMsg(6416)); 
				break;
		 	case 2:
				fieldValues.addElement(Idmg.getMsg(6021)); 
				break;
		}
		fieldNames.addElement(Idmg.getMsg(6200)); 
		fieldValues.addElement(nf.format(new Integer(ivInFraction)));
		fieldNames.addElement(Idmg.getMsg(6303)); 
		fieldValues.addElement(nf.format(new Integer(ivOutFraction)));
		fieldNames.addElement(Idmg.getMsg(6241)); 
        fieldValues.addElement(nf.format(new Integer(ivMaxNbOfPasses)));
		fieldNames.addElement(Idmg.getMsg(6011)); 
        fieldValues.addElement(nf.format(new Double(ivMinCorrectClassifyRate)));
		fieldNames.addElement(Idmg.getMsg(6146)); 
        fieldValues.addElement(nf.format(new Double(ivMaxIncorrectClassifyRate)));
		fieldNames.addElement(Idmg.getMsg(6353)); 
        if (ivNormalizeData)
            fieldValues.addElement(Idmg.getMsg(6678)); 
		else
			fieldValues.addElement(Idmg.getMsg(6679)); 

		fieldNames.addElement(Idmg.getMsg(6205)); 
		// Lists are summed up by count: with three input fields the value is message 6000, then
		// the count 3 as formatted by nf, a space, and messages 6375 and 6007 joined together.
		if (ivInputFields.isEmpty())
			fieldValues.addElement(Idmg.getMsg(6701)); 
		else
			fieldValues.addElement(new StringBuffer(String.valueOf(Idmg.getMsg(6000)))
                                             .append(nf.format(new Integer(ivInputFields.size()))).append(" ")
                                             .append(Idmg.getMsg(6375)).append(Idmg.getMsg(6007)).toString());
		fieldNames.addElement(Idmg.getMsg(6055)); 
		fieldValues.addElement(ivClassField);
		fieldNames.addElement(Idmg.getMsg(6023)); 
		// Hidden units 0, 0 and 1 match the defaults and show a single message; any other
		// combination adds three more label/value pairs, one for each count.
		if (ivNbOfHiddenUnits1 == 0 && ivNbOfHiddenUnits2 == 0 && ivNbOfHiddenUnits3 == 1)
			fieldValues.addElement(Idmg.getMsg(6027));
		else
		{
			fieldValues.addElement(Idmg.getMsg(6231)); 
			fieldNames.addElement(Idmg.getMsg(6190)); 
			fieldValues.addElement(nf.format(new Integer(ivNbOfHiddenUnits1)));
			fieldNames.addElement(Idmg.getMsg(6191)); 
			fieldValues.addElement(nf.format(new Integer(ivNbOfHiddenUnits2)));
			fieldNames.addElement(Idmg.getMsg(6192)); 
			fieldValues.addElement(nf.format(new Integer(ivNbOfHiddenUnits3)));
		}

		fieldNames.addElement(Idmg.getMsg(6499)); 
		// A learn rate of exactly 0.0 shows one message; any other rate adds the rate and the
		// momentum as two more pairs.
		if (ivLearnRate == 0.0)
			fieldValues.addElement(Idmg.getMsg(6027)); 
		else
		{
			fieldValues.addElement(Idmg.getMsg(6231)); 
			fieldNames.addElement(Idmg.getMsg(6222)); 
			fieldValues.addElement(nf.format(new Double(ivLearnRate)));
			fieldNames.addElement(Idmg.getMsg(6274)); 
			fieldValues.addElement(nf.format(new Double(ivMomentum)));
		}
      }
      else  // tree specific parameters
      {
		fieldNames.addElement(Idmg.getMsg(6446)); 
		switch(ivUseMode)
		{
		 	case 0:
				fieldValues.addElement(Idmg.getMsg(6424)); 
				break;
		 	case 1:
				fieldValues.addElement(Idmg.getMsg(6416)); 
				break;
		 	case 2:
				fieldValues.addElement(Idmg.getMsg(6021)); 
				break;
		}

		fieldNames.addElement(Idmg.getMsg(6245)); 
		fieldValues.addElement(nf.format(new Integer(ivMaxTreeDepth)));
		fieldNames.addElement(Idmg.getMsg(6343)); 
        fieldValues.addElement(nf.format(new Double(ivPurity)));
		fieldNames.addElement(Idmg.getMsg(6252)); 
        fieldValues.addElement(nf.format(new Integer(ivMinNbOfRecordsPerNode)));
		fieldNames.addElement(Idmg.getMsg(8147)); 
		// A classify result made only of blanks counts as none.
		if (ivClassifyResult.trim().length() > 0)
			fieldValues.addElement(ivClassifyResult);
		else
			fieldValues.addElement(Idmg.getMsg(6701)); 
		fieldNames.addElement(Idmg.getMsg(6205)); 
		if (ivInputFields.isEmpty())
			fieldValues.addElement(Idmg.getMsg(6701)); 
		else
			fieldValues.addElement(new StringBuffer(String.valueOf(Idmg.getMsg(6000)))
                                             .append(nf.format(new Integer(ivInputFields.size()))).append(" ")
                                             .append(Idmg.getMsg(6375)).append(Idmg.getMsg(6007)).toString());
		fieldNames.addElement(Idmg.getMsg(6055)); 
		fieldValues.addElement(ivClassField);
		fieldNames.addElement(Idmg.getMsg(6160)); 
		if (ivAttributeWeights.isEmpty())
			fieldValues.addElement(Idmg.getMsg(6701)); 
		else
			fieldValues.addElement(new StringBuffer(String.valueOf(Idmg.getMsg(6000)))
                                             .append(nf.format(new Integer(ivAttributeWeights.size()))).append(" ")
                                             .append(Idmg.getMsg(6375)).append(Idmg.getMsg(6007)).toString());
		fieldNames.addElement(Idmg.getMsg(6237)); 
		// The error weight table view is never null, so the test is on its proxy; a view wrapping
		// no table shows the placeholder.
		if (ivErrorWeightTable.proxy == null)
			fieldValues.addElement(Idmg.getMsg(6701)); 
		else
			fieldValues.addElement(ivErrorWeightTable.ivName);
      }

		// Example: ivNbProcesses 4 falls to the default case and shows message 6448, a space and
		// 4; 1, 0 and -1 each have a fixed message, and -1 shares its label with the default case.
		switch(ivNbProcesses)
		{
			case 1:
				fieldNames.addElement(Idmg.getMsg(6361)); 
				fieldValues.addElement(Idmg.getMsg(6450)); 
				break;
			case -1:
				fieldNames.addElement(Idmg.getMsg(6359)); 
				fieldValues.addElement(Idmg.getMsg(6028)); 
				break;
			case 0:
				fieldNames.addElement(Idmg.getMsg(6361)); 
				fieldValues.addElement(Idmg.getMsg(6297)); 
				break;
			default:
				fieldNames.addElement(Idmg.getMsg(6359)); 
				fieldValues.addElement(new StringBuffer(String.valueOf(Idmg.getMsg(6448))).append(" ").append(nf.format(new Integer(ivNbProcesses))).toString());
		}

		// output fields & output data
		fieldNames.addElement(Idmg.getMsg(6306)); 
		if (ivOutputFields.isEmpty())
			fieldValues.addElement(Idmg.getMsg(6701)); 
		else
			fieldValues.addElement(new StringBuffer(String.valueOf(Idmg.getMsg(6000)))
                                             .append(nf.format(new Integer(ivOutputFields.size()))).append(" ")
                                             .append(Idmg.getMsg(6375)).append(Idmg.getMsg(6007)).toString());

		fieldNames.addElement(Idmg.getMsg(8144)); 
		// Joining with an empty string turns a null field into the text "null" instead of
		// throwing.
		fieldValues.addElement(""+ivOutputClassField);

		fieldNames.addElement(Idmg.getMsg(6486)); 
		fieldValues.addElement(""+ivClassStrengthField);

		fieldNames.addElement(Idmg.getMsg(8148)); 
		if (ivOutputData == null)
			fieldValues.addElement(Idmg.getMsg(6701)); 
		else
			fieldValues.addElement(((IDMMiningClass) ivOutputData).getName());

		// The result name, result comment and overwrite flag appear only for use modes 0 and 1.
		if (canProduceResult())
		{
			fieldNames.addElement(Idmg.getMsg(6358)); 
			fieldValues.addElement(""+ivResultName);
			fieldNames.addElement(Idmg.getMsg(6059)); 
			fieldValues.addElement(""+ivResultComment);
			fieldNames.addElement(Idmg.getMsg(6196)); 
			if (ivOverwriteResult)
				fieldValues.addElement(Idmg.getMsg(6678)); 
			else
				fieldValues.addElement(Idmg.getMsg(6679)); 
		}
    }

    /**
     * Fills eight icon slots by position: 0 the classify result, 2 the result name when a result
     * can be produced, 3 the input data, 4 this view, 5 the output data, and null in 1, 6 and 7.
     * Empty slots hold null, so every item keeps its index.
     */
    public void getGraphicSummaryInfo(Vector objectIconLegends)
    {

		objectIconLegends.removeAllElements();
   		for (int i = 0; i < 8; i++)
            switch(i)
            {
            case 0:
                    objectIconLegends.addElement(ivClassifyResult);
		            break;
            case 1:
                    objectIconLegends.addElement(null);
		            break;
            case 2:
    				if (canProduceResult())
        				objectIconLegends.addElement(ivResultName);
		    		else
                   		objectIconLegends.addElement(null);
		            break;
            case 3:
						objectIconLegends.addElement(ivData);
		                break;
            case 4:
						objectIconLegends.addElement(this); 
			            break;
            case 5:
						objectIconLegends.addElement(ivOutputData);
		                break;
            case 6:
                    objectIconLegends.addElement(null);
		            break;
            case 7:
                    objectIconLegends.addElement(null);
		            break;
            default:
                    objectIconLegends.addElement(null);
			}
    }


    /**
     * True for use modes 0 and 1; use mode 2, or any other value, gives no result.
     */
    public boolean canProduceResult()
    {
    	if (ivUseMode == 0 ||
			ivUseMode == 1)
			return (true);
        else
			return(false);
    }


    //////////////////// NOTEBOOK STUFF //////////////////////////

    public int getMaxNumPanels()
    {
      // Matches the 15 labels in getNotebookLabels and the panel numbers 0 to 14 in createPanel.
      return 15 ;  
    }

    // panel numbers are the indexes used in createPanel
    public int[] getActivePanelGroup()
    {

        // Builds the ordered list of panel numbers. Example: a neural view whose manager is not a
        // task guide, not advanced, not parallel, without the output panel and in use mode 0 gives
        // 1, 2, 4, 3, 7, 9, 10.
        Vector panelList = new Vector();
        int[] tmp = null;

		// The welcome panel appears only when the manager is a task guide.
		if (panelManager.getPanelManagerType() == IDMGPanelManager.TASKGUIDE)
			panelList.addElement(new Integer(0));
        panelList.addElement(new Integer(1)) ;
        panelList.addElement(new Integer(2)) ;

        if (ivMbType == 19)
        {
        	panelList.addElement(new Integer(4)) ;
        	panelList.addElement(new Integer(3)) ;

        	// The neural training panel needs both advanced mode and use mode 0.
        	if (advancedMode && ivUseMode == 0)
				panelList.addElement(new Integer(5)) ;
        }
        else // tree clsf
        {
           // Tree views get panels 13, 3, 11 and 12 in advanced mode and only 14 and 3 otherwise.
           if (advancedMode)
        	{
        		panelList.addElement(new Integer(13)) ;
               panelList.addElement(new Integer(3)) ;
               panelList.addElement(new Integer(11)) ;
               panelList.addElement(new Integer(12)) ;
        	}
            else
            {
        		panelList.addElement(new Integer(14)) ;
        		panelList.addElement(new Integer(3)) ;
            }
        }

        if (isParallel())
      		panelList.addElement(new Integer(6)) ;

       	panelList.addElement(new Integer(7)) ;

        // Panel 8 follows ivShowOutputDataPanel, panel 9 appears only when a result can be
        // produced, and the summary panel 10 always ends the list.
        if (ivShowOutputDataPanel)
            panelList.addElement(new Integer(8)) ;

    //  Add a SelectResult panel if needed to create a result
        if (canProduceResult())
        	panelList.addElement(new Integer(9)) ;

        panelList.addElement(new Integer(10)) ;

		tmp = new int[panelList.size()] ;
        for (int i = 0; i < panelList.size(); i++)
            tmp[i] = ((Integer)panelList.elementAt(i)).intValue();

        return tmp;
    }

    /**
     * Each label's index equals the number createPanel uses for that panel, so this order has to
     * stay in step with createPanel. Index 0 takes its label from IDMGBaseSubPanel, while panel 0
     * is built as a welcome panel.
     */
    public Vector getNotebookLabels()
    {
       Vector notebookLabels = new Vector();

       notebookLabels.addElement(IDMGBaseSubPanel.getTabLabel());
       notebookLabels.addElement(IDMGSelectMiningFuncPanel.getTabLabel());
       notebookLabels.addElement(IDMGSelectInputDataPanel.getTabLabel());
       notebookLabels.addElement(IDMGClassifyInputFieldsPanel.getTabLabel());
       notebookLabels.addElement(IDMGNeuralClassModeParamsPanel.getTabLabel());
       notebookLabels.addElement(IDMGNeuralTrainParamsPanel.getTabLabel());
       notebookLabels.addElement(IDMGParallelParamsPanel.getTabLabel());
       notebookLabels.addElement(IDMGClassifyOutputFieldsPanel.getTabLabel());
       notebookLabels.addElement(IDMGMiningOutputDataPanel.getTabLabel());
       notebookLabels.addElement(IDMGSelectResultPanel.getTabLabel());
       notebookLabels.addElement(IDMGMiningSummaryPanel.getTabLabel());
       notebookLabels.addElement(IDMGTreeClassFieldParamsPanel.getTabLabel());
       notebookLabels.addElement(IDMGTreeClassErrorMatrixPanel.getTabLabel());
       notebookLabels.addElement(IDMGTreeClassAdvModeParamsPanel.getTabLabel());
       notebookLabels.addElement(IDMGTreeClassModeParamsPanel.getTabLabel());
         
       return notebookLabels;
    }


    /**
     * Numbers outside 0 to 14 return null.
     */
    public IDMGBaseSubPanel createPanel(int panelNumber)
    {
        IDMGBaseSubPanel panel = null;

    switch(panelNumber)
    {
      case 0: 
         panel = new IDMGWelcomePanel(this);
         break;
      case 1: 
            panel = new IDMGSelectMiningFuncPanel(this);
            break;
      case 2:
            panel = new IDMGSelectInputDataPanel(this);
            break;
      case 3:
            panel = new IDMGClassifyInputFieldsPanel(this);
            break;
      case 4:
            panel = new IDMGNeuralClassModeParamsPanel(this);
            break;
      case 5:
            panel = new IDMGNeuralTrainParamsPanel(this);
            break;
      case 6:
            panel = new IDMGParallelParamsPanel(this);
            break;
      case 7:
            panel = new IDMGClassifyOutputFieldsPanel(this);
            break;
      case 8:
            panel = new IDMGMiningOutputDataPanel(this);
            break;
      case 9:
            panel = new IDMGSelectResultPanel(this);
            break;
      case 10:
            panel = new IDMGMiningSummaryPanel(this);
            break;
      case 11:
           panel = new IDMGTreeClassFieldParamsPanel(this);
         break;
      case 12:
           panel = new IDMGTreeClassErrorMatrixPanel(this);
         break;
      case 13:
           panel = new IDMGTreeClassAdvModeParamsPanel(this);
         break;
      case 14:
           panel = new IDMGTreeClassModeParamsPanel(this);
         break;
    }
        return panel;
    }

    /**
     * Recomputes the panel list after a change that the list depends on and hands it to the panel
     * manager.
     */
    void chgPanelGroup()
    {
        panelManager.setActivePanelGroup(getActivePanelGroup());
        return;
    }
    
	void setAdvancedMode(boolean newMode)
	{
		// Set the value before calling the notify 
		advancedMode = newMode ; 
		// advancedMode adds panel 5 for neural views and switches tree views between panels 13,
		// 11, 12 and panel 14.
		panelManager.setActivePanelGroup(getActivePanelGroup());
		return;
	}

	void setOutputData(boolean newMode)
	{
		// Set the value before calling the notify 
		ivShowOutputDataPanel = newMode;

        // Hiding the panel also drops any chosen output data, so the summary, the icons and later
        // writes all carry none.
        if (!ivShowOutputDataPanel)
            ivOutputData = null ;
        panelManager.setActivePanelGroup(getActivePanelGroup());
		return;
	}

	void setUseMode(int newMode)
	{
		// Set the value before calling the notify 
		ivUseMode = newMode ; 

			// Same rule as in the constructor: mode 2 forces the output panel, otherwise the panel
			// follows whether output data is set. The new mode also changes canProduceResult, so
			// panel 9 may appear or vanish.
			if(ivUseMode == 2) {
				ivShowOutputDataPanel = true;
			}
			else {
		   if (ivOutputData != null)
				ivShowOutputDataPanel = true;
		   else
				ivShowOutputDataPanel = false;

			} 

		panelManager.setActivePanelGroup(getActivePanelGroup());
		return;
	}
    
    
    // validate this object with current data
    // remove all input, output and classfield values which are not in data
    protected void validateFields(Vector fieldNames, Vector fieldTypes)
    {
		String tmpFieldName;
		int index;
		int i;
		Vector tmpVector;
		Vector oldWeights;

       // An empty name list, as after the data is dropped, clears every choice and gives each list
       // a new empty Vector.
       if (fieldNames.isEmpty())
       {
          ivClassField = "";
          ivInputFields = new Vector();
          ivAttributeWeights = new Vector();
          ivOutputFields = new Vector();
       }
       else
       {
          // Class field
          index = fieldNames.indexOf(ivClassField);
          if (index == -1)
             ivClassField = "";

          // Input Fields
          tmpVector = ivInputFields;
          Vector newInputFields = new Vector();
		  for (i = 0; i < ivInputFields.size(); i++)
          {
			 tmpFieldName = (String) ivInputFields.elementAt(i);
			 if (fieldNames.contains(tmpFieldName))
             {
               newInputFields.addElement(tmpFieldName);
             }
          }
       
		  // Attribute Weights, looked up by the position of the field in the old input fields
          oldWeights = ivAttributeWeights;
          ivAttributeWeights = new Vector();
          // Weights are rebuilt in step with the new input list, so both end up the same length.
          // Example: old inputs A, B, C with weights 0.5, 2.0, 3.0, and data now holding only A
          // and C, give inputs A, C with weights 0.5, 3.0; with no old weights every kept field
          // gets 1.0. The lookup expects the old weights to be parallel to the old inputs.
          if (oldWeights.isEmpty())
          {
		  	 for (i = 0; i < newInputFields.size(); ++i)
             	ivAttributeWeights.addElement(new Double("1.0"));
          }
          else
          {
		  	 for (i = 0; i < newInputFields.size(); ++i)
             {
                 index = tmpVector.indexOf(newInputFields.elementAt(i));
                 if (index == -1)
             	    ivAttributeWeights.addElement(new Double("1.0"));
                 else
             	 	ivAttributeWeights.addElement(oldWeights.elementAt(index));
             }
          }

          ivInputFields = newInputFields;

          // Output Fields
          Vector newOutputFields = new Vector();
		  // Output fields are filtered the same way and keep their order.
		  for (i = 0; i < ivOutputFields.size(); i++)
          {
			 tmpFieldName = (String) ivOutputFields.elementAt(i);
			 if (fieldNames.contains(tmpFieldName))
             {
               newOutputFields.addElement(tmpFieldName);
             }
          }
          ivOutputFields = newOutputFields;
       }
    } 
	
}

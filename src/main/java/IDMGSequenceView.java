import java.awt.Frame;
import java.awt.Image;
import java.text.NumberFormat;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Vector;

/**
 * This View object represents a Sequence in the Tree View and in the 
 * metatag Browser. Use this View object when you want descriptions
 * or operations on a Sequence.
 */
class IDMGSequenceView extends IDMGSettingsView
{
   // Icons loaded from the shared image list.
   static String nameString =
      new String( Idmg.getMsg(6380) );
   static Image smallIcon =
      (Image)IDMGBaseView.imagesList.getObject("SequenceIcon");
   static Image largeIcon =
      (Image)IDMGBaseView.imagesList.getObject("LargeSequenceIcon");
   static Image graySmallIcon =
     (Image)IDMGBaseView.imagesList.getObject("GraySequenceIcon");
   static Image grayLargeIcon =
      (Image)IDMGBaseView.imagesList.getObject("GrayLargeSequenceIcon");
   static Image openFolderIcon =
      (Image)IDMGBaseView.imagesList.getObject("OpenFolderSequenceIcon");
   static Image closedFolderIcon =
      (Image)IDMGBaseView.imagesList.getObject("ClosedFolderSequenceIcon");
   static Image largeFolderIcon =
      (Image)IDMGBaseView.imagesList.getObject("LargeFolderSequenceIcon");

   boolean ivStopOnFailure;
   Vector  ivSeqElements = new Vector();
   

/**
 * Create a View object
 */
   public IDMGSequenceView(IDMSequence xIc_IdmObj)
   {
      // Initialize the superclass
      super(xIc_IdmObj);
   
      // Initialize the object
      if(xIc_IdmObj != null)
      {
         // The view is filled from the database straight away; the return code is reported but
         // does not stop construction. A null IDMSequence creates an empty view, as the wizard in
         // getTaskGuide does.
         int idmRc = get();
         
         if(idmRc != 0)
         {
            IDMGException.checkRC((Frame)this.panelManager, idmRc);
         }
      }
   }


/**
 * Returns the View type.
 */
   public int getType()
   {
      // The value 6 is the sequence type that IDMGSequenceSettingsPanel.update checks for to
      // reload its list.
      return(6);
   }


/**
 * Returns the view type as a string
 */
   public String getTypeString()
   {
      return nameString;
   }


/**
 * Returns the small toolbar icon for the current item
 */
   public Image getSmallIcon()
   {
      if(this.enabled == true)
      {
         return(smallIcon);
      }
      else
      {
         return(graySmallIcon);
      }
   }


/**
 * Returns the large toolbar icon for the current item
 */
   public Image getLargeIcon()
   {
      if(this.enabled == true)
      {
         return(largeIcon);
      }
      else
      {
         return(grayLargeIcon);
      }
   }


/**
 * Returns the small folder icon for a folder containing this item
 */
   public Image getOpenFolderIcon()
   {
      return(openFolderIcon);
   }


/**
 * Returns the small folder icon for a closed folder containing this 
 *     item
 */
   public Image getClosedFolderIcon()
   {
      return(closedFolderIcon);
   }


/**
 * Returns the large folder icon for a folder containing this item
 */
   public Image getLargeFolderIcon()
   {
      return(largeFolderIcon);
   }


/**
   Utility method for creating a vector of IDMGSequenceView

   @param xIc_IdmObjEn Enumerator of IDMSequence
   @return Vector
*/
   static public Vector createSettingsList(Enumeration xIc_IdmObjEn)
   {
      Vector xIc_Vec = new Vector();
      if(xIc_IdmObjEn != null)
      {
         IDMGSequenceView xIc_CurrObj;
         IDMSequence xIc_IdmObj;
         while(xIc_IdmObjEn.hasMoreElements()) // create the list of objects
         {
            xIc_IdmObj = (IDMSequence) xIc_IdmObjEn.nextElement();
            xIc_CurrObj = new IDMGSequenceView(xIc_IdmObj);
            xIc_Vec.addElement(xIc_CurrObj);
         }
         
         return(xIc_Vec);
      }
      else
      {
         return(xIc_Vec);  // return empty vector
      }
   }
   
   /**
    * Use this method to get the task guide (wizard) for this object.
    * @return the IDMGBaseTaskGuide wizard; note however that the Notebook
    *         tab labels must be set in each individual wizard.
    * @param xIc_MiningBase 
    */
   static public IDMGBaseTaskGuide getTaskGuide( IDMGObservableMiningBase	xIc_MiningBase )
   {
      // The null argument leaves the view unloaded and without a proxy, so the wizard starts from
      // an empty sequence that createObject later stores.
      IDMGSequenceView xIc_CurrObj = new IDMGSequenceView(null);
      return new IDMGBaseTaskGuide( xIc_MiningBase, xIc_CurrObj );
   }


/**
 * Reacts to changes to other objects in the data model
 */
   public void objectChanged(IDMGBaseView _xIc_V)
   {
      switch(_xIc_V.getUpdateType())
      {
         case 2: // remove
         {
            // Find out if the object was one of the children
            int size = this.ivSeqElements.size();
            for(int i=0; i<size; i++)
            {
               IdmSeqElement xIc_SeqElement = 
                  (IdmSeqElement)this.ivSeqElements.elementAt(i);
                  
               IDMSettings xIc_Obj = xIc_SeqElement.ivSettingsObject;
               // Children are compared by reference against the removed view's proxy. Only the
               // first match is removed, and the break also prevents reading past the vector after
               // its size shrinks.
               if(_xIc_V.getProxy() == xIc_Obj)
               {
                  // If it was, then remove it from the children
                  ivSeqElements.removeElement(xIc_SeqElement);
                  break;
               }
            }
      
            break;
         }
         case 3: // rename
         {
            // If the object was another sequence with the same name
            if(_xIc_V instanceof IDMGSequenceView)
            {
               // A rename is only applied when the changed view equals this one, so renames of
               // other sequences are ignored.
               if(this.equals(_xIc_V) == true)
               {
                  // Rename this sequence
                  viewRenamed(_xIc_V);
               }
            }
            break;
         }
      }
   }



/**
 * Retrieves the current state of the associated MDM object from the
 * database.
 *
 * @return the IDMC error code
 */
   public int get()
   {
      int idmRc = super.get(); // operate on superclass first
      if(idmRc != 0)
      {
         IDMGException.checkRC((Frame)this.panelManager, idmRc);
         // A return code of 1 is reported but treated as non-fatal: processing goes on, and 1 is
         // what gets returned. Any other non-zero code stops the method and is returned.
         if(idmRc != 1)
         {
            return(idmRc);
         }
      }
   
      IdmString xIc_SeqName = new IdmString();
      IdmProxyRef xIc_MB = new IdmProxyRef();
      IdmBoolean xIc_StopOnFailure = new IdmBoolean();
      IDMSequence xIc_MdmObj = (IDMSequence)this.proxy;
   
      // The sequence elements are filled into ivSeqElements itself, so existing children must not
      // be held by reference elsewhere across this call.
      idmRc = xIc_MdmObj.get(xIc_SeqName, xIc_MB, this.ivSeqElements,
         xIc_StopOnFailure);  // get the object

      if(idmRc != 0)
      {
         IDMGException.checkRC((Frame)this.panelManager, idmRc);
         if(idmRc != 1)
         {
            return(idmRc);
         }
      }

      // Fields are only assigned once both calls have returned 0 or 1.
      ivName = xIc_SeqName.ivValue;
      ivMiningBase = (IDMMiningBase)xIc_MB.ivRef;
      this.ivStopOnFailure = xIc_StopOnFailure.ivValue;

      return(idmRc);
   }

   public int update()
   {
      // operate on superclass first
      int idmRc = super.update();
      if(idmRc != 0)
      {
         IDMGException.checkRC((Frame)this.panelManager, idmRc);
         if(idmRc != 1)
         {
            return(idmRc);
         }
      }

      IDMSequence xIc_MdmObj = (IDMSequence)this.proxy;

      idmRc = xIc_MdmObj.update(this.ivName, this.ivSeqElements, 
                                this.ivStopOnFailure);
                      
      if(idmRc != 0)
      {
         IDMGException.checkRC((Frame)this.panelManager, idmRc);
         if(idmRc != 1)
         {
            return(idmRc);
         }
      }
      return(idmRc);
   }


/**
 * Creates a Sequence object in the database using the attributes
 * contained within this view object.  The settings list contains
 * the IdmSeqElement objects which represent the children.
 *
 * @return the IDMC error code
 */
   public int createObject()
   {
      IdmProxyRef xIc_ProxyRef = new IdmProxyRef();

      // create the object in database
      int idmRc = IDMSequence.createObject( this.ivName, 
                                            this.ivMiningBase, this.ivSeqElements, 
                                            this.ivStopOnFailure, xIc_ProxyRef);

      if(idmRc != 0)
      {
         IDMGException.checkRC((Frame)this.panelManager, idmRc);
         if(idmRc != 1)
         {
            return(idmRc);
         }
      }

      // Copy the proxy into this view 
      this.proxy = (IDMBase)xIc_ProxyRef.ivRef;

      // operate on superclass 
      idmRc = super.update();
      if(idmRc != 0)
      {
         IDMGException.checkRC((Frame)this.panelManager, idmRc);
         if(idmRc != 1)
         {
            return(idmRc);
         }
      }
      return(idmRc);
   }


/**
 * Deletes a Sequence object from the database.
 *
 * @return the IDMC error code
 */
   public int deleteObject()
   {
      // Without a proxy there is nothing to delete, and 0 is returned. An IdmJniException shows a
      // dialog and also leaves idmRc at 0.
      int idmRc = 0;
   
      if(proxy != null)
      {
         try
         {
            IDMSequence xIc_MdmObj = (IDMSequence)this.proxy;
      
            idmRc = xIc_MdmObj.deleteObject();

         }
         catch(IdmJniException xIc_Exception_In)
         {
            IDMGException.displayInfoDialog(
                                    Idmg.getMsg(8212, 
                                                new Object[] {xIc_Exception_In.toString(), ivName}), // Method: %1 returned exception
                                    8212);
         }

         if(idmRc != 0)
         {
            IDMGException.checkRC((Frame)this.panelManager, idmRc);
            if(idmRc != 1)
            {
               return(idmRc);
            }
         }
      }
      
      return(idmRc);
   }


/**
 * This method tells the caller whether a result object can be produced 
 * by this object or not.  It refreshes the latest results first.
 *
 * @return always false
 */
   public boolean canProduceResult()
   {
      // This is called for its side effect of refreshing results. The answer is always false.
      this.getLatestResults();
      return(false);
   }


/**
 * This method gets the most recently generated results for a
 * Sequence.  All result views are refreshed, and a result element of
 * the mining base that has no view yet is added to the model.
 *
 */
   public void getLatestResults()
   {
      int idmRc = 0;
      ivResult = null;

      if(proxy != null)
      {
         try
         {
         
            IDMGMiningBaseView xIc_MiningBaseView = 
               Idmg.getCurrentObservableMiningBase().getMiningBaseView();
            Vector xIc_Results = xIc_MiningBaseView.getResultViewObjects();
            int nResults = xIc_Results.size();

            IDMGResultView xIc_ResultView = null;

            // Notify the model of a change to each result view
            for(int i=0 ; i<nResults ; i++)
            {
               xIc_ResultView = (IDMGResultView)xIc_Results.elementAt(i);
            
          // Each existing result view is announced as changed before the mining base results are
          // reloaded.
          Idmg.getCurrentObservableMiningBase().change(xIc_ResultView);
         
            }

            // Now get all the results of the mining base, and add
            // them to the metatag Browser tree
            Vector xIc_ResultObjects = new Vector();
            idmRc = ivMiningBase.getResultElements(xIc_ResultObjects);
         
            int numResults = xIc_ResultObjects.size();

            IDMResult xIc_IdmObj = null;
            String key = null;
            for(int j=0; j<numResults; j++)
            {
               xIc_IdmObj = 
                  (IDMResult)xIc_ResultObjects.elementAt(j);
               key = xIc_IdmObj.getName();
            
               // Results are keyed by name, so a result with the same name replaces the earlier
               // entry in ivResults.
               ivMiningBase.ivResults.put(key, xIc_IdmObj);
               
               // A result that has a view already is refreshed in it, as getLatestResult does
               IDMGResultView xIc_Shown = null;
               for(int i=0 ; i<nResults ; i++)
                  if(((IDMGResultView)xIc_Results.elementAt(i)).getName().equals(key))
                     xIc_Shown = (IDMGResultView)xIc_Results.elementAt(i);
               if(xIc_Shown != null)
               {
                  xIc_Shown.get();
                  Idmg.getCurrentObservableMiningBase().change(xIc_Shown);
                  continue;
               }
               IDMGBaseView xIc_View = new IDMGResultView(xIc_IdmObj);
               // Now add all results as observers of the model
               // so that they appear in the metatag Browser tree
            Idmg.getCurrentObservableMiningBase().add(xIc_View);
            }

         }
         catch(IdmJniException xIc_Exception_In)
         {
            // An exception skips the rest of the reload. idmRc keeps its last value, so the dialog
            // below appears only if getResultElements returned non-zero.
            ivResult = null;
         }

         if(idmRc != 0)
         {
            IDMGException.displayInfoDialog(Idmg.getMsg(8286, new Object[] {ivResultName}), 8286); // Unable to retrieve results of Sequence: %1
         }
      }
   }


/**
 * This method tells the caller whether an output data object can be 
 * produced by this object or not.
 *
 * @return always false
 */
   public boolean createsOutputDataObject()
   {
      return(false);
   }


/**
 * This method gets the most recently generated output data for this object. 
 * Unlike most of the classes (which retrieve output data from the MDM 
 * database) the IDMGSequenceView must iterate through all of its child 
 * nodes to get output data. So this implementation differs considerably 
 * from all of the others.
 *
 */
   public void getLatestOutputData()
   {
      // For each tree node belonging to this sequence, call 
      // getLatestOutputData custom post-processing in that object
      IdmSeqElement xIc_IdmSeqElement = null;
      IDMSettings xIc_Obj = null;
      int size = this.ivSeqElements.size();
      for(int i=0; i<size; i++)
      {
         xIc_IdmSeqElement = (IdmSeqElement)this.ivSeqElements.elementAt(i);
         xIc_Obj = xIc_IdmSeqElement.ivSettingsObject;
         // Each child settings object is wrapped in a new view so that its own output-data
         // handling runs. This is done in sequence element order.
         IDMGSettingsView xIc_View = IDMGSettingsView.wrapSettings(xIc_Obj);
         xIc_View.getLatestOutputData();
      }
   }


/**
 * Builds a textual summary of this sequence.
 * This information can be used for displaying a summary in a 
 * Message Panel or the Information area of the Summary node, 
 * or to display static text/labels corresponding to the 
 * parallel arrays of labels and data values on a Summary view.
 *
 * @param labels - an empty Vector, in which to return the String 
 *         labels
 * @param values - an empty Vector, in which to return the String 
 *         values
 *
 */
   public void getTextSummaryInfo(Vector labels, Vector values)
   {
      String value;
      labels.removeAllElements(); // make sure we start with empty List objects
      values.removeAllElements();

      labels.addElement(Idmg.getMsg(8255) + Idmg.getMsg(8106));  // Model Type:
      values.addElement(Idmg.getMsg(8404)); // Sequence

      labels.addElement(Idmg.getMsg(8177));  // Name and Comment:
      value = Idmg.getMsg(6577) + " " + ivName; // Name
      values.addElement(value);

      labels.addElement("");
      value = new String(Idmg.getMsg(6059) + Idmg.getMsg(8106) + " "); // Comment:
      // An empty comment is shown as the None message rather than as a blank.
      if(ivComment.compareTo("") != 0)
      {
         value += ivComment;
      }
      else
      {
         value += Idmg.getMsg(8401); // None
      }
      values.addElement(value);

      labels.addElement("");
      values.addElement("");

      NumberFormat ivNf = NumberFormat.getNumberInstance(Locale.getDefault());

      labels.addElement(Idmg.getMsg(8181)); // Number of Child Nodes:
      value = ivNf.format(this.ivSeqElements.size());
      values.addElement(Idmg.getMsg(8398, 
                                    new Object[] {value})); // Number of %1 child nodes

      labels.addElement(Idmg.getMsg(6197)); // Stop on Failure:
      if(this.ivStopOnFailure == true)
      {
         values.addElement(Idmg.getMsg(6679)); // True
      }
      else
      {
         values.addElement(Idmg.getMsg(6678)); // False
      }
   }


   /**
    * Returns the maximum number of panels
    */
   public int getMaxNumPanels()
   {
      return(5);
   }


   /**
    * Returns the indexes of the panels to be shown, depending on
    * the mode of the panel manager.
    */
   public int[] getActivePanelGroup()
   {
      int[] group = null;
      
      // In create mode, include the welcome panel
      if(panelManager.getPanelManagerType() == IDMGPanelManager.TASKGUIDE)
      {
         // Indexes map to createPanel cases: 0 welcome, 1 settings, 2 params, 3 additional params,
         // 4 summary. Mode 1 adds the welcome panel, giving all five of the getMaxNumPanels total.
         group = new int[] { 0, 1, 2, 3, 4 };
      }
      else // otherwise skip the welcome panel
      {
         group = new int[] { 1, 2, 3, 4 };
      }
      
      return(group);
   }

   /**
    * Defines the labels put on the top of the panel notebook Tabs.
    */
   public Vector getNotebookLabels()
   {
      // Label order has to follow the createPanel indexes 0 to 4.
      Vector v = new Vector();
        
      v.addElement(IDMGBaseSubPanel.getTabLabel());
      v.addElement(IDMGSequenceSettingsPanel.getTabLabel());  // Sequences
      v.addElement(IDMGSequenceParamsPanel.getTabLabel());    // Parameters
      v.addElement(IDMGSequenceAdditionalParamsPanel.getTabLabel());  // Transformations
      v.addElement(IDMGSummaryPanel.getTabLabel());        // Summary

        return(v);
   }

   /**
    * This is a factory method to create sub panels for a class. The
    * method will return a new sub panel, and it will be up to the
    * calling method to call setPanelManager(...) on the sub panel.
    *
    * @param _i indicates the index of the panel to be created
    */
   public IDMGBaseSubPanel createPanel(int _i)
   {
      IDMGBaseSubPanel panel = null;

      switch(_i)
      {
         case 0:
         {
            panel = new IDMGWelcomePanel(this);
            break;
         }
         case 1:
         {
            panel = new IDMGSequenceSettingsPanel(this);
            break;
         }
         case 2:
         {
            panel = new IDMGSequenceParamsPanel(this);
            break;
         }
         case 3:
         {
            panel = new IDMGSequenceAdditionalParamsPanel(this);
            break;
         }
         case 4:
         {
            panel = new IDMGSummaryPanel(this);
            break;
         }
      }

      // An index outside 0 to 4 returns null.
      return(panel);
   }
}

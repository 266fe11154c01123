/*
 * Keeps the GUI-side values of a statistics settings object that holds a list of selected columns
 * and three boolean matrix flags, and mirrors them to an IDMStatCorrMatrices proxy. The
 * constructor loads the values through get(), update() writes them back, createObject() creates a
 * new backend object and rebinds proxy to it, and deleteObject() removes it. Each of these calls
 * the base-class step first and treats return code 1 as a reported but non-fatal result. The class
 * also builds the text and graphic summaries and chooses the wizard or notebook panels. Change
 * notifications from the bound data view prune the column selection.
 */
import java.awt.Frame;
import java.util.Enumeration;
import java.util.Vector;

public class IDMGStatCorrMatricesView extends IDMGStatisticsSettingsView 
{

  static String nameString = new String(Idmg.getMsg(6561));

  // default values
  public final Vector DefaultSelectedColSeq=new Vector();
  public final boolean DefaultCorrelationMatrix = false;
  public final boolean DefaultCovarianceMatrix = false;
  public final boolean DefaultRankCorrelationMatrix = false;

  // values as depict in GUI
  Vector ivSelectedColSeq = DefaultSelectedColSeq;
  boolean ivCorrelationMatrix = DefaultCorrelationMatrix;
  boolean ivCovarianceMatrix = DefaultCovarianceMatrix;
  boolean ivRankCorrelationMatrix = DefaultRankCorrelationMatrix;

  /**
   * With a null proxy nothing is loaded, so the flags stay false and ivSelectedColSeq stays the
   * very same Vector object as DefaultSelectedColSeq, not a copy.
   */
  IDMGStatCorrMatricesView(IDMStatCorrMatrices proxy)
  {
    super (proxy);
    if (proxy == null)
      return;

    int rc = get();
    if (rc != 0)
      IDMGException.checkRC ((Frame)panelManager, rc);
  }

  public int getType ()
  {
    return 50;
  }

  public String getTypeString ()
  {
    return nameString;
  }

  /**
   * Wraps each enumeration element in a new view, and each constructor loads its values from that
   * proxy. An element of another type throws ClassCastException, and a null enumeration gives an
   * empty Vector.
   */
  public static Vector createSettingsList(Enumeration enumList) 
  {
    Vector vect = new Vector();
    
    if (enumList == null)
      return vect;

    while (enumList.hasMoreElements()) 
    {
      IDMStatCorrMatrices stats = (IDMStatCorrMatrices) enumList.nextElement();
      IDMGStatCorrMatricesView panel = new IDMGStatCorrMatricesView(stats);
      vect.addElement(panel);
    }

    return vect;
  }

  // Handles change notifications sent by data views and by views of this type
  //
  public void objectChanged (IDMGBaseView element) 
  {
    // check for Data changes
    //
    if (IDMGDataView.class.isInstance(element))
    {
      // Only a notification from the data object this settings object is bound to is handled, and
      // it returns without checking the view branch.
      if (ivData != null)
        if (element.equals (ivData))
        {
          Vector tempFields     = new Vector();
          Vector tempFieldTypes = new Vector();

          switch (element.getUpdateType()) 
          {
            // Update type 2 drops the data reference. The field vectors stay empty, so
            // validateFields clears the whole column selection.
            case 2:
              ivData       = null;
              break;

            // Update type 3 refills the parallel name and type vectors from the current data
            // object so the selection can be checked against them.
            case 3:
              Idmg.getCurrentMiningBaseView().getDataViewObject(ivData).getFieldsNameType(tempFields, tempFieldTypes);

              break;

            default:
              break;
          }
          // For any update type other than 3 the vectors are still empty here, so the selection is
          // cleared.
          this.validateFields (tempFields, tempFieldTypes);
          return;
        }
    }

    // check for View changes
    //
    else if (IDMGStatCorrMatricesView.class.isInstance(element))
    {
      // Only update type 3 on this very view is acted on, as a rename, and other types are
      // ignored.
      if (this.equals((IDMGStatCorrMatricesView)element))
      {
        switch (element.getUpdateType()) 
        {
          case 3:
            viewRenamed (element);
            return;

          default:
            break;
        }
      }
    }
  }

  /**
   * Keeps, in their original order, the selected columns whose name occurs in fields and whose
   * type code at the same index is 4, 1 or 2. For example, selection [A,B,C] with fields [A,C] and
   * types [1,3] becomes [A]. The fields and fieldTypes vectors must be parallel with Integer
   * entries. For a duplicated name, indexOf picks the first match, so that entry's type decides.
   */
  protected void validateFields (Vector fields, Vector fieldTypes) 
  {
    Object typeData;
    int typeONLV = 4;

    boolean isAdd=false;
    int i=-1;
    int PO=-1;
    Vector validate=new Vector();

    // With no fields at all, every selected column is dropped at once.
    if (fields.isEmpty())
    {
      ivSelectedColSeq=new Vector();
      return;
    }

    validate.removeAllElements();
    for (i = 0; i < ivSelectedColSeq.size(); i++)
    {
      String next_IP = (String)ivSelectedColSeq.elementAt(i);
      isAdd = false;
      if ((PO=fields.indexOf(next_IP)) >= 0)
      {
        typeData = (Integer)fieldTypes.elementAt(PO);
        if ((isAdd=(((Integer)typeData).intValue() == typeONLV)))
        {
          isAdd = true;
        }
        else
        {
          if ((isAdd=(((Integer)typeData).intValue() == 1)))
          {
            isAdd = true;
          }
          else if ((isAdd = (((Integer)typeData).intValue() == 2)))
          {
            isAdd = true;
          }
        }
      }
      if (isAdd)
        validate.addElement(next_IP);
    }
    ivSelectedColSeq = validate;
  }

  public int get() 
  {
    IDMStatCorrMatrices hStatCorrMatrixMB = (IDMStatCorrMatrices)proxy;

    // The base-class attributes are read first, and any code other than 0 or 1 aborts before the
    // proxy's own values are read.
    int rc = super.get();
    if (rc != 0)
    {
      IDMGException.checkRC ((Frame)panelManager, rc);
      if (rc != 1)
        return rc;
    }

    try 
    {
      // The name, references and flags come back through holder objects, while ivSelections and
      // ivSelectedColSeq are passed as they are.
      IdmString DESName = new IdmString();
      IdmProxyRef mnblRef = new IdmProxyRef();
      IdmProxyRef dataRef = new IdmProxyRef();
      IdmBoolean idmCorrelationMatrix = new IdmBoolean();
      IdmBoolean idmCovarianceMatrix = new IdmBoolean();
      IdmBoolean idmRankCorrelationMatrix = new IdmBoolean();

      // get all attributes of the settings object
      rc = hStatCorrMatrixMB.get(DESName, mnblRef, dataRef, ivSelections, ivSelectedColSeq, idmCorrelationMatrix, idmCovarianceMatrix, idmRankCorrelationMatrix);
      if (rc != 0)
      {
        IDMGException.checkRC ((Frame)panelManager, rc);
        if (rc != 1)
          return rc;
      }

      // get wrapper objects, and convert attributes
      ivName = DESName.ivValue;
      // The references are narrowed to the mining base and data types, and these casts throw if
      // the proxy returns objects of other types.
      ivMiningBase = (IDMMiningBase)mnblRef.ivRef;
      ivData = (IDMData)dataRef.ivRef;
      ivCorrelationMatrix = idmCorrelationMatrix.ivValue;
      ivCovarianceMatrix = idmCovarianceMatrix.ivValue;
      ivRankCorrelationMatrix = idmRankCorrelationMatrix.ivValue;
    } 
    catch (IdmJniException jniE) 
    {
      // A JNI failure gives -1 without a dialog, and fields not yet assigned keep their earlier
      // values.
      rc = -1;
    }
    return rc;
  }

  public int update() 
  {
    IDMStatCorrMatrices hStatCorrMatrixMB = (IDMStatCorrMatrices)proxy;

    // The base-class update runs before the proxy's own update, and a code other than 0 or 1 stops
    // it.
    int rc = super.update();
    if (rc != 0)
    {
      IDMGException.checkRC ((Frame)panelManager, rc);
      if (rc != 1)
        return rc;
    }

    try 
    {
      rc = hStatCorrMatrixMB.update(ivName, ivData, ivSelections, ivSelectedColSeq, ivCorrelationMatrix, ivCovarianceMatrix, ivRankCorrelationMatrix);
      if (rc != 0)
      {
        IDMGException.checkRC ((Frame)panelManager, rc);
        if (rc != 1)
        return rc;
      }
    } 
    catch (IdmJniException jnie) 
    {
      // The assignment at the proxy call did not complete, so the code returned here is the one
      // left from super.update().
      return rc;
    }
    return rc;
  }

  public int createObject() 
  {
    IDMStatCorrMatrices hStatCorrMatrixMB = (IDMStatCorrMatrices)proxy;
    IdmProxyRef ret = new IdmProxyRef();
    int rc = 0;

    try
    {
      // Creates the backend object from the current field values, and the new reference comes back
      // in ret.
      rc = IDMStatCorrMatrices.createObject(ivName, ivMiningBase, ivData, ivSelections, ivSelectedColSeq, ivCorrelationMatrix, ivCovarianceMatrix, ivRankCorrelationMatrix, ret);
      if (rc != 0)
      {
        IDMGException.checkRC ((Frame)panelManager, rc);
        if (rc != 1)
          return rc;
      }
      // proxy is switched to the new object before super.update() runs, so that step comes after
      // the rebinding.
      proxy = (IDMBase)ret.ivRef;
      hStatCorrMatrixMB = (IDMStatCorrMatrices)proxy;

      rc = super.update();
      if (rc != 0)
      {
        IDMGException.checkRC ((Frame)panelManager, rc);
        if (rc != 1)
          return rc;
      }
    }
    catch (IdmJniException jnie)
    {
      return rc;
    }
    return rc;
  }

  public int deleteObject() 
  {
    IDMStatCorrMatrices hStatCorrMatrixMB;
    int rc = 0;
    
    // With no proxy there is nothing to delete, and 0 is returned.
    if (proxy != null)
    {
      hStatCorrMatrixMB = (IDMStatCorrMatrices)proxy;
      try
      {
        rc = hStatCorrMatrixMB.deleteObject();
      }
      catch (IdmJniException e)
      {
        // After a JNI failure, rc is still 0, so the method returns 0 once the dialog has been
        // shown.
        IDMGException.displayInfoDialog (Idmg.getMsg(8212, new Object[]{e.toString(),ivName}),
                                         8212);
      }
      if (rc != 0)
      {
        IDMGException.checkRC ((Frame)panelManager, rc);
        if (rc != 1)
          return rc;
      }
    } 
    return rc;
  }

  //-----------------------------------------------------------
  public void getTextSummaryInfo(Vector labels, Vector values)
  {
    // Fills two parallel vectors, one row per label and value pair, after clearing both of them.
    labels.removeAllElements();
    values.removeAllElements();

    labels.addElement(Idmg.getMsg(6278));
    values.addElement(ivName);

    labels.addElement(Idmg.getMsg(6059));
    // An empty comment is shown as message 8401 rather than as a blank.
    if (ivComment.equals(""))
      values.addElement(Idmg.getMsg(8401));
    else
      values.addElement(ivComment);

    labels.addElement(Idmg.getMsg(8199));
    values.addElement(getTypeString());

    labels.addElement(Idmg.getMsg(6204));
    values.addElement(ivData == null ? "" : ((IDMMiningClass)ivData).getName());

    labels.addElement(Idmg.getMsg(6549));
    // The row selections are summarised only as empty or non-empty, not listed.
    if (ivSelections.isEmpty()) 
        values.addElement(Idmg.getMsg(6701));
    else
        values.addElement(Idmg.getMsg(8142));

    labels.addElement(Idmg.getMsg(6317));
    values.addElement(ivOptions);

    labels.addElement(Idmg.getMsg(6376));
    // A non-empty selection shows its count, formatted by nf, between messages 6000 and 6007.
    if (ivSelectedColSeq.isEmpty())
      values.addElement(Idmg.getMsg(6701));
    else
      values.addElement(Idmg.getMsg(6000)+nf.format(new Integer(ivSelectedColSeq.size()))+" "+Idmg.getMsg(6375)+Idmg.getMsg(6007));

    // There is one label for the matrix row, and each further selected matrix adds a blank label
    // so the two vectors stay the same length. For example, the first and third flags give labels
    // [6236, ""] and values [6315, 6397].
    labels.addElement(Idmg.getMsg(6236));

    if (ivCorrelationMatrix) {
      values.addElement(Idmg.getMsg(6315));
      if (ivCovarianceMatrix || ivRankCorrelationMatrix) {
        labels.addElement("");
      }
    }

    if (ivCovarianceMatrix) {
      values.addElement(Idmg.getMsg(6084));
      if (ivRankCorrelationMatrix) {
        labels.addElement("");
      }
    }

    if (ivRankCorrelationMatrix) {
      values.addElement(Idmg.getMsg(6397));
    }

    // With no matrix selected, an empty value still pairs with the label added at 329.
    if (!ivCorrelationMatrix && !ivCovarianceMatrix && !ivRankCorrelationMatrix)
      values.addElement("");

    labels.addElement(Idmg.getMsg(6358));
    values.addElement(String.valueOf(ivResultName));

    labels.addElement(Idmg.getMsg(6059));
    values.addElement(String.valueOf(ivResultComment));

    labels.addElement(Idmg.getMsg(6196));

    if (ivOverwriteResult)
      values.addElement(Idmg.getMsg(6678));
    else
      values.addElement(Idmg.getMsg(6679));
  }

  public void getGraphicSummaryInfo(Vector objectList)
  {
    // Always yields eight slots. Slots 2 to 5 hold the result name, the input data, this view and
    // the output data, and every other slot is null.
    objectList.removeAllElements();

    for (int i=0;i<8;i++)
    {
      switch (i)
      {
          case 0:
            objectList.addElement(null);
            break;

          case 1:
            objectList.addElement(null);
            break;

          case 2:
            objectList.addElement(ivResultName);
            break;

          case 3:
            objectList.addElement(ivData);
            break;

          case 4:
            objectList.addElement(this);
            break;

          case 5:
            objectList.addElement(ivOutputData);
            break;

          case 6:
            objectList.addElement(null);
            break;

          case 7:
            objectList.addElement(null);
            break;
        default:
           objectList.addElement(null);
      }
    }
  }

  //-----------------------------------------------------------
  // number of panels
  public int getMaxNumPanels(){ return 6; }
//-----------------------------------------------------------

  public IDMGBaseSubPanel createPanel(int panelIndex)
  {
    // Indices 0 to 5 match getMaxNumPanels() returning 6, and any other index returns null.
    IDMGBaseSubPanel panel = null;
    switch (panelIndex)
    {
      case 0:
         panel = new IDMGWelcomePanel(this);
         break;
      case 1:
         panel = new IDMGSelectStatsFuncPanel(this);
         break;
      case 2:
         panel = new IDMGStatisticsInputDataPanel(this);
         break;
      case 3:
         panel = new IDMGStatCorrMatricesParamsPanel(this);
         break;
      case 4:
         panel = new IDMGSelectResultPanel(this);
         break;
      case 5:
         panel = new IDMGStatisticsSummaryPanel(this);
         break;
          default:
        // Unknown panel
    }
    return panel;
  }

  public int[] getActivePanelGroup()
  {
    Vector grpStat = new Vector();

    // The welcome panel 0 is included only under a TASKGUIDE panel manager, so that case gives
    // [0..5] and any other gives [1..5].
    if (panelManager.getPanelManagerType() == IDMGPanelManager.TASKGUIDE)
      grpStat.addElement(new Integer(0));
    grpStat.addElement(new Integer(1));
    grpStat.addElement(new Integer(2));
    grpStat.addElement(new Integer(3));
    grpStat.addElement(new Integer(4));
    grpStat.addElement(new Integer(5));

    int iTemp[] = new int[grpStat.size()];
    for (int cnt=0;cnt<grpStat.size();cnt++)
      iTemp[cnt]=((Integer)grpStat.elementAt(cnt)).intValue();

    return iTemp;
  }

  public Vector getNotebookLabels()
  {
    // There are six tab labels in panel-index order, and index 0 uses the base sub-panel's label.
    Vector labels = new Vector();

    labels.addElement(IDMGBaseSubPanel.getTabLabel());

    labels.addElement(IDMGSelectStatsFuncPanel.getTabLabel());

    labels.addElement(IDMGStatisticsInputDataPanel.getTabLabel());

    labels.addElement(IDMGStatCorrMatricesParamsPanel.getTabLabel());
    
    labels.addElement(IDMGSelectResultPanel.getTabLabel());
      
    labels.addElement(IDMGStatisticsSummaryPanel.getTabLabel());

    return labels;
  }

  /**
   * Inform the panel manager to            
   * update the active panel group.   
   */
  void chgPanelGroup()
  {
    // Recomputes the panel list, so a change of panel manager type is reflected.
    panelManager.setActivePanelGroup (getActivePanelGroup());
  }
}

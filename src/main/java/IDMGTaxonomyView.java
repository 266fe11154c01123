/*
 * Connects one taxonomy proxy object to the GUI. get loads the taxonomy's name, its mining base
 * and its relations; each relation is wrapped in an IDMGTaxonomyRelationView and keyed by name in
 * ivTaxonomyRelations. update and createObject send the name, plus relation proxies built from
 * that table, back through the proxy. update then deletes the relations queued in
 * deleteTaxonomyRelations. Return codes follow one pattern: 0 is success, while 1 is reported
 * through checkRC and processing continues; any other code is reported and returned at once. The
 * class also builds the four panels of a task guide or notebook and the text rows for the summary.
 */
import java.awt.Frame;
import java.awt.Image;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class IDMGTaxonomyView extends IDMGMiningClassView
{
   public IDMGTaxonomyView(IDMTaxonomy s)
   {
      super(s);
      // A null proxy, as created for a new taxonomy in getTaskGuide, is not loaded.
      if ( s != null )
          get();
   }

      public void objectChanged(IDMGBaseView o)
      {
        // Acts only when o is a taxonomy view equal to this one and its update type is 3; all
        // other changes are ignored.
        if ( IDMGTaxonomyView.class.isInstance((Object)o) )
         if ( equals((IDMGTaxonomyView)o) )
         {
         if (o.getUpdateType() == 3)
              {
               viewRenamed(o);
            }
         }
      }

     /**
      * Loaded once, when the class initialises, and shared by every instance.
      */
     static Image smallIcon = (Image)(imagesList.getObject("TaxonomyIcon"));
     static Image largeIcon = (Image)(imagesList.getObject("LargeTaxonomyIcon"));
     static Image openFolderIcon = (Image)(imagesList.getObject("OpenFolderTaxonomyIcon"));
     static Image closedFolderIcon = (Image)(imagesList.getObject("ClosedFolderTaxonomyIcon"));
     static Image largeFolderIcon = (Image)(imagesList.getObject("LargeFolderTaxonomyIcon"));
     static String nameString = new String(Idmg.getMsg(6415));

     public int getType(){ return TAXONOMY; }
     public Image getSmallIcon() { return smallIcon; }
     public Image getLargeIcon() { return largeIcon; }
     public Image getOpenFolderIcon() { return openFolderIcon; }
     public Image getClosedFolderIcon() { return closedFolderIcon; }
     public Image getLargeFolderIcon() { return largeFolderIcon; }
     public String getTypeString(){ return nameString; }


     /**
      * A null enumeration gives an empty vector. Each element must be an IDMTaxonomy, and every
      * view constructed here calls get on its proxy.
      */
     public static Vector createSettingsList(Enumeration e)
     {
        Vector retVal = new Vector();
     Object o;
     IDMGTaxonomyView tmp;

     if (e != null)
     {
    while (e.hasMoreElements())
    {
       o = e.nextElement();
       tmp = new IDMGTaxonomyView((IDMTaxonomy)o);
       retVal.addElement(tmp);
    }
     }
        return retVal;
    }

  public static IDMGBaseTaskGuide getTaskGuide( IDMGObservableMiningBase observableMiningBase )
  {
     return new IDMGBaseTaskGuide( observableMiningBase,
        new IDMGTaxonomyView( null ) );
  }

    protected Hashtable ivTaxonomyRelations = new Hashtable();

    /**
     * Builds a new table that maps each relation view's getName() to its proxy, ready to be passed
     * to the proxy's update and createObject calls. The stored view table is not changed.
     */
    public Hashtable getTaxonomyRelationsProxies()
    {
      Enumeration e = ivTaxonomyRelations.elements();
      Hashtable trelations = new Hashtable();
      IDMGTaxonomyRelationView tmp; 

      while ( e.hasMoreElements() )
      {
        tmp = (IDMGTaxonomyRelationView)e.nextElement(); 
        trelations.put(tmp.getName(),(IDMTaxonomyRelation)(tmp.getProxy()));        
      }
      return trelations;
    }

    public Hashtable getTaxonomyRelations()
    {
      return ivTaxonomyRelations;
    }

    public void setTaxonomyRelations(Hashtable added)
    {
      ivTaxonomyRelations = added;
    }

    protected Vector deleteTaxonomyRelations = new Vector();

    public Vector getDeleteTaxonomyRelations() { return deleteTaxonomyRelations; }

    public void setDeleteTaxonomyRelations(Vector deleted)
    {
      deleteTaxonomyRelations = deleted;
  }

  public int get()
  {
    // The code from super.get is replaced by the proxy call below. It is returned only if the
    // proxy throws IdmJniException, which is caught and ignored.
    int rc = super.get();

    IdmString os1 = new IdmString();
    IdmProxyRef ir = new IdmProxyRef();
    Hashtable tmp = new Hashtable();

    try
    {
        rc = ((IDMTaxonomy)proxy).get( os1, ir,  tmp);
        if ( rc != 0 ) 
        {
            IDMGException.checkRC( (Frame)panelManager, rc );                    
            if ( rc != 1 ) /* anything but a warning */
                return rc;
        }
        Enumeration e = tmp.elements();
        IDMGTaxonomyRelationView ttmp;
        // The table is cleared only after a successful or warning result, so after an error the
        // old relations stay in place.
        ivTaxonomyRelations.clear();
        while ( e.hasMoreElements() )
        {
          ttmp = new IDMGTaxonomyRelationView((IDMTaxonomyRelation)e.nextElement());
          ivTaxonomyRelations.put(ttmp.ivName, ttmp);        
        }
      ivName = os1.ivValue;
      ivMiningBase = (IDMMiningBase)ir.ivRef;
    }
    catch ( IdmJniException ex ) 
    {
    }
    return rc;
  }

  public int update()
  {
      // The name and all current relation proxies are sent together, before any queued deletions
      // run.
      Hashtable tmp = getTaxonomyRelationsProxies();

      int rc = ((IDMTaxonomy)proxy).update(ivName,
                                           tmp);
      if ( rc != 0 ) 
      {
          IDMGException.checkRC( (Frame)panelManager, rc );                    
          if ( rc != 1 ) /* anything but a warning */
              return rc;
      }
      for ( int i = 0; i < deleteTaxonomyRelations.size() ; i ++ )
      {
        IDMGTaxonomyRelationView d = (IDMGTaxonomyRelationView)deleteTaxonomyRelations.elementAt(i);
        Object ref =
            Idmg.getCurrentObservableMiningBase().getTaxonomyRelations().get(d.ivName);
         // A relation is deleted only if the current mining base still holds one with that name;
         // otherwise it is skipped. The rc returned afterwards is that of the last attempted
         // delete, or that of the proxy update if no delete ran.
         if (ref != null)
         {
        rc = d.deleteObject();
               if (rc == 0)
               {
                   IDMGObservableMiningBase base = Idmg.getCurrentObservableMiningBase();
                   base.getTaxonomyRelations();
                   base.remove(d);
                       }
               else
                         IDMGException.checkRC( (Frame)panelManager, rc );
         }
      }

      // The delete queue is emptied whether or not each delete succeeded.
      deleteTaxonomyRelations.removeAllElements();
      super.update();

      return rc;
  }

  public int createObject()
  {
    IdmProxyRef ir = new IdmProxyRef();
    int rc = IDMTaxonomy.createObject(ivName,
                                      ivMiningBase,
                                      getTaxonomyRelationsProxies(),
                                      ir);
    // On any code other than 0 or 1, proxy keeps its previous value and super.update is not
    // called.
    if ( rc != 0 ) 
    {
        IDMGException.checkRC( (Frame)panelManager, rc );                    
        if ( rc != 1 ) /* anything but a warning */
            return rc;
    }    
    proxy = (IDMBase)ir.ivRef;
    super.update();
    return rc;
  }

  /**
   * Matches the four panel ids that createPanel knows: 0 to 3.
   */
  public int getMaxNumPanels() { return 4; }

  public int[] getActivePanelGroup()
  {
    int[] activePanelGroup = null;

     // Panel 0, the welcome panel, appears only in a task guide; a notebook shows panels 1 to 3.
     // This needs panelManager to be set.
     if (panelManager.getPanelManagerType() == IDMGPanelManager.TASKGUIDE)
     {
        activePanelGroup = new int[4];
        activePanelGroup[0] = 0;
        activePanelGroup[1] = 1;
        activePanelGroup[2] = 2;
        activePanelGroup[3] = 3;
     }
     else
     {
        activePanelGroup = new int[3];
        activePanelGroup[0] = 1;
        activePanelGroup[1] = 2;
        activePanelGroup[2] = 3;
     }
     return activePanelGroup;
  }

  /**
   * The labels are listed in the same order as the ids in createPanel.
   */
  public Vector getNotebookLabels()
  {
     Vector ivNonRefLabels = new Vector();
     ivNonRefLabels.addElement(IDMGBaseSubPanel.getTabLabel());
     ivNonRefLabels.addElement(IDMGTaxonomySettingsPanel.getTabLabel());
     ivNonRefLabels.addElement(IDMGTaxonomyParamsPanel.getTabLabel());
     ivNonRefLabels.addElement(IDMGSummaryPanel.getTabLabel());

     return ivNonRefLabels;
  }

  public IDMGBaseSubPanel createPanel(int id)
  {
     IDMGBaseSubPanel p = null;
     switch(id)
     {
        case 0:
           p = new IDMGWelcomePanel(this);
           break;
        case 1:
           p = new IDMGTaxonomySettingsPanel(this);
           break;
        case 2:
           p = new IDMGTaxonomyParamsPanel(this);
           break;
        case 3:
           p = new IDMGSummaryPanel(this);
           break;
        default:
           break;
     }
     return p;
  }

  /**
   * Fills two parallel vectors, one label and one value per row, after clearing both. The comment
   * row is added only when the comment is not empty and has a blank label. A final blank row ends
   * the list.
   */
  public void getTextSummaryInfo(Vector ids, Vector vals)
  {
     ids.removeAllElements();
     vals.removeAllElements();

     ids.addElement(Idmg.getMsg(6682));
     vals.addElement(Idmg.getMsg(6702));
     ids.addElement(Idmg.getMsg(6384));
     vals.addElement(ivName);

     if (ivComment.compareTo("") != 0)
     {
        ids.addElement(" ");
        vals.addElement(ivComment);
     }
     ids.addElement(" ");
     vals.addElement(" ");
  }


   public int deleteObject()
   {
      int rc = 0;

     // With no proxy, nothing is deleted and 0 is returned. After an IdmJniException, rc stays 0,
     // so checkRC is not called.
     if (proxy != null)
     {
      try
      {
         rc = ((IDMTaxonomy) proxy).deleteObject();
      }
      catch (IdmJniException ex)
      {
            IDMGException.displayInfoDialog(Idmg.getMsg(8212, new Object[] {ex.toString(), ivName}),
                   8212);
      }
      if ( rc != 0 )
          IDMGException.checkRC( (Frame)panelManager, rc );
     }
      return rc;
   }

}

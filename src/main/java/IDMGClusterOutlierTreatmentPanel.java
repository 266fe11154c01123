/*
 * Lets the user choose how outliers are treated in clustering and stores the choice as a numeric
 * code in ivViewObj.ivTreatmentOfOutliers. The mining base type from getMbType, 16 or 17, selects
 * the help pages, the title and the items offered. getViewData rebuilds the choice for that type
 * and selects the item matching the stored code, and updateViewData maps the selected text back to
 * a code.
 */
import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Panel;

import symantec.itools.awt.BorderPanel;

public class IDMGClusterOutlierTreatmentPanel
       extends IDMGBaseSubPanel
{

  //////////////////////////////////////////////////////////////////////////////
  // Interface
  //////////////////////////////////////////////////////////////////////////////

  public IDMGClusteringSettingsView ivViewObj;

  //////////////////////////////////////////////////////////////////////////////
  // Overridden methods
  //////////////////////////////////////////////////////////////////////////////

  public String getGroupBoxLabel()
  {
    return Idmg.getMsg(6304);
  }
  
  public static String getTabLabel()
  {
    return Idmg.getMsg(6304);
  }
  
  public String getHTMLTextURL()
  {
    // For any type other than 16 or 17 this returns an empty string, as do the help and title
    // methods below.
    String text2DisplayURL = new String("");

    switch (ivViewObj.getMbType()) {
      case 16 :
        text2DisplayURL = "idmgm2bb.htm"; //$NON-NLS-1$
        break;

      case 17 :
        text2DisplayURL = "idmgm02b.htm"; //$NON-NLS-1$
        break;
        
      default:
        break;
    }
    return text2DisplayURL;
  }

  public String getHTMLHelpURL()
  {
    String text2DisplayURL = new String("");

    switch (ivViewObj.getMbType()) {
      case 16 :
          text2DisplayURL = "idmem2bb.htm"; //$NON-NLS-1$
          break;

      case 17 :
        text2DisplayURL = "idmem02b.htm"; //$NON-NLS-1$
        break;
    
      default:
        break;
    }
    return text2DisplayURL;
  }

  public String getHTMLHelpF1URL()
  {
    String text2DisplayURL = new String("");
    switch (ivViewObj.getMbType()) {
      case 16 :
        text2DisplayURL = "idmvm2bb.htm"; //$NON-NLS-1$
        break;

      case 17 :
        text2DisplayURL = "idmvm02b.htm"; //$NON-NLS-1$
        break;
      default:
        break;
    }
    return text2DisplayURL;
  }

  public String getTitleText()
  {
    String text2DisplayURL = new String("");

    switch (ivViewObj.getMbType()) {
      case 16 :
        text2DisplayURL = Idmg.getMsg(6260);
        break;

      case 17 :
        text2DisplayURL = Idmg.getMsg(6259);
        break;

      default:
        break;
    }
    return text2DisplayURL;
  }

  public boolean getViewData()
  {
    // The choice is emptied first so repeated calls do not pile up items; for a type other than 16
    // or 17 it stays empty.
    xCh_TreatmentOfOutliers.removeAll();
    switch (ivViewObj.getMbType()) {
      case 16 :
        xCh_TreatmentOfOutliers.add(Idmg.getMsg(6483));
        xCh_TreatmentOfOutliers.add(Idmg.getMsg(6482));
        xCh_TreatmentOfOutliers.add(Idmg.getMsg(8421));
        // Treatment 1 is not offered here: fall back to treatment 2
        if (ivViewObj.ivTreatmentOfOutliers == 1)
        {
          ivViewObj.ivTreatmentOfOutliers = 2;
        }
        break;
  
      case 17 :
        xCh_TreatmentOfOutliers.add(Idmg.getMsg(6480));
        xCh_TreatmentOfOutliers.add(Idmg.getMsg(6481));
        xCh_TreatmentOfOutliers.add(Idmg.getMsg(6482));
        xCh_TreatmentOfOutliers.add(Idmg.getMsg(6483));
        break;
    }
    switch (ivViewObj.ivTreatmentOfOutliers) {
      case 0 :
        // Code 0 has two texts: message 6481 for type 17 and 8421 otherwise, and updateViewData
        // maps both back to 0.
        if ( ivViewObj.getMbType() == 17 )
        {
          xCh_TreatmentOfOutliers.select( Idmg.getMsg(6481) );
        }
        else
        {
          xCh_TreatmentOfOutliers.select( Idmg.getMsg(8421) );
        }
          break;
        
      case 1 :
        xCh_TreatmentOfOutliers.select( Idmg.getMsg(6480) );
        break;
  
      case 2 :
        xCh_TreatmentOfOutliers.select( Idmg.getMsg(6483) );
        break;
  
      case 3 :
        xCh_TreatmentOfOutliers.select( Idmg.getMsg(6482) );
        break;
    }

    return true;
  }

  public boolean updateViewData()
  {
    String string = xCh_TreatmentOfOutliers.getSelectedItem();
    // With nothing selected, the stored code is kept.
    if (string == null) return true;
    
    // Codes map as 6480 to 1, 6481 and 8421 to 0, 6482 to 3 and 6483 to 2, the inverse of the
    // selection in getViewData.
    if (string.equals(Idmg.getMsg(6480)))
    {
        ivViewObj.ivTreatmentOfOutliers = 1;
    }
    else if (string.equals(Idmg.getMsg(6481)))
    {
        ivViewObj.ivTreatmentOfOutliers = 0;
    }
    else if (string.equals(Idmg.getMsg(6482)))
    {
        ivViewObj.ivTreatmentOfOutliers = 3;
    }  
    else if (string.equals(Idmg.getMsg(6483)))
    {
        ivViewObj.ivTreatmentOfOutliers = 2;
    }
    else if (string.equals(Idmg.getMsg(8421)))
    {
        ivViewObj.ivTreatmentOfOutliers = 0;
    }
    return true;
  }

  //////////////////////////////////////////////////////////////////////////////
  // Constructors
  //////////////////////////////////////////////////////////////////////////////

  IDMGClusterOutlierTreatmentPanel( IDMGBaseView view ) {
    super();
    
    ivViewObj = (IDMGClusteringSettingsView) view;

    java.awt.BorderLayout borderLayout2;
    borderLayout2 = new BorderLayout( 0, 0 );
    setLayout(borderLayout2);

    // Place contents within a container

    borderPanel = new IDMGBevelLoweredBorderPanel();
    ((BorderPanel) borderPanel).setBounds(0, 5, 540, 70);
    ((BorderPanel) borderPanel).setLayout(new java.awt.BorderLayout(0, 0));
    add("North", borderPanel); // $NON-NLS-1$

    borderPanel.setLabel(Idmg.getMsg(6304));

    xCh_TreatmentOfOutliers = new IDMGChoice();

    // These four items are replaced by getViewData, called at the end, which clears the choice and
    // refills it for the mining base type.
    xCh_TreatmentOfOutliers.add(Idmg.getMsg(6480));
    xCh_TreatmentOfOutliers.add(Idmg.getMsg(6481));
    xCh_TreatmentOfOutliers.add(Idmg.getMsg(6482));
    xCh_TreatmentOfOutliers.add(Idmg.getMsg(6483));
    xCh_TreatmentOfOutliers.sort(ascending);
    
    xCh_TreatmentOfOutliers.setBounds(0, 0, 515, 30);
    ((Container) borderPanel).add("Center", xCh_TreatmentOfOutliers); // $NON-NLS-1$

    Panel emptyPanel = new Panel();
    // An empty panel fills the Center area, so the bordered choice stays at the top at its own
    // height.
    add("Center", emptyPanel); // $NON-NLS-1$
    
    // User interface updates     

    getViewData();
  }

  //////////////////////////////////////////////////////////////////////////////
  // Members    
  //////////////////////////////////////////////////////////////////////////////
  
  IDMGBevelLoweredBorderPanel borderPanel;
  IDMGChoice  xCh_TreatmentOfOutliers;
  /**
   * Passed to sort in the constructor.
   */
  boolean     ascending = true;
}

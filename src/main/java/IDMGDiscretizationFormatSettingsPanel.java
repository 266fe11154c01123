/*
 * Builds a settings panel for the view object passed in. The top part is a list offering a manual
 * and a non-manual entry, with a description label under it. The bottom part holds name and
 * comment fields and, except for taxonomy relations, a list of existing objects of the same kind
 * taken from the current mining base. The constructor lays out the widgets and loads data through
 * getViewData, but setPanelManager must run next, because it fills the entry list and the validity
 * check needs panelManager. Each selection, name edit or observed model change calls chkOkForNext,
 * which sets button 0 and records invalidReason for validatePanel; updateViewData writes the
 * fields and the chosen entry back.
 */
import java.awt.BorderLayout;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.beans.PropertyVetoException;
import java.util.Observable;
import java.util.Vector;

import symantec.itools.awt.BorderPanel;
import symantec.itools.awt.WrappingLabel;

/**
 * Acts as the item listener for both lists and as the text listener for the name field, so all
 * user input ends in chkOkForNext.
 */
public class IDMGDiscretizationFormatSettingsPanel extends IDMGBaseSubPanel
                                                   implements  ItemListener,
                                                               TextListener
{
   Checkbox checkbox1;
   BorderPanel borderPanel1;
   BorderPanel borderPanel3;
   /**
    * Holds the two entry objects built in setPanelManager; its selection decides the manual flag
    * that updateViewData writes back.
    */
   IDMGImageListBox imageListBox1;
   BorderPanel borderPanel2;
   Label label2;
   TextField textField1;
   TextField textField2;
   WrappingLabel wrappingLabel1;
   Label label1;
   /**
    * Lists existing objects of the same kind; it stays null for a taxonomy relation, which the
    * constructor builds without it.
    */
   IDMGContainer container2;

   /**
    * The object being created or edited; its type is read throughout and updateViewData writes
    * into it.
    */
   IDMGBaseView ivViewObject;

   /**
    * Codes kept in invalidReason so that validatePanel can show the message for why button 0 was
    * disabled.
    */
   static final int noTypeSelected = 1;
   static final int noNameSelected = 2;
   static final int dupNameSelected = 3;


  //--------------------------------------------------------------------------
  public void itemStateChanged( ItemEvent ee )
  {
     // Any selection change marks the panel as modified before the source is examined.
     panelManager.setChanged();
     Object obj = ee.getSource();

     if( ee.getStateChange() == ItemEvent.SELECTED )
     {
        // Picking an existing object copies its name and comment into the two fields; the picked
        // object itself is left unchanged.
        if( obj == container2 )
        {
           IDMGBaseView o = container2.getSelectedNode();
           if( o != null )
           {
              textField1.setText( o.ivName );
              textField2.setText( o.ivComment );
           }
        }
        else if( obj == imageListBox1 )
        {
           // The description depends on the object type and on the chosen entry's manual flag,
           // e.g. a type 1 entry with manual true shows message 8413, otherwise 8412.
           IDMGBaseView o = imageListBox1.getSelectedViewItem();

           // WrappingLabel.setText can throw PropertyVetoException; it is ignored, which leaves
           // the old description in place.
           try
           {
              switch( ivViewObject.getType() )
              {
                 case 1:
                    if( ((IDMGDiscretizationView)o).manual ) wrappingLabel1.setText( Idmg.getMsg( 8413 ) );
                    else                                     wrappingLabel1.setText( Idmg.getMsg( 8412 ) );
                    break;

                 case 3:
                    if( ((IDMGNameMappingView)o).manual )    wrappingLabel1.setText( Idmg.getMsg( 8415 ) );
                    else                                     wrappingLabel1.setText( Idmg.getMsg( 8414 ) );
                    break;

                 case 9:
                    if( ((IDMGValueMappingView)o).manual )   wrappingLabel1.setText( Idmg.getMsg( 8417 ) );
                    else                                     wrappingLabel1.setText( Idmg.getMsg( 8416 ) );
                    break;

                 case 62:
                    if( ((IDMGTaxonomyRelationView)o).manual ) wrappingLabel1.setText( Idmg.getMsg( 8411 ) );
                    else                                       wrappingLabel1.setText( Idmg.getMsg( 8410 ) );
                    break;

              }
           } catch( PropertyVetoException e ) { ; }

           // Choosing an entry can make the panel valid, so the check runs again.
           chkOkForNext();
        }
     }
     else if( ee.getStateChange() == ItemEvent.DESELECTED )
     {
        // With getPanelManagerType() of 0 the list holds one fixed entry, so a deselection does not re-run
        // the check.
        if( panelManager.getPanelManagerType() != IDMGPanelManager.NOTEBOOK )
           chkOkForNext();
     }
  }

  //--------------------------------------------------------------------------
  IDMGDiscretizationFormatSettingsPanel( IDMGBaseView vo )
  {
     // Stored first because every later layout choice and getViewData depend on its type.
     ivViewObject = vo;

     // The top grid cell holds the entry list and its description; the bottom cell holds the
     // existing-object list and the fields.
     setLayout( new GridLayout( 2, 1 ) );
     // ---------------------------------------------------------------
     //  Hint:  Grid layouts use the following parameters:
     //         setLayout( new GridLayout( rows, columns, hGap, vGap ) );
     // ---------------------------------------------------------------
     setBackground( new Color( 12632256 ) );  // light gray

     borderPanel1 = new IDMGBevelLoweredBorderPanel( Idmg.getMsg( 6030 ) );
     borderPanel1.setLayout( new BorderLayout( 0, 0 ) );
     add( borderPanel1 );

     borderPanel3 = new IDMGBevelLineBorderPanel();
     borderPanel3.setLayout( new BorderLayout() );

     wrappingLabel1 = new WrappingLabel();
     // Reserves three lines for the descriptions that itemStateChanged sets.
     wrappingLabel1.setPreferredLineCount( 3 );
     borderPanel3.add( "Center", wrappingLabel1 );

     borderPanel1.add( "South", borderPanel3 );

     imageListBox1 = new IDMGImageListBox();
     imageListBox1.addItemListener( this );
     borderPanel1.add( "Center", imageListBox1 );

     borderPanel2 = new IDMGBevelLoweredBorderPanel( Idmg.getMsg( 6384 ) );
     borderPanel2.setLayout( new BorderLayout( 5, 5 ) );
     add( borderPanel2 );

     // A taxonomy relation has no existing-object list, so borderPanel2 goes into pp at its North
     // edge and keeps its natural height instead of filling the grid cell. Adding it to pp
     // detaches it from this panel, where it was added above.
     if( ivViewObject.getType() == IDMGBaseView.TAXONOMY_RELATION )
     {
        Panel pp = new Panel( new BorderLayout() );
        add( pp );
        pp.add( "North", borderPanel2 );

     } else
     {
        add( borderPanel2 );

        // Only the other types get the list, since only they are checked for duplicate names.
        container2 = new IDMGContainer( null, false );
        container2.setBackground( new Color( 16777215 ) ); // white
        borderPanel2.add( "Center", container2 );
        container2.addItemListener( this );

        // ---------------------------------------------------------------
        // Hint:  IDMGContainer is a component that displays a Vector
        //        of IDMGBaseView items.
        // ---------------------------------------------------------------
     }

     Panel p = new Panel( new BorderLayout() );
     borderPanel2.add( "South", p );

     Panel p1 = new Panel( new GridLayout( 2, 1, 5, 5 ) );
     p.add( "West", p1 );

     Panel p2 = new Panel( new GridLayout( 2, 1, 5, 5 ) );
     p.add( "Center", p2 );

     label1 = new Label( Idmg.getMsg( 6383 ) );
     p1.add( label1 );
     textField1 = new TextField();
     p2.add( textField1 );

     label2 = new Label( Idmg.getMsg( 6059 ) );
     p1.add( label2 );
     textField2 = new TextField();
     p2.add( textField2 );

     // For a taxonomy relation the name cannot be typed, only the comment; chkOkForNext also skips
     // the name checks for this type.
     if( ivViewObject.getType() == IDMGBaseView.TAXONOMY_RELATION )
     {
        textField1.setEditable( false );
        textField2.setEditable( true );
     }

     // Only the name field is watched, since only the name takes part in validation; the comment
     // is read only in updateViewData.
     textField1.addTextListener( this );

     // Runs before setPanelManager, so it works without panelManager.
     getViewData();
  }

  //--------------------------------------------------------------------------
  public boolean isSelectPanel()
  {
     return true;
  }

  //--------------------------------------------------------------------------
  public IDMGBaseView getSelectedViewObject()
  {
     // Returns the chosen manual or non-manual entry, or null while nothing is selected.
     return imageListBox1.getSelectedViewItem();
  }

  //--------------------------------------------------------------------------
  public boolean getViewData()
  {
     // Always returns true; type 62 and any type without a case fill only the fields and leave the
     // existing-object list untouched.
     boolean rc = true;

     IDMGMiningBaseView cmb = Idmg.getCurrentMiningBaseView();
     Vector v = new Vector();

     switch( ivViewObject.getType() )
     {
        case 1:
           v = cmb.getDiscretizationViewObjects();
           container2.setContents( v );
           break;

        case 3:
           v = cmb.getNameMappingViewObjects();
           container2.setContents( v );
           break;

        case 9:
           v = cmb.getValueMappingViewObjects();
           container2.setContents( v );
           break;
     }
     textField1.setText( ivViewObject.getName() );
     textField2.setText( ivViewObject.getComment() );

     return rc;
  }

  //--------------------------------------------------------------------------
  public boolean updateViewData()
  {
     // The trimmed text is stored, matching how chkOkForNext compares names.
     ivViewObject.setName( textField1.getText().trim() );
     ivViewObject.setComment( textField2.getText().trim() );

     // The selected entry is one of the fresh objects built in setPanelManager; its manual flag is
     // copied into ivViewObject, and it receives the name and comment as well.
     IDMGSecondaryMiningData vo = (IDMGSecondaryMiningData)imageListBox1.getSelectedViewItem();

     // With nothing selected, only the name and comment are saved and the manual flag is left as
     // it was.
     if( vo != null )
     {
        ((IDMGSecondaryMiningData)ivViewObject).setManual( vo.getManual() );
        ((IDMGSecondaryMiningData)ivViewObject).setManualSet( true );
        ((IDMGBaseView)vo).setName( textField1.getText().trim() );
        ((IDMGBaseView)vo).setComment( textField2.getText().trim() );
        vo.setManualSet( true );
     }

     // For a taxonomy relation the entry also takes the child and parent items and both points, so
     // it mirrors the edited relation.
     if( ivViewObject.getType() == IDMGBaseView.TAXONOMY_RELATION )
     {
        if( vo != null )
        {
           ((IDMGTaxonomyRelationView)vo).ivChildItem   = ((IDMGTaxonomyRelationView)ivViewObject).ivChildItem;
           ((IDMGTaxonomyRelationView)vo).ivParentItem  = ((IDMGTaxonomyRelationView)ivViewObject).ivParentItem;
           ((IDMGTaxonomyRelationView)vo).point1        = ((IDMGTaxonomyRelationView)ivViewObject).point1;
           ((IDMGTaxonomyRelationView)vo).point2        = ((IDMGTaxonomyRelationView)ivViewObject).point2;
        }
     }

     System.out.println( "IDMGDiscretizationFormatSettingsPanel.updateViewData: ivViewObject.manual = " + ((IDMGSecondaryMiningData)ivViewObject).getManual() );

     return true;
  }

  //--------------------------------------------------------------------------
  public String getHTMLTextURL()
  {
     String returnval = new String( "" );

     // Picks a page name by type; a type without a case returns the empty string.
     switch( ivViewObject.getType() )
     {
        case 1:
           returnval = "idmgi00t.htm";
           break;

        case 3:
           returnval = "idmgn00t.htm";
           break;

        case 9:
           returnval = "idmgv00t.htm";
           break;

        case 62:
           returnval = "idmgt01t.htm";
           break;
     }

     return( returnval );
  }


  //--------------------------------------------------------------------------
  public String getHTMLHelpURL()
  {
     String returnval = new String( "" );

     switch( ivViewObject.getType() )
     {
        case 1:
           returnval = "idmei00t.htm";
           break;

        case 3:
           returnval = "idmen00t.htm";
           break;

        case 9:
           returnval = "idmev00t.htm";
           break;

        case 62:
           returnval = "idmet01t.htm";
           break;
     }

     return( returnval );
  }


  //--------------------------------------------------------------------------
  public String getHTMLHelpF1URL()
  {
     String returnval = new String( "" );

     // Types 3, 9 and 62 share one page, and any other type gets the empty string.
     switch( ivViewObject.getType() )
     {
        case 1:
           returnval = "idmvi00t.htm";
           break;

        case 3:
        case 9:
        case 62:
           returnval = "idmvc00t.htm";
           break;
     }

     return( returnval );
  }


  //--------------------------------------------------------------------------
  public String getGroupBoxLabel()
  {
     // Same message as getTabLabel and the borderPanel2 title.
     return Idmg.getMsg( 6384 );
  }

  //--------------------------------------------------------------------------
  public String getTitleText()
  {
     String returnval = "";

     // Title by type; a type without a case gets the empty string.
     switch( ivViewObject.getType() )
     {
        case 1:
           returnval = Idmg.getMsg( 6126 );
           break;

        case 3:
           returnval = Idmg.getMsg( 6573 );
           break;

        case 9:
           returnval = Idmg.getMsg( 6457 );
           break;

        case 62:
           returnval = Idmg.getMsg( 6652 );
           break;
     }
     return returnval;
  }

  //--------------------------------------------------------------------------
  public static String getTabLabel()
  {
     return Idmg.getMsg( 6384 );
  }

  //--------------------------------------------------------------------------
  public void textValueChanged( TextEvent te )
  {
     // Each edit of the name field marks a change and runs the check again, so button 0 follows
     // the text as it is typed.
     panelManager.setChanged();
     chkOkForNext();
  }

  /**
   * Starts as noTypeSelected; chkOkForNext overwrites it when it finds a problem, and
   * validatePanel reads it.
   */
  int invalidReason = noTypeSelected;
  /**
   * Decides button 0 in two stages. The first stage requires a selected entry and, except for
   * taxonomy relations, a name that is not blank. The second stage disables the button again when
   * the trimmed name equals any existing object's trimmed name.
   */
  protected void chkOkForNext()
  {
     if( imageListBox1.getSelectedViewItem() == null )
     {
        panelManager.setButtonState( 0, false );
        invalidReason = noTypeSelected;
     }
     else
     {
        if( ivViewObject.getType() == IDMGBaseView.TAXONOMY_RELATION )
        {
           panelManager.setButtonState( 0, true );
        }
        else
        {
           if( textField1.getText().trim().length() > 0 )
           {
              panelManager.setButtonState( 0, true );
           }
           else
           {
              panelManager.setButtonState( 0, false );
              invalidReason = noNameSelected;
           }
        }
     }

     // Example: existing names "Bins" and "Map"; typing " Bins " trims to "Bins", which matches,
     // so invalidReason becomes dupNameSelected.
     if( ivViewObject.getType() != IDMGBaseView.TAXONOMY_RELATION )
     {
        String theName = textField1.getText().trim();
        Vector vec = container2.getContents();
        boolean dupNameFound = false;
        for( int i = 0; i < vec.size(); i++ )
        {
           if( theName.equals( ((IDMGBaseView)vec.elementAt( i )).ivName.trim() ) )
           {
              dupNameFound = true;
           }
        }

        if( dupNameFound )
        {
           invalidReason = dupNameSelected;
           // Under TASKGUIDE any match disables button 0; otherwise a match is allowed if it is
           // the edited object's own trimmed name, e.g. editing "Bins" with "Bins " in the field.
           if( panelManager.getPanelManagerType() == IDMGPanelManager.TASKGUIDE )
           {
              panelManager.setButtonState( 0, false );
              return;
           }
           // In modify model compare the name after trimming white spaces
           // with old name in case the old and new name are only differ by white spaces.
           if (!theName.equals(ivViewObject.ivName.trim())) 
           {
              panelManager.setButtonState( 0, false );
              return;
           }
        }
     }
  }

  //--------------------------------------------------------------------------
  public void validatePanel()
  {
     // Shows the dialog for the reason chkOkForNext last stored; for dupNameSelected it searches
     // again and shows message 8321 with the trimmed name only where the same rule still rejects
     // it.
     if( invalidReason == noNameSelected )
     {
        IDMGException.displayInfoDialog( (Frame)panelManager, Idmg.getMsg( 8251 ), 8251 );
        return;
     }
     else if( invalidReason == noTypeSelected )
     {
        IDMGException.displayInfoDialog( (Frame)panelManager, Idmg.getMsg( 8252 ), 8252 );
        return;
     }
     else if( invalidReason == dupNameSelected )
     {
        String theName = textField1.getText().trim();
        Vector vec = container2.getContents();
        boolean dupNameFound = false;
        for( int i = 0; i < vec.size(); i++ )
        {
           if( theName.equals( ((IDMGBaseView)vec.elementAt( i )).ivName.trim() ) )
           {
              dupNameFound = true;
              break;
           }
        }

        if( dupNameFound )
        {
           if( panelManager.getPanelManagerType() == IDMGPanelManager.TASKGUIDE )
           {
              IDMGException.displayInfoDialog( (Frame)panelManager, Idmg.getMsg( 8321, new Object[] { theName } ), 8321 );
              return;
           }
           // In modify model compare the name after trimming white spaces 
           // with old name in case the old and new name are only differ by white spaces.
           if (!theName.equals(ivViewObject.ivName.trim())) 
           {
              IDMGException.displayInfoDialog( (Frame)panelManager, Idmg.getMsg( 8321, new Object[] { theName } ), 8321 );
              return;
           }
        }
     }
  }

  //--------------------------------------------------------------------------
   public void setPanelManager( IDMGPanelManager pm )
   {
     // Must be called after construction: it builds the two entries, fills imageListBox1 and runs
     // the first check, and all of these need panelManager.
     panelManager = pm;
     int type = ivViewObject.getType();

     IDMGSecondaryMiningData viewObject_a = null;
     IDMGSecondaryMiningData viewObject_m = null;

     // Makes one manual and one non-manual entry of the class that matches the type; for any other
     // type both stay null, the list stays empty, and the check reports noTypeSelected.
     switch( ivViewObject.getType() )
     {
        case 1:
           viewObject_a = new IDMGDiscretizationView( null );
           viewObject_m = new IDMGDiscretizationView( null );
           break;

        case 3:
           viewObject_m = new IDMGNameMappingView( null );
           viewObject_a = new IDMGNameMappingView( null );
           break;

        case 9:
           viewObject_a = new IDMGValueMappingView( null );
           viewObject_m = new IDMGValueMappingView( null );
           break;

        case 62:
           viewObject_a = new IDMGTaxonomyRelationView( null );
           viewObject_m = new IDMGTaxonomyRelationView( null );
           break;
     }

     if( viewObject_m != null && viewObject_a != null )
     {
        viewObject_m.setManual( true );
        ((IDMGBaseView)viewObject_m).setName( Idmg.getMsg( 6231 ) );

        viewObject_a.setManual( false );
        ((IDMGBaseView)viewObject_a).setName( Idmg.getMsg( 6204 ) );

        // getPanelManagerType() of 0 shows just the choice already stored on the view object and preselects
        // it; any other value offers both the automatic and the manual entry with nothing
        // selected, so chkOkForNext starts out with noTypeSelected.
        if( panelManager.getPanelManagerType() == IDMGPanelManager.NOTEBOOK )
        {
           if( ((IDMGSecondaryMiningData)ivViewObject).getManual() ) imageListBox1.addItemName( (IDMGBaseView)viewObject_m );
           else                                                      imageListBox1.addItemName( (IDMGBaseView)viewObject_a );

           // Highlights the edited object in the existing-object list, except for type 62.
           if( type != 62 ) container2.setSelectedViewItem( ivViewObject );
           imageListBox1.select( 0 );
        } else
        {
           // Cleared first so that a repeated call does not add the entries twice; nothing is
           // preselected, so the user must choose.
           imageListBox1.clear();
           imageListBox1.addItemName( (IDMGBaseView)viewObject_a );
           imageListBox1.addItemName( (IDMGBaseView)viewObject_m );
           imageListBox1.setSelectedViewItem( null );
        }
     }

     chkOkForNext();
  }

  /**
   * Observer callback for model changes: a taxonomy relation only runs the check again; otherwise,
   * when the changed object has this panel's type, the existing-object list is reloaded from the
   * current mining base.
   */
  public void update( Observable o, Object arg )
  {
     if( ivViewObject.getType() == IDMGBaseView.TAXONOMY_RELATION )
     {
        chkOkForNext();
        return;
     }

     // arg is cast to IDMGBaseView, so a notification must carry a view object.
     if( ((IDMGBaseView)arg).getType() == ivViewObject.getType() )
     {
        // The selection is saved before setContents replaces the list and is restored only if that
        // object is still in the new contents.
        IDMGBaseView selectedNode = container2.getSelectedNode();
        IDMGMiningBaseView cmb = Idmg.getCurrentMiningBaseView();
        Vector v = new Vector();

        switch( ivViewObject.getType() )
        {
           case 1:
              v = cmb.getDiscretizationViewObjects();
              break;

           case 3:
              v = cmb.getNameMappingViewObjects();
              break;

           case 9:
              v = cmb.getValueMappingViewObjects();
              break;
        }
        container2.setContents( v );
        if( selectedNode != null && container2.containsViewItem( selectedNode ) )
        {
           container2.setSelectedViewItem( selectedNode );
        }
        // A reload can add or remove a duplicate name, so the button state is worked out again.
        chkOkForNext();
     }
  }
}

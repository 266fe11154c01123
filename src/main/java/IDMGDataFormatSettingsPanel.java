/*
 * Lets the user pick a data format (DB2 table or flat file) from an image list, enter a name and a
 * comment, toggle an advanced mode, and pick an existing data view whose name and comment then
 * fill the text fields. The constructor builds the layout and, unless Idmg.NOAPI is set, loads the
 * current values through getViewData. setPanelManager must run before any event arrives, since it
 * fills the format list and every handler calls panelManager. Each item or text change ends in
 * chkOkForNext, which enables or disables button 0 and records a reason in invalidReason.
 * validatePanel reports that reason, and updateViewData writes the fields back into the data view.
 */
import java.awt.BorderLayout;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.util.Vector;

import symantec.itools.awt.BorderPanel;
import symantec.itools.awt.WrappingLabel;

public class IDMGDataFormatSettingsPanel
extends IDMGBaseSubPanel
implements ItemListener , TextListener {

	/**
	 * When checked, turns on advanced mode in dataView; it cannot be checked while dataView
	 * reports its file as missing.
	 */
	Checkbox checkbox1;
	Panel panel1;
	BorderPanel borderPanel1;
	BorderPanel borderPanel3;
	/**
	 * Format list, filled by setPanelManager: the DB2 entry comes before the flat-file entry
	 * whenever both are present.
	 */
	IDMGImageListBox imageListBox1;
	BorderPanel borderPanel2;
	Panel panel2;
	Label label2;
	TextField textField1;
	TextField textField2;
	/**
	 * Shows a description of the selected format, chosen by its table type, and is empty when no
	 * format is selected.
	 */
	WrappingLabel wrappingLabel1;
	Label label1;
	/**
	 * Lists the current mining base's data views; selecting one copies its name and comment into
	 * textField1 and textField2.
	 */
	IDMGContainer container1;
  /**
   * The data view being edited; in the task guide, updateViewData replaces it with the chosen
   * format item.
   */
  IDMGDataView dataView;
  static final int noTypeSelected = 1;
  static final int noNameSelected = 2;
  static final int dupNameSelected = 3;
  /**
   * Holds the most recent failure found by chkOkForNext, and validatePanel reports it; it starts
   * as "no type selected".
   */
  int invalidReason = noTypeSelected;

  IDMGDataFormatSettingsPanel( IDMGDataView dView ) {
    dataView = dView;

		setLayout(new BorderLayout(0, 0));

		checkbox1 = new Checkbox(Idmg.getMsg( 6386 ));
		checkbox1.addItemListener(this);
		add("South", checkbox1);

		panel1 = new Panel();
		panel1.setLayout(new GridLayout(2, 1, 5, 5));
		add("Center", panel1);

		borderPanel1 = new IDMGBevelLoweredBorderPanel(Idmg.getMsg( 6030 ));
		borderPanel1.setLayout(new BorderLayout(0, 0));
		panel1.add(borderPanel1);

		borderPanel3 = new IDMGBevelLineBorderPanel();
		borderPanel3.setLayout(new BorderLayout());
		wrappingLabel1 = new WrappingLabel();
    wrappingLabel1.setPreferredLineCount(3);
		borderPanel3.add("Center", wrappingLabel1);
		borderPanel1.add("South", borderPanel3);

		imageListBox1 = new IDMGImageListBox();
		borderPanel1.add("Center", imageListBox1);

		borderPanel2 = new IDMGBevelLoweredBorderPanel(Idmg.getMsg( 6384 ));
		borderPanel2.setLayout(new BorderLayout(0, 0));
		panel1.add(borderPanel2);

		panel2 = new Panel();
    GridBagLayout gridBag = new GridBagLayout();
    GridBagConstraints  c;
		panel2.setLayout(gridBag);
		borderPanel2.add("South", panel2);

		
    // The grid has two rows: row 0 holds label1 and textField1 for the name, row 1 holds label2
    // and textField2 for the comment; the fields take four times the labels' share of extra width.
    label2 = new Label(Idmg.getMsg( 6059 ));
    c = new GridBagConstraints();
    c.gridx = 0;
    c.gridy = 1;
    c.weightx = 1.0;
    c.fill = GridBagConstraints.HORIZONTAL;
    c.insets = new Insets( 0, 4, 0, 0 );
    gridBag.setConstraints( label2, c );
		panel2.add(label2);

		textField1 = new TextField();
		textField1.addTextListener(this);
    c = new GridBagConstraints();
    c.gridx = 1;
    c.gridy = 0;
    c.weightx = 4.0;
    c.fill = GridBagConstraints.HORIZONTAL;
    c.insets = new Insets( 4, 0, 0, 0 );
    gridBag.setConstraints( textField1, c );
		panel2.add(textField1);

		textField2 = new TextField();
    c = new GridBagConstraints();
    c.gridx = 1;
    c.gridy = 1;
    c.weightx = 4.0;
    c.fill = GridBagConstraints.HORIZONTAL;
    c.insets = new Insets( 4, 0, 0, 0 );
    gridBag.setConstraints( textField2, c );
		panel2.add(textField2);

		label1 = new Label(Idmg.getMsg( 6383 ));

    c = new GridBagConstraints();
    c.gridx = 0;
    c.gridy = 0;
    c.weightx = 1.0;
    c.fill = GridBagConstraints.HORIZONTAL;
    c.insets = new Insets( 0, 4, 0, 0 );
    gridBag.setConstraints( label1, c );
		panel2.add(label1);

		container1 = new IDMGContainer(null, false);
		container1.setBackground( new Color( 0x00FFFFFF));
		container1.addItemListener(this);
		borderPanel2.add("Center", container1);

		imageListBox1.addItemListener(this);
    // With NOAPI set, no mining base is queried, so the container and fields stay empty.
    if( !Idmg.NOAPI ) {        getViewData();    }

	}

  public boolean isSelectPanel() { return( true ); }

  public IDMGBaseView getSelectedViewObject() {
    return( (IDMGBaseView)(imageListBox1.getSelectedViewItem() ) );
  }

  /**
   * Fills the container with the data views of the current mining base and copies dataView's name
   * and comment into the fields; advanced mode is forced off when the data view's file is flagged
   * as missing, even if dataView.advancedMode is set.
   */
  public boolean getViewData() {
    boolean res = true;

    IDMGMiningBaseView aView = Idmg.getCurrentMiningBaseView();
    Vector v = aView.getDataViewObjects();
    container1.setContents( v );
		textField1.setText( dataView.ivName );
		textField2.setText( dataView.ivComment );

    //  reset 'advanced' mode if file does not exist
    if( dataView.getFileNotExistChecked() )
      checkbox1.setState( false );
    else
		  checkbox1.setState( dataView.advancedMode );
    return( res );
  }

  /**
   * Stores the trimmed name and comment in dataView and also in the selected format item, marking
   * that item's DB2 mode as set. In the task guide the selected item replaces dataView. Outside
   * the notebook the checkbox state is written to both objects, so after that replacement the same
   * object is set twice.
   */
  public boolean updateViewData() {
    boolean res = true;

    dataView.ivName = textField1.getText().trim();
    dataView.ivComment = textField2.getText().trim();
    IDMGDataView selectedDV = null;

    selectedDV = (IDMGDataView)(imageListBox1.getSelectedViewItem());

    if( selectedDV != null ) {
      // Copy the name and comment to the selected item
      //
      selectedDV.setName( textField1.getText().trim() );
      selectedDV.setComment( textField2.getText().trim() );
      // mark the DB2 mode as set
      selectedDV.setDB2ModeSet( true );
    }

    // type 1 - the selected item becomes the data view
    //
    if( panelManager.getPanelManagerType() == IDMGPanelManager.TASKGUIDE ) {
      if( selectedDV != null ) {
        dataView = selectedDV;
        dataView.setPanelManager( panelManager );
      }
    }

    if(  panelManager.getPanelManagerType() != IDMGPanelManager.NOTEBOOK ) {
		  if( checkbox1.getState() ) {
        if( selectedDV != null )
          selectedDV.setAdvancedMode( true );
        dataView.setAdvancedMode( true );
      }
		  else {
        if( selectedDV != null )
          selectedDV.setAdvancedMode( false );
        dataView.setAdvancedMode( false );
      }
    }
    return( res );
  }

  /**
   * Button 0 is enabled only when a format is selected and the trimmed name is not empty. A name
   * that matches a view in the container then disables it in the task guide. Elsewhere it disables
   * it only when the name differs from dataView's own. Example: views "A" and "B", with dataView
   * named "A": in the notebook, typing "A" keeps the button enabled and typing "B" disables it.
   */
  protected void chkOkForNext() {

    if( (imageListBox1.getSelectedViewItem() ) == null ) {
      panelManager.setButtonState( 0, false );
      invalidReason = noTypeSelected;
    }

    else if( ( textField1.getText().trim().length() > 0 ) )
      panelManager.setButtonState( 0, true );
    else {
      panelManager.setButtonState( 0, false );
      invalidReason = noNameSelected;
    }

    // Check for DUPLICATE name!!
    //
    String nameStr = textField1.getText().trim();
    boolean dupFound = false;
    Vector v = container1.getContents();
    for( int ix = 0 ; ix < v.size() ; ix ++ ) {
       IDMGBaseView aBaseView = (IDMGBaseView)v.elementAt( ix );
       if( nameStr.equals( aBaseView.ivName.trim() ) ){
         dupFound = true;
         break;
       }
    }
    // there was a duplicate.. unless type is 1, allow it if it is the SAME name
    //   as the one already chosen
    if( dupFound ) {
      // The duplicate reason is recorded even when the name is allowed because it equals
      // dataView's own.
      invalidReason = dupNameSelected;

      if( panelManager.getPanelManagerType() == IDMGPanelManager.TASKGUIDE ) {
         // name duplicated, cannot be OK
         panelManager.setButtonState( 0, false );
         return;
      }
      if( nameStr.equals( dataView.ivName.trim() )  == false ) {
        // name duplicated and not same as the one chosen, cannot be OK
        panelManager.setButtonState( 0, false );
        return;
      }
    }

  }

  /**
   * Every item event marks the panel changed, whatever its source or state, and then rechecks the
   * Next button.
   */
  public void itemStateChanged(ItemEvent e) {
		panelManager.setChanged();
    Object source = e.getSource();

    if ( e.getStateChange() == ItemEvent.SELECTED ) {
      if( source == container1 ) {
        IDMGDataView data =
          (IDMGDataView)( container1.getSelectedNode() );
          if( data != null ) {
	  		    textField1.setText( data.ivName );
	  		    textField2.setText( data.ivComment );
          }
      }
      else if( source == imageListBox1 ) {
        IDMGDataView aDataView = (IDMGDataView)
					( imageListBox1.getSelectedViewItem() );
				if( aDataView == null ) {
					// WrappingLabel.setText declares PropertyVetoException; a vetoed text is
					// ignored and the old description stays.
					try { wrappingLabel1.setText( new String( "" ));}
  				catch( java.beans.PropertyVetoException error ) { }
				}
        else if( aDataView.getTableType() == 2 )
					try { wrappingLabel1.setText( Idmg.getMsg( 6630 )); }
  				catch( java.beans.PropertyVetoException error ) { }
        else
					try { wrappingLabel1.setText( Idmg.getMsg( 6631 )); }
  				catch( java.beans.PropertyVetoException error ) { }
      }
      else if( source == checkbox1 ) {
        // A missing file blocks advanced mode: the box is unchecked again and an information
        // dialog explains why.
        if( dataView.getFileNotExistChecked() ) {
  		    checkbox1.setState( false );
          IDMGException.displayInfoDialog( (Frame) panelManager, Idmg.getMsg( 6632 ), 6632 );
        }
        else
  		    dataView.setAdvancedMode( true );
      }
		}
    if ( e.getStateChange() == ItemEvent.DESELECTED ) {
      if( source == checkbox1 ) {
  		  dataView.setAdvancedMode( false );
      }
      else if( source == imageListBox1 && panelManager.getPanelManagerType() != IDMGPanelManager.NOTEBOOK ) {
        IDMGDataView aDataView = (IDMGDataView)
					( imageListBox1.getSelectedViewItem() );
				try { wrappingLabel1.setText(""); }
  			catch( java.beans.PropertyVetoException error ) { }
      }
    }
		chkOkForNext();
  }

  /**
   * Shows one information dialog for the reason last stored by chkOkForNext. For duplicates it
   * runs the name search again, so the message names only a clash that still exists. The allowance
   * for dataView's own name outside the task guide also holds here.
   */
  public void validatePanel() {

    // Check for INVALID reasons - Name not entered or Type not selected
    //
    if( invalidReason == noNameSelected ) {
      String msgStr = Idmg.getMsg( 8251 );
		  IDMGException.displayInfoDialog( (Frame) panelManager, msgStr, 8251 );
      return;
    }
    if( invalidReason == noTypeSelected ) {
      String msgStr = Idmg.getMsg( 8252 );
		  IDMGException.displayInfoDialog( (Frame) panelManager, msgStr, 8252 );
      return;
    }
    if( invalidReason == dupNameSelected ) {

      // Check for DUPLICATE name!!
      //
      String nameStr = textField1.getText().trim();
      boolean dupFound = false;
      Vector v = container1.getContents();
      for( int ix = 0 ; ix < v.size() ; ix ++ ) {
         IDMGBaseView aBaseView = (IDMGBaseView)v.elementAt( ix );
         if( nameStr.equals( aBaseView.ivName.trim() ) ){
           dupFound = true;
           break;
         }
      }
      // there was a duplicate.. unless type is 1, allow it if it is the SAME name
      //   as the one already chosen
      if( dupFound ) {

        if( panelManager.getPanelManagerType() == IDMGPanelManager.TASKGUIDE ) {
           // name duplicated, cannot be OK
          String msgStr = Idmg.getMsg( 8321, new Object[]{ nameStr } );
		      IDMGException.displayInfoDialog( (Frame) panelManager, msgStr, 8321 );
          return;
        }
        if( nameStr.equals( dataView.ivName.trim() )  == false ) {
           // name duplicated, cannot be OK
          String msgStr = Idmg.getMsg( 8321, new Object[]{ nameStr } );
		      IDMGException.displayInfoDialog( (Frame) panelManager, msgStr, 8321 );
          return;
        }
      }
    }
  }

  /**
   * Stores the manager and rebuilds the format list from two new prototype views, one for DB2 and
   * one for a flat file, each named from the message catalog. The notebook offers only the format
   * that matches dataView.db2Mode and selects dataView in the container. The onlyFlatFile and
   * onlyDB2 flags restrict the list to one entry. Otherwise both entries appear and the stored
   * preference picks the initial one.
   */
  public void setPanelManager( IDMGPanelManager aPanelManager ) {

    panelManager = aPanelManager;

		imageListBox1.setContents( new Vector() );
    IDMGDataView dView = new IDMGDataView( null );
    dView.createDB2Table( null );
    dView.ivName = Idmg.getMsg( 6529 );
    dView.setPanelManager( panelManager );
    IDMGDataView dView2 = new IDMGDataView( null );
    dView2.createFlatFileTable( null );
    dView2.ivName = Idmg.getMsg( 6181 );
    dView2.setPanelManager( panelManager );

    // type 0 - only the format of dataView is offered
    //
    if( panelManager.getPanelManagerType() == IDMGPanelManager.NOTEBOOK ) {
       if( dataView.db2Mode )
        imageListBox1.addItemName( dView );
       else
        imageListBox1.addItemName( dView2 );
      container1.setSelectedViewItem( dataView );
      imageListBox1.select( 0 );
    }
    else if( dataView.onlyFlatFile ) {
      imageListBox1.addItemName( dView2 );
      imageListBox1.select( 0 );
    }
    else if( dataView.onlyDB2 ) {
      imageListBox1.addItemName( dView );
      imageListBox1.select( 0 );
    }
    else {
      imageListBox1.addItemName( dView );
      imageListBox1.addItemName( dView2 );
      // Any exception from select is swallowed, so a stored preference the list cannot select
      // leaves the list without a selection.
      try {imageListBox1.select( Idmg.preferences.dataFormat);}
      catch( Exception e ) {}
    }
    chkOkForNext();
  }

  public String getHTMLTextURL() { return( new String( "idmgd00d.htm" ));}
  public String getHTMLHelpURL() { return( new String( "idmed00d.htm" ));}
  public String getHTMLHelpF1URL() { return( new String( "idmvd00d.htm" ));}
  public String getGroupBoxLabel() { return( Idmg.getMsg( 6107 )); }
  public String getTitleText() { return( Idmg.getMsg( 6102 )); }
  /**
   * Uses the same message as the "Center" border panel's title.
   */
  public static String getTabLabel() { return( Idmg.getMsg( 6384 )); }

  public void textValueChanged( TextEvent e ) {
		panelManager.setChanged();
    chkOkForNext();
  }

  /**
   * Observer callback: only updates that carry a data view refresh the container from the current
   * mining base. The previous selection is kept if that view is still among the new contents.
   */
  public void update( java.util.Observable obs, Object mine ) {

    // if a data view is updated
    if( IDMGDataView.class.isInstance( mine )) {

      IDMGBaseView dView = container1.getSelectedNode();
      
      // Get the data view objects of the current mining base
      // and put them into the container
      //
      IDMGMiningBaseView aView = Idmg.getCurrentMiningBaseView();
      Vector v = aView.getDataViewObjects();
      container1.setContents( v );

      if( (dView != null ) && (v.contains( dView )) )
        container1.setSelectedViewItem( dView );

      dView = container1.getSelectedNode();

      chkOkForNext();
    }
  }
}

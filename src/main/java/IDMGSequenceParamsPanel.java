/*
 * Lets the user build an ordered sequence of settings objects for a sequence view. A tree and a
 * contents container at the top list the current mining base's settings, grouped by type number.
 * Non-folder items are dragged from the contents container and dropped onto the sequence container
 * below. The constructor builds the layout, fills the tree and loads the existing sequence through
 * getViewData; updateViewData writes the sequence container back into the view. The two nested
 * listener classes share drag state through the panel's fields, while update and actionPerformed
 * refresh the containers when the mining base changes or a command arrives.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.Enumeration;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import symantec.itools.awt.BorderPanel;
import symantec.itools.awt.ButtonBase;
import symantec.itools.awt.util.ToolBarPanel;
import symantec.itools.multimedia.ImageViewer;

/**
 * Acts as ActionListener for its own toolbar buttons and command strings, and as Observer of the
 * mining base.
 */
public class IDMGSequenceParamsPanel extends IDMGBaseSubPanel implements ActionListener, Observer {

  /**
   * Reads updateType from the observable and dispatches on it: 1 rebuilds only the contents
   * container, 2 removes the altered view from both containers, 3 changes it in both. Any other
   * value changes nothing, but chkOkForNext still runs.
   */
  public void update(Observable obs, Object LastAlteredObj)
  {
    IDMGObservableMiningBase ObMisBaseObj     = (IDMGObservableMiningBase) obs;
    // obs must be an IDMGObservableMiningBase, or the cast above throws ClassCastException; for
    // types 2 and 3 LastAlteredObj must likewise be an IDMGBaseView.
    int                      UpdateType       = ObMisBaseObj.updateType;
        
    if (UpdateType == 1)
    {
      contentsContainer.updateContainer();
    }
    else if (UpdateType == 2)
    {
      contentsContainer.removeViewItem((IDMGBaseView)LastAlteredObj);
      sequenceContainer.removeViewItem((IDMGBaseView)LastAlteredObj);
    }
    else if (UpdateType == 3)
    {
      contentsContainer.changeViewItem((IDMGBaseView)LastAlteredObj);
      sequenceContainer.changeViewItem((IDMGBaseView)LastAlteredObj);
    }
    
    chkOkForNext();
  }


  /**
   * The sequence view being edited; getViewData reads its ivSeqElements and updateViewData
   * replaces them.
   */
  IDMGSequenceView ivViewObj;

  ToolBarPanel toolBarPanel1;
  IDMGToolBarButton imageButton1;
  IDMGToolBarButton imageButton2;
  IDMGToolBarButton imageButton3;
  IDMGToolBarButton imageButton4;
  /**
   * Panel managed by the Layout Manager.
   */
  Panel panel1;
  /**
   * Shows the lock or unlock icon, chosen once from the mining base state at construction time.
   */
  ImageViewer lockedImageViewer;
  Label label2;
  Label label3;
  Label label1;
  /**
   * Drag source; created with a false flag and linked to treeView1, and drags are only started
   * from here.
   */
  IDMGContainer contentsContainer;
  /**
   * Drop target holding the sequence; its contents order is the order updateViewData saves.
   */
  IDMGContainer sequenceContainer;
  IDMGTreeView treeView1;
 
  /**
   * Set on the first drag event over a non-folder selection in contentsContainer and cleared on
   * the next mouse release.
   */
  boolean      dragInProgress = false;
  /**
   * Last container clicked; starts as contentsContainer.
   */
  IDMGContainer focusContainer;
  /**
   * Node picked up when a drag starts and handed to sequenceContainer.drop on release.
   */
  IDMGBaseView dragObject;

  /**
   * One instance is registered on the panel and on both containers, and it changes the owner's
   * fields directly.
   */
  static class mouseEvents extends MouseAdapter {
    private IDMGSequenceParamsPanel owner;

    public void mouseClicked(MouseEvent e)
    {
      if (e.getSource() instanceof IDMGContainer)
      {
        // Only container clicks update the focus; clicks on the panel itself leave it unchanged.
        owner.focusContainer = (IDMGContainer)e.getSource();
      }
    }

    public void mouseReleased(MouseEvent e)
    {
      // Releases matter only while a drag from contentsContainer is active; AWT sends the release
      // to the component where the press began.
      if (owner.dragInProgress)
      {
        // Converts the event point from contentsContainer coordinates into sequenceContainer
        // coordinates. With no scroll, zero insets and the initial bounds, a release at (10, 200)
        // gives X = 10 + 266 = 276 and Y = 200 - 150 - 23 = 27.
        Point containerScrollPosition = owner.contentsContainer.getScrollPosition();
        e.translatePoint((containerScrollPosition.x * -1), (containerScrollPosition.y * -1));
        int X = e.getX() + owner.contentsContainer.getInsets().left + owner.treeView1.getBounds().width;
        int Y = e.getY() - owner.sequenceContainer.getInsets().top  - owner.contentsContainer.getBounds().height
              - owner.contentsContainer.getInsets().top  - owner.label3.getSize().height;

        // The cursor and flag are reset before the target test, so a release outside the sequence
        // container also ends the drag.
        owner.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        owner.dragInProgress = false;

        // contains works in sequenceContainer's own coordinates, which is why X and Y were
        // converted first.
        if (owner.sequenceContainer.contains(new Point(X, Y)))
        {
          Point sequenceContainerScrollPosition = owner.sequenceContainer.getScrollPosition();
          // Adding the sequence scroll offset turns the visible point into a content position.
          // drop returns false when the container rejects the object.
          if (owner.sequenceContainer.drop(owner.dragObject, X + sequenceContainerScrollPosition.x, Y + sequenceContainerScrollPosition.y))
          {
            // A successful drop marks the panel manager's data as changed.
            owner.panelManager.setChanged();
          }
          else
          {
            // TBD: Info message "Incompatible object type"
            try {
              // A rejected drop only beeps; any exception from the toolkit is ignored.
              Toolkit.getDefaultToolkit().beep();
            } catch (Exception ex) {}
          }
        }
        // Runs after every finished drag, whether or not anything was dropped.
        owner.chkOkForNext();
      }
    }

    mouseEvents(IDMGSequenceParamsPanel adaptee) {
      this.owner = adaptee;
    }
  }


  /**
   * Starts a drag and tracks the pointer while it moves over the sequence container.
   */
  static class mouseMotionEvents extends MouseMotionAdapter {
    private IDMGSequenceParamsPanel owner;

    public void mouseDragged(MouseEvent e)
    {
      // Only drags on contentsContainer count; drags on the other registered components are
      // ignored.
      if (e.getSource() == owner.contentsContainer)
      {
        if (!owner.dragInProgress)
        {
          // The first drag event takes the selected node as the drag object; with no selection no
          // drag starts and later events try again.
          owner.dragObject = owner.contentsContainer.getSelectedNode();
          if (owner.dragObject != null)
          {
            // Folders cannot be dragged, so the object is cleared and dragInProgress stays false.
            if (owner.dragObject.isFolder())
            {
              owner.dragObject = null;
              return;
            }
            owner.dragInProgress = true;
            owner.setCursor(new Cursor(Cursor.HAND_CURSOR));
          }
        }
        else
        {
          // Same coordinate conversion as mouseReleased, so the point passed to drawLine matches
          // the later drop position.
          Point containerScrollPosition = owner.contentsContainer.getScrollPosition();
          e.translatePoint((containerScrollPosition.x * -1), (containerScrollPosition.y * -1));
          int X = e.getX() + owner.contentsContainer.getInsets().left + owner.treeView1.getBounds().width;
          int Y = e.getY() - owner.sequenceContainer.getInsets().top  - owner.contentsContainer.getBounds().height
                - owner.contentsContainer.getInsets().top  - owner.label3.getSize().height;

          if (owner.sequenceContainer.contains(X, Y))
          {
            Point sequenceContainerScrollPosition = owner.sequenceContainer.getScrollPosition();
            // Passes the point in the sequence container's scrolled content coordinates.
            owner.sequenceContainer.drawLine(X + sequenceContainerScrollPosition.x, Y + sequenceContainerScrollPosition.y);
          }
        }
      }
    }

    mouseMotionEvents(IDMGSequenceParamsPanel adaptee) {
      this.owner = adaptee;
    }
  }


// Start Sequence Params
  IDMGSequenceParamsPanel(IDMGBaseView ViewObj) {
    // ViewObj must be an IDMGSequenceView, or the cast below throws ClassCastException.
    super(ViewObj);

    ivViewObj = (IDMGSequenceView) ViewObj;
    // Wait cursor for the whole build; it is reset to the default at the end of the constructor.
    setCursor(new Cursor(Cursor.WAIT_CURSOR));
    // Any exception while creating the components is caught and ignored.
    try {
      setLayout(new BorderLayout(0, 0));

      // The toolbar uses absolute positions inside a 540 by 40 strip at the top.
      toolBarPanel1 = new ToolBarPanel();
      ((BorderPanel)toolBarPanel1).setLayout(null);
      ((BorderPanel)toolBarPanel1).setBounds(0,0,540,40);
      add("North",toolBarPanel1);
      // Four 30-pixel buttons are placed left to right at x = 0, 30, 60 and 90. actionPerformed
      // tells them apart by event source.
      imageButton1 = new IDMGToolBarButton(new String ("file:"+Idmg.prodDir+"images/idmane03.gif"), Idmg.getMessage(8349));
      (imageButton1).setBounds(0,0,30,30);
      ((ButtonBase)(imageButton1)).addActionListener(this);
      ((Container)toolBarPanel1).add(imageButton1);
      imageButton2 = new IDMGToolBarButton(new String ("file:"+Idmg.prodDir+"images/idmane05.gif"), Idmg.getMessage(8351));
      (imageButton2).setBounds(30,0,30,30);
      ((ButtonBase)(imageButton2)).addActionListener(this);
      ((Container)toolBarPanel1).add(imageButton2);
      imageButton3 = new IDMGToolBarButton(new String ("file:"+Idmg.prodDir+"images/idmane07.gif"), Idmg.getMessage(8352));
      (imageButton3).setBounds(60,0,30,30);
      ((ButtonBase)(imageButton3)).addActionListener(this);
      ((Container)toolBarPanel1).add(imageButton3);
      imageButton4 = new IDMGToolBarButton(new String ("file:"+Idmg.prodDir+"images/idmane08.gif"), Idmg.getMessage(8353));
      (imageButton4).setBounds(90,0,30,30);
      ((ButtonBase)(imageButton4)).addActionListener(this);
      ((Container)toolBarPanel1).add(imageButton4);
      // Starts with a null layout so the bounds below give the initial geometry; the layout is
      // replaced after the try block.
      panel1 = new Panel();
      (panel1).setLayout(null);
      (panel1).setBounds(0,40,540,360);
      add("Center",panel1);
      lockedImageViewer = new symantec.itools.multimedia.ImageViewer();
      (lockedImageViewer).setBounds(0,3,16,16);
      panel1.add(lockedImageViewer);
      // If the image lookup fails, the viewer stays without an image.
      if (Idmg.getCurrentObservableMiningBase().isLocked())
        try {
          lockedImageViewer.setImage((Image)Idmg.imagesList.getObject("LockedMiningBaseIcon"));
        } catch (Exception e) {}
      else
        try {
          lockedImageViewer.setImage((Image)Idmg.imagesList.getObject("UnlockedMiningBaseIcon"));
        } catch (Exception e) {}
      label1 = new Label(Idmg.getMsg(6256));
      label1.setBounds(20,0,217,23);
      (panel1).add(label1);
      label2 = new Label(Idmg.getMsg(6525));
      label2.setBounds(274,0,234,23);
      (panel1).add(label2);
      label3 = new Label(Idmg.getMsg(6380));
      label3.setBounds(1,174,474,23);
      (panel1).add(label3);
      // treeView1 is built around this container and the container is then given the tree back, so
      // the two refer to each other.
      contentsContainer = new IDMGContainer(this, false);
      treeView1 = new IDMGTreeView(this, contentsContainer);
      ((java.awt.Component)(treeView1)).setBackground(Color.white);
      ((java.awt.Component)(treeView1)).setBounds(0,24,266,150);
      panel1.add(treeView1);
      treeView1.setSubOnlyArrangeable(true);
      contentsContainer.setTreeView(treeView1);
      contentsContainer.setBounds(274,24,266,150);
      contentsContainer.setPopupContext(IDMGBaseView.POPUP_SEQUENCE_CONTENTS);
      // The containers keep the wait cursor until the constructor has filled them.
      contentsContainer.setCursor(new Cursor(Cursor.WAIT_CURSOR));
      panel1.add(contentsContainer);
      sequenceContainer = new IDMGContainer(this);
      sequenceContainer.setArrangeable(false);
      sequenceContainer.setPopupContext(IDMGBaseView.POPUP_SEQUENCE_WORKSPACE);
      sequenceContainer.setBounds(0,197,540,160);
      sequenceContainer.setCursor(new Cursor(Cursor.WAIT_CURSOR));
      panel1.add(sequenceContainer);
    }
    catch (Exception e)
    {
    }

    // Swaps in a resize layout once all children exist. Keep the factors in step: the 0.5 offset
    // of the right column matches the 0.5 width factor of the left column, and the 0.25 offset of
    // label3 and sequenceContainer matches the 0.25 height factor of the top row.
    IDMGResizeLayout resizeLayout= new IDMGResizeLayout();
    panel1.setLayout(resizeLayout);
    resizeLayout.add(lockedImageViewer, 0.0, 0.0, 0.0, 0.0);
    resizeLayout.add(label1, 0.0, 0.0, 0.5, 0.0);
    resizeLayout.add(treeView1, 0.0, 0.0, 0.5, 0.25);
    resizeLayout.add(label2, 0.5, 0.0, 0.0, 0.0);
    resizeLayout.add(contentsContainer, 0.5, 0.0, 0.5, 0.25);
    resizeLayout.add(label3, 0.0, 0.25, 1.0, 0.0);
    resizeLayout.add(sequenceContainer, 0.0, 0.25, 1.0, 0.75);
    
    // Source of every settings list handed to the tree below.
    IDMGMiningBaseView MisBaseViewObj = Idmg.getCurrentMiningBaseView();
    // Reused for four populateTree batches: {2, 4, 6, 7}, {10 to 15}, {22 to 40} and {52 to 56}.
    // Each setSettingsList call registers the list for a type number before that batch is
    // populated.
    Vector listOfTypes = new Vector();

    listOfTypes.addElement(new Integer(2));
    listOfTypes.addElement(new Integer(4));
    listOfTypes.addElement(new Integer(6));
    treeView1.setSettingsList(MisBaseViewObj.getSequenceViewObjects(),6);
    listOfTypes.addElement(new Integer(7));

    treeView1.populateTree(listOfTypes);
    // Cleared so that each populateTree call sees only its own batch of types.
    listOfTypes.removeAllElements();

    listOfTypes.addElement(new Integer(10));
    treeView1.setSettingsList(MisBaseViewObj.getAssocSettingsViewObjects(),10);
    listOfTypes.addElement(new Integer(11));
    treeView1.setSettingsList(MisBaseViewObj.getClassifySettingsViewObjects(),11);
    listOfTypes.addElement(new Integer(12));
    treeView1.setSettingsList(MisBaseViewObj.getClusteringSettingsViewObjects(),12);
    listOfTypes.addElement(new Integer(13));
    treeView1.setSettingsList(MisBaseViewObj.getSeqPatternSettingsViewObjects(),13);
    listOfTypes.addElement(new Integer(14));
    treeView1.setSettingsList(MisBaseViewObj.getSimSeqSettingsViewObjects(),14);
    listOfTypes.addElement(new Integer(15));
    treeView1.setSettingsList(MisBaseViewObj.getPredictionSettingsViewObjects(),15);

    treeView1.populateTree(listOfTypes);
    listOfTypes.removeAllElements();

    listOfTypes.addElement(new Integer(22));
    treeView1.setSettingsList(MisBaseViewObj.getAggregateValuesViewObjects(),22);
    listOfTypes.addElement(new Integer(23));
    treeView1.setSettingsList(MisBaseViewObj.getCalculateValuesViewObjects(),23);
    listOfTypes.addElement(new Integer(24));
    treeView1.setSettingsList(MisBaseViewObj.getCleanupDataSourcesViewObjects(),24);
    listOfTypes.addElement(new Integer(25));
    treeView1.setSettingsList(MisBaseViewObj.getConvertToLowercaseOrUppercaseViewObjects(),25);
    listOfTypes.addElement(new Integer(26));
    treeView1.setSettingsList(MisBaseViewObj.getCopyRecordsToFileViewObjects(),26);
    listOfTypes.addElement(new Integer(27));
    treeView1.setSettingsList(MisBaseViewObj.getDiscardRecordsWithMissingValuesViewObjects(),27);
    listOfTypes.addElement(new Integer(28));
    treeView1.setSettingsList(MisBaseViewObj.getDiscretizationIntoQuantilesViewObjects(),28);
    listOfTypes.addElement(new Integer(29));
    treeView1.setSettingsList(MisBaseViewObj.getDiscretizationUsingRangesViewObjects(),29);
    listOfTypes.addElement(new Integer(30));
    treeView1.setSettingsList(MisBaseViewObj.getEncodeMissingValuesViewObjects(),30);
    listOfTypes.addElement(new Integer(31));
    treeView1.setSettingsList(MisBaseViewObj.getEncodeNonvalidValuesViewObjects(),31);
    listOfTypes.addElement(new Integer(32));
    treeView1.setSettingsList(MisBaseViewObj.getFilterFieldsViewObjects(),32);
    listOfTypes.addElement(new Integer(33));
    treeView1.setSettingsList(MisBaseViewObj.getFilterRecordsViewObjects(),33);
    listOfTypes.addElement(new Integer(34));
    treeView1.setSettingsList(MisBaseViewObj.getFilterRecordsUsingAValueSetViewObjects(),34);
    listOfTypes.addElement(new Integer(35));
    treeView1.setSettingsList(MisBaseViewObj.getGetRandomSampleViewObjects(),35);
    listOfTypes.addElement(new Integer(36));
    treeView1.setSettingsList(MisBaseViewObj.getGroupRecordsViewObjects(),36);
    listOfTypes.addElement(new Integer(37));
    treeView1.setSettingsList(MisBaseViewObj.getJoinDataSourcesViewObjects(),37);
    listOfTypes.addElement(new Integer(38));
    treeView1.setSettingsList(MisBaseViewObj.getMapValuesViewObjects(),38);
    listOfTypes.addElement(new Integer(39));
    treeView1.setSettingsList(MisBaseViewObj.getPivotFieldsToRecordsViewObjects(),39);
    listOfTypes.addElement(new Integer(40));
    treeView1.setSettingsList(MisBaseViewObj.getRunSqlViewObjects(),40);

    treeView1.populateTree(listOfTypes);
    listOfTypes.removeAllElements();

    listOfTypes.addElement(new Integer(52));
    treeView1.setSettingsList(MisBaseViewObj.getDescQuantSampleSettingsViewObjects(),52);
    listOfTypes.addElement(new Integer(53));
    treeView1.setSettingsList(MisBaseViewObj.getStatFactorAnalysisViewObjects(),53);
    listOfTypes.addElement(new Integer(54));
    treeView1.setSettingsList(MisBaseViewObj.getStatLinearRegressionViewObjects(),54);
    listOfTypes.addElement(new Integer(55));
    treeView1.setSettingsList(MisBaseViewObj.getStatPrinComAnalysisViewObjects(),55);
    listOfTypes.addElement(new Integer(56));
    treeView1.setSettingsList(MisBaseViewObj.getStatUnivariateCurveViewObjects(),56);

    // Last batch, so listOfTypes is not cleared afterwards.
    treeView1.populateTree(listOfTypes);

    // To refresh attributes of the objects on screen List
    treeView1.setSettingsList(MisBaseViewObj.getSequenceViewObjects(),6);
    // Sets every list again now that the tree is built. Types 50 and 51 are set only here and
    // appear in no populateTree batch.
    treeView1.setSettingsList(MisBaseViewObj.getAssocSettingsViewObjects(),10);
    treeView1.setSettingsList(MisBaseViewObj.getClassifySettingsViewObjects(),11);
    treeView1.setSettingsList(MisBaseViewObj.getClusteringSettingsViewObjects(),12);
    treeView1.setSettingsList(MisBaseViewObj.getSeqPatternSettingsViewObjects(),13);
    treeView1.setSettingsList(MisBaseViewObj.getSimSeqSettingsViewObjects(),14);
    treeView1.setSettingsList(MisBaseViewObj.getPredictionSettingsViewObjects(),15);
      
    treeView1.setSettingsList(MisBaseViewObj.getAggregateValuesViewObjects(),22);
    treeView1.setSettingsList(MisBaseViewObj.getCalculateValuesViewObjects(),23);
    treeView1.setSettingsList(MisBaseViewObj.getCleanupDataSourcesViewObjects(),24);
    treeView1.setSettingsList(MisBaseViewObj.getConvertToLowercaseOrUppercaseViewObjects(),25);
    treeView1.setSettingsList(MisBaseViewObj.getCopyRecordsToFileViewObjects(),26);
    treeView1.setSettingsList(MisBaseViewObj.getDiscardRecordsWithMissingValuesViewObjects(),27);
    treeView1.setSettingsList(MisBaseViewObj.getDiscretizationIntoQuantilesViewObjects(),28);
    treeView1.setSettingsList(MisBaseViewObj.getDiscretizationUsingRangesViewObjects(),29);
    treeView1.setSettingsList(MisBaseViewObj.getEncodeMissingValuesViewObjects(),30);
    treeView1.setSettingsList(MisBaseViewObj.getEncodeNonvalidValuesViewObjects(),31);
    treeView1.setSettingsList(MisBaseViewObj.getFilterFieldsViewObjects(),32);
    treeView1.setSettingsList(MisBaseViewObj.getFilterRecordsViewObjects(),33);
    treeView1.setSettingsList(MisBaseViewObj.getFilterRecordsUsingAValueSetViewObjects(),34);
    treeView1.setSettingsList(MisBaseViewObj.getGetRandomSampleViewObjects(),35);
    treeView1.setSettingsList(MisBaseViewObj.getGroupRecordsViewObjects(),36);
    treeView1.setSettingsList(MisBaseViewObj.getJoinDataSourcesViewObjects(),37);
    treeView1.setSettingsList(MisBaseViewObj.getMapValuesViewObjects(),38);
    treeView1.setSettingsList(MisBaseViewObj.getPivotFieldsToRecordsViewObjects(),39);
    treeView1.setSettingsList(MisBaseViewObj.getRunSqlViewObjects(),40);
    treeView1.setSettingsList(MisBaseViewObj.getDescQuantSampleSettingsViewObjects(),52);
    treeView1.setSettingsList(MisBaseViewObj.getStatCorrMatricesViewObjects(),50);
    treeView1.setSettingsList(MisBaseViewObj.getStatCrossCorrelationViewObjects(),51);
    treeView1.setSettingsList(MisBaseViewObj.getStatFactorAnalysisViewObjects(),53);
    treeView1.setSettingsList(MisBaseViewObj.getStatLinearRegressionViewObjects(),54);
    treeView1.setSettingsList(MisBaseViewObj.getStatPrinComAnalysisViewObjects(),55);
    treeView1.setSettingsList(MisBaseViewObj.getStatUnivariateCurveViewObjects(),56);

    // Initial focus before any container has been clicked.
    focusContainer = contentsContainer;

    // A single listener instance of each kind serves all three components, because they all share
    // drag state through the owner.
    mouseEvents myMouseEvents = new mouseEvents(this);
    this.addMouseListener(myMouseEvents);
    contentsContainer.addMouseListener(myMouseEvents);
    sequenceContainer.addMouseListener(myMouseEvents);
    mouseMotionEvents myMouseMotionEvents = new mouseMotionEvents(this);
    this.addMouseMotionListener(myMouseMotionEvents);
    contentsContainer.addMouseMotionListener(myMouseMotionEvents);
    sequenceContainer.addMouseMotionListener(myMouseMotionEvents);

    // panelManager must be set before getViewData, which passes it to each wrapped settings view.
    panelManager = ivViewObj.panelManager;
    panelManager.addMiningBaseObserver(treeView1);

    // Fills sequenceContainer from the view's stored elements; it must run after the container
    // exists.
    getViewData();
    
    // Restores the cursors set to wait earlier.
    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    contentsContainer.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    sequenceContainer.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
  }


  /**
   * Wraps each stored IdmSeqElement's settings object as a settings view and copies its
   * ivEnableForStart flag into the view's enabled state. Elements whose wrap returns null are
   * skipped, so they are dropped at the next updateViewData. Always returns true.
   */
  public boolean getViewData()
  {
    Vector                    tmpSettingsVector = new Vector();
    IdmSeqElement             ivSeqElemTmpVar;
    IDMGSettingsView          ivSettingsViewObj;

    // Each element must be an IdmSeqElement, or the cast in the loop throws.
    Enumeration ivSeqElems = ivViewObj.ivSeqElements.elements();

    while (ivSeqElems.hasMoreElements())
    {
      ivSeqElemTmpVar = (IdmSeqElement)ivSeqElems.nextElement();
      ivSettingsViewObj = IDMGSettingsView.wrapSettings(ivSeqElemTmpVar.ivSettingsObject);
      if (ivSettingsViewObj != null)
      {
        ivSettingsViewObj.setEnabled(ivSeqElemTmpVar.ivEnableForStart);
        ivSettingsViewObj.setPanelManager(panelManager);
        tmpSettingsVector.addElement(ivSettingsViewObj);
      }
    }
    // Replaces the container contents and keeps the stored order.
    sequenceContainer.setContents(tmpSettingsVector);
    
    return true;
  }

  /**
   * The reverse of getViewData: it builds a fresh IdmSeqElement for each container item, in
   * container order, and replaces the view's vector rather than editing it. Always returns true.
   */
  public boolean updateViewData()
  {
    Vector                    resultVector      = new Vector();
    IdmSeqElement             ivSeqElemTmpVar;
    IDMGSettingsView          ivSettingsViewObj;
    Vector                    sequenceContainerContents = sequenceContainer.getContents();


    for (int i = 0; i < sequenceContainerContents.size(); i++)
    {
      ivSeqElemTmpVar = new IdmSeqElement();
      ivSettingsViewObj = (IDMGSettingsView)sequenceContainerContents.elementAt(i);
      // Each item must be an IDMGSettingsView whose proxy is an IDMSettings, or a cast throws.
      ivSeqElemTmpVar.ivSettingsObject = (IDMSettings)ivSettingsViewObj.proxy;
      ivSeqElemTmpVar.ivEnableForStart = ivSettingsViewObj.isEnabled();
      resultVector.addElement(ivSeqElemTmpVar);
    }
    ivViewObj.ivSeqElements = resultVector;
    
    return true;
  }

  /**
   * For an empty sequence it shows info dialog 8303 with message 6383 as its parameter. It returns
   * no status, so the dialog is its only effect.
   */
  public void validatePanel()
  {
    if (sequenceContainer.getContents().size() == 0)
    {
      Object params[] = {Idmg.getMsg(6383)};
      // panelManager must be a Frame for this cast to succeed.
      IDMGException.displayInfoDialog((Frame)panelManager, Idmg.getMsg(8303,params),8303);
      return;
    }
  }


  /**
   * Both branches enable button 0, so the result is the same whatever the sequence size.
   */
  protected void chkOkForNext()
  {

    if (sequenceContainer.getContents().size() == 0)
    {
      panelManager.setButtonState(0, true);
      return;
    }
    else
    {
      panelManager.setButtonState(0, true);
      return;
    }
  }

  /**
   * Named commands are matched first. Only when none matches are the toolbar buttons checked by
   * source, and anything else rechecks button state.
   */
  public void actionPerformed(ActionEvent e)
  {
    String cmd;
    int    index;
    int    topRowInListView;

    Object source = e.getSource();
    cmd = e.getActionCommand();
    // A null command becomes the empty string so the equals chain cannot throw; it then falls
    // through to the source checks.
    if (cmd == null)
    {
      cmd = "";
    }

    if (cmd.equals("enable"))
    {
      // The top row is saved so the view can scroll back after the rebuild. A selected node must
      // exist and be an IDMGSettingsView.
      topRowInListView = sequenceContainer.getTopRowInListView();
      ((IDMGSettingsView)sequenceContainer.getSelectedNode()).setEnabled(true);
      sequenceContainer.validate();
      // setSupressListViewRedraw returns the previous flag, which is restored afterwards so an
      // outer caller's setting survives.
      boolean oldSuppressListViewRedrawFlag = sequenceContainer.setSupressListViewRedraw(true);
      sequenceContainer.updateContainer();
      sequenceContainer.setSupressListViewRedraw(oldSuppressListViewRedrawFlag);
      sequenceContainer.scrollRowToTop(topRowInListView);
    }
    else if (cmd.equals("disable"))
    {
      topRowInListView = sequenceContainer.getTopRowInListView();
      ((IDMGSettingsView)sequenceContainer.getSelectedNode()).setEnabled(false);
      boolean oldSuppressListViewRedrawFlag = sequenceContainer.setSupressListViewRedraw(true);
      sequenceContainer.validate();
      sequenceContainer.updateContainer();
      sequenceContainer.setSupressListViewRedraw(oldSuppressListViewRedrawFlag);
      sequenceContainer.scrollRowToTop(topRowInListView);
    }
    else if (cmd.equals("remove"))
    {
      // The selected index is taken before removal, because removing the item changes the
      // selection.
      index            = sequenceContainer.getSelectedIndex();
      topRowInListView = sequenceContainer.getTopRowInListView();
      boolean oldSuppressListViewRedrawFlag = sequenceContainer.setSupressListViewRedraw(true);
      sequenceContainer.removeViewItem((IDMGBaseView)sequenceContainer.getSelectedNode());
      sequenceContainer.validate();
      // If the removed row was the top row, scrolling moves up one row, clamped at 0. Removing row
      // 3 while it is on top scrolls to row 2, and removing row 0 on top gives -1, clamped to 0.
      if (topRowInListView == index)
      {
        if (--topRowInListView < 0)
        {
          topRowInListView = 0;
        }
      }
      sequenceContainer.updateContainer();
      sequenceContainer.setSupressListViewRedraw(oldSuppressListViewRedrawFlag);
      sequenceContainer.scrollRowToTop(topRowInListView);
    }
    else if (cmd.equals("workspaceLargeIconView"))
    {
      // Commands starting with workspace act on sequenceContainer; those starting with contents
      // act on contentsContainer.
      sequenceContainer.setLargeIconView();
    }
    else if (cmd.equals("workspaceSmallIconView"))
    {
      sequenceContainer.setSmallIconView();
    }
    else if (cmd.equals("workspaceDetailsView"))
    {
      sequenceContainer.setDetailsView();
    }
    else if (cmd.equals("workspaceListView"))
    {
      sequenceContainer.setListView();
    }
    else if (cmd.equals("contentsLargeIconView"))
    {
      contentsContainer.setLargeIconView();
    }
    else if (cmd.equals("contentsSmallIconView"))
    {
      contentsContainer.setSmallIconView();
    }
    else if (cmd.equals("contentsDetailsView"))
    {
      contentsContainer.setDetailsView();
    }
    else if (cmd.equals("contentsListView"))
    {
      contentsContainer.setListView();
    }
    else if (source==imageButton1)
    {
      // Each toolbar button opens a different task guide for the current mining base.
      CreateMiningAlg_Action(e);
    }
    else if (source==imageButton2)
    {
      CreateProcessing_Action(e);
    }
    else if (source==imageButton3)
    {
      CreateSequence_Action(e);
    }
    else if (source==imageButton4)
    {
      CreateStatistics_Action(e);
    }
    else
    {
      // Any other event just re-evaluates button 0.
      chkOkForNext();
    }
    return;
  }

  /**
   * All four Create actions follow the same steps: wait cursor, task guide for the current
   * observable mining base, registration in the main frame's window list, show, default cursor.
   */
  void CreateStatistics_Action(ActionEvent event)
  {
    setCursor(new Cursor(Cursor.WAIT_CURSOR));
    IDMGBaseTaskGuide Stat = IDMGStatisticsSettingsView.getTaskGuide(Idmg.getCurrentObservableMiningBase());
    addToWindowList(Stat, Stat.getTitle());
    Stat.show();
    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
  }

  /**
   * Same steps as CreateStatistics_Action, using the sequence task guide.
   */
  void CreateSequence_Action(ActionEvent event)
  {
    setCursor(new Cursor(Cursor.WAIT_CURSOR));
    IDMGBaseTaskGuide Sequence = IDMGSequenceView.getTaskGuide(Idmg.getCurrentObservableMiningBase());
    addToWindowList(Sequence, Sequence.getTitle());
    Sequence.show();
    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
  }

  /**
   * Same steps, using the processing task guide.
   */
  void CreateProcessing_Action(ActionEvent event)
  {
    setCursor(new Cursor(Cursor.WAIT_CURSOR));
    IDMGBaseTaskGuide Processing = IDMGProcessingSettingsView.getTaskGuide(Idmg.getCurrentObservableMiningBase());
    addToWindowList(Processing, Processing.getTitle());
    Processing.show();
    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
  }

  /**
   * Same steps, using the mining task guide.
   */
  void CreateMiningAlg_Action(ActionEvent event)
  {
    setCursor(new Cursor(Cursor.WAIT_CURSOR));
    IDMGBaseTaskGuide Mining = IDMGMiningView.getTaskGuide(Idmg.getCurrentObservableMiningBase());
    addToWindowList(Mining, Mining.getTitle());
    Mining.show();
    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
  }

  /**
   * Utility method to add a window to the main frame's window list.
   */
  void addToWindowList(Window guide, String Title)
  {
    // The guide is registered only when the application frame is an IDMGMainPanel; otherwise it is
    // still shown but not listed.
    Frame frame = Idmg.getAppFrame();
    if (frame instanceof IDMGMainPanel)
    {
      ((IDMGMainPanel)frame).addToWindowList(guide, Title);
    }
  }

  /**
   * Fixed help page name for the text pane.
   */
  public String getHTMLTextURL()
  {
    return (new String("idmgs001.htm"));
  }

  /**
   * Fixed help page name.
   */
  public String getHTMLHelpURL()
  {
    return (new String("idmes001.htm"));
  }

  /**
   * Fixed help page name used for F1.
   */
  public String getHTMLHelpF1URL()
  {
    return (new String("idmvs001.htm"));
  }

  /**
   * Uses message 6311, the same text getTabLabel returns.
   */
  public String getGroupBoxLabel()
  {
    return (new String(Idmg.getMsg(6311)));
  }

  /**
   * Uses message 6592 for the title.
   */
  public String getTitleText()
  {
    return (new String(Idmg.getMsg(6592)));
  }

  /**
   * Static, so it can be called without a panel; it returns the same message as getGroupBoxLabel.
   */
  public static String getTabLabel()
  {
    return (new String(Idmg.getMsg(6311)));
  }
}

import java.awt.Checkbox;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Image;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyVetoException;
import java.util.Vector;

import symantec.itools.awt.MultiList;

/**
 *	This panel is the "center" panel for summary information in the
 *	Statistics dialogs.
 */
public class IDMGStatisticsSummaryPanel extends IDMGBaseSubPanel implements ActionListener {

	public IDMGSettingsView ivViewObj;

	Checkbox xCb_RunImmediate;
	IDMGExpandableMultiList xLs_Summary;
	Label xLb_Summary;
	IDMGHtmlTextPanel htmlPanel;
	IDMGSummaryCanvas graphicSummary;

	/**
	 * Handles the "print", "copy" and "selectAll" commands; any other command is ignored.
	 */
	public
	void actionPerformed (ActionEvent ev) {
		String com = ev.getActionCommand();
		// A null action command is mapped to an empty string so the equals checks below cannot
		// throw and simply match nothing.
		if (com == null) com = "";
		if (com.equals("print")) {
			System.out.println("Print Action");
		} else if (com.equals("copy")) {
			System.out.println("Copy Action");
		} else if (com.equals("selectAll")) {
			System.out.println("Select All Action");
		}
	}

	/**
	 *	Mouse listener for the panel and the summary multi-list.
	 */
	static class mouseEvents extends MouseAdapter {
		private IDMGStatisticsSummaryPanel panel;

		public void mousePressed(MouseEvent me) {
			// Only events whose source is the summary list are examined; popup triggers return
			// early, and other presses have no effect.
			if (me.getSource() == panel.xLs_Summary) {
				if (me.isPopupTrigger()) {
					return;
				}
			}
		}

		public void mouseReleased(MouseEvent me) {
			if (me.getSource() == panel.xLs_Summary) {
				if (me.isPopupTrigger()) {
					return;
				}
			}
		}

		mouseEvents(IDMGStatisticsSummaryPanel panel) {
			this.panel = panel;
		}
	}

	/**
	 *	<BR><BR><B>Note:</B> Function can be overwritten for general
	 *	information not handled by this base class.
	 */
	public String getGroupBoxLabel() {
		return Idmg.getMsg(6412);
	}

	/**
	 *	Returns the tab label to be used for this panel.
	 */
	public static String getTabLabel() {
		return Idmg.getMsg(6412);
	}

	/**
	 *	Returns the HTML text page shown for this notebook type.
	 */
	public String getHTMLTextURL() {
		// All seven known view types (50 to 56) share one text page; any other type returns an
		// empty string.
		String str = new String("");
		switch (ivViewObj.getType()) {
			case 50:
				str = "idmga00u.htm";
				break;
			case 51:
				str = "idmga00u.htm";
				break;
			case 52:
				str = "idmga00u.htm";
				break;
			case 53:
				str = "idmga00u.htm";
				break;
			case 54:
				str = "idmga00u.htm";
				break;
			case 55:
				str = "idmga00u.htm";
				break;
			case 56:
				str = "idmga00u.htm";
				break;
		}
		return str;
	}

	/**
	 *	<BR><BR><B>Note:</B> Function can be overwritten.
	 */
	public String getHTMLHelpURL() {
		// Each view type from 50 to 56 maps to its own help page; an unknown type returns an empty
		// string.
		String str = new String("");
		switch (ivViewObj.getType()) {
			case 50:
				str = "idmea01u.htm";
				break;
			case 51:
				str = "idmea02u.htm";
				break;
			case 52:
				str = "idmea07u.htm";
				break;
			case 53:
				str = "idmea03u.htm";
				break;
			case 54:
				str = "idmea05u.htm";
				break;
			case 55:
				str = "idmea06u.htm";
				break;
			case 56:
				str = "idmea04u.htm";
				break;
		}
		return str;
	}
    
	/** <BR><BR><B>Note:</B> Function can be overwritten
	  */
	public String getHTMLHelpF1URL() {
		String str = new String("");
		switch (ivViewObj.getType()) {
		case 50:
			str = "idmvc00u.htm";
			break;
		case 51:
			str = "idmvc00u.htm";
			break;
		case 52:
			str = "idmvc00u.htm";
			break;
		case 53:
			str = "idmvc00u.htm";
			break;
		case 54:
			str = "idmvc00u.htm";
			break;
		case 55:
			str = "idmvc00u.htm";
			break;
		case 56:
			str = "idmvc00u.htm";
			break;
		}
		return str;
	}

	/**
	 *	<BR><BR><B>Note:</B> Function can be overwritten for general
	 *	information not handled by this base class.
	 */
	public String getTitleText() {
		// Title message ids depend on the view type; unknown types yield an empty title.
		String str = new String("");
		switch (ivViewObj.getType()) {
			case 50:
				str = Idmg.getMsg(6403);
				break;
			case 51:
				str = Idmg.getMsg(6568);
				break;
			case 52:
				str = Idmg.getMsg(6407);
				break;
			case 53:
				str = Idmg.getMsg(6404);
				break;
			case 54:
				str = Idmg.getMsg(6405);
				break;
			case 55:
				str = Idmg.getMsg(6406);
				break;
			case 56:
				str = Idmg.getMsg(6408);
				break;
		}
		return str;
	}

	/**
	 *	<BR><BR><B>Note:</B> Function should be overwritten.
	 */
	public boolean getViewData() {
		// Check to make sure the graph is shown (type 0)
		// Don't need to update in HTML Text mode
		if (ivViewObj.panelManager.getPanelManagerType() == IDMGPanelManager.NOTEBOOK) {
			// graphicSummary is only created when the panel manager type is not 1, so this guard
			// also keeps the null canvas from being used in HTML mode.
			Vector graphicItems = new Vector();
			ivViewObj.getGraphicSummaryInfo(graphicItems);
			graphicSummary.setContents(graphicItems);
		}

		Vector propertyStrings  = new Vector();
		Vector propertyValues   = new Vector();
		ivViewObj.getTextSummaryInfo(propertyStrings, propertyValues);
		// Rows are driven by the number of property names; propertyValues must hold at least as
		// many entries or elementAt throws.
		int numElements = propertyStrings.size();
		int numValues   = propertyValues.size();
		int k;
		for (k=0; k<numElements; k++) {
			((MultiList)xLs_Summary).addTextCell(k, 0, (String)propertyStrings.elementAt(k));
			((MultiList)xLs_Summary).addTextCell(k, 1, (String)propertyValues.elementAt(k));
		}
		int width;
		FontMetrics fm = this.getFontMetrics(Idmg.getDefaultFont());
		// Base width scales 250 pixels for a 15 pixel font, so a 20 pixel font height gives
		// 250*20/15 = 333.
		width = 250*fm.getHeight()/15;
		for (k=0; k<numElements; k++) {
			// The value column widens to fit the longest value plus 40 pixels of padding, never
			// narrower than the scaled base.
			width = Math.max(width, fm.stringWidth((String)propertyValues.elementAt(k)) + 40);
		}
		String[] colWidths = new String[2];
		// First column width, scaled by the font height
		colWidths[0] =
		    new Integer(250*fm.getHeight()/15).toString();
		// Column widths are passed as decimal strings, for example "333" and "410".
		colWidths[1] = new Integer(width).toString();
		xLs_Summary.setColumnSizes(colWidths);

		// The checkbox is reloaded from the view, overriding the preference set in the
		// constructor.
		xCb_RunImmediate.setState(ivViewObj.ivRunImmediate);
		return true;
	}

	/**
	 *	<BR><BR><B>Note:</B> Function should be overwritten.
	 */
	public boolean updateViewData() {
		// Copies the checkbox back into the view; the reverse of the last step of getViewData.
		ivViewObj.ivRunImmediate = xCb_RunImmediate.getState();
		return true;
	}

	/**
	 *	This panel always shows a graphic.
	 */
	public boolean isGraphic() {
		return true;
	}

	/**
	 *	Returns the graphic shown for this panel.
	 *
	 *	<BR><BR><B>Note:</B> Function can be overwritten.
	 */
	public Image getPanelGraphic() {
		return (Image)Idmg.imagesList.getObject("StatisticsSummaryGraphic");
	}

	IDMGStatisticsSummaryPanel(IDMGBaseView vo) {
		// The view passed in must be an IDMGSettingsView or this cast throws ClassCastException.
		ivViewObj = (IDMGSettingsView)vo;
		IDMGResizeLayout rl = new IDMGResizeLayout();
		setLayout(rl);
		setBackground(new Color(0xc0c0c0));
		
		xCb_RunImmediate = new Checkbox(Idmg.getMsg(6362));
		xCb_RunImmediate.setBounds(5, 372, 533, 25);
		// Starts from the user preference; getViewData later replaces it with the view's own
		// value.
		xCb_RunImmediate.setState(Idmg.preferences.runSettingsImmediately);
		this.add(xCb_RunImmediate);

		xLs_Summary = new IDMGExpandableMultiList();
		String[] headings = new String[2];
		headings[0] = new String(Idmg.getMsg(8154));
		headings[1] = new String(Idmg.getMsg(6454));
		xLs_Summary.setHeadings(headings);
		xLs_Summary.setBounds(7, 230, 530, 140);
		// Sorting is turned off so the row order stays as supplied by getTextSummaryInfo; a veto
		// is ignored.
		try {((MultiList)xLs_Summary).setAllowSorting(false);} catch (PropertyVetoException pve) {};
		this.add(xLs_Summary);

		xLb_Summary = new Label(Idmg.getMsg(6412));
		xLb_Summary.setBounds(7, 205, 530, 23);
		this.add(xLb_Summary);

		// Type 1 shows HTML text, otherwise the graphical summary is shown
		if (ivViewObj.panelManager.getPanelManagerType() == IDMGPanelManager.TASKGUIDE) {
			htmlPanel = new IDMGHtmlTextPanel(getHTMLTextURL());
			htmlPanel.setBounds(5, 5, 530, 200);
			this.add(htmlPanel);
		} else {
			graphicSummary = new IDMGSummaryCanvas();
			graphicSummary.setBounds(5, 5, 530, 200);
			this.add(graphicSummary);
			// In graphic mode the run-immediately option is forced off and hidden, so
			// updateViewData always stores false unless getViewData sets it again.
			xCb_RunImmediate.setState(false);
			xCb_RunImmediate.setVisible(false);
		}

		// Layout panels
		if (ivViewObj.panelManager.getPanelManagerType() == IDMGPanelManager.TASKGUIDE) {
			// The top component takes the upper half of the panel; the label, list and checkbox
			// are laid out from the midpoint down.
			rl.add(htmlPanel,
					  0.0,  // x coordinate of left edge as a fraction of the width of the parent
					  0.0,  // y coordinate of top edge as a fraction of the height of the parent 
					  1.0,  // right edge of control relative to width of parent
					  0.5); // bottom edge of control relative to height of parent 
		} else {
			rl.add(graphicSummary,
					  0.0,  // x coordinate of left edge as a fraction of the width of the parent
					  0.0,  // y coordinate of top edge as a fraction of the height of the parent 
					  1.0,  // right edge of control relative to width of parent
					  0.5); // bottom edge of control relative to height of parent 
		}
		rl.add(xLb_Summary,
				  0.0,  // x coordinate of left edge as a fraction of the width of the parent
				  0.5,  // y coordinate of top edge as a fraction of the height of the parent 
				  1.0,  // right edge of control relative to width of parent
				  0.0); // bottom edge of control relative to height of parent 
		rl.add(xLs_Summary,
				  0.0,  // x coordinate of left edge as a fraction of the width of the parent
				  0.5,  // y coordinate of top edge as a fraction of the height of the parent 
				  1.0,  // right edge of control relative to width of parent
				  0.5); // bottom edge of control relative to height of parent 
		rl.add(xCb_RunImmediate,
				  0.0,  // x coordinate of left edge as a fraction of the width of the parent
				  1.0,  // y coordinate of top edge as a fraction of the height of the parent 
				  1.0,  // right edge of control relative to width of parent
				  0.0); // bottom edge of control relative to height of parent 

		mouseEvents splm = new mouseEvents(this); // panel ListenerModel
		this.addMouseListener(splm);
		xLs_Summary.addMouseListener(splm);
		// Data is loaded only after all components exist, since getViewData touches the list,
		// canvas and checkbox.
		if (!Idmg.NOAPI) getViewData();
	}

}

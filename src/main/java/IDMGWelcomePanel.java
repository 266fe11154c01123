/*
 * Builds a welcome sub-panel whose title, picture, body HTML page and help page are all chosen by
 * the owning view's numeric type. The constructor records that type and fills the panel with an
 * HTML scroll view loaded from the page getHTMLTextURL picks. The title and graphic methods ask
 * the view for its type each time, while the two URL methods use the type stored at construction.
 * Button 0 of the panel manager is enabled both when a manager is attached and whenever
 * getViewData is called.
 */
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Image;

public class IDMGWelcomePanel extends IDMGBaseSubPanel
{
	/**
	 * View type copied from the view in the one-argument constructor; the URL methods switch on
	 * it, and the no-argument constructor leaves it at 0.
	 */
	private int viewType;
	
	public String getGroupBoxLabel()
	{
		return Idmg.getMsg(6462);
	}

	public String getTitleText()
    {
		// Starts from the default message, which is kept for any type not listed below, such as 10
		// or 22, even though those types get their own graphic and pages.
		String paneTitle = new String(Idmg.getMsg(8221));
		switch(ivViewObj.getType())
		{
			case 2:					paneTitle = Idmg.getMsg(8297);	break;
			case 0:					paneTitle = Idmg.getMsg(6102);	break;
			case 1:					paneTitle = Idmg.getMsg(8296);	break;
			case 3:					paneTitle = Idmg.getMsg(8298);	break;
			case 4:					paneTitle = Idmg.getMsg(8299);	break;
			case 6:					paneTitle = Idmg.getMsg(8300);	break;
			case 7:					paneTitle = Idmg.getMsg(8301);	break;
			case 8:					paneTitle = Idmg.getMsg(6415);	break;
			case 9:					paneTitle = Idmg.getMsg(6457);	break;
		}
		
		System.out.println("IDMGWelcomePanel::getTitle = " + paneTitle);
		return paneTitle;
    }

	public boolean isGraphic()
	{
		return true;
	}

    public Image getPanelGraphic()
	{
		// Summary graphic is the fallback when the type matches no case; several ranges of types
		// share one welcome graphic.
		Image paneGraphic = (Image) Idmg.imagesList.getObject("DataSummaryGraphic");
		switch(ivViewObj.getType())
		{
			case 2:
			case 10:
			case 11:
			case 12:
			case 13:
			case 14:
			case 15:			paneGraphic = (Image) Idmg.imagesList.getObject("MiningWelcomeGraphic");	break;
			case 0:					paneGraphic = (Image) Idmg.imagesList.getObject("DataWelcomeGraphic");	break;
			case 1:					paneGraphic = (Image) Idmg.imagesList.getObject("DiscretizationWelcomeGraphic");	break;
			case 3:					paneGraphic = (Image) Idmg.imagesList.getObject("NameMappingWelcomeGraphic");	break;
			case 4:
			case 22:
			case 23:
			case 24:
			case 25:
			case 26:
			case 27:
			case 28:
			case 29:
			case 30:
			case 31:
			case 32:
			case 33:
			case 34:
			case 35:
			case 36:
			case 37:
			case 38:
			case 39:
			case 40:			paneGraphic = (Image) Idmg.imagesList.getObject("ProcessingWelcomeGraphic");	break;
			case 6:					paneGraphic = (Image) Idmg.imagesList.getObject("SequencesWelcomeGraphic");	break;
			case 7:
			case 50:
			case 51:
			case 52:
			case 53:
			case 54:
			case 55:
			case 56:			paneGraphic = (Image) Idmg.imagesList.getObject("StatisticsWelcomeGraphic");	break;
			case 8:					paneGraphic = (Image) Idmg.imagesList.getObject("TaxonomyWelcomeGraphic");	break;
			case 9:					paneGraphic = (Image) Idmg.imagesList.getObject("ValueMappingWelcomeGraphic");	break;
		}
		
		return paneGraphic;
	}
	
	
    IDMGWelcomePanel(IDMGBaseView obj)
	{
		super(obj);
		// Must be set before the HTML panel is built on the next lines, because getHTMLTextURL
		// switches on this field.
		viewType = obj.getType();
		setLayout(new BorderLayout(0, 0));
		Component view = new IDMGHtmlScrollTextPanel(getHTMLTextURL());
		// Fixed starting size; BorderLayout resizes the centre component whenever the panel is
		// laid out.
		view.setBounds(0, 0, 540, 400);
		add("Center", view);
	}

	public boolean getViewData()
	{
	    if(panelManager != null)
	    {
	        // Re-enables button 0 each time data is requested, so returning to this page keeps it
	        // available; with no manager attached it only returns true.
	        panelManager.setButtonState(0, true);
	    }
		return true;
	}

	public void setPanelManager(IDMGPanelManager panelManager)
	{
		this.panelManager = panelManager;
		// Needs a non-null manager, since button 0 is enabled straight away.
		this.panelManager.setButtonState(0, true);
	}

	IDMGWelcomePanel()
	{
		setLayout(new BorderLayout(0, 0));
		Component view = new IDMGHtmlTextPanel("BadURL");
		// Bounds come from the panel's current size less a 10-pixel margin on each side, before
		// the panel has been laid out.
		view.setBounds(10, 10, getSize().width - 20, getSize().height - 20);
		add("Center", view);
	}
	
	public String getHTMLTextURL()
	{
		// The switch below sets a value in every branch, including default, so this initial value
		// is never returned.
		String htmlLocationText = new String("");

		switch(viewType)
		{
			case 2:
			case 10:
			case 11:
			case 12:
			case 13:
			case 14:
			case 15:
				htmlLocationText = "idmgm00w.htm";
				break;
			case 0:					htmlLocationText = "idmgd00w.htm";	break;
			case 1:					htmlLocationText = "idmgi00w.htm";	break;
			case 3:					htmlLocationText = "idmgn00w.htm";	break;
			case 4:
			case 22:
			case 23:
			case 24:
			case 25:
			case 26:
			case 27:
			case 28:
			case 29:
			case 30:
			case 31:
			case 32:
			case 33:
			case 34:
			case 35:
			case 36:
			case 37:
			case 38:
			case 39:
			case 40:		htmlLocationText = "idmgp00w.htm";	break;
			case 6:					htmlLocationText = "idmgs00w.htm";	break;
			case 7:
			case 50:
			case 51:
			case 52:
			case 53:
			case 54:
			case 55:
			case 56:				htmlLocationText = "idmga00w.htm";	break;
			case 8:					htmlLocationText = "idmgt00w.htm";	break;
			case 9:					htmlLocationText = "idmgv00w.htm";	break;
			// Unlisted types yield "BadURL", the same name the no-argument constructor loads.
			default:	htmlLocationText = "BadURL";
		}
		
		return htmlLocationText;
	}

	public String getHTMLHelpURL()
	{
		// The help page follows the same type grouping as getHTMLTextURL, with a parallel set of
		// file names.
		String htmlLocationText = new String("");

		switch(viewType)
		{
			case 2:
			case 10:
			case 11:
			case 12:
			case 13:
			case 14:
			case 15:
				htmlLocationText = "idmem00w.htm";	break;
			case 0:					htmlLocationText = "idmed00w.htm";	break;
			case 1:					htmlLocationText = "idmei00w.htm";	break;
			case 3:					htmlLocationText = "idmen00w.htm";	break;
			case 4:
			case 22:
			case 23:
			case 24:
			case 25:
			case 26:
			case 27:
			case 28:
			case 29:
			case 30:
			case 31:
			case 32:
			case 33:
			case 34:
			case 35:
			case 36:
			case 37:
			case 38:
			case 39:
			case 40:		htmlLocationText = "idmep00w.htm";	break;
			case 6:					htmlLocationText = "idmes00w.htm";	break;
			case 7:
			case 50:
			case 51:
			case 52:
			case 53:
			case 54:
			case 55:
			case 56:				htmlLocationText = "idmea00w.htm";	break;
			case 8:					htmlLocationText = "idmet00w.htm";	break;
			case 9:					htmlLocationText = "idmev00w.htm";	break;
			default:	htmlLocationText = "BadURL";
		}

		return htmlLocationText;
	}

	public String getHTMLHelpF1URL()
	{
		// F1 help shows the same page as the ordinary help link.
		return getHTMLHelpURL();
	}
	
}

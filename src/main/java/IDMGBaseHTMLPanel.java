import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Panel;
import java.beans.PropertyVetoException;

import symantec.itools.awt.BorderPanel;
import symantec.itools.multimedia.ImageViewer;

/**
 * This class gathers together the HTML and graphic panels used to show
 * introductory information on the selected option.
 *
 * @see	IDMGBaseSubPanel
 *
 */

class IDMGBaseHTMLPanel extends Panel
{

	/**
	 * Construction for the HTML and graphics panel.  This method handles the
	 * initial setup (namely, placing it and getting the border lines up).
	 *
	 * <br>In-parms:		Frame theFrame (unused)
	 *
	 * <br>Returns:		nothing
	 *
	 * <br>Creates:		The two nested BorderPanels and then the HTML and graphic panels
	 *
	 **/

	IDMGBaseHTMLPanel( Frame theFrame )
	{
		setLayout( new BorderLayout(0,0) );
		resize( 736, 443 );
		setBackground( new Color(12632256) );

		try
		{
			// First create the containing border panel, which is responsible for
			// the drawing of the actual box

			borderPanel1 = new BorderPanel();
			borderPanel1.setLayout( new BorderLayout(0,0) );
			borderPanel1.setBounds(0,0,736,443);
			borderPanel1.setLabel( Idmg.getMsg(6475) );
			borderPanel1.setAlignStyle( 0 );
			borderPanel1.setBorderColor( new Color(8421504) );
			add("Center", borderPanel1);

			// Secondly set up the inside border panel which contains the HTML view
			// and the graphic view

			borderPanel2 = new BorderPanel();
			borderPanel2.setLayout( new CardLayout() );
			borderPanel2.setBounds(0,0,175,402);
			borderPanel2.setBackground( new Color(12632256) );
			// The bevel style depends on the platform: 0 on OS/2, 3 elsewhere.
			if (System.getProperties().getProperty("os.name").equals("OS/2"))
				borderPanel2.setBevelStyle( 0 );
			else
				borderPanel2.setBevelStyle( 3 );
			borderPanel2.setPadding(0,0,0,5);
			borderPanel2.setIPadBottom( 1 );
			borderPanel2.setIPadTop( 1 );
			borderPanel2.setIPadSides( 1 );

			borderPanel1.add("West", borderPanel2);

			// Create the HTML view panel and add it to the card layout

			HTMLText  = new IDMGHtmlScrollTextPanel();
			borderPanel2.add(HTMLText, "text");

			// Create the graphic panel and add it to the card layout

			graphicPanel = new IDMGImageViewer((Image)Idmg.imagesList.getObject("DataSummaryGraphic"));
			borderPanel2.add(graphicPanel, "graphics");
		}
		catch( PropertyVetoException property )
		{
		}
	}

	/**
	 * Sets the label, or title, on the Border Panel that surrounds the HTML view and graphic view panels.
	 *
	 * <br>In-parms:		String title
	 *			The string to be displayed as the border title.
	 *
	 * <br>Modifies:		The borderPanel1 label
	 *
	 **/

	public void setBorderLabel( String title )
	{
		try
		{
			borderPanel1.setLabel(title);
		}
		catch( PropertyVetoException property )
		{
		}
	}

	/**
	 * Handles basic panel setup and determines whether to show the HTML or graphic view.
	 *
	 * <br>In-parms:		IDMGBaseSubPanel subPanel
	 *			The panel to be shown beside the HTML and graphics views.
	 *
	 * <br>Returns:		nothing
	 *
	 * <br>Modifies:		The method removes the old subpanel, loads the HTML or graphic view,
	 *			shows the matching card and adds the new subpanel in the 'Center' area.
	 *
	 **/

	public void setSubPanel( IDMGBaseSubPanel subPanel )
	{
		// A null subpanel is ignored and the current one stays in place.
		if( subPanel != null )
		{
			// First form internal representation

			IDMGBaseSubPanel oldSubPanel = this.subPanel;
			this.subPanel = subPanel;

			if( oldSubPanel != null )
			{
				// The old subpanel is removed before the new one is added, so the "Center" area
				// holds only one.
				borderPanel1.remove( oldSubPanel );
			}

			// Get and set the group box label

			setBorderLabel( subPanel.getGroupBoxLabel() );
			// The content is loaded before the card is switched, using this.subPanel, which has
			// already been set to the new panel.
			if( subPanel.isGraphic() )
				loadGraphic();
			else
				loadHTML();

			// On Windows the card panel is hidden while switching to the
			// HTML view and shown again afterwards.

			if( !subPanel.isGraphic() )
			{
				if( System.getProperty("os.name").length() > 7 &&
					System.getProperty("os.name").substring(0,7).equals("Windows") )
				{
					borderPanel2.hide();
				}
			}

			// Determine whether to show the HTML or graphic view card panel.
			// If we are switching between these two after their initial loading,
			// the appropriate card must be shown.

			if( subPanel.isGraphic() )
			{
				// The card is switched only when the view kind changes, or when nothing was shown
				// before.
				if( oldSubPanel == null || !oldSubPanel.isGraphic() )
					((CardLayout)borderPanel2.getLayout()).show(borderPanel2, "graphics");
			}
			else
			{
				if( oldSubPanel == null || oldSubPanel.isGraphic() )
					((CardLayout)borderPanel2.getLayout()).show(borderPanel2, "text");
			}

			if( !subPanel.isGraphic() )
			{
				if( System.getProperty("os.name").length() > 7 &&
					System.getProperty("os.name").substring(0,7).equals("Windows") )
				{
					borderPanel2.show();
				}
			}

			// The new subpanel is hidden while it is placed and laid out.

			subPanel.hide();

			// The subpanel goes to the right of the 175-pixel card area. The 196 and 41 subtracted
			// leave room for the border and the label, e.g. an outer width of 736 gives a width of
			// 540.
			subPanel.setBounds(175, 0, borderPanel1.getSize().width - 196, borderPanel1.getSize().height - 41);

			borderPanel1.add(subPanel, "Center", 0);
			subPanel.validate();
			subPanel.show();

			Idmg.adjustForNLS( subPanel );
		}
	}

	/**
	 * Tells the HTML panel to load up the URL that should be associated with it.
	 *
	 * <br>In-parms:		nothing
	 *
	 * <br>Returns:		nothing
	 * <br>Modifies:		The HTML view panel
	 *
	 **/

	public void loadHTML()
	{
		// Uses the current subpanel, so setSubPanel must have been called first.
		HTMLText.loadUrl( subPanel.getHTMLTextURL() );
	}

	/**
	 * Tells the graphic panel to load up the image that is associated with it.
	 *
	 * <br>In-parms:		nothing
	 *
	 * <br>Returns:		nothing
	 * <br>Modifies:		The graphic view panel
	 *
	 **/

	public void loadGraphic()
	{
		Image graphic = subPanel.getPanelGraphic();

		try
		{
			((ImageViewer)graphicPanel).setImage(graphic);
		}
		catch( PropertyVetoException property )
		{
		}
	}

	/**
	 * Returns the currently visible subpanel.
	 *
	 * <br>In-parms:		nothing
	 *
	 * <br>Returns:		The current subpanel
	 *
	 **/

	public IDMGBaseSubPanel getSubPanel()
	{
		return subPanel;
	}

	public void setCursor( Cursor mouse )
	{
		super.setCursor( mouse );
		// The cursor is passed on to the HTML view as well, so it shows the same cursor as the
		// rest of the panel.
		HTMLText.setCursor( mouse );
	}

	IDMGBaseSubPanel		subPanel;
	BorderPanel				borderPanel1;
	BorderPanel				borderPanel2;
	IDMGImageViewer			graphicPanel;
	IDMGHtmlScrollTextPanel	HTMLText;
}

/*
 * Builds a summary panel with three headed columns over a scrolling panel whose rows hold three
 * controls each. A resize listener keeps the control width in step with the scroll panel's width.
 * Rows come from getViewData, or four empty rows are added when Idmg.NOAPI is set.
 */
import java.awt.Dimension;
import java.awt.Label;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import symantec.itools.awt.BorderPanel;

public class IDMGDiscIntervalSummaryPanel extends IDMGBaseSubPanel {

    //GUI Components
    BorderPanel borderPanel1;
    Label label1;
    BorderPanel borderPanel2;
    Label label2;
    BorderPanel borderPanel3;
    Label label3;
    IDMGMultiControlScrollingPanel scrollPanel;

    //----------------------------------------------------------------
    //Constructors and Initialization
    //----------------------------------------------------------------
    IDMGDiscIntervalSummaryPanel(IDMGBaseView view) {
        super();

        // The absolute bounds give the starting geometry: three 172-pixel headings side by side,
        // 516 pixels in all, above a 540 by 360 scroll area.
        setLayout(null);
        try {
            borderPanel1 = new BorderPanel();
            borderPanel1.setLayout(new java.awt.BorderLayout(0, 0));
            borderPanel1.setBounds(0, 0, 172, 40);
            add(borderPanel1);
            borderPanel1.setPaddingTop(0);
            borderPanel1.setPaddingBottom(0);
            borderPanel1.setPaddingLeft(0);
            borderPanel1.setPaddingRight(0);
            label1 = new Label(Idmg.getMsg(6208));
            label1.setBounds(0, 0, 149, 23);
            borderPanel1.add("Center", label1);
            borderPanel2 = new BorderPanel();
            borderPanel2.setLayout(new java.awt.BorderLayout(0, 0));
            borderPanel2.setBounds(172, 0, 172, 40);
            add(borderPanel2);
            borderPanel2.setPaddingTop(0);
            borderPanel2.setPaddingBottom(0);
            borderPanel2.setPaddingLeft(0);
            borderPanel2.setPaddingRight(0);
            label2 = new Label(Idmg.getMsg(6178));
            label2.setBounds(0, 0, 150, 35);
            borderPanel2.add("Center", label2);
            borderPanel3 = new BorderPanel();
            borderPanel3.setLayout(new java.awt.BorderLayout(0, 0));
            borderPanel3.setBounds(344, 0, 172, 40);
            add(borderPanel3);
            borderPanel3.setPaddingTop(0);
            borderPanel3.setPaddingBottom(0);
            borderPanel3.setPaddingLeft(0);
            borderPanel3.setPaddingRight(0);
            label3 = new Label(Idmg.getMsg(6454));
            label3.setBounds(0, 0, 150, 35);
            borderPanel3.add("Center", label3);
            scrollPanel = new IDMGMultiControlScrollingPanel();
            scrollPanel.setControlSize(new Dimension(172, 30));
            // There are three entries, one for each heading column above.
            int[] rowDefinition = new int[3];
            rowDefinition[0] = 1;
            rowDefinition[1] = 1;
            rowDefinition[2] = 1;
            scrollPanel.setRowDefinition(rowDefinition);
            scrollPanel.setBounds(0, 40, 540, 360);
            add(scrollPanel);
        } catch (java.beans.PropertyVetoException e) {}

        // Every component created above is registered here as well, so a new component has to be
        // added in both places.
        IDMGResizeLayout layout = new IDMGResizeLayout();
        setLayout(layout);
        layout.add(borderPanel1, 0, 0, 0.3333333333333333, 0);
        layout.add(borderPanel2, 0.3333333333333333, 0, 0.3333333333333333, 0);
        layout.add(borderPanel3, 0.6666666666666666, 0, 0.3333333333333333, 0);
        layout.add(scrollPanel, 0, 0, 1, 1);

        // Spread the three columns over the panel width, less room for the scrollbar
        scrollPanel.addComponentListener(new ComponentAdapter() {
            public void componentResized(ComponentEvent e) {
                // Example: a 540-pixel-wide scroll panel gives (540 - 24) / 3 = 172, the width set
                // at construction. Integer division drops any remainder.
                scrollPanel.setControlSize(new Dimension((scrollPanel.getSize().width - 24) / 3, 30));
            }
        });

        // Without the API, four rows are added with no loaded data, so the layout still shows
        // something.
        if (!Idmg.NOAPI) {
            getViewData();
        } else {
            scrollPanel.addRow();
            scrollPanel.addRow();
            scrollPanel.addRow();
            scrollPanel.addRow();
        }
    }

    /**
     * getTabLabel is static and returns the same message, 6211, as getGroupBoxLabel, so it can be
     * read without an instance.
     */
    public String getHTMLTextURL() {
        return (new String("idmgi012.htm"));
    }

    public String getHTMLHelpURL() {
        return (new String("idmei012.htm"));
    }

    public String getHTMLHelpF1URL() {
        return (new String("idmvi012.htm"));
    }

    public String getGroupBoxLabel() {
        return ( Idmg.getMsg(6211));
    }

    public String getTitleText() {
        return ( Idmg.getMsg(6128));
    }

    public static String getTabLabel() {
        return( Idmg.getMsg(6211));
    }

}

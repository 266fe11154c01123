// Stand-in for the component library's toolbar panel (util.ToolBarPanel): a BorderPanel with a
// raised edge and no inner padding that holds the toolbar buttons; see stubs/README.md.
package symantec.itools.awt.util;

import java.beans.PropertyVetoException;

import symantec.itools.awt.BorderPanel;

public class ToolBarPanel extends BorderPanel
{
    public ToolBarPanel()
    {
        super(BEVEL_RAISED);
        setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 0, 0));
        try {
            // the buttons sit right inside the raised edge
            setIPadTop(0);
            setIPadSides(0);
            setIPadBottom(0);
        } catch (PropertyVetoException e) {
        }
    }
}

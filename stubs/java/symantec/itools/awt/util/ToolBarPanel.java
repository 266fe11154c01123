// Stand-in for the component library's toolbar panel (util.ToolBarPanel): a BorderPanel with a
// raised edge that holds the toolbar buttons; see stubs/README.md.
package symantec.itools.awt.util;

import symantec.itools.awt.BorderPanel;

public class ToolBarPanel extends BorderPanel
{
    public ToolBarPanel()
    {
        super(BEVEL_RAISED);
        setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 0, 0));
    }
}

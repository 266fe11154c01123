// Stand-in for the component library's toolbar spacer (util.ToolBarSpacer): an empty component
// that keeps a gap between toolbar buttons; see stubs/README.md.
package symantec.itools.awt.util;

import java.awt.Canvas;
import java.awt.Dimension;

public class ToolBarSpacer extends Canvas
{
    public ToolBarSpacer()
    {
    }

    public Dimension getPreferredSize() { return new Dimension(8, 8); }

    public Dimension getMinimumSize() { return getPreferredSize(); }
}

// Stand-in for the component library's tab panel (TabPanel): a BaseTabbedPanel whose tabs each show
// a component (tabs may share one); a click on a tab shows its page and fires the property change
// "TabIndexChanged". See stubs/README.md.
package symantec.itools.awt;

import java.awt.Component;
import java.util.Vector;

public class TabPanel extends BaseTabbedPanel
{
    Vector pages = new Vector();

    public TabPanel()
    {
    }

    /** Adds a tab with its page; the first tab becomes the current one. */
    public void addTabPanel(String label, boolean enabled, Component page)
    {
        pages.addElement(page);
        if (page.getParent() != this)
            add(page);
        addTab(label, enabled);
        showCurrent();
    }

    public void removeAllTabPanels()
    {
        pages.removeAllElements();
        removeAll();
        removeAllTabs();
    }

    public int getCurrentPanelNdx() { return currentTab; }

    /** Shows tab i without firing the tab change event. */
    public void setCurrentPanelNdx(int i)
    {
        if (i >= 0 && i < pages.size())
            showTab(i);
    }

    protected void tabClicked(int t)
    {
        int old = currentTab;
        showTab(t);
        firePropertyChange("TabIndexChanged", old, t);
    }

    void showCurrent()
    {
        Component cur = currentTab >= 0 && currentTab < pages.size() ? (Component)pages.elementAt(currentTab) : null;
        for (int i = 0; i < pages.size(); i++) {
            Component c = (Component)pages.elementAt(i);
            if (c != cur)
                c.setVisible(false);
        }
        if (cur != null)
            cur.setVisible(true);
        validate();
    }
}

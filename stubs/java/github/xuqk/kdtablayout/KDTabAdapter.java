/*
 * Stand-in for github.xuqk.kdtablayout.KDTabAdapter (KDTabLayout, not served by any registry here).
 * Supplies the tabs and the indicator of a KDTabLayout.
 */
package github.xuqk.kdtablayout;

import github.xuqk.kdtablayout.widget.KDTab;
import github.xuqk.kdtablayout.widget.KDTabIndicator;

public abstract class KDTabAdapter {

    /** The tab at this position, or null for none. */
    public KDTab createTab(int position) {
        return null;
    }

    /** The indicator drawn under the tabs, or null for none. */
    public KDTabIndicator createIndicator() {
        return null;
    }

    public int getTabCount() {
        return 0;
    }
}

/*
 * Stand-in for github.xuqk.kdtablayout.widget.KDTabIndicator (KDTabLayout, not served).
 * Drawn by the KDTabLayout on its own canvas; told when the selection moves between two tabs.
 */
package github.xuqk.kdtablayout.widget;

import android.graphics.Canvas;

import github.xuqk.kdtablayout.KDTabLayout;

public abstract class KDTabIndicator {

    protected final KDTabLayout tabLayout;

    public KDTabIndicator(KDTabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    /** Called after the adapter is set and after each layout of the tabs. */
    public abstract void init();

    /** The selection moves from startItem to endItem; fraction 0..1 of the way. */
    public abstract void onTabScrolled(int startItem, int endItem, float scrolledFraction);

    public abstract void draw(Canvas canvas);

    public int getWidth() {
        return 0;
    }

    public int getHeight() {
        return 0;
    }

    public void postInvalidate() {
        tabLayout.postInvalidate();
    }
}

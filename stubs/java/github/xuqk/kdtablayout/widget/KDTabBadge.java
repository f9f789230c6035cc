/*
 * Stand-in for github.xuqk.kdtablayout.widget.KDTabBadge (KDTabLayout, not served).
 * A mark drawn on a tab (a dot or a count).
 */
package github.xuqk.kdtablayout.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public abstract class KDTabBadge {

    protected final KDTab tab;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected boolean show = true;

    private int count;
    private boolean showCount;
    private int bgColor = Color.RED;
    private int countTextColor = Color.WHITE;

    public KDTabBadge(KDTab tab) {
        this.tab = tab;
    }

    public int getCount() { return count; }

    public void setCount(int count) {
        this.count = count;
        if (showCount) tab.invalidate();
    }

    public boolean getShowCount() { return showCount; }

    public void setShowCount(boolean showCount) { this.showCount = showCount; }

    public int getBgColor() { return bgColor; }

    public void setBgColor(int bgColor) { this.bgColor = bgColor; }

    public int getCountTextColor() { return countTextColor; }

    public void setCountTextColor(int countTextColor) { this.countTextColor = countTextColor; }

    public boolean isShowing() { return show; }

    public void show() {
        show = true;
        tab.invalidate();
    }

    public void dismiss() {
        show = false;
        tab.invalidate();
    }

    public abstract void draw(Canvas canvas);
}

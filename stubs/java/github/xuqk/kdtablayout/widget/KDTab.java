/*
 * Stand-in for github.xuqk.kdtablayout.widget.KDTab (KDTabLayout, not served).
 * One tab of a KDTabLayout: a View that knows how selected it is (0..1) and may carry a badge.
 */
package github.xuqk.kdtablayout.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

public abstract class KDTab extends View {

    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Where the content sits inside the tab layout. */
    public final Rect contentRect = new Rect();

    private KDTabBadge badge;
    private int weight = 1;
    /** dp */
    private float horizontalPadding = 0f;

    public KDTab(Context context) {
        super(context);
    }

    public KDTabBadge getBadge() { return badge; }

    public void setBadge(KDTabBadge badge) {
        this.badge = badge;
        invalidate();
    }

    public int getWeight() { return weight; }

    public void setWeight(int weight) { this.weight = weight; }

    public float getHorizontalPadding() { return horizontalPadding; }

    public void setHorizontalPadding(float horizontalPadding) {
        this.horizontalPadding = horizontalPadding;
        requestLayout();
    }

    /** selectedFraction: how far this tab is selected, 0..1. */
    public abstract void onScrolling(float selectedFraction, boolean selectedInLeft);

    public abstract void reset();

    public abstract void selectTab();

    public abstract void computeContentBounds();

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawContent(canvas);
        if (badge != null && badge.isShowing()) badge.draw(canvas);
    }

    protected void drawContent(Canvas canvas) {
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }
}

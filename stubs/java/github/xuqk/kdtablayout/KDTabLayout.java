/*
 * Stand-in for github.xuqk.kdtablayout.KDTabLayout (KDTabLayout, not served by any registry here).
 * A horizontal strip of KDTab children made by a KDTabAdapter, with an optional indicator, bound
 * to a ViewPager: paging moves the selection (tabs and indicator follow the scroll), and
 * setCurrentItem moves it in code. Tab clicks are the adapter's business (the tabs' own click
 * listeners). Modes as in the library: 0 scrollable, 1 packed in the middle, 2 spread over the
 * width by weight, 3 spread when the tabs fit, else scrollable.
 */
package github.xuqk.kdtablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import github.xuqk.kdtablayout.widget.KDTab;
import github.xuqk.kdtablayout.widget.KDTabIndicator;

public class KDTabLayout extends ViewGroup {

    public static final int TAB_MODE_SCROLLABLE = 0;
    public static final int TAB_MODE_PACK = 1;
    public static final int TAB_MODE_SPREAD = 2;
    public static final int TAB_MODE_FLEXIBLE = 3;

    private int tabMode = TAB_MODE_FLEXIBLE;
    private KDTabAdapter contentAdapter;
    private KDTabIndicator indicator;
    private int currentItem = 0;
    private ViewPager viewPager;

    private int totalWidth = 0;
    private boolean scrollable = false;
    private float lastX;
    private final int touchSlop;

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (positionOffset <= 0f || position + 1 >= getChildCount()) return;
            View start = getChildAt(position);
            View end = getChildAt(position + 1);
            if (start instanceof KDTab) ((KDTab) start).onScrolling(1f - positionOffset, false);
            if (end instanceof KDTab) ((KDTab) end).onScrolling(positionOffset, true);
            if (indicator != null) {
                indicator.onTabScrolled(position, position + 1, positionOffset);
                invalidate();
            }
        }

        @Override
        public void onPageSelected(int position) {
            selectItem(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (state == ViewPager.SCROLL_STATE_IDLE && viewPager != null) {
                selectItem(viewPager.getCurrentItem());
            }
        }
    };

    public KDTabLayout(Context context) {
        this(context, null);
    }

    public KDTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KDTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public int getTabMode() {
        return tabMode;
    }

    public void setTabMode(int tabMode) {
        this.tabMode = tabMode;
        requestLayout();
    }

    public KDTabAdapter getContentAdapter() {
        return contentAdapter;
    }

    public void setContentAdapter(KDTabAdapter adapter) {
        this.contentAdapter = adapter;
        init();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public KDTab getTab(int position) {
        View v = getChildAt(position);
        return v instanceof KDTab ? (KDTab) v : null;
    }

    /** Builds the tabs and the indicator from the adapter. */
    public void init() {
        if (contentAdapter == null) return;
        int count = contentAdapter.getTabCount();
        removeAllViews();
        if (count <= 0) return;  // no tabs until the adapter's data arrives
        if (currentItem > count - 1) currentItem = count - 1;
        for (int i = 0; i < count; i++) {
            KDTab tab = contentAdapter.createTab(i);
            if (tab == null) continue;
            if (i == currentItem) tab.selectTab(); else tab.reset();
            addView(tab);
        }
        indicator = contentAdapter.createIndicator();
        if (indicator != null) {
            setWillNotDraw(false);
            indicator.init();
        }
        requestLayout();
        invalidate();
    }

    public void setViewPager(ViewPager viewPager) {
        if (this.viewPager != null) this.viewPager.removeOnPageChangeListener(pageListener);
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(pageListener);
        selectItem(viewPager.getCurrentItem());
    }

    public void setCurrentItem(int position) {
        setCurrentItem(position, true);
    }

    /** Moves the selection; a bound ViewPager follows. */
    public void setCurrentItem(int position, boolean smooth) {
        if (position < 0 || position >= getChildCount()) return;
        if (viewPager != null && viewPager.getCurrentItem() != position) {
            viewPager.setCurrentItem(position, smooth);
        }
        selectItem(position);
    }

    private void selectItem(int position) {
        int start = currentItem;
        currentItem = position;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!(child instanceof KDTab)) continue;
            if (i == position) ((KDTab) child).selectTab(); else ((KDTab) child).reset();
        }
        if (indicator != null) indicator.onTabScrolled(start, position, 1f);
        View tab = getChildAt(position);
        if (tab != null && scrollable) {
            scrollToX(tab.getLeft() + tab.getWidth() / 2 - getWidth() / 2);
        }
        invalidate();
    }

    private void scrollToX(int x) {
        int max = Math.max(0, totalWidth - getWidth());
        scrollTo(Math.max(0, Math.min(max, x)), 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int available = MeasureSpec.getSize(widthMeasureSpec);
        int childWidthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int totalWeight = 0;
        int maxHeight = 0;
        totalWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(childWidthSpec, heightMeasureSpec);
            totalWidth += child.getMeasuredWidth();
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
            totalWeight += child instanceof KDTab ? ((KDTab) child).getWeight() : 1;
        }
        if (getChildCount() == 0 && indicator != null) {
            totalWidth = indicator.getWidth();
            maxHeight = indicator.getHeight();
        }
        boolean spread = tabMode == TAB_MODE_SPREAD
                || (tabMode == TAB_MODE_FLEXIBLE && totalWidth <= available);
        int height = resolveSize(maxHeight, heightMeasureSpec);
        if (spread && getChildCount() > 0 && available > 0 && totalWeight > 0) {
            totalWidth = available;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                int weight = child instanceof KDTab ? ((KDTab) child).getWeight() : 1;
                child.measure(MeasureSpec.makeMeasureSpec(available * weight / totalWeight, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            }
        } else {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.measure(MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            }
        }
        setMeasuredDimension(resolveSize(totalWidth, widthMeasureSpec), height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = 0;
        if (tabMode == TAB_MODE_PACK) x = Math.max(0, (r - l - totalWidth) / 2);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(x, 0, x + child.getMeasuredWidth(), child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
        scrollable = r - l < x;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof KDTab) ((KDTab) child).computeContentBounds();
        }
        if (indicator != null) indicator.init();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (indicator != null) indicator.draw(canvas);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!scrollable) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - lastX) > touchSlop) return true;
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!scrollable) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollToX(getScrollX() + (int) (lastX - event.getX()));
                lastX = event.getX();
                return true;
        }
        return true;
    }
}

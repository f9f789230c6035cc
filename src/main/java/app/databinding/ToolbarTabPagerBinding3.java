/*
 * Keeps final references to the tab layout, view pager, toolbar, content frame and title text of
 * one layout. A subclass passes the views to the constructor, which stores them; there are no
 * variables and no binding logic.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarTabPagerBinding3 extends ViewDataBinding {

    // views
    @NonNull
    public final github.xuqk.kdtablayout.KDTabLayout tabLayout;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;
    @NonNull
    public final com.mibevo.mall.widget.NToolbar toolbar;
    @NonNull
    public final android.widget.FrameLayout frameContent;
    @NonNull
    public final android.widget.TextView titleText;

    /**
     * Parameters come in the order toolbar, frame, tab layout, title, pager, unlike the field
     * order, so callers must follow this signature.
     */
    public ToolbarTabPagerBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , com.mibevo.mall.widget.NToolbar Toolbar
        , android.widget.FrameLayout FrameContent
        , github.xuqk.kdtablayout.KDTabLayout TabLayout
        , android.widget.TextView TitleText
        , androidx.viewpager.widget.ViewPager ViewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = TabLayout;
        this.viewPager = ViewPager;
        this.toolbar = Toolbar;
        this.frameContent = FrameContent;
        this.titleText = TitleText;
    }

}

/*
 * Typed holder for a layout with an NToolbar, a frame, a KDTabLayout, a TextView and a ViewPager.
 * There is no bindable variable, so the subclass only passes views in.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.mibevo.mall.widget.NToolbar;

import github.xuqk.kdtablayout.KDTabLayout;

public abstract class ToolbarTabsBinding extends ViewDataBinding {
    @NonNull
    public final NToolbar toolbar;
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final KDTabLayout tabLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ViewPager viewPager;
    /**
     * Views are stored in argument order. Pairing the tab layout with the pager is left to calling
     * code.
     */
    public ToolbarTabsBinding(Object _bindingComponent, View _root, int _localFieldCount, NToolbar toolbar, FrameLayout frame, KDTabLayout tabLayout, TextView titleText, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.frame = frame;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }
}

/*
 * Abstract binding base pairing an NToolbar with a KDTabLayout and a ViewPager; it holds no
 * variables, so nothing here links the tabs to the pager.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.mibevo.mall.widget.NToolbar;

import github.xuqk.kdtablayout.KDTabLayout;

public abstract class TabPagerBinding4 extends ViewDataBinding {

    @NonNull
    public final NToolbar toolbar;
    @NonNull
    public final KDTabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;

    /**
     * Views are kept in the order toolbar, tab layout, pager.
     */
    public TabPagerBinding4(Object _bindingComponent, View _root, int _localFieldCount
        , NToolbar toolbar, KDTabLayout tabLayout, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}

/*
 * Holds final references to five views (an NToolbar, a FrameLayout, a KDTabLayout, a TextView and
 * a ViewPager) that a generated subclass supplies, and forwards the binding component, root and
 * local field count unchanged to ViewDataBinding.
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

/**
 * Base of MainTabsBinding: the views it binds. The subclass passes the views to the
 * constructor in the order of the fields.
 */
public abstract class FreeShippingBinding extends ViewDataBinding {

    @NonNull
    public final NToolbar toolbar;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final KDTabLayout tabLayout;

    @NonNull
    public final TextView tvAddFreeShipping;

    @NonNull
    public final ViewPager viewPager;

    public FreeShippingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , NToolbar toolbar
            , FrameLayout contentFrame
            , KDTabLayout tabLayout
            , TextView tvAddFreeShipping
            , ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.contentFrame = contentFrame;
        this.tabLayout = tabLayout;
        this.tvAddFreeShipping = tvAddFreeShipping;
        this.viewPager = viewPager;
    }
}

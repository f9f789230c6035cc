/*
 * Holds a toolbar, a content FrameLayout, a KDTabLayout tab strip, a title TextView and a
 * ViewPager, so callers can reach them without looking views up; no bindable variable is declared.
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

public abstract class TabPagerBaseBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final KDTabLayout tabLayout;

    @NonNull
    public final NToolbar toolbar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Views are stored exactly as passed; no tab or pager setup happens here.
     */
    public TabPagerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, NToolbar toolbar, FrameLayout contentFrame, KDTabLayout tabLayout, TextView titleText, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.contentFrame = contentFrame;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }

}

/*
 * Keeps a tab layout and a ViewPager from one layout so calling code can wire them together.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TabPagerBinding6 extends ViewDataBinding {


    @NonNull
    public final github.xuqk.kdtablayout.KDTabLayout tabLayout;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    /**
     * localFieldCount sizes the observable table. Both views are stored as given.
     */
    public TabPagerBinding6(Object bindingComponent, View root, int localFieldCount
        , github.xuqk.kdtablayout.KDTabLayout tabLayout
        , androidx.viewpager.widget.ViewPager viewPager
    ) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

}

/*
 * Pairs a KDTabLayout with a ViewPager from one layout, with no bound variables; linking the tabs
 * to the pages is up to the code using the binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import github.xuqk.kdtablayout.KDTabLayout;

public abstract class TabPagerBinding5 extends ViewDataBinding {
  @NonNull
  public final KDTabLayout tabLayout;

  @NonNull
  public final ViewPager pager;

  public TabPagerBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      KDTabLayout tabLayout, ViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.pager = pager;
  }
}

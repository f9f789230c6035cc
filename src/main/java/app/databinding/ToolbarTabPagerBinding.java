/*
 * Exposes a toolbar, a KDTabLayout and a StaticViewPager as final fields of an abstract
 * ViewDataBinding with no bindable model. The pager field is the baselib StaticViewPager type, so
 * its methods are available without a cast.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.mibevo.mall.widget.NToolbar;
import com.solbebex.baselib.widget.vp.StaticViewPager;

import github.xuqk.kdtablayout.KDTabLayout;

public abstract class ToolbarTabPagerBinding extends ViewDataBinding {
  @NonNull
  public final NToolbar toolbar;

  @NonNull
  public final KDTabLayout tabLayout;

  @NonNull
  public final StaticViewPager viewPager;

  /**
   * Each positional view is stored in its same-named field once ViewDataBinding is initialised.
   */
  public ToolbarTabPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NToolbar toolbar, KDTabLayout tabLayout, StaticViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}

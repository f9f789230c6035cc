/*
 * Exposes a toolbar, a KDTabLayout and an androidx ViewPager as final fields of an abstract
 * ViewDataBinding with no bindable model. The only difference from the StaticViewPager variant is
 * that the pager field has the plain ViewPager type.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.mibevo.mall.widget.NToolbar;

import github.xuqk.kdtablayout.KDTabLayout;

public abstract class ToolbarTabViewPagerBinding extends ViewDataBinding {
  @NonNull
  public final NToolbar toolbar;

  @NonNull
  public final KDTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Stores each positional view in its same-named field after ViewDataBinding setup.
   */
  public ToolbarTabViewPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NToolbar toolbar, KDTabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}

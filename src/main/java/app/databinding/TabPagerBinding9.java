/*
 * Gives typed access to a toolbar, a frame container, a KDTabLayout, a title text and a ViewPager,
 * with no bindable variable. Nothing here links the tabs to the pager's pages.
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

public abstract class TabPagerBinding9 extends ViewDataBinding {

  /**
   * Views are stored in final fields and never replaced.
   */
  public TabPagerBinding9(Object _bindingComponent, View _root, int _localFieldCount, NToolbar toolbar, FrameLayout container, KDTabLayout tabLayout, TextView titleText, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.container = container;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
    this.viewPager = viewPager;
  }

  @NonNull
  public final NToolbar toolbar;
  @NonNull
  public final FrameLayout container;
  @NonNull
  public final KDTabLayout tabLayout;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final ViewPager viewPager;
}

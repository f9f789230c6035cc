/*
 * Holds a toolbar, a content frame, a KDTabLayout, a title text and a ViewPager from one layout;
 * no variable is bound and nothing here links the tabs to the pager.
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

public abstract class ToolbarTabPagerBinding4 extends ViewDataBinding {
  @NonNull
  public final NToolbar toolbar;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final KDTabLayout tabLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ViewPager pager;

  /**
   * Each view is stored exactly as passed, in parameter order.
   */
  public ToolbarTabPagerBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      NToolbar toolbar, FrameLayout contentFrame, KDTabLayout tabLayout, TextView titleText,
      ViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.contentFrame = contentFrame;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
    this.pager = pager;
  }
}

/*
 * Gives typed access to a toolbar, a search input with start and end icons, a KDTabLayout, a title
 * text and a ViewPager, plus a bindable GoodsCountViewModel that a concrete subclass receives
 * through setState.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.goods2.GoodsCountViewModel;

import com.mibevo.mall.widget.NToolbar;

import github.xuqk.kdtablayout.KDTabLayout;

public abstract class TabPagerSearchBinding extends ViewDataBinding {

  /**
   * iconStart and iconEnd are both ImageViews, so subclasses must pass them in this order or the
   * two icons trade places without a compile error.
   */
  public TabPagerSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, NToolbar toolbar, EditText searchInput, ImageView iconStart, ImageView iconEnd, KDTabLayout tabLayout, TextView titleText, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.searchInput = searchInput;
    this.iconStart = iconStart;
    this.iconEnd = iconEnd;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
    this.viewPager = viewPager;
  }

  /**
   * Null until setState is given a model.
   */
  @Bindable
  public GoodsCountViewModel state;
  @NonNull
  public final NToolbar toolbar;
  @NonNull
  public final EditText searchInput;
  @NonNull
  public final ImageView iconStart;
  @NonNull
  public final ImageView iconEnd;
  @NonNull
  public final KDTabLayout tabLayout;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final ViewPager viewPager;

  public abstract void setState(@Nullable GoodsCountViewModel state);
}

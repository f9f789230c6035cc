/*
 * Collects the home screen's views: a fake status bar, seven linear sections, a banner container,
 * four images, two lists, a scroll view, a marquee notice and three texts. It also holds two
 * bindable models, a MainViewModel and a HomeViewModel. The twenty views are fixed by the
 * constructor. The two models are set separately through their abstract setters, and both may be
 * null.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mibevo.mall.ui.main.MainViewModel;
import com.mibevo.mall.widget.MarqueeTextView;
import com.solbebex.baselib.widget.FakeStatusBar;
import com.solbebex.baselib.widget.RoundImageView;
import ui.home.HomeViewModel;

public abstract class HomeFragmentBinding extends ViewDataBinding {
  /**
   * First constructor parameter after the three passed to ViewDataBinding.
   */
  @NonNull
  public final FakeStatusBar statusBar;

  /**
   * Seven LinearLayout parameters arrive one after another, so their position in the call alone
   * decides which field gets which section.
   */
  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final LinearLayout layoutMenu;

  @NonNull
  public final LinearLayout layoutOrders;

  @NonNull
  public final LinearLayout layoutCoupons;

  @NonNull
  public final LinearLayout layoutWallet;

  @NonNull
  public final LinearLayout layoutService;

  @NonNull
  public final LinearLayout layoutFooter;

  /**
   * The only FrameLayout here; it sits between the sections and the images in the constructor.
   */
  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final ImageView imageAvatar;

  @NonNull
  public final ImageView imageSettings;

  @NonNull
  public final ImageView imageMessage;

  /**
   * The only image typed as RoundImageView; the three before it are plain ImageViews.
   */
  @NonNull
  public final RoundImageView imageHead;

  /**
   * Two RecyclerViews of the same type, so only argument order keeps menu and goods apart.
   */
  @NonNull
  public final RecyclerView recyclerMenu;

  @NonNull
  public final RecyclerView recyclerGoods;

  /**
   * NestedScrollView reference; the constructor stores it like the other views and calls nothing
   * on it.
   */
  @NonNull
  public final NestedScrollView scrollContent;

  /**
   * Typed as MarqueeTextView, not plain TextView, so callers get that widget's own API.
   */
  @NonNull
  public final MarqueeTextView textNotice;

  /**
   * Three TextViews follow in order: title, balance, points.
   */
  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textBalance;

  @NonNull
  public final TextView textPoints;

  @Bindable
  public MainViewModel viewModel;

  @Bindable
  public HomeViewModel user;

  /**
   * All twenty views are stored in parameter order without null checks; _localFieldCount is passed
   * through to ViewDataBinding.
   */
  public HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FakeStatusBar statusBar, LinearLayout layoutTop, LinearLayout layoutMenu,
      LinearLayout layoutOrders, LinearLayout layoutCoupons, LinearLayout layoutWallet,
      LinearLayout layoutService, LinearLayout layoutFooter, FrameLayout bannerContainer,
      ImageView imageAvatar, ImageView imageSettings, ImageView imageMessage,
      RoundImageView imageHead, RecyclerView recyclerMenu, RecyclerView recyclerGoods,
      NestedScrollView scrollContent, MarqueeTextView textNotice, TextView textTitle,
      TextView textBalance, TextView textPoints) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusBar = statusBar;
    this.layoutTop = layoutTop;
    this.layoutMenu = layoutMenu;
    this.layoutOrders = layoutOrders;
    this.layoutCoupons = layoutCoupons;
    this.layoutWallet = layoutWallet;
    this.layoutService = layoutService;
    this.layoutFooter = layoutFooter;
    this.bannerContainer = bannerContainer;
    this.imageAvatar = imageAvatar;
    this.imageSettings = imageSettings;
    this.imageMessage = imageMessage;
    this.imageHead = imageHead;
    this.recyclerMenu = recyclerMenu;
    this.recyclerGoods = recyclerGoods;
    this.scrollContent = scrollContent;
    this.textNotice = textNotice;
    this.textTitle = textTitle;
    this.textBalance = textBalance;
    this.textPoints = textPoints;
  }

  /**
   * Null is accepted.
   */
  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  /**
   * Null is accepted; this setter is independent of setViewModel.
   */
  public abstract void setUser(@Nullable HomeViewModel user);
}

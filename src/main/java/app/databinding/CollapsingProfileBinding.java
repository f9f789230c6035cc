/*
 * Exposes the views of a collapsing profile screen as final fields of an abstract ViewDataBinding,
 * with a bindable GroupDetailViewModel. These are the app bar, collapsing toolbar, header, cover
 * and avatar images, tab layout, counter texts and a static pager. A concrete subclass passes all
 * seventeen views into the constructor and implements setProfileModel. Code holding the binding
 * reaches each widget through these fields rather than searching the view tree.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import groupbuy.GroupDetailViewModel;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.solbebex.baselib.widget.RoundImageView;
import com.solbebex.baselib.widget.vp.StaticViewPager;

import github.xuqk.kdtablayout.KDTabLayout;

public abstract class CollapsingProfileBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Typed as a plain View, so only View methods are available here without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final RoundImageView coverImage;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final KDTabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView idText;

  @NonNull
  public final TextView followingCount;

  @NonNull
  public final TextView followerCount;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final TextView signatureText;

  @NonNull
  public final StaticViewPager contentPager;

  @Bindable
  public GroupDetailViewModel mProfileModel;

  /**
   * Arguments are positional: a caller must pass the views in exactly this order, because each is
   * assigned to the field of the same name once ViewDataBinding is initialised.
   */
  public CollapsingProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, FrameLayout frameLayout, View divider, RelativeLayout headerLayout,
      CollapsingToolbarLayout collapsingToolbar, ImageView avatar, RoundImageView coverImage,
      CoordinatorLayout coordinator, KDTabLayout tabLayout, Toolbar toolbar, TextView nameText,
      TextView idText, TextView followingCount, TextView followerCount, TextView likeCount,
      TextView signatureText, StaticViewPager contentPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.frameLayout = frameLayout;
    this.divider = divider;
    this.headerLayout = headerLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.avatar = avatar;
    this.coverImage = coverImage;
    this.coordinator = coordinator;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.nameText = nameText;
    this.idText = idText;
    this.followingCount = followingCount;
    this.followerCount = followerCount;
    this.likeCount = likeCount;
    this.signatureText = signatureText;
    this.contentPager = contentPager;
  }

  /**
   * Abstract, so the concrete subclass decides how the model is stored and applied; null is
   * permitted by the annotation.
   */
  public abstract void setProfileModel(@Nullable GroupDetailViewModel profileModel);
}

/*
 * Declares the views of a scrolling screen, namely a toolbar, five frames and the scroll view,
 * plus a bindable CustomerDetailViewModel2 slot that a subclass fills through setDetail.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mibevo.mall.widget.NToolbar;

import app.buyer.label.CustomerDetailViewModel2;

public abstract class ScrollFrameBinding extends ViewDataBinding {

  @NonNull
  public final NToolbar toolbar;
  /**
   * Nothing in this class assigns it; it is null until a subclass stores a model here.
   */
  @Bindable
  public CustomerDetailViewModel2 mDetail;
  @NonNull
  public final FrameLayout firstFrame;
  @NonNull
  public final FrameLayout secondFrame;
  @NonNull
  public final FrameLayout thirdFrame;
  @NonNull
  public final FrameLayout fourthFrame;
  @NonNull
  public final FrameLayout fifthFrame;
  @NonNull
  public final ScrollView scrollView;

  public ScrollFrameBinding(Object _bindingComponent, View _root, int _localFieldCount, NToolbar toolbar, FrameLayout firstFrame, FrameLayout secondFrame,
      FrameLayout thirdFrame, FrameLayout fourthFrame, FrameLayout fifthFrame, ScrollView scrollView) {
    // The seven views are stored in parameter order, and several share the FrameLayout type, so a
    // subclass that swaps two of them still compiles.
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.firstFrame = firstFrame;
    this.secondFrame = secondFrame;
    this.thirdFrame = thirdFrame;
    this.fourthFrame = fourthFrame;
    this.fifthFrame = fifthFrame;
    this.scrollView = scrollView;
  }

  /**
   * The concrete subclass decides how detail reaches mDetail and the views.
   */
  public abstract void setDetail(@Nullable CustomerDetailViewModel2 detail);
}

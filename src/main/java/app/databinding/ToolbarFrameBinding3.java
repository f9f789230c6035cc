/*
 * Holds a toolbar, a content frame, a bottom frame and a title text. It also holds a bindable
 * DistributionGoodsDetailViewModel slot, which a concrete subclass fills through setPageViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mibevo.mall.widget.NToolbar;

import distribution.DistributionGoodsDetailViewModel;

public abstract class ToolbarFrameBinding3 extends ViewDataBinding {
  @NonNull
  public final FrameLayout bottomFrame;

  @NonNull
  public final NToolbar toolbar;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final TextView titleText;

  @Bindable
  public DistributionGoodsDetailViewModel mPageViewModel;

  public ToolbarFrameBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      NToolbar toolbar, FrameLayout contentFrame, TextView titleText, FrameLayout bottomFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.contentFrame = contentFrame;
    this.titleText = titleText;
    this.bottomFrame = bottomFrame;
  }

  /**
   * The concrete binding decides which views react to the model; null is accepted.
   */
  public abstract void setPageViewModel(
      @Nullable DistributionGoodsDetailViewModel pageViewModel);
}

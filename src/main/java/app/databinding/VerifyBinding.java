/*
 * Exposes a verification layout's toolbar, two frames, a round avatar image, a list and four
 * texts, plus one bindable VerifyViewModel. The nine views are fixed at construction, while the
 * model is assigned later through setVerifyModel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mibevo.mall.ui.verify.VerifyViewModel;
import com.mibevo.mall.widget.NToolbar;
import com.solbebex.baselib.widget.RoundImageView;

public abstract class VerifyBinding extends ViewDataBinding {
  @NonNull
  public final NToolbar toolbar;

  /**
   * Two FrameLayouts, top then bottom; order in the constructor call decides which is which.
   */
  @NonNull
  public final FrameLayout frameTop;

  @NonNull
  public final FrameLayout frameBottom;

  @NonNull
  public final RoundImageView imageAvatar;

  @NonNull
  public final RecyclerView recyclerList;

  /**
   * Four TextViews in a row: label, first, second, third.
   */
  @NonNull
  public final TextView textLabel;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textThird;

  @Bindable
  public VerifyViewModel verifyModel;

  /**
   * The nine views are stored in parameter order; _localFieldCount passes through to
   * ViewDataBinding.
   */
  public VerifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NToolbar toolbar, FrameLayout frameTop, FrameLayout frameBottom, RoundImageView imageAvatar,
      RecyclerView recyclerList, TextView textLabel, TextView textFirst, TextView textSecond,
      TextView textThird) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.frameTop = frameTop;
    this.frameBottom = frameBottom;
    this.imageAvatar = imageAvatar;
    this.recyclerList = recyclerList;
    this.textLabel = textLabel;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
  }

  /**
   * Null is accepted.
   */
  public abstract void setVerifyModel(@Nullable VerifyViewModel verifyModel);
}

/*
 * Exposes a toolbar and two texts as final fields of an abstract ViewDataBinding, with a bindable
 * SyncViewModel. A concrete subclass supplies the three views and implements setCountModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.goods2.SyncViewModel;

import com.mibevo.mall.widget.NToolbar;

public abstract class ToolbarTwoTextBinding extends ViewDataBinding {
  @NonNull
  public final NToolbar toolbar;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @Bindable
  public SyncViewModel mCountModel;

  /**
   * Positional views are stored in their same-named fields after ViewDataBinding is initialised.
   */
  public ToolbarTwoTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NToolbar toolbar, TextView firstText, TextView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  /**
   * The concrete subclass decides how the model is applied; null is allowed.
   */
  public abstract void setCountModel(@Nullable SyncViewModel countModel);
}

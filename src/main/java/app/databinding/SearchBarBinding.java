/*
 * Exposes a query input, a clear button and their container as final fields of an abstract
 * ViewDataBinding, with a bindable DistributionGoodsEditViewModel. A concrete subclass supplies
 * the views and implements setSearchModel.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import distribution.DistributionGoodsEditViewModel;

public abstract class SearchBarBinding extends ViewDataBinding {
  @NonNull
  public final EditText queryInput;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final LinearLayout container;

  @Bindable
  public DistributionGoodsEditViewModel mSearchModel;

  /**
   * Stores each positional view in its same-named field after ViewDataBinding is set up.
   */
  public SearchBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText queryInput, ImageView clearButton, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.queryInput = queryInput;
    this.clearButton = clearButton;
    this.container = container;
  }

  /**
   * The concrete subclass decides how the model is applied; null is permitted.
   */
  public abstract void setSearchModel(@Nullable DistributionGoodsEditViewModel searchModel);
}

/*
 * Holds no views, only one bindable AreaSelectViewModel, set through the abstract setModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.selection.AreaSelectViewModel;

public abstract class ViewModelHolderBinding extends ViewDataBinding {
  @Bindable
  public AreaSelectViewModel model;

  /**
   * Only the root is passed, since there are no view fields to assign.
   */
  public ViewModelHolderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable AreaSelectViewModel model);
}

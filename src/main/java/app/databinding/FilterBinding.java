/*
 * Exposes the views of a filter screen: a toolbar, a checked text, a container, a list and an
 * empty-state text. It also holds one bindable area selection model. The views are fixed at
 * construction, while the model is assigned through the abstract setModel.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.selection.AreaSelectViewModel2;
import com.mibevo.mall.widget.NToolbar;

public abstract class FilterBinding extends ViewDataBinding {
  @NonNull
  public final NToolbar toolbar;

  @NonNull
  public final CheckedTextView checkedText;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final TextView textEmpty;

  @Bindable
  public AreaSelectViewModel2 model;

  /**
   * The five views are stored in parameter order; _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  public FilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NToolbar toolbar, CheckedTextView checkedText, FrameLayout frameContainer,
      RecyclerView recyclerList, TextView textEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.checkedText = checkedText;
    this.frameContainer = frameContainer;
    this.recyclerList = recyclerList;
    this.textEmpty = textEmpty;
  }

  /**
   * Accepts null, which leaves the binding without a model.
   */
  public abstract void setModel(@Nullable AreaSelectViewModel2 model);
}

/*
 * Abstract holder for an NToolbar, a FrameLayout, a RecyclerView and two TextViews, each kept in a
 * final field. It also holds a bindable SelectPosterViewModel, which only a subclass's
 * setViewModel is declared to assign.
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

import app.goods4.SelectPosterViewModel;

import com.mibevo.mall.widget.NToolbar;

public abstract class ItemListBinding extends ViewDataBinding {

  @NonNull
  public final NToolbar toolbar;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  /**
   * Stays null until a concrete subclass stores a model through setViewModel.
   */
  @Bindable
  public SelectPosterViewModel mViewModel;

  public ItemListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NToolbar toolbar, FrameLayout frameContainer, RecyclerView recyclerList, TextView labelOne,
      TextView labelTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.frameContainer = frameContainer;
    this.recyclerList = recyclerList;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
  }

  /**
   * The parameter is nullable, so an implementation must handle a null model.
   */
  public abstract void setViewModel(@Nullable SelectPosterViewModel viewModel);
}

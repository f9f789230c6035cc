/*
 * Gives typed access to a list screen with a toolbar, a frame container, a CheckBox, a
 * RecyclerView and three text views for empty state, action and submit, plus a bindable
 * CategoryViewModel that a concrete subclass receives through setItem.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.CategoryViewModel;

import com.mibevo.mall.widget.NToolbar;

public abstract class ToolbarCheckListBinding2 extends ViewDataBinding {

  /**
   * The three TextView arguments come last and share a type, so subclasses must pass emptyText,
   * actionText and submitText in this order.
   */
  public ToolbarCheckListBinding2(Object _bindingComponent, View _root, int _localFieldCount, NToolbar toolbar, FrameLayout container, CheckBox checkBox, RecyclerView recyclerView, TextView emptyText, TextView actionText, TextView submitText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.container = container;
    this.checkBox = checkBox;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
    this.actionText = actionText;
    this.submitText = submitText;
  }

  /**
   * Null until setItem supplies a model.
   */
  @Bindable
  public CategoryViewModel item;
  @NonNull
  public final NToolbar toolbar;
  @NonNull
  public final FrameLayout container;
  @NonNull
  public final CheckBox checkBox;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final TextView emptyText;
  @NonNull
  public final TextView actionText;
  @NonNull
  public final TextView submitText;

  public abstract void setItem(@Nullable CategoryViewModel item);
}

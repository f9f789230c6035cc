/*
 * Gives typed access to a search page built from a FakeStatusBar, a search input with clear and
 * more buttons, a RelativeLayout content area, a RecyclerView and a cancel text, plus a bindable
 * CustomerSearchViewModel that is set through setViewState.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.buyer.label.CustomerSearchViewModel;

import com.solbebex.baselib.widget.FakeStatusBar;

public abstract class SearchListBinding extends ViewDataBinding {

  /**
   * clearButton and moreButton are both ImageViews, so their argument order must match the field
   * order; a swap still compiles but binds the wrong icon to each field.
   */
  public SearchListBinding(Object _bindingComponent, View _root, int _localFieldCount, FakeStatusBar statusBar, EditText searchInput, ImageView clearButton, ImageView moreButton, RelativeLayout contentLayout, RecyclerView listView, TextView cancelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusBar = statusBar;
    this.searchInput = searchInput;
    this.clearButton = clearButton;
    this.moreButton = moreButton;
    this.contentLayout = contentLayout;
    this.listView = listView;
    this.cancelText = cancelText;
  }

  @Bindable
  public CustomerSearchViewModel viewState;
  @NonNull
  public final FakeStatusBar statusBar;
  @NonNull
  public final EditText searchInput;
  @NonNull
  public final ImageView clearButton;
  @NonNull
  public final ImageView moreButton;
  @NonNull
  public final RelativeLayout contentLayout;
  @NonNull
  public final RecyclerView listView;
  @NonNull
  public final TextView cancelText;

  /**
   * Implemented by a concrete subclass; null is accepted.
   */
  public abstract void setViewState(@Nullable CustomerSearchViewModel viewState);
}

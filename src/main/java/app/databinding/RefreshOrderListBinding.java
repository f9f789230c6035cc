/*
 * Exposes the widgets of a searchable, refreshable selection list as final fields of an abstract
 * ViewDataBinding, with a bindable PromotionViewModel. The widgets are a toolbar, a search input
 * with a clear button, a SwipeRefreshLayout around a RecyclerView, an empty text, a select-all
 * CheckedTextView, and total and submit texts. A concrete subclass passes the ten views in and
 * implements setOrderModel.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.promotion2.PromotionViewModel;

import com.mibevo.mall.widget.NToolbar;

public abstract class RefreshOrderListBinding extends ViewDataBinding {
  @NonNull
  public final NToolbar toolbar;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView emptyText;

  /**
   * CheckedTextView keeps a checked state of its own, so it can show the select-all state without
   * a separate checkbox.
   */
  @NonNull
  public final CheckedTextView selectAllCheck;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView submitText;

  @Bindable
  public PromotionViewModel mOrderModel;

  /**
   * Positional arguments: each is stored in the field of the same name after ViewDataBinding is
   * initialised.
   */
  public RefreshOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NToolbar toolbar, LinearLayout container, EditText searchInput, ImageView clearButton,
      SwipeRefreshLayout refreshLayout, RecyclerView recyclerView, TextView emptyText,
      CheckedTextView selectAllCheck, TextView totalText, TextView submitText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.container = container;
    this.searchInput = searchInput;
    this.clearButton = clearButton;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
    this.selectAllCheck = selectAllCheck;
    this.totalText = totalText;
    this.submitText = submitText;
  }

  /**
   * Implemented by the concrete subclass; null is allowed.
   */
  public abstract void setOrderModel(@Nullable PromotionViewModel orderModel);
}

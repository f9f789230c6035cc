/*
 * Gives typed access to a SwipeRefreshLayout and a RecyclerView with no bindable variable, so
 * callers drive refresh state and list content through these two final fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class RefreshListBinding8 extends ViewDataBinding {

  public RefreshListBinding8(Object _bindingComponent, View _root, int _localFieldCount, SwipeRefreshLayout refreshLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public final SwipeRefreshLayout refreshLayout;
  @NonNull
  public final RecyclerView recyclerView;
}

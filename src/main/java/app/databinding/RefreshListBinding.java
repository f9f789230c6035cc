/*
 * Abstract holder for an NToolbar, a SwipeRefreshLayout, a RecyclerView and a TextView named
 * emptyText, each stored once in a final field. It has no model field, so code outside this class
 * drives these views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mibevo.mall.widget.NToolbar;

public abstract class RefreshListBinding extends ViewDataBinding {

  @NonNull
  public final NToolbar toolbar;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final TextView emptyText;

  public RefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NToolbar toolbar, SwipeRefreshLayout refreshLayout, RecyclerView recyclerList,
      TextView emptyText) {
    // _localFieldCount, the number of observable slots a subclass watches, is passed through
    // unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.refreshLayout = refreshLayout;
    this.recyclerList = recyclerList;
    this.emptyText = emptyText;
  }
}

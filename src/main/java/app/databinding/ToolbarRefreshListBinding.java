/*
 * Holds a toolbar, a content frame, a SwipeRefreshLayout, a RecyclerView and an empty-state text,
 * with no bound variables.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mibevo.mall.widget.NToolbar;

public abstract class ToolbarRefreshListBinding extends ViewDataBinding {
  @NonNull
  public final NToolbar toolbar;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * Only the reference is kept; the refresh listener and the spinner state are set by the caller.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView emptyText;

  /**
   * Views are stored in parameter order, and _localFieldCount goes straight to the base class.
   */
  public ToolbarRefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NToolbar toolbar, FrameLayout contentFrame, SwipeRefreshLayout refreshLayout,
      RecyclerView listView, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.contentFrame = contentFrame;
    this.refreshLayout = refreshLayout;
    this.listView = listView;
    this.emptyText = emptyText;
  }
}

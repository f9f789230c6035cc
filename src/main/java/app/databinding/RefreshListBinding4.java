/*
 * Exposes a toolbar, a container, a swipe-to-refresh layout, a list and an empty-state text from
 * one layout. There is no bindable variable; callers use the views directly.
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

public abstract class RefreshListBinding4 extends ViewDataBinding {
  @NonNull
  public final NToolbar toolbar;

  @NonNull
  public final FrameLayout frameContainer;

  /**
   * Typed as SwipeRefreshLayout, so callers can drive the refresh indicator without a cast.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final TextView textEmpty;

  /**
   * The five views are stored in parameter order; _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  public RefreshListBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      NToolbar toolbar, FrameLayout frameContainer, SwipeRefreshLayout refreshLayout,
      RecyclerView recyclerList, TextView textEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.frameContainer = frameContainer;
    this.refreshLayout = refreshLayout;
    this.recyclerList = recyclerList;
    this.textEmpty = textEmpty;
  }
}

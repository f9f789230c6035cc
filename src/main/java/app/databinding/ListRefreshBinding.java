/*
 * Abstract binding base holding an NToolbar, a SwipeRefreshLayout and a RecyclerView, with no
 * bound variables; subclasses supply all three views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mibevo.mall.widget.NToolbar;

public abstract class ListRefreshBinding extends ViewDataBinding {

    @NonNull
    public final NToolbar toolbar;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Views are taken in toolbar, refresh layout, recycler view order and stored as given; the
     * first three arguments go to ViewDataBinding.
     */
    public ListRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NToolbar toolbar, SwipeRefreshLayout refreshLayout, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }
}

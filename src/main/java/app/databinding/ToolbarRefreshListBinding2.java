/*
 * Holds the toolbar, SwipeRefreshLayout and RecyclerView of a refreshable list. A subclass
 * supplies them after mapping the inflated layout.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarRefreshListBinding2 extends ViewDataBinding {


    @NonNull
    public final com.mibevo.mall.widget.NToolbar toolbar;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * localFieldCount sizes the observable table. The three views are stored as given, in the same
     * order as the parameters.
     */
    public ToolbarRefreshListBinding2(Object bindingComponent, View root, int localFieldCount
        , com.mibevo.mall.widget.NToolbar toolbar
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

}

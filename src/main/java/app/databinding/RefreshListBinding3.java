/*
 * Abstract binding base for a list screen holding a toolbar, a container frame, a
 * SwipeRefreshLayout, a RecyclerView and a text view named emptyText, with no bound variables.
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

public abstract class RefreshListBinding3 extends ViewDataBinding {

    @NonNull
    public final NToolbar toolbar;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView emptyText;

    /**
     * Stores the five views in the order given after handing binding component, root and local
     * field count to ViewDataBinding; the annotations mark none of them as nullable.
     */
    public RefreshListBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , NToolbar toolbar, FrameLayout container, SwipeRefreshLayout refreshLayout, RecyclerView recyclerView
        , TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.container = container;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }
}

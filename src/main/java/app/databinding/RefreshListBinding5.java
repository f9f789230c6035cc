/*
 * Holds a list screen's toolbar, content frame, SwipeRefreshLayout, RecyclerView and a TextView,
 * with no bindable variable.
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

public abstract class RefreshListBinding5 extends ViewDataBinding {
    @NonNull
    public final NToolbar toolbar;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final TextView emptyText;

    /**
     * Stores each view in the same-named field in argument order. It passes the component, root
     * and local field count to ViewDataBinding, which sizes its observed-field tracking from that
     * count.
     */
    public RefreshListBinding5(Object _bindingComponent, View _root, int _localFieldCount, NToolbar toolbar, FrameLayout contentFrame, SwipeRefreshLayout refreshLayout, RecyclerView itemList, TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.contentFrame = contentFrame;
        this.refreshLayout = refreshLayout;
        this.itemList = itemList;
        this.emptyText = emptyText;
    }
}

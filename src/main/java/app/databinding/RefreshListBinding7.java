/*
 * Keeps final references to a toolbar, a SwipeRefreshLayout and a RecyclerView for a layout with
 * no bound variables. There is no view model field or setter, so whoever holds the binding sets up
 * anything these views show.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mibevo.mall.widget.NToolbar;

public abstract class RefreshListBinding7 extends ViewDataBinding {

	@NonNull
	public final NToolbar toolbar;

	@NonNull
	public final SwipeRefreshLayout refreshLayout;

	@NonNull
	public final RecyclerView list;

    /**
     * Stores the three views in parameter order and binds nothing.
     */
    public RefreshListBinding7(Object _bindingComponent, View _root, int _localFieldCount, NToolbar toolbar, SwipeRefreshLayout refreshLayout, RecyclerView list) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.refreshLayout = refreshLayout;
        this.list = list;
    }

}

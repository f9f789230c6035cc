/*
 * Declares the refresh layout, list and save text of the rights-card settings binding, which has
 * no variables. The constructor stores them after the base constructor runs, in that order, and a
 * subclass must pass them in the same order.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The views SettingRightsCardFragment reads, in the order the layout holds them.
 */
public abstract class FragmentSettingRightsCardBinding extends ViewDataBinding {
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvSave;

    /**
     * _localFieldCount goes unchanged to ViewDataBinding.
     */
    protected FragmentSettingRightsCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SwipeRefreshLayout swipeRefresh
        , RecyclerView recyclerView
        , TextView tvSave) {
        super(_bindingComponent, _root, _localFieldCount);
        this.swipeRefresh = swipeRefresh;
        this.recyclerView = recyclerView;
        this.tvSave = tvSave;
    }
}

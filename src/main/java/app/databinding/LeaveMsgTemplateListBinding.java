/*
 * Declares a SwipeRefreshLayout, a RecyclerView and a TextView of a layout, plus a
 * LeaveMsgTemplateViewModel2 variable, for a generated subclass to fill. The constructor only
 * stores the views; getViewModel returns mViewModel as the subclass's setViewModel leaves it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.leavemsg.LeaveMsgTemplateViewModel2;

/**
 * The views LeaveMsgTemplateListFragment reads, in the order the layout holds them, and its variables.
 */
public abstract class LeaveMsgTemplateListBinding extends ViewDataBinding {
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvAddNew;
    @Bindable
    protected LeaveMsgTemplateViewModel2 mViewModel;

    protected LeaveMsgTemplateListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SwipeRefreshLayout refreshLayout
        , RecyclerView recyclerView
        , TextView tvAddNew) {
        // The local field count, the number of observables the subclass will register, goes to
        // ViewDataBinding unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.tvAddNew = tvAddNew;
    }

    public abstract void setViewModel(@Nullable LeaveMsgTemplateViewModel2 viewModel);

    @Nullable
    public LeaveMsgTemplateViewModel2 getViewModel() {
        return mViewModel;
    }
}

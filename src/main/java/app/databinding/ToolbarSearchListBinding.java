/*
 * Holds the views of a searchable, refreshable list screen and a bindable
 * DistributionGoodsViewModel. The views are the toolbar, root layout, search edit text, image,
 * refresh layout, RecyclerView and a text view. Subclasses implement setViewModel to store the
 * model and rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import distribution.DistributionGoodsViewModel;

public abstract class ToolbarSearchListBinding extends ViewDataBinding {


    @NonNull
    public final com.mibevo.mall.widget.NToolbar toolbar;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.EditText editText;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * Implementations should assign viewModel and schedule a rebind so the views pick up the new
     * model. Null is allowed.
     */
    public abstract void setViewModel(@Nullable DistributionGoodsViewModel viewModel);

    @NonNull
    public final android.widget.TextView textView;
    @Bindable
    public DistributionGoodsViewModel viewModel;

    /**
     * localFieldCount sizes the observable table. The seven views are stored in final fields, in
     * the same order as the parameters.
     */
    public ToolbarSearchListBinding(Object bindingComponent, View root, int localFieldCount
        , com.mibevo.mall.widget.NToolbar toolbar
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.EditText editText
        , android.widget.ImageView imageView
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView textView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.rootLayout = rootLayout;
        this.editText = editText;
        this.imageView = imageView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.textView = textView;
    }

}

/*
 * Declares the promoter list screen's six bound views and its PromoterListViewModel variable for
 * data binding. A subclass supplies the views through the protected constructor and implements
 * setViewModel, and getViewModel returns mViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.promoter.PromoterListViewModel;

/**
 * The views PromoterListFragment reads, in the order the layout holds them, and its variables.
 */
public abstract class PromoterListBinding extends ViewDataBinding {
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final ImageView ivClearSearchBox;
    @NonNull
    public final ImageView ivRecruit;
    @NonNull
    public final TextView tvPromoterAudit;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final TextView tvAdd;
    @Bindable
    protected PromoterListViewModel mViewModel;

    /**
     * Only a subclass's super call can run it, since the class is abstract. ivClearSearchBox and
     * ivRecruit share a type, so their order must match the fields.
     */
    protected PromoterListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText etSearch
        , ImageView ivClearSearchBox
        , ImageView ivRecruit
        , TextView tvPromoterAudit
        , RecyclerView rv
        , TextView tvAdd) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.ivClearSearchBox = ivClearSearchBox;
        this.ivRecruit = ivRecruit;
        this.tvPromoterAudit = tvPromoterAudit;
        this.rv = rv;
        this.tvAdd = tvAdd;
    }

    public abstract void setViewModel(@Nullable PromoterListViewModel viewModel);

    @Nullable
    public PromoterListViewModel getViewModel() {
        return mViewModel;
    }
}

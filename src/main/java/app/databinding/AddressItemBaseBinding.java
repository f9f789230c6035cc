/*
 * Gives code typed, direct references to ten views of one inflated layout, plus a nullable
 * DistributionGoodsEditViewModel slot, so callers read public fields instead of looking views up
 * by id. A concrete subclass builds it: its constructor passes the views up, ViewDataBinding keeps
 * the root view, and the model is written through the abstract setViewModel and read back through
 * getViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mibevo.mall.widget.NToolbar;
import distribution.DistributionGoodsEditViewModel;

/**
 * Base of AddressItemBinding: the views it binds and its variable. The subclass passes the views to the
 * constructor in the order of the fields.
 */
public abstract class AddressItemBaseBinding extends ViewDataBinding {

    @NonNull
    public final NToolbar toolbar;

    @NonNull
    public final FrameLayout descLayout;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final LinearLayout actionLayout;

    @NonNull
    public final RelativeLayout deletedLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView deleteButtonView;

    @NonNull
    public final TextView actionButtonView;

    @NonNull
    public final TextView ctvPrice;

    @NonNull
    public final TextView tvUnit;

    @Bindable
    @Nullable
    protected DistributionGoodsEditViewModel viewModel;

    public AddressItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , NToolbar toolbar
            , FrameLayout descLayout
            , ImageView iconView
            , LinearLayout actionLayout
            , RelativeLayout deletedLayout
            , RecyclerView recyclerView
            , TextView deleteButtonView
            , TextView actionButtonView
            , TextView ctvPrice
            , TextView tvUnit) {
        // The base constructor keeps _root as the view getRoot() returns and sizes its table of
        // observed fields from _localFieldCount.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.descLayout = descLayout;
        this.iconView = iconView;
        this.actionLayout = actionLayout;
        this.deletedLayout = deletedLayout;
        this.recyclerView = recyclerView;
        // The last four arguments are all TextView, so a subclass that passes them in swapped
        // order still compiles and each field then points at the wrong view.
        this.deleteButtonView = deleteButtonView;
        this.actionButtonView = actionButtonView;
        this.ctvPrice = ctvPrice;
        this.tvUnit = tvUnit;
    }

    public abstract void setViewModel(@Nullable DistributionGoodsEditViewModel ViewModel);

    @Nullable
    public DistributionGoodsEditViewModel getViewModel() {
        return viewModel;
    }
}

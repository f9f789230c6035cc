/*
 * Declares five views of a layout and a GoodsManageViewModel variable for a generated subclass to
 * fill; getViewModel hands back mViewModel as that subclass's setViewModel leaves it, null until
 * one is stored.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import app.goods.GoodsManageViewModel;

/**
 * The views GoodsPreviewFragment reads, in the order the layout holds them, and its variables.
 */
public abstract class GoodsPreviewBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout webContainer;
    @NonNull
    public final FrameLayout blockChangeShelveStatus;
    @NonNull
    public final TextView tvShelveStatus;
    @NonNull
    public final TextView tvEdit;
    @NonNull
    public final TextView tvShare;
    @Bindable
    protected GoodsManageViewModel mViewModel;

    /**
     * The two FrameLayouts share a type, as do the three TextViews, so swapping two of a kind
     * compiles yet wires webContainer, blockChangeShelveStatus or a text field to the wrong view.
     */
    protected GoodsPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout webContainer
        , FrameLayout blockChangeShelveStatus
        , TextView tvShelveStatus
        , TextView tvEdit
        , TextView tvShare) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webContainer = webContainer;
        this.blockChangeShelveStatus = blockChangeShelveStatus;
        this.tvShelveStatus = tvShelveStatus;
        this.tvEdit = tvEdit;
        this.tvShare = tvShare;
    }

    public abstract void setViewModel(@Nullable GoodsManageViewModel viewModel);

    @Nullable
    public GoodsManageViewModel getViewModel() {
        return mViewModel;
    }
}

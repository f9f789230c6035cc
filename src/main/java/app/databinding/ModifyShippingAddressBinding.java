/*
 * Declares two TextViews of a layout and an OrderAddressViewModel variable for a generated
 * subclass; getViewModel returns mViewModel, null until the subclass stores one.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import delivery.OrderAddressViewModel;

/**
 * The views ModifyShippingAddressFragment reads, in the order the layout holds them, and its variables.
 */
public abstract class ModifyShippingAddressBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvArea;
    @NonNull
    public final TextView tvConfirm;
    @Bindable
    protected OrderAddressViewModel mViewModel;

    /**
     * tvArea and tvConfirm are both TextViews, so their argument order must match the subclass's
     * or each field gets the other's view.
     */
    protected ModifyShippingAddressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvArea
        , TextView tvConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvArea = tvArea;
        this.tvConfirm = tvConfirm;
    }

    public abstract void setViewModel(@Nullable OrderAddressViewModel viewModel);

    @Nullable
    public OrderAddressViewModel getViewModel() {
        return mViewModel;
    }
}
